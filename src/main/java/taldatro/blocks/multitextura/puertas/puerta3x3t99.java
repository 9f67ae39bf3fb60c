/*
 * Implements a door that fills a 3x3 square: one block at the centre carries the door's state, and
 * eight neighbouring cells form a frame of aireSolido00 blocks. getBlocks and getIzqYDer turn the
 * centre's FACING index into frame positions, in a vertical plane for indices 2 to 5 and a
 * horizontal plane otherwise. A right-click on the server calls func_176512_a, which picks abrir
 * or cerrar. Each of those first clears the frame through removerPuerta, then rewrites the centre
 * and writes new frame blocks. Breaking by a player or by an explosion also runs removerPuerta,
 * and the metadata methods pack facing, open and half into four bits.
 */
package taldatro.blocks.multitextura.puertas;

import java.util.Random;

import taldatro.blocks.TaldaTroBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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
 * The static helpers take the world and the centre position as arguments, so they work on any
 * centre rather than on instance state.
 */
public class puerta3x3t99 extends BlockDoor {
	  /**
	   * Created without a filter, so FACING accepts all six directions, including UP and DOWN,
	   * which getBlocks lays out as a horizontal square.
	   */
	  public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	  public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");
	  public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	  /**
	   * TIPO accepts 0 to 7; the constructor's default sets 7 and nothing in this class changes
	   * it.
	   */
	  public static final PropertyInteger TIPO = PropertyInteger.func_177719_a("tipo", 0, 7);
	  /**
	   * HINGE and HALF reuse BlockDoor's enums, but abrir and cerrar always reset them to LEFT and
	   * UPPER.
	   */
	  public static final PropertyEnum HINGE = PropertyEnum.func_177709_a("hinge", EnumHingePosition.class);
	  public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", EnumDoorHalf.class);

public puerta3x3t99(){
    super(Material.field_151575_d);
    // Registration happens inside the constructor, so every instance registers itself under the
    // same name, with the unlocalized name prefixed by "modmercenario_".
    String name = "puerta3x3t00";func_149663_c("modmercenario_" + name); GameRegistry.registerBlock(this, name);
    func_149711_c(6.0F);//dureza
    func_149752_b(2.0F);//resistencia
    // Default state is closed, unpowered, TIPO 7, left hinge, upper half, facing NORTH. The
    // encoding in func_176201_c stores only facing, open and the half, so TIPO, powered and the
    // hinge are restored from this default.
    func_180632_j(this.field_176227_L.func_177621_b()
    		.func_177226_a(FACING, EnumFacing.NORTH)
            .func_177226_a(OPEN, Boolean.valueOf(false))
            .func_177226_a(POWERED, Boolean.valueOf(false))
            .func_177226_a(TIPO,7)
            .func_177226_a(HINGE, EnumHingePosition.LEFT)
            .func_177226_a(HALF, EnumDoorHalf.UPPER));

    }
/**
 * Whatever the state, fortune or random value, the drop is the item form of
 * TaldaTroBlocks.puerta3x3t00.
 */
public Item func_180660_a(IBlockState state, Random rand, int fortune)
  {
    return Item.func_150898_a(TaldaTroBlocks.puerta3x3t00);
  }
/**
 * Reads the state from the world rather than receiving it, so by this point the block at pos
 * decides which frame layout getBlocks uses.
 */
public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn) {  
	IBlockState state = worldIn.func_180495_p(pos);
	removerPuerta(worldIn,pos,state);
}
/**
 * Routes Forge's explosion hook into the same frame removal; super is not called here.
 */
public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosion) { 
	func_180652_a( worldIn,  pos,  explosion);
    }

	
/**
 * Uses the state passed in, which still holds the broken door's FACING, so the frame around it is
 * found even though the centre is already gone from the world.
 */
