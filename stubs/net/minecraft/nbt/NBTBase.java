// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.nbt;

public abstract class NBTBase {
    // --- needed by the stand-in itself
    /** 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 9 list, 10 compound, 11 int[]. */
    public abstract byte getId();

    public abstract NBTBase copy();

    public boolean equals(Object o) {
        // Compares text forms here; the game compares the stored data.
        return o instanceof NBTBase && ((NBTBase) o).getId() == getId() && o.toString().equals(toString());
    }

    public int hashCode() {
        return toString().hashCode() ^ getId();
    }
}
