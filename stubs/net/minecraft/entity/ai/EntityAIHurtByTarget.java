// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

/** Targets whoever last hurt the creature. */
public class EntityAIHurtByTarget extends EntityAIBase {
    protected final EntityCreature field_75299_d;
    private final Class<?>[] targetClasses;

    public EntityAIHurtByTarget(EntityCreature creatureIn, boolean entityCallsForHelpIn, Class<?>... targetClassesIn) {
        // entityCallsForHelpIn is ignored, so nearby allies are never alerted as they are in the
        // game.
        this.field_75299_d = creatureIn;
        this.targetClasses = targetClassesIn;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() {
        EntityLivingBase t = field_75299_d.func_70643_av();
        return t != null && t.func_70089_S() && t != field_75299_d.func_70638_az();
    }

    public boolean func_75253_b() {
        EntityLivingBase t = field_75299_d.func_70638_az();
        return t != null && t.func_70089_S();
    }

    public void func_75249_e() { field_75299_d.func_70624_b(field_75299_d.func_70643_av()); }
    public void func_75251_c() { field_75299_d.func_70624_b(null); }
}
