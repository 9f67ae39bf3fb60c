/*
 * Makes a one-shot redstone source shaped as a quarter-thick slab. Placement picks FACING from
 * where the placer stands and looks, the bounds method shapes the collision box from that FACING,
 * and a right-click sets POWERED, notifies neighbours and makes the block answer power 15 while
 * POWERED holds. FACING and POWERED are packed together into metadata and unpacked again by the
 * two metadata methods. The static intialize fills a tile entity's Forge data compound with an
 * inventory and default tags, and the static tag helpers read and write typed values on an
 * ItemStack's compound.
 */
package taldatro.blocks.multitextura;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.entidades.demeUn;
import taldatro.tileentity.simpleTileEntity;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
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

public class C4_blocke2backup extends Block{
    /**
     * Orientation set at placement; it decides the slab's box, the side that gets strong power and
     * the extra neighbour notified on activation.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
    /**
     * True once the block has been right-clicked; both power outputs read it, and it occupies
     * metadata bit 8.
     */
    public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
    private boolean canProvidePower = true;
 
    
    public  C4_blocke2backup(){
        super(Material.field_151594_q);
        String name = "C4_blocke";
        this.func_149663_c("modmercenario_"+name);
        GameRegistry.registerBlock(this, name);
        this.func_149647_a(Mercenary.herramientas);
        this.func_149711_c(3.0F);
        this.func_149752_b(2.0F);
        // The default state is unpowered; FACING is left as the base state gives it until
        // placement overwrites it.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(POWERED, Boolean.valueOf(false)));
    }
    
//****************
//****************
//Events
    
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        // Only the server world reacts to neighbour changes; on the client the whole body is
        // skipped.
        if (!worldIn.field_72995_K)
        {
            EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
            pos.func_177972_a(((EnumFacing)state.func_177229_b(FACING)).func_176734_d());
            worldIn.func_175640_z(pos);
        }
    }

  
//****************
//****************
//Blockes
 
    /**
     * Returns a new instance of a block's tile entity class.
     */
    public TileEntity createNewTileEntity(World world, int i)
    {
        // Each call builds a fresh simpleTileEntity; the int argument is not read.
        return new simpleTileEntity();
    }

    public boolean hasTileEntity(int metadata)
    {
        return false;
    }
    
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        // Returning null means breaking the block yields no item.
        return null;
    }
    /**
     * Used to determine ambient occlusion and culling when rebuilding chunks for render
     */
    public boolean func_149662_c()
    {
        // Not opaque, so faces of neighbouring blocks beside the slab are not culled against it.
        return false;
    }

    @Override
    public boolean func_149686_d()
    {
        // Not a full cube, matching the quarter-thick bounds chosen below.
        return false;
    }
    
    
//****************
//****************
//Tile Entity
  

    public static void intialize(TileEntity maletinBloque) {
        // Works on the Forge-managed data compound of the tile entity; the metadata tag is
        // expected to be there already, and an absent key reads as 0.
        NBTTagCompound tags = maletinBloque.getTileData();
        int metadata = tags.func_74762_e("metadata");
        String etiqueta = "";
        // Each call draws a new serial number, so running this twice on one tile entity replaces
        // the serial.
        int numerodeserie =  util.getSerialAlHazar();
        boolean enable = true;
        boolean lockpick = false;
        boolean descartar = false;
        boolean inicializado = true;

        // The inventory depends only on the stored metadata and is written into the tile entity
        // before any tag is set.
        ItemStack [] inventario = demeUn.maletinInventario(metadata);
        util.writeToTileEntity(maletinBloque, inventario);
        
        // Only a default branch exists, so every metadata value gets the same tag set; metadata is
        // written back unchanged and inicializado is set to true.
        switch(metadata){
            default:
                tags.func_74778_a("etiqueta", etiqueta);
                tags.func_74768_a("numerodeserie", numerodeserie);
                tags.func_74768_a("metadata", metadata);
                tags.func_74757_a("enable", enable);
                tags.func_74757_a("lockpick", lockpick);
                tags.func_74757_a("descartar", descartar);
                tags.func_74757_a("enable", enable);
                tags.func_74757_a("inicializado", inicializado);
                break;
        }
        
    }
    
//****************
//****************
//PLACEMENT and ORIENTATION
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Flag 2 sends the oriented state to clients without a neighbour update.
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Uses the same facing rule as the placed-by hook, so the state is oriented from the
        // moment the block exists; POWERED comes from the default state as false.
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }

    @Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos){   
        // Reads the state from the world instead of taking one, so the box always follows the
        // stored FACING.
        IBlockState blockState = worldIn.func_180495_p(pos);
        float offset = 0.25F;
        
        EnumFacing facing  = (EnumFacing) blockState.func_177229_b(FACING);
        if (facing != null ) {
            switch (facing) {
                // The 0.25-thick slab sits against the face opposite FACING: facing UP puts it on
                // the floor of the cell (y 0 to 0.25), facing DOWN on the ceiling (y 0.75 to 1).
                case DOWN:          func_149676_a(0.0F, 0.75F,0.0F,1.0F,1.0F,1.0F); break; //Y
                case UP:            func_149676_a(0.0F, 0.0F,0.0F,1.0F,0.25F,1.0F);  break; //Y
                // The same rule holds on the horizontal axes, e.g. NORTH keeps z 0.75 to 1 and
                // EAST keeps x 0 to 0.25.
                case NORTH:         func_149676_a(0.0F, 0.0F,0.75F,1.0F,1.0F,1.0F);  break; //Z
                case SOUTH:         func_149676_a(0.0F, 0.0F,0.0F,1.0F,1.0F,0.25F); break; //Z
                case WEST:          func_149676_a(0.75F, 0.0F,0.0F,1.0F,1.0F,1.0F);  break; //X
                case EAST:          func_149676_a(0.0F, 0.0F,0.0F,0.25F,1.0F,1.0F); break; //X
            
            }
        }
        else 
            func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);    
    }
    
    public void func_149683_g()
    {
        // Resets to the full unit cube whatever the placed facing was.
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
    /**
     * Picks the face: a placer within 2 blocks on both X and Z whose eyes are more than 2 above
     * the block's y gets UP, one whose eyes are below it gets DOWN, else the opposite of the
     * placer's horizontal facing. Example with eye height 1.62 at y 64 (eyes 65.62): a block at y
     * 63 gives 2.62 > 2, so UP; a block at y 66 lies above the eyes, so DOWN; a block at y 64
     * falls through, and looking north gives SOUTH.
     */
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn){
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F) {
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();
            if (d0 - (double)clickedBlock.func_177956_o() > 2.0D) {
                return EnumFacing.UP;
            }
            if ((double)clickedBlock.func_177956_o() - d0 > 0.0D) {
                return EnumFacing.DOWN;
            }
        }
        return entityIn.func_174811_aO().func_176734_d();
    }
    
    
    
    
