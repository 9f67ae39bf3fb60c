/*
 * Registers an inventory model for an item, an item stack or a block's item at a given metadata,
 * under "modmercenario:" plus name with the "inventory" variant. Registration goes through the
 * client's Minecraft instance, so these methods belong to client-side setup.
 */
package taldatro.utilidades;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class registrarTextura {

	//mitem=objetoModificado
	
	public static void item(Item mitem, int met, String name) {
		name.toLowerCase();
		mitem.func_77658_a();
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(mitem, met, new ModelResourceLocation("modmercenario:" + name, "inventory"));
	}
	
	public static void itemStack(ItemStack mitem, int met, String name) {
		name.toLowerCase();
		mitem.func_77977_a();
        // The stack form registers against the stack's item.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(mitem.func_77973_b(), met, new ModelResourceLocation("modmercenario:" + name, "inventory"));
	}

	public static void block(Block miblocke, int met, String name) {
		name.toLowerCase();
		miblocke.func_149739_a();
        // A block is registered through its item form, obtained from Item.func_150898_a.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(miblocke), met, new ModelResourceLocation("modmercenario:" + name, "inventory"));
	}	
	
}
