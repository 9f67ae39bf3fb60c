/*
 * Tests the 3x3 mercenary door and the vertical trapdoor in one server-side world, loaded once for
 * the whole class and never reset between tests. placeDoor lays a stone floor, aims the player and
 * uses the door item, then returns the centre of the frame. The assert helpers then check the area
 * around that centre: the shut frame, the open passage, or the single drop left after breaking.
 * Because the world is shared, each test works at its own x column (0, 10, 20, 30, 40 and 50) so
 * their blocks stay apart.
 */
package taldatro.blocks;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.blocks.multitextura.puertas.puerta3x3t00;
import taldatro.blocks.multitextura.puertas.puerta3x3t99;
import taldatro.blocks.multitextura.puertas.verticalTrapdoorM00;
import taldatro.items.TaldaTroItems;

/** The 3x3 door (placed from its item on a floor, opened and closed by clicks and by redstone, broken back
 *  into its item) and the vertical trapdoor pair. */
public class DoorTest {
    @BeforeClass
    public static void load() throws Exception {
        // Each run gets a newly created, empty temporary directory as the load directory.
        Start.load(Side.SERVER, Files.createTempDirectory("run").toFile());
    }

    static IBlockState at(BlockPos p) { return Start.world.func_180495_p(p); }

    /**
     * Reads the OPEN property of puerta3x3t00 from the state at c, including for the iron door, so
     * the state there must carry that property.
     */
    static boolean open(BlockPos c) { return ((Boolean) at(c).func_177229_b(puerta3x3t00.OPEN)).booleanValue(); }

    /** A stone floor row at y 63 around x, the player two blocks north of it looking at its top; returns the door's centre. */
    static BlockPos placeDoor(int x, int damage) {
        // The floor row is at z 3 and spans x-2 to x+2, so all three columns of the frame stand on
        // stone.
        BlockPos floor = Play.pos(x, 63, 3);
        for (int dx = -2; dx <= 2; dx++) Start.place(floor.func_177982_a(dx, 0, 0), Blocks.field_150348_b.func_176223_P());
        // The eye is at z 0.5 and looks south to z 3.5 at height 64, so the player stands north of
        // the row; the closed frame is later expected to face NORTH.
        Play.look(x + 0.5, 64, 0.5, x + 0.5, 64, 3.5);
        // A stack of 2 with the variant as item damage: a successful placement leaves 1 and a
        // refused one leaves 2.
        Start.hold(new ItemStack(TaldaTroItems.puertaMercenaria3x3, 2, damage));
        // Using the item straight on the floor's top face must report false; the door is then
        // placed by the right click along the line of sight.
        assertFalse(Start.useOnBlock(floor, EnumFacing.UP));
        Start.rightClick();
        // The centre is two above the floor block, at y 65, so the frame covers y 64 to 66.
        return floor.func_177981_b(2);
    }

    /**
     * The centre holds the door block itself, closed and facing north. The other eight cells of
     * the 3x3 in the x-y plane must be north-facing aireSolido00 states with a collision box, so
     * the shut frame is solid around its centre.
     */
    static void assertClosedFrame(BlockPos c, Block door) {
        assertSame(door, at(c).func_177230_c());
        assertFalse(open(c));
        assertEquals(EnumFacing.NORTH, at(c).func_177229_b(puerta3x3t00.FACING));
        for (int dx = -1; dx <= 1; dx++) for (int dy = -1; dy <= 1; dy++) {
            if (dx == 0 && dy == 0) continue;
            IBlockState s = at(c.func_177982_a(dx, dy, 0));
            assertSame(TaldaTroBlocks.aireSolido00, s.func_177230_c());
            assertEquals(EnumFacing.NORTH, s.func_177229_b(puerta3x3t00.FACING));
            assertNotNull(s.func_177230_c().func_180640_a(Start.world, c.func_177982_a(dx, dy, 0), s));
        }
    }

    /**
     * Only the middle column (the centre and the cells above and below it) is checked for having
     * no collision box; the side columns are not looked at.
     */
    static void assertPassable(BlockPos c) {
        assertTrue(open(c));
        for (int dy = -1; dy <= 1; dy++) {
            BlockPos p = c.func_177981_b(dy);
            assertNull(at(p).func_177230_c().func_180640_a(Start.world, p, at(p)));
        }
    }

