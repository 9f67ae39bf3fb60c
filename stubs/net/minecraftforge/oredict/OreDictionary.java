// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Ore names and the stacks registered under them. */
public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
    private static final Map<String, List<ItemStack>> ores = new LinkedHashMap<String, List<ItemStack>>();
    private static final List<String> names = new ArrayList<String>();

    public static void registerOre(String name, ItemStack ore) {
        if (ore == null) throw new IllegalArgumentException("null stack for ore " + name);
        getOreID(name);
        ores.get(name).add(ore.func_77946_l());
    }

    public static void registerOre(String name, Item ore) { registerOre(name, new ItemStack(ore)); }

    public static void registerOre(String name, Block ore) { registerOre(name, new ItemStack(ore)); }

    public static int getOreID(String name) {
        int id = names.indexOf(name);
        if (id < 0) {
            names.add(name);
            ores.put(name, new ArrayList<ItemStack>());
            id = names.size() - 1;
        }
        return id;
    }

    public static String getOreName(int id) { return id >= 0 && id < names.size() ? names.get(id) : "Unknown"; }

    public static String[] getOreNames() { return names.toArray(new String[names.size()]); }

    /**
     * An unknown name gives an empty list here without adding the name, unlike Forge, which
     * registers it through getOreID first.
     */
    public static List<ItemStack> getOres(String name) {
        List<ItemStack> l = ores.get(name);
        return l == null ? Collections.<ItemStack>emptyList() : Collections.unmodifiableList(l);
    }

    public static int[] getOreIDs(ItemStack stack) {
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < names.size(); i++)
            for (ItemStack s : ores.get(names.get(i)))
                if (itemMatches(s, stack, false)) { ids.add(i); break; }
        int[] r = new int[ids.size()];
        for (int i = 0; i < r.length; i++) r[i] = ids.get(i);
        return r;
    }

    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        // Two null stacks match in this stub, while Forge's version goes on to read the null
        // target's item.
        if (input == null || target == null) return input == target;
        if (target.func_77973_b() != input.func_77973_b()) return false;
        return target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j();
    }
}
