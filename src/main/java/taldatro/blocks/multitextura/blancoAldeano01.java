/*
 * Defines a placeable block whose only state is a direction in FACING, picked from where the
 * placing entity stands relative to the block. The direction is stored in metadata as its index
 * and read back the same way. The selection box is a centred slab 0.2 thick for the four side
 * directions and a full cube for up and down. When a neighbour changes, the block clears itself if
 * the space beneath it is gone. Static helpers read and write float, int and boolean values in an
 * ItemStack's compound tag, and the getters return fixed fallback values when the stack has no
 * compound.
 */
package taldatro.blocks.multitextura;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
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
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class blancoAldeano01 extends Block implements ITileEntityProvider{

	/**
	 * FACING is the only property in the state container built further down, and it is the whole
	 * content of the metadata.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	public blancoAldeano01()
	{
		super(Material.field_151573_f);
		// The one name feeds both the prefixed string and the registration, so changing it changes
		// both.
		String nombre="blancoAldeano01";
		func_149663_c("modmercenario_"+nombre);
		GameRegistry.registerBlock(this, nombre);
	}
	
	public TileEntity func_149915_a(World world, int meta){
	return null;
	}
	
	public boolean hasTileEntity(int metadata) {
		return false;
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
	 * The single | is not short-circuiting, so both positions are always tested, and either one
	 * being air is enough to clear pos itself.
	 */
	@Override
	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
	{
		// removed when either of the two blocks below is air
		if (worldIn.func_175623_d(pos.func_177977_b().func_177977_b()) | worldIn.func_175623_d(pos.func_177977_b()))
		{
				worldIn.func_175698_g(pos);
		}
	}
	
	/**
	 * Rewrites the placed state at pos with FACING taken from getFacingFromEntity and passes flag
	 * 2 to the world's set call; the method below computes the same facing, so both placement
	 * routes agree.
	 */
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn,pos, placer)), 2);
	}
	
	/**
	 * Starts from the default state and changes only FACING, so the hit coordinates, the clicked
	 * side and meta play no part.
	 */
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn,pos, placer));
	}
	
	  @Override
	    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
	    {
	        // Looks up the state at pos in the world on each call, so the box follows whatever
	        // facing is stored there.
	        IBlockState blockState = worldIn.func_180495_p(pos);
	      float offset=0.25F;
	      EnumFacing facing = (EnumFacing)blockState.func_177229_b(FACING);
	      // NORTH and SOUTH narrow the third bound pair to 0.4–0.6, and WEST and EAST narrow the
	      // first, each giving a slab 0.2 thick; UP, DOWN and a null facing keep the full 0–1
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
	        // Always returns to the full unit cube, whatever the facing.
	        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	    }
	  
	  
	  
	  /**
	   * Height decides only when both offsets between the entity and the block are under 2, and d0
	   * is the entity's position plus its eye offset. Example: with the block at 64, a d0 of 66.5
	   * gives UP, a d0 of 63 gives DOWN, and a d0 of 65 gives neither, so the result falls through
	   * to the direction derived from the entity on the last line.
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
	     * Ignores the state it is given and always returns the default state pointing UP; the
	     * client-only annotation means it does not exist on a dedicated server.
	     */
	    @SideOnly(Side.CLIENT)
	    public IBlockState func_176217_b(IBlockState state)
	    {
	        return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
	    }
	    
	    /**
	     * The calls elsewhere that set or read FACING depend on it being listed in this container.
	     */
	    protected BlockState func_180661_e()
	    {
	        return new BlockState(this, new IProperty[] {FACING});
	    }
	    
	    @Override
	    public IBlockState func_176203_a(int meta)
	    {
	        // Reverses the metadata writer below by looking the direction up by index, so the two
	        // methods must keep the same indexing.
	        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	    }
	    
	    @Override
		public int func_176201_c(IBlockState state)
	    {
	        // ORing with a zero base leaves only the direction's index.
	        byte base = 0;
	        int meta = base | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();

	        return meta;
	    }
	    
	    /**
	     * If the stack has no compound, attaches a new empty one and returns 999.9. Only that
	     * first call on a bare stack returns 999.9; later calls find the compound and read the
	     * key, getting the compound's own result when the key is missing.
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
	 	 * Creates a compound only when none exists, writes the value under tag, then sets the
	 	 * compound on the stack, which covers both the new and the existing case.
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
	 	 * Follows the same pattern as the float getter but uses 9999 as the fallback, so a stored
	 	 * value of 9999 cannot be told apart from a stack with no compound.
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
	 	 	 * Overwrites any int already stored under the same tag.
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
	 	 	 * Returns false both for a missing compound and for a stored false, so unlike the
	 	 	 * number getters it has no distinct fallback; the result is a boxed Boolean.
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
	 	 * Like the other setters, it builds a compound if needed and then attaches it to the
	 	 * stack.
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
