// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    /** Places the block on the clicked face (or into the clicked air block) and uses one item; the block, as
     *  it stands once added, is told who placed it. */
    public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Only air counts as free here; the game also places into blocks such as tall grass.
        if (!world.func_175623_d(pos)) pos = pos.func_177972_a(side);
        if (stack.field_77994_a == 0 || !world.func_175623_d(pos) || !player.func_175151_a(pos, side, stack)) return false;
        IBlockState state = field_150939_a.func_180642_a(world, pos, side, hitX, hitY, hitZ, stack.func_77960_j(), player);
        world.func_175656_a(pos, state);
        state = world.func_180495_p(pos);
        if (state.func_177230_c() == field_150939_a) field_150939_a.func_180633_a(world, pos, state, player, stack);
        --stack.field_77994_a;
        return true;
    }

    // --- needed by the stand-in itself
    protected final Block field_150939_a;

    public Block func_179223_d() {
        return field_150939_a;
    }
}
