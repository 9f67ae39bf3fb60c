package taldatro.items.armasdefuego.balas;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The 5.56x45mm round: the 5.7x28mm bullet under its own class; the gun sets every combat value.
 */
public class bala55645mm_entity extends bala5728mm_entity
{
    /**
     * This world-only constructor rebuilds the entity when it is loaded or spawned on the client.
     */
    public bala55645mm_entity(World worldIn)
    {
        super(worldIn);
    }

    /**
     * Each constructor forwards to the parent constructor with the same arguments.
     */
    public bala55645mm_entity(World worldIn, EntityLivingBase shooter, float fuerza)
    {
        super(worldIn, shooter, fuerza);
    }

    public bala55645mm_entity(World worldIn, EntityLivingBase shooter, float fuerza, float precisionX)
    {
        super(worldIn, shooter, fuerza, precisionX);
    }
}
