/*
 * Registers "cuerdamercenaria" as a material item in the materials creative tab. It stacks to 64,
 * and a held stack renders full 3D like a tool.
 */
package taldatro.items.materiales;

import taldatro.Mercenary;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class cuerdamercenaria extends Item {
	
	public cuerdamercenaria() {

		// The registry name is a local here rather than a static field.
		String name = "cuerdamercenaria";
	       
		func_77655_b("modmercenario_" + name); // pone en bd y permite registrar
		GameRegistry.registerItem(this, name);

		func_77637_a(Mercenary.materiales); // espacio en creativo
		
        field_77777_bU = 64;
	}
	
    @SideOnly(Side.CLIENT)
    public boolean func_77662_d () {
    	
    	return true;
    }
       
   
}
