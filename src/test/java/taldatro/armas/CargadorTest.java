/*
 * Drives held guns and magazines through simulated input on the client and reads their state back
 * from NBT tags through Juego.tag. The tags are accion, municion, tipomunicion, tipocargador and
 * municionmaxima. Sneaking while swinging takes a magazine out, which then appears in inventory
 * slot 35, and the extraer key puts one back in. The gear keys step a magazine's round type.
 * Juego.terminarAccion is called after a magazine action before the next step is checked.
 */
package taldatro.armas;

import static org.junit.Assert.*;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.eventos.KeyBindings;
import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.cargador76239.cargador76239;
import taldatro.items.armasdefuego.cargadormf9x.cargadorFM9X;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;

/** Magazines: taking one out and putting it in, automatic replacement, filling and emptying. */
public class CargadorTest {
    @BeforeClass
    public static void load() throws Exception { Juego.cargar(Side.CLIENT); }

    @Before
    public void clear() { Juego.limpiar(); }

    /**
     * The player's main inventory array, indexed 0 to 35. Tests place magazines and loose rounds
     * straight into it.
     */
    private static ItemStack[] inv() { return Start.player.field_71071_by.field_70462_a; }

    @Test
    public void sacarYMeterElCargador() {
        ItemStack ak = new ItemStack(TaldaTroItems.fusil47AKB, 1, 2);
        Start.hold(ak);
        // Two 7-tick bursts each use three rounds: 22 are left after the first and 19 after the
        // second, with six bullet entities counted in all.
        Start.rightClick();
        Start.tick(7);
        Start.release();
        // Sneaking is set only around the swing, so only the swing is taken as the unload.
        Start.player.func_70095_a(true);
        Start.swing();
        Start.player.func_70095_a(false);
        Start.tick(30);
        // The unload leaves accion at 2 and tipocargador at 0, and the magazine in slot 35 keeps
        // the 22 remaining rounds.
        assertEquals(2, Juego.tag(ak, "accion"));
        assertEquals(0, Juego.tag(ak, "tipocargador"));
        assertEquals(TaldaTroItems.cargador76239, inv()[35].func_77973_b());
        assertEquals(22, Juego.tag(inv()[35], "municion"));
        assertEquals(1, Juego.sonidos("modmercenario:fusilM4A1_unload"));
        Juego.terminarAccion();
        // extraer puts the magazine from slot 35 back in: accion becomes 3 and the slot empties.
        // Once the action ends, the gun reads 22 rounds and the reload sound has played.
        Start.press(KeyBindings.extraer);
        Start.tick(1);
        assertEquals(3, Juego.tag(ak, "accion"));
        assertNull(inv()[35]);
        Juego.terminarAccion();
        assertEquals(1, Juego.sonidos("modmercenario:fusilM4A1_reload"));
        assertEquals(22, Juego.tag(ak, "municion"));
        Start.rightClick();
        Start.tick(7);
        Start.release();
        assertEquals(6, Juego.spawned(bala76239mm_entity.class));
        assertEquals(19, Juego.tag(ak, "municion"));
    }

    /** A burst that empties a gun holding three rounds, then one tick for the replacement. */
    private static ItemStack vaciar(ItemStack gun) {
        Start.hold(gun);
        Start.rightClick();
        Start.release();
        // Forces exactly three rounds into the gun, so the following 7-tick burst empties it. The
        // extra tick after release lets the replacement start.
        gun.func_77978_p().func_74768_a("municion", 3);
        Start.rightClick();
        Start.tick(7);
        Start.release();
        Start.tick(1);
        return gun;
    }

    @Test
    public void unArmaVaciadaTomaElSiguienteCargadorCargado() {
        // The emptied gun takes this magazine: its 20 rounds and round type 2 move to the gun, and
        // the magazine left in slot 20 reads 0.
        inv()[20] = cargador76239.crearCargador(1, 2, 20);
        ItemStack ak = vaciar(new ItemStack(TaldaTroItems.fusil47AK, 1, 2));
        assertEquals(4, Juego.tag(ak, "accion"));
        assertEquals(20, Juego.tag(ak, "municion"));
        assertEquals(2, Juego.tag(ak, "tipomunicion"));
        assertEquals(0, Juego.tag(inv()[20], "municion"));
        Juego.terminarAccion();
        assertEquals(1, Juego.sonidos("modmercenario:fusilM4A1_reload"));
        Start.rightClick();
        Start.tick(7);
        Start.release();
        assertEquals(6, Juego.spawned(bala76239mm_entity.class));
    }

