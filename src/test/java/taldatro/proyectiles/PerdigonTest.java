/*
 * Loads the mod on the server side and clears the field before each test. Each test places a mob 4
 * blocks ahead of the player along z and fires one SPAS12 shell through volleyAt. The shell's
 * metadata chooses the ammo type. The tests check the pellet count and their distinct directions,
 * the damage per hit, poison from venomous shells, and which shells hurt an enderman.
 */
package taldatro.proyectiles;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.perdigon_entity;

/** Job 2: one SPAS12 shot is a volley of 25 pellets on a 5x5 grid; the shell type decides what a hit does. */
public class PerdigonTest {
    @BeforeClass
    public static void load() throws Exception {
        Campo.cargar(Side.SERVER);
    }

    @Before
    public void clean() {
        Campo.limpiar();
    }

    /** Fires one shell of this metadata (2 standard, 3 venomous, 4 anti-ender) and ticks until a pellet hurts the mob. */
    private static void volleyAt(EntityLivingBase mob, int meta) {
        Start.hold(new ItemStack(TaldaTroItems.escopetaSPAS12, 1, meta));
        Start.rightClick();
        float h = Start.health(mob);
        // The health is recorded first; then up to 12 single ticks run, stopping at the first tick
        // that changes it. When nothing hurts the mob, as with standard shells on an enderman, all
        // 12 ticks run before the release.
        for (int i = 0; i < 12 && Start.health(mob) == h; i++) Start.tick(1);
        Start.release();
    }

    @Test
    public void oneShotIs25PelletsAndVenomousShellsPoison() {
        EntityZombie z = Campo.zombie(0.5, 64, 4.5);
        volleyAt(z, 3);
        assertEquals(25, Campo.spawned(perdigon_entity.class));
        Set<String> directions = new HashSet<String>();
        int onTarget = 0;
        for (Entity e : World.spawned)
            if (e instanceof perdigon_entity) {
                // Each pellet's yaw and pitch, rounded, form a key; 25 distinct keys mean no two
                // pellets share a rounded direction.
                directions.add(Math.round(e.field_70177_z) + "/" + Math.round(e.field_70125_A));
                // A pellet counts as on target when it is dead.
                if (e.field_70128_L) onTarget++;
            }
        assertEquals(25, directions.size());
        assertTrue(onTarget > 1);
        // Each pellet on target takes exactly one point, so 6 on target leave 14 health; this also
        // means no dead pellet died any other way.
        assertEquals(20 - onTarget, Start.health(z), 1e-4);
        // The zombie must carry the poison potion effect.
        assertTrue(z.func_70644_a(Potion.field_76436_u));
    }

    @Test
    public void theVenomousShellsPoisonTakesAPointAfterTheVolley() {
        EntityZombie z = Campo.zombie(0.5, 64, 4.5);
        volleyAt(z, 3);
        float h = Start.health(z);
        // Over the next 30 ticks, health falls by exactly one more point.
        Start.tick(30);
        assertEquals(h - 1, Start.health(z), 1e-4);
    }

    @Test
    public void standardShellsDoNotPoison() {
        EntityZombie z = Campo.zombie(0.5, 64, 4.5);
        volleyAt(z, 2);
        assertTrue(Start.health(z) < 20);
        assertFalse(z.func_70644_a(Potion.field_76436_u));
    }

    @Test
    public void onlyAntiEnderShellsHurtAnEnderman() {
        EntityEnderman standard = Start.spawn(new EntityEnderman(Start.world), 0.5, 64, 4.5);
        volleyAt(standard, 2);
        // After standard shells, the enderman keeps its full maximum health.
        assertEquals(standard.func_110138_aP(), Start.health(standard), 0);
        // The first enderman is marked dead so the second, at the same spot, is the only enderman
        // left to hit.
        standard.func_70106_y();
        EntityEnderman anti = Start.spawn(new EntityEnderman(Start.world), 0.5, 64, 4.5);
        volleyAt(anti, 4);
        assertTrue(Start.health(anti) < anti.func_110138_aP());
    }
}
