// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;

public class BlockStone extends Block {
    static final PropertyEnum VARIANT = PropertyEnum.func_177709_a("variant", EnumType.class);

    public BlockStone() {
        super(Material.field_151576_e);
    }

    protected BlockState func_180661_e() { return new BlockState(this, new IProperty[] {VARIANT}); }

    /**
     * Meta past the seven variants wraps round here (8 gives granite), while the game's lookup
     * falls back to stone.
     */
    public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(VARIANT, EnumType.values()[meta % EnumType.values().length]); }

    public int func_176201_c(IBlockState state) { return ((EnumType) state.func_177229_b(VARIANT)).ordinal(); }

    public enum EnumType {
        STONE, GRANITE, GRANITE_SMOOTH, DIORITE, DIORITE_SMOOTH, ANDESITE, ANDESITE_SMOOTH;

        public String toString() { return name().toLowerCase(); }
    }
}
