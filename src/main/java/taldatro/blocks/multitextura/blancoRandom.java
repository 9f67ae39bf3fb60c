/*
 * An iron block that toggles a two-block figure above itself, both when right-clicked and on
 * random ticks while it is powered. When both cells are free, colocarMuneco places one of three
 * pairs chosen at random (blancoZombye, blancoNinoRata or blancoAldeano), with 00 in the lower
 * cell and 01 in the upper. Otherwise quitarMuneco clears any of those six blocks from the cells.
 * onBlockActivated on the server and updateTick, reached through randomTick, both choose between
 * the two helpers. The figure inherits this block's FACING, which placement takes from the
 * player's position and view, including UP and DOWN. Neighbor changes do nothing.
 */
package taldatro.blocks.multitextura;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;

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

public class blancoRandom extends Block implements ITileEntityProvider {
	/**
	 * Facing of this block, copied onto both figure blocks and stored as the metadata index.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	/**
	 * Random ticking is switched on here, and it is the only path that reaches the powered logic
	 * in updateTick.
	 */
	public blancoRandom() {		
		super(Material.field_151573_f);
		String name = "blancoRandom";
		func_149663_c("modmercenario_"+ name);
		GameRegistry.registerBlock(this,  name);
		func_149647_a(Mercenary.herramientas);
		func_149675_a(true);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta) {   	 
         return null;
       
	}
	
	public boolean hasTileEntity(int metadata) {
		return true;
	}
	
	
	/**
	 * Drops the item form of TaldaTroItems.blancoRandom, whatever the state, random or fortune.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
	   return  Item.func_150898_a(TaldaTroItems.blancoRandom);
    }
	
	
	/**
	 * Runs the base break logic first, then removes any tile entity at the position.
	 */
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
  {
		super.func_180663_b(worldIn, pos, state);
      worldIn.func_175713_t(pos);

  }	  

	
	public boolean func_149662_c() {
		return true;
	}
	
