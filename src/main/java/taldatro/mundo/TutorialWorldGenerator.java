package taldatro.mundo;

import java.util.Random;

import taldatro.mundo.extructuras.baseCircular7x7;
import taldatro.utilidades.util;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * In the overworld, on one chunk in RAREZA, builds a walled place at the surface of the chunk's
 * centre: a baseCircular7x7 of the wall type's stone under it, then a round or square wall of
 * radius 7 with a 3x3 door on each side, of a random wall type from 0 to 7.
 */
public class TutorialWorldGenerator implements IWorldGenerator {
	public static final int RAREZA = 50;

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
		// Only in dimension 0, then on about one chunk in 50: nextInt(RAREZA) is 0 for one of its
		// 50 values.
		if (world.field_73011_w.func_177502_q() != 0 || random.nextInt(RAREZA) != 0) return;
		int tipo = random.nextInt(8);
		// The chunk's centre column: chunkX 2 gives x 40 (2 * 16 + 8). The base goes one block
		// below the surface found.
		BlockPos centro = util.topSolido(world, new BlockPos(chunkX * 16 + 8, 64, chunkZ * 16 + 8), true);
		baseCircular7x7.generar(world, centro.func_177977_b(), utilMundo.getBaseRocosa(tipo));
		if (random.nextBoolean()) {
			utilMundo.murallaCircular(world, centro, tipo, 7);
		} else {
			utilMundo.murallaCuadrada(world, centro, tipo, 7);
		}
	}
}
