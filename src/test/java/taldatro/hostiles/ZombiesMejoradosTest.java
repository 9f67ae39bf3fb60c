/*
 * Tests the enhanced zombies. One test hurts a 40-health zombie below 30 at night and checks that
 * its tentacles strike the player and a villager but spare a plain zombie standing in between. The
 * other test checks that an unhurt enhanced zombie and a wounded plain one make no tentacle sound.
 * Mobs.armado gives each zombie its first tick far away, so its arming does not take place next to
 * the player.
 */
package taldatro.hostiles;

import static org.junit.Assert.*;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.hostiles.zombiaMercenariaE;
import taldatro.entidades.hostiles.zombieMercenario;
import taldatro.entidades.hostiles.zombieMercenarioE;
import taldatro.items.TaldaTroItems;

/** Enhanced zombies: 40 health, and below 75% of it a tentacle strike on everything in front not of their owner. */
public class ZombiesMejoradosTest {
    @BeforeClass
    public static void load() throws Exception {
        Mobs.cargar(Side.SERVER, false);
    }

    /** Player hits with a diamond-steel sword, half a second apart, until the zombie is below 30 of 40. */
    private static void herir(zombieMercenario z) {
        // The held sword is swapped back to an empty hand at the end, so later steps in the caller
        // fight with bare hands.
        Start.hold(new ItemStack(TaldaTroItems.espada_acero_diamante));
        // The loop stops at the first health below 30 of 40, which is just under the 75%
        // threshold; the 11-tick gap leaves each hit room to land.
        while (Start.health(z) >= 30.0F) {
            Start.hit(z);
            Start.tick(11);
        }
        Start.hold(null);
    }

    @Test
    public void deNocheBajoEl75PorCientoSusTentaculosGolpeanATodoLoQueTienenEnfrenteMenosALosSuyos() {
        Mobs.empezar(0);
        while (Start.world.func_72935_r()) Start.tick(1); // at night the sun burns no zombie
        // The companion first stands 200 blocks off, out of the fight while the enhanced zombie is
        // wounded, and is moved into line later.
        zombieMercenario compañero = Mobs.armado(new zombieMercenario(Start.world), 200.5D, 0.5D);
        zombieMercenario mejorado = Mobs.armado(new zombieMercenarioE(Start.world), 0.5D, 2.5D);
        assertEquals(40.0F, mejorado.func_110138_aP(), 0.0F);
        assertEquals(40.0F, Start.health(mejorado), 0.0F);
        herir(mejorado);
        // After the wounding, exactly one break sound must play, and only once the zombie has
        // dropped under the threshold.
        Start.tick(31);
        assertEquals(1, Mobs.sonidos("modmercenario:zombieBreak"));
        // The enhanced zombie, the companion, the villager and the player are lined up on x 0.5 at
        // z 5.5, 4.5, 3.5 and 0.5, so the tentacle strike covers the other three.
        mejorado.func_70012_b(0.5D, 64, 5.5D, 0, 0);
        compañero.func_70012_b(0.5D, 64, 4.5D, 0, 0);
        EntityVillager aldeano = Start.spawn(new EntityVillager(Start.world), 0.5D, 64, 3.5D);
        // Player health is reset to 20 so that the loss can be read exactly: 14 means a strike of
        // 6.
        Start.player.func_70606_j(20.0F);
        Mobs.limpiarRegistros();
        // Ticks stop at the first tentacle hit sound, with a cap of 40 ticks, so the sound count
        // covers a single strike.
        for (int i = 0; i < 40 && Mobs.sonidos("modmercenario:zombieTentaculoHit") == 0; i++) Start.tick(1);
        // Two hits means the player and the villager were struck while the companion, a zombie of
        // the owner's kind, was passed over.
        assertEquals(2, Mobs.sonidos("modmercenario:zombieTentaculoHit"));
        assertEquals(14.0F, Start.health(Start.player), 0.0F);
        assertTrue(Start.health(aldeano) < aldeano.func_110138_aP());
        assertEquals(20.0F, Start.health(compañero), 0.0F);
    }

    @Test
    public void conMasDel75PorCientoOSinSerMejoradoNoSacanTentaculos() {
        Mobs.empezar(1000);
        zombieMercenario mejorada = Mobs.armado(new zombiaMercenariaE(Start.world), 1000.5D, 2.5D);
        assertEquals(40.0F, Start.health(mejorada), 0.0F);
        zombieMercenario comun = Mobs.armado(new zombieMercenario(Start.world), 1001.5D, 2.5D);
        Start.hold(new ItemStack(TaldaTroItems.espada_acero_diamante));
        Start.hit(comun);
        Start.hold(null);
        // Over 61 ticks the wounded plain zombie stays under 15 health and has no tentacles, and
        // the enhanced one at full health makes none either.
        Start.tick(61);
        assertTrue(Start.health(comun) < 15.0F);
        assertEquals(0, Mobs.sonidos("modmercenario:zombieBreak"));
        assertEquals(0, Mobs.sonidos("modmercenario:zombieTentaculoHit"));
    }
}
