/*
 * Defines one variant of a 3x3 door block: one centre block holds the door's state, and eight
 * helper blocks (aireSolido00 and aireNoSolido00) are laid around it in the plane its facing
 * selects. getBlocks computes the nine positions and getIzqYDer the two side neighbours. abrir and
 * cerrar first strip the old helpers through removerPuerta, then rewrite the centre's OPEN flag
 * and lay new helpers whose block kind and FACING encode open or closed, which estaCerrada later
 * reads back. Clicks, neighbour changes and placement all go through func_176512_a, which checks
 * estaEnergizada so that a powered door can only be closed. Breaking and explosions remove the
 * helpers and spawn one item stack, and the metadata methods pack facing, OPEN and HALF into four
 * bits.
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

public class puerta3x3t06 extends BlockDoor {
	
	/**
	 * abrir, cerrar and estaEnergizada also apply these same constants to aireSolido00 and
	 * aireNoSolido00 states, so the helper cells' FACING, OPEN and POWERED are read and written
	 * through them as well.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");  
    public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");  
    public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");  
    public static final PropertyEnum HINGE = PropertyEnum.func_177709_a("hinge", BlockDoor.EnumHingePosition.class);  
    public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockDoor.EnumDoorHalf.class);
    
    /**
     * Sets hardness 12 and resistance 6. The default state built here is closed, unpowered, hinge
     * LEFT and half UPPER, and func_176203_a starts from it, so any meta below 8 decodes as the
     * upper half.
     */
    public puerta3x3t06()
	{
		super(Material.field_151575_d);
		
		//nombre del bloque
		String unlocalizedName = "puerta3x3t06";
		
		//registrar en el juego
		this.func_149663_c("modmercenario_"+unlocalizedName);
		// Registers the block under the bare name, while the unlocalized name carries the
		// modmercenario_ prefix.
		GameRegistry.registerBlock(this, unlocalizedName);
		
		//set hardness and resistance
		this.func_149711_c(12.0F);
		this.func_149752_b(6.0F);
		
		//set default state rotation
		 this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, false).func_177226_a(POWERED, false).func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT).func_177226_a(HALF, BlockDoor.EnumDoorHalf.UPPER));
	}
	
	
	//es un bloque de aire de la puerta (solido o no solido)
		static boolean isValidBlockAirSolido(World worldIn, BlockPos pos)
		{
			// Matches both helper kinds, solid and non-solid, so estaEnergizada and the neighbour
			// handler can read POWERED and OPEN from either one.
			IBlockState blkst = worldIn.func_180495_p(pos);
			Block blk = blkst.func_177230_c();
			
			if (blk == TaldaTroBlocks.aireSolido00 )return true;
			if (blk == TaldaTroBlocks.aireNoSolido00 )return true;
			
			return false;
			}
		
		//es un bloque que la puerta puede ocupar o reemplazar
		static boolean isValidBlock(IBlockState blkst)
		{
			// Lists what a door cell may hold or be placed over: the eight 3x3 door variants, both
			// helper blocks and five vanilla Blocks entries. removerPuerta deletes only positions
			// that pass this check, and sePuedeColocar rejects the layout if any position fails
			// it.
			Block blk = blkst.func_177230_c();
			
			if (blk == TaldaTroBlocks.puerta3x3t00 )return true;
			if (blk == TaldaTroBlocks.puerta3x3t01 )return true;
			if (blk == TaldaTroBlocks.puerta3x3t02 )return true;
			if (blk == TaldaTroBlocks.puerta3x3t03 )return true;
			if (blk == TaldaTroBlocks.puerta3x3t04 )return true;
			if (blk == TaldaTroBlocks.puerta3x3t05 )return true;
			if (blk == TaldaTroBlocks.puerta3x3t06)return true;
			if (blk == TaldaTroBlocks.puerta3x3t07)return true;
			
			if (blk == TaldaTroBlocks.aireSolido00 )return true;
			if (blk == TaldaTroBlocks.aireNoSolido00 )return true;
			
			if (blk == Blocks.field_150350_a)return true;
			if (blk == Blocks.field_150355_j)return true;
			if (blk == Blocks.field_150358_i)return true;
			if (blk == Blocks.field_150353_l)return true;
			if (blk == Blocks.field_150356_k)return true;
			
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
	  	 * Always returns null; the item for this door is spawned by removerPuerta instead.
	  	 */
	  	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	    {
			return null;
	    }
	
	//onBlockDestroyedByExplosion
	  public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn)
	  {
		  // Explosion path: removes the eight helpers and spawns the item stack, using the state
		  // still stored at pos to find them.
		  removerPuerta(worldIn,pos,worldIn.func_180495_p(pos),true);
	  
		 }
	
	public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosion)
    {
		this.func_180652_a(worldIn, pos, explosion);
		// removerPuerta skips index 0, so the centre position itself needs this separate call once
		// the helpers are gone.
		worldIn.func_175698_g(pos);
        
    }
	
	//onBlockDestroyedByPlayer
	public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
	{
		// Player-break path: performs the same removal as an explosion, with the item drop
		// enabled.
		removerPuerta(worldIn,pos,state,true);
	}
	  
	  //quitar una puerta
	  public static void removerPuerta(World worldIn, BlockPos centro, IBlockState state, boolean drop)
	  {
		  // abrir and cerrar also call this, with drop false, so every open or close tears down
		  // the old helpers before laying new ones.
		  BlockPos[] lista = getBlocks(worldIn,centro,state);
		  
		  int listal = lista.length;
		  BlockPos dpos = centro;
		  IBlockState dbst = state;
		  
		  // Starts at 1 because lista[0] is centro itself; only the eight surrounding positions
		  // are touched here.
		  for (int dx = 1; dx < listal; ++dx)
		  {
			  dpos = lista[dx];
			  dbst = worldIn.func_180495_p(dpos);
			  // Any position holding a block outside isValidBlock, such as something placed into a
			  // helper's spot, is left alone.
			  if (isValidBlock(dbst))
			  {
				  worldIn.func_175698_g(dpos);
			  }
		  }
		  
		  // The non-short-circuit & evaluates both operands. One item with damage 6 is spawned at
		  // centro's integer coordinates, and only when field_72995_K is false and drop is true.
		  if (!worldIn.field_72995_K&drop)
		  {
			  worldIn.func_72838_d(new EntityItem(worldIn, centro.func_177958_n(), centro.func_177956_o(), centro.func_177952_p(), new ItemStack(TaldaTroItems.puertaMercenaria3x3,1,6)));
		  }
	  }
	  
		//obtener todos los bloques de la puerta
	  	public static BlockPos[] getBlocks(World worldIn, BlockPos centro, IBlockState centroBst)
	  	{
	  		// Always returns nine positions, even when centroBst is not a door state. The order is
	  		// centre, its two side neighbours, then a row of three on one side and a row of three
	  		// on the other, each row listed middle-first.
	  		BlockPos[] lista = new BlockPos[9];

	  		int centroFacing = -1;
	  		// centroFacing stays -1 for states outside isValidBlock, which sends them to the
	  		// default layout.
	  		if (isValidBlock(centroBst))
			{
	  			EnumFacing centroEnum  = (EnumFacing)centroBst.func_177229_b(FACING);
	  			centroFacing = getFacingIfValidBlock(centroBst);
			}
	  		
	  		BlockPos izquier = centro;
	  	    BlockPos derecha = centro;
	  	    BlockPos dpos = centro;
	  		
	  		// Facing index 2 or 3 takes side neighbours from func_177974_f and func_177976_e, with
	  		// rows from func_177984_a and func_177977_b. Index 4 or 5 takes sides from
	  		// func_177978_c and func_177968_d. Any other value, including 0 and 1, gets the
	  		// horizontal layout.
	  		switch (centroFacing)
	  		{
	  			case 2://norte
	  			case 3://sur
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
	  			
	  			case 4://oeste
	  			case 5://este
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
	  		
	  			default: //sin facing valido, plano horizontal
	    			lista[0] = centro;
	    			lista[1] = centro.func_177974_f();
	    			lista[2] = centro.func_177976_e();
	    			lista[3] = centro.func_177978_c();
	    			lista[4] = centro.func_177974_f().func_177978_c();
	    			lista[5] = centro.func_177976_e().func_177978_c();
	    			lista[6] = centro.func_177968_d();
	    			lista[7] = centro.func_177974_f().func_177968_d();
	    			lista[8] = centro.func_177976_e().func_177968_d();
	  			break;
	  		}
	  		
	  		return lista;
	  	}
	  	
	  	//is posible colocar la puerta en centro
	    public static boolean sePuedeColocar(World worldIn, BlockPos centro, IBlockState state)
	    {
	    	// Checks all nine positions, centro included, and does not stop at the first failure;
	    	// a single position outside isValidBlock makes the answer false.
	    	boolean colocable = true;
	    	
	    	BlockPos[] lista = getBlocks(worldIn,centro,state);
			  
			  int listal = lista.length;
			  BlockPos dpos = centro;
			  IBlockState dbst = state;
			  
			  for (int dx = 0; dx < listal; ++dx)
			  {
				  dpos = lista[dx];
				  dbst = worldIn.func_180495_p(dpos);
				  if (!isValidBlock(dbst))
				  {
					 colocable = false;
				  }
			  }
	    	
	    	return colocable;
	    }
	  
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {  
		super.func_180663_b(worldIn, pos, state);
		worldIn.func_175713_t(pos);
    }
    
    public boolean func_149662_c()
    {
        return false;
    }
	
	@Override
    public boolean func_149686_d()
    {
    	return false;
    }
	
	@SideOnly(Side.CLIENT)
    public EnumWorldBlockLayer func_180664_k()
    {
        return EnumWorldBlockLayer.CUTOUT;
    }
    
	//se puede atravesar
    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos)
	{
		return true;
	}
	
	public static BlockPos[] getIzqYDer(int facing, BlockPos centro)
	{
		// Returns {izquier, derecha} in a facing-dependent order. For a facing other than 2 to 5
		// it returns the one-element array {centro}, which is why callers test length > 1 before
		// reading index 1.
		BlockPos izquier = centro;
  	    BlockPos derecha = centro;
  	    
  	    BlockPos[] lr = {centro};
  	    
  	    switch (facing)
  	    {
  	    	case 2:
  	    		BlockPos[] slr = {centro.func_177974_f(), centro.func_177976_e()};
  	    		lr = slr;
  	    	break;
  	    	
  	    	// Opposite facings swap the pair: for facing 2 izquier is the func_177974_f neighbour,
  	    	// and for facing 3 it is the func_177976_e neighbour. Facings 4 and 5 swap
  	    	// func_177978_c and func_177968_d the same way.
  	    	case 3:
  	    		BlockPos[] nlr = {centro.func_177976_e(), centro.func_177974_f()};
  	    		lr = nlr;
  	    	break;
  	    	
  	    	case 4:
  	    		BlockPos[] elr = {centro.func_177978_c(),centro.func_177968_d()};
  	    		lr = elr;
  	    	break;
  	    	
  	    	case 5:
  	    		BlockPos[] olr = {centro.func_177968_d(),centro.func_177978_c()};
  	    		lr = olr;
  	    	break;
  	    }
  	    return lr;
	}
		
	public boolean estaCerrada(World worldIn, BlockPos centro)
	{
		// Closed means both side neighbours are aireSolido00 and share centro's facing, which is
		// the pattern cerrar lays down. Example: a door facing 2 after abrir has sides facing 4
		// and 5, so izqF != derF and the result is false; after cerrar both sides face 2 and the
		// result is true.
		boolean cerrada = false;
    	IBlockState centroBst = worldIn.func_180495_p(centro);
    	int centroFacing = getFacingIfValidBlock(centroBst);
    	if (centroFacing > -1)
    	{
    		//la puerta mira a algun lado (2-5)
    		
    		//derecha e izquierda
  		  BlockPos[] id = getIzqYDer(centroFacing, centro);
  		  if (id.length > 1)
  		  {
  			  BlockPos izquier = id[0];
  	  	    BlockPos derecha = id[1];
  	  	    
  	  	    IBlockState izquierBst = worldIn.func_180495_p(izquier);
 	  		  IBlockState derechaBst = worldIn.func_180495_p(derecha);
 	  		  
 	  		  // An aireNoSolido00 or any other block at either side already means not closed.
 	  		  boolean izqair = izquierBst.func_177230_c() == TaldaTroBlocks.aireSolido00;
	  		  boolean deraird = derechaBst.func_177230_c() == TaldaTroBlocks.aireSolido00;
	  		  
	  		  if (izqair & deraird)
	  		  {
	  			  //si derecha e izquierda tienen el mismo facing que el centro, puerta cerrada
	  			  int izqF = getFacingIfValidBlock(worldIn.func_180495_p(izquier));
	  			  int derF = getFacingIfValidBlock(worldIn.func_180495_p(derecha));
	  			  
	  			  // == binds tighter than &, so this reads (izqF == derF) & (izqF ==
	  			  // centroFacing).
	  			  if (izqF == derF & izqF == centroFacing)
	  			  {
	  				  //puerta cerrada
	  				  cerrada = true;
	  			  }
  		  }
  		}
    }
    
    	return cerrada;
	}
	
	//obtener el facing de un blockstate si es validblock
	public static int getFacingIfValidBlock(IBlockState blkst)
	{
		// Returns -1 when the state is not in isValidBlock, which lets callers branch on > -1;
		// otherwise returns the facing's index, 2 to 5 for the four cases getBlocks names.
		int facing = -1;
		
		if (isValidBlock(blkst))
		{
			EnumFacing enumF = (EnumFacing)blkst.func_177229_b(FACING);
			  if (enumF != null)
			  {
			  facing = enumF.func_176745_a();
			  }
		}
		
		return facing;
	}
		
	    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
	    {
		  	 // The door logic runs only when field_72995_K is false; the method returns true
		  	 // either way.
		  	 if (!worldIn.field_72995_K)
		  	 {
		  		boolean cerrada = estaCerrada(worldIn,pos);
		  		// Passes the inverse of closed, and func_176512_a closes when given true. A closed
		  		// door (cerrada true) therefore gets false and is opened, and an open door gets
		  		// true and is closed.
		  		this.func_176512_a(worldIn, pos, !cerrada);
		  	 }
		  	 
		  	return true;
	    }
	 
	 
	 public void func_176512_a(World worldIn, BlockPos pos, boolean openh)
	  {
		 // The outcome depends on energizada, openh and the facing from getFacingIfValidBlock; the
		 // OPEN value read below only selects the number passed to func_180498_a.
		 boolean energizada = estaEnergizada(worldIn,pos);
		 
		 IBlockState state = worldIn.func_180495_p(pos);
		 int facing  = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
		 boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
		 boolean pow = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
		 
		 int centroFacing = getFacingIfValidBlock(state);
	    	// Nothing happens for non-door states or for facings outside 2 to 5, since getIzqYDer
	    	// then returns a single position.
	    	if (centroFacing > -1)
	    	{
	    		//la puerta mira a algun lado (2-5)
	    		
	    		//derecha e izquierda
	  		  BlockPos[] id = getIzqYDer(centroFacing, pos);
	  		  if (id.length > 1)
	  		  {
	  			  BlockPos izquier = id[0];
	  	  	      BlockPos derecha = id[1];
	  	  	      
	  	  	      worldIn.func_175704_b(pos.func_177977_b(), pos.func_177984_a());
			 
				  // Passes 1003 when the stored OPEN is true and 1006 otherwise, using the state
				  // as it was before abrir or cerrar runs.
				  worldIn.func_180498_a((EntityPlayer)null, open ? 1003 : 1006, pos, 0);
				  
				  //energizada: solo se puede cerrar
				  if (energizada){
					  // When powered, openh is ignored: an open door is closed and a closed one
					  // stays as it is, so redstone can hold a door shut but never opens it.
					  boolean cerrada = estaCerrada(worldIn,pos);
					  if (!cerrada)this.cerrar(worldIn, izquier, pos, derecha);	
				  }else{
				  
					  // true calls cerrar and false calls abrir; func_176213_c and the neighbour
					  // handler rely on this mapping.
					  if (openh){
							this.cerrar(worldIn, izquier, pos, derecha);
					  }else{
							this.abrir(worldIn, izquier, pos, derecha);
					  }
				  }
	  		  }
	    	}
	  }
	 
		//abrir la puerta
		public static void abrir(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha)
		{
			// cFacing is read before any change. The switch below rebuilds helpers only for
			// indices 2 to 5, so for other facings only the centre is rewritten after removal.
			IBlockState centroBst = worldIn.func_180495_p(centro);
			int cFacing = getFacingIfValidBlock(centroBst);
			
			// Removal must come first because it uses centroBst to find the current helpers; drop
			// false means toggling spawns no item.
			removerPuerta(worldIn,centro,centroBst,false);
			
			// Only OPEN changes on the centre; facing, hinge, half and POWERED carry over from
			// centroBst.
			IBlockState nstate = centroBst.func_177226_a(OPEN, true);
			worldIn.func_175656_a(centro, nstate);
			
			  switch (cFacing)
		  		{
		  			case 2://norte
		  				Blocks.field_150350_a.func_176223_P();
		  				
		  				// Open layout: the cells above and below the centre get aireNoSolido00
		  				// facing the door's way, and the side columns get aireSolido00 turned
		  				// sideways. All of them carry OPEN true, so func_176204_a counts them as
		  				// open.
		  				IBlockState airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, true);
						IBlockState airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, true);
						
						IBlockState aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, true);
		  			 
		  				
						worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
						worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
						// The func_177976_e column faces EAST and the func_177974_f column faces
						// WEST for both facing 2 and facing 3; this sideways facing is what makes
						// estaCerrada report open.
						worldIn.func_175656_a(derecha, airesolidoE);
						worldIn.func_175656_a(izquier, airesolidoW);
		  				
						worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
						worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
						
						worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
						worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
		  				
		  				break;
		  				
		  			case 3://sur
		  				
		  				Blocks.field_150350_a.func_176223_P();
		  				
		  				IBlockState airesolidoWs = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, true);
						IBlockState airesolidoEs = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, true);
						
						IBlockState aireNOsolidos = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, true);
		  			 
		  				
						worldIn.func_175656_a(centro.func_177984_a(), aireNOsolidos);
						worldIn.func_175656_a(centro.func_177977_b(), aireNOsolidos);
						worldIn.func_175656_a(derecha, airesolidoWs);
						worldIn.func_175656_a(izquier, airesolidoEs);
		  				
						worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoEs);
						worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoWs);
						
						worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoEs);
						worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoWs);
		  				
		  				break;
		  			
		  			case 4://oeste
		  				Blocks.field_150350_a.func_176223_P();
		  				
		  				// For facing 4 or 5, the func_177978_c column faces SOUTH and the
		  				// func_177968_d column faces NORTH, whichever of the two the door has.
		  				IBlockState airesolidoNe = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, true);
		  				IBlockState airesolidoSe = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, true);
						
						IBlockState aireNOsolidoe = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, true);
		  				
						worldIn.func_175656_a(centro.func_177984_a(), aireNOsolidoe);
						worldIn.func_175656_a(centro.func_177977_b(), aireNOsolidoe);
						worldIn.func_175656_a(derecha, airesolidoNe);
						worldIn.func_175656_a(izquier, airesolidoSe);
		  				
						worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoSe);
						worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoNe);
						
						worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoSe);
						worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoNe);
		  				
		  				break;
		  			
		  			case 5://este
		  				Blocks.field_150350_a.func_176223_P();
		  				
		  				IBlockState airesolidoNo = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, true);
		  				IBlockState airesolidoSo = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, true);
						
						IBlockState aireNOsolidoo = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, true);
		  				
						worldIn.func_175656_a(centro.func_177984_a(), aireNOsolidoo);
						worldIn.func_175656_a(centro.func_177977_b(), aireNOsolidoo);
						worldIn.func_175656_a(derecha, airesolidoSo);
						worldIn.func_175656_a(izquier, airesolidoNo);
		  				
						worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoSo);
						worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoNo);
						
						worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoSo);
						worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoNo);
		  				
		  				break;
		  				
		  		default:
		  				break;
		  		}
		}

		//cerrar la puerta
		public static void cerrar(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha)
		{
			IBlockState centroBst = worldIn.func_180495_p(centro);
			EnumFacing centroEnum  = (EnumFacing)centroBst.func_177229_b(FACING);
			int cFacing = getFacingIfValidBlock(centroBst);
			
			
			// As in abrir, the old helpers are removed without a drop before the centre's OPEN is
			// set to false.
			removerPuerta(worldIn,centro,centroBst,false);
			
			IBlockState nstate = centroBst.func_177226_a(OPEN, false);
			worldIn.func_175656_a(centro, nstate);

			  switch (cFacing)
		  		{
		  			case 2://norte
		  			case 3://sur
		  				// Closed layout: all eight surrounding cells become aireSolido00 with
		  				// FACING equal to the door's, the pattern estaCerrada checks for. OPEN is
		  				// not set, so the helpers keep whatever OPEN that block's default state
		  				// holds.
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
		  				
		  			case 4://oeste
		  			case 5://este
		  				// Builds the same eight-cell pattern with func_177978_c and func_177968_d
		  				// for doors facing 4 or 5.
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
		  				
		  			default:
		  				break;
		  		}
		}
		  
	  public boolean estaEnergizada(World worldIn, BlockPos pos)
	  {
		  // Reports powered if redstone reaches the block one or two up or down, or if any of the
		  // six adjacent cells is a helper block with POWERED true.
		  boolean energizada = false;
		  
		  	IBlockState state = worldIn.func_180495_p(pos);
	        boolean pow = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
	        
	        //redstone uno y dos bloques arriba y abajo
	        if (worldIn.func_175640_z(pos.func_177981_b(1)))energizada = true;
			
	        // Once energizada is true, the later checks cannot change it, although the
	        // non-short-circuit & still evaluates their calls.
	        if (!energizada&worldIn.func_175640_z(pos.func_177979_c(1)))energizada = true;
	        
	        if (!energizada&worldIn.func_175640_z(pos.func_177981_b(2)))energizada = true;
	        if (!energizada&worldIn.func_175640_z(pos.func_177979_c(2)))energizada = true;
	        //si algun bloque de aire alrededor de la puerta esta energizado
	        
	        if (!energizada&isValidBlockAirSolido(worldIn,pos.func_177984_a()))
	     {
	               // Only reached for the two helper kinds, whose POWERED flag is read here.
	               IBlockState stateb = worldIn.func_180495_p(pos.func_177984_a());
	               boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	                 if (poweredb)energizada = true;
	    	 }
	        if (!energizada&isValidBlockAirSolido(worldIn,pos.func_177977_b()))
	     {
	         IBlockState stateb = worldIn.func_180495_p(pos.func_177977_b());
	         boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	           if (poweredb)energizada = true;
	     }
	        
	        if (!energizada&isValidBlockAirSolido(worldIn,pos.func_177974_f()))
	        {
	                  IBlockState stateb = worldIn.func_180495_p(pos.func_177974_f());
	                  boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	                    if (poweredb)energizada = true;
	        }
	        if (!energizada&isValidBlockAirSolido(worldIn,pos.func_177976_e()))
	     {
	         IBlockState stateb = worldIn.func_180495_p(pos.func_177976_e());
	         boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	           if (poweredb)energizada = true;
	     }
	        
	        if (!energizada&isValidBlockAirSolido(worldIn,pos.func_177978_c()))
	     {
	         IBlockState stateb = worldIn.func_180495_p(pos.func_177978_c());
	         boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	           if (poweredb)energizada = true;
	     }
	        if (!energizada&isValidBlockAirSolido(worldIn,pos.func_177968_d()))
	        {
	                  IBlockState stateb = worldIn.func_180495_p(pos.func_177968_d());
	                  boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	                    if (poweredb)energizada = true;
	        }	
		  
		  return energizada;
	  }
	  
	
	  //sincronizar la puerta con los bloques de aire de alrededor
      public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
	  {
	        // Runs only when field_72995_K is false and works from the state passed in, not from a
	        // fresh read at pos.
	        if (!worldIn.field_72995_K)
	        {
	        	boolean poweredd = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
	        	
	        	boolean powered = estaEnergizada(worldIn,pos);
	            
	            boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
	            
	            // The loop runs while l < lista.length-1, so with nine entries it visits indices 1
	            // to 7; lista[0], the centre, is never counted.
	            BlockPos[] lista = getBlocks(worldIn,pos,state);
	            
	            //contar bloques de alrededor abiertos, cerrados y energizados
	            
	            int l= 1;
	            boolean estado = open;
	            
	            int abi = 0;
	            int cer = 0;
	            int ene = 0;
	            
	            while (l < lista.length-1)
	    		{
	    			BlockPos bpos = lista[l];
	    		
	    			// Cells that are not helper blocks count as neither open nor closed.
	    			if (isValidBlockAirSolido(worldIn,bpos))
	    		   {
	    			  IBlockState stateb = worldIn.func_180495_p(bpos);
	                  boolean openb = ((Boolean)stateb.func_177229_b(OPEN)).booleanValue();
	                  boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	                  if (openb)
	                  {
	                	  abi++;
	                  }else{
	                	  cer++;
	                  }
	                  if (poweredb)ene++;
	    		   }
	    			l++;
	    		}
	    		//abrir si alguno abierto
	            //cerrar si alguno cerrado
	            if (open&cer>0)
	            {
	            	func_176512_a(worldIn, pos, true);
	            }	
	            if (!open&abi>0)
	            {
	            	func_176512_a(worldIn, pos, false);
	            }
	        }
	    }

	  /**
	     * Called when the block is added to the world: clears the surrounding blocks and closes the door.
	     */
	    public void func_176213_c(World worldIn, BlockPos centro, IBlockState state)
	    {
	    	// Uses the state given at placement, whose FACING came from func_180642_a, to lay out
	    	// the cells.
	    	BlockPos[] lista = getBlocks(worldIn,centro,state);
			  
			  BlockPos dpos = centro;
			  
			  // Indices 1 to 7 are set to the state named aire, overwriting whatever was there;
			  // this method does not check whether they may be replaced.
			  IBlockState aire = Blocks.field_150350_a.func_176223_P();
			  
			  int l= 1;
			  
			  while (l < lista.length-1)
				  {
					  dpos = lista[l];
					  worldIn.func_175656_a(dpos, aire);
					  l++;
				  }
	    	
	    	// true routes to cerrar, so a door facing 2 to 5 ends up closed with all eight helpers
	    	// laid down, unless it is powered and already reads as closed.
	    	func_176512_a(worldIn, centro, true);
	    }
	    
	    /**
	     * Called after a player places a block.
	     */
	    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	    {
	    }

	    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	    {
	        // Only FACING is set here; the other properties come from the default state built in
	        // the constructor.
	        return func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
	    }
	  
	@Override
	public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
	    {
	      IBlockState state = worldIn.func_180495_p(pos);
	        float f = 0.25F;
	        EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
	          boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
	        // Open states get zero-size bounds and skip the switch, because enumfacing is set to
	        // null. Closed states get a slab 0.3 thick inside the block; for example, NORTH spans
	        // z from 0.6 to 0.9.
	        if (open)
	        {
	        	func_149676_a(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
	        	enumfacing = null;
	        }
	        
	        if (enumfacing != null)
	        {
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
	        }
	    }
	  
	  @Override
	  public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state)
	    {
	      //caja de 0.4 de ancho segun el facing
	        EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
	        int facing = 0;
	        double x1 = pos.func_177958_n();
            double y1 = pos.func_177956_o();
            double z1 = pos.func_177952_p();
            double x2 = x1+1;
            double y2 = y1+1;
            double z2 = z1+1;
	        
            // Starts as the full cube at pos, then pulls one side in by 0.6. Example: facing NORTH
            // at z = 10 gives a box from z 10.6 to 11.
            AxisAlignedBB bb =  new AxisAlignedBB(x1,  y1,  z1,  x2,  y2,  z2);
	        if (enumfacing != null)
	        {
	            facing = enumfacing.func_176745_a();
	            
	            switch (enumfacing)
	            {
	                case DOWN:
	                	bb = new AxisAlignedBB(x1,  y1+0.6,  z1,  x2,  y2,  z2);
	                    break;
	                case UP:
	                	bb = new AxisAlignedBB(x1,  y1,  z1,  x2,  y2-0.6,  z2);
	                    break;
	                case NORTH:
	                	bb = new AxisAlignedBB(x1,  y1,  z1+0.6,  x2,  y2,  z2);
	                    break;
	                case SOUTH:
	                	bb = new AxisAlignedBB(x1,  y1,  z1,  x2,  y2,  z2-0.6);
	                    break;
	                case WEST:
	                	bb = new AxisAlignedBB(x1+0.6,  y1,  z1,  x2,  y2,  z2);
	                	break;
	                case EAST:
	                	bb = new AxisAlignedBB(x1,  y1,  z1,  x2-0.6,  y2,  z2);
	                	break;
	            }
	        }
	        
	          // The open check comes after the box is built, so an open door returns null whatever
	          // its facing.
	          boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
	          if (open)
	          {
	        	  return null;
	          }
	        
	        return bb;
	    }
	  
	  public void func_149683_g()
	    {
		  // Resets the bounds to the full unit cube, replacing the zero-size or slab bounds set by
		  // func_180654_a.
		  func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	    }
	  
	  ///THE ROTATION
    	public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    	  {
    	    if ((MathHelper.func_76135_e((float)entityIn.field_70165_t - clickedBlock.func_177958_n()) < 2.0F) && (MathHelper.func_76135_e((float)entityIn.field_70161_v - clickedBlock.func_177952_p()) < 2.0F))
    	    {
    	      double d0 = entityIn.field_70163_u + entityIn.func_70047_e();
    	    }
    	    
    	    // The returned facing becomes FACING of the placed state; only results with index 2 to
    	    // 5 give the door a layout that getIzqYDer, abrir and cerrar act on.
    	    return entityIn.func_174811_aO().func_176734_d();
    	  }

    	@SideOnly(Side.CLIENT)
		   public IBlockState func_176217_b(IBlockState state)
		   {
		     // Ignores the incoming state and always yields the default state with FACING EAST.
		     return func_176223_P().func_177226_a(FACING, EnumFacing.EAST);
		   }
    	
    	protected BlockState func_180661_e()
    	  {
    	    // Every property this block sets or reads through the constants above must be declared
    	    // here.
    	    return new BlockState(this, new IProperty[] { FACING, OPEN, POWERED, HINGE, HALF });
    	  }
	
	//metadata: 0 NORTH, 1 SOUTH, 2 WEST, 3 EAST, +4 abierta, +8 mitad inferior
	    
	    @Override
	    public int func_176201_c(IBlockState state)
	    {
	    	// POWERED and HINGE are not encoded, so they do not survive a round trip through
	    	// metadata.
	    	boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
	        boolean powe = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
	        int b0 = 0;
	        // Takes the facing index minus 2, so NORTH (2) gives 0 and EAST (5) gives 3; open adds
	        // 4 and the LOWER half adds 8. Example: EAST, open, upper half gives 3 + 4 = 7.
	        int i = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2;

	        if (open)
	        {
	            i += 4;
	        }

	        if (state.func_177229_b(HALF) == BlockDoor.EnumDoorHalf.LOWER)
	        {
	            i += 8;
	        }

	        // Only a closed upper-half state with facing index 0 or 1 goes negative here, and it
	        // is stored as 0.
	        if (i < 0)i = 0;

	        return i;
	    }
	    
	    @Override
	    public IBlockState func_176203_a(int meta)
	    {
	    	// Decodes the bits by subtracting from the top. Example: meta 13 is over 7, giving 5
	    	// and LOWER; 5 is over 3, giving 1 and OPEN; 1 gives SOUTH.
	    	IBlockState estado = func_176223_P();
	    	
		  	  int i = meta;
		  	  
		  	  if (i>7){
		  		  i=i-8;
		  		  estado = estado.func_177226_a(HALF, BlockDoor.EnumDoorHalf.LOWER);
		  	  }
		  	  if (i>3){
		  		  i=i-4;
		  		  estado = estado.func_177226_a(OPEN, true);
		  	  }
		  	  
		  	  // Any remainder other than 1, 2 or 3 falls through to NORTH.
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
		  	  default:
		  		 estado = estado.func_177226_a(FACING, EnumFacing.NORTH);
		  	  }
	    	
	    	// These two values are fixed here because func_176201_c never stores them.
	    	estado = estado.func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT);
	    	estado = estado.func_177226_a(POWERED, false);
	    	return estado;
	    }

}
