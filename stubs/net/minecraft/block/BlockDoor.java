// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDoor extends Block {
    protected BlockDoor(Material materialIn) {
        super(materialIn);
    }

    public enum EnumDoorHalf {
        UPPER, LOWER;

        public String toString() { return name().toLowerCase(); }
    }

    public enum EnumHingePosition {
        LEFT, RIGHT;

        public String toString() { return name().toLowerCase(); }
    }
}
