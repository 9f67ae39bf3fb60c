// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.pathfinding;

/** A path: here just the destination. */
public class PathEntity {
    public final double x, y, z;
    public PathEntity(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
}
