/*
 * Defines a hoe on the madera_acero tool material. Construction registers the item under name,
 * applies the "modmercenario_" prefix, files it in Mercenary.herramientas and sets field_77777_bU
 * to 1.
 */
package taldatro.items.hoe;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemHoe;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class hoe_madera_acero extends ItemHoe{
	public hoe_madera_acero() {
		super(materialesMercenarios.madera_acero());
		this.func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
	public static String name="hoe_madera_acero";
}
