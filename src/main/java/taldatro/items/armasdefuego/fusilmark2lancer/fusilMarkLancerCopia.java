/*
 * Implements a rifle item whose whole state lives in NBT tags on its stack. It runs as a
 * tick-driven state machine keyed by the "accion" tag. Swings and releases only set request flags
 * (lclick, extraer, reemplazar) or deduct rounds. The per-tick update then starts an action: a
 * close-range cut, a recharge from an inventory item, magazine removal, or a magazine swap.
 * Starting an action writes accion, a frame array, limite and ciclos. Magazine moves edit an array
 * read with util.leerInventarioFromNBT and store it back with util.escribirInventarioToNBT. On the
 * client, getModel walks the frame array and sends "stapp" at limite, and once the stapp tag is
 * true the update returns accion to 0.
 */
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
 * Extends ItemBow so that the hold-to-use cycle (start, per-tick, release, full duration) drives
 * firing, while every per-stack number sits in NBT tags rather than in fields.
 */
public class fusilMarkLancerCopia extends ItemBow
{
/**
 * Registers itself with GameRegistry under "fusilMarkLancer" as soon as it is built. The metadata
 * each stack carries matters, because intialize derives magazine size and starting rounds from it.
 */
public fusilMarkLancerCopia()
{
    String name = "fusilMarkLancer";

    this.func_77655_b("modmercenario_" + name);
    GameRegistry.registerItem(this, name);

    this.func_77637_a(Mercenary.herramientas);

    this.func_77627_a(true);
    this.field_77777_bU = 1;
    this.func_77656_e(0);
    
}

/**
 * Prefix for every model path in getModel. The suffixes _SC, _CC, _CL and _CG correspond to
 * tipocargador 0, 1, 2 and 3.
 */
public static String base = "modmercenario:fusilmarklancer/fusilMarkLancer";

/**
 * soundUnload and soundReload hold the same path, so removing and inserting a magazine play one
 * sound.
 */
public static String soundUnload = "modmercenario:fusilM4A1_unload";
public static String soundReload = "modmercenario:fusilM4A1_unload";

/**
 * Played when the cutting attack is recharged (accion 7); soundLUnload shares the same path.
 */
public static String soundLReload = "modmercenario:suspencionderedstoneActivada";
public static String soundLUnload = soundLReload;
public static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";//disparar
public static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
/**
 * disparoIzq plays soundLDisparo00 at volume 0.8 on a hit and 0.4 on a miss.
 */
public static String soundLDisparo00 = "modmercenario:sierra_encendida";
public static String soundLDisparo01 = "modmercenario:sierra_cortando";



//los metodos para ver que puede tener cada item
public static Item[] getMunicionesAdmitidas(){
	// Array position defines the ammo type: ponerUnCargador tags index 0, 1 and 2 as tipomunicion
	// 1, 2 and 3. Reordering these items changes which bullet a refilled magazine is tagged with.
	Item v[] = {taldatro.items.TaldaTroItems.bala55645mm_Standar,
				taldatro.items.TaldaTroItems.bala55645mm_Redstone,
				taldatro.items.TaldaTroItems.bala55645mm_Obsidiana
			};
	return v;
}
/**
 * Only magazine items whose tipocargador tag equals 3 qualify in ponerUnCargador; any other value
 * is skipped as if the stack were not a magazine.
 */
public static int[] getTiposDeCargadorAdmitidos(){
	 int[] v = {3};
	return v;
}
/**
 * The switch has only a default branch, so cargador55645 is returned for every tc; ponerUnCargador
 * calls this with 0.
 */
public static Item getCargadorAdmitido(int tc){
	switch(tc){
	
	default:
		return taldatro.items.TaldaTroItems.cargador55645;
		}
}

//los eventos del item
public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected)
{
			// Runs only for the selected stack, while field_72995_K is false and enable is true.
			// This class clears enable only inside func_77615_a and sets it true again before that
			// call returns. Each tick at most one action starts, because every starter below also
			// requires the local accion to still be 0.
			if (isSelected & !worldIn.field_72995_K & util.getBooleantag(pistola, "enable"))
			{
				playerIn.getEntityData();
				boolean stapp = util.getBooleantag(pistola, "stapp");

				// Read once here, so the local tipocargador stays the value from before any action
				// this tick. Steps that need the magazine now in the gun re-read the tag.
				int tipocargador = util.getInttag(pistola, "tipocargador");
				util.getInttag(pistola, "tipodisparo");
				util.getInttag(pistola, "municion");
				util.getInttag(pistola, "tipocargadorcambio");
				int accion = util.getInttag(pistola, "accion");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				
				// Set true on every tick, so the autoRefill reads further down always return true.
				// ponerUnCargador therefore always may refill and swap.
				util.setBooleantag(pistola, "autoRefill", true);
				
				//suspencion de redstone
				boolean lclick = util.getBooleantag(pistola, "lclick");
				// lclick is consumed on every tick whether or not it is acted on, so a swing that
				// arrives during an action is dropped rather than queued.
				util.setBooleantag(pistola, "lclick", false);
				// With cutting charge left, attack at once and enter accion 5. With none, try to
				// recharge from the inventory (accion 7). If both fail, fall through to the
				// penalty step.
				if(accion == 0 & !worldIn.field_72995_K & lclick)
				{
								
					util.getInttag(pistola, "ltipocargador");
					util.getInttag(pistola, "ltipodisparo");
					int lmunicion = util.getInttag(pistola, "lmunicion");
					if(lmunicion > 0){
						disparoIzq(worldIn, playerIn);
						accion = 5;
						util.setInttag(pistola, "accion", accion);
						// A single frame: 11 plus the magazine offset. For example, tipocargador 3
						// gives 71, which getModel maps to _CG_Ldisparo.
						int[] array = {11+tipocargador*20};// disparo de sierra
				    	util.setInttag(pistola, "limite", 20);
				    	util.setInttag(pistola, "ciclos", 20);
				    	util.setIntArraytag(pistola, "resourcesArray", array);
					}else{
						// Success here means cargarSuspencionDeRedstone has already swapped the
						// charge item for botellaVacia and set lmunicion.
						if(cargarSuspencionDeRedstone(playerIn, pistola)){
							//si va a recargar la sierra
							accion = 7;
							util.setInttag(pistola, "accion", accion);
							int v = util.getInttag(pistola, "tipocargador")*20;
							// 17 frames that step through L-frames 13 to 17 and end on the bare
							// magazine frame v. With limite and ciclos both 16, getModel shows
							// indices 0 to 15 before it sends stapp at 16.
							int[] array = {13+v, 13+v, 13+v, 13+v, 14+v, 14+v, 14+v, 15+v, 15+v, 15+v, 16+v, 16+v, 17+v, 17+v, 17+v, v, v};
				    		worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);
					    	util.setInttag(pistola, "limite", 16);
					    	util.setInttag(pistola, "ciclos", 16);
					    	util.setIntArraytag(pistola, "resourcesArray", array);
						}else{
							//perder tiempo
					    	perderTiempo = true;
						}
					}
				}
				//si todavia esta en accion de suspencion de redstone
				if (accion == 5 & !worldIn.field_72995_K){
					// Repeats the cut on every tick while accion stays 5, including the tick it
					// started on, so that first tick calls disparoIzq twice. accion 5 ends only
					// when stapp is set; getModel sends stapp only while mouse button 0 is up.
					disparoIzq(worldIn, playerIn);
				}

				//Extraer cargador
				if(accion == 0 & !worldIn.field_72995_K & extraer)
				{
					if (tipocargador == 0){
						//reemplazar cargadador vacio
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						// intercambiar is true, so an empty magazine may be taken. With
						// tipocargador 0 there is nothing to give back, and the chosen slot
						// becomes null.
						if(ponerUnCargador(playerIn, pistola, autoRefill, true)){
				    		accion = 3;
				    		util.setInttag(pistola, "accion", accion);
					    	// v is read after ponerUnCargador, so it is the new magazine's offset.
					    	// The frames start on the no-magazine frame 0 and then run from A04
					    	// (7+v) down to A00 (3+v).
					    	int v = util.getInttag(pistola, "tipocargador")*20;
					    	int[] array = {0, 0, 7+v, 7+v, 6+v, 5+v, 4+v, 3+v, 3+v, 3+v};
					    	util.setInttag(pistola, "limite", 10);
					    	util.setInttag(pistola, "ciclos", 20);
					    	util.setIntArraytag(pistola, "resourcesArray", array);
						}else{
							//perder tiempo
					    	perderTiempo = true;
						}
					}
					if (tipocargador != 0){
						// v is taken before sacarElCargador zeroes tipocargador. The frames
						// therefore still show the magazine leaving, A00 to A04, and end on 0, the
						// no-magazine model.
						int v = util.getInttag(pistola, "tipocargador")*20;
						//retirar cargador
						if(sacarElCargador(playerIn, pistola)){
				    		accion = 2;
				    		util.setInttag(pistola, "accion", accion);
				    		if(v > 0)worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
					    	int[] array = {3+v, 3+v, 3+v, 4+v, 5+v, 6+v, 7+v, 7+v, 0, 0};
					    	util.setInttag(pistola, "limite", 10);
					    	util.setInttag(pistola, "ciclos", 20);
					    	util.setIntArraytag(pistola, "resourcesArray", array);
						}else{
							//perder tiempo
					    	perderTiempo = true;
						}
					}
				}
				//reemplazar un cargador
				if(accion == 0 & !worldIn.field_72995_K & reemplazar)
				{
					// w is the outgoing magazine's offset, read before ponerUnCargador rewrites
					// the tag; v below is the incoming one. Example: swapping type 3 for type 3
					// gives ten frames 63 to 67 going out and ten frames 67 to 63 coming in.
					int w = util.getInttag(pistola, "tipocargador")*20;
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					//colocar un cargador del inventario 
					if(ponerUnCargador(playerIn, pistola, autoRefill, false)){
						// The unload sound plays only when the gun held a magazine before the
						// swap.
						if(w > 0)worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
				    	accion = 4;
				    	util.setInttag(pistola, "accion", accion);
					    	int v = util.getInttag(pistola, "tipocargador")*20;
				    	int[] array = {3+w, 3+w, 3+w, 4+w, 5+w, 6+w, 7+w, 7+w, 7+w, 7+w,
				    					 7+v, 7+v, 7+v, 7+v, 6+v, 5+v, 4+v, 3+v, 3+v, 3+v};
				    	util.setInttag(pistola, "limite", 20);
				    	util.setInttag(pistola, "ciclos", 20);
				    	util.setIntArraytag(pistola, "resourcesArray", array);
				    }else{
				    	//perder tiempo
				    	perderTiempo = true;
				    }
				}

				// Penalty step: when a request failed and nothing else started, accion 10 holds
				// one frame until getModel's count reaches limite 20. Meanwhile onUsingTick and
				// func_77615_a refuse to fire because accion is above 2.
				if(accion == 0 & perderTiempo){
					accion = 10;
			    	util.setInttag(pistola, "accion", accion);
			    	int v = util.getInttag(pistola, "tipocargador")*20;
			    	int[] array = {v};
			    	util.setInttag(pistola, "limite", 20);
			    	util.setInttag(pistola, "ciclos", 20);
			    	util.setIntArraytag(pistola, "resourcesArray", array);
				}
				
				// stapp ends whatever action is running: accion and both request flags are reset
				// in one step. For swaps (3 and 4) soundReload plays if tipocargador, read at the
				// start of this tick, is above 0. Cases 3 and 4 fall into default, which only
				// breaks.
				if(stapp){
					switch(accion){
					case 3:case 4: if(tipocargador > 0)worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
					default: break;
					}
					util.setBooleantag(pistola, "stapp", false);
					util.setInttag(pistola, "accion", 0);
					util.setBooleantag(pistola, "extraer", false);
					util.setBooleantag(pistola, "reemplazar", false);

				}
			}


    
}

