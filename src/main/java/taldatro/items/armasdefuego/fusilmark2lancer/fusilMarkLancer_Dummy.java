package taldatro.items.armasdefuego.fusilmark2lancer;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.items.armasdefuego.cargador55645.cargador55645;
import taldatro.items.armasdefuego.tickHandlerArmas;
import taldatro.utilidades.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

public class fusilMarkLancer_Dummy extends ItemBow { 
    public fusilMarkLancer_Dummy() {
    	String name = "fusilMarkLancer_Dummy";
    	this.func_77655_b("modmercenario_".concat(name));
    	GameRegistry.registerItem(this,name);
    	this.func_77637_a(Mercenary.herramientas);
    	// el item tiene subtipos segun su metadata
    	this.func_77627_a(true);
    	// no se apila
    	this.field_77777_bU = 1;
    	this.func_77656_e(0);
    }
    
    /*
	 * claves para el archivo json con las correspondientes identificador de hasSubtypes
	 * agregar nuevos subtypes aqui debe ser debidamente escrito en el archivo json para que pueda funcionar la textura
	 */
    public static String base = "modmercenario:fusilmarklancer/fusilMarkLancer";
    static String soundUnload = "modmercenario:fusilM4A1_unload";
    static String soundReload = "modmercenario:fusilM4A1_unload";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    static String soundLUnload = soundLReload;
    static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";
        
    public static String getBaseName(){
    		return base;
    }
    public static String getSoundUnload(){
    		return soundUnload;
    }
    public static String getSoundReload(){
		return soundReload;
    }
    public static String getSoundLReload(){
		return soundLReload;
    }
    public static String getSoundLUnload(){
		return soundLUnload;
    }
    public static String getSoundDisparo00(){
		return soundDisparo00;
    }
    public static String getSoundDisparo01(){
		return soundDisparo01;
    }
    public static String getSoundLDisparo00(){
		return soundLDisparo00;
    }
    public static String getSoundLDisparo01(){
		return soundLDisparo01;
    }
    public static Item[] getMunicionesAdmitidas(){
    		Item[] municionesAdmitidas = 
	        	{
    					TaldaTroItems.bala55645mm_Standar,
    					TaldaTroItems.bala55645mm_Redstone,
    					TaldaTroItems.bala55645mm_Obsidiana
	        	} ;
    		return municionesAdmitidas;
    }
    public static int[] getTiposDeCargadorAdmitidos(){
    		int[] tiposDeCargadorAdmitidos = {3};
    		return tiposDeCargadorAdmitidos;
    }
    public static Item getCargadorAdmitido(int tc){
    		return TaldaTroItems.cargador55645;
    }
    
    
    

	static int[] getResourcesArraySacar(int tipo){
    	// Values are texture indices within the no-magazine band 0 to 19; cases 1 to 3 add 20 per
    	// magazine type to the same pattern.
    	int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7};
    	switch(tipo){
    	case 1:
    		int[] array1 = {23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27};
    		array = array1;
    		break;
    	case 2:
    		int[] array2 = {43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47};
    		array = array2;
    		break;
    	case 3:
    		int[] array3 = {63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67};
    		array = array3;
    		break;
    	}
    	return array;
    }
    
	static int[] getResourcesArrayMeter(int tipo){
    	// The default array has 10 entries while the typed arrays have 12; callers clamp the index
    	// to length-1, so both lengths are handled.
    	int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7};
    	switch(tipo){
    	case 1:
    		int[] array4 = {27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23};
    		array = array4;
    		break;
    	case 2:
    		int[] array5 = {47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43};
    		array = array5;
    		break;
    	case 3:
    		int[] array6 = {67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63};
    		array = array6;
    		break;
    	}
    	return array;
	}
    
	static int[] getRedstoneArray(int tipo){
    	int[] array = {13,13,13,13, 14,14,14,14, 15,15,15,15, 16,16,16,16, 17,17,17,17};
    	switch(tipo){
    	case 1:
    		int[] array1 = {33,33,33,33, 34,34,34,34, 35,35,35,35, 36,36,36,36, 37,37,37,37};
    		array = array1;
    		break;
    	case 2:
    		int[] array2 = {53,53,53,53, 54,54,54,54, 55,55,55,55, 56,56,56,56, 57,57,57,57};
    		array = array2;
    		break;
    	case 3:
    		int[] array3 = {73,73,73,73, 74,74,74,74, 75,75,75,75, 76,76,76,76, 77,77,77,77};
    		array = array3;
    		break;
    	}
    	return array;
	}
	
