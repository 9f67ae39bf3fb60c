package taldatro.aldeanos;

import static org.junit.Assert.*;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.aldeanos.aldeanoMercenario;

/** A farmer mercenary (profession 0, adult) next to ripe crops harvests them and replants from its own inventory. */
public class GranjaTest {
    @BeforeClass
    public static void cargar() throws Exception {
        Aldea.cargar(Side.SERVER);
    }

    @Before
    public void limpiar() {
        Aldea.limpiar();
    }

    /** Ripe wheat on farmland at each place, and a farmer mercenary beside them with these in its inventory. */
    private static aldeanoMercenario granja(BlockPos[] cultivos, ItemStack... inventario) throws Exception {
        for (BlockPos p : cultivos) {
            Start.place(p.func_177977_b(), Blocks.field_150458_ak.func_176223_P());
            // Age 7 is ripe wheat.
            Start.place(p, Blocks.field_150464_aj.func_176223_P().func_177226_a(BlockCrops.field_176488_a, Integer.valueOf(7)));
        }
        // At z 2.5, next to crops at z 3 and 4.
        aldeanoMercenario m = Start.spawn(new aldeanoMercenario(Start.world), 0.5, 64, 2.5);
        Start.tick(1);
        // Filled after the first tick, from slot 0.
        for (int i = 0; i < inventario.length; i++) m.getInventario().func_70299_a(i, inventario[i]);
        // Its farm task is set when it is read back from a save, as when its world is loaded again.
        return Start.reload(m);
    }

    private static int edad(BlockPos p) {
        IBlockState s = Start.world.func_180495_p(p);
        assertEquals(Blocks.field_150464_aj, s.func_177230_c());
        return ((Integer) s.func_177229_b(BlockCrops.field_176488_a)).intValue();
    }

    @Test
    public void aFarmerMercenaryHarvestsRipeCropsAndReplantsThem() throws Exception {
        BlockPos[] cultivos = {new BlockPos(-1, 64, 3), new BlockPos(1, 64, 3)};
        aldeanoMercenario m = granja(cultivos, new ItemStack(Items.field_151014_N, 5));
        int antes = World.spawned.size();
        Start.tick(300);

        for (BlockPos p : cultivos) assertTrue(edad(p) < 7); // replanted (random ticks may have grown it since)
        // 5 seeds less the 2 replanted leaves 3.
        assertEquals(3, m.getInventario().func_70301_a(0).field_77994_a);
        int trigo = 0;
        for (Entity e : World.spawned.subList(antes, World.spawned.size()))
            if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == Items.field_151015_O) trigo++;
        // One wheat per crop, counted among entities spawned since the start of the 300 ticks.
        assertEquals(2, trigo);
    }

    @Test
    public void withoutSeedsItHarvestsAndLeavesTheFarmlandBare() throws Exception {
        BlockPos cultivo = new BlockPos(0, 64, 4);
        granja(new BlockPos[] {cultivo});
        Start.tick(150);
        // The crop is gone and the farmland under it stays.
        assertTrue(Start.world.func_175623_d(cultivo));
        assertEquals(Blocks.field_150458_ak, Start.world.func_180495_p(cultivo.func_177977_b()).func_177230_c());
    }
}
