// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;

public class LayerHeldItem implements LayerRenderer {
    private final RendererLivingEntity field_177206_a;

    public LayerHeldItem(RendererLivingEntity livingEntityRendererIn) { this.field_177206_a = livingEntityRendererIn; }

    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) { }

    public boolean func_177142_b() { return false; }
}
