/*
 * Defines a case block backed by a tile entity. Its first right click fills the tile entity with a
 * starting inventory and identity tags. When the player has a free slot, the click also copies
 * that inventory and those tags onto a new case item, gives it to the player and removes the
 * block. Identity lives in the tile entity's custom data compound under keys such as
 * numerodeserie, metadata and inicializado, and the inicializado flag makes setup run once per
 * block. The six-way facing comes from the placer and is stored as metadata.
 */
package taldatro.blocks.multitextura;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.entidades.demeUn;
import taldatro.items.TaldaTroItems;
import taldatro.tileentity.simpleTileEntity;
import taldatro.utilidades.util;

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

public class maletin00_blocke extends Block implements ITileEntityProvider{
	
	  /**
	   * This is the block's only state property; the constructor sets NORTH as its default.
	   */
	  public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	
	/**
	 * Registration happens inside the constructor, so one instance is expected per name; the block
	 * also joins the herramientas creative tab.
	 */
	public maletin00_blocke(){
		super(Material.field_151573_f);
		String name ="maletin00_blocke";
	    this.func_149663_c("modmercenario_" + name);
	    GameRegistry.registerBlock(this,name);       
	    this.func_149647_a(Mercenary.herramientas);
	    
	    
	    this.func_149711_c(99f);	// dureza
	    this.func_149752_b(2000f);  // resistencia a explosiones
	    
	    // The default state is the base state with FACING set to NORTH, so states built from
	    // getDefaultState start facing north.
	    this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING , EnumFacing.NORTH));

	}
	    

	
	    
	/**
	 * Each placed case gets its own simpleTileEntity, which holds the inventory and tags that the
	 * right-click handler reads.
	 */
	public TileEntity func_149915_a(World world, int i){
		return new simpleTileEntity();

	}
		

	
	public boolean hasTileEntity(int metadata)
    {
        return true;
    }
	
	
	/**
	 * Breaking the block drops the item form of the case block registered in TaldaTroBlocks.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return Item.func_150898_a(TaldaTroBlocks.maletin00_blocke);
    }
	
	public boolean func_149662_c()
    {
        return false;
    }
	
	@Override
	public boolean func_149686_d(){
		return false;
	}
	

	/**
	 * Picks the case up. The tile entity's inventory and tags are copied onto a fresh maletin00
	 * item, the item goes into the first empty slot, and then the tile entity and block are
	 * removed. Returns true only on that path; without a tile entity or a free slot, nothing
	 * changes apart from possible first-time setup.
	 */
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {    	

		TileEntity maletinBloque = worldIn.func_175625_s(pos);
		
		int hand = playerIn.field_71071_by.field_70461_c;
		int emptyStack =0;
		
		
		playerIn.func_70694_bm();
		ItemStack maletinItem = new ItemStack(TaldaTroItems.maletin00,1,0);
		
			
		ItemStack[] inventario = new ItemStack[1];
		
		if (maletinBloque !=null)
		{
			NBTTagCompound tags = maletinBloque.getTileData();  
			boolean inicializado = tags.func_74767_n("inicializado");
			

			// A fresh block runs setup on its first activation. The compound is then fetched again
			// so the tag copies below see the values setup wrote.
			if(!inicializado)
			{
				intialize(maletinBloque);
				tags = maletinBloque.getTileData();  
			}

			// copy the contents and tags of the block into the item
			inventario = util.readFromTileEntity(maletinBloque);
			
			// The inventory goes into the item's NBT first, and then the seven tags are copied one
			// by one. A key missing from the block compound copies as 0, false or an empty string.
			util.writeToNBTitem(maletinItem, inventario);
			
			util.setBooleantag(maletinItem, "inicializado", tags.func_74767_n("inicializado"));
			util.setInttag(maletinItem, "numerodeserie", tags.func_74762_e("numerodeserie"));
			util.setInttag(maletinItem, "metadata", tags.func_74762_e("metadata"));
			util.setStringtag(maletinItem, "etiqueta",tags.func_74779_i("etiqueta")+"");
			util.setBooleantag(maletinItem, "enable", tags.func_74767_n("enable"));
			util.setBooleantag(maletinItem, "lockpick", tags.func_74767_n("lockpick"));
			util.setBooleantag(maletinItem, "descartar", tags.func_74767_n("descartar"));
			
			// Holds the index of the first empty main-inventory slot, or -1 when the inventory is
			// full.
			emptyStack = playerIn.field_71071_by.func_70447_i();
				
			// only picked up when the player has a free slot
			if (emptyStack >-1)
			{
				// The item is stored before the block is removed. With a full inventory, the block
				// and its contents stay in the world.
				playerIn.field_71071_by.func_70299_a(emptyStack, maletinItem);
				worldIn.func_175713_t(pos);
				worldIn.func_175698_g(pos);
				return true;

			}
			
		}
		
		
		
    	
    	// Returns false when the case was not picked up.
    	return false;
    	
    
    }



	 
	/**
	 * Sets up a case tile entity. The inventory comes from demeUn according to the stored metadata
	 * tag, which is 0 when absent. It also writes a random serial from util, an empty label,
	 * enable true, lockpick and descartar false, and inicializado true, so the right-click handler
	 * skips setup afterwards.
	 */
	public static void intialize(TileEntity maletinBloque)
	{
		NBTTagCompound tags = maletinBloque.getTileData();  
		int metadata = tags.func_74762_e("metadata");
		String etiqueta ="";
		int numerodeserie = util.getSerialAlHazar();
		boolean enable = true;
		boolean lockpick = false;
		boolean descartar = false;
		boolean inicializado = true;
		ItemStack[] inventario = demeUn.maletinInventario(metadata);
		
		util.writeToTileEntity(maletinBloque, inventario);
		
		// Every metadata value takes the default branch, so all cases get the same tag set apart
		// from serial and metadata.
		switch(metadata)
		{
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
    

    /**
     * Empty, so neighbour changes leave the case in place whatever surrounds it.
     */
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
    }
	
	  /**
     * Called after the block is placed by an entity; turns it to face the placer.
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Flag 2 sends the new state to clients without notifying neighbours; the facing is worked
        // out again from the placer.
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }
    
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // The initial placement state uses the same facing rule as the placed-by hook above.
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
    
    @Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
        IBlockState blockState = worldIn.func_180495_p(pos);
        float offset = 0.25F;
        EnumFacing facing = (EnumFacing)blockState.func_177229_b(FACING);
        if (facing != null) {
            switch (facing) {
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
                    break;
            }
        } else {
        	this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
        this.func_149676_a(0.2F, 0.0F, 0.2F, 0.8F, 0.6F, 0.8F);
    }

    public void func_149683_g()
    {
        // bounds used when the block is rendered as an item
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F , 1.0F, 1.0F);
    }
    
    /**
     * Returns the opposite of the placer's horizontal facing, so a player looking west places a
     * case facing east.
     */
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        if (MathHelper.func_76135_e((float) entityIn.field_70165_t - (float) clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float) entityIn.field_70161_v - (float) clickedBlock.func_177952_p()) < 2.0F)
        {
            double eyeY = entityIn.field_70163_u + entityIn.func_70047_e();
        }

        return entityIn.func_174811_aO().func_176734_d();
    }

    @SideOnly(Side.CLIENT)
    public IBlockState func_176217_b(IBlockState state)
    {
        // The state used when this block is drawn as an entity faces UP.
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
        // The result is the facing's own index, 0 to 5; for example, SOUTH gives 3.
        int result = base | ((EnumFacing) state.func_177229_b(FACING)).func_176745_a();
        return result;
    }
    
    /**
     * Decodes a combined id (block id in the low 12 bits, metadata in the next 4) into a block state.
     */
    public static IBlockState getStateById(int id) {
    	 // Example: id 0x3005 gives blockId 0x3005 & 0xFFF = 5 and metaBits (0x3005 >> 12) & 0xF =
    	 // 3, because >> binds tighter than &. Block 5 then decodes meta 3 by its own rules.
    	 final int BLOCK_MASK = 0xFFF;
    	    final int META_SHIFT = 12;
    	    final int META_MASK = 0xF;
    	int blockId = id & BLOCK_MASK;
        int metaBits = id >> META_SHIFT & META_MASK;
        return Block.func_149729_e(blockId).func_176203_a(metaBits);
     }
    
    
    
    @Override
   	public IBlockState func_176203_a(int meta)
   	{
   		// Starts from the instance registered in TaldaTroBlocks rather than this one, so the
   		// result is always a state of that block.
   		IBlockState estado = TaldaTroBlocks.maletin00_blocke.func_176223_P();
   		int metadata = meta;
   		// Metas 0 to 5 map to UP, DOWN, NORTH, SOUTH, WEST and EAST in that order. Any other value
   		// keeps the default facing.
   		switch (metadata) {
	      case 0:
	    	  estado = estado.func_177226_a(FACING, EnumFacing.UP);
	    	  break;
	      case 1:
	    	  estado = estado.func_177226_a(FACING, EnumFacing.DOWN);
	    	  break;
	      case 2:
	    	  estado = estado.func_177226_a(FACING, EnumFacing.NORTH);
	    	  break;
	      case 3:
	    	  estado = estado.func_177226_a(FACING, EnumFacing.SOUTH);
	    	  break;
	      case 4:
	    	  estado = estado.func_177226_a(FACING, EnumFacing.WEST);
	    	  break;
	      case 5:
	    	  estado = estado.func_177226_a(FACING, EnumFacing.EAST);
	    	  break;
	      default:
   		}
   		return estado;
   	}  
    
    
    // NBT Section
    

