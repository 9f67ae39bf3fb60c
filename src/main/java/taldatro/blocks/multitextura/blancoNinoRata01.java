/*
 * Defines a directional block with no tile entity and no drop, which removes itself when either of
 * the two blocks beneath it is air. Placement sets FACING in func_180642_a and again in
 * func_180633_a, both through getFacingFromEntity; func_176201_c and func_176203_a turn that
 * facing into metadata and back. func_180654_a reads FACING to pick a thin or full bounding box.
 * Static helpers read and write float, int and boolean values in an ItemStack's tag compound,
 * attaching a new compound when the stack has none.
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

public class blancoNinoRata01 extends Block implements ITileEntityProvider {

	    /**
	     * Returns no tile entity even though the class implements ITileEntityProvider, and
	     * hasTileEntity below also reports false.
	     */
	    public TileEntity func_149915_a(World worldIn, int meta)
	    {
	        return null;
	    }
	    
	    public boolean hasTileEntity(int metadata) {
	        return false;	    
	        }
	    
	    /**
	     * The only property passed to the BlockState in func_180661_e, so the metadata holds
	     * nothing but this facing.
	     */
	    public final static PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	    public void func_149683_g() {	   	
	    func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	     };
	    
	    public blancoNinoRata01() {
	    super(Material.field_151573_f);
	    String name = "blancoNinoRata01";	
	    // The unlocalized name gets the modmercenario_ prefix, while the registry name is the bare
	    // blancoNinoRata01.
	    func_149663_c("modmercenario" + "_" + name);
	    GameRegistry.registerBlock(this, name);
	}
	    
	    @Override
	 	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	        {
	            // A null item means breaking this block yields nothing.
	            return null;
	        }
	    
	    @Override
	    public boolean func_149662_c(){ return false; }
	    
	    @Override
	    public boolean func_149686_d(){
	        return false;
	    }
	    
	    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
			int hand = playerIn.field_71071_by.field_70461_c;
				return false;
		}
	       
	       public static void intialize(ItemStack blocke, EntityPlayer playerIn) {
		}
	       
	    // Breaks itself when either of the two blocks below is air
	    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
		    {
			   // Uses | rather than ||, so both positions are tested on every neighbour update;
			   // func_177977_b applied twice gives the position two blocks down.
			   if (worldIn.func_175623_d(pos.func_177977_b().func_177977_b())|worldIn.func_175623_d(pos.func_177977_b())) {
					 worldIn.func_175698_g(pos);
				}  		    	
		    }
		   
	       @Override 
		    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
		    {
	    	   // Recomputes FACING from the placer after placement and writes the state back with
	    	   // update flag 2.
	    	   worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
		    }
	       
	       @Override
	    		public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	    	    {
	       				return func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
	    	    	}
	    	    
	    	   @Override
	    	    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
	    	    {
	    	        IBlockState blockState = worldIn.func_180495_p(pos);

	    	        float edge = 0.25F;
	    	        // FACING is read back from the world state at pos. NORTH and SOUTH give a slab
	    	        // from z 0.4 to 0.6 that is 0.2 thick, WEST and EAST give the same slab along
	    	        // x, and UP and DOWN give the full cube.
	    	        EnumFacing facing=(EnumFacing)blockState.func_177229_b(FACING);
	    	        if (facing != null) {
	    	            switch (facing)
	    	            {
	    	                case DOWN:
	    	                	func_149676_a(0,0,0, 1, 1, 1);
	    	                break;
	    	                case UP:
		    	                func_149676_a(0,0,0, 1, 1, 1);
		    	                break;
	    	                case NORTH:
	    	                	func_149676_a(0,0,0.4f, 1, 1, 0.6f);
	    	                break;
	    	                case SOUTH:
		    	                func_149676_a(0,0,0.4f, 1, 1, 0.6f);
		    	                break;
	    	                case WEST:
	    	                	func_149676_a(0.4f,0,0, 0.6f, 1, 1);	    	                	
	    	                break;
	    	                case EAST:
	    	                	func_149676_a(0.4f,0,0, 0.6f, 1, 1);
	    	                    break;
	    	                default:
	    	                    break;
	    	            }
	    	        }
	    	        else
	    	        {
	    	        	// With no facing the box falls back to the full cube.
	    	        	func_149676_a(0,0,0, 1, 1, 1);
	    	        }
	    	    }
        
       public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
       {
           // A vertical facing is possible only when the entity is within 2 blocks of the target
           // on both x and z; for example, an entity at x 10.5 and a block at x 9 differ by 1.5,
           // so the height test runs.
           if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
           {
               // d0 is eye height, the feet y plus func_70047_e.
               double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();

               // For example, feet at 64 with eyes 1.62 higher and a block at y 63 give 65.62 - 63
               // = 2.62, which is above 2, so the result is UP.
               if (d0 - (double)clickedBlock.func_177956_o() > 2.0D)
               {
                   return EnumFacing.UP;
               }

               // A block whose y is above the eyes gives DOWN; heights between these two cases
               // fall through to the horizontal rule.
               if ((double)clickedBlock.func_177956_o() - d0 > 0.0D)
               {
                   return EnumFacing.DOWN;
               }
           }

           // Otherwise the result is the entity's horizontal facing reversed by func_176734_d, so
           // the block faces back toward the placer.
           return entityIn.func_174811_aO().func_176734_d();
       }
   
       @SideOnly(Side.CLIENT)
       public IBlockState func_176217_b(IBlockState state)
       {
           // The client-side state is always the UP facing, whatever state is passed in.
           return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
       }
                
       protected BlockState func_180661_e()
       {
           return new BlockState(this, new IProperty[] {FACING} );
       }
               
       
       public IBlockState func_176203_a(int meta)
       {
           // Maps the metadata index back to an EnumFacing through func_82600_a, reversing
           // func_176201_c.
           return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
       }

       public int func_176201_c(IBlockState state)
       {
    	   byte base=0;
    	   
    	   // Metadata is just the facing index; base adds nothing, and func_176203_a reads it
    	   // back into a state.
    	   int result = base | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
           return result;
          
       }
       
	/**
	 * 999.9f marks only a missing compound. Because the empty compound is attached here, a second
	 * call on the same stack finds the compound and returns func_74760_g's value for an absent key
	 * instead.
	 */
	public static float getFloattag(ItemStack item, String tag){
		// Without a tag compound: attach an empty one and return a default
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 999.9f;
		}
	
		float ex = etiquetas.func_74760_g(tag);
		return ex;
	}
	/**
	 * Reuses the stack's compound or creates one, stores the value, then attaches it; for a
	 * compound that already existed, this reattaches the same object.
	 */
	public static void setFloattag(ItemStack item, String tag, float value){
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
			etiquetas = new NBTTagCompound();
		etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);
		}
	/**
	 * Returns 9999 only on the call that attaches a new compound; later calls for a missing key
	 * return func_74762_e's absent-key value.
	 */
	public static int getInttag(ItemStack item, String tag){
		// Without a tag compound: attach an empty one and return a default
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 9999;
		}
	
		int ex = etiquetas.func_74762_e(tag);
		return ex;
	}
	public static void setInttag(ItemStack item, String tag, int value){
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
			etiquetas = new NBTTagCompound();
		etiquetas.func_74768_a(tag, value);
		item.func_77982_d(etiquetas);
		}
	/**
	 * Returns a boxed Boolean. A default false cannot be told apart from a stored false.
	 */
	public static Boolean getBooleantag(ItemStack item, String tag){
		// Without a tag compound: attach an empty one and return a default
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return false;
		}
	
		boolean ex = etiquetas.func_74767_n(tag);
		return ex;
	}
	/**
	 * Same order as the other setters: fetch or create the compound, write the key, attach.
	 */
	public static void setBooleantag(ItemStack item, String tag, boolean value){
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
			etiquetas = new NBTTagCompound();
		etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);
		}	          
	
}
