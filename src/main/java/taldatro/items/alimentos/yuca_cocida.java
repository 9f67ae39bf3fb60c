/*
 * Defines an edible item whose whole behaviour lives in this class. The constructor passes 3 and
 * false to ItemFood, registers the item with GameRegistry and applies its settings. On use,
 * func_77659_a starts an action lasting func_77626_a (32) when the player check passes.
 * func_77654_b then takes one item from the stack, adds 3 and 3.0F through the player's
 * func_71024_bL result, plays a sound and calls func_77849_c.
 */
package taldatro.items.alimentos;

import java.util.List;

import taldatro.Mercenary;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class yuca_cocida extends ItemFood{
	
	
	  public final int field_77855_a = 1;
	  
	  
	 
	  private final float saturationModifier = 1.0F;
	 
	 
	  
	 
	  private final boolean isWolfsFavoriteMeat = false;
	  
	 
	  /**
	   * Read only by func_77659_a, where it is handed to func_71043_e; nothing in this class ever
	   * sets it to true.
	   */
	  private boolean alwaysEdible = false;
	  
	 
	 
	 
	 
	 
	 
	  private int potionId;
	  
	 
	  private int potionDuration;
	  private int potionAmplifier;
	  
	  /**
	   * Constructing an instance registers it as a side effect, and the one name string feeds both
	   * the prefixed func_77655_b name and the GameRegistry key.
	   */
	  public yuca_cocida()
	  {
		
		// These literals are separate from the 3 and 3.0F used in func_77654_b, so changing one
		// set does not change the other.
		super(3, false);
		String name = "yuca_cocida";
		this.func_77637_a(Mercenary.alimentos);
	    this.func_77655_b("modmercenario_" + name);
	    GameRegistry.registerItem(this, name);
	    this.func_77625_d(64);
		
	  }
	  
		
	  
		 /**
		  * Returns the same inventory model location whatever the stack, player or remaining-use
		  * count.
		  */
		 public ModelResourceLocation getModel(ItemStack yuca, EntityPlayer playerIn, int useRemaining)
		  {
			ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:alimentos/yuca_cocida", "inventory");
			return modelresourcelocation;

		  
		  }
		 
	 
	  public String func_77667_c(ItemStack stack)
	  {
	    
			return "yuca_cosida";
	           
	  }
	  
	  /**
	   * Marked client-only, so this method is present only on the client side.
	   */
	  @SideOnly(Side.CLIENT)
	  
	  public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	  {
	    // Offers exactly one entry, count 1 with metadata 0, built for itemIn rather than for
	    // this.
	    subItems.add(new ItemStack(itemIn, 1, 0));
	  }
	  
	  /**
	   * Starts the use only when playerIn.func_71043_e(alwaysEdible) is true, passing this item's
	   * duration of 32; in both cases the same stack is returned.
	   */
	  public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn)
	  {
	    if (playerIn.func_71043_e(this.alwaysEdible)) {
	      playerIn.func_71008_a(itemStackIn, func_77626_a(itemStackIn));
	    }
	    if (!worldIn.field_72995_K) {}
	    return itemStackIn;
	  }
	  
	  
	  public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn)
	  {
	    // The count drops before the other effects, so a stack of 1 reaches 0 and is still
	    // returned to the caller.
	    stack.field_77994_a -= 1;
	    playerIn.func_71024_bL().func_75122_a(3, 3.0F);
	    // Volume is 0.5 and pitch is nextFloat() * 0.1 + 0.9, so it falls in [0.9, 1.0); a draw of
	    // 0.5 gives 0.95.
	    worldIn.func_72956_a(playerIn, "random.burp", 0.5F, worldIn.field_73012_v.nextFloat() * 0.1F + 0.9F);
	    func_77849_c(stack, worldIn, playerIn);
	    return stack;
	  }
	  
	  
	  public int func_77626_a(ItemStack stack)
	  {
	    return 32;
	  }
	  
	  public EnumAction func_77661_b(ItemStack stack)
	  {
	    return EnumAction.EAT;
	  }
	  
		   
		public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack camael)
		{
			return false;

		}

		
		public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
		  {
			target.func_70110_aj();
		    stack.func_77972_a(1, attacker);
		    return true;
		  }
	  

}
