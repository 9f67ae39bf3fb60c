/*
 * Tests how a mercenary fights zombies. Each test starts from a reset village and gets its
 * mercenary one of two ways: spawned directly with a weapon in hand, or hired with the staff and
 * equipped through the radio's GUI. It then advances the world with `Start.tick` and checks the
 * target, the zombie's health, the rounds left or the bullets spawned. `contratado` clears
 * `World.spawned` once equipping is done, so `balas` counts only bullets fired in the fight.
 * `cargar` must have run once before any test.
 */
package taldatro.aldeanos;

import static org.junit.Assert.*;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.demeUn;
import taldatro.entidades.fantasmaMercenario;
import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala5728mm_entity;
import taldatro.items.armasdefuego.cargador55645.cargador55645;
import taldatro.utilidades.util;

/** A mercenary with a hostile mob near takes it as target and attacks it: in melee, or with its gun through the ghost. */
public class CombateTest {
    @BeforeClass
    public static void cargar() throws Exception {
        // Runs once for the whole class, on `Side.SERVER`; every test depends on it.
        Aldea.cargar(Side.SERVER);
    }

    @Before
    public void limpiar() {
        // Runs before each test, so entities left by one test are not met or counted by the next.
        Aldea.limpiar();
    }

    /** A mercenary at x past its first tick, holding this weapon. */
    private static aldeanoMercenario mercenario(double x, ItemStack arma) {
        aldeanoMercenario m = Start.spawn(new aldeanoMercenario(Start.world), x, 64, -8);
        m.func_70071_h_();
        m.func_70062_b(0, arma);
        return m;
    }

    private static EntityZombie zombie(double x, double dz) {
        return Start.spawn(new EntityZombie(Start.world), x, 64, -8 + dz);
    }

    @Test
    public void inMeleeWithASwordOrBareHandsTheMobLosesHealth() {
        // The two mercenaries stand 16 blocks apart on x. Each zombie spawns 1.2 blocks from its
        // own mercenary, so each mercenary's nearest mob is its own zombie.
        aldeanoMercenario conEspada = mercenario(-8, new ItemStack(Items.field_151048_u)), aMano = mercenario(8, null);
        EntityZombie z1 = zombie(-8, 1.2), z2 = zombie(8, 1.2);
        Start.tick(100);
        assertSame(z1, conEspada.func_70638_az());
        assertSame(z2, aMano.func_70638_az());
        // Zombies start at 20 health, so damage dealt is 20 minus what is left. Bare hands must
        // deal at least 2, and the sword strictly more.
        float espada = 20 - Start.health(z1), mano = 20 - Start.health(z2);
        assertTrue("bare hands " + mano, mano >= 2);
        assertTrue("sword " + espada + " vs hands " + mano, espada > mano);
    }

    @Test
    public void withAGunItShootsThroughTheGhost() {
        aldeanoMercenario m = mercenario(0, demeUn.arma(7, 16, 1, 1));
        // The zombie stands 6 blocks away, out of reach for melee, so the only way to hurt it is
        // the gun.
        EntityZombie z = zombie(0, 6);
        Start.tick(100);
        assertTrue(Start.health(z) < 20);
        // Rounds below 16 show that the shot came from the gun's own ammunition.
        assertTrue(util.getInttag(m.func_70694_bm(), "municion") < 16);
        // The ghost is found through the id the mercenary keeps in its entity data under
        // `GhostID`. It must be a `fantasmaMercenario` whose shooting entity is this mercenary.
        Entity fantasma = Start.world.func_73045_a(m.getEntityData().func_74762_e("GhostID"));
        assertTrue(fantasma instanceof fantasmaMercenario);
        assertSame(m, ((fantasmaMercenario) fantasma).getShootingEntity());
    }

