// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseAttributeMap {
    private final Map<String, IAttributeInstance> byName = new LinkedHashMap<String, IAttributeInstance>();

    /**
     * Unlike Minecraft, this stub keeps no parent-to-child links for registered attributes.
     */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (byName.containsKey(attribute.func_111108_a())) throw new IllegalArgumentException("Attribute is already registered!");
        IAttributeInstance inst = new ModifiableAttributeInstance(attribute);
        byName.put(attribute.func_111108_a(), inst);
        return inst;
    }

    public IAttributeInstance func_111151_a(IAttribute attribute) { return byName.get(attribute.func_111108_a()); }
    public IAttributeInstance func_111152_a(String name) { return byName.get(name); }
    public Collection<IAttributeInstance> func_111146_a() { return byName.values(); }
}