public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) {  
	removerPuerta(worldIn,pos,state);
}	
 /**
  * Clears indices 1 to 8 of getBlocks' list when the block there passes isValidBlock; any other
  * block is left alone, and so is the centre at index 0. Fluid blocks accepted by isValidBlock
  * inside the frame are cleared too.
  */
 public static void removerPuerta(World worldIn, BlockPos centro, IBlockState state) {
	
	
	 // The layout comes from the passed state, not from the world, so callers must pass the door's
	 // state to get the right plane.
	 BlockPos[] lista = getBlocks(worldIn, centro, state);
	  	int listal = lista.length;
	  	BlockPos dpos = centro;
	  	IBlockState dbst = state;
	  	
	  	// el centro (indice 0) no se borra
	  	for (int dx = 1; dx < listal; ++dx) {
	  		dpos = lista[dx];
	  	    dbst = worldIn.func_180495_p(dpos);
	  	    if ( isValidBlock(dbst) ){
	  	    	worldIn.func_175698_g(dpos);
	  	    }
	  	}
	
	}
 
 /**
  * Always returns nine positions: index 0 is the centre, 1 and 2 its two sides, 3 to 5 the row on
  * one side of the centre and 6 to 8 the row on the other, with each row ordered middle, first
  * side, second side.
  */
 public static BlockPos[] getBlocks(World worldIn, BlockPos centro, IBlockState centroBst) {
	 int centroFacing = -1;
	 // A state that fails isValidBlock or has no FACING leaves centroFacing at -1, which falls to
	 // the default horizontal layout.
	 if (isValidBlock(centroBst) && centroBst.func_177228_b().containsKey(FACING)){
		 EnumFacing centroEnum= (EnumFacing) centroBst.func_177229_b(FACING);
		 centroFacing = getFacingIfValidBlock(centroBst);
	 }
	 BlockPos izquier = centro;
	 BlockPos derecha = centro; 
		BlockPos dpos = centro; 
		BlockPos[] lista = new BlockPos[9];
		switch (centroFacing) {
        // For index 2 or 3 the square spans east-west and up-down. Example: centre (10,64,10)
        // gives lista[1] (11,64,10), lista[4] (11,65,10) and lista[8] (9,63,10).
        case 2:  //NORTH
        case 3:  //SOUTH
                lista[0]=centro;
                lista[1]=centro.func_177974_f();
                lista[2]=centro.func_177976_e();
                lista[3]=centro.func_177984_a();
                lista[4]=centro.func_177974_f().func_177984_a();
                lista[5]=centro.func_177976_e().func_177984_a();
                lista[6]=centro.func_177977_b();
                lista[7]=centro.func_177974_f().func_177977_b();
                lista[8]=centro.func_177976_e().func_177977_b();
            
            break;
        // For index 4 or 5 the square spans north-south and up-down.
        case 4:  //WEST
        case 5:  //EAST
                lista[0]=centro;
                lista[1]=centro.func_177978_c();
                lista[2]=centro.func_177968_d();
                lista[3]=centro.func_177984_a();
                lista[4]=centro.func_177978_c().func_177984_a();
                lista[5]=centro.func_177968_d().func_177984_a();
                lista[6]=centro.func_177977_b();
                lista[7]=centro.func_177978_c().func_177977_b();
                lista[8]=centro.func_177968_d().func_177977_b();
            break;
        // Any other index, including -1 for a missing or foreign state, gives a flat square in the
        // centre's own layer.
        default:  //UP, DOWN
                lista[0]=centro;
                lista[1]=centro.func_177974_f();
                lista[2]=centro.func_177976_e();
                lista[3]=centro.func_177978_c();
                lista[4]=centro.func_177974_f().func_177978_c();
                lista[5]=centro.func_177976_e().func_177978_c();
                lista[6]=centro.func_177968_d();
                lista[7]=centro.func_177974_f().func_177968_d();
                lista[8]=centro.func_177976_e().func_177968_d();
            
            break;
		}
		return lista;
	}
 /**
  * True only when all nine positions, centre included, hold a block accepted by isValidBlock; the
  * loop checks every position without stopping early.
  */
 public static boolean sePuedeColocar(World worldIn, BlockPos centro, IBlockState state) {
	
	 boolean colocable = true; 
	 
	 BlockPos[] lista = getBlocks(worldIn, centro, state);
	  	int listal = lista.length;
	  	BlockPos dpos = centro;
	  	IBlockState dbst = state;
	  	
	  	for (int dx = 0; dx < listal; ++dx) {
	  		dpos = lista[dx];
	  	    dbst = worldIn.func_180495_p(dpos);
	  	    if ( !isValidBlock(dbst) ) colocable= false;
	  	}
	return colocable;
	
	}
