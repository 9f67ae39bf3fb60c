// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

/** Looking task; the stand-in draws nothing, so it never runs. */
public class EntityAIWatchClosest extends EntityAIBase {
    protected EntityLiving field_75332_b;
    protected Class<? extends Entity> field_75329_f;

    public EntityAIWatchClosest(EntityLiving entitylivingIn, Class<? extends Entity> watchTargetClass, float maxDistance) {
        this.field_75332_b = entitylivingIn;
        this.field_75329_f = watchTargetClass;
    }

    public EntityAIWatchClosest(EntityLiving entitylivingIn, Class<? extends Entity> watchTargetClass, float maxDistance, float chance) {
        this(entitylivingIn, watchTargetClass, maxDistance);
    }

    public boolean func_75250_a() { return false; }
}