	@Override
	public boolean func_149686_d() {
	    return true;
	}
	
	
	
	
    /**
     * Random ticks forward straight to updateTick, so the powered check runs at random intervals.
     */
    @Override
    public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random)
    {
        this.func_180650_b(worldIn, pos, state, random);
    }
	
	
	
	@Override
	 public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
	      // Without power nothing happens. While powered, each tick toggles: two free cells get a
	      // new figure, otherwise quitarMuneco clears figure blocks. A block that stays powered
	      // therefore keeps alternating between the two states.
	      if (worldIn.func_175640_z(pos)){ 

	    	 if ( worldIn.func_175623_d(pos.func_177984_a())   & worldIn.func_175623_d(pos.func_177981_b(2)) ){
	    	     
	    		 colocarMuneco( worldIn,  pos, state);  
	    
			    }else {
			    
			    	quitarMuneco(worldIn, pos ,state);
			    
			    } 
	    	 }
	    }
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {  
		
	}
	
	/**
	 * Delay that a scheduled tick would use; nothing in this class schedules one.
	 */
	@Override
    public int func_149738_a(World worldIn)
    { 
        return 1;
    }
	
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {
    
	   	// Only the server changes the world, and a client-side click does nothing. Each click
	   	// toggles the figure the same way as a powered tick, whether or not the block is powered.
	   	// Returning false reports the click as unhandled.
	   	if (!worldIn.field_72995_K){
	    	
	    	
	    	int hand = playerIn.field_71071_by.field_70461_c;
	    	
	    	
	    	
	    
		    if (worldIn.func_175623_d(pos.func_177984_a())& worldIn.func_175623_d(pos.func_177981_b(2))){    	
			    colocarMuneco( worldIn,  pos, state);  
		    }else {
		    	 quitarMuneco(worldIn, pos ,state);
			    }    	
		
	    	
	    }
         return false;
    }
    
    
    
    private static  void colocarMuneco(World worldIn, BlockPos pos, IBlockState state) {
    	if (worldIn.func_175623_d(pos.func_177984_a())& worldIn.func_175623_d(pos.func_177981_b(2))){
    		// (int)(Math.random() * 3) yields 0, 1 or 2 with equal odds. 0 keeps the blancoZombye
    		// pair, 1 picks blancoNinoRata and 2 picks blancoAldeano.
    		int R=(int) (Math.random() * 3);
	    	IBlockState blks0= TaldaTroItems.blancoZombye00.func_176223_P();  
	    	IBlockState blks1= TaldaTroItems.blancoZombye01.func_176223_P();  
	    	switch(R){  
	    	case 1:
	    		 blks0= TaldaTroItems.blancoNinoRata00.func_176223_P();  
		    	 blks1= TaldaTroItems.blancoNinoRata01.func_176223_P();
	    	break;
	    	
	    	case 2:
	    		
	    		 blks0= TaldaTroItems.blancoAldeano00.func_176223_P();  
		    	 blks1= TaldaTroItems.blancoAldeano01.func_176223_P();
	    	}    
	    		
		    // The pitch is 0.6 plus up to 0.25, so it lies between 0.6 and 0.85.
		    worldIn.func_72908_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, "tile.piston.out", 0.5F, worldIn.field_73012_v.nextFloat()* 0.25F + 0.6F);
	    	// Both states take this block's FACING. Each figure block must declare a matching
	    	// facing property, or withProperty rejects the call.
	    	worldIn.func_175656_a(pos.func_177984_a(), blks0.func_177226_a(FACING,state.func_177229_b(FACING)));
	    	worldIn.func_175656_a(pos.func_177984_a().func_177984_a(), blks1.func_177226_a(FACING,state.func_177229_b(FACING)));
		    
		
		}
    	
    	
    }
    
    /**
     * Matches any of the six figure blocks, so removal works whichever pair was placed.
     */
    private static boolean esMuneco(Block b) {
    	return b == TaldaTroItems.blancoZombye00 || b == TaldaTroItems.blancoZombye01
    		|| b == TaldaTroItems.blancoNinoRata00 || b == TaldaTroItems.blancoNinoRata01
    		|| b == TaldaTroItems.blancoAldeano00 || b == TaldaTroItems.blancoAldeano01;
    }
    
    private static  void quitarMuneco(World worldIn, BlockPos pos, IBlockState state) {
    	// Cells are cleared independently and only when they hold a figure block, so other blocks
    	// stay.
    	if (esMuneco(worldIn.func_180495_p(pos.func_177984_a()).func_177230_c())) worldIn.func_175698_g(pos.func_177984_a());
    	if (esMuneco(worldIn.func_180495_p(pos.func_177981_b(2)).func_177230_c())) worldIn.func_175698_g(pos.func_177984_a().func_177984_a());
    	// Plays on every call, at a pitch between 0.6 and 0.75.
    	worldIn.func_72908_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, "tile.piston.in", 0.5F, worldIn.field_73012_v.nextFloat()* 0.15F + 0.6F);
		}
 
	
    public static void intialize(ItemStack blocke, EntityPlayer playerIn) {    	   	

		

    	
    }
   
    /**
     * Left empty, so power changes take effect only on a later random tick.
     */
    @Override
	
	
	  public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
	    { 
		  
	          
	       
      
	    }
  
    
	
    /**
     * Re-sets the state with the placer's facing using flag 2, which sends the change to clients.
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }
	
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {  
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
	
	 /**
	  * The switch picks a 0.2-thick centred slab on the facing's axis. UP, DOWN and null keep the
	  * full cube, and the last call sets the full cube after the switch.
	  */
	 public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
	    { 
	        IBlockState iblockstate = worldIn.func_180495_p(pos);
	        float f = 0.25F;
	        EnumFacing enumfacing = (EnumFacing)iblockstate.func_177229_b(FACING);
	        if(enumfacing != null)
	        {
	          switch(enumfacing)
	          {
	            case DOWN: 
	              this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	              break;
	            case UP: 
	              this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	              break;
	            case NORTH: 
	              this.func_149676_a(0.0f, 0.0f, 0.4F, 1.0F, 1.0F, 0.6F);
	              break;
	            case SOUTH: 
	              this.func_149676_a(0.0f, 0.0f, 0.4F, 1.0F, 1.0F, 0.6F);
	              break;
	            case WEST: 
	              this.func_149676_a(0.4F, 0.0f, 0.0F, 0.6F, 1.0F, 1.0F);
	              break;
	            case EAST: 
	              this.func_149676_a(0.4F, 0.0f, 0.0F, 0.6F, 1.0F, 1.0F);
	          }
	        }else{
	          this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	        }
	        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	    }
	    
	
	    public void func_149683_g()
	    { 
	        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	    }
	    

		public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
	    { 
	    	 // Vertical facing is possible only when the entity stands within 2 blocks of the
	    	 // block's corner on both x and z.
	    	 if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
	         {
	            // Example: an entity at y 64 with eye height 1.62 has eyes at 65.62. A block at y
	            // 63 differs by 2.62, more than 2, so UP. A block at y 66 lies above the eyes, so
	            // DOWN.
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
			
	        // Otherwise the block faces back at the entity horizontally, and a player looking
	        // north gets SOUTH.
	        return entityIn.func_174811_aO().func_176734_d();

	    
			
	    }
	    
	    /**
	     * The entity-render state always faces UP.
	     */
	    @SideOnly(Side.CLIENT)
	    public IBlockState func_176217_b(IBlockState state) {
	       return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
	       
	     
	    }
	    
	    protected BlockState func_180661_e()
	    { 
	        return new BlockState(this, new IProperty[] {FACING});
	    }
	    
	    
		/**
		 * Meta is the EnumFacing index from 0 to 5, and the OR with 0 changes nothing.
		 */
		public int func_176201_c(IBlockState state)
	    { 
	        byte base = 0;
	        int meta = base | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
	        return meta;
	    }
	    
		/**
		 * getFront maps the index back and wraps out-of-range values by abs(meta % 6).
		 */
		public IBlockState func_176203_a(int meta)
	    { 
	        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	    }
	    
	    
		
	    /**
	     * A stack with no compound gets an empty one attached and returns 999.9F. An absent key
	     * reads as 0.
	     */
	    public static float getFloattag(ItemStack item, String tag) {		
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
				etiquetas = new NBTTagCompound();
				item.func_77982_d(etiquetas);		
				return 999.9F;}
			float ex = etiquetas.func_74760_g(tag);	
			return ex;	
		}
	    /**
	     * Creates a compound if needed, writes the value, then attaches the compound to the stack.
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
	     * A missing compound is attached and 9999 is returned. An absent key reads as 0.
	     */
	    public static int getInttag(ItemStack item, String tag) {		
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
				etiquetas = new NBTTagCompound();
				item.func_77982_d(etiquetas);				
				return 9999;}
			int ex = etiquetas.func_74762_e(tag);	
			return ex;	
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
	     * A missing compound is attached and false is returned. An absent key also reads as false.
	     */
	    public static Boolean getBooleantag(ItemStack item, String tag) {		
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
				etiquetas = new NBTTagCompound();
				item.func_77982_d(etiquetas);		
				return false;}
		        boolean ex = etiquetas.func_74767_n(tag);		
			return ex;	
		}
	    /**
	     * Works on stacks with no compound yet, because the new compound is attached after the
	     * write.
	     */
	    public static void setBooleantag(ItemStack item, String tag, boolean value) {		
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
				etiquetas = new NBTTagCompound();
			}
			etiquetas.func_74757_a(tag, value);	
			item.func_77982_d(etiquetas);
		}
    
}
