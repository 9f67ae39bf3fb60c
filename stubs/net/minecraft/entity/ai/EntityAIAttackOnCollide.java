// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

/** Melee: when the attack target is within reach, swings and calls func_70652_k every 20 ticks. No path finding. */
public class EntityAIAttackOnCollide extends EntityAIBase {
    protected EntityCreature field_75441_b;
    private Class<?> classTarget;
    private int attackTick;

    public EntityAIAttackOnCollide(EntityCreature creature, Class<?> targetClass, double speedIn, boolean useLongMemory) {
        this(creature, speedIn, useLongMemory);
        this.classTarget = targetClass;
    }

    public EntityAIAttackOnCollide(EntityCreature creature, double speedIn, boolean useLongMemory) {
        // speedIn and useLongMemory are ignored, while the game uses them to chase the target and
        // to keep pursuing it when it is out of sight.
        this.field_75441_b = creature;
        this.func_75248_a(3);
    }

    public boolean func_75250_a() {
        EntityLivingBase t = field_75441_b.func_70638_az();
        return t != null && t.func_70089_S() && (classTarget == null || classTarget.isInstance(t));
    }

    public void func_75249_e() { attackTick = 0; }

    public void func_75246_d() {
        EntityLivingBase t = field_75441_b.func_70638_az();
        if (t == null) return;
        attackTick = Math.max(attackTick - 1, 0);
        double reach = field_75441_b.field_70130_N * 2.0F * field_75441_b.field_70130_N * 2.0F + t.field_70130_N;
        if (field_75441_b.func_70092_e(t.field_70165_t, t.field_70163_u, t.field_70161_v) <= reach && attackTick <= 0) {
            attackTick = 20;
            if (field_75441_b.func_70694_bm() != null) field_75441_b.func_71038_i();
            field_75441_b.func_70652_k(t);
        }
    }
}
