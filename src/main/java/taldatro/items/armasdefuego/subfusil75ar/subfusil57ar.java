/*
 * Implements a submachine-gun item on top of ItemBow, keeping all per-gun state (ammo, magazine
 * type, firing mode, current action, timing) in int and boolean tags of the ItemStack through
 * util. Right-click starts a 1000-tick use during which onUsingTick spawns bullets through disparo
 * according to the firing mode, and releasing subtracts the shots fired and may set the reemplazar
 * flag. On each selected inventory tick where worldIn.field_72995_K is false, the extraer and
 * reemplazar flags become magazine swaps against an inventory that ponerUnCargador and
 * sacarElCargador read from NBT and write back, recording the new accion and timing tags. The
 * client-side getModel turns accion, a shared counter and the magazine type into a model name and
 * sends a "stapp" message when the counter reaches limite, while the tick method clears accion and
 * the flags whenever the stapp tag is set. Tags are seeded by intialize, which the click handlers
 * call first whenever the inicializado tag is false.
 */
package taldatro.items.armasdefuego.subfusil75ar;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala5728mm_entity;
import taldatro.items.armasdefuego.cargador5728.cargador5728;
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
 * Holds no per-stack instance fields, so one registered instance serves every gun stack and all
 * varying state lives in the stack's tags.
 */
public class subfusil57ar extends ItemBow {