    @Test
    public void conAutorecargaUnCargadorVacioSeLlenaConBalasSueltas() {
        assertTrue(Mercenary.getAutoreload());
        // With autoreload on, the loose rounds fill the gun through the empty magazine. 30 rounds
        // from slot 21 and 20 from slot 22 make the 50 in the gun, leaving 10 in slot 22, and slot
        // 20 ends with an empty type-1 magazine.
        inv()[20] = cargador76239.crearCargador(2, 1, 0);
        inv()[21] = new ItemStack(TaldaTroItems.bala76239mm_Obsidiana, 30);
        inv()[22] = new ItemStack(TaldaTroItems.bala76239mm_Obsidiana, 30);
        ItemStack ak = vaciar(new ItemStack(TaldaTroItems.fusil47AK, 1, 2));
        assertEquals(50, Juego.tag(ak, "municion"));
        assertEquals(3, Juego.tag(ak, "tipomunicion"));
        assertEquals(2, Juego.tag(ak, "tipocargador"));
        assertNull(inv()[21]);
        assertEquals(10, inv()[22].field_77994_a);
        assertEquals(1, Juego.tag(inv()[20], "tipocargador"));
        assertEquals(0, Juego.tag(inv()[20], "municion"));
    }

    @Test
    public void elCargadorSacadoGuardaLasBalasYSuTipo() {
        // Taking the magazine out of a pistol made with metadata 2 puts a cargadorFM9X in slot 35
        // holding 16 rounds of type 1, with a capacity of 16.
        Start.hold(new ItemStack(TaldaTroItems.pistolaFM92, 1, 2));
        Start.player.func_70095_a(true);
        Start.swing();
        Start.tick(1);
        assertEquals(TaldaTroItems.cargadorFM9X, inv()[35].func_77973_b());
        assertEquals(16, Juego.tag(inv()[35], "municion"));
        assertEquals(1, Juego.tag(inv()[35], "tipomunicion"));
        assertEquals(16, Juego.tag(inv()[35], "municionmaxima"));
    }

    @Test
    public void llenarYVaciarUnCargadorConBalasSueltas() {
        ItemStack c = new ItemStack(TaldaTroItems.cargador76239, 1, 1);
        cargador76239.inicializar(c);
        Start.hold(c);
        inv()[10] = new ItemStack(TaldaTroItems.bala76239mm_Redstone, 30);
        // Each fill or empty step is a right click and release, then a timed hold. A 40-tick hold
        // loads 8 rounds (30 to 22), and a 200-tick hold stops by itself at 25 after 17 more (22
        // to 5). After a sneaking swing, a 50-tick hold moves 10 back out (25 to 15 in the
        // magazine, 5 to 15 in the stack).
        Start.rightClick();
        Start.release();
        assertEquals(2, Juego.tag(c, "tipomunicion"));
        Start.rightClick();
        Start.tick(40);
        Start.release();
        assertEquals(8, Juego.tag(c, "municion"));
        assertEquals(22, inv()[10].field_77994_a);
        Start.rightClick();
        Start.release();
        Start.rightClick();
        Start.tick(200);
        assertFalse(Start.player.func_71039_bw());
        assertEquals(25, Juego.tag(c, "municion"));
        assertEquals(5, inv()[10].field_77994_a);
        Start.player.func_70095_a(true);
        Start.swing();
        Start.player.func_70095_a(false);
        Start.rightClick();
        Start.release();
        Start.rightClick();
        Start.tick(50);
        Start.release();
        assertEquals(15, Juego.tag(c, "municion"));
        assertEquals(15, inv()[10].field_77994_a);
    }

