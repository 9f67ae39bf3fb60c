/*
 * Implements a hold-to-fire rifle item on top of the bow use cycle, with all per-gun state kept in
 * the stack's NBT tags through util getters and setters. Right-click starts a 1000-tick use during
 * which onUsingTick spawns bullets on tick patterns chosen by tipodisparo. Releasing charges the
 * spent rounds and may raise the reemplazar flag. While the gun is selected, the server-side
 * inventory tick turns the extraer and reemplazar flags into a magazine action coded in accion,
 * using ponerUnCargador or sacarElCargador to swap magazines with an NBT copy of the holder's
 * inventory. On the client, getModel animates that action from a shared counter and sends stapp to
 * the server when it reaches limite; the server tick returns accion to 0 once the stapp tag is
 * true.
 */
package taldatro.items.armasdefuego.fusil200ak;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.items.armasdefuego.cargador55645.cargador55645;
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
 * Extends ItemBow to reuse the held-use callbacks (start, per-tick, release, finish); the bow draw
 * pose is turned off by returning EnumAction.NONE further down.
 */
public class fusil200AK extends ItemBow {
	
	/**
	 * Stack size is capped at 1 so every gun carries its own NBT state. Subtypes are on because
	 * metadata 1 to 15 chooses the starting magazine and load in intialize.
	 */
	public fusil200AK() {
		String name = "fusil200AK";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		func_77656_e(0);
		
	}
	
