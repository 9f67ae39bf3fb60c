/*
 * Defines a directional barrier block whose state holds FACING, POWERED and OPEN, and whose
 * collision depends on the door blocks next to it. FACING is picked when the block is placed, from
 * where the placer stands and looks. It decides which thin slab of the cell the selection and
 * collision boxes cover. OPEN flips each time the block is activated, and neighbour updates also
 * set it from a signal paired with a door block on the opposite side. While OPEN is set, both
 * boxes vanish. The state is saved as metadata: two low bits for facing, plus 4 for open and 8 for
 * powered.
 */
package taldatro.blocks.multitextura.puertas;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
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

public class aireNoSolido00 extends Block {

	
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");
	
	
	public aireNoSolido00(){
		super(Material.field_151575_d);
		
        String name = "aireNoSolido00";
        func_149663_c("modmercenario_" + name);
        GameRegistry.registerBlock(this, name);

    	func_149647_a(Mercenary.herramientas);
    	this.func_149711_c(15.0F);
        this.func_149752_b(2.0F);
        
        // The default state faces NORTH, closed and unpowered, so any state built from it starts
        // from these values.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(POWERED, false).func_177226_a(OPEN, false));
	    
		
	}

	/**
	 * Compares the block at pos by identity against the eight puerta3x3t blocks and returns true
	 * on the first match, false otherwise.
	 */
	static boolean isBlockDoor(World worldIn, BlockPos pos) {
		IBlockState blockState = worldIn.func_180495_p(pos);
		Block block = blockState.func_177230_c();
		if(block == TaldaTroBlocks.puerta3x3t00) return true;
		if(block == TaldaTroBlocks.puerta3x3t01) return true;
		if(block == TaldaTroBlocks.puerta3x3t02) return true;
		if(block == TaldaTroBlocks.puerta3x3t03) return true;
		if(block == TaldaTroBlocks.puerta3x3t04) return true;
		if(block == TaldaTroBlocks.puerta3x3t05) return true;
		if(block == TaldaTroBlocks.puerta3x3t06) return true;
		if(block == TaldaTroBlocks.puerta3x3t07) return true;
		return false;
    }
	
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
    	// Runs only when field_72995_K is false, so the state is changed on one side only and then
    	// spread from there.
    	if (!worldIn.field_72995_K)
        {
            boolean isPowered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
            boolean isDoorOpen = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
            
            // powered when a redstone signal sits on one side and a door block on the other
            boolean isPoweredNeighbor = false;
            
            // Both neighbours come from func_177984_a and func_177977_b. The test is crosswise:
            // func_175640_z must hold on one of them while isBlockDoor holds on the other. The
            // non-short-circuit & means both checks always run.
            if((worldIn.func_175640_z(pos.func_177984_a())) &  isBlockDoor(worldIn, pos.func_177977_b()))isPoweredNeighbor = true;
            if((worldIn.func_175640_z(pos.func_177977_b())) & isBlockDoor(worldIn, pos.func_177984_a()))isPoweredNeighbor = true;
            
            // Only a change between the stored POWERED and the neighbour result writes a new
            // state. Losing the signal clears POWERED and opens the block, and gaining it sets
            // POWERED and closes it. If the two already agree, nothing is written.
            if (isPowered & !isPoweredNeighbor)
            {
                worldIn.func_175656_a(pos, state.func_177226_a(POWERED, false).func_177226_a(OPEN, true));
            }
            if (!isPowered & isPoweredNeighbor)
            {
                worldIn.func_175656_a(pos, state.func_177226_a(POWERED, true).func_177226_a(OPEN, false));
            }
        }
    }
    
    /**
     * Accepts only puerta3x3t00, unlike isBlockDoor, which accepts all eight door blocks.
     */
    static boolean isValidBlock(IBlockState blockState) {
		if(blockState.func_177230_c() == TaldaTroBlocks.puerta3x3t00) return true;
		return false;
    }
    
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        // Returns null for every state, random source and fortune value.
        return null;
    }
	
	public boolean func_149662_c(){
		return false;
	}
	
	@Override
	public boolean func_149686_d(){
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	public EnumWorldBlockLayer func_180664_k(){
		return EnumWorldBlockLayer.CUTOUT;
	}
	
    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos)
    {
        return false;
    }
    
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack){
    	worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }
    
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
    
    @Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
        IBlockState state = worldIn.func_180495_p(pos);
    	float f = 0.25F;
        EnumFacing direction = (EnumFacing)state.func_177229_b(FACING);
        boolean isDoorOpen = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
                
        if(direction != null){
        	switch(direction){
        	case DOWN:
        		func_149676_a(0, 0.6f, 0, 1, 0.9f, 1);
        		break;
    		case UP:
    			func_149676_a(0, 0.1f, 0, 1, 0.4f, 1);
    			break;
        	case NORTH:
            func_149676_a(0, 0, 0.6f, 1, 1, 0.9f);
    		break;
    		case SOUTH:
    		func_149676_a(0, 0, 0.1f, 1, 1, 0.4f);
    		break;
    		case WEST:
    		func_149676_a(0.6f, 0, 0, 0.9f, 1, 1);
    		break;
    		case EAST:
    		func_149676_a(0.1f, 0, 0, 0.4f, 1, 1);
    		break;
        		
    		default:
    			break;
        	}
    	}else{
    		// A null facing falls back to the full unit cube.
    		func_149676_a(0, 0, 0, 1, 1, 1);
    	}
        
        // This runs after the switch, so an open block always ends with a zero-size box, whatever
        // its facing.
        if(isDoorOpen == true){
    		func_149676_a(0, 0, 0, 0, 0, 0);
    	}
        	
    }
    
    @Override
    public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state)
    {
        EnumFacing direction = (EnumFacing)state.func_177229_b(FACING);
        int j = 0;
        boolean isDoorOpen = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
        
        // These are world coordinates. Each case trims the unit cell to a 0.4-thick slab, e.g. pos
        // (10,64,-3) facing NORTH gives (10,64,-2.4) to (11,65,-2).
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        double xi = x+1;
        double yi = y+1;
        double zi = z+1;
        
        AxisAlignedBB result = new AxisAlignedBB(x,y,z,xi,yi,zi);
        
        if(direction != null){
        	j = direction.func_176745_a();
        	
        	switch(direction){
    		case DOWN:
    			result = new AxisAlignedBB(x,y+0.6,z,xi,yi,zi);
        		break;
    		case UP:
        		result = new AxisAlignedBB(x,y,z,xi,yi-0.6,zi);
        		break;
    		case NORTH:
    			result = new AxisAlignedBB(x,y,z+0.6,xi,yi,zi);
    		break;
    		case SOUTH:
    		result = new AxisAlignedBB(x,y,z,xi,yi,zi-0.6);
    		break;
    		case WEST:
    		result = new AxisAlignedBB(x+0.6,y,z,xi,yi,zi);
    		break;
    		case EAST:
    		result = new AxisAlignedBB(x,y,z,xi-0.6,yi,zi);
    		break;
        		
    		default:
    			break;
        	}
    	}
        
        if(isDoorOpen == true){
        	// An open block returns null in place of a box, so it gives nothing to collide with.
        	return null;
    	}
        
    	return result;
        
    }
    
    public void func_149683_g()
    {
        // Resets the block-relative box to the full cube, whatever the state.
        this.func_149676_a(0, 0, 0, 1, 1, 1);
    }
    
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        // The vertical checks apply only when the placer is under 2 blocks away on both x and z. A
        // placer farther out always gets the facing from func_174811_aO().func_176734_d().
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            // d0 is the placer's eye height. With the block at y 64, d0 66.5 gives UP (2.5 > 2),
            // d0 63 gives DOWN, and d0 65 falls through to the horizontal facing.
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();

            if (d0 - (double)clickedBlock.func_177956_o() > 2.0D)
            {
                return EnumFacing.UP;
            }

            if ((double)clickedBlock.func_177956_o() - d0 > 0.0D)
            {
                return EnumFacing.DOWN;
            }
        }

        return entityIn.func_174811_aO().func_176734_d();
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        if (!worldIn.field_72995_K)
        {
            boolean isDoorOpen = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
            boolean isPowered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
            // Activation only flips OPEN and leaves POWERED as it is, so a later neighbour update
            // can flip it again.
            if (isDoorOpen)
            {
                worldIn.func_175656_a(pos, state.func_177226_a(OPEN, false));
            }
            else
            {
                worldIn.func_175656_a(pos, state.func_177226_a(OPEN, true));
            }
        }

        // Returns true in every case, including when the state was not changed.
        return true;
    }
    
    protected BlockState func_180661_e()
    {
        // The state holds exactly these three properties, and func_176201_c and func_176203_a must
        // cover every one of them.
        return new BlockState(this, new IProperty[] {FACING, POWERED, OPEN});
    }
    
    // metadata: facing index minus 2, +4 when open, +8 when powered
    @Override
    public int func_176201_c(IBlockState state)
    {
        boolean isDoorOpen = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
        boolean isPowered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
        int i = 0;
        // Math.max turns any facing index below 2 into 0, so such facings come back as NORTH after
        // decoding. For example, a facing part of 1 that is open and powered packs to 1 + 4 + 8 =
        // 13.
        i = Math.max(0, ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2);

        if (isDoorOpen)
        {
            i += 4;
        }

        if (isPowered)
        {
            i += 8;
        }

        if(i < 0)i = 0;
        
        return i;
    }
    
    /* *
     * @param i: packed int used to de/serialize a blocktype and metadata.
     * @return a valid BlockState object for this block */
    public static IBlockState getStateById(int i)
    {
        // The low 12 bits are the block id and bits 12 to 15 are the meta. For example, 20541 = 5
        // * 4096 + 61 gives id 61 and meta 5, which then go to func_149729_e and func_176203_a.
        final int bid = i & 4095;
        final int bmeta = i >> 12 & 15;
        return func_149729_e(bid).func_176203_a(bmeta);
    }

    
    @Override
    public IBlockState func_176203_a(int meta)
    {
        IBlockState estado = this.func_176223_P();
        int i = meta;
        
        // This peels the flags off from highest to lowest. For example, meta 13 drops 8 (POWERED),
        // leaving 5, then drops 4 (OPEN), leaving 1, which the switch maps to SOUTH.
        if (i > 7)
        {
            i -= 8;
            estado = estado.func_177226_a(POWERED, true);
        }
        
        if (i > 3)
        {
            i -= 4;
            estado = estado.func_177226_a(OPEN, true);
        }
        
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
        // A remaining value of 0, and any value the cases do not list, becomes NORTH.
        default:
        	estado = estado.func_177226_a(FACING, EnumFacing.NORTH);
        	break;
        }
        return estado;
    }
    
}
