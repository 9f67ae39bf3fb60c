// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockSlab extends Block {
    public BlockSlab(Material materialIn) {
        super(materialIn);
    }

    public enum EnumBlockHalf {
        TOP, BOTTOM;

        public String toString() { return name().toLowerCase(); }
    }
}
