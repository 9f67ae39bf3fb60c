// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static DamageSource field_76371_c = new DamageSource("lava", true, false);
    public static DamageSource field_76368_d = new DamageSource("inWall", false, true);
    public static DamageSource field_76369_e = new DamageSource("drown", false, true);
    public static DamageSource field_76379_h = new DamageSource("fall", false, true);
    public static DamageSource field_76380_i = new DamageSource("outOfWorld", false, true);
    public static DamageSource field_76377_j = new DamageSource("generic", false, true);
    public static DamageSource field_82729_p = new DamageSource("fallingBlock", false, false);

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new DamageSource("mob", mob, mob, false);
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource("player", player, player, false);
    }

    public static DamageSource func_76356_a(Entity thrown, Entity thrower) {
        return new DamageSource("thrown", thrown, thrower, true);
    }

    /** The entity to blame: the mob or player, or the thrower of a thrown thing. */
    public Entity func_76346_g() {
        return attacker;
    }

    // --- needed by the stand-in itself
    public final String type;
    public final boolean fire, unblockable, projectile;
    /** The entity that hit (the projectile itself for thrown damage). */
    public final Entity direct;
    private final Entity attacker;

    private DamageSource(String type, boolean fire, boolean unblockable) {
        this.type = type;
        this.fire = fire;
        this.unblockable = unblockable;
        this.projectile = false;
        this.direct = null;
        this.attacker = null;
    }

    private DamageSource(String type, Entity direct, Entity attacker, boolean projectile) {
        this.type = type;
        this.fire = false;
        this.unblockable = false;
        this.projectile = projectile;
        this.direct = direct;
        this.attacker = attacker;
    }

    public String toString() {
        return type;
    }
}
