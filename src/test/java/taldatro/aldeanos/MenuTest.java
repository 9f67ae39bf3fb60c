/*
 * Drives the mod's inventory menus through simulated player input on the client and checks where
 * items end up. Each test starts from a cleared world. The mercenario helper places a mercenary in
 * front of the player, optionally claims it, strips it to a single sword and puts the radio in
 * hand, so a right click then opens its menu. The menu's own slots come before the 27 main
 * inventory slots and 9 hotbar slots, so hotbar slot k is clicked as menu size + 27 + k. An
 * equipped vest adds pocket slots, so the slot count is checked after each change.
 */
package taldatro.aldeanos;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.Mercenary;
import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.eventos.KeyBindings;
import taldatro.gui.containers.ContainerMenuMercenario02;
import taldatro.gui.containers.ContainerMenuMercenario03;
import taldatro.gui.guis.guiMenuMercenario02;
import taldatro.gui.guis.guiMenuMercenario03;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

/** The radio's menus on a mercenary (GUI 1 and 2), the menu key's own gear (GUI 3) and the pockets of a held item (GUI 4). */
public class MenuTest {
    /**
     * The run directory returned by loading, kept so the config test can read back the file the
     * mod writes there.
     */
    private static File run;

    @BeforeClass
    public static void cargar() throws Exception {
        run = Aldea.cargar(Side.CLIENT);
    }

    @Before
    public void limpiar() {
        Aldea.limpiar();
    }

    private static ItemStack inv(int i) {
        return Start.player.field_71071_by.func_70301_a(i);
    }

    private static Container abierto() {
        return Start.player.field_71070_bA;
    }

    /** A mercenary in front, made the player's with the staff when propio, holding a sword and wearing nothing. */
    private static aldeanoMercenario mercenario(boolean propio) {
        aldeanoMercenario m = Aldea.frente(new aldeanoMercenario(Start.world), 2);
        // Right-clicking with the staff and waiting 20 ticks is what makes the mercenary the
        // player's. Without it, the radio opens the view where nothing moves.
        if (propio) {
            Start.hold(new ItemStack(TaldaTroItems.baculo));
            Start.rightClick();
            Start.tick(20);
        }
        // Clears all five equipment slots first, so the menu starts with only the sword in slot 0
        // and no vest pockets.
        for (int i = 0; i < 5; i++) m.func_70062_b(i, null);
        m.func_70062_b(0, new ItemStack(Items.field_151048_u));
        Start.hold(new ItemStack(TaldaTroItems.radioMercenario00));
        return m;
    }

    @Test
    public void theRadioOnOnesOwnMercenaryOpensGui1WhereMovedItemsChangeItsGearAndPockets() {
        aldeanoMercenario m = mercenario(true);
        Start.player.field_71071_by.func_70299_a(1, new ItemStack(TaldaTroItems.chalecoTacticoS));
        Start.player.field_71071_by.func_70299_a(2, new ItemStack(Items.field_151032_g, 20));
        Start.rightClick();
        assertTrue(Start.screen() instanceof guiMenuMercenario02);
        assertTrue(abierto() instanceof ContainerMenuMercenario02);
        assertEquals(5 + 36, abierto().field_75151_b.size());

        // Picks up the vest from hotbar slot 1 (5 + 27 + 1) and drops it into menu slot 2. The
        // assertion then finds it at the mercenary's equipment index 3, so menu slot and equipment
        // index differ.
        Start.clickSlot(5 + 27 + 1, 0, false);
        Start.clickSlot(2, 0, false);
        assertEquals(TaldaTroItems.chalecoTacticoS, m.func_71124_b(3).func_77973_b());
        assertNull(inv(1));
        // The equipped vest adds seven pocket slots, so the menu grows from 5 + 36 to 12 + 36
        // slots and every player slot index shifts by seven.
        assertEquals(12 + 36, abierto().field_75151_b.size());

        // With 12 menu slots, hotbar slot 2 is now 12 + 27 + 2. The arrows dropped into menu slot
        // 7 are stored as pocket index 7 in the vest's NBT.
        Start.clickSlot(12 + 27 + 2, 0, false);
        Start.clickSlot(7, 0, false);
        ItemStack[] bolsillos = util.readFromNBTitem(m.func_71124_b(3));
        assertEquals(Items.field_151032_g, bolsillos[7].func_77973_b());
        assertEquals(20, bolsillos[7].field_77994_a);

        // A shift click on the sword slot moves the sword into the player's inventory, where it
        // lands in hotbar slot 8.
        Start.clickSlot(0, 0, true);
        assertNull(m.func_70694_bm());
        assertEquals(Items.field_151048_u, inv(8).func_77973_b());
    }

