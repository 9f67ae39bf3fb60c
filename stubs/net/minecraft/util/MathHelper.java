// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

public class MathHelper {
    /**
     * Exact sine and cosine here; the game reads them from a 65536-entry lookup table.
     */
    public static float func_76126_a(float v) { return (float) Math.sin(v); }

    public static float func_76134_b(float v) { return (float) Math.cos(v); }

    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }

    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }

    public static float func_76135_e(float v) { return v >= 0.0F ? v : -v; }
}
