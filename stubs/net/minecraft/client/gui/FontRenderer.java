// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing; records every string drawn so a run can read what screens and the HUD show. */
public class FontRenderer {
    public static final List<String> drawnText = new ArrayList<String>();
    /** Where each recorded string was drawn: x, y. */
    public static final List<float[]> drawnAt = new ArrayList<float[]>();
    public int field_78288_b = 9;

    public int func_78276_b(String text, int x, int y, int color) { return func_175065_a(text, x, y, color, false); }

    public int func_175063_a(String text, float x, float y, int color) { return func_175065_a(text, x, y, color, true); }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        if (text == null) return 0;
        drawnText.add(text);
        drawnAt.add(new float[] {x, y});
        return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
    }

    /** getStringWidth: 6 pixels a character, 4 for a space, formatting codes take none. */
    public int func_78256_a(String text) {
        if (text == null) return 0;
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) { i++; continue; }
            // The game reads each glyph's width from the font texture, and many glyphs are not 6
            // wide.
            w += c == ' ' ? 4 : 6;
        }
        return w;
    }
}
