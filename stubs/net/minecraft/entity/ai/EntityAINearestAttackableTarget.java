// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;

/** Targets the nearest living entity of the class within follow range. */
public class EntityAINearestAttackableTarget extends EntityAIBase {
    protected final EntityCreature field_75299_d;
    protected final Class<?> field_75307_b;
    protected EntityLivingBase field_75309_a;

    /**
     * This stub ignores checkSight and searches every tick; Minecraft's task from this constructor
     * needs the target in sight and searches only about one tick in ten.
     */
    public EntityAINearestAttackableTarget(EntityCreature creature, Class<?> classTarget, boolean checkSight) {
        this.field_75299_d = creature;
        this.field_75307_b = classTarget;
        this.func_75248_a(1);
    }

    protected double func_111175_f() {
        IAttributeInstance a = field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return a == null ? 16.0D : a.func_111126_e();
    }

    private boolean suitable(Entity e) {
        if (e == field_75299_d || !(e instanceof EntityLivingBase) || !field_75307_b.isInstance(e) || !e.func_70089_S()) return false;
        if (e instanceof EntityPlayer && ((EntityPlayer) e).field_71075_bZ.field_75102_a) return false;
        double r = func_111175_f();
        return field_75299_d.func_70068_e(e) <= r * r;
    }

    public boolean func_75250_a() {
        EntityLivingBase best = null;
        double bestD = Double.MAX_VALUE;
        for (Object o : field_75299_d.field_70170_p.field_72996_f) {
            Entity e = (Entity) o;
            if (!suitable(e)) continue;
            double d = field_75299_d.func_70068_e(e);
            if (d < bestD) { bestD = d; best = (EntityLivingBase) e; }
        }
        field_75309_a = best;
        return best != null;
    }

    public boolean func_75253_b() {
        EntityLivingBase t = field_75299_d.func_70638_az();
        return t != null && suitable(t);
    }

    public void func_75249_e() { field_75299_d.func_70624_b(field_75309_a); }
    public void func_75251_c() { field_75299_d.func_70624_b(null); }
}
