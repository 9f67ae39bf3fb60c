/*
 * Models a three-by-three door. The centre block holds FACING, OPEN, POWERED, HINGE and HALF, and
 * its eight neighbour positions hold aireSolido00 and aireNoSolido00 filler states; getBlocks and
 * getIzqYDer list those positions from the centre's facing index. func_180639_a, func_176204_a and
 * func_176213_c all lead into func_176512_a, which checks estaEnergizada and estaCerrada and then
 * calls abrir or cerrar. Both first clear the neighbours through removerPuerta without a drop,
 * rewrite the centre's OPEN and write fresh fillers, whose FACING values let estaCerrada tell the
 * two layouts apart. The explosion hooks and func_176206_d call removerPuerta with a drop.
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
 * Extends BlockDoor but declares its own property set in func_180661_e and its own meta packing,
 * and replaces the single-block door handling with updates that cover the whole frame.
 */
public class puerta3x3t05 extends BlockDoor{

	/**
	 * Read from neighbour states as well as the centre: estaCerrada reads it on aireSolido00
	 * positions, and abrir and cerrar set it on filler states. Its index, 2 to 5 in the switches,
	 * picks every layout.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	/**
	 * abrir sets this to true on the centre and cerrar sets it to false; func_176204_a reads it on
	 * the fillers to find frames that disagree with the centre.
	 */
	public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");

	/**
	 * The constructor and func_176203_a set this to false on the centre, and it is not stored in
	 * meta; estaEnergizada and func_176204_a read it on filler neighbours.
	 */
	public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");