	/**
	 * Registers this instance with GameRegistry as soon as it is constructed, so constructing a
	 * second instance would attempt a second registration under the same name.
	 */
	public subfusil57ar(){
		
		String name = "subfusil57ar_5728";	
		this.func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);  // hasSubtypes, for metadata
		this.field_77777_bU = 1;
		func_77656_e(0); // maximum damage, for durability
	}
	
	/**
	 * Prefix for every model name built in getModel, which appends suffixes such as _SC, _CC_A02
	 * or _CG_LA04.
	 */
	public static String base = "modmercenario:subfusil75ar/subfusil75ar";
	/**
	 * Sound names played through worldIn.func_72956_a: the unload and reload sounds in the tick
	 * method, soundDisparo00 for a real shot and soundDisparo01 when disparo runs with
	 * tipomunicion 0.
	 */
	static String soundUnload =  "modmercenario:pistola75NF_unload";				
	static String soundReload =  "modmercenario:pistola75NF_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * Shares the same sound name as soundLReload rather than having its own.
	 */
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:pistola75NF_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";
	
	/**
	 * Static accessors so other code can read the model prefix and sound names without an instance
	 * of the gun.
	 */
	public static String getBaseName() {
		return base;
	}

	public static String getSoundUnload() {
		return soundUnload;
	}

	public static String getSoundReload() {
		return soundReload;
	}

	public static String getSoundLReload() {
		return soundLReload;
	}

	public static String getSoundLUnload() {
		return soundLUnload;
	}

	public static String getSoundDisparo00() {
		return soundDisparo00;
	}

	public static String getSoundDisparo01() {
		return soundDisparo01;
	}

	public static String getSoundLDisparo00() {
		return soundLDisparo00;
	}

	public static String getSoundLDisparo01() {
		return soundLDisparo01;
	}
	
	
	/**
	 * Array order matters: ponerUnCargador files slots of element 0, 1 and 2 under ammo types 1, 2
	 * and 3, and derives a type as index + 1.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas = {TaldaTroItems.bala5728mm_standar, TaldaTroItems.bala5728mm_redstone, TaldaTroItems.bala5728mm_obsidiana};
		return municionesAdmitidas;
	}
	
	/**
	 * Only magazines whose tipocargador tag equals 3 are picked up by ponerUnCargador; types 1 and
	 * 2 exist only through intialize metadata.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos = {3};
		return tiposDeCargadorAdmitidos;
	}
	
	/**
	 * Ignores tc and always returns the single magazine item, so every scan in ponerUnCargador
	 * compares against the same item.
	 */
	public static Item getCargadorAdmitido(int tc){
		return TaldaTroItems.cargador5728;    
	}
	
	/**
	 * Delegates to cargador5728.crearCargador, so the magazine stack put back into the inventory
	 * carries whatever tags that method sets from the three ints.
	 */
	static public ItemStack crearCargador(int tipocargador,int tipomunicion, int municion){
		return cargador5728.crearCargador(tipocargador, tipomunicion, municion);
	}
	
	/**
	 * Returns the same name for every stack regardless of metadata or tags.
	 */
	public String func_77667_c(ItemStack stack) {
		return "subfusil57ar";
	}
	
	
	/**
	 * Returns false, which keeps func_77615_a from taking its branch that swaps the held stack for
	 * a new gun stack.
	 */
	boolean esUnDummy(){
		return false;
	}
    
	/**
	 * Lists a single creative variant with metadata 11, which intialize turns into a type 3
	 * magazine with capacity 60, 0 rounds and ammo type 1.
	 */
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
    		subItems.add(new ItemStack(itemIn, 1,11));  
    }
	
	/**
	 * Initialises the tags on first use, passes the click to util.fantasmaRigthClick, then starts
	 * the item use with the 1000-tick duration from func_77626_a, which drives onUsingTick and the
	 * release handler.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado){
			intialize(pistola);
		}
		util.fantasmaRigthClick(playerIn, pistola); 
		playerIn.func_71008_a(pistola, func_77626_a(pistola));
		return pistola;
	}

	
	/**
	 * Initialises if needed and, when shootingEntity.func_70093_af() is true, sets extraer so the
	 * next qualifying tick of func_77663_a ejects or inserts a magazine. Returns false after
	 * delegating to util.fantasmaLeftClick.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		
		World worldIn = shootingEntity.func_130014_f_();

		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado){
			intialize(pistola);
		}

		if (shootingEntity.func_70093_af()) {
			util.setBooleantag(pistola, "extraer", true);
		}

		util.fantasmaLeftClick(shootingEntity, pistola); 
		return false;
	}
	
	
	/**
	 * Frame numbers for the magazine-removal half of an action, one per tick: each row sits in the
	 * 20-wide block of a magazine type (0, 20, 40, 60) and runs through offsets 3 to 7, which
	 * getModel maps to the A00 to A04 models; any other tipo gets the type 0 row.
	 */
	static int[] getResourcesArraySacar(int tipo){
		int[] array = {3,3,3,4,5,5,6,7,7,7,7,7};
		switch(tipo){
		case 1:
			int[] array1 = {23,23,23,24,25,25,26,27,27,27,27,27};   
			array = array1;
			break;
		case 2:
			int[] array2 = {43,43,43,44,45,45,46,47,47,47,47,47};   
			array = array2;
			break;
		case 3:
			int[] array3 = {63,63,63,64,65,65,66,67,67,67,67,67};   
			array = array3;
			break;
		}
		return array;
	}
	
	/**
	 * Insertion frames for types 1 to 3 run the same offsets backwards, e.g. type 2 goes 47, 47,
	 * 47, 46 … 43. An unknown tipo gets the shorter type 0 row, and getTextura clamps to its last
	 * element once the index runs past its length.
	 */
	static int[] getResourcesArrayMeter(int tipo){
		int[] array = {3,3,3,4,5,5,6,7,7,7};    
		switch(tipo){
		case 1:
			int[] array4 = {27,27,27,26,25,25,24,23,23,23,23,23};   
			array = array4;
			break;
		case 2:
			int[] array5 = {47,47,47,46,45,45,44,43,43,43,43,43};   
			array = array5;
			break;
		case 3:
			int[] array6 = {67,67,67,66,65,65,64,63,63,63,63,63};   
			array = array6;
			break;
		}
		return array;
	}
	
	/**
	 * Each frame is held for four consecutive entries, so index n yields 13 + n/4 inside the
	 * type's block; e.g. type 2, index 9 gives 55, which getModel maps to _CL_LA02.
	 */
	static int[] getRedstoneArray(int tipo){
		int[] array = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};    
		switch(tipo){
		case 1:
			int[] array1 = {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};   
			array = array1;
			break;
		case 2:
			int[] array2 = {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};   
			array = array2;
			break;
		case 3:
			int[] array3 = {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};   
			array = array3;
			break;
		}
		return array;
	}
	
	/**
	 * Picks the frame number for an action tick. For actions 2, 3 and 4, ticks 0 to 9 animate
	 * removal of the previous magazine (tipocargadorAntes) and ticks 10 and up animate insertion
	 * of the current one, so swapping type 3 for type 0 shows the type 3 removal frames and then
	 * the type 0 row.
	 */
	static int getTextura(int accion,int tick,ItemStack pistola){
		int tipocargador = util.getInttag(pistola, "tipocargador");  
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");  
		if(accion==2|accion==3|accion==4){
			// Example: tipocargadorAntes 3 and tick 4 return 65 from the removal row; tipocargador
			// 3 and tick 12 return element 2 of the insertion row, 67.
			if(tick<10){
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				if(tick<resourcesSize){
					return resources[tick];  
				}else{
					return resources[resourcesSize-1];
				}
			}else if(tick>9){
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if((tick-10)<resourcesSize){
					return resources[tick-10];  
				}else{
					return resources[resourcesSize-1];
				}
			}
		}
		// Actions 5 and 10 hold the idle frame of the current magazine block, e.g. 40 for type 2;
		// any other action returns 0.
		if(accion==5){
			return 20*tipocargador;
		}
		if(accion==10){
			return 20*tipocargador;
		}
		return 0;
	}

	/**
	 * Runs only for the selected stack when worldIn.field_72995_K is false. Turns the extraer and
	 * reemplazar request flags into one magazine action and, when the stapp tag is set, ends
	 * whatever action is running and clears both flags.
	 */
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		
		if(isSelected&!worldIn.field_72995_K){
			boolean enable = util.getBooleantag(pistola, "enable");  
			int accion = util.getInttag(pistola, "accion");  
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			boolean stapp = util.getBooleantag(pistola, "stapp");  
			// New requests are handled only while no action is running (accion 0), so a swap
			// already being animated cannot be interrupted by another.
			if(accion==0){
				tipocargador = util.getInttag(pistola, "tipocargador");  
				tipodisparo = util.getInttag(pistola, "tipodisparo");  
				municion = util.getInttag(pistola, "municion");  
				util.getInttag(pistola, "tipocargadorcambio");  
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				// With no magazine in the gun an extraer request inserts one (ponerUnCargador with
				// intercambiar true, action 3); with a magazine it ejects it (action 2). The local
				// tipocargador is read once before both tests, so one call never does both.
				if (accion==0&extraer){
					///SACAR CARGADOR
					if(tipocargador==0){
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");  
						int tcActual = util.getInttag(pistola, "tipocargador");
						if(ponerUnCargador(playerIn, pistola,autoRefill,true,3)){
							accion=3;
						}else{
							perderTiempo = true;
						}
			    	}
					if (tipocargador!=0){
						int tca = util.getInttag(pistola, "tipocargador");
						// The unload sound is gated on the magazine type read before
						// sacarElCargador zeroes it.
						if(sacarElCargador(playerIn, pistola, 2)){
							accion=2;
							if(tca>0){
								worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
							}					
						}else{
							perderTiempo = true;
						}
					}
				}
				// Runs only if the extraer branch did not already start an action; intercambiar
				// false means a magazine already in the gun is only traded for a loaded one, never
				// an empty one.
				if(accion==0&reemplazar){
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");  
					if(ponerUnCargador(playerIn, pistola,autoRefill, false, 4)){
						if(tca>0){
							worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
						}
						accion=4;		
					}else{
						perderTiempo = true;
					}
				}
				// Each failed attempt lands here: the gun enters action 10 with a 20-tick window
				// so getModel plays that state until limite is reached.
				if(accion==0&perderTiempo){
					accion=10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20); 
					util.setInttag(pistola, "ciclos", 20);
				}
			}
			
			// Handled for any accion value. For insert and replace actions the reload sound plays
			// only if a magazine actually ended up in the gun; then the action and both request
			// flags are cleared so the next tick can accept new requests.
			if(stapp){
				switch(accion){
				case 3:
				case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if(tipocargador>0){
						worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
					}	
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
	 * Moves a magazine from the inventory into the gun and puts the gun's current magazine,
	 * rebuilt by crearCargador, into the freed slot. Prefers the first loaded magazine; otherwise
	 * may use an empty one, refilling it from loose ammo when autoRefill is set. Returns true only
	 * when a magazine was taken, and only then writes the inventory back and sets accion,
	 * tipocargadorAntes, limite and ciclos.
	 */
	public static boolean ponerUnCargador(Entity playerIn,ItemStack pistola00,boolean autoRefill,boolean intercambiar,int accion){
		// Refilling produces a loaded magazine out of an empty one, so autoRefill always allows an
		// empty magazine to be chosen.
		if(autoRefill){
			intercambiar = true;
		}
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			// Works on the array returned by util.leerInventarioFromNBT; changes reach the entity
			// only through the util.escribirInventarioToNBT call at the end of the success path.
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			
			int ghostInventorySize = ghostInventory.length;
			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;
			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			Item cargador = getCargadorAdmitido(0);
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			boolean breakTheLoop = false;
			for(int i=0;i<ghostInventorySize;i++){
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if(ghostItemStack!=null){
					ghostItem = ghostItemStack.func_77973_b();
					// Records the first loaded and the first empty admitted magazine. The inner
					// loop runs once per admitted type, and each tipocargador match goes through
					// the same checks.
					if(ghostItem==cargador){
						for(int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++){
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if(tipocargador==tiposDeCargadorAdmitidos[pc]){
								int municion = util.getInttag(ghostItemStack, "municion");
								if(municion>0){
									if(cargadorListo<0){
										cargadorListo = i;
										breakTheLoop = true;
									}
								}else{
									if(cargadorVacio<0){
										cargadorVacio = i;
									}
								}
							}
						}
					}
					// Only with autoRefill are loose ammo slots collected, into one index list per
					// ammo type, plus municionLista as the first ammo slot of any admitted type.
					if(autoRefill){
						for(int pc=0;pc<municionesAdmitidas.length;pc++){
							Item mpc = municionesAdmitidas[pc];
							if(mpc!=null&ghostItem==mpc){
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
								if(municionLista<0){
									municionLista = i;	
								}
							}
						}
					}
				}
				// Without autoRefill the scan stops at the first loaded magazine; with autoRefill
				// it continues to the end so every ammo slot is collected, at the cost of scanning
				// everything.
				if(breakTheLoop&!autoRefill){
					i=ghostInventorySize;
				}
			}
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			// Totals the field_77994_a counts per ammo type; these totals only decide which type
			// the empty magazine is refilled with.
			if(autoRefill){
				for(int m = 0;m<municionListaT1.size();m++){
					stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;  
				}
				for(int m = 0;m<municionListaT2.size();m++){
					stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a; 
				}
				for(int m = 0;m<municionListaT3.size();m++){
					stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a; 
				}
			}
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if(tipocargador>0){
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}
			// When the gun already holds a magazine and intercambiar is false, an empty magazine
			// is not a candidate, so only a loaded one can replace it.
			if(!intercambiar&tipocargador>0){
				cargadorVacio = -1;
			}
			
			// Refill path: no loaded magazine, autoRefill on and an empty magazine found. Without
			// any ammo, a gun that holds a magazine keeps it rather than trading it for the empty
			// one.
			if(cargadorListo<0&autoRefill&cargadorVacio>-1){
				if(municionLista>-1){
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");    
					// Example: municionmaxima 50 and municion 0 give municionNecesaria 50.
					int municionNecesaria = cmunicionmaxima-cmunicion;
					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					int tipomunicionAU = 0;
					// Keeps the magazine's previous ammo type if any of that type is present;
					// otherwise falls back to the type of the first ammo slot found, so a magazine
					// tagged type 2 with no type 2 rounds is filled with whatever type was found
					// first.
					switch(ctipomunicion){
					case 1:
						if(stackSize1>0){
							tipomunicionAU = 1;
						}
						break;
					case 2:
						if(stackSize2>0){
							tipomunicionAU = 2;
						}
						break;
					case 3:
						if(stackSize3>0){
							tipomunicionAU = 3;
						}
						break;
					}
					if(tipomunicionAU==0){
						ItemStack municionStack = ghostInventory[municionLista];
						if(municionStack!=null){
							Item municionItem = municionStack.func_77973_b();
							for(int pc=0;pc<municionesAdmitidas.length;pc++){
								Item mpc = municionesAdmitidas[pc];
								if(mpc!=null&mpc==municionItem){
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
					}
					
					ItemStack stackT = null;
					int stackTSize = 0;
					
					int municionAUsarSize = municionAUsar.size();
					// Takes rounds slot by slot in scan order until the need is met, storing each
					// stack returned by util.decrementarStackSize; e.g. a need of 50 against
					// stacks of 32 and 64 takes 32 then 18, leaving 46 in the second stack.
					for(int mu=0;mu<municionAUsarSize;mu++){
						stackT = ghostInventory[municionAUsar.get(mu)];  
						stackTSize = stackT.field_77994_a;
						if(stackTSize>=municionNecesaria){
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,municionNecesaria);
							municionDisponible = municionDisponible + municionNecesaria;
							municionNecesaria = 0;
						}else{
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,stackTSize);
							municionDisponible = municionDisponible + stackTSize;
							municionNecesaria = municionNecesaria - stackTSize;
							}
						if(municionNecesaria<1){
							mu=municionAUsarSize;
							}					
						}	
				
				util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
				// Capped at municionmaxima; the refilled magazine is stored back and treated as
				// the loaded one for the swap below.
				int municionAcargar = cmunicion+municionDisponible;
				if(municionAcargar>cmunicionmaxima){
					municionAcargar = cmunicionmaxima;
				}
				util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
				ghostInventory[cargadorVacio] = cargadordeReemplazo;
				cargadorListo = cargadorVacio;
				}else if(tipocargador>0){
					cargadorVacio = -1;  
				}
			}
			
			// The chosen slot receives the gun's magazine, or null when the gun had none, which
			// empties that slot.
			if(cargadorListo>-1){
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			}else if(cargadorVacio>-1){
				cargadordeReemplazo = ghostInventory[cargadorVacio];
				ghostInventory[cargadorVacio] = cargadorenelArma;
			}
			// Copies the four magazine tags into the gun. tipocargadorAntes keeps the type held
			// before the swap so getTextura can play its removal frames; limite and ciclos set a
			// 20-tick animation window.
			if(cargadordeReemplazo!=null){
				int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador",rtipocargador);
				int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion",rtipomunicion);
				int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion",rmunicion);
				int rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
				util.setInttag(pistola00, "municionmaxima",rmunicionmaxima);
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes",tca);
				util.setInttag(pistola00, "limite",20); 
				util.setInttag(pistola00, "ciclos",20);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}
			}
		return funciono;
		}
	
	
	
	/**
	 * Ejects the gun's magazine into the inventory: the rebuilt magazine goes into the last empty
	 * slot found, after which the gun's tipocargador, municion and municionmaxima are zeroed while
	 * tipomunicion is left as it was. Returns false, changing nothing, when no empty slot exists
	 * in the searched range.
	 */
	private boolean sacarElCargador(Entity playerIn,ItemStack pistola00,int accion){
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			// For an EntityPlayer the last four slots of the array are excluded from the search.
			if(playerIn instanceof EntityPlayer) {
				ghostInventorySize = ghostInventorySize -4; 
			}
			int startFrom = 0;
			// When armasDisparables.tieneBolsillos reports a positive value for the stack at
			// equipment index 3, the first six slots are skipped as well.
			if(chestItem!=null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){
					startFrom = 6;
				}
			}
			int espacioVacioU = -1;
			int espacioVacioP = -1;
			boolean breakTheLoop = false;
			// Records both the first and the last empty slot; only the last (espacioVacioU) is
			// used below.
			for(int i=startFrom;i<ghostInventorySize;i++){
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if(ghostItemStack==null){
					if(espacioVacioP<0){
						espacioVacioP=i;
					}
					espacioVacioU=i;
				}
				if(breakTheLoop){
					i=ghostInventorySize;
				}
			}
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			if(espacioVacioU>-1){
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
				util.setInttag(pistola00, "tipocargador",0);
				util.setInttag(pistola00, "municion",0);
				util.setInttag(pistola00, "municionmaxima",0);
				ghostInventory[espacioVacioU] = cargadorenelArma;
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes",tca);
				util.setInttag(pistola00, "limite",20);
				util.setInttag(pistola00, "ciclos",20);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}
	
	
	
	
	
	/**
	 * Consumes the first TaldaTroItems.suspensionderedstoneActivada found in the same search range
	 * as sacarElCargador, replacing it with one stack of Items.field_151069_bo, then sets
	 * lmunicion to 5000 and accion to 7 with a 20-tick window. Returns false, changing nothing,
	 * when none is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn,ItemStack pistola00){
		boolean funciono = false;
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if(playerIn instanceof EntityPlayer) {
				ghostInventorySize = ghostInventorySize -4; 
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
			for(int i=startFrom;i<ghostInventorySize;i++){
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if(ghostItemStack!=null){
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem==TaldaTroItems.suspensionderedstoneActivada){
						suspencioRedS = i;
						breakTheLoop=true;
					}
				}
				if(breakTheLoop){
					i=ghostInventorySize;
				}
			}
			
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
			ItemStack cargadorenelArma = null;
			if(suspencioRedS>-1){
				util.setInttag(pistola00, "lmunicion", 5000);
				util.setInttag(pistola00, "accion", 7);
				util.setInttag(pistola00, "limite",20);
				util.setInttag(pistola00, "ciclos",20);
				ghostInventory[suspencioRedS] = botellaVacia;
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}
	
	
	
	
	
	
	
	
	
	
	//ANIMACIONES!!!!!!
	
	@SideOnly(Side.CLIENT) 
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		
		// Chooses the held model for the current state. Idle or firing frames come from the use
		// tick and firing mode; during an action (accion above 1) they come from the shared
		// counter in NotificationMercenaria through getTextura. The resulting number is mapped to
		// a name built from base, and this placeholder is returned for any number without a case.
		ModelResourceLocation modelresourcelocation= new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		// Reconstructs the use tick from the remaining count of the 1000-tick use; a value of 1000
		// or more (no active use) becomes 0.
		int tick = 1000 - useRemaining;
		if(tick>999){
			tick=0;
		}
		int texturajson = 0;
		boolean enable = true;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");  
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		
		texturajson = 0+(20*tipocargador);
    		// Firing frames apply only with no action running and ammo loaded; a computed 1 shows
    		// the shot model, 0 the plain one, and both are then shifted into the magazine type's
    		// block.
    		if(accion<1&municion>0){
    			switch(tipodisparo){
    			case 0: 
    				switch(tick){
    				case 1:
    					texturajson = 1;
    					break;
    				case 2:
    					texturajson = 1;
    					break;
    				default:
					texturajson = 0;
    				}
    			break;
    			case 1:   // 3 disparos
    				// Burst mode mirrors the shots onUsingTick fires at ticks 1, 3 and 5, cut off
    				// at municion*2; e.g. municion 10, tick 3 and magazine type 3 give 1 + 60 =
    				// 61, the _CG_disparo model.
    				if (tick < (municion*2)){
    				switch(tick){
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
    				}
    				}else{
    				texturajson = 0;
    				}
    			break;
    			case 2:   // porrafaga
    				// Automatic mode flashes on every even tick above 0 up to municion*2, matching
    				// the shots fired in onUsingTick.
    				if (tick <( (municion*2)+1)){
        				if (tick != 0 & tick%2==0){
        					texturajson = 1;
        				}else{
        					texturajson = 0;
        					}	
        			}else{
    				texturajson = 0;
    				}
    			break;
    			}
    	
    		texturajson = texturajson+(20*tipocargador);
    		}
    	
		
		// During an action the tick comes from the shared counter; it is reset to 0 when negative
		// or when it passes limite + 1, so the animation loops if the action has not ended.
		if(accion>1){
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			tick = NotificationMercenaria.getconteo100();  
			if(tick<0){
				NotificationMercenaria.setconteo100Zero();
				tick=0;
			}
			// For action 5 the counter stays at 0 while the left mouse button is down; once
			// released, the counted value is read and zeroed and, when positive, sent to the
			// server as "lmuni_" followed by that number.
			if (accion==5){
				if(Mouse.isButtonDown(0)) {
					tick = 0;
				}else{
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if(uso>0){
						mensajeMercenarioalServidor mensaje = new mensajeMercenarioalServidor("lmuni_"+uso);
						Mercenary.network.sendToServer(mensaje);
					}
				}
			}
			if (tick>limite+1){
				NotificationMercenaria.setconteo100Zero();  
				tick=0;
			}
			// Keeps tick == ciclos as ciclos instead of wrapping it to 0; with ciclos 20 a tick of
			// 20 stays 20 and getTextura clamps it to the last insertion frame.
			int tick01 = (tick%ciclos);
			if(tick==ciclos){
				tick01 = ciclos;
			}
			texturajson = 0;  
			texturajson = getTextura(accion,tick01,pistola);  
			// When the counter reaches limite a "stapp" message is sent to the server; the
			// server-side tick method ends the action when the stapp tag is set.
			if(tick==limite){
				mensajeMercenarioalServidor mensaje = new mensajeMercenarioalServidor("stapp");
				Mercenary.network.sendToServer(mensaje);
			}
		
		}
		
			// Frame numbers are grouped in blocks of 20 per magazine type (0 _SC, 20 _CC, 40 _CL,
			// 60 _CG): offsets 0 to 2 plain or shot, 3 to 7 the A00 to A04 swap frames, 11 to 17
			// the L frames.
			switch(texturajson){
			case 0:
			case 1:
			case 2:
				modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
				break;
			case 8:
			case 9:
			case 10:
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
			case 18:
			case 19:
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
			}
		
		return modelresourcelocation;
	}
	
	

	/**
	 * Fires one bullet when worldIn.field_72995_K is false. Spread comes from the firing mode and
	 * damage and pierce count from the ammo type, then crit and enchantment bonuses are applied.
	 * It does not change municion; func_77615_a deducts the shots afterwards.
	 */
	public static void disparo(ItemStack pistola,EntityLivingBase playerIn,World worldIn){
	    
		if (!worldIn.field_72995_K) {
            EnchantmentHelper.func_77509_b(playerIn);

            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            // R is 0 to 19 plus the enchantment value spell1, so a crit (R > 19) needs spell1 of
            // at least 1; with spell1 1 it happens on 1 roll in 20.
            int R = (int) (Math.random() * 20) + spell1;
            
            int cantDeEntidadesAfectadas = 1;
            float damageM = 0;
		    float damageI = 0;
		    float precision = 10;
		    
            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            
        	int[] ignorar = util.getIntArraytag(pistola, "ignorar");
            	// A single shot gets 0.2, burst 1.0 and automatic 1.5; any other mode keeps the
            	// initial 10.
            	switch(tipodisparo){
            	case 0:
            		precision = 0.2F; 
            		break;
            	case 1:
            		precision = 1.0F; 
            		break;
            	case 2:
            		precision = 1.5F;
            		break;
            	}
            	    
                bala5728mm_entity bala5728 = new bala5728mm_entity(worldIn, playerIn, 10.0F, precision);
                
                // Ammo type n (1 to 3) gives damage 1 + 0.5n, fixed damageI 2 and n entities
                // affected; any other type zeroes all three.
                switch(tipomunicion){
                case 1:
            		damageM = 1.5F;
            		damageI = 2F;
            		cantDeEntidadesAfectadas = 1;
            		break;
            	case 2:
            		damageM = 2F;
            		damageI = 2F;
            		cantDeEntidadesAfectadas = 2;
            		break;
				case 3:
            		damageM = 2.5F;
            		damageI = 2F;
            		cantDeEntidadesAfectadas = 3;
        		break;
        		default:
        			damageM = 0F;
	        		damageI = 0F;
	        		cantDeEntidadesAfectadas = 0;
        		break;
            	}    
            	
            	bala5728.setPrecision(precision);
            	bala5728.setDamage(damageM);
            	bala5728.setDamageI(damageI);
            	bala5728.setCantDamage(cantDeEntidadesAfectadas);
            	bala5728.setIgnorar(ignorar);
            	
                // The crit doubling happens before the enchantment bonus is added, e.g. ammo type
                // 3 at level 2 becomes 2.5 × 2 + 1.5 = 6.5.
                if(R>19){
	                bala5728.setIsCritical(true);
	                bala5728.setDamage(bala5728.getDamage() * 2.0F);
                }
                int spell = 0;
                spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
                if (spell > 0)                                  /////  poder
                {
                	// A level of n adds 0.5n + 0.5, so level 2 adds 1.5.
                	bala5728.setDamage(bala5728.getDamage()+(spell*0.5F)+0.5F);
                }

                spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
                if (spell > 0)                                 /////// empuje
                {
                	bala5728.setKnockbackStrength(spell);
                }

                // This second knockback lookup, when its level is positive, overwrites the
                // strength set just above.
                spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
                if (spell > 0)                                 /////// empuje
                {
                	bala5728.setKnockbackStrength(spell);
                }

                // Only ammo type 2 can set the bullet on fire, through either of these two
                // enchantments.
                if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)   /////flama
                {
                	bala5728.setIsOnFire(true);
                }

                if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)   /////flama
                {
                	bala5728.setIsOnFire(true);
                }
                
                // With tipomunicion 0 only the empty sound plays and no bullet entity is spawned.
                if(tipomunicion==0){
                	worldIn.func_72956_a((Entity)playerIn, soundDisparo01, 0.3F, 0.3F);
                }else{
                	worldIn.func_72956_a((Entity)playerIn, soundDisparo00, 0.3F, 0.3F);
                	worldIn.func_72838_d(bala5728);
                }
            
        }
	    
	}
	
	/**
	 * Hits the first entity returned by util.getAquienLeEstoyApuntando when both it and the
	 * shooter are living, and returns whether a hit happened.
	 */
	public static boolean disparoIzq(World worldIn,Entity shootingEntity,ItemStack pistola){
		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
    	EntityLivingBase target = null;   
    	if(entidades.size()>0){
    		if(entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
    			cortando = true;
    			target = (EntityLivingBase) entidades.get(0);
    			
    			// Zeroes field_70172_ad, field_70159_w and field_70179_y on the target before
    			// damaging it.
    			target.field_70172_ad = 0;
    			target.field_70159_w = 0;
    			target.field_70179_y = 0;
    			
    			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
    			float damageM = 0.25F;
    			float damageI = 0.25F;
    			// Damage is applied twice: 0.25 through func_70097_a with the shooter's damage
    			// source, then a further 0.25 taken straight off the value from func_110143_aJ via
    			// func_70606_j.
    			target.func_70097_a(damagesourceX, damageM);
    			target.func_70606_j(target.func_110143_aJ() - damageI);
    		}
    	}
    	return cortando;
	}
	
	/**
	 * Fires on the ticks of the 1000-tick use that match the firing mode; tick 0 is the first
	 * call. With no ammo, the enable tag false or an action above 2 running, it ends the use
	 * instead.
	 */
	@Override
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000 - count; 
	    int ciclo = 8;
	    
	    int municion = util.getInttag(pistola, "municion");
	    int tipodisparo = util.getInttag(pistola, "tipodisparo");
	    boolean enable = util.getBooleantag(pistola, "enable");
	    int accion = util.getInttag(pistola, "accion");
	    if(accion>2){
	    	enable = false;
	    }
	    if(municion>0&enable){
			switch(tipodisparo){
			case 0:  // uno
				if (tick ==0 ){
	        		disparo(pistola,playerIn,worldIn);
	        	}
				
			break;
			// Burst fires at ticks 1, 3 and 5 while tick < municion*2, so municion 2 allows only
			// the shots at ticks 1 and 3.
			case 1:   // 3 disparos
				
				if (tick < (municion*2)){
				switch(tick){
				case 1:
					disparo(pistola,playerIn,worldIn);
					break;
				case 3:
					disparo(pistola,playerIn,worldIn);
					break;
				case 5:
					disparo(pistola,playerIn,worldIn);
					break;
				}
				}
			break;
			case 2:   // porrafaga
				// Automatic fires on every even tick above 0 up to municion*2, e.g. municion 3
				// fires at ticks 2, 4 and 6.
				if (tick !=0 & tick%2==0 & tick < ((municion*2)+1)){
	        		disparo(pistola,playerIn,worldIn);
	        	}
			break;
			}
			
	    }else{
	    	
	    	playerIn.func_71034_by();  // detiene la animacion de objeto siendo usado
	    }
			

	}

	/**
	 * Runs when the use ends, only while worldIn.field_72995_K is false and the enable tag is set.
	 * Deducts the shots that onUsingTick fired, applies the refill enchantment, syncs the
	 * autoRefill flag and sets reemplazar when the gun is empty, so the next tick of func_77663_a
	 * swaps magazines.
	 */
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		int tick = 1000 - timeLeft;  // 1000 ticks del contador
        int ciclo = 8;
        
        
        if (!worldIn.field_72995_K) {
        	int municion = util.getInttag(pistola, "municion");
        	int tipocargador = util.getInttag(pistola, "tipocargador");
        	int tipodisparo = util.getInttag(pistola, "tipodisparo");
        	boolean enable = util.getBooleantag(pistola, "enable");
        	if(!enable){
        		return;
        	}
        	
        	// With esUnDummy true, an EntityPlayer's current slot is replaced by a new stack of
        	// the gun type chosen by the tipoDePistola tag, carrying the same tag compound.
        	if(esUnDummy()&playerIn instanceof EntityPlayer){
            	NBTTagCompound p00Compound = pistola.func_77978_p();
            	int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
            	int metadata = util.getInttag(pistola, "metadata");
        		ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
        		pistola01.func_77982_d(p00Compound);
        		int slot = playerIn.field_71071_by.field_70461_c;
        		playerIn.field_71071_by.func_70299_a(slot, pistola01);
        		return;
        	}
        	
        	int accion = util.getInttag(pistola, "accion");
        	// Matches the guard in onUsingTick loosely: an action above 1 disables deduction, so
        	// nothing is charged while a swap is animated.
        	if(accion>1){
        		enable = false;
        	}
        	
        	if(enable&municion>0){
	    	switch(tipodisparo){
			case 0:  // uno
				municion--;
			break;
			case 1:   // 3 disparos
				// Deduction uses the same tick pattern that fired: releasing burst mode at tick 4
				// charges 4/2 = 2 (shots at 1 and 3), and from tick 6 on it charges the full 3.
				if(tick<6){  
					municion = municion-(tick/2);
				}else{
					municion = municion - 3;  
				}
			break;
			case 2:   // porrafaga
				// Automatic charges tick/2, e.g. release at tick 7 charges 3 for shots at 2, 4 and
				// 6; the result is clamped at 0.
				municion = municion-(tick/2);
			break;
			}
	    	if(municion<0){
	    		municion =0;
	    	}
	    	util.setInttag(pistola, "municion", municion);
	    	util.setBooleantag(pistola, "enable", false);
	    	}
	    	
	    	// At one round or fewer, this enchantment refills the gun to municionmaxima on the
	    	// spot.
	    	if(municion<=1&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0){
	    		int municionmaxima = util.getInttag(pistola, "municionmaxima");    
	    		municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
	    	}
	    	
	    	// Turns autoRefill on when the enchantment or Mercenary.getAutoreload() allows it, and
	    	// off when it was on and neither does; the second test reads the value from before
	    	// this call.
	    	if(municion<=1){
	    		boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
	    		if(!autoRefill){
	    			if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0){
	    				util.setBooleantag(pistola, "autoRefill",true);
	    			}
	    			if(Mercenary.getAutoreload()){  
	    				util.setBooleantag(pistola, "autoRefill",true);
	    			}
	    		}
	    		if(autoRefill&&!Mercenary.getAutoreload()&&EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0){
	    			util.setBooleantag(pistola, "autoRefill",false);
	    		}
	    	}
	    	
			// An empty gun requests a replacement, and enable is restored last so the next use
			// works.
			if(municion<1){
				util.setBooleantag(pistola, "reemplazar", true);
			}
	    	util.setBooleantag(pistola, "enable", true);
				
		}
	}
	
	/**
	 * Runs the release logic as if timeLeft were 0, i.e. tick 1000, then sets enable again.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}
	
	/**
	 * Must stay equal to the 1000 that onUsingTick, func_77615_a and getModel subtract the
	 * remaining count from to get the tick.
	 */
	@Override
	public int func_77626_a(ItemStack pistola)
	{
	 return 1000;  
	}

	
	@Override
	public EnumAction func_77661_b(ItemStack pistola) {
		
		return EnumAction.NONE;   
	}
	
	/**
	 * Reinitialises every tag through intialize, including a new serial number.
	 */
	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		
		            
		 intialize(pistola);
		            
	}
    /**
     * Seeds every tag from the metadata; groups of five values map to magazine type and capacity.
     * Example: metadata 13 gives type 3, capacity 60, a full magazine of ammo type 2; metadata 0
     * or above 15 gives no magazine and ammo type 0.
     */
    public static void intialize(ItemStack pistola){
    	
    	int mm= 0;
    	int tc =0;
		
		// Metadata 1 to 5 map to type 1 with capacity 20, 6 to 10 to type 2 with 30, 11 to 15 to
		// type 3 with 60.
		switch(pistola.func_77960_j()){
		case 1:
		case 2:	
		case 3:
		case 4:
		case 5:
			mm=20;
			tc = 1;
			break;
		case 6:
		case 7:	
		case 8:
		case 9:
		case 10:
			mm=30;
			tc = 2;
			break;
		case 11:
		case 12:	
		case 13:
		case 14:
		case 15:
			mm=60;
			tc = 3;
			break;
		default:
			mm=0;
			tc = 0;
			break;
		}
		
		int m=0;
		int tm=0;
		
		// Position within each group of five: first empty with ammo type 1, second full type 1,
		// third full type 2, fourth full type 3, fifth random.
		switch(pistola.func_77960_j()){
		case 1:
		case 6:
		case 11:
			m=0;
			tm=1;
		break;
		case 2:
		case 7:
		case 12:
			m=mm;
			tm=1;
		break;
		case 3:
		case 8:
		case 13:
			m=mm;
			tm=2;
		break;
		case 4:
		case 9:
		case 14:
			m=mm;
			tm=3;
		break;
		case 5:
		case 10:
		case 15:
			// Random fill from 0 to mm − 1 rounds, with ammo type 1 or 2.
			m=(int) (Math.random() * mm);
			tm=(int) (Math.random() * 2)+1;
		break;
		default:
			m=0;
			break;
		}

		
		// Initial firing mode is burst (1); the min and max tags bound the range 0 to 1.
		util.setInttag(pistola, "municiondisponible",0);  
		util.setInttag(pistola, "municion",m);
		util.setInttag(pistola, "municionmaxima",mm);
		util.setInttag(pistola, "tipomunicion",tm);
		util.setInttag(pistola, "tipomunicionmin",1);
		util.setInttag(pistola, "tipomunicionmax",3);
		util.setInttag(pistola, "tipocargador",tc);
		util.setInttag(pistola, "tipocargadormin",0);
		util.setInttag(pistola, "tipocargadormax",3);  
		util.setInttag(pistola, "tipocargadorAntes",0);  
		util.setInttag(pistola, "tipodisparo",1);
		util.setInttag(pistola, "tipodisparomin",0);
		util.setInttag(pistola, "tipodisparomax",1);
		
		
		// Parallel l-prefixed tags for the second ammo pool; lmunicion starts at 0 and is set to
		// 5000 by cargarSuspencionDeRedstone.
		util.setInttag(pistola, "lmuniciondisponible",0);  
		util.setInttag(pistola, "lmunicion",0);
		util.setInttag(pistola, "lmunicionmaxima",mm);
		util.setInttag(pistola, "ltipomunicion",tm);
		util.setInttag(pistola, "ltipomunicionmin",1);
		util.setInttag(pistola, "ltipomunicionmax",3);
		util.setInttag(pistola, "ltipocargador",tc);
		util.setInttag(pistola, "ltipocargadormin",0);
		util.setInttag(pistola, "ltipocargadormax",3);
		util.setInttag(pistola, "ltipocargadorcambio",0);
		util.setInttag(pistola, "ltipodisparo",0);
		util.setInttag(pistola, "ltipodisparomin",0);
		util.setInttag(pistola, "ltipodisparomax",0);
		
		
		
		
		
		// The serial lets shouldCauseReequipAnimation tell this gun apart from others.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar()); 
		util.setInttag(pistola, "metadata",pistola.func_77960_j());
		
		//0=ninguno, 1=recargando, 2=sacando el cargador, 3=poniendo un cargador, 4=reemplazando un cargador
		//5=acumulando municion redstone, 6=sacando suspencion de rdestone, 7=poniendo supencion de redstone, 10=Atorada
		util.setInttag(pistola, "accion",0);  
		//limite y ciclos son para poder dividir el tiempo de animacion o de proseso de la animacion
		util.setInttag(pistola, "limite",20);
		util.setInttag(pistola, "ciclos",20);
		
		
		util.setBooleantag(pistola, "enable",true);
		util.setBooleantag(pistola, "stapp",false);
		util.setBooleantag(pistola, "extraer",false);
		util.setBooleantag(pistola, "reemplazar",false);
		util.setBooleantag(pistola, "inicializado",true);
		util.setBooleantag(pistola, "autoRefill",false);
		util.setBooleantag(pistola, "cortando",false);
		
		// The ignorar array is read by disparo and passed to each bullet through setIgnorar.
		int[] array = {0};
		util.setIntArraytag(pistola, "resourcesArray",array);
		int[] i = {-2};
		util.setIntArraytag(pistola, "ignorar",i);
		// Read back by func_77615_a to choose the gun for armasDisparables.demeLaPistola.
		util.setInttag(pistola, "tipoDePistola",11);
    }
    
	public int func_77619_b() {
		return 1;
	}
    
    /**
     * Compares the numerodeserie tags of both stacks, so tag changes on the same gun (ammo,
     * actions) do not replay the equip animation, while switching to a gun with a different serial
     * does.
     */
    @Override
 	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
     	
     	int oldStackSN = util.getInttag(oldStack,"numerodeserie");
     	int newStackSN = util.getInttag(newStack,"numerodeserie");
     	if(oldStackSN==newStackSN){
     		return false;
     	}else{
     		return true;
     	}
	}

	/**
	 * Adds four tooltip lines in order: the round count, the magazine description (empty for
	 * unknown types), the eject hint and the ammo description.
	 */
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean p_77624_4_) {
		        int municion = util.getInttag(pistola, "municion");
		        String lore = "municion="+municion;
                
		        String lore0 = "";
                String lore1 = "press asterix (*) to take out the clip";
                String lore2 = "";
                String lore3 = "Only for P90 Magazines whith 5.7x28mm Munition";
                
                int tipomunicion = util.getInttag(pistola, "tipomunicion");
                switch(tipomunicion){
                case 1:
                lore2 = " Standar 5.7x28mm munition";
                break;
                case 2:
                lore2 = "RedStone 5.7x28mm munition";
                break;
                case 3:
                lore2 = "Obsidian 5.7x28mm munition";
                break;
                }
                
                switch(util.getInttag(pistola, "tipocargador")){
                case 0:
                lore0 =  "there is no bullet Magazine in this gun";
                break;
                case 1:
                lore0 =  "Standar Magazine";
                break;
                case 2:
                lore0 =  "large Magazine";
                break;
                case 3:
                lore0 =  "Long P90 Magazine";
                
                break;
                }
                list.add(lore);
                list.add(lore0);
                list.add(lore1);
                list.add(lore2);
                
    }
	
	
	
}