// hay que guardar el inventario con leerInventarioFromNBT y escribirInventarioToNBT
public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar){
	// autoRefill implies intercambiar. Returns true only when a magazine moved into the gun. On
	// false, the gun tags are left alone and escribirInventarioToNBT is never called.
	if(autoRefill)intercambiar = true;
	boolean funciono = false;
	if(playerIn instanceof EntityLivingBase){
		EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
	    util.getInttag(pistola00, "accion");
		
        // The inventory is read into this array once. Every change below is made on the array and
        // stored only by the single escribirInventarioToNBT call on success.
        ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
        int ghostInventorySize = ghostInventory.length;
        
		// Slot indexes found by the scan, where -1 means none: the first empty qualifying
		// magazine, the first loaded one, and the first slot holding any accepted ammo.
		int cargadorVacio = -1;
        int cargadorListo = -1;
		int municionLista = -1;

		Item[] municionesAdmitidas = getMunicionesAdmitidas();
		int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
		Item cargador = getCargadorAdmitido(0);
		// Per-type slot lists in slot order, filled only with autoRefill. They are first summed
		// and later drained in the same order.
		ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
		ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
		ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
		
		boolean breakTheLoop = false;
	    // Without autoRefill the scan stops at the first loaded magazine. With autoRefill the
	    // whole array is read, so every ammo stack is counted.
	    for (int i = 0; i < ghostInventorySize; i++)
	    {
	    	ItemStack ghostItemStack = ghostInventory[i];
	    	Item ghostItem = null;
	    	if (ghostItemStack != null) {
	            ghostItem = ghostItemStack.func_77973_b();
    			if (ghostItem == cargador) {
    				//poner un cargador del inventario
    				for(int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++){
    					int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
    					if(tipocargador == tiposDeCargadorAdmitidos[pc]){
    						int municion = util.getInttag(ghostItemStack, "municion");
    	                	// A magazine counts as loaded when municion is above 0; anything else,
    	                	// including a negative value, makes it a candidate empty.
    	                	if (municion > 0) {
    	                		//cargador con municion
    	                		if (cargadorListo < 0) {
    	                			cargadorListo = i;
    		                		breakTheLoop = true;
    	                		}
    	                	}
    	                	else{
    							if (cargadorVacio < 0) {
    								//cargador vacio
    								cargadorVacio = i;
    							}
    						}
    					}
    				}
    			}
    			//verificar si tiene municion en el inventario por si se necesita la autoRefill                	
            	if (autoRefill) {
	    			for(int pc = 0; pc < municionesAdmitidas.length; pc++){
	    				Item mpc = municionesAdmitidas[pc];
	    				if (mpc != null && ghostItem == mpc) {
	    					switch(pc){
	    					case 0:
	    						municionListaT1.add(i);
	    						break;
	    					case 1:
	    						municionListaT2.add(i);
	    						break;
	    					case 2:
	    						municionListaT3.add(i);
	    						break;
	    					default:
	    						break;
	    					}
	    					if (municionLista < 0) {
		    					municionLista = i;	    						
	    					}
	    				}
	    			}
            	}
    		}
	    	// Setting i to the size ends the loop after the increment.
	    	if(breakTheLoop & !autoRefill) i = ghostInventorySize;
	    }
	    
	    int stackSize1 = 0;
	    int stackSize2 = 0;
	    int stackSize3 = 0;
	    if(autoRefill){
	    	//verificar cuantos items de municion tiene 
	    	for(int m = 0; m < municionListaT1.size(); m++){
	    		// Totals per type. For example, standard-round stacks of 64 and 30 give stackSize1
	    		// = 94.
	    		stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
	    	}
	    	for(int m = 0; m < municionListaT2.size(); m++){
	    		stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
	    	}
	    	for(int m = 0; m < municionListaT3.size(); m++){
	    		stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
	    	}
	    }
	    
	    //crear el cargador que saldra del arma si lo hay
	    ItemStack cargadorenelArma = null;
	    // The gun's current magazine is rebuilt as an item stack before any swap, so it can take
	    // the slot of the magazine going in. With tipocargador 0 it stays null.
	    int tipocargador = util.getInttag(pistola00, "tipocargador");
		if (tipocargador > 0) {
	        int tipomunicion = util.getInttag(pistola00, "tipomunicion");
	        int municion = util.getInttag(pistola00, "municion");
			cargadorenelArma = cargador55645.crearCargador(tipocargador, tipomunicion, municion);
		}
		
		ItemStack cargadordeReemplazo = null;
		// Without intercambiar, a gun that already holds a magazine may swap only for a loaded
		// one.
		if(!intercambiar & tipocargador> 0)cargadorVacio = -1;
	    
	    // Refill path: no loaded magazine was found, but there is an empty one. If any ammo was
	    // found, the empty magazine is filled in the array and then treated as the loaded one.
	    if(cargadorListo < 0 & autoRefill & cargadorVacio > -1){
	    	if (municionLista > -1) {
	    		//rellenar el cargador vacio con municion
	    		cargadordeReemplazo = ghostInventory[cargadorVacio];
                int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
                int municionNecesaria = cmunicionmaxima - cmunicion;
                int municionDisponible = 0;
    	    	ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
    	    	int tipomunicionAU = 0;
                // The refill ammo type keeps the magazine's own tipomunicion when rounds of that
                // type exist. Otherwise it is the type of the first ammo slot found. Example: a
                // type-2 magazine with only obsidian rounds present gets stackSize2 = 0, and the
                // lookup below yields index 2, so type 3.
                switch(ctipomunicion){
                case 1:
                	if(stackSize1 > 0) tipomunicionAU = 1;
                	break;
                case 2:
                	if(stackSize2 > 0) tipomunicionAU = 2;
                	break;
                case 3:
                	if(stackSize3 > 0) tipomunicionAU = 3;
                	break;
                default:
    	    		break;
                }
                if(tipomunicionAU == 0){
	    			ItemStack municionStack = ghostInventory[municionLista];
	    			if (municionStack != null) {
	    				Item municionItem = municionStack.func_77973_b();
			            for(int pc = 0; pc < municionesAdmitidas.length; pc++){
			                Item mpc = municionesAdmitidas[pc];
			                if (mpc != null && mpc == municionItem) {
	    					tipomunicionAU = pc+1;
			                }
			            }
	    			}
                }
                switch(tipomunicionAU){
                case 1:
                	municionAUsar = municionListaT1;
                	break;
                case 2:
                	municionAUsar = municionListaT2;
	    			break;
	    		case 3:
	    			municionAUsar = municionListaT3;
	    			break;
	    		default:
	    			break;
	    		}
                //usar la municion necesaria de todos los stacks de municion posible
                ItemStack stackT = null;
                int stackTSize = 0;
                int municionAUsarSize = municionAUsar.size();
                // Drains stacks in slot order until municionNecesaria reaches 0. Example: a
                // magazine of 99 holding 0, with stacks of 64 and 64. The first stack gives all
                // 64, leaving 35 needed; the second gives 35 and the loop stops, loading 99.
                for(int mu = 0; mu < municionAUsarSize; mu++){
                	stackT = ghostInventory[municionAUsar.get(mu)];
                	stackTSize = stackT.field_77994_a;
                	if(stackTSize >= municionNecesaria){
                		ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
                		municionDisponible += municionNecesaria;
                		municionNecesaria = 0;
                	}else{
                		ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
                		municionDisponible += stackTSize;
                		municionNecesaria = municionNecesaria - stackTSize;
                	}
                	if (municionNecesaria < 1){
                		// Ends the loop after the increment once the magazine is full.
                		mu = municionAUsarSize;
                	}
                }
                //guardar la municion cargada en el cargador del inventario
                util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
                int municionAcargar = cmunicion+municionDisponible;
                // The stored count is capped at the magazine's municionmaxima tag.
                if(municionAcargar > cmunicionmaxima) municionAcargar = cmunicionmaxima;
                util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
                ghostInventory[cargadorVacio] = cargadordeReemplazo;
                cargadorListo = cargadorVacio;
	    	}else if(tipocargador > 0){
	    		// No ammo to refill with, and the gun already has a magazine: the empty one is
	    		// dropped, so the gun's magazine is not traded for an empty.
	    		cargadorVacio = -1;
	    	}
	    }
		
	    //colocar el nuevo cargador en el muslo y guardar el descartado en cargadordeReemplazo
		if(cargadorListo > -1){
			//copiar los datos del cargador listo
    		cargadordeReemplazo = ghostInventory[cargadorListo];
			//dejar el cargador en el muslo
			ghostInventory[cargadorListo] = cargadorenelArma;
			
		}
		
	    //colocar el cargador descartado en el inventario del muslo a la espera
		else if(cargadorVacio > -1){
			//copiar los datos del cargador descartado en el inventario
    		cargadordeReemplazo = ghostInventory[cargadorVacio];
			//dejar el cargador en el muslo
			ghostInventory[cargadorVacio] = cargadorenelArma;
		}
		// At this point cargadordeReemplazo holds the magazine taken from its slot (a loaded one
		// first, otherwise the empty one). That slot now holds the gun's old magazine or null.
		// Only tipocargador, tipomunicion and municion are copied onto the gun; its municionmaxima
		// tag keeps the value intialize gave it.
		if(cargadordeReemplazo != null){
            int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
            util.setInttag(pistola00, "tipocargador", rtipocargador);
            int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
            util.setInttag(pistola00, "tipomunicion", rtipomunicion);
            int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
            util.setInttag(pistola00, "municion", rmunicion);
    	    funciono = true;
    	    util.escribirInventarioToNBT(shootingEntity, ghostInventory);
		}
	}
	return funciono;
}

