// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.item.ItemStack;

public class RenderItem {
    private final ItemModelMesher itemModelMesher = new ItemModelMesher();

    public ItemModelMesher func_175037_a() { return itemModelMesher; }

    /** renderItemModel: draws nothing. */
    public void func_175043_b(ItemStack stack) { }
}
