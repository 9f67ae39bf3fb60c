/*
 * Loads the mod on the server side and clears the field before each test. It then fires gun rounds
 * along z from the player, who stands at 0.5, 64, 0.5. Each shot is a right click, a few held
 * ticks, a release and a few more ticks. The tests check damage by gun and ammo metadata, a head
 * hit, glass, a stone wall, TNT and an ignore list. oneRoundAt measures one shot, and hitAt
 * repeats it until a round lands.
 */
package taldatro.proyectiles;

import static org.junit.Assert.*;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala9mm_entity;

/** Job 1: a gun's bullet flies, hits, breaks glass, lodges and despawns. */
public class BalaTest {
    @BeforeClass
    public static void load() throws Exception {
        Campo.cargar(Side.SERVER);
    }

    @Before
    public void clean() {
        // Clearing before every test makes spawn and explosion counts such as Campo.spawned belong
        // to that test alone.
        Campo.limpiar();
    }

    /** One round from a fresh gun of this metadata (2 standard, 4 obsidian) at a zombie 6 blocks ahead; its health after. */
    private static float oneRoundAt(net.minecraft.item.Item gun, int meta, double zombieY) {
        // The zombie is 6 blocks ahead of the player along z.
        EntityZombie z = Campo.zombie(0.5, zombieY, 6.5);
        Start.hold(new ItemStack(gun, 1, meta));
        Start.rightClick();
        // Three ticks with the gun held, then the release, then two ticks for the round to cover
        // the 6 blocks.
        Start.tick(3);
        Start.release();
        Start.tick(2);
        // The zombie is marked dead before its health is read, so Start.tick skips it from then on
        // (it skips entities whose field_70128_L is set). Its health value can still be read.
        z.func_70106_y();
        return Start.health(z);
    }

    /** As oneRoundAt, fired again at a fresh zombie while the round's random spread misses it. */
    private static float hitAt(net.minecraft.item.Item gun, int meta, double zombieY) {
        // 20 is taken as a zombie's full health, so an unchanged 20 counts as a miss.
        float health = 20.0F;
        // At most 5 shots, each at a new zombie on a cleared field. If all of them miss, the
        // result is 20 and the caller's assert fails.
        for (int i = 0; i < 5 && health == 20.0F; i++) {
            Campo.limpiar();
            health = oneRoundAt(gun, meta, zombieY);
        }
        return health;
    }

    @Test
    public void twoCalibersHitAZombieWithTheirAmmoDamage() {
        // Standard ammo takes 7 points (13 left) and obsidian ammo takes 8.5 (11.5 left). The
        // pistol's round takes 2.55.
        assertEquals(20 - 7.0F, hitAt(TaldaTroItems.fusil47AK, 2, 64.5), 1e-4);
        assertEquals(20 - 8.5F, hitAt(TaldaTroItems.fusil47AK, 4, 64.5), 1e-4);
        assertEquals(20 - 2.55F, hitAt(TaldaTroItems.pistolaFM92, 2, 64.5), 1e-4);
    }

    @Test
    public void aRoundThatReachesTheHeadDoesHalfAgainAsMuch() {
        // The zombie stands one block lower, at 63.5 instead of 64.5, so the round's line meets
        // its head. The expected health is 20 - (6.5 * 1.5 + 0.5) = 20 - 10.25 = 9.75.
        assertEquals(20 - (6.5F * 1.5F + 0.5F), hitAt(TaldaTroItems.fusil47AK, 2, 63.5), 1e-4);
    }

    @Test
    public void glassInThePathBreaksAndStopsTheRound() {
        // The glass is at z 3, between the player and the zombie at z 6.5.
        BlockPos glass = new BlockPos(0, 65, 3);
        Start.place(glass, Blocks.field_150359_w.func_176223_P());
        // The zombie must stay at exactly full health, the glass block must become air, and
        // exactly one bullet must have been spawned.
        assertEquals(20.0F, oneRoundAt(TaldaTroItems.pistolaFM92, 2, 64.5), 0);
        assertTrue(Start.world.func_175623_d(glass));
        assertEquals(1, Campo.spawned(bala9mm_entity.class));
    }

    @Test
    public void aRoundThatHitsNothingLodgesInTheWallAndDespawns() {
        // Stone at z 10 stands in the round's path, with no mob in front of it.
        Start.place(new BlockPos(0, 65, 10), Blocks.field_150348_b.func_176223_P());
        Start.hold(new ItemStack(TaldaTroItems.pistolaFM92, 1, 2));
        Start.rightClick();
        Start.tick(2);
        Start.release();
        Start.tick(10);
        // The last entity spawned is taken to be the round.
        bala9mm_entity bala = (bala9mm_entity) World.spawned.get(World.spawned.size() - 1);
        double z = bala.field_70161_v;
        // The round has stopped at the wall's face, near z 10.
        assertEquals(10.0, z, 0.1);
        // It is still in place and not dead 912 ticks after the pull (2 + 10 + 900), and dead by
        // tick 1012; the stone itself is not broken.
        Start.tick(900);
        assertEquals(z, bala.field_70161_v, 0);
        assertFalse(bala.field_70128_L);
        Start.tick(100);
        assertTrue(bala.field_70128_L);
        assertTrue(Start.world.func_180495_p(new BlockPos(0, 65, 10)).func_177230_c() == Blocks.field_150348_b);
    }

    @Test
    public void aRoundIntoTntSetsItOff() {
        BlockPos tnt = new BlockPos(0, 65, 5);
        // The TNT is at z 5, in the round's path before the zombie.
        Start.place(tnt, Blocks.field_150335_W.func_176223_P());
        oneRoundAt(TaldaTroItems.pistolaFM92, 2, 64.5);
        assertEquals(1, World.explosions.size());
        // There is exactly one explosion, at the TNT's z, and the TNT block is gone.
        assertEquals(5, World.explosions.get(0).z, 0.1);
        assertTrue(Start.world.func_175623_d(tnt));
    }

    @Test
    public void aRoundFliesPastAnAllyOnItsIgnoreListEvenAfterItsFifthTick() {
        // The ally stands 20 blocks out and the target 4 blocks beyond it, so the round reaches
        // the ally only after several ticks of flight.
        EntityZombie aliado = Campo.zombie(0.5, 64, 20.5);
        EntityZombie blanco = Campo.zombie(0.5, 64, 24.5);
        bala9mm_entity bala = new bala9mm_entity(Start.world, Start.player, 2.0F, 0.0F);
        bala.setDamage(7);
        // The ignore list carries the ally's entity id; the round's damage was set to 7 just
        // above.
        bala.setIgnorar(new int[] {-2, aliado.func_145782_y()});
        Start.world.func_72838_d(bala);
        Start.tick(15);
        // The ally must be untouched while the target behind it is hurt.
        assertEquals(20, Start.health(aliado), 0);
        assertTrue(Start.health(blanco) < 20);
    }
}
