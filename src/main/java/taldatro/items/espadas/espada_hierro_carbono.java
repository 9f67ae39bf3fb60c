/*
 * Sword item built on the materialesMercenarios.hierro_carbono() material; its constructor
 * registers it with GameRegistry under name, passes on the prefixed name and
 * Mercenary.herramientas, and sets field_77777_bU to 1.
 */
package taldatro.items.espadas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class espada_hierro_carbono extends ItemSword {
	public static String name = "espada_hierro_carbono";

	public espada_hierro_carbono() {
		super(materialesMercenarios.hierro_carbono());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
}
