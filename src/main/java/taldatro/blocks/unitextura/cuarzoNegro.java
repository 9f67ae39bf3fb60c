/*
 * Constructing the block registers it with GameRegistry as cuarzoNegro; its unlocalized name gets
 * the modmercenario_ prefix, and it goes in the blockes tab with hardness 0.8.
 */
package taldatro.blocks.unitextura;

import taldatro.Mercenary;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Decorative black quartz block.
 */
public class cuarzoNegro extends Block {

	public cuarzoNegro() {
		super(Material.field_151576_e);
		String name = "cuarzoNegro";
		this.func_149663_c("modmercenario_" + name);
		GameRegistry.registerBlock(this, name);
		this.func_149647_a(Mercenary.blockes);
		this.func_149711_c(0.8F);
	}
}
