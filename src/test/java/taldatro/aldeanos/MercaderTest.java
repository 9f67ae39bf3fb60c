/*
 * Exercises the merchant's menu on the client. A merchant is placed in front of the player and
 * opened with a right click, and one grande emerald is shift-clicked into its payment slots. pago
 * reads the payment back from the merchant's NBT under valores and spells it as counts and coin
 * names. dibujado renders one frame and returns the text drawn, so tests check both the stored
 * money and what the screen shows. The helpers are package-visible so MercaderSinCambioTest can
 * reuse them.
 */
package taldatro.aldeanos;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.costosyValores;
import taldatro.entidades.aldeanos.aldeanoMercader;
import taldatro.gui.containers.ContainerMenuMercenario04;
import taldatro.gui.guis.guiMenuMercenario04;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

/** The merchant's menu (GUI 5): goods and costs, purchases paid from the payment slots with change, tabs and scroll. */
public class MercaderTest {
    /**
     * The item form of the emerald block, a coin between single emeralds and esmeraldaMediana when
     * change is paid out largest coin first.
     */
    static final Item BLOQUE = Item.func_150898_a(Blocks.field_150475_bE);

    @BeforeClass
    public static void cargar() throws Exception {
        Aldea.cargar(Side.CLIENT);
    }

    @Before
    public void limpiar() {
        Aldea.limpiar();
    }

    static List<String> dibujado() {
        // Clearing before the frame leaves only that frame's text. The copy keeps the returned
        // list from changing when a later frame draws more.
        FontRenderer.drawnText.clear();
        Start.frame();
        return new ArrayList<String>(FontRenderer.drawnText);
    }

    /** The item and count in each payment slot that holds something, in slot order. */
    static String pago(aldeanoMercader m) {
        StringBuilder sb = new StringBuilder();
        // Reads 22 slots from the merchant's NBT under valores. Empty slots are skipped and any
        // unlisted item prints as ?.
        for (ItemStack s : util.readFromEntityNBT(m, 22, "valores"))
            if (s != null) sb.append(s.field_77994_a).append('x').append(s.func_77973_b() == BLOQUE ? "block" : s.func_77973_b() == Items.field_151166_bC ? "emerald" : s.func_77973_b() == TaldaTroItems.esmeraldaMediana ? "mediana" : s.func_77973_b() == TaldaTroItems.esmeraldaGrande ? "grande" : "?").append(' ');
        return sb.toString().trim();
    }

    /** A merchant in front, its menu opened with a right click and the player's grande emerald shift-clicked into payment. */
    static aldeanoMercader mercaderConPago() throws Exception {
        aldeanoMercader m = Aldea.frente(new aldeanoMercader(Start.world), 2);
        Start.player.field_71071_by.func_70299_a(0, new ItemStack(TaldaTroItems.esmeraldaGrande));
        assertTrue(Start.interact(m));
        assertTrue(Start.screen() instanceof guiMenuMercenario04);
        assertTrue(Start.player.field_71070_bA instanceof ContainerMenuMercenario04);
        // The merchant menu has 22 slots of its own, so 22 + 27 is hotbar slot 0, where the grande
        // emerald was placed.
        Start.clickSlot(22 + 27, 0, true);
        assertNull(Start.player.field_71071_by.func_70301_a(0));
        assertEquals("1xgrande", pago(m));
        return m;
    }

    @Test
    public void aBuyButtonGivesTheGoodsAndPaysChangeLargestCoinFirst() throws Exception {
        aldeanoMercader m = mercaderConPago();
        List<String> texto = dibujado();
        assertTrue(texto.contains("pistol MF92  uses 9mm munition"));
        assertTrue(texto.contains("costo=350"));
        assertTrue(texto.contains("Magazine x32 Long for 9mm munition"));
        assertTrue(texto.contains("costo=120"));
        // 729 is the balance shown for the paid grande. After button 2 buys the 350 pistol, the
        // display shows 379.
        assertTrue(texto.contains("729"));

        assertTrue(Start.clickButton(2));
        assertEquals(TaldaTroItems.pistolaFM92, Start.player.field_71071_by.func_70301_a(0).func_77973_b());
        // The 379 change comes back largest coin first: four mediana, six blocks and one single
        // emerald.
        assertEquals("4xmediana 6xblock 1xemerald", pago(m));
        assertTrue(dibujado().contains("379"));
    }

    @Test
    public void aPurchaseTheMoneyDoesNotCoverChangesNothing() throws Exception {
        aldeanoMercader m = mercaderConPago();
        // Button 4's purchase costs more than the 729 paid, so the player gets nothing and the
        // grande stays in payment.
        assertTrue(Start.clickButton(4));
        assertNull(Start.player.field_71071_by.func_70301_a(0));
        assertEquals("1xgrande", pago(m));
    }

    @Test
    public void theTabAndScrollButtonsChangeTheGoodsShown() throws Exception {
        mercaderConPago();
        // Button 9 switches to the munition goods and button 7 scrolls them so their first entry
        // leaves the view. Button 1 brings that entry back, and button 8 returns to the pistol's
        // page.
        assertTrue(Start.clickButton(9));
        List<String> texto = dibujado();
        assertTrue(texto.contains("Munition 64x Iron Tip for  9mm Guns"));
        assertFalse(texto.contains("pistol MF92  uses 9mm munition"));
        assertTrue(Start.clickButton(7));
        texto = dibujado();
        assertFalse(texto.contains("Munition 64x Iron Tip for  9mm Guns"));
        assertTrue(texto.contains("shotgunShells 24x AntiEnder  "));
        assertTrue(Start.clickButton(1));
        assertTrue(dibujado().contains("Munition 64x Iron Tip for  9mm Guns"));
        assertTrue(Start.clickButton(8));
        assertTrue(dibujado().contains("pistol MF92  uses 9mm munition"));
    }

    @Test
    public void shiftClicksMoveBetweenPaymentAndThePlayerButNotTheGoods() throws Exception {
        aldeanoMercader m = mercaderConPago();
        // Menu slot 5 holds the paid grande, and shift-clicking it returns it to hotbar slot 8.
        // Neither a shift click nor a plain click on goods slot 0 gives anything: the pistol stays
        // in the NBT of the merchant's equipment index 3 and the cursor stays empty.
        Start.clickSlot(5, 0, true);
        assertEquals("", pago(m));
        assertEquals(TaldaTroItems.esmeraldaGrande, Start.player.field_71071_by.func_70301_a(8).func_77973_b());
        Start.clickSlot(0, 0, true);
        Start.clickSlot(0, 0, false);
        assertNotNull(m.func_71124_b(3));
        assertEquals(TaldaTroItems.pistolaFM92, util.readFromNBTitem(m.func_71124_b(3))[0].func_77973_b());
        assertNull(Start.player.field_71070_bA.held);
    }

    @Test
    public void changeIsMadeLargestCoinFirstEvenInCoinsThePlayerDidNotPay() {
        // 40 single emeralds paying 10 leave 30. That is remade as 3 emerald blocks of 9 plus 3
        // singles, so slot 2 stays empty.
        ItemStack[] pago = new ItemStack[17];
        pago[0] = new ItemStack(Items.field_151166_bC, 40);
        costosyValores c = new costosyValores(pago);
        c.descontarEsmeraldas(10);
        assertEquals(BLOQUE, pago[0].func_77973_b());
        assertEquals(3, pago[0].field_77994_a);
        assertEquals(Items.field_151166_bC, pago[1].func_77973_b());
        assertEquals(3, pago[1].field_77994_a);
        assertNull(pago[2]);
    }
}