/**
 * Moves the gun's magazine into the last empty slot in range and zeroes the gun's tipocargador and
 * municion; tipomunicion stays on the gun. Returns false, with nothing changed, when no slot in
 * range is empty. It does not test tipocargador itself; the update method calls it only when
 * tipocargador is not 0.
 */
public static boolean sacarElCargador(Entity playerIn, ItemStack pistola00){
	boolean funciono = false;
	if(playerIn instanceof EntityLivingBase){
		EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
	    
		//verify if you have a chest with pockets
	    ItemStack chestItem = shootingEntity.func_71124_b(3);
		int inventarioSize = 0;
		
        ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
        int ghostInventorySize = ghostInventory.length;
        // For an EntityPlayer, the last four slots of the array are left out of the search.
        if(playerIn instanceof EntityPlayer)ghostInventorySize -= 4;
        
        int startFrom = 0;
        
	    if (chestItem != null) {
			inventarioSize = armasDisparables.tieneBolsillos(chestItem);
			if(inventarioSize > 0){
				startFrom = 6;
			}
	    }
	    
        int espacioVacioU = -1;
        int espacioVacioP = -1;
	    boolean breakTheLoop = false;
	    // breakTheLoop is never set in this method, so the scan runs to the end and espacioVacioU
	    // ends as the last empty slot.
	    for (int i = startFrom; i < ghostInventorySize; i++)
	    {
	    	ItemStack ghostItemStack = ghostInventory[i];
	    	Item ghostItem = null;
	    	if (ghostItemStack == null) {
    			if(espacioVacioP < 0) espacioVacioP = i;
    			espacioVacioU = i;
    		}
	    	if(breakTheLoop) i = ghostInventorySize;
	    }
	    
	    ItemStack cargadordeReemplazo = null;
	    ItemStack cargadorenelArma = null;
	    
	    if(espacioVacioU > -1){
	    	int tipocargador = util.getInttag(pistola00, "tipocargador");
	        int tipomunicion = util.getInttag(pistola00, "tipomunicion");
	        int municion = util.getInttag(pistola00, "municion");
			cargadorenelArma = cargador55645.crearCargador(tipocargador, tipomunicion, municion);
			util.setInttag(pistola00, "tipocargador", 0);
			util.setInttag(pistola00, "municion", 0);
			ghostInventory[espacioVacioU] = cargadorenelArma;
			funciono = true;
			util.escribirInventarioToNBT(shootingEntity, ghostInventory);
	    }
	}
	return funciono;
}
/**
 * Uses the same slot range as sacarElCargador. It takes the first suspensionderedstoneActivada
 * stack, replaces that whole slot with a single botellaVacia stack, and sets lmunicion to 5000.
 * Returns false, with no tag or inventory change, when none is found.
 */
