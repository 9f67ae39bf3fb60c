/*
 * Sword on materialesMercenarios.carbono_diamante(), also used by espada_carbono_diamante; each
 * construction registers it, stack size one, in Mercenary.herramientas.
 */
package taldatro.items.espadas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class espadaB_carbono_diamante extends ItemSword {
	/**
	 * Serves as the registry name and, prefixed with modmercenario_, as the unlocalized name.
	 */
	public static String name = "espadaB_carbono_diamante";

	public espadaB_carbono_diamante() {
		super(materialesMercenarios.carbono_diamante());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;

	}


}
