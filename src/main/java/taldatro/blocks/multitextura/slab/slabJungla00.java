/*
 * Defines a block whose state pairs a six-way FACING with a HALF value and gives it a selection
 * outline and collision box shaped by those two. Placement sets FACING through
 * getFacingFromEntity, from both func_180642_a and func_180633_a. A bottom half becomes a thin
 * plate on the side opposite its facing in func_180654_a and func_180640_a, while TOP gives a full
 * cube. func_176201_c and func_176203_a pack FACING and HALF into meta from 0 to 13 and read it
 * back, and getStateById splits a combined id into a block number and that meta.
 */
package taldatro.blocks.multitextura.slab;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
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

public class slabJungla00 extends Block {
	/**
	 * FACING takes all six directions, including DOWN and UP, and both meta methods encode those
	 * two. In this class, only func_176203_a ever sets HALF to TOP.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockSlab.EnumBlockHalf.class);

    public slabJungla00() {

	super(Material.field_151575_d);
    String name = "slabJungla00";
	func_149663_c("modmercenario_" + name);
	GameRegistry.registerBlock(this,name);
	func_149647_a(Mercenary.herramientas);
	func_149711_c(2.0F); // Dureza
    func_149752_b(5.0F); // Resistencia
	// The state container from func_180661_e is used here, so both properties must already be
	// listed there. The default state is NORTH and BOTTOM.
	func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH)
		.func_177226_a(HALF, BlockSlab.EnumBlockHalf.BOTTOM));
    }

    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
	if (!worldIn.field_72995_K) {

	}
    }

    // Dropea este bloque.
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
	// Every state drops the item of the shared instance held in TaldaTroBlocks, not of this
	// object.
	return Item.func_150898_a(TaldaTroBlocks.slabJungla00);
    }

    // No es un cubo opaco.
    public boolean func_149662_c() {
	return false;
    }

 // No es un cubo completo.
  	public boolean func_149686_d() {
  	return false;
  	}

    @SideOnly(Side.CLIENT)
    public EnumWorldBlockLayer func_180664_k() {
	return EnumWorldBlockLayer.CUTOUT;
    }
    
    @SuppressWarnings("deprecation")
	public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos)
    {
        return false;
    }
    
    // Hace que se ponga en el sentido que miras.
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer,
	    ItemStack stack) {
	// This keeps HALF from the placed state and recomputes only FACING from the placer, writing it
	// back with flag 2.
	worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }
    
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
    	// meta and the hit coordinates are ignored. HALF comes from the base state, so a freshly
    	// placed block is BOTTOM.
    	return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
    
    
    
    
    @Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
        // The state is read from the world at pos, since this method gets no state argument.
        IBlockState state = worldIn.func_180495_p(pos);
        float f = 0.25F;
        
        EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
        
        
        // With TOP, facing is ignored and the outline is the whole unit cube.
        if (state.func_177229_b(HALF) == BlockSlab.EnumBlockHalf.TOP )
        {
        	
            func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
           
        }
        else{
        	
        // A null facing leaves the bounds as the previous call set them.
        if(enumfacing !=null){
    	        
        	// A bottom half is a 0.3-thick plate against the face opposite its facing. NORTH spans
        	// z 0.7 to 1 and EAST spans x 0 to 0.3.
        	switch (enumfacing)
            {
                case DOWN:
                func_149676_a(0.0F, 0.7F, 0.0F, 1.0F , 1.0F , 1.0F);
                    break;
                case UP:
                func_149676_a(0F, 0F, 0F, 1F , 0.3F , 1F);
                    break;
                case NORTH:
                	func_149676_a(0F, 0F, 0.7F, 1F , 1F , 1F);
                    break;
                case SOUTH:
                	func_149676_a(0F, 0F, 0F, 1F , 1F , 0.3F);
                    break;
                case WEST:
                	func_149676_a(0.7F, 0F, 0F, 1F , 1F , 1F);
                    break;
                case EAST:
                	func_149676_a(0F, 0F, 0F, 0.3F , 1F , 1F);
                    break;
            }
        }

        }
        
        
    }
    
    @Override
    public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state)
    {
        EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
        int facing = 0;
        
        // Coordinates are in world space, because the returned box is absolute and not relative to
        // the block. For example, pos (10, 64, -3) gives a full box from 10 to 11, 64 to 65 and -3
        // to -2.
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        
        double xi = x+1;
        double yi = y+1;
        double zi = z+1;
        
        AxisAlignedBB bb = new AxisAlignedBB(x,y,z,xi,yi,zi);
        
        if (state.func_177229_b(HALF) == BlockSlab.EnumBlockHalf.TOP)
        {
            return bb;
        }
        else{
        	if(enumfacing != null){
        			facing = enumfacing.func_176745_a();
        		
        	// Each case trims the box to a 0.34-thick plate on the side opposite the facing. For
        	// NORTH at z -3, it spans z -2.34 to -2.
        	switch(enumfacing){
    	        case DOWN:
    	        	bb = new AxisAlignedBB(x,y+0.66,z,xi,yi,zi);
    	        	break;
    	        case UP:
    	            bb = new AxisAlignedBB(x,y,z,xi,yi-0.66,zi);
    	        	break;
    	        case NORTH:
    	            bb = new AxisAlignedBB(x,y,z+0.66,xi,yi,zi);
    	            break;
    	        case SOUTH:
    	            bb = new AxisAlignedBB(x,y,z,xi,yi,zi-0.66);
    	        	break;
    	        case WEST:
    	            bb = new AxisAlignedBB(x + 0.66,y,z,xi,yi,zi);
    	        	break;
    	        case EAST:
    	            bb = new AxisAlignedBB(x,y,z,xi-0.66,yi,zi);
    	        	break;
    	        default:
    	        	break;
            }
        	}
        	return bb;
        }
        
    }
    
    @Override
    public void func_149683_g()
    {
        // This always resets to the full unit cube, whatever the state.
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
    
 // Este metodo determina en que sentido esta mirando el jugador.
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        // Only when the placer is under 2 units from the block on both compared axes can the
        // result be vertical.
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            // d0 is the entity's height field plus func_70047_e. It is compared with the block's
            // level.
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();

            // For a block at 64, a value of 66.5 exceeds it by 2.5, which gives UP. A value of
            // 65.5 falls through.
            if (d0 - (double)clickedBlock.func_177956_o() > 2.0D)
            {
                return EnumFacing.UP;
            }

            // Any value below the block's level, such as 63.5 for a block at 64, gives DOWN.
            if ((double)clickedBlock.func_177956_o() - d0 > 0.0D)
            {
                return EnumFacing.DOWN;
            }
        }

        // Placers farther away, or whose height lies in the band between the two tests, get the
        // horizontal facing from func_174811_aO passed through func_176734_d.
        return entityIn.func_174811_aO().func_176734_d();
    }
    
    // Hace que al hacer click derecho siga funcionando todo normal.
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
    	    EnumFacing side, float hitX, float hitY, float hitZ) {

    if (!worldIn.field_72995_K) {

    }
    return false;
    }

	protected BlockState func_180661_e()
    {
        // Both properties must be listed here for the defaults and meta methods to accept them. A
        // new property would also need room in the meta encoding.
        return new BlockState(this, new IProperty[] {FACING, HALF});
    }
	
	
	/**
	 * Bits 0-1 hold the horizontal facing (index minus 2: SOUTH 3 gives 1) and bit 2 marks TOP, so
	 * SOUTH TOP gives 5. DOWN and UP give negatives, which are moved to 8 and 9 (12 and 13 when TOP).
	 */
	public int func_176201_c(IBlockState state)
    {
        byte b0 = 0;
        // Subtraction binds tighter than |, and b0 is zero, so i is the facing index minus 2.
        // NORTH gives 0 and DOWN gives -2.
        int i = b0 | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2;

        if (i < 0)
        {
            // The shift runs before TOP is added, so UP is 9 as a bottom half and 13 as TOP.
            i += 10;
        }

        if (state.func_177229_b(HALF) == BlockSlab.EnumBlockHalf.TOP)
        {
            i += 4;
        }

        if(i<0){
        	i=0;
        }
        
        return i;
    }
	
