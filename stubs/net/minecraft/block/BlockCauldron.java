// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;

/**
 * Unlike the game's cauldron, right-clicking does nothing here, and it still counts as a full
 * cube.
 */
public class BlockCauldron extends Block {
    public static final PropertyInteger field_176591_a = PropertyInteger.func_177719_a("level", 0, 3);

    public BlockCauldron() {
        super(Material.field_151573_f);
    }

    protected BlockState func_180661_e() { return new BlockState(this, new IProperty[] {field_176591_a}); }

    public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176591_a, Integer.valueOf(meta & 3)); }

    public int func_176201_c(IBlockState state) { return ((Integer) state.func_177229_b(field_176591_a)).intValue(); }

    public boolean func_149662_c() { return false; }
}
