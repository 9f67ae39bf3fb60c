// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockCrops;
import net.minecraft.item.Item;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockStone;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;

/** The vanilla blocks the mod names, registered under their vanilla ids and names. */
public class Blocks {
    private static final PropertyEnum LOG_VARIANT = PropertyEnum.func_177709_a("variant", BlockPlanks.EnumType.class,
            BlockPlanks.EnumType.OAK, BlockPlanks.EnumType.SPRUCE, BlockPlanks.EnumType.BIRCH, BlockPlanks.EnumType.JUNGLE);
    private static final PropertyEnum LOG2_VARIANT = PropertyEnum.func_177709_a("variant", BlockPlanks.EnumType.class,
            BlockPlanks.EnumType.ACACIA, BlockPlanks.EnumType.DARK_OAK);
    public static final Block field_150350_a = reg(0, "air", new Block(Material.field_151579_a) {
        public boolean func_149662_c() { return false; }

        public boolean func_149686_d() { return false; }

        public int func_149645_b() { return -1; }
    });
    public static final Block field_150348_b = reg(1, "stone", new BlockStone().func_149711_c(1.5F));
    public static final Block field_150346_d = reg(3, "dirt", new Block(Material.field_151578_c).func_149711_c(0.5F));
    public static final Block field_150347_e = reg(4, "cobblestone", new Block(Material.field_151576_e));
    public static final Block field_150344_f = reg(5, "planks", new BlockPlanks());
    public static final Block field_150357_h = reg(7, "bedrock", new Block(Material.field_151576_e).func_149711_c(-1.0F).func_149752_b(6000000.0F));
    /**
     * The water and lava blocks are plain non-opaque blocks, so they neither flow nor act on
     * entities as the game's liquid blocks do.
     */
    public static final Block field_150358_i = reg(8, "flowing_water", liquid(Material.field_151586_h));
    public static final Block field_150355_j = reg(9, "water", liquid(Material.field_151586_h));
    public static final Block field_150356_k = reg(10, "flowing_lava", liquid(Material.field_151587_i));
    public static final Block field_150353_l = reg(11, "lava", liquid(Material.field_151587_i));
    public static final Block field_150364_r = reg(17, "log", new Block(Material.field_151575_d) {
        protected BlockState func_180661_e() {
            return new BlockState(this, new IProperty[] {LOG_VARIANT, PropertyEnum.func_177709_a("axis", EnumLogAxis.class)});
        }

        // Only the low two bits give the wood type, and no axis bits are read or written, so the
        // axis stays that of the default state; the game's BlockOldLog also keeps the axis in bits
        // 4 and 8.
        public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(LOG_VARIANT, BlockPlanks.EnumType.values()[meta & 3]); }

        public int func_176201_c(IBlockState state) { return ((BlockPlanks.EnumType) state.func_177229_b(LOG_VARIANT)).ordinal() & 3; }
    }.func_149711_c(2.0F));
    public static final Block field_150363_s = reg(162, "log2", new Block(Material.field_151575_d) {
        protected BlockState func_180661_e() {
            return new BlockState(this, new IProperty[] {LOG2_VARIANT, PropertyEnum.func_177709_a("axis", EnumLogAxis.class)});
        }

        // Only bit 1 picks the type, and again there are no axis bits; the game's BlockNewLog
        // reads (meta & 3) + 4 and takes the axis from bits 4 and 8.
        public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(LOG2_VARIANT, BlockPlanks.EnumType.values()[4 + (meta & 1)]); }

        public int func_176201_c(IBlockState state) { return ((BlockPlanks.EnumType) state.func_177229_b(LOG2_VARIANT)).ordinal() - 4; }
    }.func_149711_c(2.0F));
    /**
     * Cobweb here only stops being opaque; the game's web also slows entities inside it and drops
     * string.
     */
    public static final Block field_150321_G = reg(30, "web", new Block(Material.field_151569_G) {
        public boolean func_149662_c() { return false; }
    });
    public static final Block field_150331_J = reg(33, "piston", new Block(Material.field_151576_e));
    public static final Block field_150325_L = reg(35, "wool", new Block(Material.field_151580_n));
    public static final Block field_150340_R = reg(41, "gold_block", new Block(Material.field_151573_f));
    public static final Block field_150336_V = reg(45, "brick_block", new Block(Material.field_151576_e));
    public static final Block field_150335_W = reg(46, "tnt", new Block(Material.field_151590_u));
    public static final Block field_150343_Z = reg(49, "obsidian", new Block(Material.field_151576_e).func_149711_c(50.0F).func_149752_b(2000.0F));
    public static final Block field_150474_ac = reg(52, "mob_spawner", new Block(Material.field_151576_e));
    public static final Block field_150484_ah = reg(57, "diamond_block", new Block(Material.field_151573_f));
    public static final Block field_150480_ab = reg(51, "fire", new Block(Material.field_151581_o) {
        public boolean func_149662_c() { return false; }
    });
    public static final Block field_150464_aj = reg(59, "wheat", new BlockCrops());
    public static final Block field_150458_ak = reg(60, "farmland", new Block(Material.field_151578_c));
    public static final Block field_150442_at = reg(69, "lever", new Block(Material.field_151594_q));
    public static final Block field_180407_aO = reg(85, "fence", new Block(Material.field_151575_d));
    public static final Block field_150415_aT = reg(96, "trapdoor", new Block(Material.field_151575_d));
    public static final Block field_150417_aV = reg(98, "stonebrick", new Block(Material.field_151576_e));
    public static final Block field_150411_aY = reg(101, "iron_bars", new Block(Material.field_151573_f));
    public static final Block field_150383_bp = reg(118, "cauldron", new BlockCauldron());
    public static final Block field_150475_bE = reg(133, "emerald_block", new Block(Material.field_151573_f));
    public static final Block field_150457_bL = reg(140, "flower_pot", new Block(Material.field_151594_q));
    public static final Block field_150451_bX = reg(152, "redstone_block", new Block(Material.field_151573_f) {
        public boolean func_149744_f() { return true; }

        public int func_180656_a(IBlockAccess worldIn, BlockPos pos, IBlockState state, EnumFacing side) { return 15; }
    });
    public static final Block field_150459_bM = reg(141, "carrots", new BlockCrops() {
        protected Item func_149866_i() { return Items.field_151172_bF; }

        protected Item func_149865_P() { return Items.field_151172_bF; }
    });
    public static final Block field_150469_bN = reg(142, "potatoes", new BlockCrops() {
        protected Item func_149866_i() { return Items.field_151174_bG; }

        protected Item func_149865_P() { return Items.field_151174_bG; }
    });
    public static final Block field_180405_aT = reg(192, "acacia_fence", new Block(Material.field_151575_d));

    private static Block reg(int id, String name, Block block) {
        Block.register(id, name, block);
        return block.func_149663_c(name);
    }

    private static Block liquid(Material m) {
        return new Block(m) {
            public boolean func_149662_c() { return false; }
        };
    }

    // --- needed by the stand-in itself
    /** Glass, for a player to place (the mod tests its material only). */
    public static final Block field_150359_w = reg(20, "glass", new Block(Material.field_151592_s) {
        public boolean func_149662_c() { return false; }

        /** Broken glass drops nothing. */
        public Item func_180660_a(net.minecraft.block.state.IBlockState state, java.util.Random rand, int fortune) { return null; }
    });
    /**
     * The order here is Y, X, Z, NONE, while the game's BlockLog.EnumAxis is X, Y, Z, NONE, so the
     * ordinals differ.
     */
    public enum EnumLogAxis {
        Y, X, Z, NONE;

        public String toString() { return name().toLowerCase(); }
    }
}
