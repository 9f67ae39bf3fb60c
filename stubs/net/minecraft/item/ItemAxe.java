// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class ItemAxe extends ItemTool {
    public ItemAxe(Item.ToolMaterial material) {
        super(3.0F, material, "axe");
    }

    // --- needed by the stand-in itself
    public float getStrVsBlock(ItemStack stack, Block block) {
        Material m = block.func_149688_o();
        // Speed here goes by material only; the game also speeds up a fixed list of blocks.
        return m == Material.field_151575_d || m == Material.field_151585_k || m == Material.field_151582_l ? efficiency : 1.0F;
    }
}
