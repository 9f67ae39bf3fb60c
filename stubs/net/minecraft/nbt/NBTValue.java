// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.nbt;

import java.util.Arrays;

/** A number, string or int-array tag. */
class NBTValue extends NBTBase {
    final byte id;
    final Object value;

    NBTValue(int id, Object value) {
        this.id = (byte) id;
        this.value = value;
    }

    public byte getId() {
        return id;
    }

    public NBTBase copy() {
        return new NBTValue(id, value instanceof int[] ? ((int[]) value).clone() : value);
    }

    public String toString() {
        if (value instanceof int[]) return Arrays.toString((int[]) value);
        if (value instanceof String) return "\"" + value + "\"";
        // Numbers lack the game's type letters here.
        return String.valueOf(value);
    }
}
