/*
 * Defines a hoe built on the madera_redstone tool material. Each instance registers itself under
 * name, takes the "modmercenario_"-prefixed name, joins Mercenary.herramientas and sets
 * field_77777_bU to 1.
 */
package taldatro.items.hoe;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemHoe;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class hoe_madera_redstone extends ItemHoe{
	public hoe_madera_redstone() {
		super(materialesMercenarios.madera_redstone());
		this.func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
	public static String name="hoe_madera_redstone";
}
