/*
 * Pickaxe item whose tool material comes from materialesMercenarios.madera_obsidiana(). Its
 * constructor also registers it with GameRegistry, so building a second instance would register
 * the same name again.
 */
package taldatro.items.picas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemPickaxe;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class pica_madera_obsidiana extends ItemPickaxe{
	public static String name="pica_madera_obsidiana";

	public pica_madera_obsidiana(){
		super(materialesMercenarios.madera_obsidiana());
		func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this,name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
}
