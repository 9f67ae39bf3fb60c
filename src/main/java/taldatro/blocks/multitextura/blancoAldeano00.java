/*
 * Makes a thin, facing-dependent iron panel that drops nothing, ignores right-clicks and removes
 * itself once the space above or below it turns to air. Placement picks FACING from the placer's
 * position and view, and the bounds method narrows the box to a centred 0.2-thick slice for
 * horizontal facings while vertical ones keep the full cube. FACING alone is packed into metadata.
 * The static tag helpers read and write typed values on an ItemStack's compound, returning
 * sentinel values when the stack has no compound.
 */
package taldatro.blocks.multitextura;

import java.util.Random;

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

public class blancoAldeano00 extends Block{
    /**
     * The block's only property; it decides the collision box and is the whole metadata value.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
 
    
    public  blancoAldeano00(){
        super(Material.field_151573_f);
        String name = "blancoAldeano00";
        this.func_149663_c("modmercenario_"+name);
        // No creative tab or hardness is set, so both stay at the Block defaults.
        GameRegistry.registerBlock(this, name);
    }
    
//****************
//****************
//Events
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return null;
    }
    /**
     * Used to determine ambient occlusion and culling when rebuilding chunks for render
     */
    public boolean func_149662_c()
    {
        // Not opaque, so neighbours' faces beside the thin panel are still drawn.
        return false;
    }

    @Override
    public boolean func_149686_d()
    {
        return false;
    }
    
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        int hand = playerIn.field_71071_by.field_70461_c;
        // Returning false leaves the click unhandled, so the held item's own use can go ahead.
        return false;
    }
 
//****************
//****************
//Tile Entity
  

    public static void intialize(ItemStack pistola, EntityPlayer playerIn) {
        
    }
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        // The non-short-circuit | checks both positions; the panel survives only with non-air
        // blocks both directly above and directly below it.
        if (worldIn.func_175623_d(pos.func_177984_a()) | worldIn.func_175623_d(pos.func_177977_b()))
        {
            // Setting air drops nothing here, and the drop method returns null as well.
            worldIn.func_175698_g(pos);
        }
    }

    
    
//****************
//****************
//PLACEMENT and ORIENTATION
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        
        // Flag 2 pushes the oriented state to clients without notifying neighbours.
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }

    @Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos){   
        IBlockState blockState = worldIn.func_180495_p(pos);
        float offset = 0.25F;
        
        EnumFacing facing  = (EnumFacing) blockState.func_177229_b(FACING);
        if (facing != null ) {
            switch (facing) {
                // Vertical facings keep the full cube; only horizontal ones get the thin slice.
                case DOWN:          func_149676_a(0.0F, 0.0F,0.0F,1.0F,1.0F,1.0F); break; //Y
                case UP:            func_149676_a(0.0F, 0.0F,0.0F,1.0F,1.0F,1.0F); break; //Y
                // North and south share one box, z 0.4 to 0.6, a 0.2-thick panel centred in the
                // cell; west and east use the same band on x.
                case NORTH:         func_149676_a(0.0F, 0.0F,0.4F,1.0F,1.0F,0.6F); break; //Z
                case SOUTH:         func_149676_a(0.0F, 0.0F,0.4F,1.0F,1.0F,0.6F); break; //Z
                case WEST:          func_149676_a(0.4F, 0.0F,0.0F,0.6F,1.0F,1.0F); break; //X
                case EAST:          func_149676_a(0.4F, 0.0F,0.0F,0.6F,1.0F,1.0F); break; //X
            
            }
        }
        else 
            func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);    
    }
    
    public void func_149683_g()
    {
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
    /**
     * Same rule as in C4_blocke2backup: a placer within 2 blocks on X and Z whose eyes are more
     * than 2 above the block's y gets UP, one whose eyes are below it gets DOWN, and otherwise the
     * opposite of the horizontal facing applies, so looking east gives WEST.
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
    @SideOnly(Side.CLIENT)
    public IBlockState func_176217_b(IBlockState state)
    {
        // Entity-side rendering always sees the UP state, whatever facing is stored.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
    }

    protected BlockState func_180661_e() {
        return new BlockState(this, new IProperty[] {FACING});
    }

    @Override
    public int func_176201_c(IBlockState state) {
        byte b0 = 0;
        // Metadata is only the facing index 0 to 5, with no extra bits.
        int i = b0 | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
        return i;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // The raw meta goes straight to EnumFacing's index lookup; values 0 to 5 round-trip with
        // the method above.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }
    
//****************
//****************
//Etiquetas NBT de un ItemStack
    public static float getFloattag(ItemStack item, String tag) {
        // 999.9 signals a stack that had no compound; an empty compound is attached as a side
        // effect, so repeat calls return 0.0 for the same absent key.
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
        
    public static void setFloattag(ItemStack item, String tag, float value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null){
            etiquetas = new NBTTagCompound();
        } 
        etiquetas.func_74776_a(tag, value);
        item.func_77982_d(etiquetas);
    }
    
    /**
     * Same pattern, with 9999 before a compound exists and 0 for absent keys afterwards.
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
     * false covers both a stack with no compound and an absent key.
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
        
    /**
     * Creating the compound when none exists lets a set succeed on an untagged stack; the compound
     * is stored back on every call.
     */
    public static void setBooleantag(ItemStack item, String tag, boolean value) {
            NBTTagCompound etiquetas = item.func_77978_p();
            if (etiquetas == null){
                etiquetas = new NBTTagCompound();
            } 
            etiquetas.func_74757_a(tag, value);
            item.func_77982_d(etiquetas);
    }

    
}// end class
