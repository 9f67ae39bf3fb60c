// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class ItemSpade extends ItemTool {
    public ItemSpade(Item.ToolMaterial material) {
        super(1.0F, material, "shovel");
    }

    public boolean func_150897_b(Block block) {
        Material m = block.func_149688_o();
        return m == Material.field_151597_y || m == Material.field_151596_z;
    }

    // --- needed by the stand-in itself
    public float getStrVsBlock(ItemStack stack, Block block) {
        // Goes by material here; the game uses a list of blocks.
        Material m = block.func_149688_o();
        return m == Material.field_151578_c || m == Material.field_151577_b || m == Material.field_151595_p || m == Material.field_151597_y
                || m == Material.field_151596_z || m == Material.field_151571_B ? efficiency : 1.0F;
    }
}
