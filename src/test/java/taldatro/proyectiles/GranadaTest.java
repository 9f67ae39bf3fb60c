/*
 * Checks 40 mm grenades from lanzagranadas79M and the fusil47AKG underbarrel: where the blast
 * lands, whom it hurts or sets burning, that it stops at the first zombie or ground it meets, that
 * it spares the shooter, and that obsidian grenades add damage. The world loads once as a client,
 * and Campo.limpiar resets player, blocks, entities and recorded lists before each test. loadM79
 * must run before fireM79: it hands the player a launcher and grenades and plays ticks until one
 * round is loaded. fireM79 then ticks until the first explosion, which each check reads.
 */
package taldatro.proyectiles;

import static org.junit.Assert.*;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.granadas.granadaMercenariaExplosiva_entity;
import taldatro.utilidades.util;

/** Job 3: a 40 mm grenade from the M79 or a G rifle's underbarrel arcs and explodes where it hits. */
public class GranadaTest {
    @BeforeClass
    public static void load() throws Exception {
        Campo.cargar(Side.CLIENT);
    }

    @Before
    public void clean() {
        Campo.limpiar();
    }

    /** An M79 with these grenades in the pack: a first pull finds it empty and loads one. */
    private static void loadM79(Item grenades) {
        Start.hold(new ItemStack(TaldaTroItems.lanzagranadas79M, 1, 1));
        // Slot 5 of the main inventory holds the four grenades the reload takes from.
        Start.player.field_71071_by.field_70462_a[5] = new ItemStack(grenades, 4);
        Start.rightClick();
        Start.tick(2);
        Start.release();
        Campo.jugar(1);
        // Plays up to 100 more ticks until accion is back at 0; the gun must then hold exactly one
        // round.
        for (int i = 0; i < 100 && util.getInttag(Start.player.func_70694_bm(), "accion") != 0; i++) Campo.jugar(1);
        assertEquals(1, util.getInttag(Start.player.func_70694_bm(), "municion"));
    }

    private static void fireM79() {
        fireM79(false);
    }

    /** Fires the loaded M79; sinDispersion sets the grenade, once out, back on the line of sight without its random spread. */
    private static void fireM79(boolean sinDispersion) {
        // Cleared so the loop below stops only on this shot's blast.
        World.explosions.clear();
        Start.rightClick();
        granadaMercenariaExplosiva_entity g = null;
        // Use stays held for up to 60 ticks, ending at the first explosion, and is let go after.
        for (int i = 0; i < 60 && World.explosions.isEmpty(); i++) {
            Start.tick(1);
            for (Entity e : World.spawned)
                if (sinDispersion && g == null && e instanceof granadaMercenariaExplosiva_entity) {
                    g = (granadaMercenariaExplosiva_entity) e;
                    // Only the first grenade seen is turned, once, to heading (0, 0, 1) at speed 3
                    // with inaccuracy 0, so it flies straight along +z.
                    g.func_70186_c(0, 0, 1, 3.0F, 0.0F);
                }
        }
        Start.release();
        assertEquals(1, World.explosions.size());
    }

    @Test
    public void m79RedstoneGrenadeExplodesOnAZombieHurtingAndBurningThoseNearby() {
        // hit stands in the line of fire at z 12.5, near 2 blocks to its side, far 9 blocks to its
        // side and outside the blast.
        EntityZombie hit = Campo.zombie(0.5, 64, 12.5), near = Campo.zombie(2.5, 64, 12.5), far = Campo.zombie(9.5, 64, 12.5);
        loadM79(TaldaTroItems.granadaMercenaria_Redstone);
        fireM79();
        Explosion e = World.explosions.get(0);
        // The blast must land within one block of the zombie's z.
        assertEquals(12.5, e.z, 1.0);
        assertEquals(1, Campo.spawned(granadaMercenariaExplosiva_entity.class));
        assertTrue(Start.health(hit) < 20 && Start.health(near) < 20);
        assertTrue(hit.func_70027_ad() && near.func_70027_ad());
        // Full health of 20 shows far took no damage.
        assertEquals(20.0F, Start.health(far), 0);
        assertFalse(far.func_70027_ad());
    }

