/*
 * Exercises the mod's structure tools and its world generation in one server-side world that Start
 * loads once for the whole class. The copier test places blocks around a copier block and uses it.
 * It then checks that the int list Mercenary.getCasa00 returns matches the casa00.json file the
 * use writes, and that util.crearExtructura rebuilds the copied blocks somewhere else. The disc
 * test fills two layers, uses the clearer, and compares the lower layer with an integer circle of
 * radius six. The generation test builds 144 chunks and finds a group of four doors. It then
 * checks where the doors sit and what state they are in, along with the wall ring and the ground
 * at the centre.
 */
package taldatro.blocks;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.Mercenary;
import taldatro.blocks.multitextura.puertas.puerta3x3t00;
import taldatro.mundo.utilMundo;
import taldatro.utilidades.util;

/** The structure tools (copy the blocks around, paste them, clear a disc) and the world generator's walled places. */
public class StructureTest {
    @BeforeClass
    public static void load() throws Exception {
        // Every test shares this one world, so each test works at its own far-off x and the blocks
        // it places never meet those of another test.
        Start.load(Side.SERVER, Files.createTempDirectory("run").toFile());
    }

    /**
     * Reads the block state at p, so an assertion can compare either the whole state or only its
     * block.
     */
    static IBlockState at(BlockPos p) { return Start.world.func_180495_p(p); }

    @Test
    public void theCopierListsTheBlocksAroundItAndPastingTheListRebuildsThem() throws Exception {
        BlockPos copier = Play.pos(-1000, 100, 0);
        IBlockState slab = TaldaTroBlocks.slabRoble00.func_176223_P().func_177226_a(taldatro.blocks.multitextura.slab.slabRoble00.FACING, EnumFacing.EAST);
        // The offsets probe the copier's reach: the blocks up to six out on x and z and one below
        // are copied, while the block seven east is not.
        Start.place(copier, TaldaTroBlocks.copiarExtructura.func_176223_P());
        Start.place(copier.func_177982_a(1, 0, 0), Blocks.field_150348_b.func_176223_P());
        Start.place(copier.func_177982_a(0, 2, -3), Blocks.field_150346_d.func_176223_P());
        Start.place(copier.func_177982_a(-6, -1, 6), slab);
        Start.place(copier.func_177982_a(7, 0, 0), Blocks.field_150346_d.func_176223_P());
        File json = new File("casa00.json");
        // Deletes any file left by an earlier run, so the read below only sees what this use
        // wrote.
        json.delete();
        Start.hold(null);
        Start.useOnBlock(copier, EnumFacing.UP);
        int[] casa = Mercenary.getCasa00();
        // Fifteen ints cover the three blocks that the paste below rebuilds.
        assertEquals(15, casa.length);
        FileReader in = new FileReader(json);
        // Gson reads the file as doubles, so each value is cast back to int before it is compared.
        double[] written = new Gson().fromJson(in, double[].class);
        in.close();
        json.delete();
        assertEquals(casa.length, written.length);
        for (int i = 0; i < casa.length; i++) assertEquals(casa[i], (int) written[i]);

        BlockPos there = Play.pos(-2000, 100, 0);
        util.crearExtructura(Start.world, there, casa);
        assertSame(Blocks.field_150348_b, at(there.func_177982_a(1, 0, 0)).func_177230_c());
        assertSame(Blocks.field_150346_d, at(there.func_177982_a(0, 2, -3)).func_177230_c());
        // The whole state is compared here, so the slab's EAST facing must survive the copy, not
        // just the block.
        assertEquals(slab, at(there.func_177982_a(-6, -1, 6)));
        // Seven east is past the copier's reach, and the copier's own position is not rebuilt
        // either, so both positions stay air.
        assertTrue(Start.world.func_175623_d(there.func_177982_a(7, 0, 0)));
        assertTrue(Start.world.func_175623_d(there));
    }

