// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;

public abstract class RenderLiving extends RendererLivingEntity {
    public RenderLiving(RenderManager renderManager, ModelBase modelBase, float shadowSize) { super(renderManager, modelBase, shadowSize); }
}
