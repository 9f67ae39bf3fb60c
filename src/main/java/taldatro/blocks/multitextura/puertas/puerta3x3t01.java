/*
 * Implements a 3x3 door. One centre block of this class is surrounded by eight positions that are
 * filled with two auxiliary blocks from TaldaTroBlocks. getBlocks computes the nine positions,
 * getIzqYDer picks the two side neighbours, and abrir and cerrar rebuild the frame: each first
 * wipes it through removerPuerta and then writes new auxiliary states. The open or closed state is
 * read back from the world. estaCerrada compares side facings with the centre, and estaEnergizada
 * looks for redstone power around the centre. Clicks, neighbour updates and placement all end in
 * func_176512_a, which chooses between the two rebuilds.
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

public class puerta3x3t01 extends BlockDoor
{
	 /**
	  * These static properties hide the BlockDoor fields of the same names. The state container
	  * built in func_180661_e and every func_177229_b and func_177226_a call in this class use
	  * these objects, so states of this block must be queried through them.
	  */
	 public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	    public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");
	    public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	    public static final PropertyEnum HINGE = PropertyEnum.func_177709_a("hinge", BlockDoor.EnumHingePosition.class);
	    public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockDoor.EnumDoorHalf.class);
    	 
	    public puerta3x3t01()
	    {
	        super(Material.field_151575_d);
	        String name = "puerta3x3t01";
	        this.func_149663_c("modmercenario_"+name);
		 	// Registration happens inside the constructor, so each new instance registers itself
		 	// under the name "puerta3x3t01".
		 	GameRegistry.registerBlock(this, name);
	        	   
		 	this.func_149711_c(6.0F);
		 	this.func_149752_b(2.0F);
	        // The default state faces north, is closed and unpowered, and has a LEFT hinge and the
	        // UPPER half. func_180642_a changes only FACING on top of it, and func_176203_a starts
	        // from it when decoding metadata.
	        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(false)).func_177226_a(POWERED, Boolean.valueOf(false)).func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT).func_177226_a(HALF, BlockDoor.EnumDoorHalf.UPPER));
	    }
	     
	     
	    /**
	     * Returns true for either auxiliary block, the solid one and the non-solid one.
	     * estaEnergizada and func_176204_a use it to decide whether to read OPEN and POWERED from
	     * a position.
	     */
	    static boolean isValidBlockAirSolido(World worldIn, BlockPos pos) {
	    	IBlockState blkst = worldIn.func_180495_p(pos);
	    	Block blk = blkst.func_177230_c();
	    	
	    	if (blk == TaldaTroBlocks.aireSolido00) return true;
	    	if (blk == TaldaTroBlocks.aireNoSolido00) return true;
	    	return false;
	    }
	    
	    /**
	     * Lists the blocks that may occupy a frame position: the eight puerta3x3t variants, both
	     * auxiliary blocks, vanilla air and four further vanilla blocks. removerPuerta clears only
	     * positions that pass, sePuedeColocar requires all nine to pass, and getFacingIfValidBlock
	     * reads FACING only from states that pass.
	     */
	    static boolean isValidBlock(IBlockState blkst) {
	    	Block blk = blkst.func_177230_c();
	    	if (blk == TaldaTroBlocks.puerta3x3t00) return true;
	    	if (blk == TaldaTroBlocks.puerta3x3t01) return true;
	    	if (blk == TaldaTroBlocks.puerta3x3t02) return true;
	    	if (blk == TaldaTroBlocks.puerta3x3t03) return true;
	    	if (blk == TaldaTroBlocks.puerta3x3t04) return true;
	    	if (blk == TaldaTroBlocks.puerta3x3t05) return true;
	    	if (blk == TaldaTroBlocks.puerta3x3t06) return true;
	    	if (blk == TaldaTroBlocks.puerta3x3t07) return true;

	    	if (blk == TaldaTroBlocks.aireSolido00) return true;
	    	if (blk == TaldaTroBlocks.aireNoSolido00) return true;
	    	if (blk == Blocks.field_150350_a) return true;
	    	if (blk == Blocks.field_150355_j) return true;
	    	if (blk == Blocks.field_150358_i) return true;
	    	if (blk == Blocks.field_150353_l) return true;
	    	if (blk == Blocks.field_150356_k) return true;
    		return false;
	    }
	    
	     
	    /**
	     * Returns a simpleTileEntity when asked, although hasTileEntity below answers false for
	     * every metadata value.
	     */
	    public TileEntity createNewTileEntity(World world, int meta)
	    {
		     return new simpleTileEntity();
	    }
	    
	    
	    public boolean hasTileEntity(int metadata)
	    {
	        return false;
	    }
	    
	    /**
	     * Returns no item for any state, fortune or random value. The one item this block yields
	     * is spawned by removerPuerta when its drop flag is true.
	     */
	    @Override
	    public Item func_180660_a(IBlockState state, Random rand, int fortune)
	    {
	    	return null;
	    }
		
	    
	    /**
	     * Destruction by explosion clears the rest of the frame and spawns the item. The centre
	     * state used to lay out the frame is read from the world at pos.
	     */
	    @Override
	    public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn)
	    {
	    	IBlockState oldState = worldIn.func_180495_p(pos);
	    	removerPuerta(worldIn, pos, oldState, true);
    	}   
	     
		 
	    /**
	     * Runs the frame removal before clearing the centre, so the centre still holds this block
	     * and getBlocks can read its FACING. The centre itself is set to air only afterwards.
	     */
	    @Override
	    public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosion)
	    {
	    	this.func_180652_a(worldIn, pos, explosion);
	    	worldIn.func_175698_g(pos);
	    }
	     
	    /**
	     * After a player breaks the centre, the frame is located from the state passed in rather
	     * than from a fresh world read, then cleared with a drop.
	     */
	    @Override
	    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
	    {
			removerPuerta(worldIn, pos, state, true);
	    }
	    
	    
	    
	   
	    /**
	     * Clears the eight non-centre positions from getBlocks. Positions holding a block outside
	     * isValidBlock are kept, so other blocks inside the frame area survive, and index 0, the
	     * centre, is left to the caller. With drop true it spawns one puertaMercenaria3x3 item
	     * with damage 1 at the centre's minimum corner, on the server only. abrir and cerrar call
	     * it with drop false to wipe the frame before rebuilding it.
	     */
	    public static void removerPuerta(World worldIn, BlockPos centro, IBlockState state, boolean drop)
	    {
	    	BlockPos[] lista = getBlocks(worldIn, centro, state);
	    	int listal = lista.length;
	    	BlockPos dpos = centro;
	    	IBlockState dbst = state;
	    	for (int dx=1; dx<listal; dx++) {
	    		dpos = lista[dx];
	    		dbst = worldIn.func_180495_p(dpos);
	    		// The block is read fresh for each position, because the passed state describes
	    		// only the centre.
	    		if (isValidBlock(dbst)) {
	    			worldIn.func_175698_g(dpos);
	    		}
	    	}
	    	
	    	// Both operands are plain booleans, so the non-short-circuit & gives the same result
	    	// as &&.
	    	if (!worldIn.field_72995_K & drop) {
				worldIn.func_72838_d(new EntityItem(worldIn, (double)centro.func_177958_n(), (double)centro.func_177956_o(), (double)centro.func_177952_p(), new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 1)));
			}
	    }
	    
	    
	    
	    
	    /**
	     * Builds the nine frame positions, with index 0 always the centre. For a centre facing 2
	     * or 3 the plane spans east-west and up-down: 1 east, 2 west, 3 up, 4 east-up, 5 west-up,
	     * 6 down, 7 east-down, 8 west-down. Facings 4 and 5 use north in place of east and south
	     * in place of west. Only the passed state decides the layout; the world is not read.
	     */
	    public static BlockPos[] getBlocks(World worldIn, BlockPos centro, IBlockState centroBst) {
    		BlockPos[] lista = new BlockPos[9];
	    	int centroFacing = -1;//0=abajo; 1=arriba; 2=N; 3=S; 4=W; 5=E; 	
	    	if (isValidBlock(centroBst)) {
		    	EnumFacing centroEnum = (EnumFacing) centroBst.func_177229_b(FACING);
	    		centroFacing = getFacingIfValidBlock(centroBst);
	    	}

        	BlockPos izquier = centro;
        	BlockPos derecha = centro;
        	BlockPos dpos = centro;
        	
	    	switch (centroFacing) {
		    	case 2://Sobre Z
		    	case 3:
		    		lista[0] = centro;
		    		lista[1] = centro.func_177974_f();
		    		lista[2] = centro.func_177976_e();
		    		
		    		lista[3] = centro.func_177984_a();
		    		lista[4] = (centro.func_177974_f()).func_177984_a();
		    		lista[5] = (centro.func_177976_e()).func_177984_a();

		    		lista[6] = centro.func_177977_b();
		    		lista[7] = (centro.func_177974_f()).func_177977_b();
		    		lista[8] = (centro.func_177976_e()).func_177977_b();
		    		break;
		    	case 4://Sobre X
		    	case 5:
		    		lista[0] = centro;
		    		lista[1] = centro.func_177978_c();
		    		lista[2] = centro.func_177968_d();
		    		
		    		lista[3] = centro.func_177984_a();
		    		lista[4] = (centro.func_177978_c()).func_177984_a();
		    		lista[5] = (centro.func_177968_d()).func_177984_a();

		    		lista[6] = centro.func_177977_b();
		    		lista[7] = (centro.func_177978_c()).func_177977_b();
		    		lista[8] = (centro.func_177968_d()).func_177977_b();
		    		break;
		    	// Reached for facing 0 or 1, and for -1 when the passed state fails isValidBlock.
		    	// The nine positions then lie in the horizontal plane through the centre,
		    	// east-west by north-south.
		    	default:
		    		lista[0] = centro;
		    		lista[1] = centro.func_177974_f();
		    		lista[2] = centro.func_177976_e();
		    		lista[3] = centro.func_177978_c();
		    		lista[4] = (centro.func_177974_f()).func_177978_c();
		    		lista[5] = (centro.func_177976_e()).func_177978_c();
		    		lista[6] = centro.func_177968_d();
		    		lista[7] = (centro.func_177974_f()).func_177968_d();
		    		lista[8] = (centro.func_177976_e()).func_177968_d();
		    		break;
		    	
		    }

	    	return lista;
	    }
	    
	    
	    
	    
	    /**
	     * Reports whether a door could sit with its centre at centro. All nine positions from
	     * getBlocks, the centre included, must hold a block accepted by isValidBlock. The layout
	     * follows the FACING of state, so the check needs the state the door will actually have.
	     */
	    public static boolean sePuedeColocar(World worldIn, BlockPos centro, IBlockState state)
	    {

	    	boolean colocable = true;
	    	
	    	BlockPos[] lista = getBlocks(worldIn, centro, state);
	    	int listal = lista.length;
	    	BlockPos dpos = centro;
	    	IBlockState dbst = state;
	    	// The loop never stops early: a single failing position makes the result false,
	    	// however many positions pass.
	    	for (int dx=0; dx<listal; dx++) {
	    		dpos = lista[dx];
	    		dbst = worldIn.func_180495_p(dpos);
	    		if (!isValidBlock(dbst)) {
    				colocable = false;
	    		}
	    	}
    		
	    	
	    	return colocable;
	    	
	    }
	    
	    
	    
	    
	
	     
	     
	    /**
	     * After the inherited break handling, removes any tile entity left at pos.
	     */
	    @Override
	    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	    {
	        super.func_180663_b(worldIn, pos, state);
	        worldIn.func_175713_t(pos);
	    }
	     
	    /**
	     * Neither opaque nor a full cube (see the next override), matching the thin panel bounds
	     * set in func_180654_a.
	     */
	    @Override
	    public boolean func_149662_c()
	    {
	       return false;
	    }
	     
		 
	    @Override
	    public boolean func_149686_d()
	    {
	       return false;
	    }
	     
	    /**
	     * Drawn in the cutout render layer.
	     */
	    @Override
	    @SideOnly(Side.CLIENT)
	    public EnumWorldBlockLayer func_180664_k()
	    {
	        return EnumWorldBlockLayer.CUTOUT;
	    }
	    
	    
	    /**
	     * Answers true at every position, whatever the OPEN value.
	     */
	    @Override
	    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos)
	    {
	    	return true;
	    }
	    
	     

        /**
         * Returns the centre's two horizontal neighbours across the door plane as {izquier,
         * derecha}, chosen by facing index. North gives {east, west}, south gives {west, east},
         * west gives {north, south} and east gives {south, north}. Facing 0, 1 or any other value
         * returns the one-element array {centro}, so callers check length > 1 before reading index
         * 1.
         */
        public static BlockPos[] getIzqYDer(int facing, BlockPos centro)
        {
        	BlockPos izquier = centro;
        	BlockPos derecha = centro;
        	BlockPos[] lr = {centro};
        	switch (facing) {
	        	case 0://abajo
	        	case 1:
	        		break;
	        	case 2://north
	        		BlockPos[] slr = {centro.func_177974_f(), centro.func_177976_e()};
	        		lr = slr;
	        		break;
	        	case 3://south
	        		BlockPos[] nlr = {centro.func_177976_e(), centro.func_177974_f()};
	        		lr = nlr;
	        		break;
	        	case 4://west
	        		BlockPos[] elr = {centro.func_177978_c(), centro.func_177968_d()};
	        		lr = elr;
	        		break;
	        	case 5://east
	        		BlockPos[] olr = {centro.func_177968_d(), centro.func_177978_c()};
	        		lr = olr;
	        		break;	        	
        	}
		    
        	return lr;
        }

        
        
        
        
	    /**
	     * Counts the door as closed only when both side neighbours are the solid auxiliary and
	     * each has the centre's facing index. cerrar copies the centre's facing to every
	     * auxiliary, while abrir turns the side columns crosswise. Example: a north door (2) after
	     * abrir has its east neighbour facing 4 and its west neighbour facing 5, so this returns
	     * false. A centre that fails isValidBlock, or one facing 0 or 1, also yields false.
	     */
	    public boolean estaCerrada(World worldIn, BlockPos centro) {
        	boolean cerrada = false;
	    	
	    	IBlockState centroBst = worldIn.func_180495_p(centro); 
        	int centroFacing = getFacingIfValidBlock(centroBst);//0=abajo; 1=arriba; 2=N; 3=S; 4=W; 5=E; 	
        	if (centroFacing > -1) {
	        	BlockPos[] id = getIzqYDer(centroFacing, centro);
	        	if (id.length>1) {
		        	BlockPos izquier = id[0];
		        	BlockPos derecha = id[1];
		        	IBlockState izquierBst = worldIn.func_180495_p(izquier);
		        	IBlockState derechaBst = worldIn.func_180495_p(derecha);
		        	if ((izquierBst.func_177230_c() == TaldaTroBlocks.aireSolido00)&
		        	(derechaBst.func_177230_c() == TaldaTroBlocks.aireSolido00)
		        			) {
		        			int izqF = getFacingIfValidBlock(worldIn.func_180495_p(izquier));
		        			int derF = getFacingIfValidBlock(worldIn.func_180495_p(derecha));
		        			// Comparing izqF with derF and then izqF with centroFacing is enough
		        			// to require all three to be equal.
		        			if ((izqF==derF)&(izqF==centroFacing)) {
		        				cerrada = true;
		        			}
		        	}
	        	}
        	}
		return cerrada;
	    }
	    
	    
	    
	    /**
	     * Converts a state's FACING to its index (0 down, 1 up, 2 north, 3 south, 4 west, 5 east).
	     * Returns -1 when the block fails isValidBlock. The -1 result is what the callers' > -1
	     * tests rely on.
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
	     * A click toggles the frame on the server only. A closed door is passed false, which
	     * func_176512_a turns into abrir, and an open door is passed true, which becomes cerrar.
	     * Returns true on both sides.
	     */
	    @Override
	    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
	    {
	        if (!worldIn.field_72995_K)
	        {

	        	boolean cerrada = estaCerrada(worldIn, pos);
	            this.func_176512_a(worldIn, pos, !cerrada);
	        }
	         
	        return true;
	    }
	    
	    
	     
	     
	    /**
	     * Central state change used by clicks, neighbour updates and placement: openh true
	     * rebuilds the frame closed with cerrar, and false rebuilds it open with abrir. Redstone
	     * overrides openh. When estaEnergizada finds power, the door is closed if estaCerrada says
	     * it is not, and left as it is otherwise. Nothing happens unless the centre passes
	     * isValidBlock and faces 2 to 5.
	     */
	    public void func_176512_a(World worldIn, BlockPos pos, boolean openh) //estado
	    {
	    	boolean energizada = estaEnergizada(worldIn, pos);
    		IBlockState state = worldIn.func_180495_p(pos);
    		int facing = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
        	boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
        	boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
        	int centroFacing = getFacingIfValidBlock(state);
        	
        	if (centroFacing > -1) {
            	BlockPos[] id = getIzqYDer(centroFacing, pos);
             	
	        	if (id.length>1) {
	
	            	BlockPos izquier = id[0];
	            	BlockPos derecha = id[1];
	            	
	                // The render refresh and the sound run before the power check, so they happen
	                // even when the powered branch changes nothing. The refreshed range is the
	                // centre column, from one block below to one above.
	                worldIn.func_175704_b(pos.func_177977_b(), pos.func_177984_a()); //refresca el render
	                // The event is 1003 when the centre's OPEN was true before this call and 1006
	                // otherwise.
	                worldIn.func_180498_a((EntityPlayer)null, open ? 1003 : 1006, pos, 0); //sonido
	                
	                // With power present openh is ignored, so a powered door cannot be opened this
	                // way.
	                if (energizada) {
	                	boolean cerrada = estaCerrada(worldIn, pos);
	                	if (!cerrada) {
        	                cerrar(worldIn, izquier, pos, derecha);
	                	}
	                } else {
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
	     * Rebuilds the frame in its open layout. The frame is wiped without a drop, and the centre
	     * is rewritten with OPEN true. The blocks above and below the centre become the non-solid
	     * auxiliary with the centre's own facing. Both side columns become the solid auxiliary
	     * with OPEN true, each facing back toward the centre column. Example: for facing 2 the
	     * east column gets WEST and the west column gets EAST. Facings other than 2 to 5 rewrite
	     * only the centre.
	     */
	    public static void abrir(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha) 
	    {
			IBlockState cstate = worldIn.func_180495_p(centro);
			int cFacing = getFacingIfValidBlock(cstate);
			
			
			// cstate is read before the wipe; removerPuerta never touches index 0, so cstate still
			// matches the centre when it is rewritten.
			removerPuerta(worldIn, centro, cstate, false);
			
			//centro
			IBlockState nstate = cstate.func_177226_a(OPEN, Boolean.valueOf(true));
	        worldIn.func_175656_a(centro, nstate);
		// In every case the side columns get facings different from the centre's, which is what
		// makes estaCerrada report the door as open afterwards.
		switch (cFacing) {
	    		case 2:
	    			Blocks.field_150350_a.func_176223_P();
	    			IBlockState airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, Boolean.valueOf(true));;
	    			IBlockState airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, Boolean.valueOf(true));;
	    			IBlockState aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(true));

		        	worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido); //techo 
		        	worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido); //piso
		        	worldIn.func_175656_a(derecha, airesolidoE);
		        	worldIn.func_175656_a(izquier, airesolidoW);
		            
		        	worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE); //techo 
		        	worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW); //techo 

		        	worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE); //piso
		        	worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW); //piso
	    		    break;
	    		case 3:
	    			Blocks.field_150350_a.func_176223_P();
	    			IBlockState airesolidoW3 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, Boolean.valueOf(true));;
	    			IBlockState airesolidoE3 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, Boolean.valueOf(true));;
	    			IBlockState aireNOsolido3 = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, Boolean.valueOf(true));

	            	worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido3); //techo 
	            	worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido3); //piso
	            	worldIn.func_175656_a(derecha, airesolidoW3);
	            	worldIn.func_175656_a(izquier, airesolidoE3);
	            
	            	worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE3); //techo 
	            	worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW3); //techo 

	            	worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE3); //piso
	            	worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW3); //piso
		    		break;
	    		case 4:
	    			Blocks.field_150350_a.func_176223_P();
	    			IBlockState airesolidoN4 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(true));;
	    			IBlockState airesolidoS4 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, Boolean.valueOf(true));;
	    			IBlockState aireNOsolido4 = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, Boolean.valueOf(true));;

	    			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido4); // x z 
	    			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido4); // x z
	            	worldIn.func_175656_a(derecha, airesolidoN4);
	            	worldIn.func_175656_a(izquier, airesolidoS4);

	            	worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS4); // x z
	            	worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN4); // x z
	            
	            	worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS4); // x z
	            	worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN4); // x z
		    		break;
	    		case 5:
	    			Blocks.field_150350_a.func_176223_P();
	    			IBlockState airesolidoN5 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(true));;
	    			IBlockState airesolidoS5 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, Boolean.valueOf(true));;
	    			IBlockState aireNOsolido5 = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, Boolean.valueOf(true));;

	    			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido5); // x z
	    			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido5); // x z
	            	worldIn.func_175656_a(derecha, airesolidoS5);
	            	worldIn.func_175656_a(izquier, airesolidoN5);

	            	worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS5); // x z
	            	worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN5); // x z
	            
	            	worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS5); // x z
	            	worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN5); // x z
			    	break;
		    	}

	     }
 

	    
	    /**
	     * Rebuilds the frame in its closed layout. After the same wipe, the centre gets OPEN
	     * false, and all eight other positions get the solid auxiliary's default state with FACING
	     * copied from the centre. Since every auxiliary then shares the centre's facing,
	     * estaCerrada returns true afterwards. Only facings 2 to 5 write auxiliaries; cases 2 and
	     * 3 spread along east-west, and cases 4 and 5 along north-south.
	     */
	    public static void cerrar(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha) 
	    		{
			IBlockState cstate = worldIn.func_180495_p(centro);
			EnumFacing cFacingDer = (EnumFacing) cstate.func_177229_b(FACING);
			int cFacing = getFacingIfValidBlock(cstate);
			
			
			removerPuerta(worldIn, centro, cstate, false);
			
			//centro
			IBlockState nstate = cstate.func_177226_a(OPEN, Boolean.valueOf(false));
	        worldIn.func_175656_a(centro, nstate);
        
		switch (cFacing) {
    		case 2:
    			IBlockState airesolido = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, cFacingDer);
            	worldIn.func_175656_a(izquier, airesolido);
            	worldIn.func_175656_a(derecha, airesolido);
            	
            	worldIn.func_175656_a(centro.func_177984_a(), airesolido); //techo
            	worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolido); //techo
            	worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolido); //techo
            
            	worldIn.func_175656_a(centro.func_177977_b(), airesolido); //piso
            	worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolido); //piso
            	worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolido); //piso
            	break;
    		case 3:
    			IBlockState airesolido3 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, cFacingDer);
            	worldIn.func_175656_a(izquier, airesolido3);
            	worldIn.func_175656_a(derecha, airesolido3);
            	
            	worldIn.func_175656_a(centro.func_177984_a(), airesolido3); //techo
            	worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolido3); //techo
            	worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolido3); //techo
            
            	worldIn.func_175656_a(centro.func_177977_b(), airesolido3); //piso
            	worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolido3); //piso
            	worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolido3); //piso
	    		break;
    		case 4:
    			IBlockState airesolido4 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, cFacingDer);
            	worldIn.func_175656_a(izquier, airesolido4);
            	worldIn.func_175656_a(derecha, airesolido4);
            	
            	worldIn.func_175656_a(centro.func_177984_a(), airesolido4); //techo
            	worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido4); //techo
            	worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido4); //techo
            
            	worldIn.func_175656_a(centro.func_177977_b(), airesolido4); //piso
            	worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido4); //piso
            	worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido4); //piso
	    		break;
    		case 5:
    			IBlockState airesolido5 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, cFacingDer);
            	worldIn.func_175656_a(izquier, airesolido5);
            	worldIn.func_175656_a(derecha, airesolido5);
            	
            	worldIn.func_175656_a(centro.func_177984_a(), airesolido5); //techo
            	worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido5); //techo
            	worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido5); //techo
            
            	worldIn.func_175656_a(centro.func_177977_b(), airesolido5); //piso
            	worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido5); //piso
            	worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido5); //piso
		    	break;
	    	}
	     }
	    

	    
	    
	     
	     
	    
	    
	     
	    /**
	     * Returns true when redstone power reaches the door by one of three routes, tried in order
	     * and skipped once one succeeds. First, the world reports power at one or two blocks above
	     * or below the centre. Second, an auxiliary directly above or below has POWERED true.
	     * Third, an auxiliary on any of the four horizontal sides has POWERED true.
	     */
	    public boolean estaEnergizada(World worldIn, BlockPos pos) { //estado
        	boolean energizada = false;
        	IBlockState state = worldIn.func_180495_p(pos);
        	boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
        	
	        //checamos el encima y el debajo
	        if (worldIn.func_175640_z(pos.func_177981_b(1))) {
	        	energizada = true;
	        } if ((!energizada) & (worldIn.func_175640_z(pos.func_177979_c(1)))) {
	        	energizada = true;
	        } if ((!energizada) & (worldIn.func_175640_z(pos.func_177981_b(2)))) {
	        	energizada = true;
	        } if ((!energizada) & (worldIn.func_175640_z(pos.func_177979_c(2)))) {
	        	energizada = true;
	        }
	        
	        //checamos el encima y el debajo por medio de los auxiliares
	        if (!energizada & (isValidBlockAirSolido(worldIn, pos.func_177984_a()))) {
	        	// Only positions that pass isValidBlockAirSolido are read for POWERED, so any
	        	// other block above or below is ignored here.
	        	IBlockState stateb = worldIn.func_180495_p(pos.func_177984_a());
	        	boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	        	if (poweredb) {energizada = true;}
	        } if (!energizada & (isValidBlockAirSolido(worldIn, pos.func_177977_b()))) {
	        	IBlockState stateb = worldIn.func_180495_p(pos.func_177977_b());
	        	boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	        	if (poweredb) {energizada = true;}
	        }
	        
	        
	      //checamos los lados por medio de los auxiliares
	        if (!energizada & (isValidBlockAirSolido(worldIn, pos.func_177974_f()))) {
	        	IBlockState stateb = worldIn.func_180495_p(pos.func_177974_f());
	        	boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	        	if (poweredb) {energizada = true;}
	        } if (!energizada & (isValidBlockAirSolido(worldIn, pos.func_177976_e()))) {
	        	IBlockState stateb = worldIn.func_180495_p(pos.func_177976_e());
	        	boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	        	if (poweredb) {energizada = true;}
	        } if (!energizada & (isValidBlockAirSolido(worldIn, pos.func_177978_c()))) {
	        	IBlockState stateb = worldIn.func_180495_p(pos.func_177978_c());
	        	boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	        	if (poweredb) {energizada = true;}
	        } if (!energizada & (isValidBlockAirSolido(worldIn, pos.func_177968_d()))) {
	        	IBlockState stateb = worldIn.func_180495_p(pos.func_177968_d());
	        	boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	        	if (poweredb) {energizada = true;}
	        }
	        
	        return energizada;
	    }
	     
	    
	     
	    /**
	     * On the server, a neighbour change resyncs the centre with its auxiliaries by counting
	     * open and closed auxiliary blocks among positions 1 to 7 of getBlocks. An open centre
	     * with any closed auxiliary is closed via func_176512_a(true). A closed centre with any
	     * open auxiliary is opened via func_176512_a(false), which still yields to power. Example:
	     * centre OPEN true and the block above reading OPEN false gives cer = 1, so the whole
	     * frame is rebuilt closed.
	     */
	    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) 
	    {
	        if (!worldIn.field_72995_K) {
	        	boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
	        	boolean energizada = estaEnergizada(worldIn, pos);
	        	boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();

            	BlockPos[] lista = getBlocks(worldIn, pos, state);

	        	boolean estado = open;
	        	
	        	int abi = 0;
	        	int cer = 0;
	        	int ene = 0;
                // The loop bound stops at index 7, so position 8 of the list is not counted.
                for (int l=1; l<lista.length-1; l++) {
                	BlockPos bpos = lista[l];
                	if (isValidBlockAirSolido(worldIn, bpos)) {
    	        		IBlockState stateb = worldIn.func_180495_p(bpos);
    	        		boolean openb = ((Boolean)stateb.func_177229_b(OPEN)).booleanValue();
    		        	boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
    	        		if (openb) {abi++;} else {cer++;}
    		        	if (poweredb) {ene++;}
                	}
                }
			   // open comes from the passed state, not from a fresh world read.
			   if (open & cer>0) {
		          func_176512_a(worldIn, pos, true);
			   }
			   if (!open & abi>0) {
				   func_176512_a(worldIn, pos, false);
			   }
	        }
	    }
	     
	    
	     
	    
	    /**
	     * On placement, positions 1 to 7 of getBlocks are set to air without checking what they
	     * hold. func_176512_a(true) then builds the closed layout, so a new door starts closed
	     * whether or not it is powered. The layout follows the FACING that func_180642_a put in
	     * the placed state.
	     */
	    @Override
	    public void func_176213_c(World worldIn, BlockPos centro, IBlockState state)
	    {
	    	BlockPos[] lista = getBlocks(worldIn, centro, state);
	    	BlockPos dpos = centro;
	    	IBlockState aire = Blocks.field_150350_a.func_176223_P();
	    	for (int l=1; l<lista.length-1; l++) {
	    		dpos = lista[l];
	        	worldIn.func_175656_a(dpos, aire);
	    	}
	    	func_176512_a(worldIn, centro, true);
	    }
	     
	     
	     
	    /**
	     * Does nothing when an entity places the block; frame construction happens in
	     * func_176213_c.
	     */
	    @Override
	    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	    {
	    }
	
		 
	    /**
	     * The placed state is the default turned to face the placer, as chosen by
	     * getFacingFromEntity. The clicked face, the hit point and meta are ignored.
	     */
	    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	    {
	        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
	    }

	     
	    /**
	     * Sets the outline bounds from FACING as a 0.3-thick panel on that axis. For example,
	     * NORTH spans z from 0.60 to 0.90, and SOUTH spans z from 0.10 to 0.40.
	     */
	    @Override
	    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
	    {
			IBlockState state = worldIn.func_180495_p(pos);
	        float f = 0.25F;
	        EnumFacing enumfacing = (EnumFacing) state.func_177229_b(FACING);
		    boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
		    // An open door gets zero-size bounds, and enumfacing is cleared so the switch below is
		    // skipped and the empty bounds stay.
		    if (open) {this.func_149676_a(0.0F, 0.0F, 0.0F,0.0F, 0.0F, 0.0F);enumfacing=null; }

		    if (enumfacing != null)
	        {
		    	switch(enumfacing)
		        {
		            case DOWN:
		            	this.func_149676_a(0.0F, 0.60F, 0.0F,1.0F, 0.90F, 1.0F);
		                break;
		            case UP:
		            	this.func_149676_a(0.0F, 0.10F, 0.0F,1.0F, 0.40F, 1.0F);
		                break;
		            case NORTH:
		            	this.func_149676_a(0.0F, 0.0F, 0.60F,1.0F, 1.0F, 0.90F);
		                break;
		            case SOUTH:
		            	this.func_149676_a(0.0F, 0.0F, 0.10F,1.0F, 1.0F, 0.40F);
		            	break;
		            case WEST:
		            	this.func_149676_a(0.60F, 0.0F, 0.0F,0.90F, 1.0F, 1.0F);
		            	break;
		            case EAST:
		            	this.func_149676_a(0.10F, 0.0F, 0.0F,0.40F, 1.0F, 1.0F);
		            	break;
		        }
	        }
	     }
	    
	    
	    
	    
	    /**
	     * Computes the collision box in world coordinates: the unit cube at pos trimmed by 0.6 on
	     * the side named by FACING, leaving a 0.4-thick slab. Example: pos (10, 64, -3) facing
	     * NORTH gives (10, 64, -2.4) to (11, 65, -2). This slab differs from the 0.3-thick outline
	     * set in func_180654_a.
	     */
	    @Override
	    public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state)
	    {
		    EnumFacing enumfacing = (EnumFacing) state.func_177229_b(FACING);
		    int facing = 0;
		    double x = pos.func_177958_n();
		    double y = pos.func_177956_o();
		    double z = pos.func_177952_p();
		    double xi = x+1;
		    double yi = y+1;
		    double zi = z+1;
		    AxisAlignedBB bb = new AxisAlignedBB(x,y,z,xi,yi,zi);
		    if (enumfacing != null) {
		    	facing = enumfacing.func_176745_a();
			    switch (enumfacing) {
			    	case DOWN:
			    		bb = new AxisAlignedBB(x,y+0.60D,z,xi,yi,zi);
			    		break;
			    	case UP:
			    		bb = new AxisAlignedBB(x,y,z,xi,yi-0.60D,zi);
			    		break;
			    	case NORTH:
			    		bb = new AxisAlignedBB(x,y,z+0.60D,xi,yi,zi);
			    		break;
			    	case SOUTH:
			     		bb = new AxisAlignedBB(x,y,z,xi,yi,zi-0.60D);
		    			break;
		    		case WEST:
			    		bb = new AxisAlignedBB(x+0.60D,y,z,xi,yi,zi);
			     		break;
			    	case EAST:
			    		bb = new AxisAlignedBB(x,y,z,xi-0.60D,yi,zi);
			    		break;
			    }
			    
		    }
            	boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
		    // An open door has no collision box, so entities pass through every open centre.
		    if (open) {bb=null;}
	        return bb;
	     }
	    
	    
	     
	     
	     
	    /**
	     * Uses full-cube bounds for item rendering. Bounds are stored on the block and changed per
	     * state by func_180654_a, so they are reset here.
	     */
	    @Override
	    public void func_149683_g()
	    {
	        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	    }
	     
		 	
	    
	    
	    /**
	     * Returns the opposite of the entity's horizontal facing, so the door faces the placer.
	     * Example: a player looking north gets a SOUTH door.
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
	     * Client-only state for rendering as an entity: the default state turned to face EAST.
	     */
	    @SideOnly(Side.CLIENT)
	    public IBlockState func_176217_b(IBlockState state)
	    {
	        return this.func_176223_P().func_177226_a(FACING, EnumFacing.EAST);
	    }
	     
	    
	    
	     
	    /**
	     * All five properties must be listed here for func_177226_a and func_177229_b to work on
	     * them. HINGE is only ever set to LEFT in this class.
	     */
	    protected BlockState func_180661_e()
	    {
	    	return new BlockState(this, new IProperty[] {FACING, OPEN, POWERED, HINGE, HALF});
	    }
	    
	    
	     
	    /**
	     * Packs the state into four bits: the facing index minus 2 (north 0, south 1, west 2, east
	     * 3), plus 4 when open, plus 8 for the LOWER half. Example: EAST, open and UPPER gives 3 +
	     * 4 = 7. POWERED and HINGE are not stored, so func_176203_a restores them as false and
	     * LEFT.
	     */
	    public int func_176201_c(IBlockState state)
	    {
			boolean	open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
            boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
	        byte b0 = 0;
	        int i=((EnumFacing)state.func_177229_b(FACING)).func_176745_a()-2;

			if (open) {i+=4;}
			if (state.func_177229_b(HALF) == BlockDoor.EnumDoorHalf.LOWER) {i+=8;}
			// A negative result is raised to 0.
			if (i<0) {i=0;}

	        return i;
	    }
	     
	     
	     
	    /**
	     * Reverses func_176201_c. Values above 7 set LOWER and drop 8, then values above 3 set
	     * OPEN and drop 4, and the remainder selects north (0), south (1), west (2) or east (3).
	     * Example: 7 becomes an open EAST door in the default UPPER half.
	     */
	    public IBlockState func_176203_a(int meta)
	    {
	        IBlockState estado = this.func_176223_P();
	        int i=meta;
	
	        if (i > 7) {
	            i -= 8;
	            estado = estado.func_177226_a(HALF, BlockDoor.EnumDoorHalf.LOWER);
	        }
	        if (i > 3) {
	            i -= 4;
	            estado = estado.func_177226_a(OPEN, Boolean.valueOf(true));
	        }
	        switch (i) {
	        	case 1:
	        		estado = estado.func_177226_a(FACING, EnumFacing.SOUTH); break;
	        	case 2:
	        		estado = estado.func_177226_a(FACING, EnumFacing.WEST); break;
	        	case 3:
	        		estado = estado.func_177226_a(FACING, EnumFacing.EAST); break;
	        	default:
		        	estado = estado.func_177226_a(FACING, EnumFacing.NORTH); break;
	        }
	         
	        // HINGE and POWERED are not in the metadata, so every decoded state gets a LEFT hinge
	        // and is unpowered.
	        estado = estado.func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT);
	        estado = estado.func_177226_a(POWERED, Boolean.valueOf(false));
	        
	        return estado;
	    }
	    
	    
	   
	    
	    
	    
	    
	}
