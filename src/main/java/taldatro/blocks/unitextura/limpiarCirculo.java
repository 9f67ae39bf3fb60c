/*
 * On a right click, the server hands the block's position, RADIO and the default air state to
 * util.circuloRelleno. The clearing is then done by circuloRelleno.
 */
package taldatro.blocks.unitextura;

import taldatro.Mercenary;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Right click turns the filled disc of radius RADIO at its own height, itself included, to air.
 */
public class limpiarCirculo extends Block {
	/**
	 * This is the radius in blocks, passed unchanged to circuloRelleno; it is public, like the
	 * radius of copiarExtructura.
	 */
	public static final int RADIO = 6;

	public limpiarCirculo() {
		super(Material.field_151576_e);
		String name = "limpiarCirculo";
		this.func_149663_c("modmercenario_" + name);
		GameRegistry.registerBlock(this, name);
		this.func_149647_a(Mercenary.herramientas);
		this.func_149711_c(1.0F);
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
		// The client skips the call but still returns true, so both sides treat the click as
		// handled; the null second argument is passed to circuloRelleno as it stands.
		if (!worldIn.field_72995_K) util.circuloRelleno(worldIn, null, pos, RADIO, Blocks.field_150350_a.func_176223_P());
		return true;
	}
}
