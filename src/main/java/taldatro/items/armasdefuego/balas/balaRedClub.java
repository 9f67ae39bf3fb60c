package taldatro.items.armasdefuego.balas;

import taldatro.Mercenary;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Ammunition item, stacking to 64; guns and magazines know it by identity.
 */
public class balaRedClub extends Item {

	public static String name = "balaRedClub";

	public balaRedClub() {
		// Example: the unlocalized name here is modmercenario_balaRedClub, with the mixed case
		// kept as written.
		func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		func_77637_a(Mercenary.herramientas);
		field_77777_bU = 64;
	}
}
