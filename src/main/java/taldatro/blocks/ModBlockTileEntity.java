/*
 * Defines a BlockContainer paired with ModTileEntity: one override creates it, others cast the
 * tile entity at the block's position back to that type to pass it to InventoryHelper or name it,
 * and activation opens GUI 0 of the Mercenary instance.
 */
package taldatro.blocks;

import taldatro.Mercenary;
import taldatro.tileentity.ModTileEntity;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class ModBlockTileEntity extends BlockContainer {
	
	protected ModBlockTileEntity(String unlocalizedName) {
		super(Material.field_151573_f);
		this.func_149663_c(unlocalizedName);
		this.func_149711_c(2.0F);
		this.func_149752_b(6.0F);
		this.setHarvestLevel("pickaxe", 2);
		this.func_149647_a(CreativeTabs.field_78030_b);
	}
	
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState blockstate) {
		// The cast throws ClassCastException if any other tile entity type sits at pos.
		ModTileEntity te = (ModTileEntity)world.func_175625_s(pos);
		InventoryHelper.func_180175_a(world, pos, te);
		super.func_180663_b(world, pos, blockstate);
	}
	
	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		// The meta argument is ignored, so every state gets the same tile entity type.
		return new ModTileEntity();
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		// Only a stack with a custom name passes it on; otherwise no name is set.
		if(stack.func_82837_s()) {
			((ModTileEntity)worldIn.func_175625_s(pos)).setCustomName(stack.func_82833_r());
		}
	}
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
		// The GUI opens only where field_72995_K is false, yet true is returned either way.
		if (!world.field_72995_K) {
			System.out.println("onBlockActivated =" + pos);
			player.openGui(Mercenary.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		return true;
	}
	
	@Override
	public int func_149645_b() {
		return 3;
	}
}
