// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.resources.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String location, String variantIn) {
        super(location);
        this.variant = variantIn == null ? "normal" : variantIn.toLowerCase(java.util.Locale.ENGLISH);
    }

    public ModelResourceLocation(String pathIn) {
        this(pathIn.contains("#") ? pathIn.substring(0, pathIn.indexOf('#')) : pathIn, pathIn.contains("#") ? pathIn.substring(pathIn.indexOf('#') + 1) : null);
    }

    public String func_177518_c() { return variant; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelResourceLocation && super.equals(o) && variant.equals(((ModelResourceLocation) o).variant);
    }

    @Override
    public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }

    @Override
    public String toString() { return super.toString() + "#" + variant; }
}
