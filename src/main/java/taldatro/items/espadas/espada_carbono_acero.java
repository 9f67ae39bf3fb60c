/*
 * Sword on materialesMercenarios.carbono_acero(); constructing it registers the item, sets stack
 * size one and lists it in Mercenary.herramientas.
 */
package taldatro.items.espadas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class espada_carbono_acero extends ItemSword {
	/**
	 * Read in the constructor as registry name and as the unlocalized name's suffix.
	 */
	public static String name = "espada_carbono_acero";

	public espada_carbono_acero() {
		super(materialesMercenarios.carbono_acero());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;

	}


}
