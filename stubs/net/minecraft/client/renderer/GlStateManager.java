// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer;

/** Draws nothing; only counts the matrix stack so an unbalanced push/pop shows. */
public class GlStateManager {
    public static int matrixDepth;

    public static void func_179094_E() { matrixDepth++; }

    public static void func_179121_F() { matrixDepth--; }

    public static void func_179109_b(float x, float y, float z) { }

    public static void func_179137_b(double x, double y, double z) { }

    public static void func_179114_b(float angle, float x, float y, float z) { }

    public static void func_179152_a(float x, float y, float z) { }

    public static void func_179139_a(double x, double y, double z) { }

    public static void func_179131_c(float r, float g, float b, float a) { }

    public static void func_179124_c(float r, float g, float b) { }

    public static void func_179091_B() { }

    public static void func_179101_C() { }

    public static void func_179147_l() { }

    public static void func_179084_k() { }

    public static void func_179112_b(int src, int dst) { }

    public static void func_179140_f() { }

    public static void func_179145_e() { }
}