/**
 * After the parent's handling, func_175713_t is called for pos so the position holds no leftover
 * entry.
 */
public void func_180663_b(World worldIn, BlockPos pos, IBlockState state){
		
		super.func_180663_b(worldIn, pos, state);
		
		worldIn.func_175713_t(pos);
		
	}
  /**
   * Reporting the block as not opaque and not a full cube lets the thin shapes set below show the
   * blocks behind them.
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
    return EnumWorldBlockLayer.CUTOUT;
  }
  
  /**
   * Answers true for every position, whatever the door's open flag.
   */
  public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
	    return true;
	  }
/**
 * Returns the two sides of the centre along the door's width for indices 2 to 5, and a one-element
 * array holding only the centre otherwise; callers test length > 1 before using indices 0 and 1.
 */
public static BlockPos[] getIzqYDer(int facing, BlockPos centro) {
	BlockPos izquier = centro; 
	BlockPos derecha = centro;
	BlockPos lr[] = {centro}; 
	switch (facing) {
	// Index 2 yields east then west, 3 west then east, 4 north then south and 5 south then north,
	// so the two entries swap order between opposite facings.
	case 2:
		{ BlockPos slr[] = { 
				centro.func_177974_f(), //EXACTAMENTE AL REVES DE LO QUE PARECE            	    
				centro.func_177976_e() 
        	    };     	    
        	    lr=slr;}
	    	break;
		case 3:
		{ BlockPos nlr[] = { 
				centro.func_177976_e(), //EXACTAMENTE AL REVES DE LO QUE PARECE            	    
				centro.func_177974_f() 
        	    };     	    
        	    lr=nlr;}
	    	break;
		case 4:
		{ BlockPos elr[] = { 
				centro.func_177978_c(), //EXACTAMENTE AL REVES DE LO QUE PARECE            	    
				centro.func_177968_d() 
        	    };     	    
        	    lr=elr;}
	    	break;
		case 5:
		{ BlockPos olr[] = { 
				centro.func_177968_d(), //EXACTAMENTE AL REVES DE LO QUE PARECE            	    
				centro.func_177978_c() 
        	    };     	    
        	    lr=olr;}
	    	break;
	}
	return lr;
	}

/**
 * True when the centre and both sides pass getFacingIfValidBlock with the same index. Example:
 * after cerrar with facing 2, both sides also face NORTH, giving true; after abrir they face WEST
 * and EAST (4 and 5), giving false.
 */
public  boolean estaCerrada(World worldIn, BlockPos centro) {
	boolean cerrada = false;
	IBlockState centroBst = worldIn.func_180495_p(centro);
	int centroFacing = getFacingIfValidBlock (centroBst);
	if (centroFacing > -1) {
		BlockPos[] id = getIzqYDer(centroFacing, centro);
		if ( id.length > 1) {
	        BlockPos  izquier = id[0];
	        BlockPos  derecha = id[1];
	        int izqF=getFacingIfValidBlock (worldIn.func_180495_p(izquier));
	        int derF=getFacingIfValidBlock (worldIn.func_180495_p(derecha));
	        cerrada = ( (izqF==derF)  & (izqF==centroFacing) ) ;
		}
	}	
return cerrada;
}	
/**
 * Returns the direction index of FACING, or -1 when the block fails isValidBlock or its state has
 * no FACING property, such as a vanilla block.
 */
