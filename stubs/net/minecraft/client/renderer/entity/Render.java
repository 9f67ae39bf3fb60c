// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
    protected final RenderManager field_76990_c;
    protected float field_76989_e;
    protected float field_76987_f = 1.0F;

    protected Render(RenderManager renderManager) { this.field_76990_c = renderManager; }

    /** doRender: draws nothing. */
    public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) { }

    /** getEntityTexture */
    protected abstract ResourceLocation func_110775_a(Entity entity);

    /** bindEntityTexture */
    protected boolean func_180548_c(Entity entity) {
        ResourceLocation r = func_110775_a(entity);
        if (r == null) return false;
        func_110776_a(r);
        return true;
    }

    /** bindTexture */
    public void func_110776_a(ResourceLocation location) { field_76990_c.field_78724_e.func_110577_a(location); }

    public RenderManager func_177068_d() { return field_76990_c; }
}
