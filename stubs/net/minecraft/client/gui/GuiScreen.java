// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    protected FontRenderer field_146289_q;
    public boolean field_146291_p;

    /** setWorldAndResolution */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() { }

    /** drawScreen */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton b : field_146292_n) b.func_146112_a(field_146297_k, mouseX, mouseY);
    }

    /** actionPerformed */
    protected void func_146284_a(GuiButton button) throws IOException { }

    /** mouseClicked */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        // No press sound is played here, unlike the game.
        for (GuiButton b : new ArrayList<GuiButton>(field_146292_n))
            if (b.func_146116_c(field_146297_k, mouseX, mouseY)) func_146284_a(b);
    }

    /** keyTyped: Escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // The game then also regrabs the mouse if no screen opened.
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    /** updateScreen */
    public void func_73876_c() { }

    /** onGuiClosed */
    public void func_146281_b() { }

    public boolean func_73868_f() { return true; }

    public List<GuiButton> getButtons() { return field_146292_n; }

    /** The host's mouse click on this screen. */
    public void hostMouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException { func_73864_a(mouseX, mouseY, mouseButton); }

    /** The host's click on the button with this id (at its centre); false when none is there. */
    public boolean hostClickButton(int id) throws IOException {
        for (GuiButton b : new ArrayList<GuiButton>(field_146292_n))
            if (b.field_146127_k == id && b.func_146116_c(field_146297_k, b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2)) {
                func_146284_a(b);
                return true;
            }
        return false;
    }

    /** The host's key press on this screen. */
    public void hostKeyTyped(char typedChar, int keyCode) throws IOException { func_73869_a(typedChar, keyCode); }
}
