// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Block registry: numeric id and "domain:name" key for each registered object. */
public class RegistryNamespacedDefaultedByKey<V> {
    private final Map<String, V> byName = new LinkedHashMap<String, V>();
    private final Map<Integer, V> byId = new HashMap<Integer, V>();
    private final Map<V, String> names = new IdentityHashMap<V, String>();
    private final Map<V, Integer> ids = new IdentityHashMap<V, Integer>();
    private final String defaultName;

    public RegistryNamespacedDefaultedByKey(String defaultName) { this.defaultName = defaultName; }

    public Object func_177774_c(V value) {
        String n = names.get(value);
        return n == null ? null : new ResourceLocation(n);
    }

    // --- needed by the stand-in itself
    public static String fullName(String name) { return name.indexOf(':') < 0 ? "minecraft:" + name : name; }

    public void register(int id, String name, V value) {
        name = fullName(name);
        if (byName.containsKey(name)) throw new IllegalArgumentException("Name already registered: " + name);
        if (byId.containsKey(id)) throw new IllegalArgumentException("Id already registered: " + id);
        byName.put(name, value);
        byId.put(id, value);
        names.put(value, name);
        ids.put(value, id);
    }

    public int nextFreeId(int from) {
        int id = from;
        while (byId.containsKey(id)) id++;
        return id;
    }

    public V getDefault() { return byName.get(fullName(defaultName)); }

    /**
     * An unknown name gives null here, and so does an unknown id below, while the game's defaulted
     * registry answers both with its default entry.
     */
    public V byName(String name) { return name == null ? null : byName.get(fullName(name)); }

    public V byId(int id) { return byId.get(id); }

    public int idOf(V value) { Integer i = ids.get(value); return i == null ? -1 : i; }

    public String nameOf(V value) { return names.get(value); }

    public List<V> values() { return new ArrayList<V>(byName.values()); }
}
