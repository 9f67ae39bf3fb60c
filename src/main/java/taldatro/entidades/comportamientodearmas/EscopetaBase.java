/*
 * Runs a per-tick firing, reloading and weapon-swap sequence for an entity holding a shotgun or
 * revolver, with a fantasmaMercenario helper taking part. atacar is called repeatedly with a
 * rising accionTick: on ticks below 1 it picks a target through getTarget and may start a burst
 * (accion 1), a reload (accion 3) or a swap to a stored sidearm (accion 11). Each sequence writes
 * "limite" and "ciclos" into the weapon's NBT tags and hands an ItemStack sequence, with null
 * gaps, to fantasma.setItemArray. Later ticks fire, play sounds, or end the sequence early. State
 * lives in the weapon's NBT tags and in fields such as targetEntity, array, numerodDeDisparo and
 * tipoDePistola, which persist between calls.
 */
package taldatro.entidades.comportamientodearmas;

import java.util.ArrayList;

import taldatro.entidades.armasDisparables;
import taldatro.entidades.fantasmaMercenario;
import taldatro.items.armasdefuego.escopetaspas12.escopetaSPAS12;
import taldatro.items.armasdefuego.escopetawinchester1200.escopetaWinchester1200;
import taldatro.items.armasdefuego.revolvermagnum.revolverMagnum;
import taldatro.utilidades.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EscopetaBase extends ArmaBase {
	/**
	 * Set only on ticks below 1 and kept for the later ticks of the same sequence.
	 */
	private boolean eselhumano = false;
	private boolean esMercenario = false;
	private int texturajson = 0;
	private int accion = 0;
	private String OwnerUUID = "";
	private String ShootUUID = "";		
	private World worldIn;
	private EntityLivingBase shootingEntity;
	private Entity targetEntity;
	/**
	 * Written by getTarget and reset to 0 whenever the target is cleared.
	 */
	private float distancia = 0;
	private fantasmaMercenario fantasma;
	/**
	 * A reused buffer; it is cleared before each new sequence is built and then handed to
	 * fantasma.
	 */
	private ArrayList<ItemStack> array = new ArrayList<ItemStack>();
	private int numerodDeDisparo = 0;
	private int tipoDePistola = 0;
	private int [] ignorar;
	
	public EscopetaBase(World worldIn, EntityLivingBase shootingEntity, fantasmaMercenario fantasma) {
		super(worldIn, shootingEntity, fantasma);
		this.worldIn = worldIn;
		this.shootingEntity= shootingEntity;
		this.fantasma = fantasma;
		// The owner value is turned into a String by concatenation.
		this.OwnerUUID = fantasma.getOwnerUUID() + ""; 
		// Holds the func_145782_y values of the shooter and of the fantasma.
		this.ignorar= new int [] {this.shootingEntity.func_145782_y(), this.fantasma.func_145782_y()};	
		
	}
	
	/**
	 * Returns false and clears the target if the shooter is null, or if any living entity in the
	 * aimed list has the shooter's owner id. Otherwise it returns true and takes the first list
	 * entry as target, or no target when the list is empty. Example: for the list [zombie,
	 * same-owner entity] it returns false, even though the zombie comes first.
	 */
	boolean getTarget() {
        if (this.shootingEntity != null) {
        	int OwnerID = util.getEntityOwnerID(this.shootingEntity);
        	
        	// The values 40 and 3 go straight to util without change.
        	ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(this.worldIn, this.shootingEntity, 40, 3);        	
        	if (entidades.size() > 0) {
        		EntityLivingBase entityE = null;        		
        		for (int e = 0 ; e < entidades.size(); e++ ) {
        			if (entidades.get(e) != null && entidades.get(e) instanceof EntityLivingBase) {
        				entityE = (EntityLivingBase) entidades.get(e);
        				int EOwnerID = util.getEntityOwnerID(entityE);        				
    					if (OwnerID == EOwnerID) {
    						this.distancia = 0;
                			this.targetEntity = null;     					
    						return false;
    					}
        			}        			
        		}        		
        		// The first entry is taken even when it is not an EntityLivingBase.
        		if (entidades.get(0) != null) {	
        			this.targetEntity = entidades.get(0);
        			this.distancia = shootingEntity.func_70032_d(targetEntity);	
        			
        		} else {
        			this.distancia = 0;
        			this.targetEntity = null;	
        			
        		}
        		return true;
        	} else {
    			this.distancia = 0;
    			this.targetEntity = null;        		
        		return true;	
        	}
        } else {
            this.distancia = 0;
			this.targetEntity = null;
            return false;
        }
    }
	
	
	@Override
	public void atacar(World worldIn, EntityLivingBase shootingEntity, ItemStack pistola00, int accionTick, fantasmaMercenario fantasma) {								
		boolean stapp = util.getBooleantag(pistola00, "stapp");
		int tipo = util.getInttag(pistola00, "tipocargador");
		int municion = util.getInttag(pistola00, "municion");
		int lmunicion = 0;
		int accion = util.getInttag(pistola00, "accion");
		boolean extraer = util.getBooleantag(pistola00, "extraer");		
		boolean reemplazar = util.getBooleantag(pistola00, "reemplazar");		
		
		boolean perderTiempo = false;
		boolean autoRefill = true;
		

		// The player check is made only at the start of a sequence.
		if (accionTick < 1) {
			this.eselhumano = false;
			if (shootingEntity instanceof EntityPlayer) {
				eselhumano = true;				
			} 
		}
		
		
		// For players, the entity's own position, func_70079_am value and pitch field are passed
		// back into func_70080_a on every tick.
		if (eselhumano) {			
			double x = shootingEntity.field_70165_t;
			double y = shootingEntity.field_70163_u;
			double z = shootingEntity.field_70161_v;
			float yaw    = shootingEntity.func_70079_am();
			float pitch  = shootingEntity.field_70125_A;			
			shootingEntity.func_70080_a(x, y, z, yaw, pitch);			
		}
		
		if (accionTick < 1) {
			getTarget();	

			if (this.targetEntity == null) {

				// When a non-player mob has no target, null is passed to func_70624_b.
				if (shootingEntity instanceof net.minecraft.entity.EntityLiving) {
					net.minecraft.entity.EntityLiving stopEntity = (net.minecraft.entity.EntityLiving) shootingEntity;					
					stopEntity.func_70624_b((EntityLivingBase) null);					
				}				
			}
			
			fantasma.setTargetEntity( this.targetEntity);
			
		}
		

		int R = (int) (Math.random()*9)+1;
		
		// Uses non-short-circuit &, so all four conditions are evaluated. A burst starts only when
		// the weapon is idle, loaded and has a target.
		if (accionTick < 1 & (accion < 1) & (municion > 0) & (targetEntity != null)) {						
			accion = 1;    			
			util.setInttag(pistola00, "accion", accion);
			
			int tipodisparo = util.getInttag(pistola00, "tipodisparo");
			
			numerodDeDisparo = 1;
			
    		// tipodisparo 1 gives 3 shots. tipodisparo 2 gives 4 to 7, because Math.random()*4
    		// truncates to 0–3 and 4 is added. Any other value gives 1.
    		switch (tipodisparo) {
    		case (1):
    			numerodDeDisparo = 3;
    			break;	    			
    		case (2):
    			numerodDeDisparo = (int) (Math.random()*4)+4;
    			break;	    			    		
    		default:
    			break;	    			
    		} 

    		// The burst is limited by the ammo in the magazine. For example, with municion 2 and a
    		// burst of 5, 2 shots are fired and municion is stored as 0.
    		if (numerodDeDisparo> municion) {	    			
    			numerodDeDisparo = municion;	    			
    		}	

    		util.setInttag(pistola00, "municion", municion - numerodDeDisparo );

    		this.tipoDePistola = util.getInttag(pistola00, "tipoDePistola");
    		
    		Item dummy = armasDisparables.demeUnDummy(tipoDePistola );
    		
			int metadata = util.getInttag(pistola00, "metadata");
			// Burst sequences use limite 20 and ciclos 20.
			util.setInttag(pistola00, "limite" , 20);
			util.setInttag(pistola00, "ciclos", 20);		
	    	NBTTagCompound p00Compound = pistola00.func_77978_p();
			// pistola01 is a stack of the same weapon item and metadata that carries pistola00's
			// tag compound.
			ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(this.tipoDePistola), 1, metadata);				
			pistola01.func_77982_d(p00Compound);				

			
			array.clear();    	
			
			// Types 3 and 4 add eleven entries per shot, opening and closing with the plain
			// weapon. For example, 3 shots give 33 entries.
			if (this.tipoDePistola == 3 | this.tipoDePistola == 4) {
				ItemStack itemDisparando00 = new ItemStack(dummy, 1, 11);				
				itemDisparando00.func_77982_d(p00Compound);	
				
				ItemStack itemFP00 = new ItemStack(dummy, 1, 5);
				itemFP00.func_77982_d(p00Compound);	
				
				ItemStack itemFP01 = new ItemStack(dummy, 1, 6);
				itemFP01.func_77982_d(p00Compound);	
				
				ItemStack itemFP02 = new ItemStack(dummy, 1, 7);
				itemFP02.func_77982_d(p00Compound);	
				
				for (int d=0 ; d < numerodDeDisparo ; d++) { 
					array.add(pistola01);	
					array.add(itemDisparando00);	
					array.add(null);	
					array.add(null);	
					array.add(itemFP00);	
					array.add(null);	
					array.add(itemFP01);	
					array.add(null);	
					array.add(itemFP02);	
					array.add(null);	
					array.add(pistola01);	
	
					
				}
			}			
			
			// Type 5 adds a fixed nine entries, whatever numerodDeDisparo is.
			if (this.tipoDePistola == 5) {
				ItemStack itemDisparando00 = new ItemStack(dummy, 1, 11);				
				itemDisparando00.func_77982_d(p00Compound);	

				ItemStack itemDisparando01 = new ItemStack(dummy, 1, 2);		
				itemDisparando01.func_77982_d(p00Compound);	

				array.add(pistola01);	
				array.add(itemDisparando00);	
				array.add(null);	
				array.add(null);	
				array.add(itemDisparando01);	
				array.add(null);	
				array.add(null);	
				array.add(null);	
				array.add(null);	
								
			}
			

			fantasma.setItemArray(array);
			
			int i = 20 * (numerodDeDisparo);
		}
				
		
		// Runs only while the world's field_72995_K flag is false. disparo is called once, at tick
		// 1, for the stored type. The unload sound at tick 5 is played only for type 3.
		if (accion == 1 & (!worldIn.field_72995_K) ) {			
			if (accionTick == 1) {
				this.tipoDePistola = util.getInttag(pistola00, "tipoDePistola");				
				if (this.tipoDePistola == 3) {
					escopetaWinchester1200.disparo(pistola00, shootingEntity, worldIn);							
				}
				
				if (this.tipoDePistola == 4) {
					escopetaSPAS12.disparo(pistola00, shootingEntity, worldIn);							
				}
				
				if (this.tipoDePistola == 5) {
					revolverMagnum.disparo(pistola00, shootingEntity, worldIn);							
				}	
				
			}				
			
			if (accionTick == 5 ) {
				this.tipoDePistola = util.getInttag(pistola00, "tipoDePistola");
				if (this.tipoDePistola == 3) {
		            worldIn.func_72956_a(shootingEntity, escopetaWinchester1200.getSoundUnload(), 1, 1);
				}
			}			
			
		}
		
		// A reload starts when the weapon is idle and empty and sacarMunicion succeeds for its
		// type.
		if (accionTick < 1   & ( accion < 1) & ( municion < 1)  ) {

    		this.tipoDePistola = util.getInttag(pistola00, "tipoDePistola");
			boolean recargar = false;

    		if (this.tipoDePistola == 3 && escopetaWinchester1200.sacarMunicion(shootingEntity, pistola00, 3)) {recargar = true;}
    		if (this.tipoDePistola == 4 && escopetaSPAS12.sacarMunicion(shootingEntity, pistola00, 3)) {recargar = true;}
    		if (this.tipoDePistola == 5 && revolverMagnum.sacarMunicion(shootingEntity, pistola00, 3)) {recargar = true;}		
    		
    		if (recargar) {
    			accion = 3;    			
    			util.setInttag(pistola00, "accion", accion);
    			// municion is read again after sacarMunicion. For example, if 5 rounds are loaded,
    			// limite becomes 40 and ciclos 8.
    			municion = util.getInttag(pistola00, "municion");
    			util.setInttag(pistola00, "limite", 8 * municion);
    			util.setInttag(pistola00, "ciclos", 8);	
    	    	NBTTagCompound p00Compound = pistola00.func_77978_p();
    	    	tipoDePistola = util.getInttag(pistola00, "tipoDePistola");
				int metadata = util.getInttag(pistola00, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);	
				pistola01.func_77982_d(p00Compound);
    			
    			array.clear();    	  
    			array.add(pistola01);	
    			array.add(null);	
    			array.add(null);	
    			array.add(null);	
    			array.add(pistola01);	
    			fantasma.setItemArray(array);
    		}
		}
		
		
		if (accion == 3 & (!worldIn.field_72995_K)) {
			int limite = util.getInttag(pistola00, "limite");
			int ciclos = util.getInttag(pistola00, "ciclos");
			// ciclos must be nonzero here; it is set to 8 when accion 3 begins. With ciclos 8, the
			// reload sound plays at ticks 1, 9, 17 and so on.
			int conteo101 = accionTick % ciclos;
			
			if (conteo101 == 1) {
				this.tipoDePistola = util.getInttag(pistola00, "tipoDePistola");
				if (this.tipoDePistola == 3) {
		            worldIn.func_72956_a(shootingEntity, escopetaWinchester1200.getSoundReload(), .8f, .8f);
				}
				if (this.tipoDePistola == 4) {
		            worldIn.func_72956_a(shootingEntity, escopetaWinchester1200.getSoundReload(), .8f, .8f);
				}
				if (this.tipoDePistola == 5) {
					worldIn.func_72956_a(shootingEntity, revolverMagnum.getSoundReload(), .8f, .8f);
				}
			}
		}		
    		
    	// Only non-players swap weapons, and only when both municion and lmunicion are below 1.
    	if (accionTick < 1 & (accion == 0 ) & (!this.eselhumano)) {
  		
    		lmunicion = util.getInttag(pistola00, "lmunicion");
    		municion = util.getInttag(pistola00, "municion");

    		if (municion < 1 & lmunicion < 1) {	    			
				ItemStack[] ghostInventory = {};
		        ItemStack chestItem =  shootingEntity.func_71124_b(3);
		        int bolsillos = 0;
		        ItemStack subArma = null; 
		        boolean dejeAsi = true;
		        // A sidearm is looked for only when the chest-slot item reports pockets.
		        if (chestItem != null) {		        	
		        	bolsillos = armasDisparables.tieneBolsillos(chestItem);
		        	if (bolsillos > 0) {
		        		ghostInventory = util.leerInventarioFromNBT(shootingEntity);
		        		int ghostInventorySize = ghostInventory.length;
		        		// Relies on the stored inventory having at least six entries.
		        		subArma = ghostInventory[5];
		        	}
		        }
		        
		        if (subArma != null) {	    	
		        	accion = 11;							
		        	util.setInttag(pistola00, "accion", accion);
	    	    	NBTTagCompound p00Compound = pistola00.func_77978_p();
					int metadata = util.getInttag(pistola00, "metadata");
					ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1 , metadata);				
					pistola01.func_77982_d(p00Compound);				
		        	
					// The sidearm goes into equipment slot 0, and a copy of the current weapon
					// replaces it in slot 5, which is then written back to NBT.
					shootingEntity.func_70062_b(0, subArma);
					
					ghostInventory[5] = pistola01;
		    		util.escribirInventarioToNBT(shootingEntity, ghostInventory);
		    		
		    		array.clear();  
		    		array.add(subArma);					
					array.add(null);
					array.add(subArma);
					fantasma.setItemArray(array);
		    		util.setInttag(pistola00, "limite" , 20);
		    		util.setInttag(pistola00, "ciclos", 20);
		        }	    			
		        	
    		}    		
    	}   
    	
    	// When func_70089_S returns false for the target and tipodisparo is above 1, the
    	// fantasma's tick is moved to limite - 2 so the sequence ends early.
    	if (targetEntity != null) {
        	int tipodisparo = util.getInttag(pistola00, "tipodisparo");
        	
        	if (!targetEntity.func_70089_S() && tipodisparo > 1) {
        		
        		int limite = util.getInttag(pistola00, "limite");
        		fantasma.setAccionTick(limite- 2);
        		
        		if (accion == 1) {
        			
        			// Refunds the rounds not yet fired, counting one shot per two ticks. For
        			// example, a burst of 6 at tick 4 refunds 6 - 2 = 4 rounds.
        			int d = numerodDeDisparo - (accionTick/2);
        			if (d  > 0) {
        				municion = util.getInttag(pistola00, "municion");
        				municion +=d;
        				array.clear();   
        				// The refund is written to the first stack in fantasma's array, or, when
        				// that array is empty, to pistola00 and a new single-entry array.
        				array = fantasma.getItemArray();
        				if (array.size() > 0) {
        					ItemStack itemT = array.get(0);
        					util.setInttag(itemT, "municion", municion);
        					array.set(0, itemT);
        					fantasma.setItemArray(array);	        				        					
        				} else {
        					array.clear();  
		    				util.setInttag(pistola00, "municion", municion);					
			    	    	NBTTagCompound p00Compound = pistola00.func_77978_p();
							int metadata = util.getInttag(pistola00, "metadata");
							ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1 , metadata);				
							pistola01.func_77982_d(p00Compound);
        					array.add(pistola01);
        					fantasma.setItemArray(array);	
        				}
        			}	  
        		}
    			// Clearing the target skips this block on later ticks until getTarget runs again.
    			targetEntity = null;
        	}
    	}	

    	// On any tick after the first, "stapp" resets accion to 0 and clears the "stapp",
    	// "extraer" and "reemplazar" flags, since the switch has only a default case.
    	if (stapp & accionTick > 0) {
    		switch (accion) {
    		default:
    			util.setBooleantag(pistola00, "stapp", false);
    			util.setInttag(pistola00, "accion", 0);
    			util.setBooleantag(pistola00, "extraer", false);
    			util.setBooleantag(pistola00, "reemplazar", false);
    			break;
    		}
    	}

	}

}
