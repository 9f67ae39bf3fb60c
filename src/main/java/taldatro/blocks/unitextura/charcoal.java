package taldatro.blocks.unitextura;

import taldatro.Mercenary;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Storage block of 9 charcoal; its item is the icon of the blockes tab.
 */
public class charcoal extends Block {

	public charcoal() {
		// Registered under the bare name with the prefixed name in func_149663_c; a rename must
		// change both.
		super(Material.field_151576_e);
		String name = "charcoal";
		this.func_149663_c("modmercenario_" + name);
		GameRegistry.registerBlock(this, name);
		this.func_149647_a(Mercenary.blockes);
		this.func_149711_c(5.0F);
	}
}
