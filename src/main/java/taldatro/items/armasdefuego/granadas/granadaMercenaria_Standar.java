/*
 * Declares a grenade item that registers itself as it is built, always reports the model
 * granadas/granada40mm_standar, and returns the held stack unchanged on right-click.
 */
package taldatro.items.armasdefuego.granadas;

import taldatro.Mercenary;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class granadaMercenaria_Standar extends Item 
{

    /**
     * Each construction calls GameRegistry.registerItem with the same fixed name, so a second
     * instance would reuse it; func_77655_b gets that name prefixed with modmercenario_.
     */
    public granadaMercenaria_Standar() 
    {
    	
    	String name = "granadaMercenaria_Standar";
    	
    	func_77655_b("modmercenario_"+name);
        GameRegistry.registerItem(this, name);
    	func_77637_a(Mercenary.herramientas);
    	this.field_77777_bU = 64;
    	func_77656_e(0);

    }
    
    /**
     * Ignores all three arguments; every stack, player and use count get this one model.
     */
    public ModelResourceLocation getModel(ItemStack granadas, EntityPlayer playerIn, int useRemaining) 
	{
	
    		
    		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:granadas/granada40mm_standar", "inventory");
		
          return modelresourcelocation;
	}
	
   /**
	* Called when the equipped item is right clicked.
	*/
	@Override
	public ItemStack func_77659_a(ItemStack granadas, World worldIn, EntityPlayer playerIn) 
	{
		
          // No right-click effect: the same stack object goes back untouched.
          return granadas;
	}

	/**
	 * Enchantability of the item.
	 */
	@Override
    public int func_77619_b()
	{
        // Constant 1 for every stack.
        return 1;
        
	}
    
    

}
