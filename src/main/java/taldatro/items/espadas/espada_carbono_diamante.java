/*
 * Sword on materialesMercenarios.carbono_diamante(), shared with espadaB_carbono_diamante; the
 * constructor registers it, single-stack, in Mercenary.herramientas.
 */
package taldatro.items.espadas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class espada_carbono_diamante extends ItemSword {
	/**
	 * Registry name; the unlocalized name is modmercenario_ followed by it.
	 */
	public static String name = "espada_carbono_diamante";

	public espada_carbono_diamante() {
		super(materialesMercenarios.carbono_diamante());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;

	}

}