//****************
//****************
//Utilidades
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ){
        // A click on a block that is already powered changes nothing but still reports the click
        // as handled.
        if ((Boolean)state.func_177229_b(POWERED)) {
            return true;
        }
        // Flag 3 both updates neighbours and sends the change to clients; POWERED has to be stored
        // before the neighbour calls below so that they read power 15.
        worldIn.func_180501_a(pos, state.func_177226_a(POWERED, Boolean.valueOf(true)), 3);
        worldIn.func_175704_b(pos, pos);
        // Click sound at the block's centre with volume 0.3 and pitch 0.6.
        worldIn.func_72908_a((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D, "random.click", 0.3F, 0.6F);
        // The old state's FACING is passed; the POWERED change leaves it the same.
        this.notifyNeighbors(worldIn, pos, (EnumFacing)state.func_177229_b(FACING));
        // Schedules a tick for this block after its tick rate.
        worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
        return true;
    }
        
    /**
     * Notifies the blocks around this position and around the block behind it (opposite FACING),
     * which is the block the slab rests against.
     */
    private void notifyNeighbors(World worldIn, BlockPos pos, EnumFacing facing){
        worldIn.func_175685_c(pos, this);
        worldIn.func_175685_c(pos.func_177972_a(facing.func_176734_d()), this);
    }

    public boolean func_149744_f()
    {
        // Lets redstone wiring connect to and query this block.
        return true;
    }

    public int func_180656_a(IBlockAccess worldIn, BlockPos pos, IBlockState state, EnumFacing side)
    {
        // Weak power is 15 toward every side while POWERED, otherwise 0.
        return ((Boolean)state.func_177229_b(POWERED)).booleanValue() ? 15 : 0;
    }

    public int func_176211_b(IBlockAccess worldIn, BlockPos pos, IBlockState state, EnumFacing side)
    {
        // Strong power needs both POWERED and a queried side equal to FACING; a powered block
        // facing UP answers 15 for UP and 0 for the other five sides.
        return !((Boolean)state.func_177229_b(POWERED)).booleanValue() ? 0 : (state.func_177229_b(FACING) == side ? 15 : 0);
    }

    
    
//****************
//****************
//State
    protected BlockState func_180661_e()
    {
        // Both FACING and POWERED are registered, as the right-click and power methods read and set
        // POWERED on the same state.
        return new BlockState(this, new IProperty[] {FACING, POWERED});
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        byte b0 = 0;
        // Metadata holds the facing index, so DOWN is 0 and EAST is 5; POWERED adds 8.
        int i = b0 | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
        if (((Boolean)state.func_177229_b(POWERED)).booleanValue()) i |= 8;
        return i;
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Example: meta 10 gives facing index 10 & 7 = 2 (NORTH) and 10 & 8 = 8 > 0, so powered,
        // the inverse of what the metadata method writes for a powered NORTH block.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta & 7)).func_177226_a(POWERED, Boolean.valueOf((meta & 8) > 0));
    }
//****************
//****************
//Etiquetas NBT de un ItemStack
    public static float getFloattag(ItemStack item, String tag) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null){
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return 999.9F;
        }
        else { 
            float ex = etiquetas.func_74760_g(tag);
            return ex;
        }
    }
        
    /**
     * Creates a compound when none exists and stores it back on the stack, so a set works even on
     * a stack without tags.
     */
    public static void setFloattag(ItemStack item, String tag, float value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null){
            etiquetas = new NBTTagCompound();
        } 
        etiquetas.func_74776_a(tag, value);
        item.func_77982_d(etiquetas);
    }
    
    /**
     * Same pattern with 9999 for a stack without a compound, then 0 for absent keys afterwards.
     */
    public static int getInttag(ItemStack item, String tag) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null){
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return 9999;
        }
        else { 
            int ex = etiquetas.func_74762_e(tag);
            return ex;
        }
    }
        
    public static void setInttag(ItemStack item, String tag, int value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null){
            etiquetas = new NBTTagCompound();
        } 
        etiquetas.func_74768_a(tag, value);
        item.func_77982_d(etiquetas);
    }
    
    /**
     * Returns false both when the stack has no compound and when the key is absent, so callers
     * cannot tell the two apart; the result is boxed.
     */
    public static Boolean getBooleantag(ItemStack item, String tag) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null){
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return false;
        }
        else { 
            boolean ex = etiquetas.func_74767_n(tag);
            return ex;
        }
    }
        
    public static void setBooleantag(ItemStack item, String tag, boolean value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null){
            etiquetas = new NBTTagCompound();
        } 
        etiquetas.func_74757_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    
}// end class
