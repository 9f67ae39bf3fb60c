/*
 * Makes a door block that stands as a thin vertical panel, swings sideways when opened, and pairs
 * with a neighbour so that both leaves move together. Placement sets FACING from the placer. After
 * the block is added, func_176213_c checks the left neighbour and then the right one from
 * getIzqYDer. If one is this block or a 3x3 door block, it closes both and gives them opposite
 * hinges. A right click toggles OPEN and copies the new value to a neighbour whose hinge completes
 * the pair, while the box and metadata methods turn FACING, OPEN and HINGE into a 0.15-thick slab
 * and a 4-bit value.
 */
package taldatro.blocks.multitextura.puertas;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;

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
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class verticalTrapdoorM00 extends Block
{
    /**
     * These are the three state properties; every state carries all of them, and the box,
     * collision, pairing and metadata code each read them.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
    public static final PropertyEnum HINGE = PropertyEnum.func_177709_a("hinge", BlockDoor.EnumHingePosition.class);
    public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");

    public verticalTrapdoorM00()
    {
        super(Material.field_151575_d);
        String name = "verticalTrapdoorM00";
        this.func_149663_c("modmercenario_" + name);
        GameRegistry.registerBlock(this, name);
        func_149647_a(Mercenary.herramientas);
        func_149711_c(2.0F);
        func_149752_b(5.0F);
        // The default state is closed, facing NORTH, hinge LEFT; func_176203_a also starts from
        // this combination before applying metadata bits.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT).func_177226_a(OPEN, Boolean.valueOf(false)));
    }
    
    /**
     * Get the Item that this Block should drop when harvested.
     */
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        // Drops the item of the instance held in TaldaTroBlocks, not of this object, so the drop
        // follows whatever block that field holds.
        return Item.func_150898_a(TaldaTroBlocks.verticalTrapdoorM00);
    }
    
    /**
     * Checks whether the block at pos is this trapdoor or one of the 3x3 door blocks
     */
    static boolean isBlockVTrapDoor(World worldIn, BlockPos pos)
    {
        // Only the block type at pos is compared, never the state's properties, so any state of
        // these eight blocks counts as a pairing partner.
        IBlockState blkst = worldIn.func_180495_p(pos);
        Block blk = blkst.func_177230_c();
        if ( blk == TaldaTroBlocks.verticalTrapdoorM00 ){
        	return true;
        }
        if ( blk == TaldaTroBlocks.puerta3x3t01 ){
        	return true;
        }
        if ( blk == TaldaTroBlocks.puerta3x3t02 ){
        	return true;
        }
        if ( blk == TaldaTroBlocks.puerta3x3t03 ){
        	return true;
        }
        if ( blk == TaldaTroBlocks.puerta3x3t04 ){
        	return true;
        }
        if ( blk == TaldaTroBlocks.puerta3x3t05 ){
        	return true;
        }
        if ( blk == TaldaTroBlocks.puerta3x3t06 ){
        	return true;
        }
        if ( blk == TaldaTroBlocks.puerta3x3t07 ){
        	return true;
        }
        
    	return false;
    }
    
    /**
     * Neighbor Block Change.
     * Called when a neighboring block was changed and marks that this state should perform any checks during a neighbor
     * change. Cases may include when redstone power is updated, cactus blocks popping off due to a neighboring solid
     * block, etc.
     */
    @Override
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        if (!worldIn.field_72995_K)
        {
        }
    }
    
    /**
     * Called after the block is set in the world; pairs it with an adjacent door block
     */
    @Override
    public void func_176213_c(World worldIn, BlockPos centro, IBlockState centroState){
    	// Pairing runs only when worldIn.field_72995_K is false, the same guard func_180639_a uses
    	// before changing anything.
    	if (!worldIn.field_72995_K){
        	System.out.println("onBlockAdded");
        	int centroFacing = verticalTrapdoorM00.getFacingFromValidBlock(centroState);
        	// dui[0] is the left neighbour and dui[1] the right one; for a facing index outside
        	// 2..5 both are centro itself.
        	BlockPos dui[] = verticalTrapdoorM00.getIzqYDer(centroFacing, centro);
        	BlockPos izquier = dui[0], derecha = dui[1];
        	// The left neighbour wins: if it is a door, the right one is never inspected. Both
        	// blocks are reset to closed, with the neighbour set to LEFT and this block to RIGHT,
        	// which is exactly the combination func_180639_a needs to open them together.
        	if ( verticalTrapdoorM00.isBlockVTrapDoor(worldIn, izquier) ){
        		IBlockState izquierState = worldIn.func_180495_p(izquier);
        		int iFacing = verticalTrapdoorM00.getFacingFromValidBlock(izquierState);
        		boolean iOpen = ((Boolean)izquierState.func_177229_b(OPEN)).booleanValue();
        		BlockDoor.EnumHingePosition hinge = (BlockDoor.EnumHingePosition) izquierState.func_177229_b(HINGE);
        		worldIn.func_175656_a(izquier, izquierState.func_177226_a(OPEN, false).func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT));
        		worldIn.func_175656_a(centro, centroState.func_177226_a(OPEN, false).func_177226_a(HINGE, BlockDoor.EnumHingePosition.RIGHT));
        	}else if ( verticalTrapdoorM00.isBlockVTrapDoor(worldIn, derecha) ){
        		IBlockState derechaState = worldIn.func_180495_p(derecha);
        		int iFacing = verticalTrapdoorM00.getFacingFromValidBlock(derechaState);
        		boolean iOpen = ((Boolean)derechaState.func_177229_b(OPEN)).booleanValue();
        		BlockDoor.EnumHingePosition hinge = (BlockDoor.EnumHingePosition) derechaState.func_177229_b(HINGE);
        		worldIn.func_175656_a(derecha, derechaState.func_177226_a(OPEN, false).func_177226_a(HINGE, BlockDoor.EnumHingePosition.RIGHT));
        		worldIn.func_175656_a(centro, centroState.func_177226_a(OPEN, false).func_177226_a(HINGE, BlockDoor.EnumHingePosition.LEFT));
        	}
    	}
    }
    
    /**
     * Returns the left and right neighbours of centro for the given facing index
     */
    public static BlockPos[] getIzqYDer(int facing, BlockPos centro){
    	// Both slots start at centro, so facings 0, 1 and the -1 from getFacingFromValidBlock
    	// return {centro, centro}. North and south use the same two neighbours in opposite order,
    	// as do west and east.
    	BlockPos izquier = centro, derecha = centro;
    	BlockPos lugares[] = {izquier, derecha};
    	switch( facing ){
    	case 2: //north
    		BlockPos lugares2[] = {centro.func_177974_f(), centro.func_177976_e()};
    		lugares = lugares2;
            break;
    	case 3: //south
    		BlockPos lugares3[] = {centro.func_177976_e(), centro.func_177974_f()};
    		lugares = lugares3;
    		break;
    	case 4: //west
    		BlockPos lugares4[] = {centro.func_177978_c(), centro.func_177968_d()};
    		lugares = lugares4;
    		break;
    	case 5: //east
    		BlockPos lugares5[] = {centro.func_177968_d(), centro.func_177978_c()};
    		lugares = lugares5;
    		break;
    	}
    	return lugares;
    }
    
    public static int getFacingFromValidBlock(IBlockState Bst){
		// The result is -1 only when the FACING value is null; otherwise it is the facing's index,
		// which is 2 to 5 for the horizontal cases named in this class's switch comments.
		int facing = -1;
		EnumFacing enumF = (EnumFacing)Bst.func_177229_b(FACING);
		if ( enumF != null ){
			facing = enumF.func_176745_a();
		}
		return facing;
    }

    /**
     * Used to determine ambient occlusion and culling when rebuilding chunks for render
     */
    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    /**
     * Whether this block is a full cube
     */
    @Override
    public boolean func_149686_d()
    {
        return false;
    }

    /**
     * Render layer of this block
     */
    @SideOnly(Side.CLIENT)
    public EnumWorldBlockLayer func_180664_k()
    {
        return EnumWorldBlockLayer.CUTOUT;
    }

    /**
     * Used to determine the state their material blocks pathfinding
     */
    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos)
    {
        return false;
    }
    
    /**
     * Called when the block is placed in the world.
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Re-applies FACING from placer.func_174811_aO().func_176734_d(), the same value
        // func_180642_a computes, and keeps OPEN and HINGE from the given state.
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, placer.func_174811_aO().func_176734_d()), 2);
    }

    /**
     * Called by ItemBlocks just before a block is actually set in the world, to allow for adjustments to the
     * IBlockstate
     */
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Only FACING is set on the default state, so a new block is always closed with a LEFT
        // hinge until func_176213_c pairs it.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }
    
    /**
     * The state is read from the world at pos, not passed in. When the door is open, the facing
     * index is turned a quarter: a LEFT hinge maps north→west, south→east, west→south and
     * east→north, and a RIGHT hinge maps the other way. The chosen case then keeps a 0.15-thick
     * slab. For example, north (2), open and LEFT becomes 4, giving x 0.85..1 with full y and z.
     */
    @Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
    	IBlockState state = worldIn.func_180495_p(pos);
        float f = 0.25F;
        EnumFacing facing = (EnumFacing) state.func_177229_b(FACING);
        int ifacing = facing.func_176745_a();
        boolean open = (Boolean)state.func_177229_b(OPEN);
        BlockDoor.EnumHingePosition hinge = (BlockDoor.EnumHingePosition)state.func_177229_b(HINGE);
        // A closed door keeps its own facing index, so its slab is the one in the facing's case
        // below.
        if ( open ){
        	if ( hinge == BlockDoor.EnumHingePosition.LEFT ){
        		//puerta inv left and is open
        		switch(ifacing){
            	case 2: //north
            		ifacing = 4;
            		break;
            	case 3: //south
            		ifacing = 5;
            		break;
            	case 4: //west
            		ifacing = 3;
            		break;
            	case 5: //east
            		ifacing = 2;
            		break;
            	}
                
        	}else{
        		//puerta inv right and open
        		switch(ifacing){
            	case 2: //north
            		ifacing = 5;
            		break;
            	case 3: //south
            		ifacing = 4;
            		break;
            	case 4: //west
            		ifacing = 2;
            		break;
            	case 5: //east
            		ifacing = 3;
            		break;
            	}
        	}
        	

        }
        // Each case keeps 0.15 of the unit cube along one axis; indices 0 and 1 put the slab at
        // the top or bottom instead of a side.
        switch(ifacing){
    	case 0: //down
    		func_149676_a(0.0F, 0.85F, 0.0F, 1.0F, 1.0F, 1.0F);
    		break;
    	case 1: //up
    		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.15F, 1.0F);
            break;
    	case 2: //north
    		func_149676_a(0.0F, 0.0F, 0.85F, 1.0F, 1.0F, 1.0F);
            break;
    	case 3: //south
    		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.15F);
    		break;
    	case 4: //west
    		func_149676_a(0.85F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    		break;
    	case 5: //east
    		func_149676_a(0.0F, 0.0F, 0.0F, 0.15F, 1.0F, 1.0F);
    		break;
    	}
    }
    
    /**
     * Collision box for the current facing, hinge and open state
     */
    @Override
    public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state){
    	  	  	  
        // This uses the same facing rotation and slab choice as func_180654_a, so any change to
        // one switch must be made in both to keep the two boxes aligned.
        float f = 0.25F;
        EnumFacing facing = (EnumFacing) state.func_177229_b(FACING);
        int ifacing = facing.func_176745_a();
        boolean open = (Boolean)state.func_177229_b(OPEN);
        BlockDoor.EnumHingePosition hinge = (BlockDoor.EnumHingePosition)state.func_177229_b(HINGE);
        if ( open ){
        	if ( hinge == BlockDoor.EnumHingePosition.LEFT ){
        		//puerta inv left and is open
        		switch(ifacing){
            	case 2: //north
            		ifacing = 4;
            		break;
            	case 3: //south
            		ifacing = 5;
            		break;
            	case 4: //west
            		ifacing = 3;
            		break;
            	case 5: //east
            		ifacing = 2;
            		break;
            	}
        	}else{
        		//puerta inv right and open
        		switch(ifacing){
            	case 2: //north
            		ifacing = 5;
            		break;
            	case 3: //south
            		ifacing = 4;
            		break;
            	case 4: //west
            		ifacing = 2;
            		break;
            	case 5: //east
            		ifacing = 3;
            		break;
            	}
        	}
        }
        
    	// The box is built in world coordinates, as the block corner plus the same 0.85/0.15
    	// offsets. For example, pos (10,64,20) facing east (5) while closed gives x 10..10.15, y
    	// 64..65 and z 20..21.
    	double x = pos.func_177958_n();
    	double y = pos.func_177956_o();
    	double z = pos.func_177952_p();
    	double xi = x+1;
    	double yi = y+1;
    	double zi = z+1;
    	AxisAlignedBB bb = new AxisAlignedBB(x, y, z, xi, yi, zi);
        switch(ifacing){
    	case 0: //down
    		bb = new AxisAlignedBB(x, y+0.85, z, xi, yi, zi);
    		break;
    	case 1: //up
    		bb = new AxisAlignedBB(x, y, z, xi, yi-0.85, zi);
            break;
    	case 2: //north
    		bb = new AxisAlignedBB(x, y, z+0.85, xi, yi, zi);
            break;
    	case 3: //south
    		bb = new AxisAlignedBB(x, y, z, xi, yi, zi-0.85);
    		break;
    	case 4: //west
    		bb = new AxisAlignedBB(x+0.85, y, z, xi, yi, zi);
    		break;
    	case 5: //east
    		bb = new AxisAlignedBB(x, y, z, xi-0.85, yi, zi);
    		break;
    	}
        return bb;
    }
    
    public void func_149683_g()
    {
        // Restores the full 0..1 box using the same six-value setter as func_180654_a.
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        
        // Vertical results are possible only when the entity is less than 2 blocks from the block
        // corner on both x and z. For example, an eye at y 65.62 over a block at y 63 gives 2.62 >
        // 2, so UP; a block at y 66 lies above the eye, so DOWN; anything in between falls through
        // to the horizontal result.
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            double eyeY = entityIn.field_70163_u + (double)entityIn.func_70047_e();
            
            if (eyeY - (double)clickedBlock.func_177956_o() > 2.0D)
            {
                return EnumFacing.UP;
            }
            if ((double)clickedBlock.func_177956_o() - eyeY > 0.0D)
            {
                return EnumFacing.DOWN;
            }
        }
        return entityIn.func_174811_aO().func_176734_d();
    }

    /**
     * Called upon block activation (right click on the block.)
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        // The state changes only when field_72995_K is false, but true is returned in every case,
        // so the click is handled either way.
        if (!worldIn.field_72995_K)
        {            
            // open holds the value before the toggle; the number passed to func_180498_a is chosen
            // from it, and every block changed here is set to !open.
            boolean open = (Boolean)state.func_177229_b(OPEN);
            worldIn.func_180498_a((EntityPlayer)null, open ? 1003 : 1006, pos, 0);
            int centroFacing = verticalTrapdoorM00.getFacingFromValidBlock(state);
        	BlockPos dui[] = verticalTrapdoorM00.getIzqYDer(centroFacing, pos);
        	BlockPos izquier = dui[0], derecha = dui[1];
        	// The neighbour states are read before this block is rewritten; they belong to other
        	// positions, so the write at pos does not alter them.
        	IBlockState izquierState = worldIn.func_180495_p(izquier);
        	IBlockState derechaState = worldIn.func_180495_p(derecha);
            worldIn.func_175656_a(pos, state.func_177226_a(OPEN, !open));
            // chinge comes from the incoming state, whose HINGE the toggle leaves unchanged.
            BlockDoor.EnumHingePosition chinge = (BlockDoor.EnumHingePosition)state.func_177229_b(HINGE);
        	if ( verticalTrapdoorM00.isBlockVTrapDoor(worldIn, izquier) ){
        		boolean iOpen = ((Boolean)(izquierState.func_177229_b(OPEN))).booleanValue();
        		BlockDoor.EnumHingePosition ihinge = (BlockDoor.EnumHingePosition) izquierState.func_177229_b(HINGE);
        		// The left neighbour follows only when it is LEFT and this block is RIGHT, the
        		// layout func_176213_c writes. It takes this block's new value rather than
        		// flipping its own, so a pair that has fallen out of step is brought back
        		// together. With booleans, & evaluates both sides and gives the same result as &&.
        		if ( ihinge == BlockDoor.EnumHingePosition.LEFT & chinge == BlockDoor.EnumHingePosition.RIGHT) {
        			worldIn.func_175656_a(izquier, izquierState.func_177226_a(OPEN, !open));
        		};
        	}
        	if ( verticalTrapdoorM00.isBlockVTrapDoor(worldIn, derecha) ){
        		boolean iOpen = ((Boolean)(derechaState.func_177229_b(OPEN))).booleanValue();
        		BlockDoor.EnumHingePosition dhinge = (BlockDoor.EnumHingePosition) derechaState.func_177229_b(HINGE);
        		// This is the mirror rule: the right neighbour follows only when it is RIGHT and
        		// this block is LEFT.
        		if ( dhinge == BlockDoor.EnumHingePosition.RIGHT & chinge == BlockDoor.EnumHingePosition.LEFT) {
        			worldIn.func_175656_a(derecha, derechaState.func_177226_a(OPEN, !open));
        		};
        	}
        }
        
        return true;
    }

    protected BlockState func_180661_e()
    {
        // Declares FACING, OPEN and HINGE, the properties that func_176201_c and func_176203_a
        // encode.
        return new BlockState(this, new IProperty[] {FACING, OPEN, HINGE});
    }
    
    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int func_176201_c(IBlockState state){
        // Packs the state into 0..15: the low two bits are the facing index minus 2 (north 0,
        // south 1, west 2, east 3), 4 marks open and 8 marks a RIGHT hinge. For example, east,
        // open and RIGHT gives 3+4+8 = 15.
        boolean open = (Boolean)state.func_177229_b(OPEN);
        BlockDoor.EnumHingePosition hinge = (BlockDoor.EnumHingePosition)state.func_177229_b(HINGE);

        byte b0 = 0;
        int i = ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2;

        if (open)
        {
            i += 4;
        }
        if (hinge == BlockDoor.EnumHingePosition.RIGHT)
        {
            i += 8;
        }
        // Only an UP or DOWN facing that is closed with a LEFT hinge goes below zero; it is
        // clamped to 0, which reads back as north.
        if ( i < 0 ){
        	i = 0;
        }
        return i;
    }
    
    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public IBlockState func_176203_a(int meta){
        // Decoding starts from the default state of the TaldaTroBlocks instance and removes the
        // bits from the highest down. For example, 15 gives hinge RIGHT and leaves 7, then open
        // and leaves 3, which is east; 6 gives open and leaves 2, which is west.
        IBlockState estado = TaldaTroBlocks.verticalTrapdoorM00.func_176223_P();
    	int i = meta;
        if (i > 7)
        {
            i -= 8;
            estado = estado.func_177226_a(HINGE, BlockDoor.EnumHingePosition.RIGHT);
        }
        if (i > 3)
        {
            i -= 4;
            estado = estado.func_177226_a(OPEN, true);
        }
        //i+2=facing
        switch(i){
        case 1:
    		estado = estado.func_177226_a(FACING, EnumFacing.SOUTH);
    		break;
        case 2:
    		estado = estado.func_177226_a(FACING, EnumFacing.WEST);
    		break;
        case 3:
    		estado = estado.func_177226_a(FACING, EnumFacing.EAST);
    		break;
        // A remainder of 0 gives north, as does any other unmatched remainder, such as one left by
        // metadata outside 0..15.
        default:
        	estado = estado.func_177226_a(FACING, EnumFacing.NORTH);
        	break;
        
        }
        return estado;
    }

    static final class SwitchEnumFacing
    {
        /**
         * Maps each EnumFacing ordinal to 1..6 in the order DOWN, UP, NORTH, SOUTH, WEST, EAST; an
         * ordinal with no entry keeps 0. Each store is wrapped separately, so a NoSuchFieldError
         * for one constant still leaves the rest filled.
         */
        static final int[] FACING_LOOKUP = new int[EnumFacing.values().length];
        private static final String __OBFID = "CL_00002037";

        static
        {
            try
            {
                FACING_LOOKUP[EnumFacing.DOWN.ordinal()] = 1;
            }
            catch (NoSuchFieldError e)
            {
            }
            try
            {
                FACING_LOOKUP[EnumFacing.UP.ordinal()] = 2;
            }
            catch (NoSuchFieldError e)
            {
            }
            try
            {
                FACING_LOOKUP[EnumFacing.NORTH.ordinal()] = 3;
            }
            catch (NoSuchFieldError e)
            {
            }
            try
            {
                FACING_LOOKUP[EnumFacing.SOUTH.ordinal()] = 4;
            }
            catch (NoSuchFieldError e)
            {
            }
            try
            {
                FACING_LOOKUP[EnumFacing.WEST.ordinal()] = 5;
            }
            catch (NoSuchFieldError e)
            {
            }
            try
            {
                FACING_LOOKUP[EnumFacing.EAST.ordinal()] = 6;
            }
            catch (NoSuchFieldError e)
            {
            }
        }
    }

}
