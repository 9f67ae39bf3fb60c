/*
 * Implements a magazine-fed rifle whose ammunition, magazine, fire mode and reload step are stored
 * as NBT tags on its ItemStack and accessed through util. While use is held, onUsingTick spawns
 * bala76239mm_entity projectiles on fire-mode ticks, and release subtracts the spent rounds and
 * may flag a replacement. On the server, func_77663_a turns the "extraer" and "reemplazar" flags
 * into magazine swaps that edit the holder's inventory and set an "accion" code. On the client,
 * getModel animates that code and sends "stapp" at its limit, and func_77663_a clears the action
 * once the "stapp" tag is true. intialize must fill the tags first, and the use and swing handlers
 * run it lazily.
 */
package taldatro.items.armasdefuego.fusilscarhb;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;
import taldatro.items.armasdefuego.cargador76239.cargador76239;
import taldatro.utilidades.util;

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

/**
 * The item instance keeps no per-gun data of its own. Ammunition count, magazine type, fire mode,
 * action code and serial number are all tags on each ItemStack, so two stacks of this item never
 * share firing or reload state.
 */
public class fusilSCARHB extends ItemBow{
	public fusilSCARHB(){
	    String name = "fusilSCARHB";
	    // The registry name is the plain "fusilSCARHB", while the string passed to func_77655_b
	    // carries the "modmercenario_" prefix. Both come from the same local name, so renaming it
	    // changes both together.
	    this.func_77655_b("modmercenario_"+ name);
		GameRegistry.registerItem(this, name);
	    this.func_77637_a(Mercenary.herramientas);
	    this.func_77627_a(true);
   	    this.field_77777_bU = 1;
   	    this.func_77656_e(0);
	}
	/**
	 * Every model path in getModel is built by appending a suffix such as "_SC", "_CC_A00" or
	 * "_CG_LA04" to this prefix. Changing it moves every model the gun can show at once.
	 */
	public static String base = "modmercenario:fusilscarb/fusilSCARHB";
	/**
	 * The keys below are resource names handed to func_72956_a. This class plays soundUnload when
	 * a magazine leaves the gun, soundReload when a put or replace action finishes, and
	 * soundDisparo00 on each shot. The L-prefixed keys and soundDisparo01 are read here only
	 * through their getters.
	 */
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * soundLUnload is not a separate key. It is the same string as soundLReload, so both getters
	 * return one sound.
	 */
	static String soundLUnload=soundLReload;
	static String soundDisparo00 = "modmercenario:fusilSCAR-H_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";

	public static String getBaseName(){return base;}
	public static String getSoundUnload(){return soundUnload;}
	public static String getSoundReload(){	return soundReload;}
	public static String getSoundLReload(){ return soundLReload;}
	public static String getSoundLUnload(){	return soundLUnload;}
	public static String getSoundDisparo00() {	return soundDisparo00;}
	public static String getSoundDisparo01() {	return soundDisparo01;}
	public static String getSoundLDisparo00() {return soundLDisparo00;}
	public static String getSoundLDisparo01() {	return soundLDisparo01;}
	
