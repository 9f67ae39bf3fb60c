// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature {
    /** Avoid-creeper task; no path finding here, so it never runs. */
    protected final EntityAIBase field_175455_a = new EntityAIBase() {
        public boolean func_75250_a() { return false; }
    };

    public EntityMob(World worldIn) { super(worldIn); }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
    }

    /** Hits the target for the attack damage attribute. */
    public boolean func_70652_k(Entity target) {
        super.func_70652_k(target);
        float f = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        // Unlike the game, no enchantment bonus, knockback or fire aspect applies.
        return target.func_70097_a(DamageSource.func_76358_a(this), f);
    }
}
