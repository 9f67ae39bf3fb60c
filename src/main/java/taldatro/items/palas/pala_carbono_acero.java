/*
 * Defines a spade on the carbono_acero() material and registers it with GameRegistry as
 * pala_carbono_acero while constructing.
 */
package taldatro.items.palas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSpade;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class pala_carbono_acero extends ItemSpade{
	public static String name = "pala_carbono_acero";
	
	public pala_carbono_acero() {
		super(materialesMercenarios.carbono_acero());
		
		this.func_77655_b("modmercenario_" + name);
		// Registration happens before the remaining setup, which still applies because the
		// registered object is this same instance.
		GameRegistry.registerItem(this, name);
				
		this.func_77637_a(Mercenary.herramientas);		
		this.field_77777_bU = 1;
	}
	
}
