// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<NBTBase>();
    private byte type = 0;

    public byte func_74732_a() {
        return 9;
    }

    public NBTBase func_74737_b() {
        NBTTagList l = new NBTTagList();
        l.type = type;
        for (NBTBase t : list) l.list.add(t.func_74737_b());
        return l;
    }

    public void func_74742_a(NBTBase tag) {
        if (type == 0) type = tag.func_74732_a();
        else if (type != tag.func_74732_a()) return;
        list.add(tag);
    }

    public void func_150304_a(int index, NBTBase tag) {
        if (index >= 0 && index < list.size()) list.set(index, tag);
    }

    public NBTBase func_74744_a(int index) {
        return list.remove(index);
    }

    public NBTBase func_179238_g(int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase t = func_179238_g(index);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    public int[] func_150306_c(int index) {
        NBTBase t = func_179238_g(index);
        return t instanceof NBTValue && ((NBTValue) t).value instanceof int[] ? (int[]) ((NBTValue) t).value : new int[0];
    }

    public String func_150307_f(int index) {
        NBTBase t = func_179238_g(index);
        if (t instanceof NBTValue && ((NBTValue) t).value instanceof String) return (String) ((NBTValue) t).value;
        return t == null ? "" : t.toString();
    }

    public int func_74745_c() {
        return list.size();
    }

    public int func_150303_d() {
        return type;
    }

    public String toString() {
        return list.toString();
    }
}
