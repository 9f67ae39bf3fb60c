/*
 * Keeps mercenary state in an entity's save data through Forge's extended-properties hooks, all
 * under the one key extendedFantasmaMercenario. init stores the entity that saveNBTData and
 * loadNBTData later work on, so it must run before either of them. On save, zombieMercenario and
 * aldeanoMercenario copy data-watcher slot 22 into an lrs entry. On save, owner and equipment
 * flags are copied from the entity's own getEntityData compound when hasStS is set there. On load,
 * lrs goes back into slot 22, then the code acts on the owner and hasGHOST flags found in the
 * entity's own data.
 */
package taldatro.entidades;

import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.entidades.hostiles.zombieMercenario;
import taldatro.utilidades.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class ExtendedPropertiesMercenary implements IExtendedEntityProperties {
	
	/**
	 * Both save and load write this same key as a literal rather than through the constant, so a
	 * change here must be repeated there.
	 */
	public static final String extendedPropertiesName = "extendedFantasmaMercenario";
	protected EntityLivingBase theEntity;
	protected World theWorld;	
	
	@Override
	public void saveNBTData(NBTTagCompound parCompound) {	
		if (theEntity instanceof zombieMercenario | theEntity instanceof aldeanoMercenario){
			NBTTagCompound theEntitycompound = theEntity.getEntityData();
			// Slot 22 of the data watcher holds an int for these two types; it is saved so
			// loadNBTData can write it back into the same slot.
			int lrs = theEntity.func_70096_w().func_75679_c(22);
			NBTTagCompound compound = new NBTTagCompound();
            compound.func_74768_a("lrs",lrs);
            parCompound.func_74782_a("extendedFantasmaMercenario", compound);
            byte b = (byte)((lrs & 240) >> 4);
            
		}
		// This block runs after the one above and adds to the compound already under the key, so
		// a hired zombieMercenario or aldeanoMercenario keeps lrs beside the owner data.
		if (theEntity instanceof EntityLivingBase & !(theEntity instanceof fantasmaMercenario)){
			EntityLivingBase shootingEntity = (EntityLivingBase) theEntity;
			if (shootingEntity != null) {
            NBTTagCompound theEntitycompound = theEntity.getEntityData();
			// Owner and flag data are copied only when hasStS is true in the entity's own data;
			// otherwise nothing beyond lrs is saved.
			boolean hasStS = theEntitycompound.func_74767_n("hasStS");
			if (hasStS){
			boolean hasGHOST = theEntitycompound.func_74767_n("hasGHOST");
			boolean hasFULTON = theEntitycompound.func_74767_n("hasFULTON");
			boolean hasC4 = theEntitycompound.func_74767_n("hasC4");
			boolean hasRCbullet = theEntitycompound.func_74767_n("hasRCbullet");
			int OwnerID = theEntitycompound.func_74762_e("OwnerID");
            String OwnerUUID = theEntitycompound.func_74779_i("OwnerUUID");
            int radioSerial = theEntitycompound.func_74762_e("radioSerial");
            int radioDialN = theEntitycompound.func_74762_e("radioDialN");			
            NBTTagCompound compound = parCompound.func_74775_l("extendedFantasmaMercenario");
            compound.func_74757_a("hasStS",true);
            compound.func_74757_a("hasGHOST",hasGHOST);
            compound.func_74757_a("hasFULTON",hasFULTON);
            compound.func_74757_a("hasC4",hasC4);
            compound.func_74757_a("hasRCbullet",hasRCbullet);            
            compound.func_74768_a("OwnerID",OwnerID);
            compound.func_74778_a("OwnerUUID", OwnerUUID);
            parCompound.func_74782_a("extendedFantasmaMercenario", compound);
			}
			}
		}	
	}

	@Override
	public void loadNBTData(NBTTagCompound parCompound) {	
		if (theEntity instanceof zombieMercenario | theEntity instanceof aldeanoMercenario){
			NBTTagCompound compound = (NBTTagCompound) parCompound.func_74781_a("extendedFantasmaMercenario");
			NBTTagCompound theEntitycompound = theEntity.getEntityData();
            // lrs is written both into data-watcher slot 22 and into the entity's own data
            // compound.
            int lrs = compound.func_74762_e("lrs");
            theEntity.func_70096_w().func_75692_b(22,lrs);
            theEntitycompound.func_74768_a("lrs",lrs);
            byte b = (byte)((lrs & 240) >> 4);
		}	
		NBTTagCompound compound = (NBTTagCompound) parCompound.func_74781_a("extendedFantasmaMercenario");	
		// This part runs for any entity whose saved tag has the key, but it reads its flags from
		// the entity's current getEntityData compound, not from the saved compound.
		if (compound != null){
			NBTTagCompound theEntitycompound = theEntity.getEntityData();
			boolean hasStS = theEntitycompound.func_74767_n("hasStS");
			boolean hasGHOST = theEntitycompound.func_74767_n("hasGHOST");
			boolean hasFULTON = theEntitycompound.func_74767_n("hasFULTON");
			boolean hasC4 = theEntitycompound.func_74767_n("hasC4");
			boolean hasRCbullet = theEntitycompound.func_74767_n("hasRCbullet");
			int OwnerID = theEntitycompound.func_74762_e("OwnerID");
            String OwnerUUID = theEntitycompound.func_74779_i("OwnerUUID");
            // For a nonzero OwnerID, OwnerUUID is written back unchanged, OwnerID is set to 0, and
            // util.getEntityOwnerID is then called with the entity.
            if (OwnerID != 0){
            theEntitycompound.func_74778_a("OwnerUUID", OwnerUUID);
            theEntitycompound.func_74768_a("OwnerID", 0);
            util.getEntityOwnerID(theEntity);	
            }
            if (hasGHOST){
            util.getFantasma(theEntity,null);
            }
		}	
	}
 
	@Override
	public void init(Entity entity, World world) {
		// The cast means every entity this is attached to must be an EntityLivingBase; any other
		// type throws ClassCastException here.
		this.theEntity = (EntityLivingBase)entity;
		this.theWorld = world;		
	}

}
