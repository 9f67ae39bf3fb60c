// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
    public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
    public static DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
    public static DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    public static DamageSource field_82729_p = new DamageSource("fallingBlock");
    public String field_76373_n;
    private boolean unblockable, creative, fire, projectile, explosion;
    private Entity direct, attacker;

    public DamageSource(String type) {
        this.field_76373_n = type;
    }

    private static DamageSource of(String type, Entity direct, Entity attacker) {
        DamageSource s = new DamageSource(type);
        s.direct = direct;
        s.attacker = attacker;
        return s;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return of("mob", mob, mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return of("player", player, player);
    }

    public static DamageSource func_76356_a(Entity thrown, Entity thrower) {
        return of("thrown", thrown, thrower).func_76349_b();
    }

    public Entity func_76346_g() {
        return attacker;
    }

    public Entity func_76364_f() {
        return direct;
    }

    public String func_76355_l() {
        return field_76373_n;
    }

    public DamageSource func_76348_h() {
        unblockable = true;
        return this;
    }

    public DamageSource func_76359_i() {
        creative = true;
        return this;
    }

    public DamageSource func_76361_j() {
        fire = true;
        return this;
    }

    public DamageSource func_76349_b() {
        projectile = true;
        return this;
    }

    public DamageSource func_94540_d() {
        explosion = true;
        return this;
    }

    public boolean func_76363_c() {
        return unblockable;
    }

    public boolean func_76357_e() {
        return creative;
    }

    public boolean func_76347_k() {
        return fire;
    }

    public boolean func_76352_a() {
        return projectile;
    }

    public boolean func_94541_c() {
        return explosion;
    }

    public String toString() {
        return field_76373_n;
    }
}
