package taldatro.blocks.multitextura;

import taldatro.Mercenary;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Explosive barrel: once it is placed, redstone power on it (when placed or when a neighbour
 * changes) removes it and sets off a flaming explosion of strength 4 at its centre.
 */
public class barrilExplosivo extends Block {

	/**
	 * Material, registry name, creative tab and hardness are all fixed here; the registry gets the
	 * bare name and func_149663_c the prefixed one.
	 */
	public barrilExplosivo() {
		super(Material.field_151590_u);
		String name = "barrilExplosivo";
		this.func_149663_c("modmercenario_" + name);
		GameRegistry.registerBlock(this, name);
		this.func_149647_a(Mercenary.herramientas);
		this.func_149711_c(2.0F);
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
		// The base handling runs first, so the block is in place before the check may remove it
		// again.
		super.func_176213_c(worldIn, pos, state);
		this.explotarSiHayEnergia(worldIn, pos);
	}

	@Override
	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
		this.explotarSiHayEnergia(worldIn, pos);
	}

	private void explotarSiHayEnergia(World worldIn, BlockPos pos) {
		// Guarded by field_72995_K so only one side removes the barrel and explodes; the block
		// goes first, then the blast.
		if (!worldIn.field_72995_K && worldIn.func_175640_z(pos)) {
			worldIn.func_175698_g(pos);
			// The +0.5 on each axis puts the blast at the block centre; the source entity is null.
			worldIn.func_72885_a((Entity) null, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 4.0F, true, true);
		}
	}
}
