package taldatro.items.armasdefuego.balas;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The .45 ACP round: the 5.7x28mm bullet under its own class; the gun sets every combat value.
 */
public class bala45acp_entity extends bala5728mm_entity
{
    /**
     * Entities are rebuilt through this world-only constructor when loaded or spawned on the
     * client.
     */
    public bala45acp_entity(World worldIn)
    {
        super(worldIn);
    }

    public bala45acp_entity(World worldIn, EntityLivingBase shooter, float fuerza, float precisionX)
    {
        super(worldIn, shooter, fuerza, precisionX);
    }
}
