/*
 * Loads the mod once on the server side and rebuilds the world through Aldea before each test. It
 * then plays the player's actions through Start: filling and placing a briefcase, using the radio
 * on it, holding the staff, and spawning and ticking villagers. The tests read the owner tags,
 * data-watcher int 22 and the held and worn items. Int 22 holds tamaño in bits 0 to 3 and piel in
 * bits 4 to 7; bit 18 (262144) is clear for the mercenary and set for the aldeana.
 */
package taldatro.aldeanos;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.entidades.armasDisparables;
import taldatro.entidades.aldeanos.aldeanaMercenaria;
import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.entidades.aldeanos.aldeanoNinoRata;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

/** Hiring with the radio and the staff, the first tick's looks and gear, the niño rata and the aldeana, save and load. */
public class ContratoTest {
    /**
     * One block south of where Aldea.limpiar puts the player. The briefcase is placed here and the
     * radio is used on its top.
     */
    private static final BlockPos MALETIN = new BlockPos(0, 64, 1);

    @BeforeClass
    public static void cargar() throws Exception {
        // Aldea.cargar gives this class its own temporary run folder.
        Aldea.cargar(Side.SERVER);
    }

    @Before
    public void limpiar() {
        Aldea.limpiar();
    }

    /** The player fills a briefcase through its menu (GUI 4) and places it on the floor in front with a left click. */
    private static void maletinConSus(ItemStack... cosas) {
        Start.hold(new ItemStack(TaldaTroItems.maletin00, 1, 0));
        // The stacks go into the player's inventory before the menu opens. Each is then
        // shift-clicked from slot 37 onward, one click per stack passed, so the number of clicks
        // follows the number of arguments.
        for (ItemStack c : cosas) Start.player.field_71071_by.func_70441_a(c);
        Start.rightClick();
        Start.rightClick();
        Start.tick(2);
        Start.release();
        for (int i = 0; i < cosas.length; i++) Start.clickSlot(37 + i, 0, true);
        Start.closeScreen();
        // A pitch of 60 points the look down at the floor in front, so the swing places the
        // briefcase at MALETIN. The assert fails the setup if it landed somewhere else.
        Start.player.func_70012_b(0.5, 64, 0.5, 0, 60);
        Start.swing();
        assertEquals(TaldaTroBlocks.maletin00_blocke, Start.world.func_180495_p(MALETIN).func_177230_c());
    }

    private static List<Entity> radioSobreElMaletin() {
        Start.hold(new ItemStack(TaldaTroItems.radioMercenario00));
        // The radio is used while sneaking. Slicing World.spawned from its size before the use
        // returns only the entities spawned by this one use.
        Start.player.func_70095_a(true);
        int antes = World.spawned.size();
        Start.useOnBlock(MALETIN, EnumFacing.UP);
        Start.player.func_70095_a(false);
        return new ArrayList<Entity>(World.spawned.subList(antes, World.spawned.size()));
    }

    @Test
    public void theRadioOnABriefcaseWithGoldHiresAMercenaryAndDropsTheRest() {
        // Two gold ingots and nine nuggets are worth 2 × 9 + 9 = 27 nuggets, which is enough to
        // hire. The five dirt blocks are the leftover.
        maletinConSus(new ItemStack(Items.field_151043_k, 2), new ItemStack(Items.field_151074_bl, 9), new ItemStack(Blocks.field_150346_d, 5));
        List<Entity> nuevos = radioSobreElMaletin();

        assertTrue(Start.world.func_175623_d(MALETIN));
        // Exactly two entities are spawned, in this order: the hired mercenary, then one dropped
        // item holding the five leftover blocks.
        assertEquals(2, nuevos.size());
        aldeanoMercenario m = (aldeanoMercenario) nuevos.get(0);
        NBTTagCompound data = m.getEntityData();
        // Ownership is stored both as the player's UUID string and as the player's entity id, and
        // hasStS is set.
        assertEquals(Start.player.func_110124_au().toString(), data.func_74779_i("OwnerUUID"));
        assertEquals(Start.player.func_145782_y(), data.func_74762_e("OwnerID"));
        assertTrue(data.func_74767_n("hasStS"));
        ItemStack resto = ((EntityItem) nuevos.get(1)).func_92059_d();
        assertEquals(Item.func_150898_a(Blocks.field_150346_d), resto.func_77973_b());
        assertEquals(5, resto.field_77994_a);
    }

    @Test
    public void theRadioLeavesABriefcaseWithLessThan27NuggetsOfGold() {
        // Two ingots and eight nuggets come to 18 + 8 = 26, one short of 27. Nothing spawns and
        // the briefcase stays in place.
        maletinConSus(new ItemStack(Items.field_151043_k, 2), new ItemStack(Items.field_151074_bl, 8));
        assertTrue(radioSobreElMaletin().isEmpty());
        assertEquals(TaldaTroBlocks.maletin00_blocke, Start.world.func_180495_p(MALETIN).func_177230_c());
    }

    @Test
    public void theStaffHeldTwentyTicksMakesTheLookedAtVillagerThePlayers() {
        aldeanoMercenario m = Aldea.frente(new aldeanoMercenario(Start.world), 2);
        Start.hold(new ItemStack(TaldaTroItems.baculo));
        Start.rightClick();
        // Ten ticks followed by a release is too short. The owner reads as the empty string, which
        // an NBT compound returns for a missing key.
        Start.tick(10);
        Start.release();
        assertEquals("", m.getEntityData().func_74779_i("OwnerUUID"));

        // The second hold lasts twenty ticks with no release, and that is enough to hire the
        // villager two blocks ahead.
        Start.rightClick();
        Start.tick(20);
        assertEquals(Start.player.func_110124_au().toString(), m.getEntityData().func_74779_i("OwnerUUID"));
        assertEquals(Start.player.func_145782_y(), util.getEntityOwnerID(m));
        assertTrue(m.getEntityData().func_74767_n("hasStS"));
    }