    @Test
    public void gRifleUnderbarrelGrenadeLoadsAndFiresWhileTheLeftButtonIsHeld() throws Exception {
        EntityZombie hit = Campo.zombie(0.5, 64, 12.5), near = Campo.zombie(2.5, 64, 12.5);
        Start.hold(new ItemStack(TaldaTroItems.fusil47AKG, 1, 2));
        Start.player.field_71071_by.field_70462_a[5] = new ItemStack(TaldaTroItems.granadaMercenaria_Standar, 2);
        // One swing, then the left button held through client frames, drives the underbarrel load
        // and shot.
        Start.swing();
        Campo.mouse(true);
        try {
            for (int i = 0; i < 80 && World.explosions.isEmpty(); i++) Campo.jugar(1);
        } finally {
            // Let go in finally so a failing tick does not leave the button held for later tests.
            Campo.mouse(false);
        }
        assertEquals(1, World.explosions.size());
        assertEquals(12.5, World.explosions.get(0).z, 1.0);
        // One of the two grenades is used up.
        assertEquals(1, Start.player.field_71071_by.field_70462_a[5].field_77994_a);
        assertTrue(Start.health(hit) < 20 && Start.health(near) < 20);
        // Unlike the redstone grenade, standard ones leave both zombies unburned.
        assertFalse(hit.func_70027_ad() || near.func_70027_ad());
    }

    /** A zombie at z 13.4 in front of a wall at z 14-15: the blast is at the zombie, not past it behind the wall. */
    @Test
    public void aGrenadeExplodesAtTheZombieItHitsNotPastIt() {
        // Three stacked stone blocks at z 14, y 64 to 66, form the wall behind the zombie.
        for (int y = 64; y <= 66; y++) Start.place(new BlockPos(0, y, 14), Blocks.field_150348_b.func_176223_P());
        Campo.zombie(0.5, 64, 13.4);
        loadM79(TaldaTroItems.granadaMercenaria_Standar);
        fireM79(true);
        assertEquals(13.4, World.explosions.get(0).z, 1.0);
    }

    @Test
    public void aGrenadeAimedHighArcsDownAndExplodesOnTheGround() {
        // A 7-wide stone floor at y 63 from z 0 to 120 catches the grenade wherever it comes down.
        for (int x = -3; x <= 3; x++) for (int z = 0; z <= 120; z++) Start.place(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
        loadM79(TaldaTroItems.granadaMercenaria_Standar);
        // Pitch -10 aims above level, so the grenade rises before it falls.
        Start.player.field_70125_A = -10;
        fireM79();
        Explosion e = World.explosions.get(0);
        assertTrue(e.z > 20);
        // Within 0.3 of y 64, the top of the floor.
        assertEquals(64.0, e.y, 0.3);
    }

    /** A zombie two blocks ahead: the blast at it hurts it, not the shooter beside it. */
    @Test
    public void theBlastSparesTheShooter() {
        EntityZombie z = Campo.zombie(0.5, 64, 2.5);
        loadM79(TaldaTroItems.granadaMercenaria_Standar);
        // Read after loading so only the shot can change it.
        float health = Start.health(Start.player);
        fireM79(true);
        assertTrue(Start.health(z) < 20);
        assertEquals(health, Start.health(Start.player), 0);
    }

    /** Standard: 14; obsidian: 20 plus 20 extra; the grenade's blast does only the gun's damage. */
    @Test
    public void obsidianGrenadesAddTheirExtraDamage() {
        float[] lost = new float[2];
        Item[] types = {TaldaTroItems.granadaMercenaria_Standar, TaldaTroItems.granadaMercenaria_Obsidiana};
        for (int t = 0; t < 2; t++) {
            // Each type gets a clean field, since the first pass leaves a hurt zombie and spent
            // rounds.
            Campo.limpiar();
            EntityZombie tough = Campo.zombie(0.5, 64, 12.5);
            // Max health and health both set to 200 so neither blast kills and the full loss is
            // measured.
            tough.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200.0D);
            tough.func_70606_j(200.0F);
            loadM79(types[t]);
            fireM79(true);
            lost[t] = 200.0F - Start.health(tough);
        }
        assertEquals(14.0F, lost[0], 0);
        // With standard at 14, obsidian must lose 40, so the difference is 26.
        assertEquals((20.0F + 20.0F) - 14.0F, lost[1] - lost[0], 0);
    }
}
