/*
 * Defines a solid, full-cube directional block that stacks two blancoReja01 blocks above itself
 * when unpowered and removes them when powered. Neighbour updates drive the switch: power here or
 * directly below calls quitarMuneco, otherwise two free air spaces above call colocarMuneco, and
 * each plays a piston sound. FACING comes from the placer's horizontal direction, is copied onto
 * each blancoReja01 placed, and round-trips through metadata. The ItemStack tag helpers repeat
 * those in blancoNinoRata01.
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
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class blancoPuerta extends Block {

   	
	/**
	 * This property object is also used to set the facing on blancoReja01 states in colocarMuneco.
	 */
	public final static PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	    
	    public blancoPuerta() {
	    super(Material.field_151573_f);
	    String name = "blancoPuerta";	
	    func_149663_c("modmercenario" + "_" + name);
	    GameRegistry.registerBlock(this, name);
	    // Puts the block in the Mercenary.herramientas creative tab.
	    this.func_149647_a(Mercenary.herramientas);
	}
	    
	    @Override
	 	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	        {
	            // Breaking drops the item form of TaldaTroItems.blancoPuerta regardless of
	            // state or fortune.
	            return Item.func_150898_a(TaldaTroItems.blancoPuerta);
	          
	        }
	    
	    @Override 
	    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	    {
	        super.func_180663_b(worldIn, pos, state);
	        // After the default break handling, func_175713_t removes any tile entity left at pos.
	        worldIn.func_175713_t(pos);
	    }
	    
	    /**
	     * Unlike blancoNinoRata01, this block reports itself as opaque and a full cube.
	     */
	    @Override
	    public boolean func_149662_c(){ return true; }
	    
	    @Override
	    public boolean func_149686_d(){
	        return true;
	    }
	
	    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
				return false;
		}
	       // Places two blancoReja01 blocks above, facing like this block
	       private static void colocarMuneco(World worldIn, BlockPos pos, IBlockState state)
	           {
	        	   // Both spaces above must be air, and & evaluates both tests; if either is
	        	   // occupied, nothing is placed and no sound plays.
	        	   if (worldIn.func_175623_d(pos.func_177984_a())&worldIn.func_175623_d(pos.func_177981_b(2))) {
			    		IBlockState blks0 = TaldaTroItems.blancoReja01.func_176223_P();

						    // The sound plays at the centre of this block with volume and pitch
						    // both 0.5.
						    worldIn.func_72908_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, "tile.piston.out", 0.5F, 0.5F);
						    	
					    	// Both placed blocks copy this block's FACING, so the column shares
					    	// one orientation.
					    	worldIn.func_175656_a(pos.func_177984_a(), blks0.func_177226_a(FACING,state.func_177229_b(FACING)));
					    	worldIn.func_175656_a(pos.func_177984_a().func_177984_a(), blks0.func_177226_a(FACING,state.func_177229_b(FACING))); 
			         }	           
	           
	           }
	         // Clears the two blocks above
	         private static void quitarMuneco(World worldIn, BlockPos pos, IBlockState state)
	           {
	         
			    	// Clears the two blocks above where they are blancoReja01.
			    	if (worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == TaldaTroItems.blancoReja01) worldIn.func_175698_g(pos.func_177984_a());
			    	// The check reads pos.func_177981_b(2) and the clear targets up-up from pos,
			    	// which is the same position.
			    	if (worldIn.func_180495_p(pos.func_177981_b(2)).func_177230_c() == TaldaTroItems.blancoReja01) worldIn.func_175698_g(pos.func_177984_a().func_177984_a()); 
				    // Plays on every call, even when neither space above held blancoReja01.
				    worldIn.func_72908_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, "tile.piston.in", 0.5F, 0.5F);
			    	
	           }	         
	        
	       
	       public static void intialize(ItemStack blocke, EntityPlayer playerIn) {
		}
	       
	        // Powered (here or below): open; otherwise close if the space above is free
	        @Override 
	      public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
		    {
			   // Power on this block or the one below removes the blancoReja01 blocks above. Both
			   // checks run since | does not short-circuit.
			   if (worldIn.func_175640_z(pos)|worldIn.func_175640_z(pos.func_177977_b())) {
					 // Runs on each neighbour update while power is present, so the retract sound
					 // repeats even when nothing is left to clear.
					 quitarMuneco(worldIn,pos,state);
				} else if (worldIn.func_175623_d(pos.func_177984_a())&worldIn.func_175623_d(pos.func_177981_b(2))) {
					// Reached only without power; if one space above holds some other block,
					// nothing happens.
					colocarMuneco(worldIn,pos,state);
				}  		    	
		    }
		   
	       @Override 
		    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
		    {
	    	   // Writes back the recomputed facing with update flag 2, as blancoNinoRata01 does.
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
	    	        // Picks a box by FACING as blancoNinoRata01 does, but the call at the end of
	    	        // the method overrides it.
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
	    	        	func_149676_a(0,0,0, 1, 1, 1);
	    	        }
	    	        
	    	                  	        	        
	    	        // Runs after the switch, so the final box is always the full cube whatever the
	    	        // facing.
	    	        func_149676_a(0,0,0, 1, 1, 1);
	    	    }
        
       public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
       {
           // Skips the vertical checks used in blancoNinoRata01, so placement only ever gives a
           // horizontal facing opposite the placer's.
           return entityIn.func_174811_aO().func_176734_d();
       }
   
       @SideOnly(Side.CLIENT)
       public IBlockState func_176217_b(IBlockState state)
       {
           // The client-side state is always UP, whatever state is passed in.
           return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
       }
                
       protected BlockState func_180661_e()
       {
           return new BlockState(this, new IProperty[] {FACING} );
       }
               
       
       public IBlockState func_176203_a(int meta)
       {
           // Converts the metadata index to a facing with func_82600_a, the reverse of
           // func_176201_c.
           return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
       }

       public int func_176201_c(IBlockState state)
       {
    	   byte base=0;
    	   
    	   // base is 0, so the metadata is just the facing index that func_176203_a reads back.
    	   int result = base | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
           return result;
          
       }
       
	/**
	 * 999.9f appears only on the call that attaches the new compound; after that, a missing key
	 * yields func_74760_g's default.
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
	 * Writes into the existing compound or a fresh one, then attaches it to the stack.
	 */
	public static void setFloattag(ItemStack item, String tag, float value){
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
			etiquetas = new NBTTagCompound();
		etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);
		}
	/**
	 * 9999 means the stack had no compound; a compound without the key gives func_74762_e's
	 * default instead.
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
	 * A false result may come from a missing compound, a missing key or a stored false.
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
	 * Creates the compound when needed, stores the flag, then attaches the compound to the stack.
	 */
	public static void setBooleantag(ItemStack item, String tag, boolean value){
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
			etiquetas = new NBTTagCompound();
		etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);
		}	          
	
}