/* Texturas
 * 
 * 				retro	frente
 * 	 0 - 19	  	SC		SC
 *  20 - 39		CC		CC
 * 	40 - 59		CL		CL
 * 	60 - 79		CG		CG
 */
    static int getTextura(int accion, int tick, ItemStack pistola){
    		// tipocargadorAntes is the magazine type before the swap, for the removal frames;
    		// tipocargador is the new one, for the insertion frames.
    		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
    		if(accion == 2 | accion == 3 | accion == 4){//si se esta cambiando el cargador
	    		// A swap lasts 20 ticks: ticks 0 to 9 play the removal frames of the old magazine,
	    		// and ticks 10 and later play the insertion frames of the new one. Past the end of
	    		// an array, its last entry is held.
	    		if (tick < 10)//sacar cargador
	    		{	
	    			int[] resources = getResourcesArraySacar(tipocargadorAntes);
	    			int resourcesSize = resources.length;
	    			if (tick < resourcesSize)
	    				return resources[tick];
	    			else 
	    				return resources[resourcesSize - 1];
	    		}
	    		else if (tick > 9)//meter cargador
	    		{
	    			int[] resources = getResourcesArrayMeter(tipocargador);
	    			int resourcesSize = resources.length;
	    			if (tick - 10 < resourcesSize)
	    				return resources[tick - 10];
	    			else 
	    				return resources[resourcesSize - 1];
	    		}
    		} else if (accion == 5) 
        {//animacion de disparo
    			boolean cortando = util.getBooleantag(pistola, "cortando");
    			// A left shot picks frame 12 while cutting a target and 11 otherwise, within the
    			// current magazine's band; for example, type 2 gives 52 or 51.
    			if (cortando)
    				return 12 + tipocargador * 20;
    			else
    				return 11 + tipocargador * 20;
        } else if (accion == 7){
        		// Reload frames advance every 4 ticks over 20 ticks; for example, tick 9 with type
        		// 1 gives 35.
        		if (tick < 20){
        			int[] resources = getRedstoneArray(tipocargador);
        			int resourcesSize = resources.length;
        			if (tick < resourcesSize)
        				return resources[tick];
        			else 
        				return resources[resourcesSize - 1];
    			}
        }else if (accion == 10){
    			// Action 10 (nothing to swap) shows the plain model for the current magazine band.
    			return tipocargador * 20;
        }
    		
    		// Any other action, or a swap tick not covered above, gives 0, the no-magazine model.
    		return 0;
    }
	
    /**
     * Update the entity / nbt tag
     */
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected){
    		// All magazine, ammo and inventory state changes on the server, and only while the
    		// item is the selected one.
    		if (isSelected & !worldIn.field_72995_K){
    			boolean enable = util.getBooleantag(pistola, "enable");
    			
    			int accion = util.getInttag(pistola, "accion");
    			int tipocargador = 0;
    			int tipodisparo = 0;
    			int municion = 0;
    			boolean stapp =  util.getBooleantag(pistola, "stapp");
    			
    			if (accion == 0){
    				tipocargador = util.getInttag(pistola, "tipocargador");
    				tipodisparo = util.getInttag(pistola, "tipodisparo");
    				municion = util.getInttag(pistola, "municion");
    				int tca = util.getInttag(pistola, "tipocargadorcambio");
    				
    				boolean extraer = util.getBooleantag(pistola, "extraer");
    				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
    				boolean perderTiempo = false;
    				// Sneak plus left click: with no magazine, try to insert one (action 3);
    				// otherwise try to eject into the inventory (action 2). When neither works,
    				// the timer below is started with action 10.
    				if (accion == 0 & extraer){//jugador presiono shift / sneack y por lo tanto esta intentando quitar el cargador.
    					if(tipocargador == 0){//primero detecta si hay un cargador para reemplazar.
    						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
    						tca = util.getInttag(pistola, "tipocargador"); 
    						
    						// Passing intercambiar as true allows an empty magazine to be taken
    						// from the inventory as well.
    						if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)){
    							accion = 3;
    						}
    						else 
    							perderTiempo = true;
    					}
		    			if(tipocargador != 0){
		    				tca = util.getInttag(pistola, "tipocargador");
			    			if (sacarElCargador(playerIn, pistola, 2)){
			    				accion = 2;
			    				if (tca > 0){
				    				worldIn.func_72956_a(playerIn, soundUnload, 0.8F,0.8F);
			    				}
			    			}
			    			else 
			    				perderTiempo = true;
		    			}
    				} 
    				// This is reached only if the eject step did not already set an action, so one
    				// tick never does both.
    				if (accion == 0 & reemplazar){
    					tca = util.getInttag(pistola, "tipocargador");
    					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
		    			if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)){
			    				if (tca > 0){
				    				worldIn.func_72956_a(playerIn, soundUnload, 0.8F,0.8F);
			    				}
		    				accion = 4;
		    			}
		    			else perderTiempo = true;
    				}
    				// Action 10 runs the 20-tick timer with no inventory change, so the click
    				// still ends in a "stapp" reset.
    				if (accion == 0 & perderTiempo){//no hay ningun cargador para sacar o para meter, reseteamos el contador
    					accion = 10;
	   	    				util.setInttag(pistola, "accion", accion);
			   	    		tipocargador = util.getInttag(pistola, "tipocargador");
						util.setInttag(pistola, "limite", 20);
			   	    		util.setInttag(pistola, "ciclos", 20);
	   	    		}
    			} 
    			// Action 9 is set by the client message. With left ammo the shot starts action 5
    			// for 10 ticks; without it, a redstone suspension is consumed and action 7 starts.
    			if (accion == 9) {
    				//intentar disparo izq
	    			tipocargador = util.getInttag(pistola, "ltipocargador");
				tipodisparo = util.getInttag(pistola, "ltipodisparo");
	    			int lmunicion = util.getInttag(pistola, "lmunicion");
	    			if (lmunicion > 0){
	    				//disparo
					disparoIzq(worldIn,  playerIn, pistola);
					//accion de disparoIzq
					accion = 5;
					util.setInttag(pistola, "accion", accion);
					util.setInttag(pistola, "limite", 10);
	   	    			util.setInttag(pistola, "ciclos", 10);
	   	    			
	    			}else if (cargarSuspencionDeRedstone(playerIn, pistola)){
    	    				accion = 7;
	    	    			worldIn.func_72956_a(playerIn, soundLReload, 0.8F,0.8F);
	    			}
    			}	
    			// The cutting result is not stored on the stack here, so "cortando" read by
    			// getTextura stays as last written elsewhere.
    			if (accion == 5)
    	    		{	
    				boolean cortando = util.getBooleantag(pistola, "cortando");
				cortando = disparoIzq(worldIn,  playerIn, pistola);
    	    		}
    			// "stapp" is raised by the client when an animation finishes. The reload sound
    			// plays only when a magazine is now fitted, and then all swap flags and the action
    			// are cleared.
    			if (stapp){//este if hace la logica manejando las instancias de intercambio
    				switch(accion) {
    					case 3://pusimos un cargador en el arma, sonido carga
    						tipocargador = util.getInttag(pistola, "tipocargador");
    						if (tipocargador > 0)
        	    					worldIn.func_72956_a(playerIn, soundReload, 0.8F,0.8F);
	    					break;
	    				case 4:// se intercambio un cargador
	    					tipocargador = util.getInttag(pistola, "tipocargador");
				    		if (tipocargador > 0)
	 	    					worldIn.func_72956_a(playerIn, soundReload, 0.8F,0.8F);
	    					break;
    				}
    				util.setBooleantag(pistola, "stapp", false);
    				util.setInttag(pistola, "accion", 0);
    				util.setBooleantag(pistola, "extraer", false);
    	    			util.setBooleantag(pistola, "reemplazar", false);
	    		}
    		}
    }
    
	/**
	 * Finds a magazine in the entity's NBT inventory. It prefers the first one with ammo of an
	 * accepted type; with autoRefill on, it otherwise refills an empty one from loose ammo. The
	 * gun's current magazine, if any, goes into the freed slot. Returns true only if the gun
	 * received a magazine; in that case the inventory is written back and the swap timer is
	 * started with the given action.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion){
		// autoRefill forces swapping, so an empty magazine may be used even when the gun already
		// holds one.
		if (autoRefill)
			intercambiar = true;
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			// recibimos el array del inventario
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			// variables a reciclar
			ItemStack ghostItemStack = null;
			Item ghostItem = null;
			/* vamos a buscar el primer cargador que tenga municion positivo */
			int cargadorVacio = -1;
			int cargadorListo = -1;//cargador listo
			int municionLista = -1;//municion para cargar automaticamente
			
			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos(); 
			Item cargador = getCargadorAdmitido(0);

			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();//municion para cargar automaticamente
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();//municion para cargar automaticamente
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();//municion para cargar automaticamente
			int pc;
			int municion00;
			boolean breakTheLoop = false;
			for (int i = 0; i < ghostInventorySize; i++){
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();
					//si es un cargador
					if (ghostItem == cargador){
						// Only magazine stacks whose "tipocargador" is listed in
						// getTiposDeCargadorAdmitidos count; currently that is type 3 alone.
						for (pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++){
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if (tipocargador == tiposDeCargadorAdmitidos[pc]){
								municion00 = util.getInttag(ghostItemStack, "municion");
								if (municion00 > 0 ){
									if (cargadorListo < 0){
										cargadorListo = i;
										breakTheLoop = true;
									}
								} else if(cargadorVacio < 0)
									cargadorVacio = i;
							}
						}
					}
					if (autoRefill)
						for (pc = 0; pc < municionesAdmitidas.length; pc++){
							Item  mpc = municionesAdmitidas[pc];
							if (mpc != null && ghostItem == mpc){
								// Index pc in municionesAdmitidas maps to ammo type pc+1, and
								// those slot lists are later summed into stackSize1 to stackSize3.
								switch(pc){
								case 0:
									municionListaT1.add(Integer.valueOf(i));
									break;
								case 1:
									municionListaT2.add(Integer.valueOf(i));
									break;
								case 2:
									municionListaT3.add(Integer.valueOf(i));
									break;
								}
								if (municionLista < 0)
									municionLista = i;
							}
						}
				}
				// Without autoRefill, the scan stops at the first loaded magazine; with it, the
				// whole inventory is scanned to collect the ammo.
				if (breakTheLoop & !autoRefill)
					i = ghostInventorySize; 
			}
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			if (autoRefill){
				for (int m = 0; m < municionListaT1.size(); m++){
					stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
				}
				for (int m = 0; m < municionListaT2.size(); m++){
					stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
				}
				for (int m = 0; m < municionListaT3.size(); m++){
					stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
				}
			}
			
			// aqui nos guardaremos el cargador anterior.
			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if (tipocargador > 0){
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = cargador55645.crearCargador(tipocargador, tipomunicion, municion);
			}
			// alojara un cargador para intercambiar
			ItemStack cargadordeReemplazo = null;
			//1- si intercambiar es false y pistola00 tiene cargador entonces no se usa un cargador vacio
			if (!intercambiar && tipocargador > 0)
				cargadorVacio = -1;
			//2- si existe un cargador vacio 
			//3- si existe municionLista al intercambiar intentar rellenarlo.
			if (cargadorListo < 0 & autoRefill & cargadorVacio > -1){
				// 1 - si existe municionLista, rellenamos el cargadorVacio con ese stacksizes
				if (municionLista > -1){
					//recibimos el cargadorVacio para que "cargadordeReemplazo" y luego "cargadorListo" lo tenga
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					int municionNecesaria = cmunicionmaxima - cmunicion;
					//necesitamos saber cual municionLista usar
					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					ItemStack municionStack;
					Item municionItem;
					Item  mpc;
					// primero asignamos el tipodemunicion en base al cargador asi tenemos la prioridad de llenar ese cargador sobre los demas.
					int tipomunicionAU = 0;	
					//averiguamos si hay municion del tipo del cargador
					switch (ctipomunicion){
					case 1:
						if (stackSize1 > 0)
							tipomunicionAU = 1;
						break;
					case 2:
						if (stackSize2 > 0)
							tipomunicionAU = 2;
						break;
					case 3:
						if (stackSize3 > 0)
							tipomunicionAU = 3;
						break;
					}
					// no hay municion del tipo del cargador, usamos la primera municion encontrada
					if (tipomunicionAU == 0){
						municionStack = ghostInventory[municionLista];
						if (municionStack != null){
							municionItem = municionStack.func_77973_b();
							for (pc = 0; pc < municionesAdmitidas.length; pc++){
								mpc = municionesAdmitidas[pc];
								if (mpc != null && mpc == municionItem){
									tipomunicionAU = pc + 1;
								}
							}
						}
					}
					//seleccionamos el array segun el tipo de municion que vamos a usar
					switch (tipomunicionAU){
					case 1: municionAUsar = municionListaT1;
						break;
					case 2: municionAUsar = municionListaT2;
						break;
					case 3: municionAUsar = municionListaT3;
						break;
					}
					ItemStack stackT = null;
					int stackTSize = 0;
					int mu = 0;
					int municionAUsarSize = municionAUsar.size();
					//vamos a reducir la municion necesaria y aumentar la municion disponible
					//1- recorremos la municion disponible en todos los stacks
					for (mu = 0; mu < municionAUsarSize; mu++){
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						// Takes ammo from stacks in inventory order until the magazine is full;
						// for example, with 99 needed and stacks of 64 and 64, the first is used
						// up and the second gives 35.
						if (stackTSize >= municionNecesaria){
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible += municionNecesaria;
							municionNecesaria = 0;
						} else {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible += stackTSize;
							municionNecesaria -= stackTSize;
						}
						if (municionNecesaria < 1)
							mu = municionAUsarSize;
					}
					//llego el momento de aplicar los cambios al cargadorVacio y hacerlo cargadorListo.
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					int municionAcargar = cmunicion + municionDisponible;
					if (municionAcargar > cmunicionmaxima)
						municionAcargar = cmunicionmaxima;
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);					
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					cargadorListo = cargadorVacio;
				}else 
					if (tipocargador > 0)
						cargadorVacio = -1;
			}
			if (cargadorListo > -1){
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			} else
				if (cargadorVacio > -1){
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					ghostInventory[cargadorVacio] = cargadorenelArma;
				}
			//si hay un reemplazo, lo pones en tu arma.
			if (cargadordeReemplazo != null){
				//arma vacia ahora contiene el nuevo cargador
				int rtipocargador= util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);
				int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);
				int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", rmunicion);
				//preparamos para intercambiar
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				//Preparamos timer del "reloj"
				util.setInttag(pistola00, "limite", 20);
	    			util.setInttag(pistola00, "ciclos", 20);
				//renderizar cambio
				funciono = true;
				//finalmente escribir el inventario a la entidad
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}
	
	/**
	 * Ejects the current magazine into the last free slot found. Slots from 0 to startFrom are
	 * skipped when the chest item has pockets, and for a player the last 4 entries are excluded.
	 * Fails, leaving the gun unchanged, when there is no free slot.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		
		if (playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			//detectar si hay un bolsillo en el chestplate
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			//preparamos un int para saber el tamaño del "inventario bolsillo"
			int inventarioSize = 0;
			// recibimos el array del inventario
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer)
				ghostInventorySize -= 4;
			int startFrom = 0;
			// --- bolsillo
			if(chestItem != null){
				//si el valor es positivo, entonces tiene bolsillos
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0)
				{
					startFrom = 6;
				}
			}
			// --- bolsillo

			//vamos a buscar el primer espacio vacio
			int espacioVacioU = -1;//ultimo espacio vacio
			int espacioVacioP = -1;//primer espacio vacio
			// variables a reciclar
			ItemStack ghostItemStack = null;
			Item ghostItem = null;
			boolean breakTheLoop = false;
			for (int i = startFrom; i < ghostInventorySize; i++){
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				if (ghostItemStack == null) {
					if (espacioVacioP < 0)
						espacioVacioP = i;
					espacioVacioU = i;
				}
				if (breakTheLoop)
					i = ghostInventorySize; 
			}
			ItemStack cargadordeReemplazo = null;
			// aqui alojaremos el cargador anterior
			ItemStack cargadorenelArma = null;
			
			//si existe un espacio vacio, entonces sacamos.
			if (espacioVacioU > -1){
				//Creamos el cargador en base a su tipo de cargador y su municion.
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				
				cargadorenelArma = cargador55645.crearCargador(tipocargador, tipomunicion, municion);
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				//recibimos el cargador en la ranura vacia
				ghostInventory[espacioVacioU] = cargadorenelArma;
				//preparamos para intercambiar
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				//Preparamos timer del "reloj"
				util.setInttag(pistola00, "limite", 20);
	    			util.setInttag(pistola00, "ciclos", 20);
				//finalmente escribir el inventario a la entidad
	    		funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);

			}
		}
		return funciono;
	}	
	/**
	 * Consumes the first activated redstone suspension found, with the same slot range as
	 * sacarElCargador. It sets the left ammo to 5000, starts action 7 for 20 ticks, and leaves an
	 * empty bottle in that slot.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
		boolean funciono = false;
		
		if (playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			//detectar si hay un bolsillo en el chestplate
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			//preparamos un int para saber el tamaño del "inventario bolsillo"
			int inventarioSize = 0;
			// recibimos el array del inventario
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer)
				ghostInventorySize -= 4;
			int startFrom = 0;
			// --- bolsillo
			if(chestItem != null){
				//si el valor es positivo, entonces tiene bolsillos
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0)
				{
					startFrom = 6;
				}
			}
			// --- bolsillo

			//vamos a buscar la suspension de redstone activada
			int suspencioRedS = -1;

			// variables a reciclar
			ItemStack ghostItemStack = null;
			Item ghostItem = null;
			boolean breakTheLoop = false;
			for (int i = startFrom; i < ghostInventorySize; i++){
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();
					if (ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
						suspencioRedS = i;
						breakTheLoop = true;
					}
				}
				if (breakTheLoop)
					i = ghostInventorySize;
			}
			// botella vacia que reemplaza a la suspension
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
			ItemStack cargadorenelArma = null;
			
			//si hay una suspension, cargamos.
			if (suspencioRedS > -1){
					
				util.setInttag(pistola00, "lmunicion", 5000);
				util.setInttag(pistola00, "accion", 7);
				util.setInttag(pistola00, "limite", 20);
	    			util.setInttag(pistola00, "ciclos", 20);
	    			
				ghostInventory[suspencioRedS] = botellaVacia;

				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}
	
    /**
     * Devuelve el modelo segun el estado del arma y la animacion en curso.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {

    		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC","inventory");
    		// Maps the remaining use time to elapsed ticks. The value 1000 means not in use, and
    		// anything that would exceed 999 is treated as tick 0.
    		int tick = 1000 - useRemaining;
   	 	if (tick > 999)
   	 		tick = 0;

    		int texturajson = 0;
    		boolean enable = true;

    		int tipocargador = util.getInttag(pistola, "tipocargador");
    		int tipodisparo = util.getInttag(pistola, "tipodisparo");
    		int municion = util.getInttag(pistola, "municion");
    		int tca = util.getInttag(pistola, "tipocargadorcambio");
    		
    		int accion = util.getInttag(pistola, "accion");//la accion en curso, 0 por defecto
    		
    		texturajson = tipocargador * 20;
    		
    		// Only when idle with ammo does the fire animation pick frame 1 on firing ticks; the
    		// offset tipocargador*20 then picks the texture band for the magazine type (0 to 19
    		// none, 20 to 39 CC, 40 to 59 CL, 60 to 79 CG).
    		if (accion < 1 & municion > 0){
	    		switch (tipodisparo){
   	 		case 0: //Click Click Click
   	 			switch (tick){
   	 			case 1:
   	 				texturajson = 1;
   	 				break;
   	 			case 2:
   	 				texturajson = 1;
   	 				break;
   	 			default:
   	 				texturajson = 0;
   	 				break;
   	 			}
   	 			break;
   	 		case 1: //Semi automatica 1 x 2 ticks
   	 			if (tick < municion * 2)
   	 				switch (tick){
   	 				case 1:
   	 					texturajson = 1;
   	 					break;
   	 				case 3:
   	 					texturajson = 1;
   	 					break;
   	 				case 5:
   	 					texturajson = 1;
   	 					break;
   	 				default:
   	 					texturajson = 0;
   	 					break;
   	 				}
   	 			else
   	 				texturajson = 0;
   	 			break;
   	 		case 2:// Automatica 1 tick x 2 ticks
   	 			if (tick < municion * 2 + 1)
   	 				if ((tick != 0) & (tick % 2 == 0)){
   	 					texturajson = 1;
   	 				}
   	 				else
   	 					texturajson = 0;
   	 			else
   	 				texturajson = 0;
   	 			break;
   	 		}
    			texturajson += tipocargador * 20;
		}
    		
    		// Holding the left button while idle with no GUI open asks the server for a left shot.
    		// The local accion becomes 9 only so that this frame shows no swap animation, since
    		// the action branch below needs a value above 1.
    		if (accion < 1 && Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71462_r == null) {
    			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
				accion = 9;
    		}
    		
   	 	if (accion > 1){
   	 		//para validar el loop hay que enviar la accion cada que termine un ciclo, y renderizar el modelo correcto de la accion
   	 		int limite = util.getInttag(pistola, "limite");
   	 		int ciclos = util.getInttag(pistola, "ciclos");
			// conteo100 is a shared client counter used as the animation clock; a negative value
			// is reset to zero before use.
			int conteo100 = NotificationMercenaria.getconteo100();
			if (conteo100 < 0){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
	    		//si no se mantiene el click enviamos los lclicks que estan acumulados si los hay
    			if (accion == 5){
    				if (Mouse.isButtonDown(0)){
    					conteo100 = 0;
    				}else{
    					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso > 0)
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
    				}
    			}
			// A clock past limite+1 wraps back to 0 so that the animation can repeat.
			if (conteo100 > limite + 1){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// The frame index is clock mod ciclos, except that a clock equal to ciclos keeps the
			// full value; for example, with ciclos 20 a clock of 20 gives 20, not 0, which selects
			// the last "meter" frame in getTextura.
			int conteo101 = conteo100 % ciclos;	
   	 		if (conteo100 == ciclos)
   	 			conteo101 = ciclos;	
		    	texturajson = 0;//0 = SC
		    	texturajson = getTextura(accion, conteo101, pistola);
		    	// When the clock reaches "limite", "stapp" is sent; the server update then plays
		    	// the swap sound and resets accion to 0.
		    	if (conteo100 == limite)//terminamos de repetir el ciclo
		    		Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
		}

    	// Cases 0 to 79 must match the model files under base, and unlisted values such as 28 keep
    	// the default model set at the top.
    	switch (texturajson){
    	case 0://00.
    	case 1://01.
    	case 2://02.
    		modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory");
    		break;
    		
    	case 3://03. retro sacando cargador
    	case 4://04.
    	case 5://05.
    	case 6://06.
    	case 7://07.
    		modelresourcelocation = new ModelResourceLocation(base + "_SC_A00","inventory");
    		break;
    		
    	case 8://08.
    	case 9://09.
    	case 10://10.
    		modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory");
    		break;
    	
    	case 11://11. retro disparo izq
    		modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo","inventory");
    		break;
    	case 12://12. retro disparo izq
    		modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01","inventory");
    		break;
    		
    	case 13://13. retro cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00","inventory");
    		break;
    	case 14://14. retro cargar SR 
    		modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01","inventory");
    		break;
    	case 15://15. retro cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02","inventory");
    		break;
    	case 16://16. retro cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03","inventory");
    		break;
    	case 17://17. retro cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04","inventory");
    		break;
    		
    	case 18://18.
    	case 19://19.
    		modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory");
    		break;
    	
    		
    	case 20://20.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC","inventory");
    		break;
    		
    		//disparo
    	case 21://21.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo","inventory");
    		break;
    	case 22://22.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01","inventory");
    		break;
    		
    		//sacando cargador
    	case 23://23.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_A00","inventory");
    		break;
    	case 24://24.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_A01","inventory");
    		break;
    	case 25://25.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_A02","inventory");
    		break;
    	case 26://26.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_A03","inventory");
    		break;
    	case 27://27.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_A04","inventory");
    		break;    		
    	
    		//disparo Izq
    	case 31: //31. disparo Izq
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo","inventory");
    		break;
    	case 32: //32. disparo Izq
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01","inventory");
    		break;    			
    		
    		//cargar SR
    	case 33://33.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00","inventory");
    		break;
    	case 34://34.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01","inventory");
    		break;
    	case 35://35.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02","inventory");
    		break;
    	case 36://36.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03","inventory");
    		break;
    	case 37://37.
    		modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04","inventory");
    		break;

    		
    	case 40://
    		modelresourcelocation = new ModelResourceLocation(base + "_CL","inventory");
    		break;
    	case 41://disparo
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo","inventory");
    		break;
    	case 42://disparo
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01","inventory");
    		break;
    	case 43://sacando cargador
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_A00","inventory");
    		break;
    	case 44://sacando cargador
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_A01","inventory");
    		break;
    	case 45://sacando cargador
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_A02","inventory");
    		break;
    	case 46://sacando cargador
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_A03","inventory");
    		break;
    	case 47://sacando cargador
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_A04","inventory");
    		break;    		
    	
    		//disparo Izq
    	case 51: //disparo Izq
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo","inventory");
    		break;
    	case 52: //disparo Izq
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01","inventory");
    		break;    			
    		
    	case 53://cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00","inventory");
    		break;
    	case 54://cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01","inventory");
    		break;
    	case 55://cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02","inventory");
    		break;
    	case 56://cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03","inventory");
    		break;
    	case 57://cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04","inventory");
    		break;		
    		
    		
    	case 60://
    		modelresourcelocation = new ModelResourceLocation(base + "_CG","inventory");
    		break;
    	case 61://disparo
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo","inventory");
    		break;
    	case 62://disparo
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01","inventory");
    		break;
    	case 63://sacando cargador
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_A00","inventory");
    		break;
    	case 64://sacando cargador
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_A01","inventory");
    		break;
    	case 65://sacando cargador
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_A02","inventory");
    		break;
    	case 66://sacando cargador
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_A03","inventory");
    		break;
    	case 67://sacando cargador
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_A04","inventory");
    		break;    		
    	
    		//disparo Izq
    	case 71: //disparo Izq
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo","inventory");
    		break;
    	case 72: //disparo Izq
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01","inventory");
    		break;    			
    		
    	case 73://cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00","inventory");
    		break;
    	case 74://cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01","inventory");
    		break;
    	case 75://cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02","inventory");
    		break;
    	case 76://cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03","inventory");
    		break;
    	case 77://cargar SR
    		modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04","inventory");
    		break;	
    		
    		
		}

    		return modelresourcelocation;

    }

    public String func_77667_c(ItemStack stack)
    {
        return "fusilMark2Lancer";
    }

    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
    }
 
    /**
     * Called when the equipped item is right clicked.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn){
    	
    		boolean inicializado =  util.getBooleantag(pistola, "inicializado");
    		if (!inicializado){
    			intialize(pistola);
    	}
    	
    		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));

        return pistola;
    }
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
    	
    		shootingEntity.func_130014_f_();
    		
		boolean inicializado =  util.getBooleantag(pistola, "inicializado");
		if (!inicializado){
			intialize(pistola);
    		}
		
    		// shift + click izquierdo: sacar el cargador
    		if (shootingEntity.func_70093_af()){
    			util.setBooleantag(pistola, "extraer", true);
    		}
    		util.fantasmaLeftClick(shootingEntity, pistola);
		return false;
    	}
    /**
     * Server only. Spawns one bullet whose spread depends on the fire mode and whose damage
     * depends on the ammo type. Ammo type 0 plays only the empty sound and spawns nothing.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){
    	
    	if (!worldIn.field_72995_K ){
    		EnchantmentHelper.func_77509_b(playerIn);
		int spell1 = EnchantmentHelper.func_77517_e(playerIn);
		// Critical when the random value 0 to 19 plus the enchantment level is above 19; at level
		// 0 that is never, and at level 1 the chance is 1 in 20.
		int R = (int)(Math.random() * 20) + spell1;

    		int cantDeEntidadesAfectadas = 1;
    		float damageM = 0;
    		float damageI = 0;
    		float precision = 10F;
    		
    		int tipomunicion = util.getInttag(pistola, "tipomunicion");
    		int tipodisparo = util.getInttag(pistola, "tipodisparo");
    		int[] ignorar = util.getIntArraytag(pistola, "ignorar");
    		
    		switch (tipodisparo){
    		case 0:// Click Click Click (este tipo no existe para esta arma, pero esta validado para que se dispare igual)
    			precision = 1F;
   	 		break;
   	 	case 1: //Semi automatica 1 x 2 ticks
   	 		precision = 3F;
   	 		break;
   	 	case 2: // Automatica 1 tick x 2 ticks
   	   	precision = 8F;
   	 		break;
    	 }
    		bala55645mm_entity bala55645 = new bala55645mm_entity (worldIn, playerIn, 10F, precision);
    		
    		// aqui asignamos el daño segun la municion
    		switch (tipomunicion){
    		case 1: //estandar
    			damageM = 4.5F;
    			damageI = 0.5F;
    			cantDeEntidadesAfectadas = 2;
    			break;
    		case 2: //RedStone
    			damageM = 5F;
    			damageI = 0.5F;
    			cantDeEntidadesAfectadas = 2;
    			break;
    		case 3: //Obsidian
    			damageM = 6F;
    			damageI = 0.5F;
    			cantDeEntidadesAfectadas = 2;
    			break;
    		default:
    			damageM = 0;
    			damageI = 0;
    			cantDeEntidadesAfectadas = 0;
    			break;
    		}
    		
    		bala55645.setPrecision(precision);
		bala55645.setDamage(damageM);
	    bala55645.setDamageI(damageI);
	    bala55645.setCantDamage(cantDeEntidadesAfectadas);
	    bala55645.setIgnorar(ignorar);
		if (R > 19){//critico aleatorio
		   	bala55645.setIsCritical(true);
        	bala55645.setDamage(bala55645.getDamage() * 2);
		}
		int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);//Power - potencia
				
		if (spell > 0){
			// Power adds 0.5 per level plus 0.5, applied after any critical doubling; for example,
			// 4.5 doubled to 9 with level 2 gives 10.5.
			bala55645.setDamage(bala55645.getDamage() + ((float)spell * 0.5F) + 0.5F);
		}
		spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);//punch - impacto
		if (spell > 0){
			bala55645.setKnockbackStrength(spell);
		}
		// Knockback, when present, overrides the punch value set just above.
		spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);//knockback - empujeFuerte
		if (spell > 0){
			bala55645.setKnockbackStrength(spell);
		}
		// Fire is set only for redstone ammo (type 2).
		if (tipomunicion == 2 & 0 < EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola))//flame - llama
        	bala55645.setIsOnFire(true);
		if (tipomunicion == 2 & 0 < EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)){//fireaspect - aspectoDeFuego
        	bala55645.setIsOnFire(true);
		}
		
		if (tipomunicion == 0){//sin municion no genera bala, solo un sonido
			worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);						
		}else{
			worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);						
			worldIn.func_72838_d(bala55645);
    		}
    	}
    }
    
    /**
     * Melee cut at whatever the entity is aiming at. The first hit living target loses its hurt
     * cooldown and horizontal motion, takes 0.25 damage through attack, and then has 0.25 health
     * removed directly. Returns whether something was cut.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola){
	    int typeResult = 3;
	    int val = 3;
	    boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, typeResult, val);
		
		EntityLivingBase target = null;
		if (entidades.size() > 0)
			if (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
			cortando = true;
			target = (EntityLivingBase) entidades.get(0);
	    		target.field_70172_ad = 0;
	    		target.field_70159_w = 0;
	    		target.field_70179_y = 0;
	    		DamageSource damageSource = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
	    		float damageM = 0.25F;
	    		float damageI = 0.25F;
	    		target.func_70097_a(damageSource, damageM);
	    		target.func_70606_j(target.func_110143_aJ() - damageI);
		}
    		// The saw sound plays every 5th render tick: louder when cutting, quieter when idle.
    		if (tickHandlerArmas.getRenderTick() % 5 == 0){
	    		if (cortando)
		    		worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);
		    	else
		    		worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);
    		}
		
		return cortando;
    }
    
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {

		World worldIn = playerIn.func_130014_f_();
		
		// Same count as in the release handler: 1000 minus the remaining use time, so the first
		// use tick is 0.
		int tick = 1000 - count;
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		
		int accion = util.getInttag(pistola, "accion");
		// Any action above 2 (magazine swap 3 or 4, shot 5, reload 7, left shot 9, timer 10)
		// blocks firing; the release handler blocks at above 1 instead.
		if (accion > 2)
			enable = false;
		
		
		if (municion > 0 & enable){
			switch (tipodisparo){
	 		case 0: //Click Click Click
	 			if (tick == 0){
	 				disparo(pistola, playerIn, worldIn);	
	 			}
	 			break;
	 		case 1: //Semi automatica 1 x 2 ticks
	 			// tick < municion*2 stops the burst early when fewer than 3 rounds remain; for
	 			// example, with 2 rounds only ticks 1 and 3 qualify.
	 			if (tick < municion * 2)
	 				switch (tick){
	 				case 1:
	       	 			disparo(pistola, playerIn, worldIn);	
	 					break;
	 				case 3:
	       	 			disparo(pistola, playerIn, worldIn);	
	 					break;
	 				case 5:
	       	 			disparo(pistola, playerIn, worldIn);
	 					break;
	 				}
	 			break;
	 		case 2:// Automatica 1 tick x 2 ticks
	 			// The inner tick % 2 test repeats the outer condition. The bound municion*2+1
	 			// limits the shots to the rounds loaded; for example, 3 rounds fire on ticks 2, 4
	 			// and 6.
	 			if ((tick != 0) & (tick % 2 == 0) & (tick < municion * 2 + 1))
	 				if (tick % 2 == 0)
	       	 			disparo(pistola, playerIn, worldIn);
	 			break;
	 		}
		}
		else
			playerIn.func_71034_by();
	}
    
    /**
     * Called when the player stops using an Item (stops holding the right mouse button).
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
	    // The use duration is 1000 (see func_77626_a), so tick counts the ticks the button was
	    // held; for example, timeLeft 994 gives tick 6.
	    int tick = 1000 - timeLeft;
	    int ciclo = 8;
	    if (!worldIn.field_72995_K ){
	    	int municion = util.getInttag(pistola, "municion");
	    	int tipocargador = util.getInttag(pistola, "tipocargador"); 
	    	int tipodisparo = util.getInttag(pistola, "tipodisparo");
	    	// fantasmaRigthClick runs before "enable" is read, so anything it changes on the stack
	    	// is seen by the check that follows.
	    	util.fantasmaRigthClick(playerIn, pistola);
	    	boolean enable = util.getBooleantag(pistola, "enable");
	    	if (!enable) {
	    		worldIn.func_72956_a(playerIn, "modmercenario:bell", 0.5F,0.5F);
	    		return;
	    	}
	    	// This flag is a constant true, so for an EntityPlayer the next block always swaps
	    	// in the real weapon before the code after it runs.
	    	boolean dummy = true;
	    	if (dummy & playerIn instanceof EntityPlayer) {
	    		// se reemplaza el dummy por el arma real con los mismos tags
	        	NBTTagCompound p00Compound = pistola.func_77978_p();
	        	int tipoDePistola = util.getInttag(pistola, "tipoDePistola"); 
	        	int metadata = util.getInttag(pistola, "metadata"); 
	        	// Swaps the held dummy for the real weapon: the new stack gets the item from
	        	// armasDisparables.demeLaPistola for the stored "tipoDePistola", the stored
	        	// "metadata" as damage, and this stack's own tag compound, then goes into the
	        	// currently selected hotbar slot. The ammo accounting below then charges the tag
	        	// compound both stacks share.
	        	ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
	        	pistola01.func_77982_d(p00Compound);
	        	int slot = playerIn.field_71071_by.field_70461_c;
	        	playerIn.field_71071_by.func_70299_a(slot,pistola01);
	    	}
	    	int accion = util.getInttag(pistola, "accion");
    		if (accion > 1)
    			enable = false;
	    	if (enable && municion > 0){
			    	switch (tipodisparo){
			    		case 0: //Click Click Click
			    			municion--;
			    			break;
			    		case 1: //Semi automatica 1 x 2 ticks
			    			// Semi-automatic fires on ticks 1, 3 and 5, so ammo spent is tick/2
			    			// capped at 3; for example, tick 4 spends 2 and tick 9 spends 3.
			    			if (tick < 6)
			    				municion -= tick / 2;
			    			else
			    				municion -= 3;
			    			break;
			    		case 2: // Automatica 1 tick x 2 ticks
			    			// Automatic fires on every even tick after 0, so (tick-1)/2 rounds are
			    			// spent; for example, tick 7 spends 3.
			    			municion -= ((tick - 1) / 2);
			    			break;
			    	}
			    	if (municion < 0)
			    		municion = 0;
	    		util.setInttag(pistola, "municion", municion);
	    		util.setBooleantag(pistola, "enable", false);
	    	}
	    	// With this enchantment, a magazine at 1 round or fewer is refilled to
	    	// "municionmaxima" in place, so "reemplazar" is not raised below.
	    	if (municion <= 1 & 0 < EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)){// no recargar
	    		int municionmaxima = util.getInttag(pistola, "municionmaxima");
	    		municion = municionmaxima;
	    		util.setInttag(pistola, "municion", municionmaxima);
	    	}
    		// An empty magazine asks the update loop to swap magazines on its next server tick
    		// (accion 0 with "reemplazar").
    		if (municion < 1)
    			util.setBooleantag(pistola, "reemplazar", true);
	    	
	    	util.setBooleantag(pistola, "enable", true);
	    	
	    }
    }
      
    /**
     * Reload path that gives 256 left ammo from the player's main inventory;
     * cargarSuspencionDeRedstone gives 5000 instead.
     */
    public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola){
    	
    	Item suspension = TaldaTroItems.suspensionderedstoneActivada;
    	if (playerIn.field_71071_by.func_146028_b(suspension)){
        	playerIn.field_71071_by.func_146026_a(suspension);
        	playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
    		util.setInttag(pistola, "lmunicion", 256);
    		return true;
    	}
    	else{
    		return false;
    		}
    }
    /**
     * Called when the player finishes using this item.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn){
    		if (!worldIn.field_72995_K){
    			this.func_77615_a(pistola, worldIn, playerIn, 0);
    			util.setBooleantag(pistola, "enable", true);
    		}

        return pistola;
    }
    
    /**
     * How long it takes to use or consume an item
     */
    public int func_77626_a(ItemStack pistola)
    {
        return 1000;
    }

    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    public EnumAction func_77661_b(ItemStack pistola)
    {
        return EnumAction.NONE;
    }

    /**
     * Called when the item is crafted/smelted.
     */
    public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn) {
    		
    		intialize(stack);
    }
    /**
     * Metadata 1 to 5, 6 to 10 and 11 to 15 choose magazine types 1 to 3 with capacity 30, 60 or
     * 99. Within each group of five, the position picks empty, full standard, full redstone, full
     * obsidian, or a random fill with type 1 or 2. Any other metadata gives no magazine.
     */
    public static void intialize(ItemStack pistola){
		int mm = 0;
		int tc = 0;
		switch(pistola.func_77960_j()){
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			mm = 30;
			tc = 1;
			 break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			mm = 60;
			tc = 2; 
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			mm = 99;
			tc = 3;
			break;
		default:
			mm = 0;
			tc = 0;
			break;
		}
		int m = 0;
		int tm = 0;
		switch(pistola.func_77960_j()){
		case 1:
		case 6:
		case 11:
			m = 0;
			tm = 1;
			 break;
		case 2:
		case 7:
		case 12:
			m = mm;
			tm = 1;
			break;
		case 3:
		case 8:
		case 13:
			m = mm;
			tm = 2; 
			break;
		case 4:
		case 9:
		case 14:
			m = mm;
			tm = 3;
			break;
		case 5:
		case 10:
		case 15:
			// Random fill goes from 0 to mm-1, so a random magazine is never full.
			m = (int)(Math.random() * mm);
			tm = (int)(Math.random() * 2) + 1;
			break;
		default:
			m = 0;
			break;
		}

		util.setInttag(pistola, "municiondisponible", 0);

		util.setInttag(pistola, "municion", m);
		util.setInttag(pistola, "municionmaxima", mm);
		util.setInttag(pistola, "tipomunicion", tm);
		util.setInttag(pistola, "tipomunicionmin", 1);
		util.setInttag(pistola, "tipomunicionmax", 3);
		
		util.setInttag(pistola, "tipocargador", tc);
		util.setInttag(pistola, "tipocargadormin", 0);
		util.setInttag(pistola, "tipocargadormax", 3);
		util.setInttag(pistola, "tipocargadorAntes", 0);
		
		// Fire mode is fixed at automatic: the minimum and maximum are both 2.
		util.setInttag(pistola, "tipodisparo", 2);
		util.setInttag(pistola, "tipodisparomin", 2);
		util.setInttag(pistola, "tipodisparomax", 2);
		
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		util.setInttag(pistola, "lmunicionmaxima", mm);
		util.setInttag(pistola, "ltipomunicion", tm);
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3);
		
		util.setInttag(pistola, "ltipocargador", tc);
		util.setInttag(pistola, "ltipocargadormin", 0);
		util.setInttag(pistola, "ltipocargadormax", 3);
		util.setInttag(pistola, "ltipocargadorcambio", 0);
		
		util.setInttag(pistola, "ltipodisparo", 2);
		util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax", 2);
		
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		
		util.setInttag(pistola, "accion", 0);//ninguna, no hay que pintar ninguna animacion
		util.setInttag(pistola, "limite", 20);//limite fin de animacion
		util.setInttag(pistola, "ciclos", 20);
		
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);//se presiono shift / sneak + click izquierdo y se tiene que sacar el cargador
		util.setBooleantag(pistola, "reemplazar", false);//hay que reemplazar el cargador
		util.setBooleantag(pistola, "inicializado", true);//ya esta instanciado
		
		util.setBooleantag(pistola, "autoRefill", false);//rellenar cargadores con municion del inventario
		util.setBooleantag(pistola, "cortando", false);//no esta cortando ahora

		int[] array = {0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		
		int[] ignorar = {-2};
		util.setIntArraytag(pistola, "ignorar", ignorar);
		// The dummy always records pistol type 1, which the release handler passes to
		// armasDisparables.demeLaPistola.
		util.setInttag(pistola, "tipoDePistola", 1);
	}    

