/*
 * Implements a briefcase item whose contents and settings live in its stack's NBT. The first
 * func_77659_a call, or func_77622_d, runs intialize to fill those tags from the stack's metadata;
 * after that, func_77659_a starts a 60-tick use, and func_77615_a opens GUI 4 unless the look ray
 * lands on a tile entity. A server-side swing at a block's top face places maletin00_blocke above
 * it, copies the inventory and tags into its tile entity, and empties the held slot.
 */
package taldatro.items.maletines;

import java.util.List;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.entidades.demeUn;
import taldatro.utilidades.util;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class maletin00 extends Item {
	public maletin00() {
		String name = "maletin00";
		this.func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
		this.func_77627_a(true); 
		
	}
	/**
	 * Returns the same block-item model for every stack, ignoring the stack, player and remaining
	 * use time.
	 */
	public ModelResourceLocation getModel(ItemStack yuca, EntityPlayer playerIn , int useRemaining){
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:itemblockes/maletin00_blocke", "inventory"); 
		return modelresourcelocation;
	}
	/**
	 * Every metadata variant shares the single name maletin00.
	 */
	public String func_77667_c(ItemStack stack) {
		 return "maletin00";
	}
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
		  // Lists metadata 0 through 10, eleven stacks in all; intialize later reads this metadata
		  // to choose the inventory from demeUn.maletinInventario.
		  for (int i = 0; i <11; ++i) {
		        subItems.add(new ItemStack(itemIn, 1, i));
		     }
	  }
	public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		return false;
	}
	public ItemStack func_77659_a(ItemStack maletin, World worldIn, EntityPlayer playerIn) {
		 // Until inicializado is set, a right-click only initializes the stack; from then on it
		 // starts using the stack for func_77626_a's 60 ticks.
		 boolean inicializado = util.getBooleantag(maletin,"inicializado");
		 if(inicializado==false){
			 intialize(maletin);
		 }else{
			 playerIn.func_71008_a(maletin, this.func_77626_a(maletin));
		 }
	     return maletin;
	 }
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack maletin){
		// Non-player swingers are ignored, and false is returned on every path.
		if (!(entityLiving instanceof EntityPlayer)) return false;
		EntityPlayer playerIn = (EntityPlayer) entityLiving;
		World worldIn = playerIn.func_130014_f_();
	    if (playerIn instanceof EntityPlayer & !worldIn.field_72995_K){
	    	 // Casts a ray of reach 5 from the player; a null result means nothing was hit, so
	    	 // nothing is placed.
	    	 MovingObjectPosition movingobjectposition = util.vectordeImpacto(playerIn.field_70170_p, playerIn, 5);
		     Vec3 vec3 = new Vec3(0, 0, 0);
		     if (movingobjectposition != null){
		          vec3 = new Vec3(movingobjectposition.field_72307_f.field_72450_a, movingobjectposition.field_72307_f.field_72448_b, movingobjectposition.field_72307_f.field_72449_c);
		          EnumFacing side = movingobjectposition.field_178784_b;
		          // Only a hit on face index 1, which is UP in EnumFacing order, places the block.
		          if(side.func_176745_a()==1){
		        	  // A top-face hit point lies on the block boundary, so flooring gives the
		        	  // space above: a hit at y=65.0 on a block at y=64 yields pos y=65.
		        	  BlockPos pos = new BlockPos(vec3.field_72450_a,vec3.field_72448_b,vec3.field_72449_c);
		        	  TileEntity tileBloque = worldIn.func_175625_s(pos);
		        	  // Both checks always run because & does not short-circuit; placement needs a
		        	  // spot that passes func_175623_d and holds no tile entity.
		        	  boolean resto =  worldIn.func_175623_d(pos)&(tileBloque==null);
		        	  if(resto){
		        		  IBlockState state = TaldaTroBlocks.maletin00_blocke.func_176223_P();
					        PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
					        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn,pos,playerIn)), 2);
			        	  TileEntity maletaBloque = worldIn.func_175625_s(pos);
			        	  // The copy and slot clearing happen only if the placed block has a tile
			        	  // entity; otherwise the block stays and the item is kept.
			        	  if(maletaBloque!=null){
			        		 
			        		  // Copies the inventory and the seven tags that intialize writes, so
			        		  // the serial, label and flags move with the placed block.
			        		  ItemStack[] inventario = util.readFromNBTitem(maletin);
			        		  util.writeToTileEntity(maletaBloque, inventario);
			        		  NBTTagCompound tags = maletaBloque.getTileData();
			        		  
			        		  tags.func_74757_a("inicializado", util.getBooleantag(maletin,"inicializado"));
			        		  tags.func_74778_a("etiqueta", util.getStringtag(maletin,"etiqueta"));
			        		  tags.func_74768_a("numerodeserie", util.getInttag(maletin,"numerodeserie"));
			        		  tags.func_74768_a("metadata", util.getInttag(maletin,"metadata"));
			        		  tags.func_74757_a("enable", util.getBooleantag(maletin,"enable"));
			        		  tags.func_74757_a("lockpick", util.getBooleantag(maletin,"lockpick"));
			        		  tags.func_74757_a("descartar", util.getBooleantag(maletin,"descartar"));
			        		  // Clears the inventory slot indexed by field_70461_c, the held
			        		  // stack, so the briefcase now exists only as the placed block.
			        		  int hand = playerIn.field_71071_by.field_70461_c;
			        		  playerIn.field_71071_by.func_70299_a(hand, null);
			        	  }
		        	  }
		          }
		     }
	    }
		 return false;
	 }
	/**
	 * The result is always the opposite of entityIn.func_174811_aO(), so the placed block faces
	 * back toward the entity whatever the distance test finds.
	 */
	public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn){
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F){
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();
        }
        return entityIn.func_174811_aO().func_176734_d();
    }
	/**
	 * Reports true for any hit without changing the stack.
	 */
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker){
		return true;
    }
	public void onUsingTick(ItemStack maletin, EntityPlayer playerIn, int count){
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000-count;
		
		int i =8;
	}
	/**
	 * Works on the server only: GUI 4 opens when the ray misses or lands where there is no tile
	 * entity, and a hit on a tile entity suppresses it.
	 */
	public void func_77615_a(ItemStack maletin, World worldIn, EntityPlayer playerIn, int timeLeft){
		 int tick = 1000-timeLeft;
		 int ciclo =8;
		 if((!worldIn.field_72995_K)){
			boolean lockpick = util.getBooleantag(maletin,"lockpick");
			boolean descartar = util.getBooleantag(maletin,"descartar");
			int metadata = util.getInttag(maletin,"metadata");
			int numerodeserie = util.getInttag(maletin,"numerodeserie");
			boolean OPENGUI=true;
			MovingObjectPosition movingobjectposition = util.vectordeImpacto(playerIn.field_70170_p, playerIn, 5);
		     Vec3 vec3 = new Vec3(0, 0, 0);
		     if (movingobjectposition != null){
		    	  OPENGUI=false;
		          vec3 = new Vec3(movingobjectposition.field_72307_f.field_72450_a, movingobjectposition.field_72307_f.field_72448_b, movingobjectposition.field_72307_f.field_72449_c);
		          EnumFacing side = movingobjectposition.field_178784_b;
		          // Built from the hit point as in onEntitySwing, so a top-face hit tests the
		          // space above the clicked block rather than the block itself.
		          BlockPos pos = new BlockPos(vec3.field_72450_a,vec3.field_72448_b,vec3.field_72449_c);
		          TileEntity tile = worldIn.func_175625_s(pos);
		          if(tile==null){
		        	  OPENGUI=true;
		          }
		       }
		     
			// The coordinates passed are 0,0,0, so the GUI is not tied to a block position.
			if(OPENGUI)playerIn.openGui(Mercenary.instance, 4, worldIn, 0, 0, 0);
		 }
	}
	public ItemStack func_77654_b(ItemStack maletin, World worldIn, EntityPlayer playerIn){
		 		
		 if(!worldIn.field_72995_K){
			 
			 
		 }
		 return maletin;
	}
	/**
	 * Use duration of 60 ticks, passed to func_71008_a in func_77659_a.
	 */
	public int func_77626_a(ItemStack maletin){
	    return 60;
	}
	public EnumAction func_77661_b(ItemStack maletin){
	    return EnumAction.NONE;
	}
	
	/**
	 * Initializes here as well, so a stack reaching func_77622_d gets its tags without a first
	 * right-click.
	 */
	public void func_77622_d(ItemStack maletin, World worldIn, EntityPlayer playerIn){
		intialize(maletin);
	}
	/**
	 * Overwrites any stored inventory with a fresh one for the stack's metadata and resets every
	 * tag: the serial comes from util.getSerialAlHazar, the label starts empty, enable is true,
	 * and lockpick and descartar are false.
	 */
	public static void intialize(ItemStack maletin){
		
		String etiqueta ="";
		int numerodeserie =util.getSerialAlHazar();
		boolean enable=true;
		boolean lockpick=false;
		boolean descartar=false;
		boolean inicializado=true;
		int metadata = maletin.func_77960_j();
		
		util.writeToNBTitem(maletin,demeUn.maletinInventario(metadata));
		switch(metadata){

			case 0:
				break;
				default:
				break;
		}
		util.setStringtag(maletin,"etiqueta",etiqueta);
		util.setInttag(maletin,"numerodeserie",numerodeserie);
		util.setInttag(maletin,"metadata",metadata);
		util.setBooleantag(maletin, "enable", enable);
		util.setBooleantag(maletin, "lockpick", lockpick);
		util.setBooleantag(maletin, "descartar", descartar); 
		// Set last, so func_77659_a skips initialization on later clicks.
		util.setBooleantag(maletin, "inicializado", true);
	}
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack maletin, EntityPlayer playerIn, List list, boolean advanced){
		  list.add(util.getStringtag(maletin, "etiqueta"));
		  String lore= "Right click + Sneak to Open";
		  String lore0= "Left click to set as Block";
		  list.add(lore);
		  list.add(lore0);
		  boolean lockpick = util.getBooleantag(maletin,"lockpick");
		  boolean descartar = util.getBooleantag(maletin,"descartar");
		  int metadata= util.getInttag(maletin,"metadata");
		  int numerodeserie= util.getInttag(maletin,"numerodeserie");
		  if(lockpick){
			  list.add("This briefcase needs a lockpick to open");
		  }
		  if(descartar){
			  list.add("This briefcase will be descarted when Open");
		  }
		  list.add("sn:/"+numerodeserie);
	 }
}
