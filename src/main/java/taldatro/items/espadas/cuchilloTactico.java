/*
 * A folding knife whose open or closed state is kept in the stack's NBT under the boolean tag
 * "cerrado". Right-click starts a ten-tick use, and onUsingTick repeats that same call on every
 * use tick. When a use finishes, a click sound plays and the state flips. The state selects the
 * inventory model and the tooltip line, and it decides whether a hit does any damage. The static
 * tag helpers attach an empty compound to a stack that has none, so a fresh knife reads as open.
 */
package taldatro.items.espadas;

import java.util.List;

import taldatro.Mercenary;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class cuchilloTactico extends Item {
	
	public cuchilloTactico() {
		super();
		String name = "cuchilloTactico";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
	/**
	 * Chooses the rendered model: a closed knife uses the cuchilloTacticoR variant, and any other
	 * state keeps the base cuchilloTactico model.
	 */
	public ModelResourceLocation getModel(ItemStack cuchillo,  EntityPlayer playerIn ,int useRemaining){
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:cuchilloTactico", "inventory");
		int tick = 1000 - useRemaining;
		if(tick > 999){
			tick = 0;
		}
		boolean cerrado = getBooleantag(cuchillo, "cerrado");
		if(cerrado){
			modelresourcelocation = new ModelResourceLocation("modmercenario:cuchilloTacticoR", "inventory");
		}
        return modelresourcelocation;
    }
		public ItemStack func_77659_a(ItemStack cuchillo, World worldIn,EntityPlayer playerIn){
			// Only starts the use, with the ten ticks from func_77626_a; the state changes in
			// func_77654_b when a use finishes, not here.
			playerIn.func_71008_a(cuchillo, this.func_77626_a(cuchillo));

		if (!worldIn.field_72995_K) {
			
			
		}
		return cuchillo;
	}
	
	
	
	public boolean onEntitySwing(EntityLivingBase entityLiving,
			ItemStack cuchillo) {

		return false;
	}

	@Override
	public boolean func_77644_a(ItemStack cuchillo, EntityLivingBase target, EntityLivingBase attacker) {
        boolean cerrado = getBooleantag(cuchillo, "cerrado");
		// A closed knife deals no damage at all and returns false; only an open one hurts and
		// returns true.
		if(!cerrado){
		DamageSource damagesourceX = DamageSource.func_76358_a(attacker);
		target.func_70097_a(damagesourceX, 3f);
		// Math.random()*20 truncates to 0..19, so only 19 passes: a 1-in-20 chance of an extra 5
		// damage on top of the base 3.
		int R = (int) (Math.random()*20);
		 if(R >18 ){
		 target.func_70097_a(damagesourceX, 5f);
		 }
		// Fire Aspect at any level gives the same four-second burn, because the level is only
		// checked against zero.
		int fireAspectModifier = EnchantmentHelper
				.func_77506_a(Enchantment.field_77334_n.field_77352_x,
						cuchillo);
		if (fireAspectModifier > 0) {
			target.func_70015_d(4);
		}

		return true;
		}else{return false;}

	}

	@Override
	public void onUsingTick(ItemStack cuchillo, EntityPlayer playerIn, int count) {
		// Runs on each tick of the use and issues the right-click use call again with the same
		// ten-tick duration.
		playerIn.func_71008_a(cuchillo, this.func_77626_a(cuchillo));
    }
	
    public void func_77615_a(ItemStack cuchillo, World worldIn, EntityPlayer playerIn, int timeLeft)
    {

    }
    // Toggles the knife between open and closed
    public ItemStack func_77654_b(ItemStack cuchillo, World worldIn, EntityPlayer playerIn)
    {
        boolean cerrado = getBooleantag(cuchillo, "cerrado");
    	// The click plays on every finished use, before the tag is flipped and stored back on the
    	// stack.
    	worldIn.func_72956_a(playerIn,"modmercenario:click", 1.0F, 1.0F);
        if(cerrado){
        	setBooleantag(cuchillo, "cerrado", false);
        }else{
        	setBooleantag(cuchillo, "cerrado", true);
        }


        return cuchillo;
    }
    public int func_77626_a(ItemStack stack)
    {
        // Ten ticks is half a second at the game's 20 ticks per second.
        return 10;
    }
	public EnumAction func_77661_b(ItemStack stack)
	{
	    return EnumAction.NONE;
	}
	/**
	 * A stack with no compound gets an empty one attached and yields 9999. A stack that has a
	 * compound but lacks the key yields 0.
	 */
	public static int getInttag(ItemStack item, String tag) {
	    NBTTagCompound etiquetas = item.func_77978_p();
	    if (etiquetas == null) {
	        etiquetas = new NBTTagCompound();
	        item.func_77982_d(etiquetas);
	        return 9999;
	    }        
	    int ex = etiquetas.func_74762_e(tag);
	    return ex;
	}
	/**
	 * Creates the compound when it is missing and always attaches it again, so the first write to
	 * a fresh stack is kept.
	 */
	public static void setInttag(ItemStack item, String tag , int value) {
	    NBTTagCompound etiquetas = item.func_77978_p();
	    if (etiquetas == null) {
	        etiquetas = new NBTTagCompound();
	    }   
	    etiquetas.func_74768_a(tag, value);
	    item.func_77982_d(etiquetas);
	    return ;
	}
	/**
	 * Returns false both for a stack with no compound (after attaching one) and for a missing key.
	 */
	public static Boolean getBooleantag(ItemStack item, String tag) {
	    NBTTagCompound etiquetas = item.func_77978_p();
	    if (etiquetas == null) {
	        etiquetas = new NBTTagCompound();
	        item.func_77982_d(etiquetas);
	        return false;
	    }        
	    boolean ex = etiquetas.func_74767_n(tag);
	    return ex;
	}
	public static void setBooleantag(ItemStack item, String tag , boolean value) {
	    NBTTagCompound etiquetas = item.func_77978_p();
	    if (etiquetas == null) {
	        etiquetas = new NBTTagCompound();
	    }  
	    etiquetas.func_74757_a(tag, value);
	    item.func_77982_d(etiquetas);
	    return ;
	}
	
	public int func_77619_b() {
		return 1;
	}
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack cuchillo, EntityPlayer playerIn, List tooltip, boolean advanced) {
		String lore1 = "Hold RigthClick to Close the knife";

		boolean cerrado = getBooleantag(cuchillo, "cerrado");
		if (cerrado) {
			lore1 = "Hold RigthClick to Open the knife";
		}
	
	    tooltip.add(lore1);
	}
	
}