public static int getFacingIfValidBlock (IBlockState Bst) {
	int facing = -1;
	if (isValidBlock(Bst) && Bst.func_177228_b().containsKey(FACING)){	
		EnumFacing enumF =(EnumFacing) Bst.func_177229_b(FACING);
		if (enumF!=null) {
			facing = enumF.func_176745_a();
			}
		}
		return facing;
	}
 /**
  * Only the server toggles the door; on the client nothing changes. Both paths return false.
  */
 public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
  {
	 if (!worldIn.field_72995_K){ 
		 func_176512_a(worldIn,pos,true);
		 } 
	 
	  else return false;  // activado desde del lado cliente
	  return false;
  }
 /**
  * The block at pos must carry FACING, OPEN and POWERED, because all three are read from its state
  * before any check. Nothing happens for UP or DOWN, since getIzqYDer then returns a single
  * position.
  */
 public void func_176512_a(World worldIn, BlockPos pos, boolean openh)
 {
   IBlockState state = worldIn.func_180495_p(pos);
   
   int facing = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
   boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
   boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
   
    int centroFacing = getFacingIfValidBlock (state);
    if (centroFacing > -1) {
	 	BlockPos[] id = getIzqYDer(centroFacing, pos);
	 	 	
	 	if ( id.length > 1) {
	        BlockPos  izquier = id[0];
	        BlockPos  derecha = id[1];
	        // Marks the column from one below to one above pos for re-rendering, which covers the
	        // centre column of the frame.
	        worldIn.func_175704_b(pos.func_177977_b(), pos.func_177984_a());
	     
	   // The event code is chosen from the open flag as it was before the toggle.
	   worldIn.func_180498_a(null,open ? 1003 : 1006, pos, 0);
	   // A powered door is always closed again; otherwise the open flag is flipped by calling the
	   // opposite helper.
	   if (powered){
		   cerrar(worldIn,izquier,pos,derecha);
		 }
	   else{
		   if (open) {
			   cerrar(worldIn,izquier,pos,derecha);
			   }
		   else { 
			   abrir(worldIn,izquier,pos,derecha);
			   }
		   }
	   }
	 	}
 }
/**
 * The centre is set open, and then the two sides and four corners get open aireSolido00 blocks
 * facing across toward the centre column, so west-side blocks face EAST, east-side blocks WEST,
 * north-side SOUTH and south-side NORTH. The cells above and below the centre are left as
 * removerPuerta cleared them, which opens a three-high passage.
 */
public static void abrir(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha) {
	IBlockState centroBst = worldIn.func_180495_p(centro);
	// The facing is read before the frame is removed, and the rest of the centre state, including
	// TIPO and POWERED, carries over into nstate.
	int cFacing = getFacingIfValidBlock (centroBst);
	 //primero borrar la puerta
	removerPuerta(worldIn,centro,centroBst);
	//centro
	IBlockState nstate = centroBst.func_177226_a(OPEN, true).func_177226_a(HINGE,EnumHingePosition.LEFT).func_177226_a(HALF, EnumDoorHalf.UPPER);
	worldIn.func_175656_a(centro, nstate);
	
	switch (cFacing) {
	case 2:
		{
		IBlockState straireso = Blocks.field_150350_a.func_176223_P();
	    IBlockState aireso = TaldaTroBlocks.aireSolido00.func_176223_P();
	    IBlockState airesolidoW= aireso.func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, true);
	    IBlockState airesolidoE= aireso.func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, true);
	    	// Under NORTH, derecha is the west side (getIzqYDer's second entry), so it gets the
	    	// block facing EAST.
	    	worldIn.func_175656_a(derecha, airesolidoE);
	    	worldIn.func_175656_a(izquier, airesolidoW);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
		}
	    	break;
	case 3:
		{
		IBlockState straireso = Blocks.field_150350_a.func_176223_P();
	    IBlockState aireso = TaldaTroBlocks.aireSolido00.func_176223_P();
	    IBlockState airesolidoW= aireso.func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, true);
	    IBlockState airesolidoE= aireso.func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, true);
	    	// Under SOUTH the sides come in the opposite order, so derecha is the east side and
	    	// gets WEST; the resulting frame matches the NORTH case.
	    	worldIn.func_175656_a(derecha, airesolidoW);
	    	worldIn.func_175656_a(izquier, airesolidoE);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
		}
		break;
	case 4:
		{
	    IBlockState straireso = Blocks.field_150350_a.func_176223_P();
	    IBlockState aireso = TaldaTroBlocks.aireSolido00.func_176223_P();
	    IBlockState airesolidoN= aireso.func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, true);
	    IBlockState airesolidoS= aireso.func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, true);
	    	// Under WEST, derecha is the south side and gets NORTH; under EAST (case 5) the sides
	    	// swap and the blocks swap with them.
	    	worldIn.func_175656_a(derecha, airesolidoN);
	    	worldIn.func_175656_a(izquier, airesolidoS);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN);
		}
		break;
	case 5:
		{
	    IBlockState straireso = Blocks.field_150350_a.func_176223_P();
	    IBlockState aireso = TaldaTroBlocks.aireSolido00.func_176223_P();
	    IBlockState airesolidoN= aireso.func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, true);
	    IBlockState airesolidoS= aireso.func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, true);
	    	worldIn.func_175656_a(derecha, airesolidoS);
	    	worldIn.func_175656_a(izquier, airesolidoN);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN);
		}
	    	break;
	}		
}
/**
 * Mirrors abrir but sets the centre closed and fills all eight frame cells, including those
 * straight above and below, with aireSolido00 sharing the door's own facing; estaCerrada then
 * reports true for this centre.
 */