public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
	boolean funciono = false;
	if(playerIn instanceof EntityLivingBase){
		EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
	    
		//verify if you have a chest with pockets
	    ItemStack chestItem = shootingEntity.func_71124_b(3);
		int inventarioSize = 0;
		
        ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
        int ghostInventorySize = ghostInventory.length;
        if(playerIn instanceof EntityPlayer)ghostInventorySize -= 4;
        
        int startFrom = 0;
        
	    if (chestItem != null) {
			inventarioSize = armasDisparables.tieneBolsillos(chestItem);
			if(inventarioSize > 0){
				startFrom = 6;
			}
	    }
	    
        int suspencioRedS = -1;
	    boolean breakTheLoop = false;
	    for (int i = startFrom; i < ghostInventorySize; i++)
	    {
	    	ItemStack ghostItemStack = ghostInventory[i];
	    	Item ghostItem = null;
	    	if (ghostItemStack != null) {
	            ghostItem = ghostItemStack.func_77973_b();
    			if (ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
    				suspencioRedS = i;
    				breakTheLoop = true;
    			}
    		}
	    	if(breakTheLoop) i = ghostInventorySize;
	    }
		ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
	    ItemStack cargadorenelArma = null;
	    
	    if(suspencioRedS > -1){
			util.setInttag(pistola00, "lmunicion", 5000);
			ghostInventory[suspencioRedS] = botellaVacia;
			funciono = true;
			util.escribirInventarioToNBT(shootingEntity, ghostInventory);
	    }
	}
	return funciono;
}



