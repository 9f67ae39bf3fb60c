// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityArrow extends Entity implements IProjectile {
    public int field_70251_a;
    public Entity field_70250_c;
    private double damage = 2.0D;
    private int knockbackStrength;
    private boolean inGround;
    private int ticksInGround;

    public EntityArrow(World worldIn) {
        super(worldIn);
        this.field_70155_l = 10.0D;
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }

    public EntityArrow(World worldIn, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy) {
        this(worldIn);
        this.field_70250_c = shooter;
        if (shooter instanceof net.minecraft.entity.player.EntityPlayer) this.field_70251_a = 1;
        this.field_70163_u = shooter.field_70163_u + shooter.func_70047_e() - 0.10000000149011612D;
        double dx = target.field_70165_t - shooter.field_70165_t;
        double dy = target.field_70163_u + target.field_70131_O / 3.0F - this.field_70163_u;
        double dz = target.field_70161_v - shooter.field_70161_v;
        double h = Math.sqrt(dx * dx + dz * dz);
        if (h >= 1.0E-7D) {
            float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            float pitch = (float) -(Math.atan2(dy, h) * 180.0D / Math.PI);
            this.func_70012_b(shooter.field_70165_t + dx / h, this.field_70163_u, shooter.field_70161_v + dz / h, yaw, pitch);
            this.func_70186_c(dx, dy + h * 0.2D, dz, velocity, inaccuracy);
        }
    }

    public EntityArrow(World worldIn, EntityLivingBase shooter, float velocity) {
        this(worldIn);
        this.field_70250_c = shooter;
        if (shooter instanceof net.minecraft.entity.player.EntityPlayer) this.field_70251_a = 1;
        // The game also shifts the start 0.16 sideways and 0.1 down from the eye before aiming.
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        double yaw = this.field_70177_z / 180.0F * Math.PI, pitch = this.field_70125_A / 180.0F * Math.PI;
        this.func_70186_c(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch), velocity * 1.5F, 1.0F);
    }

    protected void func_70088_a() { this.field_70180_af.func_75682_a(16, Byte.valueOf((byte) 0)); }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        ProjectileHelper.aim(this, x, y, z, velocity, inaccuracy);
        this.ticksInGround = 0;
    }

    public void func_70239_b(double damageIn) { this.damage = damageIn; }
    public double func_70242_d() { return damage; }
    public void func_70240_a(int knockback) { this.knockbackStrength = knockback; }
    public void func_70243_d(boolean critical) { this.field_70180_af.func_75692_b(16, Byte.valueOf((byte) (critical ? 1 : 0))); }
    public boolean func_70241_g() { return this.field_70180_af.func_75683_a(16) == 1; }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (inGround) {
            // The game also frees a grounded arrow once the block it stuck in is gone; here it
            // just waits out the 1200 ticks.
            if (++ticksInGround >= 1200) this.func_70106_y();
            return;
        }
        MovingObjectPosition mop = ProjectileHelper.hit(this, this.field_70250_c);
        if (mop != null && mop.field_72308_g != null) {
            double speed = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
            int dmg = (int) Math.ceil(speed * damage);
            if (func_70241_g()) dmg += this.field_70146_Z.nextInt(dmg / 2 + 2);
            Entity hit = mop.field_72308_g;
            if (this.func_70027_ad()) hit.func_70015_d(5);
            if (hit.func_70097_a(DamageSource.func_76356_a(this, this.field_70250_c == null ? this : this.field_70250_c), (float) dmg)) {
                if (knockbackStrength > 0 && hit instanceof EntityLivingBase && speed > 0) {
                    double f = Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
                    if (f > 0) hit.func_70024_g(field_70159_w * knockbackStrength * 0.6D / f, 0.1D, field_70179_y * knockbackStrength * 0.6D / f);
                }
                this.func_85030_a("random.bowhit", 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
                this.func_70106_y();
            } else {
                // On a refused hit the game also turns the arrow 180 degrees in yaw; here only the
                // speed is reversed and cut to a tenth.
                this.field_70159_w *= -0.1D; this.field_70181_x *= -0.1D; this.field_70179_y *= -0.1D;
            }
            return;
        }
        if (mop != null) {
            this.func_70107_b(mop.field_72307_f.field_72450_a, mop.field_72307_f.field_72448_b, mop.field_72307_f.field_72449_c);
            this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
            // The critical flag stays set here; the game clears it on landing and backs the arrow
            // off 0.05 from the hit point.
            this.inGround = true;
            this.func_85030_a("random.bowhit", 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
            return;
        }
        this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        this.field_70159_w *= 0.99D; this.field_70181_x *= 0.99D; this.field_70179_y *= 0.99D;
        this.field_70181_x -= 0.05D;
        if (this.field_70163_u < -64.0D) this.func_70106_y();
    }

    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74757_a("inGround", inGround);
        tag.func_74780_a("damage", damage);
        tag.func_74774_a("pickup", (byte) field_70251_a);
    }

    public void func_70037_a(NBTTagCompound tag) {
        inGround = tag.func_74767_n("inGround");
        if (tag.func_150297_b("damage", 99)) damage = tag.func_74769_h("damage");
        field_70251_a = tag.func_74771_c("pickup");
    }
}
