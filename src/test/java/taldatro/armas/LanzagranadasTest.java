/*
 * Drives the left mouse button on the client through Start.mouse for guns with a second function.
 * On an AK-G, one click loads a grenade into the launcher and a later click fires it. On the Mark
 * Lancer, a click charges the saw from a redstone item and holding the button cuts. Another test
 * checks that an open screen stops the button and that gearup, pressed while sneaking, changes the
 * grenade type. Each test starts from Juego.limpiar. The @After releases the button and closes any
 * screen even when an assertion fails, so neither stays set for the next test.
 */
package taldatro.armas;

import static org.junit.Assert.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.granadas.granadaMercenariaExplosiva_entity;

/** The left mouse button, pressed on the display: a G rifle's underbarrel launcher and the Mark Lancer's chainsaw. */
public class LanzagranadasTest {
    @BeforeClass
    public static void load() throws Exception { Juego.cargar(Side.CLIENT); }

    @Before
    public void clear() { Juego.limpiar(); }

    @After
    public void soltar() throws Exception {
        // The button is released and the screen cleared after every test, because the button state
        // and the current screen would otherwise stay set in the game that all tests of this class
        // share.
        Start.mouse(0, false);
        Minecraft.func_71410_x().field_71462_r = null;
    }

    private static ItemStack[] inv() { return Start.player.field_71071_by.field_70462_a; }

    /** A click of the left button: held for one client frame and one tick. */
    private static void clic() throws Exception {
        // One client frame and one game tick run while the button is down, and then it is
        // released, so a click lasts exactly one of each.
        Start.mouse(0, true);
        Start.frame();
        Start.tick(1);
        Start.mouse(0, false);
    }

    @Test
    public void elLanzagranadasCargaUnaGranadaYLuegoLaDispara() throws Exception {
        ItemStack g = new ItemStack(TaldaTroItems.fusil47AKG, 1, 2);
        // The creation hook runs on the stack, as crafting would, before the rifle is held.
        g.func_77973_b().func_77622_d(g, Start.world, Start.player);
        Start.hold(g);
        inv()[10] = new ItemStack(TaldaTroItems.granadaMercenaria_Redstone, 2);
        // The first click only loads. The action tag reads 7, one grenade goes from slot 10 into
        // lmunicion, the grenade type is recorded, and nothing is spawned yet.
        clic();
        assertEquals(7, Juego.tag(g, "accion"));
        assertEquals(1, Juego.tag(g, "lmunicion"));
        assertEquals(2, Juego.tag(g, "ltipomunicion"));
        assertEquals(1, inv()[10].field_77994_a);
        assertEquals(0, Juego.spawned(granadaMercenariaExplosiva_entity.class));
        Juego.terminarAccion();
        // 800 frames run the HUD clock past the load action, as limpiar does, so the firing click
        // starts a fresh action.
        Juego.frames(800);
        clic();
        assertEquals(1, Juego.spawned(granadaMercenariaExplosiva_entity.class));
        assertEquals(1, Juego.sonidos("modmercenario:lanzagranadas79M_disparo"));
        assertEquals(0, Juego.tag(g, "lmunicion"));
        // The rifle's own count, municion, reads 25 after the grenade shot, while lmunicion goes
        // from 1 to 0.
        assertEquals(25, Juego.tag(g, "municion"));
        Juego.terminarAccion();
        assertEquals(0, Juego.tag(g, "accion"));
    }

    @Test
    public void conUnaPantallaAbiertaElBotonNoDisparaNadaYAgachadoSeCambiaLaGranada() throws Exception {
        ItemStack g = new ItemStack(TaldaTroItems.fusilSCARHG, 1, 2);
        g.func_77973_b().func_77622_d(g, Start.world, Start.player);
        Start.hold(g);
        inv()[10] = new ItemStack(TaldaTroItems.granadaMercenaria_Standar, 2);
        // An open screen is set as the current screen before the click. The click must then start
        // no action and take no grenade, so accion stays 0 and the stack stays at 2.
        Minecraft.func_71410_x().field_71462_r = new GuiScreen();
        clic();
        assertEquals(0, Juego.tag(g, "accion"));
        assertEquals(2, inv()[10].field_77994_a);
        // While the player sneaks, three gearup presses bring ltipomunicion to 3 and leave
        // tipodisparo at 1.
        Start.player.func_70095_a(true);
        Start.press(taldatro.eventos.KeyBindings.gearup);
        Start.press(taldatro.eventos.KeyBindings.gearup);
        Start.press(taldatro.eventos.KeyBindings.gearup);
        assertEquals(3, Juego.tag(g, "ltipomunicion"));
        assertEquals(1, Juego.tag(g, "tipodisparo"));
    }

    @Test
    public void laSierraDelMarkLancerCortaAlPrimerMobYGastaRedstone() throws Exception {
        // Two zombies stand in line at x 0.5: the near one at z 1.8 and the far one at z 3.0. The
        // test checks that the saw hits only the first mob in its path.
        ItemStack l = new ItemStack(TaldaTroItems.fusilMarkLancer, 1, 12);
        l.func_77973_b().func_77622_d(l, Start.world, Start.player);
        Start.hold(l);
        inv()[10] = new ItemStack(TaldaTroItems.suspensionderedstoneActivada, 1);
        EntityZombie cerca = Start.spawn(new EntityZombie(Start.world), 0.5, 64, 1.8);
        EntityZombie detras = Start.spawn(new EntityZombie(Start.world), 0.5, 64, 3.0);
        // The click charges the saw. The action reads 7, lmunicion is set to 5000, the redstone
        // item in slot 10 is replaced by a vanilla item, and its activation sound plays once.
        clic();
        assertEquals(7, Juego.tag(l, "accion"));
        assertEquals(5000, Juego.tag(l, "lmunicion"));
        assertEquals(Items.field_151069_bo, inv()[10].func_77973_b());
        assertEquals(1, Juego.sonidos("modmercenario:suspencionderedstoneActivada"));
        Juego.terminarAccion();
        Juego.frames(800);
        Start.mouse(0, true);
        // Each of the 20 passes runs one frame and one tick with the button held. During this time
        // the action reads 5, the near zombie drops from 20 to 9.5, and the far one stays at 20.
        for (int i = 0; i < 20; i++) {
            Start.frame();
            Start.tick(1);
        }
        assertEquals(5, Juego.tag(l, "accion"));
        assertEquals(9.5F, Start.health(cerca), 0.01F);
        assertEquals(20.0F, Start.health(detras), 0.01F);
        Start.mouse(0, false);
        Juego.terminarAccion();
        // Fuel falls from 5000 to 4980, which is 20 units for the 20 passes with the button held.
        assertEquals(4980, Juego.tag(l, "lmunicion"));
        // The zombies are removed at the end so they are not in the shared world for later tests
        // in this class.
        cerca.func_70106_y();
        detras.func_70106_y();
    }
}
