// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.village;

import net.minecraft.util.BlockPos;

public class Village {
    private BlockPos center;
    public Village() { }
    /**
     * Always null here; the game's village starts at the origin and moves with its doors.
     */
    public BlockPos func_180608_a() { return center; }
}
