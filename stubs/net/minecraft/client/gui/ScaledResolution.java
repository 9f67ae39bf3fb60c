// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth, scaledHeight, scaleFactor;

    public ScaledResolution(Minecraft mc, int width, int height) {
        int gui = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        int f = 1;
        while (f < gui && width / (f + 1) >= 320 && height / (f + 1) >= 240) ++f;
        // Unlike Minecraft, an odd factor is not lowered when the Unicode font is forced.
        scaleFactor = f;
        scaledWidth = (int) Math.ceil((double) width / f);
        scaledHeight = (int) Math.ceil((double) height / f);
    }

    public int func_78326_a() { return scaledWidth; }

    public int func_78328_b() { return scaledHeight; }

    public int func_78325_e() { return scaleFactor; }
}
