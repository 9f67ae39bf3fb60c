package taldatro.items.armasdefuego.balas;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Shotgun pellet: a bullet that leaves along the pitch and yaw the gun gives it (its place on the
 * volley's grid), not along the shooter's own look.
 */
public class perdigon_entity extends bala5728mm_entity
{
    public perdigon_entity(World worldIn)
    {
        super(worldIn);
    }

    public perdigon_entity(World worldIn, EntityLivingBase shooter, float pitch, float yaw, float fuerza, float precisionX)
    {
        super(worldIn, shooter, fuerza, precisionX);
        // Degrees to radians: pi / 180, about 0.01745, so a yaw of 90 becomes about 1.571.
        float rad = (float)Math.PI / 180.0F;
        // pitch and yaw arrive in degrees. The fourth argument is fuerza * 1.5, so fuerza 4 gives
        // 6.
        this.func_70186_c((double)(-MathHelper.func_76126_a(yaw * rad) * MathHelper.func_76134_b(pitch * rad)), (double)(-MathHelper.func_76126_a(pitch * rad)), (double)(MathHelper.func_76134_b(yaw * rad) * MathHelper.func_76134_b(pitch * rad)), fuerza * 1.5F, precisionX);
    }
}
