// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;

public interface IBlockAccess {
    IBlockState func_180495_p(BlockPos pos);

    TileEntity func_175625_s(BlockPos pos);

    boolean func_175623_d(BlockPos pos);
}
