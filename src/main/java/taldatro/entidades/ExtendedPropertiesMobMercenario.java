/*
 * Persists a mobMercenario by passing a named sub-compound to the entity's own func_70014_b on
 * save and func_70037_a on load. Whatever those methods write is therefore nested under
 * extendedPropertiesName rather than in the top-level tag. init, called when the properties are
 * attached, stores the entity that both methods use.
 */
package taldatro.entidades;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * @see IExtendedEntityProperties
 */
public class ExtendedPropertiesMobMercenario implements IExtendedEntityProperties
{
    public static final String extendedPropertiesName = "extendedPropertiesWildAnimal";
    protected mobMercenario theEntity;
    protected World theWorld;

    @Override
    public void saveNBTData(NBTTagCompound parCompound)
    {
        NBTTagCompound properties = new NBTTagCompound();

        parCompound.func_74782_a(extendedPropertiesName, properties);

        theEntity.func_70014_b(properties);
    }

    @Override
    public void loadNBTData(NBTTagCompound parCompound)
    {
        NBTTagCompound properties = (NBTTagCompound) parCompound.func_74781_a(extendedPropertiesName);

        theEntity.func_70037_a(properties);
    }

    /**
     * Called when ExtendedEntityProperties are added to an Entity.
     */
    @Override
    public void init(Entity entity, World world)
    {
        // Because of this cast, these properties can only be attached to a mobMercenario.
        theEntity = (mobMercenario) entity;
        theWorld = world;
    }
}