/**
 * Client-side model choice, given the ticks of use remaining. While accion is above 1 it also
 * advances the action timeline: it steps through resourcesArray using the NotificationMercenaria
 * counter, sends "stapp" at limite, and during accion 5 reports cutting use with "lmuni_"
 * messages.
 */
@SideOnly(Side.CLIENT)
public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn,
		int useRemaining) {
    
    ModelResourceLocation modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory"); 

    // A use lasts 1000 ticks (func_77626_a), so tick counts up from 0. With useRemaining 0, tick
    // would be 1000, and it is folded back to 0.
    int tick = 1000 - useRemaining;
    if(tick > 999)tick = 0;
    int texturajson = 0;
	boolean enable = true;
	int tipocargador = util.getInttag(pistola, "tipocargador");
	int tipodisparo = util.getInttag(pistola, "tipodisparo");
	int municion = util.getInttag(pistola, "municion");
	util.getInttag(pistola, "tipocargadorcambio");
	int accion = util.getInttag(pistola, "accion");
	
	
	
	
	// The base frame is the magazine offset: 0, 20, 40 or 60 for tipocargador 0 to 3.
	texturajson = tipocargador*20;
	
	//verificar si hay bala en la recamara + secuencia disparo 
	if (accion < 1 & municion > 0) {
		switch(tipodisparo){
		case 0: // disparar un tiro
			switch(tick){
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
		case 1:// Bursts
			if(tick < municion*2){
				switch(tick){
				case 1:
				case 3:
				case 5:
					texturajson = 1;
					break;
				default:
					texturajson = 0;
					break;
				}
			}else{
				texturajson = 0;
			}
			break;
		case 2:// fullauto
			if(tick < municion*2+1){
				if(tick != 0 & tick % 2 == 0){
					texturajson = 1;
				}else{
					texturajson = 0;
				}
			}else{
				texturajson = 0;
			}
			break;
		}
		
	texturajson += tipocargador*20;//con cargador + 20

	}
	
	//change the model to show you the action you are using
	if (accion > 1) {
	    int function = 1;

    	int limite = util.getInttag(pistola,"limite");
    	int ciclos = util.getInttag(pistola,"ciclos");
    	int[] resourcesArray = util.getIntArraytag(pistola, "resourcesArray");
    	int resourcesSize = resourcesArray.length;
    	int conteo100= NotificationMercenaria.getconteo100();
    	
		//detecta lapulsacion y la detiene el conteo para concentrarse en disparar o usar cada arma en especial
		if(conteo100 <0){
			NotificationMercenaria.setconteo100Zero();
			conteo100= 0;
		}
		// During the cut, holding button 0 pins the local count at 0, so neither the frame nor
		// stapp advances. Otherwise the value returned by getlconteoAndSetToZero, if above 0, is
		// sent as "lmuni_" followed by that number.
		if(accion == 5){
			if(Mouse.isButtonDown(0)){
				conteo100 = 0;
			}else{
				int uso = NotificationMercenaria.getlconteoAndSetToZero();
				
				if(uso > 0){
					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
				}
			}
		}
    	// function is 1, so the counter is reset once it passes limite + 1; with limite 20 that
    	// happens at 22.
    	if(conteo100 > limite+function){
    		NotificationMercenaria.setconteo100Zero();
    		conteo100 = 0;
    	}
    	
    	// The frame index is the count modulo ciclos, holding on the last frame when the array is
    	// shorter. Example: extraction uses limite 10, ciclos 20 and 10 frames. At count 10 the
    	// index is past the end, so the last frame shows.
    	int conteo101 = conteo100 % ciclos;
    	texturajson = 0;
    	
    	
    	if(resourcesSize > 0){
	    	if(conteo101 < resourcesSize){
	    		texturajson = resourcesArray[conteo101];
	    	}else{
	    		texturajson = resourcesArray[resourcesSize-1];
	    	}
    	}
    	
    	// Reaching limite sends "stapp". The update method ends the action on a tick when the
    	// stack's stapp tag is true.
    	if(conteo100 == limite){
	    	Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
    	}
    	
    	
	}
	
	

	// Frame number to model. Each step of 20 selects the magazine suffix (_SC, _CC, _CL, _CG).
	// Within it, +1 and +2 are shot frames, +3 to +7 are A00 to A04, +11 and +12 are L shot
	// frames, and +13 to +17 are LA00 to LA04. With no magazine, 0 to 10, 18 and 19 all give plain
	// _SC, and unmatched numbers keep _SC.
	switch (texturajson) {
    case 0: case 1: case 2:
        modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
        break;
    case 3: case 4:
    case 5: case 6: case 7:
    case 8: case 9: case 10:
        modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
        break;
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
    case 18: case 19:
        modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
        break;
    case 20:
        modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");
        break;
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
    case 40:
        modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");
        break;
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
    case 60:
        modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");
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
    default:
    	break;

    }
    
    return modelresourcelocation;
	
}




//The item name to be displayed
public String func_77667_c(ItemStack stack) {
    // The same fixed name for every stack, regardless of metadata.
    return "fusilMarkLancer";
}

@SideOnly(Side.CLIENT)
public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
{

// Only metadata 11 is listed. intialize turns it into a 99-round, tipocargador 3 gun that starts
// with 0 rounds of type 1.
subItems.add(new ItemStack(itemIn, 1, 11));

}


/**
 * Right-click makes sure the tags exist and starts a 1000-tick use. Shots then come from
 * onUsingTick, and rounds are charged in func_77615_a when the use ends.
 */
public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
{
    boolean inicializado = util.getBooleantag(pistola, "inicializado");
    if(!inicializado){
    	intialize(pistola);
    }
	playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
    
    return pistola;
}

/**
 * Each swing sets lclick, and also extraer when func_70093_af is true. The update method acts on
 * these on its next run, and util.fantasmaLeftClick is called after both flags are set.
 */
public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
	shootingEntity.func_130014_f_();
    boolean inicializado = util.getBooleantag(pistola, "inicializado");
    if(!inicializado){
    	intialize(pistola);
    }
    
    // agachado: sacar el cargador
	if (shootingEntity.func_70093_af()) {
		util.setBooleantag(pistola, "extraer", true);
	}
	
	util.setBooleantag(pistola, "lclick", true);
	util.fantasmaLeftClick(shootingEntity, pistola);

    return false;
}