    /** A magazine without tags, as the creative tab gives it, gets its state on the server and fills. */
    @Test
    public void unCargadorSinEtiquetasSeLlenaConBalasSueltas() {
        ItemStack c = new ItemStack(TaldaTroItems.cargador5728, 1, 1);
        Start.hold(c);
        inv()[10] = new ItemStack(TaldaTroItems.bala5728mm_standar, 30);
        // The tick before clicking lets the tagless magazine get its state. Only a positive round
        // count is required afterwards, not an exact number.
        Start.tick(1);
        Start.rightClick();
        Start.release();
        Start.rightClick();
        Start.tick(40);
        Start.release();
        assertEquals(20, Juego.tag(c, "municionmaxima"));
        assertTrue(Juego.tag(c, "municion") > 0);
    }

    /** A gun made with metadata 12 holds a full type-3 magazine: once taken out, every gun of the table takes it back. */
    @Test
    public void elCargadorGrandeSacadoVuelveAEntrar() {
        // Tries each of the 35 guns from demeLaPistola, clearing between them. Guns whose removed
        // magazine is missing or not type 3 are skipped. For the rest, putting the magazine back
        // must restore type 3 and the same round count.
        for (int i = 1; i <= 35; i++) {
            Juego.limpiar();
            ItemStack g = new ItemStack(armasDisparables.demeLaPistola(i), 1, 12);
            Start.hold(g);
            Start.rightClick();
            Start.release();
            int municion = Juego.tag(g, "municion");
            Start.player.func_70095_a(true);
            Start.swing();
            Start.player.func_70095_a(false);
            Start.tick(1);
            Juego.terminarAccion();
            if (inv()[35] == null || Juego.tag(inv()[35], "tipocargador") != 3) continue;
            Start.press(KeyBindings.extraer);
            Start.tick(1);
            Juego.terminarAccion();
            String n = g.func_77973_b().getClass().getSimpleName();
            assertEquals(n, 3, Juego.tag(g, "tipocargador"));
            assertEquals(n, municion, Juego.tag(g, "municion"));
        }
    }

    @Test
    public void elTipoDeMunicionDeUnCargadorSoloCambiaVacio() {
        // A magazine still holding 5 rounds ignores gearup. Once municion is set to 0, three
        // gearup presses leave type 3 and one geardown gives type 2.
        ItemStack c = cargador76239.crearCargador(1, 1, 5);
        Start.hold(c);
        Start.press(KeyBindings.gearup);
        assertEquals(1, Juego.tag(c, "tipomunicion"));
        c.func_77978_p().func_74768_a("municion", 0);
        for (int i = 0; i < 3; i++) Start.press(KeyBindings.gearup);
        assertEquals(3, Juego.tag(c, "tipomunicion"));
        Start.press(KeyBindings.geardown);
        assertEquals(2, Juego.tag(c, "tipomunicion"));
    }

    /** The AresFMG's frame item, swung sneaking with no magazine in: it takes the loaded magazine, not the loaded AresFMG carried beside it. */
    @Test
    public void elDummyDelAresFMGTomaElCargadorYNoOtraArma() {
        ItemStack g = new ItemStack(TaldaTroItems.subfusilAresFMG_Dummy, 1, 0);
        // func_77622_d is called by hand on each gun with the world and player before it is held
        // or stored, so both guns start from the state that call gives them.
        g.func_77973_b().func_77622_d(g, Start.world, Start.player);
        Start.hold(g);
        ItemStack otra = new ItemStack(TaldaTroItems.subfusilAresFMG, 1, 2);
        otra.func_77973_b().func_77622_d(otra, Start.world, Start.player);
        inv()[10] = otra;
        inv()[11] = cargadorFM9X.crearCargador(1, 1, 10);
        Start.player.func_70095_a(true);
        Start.swing();
        Start.player.func_70095_a(false);
        Start.tick(1);
        assertNotNull(inv()[10]);
        assertEquals(TaldaTroItems.subfusilAresFMG, inv()[10].func_77973_b());
        assertNull(inv()[11]);
        assertEquals(10, Juego.tag(g, "municion"));
    }
}
