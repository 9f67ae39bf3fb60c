package taldatro.entidades;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class ExtendedPropertiesEntityLiving implements IExtendedEntityProperties {

	public final static String extendedPropertiesName = "extendedFantasmaMercenario";
	
	protected EntityLivingBase theEntity;
	protected World theWorld;
		
	@Override
	public void saveNBTData(NBTTagCompound parCompound) {
		// Este método se llama cada vez que se salva el mundo
		// Se usa para salvar en el NBT las propiedades extendidas
		
		if (theEntity instanceof fantasmaMercenario) {
						
			fantasmaMercenario fantasma = ((fantasmaMercenario) theEntity);
			
			EntityLivingBase shootingEntity = (EntityLivingBase) fantasma.getShootingEntity();
			if (shootingEntity != null) {
				theEntity.getEntityData().func_74757_a("hasGHOST", true);
				NBTTagCompound compound = new NBTTagCompound();
				// The compound is left empty; only its presence under this key is read back on
				// load.
				parCompound.func_74782_a("extendedFantasmaMercenario", compound);
			}
			
		}
		
	}

	@Override
	public void loadNBTData(NBTTagCompound parCompound) {
		// Este método se llama cada vez que se carga el mundo
		// Si hay propiedades extendidas guardadas, se conjura el fantasma
		
		NBTTagCompound compound = (NBTTagCompound) parCompound.func_74781_a("extendedFantasmaMercenario");
		
		// The marker compound is saved only by a ghost that had a shooting entity; a reloaded
		// ghost never conjures another ghost owned by itself.
		if (compound != null) {
			theEntity.getEntityData().func_74757_a("hasGHOST", true);
			if (!(theEntity instanceof fantasmaMercenario)) {
				onEntityConjureGhost(theEntity);
			}
		}
		
		// OwnerID is reset to 0 on every load, whether or not a ghost was restored.
		theEntity.getEntityData().func_74768_a("OwnerID",0);
	}

	public void onEntityConjureGhost(EntityLivingBase shootingEntity) {

		NBTTagCompound compound = shootingEntity.getEntityData();
		System.out.println("\n\n######\n onIEEP ConjureGhost");
		
		World worldIn = shootingEntity.func_130014_f_();	
		System.out.println("### Mundo="+worldIn.field_72995_K);
		
		// The ghost is created only on the server side of the world.
		if (worldIn.field_72995_K == false ) {
		
			compound.func_74779_i("GhostUUID");
			int    GhostID   =  compound.func_74762_e("GhostID");
			
			boolean doSomething = true;
			// Entity IDs only hold for the current session, so the stored ID may point at some
			// other entity; the UUID comparison below confirms it is this caster's ghost.
			Entity oldGhost = worldIn.func_73045_a(GhostID);			
			if (oldGhost != null && oldGhost instanceof fantasmaMercenario) {
				
				fantasmaMercenario oldFantasma = (fantasmaMercenario) oldGhost;			
				EntityLivingBase ghostShootingEntity = (EntityLivingBase) oldFantasma.getShootingEntity();			
				
				if (ghostShootingEntity != null) {
					int comparacion = ghostShootingEntity.func_110124_au().compareTo(shootingEntity.func_110124_au());
					if (comparacion==0) {
						doSomething = false;
						System.out.println("### El fantasma ya existe ");
					}
				} 
								
			}
						
			if (doSomething) {
				
				System.out.println("### El fantasma no existe y va a crear uno nuevo");
				
				fantasmaMercenario fantasma = new fantasmaMercenario(worldIn);
				fantasma.setShootingEntity(shootingEntity);
			
				// Se situa el nuevo fantasma sobre la entidad que lo conjura
				
				double x = shootingEntity.field_70165_t;
				double y = shootingEntity.field_70163_u + shootingEntity.field_70131_O;				
				double z = shootingEntity.field_70161_v;
				
				float yaw   = shootingEntity.field_70177_z;
				float pitch = shootingEntity.field_70125_A;
				
				// When the caster looks upward (negative pitch), the ghost spawns at the caster's
				// feet instead of above its head.
				if (pitch<0.0f) {
					y = shootingEntity.field_70163_u;
				}
				fantasma.func_70080_a(x,y,z,yaw,pitch);
				
				fantasma.setShootingEntity(shootingEntity);
				
				int     fantasmaID =  fantasma.func_145782_y();
				String fantasmaUUID =  fantasma.func_110124_au().toString();

				
				System.out.println("### El fantasma Creado con ID="+fantasmaID);
				// The new ghost's ID and UUID go into the caster's entity data so a later call can
				// find it and avoid a duplicate.
				compound.func_74778_a("GhostUUID", fantasmaUUID);
				compound.func_74768_a("GhostID",  fantasmaID);
				
				worldIn.func_72838_d(fantasma);
				
			}
		}		
	}
	
	/**
	 * Must be called before save or load, which read theEntity without a null check.
	 */
	public void init(Entity entity, World world) {
		this.theEntity = (EntityLivingBase) entity;
		theWorld = world;
	}
	
}
