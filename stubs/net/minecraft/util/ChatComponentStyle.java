// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> field_150264_a = new ArrayList<IChatComponent>();

    public IChatComponent func_150257_a(IChatComponent sibling) {
        field_150264_a.add(sibling);
        return this;
    }

    public IChatComponent func_150258_a(String text) {
        return func_150257_a(new ChatComponentText(text));
    }

    public List<IChatComponent> func_150253_a() {
        return field_150264_a;
    }

    public String func_150260_c() {
        StringBuilder b = new StringBuilder(func_150261_e());
        for (IChatComponent c : field_150264_a) b.append(c.func_150260_c());
        return b.toString();
    }

    public String func_150254_d() {
        return func_150260_c();
    }

    public String toString() {
        return func_150260_c();
    }
}
