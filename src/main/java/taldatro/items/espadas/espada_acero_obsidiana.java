/*
 * Sword on materialesMercenarios.acero_obsidiana(), the material camaEl also uses; the constructor
 * registers it, single-stack, in Mercenary.herramientas.
 */
package taldatro.items.espadas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class espada_acero_obsidiana extends ItemSword {
	/**
	 * Registry name; modmercenario_ plus this value is the unlocalized name.
	 */
	public static String name = "espada_acero_obsidiana";

	public espada_acero_obsidiana() {
		super(materialesMercenarios.acero_obsidiana());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;

	}
}
