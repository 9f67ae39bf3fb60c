// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.WeightedRandomChestContent;

/** Chest loot per category name ("dungeonChest", "bonusChest", ...). */
public class ChestGenHooks {
    public static final String DUNGEON_CHEST = "dungeonChest";
    public static final String BONUS_CHEST = "bonusChest";
    public static final String VILLAGE_BLACKSMITH = "villageBlacksmith";

    /**
     * Starts empty in this stub, while Forge fills the vanilla categories with their loot when the
     * class loads.
     */
    private static final Map<String, ChestGenHooks> categories = new LinkedHashMap<String, ChestGenHooks>();

    private final String category;
    private final List<WeightedRandomChestContent> contents = new ArrayList<WeightedRandomChestContent>();
    private int countMin, countMax;

    public ChestGenHooks(String category) { this(category, 3, 8); }

    public ChestGenHooks(String category, int min, int max) {
        this.category = category;
        this.countMin = min;
        this.countMax = max;
    }

    public static ChestGenHooks getInfo(String category) {
        ChestGenHooks info = categories.get(category);
        if (info == null) {
            info = new ChestGenHooks(category);
            categories.put(category, info);
        }
        return info;
    }

    public static Map<String, ChestGenHooks> getCategories() { return Collections.unmodifiableMap(categories); }

    public String getCategory() { return category; }

    public void addItem(WeightedRandomChestContent item) { contents.add(item); }

    public List<WeightedRandomChestContent> getContents() { return Collections.unmodifiableList(contents); }

    /**
     * Ignores rnd and copies the list as it is, unlike Forge, which lets each item rework or drop
     * its own entry.
     */
    public WeightedRandomChestContent[] getItems(java.util.Random rnd) {
        return contents.toArray(new WeightedRandomChestContent[contents.size()]);
    }

    public int getCount(java.util.Random rand) { return countMin < countMax ? countMin + rand.nextInt(countMax - countMin) : countMin; }

    public int getMin() { return countMin; }

    public int getMax() { return countMax; }
}
