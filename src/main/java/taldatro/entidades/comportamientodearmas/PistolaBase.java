/*
 * Runs a player's or mercenary's firearm one tick at a time. atacar is called with a tick counter;
 * at tick 0 it reads the weapon stack's NBT tags, picks a target and starts at most one action: a
 * bayonet cut, a volley, a reload or, for non-players, a swap to a spare weapon. Each action
 * writes an "accion" code plus "limite" and "ciclos" tags to the stack and gives the ghost entity
 * a list of item stacks to show as frames. Later ticks of the same action rely on fields set at
 * tick 0, such as the shot count and fire mode. Shots go through disparo to each weapon class's
 * static method, and melee goes through hitEntity.
 */
package taldatro.entidades.comportamientodearmas;

import java.util.ArrayList;

import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.entidades.armasDisparables;
import taldatro.entidades.fantasmaMercenario;
import taldatro.entidades.hostiles.zombieMercenario;
import taldatro.items.armasdefuego.fusil200ak.fusil200AK;
import taldatro.items.armasdefuego.fusil47ak.fusil47AK;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMarkLancer;
import taldatro.items.armasdefuego.pistola1911colt.pistola1911colt;
import taldatro.items.armasdefuego.pistola75nf.pistola57NF;
import taldatro.items.armasdefuego.pistolamauserc92.pistolaMauserC92;
import taldatro.items.armasdefuego.pistolamf92.pistolaFM92;
import taldatro.items.armasdefuego.pistolaredclub.pistolaRedClub;
import taldatro.items.armasdefuego.pistolasocom.pistolaSocom;
import taldatro.items.armasdefuego.pistolasocomS.pistolaSocomS;
import taldatro.items.armasdefuego.subfusil75ar.subfusil57ar;
import taldatro.items.armasdefuego.subfusilmp5t5.subfusilMP5T5;
import taldatro.utilidades.util;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class PistolaBase extends ArmaBase{

	/**
	 * True when the shooter is an EntityPlayer. It is set at tick 0 and decides both the body
	 * alignment and whether the weapon swap may run.
	 */
	private boolean eselhumano = false;
	private boolean esMercenario = false;
	private String OwnerUUID = "";
	private String ShootUUID = "";
	private World worldIn;
	private EntityLivingBase shootingEntity;
	private Entity targetEntity;
	/**
	 * Distance to the current target, as set by getTarget, or 0 when there is none. The bayonet
	 * needs it below 3.
	 */
	private float distancia = 0f;
	private float damageM = 0;
	private float damageI = 0;
	private fantasmaMercenario fantasma;
	/**
	 * Frame list handed to the ghost. Each action clears and refills it.
	 */
	private ArrayList<ItemStack> array = new ArrayList<ItemStack>();
	private int texturajson = 0;
	private int accion = 0;
	private int limite = 20; //duracion del tick en la que estara la entidad
	
	/**
	 * Shot count for the current volley. It is set at tick 0 and read by the later firing ticks
	 * and by the refund.
	 */
	private int numerodDeDisparo = 1;
	private int tipoDePistola = 0;
	private int tipocargador = 0; 
	private int tipodisparo = 0;
	private int municion = 0;
	private int lmunicion = 0;
	private int metadata = 0;
	
	private boolean extraer = false;
	private boolean reemplazar = false;
	private boolean perderTiempo = false;
    private boolean autoRefill = true;
	private boolean bayonetta = false;
    
	

	private int[] ignorar;
	
	/**
	 * Keeps its own references to the world, shooter and ghost as well as passing them to
	 * ArmaBase. The ghost must be non-null because its owner UUID and entity id are read here.
	 */
	public PistolaBase(World worldIn, EntityLivingBase shootingEntity, fantasmaMercenario fantasma) {
		super(worldIn, shootingEntity, fantasma);
		this.worldIn = worldIn;
		this.shootingEntity = shootingEntity;
		this.fantasma = fantasma;
		this.OwnerUUID = fantasma.getOwnerUUID()+"";
		this.ignorar = new int[] {shootingEntity.func_145782_y(),fantasma.func_145782_y()};
	}
	
	
	
	/**
	 * Looks along the shooter's aim through util.getAquienLeEstoyApuntando with 40 and 3, and
	 * stores the first entity found and its distance. If any living entity in that list shares the
	 * shooter's owner ID, the target and distance are cleared and false is returned. An empty list
	 * also clears them but returns true. atacar ignores the result and reads targetEntity and
	 * distancia instead.
	 */
	boolean getTarget() {
		if(shootingEntity!=null) {
			int OwnerID = util.getEntityOwnerID(shootingEntity);
			ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity,40,3);
			if(entidades.size()>0) {
				EntityLivingBase entityE = null;
				for(int e=0;e<entidades.size();e++) {
					if(entidades.get(e)!=null && entidades.get(e) instanceof EntityLivingBase) {
						entityE = (EntityLivingBase)entidades.get(e);
						int EOwnerID = util.getEntityOwnerID(entityE);
						if(OwnerID==EOwnerID) {
							distancia = 0f;
							targetEntity = null;
							return(false);
						}
					}

				}
				// Only index 0 becomes the target, even when the living entries checked above come
				// later in the list.
				if(entidades.get(0)!=null) {
					this.targetEntity = entidades.get(0);
					distancia = this.shootingEntity.func_70032_d(targetEntity);
				} else {
					distancia = 0f;
					targetEntity = null;
				}
				return(true);
			} else {
				distancia = 0f;
				targetEntity = null;
				return(true);
			}
		} else {
			distancia = 0f;
			targetEntity = null;
			return(false);
		}	
	}
	
	/**
	 * Routes the fire call to the weapon class for a tipoDePistola code. Several codes share one
	 * class, and a code with no case fires nothing.
	 */
	private void disparo(int tipoDePistola, ItemStack pistola00, EntityLivingBase shootingEntity, World worldIn) {
		switch(tipoDePistola) {
		case 7: //9mmfm92
		case 8: //danfm92
		case 30: //soapfm92
			pistolaFM92.disparo(pistola00, shootingEntity, worldIn);
		break;
		case 9: //mp5t5
			subfusilMP5T5.disparo(pistola00, shootingEntity, worldIn);
		break;
		case 10: //57nf	
		case 11: //A57	
		case 12: //P5 subfusil57ar
			pistola57NF.disparo(pistola00, shootingEntity, worldIn);
		break;
		case 13: //1911acp
		case 14: //m1911cavin
			pistola1911colt.disparo(pistola00, shootingEntity, worldIn);
		break;
		case 15: //redclubravenw
			pistolaRedClub.disparo(pistola00, shootingEntity, worldIn);
		break;
		
		case 20: //ak200m
		case 21: //ak200gl
		case 24: //bayoneta200m
		case 25: //bayoneta200gl
		case 32: //FF1AKG36
		case 33: //nfftactical
			fusil200AK.disparo(pistola00, shootingEntity, worldIn);
		break;
		case 22: //ak47
		case 23: //ak47gl
		case 26: //bayoneta47ak
		case 27: //bayoneta47gl
		case 34: //masstactical
		case 35: //ak103aku94
			fusil47AK.disparo(pistola00, shootingEntity, worldIn);
		break;
		case 28: //masuerc96
			pistolaMauserC92.disparo(pistola00, shootingEntity, worldIn);
		break;
		case 29: //glados
			pistolaSocom.disparo(pistola00, shootingEntity, worldIn);
		break;
		case 31: //glados modder
			pistolaSocomS.disparo(pistola00, shootingEntity, worldIn);
		break;
		}
	}
	
	/**
	 * Melee hit used by the bayonet action. damageM is applied as a normal hit from a damage
	 * source built from the attacker. damageI, when positive and the target is living, is taken
	 * straight off current health, floored at 0. The method always returns true.
	 */
	public boolean hitEntity(ItemStack stack, Entity target, EntityLivingBase attacker, float damageM, float damageI) {// this is the actual impact code
       // R runs from 0 to 19, so only R == 19 passes. That gives a 1 in 20 chance of double
       // damageM, for example 4 becoming 8.
       int R = (int)(Math.random()*20);
       if(R>18) {
       	damageM = (damageM*2.0f);
       }
       DamageSource damagesourceX = DamageSource.func_76358_a(attacker);
       
		   target.func_70097_a(damagesourceX, (float) damageM);
       
       if(damageI>0f) {
       	if(target instanceof EntityLivingBase) {
		    EntityLivingBase targetLiving = (EntityLivingBase)target;
		    float d = targetLiving.func_110143_aJ()-damageI;
		    if(d<0) {
		    	d=0;
		    }
	    	targetLiving.func_70606_j(d);
       	}
       }
       
       // K is the stack's level of the enchantment in field_77334_n. Any level above 0 calls
       // func_70015_d(4) on the target.
       int K = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, stack);
       if(K > 0)
       {
           target.func_70015_d(4);
       }
       return true;
	}
	
	/**
	 * Called once per tick with accionTick; a value below 1 marks the start of a cycle, when the
	 * tags are re-read into fields and a new action may begin. Later ticks act on the accion read
	 * from the stack at the top of each call, so the tag written at tick 0 carries the action
	 * forward.
	 */
	@Override
	public void atacar(World worldIn, EntityLivingBase shootingEntity, ItemStack pistola00, int accionTick, fantasmaMercenario fantasma) {
		
		boolean stapp = util.getBooleantag(pistola00,"stapp");
		accion = util.getInttag(pistola00,"accion");
		
		if(accionTick<1) {
			this.eselhumano = false;
			if(shootingEntity instanceof EntityPlayer) {
				this.eselhumano = true;
			}
			tipocargador = util.getInttag(pistola00,"tipocargador");
			tipodisparo = util.getInttag(pistola00,"tipodisparo");
			municion = util.getInttag(pistola00,"municion");
			lmunicion = 0;
			metadata = util.getInttag(pistola00,"metadata");
			tipoDePistola = util.getInttag(pistola00,"tipoDePistola");
			extraer = util.getBooleantag(pistola00, "extraer");
			reemplazar = util.getBooleantag(pistola00, "reemplazar");
			perderTiempo = false;
			autoRefill = true;
			
			 // R runs from 1 to 9. With ammo left, R of 1 to 4 (4 chances in 9) keeps the gun.
			 // Otherwise models 24 to 27 choose the blade, dealing 3 or 4. With no ammo, those
			 // models always choose the blade.
			 int R = (int)(Math.random()*9)+1;
			 if(R<5 & municion>0){
				bayonetta = false; 
			 }else {
				switch(tipoDePistola) {
				case 24://bayoneta200m
				case 25://bayoneta200gl
					bayonetta = true;
					damageM = 3f;
				break;
				case 26://bayoneta47ak
				case 27://bayoneta47gl
					bayonetta = true;
					damageM = 4f;
				break;
				default:
					bayonetta = false;
				break;
				}
			 }
		}
		if(eselhumano) {
	        double x = shootingEntity.field_70165_t;
	        double y = shootingEntity.field_70163_u;
	        double z = shootingEntity.field_70161_v; 
	        float yaw = shootingEntity.func_70079_am();
	        float pitch = shootingEntity.field_70125_A;
	        shootingEntity.func_70080_a(x, y, z, yaw, pitch); //alinea el cuerpo con la cabeza
		}
		
		if(accionTick<1) {
			getTarget();
			// With no target, a mob shooter also has its own target cleared through
			// func_70624_b(null).
			if(targetEntity==null && shootingEntity instanceof EntityLiving) {
				EntityLiving stopEntity = (EntityLiving)shootingEntity;
				stopEntity.func_70624_b(null);
			}
			fantasma.setTargetEntity(targetEntity);
		}
			
		// The cut lasts limite/2 = 10 ticks. Its frame list is the gun, 10 empty frames, then the
		// gun again, 12 entries in all.
		if(accion==0 & accionTick<1 & bayonetta & distancia<3f & targetEntity!=null) {// bayoneta lo primero al apuntar donde hay un objetivo
			accion = 5; //cortando
			util.setInttag(pistola00,"accion",accion); 
			util.setInttag(pistola00,"limite", limite/2);
	    	util.setInttag(pistola00,"ciclos", limite/2);
	    	NBTTagCompound p00Compound = pistola00.func_77978_p();
			ItemStack itemCortando = new ItemStack(armasDisparables.demeOtroDummy(tipoDePistola), 1, tipocargador);
			int metadata = util.getInttag(pistola00,"metadata");
	    	ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata); //el item de la pistola
	    	pistola01.func_77982_d(p00Compound); 
	    	itemCortando.func_77982_d(p00Compound);
	    	array.clear();
	    	array.add(pistola01);
	    	for(int v=0;v<(limite/2);v++) {
	    		array.add(null);
	    	}
	    	array.add(pistola01);
	    	fantasma.setItemArray(array);
		}
		// The blade lands once, on tick 2 of the cut, and only while worldIn.field_72995_K is
		// false.
		if(accion==5 & !worldIn.field_72995_K & accionTick == 2) {
			if(shootingEntity instanceof aldeanoMercenario) {
        		aldeanoMercenario mercenaryEntity = (aldeanoMercenario) shootingEntity;
        		mercenaryEntity.swing = true;
			}
			if(shootingEntity instanceof zombieMercenario) {
        		zombieMercenario mercenaryEntity = (zombieMercenario) shootingEntity;
        		mercenaryEntity.swing = true;
			}
			hitEntity(pistola00, targetEntity, shootingEntity, damageM, damageI); 
		}
		
		// Firing claims the cycle with accion 1 and takes every round for the volley up front.
		// Counts are semi 1, burst 3, auto a random 4 to 7 and mp5 burst 4, then capped at the
		// ammo left. For example, 2 rounds on burst fires 2 and leaves 0.
		if(accionTick<1 & accion<1 & municion>0 & targetEntity!=null ) {//antes que cualquier cosa dispara	
			accion = 1;
			util.setInttag(pistola00,"accion",accion);
			int tipodisparo = util.getInttag(pistola00,"tipodisparo");
			numerodDeDisparo = 1;
			switch(tipodisparo) {
			case 0: {
				numerodDeDisparo = 1;
			}
			break;
			case 1: { //3 rafagas
				numerodDeDisparo = 3;
			}
			break;
			case 2: { // auto
				 int R = (int)(Math.random()*4)+4;
				 numerodDeDisparo = R;
			}
			break;
			}
	    	if(tipoDePistola==9 & tipodisparo==1) {//esta es la excepcion de la mp5t5
				numerodDeDisparo = 4;
			}
			if(numerodDeDisparo>municion)
				numerodDeDisparo = municion;
			util.setInttag(pistola00,"municion",municion-numerodDeDisparo);
	    	NBTTagCompound p00Compound = pistola00.func_77978_p();
	    	// This override comes after the deduction. It changes only the animation and shot
	    	// schedule, not the ammo taken.
	    	if(tipoDePistola==15) {//esta es la redclubraven see pistolaRedClub.java o cualquier otro comportamiento revolver que no tendra etapas
				numerodDeDisparo = 1;
			}
	    	Item dummy = armasDisparables.demeUnDummy(tipoDePistola);
			ItemStack itemDisparando00 = new ItemStack(dummy, 1, tipocargador+1);
			itemDisparando00.func_77982_d(p00Compound); 
			int metadata = util.getInttag(pistola00,"metadata");
			ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
	    	pistola01.func_77982_d(p00Compound);
			// Frames alternate the gun and the firing dummy (damage tipocargador+1) once per shot
			// and end on the gun, so n shots give 2n+1 frames. limite and ciclos get the fixed 20.
			array.clear();
			for(int d=0;d<numerodDeDisparo;d++) {
				array.add(pistola01); 
				array.add(itemDisparando00);
			}
			array.add(pistola01);
			fantasma.setItemArray(array);
			int limita = 10 + (2*numerodDeDisparo);
			util.setInttag(pistola00,"limite",this.limite);
			util.setInttag(pistola00,"ciclos",this.limite);
		}
			
		// Shots go out on later ticks of the same cycle, using the numerodDeDisparo and
		// tipodisparo fields held since tick 0.
		if(accion==1 & !worldIn.field_72995_K) {
			if(tipoDePistola != 9) {
				// Model 15 is forced to semi, so it fires once at tick 1 whatever its tag says.
				if(tipoDePistola==15) {//esta es la redclubraven see pistolaRedClub.java o cualquier otro comportamiento revolver que no tendra etapas
					this.tipodisparo = 0;	
				}
				// Shots fall on odd ticks. Semi fires at 1, burst at 1, 3, 5 below 2n. Auto fires odd
				// ticks below 2n, so n=5 gives 1, 3, 5, 7, 9.
				switch(this.tipodisparo) {
				case 0: //semi 1 ciclo
					switch(accionTick) {
					case 1:
						disparo(tipoDePistola,pistola00,shootingEntity,worldIn);
					break;
					}
				break;
				case 1: { //tactico salta de 2 en 2
					switch(accionTick) {
					case 1:
					case 3:
					case 5:
						if(accionTick<(numerodDeDisparo*2)) disparo(tipoDePistola,pistola00,shootingEntity,worldIn);
					break;
					}
				}
				break;
				case 2: {// auto
					if(accionTick<(numerodDeDisparo*2) & ((accionTick%2)!=0)) {
						disparo(tipoDePistola,pistola00,shootingEntity,worldIn);
					}
				}
				break;
				}
			}
			// The mp5 uses a 3-tick rhythm. Its burst fires up to 4 times, at 1, 3, 6 and 9, below
			// 3n-1. Auto fires ticks below 3n that are one past a multiple of 3.
			if(tipoDePistola == 9) { //el mp5
				switch(this.tipodisparo) {
				case 0: //semi 1 ciclo
					switch(accionTick) {
					case 1:
						disparo(tipoDePistola,pistola00,shootingEntity,worldIn);
					break;
					}
				break;
				case 1: { //tactico
					switch(accionTick) {
					case 1: 
					case 3:
					case 6:
					case 9:
						// With n=4 the bound is 11, so all four ticks fire. With n=2 the bound is
						// 5, so only ticks 1 and 3 fire.
						if(accionTick<(numerodDeDisparo*3-1)) disparo(tipoDePistola,pistola00,shootingEntity,worldIn);
					break;
					}
				}
				break;
				case 2: {// auto
					// For example, n=5 fires on ticks 1, 4, 7, 10 and 13.
					if(accionTick<(numerodDeDisparo*3) & (accionTick%3)==1) {
						disparo(tipoDePistola,pistola00,shootingEntity,worldIn);
					}
				}
				break;
				}
			}
		}
		boolean recargar = false;
		
		// Each model calls its own class's ponerUnCargador. Models 10 to 14 go into the reload
		// animation even when that call returns false. The others reload only when it returns
		// true, and codes not listed never reload.
		if(accionTick<1 & accion<1 & municion<1) {//antes que cualquier cosa recarga
       		switch(tipoDePistola) {
    		case 7: //9mmfm92
    		case 8: //danfm92
    		case 28: //masuerc96
			case 30: //soapfm92
				if(pistolaFM92.ponerUnCargador(shootingEntity, pistola00, true, true, 4)) {
					recargar = true;
				}
			break;
    		case 9: //mp5t5
				if(subfusilMP5T5.ponerUnCargador(shootingEntity, pistola00, true, true, 4)) {
					recargar = true;
				}
			break;
    		case 10: //57nf
				if(pistola57NF.ponerUnCargador(shootingEntity, pistola00, true, true, 4)) {// se recarga aunque no haya cargador
				};
				recargar = true;
			break;
			case 11: //A57
			case 12: //P5 subfusil57ar
				if(subfusil57ar.ponerUnCargador(shootingEntity, pistola00, true, true, 4)) {// se recarga aunque no haya cargador
				};
				recargar = true;
			break;
    		case 13: //1911acp
			case 14: //m1911cavin
				if(pistola1911colt.ponerUnCargador(shootingEntity, pistola00, true, true, 4)) { // se recarga aunque no haya cargador
				};
				recargar = true;
			break;
    		case 15: //redclubravenw
				if(pistolaRedClub.ponerUnCargador(shootingEntity, pistola00, true, true, 4)) { 
					recargar = true;
				}
			break;
    		case 20: //ak200m
	    	case 21: //ak200gl
			case 24: //bayoneta200m
			case 25: //bayoneta200gl
			case 32: //FF1AKG36
			case 33: //nfftactical

				if(fusil200AK.ponerUnCargador(shootingEntity, pistola00, true, true, 4)) {
					recargar = true;
				}
			break;
    		case 22: //ak47
    		case 23: //ak47gl
			case 26: //bayoneta47ak
			case 27: //bayoneta47gl
			case 34: //masstactical
			case 35: //ak103aku94
				if(fusil47AK.ponerUnCargador(shootingEntity, pistola00, true, true, 4)) {
					recargar = true;
				}
			break;
    		case 29: //glados
			case 31: //gladosmodder
				if(pistolaSocom.ponerUnCargador(shootingEntity, pistola00, true, true, 4)) { 
					recargar = true;
				}
			break;
       		}
       		// Plays the unload sound and builds a 20-frame list. It runs gun, the magazine type
       		// read at tick 0 plus 7, five empty frames, the no-magazine frame (damage 1), five
       		// more, the tag's magazine type after ponerUnCargador plus 7, five more, then the gun.
       		// That is 1+1+5+1+5+1+5+1 = 20, matching limite.
       		if(recargar) {
				accion = 4;
				util.setInttag(pistola00,"accion",accion);
    			int tipocargadorBefore = util.getInttag(pistola00,"tipocargador");
    			worldIn.func_72956_a(shootingEntity, fusilMarkLancer.getSoundUnload(), 0.8F, 0.8F);
    	    	NBTTagCompound p00Compound = pistola00.func_77978_p();
    			tipoDePistola = util.getInttag(pistola00,"tipoDePistola");
    			Item dummy = armasDisparables.demeUnDummy(tipoDePistola);
    			ItemStack itemDisparando00 = new ItemStack(dummy, 1, tipocargador); //el item de "sin municion"
    			itemDisparando00.func_77982_d(p00Compound); 
    			int metadata = util.getInttag(pistola00,"metadata");
    			ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata); //el item de la pistola
    	    	pistola01.func_77982_d(p00Compound);
    	    	ItemStack itemRecargadoAfter = new ItemStack(dummy, 1, tipocargador+7); //el despues de recargar
    	    	ItemStack itemRecargadoEmpty = new ItemStack(dummy, 1, 1); //sin cargador 
    	    	ItemStack itemRecargadoBefore =  new ItemStack(dummy, 1, tipocargadorBefore+7);
    	    	itemRecargadoAfter.func_77982_d(p00Compound); 
    	    	itemRecargadoEmpty.func_77982_d(p00Compound); 
    	    	itemRecargadoBefore.func_77982_d(p00Compound); 
    			array.clear();
    			array.add(pistola01);
    			
    			array.add(itemRecargadoAfter); //5ciclos
    			for(int v=0;v<5;v++) {
    				array.add(null);
    			}
    			
    			array.add(itemRecargadoEmpty); //5ciclos
    			for(int v=0;v<5;v++) {
    				array.add(null);
    			}
    			
    			array.add(itemRecargadoBefore); //5ciclos
    			for(int v=0;v<5;v++) {
    				array.add(null);
    			}
    			array.add(pistola01);
    			fantasma.setItemArray(array);
    			util.setInttag(pistola00,"limite",20); //porque necesita 20 ciclos para este proceso de reacarga
    	    	util.setInttag(pistola00,"ciclos",20); 
       		}
		}
		
		// Runs only when no action started this tick, so it is skipped after a volley (accion 1)
		// or a reload (accion 4). municion is re-read because ponerUnCargador above may have
		// changed the tag.
		if(accionTick<1 & accion==0 & !eselhumano) {// esto es para los que no son jugadores: alternarse entre armas sin municion
			lmunicion = util.getInttag(pistola00, "lmunicion");
			municion = util.getInttag(pistola00,"municion");
			// Both the loaded rounds and lmunicion must be gone before a swap.
			if(municion<1 & lmunicion<1) {
				
				ItemStack[] ghostInventory = new ItemStack[0];
		 		ItemStack chestItem = shootingEntity.func_71124_b(3);
		 		int bolsillos = 0;
		 		ItemStack subArma = null;
		 		boolean dejeAsi = true;
		 		
				// A spare weapon exists only when the item from func_71124_b(3) has pockets. Slot
				// 5 of the inventory stored in the shooter's NBT holds it.
				if(chestItem != null) {
					bolsillos = armasDisparables.tieneBolsillos(chestItem);
					if(bolsillos>0) {
			    		ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			    		int ghostInventorySize = ghostInventory.length;
			    		subArma = ghostInventory[5];
					}
				}
				// The spare goes into slot 0 through func_70062_b, and the current gun, rebuilt
				// with its tags, takes slot 5, so the two trade places. accion 11 with a
				// three-frame list marks the swap.
				if(subArma!=null) {
					accion = 11;
					util.setInttag(pistola00,"accion",accion);
			    	NBTTagCompound p00Compound = pistola00.func_77978_p(); 
			    	int metadata = util.getInttag(pistola00,"metadata");
			    	ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata); //el item de la pistola
			    	pistola01.func_77982_d(p00Compound);
			    	shootingEntity.func_70062_b(0, subArma);
			    	ghostInventory[5] = pistola01;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
					array.clear();
					array.add(subArma);
					array.add(null);
					array.add(subArma);
					fantasma.setItemArray(array);
					util.setInttag(pistola00,"limite",this.limite);
			    	util.setInttag(pistola00,"ciclos",this.limite);
				}
			}
		}
		// Aborting applies only to burst and auto (tag tipodisparo above 0), and only when
		// func_70089_S reports the target is no longer alive.
		if(targetEntity!=null) {
			int tipodisparo = util.getInttag(pistola00,"tipodisparo");
			if(!targetEntity.func_70089_S() & tipodisparo>0) {
				int limite = util.getInttag(pistola00,"limite"); //redundancia de seguridad para que llegue a probar el if para abortar la animación
				// Moves the ghost's tick to two before limite, so the cycle finishes early.
				fantasma.setAccionTick(limite-2);
				if(accion==1) { //devuelve la municion de los disparos que no se hicieron
					// Shots not yet fired are refunded. Shots fall on odd ticks, so (t+1)/2 have been
					// fired by tick t. For example, 5 shots at tick 4 or 3 gives 5-2 = 3 rounds back.
					int d = numerodDeDisparo-((accionTick+1)/2); //porque de 2 en 2
					if(d>0) {
						municion = util.getInttag(pistola00,"municion");
						municion+=d;
						array.clear();
	    				array = fantasma.getItemArray();
	    				// The refund is written into the first frame of the ghost's list. If that
	    				// list is empty, the refund goes onto the held stack instead and a
	    				// one-frame list is rebuilt.
	    				if(array.size()>0) {
	    					ItemStack itemT=array.get(0);
	    					util.setInttag(itemT,"municion",municion);
	    					array.set(0, itemT);
			    			fantasma.setItemArray(array);
	    				} else {
	    					array.clear();
	    					util.setInttag(pistola00,"municion",municion);
	    					NBTTagCompound p00Compound = pistola00.func_77978_p(); 
	    					int metadata = util.getInttag(pistola00,"metadata");
		    				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
		    		    	pistola01.func_77982_d(p00Compound); 
	    					array.add(pistola01);
	    	    			fantasma.setItemArray(array);
	    				}
					}
				}
				// Clearing the target keeps this abort from repeating on later ticks of the cycle.
				targetEntity = null; //esto es para abortar
			}
		}

	    // stapp is read at the top of the call. When it is set, accion 3 or 4 with a magazine
	    // plays the reload sound. Then the action tags return to idle, so the next tick-0 call can
	    // start a fresh action.
	    if(stapp) {
			switch(accion) {
			case 3://ADS to hip
			case 4://ADS to hip mercenary
				if(tipocargador>0)
					worldIn.func_72956_a(shootingEntity, fusilMarkLancer.getSoundReload(), 0.8F, 0.8F);
			break;
			}
			util.setBooleantag(pistola00, "stapp", false);
			util.setInttag(pistola00,"accion",0);
			util.setBooleantag(pistola00, "extraer", false);
	    	util.setBooleantag(pistola00, "reemplazar", false);
	    }
    		
	}

}
