/*
 * Implements a 3x3 door made of one real door block at the centre plus eight companion pieces
 * (aireSolido00 and aireNoSolido00) placed around it. getBlocks derives the nine positions from
 * the centre's FACING, and removerPuerta, abrir and cerrar clear and refill those positions to
 * remove, open or close the door. Whether the door counts as closed is read back by estaCerrada
 * from the facings of the two side pieces, not from OPEN alone. Player clicks and neighbour
 * changes both go through func_176512_a, which picks abrir or cerrar and lets nearby power force
 * the door shut.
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
 * Extends BlockDoor and overrides its placement, toggling, neighbour, bounds, drop and metadata
 * methods with the 3x3 logic below.
 */
public class puerta3x3t04 extends BlockDoor{
	
	/**
	 * These five properties are declared here and listed in func_180661_e, so every FACING, OPEN,
	 * POWERED, HINGE and HALF read in this class uses these instances; abrir and cerrar also set
	 * FACING and OPEN on the companion blocks' states.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
    public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");
    public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
    public static final PropertyEnum HINGE = PropertyEnum.func_177709_a("hinge", BlockDoor.EnumHingePosition.class);
    public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockDoor.EnumDoorHalf.class);
    
	public puerta3x3t04(){
		super(Material.field_151575_d);
		
		// The unlocalized name gets the modmercenario_ prefix, while the name registered with
		// GameRegistry is the bare puerta3x3t04.
		String name = "puerta3x3t04";
			this.func_149663_c("modmercenario_" + name);
			GameRegistry.registerBlock(this, name);
			
			this.func_149711_c(6.0F);
			this.func_149752_b(2.0F);

	        // The default state is north-facing, closed, unpowered, left hinge and UPPER half;
	        // func_176203_a starts from it, so metadata below 8 always decodes as the upper half.
	        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, false).func_177226_a(POWERED, false).func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT).func_177226_a(HALF, BlockDoor.EnumDoorHalf.UPPER));
	}

	/**
	 * True only for the two companion blocks; estaEnergizada and func_176204_a test it before
	 * reading POWERED or OPEN from a neighbour, so those reads only happen on companion pieces.
	 */
	static boolean isValidBlockAirSolido(World worldIn, BlockPos pos)
	{
		IBlockState blkst = worldIn.func_180495_p(pos);
		Block blk = blkst.func_177230_c();
		if(blk == TaldaTroBlocks.aireSolido00){return true;}
		if(blk == TaldaTroBlocks.aireNoSolido00){return true;}
		return false;
	}
	
	/**
	 * Whitelist of blocks a door position may hold: the eight 3x3 door variants, the two companion
	 * blocks, vanilla air and four further vanilla blocks. sePuedeColocar needs all nine positions
	 * to match, and removerPuerta only clears positions that match, so any other block inside the
	 * area survives removal.
	 */
	static boolean isValidBlock(IBlockState blkst)
	{
		
		Block blk = blkst.func_177230_c();
		if(blk == TaldaTroBlocks.puerta3x3t00){return true;}
		if(blk == TaldaTroBlocks.puerta3x3t01){return true;}
		if(blk == TaldaTroBlocks.puerta3x3t02){return true;}
		if(blk == TaldaTroBlocks.puerta3x3t03){return true;}
		if(blk == TaldaTroBlocks.puerta3x3t04){return true;}
		if(blk == TaldaTroBlocks.puerta3x3t05){return true;}
		if(blk == TaldaTroBlocks.puerta3x3t06){return true;}
		if(blk == TaldaTroBlocks.puerta3x3t07){return true;}
		if(blk == TaldaTroBlocks.aireSolido00){return true;}
		if(blk == TaldaTroBlocks.aireNoSolido00){return true;}
		if(blk == Blocks.field_150350_a){return true;}
		if(blk == Blocks.field_150355_j){return true;}
		if(blk == Blocks.field_150358_i){return true;}
		if(blk == Blocks.field_150353_l){return true;}
		if(blk == Blocks.field_150356_k){return true;}
		
		return false;
	}

	public TileEntity createNewTileEntity(World world, int meta) 
	{
		return new simpleTileEntity();
	}
	
