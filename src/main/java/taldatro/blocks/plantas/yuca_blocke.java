package taldatro.blocks.plantas;

import java.util.Random;

import taldatro.items.TaldaTroItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The yuca crop that the yuca item puts on farmland. Like the game's potato, AGE climbs from 0 to
 * 7 on random ticks (here one step with a chance of 1 in 3). Grown it drops its planta, still
 * growing its semilla. The potted herbs are this block with their own seed and plant.
 */
public class yuca_blocke extends Block {
	/**
	 * Metadata is AGE itself, so this range must stay within the 0..15 that one metadata value can
	 * hold.
	 */
	public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 7);
	private final Item semilla;
	private final Item planta;

	public yuca_blocke() {
		// The plain yuca drops the same item at every age.
		this("yuca_blocke", TaldaTroItems.yuca, TaldaTroItems.yuca);
	}

	/**
	 * The items must exist already: TaldaTroItems.init runs before TaldaTroBlocks.init.
	 */
	protected yuca_blocke(String name, Item semilla, Item planta) {
		super(Material.field_151585_k);
		this.semilla = semilla;
		this.planta = planta;
		// A newly placed crop starts at AGE 0.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(AGE, Integer.valueOf(0)));
		// Turns on the random ticks that func_180645_a needs for growth.
		this.func_149675_a(true);
		this.func_149663_c("modmercenario_" + name);
		GameRegistry.registerBlock(this, name);
	}

	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random) {
		int edad = ((Integer) state.func_177229_b(AGE)).intValue();
		// One step per 3 random ticks on average, so about 21 random ticks from 0 to 7.
		if (edad < 7 && random.nextInt(3) == 0) {
			// Flag 2 sends the new state to clients without a neighbour update.
			worldIn.func_180501_a(pos, state.func_177226_a(AGE, Integer.valueOf(edad + 1)), 2);
		}
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return ((Integer) state.func_177229_b(AGE)).intValue() == 7 ? this.planta : this.semilla;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] { AGE });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// The reverse of func_176201_c: metadata and AGE are the same number.
		return this.func_176223_P().func_177226_a(AGE, Integer.valueOf(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return ((Integer) state.func_177229_b(AGE)).intValue();
	}
}
