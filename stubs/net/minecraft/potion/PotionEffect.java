// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class PotionEffect {
    private final int potionID;
    private int duration;
    private int amplifier;

    public PotionEffect(int id, int effectDuration) { this(id, effectDuration, 0); }

    public PotionEffect(int id, int effectDuration, int effectAmplifier) {
        this.potionID = id;
        this.duration = effectDuration;
        this.amplifier = effectAmplifier;
    }

    public PotionEffect(PotionEffect other) { this(other.potionID, other.duration, other.amplifier); }

    public int func_76456_a() { return potionID; }
    public int func_76459_b() { return duration; }
    public int func_76458_c() { return amplifier; }

    /** Keeps the stronger amplifier and the longer duration. */
    public void func_76452_a(PotionEffect other) {
        if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; }
        else if (other.amplifier == amplifier && duration < other.duration) duration = other.duration;
    }

    /** One tick: poison hurts every 25 ticks (less with amplifier) while health is above 1. Returns whether it lasts. */
    public boolean func_76455_a(EntityLivingBase entity) {
        if (duration > 0) {
            // Only poison acts here; the game also ticks regeneration, wither, hunger and other
            // effects.
            if (potionID == Potion.field_76436_u.field_76415_H) {
                int k = 25 >> amplifier;
                if ((k <= 0 || duration % k == 0) && entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76377_j, 1.0F);
            }
            duration--;
        }
        return duration > 0;
    }

    public String toString() { return "PotionEffect{" + potionID + " x " + (amplifier + 1) + ", " + duration + "}"; }
}
