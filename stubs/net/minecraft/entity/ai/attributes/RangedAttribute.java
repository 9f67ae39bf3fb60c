// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final IAttribute parent;
    private final String name;
    private final double defaultValue, minimumValue, maximumValue;
    private String description;
    private boolean shouldWatch;

    /**
     * Unlike Minecraft, which throws IllegalArgumentException when constructed with a null name,
     * this stub accepts one.
     */
    public RangedAttribute(IAttribute parent, String unlocalizedName, double defaultValue, double minimumValue, double maximumValue) {
        if (minimumValue > maximumValue) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        if (defaultValue < minimumValue) throw new IllegalArgumentException("Default value cannot be lower than minimum value!");
        if (defaultValue > maximumValue) throw new IllegalArgumentException("Default value cannot be bigger than maximum value!");
        this.parent = parent;
        this.name = unlocalizedName;
        this.defaultValue = defaultValue;
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public RangedAttribute func_111117_a(String description) { this.description = description; return this; }
    public String func_111116_f() { return description; }
    public RangedAttribute func_111112_a(boolean watch) { this.shouldWatch = watch; return this; }
    public IAttribute func_180372_d() { return parent; }

    public String func_111108_a() { return name; }
    public double func_111109_a(double value) { return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value; }
    public double func_111110_b() { return defaultValue; }
    public boolean func_111111_c() { return shouldWatch; }
    public int hashCode() { return name.hashCode(); }
    public boolean equals(Object o) { return o instanceof IAttribute && name.equals(((IAttribute) o).func_111108_a()); }
}
