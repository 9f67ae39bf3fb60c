/*
 * Implements a submachine-gun item that keeps all of a gun's state in tags on its ItemStack, read
 * and written through util: ammo count, magazine type, fire mode, current action and animation
 * timing. func_77659_a starts a use lasting the 1000 returned by func_77626_a. During that use
 * onUsingTick fires bala9mm_entity bullets through disparo on a schedule chosen by tipodisparo,
 * and the release handler func_77615_a charges the spent rounds afterwards and flags an empty gun
 * for a swap. When the extraer or reemplazar flag is set and accion is 0, func_77663_a calls
 * ponerUnCargador or sacarElCargador to exchange magazines with the inventory array from util;
 * these set accion, limite and ciclos on the gun. getModel turns accion and the
 * NotificationMercenaria counter into a frame code and sends "stapp" when the counter reaches
 * limite; once the stapp tag is set, func_77663_a resets accion to 0 and clears the flags, and
 * only then can a new action start.
 */
package taldatro.items.armasdefuego.subfusilaresfmg;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala9mm_entity;
import taldatro.items.armasdefuego.cargadormf9x.cargadorFM9X;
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
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * Holds no per-gun instance fields; each gun's state lives in its stack's tags, so every method
 * takes the stack, and the static helpers work for any stack of this item.
 */
public class subfusilAresFMG extends ItemBow {
	/**
	 * Registers the item with GameRegistry under the bare name, while func_77655_b gets the same
	 * name with the "modmercenario_" prefix.
	 */
	public subfusilAresFMG() {
		String name = "subfusilAresFMG";
		this.func_77655_b("modmercenario" + "_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}
	
	/**
	 * Common prefix of every model location built in getModel; a suffix appended to it selects the
	 * frame.
	 */
	public static String base  = "modmercenario:subfusilaresfmg/subfusilAresFMG";
	
	/**
	 * Sound event names played through worldIn.func_72956_a in func_77663_a and disparo;
	 * soundLUnload is the same string as soundLReload.
	 */
	static String soundUnload		= "modmercenario:pistola75NF_unload";
	static String soundReload		= "modmercenario:pistola75NF_reload";
	static String soundLReload		= "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload		= soundLReload;
	static String soundDisparo00	= "modmercenario:pistolaFM92_disparo";
	static String soundDisparo01	= "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00	= "modmercenario:sierra_encendida";
	static String soundLDisparo01	= "modmercenario:sierra_cortando";
	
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
	
	
	/**
	 * The order is significant: index 0, 1 and 2 stand for tipomunicion 1, 2 and 3.
	 * ponerUnCargador sorts ammo slots into municionListaT1..T3 by this index and turns a found
	 * index into a type with pc+1.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas = {	TaldaTroItems.bala9mm_standar,
										TaldaTroItems.bala9mm_redstone,
										TaldaTroItems.bala9mm_obsidiana,};
		return municionesAdmitidas;
	}
	
	/**
	 * Compared with the tipocargador tag of each magazine in the inventory; a magazine whose type
	 * is not in this list is never picked. The values match the tc values that intialize assigns.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){//para reconocer los cargadores en el inventario
		int[] tiposDeCargadorAdmitidos = {1,2,3};
		return tiposDeCargadorAdmitidos;
	}
	
	/**
	 * The argument is ignored, so every magazine type is the same item and only its tipocargador
	 * tag tells them apart.
	 */
	public static Item getCargadorAdmitido(int tc){
		return  TaldaTroItems.cargadorFM9X;
	}
	
	/**
	 * Turns a gun's current magazine back into an inventory stack from its type, ammo type and
	 * round count; both swap methods use it before clearing or overwriting the gun's tags.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
		return cargadorFM9X.crearCargador(tipocargador, tipomunicion, municion);
	}
	
	/**
	 * Returns the same key for every metadata, so variants 1 to 15 share one name.
	 */
	public String func_77667_c(ItemStack stack) {
		return "subfusilAresFMG";
	}
	
	/**
	 * Always false for this class, so the stack-replacement branch in func_77615_a is skipped for
	 * this item.
	 */
	boolean esUnDummy(){
		return false;
	}
	
	/**
	 * Offers only metadata 6. When that stack is initialized it gets a type 2 magazine with
	 * capacity 32, zero rounds and ammo type 1.
	 */
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems){
		subItems.add(new ItemStack(itemIn,1,6));
	}


	/**
	 * Stacks that have not been initialized get their tags on first use, before
	 * util.fantasmaRigthClick and before the use is started, so both see a full tag set.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado){
			intialize(pistola);
		}
		util.fantasmaRigthClick(playerIn, pistola);
		// The length passed here is the 1000 from func_77626_a; onUsingTick and the release
		// handler both compute tick as 1000 minus the remaining count, so the tick counts up from
		// 0 when the use starts.
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}


	/**
	 * Initializes the stack if needed and, when func_70093_af() is true on the swinging entity,
	 * sets the extraer flag. func_77663_a acts on that flag later, so the magazine work does not
	 * happen inside this call.
	 */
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
		// Always returns false, so this method never cancels the swing.
		return false;
	}
	
