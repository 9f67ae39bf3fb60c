/*
 * Runs one weapon's attack cycle for a shooter and its fantasmaMercenario companion, driven by a
 * tick counter and by NBT tags on the gun stack. On tick 0, atacar picks a target through
 * getTarget and then starts at most one action: a close-range chainsaw cut, a redstone reload, a
 * burst of shots, a magazine change or a swap to a sub-weapon. Each action writes the "accion",
 * "limite" and "ciclos" tags and hands fantasma a list of item stacks for the animation, and later
 * ticks read "accion" back to keep firing. Fields such as tipoDePistola, numerodDeDisparo,
 * eselhumano and targetEntity carry state from tick 0 to later ticks, so every tick of a cycle has
 * to go through the same instance.
 */
package taldatro.entidades.comportamientodearmas;

import java.util.ArrayList;

import taldatro.entidades.armasDisparables;
import taldatro.entidades.fantasmaMercenario;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMark2Lancer;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMarkLancer;
import taldatro.utilidades.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class MarkBase extends ArmaBase{

	/**
	 * Computed only when accionTick is below 1 and reused on every later tick of the cycle.
	 */
	private boolean eselhumano = false;
	private boolean esMercenario = false;
	private int texturajson = 0;
		
	private int accion=0;
	private String OwnerUUID = "", ShootUUID = "";
	/**
	 * getTarget reads these fields, not the atacar parameters, so they must match the current
	 * shooter; reload overwrites them.
	 */
	private World worldIn;
	private EntityLivingBase shootingEntity;
	/**
	 * Set by getTarget on tick 0. It is cleared when nothing is hit, when a same-owner entity is
	 * in the line of fire, or when the target is found dead.
	 */
	private Entity targetEntity;
	private float distancia = 0f;

	private fantasmaMercenario fantasma;
	
	/**
	 * One list is reused for every action: it is cleared, refilled and passed to
	 * fantasma.setItemArray, so each new action replaces the previous sequence.
	 */
	private ArrayList<ItemStack> array = new ArrayList<ItemStack>();
	/**
	 * Kept past tick 0 so that a burst cut short by the target dying can work out how many rounds
	 * were not fired.
	 */
	private int numerodDeDisparo = 0;
	/**
	 * Read from the gun's "tipoDePistola" tag when an action starts. The chainsaw step relies on
	 * the value kept here on later ticks, and only 1 and 2 fire anything there.
	 */
	private int tipoDePistola = 0;
	/**
	 * Holds the ids that func_145782_y returns for the shooter and for fantasma, and is rebuilt on
	 * each reload.
	 */
	private int[] ignorar;
	
	/**
	 * fantasma and shootingEntity must be non-null, since both are dereferenced here.
	 */
	public MarkBase(World worldIn, EntityLivingBase shootingEntity,fantasmaMercenario fantasma) {
		super(worldIn, shootingEntity, fantasma);
		this.worldIn = worldIn;
		this.shootingEntity = shootingEntity;
		this.fantasma = fantasma;		
		// Concatenating with an empty string turns a null owner UUID into the text "null" instead
		// of throwing.
		this.OwnerUUID = fantasma.getOwnerUUID() + "";				
		
				
		this.ignorar =  new int[]{shootingEntity.func_145782_y(),fantasma.func_145782_y()};
	}
			
	/**
	 * Rebinds the instance to a new world, shooter and companion. The arma stack is not read.
	 */
	public void reload(ItemStack arma,World worldIn, EntityLivingBase shootingEntity,fantasmaMercenario fantasma){
		this.worldIn = worldIn;
		this.shootingEntity = shootingEntity;
		this.fantasma = fantasma;		
		this.OwnerUUID = fantasma.getOwnerUUID() + "";						
				
		this.ignorar =  new int[]{shootingEntity.func_145782_y(),fantasma.func_145782_y()};
	}
	
	/**
	 * Returns false when the shooter is null or when any living entity in the aim list shares the
	 * shooter's owner ID, and true otherwise, even when nothing was hit. targetEntity and
	 * distancia are set in every case.
	 */
	boolean getTarget(){
		boolean Afuerza = true;
		int T = 40;
		
		if(shootingEntity!=null){
			
			int OwnerID = util.getEntityOwnerID(shootingEntity);//Owner Id de quien dispara
					
			ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn,shootingEntity,T,3);
			
			if(entidades.size()>0){
				
				EntityLivingBase entityE = null;
				
				// Every living entity in the list is checked, so a friendly one anywhere behind
				// the first hit still cancels the shot.
				for(int e=0;e<entidades.size();e++){
					
					if(entidades.get(e)!=null && entidades.get(e) instanceof EntityLivingBase){
						entityE = (EntityLivingBase) entidades.get(e);
						
						int EOwnerID = util.getEntityOwnerID(entityE);// OwnerID de la entidad
						
						if(OwnerID == EOwnerID){// si tienen el mismo owner no los ataco y me voy de aqui
							distancia = 0f;
							targetEntity = null;							
							return false;
						}							
					}										
				}
				
				
				
				// Only the first entry becomes the target, whether or not it is a living entity.
				if(entidades.get(0)!=null){
					targetEntity = entidades.get(0);
					distancia = shootingEntity.func_70032_d(targetEntity);
				}else{
					distancia = 0f;
					targetEntity = null;
				}
			}else{
				distancia = 0f;
				targetEntity = null;
			}
			Afuerza = true;
		}else{
			distancia = 0f;
			targetEntity = null;
			Afuerza = false;
		}
		
		return Afuerza;
	}
	
	@Override
	public void atacar(World worldIn, EntityLivingBase shootingEntity, ItemStack pistola00, int accionTick,
			fantasmaMercenario fantasma) {
		boolean stapp = util.getBooleantag(pistola00, "stapp");
		
		int tipocargador = util.getInttag(pistola00, "tipocargador");
		int municion = util.getInttag(pistola00, "municion");
		int lmunicion = 0;
		int accion = util.getInttag(pistola00, "accion");
		boolean extraer = util.getBooleantag(pistola00, "extraer");		
		boolean reemplazar = util.getBooleantag(pistola00, "reemplazar");
		
		boolean perderTiempo = false;
		boolean autoRefill = true;
		
		if(accionTick<1){
			eselhumano = false;
			if(shootingEntity instanceof EntityPlayer) eselhumano = true;
		}
		
		// For a player shooter, func_70080_a is called on every tick with its current coordinates,
		// the yaw from func_70079_am and its pitch.
		if(eselhumano){
			double x = shootingEntity.field_70165_t;
			double y = shootingEntity.field_70163_u;
			double z = shootingEntity.field_70161_v;		
			float yaw = shootingEntity.func_70079_am();
			float pitch = shootingEntity.field_70125_A;
			shootingEntity.func_70080_a(x, y, z, yaw, pitch);
		}
		
		if(accionTick<1){
			getTarget();
		
			// A mob shooter with no target gets func_70624_b(null), and fantasma is told the new
			// target, null included.
			if(targetEntity == null && shootingEntity instanceof EntityLiving){
				EntityLiving stopEntity = (EntityLiving) shootingEntity;
				stopEntity.func_70624_b(null);
			}
			
			fantasma.setTargetEntity(targetEntity);
		}
					
		int R = ((int)(Math.random() * 9.0D)) + 1; // con municion, 4 de cada 9 veces no se usa la sierra
		boolean chainsaw = true;
		// With no rounds left, chainsaw always stays true, so at close range melee is the only
		// option.
		if(R < 5 & municion > 0) chainsaw = false;
		
		if(accionTick<1 & chainsaw & accion==0 & distancia < 3 & targetEntity!=null){
			lmunicion = util.getInttag(pistola00, "lmunicion");
			if(lmunicion > 0){
				tipoDePistola = util.getInttag(pistola00, "tipoDePistola");
				accion=5;
				util.setInttag(pistola00, "accion",accion);
				int limite = 20;
				// limite is 20 for every gun type except 2, which gets 60. It also sets the length
				// of the list below.
				if(tipoDePistola == 2) limite = 60;
				util.setInttag(pistola00, "limite",limite);
				util.setInttag(pistola00, "ciclos",limite);
				// Takes 10 from "lmunicion" per cut, whatever amount is left, as long as it was
				// above 0.
				util.setInttag(pistola00, "lmunicion",lmunicion - 10);
				
				NBTTagCompound p00Compound = pistola00.func_77978_p();
				
				ItemStack itemCortando = new ItemStack(armasDisparables.demeOtroDummy(tipoDePistola), 1,tipocargador);
				
				int metadata = util.getInttag(pistola00, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				
				pistola01.func_77982_d(p00Compound);
				itemCortando.func_77982_d(p00Compound);
				
				array.clear();
				array.add(pistola01);
				array.add(itemCortando);

				// The list gets 2 + (limite - 5) + 2 = limite - 1 entries: 19 for limite 20 and 59
				// for limite 60.
				for(int v=0;v<limite - 5;v++) array.add(null);
				
				array.add(pistola01);
				array.add(pistola01);
				
				fantasma.setItemArray(array);
			}else{
				// With no chainsaw charge left, a redstone reload starts only if
				// cargarSuspencionDeRedstone returns true. Otherwise this branch does nothing.
				if(fusilMarkLancer.cargarSuspencionDeRedstone(shootingEntity,pistola00)){
					worldIn.func_72956_a(shootingEntity, fusilMarkLancer.getSoundLReload(), 0.8F, 0.8F);
					
					accion=7;
					util.setInttag(pistola00, "accion",accion);
					util.setInttag(pistola00, "limite",16);
					util.setInttag(pistola00, "ciclos",16);
			
					NBTTagCompound p00Compound = pistola00.func_77978_p();
					
					tipoDePistola = util.getInttag(pistola00, "tipoDePistola");
					Item dummy = armasDisparables.demeOtroDummy(tipoDePistola);
					
					int metadata = util.getInttag(pistola00, "metadata");
					ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1,metadata);
					
					pistola01.func_77982_d(p00Compound);
					
					// Clamping to 1 keeps the three reload frames at metadata 7, 10 and 13 or
					// higher. For example, tipocargador 2 gives 8, 11 and 14.
					if(tipocargador<1) tipocargador = 1;
					ItemStack itemRecargado00 = new ItemStack(dummy, 1, tipocargador + 6);
					ItemStack itemRecargado01 = new ItemStack(dummy, 1, tipocargador + 9);
					ItemStack itemRecargado02 = new ItemStack(dummy, 1, tipocargador + 12);
					
					itemRecargado00.func_77982_d(p00Compound);
					itemRecargado01.func_77982_d(p00Compound);
					itemRecargado02.func_77982_d(p00Compound);
					
					// Builds 14 entries: the gun, three reload frames each followed by three empty
					// ticks, and the gun again.
					array.clear();
					array.add(pistola01);
					array.add(itemRecargado00);

					array.add(null);
					array.add(null);
					array.add(null);
				
					array.add(itemRecargado01);
					
					array.add(null);
					array.add(null);
					array.add(null);
				
					array.add(itemRecargado02);
					
					array.add(null);
					array.add(null);
					array.add(null);
					array.add(pistola01);
					
					fantasma.setItemArray(array);
				}
			}			
		}
		
		// Runs on every server tick while "accion" is 5, not only on tick 0, so the left-hand
		// attack repeats for the whole cut.
		if(accion == 5 & !worldIn.field_72995_K){
			if(tipoDePistola == 1) fusilMarkLancer.disparoIzq(worldIn, shootingEntity,pistola00);
			if(tipoDePistola == 2) fusilMark2Lancer.disparoIzq(worldIn, shootingEntity,pistola00);			
		}
		
		// Cannot start on the same tick as a chainsaw or redstone action that began, because those
		// set the local accion above 0.
		if(accionTick<1 & accion<1 & municion > 0 & targetEntity!=null){
			
			accion=1;
			util.setInttag(pistola00, "accion",accion);
			
			int tipodisparo = util.getInttag(pistola00, "tipodisparo");
			
			numerodDeDisparo=1;
			
			// tipodisparo 1 fires 3 rounds, 2 fires 4 to 7 at random, and any other value fires 1.
			switch(tipodisparo){
				case 1:numerodDeDisparo=3;break;
				case 2:numerodDeDisparo=(int)(Math.random() * 4.0D)+4;break;
			}
	
			// Capping at the rounds left keeps "municion" from going negative. With 2 rounds and a
			// burst of 5, only 2 are fired.
			if(numerodDeDisparo>municion)numerodDeDisparo=municion;
					
			util.setInttag(pistola00, "municion",municion - numerodDeDisparo);			
			
			NBTTagCompound p00Compound = pistola00.func_77978_p();
			
			tipoDePistola = util.getInttag(pistola00, "tipoDePistola");
			
			Item dummy = armasDisparables.demeUnDummy(tipoDePistola);
			ItemStack itemDisparando00 = new ItemStack(dummy, 1, tipocargador);
			
			itemDisparando00.func_77982_d(p00Compound);
			
			int metadata = util.getInttag(pistola00, "metadata");
			ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
			
			pistola01.func_77982_d(p00Compound);
			
			// Builds 2n + 1 entries for n rounds. With n = 3 that is 7 entries, ending on the
			// plain gun.
			array.clear();
			for(int d=0;d<numerodDeDisparo;d++){
				array.add(pistola01);				
				array.add(itemDisparando00);
			}
				array.add(pistola01);
			
			fantasma.setItemArray(array);
			
			// The duration grows by two ticks per round: 3 rounds give a limite of 16.
			int limita = 10+(2 * numerodDeDisparo);
			
			util.setInttag(pistola00, "limite",limita);
			util.setInttag(pistola00, "ciclos",limita);
		}
		
		// Each shot occupies two slots in the array (gun, firing dummy), so odd ticks, which land
		// on a firing dummy, each fire one round; the bounds check keeps a tick past the array end
		// from throwing.
		if(accion == 1 & !worldIn.field_72995_K && accionTick%2==1 && accionTick < array.size() &&  array.get(accionTick) != null){// da el efecto de disparo cada 2 ticks
			fusilMarkLancer.disparo(pistola00, shootingEntity,worldIn);
		}
									
		if(accionTick<1 & accion < 1 & municion < 1){
			reemplazar = false;
			extraer = false;					

			if(fusilMarkLancer.ponerUnCargador(shootingEntity, pistola00,true,true,4)){
				
				accion=4;
				util.setInttag(pistola00, "accion",accion);
				
				// This is read after ponerUnCargador, so it holds the tag as that call left it.
				// tipocargador still holds the value read at the start of atacar.
				int tipocargadorBefore = util.getInttag(pistola00, "tipocargador");
			
				worldIn.func_72956_a(shootingEntity, fusilMarkLancer.getSoundUnload(), 0.8F, 0.8F);
						
				NBTTagCompound p00Compound = pistola00.func_77978_p();
				
				tipoDePistola = util.getInttag(pistola00, "tipoDePistola");
				
				Item dummy = armasDisparables.demeUnDummy(tipoDePistola);
				ItemStack itemDisparando00 = new ItemStack(dummy, 1, tipocargador);
				
				itemDisparando00.func_77982_d(p00Compound);
				
				int metadata = util.getInttag(pistola00, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				
				pistola01.func_77982_d(p00Compound);
				
				ItemStack itemRecargadoAfter = new ItemStack(dummy, 1, tipocargador + 7);
				ItemStack itemRecargadoEmpty = new ItemStack(dummy, 1, 1);
				ItemStack itemRecargadoBefore = new ItemStack(dummy, 1, tipocargadorBefore + 7);
				
				itemRecargadoAfter.func_77982_d(p00Compound);
				itemRecargadoEmpty.func_77982_d(p00Compound);
				itemRecargadoBefore.func_77982_d(p00Compound);
				
				// Builds 20 entries, matching the limite of 20: the gun, three frames each
				// followed by five empty ticks, and the gun again.
				array.clear();
				array.add(pistola01);
				array.add(itemRecargadoAfter);
				
				for(int v=0;v<5;v++) array.add(null);
				
				array.add(itemRecargadoEmpty);
				
				for(int v=0;v<5;v++) array.add(null);
				
				array.add(itemRecargadoBefore);
				
				for(int v=0;v<5;v++) array.add(null);
				
				array.add(pistola01);
				
				fantasma.setItemArray(array);

				util.setInttag(pistola00, "limite",20);
				util.setInttag(pistola00, "ciclos",20);				
			}
		}
		
		// Applies only to non-player shooters whose accion is exactly 0. Both counters are read
		// again from the tag.
		if(accionTick<1 & accion==0  & !eselhumano){//si no tiene municion en pistola y carro y no es un humano
			lmunicion = util.getInttag(pistola00, "lmunicion");
			municion = util.getInttag(pistola00, "municion");
			
			if(municion<1 & lmunicion<1){							
						ItemStack[] ghostInventory = new ItemStack[0];
						ItemStack chestItem = shootingEntity.func_71124_b(3);
						int bolsillos = 0;
						ItemStack subArma = null;
						boolean dejeAsi = true;
						
						if(chestItem!=null){
							bolsillos = armasDisparables.tieneBolsillos(chestItem);
							if(bolsillos>0){
								ghostInventory = util.leerInventarioFromNBT(shootingEntity);
								int ghostInventorySize = ghostInventory.length;
								// Slot 5 of the stored inventory holds the sub-weapon. Reading it
								// assumes the stored array has at least six entries.
								subArma = ghostInventory[5];
							}
						}
						
						if(subArma!=null){
							accion=11;
							util.setInttag(pistola00, "accion",accion);
							tipoDePistola = util.getInttag(pistola00, "tipoDePistola");
														
							NBTTagCompound p00Compound = pistola00.func_77978_p();
							
							int metadata = util.getInttag(pistola00, "metadata");
							ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
							
							pistola01.func_77982_d(p00Compound);
							
							// Swaps the weapons: the sub-weapon goes into equipment slot 0, and a
							// new stack of the current gun takes its place in stored slot 5 before
							// the inventory is written back.
							shootingEntity.func_70062_b(0, subArma);
											
							ghostInventory[5] = pistola01;
							
							util.escribirInventarioToNBT(shootingEntity,ghostInventory);
						
							array.clear();
							array.add(subArma);														
							array.add(null);
							array.add(subArma);
							
							fantasma.setItemArray(array);
							
							util.setInttag(pistola00, "limite",20);
							util.setInttag(pistola00, "ciclos",20);
						}
			
			}
		}
		
		if(targetEntity!=null){
			int tipodisparo = util.getInttag(pistola00, "tipodisparo");
			//Situaciones para alterar la animacion
			if(!targetEntity.func_70089_S() & tipodisparo > 1){
				// For tipodisparo above 1, a dead target makes fantasma jump to two ticks before
				// the end of the action.
				int limite = util.getInttag(pistola00, "limite");
				fantasma.setAccionTick(limite - 2);
							
				//-----------------------------------compensar el cargador si no disparaste todas las balas-------------------
				if(accion==1){
					// Shots are fired on odd ticks, so (accionTick + 1) / 2 is the number already
					// fired; on tick 3 or 4 of a five-round burst, 5 - 2 = 3 rounds go back into
					// "municion".
					int d = numerodDeDisparo - ((accionTick + 1) / 2);//dividir los ticks entre 2
					
					if(d>0){
						municion = util.getInttag(pistola00, "municion");
						municion = municion + d;//regresar al cargador las balas que no gastaste				
						
						array.clear();
						// The list is cleared before this reference is replaced with fantasma's
						// list.
						array = fantasma.getItemArray();
										
																		
						// If fantasma's list has entries, the refunded count goes into the
						// "municion" tag of the first one. Otherwise it goes on the gun stack
						// itself, and fantasma gets a one-entry list holding a fresh gun.
						if(array.size()>0){
							ItemStack itemT = array.get(0);				
							util.setInttag(itemT, "municion",municion);
							array.set(0, itemT);
							
							fantasma.setItemArray(array);
						}else{
							array.clear();
							
							util.setInttag(pistola00, "municion",municion);
							
							NBTTagCompound p00Compound = pistola00.func_77978_p();
							
							int metadata = util.getInttag(pistola00, "metadata");
							ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
							
							pistola01.func_77982_d(p00Compound);
							
							array.add(pistola01);
							
							fantasma.setItemArray(array);
						}												
					}					
				}			
								
				// Clearing the target stops this block from running again on later ticks.
				targetEntity = null;
			}
					
			
		}
		
			// A set "stapp" tag ends the current action at the end of this call. It plays a reload
			// sound for accion 3 or 4 when a magazine is present, then resets the flags and sets
			// "accion" to 0.
			if(stapp){			
				switch(accion){				
				case 3:case 4:
					if(tipocargador>0) worldIn.func_72956_a(shootingEntity, fusilMarkLancer.getSoundReload(), 0.8F, 0.8F);//sonido chequeo	
				break;
				}
						
						util.setBooleantag(pistola00, "stapp",false);
						util.setInttag(pistola00, "accion",0);
						util.setBooleantag(pistola00, "extraer", false);
						util.setBooleantag(pistola00, "reemplazar", false);
			}
			
	}

}
