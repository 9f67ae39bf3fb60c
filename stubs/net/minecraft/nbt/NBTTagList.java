// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<NBTBase>();
    byte type = 0;

    /** Tags of another type than the first one are left out, as in the game. */
    public void func_74742_a(NBTBase tag) {
        if (type == 0) type = tag.getId();
        if (type == tag.getId()) list.add(tag);
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase t = index >= 0 && index < list.size() ? list.get(index) : null;
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    public int func_74745_c() {
        return list.size();
    }

    // --- needed by the stand-in itself
    public byte getId() {
        return 9;
    }

    public NBTTagList copy() {
        NBTTagList l = new NBTTagList();
        l.type = type;
        for (NBTBase t : list) l.list.add(t.copy());
        return l;
    }

    public String toString() {
        // No index prefixes on entries here, unlike the game's text.
        return list.toString();
    }
}
