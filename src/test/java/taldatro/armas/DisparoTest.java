/*
 * Tests a player firing guns on the client side. Each test holds a stack, then drives right click,
 * ticks, release and key presses through `Start`. It then counts spawned bullet entities and reads
 * the stack's NBT tags through `Juego.tag`. `disparar` turns a hold into a per-tick firing
 * pattern. The sweeping tests walk gun indices 1 to 35 of `armasDisparables`, skip guns whose
 * `tipodisparomax` is below the mode under test, and clear `World.spawned` and kill every
 * non-player entity between guns, so counts never carry over from one gun to the next.
 */
package taldatro.armas;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.KeyBindings;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;
import taldatro.items.armasdefuego.balas.perdigon_entity;
import taldatro.items.armasdefuego.cargador76239.cargador76239;

/** Firing a gun as a player does: right click held, ticks, release; the fire-mode keys. */
public class DisparoTest {
    @BeforeClass
    public static void load() throws Exception { Juego.cargar(Side.CLIENT); }

    @Before
    public void clear() { Juego.limpiar(); }

    /** Bullets spawned after each tick of holding right click for n ticks. */
    private static List<Integer> disparar(int ticks) {
        List<Integer> out = new ArrayList<Integer>();
        Start.rightClick();
        for (int i = 0; i < ticks; i++) {
            Start.tick(1);
            // The count is cumulative, so the list never goes down. For example, [0, 1, 1, 2]
            // means bullets appeared on ticks 2 and 4.
            out.add(Juego.spawned(bala76239mm_entity.class));
        }
        Start.release();
        return out;
    }

    @Test
    public void unFusilCargadoDisparaUnaRafagaYDescuentaAlSoltar() {
        ItemStack ak = new ItemStack(TaldaTroItems.fusil47AK, 1, 2);
        Start.hold(ak);
        // A burst gives 3 bullets and 3 sounds, and 22 rounds are left. The fresh AK therefore
        // held 25, and the burst took 3.
        assertEquals(Arrays.asList(0, 1, 1, 2, 2, 3, 3, 3), disparar(8));
        assertEquals(3, Juego.sonidos("modmercenario:fusilSCAR-H_disparo"));
        assertEquals(22, Juego.tag(ak, "municion"));
    }

    @Test
    public void cadaModoDescuentaLasBalasQueDisparo() {
        ItemStack ak = new ItemStack(TaldaTroItems.fusil47AK, 1, 2);
        Start.hold(ak);
        // The lines that follow write straight into the stack's tag compound, so they rely on this
        // first use having set it up.
        Start.rightClick();
        Start.release();
        ak.func_77978_p().func_74768_a("tipodisparo", 0);
        // Mode 0 fires on every tick of this hold: 5 bullets, yet only one round is taken, 25 down
        // to 24.
        assertEquals(Arrays.asList(1, 1, 1, 1, 1), disparar(5));
        assertEquals(24, Juego.tag(ak, "municion"));
        World.spawned.clear();
        ak.func_77978_p().func_74768_a("tipodisparo", 2);
        // Mode 2 fires every second tick from tick 3: 4 bullets over 9 ticks, 24 down to 20.
        assertEquals(Arrays.asList(0, 0, 1, 1, 2, 2, 3, 3, 4), disparar(9));
        assertEquals(20, Juego.tag(ak, "municion"));
        World.spawned.clear();
        // A burst that starts with only 2 rounds fires those 2 and stops, leaving 0.
        ak.func_77978_p().func_74768_a("municion", 2);
        ak.func_77978_p().func_74768_a("tipodisparo", 1);
        assertEquals(Arrays.asList(0, 1, 1, 2, 2, 2, 2), disparar(7));
        assertEquals(0, Juego.tag(ak, "municion"));
    }

