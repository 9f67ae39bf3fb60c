// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class ItemHoe extends Item {
    public ItemHoe(Item.ToolMaterial material) {
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.full3D = true;
    }

    /** Tills dirt or grass with air above it into farmland: a sound, then (server side) the block and one wear. */
    public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        if (!player.func_175151_a(pos.func_177972_a(side), side, stack)) return false;
        Block block = world.func_180495_p(pos).func_177230_c();
        if (side == EnumFacing.DOWN || !world.func_175623_d(pos.func_177984_a())) return false;
        // Dirt of any variant becomes farmland here; the game turns coarse dirt into plain dirt.
        if (block != Blocks.field_150346_d && block.func_149688_o() != Material.field_151577_b) return false;
        world.func_72908_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, "step.gravel", 1.0F, 0.8F);
        if (world.field_72995_K) return true;
        world.func_175656_a(pos, Blocks.field_150458_ak.func_176223_P());
        stack.func_77972_a(1, player);
        return true;
    }
}
