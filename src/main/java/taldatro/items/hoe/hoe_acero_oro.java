/*
 * Declares a hoe on the materialesMercenarios.acero_oro() material; its constructor sets the key
 * to modmercenario_ plus the static name, then registers under the bare name and joins the
 * Mercenary.herramientas tab.
 */
package taldatro.items.hoe;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.item.ItemHoe;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class hoe_acero_oro extends ItemHoe {
	
	public static String name = "hoe_acero_oro";
	
	public hoe_acero_oro() {
		super(materialesMercenarios.acero_oro());
        this.func_77655_b("modmercenario_"+name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.field_77777_bU = 1; //stack size
        
        
       
}
}
