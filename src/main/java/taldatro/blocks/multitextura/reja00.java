package taldatro.blocks.multitextura;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class reja00 extends Block {

	/** The facing of this block */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	public reja00()  {
		super(Material.field_151573_f);

		String name = "reja00";
		func_149663_c((new StringBuilder()).append("modmercenario_").append(name).toString());
		GameRegistry.registerBlock(this, name);
		func_149647_a(Mercenary.herramientas);
	}

	// Define lo que produce cuando el bloque es destruido.
	public Item func_180660_a(IBlockState stateIn, Random random, int fortune) {

		return Item.func_150898_a(TaldaTroItems.reja00);   // A reja00.

	}

	/**
	 * Reports the block as a full opaque cube for rendering and light.
	 */
	public boolean func_149662_c() {
		return true;
	}

	@Override
	public boolean func_149686_d() {

		return true;
	}

	// Define lo que sucede cuando se hace click derecho sobre el bloque; aquí no hace nada.
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
		
		return false;
	}
	
	public static void intialize(ItemStack pistola, EntityPlayer playerIn) {
		
	}
	
	// Define lo que sucede cuando se destruye el bloque.
	public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) {
		// World changes run only on the server side; the client copy would otherwise diverge.
		if (!worldIn.field_72995_K) {
			IBlockState blksreja = Blocks.field_180407_aO.func_176223_P();
			blksreja.func_177230_c();
			
			EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			int direccion = 0;
			int face = enumfacing.func_176745_a();
			int xmin, xmax, ymin, ymax, zmin, zmax;
			// Face indexes 2 to 5 are the horizontal facings. The barrier is a 3 wide, 4 tall wall
			// in the four rows below this block; for pos (10,64,5) facing NORTH that is x 9 to 11,
			// y 60 to 63, z 5.
			switch (face){
			case 2:		// NORTH
			case 3:		// SOUTH
				// Compruebar eje x
				xmin = x-1; xmax = x+1; ymin = y-4; ymax = y-1; zmin = z; zmax = z;
				break;
			case 4:		// WEST
			case 5:		// EAST
				// Compruebar eje z
				xmin = x; xmax = x; ymin = y-4; ymax = y-1; zmin = z-1; zmax = z+1;
				break;
			// UP and DOWN facings have no barrier, so nothing is checked or changed for them.
			default:
				// Sin barrera para caras verticales
				return;
			}
			// Eliminar barrera de rejas
			for (int dx = xmin; dx <= xmax; dx++)
				for (int dy = ymin; dy <= ymax; dy++)
					for (int dz = zmin; dz <= zmax; dz++) {
						BlockPos posx = pos;
						posx = new BlockPos(dx, dy, dz);
						if (worldIn.func_180495_p(posx).func_177230_c() == blksreja.func_177230_c())
							worldIn.func_175698_g(posx);
					}
		}
	}

	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
		// Runs on each neighbour change, so the barrier follows the redstone power state without
		// polling.
		if (!worldIn.field_72995_K) {
			IBlockState blksreja = Blocks.field_180407_aO.func_176223_P();
			Block rejablk = blksreja.func_177230_c();
			// Comprobar si hay obstrucciones en la barrera
			int xmin, xmax, ymin, ymax, zmin, zmax;
			EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			int direccion = 0;
			int face = enumfacing.func_176745_a();
			switch (face){
			case 2:		// NORTH
			case 3:		// SOUTH
				// Compruebar eje x
				xmin = x-1; xmax = x+1; ymin = y-4; ymax = y-1; zmin = z; zmax = z;
				break;
			case 4:		// WEST
			case 5:		// EAST
				// Compruebar eje z
				xmin = x; xmax = x; ymin = y-4; ymax = y-1; zmin = z-1; zmax = z+1;
				break;
			default:
				// Sin barrera para caras verticales
				return;
			}
			boolean obstruida = false;
			int rejas = 0;
			BlockPos posx = pos;
			IBlockState statex = state;
			Block blkx = statex.func_177230_c();
			for (int dx = xmin; dx <= xmax; dx++)
				for (int dy = ymin; dy <= ymax; dy++)
					for (int dz = zmin; dz <= zmax; dz++) {

						posx = new BlockPos(dx, dy, dz);
						// Air cells are skipped, so an empty volume counts as unobstructed and a
						// partly built barrier gets filled in rather than blocked.
						if (!worldIn.func_175623_d(posx)) {
							statex = worldIn.func_180495_p(posx);
							blkx  = statex.func_177230_c();
							// Any non-air block that is not the reja block marks the volume as
							// obstructed, which stops both raising and lowering for this update.
							if (rejablk == blkx)
								rejas++;
							else
								obstruida = true;
						}
					}
			// With no redstone power the barrier is raised; with power it is lowered. Both
			// branches act only when the scanned volume holds nothing but air and reja blocks.
			if (!worldIn.func_175640_z(pos)) {
				if (!obstruida) {
					worldIn.func_72908_a((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D, "tile.piston.out", 0.5F, worldIn.field_73012_v.nextFloat() * 0.25F + 0.6F);
					// Generar barrera de rejas
					for (int dx = xmin; dx <= xmax; dx++)
						for (int dy = ymin; dy <= ymax; dy++)
							for (int dz = zmin; dz <= zmax; dz++) {
								posx = new BlockPos(dx, dy, dz);
								worldIn.func_175656_a(posx, blksreja);
							}
				}
			} 
			else {
				if(!obstruida) {
					//Eliminar barrera de rejas
					worldIn.func_72908_a((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D, "tile.piston.in", 0.5F, worldIn.field_73012_v.nextFloat() * 0.15F + 0.6F);
					// The lowering pass stops one row short, so the row at y-1 directly under this
					// block is left in place; for y=64 it clears y 60 to 62 only.
					ymax--;
					for (int dx = xmin; dx <= xmax; dx++)
						for (int dy = ymin; dy <= ymax; dy++)
							for (int dz = zmin; dz <= zmax; dz++) {
								posx = new BlockPos(dx, dy, dz);

								worldIn.func_175698_g(posx);
							}
				}
			}
		}
	}

	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		// Flag 2 sends the new state to clients without triggering neighbour updates.
		worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
	}

	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
	}

	@Override
	public void func_180654_a(IBlockAccess worldIn, BlockPos pos) {
		IBlockState iblockstate = worldIn.func_180495_p(pos);
		float f = 0.25F;
		
		EnumFacing enumfacing = (EnumFacing) iblockstate.func_177229_b(FACING);

		if (enumfacing != null) {
			// The lookup numbers DOWN through EAST as 1 to 6, so cases 3 and 4 are NORTH and
			// SOUTH, and 5 and 6 are WEST and EAST.
			switch (SwitchEnumFacing.FACING_LOOKUP[enumfacing.ordinal()]) {
			case 1:
				this.func_149676_a(0.0F, 0.00F, 0.0F, 1.0F, 1.0F, 1.0F);
				break;
			case 2:
				this.func_149676_a(0.0F, 0.00F, 0.0F, 1.0F, 1.0F, 1.0F);
				break;
			case 3:
				this.func_149676_a(0.0F, 0.00F, 0.40F, 1.0F, 1.0F, 0.60F);
				break;
			case 4:
				this.func_149676_a(0.0F, 0.00F, 0.40F, 1.0F, 1.0F, 0.60F);
				break;
			case 5:
				this.func_149676_a(0.40F, 0.00F, 0.0F, 0.60F, 1.0F, 1.0F);
				break;
			case 6:
				this.func_149676_a(0.40F, 0.00F, 0.0F, 0.60F, 1.0F, 1.0F);
				break;
			default:
				break;
			}
		} 
	
		else {
			this.func_149676_a(0.0F, 0.00F, 0.0F, 1.0F, 1.0F, 1.0F);
		}

		// This final call always sets the full cube, overriding whatever box the switch chose.
		this.func_149676_a(0.0F, 0.00F, 0.0F,  1.0F, 1.0F, 1.0F);
	}

	public void func_149683_g() {
		this.func_149676_a(0.0F, 0.00F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn) {
		// Within two blocks horizontally, eye height decides vertical facings: an eye more than 2
		// above the block's y gives UP, an eye below it gives DOWN.
		if (MathHelper.func_76135_e((float) entityIn.field_70165_t - (float) clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float) entityIn.field_70161_v - (float) clickedBlock.func_177952_p()) < 2.0F) {
			double d0 = entityIn.field_70163_u + (double) entityIn.func_70047_e();

			if (d0 - (double) clickedBlock.func_177956_o() > 2.0D) {
				return EnumFacing.UP;
			}

			if ((double) clickedBlock.func_177956_o() - d0 > 0.0D) {
				return EnumFacing.DOWN;
			}
		}

		// Otherwise the facing points back toward the placer, the opposite of where the entity
		// faces.
		return entityIn.func_174811_aO().func_176734_d();
	}

	@SideOnly(Side.CLIENT)
	public IBlockState func_176217_b(IBlockState state) {
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
	}

	/**
	 * Create the block state container holding the facing property
	 */
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] { FACING });
	}
	

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int func_176201_c(IBlockState state) {
		byte b0 = 0;
		// Metadata equals the facing index 0 to 5, so all six facings fit in the block's metadata
		// range.
		int i = b0 | ((EnumFacing) state.func_177229_b(FACING)).func_176745_a();
		return i;
	}

	/**
	 * Convert the metadata value into the matching BlockState
	 */
	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	}

	// Maps each facing to its bounding box case.
	static final class SwitchEnumFacing {
		static final int[] FACING_LOOKUP = new int[EnumFacing.values().length];
		private static final String __OBFID = "CL_00002037";

		static {
			// Each entry is guarded separately so a missing enum constant leaves only its own slot
			// at 0, which falls to the default case.
			try {
				FACING_LOOKUP[EnumFacing.DOWN.ordinal()] = 1;
			} catch (NoSuchFieldError e) {
			}
			try {
				FACING_LOOKUP[EnumFacing.UP.ordinal()] = 2;
			} catch (NoSuchFieldError e) {
			}
			try {
				FACING_LOOKUP[EnumFacing.NORTH.ordinal()] = 3;
			} catch (NoSuchFieldError e) {
			}
			try {
				FACING_LOOKUP[EnumFacing.SOUTH.ordinal()] = 4;
			} catch (NoSuchFieldError e) {
			}
			try {
				FACING_LOOKUP[EnumFacing.WEST.ordinal()] = 5;
			} catch (NoSuchFieldError e) {
			}
			try {
				FACING_LOOKUP[EnumFacing.EAST.ordinal()] = 6;
			} catch (NoSuchFieldError e) {
			}
		}
	}

	// Read a floating-point tag from the item.
	public static float getFloattag(ItemStack item, String tag) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {                    // If no tags, create them and...
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			// A stack with no tags gets an empty compound attached and returns 999.9 rather than
			// the 0 a missing key reads as.
			return 999.9F;
		}
		float ex = etiquetas.func_74760_g(tag);     // If got tags, read it.
		return ex;
	}  

	// Write a floating-point tag to the item.
	public static void setFloattag(ItemStack item, String tag, float value) {
		NBTTagCompound etiquetas = item.func_77978_p();
		// A fresh compound is created only when the stack has none; existing tags are kept and
		// only this key is overwritten.
		if (etiquetas == null) {                    // If no tags, create them...
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74776_a(tag, value);            // and write it.
		item.func_77982_d(etiquetas);
	}

	// Read an integer tag from the item.
	public static int getInttag(ItemStack item, String tag) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {                    // If no tags, create them and...
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			// Same as the float getter: a stack with no tags gets an empty compound and returns
			// 9999, while an absent key on a tagged stack reads 0.
			return 9999;
		}
		int ex = etiquetas.func_74762_e(tag);       // If got tags, read it.
		return ex;
	}

	// Write an integer tag to the item.
	public static void setInttag(ItemStack item, String tag, int value) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {                    // If no tags, create them...
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74768_a(tag, value);            // and write it.
		item.func_77982_d(etiquetas);
	}

	// Read a boolean tag from the item.
	public static Boolean getBooleantag(ItemStack item, String tag) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {                    // If no tags, create them and...
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			// With no tags the result is false, the same value an absent key gives, so callers
			// cannot tell the two apart.
			return false;
		}
		boolean ex = etiquetas.func_74767_n(tag);   // If got tags, read it.
		return ex;

	}

	// Write a boolean tag to the item.
	public static void setBooleantag(ItemStack item, String tag, boolean value) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {                    // If no tags, create them...
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74757_a(tag, value);            // and write it.
		item.func_77982_d(etiquetas);
	}

}
