// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import java.util.HashSet;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class ItemAxe extends ItemTool {
    public ItemAxe(Item.ToolMaterial material) {
        super(3.0F, material, new HashSet<Block>());
        toolClass = "axe";
    }

    public float func_150893_a(ItemStack stack, Block block) {
        Material m = block.func_149688_o();
        return m == Material.field_151575_d || m == Material.field_151585_k || m == Material.field_151582_l ? field_77864_a : super.func_150893_a(stack, block);
    }
}
