/*
 * An iron block that raises a two-block column of blancoReja01 above itself while unpowered, and
 * clears that column when it or the block below it is powered. Neighbor updates drive the cycle:
 * onNeighborBlockChange checks power and then calls colocarMuneco or quitarMuneco. colocarMuneco
 * copies this block's FACING onto both raised blocks. Placement sets FACING from the player, and
 * FACING round-trips through metadata as its index. The static tag helpers at the end read and
 * write values on an ItemStack's compound, and nothing in this class calls them.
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

public class blancoPuerta2 extends Block {
	/**
	 * Facing of this block, copied onto the raised blocks and stored as the metadata index.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	/**
	 * Creating the block also registers it, under the name blancoPuerta, and places it in the
	 * Mercenary.herramientas creative tab.
	 */
	public blancoPuerta2() {		
		super(Material.field_151573_f);
		String name = "blancoPuerta";
		func_149663_c("modmercenario_"+ name);
		GameRegistry.registerBlock(this,  name);
		func_149647_a(Mercenary.herramientas);
	}
	

	/**
	 * Drops the item form of TaldaTroItems.blancoPuerta, whatever the state, random or fortune.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
	   return  Item.func_150898_a(TaldaTroItems.blancoPuerta);
    }
	
	
	/**
	 * Runs the base break logic first, then removes any tile entity still at the position.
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
     * Returning false leaves right-clicks unhandled, so the column reacts only to redstone.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {
         return false;
    }
    
    
    
    /**
     * Places blancoReja01 in the cells one and two above only when both are air, so it never
     * overwrites another block. Each placed state takes this block's FACING.
     */
    private static  void colocarMuneco(World worldIn, BlockPos pos, IBlockState state) {
    	if (worldIn.func_175623_d(pos.func_177984_a())& worldIn.func_175623_d(pos.func_177981_b(2))){

	    	IBlockState blks0= TaldaTroItems.blancoReja01.func_176223_P();  
	    	
		    worldIn.func_72908_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, "tile.piston.out", 0.5F, 0.5F);
	    	worldIn.func_175656_a(pos.func_177984_a(), blks0.func_177226_a(FACING,state.func_177229_b(FACING)));
	    	worldIn.func_175656_a(pos.func_177984_a().func_177984_a(), blks0.func_177226_a(FACING,state.func_177229_b(FACING)));
		
		}
    	
    	
    }
    
    /**
     * Clears the two cells above where they hold blancoReja01.
     */
    private static  void quitarMuneco(World worldIn, BlockPos pos, IBlockState state) {
    	// Each cell is cleared only if it still holds blancoReja01, so any other block standing
    	// there survives.
    	if (worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == TaldaTroItems.blancoReja01) worldIn.func_175698_g(pos.func_177984_a());
    	if (worldIn.func_180495_p(pos.func_177981_b(2)).func_177230_c() == TaldaTroItems.blancoReja01) worldIn.func_175698_g(pos.func_177984_a().func_177984_a());
    	// The retract sound plays on every call, even when neither cell held a bar.
    	worldIn.func_72908_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, "tile.piston.in", 0.5F, 0.5F);
		}
 
	
    public static void intialize(ItemStack blocke, EntityPlayer playerIn) {    	   	

		

    	
    }
   
    @Override
	
	
	  public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
	    { 
	    	// Power at this block or at the block below both count, and the single | evaluates
	    	// both checks. Powered means clear the column; unpowered with two free cells means
	    	// raise it. No edge is tracked, so every neighbor change while powered runs
	    	// quitarMuneco again.
	    	if (worldIn.func_175640_z(pos)|worldIn.func_175640_z(pos.func_177977_b())) {
	    	    quitarMuneco(worldIn, pos ,state);
	    		}else{
	    			
	    	    	
	    	    	
		    	if (worldIn.func_175623_d(pos.func_177984_a())& worldIn.func_175623_d(pos.func_177981_b(2))){
		    	
		    		colocarMuneco( worldIn,  pos, state);
		    		
	    	}
	    }
	       
	    }
  
    
	
    /**
     * Re-sets the state with the placer's facing using flag 2, which sends the change to clients.
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }
	
    /**
     * Initial state: FACING is the opposite of the placer's horizontal facing, so the front looks
     * back at the player.
     */
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {  
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
	
	 /**
	  * The switch picks a 0.2-thick slab centred in the block: z 0.4 to 0.6 for NORTH and SOUTH,
	  * and x 0.4 to 0.6 for WEST and EAST. UP, DOWN and null keep the full cube, and the last call
	  * then sets the full cube after the switch.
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
	    

		/**
		 * The world and position arguments are unused. Example: a player looking north gets SOUTH,
		 * and only horizontal facings can result.
		 */
		public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
	    { 
	    				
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
		 * Meta is the EnumFacing index: DOWN 0, UP 1, NORTH 2, SOUTH 3, WEST 4, EAST 5. The OR
		 * with 0 leaves it unchanged.
		 */
		public int func_176201_c(IBlockState state)
	    { 
	        byte base = 0;
	        int meta = base | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
	        return meta;
	    }
	    
	    /**
	     * Inverse of the mapping above: meta 2 gives NORTH, and getFront wraps any value by
	     * abs(meta % 6).
	     */
	    public IBlockState func_176203_a(int meta)
	    { 
	        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	    }
	    
	    
		
	    /**
	     * A stack with no compound gets an empty one attached and returns 999.9F. A compound that
	     * lacks the key yields 0.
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
	     * Creates a compound when missing, writes the float, then attaches the compound, so the
	     * setter also works on a fresh stack.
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
	     * Same pattern as getFloattag: a missing compound is attached and 9999 is returned.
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
	    public static void setBooleantag(ItemStack item, String tag, boolean value) {		
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
				etiquetas = new NBTTagCompound();
			}
			etiquetas.func_74757_a(tag, value);	
			item.func_77982_d(etiquetas);
		}
	    
}
