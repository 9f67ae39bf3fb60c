/*
 * Defines a plain item with no use effect. Its constructor registers it with GameRegistry as
 * "flechaMercenariaAcero", passes the "modmercenario_"-prefixed name to func_77655_b and
 * Mercenary.herramientas to func_77637_a, and sets field_77777_bU to 64. func_77659_a returns the
 * clicked stack unchanged.
 */
package taldatro.items.arcos;

import taldatro.Mercenary;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class flechaMercenariaAcero extends Item {
	
	
	public flechaMercenariaAcero()
	{
		
		// The model path in getModel is its own literal, so renaming this string does not rename
		// the model.
		String name = "flechaMercenariaAcero";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
			this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 64;
		this.func_77656_e(0);
		
	}
	
	  public ModelResourceLocation getModel(ItemStack flechas, EntityPlayer playerIn, int useRemaining)
	  {
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:flechaMercenariaAcero", "inventory");
		return modelresourcelocation;

	  
	  }
	
	public ItemStack func_77659_a(ItemStack flechas, World worldIn, EntityPlayer playerIn)
    { 
        return flechas;
   
    }

	public int func_77619_b()
    {
        return 1;
    }

}