//+++++++++++++++++++++++++++++++++++++++++++++++  EVENTOS DE COMBATE  +++++++++++++++++++++++++++++++++++++++++

public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){
	// Spawns at most one bullet per call, and only when field_72995_K is false; onUsingTick calls
	// it on each shot tick.
	if(!worldIn.field_72995_K){
		boolean esElhumano = false;
		if(playerIn instanceof EntityPlayer){
			esElhumano = true;
		}
		EnchantmentHelper.func_77509_b(playerIn);
    	int spell1 = EnchantmentHelper.func_77517_e((EntityLivingBase)playerIn);
    	// Critical when the roll of 0..19 plus the enchantment bonus reaches 20; with no bonus
    	// no roll crits.
    	int R = (int)(Math.random() * 20) + spell1;
		// These defaults match no valid ammo type; tipomunicion 1 to 3 overwrite them below.
		int cantDeEntidadesAfectadas = 1;
		float damageM = 0;//damage mejor
		float damageI = 0;//damage intermedio
		float precision = 10;
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
        
        int[] ignorar = util.getIntArraytag(pistola, "ignorar");
		
	    World bl = worldIn;
		// Spread by fire mode: 1 for single, 3 for burst, 8 for full auto; any other value keeps
		// 10.
		switch(tipodisparo){
		case 0:
			precision = 1;
			break;
		case 1:
			precision = 3;
			break;
		case 2:
			precision = 8;
			break;
		}
		bala55645mm_entity bala55645 = new bala55645mm_entity(bl, playerIn, 10, precision);
    	// Damage by ammo type: 4.5, 5 or 6 main damage, 0.5 intermediate, and 2 entities affected.
    	// Any other tipomunicion leaves all of them at 0.
    	switch(tipomunicion){
		case 1: 
			damageM = 4.5F;
			damageI = .5F;
			cantDeEntidadesAfectadas = 2;
			break;
		case 2: 
			damageM = 5F;
			damageI = .5F;
			cantDeEntidadesAfectadas = 2;
			break;
		case 3: 
			damageM = 6F;
			damageI = .5F;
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
	    	
	    	// The critical doubles the ammo damage before enchantment bonuses are added, so
	    	// bonuses are not doubled. Example: obsidian (6) on a critical with power level 2
	    	// gives 6 × 2 = 12, plus 2 × 0.5 + 0.5, for 13.5.
	    	if (R > 19){//critical calculator
	    		bala55645.setIsCritical(true);
	    		bala55645.setDamage(bala55645.getDamage()*2);
	    	}
	    		
	    	int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
	    	if (spell > 0)// power
	    	bala55645.setDamage(bala55645.getDamage() + (spell * .5F) + .5F);
	    	spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
	    	if (spell > 0)//punch
	    	bala55645.setKnockbackStrength(spell);
	    	// Both lookups write the same knockback setter, so a nonzero level here replaces the
	    	// one set just above.
	    	spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
	    	if (spell > 0)//knockback
	    	bala55645.setKnockbackStrength(spell);
	    	// The fire effect applies only to tipomunicion 2.
	    	if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) //fireaspect
	    	bala55645.setIsOnFire(true);
	    	spell = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola);
	    	if (tipomunicion == 2 & spell > 0)//flame
	    	bala55645.setIsOnFire(true);
	    // tipomunicion 0 plays soundDisparo01 and spawns nothing; any other value plays
	    // soundDisparo00 and adds the bullet to the world.
	    if (tipomunicion == 0){
			worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);
	    }else{
			worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);
	    	bl.func_72838_d(bala55645);
	    }
	}
}

/**
 * Close-range cut, called on each tick of accion 5 by the update method. Only the first entity
 * from util.getAquienLeEstoyApuntando is hit, and only if both it and the shooter are
 * EntityLivingBase. Returns whether a hit happened.
 */
