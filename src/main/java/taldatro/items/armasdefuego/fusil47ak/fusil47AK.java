/*
 * Implements a magazine-fed rifle whose state lives entirely in NBT tags on each ItemStack:
 * rounds, magazine type, ammunition type, fire mode, the current action and its animation
 * counters, and flags such as enable, extraer, reemplazar, stapp and autoRefill. Right-clicking
 * starts a 1000-tick use. onUsingTick fires bullets through disparo on a schedule set by
 * tipodisparo, and func_77615_a subtracts the spent rounds when the button is released. On the
 * server, func_77663_a turns the extraer and reemplazar flags into magazine swaps through
 * sacarElCargador and ponerUnCargador, which rewrite an inventory array read and written through
 * util and set accion, limite and ciclos. On the client, getModel picks the model from accion and
 * an external counter, and sends "stapp" when that counter reaches limite; func_77663_a resets
 * accion to 0 once the stapp tag reads true.
 */
package taldatro.items.armasdefuego.fusil47ak;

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
 * Extends ItemBow so the hold-to-use cycle drives firing. Because every per-gun value is an NBT
 * tag, one item instance serves all stacks, and each method reads the tags again on entry instead
 * of caching them.
 */
public class fusil47AK extends ItemBow{

	/**
	 * Each construction registers the item with GameRegistry under the fixed name "fusil47AK", so
	 * building a second instance would register that name again. Subtypes are enabled because
	 * metadata 1 to 15 selects the starting magazine and ammunition in intialize.
	 */
	public fusil47AK() {
		String name = "fusil47AK";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, (name));
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true); //tiene subtipos.
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}
	/******************************************************************************************************************************
	 * direccion base de los assets
	 */
	public static String base = "modmercenario:fusil47ak/fusil47ak";

	/**
	 * Sound ids passed to the world sound call: soundUnload when a magazine leaves the gun,
	 * soundReload when a load or replace ends through stapp, and soundDisparo00 for each bullet
	 * disparo spawns. soundLUnload is the same string as soundLReload.
	 */
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:fusilSCAR-H_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";
	
	
	/**
	 * Static getters give other classes this gun's asset and sound ids without needing an
	 * instance.
	 */
	public static String getBaseName(){
		return base; 
	}
	public static String getSoundUnload (){
		return soundUnload; 
	}
	public static String getSoundReload (){
		return soundReload; 
	}
	public static String getSoundLReload (){
		return soundLReload; 
	}
	public static String getSoundLUnload (){
		return soundLUnload; 
	}
	public static String getSoundDisparo00 (){
		return soundDisparo00; 
	}
	public static String getSoundDisparo01 (){
		return soundDisparo01; 
	}
	public static String getSoundLDisparo00 (){
		return soundLDisparo00; 
	}
	public static String getSoundLDisparo01 (){
		return soundLDisparo01; 
	}
	
	
	//01 estandar
	//02 redstone  (tipomunicion=2)
	//03 obsidiana
	public static Item[] getMunicionesAdmitidas(){
		// The array index is the ammunition type minus one. ponerUnCargador relies on this order
		// to sort ammunition slots into its T1 to T3 lists and to derive a magazine's tipomunicion
		// as index + 1. A new array is built on each call.
		Item[] municionesAdmitidas = new Item[]{	//tipomunicion
			TaldaTroItems.bala76239mm_Standar,	//01
			TaldaTroItems.bala76239mm_Redstone,	//02
			TaldaTroItems.bala76239mm_Obsidiana};//03
		return municionesAdmitidas;
	}
	//01 estandar
	//02 large
	public static int[] getTiposDeCargadorAdmitidos(){
		// Tipocargador values 1 to 3 are accepted; 0 on the gun means no magazine. ponerUnCargador
		// compares each magazine's tipocargador tag against these entries.
		int[] tiposDeCargadorAdmitidos = {1, 2, 3};
		return tiposDeCargadorAdmitidos;
	}
	//siempre TaldaTroItems.cargador76239
	public static Item getCargadorAdmitido(int tc){
		// The tc argument is ignored; every magazine type uses the same item, and only its tags
		// tell the types apart.
		return TaldaTroItems.cargador76239;
		
	}	
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
		
		// Turns the gun's magazine tags back into a magazine item, so the magazine can be placed
		// in an inventory slot during a swap or removal.
		return cargador76239.crearCargador(tipocargador, tipomunicion, municion);
	}
	
	/**
	 * Returns one fixed name for every metadata, so all subtypes share a single translation key.
	 */
	public String func_77667_c(ItemStack stack) {
		return "fusil47AK";
	}
	/******************************************************************************************************************************
	 * 
	 */
	boolean esUnDummy(){
		// Fixed at false, so the branch in func_77615_a that rebuilds the stack from tipoDePistola
		// and metadata never runs for this class.
		return false;
	}
	/******************************************************************************************************************************
	 * solo se muestra el subtipo 1 en la pestaña creativa
	 */
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
		// Only metadata 1 goes to the creative tab; intialize turns it into a standard 25-round
		// magazine holding no rounds.
		subItems.add(new ItemStack(itemIn, 1, 1));
    }
	
	
	/******************************************************************************************************************************
	 * lore
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)
    {
		// Builds the tooltip from the stack's tags. The municion line always appears, and the
		// magazine and ammunition lines depend on the switches below.
		int municion = util.getInttag(pistola, "municion");
		String lore = "municion=" + municion;
		String lore0 = "";
		
		String lore1 = "press asterix (*) to take out the clip";
		
		String lore2 = "";
		String lore3 = "Only for Magazines 76239 whith 7.62x39mm Munition";
		
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		
		// A tipomunicion outside 1 to 3 leaves lore2 empty, so a blank line is added.
		switch (tipomunicion) {
			case 1: lore2 = " Standar 7.62x39mm munition";  break;
			case 2: lore2 = "RedStone 7.62x39mm munition";  break;
			case 3: lore2 = "Obsidian 7.62x39mm munition";  break;
		}
		
		// A tipocargador of 0 shows the no-magazine line; values outside 0 to 3 leave lore0 empty.
		switch (util.getInttag(pistola, "tipocargador")) {
			case 0: lore0 = "there is no bullet Magazine in this gun";  break;
			case 1: lore0 = "Standar Magazine";  break;
			case 2: lore0 = "large Magazine";  break;
			case 3: lore0 = "Long Magazine";  break;
		}
		// Four lines are added in this fixed order: count, magazine, removal hint, ammunition
		// type.
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
    }
	
	/******************************************************************************************************************************
	 * 
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// Stacks that never passed through func_77622_d, such as stacks from the creative tab, are
		// initialised here on the first right-click before any tag is read.
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(inicializado==false){intialize(pistola);}
		util.fantasmaRigthClick(playerIn, pistola);
		// Starts use with the 1000-tick duration from func_77626_a. onUsingTick, func_77615_a and
		// getModel all compute the elapsed tick as 1000 minus the remaining count.
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}
	/**
	 * Al mover el brazo con el arma; agachado marca el cargador para sacarlo.
	 */
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
    {
    	World worldIn = shootingEntity.func_130014_f_();
    	// Initialises lazily for the same reason as the right-click path, since a swing can come
    	// before any use.
    	boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(inicializado==false){intialize(pistola);}
		
		// Sneaking while swinging only sets the extraer flag. The magazine is actually removed
		// later, in func_77663_a on the server, while the gun is selected and idle.
		if(shootingEntity.func_70093_af()==true){
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);
		// Returning false lets the swing carry on as usual after the flag is set.
		return false;
    }
	
	/*********************************************************************************************************************************
	 * texturas al sacar el cargador segun el tipo de cargador
	 */
	static int[] getResourcesArraySacar(int tipo){
		// Frame indices for taking out a magazine, one entry per animation tick. Each value is a
		// case in getModel's switch: for type 1, 23 to 27 select "_CC_A00" to "_CC_A04". The
		// fallback for type 0 or an unknown type uses 3 to 7, which select "_SC" and "_SC_A00".
		int[] array = {03,03,03,04,05,05,06,7,7,7,7,7};
		switch (tipo) {
		case 1: int[] array1 = {23,23,23,24,25,25,26,27,27,27,27,27};array=array1; break;
		case 2: int[] array2 = {43,43,43,44,45,45,46,47,47,47,47,47};array=array2; break;
		case 3: int[] array3 = {63,63,63,64,65,65,66,67,67,67,67,67};array=array3; break;
		}
		return array;
	}
	/*********************************************************************************************************************************
	 * texturas al meter el cargador segun el tipo de cargador
	 */
	static int[] getResourcesArrayMeter(int tipo){
		// Insertion plays the same frames in reverse, so the magazine appears to slide in.
		// getTextura clamps the index to the last entry, so array length only sets how long the
		// final frame is held.
		int[] array = {03,03,03,04,05,05,06,7,7,7};
		switch (tipo) {
		case 1: int[] array4 = {27,27,27,26,25,25,24,23,23,23,23,23};array=array4; break;
		case 2: int[] array5 = {47,47,47,46,45,45,44,43,43,43,43,43};array=array5; break;
		case 3: int[] array6 = {67,67,67,66,65,65,64,63,63,63,63,63};array=array6; break;
		}
		return array;
	}
	
	static int[] getRedstoneArray(int tipoRedstone){
		// Twenty entries, each frame repeated four times, so a 20-tick cycle shows five frames of
		// four ticks each. For type 1 the values 33 to 37 select "_CC_LA00" to "_CC_LA04" in
		// getModel.
		int[] array = new int[]{13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
		switch (tipoRedstone) {
		case 1: int[] array1 = new int[]{33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};array=array1; break;
		case 2: int[] array2 = new int[]{53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};array=array2; break;
		case 3: int[] array3 = new int[]{73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};array=array3; break;
		}
		return array;
	}
	/**
	 * Maps an action and an animation tick to a getModel frame number. For accion 2, 3 and 4,
	 * ticks 0 to 9 play the removal of the previous magazine type (tipocargadorAntes) and ticks 10
	 * and above play the insertion of the current type. Example: swapping a standard magazine for
	 * a long one gives tick 4 → Sacar(1)[4] = 25 → "_CC_A02", and tick 12 → Meter(2)[2] = 47 →
	 * "_CL_A04".
	 */
	static int getTextura(int accion, int tick, ItemStack pistola){
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		if(accion == 2 | accion == 3 | accion == 4){
			// The first ten ticks come from the removal array, clamped to its last entry, so an
			// array shorter than ten holds its final frame.
			if(tick<10){
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				if(tick<resourcesSize){
					return resources[tick];
				}else{
					return resources[resourcesSize-1];
				}
			}
			// The tick is shifted by 10 so the insertion array starts at index 0 when the removal
			// part ends.
			if(tick>9){
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if((tick-10)<resourcesSize){
					return resources[tick-10];
				}else{
					return resources[resourcesSize-1];
				}
			}
		}
		// Accion 5 and accion 10 both show the still model for the current magazine: 0, 20, 40 or
		// 60. Any other action gets frame 0, the no-magazine still.
		if(accion== 5){
			return tipocargador*20;
		}
		if (accion== 10) {
			return tipocargador*20;
		}
		return 0;
	}
    
	/**
	 * Runs every tick for each stack in the inventory, but only acts when the gun is selected and
	 * field_72995_K is false. This is the server half of the reload state machine. It starts a
	 * removal, insertion or replacement only when accion is 0, and it ends any action once the
	 * stapp tag reads true.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
	
		if(isSelected & worldIn.field_72995_K==false){
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
        int tipocargador = 0;
		int tipodisparo = 0;
		int municion= 0;
		int tipocargadorcambio = 0;
		boolean stapp = util.getBooleantag(pistola, "stapp");
        
		// Flags are read only while idle, so a request made during an animation waits until accion
		// has returned to 0.
		if(accion==0){
			tipocargador = util.getInttag(pistola, "tipocargador");
			tipodisparo = util.getInttag(pistola, "tipodisparo");
			municion= util.getInttag(pistola, "municion");
			tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
			boolean extraer = util.getBooleantag(pistola, "extraer");
	        boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
	        boolean perderTiempo = false;

	        // Asking to remove with no magazine fitted becomes an insertion instead: swapping for
	        // an empty magazine is allowed and the action is 3. tipocargador is read again before
	        // the call, so it stays 0 and the removal block below is skipped even when the
	        // insertion works.
	        if(accion==0 & extraer==true){
	        	if(tipocargador==0){
	            	boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
	            	tipocargador = util.getInttag(pistola, "tipocargador");
	            	if(ponerUnCargador(playerIn, pistola, autoRefill, true, 3)){
	            		accion=3;
	            	}else{
	            		perderTiempo=true;
	            	}
	            }
	            // With a magazine fitted, sacarElCargador moves it into an empty slot and the
	            // action becomes 2. The unload sound plays only when a removal actually happened.
	            if(tipocargador!=0){
	            	int tca = util.getInttag(pistola, "tipocargador");
	            	boolean perder = !sacarElCargador(playerIn, pistola, 2);
	            	if(!perder){
	            		accion=2;
	            		if(tca>0){worldIn.func_72956_a(playerIn, soundUnload, 0.8F,  0.8F);}
	            	}else{
	            		perderTiempo=true;
	            	}
	            }	            
	        }
	        // reemplazar is set by func_77615_a when the rounds reach 0. The accion == 0 test
	        // keeps it from running in the same tick as a removal or insertion started above.
	        // Passing false for intercambiar means only a loaded magazine is swapped in, unless
	        // autoRefill forces swapping.
	        if(accion==0 & reemplazar==true){
	        	int tca = util.getInttag(pistola, "tipocargador");
	        	boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
	        	boolean perder = !ponerUnCargador(playerIn, pistola, autoRefill, false, 4);
	        	if(!perder){
	        		if(tca>0){worldIn.func_72956_a(playerIn, soundUnload, 0.8F,  0.8F);}
	            	accion=4;
	        	}else{
	        		perderTiempo=true;
	        	}
	        }
	        // When a requested action could not be done, accion 10 keeps the gun busy for a
	        // 20-tick cycle, which shows the still model. This stops the failing request from
	        // being retried every tick, because the idle block is skipped while accion is not 0.
	        if(accion==0 & perderTiempo==true){
	        	accion=10;
	        	util.setInttag(pistola, "accion", accion);//perder el tiempo
	        	int tc = util.getInttag(pistola, "tipocargador");
	        	util.setInttag(pistola, "limite", 20);
	        	util.setInttag(pistola, "ciclos", 20);
	        }
		}  

		// Ends whatever action is running. The reload sound plays only for insertion or
		// replacement, and only if a magazine is now fitted. All request flags are cleared, so a
		// request that came in during the animation is dropped.
		if(stapp==true){
	        switch (accion) {
		        case 3: case 4:   
			        tipocargador = util.getInttag(pistola, "tipocargador");
			        if(tipocargador > 0 ){worldIn.func_72956_a(playerIn, soundReload, 0.8F,  0.8F);}
		        break;
	        }
        	util.setBooleantag(pistola, "stapp", false);
        	util.setInttag(pistola, "accion", 0);//apagar animacion
        	util.setBooleantag(pistola, "extraer", false);
        	util.setBooleantag(pistola, "reemplazar", false);
        }
        
        }
    
	}
	
	/***********************************************************************
	 * @param playerIn
	 * @param pistola00
	 * @param intercambiar indica si es necesario que un cargador vacio tiene 
	 * que sustituir al cargador con munición en el arma.
	 * 
	 * Solo se tomarán los cargadores aptos para esta arma. 
	 * 
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion){
		// Fits a magazine from the inventory into the gun, and puts the gun's previous magazine
		// (if any) into the slot the new one came from. A loaded magazine of an accepted type is
		// preferred. An empty one is used only when intercambiar is true or the gun has no
		// magazine. With autoRefill, an empty magazine is first filled from loose ammunition, so
		// autoRefill always allows swapping. Returns true only when a magazine was fitted.
		if(autoRefill){intercambiar=true;}
		boolean funciono = false;
		// The type before the swap is kept for tipocargadorAntes, so the animation shows the old
		// magazine coming out before the new one goes in.
		int tca = util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase){		
	    	EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
	    	// Edits go to this array and reach the entity only through the write-back after a
	    	// successful swap; a failed call leaves the inventory unchanged. Unlike
	    	// sacarElCargador, this scan covers the whole array.
	    	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
	    	int ghostInventorySize = ghostInventory.length;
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
	        // Records the first loaded magazine in cargadorListo and the first empty one in
	        // cargadorVacio. Without autoRefill the scan stops once a loaded magazine is found, by
	        // moving i to the end, so an empty magazine later in the array is not recorded. With
	        // autoRefill it runs to the end to collect every ammunition slot.
	        for(int i=0; i<ghostInventorySize; i++){
	        	ghostItemStack = ghostInventory[i];
	    		ghostItem = null;
	    		if(ghostItemStack!=null){
	    			ghostItem = ghostItemStack.func_77973_b();	
	    			/**************************************************************************************************************************
					 * busco un cargador válido y uno vacio
					 */
	    			if(ghostItem==cargador){
	    				for(int pc=0; pc<tiposDeCargadorAdmitidos.length; pc++){	
	    					int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
	    					if(tipocargador==tiposDeCargadorAdmitidos[pc]){
	    						int municion = util.getInttag(ghostItemStack, "municion");
	    						if(municion>0){
									if(cargadorListo<0){cargadorListo=i; breakTheLoop = true;}
								}else{
									if(cargadorVacio<0){cargadorVacio=i;}
								}
	    					}
	    				}
	    			}
	    			/**************************************************************************************************************************
					 * busco munición válida y su posición.
					 * 
					 */
	    			if(autoRefill){
	    				// Sorts each ammunition slot into the list for its type by array index;
	    				// municionLista keeps the first ammunition slot of any type.
	    				for(int pc=0; pc<municionesAdmitidas.length; pc++){	
		    				Item mpc = municionesAdmitidas[pc];
		    				if(mpc!=null){
		    					if(ghostItem==mpc){
		    						switch (pc) {
		    						case 0:	municionListaT1.add(i);	break;
		    						case 1:	municionListaT2.add(i);	break;
		    						case 2:	municionListaT3.add(i);	break;
		    						}
		    						if(municionLista<0){municionLista=i;}
			    				}
		    				}
		    			}
	    			}
	    			
	    		}
	    		if(breakTheLoop & autoRefill==false){i=ghostInventorySize;}
	        }
	        /**************************************************************************************************************************
			 * mecanica de autoRefill podria necesitarse mas de un cargador.
			 * queremos saber cuanta municion tenemos.
			 */
	        int stackSize1 = 0;
	        int stackSize2 = 0;
	        int stackSize3 = 0;
	        // Totals the rounds available per type. Example: two standard stacks of 64 and 10 give
	        // stackSize1 = 74.
	        if(autoRefill){
	        	for(int m=0; m<municionListaT1.size(); m++){
	        		stackSize1=stackSize1+ghostInventory[municionListaT1.get(m)].field_77994_a;
	        	}
	        	for(int m=0; m<municionListaT2.size(); m++){
	        		stackSize2=stackSize2+ghostInventory[municionListaT2.get(m)].field_77994_a;
	        	}
	        	for(int m=0; m<municionListaT3.size(); m++){
	        		stackSize3=stackSize3+ghostInventory[municionListaT3.get(m)].field_77994_a;
	        	}
	        }
	        
	        /**************************************************************************************************************************
			 * tomo el cargador (o cargadorListo como se llama aqui), lo actualizo y
			 * lo pongo en el arma, lo que estaba en el arma ahora quedara en la variable cargadordeReemplazo	 
			 */
    		ItemStack cargadordeReemplazo = null;
    		ItemStack cargadorenelArma = null;
    	    // The gun's current magazine is rebuilt as an item so it can take the place of the one
    	    // fitted. It stays null when no magazine is fitted, which leaves that slot empty after
    	    // the swap.
    	    int tipocargador = util.getInttag(pistola00, "tipocargador");
            if(tipocargador>0){
        		int tipomunicion = util.getInttag(pistola00, "tipomunicion");
    			int municion = util.getInttag(pistola00, "municion");
    			cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
            }
            
            
			// Without intercambiar, a gun that already holds a magazine may not trade it for an
			// empty one, so the empty candidate is dropped.
			if(intercambiar==false & tipocargador>0){cargadorVacio=-1;}
			/**
			 * Si autoRefill y no hay cargador listo, 
			 * tiró el cargador actual y encontre un cargador vacio y munición, 
			 * actualizar cargador.
			 * 
			 * se que hay munición
			 * se que hay un cargador vacio.
			 */
	        if(cargadorListo<0 & autoRefill==true & cargadorVacio>-1){
	        	if(municionLista>-1){
	        		cargadordeReemplazo = ghostInventory[cargadorVacio];
	        		int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
	        		int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
	        		int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
	        		int municionNecesaria = cmunicionmaxima - cmunicion;
	        		int municionDisponible = 0;
	        		ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
	        		int tipomunicionAU = 0;
	        		switch (ctipomunicion) {
		    			case 1: if(stackSize1>0){tipomunicionAU=1;} break;
		    			case 2: if(stackSize2>0){tipomunicionAU=2;} break;
		    			case 3: if(stackSize3>0){tipomunicionAU=3;} break;
	    			}
	        		// When the previous type has no rounds left, the type is derived from the item
	        		// in the first ammunition slot as its index + 1.
	        		if(tipomunicionAU==0){
	        			ItemStack stack = ghostInventory[municionLista];
	        			if(stack!=null){
	        				Item item = stack.func_77973_b();
	        				for(int pc=0; pc<municionesAdmitidas.length; pc++){	
				    			Item mpc = municionesAdmitidas[pc];
				    			if(mpc!=null){
				    				if(mpc==item){
				    					tipomunicionAU=pc+1;
				    				}
	        					}
	        				}
	        			}
	        		}
	        		
	        		switch (tipomunicionAU) {
			    		case 1:	municionAUsar = municionListaT1;	break;
			    		case 2:	municionAUsar = municionListaT2;	break;
			    		case 3:	municionAUsar = municionListaT3;	break;
		    		}
	        		
	        		ItemStack stackT = null;
	        		int stackTSize = 0;
	        		int municionAUsarSize = municionAUsar.size();
	        		for(int mu=0; mu<municionAUsarSize; mu++){
	        			stackT = ghostInventory[municionAUsar.get(mu)];
	        			stackTSize = stackT.field_77994_a;
	        			// A stack that covers what is still needed gives only that much; a smaller
	        			// stack is used up completely and the remainder carries to the next stack.
	        			if(stackTSize>=municionNecesaria){
	        				ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
	        				municionDisponible = municionDisponible + municionNecesaria;
	        				municionNecesaria = 0;
	        			}else{
	        				ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
	        				municionDisponible = municionDisponible + stackTSize;
	        				municionNecesaria = municionNecesaria - stackTSize;
	        			}
	        			// Moving mu to the end stops the loop once the magazine is full, so later
	        			// stacks are left untouched.
	        			if(municionNecesaria<1){mu=municionAUsarSize;}
	        		}
	        		util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
	        		int municionAcargar = cmunicion + municionDisponible;
	        		// Clamps to capacity in case the magazine already held rounds above what the
	        		// loop added.
	        		if(municionAcargar>cmunicionmaxima){municionAcargar = cmunicionmaxima;}
	        		util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
	        		ghostInventory[cargadorVacio] = cargadordeReemplazo;
	        		// The refilled magazine now counts as the loaded one, so the swap below takes
	        		// it.
	        		cargadorListo = cargadorVacio;
	        	}else{
	        		// With no ammunition and a magazine already fitted, the empty candidate is
	        		// dropped so the gun's magazine is not traded for an empty one.
	        		if(tipocargador>0){cargadorVacio=-1;}
	        	}
	        }
	        // Puts the gun's old magazine (or null) into the slot of the magazine being fitted,
	        // preferring the loaded candidate over the empty one.
	        if(cargadorListo>-1){
	        	cargadordeReemplazo = ghostInventory[cargadorListo];
	        	ghostInventory[cargadorListo] = cargadorenelArma;
	        }else if(cargadorVacio>-1){
	        	cargadordeReemplazo = ghostInventory[cargadorVacio];
	        	ghostInventory[cargadorVacio] = cargadorenelArma;
	        }
	        // Copies the fitted magazine's tags onto the gun and starts the animation with the
	        // given action and a 20-tick limit and cycle. The inventory is written back only here.
	        if(cargadordeReemplazo!=null){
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
	/*******************************************************************************************************************************
	 * @param playerIn
	 * @param pistola00
	 * 
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion){
		// Moves the fitted magazine into an empty inventory slot and leaves the gun empty. For
		// players the last four array entries are left out of the search. When the chest item
		// reports pockets through tieneBolsillos, the search starts at index 6. Returns false with
		// nothing changed when no empty slot is in range.
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase){

        	EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
        	ItemStack chestItem = shootingEntity.func_71124_b(3);
        	int inventarioSize = 0;
        	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
	    	int ghostInventorySize = ghostInventory.length;
	    	// Example: an array of length 40 read for a player is searched only below index 36.
	    	if(playerIn instanceof EntityPlayer){ghostInventorySize=ghostInventorySize-4;}
	    	int startFrom = 0;
            if(chestItem!=null){
            	inventarioSize = armasDisparables.tieneBolsillos(chestItem);
            	if(inventarioSize>0){
                	startFrom=6;
                }
            }
            int espacioVacioU = -1;
            int espacioVacioP = -1;
            boolean breakTheLoop = false;
            int i;
            // espacioVacioU is overwritten on every empty slot, so the magazine goes to the last
            // empty index in range; espacioVacioP keeps the first one.
            for(i=startFrom; i<ghostInventorySize; i++){
            	ItemStack ghostItemStack = ghostInventory[i];
        		Item ghostItem = null;
        		if(ghostItemStack==null){
        			if(espacioVacioP<0 ){espacioVacioP=i;}
        			if(true){espacioVacioU=i;}
    			}
        		if(breakTheLoop){i=ghostInventorySize;}
            }
         
            ItemStack cargadordeReemplazo = null;
            ItemStack cargadorenelArma = null;
            if(espacioVacioU>-1){
        		int tipocargador = util.getInttag(pistola00, "tipocargador");
        		int tipomunicion = util.getInttag(pistola00, "tipomunicion");
    			int municion = util.getInttag(pistola00, "municion");
    			cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
    			// The magazine type, rounds and capacity are zeroed, so the gun reads as having no
    			// magazine. tipomunicion keeps its old value.
    			util.setInttag(pistola00, "tipocargador", 0);
    			util.setInttag(pistola00, "municion", 0);
    			util.setInttag(pistola00, "municionmaxima", 0);
    			ghostInventory[espacioVacioU] = cargadorenelArma;
    			util.setInttag(pistola00, "accion", accion);//se refresca el efecto de animación
    			util.setInttag(pistola00, "tipocargadorAntes", tca);
    			util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
    			funciono=true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }
		}
		return funciono;
	}
	/**
	 * Finds the first suspensionderedstoneActivada in the same slot range used by sacarElCargador,
	 * and replaces it with the single ItemStack built below. It then sets lmunicion to 5000 and
	 * starts action 7 with a 20-tick cycle. getTextura returns 0 for action 7, so the no-magazine
	 * still model is shown. Returns false with nothing changed if none is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
		boolean funciono = false;
		if(playerIn instanceof EntityLivingBase){

        	EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
        	ItemStack chestItem = shootingEntity.func_71124_b(3);
        	int inventarioSize = 0;
        	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
	    	int ghostInventorySize = ghostInventory.length;
	    	if(playerIn instanceof EntityPlayer){ghostInventorySize=ghostInventorySize-4;}
	    	int startFrom = 0;
            if(chestItem!=null){
            	inventarioSize = armasDisparables.tieneBolsillos(chestItem);
            	if(inventarioSize>0){
                	startFrom=6;
                }
            }
            int suspencioRedS = -1;
            boolean breakTheLoop = false;
            int i;
            for(i=startFrom; i<ghostInventorySize; i++){
            	ItemStack ghostItemStack = ghostInventory[i];
        		Item ghostItem = null;
        		if(ghostItemStack!=null){
        			ghostItem = ghostItemStack.func_77973_b();	
    				if(ghostItem==TaldaTroItems.suspensionderedstoneActivada){suspencioRedS=i; breakTheLoop=true;}
        		}
        		if(breakTheLoop){i=ghostInventorySize;}
            }
            ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
            ItemStack cargadorenelArma = null;
            if(suspencioRedS>-1){
    			util.setInttag(pistola00, "lmunicion", 5000);
    			util.setInttag(pistola00, "accion", 7);//cargando la suspención de redstone
    			util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
    			ghostInventory[suspencioRedS] = botellaVacia;
    			funciono=true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }
		}
		return funciono;
	}
	
	/******************************************************************************************************************************
	 * elige el modelo segun el cargador, el tipo de disparo y la animacion en curso.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		// This path is used only when texturajson matches no case in the switch below, such as 28
		// or 39.
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
			
		// The remaining count runs down from 1000, so the first use tick is 0. A remaining count
		// of 0 or less gives 1000 or more, which is reset to 0.
		int tick = 1000-useRemaining;
		if(tick>999){tick=0;}
		int texturajson = 0;
		boolean enable = true;
		
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion= util.getInttag(pistola, "municion");			
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		// The tens digit selects the magazine model: 0 for "_SC", 20 for "_CC", 40 for "_CL" and
		// 60 for "_CG". Units added later select the frame.
		texturajson = tipocargador*20; //0,20,40,60
		   
		    // Muzzle-flash frames follow the shot schedule in onUsingTick. Example: tipodisparo 2
		    // with 3 rounds and a standard magazine gives frame 21 ("_CC_disparo") at tick 4, and
		    // frame 20 at tick 8 because 8 exceeds 3*2+1. Accion 1 skips both branches and keeps
		    // the still model.
		    if(accion<1 & municion>0){
			    switch (tipodisparo) {
			        case 0:
				    	switch (tick) {
							case 01:		texturajson=1;			break;
							case 02:		texturajson=1;			break;
							default:		texturajson = 0;					
						}
			        	break;
			        case 1:
			        	if(tick<municion*2){
				        	switch (tick) {
				        		case 01:		texturajson=1;			break;
				        		case 03:		texturajson=1;			break;
								case 05:		texturajson=1;			break;
								default:		texturajson = 0;		
				        	}
			        	}else{
			        		texturajson = 0;
			        	}
			            break;
			        case 2:
			        	if(tick<(municion*2)+1){
				        	if(tick!=0 & tick%2==0){
				        		texturajson=1;
				        	}else{
				        		texturajson = 0;
				        	}
			        	}else{
			        		texturajson = 0;
			        	}
			        	break;
			    }
		    	texturajson=texturajson+(tipocargador*20);
		}
		   
		    // Animation actions take their tick from NotificationMercenaria's counter instead of
		    // the use count. Any counter value above limite+1 is reset to 0.
		    if(accion>1){
		    	int limite = util.getInttag(pistola, "limite");
				int ciclos = util.getInttag(pistola, "ciclos");
		    	int conteo100 = NotificationMercenaria.getconteo100();
		    	if(conteo100<0){NotificationMercenaria.setconteo100Zero();conteo100=0;} /*  esto no debería pasar  */
		    	
		    	/// esto es solo un mecanismo para evitar que se trabe la palomilla
		    	  
		    	if(accion==5){ //bajar el contador por la suspencion de redstone
		    		// Under action 5, holding mouse button 0 keeps the local counter at 0. After
		    		// release, the usage collected on the client is sent once as "lmuni_" followed
		    		// by that amount, and the counter reading also zeroes it.
		    		if(Mouse.isButtonDown(0)){
		    			conteo100=0;
		    		}else{
		    			int uso = NotificationMercenaria.getlconteoAndSetToZero();
		    			if(uso>0){
		    				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
		    			}
		    		}
		    	}
		    	if(conteo100>limite+1){NotificationMercenaria.setconteo100Zero();conteo100=0;} /*  esto no debería pasar  */
		    	
		    	// Wraps the counter into one cycle, but an exact value of ciclos maps to ciclos
		    	// instead of 0, so the last frame holds instead of snapping back. Example: ciclos
		    	// 20 gives 20 → 20 and 31 → 11.
		    	int conteo101 = conteo100%ciclos;
		    	if(conteo100==ciclos){conteo101=ciclos;}
		    	texturajson=0;
		    	texturajson = getTextura(accion, conteo101, pistola);
		    		    	
		    	// Sent on every call made while the counter equals limite.
		    	if(conteo100==limite){Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));}
		    }
	
	     // The units digit selects the frame inside a magazine group: 0 is still, 1 and 2 are
	     // muzzle flash, 3 to 7 are the A00 to A04 magazine frames, and 11 to 17 are the L
	     // variants. In the no-magazine group, 1, 2 and 8 to 10 all reuse "_SC", and 3 to 7 all
	     // reuse "_SC_A00".
	     switch (texturajson) {
	        case 0:	modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");		//se queda quieta
		    break;
	        case 1:	modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
	        break; 
	        case 2:	modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
	        break;  
	        case 3:	modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
	        break;
	        case 4:	modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
        	break; 
	        case 5:	modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
        	break;  
	        case 6: modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
        	break;    
	        case 7: modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
        	break;
	        case 8:	modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
        	break; 
	        case 9:	modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
        	break; 
	        case 10:modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
        	break; 
	        case 11: modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory");
        	break; 
	        case 12: modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01", "inventory");
        	break; 
	        case 13: modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00", "inventory");
        	break; 
	        case 14: modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01", "inventory");
        	break; 
	        case 15: modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02", "inventory");
        	break; 
	        case 16: modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03", "inventory");
        	break; 
	        case 17: modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04", "inventory");
        	break;    
	        case 18:modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
	        break; 
	        case 19:modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
	        break; 
	        case 20:	modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory");
	        break; 
	        case 21:	modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory");
	        break;  
	        case 22:	modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01", "inventory");
	        break;
	        case 23:	modelresourcelocation = new ModelResourceLocation(base + "_CC_A00", "inventory");
	        break;
	        case 24:	modelresourcelocation = new ModelResourceLocation(base + "_CC_A01", "inventory");
	        break;  
	        case 25:	modelresourcelocation = new ModelResourceLocation(base + "_CC_A02", "inventory");
	        break;  
	        case 26:	modelresourcelocation = new ModelResourceLocation(base + "_CC_A03", "inventory");
	        break;  
	        case 27:	modelresourcelocation = new ModelResourceLocation(base + "_CC_A04", "inventory");
	        break;   
	        case 31: modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo", "inventory");
	        break; 
	        case 32: modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01", "inventory");
	        break; 
	        case 33: modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00", "inventory");
	        break; 	        
	        case 34: modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01", "inventory");
	        break; 	        
	        case 35: modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02", "inventory");
	        break; 	        
	        case 36: modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03", "inventory");
	        break; 	        
	        case 37: modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04", "inventory");
	        break; 
	        case 40:	modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory");
	        break; 
	        case 41:	modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory");
	        break;  
	        case 42:	modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01", "inventory");
	        break; 
	        case 43:	modelresourcelocation = new ModelResourceLocation(base + "_CL_A00", "inventory");
	        break;
	        case 44:	modelresourcelocation = new ModelResourceLocation(base + "_CL_A01", "inventory");
	        break;  
	        case 45:	modelresourcelocation = new ModelResourceLocation(base + "_CL_A02", "inventory");
	        break;  
	        case 46:	modelresourcelocation = new ModelResourceLocation(base + "_CL_A03", "inventory");
	        break;  
	        case 47:	modelresourcelocation = new ModelResourceLocation(base + "_CL_A04", "inventory");
	        break;   
	        case 51: modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo", "inventory");
	        break; 
	        case 52: modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01", "inventory");
	        break; 
	        case 53: modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00", "inventory");
	        break; 
	        case 54: modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01", "inventory");
	        break; 
	        case 55: modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02", "inventory");
	        break; 
	        case 56: modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03", "inventory");
	        break; 
	        case 57: modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04", "inventory");
	        break; 
	        case 60:	modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory");
	        break; 
	        case 61:	modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory");
	        break;  
	        case 62:	modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01", "inventory");
	        break;
	        case 63:	modelresourcelocation = new ModelResourceLocation(base + "_CG_A00", "inventory");
	        break;
	        case 64:	modelresourcelocation = new ModelResourceLocation(base + "_CG_A01", "inventory");
	        break;  
	        case 65:	modelresourcelocation = new ModelResourceLocation(base + "_CG_A02", "inventory");
	        break;  
	        case 66:	modelresourcelocation = new ModelResourceLocation(base + "_CG_A03", "inventory");
	        break;  
	        case 67:	modelresourcelocation = new ModelResourceLocation(base + "_CG_A04", "inventory");
	        break; 
	        case 71: modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo", "inventory");
	        break; 
	        case 72: modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01", "inventory");
	        break; 
	        case 73: modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00", "inventory");
	        break; 
	        case 74: modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01", "inventory");
	        break; 
	        case 75: modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02", "inventory");
	        break; 
	        case 76: modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03", "inventory");
	        break; 
	        case 77: modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04", "inventory");
	        break; 
        	}
		return modelresourcelocation;
    }
	
	/****************************************************************************************************************************
	 * Todos los disparos se guian por este metodo
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		// Runs only when field_72995_K is false. It spawns one bullet entity per call, and never
		// changes the municion tag, which is reduced on release by func_77615_a.
		if (!worldIn.field_72995_K){
			EnchantmentHelper.func_77509_b((EntityLivingBase)playerIn);
            int spell1  = EnchantmentHelper.func_77517_e((EntityLivingBase)playerIn);
            // R is 0 to 19 plus spell1, and a critical needs R above 19, so each level of spell1
            // adds a 1-in-20 chance. With spell1 = 0 there is never a critical, and with spell1 =
            // 1 there is one only when the random part is 19.
            int R = (int)(Math.random()*20) + spell1;
            int cantDeEntidadesAfectadas = 1;
           
            float damageM = 0;
	        float damageI = 0;
	        
	        float precision = 10;
	        int tipomunicion = util.getInttag(pistola, "tipomunicion"); //01 estandar	02 redstone	03 obsidiana
	        int tipodisparo = util.getInttag(pistola, "tipodisparo"); //0 disparo 1 rafaga 3balas 2 automatico
	        int[] ignorar = util.getIntArraytag(pistola, "ignorar");
	        
			
	        // The fire mode sets the precision passed to the bullet: 1 for single shot, 3 for
	        // burst and 6 for automatic. A mode outside 0 to 2 keeps 10.
	        switch (tipodisparo) {
		        case 0:	precision = 1;	break;
		        case 1:	precision = 3;	break;
		        case 2:	precision = 6;	break;
	        }			         
			bala76239mm_entity entity = new bala76239mm_entity(worldIn, playerIn, 10, precision);
			
			// Damage depends on ammunition type. Type 0 or an unknown type gives a bullet with no
			// damage and no affected entities.
			switch (tipomunicion) {
		        default:			           
			        damageM = 0; 
			        damageI = 0; 
			        cantDeEntidadesAfectadas = 0;
			        break;
		        case 1:			           
			        damageM = 6.5F; 
			        damageI = 0.5F; 
			        cantDeEntidadesAfectadas = 2;
			        break;
		        case 2:			           
			        damageM = 7F;  
			        damageI = 0.5F; 
			        cantDeEntidadesAfectadas = 2;
			        break;
		        case 3:			           
			        damageM = 8F;  
			        damageI = 0.5F; 
			        cantDeEntidadesAfectadas = 2;
			        break;
	        }
			
			entity.setPrecision(precision);
			
			entity.setDamage(damageM);
			entity.setDamageI(damageI);
			entity.setCantDamage(cantDeEntidadesAfectadas);
			entity.setIgnorar(ignorar);
            // The critical doubles the base damage before the enchantment bonus is added. Example:
            // obsidian (8) with a critical is 16, and a level-2 enchantment read below adds 0.5*2
            // + 0.5 to give 17.5.
            if(R>19){
            	entity.setIsCritical(true);
            	entity.setDamage(entity.getDamage()*2);
            }
            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
            if(spell>0){
            entity.setDamage(entity.getDamage()+(0.5f*spell)+0.5f);
            }
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
            if(spell>0){
            	entity.setKnockbackStrength(spell);
            }
            // Both enchantments set the same knockback value, so when both are present the one
            // read here wins.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
            if(spell>0){
            	entity.setKnockbackStrength(spell);
            }
            // Only redstone ammunition (type 2) can set the bullet on fire, and either of the two
            // enchantments checked is enough.
            if(tipomunicion==2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola)>0){
            	entity.setIsOnFire(true);
            }
            if(tipomunicion==2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)>0){
            	entity.setIsOnFire(true);
            }
				
			worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.5F, 1.5F);
			worldIn.func_72838_d(entity);		
		}
	}
	/**
	 * Picks the entities from util.getAquienLeEstoyApuntando with arguments 3 and 3, and acts only
	 * on the first one when both it and the shooter are living. damageM goes through the damage
	 * source; the next call then passes the value from func_110143_aJ minus damageI to
	 * func_70606_j. Returns true only when such a target was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		if(entidades.size()>0){
			if(entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
				cortando = true;
				target = (EntityLivingBase)entidades.get(0);		
				target.field_70172_ad=0;		
				target.field_70159_w=0;
				target.field_70179_y=0;
				DamageSource damagesourceX =  DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
				float damageM = 0;
		        float damageI = 0;
		        damageM = 0.25f;
		        damageI = 0.25f;
		        target.func_70097_a(damagesourceX, damageM);
		        target.func_70606_j(target.func_110143_aJ()-damageI);
			}
		}
		return cortando;
		
	}
	/****************************************************************************************************************************
	 * Aqui el Arma dispara en cada tick de uso, dependiendo del tiempo que se pulso y del tipo de disparo.
	 */
	
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		// The duration from func_77626_a is 1000, so tick counts up from 0 while the button is
		// held. Rounds are not deducted here; func_77615_a deducts them on release from the same
		// tick count.
		int tick = 1000-count;
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
		// Any action above 2 blocks firing, so a running insertion, replacement or idle penalty
		// stops shots; during a removal (2) the tag check still permits them.
		if(accion>2){enable=false;}
			
			if(municion>0 & enable){
				
				// Mode 0 fires once at tick 0. Mode 1 fires at ticks 1, 3 and 5 while the tick is
				// below twice the rounds, so 2 rounds allow only ticks 1 and 3. Mode 2 fires on
				// every even tick from 2 up to twice the rounds, so 3 rounds fire at ticks 2, 4
				// and 6.
				switch (tipodisparo) {
			        case 0:
			        	if(tick==0){disparo(pistola, playerIn, worldIn);}
				    	break;
			        case 1:
			        	if(tick<municion*2){
				        	switch (tick) {
				        		case 01:		disparo(pistola, playerIn, worldIn);			break;
								case 03:		disparo(pistola, playerIn, worldIn);			break;
								case 05:		disparo(pistola, playerIn, worldIn);			break;
								default:					
				        	}
			        	}
			            break;
			        case 2:
			        	if(tick!=0 & tick%2==0 & tick<municion*2+1){
				        	if(tick!=0 & tick%2==0){
				        		disparo(pistola, playerIn, worldIn);
				        	}
			        	}
			        	break;
		        }
			}else{
				playerIn.func_71034_by();
			}
	}
