/*
 * Checks the mod's smelting and crafting results on Side.SERVER, along with quenching hot iron at
 * a cauldron. Each test builds its input stacks, asks Start for a result and checks the item,
 * count and meta through assertGives. A null from Start.craft means no recipe matched, which is
 * what the last test expects.
 */
package taldatro.core;

import static org.junit.Assert.*;

import java.nio.file.Files;

import net.minecraft.block.BlockCauldron;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.items.TaldaTroItems;

/** The recipes of TaldaTroRecipes.init() as the host's furnace and crafting grid find them. */
public class RecipesTest {
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.SERVER, Files.createTempDirectory("run").toFile());
    }

    static ItemStack s(Item i) { return new ItemStack(i); }

    /**
     * The item is compared by identity, then the stack size and the metadata. A missing recipe
     * fails first, at assertNotNull.
     */
    static void assertGives(Item item, int size, int meta, ItemStack out) {
        assertNotNull(out);
        assertSame(item, out.func_77973_b());
        assertEquals(size, out.field_77994_a);
        assertEquals(meta, out.func_77960_j());
    }

    @Test
    public void ironToSteelToBlockAndBack() {
        ItemStack hot = Start.smelt(s(Items.field_151042_j));
        assertGives(TaldaTroItems.hierroAlrojo, 1, 0, hot);
        // A four-slot craft: the hot stack plus the second ingredient gives one aceroMercenario.
        assertGives(TaldaTroItems.aceroMercenario, 1, 0, Start.craft(hot, s(Items.field_151131_as), null, null));
        ItemStack a = s(TaldaTroItems.aceroMercenario);
        Item block = Item.func_150898_a(TaldaTroBlocks.acero);
        ItemStack out = Start.craft(a, a, a, a, a, a, a, a, a);
        assertGives(block, 1, 0, out);
        // Nine steel make one block. That block alone, here at index 1 of nine slots, gives the
        // nine back.
        assertGives(TaldaTroItems.aceroMercenario, 9, 0, Start.craft(null, out, null, null, null, null, null, null, null));
    }

    /** On the server alone, hot iron used at a cauldron of water is quenched: one is used up, steel drops, a level of water goes. */
    @Test
    public void hotIronQuenchedInACauldronGivesSteel() {
        BlockPos cauldron = new BlockPos(0, 64, 2);
        Start.place(cauldron, Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, Integer.valueOf(3)));
        Start.player.func_70012_b(0.5, 64, 0.5, 0, 45);
        ItemStack hot = new ItemStack(TaldaTroItems.hierroAlrojo, 2);
        Start.hold(hot);
        // The count is taken before the click, so the single new entity sits at index n and must
        // be the dropped steel.
        int n = World.spawned.size();
        Start.rightClick();
        // The two hot iron in hand become one, and the cauldron's level goes from 3 to 2.
        assertEquals(1, hot.field_77994_a);
        assertEquals(Integer.valueOf(2), Start.world.func_180495_p(cauldron).func_177229_b(BlockCauldron.field_176591_a));
        assertEquals(n + 1, World.spawned.size());
        assertGives(TaldaTroItems.aceroMercenario, 1, 0, ((EntityItem) World.spawned.get(n)).func_92059_d());
    }

    @Test
    public void toolsGunPartsAndAttachments() {
        ItemStack m = s(TaldaTroItems.aceroMercenario), p = s(TaldaTroItems.barradeAcero);
        // Indexes 1, 4 and 7 hold steel, steel and a bar for the sword. Indexes 0, 2, 3 and 5 hold
        // four bars for the short barrel.
        assertGives(TaldaTroItems.espada_acero_acero, 1, 0, Start.craft(null, m, null, null, m, null, null, p, null));
        assertGives(TaldaTroItems.canonAceroCorto, 1, 0, Start.craft(p, null, p, p, null, p, null, null, null));
        ItemStack gp25 = s(TaldaTroItems.GP25);
        // The gun with meta 1 at index 4 and the GP25 at index 5 give fusil200AKG with the same
        // meta 1.
        assertGives(TaldaTroItems.fusil200AKG, 1, 1, Start.craft(null, null, null, null, new ItemStack(TaldaTroItems.fusil200AK, 1, 1), gp25, null, null, null));
    }

    @Test
    public void anItemStackIngredientPinsItsMetadataAndThePatternItsPlace() {
        ItemStack gp25 = s(TaldaTroItems.GP25);
        // Meta 0 in the same places gives nothing, and neither does meta 1 moved back one index.
        // The recipe pins both the meta and the position.
        assertNull(Start.craft(null, null, null, null, new ItemStack(TaldaTroItems.fusil200AK, 1, 0), gp25, null, null, null));
        assertNull(Start.craft(null, null, null, new ItemStack(TaldaTroItems.fusil200AK, 1, 1), gp25, null, null, null, null));
    }
}
