// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PropertyEnum<T extends Enum<T>> extends PropertyHelper {
    private final List values;

    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowed) {
        super(name, valueClass);
        values = Collections.unmodifiableList(new java.util.ArrayList(allowed));
    }

    public static PropertyEnum func_177709_a(String name, Class clazz) {
        return new PropertyEnum(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }

    /** A property that allows only the given values, as the old and new log blocks split the wood types. */
    public static PropertyEnum func_177709_a(String name, Class clazz, Enum... allowed) {
        return new PropertyEnum(name, clazz, Arrays.asList(allowed));
    }

    public Collection func_177700_c() { return values; }
}
