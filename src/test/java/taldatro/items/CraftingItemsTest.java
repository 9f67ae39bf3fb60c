/*
 * Builds gun parts, rifles, attachments and ammunition through Start.craft with grids laid out by
 * Grid, then feeds each result into the next recipe or into a magazine or shotgun. The checks
 * cover item, damage value and NBT tags such as inicializado, municion and tipomunicion, read
 * through util. Loading happens once for the class and the main inventory is emptied before each
 * test, because the counts sum every main-inventory slot.
 */
package taldatro.items;

import static org.junit.Assert.*;

import java.nio.file.Files;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.items.armasdefuego.escopetawinchester1200.escopetaWinchester1200;
import taldatro.items.armasdefuego.pistolamf92.pistolaFM92;
import taldatro.utilidades.util;

/** Gun parts and ammunition made by their recipes and used by the recipes, guns and magazines that name them. */
public class CraftingItemsTest {
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.SERVER, Files.createTempDirectory("run").toFile());
    }

    @Before
    public void emptyInventory() {
        // Only the main inventory slots are cleared; each test places its ammunition in slot 5 and
        // counts it afterwards.
        java.util.Arrays.fill(Start.player.field_71071_by.field_70462_a, null);
    }

    private static int count(Item item) {
        int n = 0;
        // The sum covers stack sizes, not slots, so a stack of 20 counts as 20.
        for (ItemStack s : Start.player.field_71071_by.field_70462_a) if (s != null && s.func_77973_b() == item) n += s.field_77994_a;
        return n;
    }

    /**
     * Any failed craft fails here with the item name, because Start.craft gives null for a grid
     * that no recipe matches; the stack is returned so it can be fed into the next grid.
     */
    private static ItemStack made(Item item, int meta, ItemStack out) {
        assertNotNull(item.toString(), out);
        assertEquals(item, out.func_77973_b());
        assertEquals(meta, out.func_77960_j());
        return out;
    }

    @Test
    public void partsMadeByTheirRecipesBuildTheAK47AndTheGP25TurnsItIntoItsGVariant() {
        Item acero = TaldaTroItems.aceroMercenario, barra = TaldaTroItems.barradeAcero;
        ItemStack culata = made(TaldaTroItems.culataMadera, 0, Start.craft(Grid.of("A  ", "AAA", "A  ", 'A', Blocks.field_150344_f)));
        ItemStack corto = made(TaldaTroItems.canonAceroCorto, 0, Start.craft(Grid.of("# #", "# #", "   ", '#', barra)));
        // Grid.loose fills only the first four cells, so this recipe must accept its ingredients
        // in any position.
        ItemStack mediano = made(TaldaTroItems.canonAceroMediano, 0, Start.craft(Grid.loose(corto, corto, Items.field_151043_k, Items.field_151043_k)));
        ItemStack largo = made(TaldaTroItems.canonAceroLargo, 0, Start.craft(Grid.loose(mediano, Items.field_151045_i, mediano, Items.field_151045_i)));
        ItemStack moving = made(TaldaTroItems.movingParts, 0, Start.craft(Grid.of("ABT", " A ", "ABT", 'A', acero, 'B', barra, 'T', corto)));
        ItemStack mango = made(TaldaTroItems.mangoAcero, 0, Start.craft(Grid.of("   ", "AAA", "AGG", 'A', acero, 'G', Items.field_151043_k)));
        // The rifle comes out at damage 1 and must already carry the inicializado tag, both of
        // which the attachment recipes below depend on.
        ItemStack ak = made(TaldaTroItems.fusil47AK, 1, Start.craft(Grid.of("DDG", "CPU", "AMA", 'D', Items.field_151045_i, 'G', Blocks.field_150340_R,
                'C', culata, 'P', moving, 'U', largo, 'A', acero, 'M', mango)));
        assertTrue(util.getBooleantag(ak, "inicializado"));
        ItemStack barrel = made(TaldaTroItems.barrelAssembly, 0, Start.craft(Grid.of("   ", "ABT", "   ", 'A', acero, 'B', barra, 'T', corto)));
        ItemStack gp25 = made(TaldaTroItems.GP25, 0, Start.craft(Grid.of("AAD", "GPT", "DAA", 'A', acero, 'D', Items.field_151045_i,
                'G', Items.field_151043_k, 'P', barrel, 'T', mediano)));
        made(TaldaTroItems.fusil47AKG, 1, Start.craft(Grid.of("   ", " CB", "   ", 'C', ak, 'B', gp25)));
        // the attachment goes to the right of the rifle, and only a rifle as crafted (damage 1) takes it
        assertNull(Start.craft(Grid.of("   ", " BC", "   ", 'C', ak, 'B', gp25)));
        assertNull(Start.craft(Grid.of("   ", " CB", "   ", 'C', new ItemStack(TaldaTroItems.fusil47AK, 1, 6), 'B', gp25)));
    }

    @Test
    public void eachRifleTakesItsLauncherForItsGVariantAndItsKnifeForItsBVariant() {
        // Each row lists the rifle, the launcher, the G variant, the knife and the B variant, in
        // that order.
        Item[][] cases = {   // rifle, launcher, G variant, knife, B variant
            {TaldaTroItems.fusilM4A1, TaldaTroItems.M203, TaldaTroItems.fusilM4A1G, TaldaTroItems.cuchillomercenario, TaldaTroItems.fusilM4A1B},
            {TaldaTroItems.fusil200AK, TaldaTroItems.GP25, TaldaTroItems.fusil200AKG, TaldaTroItems.cuchillomercenario, TaldaTroItems.fusil200AKB},
            {TaldaTroItems.fusil47AK, TaldaTroItems.GP25, TaldaTroItems.fusil47AKG, TaldaTroItems.cuchillomercenario, TaldaTroItems.fusil47AKB},
            {TaldaTroItems.fusilSCARH, TaldaTroItems.FN40GL, TaldaTroItems.fusilSCARHG, TaldaTroItems.cuchilloTactico, TaldaTroItems.fusilSCARHB}};
        for (Item[] c : cases)
            for (int k = 1; k <= 3; k += 2) {
                // The rifle sits in the centre at damage 1 and the attachment to its right, as the
                // AK case shows is required.
                ItemStack out = made(c[k + 1], 1, Start.craft(Grid.of("   ", " CB", "   ", 'C', new ItemStack(c[0], 1, 1), 'B', c[k])));
                assertTrue(util.getBooleantag(out, "inicializado"));
            }
    }

    @Test
    public void crafted9mmGoesIntoItsMagazineRecipeAndTheMagazineLoadsItByItsListPosition() {
        // A single craft yields 64 bullets, which are then used as one ingredient of the magazine.
        ItemStack balas = made(TaldaTroItems.bala9mm_redstone, 0, Start.craft(Grid.of(" R ", " P ", " H ", 'R', TaldaTroItems.redstoneMercenaria,
                'P', Items.field_151016_H, 'H', Items.field_151042_j)));
        assertEquals(64, balas.field_77994_a);
        // A new magazine comes out at damage 1 with a capacity of 16 and no rounds loaded.
        ItemStack cargador = made(TaldaTroItems.cargadorFM9X, 1, Start.craft(Grid.of("   ", "HB ", "H  ", 'H', Items.field_151042_j, 'B', balas)));
        assertEquals(16, util.getInttag(cargador, "municionmaxima"));
        assertEquals(0, util.getInttag(cargador, "municion"));
        // Cutting the stack to 20 before putting it in slot 5 leaves a check on what the load
        // used: 20 minus 16 gives the 4 counted at the end.
        balas.field_77994_a = 20;
        Start.player.field_71071_by.field_70462_a[5] = balas;
        Start.hold(cargador);
        Start.rightClick();   // a short hold finds the bullets the magazine lists and plans the load
        Start.tick(15);
        Start.rightClick();   // a long hold moves one bullet per 5 ticks until full
        Start.tick(100);
        assertEquals(16, util.getInttag(cargador, "municion"));
        // tipomunicion is the 1-based position of the loaded bullet in the admitted list, so 2
        // points at index 1, as the next assert checks.
        assertEquals(2, util.getInttag(cargador, "tipomunicion"));
        assertEquals(TaldaTroItems.bala9mm_redstone, pistolaFM92.getMunicionesAdmitidas()[2 - 1]);
        assertEquals(4, count(TaldaTroItems.bala9mm_redstone));
    }

    @Test
    public void aMagazineTakesNoAmmunitionItDoesNotList() {
        // The magazine is crafted from standard 9mm, and only .45 ACP is offered to it.
        ItemStack cargador = Start.craft(Grid.of("   ", "HB ", "H  ", 'H', Items.field_151042_j, 'B', TaldaTroItems.bala9mm_standar));
        Start.player.field_71071_by.field_70462_a[5] = new ItemStack(TaldaTroItems.bala45acp_standar, 20, 0);
        Start.hold(cargador);
        Start.rightClick();
        Start.tick(15);
        Start.rightClick();
        Start.tick(100);
        assertEquals(0, util.getInttag(cargador, "municion"));
        // The same hold sequence as the loading test, but with an unlisted round: none is loaded
        // and all 20 stay in the inventory.
        assertEquals(20, count(TaldaTroItems.bala45acp_standar));
    }

    @Test
    public void craftedShellsLoadIntoTheShotgunAsTheTypeOfTheirListPosition() {
        ItemStack shells = made(TaldaTroItems.cartucho12G_venomous, 0, Start.craft(Grid.of("AOA", "PPP", "HPH", 'A', TaldaTroItems.aceroMercenario,
                'O', Items.field_151070_bp, 'P', Items.field_151016_H, 'H', Items.field_151042_j)));
        // One craft yields 48 shells, which are put in slot 5 for the shotgun to take from.
        assertEquals(48, shells.field_77994_a);
        Start.player.field_71071_by.field_70462_a[5] = shells;
        ItemStack gun = new ItemStack(TaldaTroItems.escopetaWinchester1200, 1, 1);
        Start.hold(gun);
        Start.player.func_70095_a(true);   // sneak and left click: take shells
        Start.swing();
        Start.player.func_70095_a(false);
        Start.tick(1);
        assertEquals(TaldaTroItems.cartucho12G_venomous, escopetaWinchester1200.getMunicionesAdmitidas()[2 - 1]);
        assertEquals(2, util.getInttag(gun, "tipomunicion"));
        // Five shells are loaded, and the next line checks that the same five left the inventory:
        // 48 minus 5 gives 43.
        assertEquals(4 + 1, util.getInttag(gun, "municion"));
        assertEquals(48 - 5, count(TaldaTroItems.cartucho12G_venomous));
    }
}
