// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public abstract class RendererLivingEntity extends Render {
    protected ModelBase field_77045_g;
    protected List<LayerRenderer> field_177097_h = new ArrayList<LayerRenderer>();

    public RendererLivingEntity(RenderManager renderManager, ModelBase modelBase, float shadowSize) {
        super(renderManager);
        this.field_77045_g = modelBase;
        this.field_76989_e = shadowSize;
    }

    public boolean func_177094_a(LayerRenderer layer) { return field_177097_h.add(layer); }

    public ModelBase func_177087_b() { return field_77045_g; }

    /** preRenderCallback */
    protected void func_77041_b(EntityLivingBase entity, float partialTickTime) { }

    /** doRender: runs the model's posing and render calls and each layer; nothing is drawn. */
    @Override
    public void func_76986_a(Entity e, double x, double y, double z, float entityYaw, float partialTicks) {
        EntityLivingBase entity = (EntityLivingBase) e;
        float age = entity.field_70173_aa + partialTicks;
        func_180548_c(entity);
        func_77041_b(entity, partialTicks);
        // Limb swing, its amount, head yaw and pitch are passed as 0 here; the game takes them
        // from the entity's movement and look.
        field_77045_g.func_78086_a(entity, 0.0F, 0.0F, partialTicks);
        field_77045_g.func_78087_a(0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F, entity);
        field_77045_g.func_78088_a(entity, 0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F);
        for (LayerRenderer l : field_177097_h) l.func_177141_a(entity, 0.0F, 0.0F, partialTicks, age, 0.0F, 0.0F, 0.0625F);
        super.func_76986_a(e, x, y, z, entityYaw, partialTicks);
    }
}
