package taldatro.armas;

import static org.junit.Assert.*;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.eventos.KeyBindings;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala45acp_entity;
import taldatro.items.armasdefuego.balas.perdigon_entity;
import taldatro.items.armasdefuego.granadas.granadaMercenariaExplosiva_entity;

/** Shotguns and the revolver load and unload shells one by one; the M79 fires a grenade at use tick 5; a release before the single shot keeps the load. */
public class EscopetaTest {
    @BeforeClass
    public static void load() throws Exception { Juego.cargar(Side.CLIENT); }

    @Before
    public void clear() { Juego.limpiar(); }

    private static ItemStack[] inv() { return Start.player.field_71071_by.field_70462_a; }

    /** A new gun as crafting hands it over, held, with ammunition in slot 10. */
    private static ItemStack nueva(net.minecraft.item.Item arma, ItemStack municion) {
        ItemStack g = new ItemStack(arma, 1, 1);
        // The crafting hook sets the new gun's starting tags, which the asserts and tag writes
        // rely on.
        arma.func_77622_d(g, Start.world, Start.player);
        Start.hold(g);
        inv()[10] = municion;
        return g;
    }

    /** The * key; the action runs to its end; then the HUD clock runs on while nothing happens. */
    private static void extraer() {
        Start.press(KeyBindings.extraer);
        Start.tick(1);
        Juego.terminarAccion();
        Juego.frames(200);
    }

    @Test
    public void unaEscopetaCargaCartuchoACartuchoDisparaYDescarga() {
        ItemStack w = nueva(TaldaTroItems.escopetaWinchester1200, new ItemStack(TaldaTroItems.cartucho12G_standar, 10));
        extraer();
        // A Winchester holds 5 shells, so 10 - 5 = 5 are left in slot 10.
        assertEquals(5, Juego.tag(w, "municion"));
        assertEquals(5, inv()[10].field_77994_a);
        assertEquals(6, Juego.sonidos("modmercenario:winchester1200_loadBullet"));
        assertEquals(1, Juego.sonidos("modmercenario:winchester1200_pump"));
        Start.rightClick();
        Start.tick(6);
        Start.release();
        // One shell fires 25 pellets, and 5 - 1 = 4 shells remain.
        assertEquals(25, Juego.spawned(perdigon_entity.class));
        assertEquals(4, Juego.tag(w, "municion"));
        Juego.terminarAccion();
        extraer();
        assertEquals(0, Juego.tag(w, "municion"));
        // Unloading returns the 4 shells to the stack: 5 + 4 = 9.
        assertEquals(9, inv()[10].field_77994_a);
    }

    @Test
    public void elRevolverCargaBalaABalaYDescarga() {
        ItemStack r = nueva(TaldaTroItems.revolverMagnum, new ItemStack(TaldaTroItems.bala45acp_redstone, 10));
        extraer();
        // Six redstone rounds of ammunition type 2 are loaded, so 10 - 6 = 4 are left.
        assertEquals(6, Juego.tag(r, "municion"));
        assertEquals(2, Juego.tag(r, "tipomunicion"));
        assertEquals(6, Juego.sonidos("modmercenario:magnum_loadBullet"));
        Start.rightClick();
        Start.tick(6);
        Start.release();
        assertEquals(1, Juego.spawned(bala45acp_entity.class));
        extraer();
        assertEquals(0, Juego.tag(r, "municion"));
        // One round was fired and five come back: 4 + 5 = 9.
        assertEquals(9, inv()[10].field_77994_a);
    }

    @Test
    public void elM79DisparaSuGranadaEnElTickCinco() {
        ItemStack m = nueva(TaldaTroItems.lanzagranadas79M, new ItemStack(TaldaTroItems.granadaMercenaria_Redstone, 2));
        // The first click only loads a grenade from slot 10, leaving 2 - 1 = 1.
        Start.rightClick();
        Start.tick(1);
        Juego.terminarAccion();
        assertEquals(1, Juego.tag(m, "municion"));
        assertEquals(1, inv()[10].field_77994_a);
        // This lets the HUD clock run so that the next click is a new shot.
        Juego.frames(200);
        Start.rightClick();
        int disparo = -1;
        // Only the index of the first tick on which the grenade is seen is recorded.
        for (int t = 0; t < 8; t++) {
            Start.tick(1);
            if (disparo < 0 && Juego.spawned(granadaMercenariaExplosiva_entity.class) == 1) disparo = t;
        }
        Start.release();
        assertEquals(5, disparo);
        assertEquals(1, Juego.spawned(granadaMercenariaExplosiva_entity.class));
        assertEquals(0, Juego.tag(m, "municion"));
        Start.tick(1);
        // The next action loads the last grenade, emptying slot 10.
        Juego.terminarAccion();
        assertEquals(1, Juego.tag(m, "municion"));
        assertNull(inv()[10]);
    }

    /** Released on the use tick of its single shot, before the shot came: nothing fired, the load kept; held one tick more: fired, one taken. */
    @Test
    public void soltarAntesDelDisparoSimpleNoGastaLaCarga() {
        Item[] armas = { TaldaTroItems.escopetaSPAS12, TaldaTroItems.escopetaWinchester1200, TaldaTroItems.revolverMagnum,
                TaldaTroItems.lanzagranadas79M, TaldaTroItems.pistolaRedClub };
        // The use tick of each gun's single shot, in the order of armas.
        int[] disparo = { 4, 4, 4, 5, 1 };
        for (int i = 0; i < armas.length; i++) {
            // No ammunition is given; the load is set directly to 2.
            ItemStack g = nueva(armas[i], null);
            g.func_77978_p().func_74768_a("municion", 2);
            String n = armas[i].getClass().getSimpleName();
            // At t the release comes before the shot and the load stays 2; at t + 1 the shot fires
            // and 1 remains. The second pass starts with 2 because the first spent nothing.
            for (int t = disparo[i]; t <= disparo[i] + 1; t++) {
                World.spawned.clear();
                Start.rightClick();
                Start.tick(t);
                Start.release();
                assertEquals(n + " " + t, t > disparo[i], World.spawned.size() > 0);
                assertEquals(n + " " + t, t > disparo[i] ? 1 : 2, Juego.tag(g, "municion"));
            }
        }
    }

    /** The SPAS-12's frame item, swung sneaking, loads from a short stack and then a second one: only the shells taken leave the second stack. */
    @Test
    public void elDummyDeLaSPAS12SoloQuitaLosCartuchosQueCarga() {
        ItemStack g = nueva(TaldaTroItems.escopetaSPAS12_Dummy, new ItemStack(TaldaTroItems.cartucho12G_standar, 3));
        inv()[11] = new ItemStack(TaldaTroItems.cartucho12G_standar, 10);
        Start.player.func_70095_a(true);
        Start.swing();
        Start.player.func_70095_a(false);
        Start.tick(1);
        // 3 shells from the short stack and 4 from the second make 7, leaving 10 - 4 = 6.
        assertEquals(7, Juego.tag(g, "municion"));
        assertNull(inv()[10]);
        assertEquals(6, inv()[11].field_77994_a);
    }
}
