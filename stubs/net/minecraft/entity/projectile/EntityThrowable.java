// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity implements IProjectile {
    private EntityLivingBase thrower;
    private int ticksInAir;

    public EntityThrowable(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World worldIn, EntityLivingBase throwerIn) {
        this(worldIn);
        this.thrower = throwerIn;
        this.func_70012_b(throwerIn.field_70165_t, throwerIn.field_70163_u + throwerIn.func_70047_e(), throwerIn.field_70161_v, throwerIn.field_70177_z, throwerIn.field_70125_A);
        double yaw = this.field_70177_z / 180.0F * Math.PI, pitch = this.field_70125_A / 180.0F * Math.PI;
        this.func_70107_b(this.field_70165_t - Math.cos(yaw) * 0.16D, this.field_70163_u - 0.1D, this.field_70161_v - Math.sin(yaw) * 0.16D);
        double mx = -Math.sin(yaw) * Math.cos(pitch) * 0.4D, mz = Math.cos(yaw) * Math.cos(pitch) * 0.4D, my = -Math.sin((this.field_70125_A + func_70183_g()) / 180.0F * Math.PI) * 0.4D;
        this.func_70186_c(mx, my, mz, func_70182_d(), 1.0F);
    }

    public EntityThrowable(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }

    protected void func_70088_a() { }
    protected float func_70182_d() { return 1.5F; }
    protected float func_70183_g() { return 0.0F; }
    protected float func_70185_h() { return 0.03F; }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) { ProjectileHelper.aim(this, x, y, z, velocity, inaccuracy); }

    public EntityLivingBase func_85052_h() { return thrower; }

    protected abstract void func_70184_a(MovingObjectPosition result);

    public void func_70071_h_() {
        super.func_70071_h_();
        MovingObjectPosition mop = ProjectileHelper.hit(this, ticksInAir < 5 ? thrower : null);
        ticksInAir++;
        if (mop != null) {
            func_70184_a(mop);
            if (this.field_70128_L) return;
        }
        this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        // Drag is always 0.99 here; in the game a throwable in water slows by 0.8 instead and
        // gives off bubbles.
        this.field_70159_w *= 0.99D; this.field_70181_x *= 0.99D; this.field_70179_y *= 0.99D;
        this.field_70181_x -= func_70185_h();
        if (this.field_70163_u < -64.0D) this.func_70106_y();
    }

    /**
     * Both are empty here, while the game's EntityThrowable saves and loads its tile position,
     * shake, in-ground flag and thrower name.
     */
    public void func_70014_b(NBTTagCompound tag) { }
    public void func_70037_a(NBTTagCompound tag) { }
}
