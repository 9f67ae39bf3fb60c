package taldatro.items.armasdefuego.escopetaspas12;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.perdigon_entity;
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

/**
 * Extends ItemBow so a held use can run for a fixed length; every behaviour below keys off the
 * metadata and NBT tags of the stack rather than fields of the item.
 */
public class escopetaSPAS12_Dummy extends ItemBow {

	/**
	 * Registers with GameRegistry under the bare name, while func_77655_b receives it prefixed
	 * with "modmercenario_"; func_77627_a(true) matters because intialize derives capacity and
	 * starting shells from metadata 1 to 15.
	 */
	public escopetaSPAS12_Dummy() {
		String name = "escopetaSPAS12_Dummy";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}
	
	/**
	 * Returns the same fixed string for every stack, so all metadata variants share one name key,
	 * which is not the registry name passed in the constructor.
	 */
	public String func_77667_c(net.minecraft.item.ItemStack stack) {
		return "escopetaSPAS12";
	}

	/**
	 * Leaves subItems untouched, so this override adds no variants to the list it is given.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
	}

	/**
	 * Initialises the tags on first use, then starts a use lasting func_77626_a (1000) ticks;
	 * onUsingTick, func_77615_a and getModel all compute the elapsed tick as 1000 minus the
	 * remaining count.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		boolean inicializado;
		inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}
		playerIn.func_71008_a(pistola, func_77626_a(pistola));
		return pistola;	
	}
    //= CONFIGURACION =============================================================================================================================================
	static String base="modmercenario"+":"+"escopetaspas12"+"/"+"escopetaSpas12";
	static String soundUnload="modmercenario:winchester1200_pump";
	static String soundReload="modmercenario:winchester1200_loadBullet";	
	static String soundLReload= "modmercenario:suspencionderedstoneActivada";
	/**
	 * The secondary-mode unload sound is the same sound as the secondary-mode reload.
	 */
	static String soundLUnload= soundLReload;	
	/**
	 * disparo plays soundDisparo00 once per volley; disparoIzq plays soundLDisparo00 every fifth
	 * render tick while cutting.
	 */
	static String soundDisparo00= "modmercenario:winchester1200_disparo";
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
	 * Builds a new array on each call; the order is significant because sacarMunicion files
	 * matches at index 0, 1, 2 into its T1, T2, T3 lists and creates stacks with
	 * municionesAdmitidas[tipomunicion-1], so "tipomunicion" 1 to 3 is the index plus one.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item municionesAdmitidas[]={TaldaTroItems.cartucho12G_standar, TaldaTroItems.cartucho12G_venomous, TaldaTroItems.cartucho12G_antiEnder}; 
		return municionesAdmitidas;
	}
	
	public static int[] getTiposDeCargadorAdmitidos(){
		int tiposDeCargadorAdmitidos[]={
				0
		};
		return tiposDeCargadorAdmitidos;
	}
	
	/**
	 * Returns TaldaTroItems.cargador55645 whatever tc is passed.
	 */
	public static Item getCargadorAdmitido(int tc){
		return TaldaTroItems.cargador55645;
	}	
	
	/**
	 * Frame indices for the unload animation, read by tick in getTextura and clamped to the last
	 * entry. The same twelve values come back for every argument; 20, 40 and 60 are the idle
	 * frames of the "_CC", "_CL" and "_CG" models in getModel.
	 */
	static int[] getResourcesArraySacar(int a){
		int[] array={
				20, 20, 40, 40, 60, 60, 40, 40, 20, 20, 20, 20
		};
		return array;
	}
	
	/**
	 * Load-animation frames chosen by shell type a: 1 gives 23 to 27 ("_CC_A00" to "_CC_A04"), 2
	 * gives 43 to 47 and 3 gives 63 to 67; any other a keeps the first array, whose values 3 to 7
	 * all map to "_SC_A00". Example: a = 2 at tick 3 gives 44, the "_CL_A01" model.
	 */
	static int[] getResourcesArrayMeter(int a){		
		int[] array={
				 3,  3,  3,  4,  5,  5,  6,  7,  7,  7
		};
		switch (a) {
		case 1:
			int[] array1={
					27, 26, 25, 24, 23, 23, 23, 23, 23
			};
			array=array1;
			break;
		case 2:
			int[] array2={
					47, 46, 45, 44, 43, 43, 43, 43, 43
			};
			array=array2;
			break;
		case 3:
			int[] array3={
					67, 66, 65, 64, 63, 63, 63, 63, 63
			};
			array=array3;
			break;
		}
		return array;
	}
	
	/**
	 * Redstone-load frames for action 7, twenty entries with four ticks per frame; the block for
	 * magazine type r starts at 13 + 20*r. Example: r = 1 at tick 9 reads index 9, value 35, which
	 * getModel maps to "_CC_LA02".
	 */
	static int[] getRedstoneArray(int r){
		int[] array={
				13, 13, 13, 13,//1
				14, 14, 14, 14,//2
				15, 15, 15, 15,//3
				16, 16, 16, 16,//4
				17, 17, 17, 17 //5
		};
		switch (r) {
		case 1:
			int[] array1={
					33, 33, 33, 33,//1
					34, 34, 34, 34,//2
					35, 35, 35, 35,//3
					36, 36, 36, 36,//4
					37, 37, 37, 37 //5
			};
			array=array1;
			break;
		case 2:
			int[] array2={
					53, 53, 53, 53,//1
					54, 54, 54, 54,//2
					55, 55, 55, 55,//3
					56, 56, 56, 56,//4
					57, 57, 57, 57 //5
			};
			array=array2;
			break;
		case 3:
			int[] array3={
					73, 73, 73, 73,//1
					74, 74, 74, 74,//2
					75, 75, 75, 75,//3
					76, 76, 76, 76,//4
					77, 77, 77, 77 //5
			};
			array=array3;
			break;
		}
		return array;
	}
	
	/**
	 * Maps the current action to a frame index for getModel and plays cue sounds at fixed ticks.
	 * tick is the position within the current cycle and accionTick the total count since the
	 * action began; actions not listed return 0, the plain "_SC" model.
	 */
	static int getTextura(int accion, int tick, int accionTick, ItemStack pistola, Entity shootingEntity){
		int textura=0;
		int tipocargador=util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes=util.getInttag(pistola, "tipocargadorAntes");
		
		int municionmaxima=util.getInttag(pistola, "municionmaxima");
		int tipomunicion=util.getInttag(pistola, "tipomunicion");
		
		switch (accion) {
		case 3:
			int limite=util.getInttag(pistola, "limite");
			int ciclos=util.getInttag(pistola, "ciclos");
			// Counts whole cycles in the action. Example: a load of 6 shells sets limite =
			// 8*(6+1)+1 = 57 and ciclos 8, so ciclosMax = 7, and cycle 5 (accionTick 40 to 47) is
			// the one that switches to the unload frames and sound.
			int ciclosMax=limite/ciclos;
			int ciclosAtc=accionTick/ciclos;			
			if (tick<10) {
				int[] resources;
				resources=getResourcesArrayMeter(tipomunicion);
				if (ciclosAtc==ciclosMax-2){
					// The nested if ties the unload sound to both tick 1 and permitirSonido, while
					// the swap to the unload frames applies to every tick of that cycle.
					if (tick==1)
					if (NotificationMercenaria.permitirSonido())
						shootingEntity.func_85030_a(getSoundUnload(), 1.0F, 1.0F);
					resources=getResourcesArraySacar(0);
				}
				// Plays the reload sound at tick 5 of each load cycle, at the lower 0.6 volume and
				// pitch.
				if (tick==5) {
					if (NotificationMercenaria.permitirSonido())
						shootingEntity.func_85030_a(getSoundReload(), 0.6F, 0.6F);
				}
				// Ticks past the end of the array keep showing its last frame instead of going out
				// of bounds.
				int resourcesSize=resources.length;
				if (tick<resourcesSize)	
					textura=resources[tick];
				else textura=resources[resourcesSize-1];
			}
			break;
		case 1:
		case 2:
			// During actions 1 and 2 the unload sound is timed to tick 4 of each cycle.
			if (tick==4){
				if (NotificationMercenaria.permitirSonido())
					shootingEntity.func_85030_a(getSoundUnload(), 1.0F, 1.0F);
			}
			if (tick<10) {
				int[] resources=getResourcesArraySacar(0);
				int resourcesSize=resources.length;
				if (tick<resourcesSize)	
					textura=resources[tick];
				else textura=resources[resourcesSize-1];
			}
			break;
		case 5:
			boolean cortando=util.getBooleantag(pistola, "cortando");
			// Frame 12 while "cortando" is set and 11 otherwise, offset by magazine type. Example:
			// tipocargador 2 while cutting gives 52, the "_CL_Ldisparo01" model.
			if (cortando) textura=12+(tipocargador*20);
			else textura=11+(tipocargador*20);				
			break;
		case 7:
			// cargarSuspencionDeRedstone sets ciclos 20, so tick runs 0 to 19 here and indexes the
			// twenty redstone frames directly.
			if (tick<20) {
				int[] resources=getRedstoneArray(tipocargador);
				int resourcesSize=resources.length;
				if (tick<resourcesSize)	
					textura=resources[tick];
				else textura=resources[resourcesSize-1];
			}
			break;
		case 10:
			// Idle frame per magazine type: 0, 20, 40 or 60, which getModel maps to "_SC", "_CC",
			// "_CL" and "_CG".
			textura=tipocargador*20; 
			break;
		}
	
		return textura;
	}
	
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn,
			Entity playerIn, int itemSlot, boolean isSelected) {
		
		// Acts only on the selected stack and only while worldIn.field_72995_K is false, the same
		// check that guards disparo and func_77615_a, so the action tags change on one side only.
		if (isSelected & !worldIn.field_72995_K) {	
			boolean Deberiafuncionar = util.getBooleantag(pistola, "enable");
			int accion=util.getInttag(pistola, "accion");
			
			int tipocargador=0;
			int tipodisparo=0;
			int municion=0; 
			int municionmaxima=0;
			
			boolean stapp=util.getBooleantag(pistola, "stapp");		
			
			// A new load or unload can start only when no action is running, so flags set
			// mid-animation wait until the action is cleared.
			if (accion==0) {
				tipocargador=util.getInttag(pistola, "tipocargador");
				tipodisparo=util.getInttag(pistola, "tipodisparo");
				municion=util.getInttag(pistola, "municion");
				municionmaxima=util.getInttag(pistola, "municionmaxima");
				int tipocargadorcambio=util.getInttag(pistola, "tipocargadorcambio");	

				boolean extraer=util.getBooleantag(pistola, "extraer");
				boolean reemplazar=util.getBooleantag(pistola, "reemplazar");			
				boolean perderTiempo=false;
													
				// With "extraer" set, a loaded gun is unloaded (2) and an empty one is loaded (3);
				// a failed sacarMunicion call only marks perderTiempo.
				if (accion==0&extraer) {
					if (municion>0) {
						// sacarMunicion has already written the "accion" tag and its timer tags on
						// success; the local accion only records the outcome so the following
						// checks skip.
						if (sacarMunicion(playerIn, pistola, 2)) accion=2;
						
						else perderTiempo=true;
					}
					else {
						if (sacarMunicion(playerIn, pistola, 3)) accion=3;
						else perderTiempo=true;
					}					
				}
				
				// Reached only if "extraer" did not already start an action, because accion is no
				// longer 0 in that case.
				if (accion==0&reemplazar) {
					if (sacarMunicion(playerIn, pistola, 3)) accion=3;
					else perderTiempo=true;
				}
				
				// When no shells could be moved, stores action 10 with a 20-tick timer so getModel
				// shows one idle cycle, still reaches "limite" and sends "stapp", which clears the
				// flags below.
				if (accion==0&perderTiempo){
					accion=10;
					util.setInttag(pistola, "accion", accion);
					tipocargador=util.getInttag(pistola, "tipocargador");							
					util.setInttag(pistola, "limite", 20); 
					util.setInttag(pistola, "ciclos", 20);
				}
			}
			
			// "stapp" marks the end of the client animation; loads (3 and 4) get a closing reload
			// sound when "tipocargador" read now is above 0.
			if (stapp){
				switch(accion){				
				case 3:
				case 4:
					tipocargador=util.getInttag(pistola, "tipocargador");
					if (tipocargador>0) worldIn.func_72956_a(playerIn, getSoundReload(), 0.8F, 0.8F);
					break;
				}
				
				// Clearing all four tags together returns the gun to action 0 and drops the
				// request flags, so the next tick does not start the same load or unload again.
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "reemplazar", false);
			}
		}		
	}
	
	/**
	 * Moves shells between the stack and an inventory array read with util.leerInventarioFromNBT:
	 * action 2 returns loaded shells to the inventory, action 3 loads an empty gun from it. The
	 * array is written back only when something changed, and the method then returns true and sets
	 * the "accion", "limite" and "ciclos" tags that drive the animation. A shooter that is not an
	 * EntityLivingBase gets false with nothing touched.
	 */
	public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion){
		boolean funciono=false;
		int tipocargador=util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;		
			// If slot 3 of func_71124_b holds an item for which armasDisparables.tieneBolsillos is
			// above 0, scanning starts at index 6 and skips the first six entries.
			ItemStack chestItem=shootingEntity.func_71124_b(3);
			int inventarioSize=0;
			
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);		
			
			int ghostInventorySize=ghostInventory.length;
			// For players the last four entries of the array are left out of the scan.
			if (playerIn instanceof EntityPlayer) ghostInventorySize-=4;
						
			int startFrom=0;
			if (chestItem!=null) {
				inventarioSize=armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize>0) startFrom=6;
			}
	        // espacioVacioP keeps the first empty index and espacioVacioU the last; only
	        // espacioVacioU is used when a new stack has to be created.
	        int espacioVacioU=-1;
	        int espacioVacioP=-1;
	        int municionLista=-1;
	        Item[] municionesAdmitidas=getMunicionesAdmitidas();
	        ArrayList<Integer>  municionListaT1 = new ArrayList<Integer>();
	        ArrayList<Integer>  municionListaT2 = new ArrayList<Integer>();
	        ArrayList<Integer>  municionListaT3 = new ArrayList<Integer>();
	        boolean breakTheLoop=false;       
	        
			// A single pass records empty slots and sorts each admitted shell stack into the list
			// for its type by position in municionesAdmitidas; null entries in that array never
			// match.
			for ( int i =startFrom; i < ghostInventorySize; i++ ){
			    ItemStack ghostItemStack = ghostInventory[i];
			    Item ghostItem=null;
			    if (ghostItemStack==null) {//TOMAR UN ESPACIO VACIO
			    	if (espacioVacioP<0) espacioVacioP=i;
			    	espacioVacioU=i;
			    }
			    
			    else { //TOMAR UN la Municion
			    	ghostItem = ghostItemStack.func_77973_b();
			    		
				    for (int pc=0; pc<municionesAdmitidas.length; pc++) {
				    	Item mpc=municionesAdmitidas[pc];
				    	if (mpc !=null && ghostItem==mpc) {
				    		switch(pc){
					    	case 0:
					    		municionListaT1.add(i); break;
					    	case 1:
					    		municionListaT2.add(i); break;	
					    	case 2:
					    		municionListaT3.add(i); break;	
				    		}	
				    		
				    		if (municionLista<0) municionLista=i;
				    	}
				    }	
			    }		         
			    if (breakTheLoop) i=ghostInventorySize;
			}
			
			
			// Totals per shell type, used to decide whether a load is possible and to pick a
			// fallback type.
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			for (int m=0; m<municionListaT1.size(); m++) {
				stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
		    }
			for (int m=0; m<municionListaT2.size(); m++) {
				stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
		    }
			for (int m=0; m<municionListaT3.size(); m++) {
				stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
		    }
			

			int municion=util.getInttag(pistola00, "municion");
			// Loading fills up to one more than the stored "municionmaxima": with a stored 6,
			// municion can reach 7.
			int municionmaxima = 1+util.getInttag(pistola00, "municionmaxima");
			int tipomunicion=util.getInttag(pistola00, "tipomunicion");
						
			
			int stackSizeX=0;
			int municionX=municion;
			ItemStack municionStackX=null;			
			boolean hayUnCambio = false;
						
			// Unload works on municionX, a working copy, so the original municion is still
			// available to size the animation when the change succeeds.
			if (accion==2 & municion>0){
				
				switch (tipomunicion) {
				case 1:
					
					if (stackSize1 >0){
						for (int m=0; m<municionListaT1.size(); m++) {
							municionStackX = ghostInventory[municionListaT1.get(m)];//tomo uno
							if (municionStackX !=null) {
								stackSizeX = municionStackX.field_77994_a;
								
								// Tops up existing stacks of the loaded type to 64 before making a
								// new one. Example: 6 shells onto a stack of 60 gives 66, so the
								// stack becomes 64 and 2 carry on to the next stack of that type.
								if (municionX>0&stackSizeX<64){
									stackSizeX+=municionX;
									if (stackSizeX>64) {
										municionX=stackSizeX-64;
										municionStackX.field_77994_a = 64;
										
										ghostInventory[municionListaT1.get(m)] = municionStackX;
										hayUnCambio = true;
									}
									else{
										municionX=0;
										municionStackX.field_77994_a = stackSizeX;	
										ghostInventory[municionListaT1.get(m)] = municionStackX;
										hayUnCambio = true;
									}				
								}
							}								
						}	
					}
					
					//CREO UN NUEVO STACK SI ES NECESARIO
					if (municionX>0&municionX<65&espacioVacioU>-1) {
						// Puts the remainder in the last empty slot found during the scan; the
						// guard requires a remainder of 1 to 64 and at least one empty slot.
						ghostInventory[espacioVacioU] =  new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX=0;
						hayUnCambio = true;						
					}					
					// If shells are still left over the unload counts as failed, the array is not
					// written back and the gun tags keep their values.
					if (municionX>0) hayUnCambio = false;//NOHICE NADA BORROR
					break;
				case 2:
					if (stackSize2 >0){
						for (int m=0; m<municionListaT2.size(); m++) {
							municionStackX = ghostInventory[municionListaT2.get(m)];//tomo uno
							if (municionStackX !=null) {
								stackSizeX = municionStackX.field_77994_a;
								
								if (municionX>0&stackSizeX<64){
									stackSizeX+=municionX;
									if (stackSizeX>64) {
										municionX=stackSizeX-64;
										municionStackX.field_77994_a = 64;
										
										ghostInventory[municionListaT2.get(m)] = municionStackX;
										hayUnCambio = true;
									}
									else{
										municionX=0;
										municionStackX.field_77994_a = stackSizeX;	
										ghostInventory[municionListaT2.get(m)] = municionStackX;
										hayUnCambio = true;
									}				
								}
							}								
						}	
					}
					
					//CREO UN NUEVO STACK SI ES NECESARIO
					if (municionX>0&municionX<65&espacioVacioU>-1) {
						// Same remainder placement as for type 1, using the type-2 shell item.
						ghostInventory[espacioVacioU] =  new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX=0;
						hayUnCambio = true;						
					}					
					if (municionX>0) hayUnCambio = false;//NOHICE NADA BORROR
					break;
				case 3:
					if (stackSize3 >0){
						for (int m=0; m<municionListaT3.size(); m++) {
							municionStackX = ghostInventory[municionListaT3.get(m)];//tomo uno
							if (municionStackX !=null) {
								stackSizeX = municionStackX.field_77994_a;
								
								if (municionX>0&stackSizeX<64){
									stackSizeX+=municionX;
									if (stackSizeX>64) {
										municionX=stackSizeX-64;
										municionStackX.field_77994_a = 64;
										
										ghostInventory[municionListaT3.get(m)] = municionStackX;
										hayUnCambio = true;
									}
									else{
										municionX=0;
										municionStackX.field_77994_a = stackSizeX;	
										ghostInventory[municionListaT3.get(m)] = municionStackX;
										hayUnCambio = true;
									}				
								}
							}								
						}	
					}
					
					//CREO UN NUEVO STACK SI ES NECESARIO
					if (municionX>0&municionX<65&espacioVacioU>-1) {
						// Same remainder placement as for type 1, using the type-3 shell item.
						ghostInventory[espacioVacioU] =  new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX=0;
						hayUnCambio = true;						
					}					
					if (municionX>0) hayUnCambio = false;//NOHICE NADA BORROR
					break;
				}
				// On success the gun is emptied and the animation is sized from the original
				// count: 6 shells give limite 8*6+1 = 49 with 8-tick cycles.
				if (hayUnCambio) {
					util.setInttag(pistola00, "tipocargador", 0);
					util.setInttag(pistola00, "municion", 0);
					util.setInttag(pistola00, "accion", 2);
					util.setInttag(pistola00, "ciclos", 8);
					util.setInttag(pistola00, "limite", 8*municion+1);
					funciono=true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				} 
			}	



			// Loading is only allowed into an empty gun.
			if (accion==3 & municion<1) {	
				int municionDisponible=0;

				switch (tipomunicion) {
				case 1: municionDisponible=stackSize1; break;
				case 2: municionDisponible=stackSize2; break;
				case 3: municionDisponible=stackSize3; break;
				}
				
				// With none of the current type available, falls back to the first type that has
				// any, in order 1, 2, 3, and stores it; with none at all the stored type is
				// rewritten unchanged and nothing loads.
				if (municionDisponible<1){
					if (stackSize1 >0){
						municionDisponible=stackSize1; 
						tipomunicion=1;
					}
					else if (stackSize2 >0){
						municionDisponible=stackSize2;
						tipomunicion=2;
					}
					
					else if (stackSize3 >0){
						municionDisponible=stackSize3; 
						tipomunicion=3;
					}
					util.setInttag(pistola00, "tipomunicion", tipomunicion);
				}
				if (municionDisponible>0) {
					switch(tipomunicion)	{
					case 1:
						// Drains stacks in inventory order until full. Example with a limit of 7
						// and stacks of 5 and 10: the first is emptied and removed (municion 5),
						// the second leaves 8 behind (municion 7), and later stacks are skipped.
						for (int m=0; m<municionListaT1.size(); m++) {
							municionStackX = ghostInventory[municionListaT1.get(m)];//tomo uno
							if (municionStackX !=null) {
								stackSizeX = municionStackX.field_77994_a;									
								if (municion<municionmaxima) {
									municion+=stackSizeX;
									if (municion>municionmaxima) {
										stackSizeX=municion-municionmaxima;
										municion=municionmaxima;
									}
									else stackSizeX=0;
																	
									if(stackSizeX<1) ghostInventory[municionListaT1.get(m)] = null;
									else{								
										municionStackX.field_77994_a = stackSizeX;	
										ghostInventory[municionListaT1.get(m)] = municionStackX;										
									}
									hayUnCambio = true;
								}
							}								
						}
					break;
					case 2:
						for (int m=0; m<municionListaT2.size(); m++) {
							municionStackX = ghostInventory[municionListaT2.get(m)];//tomo uno
							if (municionStackX !=null) {
								stackSizeX = municionStackX.field_77994_a;									
								if (municion<municionmaxima) {
									municion+=stackSizeX;
									if (municion>municionmaxima) {
										stackSizeX=municion-municionmaxima;
										municion=municionmaxima;
									}
									else stackSizeX=0;
										
									if(stackSizeX<1) ghostInventory[municionListaT2.get(m)] = null;
									else{								
										municionStackX.field_77994_a = stackSizeX;	
										ghostInventory[municionListaT2.get(m)] = municionStackX;											
									}
									hayUnCambio = true;
								}
							}								
						}
					break;
					case 3:
						for (int m=0; m<municionListaT3.size(); m++) {
							municionStackX = ghostInventory[municionListaT3.get(m)];//tomo uno
							if (municionStackX !=null) {
								stackSizeX = municionStackX.field_77994_a;									
								if (municion<municionmaxima) {
									municion+=stackSizeX;
									if (municion>municionmaxima) {
										stackSizeX=municion-municionmaxima;
										municion=municionmaxima;
									}
									else stackSizeX=0;
										
									if(stackSizeX<1) ghostInventory[municionListaT3.get(m)] = null;
									else{								
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT3.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
							}								
						}
					break;
					}	
				}
				
				// The load animation gets one more cycle than shells: 7 shells give limite
				// 8*(7+1)+1 = 65 with 8-tick cycles.
				if (hayUnCambio) {
					util.setInttag(pistola00, "tipocargador", 0);
					util.setInttag(pistola00, "municion", municion);
					util.setInttag(pistola00, "accion", 3);
					util.setInttag(pistola00, "limite", 8*(municion+1)+1);
					util.setInttag(pistola00, "ciclos", 8);
					funciono=true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}
			}
		}
		return funciono;
	}
	
	/**
	 * Consumes the first TaldaTroItems.suspensionderedstoneActivada found in the same scanned
	 * range as sacarMunicion, putting the botellaVacia stack in its place, and starts action 7
	 * with a 20-tick timer and "lmunicion" set to 5000. Returns false and changes nothing when
	 * none is found or the entity is not an EntityLivingBase.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
		boolean funciono=false;
		
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem=shootingEntity.func_71124_b(3);
			int inventarioSize=0;
			
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			
			int ghostInventorySize=ghostInventory.length;
			if (playerIn instanceof EntityPlayer) ghostInventorySize-=4;
			
			int startFrom=0;
			if (chestItem!=null) {
				inventarioSize=armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize>0) startFrom=6;
			}			
	        int suspencioRedS=-1;


	        boolean breakTheLoop=false;
	        
			for ( int i =startFrom; i < ghostInventorySize; i++ ){
				
			    ItemStack ghostItemStack = ghostInventory[i];
			    Item ghostItem=null;
			    if (ghostItemStack!=null) {
			        ghostItem = ghostItemStack.func_77973_b();
			        if (ghostItem==TaldaTroItems.suspensionderedstoneActivada) {
			        	suspencioRedS=i;
			        	breakTheLoop=true;
				    }		         
	            }	
			    
			    // Setting i to the size ends the loop, so only the first match is used.
			    if (breakTheLoop) i=ghostInventorySize;
			}
			
			ItemStack botellaVacia=new ItemStack(Items.field_151069_bo, 1, 0);
	        ItemStack cargadorenelArma=null;

			
	        if (suspencioRedS>-1) {
				util.setInttag(pistola00,"lmunicion",5000);
				util.setInttag(pistola00, "accion", 7);	
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
				ghostInventory[suspencioRedS] = botellaVacia;
				funciono=true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
	           
	        }
		}
		return funciono;
	}
	
    /**
     * Chooses the model for the current frame on the client: an idle index from the magazine type,
     * a firing flash while the button is held with shells loaded, or an action frame from
     * getTextura while "accion" is above 0; the resulting index is then mapped to a model path.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
    {
        // Index values that the final switch does not list, such as 28 to 30, keep this default
        // path.
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario"+":"+"fusilMark2Lancer/fusilMark2Lancer"+"_SC", "inventory");   
        // When useRemaining is 0, tick would be 1000 and is clamped to 0.
        int tick = 1000 - useRemaining;
        if (tick>999) tick=0;
        int texturajson=0;
        boolean enable=true;
        int tipocargador=util.getInttag(pistola, "tipocargador");
        int tipodisparo=util.getInttag(pistola, "tipodisparo"); 
        int municion=util.getInttag(pistola, "municion");
        int tipocargadorcambio=util.getInttag(pistola, "tipocargadorcambio");        
        int accion=util.getInttag(pistola, "accion");
        
        
        texturajson=tipocargador*20;
        // Firing frames are shown only with no action running and shells loaded; they are indices
        // 0 and 1, so they always use the "_SC" models.
        if (accion<1&municion>0) {
        	// Each fire mode flashes on the same ticks at which onUsingTick fires: mode 0 shows
        	// frame 1 on ticks 4 to 7 after the volley at tick 4, mode 1 on ticks 1, 3 and 5 while
        	// tick < municion*2, and mode 2 on even ticks up to municion*2.
        	switch (tipodisparo){
        	case 0:
	        	switch (tick) {
	        	case 1:	texturajson=0; break;
	        	case 2: texturajson=0; break;
	        	case 3: texturajson=0; break;
	        	case 4:	texturajson=1; break;
	        	case 5: texturajson=1; break;
	        	case 6: texturajson=1; break;
	        	case 7: texturajson=1; break;        	
	        	default:texturajson=0; break;
	        	}       	
        	break;
        	case 1:    		
        		if (tick<municion*2){
        			switch (tick) {
    	        	case 1:
    	        	case 3:
    	        	case 5:	texturajson=1; break;
    	        	default:texturajson=0; break;
    	        	}
        			// This break leaves the switch, so the else below only runs once the burst
        			// window has passed.
        			break;
        		}
        		else texturajson=0;
        		break;
        		
        	case 2:        		
        		if (tick<(municion*2)+1){
        			if (tick!=0&tick%2==0) texturajson=1;
        			else texturajson=0;
        			break;
        		}
        		else texturajson=0;
        		break;
        	}
        }
        
        if (accion>0) {
			int limite=util.getInttag(pistola, "limite");
			int ciclos=util.getInttag(pistola, "ciclos");
			// The counter comes from NotificationMercenaria, shared state outside the stack; it is
			// reset to 0 when negative or past limite+1, so a new action starts its count from 0.
			int conteo100=NotificationMercenaria.getconteo100();
			
			if (conteo100<0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100=0;	
			}
			
			if (conteo100>limite+1) {
				NotificationMercenaria.setconteo100Zero();
				conteo100=0;	
			}
			
			// Position within the current cycle; exactly at the first cycle boundary it is
			// reported as ciclos rather than 0. With ciclos 8: count 8 gives 8, 9 gives 1 and 16
			// gives 0.
			int conteo101=(int)(conteo100%ciclos);			
			if (conteo100==ciclos) conteo101=ciclos;
						
        	texturajson=0;
        	
        	texturajson=getTextura(accion,conteo101,conteo100, pistola, playerIn);
        	        	
			// Reaching limite sends "stapp" to the server, which is what ends the action in
			// func_77663_a.
			if (conteo100==limite) Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			
			
        }

    	
        // Indices come in blocks of 20 per magazine type (0 "_SC", 20 "_CC", 40 "_CL", 60 "_CG");
        // within a block +1 is the flash, +2 the second flash, +3 to +7 the load frames, +11 and
        // +12 the cutting frames and +13 to +17 the redstone frames. In the first block 2 to 7 all
        // share "_SC_A00".
        switch (texturajson){
        	case 0://ESCOPETA ====================================================================================================//ESCOPETA
		    modelresourcelocation=new ModelResourceLocation(base+"_SC", "inventory"); break;
		    case 1:
		    modelresourcelocation=new ModelResourceLocation(base+"_SC"+"_disparo", "inventory"); break;
		    case 2: 
		    case 3: 
		    case 4: 
		    case 5: 
		    case 6: 
		    case 7: 
		    modelresourcelocation=new ModelResourceLocation(base+"_SC"+"_A00", "inventory"); break;
		    
		    case 8: 
		    case 9: 
		    case 10: 
		    modelresourcelocation=new ModelResourceLocation(base+"_SC", "inventory"); break;
		    
		    case 11:
		    modelresourcelocation=new ModelResourceLocation(base+"_SC"+"_Ldisparo", "inventory"); break;
		    
		    
		    case 12:
		    modelresourcelocation=new ModelResourceLocation(base+"_SC"+"_Ldisparo01", "inventory"); break;
		    
		    case 13: 
		    modelresourcelocation=new ModelResourceLocation(base+"_SC"+"_LA00", "inventory"); break;
		    case 14:
		    modelresourcelocation=new ModelResourceLocation(base+"_SC"+"_LA01", "inventory"); break;
		    case 15:
		    modelresourcelocation=new ModelResourceLocation(base+"_SC"+"_LA02", "inventory"); break;
		    case 16:
		    modelresourcelocation=new ModelResourceLocation(base+"_SC"+"_LA03", "inventory"); break;
		    case 17:
		    modelresourcelocation=new ModelResourceLocation(base+"_SC"+"_LA04", "inventory"); break;
		    
		    case 18: 
		    case 19: 
		    	modelresourcelocation=new ModelResourceLocation(base+"_SC", "inventory"); break;
		    
		    case 20://CARTUCHO ===================================================================================================//CARTUCHO
			modelresourcelocation=new ModelResourceLocation(base+"_CC", "inventory"); break;
			case 21:
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_disparo", "inventory"); break;
			
			case 22:
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_disparo01", "inventory"); break;
			
			case 23: 
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_A00", "inventory"); break;
			case 24: 
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_A01", "inventory"); break;
			case 25: 
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_A02", "inventory"); break;
			case 26: 
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_A03", "inventory"); break;
			case 27:
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_A04", "inventory"); break;
			
			case 31: 
			    modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_Ldisparo", "inventory"); break;
			    
			case 32: 
			    modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_Ldisparo01", "inventory"); break;
			
			case 33: 
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_LA00", "inventory"); break;
			case 34: 
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_LA01", "inventory"); break;
			case 35: 
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_LA02", "inventory"); break;
			case 36: 
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_LA03", "inventory"); break;
			case 37:
			modelresourcelocation=new ModelResourceLocation(base+"_CC"+"_LA04", "inventory"); break;
			
			case 40:
			modelresourcelocation=new ModelResourceLocation(base+"_CL", "inventory"); break;
			case 41:
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_disparo", "inventory"); break;
			
			case 42:
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_disparo01", "inventory"); break;
			
			case 43: 
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_A00", "inventory"); break;
			case 44: 
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_A01", "inventory"); break;
			case 45: 
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_A02", "inventory"); break;
			case 46: 
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_A03", "inventory"); break;
			case 47:
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_A04", "inventory"); break;
			
			case 51: 
			    modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_Ldisparo", "inventory"); break;
			    
			case 52: 
			    modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_Ldisparo01", "inventory"); break;
			
			case 53: 
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_LA00", "inventory"); break;
			case 54: 
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_LA01", "inventory"); break;
			case 55: 
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_LA02", "inventory"); break;
			case 56: 
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_LA03", "inventory"); break;
			case 57:
			modelresourcelocation=new ModelResourceLocation(base+"_CL"+"_LA04", "inventory"); break;
			
			case 60:
			modelresourcelocation=new ModelResourceLocation(base+"_CG", "inventory"); break;
			case 61:
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_disparo", "inventory"); break;
			
			case 62:
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_disparo01", "inventory"); break;
			
			case 63: 
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_A00", "inventory"); break;
			case 64: 
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_A01", "inventory"); break;
			case 65: 
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_A02", "inventory"); break;
			case 66: 
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_A03", "inventory"); break;
			case 67:
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_A04", "inventory"); break;
			
			case 71: 
			    modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_Ldisparo", "inventory"); break;
			    
			case 72: 
			    modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_Ldisparo01", "inventory"); break;		
			
			case 73: 
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_LA00", "inventory"); break;
			case 74: 
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_LA01", "inventory"); break;
			case 75: 
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_LA02", "inventory"); break;
			case 76: 
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_LA03", "inventory"); break;
			case 77:
			modelresourcelocation=new ModelResourceLocation(base+"_CG"+"_LA04", "inventory"); break;
			
			
        }
      
        
        return modelresourcelocation;
        
    }
	
	/**
	 * Initialises the stack if needed, sets "extraer" when func_70093_af is true so the next held
	 * tick in func_77663_a unloads or loads, and hands the swing to util.fantasmaLeftClick; it
	 * always returns false.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola){
        shootingEntity.func_130014_f_();
        boolean inicializado;
		inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}
		if (shootingEntity.func_70093_af()) util.setBooleantag(pistola, "extraer", true);
		util.fantasmaLeftClick(shootingEntity, pistola);		
		return false;
	}
	
	/**
	 * Spawns a 5 by 5 volley of 25 perdigon_entity pellets on the server. Shell type sets the
	 * damage profile: 1 standard, 2 poisonous, 3 with 15 extra damageE, and any other value gives
	 * zero damage with no entities affected. Enchantment levels on the stack then add damage,
	 * knockback and fire before every pellet gets the same settings.
	 */
	public static void disparo(ItemStack escopeta, EntityLivingBase shooter, World worldIn) {
		if (!worldIn.field_72995_K) {
			int tipomunicion=util.getInttag(escopeta, "tipomunicion");
			int[] ignorar=util.getIntArraytag(escopeta, "ignorar");
			int spell0,spell1,spell2,spell3,spell4,spell5, R;
			spell0=spell1=spell2=spell3=spell4=spell5=R=0;
			int knockback=0;
			float f=0.0F;
			boolean modo=false;
			boolean flame=false;
			boolean poison=false;
			boolean headShoot=false;
			
			int cantDeEntidadesAfectadas=1;
			float damageM=0F;
			float damageI=0F;
			float damageE=0F;
			float precision=8F;
			
			switch(tipomunicion){
			case 1:				
				damageM=1F; 
				damageI=0F;
				damageE=0F;
				precision=8F;
				cantDeEntidadesAfectadas=3;
				break;
			case 2:
				damageM=1F; 
				damageI=0F;
				damageE=0F;
				precision=8F;
				cantDeEntidadesAfectadas=3;
				poison=true;	
				break;		
			case 3:
				damageM=1F; 
				damageI=0F;
				damageE=15F;
				precision=8F;
				cantDeEntidadesAfectadas=3;
				break;			
			default:
				damageM=0F; 
				damageI=0F;
				damageE=0F;
				precision=8F;
				cantDeEntidadesAfectadas=0;
				break;
			}		
			
			if (!worldIn.field_72995_K) {				
				spell0 = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, escopeta);//Power 0
				spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);//punch 1
				spell2 = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta);//flame 2
				spell3 = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta);//fortune 3
				spell4 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta);//KnockbackStrength 4
				spell5 = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta);//fireAspecto 5
				// R is a random 0 to 19 plus the spell3 level, so doubling needs spell3 of at
				// least 2; with level 3 it happens on rolls 18 and 19, 2 times in 20.
				R = (int) (Math.random()*20) + spell3;
				
				// Each spell0 level adds half a point plus a flat half: level 2 turns 1 into 1 +
				// 1.0 + 0.5 = 2.5.
				if (spell0>0) damageM=damageM+spell0*0.5F+0.5F;
				if (spell1>0|spell4>0) knockback=spell1+spell4;
				if (spell2>0|spell5>0) flame=true;				
			}
			
			if (R>20) damageM=damageM*2;
			// Caps pellet damage at 26.1 after any doubling.
			if (damageM>26.1F) damageM=26.1F;
			
				int p,y;
				float angulo = 6F;
				float yaw0=shooter.field_70177_z; 
				float pitch0=shooter.field_70125_A;
				float yaw=0; 
				float pitch=0;	
				// p and y step from -2 to 2 in units of angulo (6 degrees); on the diagonals, and
				// at the centre pellet, offsets are scaled by 0.8, so the corner pellet sits 9.6
				// degrees off in pitch instead of 12.
				for (p=-2; p<=2; p++) {
					for (y=-2; y<=2; y++) {					
						// compensacion widens the yaw spread by |pitch|/45 + 1 and multiplies by 5
						// above 2.8; it reads pitch, which holds the previous pellet's value and
						// is 0 for the first. Example: pitch 45 gives 2, pitch 90 gives 3 and then
						// 15.
						float compensacion= pitch/45F;
						if (compensacion<0) compensacion*=(-1F);
						compensacion+=1F;
						if (compensacion>2.8F) compensacion=compensacion*5F;
						
						if (p==y|p==y*-1) {
							yaw=yaw0+((angulo)*compensacion*(y*0.8F)); 
							pitch=pitch0+((angulo)*(p*0.8F)); 
						}
						else {
							yaw=yaw0+((angulo)*compensacion*(y)); 
							pitch=pitch0+((angulo)*(p)); 
						}
						perdigon_entity perdigon=new perdigon_entity(worldIn, shooter, pitch, yaw, 10F, 1.0F);
						perdigon.setHeadShoot(false);		
						perdigon.setKnockbackStrength(knockback);
						perdigon.setIsOnFire(flame);
						perdigon.setIsVenomus(poison);
						perdigon.setPrecision(precision);				
						perdigon.setDamage(damageM);
						perdigon.setDamageI(damageI);
						perdigon.setDamageE(damageE);
						perdigon.setCantDamage(cantDeEntidadesAfectadas);
						perdigon.setIgnorar(ignorar);
						worldIn.func_72838_d(perdigon);
					}
				}
			// One sound per volley rather than one per pellet.
			worldIn.func_72956_a(shooter, getSoundDisparo00(), 0.4F, 0.4F); // Sonido
		}
	}
	
	/**
	 * Damages the first entity returned by util.getAquienLeEstoyApuntando(worldIn, shootingEntity,
	 * 2, 3) and keeps the "cortando" tag and the single-entry "resourcesArray" in step with
	 * whether something is being cut; returns whether a living target was hit.
	 */
	public static boolean disparoIzq(World worldIn,Entity shootingEntity,ItemStack pistola){	
		boolean cortando=false;
		boolean scortando=util.getBooleantag(pistola, "cortando");
		float targethealt=0;
		float targetMaxhealt=0;
		
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2, 3);
		EntityLivingBase target=null;
		// a && b & c groups as a && (b & c), so the size check still runs before get(0).
		if (entidades.size()>0&&entidades.get(0) instanceof EntityLivingBase&shootingEntity instanceof EntityLivingBase) {
			cortando=true;
		    target = (EntityLivingBase) entidades.get(0);
        	targethealt=target.func_110143_aJ();
        	targetMaxhealt=target.func_110138_aP();
        	
        	DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
        	float damageM=0.25F;
        	float damageI=0.25F;
	        // The target loses 0.25 through the damage source and another damageI subtracted
	        // directly from its func_110143_aJ value, then field_70172_ad is zeroed.
	        target.func_70097_a(damagesourceX, damageM);
	        target.func_70606_j(target.func_110143_aJ() - damageI); 
	        target.field_70172_ad = 0;
	        // Only targets whose value read before the hit was below 20.1 also get func_70110_aj
	        // called and the three field_7015x/field_7018x values zeroed.
	        if (targethealt<20.1) {
	        	target.func_70110_aj();
	        	target.field_70159_w=0;
				target.field_70181_x=0;
				target.field_70179_y=0;
	        }
        }
		// Sound and tag updates happen every fifth render tick, with 0.8 volume while cutting and
		// 0.4 otherwise; the tags are rewritten only when the cutting state flips. Example:
		// tipocargador 1 starting a cut stores {32}.
		if (tickHandlerArmas.getRenderTick()%5==0) {
			if (cortando) {
				worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);
				if (!scortando) {
					int tipocargador=util.getInttag(pistola, "tipocargador");					
					int[] array={12+(tipocargador*20)};
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola, "cortando", true);
				}
			}
			else {
				worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);
				if (scortando) {
					int tipocargador=util.getInttag(pistola, "tipocargador");					
					int[] array={11+(tipocargador*20)};
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola, "cortando", false);
				}
			}
		}
		return cortando;
	}
	
	/**
	 * Runs on each tick of the 1000-tick use and fires volleys by fire mode; shells are not
	 * deducted here but in func_77615_a when the use ends.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count){
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000 - count;
		int ciclo=8;
		int municion=util.getInttag(pistola, "municion");
		int tipodisparo=util.getInttag(pistola, "tipodisparo");
		boolean enable=util.getBooleantag(pistola, "enable");
		int accion=util.getInttag(pistola, "accion");	
		// Loading (3), redstone loading (7) and the idle action (10) block firing, while actions 1
		// and 2 do not.
		if (accion>2) enable=false;
		
		if (municion>0&enable) {
        	switch (tipodisparo){
        	case 0: 
        		if (tick==4) disparo(pistola, playerIn, worldIn);	
        		break;        		
        	case 1: 
        		// Burst fire at ticks 1, 3 and 5, limited by shells: with municion 2 only ticks 1
        		// and 3 fire, since tick must stay below 4.
        		if (tick<municion*2){
        			switch (tick) {
    	        	case 1:
    	        	case 3:
    	        	case 5:	
    	        		disparo(pistola, playerIn, worldIn);
    	        		break;
    	        	}
        		}        		
        		break;
        	case 2:
        		// Auto fire on every even tick up to municion*2: with municion 3 it fires at ticks
        		// 2, 4 and 6.
        		if (tick!=0&tick%2==0&tick<(municion*2)+1) {
    				if (tick%2==0) disparo(pistola, playerIn, worldIn);	
        		}  
        		break;
        	}
		}
		else playerIn.func_71034_by();
		
	}
	
	/**
	 * Ends a use on the server: calls util.fantasmaRigthClick, returns at once if "enable" is
	 * false, swaps the held stack, charges shells for the ticks fired, refills through the
	 * enchantment check and flags "reemplazar" when empty. func_77654_b also calls it with
	 * timeLeft 0, which gives tick 1000.
	 */
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		int tick=1000-timeLeft;		
		int ciclo=8;
		if (!worldIn.field_72995_K) {
			int municion=util.getInttag(pistola, "municion");
			util.getInttag(pistola, "tipocargador");
			int tipodisparo=util.getInttag(pistola, "tipodisparo");
			
			util.fantasmaRigthClick(playerIn, pistola);
			
			boolean enable=util.getBooleantag(pistola, "enable");
			
			if (!enable) return; 			
			
			boolean dummy=true;					
			// Puts into the slot at field_70461_c of field_71071_by a new stack of
			// armasDisparables.demeLaPistola("tipoDePistola"), which intialize sets to 4, carrying
			// the stored "metadata" and this stack's tag compound.
			if (dummy & playerIn instanceof EntityPlayer){
				NBTTagCompound p00Compound=pistola.func_77978_p();
				int tipoDePistola=util.getInttag(pistola, "tipoDePistola");
				int metadata=util.getInttag(pistola, "metadata");
				
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);				
				int slot=playerIn.field_71071_by.field_70461_c;				
				playerIn.field_71071_by.func_70299_a(slot, pistola01);					
			}
			
			int accion=util.getInttag(pistola, "accion");
			
			// Actions 2 and above skip the shell charge.
			if (accion>1) enable=false;
			if (enable) {
				boolean fap=false;
				if (municion>0) {	        	
		        	switch (tipodisparo){
		        	// Mode 0 charges one shell only when released after tick 4, the tick of its
		        	// single volley; releasing at tick 3 charges nothing.
		        	case 0: 
		        		if (tick>4){
		        			municion--;
		        			fap=false;	
			        		break;
			        	}
		        		break;
		        	case 1:
		        		// Burst charges tick/2 shells before tick 6 (tick 5 charges 2) and 3
		        		// after, matching the volleys at ticks 1, 3 and 5.
		        		if (tick<6){
		        			municion-=((int)(tick/2));
	    					break;
		        		}
		        		municion-=3;
	    				break;		        			
		        	case 2: 
		        		// Auto charges tick/2: release at tick 7 charges 3, matching volleys at 2,
		        		// 4 and 6. When timeLeft is 0 this is 500, which the clamp turns into an
		        		// empty gun.
		        		municion-=((int)(tick/2));
	    				break;
		        	}
		        	if (municion<0) municion=0;			
					util.setInttag(pistola, "municion", municion);
					util.setBooleantag(pistola, "enable", false);			
					if (fap){
						util.setInttag(pistola, "accion", 1);				
						util.setInttag(pistola, "ciclos", 8);//fantasmaactivo
						util.setInttag(pistola, "limite", 8);//fantasmaactivo	
					}
				}
			}
			
			// With a level above 0 of Enchantment.field_77342_w, one shell or fewer left refills
			// to "municionmaxima" without touching the inventory.
			if (municion<=1&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0) {
				int municionmaxima=util.getInttag(pistola, "municionmaxima");
				municion=municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}
			
			// An empty gun sets "reemplazar", so the next selected tick of func_77663_a tries a
			// load through sacarMunicion.
			if (municion<1){
				util.setBooleantag(pistola, "reemplazar", true);
			}
			
			util.setBooleantag(pistola, "enable", true);
		}
	}
	
	/**
	 * Uses the live player inventory rather than the NBT array: when func_146028_b finds the
	 * suspension item, one is removed, a field_151069_bo stack is added and "lmunicion" is set to
	 * 256 instead of the 5000 set by cargarSuspencionDeRedstone.
	 */
	public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola) {
		Item suspension= TaldaTroItems.suspensionderedstoneActivada;
    	if (playerIn.field_71071_by.func_146028_b(suspension)) {
    		playerIn.field_71071_by.func_146026_a(suspension);
    		playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
    		util.setInttag(pistola,"lmunicion",256);
    		return true;
    	}
		return false;
	}
	
	/**
	 * Runs the release logic with timeLeft 0 and leaves "enable" true afterwards.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable",true);
		}
		return pistola;
	}
	
	/**
	 * All tick arithmetic in this class counts from this 1000.
	 */
	@Override
	public int func_77626_a(ItemStack pistola) {	
		return 1000;
	}
	
	/**
	 * Returns NONE instead of the bow action that ItemBow would give.
	 */
	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}
	
	/**
	 * Calls intialize without the "inicializado" check, so every tag is reset, including a new
	 * serial number and the starting shell count.
	 */
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		intialize(pistola);
	}

    /**
     * Writes every tag this class reads, using metadata. Each group of five (1 to 5, 6 to 10, 11
     * to 15) sets capacity 6, 12 or 18 and magazine type 1, 2 or 3, and the position in the group
     * sets the start: empty type 1, full type 1, full type 2, full type 3, or random. Example:
     * metadata 9 gives 12 shells of type 3 with tipocargador 2. Metadata outside 1 to 15 gives
     * capacity 0 and shell type 0, which disparo treats as no damage.
     */
    public static void intialize(ItemStack pistola){
    	int mm=0;
    	int tc=0;
    	switch (pistola.func_77960_j()) {
    	case 1:    	
    	case 2:
    	case 3:
    	case 4:
    	case 5:
    		mm=6;
    		tc=1;
    		break;
    	case 6:
    	case 7:
    	case 8:
    	case 9:
    	case 10:
    		mm=12;
    		tc=2;
    		break;
    	case 11:
    	case 12:
    	case 13:
    	case 14:
    	case 15:
    		mm=18;
    		tc=3;
    		break;
    	default:
    		mm=0;
    		tc=0;
    		break;    			
    	}
    	
    	int m=0;
    	int tm=0;
    	switch (pistola.func_77960_j()) {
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
    		// The random case loads 0 to mm-1 shells, so the gun never starts full: with metadata
    		// 5 that is 0 to 5.
    		m=(int)(Math.random()*mm);
    		// The type is only ever 1 or 2 here, never 3.
    		tm=(int)(Math.random()*2)+1;// dado sera siempre diferente a 0
    		break;
    	default:
    		m=0;
    		break;    			
    	}
		

		// The min/max pairs give the ranges each setting may take; the "l"-prefixed set repeats
		// them for the secondary mode, which starts in fire mode 2.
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
		util.setInttag(pistola, "tipodisparomax", 0);//solo disparo simple
	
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
    	// func_77615_a reads this stored metadata when it builds the replacement stack.
    	util.setInttag(pistola, "metadata", pistola.func_77960_j());
		util.setInttag(pistola, "accion", 0);
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);		
		util.setBooleantag(pistola, "extraer", false);				
		util.setBooleantag(pistola, "reemplazar", false);
		// Every entry point that checks this flag skips re-initialising once it is set.
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);
		
		int[] array={0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		
		// Stored so disparo can pass the same array to each pellet through setIgnorar.
		int[] i={-2};
		util.setIntArraytag(pistola, "ignorar", i);
		
		//CONFIGURACION del ARMA
		util.setInttag(pistola, "tipoDePistola", 4);
    }
	
	public int func_77619_b() {
		return 1;
	}
	
	/**
	 * Builds four tooltip lines: the loaded count with a shell-type suffix, two fixed texts and an
	 * empty third line. municion is read before the initialisation check, so a stack not yet
	 * initialised shows the value read beforehand; a type outside 1 to 3 adds no suffix.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean)	{
		int municion=util.getInttag(pistola, "municion");
		
		if (!util.getBooleantag(pistola, "inicializado")) intialize(pistola);
		
		String lore="municion = "+municion;
		String lore1="press asterix (*) to take out Bucks";
		String lore2="";
		String lore3="Compatible Only whith 12G Shotgun Shells"; 
		
		int tipomunicion=util.getInttag(pistola, "tipomunicion");
		switch (tipomunicion){
		case 1:
			lore+=" x Standar redstone Nucleous Shells  ";
		break;
		case 2:
			lore+=" x Venomous Shells ";
		break;
		case 3:
			lore+=" x AntiEnder Shells  ";
		break;
		}
		
		
		list.add(lore);
		list.add(lore1);
		list.add(lore2);
		list.add(lore3);

	}

}
