// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PropertyInteger extends PropertyHelper {
    private final List values;

    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        List l = new ArrayList();
        for (int i = min; i <= max; i++) l.add(Integer.valueOf(i));
        // Minecraft keeps these values in an immutable set; here they are an unmodifiable list in
        // ascending order.
        values = Collections.unmodifiableList(l);
    }

    public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(name, min, max); }

    public Collection func_177700_c() { return values; }
}
