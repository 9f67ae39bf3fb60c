// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;

public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(Item.ToolMaterial material) {
        super(2.0F, material, "pickaxe");
    }

    /** Rock, iron and anvil material; obsidian needs level 3, diamond/emerald/gold blocks level 2. */
    public boolean func_150897_b(Block block) {
        int level = func_150913_i().func_77996_d();
        if (block == Blocks.field_150343_Z) return level >= 3;
        // The game also sets levels for several ores, so there are fewer checks here.
        if (block == Blocks.field_150484_ah || block == Blocks.field_150475_bE || block == Blocks.field_150340_R) return level >= 2;
        return mine(block);
    }

    // --- needed by the stand-in itself
    private static boolean mine(Block block) {
        Material m = block.func_149688_o();
        return m == Material.field_151576_e || m == Material.field_151573_f || m == Material.field_151574_g;
    }

    public float getStrVsBlock(ItemStack stack, Block block) {
        return mine(block) ? efficiency : 1.0F;
    }
}
