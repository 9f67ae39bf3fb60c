// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/** A crop on farmland: ages 0 to 7 on random ticks; ripe it drops its crop, else its seed. */
public class BlockCrops extends Block {
    public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7);
    public BlockCrops() {
        super(Material.field_151585_k);
        func_149675_a(true);
    }

    protected Item func_149866_i() { return Items.field_151014_N; }

    protected Item func_149865_P() { return Items.field_151015_O; }

    protected BlockState func_180661_e() { return new BlockState(this, new IProperty[] {field_176488_a}); }

    public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176488_a, Integer.valueOf(meta & 7)); }

    public int func_176201_c(IBlockState state) { return ((Integer) state.func_177229_b(field_176488_a)).intValue(); }

    /**
     * Each random tick ages the crop by one here, while the game's crop grows only with enough
     * light and by farmland-based chance.
     */
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        int age = func_176201_c(state);
        if (age < 7) worldIn.func_180501_a(pos, state.func_177226_a(field_176488_a, Integer.valueOf(age + 1)), 2);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return func_176201_c(state) == 7 ? func_149865_P() : func_149866_i(); }
}
