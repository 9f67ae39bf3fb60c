// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** Draws held items; here it draws nothing and records each one. */
public class ItemRenderer {
    /** Every held item drawn, in order: the entity holding it and the stack. */
    public static final List<Object[]> drawn = new ArrayList<Object[]>();
    private final Minecraft mc;

    public ItemRenderer(Minecraft mc) { this.mc = mc; }

    public void func_178099_a(EntityLivingBase entity, ItemStack heldStack, ItemCameraTransforms.TransformType transform) { drawn.add(new Object[] {entity, heldStack}); }
}
