/*
 * An axe item whose tool material comes from materialesMercenarios.madera_esmeralda(); its
 * constructor builds the "modmercenario_" key, registers under name with GameRegistry and assigns
 * Mercenary.herramientas.
 */
package taldatro.items.hachas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemAxe;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class hacha_madera_esmeralda extends ItemAxe {
	public static String name = "hacha_madera_esmeralda";
		public hacha_madera_esmeralda(){
		super(materialesMercenarios.madera_esmeralda());
		this.func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		field_77777_bU=1;
	}

}