	/**
	 * Frame codes for taking a magazine out, indexed by tick 0 to 11. The value for type n is 20n
	 * plus the base sequence 3,3,3,4,5,5,6,7…, which climbs through the A00..A04 model cases of
	 * that magazine's group in getModel. Type 0 and any unknown type fall back to the base
	 * sequence, which lands on the "_SC_A00" cases 3 to 7.
	 */
	static int[] getResourcesArraySacar(int tipo){
		int[] array = {3	,3		,3		,4		,5		,5		,6		,7		,7		,7		,7		,7		};
		switch (tipo) {
		case 1:{
			int[] array1 = {23	,23		,23		,24		,25		,25		,26		,27		,27		,27		,27		,27		};
			array = array1;
			break;
		}
		case 2:{
			int[] array2 = {43	,43		,43		,44		,45		,45		,46		,47		,47		,47		,47		,47		};
			array =	array2;
			break;
		}
		case 3:{
			int[] array3 = {63	,63		,63		,64		,65		,65		,66		,67		,67		,67		,67		,67		};
			array =	array3;
			break;
		}
		default:
			break;
		}
		return array;
	}
	
	/**
	 * Frame codes for inserting a magazine: the same values as getResourcesArraySacar in reverse
	 * order, so the animation runs back from A04 to A00. The default array has ten entries, while
	 * types 1 to 3 have twelve; getTextura clamps the index to the last entry either way.
	 */
	static int[] getResourcesArrayMeter(int tipo){
		int[] array = {3	,3		,3		,4		,5		,5		,6		,7		,7		,7		,};
		switch (tipo) {
		case 1:{
			int[] array4 = {27	,27		,27		,26		,25		,25		,24		,23		,23		,23		,23		,23		,};
			array = array4;
			break;
		}
		case 2:{
			int[] array5 = {47	,47		,47		,46		,45		,45		,44		,43		,43		,43		,43		,43		,};
			array =	array5;
			break;
		}
		case 3:{
			int[] array6 = {67	,67		,67		,66		,65		,65		,64		,63		,63		,63		,63		,63		,};
			array =	array6;
			break;
		}
		default:
			break;
		}
		return array;
	}
	
	/**
	 * Twenty-frame sequence for type n made of 20n plus 13..17, each value held for four frames,
	 * which reaches the LA00..LA04 model cases of that group.
	 */
	static int[] getRedstoneArray(int tipo){
		int[] array = {		13	,13		,13		,13		,14		,14		,14		,14		,15		,15		,15		,15		,16		,16		,16		,16		,17		,17		,17		,17};
		switch (tipo) {
		case 1:{
			int[] array1 = {	33	,33		,33		,33		,34		,34		,34		,34		,35		,35		,35		,35		,36		,36		,36		,36		,37		,37		,37		,37};
			array = array1;
			break;
		}
		case 2:{
			int[] array2 = {	53	,53		,53		,53		,54		,54		,54		,54		,55		,55		,55		,55		,56		,56		,56		,56		,57		,57		,57		,57};
			array =	array2;
			break;
		}
		case 3:{
			int[] array3 = {	73	,73		,73		,73		,74		,74		,74		,74		,75		,75		,75		,75		,76		,76		,76		,76		,77		,77		,77		,77};
			array =	array3;
			break;
		}
		default:
			break;
		}
		return array;
	}
	