    /** With a bow, once the mob has put it on alert (which picks its combat task), it fights from where it stands: tick by tick its ranged task runs, and never a melee task that would take it up to the mob. */
    @Test
    public void withABowItKeepsToTheRangedAttack() {
        aldeanoMercenario m = mercenario(0, new ItemStack(Items.field_151031_f));
        zombie(0, 6);
        // The first 60 ticks give the zombie time to alert it. After that, each of 40 single ticks
        // is sampled.
        Start.tick(60);
        boolean aDistancia = false, cuerpoACuerpo = false;
        for (int i = 0; i < 40; i++) {
            Start.tick(1);
            for (EntityAITasks.EntityAITaskEntry t : m.field_70714_bg.field_75782_a) {
                // The flags are OR'd over every sampled tick. A single tick with the ranged task
                // executing is enough to set `aDistancia`, and a single tick with the melee task
                // executing fails the test.
                if (t.field_75733_a instanceof EntityAIArrowAttack) aDistancia |= m.field_70714_bg.isExecuting(t.field_75733_a);
                if (t.field_75733_a instanceof EntityAIAttackOnCollide) cuerpoACuerpo |= m.field_70714_bg.isExecuting(t.field_75733_a);
            }
        }
        assertTrue(aDistancia);
        assertFalse(cuerpoACuerpo);
    }

    /** A gun as made (metadata 2) with these rounds and fire mode (0 semi, 1 burst, 2 auto). */
    private static ItemStack arma(Item i, int municion, int tipodisparo) {
        ItemStack g = new ItemStack(i, 1, 2);
        // The tags are written after this call, so they win over anything it stored under the same
        // names.
        i.func_77622_d(g, Start.world, Start.player);
        util.setInttag(g, "municion", municion);
        util.setInttag(g, "tipodisparo", tipodisparo);
        return g;
    }

    /** A mercenary 2 blocks in front hired with the staff, its gear taken off, then armed through the radio's GUI 1: the gun in hand, a vest, these in pockets 5 on; n zombies (of this health) 7 blocks in front of it. */
    private static aldeanoMercenario contratado(ItemStack arma, int n, float vida, ItemStack... bolsillos) {
        aldeanoMercenario m = Aldea.frente(new aldeanoMercenario(Start.world), 2);
        Start.hold(new ItemStack(TaldaTroItems.baculo));
        Start.rightClick();
        Start.tick(20);
        Start.release();
        // Indices 0 to 4 are emptied first, so the only gear the mercenary has is what the GUI
        // gives it below.
        for (int i = 0; i < 5; i++) m.func_70062_b(i, null);
        Start.hold(new ItemStack(TaldaTroItems.radioMercenario00));
        // The player's slots are laid out as: slot 1 the gun, slot 2 the vest, slot 3 onward the
        // pockets in order.
        Start.player.field_71071_by.func_70299_a(1, arma);
        Start.player.field_71071_by.func_70299_a(2, new ItemStack(TaldaTroItems.chalecoTacticoS));
        for (int i = 0; i < bolsillos.length; i++) Start.player.field_71071_by.func_70299_a(3 + i, bolsillos[i]);
        Start.rightClick();
        // Each pair of clicks picks up a player slot and drops it into a mercenary slot. The
        // source index is the count of container slots, then 27, then the hotbar index. The code
        // takes that count as 5 before the vest is in and as 12 after it.
        Start.clickSlot(5 + 27 + 1, 0, false);
        Start.clickSlot(0, 0, false);
        Start.clickSlot(5 + 27 + 2, 0, false);
        Start.clickSlot(2, 0, false);
        for (int i = 0; i < bolsillos.length; i++) {
            Start.clickSlot(12 + 27 + 3 + i, 0, false);
            // Pocket i lands in mercenary slot 5 + i, so the first pocket item goes to slot 5.
            Start.clickSlot(5 + i, 0, false);
        }
        Start.closeScreen();
        // Cleared after equipping, so `balas` sees only entities spawned from here on.
        World.spawned.clear();
        for (int i = 0; i < n; i++) {
            // The zombies are centred on x 0 by integer division. For n = 6, x runs from -2.5 to
            // 2.5; for n = 1 it is 0.5. All stand at z 9.5.
            EntityZombie z = Start.spawn(new EntityZombie(Start.world), i - n / 2 + 0.5, 64, 9.5);
            z.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(vida);
            z.func_70606_j(vida);
        }
        return m;
    }

    private static int balas() {
        int n = 0;
        for (Entity e : World.spawned) if (e instanceof bala5728mm_entity) n++;
        return n;
    }