    static void assertBreaksInto(BlockPos c, int damage) {
        // The spawned-entity count is marked first, so Play.drops sees only what this break
        // produces; the empty hand makes it a bare-handed break.
        int mark = World.spawned.size();
        Start.hold(null);
        Start.breakBlock(c);
        // All nine frame cells must become air, not just the broken centre.
        for (int dx = -1; dx <= 1; dx++) for (int dy = -1; dy <= 1; dy++) assertTrue(Start.world.func_175623_d(c.func_177982_a(dx, dy, 0)));
        List<ItemStack> drops = Play.drops(mark);
        // Exactly one item may drop, so the frame cells must not drop copies of their own.
        assertEquals(1, drops.size());
        assertSame(TaldaTroItems.puertaMercenaria3x3, drops.get(0).func_77973_b());
        // The item damage must equal the placed variant, for example 6 for the iron door.
        assertEquals(damage, drops.get(0).func_77960_j());
    }

    @Test
    public void woodDoorFillsItsFrameOpensAndClosesByClickAndBreaksIntoItsItem() {
        BlockPos c = placeDoor(0, 0);
        // The stack of 2 went down by exactly one.
        assertEquals(1, Start.player.func_70694_bm().field_77994_a);
        assertClosedFrame(c, TaldaTroBlocks.puerta3x3t00);
        // Clicking the lower frame cell, not the centre, also opens the door.
        assertTrue(Start.useOnBlock(c.func_177977_b(), EnumFacing.NORTH));
        assertPassable(c);
        assertTrue(Start.useOnBlock(c, EnumFacing.NORTH));
        assertClosedFrame(c, TaldaTroBlocks.puerta3x3t00);
        assertBreaksInto(c, 0);
    }

    /** The author's rule ("energizada: solo se puede cerrar"): power shuts the door and holds it shut; losing it opens the door. */
    @Test
    public void ironDoorIsShutByRedstoneBesideItAndOpensWhenThePowerGoes() {
        // Variant 6 gives puerta3x3t06, the door that reacts to redstone.
        BlockPos c = placeDoor(10, 6);
        assertClosedFrame(c, TaldaTroBlocks.puerta3x3t06);
        Start.useOnBlock(c, EnumFacing.NORTH);
        assertPassable(c);
        // The power source is two blocks east of the centre, just outside the frame's east column.
        BlockPos lever = c.func_177982_a(2, 0, 0);
        Start.world.setPower(lever, 15);
        assertClosedFrame(c, TaldaTroBlocks.puerta3x3t06);
        // While power is on, a click leaves the door shut.
        Start.useOnBlock(c, EnumFacing.NORTH);
        assertFalse(open(c));
        // Removing the power opens it with no click.
        Start.world.setPower(lever, 0);
        assertPassable(c);
        assertBreaksInto(c, 6);
    }

    /** A blast takes the whole door, its centre too, and drops its item once (open or shut). */
    @Test
    public void anExplosionTakesTheWholeDoorAndDropsItsItemOnce() {
        // k 0 places variant 1 at x 40 and leaves it shut; k 1 places variant 4 at x 50 and opens
        // it first.
        for (int k = 0; k < 2; k++) {
            BlockPos c = placeDoor(40 + 10 * k, 3 * k + 1);
            if (k == 1) Start.useOnBlock(c, EnumFacing.NORTH);
            // The barrel is at (x, 64, 1), two blocks north of the door's lower row, and power
            // goes to the block north of the barrel.
            BlockPos barrel = c.func_177982_a(0, -1, -2);
            Start.place(barrel, TaldaTroBlocks.barrilExplosivo.func_176223_P());
            int mark = World.spawned.size();
            Start.world.setPower(barrel.func_177978_c(), 15);
            for (int dx = -1; dx <= 1; dx++) for (int dy = -1; dy <= 1; dy++) assertTrue(Start.world.func_175623_d(c.func_177982_a(dx, dy, 0)));
            List<ItemStack> drops = Play.drops(mark);
            assertEquals(1, drops.size());
            // 3k+1 gives 1 and then 4, matching the damage each door was placed with.
            assertEquals(3 * k + 1, drops.get(0).func_77960_j());
        }
    }

