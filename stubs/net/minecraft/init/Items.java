// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSword;

/** The vanilla items the mod names, registered under their game names and ids. */
public class Items {
    public static final Item field_151034_e = Item.register(new ItemFood(4, 0.3F, false).func_77655_b("apple"), "minecraft:apple", 260);
    public static final Item field_151031_f = Item.register(new ItemBow().func_77655_b("bow"), "minecraft:bow", 261);
    public static final Item field_151032_g = Item.register(new Item().func_77655_b("arrow"), "minecraft:arrow", 262);
    public static final Item field_151044_h = Item.register(new Item().func_77627_a(true).func_77655_b("coal"), "minecraft:coal", 263);
    public static final Item field_151045_i = Item.register(new Item().func_77655_b("diamond"), "minecraft:diamond", 264);
    public static final Item field_151042_j = Item.register(new Item().func_77655_b("iron_ingot"), "minecraft:iron_ingot", 265);
    public static final Item field_151043_k = Item.register(new Item().func_77655_b("gold_ingot"), "minecraft:gold_ingot", 266);
    public static final Item field_151048_u = Item.register(new ItemSword(Item.ToolMaterial.EMERALD).func_77655_b("diamond_sword"), "minecraft:diamond_sword", 276);
    public static final Item field_151055_y = Item.register(new Item().func_77655_b("stick"), "minecraft:stick", 280);
    public static final Item field_151007_F = Item.register(new Item().func_77655_b("string"), "minecraft:string", 287);
    public static final Item field_151008_G = Item.register(new Item().func_77655_b("feather"), "minecraft:feather", 288);
    public static final Item field_151016_H = Item.register(new Item().func_77655_b("gunpowder"), "minecraft:gunpowder", 289);
    /**
     * This is a plain item, so it plants nothing; the game's seeds are an ItemSeeds that places
     * wheat on farmland.
     */
    public static final Item field_151014_N = Item.register(new Item().func_77655_b("seeds"), "minecraft:wheat_seeds", 295);
    public static final Item field_151015_O = Item.register(new Item().func_77655_b("wheat"), "minecraft:wheat", 296);
    public static final Item field_151025_P = Item.register(new ItemFood(5, 0.6F, false).func_77655_b("bread"), "minecraft:bread", 297);
    public static final Item field_151163_ad = Item.register(new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, 1).func_77655_b("diamond_chestplate"), "minecraft:diamond_chestplate", 311);
    public static final Item field_151145_ak = Item.register(new Item().func_77655_b("flint"), "minecraft:flint", 318);
    public static final Item field_151157_am = Item.register(new ItemFood(8, 0.8F, true).func_77655_b("cooked_porkchop"), "minecraft:cooked_porkchop", 320);
    public static final Item field_179570_aq = Item.register(new Item().func_77655_b("wooden_door"), "minecraft:wooden_door", 324);
    /**
     * The buckets and doors in this class are plain items, so using them moves no liquid and
     * places no door, unlike the game's ItemBucket and ItemDoor.
     */
    public static final Item field_151133_ar = Item.register(new Item().func_77625_d(16).func_77655_b("bucket"), "minecraft:bucket", 325);
    public static final Item field_151131_as = Item.register(new Item().func_77625_d(1).func_77655_b("water_bucket"), "minecraft:water_bucket", 326);
    public static final Item field_151139_aw = Item.register(new Item().func_77655_b("iron_door"), "minecraft:iron_door", 330);
    public static final Item field_151137_ax = Item.register(new Item().func_77655_b("redstone"), "minecraft:redstone", 331);
    public static final Item field_151116_aA = Item.register(new Item().func_77655_b("leather"), "minecraft:leather", 334);
    public static final Item field_151117_aB = Item.register(new Item().func_77625_d(1).func_77655_b("milk_bucket"), "minecraft:milk_bucket", 335);
    public static final Item field_151123_aH = Item.register(new Item().func_77655_b("slime_ball"), "minecraft:slime_ball", 341);
    /**
     * Eggs and ender pearls are plain items here and throw nothing on use, unlike the game's
     * ItemEgg and ItemEnderPearl.
     */
    public static final Item field_151110_aK = Item.register(new Item().func_77625_d(16).func_77655_b("egg"), "minecraft:egg", 344);
    public static final Item field_151112_aM = Item.register(new Item().func_77656_e(64).func_77625_d(1).func_77655_b("fishing_rod"), "minecraft:fishing_rod", 346);
    public static final Item field_151114_aO = Item.register(new Item().func_77655_b("glowstone_dust"), "minecraft:glowstone_dust", 348);
    /**
     * A single food value serves every fish subtype here; the game's ItemFishFood gives each kind
     * its own hunger and saturation.
     */
    public static final Item field_179566_aV = Item.register(new ItemFood(5, 0.6F, false).func_77627_a(true).func_77655_b("cooked_fish"), "minecraft:cooked_fish", 350);
    public static final Item field_151100_aR = Item.register(new Item().func_77627_a(true).func_77655_b("dye"), "minecraft:dye", 351);
    public static final Item field_151106_aX = Item.register(new ItemFood(2, 0.1F, false).func_77655_b("cookie"), "minecraft:cookie", 357);
    public static final Item field_151083_be = Item.register(new ItemFood(8, 0.8F, true).func_77655_b("cooked_beef"), "minecraft:cooked_beef", 364);
    public static final Item field_151077_bg = Item.register(new ItemFood(6, 0.6F, true).func_77655_b("cooked_chicken"), "minecraft:cooked_chicken", 366);
    public static final Item field_151079_bi = Item.register(new Item().func_77625_d(16).func_77655_b("ender_pearl"), "minecraft:ender_pearl", 368);
    public static final Item field_151074_bl = Item.register(new Item().func_77655_b("gold_nugget"), "minecraft:gold_nugget", 371);
    public static final Item field_151068_bn = Item.register(new Item().func_77625_d(1).func_77627_a(true).func_77655_b("potion"), "minecraft:potion", 373);
    public static final Item field_151069_bo = Item.register(new Item().func_77655_b("glass_bottle"), "minecraft:glass_bottle", 374);
    /**
     * Eating it brings no poison here; the game's spider eye also poisons.
     */
    public static final Item field_151070_bp = Item.register(new ItemFood(2, 0.8F, false).func_77655_b("spider_eye"), "minecraft:spider_eye", 375);
    public static final Item field_151166_bC = Item.register(new Item().func_77655_b("emerald"), "minecraft:emerald", 388);
    /**
     * The carrot and the potato are plain foods here and cannot be planted, unlike the game's
     * ItemSeedFood.
     */
    public static final Item field_151172_bF = Item.register(new ItemFood(3, 0.6F, false).func_77655_b("carrot"), "minecraft:carrot", 391);
    public static final Item field_151174_bG = Item.register(new ItemFood(1, 0.3F, false).func_77655_b("potato"), "minecraft:potato", 392);
    public static final Item field_151168_bH = Item.register(new ItemFood(5, 0.6F, false).func_77655_b("baked_potato"), "minecraft:baked_potato", 393);
    public static final Item field_179558_bo = Item.register(new ItemFood(3, 0.3F, true).func_77655_b("rabbit"), "minecraft:rabbit", 411);
    public static final Item field_179559_bp = Item.register(new ItemFood(5, 0.6F, true).func_77655_b("cooked_rabbit"), "minecraft:cooked_rabbit", 412);
    public static final Item field_179557_bn = Item.register(new ItemFood(6, 0.8F, true).func_77655_b("cooked_mutton"), "minecraft:cooked_mutton", 424);
    public static final Item field_179569_ar = Item.register(new Item().func_77655_b("spruce_door"), "minecraft:spruce_door", 427);
    public static final Item field_179568_as = Item.register(new Item().func_77655_b("birch_door"), "minecraft:birch_door", 428);
    public static final Item field_179567_at = Item.register(new Item().func_77655_b("jungle_door"), "minecraft:jungle_door", 429);
    public static final Item field_179572_au = Item.register(new Item().func_77655_b("acacia_door"), "minecraft:acacia_door", 430);
    public static final Item field_179571_av = Item.register(new Item().func_77655_b("dark_oak_door"), "minecraft:dark_oak_door", 431);
}
