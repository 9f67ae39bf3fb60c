/*
 * Tests on the server side. A maletin00 goes from the hand into a block and back into the hand.
 * After a right click, the stack's contents and serial are noted. The stack is then swung at a
 * stone floor and becomes maletin00_blocke one block above it. That block's tile entity must hold
 * the same contents, and its data must hold the serial and the inicializado flag. Using the block
 * removes it and its tile entity, and hands back a stack with the same contents and serial. A
 * second test only checks that a zombie can swing a maletin01.
 */
package taldatro.blocks;

import static org.junit.Assert.*;

import java.nio.file.Files;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

/** maletin00: swung at a floor it becomes its block holding its contents; a right click on the block gives it back. */
public class BriefcaseTest {
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.SERVER, Files.createTempDirectory("run").toFile());
    }

    /**
     * Compares the two arrays slot by slot up to the longer length, and treats a slot past the end
     * of an array as empty. In each slot both sides must be empty, or both must hold the same item
     * with the same count and damage; stack NBT is not compared. At least one slot must be filled,
     * so two empty inventories fail rather than pass.
     */
    static void assertSameContents(ItemStack[] a, ItemStack[] b) {
        int filled = 0;
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            ItemStack x = i < a.length ? a[i] : null, y = i < b.length ? b[i] : null;
            assertEquals("slot " + i, x == null, y == null);
            if (x == null) continue;
            filled++;
            assertSame(x.func_77973_b(), y.func_77973_b());
            assertEquals(x.field_77994_a, y.field_77994_a);
            assertEquals(x.func_77960_j(), y.func_77960_j());
        }
        assertTrue(filled > 0);
    }

    @Test
    public void theBriefcaseIsPlacedWithItsContentsAndPickedUpWithThem() {
        ItemStack maletin = new ItemStack(TaldaTroItems.maletin00, 1, 2);
        Start.hold(maletin);
        Start.rightClick();
        // The contents and serial are read from the stack after the right click and used as the
        // reference for both later comparisons.
        ItemStack[] contents = util.readFromNBTitem(maletin);
        int serial = util.getInttag(maletin, "numerodeserie");
        // The stone floor block spans z 3 to 4. The player stands at (0.5, 64, 0.5) and looks at
        // (0.5, 64, 3.5), the centre of the floor's top face, so the swing targets that face and
        // the block appears at pos, one above.
        BlockPos floor = Play.pos(0, 63, 3), pos = floor.func_177984_a();
        Start.place(floor, Blocks.field_150348_b.func_176223_P());
        Play.look(0.5, 64, 0.5, 0.5, 64, 3.5);
        Start.swing();
        assertNull(Start.player.func_70694_bm());
        assertSame(TaldaTroBlocks.maletin00_blocke, Start.world.func_180495_p(pos).func_177230_c());
        TileEntity tile = Start.world.func_175625_s(pos);
        assertSameContents(contents, util.readFromTileEntity(tile));
        NBTTagCompound tags = tile.getTileData();
        assertEquals(serial, tags.func_74762_e("numerodeserie"));
        assertTrue(tags.func_74767_n("inicializado"));

        // Using the briefcase block's top face must turn pos back to air, leave no tile entity,
        // and put the item back in the empty hand.
        Start.useOnBlock(pos, EnumFacing.UP);
        assertTrue(Start.world.func_175623_d(pos));
        assertNull(Start.world.func_175625_s(pos));
        ItemStack back = Start.player.func_70694_bm();
        assertSame(TaldaTroItems.maletin00, back.func_77973_b());
        assertSameContents(contents, util.readFromNBTitem(back));
        assertEquals(serial, util.getInttag(back, "numerodeserie"));
    }

    /** A zombie holding a maletin01 it picked up swings it like any other item. */
    @Test
    public void aZombieSwingsAPickedUpBriefcase() {
        // A zombie 10 blocks from the player is given the briefcase in its hand; the test expects
        // the swing flag to be true after the call.
        EntityZombie z = Start.spawn(new EntityZombie(Start.world), 0.5, 64, 10.5);
        z.func_70062_b(0, new ItemStack(TaldaTroItems.maletin01));
        z.func_71038_i();
        assertTrue(z.field_82175_bq);
    }
}
