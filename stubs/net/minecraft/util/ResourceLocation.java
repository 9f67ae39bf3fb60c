// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

public class ResourceLocation {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        this.field_110626_a = i < 0 ? "minecraft" : location.substring(0, i).toLowerCase();
        this.field_110625_b = i < 0 ? location : location.substring(i + 1);
    }

    public ResourceLocation(String domain, String path) {
        this.field_110626_a = domain.toLowerCase();
        this.field_110625_b = path;
    }

    public String func_110623_a() {
        return field_110625_b;
    }

    public String func_110624_b() {
        return field_110626_a;
    }

    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }

    public boolean equals(Object o) {
        return o instanceof ResourceLocation && o.toString().equals(toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }
}
