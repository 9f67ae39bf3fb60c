/*
 * Sword on materialesMercenarios.acero_acero(); the constructor registers it, sets stack size one
 * and puts it in the Mercenary.herramientas tab.
 */
package taldatro.items.espadas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class espada_acero_acero extends ItemSword {
	/**
	 * Registry name; the unlocalized name is modmercenario_ followed by this value.
	 */
	public static String name = "espada_acero_acero";

	public espada_acero_acero() {
		super(materialesMercenarios.acero_acero());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;

	}

}
