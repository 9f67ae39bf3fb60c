// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.world;

/** The world's dimension; the host's one world is the overworld, dimension 0. */
public class WorldProvider {
    private final int dimensionId;

    public WorldProvider(int dimensionId) { this.dimensionId = dimensionId; }

    public int func_177502_q() { return dimensionId; }
}
