// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** Binds (item, metadata) to a model location. */
public class ItemModelMesher {
    private final Map<Item, Map<Integer, ModelResourceLocation>> locations = new LinkedHashMap<Item, Map<Integer, ModelResourceLocation>>();

    public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
        Map<Integer, ModelResourceLocation> m = locations.get(item);
        if (m == null) locations.put(item, m = new LinkedHashMap<Integer, ModelResourceLocation>());
        // Stores no baked model, unlike the game.
        m.put(meta, location);
    }

    public ModelResourceLocation getLocation(Item item, int meta) {
        Map<Integer, ModelResourceLocation> m = locations.get(item);
        return m == null ? null : m.get(meta);
    }

    public Map<Item, Map<Integer, ModelResourceLocation>> getLocations() { return Collections.unmodifiableMap(locations); }
}
