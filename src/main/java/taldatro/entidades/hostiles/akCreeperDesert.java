package taldatro.entidades.hostiles;

import net.minecraft.world.World;

/**
 * The desert-coloured AK creeper of desert biomes: an akCreeper drawn with its own textures.
 */
public class akCreeperDesert extends akCreeper {

	/**
	 * Same behaviour as akCreeper; only the class differs.
	 */
	public akCreeperDesert(World worldIn) {
		super(worldIn);
	}
}
