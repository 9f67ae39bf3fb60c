package taldatro.items.materiales;

import taldatro.Mercenary;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Plain crafting material with no behaviour beyond registration; stacks to 64.
 */
public class charcoalCompreso extends Item {

	public static String name = "charcoalcompreso";

	public charcoalCompreso() {

		// Unlocalized name gets the mod prefix; registry name is unprefixed.
		func_77655_b("modmercenario_" + name); // pone en bd y permite registrar
		GameRegistry.registerItem(this, name);

		func_77637_a(Mercenary.materiales); // espacio en creativo

		field_77777_bU = 64;

	}

}
