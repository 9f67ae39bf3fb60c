// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class Item {
    protected static Random field_77697_d = new Random();
    protected int field_77777_bU = 64;

    public Item() {
    }

    /**
     * Differs from the game: the real lookup only returns the item block registered for the block
     * and gives null when there is none. Here any block other than air gets an unnamed ItemBlock
     * on first lookup, stored under an id from blockItemId. A later register call for an ItemBlock
     * of the same block replaces it in the block map and drops its id.
     */
    public static Item func_150898_a(Block block) {
        if (block == null) return null;
        Item item = BY_BLOCK.get(block);
        if (item == null && block != Blocks.field_150350_a) {
            item = new ItemBlock(block);
            item.id = blockItemId(block);
            BY_ID.put(item.id, item);
            BY_BLOCK.put(block, item);
        }
        return item;
    }

    public static Item func_150899_d(int id) {
        return BY_ID.get(id);
    }

    public static int func_150891_b(Item item) {
        return item == null ? -1 : item.id;
    }

    public Item func_77625_d(int size) {
        field_77777_bU = size;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public Item func_77656_e(int damage) {
        maxDamage = damage;
        return this;
    }

    public Item func_77627_a(boolean subtypes) {
        hasSubtypes = subtypes;
        return this;
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + unlocalizedName;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public boolean func_77662_d() {
        return full3D;
    }

    public Item func_77642_a(Item container) {
        containerItem = container;
        return this;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft) {
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.NONE;
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
    }

    public int func_77619_b() {
        return 0;
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public boolean func_150897_b(Block block) {
        return false;
    }

    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target) {
        return false;
    }

    public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) {
        return false;
    }

    public void onUsingTick(ItemStack stack, EntityPlayer player, int count) {
    }

    public ModelResourceLocation getModel(ItemStack stack, EntityPlayer player, int useRemaining) {
        return null;
    }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || !ItemStack.func_77989_b(oldStack, newStack);
    }

    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) {
        return true;
    }

    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) {
        return false;
    }

    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
    }

    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return null;
    }

    public enum ToolMaterial {
        WOOD(0, 59, 2.0F, 0.0F, 15), STONE(1, 131, 4.0F, 1.0F, 5), IRON(2, 250, 6.0F, 2.0F, 14), EMERALD(3, 1561, 8.0F, 3.0F, 10), GOLD(0, 32, 12.0F, 0.0F, 22);

        private final int harvestLevel, maxUses, enchantability;
        private final float efficiency, damage;

        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.damage = damage;
            this.enchantability = enchantability;
        }

        public float func_78000_c() {
            return damage;
        }

        // --- needed by the stand-in itself
        public int func_77997_a() {
            return maxUses;
        }

        public float func_77998_b() {
            return efficiency;
        }

        public int func_77996_d() {
            return harvestLevel;
        }

        public int func_77995_e() {
            return enchantability;
        }
    }

    // --- needed by the stand-in itself
    private static final Map<String, Item> BY_NAME = new LinkedHashMap<String, Item>();
    private static final Map<Integer, Item> BY_ID = new HashMap<Integer, Item>();
    private static final Map<Block, Item> BY_BLOCK = new HashMap<Block, Item>();
    private static int nextId = 4096;
    private String registryName;
    private int id = -1;
    private int maxDamage;
    private boolean hasSubtypes;
    boolean full3D;
    private String unlocalizedName;
    private CreativeTabs tab;
    private Item containerItem;

    /** Registry hook for GameRegistry.registerItem/registerBlock: name is "domain:path"; a name or an item given twice throws. */
    public static Item register(Item item, String name) {
        return register(item, name, nextId);
    }

    /** The same with a wanted id (vanilla items); a taken id gives the next free one. */
    public static Item register(Item item, String name, int id) {
        if (name.indexOf(':') < 0) name = "minecraft:" + name;
        if (BY_NAME.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + BY_NAME.get(name) + " and " + item + ".");
        if (item.registryName != null) throw new IllegalArgumentException("The object " + item + " has been registered twice, as " + item.registryName + " and " + name + ".");
        item.registryName = name;
        if (item instanceof ItemBlock) {
            Block block = ((ItemBlock) item).field_150939_a;
            Item old = BY_BLOCK.get(block);
            if (old != null && old != item && old.registryName == null) BY_ID.remove(old.id);
            if (item.id < 0) item.id = blockItemId(block);
            BY_BLOCK.put(block, item);
        }
        if (item.id < 0) item.id = BY_ID.containsKey(id) ? nextId : id;
        if (item.id >= nextId) nextId = item.id + 1;
        BY_ID.put(item.id, item);
        BY_NAME.put(name, item);
        return item;
    }

    /** An item block takes its block's id when that id is free and below the vanilla item ids (256). */
    private static int blockItemId(Block block) {
        int id = Block.func_149682_b(block);
        return id >= 0 && id < 256 && !BY_ID.containsKey(id) ? id : nextId++;
    }

    public static Item byName(String name) {
        return BY_NAME.get(name.indexOf(':') < 0 ? "minecraft:" + name : name);
    }

    /** Every registered item by name, in registration order. */
    public static Map<String, Item> registry() {
        return Collections.unmodifiableMap(BY_NAME);
    }

    public String getRegistryName() {
        return registryName;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public boolean getHasSubtypes() {
        return hasSubtypes;
    }

    public CreativeTabs getCreativeTab() {
        return tab;
    }

    public Item getContainerItem() {
        return containerItem;
    }

    /** Dig speed against a block (1 when the item is no tool for it). */
    public float getStrVsBlock(ItemStack stack, Block block) {
        return 1.0F;
    }

    /** Called when the holder broke a block with this item. */
    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, BlockPos pos, EntityLivingBase player) {
        return false;
    }

    /** Forge's tool level (-1: not a tool of that class). */
    public int getHarvestLevel(ItemStack stack, String toolClass) {
        return -1;
    }

    public Set<String> getToolClasses(ItemStack stack) {
        return Collections.<String>emptySet();
    }

    /** Extra attack damage this item gives its holder (the game's attack-damage modifier). */
    public float getAttackDamageBonus() {
        return 0.0F;
    }

    public String toString() {
        return registryName != null ? registryName : getClass().getSimpleName();
    }
}
