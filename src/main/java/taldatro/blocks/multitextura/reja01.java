/*
 * Implements an iron block with a facing that raises and lowers a gate of blancoReja01 blocks in a
 * fixed area beneath it. On placement it records a facing worked out from where the placer stands
 * and looks. That facing is kept as metadata and decides whether the gate area runs along the x
 * axis or the z axis. On neighbour changes on the server the area is scanned first, then filled or
 * emptied depending on redstone power, but only if it holds nothing except air and gate blocks.
 * Breaking the block removes gate blocks from the area, and static helpers read and write float,
 * int and boolean values in an item stack's tag compound.
 */
package taldatro.blocks.multitextura;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class reja01 extends Block {
    /**
     * The only state property; it accepts all six directions, but only the four horizontal ones
     * give the gate logic an area to work on.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

    /**
     * Uses iron material, sets the unlocalized name modmercenario_reja01, registers the block
     * under reja01 and puts it in the Mercenary.herramientas creative tab, so constructing the
     * block is what registers it.
     */
    public reja01()
    {
        super(Material.field_151573_f);
        String name = "reja01";
        func_149663_c("modmercenario_"+name);
        GameRegistry.registerBlock(this, name);
        func_149647_a(Mercenary.herramientas);
    }

    /**
     * Always drops the item form of TaldaTroItems.reja01, whatever the fortune level or random
     * source.
     */
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return Item.func_150898_a(TaldaTroItems.reja01);
    }

    public boolean func_149662_c()
    {
        return true;
    }

    public boolean func_149686_d()
    {
        return true;
    }

    /**
     * Returning false means a right-click on this block does nothing of its own.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public static void intialize(ItemStack pistola, EntityPlayer playerIn){
    }

    /**
     * Work happens only on the server side: the area below is worked out from the facing, scanned,
     * and then filled or emptied in one pass.
     */
    @Override
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        // Without redstone power the gate blocks below are placed; with power they are removed
        if (!worldIn.field_72995_K){

            // The gate's default state serves twice: its block identifies gate blocks during the
            // scan, and with FACING copied in it is the state that gets placed.
            IBlockState blksreja = TaldaTroItems.blancoReja01.func_176223_P();
            Block rejablk = blksreja.func_177230_c();

            int direccion=0;
            EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
            int x = pos.func_177958_n();
            int y = pos.func_177956_o();
            int z = pos.func_177952_p();
            int xmin=0;
            int xmax=0;
            int ymin=0;
            int ymax=0;
            int zmin=0;
            int zmax=0;
            // North and south span x-1..x+1 at this z, while west and east span z-1..z+1 at this
            // x, both over rows y-4..y-1 directly below. Example: at (10, 64, 5) facing north the
            // area is x 9..11, y 60..63, z 5, which is twelve positions.
            int face = enumfacing.func_176745_a();
            switch ( face ){
                case 2: case 3: //NORTE=2 SUR=3
                    xmin=x-1;
                    xmax=x+1;
                    ymin=y-4;
                    ymax=y-1;
                    zmin=z;
                    zmax=z;
                    break;
                case 4: case 5: //OESTE=4 ESTE=5
                    xmin=x;
                    xmax=x;
                    ymin=y-4;
                    ymax=y-1;
                    zmin=z-1;
                    zmax=z+1;
                    break;
                // Down (0) and up (1) have no gate area, so the method leaves without touching the
                // world.
                default:
                    return;
            }
            // Becomes true once any non-air position holds something other than a gate block, and
            // then both branches below do nothing.
            boolean obstruida=false;
            int rejas=0;

            BlockPos posx=pos;
            IBlockState statex=state;
            Block blkx=statex.func_177230_c();
            for(int dx=xmin;dx<=xmax;dx++){
                for(int dy=ymin;dy<=ymax;dy++){
                    for(int dz=zmin;dz<=zmax;dz++){
                                posx=new BlockPos(dx, dy, dz);
                                // Air positions are skipped, so an empty area and a complete gate
                                // both count as unobstructed.
                                if(!worldIn.func_175623_d(posx)){
                                    statex=worldIn.func_180495_p(posx);
                                    blkx=statex.func_177230_c();
                                if(rejablk==blkx){
                                    rejas++;
                                }else{
                                    obstruida=true;
                                }
                            }
                        }
                    }
            }
            // Unpowered branch: every position is set to the gate, overwriting air and existing
            // gate blocks alike, so repeated neighbour updates just write the same states again.
            if(!worldIn.func_175640_z(pos)){
                if(!obstruida) {
                    // Piston extend sound at the centre of this block, volume 0.5, pitch between
                    // 0.6 and 0.85.
                    worldIn.func_72908_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, "tile.piston.out", 0.5F, worldIn.field_73012_v.nextFloat() * 0.25F + 0.6F);
                    for (int dx = xmin; dx <= xmax; dx++) {
                        for (int dy = ymin; dy <= ymax; dy++) {
                            for (int dz = zmin; dz <= zmax; dz++) {
                                posx = new BlockPos(dx, dy, dz);
                                // Each placed gate block takes this block's FACING value.
                                worldIn.func_175656_a(posx, blksreja.func_177226_a(FACING, state.func_177229_b(FACING)));
                            }
                        }
                    }
                }
            }else{
                // Powered branch: positions are cleared without checking their contents, because
                // the scan has already shown they hold only air or gate blocks.
                if(!obstruida) {
                    // Piston retract sound, pitch between 0.6 and 0.75.
                    worldIn.func_72908_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, "tile.piston.in", 0.5F, worldIn.field_73012_v.nextFloat() * 0.15F + 0.6F);
                    // Lowering ymax limits clearing to rows y-4..y-2, and row y-1 keeps what it
                    // holds. Example: with this block at y 64, rows 60..62 are cleared and row 63
                    // is left as it is.
                    ymax--;
                    for (int dx = xmin; dx <= xmax; dx++) {
                        for (int dy = ymin; dy <= ymax; dy++) {
                            for (int dz = zmin; dz <= zmax; dz++) {
                                posx = new BlockPos(dx, dy, dz);
                                worldIn.func_175698_g(posx);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Runs when this block is broken, on the server only, and rebuilds the same area from the
     * broken block's facing.
     */
    @Override
    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
    {
        // Breaking this block clears the whole 3x1x4 area below it with no check for blocked
        // positions. Only gate blocks there are removed; other blocks stay.
        if (!worldIn.field_72995_K){

            IBlockState blksreja = TaldaTroItems.blancoReja01.func_176223_P();
            Block rejablk = blksreja.func_177230_c();

            int direccion=0;
            EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
            int x = pos.func_177958_n();
            int y = pos.func_177956_o();
            int z = pos.func_177952_p();
            int xmin=0;
            int xmax=0;
            int ymin=0;
            int ymax=0;
            int zmin=0;
            int zmax=0;
            int face = enumfacing.func_176745_a();
            switch ( face ){
                case 2: case 3: //NORTE=2 SUR=3
                    xmin=x-1;
                    xmax=x+1;
                    ymin=y-4;
                    ymax=y-1;
                    zmin=z;
                    zmax=z;
                    break;
                case 4: case 5: //OESTE=4 ESTE=5
                    xmin=x;
                    xmax=x;
                    ymin=y-4;
                    ymax=y-1;
                    zmin=z-1;
                    zmax=z+1;
                    break;
                default:
                    return;
            }

            BlockPos posx=pos;
            for(int dx=xmin;dx<=xmax;dx++){
                for(int dy=ymin;dy<=ymax;dy++){
                    for(int dz=zmin;dz<=zmax;dz++){
                        posx=new BlockPos(dx, dy, dz);
                        // Unlike the powered branch above, all four rows up to y-1 are checked
                        // here.
                        if(worldIn.func_180495_p(posx).func_177230_c()==rejablk){
                            worldIn.func_175698_g(posx);
                        }
                    }
                }
            }


        }
    }

    /**
     * Called after the block is placed by an entity; stores the facing derived from the placer
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Rewrites the placed state with the facing taken from the placer; flag 2 sends the change
        // to clients without notifying neighbours.
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }

    /**
     * Called by ItemBlocks just before a block is actually set in the world, to allow for adjustments to the
     * IBlockstate
     */
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Sets the facing before the block enters the world, using the same calculation as the
        // method above, so both steps agree.
        return func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }



    /**
     * Sets the block bounds according to the facing of the block
     */
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
        IBlockState iblockstate = worldIn.func_180495_p(pos);

        float f = 0.25F;
        EnumFacing enumfacing = (EnumFacing)iblockstate.func_177229_b(FACING);

        if (enumfacing != null)
        {
            switch ((EnumFacing)iblockstate.func_177229_b(FACING))
            {
                case DOWN:
                    this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;
                case UP:
                    this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;
                case NORTH:
                    this.func_149676_a(0.0F, 0.0F, 0.4F, 1.0F, 1.0F, 0.6F);
                    break;
                case SOUTH:
                    this.func_149676_a(0.0F, 0.0F, 0.4F, 1.0F, 1.0F, 0.6F);
                    break;
                case WEST:
                    this.func_149676_a(0.4F, 0.0F, 0.0F, 0.6F, 1.0F, 1.0F);
                    break;
                case EAST:
                    this.func_149676_a(0.4F, 0.0F, 0.0F, 0.6F, 1.0F, 1.0F);
            }
        }
        else
        {
            this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }

        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public void func_149683_g()
    {
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * State used when the block is rendered as an entity
     */
    @SideOnly(Side.CLIENT )
    public IBlockState func_176217_b(IBlockState state)
    {
        // Rendering as an entity always uses the UP facing, whatever the stored state is.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
    }


    /**
     * Returns UP or DOWN only when the entity is less than 2 blocks from the clicked position on
     * both x and z. Otherwise it returns the opposite of the entity's horizontal facing, so the
     * block faces the placer.
     */
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();

            // Example: feet at y 64 with an eye height of 1.62 give 65.62, and against a block at
            // y 63 the difference of 2.62 exceeds 2, so the result is UP.
            if (d0 - (double)clickedBlock.func_177956_o() > 2.0D)
            {
                return EnumFacing.UP;
            }

            // DOWN when the block lies above eye level, for example a block at y 66 against eyes
            // at 65.62.
            if ((double)clickedBlock.func_177956_o() - d0 > 0.0D)
            {
                return EnumFacing.DOWN;
            }
        }


        // Example: a player looking north places the block facing south.
        return entityIn.func_174811_aO().func_176734_d();
    }

    /**
     * FACING is the only property, which the metadata conversions below rely on.
     */
    protected BlockState func_180661_e()
    {
        return new BlockState(this, new IProperty[] {FACING});
    }

    /**
     * Metadata is just the facing index, 0 to 5, because ORing with zero changes nothing. Example:
     * north is stored as 2.
     */
    public int func_176201_c(IBlockState state)
    {
        byte b0 = 0;
        int i = b0 | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
        return i;
    }

    /**
     * Turns the stored index back into the facing, the reverse of the method above.
     */
    public IBlockState func_176203_a(int meta)
    {
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }








    /**
     * When the stack has no tag compound, this returns 999.9 and attaches a fresh empty compound
     * as a side effect. A second call on the same stack then finds that compound and gets 0 for
     * the missing key instead.
     */
    public static float getFloattag(ItemStack item,String tag){
        NBTTagCompound etiquetas = item.func_77978_p();
        if(etiquetas==null){  // el objeto aún no tiene etiquetas
            etiquetas= new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return 999.9f;
        }
        float ex= etiquetas.func_74760_g(tag);
        return ex;
    }
    /**
     * Creates a compound when the stack has none, stores the value, and always attaches the
     * compound to the stack.
     */
    public static void setFloattag(ItemStack item,String tag,float value){
        NBTTagCompound etiquetas = item.func_77978_p();
        if(etiquetas==null){  // el objeto aún no tiene etiquetas
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74776_a(tag, value);
        item.func_77982_d(etiquetas);
    }
    /**
     * Same pattern as the float getter: 9999 when the stack has no compound yet, and 0 for a
     * missing key in an existing compound.
     */
    public static int getInttag(ItemStack item,String tag){
        NBTTagCompound etiquetas = item.func_77978_p();
        if(etiquetas==null){  // el objeto aún no tiene etiquetas
            etiquetas= new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return 9999;
        }
        int ex= etiquetas.func_74762_e(tag);
        return ex;
    }
    /**
     * Creates the compound if needed, writes the int and attaches the compound to the stack.
     */
    public static void setInttag(ItemStack item,String tag,int value){
        NBTTagCompound etiquetas = item.func_77978_p();
        if(etiquetas==null){  // el objeto aún no tiene etiquetas
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74768_a(tag,value);
        item.func_77982_d(etiquetas);
    }
    /**
     * Returns false both when no compound exists and when the key is absent, so a missing value
     * looks the same as a stored false.
     */
    public static Boolean getBooleantag(ItemStack item,String tag){
        NBTTagCompound etiquetas = item.func_77978_p();
        if(etiquetas==null){  // el objeto aún no tiene etiquetas
            etiquetas= new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return false;
        }
        boolean ex= etiquetas.func_74767_n(tag);
        return ex;
    }

    /**
     * Stores the flag the same way as the other setters, creating and attaching a compound when
     * the stack has none.
     */
    public static void setBooleantag(ItemStack item,String tag,boolean value){
        NBTTagCompound etiquetas = item.func_77978_p();
        if(etiquetas==null){  // el objeto aún no tiene etiquetas
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74757_a(tag,value);
        item.func_77982_d(etiquetas);
    }
}
