// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

public class ResourceLocation {
    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        this.domain = i < 0 ? "minecraft" : location.substring(0, i).toLowerCase();
        this.path = i < 0 ? location : location.substring(i + 1);
    }

    // --- needed by the stand-in itself
    public final String domain, path;

    public String toString() {
        return domain + ":" + path;
    }

    public boolean equals(Object o) {
        return o instanceof ResourceLocation && o.toString().equals(toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }
}
