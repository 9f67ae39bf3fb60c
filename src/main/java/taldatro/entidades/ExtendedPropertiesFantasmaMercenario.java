/*
 * Saves and restores a fantasmaMercenario's owner and shooter UUID strings in a named sub-compound
 * of the entity's saved tag. Forge calls init when the properties are attached, and init stores
 * the entity and world. saveNBTData and loadNBTData then work through that stored entity, so they
 * rely on init having run first.
 */
package taldatro.entidades;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * @see IExtendedEntityProperties
 */
public class ExtendedPropertiesFantasmaMercenario implements IExtendedEntityProperties
{
    public static final String extendedPropertiesName = "extendedPropertiesWildAnimal";
    protected fantasmaMercenario theEntity;
    protected World theWorld;

    @Override
    public void saveNBTData(NBTTagCompound parCompound)
    {
        NBTTagCompound properties = new NBTTagCompound();

        parCompound.func_74782_a(extendedPropertiesName, properties);

        // The key names written here must match those read in loadNBTData, or the values will not
        // round-trip.
        properties.func_74778_a("OwnerUUID", theEntity.getOwnerUUID());
        properties.func_74778_a("ShootUUID", theEntity.getShootUUID());
    }

    @Override
    public void loadNBTData(NBTTagCompound parCompound)
    {
        NBTTagCompound properties = (NBTTagCompound) parCompound.func_74781_a(extendedPropertiesName);

        theEntity.setShootUUID(properties.func_74779_i("ShootUUID"));
        theEntity.setOwnerUUID(properties.func_74779_i("OwnerUUID"));
    }

    /**
     * Called when ExtendedEntityProperties are added to an Entity.
     */
    @Override
    public void init(Entity entity, World world)
    {
        theEntity = (fantasmaMercenario) entity;
        theWorld = world;
    }
}
