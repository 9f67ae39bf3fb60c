// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class PropertyBool extends PropertyHelper {
    private static final List VALUES = Arrays.asList(Boolean.TRUE, Boolean.FALSE);

    protected PropertyBool(String name) { super(name, Boolean.class); }

    public static PropertyBool func_177716_a(String name) { return new PropertyBool(name); }

    public Collection func_177700_c() { return VALUES; }
}
