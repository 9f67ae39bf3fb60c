// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146127_k;
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f = 200;
    public int field_146121_g = 20;
    public String field_146126_j;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;

    public GuiButton(int buttonId, int x, int y, String buttonText) { this(buttonId, x, y, 200, 20, buttonText); }

    public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        field_146127_k = buttonId;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = widthIn;
        field_146121_g = heightIn;
        field_146126_j = buttonText;
    }

    /** drawButton: only the label, through the font renderer. */
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        // Color stays fixed here; the game changes it for disabled or hovered buttons.
        if (field_146125_m) func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, 14737632);
    }

    /** mousePressed: enabled, visible and under the mouse. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }
}