	public boolean hasTileEntity(int metadata)
	{
		return false;
	}

	/**
	 * Returns null so the ordinary harvest path yields no item; the door's item is spawned by
	 * removerPuerta instead.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return null;
	}

	public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn)
	{
		// Explosion damage removes the surrounding pieces and spawns the item, using the state
		// still present at pos.
		puerta3x3t04.removerPuerta(worldIn, pos, worldIn.func_180495_p(pos),true);
	}

	public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosion)
	{
		// The centre is cleared only after func_180652_a has run, because removerPuerta reads the
		// state at pos to work out which eight positions to clear; clearing first would lose the
		// FACING that layout depends on.
		this.func_180652_a(worldIn, pos, explosion);
		worldIn.func_175698_g(pos);
	}
	
	public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
    {
       // Breaking by a player uses the same removal as an explosion, with the item drop enabled.
       puerta3x3t04.removerPuerta(worldIn, pos, state,true);
    }

	/**
	 * Clears the eight non-centre positions returned by getBlocks and, when allowed, spawns one
	 * door item. The centre itself (index 0) is left to the caller; abrir and cerrar overwrite it
	 * straight after.
	 */
	public static void removerPuerta(World worldIn, BlockPos centro, IBlockState state,boolean drop)
	{
		// The layout comes from the state passed in, not from a fresh read, so callers must pass
		// the centre's current door state.
		BlockPos[] lista = getBlocks(worldIn, centro, state);
		int listal = lista.length;		
		BlockPos dpos = centro;
		IBlockState dbst = state;

		// Starting at 1 skips the centre; positions holding a block outside isValidBlock are left
		// untouched.
		for(int dx = 1;dx < listal;dx++)
		{
			dpos = lista[dx];
			dbst = worldIn.func_180495_p(dpos);
			if(isValidBlock(dbst))
			{
			worldIn.func_175698_g(dpos);
			}
		}	
    
		// The drop happens only when field_72995_K is false and drop is true; abrir and cerrar
		// pass false, so toggling the door never spawns items.
		if(!worldIn.field_72995_K & drop)
		{
		// The item lands at the centre's integer block corner, not its middle, and is a single
		// puertaMercenaria3x3 with metadata 4.
		worldIn.func_72838_d(new EntityItem(worldIn, (double)centro.func_177958_n(), (double)centro.func_177956_o(), (double)centro.func_177952_p(), new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 4)));
		}
	}
	
	/**
	 * Builds the nine door positions around centro with the centre at index 0, indices 1-2 the two
	 * sides, 3-5 the row above and 6-8 the row below. A north or south facing puts the plane
	 * east-west, an east or west facing puts it north-south.
	 */
	public static BlockPos[] getBlocks(World worldIn, BlockPos centro, IBlockState centroBst)
	{
		
		BlockPos[] lista = new BlockPos[9];
		int centroFacing = -1;
		
		// centroFacing stays -1 for a state outside the whitelist, which selects the default
		// layout.
		if(isValidBlock(centroBst)){
			EnumFacing centroEnum = (EnumFacing)centroBst.func_177229_b(FACING);
			centroFacing = getFacingIfValidBlock(centroBst);
			}
		
		BlockPos izquier = centro;
		BlockPos derecha = centro;
		
		BlockPos dpos = centro;
		
		switch(centroFacing)
		{
			case 4: case 5: //este oeste
				
				lista[0] = centro;
				
				lista[1] = centro.func_177978_c();
				lista[2] = centro.func_177968_d();
				
				lista[3] = centro.func_177984_a();
				lista[4] = (centro.func_177978_c().func_177984_a());
				lista[5] = (centro.func_177968_d().func_177984_a());
				
				lista[6] = (centro.func_177977_b());
				lista[7] = (centro.func_177978_c().func_177977_b());
				lista[8] = (centro.func_177968_d().func_177977_b());
			break;
			
			case 2://norte
			case 3://sur
				lista[0] = centro;
				
				lista[1] = centro.func_177974_f();
				lista[2] = centro.func_177976_e();
				
				lista[3] = centro.func_177984_a();
				lista[4] = (centro.func_177974_f().func_177984_a());
				lista[5] = (centro.func_177976_e().func_177984_a());
				
				lista[6] = (centro.func_177977_b());
				lista[7] = (centro.func_177974_f().func_177977_b());
				lista[8] = (centro.func_177976_e().func_177977_b());
			
			break;
			
			// The fallback lays the nine positions flat as one horizontal 3x3 square at the
			// centre's height; it applies for facing -1 and for down or up (0 and 1).
			default://no está directamente al norte ni sur ni este ni oeste
				lista[0] = centro;
				
				lista[1] = centro.func_177974_f();
				lista[2] = centro.func_177976_e();
				lista[3] = centro.func_177978_c();
				lista[4] = (centro.func_177974_f().func_177978_c());
				lista[5] = (centro.func_177976_e().func_177978_c());
				lista[6] = (centro.func_177968_d());
				lista[7] = (centro.func_177974_f().func_177968_d());
				lista[8] = (centro.func_177976_e().func_177968_d());
				
			break;
		}
		
		return lista;
	}
	
	//si puede colocarse o no
	public static boolean sePuedeColocar(World worldIn, BlockPos centro, IBlockState state){

		// Returns true only if all nine positions, the centre included, hold a whitelisted block;
		// one stone block at a corner makes it false.
		boolean colocable = true;
		BlockPos[] lista = getBlocks(worldIn, centro, state);
		int listal = lista.length;
		
		BlockPos dpos = centro;
		IBlockState dbst = state;

		for(int dx = 0;dx < listal;dx++)
		{
			dpos = lista[dx];
			dbst = worldIn.func_180495_p(dpos);
			if(!isValidBlock(dbst))
			{
				colocable = false;
			}
		}

		return colocable;
	}
	 
	
	 public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	 {
		 // After the parent's break handling, the tile entity at pos is removed as well.
		 super.func_180663_b(worldIn, pos, state);
		 worldIn.func_175713_t(pos);
	 }

	/**
	 * Reported as neither opaque nor a full cube, matching the thin panel bounds set in
	 * func_180654_a.
	 */
	public boolean func_149662_c()
	{
		return false;
	}

	public boolean func_149686_d()
	{
		return false;
	}
    
    @SideOnly(Side.CLIENT)
    public EnumWorldBlockLayer func_180664_k()
    {
        // CUTOUT lets the texture's transparent pixels show through the panel.
        return EnumWorldBlockLayer.CUTOUT;
    }

	/**
	 * Returns true for every position, whatever OPEN holds.
	 */
	public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos)
    {
        return true;
    }

	/**
	 * Returns the two side neighbours of centro in the door's plane as {izquier, derecha}, ordered
	 * by facing: 2 gives {east, west}, 3 {west, east}, 4 {north, south}, 5 {south, north}. Any
	 * other facing returns the one-element array {centro}, which is why callers check length > 1
	 * before indexing.
	 */
	public static BlockPos[] getIzqYDer(int facing, BlockPos centro) {
		BlockPos izquier = centro;
		BlockPos derecha = centro;

		BlockPos[] lr = {centro};
		switch (facing) {
		case 2://norte
			BlockPos[] nlr = {centro.func_177974_f(),centro.func_177976_e()};
			lr = nlr;
			break;
		case 3://sur
			BlockPos[] slr = {centro.func_177976_e(),centro.func_177974_f()};
			lr = slr;
			break;
		case 4://oeste
			BlockPos[] elr = {centro.func_177978_c(),centro.func_177968_d()};
			lr = elr;
			break;
		case 5://este
			BlockPos[] olr = {centro.func_177968_d(),centro.func_177978_c()};
			lr = olr;
			break;
		default:
			break;
		}
		return lr;
	}
	
	/**
	 * Reports closed only when both side neighbours are aireSolido00 and their facings equal each
	 * other and the centre's. cerrar gives both sides the centre's facing, so for a north door all
	 * three read 2 and this returns true; abrir gives the sides facings 5 and 4, so the equality
	 * fails and it returns false.
	 */
	public boolean estaCerrada(World worldIn, BlockPos centro){
		boolean cerrada = false;
		IBlockState centroBst = worldIn.func_180495_p(centro);
		int centroFacing = getFacingIfValidBlock(centroBst);
		if (centroFacing > -1) {
			BlockPos[] id = getIzqYDer(centroFacing, centro);
			if (id.length > 1) {
				BlockPos izquier = id[0];
				BlockPos derecha = id[1];
				IBlockState izquierBst = worldIn.func_180495_p(izquier);
				IBlockState derechaBst = worldIn.func_180495_p(derecha);
				// The block test comes first, so facings are compared only on companion pieces; a
				// centre outside the whitelist already returned -1 and counts as not closed.
				if ((izquierBst.func_177230_c() == TaldaTroBlocks.aireSolido00)
						& (derechaBst.func_177230_c() == TaldaTroBlocks.aireSolido00)) {
					int izqF = getFacingIfValidBlock(worldIn.func_180495_p(izquier));
					int derF = getFacingIfValidBlock(worldIn.func_180495_p(derecha));
					boolean ireg = izqF == derF;
					boolean ixgn = izqF == centroFacing;
					if ((ireg) & (ixgn)) {
						cerrada = true;
					}
				}
			}
		}
		return cerrada;
	}
	
	/**
	 * Returns the EnumFacing index of a whitelisted state (down 0, up 1, north 2, south 3, west 4,
	 * east 5) and -1 for anything else, so callers treat -1 as not a door piece.
	 */
	public static int getFacingIfValidBlock(IBlockState Bst) {
		int facing = -1;
		if (isValidBlock(Bst)) {
			EnumFacing enumF = (EnumFacing) Bst.func_177229_b(FACING);
			if (enumF != null) {
				facing = enumF.func_176745_a();
			}

		}
		return facing;
	}

	/**
	 * Only the server acts: it passes the negation of estaCerrada to func_176512_a, so a closed
	 * door gets false and opens, an open one gets true and closes. Returns true on both sides so
	 * the click counts as handled.
	 */
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
			EnumFacing side, float hitX, float hitY, float hitZ) {
		if (!worldIn.field_72995_K) {
			boolean cerrada = estaCerrada(worldIn, pos);
			this.func_176512_a(worldIn, pos, !cerrada);
		}

		return true;
	}
	
	/**
	 * Switches the door whose centre is at pos: a true openh closes it through cerrar and false
	 * opens it through abrir. When estaEnergizada finds power the flag is ignored and the door is
	 * only closed, and only if estaCerrada says it is not closed yet. Nothing happens unless the
	 * centre has a horizontal facing.
	 */
	public void func_176512_a(World worldIn, BlockPos pos, boolean openh) {
		
		boolean energizada = estaEnergizada(worldIn, pos);
		IBlockState state = worldIn.func_180495_p(pos);
		EnumFacing centroEnum = (EnumFacing) state.func_177229_b(FACING);
		int centroFacing = centroEnum.func_176745_a();
		boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
		boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();

		// The facing read above is replaced by the whitelist-aware value, so a non-door state
		// yields -1 and the method does nothing.
		centroFacing = getFacingIfValidBlock(state);

		if (centroFacing > -1) {
			BlockPos[] id = getIzqYDer(centroFacing, pos);
			if (id.length > 1) {
				BlockPos izquier = id[0];
				BlockPos derecha = id[1];

				// Marks the column from below to above pos for re-rendering before the pieces
				// change.
				worldIn.func_175704_b(pos.func_177977_b(),pos.func_177984_a());
	            // The world event id is picked from OPEN as stored before this call, so it follows
	            // the state being left.
	            worldIn.func_180498_a((EntityPlayer)null, open ? 1003 : 1006, pos, 0);
				
				
				// Under power an already-closed door is left as is, so the nine positions are not
				// rebuilt needlessly.
				if (energizada) {
					// cierra
					boolean cerrada = estaCerrada(worldIn, pos);
					
					if (!cerrada) {
						cerrar(worldIn, izquier, pos, derecha);
					}

				} else {
					// no energizada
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
	 * Rebuilds the door open: the eight surrounding pieces are cleared without a drop, the centre
	 * gets OPEN true, the pieces directly above and below it become aireNoSolido00 with the
	 * centre's facing, and the six pieces in the two side columns become aireSolido00 facing
	 * toward the centre column. Every piece is written with OPEN true; a facing other than 2-5
	 * leaves only the cleared area and the opened centre.
	 */
	public static void abrir(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha) {
		IBlockState centroBst = worldIn.func_180495_p(centro);
		int cFacing = getFacingIfValidBlock(centroBst);
		
		// Cleared with drop false so opening never spawns an item; the layout still comes from the
		// unchanged centroBst.
		removerPuerta(worldIn, centro, centroBst, false);

		IBlockState nstate = centroBst.func_177226_a(OPEN, true);
		worldIn.func_175656_a(centro, nstate);
		IBlockState aire;
		switch (cFacing) {
		default:
			break;

		case 2:// norte
			aire = Blocks.field_150350_a.func_176223_P();
			IBlockState airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, true);
			IBlockState airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P()
					.func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, true);
			IBlockState aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P()
					.func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, true);

			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
			// For a north door derecha is the west neighbour, so it faces east, and izquier, the
			// east neighbour, faces west; estaCerrada later sees 5 and 4 and reports open.
			worldIn.func_175656_a(derecha, airesolidoE);
			worldIn.func_175656_a(izquier, airesolidoW);
			worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
			worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
			worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
			worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
			break;

		case 3:// sur
			aire = Blocks.field_150350_a.func_176223_P();
			airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST)
					.func_177226_a(OPEN, true);
			airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST)
					.func_177226_a(OPEN, true);
			aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH)
					.func_177226_a(OPEN, true);

			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
			// For a south door derecha is the east neighbour, so it gets the west-facing piece,
			// keeping each side column facing inward.
			worldIn.func_175656_a(derecha, airesolidoW);
			worldIn.func_175656_a(izquier, airesolidoE);
			worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
			worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
			worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
			worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
			break;

		case 4:// oeste
			aire = Blocks.field_150350_a.func_176223_P();
			IBlockState airesolidoN = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH)
					.func_177226_a(OPEN, true);
			IBlockState airesolidoS = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH)
					.func_177226_a(OPEN, true);
			aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST)
					.func_177226_a(OPEN, true);

			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
			// For a west door derecha is the south neighbour and faces north, izquier is the north
			// neighbour and faces south.
			worldIn.func_175656_a(derecha, airesolidoN);
			worldIn.func_175656_a(izquier, airesolidoS);
			worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS);
			worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN);
			worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS);
			worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN);
			break;

		case 5:// este
			aire = Blocks.field_150350_a.func_176223_P();
			airesolidoN = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH)
					.func_177226_a(OPEN, true);
			airesolidoS = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH)
					.func_177226_a(OPEN, true);
			aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST)
					.func_177226_a(OPEN, true);

			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
			// For an east door derecha is the north neighbour and faces south, izquier is the
			// south neighbour and faces north.
			worldIn.func_175656_a(derecha, airesolidoS);
			worldIn.func_175656_a(izquier, airesolidoN);
			worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS);
			worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN);
			worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS);
			worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN);
			break;

		}
	}

	/**
	 * Rebuilds the door closed: after clearing the surrounding pieces, the centre gets OPEN false
	 * and all eight positions in the plane are filled with one aireSolido00 state carrying the
	 * centre's facing. Those matching facings are what estaCerrada checks. The cases differ only
	 * in whether the plane runs east-west (2, 3) or north-south (4, 5).
	 */
	public static void cerrar(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha) {

		IBlockState centroBst = worldIn.func_180495_p(centro);
		EnumFacing centroEnum = (EnumFacing) centroBst.func_177229_b(FACING);
		int cFacing = getFacingIfValidBlock(centroBst);

		removerPuerta(worldIn, centro, centroBst, false);

		IBlockState nstate = centroBst.func_177226_a(OPEN, false);
		worldIn.func_175656_a(centro, nstate);
		IBlockState airesolido;

		switch (cFacing) {
		default:
			break;

		case 2:// norte
			// OPEN is not set on these pieces, so they carry the companion block's default value
			// for it.
			airesolido = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);
			worldIn.func_175656_a(izquier, airesolido);
			worldIn.func_175656_a(derecha, airesolido);
			worldIn.func_175656_a(centro.func_177984_a(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolido);
			break;

		case 3:// sur
			airesolido = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);
			worldIn.func_175656_a(izquier, airesolido);
			worldIn.func_175656_a(derecha, airesolido);
			worldIn.func_175656_a(centro.func_177984_a(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolido);
			break;

		case 4:// oeste
			airesolido = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);
			worldIn.func_175656_a(izquier, airesolido);
			worldIn.func_175656_a(derecha, airesolido);
			worldIn.func_175656_a(centro.func_177984_a(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido);
			break;

		case 5:// este
			airesolido = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);
			worldIn.func_175656_a(izquier, airesolido);
			worldIn.func_175656_a(derecha, airesolido);
			worldIn.func_175656_a(centro.func_177984_a(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido);
			worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido);
			worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido);
			break;

		}
	}
	
	/**
	 * Reports power if any position one or two above or below pos receives power from the world,
	 * or if a companion piece directly above, below, east, west, north or south has POWERED true.
	 * Once one check succeeds the result stays true.
	 */
	public boolean estaEnergizada(World worldIn, BlockPos pos) {

		boolean energizada = false;
		IBlockState state = worldIn.func_180495_p(pos);
		boolean powered = ((Boolean) state.func_177229_b(POWERED)).booleanValue();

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

		// The companion block test guards the POWERED read, since only those pieces are read for
		// that property here.
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177984_a())) {
			IBlockState stateb = worldIn.func_180495_p(pos.func_177984_a());
			boolean poweredb = ((Boolean) stateb.func_177229_b(POWERED)).booleanValue();
			if (poweredb) {
				energizada = true;
			}
		}
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177977_b())) {
			IBlockState stateb = worldIn.func_180495_p(pos.func_177977_b());
			boolean poweredb = ((Boolean) stateb.func_177229_b(POWERED)).booleanValue();
			if (poweredb) {
				energizada = true;
			}
		}

		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177974_f())) {
			IBlockState stateb = worldIn.func_180495_p(pos.func_177974_f());
			boolean poweredb = ((Boolean) stateb.func_177229_b(POWERED)).booleanValue();
			if (poweredb) {
				energizada = true;
			}
		}
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177976_e())) {
			IBlockState stateb = worldIn.func_180495_p(pos.func_177976_e());
			boolean poweredb = ((Boolean) stateb.func_177229_b(POWERED)).booleanValue();
			if (poweredb) {
				energizada = true;
			}
		}

		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177978_c())) {
			IBlockState stateb = worldIn.func_180495_p(pos.func_177978_c());
			boolean poweredb = ((Boolean) stateb.func_177229_b(POWERED)).booleanValue();
			if (poweredb) {
				energizada = true;
			}

		}
		if (!energizada & isValidBlockAirSolido(worldIn, pos.func_177968_d())) {
			IBlockState stateb = worldIn.func_180495_p(pos.func_177968_d());
			boolean poweredb = ((Boolean) stateb.func_177229_b(POWERED)).booleanValue();
			if (poweredb) {
				energizada = true;
			}
		}

		return energizada;
	}

	/**
	 * On the server, keeps the centre in step with its pieces: it counts companion blocks at
	 * getBlocks indices 1 to 7 by their OPEN flag and calls func_176512_a when the centre
	 * disagrees with any of them. An open centre with one closed piece above it gives cer = 1 and
	 * the whole door closes; a closed centre with any open piece is sent to open, unless power
	 * keeps it closed.
	 */
	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
	{
		if (!worldIn.field_72995_K)
        {
			boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
			boolean energizada = estaEnergizada(worldIn, pos);
			boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
			
			BlockPos[] lista = getBlocks(worldIn, pos, state);
			
			boolean estado = open;
			
			int abi = 0;
			int cer = 0;
			int ene = 0;
			// The bound stops at index 7, so the position at index 8 is not counted; non-companion
			// blocks are skipped.
			for(int l = 1;l < lista.length-1;l++)
			{
				BlockPos bpos = lista[l];
				
				if (isValidBlockAirSolido(worldIn, bpos))
				{
					IBlockState stateb = worldIn.func_180495_p(bpos);
					boolean openb = ((Boolean)stateb.func_177229_b(OPEN)).booleanValue();
					boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
				    
				    if(openb)
					{
						abi=abi+1;
	            	}
	            	else
	            	{
	            		cer=cer+1;   
	            	}
				    
				    if(poweredb)
		            {
		            	ene=ene+1;
		            }
				}
				
			}
			
			// Both tests use the centre's OPEN from the passed state, so at most one of them fires
			// per call.
			if(open & cer > 0)
			{
				func_176512_a(worldIn, pos, true);
			}
			if(!open & abi > 0)	
			{
				func_176512_a(worldIn, pos, false);
			}
			
		}
	}

	/**
	 * When the centre is added, getBlocks indices 1 to 7 are overwritten with air whatever they
	 * held, and func_176512_a(true) then builds the closed door around it. For a horizontal facing
	 * cerrar writes all eight positions, so index 8 is filled too.
	 */
	public void func_176213_c(World worldIn, BlockPos centro, IBlockState state)
	{
		BlockPos[] lista = getBlocks(worldIn, centro, state);
		BlockPos dpos = centro;
		IBlockState aire = Blocks.field_150350_a.func_176223_P();
		
		
		for(int l = 1;l < lista.length-1;l++)
		{
			dpos = lista[l];
			worldIn.func_175656_a(dpos, aire);
		}
		
		func_176512_a(worldIn, centro, true);
	}
	

	/**
	 * The body is empty and does not call the parent, so nothing else is placed here; the
	 * surrounding pieces come from func_176213_c.
	 */
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) { 
    }


	/**
	 * The placed state is the default state with only FACING replaced by getFacingFromEntity's
	 * result.
	 */
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
	
	
	/**
	 * Sets the panel bounds from the state at pos: an open door gets a zero-size box and skips the
	 * facing switch, otherwise a 0.3-thick slab; NORTH, for example, gives z 0.6 to 0.9 across the
	 * full x and y range.
	 */
	public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
        IBlockState state = worldIn.func_180495_p(pos);
        float f = 0.25F;

        EnumFacing enumfacing = (EnumFacing) state.func_177229_b(FACING);
        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();

        if (open)
        {
            this.func_149676_a(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            enumfacing = null;
        } 
        
        if (enumfacing != null)
        {

            switch (enumfacing)
            {
                case DOWN:
                    this.func_149676_a(0.0F, 0.6F, 0.0F, 1.0F, 0.9F, 1.0F);
                    break;

                case UP:
                    this.func_149676_a(0.0F, 0.1F, 0.0F, 1.0F, 0.4F, 1.0F);
                    break;
                case NORTH:
                    this.func_149676_a(0.0F, 0.0F, 0.6F, 1.0F, 1.0F, 0.9F);
                    break;
                case SOUTH:
                    this.func_149676_a(0.0F, 0.0F, 0.1F, 1.0F, 1.0F, 0.4F);
                    break;
                case WEST:
                    this.func_149676_a(0.6F, 0.0F, 0.0F, 0.9F, 1.0F, 1.0F);
                    break;
                case EAST:
                    this.func_149676_a(0.1F, 0.0F, 0.0F, 0.4F, 1.0F, 1.0F);
                    break;
            }
        }
    }

	/**
	 * Builds the collision box in world coordinates by cutting 0.6 off one side of the full cell,
	 * leaving a 0.4-thick slab; an open door returns null and so has no collision. For pos (10,
	 * 64, 20) facing NORTH the box runs from (10, 64, 20.6) to (11, 65, 21).
	 */
	public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state)
	{
        EnumFacing enumfacing = (EnumFacing) state.func_177229_b(FACING);
        int facing = 0;
        double x = (double)pos.func_177958_n();
        double y = (double)pos.func_177956_o();
        double z = (double)pos.func_177952_p();
        double xi = x + 1.0d;
        double yi = y + 1.0d;
        double zi = z + 1.0d;
        
        AxisAlignedBB bb = new AxisAlignedBB(x, y, z, xi, yi, zi);
		
        if(enumfacing != null)
        {
        	facing = enumfacing.func_176745_a();

        	switch (enumfacing)
	        {
	            case DOWN:
	        		bb = new AxisAlignedBB(x, y + 0.6d, z, xi, yi, zi);
	                break;
	
	            case UP:
	        		bb = new AxisAlignedBB(x, y, z, xi, yi-0.6d, zi);
	                break;
	
	            case NORTH:
	        		bb = new AxisAlignedBB(x, y, z+0.6d, xi, yi, zi);
	                break;
	
	            case SOUTH:
	        		bb = new AxisAlignedBB(x, y, z, xi, yi, zi-0.6d);
	                break;
	
	            case WEST:
	        		bb = new AxisAlignedBB(x+0.6d, y, z, xi, yi, zi);
	                break;
	
	            case EAST:
	        		bb = new AxisAlignedBB(x, y, z, xi-0.6d, yi, zi);
	                break;
	        }
        }
        
        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();

        if(open){return null;} 
        
        return bb;
    }

    /**
     * Item rendering uses the full unit cube.
     */
    public void func_149683_g()
    {
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
    /**
     * Returns the opposite of the placer's horizontal facing, so a player looking north places a
     * door facing south.
     */
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();
        }

        return entityIn.func_174811_aO().func_176734_d();
    }

    
    /**
     * Entity rendering always uses the default state turned to face east.
     */
    @SideOnly(Side.CLIENT)
    public IBlockState func_176217_b(IBlockState state) {
        return func_176223_P().func_177226_a(FACING, EnumFacing.EAST);
    }
    
    /**
     * Lists the five properties so the state container accepts them; any new property must be
     * added here.
     */
    protected BlockState func_180661_e()
    {
        return new BlockState(this, new IProperty[] {FACING, OPEN, POWERED, HINGE, HALF});
    }
    
    /**
     * Packs the state into 4 bits: facing index minus 2 (north 0, south 1, west 2, east 3), plus 4
     * when open, plus 8 for the LOWER half. East, open and lower gives 3 + 4 + 8 = 15.
     */
    public int func_176201_c(IBlockState state) {

        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
        boolean power = ((Boolean)state.func_177229_b(POWERED)).booleanValue();  
        byte b0 = 0;
        int i = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2;

    	if(open){i = i + 4;}
    	
    	if(state.func_177229_b(HALF) == BlockDoor.EnumDoorHalf.LOWER){i = i + 8;}
        
        // A negative result, from a down or up facing on a closed upper-half state, is clamped to
        // 0, which decodes as north.
        if(i < 0){i = 0;}

        return i;
    }

    /**
     * Reverses func_176201_c: above 7 means LOWER and subtracts 8, above 3 means open and
     * subtracts 4, and the remaining 0-3 picks north, south, west or east. Meta 15 gives lower,
     * open, east; meta 5 gives upper, open, south.
     */
    public IBlockState func_176203_a(int meta) {
    	IBlockState estado = func_176223_P();
    	int i = meta;
    	if (i > 7)
    	{
    	i = i -8;
    	estado = estado.func_177226_a(HALF, BlockDoor.EnumDoorHalf.LOWER);
    	}
    	if (i > 3)
    	{
    	i = i -4;
    	estado = estado.func_177226_a(OPEN, true);
    	}
        switch (i)
        {
        case 1:
        	estado = estado.func_177226_a(FACING, EnumFacing.SOUTH);
        	break;
        case 2:
        	estado = estado.func_177226_a(FACING, EnumFacing.WEST);
        	break;
        case 3:
        	estado = estado.func_177226_a(FACING, EnumFacing.EAST);
        	break;
        case 0:
        default:
        	estado = estado.func_177226_a(FACING, EnumFacing.NORTH);
        }
        // HINGE and POWERED are not in the metadata, so decoding always resets them to LEFT and
        // false.
        estado = estado.func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT);
        estado = estado.func_177226_a(POWERED, false);

        return estado;
    }
	
}
