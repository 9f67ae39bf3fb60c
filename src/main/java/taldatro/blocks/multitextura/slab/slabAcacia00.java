/*
 * Defines a wooden slab block whose state holds a six-way FACING and a HALF: BOTTOM is a thin
 * plate against one face, and TOP is a full block. Placement takes FACING from the placer's
 * position through getFacingFromEntity, and the bounds and collision methods read FACING and HALF
 * back from the state. func_176201_c packs the pair into a meta of 0 to 11 that func_176203_a
 * unpacks. getStateById splits a combined id into a block id and such a meta.
 */
package taldatro.blocks.multitextura.slab;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class slabAcacia00 extends Block {

	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	/**
	 * TOP gives full-cube bounds and collision, while BOTTOM gives a plate whose side follows
	 * FACING.
	 */
	public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockSlab.EnumBlockHalf.class);


	public slabAcacia00() {
		super(Material.field_151575_d);//wood
		this.func_149663_c("modmercenario_" + "slabAcacia00");



		String nombre = "slabAcacia00";
		GameRegistry.registerBlock(this, nombre);
		this.func_149647_a(Mercenary.herramientas);
		this.func_149711_c(2);//fuerza roca punchable
		this.func_149752_b(5);//propiedad de ser explosionado
		// NORTH with BOTTOM encodes to meta 0 in func_176201_c, and func_176203_a turns meta 0
		// back into NORTH.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(HALF, BlockSlab.EnumBlockHalf.BOTTOM));
	}

	@Override
	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state,
			Block neighborBlock) {
		if (!worldIn.field_72995_K)
		{
		}
	}

	@Override
	public net.minecraft.item.Item func_180660_a(IBlockState state, Random rand, int fortune) {
		// State, rand and fortune are ignored, so every facing and half drops the same item of
		// TaldaTroBlocks.slabAcacia00.
		return net.minecraft.item.Item.func_150898_a(TaldaTroBlocks.slabAcacia00);
	}

	/**
	 * Not an opaque cube.
	 */
	@Override
	public boolean func_149662_c() {
		return false;
	}

	/**
	 * Not a full cube.
	 */
	@Override
	public boolean func_149686_d() {
		return false;
	}

	/**
	 * Rendered in the cutout layer.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public net.minecraft.util.EnumWorldBlockLayer func_180664_k() { return net.minecraft.util.EnumWorldBlockLayer.CUTOUT; }//SOLID, CUTOUT, or TRANSLUCENT

	@Override
	public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
		return false;
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		// Replaces only FACING, with the result of getFacingFromEntity, so the incoming state's
		// HALF is kept.
		worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
	}

	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// The clicked face, hit point and meta are ignored, so only where the placer stands
		// relative to pos sets FACING.
		return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
	}

	@Override
	public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
	{
		IBlockState iblockstate = worldIn.func_180495_p(pos);
		float f = 1*0.25F;
		EnumFacing facing = (EnumFacing)iblockstate.func_177229_b(FACING);

		if (iblockstate.func_177229_b(HALF) == BlockSlab.EnumBlockHalf.TOP)
		{
			this.func_149676_a(0.0F, 0.00F, 0.0F, 1, 1, 1);

		}
		else if (facing != null)
		{
			// Against DOWN the kept slice is y 0.7 to 1, and against UP it is y 0 to 0.3; NORTH
			// and WEST keep the upper 0.7 to 1 of z or x, and SOUTH and EAST keep the lower 0 to
			// 0.3.
			switch (facing)
			{

			case DOWN:
				this.func_149676_a(0.0F, 0.7F, 0.0F, 1, 1, 1);

				break;
			case UP:
				this.func_149676_a(0.0F, 0.0F, 0.0F, 1, 0.3F, 1);
				break;

			case NORTH:
				this.func_149676_a(0.0F, 0.0F, 0.7F, 1, 1, 1);
				break;
			case SOUTH:
				this.func_149676_a(0.0F, 0.0F, 0.0F, 1, 1, 0.3F);
				break;
			case WEST:
				this.func_149676_a(0.7F, 0.0F, 0.0F, 1, 1, 1);
				break;
			case EAST:
				this.func_149676_a(0.0F, 0.0F, 0.0F, 0.3F, 1, 1);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Collision box: the full block for the top half, otherwise a plate placed according to the facing.
	 */
	@Override
	public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state)
	{
		EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
		int i = 0;
		double xPlus = pos.func_177958_n();
		double yPlus = pos.func_177956_o();
		double zPlus = pos.func_177952_p();
		double x2 = xPlus + 1;
		double y2 = yPlus + 1;
		double z2 = zPlus + 1;
		// bb starts as the unit cube at pos in world coordinates and is returned unchanged for TOP
		// or when no case matches.
		AxisAlignedBB bb = new AxisAlignedBB(xPlus, yPlus, zPlus, x2, y2, z2);

		if (state.func_177229_b(HALF) == BlockSlab.EnumBlockHalf.TOP)
		{
			return bb;
		}
		else if (enumfacing != null)
		{
			// Each case cuts 0.66 from one side and leaves a 0.34-thick plate; for example, a
			// block at z 4 facing NORTH spans z 4.66 to 5.
			i = enumfacing.func_176745_a();switch (enumfacing) {
			case DOWN: 	bb = new AxisAlignedBB(xPlus, yPlus + 0.66, zPlus, x2, y2, z2);break;
			case UP: 	bb = new AxisAlignedBB(xPlus, yPlus, zPlus, x2, y2 - 0.66, z2);break;
			case NORTH: bb = new AxisAlignedBB(xPlus, yPlus, zPlus + 0.66, x2, y2, z2);break;
			case SOUTH: bb = new AxisAlignedBB(xPlus, yPlus, zPlus, x2, y2, z2 - 0.66);break;
			case WEST: 	bb = new AxisAlignedBB(xPlus + 0.66, yPlus, zPlus, x2, y2, z2);break;
			case EAST: 	bb = new AxisAlignedBB(xPlus, yPlus, zPlus, x2 - 0.66, y2, z2);break;
			default:
				break;
			}
		}

		return bb;
	}



	/**
	 * Sets the block's bounds for rendering it as an item
	 */
	@Override
	public void func_149683_g()
	{
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}


	/**
	 * Facing opposite to the placer's horizontal facing, or UP/DOWN when the placer stands close and well above or below.
	 */
	public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
	{
		// Both horizontal gaps must be below 2.0. With the block at x 5, z 5, a placer at x 3.5, z
		// 6 passes, while one at z 7.2 goes straight to the horizontal rule.
		if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
		{
			// d0 is field_70163_u plus func_70047_e, and UP needs it more than 2.0 above the
			// block's y; for example, a block at y 64 needs d0 above 66.
			double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();

			if (d0 - (double)clickedBlock.func_177956_o() > 2.0D)
			{
				return EnumFacing.UP;
			}

			// DOWN needs the block's y above d0, and d0 between the block's y and 2.0 above it
			// falls through to the horizontal rule.
			if ((double)clickedBlock.func_177956_o() - d0 > 0.0D)
			{
				return EnumFacing.DOWN;
			}
		}

		// A placer whose horizontal facing is EAST gets a WEST slab.
		return entityIn.func_174811_aO().func_176734_d();
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		if (!worldIn.field_72995_K)
		{
		}
		return false;

	}







	// Registers the FACING and HALF properties.
	@Override
	protected BlockState func_180661_e()
	{
		return new BlockState(this, new IProperty[] {FACING, HALF});
	}

	@Override
	public int func_176201_c(IBlockState state) {
		int meta = 0;

		// Horizontal facings have indices 2 to 5, so this gives NORTH 0, SOUTH 1, WEST 2 and EAST
		// 3, while DOWN and UP come out as -2 and -1.
		meta = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2;


		if(meta<0){
			// DOWN and UP come after the horizontal metas: DOWN is 8 and UP is 9.
			meta+=10;
		}

		if (state.func_177229_b(HALF) == BlockSlab.EnumBlockHalf.TOP)
		{
			// TOP adds 4 to a horizontal meta and 2 to a vertical one. For example, WEST with TOP
			// gives 2 + 4 = 6, and UP with TOP gives 9 + 2 = 11.
			meta += meta < 8 ? 4 : 2;
		}

		// The result lies in 0 to 11: 0 to 7 for horizontal facings and 8 to 11 for DOWN and UP.
		return meta;
	}


	/**
	 * The low 12 bits of id are a block id and bits 12 to 15 are its meta; for example, id 12293
	 * gives block id 5 and meta 3, which that block's func_176203_a then decodes.
	 */
	public static IBlockState getStateById(int id)
    {
        int i = id & 4095;
        int j = id >> 12 & 15;
        return Block.func_149729_e(i).func_176203_a(j);
    }


	@Override
	public IBlockState func_176203_a(int meta) {
		// Values 4 to 7 mark the top half; the rest picks the horizontal facing. Values above 7
		// hold DOWN and UP.
		IBlockState estado = this.func_176223_P();
		int i = meta;

		if (i > 7) {
			// Even values are DOWN and odd ones UP; values above 9 also set TOP.
			if (i > 9) {
				estado = estado.func_177226_a(HALF, BlockSlab.EnumBlockHalf.TOP);
			}
			return estado.func_177226_a(FACING, (i & 1) == 0 ? EnumFacing.DOWN : EnumFacing.UP);
		}

		// Metas 4 to 7 set TOP.
		if (i > 3) {
			// Removing the 4 leaves 0 to 3 for the switch, so meta 6 becomes WEST with TOP.
			i -= 4;
			estado = estado.func_177226_a(HALF, BlockSlab.EnumBlockHalf.TOP);
		}
		switch(i){

		case 1:estado = estado.func_177226_a(FACING, EnumFacing.SOUTH);break;
		case 2:estado = estado.func_177226_a(FACING, EnumFacing.WEST);break;
		case 3:estado = estado.func_177226_a(FACING, EnumFacing.EAST);break;
		default:estado = estado.func_177226_a(FACING, EnumFacing.NORTH);
		}


		return estado;
	}
}
