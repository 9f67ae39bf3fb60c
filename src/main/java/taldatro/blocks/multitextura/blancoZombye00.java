/*
 * A thin, directional block that stands one cell above a powered base and is removed when it loses
 * its neighbours. In the base block's code, the block held as TaldaTroItems.blancoZombye00 is set
 * one cell above the base with the base's facing, and blancoZombye01 one cell above that. On any
 * neighbour change, this block clears itself if the cell above or below is air. Its facing is its
 * whole metadata and decides which thin hit-box is used. Static helpers read and write float, int
 * and boolean values in an ItemStack's NBT compound.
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
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class blancoZombye00 extends Block {
    /**
     * Facing holds any of the six directions, and its index is the only value stored in metadata.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

    /**
     * No creative tab is set here, unlike the base block, so the block is registered but not
     * listed in a tab by this constructor.
     */
    public blancoZombye00() {
        super(Material.field_151573_f);
        String nombre = "blancoZombye00";
        this.func_149663_c("modmercenario" + "_" + nombre);
        GameRegistry.registerBlock(this, nombre);
    }

    /**
     * Get the Item that this Block should drop when harvested.
     */
    public Item func_180660_a(final IBlockState state, final Random rand, final int fortune)
    {
        // With no item returned, breaking this part yields no drop.
        return null;
    }


    /**
     * Whether this block is an opaque cube.
     */
    public boolean func_149662_c()
    {
        // Not opaque and not a full cube, so neighbouring faces still render around the thin
        // plate.
        return false;
    }

    /**
     * Whether this block is a full cube.
     */
    public boolean func_149686_d()
    {
        return false;
    }

    /**
     * Returning false leaves the right-click unhandled.
     */
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        //Este metodo se ejecuta cuando un jugador da click derecho a un bloque
        final int hand = playerIn.field_71071_by.field_70461_c;
        return false;
    }

    public static void intialize(ItemStack pistola, EntityPlayer playerIn){
    }

    @Override
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        // Either side being air is enough, and the non-short-circuit | always checks both.
        // Example: with the base at y=64, this part at 65 and the upper part at 66, clearing 66
        // makes 65 remove itself on the update that follows.
        if (worldIn.func_175623_d(pos.func_177984_a()) | worldIn.func_175623_d(pos.func_177977_b())) {
            //Este metodo se ejecuta cuando un bloque vecino cambia. Se puede usar por ejemplo para destruir un bloque si ya no tiene otro bloque debajo en el que pueda colocarse
            worldIn.func_175698_g(pos);
        }
    }

    /**
     * Rewrites the state with facing worked out again from the placer; flag 2 sends the change to
     * clients.
     */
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
     * Bounds are set on the shared block instance, so every call sets them again from the state at
     * pos.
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
                // North/south gives a plate 0.2 thick, centred on z from 0.4 to 0.6 across the
                // full width and height; west/east does the same on x.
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
    }
    public void func_149683_g () {
        //Este metodo es parecido al metodo func_180654_a, pero siempre mantendra un tamaño de cubo y no se modificara nunca
        this.func_149676_a(0.0F, 0.0F, 0.0F,
            1.0F, 1.0F, 1.0F);
    }
    public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        // Up or down is chosen only when the entity is less than two blocks away on both x and z.
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            // d0 is eye height in world y. Example: feet at 64 with eye height 1.62 gives 65.62,
            // so a block at y=63 (difference 2.62 > 2) gets UP and a block at y=66 gets DOWN.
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
        // Otherwise the opposite of the entity's horizontal facing is used, so the front faces the
        // placer.
        EnumFacing originalFacing = entityIn.func_174811_aO();
        return originalFacing.func_176734_d();
    }

    @SuppressWarnings("deprecation")
    @SideOnly(Side.CLIENT)
    public IBlockState func_176217_b(IBlockState state)
    {
        // Client-side entity rendering always uses UP, which the bounds code treats as a full
        // cube.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
    }
    protected BlockState func_180661_e()
    {
        // Facing is the only property, so the two metadata methods cover the whole state.
        return new BlockState(this, new IProperty[] {FACING});
    }

    public IBlockState func_176203_a(int meta)
    {
        // Reads the value back as a facing index with no masking. Example: 2 becomes the facing
        // whose index is 2, matching what func_176201_c wrote.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }

    public int func_176201_c(IBlockState state)
    {
        byte base = 0;
        int meta = base;
        // OR-ing with a base of 0 leaves meta equal to the facing index, in the range 0 to 5.
        meta = meta | ((EnumFacing) state.func_177229_b(FACING)).func_176745_a();

        return meta;
    }

    /**
     * When the stack has no compound, an empty one is attached and 999.9F is returned. A key
     * missing from an existing compound reads as 0, so the two cases can be told apart.
     */
    public static float getFloattag(ItemStack item, String tag){
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas==null){
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return 999.9F;
        }
        final float ex = etiquetas.func_74760_g(tag);
        return ex;
    }
    /**
     * Creates a compound if there is none, writes the value, then attaches the compound to the
     * stack.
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
     * Same pattern as the float getter, with 9999 returned when the stack has no compound.
     */
    public static int getInttag(ItemStack item, String tag){
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas==null){
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return 9999;
        }
        final int ex = etiquetas.func_74762_e(tag);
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
     * With no compound, false is returned. That is also what a missing key reads as, so the two
     * cases cannot be told apart.
     */
    public static Boolean getBooleantag(ItemStack item, String tag){
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas==null){
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return false;
        }
        final boolean ex = etiquetas.func_74767_n(tag);
        return ex;
    }
    /**
     * Same create, write and attach pattern as the other setters.
     */
    public static void setBooleantag(ItemStack item, String tag, boolean value){
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas==null){
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74757_a(tag, value);
        item.func_77982_d(etiquetas);
    }
}
