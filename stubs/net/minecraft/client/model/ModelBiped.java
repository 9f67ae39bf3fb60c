// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_178720_f;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;
    public int field_78119_l;
    public int field_78120_m;
    public boolean field_78117_n;
    public boolean field_78118_o;

    public ModelBiped() { this(0.0F); }

    public ModelBiped(float modelSize) { this(modelSize, 0.0F, 64, 32); }

    public ModelBiped(float modelSize, float yOffset, int textureWidthIn, int textureHeightIn) {
        field_78090_t = textureWidthIn;
        field_78089_u = textureHeightIn;
        field_78116_c = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize, 0.0F, yOffset, 0.0F);
        field_178720_f = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize + 0.5F, 0.0F, yOffset, 0.0F);
        field_78115_e = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize, 0.0F, yOffset, 0.0F);
        field_178723_h = part(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, -5.0F, 2.0F + yOffset, 0.0F);
        field_178724_i = part(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, 5.0F, 2.0F + yOffset, 0.0F);
        field_178724_i.field_78809_i = true;
        field_178721_j = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, -1.9F, 12.0F + yOffset, 0.0F);
        field_178722_k = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, 1.9F, 12.0F + yOffset, 0.0F);
        field_178722_k.field_78809_i = true;
    }

    private ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int d, float size, float px, float py, float pz) {
        ModelRenderer r = new ModelRenderer(this, u, v);
        r.func_78790_a(x, y, z, w, h, d, size);
        r.func_78793_a(px, py, pz);
        return r;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // This only poses the model, while Minecraft then draws the head, body, arms and legs,
        // scaled down for a child.
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }

    /** setRotationAngles: the head follows the look angles; other parts keep their pose. */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        field_78116_c.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
        field_78116_c.field_78795_f = headPitch / (180F / (float) Math.PI);
        ModelBase.func_178685_a(field_78116_c, field_178720_f);
    }

    public void func_178686_a(ModelBase model) {
        super.func_178686_a(model);
        if (model instanceof ModelBiped) {
            ModelBiped m = (ModelBiped) model;
            field_78119_l = m.field_78119_l;
            field_78120_m = m.field_78120_m;
            field_78117_n = m.field_78117_n;
            field_78118_o = m.field_78118_o;
        }
    }

    public void func_178719_a(boolean invisible) {
        field_78116_c.field_78806_j = invisible;
        field_178720_f.field_78806_j = invisible;
        field_78115_e.field_78806_j = invisible;
        field_178723_h.field_78806_j = invisible;
        field_178724_i.field_78806_j = invisible;
        field_178721_j.field_78806_j = invisible;
        field_178722_k.field_78806_j = invisible;
    }

    /** postRenderArm */
    public void func_178718_a(float scale) { field_178723_h.func_78794_c(scale); }
}