    @Test
    public void onItsFirstTickAMercenaryPicksLooksAndSizeAndGetsAWeaponAndAVestWithPockets() {
        List<aldeanoMercenario> ms = new ArrayList<aldeanoMercenario>();
        // Twenty-four mercenaries are spawned one block apart along x from -10.5, so that the
        // random looks and gear are sampled many times.
        for (int i = 0; i < 24; i++) ms.add(Start.spawn(new aldeanoMercenario(Start.world), -10.5 + i, 64, 5));
        Start.tick(4);
        int chalecos = 0;
        for (aldeanoMercenario m : ms) {
            int lrs = m.func_70096_w().func_75679_c(22);
            // For example, lrs 53 (0x35) gives tamaño 5 and piel 3, which passes both range
            // checks.
            int tamaño = lrs & 15, piel = (lrs >> 4) & 15;
            assertTrue("piel " + piel, piel >= 1 && piel <= 7);
            assertTrue("tamaño " + tamaño, tamaño >= 2 && tamaño <= 6);
            assertFalse((lrs & 262144) != 0);
            assertNotNull(m.func_70694_bm());
            ItemStack chaleco = m.func_71124_b(3);
            // The vest in equipment slot 3 is optional for each mercenary, but at least one of the
            // 24 must have one. Each vest present must have pockets, a stored array longer than
            // five, and a non-empty Items tag list.
            if (chaleco == null) continue;
            chalecos++;
            assertTrue(armasDisparables.tieneBolsillos(chaleco) > 0);
            assertTrue(util.readFromNBTitem(chaleco).length > 5);
            assertFalse(chaleco.func_77978_p().func_150295_c("Items", 10).func_74745_c() == 0);
        }
        assertTrue(chalecos > 0);
    }

    @Test
    public void theNiñoRataComesWithItsP90AndBackpackAndIgnoresRightClick() {
        aldeanoNinoRata n = Aldea.frente(new aldeanoNinoRata(Start.world), 2);
        Start.tick(3);
        assertEquals(TaldaTroItems.subfusil90PNF, n.func_70694_bm().func_77973_b());
        assertEquals(TaldaTroItems.chalecoBackpack00, n.func_71124_b(3).func_77973_b());
        assertEquals(17, armasDisparables.tieneBolsillos(n.func_71124_b(3)));
        // The niño rata's tamaño is 1, below the 2 to 6 range of the hired mercenary. Its backpack
        // has exactly 17 pockets.
        assertEquals(1, n.func_70096_w().func_75679_c(22) & 15);
        // A right click on it is refused, and afterwards the player has no open container.
        assertFalse(Start.interact(n));
        assertNull(Start.player.field_71070_bA);
    }

    @Test
    public void theAldeanaIsAMercenaryWithTheFemaleLooks() {
        aldeanaMercenaria a = Aldea.frente(new aldeanaMercenaria(Start.world), 2);
        Start.tick(3);
        int lrs = a.func_70096_w().func_75679_c(22);
        // The aldeana has bit 18 set, unlike every mercenary in the first-tick test, and it still
        // gets a piel of at least 1 and a held item.
        assertTrue((lrs & 262144) != 0);
        assertTrue(((lrs >> 4) & 15) >= 1);
        assertNotNull(a.func_70694_bm());
    }

    @Test
    public void aHiredMercenaryKeepsItsLooksWeaponPocketsAndOwnerThroughSaveAndLoad() throws Exception {
        aldeanoMercenario m = Aldea.frente(new aldeanoMercenario(Start.world), 2);
        Start.hold(new ItemStack(TaldaTroItems.baculo));
        Start.rightClick();
        Start.tick(20);
        // The vest is given after hiring. The 40 items go in pocket index 6, with the earlier six
        // entries left null.
        m.func_70062_b(3, new ItemStack(TaldaTroItems.chalecoTacticoS));
        util.writeToNBTitem(m.func_71124_b(3), new ItemStack[] {null, null, null, null, null, null, new ItemStack(Items.field_151032_g, 40)});
        Start.tick(2);
        int lrs = m.func_70096_w().func_75679_c(22);
        // Taken as a copy, so the comparison after the reload does not depend on the old entity's
        // stack.
        ItemStack arma = m.func_70694_bm().func_77946_l();

        aldeanoMercenario l = Start.reload(m);
        Start.tick(2);

        // Only the low eight bits, tamaño and piel, must survive the reload, read both through
        // getLrs and through watcher int 22. For example, 0x135 and 0x35 count as equal.
        assertEquals(lrs & 255, l.getLrs() & 255);
        assertEquals(lrs & 255, l.func_70096_w().func_75679_c(22) & 255);
        assertTrue(ItemStack.func_77989_b(arma, l.func_70694_bm()));
        ItemStack[] bolsillos = util.readFromNBTitem(l.func_71124_b(3));
        assertEquals(Items.field_151032_g, bolsillos[6].func_77973_b());
        assertEquals(40, bolsillos[6].field_77994_a);
        // The owner UUID, the owner id and hasStS come back unchanged after the reload.
        assertEquals(Start.player.func_110124_au().toString(), l.getEntityData().func_74779_i("OwnerUUID"));
        assertEquals(Start.player.func_145782_y(), util.getEntityOwnerID(l));
        assertTrue(l.getEntityData().func_74767_n("hasStS"));
    }
}