	/**
	 * Not stored in meta, so func_176203_a always restores HINGE as LEFT.
	 */
	public static final PropertyEnum HINGE = PropertyEnum.func_177709_a("hinge", BlockDoor.EnumHingePosition.class);
	/**
	 * HALF uses the value-8 bit of meta: LOWER adds 8 in func_176201_c, and func_176203_a treats
	 * any meta above 7 as LOWER.
	 */
	public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockDoor.EnumDoorHalf.class);

	
	/**
	 * Construction also registers the block with GameRegistry under the name puerta3x3t05.
	 */
	public puerta3x3t05() {
		super(Material.field_151575_d);
		String name = "puerta3x3t05";
		this.func_149663_c("modmercenario_" + name);
		GameRegistry.registerBlock(this, name);
        this.func_149711_c(6.0F);
        this.func_149752_b(2.0F);
		// The default is NORTH, closed, unpowered, LEFT and UPPER; UPPER adds nothing to
		// func_176201_c's result.
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(false)).func_177226_a(POWERED, Boolean.valueOf(false)).func_177226_a(HINGE, EnumHingePosition.LEFT).func_177226_a(HALF, EnumDoorHalf.UPPER));

	}

	/**
	 * True only for the two filler blocks. Callers use it as a guard before reading OPEN or
	 * POWERED from a neighbour, so those properties are read only from fillers.
	 */
	static boolean isValidBlockAirSolido(World worldIn, BlockPos pos) {
		IBlockState blkst = worldIn.func_180495_p(pos);
		Block blk = blkst.func_177230_c();

	    if(blk == TaldaTroBlocks.aireSolido00) return true;
	    if(blk == TaldaTroBlocks.aireNoSolido00) return true;

	    return false;

	}
	
	/**
	 * Whitelist for the frame: the eight puerta3x3 variants t00 to t07, both filler blocks and
	 * five vanilla Blocks entries; anything else returns false. removerPuerta clears only listed
	 * blocks, sePuedeColocar requires listed blocks at all nine spots, and getFacingIfValidBlock
	 * reads FACING only from listed blocks.
	 */
	static boolean isValidBlock(IBlockState blkst) {
		Block blk = blkst.func_177230_c();

	    if(blk == TaldaTroBlocks.puerta3x3t00) return true;
	    if(blk == TaldaTroBlocks.puerta3x3t01) return true;
	    if(blk == TaldaTroBlocks.puerta3x3t02) return true;
	    if(blk == TaldaTroBlocks.puerta3x3t03) return true;
	    if(blk == TaldaTroBlocks.puerta3x3t04) return true;
	    if(blk == TaldaTroBlocks.puerta3x3t05) return true;
	    if(blk == TaldaTroBlocks.puerta3x3t06) return true;
	    if(blk == TaldaTroBlocks.puerta3x3t07) return true;
	    
	    if(blk == TaldaTroBlocks.aireSolido00) return true;
	    if(blk == TaldaTroBlocks.aireNoSolido00) return true;
	    if(blk == Blocks.field_150350_a) return true;
	    if(blk == Blocks.field_150355_j) return true;
	    if(blk == Blocks.field_150358_i) return true;
	    if(blk == Blocks.field_150353_l) return true;
	    if(blk == Blocks.field_150356_k) return true;


	    return false;

	}
	
	/**
	 * Builds a new simpleTileEntity on each call; world and meta are ignored.
	 */
	public TileEntity createNewTileEntity(World world,int meta)
	{
		return new simpleTileEntity ();
	}

	public boolean hasTileEntity(int metadata) {
		
		return false;
	}
	
	/**
	 * Returns null for every state, so no item comes from this override; the door's item is
	 * spawned by removerPuerta when drop is true.
	 */
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return null;

	}

	/**
	 * Re-reads the state at pos from the world and removes the whole frame with drop true.
	 */
	@Override
	public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn) {

		removerPuerta(worldIn,pos,worldIn.func_180495_p(pos), true );
		
	}

	/**
	 * removerPuerta must run before pos is cleared, because it reads the state at pos to get the
	 * FACING that getBlocks needs; once pos is cleared, that state is no longer this door.
	 */
	@Override
	public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosion)
	{
		func_180652_a( worldIn,  pos,  explosion);
		worldIn.func_175698_g(pos);
	}
	
	
	/**
	 * Removes the frame with drop true, using the state passed in rather than one re-read from the
	 * world.
	 */
	@Override
	public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
	{
		removerPuerta(worldIn,pos,state, true);
	}

	
	
	/**
	 * Clears the frame around centro. getBlocks gives nine positions with index 0 being centro,
	 * and indices 1 to 8 are cleared only if isValidBlock accepts what is there, so other blocks
	 * inside the frame stay. centro itself is not touched: abrir and cerrar overwrite it right
	 * after, and onBlockExploded clears it afterwards. abrir and cerrar pass drop false, so
	 * toggling the door never spawns an item.
	 */
	public static void removerPuerta(World worldIn, BlockPos centro, IBlockState state, boolean drop)
	{
		BlockPos [] lista = getBlocks( worldIn, centro, state);
		int listal = lista.length;
        BlockPos dpos = centro;
		IBlockState dbst = state;
		// Starting at 1 skips lista[0], the centre.
		for(int dx=1;dx<listal;dx++)
		{
			dpos = lista[dx];
			dbst = worldIn.func_180495_p(dpos);
			
			if(isValidBlock(dbst) )
			{
				worldIn.func_175698_g(dpos);
			}	

		}
        
        // The frame is cleared above whatever drop is; only the item spawn depends on drop and
        // field_72995_K.
        if(!worldIn.field_72995_K & drop)
        {
           // One stack, count 1, damage 5. It is placed at centro's integer x, y and z, which is
           // the block's corner, not its middle.
           worldIn.func_72838_d(new EntityItem(worldIn, centro.func_177958_n(), centro.func_177956_o(), centro.func_177952_p(), new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 5)));
        }
        
	}
	
	
	
	/**
	 * Returns nine positions. lista[0] is centro, lista[1] and lista[2] are the two side
	 * neighbours, lista[3..5] is the same row shifted by func_177984_a, and lista[6..8] is the row
	 * shifted by func_177977_b. Facing 2 or 3 uses func_177974_f and func_177976_e as the sides,
	 * and 4 or 5 uses func_177978_c and func_177968_d. Any other value, including -1, goes to the
	 * default layout, which crosses both side pairs with no vertical shift. removerPuerta relies
	 * on this index order for 1 to 8, and func_176204_a and func_176213_c rely on it for 1 to 7.
	 */
	public static BlockPos[] getBlocks(World worldIn, BlockPos centro, IBlockState centroBst)
	{
		BlockPos lista[] = new BlockPos[9];

        // -1 means no usable facing. It stays -1 when centroBst fails isValidBlock, which selects
        // the default case.
        int centroFacing = -1;


		if(isValidBlock(centroBst))
		{
	        EnumFacing centroEnum = (EnumFacing) centroBst.func_177229_b(FACING);
	        centroFacing = getFacingIfValidBlock(centroBst);
		}
        
        BlockPos izquier = centro;
        BlockPos derecha = centro;
		BlockPos dpos = centro;


        switch(centroFacing)
        {
		// Both facings in a pair share one layout, so a door with facing 2 and one with facing 3
		// at the same centro cover the same nine positions.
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
	
	
	/**
	 * True only if every one of the nine positions, centro included, holds a block that
	 * isValidBlock accepts. The loop does not stop at the first failure, but once colocable is
	 * false it stays false. The layout comes from the state argument, not from the block at
	 * centro.
	 */
	public static boolean sePuedeColocar(World worldIn, BlockPos centro, IBlockState state)
	{
		boolean colocable = true;

		BlockPos lista[] = getBlocks(worldIn, centro, state);

		int listal = lista.length;
        IBlockState dbst;
        int dx;
        BlockPos dpos = centro;
        dbst = state;
        for(dx=0;dx<listal;dx++)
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
    
    public boolean func_149686_d()
    {
        return false;
    }
    
    
    @SideOnly(Side.CLIENT)
    public EnumWorldBlockLayer func_180664_k()
    {
        return EnumWorldBlockLayer.CUTOUT;
    }
    
    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos)
    {
        return true;
    }
    
    

	
	
	
	/**
	 * For facings 2 to 5, returns {izquier, derecha} as two opposite side offsets whose order
	 * flips within each pair. Facing 2 gives (func_177974_f, func_177976_e) and 3 the reverse; 4
	 * gives (func_177978_c, func_177968_d) and 5 the reverse. Any other facing returns the
	 * one-element array {centro}, and both callers check for length > 1 and do nothing otherwise.
	 */
	public static BlockPos[] getIzqYDer(int facing, BlockPos centro)
	{

        BlockPos izquier = centro;
        BlockPos derecha = centro;
        
        BlockPos []lr = {centro};
        
        switch(facing)
        {
		case 2:

			BlockPos []slr = {centro.func_177974_f(),centro.func_177976_e()};
			lr = slr;
			break;
		case 3: 
			
			BlockPos []nlr = {centro.func_177976_e(),centro.func_177974_f()};
			lr = nlr;
			break;
		case 4: 

			BlockPos []elr = {centro.func_177978_c(),centro.func_177968_d()};
			lr = elr;
			break;
		case 5:
	        
			BlockPos []olr = {centro.func_177968_d(),centro.func_177978_c()};
			lr = olr;
			break;
		default: break;
        }
		
		return lr;
		
	}
	
	/**
	 * Closed means both side positions hold aireSolido00 and both report the centre's facing
	 * index, which is exactly what cerrar writes. After abrir, the two sides hold aireSolido00
	 * with two different fixed facings, WEST and EAST or NORTH and SOUTH, so izqF differs from
	 * derF and the result is false.
	 */
	public boolean estaCerrada(World worldIn, BlockPos centro)
	{
		boolean cerrada = false;


        IBlockState izquierBst;
        IBlockState derechaBst;


		IBlockState centroBst = worldIn.func_180495_p(centro);


        int centroFacing = getFacingIfValidBlock(centroBst);
		
		// A centre that isValidBlock rejects gives -1, and the result stays false.
		if(centroFacing>-1)
		{

	        BlockPos [] id = getIzqYDer(centroFacing, centro);
	        
			if(id.length>1)
			{
				BlockPos izquier = id[0];
				BlockPos derecha = id[1];


		        izquierBst = worldIn.func_180495_p(izquier);
		        derechaBst = worldIn.func_180495_p(derecha);
		        	
	        	if((izquierBst.func_177230_c() == TaldaTroBlocks.aireSolido00) & (derechaBst.func_177230_c() == TaldaTroBlocks.aireSolido00 ))
	        	{

	        		int izqF = getFacingIfValidBlock(worldIn.func_180495_p(izquier));

	        		int derF = getFacingIfValidBlock(worldIn.func_180495_p(derecha));
	        		
	        		if((izqF == derF) & (izqF == centroFacing))
					{
						cerrada = true;
					}
					
	        	}
	        	

			}
			
			
			
		}
		

		
		
		
		
		return cerrada;
	}
	
	/**
	 * Returns FACING's func_176745_a index for states that isValidBlock accepts, and -1 for all
	 * others. The switches in getBlocks, getIzqYDer, abrir and cerrar act only on 2 to 5; any
	 * other index goes to their default branch.
	 */
	public static int getFacingIfValidBlock(IBlockState Bst)
	{
		int facing = -1;
		if(isValidBlock(Bst))
		{
	        EnumFacing enumF = (EnumFacing) Bst.func_177229_b(FACING);
	        if(enumF!=null)
	        	facing = enumF.func_176745_a();
		}
		
		return facing;
	}
	
	/**
	 * Acts only when field_72995_K is false, and returns true either way. It passes !cerrada as
	 * openh, and openh true leads to cerrar. A closed door therefore gets false and opens, and an
	 * open door gets true and closes, unless estaEnergizada overrides.
	 */
	@Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        if(!worldIn.field_72995_K)
        {
        	boolean cerrada = estaCerrada(worldIn,pos);
        	
        	func_176512_a(worldIn,pos,  !cerrada);
		}
        
        return true;
    }
    

    
    /**
     * Acts only when the block at pos passes isValidBlock with a facing from 2 to 5.
     * estaEnergizada is checked first, before anything is rewritten. With power, the only possible
     * change is cerrar when estaCerrada is false, so a powered door never opens here. Without
     * power, openh alone picks the branch: true runs cerrar and false runs abrir.
     */
    public void func_176512_a(World worldIn, BlockPos pos, boolean openh)
    {

    	boolean energizada = estaEnergizada(worldIn, pos);

    	
    	
        IBlockState state = worldIn.func_180495_p(pos);

        EnumFacing enumfacing = (EnumFacing) state.func_177229_b(FACING);
        int facing = enumfacing.func_176745_a();
        
        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
        boolean power = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
        
        int centroFacing = getFacingIfValidBlock(state);
        if(centroFacing>-1)
        {

        	BlockPos [] id = getIzqYDer( centroFacing,  pos);
        	
	       if(id.length>1)
	       {
        		BlockPos izquier = id[0];
        		BlockPos derecha = id[1];
        		
        		// Called with pos offset by func_177977_b and by func_177984_a, the same two
        		// offsets that abrir and cerrar then rewrite beside the centre.
        		worldIn.func_175704_b(pos.func_177977_b(), pos.func_177984_a());
                // The id passed to func_180498_a is chosen from OPEN as it was read before abrir
                // or cerrar changes it.
                worldIn.func_180498_a((EntityPlayer)null, open ? 1003 : 1006, pos, 0);

                
                if(energizada)
                {
                	boolean cerrada = estaCerrada(worldIn,pos);
                	
                	if(!cerrada)
                	{
                   	cerrar(worldIn, izquier, pos, derecha);

                	}
                	
                }
                else
                {
                
	                if(openh)
	                {
	                   	cerrar(worldIn, izquier, pos, derecha);
	                }
					else
					{
                       	abrir(worldIn, izquier, pos, derecha);
	
					}
                
                }
       
		
	       }
       
		    
        }

        
        
    }

	
	
	
	/**
	 * Opens the frame. It reads the centre state and its facing, clears the neighbours with
	 * removerPuerta without a drop, and writes the centre back with OPEN true. Then it writes all
	 * eight neighbour positions, whatever they held. The positions at func_177984_a and
	 * func_177977_b of centro get aireNoSolido00, and the other six get aireSolido00, all with
	 * OPEN true. A facing outside 2 to 5 still clears the neighbours and sets OPEN, but writes no
	 * fillers.
	 */
	public static void abrir(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha)
	{
		
		
		IBlockState centroBst = worldIn.func_180495_p(centro);
		
		int cFacing = getFacingIfValidBlock(centroBst);

		removerPuerta( worldIn,  centro, centroBst, false);

			IBlockState nstate = centroBst.func_177226_a(OPEN, Boolean.valueOf(true));
			worldIn.func_175656_a(centro, nstate);

		
		// Each side filler's FACING depends on its offset, not on the izquier and derecha names.
		// For 2 and 3, every position reached by func_177974_f gets WEST and every one reached by
		// func_177976_e gets EAST, because getIzqYDer swaps izquier and derecha between those
		// cases just as the writes below do. For 4 and 5, func_177978_c positions get SOUTH and
		// func_177968_d positions get NORTH.
		switch(cFacing)
		{
		case 2:
			
			Blocks.field_150350_a.func_176223_P();
	        IBlockState airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, Boolean.valueOf(true));
			IBlockState airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, Boolean.valueOf(true));
			// The aireNoSolido00 pair takes a fixed facing in each case: NORTH for 2, SOUTH for 3,
			// WEST for 4 and EAST for 5.
			IBlockState aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(true));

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
			
			Blocks.field_150350_a.func_176223_P();
	        airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, Boolean.valueOf(true));
			airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, Boolean.valueOf(true));
			aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, Boolean.valueOf(true));
			
			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
			
			worldIn.func_175656_a(derecha, airesolidoW);
			worldIn.func_175656_a(izquier, airesolidoE);

			worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
			worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);

			worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
			worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
			break;
		case 4:
			
			Blocks.field_150350_a.func_176223_P();
	        IBlockState airesolidoN = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(true));
			IBlockState airesolidoS = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, Boolean.valueOf(true));
			aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN, Boolean.valueOf(true));
			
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
			
			Blocks.field_150350_a.func_176223_P();
	        airesolidoN = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, Boolean.valueOf(true));
			airesolidoS = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN, Boolean.valueOf(true));
			aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN, Boolean.valueOf(true));
			
			worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
			worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
			
			worldIn.func_175656_a(derecha, airesolidoS);
			worldIn.func_175656_a(izquier, airesolidoN);

			worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS);
			worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN);

			worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS);
			worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN);
			break;
		default: break;
		}

	};
	
	
	/**
	 * Closes the frame with the same clearing and centre rewrite as abrir, but with OPEN false.
	 * Each of the eight positions then gets one state: aireSolido00's default with FACING set to
	 * the centre's own facing. The matching facing on izquier and derecha is what estaCerrada
	 * tests. Only FACING is set on the filler, so its OPEN and POWERED are whatever aireSolido00's
	 * default state holds.
	 */
	public static void cerrar(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha)
	{
		
		IBlockState centroBst = worldIn.func_180495_p(centro);
        EnumFacing centroEnum = (EnumFacing) centroBst.func_177229_b(FACING);

		int cFacing = getFacingIfValidBlock(centroBst);
		
		
			removerPuerta( worldIn,  centro, centroBst, false);
			
			
			IBlockState nstate = centroBst.func_177226_a(OPEN, Boolean.valueOf(false));
			worldIn.func_175656_a(centro, nstate);
			
			IBlockState airesolido ;

		// Each case writes the same positions that getBlocks lists for that facing pair, so the
		// frame refilled here is the one removerPuerta just cleared.
		switch(cFacing)
		{
		
		case 2:
			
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
		case 3:
			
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
		case 4:
			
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
		case 5:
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
		default: break;
		}
		
	};
	
	
	
    /**
     * True when any of ten checks holds. First come func_175640_z at func_177981_b(1),
     * func_177979_c(1), func_177981_b(2) and func_177979_c(2) of pos. Then POWERED is read on each
     * of the six positions at func_177984_a, func_177977_b, func_177974_f, func_177976_e,
     * func_177978_c and func_177968_d that holds a filler. The !energizada term stops later checks
     * from setting the flag again. abrir and cerrar never set POWERED on fillers, so the filler
     * checks depend on state set elsewhere.
     */
    public boolean estaEnergizada(World worldIn, BlockPos pos)
    {
    	
		boolean energizada = false;

		IBlockState state = worldIn.func_180495_p(pos);
		boolean power = ((Boolean)state.func_177229_b(POWERED)).booleanValue();

			
			if(worldIn.func_175640_z(pos.func_177981_b(1)))
			{
				energizada = true;
			}
	
			if(!energizada & worldIn.func_175640_z(pos.func_177979_c(1)))
			{
				energizada = true;
			}
	
			if(!energizada & worldIn.func_175640_z(pos.func_177981_b(2)))
			{
				energizada = true;
			}
	
			if(!energizada & worldIn.func_175640_z(pos.func_177979_c(2)))
			{
				energizada = true;
			}

			
			
			
			// The isValidBlockAirSolido guard means POWERED is read only from filler blocks.
			if(!energizada & isValidBlockAirSolido(worldIn, pos.func_177984_a()) )
			{
				IBlockState stateb = worldIn.func_180495_p(pos.func_177984_a());
				boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
				if(poweredb)
				{energizada = true;}
			}


			if(!energizada & isValidBlockAirSolido(worldIn, pos.func_177977_b()) )
			{
				IBlockState stateb = worldIn.func_180495_p(pos.func_177977_b());
				boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
				if(poweredb)
				{energizada = true;}
			}


			if(!energizada & isValidBlockAirSolido(worldIn, pos.func_177974_f()) )
			{
				IBlockState stateb = worldIn.func_180495_p(pos.func_177974_f());
				boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
				if(poweredb)
				{energizada = true;}
			}

			if(!energizada & isValidBlockAirSolido(worldIn, pos.func_177976_e()) )
			{
				IBlockState stateb = worldIn.func_180495_p(pos.func_177976_e());
				boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
				if(poweredb)
				{energizada = true;}
			}

			if(!energizada & isValidBlockAirSolido(worldIn, pos.func_177978_c()) )
			{
				IBlockState stateb = worldIn.func_180495_p(pos.func_177978_c());
				boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
				if(poweredb)
				{energizada = true;}
			}

			
			if(!energizada & isValidBlockAirSolido(worldIn, pos.func_177968_d()) )
			{
				IBlockState stateb = worldIn.func_180495_p(pos.func_177968_d());
				boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
				if(poweredb)
				{energizada = true;}
			}
			
			
			
			
			return energizada;
    }
	
	
	/**
	 * Runs only when field_72995_K is false. It counts the fillers among lista[1] to lista[7] by
	 * OPEN into abi and cer. If the centre is open but some filler is closed, func_176512_a runs
	 * with true. If the centre is closed but some filler is open, it runs with false, which opens
	 * the frame unless estaEnergizada holds. A frame laid out by abrir has OPEN true on every
	 * filler, so an open door with unchanged fillers triggers nothing.
	 */
	@Override
	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {

	    if (!worldIn.field_72995_K)
	    {
	    	boolean power = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
	    	boolean energizada = estaEnergizada(worldIn, pos);
	    	
	    	boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();

			BlockPos [] lista = getBlocks(worldIn, pos, state);
			BlockPos bpos;

	        IBlockState stateb;
	        boolean openb;
	        boolean poweredb;

			boolean estado = open;
			
			int abi = 0;
			int cer = 0;
			int ene = 0;
			
	        for (int l = 1; l < (lista.length-1); l++)
	        {
	        	bpos = lista[l];
	        	
	        	if(isValidBlockAirSolido(worldIn, bpos))
	        	{
	        		stateb = worldIn.func_180495_p(bpos);
	        		openb = ((Boolean)stateb.func_177229_b(OPEN)).booleanValue();
	        		poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
	        		
	        		if(openb)
	        		{
	        			abi++;
	        		}
	        		else
	        		{
	        			cer++;
	        		}
	        		
	        		if(poweredb)
					{
	        			ene++;
					}
	        		
	        	}
	        }
	        
	        
	        // Example: centre OPEN true, abi 6, cer 1 gives openh true, and cerrar runs unless
	        // power is detected and estaCerrada already holds.
	        if(open & (cer>0))
	        {
	        	//cerrar
	        	func_176512_a( worldIn,  pos,  true);
	        }
	        else if(!open & (abi>0))
	        {
	        	//abrir
	        	func_176512_a( worldIn,  pos,  false);
	        }

	    }
	}



	/**
	 * Sets lista[1] to lista[7] to the default state of Blocks.field_150350_a, whatever held them.
	 * Then it calls func_176512_a with openh true, which goes the cerrar way unless power is
	 * detected and estaCerrada holds.
	 */
	@Override
    public void func_176213_c(World worldIn, BlockPos centro, IBlockState state)
    {
		
        
        BlockPos lista[] = getBlocks(worldIn, centro, state);
        BlockPos dpos = centro;

		IBlockState aire = Blocks.field_150350_a.func_176223_P();

		for(int l=1;l<(lista.length-1);l++)
        {
        	dpos = lista[l];
			worldIn.func_175656_a(dpos, aire);
        }

		this.func_176512_a( worldIn,  centro,  true);
		
		
    }
	
	
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
    }
    
    
    
    /**
     * Uses the default state with FACING from getFacingFromEntity; the side, hit point and meta
     * are ignored.
     */
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
    
    




    /**
     * Chooses the box passed to func_149676_a. When OPEN is true, it passes a zero-size box and
     * skips the switch. Otherwise it passes a slab 0.3 thick set by FACING: NORTH gives z from 0.6
     * to 0.9, and SOUTH gives z from 0.1 to 0.4.
     */
    @Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
        IBlockState state = worldIn.func_180495_p(pos);
        
        float f = 0.25F;
        EnumFacing enumfacing = (EnumFacing) state.func_177229_b(FACING);
        
        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();

        if(open)
        {
        	this.func_149676_a(0,0, 0, 0, 0, 0);
			enumfacing = null;
        }
        
        if (enumfacing != null)
        {
        	switch (enumfacing)
            {
	            case DOWN:
	            	//DOWN
	            	this.func_149676_a(0, 0.6F, 0, 1.0F, 0.9F, 1.0F);

	                break;
	            case UP:
	            	//UP
	            	this.func_149676_a(0, 0.1F, 0, 1.0F, 0.4F, 1.0F);
	                break;
	            case NORTH:
	            	//NORTH
	            	this.func_149676_a(0, 0, 0.6F, 1.0F, 1.0F, 0.9F);
	                break;
	            case SOUTH:
	            	//SOUTH
	            	this.func_149676_a(0, 0, 0.1F, 1.0F, 1.0F, 0.4F);
	                break;
	            case WEST:
	            	//WEST
	            	this.func_149676_a(0.6F, 0, 0, 0.9F, 1.0F, 1.0F);
	                break;
	            case EAST:
	            	//EAST
	            	this.func_149676_a(0.1F, 0, 0, 0.4F, 1.0F, 1.0F);
	                break;
			default:
				break;
	            
	
            }
        	
        	
        }
        
        
        
    }
    
    
    /**
     * Starts from the unit cube at pos and trims 0.6 off one side according to FACING. NORTH keeps
     * z+0.6 to z+1 and SOUTH keeps z to z+0.4, so the box is 0.4 thick and sits flush with one
     * face. This differs from the 0.3 slab in func_180654_a. Returns null whenever OPEN is true.
     */
    @Override
    public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state)
    {

        EnumFacing enumfacing = (EnumFacing) state.func_177229_b(FACING);
        
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        double xi = x + 1.0D;
        double yi = y + 1.0D;
        double zi = z + 1.0D;
        
        AxisAlignedBB bb = new AxisAlignedBB(x, y, z, xi, yi, zi);
        
        int facing = 0;
        
        if (enumfacing != null)
        {
        	
        	facing = enumfacing.func_176745_a();

        	switch (enumfacing)
            {
	            case DOWN:
	            	//DOWN
	            	bb = new AxisAlignedBB(x, y + 0.6D, z, xi, yi, zi);
	
	                break;
	            case UP:
	            	//UP
	            	bb = new AxisAlignedBB(x, y, z, xi, yi - 0.6D, zi);

	                break;
	            case NORTH:
	            	//NORTH
	            	bb = new AxisAlignedBB(x, y, z + 0.6D, xi, yi, zi);
	
	                break;
	            case SOUTH:
	            	//SOUTH
	            	bb = new AxisAlignedBB(x, y, z, xi, yi, zi - 0.6D);

	                break;
	            case WEST:
	            	//WEST
	            	bb = new AxisAlignedBB(x + 0.6D, y, z, xi, yi, zi);
	                
	                break;
	            case EAST:
	            	//EAST
	            	bb = new AxisAlignedBB(x, y, z, xi - 0.6D, yi, zi);
	
	            	break;
					default:
						break;
	            
            }
        }

        
        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
        
        if(open)
		{
        	return null;
		}
        else
        {
        	return bb;
        }         
       
        
    }
	
	
       
    /**
     * Passes the full 0 to 1 box on every axis to func_149676_a.
     */
    public void func_149683_g()
    {
        func_149676_a(0, 0, 0, 1.0F, 1.0F, 1.0F);
    }
    






    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();
            return entityIn.func_174811_aO().func_176734_d();
        }
        else
        {
            return entityIn.func_174811_aO().func_176734_d();
        }
    }
    
    
    /**
     * Client side only. Returns the default state turned to EAST, whatever state is passed in.
     */
    @SideOnly(Side.CLIENT)
    public IBlockState func_176217_b(IBlockState state)
    {
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.EAST);
    }
    
    
    /**
     * The container holds all five properties, but func_176201_c stores only FACING, OPEN and
     * HALF.
     */
    protected BlockState func_180661_e()
    {
        return new BlockState(this, new IProperty[] {FACING, OPEN, POWERED, HINGE, HALF});
    }
    
    /**
     * Meta is (facing index - 2), plus 4 if OPEN is true, plus 8 if HALF is LOWER. Subtraction
     * binds tighter than |, so with i = 0 the OR just gives index - 2. Example: index 5, open,
     * UPPER gives 3 + 4 = 7; index 3, closed, LOWER gives 1 + 8 = 9. A negative total is clamped
     * to 0.
     */
    @Override
    public int func_176201_c(IBlockState state)
    {
        int i = 0;
        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
        boolean power = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
        i = 0;
        i = i | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2 ;
        
        if (open) {
            i += 4;
        }
        
        if (state.func_177229_b(HALF) == BlockDoor.EnumDoorHalf.LOWER) {
            i += 8;
        }
        
        if(i<0) i = 0;

        return i;
    }
	
    /**
     * Reverses func_176201_c. A value above 7 means LOWER and 8 is subtracted; then a value above
     * 3 means OPEN and 4 is subtracted. The remainder 1, 2 or 3 gives SOUTH, WEST or EAST, and
     * anything else gives NORTH. Example: 13 gives LOWER and leaves 5, which gives OPEN and leaves
     * 1, which gives SOUTH; 9 gives LOWER and SOUTH, matching the 9 produced above.
     */
    @Override
    public IBlockState func_176203_a(int meta)
    {
    	IBlockState estado = this.func_176223_P();
    	int i = meta;
    	
    	if (i > 7)
        {
    		i -= 8;
    		estado = estado.func_177226_a(HALF, EnumDoorHalf.LOWER);
        }
        
        if (i > 3)
        {
            i -= 4;
            estado = estado.func_177226_a(OPEN, Boolean.valueOf(true));            
        }

    	switch(i)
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
	        default:
	        	estado = estado.func_177226_a(FACING, EnumFacing.NORTH);
	        	break;
        } 
    	
    	estado = estado.func_177226_a(HINGE, EnumHingePosition.LEFT);
    	estado = estado.func_177226_a(POWERED, Boolean.valueOf(false));
    	
        return estado;
    }
    
    
}
