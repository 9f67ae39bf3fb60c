/*
 * Builds a pickaxe of the hierro_nokia material that, while constructing, takes the name
 * modmercenario_pica_hierro_nokia, registers itself as pica_hierro_nokia, joins the herramientas
 * tab and stacks singly.
 */
package taldatro.items.picas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemPickaxe;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class pica_hierro_nokia extends ItemPickaxe {
	public static String name = "pica_hierro_nokia";

	public pica_hierro_nokia() {
		super(materialesMercenarios.hierro_nokia());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
}