    /** The spare 3x3 door keeps its metadata within the 4 bits a chunk stores, as the other doors do: facing, open and half come back from the state's id. */
    @Test
    public void theSpareDoorsMetadataFitsTheChunksFourBits() {
        // The block is built while the registry's active mod id holds a test value, and the
        // previous value is put back right after.
        String mod = GameRegistry.activeModId;
        GameRegistry.activeModId = "prueba";
        puerta3x3t99 door = new puerta3x3t99();
        GameRegistry.activeModId = mod;
        // Covers all 16 combinations: four facings times k 0 to 3, where an odd k means open and k
        // below 2 means the upper half.
        for (EnumFacing f : new EnumFacing[] {EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST})
            for (int k = 0; k < 4; k++) {
                IBlockState s = door.func_176223_P().func_177226_a(puerta3x3t99.FACING, f).func_177226_a(puerta3x3t99.OPEN, Boolean.valueOf(k % 2 == 1))
                        .func_177226_a(puerta3x3t99.HALF, k < 2 ? BlockDoor.EnumDoorHalf.UPPER : BlockDoor.EnumDoorHalf.LOWER);
                int meta = door.func_176201_c(s);
                assertTrue(s + " gives " + meta, meta >= 0 && meta <= 15);
                // The state id packs the block id together with the metadata; the state rebuilt
                // from it must keep the same facing, open and half.
                IBlockState back = Block.func_176220_d(Block.func_176210_f(s));
                assertEquals(f, back.func_177229_b(puerta3x3t99.FACING));
                assertEquals(s.func_177229_b(puerta3x3t99.OPEN), back.func_177229_b(puerta3x3t99.OPEN));
                assertEquals(s.func_177229_b(puerta3x3t99.HALF), back.func_177229_b(puerta3x3t99.HALF));
            }
    }

    @Test
    public void theDoorGoesOnlyOnATopFaceWithAFreeFrame() {
        // The door at x 20 is broken straight away, which leaves its floor and frame area empty
        // again.
        BlockPos c = placeDoor(20, 0);
        Start.breakBlock(c);
        // Stone is put in the frame's upper east cell, (21, 66, 3), so a new door at the same spot
        // has no free frame.
        Start.place(c.func_177982_a(1, 1, 0), Blocks.field_150348_b.func_176223_P());
        Start.hold(new ItemStack(TaldaTroItems.puertaMercenaria3x3, 2, 0));
        // The aim is still the one placeDoor set, at the floor's top face.
        Start.rightClick();
        assertTrue(Start.world.func_175623_d(c));
        assertEquals(2, Start.player.func_70694_bm().field_77994_a);
        // The player now looks at z 3, the north face of a stone block at (20, 64, 3): a side
        // face, not a top.
        Play.look(20.5, 65, 0.5, 20.5, 64.5, 3);
        Start.place(Play.pos(20, 64, 3), Blocks.field_150348_b.func_176223_P());
        Start.rightClick();
        // Nothing appears at y 66, and the stack still holds 2.
        assertTrue(Start.world.func_175623_d(Play.pos(20, 66, 3)));
        assertEquals(2, Start.player.func_70694_bm().field_77994_a);
    }

    @Test
    public void twoVerticalTrapdoorsSideBySidePairAndOpenTogether() {
        // b is one block east of a, and both stand on stone.
        BlockPos a = Play.pos(30, 64, 3), b = a.func_177974_f();
        Start.place(a.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        Start.place(b.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        Play.look(30.5, 64, 0.5, 30.5, 64, 3);
        Start.hold(new ItemStack(TaldaTroBlocks.verticalTrapdoorM00, 2));
        // b is placed first and a second, to its west.
        Start.useOnBlock(b.func_177977_b(), EnumFacing.UP);
        Start.useOnBlock(a.func_177977_b(), EnumFacing.UP);
        // Both items were used, so the hand is empty.
        assertNull(Start.player.func_70694_bm());
        assertEquals(BlockDoor.EnumHingePosition.RIGHT, at(a).func_177229_b(verticalTrapdoorM00.HINGE));
        assertEquals(BlockDoor.EnumHingePosition.LEFT, at(b).func_177229_b(verticalTrapdoorM00.HINGE));
        assertEquals(EnumFacing.NORTH, at(b).func_177229_b(verticalTrapdoorM00.FACING));
        // Clicking either trapdoor of the pair opens or closes both.
        Start.useOnBlock(b, EnumFacing.NORTH);
        assertEquals(Boolean.TRUE, at(a).func_177229_b(verticalTrapdoorM00.OPEN));
        assertEquals(Boolean.TRUE, at(b).func_177229_b(verticalTrapdoorM00.OPEN));
        Start.useOnBlock(a, EnumFacing.NORTH);
        assertEquals(Boolean.FALSE, at(a).func_177229_b(verticalTrapdoorM00.OPEN));
        assertEquals(Boolean.FALSE, at(b).func_177229_b(verticalTrapdoorM00.OPEN));
    }
}
