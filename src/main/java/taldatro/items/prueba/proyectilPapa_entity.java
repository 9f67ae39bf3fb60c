/*
 * Throwable projectile that, on impact, damages any entity it hits and then bursts into snowball
 * particles. The damage is attributed to this projectile and its thrower, and the projectile is
 * removed from the world on the server side.
 */
package taldatro.items.prueba;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class proyectilPapa_entity extends EntityThrowable
{
    public proyectilPapa_entity(World worldIn)
    {
        super(worldIn);
    }

    public proyectilPapa_entity(World worldIn, EntityLivingBase thrower)
    {
        super(worldIn, thrower);
    }

    public proyectilPapa_entity(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }


    protected void func_70184_a(MovingObjectPosition result)
    {
        if (result.field_72308_g != null)
        {  
            // Damage stays 0 so the hit still registers, except against EntityBlaze, which takes
            // 3.
            byte damage = 0;
            if ((Object)result.field_72308_g instanceof EntityBlaze)
            {
                damage = 3;
            }
            result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), damage);
        }

        for (int i = 0; i < 8; ++i)
        {
        	// Eight particles spawn at the impact position with zero velocity, on both client and
        	// server.
        	field_70170_p.func_175688_a( EnumParticleTypes.SNOWBALL, field_70165_t, field_70163_u, field_70161_v, 0.0D, 0.0D, 0.0D, new int[0]);
        }

        if (!field_70170_p.field_72995_K)
        {
            // Removal is left to the server side.
            this.func_70106_y();
        }
    }
}
