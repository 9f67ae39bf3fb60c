/*
 * Defines a charge block that stores which way it faces and whether it is powered, packing both
 * into metadata. Placement sets FACING from the placer's position. A right-click turns POWERED on
 * and makes the block a redstone source. When a neighbour changes while the block's position has
 * redstone power and the world time is a multiple of 10, it builds and configures a
 * fantasmaExplosivo. Collision bounds are fields of this one shared Block and are recomputed for
 * each position as a slab a quarter block thick. Static helpers read and write float, int and
 * boolean tags on item stacks, and intialize fills a tile entity with default data.
 */
package taldatro.blocks.multitextura;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.entidades.demeUn;
import taldatro.entidades.explosivas.fantasmaExplosivo;
import taldatro.tileentity.simpleTileEntity;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class C4_blocke extends Block implements ITileEntityProvider {

    /**
     * The PropertyDirection used to determine the direction the C4 block is
     * facing.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
    /**
     * Set to true by a right-click; it drives both redstone outputs and bit 8 of the metadata.
     */
    public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");

    private boolean canProvidePower = true;

    public C4_blocke() {
        super(Material.field_151594_q);
        String name = "C4_blocke";
        func_149663_c("modmercenario_" + name);
        // Creating the block is also what registers it, under the plain name, while the
        // unlocalized name above carries the modmercenario_ prefix.
        GameRegistry.registerBlock(this, name);
        func_149647_a(Mercenary.herramientas);
        func_149711_c(3.0F);
        func_149752_b(2.0F);
        // The default state starts unpowered; FACING keeps the base state's value until placement
        // sets it.
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(POWERED, false));
    }

    /**
     * Acts only while worldIn.field_72995_K is false. If redstone power reaches pos, it builds a
     * fantasmaExplosivo at the cell's integer corner and passes it the position, the stored
     * facing, the triggered flag and action 1.
     */
    @Override
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        if (!worldIn.field_72995_K) {

            EnumFacing direction = (EnumFacing) state.func_177229_b(FACING);
            pos.func_177972_a(((EnumFacing) state.func_177229_b(FACING)).func_176734_d());
            boolean encendido = worldIn.func_175640_z(pos);
            if (encendido & !worldIn.field_72995_K) {
                long WorldTime = worldIn.func_72820_D();
                // Example: a change at world time 1230 passes this test and one at 1231 does not,
                // so at most one tick in ten can act.
                if (WorldTime % 10 == 0) {
                    fantasmaExplosivo fe = new fantasmaExplosivo(worldIn);
                    fe.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                    fe.setPos(pos);
                    fe.setDirection(direction);
                    fe.setTrigered(true);
                    fe.setAccion(1);
                }
            }
        }
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new simpleTileEntity();
    }

    public boolean hasTileEntity(int metadata) {
        return true;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return null;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    /**
     * Reads the stored metadata, writes the inventory that demeUn.maletinInventario picks for it,
     * then stores an empty label, a serial number from util.getSerialAlHazar, the default flags
     * and the same metadata. inicializado is stored as true so later code can tell the defaults
     * were applied.
     */
    public static void intialize(TileEntity maletinBloque) {
        NBTTagCompound tags = maletinBloque.getTileData();
        int metadata = tags.func_74762_e("metadata");
        //datos por defecto
        String etiqueta = "";
        int numerodeserie = util.getSerialAlHazar();
        boolean enable = true;
        boolean lockpick = false;
        boolean descartar = false;
        boolean inicializado = true;
        ItemStack[] inventario = demeUn.maletinInventario(metadata);
        util.writeToTileEntity(maletinBloque, inventario);

        tags.func_74778_a("etiqueta", etiqueta);
        tags.func_74768_a("numerodeserie", numerodeserie);
        tags.func_74768_a("metadata", metadata);
        tags.func_74757_a("enable", enable);
        tags.func_74757_a("lockpick", lockpick);
        tags.func_74757_a("descartar", descartar);
        tags.func_74757_a("enable", enable);
        tags.func_74757_a("inicializado", inicializado);

    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Stores the facing worked out from the placer, the same value func_180642_a gives.
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, C4_blocke.getFacingFromEntity(worldIn, pos, placer)), 2);

    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return this.func_176223_P().func_177226_a(FACING, C4_blocke.getFacingFromEntity(worldIn, pos, placer));
    }

    /**
     * Because the bounds belong to the shared Block, they are rebuilt from the state at each pos
     * before use. The slab lies on the side opposite the facing. For example, UP keeps y between 0
     * and 0.25, and NORTH keeps z between 0.75 and 1.
     */
    @Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos) {
        IBlockState iblockstate = worldIn.func_180495_p(pos);
        float offset = 0.25F;
        EnumFacing enumfacing = (EnumFacing) iblockstate.func_177229_b(FACING);

        if (enumfacing != null) {
            switch (enumfacing) {
                case DOWN:
                    this.func_149676_a(0.0F, 1.0F - offset, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;
                case UP:
                    this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, offset, 1.0F);
                    break;
                case NORTH:
                    this.func_149676_a(0.0F, 0.0F, 1.0F - offset, 1.0F, 1.0F, 1.0F);
                    break;
                case SOUTH:
                    this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, offset);
                    break;
                case WEST:
                    this.func_149676_a(1.0F - offset, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;
                case EAST:
                    this.func_149676_a(0.0F, 0.0F, 0.0F, offset, 1.0F, 1.0F);
                    break;
            }
        } else {
            this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public void func_149683_g() {
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Determines the facing of a placed block from the placer's position
     * relative to it.
     */
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn) {
        // A vertical facing is possible only when the placer is within 2 blocks on both x and z.
        // Example: block at 10, 63, 4 and placer at x 10.5, z 4.3 with eyes at y 66.62. Both gaps
        // are under 2, and 66.62 - 63 = 3.62 > 2, so the result is UP.
        if (MathHelper.func_76135_e((float) entityIn.field_70165_t - clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float) entityIn.field_70161_v - clickedBlock.func_177952_p()) < 2.0F) {

            double eyeY = entityIn.field_70163_u + (double) entityIn.func_70047_e();

            if (eyeY - clickedBlock.func_177956_o() > 2.0D) {
                return EnumFacing.UP;
            }

            // A block above eye level gives DOWN. Eyes between 0 and 2 above the block fall
            // through to the horizontal case.
            if (clickedBlock.func_177956_o() - eyeY > 0.0D) {
                return EnumFacing.DOWN;
            }
        }

        // Otherwise the result is the opposite of the placer's horizontal facing.
        return entityIn.func_174811_aO().func_176734_d();
    }

    /**
     * Called when the block is right clicked by a player.
     */
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Only the first click changes anything: it sets POWERED, plays a click at the cell
        // centre, updates neighbours and schedules a tick after func_149738_a's delay. This path
        // only ever sets POWERED to true. Both branches return true, so the click counts as
        // handled.
        if (!((Boolean) state.func_177229_b(POWERED)).booleanValue()) {
            worldIn.func_180501_a(pos, state.func_177226_a(POWERED, true), 3);
            worldIn.func_175704_b(pos, pos);
            worldIn.func_72908_a((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o() + 0.5D, (double) pos.func_177952_p() + 0.5D, "random.click", 0.3F, 0.6F);
            this.notifyNeighbors(worldIn, pos, (EnumFacing) state.func_177229_b(FACING));
            worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
            return true;
        } else {
            return true;
        }
    }

    /**
     * Updates the blocks around the charge and those around the cell one step against its facing,
     * so both groups recheck power.
     */
    private void notifyNeighbors(World worldIn, BlockPos pos, EnumFacing facing) {
        worldIn.func_175685_c(pos, this);
        worldIn.func_175685_c(pos.func_177972_a(facing.func_176734_d()), this);
    }

    /**
     * Can this block provide power.
     */
    @Override
    public boolean func_149744_f() {
        return true;
    }

    /**
     * Returns the weak redstone power emitted on the given side.
     */
    @Override
    public int func_180656_a(IBlockAccess worldIn, BlockPos pos, IBlockState state, EnumFacing side) {
        // When powered, weak power is 15 on every side.
        return ((Boolean) state.func_177229_b(POWERED)).booleanValue() ? 15 : 0;
    }

    /**
     * Returns the strong redstone power emitted on the given side; only the
     * side the block is facing is powered.
     */
    @Override
    public int func_176211_b(IBlockAccess worldIn, BlockPos pos, IBlockState state, EnumFacing side) {
        // Strong power needs both POWERED and a side equal to FACING; every other side gives 0.
        return !((Boolean) state.func_177229_b(POWERED)).booleanValue() ? 0 : (state.func_177229_b(FACING) == side ? 15 : 0);
    }

    @Override
    protected BlockState func_180661_e() {
        // Both properties must be listed here, or the state cannot hold FACING and POWERED.
        return new BlockState(this, new IProperty[]{FACING, POWERED});
    }

    @Override
    public int func_176201_c(IBlockState state) {

        int b0 = 0;
        // The facing index, 0 to 5, goes into the low three bits, and POWERED adds 8.
        int meta = b0 | ((EnumFacing) state.func_177229_b(FACING)).func_176745_a();
        // Example: a powered block with facing index 3 gives 3 | 8 = 11.
        if (((Boolean) state.func_177229_b(POWERED)).booleanValue()) meta |= 8;

        return meta;
    }

    /**
     * Splits a packed id into the block number in the low 12 bits and the metadata in bits 12 to
     * 15. Example: 12293 gives block 5 with meta 3, which that block then turns into a state.
     */
    public static IBlockState getStateById(int id) {
        int blockId = id & 4095;
        int blockMeta = id >> 12 & 15;
        return func_149729_e(blockId).func_176203_a(blockMeta);
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public IBlockState func_176203_a(int meta) {
        // Example: meta 13 gives facing index 13 & 7 = 5, and powered because 13 & 8 = 8.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta & 7)).func_177226_a(POWERED, (meta & 8) > 0);
    }

    /**
     * If the item has no tag compound, attaches an empty one and returns 999.9. Otherwise returns
     * what the existing compound holds for tag.
     */
    public static float getFloattag(ItemStack item, String tag) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);

            return 999.9F;
        }
        float ex = etiquetas.func_74760_g(tag);

        return ex;
    }

    /**
     * Creates a compound if the item has none, writes the value and puts the compound on the item,
     * so getFloattag no longer returns 999.9.
     */
    public static void setFloattag(ItemStack item, String tag, float value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74776_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    /**
     * Same pattern as getFloattag, with 9999 as the result when there is no compound.
     */
    public static int getInttag(ItemStack item, String tag) {

        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);

            return 9999;
        }

        int ex = etiquetas.func_74762_e(tag);

        return ex;
    }

    public static void setInttag(ItemStack item, String tag, int value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74768_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    /**
     * The result without a compound is false, the same as a stored false, so callers cannot tell
     * the two apart.
     */
    public static Boolean getBooleantag(ItemStack item, String tag) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);

            return false;
        }
        boolean ex = etiquetas.func_74767_n(tag);

        return ex;
    }

    public static void setBooleantag(ItemStack item, String tag, boolean value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74757_a(tag, value);
        item.func_77982_d(etiquetas);
    }

}
