// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/** Draws a thrown entity as its item; here it draws nothing. */
public class RenderSnowball extends Render {
    protected final Item field_177084_a;
    private final RenderItem field_177083_e;

    public RenderSnowball(RenderManager renderManager, Item item, RenderItem renderItem) {
        super(renderManager);
        this.field_177084_a = item;
        this.field_177083_e = renderItem;
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) { return null; }
}