public static boolean disparoIzq(World worldIn, Entity shootingEntity){
	boolean cortando = false;
    ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3) ;
	EntityLivingBase target = null;
    if(entidades.size() >0){
    	if(entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
    		cortando = true;
			target = (EntityLivingBase) entidades.get(0);
    		target.field_70172_ad = 0;
    		target.field_70159_w = 0;
    		target.field_70179_y = 0;
    	    DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
        	float damageM = 1F/4F;//damage mejor
        	float damageI = 1F/4F;//damage intermedio
    		
    		// Two quarter-point reductions per hit. The first goes through func_70097_a with the
    		// shooter as damage source. The second passes func_110143_aJ minus 0.25 to
    		// func_70606_j.
    		target.func_70097_a(damagesourceX, damageM);
    		target.func_70606_j(target.func_110143_aJ()-damageI);

    	}
    }
    // The sound plays only on every fifth render tick from tickHandlerArmas, so continuous cutting
    // does not play it on every call.
    if(tickHandlerArmas.getRenderTick() % 5 == 0 ){
	    if(cortando){
		    worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);
		}else{
			worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);
		}
    }
	return cortando;
}

/**
 * Fires on a fixed schedule from tick = 1000 - count and never changes municion; func_77615_a
 * deducts rounds afterwards from its own tick count. With no rounds, or with enable false,
 * func_71034_by is called to stop the use.
 */
public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
	World worldIn = playerIn.func_130014_f_();
	int tick = 1000 - count;
	int ciclo = 8;
	int municion = util.getInttag(pistola, "municion");
	int tipodisparo = util.getInttag(pistola, "tipodisparo");
	
	//verificar si hay bala en la recamara + secuencia disparo 
	boolean enable = util.getBooleantag(pistola, "enable");
	int accion = util.getInttag(pistola, "accion");
	// Actions 3 and above (swaps, cut, recharge, penalty) block firing; extraction (2) does not.
	if (accion > 2)enable = false;
	//si hay disparo
	if (municion > 0 & enable) {
		switch(tipodisparo){
		case 0: // disparar un tiro
			if(tick == 0)disparo(pistola, playerIn, worldIn);
			break;
		case 1:// Bursts
			// Burst mode fires on ticks 1, 3 and 5, but only while tick < municion*2. With 2
			// rounds, only ticks 1 and 3 fire.
			if(tick < municion*2){
				switch(tick){
				case 1:
				case 3:
				case 5:
					disparo(pistola, playerIn, worldIn);	
					break;
				default:
					break;
				}
			}
			break;
		case 2:// fullauto
			// Full auto fires on every even tick from 2 while tick < municion*2+1, giving exactly
			// municion shots. With 3 rounds, shots land on ticks 2, 4 and 6.
			if(tick != 0 & tick % 2 == 0 & tick < municion*2+1){
				if(tick % 2 == 0){
					disparo(pistola, playerIn, worldIn);
				}
			}
			break;
		}
		
	}else{
		//si no hay bala se cancela el uso
		playerIn.func_71034_by();
	}
}


// metodo disparar un click derecho
public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
	// On release, rounds are charged from how long the use lasted. Single fire takes 1. Burst
	// takes tick/2 below tick 6 and 3 from then on. Full auto takes tick/2: a release at tick 9,
	// after shots on 2, 4, 6 and 8, takes 4.
	int tick = 1000 - timeLeft;
	int ciclo = 8;
	if(!worldIn.field_72995_K){
		int municion = util.getInttag(pistola, "municion");
		util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		//verificar si puede disparar
        util.fantasmaRigthClick(playerIn, pistola);
		boolean enable = util.getBooleantag(pistola, "enable");
		if(enable){

	    boolean dummy = false;
	    if(dummy && playerIn instanceof EntityPlayer){
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
		        ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
		        pistola01.func_77982_d(p00Compound);
				int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
		        ((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
	    	return;
	    }
		
		int accion = util.getInttag(pistola, "accion");
		if (accion > 2)enable = false;
		//si hay disparo



		if(enable & municion > 0){
			switch(tipodisparo){
			case 0:municion--;break;
			case 1: 
				if(tick < 6){
					municion = municion - tick/2;
				}else{
					municion -= 3;
				}
				break;
			case 2:
				municion = municion - tick/2;
				break;
			}
			// Clamped at 0, because tick/2 can exceed the rounds left; a full 1000-tick use asks
			// for 500.
			if(municion < 0) municion = 0;
			util.setInttag(pistola, "municion", municion);
			util.setBooleantag(pistola, "enable", false);
		}
		
		
		
		// With a level of Enchantment.field_77342_w on the gun, a release that leaves 1 or fewer
		// rounds refills the gun to its municionmaxima tag without touching any magazine item.
		if(municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0){
			int municionmaxima = util.getInttag(pistola, "municionmaxima");
			municion = municionmaxima ;
			util.setInttag(pistola, "municion", municionmaxima);
		}
		if(municion < 1){
			// An empty gun requests a swap. The update method acts on it on its next run with
			// accion 0, and the flag is cleared when stapp ends that action.
			util.setBooleantag(pistola, "reemplazar", true);
		}
		
		//habilitamos el arma para que tenga municion y no se gaste en un solo click
		util.setBooleantag(pistola, "enable", true);
	}

	}
}

/**
 * Recharges the cut straight from the player's main inventory. It removes one
 * suspensionderedstoneActivada through func_146026_a, adds the same kind of stack that
 * cargarSuspencionDeRedstone leaves behind, and sets lmunicion to 256.
 */
public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola){
	Item suspension = TaldaTroItems.suspensionderedstoneActivada;
	if(playerIn.field_71071_by.func_146028_b(suspension)){
		playerIn.field_71071_by.func_146026_a(suspension);
	    playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
		util.setInttag(pistola, "lmunicion", 256);
		return true;
	}
	return false;
}

