package taldatro.blocks.multitextura;

import java.util.Random;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;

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
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Base block of a three-block figure. When powered from below it builds two parts on top, and it
 * takes them away again when it loses power.
 */
public class blancoZombye extends Block {
    // Property indicating the direction a block is facing (North, East, South, West, Up and Down).
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

    public blancoZombye() {
        super(Material.field_151573_f);
        String nombre = "blancoZombye";
        this.func_149663_c("modmercenario" + "_" + nombre);
        GameRegistry.registerBlock(this, nombre);
        this.func_149647_a(Mercenary.herramientas);
    }

    /**
     * Get the Item that this Block should drop when harvested.
     */
    public Item func_180660_a(final IBlockState state, final Random rand, final int fortune)
    {
        // Harvesting drops the item form of this block, not the block itself.
        return Item.func_150898_a(TaldaTroItems.blancoZombye);
    }

    /**
     * Runs when the block is destroyed. Any stored block data at this position is cleared after
     * the superclass has done its own break handling.
     */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state){
        //Este metodo se ejecuta cuando el bloque es destruido
        super.func_180663_b(worldIn, pos, state);
        worldIn.func_175713_t(pos);
    }

    /**
     * Whether this block is an opaque cube.
     */
    public boolean func_149662_c()
    {
        return true;
    }

    /**
     * Whether this block is a full cube.
     */
    public boolean func_149686_d()
    {
        return true;
    }

    /**
     * Returning false leaves the right click unconsumed, so the held item's normal use still
     * applies.
     */
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        //Este metodo se ejecuta cuando un jugador da click derecho a un bloque
        return false;
    }

    /**
     * Both cells above must be air. Nothing is overwritten, so a blocked space means no figure and
     * no sound.
     */
    private static void colocarMuneco(World worldIn, BlockPos pos, IBlockState state){
        //checa que haya espacio en dos bloques
        if (worldIn.func_175623_d(pos.func_177984_a()) & worldIn.func_175623_d(pos.func_177981_b(2))) {
            IBlockState blockStateInferior = TaldaTroItems.blancoZombye00.func_176223_P();
            IBlockState blockStateSuperior = TaldaTroItems.blancoZombye01.func_176223_P();
            worldIn.func_72908_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, "tile.piston.out", 0.5F, worldIn.field_73012_v.nextFloat() * 0.25F + 0.6F);
            // Both parts copy this block's FACING so all three pieces point the same way. The
            // lower part goes first at y+1 and the upper part at y+2.
            worldIn.func_175656_a(pos.func_177984_a(), blockStateInferior.func_177226_a(FACING, state.func_177229_b(FACING)));
            worldIn.func_175656_a(pos.func_177984_a().func_177984_a(), blockStateSuperior.func_177226_a(FACING, state.func_177229_b(FACING)));
        }
    }

    /**
     * Clears y+1 and y+2 only where they hold the figure parts, then plays the retract sound.
     */
    private static void quitarMuneco(World worldIn, BlockPos pos, IBlockState state){
        //quita los dos bloques de encima
        if (worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == TaldaTroItems.blancoZombye00) {
            worldIn.func_175698_g(pos.func_177984_a());
        }
        if (worldIn.func_180495_p(pos.func_177984_a().func_177984_a()).func_177230_c() == TaldaTroItems.blancoZombye01) {
            worldIn.func_175698_g(pos.func_177984_a().func_177984_a());
        }
        // Pitch runs from 0.6 up to 0.75, which is lower and narrower than the 0.6 to 0.85 range
        // used when the figure is placed.
        worldIn.func_72908_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, "tile.piston.in", 0.5F, worldIn.field_73012_v.nextFloat() * 0.15F + 0.6F);
    }

    public static void intialize(ItemStack blocke, EntityPlayer playerIn){
    }

    /**
     * Power is read from the cell directly below. Power there builds the figure if space allows.
     * No power removes the figure parts above every time a neighbour changes.
     */
    @Override
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        //Este metodo se ejecuta cuando un bloque vecino cambia. Se puede usar por ejemplo para destruir un bloque si ya no tiene otro bloque debajo en el que pueda colocarse
        if (worldIn.func_175640_z(pos.func_177977_b())) {
            //checa que haya espacio en dos bloques
            if (worldIn.func_175623_d(pos.func_177984_a()) & worldIn.func_175623_d(pos.func_177981_b(2))) {
                colocarMuneco(worldIn, pos, state);
            }
        }else{
            quitarMuneco(worldIn, pos, state);
        }
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        //Este metodo se ejecuta cuando se coloca el bloque en el suelo
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
    }

    @SuppressWarnings("deprecation")
    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing
            facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        //Este metodo se ejecuta cuando se coloca el bloque en el suelo
        return func_176223_P().func_177226_a(FACING, getFacingFromEntity(worldIn, pos, placer));
    }
    /**
     * The facing switch sets a thin slab of 0.2 across the middle. North and South use z from 0.4
     * to 0.6, and East and West use x from 0.4 to 0.6.
     */
    @Override
    public void func_180654_a(IBlockAccess worldIn, BlockPos pos) {
        //Este método correo cada veznque se renderiza el bloque, y puede modificar la hit-box dependiendo del estado del bloque en el mundo requiere importar iBlockState y EnumFacing
        IBlockState blockState = worldIn.func_180495_p(pos);
        float offset = 0.25f;

        EnumFacing facingValue = (EnumFacing) blockState.func_177229_b(FACING);
        if (facingValue != null) {
            switch (facingValue) {
                case DOWN:
                    this.func_149676_a(0.0F, 0.0F, 0.0F,
                            1.0F, 1.0F, 1.0F);
                    break;
                case UP:
                    this.func_149676_a(0.0F, 0.0F, 0.0F,
                            1.0F, 1.0F, 1.0F);
                    break;
                case NORTH:
                    this.func_149676_a(0.0F, 0.0f, 0.4f,
                            1.0F, 1f, 0.6f);
                    break;
                case SOUTH:
                    this.func_149676_a(0.0F, 0.0f, 0.4f,
                            1.0F, 1f, 0.6f);
                    break;
                case WEST:
                    this.func_149676_a(0.4f, 0.0f, 0.0F,
                            0.6f, 1F, 1.0F);
                    break;
                case EAST:
                    this.func_149676_a(0.4f, 0.0f, 0.0F,
                            0.6f, 1F, 1.0F);
                    break;
            }
        } else {
            this.func_149676_a(0.0F, 0.0F, 0.0F,
                    1.0F, 1.0F, 1.0F);
        }
        // The bounds set last are the ones that take effect.
        this.func_149676_a(0.0F, 0.0F, 0.0F,
                1.0F, 1.0F, 1.0F);

    }
    @Override
    public void func_149683_g () {
        //Este metodo es parecido al metodo func_180654_a, pero siempre mantendra un tamaño de cubo y no se modificara nunca
        this.func_149676_a(0.0F, 0.0F, 0.0F,
                1.0F, 1.0F, 1.0F);
    }
    /**
     * Faces back toward the placer. A player looking north gives SOUTH. Only horizontal facings
     * come from here.
     */
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        EnumFacing originalFacing = entityIn.func_174811_aO();
        return originalFacing.func_176734_d();
    }

    @SuppressWarnings("deprecation")
    @SideOnly(Side.CLIENT)
    public IBlockState func_176217_b(IBlockState state)
    {
        // The inventory and item rendering state always uses UP.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
    }
    protected BlockState func_180661_e()
    {
        return new BlockState(this, new IProperty[] {FACING});
    }

    /**
     * Meta is the facing index, 0 to 5, so it fits in 3 bits. The OR with a base of 0 leaves room
     * to combine other bits later.
     */
    public int func_176201_c(IBlockState state)
    {
        byte base = 0;
        int meta = base;
        meta = meta | ((EnumFacing) state.func_177229_b(FACING)).func_176745_a();

        return meta;
    }

    public IBlockState func_176203_a(int meta)
    {
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta & 7));
    }

    /**
     * With no tag compound on the stack, an empty one is attached and the sentinel 999.9 is
     * returned. A compound that lacks the key returns the library default of 0 instead, so the two
     * cases can be told apart.
     */
    public static float getFloattag(ItemStack item, String tag){
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas==null){
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return 999.9F;
        }
        float ex = etiquetas.func_74760_g(tag);
        return ex;
    }
    /**
     * Creates the compound when it is absent and always writes it back, so the first set also
     * attaches it to the stack.
     */
    public static void setFloattag(ItemStack item, String tag, float value){
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas==null){
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74776_a(tag, value);
        item.func_77982_d(etiquetas);
    }
    /**
     * Returns the 9999 sentinel only when the stack has no compound at all. A key that is merely
     * missing returns 0.
     */
    public static int getInttag(ItemStack item, String tag){
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas==null){
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return 9999;
        }
        int ex = etiquetas.func_74762_e(tag);
        return ex;
    }
    public static void setInttag(ItemStack item, String tag, int value){
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas==null){
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74768_a(tag, value);
        item.func_77982_d(etiquetas);
    }
    /**
     * A stack with no compound and a key that is missing both give false, so the two cannot be
     * told apart.
     */
    public static Boolean getBooleantag(ItemStack item, String tag){
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas==null){
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return false;
        }
        boolean ex = etiquetas.func_74767_n(tag);
        return ex;
    }
    public static void setBooleantag(ItemStack item, String tag, boolean value){
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas==null){
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74757_a(tag, value);
        item.func_77982_d(etiquetas);
    }
}
