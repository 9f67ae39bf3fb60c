// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * Keeps keys in insertion order, so keySet and toString list them as added; the game's
     * compound uses a hash map with no set order.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    public void func_74774_a(String key, byte v) {
        tags.put(key, new NBTValue(1, v));
    }

    public void func_74777_a(String key, short v) {
        tags.put(key, new NBTValue(2, v));
    }

    public void func_74768_a(String key, int v) {
        tags.put(key, new NBTValue(3, v));
    }

    public void func_74772_a(String key, long v) {
        tags.put(key, new NBTValue(4, v));
    }

    public void func_74776_a(String key, float v) {
        tags.put(key, new NBTValue(5, v));
    }

    public void func_74780_a(String key, double v) {
        tags.put(key, new NBTValue(6, v));
    }

    public void func_74778_a(String key, String v) {
        tags.put(key, new NBTValue(8, v));
    }

    public void func_74783_a(String key, int[] v) {
        tags.put(key, new NBTValue(11, v));
    }

    public void func_74757_a(String key, boolean v) {
        func_74774_a(key, (byte) (v ? 1 : 0));
    }

    public NBTBase func_74781_a(String key) {
        return tags.get(key);
    }

    /** Type 99 matches any number tag. */
    public boolean func_150297_b(String key, int type) {
        NBTBase t = tags.get(key);
        int id = t == null ? 0 : t.getId();
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    public byte func_74771_c(String key) {
        Number n = num(key);
        return n == null ? 0 : n.byteValue();
    }

    public short func_74765_d(String key) {
        Number n = num(key);
        return n == null ? 0 : n.shortValue();
    }

    public int func_74762_e(String key) {
        Number n = num(key);
        return n == null ? 0 : n.intValue();
    }

    public long func_74763_f(String key) {
        Number n = num(key);
        return n == null ? 0L : n.longValue();
    }

    public float func_74760_g(String key) {
        Number n = num(key);
        return n == null ? 0F : n.floatValue();
    }

    public double func_74769_h(String key) {
        Number n = num(key);
        return n == null ? 0D : n.doubleValue();
    }

    public String func_74779_i(String key) {
        Object v = value(key);
        return v instanceof String ? (String) v : "";
    }

    public int[] func_74759_k(String key) {
        Object v = value(key);
        return v instanceof int[] ? (int[]) v : new int[0];
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        NBTBase t = tags.get(key);
        if (t instanceof NBTTagList && (((NBTTagList) t).func_74745_c() == 0 || ((NBTTagList) t).type == type)) return (NBTTagList) t;
        return new NBTTagList();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    // --- needed by the stand-in itself
    private Object value(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTValue ? ((NBTValue) t).value : null;
    }

    private Number num(String key) {
        Object v = value(key);
        return v instanceof Number ? (Number) v : null;
    }

    public byte getId() {
        return 10;
    }

    public NBTTagCompound copy() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) c.tags.put(e.getKey(), e.getValue().copy());
        return c;
    }

    public Set<String> keySet() {
        return tags.keySet();
    }

    public void remove(String key) {
        tags.remove(key);
    }

    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            if (b.length() > 1) b.append(',');
            b.append(e.getKey()).append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }
}
