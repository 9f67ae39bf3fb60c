/*
 * A six-way directional block backed by a simpleTileEntity that is picked up as a maletin01 item
 * when right-clicked. On the first click, intialize fills the tile entity's NBT with default tags
 * and an inventory from demeUn.maletinInventario keyed by the stored metadata. func_180639_a then
 * copies that inventory and those tags onto a new ItemStack, puts it in the player's first empty
 * slot and removes the block. Placement sets FACING from the placer, and func_176201_c and
 * func_176203_a convert FACING to and from metadata. Static helpers read and write float, int and
 * boolean tags on an ItemStack, creating its tag compound when it has none.
 */
package taldatro.blocks.multitextura;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.entidades.demeUn;
import taldatro.items.TaldaTroItems;
import taldatro.tileentity.simpleTileEntity;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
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
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class maletin01_blocke extends Block implements ITileEntityProvider{

	/**
	 * Built with no filter, so it allows all six directions, while the constructor defaults it to
	 * NORTH.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	public maletin01_blocke() {

		super(Material.field_151573_f);

		String name = "maletin01_blocke";

		this.func_149663_c("modmercenario_" + name);

		GameRegistry.registerBlock(this, name);

		this.func_149647_a(Mercenary.herramientas);

		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));

		this.func_149711_c(99.0F);

		this.func_149752_b(2000F);

	}

	/**
	 * Returns a new instance of a block's tile entity class. Called on placing the block.
	 */
	@Override
	public TileEntity func_149915_a(World world, int meta) {

		// Each placed block gets its own simpleTileEntity, whose getTileData compound holds every
		// tag that intialize and func_180639_a use.
		return new simpleTileEntity();
	}

	public boolean hasTileEntity(int metadata) {

		return true;
	}

	/**
	 * Get the Item that this Block should drop when harvested.
	 * @param fortune the level of the Fortune enchantment on the player's tool
	 */
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		// The drop is the block's plain item, so none of the tile entity's tags or inventory go
		// with it.
		return Item.func_150898_a(TaldaTroBlocks.maletin01_blocke);
	}

	@Override
	public boolean func_149662_c() {
		// Not opaque and not a full cube, so neighbouring faces are still rendered around this
		// block.
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	/**
	 * Called upon block activation (right click on the block.)
	 */
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
			EnumFacing side, float hitX, float hitY, float hitZ) {

		TileEntity maletinBloque = worldIn.func_175625_s(pos);

		int hand = playerIn.field_71071_by.field_70461_c;

		int emptyStack = 0;

		ItemStack haceUso = playerIn.func_70694_bm();

		ItemStack maletinItem = new ItemStack(TaldaTroItems.maletin01, 1, 0);

		ItemStack[] inventario = new ItemStack[1];

		if (maletinBloque != null) {

			NBTTagCompound tags = maletinBloque.getTileData();

			boolean inicializado = tags.func_74767_n("inicializado");

			// A missing NBT boolean reads as false, so a freshly placed block runs intialize once,
			// and later clicks skip it.
			if (inicializado == false) {

				intialize(maletinBloque);

				// Re-read after intialize so the tag copies below see the values it just wrote.
				tags = maletinBloque.getTileData();
			}

			//get everything from the "tileEntity" (block)!

			inventario = util.readFromTileEntity(maletinBloque);

			// The inventory stored in the tile entity is written onto the item, so the contents
			// travel with the picked-up stack.
			util.writeToNBTitem(maletinItem, inventario);

			util.setBooleantag(maletinItem, "inicializado", tags.func_74767_n("inicializado"));
			util.setInttag(maletinItem, "numerodeserie", tags.func_74762_e("numerodeserie"));
			util.setInttag(maletinItem, "metadata", tags.func_74762_e("metadata"));
			// Appending an empty string keeps the value a String when it is passed to
			// setStringtag.
			util.setStringtag(maletinItem, "etiqueta", tags.func_74779_i("etiqueta") + "");
			util.setBooleantag(maletinItem, "enable", tags.func_74767_n("enable"));
			util.setBooleantag(maletinItem, "lockpick", tags.func_74767_n("lockpick"));
			util.setBooleantag(maletinItem, "descartar", tags.func_74767_n("descartar"));
			//finished getting info from the tileEnitity!

			emptyStack = playerIn.field_71071_by.func_70447_i();

			// The slot index is -1 when the inventory is full, so the block and its tile entity
			// stay in place and the method returns false. The item goes into the slot before the
			// tile entity is removed and the block is set to air.
			if (emptyStack > -1) {
				playerIn.field_71071_by.func_70299_a(emptyStack, maletinItem);
				worldIn.func_175713_t(pos);
				worldIn.func_175698_g(pos);
				return true;
			}
		}

		// This returns false when the case was not picked up.
		return false;
	}

	/**
	 * Keeps the existing metadata tag, which reads as 0 when absent. It picks a serial from
	 * util.getSerialAlHazar, an empty etiqueta, enable true, and lockpick and descartar false, and
	 * marks inicializado true. The metadata also chooses which starting inventory
	 * demeUn.maletinInventario returns.
	 */
	public static void intialize(TileEntity maletinBloque) {

		NBTTagCompound tags = maletinBloque.getTileData();

		int metadata = tags.func_74762_e("metadata");

		String etiqueta = "";

		int numerodeserie = util.getSerialAlHazar();

		boolean enable = true;

		boolean lockpick = false;

		boolean descartar = false;

		boolean inicializado = true;

		ItemStack[] inventario = demeUn.maletinInventario(metadata);

		util.writeToTileEntity(maletinBloque, inventario);

		switch (metadata) {

		case 0:

			break;

		case 1:

			break;

		case 2:

			break;

		case 3:

			break;

		case 4:

			break;

		case 5:

			break;

		case 6:

			break;

		case 7:

			break;

		case 8:

			break;

		case 9:

			break;

		case 10:

			break;

		case 11:

			break;

		case 12:

			break;

		case 13:

			break;

		case 14:

			break;

		case 15:

			break;

		case 16:

			break;

		case 17:

			break;

		case 18:

			break;

		case 19:

			break;

		case 20:

			break;

		case 21:

			break;

		case 22:

			break;

		case 23:

			break;

		case 24:

			break;

		case 25:

			break;

		case 26:

			break;

		case 27:

			break;

		case 28:

			break;

		case 29:

			break;

		case 30:

			break;

		case 31:

			break;

		default:

			break;

		}

			// These writes go into the same compound func_180639_a reads, so they must finish
			// before that method copies the tags.
			tags.func_74778_a("etiqueta", etiqueta);
			tags.func_74768_a("numerodeserie", numerodeserie);
			tags.func_74768_a("metadata", metadata);
			tags.func_74757_a("enable", enable);
			tags.func_74757_a("lockpick", lockpick);
			tags.func_74757_a("descartar", descartar);
			tags.func_74757_a("enable", enable);
			tags.func_74757_a("inicializado", inicializado);
	}
	
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
    }
    
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Flag 2 sends the new state to clients without a neighbour update.
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }

	@Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // The state starts from this block's default, so only FACING differs from it.
        return this.func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
    
	@Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos)
    {
		IBlockState iblockstate = worldIn.func_180495_p(pos);
        float f = 0.25F;
        EnumFacing enumfacing = (EnumFacing)iblockstate.func_177229_b(FACING);

        if (enumfacing != null)
        {
            // Each facing cuts a quarter off one side of the cube. For NORTH, z runs from 0.25 to
            // 1.0.
            switch (enumfacing)
            {
                case DOWN:
                    this.func_149676_a(0.0F, 0.25F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;
                case UP:
                    this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
                    break;
                case NORTH:
                    this.func_149676_a(0.0F, 0.0F, 0.25F, 1.0F, 1.0F, 1.0F);
                    break;
                case SOUTH:
                    this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.75F);
                    break;
                case WEST:
                    this.func_149676_a(0.25F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;
                case EAST:
                    this.func_149676_a(0.0F, 0.0F, 0.0F, 0.75F, 1.0F, 1.0F);
            }
        }
        else
        {
            this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }

        // This runs after the switch, so the box left set on return is always the centred one, 0.2
        // to 0.8 across and 0.6 high.
        this.func_149676_a(0.2F, 0.0F, 0.2F, 0.8F, 0.6F, 0.8F);
    }
	
    public void func_149683_g()
    {
        // The item form is drawn with full-cube bounds.
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();
        }

        // Returns the opposite of the entity's horizontal facing, so a player looking north gets
        // SOUTH. UP and DOWN never come from placement.
        return entityIn.func_174811_aO().func_176734_d();
    }
    
    @SideOnly(Side.CLIENT)
    public IBlockState func_176217_b(IBlockState state)
    {
        // Rendering as an entity always shows the UP facing, whatever the placed state is.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
    }
	/**
	 * Creates the BlockState holding the FACING property
	 */

	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] { FACING });
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	public int func_176201_c(IBlockState state)
	{
		byte b0 = 0;
		// ORing with zero leaves the facing index unchanged, so EAST is stored as 5 and NORTH as
		// 2.
		int i = b0 | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
		return i;
	}

	/**
	 * Returns the correct state given the id and meta of a block.
	 */
	public static IBlockState getStateById(int id)
	{
		// The id packs the block id in its low 12 bits and the metadata in the next 4. For
		// example, 0x3005 gives block 5 and metadata 3, and that block's func_176203_a decodes the
		// metadata.
		int j = id & 4095;
		int k = id >> 12 & 15;
		return func_149729_e(j).func_176203_a(k);
	}
	
	/**
	 * The state is built from TaldaTroBlocks.maletin01_blocke's default state, not this
	 * instance's. Metadata 0 maps to UP and 1 to DOWN, the reverse of the facing index stored by
	 * func_176201_c, so a DOWN state saved as 0 comes back as UP. Values above 5 keep the default
	 * facing, NORTH.
	 */
	public IBlockState func_176203_a(int meta){

		IBlockState estado = TaldaTroBlocks.maletin01_blocke.func_176223_P();

		int i= meta;
		
		switch (i){

		case 0:
			estado = estado.func_177226_a(FACING, EnumFacing.UP );
			break;

		case 1:
			estado = estado.func_177226_a(FACING, EnumFacing.DOWN);
			break; 

		case 2:
			estado = estado.func_177226_a(FACING, EnumFacing.NORTH);
			break; 

		case 3:
			estado = estado.func_177226_a(FACING, EnumFacing.SOUTH);
			break;

		case 4:
			estado = estado.func_177226_a(FACING, EnumFacing.WEST);
			break; 

		case 5:
			estado = estado.func_177226_a(FACING, EnumFacing.EAST);
			break;  
		}

		return estado;
	}

	/**
	 * If the stack has no tag compound, an empty one is attached and 999.9F is returned, marking
	 * that case. A missing key on an existing compound reads as 0.
	 */
	public static float getFloattag(ItemStack item, String tag) {

		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();

			item.func_77982_d(etiquetas);

			return 999.9F;
		}

		float ex = etiquetas.func_74760_g(tag);

		return ex;
	}

	/**
	 * Creates the compound when the stack has none and reattaches it, so the write is never lost.
	 */
	public static void setFloattag(ItemStack item, String tag, float value) {

		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
		}

		etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	public static int getInttag(ItemStack item, String tag) {

		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();

			item.func_77982_d(etiquetas);

			// 9999 marks a stack that had no tag compound, while a missing key on an existing
			// compound reads as 0.
			return 9999;
		}
		int ex = etiquetas.func_74762_e(tag);
		return ex;
	}

	public static void setInttag(ItemStack item, String tag, int value) {

		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
		}

		etiquetas.func_74768_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	/**
	 * Returns false both when the compound is absent and when the key is missing, so callers
	 * cannot tell those cases apart.
	 */
	public static Boolean getBooleantag(ItemStack item, String tag) {

		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();

			item.func_77982_d(etiquetas);

			return false;
		}
		boolean ex = etiquetas.func_74767_n(tag);
		return ex;
	}

	public static void setBooleantag(ItemStack item, String tag, boolean value) {

		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
		}

		// As with the other setters, the value is written first and the compound is then set back
		// on the stack.
		etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);
	}
}
