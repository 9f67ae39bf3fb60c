// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;

/** Keeps the model variant names each item asks to be loaded. */
public class ModelBakery {
    private static final Map<Item, List<String>> variantNames = new LinkedHashMap<Item, List<String>>();

    public static void addVariantName(Item item, String... names) {
        List<String> l = variantNames.get(item);
        if (l == null) variantNames.put(item, l = new ArrayList<String>());
        for (String n : names) if (!l.contains(n)) l.add(n);
    }

    public static List<String> getVariantNames(Item item) {
        List<String> l = variantNames.get(item);
        return l == null ? Collections.<String>emptyList() : Collections.unmodifiableList(l);
    }

    public static Map<Item, List<String>> getAllVariantNames() { return Collections.unmodifiableMap(variantNames); }
}
