/*
 * Constructing this item does all its setup: it registers with GameRegistry under name, passes the
 * modmercenario_-prefixed name to func_77655_b and Mercenary.materiales to func_77637_a.
 */
package taldatro.items.armasdefuego.partes;

import taldatro.Mercenary;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Gun part, a plain crafting item stacking to 64.
 */
public class canonCarbonoLargo extends Item {

	public static String name = "canonCarbonoLargo";

	public canonCarbonoLargo() {
		func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		func_77637_a(Mercenary.materiales);
		field_77777_bU = 64;
	}
}
