/*
 * Sword on materialesMercenarios.madera_diamante(); each instance registers itself at
 * construction, stacks to one and appears in the Mercenary.herramientas tab.
 */
package taldatro.items.espadas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class espadaB_madera_diamante extends ItemSword {
	/**
	 * Read at construction as the registry name and as the unlocalized name's suffix.
	 */
	public static String name = "espadaB_madera_diamante";

	public espadaB_madera_diamante() {
		super(materialesMercenarios.madera_diamante());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;

	}
}
