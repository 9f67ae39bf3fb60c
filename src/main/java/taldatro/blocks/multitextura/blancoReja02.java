/*
 * Defines a block that keeps a six-way FACING property, chosen at placement from the placing
 * entity's position relative to the block, and uses it to shape its box. func_180642_a builds the
 * placed state with that facing, func_180633_a recomputes it and writes it to the world, and
 * func_176201_c and func_176203_a carry it through metadata. The static helpers at the end read
 * and write float, int and boolean tags on an item stack's NBTTagCompound, returning fixed
 * fallback values when no compound exists.
 */
package taldatro.blocks.multitextura;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class blancoReja02 extends Block
{
	/**
	 * This is the single property in the container from func_180661_e; func_180654_a reads it to
	 * choose the box.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

    public blancoReja02()
    {
        super(Material.field_151573_f);
		String name = "blancoReja02";
        this.func_149663_c("modmercenario_" + name);      
        // Each instance created registers itself here under "blancoReja02", while func_149663_c
        // receives the "modmercenario_"-prefixed name.
        GameRegistry.registerBlock(this, name);
    }
	
	@Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return null;
    }
    
	@Override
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
	
	@Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {                
		int hand = playerIn.field_71071_by.field_70461_c;
		
        // Returns false for any player, side and hit point.
        return false;       
    }
	
	public static void intialize(ItemStack pistola, EntityPlayer playerIn)
	{

	}

	@Override
	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) 
	{	
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// Applies the same facing rule as func_180642_a again and stores the result at pos with
		// flag 2, using the placer's position at the moment of this call.
		worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
	}
	
	@Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Only FACING changes from the default state; the clicked side, hit coordinates and meta
        // are not consulted.
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
	
	//Nuevos limites de bloque
	@Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
        // The state is looked up at pos, so the box depends on the FACING stored there.
        IBlockState iblockstate = worldIn.func_180495_p(pos);
        float f = 0.25F;
        EnumFacing enumfacing = (EnumFacing)iblockstate.func_177229_b(FACING);
        if(enumfacing!=null)
        switch (enumfacing)
        {
        	case DOWN:
        		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        		break;
        	case UP:
        		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        		break;
        	case NORTH:
        		// NORTH and SOUTH give the same box: the third and sixth arguments become 0.4 and
        		// 0.6, a 0.2-wide band through the middle, while the rest span 0 to 1.
        		func_149676_a(0.0F, 0.0F, 0.4F, 1.0F, 1.0F, 0.6F);
        		break;
        	case SOUTH:
        		func_149676_a(0.0F, 0.0F, 0.4F, 1.0F, 1.0F, 0.6F);
        		break;
        	case WEST:
        		// WEST and EAST apply that 0.4 to 0.6 band to the first and fourth arguments
        		// instead.
        		func_149676_a(0.4F, 0.0F, 0.0F, 0.6F, 1.0F, 1.0F);
        		break;
        	case EAST:
        		func_149676_a(0.4F, 0.0F, 0.0F, 0.6F, 1.0F, 1.0F);
        		break;
        	// Without a call here, whatever values were set before remain.
        	default:
        		break;
        }
        else
        {
        	// A null facing gets the full 0 to 1 box.
        	func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public void func_149683_g()
    {
        // Always uses the full box on every axis, whatever the facing.
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
	public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
	{
		// Height decides the facing only when both horizontal differences are below 2.0. For
		// example, with d0 = 64.0 + 1.62 = 65.62: block height 63 gives 2.62 > 2.0, so UP; block
		// height 66 gives 0.38 > 0, so DOWN; block height 64 passes neither test.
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
		// Used when the entity is 2.0 or more away on either horizontal difference, or when
		// neither height test matched.
		return entityIn.func_174811_aO().func_176734_d();
	}
	
	//Para que la textura siempre apunte hacia arriba sin importar el lado
	@SideOnly(Side.CLIENT)
	@Override
    public IBlockState func_176217_b(IBlockState state)
    {
		// The state argument is not used, so every input yields the UP state.
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
    }
    
    protected BlockState func_180661_e()
    {
        // FACING must be listed here for the FACING reads and writes on this block's states.
        return new BlockState(this, new IProperty[] {FACING});
    }
    
    //Para guardar en forma binaria los estados del bloque (Patron de bit)
    public int func_176201_c(IBlockState state)
    {
        byte b0 = 0;
        // The OR with zero leaves func_176745_a unchanged, so meta equals it; func_176203_a must
        // map it back for stored states to keep their facing.
        int i = b0 | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
        return i;
    }
    
    public IBlockState func_176203_a(int meta)
    {
        // Decodes meta with EnumFacing.func_82600_a, the inverse of the encoding above.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }
    
    //Para obtener un item tag float a un objeto
  	public static float getFloattag(ItemStack item, String tag)
  	{
  		float ex;
  		NBTTagCompound etiquetas = item.func_77978_p();
  		if(etiquetas == null)//si no hay etiquetas
  		{
  			etiquetas = new NBTTagCompound();
  			item.func_77982_d(etiquetas);
  			// A stack without a compound gets an empty one attached and returns 999.9F without a
  			// lookup; a later call finds the compound and reads the tag.
  			return 999.9F;
  		}
  		ex = etiquetas.func_74760_g(tag);
  		return ex;
  	}
  	
  	//Para establecer un item tag float a un objeto
  	public static void setFloattag(ItemStack item, String tag, float value)
  	{
  		NBTTagCompound etiquetas = item.func_77978_p();
  		if(etiquetas == null)//si no hay etiquetas
  		{
  			etiquetas = new NBTTagCompound();
  		}
  		etiquetas.func_74776_a(tag, value);
  		// The attach step runs on both paths; for a newly created compound it is what puts the
  		// written value on the stack.
  		item.func_77982_d(etiquetas);
  	}
  	
  	//Para obtener un item tag int a un objeto
  	public static int getInttag(ItemStack item, String tag)
  	{
  		int ex;
  		NBTTagCompound etiquetas = item.func_77978_p();
  		if(etiquetas == null)//si no hay etiquetas
  		{
  			etiquetas = new NBTTagCompound();
  			item.func_77982_d(etiquetas);
  			// Returns 9999 when the stack had no compound, after attaching an empty one.
  			return 9999;
  		}
  		ex = etiquetas.func_74762_e(tag);
  		return ex;
  	}
  	
  	//Para establecer un item tag int a un objeto
  	public static void setInttag(ItemStack item, String tag, int value)
  	{
  		NBTTagCompound etiquetas = item.func_77978_p();
  		if(etiquetas == null)//si no hay etiquetas
  		{
  			etiquetas = new NBTTagCompound();
  		}
  		etiquetas.func_74768_a(tag, value);
  		// Write first, then attach, whether or not the compound existed before.
  		item.func_77982_d(etiquetas);
  	}
  	
  //Para obtener un item tag booleano a un objeto
  	public static Boolean getBooleantag(ItemStack item, String tag)
  	{
  		boolean ex;
  		NBTTagCompound etiquetas = item.func_77978_p();
  		if(etiquetas == null)//si no hay etiquetas
  		{
  			etiquetas = new NBTTagCompound();
  			item.func_77982_d(etiquetas);
  			// A missing compound returns false, the same value as a stored false.
  			return false;
  		}
  		ex = etiquetas.func_74767_n(tag);
  		return ex;
  	}
  	
  	//Para establecer un item tag boolean a un objeto
  	public static void setBooleantag(ItemStack item, String tag, boolean value)
  	{
  		NBTTagCompound etiquetas = item.func_77978_p();
  		if(etiquetas == null)//si no hay etiquetas
  		{
  			etiquetas = new NBTTagCompound();
  		}
  		etiquetas.func_74757_a(tag, value);
  		// Follows the other setters: create the compound if it is missing, write the value, then
  		// attach it to the stack.
  		item.func_77982_d(etiquetas);
  	}
}
