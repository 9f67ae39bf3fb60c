/*
 * Loads the mod on the client side, where Start.press can drive the mod's key binding.
 * ticksToExplosion fires one RedClub round at a zombie and counts ticks until the first explosion.
 * On every tick before that, it checks that the round is stuck on that zombie and still alive. The
 * tests check the fire mode kept in the gun's "tipodisparo" tag and switched by the geardown key,
 * and an explosion at a stone wall. A third test checks that a round skips an ally on its ignore
 * list.
 */
package taldatro.proyectiles;

import static org.junit.Assert.*;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.eventos.KeyBindings;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.balaRedClub_entity;
import taldatro.utilidades.util;

/** Job 4: the RedClub round sticks in a mob and explodes after 100 ticks in fire mode 0, at once in mode 1. */
public class RedClubTest {
    @BeforeClass
    public static void load() throws Exception {
        // The client side is needed for Start.press and the mod's KeyBindings.
        Campo.cargar(Side.CLIENT);
    }

    /** One round at a fresh zombie; the tick (from the pull) of the explosion, which must be at the zombie. */
    private static int ticksToExplosion(EntityZombie z) {
        World.explosions.clear();
        // Both lists are emptied so that index 0 of World.spawned is this shot's round and any
        // explosion belongs to it.
        World.spawned.clear();
        Start.rightClick();
        Start.tick(3);
        Start.release();
        // t starts at 3 for the held ticks, and each loop tick adds one, so an explosion on the
        // fifth loop tick returns 8. The loop gives up at 200.
        int t = 3;
        for (; t < 200 && World.explosions.isEmpty(); t++) {
            Start.tick(1);
            balaRedClub_entity bala = (balaRedClub_entity) World.spawned.get(0);
            // From the first tick after the release until the explosion, the round's targetEntity
            // must be this zombie and the round must not be dead.
            if (World.explosions.isEmpty()) assertTrue(bala.targetEntity == z && !bala.field_70128_L);
        }
        assertEquals(1, World.explosions.size());
        // The explosion's z must equal the zombie's exactly.
        assertEquals(z.field_70161_v, World.explosions.get(0).z, 0);
        assertTrue(Start.health(z) < 19);
        // The zombie is marked dead so that the next call's new zombie is the only target left.
        z.func_70106_y();
        return t;
    }

    @Test
    public void theRoundSticksAndExplodesByFireMode() {
        Campo.limpiar();
        ItemStack gun = new ItemStack(TaldaTroItems.pistolaRedClub, 1, 2);
        Start.hold(gun);
        int mode1 = ticksToExplosion(Campo.zombie(0.5, 64, 6.5));
        // After the first shot the stack's tag reads 1, and the geardown key sets it to 0.
        assertEquals(1, util.getInttag(gun, "tipodisparo"));
        Start.press(KeyBindings.geardown);
        assertEquals(0, util.getInttag(gun, "tipodisparo"));
        int mode0 = ticksToExplosion(Campo.zombie(0.5, 64, 6.5));
        assertTrue("mode 1 at " + mode1, mode1 <= 15);
        // Mode 1 explodes within 15 ticks of the pull. Mode 0 explodes between tick 101 and tick
        // 115, after the 100-tick fuse.
        assertTrue("mode 0 at " + mode0, mode0 > 100 && mode0 <= 115);
    }

    @Test
    public void aRoundStuckInAWallExplodesThereToo() {
        Campo.limpiar();
        // Stone at z 8 lies in the round's path; one explosion near z 8 must follow within 15
        // ticks of the release.
        Start.place(new BlockPos(0, 65, 8), Blocks.field_150348_b.func_176223_P());
        Start.hold(new ItemStack(TaldaTroItems.pistolaRedClub, 1, 2));
        Start.rightClick();
        Start.tick(3);
        Start.release();
        Start.tick(15);
        assertEquals(1, World.explosions.size());
        assertEquals(8.0, World.explosions.get(0).z, 0.1);
    }

    @Test
    public void aRoundFliesPastAnAllyOnItsIgnoreListEvenAfterItsFifthTick() {
        Campo.limpiar();
        EntityZombie aliado = Campo.zombie(0.5, 64, 20.5);
        EntityZombie blanco = Campo.zombie(0.5, 64, 24.5);
        Start.hold(new ItemStack(TaldaTroItems.pistolaRedClub, 1, 2));
        balaRedClub_entity bala = new balaRedClub_entity(Start.world, Start.player, 2.0F, 0.0F);
        bala.setIgnorar(new int[] {-2, aliado.func_145782_y()});
        Start.world.func_72838_d(bala);
        Start.tick(15);
        // The round must end up stuck in the target behind the ally, and the ally must keep full
        // health.
        assertSame(blanco, bala.targetEntity);
        assertEquals(20, Start.health(aliado), 0);
    }
}
