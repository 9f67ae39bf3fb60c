// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.nbt;

import java.util.Arrays;

/** A number, string or array tag (ids 1-8, 11). */
class NBTValue extends NBTBase {
    final byte id;
    final Object value;

    NBTValue(int id, Object value) {
        this.id = (byte) id;
        this.value = value;
    }

    public byte func_74732_a() {
        return id;
    }

    public NBTBase func_74737_b() {
        if (value instanceof int[]) return new NBTValue(id, ((int[]) value).clone());
        if (value instanceof byte[]) return new NBTValue(id, ((byte[]) value).clone());
        return new NBTValue(id, value);
    }

    Number number() {
        return value instanceof Number ? (Number) value : null;
    }

    public String toString() {
        if (value instanceof int[]) return Arrays.toString((int[]) value);
        if (value instanceof byte[]) return Arrays.toString((byte[]) value);
        if (value instanceof String) return "\"" + value + "\"";
        return String.valueOf(value);
    }
}
