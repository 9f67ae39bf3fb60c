/*
 * Checks what the client's weapon HUD draws. The load step writes a config holding the GUI
 * position and size into a fresh run directory, then starts the game from that directory. Each
 * test resets the player and a display setting, holds a gun and reads the HUD through verHud: the
 * last string drawn, where it was drawn, and the textures bound. Both tests expect x 50, but they
 * expect different y values, because the second test changes the setting that clear resets.
 */
package taldatro.armas;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.eventos.KeyBindings;
import taldatro.items.TaldaTroItems;

/** The weapon HUD, with its position and size set in the config file before the game starts. */
public class HudTest {
    @BeforeClass
    public static void load() throws Exception {
        // The run directory and its config are made before Start.load, so the game starts with
        // these values; the expected coordinates in both tests rest on 40, -30 and 40.
        File run = Files.createTempDirectory("run").toFile();
        new File(run, "config").mkdirs();
        FileWriter w = new FileWriter(new File(run, "config/modmercenario.cfg"));
        w.write("gui {\n    I:\"Gui pos X\"=40\n    I:\"Gui pos Y\"=-30\n    I:\"Gui Size\"=40\n}\n");
        w.close();
        Start.load(Side.CLIENT, run);
    }

    @Before
    public void clear() {
        Juego.limpiar();
        // The second test sets this option to 1. Resetting it to 0 here stops that value from
        // carrying over into the test that expects y 210.
        Minecraft.func_71410_x().field_71474_y.field_74335_Z = 0;
    }

    /** 20 client frames (one HUD refresh); the last string drawn, where, and the textures bound. */
    private static List<String> verHud() {
        // The first 19 frames run with the recorders still filled, and the recorders are cleared
        // just before the 20th. Only what that last frame draws and binds is read. If the lists
        // were cleared earlier, text from older frames could end up at the index read below.
        Juego.frames(19);
        FontRenderer.drawnText.clear();
        FontRenderer.drawnAt.clear();
        TextureManager.bound.clear();
        Start.frame();
        List<String> out = new ArrayList<String>();
        // Several strings can be drawn in one frame, and the last one is taken as the ammunition
        // count. If nothing was drawn, last is -1 and the get throws.
        int last = FontRenderer.drawnText.size() - 1;
        out.add(FontRenderer.drawnText.get(last));
        out.add((int) FontRenderer.drawnAt.get(last)[0] + "," + (int) FontRenderer.drawnAt.get(last)[1]);
        for (ResourceLocation r : TextureManager.bound) out.add(r.path);
        return out;
    }

    @Test
    public void elHudMuestraBalasModoYTipoDeMunicionDondeDiceLaConfiguracion() {
        ItemStack scar = new ItemStack(TaldaTroItems.fusilSCARH, 1, 3);
        Start.hold(scar);
        // The shots fired while the button is held for seven ticks leave the count at 22 of 25.
        Start.rightClick();
        Start.tick(7);
        Start.release();
        // The gearup key is pressed after the burst, so the frame read next shows the auto mode
        // texture.
        Start.press(KeyBindings.gearup);
        List<String> hud = verHud();
        assertEquals("22/25", hud.get(0));
        assertEquals("50,210", hud.get(1));
        assertTrue(hud.toString(), hud.contains("textures/items/armasdefuego/fusilscar/scarh_icono.png"));
        assertTrue(hud.toString(), hud.contains("textures/items/gui/auto.png"));
        assertTrue(hud.toString(), hud.contains("textures/items/gui/R.png"));
    }

    @Test
    public void conEscalaNormalElHudVaAbajoDeLaPantalla() {
        // With this setting at 1, the expected y comes from a 480-pixel screen height: (int)(480 *
        // 0.92F) = 441, then 441 - 30 + 40 = 451. The x value stays 50.
        Minecraft.func_71410_x().field_71474_y.field_74335_Z = 1;
        ItemStack fm = new ItemStack(TaldaTroItems.pistolaFM92, 1, 4);
        // The item's creation hook runs on the stack, as crafting would run it, before the stack
        // is held and the HUD reads 16/16.
        fm.func_77973_b().func_77622_d(fm, Start.world, Start.player);
        Start.hold(fm);
        List<String> hud = verHud();
        assertEquals("16/16", hud.get(0));
        assertEquals("50," + ((int) (480 * 0.92F) - 30 + 40), hud.get(1));
        assertTrue(hud.toString(), hud.contains("textures/items/gui/manualO.png"));
        assertTrue(hud.toString(), hud.contains("textures/items/gui/O.png"));
    }
}