public static void cerrar(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha) {
	IBlockState centroBst = worldIn.func_180495_p(centro);
	int cFacing = getFacingIfValidBlock (centroBst);
	 //primero borrar la puerta
	removerPuerta(worldIn,centro,centroBst);
	//centro
	IBlockState nstate = centroBst.func_177226_a(OPEN, false).func_177226_a(HINGE,EnumHingePosition.LEFT).func_177226_a(HALF, EnumDoorHalf.UPPER);
	worldIn.func_175656_a(centro, nstate);
	
	switch (cFacing) {
	case 2:
		{
		IBlockState aireso = TaldaTroBlocks.aireSolido00.func_176223_P();
	    IBlockState airesolido= aireso.func_177226_a(FACING, EnumFacing.NORTH);
	    	// The frame cells are written whatever occupies them, so any block there is replaced,
	    	// not just those removerPuerta cleared.
	    	worldIn.func_175656_a(izquier, airesolido);
	    	worldIn.func_175656_a(derecha, airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a(), airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolido);
		}
	    	break;
	case 3:
		{
	    IBlockState aireso = TaldaTroBlocks.aireSolido00.func_176223_P();
	    IBlockState airesolido= aireso.func_177226_a(FACING, EnumFacing.SOUTH);
	    
	    	worldIn.func_175656_a(izquier, airesolido);
	    	worldIn.func_175656_a(derecha, airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a(), airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolido);
		}
		break;
	case 4:
		{
		IBlockState aireso = TaldaTroBlocks.aireSolido00.func_176223_P();
	    IBlockState airesolido= aireso.func_177226_a(FACING, EnumFacing.WEST);
	    
	    	worldIn.func_175656_a(izquier, airesolido);
	    	worldIn.func_175656_a(derecha, airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a(), airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido);
		}
		break;
	case 5:
		{
	    IBlockState aireso = TaldaTroBlocks.aireSolido00.func_176223_P();
	    IBlockState airesolido= aireso.func_177226_a(FACING, EnumFacing.EAST);
	    	worldIn.func_175656_a(izquier, airesolido);
	    	worldIn.func_175656_a(derecha, airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a(), airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido);
	    	worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido);
	    	worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido);
		}
	    	break;
	}		
}
/**
 * Accepts this door block, aireSolido00 and five vanilla Blocks constants; any other block returns
 * false. removerPuerta, sePuedeColocar and getFacingIfValidBlock all go through this test.
 */
static boolean isValidBlock(IBlockState blkst){
	Block blk =blkst.func_177230_c();
	if (blk==TaldaTroBlocks.puerta3x3t00){
		return true;
	}
	else{
		if (blk==TaldaTroBlocks.aireSolido00){
			return true;
		}
		else{
			if (blk==Blocks.field_150350_a){
				return true;
			}
			else {
				if (blk==Blocks.field_150355_j){
					return true;
				}
				else {
					if (blk==Blocks.field_150358_i){
						return true;
					}
					else {
						if (blk==Blocks.field_150353_l){
							return true;
						}
						else {
							if (blk==Blocks.field_150356_k){
								return true;
							}
						}
					}
				}
			}
		}
	}
	return false;
}

/**
 * Checks the cells two above and two below pos, just outside a vertical frame. Above, the block
 * must be powered and func_175687_A must report more than 10, so a level of 11 counts and 10 does
 * not; below, any power counts.
 */
public static boolean estaEnergizada(World worldIn, BlockPos pos){
	boolean energizada = false; 
	IBlockState state = worldIn.func_180495_p(pos);
	boolean yaEnergizada = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
	boolean powerear =false;
	if (worldIn.func_175640_z(pos.func_177981_b(2))) {
		if (worldIn.func_175687_A(pos.func_177981_b(2))>10) energizada = true;
	}
	if (worldIn.func_175640_z(pos.func_177979_c(2))) {
		energizada = true;
	}
return energizada;
}
 