	public static IBlockState getStateById(int id)
    {
        // The low 12 bits pick the block and bits 12 to 15 give the meta. For id 0x5007, that is
        // block 7 with meta 5.
        int j = id & 4095;
        int k = id >> 12 & 15;
        return func_149729_e(j).func_176203_a(k);
    }

	
    /**
     * Meta 8, 9, 12 and 13 give DOWN or UP, with TOP for 12 and 13. Otherwise meta above 3 sets
     * TOP and drops 4, and any remainder outside 1-3 reads as NORTH.
     */
    public IBlockState func_176203_a(int meta)
    {
        IBlockState estado = this.func_176223_P();
        int i = meta;

        // Besides 8, 9, 12 and 13, values 10 and 14 also read as DOWN, and 11 and 15 as UP,
        // because only parity and the test above 11 are checked.
        if (i > 7)
        {
            return estado.func_177226_a(FACING, (i & 1) == 0 ? EnumFacing.DOWN : EnumFacing.UP)
                .func_177226_a(HALF, i > 11 ? BlockSlab.EnumBlockHalf.TOP : BlockSlab.EnumBlockHalf.BOTTOM);
        }
        

        // For example, meta 6 sets TOP and leaves 2, which then reads as WEST.
        if (i > 3)
        {
            i -= 4;
            estado = estado.func_177226_a(HALF, BlockSlab.EnumBlockHalf.TOP);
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

        return estado;
    }
}
