/*
 * Defines an item whose model path depends on the stack's field_77994_a, and whose func_77659_a
 * hands the stack back untouched.
 */
package taldatro.items.materiales;

import taldatro.Mercenary;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class vacio extends Item{
	public vacio(){
		super();
		// Kept as a local variable, so unlike the sibling items there is no static name readable
		// from outside.
		String name = "vacio";
		
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
	}
	
	public ModelResourceLocation getModel(ItemStack balas, EntityPlayer playerIn, int useRemaining)
	    {
	    ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:balas/bala9m", "inventory");

	    // A value of exactly 1 picks bala9m; any other value, for example 3 or 0, picks
	    // bala9m_caja_3d.
	    if(balas.field_77994_a==1)
	    {
	    modelresourcelocation = new ModelResourceLocation("modmercenario:balas/bala9m", "inventory");
	    } else {
	        modelresourcelocation = new ModelResourceLocation("modmercenario:balas/bala9m_caja_3d", "inventory");
	    	}
                  
	    return modelresourcelocation;
	    }
	
	 /**
	  * Returns the incoming stack itself and leaves the world and player unchanged.
	  */
	 public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	    {
	            return par1ItemStack;
	    }
}
