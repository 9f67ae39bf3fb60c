/*
 * Implements a nine-cell door: one centre block plus eight outer cells in a 3x3 plane, filled with
 * aireSolido00 or aireNoSolido00 panel blocks. In this class, right-clicks, neighbour updates and
 * placement all reach func_176512_a, which picks abrir or cerrar. Both of those first clear the
 * outer cells with removerPuerta, then rewrite the centre's OPEN flag and every outer cell.
 * getBlocks and getIzqYDer turn the centre's facing index into the positions involved, and
 * estaCerrada reads the closed state back from the two side cells. Breaking or exploding the
 * centre clears the outer cells and spawns the door item with damage value 7 instead of a normal
 * drop.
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

public class puerta3x3t07 extends BlockDoor{
	
	 /**
	  * Block-state properties for this block. They hide BlockDoor's fields of the same names, and
	  * the state container built in func_180661_e holds these instances. FACING is created without
	  * a filter, so it accepts all six directions, which is why the bounds code below also handles
	  * UP and DOWN.
	  */
	 public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	 public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");
	 public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	 public static final PropertyEnum HINGE = PropertyEnum.func_177709_a("hinge", BlockDoor.EnumHingePosition.class);
	 public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockDoor.EnumDoorHalf.class);


	
	/**
	 * Uses wood material, hardness 12 and resistance 6. Creating an instance also registers it
	 * with the game registry under its own name. The default state is closed, unpowered,
	 * left-hinged, upper half and facing north.
	 */
	public puerta3x3t07(){
		super(Material.field_151575_d);
		String name = "puerta3x3t07";
		func_149663_c("modmercenario_"+name);
		GameRegistry.registerBlock(this, name);
		func_149711_c(12.0F);
	    func_149752_b(6.0F);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(false)).func_177226_a(POWERED, Boolean.valueOf(false)).func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT).func_177226_a(HALF, BlockDoor.EnumDoorHalf.UPPER));
}
	
	/**
	 * True when the cell holds one of the two panel blocks. estaEnergizada and func_176204_a check
	 * this before reading POWERED and OPEN from the cell, so those properties are only read from
	 * panel states.
	 */
	static boolean isValidBlockAirSolido(World worldIn, BlockPos pos) {
		   IBlockState blkst = worldIn.func_180495_p(pos);
           Block blk = blkst.func_177230_c();
           if (blk==TaldaTroBlocks.aireSolido00){ return true;}
           if (blk==TaldaTroBlocks.aireNoSolido00) {return true;}
           return false;
	}
	
	/**
	 * Whitelist of blocks the door may clear or build over: every 3x3 door variant t00 to t07,
	 * both panel blocks, air, and still or flowing water and lava. removerPuerta clears a cell
	 * only when this holds, and sePuedeColocar requires it for all nine cells.
	 */
	static boolean isValidBlock(IBlockState blkst) {
		        Block blk = blkst.func_177230_c();
                if (blk==TaldaTroBlocks.puerta3x3t00){ return true;}
                if (blk==TaldaTroBlocks.puerta3x3t01) {return true;}
                if (blk==TaldaTroBlocks.puerta3x3t02) {return true;}
                if (blk==TaldaTroBlocks.puerta3x3t03) {return true;}
                if (blk==TaldaTroBlocks.puerta3x3t04) {return true;}
                if (blk==TaldaTroBlocks.puerta3x3t05) {return true;}
                if (blk==TaldaTroBlocks.puerta3x3t06) {return true;}
                if (blk==TaldaTroBlocks.puerta3x3t07) {return true;}
                if (blk==TaldaTroBlocks.aireSolido00){ return true;}
                if (blk==TaldaTroBlocks.aireNoSolido00) {return true;}
                if (blk==Blocks.field_150350_a) {return true;}
                if (blk==Blocks.field_150355_j) {return true;}
                if (blk==Blocks.field_150358_i) {return true;}
                if (blk==Blocks.field_150353_l) {return true;}
                if (blk==Blocks.field_150356_k) {return true;}
                return false;
	}
	
     public TileEntity createNewTileEntity(World world, int meta){
	    return new simpleTileEntity();
	    }

     public boolean hasTileEntity(int metadata){
	    return false;
	    }
     
     /**
      * No item comes from the normal drop path; the only door item is the one removerPuerta spawns
      * directly.
      */
     @Override
     public Item func_180660_a(IBlockState state, Random rand, int fortune) {
               return null;
     }
     
     /**
      * Explosion hook: re-reads the current state at pos and tears down the whole door, with an
      * item drop.
      */
     public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn) {
    		puerta3x3t07.removerPuerta(worldIn, pos, worldIn.func_180495_p(pos), true);
    }
   
     /**
      * Runs the teardown above, then sets the centre itself to air, since removerPuerta only
      * clears the eight outer cells.
      */
     public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosion){
    	 this.func_180652_a(worldIn, pos, explosion);
    	 worldIn.func_175698_g(pos);
     }

    /**
     * Called when a player breaks the centre: clears the outer cells and drops one door item.
     */
    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state){
		 removerPuerta(worldIn, pos, state, true);
     }
    
    /**
     * Clears the outer cells of the door centred at centro. When drop is set and the world is
     * server-side, it also spawns one puertaMercenaria3x3 item with damage value 7 at the centre's
     * block corner. The centre cell is left to the caller: abrir and cerrar overwrite it right
     * after, and the break hooks handle it themselves.
     */
    public static void removerPuerta(World worldIn, BlockPos centro, IBlockState state, boolean drop){
    	BlockPos[] lista = getBlocks(worldIn, centro, state);
 		int listal = lista.length;
 		BlockPos dpos = centro;
 		IBlockState dbst = state;
 		// Starts at 1 because index 0 of the getBlocks list is the centre. For a north-facing
 		// centre this visits east, west, the cell above with its two side neighbours, and the same
 		// three cells below: eight cells in all.
 		for ( int dx=1; dx<listal; dx++ ){
 			dpos = lista[dx];
 			dbst= worldIn.func_180495_p(dpos);
 			
 			// Only whitelisted blocks are cleared, so any other block in the 3x3 area keeps its
 			// place.
 			if (isValidBlock(dbst)){
 				worldIn.func_175698_g(dpos);
 			}
 		}
 		// The single & evaluates both sides but gives the same result as &&. abrir and cerrar pass
 		// false, so toggling never creates items.
 		if ((!worldIn.field_72995_K)&drop){worldIn.func_72838_d(new EntityItem(worldIn, (double)centro.func_177958_n() , (double)centro.func_177956_o(), (double)centro.func_177952_p(), new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 7)));}
    }
    
    /**
     * Returns nine positions, always in this order: centre, the two horizontal side cells, the
     * cell above, the two sides raised, the cell below, the two sides lowered. The plane follows
     * the facing index from getFacingIfValidBlock. Index 4 or 5 gives a north-south plane and 2 or
     * 3 an east-west plane. Anything else, including -1 for a non-whitelisted centre, gives a flat
     * layer in which north and south take the place of up and down.
     */
    public static BlockPos[] getBlocks(World worldIn, BlockPos centro, IBlockState centroBst){
         BlockPos[] lista = new BlockPos[9];
	     int centroFacing = -1;
	     // The facing is read only from whitelisted states; for any other block centroFacing stays
	     // -1 and the flat default layout is used.
	     if (isValidBlock(centroBst)){
	    	 EnumFacing centroEnum = (EnumFacing) centroBst.func_177229_b(FACING);
             centroFacing = puerta3x3t07.getFacingIfValidBlock(centroBst);
	     }
	     BlockPos izquier = centro;
	     BlockPos derecha = centro;
	     BlockPos dpos = centro;
	     
         switch(centroFacing){
        		// Index 5 is EAST and 4 is WEST; the door spans north to south.
        		case 5: //oficial este
        		case 4:  //oficial oeste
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
        		
        		// Index 2 is NORTH and 3 is SOUTH; the door spans east to west.
        		case 2:  //oficial norte
        		case 3:  //oficial sur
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
     			
     			// Flat layout. For example, centro (0,64,0) gives (0,64,0), (1,64,0), (-1,64,0),
     			// (0,64,-1), (1,64,-1), (-1,64,-1), (0,64,1), (1,64,1), (-1,64,1).
     			default: 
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
     * True only when all nine cells, the centre included, hold whitelisted blocks. The loop does
     * not stop at the first failure, but the result is the same. The layout comes from the passed
     * state, not from the block at centro, so callers pass the state they intend to place.
     */
    public static boolean sePuedeColocar(World worldIn, BlockPos centro, IBlockState state){
        boolean colocable = true;
        BlockPos[] lista = getBlocks(worldIn, centro, state);
		int listal = lista.length;
		BlockPos dpos = centro;
		IBlockState dbst = state;
		for ( int dx=0; dx<listal; dx++ ){
			dpos = lista[dx];
			dbst= worldIn.func_180495_p(dpos);
			if (!isValidBlock(dbst)){
 				colocable=false;
 			}
		}
	
		return colocable;
    }
    
    /**
     * Runs the inherited break logic, then removes any tile entity at the position.
     */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state){
    	super.func_180663_b(worldIn, pos, state);
        worldIn.func_175713_t(pos);
    }

    /**
     * Is this block (a) opaque and (b) a full 1m cube?  This determines whether or not to render the shared face of two
     * adjacent blocks and also whether the player can attach torches, redstone wire, etc to this block.
     */
    public boolean func_149662_c(){
    	return false;
    }

    public boolean func_149686_d(){
        return false;
    }

    /**
     * Drawn in the cutout layer, so fully transparent texels show whatever lies behind.
     */
    @SideOnly(Side.CLIENT)
    public EnumWorldBlockLayer func_180664_k(){
        return EnumWorldBlockLayer.CUTOUT;
    }

    /**
     * Answers true for every position and state, open or closed.
     */
    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos){
        return true;
    }

    /**
     * Maps a facing index to the centre's two side cells as {izquier, derecha}: 2 gives {east,
     * west}, 3 gives {west, east}, 4 gives {north, south} and 5 gives {south, north}. Callers
     * check length > 1 before using the pair.
     */
    public static BlockPos[] getIzqYDer( int facing, BlockPos centro){
    	BlockPos izquier = centro;
	    BlockPos derecha = centro;
	    // only horizontal facings get a left/right pair
	    BlockPos[] id = {centro};
	    switch (facing){
    	   case 2:
    	     BlockPos[] sid = {centro.func_177974_f(), centro.func_177976_e()};
    	     id = sid;
		     break;
    	   case 3:
    		 BlockPos[] nid = {centro.func_177976_e(), centro.func_177974_f()};	 
    	     id = nid;
    	     break;
    	   case 4:
    		 BlockPos[] eid = {centro.func_177978_c(), centro.func_177968_d()};	 
    		 id = eid;
 		     break;
    	   case 5:
    		 BlockPos[] oid = {centro.func_177968_d(), centro.func_177978_c()};	 
    		 id = oid;
 	   		 break;
	    }
	    return id;
    }
    
    /**
     * Reads the closed state from the world rather than from OPEN. The door counts as closed only
     * when both side cells hold aireSolido00 with the centre's own facing. cerrar writes exactly
     * that. abrir gives the sides opposite cross facings, e.g. WEST on the east cell and EAST on
     * the west cell for a north-facing centre, so they match neither the centre nor each other and
     * this returns false.
     */
    public boolean estaCerrada(World worldIn, BlockPos centro){
    	boolean cerrada = false;
	    IBlockState centroBst = worldIn.func_180495_p(centro);
	    int centroFacing = getFacingIfValidBlock(centroBst);
	    if (centroFacing>-1){
	        BlockPos[] id = getIzqYDer(centroFacing, centro);
	    	if (id.length>1){
	    	    BlockPos izquier = id[0];
	    	    BlockPos derecha = id[1];
	            IBlockState izquierBst = worldIn.func_180495_p(izquier);
	            IBlockState derechaBst = worldIn.func_180495_p(derecha);
	            if (izquierBst.func_177230_c()==TaldaTroBlocks.aireSolido00 & derechaBst.func_177230_c()==TaldaTroBlocks.aireSolido00){
	  		      int izqF = getFacingIfValidBlock(worldIn.func_180495_p(izquier));
		          int derF = getFacingIfValidBlock(worldIn.func_180495_p(derecha));
	  		      if ((izqF==derF) & (izqF==centroFacing)) {
	  			      cerrada = true;
	  		      }
	            }
	    	}
	    }
	    return cerrada;
    }

    /**
     * Returns the FACING index (DOWN 0, UP 1, NORTH 2, SOUTH 3, WEST 4, EAST 5), reading it only
     * from whitelisted states; every other block gives -1.
     */
    public static int getFacingIfValidBlock(IBlockState Bst){
    	int facing = -1;
    	if (isValidBlock(Bst)){
    	    EnumFacing enumF = (EnumFacing)Bst.func_177229_b(FACING);
    	    if (enumF!=null){
    	        facing = enumF.func_176745_a();
    	    }
    	}
    	return facing;
    }

    /**
     * Right-click: only the server changes blocks. It passes !cerrada to func_176512_a, where true
     * closes and false opens, so a closed door opens and an open one closes. Returns true on both
     * sides, so the click counts as handled.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ){
        if (!worldIn.field_72995_K){
      	    boolean cerrada = estaCerrada(worldIn, pos);
      	    func_176512_a(worldIn, pos, !cerrada);
		}
        return true;
    }

    /**
     * Central toggle. Without power, a true argument closes the door and false opens it; with
     * redstone power the door is closed whatever openh says. Nothing happens unless the centre has
     * a horizontal facing. The state at pos is read fresh, so the method works right after a
     * caller has changed the world.
     */
    public void func_176512_a(World worldIn, BlockPos pos, boolean openh){
       boolean energizada = estaEnergizada(worldIn, pos);
       IBlockState state = worldIn.func_180495_p(pos);
       int facing = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
       boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
       boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
       int centroFacing = getFacingIfValidBlock(state);
       if (centroFacing>-1){
          BlockPos[] id = getIzqYDer(centroFacing, pos);
       	  if (id.length>1){
       	      BlockPos izquier = id[0];
       	      BlockPos derecha = id[1];
              // Marks the column from below to above for re-rendering, then plays a world sound
              // event chosen by the OPEN value read before the change.
              worldIn.func_175704_b(pos.func_177977_b(), pos.func_177984_a());
              worldIn.func_180498_a((EntityPlayer)null, open ? 1003 : 1006, pos, 0);
           
              // A powered door is forced shut. If it is already closed it is not rebuilt, so
              // repeated updates under power leave the blocks unchanged.
              if (energizada) { //se energiza
        	      boolean cerrada = estaCerrada(worldIn, pos); 
                  if (cerrada) {      
                	  //nada
                  } else {
                	  cerrar(worldIn, izquier , pos, derecha);
                  }      
              } else   //desenergizada
    	      if (openh){
    	          cerrar(worldIn, izquier , pos, derecha);
              } else {
    	       	  abrir(worldIn, izquier , pos, derecha);
	          }     
       	  }
       }
       
    }
    
    /**
     * Opens the door. It clears the outer cells without a drop, stores OPEN true on the centre,
     * then writes every outer cell with OPEN true. The cells directly above and below get
     * aireNoSolido00 with the centre's facing. The six cells of the two side columns get
     * aireSolido00 facing toward the centre column; for NORTH, the west column faces EAST and the
     * east column faces WEST. Facings other than 2 to 5 change only the centre.
     */
    public static void abrir(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha){
		  IBlockState centroBst = worldIn.func_180495_p(centro);
          int cFacing = getFacingIfValidBlock(centroBst);
          
          // Only whitelisted outer cells are cleared here, but the writes below then set all eight
          // cells whatever they hold.
          puerta3x3t07.removerPuerta(worldIn, centro, centroBst, false);
      	  // The centre keeps its facing and its other properties; only OPEN changes.
      	  IBlockState nstate = centroBst.func_177226_a(OPEN, true);
      	  worldIn.func_175656_a(centro, nstate);
           switch (cFacing){
    	   case 2:
    	     Blocks.field_150350_a.func_176223_P();
    		 IBlockState airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, true); 
    	     IBlockState airesolidoE =  TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, true); 
    		 IBlockState aireNOsolido =TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, true); 

    		 worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
    	     worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
    	     // In this case derecha is the west cell and izquier the east cell, as getIzqYDer
    	     // returns them for index 2.
    	     worldIn.func_175656_a(derecha, airesolidoE);
    	     worldIn.func_175656_a(izquier,airesolidoW);
    	     worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
    	     worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
    	     worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
    	     worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
    	     break;
    	     
    	   case 3:
     	     Blocks.field_150350_a.func_176223_P();
    		 IBlockState airesolidoW3 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, true); 
    	     IBlockState airesolidoE3 =  TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, true); 
    		 IBlockState aireNOsolido3 = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, true); 
    	    
    		 worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido3);
    	     worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido3);
    	     worldIn.func_175656_a(derecha, airesolidoW3);
    	     worldIn.func_175656_a(izquier, airesolidoE3);
    	     
    	     worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE3);
    	     worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW3);
    	     worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE3);
    	     worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW3);
    	     break;
    	     
    	   case 4:
     	     Blocks.field_150350_a.func_176223_P();
    		 IBlockState airesolidoN1 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, true); 
    	     IBlockState airesolidoS1 =  TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, true); 
    		 IBlockState aireNOsolido1 = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, true); 
    		 
    	     worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido1);
    	     worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido1);
    	     worldIn.func_175656_a(derecha, airesolidoN1);
    	     worldIn.func_175656_a(izquier, airesolidoS1);
    	     worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS1);
    	     worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN1);
    	     worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS1);
    	     worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN1);
    	     break;
    	   case 5:
     	     Blocks.field_150350_a.func_176223_P();
    		 IBlockState airesolidoN = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, true); 
    	     IBlockState airesolidoS =  TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, true); 
    		 IBlockState aireNOsolido5 = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, true); 
    	     worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido5);
    	     worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido5);
    	     worldIn.func_175656_a(derecha, airesolidoS);
    	     worldIn.func_175656_a(izquier, airesolidoN);
    	     worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS);
    	     worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN);
    	     worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS);
    	     worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN);
    	     break;
    	   default:
    	     break;
           } 
    }
    
    /**
     * Closes the door, mirroring abrir. Every outer cell becomes aireSolido00 with the centre's
     * facing and the panel's default values for its other properties, which is the pattern
     * estaCerrada checks for. Facings outside 2 to 5 change only the centre.
     */
    public static void cerrar(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha){
		 IBlockState centroBst = worldIn.func_180495_p(centro);
         EnumFacing centroEnum = (EnumFacing) centroBst.func_177229_b(FACING);
         int cFacing = getFacingIfValidBlock(centroBst);
       
         puerta3x3t07.removerPuerta(worldIn, centro, centroBst, false);
     	 IBlockState nstate = centroBst.func_177226_a(OPEN, false);
     	 worldIn.func_175656_a(centro, nstate);
     	 
         switch (cFacing){
   		  case 2:
   	        IBlockState airesolido = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);  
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
   		    IBlockState airesolido3 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);     
   		    worldIn.func_175656_a(izquier, airesolido3);
   		    worldIn.func_175656_a(derecha, airesolido3);
   		    worldIn.func_175656_a(centro.func_177984_a(), airesolido3);
   		    worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolido3);
   	        worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolido3);
   		    worldIn.func_175656_a(centro.func_177977_b(), airesolido3);
   		    worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolido3);
   	        worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolido3);
   		    break;
   		  case 4:
   		    IBlockState airesolido1 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);     
   		    worldIn.func_175656_a(izquier, airesolido1);
   		    worldIn.func_175656_a(derecha, airesolido1);
   		    worldIn.func_175656_a(centro.func_177984_a(), airesolido1);
   		    worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido1);
   	        worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido1);
   		    worldIn.func_175656_a(centro.func_177977_b(), airesolido1);
   		    worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido1);
   	        worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido1);
   		    break;
   		  case 5:
   		    IBlockState airesolido5 = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, centroEnum);     
   		    worldIn.func_175656_a(izquier, airesolido5);
   		    worldIn.func_175656_a(derecha, airesolido5);
   		    worldIn.func_175656_a(centro.func_177984_a(), airesolido5);
   		    worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolido5);
   	        worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolido5);
   		    worldIn.func_175656_a(centro.func_177977_b(), airesolido5);
   		    worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolido5);
   	        worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolido5);
   		    break;
   	      default: 
   		    break;
         }

    }

   /**
    * True if redstone reaches the door. It first checks whether the world reports the cells one
    * and two above and below the centre as powered. It then checks the POWERED flag on any panel
    * block among the six direct neighbours. Each check runs only while nothing has matched, so the
    * first hit settles the result.
    */
   public boolean estaEnergizada(World worldIn, BlockPos pos){
  	    boolean energizada = false;
	    IBlockState state = worldIn.func_180495_p(pos);
        boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
      
        // For a centre at y=64 the world check covers y=65, 63, 66 and 62, in that order.
        if (worldIn.func_175640_z(pos.func_177981_b(1))) {
	   	    energizada = true;
	    }
	    if (!energizada){
           if (worldIn.func_175640_z(pos.func_177979_c(1))) {
		     energizada = true;
	       }
 	    }
	    if (!energizada){
	    	if (worldIn.func_175640_z(pos.func_177981_b(2))) {
	    		 energizada = true;
	        }
	    }
	    if (!energizada){
			if (worldIn.func_175640_z(pos.func_177979_c(2))) {
				 energizada = true;
		    }
	    }
	 
        // Panel flags let power held by an adjacent panel count for the centre. The order is up,
        // down, east, west, north, south.
        if ((!energizada)&isValidBlockAirSolido(worldIn, pos.func_177984_a())){
      	    IBlockState stateb = worldIn.func_180495_p(pos.func_177984_a());
            boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
            if (poweredb){
          	    energizada=true;
            }
        }
	    if ((!energizada)&isValidBlockAirSolido(worldIn, pos.func_177977_b())){
    	    IBlockState stateb = worldIn.func_180495_p(pos.func_177977_b());
          boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
          if (poweredb){
        	    energizada=true;
          }
	    }
	    if ((!energizada)&isValidBlockAirSolido(worldIn, pos.func_177974_f())){
  	        IBlockState stateb = worldIn.func_180495_p(pos.func_177974_f());
            boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
            if (poweredb){
          	    energizada=true;
            }
	    }
	    if ((!energizada)&isValidBlockAirSolido(worldIn, pos.func_177976_e())){
  	        IBlockState stateb = worldIn.func_180495_p(pos.func_177976_e());
            boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
            if (poweredb){
          	    energizada=true;
            }
	    }
	    if ((!energizada)&isValidBlockAirSolido(worldIn, pos.func_177978_c())){
  	        IBlockState stateb = worldIn.func_180495_p(pos.func_177978_c());
            boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
            if (poweredb){
          	    energizada=true;
            }
	    }
	    if ((!energizada)&isValidBlockAirSolido(worldIn, pos.func_177968_d())){
  	        IBlockState stateb = worldIn.func_180495_p(pos.func_177968_d());
            boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
            if (poweredb){
          	    energizada=true;
            }
	    }
      return energizada;
   }

   /**
    * Server-side neighbour sync. It counts which panels at list indices 1 to 7 are open and which
    * are closed, then brings the centre into line. For example, a centre with OPEN true and a
    * panel above with OPEN false gives cer = 1, so the door is rebuilt closed. A closed centre
    * with any open panel goes to func_176512_a with false, which opens it unless power forces it
    * shut.
    */
   public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock){
       if (!worldIn.field_72995_K) {
           boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
           boolean energizada = estaEnergizada(worldIn, pos);
           boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();

           BlockPos[] lista = getBlocks(worldIn, pos, state);
       	       boolean openb, poweredb, estado = open;
	
	           IBlockState stateb; 
	           int abi = 0; 
	           int cer = 0; 
	           int ene = 0;
	           // The bound length - 1 stops at index 7, so index 8, the second side cell of the
	           // lower row, is not counted.
	           for (int l=1; l<lista.length -1; l++){
	    	       BlockPos bpos = lista[ l];
	    	       if (isValidBlockAirSolido(worldIn, bpos)) {
	                   stateb = worldIn.func_180495_p( bpos);
    	               openb = ((Boolean)stateb.func_177229_b(OPEN)).booleanValue();
    	               poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
    							
    	               if (openb) {abi++;} else {cer++;}
    	               if (poweredb) {ene++;}	    				
	    	       }
	           }
	
	           if (open&(cer>0)) { //esta abierta agregar una caliente, cerrar
		                      func_176512_a(worldIn, pos, true);
               }
	
	           if ( (!open) & (abi>0)){  //esta cerrada agregar una fria, abrir
			                  func_176512_a(worldIn,  pos, false);
		       }
        }
    }
	
	/**
	 * When the centre is added, the cells at list indices 1 to 7 are set to air whatever they
	 * hold. Then func_176512_a(true) builds the closed door, and its call to cerrar writes all
	 * eight outer cells, index 8 included.
	 */
	public void func_176213_c(World worldIn, BlockPos centro, IBlockState state)
    {
          
          BlockPos[] lista = getBlocks(worldIn, centro, state);
	      
          BlockPos dpos = centro;
          IBlockState aire = (IBlockState)Blocks.field_150350_a.func_176223_P();

   		  for (int l=1; l<lista.length-1; l++){
   			  dpos = lista[ l];
			  worldIn.func_175656_a(dpos, aire);
   		   }
   		   // True means close, so a newly added door always starts closed; with power the result
   		   // is the same.
   		   func_176512_a(worldIn, centro, true);
  	}
    
   /**
    * Overrides the inherited placer hook with no action, so BlockDoor's own version does not run
    * for this block; the outer cells come from func_176213_c instead.
    */
   public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack){
		
   }

    /**
     * The placed state takes its facing from getFacingFromEntity; every other property keeps its
     * default (closed, unpowered, left hinge, upper half).
     */
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer){
    	return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }

	/**
	 * Sets the selection bounds from the state. An open door gets zero-size bounds; a closed one
	 * gets a 0.3-thick slab on the side named by FACING, e.g. z 0.6 to 0.9 for NORTH or x 0.1 to
	 * 0.4 for EAST. The bounds are stored on the block object, which every cell of this block type
	 * shares.
	 */
	public void func_180654_a(IBlockAccess worldIn, BlockPos pos){
		IBlockState state = worldIn.func_180495_p(pos);
		
		float f = 0.25F;
		EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
		boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
		if (open){
			func_149676_a(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
			// Clearing enumfacing skips the switch, so the zero bounds stay.
			enumfacing = null;
		}
		if (enumfacing != null){	
		    switch (enumfacing){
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
     * Collision box in world coordinates: a 0.4-thick slab reaching the cell face given by FACING,
     * or null when OPEN is true so that entities pass through. For example, pos (10,64,-3) facing
     * NORTH gives (10,64,-2.4) to (11,65,-2). Unlike the 0.3 selection slab, it reaches the cell
     * edge.
     */
    public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state){
    	
        EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
        int facing = 0;
        double x =  pos.func_177958_n();
    	double y =  pos.func_177956_o();
    	double z =  pos.func_177952_p();
    	double xi = (x + 1.0D);
    	double yi = (y + 1.0D);
    	double zi = (z + 1.0D);
        AxisAlignedBB bb =  new AxisAlignedBB(x, y, z, xi, yi, zi);;
        
        
        if (enumfacing!=null) {
    	facing = enumfacing.func_176745_a(); 
        
       
        
        switch (enumfacing){
        case DOWN:
        	bb =  new AxisAlignedBB(x, (y + 0.6D), z, xi, yi, zi);;
        break;
        case UP:
        	bb =  new AxisAlignedBB(x, y, z, xi, (yi - 0.6d), zi);;
        break; 
        case NORTH:
        	bb =  new AxisAlignedBB(x, y, (z + 0.6D), xi, yi, zi);;
        break;
        case SOUTH:
        	bb =  new AxisAlignedBB(x, y, z, xi, yi, (zi - 0.6d));;
        break;
        case WEST:
        	bb =  new AxisAlignedBB((x + 0.6D), y, z, xi, yi, zi);;
        break; 
        case EAST:
        	bb =  new AxisAlignedBB(x, y, z, (xi - 0.6d), yi, zi);;
        break;
        }
        }
        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
        if (open){
        	bb =  null;
         	return bb;
        } else {
         	return bb;
       }
    }

    /**
     * Sets the block's bounds for rendering it as an item
     */
    public void func_149683_g(){
    	this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
    /**
     * Returns the opposite of the entity's horizontal facing, so the door faces the placer; a
     * placer looking east gives WEST. The distance test and the eye-height value do not change the
     * result.
     */
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn){
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F & MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F){
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();
        }
        return entityIn.func_174811_aO().func_176734_d();
    
    }

    /**
     * Entity rendering always uses the default state turned to EAST, whatever the passed state
     * holds.
     */
    @SideOnly(Side.CLIENT)
    public IBlockState func_176217_b(IBlockState state){
           return func_176223_P().func_177226_a(FACING, EnumFacing.EAST);
    }

    /**
     * Declares the five properties that make up every state of this block. A property has to be
     * listed here for the withProperty calls elsewhere to accept it.
     */
    protected BlockState func_180661_e(){
        return new BlockState(this, new IProperty[] {FACING, OPEN, POWERED, HINGE, HALF});
    }

    /**
     * Packs the state into 4 bits: facing index minus 2 (NORTH 0, SOUTH 1, WEST 2, EAST 3), plus 4
     * when open, plus 8 for the LOWER half. HINGE and POWERED are not stored. For example, WEST,
     * open, upper gives 2 + 4 = 6.
     */
    public int func_176201_c(IBlockState state)
    {
        int i = 0;
        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
        boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
        byte b0 = 0;
        i = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2;
        if (open) {i =i+4;}
        if (state.func_177229_b(HALF) == BlockDoor.EnumDoorHalf.LOWER){ i = i + 8;}
        // A negative result, such as -2 for a closed upper DOWN state, is clamped to 0, which
        // reloads as NORTH.
        if (i<0){i = 0;}
            return i;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public IBlockState func_176203_a(int meta){
        // Reverses func_176201_c: values above 7 select the LOWER half, a remainder above 3 sets
        // OPEN, and the last two bits pick NORTH, SOUTH, WEST or EAST. For example, meta 6 gives
        // OPEN and WEST.
        IBlockState estado = this.func_176223_P();

        int i = meta;
        if (i > 7){
            estado = estado.func_177226_a(HALF, BlockDoor.EnumDoorHalf.LOWER);
            i =  i - 8;
        }
        if (i > 3){
            estado = estado.func_177226_a(OPEN, true);
            i = i - 4;
        }
        switch (i){
        case 1:
           estado = estado.func_177226_a(FACING, EnumFacing.SOUTH);
        break;
        case 2:
        	estado = estado.func_177226_a(FACING, EnumFacing.WEST);
        break; 
        case 3:
           estado = estado.func_177226_a(FACING, EnumFacing.EAST);
        break;
        // default shares the NORTH branch, so any leftover value outside 0 to 3 also becomes
        // NORTH.
        default: 
        case 0:
        	estado = estado.func_177226_a(FACING, EnumFacing.NORTH);
        }
        // HINGE and POWERED are not in the metadata, so every loaded state gets LEFT and false.
        estado = estado.func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT);
        estado = estado.func_177226_a(POWERED, false);
        return estado;
    }
    
}