/**
 * Builds the frame list from the given state, so the neighbour's layout follows this door's
 * FACING.
 */
public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock){
	boolean yaEnergizada = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
	boolean yaAbierta = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
	boolean powerear =false;
		
	BlockPos lista[]=getBlocks(worldIn,pos,state);
	int abi = 0;
	int cer = 0;
	// Stops at lista.length - 1, so indices 0 to 7 are examined and lista[8] is never checked.
	for ( int l=0; l<lista.length-1; l++){
		BlockPos bpos = lista[l];	
		if ( isValidBlockAirSolido(worldIn, bpos)) {
			// OPEN is read only after isValidBlockAirSolido has confirmed an aireSolido00 block,
			// whose state carries OPEN because abrir sets it.
			boolean openb = (Boolean)worldIn.func_180495_p(bpos).func_177229_b(OPEN);
			if (openb) {
				abi++;
				}
			else {cer++;}
			}
		}
}

/**
 * Narrower than isValidBlock: only aireSolido00 counts.
 */
static boolean isValidBlockAirSolido(World worldIn, BlockPos pos){
		IBlockState blkst = worldIn.func_180495_p(pos);
		Block blk =blkst.func_177230_c();
			if (blk==TaldaTroBlocks.aireSolido00){
				return true;
				}
			return false;
			}
		
		
	

/**
 * Left empty, so adding the block to the world writes no frame around it.
 */
public void func_176213_c(World worldIn, BlockPos pos, IBlockState state){
	
}

  public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
	  
	  }
	  /**
	   * Starts from the default state (closed, TIPO 7, upper half) and sets only FACING from the
	   * placer.
	   */
	  public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	  {
		  return func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos,placer));
	  }
	
	  
	  /**
	   * Sets a 0.3-thick slab inside the cell, placed by facing. Example: NORTH spans z from 0.6
	   * to 0.9 over the full width and height.
	   */
	  public void func_180654_a(IBlockAccess worldIn, BlockPos pos){
		     IBlockState iblockstate = worldIn.func_180495_p(pos);
		     float f=0.25F;
		     EnumFacing enumfacing = (EnumFacing)iblockstate.func_177229_b(FACING);
		     if (enumfacing != null) {
		       switch (enumfacing)
		       {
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
		       }
		     } else {
		       func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		     }
		  }
