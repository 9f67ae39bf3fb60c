/*
 * Implements a magazine-fed gun item on top of ItemBow that keeps all of its state in tags on the
 * held ItemStack, read and written through util. Holding use fires projectiles in the mode set by
 * tipodisparo, and releasing subtracts the shots from municion. A sneaking swing or an empty gun
 * sets a request flag that the per-tick update (func_77663_a) turns into a magazine swap with the
 * holder's stored inventory, and it sets accion, limite and ciclos. The client model code then
 * plays that action as a frame sequence and, when its counter reaches limite, sends "stapp" to the
 * server, where the update clears accion back to 0.
 */
package taldatro.items.armasdefuego.pistola75nf;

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

public class pistola57NF extends ItemBow
{
	/**
	 * Registers the item under the bare name, while func_77655_b gets the same name with the
	 * "modmercenario_" prefix.
	 */
	public pistola57NF() {
		String name = "pistola57NF_5728";
		this.func_77655_b("modmercenario_"+ name);
	    GameRegistry.registerItem(this, name);
	    this.func_77637_a(Mercenary.herramientas);
	    this.func_77627_a(true);
	    this.field_77777_bU = 1;
	    this.func_77656_e(0);
	    }
/**referente a Sonidos y modelos*/
 	public static String base = "modmercenario:pistola75nf/pistola75NF";
 	static String soundUnload = "modmercenario:pistola75NF_unload";
 	static String soundReload = "modmercenario:pistola75NF_reload";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    /**
     * Points at the same sound string as soundLReload, so both events play the same sound.
     */
    static String soundLUnload = pistola57NF.soundLReload;
    static String soundDisparo00 = "modmercenario:pistola75NF_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";

/**
 * Plain accessors for the base model path and the sound names that the rest of the class reads
 * instead of the fields.
 */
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
/**Referente al uso de municiones*/
public static Item[] getMunicionesAdmitidas(){
	// Array order is meaningful: ponerUnCargador maps position pc to ammo type pc+1 and sorts ammo
	// slots into the T1, T2 and T3 lists by this index.
	Item[] municionesAdmitidas = {
			TaldaTroItems.bala5728mm_standar,
			TaldaTroItems.bala5728mm_redstone,
			TaldaTroItems.bala5728mm_obsidiana};
	return municionesAdmitidas;
}
public static int[] getTiposDeCargadorAdmitidos(){
	// Only magazines tagged 1, 2 or 3 are picked from the inventory.
	int[] tiposDeCargadorAdmitidos = {1,2,3};
	return tiposDeCargadorAdmitidos;
}
/**
 * The argument is ignored; every magazine type uses the same item, and the type is told apart only
 * by the stack's tipocargador tag.
 */
public static Item getCargadorAdmitido(int tc){
	return TaldaTroItems.cargador5728;
}
/**
 * Builds a magazine stack that carries the gun's current type, ammo type and count; used whenever
 * the gun's magazine goes back into the inventory.
 */
public static ItemStack crearCargador(int tipocargador,int tipomunicion,int municion){
	return cargador5728.crearCargador(tipocargador, tipomunicion, municion);
}
/**
 * Returns the same key for every stack, whatever its metadata.
 */
public String func_77667_c(ItemStack stack) {
    return "pistola57NF";
}
boolean esUnDummy(){
	return false;
}
/**
 * Only metadata 1 appears in the creative list; intialize turns metadata 1 into an empty standard
 * magazine with ammo type 1.
 */
@SideOnly(Side.CLIENT)
public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
    subItems.add(new ItemStack(itemIn, 1, 1));
	}
/**
 * Initializes tags lazily on first use, then starts the use with a duration of 1000 from
 * func_77626_a; onUsingTick and the release method derive their tick as 1000 minus the remaining
 * count.
 */
public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn){
	boolean inicializado = util.getBooleantag(pistola, "inicializado");
	if (!inicializado) intialize(pistola);  
	util.fantasmaRigthClick(playerIn, pistola);
	playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
	return pistola;
}
public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola){
	shootingEntity.func_130014_f_();
	boolean inicializado = util.getBooleantag(pistola, "inicializado");
	if (!inicializado) intialize(pistola);
    // Sneaking while swinging only raises the extraer flag; the actual unload or load happens
    // later in func_77663_a while the gun is selected.
    if (shootingEntity.func_70093_af()) {
    	util.setBooleantag(pistola, "extraer", true);
    }
	util.fantasmaLeftClick(shootingEntity, pistola);
	// Returning false leaves the normal swing handling in place.
	return false;
}
/**
 * Unload frame sequence for getTextura, indexed by tick 0..11 and picked by the magazine type that
 * was in the gun before the action; types outside 1..3 fall back to the 3..7 row with no magazine.
 */
