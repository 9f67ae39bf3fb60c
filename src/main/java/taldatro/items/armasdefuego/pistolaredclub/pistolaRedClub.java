/*
 * Implements a single-stack gun item whose whole state lives in tags on its ItemStack, read and
 * written through util: magazine type, rounds, ammo type, current action and animation timing.
 * Right click initializes the stack and starts a 1000-tick use. onUsingTick fires one
 * balaRedClub_entity on the first tick, and release (func_77615_a) takes a round and may raise
 * "reemplazar", while a swing with func_70093_af true raises "extraer". On each selected server
 * tick, func_77663_a turns those flags into a magazine swap that sets "accion". The client's
 * getModel then plays the matching frames from a shared counter and sends "stapp" when it reaches
 * "limite", after which func_77663_a returns accion to 0 and clears the flags.
 */
package taldatro.items.armasdefuego.pistolaredclub;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.balaRedClub_entity;
import taldatro.items.armasdefuego.cargadorredclub.cargadorRedClub;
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
 * Most helpers are static and take the stack as an argument because all per-gun state is kept in
 * the stack's tags, not in fields of the item instance that every stack of this item uses.
 */
public class pistolaRedClub extends ItemBow{

	/**
	 * The numerodeserie set in intialize identifies a single gun, so two
	 * otherwise identical guns are not confused with each other.
	 */
	public pistolaRedClub() {
		this.field_77777_bU = 1; //maxstacksize
		String name = "pistolaRedClub";
		// The unlocalized name gets the "modmercenario_" prefix, while the registry name on the
		// next line is the bare name.
		func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.func_77656_e(0);
	}
	
	/**
	 * Model path prefix. getModel appends suffixes such as "_SC", "_CC_A02" or "_CG_LA04" to it to
	 * choose the variant for the current frame.
	 */
	public static String base = "modmercenario:pistolaredclub/pistolaRedClub";
	static String soundUnload = "modmercenario:pistola1911colt_unload"; 
	static String soundReload = "modmercenario:pistola1911colt_reload";  
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";  
	/**
	 * Holds the same sound name as soundLReload, so both getters return one sound.
	 */
	static String soundLUnload = soundLReload;  

	static String soundDisparo00 = "modmercenario:pistola75NF_disparo";  
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";  

	static String soundLDisparo00 = "modmercenario:sierra_encendida";  
	static String soundLDisparo01 = "modmercenario:sierra_cortando";  

	/**
	 * @return the base
	 */
	public static String getBaseName() {
		return base;
	}

	/**
	 * @return the soundUnload
	 */
	public static String getSoundUnload() {
		return soundUnload;
	}

	/**
	 * @return the soundReload
	 */
	public static String getSoundReload() {
		return soundReload;
	}

	/**
	 * @return the soundLReload
	 */
	public static String getSoundLReload() {
		return soundLReload;
	}

	/**
	 * @return the soundLUnload
	 */
	public static String getSoundLUnload() {
		return soundLUnload;
	}	
	
	/**
	 * @return the soundDisparo00
	 */
	public static String getSoundDisparo00() {
		return soundDisparo00;
	}

	/**
	 * @return the soundDisparo01
	 */
	public static String getSoundDisparo01() {
		return soundDisparo01;
	}

	/**
	 * @return the soundLDisparo00
	 */
	public static String getSoundLDisparo00() {
		return soundLDisparo00;
	}

	/**
	 * @return the soundLDisparo01
	 */
	public static String getSoundLDisparo01() {
		return soundLDisparo01;
	}

	/**
	 * @return the municionesAdmitidas
	 */
	public static Item[] getMunicionesAdmitidas(){
		// All three entries are the same bullet item. In ponerUnCargador, index pc stands for ammo
		// type pc+1, so every bullet stack matches all three indices and lands in all three type
		// lists, which makes the three per-type totals equal.
		Item[] municionesAdmitidas={
				 TaldaTroItems.balaRedClub
				,TaldaTroItems.balaRedClub
				,TaldaTroItems.balaRedClub
		};
		return municionesAdmitidas;
	}

	/**
	 * @return the tiposDeCargadorAdmitidos
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		
		// ponerUnCargador compares each magazine's "tipocargador" tag against these values, so
		// only magazine types 1 to 3 are accepted.
		int[] tiposDeCargadorAdmitidos={1,2,3};
		return tiposDeCargadorAdmitidos;
	}

	/**
	 * @return the cargadorAdmitido
	 */
	public static Item getCargadorAdmitido(int tc) {
		// tc is not used: the same magazine item is returned for every magazine type.
		return TaldaTroItems.cargadorRedClub;
	}

	/**
	 * Make a new RedClub Magazine
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
		// Turns the gun's magazine tags back into an inventory item, so a magazine taken out of
		// the gun can be put into an inventory slot.
		return cargadorRedClub.crearCargador(tipocargador, tipomunicion, municion);
	}



	/**
	 * Returns the same name for every stack, whatever its metadata or tags.
	 */
	public String func_77667_c(ItemStack stack) {
		return "pistolaRedClub";
	}

