/*
 * Builds a dark-wood slab block whose state is a six-way FACING plus a TOP or BOTTOM HALF. It is
 * placed facing away from, above or below the placer, as getFacingFromEntity decides. A BOTTOM
 * half keeps a slice on the side opposite its facing, and a TOP half fills the cell. The shape is
 * set twice, once as unit-cell bounds and once as a world-space collision box, and the two
 * thicknesses differ slightly. func_176201_c and func_176203_a must stay inverse: they map each
 * state to a number from 0 to 13 and back.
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

public class slabRobleOscuro00 extends Block {
	
	/**
	 * Holds any of the six directions; UP and DOWN, produced by getFacingFromEntity, take metadata
	 * 8 and 9, plus 4 when TOP.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	/**
	 * When TOP, both box methods ignore FACING and use the full cell.
	 */
	public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockSlab.EnumBlockHalf.class);
	
	public slabRobleOscuro00() {
		super(Material.field_151575_d);
		
		// Used bare as the registry name and, with the "modmercenario_" prefix, in the first call
		// below.
		String nombredeEste = "slabRobleOscuro00";
		
		func_149663_c("modmercenario_" + nombredeEste);
		GameRegistry.registerBlock(this, nombredeEste);
		func_149647_a(Mercenary.herramientas);
		func_149711_c(2.0F);
		func_149752_b(5.0F);
		
		// NORTH with BOTTOM is the state that metadata 0 decodes to and the base func_180642_a
		// builds on.
		this.func_180632_j(this.field_176227_L.func_177621_b()
				.func_177226_a(FACING, EnumFacing.NORTH)
				.func_177226_a(HALF, BlockSlab.EnumBlockHalf.BOTTOM));
	 }
	
	public void func_176204_a(World worldIn, BlockPos pos,
			IBlockState state, Block neighborBlock){
		if (!worldIn.field_72995_K){
			
		}
	}
	
	 /**
	  * The drop is always this block's own item from TaldaTroBlocks, whatever its state; the
	  * random and fortune arguments are not used.
	  */
	 public Item func_180660_a(IBlockState state, Random rand, int fortune){
		 return Item.func_150898_a(TaldaTroBlocks.slabRobleOscuro00);
	 }
	 
	 public boolean func_149662_c()
	    {
	        return false;
	    }

	@Override
	public boolean func_149686_d() {
        return false;
    }
	
	@SideOnly(Side.CLIENT)
	public EnumWorldBlockLayer func_180664_k()
	{
		return EnumWorldBlockLayer.CUTOUT;
	}
	
	
	public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos){
        return false;
    }
	
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state,
			EntityLivingBase placer, ItemStack stack){
		// The facing is worked out from the placer again; HALF is carried over from the given
		// state, and flag 2 is passed with the write.
		worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
		
	}
	
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing,
			float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer){
		// The default state supplies HALF, so a placed slab starts as BOTTOM whichever face or
		// point was clicked.
		return func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
	}
	
	@Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos){
        IBlockState state = worldIn.func_180495_p(pos);
       
        // Orientation: X up - East, Y up - Sky, Z up - South
        
        float offset = 0.25F;
        
        EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
		// A top half fills the cell whatever its facing.
		if(state.func_177229_b(HALF) == BlockSlab.EnumBlockHalf.TOP ){
			this.func_149676_a(0,0,0,1,1,1);
			
		}
		
		else if(enumfacing != null) {
			// The slice is always on the side opposite the facing: DOWN keeps y 0.7 to 1, WEST
			// keeps x 0.7 to 1, and SOUTH keeps z 0 to 0.3.
			switch (enumfacing){
            case DOWN:
				this.func_149676_a(0,0.70F,0,1,1,1);
                break;
            case UP:
            	 this.func_149676_a(0,0,0,1,(1-offset-0.5f+0.05f),1);
                break;
            case NORTH:
            	this.func_149676_a(0,0,0.70F,1,1,1);
                break;
            case SOUTH:
                this.func_149676_a(0,0,0,1,1,0.30F);
                break;
            case WEST:
                this.func_149676_a(0.70F,0,0,1,1,1);
                break;
            case EAST:
                this.func_149676_a(0,0,0,0.30F,1,1);
                break;
            }
		}
		
	}
	
	@Override
    public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state)
    {
		EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
		
        int orientacion = 0;
        
        // World coordinates this time: the box is the block position plus the one-block extents
        // below.
        double minX= pos.func_177958_n();
        double minY= pos.func_177956_o();
        double minZ= pos.func_177952_p();
        
        double difX= 1;
        double difY= 1;
        double difZ= 1;
        
        double maxX= minX+difX;
        double maxY= minY+difY;
        double maxZ= minZ+difZ;
        
        AxisAlignedBB returnAABB = new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
        
        if(state.func_177229_b(HALF) == BlockSlab.EnumBlockHalf.TOP ){
            return returnAABB;
		}
        else if(enumfacing != null) {
        	orientacion = enumfacing.func_176745_a();
        	// Slices here are 0.34 thick (1 - 0.66). For example, EAST at position (5, 70, 2)
        	// spans x 5 to 5.34.
        	switch (enumfacing){
            case DOWN:
            	returnAABB= new AxisAlignedBB(minX,minY+0.66D,minZ,maxX,maxY,maxZ);	
                break;
            case UP:
            	returnAABB= new AxisAlignedBB(minX,minY,minZ,maxX,maxY-0.66D,maxZ);
                break;
            case NORTH:
            	returnAABB = new AxisAlignedBB(minX,minY,minZ+0.66D,maxX,maxY,maxZ);
                break;
            case SOUTH:
            	returnAABB = new AxisAlignedBB(minX,minY,minZ,maxX,maxY,maxZ-0.66D);
                break;
            case WEST:
            	returnAABB = new AxisAlignedBB(minX+0.66D,minY,minZ,maxX,maxY,maxZ);
                break;
            case EAST:
            	returnAABB = new AxisAlignedBB(minX,minY,minZ,maxX-0.66D,maxY,maxZ);
                break;
            }
		}
        
        return returnAABB;
    }

    public void func_149683_g()
    {
        // Full cell, independent of state.
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        // Only when the entity is less than 2 from the block in both x and z can the result be UP
        // or DOWN.
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            // d0 adds func_70047_e to the entity's y. UP needs d0 more than 2 above the block's y,
            // for example 62.5 against 60; DOWN needs the block's y above d0.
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

        // Any other case, including a nearby entity between those limits, uses func_174811_aO
        // followed by func_176734_d.
        return entityIn.func_174811_aO().func_176734_d();
    }
    
    /**
     * Called when the block is right clicked by a player.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {
    	if (!worldIn.field_72995_K)
    	{
	    	
    		
    	}
    	
    	return false;
    }
	
    protected BlockState func_180661_e()
	    {
	        // These two properties define every state, and the metadata methods below must cover
	        // each combination.
	        return new BlockState(this, new IProperty[] {FACING, HALF});
	    }
	
	@Override
	public int func_176201_c(IBlockState state){
		
		 EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);
		 // Horizontal facings land on 0 to 3 in the order NORTH, SOUTH, WEST, EAST, the order the
		 // decoder's switch reads.
		 int metadato = enumfacing.func_176745_a() -2;
		 // DOWN (index 0) and UP (index 1) give -2 and -1 here and are moved to 8 and 9.
		 if(metadato < 0) {
			 metadato += 10;
		 }

		 // TOP adds 4, so a top half uses values 4 to 7 (12 to 13 for DOWN and UP) and a bottom
		 // half uses 0 to 3 (8 to 9 for DOWN and UP).
		 if(state.func_177229_b(HALF) == BlockSlab.EnumBlockHalf.TOP ){
			 metadato += 4;
		 }
		 
		 // UP and DOWN were moved above, so no negative result reaches here; any would be raised
		 // to 0, which decodes as NORTH.
		 if(metadato < 0) {
			 metadato = 0;
		 }
		 
		 // Example: bottom WEST encodes as 2, top WEST as 6, bottom DOWN as 8 and top UP as 13.
		 return metadato;
    }
    
	public static IBlockState getStateById(int id){
         // Bits 0 to 11 select the block and bits 12 to 15 the metadata; id 0x3005 gives block 5
         // with meta 3.
         int i = id & 4095;
         int j = id >> 12 & 15;
         // The metadata is decoded by whichever block that id selects, so it can be a different
         // class's func_176203_a.
         return Block.func_149729_e(i).func_176203_a(j);
	}
	
    @Override
	public IBlockState func_176203_a(int meta){
		IBlockState estado = this.func_176223_P();
		
		int metadato = meta;
		
		// Values 8 and above hold DOWN or UP, with 8 removed before the half is read.
		boolean vertical = false;
		// 8 is removed first so the TOP test below works the same way for vertical and horizontal
		// values.
		if(metadato>7){
			metadato -=8;
			vertical = true;
		}
		
		// Any remainder from 4 to 7 means TOP.
		if(metadato>3){
			metadato -=4;
			estado = estado.func_177226_a(HALF, BlockSlab.EnumBlockHalf.TOP);
		}
		
		// For vertical values this switch still sets a horizontal facing first, which the check
		// below then replaces.
		switch (metadato){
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
		
		// Only a remainder of 1 gives UP, so of 8 to 15 only 9 and 13 decode to UP. For example,
		// 12 becomes 4, then 0 with TOP, then DOWN.
		if(vertical){
			estado = estado.func_177226_a(FACING, metadato == 1 ? EnumFacing.UP : EnumFacing.DOWN);
		}
		
		return estado;
	}
}
