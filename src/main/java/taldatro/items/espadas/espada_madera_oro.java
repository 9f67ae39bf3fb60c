/*
 * Sword item built on the materialesMercenarios.madera_oro() material; its constructor registers
 * it with GameRegistry under name, passes on the prefixed name and Mercenary.herramientas, and
 * sets field_77777_bU to 1.
 */
package taldatro.items.espadas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class espada_madera_oro extends ItemSword {
	public static String name = "espada_madera_oro";

	public espada_madera_oro() {
		super(materialesMercenarios.madera_oro());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
}
