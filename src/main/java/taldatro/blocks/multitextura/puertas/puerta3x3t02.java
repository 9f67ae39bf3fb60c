/*
 * Runs a 3x3 wooden door made of this center block plus eight helper blocks placed around it in
 * one plane. getBlocks and getIzqYDer work out the plane and the left and right columns from the
 * center's FACING. abrir and cerrar clear that ring with removerPuerta and then rebuild it: cerrar
 * fills it with aireSolido00 cells that share the center's facing, and abrir puts aireNoSolido00
 * above and below the center and turns the side columns to face inward. estaCerrada reads the side
 * cells back to tell the current state, and func_176512_a combines that with estaEnergizada's
 * redstone test to pick abrir or cerrar. Clicks and neighbor changes act only on the server, and
 * the neighbor handler keeps the center's OPEN flag in step with the helpers' OPEN flags.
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
 * Extends the vanilla door for its property types and its hinge and half enums. Placement,
 * toggling, bounds, drops and metadata are all overridden here with the 3x3 logic.
 */
public class puerta3x3t02 extends BlockDoor
{
    /**
     * Own property objects, used by createBlockState below. The aire helper states are also read
     * and written through these same objects, which is how getFacingIfValidBlock and
     * estaEnergizada query FACING, OPEN and POWERED on them.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
    public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");
    public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
    /**
     * HINGE is never stored in metadata and always decodes back to LEFT. HALF is kept in the 8 bit
     * of the metadata.
     */
    public static final PropertyEnum HINGE = PropertyEnum.func_177709_a("hinge", BlockDoor.EnumHingePosition.class);
    public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockDoor.EnumDoorHalf.class);

    public puerta3x3t02()
    {
        super(Material.field_151575_d);
        String nombre = "puerta3x3t02";
        this.func_149663_c("modmercenario_"+nombre);        
        // Registration happens during construction, so building this block also registers it under
        // the bare id, while the localization key gets the prefixed name.
        GameRegistry.registerBlock(this, nombre);

        this.func_149711_c(6.0F);
        this.func_149752_b(2.0F);
        // Default state is facing north, closed, unpowered, left hinge and upper half.
        // getStateFromMeta starts from this state, so HALF stays UPPER there unless the 8 bit is
        // set.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(FACING, EnumFacing.NORTH)
                .func_177226_a(OPEN, Boolean.valueOf(false))
                .func_177226_a(POWERED, Boolean.valueOf(false))
                .func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT)
                .func_177226_a(HALF, BlockDoor.EnumDoorHalf.UPPER));
    }
    /**
     * True only for the two aire helper blocks. estaEnergizada and the neighbor handler call it
     * before reading POWERED or OPEN from a cell, so those properties are only read from helpers.
     */
    static boolean isValidBlockAirSolido(World worldIn, BlockPos pos)
    {
    	 
    	IBlockState blkst = worldIn.func_180495_p(pos);
    	Block blk = blkst.func_177230_c();
    	if(blk==TaldaTroBlocks.aireSolido00)return true;
    	if(blk==TaldaTroBlocks.aireNoSolido00)return true;
    	return false;
    }
    /**
     * Accepts every cell a door may occupy or overwrite: the eight 3x3 door variants, both aire
     * helpers, air, and still or flowing water and lava. sePuedeColocar refuses placement over
     * anything else, removerPuerta leaves anything else standing, and getFacingIfValidBlock
     * returns -1 for it.
     */
    static boolean isValidBlock(IBlockState blkst)
    {
    	 
    	Block blk = blkst.func_177230_c();
    	if(blk==TaldaTroBlocks.puerta3x3t00)return true;
    	if(blk==TaldaTroBlocks.puerta3x3t01)return true;
    	if(blk==TaldaTroBlocks.puerta3x3t02)return true;
    	if(blk==TaldaTroBlocks.puerta3x3t03)return true;
    	if(blk==TaldaTroBlocks.puerta3x3t04)return true;
    	if(blk==TaldaTroBlocks.puerta3x3t05)return true;
    	if(blk==TaldaTroBlocks.puerta3x3t06)return true;
    	if(blk==TaldaTroBlocks.puerta3x3t07)return true;
    	if(blk==TaldaTroBlocks.aireSolido00)return true;
    	if(blk==TaldaTroBlocks.aireNoSolido00)return true;
    	if(blk==Blocks.field_150350_a)return true;
    	if(blk==Blocks.field_150355_j)return true;
    	if(blk==Blocks.field_150358_i)return true;
    	if(blk==Blocks.field_150353_l)return true;
    	if(blk==Blocks.field_150356_k)return true;
    	return false;
    }
    public TileEntity createNewTileEntity(World world, int meta) {
		return new simpleTileEntity();
	}
    public boolean hasTileEntity(int metadata)
    {
        return false;
    }
    /**
     * The normal drop path yields no item. The door item is spawned by removerPuerta instead, and
     * only when its drop flag is true.
     */
    public Item func_180660_a(IBlockState state, Random rand, int fortune){
        return null;
    }
    /**
     * Explosion path: clears the surrounding cells with a drop. There is no state parameter, so
     * the center's state is looked up in the world.
     */
    public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn)
    {
    	removerPuerta(worldIn,pos,worldIn.func_180495_p(pos),true);
    }
    /**
     * The ring is cleared with a drop first, and then the center itself is set to air, because
     * removerPuerta never removes index 0.
     */
    public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosion){
        func_180652_a(worldIn, pos, explosion);
        worldIn.func_175698_g(pos);
    }
    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
    {
        // getBlocks reads FACING from the state it is handed, so this passes the door's own state
        // rather than looking up the cell, which may already have changed.
        removerPuerta(worldIn,pos,state,true);
    }
    /**
     * Walks indices 1 to 8 of the getBlocks layout and skips index 0, the center. Only cells that
     * pass isValidBlock are set to air, so unrelated blocks that moved into the ring survive.
     */
    public static void removerPuerta(World worldIn, BlockPos centro,IBlockState state,boolean drop )
    {
    	BlockPos[] lista = getBlocks(worldIn, centro, state);
    	int listal = lista.length;
    	BlockPos dpos = centro;
    	IBlockState dbst = state;
    	for(int dx=1;dx<listal;dx++)
    	{
    		dpos = lista[dx];
    	    dbst = worldIn.func_180495_p(dpos);
    	    if(isValidBlock(dbst))
            {
    	    	worldIn.func_175698_g(dpos);
            }
    	}
        // The item is spawned only on the server and only when drop is set. abrir and cerrar pass
        // false, so their rebuilds never drop anything.
        if (!worldIn.field_72995_K & drop)
        {
            // Spawns one door item with damage value 2 at the center's integer coordinates, which
            // is the block's corner rather than its middle.
            worldIn.func_72838_d(new EntityItem(worldIn, (double)centro.func_177958_n(), (double)centro.func_177956_o(), (double)centro.func_177952_p(), new ItemStack(TaldaTroItems.puertaMercenaria3x3,1,2)));
        }
    }
    /**
     * Returns nine positions in a fixed order. Index 0 is the center, 1 and 2 are its two side
     * neighbors, 3 to 5 are the row shifted one way (middle first, then the same two sides), and 6
     * to 8 are the row shifted the other way.
     */
    public static BlockPos[] getBlocks(World worldIn, BlockPos centro, IBlockState centroBst )
    {
    	BlockPos []lista =  new BlockPos [9];
    	int centroFacing = -1;
    	// centroFacing stays -1 when the state fails isValidBlock, and -1 selects the default
    	// layout.
    	if(isValidBlock(centroBst))
        {
        	EnumFacing centroEnum = (EnumFacing)centroBst.func_177229_b(FACING);
        	centroFacing = getFacingIfValidBlock(centroBst);
        }
        BlockPos izquier = centro;
        BlockPos derecha = centro;
        BlockPos dpos = centro;
        switch (centroFacing)
        {
            // West (4) or east (5): the door stands in the north-south vertical plane. Example: a
            // center at (0,64,0) covers x=0, z from -1 to 1, y from 63 to 65.
            case 5:
            case 4:
              lista[0] = centro;
              
              lista[1]= centro.func_177978_c();
              lista[2] = centro.func_177968_d();
              
              lista[3] = centro.func_177984_a();
              lista[4]= centro.func_177978_c().func_177984_a();
              lista[5] = centro.func_177968_d().func_177984_a();
              
              lista[6] = centro.func_177977_b();
              lista[7]= centro.func_177978_c().func_177977_b();
              lista[8] = centro.func_177968_d().func_177977_b();
        	break;
            // North (2) or south (3): the door stands in the east-west vertical plane, with rows
            // above and below.
            case 3:
            case 2:
              lista[0] = centro;
              
              lista[1]= centro.func_177974_f();
              lista[2] = centro.func_177976_e();
              
              lista[3] = centro.func_177984_a();
              lista[4]= centro.func_177974_f().func_177984_a();
              lista[5] = centro.func_177976_e().func_177984_a();
              
              lista[6] = centro.func_177977_b();
              lista[7]= centro.func_177974_f().func_177977_b();
              lista[8] = centro.func_177976_e().func_177977_b();
            	break;
            // Any other index (down, up or -1) lays the nine cells flat at the center's height,
            // with east and west sides and a north row and a south row.
            default:
              lista[0] = centro;
              
              lista[1]= centro.func_177974_f();
              lista[2] = centro.func_177976_e();
              
              lista[3] = centro.func_177978_c();
              lista[4]= centro.func_177974_f().func_177978_c();
              lista[5] = centro.func_177976_e().func_177978_c();
              
              lista[6] = centro.func_177968_d();
              lista[7]= centro.func_177974_f().func_177968_d();
              lista[8] = centro.func_177976_e().func_177968_d();
              break;
        }
    	return lista;
    }
    /**
     * True only when all nine cells, center included, pass isValidBlock. The loop keeps scanning
     * after a failure, but the result cannot turn back to true.
     */
    public static boolean sePuedeColocar(World worldIn, BlockPos centro,IBlockState state )
    {
    	boolean colocable=true;
    	BlockPos[] lista = getBlocks(worldIn, centro, state);
    	int listal = lista.length;
    	BlockPos dpos = centro;
    	IBlockState dbst = state;
    	for(int dx=0;dx<listal;dx++)
    	{
    		dpos = lista[dx];
    	    dbst = worldIn.func_180495_p(dpos);
    	    if(!isValidBlock(dbst))
            {
    	    	colocable=false;
            }
    	}
    	return colocable;
    }
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        super.func_180663_b(worldIn, pos, state);
        worldIn.func_175713_t(pos);
    }

    /**
     * Neither opaque nor a full cube, so faces of neighboring blocks are still drawn. The cutout
     * layer lets transparent texture pixels show through.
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
     * Reports the cell as passable whatever its open state.
     */
    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos)
    {
        return true;
    }
    /**
     * Maps a horizontal facing index to {left, right} cells of the center: north (2) gives {east,
     * west}, south (3) {west, east}, west (4) {north, south} and east (5) {south, north}. Any
     * other value returns a one-element array holding the center, and every caller tests for that
     * by length.
     */
    public static BlockPos[] getIzqYDer(int facing,BlockPos centro){
    	BlockPos izquier = centro;
        BlockPos derecha = centro;
        BlockPos[] lr = {centro};
        switch (facing)
        {
            case 2:
            	BlockPos[] slr = {centro.func_177974_f(), centro.func_177976_e()};
            	lr = slr;
                break;
            case 3:
            	BlockPos[] nlr = {centro.func_177976_e(), centro.func_177974_f()};
            	lr = nlr;
                break;
            case 4:
            	BlockPos[] elr = {centro.func_177978_c(), centro.func_177968_d()};
            	lr = elr;
                break;
            case 5:
            	BlockPos[] olr = {centro.func_177968_d(), centro.func_177978_c()};
            	lr = olr;
                break;
        }
    	return lr;
    }
    /**
     * Closed means both side cells are aireSolido00 and both carry the center's facing index.
     * cerrar gives the sides the center's facing, while abrir turns them to face each other, so
     * after abrir this is false. It is also false for a vertical facing or a center that fails
     * isValidBlock.
     */
    public boolean estaCerrada(World worldIn,BlockPos centro)
    {
    	boolean cerrada = false;
    	IBlockState centroBst = worldIn.func_180495_p(centro);
        int centroFacing = getFacingIfValidBlock(centroBst);
        if(centroFacing>-1)
        {
        	BlockPos[] id = getIzqYDer(centroFacing,centro);
        	if(id.length>1)
        	{
	        	BlockPos izquier = id[0];
	        	BlockPos derecha = id[1];
	        	IBlockState izquierBst = worldIn.func_180495_p(izquier);
	        	IBlockState derechaBst = worldIn.func_180495_p(derecha);
	        	if(izquierBst.func_177230_c()==TaldaTroBlocks.aireSolido00&derechaBst.func_177230_c()==TaldaTroBlocks.aireSolido00)
	        	{
	        		int izqF = getFacingIfValidBlock(worldIn.func_180495_p(izquier));
	        		int derF = getFacingIfValidBlock(worldIn.func_180495_p(derecha));
	        		if(izqF==derF&izqF==centroFacing)
	        		{
	        			cerrada = true;
	        		}
	        	}
        	}
        }
    	return cerrada;
    }
    /**
     * Returns the EnumFacing index of a door-valid state (0 down, 1 up, 2 north, 3 south, 4 west,
     * 5 east). It returns -1 when the state fails isValidBlock or the facing value is null.
     */
    public static int getFacingIfValidBlock(IBlockState blkst){
    	int facing = -1;
    	if(isValidBlock(blkst))
        {
        	EnumFacing enumF = (EnumFacing)blkst.func_177229_b(FACING);
        	if(enumF!=null)
        	{
        		facing = enumF.func_176745_a();
        	}
        }
        return facing;
    }
    /**
     * On the server, inverts the door: a closed door gets openh=false, which opens it, and an open
     * door gets openh=true, which closes it. Returns true on both sides, so the click counts as
     * handled.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        if (!worldIn.field_72995_K)
        {
            boolean cerrada = estaCerrada(worldIn,pos);
            
            func_176512_a(worldIn, pos, !cerrada);
        }
        return true;
    }
    /**
     * openh means close when true and open when false. Redstone overrides it: while estaEnergizada
     * is true the door is only ever closed, and nothing is rebuilt if it already counts as closed.
     * Nothing happens when the center's facing is vertical or the center fails isValidBlock.
     */
    public void func_176512_a(World worldIn, BlockPos pos,boolean openh)
    {
    	boolean energizada = estaEnergizada(worldIn,pos);
        IBlockState state = worldIn.func_180495_p(pos);
        int iFacing = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
        boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
        int centroFacing = getFacingIfValidBlock(state);
        if(centroFacing>-1)
        {
        	BlockPos[] id = getIzqYDer(centroFacing,pos);
        	if(id.length>1)
        	{
	        	BlockPos izquier = id[0];
	        	BlockPos derecha = id[1];
	            // Requests a render update for the column from one below to one above the center.
	            // It then plays a world effect whose id is chosen by the center's OPEN value as
	            // read before the rebuild.
	            worldIn.func_175704_b(pos.func_177977_b(), pos.func_177984_a());
	            worldIn.func_180498_a((EntityPlayer)null, open ? 1003 : 1006, pos, 0);
	            if(energizada)
	            {
	            	boolean cerrada = estaCerrada(worldIn,pos);
	            	if(!cerrada)
	            	{
	            		cerrar(worldIn,izquier,pos,derecha);
	            	}
	            }
	            else
	            {
	            	if(openh)
	            		cerrar(worldIn,izquier,pos,derecha);
	            	else
	            		abrir(worldIn,izquier,pos,derecha);
	            }
        	}
        }
    }
    /**
     * Opens the door. It clears the ring without a drop and marks the center OPEN. It then puts
     * aireNoSolido00 with the center's facing above and below the center, and aireSolido00 turned
     * toward the middle in the six side-column cells. Only the four horizontal facings rebuild
     * anything; for the others the ring stays empty.
     */
    public static void abrir(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha){
        IBlockState centroBst  = worldIn.func_180495_p(centro);
        int cFacing = getFacingIfValidBlock(centroBst);
        // Clearing must come first. removerPuerta works out the ring from the state read above,
        // and calling it after the writes would erase the new helpers, since they pass
        // isValidBlock.
        removerPuerta(worldIn, centro, centroBst,false);
        // The center is marked open before any helper with OPEN true is placed. The neighbor
        // updates those placements trigger therefore find no open/closed mismatch in the neighbor
        // handler.
        IBlockState nstate = centroBst.func_177226_a(OPEN,true);
        worldIn.func_175656_a(centro, nstate);
        switch (cFacing)
        {
            // Facing north: izquier is the east cell, per getIzqYDer. The west column ends up
            // facing EAST and the east column facing WEST.
            case 2:
            	nstate = Blocks.field_150350_a.func_176223_P();
            	IBlockState airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN,Boolean.valueOf(true));
        		IBlockState airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN,Boolean.valueOf(true));    		
                IBlockState aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN,Boolean.valueOf(true));
                worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
                worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
                worldIn.func_175656_a(derecha, airesolidoE);
                worldIn.func_175656_a(izquier, airesolidoW);
                worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
                worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
                worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
                worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
        		break;
        	// Facing south: izquier is now the west cell. The assignments swap compared with case
        	// 2, but the world ends the same way, with the west column facing east and the east
        	// column facing west.
        	case 3:
            	nstate = Blocks.field_150350_a.func_176223_P();
            	airesolidoW = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN,Boolean.valueOf(true));
        		airesolidoE = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN,Boolean.valueOf(true));    		
                aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN,Boolean.valueOf(true));
                worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
                worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
                worldIn.func_175656_a(derecha, airesolidoW);
                worldIn.func_175656_a(izquier, airesolidoE);
                worldIn.func_175656_a(centro.func_177984_a().func_177976_e(), airesolidoE);
                worldIn.func_175656_a(centro.func_177984_a().func_177974_f(), airesolidoW);
                worldIn.func_175656_a(centro.func_177977_b().func_177976_e(), airesolidoE);
                worldIn.func_175656_a(centro.func_177977_b().func_177974_f(), airesolidoW);
                
                break;
            // Facing west: izquier is the north cell. The north column faces south and the south
            // column faces north.
            case 4:
            	nstate = Blocks.field_150350_a.func_176223_P();
            	IBlockState airesolidoN = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN,Boolean.valueOf(true));
        		IBlockState airesolidoS = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN,Boolean.valueOf(true));    		
                aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.WEST).func_177226_a(OPEN,Boolean.valueOf(true));
                worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
                worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
                
                worldIn.func_175656_a(derecha, airesolidoN);
                worldIn.func_175656_a(izquier, airesolidoS);
                worldIn.func_175656_a(centro.func_177984_a().func_177978_c(), airesolidoS);
                worldIn.func_175656_a(centro.func_177984_a().func_177968_d(), airesolidoN);
                worldIn.func_175656_a(centro.func_177977_b().func_177978_c(), airesolidoS);
                worldIn.func_175656_a(centro.func_177977_b().func_177968_d(), airesolidoN);
        		break;
            // Facing east: izquier is the south cell and gets NORTH while derecha gets SOUTH,
            // giving the same inward-facing columns as case 4.
            case 5:
            	nstate = Blocks.field_150350_a.func_176223_P();
            	airesolidoN = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN,Boolean.valueOf(true));
        		airesolidoS = TaldaTroBlocks.aireSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.SOUTH).func_177226_a(OPEN,Boolean.valueOf(true));    		
                aireNOsolido = TaldaTroBlocks.aireNoSolido00.func_176223_P().func_177226_a(FACING, EnumFacing.EAST).func_177226_a(OPEN,Boolean.valueOf(true));
                worldIn.func_175656_a(centro.func_177984_a(), aireNOsolido);
                worldIn.func_175656_a(centro.func_177977_b(), aireNOsolido);
                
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
     * Closes the door. It clears the ring without a drop, clears OPEN on the center, then places
     * aireSolido00 with the center's facing in all eight surrounding cells. izquier and derecha
     * must be the side cells that getIzqYDer returns for this center. A vertical facing leaves the
     * ring empty.
     */
    public static void cerrar(World worldIn, BlockPos izquier, BlockPos centro, BlockPos derecha){
        IBlockState centroBst = worldIn.func_180495_p(centro);
        EnumFacing centroEnum = (EnumFacing)centroBst.func_177229_b(FACING);
        int cFacing = getFacingIfValidBlock(centroBst);
        removerPuerta(worldIn, centro, centroBst,false);
        IBlockState nstate = centroBst.func_177226_a(OPEN, false);
        worldIn.func_175656_a(centro, nstate);
        // North and south share identical code, as do west and east; only the axis of the side
        // offsets in the upper and lower rows differs between the pairs.
        switch (cFacing)
        {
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
        }
    }

    /**
     * Reports power in two ways. One is redstone reaching a cell one or two blocks above or below
     * the center, which are the middle column of an upright door. The other is any of the six
     * direct neighbors being an aire helper with POWERED set. Each later test only sets the flag
     * if none before it did, and because & does not short-circuit, every world power lookup still
     * runs.
     */
    public boolean estaEnergizada(World worldIn,BlockPos pos){
    	boolean energizada = false;
    	IBlockState state = worldIn.func_180495_p(pos);
    	boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
        
        if (worldIn.func_175640_z(pos.func_177981_b(1)))
        {
        	energizada = true;
        }
        if (!energizada&worldIn.func_175640_z(pos.func_177979_c(1)))
        {
        	energizada = true;
        }

        if (!energizada&worldIn.func_175640_z(pos.func_177981_b(2)))
        {
        	energizada = true;
        }
        if (!energizada&worldIn.func_175640_z(pos.func_177979_c(2)))
        {
        	energizada = true;
        }
        
        // A helper next to the center with POWERED set counts the same as direct redstone power.
        if (!energizada& isValidBlockAirSolido(worldIn,pos.func_177984_a()))
        {
        	IBlockState stateb = worldIn.func_180495_p(pos.func_177984_a());
            boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
            if(poweredb)
            	energizada = true;
        }
        if (!energizada&isValidBlockAirSolido(worldIn,pos.func_177977_b()))
        {
        	IBlockState stateb = worldIn.func_180495_p(pos.func_177977_b());
            boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
            if(poweredb)
            	energizada = true;
        }
        if (!energizada&isValidBlockAirSolido(worldIn,pos.func_177974_f()))
        {
        	IBlockState stateb = worldIn.func_180495_p(pos.func_177974_f());
            boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
            if(poweredb)
            	energizada = true;
        }
        if (!energizada&isValidBlockAirSolido(worldIn,pos.func_177976_e()))
        {
        	IBlockState stateb = worldIn.func_180495_p(pos.func_177976_e());
            boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
            if(poweredb)
            	energizada = true;
        }
        
        if (!energizada&isValidBlockAirSolido(worldIn,pos.func_177978_c()))
        {
        	IBlockState stateb = worldIn.func_180495_p(pos.func_177978_c());
            boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
            if(poweredb)
            	energizada = true;
        }
        if (!energizada&isValidBlockAirSolido(worldIn,pos.func_177968_d()))
        {
        	IBlockState stateb = worldIn.func_180495_p(pos.func_177968_d());
            boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
            if(poweredb)
            	energizada = true;
        }
        return energizada;
    }

    /**
     * Called when a neighboring block was changed and marks that this state should perform any checks during a neighbor
     * change. Cases may include when redstone power is updated, cactus blocks popping off due to a neighboring solid
     * block, etc.
     */
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        // Counts the open and the closed aire helpers among layout cells 1 to 7; cell 8 is not
        // visited. A closed center with any open helper goes through func_176512_a(false), which
        // opens it unless the door is powered. An open center with any closed helper goes through
        // func_176512_a(true). Example: center open with helpers at cells 1 and 2 closed gives
        // cer=2, so the door is closed and rebuilt.
        if (!worldIn.field_72995_K)
        {
        	boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
        	boolean energizada = estaEnergizada(worldIn,pos);

            boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
            BlockPos[] lista = getBlocks(worldIn,pos,state);
            boolean estado = open	;
            int abi = 0;
            int cer = 0;
            int ene = 0;
            for(int l=1;l<lista.length-1;l++)
            {
            	BlockPos bpos = lista[l];
            	
             	if(isValidBlockAirSolido(worldIn,bpos))
                {
             		IBlockState stateb = worldIn.func_180495_p(bpos);
             		boolean openb = ((Boolean)stateb.func_177229_b(OPEN)).booleanValue();
             		boolean poweredb = ((Boolean)stateb.func_177229_b(POWERED)).booleanValue();
             		if(openb)
             			abi = abi+1;
             		else
             			cer = cer+1;
             		if(poweredb)
             			ene= ene+1;
                }
            }
            // At most one of these two branches runs per update, since both test the same captured
            // OPEN value.
            if(open&cer>0)
            {
            	 func_176512_a(worldIn, pos,true);
            }
            if(!open&abi>0)
            {
            	func_176512_a(worldIn, pos,false);
            }
        }
    }

    /**
     * Clears the surrounding door blocks and closes the door.
     */
    public void func_176213_c(World worldIn, BlockPos centro, IBlockState state)
    {
        // Runs when the center is placed. It sets cells 1 to 7 to air without any isValidBlock
        // check, then calls func_176512_a(true), which builds the closed ring through cerrar
        // unless the door is powered and already counts as closed. Cell 8 is skipped here;
        // cerrar's removerPuerta clears it only if it passes isValidBlock.
        BlockPos[] lista = getBlocks(worldIn,centro,state);
        BlockPos dpos = centro;
        IBlockState aire = Blocks.field_150350_a.func_176223_P();
        for(int l=1;l<lista.length-1;l++)
        {
        	dpos = lista[l];
        	worldIn.func_175656_a(dpos, aire);
        }
        func_176512_a(worldIn,centro,true);
    }
    public void func_180633_a(World worldIn, BlockPos pos,IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
    }
    public IBlockState func_180642_a(World worldIn, BlockPos pos,EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {

	    	// Starts from the default state and keeps only a facing taken from the placer; the
	    	// clicked side, hit point and meta are ignored.
	    	return this.func_176223_P().func_177226_a(this.FACING, getFacingFromEntity(worldIn,pos, placer));
    }
    /**
     * Selection bounds: an open door gets a zero-size box. Otherwise it gets a slab 0.3 thick, set
     * 0.1 away from the face opposite its facing; for example, NORTH gives z from 0.6 to 0.9.
     * Bounds are stored on the shared block object, so they reflect whichever cell was queried
     * last.
     */
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos){
        IBlockState state = worldIn.func_180495_p(pos);
        float f = 0.25F;
        EnumFacing enumfacing = (EnumFacing) state.func_177229_b(this.FACING);
        boolean open = ((Boolean) state.func_177229_b(this.OPEN)).booleanValue();
        if(open){
        	this.func_149676_a(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        	enumfacing = null;
        }
        if(enumfacing!=null){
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
     * Collision box: starts from the unit cube at pos and keeps the 0.4-thick part against the
     * face opposite the facing. Example: pos (10,64,-3) facing NORTH gives z from -2.4 to -2. An
     * open door returns null, so nothing collides with the center.
     */
    public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state) {
    	AxisAlignedBB bb = null;
    	int facing = 0;
    	EnumFacing enumfacing = (EnumFacing) state.func_177229_b(this.FACING);
    	double x,y,z;
    	x = pos.func_177958_n();
    	y = pos.func_177956_o();
    	z = pos.func_177952_p();
    	double xi,yi,zi;
    	xi = x+1.0f;
    	yi = y+1.0f;
    	zi = z+1.0f;
    	bb = new AxisAlignedBB(x, y, z, xi, yi, zi);	    	
    	if(enumfacing!=null){
    		facing = enumfacing.func_176745_a();
    		switch (enumfacing){
	            case DOWN:
	            	bb = new AxisAlignedBB(x, y+0.6, z, xi,yi, zi);
	                break;
	            case UP:
	            	bb = new AxisAlignedBB(x, y, z, xi, yi-0.6, zi);
	                break;
	            case NORTH:
	            	bb = new AxisAlignedBB(x, y, z+0.6, xi, yi, zi);
	                break;
	            case SOUTH:
	            	bb = new AxisAlignedBB(x, y, z, xi, yi, zi-0.6);
	                break;
	            case WEST:
	            	bb = new AxisAlignedBB(x+0.6, y, z, xi, yi, zi);
	                break;
	            case EAST:
	            	bb = new AxisAlignedBB(x, y, z, xi-0.6, yi, zi);
	                break;	           
    	 	}	    	 
    	}
    	boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
		if(open){
    		return null;
    	}
    	return bb;
    }

    /**
     * Item rendering uses the full cube whatever the state.
     */
    public void func_149683_g()
    {
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Always returns the opposite of the placer's horizontal facing, so a player looking north
     * places a door that faces south, back toward them.
     */
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
    	if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F & MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            double d = entityIn.field_70163_u + (double)entityIn.func_70047_e();
        }
        return entityIn.func_174811_aO().func_176734_d();
    }

    
    /**
     * Client-only state for rendering the block as an entity, fixed to face east.
     */
    @SideOnly(Side.CLIENT)
    public IBlockState func_176217_b(IBlockState state)
    {
    	return this.func_176223_P().func_177226_a(this.FACING, EnumFacing.EAST);
    }
    
    protected BlockState func_180661_e()
    {
        return new BlockState(this, new IProperty[] {FACING,OPEN,POWERED,HINGE,HALF});
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    public int func_176201_c(IBlockState state)
    {
    	// Stores the facing index minus 2 in the low two bits (north 0, south 1, west 2, east 3),
    	// adds 4 when open and 8 for the lower half. POWERED and HINGE are dropped. Example: east,
    	// open, upper gives 3+4 = 7.
    	boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
        boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
        byte b0 = 0;
        int i = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a()-2;

        if (open)
        {
            i += 4;
        }
        if (state.func_177229_b(HALF) == BlockDoor.EnumDoorHalf.LOWER)
        {
            i += 8;
        }
    	// A vertical facing gives a negative base. Closed upper facing down gives 0-2 = -2, which
    	// is stored as 0 and reloads as north.
    	if(i<0)i=0;
    	return i;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    public IBlockState func_176203_a(int meta)
    {
        // Reverses getMetaFromState: a value above 7 sets the lower half, then one above 3 sets
        // open, and what remains picks the facing. Example: 9 gives lower half, closed, south.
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
        // Any remainder other than 1 to 3, including 0, maps to north.
        switch (i)
        {
            case 1:
                estado =	estado.func_177226_a(FACING, EnumFacing.SOUTH);
                break;
            case 2:
            	estado =	estado.func_177226_a(FACING, EnumFacing.WEST);
                break;
            case 3:
            	estado =	estado.func_177226_a(FACING, EnumFacing.EAST);
                break;
            default:
            	estado =	estado.func_177226_a(FACING, EnumFacing.NORTH);
                break;
        }

        // POWERED always reloads as false and HINGE as LEFT, since neither is stored.
        estado = estado.func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT);
	    estado = estado.func_177226_a(POWERED, Boolean.valueOf(false));
        return estado;
    }
}
