/*
 * A right click on the server copies the structure around this block. It scans the cube centred on
 * the block and records each block that is neither air nor a copier as five integers. The result
 * is stored in Mercenary as casa00 and saved as JSON.
 */
package taldatro.blocks.unitextura;

import java.util.ArrayList;

import taldatro.Mercenary;
import taldatro.utilidades.gsonle;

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
 * Right click copies every block within RADIO of it (air and copiers left out) into the flat
 * [blockId, stateId, dx, dy, dz] list that util.crearExtructura pastes, keeps it as casa00 and
 * writes it to casa00.json.
 */
public class copiarExtructura extends Block {
	/**
	 * A RADIO of 6 covers offsets -6 to 6 on each axis, so each click reads 13 cubed, or 2197,
	 * positions.
	 */
	public static final int RADIO = 6;

	public copiarExtructura() {
		super(Material.field_151576_e);
		String name = "copiarExtructura";
		this.func_149663_c("modmercenario_" + name);
		GameRegistry.registerBlock(this, name);
		this.func_149647_a(Mercenary.herramientas);
		this.func_149711_c(1.0F);
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
		// The client only reports the click as handled; the scan and the save run on the server.
		if (worldIn.field_72995_K) return true;
		ArrayList<Integer> lista = new ArrayList<Integer>();
		for (int dx = -RADIO; dx <= RADIO; dx++) {
			for (int dy = -RADIO; dy <= RADIO; dy++) {
				for (int dz = -RADIO; dz <= RADIO; dz++) {
					IBlockState copia = worldIn.func_180495_p(pos.func_177982_a(dx, dy, dz));
					Block bloque = copia.func_177230_c();
					// Air and copier blocks are skipped, including this one, so the copy has no
					// empty cells and does not contain the copier.
					if (bloque == Blocks.field_150350_a || bloque == this) continue;
					lista.add(Block.func_149682_b(bloque));
					lista.add(Block.func_176210_f(copia));
					lista.add(dx);
					lista.add(dy);
					lista.add(dz);
				}
			}
		}
		// The list is unboxed in the same order, so a cube with 3 copied blocks gives an array of
		// 15 ints.
		int[] casa = new int[lista.size()];
		for (int i = 0; i < casa.length; i++) casa[i] = lista.get(i);
		Mercenary.setCasa00(casa);
		// The JSON file gets the boxed list, which holds the same values as the array passed to
		// setCasa00.
		gsonle.escribir("casa00.json", lista);
		return true;
	}
}