public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
{
	// When a use runs its full length, the release logic runs with timeLeft 0, so tick is 1000. In
	// full auto that asks for 500 rounds, clamped to what is left.
	if(!worldIn.field_72995_K){this.func_77615_a(pistola, worldIn, playerIn, 0);util.setBooleantag(pistola, "enable", true);}
	return pistola;
}


	/**
	 * Every tick = 1000 - remaining calculation in this class assumes this length; changing it
	 * shifts all shot and model timings.
	 */
	public int func_77626_a(ItemStack pistola)
	{
	    return 1000;
	}

	public EnumAction func_77661_b(ItemStack pistola)
	{
	    return EnumAction.NONE;
	}

	@Override
public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
    	// Calls intialize unconditionally, so each run resets every tag, including numerodeserie.
    	intialize(pistola);
    }

    /**
     * Writes the full tag set that the other methods read; the other entry points call it only
     * when inicializado is false. The tier sets capacity and magazine: 1-5 give 30 rounds and
     * tipocargador 1, 6-10 give 60 and 2, 11-15 give 99 and 3.
     */
    public static void intialize(ItemStack pistola){
        int mm = 0;
        int tc = 0;
        switch(pistola.func_77960_j()){
        //metadata 1-5 malas 6-10 intermedias 11-15 buenas
        case 1: case 2: case 3: case 4: case 5:
        	mm = 30;
        	tc = 1;
        	break;
        case 6: case 7: case 8: case 9: case 10:
        	mm = 60;
        	tc = 2;
        	break;
        case 11: case 12: case 13: case 14: case 15: 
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
        // The position within the tier sets the starting load. First: empty, type 1. Second: full,
        // type 1. Third: full, type 2. Fourth: full, type 3. Fifth: a random 0 to mm-1 rounds of
        // type 1 or 2. Example: metadata 13 gives 99 rounds of type 2 in magazine type 3.
        switch(pistola.func_77960_j()){
        case 1: case 6: case 11:
        	m = 0;
        	tm = 1;
        	break;
        case 2: case 7: case 12:
        	m = mm;
        	tm = 1;
        	break;
        case 3: case 8: case 13:
        	m = mm;
        	tm = 2;
        	break;
        case 4: case 9: case 14:
        	m = mm;
        	tm = 3;
        	break;
        case 5: case 10: case 15:
        	m = (int)(Math.random() * mm);
        	tm = (int)(Math.random() * 2) + 1;
        	break;
        // Metadata outside 1-15 leaves mm, tc, m and tm at 0, meaning no magazine and no rounds.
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
    	util.setInttag(pistola, "tipocargadorcambio", 0);

    	// The fire mode is fixed at full auto, since min and max are both 2.
    	util.setInttag(pistola, "tipodisparo", 2);//Standar = 0, burst = 1, full atuto = 2
    	util.setInttag(pistola, "tipodisparomin", 2);//Standar = 0, burst = 1, full atuto = 2
    	util.setInttag(pistola, "tipodisparomax", 2);//Standar = 0, burst = 1, full atuto = 2
    	
    	util.setInttag(pistola, "lmuniciondisponible", 0);
    	// lmunicion starts at 0, so the first left-click on a fresh gun tries a recharge instead
    	// of cutting.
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

    	// Each call draws a fresh serial from util.getSerialAlHazar.
    	util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());

    	
    	util.setInttag(pistola, "metadata", pistola.func_77960_j());
    	
    	// Idle state: accion 0, all request flags cleared and enable true, so the gun can fire at
    	// once.
    	util.setInttag(pistola, "accion", 0);
    	util.setInttag(pistola, "limite", 20);
    	util.setInttag(pistola, "ciclos", 20);
    	util.setBooleantag(pistola, "enable", true);
    	
    	util.setBooleantag(pistola, "stapp", false);
    	util.setBooleantag(pistola, "extraer", false);
    	util.setBooleantag(pistola, "reemplazar", false);
    	util.setBooleantag(pistola, "inicializado", true);


    	util.setBooleantag(pistola, "autoRefill", false);
    	int[] x = {0};
    	util.setIntArraytag(pistola, "resourcesArray", x);
    	int[] i = {-2};
    	// ignorar starts as {-2} and is passed by disparo to every bullet through setIgnorar.
    	util.setIntArraytag(pistola, "ignorar", i);
    	
    	util.setInttag(pistola, "tipoDePistola", armasDisparables.tipodePistola(pistola));

    }
    

    public int func_77619_b()
    {
        return 1;
    }
    


//complemento de informacion
@SideOnly(Side.CLIENT)
public void func_77624_a(ItemStack pistola, EntityPlayer jugador, List list, boolean aBoolean) {
    // Always adds five lines in a fixed order: rounds with the ammo name, cutting charge, a usage
    // hint, the magazine type and a compatibility note.
    int municion = util.getInttag(pistola, "municion");
    int lmunicion = util.getInttag(pistola, "lmunicion");
   
    if(!util.getBooleantag(pistola, "inicializado"))intialize(pistola);
	
	String lore = "municion = "+municion;
	String lore0 = "RedStone = "+lmunicion;
	String lore1 = "press asterix (*) to take out the magazine";
	String lore2 = "";
	String lore3 = "Compatible Only whith Magazines whith 5.56x45mm NATO munition";
	
	//verify the type of ammo loaded in the gun
	int tipomunicion = util.getInttag(pistola, "tipomunicion");
    // A tipomunicion outside 1-3 leaves the first line as the bare count.
    switch(tipomunicion){
	case 1:
		lore+= " x  Standar 5.56x45mm ";
		break;
	case 2:
		lore+= " x RedStone 5.56x45mm ";
		break;
	case 3:
		lore+= " x Obsidian 5.56x45mm ";
		break;
	default:
		break;
	}
    //verify the type of magazine inside the gun
    switch(util.getInttag(pistola, "tipocargador")){
	// lore2 stays empty for a tipocargador outside 0-3.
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
		lore2 = "Magazine Box for Marklancer";
		break;
	default:
		break;
	}
    
    list.add(lore);
    list.add(lore0);
    list.add(lore1);
    list.add(lore2);
    list.add(lore3);
}




}
