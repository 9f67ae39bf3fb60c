package taldatro.items.armasdefuego.granadas;

import java.util.List;

import taldatro.items.armasdefuego.balas.bala5728mm_entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * 40 mm grenade: flies like a bullet, with gravity, and explodes where it stops, in a block or on
 * an entity. The blast (power 2, no block damage) hurts up to getCantDamage() living entities
 * within 3 blocks of its path, the shooter aside, with the gun's values: damage plus damageE,
 * damageI straight off the health, fire and knockback. The direct hit itself does no damage.
 */
public class granadaMercenariaExplosiva_entity extends bala5728mm_entity
{
    private int tipo = 0;
    private ItemStack arma;
    private float damageM = 0;
    private float damageE = 0;
    private float damageI = 0;
    private boolean isOnFire = false;
    private int knockbackStrength = 0;
    /**
     * Set before the blast. The tick trigger also fires on a dead grenade, and the blast itself
     * kills it, so without this flag it could explode twice.
     */
    private boolean explotada = false;

    public granadaMercenariaExplosiva_entity(World worldIn)
    {
        super(worldIn);
    }

    /**
     * Head hits are switched off for grenades, so a hit on the head gives no extra effect.
     */
    public granadaMercenariaExplosiva_entity(World worldIn, EntityLivingBase shooter, float fuerza)
    {
        super(worldIn, shooter, fuerza);
        this.setHeadShoot(false);
    }

    public void func_70071_h_()
    {
        // Position before the parent moves the grenade: the start of this tick's path.
        Vec3 desde = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        super.func_70071_h_();
        // The bullet dies on the entity it hits, and counts its first tick lodged in a block.
        if (!this.field_70170_p.field_72995_K && !this.explotada && this.shootingEntity != null && (this.field_70128_L || this.getTicksInGround() == 1))
        {
            // On an entity the bullet has still moved the whole tick on: the grenade goes back to
            // where its path met the nearest one. Lodged in a block, it has not moved.
            Vec3 hasta = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            // The box is stretched back along this tick's path and grown by one block, so it holds
            // every entity the path may have crossed.
            List list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(desde.field_72450_a - hasta.field_72450_a, desde.field_72448_b - hasta.field_72448_b, desde.field_72449_c - hasta.field_72449_c).func_72314_b(1.0D, 1.0D, 1.0D));

            for (int i = 0; i < list.size(); ++i)
            {
                Entity entity = (Entity)list.get(i);
                // Each box is grown by 0.3 before testing the segment. The shooter and entities
                // that cannot be collided with never move the blast point.
                MovingObjectPosition impacto = entity.func_174813_aQ().func_72314_b(0.3D, 0.3D, 0.3D).func_72327_a(desde, hasta);
                if (impacto != null && entity.func_70067_L() && entity != this.shootingEntity) hasta = impacto.field_72307_f;
            }

            // Moved before exploding, because the blast, the particle and the damage box are all
            // centred on the current position.
            this.func_70107_b(hasta.field_72450_a, hasta.field_72448_b, hasta.field_72449_c);
            this.explotar();
        }
    }

    private void explotar()
    {
        this.explotada = true;
        // There is no exploding entity, and only the effects step runs, with its own particles
        // off; the large particle is sent on the next line. All entity damage is done by hand
        // below.
        new Explosion(this.field_70170_p, (Entity)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, 2.0F, false, false).func_77279_a(false);
        ((WorldServer)this.field_70170_p).func_175739_a(EnumParticleTypes.EXPLOSION_LARGE, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1, 0.0D, 0.0D, 0.0D, 0.0D, new int[0]);
        // The box is stretched back against the motion, then grown 3 blocks each way. For example,
        // a motion of (2, 0, 0) reaches 2 blocks back along x, then 3 more on every side.
        List list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(-this.field_70159_w, -this.field_70181_x, -this.field_70179_y).func_72314_b(3.0D, 3.0D, 3.0D));
        int afectadas = 0;

        // Stops at getCantDamage() living targets, in list order; a cap of 0 or less hurts nobody.
        for (int i = 0; i < list.size() && afectadas < this.getCantDamage(); ++i)
        {
            Entity entity = (Entity)list.get(i);

            if (entity instanceof EntityLivingBase && entity != this.shootingEntity)
            {
                EntityLivingBase mob = (EntityLivingBase)entity;
                // Clears hurt resistance so that the blast lands even on a mob already hit this
                // tick.
                mob.field_70172_ad = 0;
                // The grenade is the direct source and the shooter the indirect one.
                mob.func_70097_a(DamageSource.func_76356_a(this, this.shootingEntity), this.damageM + this.damageE);
                // Taken straight off the health after the hit. For example, 12 health, an 8 damage
                // hit leaving 4, and damageI 3 give 1.
                if (this.damageI > 0) mob.func_70606_j(mob.func_110143_aJ() - this.damageI);
                if (this.isOnFire) mob.func_70015_d(5);
                double dx = mob.field_70165_t - this.field_70165_t;
                double dz = mob.field_70161_v - this.field_70161_v;
                // Horizontal distance only. At d = 0, with the mob straight above or below,
                // knockback is skipped to avoid dividing by zero.
                float d = MathHelper.func_76133_a(dx * dx + dz * dz);
                // The push is away from the blast with a size of 0.6 × knockbackStrength; at
                // strength 2 that is 1.2 horizontally, plus 0.1 up.
                if (this.knockbackStrength > 0 && d > 0.0F) mob.func_70024_g(dx / (double)d * (double)this.knockbackStrength * 0.6D, 0.1D, dz / (double)d * (double)this.knockbackStrength * 0.6D);
                ++afectadas;
            }
        }

        // The grenade is removed once the blast is done, wherever it stopped.
        this.func_70106_y();
    }

    public void setTipo(int t) {this.tipo = t;}

    public int getTipo() {return this.tipo;}

    public void setArma(ItemStack a) {this.arma = a;}

    /**
     * damageM is the base blast damage; getDamage returns it without damageE.
     */
    public void setDamage(float damage) {this.damageM = damage;}

    public float getDamage() {return this.damageM;}

    public void setDamageE(float damage) {this.damageE = damage;}

    public void setDamageI(float damage) {this.damageI = damage;}

    public void setIsOnFire(boolean fire) {this.isOnFire = fire;}

    public void setKnockbackStrength(int knockback) {this.knockbackStrength = knockback;}
}
