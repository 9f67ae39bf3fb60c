/*
 * Checks on the server side that the 3x3 storage recipes work in both directions, that herb seeds
 * planted in flower pots grow, and that yuca grows on farmland. Both planting tests go through
 * growAndBreak. It ticks the world until the block's AGE reaches 7, has the bare-handed player
 * break the block, and returns only the items spawned by that break.
 */
package taldatro.blocks;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.blocks.plantas.yuca_blocke;
import taldatro.items.TaldaTroItems;

/** The storage blocks' recipes, the potted herbs and the yuca crop. */
public class StorageAndPlantsTest {
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.SERVER, Files.createTempDirectory("run").toFile());
    }

    /** (The acero block's two recipes are run in core/RecipesTest.) */
    @Test
    public void nineCharcoalOrBigEmeraldsMakeTheirBlockAndTheBlockGivesNineBack() {
        // Charcoal is vanilla coal with damage 1, so the damage check on the reverse recipe tells
        // the charcoal block's nine pieces apart from plain coal.
        ItemStack[] pieces = {new ItemStack(Items.field_151044_h, 1, 1), new ItemStack(TaldaTroItems.esmeraldaGrande)};
        Block[] blocks = {TaldaTroBlocks.charcoal, TaldaTroBlocks.esmeraldaGrandeBlocke};
        for (int i = 0; i < 2; i++) {
            ItemStack p = pieces[i];
            // Nine copies of the same piece fill the whole grid and must make one block. The block
            // alone in the centre slot, index 4, must give back nine of the piece with its damage.
            ItemStack block = Start.craft(p, p, p, p, p, p, p, p, p);
            assertSame(Item.func_150898_a(blocks[i]), block.func_77973_b());
            assertEquals(1, block.field_77994_a);
            ItemStack back = Start.craft(null, null, null, null, block, null, null, null, null);
            assertSame(p.func_77973_b(), back.func_77973_b());
            assertEquals(p.func_77960_j(), back.func_77960_j());
            assertEquals(9, back.field_77994_a);
        }
    }

    /** World ticks until the crop at p is grown (random-ticked once in 1365 ticks, it grows on one in 3: about
     *  28700 ticks; 160000 fail with odds under 1e-10); then the player breaks it. */
    static List<ItemStack> growAndBreak(BlockPos p) {
        // The AGE value is cast to Integer because the property returns a generic value. The loop
        // stops as soon as AGE reaches 7. If the 160000 ticks run out first, the assertion below
        // fails instead.
        for (int i = 0; i < 160000 && (Integer) Start.world.func_180495_p(p).func_177229_b(yuca_blocke.AGE) < 7; i++) Start.tick(1);
        assertEquals(7, Start.world.func_180495_p(p).func_177229_b(yuca_blocke.AGE));
        // The size of the spawn list is noted before the break, so that only the items dropped by
        // this break are returned.
        int mark = World.spawned.size();
        // The hand is emptied so the block is broken bare-handed, and no seed stack left over from
        // planting is used.
        Start.hold(null);
        Start.breakBlock(p);
        assertTrue(Start.world.func_175623_d(p));
        return Play.drops(mark);
    }

    @Test
    public void aHerbSeedOnAFlowerPotGrowsIntoItsPlant() {
        Item[] seeds = {TaldaTroItems.hierbaAmarillaSemilla, TaldaTroItems.hierbaAzulSemilla, TaldaTroItems.hierbaRojaSemilla, TaldaTroItems.hierbaVerdeSemilla};
        Item[] plants = {TaldaTroItems.hierbaAmarillaPlanta, TaldaTroItems.hierbaAzulPlanta, TaldaTroItems.hierbaRojaPlanta, TaldaTroItems.hierbaVerdePlanta};
        Block[] herbs = {TaldaTroBlocks.hierbaAmarilla_blocke, TaldaTroBlocks.hierbaAzul_blocke, TaldaTroBlocks.hierbaRoja_blocke, TaldaTroBlocks.hierbaVerde_blocke};
        for (int i = 0; i < 4; i++) {
            // The four pots stand at x 0, 2, 4 and 6. Each seed turns its pot into its herb block
            // and uses one seed of the two held. Breaking the grown herb must drop exactly one
            // item, the matching plant.
            BlockPos pot = Play.pos(2 * i, 64, 3);
            Start.place(pot, Blocks.field_150457_bL.func_176223_P());
            Start.hold(new ItemStack(seeds[i], 2));
            assertTrue(Start.useOnBlock(pot, EnumFacing.UP));
            assertEquals(1, Start.player.func_70694_bm().field_77994_a);
            assertSame(herbs[i], Start.world.func_180495_p(pot).func_177230_c());
            List<ItemStack> drops = growAndBreak(pot);
            assertEquals(1, drops.size());
            assertSame(plants[i], drops.get(0).func_77973_b());
        }
        // On plain dirt the seed is refused: useOnBlock returns false, and the held stack keeps
        // both seeds.
        BlockPos dirt = Play.pos(20, 64, 3);
        Start.place(dirt, Blocks.field_150346_d.func_176223_P());
        Start.hold(new ItemStack(TaldaTroItems.hierbaAzulSemilla, 2));
        assertFalse(Start.useOnBlock(dirt, EnumFacing.UP));
        assertEquals(2, Start.player.func_70694_bm().field_77994_a);
    }

    @Test
    public void yucaOnFarmlandGrowsAndGivesYuca() {
        // The farmland is at y 63 and the crop grows at y 64. Planting uses one yuca of three. The
        // crop starts at AGE 0, and when fully grown and broken it drops a single yuca.
        BlockPos farmland = Play.pos(30, 63, 3), crop = farmland.func_177984_a();
        Start.place(farmland, Blocks.field_150458_ak.func_176223_P());
        Start.hold(new ItemStack(TaldaTroItems.yuca, 3));
        assertTrue(Start.useOnBlock(farmland, EnumFacing.UP));
        assertEquals(2, Start.player.func_70694_bm().field_77994_a);
        assertSame(TaldaTroBlocks.yuca_blocke, Start.world.func_180495_p(crop).func_177230_c());
        assertEquals(0, Start.world.func_180495_p(crop).func_177229_b(yuca_blocke.AGE));
        List<ItemStack> drops = growAndBreak(crop);
        assertEquals(1, drops.size());
        assertSame(TaldaTroItems.yuca, drops.get(0).func_77973_b());
    }
}
