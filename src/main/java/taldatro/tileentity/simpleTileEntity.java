/*
 * Tile entity type with a no-argument constructor and no behaviour of its own.
 */
package taldatro.tileentity;

import net.minecraft.tileentity.TileEntity;

public class simpleTileEntity extends TileEntity {
    private String customName;

    public simpleTileEntity() {
    }
	
}