    /** Held for an even number of ticks too, and until 6 rounds run dry: every gun of the table with an automatic mode takes only the rounds it fired. */
    @Test
    public void enAutomaticoCadaArmaDescuentaSoloLasBalasQueDisparo() {
        for (int i = 1; i <= 35; i++) {
            Item arma = armasDisparables.demeLaPistola(i);
            ItemStack g = new ItemStack(arma, 1, 2);
            // Called first, because the tags read next (`tipodisparomax`, `municionmaxima`) are
            // needed right after it.
            arma.func_77622_d(g, Start.world, Start.player);
            if (Juego.tag(g, "tipodisparomax") < 2) continue;
            Start.hold(g);
            g.func_77978_p().func_74768_a("tipodisparo", 2);
            World.spawned.clear();
            Start.rightClick();
            Start.tick(10);
            Start.release();
            String n = arma.getClass().getSimpleName();
            assertTrue(n, World.spawned.size() > 0);
            // Checks that the gun starts full and that each bullet spawned costs exactly one
            // round.
            assertEquals(n, Juego.tag(g, "municionmaxima") - World.spawned.size(), Juego.tag(g, "municion"));
            g.func_77978_p().func_74768_a("municion", 6);
            World.spawned.clear();
            Start.rightClick();
            // With 6 rounds loaded, 20 ticks is long enough for them to run out.
            Start.tick(20);
            Start.release();
            assertEquals(n, 6 - World.spawned.size(), Juego.tag(g, "municion"));
        }
    }

    /** Held until the 1000-tick use runs out instead of released: every gun with an automatic mode takes the rounds it fired. */
    @Test
    public void enAutomaticoAlAgotarseElUsoCadaArmaDescuentaLasBalas() {
        for (int i = 1; i <= 35; i++) {
            Item arma = armasDisparables.demeLaPistola(i);
            ItemStack g = new ItemStack(arma, 1, 2);
            arma.func_77622_d(g, Start.world, Start.player);
            if (Juego.tag(g, "tipodisparomax") < 2) continue;
            Start.hold(g);
            g.func_77978_p().func_74768_a("tipodisparo", 2);
            World.spawned.clear();
            Start.rightClick();
            // No release follows. The rounds are settled only when the use runs out.
            Start.tick(1000);
            String n = arma.getClass().getSimpleName();
            assertEquals(n, Juego.tag(g, "municionmaxima") - World.spawned.size(), Juego.tag(g, "municion"));
            // Clears the world for the next gun, so its bullets are not counted together with this
            // one's.
            for (Entity e : Start.world.field_72996_f) if (e != Start.player) e.func_70106_y();
        }
    }

    /** A gun's stand-in held in automatic until the 1000-tick use runs out: the real gun comes back charged the rounds it fired. */
    @Test
    public void alAgotarseElUsoDeUnDummyVuelveElArmaConLasBalasQueDisparo() {
        for (int i = 1; i <= 35; i++) {
            Item arma = armasDisparables.demeLaPistola(i);
            ItemStack g = new ItemStack(arma, 1, 2);
            arma.func_77622_d(g, Start.world, Start.player);
            if (Juego.tag(g, "tipodisparomax") < 2) continue;
            g.func_77978_p().func_74768_a("tipodisparo", 2);
            ItemStack d = new ItemStack(armasDisparables.demeUnDummy(i), 1, 3);
            d.func_77982_d(g.func_77978_p());
            Start.hold(d);
            World.spawned.clear();
            Start.rightClick();
            Start.tick(1000);
            String n = arma.getClass().getSimpleName();
            // The item in hand must be the real gun again, not the one it was swapped for.
            assertSame(n, arma, Start.player.func_70694_bm().func_77973_b());
            assertEquals(n, Juego.tag(g, "municionmaxima") - World.spawned.size(), Juego.tag(g, "municion"));
            for (Entity e : Start.world.field_72996_f) if (e != Start.player) e.func_70106_y();
        }
    }

