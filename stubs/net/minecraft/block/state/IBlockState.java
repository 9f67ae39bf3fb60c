// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block.state;

import java.util.Collection;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public interface IBlockState {
    Comparable func_177229_b(IProperty property);

    IBlockState func_177226_a(IProperty property, Comparable value);

    Block func_177230_c();

    Collection<IProperty> func_177227_a();

    ImmutableMap<IProperty, Comparable> func_177228_b();
}