public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
		// Tick is the elapsed hold time, and the ammunition count below is derived from it so it
		// matches the shots onUsingTick made.
		int tick = 1000-timeLeft;
		int ciclo = 8;
		
		if (!worldIn.field_72995_K){
			
			int municion = util.getInttag(pistola, "municion");
	        int tipocargador = util.getInttag(pistola, "tipocargador");			
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			
						// A false enable ends the method with no changes at all.
						if (!enable) {
							return;
						}
						// Rebuilds the gun from tipoDePistola and metadata with the same tag
						// compound and puts it in the player's current hotbar slot.
						if (this.esUnDummy() & playerIn instanceof EntityPlayer) {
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
						// Any action above 1 skips the deduction, so a magazine change in progress
						// cannot lose rounds.
						if(accion>1){enable=false;}
						if (enable & municion>0) {				
							// Mode 0 spends 1. Mode 1 spends tick/2 below tick 6 and 3 after that:
							// release at tick 4 spends 2, matching the shots at ticks 1 and 3.
							// Mode 2 spends (tick-1)/2: release at tick 7 spends 3, matching ticks
							// 2, 4 and 6.
							switch (tipodisparo) {
								case 0: municion--;	break;
								case 1:
									if (tick<6) {
										municion=municion-(tick/2);
									} else {
										municion=municion-3;
									}
									break;
								case 2: municion=municion-((tick - 1)/2);	break;			}
								if(municion<0){municion=0;}
								
								util.setInttag(pistola, "municion", municion);
								// Disables the gun while the tags are updated; enable is set true
								// again at the end of this same call.
								util.setBooleantag(pistola, "enable", false);
							}
							
						// con la encantación de la infinidad se rellena el cargador
							if(municion<=1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0){
								int municionmaxima = util.getInttag(pistola, "municionmaxima");
								municion = municionmaxima;
								util.setInttag(pistola, "municion", municionmaxima); 
							}
						
							// The autoRefill flag is refreshed only when the gun is nearly empty.
							// It turns on if the enchantment at field_77349_p is present or
							// Mercenary.getAutoreload() is true, and turns off when neither holds.
							if (municion<=1) { //si se terminaron las balas
								boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
								if(autoRefill==false){
									if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)>0) {
										util.setBooleantag(pistola, "autoRefill", true);
									}
									if(Mercenary.getAutoreload()==true){
										util.setBooleantag(pistola, "autoRefill", true);
									}
								}else if(autoRefill==true & Mercenary.getAutoreload()==false & EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)<=0){	
									util.setBooleantag(pistola, "autoRefill", false);
								}
							}
							
							// An empty gun requests a replacement, which func_77663_a performs on
							// the next tick the gun is selected and idle.
							if(municion<1){
								util.setBooleantag(pistola, "reemplazar", true);
							}
							util.setBooleantag(pistola, "enable", true);
					}
    }

