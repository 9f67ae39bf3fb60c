// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;

/** Draws the held item from the model's right arm. */
public class LayerHeldItem implements LayerRenderer {
    private final RendererLivingEntity field_177206_a;

    public LayerHeldItem(RendererLivingEntity livingEntityRendererIn) { this.field_177206_a = livingEntityRendererIn; }

    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity.func_70694_bm() == null) return;
        ((ModelBiped) field_177206_a.func_177087_b()).func_178718_a(0.0625F);
        Minecraft.func_71410_x().func_175597_ag().func_178099_a(entity, entity.func_70694_bm(), ItemCameraTransforms.TransformType.THIRD_PERSON);
    }

    public boolean func_177142_b() { return false; }
}
