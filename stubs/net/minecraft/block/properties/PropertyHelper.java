// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block.properties;

public abstract class PropertyHelper implements IProperty {
    private final Class valueClass;
    private final String name;

    protected PropertyHelper(String name, Class valueClass) {
        this.valueClass = valueClass;
        this.name = name;
    }

    public String func_177701_a() { return name; }

    public Class func_177699_b() { return valueClass; }

    public String func_177702_a(Comparable value) {
        // Enum values are named by their lowercased constant name here, while Minecraft's enum
        // properties use the value's IStringSerializable name.
        return value instanceof Enum ? ((Enum) value).name().toLowerCase() : String.valueOf(value);
    }

    public boolean equals(Object o) {
        return o instanceof IProperty && name.equals(((IProperty) o).func_177701_a())
                && valueClass == ((IProperty) o).func_177699_b();
    }

    public int hashCode() { return name.hashCode() * 31 + valueClass.hashCode(); }

    public String toString() { return name + "=" + func_177700_c(); }
}