	/**
	 * Picks the frame code for an action in progress. For accion 2, 3 and 4, ticks 0 to 9 index
	 * the removal array of the old magazine type, and ticks 10 and above index the insert array of
	 * the new type at tick-10. For example, accion 3 with tipocargador 2 at tick 12 reads
	 * getResourcesArrayMeter(2)[2] = 47, which is "_CL_A04". Ticks past the end of an array repeat
	 * its last value.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola){
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		int[] resources;
		int resourcesSize;
		if (accion == 2 | accion ==3 | accion ==4){
			if (tick < 0+10){//sacar cargador
				resources = getResourcesArraySacar(tipocargadorAntes);
				resourcesSize = resources.length;
				if (tick < resourcesSize){
					return resources[tick];
				}
				else{
					return resources[resourcesSize-1];
				}
			}
			else if (tick > 9){ //insertar cargador
				resources = getResourcesArrayMeter(tipocargador);
				resourcesSize = resources.length;
				if (tick-10 < resourcesSize){
					return resources[tick-10];
				}
				else{
					return resources[resourcesSize-1];
				}
			}
		}
		// Actions 5 and 10 show the plain model of the loaded magazine group, with no animation
		// frames.
		if( accion == 5){
			return tipocargador*20;
		}
		if( accion == 10){
			return tipocargador*20;
		}
		// Any other action, including the 7 set by cargarSuspencionDeRedstone, gives 0 and so the
		// "_SC" model.
		return 0;
	}
	
	/**
	 * Runs the magazine logic only when the gun is in the selected slot and worldIn.field_72995_K
	 * is false. The local accion orders the steps: once one step has started an action, the later
	 * steps, which test accion == 0, are skipped within the same call.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		if(isSelected & !worldIn.field_72995_K){
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			boolean stapp = util.getBooleantag(pistola, "stapp");;
			
			
			// A new magazine action is started only while no action is in progress; an action
			// already under way keeps running until stapp ends it.
			if(accion==0){
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				int cambio = util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				
				boolean perderTiempo = false;
				
				if (accion == 0 & extraer){
					// If the gun has no magazine, extraer means "load one": intercambiar is true,
					// so an empty magazine can also be taken. Success sets accion 3.
					if (tipocargador == 0){ //poner cargador
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						cambio = util.getInttag(pistola, "tipocargador");
						if (ponerUnCargador(playerIn, pistola, autoRefill, true,3)){
							accion = 3;
						}
						else{
							perderTiempo = true;
						}
					}
					// If the gun has a magazine, extraer means "take it out" to an empty slot,
					// with accion 2. The unload sound plays only if a magazine was actually
					// removed.
					if (tipocargador != 0){//sacar cargador
						int tca = util.getInttag(pistola, "tipocargador");
						if (sacarElCargador(playerIn, pistola,2)){
							accion = 2;
							if (tca > 0){
								worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
							}
						}
						else{
							perderTiempo = true;
						}
						
					}
				}
				
				// reemplazar is set by the release handler when the gun runs dry. With
				// intercambiar false, a gun that holds a magazine is only swapped for one that has
				// rounds, unless autoRefill forces intercambiar to true inside ponerUnCargador.
				if (accion == 0 & reemplazar){
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if (ponerUnCargador(playerIn, pistola, autoRefill, false,4)){
						if (tca > 0){
							worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
						}
						accion = 4;
					}
					else{
						perderTiempo = true;
					}
				}

				// When a requested swap found nothing to use, accion 10 still runs a 20-step
				// cycle. The stapp handshake then clears the extraer and reemplazar flags, so the
				// failed request is not retried on every call.
				if (accion == 0 & perderTiempo){
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					int tipocargadorAntes = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
				
				
			}
			
			// stapp marks the end of the current action's animation. Actions 3 and 4 play the
			// reload sound if a magazine ended up in the gun, and then every action flag is reset
			// so the next request can start.
			if (stapp){
				switch (accion) {
				case 3: case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0){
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
	 * Loads or swaps in a magazine from the entity's inventory array and returns true only when
	 * the gun's tags changed and the inventory was written back. It prefers the first loaded
	 * magazine of an accepted type. With autoRefill, an empty magazine is filled from loose ammo
	 * instead. The gun's old magazine, or null if the gun had none, goes into the slot the new one
	 * came from.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar,int accion){
		// autoRefill implies intercambiar, so empty magazines stay candidates and can be refilled.
		if (autoRefill){
			intercambiar = true;
		}
		boolean funciono = false;
		
		// The magazine type before the swap, saved as tipocargadorAntes so getTextura can animate
		// removing the old magazine.
		int tca = util.getInttag(pistola00, "tipocargador");
		
		if (playerIn instanceof EntityLivingBase) {
	        
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			
			// primero vamos a buscar en el inventario un cargador.
			
			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;
			Item ghostItem;
			ItemStack ghostItemStack;
			
			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			Item cargador = getCargadorAdmitido(0);
			
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			
			boolean breakTheLoop = false;
			
			// One pass records the first loaded magazine, the first empty magazine and, with
			// autoRefill, every slot holding each ammo type plus the first ammo slot of any type.
			for (int i = 0; i < ghostInventorySize; i++) {
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				
				if (ghostItemStack != null){
					
					ghostItem = ghostItemStack.func_77973_b();
					
					if (ghostItem == cargador){
						// The tag is read again for each accepted type, but at most one type can
						// equal it, so each magazine is counted once.
						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
							
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
								int municion = util.getInttag(ghostItemStack, "municion");
								if (municion > 0) {
									if (cargadorListo < 0) {
										cargadorListo = i;
										breakTheLoop = true;
									}
								} 
								else {
									if (cargadorVacio < 0) {
										cargadorVacio = i;
									}
								}
							}
						}
						
					}
					
					if (autoRefill) {
						for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
							Item mpc = municionesAdmitidas[pc];
							if (mpc != null && ghostItem == mpc) {// si hay municiones en el inventario nos interesan las municiones.
								switch (pc) {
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
								if (municionLista < 0){
									municionLista = i;
								}
							}
							
						}
					}
				}
				// Without autoRefill the loop ends at the first loaded magazine, because no ammo
				// slots need collecting. With autoRefill it always scans the whole array.
				if (breakTheLoop & !autoRefill){
					i = ghostInventorySize;
				}
			}
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			// Total rounds per ammo type; for example, stacks of 20 and 15 of index 0 give
			// stackSize1 = 35.
			if (autoRefill) {
				ItemStack stack1;
				for (int m = 0; m < municionListaT1.size(); m++){
					stack1 = ghostInventory[municionListaT1.get(m)];
					stackSize1 = stackSize1 + stack1.field_77994_a;
				}
				for (int m = 0; m < municionListaT2.size(); m++){
					stack1 = ghostInventory[municionListaT2.get(m)];
					stackSize2 = stackSize2 + stack1.field_77994_a;
				}
				for (int m = 0; m < municionListaT3.size(); m++){
					stack1 = ghostInventory[municionListaT3.get(m)];
					stackSize3 = stackSize3 + stack1.field_77994_a;
				}
			}
			ItemStack cargadordeReemplazo = null;
			
			// The magazine leaving the gun is rebuilt as a stack here, before the gun's tags are
			// overwritten further down.
			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if (tipocargador > 0){
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
			}
			
			
			// Without intercambiar, a gun that already holds a magazine ignores empty magazines,
			// so it never swaps its own magazine for an empty one.
			if(!intercambiar && tipocargador > 0){
				cargadorVacio = -1;
			}
			
			// The refill path runs only when no loaded magazine exists, autoRefill is on and an
			// empty magazine was found.
			if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {
				
				if (municionLista > -1) { // en este condicional, tiene que haber municiones y un cargador vacio necesariamente
					
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					ItemStack stackT;
					int tipomunicionAU = 0;

					// Keeps the magazine's previous ammo type if rounds of that type are present.
					// Otherwise it falls back to the type of the first ammo slot found, which can
					// mix types across refills.
					switch (ctipomunicion) {
					case 1: // standar
						if (stackSize1 > 0){
							tipomunicionAU = 1;
						}
						break;

					case 2: // RedStone
						if (stackSize2 > 0){
							tipomunicionAU = 2;
						}
						break;

					case 3: // obsidiana
						if (stackSize3 > 0){
							tipomunicionAU = 3;
						}
						break;
					default:
						break;
					}
					
					if (tipomunicionAU == 0){
						ItemStack municionStack = ghostInventory[municionLista]; 
						Item municionItem;
						if (municionStack != null) {
							municionItem = municionStack.func_77973_b();
							for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
								Item mpc = municionesAdmitidas[pc];
								if (mpc != null && mpc == municionItem) {// si hay municiones en el inventario nos interesan las municiones.
									tipomunicionAU = pc+1;
								}
							}
						}
					}
					

					
					switch (tipomunicionAU) {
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
					
					stackT = null;
					int stackTSize = 0;
					int municionAUsarSize=municionAUsar.size();
					
					// Draws from the chosen type's slots in inventory order until the magazine is
					// full. For example, a magazine with capacity 32 and 0 rounds, fed from stacks
					// of 20 and 20, takes all of the first stack and 12 of the second, leaving 8.
					for (int mu = 0; mu < municionAUsarSize; mu++) {
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						if (stackTSize >= municionNecesaria) {
							// util.decrementarStackSize's result replaces the slot in the array,
							// which is written back only at the end, once a magazine has been
							// chosen.
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible = municionDisponible + municionNecesaria;
							municionNecesaria = 0;
						}
						else{
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible = municionDisponible + stackTSize;
							municionNecesaria = municionNecesaria - stackTSize;
						}
						if (municionNecesaria < 1){
							mu = municionAUsarSize;
						}
					}
					
					// The refilled magazine takes the new ammo type and its count is capped at
					// municionmaxima. It then becomes the loaded magazine, so it is swapped in
					// below.
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					int municionAcargar = cmunicion + municionDisponible; 
					if (municionAcargar > cmunicionmaxima){
						municionAcargar = cmunicionmaxima;
					}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					cargadorListo = cargadorVacio;
				}
				else{
					// With no ammo to refill from, a gun that holds a magazine drops the empty
					// candidate and keeps what it has. A gun with no magazine can still take the
					// empty one through the branch below.
					if (tipocargador > 0){
						cargadorVacio = -1;
					}
				}
			}
			
			
			// A loaded magazine takes precedence over an empty one. The gun's previous magazine
			// fills the vacated slot, so the swap never needs a free slot.
			if (cargadorListo > -1){
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			}
			else if(cargadorVacio > -1){
				cargadordeReemplazo = ghostInventory[cargadorVacio];
				ghostInventory[cargadorVacio] = cargadorenelArma;
			}
			
			// Copies the incoming magazine's four tags onto the gun and starts the animation.
			// limite and ciclos of 20 are what getModel counts to before it sends "stapp".
			if(cargadordeReemplazo != null){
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
	 * Moves the gun's magazine into an empty inventory slot, clears tipocargador, municion and
	 * municionmaxima on the gun and starts the action. It returns false and changes nothing if no
	 * empty slot exists in the scanned range.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion){
		boolean funciono = false;

		int tca = util.getInttag(pistola00, "tipocargador");
		
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			// For players, the last four array entries are excluded from the search.
			if (playerIn instanceof EntityPlayer) {
				ghostInventorySize = ghostInventorySize - 4;
	        }
			
			int startFrom = 0;
			// When armasDisparables.tieneBolsillos reports a positive size for the item from
			// func_71124_b(3), the search starts at index 6 instead of 0.
			if (chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0){
					startFrom = 6;
				}
			}
			
			// buscamos un hueco vacio en el inventario para guardar el cargador.
			
			int espacioVacioU = -1;
			int espacioVacioP = -1;
			ItemStack ghostItemStack;
			Item ghostItem;
			
			boolean breakTheLoop = false;
			
			for (int i = startFrom; i < ghostInventorySize; i++) {

				ghostItemStack = ghostInventory[i];
				ghostItem = null;


				// espacioVacioU ends as the last empty slot in range, and that is where the
				// magazine is stored.
				if (ghostItemStack == null) {
					if (espacioVacioP < 0) {
						espacioVacioP = i;
					}
					espacioVacioU = i;
				}
				if (breakTheLoop){
					i = ghostInventorySize;
				}
			}
			
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;

			if (espacioVacioU > -1) {
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
				
				// tipomunicion is left as it was; only the magazine type and the counts are
				// zeroed, so the gun reads as having no magazine and no rounds.
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);

				ghostInventory[espacioVacioU] = cargadorenelArma;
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
	 * Looks for TaldaTroItems.suspensionderedstoneActivada in the same slot range as
	 * sacarElCargador. It uses the first one, replacing it with a single stack of
	 * Items.field_151069_bo, sets lmunicion to 5000 and starts accion 7 with limite and ciclos of
	 * 20.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
		boolean funciono = false;
		if (playerIn instanceof EntityLivingBase) {
			
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			
			int inventarioSize = 0;
			ItemStack[] ghostInventory =util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer) {
				ghostInventorySize = ghostInventorySize - 4;
	        }
			
			int startFrom = 0;
			if (chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0){
					startFrom = 6;
				}
			}
			
			// buscamos en el inventario una suspension de redstone activada.
			
			int suspencioRedS = -1;
			ItemStack ghostItemStack;
			Item ghostItem;
			
			boolean breakTheLoop = false;
			
			for (int i = startFrom; i < ghostInventorySize; i++) {

				ghostItemStack = ghostInventory[i];
				ghostItem = null;


				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();
					if (ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
						
						suspencioRedS = i;
						breakTheLoop = true;
					}
				}
				// The search ends at the first match, so only one item is used per call.
				if (breakTheLoop){
					i = ghostInventorySize;
				}
			}
			

			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);;
			ItemStack arco = null;

			if (suspencioRedS > -1) {
				
				util.setInttag(pistola00, "lmunicion", 5000);
				util.setInttag(pistola00, "accion", 7);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);

				ghostInventory[suspencioRedS] = botellaVacia;

				funciono = true;
				
				// The inventory is written back only on success; otherwise the array read from
				// util is discarded.
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				
			}
		}
		return funciono;		
	}
	
	/**
	 * Chooses the model for the current frame. A frame code in tens groups by magazine (0 none,
	 * 20, 40, 60 for types 1 to 3) plus an offset: 0 idle, 1 to 2 firing, 3 to 7 magazine frames,
	 * 11 to 17 the L-prefixed frames. Codes with no matching case keep the initial location.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
    {
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		// A useRemaining of 0 gives 1000, which is folded to 0 so it acts like the first tick of a
		// use.
		int tick = 1000 - useRemaining;
		if (tick > 999){
			tick = 0;
		}
		int texturajson = 0;

		boolean enable = true;
		
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");

		int municion = util.getInttag(pistola, "municion");
		int cambio = util.getInttag(pistola, "tipocargadorcambio");
		
		int accion = util.getInttag(pistola, "accion");
		// The default is the idle model of the loaded magazine group; this stays when the gun is
		// empty and idle.
		texturajson = tipocargador*20;

		// The firing flash follows the same schedule as onUsingTick. For burst fire with municion
		// 2, tick 1 gives 1 (1 < 4) but tick 5 gives 0 (5 is not < 4), so only the shots that can
		// fire show a flash.
		if (accion < 1 & municion > 0){
			switch (tipodisparo) {
			
			case 0: // simple
				switch (tick) {
				case 1: texturajson = 1;
					break;
				case 2: texturajson = 1;
					break;
				default: texturajson = 0;

					break;
				}

				break;

			case 1: // ráfaga de 3
				if (tick < municion* 2) {
					switch (tick) {
					case 1: texturajson = 1;
						break;
					case 3: texturajson = 1;
						break;
					case 5: texturajson = 1;
						break;
					default: texturajson = 0;
						break;
					}
				}
				else{
					texturajson = 0;
				}
				break;

			case 2: // automatico
				// Automatic fire flashes on each even tick above 0 while tick < municion*2+1; with
				// municion 5 that is ticks 2, 4, 6, 8 and 10.
				if (tick < municion * 2 + 1) {
					if (tick != 0 & tick % 2 == 0) {
						texturajson = 1;
					}
					else{
						texturajson = 0;
					}
				}
				else{
					texturajson = 0;
				}
				
				break;
				
			default:
				break;
			}
			
			// Adds the magazine group, so a flash with tipocargador 1 gives 21, "_CC_disparo".
			texturajson = texturajson + tipocargador*20;
		}
		
		// During an action, time comes from the NotificationMercenaria counter, not from the use
		// tick. A negative counter is reset to zero first.
		if (accion > 1){
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			
			int conteo100 = NotificationMercenaria.getconteo100();
			if (conteo100 < 0){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// For accion 5, holding mouse button 0 keeps the frame at 0. On release, the usage
			// count taken from NotificationMercenaria is sent to the server as "lmuni_" followed
			// by the count, and only when it is positive.
			if(accion == 5){
				if (Mouse.isButtonDown(0) ){
					conteo100 = 0;
				}
				else{
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso > 0){
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+(uso)));
					}
				}
			}

			// A counter that has run past limite+1 wraps to zero, so a finished action restarts
			// its frames instead of indexing past them.
			if (conteo100 > limite+1){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			
			// conteo101 is the position within the cycle, but a count exactly equal to ciclos
			// keeps ciclos instead of wrapping to 0. With ciclos 20, count 20 gives tick 20, the
			// last insert frame, not tick 0.
			int conteo101 = conteo100 % ciclos;
			if (conteo100 == ciclos){
				conteo101 = ciclos;
			}
			texturajson = 0;
			
			texturajson = getTextura(accion,conteo101, pistola);
			
			// Sends "stapp" when the counter reaches limite; func_77663_a ends the action once the
			// stapp tag is set on the stack.
			if (conteo100 == limite) {
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}
		}
		
		switch (texturajson) {
		
		case 0: 
		case 1: 
		case 2:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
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
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		
		case 20: 
			modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory");
			break;
		case 21: 
			modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory");
			break;
		case 22: 
			modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01", "inventory");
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
			modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory");
			break;
		case 41: 
			modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory");
			break;
		case 42: 
			modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01", "inventory");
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
			modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory");
			break;
		case 61: 
			modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory");
			break;
		case 62: 
			modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01", "inventory");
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
	 * Spawns one bala9mm_entity when worldIn.field_72995_K is false. Precision follows the fire
	 * mode, damage follows the ammo type, and the gun's enchantments add damage, knockback or
	 * fire.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){

		if (!worldIn.field_72995_K)
        {
			int spell0 = 	0;
			spell0 = EnchantmentHelper.func_77509_b(playerIn);
			spell0 = EnchantmentHelper.func_77517_e(playerIn);
				
			// The random roll is 0 to 19 and the enchantment level is added to it. A value above
			// 19 doubles the damage, so at level 0 there is never a critical hit, and at level 1 a
			// roll of 19, one in twenty, is critical.
			int R = (int)(Math.random() * 20) + spell0;
            int cantDeEntidadesAfectadas = 1;
            float damageM = 0;
            float damageI = 0;
            float precision = 10;
            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int[] ignorar = util.getIntArraytag(pistola, "ignorar");

            // Single, burst and automatic fire get precision 1, 2 and 3; any other mode keeps 10.
            switch (tipodisparo){
            case 0: precision = 1; break;
            case 1: precision = 2; break;
            case 2: precision = 3; break;
            default: break;
            }
            
            bala9mm_entity bala9 = new bala9mm_entity(worldIn, playerIn,10f,precision);
            
            //Aqui se define son parametros de la bala acorde con la munición.
            //parametros de dmg fisico 
            //cantidad de entidades objetivo.
            //posible dmg inflamable

            switch (tipomunicion){
            case 1: // standar
            	damageM = 2.55f;
            	damageI = 0.0f;
            	cantDeEntidadesAfectadas = 1;
            	break;
            		
            case 2: //RedStone
            	damageM = 3.00f;
            	damageI = 0.0f;
            	cantDeEntidadesAfectadas = 1;
            	break;
            	
            case 3: //obsidiana
            	damageM = 3.5f;
            	damageI = 0.0f;
                cantDeEntidadesAfectadas = 1;
                break;
            // An unknown ammo type gives zero damage and zero targets, but the bullet is still
            // spawned unless the type is 0.
            default:
            	damageM = 0f;
            	damageI = 0f;
            	cantDeEntidadesAfectadas = 0;
            	break;
            }

            bala9.setPrecision(precision);
            bala9.setDamage(damageM);
            bala9.setDamageI(damageI);
            bala9.setCantDamage(cantDeEntidadesAfectadas);
            bala9.setIgnorar(ignorar);
            
            if (R > 19){
                bala9.setIsCritical(true);
                bala9.setDamage(bala9.getDamage()*2.0f);
            }
           
            int spell =0;
            // Each enchantment level on the gun adds level*0.5 + 0.5 damage after any critical
            // doubling; level 3 adds 2.0.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x,pistola);
            if (spell > 0){
                bala9.setDamage(bala9.getDamage() + (float)spell * 0.5F + 0.5F);
            }
            
            // Both enchantments set knockback with the same setter, so when both are present the
            // second one's level wins.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x,pistola);
            if (spell > 0){
                bala9.setKnockbackStrength(spell);
            }
            
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x,pistola);
            if (spell > 0){
                bala9.setKnockbackStrength(spell);
            }
            
            // Either enchantment sets the bullet on fire, but only with ammo type 2.
            if (tipomunicion == 2 & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x,pistola) > 0))
            {
                bala9.setIsOnFire(true);
            }
            
            if (tipomunicion == 2 & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x,pistola) > 0))
            {
                bala9.setIsOnFire(true);
            }

            // Ammo type 0 plays the other sound and spawns nothing.
            if (tipomunicion == 0){ 
            	//fallo
            	worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);
            	
            }else{
            	worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);            	
            	worldIn.func_72838_d(bala9);
            }
        }
	}

	/**
	 * Hits the first entity returned by util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3,
	 * 3) when both it and the shooter are EntityLivingBase, and returns true only then. The target
	 * takes two separate 0.25 reductions: one through func_70097_a with the shooter's damage
	 * source, and one subtracted directly from func_110143_aJ() via func_70606_j.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola){
		boolean cortando = false;
		
		//Si le estas apuntando a algo.
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn,shootingEntity,3,3);
		EntityLivingBase target = null;
		
		if(entidades.size()>0 && entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
			cortando = true;
			target = (EntityLivingBase) entidades.get(0);
			// field_70172_ad is zeroed before func_70097_a is called on every hit, and
			// field_70159_w and field_70179_y are set to 0.0.
			target.field_70172_ad = 0;
			target.field_70159_w = 0.0D;
			target.field_70179_y = 0.0D;
			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
			float damageM = 0.25f;
			float damageI = 0.25f;
			target.func_70097_a(damagesourceX, damageM);
			target.func_70606_j(target.func_110143_aJ() - damageI);
		}
		return cortando;
	}
	
    /**
     * Fires on fixed ticks of the 1000-long use. Rounds are not taken off here; func_77615_a
     * charges them on release from the same tick, so both methods must keep the same schedule.
     */
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count)
    {
    	World worldIn = playerIn.func_130014_f_();
		int tick = 1000 - count;
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		
		boolean enable = util.getBooleantag(pistola, "enable");
    	
		int accion = util.getInttag(pistola, "accion");
		// An action past 2 (loading, swapping, waiting or the other cycles) blocks firing, and the
		// use is then stopped in the else branch.
		if (accion > 2){
			enable = false;
		}
		if (municion > 0 & enable) {

			switch (tipodisparo) {
			case 0: // simple
				if (tick == 0) {
					disparo(pistola,playerIn,worldIn);
				}
				break;
			case 1: // ráfaga 3
				// The burst fires at ticks 1, 3 and 5, and only while tick < municion*2. With
				// municion 2 the burst stops after 2 shots.
				if (tick < municion * 2) {
					switch (tick) {
					case 1:
						disparo(pistola,playerIn,worldIn);
						break;
					case 3:
						disparo(pistola,playerIn,worldIn);
						break;
					case 5:
						disparo(pistola,playerIn,worldIn);
						break;
					default:
						break;
					}
				}

				break;
			case 2: // automatico
				// Fires on each even tick above 0 while tick < municion*2+1; with municion 5 that
				// is 5 shots at ticks 2 to 10. The inner check repeats the condition already
				// tested.
				if (tick != 0 & tick % 2 == 0 & tick < municion * 2 + 1) {

					if (tick % 2 == 0) {
						disparo(pistola,playerIn,worldIn);
					}
				}
				break;
			
			default:
				
				break;
			}
		} else {
			// With no rounds, or while blocked, the use ends at once through
			// playerIn.func_71034_by().
			playerIn.func_71034_by();
		}
	}
		
	//cuando se deja de usar el item
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
		// Charges for the shots fired in this use, then prepares the next step. Enchantments can
		// refill the magazine or switch autoRefill on, and a gun that ends empty gets the
		// reemplazar flag for func_77663_a.
		int tick = 1000 - timeLeft;
		int ciclo = 8;

		// All the work happens only when worldIn.field_72995_K is false, and only while the enable
		// tag is true.
		if (!worldIn.field_72995_K){
			
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
	        int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
	    	
		if (!enable){
			return;
		}
		
		// When esUnDummy is true, the held slot is replaced by a new stack of the item given by
		// armasDisparables.demeLaPistola for the tipoDePistola tag, with this stack's metadata and
		// tag compound, and nothing else happens.
		if(esUnDummy() && playerIn instanceof EntityPlayer){

			NBTTagCompound p00Compound = pistola.func_77978_p();
			int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
			int metadata = util.getInttag(pistola, "metadata");
			ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
			pistola01.func_77982_d(p00Compound);
			int slot = playerIn.field_71071_by.field_70461_c;
			playerIn.field_71071_by.func_70299_a(slot, pistola01);
			return;
		}		
		
			// Once an action beyond 2 has been set, rounds are not charged, because no shots could
			// fire during it.
			int accion = util.getInttag(pistola, "accion");
			if (accion > 1){ //si se cambio de cargador o se trato de extraer el cargador, pues no se podría realizar el disparo.
				enable = false;
			}
	        
			// Ammo is charged when the trigger is released, not per shot, using the same tick
			// timing as onUsingTick. Single shot costs 1, a burst costs tick/2 up to 3, and
			// automatic costs (tick-1)/2; for example a release at tick 11 on automatic costs 5. The
			// result is clamped at 0.
			if(enable & municion > 0){
				switch (tipodisparo) {
		        case 0: municion = municion-1;break;
		        case 1: if (tick < 6){	municion = municion - tick/2;	} else { municion = municion - 3;	} break;
		        case 2: municion = municion - (tick - 1)/2; break;
		        default: break;
				}
		        if (municion < 0){ municion = 0;}
		        
		        util.setInttag(pistola, "municion", municion);
		        util.setBooleantag(pistola, "enable", false);
			}
	        
	        // With the enchantment, a gun left with one round or none is topped back up to
	        // municionmaxima without using a magazine.
	        if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x,pistola) > 0){
	        	int municionmaxima = util.getInttag(pistola, "municionmaxima");
	        	municion = municionmaxima;
	        	util.setInttag(pistola, "municion", municionmaxima);
	        }
			
			// autoRefill is updated from the value read before any change. It is switched on by
			// the enchantment or by Mercenary.getAutoreload(), and switched off only when it was
			// on and neither source still applies.
			if(municion <= 1){
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				if(!autoRefill){
					if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x,pistola) > 0){
						util.setBooleantag(pistola, "autoRefill", true);
					}
					if (Mercenary.getAutoreload()){
						util.setBooleantag(pistola, "autoRefill", true);
					}
				}
				if(autoRefill && !Mercenary.getAutoreload() && EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x,pistola) <= 0){
					util.setBooleantag(pistola, "autoRefill", false);
				}
			}
			
			// Below one round, reemplazar asks func_77663_a to load a fresh magazine on its next
			// call with accion 0.
			if (municion <1){
				util.setBooleantag(pistola, "reemplazar", true);
			}
			util.setBooleantag(pistola, "enable", true);
		
		}
    }
	
	/**
	 * Calls the release handler with timeLeft 0, which gives tick 1000. In automatic mode that
	 * costs (1000-1)/2 = 499 rounds, clamped at 0. enable is then forced back to true.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
        if (!worldIn.field_72995_K)
        {
        	this.func_77615_a(pistola, worldIn, playerIn, 0);
        	util.setBooleantag(pistola, "enable", true);
        }

        return pistola;
    }
	/**
	 * The use length that func_77659_a passes on and that onUsingTick, func_77615_a and getModel
	 * subtract from.
	 */
	public int func_77626_a(ItemStack pistola)
	    {
	        return 1000;
		}

	public EnumAction func_77661_b(ItemStack pistola)
	    {
	        return EnumAction.NONE;
	    }
	
	/**
	 * Calls intialize unconditionally, so every tag on the stack is reset, including a new serial
	 * number.
	 */
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn){
		intialize(pistola);
	}
	
	/**
	 * Writes the full tag set every other method reads. Metadata 1 to 5, 6 to 10 and 11 to 15 give
	 * capacity 16, 32 and 64 with magazine type 1, 2 and 3. Within each group, the position sets
	 * the contents.
	 */
	public static void intialize(ItemStack pistola){
		int mm = 0;
		int tc = 0;
		switch(pistola.func_77960_j()){
		// Metadata 0 or above 15 gives no magazine, no rounds and ammo type 0, so such a gun
		// cannot fire until a magazine is loaded.
		case 1: case 2: case 3: case 4: case 5: mm = 16; tc = 1;break;
		case 6: case 7: case 8: case 9: case 10: mm = 32; tc = 2;break;
		case 11: case 12: case 13: case 14: case 15: mm = 64; tc = 3;break;
		default: mm=0;tc=0;break;
		}
		
		int m=0;
		int tm=0;
		switch(pistola.func_77960_j()){
		// For example, metadata 8 gives a full 32-round type 2 magazine with ammo type 2.
		case 1: case 6: case 11: m = 0; tm=1;break;
		case 2: case 7: case 12: m = mm; tm=1;break;
		case 3: case 8: case 13: m = mm; tm=2;break;
		case 4: case 9: case 14: m = mm; tm=3;break;
		// The random variants get 0 to mm-1 rounds and ammo type 1 or 2, never 3.
		case 5: case 10: case 15: m = (int)( Math.random() * mm ); tm=(int)( Math.random() * 2 ) + 1;break;
		default: m = 0;break;
		}
		
		util.setInttag(pistola, "municiondisponible", 0);
		util.setInttag(pistola, "municion", m);				//del 0 a municionmaxima
		util.setInttag(pistola, "municionmaxima", mm);		//desde tcm0(16) hasta ...
		util.setInttag(pistola, "tipomunicion", tm);		//1 = standar; 2 = redStone; 3 = obsidiana.
		util.setInttag(pistola, "tipomunicionmin", 1);
		util.setInttag(pistola, "tipomunicionmax", 3);
		util.setInttag(pistola, "tipocargador", tc);		//0 = nada, 1 = clip standar, 2 = cargador largo, 3 = cargador redondo
		util.setInttag(pistola, "tipocargadormin", 0);
		util.setInttag(pistola, "tipocargadormax", 3);
		util.setInttag(pistola, "tipocargadorAntes", 0);
		util.setInttag(pistola, "tipodisparo", 1);			//0 = simple; 1 = burst3; 2 = automatic;
		util.setInttag(pistola, "tipodisparomin", 1);
		util.setInttag(pistola, "tipodisparomax", 2);

		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);			//del 0 a municionmaxima
		util.setInttag(pistola, "lmunicionmaxima", mm);		//desde tcm0(16) hasta ...
		util.setInttag(pistola, "ltipomunicion", tm);		//1 = standar; 2 = redStone; 3 = obsidiana.
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3);
		util.setInttag(pistola, "ltipocargador", tc);		//0 = nada, 1 = clip standar, 2 = cargador largo, 3 = cargador redondo
		util.setInttag(pistola, "ltipocargadormin", 0);
		util.setInttag(pistola, "ltipocargadormax", 3);
		util.setInttag(pistola, "ltipocargadorcambio", 0);
		util.setInttag(pistola, "ltipodisparo", 2);			//0 = simple; 1 = burst3; 2 = automatic;
		util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax", 2);
		// The serial number from util is what shouldCauseReequipAnimation compares, so it must
		// stay the same for the life of the gun.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		
		// Starts idle with enable true; with accion 0, func_77663_a can act on the extraer and
		// reemplazar flags.
		util.setInttag(pistola, "accion", 0);
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);
		util.setBooleantag(pistola, "enable", true);
		
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		
		// Marks the stack so the guarded calls in func_77659_a and onEntitySwing do not initialize
		// it again.
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		
		util.setBooleantag(pistola, "cortando", false);
		int[] array = {0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		int[] i = {-2};
		util.setIntArraytag(pistola, "ignorar", i);
		util.setInttag(pistola, "tipoDePistola", 30);
	}
		
	public int func_77619_b()
    {
        return 1;
    }
	
	/**
	 * Compares only the serial numbers, so tag changes on the same gun, such as round counts or
	 * actions, do not replay the re-equip animation; switching to another gun with a different
	 * serial does.
	 */
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
		
		if(oldStackSN == newStackSN){
			return false;
		}else{	
			return true;
		}
	}
	
	/**
	 * Adds five lines in order: round count, magazine type, the hint, ammo type, and the number of
	 * compound entries in the stack's "Inventory" list.
	 */
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)
    {
		int municion = util.getInttag(pistola, "municion");
        String lore = "municion="+municion;
        
        String lore0 = "";
        String lore1 = "press asterix (*) to take out the clip";
        String lore2 = "";
		String lore3 = "Only for Magazines FM9X whith 9mm parabellum munition";
		String lore4 = "0";
		
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		switch (tipomunicion) {
		case 1:  lore2 = " Standar 9mm parabellum munition"; break;
		case 2:  lore2 = "RedStone 9mm parabellum munition"; break;
		case 3:  lore2 = "Obsidian 9mm parabellum munition"; break;
		default: break;
		}

		switch (util.getInttag(pistola, "tipocargador")) {
		case 0:  lore0 = "there is no bullet Clip in this gun"; break;
		case 1:  lore0 = "Standar Clip"; break;
		case 2:  lore0 = "large Clip"; break;
		case 3:  lore0 = "rotatory Clip"; break;
		default: break;
		}
		
		NBTTagCompound tagCompund = pistola.func_77978_p();

		// Without a tag compound the last line stays "0".
		if (tagCompund != null) {
			NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);
			lore4 = "subItems=" + nbttaglist.func_74745_c();
		}
		
		
        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
        list.add(lore4);
    }

}