    @Test
    public void withAnEmptyGunAndNoMagazineItTakesTheBackupFromPocket5AndPutsTheGunThere() {
        // The M4A1 has 0 rounds and there is no magazine in any pocket. The only backup is a
        // pistol with 16 rounds, which the GUI placed in pocket 5.
        ItemStack m4 = arma(TaldaTroItems.fusilM4A1, 0, 0), fm = arma(TaldaTroItems.pistolaFM93R, 16, 0);
        aldeanoMercenario m = contratado(m4, 1, 20, fm);
        Start.tick(100);
        // The pockets are read from the NBT of the stack at equipment index 3, the vest; array
        // index 5 is where the pistol was put.
        ItemStack bolsillo5 = util.readFromNBTitem(m.func_71124_b(3))[5];
        // Serial numbers are compared, not just item types, so the check proves the very same two
        // guns traded places.
        assertEquals(util.getInttag(fm, "numerodeserie"), util.getInttag(m.func_70694_bm(), "numerodeserie"));
        assertEquals(TaldaTroItems.fusilM4A1, bolsillo5.func_77973_b());
        assertEquals(util.getInttag(m4, "numerodeserie"), util.getInttag(bolsillo5, "numerodeserie"));
    }

    @Test
    public void anEmptyMarkAlsoGoesToPocket5ForTheBackup() {
        ItemStack mark = arma(TaldaTroItems.fusilMarkLancer, 0, 0);
        aldeanoMercenario m = contratado(mark, 1, 20, arma(TaldaTroItems.pistolaFM93R, 16, 0));
        Start.tick(100);
        ItemStack bolsillo5 = util.readFromNBTitem(m.func_71124_b(3))[5];
        assertEquals(TaldaTroItems.fusilMarkLancer, bolsillo5.func_77973_b());
        assertEquals(util.getInttag(mark, "numerodeserie"), util.getInttag(bolsillo5, "numerodeserie"));
    }

    @Test
    public void aSwordPutInItsHandDuringAShotStaysThere() {
        aldeanoMercenario m = mercenario(0, demeUn.arma(7, 16, 1, 1));
        Item arma = m.func_70694_bm().func_77973_b();
        zombie(0, 6);
        // Ticks until the held item is no longer the gun, which is the swap made while shooting,
        // or until 100 ticks pass. The sword goes in at that moment, and the 40 ticks that follow
        // must not swap the gun back over it.
        for (int i = 0; i < 100 && m.func_70694_bm().func_77973_b() == arma; i++) Start.tick(1);
        m.func_70062_b(0, new ItemStack(Items.field_151048_u));
        Start.tick(40);
        assertEquals(Items.field_151048_u, m.func_70694_bm().func_77973_b());
    }

    @Test
    public void aBurstOrAutoWithTwoRoundsLeftFiresTwo() {
        // The MP5T5 is listed twice. Index 3 gets mode 2 (auto); indices 0 to 2 get mode 1
        // (burst).
        Item[] armas = {TaldaTroItems.fusilM4A1, TaldaTroItems.fusilMarkLancer, TaldaTroItems.subfusilMP5T5, TaldaTroItems.subfusilMP5T5};
        for (int i = 0; i < armas.length; i++) {
            Aldea.limpiar();
            // The zombie has 1000 health, so it outlives the fight and the mercenary keeps trying
            // to fire past the 2 rounds.
            contratado(arma(armas[i], 2, i < 3 ? 1 : 2), 1, 1000);
            Start.tick(100);
            assertEquals(armas[i] + " " + i, 2, balas());
        }
    }

    @Test
    public void acrossAFightTheBulletsNeverOutnumberTheRounds() {
        // The M4A1 holds 2 rounds in burst and has one magazine in a pocket. The bound of 10
        // counts those 2 rounds plus 8 from the magazine.
        contratado(arma(TaldaTroItems.fusilM4A1, 2, 1), 6, 20, cargador55645.crearCargador(1, 1, 8));
        Start.tick(300);
        assertTrue("M4A1 " + balas(), balas() > 0 && balas() <= 10);
        Aldea.limpiar();
        // The Mark Lancer fires auto with 20 rounds and no magazine, so at most 20 bullets can
        // appear.
        contratado(arma(TaldaTroItems.fusilMarkLancer, 20, 2), 6, 20);
        Start.tick(300);
        assertTrue("Mark " + balas(), balas() > 0 && balas() <= 20);
    }
}
