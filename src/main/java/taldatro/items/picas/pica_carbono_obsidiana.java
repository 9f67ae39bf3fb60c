/*
 * Pickaxe on the carbono_obsidiana material: the constructor names it
 * modmercenario_pica_carbono_obsidiana, registers it as pica_carbono_obsidiana, puts it in the
 * herramientas tab and limits stacks to one.
 */
package taldatro.items.picas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemPickaxe;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class pica_carbono_obsidiana extends ItemPickaxe {
	public static String name = "pica_carbono_obsidiana";

	public pica_carbono_obsidiana() {
		super(materialesMercenarios.carbono_obsidiana());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
}
