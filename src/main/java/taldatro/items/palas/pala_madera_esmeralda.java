/*
 * Shovel item using the madera_esmeralda material from materialesMercenarios; constructing it
 * registers it with GameRegistry.
 */
package taldatro.items.palas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSpade;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class pala_madera_esmeralda extends ItemSpade {
	/**
	 * Both names set in the constructor derive from this one value, prefixed or not.
	 */
	public static String name = "pala_madera_esmeralda";

	public pala_madera_esmeralda() {
		super(materialesMercenarios.madera_esmeralda());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
}
