/*
 * Registers ModTileEntity under the id tutorial_tile_entity when init runs.
 */
package taldatro.tileentity;

import net.minecraftforge.fml.common.registry.GameRegistry;

public final class ModTileEntities {

	
	public static void init() {
		GameRegistry.registerTileEntity(ModTileEntity.class, "tutorial_tile_entity");
	}
	
}
