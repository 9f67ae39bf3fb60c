/*
 * Constructing the block also registers it with GameRegistry under the name acero; its unlocalized
 * name gets the modmercenario_ prefix, and it goes in the blockes tab with hardness 5.
 */
package taldatro.blocks.unitextura;

import taldatro.Mercenary;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Storage block of 9 aceroMercenario ingots.
 */
public class acero extends Block {

	public acero() {
		super(Material.field_151573_f);
		String name = "acero";
		this.func_149663_c("modmercenario_" + name);
		GameRegistry.registerBlock(this, name);
		this.func_149647_a(Mercenary.blockes);
		this.func_149711_c(5.0F);
	}
}
