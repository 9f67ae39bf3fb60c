/*
 * Checks camaEl and the knives through the shared Start world, loaded once as a client, with the
 * player and world carried over from test to test. camaEl's right-click throws a large fireball
 * from the block in view, and its hit sets the target burning. The knives add their own damage
 * unless cuchilloTactico has been closed. Counts of spawned entities, explosions and sounds are
 * read before each action and compared after it.
 */
package taldatro.items;

import static org.junit.Assert.*;

import java.nio.file.Files;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.materialesMercenarios;
import taldatro.items.espadas.cuchilloTactico;

/** The special blades of items/espadas: camaEl's fireball and burning hit, the knives' own damage. */
public class SpecialBladesTest {
    @BeforeClass
    public static void load() throws Exception {
        // A fresh temporary run folder per class run keeps game files from earlier runs out of the
        // world.
        Start.load(Side.CLIENT, Files.createTempDirectory("run").toFile());
    }

    private static EntityZombie zombie() {
        return Start.spawn(new EntityZombie(Start.world), 2, 64, 2);
    }

    /**
     * Damage is health before the swing minus health after, so any loss from the one hit counts.
     */
    private static float hit(ItemStack held, EntityZombie z) {
        Start.hold(held);
        float before = Start.health(z);
        Start.hit(z);
        return before - Start.health(z);
    }

    /**
     * Exactly one entity must be spawned by the click; it is read at index n, the list's size
     * before, so earlier spawns are skipped.
     */
    private static EntityLargeFireball throwFireball() {
        Start.hold(new ItemStack(TaldaTroItems.camaEl));
        int n = World.spawned.size();
        Start.rightClick();
        assertEquals(n + 1, World.spawned.size());
        return (EntityLargeFireball) World.spawned.get(n);
    }

    @Test
    public void camaElThrowsAFireballTowardTheBlockLookedAtAndTheKnivesAddTheirDamage() {
        // the player at (0.5, 64, 0.5) looks south (+z) at a stone block at eye height
        BlockPos target = new BlockPos(0, 65, 3);
        Start.place(target, Blocks.field_150348_b.func_176223_P());
        // Yaw and pitch 0 face +z from feet at y 64, so the view meets the stone block at y 65, z
        // 3.
        Start.player.func_70012_b(0.5, 64, 0.5, 0, 0);
        int explosions = World.explosions.size();
        EntityLargeFireball ball = throwFireball();
        // The fireball starts at the looked-at block's corner (0, 65, 3), not at the player.
        assertEquals(0, ball.field_70165_t, 0.001);
        assertEquals(65, ball.field_70163_u, 0.001);
        assertEquals(3, ball.field_70161_v, 0.001);
        assertTrue(ball.field_70230_d > 0 && ball.field_70232_b < 0);   // heads from the player toward the block
        // Forty ticks give the ball time to strike and die, adding exactly one explosion.
        Start.tick(40);
        assertTrue(ball.field_70128_L);
        assertEquals(explosions + 1, World.explosions.size());
        // Removing the stone keeps it out of later tests' lines of sight.
        Start.world.func_175698_g(target);

        // a knife hit adds 3 of its own (inside the hurt time, 2 more than the hand's 1), 1 time in 20 another 5
        float mercenario = hit(new ItemStack(TaldaTroItems.cuchillomercenario), zombie());
        float tactico = hit(new ItemStack(TaldaTroItems.cuchilloTactico), zombie());
        // Both 3 and 5 pass because the extra damage comes only by chance; the value goes into the
        // failure message.
        assertTrue("" + mercenario, mercenario == 3 || mercenario == 5);
        assertTrue("" + tactico, tactico == 3 || tactico == 5);
    }

    @Test
    public void camaElLookingAtTheAirThrowsFromTheEndOfItsReach() {
        Start.player.func_70012_b(0.5, 64, 0.5, 0, 0);
        EntityLargeFireball ball = throwFireball();
        // The click gives no chance to miss: the value is a plain 5 blocks ahead.
        assertEquals(5, ball.field_70161_v, 0.001);   // the last block of 5 the view reaches
        // Killed here so the ball does not fly on into later tests.
        ball.func_70106_y();
    }

    @Test
    public void camaElBurnsWhatItHitsForItsSteelObsidianDamage() {
        EntityZombie z = zombie();
        ItemStack blade = new ItemStack(TaldaTroItems.camaEl);
        // The expected loss is 1 + 4 plus acero_obsidiana's value, read at run time.
        assertEquals(1 + 4 + materialesMercenarios.acero_obsidiana().func_78000_c(), hit(blade, z), 0.001F);
        assertTrue(z.func_70027_ad());
        // The hit also leaves the blade's damage value at 1.
        assertEquals(1, blade.func_77952_i());
    }

    @Test
    public void aClosedTacticalKnifeAddsNoDamage() {
        ItemStack knife = new ItemStack(TaldaTroItems.cuchilloTactico);
        Start.hold(knife);
        int sounds = World.sounds.size();
        Start.rightClick();   // held for 10 ticks it closes with a click
        // Ten ticks of holding are needed before cerrado reads true.
        Start.tick(10);
        assertTrue(cuchilloTactico.getBooleantag(knife, "cerrado"));
        assertEquals("modmercenario:click", World.sounds.get(sounds).name);
        // A closed knife's hit loses only 1, the hand's share.
        assertEquals(1, hit(knife, zombie()), 0.001F);
    }
}
