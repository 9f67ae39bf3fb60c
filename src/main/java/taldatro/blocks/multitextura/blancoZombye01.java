/*
 * Defines a block with a six-way facing that is not a full cube, drops nothing, has no tile
 * entity, and removes itself when either of the two blocks beneath it becomes air. On placement
 * the facing is chosen from where the placer stands. That facing picks a thin box for the block's
 * bounds, and the facing index is the whole metadata value in both directions. Static helpers read
 * and write float, int and boolean tags on an item's compound, and create the compound when the
 * item has none.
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

public class blancoZombye01 extends Block implements ITileEntityProvider {
	
	 /**
	  * This is the only property in the block state, so the metadata value and the facing index
	  * are the same number, 0 to 5.
	  */
	 public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	
	/**
	 * The block registers itself with the game registry while it is constructed, so one instance
	 * is expected per registry name. The unlocalized name adds the modmercenario_ prefix to that
	 * name.
	 */
	public blancoZombye01(){
		super(Material.field_151573_f);
		String name ="blancoZombye01";
        this.func_149663_c("modmercenario_" + name);
        GameRegistry.registerBlock(this,name);       
        
	}
	    

	
	    
	/**
	 * No tile entity is kept: creation returns null and hasTileEntity below reports false.
	 */
	public TileEntity func_149915_a(World world, int i){
		return null;
	}
		

	
	public boolean hasTileEntity(int metadata)
    {
        return false;
    }
	
	
	/**
	 * A null item means breaking the block drops nothing.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return null;
    }
	
	/**
	 * The block is not opaque and, below, not a full cube, so neighbouring faces stay drawn and
	 * the thin bounds set further down can apply.
	 */
	public boolean func_149662_c()
    {
        return false;
    }
	
	@Override
	public boolean func_149686_d(){
		return false;
	}
	

	/**
	 * Returns false, so a right click on this block is not consumed and changes nothing.
	 */
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {    	
		int hand = playerIn.field_71071_by.field_70461_c;
    	return false;
    }



	 
	public static void intialize(ItemStack pistola, EntityPlayer playerIn){
	}


    /**
     * The non-short-circuit | runs both air lookups. The block is cleared when the block directly
     * below or the one two below is air; for example, a block at y 70 stays only while y 69 and y
     * 68 are both non-air.
     */
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        // check the two blocks below for air
        if (worldIn.func_175623_d(pos.func_177977_b().func_177977_b())| worldIn.func_175623_d(pos.func_177977_b())) 
        {
        	// this block is turned to air
        	worldIn.func_175698_g(pos);
        }
    }
	
	  /**
     * Called after the block is placed by an entity; turns it to face the placer.
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Flag 2 sends the new state to clients without a neighbour update. The facing is worked
        // out again from the placer instead of being read from the incoming state.
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }
    
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Gives the initial placement state; the placed-by hook above applies the same facing rule
        // again afterwards.
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
    
    @Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
        // Bounds follow the facing: a slab 0.2 thick, from 0.4 to 0.6, across the axis the block
        // faces along. NORTH or SOUTH narrows z, and WEST or EAST narrows x. UP, DOWN and a null
        // facing keep the full cube.
        IBlockState blockState = worldIn.func_180495_p(pos);
        float offset = 0.25F;
        EnumFacing facing = (EnumFacing)blockState.func_177229_b(FACING);
        if (facing != null) {
            switch (facing) {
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
                    break;
            }
        } else {
        	this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public void func_149683_g()
    {
        // bounds used when the block is rendered as an item
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F , 1.0F, 1.0F);
    }
    
    /**
     * Placers close to the block can get a vertical facing based on their eye height; every other
     * case falls back to the opposite of the placer's horizontal facing.
     */
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        // A vertical facing is considered only when the placer's x and z are each less than 2 away
        // from the block's corner coordinates.
        if (MathHelper.func_76135_e((float) entityIn.field_70165_t - (float) clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float) entityIn.field_70161_v - (float) clickedBlock.func_177952_p()) < 2.0F)
        {
            double eyeY = entityIn.field_70163_u + entityIn.func_70047_e();

            // Example: feet at y 64 with an eye height of 1.62 give eyeY 65.62. A block at y 63 is
            // 2.62 below that, which is more than 2, so the result is UP.
            if (eyeY - (double) clickedBlock.func_177956_o() > 2.0D)
            {
                return EnumFacing.UP;
            }

            // With the same eyes, a block at y 66 is 0.38 above eyeY, which is more than 0, so the
            // result is DOWN. Blocks at y 64 or 65 fall through to the horizontal rule.
            if ((double) clickedBlock.func_177956_o() - eyeY > 0.0D)
            {
                return EnumFacing.DOWN;
            }
        }

        // Takes the opposite of the way the entity looks horizontally, so a player looking north
        // places a block facing south.
        return entityIn.func_174811_aO().func_176734_d();
    }

    @SideOnly(Side.CLIENT)
    public IBlockState func_176217_b(IBlockState state)
    {
        // The state used when this block is drawn as an entity always faces UP.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
    }

    /**
     * Creates the block state container holding the FACING property.
     */
    protected BlockState func_180661_e()
    {
        return new BlockState(this, new IProperty[] {FACING});
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int func_176201_c(IBlockState state)
    {
        byte base = (byte)0;
        // ORing with zero leaves just the facing index, 0 to 5, which fits in the 4 metadata bits;
        // for example, EAST gives 5.
        int result = base | ((EnumFacing) state.func_177229_b(FACING)).func_176745_a();
        return result;
    }

    /**
     * Convert the metadata value back into the BlockState
     */
    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Looks the facing up by index, so for metas 0 to 5 this reverses the method above.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }
    
    
    
    
    // NBT Section
    

