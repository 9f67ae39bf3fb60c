// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;

/** The server's world: particles it spawns are sent to the players (here, counted). */
public abstract class WorldServer extends World {
    protected WorldServer() {
        super(false);
    }

    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... params) {
        particles += count;
    }
}
