/*
 * Axe item using the carbono_redstone material from materialesMercenarios; constructing it
 * registers it with GameRegistry.
 */
package taldatro.items.hachas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemAxe;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class hacha_carbono_redstone extends ItemAxe {
	public static String name = "hacha_carbono_redstone";

	public hacha_carbono_redstone() {
		super(materialesMercenarios.carbono_redstone());
		this.func_77655_b("modmercenario_" + name);
		// Registers under the bare name, while func_77655_b above got the modmercenario_ prefixed
		// form.
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
}
