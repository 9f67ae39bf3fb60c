/*
 * Builds a pickaxe of the acero_redstone material that, while constructing, takes the name
 * modmercenario_pica_acero_redstone, registers itself as pica_acero_redstone, joins the
 * herramientas tab and stacks singly.
 */
package taldatro.items.picas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemPickaxe;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class pica_acero_redstone extends ItemPickaxe {
	public static String name = "pica_acero_redstone";

	public pica_acero_redstone() {
		super(materialesMercenarios.acero_redstone());
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
}