	/**
	 * Always false here, so the branch in func_77615_a that rebuilds the stack from
	 * "tipoDePistola" never runs for this item.
	 */
	boolean esUnDummy(){
		return false;
	}

	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab,
			List subItems) {
		// Only metadata 1 is listed. intialize maps it to a type 1 magazine holding 0 of 24 rounds
		// with ammo type 1.
		subItems.add(new ItemStack(itemIn, 1, 1));
	}
	/**
	 * Called whenever this item is equipped and the right mouse button is
	 * pressed. Args: itemStack, world, entityPlayer
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn,
			EntityPlayer playerIn) {

		// Stacks whose tags were never set are initialized on their first right click, so every
		// tag read later exists.
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			this.intialize(pistola);
		}	

		util.fantasmaRigthClick(playerIn, pistola);
		// Allows the player to continue holding down the button
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));

		return pistola; //inicio de la carga del arco por el mercenario
	}


	/**
	 * The swing only raises "extraer" when func_70093_af is true. The magazine change itself
	 * happens in func_77663_a on a later server tick. Returning false does not cancel the swing.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		World worldIn = shootingEntity.func_130014_f_();

		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			this.intialize(pistola);
		}	

		if (shootingEntity.func_70093_af()) {
			util.setBooleantag(pistola,"extraer",true);
		}

		util.fantasmaLeftClick(shootingEntity, pistola);
		return false;
	}


	/**
	 * Frame table for taking a magazine out, indexed by animation tick 0 to 11. The values are
	 * frame numbers in getModel's switch. Type 1 gives 23..27 (_CC_A00.._CC_A04), type 2 gives
	 * 43..47 (_CL_*), type 3 gives 63..67 (_CG_*), and any other type gives 3..7, which all map to
	 * _SC_A00. Example: tipo 2 at tick 4 returns 45, which is _CL_A02.
	 */
	static int[] getResourcesArraySacar(int tipo) {
		int[] array = {3,3,3,4,5,5,6,7,7,7,7,7};
		switch (tipo) {
		case 1:
			array = new int[]	 {23,23,23,24,25,25,26,27,27,27,27,27};
			break;
		case 2:
			array = new int[]	 {43,43,43,44,45,45,46,47,47,47,47,47};
			break;
		case 3:
			array = new int[]	 {63,63,63,64,65,65,66,67,67,67,67,67};
			break;
		}
		return array;
	}

	/**
	 * Frame table for putting a magazine in: the same frames as getResourcesArraySacar in reverse
	 * order, indexed by tick minus 10. The untyped default has ten entries. getTextura clamps any
	 * tick past the end to the last entry.
	 */
	static int[] getResourcesArrayMeter(int tipo) {
		int[] array = {3,3,3,4,5,5,6,7,7,7};
		switch (tipo) {
		case 1:
			array = new int[]	 {27,27,27,26,25,25,24,23,23,23,23,23};
			break;
		case 2:
			array = new int[]	 {47,47,47,46,45,45,44,43,43,43,43,43};
			break;
		case 3:
			array = new int[]	 {67,67,67,66,65,65,64,63,63,63,63,63};
			break;
		}
		return array;
	}

	/**
	 * Twenty entries, each frame repeated four times. Each level adds 20 to the frame number:
	 * 13..17 (_SC_LA00.._SC_LA04) by default and 33..37, 53..57, 73..77 for levels 1 to 3.
	 */
	static int[] getRedstoneArray(int nivel) {
	int[] array = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
		switch (nivel) {
			case 1:
				array = new int[]	 {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
				break;
			case 2:
				array = new int[]	 {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
				break;
			case 3:
				array = new int[]	 {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
				break;

		}
		return array;
	}
	
	/**
	 * Picks the frame for an action tick. For accion 2, 3 and 4, ticks 0 to 9 play the removal
	 * frames of the previous magazine ("tipocargadorAntes") and ticks 10 and up play the insertion
	 * frames of the new one. Example: old type 1, new type 3, tick 3 gives Sacar(1)[3] = 24 and
	 * tick 12 gives Meter(3)[2] = 67.
	 */
	static int getTextura(int accion,int tick, ItemStack pistola) {
		int tipocargador = util.getInttag(pistola, "tipocargador");	
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");	
		
		if (accion==2|accion==3|accion==4) {
			if(tick<10){
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				
				if (tick<resourcesSize){
					return resources[tick];
				}
				else return resources[resourcesSize-1];
			}
			else if(tick>9){
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				
				if ((tick-10)<resourcesSize){
					return resources[tick-10];
				}
				else return resources[resourcesSize-1];
			}
		}
		
		// During accion 5 and the accion 10 wait, the static model of the current magazine is
		// shown (0, 20, 40 or 60). Any other action returns 0, which is the plain _SC model.
		if (accion==5){
			return tipocargador*20;			
		}
		else if (accion == 10){
			return tipocargador*20;
		}
		
		return 0;
	}

	/**
	 * Determines what to do when the item is in the main hand of the player
	 * i.e. every tick this item is in the player's hand
	 * 
	 * @param pistola is the instance of the pistola being held
	 * @param worldIn is the instance of the world with this pistola in it
	 * @param playerIn is the instance of the entity holding this pistola
	 * @param itemSlot is the slot the pistola is in
	 * @param isSelected whether the item is currently selected
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot,
			boolean isSelected) {
		// Runs only for the selected slot and only when field_72995_K is false, so swaps and
		// inventory writes happen on one side only.
		int accion=0;
		if (isSelected&!worldIn.field_72995_K) {
			boolean enable = util.getBooleantag(pistola, "enable");			
			accion = util.getInttag(pistola, "accion");
			int tipocargador=0;
			int tipodisparo=0;
			int municion=0;
			int tiposcambiados=0;

			boolean stapp = util.getBooleantag(pistola, "stapp");

			// A new swap can start only while idle. A swap in progress keeps its accion until the
			// stapp reset below sets it back to 0.
			if (accion == 0) {

				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				tiposcambiados = util.getInttag(pistola, "tipocargadorcambio");

				boolean extraer = util.getBooleantag(pistola,"extraer");
				boolean reemplazar = util.getBooleantag(pistola,"reemplazar");

				boolean perderTiempo=false;
				// "extraer" with no magazine loads one (exchange allowed, action 3). With a
				// magazine, it removes it (action 2).
				if (accion==0&extraer) {
					if (tipocargador==0){
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						// tipocargador is read before the load, so after a successful load it is
						// still 0 and the removal branch below is skipped on this tick.
						tipocargador = util.getInttag(pistola, "tipocargador");
						if (this.ponerUnCargador(playerIn, pistola, autoRefill, true, 3)){
							accion = 3;

						}
						else{
							perderTiempo=true;	
						}
					}
					if (tipocargador!=0){
						int tca = util.getInttag(pistola, "tipocargador");	

						// Fails when no empty slot is found, and the request then becomes the wait
						// below.
						if (this.sacarElCargador(playerIn, pistola, 2)){
							accion = 2;

							if (tca>0) {										
								worldIn.func_72956_a(playerIn, pistolaRedClub.soundUnload, 0.8F, 0.8F);
							}

						}
						else{
							perderTiempo=true;	
						}
					}

				}
				// "reemplazar" is raised by func_77615_a when the rounds run out. It is not
				// handled if "extraer" already set an action on this tick. Exchange is off, so an
				// empty magazine is not swapped for the one in the gun.
				if (accion==0&reemplazar){
					int tca = util.getInttag(pistola, "tipocargador");	
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if (this.ponerUnCargador(playerIn, pistola, autoRefill, false, 4)){
						if (tca>0) {
							worldIn.func_72956_a(playerIn, pistolaRedClub.soundUnload, 0.8F, 0.8F);
						}
						accion = 4;
					}
					else{
						perderTiempo=true;	
					}
				}
				// A failed request becomes accion 10, a 20-tick wait showing the static model.
				// getModel still counts to "limite" and sends "stapp", which clears the flags that
				// would otherwise be retried.
				if (accion==0&perderTiempo){
					accion=10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");	
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}

			// This file only clears "stapp". getModel sends the "stapp" message when its counter
			// reaches "limite".
			if (stapp) {
				switch (accion) {
				// Actions 3 and 4 put a magazine in, so the reload sound plays if one is now
				// present. Execution then falls through to default.
				case 3:
				case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador>0){
						worldIn.func_72956_a( playerIn, pistolaRedClub.soundReload, 0.8F, 0.8F);

					}
				default:
					break;
				}
				// The reset clears both request flags, so a request made during an animation is
				// dropped rather than queued.
				util.setBooleantag(pistola, "stapp",false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer", false);	
				util.setBooleantag(pistola, "reemplazar", false);

			}

		}
	}



	/**
	 * Will put a Magazine in the pistola, looking in the inventory for a
	 * supported Magazine that is loaded. If the autorefill option is true an
	 * empty supported Magazine is filled with the matching redclub bullets
	 * found in the inventory, so the Magazine may change of bullet type.
	 * The Magazine that was in the pistola takes the place of the new one.
	 * 
	 * @return whether the Magazine was changed
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion){

		// With autoRefill on, empty magazines are always candidates, because they can be refilled.
		if (autoRefill) {
			intercambiar = true;
		}

		//used to return whether it worked or not to change of Magazine.
		boolean funciono = false;
		// get the mag type in the main hand to be changed
		int tca = util.getInttag(pistola00, "tipocargador");	

		// For an entity that is not an EntityLivingBase nothing changes and false is returned.
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

			// get the inventory
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;

			// Slot indices, where -1 means not found.
			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;

			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			Item cargador = getCargadorAdmitido(0);

			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
				
			//get Mag pistolaRedClub
			boolean breakTheLoop = false;
			// Records the first loaded supported magazine (cargadorListo), the first empty one
			// (cargadorVacio) and, with autoRefill, the slot of every bullet stack. Without
			// autoRefill the scan ends at the first loaded magazine.
			for (int i = 0; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];

				Item ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();
					// get a magazine of supported type that is loaded
					if (ghostItem == cargador) {
						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
								int municion = util.getInttag(ghostItemStack, "municion");
								if (municion > 0) {
									if (cargadorListo < 0) {
										cargadorListo = i;
										breakTheLoop = true;
									}
								} else {
									if (cargadorVacio < 0) {
										cargadorVacio = i;
									}
								}
							}
						}
					}

					//get redclub bullets
					if (autoRefill) {
						for (int pc = 0; pc < municionesAdmitidas.length; pc++){
							Item mpc = municionesAdmitidas[pc];

							if (mpc != null){
								if (ghostItem == mpc) {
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
									}
									if (municionLista < 0) {
										municionLista = i;
									}
								}
							}
						}

					}
				}
				// Ends the scan early only when bullet stacks are not being collected. Setting i
				// to the size ends the loop after this pass.
				if (breakTheLoop & !autoRefill) {
					i = ghostInventorySize;
				}
			}


			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			int m;

			// Per-type bullet totals, which decide below whether the magazine's own ammo type can
			// be used.
			if (autoRefill) {
				for (m = 0; m < municionListaT1.size(); m++) {
					stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;
				}
				for (m = 0; m < municionListaT2.size(); m++) {
					stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;
				}
				for (m = 0; m < municionListaT3.size(); m++) {
					stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;
				}

			}			

			//variables associate with the mag 
			ItemStack cargadorenelArma=null;
			ItemStack cargadordeReemplazo = null;

			//checking for the mag to take the the place of the one in the main hand pistola
			int tipocargador = util.getInttag(pistola00, "tipocargador");

			// The current magazine is rebuilt as an item to take the slot of the incoming one.
			// With no magazine it stays null, so that slot becomes empty.
			if (tipocargador > 0) {
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}		

			// Without exchange, a gun that already has a magazine ignores empty magazines.
			if (!intercambiar&tipocargador>0){
				cargadorVacio=-1;
			}

			// Refill path, taken only when no loaded magazine exists but an empty one does.
			if (cargadorListo<0&autoRefill&cargadorVacio>-1){
				if (municionLista>-1){//if true you have mag to refill and munition to fill the mag


					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					// Rounds needed to fill it, for example 24 max minus 0 current gives 24.
					int municionNecesaria = cmunicionmaxima-cmunicion;
					int municionDisponible=0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					ItemStack stackT = null;
					int stackTSize=0;
					int tipomunicionAU = 0; 

					// Bullets of the magazine's own ammo type are preferred when any exist.
					switch(ctipomunicion){
					case 1:
						if(stackSize1>0){
							tipomunicionAU=1;
						}
						break;
					case 2:
						if(stackSize2>0){
							tipomunicionAU=2;
						}
						break;
					case 3:
						if(stackSize3>0){
							tipomunicionAU=3;
						}
						break;
					default:
						break;
					}

					// Otherwise the type of the first bullet stack is used. Every index matches
					// the same item, so the last match wins and the type becomes 3.
					if (tipomunicionAU==0){
						ItemStack municionStack = ghostInventory[municionLista];
						if (municionStack!=null){
							Item municionItem = municionStack.func_77973_b();

							for (int pc = 0; pc < municionesAdmitidas.length; pc++){
								Item mpc = municionesAdmitidas[pc];
								if (mpc!=null){
									if (mpc==municionItem){
										tipomunicionAU=pc+1;
									}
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

					int municionAUsarSize = municionAUsar.size();


					// Draws from the stacks in inventory order. Example: 24 needed, stacks of 10
					// and 64. The first stack is taken whole (14 still needed), the second loses
					// 14 and the loop stops.
					for (int mu = 0; mu < municionAUsarSize; mu++){
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize=stackT.field_77994_a;

						if (stackTSize>=municionNecesaria){
							ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible=municionDisponible+municionNecesaria;
							municionNecesaria=0;
						}else{
							ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT, stackTSize);
							municionDisponible=municionDisponible+stackTSize;
							municionNecesaria=municionNecesaria-stackTSize;
						}

						if (municionNecesaria<1){
							mu=municionAUsarSize;
						}
					}

					// The magazine takes the ammo type of the bullets used, so its type can
					// change.
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);

					int municionAcargar = cmunicion+municionDisponible;
					// Clamps the load to the magazine's maximum.
					if (municionAcargar>cmunicionmaxima){
						municionAcargar=cmunicionmaxima;
					}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);

					
					// The refilled magazine goes back into its own slot and is then treated as the
					// ready magazine.
					ghostInventory[cargadorVacio]=cargadordeReemplazo;

					cargadorListo=cargadorVacio;
					

				}
				else if(tipocargador > 0) {
					cargadorVacio=-1;
				}
			}
			
			//if there is some ready to use magazine it will takes its place as the put on the pistola
			if (cargadorListo>-1) {
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo]=cargadorenelArma;

			}
			else	
			if (cargadorVacio>-1) {
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					ghostInventory[cargadorVacio]=cargadorenelArma;
			}	
			
			
			// Copies the new magazine's tags into the gun and starts a 20-tick animation, with
			// "limite" and "ciclos" both at 20, that getModel plays.
			if (cargadordeReemplazo != null) {
				//set the fancy new Mag in the pistolaRedClub
				//and tipocargadorAntes to make a sound unload as well 
				//as setting the animation variables
				int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);
				int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);
				int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", rmunicion);
				int rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
				util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
				

				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);

			}
		} 

		return funciono;
	} 

	/**
	 * Moves the gun's magazine into the last empty inventory slot and clears the gun's magazine
	 * tags. The ammo type tag is left unchanged.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion){

		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");	




		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			// If the item from equipment slot 3 has a positive armasDisparables.tieneBolsillos
			// value, the search starts at index 6.
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;

			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;

			// For players, the last four entries of the array are left out of the search.
			if (playerIn instanceof EntityPlayer) {
				ghostInventorySize=ghostInventorySize-4;
			}

			int startFrom = 0;
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0) {
					startFrom = 6;
				}
			}


			int espacioVacioU = -1;
			int espacioVacioP = -1;


			boolean breakTheLoop = false;
			// Records the first and last empty slot. Only the last one, espacioVacioU, receives
			// the magazine.
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];

				Item ghostItem = null;
				if (ghostItemStack == null) {
					if (espacioVacioP < 0) {
						//primer espacio
						espacioVacioP = i;
					}
					espacioVacioU = i;
				}

				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}




			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma=null;
			// Without an empty slot nothing changes and false is returned, which func_77663_a
			// turns into the accion 10 wait.
			if (espacioVacioU >-1) {

				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");

				cargadorenelArma = this.crearCargador(tipocargador, tipomunicion, municion);
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);

				ghostInventory[espacioVacioU]=cargadorenelArma;

				// The caller passes action 2, which getTextura animates as a removal.
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);

			}


		} 

		return funciono;
	} 



	/**
	 * Swaps the first suspensionderedstoneActivada found in the searched range for a new stack of
	 * Items.field_151069_bo, sets "lmunicion" to 5000 and starts accion 7 with 20-tick timing.
	 * getTextura has no branch for 7, so the _SC model is shown during it.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
		boolean funciono = false;

		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;

			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;

			// Uses the same range rules as sacarElCargador: the last four entries are left out for
			// players, and the start is index 6 when the slot 3 item has pockets.
			if (playerIn instanceof EntityPlayer) {
				ghostInventorySize=ghostInventorySize-4;
			}

			int startFrom = 0;
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0) {
					startFrom = 6;
				}
			}

			int suspencioRedS = -1;


			boolean breakTheLoop = false;
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];

				Item ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();
				
				if (ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
					suspencioRedS = i;
					breakTheLoop = true;
				}	
				}
				// The loop stops at the first match, so only one suspension is used per call.
				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}




			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo	,1,0);
			ItemStack cargadorenelArma=null;
			if (suspencioRedS >-1) {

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

	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		ModelResourceLocation modelresourcelocation=
				new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		// Remaining use counts down from 1000, so the tick counts up. Example: useRemaining 999
		// gives tick 1. With a remaining value of 0 the tick would be 1000, which is reset to 0.
		int tick = 1000-useRemaining;

		if (tick >999) {
			tick=0;
		}
		int texturajson=0;
		boolean enable = true; 

		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int tiposcambiados = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");


		// Base model per magazine: 0 none (_SC), 20 type 1 (_CC), 40 type 2 (_CL), 60 type 3
		// (_CG).
		texturajson = tipocargador*20;
		// While idle with rounds, ticks 1 and 2 add 1 to show the firing frame. Example: type 1
		// magazine at tick 2 gives 21, which is _CC_disparo.
		if (accion < 1&municion>0) {
			switch (tick){
			case 1:
			case 2:
				texturajson=1;
				break;
			case 3:
			default:
				texturajson=0;
				break;
			}
			texturajson=texturajson+tipocargador*20;
		}


		// Action frames come from the client counter in NotificationMercenaria rather than the use
		// tick. A negative counter restarts at 0.
		if(accion>1){


			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 =NotificationMercenaria.getconteo100();

			if (conteo100<0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100=0;
			}

			// During accion 5 the counter is held at 0 while mouse button 0 is down. Once the
			// button is released, the count accumulated there is sent once as "lmuni_<count>" and
			// then zeroed.
			if (accion==5) {
				if (Mouse.isButtonDown(0)) {
					conteo100=0;
				}
				else {
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso>0) {
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));				
					}
				}

			}	


			// A counter beyond limite+1 restarts at 0.
			if (conteo100>limite+1) {
				NotificationMercenaria.setconteo100Zero();
				conteo100=0;
			}
			// The value equal to ciclos is kept instead of wrapping to 0, so the end of the cycle
			// maps to the last frame. Example: limite and ciclos 20, counter 20 gives tick 20,
			// which is Meter[10].
			int conteo101 = conteo100%ciclos;

			if (conteo100==ciclos) {
				conteo101=ciclos;
			}

			texturajson = 0;

			texturajson = getTextura(accion, conteo101, pistola);

			// The server is told to finish the action when the counter reaches "limite" exactly.
			if (conteo100==limite) {
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}
		}
				// Frame numbers are grouped in blocks of 20 per magazine: +0 idle, +1 and +2
				// firing, +3 to +7 the A00 to A04 magazine frames, +11 to +17 the L frames. In the
				// first block, 8 to 10 and 18 and 19 also show _SC. Numbers without a case keep
				// the model set when this method starts.
				switch (texturajson) {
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
					modelresourcelocation =new ModelResourceLocation(base+"_SC_A00", "inventory");
					break;
				case 8:
				case 9:
				case 10:
					modelresourcelocation =new ModelResourceLocation(base+"_SC", "inventory");
					break;
				case 11:
					modelresourcelocation =new ModelResourceLocation(base+"_SC_Ldisparo", "inventory");
					break;
				case 12:
					modelresourcelocation =new ModelResourceLocation(base+"_SC_Ldisparo01", "inventory");
					break;
				case 13:
					modelresourcelocation =new ModelResourceLocation(base+"_SC_LA00", "inventory");
					break;
				case 14:
					modelresourcelocation =new ModelResourceLocation(base+"_SC_LA01", "inventory");
					break;
				case 15:
					modelresourcelocation =new ModelResourceLocation(base+"_SC_LA02", "inventory");
					break;
				case 16:
					modelresourcelocation =new ModelResourceLocation(base+"_SC_LA03", "inventory");
					break;
				case 17:
					modelresourcelocation =new ModelResourceLocation(base+"_SC_LA04", "inventory");
					break;
				case 18:
				case 19:
					modelresourcelocation =new ModelResourceLocation(base+"_SC", "inventory");
					break;
				case 20:
					modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");
					break;
				case 21:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_disparo", "inventory");
					break;
				case 22:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_disparo01", "inventory");
					break;
				case 23:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_A00", "inventory");
					break;
				case 24:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_A01", "inventory");
					break;
				case 25:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_A02", "inventory");
					break;
				case 26:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_A03", "inventory");
					break;
				case 27:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_A04", "inventory");
					break;

				case 31:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_Ldisparo", "inventory");
					break;
				case 32:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_Ldisparo01", "inventory");
					break;
				case 33:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_LA00", "inventory");
					break;
				case 34:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_LA01", "inventory");
					break;
				case 35:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_LA02", "inventory");
					break;
				case 36:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_LA03", "inventory");
					break;
				case 37:
					modelresourcelocation =new ModelResourceLocation(base+"_CC_LA04", "inventory");
					break;

				case 40:
					modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");
					break;
				case 41:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_disparo", "inventory");
					break;
				case 42:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_disparo01", "inventory");
					break;
				case 43:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_A00", "inventory");
					break;
				case 44:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_A01", "inventory");
					break;
				case 45:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_A02", "inventory");
					break;
				case 46:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_A03", "inventory");
					break;
				case 47:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_A04", "inventory");
					break;

				case 51:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_Ldisparo", "inventory");
					break;
				case 52:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_Ldisparo01", "inventory");
					break;
				case 53:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_LA00", "inventory");
					break;
				case 54:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_LA01", "inventory");
					break;
				case 55:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_LA02", "inventory");
					break;
				case 56:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_LA03", "inventory");
					break;
				case 57:
					modelresourcelocation =new ModelResourceLocation(base+"_CL_LA04", "inventory");
					break;

				case 60:
					modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");
					break;
				case 61:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_disparo", "inventory");
					break;
				case 62:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_disparo01", "inventory");
					break;
				case 63:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_A00", "inventory");
					break;
				case 64:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_A01", "inventory");
					break;
				case 65:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_A02", "inventory");
					break;
				case 66:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_A03", "inventory");
					break;
				case 67:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_A04", "inventory");
					break;

				case 71:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_Ldisparo", "inventory");
					break;
				case 72:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_Ldisparo01", "inventory");
					break;
				case 73:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_LA00", "inventory");
					break;
				case 74:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_LA01", "inventory");
					break;
				case 75:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_LA02", "inventory");
					break;
				case 76:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_LA03", "inventory");
					break;
				case 77:
					modelresourcelocation =new ModelResourceLocation(base+"_CG_LA04", "inventory");
					break;
				default:
					break;
				}

		return modelresourcelocation;
	}
	/**
	 * Shoots the projectile from the player's pistola
	 *  
	 * @param pistola is the instance of the pistola being held
	 * @param playerIn is the instance of the entity holding this pistola
	 * @param worldIn is the instance of the world with this pistola in it
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		// Server-side only, so each shot spawns a single projectile.
		if (!worldIn.field_72995_K) {

			
			EnchantmentHelper.func_77509_b( playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			// R is a random 0 to 19 plus the level from func_77517_e. Above 14 the shot is
			// critical, so with level 0 that is 5 values out of 20, or 25%.
			int R = (int) (Math.random() * 20)+spell1;
			int cantDeEntidadesAfectadas = 1; //cuantas entidades afecta la bala
			float damageM= 0.0F;
			float damageI= 0.0F;
			float precision = 10.0F;

			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");

			// All listed modes use precision 1. A tipodisparo outside 0 to 2 keeps 10.
			switch(tipodisparo){
			case 0:
				precision = 1F;
				break;
			case 1:
				precision = 1F;
				break;
			case 2:
				precision = 1F;
				break;
			}
				
			balaRedClub_entity balaRedClub = new balaRedClub_entity(worldIn, playerIn,10F, precision);
			
			// Every valid ammo type deals only the 2.5 damageI with a direct damage of 0. Any
			// other value, including 0 for a gun initialized without a magazine, gives no damage
			// and 0 affected entities.
			switch(tipomunicion){
			case 1:
			damageM=0F;
			damageI=2.5F;
			cantDeEntidadesAfectadas=1;				
				break;
			case 2:
			damageM=0F;
			damageI=2.5F;
			cantDeEntidadesAfectadas=1;
				break;
			case 3:
			damageM=0F;
			damageI=2.5F;
			cantDeEntidadesAfectadas=1;
				break;					
			default:
			damageM=0F;
			damageI=0F;
			cantDeEntidadesAfectadas=0;
				break;					
			}

			balaRedClub.setPrecision(precision);
			balaRedClub.setDamage(damageM);
			balaRedClub.setDamageI(damageI);
			balaRedClub.setCantDamage(cantDeEntidadesAfectadas);
			balaRedClub.setIgnorar(ignorar);
			
			// A critical shot doubles the direct damage and affects 3 entities. With damageM at 0,
			// doubling leaves it at 0.
			if (R>14) {
				balaRedClub.setIsCritical(true);
				balaRedClub.setDamage(balaRedClub.getDamage()*2F);
				balaRedClub.setCantDamage(3);
			}

			// This bonus is added after the critical doubling, so it is never doubled. Example:
			// level 2 adds 2*0.5+0.5 = 1.5.
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);

			if (spell > 0) {
				balaRedClub.setDamage(balaRedClub.getDamage() + (float)spell * 0.5F + 0.5F);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0) {
				balaRedClub.setKnockbackStrength(spell);
			}
			// When both knockback enchantments are present, this later call overwrites the value
			// set above.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if (spell > 0) {
				balaRedClub.setKnockbackStrength(spell);
			}
			// Fire is set only for ammo type 2, from either of the two enchantments checked.
			if (tipomunicion==2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
				balaRedClub.setIsOnFire(true);
			}
			if (tipomunicion==2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
				balaRedClub.setIsOnFire(true);
			}
			worldIn.func_72956_a(playerIn, pistolaRedClub.soundDisparo00, 1.0F,
					1.0F);
			worldIn.func_72838_d(balaRedClub);
		}
	}


	/**
	 * Hurts only the first entity returned by util.getAquienLeEstoyApuntando with arguments 3 and
	 * 3, and only when both it and the shooter are EntityLivingBase. The result tells the caller
	 * whether a target was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {

		boolean cortando = false;

		ArrayList<Entity> entidades = util
				.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);

		EntityLivingBase target = null;
		if (entidades.size()>0) {
			if (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {

				cortando = true;
				target = (EntityLivingBase)entidades.get(0);	
				// Sets field_70172_ad to 0 and zeroes field_70159_w and field_70179_y before the
				// damage is applied.
				target.field_70172_ad=0;
				target.field_70159_w=0.0D;
				target.field_70179_y=0.0D;

				DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);

				float damageM= 0.25F;
				float damageI= 0.25F;
				// Deals 0.25 through the damage source, then sets the value from func_110143_aJ,
				// minus another 0.25, through func_70606_j.
				target.func_70097_a(damagesourceX,damageM);
				target.func_70606_j(target.func_110143_aJ()-damageI);
			}

		}
		return cortando;

	}


	/**
	 * Called every tick while the player is using the pistola; it shoots on
	 * the first tick, or stops the use when there is no munition or the
	 * pistola is busy
	 * 
	 * @param pistola is the instance of the pistola being held
	 * @param playerIn is the instance of the entity holding this pistola
	 * @param count is the remaining use duration
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn =  playerIn.func_130014_f_();
		// Counts up from 1 as the 1000-tick use runs down, so the shot fires once, on tick 1, per
		// press.
		int tick = 1000-count;
		int ciclo=8;
		// get it from the allowed magazine
		int municion = util.getInttag(pistola, "municion");

		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
		// During an insertion, replacement or other action above 2, use stops. Removal (2) does
		// not block it here.
		if (accion>2) {
			enable=false;
		}

		if (municion > 0&enable) {
			if (tick == 1) {
				disparo(pistola, playerIn, worldIn);
			}
		}
		else {
			// Without rounds or while disabled, use stops on the first tick.
			playerIn.func_71034_by();
		}
	}

	/**
	 * Called when the player stops using the pistola NOT when using the stack up
	 * 
	 * @param pistola is the instance of the pistola being held
	 * @param worldIn is the instance of the world with this pistola in it
	 * @param playerIn is the instance of the entity holding this pistola
	 * @param timeLeft is the remaining value of the count it takes to use the item
	 */
	public void func_77615_a(ItemStack pistola, World worldIn,
			EntityPlayer playerIn, int timeLeft) {

		int tick = 1000-timeLeft;
		int ciclo=8;
		if (!worldIn.field_72995_K) {

			int municion = 0;
			int tipocargador = 0;
			int tipodisparo = 0;

			// get it from the allowed magazine
			municion = util.getInttag(pistola, "municion");
			tipocargador = util.getInttag(pistola, "tipocargador");
			tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			// With "enable" false the method returns before the tag is restored at the end.
			if(!enable){
				return;
			}
			if (this.esUnDummy() & playerIn instanceof EntityPlayer) {

				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");

				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);	
				pistola01.func_77982_d(p00Compound);

				//add it to the current slot of the inventory
				int slot = playerIn.field_71071_by.field_70461_c;
				playerIn.field_71071_by.func_70299_a(slot,pistola01);
				return;
			}
			int accion = util.getInttag(pistola, "accion");
			// Any action above 1 blocks taking a round, so releasing during a swap costs nothing.
			if (accion>1) {
				enable=false;
			}

			// A round is taken only when the tick is above 1. The count never goes below 0.
			if (enable&municion > 0&tick > 1) {
				municion--;
				if (municion < 0) {
					municion = 0;
				}
				util.setInttag(pistola, "municion",municion);
				util.setBooleantag(pistola, "enable", false);
			}

			// With the enchantment from field_77342_w, one round or fewer refills to the maximum.
			// Example: 1 of 24 becomes 24.
			if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {

				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion",municionmaxima);

			}
			// se quedo sin municiones
			if (municion <= 1) {
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				// el encantamiento o la recarga automatica activan autoRefill
				if (!autoRefill) {
					if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0) {
						util.setBooleantag(pistola, "autoRefill", true);
					}
					if (Mercenary.getAutoreload()) {
						util.setBooleantag(pistola, "autoRefill", true);
					}

				}
				//auto Refill is enable
				else

					//neither auto reload nor the enchantment allow it any more
					if (!Mercenary.getAutoreload() & EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0) {
						util.setBooleantag(pistola, "autoRefill", false);
					}

			}

			// An empty gun requests a replacement, which func_77663_a handles on a later selected
			// server tick.
			if (municion<1) {
				util.setBooleantag(pistola,"reemplazar", true);
			}


			util.setBooleantag(pistola,"enable", true);	

		}
	}




	/**
	 * Called when the pistola has been used for its whole use duration
	 */
	public ItemStack func_77654_b(ItemStack pistola,
			World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			// Treated as a release with 0 time left, which gives tick 1000, so a round can be
			// taken.
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola,"enable",true);
		}
		return pistola;
	}

	/**
	 * How long it takes to use or consume an item
	 */
	public int func_77626_a(ItemStack pistola) {
		// The tick arithmetic in getModel, onUsingTick and func_77615_a assumes this 1000.
		return 1000;
	}

	/**
	 * returns the action that specifies what animation to play when the items
	 * is being used
	 */
	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

	/**
	 * Initializes the pistola when it is created
	 */
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// initialize variables
		this.intialize(pistola);

	}

	public static void intialize(ItemStack pistola) {
		int mm=0;
		int tc=0;
		// Metadata 1 to 5, 6 to 10 and 11 to 15 give magazine types 1, 2 and 3, each with 24
		// rounds maximum. Any other value gives no magazine.
		switch (pistola.func_77960_j()){
/* Metadata*/		
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			mm=24;
			tc=1;			
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			mm=24;
			tc=2;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			mm=24;
			tc=3;
			break;

		default:
			mm=0;
			tc=0;
			break;
		}

		int m=0;
		int tm=0;

		// Position inside each group of five: first empty, second to fourth full with ammo type 1,
		// 2 or 3, fifth random. Example: metadata 8 gives a type 2 magazine with 24 rounds of ammo
		// type 2. In the default case tm stays 0.
		switch (pistola.func_77960_j()){
/* Metadata*/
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
			// Random fill of 0 to 23 rounds with ammo type 1 or 2.
			m=(int)(Math.random()*mm);
			tm=(int)(Math.random()*2)+1;
			break;
		default:
			m=0;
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

		// 0 means the first action animation plays the untyped removal frames.
		util.setInttag(pistola, "tipocargadorAntes", 0);

		util.setInttag(pistola, "tipodisparo", 1);
		util.setInttag(pistola, "tipodisparomin", 0);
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

		util.setInttag(pistola, "ltipodisparo", 0);
		util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax", 0);

		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		// The gun starts idle with a 20-tick action timing.
		util.setInttag(pistola, "accion", 0);
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);


		util.setBooleantag(pistola, "enable", true);	
		util.setBooleantag(pistola, "stapp", false);	
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);

		// Marks the stack so func_77659_a and onEntitySwing do not run this again, which would
		// reset the rounds and pick a new serial.
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);

		int[] array={0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		int[] i={-2};
		// Passed to every projectile through setIgnorar in disparo.
		util.setIntArraytag(pistola, "ignorar", i);
		// Read by the rebuild branch of func_77615_a through armasDisparables.demeLaPistola.
		util.setInttag(pistola, "tipoDePistola", 15);

	} 


	/**
	 * Enchantability of the pistola
	 */
	@Override
	public int func_77619_b() {
		return 1;
	}

	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	{
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
		// The same serial means the same gun, so the tag changes made every tick (rounds, accion)
		// do not trigger the re-equip animation.
		if (oldStackSN == newStackSN) {
			return false;
		}
		else return true;
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List list,
			boolean aBoolean) {
		// Adds four lines: rounds, magazine type, the clip hint and ammo type. An ammo type
		// outside 1 to 3 or a magazine type outside 0 to 3 leaves its line empty.
		int municion = util.getInttag(stack, "municion");
		String lore= "municion=" + municion;
		String lore0= "";
		String lore1= "press asterix (*) to take out the clip";
		String lore2= ""; //tipomunicion
		String lore3= "Only for Magazines whith Special Explosive munition"; 
		int tipomunicion = util.getInttag(stack, "tipomunicion");

		switch(tipomunicion){
		case 1:
			lore2="Standar RedClub Explosive munition";
			break;
		case 2:
			lore2="RedStone 5.7x28mm munition";
			break;
		case 3:
			lore2="Obsidian 5.7x28mm munition";
			break;
		}
		switch(util.getInttag(stack, "tipocargador")){
		case 0:
			lore0="there is no bullet Magazine in this gun";
			break;
		case 1:
			lore0="Standar Magazine";
			break;
		case 2:
			lore0="large Magazine";
			break;
		case 3:
			lore0="Long Magazine";
			break;
		}
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);

	}



}
