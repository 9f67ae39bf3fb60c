/*
 * A directional block whose class also holds static helpers that set up and read NBT tags on
 * weapon and magazine item stacks. On placement a facing is chosen from where the placer stands,
 * stored in metadata as the facing index and rebuilt from it by func_176203_a. intialize and
 * intializeCargador each turn the stack's func_77960_j value into capacity, ammo and type numbers,
 * then write a fixed set of tags through the set helpers. The get helpers attach an empty compound
 * to a stack with none and return a marker value instead of a stored one.
 */
package taldatro.blocks.multitextura;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;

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

public class subfusilAresFMG_blocke extends Block implements ITileEntityProvider
{	
	/**
	 * The only property in the block state. Placement, the bounds code and the metadata conversion
	 * all read or set it.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	
	public subfusilAresFMG_blocke() 
	{
	     super(Material.field_151573_f);
	     
	     String name = "subfusilAresFMG_blocke";
	     
		 this.func_149663_c("modmercenario"+"_"+name);
		 // Registration happens inside the constructor, so each new instance is registered under
		 // this name.
		 GameRegistry.registerBlock(this, name);
		 this.func_149647_a(Mercenary.herramientas);
	}
	 
	@Override
	public TileEntity func_149915_a(World worldIn, int meta) 
	{
		 return null;
	}
	
	public boolean hasTileEntity(int metadata) 
	{		
		return true;
	}	
	 
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{		
		 	 // The drop is whatever instance TaldaTroBlocks.subfusilAresFMG_blocke holds, not
		 	 // necessarily this object.
		 	 return Item.func_150898_a(TaldaTroBlocks.subfusilAresFMG_blocke);
	
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public boolean func_149662_c()
	{		
		return false;
	}
	 
	@Override
     public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) 
    { 	
    	worldIn.func_175625_s(pos);
   
    return false;
    
   
    }
	
	/**
	 * Fills every tag a weapon stack carries, from its func_77960_j value. The first switch picks
	 * capacity and magazine type by band; the second picks loaded ammo and ammo type by position
	 * within the band. Example: value 8 falls in 6–10, so mm=32 and tc=2; it is the third of its
	 * band, so m=32 and tm=2. Values 0 or above 15 leave all four numbers at 0. playerIn is not
	 * read.
	 */
	public static void intialize(ItemStack pistola, EntityPlayer playerIn)
	{
		int mm = 0;
		int tc = 0;
		//municionMax balas
		 switch(pistola.func_77960_j())
		 {
		 case 1: case 2: case 3: case 4: case 5: mm = 15; tc = 1;
		 break;
		 case 6: case 7: case 8: case 9: case 10: mm = 32; tc = 2;
		 break;
		 case 11: case 12: case 13: case 14: case 15: mm = 64; tc = 3;
		 break;
		 default: mm = 0; tc = 0;
		 break;
		 }
		
    	int m = 0;
    	int tm = 0;
    	//municion
    	 switch(pistola.func_77960_j())
		 {
		 	case 1: case 6: case 11:m = 0;  tm = 1;
		 	break;
		 	case 2: case 7: case 12: m = mm;  tm = 1;
		 	break;
		 	case 3: case 8: case 13: m = mm;  tm = 2;
		 	break;
		 	case 4: case 9: case 14: m = mm;  tm = 3;
		 	break;
		 	// Random variant: m is 0 to mm-1, and (int)(Math.random()*2)+1 gives tm of 1 or 2,
		 	// never 3. For value 15 that is 0 to 63 rounds.
		 	case 5: case 10: case 15: m = (int) (Math.random() * mm); tm = (int) (Math.random() *2)+1;
		 	break;
		 	default: m = 0;
		 	break;
		 }
    	 
    	 setInttag(pistola, "texturajson", 0); 
    	 
    	 setInttag(pistola, "municion", m);
    	 setInttag(pistola, "municionmaxima", mm);
    	 setInttag(pistola, "municiondisponible", 0);
    	 setInttag(pistola, "ciclosMaximos", 0);
    	 setInttag(pistola, "tipomunicion", tm);
    	 setInttag(pistola, "tipomunicionmin", 1);
    	 setInttag(pistola, "tipomunicionmax", 3);
    	 setInttag(pistola, "tipocargador", tc);
    	 setInttag(pistola, "tipocargadormin", 0);
    	 setInttag(pistola, "tipocargadormax", 3);
    	 setInttag(pistola, "tipocargadorcambio", 0);
    	 
    	 setInttag(pistola, "tipodisparo", 2);
    	 setInttag(pistola, "tipodisparomin", 2);
    	 setInttag(pistola, "tipodisparomax", 2);
    	 
    	 setBooleantag(pistola, "reload", false); 
    	 setBooleantag(pistola, "shoot", false); 
    	 setBooleantag(pistola, "unload", false); 
    	 
    	 setFloattag(pistola, "strength", 0);  
    	 setBooleantag(pistola, "enable", false);
    	 
    	 // Written last, after every other tag is in place.
    	 setBooleantag(pistola, "inicializado", true);
	}
	
