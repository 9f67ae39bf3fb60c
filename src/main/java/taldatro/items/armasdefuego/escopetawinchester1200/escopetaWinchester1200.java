/*
 * Implements a pump shotgun item whose whole working state (loaded shells, shell type, magazine
 * type, current action, animation cycle length and limit, and several flags) lives in the stack's
 * NBT through the util tag helpers. Right click starts a 1000-tick use: onUsingTick spawns pellet
 * volleys through disparo at ticks chosen by the fire mode, and releasing the use deducts the
 * spent shells and may flag a reload. While the item is selected, the server-side inventory tick
 * turns the extraer and reemplazar flags into an unload or load through sacarMunicion, which
 * rewrites the holder's NBT-mirrored inventory and sets accion, limite and ciclos. On the client,
 * getModel advances a shared counter through that limit, picks an animation frame through
 * getTextura, and sends "stapp" at the end. Once the stapp tag is true, the inventory tick returns
 * the gun to action 0, so each action needs both halves to finish.
 */
package taldatro.items.armasdefuego.escopetawinchester1200;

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
 * Built on ItemBow so that holding and releasing use drives firing, with all firing logic in the
 * methods below.
 */
public class escopetaWinchester1200 extends ItemBow {
	public escopetaWinchester1200() {
		String name = "escopetaWinchester1200";
		// The unlocalized name carries the "modmercenario_" prefix, while the registry name on the
		// next line is the bare name.
		this.func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this,name);
		this.func_77637_a(Mercenary.herramientas);
		// Subtypes are enabled because the metadata (1 to 15) selects the variant that intialize
		// builds: its tier sets capacity and its position within the tier sets the starting load.
		this.func_77627_a(true);
    	this.field_77777_bU = 1;// itemstacksize
    	this.func_77656_e(0);// MaxDamage
	}
	@Override
    public String func_77667_c(ItemStack stack) {
    	int meta = stack.func_77960_j();
    	String Name =  "escopetaWinchester1200";
		if (meta>10) {Name += " Liberator Plus"; }else{
			if (meta>5) {Name += " Liberator"; }
		}
    	return Name;
    }
	 @SideOnly(Side.CLIENT)
	    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	    {
		 	// One entry per tier (metadata 1, 6 and 11). Per intialize, these start empty with
		 	// standard shells selected, holding 4, 8 and 12 shells once loaded.
		 	subItems.add(new ItemStack(itemIn, 1, 1));
	        subItems.add(new ItemStack(itemIn, 1, 6));
	        subItems.add(new ItemStack(itemIn, 1, 11));
	    }
	 /**
	  * Initializes the tags the first time they are needed, then starts a use lasting func_77626_a
	  * (1000 ticks). Every tick count in this class is derived as 1000 minus the remaining use
	  * time.
	  */
	 public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	    {
		// Stacks that never passed through the crafting hook (func_77622_d) have no tags yet, so
		// every entry point checks inicializado first.
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {intialize(pistola);}
	    	playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
	        return pistola;
	    }
	 
	 /**
	  * Model path prefix. getModel appends the frame suffixes to it.
	  */
	 static String base = "modmercenario:escopetawinchester1200/escopetaWinchester1200";
	 static String soundUnload = "modmercenario:winchester1200_pump";
	 static String soundReload = "modmercenario:winchester1200_loadBullet";
	 /**
	  * The redstone-suspension load and unload share one sound id.
	  */
	 static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	 static String soundLUnload = soundLReload;
	 static String soundDisparo00 = "modmercenario:winchester1200_disparo";
	 static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	 static String soundLDisparo00 = "modmercenario:sierra_encendida";
	 static String soundLDisparo01 = "modmercenario:sierra_cortando";
	 public static String getBaseName() {return base;
	 }
		public static String getSoundUnload() { return soundUnload;}
		public static String getSoundReload() { return soundReload;}
		public static String getSoundLReload() { return soundLReload;}
		public static String getSoundLUnload() { return soundLUnload;}
		public static String getSoundDisparo00() { return soundDisparo00; }
		public static String getSoundDisparo01() { return soundDisparo01;}
		public static String getSoundLDisparo00() {return soundLDisparo00;}
		public static String getSoundLDisparo01() {return soundLDisparo01;}
		/**
		 * Builds a new array on each call. The index order is significant: sacarMunicion files
		 * index 0, 1 and 2 under tipomunicion 1, 2 and 3, and creates returned stacks with
		 * municionesAdmitidas[tipomunicion-1].
		 */
		public static Item[] getMunicionesAdmitidas() {
			Item[] municionesAdmitidas = {
					TaldaTroItems.cartucho12G_standar,
					TaldaTroItems.cartucho12G_venomous,
					TaldaTroItems.cartucho12G_antiEnder
			};
			return municionesAdmitidas;
		}
		/**
		 * Lists only magazine type 0.
		 */
		public static int[] getTiposDeCargadorAdmitidos() {
			int[] tiposDeCargadorAdmitidos = {
					0
			};
			return tiposDeCargadorAdmitidos;
		}
		/**
		 * The argument is ignored and the same item is always returned.
		 */
		public static Item getCargadorAdmitido(int tc) {
			Item cargadorAdmitido = null;
			cargadorAdmitido = (TaldaTroItems.cargador55645);
			return cargadorAdmitido;
		}
		/**
		 * Per-tick frame numbers for the pump and unload animation. The argument is ignored. In
		 * getModel, 20, 40 and 60 are the idle frames of the _CC, _CL and _CG models.
		 */
		static int[] getResourcesArraySacar(int tipo) {
			int[] array = new int[] { 20,20,40, 40,60,60, 40,40, 20,20,20,20};
			return array;
		}
		/**
		 * Per-tick frames for inserting a shell, chosen by shell type. Type 1 counts down from 27
		 * to 23 (_CC_A04 to _CC_A00), type 2 from 47 to 43, and type 3 from 67 to 63. Any other
		 * type falls back to frames 3 to 7, all of which map to _SC_A00.
		 */
		static int[] getResourcesArrayMeter(int tipo) {
			int[] array = new int[] {3,3,3,4,5,5,6,7,7,7};
			switch (tipo) {
			case 1:
				array = new int[] {27,26,25,24,23,23,23,23,23};
				break;
			case 2:
				array = new int[] {47,46,45,44,43,43,43,43,43};
				break;
			case 3:
				array = new int[] {67,66,65,64,63,63,63,63,63};
				break;
			}
			
			return array;
		}
		/**
		 * Frames for the redstone load, chosen by magazine type r: 13 to 17 plus 20*r, four ticks
		 * per frame. The 20 entries cover ticks 0 to 19 of the 20-tick cycle that
		 * cargarSuspencionDeRedstone sets.
		 */
		static int[] getRedstoneArray(int r) {
			int[] array = new int[] {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
			switch (r) {
			case 1:
				array = new int[] {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
				break;
			case 2:
				array = new int[] {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
				break;
			case 3:
				array = new int[] {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
				break;
			}
			return array;
		}
		/**
		 * Turns the current action and its tick into a frame number for getModel and plays the
		 * action's sounds at fixed ticks. tick is the position inside the current cycle and
		 * accionTick is the position in the whole action. Actions not handled below, and ticks
		 * past a branch's range, give frame 0.
		 */
		static int getTextura(int accion,int tick,int accionTick,ItemStack pistola,Entity shootingEntity){
			int tipocargador = util.getInttag(pistola, "tipocargador");
			util.getInttag(pistola, "tipocargadorAntes");
			util.getInttag(pistola, "municionmaxima");
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			// Action 3 is loading, made of one 8-tick cycle per shell.
			if (accion==3) {
				int limite = util.getInttag(pistola, "limite");
				int ciclos = util.getInttag(pistola, "ciclos");
				// Example with 5 shells loaded: limite is 8*6+1 = 49 and ciclos is 8, so ciclosMax
				// is 6. The pump frames and sound therefore replace the insert frames during cycle
				// 4, when accionTick is 32 to 39.
				int ciclosMax = limite / ciclos;
				int ciclosAtc = accionTick / ciclos;
				// With the 8-tick cycle that sacarMunicion sets, tick never goes past 8, so this
				// branch always runs for a load.
				if(tick < 10){
					int[] resources = getResourcesArrayMeter(tipomunicion);
					if (ciclosAtc==ciclosMax-2){ 
						// Plays the pump sound once, on the first tick of that cycle.
						if (tick == 1){
							if (NotificationMercenaria.permitirSonido())shootingEntity.func_85030_a( getSoundUnload(), 1F, 1F);
						}
						resources = getResourcesArraySacar(0);
					}
					// Plays the insert sound halfway through each cycle.
					if (tick == 5 ) {
						if (NotificationMercenaria.permitirSonido())shootingEntity.func_85030_a( getSoundReload(), 0.6F, 0.6F);
					}
					// An index past the end of the array holds its last frame instead of
					// overrunning.
					int resourcesSize = resources.length;
					if(tick<resourcesSize){return resources[tick];}
					return resources[resourcesSize -1];
					}
			}
			// Action 1 (the pump after a single shot) and action 2 (unloading) share the pump
			// frames, with the pump sound on tick 4 of each cycle.
			if (accion==2 | accion==1){
				if (tick == 4 ) {
					if (NotificationMercenaria.permitirSonido())shootingEntity.func_85030_a( getSoundUnload(), 1F, 1F);
				}
				if(tick < 10){
					int[] resources = getResourcesArraySacar(0);
					int resourcesSize = resources.length;
					if(tick<resourcesSize){return resources[tick];}
					return resources[resourcesSize -1];
					}
			}
			// Action 5 shows the left-use frames of the current magazine type, switched by the
			// cortando tag that disparoIzq keeps. For example, magazine type 2 while cutting gives
			// 52, which maps to _CL_Ldisparo01.
			if (accion==5){
				boolean cortando = util.getBooleantag(pistola, "cortando");
				if (cortando)return 12+tipocargador*20;
				return 11+tipocargador*20;
				
			}
			// Action 7 is the redstone load. When conteo100 equals ciclos, getModel passes tick
			// 20, which falls through to frame 0.
			if (accion==7 & tick < 20){
				int[] resources = getRedstoneArray(tipocargador);
				int resourcesSize = resources.length;
				if(tick<resourcesSize){return resources[tick];}
				return resources[resourcesSize -1];
			}
			// Action 10 is the wait after a failed reload: it holds the idle frame of the current
			// magazine type until stapp arrives.
			if (accion==10){
				return tipocargador*20;
			}
			return 0;
		}
		 /**
		  * Runs on the server, and only while the gun is the selected item. It turns the reload
		  * flags into actions and applies the end-of-action reset once stapp is set.
		  */
		 public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected)
		{
		    if (isSelected & !worldIn.field_72995_K) {
		    	util.getBooleantag(pistola, "enable");
		    	int accion 		= util.getInttag(pistola, "accion");
		    	int tipocargador = 0;
		    	int tipodisparo = 0;
				int municion = 0;
				int municionmaxima = 0;
				boolean stapp 	= util.getBooleantag(pistola, "stapp");
				// New actions start only from idle (accion 0), so a running animation is never
				// replaced.
				if ( accion==0 ){
					tipocargador 	= util.getInttag(pistola, "tipocargador");
					tipodisparo 	= util.getInttag(pistola, "tipodisparo");
					municion 		= util.getInttag(pistola, "municion");
					municionmaxima 	= util.getInttag(pistola, "municionmaxima");
					util.getInttag(pistola, "tipocargadorcambio");
					boolean extraer = util.getBooleantag(pistola, "extraer");
					boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
					boolean perderTiempo = false;
					// The unload request (set by a sneaking swing) empties a loaded gun as action
					// 2, or tries to load an empty gun as action 3. On success, sacarMunicion
					// writes accion itself.
					if ( accion ==0 & extraer ) {
						if (municion > 0 ){
							if(sacarMunicion(playerIn,pistola,2)){accion = 2; } else{perderTiempo=true;}
						}else{
							if(sacarMunicion(playerIn,pistola,3)){accion = 3; }  else{perderTiempo=true;}
						}
					}
					// An automatic reload, flagged on release when the gun is empty. The accion==0
					// test stops a second sacarMunicion call in the same tick after the branch
					// above succeeded.
					if ( accion ==0 & reemplazar ) {
						if(sacarMunicion(playerIn,pistola,3)){accion = 3; }  else{perderTiempo=true;}
					}
					// When no shells could be moved, the gun enters action 10 with one 20-tick
					// cycle. Its end sends stapp, which clears the flags. Without this, the flags
					// would stay set and the inventory scan would be retried on every tick.
					if (accion==0 & perderTiempo){
						accion = 10;
						util.setInttag(pistola, "accion", accion);
						tipocargador 	= util.getInttag(pistola, "tipocargador");
						util.setInttag(pistola, "limite", 20);
						util.setInttag(pistola, "ciclos", 20);
					}
				}
				// End of an action. A load or action 4 plays the reload sound only when the
				// magazine type is above 0. Then the stapp, extraer and reemplazar flags are
				// cleared and the gun returns to idle.
				if (stapp) {
					switch (accion) {
					case 3:
					case 4:
						
						tipocargador 	= util.getInttag(pistola, "tipocargador");
						if (tipocargador >0) worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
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
		 * Moves shells between the gun and the holder's inventory. The inventory is read as an
		 * array through util.leerInventarioFromNBT, scanned for accepted shells by type, edited,
		 * and written back only if the move fully succeeded. accion 2 unloads the loaded shells
		 * and accion 3 loads an empty gun. Returns true when the inventory and the gun's action
		 * tags were updated.
		 */
		public static boolean sacarMunicion(Entity playerIn,ItemStack pistola00,int accion){
			boolean funciono = false;
			util.getInttag(pistola00, "tipocargador");
			if (playerIn instanceof EntityLivingBase) {
				EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
				
				// Equipment slot 3 is checked for pockets. When tieneBolsillos reports any, the
				// scan starts at index 6 and skips the first six entries.
				ItemStack chestItem =  shootingEntity.func_71124_b(3);
				int inventarioSize = 0;
				ItemStack[] ghostInventory =  util.leerInventarioFromNBT(shootingEntity);
				int ghostInventorySize = ghostInventory.length;
				// For players, the last four entries of the array are left out of the scan.
				if (playerIn instanceof EntityPlayer) {ghostInventorySize = ghostInventorySize - 4;}
				int startFrom = 0;
				if (chestItem!=null ){
					inventarioSize = armasDisparables.tieneBolsillos(chestItem);
					if (inventarioSize>0){ startFrom = 6; }
				}
				// espacioVacioU ends up holding the last empty slot in the scanned range, or -1.
				// An unload puts its leftover shells there.
				int espacioVacioU = -1;
				int espacioVacioP = -1;
				int municionLista = -1;
				Item[] municionesAdmitidas = getMunicionesAdmitidas();
				// Slot indices of each accepted shell type, in slot order. Both loading and
				// unloading walk these lists in that order.
				ArrayList<Integer>municionListaT1 = new ArrayList<Integer>();
				ArrayList<Integer>municionListaT2 = new ArrayList<Integer>();
				ArrayList<Integer>municionListaT3 = new ArrayList<Integer>();
				boolean breakTheLoop = false;
				ItemStack ghostItemStack;
				Item ghostItem;
				for (int i = startFrom; i< ghostInventorySize ; i++) {
					ghostItemStack =  ghostInventory[i];
					ghostItem = null;
					if (ghostItemStack == null){
						if (espacioVacioP <0 ){espacioVacioP = i; }
						espacioVacioU = i;
					}else {
						ghostItem =  ghostItemStack.func_77973_b();
						for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
							Item mpc = municionesAdmitidas[pc];
							if ( mpc != null ) {
								if (ghostItem == mpc) {
									switch (pc) {
									case 0:
										municionListaT1.add(i); break;
									case 1:
										municionListaT2.add(i); break;
									case 2:
										municionListaT3.add(i); break;
									}
									if (municionLista <0 ) {municionLista = i;}
								}
							}
						}
					}
					if (breakTheLoop) {i=ghostInventorySize;}
				}
				// Total shells of each type across all matching stacks.
				int stackSize1 = 0;
				int stackSize2 = 0;
				int stackSize3 = 0;
				for (int m = 0; m< municionListaT1.size() ; m++) {
					stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
				}
				for (int m = 0; m< municionListaT2.size() ; m++) {
					stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
				}
				for (int m = 0; m< municionListaT3.size() ; m++) {
					stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
				}
				int municion	= util.getInttag(pistola00, "municion");
				// The loading limit is one more than the stored capacity. For example, a stored 4
				// lets 5 shells in.
				int municionmaxima	= 1 + util.getInttag(pistola00, "municionmaxima");
				int tipomunicion	= util.getInttag(pistola00, "tipomunicion");
				int stackSizeX = 0;
				// municionX counts the shells still waiting to be put back into the inventory.
				int municionX = municion;
				ItemStack municionStackX = null;
				boolean hayUnCambio = false;
				int m;
				// Unloading returns the loaded shells to stacks of the loaded type first, topping
				// each up to 64. For example, 12 shells with stacks of 60 and 63: the first stack
				// takes 4, the second takes 1, and the remaining 7 go into the last empty slot as
				// a new stack.
				if (accion == 2 & municion>0) {
					switch (tipomunicion) {
					case 1:
						if (stackSize1>0){
							for ( m = 0; m< municionListaT1.size() ; m++) {
								municionStackX = ghostInventory[municionListaT1.get(m)];
								if ( municionStackX!=null ){
									stackSizeX =  municionStackX.field_77994_a;
									if (municionX > 0 & stackSizeX < 64 ){
										stackSizeX +=municionX;
										if ( stackSizeX > 64){
											municionX = stackSizeX - 64;
											municionStackX.field_77994_a = 64;
											ghostInventory[municionListaT1.get(m)] = municionStackX;
											hayUnCambio = true;	
										}else{
											municionX = 0;
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT1.get(m)] = municionStackX;
											hayUnCambio = true;	
										}
									}
								}
							}
							}
						// The leftover can become a new stack only if it fits (64 or fewer) and an
						// empty slot was found.
						if (municionX>0 & municionX<65 & espacioVacioU >-1 ){
							ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
							municionX = 0;	
							hayUnCambio = true;
						}
						// If shells are still left over, the unload is abandoned: nothing is
						// written back and the gun keeps its shells.
						if (municionX>0){hayUnCambio = false;}
						break;
					// Same procedure for venomous shells.
					case 2:
						if (stackSize2>0){
							for ( m = 0; m< municionListaT2.size() ; m++) {
								municionStackX = ghostInventory[municionListaT2.get(m)];
								if ( municionStackX!=null ){
									stackSizeX =  municionStackX.field_77994_a;
									if (municionX > 0 & stackSizeX < 64 ){
										stackSizeX +=municionX;
										if ( stackSizeX > 64){
											municionX = stackSizeX - 64;
											municionStackX.field_77994_a = 64;
											ghostInventory[municionListaT2.get(m)] = municionStackX;
											hayUnCambio = true;	
										}else{
											municionX = 0;
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT2.get(m)] = municionStackX;
											hayUnCambio = true;	
										}
									}
								}
							}
							}
						if (municionX>0 & municionX<65 & espacioVacioU >-1 ){
							ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
							municionX = 0;	
							hayUnCambio = true;
						}	
						if (municionX>0){hayUnCambio = false;}
						break;
					// Same procedure for the third shell type.
					case 3:
						if (stackSize3>0){
							for ( m = 0; m< municionListaT3.size() ; m++) {
								municionStackX = ghostInventory[municionListaT3.get(m)];
								if ( municionStackX!=null ){
									stackSizeX =  municionStackX.field_77994_a;
									if (municionX > 0 & stackSizeX < 64 ){
										stackSizeX +=municionX;
										if ( stackSizeX > 64){
											municionX = stackSizeX - 64;
											municionStackX.field_77994_a = 64;
											ghostInventory[municionListaT3.get(m)] = municionStackX;
											hayUnCambio = true;	
										}else{
											municionX = 0;
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT3.get(m)] = municionStackX;
											hayUnCambio = true;	
										}
									}
								}
							}
							}
						if (municionX>0 & municionX<65 & espacioVacioU >-1 ){
							ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
							municionX = 0;	
							hayUnCambio = true;
						}		
						if (municionX>0){hayUnCambio = false;}
						break;
						}
					// After a full unload, the gun is emptied and action 2 runs one 8-tick cycle
					// per ejected shell plus one tick. For example, 4 shells give a limite of 33.
					if (hayUnCambio ){
						util.setInttag(pistola00, "tipocargador", 0);
						util.setInttag(pistola00, "municion",0);
						util.setInttag(pistola00, "accion", 2);
						util.setInttag(pistola00, "ciclos", 8);
						util.setInttag(pistola00, "limite", 8*municion+1);
						funciono=true;
						util.escribirInventarioToNBT(shootingEntity, ghostInventory);
					}
				}
				// Loading needs an empty gun. If the selected type has no stock, the first type
				// with any stock is chosen (1, then 2, then 3) and saved. For example, with
				// venomous selected and none carried but 10 standard shells, the gun switches to
				// type 1.
				if (accion== 3 & municion< 1) {
					int municionDisponible = 0;
					switch (tipomunicion) {
					case 1: municionDisponible = stackSize1; break;
					case 2: municionDisponible = stackSize2; break;
					case 3: municionDisponible = stackSize3; break;
					}
					if (municionDisponible<1){
						if (stackSize1>0){municionDisponible =stackSize1; tipomunicion = 1;}else{
							if (stackSize2>0){municionDisponible =stackSize2; tipomunicion = 2;}else{
								if (stackSize3>0){municionDisponible =stackSize3; tipomunicion = 3;}
							}
						}
						util.setInttag(pistola00, "tipomunicion", tipomunicion);	
					}
					// Takes whole stacks in slot order until the gun is full. An emptied slot
					// becomes null. For example, with a limit of 5 and stacks of 3 and 10: the
					// first slot is cleared (3 loaded), then the second drops to 8 and the gun
					// holds 5.
					if (municionDisponible>0){
						switch (tipomunicion) {
						case 1: 
							for (m = 0; m< municionListaT1.size() ; m++) {
								municionStackX = ghostInventory[municionListaT1.get(m)];
								if ( municionStackX!=null ){
									stackSizeX =  municionStackX.field_77994_a;
									// Once the gun is full, later stacks are left untouched.
									if (municion < municionmaxima  ){
										municion += stackSizeX;
										if ( municion > municionmaxima){
											// only the shells that fit are taken from the stack
											stackSizeX = municion - municionmaxima;
											municion = municionmaxima;
										}else{
											stackSizeX = 0;
										}
										if (stackSizeX<1){
											ghostInventory[municionListaT1.get(m)] = null;
										}else{
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT1.get(m)] = municionStackX;
										}
										hayUnCambio = true;									
									}
								}
							}
							break;
						// Same procedure for venomous shells.
						case 2: 
							for (m = 0; m< municionListaT2.size() ; m++) {
								municionStackX = ghostInventory[municionListaT2.get(m)];
								if ( municionStackX!=null ){
									stackSizeX =  municionStackX.field_77994_a;
									if (municion < municionmaxima  ){
										municion += stackSizeX;
										if ( municion > municionmaxima){
											stackSizeX = municion - municionmaxima;
											municion = municionmaxima;
										}else{
											stackSizeX = 0;
										}
										if (stackSizeX<1){
											ghostInventory[municionListaT2.get(m)] = null;
										}else{
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT2.get(m)] = municionStackX;
										}
										hayUnCambio = true;									
									}
								}
							}
							break;
						// Same procedure for the third shell type.
						case 3:
							for (m = 0; m< municionListaT3.size() ; m++) {
								municionStackX = ghostInventory[municionListaT3.get(m)];
								if ( municionStackX!=null ){
									stackSizeX =  municionStackX.field_77994_a;
									if (municion < municionmaxima  ){
										municion += stackSizeX;
										if ( municion > municionmaxima){
											stackSizeX = municion - municionmaxima;
											municion = municionmaxima;
										}else{
											stackSizeX = 0;
										}
										if (stackSizeX<1){
											ghostInventory[municionListaT3.get(m)] = null;
										}else{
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
					// Action 3 runs one 8-tick cycle per loaded shell plus one extra cycle and one
					// tick. For example, 5 shells give a limite of 49, the value getTextura
					// divides into cycles.
					if (hayUnCambio ){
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
		 * Finds the first activated redstone suspension in the scanned inventory range. It
		 * replaces that slot with the botellaVacia stack, sets lmunicion to 5000, and starts
		 * action 7 as one 20-tick cycle. Returns false and changes nothing when none is found.
		 */
		public static boolean cargarSuspencionDeRedstone(Entity playerIn,ItemStack pistola00){
			boolean funciono = false;
		
			if (playerIn instanceof EntityLivingBase) {
				EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
				
				ItemStack chestItem =  shootingEntity.func_71124_b(3);
				int inventarioSize = 0;
				ItemStack[] ghostInventory =  util.leerInventarioFromNBT(shootingEntity);
				int ghostInventorySize = ghostInventory.length;
				if (playerIn instanceof EntityPlayer) {ghostInventorySize = ghostInventorySize - 4;}
				int startFrom = 0;
				if (chestItem!=null ){
					inventarioSize = armasDisparables.tieneBolsillos(chestItem);
					if (inventarioSize>0){ startFrom = 6; }
				}
				int suspencioRedS = -1;
				boolean breakTheLoop = false;
				ItemStack ghostItemStack;
				Item ghostItem;
				for (int i = startFrom; i< ghostInventorySize ; i++) {
					ghostItemStack =  ghostInventory[i];
					ghostItem = null;
					if (ghostItemStack !=null){
						ghostItem =  ghostItemStack.func_77973_b();
						if ( ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
								suspencioRedS = i;
								breakTheLoop = true;
							}
					}
					// Setting i past the end stops the scan at the first match.
					if (breakTheLoop) {i=ghostInventorySize;}
				}
				
				ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
				ItemStack cargadorenelArma = null;
				if (suspencioRedS>-1 ){
						util.setInttag(pistola00, "lmunicion",5000);
						
				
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
		  @Override
		  @SideOnly(Side.CLIENT)
		  public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
			  // This location is returned for any frame number that the switch below does not
			  // list.
			  ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
			  // A value above 999 (no use time remaining) counts as tick 0.
			  int tick=1000-useRemaining;
			  if (tick>999) {tick=0;}
			  int texturajson = 0;
			  boolean enable 	= true;
			  int tipocargador 	= util.getInttag(pistola, "tipocargador");
			  int tipodisparo 	= util.getInttag(pistola, "tipodisparo");
			  int municion 		= util.getInttag(pistola, "municion");
			  util.getInttag(pistola, "tipocargadorcambio");
			  int accion 		= util.getInttag(pistola, "accion");
				
			  // The default frame is the idle model of the current magazine type.
			  texturajson = tipocargador*20;
				// Frames for an idle, loaded gun follow the same tick schedule that onUsingTick
				// uses to fire. Single mode shows the shot frame on ticks 4 to 7. Burst mode shows
				// it on ticks 1, 3 and 5 while tick is below municion*2. Auto mode shows it on
				// every even tick up to municion*2.
				if (accion < 1 & municion > 0 ){
					switch (tipodisparo) {
					case 0:
						switch (tick){
						case 1: texturajson = 0; break;
						case 2: texturajson = 0; break;
						case 3: texturajson = 0; break;
						case 4: texturajson = 1; break;
						case 5: texturajson = 1; break;
						case 6: texturajson = 1; break;
						case 7: texturajson = 1; break;
						default: texturajson = 0; break;
						}break;
					case 1:
						if (tick<municion*2){
							switch (tick){
							case 1: texturajson = 1; break;
							case 3: texturajson = 1; break;
							case 5: texturajson = 1; break;
							default: texturajson = 0; break;
							}break;
						} else {texturajson = 0;}
						break;
					case 2:
						if (tick< municion*2+1){
							if ((tick % 2 ==0) & tick != 0) {
								texturajson = 1;
							}else {texturajson = 0;}
						} else {
							texturajson = 0;
						}
					}
				}
				if (accion > 0) {
					int limite = util.getInttag(pistola, "limite");
					int ciclos = util.getInttag(pistola, "ciclos");
					int conteo100 = NotificationMercenaria.getconteo100();
					// The shared counter restarts from 0 when it is negative or has run more than
					// one tick past this action's limite.
					if (conteo100 <0) {
						NotificationMercenaria.setconteo100Zero();
						conteo100 = 0;
					}
					if (conteo100 > limite+1 ) {
						NotificationMercenaria.setconteo100Zero();
						conteo100 = 0;
					}
					// Position inside the current cycle. It stays at ciclos, not 0, exactly when
					// the counter equals ciclos. For example, with ciclos 8, count 8 gives 8 but
					// count 16 gives 0.
					int conteo101 = conteo100 % ciclos;
					if (conteo100 == ciclos ) {conteo101 = ciclos;}
					texturajson = 0;
					texturajson = getTextura(accion,conteo101,conteo100,pistola,playerIn);
					// The end of the action is signalled to the server. The inventory tick resets
					// the gun only after that.
					if (conteo100 == limite ) {Mercenary.network.sendToServer( new mensajeMercenarioalServidor("stapp")  );}
				}
				// Frame numbers come in blocks of 20 per magazine type: 0 is _SC, 20 is _CC, 40 is
				// _CL and 60 is _CG. Within a block, +0 is idle, +1 and +2 are shots, +3 to +7 are
				// the action frames, +11 and +12 are the left-use frames, and +13 to +17 are the
				// redstone frames. In the _SC block, +3 to +7 all share _SC_A00, and frames 8 to
				// 10 and 18 to 19 reuse _SC.
				switch (texturajson) {
				case 0: modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory"); break;
				case 1: modelresourcelocation = new ModelResourceLocation(base+"_SC_disparo", "inventory"); break;
				case 2: modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory"); break;
				case 3: modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory"); break;
				case 4: modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory"); break;
				case 5: modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory"); break;
				case 6: modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory"); break;
				case 7: modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory"); break;
				case 8: modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory"); break;
				case 9: modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory"); break;
				case 10: modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory"); break;
				case 11: modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo", "inventory"); break;
				case 12: modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01", "inventory"); break;
				case 13: modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00", "inventory"); break;
				case 14: modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01", "inventory"); break;
				case 15: modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02", "inventory"); break;
				case 16: modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03", "inventory"); break;
				case 17: modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04", "inventory"); break;
				case 18: modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory"); break;
				case 19: modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory"); break;
				
				case 20: modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");break;
				case 21: modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo", "inventory");break;
				case 22: modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01", "inventory");break;
				case 23: modelresourcelocation = new ModelResourceLocation(base+"_CC_A00", "inventory");break;
				case 24: modelresourcelocation = new ModelResourceLocation(base+"_CC_A01", "inventory");break;
				case 25: modelresourcelocation = new ModelResourceLocation(base+"_CC_A02", "inventory");break;
				case 26: modelresourcelocation = new ModelResourceLocation(base+"_CC_A03", "inventory");break;
				case 27: modelresourcelocation = new ModelResourceLocation(base+"_CC_A04", "inventory");break;
				
				case 31: modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo", "inventory");break;
				case 32: modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01", "inventory");break;
				case 33: modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00", "inventory");break;
				case 34: modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01", "inventory");break;
				case 35: modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02", "inventory");break;
				case 36: modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03", "inventory");break;
				case 37: modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04", "inventory");break;
				
				case 40: modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");break;
				case 41: modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo", "inventory");break;
				case 42: modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01", "inventory");break;
				case 43: modelresourcelocation = new ModelResourceLocation(base+"_CL_A00", "inventory");break;
				case 44: modelresourcelocation = new ModelResourceLocation(base+"_CL_A01", "inventory");break;
				case 45: modelresourcelocation = new ModelResourceLocation(base+"_CL_A02", "inventory");break;
				case 46: modelresourcelocation = new ModelResourceLocation(base+"_CL_A03", "inventory");break;
				case 47: modelresourcelocation = new ModelResourceLocation(base+"_CL_A04", "inventory");break;
			
				case 51: modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo", "inventory");break;
				case 52: modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01", "inventory");break;
				case 53: modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00", "inventory");break;
				case 54: modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01", "inventory");break;
				case 55: modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02", "inventory");break;
				case 56: modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03", "inventory");break;
				case 57: modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04", "inventory");break;
				
				case 60: modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");break;
				case 61: modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo", "inventory");break;
				case 62: modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01", "inventory");break;
				case 63: modelresourcelocation = new ModelResourceLocation(base+"_CG_A00", "inventory");break;
				case 64: modelresourcelocation = new ModelResourceLocation(base+"_CG_A01", "inventory");break;
				case 65: modelresourcelocation = new ModelResourceLocation(base+"_CG_A02", "inventory");break;
				case 66: modelresourcelocation = new ModelResourceLocation(base+"_CG_A03", "inventory");break;
				case 67: modelresourcelocation = new ModelResourceLocation(base+"_CG_A04", "inventory");break;
				case 71: modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo", "inventory");break;
				case 72: modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01", "inventory");break;
				case 73: modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00", "inventory");break;
				case 74: modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01", "inventory");break;
				case 75: modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02", "inventory");break;
				case 76: modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03", "inventory");break;
				case 77: modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04", "inventory");break;
				}
				
		    return modelresourcelocation ;
		  }
		  
		
		
		 /**
		  * Swinging while sneaking (func_70093_af) sets the unload request, which the server
		  * inventory tick picks up. The swing is then passed to util.fantasmaLeftClick.
		  */
		 public boolean onEntitySwing(EntityLivingBase shootingEntity,ItemStack pistola){
			 shootingEntity.func_130014_f_();
			 boolean inicializado = util.getBooleantag(pistola, "inicializado");
				if (!inicializado) {intialize(pistola);}
				if (shootingEntity.func_70093_af()){
					util.setBooleantag(pistola, "extraer", true);
				}
			  util.fantasmaLeftClick(shootingEntity, pistola);
			 return false;
		 }
		 /**
		  * Spawns one pellet volley on the server. Shell type sets the damage: types 1 to 3 deal 1
		  * to up to three entities, type 2 adds poison, and type 3 adds 15 to damageE. Any other
		  * type deals nothing to no entities.
		  */
		 public static void disparo(ItemStack escopeta,EntityLivingBase shooter, World worldIn) {
			if (!worldIn.field_72995_K) {
			 int tipomunicion = util.getInttag(escopeta, "tipomunicion");
			 int[] ignorar = util.getIntArraytag(escopeta, "ignorar");
			    
			 int spell0 = 0;
			 int spell1 = 0;
			 int spell2 = 0;
			 int spell3 = 0;
			 int spell4 = 0;
			 int spell5 = 0;
			 int R = 0;
			 int knockback = 0;
			 float f = 0;
			 boolean flame = false;
			 boolean poison = false;
			 boolean headShoot = false;
			 int cantDeEntidadesAfectadas=1;
			 float damageM = 0.0F;
			 float damageI= 0.0F;
			 float damageE = 0.0F;
			 float precision = 8.0F;
			 
			
				
				switch (tipomunicion) {
				case 1:
					damageM = 1F; damageI = 0F;damageE = 0F;
					cantDeEntidadesAfectadas=3;
					break;
				case 2:
					damageM = 1F; damageI = 0F;damageE = 0F;
					cantDeEntidadesAfectadas=3;
					poison = true;
					break;
				case 3:
					damageM = 1F; damageI = 0F;damageE = 15F;
					cantDeEntidadesAfectadas=3;
						
					break;
				default:
					damageM = 0F; damageI = 0F;damageE = 0F;
					cantDeEntidadesAfectadas=0;
					break;
					}
				
				
			if (!worldIn.field_72995_K) { 
				// Reads six enchantment levels from the gun. spell0 raises damage, spell1 and
				// spell4 add up to knockback, spell2 or spell5 sets fire, and spell3 raises the
				// chance of double damage.
				spell0 = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, escopeta);
				spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);
				spell2 = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta);
				spell3 = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta); 
				spell4 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta); 
				spell5 = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta); 
				
				
				// Double damage needs R above 20, and the random part only reaches 19, so the
				// chance is (spell3-1)/20. For example, a spell3 level of 3 doubles on 2 rolls out
				// of 20.
				R = (int) (20 * Math.random()) + spell3;
		        if (spell0 > 0)
		        {
		        	// Each spell0 level adds 0.5, plus a flat 0.5. For example, level 2 on
		        	// standard shells gives 1 + 1 + 0.5 = 2.5.
		        	damageM = ((damageM + spell0 * 0.5F) + 0.5F);
		        }
		        if (spell1 > 0 | spell4 > 0) {knockback = spell1+ spell4;}
		        if (spell2 > 0 | spell5 > 0) {flame =true;}
		    }
			if (R > 20) {
				damageM = damageM*2F;
			}
			// The cap applies after doubling.
			if (damageM>26.1F)damageM =26.1F;
			int p = 0;
			int y = 0;
			float angulo = 4F;
			float yaw0 = shooter.field_70177_z;
			float pitch0 = shooter.field_70125_A;
			float yaw = 0F;
			float pitch =0F;
			 // The 5x5 grid spawns 25 pellets at 4-degree steps around the aim. Pellets on the
			 // diagonals (p == ±y) are pulled in to 0.8 of the step.
			 for(p = 0-2; p <= 0+2; p++) {
				 for(y = 0-2; y <= 0+2; y++) {
					 // The yaw widening comes from the pitch of the pellet spawned in the previous
					 // iteration (0 for the first). For example, aiming straight down at 90 gives
					 // a first pellet pitch of 83.6, so the next factor is 83.6/45 + 1 ≈ 2.86.
					 // That is above 2.8, so it is multiplied by 5, to ≈ 14.3.
					 float compensacion = pitch/45;
					 if (compensacion <0) {
						 compensacion*=-1;
					 }
					 compensacion +=1F;
					 if (compensacion > 2.8F) {compensacion *= 5F;}
					 if ( p == y | p == y*-1 ){
						 yaw = yaw0 + angulo*compensacion*(y*0.8F) ;
		        		 pitch = pitch0 +  angulo*(p*0.8F) ;
					 }else {
						 yaw = yaw0 + angulo*compensacion*y ;
		        		 pitch = pitch0 +  angulo*p ;
					 }
					 perdigon_entity perdigon = new perdigon_entity( worldIn, shooter,pitch,yaw, 10F,1F);
						perdigon.setHeadShoot(headShoot);
						perdigon.setKnockbackStrength(knockback);
						perdigon.setIsOnFire(flame);
						perdigon.setIsVenomus(poison);
						perdigon.setPrecision(precision);
						perdigon.setDamage(damageM);
						perdigon.setDamageI(damageI);
						perdigon.setDamageE(damageE);
						perdigon.setCantDamage(cantDeEntidadesAfectadas);
						perdigon.setIgnorar(ignorar);
						
						worldIn.func_72838_d((Entity)perdigon);	
		         }
		         }
			 // One firing sound plays per volley, not per pellet.
			 worldIn.func_72956_a(shooter, getSoundDisparo00(), 0.4F,0.4F);
			}
		 }

		 /**
		  * Applies the left-use cutting effect to the first entity from
		  * util.getAquienLeEstoyApuntando. Each call deals 0.25 through a damage source tied to
		  * the shooter and also removes 0.25 health directly. Returns whether something was cut.
		  */
		 public static boolean disparoIzq(World worldIn, Entity shootingEntity,ItemStack pistola) {
			 boolean cortando = false;
			 boolean scortando = util.getBooleantag(pistola, "cortando");
			 float targethealt =  0.0f;
			 float targetMaxhealt =  0.0f;
			 ArrayList<Entity> entidades =util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2 , 3);
			EntityLivingBase target = null;
					// The size check uses the short-circuit && so get(0) is never reached on an
					// empty list.
					if (entidades.size()>0 && entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
							cortando =true;
							target = (EntityLivingBase) entidades.get(0);
							targethealt =  target.func_110143_aJ();
							targetMaxhealt = target.func_110138_aP() ;
							DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
							float damageM = 0.25F;
							float damageI = 0.25F;
							target.func_70097_a(damagesourceX, damageM);
							target.func_70606_j(target.func_110143_aJ() - damageI);
							// Clearing the hurt-resistance timer lets the next call damage the
							// target again right away.
							target.field_70172_ad = 0;
							// A target that had less than 20.1 health before the hit gets
							// func_70110_aj called and its motion zeroed.
							if (targethealt<20.1){
								target.func_70110_aj();
								target.field_70159_w = 0; 
								target.field_70181_x = 0;
								target.field_70179_y = 0;
							}
						}
			 // Sounds and tag updates run only on every fifth render tick. The resourcesArray
			 // frame and the cortando tag are rewritten only when the cutting state changes, which
			 // is the tag getTextura reads for action 5.
			 if (tickHandlerArmas.getRenderTick() % 5 == 0) {
				 if (cortando){
					 worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8f, 0.8f);
					 if (!scortando) {
						 int tipocargador = util.getInttag(pistola, "tipocargador");
						 int[] array = new int[] {12+tipocargador*20};
						 util.setIntArraytag(pistola, "resourcesArray", array);
						 util.setBooleantag(pistola, "cortando", true);
					 }
				 }else{
					 worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4f, 0.4f);
					 if (scortando) {
						 int tipocargador = util.getInttag(pistola, "tipocargador");
						 int[] array = new int[] {11+tipocargador*20};
						 util.setIntArraytag(pistola, "resourcesArray", array);
						 util.setBooleantag(pistola, "cortando", false);
					 }
				 }
				 
			 }
			return cortando;
		 }
		 /**
		  * Called on each use tick. It spawns the volleys for the fire mode but does not remove
		  * shells, because the release handler deducts them. Use stops as soon as the gun is
		  * empty, disabled, or in an action above 2.
		  */
		 public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count)
		 {
			 	World worldIn = playerIn.func_130014_f_();
			 	int tick=1000-count;
			 	int ciclo = 8;
			 	int municion 		= util.getInttag(pistola, "municion");
			 	int tipodisparo 	= util.getInttag(pistola, "tipodisparo");
			 	boolean enable 		= util.getBooleantag(pistola, "enable");
			 	int accion 		= util.getInttag(pistola, "accion");
			 	// Actions 3 and up (loading, redstone, wait) block firing. Actions 1 and 2 do not.
			 	if (accion>2){enable = false;}
			 	if (municion>0 & enable) {
			 		switch (tipodisparo) {
					case 0: if (tick == 4) {disparo(pistola,playerIn,worldIn);} break; //disparar
					case 1:
						// Burst mode fires on ticks 1, 3 and 5, limited by the shells loaded. For
						// example, 2 shells fire on ticks 1 and 3 only.
						if (tick<municion*2 ){
							switch (tick) {
							case 1 : disparo(pistola,playerIn,worldIn); break; //disparar
							case 3 : disparo(pistola,playerIn,worldIn); break; //disparar
							case 5 : disparo(pistola,playerIn,worldIn); break; //disparar
							}
						}break;
					case 2:
						// Auto mode fires on every even tick while the tick is at most twice the
						// shells. For example, 3 shells fire on ticks 2, 4 and 6.
						if ((tick != 0) & (tick % 2 ==0) & (tick< municion*2+1) ) {
							if (tick%2==0) disparo(pistola,playerIn,worldIn); //disparar
						}break;
					default:
						break;
					}
				}else{
					playerIn.func_71034_by();
				}
			 
			 
		 }
		 /**
		  * Runs when use is released, on the server. It passes the release to
		  * util.fantasmaRigthClick, deducts the shells that were fired, starts the pump action
		  * after a single shot, and flags an automatic reload when the gun is empty.
		  */
		 public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
			{
			 	int tick=1000-timeLeft;
			 	int ciclo = 8;
				if (!worldIn.field_72995_K) {	
					
					int municion = util.getInttag(pistola, "municion");
					util.getInttag(pistola, "tipocargador");
					int tipodisparo = util.getInttag(pistola, "tipodisparo");
					util.fantasmaRigthClick(playerIn, pistola);
					boolean enable = util.getBooleantag(pistola, "enable");
					if(!enable){return;}
					
					boolean dummy = false;
					int slot;
					if(dummy){
						if (playerIn instanceof EntityPlayer) {
						NBTTagCompound p00Compound =  pistola.func_77978_p();
						int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
						int metadata = util.getInttag(pistola, "metadata");
						ItemStack pistola01 =new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
				        pistola01.func_77982_d(p00Compound);
				        slot = playerIn.field_71071_by.field_70461_c;
						playerIn.field_71071_by.func_70299_a(slot, pistola01);
						}
						return;
					}
					
					// Nothing is deducted while an unload or load is running (action above 1).
					int accion = util.getInttag(pistola, "accion");
					if (accion>1){enable = false;}
					if(enable){
					boolean fap = false;
					if (municion>0){
						switch (tipodisparo) {
						// Shells used are worked out on release from how long the item was held,
						// to match what onUsingTick fired: single uses 1 once past tick 4, burst
						// uses tick/2 up to 3, auto uses tick/2.
						case 0: if (tick>4){municion--;fap = true; } break; //disparar
						case 1: if (tick<6){municion = municion - tick/2;}else{municion = municion - 3;} break; //disparar
						case 2: municion = municion - tick/2;  break; //disparar
						default:
							break;
						}
						if (municion < 0) {municion = 0;}
					    util.setInttag(pistola, "municion", municion);
					    util.setBooleantag(pistola, "enable", false);
					    // A single shot starts action 1: one 8-tick pump cycle that getTextura
					    // animates.
					    if (fap){util.setInttag(pistola, "accion", 1);util.setInttag(pistola, "ciclos", ciclo);util.setInttag(pistola, "limite", ciclo); }
					}
					}
					// When the gun carries that enchantment, one or fewer shells refill to
					// capacity without using the inventory.
					if ( municion <=1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0 ) {
						int municionmaxima	= util.getInttag(pistola, "municionmaxima");
						municion = municionmaxima;
						
					    util.setInttag(pistola, "municion", municionmaxima);
					}
					// An empty gun sets reemplazar, so the next selected inventory tick starts a
					// load.
					if ( municion  < 1 ) {
					    
					    util.setBooleantag(pistola, "reemplazar", true);
					}
					
					util.setBooleantag(pistola, "enable", true);
					}
			}
		 /**
		  * Takes one activated redstone suspension from the player's inventory and gives back one
		  * bottle stack. Sets lmunicion to 256. Returns false and changes nothing when the player
		  * has none.
		  */
		 public boolean lrecargar(EntityPlayer playerIn,ItemStack pistola00){
				boolean funciono = false;
				
				Item suspension = TaldaTroItems.suspensionderedstoneActivada;
				if ( playerIn.field_71071_by.func_146028_b(suspension) ){
					playerIn.field_71071_by.func_146026_a(suspension); 
					playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
					util.setInttag(pistola00, "lmunicion", 256);	
					funciono = true;
				}
				return funciono;
			}
		 /**
		  * When the full 1000 ticks run out, the release logic runs with timeLeft 0 (tick 1000).
		  * For example, auto mode then subtracts 500, which the clamp turns into 0.
		  */
		 public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
		    {
		    	if (!worldIn.field_72995_K) {
				    this.func_77615_a(pistola, worldIn, playerIn, 0);
		    		

				    util.setBooleantag(pistola, "enable", true);
		    		
					}

		        return pistola;
		    }
		 /**
		  * Matches the 1000 used in every tick = 1000 - remaining calculation.
		  */
		 public int func_77626_a(ItemStack pistola) {return 1000;}
		 public EnumAction func_77661_b(ItemStack pistola) {return EnumAction.NONE;}
		 public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) { intialize( pistola);	}
		 
		 /**
		  * Writes every tag the gun uses, chosen from metadata. Tiers 1-5, 6-10 and 11-15 give
		  * capacity 4, 8 and 12 with magazine types 1, 2 and 3. Within a tier, the variants start
		  * empty with standard shells, full with standard, full with venomous, full with the third
		  * type, and finally a random count from 0 to capacity-1 of type 1 or 2. For example, meta
		  * 8 gives 8 venomous shells in an 8-shell gun. Calling it again resets ammo, action and
		  * serial.
		  */
		 public static void intialize(ItemStack pistola) {
			 	int mm = 0;
			 	int tc = 0;
				switch (pistola.func_77960_j()) {
				case 1: case 2: case 3: case 4: case 5: mm = 4; tc = 1; break;
				case 6: case 7: case 8: case 9: case 10: mm = 8;tc = 2; break;
				case 11: case 12: case 13: case 14: case 15: mm = 12;tc = 3; break;
				default: mm = 0;tc = 0;break;
				}
				int m = 0;
				int tm = 0;
				switch (pistola.func_77960_j()) {
				case 1: case 6: case 11: m=0; tm = 1; break;
				case 2: case 7: case 12: m=mm; tm = 1; break;
				case 3: case 8: case 13: m=mm; tm = 2; break;
				case 4: case 9: case 14: m=mm; tm = 3; break;
				// Math.random()*2 truncates to 0 or 1, so the shell type is 1 or 2.
				case 5: case 10: case 15: m=(int) (Math.random() * mm); tm = (int) (Math.random() * 2.0) + 1; break;
				default: m=0;break;
				}
				util.setInttag(pistola, "municiondisponible", 0);
				util.setInttag(pistola, "municion", m);
				util.setInttag(pistola, "municionmaxima", mm);
				util.setInttag(pistola, "tipomunicion", tm);
				util.setInttag(pistola, "tipomunicionmin", 1);
				util.setInttag(pistola, "tipomunicionmax", 3);
			
				util.setInttag(pistola, "tipocargador",tc);
				util.setInttag(pistola, "tipocargadormin",0);
				util.setInttag(pistola, "tipocargadormax",3);
				util.setInttag(pistola, "tipocargadorAntes",0);
				
			
				util.setInttag(pistola, "tipodisparo",0);
				util.setInttag(pistola, "tipodisparomin", 0);
				util.setInttag(pistola, "tipodisparomax", 0);
				
			
				util.setInttag(pistola, "lmuniciondisponible", 0);
				util.setInttag(pistola, "lmunicion", 0);
				util.setInttag(pistola, "lmunicionmaxima", mm);
				util.setInttag(pistola, "ltipomunicion", tm);
				util.setInttag(pistola, "ltipomunicionmin", 1);
				util.setInttag(pistola, "ltipomunicionmax", 3);
				
				util.setInttag(pistola, "ltipocargador",tc);
				util.setInttag(pistola, "ltipocargadormin",0);
				util.setInttag(pistola, "ltipocargadormax",3);
				util.setInttag(pistola, "ltipocargadorcambio",0);
				
				util.setInttag(pistola, "ltipodisparo",2);
				util.setInttag(pistola, "ltipodisparomin", 0);
				util.setInttag(pistola, "ltipodisparomax", 2);
				// The random serial is what shouldCauseReequipAnimation compares.
				util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
				util.setInttag(pistola, "metadata", pistola.func_77960_j());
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
				int[] array = new int[] {0};
				util.setIntArraytag(pistola, "resourcesArray", array);
				int[] i = { -2 };
				// Passed to every pellet by disparo through setIgnorar.
				util.setIntArraytag(pistola, "ignorar", i);
				
				
				util.setInttag(pistola, "tipoDePistola", 3);
				
				 
			 }

		 public int func_77619_b()
		    {
		        // Enchantability value of 1.
		        return 1;
		    }
		 /**
		  * Stacks with the same serial are treated as the same gun, so the frequent tag writes
		  * during firing and reloading do not replay the equip animation.
		  */
		 public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
		    {
		 int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		 int newStackSN = util.getInttag(newStack, "numerodeserie");
			 if (oldStackSN == newStackSN) {
				 return false;
			 }
			 return true;
		    }
		 @SideOnly(Side.CLIENT)
		 public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced){
				int municion = util.getInttag(pistola, "municion");
				boolean inicializado = util.getBooleantag(pistola, "inicializado");
				if (!inicializado) {intialize(pistola);}
				String lore = "municion = "+municion;
				String lore1 = "press asterix (*) to take out Bucks";
				String lore2 = "";
				String lore3 = "Compatible Only whith 12G Shotgun Shells";
				int tipomunicion = util.getInttag(pistola, "tipomunicion");
				switch (tipomunicion) {
				case 1: lore += " x Standar redstone Nucleous Shells  "; break;
				case 2: lore += " x Venomous Shells "; break;
				case 3: lore += " x AntiEnder Shells  "; break;
				}
				
				
				list.add(lore);
				list.add(lore1);
				list.add(lore2);
				list.add(lore3);
				}
}
