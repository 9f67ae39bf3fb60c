/*
 * Exercises the AK creepers on a dedicated-server load: one test waits for a creeper to shoot the
 * player, and the other two fire 5.7x28 rounds at fresh creepers and count the hits and
 * explosions. The shooting helper resets the world through Mobs.empezar before each shot, so every
 * shot starts from a lone player and empty explosion and spawn records.
 */
package taldatro.hostiles;

import static org.junit.Assert.*;

import net.minecraft.item.ItemStack;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.hostiles.akCreeper;
import taldatro.entidades.hostiles.akCreeperDesert;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala5728mm_entity;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;

/** The AK creepers fire at the player; a 5.7x28 headshot may blow one up. */
public class AkCreeperTest {
    @BeforeClass
    public static void load() throws Exception {
        Mobs.cargar(Side.SERVER, false);
    }

    @Test
    public void apuntaYDisparaSuAkAlJugador() {
        // k 0 spawns a plain creeper and k 1 a desert one; the desert one is used through the
        // akCreeper type, and the two runs sit 100 blocks apart on x.
        for (int k = 0; k < 2; k++) {
            Mobs.empezar(100 * k);
            // The creeper stands 10 blocks south of the player on the same x, for example at
            // (100.5, 64, 10.5) facing a player at (100.5, 64, 0.5).
            akCreeper c = Start.spawn(k == 0 ? new akCreeper(Start.world) : new akCreeperDesert(Start.world), 100 * k + 0.5D, 64, 10.5D);
            // Ticks end as soon as the player has lost any health, with a cap of 60 ticks so a
            // creeper that never fires still reaches the asserts.
            for (int i = 0; i < 60 && Start.health(Start.player) == 20.0F; i++) Start.tick(1);
            assertTrue(Start.health(Start.player) < 20.0F);
            assertTrue(Mobs.spawned(bala76239mm_entity.class) > 0);
            assertEquals(TaldaTroItems.fusil47AK, c.func_70694_bm().func_77973_b());
            assertEquals(TaldaTroItems.chalecoTacticoS, c.func_71124_b(3).func_77973_b());
            assertTrue(c.getAimedBow());
            // The creeper lies straight down the z axis from the player, so its yaw, shifted to be
            // positive, must be a multiple of 180.
            assertEquals(0.0F, (c.field_70177_z + 360.0F) % 180.0F, 0.01F);
        }
    }

    /**
     * Shoots n freshly spawned creepers (plain and desert by turns), 6 blocks in front, once each with a
     * 5.7x28 pistol at the given pitch; returns how many were hurt and how many blew up, each at its
     * head height with strength 2.
     */
    private static int[] disparar(float pitch, int n) {
        int heridos = 0, estallados = 0;
        for (int tiro = 0; tiro < n; tiro++) {
            Mobs.empezar(200);
            Start.player.field_70125_A = pitch;
            // Each shot gets a new creeper at the same spot, 6 blocks south of a player reset at x
            // 200.5; even shots use the plain kind and odd shots the desert kind.
            akCreeper c = Start.spawn(tiro % 2 == 0 ? new akCreeper(Start.world) : new akCreeperDesert(Start.world), 200.5D, 64, 6.5D);
            Start.hold(new ItemStack(TaldaTroItems.pistola57NF, 1, 2));
            Start.rightClick();
            Start.tick(1);
            Start.release();
            // These ticks leave time for the bullet to reach the creeper and for any explosion to
            // be recorded before the records are read.
            Start.tick(5);
            // Mobs.spawned matches the exact class, so this counts only the 5.7x28 bullet, not
            // bullets of a parent class.
            assertEquals(1, Mobs.spawned(bala5728mm_entity.class));
            if (Start.health(c) < 20.0F) heridos++;
            // With no explosion recorded the loop body never runs; each recorded explosion must
            // come from the dead creeper and counts once.
            for (Explosion e : World.explosions) {
                assertTrue(c.field_70128_L);
                // The creeper stands at y 64, so a blast at 65 sits one block above its feet.
                assertEquals(65.0D, e.y, 0.01D);
                assertEquals(2.0F, e.size, 0.0F);
                estallados++;
            }
        }
        return new int[] {heridos, estallados};
    }

    @Test
    public void unTiroEnLaCabezaCon5728HaceEstallarATresDeCadaVeinte() {
        // Pitch 0 is a level shot. Three in twenty of 200 shots is about 30 explosions; the 10 to
        // 50 range leaves room for chance.
        int[] r = disparar(0.0F, 200);
        assertTrue("hurt " + r[0], r[0] > 190);
        assertTrue("blown up " + r[1], r[1] >= 10 && r[1] <= 50);
    }

    @Test
    public void unTiroAlCuerpoNoLoHaceEstallar() {
        // A positive pitch aims below level, so the round strikes the body. Almost every creeper
        // must be hurt, yet none may explode.
        int[] r = disparar(10.0F, 100);
        assertTrue("hurt " + r[0], r[0] > 90);
        assertEquals(0, r[1]);
    }
}
