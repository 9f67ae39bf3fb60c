/*
 * Defines a plain item with no behaviour of its own, which its constructor registers with
 * GameRegistry under name.
 */
package taldatro.items.materiales;

import taldatro.Mercenary;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class obsidianaCompresa extends Item {
	public static String name = "obsidianaCompresa";
	
	public obsidianaCompresa() {
		super();
		
		// Yields modmercenario_obsidianaCompresa, keeping the mixed case.
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		
		this.func_77637_a(Mercenary.materiales);
		this.field_77777_bU = 64;
	}
}
