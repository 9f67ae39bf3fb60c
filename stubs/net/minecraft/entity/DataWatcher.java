// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.item.ItemStack;

/** Typed numbered slots. A slot is added once; its type then stays fixed. */
public class DataWatcher {
    private final Entity owner;
    private final Map<Integer, Object> slots = new TreeMap<Integer, Object>();
    private final Map<Integer, Class<?>> types = new TreeMap<Integer, Class<?>>();
    private boolean changed;

    public DataWatcher(Entity owner) { this.owner = owner; }

    public <T> void func_75682_a(int id, T value) {
        if (value == null) throw new IllegalArgumentException("Unknown data type: null");
        if (id > 31) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 31)");
        if (slots.containsKey(Integer.valueOf(id))) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        Class<?> c = value.getClass();
        // BlockPos and Rotations values are refused here, though the game accepts both.
        if (c != Byte.class && c != Short.class && c != Integer.class && c != Float.class && c != String.class && !(value instanceof ItemStack))
            throw new IllegalArgumentException("Unknown data type: " + c);
        slots.put(Integer.valueOf(id), value);
        types.put(Integer.valueOf(id), value instanceof ItemStack ? ItemStack.class : c);
    }

    /** Adds an empty ItemStack slot. */
    public void func_82709_a(int id, int type) {
        // The type argument is ignored and a taken id throws here; the game stores the given type
        // and replaces the slot.
        if (slots.containsKey(Integer.valueOf(id))) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        slots.put(Integer.valueOf(id), null);
        types.put(Integer.valueOf(id), ItemStack.class);
    }

    private Object get(int id) {
        if (!types.containsKey(Integer.valueOf(id))) throw new IllegalStateException("No data watcher slot " + id);
        return slots.get(Integer.valueOf(id));
    }

    public byte func_75683_a(int id) { return ((Byte) get(id)).byteValue(); }
    public short func_75693_b(int id) { return ((Short) get(id)).shortValue(); }
    public int func_75679_c(int id) { return ((Integer) get(id)).intValue(); }
    public float func_111145_d(int id) { return ((Float) get(id)).floatValue(); }
    public String func_75681_e(int id) { return (String) get(id); }
    public ItemStack func_82710_f(int id) { return (ItemStack) get(id); }

    public <T> void func_75692_b(int id, T value) {
        Class<?> t = types.get(Integer.valueOf(id));
        if (t == null) throw new IllegalStateException("No data watcher slot " + id);
        Object old = slots.get(Integer.valueOf(id));
        if (old == null ? value != null : !old.equals(value)) {
            slots.put(Integer.valueOf(id), value);
            changed = true;
        }
    }

    public void func_82708_h(int id) { changed = true; }
    public boolean func_75684_a() { return changed; }
    public boolean hasSlot(int id) { return types.containsKey(Integer.valueOf(id)); }
}