// encantabilidad
public int func_77619_b()
{
    return 1;
}
    /**
     * allows items to add custom lines of information to the mouse-over description
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced) {
        	int municion = util.getInttag(pistola, "municion");
        	int lmunicion = util.getInttag(pistola, "lmunicion");
        	
        	// Values shown in the tooltip were read before this initialization, so a new stack
        	// shows 0 once.
        	if (!util.getBooleantag(pistola, "inicializado"))
        		intialize(pistola);
        	
        	String lore  = "municion = " + municion;
        	String lore0  = "RedStone = " + lmunicion;
        	String lore1 = "press asterix (*) to take out the magazine";
        	String lore2 = "";
        	String lore3 = "Compatible Only whith Magazines whith 5.56x45mm NATO munition";

        	int tipomunicion = util.getInttag(pistola, "tipomunicion");
		
        	switch (tipomunicion){
	        	case 1:
	        		lore += " x  Standar 5.56x45mm ";
	        		break;
	        	case 2:
	        		lore += " x RedStone 5.56x45mm ";
	        		break;
	        	case 3:
	        		lore += " x Obsidian 5.56x45mm ";
	        		break;
        	}
		
        

        	switch(util.getInttag(pistola, "tipocargador")){
        	case 0:
        		lore2 = "there is no bullet Magazine in this gun";
        		break;
        	case 1:
        		lore2 = "Standar Magazine";
        		break;
        	case 2:
        		lore2 = "large Magazine";
        		break;
        	case 3:
        		lore2 = "Magazine Box for Mark2Lancer";
        		break;
        	}

        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
        list.add(lore3);
    }
}
