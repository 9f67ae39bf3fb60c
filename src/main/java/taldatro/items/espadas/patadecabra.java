package taldatro.items.espadas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Crowbar: a melee item of steel bars and steel ingots, on the acero_acero material.
 */
public class patadecabra extends ItemSword {
	public static String name = "patadecabra";

	public patadecabra() {
		super(materialesMercenarios.acero_acero());
		// name feeds both this prefixed string and the registry name below, so renaming it changes
		// both.
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
}
