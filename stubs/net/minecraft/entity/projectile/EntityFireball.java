// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public abstract class EntityFireball extends Entity {
    public EntityLivingBase field_70235_a;
    public double field_70232_b, field_70233_c, field_70230_d;
    private int ticksAlive;

    public EntityFireball(World worldIn) {
        super(worldIn);
        this.func_70105_a(1.0F, 1.0F);
    }

    public EntityFireball(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ) {
        this(worldIn);
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
        setAcceleration(accelX, accelY, accelZ);
    }

    public EntityFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        this(worldIn);
        this.field_70235_a = shooter;
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        setAcceleration(accelX + this.field_70146_Z.nextGaussian() * 0.4D, accelY + this.field_70146_Z.nextGaussian() * 0.4D, accelZ + this.field_70146_Z.nextGaussian() * 0.4D);
    }

    private void setAcceleration(double x, double y, double z) {
        double d = Math.sqrt(x * x + y * y + z * z);
        if (d == 0) return;
        this.field_70232_b = x / d * 0.1D;
        this.field_70233_c = y / d * 0.1D;
        this.field_70230_d = z / d * 0.1D;
    }

    protected void func_70088_a() { }
    protected abstract void func_70227_a(MovingObjectPosition result);
    public boolean func_70067_L() { return true; }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K) {
            // The game also removes a fireball whose shooter is dead, and slows it by 0.8 instead
            // of 0.95 while in water.
            MovingObjectPosition mop = ProjectileHelper.hit(this, ticksAlive++ < 25 ? this.field_70235_a : null);
            if (mop != null) {
                func_70227_a(mop);
                if (this.field_70128_L) return;
            }
        }
        this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        this.field_70159_w += this.field_70232_b; this.field_70181_x += this.field_70233_c; this.field_70179_y += this.field_70230_d;
        this.field_70159_w *= 0.95D; this.field_70181_x *= 0.95D; this.field_70179_y *= 0.95D;
        if (ticksAlive > 1200) this.func_70106_y();
    }

    /**
     * Nothing is saved or loaded here, while the game's fireball stores its motion and block
     * position.
     */
    public void func_70014_b(NBTTagCompound tag) { }
    public void func_70037_a(NBTTagCompound tag) { }
}
