// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.enchantment;

public abstract class Enchantment {
    public static final Enchantment[] field_77331_b = new Enchantment[256];
    public static final Enchantment field_77349_p = new Plain(32, "digging");
    public static final Enchantment field_77346_s = new Plain(35, "lootBonusDigger");
    public static final Enchantment field_180313_o = new Plain(19, "knockback");
    public static final Enchantment field_77334_n = new Plain(20, "fire");
    public static final Enchantment field_77345_t = new Plain(48, "arrowDamage");
    public static final Enchantment field_77344_u = new Plain(49, "arrowKnockback");
    public static final Enchantment field_77343_v = new Plain(50, "arrowFire");
    public static final Enchantment field_77342_w = new Plain(51, "arrowInfinite");

    public final int field_77352_x;
    protected String field_77350_z;

    protected Enchantment(int enchID, String name) {
        this.field_77352_x = enchID;
        this.field_77350_z = name;
        if (field_77331_b[enchID] != null) throw new IllegalArgumentException("Duplicate enchantment id!");
        field_77331_b[enchID] = this;
    }

    public static Enchantment func_180306_c(int id) { return id >= 0 && id < field_77331_b.length ? field_77331_b[id] : null; }
    public String func_77320_a() { return "enchantment." + field_77350_z; }
    /**
     * Every enchantment here reports maximum level 1; in the game efficiency and power reach 5 and
     * fortune 3.
     */
    public int func_77325_b() { return 1; }

    private static class Plain extends Enchantment {
        Plain(int id, String name) { super(id, name); }
    }
}
