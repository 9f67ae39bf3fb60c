/*
 * The task runs in a find, walk and act cycle. The start check scans around the mercenary and
 * keeps the nearest usable farmland in destino. The start call sets a path there, and each update
 * counts ticks in tiempo until the mercenary is close enough to act. The act harvests a ripe crop,
 * replants from the mercenary's own inventory, and clears destino, so the continue check then ends
 * the task. The task also ends after 200 ticks, or once the spot is no longer usable.
 */
package taldatro.entidades.ai;

import taldatro.entidades.aldeanos.aldeanoMercenario;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * Farmer task of the adult mercenary: every 40 to 80 ticks it looks for the nearest farmland within
 * 8 blocks that has a ripe crop on it, or nothing on it while its inventory holds seeds, walks
 * there, harvests the crop and replants from its own inventory.
 */
public class EntityAIHarvestFarmlandM extends EntityAIBase
{
    /**
     * destino is the target farmland block, not the crop above it; espera counts down the calls
     * until the next scan, and tiempo counts the ticks spent on the current target.
     */
    private final aldeanoMercenario aldeano;
    private final double velocidad;
    private BlockPos destino;
    private int espera = 0;
    private int tiempo = 0;

    public EntityAIHarvestFarmlandM(aldeanoMercenario aldeano, double velocidad)
    {
        this.aldeano = aldeano;
        this.velocidad = velocidad;
    }

    @Override
    public boolean func_75250_a()
    {
        // While the countdown runs, the start check returns false at once, so the scan of 1156
        // positions does not run on every call.
        if (espera > 0)
        {
            espera--;
            return false;
        }
        // (int)(Math.random() * 40) gives 0 to 39, so espera becomes 40 to 79; it is set before
        // the scan, so a scan that finds nothing also waits.
        espera = 40 + (int) (Math.random() * 40);
        // destino is cleared first, so a scan that finds nothing leaves no old target behind.
        destino = null;
        BlockPos centro = new BlockPos(aldeano.field_70165_t, aldeano.field_70163_u, aldeano.field_70161_v);
        double mejor = Double.MAX_VALUE;
        // The cube is 17 by 4 by 17, or 1156 positions, from two blocks below the feet to one
        // above, so farmland a step up or down is also found.
        for (int x = -8; x <= 8; x++)
            for (int y = -2; y <= 1; y++)
                for (int z = -8; z <= 8; z++)
                {
                    BlockPos pos = centro.func_177982_a(x, y, z);
                    double d = distancia(pos);
                    // The cheap distance test runs before the block lookups in sirve; the strict <
                    // keeps the first of equal candidates, which is the one with the lowest x,
                    // then y, then z.
                    if (d < mejor && sirve(pos))
                    {
                        mejor = d;
                        destino = pos;
                    }
                }
        return destino != null;
    }

    @Override
    public boolean func_75253_b()
    {
        // The task also gives up after 200 ticks of walking, or when the crop is taken or the
        // seeds run out on the way.
        return destino != null && tiempo < 200 && sirve(destino);
    }

    @Override
    public void func_75249_e()
    {
        // tiempo is reset only here, once per target.
        tiempo = 0;
        caminar();
    }

    /** Within two blocks of the crop it harvests and replants once, and the task ends. */
    @Override
    public void func_75246_d()
    {
        tiempo++;
        // distancia is squared, so 4.0 means within 2 blocks; until then the path is sent again
        // every 40 ticks, so a stalled path is retried.
        if (distancia(destino) > 4.0D)
        {
            if (tiempo % 40 == 0)
                caminar();
            return;
        }
        World mundo = aldeano.field_70170_p;
        BlockPos cultivo = destino.func_177984_a();
        // Breaking with true drops the crop's items into the world, not into the mercenary's
        // inventory.
        if (maduro(mundo.func_180495_p(cultivo)))
            mundo.func_175655_b(cultivo, true);
        // Air is checked again after breaking, so a spot cleared this tick is replanted in the
        // same tick, and a spot that now has another block is left alone.
        if (mundo.func_175623_d(cultivo))
            plantar(mundo, cultivo);
        // With destino null the continue check fails, so each target gets exactly one attempt.
        destino = null;
    }

    private void caminar()
    {
        // The path leads to the centre of the block above the farmland, the same point that
        // distancia measures to.
        aldeano.func_70661_as().func_75492_a(destino.func_177958_n() + 0.5D, destino.func_177956_o() + 1, destino.func_177952_p() + 0.5D, velocidad);
    }

    /** Squared distance from the mercenary's feet to the centre of the block above pos. */
    private double distancia(BlockPos pos)
    {
        double dx = pos.func_177958_n() + 0.5D - aldeano.field_70165_t;
        double dy = pos.func_177956_o() + 1.0D - aldeano.field_70163_u;
        double dz = pos.func_177952_p() + 0.5D - aldeano.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    private boolean sirve(BlockPos pos)
    {
        World mundo = aldeano.field_70170_p;
        if (mundo.func_180495_p(pos).func_177230_c() != Blocks.field_150458_ak)
            return false;
        BlockPos cultivo = pos.func_177984_a();
        // Farmland with an unripe crop is never chosen; empty farmland counts only while the
        // mercenary holds a seed.
        return maduro(mundo.func_180495_p(cultivo)) || (mundo.func_175623_d(cultivo) && semilla() >= 0);
    }

    private static boolean maduro(IBlockState estado)
    {
        // Only BlockCrops at age 7 counts, so yuca_blocke, which extends Block, is never harvested
        // here.
        return estado.func_177230_c() instanceof BlockCrops && ((Integer) estado.func_177229_b(BlockCrops.field_176488_a)).intValue() >= 7;
    }

    /** Slot of the first wheat seeds, carrot or potato in the mercenary's inventory, or -1. */
    private int semilla()
    {
        InventoryBasic inventario = aldeano.getInventario();
        // Slots are checked from 0 upward, so the lowest matching slot is used.
        for (int i = 0; i < inventario.func_70302_i_(); i++)
        {
            ItemStack stack = inventario.func_70301_a(i);
            if (stack != null && cultivoDe(stack.func_77973_b()) != null)
                return i;
        }
        return -1;
    }

    private static IBlockState cultivoDe(Item item)
    {
        // Each plantable item maps to the default state of its crop block; null means the item is
        // not a seed, and semilla relies on that.
        if (item == Items.field_151014_N)
            return Blocks.field_150464_aj.func_176223_P();
        if (item == Items.field_151172_bF)
            return Blocks.field_150459_bM.func_176223_P();
        if (item == Items.field_151174_bG)
            return Blocks.field_150469_bN.func_176223_P();
        return null;
    }

    private void plantar(World mundo, BlockPos cultivo)
    {
        // The inventory is searched again at planting time, since it may have changed after the
        // scan; with no seed left, nothing is planted.
        int slot = semilla();
        if (slot < 0)
            return;
        InventoryBasic inventario = aldeano.getInventario();
        mundo.func_175656_a(cultivo, cultivoDe(inventario.func_70301_a(slot).func_77973_b()));
        // One item is taken from the slot only after the crop block is placed.
        inventario.func_70298_a(slot, 1);
    }
}
