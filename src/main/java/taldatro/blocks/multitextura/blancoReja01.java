/*
 * Defines a block that stores one of six facings in its FACING property and uses it to choose
 * between a full box and a thin, centred box. The facing is picked from where the placing entity
 * stands relative to the block. It is applied when func_180642_a builds the state and again when
 * func_180633_a writes it to the world. It is carried through metadata by func_176201_c and its
 * inverse func_176203_a. The static helpers at the end read and write float, int and boolean tags
 * on an item stack's NBTTagCompound, returning fixed fallback values when the stack has no
 * compound yet.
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

public class blancoReja01 extends Block
{
	/**
	 * This is the only property in the state container built by func_180661_e; its value is set at
	 * placement and decides the box shape in func_180654_a.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

    public blancoReja01()
    {
        super(Material.field_151573_f);
		String name = "blancoReja01";
        this.func_149663_c("modmercenario_" + name);      
        // Registration happens inside the constructor, so each instance created registers itself
        // under the same name, while func_149663_c receives that name prefixed with
        // "modmercenario_".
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
        return true;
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
		
        // Returns false for every player, side and hit position.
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
		// Recomputes the facing with the same rule func_180642_a uses and stores it at pos with
		// flag 2, so the stored facing reflects the placer's position at this call.
		worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
	}
	
	@Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Starts from the default state and overrides only FACING; the clicked side, hit point and
        // meta arguments play no part in the result.
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
	
	//Nuevos limites de bloque
	@Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
        // Reads the state currently at pos, so the box follows whatever FACING that state holds.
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
        		// NORTH and SOUTH share one box: the third and sixth arguments shrink to 0.4 and
        		// 0.6, a 0.2-wide band centred on 0.5, while the other axes keep 0 to 1.
        		func_149676_a(0.0F, 0.0F, 0.4F, 1.0F, 1.0F, 0.6F);
        		break;
        	case SOUTH:
        		func_149676_a(0.0F, 0.0F, 0.4F, 1.0F, 1.0F, 0.6F);
        		break;
        	case WEST:
        		// WEST and EAST narrow the first and fourth arguments to the same 0.4 to 0.6 band
        		// instead.
        		func_149676_a(0.4F, 0.0F, 0.0F, 0.6F, 1.0F, 1.0F);
        		break;
        	case EAST:
        		func_149676_a(0.4F, 0.0F, 0.0F, 0.6F, 1.0F, 1.0F);
        		break;
        	// No call is made here, so the values from the previous call stay in place.
        	default:
        		break;
        }
        else
        {
        	// A null facing falls back to the full 0 to 1 box on every axis.
        	func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public void func_149683_g()
    {
        // Sets the full 0 to 1 box regardless of the block's facing.
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
	public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
	{
		// Only when both horizontal differences are under 2.0 does height decide the facing. For
		// example, with entity 10.5 and block 10 (difference 0.5), d0 = 64.0 + 1.62 = 65.62.
		// Against block height 63, the gap is 2.62 > 2.0, giving UP. Against block height 66, 66 −
		// 65.62 = 0.38 > 0, giving DOWN. Against 64, neither test passes.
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
		// Reached when the entity is 2.0 or more away on either horizontal difference, or when
		// neither height test matched.
		return entityIn.func_174811_aO().func_176734_d();
	}
	
	//Para que la textura siempre apunte hacia arriba sin importar el lado
	@SideOnly(Side.CLIENT)
	@Override
    public IBlockState func_176217_b(IBlockState state)
    {
		// The incoming state is ignored, so every state maps to the UP state.
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
    }
    
    protected BlockState func_180661_e()
    {
        // Every FACING read and write on this block's states relies on FACING being listed here.
        return new BlockState(this, new IProperty[] {FACING});
    }
    
    //Para guardar en forma binaria los estados del bloque (Patron de bit)
    public int func_176201_c(IBlockState state)
    {
        byte b0 = 0;
        // OR-ing with a zero byte changes nothing, so meta is just func_176745_a of the facing;
        // func_176203_a must invert this mapping for saved states to come back with the same
        // facing.
        int i = b0 | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
        return i;
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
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
  			// With no compound, an empty one is attached and 999.9F returned without reading tag;
  			// once attached, a later call on this stack reads the tag instead.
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
  		// Attaching runs on both paths; on the null path it is what links the new compound, now
  		// holding the value, to the stack.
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
  			// Same pattern as the float getter, with 9999 as the value returned when the stack had
  			// no compound.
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
  		// The compound is attached after the write, whether it already existed or was just
  		// created.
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
  			// This false cannot be told apart from a stored false, so callers cannot use it to
  			// detect a missing compound.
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
  		// Mirrors the other setters: create if missing, write, then attach.
  		item.func_77982_d(etiquetas);
  	}
}
