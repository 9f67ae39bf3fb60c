// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraft.util.RegistryNamespacedDefaultedByKey;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public static final RegistryNamespacedDefaultedByKey<Block> field_149771_c = new RegistryNamespacedDefaultedByKey<Block>("air");

    static {
        if (Blocks.field_150350_a == null) Blocks.class.getName();
    }

    protected final BlockState field_176227_L;
    protected boolean field_149758_A;
    private final Material material;
    private IBlockState defaultState;
    private final boolean fullBlock;
    private String unlocalizedName;
    private CreativeTabs tab;
    private float hardness, resistance;
    private boolean tickRandomly;
    private String harvestTool;
    private int harvestLevel;
    private double minX, minY, minZ, maxX = 1, maxY = 1, maxZ = 1;

    public Block(Material materialIn) {
        this.material = materialIn;
        this.field_176227_L = func_180661_e();
        this.defaultState = field_176227_L.func_177621_b();
        this.fullBlock = func_149662_c();
    }

    public static int func_149682_b(Block block) { return field_149771_c.idOf(block); }

    public static Block func_149729_e(int id) {
        Block b = field_149771_c.byId(id);
        return b == null ? field_149771_c.getDefault() : b;
    }

    public static Block func_149684_b(String name) {
        Block b = field_149771_c.byName(name);
        if (b == null && name != null && name.matches("\\d+")) b = field_149771_c.byId(Integer.parseInt(name));
        return b;
    }

    public static Block func_149634_a(Item item) {
        if (item == null) return null;
        for (Block b : field_149771_c.values()) if (Item.func_150898_a(b) == item) return b;
        return null;
    }

    public static int func_176210_f(IBlockState state) {
        Block b = state.func_177230_c();
        return func_149682_b(b) + (b.func_176201_c(state) << 12);
    }

    public static IBlockState func_176220_d(int id) {
        return func_149729_e(id & 4095).func_176203_a(id >> 12 & 15);
    }

    protected BlockState func_180661_e() { return new BlockState(this, new IProperty[0]); }

    public final IBlockState func_176223_P() { return defaultState; }

    protected final void func_180632_j(IBlockState state) { this.defaultState = state; }

    public IBlockState func_176203_a(int meta) { return func_176223_P(); }

    public int func_176201_c(IBlockState state) { return 0; }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a() { return "tile." + unlocalizedName; }

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.hardness = hardness;
        if (resistance < hardness * 5.0F) resistance = hardness * 5.0F;
        return this;
    }

    public Block func_149752_b(float resistance) {
        this.resistance = resistance * 3.0F;
        return this;
    }

    public float func_176195_g(World worldIn, BlockPos pos) { return hardness; }

    public Block func_149675_a(boolean ticks) {
        this.tickRandomly = ticks;
        return this;
    }

    public void setHarvestLevel(String toolClass, int level) {
        harvestTool = toolClass;
        harvestLevel = level;
    }

    /** Forge's rule: a block that needs no tool drops for anyone; else a set harvest tool needs its level, or the held item must take it. */
    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
        if (material.isToolNotRequired()) return true;
        ItemStack held = player.func_70694_bm();
        if (harvestTool == null) return held != null && held.func_77973_b().func_150897_b(this);
        // A held item whose harvest level for the tool is below zero fails here, where Forge falls
        // back to the player's own harvest check.
        return held != null && held.func_77973_b().getHarvestLevel(held, harvestTool) >= harvestLevel;
    }

    public Material func_149688_o() { return material; }

    public void func_149676_a(float x1, float y1, float z1, float x2, float y2, float z2) {
        minX = x1; minY = y1; minZ = z1; maxX = x2; maxY = y2; maxZ = z2;
    }

    public void func_149683_g() {
    }

    public void func_180654_a(IBlockAccess worldIn, BlockPos pos) {
    }

    public AxisAlignedBB func_180640_a(World worldIn, BlockPos pos, IBlockState state) {
        // Any material that does not block movement gives null here, while the game's base Block
        // always returns the box and leaves null to subclasses such as air.
        return material.blocksMovement() ? getBounds(pos) : null;
    }

    public boolean func_149662_c() { return true; }

    public boolean func_149686_d() { return true; }

    public boolean func_149730_j() { return fullBlock; }

    public int func_149645_b() { return 3; }

    public EnumWorldBlockLayer func_180664_k() { return EnumWorldBlockLayer.SOLID; }

    public IBlockState func_176217_b(IBlockState state) { return state; }

    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) { return !material.blocksMovement(); }

    public int func_149738_a(World worldIn) { return 10; }

    public boolean func_149744_f() { return false; }

    public int func_180656_a(IBlockAccess worldIn, BlockPos pos, IBlockState state, EnumFacing side) { return 0; }

    public int func_176211_b(IBlockAccess worldIn, BlockPos pos, IBlockState state, EnumFacing side) { return 0; }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state) && !(this instanceof BlockContainer)) worldIn.func_175713_t(pos);
    }

    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) {
    }

    public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn) {
    }

    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
        world.func_175698_g(pos);
        func_180652_a(world, pos, explosion);
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
    }

    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
    }

    public boolean func_180648_a(World worldIn, BlockPos pos, IBlockState state, int eventID, int eventParam) {
        return false;
    }

    public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random) {
        func_180650_b(worldIn, pos, state, random);
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
    }

    public void func_180655_c(World worldIn, BlockPos pos, IBlockState state, Random rand) {
    }

    public String toString() {
        String n = field_149771_c.nameOf(this);
        return "Block{" + (n != null ? n : unlocalizedName) + "}";
    }

    // --- needed by the stand-in itself
    /** Registers a block under "domain:name"; id &lt; 0 takes the next free id from 198 (after the vanilla ones). */
    public static int register(int id, String name, Block block) {
        if (id < 0) id = field_149771_c.nextFreeId(198);
        field_149771_c.register(id, name, block);
        return id;
    }

    public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    public boolean getTickRandomly() { return tickRandomly; }

    public CreativeTabs getCreativeTab() { return tab; }

    public float getExplosionResistance() { return resistance / 5.0F; }

    /** The current bounds (as last set) placed at pos. */
    public AxisAlignedBB getBounds(BlockPos pos) {
        return new AxisAlignedBB(pos.func_177958_n() + minX, pos.func_177956_o() + minY, pos.func_177952_p() + minZ,
                pos.func_177958_n() + maxX, pos.func_177956_o() + maxY, pos.func_177952_p() + maxZ);
    }
}
