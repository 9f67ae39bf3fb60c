// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer;

public class WorldRenderer {
    private int vertexCount;
    private boolean drawing;

    /**
     * The game throws when already drawing.
     */
    public void func_178964_a(int mode) { drawing = true; vertexCount = 0; }

    public void func_178970_b() { func_178964_a(7); }

    public void func_178985_a(double x, double y, double z, double u, double v) { vertexCount++; }

    public void func_178984_b(double x, double y, double z) { vertexCount++; }

    int finish() {
        int n = vertexCount;
        drawing = false;
        vertexCount = 0;
        return n;
    }

    public boolean isDrawing() { return drawing; }
}
