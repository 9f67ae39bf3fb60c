/*
 * Runs a door that fills a 3x3 panel of cells around one centre block. The eight outer cells hold
 * aireSolido00 and aireNoSolido00 pieces, and their FACING and OPEN values record whether the door
 * is shut. getBlocks lays out the nine cells from the centre's facing index. abrir and cerrar
 * first clear the old pieces through removerPuerta and then rewrite every cell. Activation,
 * neighbour updates and func_176213_c all go through func_176512_a, which chooses abrir or cerrar
 * from estaCerrada and estaEnergizada. Metadata packs facing, OPEN and HALF into four bits.
 */
package taldatro.blocks.multitextura.puertas;

import java.util.Random;

import taldatro.blocks.TaldaTroBlocks;
import taldatro.items.TaldaTroItems;
import taldatro.tileentity.simpleTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Only the centre cell of a built door holds this block. abrir and cerrar write the other eight
 * cells with other blocks.
 */
public class puerta3x3t00 extends BlockDoor {

	/**
	 * These five properties are the ones listed in func_180661_e, and every state read and write
	 * in this class uses them. Inside this class they take precedence over any inherited fields
	 * with the same names.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");
	public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	public static final PropertyEnum HINGE = PropertyEnum.func_177709_a("hinge", BlockDoor.EnumHingePosition.class);
    public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockDoor.EnumDoorHalf.class);

	/**
	 * Each instance registers itself with GameRegistry under the bare name during construction.
	 * The default state is closed, unpowered, NORTH, LEFT hinge and UPPER half.
	 */
	public puerta3x3t00() {
		super(Material.field_151575_d);
		String name = "puerta3x3t00";
		// The unlocalized name carries the modmercenario_ prefix, while the registry name does
		// not.
		this.func_149663_c("modmercenario_"+name);
		GameRegistry.registerBlock(this, name);
		func_149711_c(6.0f);
		func_149752_b(2.0f);
		// func_176203_a always resets HINGE to LEFT and POWERED to false, so these two values do
		// not survive a trip through metadata.
		this.func_180632_j(this.field_176227_L.func_177621_b()
				.func_177226_a(FACING, EnumFacing.NORTH)
				.func_177226_a(OPEN, Boolean.valueOf(false))
				.func_177226_a(POWERED, Boolean.valueOf(false))
				.func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT)
                .func_177226_a(HALF, BlockDoor.EnumDoorHalf.UPPER));		
	}
	

	/**
	 * Returns true for aireSolido00 and for aireNoSolido00. Callers use it as the guard before
	 * reading OPEN or POWERED from a neighbour, so both blocks must carry those properties.
	 */
	static boolean isValidBlockAirSolido(World worldIn, BlockPos pos) {
		boolean r = false;
		IBlockState blkst = worldIn.func_180495_p(pos);
		Block blk = blkst.func_177230_c();
		if (blk == TaldaTroBlocks.aireSolido00) {
			r = true;
		}
		if (blk == TaldaTroBlocks.aireNoSolido00) {
			r = true;
		}
		return r;
	}
	
	/**
	 * Defines the set of blocks a door may occupy or replace: the eight puerta3x3 variants, the
	 * two door-piece blocks and five Blocks fields. sePuedeColocar requires every cell to pass it,
	 * removerPuerta clears only cells that pass it, and getFacingIfValidBlock reads FACING only
	 * after it passes.
	 */
	static boolean isValidBlock(IBlockState blkst) {
		boolean r = false;	
		Block blk = blkst.func_177230_c();
		if (blk == TaldaTroBlocks.puerta3x3t00) {
			r = true;
		}
		if (blk == TaldaTroBlocks.puerta3x3t01) {
			r = true;
		}	
		if (blk == TaldaTroBlocks.puerta3x3t02) {
			r = true;
		}
		if (blk == TaldaTroBlocks.puerta3x3t03) {
			r = true;
		}
		if (blk == TaldaTroBlocks.puerta3x3t04) {
			r = true;
		}
		if (blk == TaldaTroBlocks.puerta3x3t05) {
			r = true;
		}
		if (blk == TaldaTroBlocks.puerta3x3t06) {
			r = true;
		}
		if (blk == TaldaTroBlocks.puerta3x3t07) {
			r = true;
		}
		if (blk == TaldaTroBlocks.aireSolido00) {
			r = true;
		}
		if (blk == TaldaTroBlocks.aireNoSolido00) {
			r = true;
		}
		if (blk == Blocks.field_150350_a) {
			r = true;
		}
		if (blk == Blocks.field_150355_j) {
			r = true;
		}
		if (blk == Blocks.field_150358_i) {
			r = true;
		}
		if (blk == Blocks.field_150353_l) {
			r = true;
		}
		if (blk == Blocks.field_150356_k) {
			r = true;
		}		
		return r;
	}
	
    public TileEntity createNewTileEntity(World world, int meta) {
        return new simpleTileEntity();
    }
	
	public boolean hasTileEntity(int metadata) {
		return false;
	}

	/**
	 * The normal drop path yields no item for any state. When drop is true, removerPuerta spawns
	 * puertaMercenaria3x3 itself, so the door item comes from there.
	 */
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return null;
	}
	
	/**
	 * Reads the state before anything is removed, because getBlocks needs the centre's FACING to
	 * find the other eight cells.
	 */
	@Override
	public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn) {
		IBlockState estado = worldIn.func_180495_p(pos);
		removerPuerta(worldIn, pos, estado, true);
	}
	

	
	/**
	 * removerPuerta never touches index 0, the centre. This path therefore clears pos itself with
	 * func_175698_g once the outer cells are gone.
	 */
	public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosion) {
		func_180652_a(worldIn, pos, explosion);
		worldIn.func_175698_g(pos);
	}
	
	/**
	 * On this path the eight outer cells are cleared and exactly one door item drops.
	 */
	public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) {
		removerPuerta(worldIn, pos, state, true);
	}
	
	/**
	 * Starts walking getBlocks at index 1, so the centre is left to the caller. An outer cell is
	 * cleared only if its current block passes isValidBlock, so unrelated blocks now sitting in
	 * the frame stay in place.
	 */
	public static void removerPuerta(World worldIn, BlockPos centro, IBlockState state, boolean drop) {
		BlockPos[] lista = getBlocks(worldIn, centro, state);
		int listal = lista.length;
		BlockPos dpos = centro;
		IBlockState dbst = state;
		for (int dx = 1; dx < listal; dx++) {
			dpos = lista[dx];
			dbst = worldIn.func_180495_p(dpos);			
			if (isValidBlock(dbst)) {
				worldIn.func_175698_g(dpos);
			}
		}	
		// & evaluates both sides. abrir and cerrar pass drop false, so toggling never spawns an
		// item. The item appears at the centre's integer corner coordinates, and only when
		// field_72995_K is false.
		if (!worldIn.field_72995_K & drop) {
			worldIn.func_72838_d(new EntityItem(worldIn, centro.func_177958_n(), centro.func_177956_o(), centro.func_177952_p(),
				new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 0)));
		}
	}

	
	/**
	 * Returns nine cells. Index 0 is the centre, 1 and 2 are the two side offsets, 3 to 5 are
	 * those three shifted by func_177984_a, and 6 to 8 are shifted by func_177977_b. Facing index
	 * 2 or 3 uses func_177974_f and func_177976_e as the side offsets; 4 or 5 uses func_177978_c
	 * and func_177968_d.
	 */
	public static BlockPos[] getBlocks(World worldIn, BlockPos centro, IBlockState centroBst) {
		BlockPos[] lista = new BlockPos[9];
		int centroFacing = -1;
		if (isValidBlock(centroBst)) {
			EnumFacing centroEnum = (EnumFacing) centroBst.func_177229_b(FACING);
			centroFacing = getFacingIfValidBlock(centroBst);
		}
		BlockPos izquier = centro;
		BlockPos derecha = centro;
		BlockPos dpos = centro;
		// Any other value falls to a grid built only from the four side offsets. That includes -1,
		// which is used when centroBst fails isValidBlock. For example, index 4 is then
		// func_177974_f followed by func_177978_c.
		switch (centroFacing) {
		case 2:
		case 3:
			lista[0] = centro;
			lista[1] = centro.func_177974_f();
			lista[2] = centro.func_177976_e();
			lista[3] = centro.func_177984_a();
			lista[4] = centro.func_177974_f().func_177984_a();
			lista[5] = centro.func_177976_e().func_177984_a();
			lista[6] = centro.func_177977_b();
			lista[7] = centro.func_177974_f().func_177977_b();
			lista[8] = centro.func_177976_e().func_177977_b();
			break;
		
		case 4:
		case 5:
			lista[0] = centro;
			lista[1] = centro.func_177978_c();
			lista[2] = centro.func_177968_d();
			lista[3] = centro.func_177984_a();
			lista[4] = centro.func_177978_c().func_177984_a();
			lista[5] = centro.func_177968_d().func_177984_a();
			lista[6] = centro.func_177977_b();
			lista[7] = centro.func_177978_c().func_177977_b();
			lista[8] = centro.func_177968_d().func_177977_b();		
			break;
			
		default:
		case -1:
			lista[0] = centro;
			lista[1] = centro.func_177974_f();
			lista[2] = centro.func_177976_e();
			lista[3] = centro.func_177978_c();
			lista[4] = centro.func_177974_f().func_177978_c();
			lista[5] = centro.func_177976_e().func_177978_c();
			lista[6] = centro.func_177968_d();
			lista[7] = centro.func_177974_f().func_177968_d();
			lista[8] = centro.func_177976_e().func_177968_d();
		}
		
		return lista;
	}
	
	/**
	 * All nine cells are checked, the centre included, with no early exit. One failing cell makes
	 * the result false. The layout comes from state, so a state outside the isValidBlock set is
	 * checked against the fallback grid.
	 */
	public static boolean sePuedeColocar(World worldIn, BlockPos centro, IBlockState state) {
		boolean colocable = true;
		BlockPos[] lista = getBlocks(worldIn, centro, state);
		int listal = lista.length;
		BlockPos dpos = centro;
		IBlockState dbst = state;
		for (int dx = 0; dx < listal; dx++) {
			dpos = lista[dx];
			dbst = worldIn.func_180495_p(dpos);			
			if (!isValidBlock(dbst)) {
				colocable = false;
			}
		}
		return colocable;
	}
	

	/**
	 * The parent's break handling runs first, then func_175713_t is called on the same position.
	 */
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
		super.func_180663_b(worldIn, pos, state);
		worldIn.func_175713_t(pos);
	}


	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	public EnumWorldBlockLayer func_180664_k() {
		return EnumWorldBlockLayer.CUTOUT;
	}
	

	/**
	 * Returns true for every position, whether the door is open or closed.
	 */
	public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
		return true;
	}
	
	
    /**
     * Maps a facing index to the centre's two side cells as {izquier, derecha}. Opposite facings
     * swap the order: index 2 gives {func_177974_f, func_177976_e}, and 3 gives {func_177976_e,
     * func_177974_f}. Any other index returns only centro, which callers detect with length > 1.
     */
    public static BlockPos[] getIzqYDer(int facing, BlockPos centro) {
		BlockPos izquier = centro;
		BlockPos derecha = centro;
		BlockPos[] lr = {centro};
		switch (facing) {
		case 2:
			BlockPos slr[] = {centro.func_177974_f(), centro.func_177976_e()};
			lr = slr;
			break;
		case 3:
			BlockPos nlr[] = {centro.func_177976_e(), centro.func_177974_f()};
			lr = nlr;
			break;
		case 4:
			BlockPos elr[] = {centro.func_177978_c(), centro.func_177968_d()};
			lr = elr;
			break;
		case 5:
			BlockPos olr[] = {centro.func_177968_d(), centro.func_177978_c()};
			lr = olr;
			break;
		default:
			break;
		}
    	return lr;
    }
	
	/**
	 * Closed means three things hold: the centre passes getFacingIfValidBlock, both side cells are
	 * aireSolido00, and their FACING index equals the centre's. cerrar writes sides with the
	 * centre's facing. abrir writes sides facing WEST or EAST for a centre at 2 or 3, and NORTH or
	 * SOUTH for 4 or 5, so right after abrir this returns false.
	 */
	public boolean estaCerrada(World worldIn, BlockPos centro) {
		boolean cerrada = false;
		IBlockState centroBst = worldIn.func_180495_p(centro);
		int centroFacing = getFacingIfValidBlock(centroBst);
		if (centroFacing > -1) {
			BlockPos id[] = getIzqYDer(centroFacing, centro);
			if (id.length > 1) { // debe tener izquierda y derecha
				BlockPos izquier = id[0];
				BlockPos derecha = id[1];
				IBlockState izquierBst = worldIn.func_180495_p(izquier);
				IBlockState derechaBst = worldIn.func_180495_p(derecha);
				if (izquierBst.func_177230_c() == TaldaTroBlocks.aireSolido00
						& derechaBst.func_177230_c() == TaldaTroBlocks.aireSolido00) {
					// izquier y derecha deben ser aire solido
					int izqF = getFacingIfValidBlock(worldIn.func_180495_p(izquier)); 
					int derF = getFacingIfValidBlock(worldIn.func_180495_p(derecha)); 
					// centroFacing is above -1 here, so a -1 on either side can never match.
					if (izqF==derF & izqF==centroFacing) {
						// los tres bloques deben tener la misma direccion
						cerrada = true;
					}
				}
			}
		}
		return cerrada;
	}
	
	/**
	 * Returns the FACING index, or -1 when the block is outside the isValidBlock set. Every caller
	 * treats -1 as the signal to skip its work.
	 */
	public static int getFacingIfValidBlock(IBlockState Bst) {
		int facing = -1;
		if (isValidBlock(Bst)) {
			// aca se puede agregar seguridad para que el estado sea de tipo FACING
			EnumFacing enumF = (EnumFacing) Bst.func_177229_b(FACING);
			if (enumF != null) {
				facing = enumF.func_176745_a();
			}
		}
		return facing;
	}

	/**
	 * The door changes only when field_72995_K is false, yet true is returned in both cases.
	 * Passing !cerrada makes a closed door receive false and open, and an open door receive true
	 * and close.
	 */
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side,
			float hitX, float hitY, float hitZ) {
	
		if (!worldIn.field_72995_K) {
			boolean cerrada = estaCerrada(worldIn, pos);
			func_176512_a(worldIn, pos, !cerrada);
		}		
		return true;
	}
	
	/**
	 * openh true leads to cerrar and false leads to abrir. When estaEnergizada is true, openh is
	 * ignored: the door is only ever closed, and only if estaCerrada reports it is not closed
	 * already. A centre with no valid facing, or with no side pair from getIzqYDer, does nothing.
	 */
	public void func_176512_a(World worldIn, BlockPos pos, boolean openh) {
			boolean energizada = estaEnergizada(worldIn, pos);
			IBlockState state = worldIn.func_180495_p(pos);
			EnumFacing facing = (EnumFacing)state.func_177229_b(FACING);
			boolean open = (boolean)((Boolean)state.func_177229_b(OPEN)).booleanValue();
			boolean powered = (boolean)((Boolean)state.func_177229_b(POWERED)).booleanValue();
			int centroFacing = getFacingIfValidBlock(state);
			if (centroFacing > -1) {
				BlockPos id[] = getIzqYDer(centroFacing, pos);
				if (id.length > 1) { // debe tener izquierda y derecha
					BlockPos izquier = id[0];
					BlockPos derecha = id[1];
					// Calls func_175704_b over the range from pos.func_177977_b() to
					// pos.func_177984_a() before any cell is rewritten.
					worldIn.func_175704_b(pos.func_177977_b(), pos.func_177984_a()); // seguridad
					// The sound id is chosen from OPEN as read before abrir or cerrar runs, not
					// from the resulting state.
					worldIn.func_180498_a((EntityPlayer)null, open ? 1003 : 1006, pos, 0); // sonido
					if (energizada) {
						boolean cerrada = estaCerrada(worldIn, pos);
						if (!cerrada) {
							cerrar(worldIn, izquier, pos, derecha);
						}
					} else {
						// no esta energizada
						if (openh) {
							cerrar(worldIn, izquier, pos, derecha);
						} else {
							abrir(worldIn, izquier, pos, derecha);
						}
					}
				}
			}
		
	}
	
	/**
	 * Clears the outer cells through removerPuerta without an item, then writes the centre back
	 * with OPEN true. The two cells in line with the centre via func_177984_a and func_177977_b
	 * become aireNoSolido00 with the centre's direction. The six side-column cells become
	 * aireSolido00 with OPEN true. izquier and derecha must be the pair getIzqYDer returns for
	 * this facing.
	 */
	public static void abrir(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha) {
		IBlockState centroBst = worldIn.func_180495_p(centro);
		int cFacing = getFacingIfValidBlock(centroBst); // valido
		removerPuerta(worldIn, centro, centroBst, false);
		
		IBlockState nstate = centroBst.func_177226_a(OPEN, true);
		worldIn.func_175656_a(centro, nstate);
		IBlockState airemasivo;
		switch (cFacing) {
		// For index 2 or 3, the func_177974_f column always gets the WEST state and the
		// func_177976_e column the EAST state. This holds because getIzqYDer swaps izquier and
		// derecha between the two indices; for 3, derecha is func_177974_f and receives
		// airesolidoW.
		case 2:
			airemasivo = Blocks.field_150350_a.func_176223_P();
			IBlockState airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, EnumFacing.WEST)
					.func_177226_a(OPEN, true);			
			IBlockState airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, EnumFacing.EAST)
					.func_177226_a(OPEN, true);
			IBlockState aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH)
					.func_177226_a(OPEN, true);
			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
			worldIn.func_175656_a(derecha, airesolidoE);
			worldIn.func_175656_a(izquier, airesolidoW);
			worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
			worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
			worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
			worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
			break;
		case 3:	
			airemasivo = Blocks.field_150350_a.func_176223_P();
			airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, EnumFacing.WEST)
					.func_177226_a(OPEN, true);
			airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, EnumFacing.EAST)
					.func_177226_a(OPEN, true);
			aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH)
					.func_177226_a(OPEN, true);
			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
			worldIn.func_175656_a(derecha, airesolidoW);
			worldIn.func_175656_a(izquier, airesolidoE);
			worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
			worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
			worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
			worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
			break;
		// The same rule applies for 4 or 5: the func_177978_c column always gets SOUTH and the
		// func_177968_d column gets NORTH.
		case 4:	
			airemasivo = Blocks.field_150350_a.func_176223_P();
			IBlockState airesolidoN = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, EnumFacing.NORTH)
					.func_177226_a(OPEN, true);
			IBlockState airesolidoS = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, EnumFacing.SOUTH)
					.func_177226_a(OPEN, true);
			aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST)
					.func_177226_a(OPEN, true);
			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
			worldIn.func_175656_a(derecha, airesolidoN);
			worldIn.func_175656_a(izquier, airesolidoS);
			worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS);
			worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN);
			worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS);
			worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN);
			break;
		case 5:		
			airemasivo = Blocks.field_150350_a.func_176223_P();
			airesolidoN = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, EnumFacing.NORTH)
					.func_177226_a(OPEN, true);
			airesolidoS = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, EnumFacing.SOUTH)
					.func_177226_a(OPEN, true);
			aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST)
					.func_177226_a(OPEN, true);
			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
			worldIn.func_175656_a(derecha, airesolidoS);
			worldIn.func_175656_a(izquier, airesolidoN);
			worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS);
			worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN);
			worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS);
			worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN);
			break;
		// For any other index only the centre is rewritten, and the outer cells stay as
		// removerPuerta left them.
		default:
			/// ESTO NO DEBERIA SUCEDER
		}		
	}
	
	/**
	 * Uses the same clear-then-rewrite order as abrir, but the centre gets OPEN false. All eight
	 * outer cells get one aireSolido00 state whose FACING is copied from the centre, which is
	 * exactly what estaCerrada tests for.
	 */
	public static void cerrar(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha) {
		IBlockState centroBst = worldIn.func_180495_p(centro);
		// centroEnum is read before removerPuerta runs and is reused for every piece.
		EnumFacing centroEnum = (EnumFacing) centroBst.func_177229_b(FACING);
		int cFacing = getFacingIfValidBlock(centroBst); // valido
		
		removerPuerta(worldIn, centro, centroBst, false);
		
		IBlockState nstate = centroBst.func_177226_a(OPEN, false);
		worldIn.func_175656_a(centro, nstate);
		// Cases 2 and 3 fill the func_177976_e and func_177974_f columns, and cases 4 and 5 fill
		// the func_177978_c and func_177968_d columns. The two bodies within each pair are
		// identical.
		switch (cFacing) {
		case 2:
			IBlockState airesolido = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, centroEnum);
			worldIn.func_175656_a(izquier, airesolido);
			worldIn.func_175656_a(derecha, airesolido);
			worldIn.func_175656_a(centro.func_177984_a(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolido);
			break;
		case 3:
			airesolido = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, centroEnum);
			worldIn.func_175656_a(izquier, airesolido);
			worldIn.func_175656_a(derecha, airesolido);
			worldIn.func_175656_a(centro.func_177984_a(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolido);
			break;
		case 4:
			airesolido = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, centroEnum);
			worldIn.func_175656_a(izquier, airesolido);
			worldIn.func_175656_a(derecha, airesolido);
			worldIn.func_175656_a(centro.func_177984_a(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido);
			break;
		case 5:							
			airesolido = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, centroEnum);
			worldIn.func_175656_a(izquier, airesolido);
			worldIn.func_175656_a(derecha, airesolido);
			worldIn.func_175656_a(centro.func_177984_a(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido);
			break;
		default:
			/// ESTO NO DEBERIA SUCEDER
			}
	}
	
	/**
	 * Returns true after the first success among these checks, in order. First comes func_175640_z
	 * at one and two steps along func_177981_b and along func_177979_c. Then comes POWERED on an
	 * aireSolido00 or aireNoSolido00 neighbour at each of six single-step offsets. Because & does
	 * not short-circuit, later func_175640_z calls still run after a hit; the flag only blocks
	 * further assignments.
	 */
	public boolean estaEnergizada(World worldIn, BlockPos pos) {
		boolean energizada = false;
		IBlockState state = worldIn.func_180495_p(pos);
		boolean powered = (boolean)((Boolean)state.func_177229_b(POWERED)).booleanValue();
		
		if (worldIn.func_175640_z(pos.func_177981_b(1))) {
			energizada = true;
		}
		if (!energizada & worldIn.func_175640_z(pos.func_177979_c(1))) {
			energizada = true;
		}
		if (!energizada & worldIn.func_175640_z(pos.func_177981_b(2))) {
			energizada = true;
		}
		if (!energizada & worldIn.func_175640_z(pos.func_177979_c(2))) {
			energizada = true;
		}
			
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177984_a())) {
		    IBlockState stateb = worldIn.func_180495_p(pos.func_177984_a());
		    boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
		    if (poweredb) {
		    	energizada = true;
		    }	
		}
		
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177977_b())) {
	    	IBlockState stateb = worldIn.func_180495_p(pos.func_177977_b());
	    	boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	    	if (poweredb) {
	    		energizada = true;
	    	}
	    }
		
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177974_f())) {
	    	IBlockState stateb = worldIn.func_180495_p(pos.func_177974_f());
	    	boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	    	if (poweredb) {
	    		energizada = true;
	    	}
	    }
		
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177976_e())) {
	    	IBlockState stateb = worldIn.func_180495_p(pos.func_177976_e());
	    	boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	    	if (poweredb) {
	    		energizada = true;
	    	}
	    }
		
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177978_c())) {
	    	IBlockState stateb = worldIn.func_180495_p(pos.func_177978_c());
	    	boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	    	if (poweredb) {
	    		energizada = true;
	    	}
	    }
		
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177968_d())) {
	    	IBlockState stateb = worldIn.func_180495_p(pos.func_177968_d());
	    	boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	    	if (poweredb) {
	    		energizada = true;
	    	}
	    }
		
		return energizada;
	}
	
	/**
	 * Runs a subset of estaEnergizada: the func_177981_b checks at one and two steps, plus the
	 * five neighbour offsets other than func_177977_b.
	 */
	public boolean estaEnergizadaPorArriba(World worldIn, BlockPos pos) {
		boolean energizada = false;
		IBlockState state = worldIn.func_180495_p(pos);
		boolean powered = (boolean)((Boolean)state.func_177229_b(POWERED)).booleanValue();
		if (worldIn.func_175640_z(pos.func_177981_b(1))) {
			energizada = true;
		}
		if (!energizada & worldIn.func_175640_z(pos.func_177981_b(2))) {
			energizada = true;
		}
			
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177984_a())) {
		    IBlockState stateb = worldIn.func_180495_p(pos.func_177984_a());
		    boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
		    if (poweredb) {
		    	energizada = true;
		    }	
		}
		
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177974_f())) {
	    	IBlockState stateb = worldIn.func_180495_p(pos.func_177974_f());
	    	boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	    	if (poweredb) {
	    		energizada = true;
	    	}
	    }
		
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177976_e())) {
	    	IBlockState stateb = worldIn.func_180495_p(pos.func_177976_e());
	    	boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	    	if (poweredb) {
	    		energizada = true;
	    	}
	    }
		
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177978_c())) {
	    	IBlockState stateb = worldIn.func_180495_p(pos.func_177978_c());
	    	boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	    	if (poweredb) {
	    		energizada = true;
	    	}
	    }
		
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177968_d())) {
	    	IBlockState stateb = worldIn.func_180495_p(pos.func_177968_d());
	    	boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	    	if (poweredb) {
	    		energizada = true;
	    	}
	    }
		
		return energizada;
	}
	
	/**
	 * Runs the smallest subset: the func_177979_c checks at one and two steps, plus the
	 * func_177977_b neighbour.
	 */
	public boolean estaEnergizadaPorAbajo(World worldIn, BlockPos pos) {
		boolean energizada = false;
		IBlockState state = worldIn.func_180495_p(pos);
		boolean powered = (boolean)((Boolean)state.func_177229_b(POWERED)).booleanValue();
		if (!energizada & worldIn.func_175640_z(pos.func_177979_c(1))) {
			energizada = true;
		}
		if (!energizada & worldIn.func_175640_z(pos.func_177979_c(2))) {
			energizada = true;
		}
			
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177977_b())) {
	    	IBlockState stateb = worldIn.func_180495_p(pos.func_177977_b());
	    	boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	    	if (poweredb) {
	    		energizada = true;
	    	}
	    }			
		
		return energizada;
	}
	
    /**
     * Keeps the frame in step with its pieces when field_72995_K is false. For example, with the
     * centre open and one side piece reading OPEN false, cer becomes 1 and func_176512_a(true)
     * rebuilds the whole frame as closed.
     */
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) { // AQUI SE VA A PROCESAR LA SEÑAL DE REDSTONE
    	if (!worldIn.field_72995_K) {
        boolean powered = (boolean)((Boolean)state.func_177229_b(POWERED)).booleanValue();
 		boolean energizada = estaEnergizada(worldIn, pos);
	    boolean open = (boolean)((Boolean)state.func_177229_b(OPEN)).booleanValue();
	    
	    BlockPos[] lista = getBlocks(worldIn, pos, state);
	    
	    int abi = 0;
	    int cer = 0;
	    boolean estado = open;
	    BlockPos bpos;
	    int ene = 0;
	    // l runs from 1 to length - 2, which covers indices 1 to 7 and excludes the centre at 0.
	    for (int l = 1; l < lista.length - 1; l++) {
	    	bpos = lista[l];
	    	if (isValidBlockAirSolido(worldIn, bpos)) {
	    		 IBlockState stateb = worldIn.func_180495_p(bpos);
	    		 // OPEN and POWERED are read only after isValidBlockAirSolido passes, so cells
	    		 // holding other blocks add to no count.
	    		 boolean openb = (boolean)((Boolean)stateb.func_177229_b(OPEN)).booleanValue();
	    		 boolean poweredb = (boolean)((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	    		 if (openb) {
	    			 abi = abi + 1;
	    		 } else {
	    			 cer = cer + 1;
	    		 }
	    		 if (poweredb) {
	    			 ene = ene + 1;
	    		 }
	    	}
	    }
	    
	    // open is the same value for both lines, so at most one of them calls func_176512_a.
	    if (open & cer > 0) func_176512_a(worldIn, pos, true);
	    if (!open & abi > 0) func_176512_a(worldIn, pos, false);
    	}
    }


	/**
	 * Overwrites getBlocks entries 1 to 7 with the default state of Blocks.field_150350_a. It then
	 * asks func_176512_a for a closed door. The side cells were just overwritten, so estaCerrada
	 * is false and both branches end in cerrar, which writes all eight outer cells, including
	 * entry 8 that this loop skipped.
	 */
	public void func_176213_c(World worldIn, BlockPos centro, IBlockState state) {
	    
	    BlockPos[] lista = getBlocks(worldIn, centro, state);
	    
		BlockPos dpos = centro;
		IBlockState aire = Blocks.field_150350_a.func_176223_P();
		for (int l = 1; l < lista.length - 1; l++) {
	    	dpos = lista[l];
	    	worldIn.func_175656_a(dpos, aire);
	    }
	    func_176512_a(worldIn, centro, true); // CERRAR AUTOMATICAMENTE

	}
	
	/**
	 * The override is empty, so placement by an entity does no extra work here and the parent's
	 * handling for that step never runs.
	 */
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {

	}
	
	/**
	 * The placed state is the default state with FACING from getFacingFromEntity. The clicked
	 * face, hit point and meta are ignored.
	 */
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
	}
	

	
	/**
	 * func_149676_a gets a zero-size box when OPEN is true. Otherwise it gets a 0.3-thick slab on
	 * the side FACING names; for example, NORTH spans 0.6 to 0.9 on z and SOUTH spans 0.1 to 0.4.
	 */
	@Override
	public void func_180654_a(IBlockAccess worldIn, BlockPos pos) {
		IBlockState state = worldIn.func_180495_p(pos);
		float f = 0.25F;
		EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);

		boolean open = (boolean)((Boolean)state.func_177229_b(OPEN)).booleanValue();
		 
		if (open) {
			func_149676_a(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
			enumfacing = null;
		}
		
		if (enumfacing!=null) {
			switch (enumfacing) {
			case DOWN:
				func_149676_a(0.0F, 0.6F, 0.0F, 1.0F, 0.9F, 1.0F);
				break;
			case UP:
				func_149676_a(0.0F, 0.1F, 0.0F, 1.0F, 0.4F, 1.0F);
				break;
			case NORTH:
				func_149676_a(0.0F, 0.0F, 0.6F, 1.0F, 1.0F, 0.9F);
				break;
			case SOUTH:
				func_149676_a(0.0F, 0.0F, 0.1F, 1.0F, 1.0F, 0.4F);
				break;
			case WEST:
				func_149676_a(0.6F, 0.0F, 0.0F, 0.9F, 1.0F, 1.0F);
				break;
			case EAST:
				func_149676_a(0.1F, 0.0F, 0.0F, 0.4F, 1.0F, 1.0F);
				break;
			}
		}
	}

	/**
	 * Starts from the unit cube at pos and trims it to a 0.4-thick slab that reaches the cell's
	 * face, unlike the slab in func_180654_a. It returns null whenever OPEN is true. Example: pos
	 * (10, 64, -3) facing NORTH gives x 10 to 11, y 64 to 65, z -2.4 to -2.
	 */
	@Override
	public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state) {		
		EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
		int facing = 0;
		
		double x = pos.func_177958_n();
		double y = pos.func_177956_o();
		double z = pos.func_177952_p();
		double xi = x + 1;
		double yi = y + 1;
		double zi = z + 1;
		AxisAlignedBB bb = new AxisAlignedBB(x, y, z, xi, yi, zi);
		
		if (enumfacing!=null) {
			facing = enumfacing.func_176745_a();	
			switch (enumfacing) {
			case DOWN: bb = new AxisAlignedBB(x,y+0.6,z,xi,yi,zi); break;
			case UP: bb = new AxisAlignedBB(x,y,z,xi,yi-0.6,zi); break;
			case NORTH: bb = new AxisAlignedBB(x,y,z+0.6,xi,yi,zi); break;
			case SOUTH: bb = new AxisAlignedBB(x,y,z,xi,yi,zi-0.6); break;
			case WEST: bb = new AxisAlignedBB(x+0.6,y,z,xi,yi,zi); break;
			case EAST: bb = new AxisAlignedBB(x,y,z,xi-0.6,yi,zi); break;
			}
		}
		boolean open = (boolean)((Boolean)state.func_177229_b(OPEN)).booleanValue();
		
		if (open) {
			return null;
		} else {
			return bb;
		}
	}
	
	/**
	 * Sets full unit-cube bounds, whatever the state.
	 */
	public void func_149683_g() {
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}
	
    /**
     * The result is entityIn.func_174811_aO() passed through func_176734_d. worldIn and
     * clickedBlock do not change the answer.
     */
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn) {
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F) {
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();
        }
        return entityIn.func_174811_aO().func_176734_d();
    }

	/**
	 * Returns the EAST-facing default state for any input state.
	 */
	@SideOnly(Side.CLIENT)
	public IBlockState func_176217_b(IBlockState state) {
		return func_176223_P().func_177226_a(FACING, EnumFacing.EAST);
	}
	
	/**
	 * Lists the five properties this block's states carry. Every property set in the constructor
	 * and in func_176203_a must appear here.
	 */
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] { FACING, OPEN, POWERED, HINGE, HALF });
    }

	/**
	 * Packs the state into four bits: FACING index minus 2 in the low two bits, 4 for OPEN and 8
	 * for HALF LOWER. HINGE and POWERED are dropped. Example: SOUTH (index 3), open and lower
	 * gives 1 + 4 + 8 = 13. An index below 2 with nothing added goes negative and is clamped to 0.
	 */
	@Override
	public int func_176201_c(IBlockState state) {
		boolean open = (boolean)((Boolean)state.func_177229_b(OPEN)).booleanValue();
		boolean powered = (boolean)((Boolean)state.func_177229_b(POWERED)).booleanValue();
		byte b0 = 0;
        // b0 is zero and - binds tighter than |, so this is just the index minus 2.
        int i = b0 | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2;
	    
        if (open) {
	    	i = i + 4;
	    }
        if (state.func_177229_b(HALF) == BlockDoor.EnumDoorHalf.LOWER)
    	  {
    	    i += 8;
    	  }
	    if (i < 0) {
	    	i = 0;
	    }
        return i;
	}	
	
	/**
	 * Reverses func_176201_c. It removes 8 for HALF LOWER, then 4 for OPEN, then maps 0 to 3 onto
	 * NORTH, SOUTH, WEST and EAST. Example: 13 gives 5 with LOWER, then 1 with OPEN, then SOUTH.
	 */
	@Override
	public IBlockState func_176203_a(int meta) {
	    IBlockState estado = func_176223_P();
	    int i = meta;
	    
	    if (i > 7) {
	      i -= 8;
	      estado = estado.func_177226_a(HALF, BlockDoor.EnumDoorHalf.LOWER);
	    }
	    
	    if (i > 3) {
	    	i -= 4;
	    	estado = estado.func_177226_a(OPEN, true);
	    }
	    	    
	    switch (i) {	    
	    case 1:
	    	estado = estado.func_177226_a(FACING, EnumFacing.SOUTH);
	    	break;
		case 2:
			estado = estado.func_177226_a(FACING, EnumFacing.WEST);
			break;
		case 3:
			estado = estado.func_177226_a(FACING, EnumFacing.EAST);
			break;
		default:
			estado = estado.func_177226_a(FACING, EnumFacing.NORTH);	
		} 
	    estado = estado.func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT);
	    estado = estado.func_177226_a(POWERED, false);
	    
	    return estado;
	
	}
 
	

}
