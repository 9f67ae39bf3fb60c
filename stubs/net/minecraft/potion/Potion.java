// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.potion;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    public static final Potion field_76421_d = new Potion(2, "potion.moveSlowdown", true);
    public static final Potion field_76430_j = new Potion(8, "potion.jump", false);
    public static final Potion field_76436_u = new Potion(19, "potion.poison", true);

    public final int field_76415_H;
    private final String name;
    private final boolean bad;

    protected Potion(int potionID, String name, boolean badEffect) {
        this.field_76415_H = potionID;
        this.name = name;
        this.bad = badEffect;
        field_76425_a[potionID] = this;
    }

    public int func_76396_c() { return field_76415_H; }
    public String func_76393_a() { return name; }
    public boolean isBadEffect() { return bad; }
}