    /** The stand-in a gun swaps to while firing, loaded with 2 rounds, held in each of its modes for 4, 5 or 6 ticks and released: the real gun comes back charged the rounds it fired (a shotgun blast is one). */
    @Test
    public void alSoltarUnDummyVuelveElArmaConLasBalasQueDisparo() {
        for (int i = 1; i <= 35; i++) for (int modo = 0; modo <= 2; modo++) for (int t = 4; t <= 6; t++) {
            Item arma = armasDisparables.demeLaPistola(i);
            ItemStack g = new ItemStack(arma, 1, 2);
            arma.func_77622_d(g, Start.world, Start.player);
            if (modo > Juego.tag(g, "tipodisparomax")) continue;
            g.func_77978_p().func_74768_a("municion", 2);
            g.func_77978_p().func_74768_a("tipodisparo", modo);
            ItemStack d = new ItemStack(armasDisparables.demeUnDummy(i), 1, 3);
            d.func_77982_d(g.func_77978_p());
            Start.hold(d);
            World.spawned.clear();
            Start.rightClick();
            Start.tick(t);
            Start.release();
            String n = arma.getClass().getSimpleName() + " " + modo + " " + t;
            // When any pellet spawned, the shot was a shotgun blast and counts as one round
            // however many pellets it made.
            int disparos = Juego.spawned(perdigon_entity.class) > 0 ? 1 : World.spawned.size();
            assertSame(n, arma, Start.player.func_70694_bm().func_77973_b());
            // The rounds are read from the stack now in hand, the gun that came back.
            assertEquals(n, 2 - disparos, Juego.tag(Start.player.func_70694_bm(), "municion"));
            for (Entity e : Start.world.field_72996_f) if (e != Start.player) e.func_70106_y();
        }
    }

    @Test
    public void unArmaVaciaPideUnCargadorNuevo() {
        // The AK is built with metadata 1, and no bullet comes out below. A full magazine is
        // placed in inventory slot 5.
        ItemStack ak = new ItemStack(TaldaTroItems.fusil47AK, 1, 1);
        Start.hold(ak);
        Start.player.field_71071_by.field_70462_a[5] = cargador76239.crearCargador(1, 3, 25);
        assertEquals(Arrays.asList(0, 0), disparar(2));
        // One more tick is needed before the new load shows on the gun.
        Start.tick(1);
        // All 25 rounds move to the gun, and the magazine's type value 3 is copied into
        // `tipomunicion`. The magazine is left with 0.
        assertEquals(25, Juego.tag(ak, "municion"));
        assertEquals(3, Juego.tag(ak, "tipomunicion"));
        assertEquals(0, Juego.tag(Start.player.field_71071_by.field_70462_a[5], "municion"));
    }

    @Test
    public void lasTeclasDeModoNoSalenDelMinimoNiDelMaximo() {
        ItemStack ak = new ItemStack(TaldaTroItems.fusil47AK, 1, 2);
        Start.hold(ak);
        Start.rightClick();
        Start.release();
        // Three presses in each direction go past either end: mode goes no higher than 2 and no
        // lower than 0.
        for (int i = 0; i < 3; i++) Start.press(KeyBindings.gearup);
        assertEquals(2, Juego.tag(ak, "tipodisparo"));
        for (int i = 0; i < 3; i++) Start.press(KeyBindings.geardown);
        assertEquals(0, Juego.tag(ak, "tipodisparo"));
        ItemStack lancer = new ItemStack(TaldaTroItems.fusilMarkLancer, 1, 12);
        Start.hold(lancer);
        Start.rightClick();
        Start.release();
        Start.press(KeyBindings.geardown);
        // For the Lancer with metadata 12, one `geardown` press must leave mode 2, so here 2 is a
        // bound that `geardown` cannot pass.
        assertEquals(2, Juego.tag(lancer, "tipodisparo"));
    }

    @Test
    public void laBayonetaSumaSuDanoAlGolpe() {
        EntityZombie a = Start.spawn(new EntityZombie(Start.world), 3, 64, 3);
        EntityZombie b = Start.spawn(new EntityZombie(Start.world), 5, 64, 3);
        Start.hold(new ItemStack(TaldaTroItems.fusil47AK, 1, 2));
        Start.hit(a);
        Start.hold(new ItemStack(TaldaTroItems.fusil47AKB, 1, 2));
        Start.hit(b);
        // Both zombies start at 20. The plain AK's hit leaves 19, a loss of 1; the bayonet AKB's
        // hit leaves 15, a loss of 5. The bayonet therefore adds 4 to the hit.
        assertEquals(19.0F, Start.health(a), 0.01F);
        assertEquals(15.0F, Start.health(b), 0.01F);
        a.func_70106_y();
        b.func_70106_y();
    }
}
