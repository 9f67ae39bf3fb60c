// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;

/** Ranged: calls func_82196_d on the attack target at the given interval while it is in range. */
public class EntityAIArrowAttack extends EntityAIBase {
    private final EntityLiving entityHost;
    private final IRangedAttackMob rangedAttackEntityHost;
    private int rangedAttackTime = -1;
    private final int minInterval, maxInterval;
    private final float maxRange;

    public EntityAIArrowAttack(IRangedAttackMob attacker, double movespeed, int minInterval, int maxInterval, float maxAttackDistance) {
        if (!(attacker instanceof EntityLivingBase)) throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        this.rangedAttackEntityHost = attacker;
        this.entityHost = (EntityLiving) attacker;
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        this.maxRange = maxAttackDistance;
        this.func_75248_a(3);
    }

    public EntityAIArrowAttack(IRangedAttackMob attacker, double movespeed, int interval, float maxAttackDistance) {
        this(attacker, movespeed, interval, interval, maxAttackDistance);
    }

    public boolean func_75250_a() {
        EntityLivingBase t = entityHost.func_70638_az();
        return t != null && t.func_70089_S();
    }

    public void func_75251_c() { rangedAttackTime = -1; }

    public void func_75246_d() {
        EntityLivingBase t = entityHost.func_70638_az();
        if (t == null) return;
        // The stub ignores movespeed and skips line-of-sight checks, chasing and looking at the
        // target, all of which the game does.
        double d = entityHost.func_70092_e(t.field_70165_t, t.field_70163_u, t.field_70161_v);
        float f = (float) Math.sqrt(d) / maxRange;
        if (--rangedAttackTime == 0) {
            if (d > maxRange * maxRange) return;
            float g = Math.max(0.1F, Math.min(1.0F, f));
            rangedAttackHost().func_82196_d(t, g);
            rangedAttackTime = (int) Math.floor(f * (maxInterval - minInterval) + minInterval);
        } else if (rangedAttackTime < 0) {
            rangedAttackTime = (int) Math.floor(f * (maxInterval - minInterval) + minInterval);
        }
    }

    private IRangedAttackMob rangedAttackHost() { return rangedAttackEntityHost; }
}