public static float getFloattag(ItemStack item,String tag)
{    
	 // Reading has a side effect: an item with no compound gets an empty one attached before the
	 // marker value is returned.
	 NBTTagCompound etiquetas = item.func_77978_p();

		  if(etiquetas==null)
		  {
			  etiquetas=new NBTTagCompound();
			  item.func_77982_d(etiquetas);
			  // 999.9 marks an item with no compound at all. A compound that lacks the key gives
			  // the NBT default of 0 instead.
			  return 999.9f;
		  }

		  float ex = etiquetas.func_74760_g(tag);
		  return ex;
}
               
public static void setFloattag(ItemStack item,String tag, float value)
{    
	 // Reuses the item's existing compound so its other tags survive; a new compound is made only
	 // for an item with none, and it is attached after the write.
	 NBTTagCompound etiquetas = item.func_77978_p();
	  if(etiquetas==null)
	  {
		  etiquetas=new NBTTagCompound();
	  }
	  etiquetas.func_74776_a(tag, value);
	  item.func_77982_d(etiquetas);
}

/**
* Reads an int tag; if the item has no tags at all, gives it an empty compound and returns 9999.
*/
public static int getInttag(ItemStack item,String tag)
{    
	 NBTTagCompound etiquetas = item.func_77978_p();
	  if(etiquetas==null)
	  {
		  etiquetas=new NBTTagCompound();
		  item.func_77982_d(etiquetas);
		  // 9999 flags a tagless item. Because an empty compound is attached first, a second call
		  // on the same item returns 0.
		  return 9999;
	  }
	  int ex = etiquetas.func_74762_e(tag);
	  return ex;
}
               
public static void setInttag(ItemStack item,String tag, int value)
{    
	 NBTTagCompound etiquetas = item.func_77978_p();
	  if(etiquetas==null)
	  {
		  etiquetas=new NBTTagCompound();
	  }
	  etiquetas.func_74768_a(tag, value);
	  item.func_77982_d(etiquetas);
	  
}

/**
 * Returns false for an item with no compound, for a missing key and for a stored false alike, so
 * callers cannot tell these cases apart.
 */
public static Boolean getBooleantag(ItemStack item,String tag)
{    
	NBTTagCompound etiquetas = item.func_77978_p();
	  if(etiquetas==null)
	  {
		  etiquetas=new NBTTagCompound();
		  item.func_77982_d(etiquetas);
		  return false;

	  }
	  boolean ex = etiquetas.func_74767_n(tag);
	  return ex;
}
               
public static void setBooleantag(ItemStack item,String tag, boolean value)
{    
	 NBTTagCompound etiquetas = item.func_77978_p();
	  if(etiquetas==null)
	  {
		  etiquetas=new NBTTagCompound();
	  }
	  etiquetas.func_74757_a(tag, value);
	  item.func_77982_d(etiquetas);
	  
}

  
	
}