@Override
public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state) {
    
     EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
     int facing = 0;
    double x = pos.func_177958_n();
    double y = pos.func_177956_o();
    double z = pos.func_177952_p();
    double xi=x+1;
    double yi=y+1;
    double zi=z+1;
    AxisAlignedBB bb =new AxisAlignedBB(x, y, z, xi, yi, zi);
     if (enumfacing != null) {
    	 facing=enumfacing.func_176745_a();
       switch (enumfacing)
       {
       case DOWN: 
         bb= new AxisAlignedBB(x, y + 0.6, z, xi, yi, zi);
         break;
       case UP: 
        bb = new AxisAlignedBB(x, y, z, xi, yi - 0.6, zi);
         break;
       case NORTH: 
         bb = new AxisAlignedBB(x, y, z + 0.6, xi, yi, zi);
         break;
       case SOUTH: 
         bb = new AxisAlignedBB(x, y, z, xi, yi, zi - 0.6);
         break;
       case WEST: 
         bb = new AxisAlignedBB(x + 0.6, y, z, xi, yi, zi);
         break;
       case EAST: 
         bb = new AxisAlignedBB(x, y, z, xi - 0.6, yi, zi);
       }
     }
     boolean open = (Boolean)state.func_177229_b(OPEN);
    // abierta: sin colision
    if (open) return null;
     return bb ;
   }
	  
	  /**
	   * The item is drawn as a full cube regardless of the placed bounds.
	   */
	  public void func_149683_g()
	  {
		    
		  func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	  }
	  
	  /**
	   * Always returns the opposite of the entity's horizontal facing. Example: a placer looking
	   * north gives a SOUTH door.
	   */
	  public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
	  {
	    if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && 
	      (MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)){
	      double d0 = entityIn.field_70163_u + entityIn.func_70047_e();
	     
	    }

		  return entityIn.func_174811_aO().func_176734_d();
	}
	  
	  /**
	   * On the client the entity-render state is the default state turned EAST, whatever state is
	   * passed in.
	   */
	  @SideOnly(Side.CLIENT)
	  public IBlockState func_176217_b(IBlockState state){
		return func_176223_P().func_177226_a(FACING, EnumFacing.EAST);
	  }

	  /**
	   * Lists all six properties; any property set with func_177226_a elsewhere must be in this
	   * list.
	   */
	  protected BlockState func_180661_e()
	  {
	    return new BlockState(this, new IProperty[] { FACING, OPEN, POWERED, TIPO, HINGE, HALF });
	  }

	  /**
	   * Packs the state into the 4 bits of metadata, as the other 3x3 doors do: the horizontal
	   * facing index minus 2 (0 to 3), plus 4 when open and 8 for the lower half. Example: facing
	   * EAST (5), open, upper half gives 3 + 4 = 7. TIPO, powered and the hinge are not encoded, and
	   * a vertical facing is clamped to 0.
	   */
	  public int func_176201_c(IBlockState state)
	  {
		  boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
		   boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
		int tipo=((Integer)state.func_177229_b(TIPO)).intValue();
		int i=0;
		int b0=0;
	    // facing - 2 (0 a 3) + open(4) + mitad inferior(8)
	    i+= ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2;
	    if (!open) {
	    	
			    }
	    else b0+=4;
			    
	    if (state.func_177229_b(HALF) == EnumDoorHalf.LOWER) b0+=8;
	    i+= b0;
	    // Example of the clamp: DOWN (index 0), closed, upper half gives 0 - 2 = -2, stored as 0
	    // and decoded as NORTH.
	    if (i<0) i=0;
	    
	    return i;
	  }

	  /**
	   * Decodes the packing of func_176201_c. The low two bits plus 2 give the facing index, and 2
	   * falls to NORTH. The flags are peeled off as a sum of lower half 8 and open 1. Example: meta
	   * 7 gives facing 5 (EAST) and c = 1, which sets open. TIPO, powered and the hinge keep the
	   * default state's values.
	   */
	  public IBlockState func_176203_a(int meta)
	  {
		 // Every decode writes a line to standard output.
		 System.out.println("### Block getStateFromMeta="+meta);  
		IBlockState estado = this.func_176223_P(); 
	   	
	    // Example: meta 13 gives 13 % 4 = 1 and f = 3, SOUTH.
	    int  f = meta%4 + 2;

	    switch (f)
	    {
	    case 0: 
	      estado=estado.func_177226_a(FACING, EnumFacing.UP);
	      break;
	    case 1: 
	      estado=estado.func_177226_a(FACING, EnumFacing.DOWN);
	      break;
	    
	    case 3: 
	    	estado=estado.func_177226_a(FACING, EnumFacing.SOUTH);
	        break;
	    case 4: 
	    	estado=estado.func_177226_a(FACING, EnumFacing.WEST);
	        break;
	    case 5: 
	    	estado=estado.func_177226_a(FACING, EnumFacing.EAST);
	        break;
	    default: 
	    	estado=estado.func_177226_a(FACING, EnumFacing.NORTH);
	    }
	    // lower half (8) stays 8 and open (4) becomes 1, so meta 15 yields c = 9 and both flags.
	    int  c = meta/8*8 + meta/4%2;
	    // Example: meta 12 gives c = 8 + 1 = 9, so the lower half is set, then c becomes 1 and the
	    // open flag is set.
	    if (c>7){
	    	c-=8;
	    	estado=estado.func_177226_a(HALF, EnumDoorHalf.LOWER);
	    }
	    if (c>3){
	    	c-=4;
	    	estado=estado.func_177226_a(HINGE, EnumHingePosition.RIGHT);
	    }
	    if (c>1){
	    	c-=2;
	    	estado=estado.func_177226_a(POWERED, true);
	    }
	    if (c>0){
	    	c-=1;
	    	estado=estado.func_177226_a(OPEN, true);
	    }
	    int  t =meta/10%10;
	    
	    return estado;
	  }


}
