/*
 * Sword on materialesMercenarios.acero_diamante(), shared with espadaB_acero_diamante; the
 * constructor registers it, stack size one, tab Mercenary.herramientas.
 */
package taldatro.items.espadas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class espada_acero_diamante extends ItemSword {
	/**
	 * Read in the constructor for the registry name and the modmercenario_ unlocalized name.
	 */
	public static String name = "espada_acero_diamante";

	public espada_acero_diamante() {
		super(materialesMercenarios.acero_diamante());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;

	}


}
