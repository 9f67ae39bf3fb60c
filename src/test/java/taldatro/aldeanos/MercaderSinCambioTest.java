/*
 * Runs the merchant checks with a config whose villagers section sets return Change to false. The
 * config is written into a fresh temporary run directory before loading, so the mod reads it at
 * start. The purchase reuses MercaderTest's setup of one grande emerald in payment and expects the
 * change as single emeralds only. Direct calls to costosyValores then show that coins already paid
 * keep their own form.
 */
package taldatro.aldeanos;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.entidades.costosyValores;
import taldatro.entidades.aldeanos.aldeanoMercader;
import taldatro.items.TaldaTroItems;

/** The merchant with config "return Change" off: change comes back only in the coins the player paid with. */
public class MercaderSinCambioTest {
    @BeforeClass
    public static void cargar() throws Exception {
        File run = Files.createTempDirectory("run").toFile();
        new File(run, "config").mkdirs();
        Files.write(new File(run, "config/modmercenario.cfg").toPath(), "villagers {\n    B:\"return Change\"=false\n}\n".getBytes(StandardCharsets.UTF_8));
        Aldea.cargar(Side.CLIENT, run);
        assertFalse(Mercenary.getCambio());
    }

    @Before
    public void limpiar() {
        Aldea.limpiar();
    }

    @Test
    public void aPurchasePaysTheChangeInSingleEmeralds() throws Exception {
        aldeanoMercader m = MercaderTest.mercaderConPago();
        assertTrue(Start.clickButton(2));
        assertEquals(TaldaTroItems.pistolaFM92, Start.player.field_71071_by.func_70301_a(0).func_77973_b());
        // Five stacks of 64 plus 59 make 379 emeralds. That is the 729 paid less the 350 cost, the
        // same balance the display shows.
        assertEquals("64xemerald 64xemerald 64xemerald 64xemerald 64xemerald 59xemerald", MercaderTest.pago(m));
        assertTrue(MercaderTest.dibujado().contains("379"));
    }

    @Test
    public void coinsThePlayerPaidWithStillComeBackAsThemselves() {
        ItemStack[] pago = new ItemStack[17];
        pago[0] = new ItemStack(MercaderTest.BLOQUE, 2);
        pago[1] = new ItemStack(Items.field_151166_bC, 12);
        // Paying 10 from 2 blocks and 12 emeralds takes all 10 from the emeralds, leaving 2
        // emeralds and both blocks untouched.
        new costosyValores(pago).descontarEsmeraldas(10);
        assertEquals(MercaderTest.BLOQUE, pago[0].func_77973_b());
        assertEquals(2, pago[0].field_77994_a);
        assertEquals(Items.field_151166_bC, pago[1].func_77973_b());
        assertEquals(2, pago[1].field_77994_a);
    }

    @Test
    public void changeTooLargeForTheSlotsAsSinglesKeepsItsWorth() {
        ItemStack[] pago = new ItemStack[17];
        pago[0] = new ItemStack(TaldaTroBlocks.esmeraldaGrandeBlocke);
        // Change from a single esmeraldaGrandeBlocke paying 10 is too large to fit the 17 slots as
        // single emeralds. The total read back afterwards must still be 6551.
        new costosyValores(pago).descontarEsmeraldas(10);
        assertEquals(6551, new costosyValores(pago).getCantidadTotalEsmeralda());
    }
}
