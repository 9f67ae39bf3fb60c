/*
 * Defines a thin block that faces one of six directions, with OPEN and POWERED flags packed into
 * four metadata bits. When the block is placed, its facing is chosen from where the placer stands,
 * and that facing alone decides the selection and collision boxes. On the server, a right-click
 * flips OPEN. A neighbour change looks for a powered block on one side paired with one of eight
 * door blocks on the opposite side, and whenever that result changes it rewrites POWERED and OPEN
 * together. Breaking the block drops no item.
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

public class aireSolido00 extends Block{

	/**
	 * FACING accepts all six directions, but only four of them survive the metadata round trip
	 * further down.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");
	
	/**
	 * Registers the block under the plain name, while the unlocalized name carries the
	 * modmercenario_ prefix. The default state is north-facing, closed and unpowered, so states
	 * built from it start from known values.
	 */
	public aireSolido00() {
		super (Material.field_151575_d);
		String nombre = "aireSolido00";
		this.func_149663_c("modmercenario_" + nombre);
		GameRegistry.registerBlock(this, nombre);
		func_149647_a(Mercenary.herramientas);
		func_149711_c(15.0f);
		func_149752_b(2.0f);
	
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH)
				.func_177226_a(POWERED, Boolean.valueOf(false))
				.func_177226_a(OPEN, Boolean.valueOf(false)));
	}

	/**
	 * Returns true only when the block at pos is one of the eight puerta3x3t blocks, compared by
	 * identity, so any other block, including air, gives false.
	 */
	static boolean isBlockDoor(World worldIn, BlockPos pos)
    {
        IBlockState iblockstate = worldIn.func_180495_p(pos);
        Block block = iblockstate.func_177230_c();
        
        if (block == TaldaTroBlocks.puerta3x3t00) return true;
        if (block == TaldaTroBlocks.puerta3x3t01) return true;
        if (block == TaldaTroBlocks.puerta3x3t02) return true;
        if (block == TaldaTroBlocks.puerta3x3t03) return true;
        if (block == TaldaTroBlocks.puerta3x3t04) return true;
        if (block == TaldaTroBlocks.puerta3x3t05) return true;
        if (block == TaldaTroBlocks.puerta3x3t06) return true;
        if (block == TaldaTroBlocks.puerta3x3t07) return true;
         
        return false;
    }
	
	/**
	 * Runs only on the server. Energizado becomes true when, along any of the three axes, the
	 * block on one side is powered and the block on the opposite side is a door block. For
	 * example, a powered block above with a door below sets it through the up/down pair.
	 */
	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        if (!worldIn.field_72995_K)
        {
            boolean Powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
            boolean Energizado = false;;
            
            if (worldIn.func_175640_z(pos.func_177984_a()) & isBlockDoor(worldIn, pos.func_177977_b())) Energizado = true;
            if (worldIn.func_175640_z(pos.func_177977_b()) & isBlockDoor(worldIn, pos.func_177984_a())) Energizado = true;
            if (worldIn.func_175640_z(pos.func_177974_f()) & isBlockDoor(worldIn, pos.func_177976_e())) Energizado = true;
            if (worldIn.func_175640_z(pos.func_177976_e()) & isBlockDoor(worldIn, pos.func_177974_f())) Energizado = true;
            if (worldIn.func_175640_z(pos.func_177978_c()) & isBlockDoor(worldIn, pos.func_177968_d())) Energizado = true;
            if (worldIn.func_175640_z(pos.func_177968_d()) & isBlockDoor(worldIn, pos.func_177978_c())) Energizado = true;

            // Acts only when the signal changes. Losing it clears POWERED and opens the block, and
            // gaining it sets POWERED and closes it. An unchanged signal leaves the state alone,
            // so an OPEN value set by right-click survives later neighbour updates.
            if (Powered & !Energizado)
            {
                worldIn.func_175656_a(pos, state.func_177226_a(POWERED, Boolean.valueOf(false)).func_177226_a(OPEN, Boolean.valueOf(true)));
            }

            if (!Powered & Energizado)
            {
                worldIn.func_175656_a(pos, state.func_177226_a(POWERED, Boolean.valueOf(true)).func_177226_a(OPEN, Boolean.valueOf(false)));
            }
        }
    }
	
	 /**
	  * Matches only puerta3x3t00, unlike isBlockDoor, which accepts all eight variants.
	  */
	 static boolean isValidBlock(IBlockState state)
	    {
	        Block block = state.func_177230_c();

	        
	        if (block == TaldaTroBlocks.puerta3x3t00) return true;
	       
	        else return false;
	    }
	
	/**
	 * Returning null here means breaking the block yields no item.
	 */
	@Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {

        return null;
    }
	
	/**
	 * This false and the one below tell the game the block neither fills its cell nor hides
	 * neighbouring faces, which fits its partial bounds.
	 */
	@Override
	public boolean func_149662_c() {
	
		return false;
	}
	
	   public boolean func_149686_d() { //Esto es el llenado
		   return false;
		   }

		    /**
		     * The CUTOUT layer draws the texture with fully transparent pixels dropped instead of
		     * blended.
		     */
		    @SideOnly(Side.CLIENT)
		    public EnumWorldBlockLayer func_180664_k() {
		    	return EnumWorldBlockLayer.CUTOUT;
		        }
	
	@Override
	public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
	
		return false;
	}
	
    /**
     * Called after placement; flag 2 sends the new facing to clients without causing neighbour
     * updates.
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }
    
    /**
     * Starts from the default state, so OPEN and POWERED begin false whatever the placer held.
     */
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
    
    /**
     * Produces a slab 0.3 thick whose position depends on facing. DOWN spans y 0.6 to 0.9 and UP
     * spans y 0.1 to 0.4, and the horizontal facings mirror this along their own axis. The default
     * label sits with UP, so any unlisted value takes the UP box.
     */
    @Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
        IBlockState state = worldIn.func_180495_p(pos);
        float f = 0.25f;
        EnumFacing enumfacing = (EnumFacing) state.func_177229_b(FACING);
        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();

        if (enumfacing != null)
        {
        	switch (enumfacing)
            {
                case DOWN:
                	func_149676_a(0,0.6f,0, 1,0.9f,1);
                    break;
                    
                default:
                case UP:
                	func_149676_a(0,0.1f,0, 1,0.4f,1);
                    break;
                    
                case NORTH:
                	func_149676_a(0,0,0.6f, 1,1,0.9f);
                    break;

                case SOUTH:
                	func_149676_a(0,0,0.1f, 1,1,0.4f);
                    break;
                    
                case WEST:
                	func_149676_a(0.6f,0,0, 0.9f,1,1);
                    break;
                    
                case EAST:
                	func_149676_a(0.1f,0,0, 0.4f,1,1);
            }
        }
        else//esto es un bloque solido
        {
        	//esto es un cubo completo
        	func_149676_a(0,0,0, 1,1,1);
        }
    }
    
    /**
     * Builds the collision box in world coordinates as a slab 0.4 thick against one face. For a
     * block at x 10 facing WEST it spans x 10.6 to 11, reaching the face that the selection box
     * stops 0.1 short of. A null facing keeps the full cube made before the switch.
     */
    @Override
    public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state)
    {

    	
        EnumFacing enumfacing = (EnumFacing) state.func_177229_b(FACING);
        int i = 0;
        boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
       
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        double x2 = x + 1;
        double y2 = y + 1;
        double z2 = z + 1;
        
    	AxisAlignedBB abb = new AxisAlignedBB(x,y,z,x2,y2,z2);
    	 
        if (enumfacing != null)
        {
            i = enumfacing.func_176745_a();

            switch (enumfacing)
            {
                case DOWN:
                	abb = new AxisAlignedBB(x,y+0.6,z,x2,y2,z2);
                    break;
                    
                default:
                case UP:
                	abb = new AxisAlignedBB(x,y,z,x2,y2-0.6,z2);
                    break;
                    
                case NORTH:
                	abb = new AxisAlignedBB(x,y,z+0.6,x2,y2,z2);
                    break;

                case SOUTH:
                	abb = new AxisAlignedBB(x,y,z,x2,y2,z2-0.6);
                    break;
                    
                case WEST:
                	abb = new AxisAlignedBB(x+0.6,y,z,x2,y2,z2);
                    break;
                    
                case EAST:
                	abb = new AxisAlignedBB(x,y,z,x2-0.6,y2,z2);
            }
        }
    	if (open) return abb;
    	else return abb;
    }

    /**
     * Bounds are stored on the shared block object, so item rendering resets them to a full cube
     * after setBlockBoundsBasedOnState may have narrowed them.
     */
    @Override
	public void func_149683_g() {
        func_149676_a(0,0,0, 1,1,1);
	}

    
	/**
	 * When the placer is within 2 blocks horizontally of the clicked position, height decides the
	 * facing. If the eye is more than 2 above the block's y the facing is UP, and if the block is
	 * above eye level it is DOWN. For a player at y 64 with eye height 1.62, the eye is at 65.62,
	 * so a block at y 63 faces UP and one at y 66 faces DOWN. Otherwise the facing is the opposite
	 * of the player's horizontal facing.
	 */
	public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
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
    
    /**
     * The server flips OPEN and leaves POWERED untouched. Returning true on both sides marks the
     * click as handled.
     */
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        if (!worldIn.field_72995_K)
        {
        	boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
            boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();

            

            if (open)
            {
                worldIn.func_175656_a(pos, state.func_177226_a(OPEN, Boolean.valueOf(false)));
            }
            else
            {
                worldIn.func_175656_a(pos, state.func_177226_a(OPEN, Boolean.valueOf(true)));
            }


        }

        return true;
    }
    

	@Override
	protected BlockState func_180661_e() {
	
		// The order of these properties defines the state container, so every property read or set
		// elsewhere in this block must appear here.
		return new BlockState(this, new IProperty[] {FACING, POWERED, OPEN});
	}	
	
	
	
	/**
	 * Packs the state into four bits. The low two bits hold the facing index minus 2 (NORTH 0,
	 * SOUTH 1, WEST 2, EAST 3), OPEN adds 4 and POWERED adds 8. An open, powered, east-facing
	 * block gives 3 + 4 + 8 = 15.
	 */
	@Override
	public int func_176201_c(IBlockState state)
    {

		boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();
		boolean powered = ((Boolean)state.func_177229_b(POWERED)).booleanValue();
        //booleano -> entero
		int i = 0;
        
        int j = Math.max(0, ((EnumFacing)state.func_177229_b(FACING)).func_176745_a() - 2);
        if (open)
		        {
		        	j +=4;
		        }
        if (powered)
	        {
	        	j +=8;
	        }

		// UP (index 1) and DOWN (index 0) would give a negative facing; it is clamped to 0 before
		// the OPEN and POWERED bits are added, so those bits are kept.
		if(j < 0) j = 0;
		return j;     
    }
	
	/**
	 * Reverses the packing by peeling off 8 and then 4 before reading the facing from what
	 * remains. Meta 13 gives POWERED, leaving 5, which gives OPEN, leaving 1, which gives SOUTH.
	 * UP and DOWN were stored as 0, so they come back as NORTH.
	 */
	@Override
	public IBlockState func_176203_a(int meta)
    {
		IBlockState estado = this.func_176223_P();

		int i = meta;
               

        if (i > 7)//Si tiene al cuarto bit encendido, esta energizado
        {
            i -= 8;
            estado = estado.func_177226_a(POWERED, true);
        }
        
        if (i > 3)//Si tiene al tercer bit encendido esta abierto 
        {
            i -= 4;
            estado = estado.func_177226_a(OPEN, true);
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
        	default: 
        		estado = estado.func_177226_a(FACING, EnumFacing.NORTH);
        		break;	
        }
        
        
        
        return estado;
    }

    /**
     * Splits a combined id into a 12-bit block id and a 4-bit metadata held in bits 12 to 15, then
     * lets the looked-up block decode that metadata. For example, id 20485 is block 5 with meta 5.
     */
    public static IBlockState getStateById(int id)
    {
        int i = id & 4095;
        int j = id >> 12 & 15;
        return Block.func_149729_e(i).func_176203_a(j);
    }

}
