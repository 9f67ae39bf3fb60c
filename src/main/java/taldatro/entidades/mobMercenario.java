package taldatro.entidades;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

/**
 * Mob type of ExtendedPropertiesMobMercenario, which saves and loads it through its own
 * func_70014_b and func_70037_a. Those properties are never registered.
 */
public abstract class mobMercenario extends EntityMob
{
    /**
     * Only passes the world on to EntityMob.
     */
    public mobMercenario(World worldIn)
    {
        super(worldIn);
    }
}
