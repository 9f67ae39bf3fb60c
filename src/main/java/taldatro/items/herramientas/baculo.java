/*
 * A staff item that claims a looked-at creature for the player. Right-clicking starts a bow-style
 * use lasting func_77626_a's 20 ticks, and func_77654_b then finds the first entity within 10
 * blocks of the player's aim through util.getAquienLeEstoyApuntando and writes the player's UUID
 * and entity id into that entity's data, also flagging tameables and horses. A swing runs the same
 * lookup but only reports the target's current owner in chat. Static helpers read and write int
 * and boolean tags on a stack's compound, creating the compound when the stack has none.
 */
package taldatro.items.herramientas;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.utilidades.chat;
import taldatro.utilidades.util;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class baculo extends Item{
	public baculo() {
		String name = "baculo";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		// Declares subtypes and sets the inherited field to 1; the item is registered once per
		// constructor call, so only one instance should be built.
		this.func_77627_a(true);
		this.field_77777_bU=1;
	}
	
	 public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		 if (worldIn.field_72995_K) {
			 
		 }
		 
		
	    }
	 
	    public ModelResourceLocation getModel(ItemStack stack, EntityPlayer playerIn,int useRemaining) {
	      ModelResourceLocation modelresourcelocation; 
	    	  // The same inventory model is returned whatever the stack or remaining use time.
	    	  modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/baculos/baculo", "inventory");
	       return modelresourcelocation;
	    }
	 public boolean onItemUseFirst(ItemStack stack, EntityPlayer p, 
			    World world, BlockPos pos, EnumFacing side, float hitX, 
			    float hitY, float hitZ)
			{
			  // Returning false lets the normal block-use path continue to func_180614_a.
			  return false;
			}
	 
	 
	 public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
	    {

		 // Any face other than the top triggers a chat hint; the method still returns false in
		 // every case, so clicking a block does nothing else.
		 if(side!=EnumFacing.UP) {
			 chat.chatga(playerIn, "lado de arriba");
		 }
		
			return false;
		    

	    }

	    public boolean func_111207_a (ItemStack stack, EntityPlayer playerIn, EntityLivingBase target )
	    {
			return false;
	    }
	 
		@Override
		 public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer playerIn){
				// The use length passed here is func_77626_a's 20 ticks, which sets when
				// func_77654_b is reached.
				playerIn.func_71008_a(stack, func_77626_a(stack));
				return stack;
			}
			public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack)
		    {
				
		     	// Only a player swing is handled; any other living entity swings without effect.
		     	if (!(entityLiving instanceof EntityPlayer)) {
		     		return false;
		     	}
		     	EntityPlayer playerIn = (EntityPlayer)entityLiving;
		     	World worldIn = entityLiving.func_130014_f_();
				chat.chatga(playerIn,"\n\n#######################");

				chat.chatga(playerIn, "Mundo="+worldIn.field_72995_K);
				// Range 10 and the trailing 1 are passed straight to util; only element 0 is used,
				// and it is cast to EntityLivingBase, so a non-living first hit would throw
				// ClassCastException.
				ArrayList<Entity> lista=util.getAquienLeEstoyApuntando(worldIn,playerIn,10,1);
				EntityLivingBase ownerEntity=null;
				EntityLivingBase target=null;
				if(lista.size()>0) {
					target=(EntityLivingBase)lista.get(0);
					// Reports the owner stored on the target as util reads it, which lets a
					// maintainer check what func_77654_b wrote.
					chat.chatga(playerIn, "util.getEntityOwnerUUID("+util.getEntityOwnerUUID(target)+")");
					chat.chatga(playerIn, "util.getEntityOwnerID("+util.getEntityOwnerID(target)+")");
					
				}else {
			
					chat.chatga(playerIn, "No hay un objetivo");
				}
				
		     	return false;
		    }
			public void onUsingTick(ItemStack stack, EntityPlayer playerIn, int count) {
					int tick=1000-count;
					int ciclo=8;
					World worldIn = playerIn.func_130014_f_();
				if (!worldIn.field_72995_K&&tick==1) {
					
		    	}
			}       
		    
			public void func_77615_a(ItemStack stack, World worldIn, EntityPlayer playerIn, int timeLeft) {
				int tick=1000-timeLeft;
				int ciclo=8;
				if (!worldIn.field_72995_K) {
					
				}
			}

			// Marks the targeted entity as owned by the player
			public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn) {
				chat.chatga(playerIn,"\n\n#######################");

				chat.chatga(playerIn, "Mundo="+worldIn.field_72995_K);
				ArrayList<Entity> lista=util.getAquienLeEstoyApuntando(worldIn,playerIn,10,1);
				EntityLivingBase ownerEntity=null;
				EntityLivingBase target=null;
				String own="";
				String Targetown="";
				if(lista.size()>0) {
					// The first entity in the list is the one claimed; an empty list falls through
					// to the "No hay un objetivo" message.
					target=(EntityLivingBase)lista.get(0);
					// The values printed below are the player's own UUID and id, not ones read
					// back from the target, despite the message text.
					String OwnerUUID=playerIn.func_110124_au().toString();
					int OwnerID=playerIn.func_145782_y();
					chat.chatga(playerIn, "util.getEntityOwnerUUID("+OwnerUUID+")");
					chat.chatga(playerIn, "util.getEntityOwnerID("+OwnerID+")");
					// OwnerUUID, OwnerID and hasStS go into the entity's persistent data, so any
					// creature is marked even if it is neither tameable nor a horse; util's owner
					// lookups are expected to read these keys.
					NBTTagCompound targetNBT = target.getEntityData();
					targetNBT.func_74778_a("OwnerUUID", OwnerUUID);
					targetNBT.func_74768_a("OwnerID", OwnerID);
					targetNBT.func_74757_a("hasStS", true);

					if (target instanceof EntityTameable) {
						// For tameables the UUID string also goes into data-watcher slot 17 before
						// the flag call, so the vanilla owner and the custom tags agree.
						target.func_70096_w().func_75692_b(17, OwnerUUID);
						((EntityTameable) target).func_70903_f(true);
					}

					if (target instanceof EntityHorse) {
						// Horses get the same UUID in watcher slot 21 instead; an entity matching
						// both types would be written in both slots.
						target.func_70096_w().func_75692_b(21, OwnerUUID);
						((EntityHorse) target).func_110234_j(true);
					}

					worldIn.func_72956_a(playerIn, "modmercenario:wololo", 1F, 1F);

				}else {

					chat.chatga(playerIn, "No hay un objetivo");
				}

				// The stack is returned unchanged, so claiming consumes nothing.
				return stack;
			}
			  public int func_77626_a(ItemStack stack)
		        {
		          // 20 ticks, about one second at 20 ticks per second, before the claim fires.
		          return 20;
		        }

		        public EnumAction func_77661_b(ItemStack stack)
		        {
		          return EnumAction.BOW;
		        }
		        
		        
		        
				public void func_77622_d(ItemStack cargador, World worldIn, EntityPlayer playerIn) {
		         	intialize(cargador, playerIn);
				}

				public static void intialize(ItemStack stack, EntityPlayer playerIn) {
					
				
					
				}
		        
				public static int getInttag(ItemStack item,String tag) {
					// When the stack has no compound, an empty one is attached and the sentinel
					// 9999 is returned, so 9999 means "no tags yet" while a missing key in an
					// existing compound reads as whatever the compound returns for absent ints.
					NBTTagCompound etiquetas=item.func_77978_p();
					
					
					if(etiquetas==null) {
						etiquetas = new NBTTagCompound();
						
						item.func_77982_d(etiquetas);
						return 9999;
					}else {
						int ex = etiquetas.func_74762_e(tag);
						
						return ex;
					}
					
					
				}
				
				public static void setInttag(ItemStack item,String tag,int value) {
					NBTTagCompound etiquetas=item.func_77978_p();
					// A missing compound is created here and attached below, so setting a tag
					// always leaves the stack with a compound.
					if(etiquetas==null) {
						etiquetas = new NBTTagCompound();
						
					}
					etiquetas.func_74768_a(tag,value);
					item.func_77982_d(etiquetas);
				}
				
				public static Boolean getBooleantag(ItemStack item,String tag) {
					NBTTagCompound etiquetas=item.func_77978_p();
					if(etiquetas==null) {
						// Same pattern as getInttag: a tagless stack gets an empty compound and
						// reads as false.
						etiquetas = new NBTTagCompound();
						item.func_77982_d(etiquetas);
						
						return false;
					}else {
						boolean ex = etiquetas.func_74767_n(tag);
						return ex;
					}
					
				}
				
				public static void setBooleantag(ItemStack item,String tag,boolean value) {
					NBTTagCompound etiquetas=item.func_77978_p();
					if(etiquetas==null) {
						etiquetas = new NBTTagCompound();
						
					}
					etiquetas.func_74757_a(tag, value);
					item.func_77982_d(etiquetas);	
				}
				
				public int func_77619_b() {
					return 1;
				}
				  @SideOnly(Side.CLIENT)
			       public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List list, boolean advanced)
			       {
					  // Tooltip gets one fixed lore line, client side only.
					  String lore="Rise up and say YOLOLO";
					  list.add(lore);
			       }

}
