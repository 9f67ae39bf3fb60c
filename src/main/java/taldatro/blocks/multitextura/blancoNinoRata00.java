/*
 * Defines a second placeable block with the same facing logic: FACING is chosen from the placer's
 * position, stored as metadata by index and used to shape the selection box. Unlike the first
 * class, it has no tile-entity methods. On a neighbour change it clears itself when either the
 * space above or the space below is air. It carries its own copies of the static ItemStack tag
 * helpers, which have the same fallback values.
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

public class blancoNinoRata00 extends Block{

	/**
	 * FACING is the single property, registered in the container below and packed whole into
	 * metadata.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	public blancoNinoRata00()
	{
		// Builds its name from the same prefix and registers under the bare name, as the first
		// block does.
		super(Material.field_151573_f);
		String nombre="blancoNinoRata00";
		func_149663_c("modmercenario_"+nombre);
		GameRegistry.registerBlock(this, nombre);
	}
	
	
	
	@Override
	public Item func_180660_a(IBlockState ibs, Random rand, int fortune){
		return null;
	}
	
	@Override
	public boolean func_149662_c(){
		return false;
	}
	
	@Override
	public boolean func_149686_d(){
		return false;
	}
	
	
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ){
		int hand = playerIn.field_71071_by.field_70461_c;
		return false;
	}
	
	
	public static void intialize(ItemStack pistola, EntityPlayer playerIn){
		
	}
    
	
	/**
	 * Both sides are always evaluated because | does not short-circuit, and the block needs solid
	 * space both above and below it to stay.
	 */
	@Override
	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
	{
		// removed when the block above or below is air
		if (worldIn.func_175623_d(pos.func_177984_a()) | worldIn.func_175623_d(pos.func_177977_b()))
		{
				worldIn.func_175698_g(pos);
		}
	}
	
	/**
	 * Stores the facing computed from the placer's position at pos with flag 2, using the same
	 * computation as the state method below.
	 */
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn,pos, placer)), 2);
	}
	
	/**
	 * Ignores the clicked side, the hit coordinates and meta, and only FACING varies from the
	 * default state.
	 */
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn,pos, placer));
	}
	
	  @Override
	    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
	    {
	        // The shape is read from the live world state at pos, not from a field.
	        IBlockState blockState = worldIn.func_180495_p(pos);
	      float offset=0.25F;
	      EnumFacing facing = (EnumFacing)blockState.func_177229_b(FACING);
	      // The side directions give a centred slab from 0.4 to 0.6 on one axis, which is the
	      // third pair for NORTH/SOUTH and the first for WEST/EAST; every other case is the full
	      // cube.
	      if(facing!=null)
	      switch(facing){
	      case DOWN:   func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F); break;   
	      case UP:   func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F); break;
	      case NORTH:   func_149676_a(0.0F, 0.0F, 0.4F, 1.0F,1.0F,0.6F); break;
	      case SOUTH:  func_149676_a(0.0F, 0.0F, 0.4F, 1.0F,1.0F,0.6F); break;
	      case WEST: func_149676_a(0.4F, 0.0F, 0.0F, 0.6F,1.0F,1.0F); break;
	      case EAST: func_149676_a(0.4F, 0.0F, 0.0F, 0.6F,1.0F,1.0F); break;
	      
	      } else func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	    }
	 
	  
	  @Override
	    public void func_149683_g()
	    {
	        // Uses the full 0–1 cube whatever the facing.
	        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	    }
	  
	  
	  
	  /**
	   * If the entity is 2 or more away on either compared offset, height is skipped. Otherwise,
	   * with the block at 10, a d0 of 12.5 yields UP, a d0 of 9 yields DOWN, and a d0 of 11 falls
	   * through to the entity-derived direction.
	   */
	  public static EnumFacing getFacingFromEntity(World worldIn,BlockPos clickedBlock, EntityLivingBase entityIn)
	    {
	        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
	        {
	            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();

	            if (d0 - (double)clickedBlock.func_177956_o() > 2.0D)
	            {
	                return EnumFacing.UP;
	            }

	            if ((double)clickedBlock.func_177956_o() - d0 > 0.0D)
	            {
	                return EnumFacing.DOWN;
	            }
	        }

	        return entityIn.func_174811_aO().func_176734_d();
	    }
	  
	  
	  

	    /**
	     * Client-only; returns the UP default state for any input.
	     */
	    @SideOnly(Side.CLIENT)
	    public IBlockState func_176217_b(IBlockState state)
	    {
	        return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
	    }
	    
	    /**
	     * Setting FACING anywhere else relies on it being declared in this container.
	     */
	    protected BlockState func_180661_e()
	    {
	        return new BlockState(this, new IProperty[] {FACING});
	    }
	    
	    @Override
		public int func_176201_c(IBlockState state)
	    {
	        // A zero base means the metadata is exactly the direction's index.
	        byte base = 0;
	        int meta = base | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();

	        return meta;
	    }
	    
	    @Override
		public IBlockState func_176203_a(int meta)
	    {
	        // Must use the same index order as the writer above for a state to survive a save and
	        // reload.
	        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	    }
	    
	    /**
	     * Returns 999.9 only when the stack has no compound, and attaches an empty one as a side
	     * effect, so the next call reads the compound instead.
	     */
	    public static float getFloattag(ItemStack item, String tag){
		   	 NBTTagCompound etiquetas =  item.func_77978_p();
	  	   if(etiquetas==null){
	  	  etiquetas = new NBTTagCompound();
	  	  
	  	  item.func_77982_d(etiquetas);
	  	  return 999.9F; }
	  	 
	  		float value= etiquetas.func_74760_g(tag);
	  	   
	  	   return value;
	     }
	 	/**
	 	 * Reuses the existing compound when there is one and re-sets it on the stack afterwards.
	 	 */
	 	public static void setFloattag(ItemStack item, String tag, float value){
	 	 NBTTagCompound etiquetas =  item.func_77978_p();
	 	   if(etiquetas==null){
	 	  etiquetas = new NBTTagCompound();
	 	  }
	 	  	etiquetas.func_74776_a(tag, value);
	 	  item.func_77982_d(etiquetas);
	 	  
	    }
	 	
	 	/**
	 	 * The fallback 9999 is returned only while the stack lacks a compound, and that first call
	 	 * removes the condition.
	 	 */
	 	public static int getInttag(ItemStack item, String tag){
	 		   	 NBTTagCompound etiquetas =  item.func_77978_p();
	 	  	   if(etiquetas==null){
	 	  	  etiquetas = new NBTTagCompound();
	 	  	  
	 	  	  item.func_77982_d(etiquetas);
	 	  	  return 9999; }
	 	  	 
	 	  		int value= etiquetas.func_74762_e(tag);
	 	  	   
	 	  	   return value;
	 	     }
	 	 	/**
	 	 	 * Writes or replaces the int stored under tag.
	 	 	 */
	 	 	public static void setInttag(ItemStack item, String tag, int value){
	 	 	 NBTTagCompound etiquetas =  item.func_77978_p();
	 	 	   if(etiquetas==null){
	 	 	  etiquetas = new NBTTagCompound();
	 	 	  }
	 	 	  	etiquetas.func_74768_a(tag, value);
	 	 	  item.func_77982_d(etiquetas);
	 	 	  
	 	    }
	 	 	
	 	 	/**
	 	 	 * A missing compound and a stored false both come back as false.
	 	 	 */
	 	 	public static Boolean getBooleantag(ItemStack item, String tag){
		   	 NBTTagCompound etiquetas =  item.func_77978_p();
	  	   if(etiquetas==null){
	  	  etiquetas = new NBTTagCompound();
	  	  
	  	  item.func_77982_d(etiquetas);
	  	   return false; }
	  	 
	  	boolean value= etiquetas.func_74767_n(tag);
	  	   
	  	   return value;
	     }
	 	/**
	 	 * Makes a compound if needed, stores the boolean and attaches the compound to the stack.
	 	 */
	 	public static void setBooleantag(ItemStack item, String tag, boolean value){
	 	 NBTTagCompound etiquetas =  item.func_77978_p();
	 	   if(etiquetas==null){
	 	  etiquetas = new NBTTagCompound();
	 	  }
	 	  	etiquetas.func_74757_a(tag, value);
	 	  item.func_77982_d(etiquetas);
	 	  
	    }


}
