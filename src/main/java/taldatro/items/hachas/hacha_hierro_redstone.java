/*
 * Axe item using the hierro_redstone material from materialesMercenarios; constructing it
 * registers it with GameRegistry.
 */
package taldatro.items.hachas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemAxe;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class hacha_hierro_redstone extends ItemAxe {
	/**
	 * Both names set in the constructor derive from this one value, prefixed or not.
	 */
	public static String name = "hacha_hierro_redstone";

	public hacha_hierro_redstone() {
		super(materialesMercenarios.hierro_redstone());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
}
