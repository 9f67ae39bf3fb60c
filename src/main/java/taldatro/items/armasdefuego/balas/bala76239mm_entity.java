package taldatro.items.armasdefuego.balas;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The 7.62x39mm round: the 5.7x28mm bullet under its own class; the gun sets every combat value.
 */
public class bala76239mm_entity extends bala5728mm_entity
{
    public bala76239mm_entity(World worldIn)
    {
        super(worldIn);
    }

    /**
     * Without precisionX, the spread is whatever the parent's three-argument constructor gives.
     */
    public bala76239mm_entity(World worldIn, EntityLivingBase shooter, float fuerza)
    {
        super(worldIn, shooter, fuerza);
    }

    /**
     * The rifle's disparo uses this form, passing fuerza 10 and a precision of 1, 3, 6 or 10.
     */
    public bala76239mm_entity(World worldIn, EntityLivingBase shooter, float fuerza, float precisionX)
    {
        super(worldIn, shooter, fuerza, precisionX);
    }
}
