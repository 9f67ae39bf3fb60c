/*
 * Builds thirty stacked circular layers going down from centro through the util circle helpers,
 * each layer one block wider in radius than the one above. The top two layers and the third are
 * filled discs, and every lower layer is a pair of rings.
 */
package taldatro.mundo.extructuras;

import taldatro.utilidades.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class baseCircular7x7 {

	public static void generar(World worldIn, BlockPos centro, IBlockState state) {
		int facing=0;

		IBlockState blkste = Blocks.field_150350_a.func_176223_P();
		IBlockState blkstb = Blocks.field_150348_b.func_176223_P();
		IBlockState blkstc= Blocks.field_150346_d.func_176223_P();
		
		int ai=0;
		// i runs from 0 to -29, so the radius 6+(i*-1) is 6 at the top and 35 at the bottom. For
		// example, at i=-2 the disc has radius 8, and at i=-10 the outer ring has radius 16 using
		// state and the inner ring radius 14 using blkstb.
		for(int i=ai; i>-30; i-- ) {
			if(i>-2) { //capa de arriba
				util.circuloRelleno(worldIn, null, centro.func_177982_a(0, i, 0), 6+(i*-1),  state);	
			} else if (i>-3) {  //capa intermedia
				util.circuloRelleno(worldIn, null, centro.func_177982_a(0, i, 0), 6+(i*-1),  blkstb);	
			} else { //capa de abajo
				util.circulo( worldIn,  null,  centro.func_177982_a(0, i, 0),  6+(i*-1), true, state);
				util.circulo( worldIn,  null,  centro.func_177982_a(0, i, 0),  4+(i*-1), true, blkstb);
			}
		}
		
	}
	
}
