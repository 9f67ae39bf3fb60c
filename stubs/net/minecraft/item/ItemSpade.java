// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import java.util.HashSet;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;

public class ItemSpade extends ItemTool {
    public ItemSpade(Item.ToolMaterial material) {
        super(1.0F, material, new HashSet<Block>());
        toolClass = "shovel";
    }

    public boolean func_150897_b(Block block) {
        Material m = block.func_149688_o();
        return m == Material.field_151597_y || m == Material.field_151596_z;
    }

    public float func_150893_a(ItemStack stack, Block block) {
        Material m = block.func_149688_o();
        return m == Material.field_151578_c || m == Material.field_151577_b || m == Material.field_151595_p || m == Material.field_151597_y
                || m == Material.field_151596_z || m == Material.field_151571_B ? field_77864_a : super.func_150893_a(stack, block);
    }
}
