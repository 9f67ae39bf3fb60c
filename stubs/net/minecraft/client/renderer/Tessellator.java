// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator instance = new Tessellator();
    private final WorldRenderer worldRenderer = new WorldRenderer();

    public static Tessellator func_178181_a() { return instance; }

    public WorldRenderer func_178180_c() { return worldRenderer; }

    /** draw: forgets the vertices; returns how many there were. */
    public int func_78381_a() { return worldRenderer.finish(); }
}
