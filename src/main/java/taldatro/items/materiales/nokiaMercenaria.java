/*
 * Defines a plain item with no behaviour of its own, registered with GameRegistry as
 * nokiamercenaria when constructed.
 */
package taldatro.items.materiales;

import taldatro.Mercenary;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class nokiaMercenaria extends Item {
	public static String name = "nokiamercenaria";
	
	public nokiaMercenaria(){
		super();
		
		// Yields modmercenario_nokiamercenaria.
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		
		this.func_77637_a(Mercenary.materiales);
		this.field_77777_bU = 64;
	}
	
}