	/**
	 * Prefix of every model path returned by getModel, which appends suffixes such as _SC, _CC_A02
	 * or _CG_LA04.
	 */
	public static String base= "modmercenario:fusil200ak/fusil200ak";
	/**
	 * Sound names passed to the world sound call; soundLUnload is the same string as soundLReload.
	 */
	static String soundUnload= "modmercenario:fusilM4A1_unload";
	static String soundReload= "modmercenario:fusilM4A1_reload";
	static String soundLReload= "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload= soundLReload;
	static String soundDisparo00= "modmercenario:fusilM4A1_disparo";
	static String soundDisparo01= "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00= "modmercenario:sierra_encendida";
	static String soundLDisparo01= "modmercenario:sierra_cortando";

	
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
	 * Ammo items this gun takes, in an order that matters: ponerUnCargador treats index 0, 1 and 2
	 * as tipomunicion 1, 2 and 3. A new array is built on each call, so callers may change it
	 * freely.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas ={
				TaldaTroItems.bala55645mm_Standar,
				TaldaTroItems.bala55645mm_Redstone,
				TaldaTroItems.bala55645mm_Obsidiana};
		return municionesAdmitidas;
	}
	
	/**
	 * Magazine type codes that ponerUnCargador accepts from the inventory; 0, the no-magazine
	 * value on the gun, is not in the list and so is never matched.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos = {1,2,3};
		return tiposDeCargadorAdmitidos;
	}
	
	/**
	 * The tc argument is ignored: every accepted magazine type uses the same magazine item.
	 */
	public static Item getCargadorAdmitido(int tc ){
		return TaldaTroItems.cargador55645;
	}
	
	/**
	 * Builds a loose magazine stack from a gun's tipocargador, tipomunicion and municion; used
	 * both when a magazine is pulled out and when one is swapped back into the inventory.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
		return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
	}
	
    /**
     * Returns the unlocalized name of this item. This version accepts an ItemStack so different stacks can have
     * different names based on their damage or NBT.
     */
    public String func_77667_c(ItemStack stack)
    {
        // Returns a fixed name for every stack, regardless of metadata or NBT, in place of the
        // prefixed name set in the constructor.
        return "fusil200AK";
    }
    
	/**
	 * Returns false for this class, so the stack-swapping branch in the release handler does not
	 * run for fusil200AK itself.
	 */
	boolean esUnDummy(){
		return false;
		
	}
	
    /**
     * returns a list of items with the same ID, but different meta (eg: dye returns 16 items)
     * @param subItems The List of sub-items. This is a List of ItemStacks.
     */
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems){
		// Lists only metadata 1 in the creative tab, which intialize turns into a gun with an
		// empty standard magazine set to type 1 ammo.
		subItems.add(new ItemStack(itemIn,1,1));
	}
	
    
	 /**
     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn){
    	// Initialization is lazy: a stack obtained without onCreated, such as one from the
    	// creative tab, gets its tags on the first right-click or swing.
    	boolean inicializado = util.getBooleantag(pistola, "inicializado");
    	if (!inicializado) {
    		intialize(pistola);
    	}
    	// Hands the right-click to util before starting the use; the held use then runs for up to
    	// func_77626_a ticks (1000) and drives onUsingTick.
    	util.fantasmaRigthClick(playerIn, pistola);
    	playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }
    
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola){
    	shootingEntity.func_130014_f_();
    	boolean inicializado = util.getBooleantag(pistola, "inicializado");
    	if (!inicializado) {
    		intialize(pistola);
    	}
    	
    	// Sneaking while swinging requests a magazine removal. The flag is consumed by the server
    	// inventory tick, which handles it before reemplazar and clears it only when the resulting
    	// action ends through stapp.
    	if( shootingEntity.func_70093_af() ){
    		util.setBooleantag(pistola, "extraer", true);
    	}
    	
    	util.fantasmaLeftClick(shootingEntity, pistola);
    	
		// Returning false lets the normal swing continue; Forge cancels the rest of the swing only
		// on true.
		return false;
    	
	}
	
	
    /**
     * Frame codes for pulling out a magazine, one per animation tick and 12 long, for magazine
     * type tipo. Each code is 20 times the type plus 3 to 7, which getModel maps to the _A00 to
     * _A04 models of that type. Example: type 2 at tick 6 gives 46, the _CL_A03 model. Any other
     * tipo, including 0, falls back to the no-magazine codes.
     */
    static int[]getResourcesArraySacar(int tipo){
		int[]array={3,3,3,4,5,5,6,7,7,7,7,7};
		switch(tipo){
		case 1:
			int[]array_1={23,23,23,24,25,25,26,27,27,27,27,27};
			array=array_1;
			break;
		case 2:
			int[]array_2={43,43,43,44,45,45,46,47,47,47,47,47};
			array=array_2;
			break;
		case 3:
			int[]array_3={63,63,63,64,65,65,66,67,67,67,67,67};
			array=array_3;
			break;
		default:
			break;
		}
		return array;
	}
	
	/**
	 * The insert sequence runs the same frames backwards, from _A04 to _A00. The fallback array
	 * for an unknown tipo has 10 entries instead of 12, and getTextura clamps to the last entry
	 * when a tick runs past the end.
	 */
	static int[]getResourcesArrayMeter(int tipo){
		int[]array={3,3,3,4,5,5,6,7,7,7};
		switch(tipo){
		case 1:
			int[]array_1={27,27,27,26,25,25,24,23,23,23,23,23};
			array=array_1;
			break;
		case 2:
			int[]array_2={47,47,47,46,45,45,44,43,43,43,43,43};
			array=array_2;
			break;
		case 3:
			int[]array_3={67,67,67,66,65,65,64,63,63,63,63,63};
			array=array_3;
			break;
		default:
			break;
		}
		return array;
	}
	
	/**
	 * Frame codes for the LA00 to LA04 models of magazine type r, each held for four ticks across
	 * 20 entries; every code is 20 times r plus 13 to 17.
	 */
	static int[]getRedstoneArray(int r){
		int[]array={
				13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,
				17,17,17,17};
		switch(r){
		case 1:
			int[]array_1={
					33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,
					37,37,37,37};
			array=array_1;
			break;
		case 2:
			int[]array_2={
					53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,
					57,57,57,57};
			array=array_2;
			break;
		case 3:
			int[]array_3={
					73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,
					77,77,77,77};
			array=array_3;
			break;
		default:
			break;
		}
		return array;
	}
	
    /**
     * Turns an action code and a tick within the cycle into a model code for getModel. Magazine
     * actions 2, 3 and 4 show the removal frames of the previous magazine (tipocargadorAntes) for
     * ticks 0 to 9, and the insert frames of the new one (tipocargador) from tick 10 on. Example:
     * after going from no magazine to type 1, tick 4 gives Sacar(0)[4] = 5 and tick 13 gives
     * Meter(1)[3] = 26.
     */
    static int getTextura(int accion, int tick, ItemStack pistola){
    	int tipocargador=util.getInttag(pistola, "tipocargador");
    	int tipocargadorAntes=util.getInttag(pistola, "tipocargadorAntes");
    	
    	// The non-short-circuit | on booleans gives the same result as || here, since each operand
    	// is a plain comparison.
    	if( accion ==2|accion ==3|accion ==4  ){
    		if(tick<10){
    			int[]resources =getResourcesArraySacar(tipocargadorAntes);
    			int resourcesSize=resources.length;
    			// A tick past the end of the array sticks at its last frame.
    			if(tick<resourcesSize)
    				return resources[tick];
    			return  resources[resourcesSize-1];
    		}else if(tick>9){
    			int[]resources =getResourcesArrayMeter(tipocargador);
    			int resourcesSize=resources.length;
    			// Subtracting 10 re-bases the insert half, so tick 10 shows its first frame.
    			if(tick-10<resourcesSize)
    				return resources[tick-10];
    			return  resources[resourcesSize-1];
    		}
    	}
    	
    	// Actions 5 and 10 hold the plain model of the current magazine type, the same code
    	// getModel uses at rest.
    	if(accion ==5 )
    		return tipocargador*20;
    	if(accion ==10 )
    		return tipocargador*20;
    	
    	return 0;
    }
    
    /**
     * Called each tick as long the item is on a player inventory. Uses by maps to check if is on a player hand and
     * update it's contents.
     */
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
    	// Runs only on the server and only for the stack in the selected slot, so magazine swaps
    	// happen only for the gun being held.
    	if(  isSelected & !worldIn.field_72995_K ){
    		boolean enable=util.getBooleantag(pistola, "enable");
    		int accion= util.getInttag(pistola, "accion");
    		int tipocargador=0;
    		int tipodisparo=0;
    		int municion=0;
    		boolean stapp=util.getBooleantag(pistola, "stapp");
    		
    		// New actions start only from the idle state 0; while any action code is set, the
    		// request flags wait untouched until stapp ends that action.
    		if(accion == 0){ //el arma esta lista para empezar una accion
    			
    			tipocargador=util.getInttag(pistola, "tipocargador");
    			tipodisparo=util.getInttag(pistola, "tipodisparo");
    			municion=util.getInttag(pistola, "municion");
    			int tipocargadorcambio=util.getInttag(pistola, "tipocargadorcambio");
    			boolean extraer= util.getBooleantag(pistola, "extraer");
                boolean reemplazar= util.getBooleantag(pistola, "reemplazar");
                boolean perderTiempo=false;
                
    			if(accion == 0 & extraer ){ //si te mandaron a extraer el cargador
    				
    				// With no magazine in the gun, a removal request inserts one instead, allowing
    				// empty magazines (intercambiar true) and coding the action as 3.
    				if( tipocargador ==0){
    					boolean autoRefill=util.getBooleantag(pistola, "autoRefill");
    					int tca= util.getInttag(pistola, "tipocargador");
    					if(ponerUnCargador(playerIn, pistola, autoRefill, true,3 )){
    						
    						accion=3;
    					}else{
    						perderTiempo=true;
    					}
    				}
    				
    				// Uses the local tipocargador read before ponerUnCargador ran, so at most one
    				// of these two branches runs per tick.
    				if(tipocargador !=0){//si carga un cargador: 
    				
    					int tca= util.getInttag(pistola, "tipocargador");
    					
    					// sacarElCargador fails when no free inventory slot is found, and the gun
    					// then idles for a cycle instead.
    					if (sacarElCargador(playerIn, pistola, 2 )){
    						accion=2;
						if( tca >0)
	    					worldIn.func_72956_a(playerIn,soundUnload, 0.8F, 0.8F);
	    				
    					}else{
    						perderTiempo=true;
    					}
    					
    				}
    				
    			}
    			
    			// Reached only when no removal started this tick, because accion is no longer 0
    			// after one. A replacement accepts only a loaded magazine unless autoRefill allows
    			// an empty one to be refilled first.
    			if(accion == 0 & reemplazar){//si lo mandaron a reemplazar
    				
    					int tca= util.getInttag(pistola, "tipocargador");
    					boolean autoRefill=util.getBooleantag(pistola, "autoRefill");
    					
        				if(ponerUnCargador(playerIn, pistola, autoRefill, false,4) ){
        						if( tca >0)
        						worldIn.func_72956_a(playerIn,soundUnload, 0.8F, 0.8F);
        						accion=4;
    						//accion de cambiar
        				}else{
        					perderTiempo=true;
        				}
    				
    			}
    			
    			// A request that found nothing to do still runs a 20-tick action 10. This keeps
    			// the flags set until stapp ends the action and clears them, so a failed request
    			// is dropped rather than retried every tick.
    			if(accion == 0 & perderTiempo){//nada que hacer, perder tiempo!
    				accion=10;
    				util.setInttag(pistola, "accion", accion);
    					tipocargador=util.getInttag(pistola, "tipocargador");
    					
    				util.setInttag(pistola, "limite", 20);
    				util.setInttag(pistola, "ciclos", 20);
    				
    			}
    				
    		} 
    		//acaba de terminar la accion multitick 
			if(stapp){
				// The reload sound marks the end of an insert or swap (3 or 4) when a magazine
				// ended up in the gun; removal and idle actions end silently.
				switch(accion){
				case 3:
				case 4:
					tipocargador=util.getInttag(pistola, "tipocargador");
					if( tipocargador >0)
						worldIn.func_72956_a(playerIn,soundReload, 0.8F, 0.8F);
					break;
				}
				// Returning to idle also drops both request flags, so a request raised while an
				// action was running is discarded.
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer", false);
                util.setBooleantag(pistola, "reemplazar", false);
			}
			
			
			
    	}
    }
    
    /**
     * Puts a magazine from the holder's inventory into the gun and returns the gun's current
     * magazine, if any, to the slot the new one came from. A magazine with ammo is preferred. An
     * empty one is used only when intercambiar is true or the gun is empty, and with autoRefill it
     * is first filled from loose ammo. On success the gun takes over the magazine's four tags and
     * starts the given action with a 20-tick limit. Returns false, writing nothing, when no
     * suitable magazine is found or the entity is not living.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion){
		//param boolean intercambiar cual de los dod tipod de cargador que se pueden
		//poner primero cargador vacío?
    	if(autoRefill)intercambiar=true;
    	
    	// autoRefill has already forced intercambiar on, so empty magazines stay candidates
    	// whenever refilling is allowed.
    	boolean funciono=false;
    	
    	//recordando que hay dos tipos de cargador
    	//vacío
    	//con municion primero esta este caso
    	int tca = util.getInttag(pistola00, "tipocargador");//su cargador
		if( playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = ((EntityLivingBase) playerIn);
			
			// Works on an array read from the entity's NBT; changes reach the entity only through
			// escribirInventarioToNBT on success.
			ItemStack[] ghostInventory= util.leerInventarioFromNBT(shootingEntity);
	    	
			int ghostInventorySize=ghostInventory.length;
			//el inevntario del jugador
			//antes de modificarlo
			int cargadorVacio=-1;
			// Slot indices, with -1 meaning none found: the first empty accepted magazine, the
			// first accepted magazine with ammo, and the first loose ammo stack.
			int cargadorListo=-1;
			int municionLista=-1;
			
			Item[]municionesAdmitidas=getMunicionesAdmitidas();
			int[]tiposDeCargadorAdmitidos=getTiposDeCargadorAdmitidos();
			Item cargador= getCargadorAdmitido(0);
			ArrayList<Integer> municionListaT1=new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2=new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3=new ArrayList<Integer>();
			
			boolean breakTheLoop=false;
			// Scans every slot of the array, unlike sacarElCargador, with no pocket offset and no
			// trailing slots left out.
			for(int i=0;i<ghostInventorySize;i++){
				ItemStack ghostItemStack=ghostInventory[i];
				Item ghostItem=null;
				if(ghostItemStack!=null){
					 ghostItem = ghostItemStack.func_77973_b();
					 // The inner loop compares the stack's tipocargador with each accepted type;
					 // since the types differ, at most one comparison matches.
					 if(ghostItem==cargador){
						 
						 for(int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++){
							 int tipocargador=util.getInttag(ghostItemStack, "tipocargador");
							 if(tipocargador==tiposDeCargadorAdmitidos[pc]){
								int municion=util.getInttag(ghostItemStack, "municion");
								if(municion>0){
									if(cargadorListo<0){
										cargadorListo=i;
										
										breakTheLoop=true;
									}
								}else{
									if(cargadorVacio<0){
										cargadorVacio=i;
									}
								}
							 }
						 }
					 }
					 // Loose ammo is indexed per type only when refilling is allowed. The lists
					 // keep slot order, so refilling draws from the lowest slots first.
					 if(autoRefill){
						 for(int pc=0;pc<municionesAdmitidas.length;pc++){
							 Item mpc=municionesAdmitidas[pc];
							
							 if( mpc !=null )
					 		 if(ghostItem== mpc){
					 			 switch(pc){
					 			 case 0: municionListaT1.add(i); break;
					 			 case 1: municionListaT2.add(i); break;
					 			 case 2: municionListaT3.add(i); break;
					 			 }
					 			if(municionLista<0) municionLista=i;
					 		 }
							 
						 }
						
					 }
					 
				}
				
				// Without autoRefill the scan stops at the first loaded magazine, so cargadorVacio
				// can only come from earlier slots; a loaded magazine wins below anyway.
				if( breakTheLoop & !autoRefill )
					i=ghostInventorySize;
			}
			
			int stackSize1=0;
			int stackSize2=0;
			int stackSize3=0;
			
			// Totals per ammo type, used only to tell whether the magazine's current ammo type has
			// any stock left.
			if(autoRefill){
				
				for(int m=0;m<municionListaT1.size();m++) stackSize1+=ghostInventory[municionListaT1.get(m)].field_77994_a;
				for(int m=0;m<municionListaT2.size();m++) stackSize2+=ghostInventory[municionListaT2.get(m)].field_77994_a;
				for(int m=0;m<municionListaT3.size();m++) stackSize3+=ghostInventory[municionListaT3.get(m)].field_77994_a;
				
			}
			
			//++++creando el cargador con lo que ese coloco en el arma
			ItemStack cargadorenelArma=null;
			
			// The magazine now in the gun is rebuilt as a stack so it can take the freed slot.
			// With tipocargador 0 it stays null, and that slot is emptied.
			int tipocargador=util.getInttag(pistola00, "tipocargador");
			
			//created new cargador ItemStack
			if(tipocargador>0){
				int tipomunicion=util.getInttag(pistola00, "tipomunicion");
				int municion=util.getInttag(pistola00, "municion");
				cargadorenelArma=crearCargador(tipocargador,tipomunicion,municion);
				}
			//now cargadorenelArma has a cargador with correct loaded bullet			
			//+++++++++++++++++++++++++++++++++++++++++++++++++++++
			
			//pero si el jugador tiene en su inventario
			//municionListaT entonces podra crear un cargador
			//con municion porque las municionListaT han desaparecido
			//+++validando donde estara el cargador de reemplazo
			ItemStack cargadordeReemplazo=null;
			// Without intercambiar, a gun that already has a magazine is never traded for an empty
			// one.
			if( !intercambiar && tipocargador>0 ) cargadorVacio=-1;
			// Refilling runs only when no loaded magazine exists but an empty one does.
			if( cargadorListo<0 & autoRefill & cargadorVacio>-1 ){
				if(municionLista>-1 ){
					
					//creando la logica de carga de cargadores
					cargadordeReemplazo=ghostInventory[cargadorVacio];
					// municionNecesaria is the room left in the magazine, for example 30 for an
					// empty standard magazine with municionmaxima 30.
					int ctipomunicion=util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion=util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima=util.getInttag(cargadordeReemplazo, "municionmaxima");
					int municionNecesaria=cmunicionmaxima-cmunicion;
					int municionDisponible=0;
					ArrayList<Integer> municionAUsar=new ArrayList<Integer>();
					int tipomunicionAU=0;
					// The magazine keeps its previous ammo type if any of that type remains;
					// otherwise tipomunicionAU is taken from the item in the first ammo slot
					// found.
					switch(ctipomunicion){
					case 1:if(stackSize1>0)tipomunicionAU=1;break;
					case 2:if(stackSize2>0)tipomunicionAU=2;break;
					case 3:if(stackSize3>0)tipomunicionAU=3;break;
					}
					
					if(tipomunicionAU==0){
					
					//arreglar depues data repedida plz
					ItemStack municionStack=ghostInventory[municionLista];
					if(municionStack!=null){
						Item municionItem = municionStack.func_77973_b();
						for(int pc=0;pc<municionesAdmitidas.length;pc++){
							 Item mpc=municionesAdmitidas[pc];
							 if( mpc !=null )
					 		 if(mpc==municionItem){
					 			 tipomunicionAU=pc+1;
					 		 } 
						 }
					}
					}
					
					// Selects the slot list of the chosen ammo type to draw from.
					switch(tipomunicionAU){
					case 1:municionAUsar=municionListaT1;break;
					case 2:municionAUsar=municionListaT2;break;
					case 3:municionAUsar=municionListaT3;break;
					}
					
					ItemStack stackT=null;
					int stackTSize=0;
					int municionAUsarSize=municionAUsar.size();
					// Draws from each stack in turn until the need is met. Example: a need of 30
					// with stacks of 20 and 64 takes all 20 from the first and then 10 from the
					// second, leaving municionDisponible at 30.
					for(int mu=0;mu<municionAUsarSize;mu++){
						stackT=ghostInventory[municionAUsar.get(mu)];
						stackTSize=stackT.field_77994_a;
						
						if(stackTSize>=municionNecesaria){
							ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible+=municionNecesaria;
							municionNecesaria=0;
						}else{
							ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT, stackTSize);
							municionDisponible+=stackTSize;
							municionNecesaria-=stackTSize;
						}
							
						// Setting mu to the list size ends the loop as soon as the magazine is
						// full.
						if(municionNecesaria<1){
							
							mu= municionAUsarSize;
							
						}
						
					}
					
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					
					// The total is capped at municionmaxima, though the draw above never takes
					// more than the room left.
					int municionAcargar=cmunicion+municionDisponible;
					if (municionAcargar> cmunicionmaxima) municionAcargar=cmunicionmaxima;
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					
					// The refilled magazine now counts as the loaded one, so the swap below uses
					// it.
					ghostInventory[cargadorVacio]=cargadordeReemplazo;
					cargadorListo=cargadorVacio;
					
				}else{
					// With autoRefill but no loose ammo, a gun that has a magazine keeps it rather
					// than taking an empty one.
					if( tipocargador>0 )
						cargadorVacio=-1;
				}
			}
			///+++++++++++++++++++++++++++++++++++++++++++++++++++++++
			
			//ahora en si se decide la importancia del cargador
			if(cargadorListo>-1){
					// The chosen slot receives the gun's old magazine, or null when the gun had
					// none.
					cargadordeReemplazo=ghostInventory[cargadorListo];
					
					ghostInventory[cargadorListo]=cargadorenelArma;
			}else if( cargadorVacio>-1)
				{
				cargadordeReemplazo=ghostInventory[cargadorVacio];
				
				ghostInventory[cargadorVacio]=cargadorenelArma;
				//ya tienes el cargador de reemplazo
				}
			
			// All four magazine tags are copied to the gun. tipocargadorAntes records the old
			// type, so getTextura can show it being pulled out before the new one goes in.
			if(cargadordeReemplazo!=null){
				int rtipocargador=util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);
				
				int rtipomunicion=util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);
				
				int rmunicion=util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", rmunicion);
				
				int rmunicionmaxima=util.getInttag(cargadordeReemplazo, "municionmaxima");
				util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
				funciono=true;
				
				// Written back only on success, so a failure leaves the stored inventory as it
				// was.
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
			
		}
		
		return funciono;
	}
	
	/**
	 * Pulls the magazine out of the gun into the last empty inventory slot. The gun's
	 * tipocargador, municion and municionmaxima are zeroed while tipomunicion is kept, and the
	 * action code, tipocargadorAntes and a 20-tick limit are set. Returns false without changes
	 * when no empty slot exists.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion){
		boolean funciono=false;
		
		int tca = util.getInttag(pistola00, "tipocargador");//su cargador
		
		if( playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = ((EntityLivingBase) playerIn);
			// Equipment slot 3 is read as the chest item; if tieneBolsillos reports a positive
			// size, the search skips the first six slots.
			ItemStack chestItem= shootingEntity.func_71124_b(3);
			int inventarioSize=0;
			ItemStack[] ghostInventory= util.leerInventarioFromNBT(shootingEntity);
	    	
			int ghostInventorySize=ghostInventory.length;
			// For players the last four entries of the array are left out of the search.
			if( playerIn instanceof EntityPlayer)
				ghostInventorySize=ghostInventorySize-4;
			//el inevntario del jugador
			//antes de modificarlo
			int startFrom=0;
			if( chestItem!=null ){
				
				inventarioSize=armasDisparables.tieneBolsillos(chestItem);
				
				if(inventarioSize>0){
					startFrom=6;
				}			
				
			}
			
			int espacioVacioU=-1;
			int espacioVacioP=-1;
	    	
			boolean breakTheLoop=false;
			// breakTheLoop is never set here, so the whole range is scanned and espacioVacioU ends
			// as the highest empty slot.
			for(int i=startFrom;i<ghostInventorySize;i++){
				ItemStack ghostItemStack=ghostInventory[i];
				Item ghostItem=null;
				if(ghostItemStack==null){//encontro un espacion vacio
					if(espacioVacioP<0)espacioVacioP=i;
					espacioVacioU=i;
				}
				
				if(breakTheLoop)
					i=ghostInventorySize;
			}
			
			ItemStack cargadordeReemplazo=null;
			ItemStack cargadorenelArma=null;
			
			// Example: with empty slots 8 and 20 in range, the magazine goes to slot 20.
			if(espacioVacioU>-1 ){
				
				int tipocargador=util.getInttag(pistola00, "tipocargador");
				int tipomunicion=util.getInttag(pistola00, "tipomunicion");
				int municion=util.getInttag(pistola00, "municion");
				cargadorenelArma=crearCargador(tipocargador,tipomunicion,municion);
				
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);
				
				ghostInventory[espacioVacioU]=cargadorenelArma;
                util.setInttag(pistola00, "accion", accion);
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
	 * Consumes the first activated redstone suspension item found in the same slot range as
	 * sacarElCargador and replaces it with a single glass bottle. It then sets lmunicion to 5000,
	 * with action 7 and a 20-tick limit. Returns false and changes nothing if no such item is
	 * found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
		
		boolean funciono=false;
		
		if( playerIn instanceof EntityLivingBase){
		
			EntityLivingBase shootingEntity = ((EntityLivingBase) playerIn);
			ItemStack chestItem= shootingEntity.func_71124_b(3);
			int inventarioSize=0;
			ItemStack[] ghostInventory= util.leerInventarioFromNBT(shootingEntity);
			
			int ghostInventorySize=ghostInventory.length;
			if( playerIn instanceof EntityPlayer)
				ghostInventorySize=ghostInventorySize-4;
			//el inevntario del jugador
			//antes de modificarlo
			int startFrom=0;
			if( chestItem!=null ){
				inventarioSize=armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){
					startFrom=6;
				}
			}
			
			int suspencioRedS=-1;
	    	
			boolean breakTheLoop=false;
			// The loop stops at the first match, so only one item is used per call.
			for(int i=startFrom;i<ghostInventorySize;i++){
				ItemStack ghostItemStack=ghostInventory[i];
				Item ghostItem=null;
				if(ghostItemStack!=null){
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem==TaldaTroItems.suspensionderedstoneActivada){
						suspencioRedS=i;
						breakTheLoop=true;
					}
				}
				
				if(breakTheLoop)
					i=ghostInventorySize;
			}
			
			ItemStack botellaVacia=new ItemStack(Items.field_151069_bo, 1, 0);
			ItemStack cargadorenelArma=null;
						
			if(suspencioRedS>-1){
				util.setInttag(pistola00, "lmunicion", 5000);
				util.setInttag(pistola00, "accion", 7);
	    		util.setInttag(pistola00, "limite", 20);
	    		util.setInttag(pistola00, "ciclos", 20);
				
				ghostInventory[suspencioRedS]=botellaVacia;
				funciono=true;
                //agg el inventario
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		
		return funciono;
		
	}
    
    
    /**
     * Client-side model chooser: converts the gun's tags and use progress into an integer code,
     * then maps the code to a model path. Codes come in blocks of 20 per magazine type, 0 to 3.
     * Within a block, +0 is rest, +1 and +2 are firing, +3 to +7 are the magazine animation, and
     * +11, +12 and +13 to +17 are the L-prefixed models. Any code without a case keeps the model
     * built first.
     */
    @SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining){
    	
		ModelResourceLocation modelresourcelocation= new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
    	// A tick above 999, which arises only for a useRemaining of 0 or less, falls back to 0;
    	// during use the tick counts up from 0.
    	int tick=1000-useRemaining;
    	if(tick>999) tick=0;
    	int texturajson=0;
    	boolean enable=true;
    	
    	int tipocargador=util.getInttag(pistola, "tipocargador");
		int tipodisparo=util.getInttag(pistola, "tipodisparo");
		int municion=util.getInttag(pistola, "municion");
		int tipocargadorcambio=util.getInttag(pistola, "tipocargadorcambio");
    	int accion= util.getInttag(pistola, "accion");
    	
    	// Defaults to the rest model of the loaded magazine type, for example 40 for type 2.
    	texturajson=tipocargador*20;
    	
    	// While idle with ammo, flash frames follow the fire mode's tick pattern and are then
    	// shifted into the magazine's block. Example: burst mode 1 with a type 1 magazine, tick 3
    	// and 10 rounds gives 1 + 20 = 21, the _CC_disparo model.
    	if( accion<1 & municion>0){
    		switch(tipodisparo){
    		case 0:
                switch(tick){
                case 1:  texturajson=1; break;
                case 2:  texturajson=1; break;
                default: texturajson=0; break;
                }
                break;
            case 1:
                if(tick<municion*2)
                    switch(tick){
                    case 1:
                    case 3:
                    case 5:  texturajson=1; break;
                    default: texturajson=0; break;
                    }
                else
                    texturajson=0;
                break;
            case 2:
                // Automatic mode flashes on every even tick from 2 up to twice the round count,
                // for example on ticks 2, 4 and 6 with 3 rounds.
                if(tick<(municion*2+1))
                    if(tick!=0&tick%2==0){
                        texturajson=1;
                    }else texturajson=0;
                else
                    texturajson=0;
                break;
            default:
            	break;
    		}
    		texturajson=texturajson+tipocargador*20;
    	}
    	
    	// During a multi-tick action the frame comes from a client counter instead of the use
    	// tick.
    	if(accion>1){
    		
    		int limite= util.getInttag(pistola, "limite");
    		int ciclos= util.getInttag(pistola, "ciclos");
    		
    		// conteo100 is read from NotificationMercenaria and reset to 0 there whenever it is
    		// negative.
    		int conteo100=NotificationMercenaria.getconteo100();
    		if( conteo100<0 ) {
    			NotificationMercenaria.setconteo100Zero();
    			conteo100=0;
    		}
    		// In action 5, holding the left mouse button pins the frame at 0. Once the button is
    		// released, the count returned by getlconteoAndSetToZero is sent to the server as
    		// lmuni_ followed by the count, but only if it is positive.
    		if(accion==5){
    			
    			if(Mouse.isButtonDown(0)){
    				conteo100=0;
    			}else{
    				int uso=NotificationMercenaria.getlconteoAndSetToZero();
        			if(uso>0)
        				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
    			}
    			
    		}
    		
    		// A counter more than one past limite restarts at 0.
    		if(conteo100>(limite+1)) {
    			NotificationMercenaria.setconteo100Zero();
    			conteo100=0;
    		}
    		
    		// ciclos must not be 0, and each setter in this file writes 20. The frame is the
    		// counter modulo ciclos, except that a counter exactly at ciclos keeps ciclos so the
    		// last insert frame shows. With 20, a counter of 20 gives tick 20, which is index 10
    		// of the insert array.
    		int conteo101= conteo100 %ciclos;
    		
    		if( conteo100 ==ciclos   )
    			conteo101=ciclos;
    		
    			
    		texturajson=0;
    		texturajson=getTextura(accion, conteo101, pistola);
    		
    		// Reaching limite sends a stapp message to the server; the server inventory tick ends
    		// the action only once the stapp tag is true.
    		if(conteo100==limite)
    			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
    		}
    	
    	// Codes 0 to 19 all use _SC models, so a gun without a magazine shows no firing frame and
    	// a single _SC_A00 frame throughout the magazine animation.
    	switch(texturajson){
    	case 0: modelresourcelocation=new ModelResourceLocation(base+"_SC", "inventory");break;

    	case 1: modelresourcelocation=new ModelResourceLocation(base+"_SC", "inventory");break;
    	case 2: modelresourcelocation=new ModelResourceLocation(base+"_SC", "inventory");break;
    	case 3: modelresourcelocation=new ModelResourceLocation(base+"_SC_A00", "inventory");break;
    	case 4: modelresourcelocation=new ModelResourceLocation(base+"_SC_A00", "inventory");break;
    	case 5: modelresourcelocation=new ModelResourceLocation(base+"_SC_A00", "inventory");break;
    	case 6: modelresourcelocation=new ModelResourceLocation(base+"_SC_A00", "inventory");break;
    	case 7: modelresourcelocation=new ModelResourceLocation(base+"_SC_A00", "inventory");break;
    	case 8: modelresourcelocation=new ModelResourceLocation(base+"_SC", "inventory");break;
    	case 9: modelresourcelocation=new ModelResourceLocation(base+"_SC", "inventory");break;
    	case 10: modelresourcelocation=new ModelResourceLocation(base+"_SC", "inventory");break;
    	case 11: modelresourcelocation=new ModelResourceLocation(base+"_SC_Ldisparo", "inventory");break;
    	case 12: modelresourcelocation=new ModelResourceLocation(base+"_SC_Ldisparo01", "inventory");break;
    	
    	case 13: modelresourcelocation=new ModelResourceLocation(base+"_SC_LA00", "inventory");break;
    	case 14: modelresourcelocation=new ModelResourceLocation(base+"_SC_LA01", "inventory");break;
    	case 15: modelresourcelocation=new ModelResourceLocation(base+"_SC_LA02", "inventory");break;
    	case 16: modelresourcelocation=new ModelResourceLocation(base+"_SC_LA03", "inventory");break;
    	case 17: modelresourcelocation=new ModelResourceLocation(base+"_SC_LA04", "inventory");break;
    	
    	case 18: modelresourcelocation=new ModelResourceLocation(base+"_SC", "inventory");break;
    	case 19: modelresourcelocation=new ModelResourceLocation(base+"_SC", "inventory");break;

    	case 20: modelresourcelocation=new ModelResourceLocation(base+"_CC", "inventory");break;
    	case 21: modelresourcelocation=new ModelResourceLocation(base+"_CC_disparo", "inventory");break;
    	case 22: modelresourcelocation=new ModelResourceLocation(base+"_CC_disparo01", "inventory");break;
    	case 23: modelresourcelocation=new ModelResourceLocation(base+"_CC_A00", "inventory");break;
    	case 24: modelresourcelocation=new ModelResourceLocation(base+"_CC_A01", "inventory");break;
    	case 25: modelresourcelocation=new ModelResourceLocation(base+"_CC_A02", "inventory");break;
    	case 26: modelresourcelocation=new ModelResourceLocation(base+"_CC_A03", "inventory");break;
    	case 27: modelresourcelocation=new ModelResourceLocation(base+"_CC_A04", "inventory");break;
    	case 31: modelresourcelocation=new ModelResourceLocation(base+"_CC_Ldisparo", "inventory");break;
    	case 32: modelresourcelocation=new ModelResourceLocation(base+"_CC_Ldisparo01", "inventory");break;
    	
    	case 33: modelresourcelocation=new ModelResourceLocation(base+"_CC_LA00", "inventory");break;
    	case 34: modelresourcelocation=new ModelResourceLocation(base+"_CC_LA01", "inventory");break;
    	case 35: modelresourcelocation=new ModelResourceLocation(base+"_CC_LA02", "inventory");break;
    	case 36: modelresourcelocation=new ModelResourceLocation(base+"_CC_LA03", "inventory");break;
    	case 37: modelresourcelocation=new ModelResourceLocation(base+"_CC_LA04", "inventory");break;
    	
    	case 40: modelresourcelocation=new ModelResourceLocation(base+"_CL", "inventory");break;
    	case 41: modelresourcelocation=new ModelResourceLocation(base+"_CL_disparo", "inventory");break;
    	case 42: modelresourcelocation=new ModelResourceLocation(base+"_CL_disparo01", "inventory");break;
    	case 43: modelresourcelocation=new ModelResourceLocation(base+"_CL_A00", "inventory");break;
    	case 44: modelresourcelocation=new ModelResourceLocation(base+"_CL_A01", "inventory");break;
    	case 45: modelresourcelocation=new ModelResourceLocation(base+"_CL_A02", "inventory");break;
    	case 46: modelresourcelocation=new ModelResourceLocation(base+"_CL_A03", "inventory");break;
    	case 47: modelresourcelocation=new ModelResourceLocation(base+"_CL_A04", "inventory");break;
    	case 51: modelresourcelocation=new ModelResourceLocation(base+"_CL_Ldisparo", "inventory");break;
    	case 52: modelresourcelocation=new ModelResourceLocation(base+"_CL_Ldisparo01", "inventory");break;
    	
    	case 53: modelresourcelocation=new ModelResourceLocation(base+"_CL_LA00", "inventory");break;
    	case 54: modelresourcelocation=new ModelResourceLocation(base+"_CL_LA01", "inventory");break;
    	case 55: modelresourcelocation=new ModelResourceLocation(base+"_CL_LA02", "inventory");break;
    	case 56: modelresourcelocation=new ModelResourceLocation(base+"_CL_LA03", "inventory");break;
    	case 57: modelresourcelocation=new ModelResourceLocation(base+"_CL_LA04", "inventory");break;
    	
    	case 60: modelresourcelocation=new ModelResourceLocation(base+"_CG", "inventory");break;
    	case 61: modelresourcelocation=new ModelResourceLocation(base+"_CG_disparo", "inventory");break;
    	case 62: modelresourcelocation=new ModelResourceLocation(base+"_CG_disparo01", "inventory");break;
    	case 63: modelresourcelocation=new ModelResourceLocation(base+"_CG_A00", "inventory");break;
    	case 64: modelresourcelocation=new ModelResourceLocation(base+"_CG_A01", "inventory");break;
    	case 65: modelresourcelocation=new ModelResourceLocation(base+"_CG_A02", "inventory");break;
    	case 66: modelresourcelocation=new ModelResourceLocation(base+"_CG_A03", "inventory");break;
    	case 67: modelresourcelocation=new ModelResourceLocation(base+"_CG_A04", "inventory");break;
    	case 71: modelresourcelocation=new ModelResourceLocation(base+"_CG_Ldisparo", "inventory");break;
    	case 72: modelresourcelocation=new ModelResourceLocation(base+"_CG_Ldisparo01", "inventory");break;
    	case 73: modelresourcelocation=new ModelResourceLocation(base+"_CG_LA00", "inventory");break;
    	case 74: modelresourcelocation=new ModelResourceLocation(base+"_CG_LA01", "inventory");break;
    	case 75: modelresourcelocation=new ModelResourceLocation(base+"_CG_LA02", "inventory");break;
    	case 76: modelresourcelocation=new ModelResourceLocation(base+"_CG_LA03", "inventory");break;
    	case 77: modelresourcelocation=new ModelResourceLocation(base+"_CG_LA04", "inventory");break;
    	default: break;
    	}
        return modelresourcelocation;
    }
    
    /**
     * Spawns one bullet on the server, configured from the gun's tags: tipodisparo sets the
     * precision value, tipomunicion sets the damage, and enchantments on the gun add damage,
     * knockback or fire. With tipomunicion 0 it plays the empty sound and spawns nothing.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){
    	if (!worldIn.field_72995_K){
    		
    		EnchantmentHelper.func_77509_b(playerIn);
    		
    		int spell = 0;
    		// R is a random 0 to 19 plus this enchantment level of the shooter, and a shot is
    		// critical when R exceeds 19. Level 0 never crits, level 1 crits only on a roll of 19
    		// (1 in 20), and each extra level adds another 1 in 20.
    		int spell1 = EnchantmentHelper.func_77517_e(playerIn);
    		//vamos a aplicar las encantaciones
    		
    		
    		
    		int R = (int)(Math.random()*20) + spell1;
    	    float damageM= (float)0;
            float damageI= (float)0;
        	int cantDeEntidadesAfectadas=1;
        	float  precision= (float) 10;
        	int tipomunicion = util.getInttag(pistola, "tipomunicion");
    		int tipodisparo= util.getInttag(pistola, "tipodisparo");
    		int[] ignorar = util.getIntArraytag(pistola, "ignorar");
    		
    		// Precision value passed to the bullet: 1 for mode 0, 3 for mode 1 and 6 for mode 2;
    		// any other mode keeps 10.
    		switch(tipodisparo){
    		case 0:
    			precision=(float) 1;
    			break;
    		case 1:
    			precision=(float) 3;
    			break;
    		case 2:
    			precision=(float) 6;
    			break;
    		}
    		
    		bala55645mm_entity bala55645 =new bala55645mm_entity(worldIn, playerIn,(float) 10,precision);
    		
    	    // Main damage rises with ammo type, 4.5, 5 and 6 for types 1 to 3, each with damageI
    	    // 0.5 and cantDeEntidadesAfectadas 2; any other type zeroes all three.
    	    switch (tipomunicion){
    		
    		case 1:
        			damageM=(float)  4.5F;
        			  damageI=(float)  0.5F;
            		  cantDeEntidadesAfectadas=2;
    			break;
    		case 2:
    				damageM=(float)  5F;
    				  damageI=(float)  0.5F;
    				cantDeEntidadesAfectadas=2;
    			break;
    		case 3:
    				damageM=(float)   6F;
    				  damageI=(float)  0.5F;
    				cantDeEntidadesAfectadas=2;
    			break;
    		default:
    				damageM=(float)  0;
      			  damageI=(float)  0;
      			  cantDeEntidadesAfectadas=0;
    			break;
    		}
    		
    		
    		bala55645.setPrecision(precision);
   			bala55645.setDamage(damageM);
   			bala55645.setDamageI(damageI);
   			bala55645.setCantDamage(cantDeEntidadesAfectadas);
   			bala55645.setIgnorar(ignorar);
    		
    		// A critical doubles only the main damage and is applied before the enchantment bonus,
    		// so that bonus is not doubled. Example: a type 3 crit with a level 2 bonus gives 6 ×
    		// 2 + 2 × 0.5 + 0.5 = 13.5.
    		if( R>19 ){
    			bala55645.setIsCritical(true);
    			bala55645.setDamage(bala55645.getDamage()*2);
    		}
    		
    		// Level n of this enchantment adds n × 0.5 + 0.5 to main damage, for example 1.0 at
    		// level 1.
    		spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if (spell > 0){
			bala55645.setDamage(bala55645.getDamage()+spell*0.5f+0.5f);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0){
				bala55645.setKnockbackStrength(spell);
			}
			// Both knockback enchantments call the same setter, so when both are present this
			// later one decides the strength.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if (spell > 0){
			bala55645.setKnockbackStrength(spell);
			}
			// Fire is set only for tipomunicion 2, by either of two enchantments.
			if(tipomunicion==2&EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) >0){
				bala55645.setIsOnFire(true);
			}
			if(tipomunicion==2&EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) >0){
				bala55645.setIsOnFire(true);
			}
			
    		// Both sounds play at volume and pitch 0.3, and only a loaded ammo type spawns the
    		// bullet entity.
    		if( tipomunicion ==0) worldIn.func_72956_a(playerIn,soundDisparo01, 0.3F, 0.3F);
    		else{
    			worldIn.func_72956_a(playerIn,soundDisparo00, 0.3F, 0.3F);
        		worldIn.func_72838_d(bala55645);
    		}
    		
    		
    	}
    }
    
    /**
     * Close-range attack on the first entity that util reports the shooter is aiming at, with
     * arguments 3 and 3. It clears the target's hurt-resistance timer so repeated calls are not
     * absorbed by invulnerability ticks and stops the target's horizontal motion. It then deals
     * 0.25 as mob damage from the shooter and lowers health by another 0.25 directly. Returns
     * whether a living target was hit.
     */
    public static boolean disparoIzq (World worldIn, Entity shootingEntity, ItemStack pistola ){
    	
    	boolean cortando=false;
    	ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn,shootingEntity, 3, 3);
    	EntityLivingBase target=null;
    	
    	if(entidades.size()>0){
    		// Both target and shooter must be living; the shooter is cast to build the damage
    		// source.
    		if(entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
    			cortando=true;
    			
    			target = ( (EntityLivingBase) entidades.get(0));
    			
    			target.field_70172_ad=0;
                target.field_70159_w=0;
                target.field_70179_y=0;
    			DamageSource damagesourceX = DamageSource.func_76358_a(  ((EntityLivingBase) shootingEntity  )) ;
    			
    			float damageM=(float)  0.25F;
            	float damageI=(float)  0.25F;
            	
                target.func_70097_a(damagesourceX, damageM);
                // setHealth runs after attackEntityFrom, so it subtracts from whatever health the
                // damage call left.
                target.func_70606_j(target.func_110143_aJ()-damageI);
                
    		}
    	}
    	
    	
    	return  cortando;
    }
    
    /**
     * Runs each tick of the held use on both sides, though disparo spawns only on the server. The
     * use is stopped when ammo is out, the enable flag is off, or an action above 2 is in
     * progress.
     */
    @Override
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count){
    	
    	World worldIn=playerIn.func_130014_f_();
    	
    	// count starts at the use duration of 1000, so tick is 0 on the first call and grows by
    	// one per tick.
    	int tick=1000-count;
    	int ciclo=8;
        int municion=util.getInttag(pistola, "municion");
        int tipodisparo=util.getInttag(pistola, "tipodisparo");
        boolean enable=util.getBooleantag(pistola, "enable");
        int accion= util.getInttag(pistola, "accion");
        if( accion >2)enable=false;
        if(municion>0 & enable ){
        	
        	switch(tipodisparo){
            case 0:
                // Single mode fires once, on the first tick.
                if(tick==0) disparo( pistola, playerIn, worldIn);
                break;
            case 1:
                // Burst mode fires on ticks 1, 3 and 5 while the tick is under twice the rounds
                // left, so 2 rounds give shots at ticks 1 and 3 only.
                if(tick<municion*2)
                    switch(tick){
                    case 1:
                    case 3:
                    case 5: disparo( pistola, playerIn, worldIn);break;
                    default:
                    }
                break;
            case 2:
                // Automatic mode fires on each even tick from 2 through twice the rounds, for
                // example 2, 4 and 6 for 3 rounds. municion is not reduced during the use, only on
                // release.
                if((tick!=0&tick%2==0)&(tick<municion*2+1)&tick%2==0) disparo( pistola, playerIn, worldIn);
                break;
            default:
            }
  
        } else{
        	
        	// Stopping the use runs the release handler and its ammo accounting.
        	playerIn.func_71034_by();
        	
        }
        
    	
    }
    
    /**
     * Release handler, server only: takes the rounds fired during the use off municion, refills or
     * arms autoRefill when the gun is nearly empty, and requests a magazine replacement once it is
     * empty. enable is turned off while the ammo is charged and back on at the end.
     */
    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft){
    	// tick is how long the use lasted, on the same scale as onUsingTick.
    	int tick=1000-timeLeft;
    	int ciclo=8;
    	
    	if(!worldIn.field_72995_K){
        	int municion=util.getInttag(pistola, "municion");
        	int tipocargador=util.getInttag(pistola, "tipocargador");
        	int tipodisparo= util.getInttag(pistola, "tipodisparo");
        	boolean enable= util.getBooleantag(pistola, "enable");
        	
        	if(!enable){
        		return;
        	}
            // For a dummy held by a player, the held slot is replaced with a new stack of the item
            // demeLaPistola returns for tipoDePistola. The new stack carries over the metadata and
            // the whole NBT compound, and nothing else is done.
            if( esUnDummy()&&playerIn instanceof EntityPlayer){
            	NBTTagCompound p00Compound=pistola.func_77978_p();
            	int tipoDePistola =util.getInttag(pistola, "tipoDePistola");
            	int metadata = util.getInttag(pistola, "metadata");
            	ItemStack pistola01 =new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
            	pistola01.func_77982_d(p00Compound);
            	int slot= ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
            	((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot ,pistola01);
            	return;
            }
        	// No rounds are taken off while an action code above 1 is set.
        	int accion= util.getInttag(pistola, "accion");
            if( accion >1)enable=false;
        	if(enable&& municion>0){
                switch(tipodisparo){
                case 0:
                    municion--;
                    break;
                case 1:
                    // Burst charges the hold time in ticks halved and rounded down, up to 3:
                    // releasing at tick 4 takes 2 rounds, and any tick of 6 or more takes 3.
                    if(tick<6)
                        municion=municion-(tick/2);
                    
                    else
                        municion=municion-3;
                    break;
                case 2:
                    // Auto mode fires on even ticks, so releasing at tick 9 charges (9-1)/2 = 4
                    // rounds; the clamp below keeps municion from going negative.
                    municion=municion-((tick - 1)/2);
                    break;
                default:
                }
                // The deductions can exceed what is left, so the count is clamped at 0 before
                // being stored.
                if(municion<0){
                    municion=0;
                }
                util.setInttag(pistola, "municion", municion);
                util.setBooleantag(pistola, "enable", false);
            }
            boolean autoRefill;
            // With municion at 1 or less and one particular enchantment on the gun, the magazine
            // is refilled to municionmaxima in place, so no replacement follows.
            if(municion<=1&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) >0){
                int  municionmaxima= util.getInttag(pistola, "municionmaxima");
                municion=municionmaxima;
                util.setInttag(pistola, "municion", municion);
            }
            
            // autoRefill is switched on by an enchantment or by Mercenary.getAutoreload(), and
            // switched off again once it is on and neither holds. The off check uses the value
            // read before this block changed the tag.
            if(municion<=1){
            	 autoRefill= util.getBooleantag(pistola, "autoRefill");
            	if(!autoRefill){
            	if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) >0){
                    util.setBooleantag(pistola, "autoRefill", true);
                }
                if(Mercenary.getAutoreload()){
                    util.setBooleantag(pistola, "autoRefill", true);
                }
            	}
                if(autoRefill&!Mercenary.getAutoreload()&EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <=0){
                    util.setBooleantag(pistola, "autoRefill", false);
                }
            }
            // An empty gun raises reemplazar, which the next server inventory tick turns into a
            // magazine swap.
            if(municion<1){
                util.setBooleantag(pistola, "reemplazar", true);
            }
            // Re-enabled last so the next use can fire.
            util.setBooleantag(pistola, "enable", true);
        }
    	
    }
	
	/**
	 * Runs when the full 1000-tick use elapses. It charges ammo as a release with timeLeft 0,
	 * which is tick 1000: 3 rounds in burst mode, and (1000 - 1) / 2 = 499 before clamping in
	 * automatic mode. enable is then set true even if the release handler returned early.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn){
			if(!worldIn.field_72995_K){
				this.func_77615_a(pistola, worldIn, playerIn, 0);
				util.setBooleantag(pistola, "enable", true);
			}
		return pistola;
	}
	
    /**
     * The 1000-tick use length is the base of every tick calculation here (1000 minus the
     * remaining count).
     */
    @Override
	public int func_77626_a(ItemStack pistola){
		return 1000;
	}
    /**
     * NONE suppresses the bow-draw pose while the gun is in use.
     */
    @Override
	public EnumAction  func_77661_b(ItemStack pistola){
		return EnumAction.NONE;
	}
	
	 /**
     * Called when item is crafted/smelted.
     */
	@Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
		// Crafting or smelting sets up the tags at once; other paths rely on the lazy check in the
		// click handlers.
		intialize(pistola);
    }
	
	/**
	 * Writes the full starting tag set for a gun from its metadata, overwriting any existing
	 * values. Metadata 1 to 5, 6 to 10 and 11 to 15 give magazine types 1, 2 and 3 with capacities
	 * 30, 60 and 99; any other value gives no magazine.
	 */
	public static void intialize(ItemStack pistola){
		int mm=0;
    	int tc=0;
    	switch(  pistola.func_77960_j() ){
    	case 1:
    	case 2:
    	case 3:
    	case 4:
    	case 5:
    		mm=30;
    		tc=1;
    		break;
    	case 6:
    	case 7:
    	case 8:
    	case 9:
    	case 10:
    		mm=60;
    		tc=2;
    		break;
    	case 11:
    	case 12:
    	case 13:
    	case 14:
    	case 15:
    		mm=99;
    		tc=3;
    		break;
    	default:
    		mm=0;
    		tc=0;break;
    	}
    	
    	int m=0;
    	int tm=0;
    	// The position within each group of five sets the load: first is empty with type 1 ammo,
    	// second is full with type 1, third is full with type 2, fourth is full with type 3, and
    	// fifth has a random count and type. Example: metadata 8 gives a full large magazine of 60
    	// type 2 rounds.
    	switch(  pistola.func_77960_j()){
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
    		// Random load: a count from 0 to mm − 1 and ammo type 1 or 2.
    		m=(int) (Math.random()*(mm));
    		tm=(int) (Math.random()*2)+1;
    		break;
    	// Outside 1 to 15, tm stays 0, the type for which disparo plays the empty sound and spawns
    	// nothing.
    	default:
    		m=0;break;
    	}
    	
        util.setInttag(pistola,"municiondisponible", 0);//N SE DEBE COPIAR LO DISPONIBOLE EN EL CARGADOR
        
        util.setInttag(pistola,"municion", m);
        
        util.setInttag(pistola,"municionmaxima", mm);
        util.setInttag(pistola,"tipomunicion", tm);
        util.setInttag(pistola,"tipomunicionmin", 1);
        util.setInttag(pistola,"tipomunicionmax", 3);
        
        util.setInttag(pistola,"tipocargador", tc);
        util.setInttag(pistola,"tipocargadormin", 0);
        util.setInttag(pistola,"tipocargadormax", 3);
        util.setInttag(pistola,"tipocargadorAntes", 0);
        
        util.setInttag(pistola,"tipodisparo", 1);
        util.setInttag(pistola,"tipodisparomin", 0);
        util.setInttag(pistola,"tipodisparomax", 2);
        
        
        // A second set of l-prefixed tags mirrors the magazine values; lmunicion starts at 0 and
        // cargarSuspencionDeRedstone later sets it to 5000.
        util.setInttag(pistola,"lmuniciondisponible", 0);
        
        util.setInttag(pistola,"lmunicion", 0);
        
        util.setInttag(pistola,"lmunicionmaxima", mm);
        util.setInttag(pistola,"ltipomunicion", tm);
        util.setInttag(pistola,"ltipomunicionmin", 1);
        util.setInttag(pistola,"ltipomunicionmax", 3);
        
        util.setInttag(pistola,"ltipocargador", tc);
        util.setInttag(pistola,"ltipocargadormin", 0);
        util.setInttag(pistola,"ltipocargadormax", 3);
        
        util.setInttag(pistola,"ltipocargadorcambio", 0);
        
        util.setInttag(pistola,"ltipodisparo", 0);
        util.setInttag(pistola,"ltipodisparomin", 0);
        util.setInttag(pistola,"ltipodisparomax", 0);
        
        // The random serial is what shouldCauseReequipAnimation compares, so changing it makes the
        // held gun replay its equip animation.
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        util.setInttag(pistola, "metadata", pistola.func_77960_j());
        // Starts idle, with a 20-tick action window and firing enabled.
        util.setInttag(pistola, "accion", 0);
        util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);
        util.setBooleantag(pistola, "enable", true);
        util.setBooleantag(pistola, "stapp", false);
        util.setBooleantag(pistola, "extraer", false);
        util.setBooleantag(pistola, "reemplazar", false);
        util.setBooleantag(pistola, "inicializado", true);
        //por defecto la auto recarga esta en OFF
        util.setBooleantag(pistola, "autoRefill", false);
        util.setBooleantag(pistola, "cortando", false);
        int[]array= {0};
        util.setIntArraytag(pistola, "resourcesArray", array);
        // ignorar is passed to each bullet through setIgnorar in disparo.
        int[]i= {-2};
        util.setIntArraytag(pistola, "ignorar", i);
        // tipoDePistola is the value the dummy branch of the release handler passes to
        // demeLaPistola.
        util.setInttag(pistola, "tipoDePistola", 20);
        
	}
	
	
	
    /**
     * Return the enchantability factor of the item
     */
	@Override
	public int func_77619_b(){
		// A low enchantability of 1, which the enchanting table uses.
		return 1;
	}
	
	/**
	 * Suppresses the re-equip animation while the serial stays the same, so frequent tag writes
	 * (ammo, accion, counters) do not make the held gun bob; switching to a gun with another
	 * serial still animates.
	 */
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged){
		int oldStackSN= util.getInttag(oldStack, "numerodeserie");
		int newStackSN= util.getInttag(newStack, "numerodeserie");
		if( oldStackSN == newStackSN  )
		return false;
		
		return true;
	}
	
	 /**
     * allows items to add custom lines of information to the mouseover description
     */
	@SideOnly(Side.CLIENT)
	@Override
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced){
		
		// Builds the tooltip from tags: rounds left, magazine kind, a usage hint and the ammo
		// type. An unknown magazine or ammo code leaves its line empty.
		int municion=util.getInttag(pistola, "municion");
    	
		String lore="municion="+municion;
		String lore0="";
		String lore1="press asterix (*) to take out the clip";
		String lore2="";
		String lore3="Only for Magazines 55645 whith 5.56x45mm Munition";
		int tipomunicion= util.getInttag(pistola, "tipomunicion");
		switch (tipomunicion){
		case 1:
			lore2=" Standar 5.56x45mm munition";
			break;
		case 2:
			lore2="RedStone 5.56x45mm munition";
			break;
		case 3:
			lore2="Obsidian 5.56x45mm munition";	
			break;
		}
		switch (util.getInttag(pistola, "tipocargador")){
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