static int[] getResourcesArraySacar(int tipo) {
	int[] array = {3,3,3,4,5,5,6,7,7,7,7,7};
	switch (tipo) {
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
 * Insert frame sequence, the unload row reversed; getTextura indexes it with tick-10 and clamps to
 * the last entry, which also covers the 10-entry default row.
 */
static int[] getResourcesArrayMeter(int tipo) {
	int[] array = {3,3,3,4,5,5,6,7,7,7};
	switch (tipo) {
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
 * Frame sequence in which each value from 13..17 (plus 20 per magazine type) is held for four
 * steps, matching the _LA00.._LA04 models.
 */
static int[] getRedstoneArray(int tipo) {
	int[] array = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
	switch (tipo) {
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
 * Maps an action and an animation step to a frame number for getModel's switch: units select the
 * pose and the value rounded down to tens selects the magazine (20 standard, 40 large, 60 long,
 * below 20 none).
 */
static int getTextura(int accion,int tick, ItemStack pistola) {
	int tipocargador = util.getInttag(pistola, "tipocargador");
	int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
	if (accion == 2|accion == 3|accion == 4) {
		// The first ten steps show the old magazine coming out. Example: tipocargadorAntes 1 at
		// tick 3 gives 24, which is _CC_A01.
		if (tick < 10) {
			int[] resources = pistola57NF.getResourcesArraySacar(tipocargadorAntes);
			int resourcesSize = resources.length;
			if (tick < resourcesSize) {
					return resources[tick];
			}
			else return resources[resourcesSize -1];
		}
		else if (tick > 9) {
				int[] resources = pistola57NF.getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if (tick -10 < resourcesSize) {
					return resources[tick -10];
				}
				else return resources[resourcesSize -1];
			}
			
	}
	// Actions 5 and 10 only show the gun with its current magazine, for example 40 with a large
	// magazine; any other action, such as 7, returns 0.
	if (accion == 5) return tipocargador*20;
	if (accion == 10) return tipocargador*20;
	return 0;
}
/**
 * Per-tick update that turns the extraer and reemplazar request flags into magazine actions and,
 * once the client reports the animation finished through stapp, returns the gun to idle.
 */
public void func_77663_a(
		ItemStack pistola, 
		World worldIn, 
		Entity playerIn, 
		int itemSlot, 
		boolean isSelected) {
    // Runs only for the selected stack and only when field_72995_K is false, so every inventory
    // change is made on one side.
    if (isSelected & !worldIn.field_72995_K) {
    	boolean enable = util.getBooleantag(pistola, "enable");
    	int accion = util.getInttag(pistola, "accion");
    	int tipocargador = 0;
    	int tipodisparo = 0;
    	int municion = 0;
    	boolean stapp = util.getBooleantag(pistola, "stapp");
    	// New actions start only from idle; while accion is non-zero, requests stay set until the
    	// stapp reset clears them.
    	if (accion == 0) {
        	tipocargador = util.getInttag(pistola, "tipocargador");
        	tipodisparo = util.getInttag(pistola, "tipodisparo");
        	municion = util.getInttag(pistola, "municion");
        	int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
        	boolean extraer = util.getBooleantag(pistola, "extraer");
        	boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
        	boolean perderTiempo = false;
        	
        	/**Referente a cambio del cargador*/
        	if (accion == 0 & extraer)  {
        		// With no magazine in the gun, extraer loads one instead, allowing a swap for an
        		// empty magazine (intercambiar true).
        		if (tipocargador == 0){
            		boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
            		int tca = util.getInttag(pistola, "tipocargador");
            		if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
            			accion = 3;
            		}
            		else perderTiempo = true;
            	}
        		// This tests the value read before the branch above, so at most one of the two
        		// extraer branches runs on a tick.
        		if (tipocargador != 0) {
        			int tca = util.getInttag(pistola, "tipocargador");
        			if (sacarElCargador(playerIn, pistola, 2)) {
        				accion = 2;
        				if (tca > 0) worldIn.func_72956_a(playerIn, pistola57NF.getSoundUnload(), 0.8F, 0.8F);
        			}
        			else perderTiempo = true;
            	}
        	}
        	// Only tried if extraer did not start an action. intercambiar false means a gun that
        	// still holds a magazine is only swapped for a loaded one.
        	if (accion == 0 & reemplazar)  {
        		int tca = util.getInttag(pistola, "tipocargador");
        		boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
        		if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
            		if (tca > 0) worldIn.func_72956_a(playerIn, pistola57NF.getSoundUnload(), 0.8F, 0.8F);
            		accion = 4;
            	}
        		else perderTiempo = true;
        	}
        	// A failed request still runs a 20-step action 10, which shows the current magazine,
        	// so the request flags get cleared by the same stapp path as a real swap.
        	if (accion == 0 & perderTiempo)  {
        		accion = 10;
        		util.setInttag(pistola, "accion", accion);
        		tipocargadorcambio = util.getInttag(pistola, "tipocargador");
        		util.setInttag(pistola, "limite", 20);
        		util.setInttag(pistola, "ciclos", 20);
        	}
    	}
    	// stapp is the end-of-animation signal; this block resets accion and both request flags
    	// whether or not an action was started on this tick.
    	if (stapp) {
    		switch (accion) {
        	case 2:
        		break;
        	// The reload sound plays only if the gun ended up holding a magazine.
        	case 3: case 4:
        		tipocargador = util.getInttag(pistola, "tipocargador");
        		if (tipocargador > 0) worldIn.func_72956_a(playerIn, pistola57NF.getSoundReload(), 0.8F, 0.8F);
        		break;
        	case 5: case 6: case 7: case 8: case 9:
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
 * Swaps the gun's magazine with one from the holder's stored inventory and returns true only if a
 * swap happened, having then written the magazine tags to the gun, set accion, tipocargadorAntes,
 * limite and ciclos, and saved the inventory. A loaded magazine of an admitted type is preferred;
 * otherwise an empty one is used, refilled from loose ammo when autoRefill is set. Entities that
 * are not EntityLivingBase always get false.
 */
public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {
	// Refilling implies accepting an empty magazine, since an empty magazine is the only one
	// refilling can load.
	if (autoRefill) intercambiar = true;
	boolean funciono = false;
	int tca = util.getInttag(pistola00, "tipocargador");
	ItemStack cargadordeReemplazo = null;
	if (playerIn instanceof EntityLivingBase) {
		EntityLivingBase shootingEntity = (EntityLivingBase) playerIn; 
	    // Works on an array copy of the stored inventory; no change takes effect until
	    // escribirInventarioToNBT writes it back.
	    ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
	    int ghostInventorySize = ghostInventory.length;
		int cargadorVacio = -1;
		int cargadorListo = -1;
		int municionLista = -1;
		Item[] municionesAdmitidas = pistola57NF.getMunicionesAdmitidas();
		int[] tiposDeCargadorAdmitidos = pistola57NF.getTiposDeCargadorAdmitidos();
		Item cargador = pistola57NF.getCargadorAdmitido(0);
		ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
		ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
		ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
	    boolean breakTheLoop = false;
	    // A single pass records the first loaded magazine, the first empty magazine and, with
	    // autoRefill, every slot of each admitted ammo item.
	    for (int i = 0; i < ghostInventorySize; i++) {
	    	ItemStack ghostItemStack = ghostInventory[i];
	        Item ghostItem = null;
	    	if (ghostItemStack != null) {
	    		ghostItem = ghostItemStack.func_77973_b();
	        	// The inner loop compares against each admitted type; since the types differ, at
	        	// most one comparison matches per slot.
	        	if (ghostItem == cargador) {
        			for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc ++) {//puedo poner los cargadores que yo quiera men
        				int tipocargador = util.getInttag(ghostItemStack, "tipocargador");//varia por eso cargador
        	        	if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
        	        		int municion = util.getInttag(ghostItemStack, "municion");
        	        		if (municion > 0) {
        	        			// Only the first loaded magazine counts; later ones are ignored.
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
	    	}
	    	// Slot indexes go into T1, T2 or T3 by the ammo's position in getMunicionesAdmitidas,
	    	// and municionLista keeps the first ammo slot of any type.
	    	if (autoRefill) {
	    		for (int pc = 0; pc < municionesAdmitidas.length; pc ++) {//puedo poner las municiones que yo quiera men
        			Item mpc = municionesAdmitidas[pc];
        			if (mpc != null) {
        				if (ghostItem == mpc) {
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
		        				
		        			}
        					if (municionLista < 0) {
            					municionLista = i;
            				}
	        	        	}
        			}
        		}
        	}
	    	// Without autoRefill the scan stops at the first loaded magazine; with it, the scan
	    	// runs to the end so every ammo stack is counted.
	    	if (breakTheLoop & !autoRefill) i = ghostInventorySize;
	    }
	    int stackSize1 = 0;
	    int stackSize2 = 0;
	    int stackSize3 = 0;
	    // Totals per ammo type, read from each stack's field_77994_a count, used to decide whether
	    // the empty magazine's own ammo type is still available.
	    if (autoRefill){
	    	for (int m = 0; m < municionListaT1.size(); m++) {
	    		stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
	    	}
	    	for (int m = 0; m < municionListaT2.size(); m++) {
	    		stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
	    	}
	    	for (int m = 0; m < municionListaT3.size(); m++) {
	    		stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
	    	}
	    	
	    }
	    // The gun's current magazine is rebuilt as a stack to put where the new one came from;
	    // with no magazine it stays null and the slot ends up empty.
	    ItemStack cargadorenelArma = null;
	    int tipocargador = util.getInttag(pistola00, "tipocargador");
	    if (tipocargador > 0) {
        	int tipomunicion = util.getInttag(pistola00, "tipomunicion");
        	int municion = util.getInttag(pistola00, "municion");
        	cargadorenelArma = pistola57NF.crearCargador(tipocargador, tipomunicion, municion);
	    }
	    
	    // Without intercambiar, a gun that holds a magazine is never swapped for an empty one.
	    if (!intercambiar & tipocargador > 0) cargadorVacio = -1;
	    // Refilling happens only when no loaded magazine exists, autoRefill is set and an empty
	    // magazine was found.
	    if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {
	    	if (municionLista > -1) {
	    		cargadordeReemplazo = ghostInventory[cargadorVacio];
		    	int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
	        	int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
	        	int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
		    	int municionNecesaria = cmunicionmaxima - cmunicion;
		    	int municionDisponible = 0;
		    	ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
		    	int tipomunicionAU = 0;
		    	// Keeps the empty magazine's previous ammo type if any ammo of that type is left,
		    	// for example magazine type 2 with stackSize2 > 0 stays 2.
		    	switch (ctipomunicion) {
		    	case 1:
		    		if (stackSize1 > 0) tipomunicionAU = 1;
		    		break;
		    	case 2:
		    		if (stackSize2 > 0) tipomunicionAU = 2;
		    		break;
		    	case 3:
		    		if (stackSize3 > 0) tipomunicionAU = 3;
		    		break;
		    		
		    	}
		    	// Otherwise the type of the first ammo slot found is used, as its index in
		    	// getMunicionesAdmitidas plus one.
		    	if (tipomunicionAU == 0) {
		    		ItemStack municionStack = ghostInventory[municionLista];
		    		if (municionStack != null) {
		    			Item municionItem = municionStack.func_77973_b();
		    			for (int pc = 0; pc < municionesAdmitidas.length; pc ++) {//puedo poner las municiones que yo quiera men
		            		Item mpc = municionesAdmitidas[pc];
		            		if (mpc != null) {
		            			if (mpc == municionItem) tipomunicionAU = pc + 1;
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
		    	}
		    	ItemStack stackT = null;
		    	int stackTSize = 0;
		    	int municionAUsarSize = municionAUsar.size();
		    	// Draws from the chosen slots in inventory order. Example: need 20 with stacks of
		    	// 12 and 16 takes all 12, then 8 of the 16, and stops.
		    	for (int mu = 0; mu < municionAUsarSize; mu++) {
		    		stackT = ghostInventory[municionAUsar.get(mu)];
		    		stackTSize = stackT.field_77994_a;
		    		if (stackTSize >= municionNecesaria) {
		    			ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
		    			municionDisponible += municionNecesaria;
		    			municionNecesaria = 0;
		    		}else {
		    			ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
		    			municionDisponible += stackTSize;
		    			municionNecesaria -= stackTSize;
		    		}
		    		if (municionNecesaria < 1) mu = municionAUsarSize;
		    	}
		    	util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);//en socitua que deapres de usar mi cargador no lo usas (recalcula yo no se onda)
		    	// Count loaded is the old count plus what was drawn, capped at municionmaxima; the
		    	// refilled magazine then counts as the loaded one for the swap.
		    	int municionAcargar = cmunicion + municionDisponible;
		    	if (municionAcargar > cmunicionmaxima) municionAcargar = cmunicionmaxima;
		    	util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
		    	ghostInventory[cargadorVacio] = cargadordeReemplazo;
	    		cargadorListo = cargadorVacio;
	    	} else {
	    		// With no ammo to refill, a gun that still holds a magazine keeps it rather than
	    		// taking an empty one.
	    		if (tipocargador > 0) cargadorVacio = -1;
	    	}
	    }
	    // The loaded magazine wins over an empty one; the gun's old magazine, or null, takes its
	    // slot.
	    if (cargadorListo > -1) {
	    	cargadordeReemplazo = ghostInventory[cargadorListo];
	    	ghostInventory[cargadorListo] = cargadorenelArma;
	    }else
	    	if (cargadorVacio > -1) {
	    		cargadordeReemplazo = ghostInventory[cargadorVacio];
	    		ghostInventory[cargadorVacio] = cargadorenelArma;
	    	}
	    // The gun takes all four magazine tags from the new magazine, so the ammo type follows the
	    // magazine.
	    if (cargadordeReemplazo != null) {
	    	int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
	    	util.setInttag(pistola00, "tipocargador", rtipocargador);//estas 3 podrian ser una variante en cada tipo
	    		int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
	    		util.setInttag(pistola00, "tipomunicion", rtipomunicion);//esto es del arma
        		int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
        		util.setInttag(pistola00, "municion", rmunicion);
        		int rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
        		util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
	    	util.setInttag(pistola00, "accion", accion);
	    	// The previous magazine type drives the unload half of the animation in getTextura.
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
 * Unloads the gun's magazine into the last empty slot of the stored inventory, clears the gun's
 * magazine tags and starts the given action; false if no slot is free or the entity is not an
 * EntityLivingBase.
 */
private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
	boolean funciono = false;
	int tca = util.getInttag(pistola00, "tipocargador");
	ItemStack cargadordeReemplazo = null;
	if (playerIn instanceof EntityLivingBase) {
		EntityLivingBase shootingEntity = (EntityLivingBase) playerIn; 
		// Equipment slot 3 is read only to check for pockets; if tieneBolsillos reports any, the
		// first 6 slots are skipped.
		ItemStack chestItem = shootingEntity.func_71124_b(3);
		int inventarioSize = 0;
	    ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
	    int ghostInventorySize = ghostInventory.length;
	    // For players the last 4 slots of the stored array are left out of the search.
	    if (playerIn instanceof EntityPlayer) {
	    	ghostInventorySize -= 4;//porque 4? porque el mercenario no esta yo le codie por otro lao que 4 gavetas pa sus cosas solo
	    }
	    int startFrom = 0;
	    if (chestItem != null) {
	    	inventarioSize = armasDisparables.tieneBolsillos(chestItem);
	    	if (inventarioSize > 0) startFrom = 6;
	    }
	    int espacioVacioU = -1;
	    int espacioVacioP = -1;
	    boolean breakTheLoop = false;
	    // Records the first and last null slots; only the last, espacioVacioU, is used.
	    for (int i = startFrom; i < ghostInventorySize; i++) {
	    	ItemStack ghostItemStack = ghostInventory[i];
	        Item ghostItem = null;
	    	if (ghostItemStack == null) {
	        	if (espacioVacioP < 0) {
	        		espacioVacioP = i;
	        	}
	        	espacioVacioU = i;
	    	}
	    	if (breakTheLoop) i = ghostInventorySize;
	    } // para ir cosnoceind cuales estan vacios
	    
	    ItemStack cargadorenelArma = null;
	    if (espacioVacioU > -1) {
	    	int tipocargador = util.getInttag(pistola00, "tipocargador");//lo que tiene el cargador es lo mismo que tiene el arma(en la calle tipocargador=1 femenino masculino nombre generico)
        	int tipomunicion = util.getInttag(pistola00, "tipomunicion");
        	int municion = util.getInttag(pistola00, "municion");
        	cargadorenelArma = pistola57NF.crearCargador(tipocargador, tipomunicion, municion);//ese turro apenas lo calcula al guardarlo (si no soy estupido debo tener calculos en muchos lados de no haber hecho el modo antes)
        	// tipomunicion is not cleared here; it is replaced when the next magazine goes in
        	// through ponerUnCargador.
        	util.setInttag(pistola00, "tipocargador", 0);//estas 3 podrian ser una variante en cada tipo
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
 * Uses up the first activated redstone suspension in the searched slots, replacing it with a
 * single Items.field_151069_bo stack, and sets lmunicion to 5000 and accion 7 with a 20-step
 * animation; the slot range follows the same pocket and player rules as sacarElCargador.
 */
public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
	boolean funciono = false;
	if (playerIn instanceof EntityLivingBase) {
		EntityLivingBase shootingEntity = (EntityLivingBase) playerIn; 
		ItemStack chestItem = shootingEntity.func_71124_b(3);
		int inventarioSize = 0;
	    ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
	    int ghostInventorySize = ghostInventory.length;
	    if (playerIn instanceof EntityPlayer) {
	    	ghostInventorySize -= 4;//porque 4? porque el mercenario no esta yo le codie por otro lao que 4 gavetas pa sus cosas solo
	    }
	    int startFrom = 0;
	    if (chestItem != null) {
	    	inventarioSize = armasDisparables.tieneBolsillos(chestItem);
	    	if (inventarioSize > 0) startFrom = 6;
	    }
	    int suspencioRedS = -1;
	    boolean breakTheLoop = false;
	    // Stops at the first match, so only one suspension is used per call.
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
	    	if (breakTheLoop) i = ghostInventorySize;
	    } // busca la primera suspension de redstone activada
	    ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
	    ItemStack cargadorenelArma = null;
	    if (suspencioRedS > -1) {
    		util.setInttag(pistola00, "lmunicion", 5000);//podria ser MAXDAMAGE algo asi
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
 * Picks the model for the current tick of use: firing flashes while idle with ammo, or the frame
 * of the running magazine action, driven by the client-side counter from NotificationMercenaria.
 */
@SideOnly(Side.CLIENT)
public ModelResourceLocation getModel(
		ItemStack pistola, 
		EntityPlayer playerIn, 
		int useRemaining) {
	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
	
	// Outside a use, large remaining counts push tick past 999; for example useRemaining 0 gives
	// 1000, which folds to 0.
	int tick = 1000 - useRemaining;
	if (tick > 999) tick = 0;
	int texturajson = 0;
	boolean enable = true;
	int tipocargador = util.getInttag(pistola, "tipocargador");
	int tipodisparo = util.getInttag(pistola, "tipodisparo");
	int municion = util.getInttag(pistola, "municion");
	int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
	int accion = util.getInttag(pistola, "accion");
	// Default frame is the plain model for the current magazine, for example 40 for a large one.
	texturajson = tipocargador *20;
	// Firing frames follow onUsingTick's timing: mode 0 flashes on ticks 1-2, mode 1 on ticks 1, 3
	// and 5 while tick < municion*2, and mode 2 on every even tick from 2 up to municion*2.
	if (accion < 1 & municion > 0) {
		switch (tipodisparo) {
		case 0:
			switch (tick) {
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
		case 1:
			if (tick < municion * 2) {
				switch (tick) {
				case 1: case 3: case 5:
					texturajson = 1;
					break;
				default:
					texturajson = 0;
					break;
				}
			}
			else texturajson = 0;
			break;
		case 2:
				if (tick < municion * 2 + 1) {
					if (tick != 0 & tick % 2 == 0) {
						texturajson = 1;
					}
					else texturajson = 0;
				} else texturajson = 0;
			break;
		}
		// Adds the magazine offset, for example flash 1 with magazine 3 gives 61, which is
		// _CG_disparo; accion 1 skips both branches and keeps the plain frame.
		texturajson += tipocargador *20;
	}
	// Actions play on the shared counter conteo100, reset to 0 when negative.
	if (accion > 1) {
		int limite = util.getInttag(pistola, "limite");
		int ciclos = util.getInttag(pistola, "ciclos");
		int conteo100 = NotificationMercenaria.getconteo100();
		if (conteo100 < 0) {
			NotificationMercenaria.setconteo100Zero();
			conteo100 = 0;
		}
		// During action 5 the counter is held at 0 while mouse button 0 is down; otherwise any
		// pending amount from getlconteoAndSetToZero is sent to the server as "lmuni_" plus the
		// number.
		if (accion == 5) {
			if (Mouse.isButtonDown(0)) conteo100 = 0;
			else {
				int uso = NotificationMercenaria.getlconteoAndSetToZero();
				if (uso > 0) {
					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
				}
			}
		} 
		// Past limite+1 the counter wraps back to 0, so the sequence restarts.
		if (conteo100 > limite + 1) {
			NotificationMercenaria.setconteo100Zero();
			conteo100 = 0;
		}	
		// The step runs 0..ciclos-1 by modulo, but the step equal to ciclos is kept as ciclos
		// rather than 0, so with 20 and 20 the final step 20 still shows the inserted magazine.
		int conteo101 = conteo100 % ciclos;
		if (conteo100 == ciclos) conteo101 = ciclos;
		texturajson = 0;
		texturajson = getTextura(accion, conteo101, pistola);
		// Reaching limite reports the end of the animation; the server then clears accion in
		// func_77663_a.
		if (conteo100 == limite) Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
	}
	// The tens of the frame number choose the magazine variant and the units the pose; a value
	// with no case keeps the location set at the top.
	switch (texturajson) {
	case 0:
		modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
		break;
	case 1: case 2:
		modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
		break;
	case 8: case 9: case 10:
		modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
		break;
	case 11:
		modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory");
		break;
	case 12:
		modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01", "inventory");
		break;
	case 18: case 19:
		modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
		break;
	case 20:
		modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");
		break;
	case 21:
		modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory");
		break;
	case 22:
		modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01", "inventory");
		break;
	case 31:
		modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo", "inventory");
		break;
	case 32:
		modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01", "inventory");
		break;
	case 40:
		modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");
		break;
	case 41:
		modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory");
		break;
	case 42:
		modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01", "inventory");
		break;
	case 51:
		modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo", "inventory");
		break;
	case 52:
		modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01", "inventory");
		break;
	case 60:
		modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");
		break;
	case 61:
		modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory");
		break;
	case 62:
		modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01", "inventory");
		break;
	case 71:
		modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo", "inventory");
		break;
	case 72:
		modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01", "inventory");
		break;
//RECARGANDO ARMA DE FUEGO
	case 3: case 4: case 5: case 6: case 7:
		modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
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
 * Spawns one bullet when field_72995_K is false: spread comes from the fire mode, damage and
 * number of entities hit from the ammo type, then the critical roll and enchantments adjust it;
 * with ammo type 0 only the empty sound plays.
 */
public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){
	if (!worldIn.field_72995_K) {
		EnchantmentHelper.func_77509_b((EntityLivingBase) playerIn);
		int spell1 = EnchantmentHelper.func_77517_e((EntityLivingBase) playerIn);
		// The roll is 0..19 plus func_77517_e's result, so it exceeds 19 only when that result is
		// positive. Example: a result of 3 gives 3..22, critical on 3 of the 20 base values.
		int R = (int) (Math.random() * 20) + spell1;
		int cantDeEntidadesAfectadas = 1;
		float damageM = 0.0F;
		float damageI = 0.0F;
		float precision = 10.0F;
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int[] ignorar = util.getIntArraytag(pistola, "ignorar");
		// Single shots get the tightest spread and full auto the widest; any other mode keeps
		// 10.0.
		switch (tipodisparo) {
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
		bala5728mm_entity balaffn = new bala5728mm_entity(worldIn, (EntityLivingBase) playerIn, 10.0F, precision);
		// Ammo types 2 and 3 hit two and three entities; an unknown type leaves zero damage and
		// zero hits.
		switch (tipomunicion) {
		case 1:
			damageM = 1.5F;
			damageI = 2.0F;
			cantDeEntidadesAfectadas = 1;
			break;
		case 2:
			damageM = 2.0F;
			damageI = 2.0F;
			cantDeEntidadesAfectadas = 2;
			break;
		case 3:
			damageM = 2.5F;
			damageI = 2.0F;
			cantDeEntidadesAfectadas = 3;
			break;
			default:
				damageM = 0.0F;
				damageI = 0.0F;
				cantDeEntidadesAfectadas = 0;
				break;
		}
		balaffn.setPrecision(precision);
		balaffn.setDamage(damageM);
		balaffn.setDamageI(damageI);
		balaffn.setCantDamage(cantDeEntidadesAfectadas);
		balaffn.setIgnorar(ignorar);
		// A critical doubles damageM before the enchantment bonus is added.
		if (R > 19) {
			balaffn.setIsCritical(true);
			balaffn.setDamage((float) (balaffn.getDamage() * 2.0F));
		}
		// Adds level*0.5+0.5 to damage. Example: ammo type 3, critical, level 2 gives 2.5*2 + 1.0
		// + 0.5 = 6.5.
		int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
		if (spell > 0) {
			balaffn.setDamage((float) (balaffn.getDamage() + spell * 0.5F + 0.5F));
		}
		spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
		if (spell > 0) {
			balaffn.setKnockbackStrength(spell);
		}
		// Both knockback checks write the same setter, so when both enchantments are present this
		// one's level applies.
		spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
		if (spell > 0) {
			balaffn.setKnockbackStrength(spell);
		}
		// The burning flag is set only with ammo type 2.
		if (tipomunicion==2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola)>0) balaffn.setIsOnFire(true);
		if (tipomunicion==2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)>0) balaffn.setIsOnFire(true);
		// Ammo type 0 spawns nothing, but the call still counts as a shot in the caller.
		if (tipomunicion == 0) {
			worldIn.func_72956_a(playerIn, pistola57NF.getSoundDisparo01(), 0.3F, 0.3F);
		} else {
			worldIn.func_72956_a(playerIn, pistola57NF.getSoundDisparo00(), 0.3F, 0.3F);
			worldIn.func_72838_d(balaffn);
		}
	}
}
/**
 * Applies a short-range hit to the first entity returned by util.getAquienLeEstoyApuntando and
 * returns whether one was hit.
 */
public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
	boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		// The && guards get(0) when the list is empty; the & between the two instanceof checks is
		// evaluated as one operand.
		if (entidades.size() > 0 && entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
			cortando = true;
			target = (EntityLivingBase) entidades.get(0);
			// These three fields of the target are zeroed before the damage call.
			target.field_70172_ad = 0; 
			target.field_70159_w = 0.0D;
			target.field_70179_y = 0.0D;
			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
			float damageM = 0.25F;
			float damageI = 0.25F;
			target.func_70097_a(damagesourceX, damageM);
			// After the damage call, the value read by func_110143_aJ is lowered by another 0.25
			// through func_70606_j.
			target.func_70606_j(target.func_110143_aJ() - damageI);
		}
	return cortando;
}
/**
 * Fires while use is held, with tick counting up from 0 as count falls from 1000; ends the use as
 * soon as the gun is empty or disabled.
 */
public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
	World worldIn = playerIn.func_130014_f_();
	int tick = 1000 - count;
	int ciclo = 8;
	int municion = util.getInttag(pistola, "municion");
	int tipodisparo = util.getInttag(pistola, "tipodisparo");
	boolean enable = util.getBooleantag(pistola, "enable");
	int accion = util.getInttag(pistola, "accion");
	// Actions 3 and up block firing; action 2, the unload, is not blocked here.
	if (accion > 2) {
		enable = false;
	}
	// Example for mode 2 with municion 3: shots on ticks 2, 4 and 6, since 6 < 7 and 8 is not.
	if (municion > 0 & enable) {
		switch (tipodisparo) {
		case 0:
			if (tick == 0) disparo(pistola, playerIn, worldIn);
			break;
		case 1:
			// Burst fires at most three shots, on ticks 1, 3 and 5, and fewer if municion*2 cuts
			// it short.
			if (tick < municion * 2) {
				switch (tick) {
				case 1: case 3: case 5:
					disparo(pistola, playerIn, worldIn);
					break;
				default:
					break;
				}
			}
			break;
		case 2:
			if (tick != 0 & tick % 2 == 0 & tick < municion * 2 + 1) {
				if (tick % 2 == 0) disparo(pistola, playerIn, worldIn);
			}
			break;
		}
		} 
	else {
	// Stops the use with no ammo, so the release logic runs right away.
	playerIn.func_71034_by();
	}
}
/**
 * On release, subtracts from municion the shots fired while use was held, then handles auto-refill
 * and the empty-gun request.
 */
public void func_77615_a(
		ItemStack pistola, 
		World worldIn, 
		EntityPlayer playerIn, 
		int timeLeft) {
	// Same tick as onUsingTick, so the counts below match the shots fired there.
	int tick = 1000 - timeLeft;
	int ciclo = 8;
	if (!worldIn.field_72995_K)
	{
		int municion = util.getInttag(pistola, "municion");
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		boolean autoRefill = false;
		if (!enable) return;
		// For a dummy held by a player, puts a real gun into the current hotbar slot, built from
		// tipoDePistola and metadata and carrying the same tag compound, and skips ammo handling.
		if (esUnDummy() && playerIn instanceof EntityPlayer) {
			NBTTagCompound p00Compound = pistola.func_77978_p();
			int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
			int metadata = util.getInttag(pistola, "metadata");
			ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
			pistola01.func_77982_d(p00Compound);
			int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
			playerIn.field_71071_by.func_70299_a(slot, pistola01);
			return;
		}
		int accion = util.getInttag(pistola, "accion");
		// During a magazine action nothing is subtracted, since firing was blocked.
		if (accion > 1) {
			enable = false;
		}
		if (enable & municion > 0) {
			switch (tipodisparo) {
			case 0:
				municion--;
				break;
			case 1:
				// Burst counts completed shots: released at tick 4, shots fired on ticks 1 and 3
				// give 4/2 = 2; from tick 6 on, the full 3.
				if (tick < 6) municion -= (int)(tick / 2);
				else municion -= 3;
				break;
			case 2:
				// Full auto: shots on even ticks, so tick 9 gives 9/2 = 4 shots (2, 4, 6, 8).
				municion -= (int)(tick / 2);
				break;
			}
			// Large tick values, such as 1000 from func_77654_b, would drive the count negative
			// without this clamp.
			if (municion < 0) municion = 0;
			util.setInttag(pistola, "municion", municion);
			util.setBooleantag(pistola, "enable", false);
		}
        // With that enchantment, a gun down to 1 or 0 rounds is filled back to municionmaxima.
        if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
        	int municionmaxima = util.getInttag(pistola, "municionmaxima");
        	municion = municionmaxima;
			util.setInttag(pistola, "municion", municionmaxima);
        }
		// Keeps autoRefill in step with the enchantment or the global Mercenary.getAutoreload
		// setting; both blocks test the value read before this call changes it, so a change takes
		// effect on the next swap.
		if (municion <= 1){				
			autoRefill = util.getBooleantag(pistola, "autoRefill");
			if (!autoRefill) {
				if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0) {
					util.setBooleantag(pistola, "autoRefill", true);
				}
				if (Mercenary.getAutoreload()) {
					util.setBooleantag(pistola, "autoRefill", true);
				}
			}
			if (autoRefill) {
				if (!Mercenary.getAutoreload()) {
					if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0) {
						util.setBooleantag(pistola, "autoRefill", false);
					}
				}
			}
		}
		// An empty gun asks func_77663_a to swap magazines on its next run.
		if (municion < 1)
			util.setBooleantag(pistola, "reemplazar", true);
		// Re-enables firing for the next use; enable was cleared above after the ammo was written.
		util.setBooleantag(pistola, "enable", true);
		
		
	}
}
/**
 * Runs the release logic with timeLeft 0, that is tick 1000, so mode 1 subtracts 3 and mode 2 more
 * than any magazine holds, clamped to 0.
 */
public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
	if (!worldIn.field_72995_K) {
		this.func_77615_a(pistola, worldIn, playerIn, 0);
		util.setBooleantag(pistola, "enable", true);
	}
	return pistola;
}
/**
 * The 1000 here is the base every tick calculation subtracts from.
 */
public int func_77626_a(ItemStack pistola) {
	return 1000;
}
/**
 * No use pose is shown; getModel draws the firing frames instead.
 */
public EnumAction func_77661_b(ItemStack pistola) {
	return EnumAction.NONE;
}
/**
 * Called with no check of inicializado, so it resets every tag to the defaults for the metadata.
 */
public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
	intialize(pistola);
}
/**
 * Writes the full default tag set for the stack's metadata: groups 1-5, 6-10 and 11-15 give
 * magazine types 1, 2 and 3 with capacities 20, 30 and 60, and other metadata gives no magazine.
 */
public static void intialize(ItemStack pistola) {
	int mm = 0;
	int tc = 0;
	switch(pistola.func_77960_j()) {
	case 1: case 2: case 3: case 4: case 5:
		mm = 20;
		tc = 1;
		break;
	case 6: case 7: case 8: case 9: case 10:
		mm = 30;
		tc = 2;
		break;
	case 11: case 12: case 13: case 14: case 15:
		mm = 60;
		tc = 3;
		break;
	default:
		mm = 0;
		tc = 0;
		break;
	}
	int m = 0;
	int tm = 0;
	// Within each group of five: the first is empty with ammo type 1, the next three are full with
	// types 1, 2 and 3, and the fifth is random. Example: metadata 9 gives 30 rounds of type 3 in
	// magazine type 2.
	switch(pistola.func_77960_j()) {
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
		// Random count 0..mm-1 and ammo type 1 or 2, never 3.
		m = (int) (Math.random()*mm);
		tm = (int) (Math.random() * 2) +1;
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
    util.setInttag(pistola, "tipodisparo", 0);
    util.setInttag(pistola, "tipodisparomin", 0);
    util.setInttag(pistola, "tipodisparomax", 0);
    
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
    
    // The serial is what shouldCauseReequipAnimation compares, so tag updates to the same gun do
    // not replay the equip animation.
    util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
    util.setInttag(pistola, "metadata", pistola.func_77960_j());

    // Starts idle with a 20-step animation length that every action uses.
    util.setInttag(pistola, "accion", 0);
    util.setInttag(pistola, "limite", 20);
    util.setInttag(pistola, "ciclos", 20);
    
    util.setBooleantag(pistola, "enable", true);
    util.setBooleantag(pistola, "stapp", false);
    util.setBooleantag(pistola, "extraer", false);
    util.setBooleantag(pistola, "reemplazar", false);
    // Marks the stack so the right-click and swing paths skip this method from then on.
    util.setBooleantag(pistola, "inicializado", true);
    util.setBooleantag(pistola, "autoRefill", false);
    util.setBooleantag(pistola, "cortando", false);
    int[] array = {0};
    util.setIntArraytag(pistola, "resourcesArray", array);
    int[] i = {-2};
    // Passed to each bullet by disparo through setIgnorar.
    util.setIntArraytag(pistola, "ignorar", i);
    // Read back by the dummy branch of the release method to pick the real gun through
    // armasDisparables.demeLaPistola.
    util.setInttag(pistola, "tipoDePistola", 10);
}



public int func_77619_b() { return 1; }
/**
 * Tag changes happen on nearly every tick of use; comparing serial numbers keeps those updates
 * from replaying the equip animation, while a different gun triggers it.
 */
@Override
public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
	int oldStackSN = util.getInttag(oldStack, "numerodeserie");
	int newStackSN = util.getInttag(newStack, "numerodeserie");
	if (oldStackSN == newStackSN) return false;
	return true;
	}
/**
 * Shows the round count, the magazine description, the unload hint and the ammo description; a
 * magazine or ammo type outside 0..3 or 1..3 leaves an empty line.
 */
@SideOnly(Side.CLIENT)
@Override
public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {
	int municion = util.getInttag(pistola, "municion");
	String lore = "municion="+municion;
	String lore0 = "";
	String lore1 = "press asterix (*) to take out the clip";
	String lore2 = "";
	String lore3 = "Only for Magazines 5728 whith 5.7x28mm Munition";
	int tipomunicion = util.getInttag(pistola, "tipomunicion");
	switch (tipomunicion) {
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
	int tca = util.getInttag(pistola, "tipocargador");
	
	switch (tca) {
	case 0:
		lore0 = "there is no bullet Magazine in this gun";
		break;
	case 1:
		lore0 = "Standar Magazine";
		break;
	case 2:
		lore0 = "large Magazine";
		break;
	case 3:
		lore0 = "Long P90 Magazine";
		break;
	}
	list.add(lore);
	list.add(lore0);
	list.add(lore1);
	list.add(lore2);
}
}