public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
	if(!worldIn.field_72995_K){
		// Handled as a release with timeLeft 0, which is tick 1000, so mode 1 spends 3 and mode 2
		// spends 499 clamped to 0. Example: 25 rounds in mode 2 drop to 0.
		this.func_77615_a(pistola, worldIn, playerIn, 0);
		util.setBooleantag(pistola, "enable", true);
	}
        return pistola;
    }
public int func_77626_a(ItemStack pistola)
    {
	// The 1000-tick duration is the base every tick computation in this class subtracts from.
	return 1000;
	
    }
/**
 * returns the action that specifies what animation to play when the items is being used
 */
public EnumAction func_77661_b(ItemStack pistola)
    {
    	// No vanilla use pose is played, since the models from getModel show the gun's state.
    	return EnumAction.NONE;
    }
	
	/******************************************************************************************************************************
	 * al crearse el item se inicializan sus datos.
	 */
public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
    	
		
		// Calling intialize here overwrites every tag, including a new serial number.
		intialize(pistola);
    	
    }
	/**
	 * Metadata picks the magazine: 1 to 5 give type 1 with 25 rounds, 6 to 10 give type 2 with 50,
	 * and 11 to 15 give type 3 with 99. Within each group of five the loads are empty, standard,
	 * redstone, obsidian and random. Example: metadata 8 gives capacity 50, magazine type 2, 50
	 * rounds and ammunition type 2. Random loads pick 0 to capacity-1 rounds and ammunition type 1
	 * or 2. Any other metadata gives no magazine, no rounds and ammunition type 0.
	 */
	public static void intialize(ItemStack pistola){
		
		
		int mm = 0;
		int tc = 0;
		switch (pistola.func_77960_j()) {
		case 01:
		case 02:
		case 03:
		case 04:
		case 05: mm = 25; tc = 1 ; 	break;
    	case 06: 
    	case 07: 
    	case 8: 
    	case 9: 
    	case 10: mm = 50; tc = 2 ; 	break;
    	case 11: 
    	case 12: 
    	case 13: 
    	case 14: 
    	case 15: mm = 99; tc = 3 ; 	break;
    	default:  mm = 0; tc = 0;
		}
		int m = 0; int tm = 0;
		switch (pistola.func_77960_j()) {
		case 01:
		case 06:
		case 11:						m = 0; tm = 1;	break; // vacia
    	case 02:	
    	case 07: 
    	case 12:						m = mm; tm = 1; break; //estandar
    	case 03: 
    	case 8: 
    	case 13:						m = mm; tm = 2; break; //redstone
    	case 04: 
    	case 9: 
    	case 14:						m = mm; tm = 3; break; //obsidiana
    	case 05: 
    	case 10: 
    	case 15: m = (int) (Math.random()*mm); // municion
    				tm = (int) (Math.random()*2)+1; break; // municionTipo
    	default:  m = 0;
		}
		
		
    // Sets the main ammunition, magazine and fire-mode tags with their allowed ranges; fire mode
    // starts at 1 (burst).
    util.setInttag(pistola, "municiondisponible", 0);
	util.setInttag(pistola, "municion", m);    
    util.setInttag(pistola, "municionmaxima", mm);
	util.setInttag(pistola, "tipomunicion", tm); //01 estandar	02 redstone	03 obsidiana
	util.setInttag(pistola, "tipomunicionmin", 1);
	util.setInttag(pistola, "tipomunicionmax", 3);
	
	util.setInttag(pistola, "tipocargador", tc);
	util.setInttag(pistola, "tipocargadormin", 0);
	util.setInttag(pistola, "tipocargadormax", 3);
	util.setInttag(pistola, "tipocargadorAntes", 0);
	
	util.setInttag(pistola, "tipodisparo", 1);
	util.setInttag(pistola, "tipodisparomin", 0);
	util.setInttag(pistola, "tipodisparomax", 2);
	
	// The l-prefixed tags are a second set of values kept beside the main ones; lmunicion starts
	// at 0 and is set to 5000 by cargarSuspencionDeRedstone.
	util.setInttag(pistola, "lmuniciondisponible", 0);
	util.setInttag(pistola, "lmunicion", 0);
	util.setInttag(pistola, "lmunicionmaxima", mm);
	util.setInttag(pistola, "ltipomunicion", tm); //01 estandar	02 redstone	03 obsidiana
	util.setInttag(pistola, "ltipomunicionmin", 1);
	util.setInttag(pistola, "ltipomunicionmax", 3);
	
	util.setInttag(pistola, "ltipocargador", tc);
	util.setInttag(pistola, "ltipocargadormin", 0);
	util.setInttag(pistola, "ltipocargadormax", 3);
	util.setInttag(pistola, "ltipocargadorcambio", 0);
	
	util.setInttag(pistola, "ltipodisparo", 0);
	util.setInttag(pistola, "ltipodisparomin", 0);
	util.setInttag(pistola, "ltipodisparomax", 0);
	
	// A random serial from util is what shouldCauseReequipAnimation compares. The metadata tag is
	// what the dummy branch of func_77615_a uses to rebuild the stack.
	util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
	util.setInttag(pistola, "metadata", pistola.func_77960_j());
	// Sets the idle state with a 20-tick limit and cycle, enables firing, and clears every request
	// flag. inicializado stops the lazy initialisation in the right-click and swing paths from
	// running again.
	util.setInttag(pistola, "accion", 0); 
	util.setInttag(pistola, "limite", 20);
	util.setInttag(pistola, "ciclos", 20);
	util.setBooleantag(pistola, "enable", true);
	util.setBooleantag(pistola, "stapp", false);
	util.setBooleantag(pistola, "extraer", false);
	util.setBooleantag(pistola, "reemplazar", false);
	util.setBooleantag(pistola, "inicializado", true);
	util.setBooleantag(pistola, "autoRefill", false);
	
	util.setBooleantag(pistola, "cortando", false);
	int[] array = {0};
	util.setIntArraytag(pistola, "resourcesArray", array);
	/**
	 * ignorar almacena los enemigos que la bala debe ignorar.
	 */
	int[] ignorarArray = {-2}; // -2 porque no es lo mismo que 0 y no es lo mismo que -1
	util.setIntArraytag(pistola, "ignorar", ignorarArray);
	
	
	//tipo de arma, se usa para recuperar la pistola desde sus datos
	util.setInttag(pistola, "tipoDePistola", 22);
	}
	
/**
 * enchantability del arma
 */
public int func_77619_b()
    {		
	// Enchantability of 1 makes enchanting table offers for this gun weak.
	return 1;
    }


@Override
public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
{
	// The tags change almost every tick while firing or reloading. Comparing serials instead of
	// whole stacks keeps those writes from replaying the equip animation, which plays only when
	// the serial differs.
	int oldStackSN = util.getInttag(oldStack, "numerodeserie");
	int newStackSN = util.getInttag(newStack, "numerodeserie");
if (oldStackSN == newStackSN)
    return false;
else
    return true;
}
}
