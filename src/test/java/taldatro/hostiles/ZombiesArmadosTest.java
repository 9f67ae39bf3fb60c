/*
 * Checks the armed zombies under the default config. Each spawned zombie must draw a weapon on its
 * first tick, and the zombie that drew a gun or bow must still hurt the player with no projectile
 * or other entity spawned.
 */
package taldatro.hostiles;

import static org.junit.Assert.*;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.armasDisparables;
import taldatro.entidades.hostiles.zombiaMercenaria;
import taldatro.entidades.hostiles.zombieMercenario;

/** Armed zombies with the default config: "Villager Zombie can use fire guns" off. */
public class ZombiesArmadosTest {
    @BeforeClass
    public static void load() throws Exception {
        Mobs.cargar(Side.SERVER, false);
    }

    @Test
    public void tomanAspectoArmaYChalecoEnSuPrimerTick() {
        Mobs.empezar(0);
        for (int i = 0; i < 20; i++) {
            // The zombies alternate between male and female, each 10 blocks apart and 300 blocks
            // out so that none of them targets the player.
            zombieMercenario z = Start.spawn(i % 2 == 0 ? new zombieMercenario(Start.world) : new zombiaMercenaria(Start.world), 10 * i, 64, 300);
            assertNull(z.func_70694_bm());
            Start.tick(1);
            ItemStack arma = z.func_70694_bm();
            assertNotNull(arma);
            // A vest in armour slot 3 must appear exactly when the drawn weapon counts as
            // shootable, and be absent otherwise.
            assertEquals(arma.toString(), armasDisparables.esDisparable(arma), z.func_71124_b(3) != null);
            Start.tick(1);
            // getLrs packs the skin into bits 4 to 7 and the size into bits 0 to 3; for example
            // 0x35 gives skin 3 and size 5.
            int lrs = z.getLrs(), piel = (lrs >> 4) & 0xF, tamaño = lrs & 0xF;
            assertTrue("skin " + piel, piel >= 1 && piel <= 7);
            assertTrue("size " + tamaño, tamaño >= 3 && tamaño <= 5);
        }
    }

    @Test
    public void conLasArmasDeFuegoApagadasUnZombieArmadoPeleaCuerpoACuerpo() {
        Mobs.empezar(1000);
        Mobs.conArmaDeFuego(1000.5D, 2.5D);
        Mobs.limpiarRegistros();
        Start.tick(80);
        assertTrue(Start.health(Start.player) < 20.0F);
        // Nothing at all may spawn, no bullet and no ghost, so the player's lost health can only
        // come from melee.
        assertEquals(World.spawned.toString(), 0, World.spawned.size());
    }
}
