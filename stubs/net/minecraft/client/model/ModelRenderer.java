// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: keeps its boxes, pose and children; rendering draws nothing. */
public class ModelRenderer {
    public float field_78801_a = 64.0F;
    public float field_78799_b = 32.0F;
    private int textureOffsetX;
    private int textureOffsetY;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78806_j = true;
    public boolean field_78807_k;
    public List<float[]> field_78804_l = new ArrayList<float[]>();
    public List<ModelRenderer> field_78805_m;
    public final String field_78802_n;
    public float field_82906_o;
    public float field_82908_p;
    public float field_82907_q;
    private final ModelBase baseModel;

    public ModelRenderer(ModelBase model, String boxName) {
        this.baseModel = model;
        this.field_78802_n = boxName;
        model.field_78092_r.add(this);
        func_78787_b(model.field_78090_t, model.field_78089_u);
    }

    public ModelRenderer(ModelBase model) { this(model, null); }

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        this(model);
        func_78784_a(texOffX, texOffY);
    }

    public void func_78792_a(ModelRenderer renderer) {
        if (field_78805_m == null) field_78805_m = new ArrayList<ModelRenderer>();
        field_78805_m.add(renderer);
    }

    public ModelRenderer func_78784_a(int x, int y) {
        textureOffsetX = x;
        textureOffsetY = y;
        return this;
    }

    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
        func_78790_a(x, y, z, width, height, depth, 0.0F);
        return this;
    }

    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scaleFactor) {
        // Each box is kept as x, y, z, width, height, depth, inflation and the two texture
        // offsets, in place of the ModelBox objects Minecraft stores.
        field_78804_l.add(new float[] {x, y, z, width, height, depth, scaleFactor, textureOffsetX, textureOffsetY});
    }

    public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn) {
        field_78800_c = rotationPointXIn;
        field_78797_d = rotationPointYIn;
        field_78798_e = rotationPointZIn;
    }

    /**
     * The render, rotated render and postRender calls do nothing here, while Minecraft applies the
     * part's transforms and draws its boxes and children.
     */
    public void func_78785_a(float scale) { }

    public void func_78791_b(float scale) { }

    public void func_78794_c(float scale) { }

    public ModelRenderer func_78787_b(int textureWidthIn, int textureHeightIn) {
        field_78801_a = textureWidthIn;
        field_78799_b = textureHeightIn;
        return this;
    }
}
