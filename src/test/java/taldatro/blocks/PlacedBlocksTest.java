/*
 * Places mod blocks from item stacks in one server-side world, loaded once for the class, and
 * checks the result. The checks cover facing taken from the clicked face, collision boxes, round
 * trips through the state id that a saved chunk keeps, and reactions to redstone set directly with
 * setPower. placeOn aims the player at the middle of a face, uses the block on it and returns the
 * cell next to that face, and the tests then read the states there. The world is not reset between
 * tests, so each test works in its own x range.
 */
package taldatro.blocks;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.blocks.multitextura.C4_blocke;
import taldatro.blocks.multitextura.puertas.aireSolido00;
import taldatro.blocks.multitextura.slab.slabRoble00;
import taldatro.items.TaldaTroItems;

/** Blocks placed from their items: slabs take a facing, targets and portcullis follow redstone, the barrel explodes. */
public class PlacedBlocksTest {
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.SERVER, Files.createTempDirectory("run").toFile());
    }

    static Block at(BlockPos p) { return Start.world.func_180495_p(p).func_177230_c(); }

    static void stone(BlockPos p) { Start.place(p, Blocks.field_150348_b.func_176223_P()); }

    /** The player at (x, y, z) looks at the middle of the given face of the block at p and uses a stack of the block on it. */
    static BlockPos placeOn(Block block, BlockPos p, EnumFacing face, double x, double y, double z) {
        // n is the neighbour across the face, and the midpoint of p and n plus 0.5 on each axis is
        // the centre of their shared face. For example, p (0,64,5) with NORTH gives n (0,64,4) and
        // the target (0.5, 64.5, 5.0).
        BlockPos n = p.func_177972_a(face);
        Play.look(x, y, z, (p.func_177958_n() + n.func_177958_n()) / 2.0 + 0.5, (p.func_177956_o() + n.func_177956_o()) / 2.0 + 0.5, (p.func_177952_p() + n.func_177952_p()) / 2.0 + 0.5);
        Start.hold(new ItemStack(block, 1));
        // Placement must report success, so every caller has to set up a face that accepts the
        // block.
        assertTrue(Start.useOnBlock(p, face));
        return p.func_177972_a(face);
    }

    @Test
    public void slabsTakeTheFacingOfTheWallFloorOrCeilingTheyArePlacedAgainst() {
        BlockPos wall = Play.pos(0, 64, 5), floor = Play.pos(4, 62, 1), ceiling = Play.pos(8, 67, 1);
        stone(wall);
        stone(floor);
        stone(ceiling);
        // The slab is placed on the wall's north face and lands at (0, 64, 4).
        BlockPos a = placeOn(TaldaTroBlocks.slabRoble00, wall, EnumFacing.NORTH, 0.5, 64, 0.5);
        BlockPos b = placeOn(TaldaTroBlocks.slabAbedul00, floor, EnumFacing.UP, 3.5, 64, 0.5);
        BlockPos c = placeOn(TaldaTroBlocks.slabAcacia00, ceiling, EnumFacing.DOWN, 7.5, 64, 0.5);
        assertEquals(EnumFacing.NORTH, Start.world.func_180495_p(a).func_177229_b(slabRoble00.FACING));
        assertEquals(EnumFacing.UP, Start.world.func_180495_p(b).func_177229_b(slabRoble00.FACING));
        assertEquals(EnumFacing.DOWN, Start.world.func_180495_p(c).func_177229_b(slabRoble00.FACING));
        // Each slab's box touches the block it was placed on: the wall slab ends at z 5.0, the
        // floor slab starts at y 63 (the top of the floor at 62) and the ceiling slab ends at y 67
        // (the bottom of the ceiling).
        assertEquals(5.0, at(a).func_180640_a(Start.world, a, Start.world.func_180495_p(a)).field_72334_f, 1e-6);
        assertEquals(63.0, at(b).func_180640_a(Start.world, b, Start.world.func_180495_p(b)).field_72338_b, 1e-6);
        assertEquals(67.0, at(c).func_180640_a(Start.world, c, Start.world.func_180495_p(c)).field_72337_e, 1e-6);
    }

    /** A saved chunk keeps a block as its id and metadata: blocks placed on a floor or a ceiling read back from them as placed. */
    @Test
    public void blocksPlacedOnAFloorOrACeilingReadBackFromTheirMetadataAsPlaced() {
        // Indices 10 and 11 are the two air frame blocks, which the loop treats differently.
        Block[] blocks = { TaldaTroBlocks.slabRoble00, TaldaTroBlocks.slabPicea00, TaldaTroBlocks.slabRobleOscuro00, TaldaTroBlocks.slabAbedul00,
                TaldaTroBlocks.slabJungla00, TaldaTroBlocks.slabAcacia00, TaldaTroItems.reja00, TaldaTroItems.reja01,
                TaldaTroBlocks.subfusilAresFMG_blocke, TaldaTroBlocks.verticalTrapdoorM00, TaldaTroBlocks.aireSolido00, TaldaTroBlocks.aireNoSolido00 };
        for (int i = 0; i < blocks.length; i++) {
            // Each block gets a 4-wide x slot starting at 100, with the floor at y 62 and the
            // ceiling two east and five up, at y 67.
            BlockPos floor = Play.pos(100 + 4 * i, 62, 1), ceiling = floor.func_177982_a(2, 5, 0);
            stone(floor);
            stone(ceiling);
            // Each block is placed twice: once on the floor's top face and once on the ceiling's
            // bottom face.
            for (BlockPos p : new BlockPos[] { placeOn(blocks[i], floor, EnumFacing.UP, 100.5 + 4 * i, 64, 0.5), placeOn(blocks[i], ceiling, EnumFacing.DOWN, 102.5 + 4 * i, 64, 0.5) }) {
                // For the two air blocks the placed cell is clicked first, and the state read back
                // from its id must then be open; every other block must come back identical to
                // what was placed.
                if (i > 9) Start.useOnBlock(p, EnumFacing.NORTH);
                IBlockState s = Start.world.func_180495_p(p), back = Block.func_176220_d(Block.func_176210_f(s));
                if (i > 9) assertEquals(Boolean.TRUE, back.func_177229_b(aireSolido00.OPEN));
                else assertEquals(s, back);
            }
        }
    }

    @Test
    public void powerUnderAZombieTargetRaisesItsFigureAndLosingItLowersIt() {
        BlockPos ground = Play.pos(20, 63, 3);
        stone(ground);
        // The target stands at (20, 64, 3) on the stone.
        BlockPos t = placeOn(TaldaTroItems.blancoZombye, ground, EnumFacing.UP, 20.5, 64, 0.5);
        // Power on the ground beneath raises a two-block figure, with the lower part one above the
        // target and the upper part two above.
        Start.world.setPower(ground, 15);
        assertSame(TaldaTroItems.blancoZombye00, at(t.func_177984_a()));
        assertSame(TaldaTroItems.blancoZombye01, at(t.func_177981_b(2)));
        // The figure's top takes the base's facing.
        assertEquals(Start.world.func_180495_p(t).func_177229_b(slabRoble00.FACING), Start.world.func_180495_p(t.func_177981_b(2)).func_177229_b(slabRoble00.FACING));
        Start.world.setPower(ground, 0);
        assertTrue(Start.world.func_175623_d(t.func_177984_a()));
        assertTrue(Start.world.func_175623_d(t.func_177981_b(2)));
    }

    @Test
    public void theRandomTargetShowsOneOfThreeFiguresByClickAndTogglesOnPoweredTicks() {
        BlockPos ground = Play.pos(24, 63, 3);
        stone(ground);
        BlockPos t = placeOn(TaldaTroItems.blancoRandom, ground, EnumFacing.UP, 24.5, 64, 0.5);
        Start.hold(null);
        Set<Block> shown = new HashSet<Block>();
        // Each round is a pair of clicks: the first must show one matching lower/upper figure
        // pair, and the second clears it.
        for (int i = 0; i < 60; i++) {
            Start.useOnBlock(t, EnumFacing.NORTH);
            Block low = at(t.func_177984_a()), high = at(t.func_177981_b(2));
            assertTrue(low + " " + high, low == TaldaTroItems.blancoZombye00 && high == TaldaTroItems.blancoZombye01
                    || low == TaldaTroItems.blancoNinoRata00 && high == TaldaTroItems.blancoNinoRata01
                    || low == TaldaTroItems.blancoAldeano00 && high == TaldaTroItems.blancoAldeano01);
            shown.add(low);
            Start.useOnBlock(t, EnumFacing.NORTH);
            assertTrue(Start.world.func_175623_d(t.func_177984_a()));
        }
        // Across 60 draws all three figures must have appeared.
        assertEquals(3, shown.size());
        // An unpowered random tick raises nothing, while each powered random tick flips the
        // figure, first up and then down.
        Start.world.randomTick(t);
        assertTrue(Start.world.func_175623_d(t.func_177984_a()));
        Start.world.setPower(ground, 15);
        Start.world.randomTick(t);
        assertFalse(Start.world.func_175623_d(t.func_177984_a()));
        Start.world.randomTick(t);
        assertTrue(Start.world.func_175623_d(t.func_177984_a()));
    }

    /** Targets and what they raise keep the facing they were placed with when their chunk is saved and read back (a state's id). */
    @Test
    public void targetsAndWhatTheyRaiseKeepTheirFacingThroughSaveAndLoad() {
        Block[] bases = {TaldaTroItems.blancoZombye, TaldaTroItems.blancoPuerta, TaldaTroItems.blancoRandom};
        for (int k = 0; k < 3; k++) {
            BlockPos ground = Play.pos(100 + 4 * k, 63, 3);
            stone(ground);
            BlockPos t = placeOn(bases[k], ground, EnumFacing.UP, 100.5 + 4 * k, 64, 0.5);
            // Only the zombie target (k 0) is powered, and the random one (k 2) is clicked, so
            // both have their figures raised.
            Start.world.setPower(ground, k == 0 ? 15 : 0);
            Start.hold(null);
            if (k == 2) Start.useOnBlock(t, EnumFacing.NORTH);
            // The base and both cells above it must face NORTH and survive the state-id round
            // trip.
            for (int dy = 0; dy <= 2; dy++) {
                IBlockState s = Start.world.func_180495_p(t.func_177981_b(dy));
                assertEquals(s + "", EnumFacing.NORTH, s.func_177229_b(slabRoble00.FACING));
                assertEquals(s, Block.func_176220_d(Block.func_176210_f(s)));
            }
        }
    }

    /** A block put on a lowered target, or on a powered bar target, stays there. */
    @Test
    public void aBlockPutOnATargetStays() {
        Block[] bases = {TaldaTroItems.blancoZombye, TaldaTroItems.blancoPuerta, TaldaTroItems.blancoRandom};
        for (int k = 0; k < 3; k++) {
            BlockPos ground = Play.pos(120 + 4 * k, 63, 3);
            stone(ground);
            BlockPos t = placeOn(bases[k], ground, EnumFacing.UP, 120.5 + 4 * k, 64, 0.5);
            // Only the bar target (k 1) is powered.
            Start.world.setPower(ground, k == 1 ? 15 : 0);
            // Stone goes on the cell above, and then the base is clicked; the stone must still be
            // there afterwards.
            stone(t.func_177984_a());
            Start.hold(null);
            Start.useOnBlock(t, EnumFacing.NORTH);
            assertSame(Blocks.field_150348_b, at(t.func_177984_a()));
        }
    }

    /** Unpowered the portcullis lets down a 3 wide, 4 tall grate below it; powered it raises all but the top row. */
    @Test
    public void portcullisBlocksFillTheirBarsUnpoweredAndClearThemPowered() {
        for (int k = 0; k < 2; k++) {
            // reja00 hangs fence bars and reja01 hangs blancoReja01 bars.
            Block reja = k == 0 ? TaldaTroItems.reja00 : TaldaTroItems.reja01;
            Block bar = k == 0 ? Blocks.field_180407_aO : TaldaTroItems.blancoReja01;
            BlockPos wall = Play.pos(40 + 10 * k, 68, 6);
            stone(wall);
            // The wall is at (40+10k, 68, 6), so the portcullis lands on its north face at z 5.
            BlockPos r = placeOn(reja, wall, EnumFacing.NORTH, 40.5 + 10 * k, 66, 0.5);
            BlockPos lever = r.func_177984_a();
            // Switching power on and then off triggers the unpowered reaction, which fills x -1 to
            // 1 and y -1 to -4 below it.
            Start.world.setPower(lever, 15);
            Start.world.setPower(lever, 0);
            for (int dx = -1; dx <= 1; dx++) for (int dy = 1; dy <= 4; dy++) assertSame(bar, at(r.func_177982_a(dx, -dy, 0)));
            // When powered, only the top row of bars stays.
            Start.world.setPower(lever, 15);
            for (int dx = -1; dx <= 1; dx++) {
                assertSame(bar, at(r.func_177982_a(dx, -1, 0)));
                for (int dy = 2; dy <= 4; dy++) assertTrue(Start.world.func_175623_d(r.func_177982_a(dx, -dy, 0)));
            }
            // With power off again the grate comes back down, and this is checked at its far
            // corner (x+1, four below).
            Start.world.setPower(lever, 0);
            assertSame(bar, at(r.func_177982_a(1, -4, 0)));
        }
    }

    /** Breaking a portcullis takes the bars it left hanging and no other block below it. */
    @Test
    public void breakingAPortcullisTakesItsBarsAndLeavesOtherBlocksBelowIt() {
        for (int k = 0; k < 2; k++) {
            BlockPos wall = Play.pos(60 + 10 * k, 68, 6);
            stone(wall);
            BlockPos r = placeOn(k == 0 ? TaldaTroItems.reja00 : TaldaTroItems.reja01, wall, EnumFacing.NORTH, 60.5 + 10 * k, 66, 0.5);
            // On, off, on: the grate is filled and then raised, so only the top row hangs.
            Start.world.setPower(r.func_177984_a(), 15);
            Start.world.setPower(r.func_177984_a(), 0);
            Start.world.setPower(r.func_177984_a(), 15);
            // Stone is placed three below at x+1, a cell the raised grate had cleared.
            stone(r.func_177982_a(1, -3, 0));
            Start.hold(null);
            Start.breakBlock(r);
            // The hanging top row goes with the portcullis, and the stone below stays in place.
            for (int dx = -1; dx <= 1; dx++) assertTrue(Start.world.func_175623_d(r.func_177982_a(dx, -1, 0)));
            assertSame(Blocks.field_150348_b, at(r.func_177982_a(1, -3, 0)));
        }
    }

    /** A C4 block put on a wall gives no power until it is clicked, then full power; placed and clicked, it reads back from its metadata. */
    @Test
    public void theC4BlockPowersItsWallOnceClickedAndReadsBackFromItsMetadata() {
        Block c4 = new C4_blocke();
        BlockPos wall = Play.pos(200, 64, 5);
        stone(wall);
        BlockPos p = placeOn(c4, wall, EnumFacing.NORTH, 200.5, 64, 0.5);
        IBlockState s = Start.world.func_180495_p(p);
        assertEquals(EnumFacing.NORTH, s.func_177229_b(C4_blocke.FACING));
        assertEquals(s, Block.func_176220_d(Block.func_176210_f(s)));
        // Power is read at the wall the C4 hangs on: 0 before the click and 15 after it.
        assertEquals(0, Start.world.func_175687_A(wall));
        Start.hold(null);
        assertTrue(Start.useOnBlock(p, EnumFacing.NORTH));
        s = Start.world.func_180495_p(p);
        assertEquals(15, Start.world.func_175687_A(wall));
        assertEquals(s, Block.func_176220_d(Block.func_176210_f(s)));
    }

    @Test
    public void thePoweredBarrelExplodes() {
        BlockPos ground = Play.pos(80, 63, 3);
        stone(ground);
        BlockPos b = placeOn(TaldaTroBlocks.barrilExplosivo, ground, EnumFacing.UP, 80.5, 64, 0.5);
        assertSame(TaldaTroBlocks.barrilExplosivo, at(b));
        // Explosions are counted from a mark, because the list keeps entries from earlier tests.
        int before = World.explosions.size();
        // Power is set on the barrel's east neighbour.
        Start.world.setPower(b.func_177974_f(), 15);
        assertEquals(before + 1, World.explosions.size());
        Explosion e = World.explosions.get(before);
        // The explosion is centred on the barrel's cell, at (80.5, 64.5, 3.5), with size 4.
        assertEquals(80.5, e.x, 1e-6);
        assertEquals(64.5, e.y, 1e-6);
        assertEquals(3.5, e.z, 1e-6);
        assertEquals(4.0F, e.size, 0F);
        assertTrue(Start.world.func_175623_d(b));
        Start.world.setPower(b.func_177974_f(), 0);
        // Power is set on an empty cell first and a barrel is placed there afterwards, so landing
        // on a powered spot must also set it off.
        Start.world.setPower(Play.pos(90, 64, 3), 15);
        Start.place(Play.pos(90, 64, 3), TaldaTroBlocks.barrilExplosivo.func_176223_P());
        assertEquals(before + 2, World.explosions.size());
    }
}