	/**
	 * The array position matters. ponerUnCargador files a stack found at index 0, 1 or 2 into
	 * municionListaT1, T2 or T3, and turns the index into ammo type pc+1. So Standar is type 1,
	 * Redstone 2 and Obsidiana 3, the same numbers disparo and the tooltip switch on. A new array
	 * is built on every call.
	 */
	public static Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = {
				TaldaTroItems.bala76239mm_Standar, 
				TaldaTroItems.bala76239mm_Redstone,
				TaldaTroItems.bala76239mm_Obsidiana
				};
		return municionesAdmitidas;
	}

	/**
	 * ponerUnCargador compares each inventory magazine's "tipocargador" tag with these values. A
	 * magazine tagged 0 or any value above 3 is never picked up.
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = {1,2,3};
		return tiposDeCargadorAdmitidos;
	}

	/**
	 * The tc argument is ignored. Every magazine type maps to the single cargador76239 item, so
	 * only the "tipocargador" tag tells the types apart.
	 */
	public static Item getCargadorAdmitido(int tc) {
		
		return TaldaTroItems.cargador76239;
	}
	

	/**
	 * ponerUnCargador and sacarElCargador use this to turn the gun's own tipocargador,
	 * tipomunicion and municion tags back into a magazine stack that can be put into an inventory
	 * slot.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		return cargador76239.crearCargador(tipocargador, tipomunicion, municion);
	}
	
	/**
	 * The key is fixed and does not depend on the stack, so all metadata variants and magazine
	 * states share one name.
	 */
	public String func_77667_c(ItemStack stack){
		return "fusilSCARHB";
	}
	/**
	 * Because this returns false, the slot-rebuilding branch in func_77615_a is skipped for this
	 * item, and release always goes on to the ammunition bookkeeping.
	 */
	boolean esUnDummy(){
		return false;
	}
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems){
		// Only metadata 1 is offered here. intialize maps it to magazine type 1 with capacity 25,
		// no rounds and ammo type 1.
		subItems.add(new ItemStack(itemIn, 1, 1));
	}
    /**
     * The right-click entry point initialises the stack if its "inicializado" tag is still false,
     * then hands the click to util.fantasmaRigthClick. Finally it passes func_77626_a's 1000 to
     * func_71008_a. That 1000 is the base from which onUsingTick, func_77615_a and getModel derive
     * their tick counts.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
		boolean inicializado = util.getBooleantag(pistola,"inicializado");
		if(!inicializado){
			intialize(pistola);
		}
		util.fantasmaRigthClick(playerIn,pistola);
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }
	/**
	 * The swing handler also initialises lazily. When func_70093_af() is true it only sets
	 * "extraer", and no magazine moves here. The next func_77663_a pass on the server, with accion
	 * at 0, performs the removal or insertion. Returning false leaves the swing itself alone.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		World worldIn = shootingEntity.func_130014_f_();
			boolean inicializado = util.getBooleantag(pistola,"inicializado");
			if(!inicializado){
				intialize(pistola);
			}
			
			if(shootingEntity.func_70093_af()){
				util.setBooleantag(pistola,"extraer",true);
			}
			util.fantasmaLeftClick(shootingEntity,pistola);
		return false;
	}
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase  attacker){
		// R falls between 0 and 19, so the test R>18 passes only for 19. In that 1-in-20 case a
		// second 5-point hit is applied with the same damage source after the first.
		int R = (int)(Math.random()*20);
		DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)attacker);
		target.func_70097_a(damagesourceX, 5);
		if(R>18){
			target.func_70097_a(damagesourceX, 5);
		}
    	// When the stack carries enchantment field_77334_n, the target also gets func_70015_d(4).
    	// disparo checks the same enchantment to ignite bullets, but only for Redstone ammo.
    	if(EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, stack)>0)
    	{
 		  target.func_70015_d(4);
    	}
		
		return true;
		
	}
	/**
	 * These are removal-animation frame numbers, which getTextura indexes by tick 0-9. Type 1
	 * gives 23-27 (the _CC_A00.._CC_A04 models in getModel), type 2 gives 43-47 (_CL) and type 3
	 * gives 63-67 (_CG). Any other type, such as 0, falls back to 3-7, and getModel shows all of
	 * those as _SC_A00.
	 */
	static int[] getResourcesArraySacar(int tipo){
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7,7, 7};
		switch (tipo){
			case 1: int[] array1 = { 23, 23, 23, 24, 25, 25, 26, 27, 27, 27,27, 27};
			array = array1;
			break;
			case 2: int[] array2 = { 43, 43, 43, 44, 45, 45, 46, 47, 47, 47,47, 47};
			array = array2;
			break;
			case 3: int[] array3 = { 63, 63, 63, 64, 65, 65, 66, 67, 67, 67,67, 67};
			array = array3;
			break;
		}
		return array;
	}

	/**
	 * Insertion frames run in reverse of the removal frames and are indexed by tick-10. Example:
	 * type 3 at tick 13 reads index 3, giving 66 (_CG_A03). Types other than 1-3, as after
	 * sacarElCargador zeroes the type, use the 10-entry fallback 3-7.
	 */
	static int[] getResourcesArrayMeter(int tipo){
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7};
		switch (tipo){
			case 1: int[] array4 = { 27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23};
			array = array4;
			break;
			case 2: int[] array5 = { 47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43};
			array = array5;
			break;
			case 3: int[] array6 = { 67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63};
			array = array6;
			break;
		}
		return array;
	}
	/**
	 * Frames here advance every four entries over 20 entries, so each of the five L frames is held
	 * for four ticks. The offset is 20 per magazine type: the fallback 13-17 maps to
	 * _SC_LA00.._SC_LA04, and type 2 gives 53-57, which is _CL_LA00.._CL_LA04.
	 */
	static int[] getRedstoneArray(int tipo){
		int[] array = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17};
		switch (tipo){
			case 1: int[] array1 = { 33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37};
			array = array1;
			break;
			case 2: int[] array2 = { 53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57};
			array = array2;
			break;
			case 3: int[] array3 = { 73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77};
			array = array3;
			break;
		}
		return array;
	}

	/**
	 * getTextura reads the magazine type after the swap and the type before it. For actions 2, 3
	 * and 4, ticks 0-9 draw removal of the old magazine and ticks 10 and up draw insertion of the
	 * new one. An index past the end of either array is clamped to its last entry.
	 */
	static int getTextura(int accion,int tick, ItemStack pistola){
		int tipocargador = util.getInttag(pistola,"tipocargador");
		int tipocargadorAntes = util.getInttag(pistola,"tipocargadorAntes");
		// Worked example: accion 4, tipocargadorAntes 1, tipocargador 2. Tick 3 returns 24
		// (_CC_A01). Tick 12 reads meter index 2 of the type-2 array, which is 47 (_CL_A04). So
		// the model switches magazine family halfway through the swap.
		if(accion==0x02 | accion==0x03 | accion==0x04){
			if(tick<10 ){
				int[] resources  = getResourcesArraySacar (tipocargadorAntes);
				int resourcesSize = resources.length; 
				if(tick<resourcesSize){
					return resources[tick];
				}
				else{
					return resources[resourcesSize-1];
				}
			}
			else if((tick)>9 ){
				int[] resources  = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length; 
				if(tick-10<resourcesSize){
					return resources[tick-10];
				}
				else{
					return resources[resourcesSize-1];
				}
			}
			}
		else if(accion==0x05){
			return 20*tipocargador;
		}
		else if(accion==0x0A){
			return 20*tipocargador;
		}
		return 0;
	}
	/**
	 * This method only does work on the server and only while the stack is selected. It has two
	 * phases in a fixed order. First, an idle gun may start a magazine action from its flags.
	 * Then, if "stapp" is set, the current action is finished and every flag is cleared.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected ){
		if(isSelected & !worldIn.field_72995_K){
		boolean enable = util.getBooleantag(pistola,"enable");
		int accion = util.getInttag(pistola,"accion");
		int tipocargador=0x00;
		int tipodisparo=0x00;
		int municion=0x00;
		
		boolean stapp = util.getBooleantag(pistola,"stapp");
		
		// Only an idle gun (accion 0) reads the flags, so an animation already running is never
		// restarted by a flag that is still set.
		if(accion==0x00){
			tipocargador = util.getInttag(pistola,"tipocargador");
			tipodisparo = util.getInttag(pistola,"tipodisparo");
			municion  = util.getInttag(pistola,"municion");
			int tipocargadorcambio = util.getInttag(pistola,"tipocargadorcambio");
			boolean extraer = util.getBooleantag(pistola,"extraer");
			boolean reemplazar = util.getBooleantag(pistola,"reemplazar");
			boolean perderTiempo=false;
			if(accion==0x00&extraer){
				// With no magazine loaded, "extraer" becomes an insertion (action 3). intercambiar
				// is passed as true, so an empty magazine from the inventory is also accepted when
				// no loaded one exists.
				if(tipocargador==0){
					boolean autoRefill = util.getBooleantag(pistola,"autoRefill");
					int tc = util.getInttag(pistola,"tipocargador");
					//el jugador no coloco el cargador, por lo tanto
					//envia un fantasma con la orden de poner el cargador.
					if(ponerUnCargador(playerIn,pistola, autoRefill, true, 0x03)){
						accion = 0x03;
					}
					else{
						perderTiempo=true;
					}
				}
				// With a magazine loaded, "extraer" moves it into a free inventory slot (action 2)
				// and plays the unload sound. If no slot is free, sacarElCargador returns false
				// and the gun falls through to the wait below.
				if(tipocargador!=0){
					int tca = util.getInttag(pistola,"tipocargador");
					//se saca el cargador que tiene el arma
					if(sacarElCargador(playerIn,pistola, 0x02)){
						accion = 0x02;
						if(tca>0){
							worldIn.func_72956_a(playerIn,(String) getSoundUnload(), 0.8F, 0.8F);
						}
					}
					else{
						perderTiempo=true;
					}
				}
			}
			// "reemplazar" is set by func_77615_a when the gun runs dry. intercambiar is false
			// here, so a gun that still holds a magazine only takes a loaded one, unless
			// autoRefill is on, since ponerUnCargador then forces intercambiar to true. If extraer
			// already started an action this tick, accion is no longer 0 and this block is
			// skipped.
			if(accion==0x00&reemplazar){
					int tca = util.getInttag(pistola,"tipocargador");
					boolean autoRefill = util.getBooleantag(pistola,"autoRefill");
					if(ponerUnCargador(playerIn,pistola, autoRefill, false, 0x04)){
						if(tca>0){
							worldIn.func_72956_a(playerIn,(String) getSoundUnload(), 0.8F, 0.8F);
						}
						accion = 0x04;
					}
					else{
						perderTiempo=true;
					}
			}
			// A failed attempt becomes action 0x0A with limite and ciclos set to 20. The client
			// animation counts through it and then sends "stapp", and the flags stay set until
			// that clears them. Without this wait, a missing magazine would be retried on every
			// tick.
			if(accion==0x00&perderTiempo){
				//se activa una espera de 20 ticks
				accion = 0x0A;
				util.setInttag(pistola,"accion",accion);
				util.getInttag(pistola,"tipocargador");
				util.setInttag(pistola,"limite",20);
				util.setInttag(pistola,"ciclos",20);
			}
		}
		 
		// For put and replace actions the reload sound plays only if a magazine actually ended up
		// in the gun. Resetting accion to 0 and clearing both flags afterwards returns the gun to
		// the state in which onUsingTick and func_77615_a allow firing again.
		if(stapp){
			switch(accion){
				case 0x03:
				case 0x04:
					tipocargador = util.getInttag(pistola,"tipocargador");
					if(tipocargador>0){
						worldIn.func_72956_a(playerIn,(String) getSoundReload(), 0.8F, 0.8F);
					}	
					break;
			}
			util.setBooleantag(pistola,"stapp",false);
			util.setInttag(pistola,"accion",0x00);
			util.setBooleantag(pistola,"extraer",false);
			util.setBooleantag(pistola,"reemplazar",false);
		}
		}
	}

	//Metodos para cargar y retirar	cargador de munición 
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00,boolean autoRefill, boolean intercambiar, int accion ){

		// ponerUnCargador scans the inventory read by util.leerInventarioFromNBT for the first
		// loaded and the first empty accepted magazine. With autoRefill it also gathers ammo
		// stacks and may fill the empty one first. It swaps the chosen magazine with one built
		// from the gun's tags, copies its tags onto the gun, sets the action, and writes the
		// inventory back. It returns true only when a magazine was taken. autoRefill forces
		// intercambiar on.
		if(autoRefill){
			intercambiar = true;
		}
		boolean funciono = false;
		// tca is read before anything changes, so "tipocargadorAntes" records the magazine that
		// was in the gun. getTextura uses it to draw the removal half of the animation in the old
		// family.
		int tca = util.getInttag(pistola00,"tipocargador");
		if(playerIn instanceof EntityLivingBase){
			
		    EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
		    ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity); 
		    int ghostInventorySize = ghostInventory.length;
		    int cargadorVacio = -1;
		    int cargadorListo = -1;
		    int municionLista = -1;
		    Item[] municionesAdmitidas = getMunicionesAdmitidas();
		   int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
	    	Item cargador = getCargadorAdmitido(0);
	    	ArrayList<Integer>  municionListaT1 = new ArrayList<Integer>();
	    	ArrayList<Integer>  municionListaT2 = new ArrayList<Integer>();
	    	ArrayList<Integer>  municionListaT3 = new ArrayList<Integer>();
		    boolean breakTheLoop = false;
		    // The loop stops at the first loaded magazine unless autoRefill is on. In that case it
		    // keeps going so that every ammo stack in the inventory is counted.
		    for(int i = 0 ; i < ghostInventorySize;i++){
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if(ghostItemStack!=null){
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem == cargador)
					{
						// A magazine's tag matches at most one accepted type, so each stack is
						// classified once. Any positive municion makes it a loaded candidate and
						// zero makes it an empty candidate, and only the first slot of each kind
						// is kept.
						for(int pc = 0 ; pc<tiposDeCargadorAdmitidos.length;pc++){
							int tipocargador = util.getInttag(ghostItemStack,"tipocargador");
							if(tipocargador == tiposDeCargadorAdmitidos[pc]){
								int municion = util.getInttag(ghostItemStack, "municion");
								if(municion>0){
									if(cargadorListo<0){
										cargadorListo = i;
										breakTheLoop = true;
									}
								}
								else{
									if(cargadorVacio<0){
										cargadorVacio = i;
									}
								}
							}
						}//for para cargador
					}//cargardor
					// Ammo slots are grouped by their position in getMunicionesAdmitidas.
					// municionLista keeps the first ammo slot of any type as the fallback for
					// choosing a type when refilling.
					if(autoRefill){
				    	//Se buscan la munición necesaria para llenar el cargador 
						for(int pc = 0 ; pc<municionesAdmitidas.length;pc++){
							Item mpc = (Item) municionesAdmitidas[pc];
							if(mpc!=null){
								if(ghostItem == mpc){
									switch(pc){
										case(0): municionListaT1.add(i);
												 break;
										case(1): municionListaT2.add(i);
												 break;
										case(2): municionListaT3.add(i);
												 break;
									}
									if(municionLista<0){
										municionLista = i;
									}
								}
							}
						}
					}//if autoRefill
				}//null
				// Setting i to the array size ends the loop after the current slot, which has the
				// same effect as a break.
				if(breakTheLoop&!autoRefill){
					i = ghostInventorySize;
				}
			}//for
	    	//se cuentan los stackSize para asignar la munición por tipo.
		    int stackSize1 = 0;
		    int stackSize2 = 0;
		    int stackSize3 = 0;
		    // Totals per ammo type let the refill step check that the magazine's own ammo type is
		    // actually present before choosing it.
		    if(autoRefill){
		    	//se cuentan todas las municiones si el arma lo requiere
				for(int m = 0; m<municionListaT1.size();m++){
					stackSize1 = stackSize1+ghostInventory[municionListaT1.get(m)].field_77994_a;
				}
				for(int m = 0; m<municionListaT2.size();m++){
					stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;
				}
				for(int m = 0; m<municionListaT3.size();m++){
					stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;
				}
		    }//auto refill.
			//se lee la munición que tiene el arma
			ItemStack cargadorenelArma=null;
			// cargadorenelArma stays null when the gun has no magazine. After the swap, the slot
			// the new magazine came from is then left empty.
			int tipocargador = util.getInttag(pistola00,"tipocargador");
			if(tipocargador>0){
				int tipomunicion = util.getInttag(pistola00,"tipomunicion");
				int municion = util.getInttag(pistola00,"municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}
		    ItemStack cargadordeReemplazo=null;
		    //se toma el cargador disponible
			if(!intercambiar){
				if(tipocargador>0){
					cargadorVacio = -1;
				}
			}
		    	// A refill happens only when no loaded magazine was found, autoRefill is on, and
		    	// an empty candidate is still allowed.
		    	if(cargadorListo<0&autoRefill&cargadorVacio>-1){
		    		if(municionLista>-1){
				    	//el usuario tiene munición: se llena el cargador vacío del inventario
				    	//y pasa a ser el cargador listo
					    	cargadordeReemplazo= ghostInventory[cargadorVacio];
					    	int ctipomunicion = util.getInttag(cargadordeReemplazo,"tipomunicion");
					    	int cmunicion = util.getInttag(cargadordeReemplazo,"municion");
				    	    int cmunicionmaxima = util.getInttag(cargadordeReemplazo,"municionmaxima");
				    	    int municionNecesaria = cmunicionmaxima-cmunicion;
				    	    int municionDisponible = 0;
				    	    ArrayList<Integer> municionAUsar = new  ArrayList<Integer>();
				    	    int tipomunicionAU = 0;
				    	    // The magazine keeps its own tagged ammo type if the player has any of
				    	    // it. Otherwise the type of the first ammo found is used. Example: an
				    	    // empty magazine tagged 2 with only Obsidiana in the inventory gives
				    	    // stackSize2 of 0, so the fallback loop maps the Obsidiana item at
				    	    // index 2 to type 3.
				    	    switch(ctipomunicion){
				    	    	case(0x01):if(stackSize1>0){
				    	    					tipomunicionAU = 1;
				    	    			   }
				    	    				break;
				    	    	case(0x02):if(stackSize2>0){
			    	    				  		tipomunicionAU = 2;
				    	    				}
			    	    					break;
				    	    	case(0x03):if(stackSize3>0){
			    	    				  	    tipomunicionAU = 3;
				    	    				}
			    	    					break;
				    	    }
				    	    if(tipomunicionAU==0){
				    	    	ItemStack municionStack = ghostInventory[municionLista];
				    	    	if(municionStack!=null){
				    	    		Item municionItem = municionStack.func_77973_b();
									for(int pc = 0 ; pc<municionesAdmitidas.length;pc++){
										Item mpc = (Item) municionesAdmitidas[pc];
										if(mpc!=null){
											if(mpc==municionItem){
												tipomunicionAU = pc+1;
											}
										}
									}
				    	    		
				    	    	}//if municionStack null
				    	    }//tipomunicionAU==0
				    	    // If tipomunicionAU is still 0, municionAUsar stays the empty list, no
				    	    // ammo is consumed, and the magazine is refilled with 0 rounds.
				    	    switch(tipomunicionAU){
					    	    case(1):municionAUsar = municionListaT1;
										break;
					    	    case(2):municionAUsar = municionListaT2;
										break;
					    	    case(3):municionAUsar = municionListaT3;
										break;
				    	    }
				    	    //balas agregadas 
				    	    ItemStack stackT = null;
				    	    int stackTSize =0;
				    	    int municionAUsarSize = municionAUsar.size();
				    	    // Rounds are taken from stacks in inventory order until the need is
				    	    // met. Example: capacity 25, magazine at 0, stacks of 16 and 20. The
				    	    // first stack gives 16, leaving 9 needed, and the second gives 9,
				    	    // which ends the loop. Each result of decrementarStackSize goes back
				    	    // into its slot.
				    	    for(int mu = 0 ; mu<municionAUsarSize; mu++){
				    	    	stackT = ghostInventory[municionAUsar.get(mu)];
			    	    		stackTSize = stackT.field_77994_a;
				    	    	if(stackTSize>=municionNecesaria){
				    	    		ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria); 
				    				municionDisponible = municionDisponible + municionNecesaria;
				    	    		municionNecesaria = 0;
				    	    	}
				    	    	else{
				    	    		ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
				    				municionDisponible = municionDisponible + stackTSize;
				    	    		municionNecesaria = municionNecesaria - stackTSize;
				    	    	}
				    	    	if(municionNecesaria<1){
				    	    		mu = municionAUsarSize;
				    	    	}
				    	    }
				    	    // The refilled magazine takes the ammo type it was filled with. Its
				    	    // count is the old count plus the rounds taken, capped at
				    	    // municionmaxima.
				    	    util.setInttag(cargadordeReemplazo,"tipomunicion",tipomunicionAU);
				    	    int municionAcargar = cmunicion + municionDisponible;
				    	    if(municionAcargar>cmunicionmaxima){
				    	    	municionAcargar = cmunicionmaxima;
				    	    }
				    	    util.setInttag(cargadordeReemplazo,"municion",municionAcargar);
				    	    ghostInventory[cargadorVacio] = cargadordeReemplazo;
				    	    // Marking the refilled slot as the ready magazine lets the swap below
				    	    // pick it instead of treating it as empty.
				    	    cargadorListo = cargadorVacio;
		    		}//municionLista>-1
		    		else{//si no hay munición
				    	//si el arma ya tiene cargador no se cambia por el vacío
				    		if(tipocargador>0){
				    			cargadorVacio = -1;
				    		}
		    		}
		    	}
		     
		    // se coloca ahora el nuevo cargador
		    if(cargadorListo>-1){
		    	cargadordeReemplazo= ghostInventory[cargadorListo];
		    	ghostInventory[cargadorListo] = cargadorenelArma;
		    }
		    else if (cargadorVacio>-1){
		    	cargadordeReemplazo= ghostInventory[cargadorVacio];
		    	ghostInventory[cargadorVacio] = cargadorenelArma;
		    }
		    // All four magazine tags are copied, including municionmaxima. The gun's capacity
		    // therefore follows whichever magazine is loaded, and the Infinity-style refill in
		    // func_77615_a uses it.
		    if(cargadordeReemplazo!=null){
		    	//se ponen las propiedades del cargador en el arma
		    	int rtipocargador = util.getInttag(cargadordeReemplazo,"tipocargador");
	    			util.setInttag(pistola00,"tipocargador",rtipocargador);
    			int rtipomunicion = util.getInttag(cargadordeReemplazo,"tipomunicion");
    				util.setInttag(pistola00,"tipomunicion",rtipomunicion);
    			int rmunicion = util.getInttag(cargadordeReemplazo,"municion");
    				util.setInttag(pistola00,"municion",rmunicion);
    			int rmunicionmaxima = util.getInttag(cargadordeReemplazo,"municionmaxima");
    				util.setInttag(pistola00,"municionmaxima",rmunicionmaxima);
    			//Se ponen las acciones e indicadores
	    		util.setInttag(pistola00,"accion",accion);
	    		util.setInttag(pistola00,"tipocargadorAntes",tca);
	            util.setInttag(pistola00,"limite",20);
	            util.setInttag(pistola00,"ciclos",20);
		    	funciono=true;
		    	//debe escribirse también el inventario
		    		util.escribirInventarioToNBT(shootingEntity, ghostInventory);
		    	
		    }
		}
		return funciono;
	}
	/**
	 * Removal uses the last empty slot found. For an EntityPlayer the final four entries are
	 * skipped, and when the stack from func_71124_b(3) gives armasDisparables.tieneBolsillos above
	 * 0 the scan starts at entry 6. If no slot is free, nothing changes and the method returns
	 * false.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion ){
		boolean funciono = false;
		int tca = util.getInttag(pistola00,"tipocargador");
		if(playerIn instanceof EntityLivingBase){
			
		    EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
		    ItemStack chestItem = ((EntityLivingBase) shootingEntity).func_71124_b(3);
		    int inventarioSize = 0;
		    ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
		    int ghostInventorySize = ghostInventory.length;
		    if(playerIn instanceof EntityPlayer){
		    	ghostInventorySize-=4;
		    }
	    	int startFrom = 0;
		    if(chestItem!=null){
		    	inventarioSize = armasDisparables.tieneBolsillos(chestItem);
		    	if(inventarioSize>0){
		    		startFrom = 6;
		    	}
		    }
	    	int espacioVacioU = -1;
	    	int espacioVacioP = -1;
			boolean breakTheLoop = false;
	    	for(int i = startFrom ; i < ghostInventorySize;i++){
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if(ghostItemStack==null){
					if(espacioVacioP<0){
						espacioVacioP= i; //primer espacio vacío
					}
					espacioVacioU= i; //este es el último espacio disponible
				}
				if(breakTheLoop ){
					i = ghostInventorySize;
				}
			}//for
	    	ItemStack cargadordeReemplazo=null;
	    	ItemStack cargadorenelArma =null;
	    	// The magazine is rebuilt from the gun's tags before they are zeroed. tipomunicion is
	    	// left as it was, so the tooltip still names the last ammo type.
	    	if(espacioVacioU>-1){
				int tipocargador = util.getInttag(pistola00,"tipocargador");
				int tipomunicion = util.getInttag(pistola00,"tipomunicion");
	    		int municion = util.getInttag(pistola00,"municion");
	    		cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
	    		// Zeroing tipocargador makes getModel choose the _SC family and makes the next
	    		// "extraer" take the insertion branch in func_77663_a.
	    		util.setInttag(pistola00,"tipocargador",0);
	    		util.setInttag(pistola00,"municion",0);
	    		util.setInttag(pistola00,"municionmaxima",0);
	    		ghostInventory[espacioVacioU] = cargadorenelArma;
	    		util.setInttag(pistola00,"accion",accion);
				util.setInttag(pistola00,"tipocargadorAntes",tca );
	    		util.setInttag(pistola00,"limite",20);
	            util.setInttag(pistola00,"ciclos",20);
		    	funciono=true;
		    	//debe escribirse también el inventario
		    		util.escribirInventarioToNBT(shootingEntity, ghostInventory);
	    	}//si hay espacio
		}//si es una entidad.
		return funciono;
	}//fin de sacar el cargador
	/**
	 * cargarSuspencionDeRedstone searches the same slot range as sacarElCargador for the first
	 * suspensionderedstoneActivada stack. It replaces that stack with a new one of
	 * Items.field_151069_bo, sets lmunicion to 5000, and starts action 7 with a 20-step limit.
	 * getTextura has no case for 7, so frame 0 is shown until "stapp" resets the action.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
			boolean funciono = false;
			if(playerIn instanceof EntityLivingBase){
				
			    EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			    ItemStack chestItem = ((EntityLivingBase) shootingEntity).func_71124_b(3);
			    int inventarioSize = 0;
			    ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			    int ghostInventorySize = ghostInventory.length;
			    if(playerIn instanceof EntityPlayer){
			    	ghostInventorySize-=4;
			    }
		    	int startFrom = 0;
			    if(chestItem!=null){
			    	inventarioSize = armasDisparables.tieneBolsillos(chestItem);
			    	if(inventarioSize>0){
			    		startFrom = 6;
			    	}
			    }
			    int suspencioRedS = -1;
				boolean breakTheLoop = false;
		    	for(int i = startFrom ; i < ghostInventorySize;i++){
					ItemStack ghostItemStack = ghostInventory[i];
					Item ghostItem = null;
					if(ghostItemStack!=null){
						ghostItem = ghostItemStack.func_77973_b();
						if(ghostItem == TaldaTroItems.suspensionderedstoneActivada){
							suspencioRedS = i;
							breakTheLoop = true;
						}
					}
					if(breakTheLoop){
						i = ghostInventorySize;
					}
				}//for
		    	ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
		    	ItemStack cargadorenelArma =null;
		    	if(suspencioRedS>-1){
		    		util.setInttag(pistola00,"lmunicion",5000);
		    		util.setInttag(pistola00,"accion",0x07);
		            util.setInttag(pistola00,"limite",20);
		            util.setInttag(pistola00,"ciclos",20);
			    	ghostInventory[suspencioRedS] = botellaVacia;
			    	funciono=true;
			    	//debe escribirse también el inventario
			    		util.escribirInventarioToNBT(shootingEntity, ghostInventory);
		    	}//si se encontró la suspensión
			}//si es una entidad.
			return funciono;
	}//finaliza cargar la suspensión de redstone
	 @SideOnly(Side.CLIENT)
	    public ModelResourceLocation getModel(ItemStack pistola,EntityPlayer playerIn, int useRemaining){
	        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
	        
	       // Subtracting useRemaining from 1000 gives ticks since use began. When use is not
	       // active, useRemaining is 0, giving 1000, which is clamped back to 0.
	       int tick = 1000-useRemaining;
	       if(tick>999){
	    	   tick = 0;
	       }
	        
	        int texturajson = 0;
	        boolean enable = true;
			int tipocargador = util.getInttag(pistola,"tipocargador");
			int tipodisparo = util.getInttag(pistola,"tipodisparo");
			int municion = util.getInttag(pistola,"municion");
			int tipocargadorcambio = util.getInttag(pistola,"tipocargadorcambio");
			int accion = util.getInttag(pistola,"accion");
    	    //los modelos van de 20 en 20 según el tipo de cargador
			texturajson = tipocargador*20;
			// While idle and loaded, the flash frame follows the same tick rules onUsingTick uses
			// to fire. Mode 0 flashes on ticks 1-2 after its tick-0 shot. Mode 1 flashes on ticks
			// 1, 3 and 5 while tick<municion*2. Mode 2 flashes on every nonzero even tick up to
			// municion*2. An empty gun or accion 1 keeps the plain resting frame.
			if( accion < 1 & municion > 0 ){

				switch(tipodisparo)
				{
				//Case 0 = simple 
					case 00:	switch(tick){
										case 01: texturajson=1;
										  	break;
										case 02: texturajson=1;
										  	break;
										default: texturajson=0;
										  	break;
									}
									break;
				//Case 1 = ráfaga
					case 01:	if(tick<municion*2){
									switch(tick){
										case 01: texturajson=1;
										  	break;
										case 03: texturajson=1;
										  	break;
										case 05: texturajson=1;
										  	break;
										default: texturajson=0;
										  	break;
									}
								}
								else{
									texturajson=0;
								}
								break;
				//Case 2 = automatico
							case 02: if(tick<(municion*2)+1){
											if(tick!=0 & tick%2==0){
												texturajson=1;
											}
											else{
										  		texturajson=0;
											}
								}
								else{
									texturajson=0;
								}
								break;
				}
				// Adding the magazine offset moves the flash into the right family. Example: mode
				// 2 at tick 4 with magazine type 2 gives 1+40=41, which is _CL_disparo.
				texturajson = texturajson + tipocargador*20;
			}

		else if(accion>1){
			// The animation step comes from NotificationMercenaria's shared counter, not from the
			// use tick, so it keeps advancing after the button is released. A negative counter is
			// reset to 0 first.
			int limite = util.getInttag(pistola,"limite");
			int ciclos = util.getInttag(pistola,"ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();
			if(conteo100<0){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// During action 5, holding mouse button 0 pins the local count at 0. On release, any
			// accumulated count is sent once as "lmuni_" plus the value.
			if(accion==0x05){
    	    	if(Mouse.isButtonDown(0)){
    				conteo100 = 0;
    			}
    			else{
    				int uso = NotificationMercenaria.getlconteoAndSetToZero();
    				if(uso>0){
        		    	Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
    				}
    			}
			}
			// Once the counter passes limite+1 it is reset, which restarts the cycle. A count of
			// exactly ciclos is kept as ciclos instead of wrapping to 0. With ciclos 20, step 20
			// therefore calls getTextura with tick 20 and shows the last insertion frame, not the
			// first removal frame.
			if(conteo100>limite+1){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
    	    int conteo101 = conteo100 % ciclos;
    	    if(conteo100 == ciclos){
    	    	conteo101 = ciclos;
    	    }
    	    texturajson = 0;
    	    texturajson = getTextura(accion, conteo101, pistola);
    	    // Reaching limite sends "stapp" to the server. This is what lets func_77663_a finish
    	    // the action and clear the flags.
    	    if( conteo100 == limite){
        		Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp")); 		
    	    }
		}
		// Frame numbers with no case, such as 28-30 or 48-50, keep the fusilMark2Lancer location
		// set at the top of the method.
		switch (texturajson){
			//00. pistola en posicion	
			case 00:case 01:case 02:modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
			case 03:case 04:case 05:case 06:case 07:
				modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
			break;
			case 8:case 9:case 10:modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
			//disparo L
			case 11:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo", "inventory");
			break;
			case 12:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01", "inventory");
			break;
			case 13:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00", "inventory");
			break;
			case 14:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01", "inventory");
			break;
			case 15:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02", "inventory");
			break;
			case 16:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03", "inventory");
			break;
			case 17:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04", "inventory");
			break;
			case 18:case 19:modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
			//20 pistola en posicion	
			case 20 :modelresourcelocation = new ModelResourceLocation(base +"_CC", "inventory");
			break;
			//21 disparo
				case 21:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo", "inventory");
				break;
				case 22:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01", "inventory");
				break;	
				case 23:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_A00", "inventory");
				break;
				case 24:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_A01", "inventory");
				break;
				case 25:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_A02", "inventory");
				break;
				case 26:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_A03", "inventory");
				break;
				case 27:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_A04", "inventory");
				break;
				case 31:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo", "inventory");
				break;
				case 32:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01", "inventory");
				break;
				case 33:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00", "inventory");
				break;
				case 34:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01", "inventory");
				break;
				case 35:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02", "inventory");
				break;
				case 36:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03", "inventory");
				break;
				case 37:
					modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04", "inventory");
				break;
				//40 pistola en posicion
				case 40 :modelresourcelocation = new ModelResourceLocation(base +"_CL", "inventory");
				break;
				//41 disparo
				case 41:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo", "inventory");
				break;
				case 42:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01", "inventory");
				break;	
				case 43:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_A00", "inventory");
				break;
				case 44:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_A01", "inventory");
				break;
				case 45:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_A02", "inventory");
				break;
				case 46:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_A03", "inventory");
				break;
				case 47:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_A04", "inventory");
				break;
				case 51:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo", "inventory");
				break;
				case 52:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01", "inventory");
				break;
				case 53:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00", "inventory");
				break;
				case 54:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01", "inventory");
				break;
				case 55:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02", "inventory");
				break;
				case 56:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03", "inventory");
				break;
				case 57:
					modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04", "inventory");
				break;
				//60 pistola en posicion
				case 60 :modelresourcelocation = new ModelResourceLocation(base +"_CG", "inventory");
				break;
				case 61:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo", "inventory");
				break;
				case 62:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01", "inventory");
				break;	
				case 63:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_A00", "inventory");
				break;
				case 64:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_A01", "inventory");
				break;
				case 65:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_A02", "inventory");
				break;
				case 66:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_A03", "inventory");
				break;
				case 67:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_A04", "inventory");
				break;
				//71->77 Aqui va el disparo L
				case 71:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo", "inventory");
				break;
				case 72:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01", "inventory");
				break;
				case 73:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00", "inventory");
				break;
				case 74:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01", "inventory");
				break;
				case 75:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02", "inventory");
				break;
				case 76:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03", "inventory");
				break;
				case 77:
					modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04", "inventory");
				break;
		}
		
		return modelresourcelocation;
	 }
	 //Disparo de del arma
	 public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){
   		 // Bullets are only created on the server. R is a 0-19 roll plus the func_77517_e bonus,
   		 // so a critical (R>19) needs a bonus of at least 1. With a bonus of 1, R ranges over 1-20
   		 // and one roll in twenty is critical.
   		 if (!worldIn.field_72995_K)
         {
             EnchantmentHelper.func_77509_b(playerIn);
     	     int spell1 = EnchantmentHelper.func_77517_e(playerIn);
 		     int R = (int)(Math.random()*20) + spell1;
 	        int cantDeEntidadesAfectadas = 1;
 	        float damageM = 0;
 	        float damageI = 0;
 	        float precision = 10;
 			int tipomunicion = util.getInttag(pistola,"tipomunicion");
 			int tipodisparo = util.getInttag(pistola,"tipodisparo");
 			int[] ignorar = util.getIntArraytag(pistola,"ignorar");
 	 		//se recalcula la precision en base al tipo disparo.

 			switch(tipodisparo){
	 	 		case 00:	precision = 1;
	 						break;
	 	 		case 01:	precision = 3;
	 						break;
	 	 		case 02:	precision = 6;
	 						break;
 			}
 	        bala76239mm_entity bala76239 = new bala76239mm_entity(worldIn, playerIn,10,precision);
 			// Ammo types 1-3 give 6.5, 7 and 8 damage, with 0.5 for damageI and 2 for
 			// cantDeEntidadesAfectadas. An unknown type, such as the 0 left by intialize's default
 			// branch, spawns a bullet with zero damage and zero entities.
 			switch(tipomunicion){
		 		//se recalcula el daño dependiendo del tipo de munición
		 		case (0x01): 	damageM = 6.5f;
		 						damageI = 0.5f;
		 						cantDeEntidadesAfectadas = 2;
		 				break;
		 		case (0x02): 	damageM =    7f;
		 						damageI = 0.5f;
		 						cantDeEntidadesAfectadas = 2;
		 				break;
		 		case (0x03): 	damageM =   8f;
		 						damageI = 0.5f;
		 						cantDeEntidadesAfectadas = 2;
		 				break;
		 		default: 	damageM =   0;
		 					damageI = 0;
		 					cantDeEntidadesAfectadas = 0;
		 					break;
 			}
 			bala76239.setPrecision(precision);
 			bala76239.setDamage(damageM);
 			bala76239.setDamageI(damageI);
 			bala76239.setCantDamage(cantDeEntidadesAfectadas);
 			bala76239.setIgnorar(ignorar);
 	        
 	    	// Doubling happens before the enchantment bonus is added, so the bonus itself is never
 	    	// doubled. Example: Obsidiana ammo with a critical gives 16, and a level-2 bonus then
 	    	// adds 1.5 for 17.5.
 	    	if(R>19){
 	    		bala76239.setIsCritical(true);
 	    		bala76239.setDamage(bala76239.getDamage()*2f);//se multiplica x 2 el daño
 	    	}
 	    	
 	    	//probabilidad de efectos encantamientos
 	     	int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
 	     	if(spell>0)
 	     	{
 	   		    // The bonus is 0.5 per level plus 0.5, so level 1 adds 1.0 and level 3 adds 2.0.
 	   		    float knockbackdamage = (float) ((0.5f*spell)+0.5f);
 	    	    bala76239.setDamage(bala76239.getDamage()+knockbackdamage);
 	     	}
 	      	// Both enchantments write the same knockback field. If a stack has both, the level of
 	      	// field_180313_o wins because it is applied last.
 	      	spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
 	      	if(spell>0)
 	    		bala76239.setKnockbackStrength(spell);      
 	      	spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
 	      	if(spell>0)
 	    		bala76239.setKnockbackStrength(spell);      
 	      	// Only Redstone ammo (type 2) can set the bullet on fire, and either of the two
 	      	// enchantments checked is enough.
 	      	if((tipomunicion==2)&(EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola)>0))
 	      	{
 	    		 bala76239.setIsOnFire(true);
 	      	}
 	      	if((tipomunicion==2)&(EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)>0)){
 	    		 bala76239.setIsOnFire(true);
 	      	}
 			 worldIn.func_72956_a(playerIn,(String) getSoundDisparo00(), 1.5F, 1.5F);
 	        worldIn.func_72838_d(bala76239);
         }
	 }//disparo tiro de la pistola.
		
	 //Disparo Izquierdo.
	 public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola){
		 // disparoIzq uses only the first entity returned by
		 // util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3), and only when both it
		 // and the shooter are EntityLivingBase. The target takes 0.25 through the shooter's
		 // damage source and another 0.25 subtracted from func_110143_aJ(). The result tells the
		 // caller whether a target was hit.
		 boolean cortando=false;
		 ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity,3,3);
		 EntityLivingBase target=null;
		 if(entidades.size()>0){
				if(entidades.get(0) instanceof EntityLivingBase
					&shootingEntity	instanceof EntityLivingBase
						){
					cortando = true;
					target = (EntityLivingBase) entidades.get(0);
					target.field_70172_ad = 0;	
					target.field_70159_w = 0.0D;
					target.field_70179_y = 0.0D;
					
					DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
					float damageM = 0.25f;
				    float damageI = 0.25f;
		    		target.func_70097_a(damagesourceX, damageM);
		    		target.func_70606_j(target.func_110143_aJ()-damageI);
			    }
		 }
		  return cortando;
	 }
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count){

    	World worldIn = playerIn.func_130014_f_();
    	// tick counts up from 0 because count starts at func_77626_a's 1000. ciclo is never read
    	// in this method.
    	int tick = (int)(1000-count);
    	int ciclo = 8;
			int municion = util.getInttag(pistola,"municion");
			int tipodisparo = util.getInttag(pistola,"tipodisparo");
			 boolean enable = util.getBooleantag(pistola,"enable");
			 int accion = util.getInttag(pistola,"accion");
			 // Any action above 2 (insert, replace, wait, or action 7) stops firing. The else
			 // branch then calls func_71034_by on the player.
			 if(accion>2){
				 enable=false;
			 }
			if(municion>0&enable){
	    		// Shots only spawn bullets here, and no rounds are removed until release. Mode 0
	    		// fires once at tick 0. Mode 1 fires on ticks 1, 3 and 5, bounded by
	    		// tick<municion*2, so municion 2 fires only at ticks 1 and 3. Mode 2 fires on even
	    		// ticks up to municion*2, so 5 rounds fire at ticks 2-10.
	    		switch(tipodisparo)
	    		{
	    			case 00:if(tick==0){
	    						disparo(pistola,playerIn,worldIn);
	    					}
	    					break;
	    			case 01: if(tick<municion*2){ 
		    						switch(tick)
		    						{ 										
		    							case 01: disparo(pistola,playerIn,worldIn);
		    							break;	
		    							case 03: disparo(pistola,playerIn,worldIn);
		    							break;	
		    							case 05: disparo(pistola,playerIn,worldIn);
		    							break;	  	
		    						}
		    						}
		    						break;
		    		case 02: if((tick!=0) & (tick%2==0) &(tick<(municion*2)+1) ){
								if(tick%2==0){	
									disparo(pistola,playerIn,worldIn);
								}
							}
				}
	
			}
			else{
				playerIn.func_71034_by();
			}
	}
	//when the player releases the mouse right button
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft){
    	// On release, rounds are charged from the tick count, not from the bullets actually
    	// spawned, and the result is clamped to 0. Mode 0 costs one round. Mode 1 costs tick/2
    	// below tick 6 and 3 after, so a release at tick 4 costs 2. The "enable" tag guards
    	// against running this twice.
    	int tick = (int)(1000-timeLeft);
    	int ciclo = 8;
        if(!worldIn.field_72995_K)
        {

       	int municion = util.getInttag(pistola,"municion");
       	int tipocargador = util.getInttag(pistola,"tipocargador");
        int tipodisparo = util.getInttag(pistola,"tipodisparo");
        boolean enable = util.getBooleantag(pistola,"enable");
        if(!enable){
        	return;
        }

        // For a dummy, a real gun would be built from armasDisparables.demeLaPistola with the
        // saved tipoDePistola and metadata, given the same tag compound, and put into the player's
        // slot field_70461_c. esUnDummy returns false here, so this branch does not run.
        if(esUnDummy()&playerIn instanceof EntityPlayer){
        	//Si es un EntityPlayer hay que indicarle el nuevo slot
        	NBTTagCompound p00Compound = pistola.func_77978_p();
        	int tipoDePistola = util.getInttag(pistola,"tipoDePistola");
           	int metadata = util.getInttag(pistola,"metadata");
        	ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
        	pistola01.func_77982_d(p00Compound);
        	int slot = ((EntityPlayer)playerIn).field_71071_by.field_70461_c;
        	((EntityPlayer)playerIn).field_71071_by.func_70299_a(slot,pistola01 );
			return;
	    }
       	int accion = util.getInttag(pistola,"accion");
  		// During a magazine action (accion above 1) no rounds are charged, but the refill and
  		// autoRefill checks below still run.
  		if(accion>1){ 
  			enable=false;
  		}
       	if(enable){
	       	if(municion>0){
		       	switch(tipodisparo){
		    		case 00:municion = municion - 1;
		    			break;	
		    		case 01: if(tick<6){ 
		    						municion = municion - (int)(tick/2);
		    					}
		    						else{	
		    							municion = municion - 3;
		    						}	
		    			break;	
		    		// Automatic takes (tick-1)/2 rounds, matching one shot per even tick.
		    		case 02: municion = municion - (int)((tick - 1)/2);
		    			break;	  	
		       	}
       		if(municion<0)municion = 0;
       		util.setInttag(pistola,"municion",municion);
       		util.setBooleantag(pistola,"enable",false);
       		}
       	}
       	// At one round or fewer, enchantment field_77342_w resets municion to the magazine's
       	// capacity without using inventory ammo. For example, a type-2 magazine goes back to 50.
       	if(municion<=1&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0)
     	{
     		int municionmaxima = util.getInttag(pistola,"municionmaxima");
       		municion = municionmaxima;
       		util.setInttag(pistola,"municion",municionmaxima);
     	}
       	// At one round or fewer, the "autoRefill" tag is synced with its two sources: it is turned
       	// on by enchantment field_77349_p or by Mercenary.getAutoreload(), and off when neither
       	// holds. The local autoRefill was read before the update, so a single pass can turn the
       	// tag on but cannot then also turn it off.
       	if(municion<=1)
       	{
       		boolean autoRefill = util.getBooleantag(pistola,"autoRefill");
       		if(!autoRefill)
       		{
       			if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)>0)
       			{
       				util.setBooleantag(pistola,"autoRefill",true);
       			}
       			if(Mercenary.getAutoreload()){
           			util.setBooleantag(pistola,"autoRefill",true);
       			}
       		}
       		if(autoRefill&!Mercenary.getAutoreload())
       		{
       			if((EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)<=0))
       			{
                    	util.setBooleantag(pistola,"autoRefill",false);
                }

       		}
       		
       		
       	}
       	// An empty gun asks for a replacement. The next func_77663_a pass with accion 0 calls
       	// ponerUnCargador, and autoRefill set above then allows refilling an empty magazine.
       	if(municion<1){util.setBooleantag(pistola,"reemplazar",true);
       	}
       	util.setBooleantag(pistola,"enable",true);
        }
           
    }
    
    /**
     * func_77654_b runs the release logic with timeLeft 0, so tick is 1000. Mode 1 then charges 3
     * rounds and mode 2 charges 499, which the clamp turns into an empty magazine.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn){ 
            if (!worldIn.field_72995_K)
            {
		    	this.func_77615_a(pistola, worldIn, playerIn, 0);
		    	util.setBooleantag(pistola,"enable",true);
            }
          return pistola;
    }
    public int func_77626_a(ItemStack stack){ 
        // All tick math relies on this 1000. onUsingTick, func_77615_a and getModel each subtract
        // from a literal 1000, so changing it here alone would shift their counts.
        return 1000;
    }
    public EnumAction func_77661_b(ItemStack stack){ 
        return EnumAction.NONE;
    }
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn){ 
    	// Unlike the lazy checks in the click handlers, this calls intialize without checking
    	// "inicializado". It resets the ammo, the magazine and the serial number every time it
    	// runs.
    	intialize(pistola);
    }

    /**
     * Sets up every NBT tag the gun relies on from its metadata: 1-5 give capacity 25 and magazine
     * type 1, 6-10 give 50 and type 2 (as cargador76239), 11-15 give 99 and type 3, anything else gives no magazine
     * and capacity 0.
     */
    public static void intialize(ItemStack pistola){
    	int mm = 0;
    	int tc = 0; 
    	switch(pistola.func_77960_j()){
	         case(0x01): case(0x02):case(0x03):case(0x04):case(0x05):
	        	 mm = 25;
	        	 tc = 1;
	        	 break;
	         case(0x06): case(0x07):case(0x08):case(0x09):case(0x0A):
	        	 mm = 50;
	        	 tc = 2;
	        	 break;
	         case(0x0B): case(0x0C):case(0x0D):case(0x0E):case(0x0F):
	        	 mm = 99; 
	        	 tc = 3;
	        	 break;
	         default:mm=0;
	         tc = 0;
 	    }
    	// Within each group of five metadata values: the first is an empty magazine with type 1,
    	// the next three are full magazines of ammo types 1, 2 and 3, and the fifth holds a random
    	// count from 0 to mm-1. Example: metadata 9 gives 50 rounds of type 3. The fifth's
    	// (int)(random*2)+1 yields only types 1 or 2.
    	int m = 0; 
    	int tm = 0; 
    	switch(pistola.func_77960_j()){
	         case(0x01):case(0x06):case(0x0B):m = 0; 
	         			tm = 1;
	        	 		break;
	         case(0x02):case(0x07):case(0x0C):m = mm; 
			 			tm = 1;
			 			break;
	         case(0x03):case(0x08):case(0x0D):m = mm; 
			 			tm = 2;
			 			break;
	         case(0x04):case(0x09):case(0x0E):m = mm; 
			 			tm = 3;
			 			break;
	         case(0x05):case(0x0A):case(0x0F):m = (int)(Math.random()*mm); 
			 			tm = (int)(Math.random()*2)+1;
			 			break;
	         default:m = 0;
 	    }
 		util.setInttag(pistola,"municiondisponible",00);
 		util.setInttag(pistola,"municion",m);
 		util.setInttag(pistola,"municionmaxima",mm);
 	    //todos los tipos de municion, cargador y tipo de disparo, limites
 		util.setInttag(pistola,"tipomunicion",tm );
 		util.setInttag(pistola,"tipomunicionmin",1);
 		util.setInttag(pistola,"tipomunicionmax",3);
 		util.setInttag(pistola,"tipocargador",tc );
 		util.setInttag(pistola,"tipocargadormin",0);
 		util.setInttag(pistola,"tipocargadormax",3);
 		util.setInttag(pistola,"tipocargadorAntes",0);
 		util.setInttag(pistola,"tipodisparo",1 );
 		util.setInttag(pistola,"tipodisparomin",0);
 		util.setInttag(pistola,"tipodisparomax",2);
 		
 		// The l-prefixed tags are a parallel set. Their capacity is the same mm and their ammo
 		// type the same tm. lmunicion starts at 0 and only cargarSuspencionDeRedstone sets it, to
 		// 5000.
 		util.setInttag(pistola,"lmuniciondisponible",00);
 		util.setInttag(pistola,"lmunicion",00);
 		util.setInttag(pistola,"lmunicionmaxima",mm);
 	    //todos los tipos de municion, cargador y tipo de disparo, limites
 		util.setInttag(pistola,"ltipomunicion",tm );
 		util.setInttag(pistola,"ltipomunicionmin",01);
 		util.setInttag(pistola,"ltipomunicionmax",03);
 		util.setInttag(pistola,"ltipocargador", tc);
 		util.setInttag(pistola,"ltipocargadormin",0);
 		util.setInttag(pistola,"ltipocargadormax",3);
 		util.setInttag(pistola,"ltipocargadorcambio",0);
 		util.setInttag(pistola,"ltipodisparo",00);
 		util.setInttag(pistola,"ltipodisparomin",00);
 		util.setInttag(pistola,"ltipodisparomax",00);

 		// A random serial is drawn on every initialisation. shouldCauseReequipAnimation compares
 		// it, so re-initialising a stack counts as a different gun.
 		util.setInttag(pistola,"numerodeserie",util.getSerialAlHazar());
 		util.setInttag(pistola,"metadata",pistola.func_77960_j());
 		util.setInttag(pistola,"accion",00);

 		// Default animation length of 20 steps. ponerUnCargador, sacarElCargador and the 0x0A wait
 		// all set these same values again when they start an action.
 		util.setInttag(pistola,"limite",20);
 		util.setInttag(pistola,"ciclos",20);

 		util.setBooleantag(pistola,"enable",true);
 		util.setBooleantag(pistola,"stapp",false);
 		util.setBooleantag(pistola,"extraer",false);
 		util.setBooleantag(pistola,"reemplazar",false);
 		util.setBooleantag(pistola,"inicializado",true);
 		util.setBooleantag(pistola,"autoRefill",false);
 		util.setBooleantag(pistola,"cortando",false);

 	    	int[] array = {00};
 		util.setIntArraytag(pistola,"resourcesArray",array);
 		int[] i = {-2};
 		// disparo hands this array to every bullet through setIgnorar.
 		util.setIntArraytag(pistola,"ignorar",i);
 		// The dummy branch of func_77615_a passes this value to armasDisparables.demeLaPistola to
 		// rebuild the item.
 		util.setInttag(pistola,"tipoDePistola",27);
 	}
	@Override
	public int func_77619_b() {
		return 1;
	}
	
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	    {
			// Stacks with the same serial do not replay the equip animation. This keeps the
			// constant tag writes made while firing and reloading from restarting it. A
			// re-initialised or different gun still does.
			int oldStackSN = util.getInttag(oldStack,"numerodeserie");
			int newStackSN = util.getInttag(newStack,"numerodeserie");
	        if(oldStackSN == newStackSN){
	        	return false;
	        }
	        return true;
	    }
	 @SideOnly(Side.CLIENT)
     public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced){
		  // The tooltip shows four lines: the round count, the magazine description, the hint, and
		  // the ammo type. An ammo or magazine value outside the switch cases leaves its line
		  // blank.
		  int municion = util.getInttag(pistola,"municion");
		  
		String lore = "municion="+municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines 76239 whith 7.62x39mm Munition";
  	 	int tipomunicion = util.getInttag(pistola,"tipomunicion");
  		switch(tipomunicion){
	  		case 1: lore2 = " Standar 7.62x39mm munition";
	  		break;	 
	  		case 2: lore2 = "RedStone 7.62x39mm munition";
	  		break;	 
	  		case 3: lore2 = "Obsidian 7.62x39mm munition";
  		}
  		switch(util.getInttag(pistola,"tipocargador")){
	  		case 0: lore0 = "there is no bullet Magazine in this gun";
	  		break;	 
	  		case 1: lore0 = "Standar Magazine";
	  		break;	 
	  		case 2: lore0 = "large Magazine";
	  		break;	  
	  		case 3: lore0 = "Long Magazine";
  		}
  		list.add(lore);
        list.add(lore0);
        list.add(lore1);
	    list.add(lore2);
 
     }
	
	}
