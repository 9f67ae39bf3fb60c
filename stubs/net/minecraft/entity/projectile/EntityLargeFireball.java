// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityLargeFireball extends EntityFireball {
    public int field_92057_e = 1;

    public EntityLargeFireball(World worldIn) { super(worldIn); }

    public EntityLargeFireball(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(worldIn, x, y, z, accelX, accelY, accelZ);
    }

    public EntityLargeFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        super(worldIn, shooter, accelX, accelY, accelZ);
    }

    /** Hits an entity for 6, sets it burning, explodes. */
    protected void func_70227_a(MovingObjectPosition result) {
        if (this.field_70170_p.field_72995_K) return;
        if (result.field_72308_g != null) {
            result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.field_70235_a == null ? this : this.field_70235_a), 6.0F);
            result.field_72308_g.func_70015_d(5);
        }
        // Fire and block damage are always on here; the game turns both off when the mobGriefing
        // rule is false.
        this.field_70170_p.func_72885_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, (float) this.field_92057_e, true, true);
        this.func_70106_y();
    }

    public void func_70014_b(NBTTagCompound tag) { tag.func_74768_a("ExplosionPower", field_92057_e); }
    public void func_70037_a(NBTTagCompound tag) { if (tag.func_150297_b("ExplosionPower", 99)) field_92057_e = tag.func_74762_e("ExplosionPower"); }
}