    @Test
    public void theRadioOnAnothersMercenaryOpensGui2WhereNothingMoves() {
        aldeanoMercenario m = mercenario(false);
        Start.player.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151032_g, 20));
        Start.rightClick();
        assertTrue(Start.screen() instanceof guiMenuMercenario02);
        // getAllye reports false here because the mercenary was not claimed with the staff.
        assertFalse(((guiMenuMercenario02) Start.screen()).getAllye());

        // Neither a plain click nor a shift click takes the sword. The player's own arrows can
        // still be picked up, but dropping them on the sword slot leaves them on the cursor and
        // the sword in the mercenary's hand.
        Start.clickSlot(0, 0, false);
        assertNull(abierto().held);
        Start.clickSlot(0, 0, true);
        Start.clickSlot(5 + 27 + 1, 0, false);
        Start.clickSlot(0, 0, false);
        assertEquals(Items.field_151032_g, abierto().held.func_77973_b());
        assertEquals(Items.field_151048_u, m.func_70694_bm().func_77973_b());
        assertNull(inv(8));
    }

    @Test
    public void theMenuKeyOpensGui3WithOnesOwnGearAndHudButtonsThatSaveToTheConfig() throws Exception {
        Start.player.field_71071_by.func_70299_a(1, new ItemStack(TaldaTroItems.chalecoTacticoS));
        Start.press(KeyBindings.menu);
        assertTrue(Start.screen() instanceof guiMenuMercenario02);
        // With no mercenary, the menu key shows the player's own gear in four slots. Hotbar slot 1
        // is therefore 4 + 27 + 1, and equipping the vest adds the same seven pockets (11 + 36).
        assertEquals(4 + 36, abierto().field_75151_b.size());

        Start.clickSlot(4 + 27 + 1, 0, false);
        Start.clickSlot(1, 0, false);
        assertEquals(TaldaTroItems.chalecoTacticoS, Start.player.func_71124_b(3).func_77973_b());
        assertEquals(11 + 36, abierto().field_75151_b.size());

        // The values are read before clicking, so the check holds whatever the config started
        // with. Button 5 must move the x position by 10 and button 7 must grow the size by 1, and
        // the config file is read back to prove both were written.
        int x = Mercenary.getPpx(), tamaño = Mercenary.getX();
        assertTrue(Start.clickButton(5));
        assertTrue(Start.clickButton(7));
        assertEquals(x + 10, Mercenary.getPpx());
        assertEquals(tamaño + 1, Mercenary.getX());
        String cfg = new String(Files.readAllBytes(new File(run, "config/modmercenario.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(cfg, cfg.contains("I:\"Gui pos X\"=" + (x + 10)));
        assertTrue(cfg, cfg.contains("I:\"Gui Size\"=" + (tamaño + 1)));
    }

    @Test
    public void aBriefcaseOrAPocketedVestInHandOpensGui4ForItsPockets() {
        // The briefcase is used with two right clicks, two ticks held and a release before its
        // pocket menu is checked. The shift click from hotbar slot 1 (9 + 27 + 1) then stores the
        // gold as the briefcase's pocket index 5.
        Start.hold(new ItemStack(TaldaTroItems.maletin00, 1, 0));
        Start.player.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151074_bl, 30));
        Start.rightClick();
        Start.rightClick();
        Start.tick(2);
        Start.release();
        assertTrue(Start.screen() instanceof guiMenuMercenario03);
        assertTrue(abierto() instanceof ContainerMenuMercenario03);
        Start.clickSlot(9 + 27 + 1, 0, true);
        assertNull(inv(1));
        assertEquals(Items.field_151074_bl, util.readFromNBTitem(inv(0))[5].func_77973_b());
        Start.closeScreen();

        // A vest in hand opens the same GUI with 11 menu slots. Arrows dropped into menu slot 5
        // are stored as pocket index 6, so this mapping differs from the briefcase's.
        Start.player.field_71071_by.func_70299_a(0, new ItemStack(TaldaTroItems.chalecoTacticoS));
        Start.player.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151032_g, 20));
        Start.rightClick();
        assertTrue(Start.screen() instanceof guiMenuMercenario03);
        Start.clickSlot(11 + 27 + 1, 0, false);
        Start.clickSlot(5, 0, false);
        assertEquals(Items.field_151032_g, util.readFromNBTitem(inv(0))[6].func_77973_b());
    }

    @Test
    public void shiftClicksMoveAcrossFromTheEdgeSlotsOfEitherSide() {
        aldeanoMercenario m = mercenario(true);
        m.func_70062_b(3, new ItemStack(TaldaTroItems.chalecoTacticoS));
        // Gives the vest twelve pocket entries with only the last one, index 11, filled, so the
        // shift click on menu slot 11 tests the edge pocket. Menu slot 12 is the first player slot
        // and holds main inventory slot 9.
        util.writeToNBTitem(m.func_71124_b(3), new ItemStack[] {null, null, null, null, null, null, null, null, null, null, null, new ItemStack(Items.field_151032_g, 20)});
        Start.player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151074_bl, 5));
        Start.rightClick();
        assertEquals(12 + 36, abierto().field_75151_b.size());

        Start.clickSlot(11, 0, true);
        assertNull(util.readFromNBTitem(m.func_71124_b(3))[11]);
        assertEquals(Items.field_151032_g, inv(8).func_77973_b());
        Start.clickSlot(12, 0, true);
        assertNull(inv(9));
        assertEquals(Items.field_151074_bl, m.func_71124_b(4).func_77973_b());
        Start.closeScreen();

        Start.player.func_70062_b(4, new ItemStack(TaldaTroItems.cascoDeAcero));
        Start.press(KeyBindings.menu);
        assertEquals(4 + 36, abierto().field_75151_b.size());
        // Shift-clicking the player's first gear slot sends the helmet to inventory slot 7.
        Start.clickSlot(0, 0, true);
        assertNull(Start.player.func_71124_b(4));
        assertEquals(TaldaTroItems.cascoDeAcero, inv(7).func_77973_b());
        Start.closeScreen();

        // After the helmet lands in hotbar slot 7, a shift click from 4 + 27 + 7 puts it back at
        // equipment index 4 and empties that slot.
        Start.player.field_71071_by.field_70461_c = 7;
        Start.press(KeyBindings.menu);
        Start.clickSlot(4 + 27 + 7, 0, true);
        assertEquals(TaldaTroItems.cascoDeAcero, Start.player.func_71124_b(4).func_77973_b());
        assertNull(inv(7));
    }
}