public static float getFloattag(ItemStack item,String tag)
{    
	 // Reading can change the item: one with no compound gets an empty one attached before the
	 // marker is returned.
	 NBTTagCompound etiquetas = item.func_77978_p();

		  if(etiquetas==null)
		  {
			  etiquetas=new NBTTagCompound();
			  item.func_77982_d(etiquetas);
			  // 999.9 comes back only when the item had no compound; the compound attached just
			  // before stays on the item.
			  return 999.9f;
		  }

		  // A compound without this key gives 0.0 here.
		  float ex = etiquetas.func_74760_g(tag);
		  return ex;
}
               
public static void setFloattag(ItemStack item,String tag, float value)
{    
	 // Writes into the existing compound when there is one, so other tags are kept; a new compound
	 // is made only for a tagless item.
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
 * The result is boxed and never null here. false covers a missing compound, a missing key and a
 * stored false alike.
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
	 // Keeps the item's other tags by writing into its existing compound; the compound is set back
	 // on the item in both branches.
	 NBTTagCompound etiquetas = item.func_77978_p();
	  if(etiquetas==null)
	  {
		  etiquetas=new NBTTagCompound();
	  }
	  etiquetas.func_74757_a(tag, value);
	  item.func_77982_d(etiquetas);
	  
}

  
	
}