	/**
	 * Uses the same two switches as intialize, but writes no tipocargadormin, tipocargadormax,
	 * tipocargadorcambio or tipodisparo tags.
	 */
	public static void intializeCargador(ItemStack cargador, EntityPlayer playerIn)
	{
		int mm = 0;
		int tc = 0;
		//municionMax balas
		 switch(cargador.func_77960_j())
		 {
		 case 1: case 2: case 3: case 4: case 5: mm = 15; tc = 1;
		 break;
		 case 6: case 7: case 8: case 9: case 10: mm = 32; tc = 2;
		 break;
		 case 11: case 12: case 13: case 14: case 15: mm = 64; tc = 3;
		 break;
		 default: mm = 0; tc = 0;
		 break;
		 }
		
    	int m = 0;
    	int tm = 0;
    	//municion
    	 switch(cargador.func_77960_j())
		 {
		 	case 1: case 6: case 11:m = 0;  tm = 1;
		 	break;
		 	case 2: case 7: case 12: m = mm;  tm = 1;
		 	break;
		 	case 3: case 8: case 13: m = mm;  tm = 2;
		 	break;
		 	case 4: case 9: case 14: m = mm;  tm = 3;
		 	break;
		 	case 5: case 10: case 15: m = (int) (Math.random() * mm); tm = (int) (Math.random() *2)+1;
		 	break;
		 	default: m = 0;
		 	break;
		 }
    	 
    	 setInttag(cargador, "texturajson", 0); 
    	 
    	 setInttag(cargador, "municion", m);
    	 setInttag(cargador, "municionmaxima", mm);
    	 setInttag(cargador, "municiondisponible", 0);
    	 setInttag(cargador, "ciclosMaximos", 0);
    	 setInttag(cargador, "tipomunicion", tm);
    	 setInttag(cargador, "tipomunicionmin", 1);
    	 setInttag(cargador, "tipomunicionmax", 3);
    	 setInttag(cargador, "tipocargador", tc);
    	 
    	 setBooleantag(cargador, "reload", false); 
    	 setBooleantag(cargador, "shoot", false); 
    	 setBooleantag(cargador, "unload", false); 
    	 
    	 setFloattag(cargador, "strength", 0);  
    	 setBooleantag(cargador, "enable", false);
    	 
    	 setBooleantag(cargador, "inicializado", true);
	}
	
	   
	   @Override
	   public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) 
	    {
	        
	    }
	 
	 
	 
	   @Override
	   public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	    {
	        // Sets the stored state again after placement, with the facing worked out from the
	        // placer.
	        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
	    }
	 
	    
	   @Override
	   public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	    {	     
		   	
	        // Works out the placed state, using the same facing rule as func_180633_a.
	        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
	    }
	 
	  
	    @Override
	    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
	    {
	        IBlockState iblockstate = worldIn.func_180495_p(pos);
	        float f = 0.25F;
	        EnumFacing enumfacing = (EnumFacing)iblockstate.func_177229_b(FACING);
	 
	        if (enumfacing != null)
	        {	    
	            // Each facing cuts a quarter off one side of the full cube, e.g. NORTH raises the
	            // minimum z to 0.25.
	            switch ((EnumFacing)enumfacing)
	            {        
	                case DOWN:
	                    this.func_149676_a(0.0F, 0.25F, 0.0F, 1.0F, 1.0F, 1.0F);
	                    break;
	                case UP:
	                    this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
	                    break;
	                case NORTH:
	                    this.func_149676_a(0.0F, 0.0F, 0.25F, 1.0F, 1.0F, 1.0F);
	                    break;
	                case SOUTH:
	                    this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.75F);
	                    break;
	                case WEST:
	                    this.func_149676_a(0.25F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	                    break;
	                case EAST:
	                    this.func_149676_a(0.0F, 0.0F, 0.0F, 0.75F, 1.0F, 1.0F);
	            }
	        }
	        else
	        {
	            this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	        }
	        
	        // Sets bounds of 0.2 to 0.8 on x and z and 0 to 0.6 on y.
	        this.func_149676_a(0.2F, 0.0F, 0.2F, 0.8F, 0.6F, 0.8F); 
	    }
	    
	    @Override
	    public void func_149683_g()
	    {
	        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	    }
	 
	    /**
	     * If the entity is within 2 blocks of the clicked block on both x and z, eye height
	     * decides between UP and DOWN. Example: eyes at y 66.6 over a block at y 64 differ by 2.6,
	     * which is above 2, so the result is UP. If the block's y is above eye level the result is
	     * DOWN. In every other case, near or far, it falls through to func_176734_d of the
	     * entity's func_174811_aO facing.
	     */
	    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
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
	 
	    
	    
	    @SideOnly(Side.CLIENT)
	    @Override
	    public IBlockState func_176217_b(IBlockState state)
	    {
	        // On the client this always yields the UP state, whatever state is passed in.
	        return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
	    }

	    
	    
	    
	    @Override
	    protected BlockState func_180661_e()
	    {
	        // FACING must be declared here, or func_177226_a with FACING could not be applied to
	        // this block's states.
	        return new BlockState(this, new IProperty[] {FACING});
	    }
	 
	   @Override
	    public int func_176201_c(IBlockState state)
	    {
	        byte b0 = 0;
	      
	        // b0 is 0, so the metadata is just the facing index, 0 to 5, which func_176203_a maps
	        // back.
	        int i = b0 | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
	          
	        return i;
	    }
	    
		 
	 /**
	  * Unpacks a combined id: the low 12 bits are the block id and bits 12 to 15 the metadata.
	  * Example: 0x3005 gives block 5 and metadata 3.
	  */
	 public static IBlockState getStateById(int id)
	 {
	  int j = id & 4095;
	  int k = id >> 12 & 15;
	  return Block.func_149729_e(j).func_176203_a(k);
	 }

	    
	   @Override
	    public IBlockState func_176203_a(int meta)
	    {
	        IBlockState estado = this.func_176223_P();
	          
	        int i = meta;

	            // 0 to 5 map to DOWN, UP, NORTH, SOUTH, WEST, EAST, matching the index written by
	            // func_176201_c. Any other value returns the default state unchanged.
	            switch (i)
	            {
	                case 0:
	                    estado = estado.func_177226_a(FACING, EnumFacing.DOWN);
	                    break;
	                case 1:
	                    estado = estado.func_177226_a(FACING,EnumFacing.UP);
	                    break;
	                case 2:
	                    estado = estado.func_177226_a(FACING,EnumFacing.NORTH);
	                    break;
	                case 3:
	                    estado = estado.func_177226_a(FACING,EnumFacing.SOUTH);
	                    break;
	                case 4:
	                    estado = estado.func_177226_a(FACING,EnumFacing.WEST);
	                    break;
	                case 5:
	                    estado = estado.func_177226_a(FACING,EnumFacing.EAST);
	                    break;
	                
	            }

		        return estado;
	    }
	   
	   
	   //Etiquetas de items
		public static float getFloattag(ItemStack item, String tag)
		{
		    // Create a tag if this item doesn't have one
			 NBTTagCompound etiquetas = item.func_77978_p();
		    // A stack with no compound gets an empty one and returns 999.9f, so callers can tell
		    // an uninitialised stack from a stored value.
		    if( etiquetas == null )
		    {
		    	etiquetas = new NBTTagCompound( );
		        item.func_77982_d( etiquetas );
		        return 999.9f;
		    }
		    // If the compound exists but lacks the key, NBTTagCompound returns 0.
		    float ex = etiquetas.func_74760_g( tag );
		    return ex;
		}


		public static void setFloattag(ItemStack item, String tag, float value) 
		{
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null) 
			{		
			// The new compound is attached by func_77982_d below, so the first set on an untagged
			// stack creates its compound.
			etiquetas = new NBTTagCompound(); 
			}
			
			etiquetas.func_74776_a(tag, value);
			item.func_77982_d(etiquetas);	
		}
		
		public static int getInttag(ItemStack item, String tag)
		{
		    // Create a tag if this item doesn't have one
			 NBTTagCompound etiquetas = item.func_77978_p();
		    if( etiquetas == null )
		    {
		    	etiquetas = new NBTTagCompound( );
		        item.func_77982_d( etiquetas );
		        
		        
		        // Same scheme as getFloattag, with 9999 as the marker for a stack that had no
		        // compound.
		        return 9999;
		    }

		    // A missing key in an existing compound reads as 0.
		    int ex = etiquetas.func_74762_e( tag );
		    return ex;
		}


		public static void setInttag(ItemStack item, String tag, int value) 
		{
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null) 
			{		
			etiquetas = new NBTTagCompound(); 
			}
			
			etiquetas.func_74768_a(tag, value);
			item.func_77982_d(etiquetas);	
		}
				
		public static Boolean getBooleantag(ItemStack item, String tag)
		{
		    // Create a tag if this item doesn't have one
			 NBTTagCompound etiquetas = item.func_77978_p();
		    if( etiquetas == null )
		    {
		    	etiquetas = new NBTTagCompound( );
		        item.func_77982_d( etiquetas );
		        
		        
		        // An untagged stack reads as false, the same result as a stored false, so this
		        // getter cannot tell the two apart.
		        return false;
		    }

		    // A missing key in an existing compound reads as false.
		    boolean ex = etiquetas.func_74767_n( tag );
		    return ex;
		}


		public static void setBooleantag(ItemStack item, String tag, boolean value) 
		{
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null) 
			{		
			etiquetas = new NBTTagCompound(); 
			}
			
			// Write the value, then attach the compound again, so a new compound also ends up on
			// the stack.
			etiquetas.func_74757_a(tag, value);
			item.func_77982_d(etiquetas);	
		}
}
