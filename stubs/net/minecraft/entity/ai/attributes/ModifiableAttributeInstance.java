// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.ai.attributes;

/** An attribute's base value; no modifiers, so the value is the clamped base. */
public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    public IAttribute func_111123_a() { return attribute; }
    public double func_111125_b() { return baseValue; }
    public void func_111128_a(double baseValue) { this.baseValue = baseValue; }
    public double func_111126_e() { return attribute.func_111109_a(baseValue); }
}