    @Test
    public void theDiscClearerTurnsItsDiscOfRadiusSixToAir() {
        BlockPos c = Play.pos(-3000, 100, 0);
        // Two layers of a 17 by 17 square are wider than the disc, so there are blocks just
        // outside it that must stay.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) for (int y = 0; y <= 1; y++)
            Start.place(c.func_177982_a(x, y, z), Blocks.field_150348_b.func_176223_P());
        Start.place(c, TaldaTroBlocks.limpiarCirculo.func_176223_P());
        Start.useOnBlock(c, EnumFacing.UP);
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) {
            // Expected disc in whole numbers. For x = 3, sqrt(27) truncates to 5, so cells with
            // |z| up to 5 are cleared. For |x| of 7 or 8, 36 - x*x is negative and Math.sqrt gives
            // NaN, which casts to 0, so without the second bound z = 0 would wrongly count as
            // inside.
            boolean inDisc = Math.abs(z) <= (int) Math.sqrt(36 - x * x) && Math.abs(x) <= 6;
            assertEquals(x + "," + z, inDisc, Start.world.func_175623_d(c.func_177982_a(x, 0, z)));
            // The layer above must stay solid, because the clearer only clears its own level.
            assertFalse(Start.world.func_175623_d(c.func_177982_a(x, 1, z)));
        }
    }

    @Test
    public void overEnoughChunksAWalledPlaceWithItsFourDoorsAppearsAtTheSurface() {
        // Generates a 12 by 12 block of chunks, which is enough area for at least one walled place
        // to appear.
        for (int cx = 0; cx < 12; cx++) for (int cz = 0; cz < 12; cz++) Start.generateChunk(cx, cz);
        Set<Block> doors = new HashSet<Block>(Arrays.asList(TaldaTroBlocks.puerta3x3t00, TaldaTroBlocks.puerta3x3t01, TaldaTroBlocks.puerta3x3t02,
                TaldaTroBlocks.puerta3x3t03, TaldaTroBlocks.puerta3x3t04, TaldaTroBlocks.puerta3x3t05, TaldaTroBlocks.puerta3x3t06, TaldaTroBlocks.puerta3x3t07));
        Set<Block> walls = new HashSet<Block>();
        for (int t = 0; t < 8; t++) walls.add(utilMundo.getMuralla(t).func_177230_c());
        List<BlockPos> found = new ArrayList<BlockPos>();
        // Scans every stored block, so any door anywhere in the generated area is found.
        for (Map.Entry<BlockPos, IBlockState> e : Start.world.getBlocks().entrySet())
            if (doors.contains(e.getValue().func_177230_c())) found.add(e.getKey());
        // Doors come in sets of four, one set per walled place.
        assertTrue(found.toString(), found.size() >= 4 && found.size() % 4 == 0);
        BlockPos d = found.get(0);
        List<BlockPos> four = new ArrayList<BlockPos>();
        int sx = 0, sz = 0;
        for (BlockPos p : found)
            if (Math.abs(p.func_177958_n() - d.func_177958_n()) <= 14 && Math.abs(p.func_177952_p() - d.func_177952_p()) <= 14) {
                four.add(p);
                sx += p.func_177958_n();
                sz += p.func_177952_p();
            }
        assertEquals(4, four.size());
        // The centre is the integer average of the four doors, with y fixed at 64, one below the
        // doors at 65.
        BlockPos centre = new BlockPos(sx / 4, 64, sz / 4);
        for (BlockPos p : four) {
            assertEquals(65, p.func_177956_o());
            int dx = p.func_177958_n() - centre.func_177958_n(), dz = p.func_177952_p() - centre.func_177952_p();
            // Each door lies straight out from the centre along one axis, at 6 or 7 blocks; the
            // range allows for the truncated average.
            assertTrue(p + " from " + centre, dx == 0 && Math.abs(dz) >= 6 && Math.abs(dz) <= 7 || dz == 0 && Math.abs(dx) >= 6 && Math.abs(dx) <= 7);
            assertFalse(((Boolean) at(p).func_177229_b(puerta3x3t00.OPEN)).booleanValue());
            // Across each door's axis (east for a door on the z line, north for one on the x
            // line), the three blocks from one below the door to one above must all be
            // aireSolido00.
            for (int dy = -1; dy <= 1; dy++) assertSame(TaldaTroBlocks.aireSolido00, at(p.func_177981_b(dy).func_177972_a(dx == 0 ? EnumFacing.EAST : EnumFacing.NORTH)).func_177230_c());
        }
        int wall = 0;
        // Counts the wall blocks of any of the eight types in a 19 by 19 square two blocks above
        // the centre.
        for (int x = -9; x <= 9; x++) for (int z = -9; z <= 9; z++) if (walls.contains(at(centre.func_177982_a(x, 2, z)).func_177230_c())) wall++;
        assertTrue("wall blocks " + wall, wall > 30);
        // The centre is air with a solid block right below it, so the place stands on the surface.
        assertTrue(Start.world.func_175623_d(centre));
        assertFalse(Start.world.func_175623_d(centre.func_177977_b()));
    }

    @Test
    public void everyWallTypeIsABlockState() {
        // All eight types, 0 to 7, give a state, and types 4 and 5 use the same block.
        for (int tipo = 0; tipo <= 7; tipo++) assertNotNull(utilMundo.getMuralla(tipo));
        assertEquals(Blocks.field_150363_s, utilMundo.getMuralla(4).func_177230_c());
        assertEquals(Blocks.field_150363_s, utilMundo.getMuralla(5).func_177230_c());
    }
}
