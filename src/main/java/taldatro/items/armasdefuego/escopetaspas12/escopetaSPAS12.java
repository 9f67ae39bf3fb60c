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
 * Extends ItemBow, but all per-gun state is kept in the stack's NBT tags rather than in fields, so
 * one instance serves every stack.
 */
public class escopetaSPAS12 extends ItemBow {

	/**
	 * Builds and registers the item under "escopetaSPAS12"; the same string, prefixed with
	 * "modmercenario_", goes to func_77655_b, and the item is placed on the Mercenary.herramientas
	 * tab.
	 */
	public escopetaSPAS12() {
		String name = "escopetaSPAS12";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	/**
	 * Picks the name from the metadata tier used by intialize: above 10 (capacity 18) gives "++",
	 * 6 to 10 (capacity 12) gives "+", anything else the plain name. For example metadata 7
	 * returns "escopetaSPAS12 +".
	 */
	public String func_77667_c(ItemStack stack) {
		int meta = stack.func_77960_j();

		if (meta > 10)
			return "escopetaSPAS12 ++";
		else if (meta > 5)
			return "escopetaSPAS12 +";
		return "escopetaSPAS12";
	}

	/**
	 * Lists metadata 1, 6 and 11, the first entry of each tier; intialize turns each into an empty
	 * gun set to shell type 1, holding 6, 12 and 18 shells respectively.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
		subItems.add(new ItemStack(itemIn, 1, 1));
		subItems.add(new ItemStack(itemIn, 1, 6));
		subItems.add(new ItemStack(itemIn, 1, 11));
	}
	
	/**
	 * Initializes the tags on first use, then passes the stack and the 1000 from func_77626_a to
	 * playerIn.func_71008_a; the same stack is returned unchanged.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}
		
        
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
	}

	/**
	 * Model path prefix; getModel appends suffixes such as "_SC", "_CC_A00" or "_CG_LA04" to it.
	 */
	static String base = "modmercenario:escopetaspas12/escopetaSpas12";
	static String soundUnload = "modmercenario:winchester1200_pump";
	static String soundReload = "modmercenario:winchester1200_loadBullet";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * The unload sound for the redstone side shares its value with soundLReload.
	 */
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:winchester1200_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";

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
	 * Order matters: position pc holds the item for "tipomunicion" value pc + 1. sacarMunicion
	 * files inventory slots into its three lists by this position and builds returned stacks with
	 * index tipomunicion - 1, and disparo's damage switch uses the same numbering. A new array is
	 * built on every call.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas = {
			TaldaTroItems.cartucho12G_standar, 
			TaldaTroItems.cartucho12G_venomous, 
			TaldaTroItems.cartucho12G_antiEnder
		};
		return municionesAdmitidas;
	}
	
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos = {
			0
		};
		return tiposDeCargadorAdmitidos;
	}
	
	/**
	 * Returns TaldaTroItems.cargador55645 for every value of tc.
	 */
	public static Item getCargadorAdmitido(int tc){
		return TaldaTroItems.cargador55645;
	}

	/**
	 * Texture indices per tick for the unload frames. In getModel 20, 40 and 60 are the "_CC",
	 * "_CL" and "_CG" idle models, so ticks 0 and 1 show "_CC", 2 and 3 "_CL", 4 and 5 "_CG", 6
	 * and 7 "_CL" again. getTextura only reads it while its tick is below 10.
	 */
	static int[] getResourcesArraySacar(int a){
		int[] array = {20,20,40,40,60,60,40,40,20,20,20,20};
		return array;
	}
	
	/**
	 * Texture indices per tick for loading, chosen by a, the shell type passed in by getTextura.
	 * Types 1, 2 and 3 step from A04 down to A00 in the "_CC", "_CL" and "_CG" sets (27 to 23, 47
	 * to 43, 67 to 63); any other value gives 3 to 7, all of which getModel draws as "_SC_A00".
	 */
	static int[] getResourcesArrayMeter(int a){
		int[] array = { 3,3,3,4,5,5,6,7,7,7 };

		switch (a) {
			case 1: {
				int[] array4 = { 27,26,25,24,23,23,23,23,23 };
				array = array4;
				} break;
			case 2: {
				int[] array5 = { 47,46,45,44,43,43,43,43,43 };
				array = array5;
				} break;
			case 3: {
				int[] array6 = { 67,66,65,64,63,63,63,63,63 };
				array = array6;
				} break;
		}
		return array;
	}

	/**
	 * Texture indices for the 20-tick redstone action, chosen by r, the magazine type: four ticks
	 * on each of 13 to 17 plus r times 20. For r = 2 that is 53 to 57, the "_CL_LA00" to
	 * "_CL_LA04" models.
	 */
	static int[] getRedstoneArray(int r){
		int[] array = { 13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17 };
		
		switch (r) {
			case 1: {
				int[] array1 = { 33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37 };
				array = array1;
				} break;
			case 2: {
				int[] array2 = { 53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57 };
				array = array2;
				} break;
			case 3: {
				int[] array3 = { 73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77 };
				array = array3;
			} break;
		}
		return array;
	}

	/**
	 * Maps the current action and tick to a texture index, playing sounds at fixed ticks when
	 * NotificationMercenaria.permitirSonido() allows them. tick is the position inside the current
	 * cycle and accionTick the total count, both supplied by getModel. Falls back to 0 when no
	 * branch matches.
	 */
	static int getTextura(int accion, int tick, int accionTick, ItemStack pistola, Entity shootingEntity) {     
		int tipocargador = util.getInttag(pistola, "tipocargador");
		util.getInttag(pistola, "tipocargadorAntes");
		
		util.getInttag(pistola, "municionmaxima");
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		
		if (accion == 3) {
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			// Integer division gives the cycle count. Loading 6 shells sets limite 8 * (6 + 1) + 1
			// = 57 and ciclos 8, so ciclosMax is 7 and the unload frames below show while
			// accionTick is 40 to 47 (cycle 5).
			int ciclosMax = limite / ciclos;
			int ciclosAtc = accionTick / ciclos;

			if (tick < 10) {
				int[] resources = getResourcesArrayMeter(tipomunicion);
				if (ciclosAtc == (ciclosMax - 2)) {
					if (tick == 1 && NotificationMercenaria.permitirSonido()){
						shootingEntity.func_85030_a(getSoundUnload(), 1.0F, 1.0F);
					}
					// el penultimo ciclo muestra la animacion de sacar
					resources = getResourcesArraySacar(0);
				}
				// Tick 5 recurs in every cycle, so the reload sound plays once per shell cycle.
				if (tick == 5 && NotificationMercenaria.permitirSonido()){
					shootingEntity.func_85030_a(getSoundReload(), 0.6F, 0.6F);
				}
				// Ticks past the end of the table hold its last frame instead of reading out of
				// bounds.
				int resourcesSize = resources.length;
				if ((tick) < resourcesSize) {
					return resources[tick];
				} else {
					return resources[(resourcesSize - 1)];
				}
			}
		}
		// Actions 1 and 2 share the unload frames, with the pump sound at tick 4.
		if (accion == 2 | accion == 1) {
			if (tick == 4 && NotificationMercenaria.permitirSonido()){
				shootingEntity.func_85030_a(getSoundUnload(), 1.0F, 1.0F);
			}
			
			if (tick < 10) {
				int[] resources = getResourcesArraySacar(0 );
				int resourcesSize = resources.length;
				if ((tick) < resourcesSize) {
					return resources[(tick)];
				} else {
					return resources[(resourcesSize - 1)];
				}
			}
		}
		
		// Redstone firing frame: 12 while "cortando" is set, else 11, offset by 20 per magazine
		// type. For tipocargador 1 while cutting that is 32, the "_CC_Ldisparo01" model.
		// disparoIzq writes the same numbers into "resourcesArray" when it toggles "cortando".
		if (accion == 5) {
			boolean cortando = util.getBooleantag(pistola, "cortando");
			if(cortando) {
				return (12 + tipocargador * 20);
			} else {
				return (11 + tipocargador * 20);
			}
		}
		
		if (accion == 7 && tick < 20) {
			int[] resources = getRedstoneArray(tipocargador);
			int resourcesSize = resources.length;
			if ((tick) < resourcesSize) {
				return resources[(tick)];
			} else {
				return resources[(resourcesSize - 1)];
			}
		}
		// The waiting action set after a failed load or unload shows the idle model of the
		// magazine set: 0, 20, 40 or 60 for "_SC", "_CC", "_CL" or "_CG".
		if (accion == 10) {
			return (0 + tipocargador * 20);
		}

		return 0;
	}

	/**
	 * Runs each tick, but does work only when isSelected is true and worldIn.field_72995_K is
	 * false. It turns the "extraer" and "reemplazar" requests into an action, and later clears the
	 * action once "stapp" is set.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		if (isSelected & !worldIn.field_72995_K) {
            util.getBooleantag(pistola, "enable").booleanValue();
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			int municionmaxima = 0;
			
			boolean stapp = util.getBooleantag(pistola, "stapp");
			// Requests are examined only while no action runs; once "accion" is non-zero in the
			// tag, the flags stay set but are ignored until the "stapp" reset clears them.
			if(accion == 0) {
				tipocargador = util.getInttag(pistola, "tipocargador");

				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				municionmaxima = util.getInttag(pistola, "municionmaxima");

				util.getInttag(pistola, "tipocargadorcambio");
				
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				
				// With shells loaded "extraer" tries an unload (mode 2), and with an empty gun it
				// tries a load (mode 3). sacarMunicion itself writes "accion" on success; the
				// local value only keeps the next branches from running in the same tick.
				if(accion == 0&extraer) {
					if(municion > 0) {
						if(sacarMunicion(playerIn, pistola, 2)){
							accion = 2;
						} else {
							perderTiempo = true;
						}
					} else {
						if(sacarMunicion(playerIn, pistola, 3)){
							accion = 3;
						} else {
							perderTiempo = true;
						}
					}
				}
				// If the unload succeeded accion is already 2 and this is skipped. If it failed,
				// perderTiempo is set but a successful load here still wins, because the wait
				// branch below needs accion to be 0.
				if(accion == 0&reemplazar) {
					if(sacarMunicion(playerIn, pistola, 3)){
						accion = 3;
					} else {
						perderTiempo = true;
					}
				}
				// When every attempt failed, a 20-tick wait action (accion 10 with limite and
				// ciclos of 20) runs instead, so getModel still plays through to "stapp" and the
				// flags are cleared.
				if(accion == 0&perderTiempo) {
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}

			// "stapp" marks the end of an action: a reload sound plays for actions 3 and 4 when
			// tipocargador is above 0, then the action and both request flags are reset so new
			// requests can start.
			if(stapp) {
				switch(accion){
					case 3: case 4:
						tipocargador = util.getInttag(pistola, "tipocargador");
						if(tipocargador > 0) {
							worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
						}
						break;
					default:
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
	 * Moves shells between the gun and the inventory array from util.leerInventarioFromNBT: mode 2
	 * returns the loaded shells, mode 3 loads from the inventory into an empty gun. The array is
	 * written back, and the gun's tags updated, only when something changed; the return value is
	 * true exactly then.
	 */
	public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion){
		boolean funciono = false;
		util.getInttag(pistola00, "tipocargador");
		
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			// For a player the last four entries of the array are left out of the scan.
			if(playerIn instanceof EntityPlayer) {
				ghostInventorySize = ghostInventorySize - 4;
			}
			int startFrom = 0;
			// When the item from func_71124_b(3) has pockets according to
			// armasDisparables.tieneBolsillos, the scan starts at index 6 and skips the first six
			// entries.
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize > 0){
					startFrom = 6;
				}
			}
			
			// espacioVacioP keeps the first empty slot and espacioVacioU the last one; returned
			// shells that fit no existing stack go to espacioVacioU.
			int espacioVacioU = -1;
			int espacioVacioP = -1;
			int municionLista = -1;
			
			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			boolean breakTheLoop = false;
			
			for(int i = startFrom; i < ghostInventorySize; i++){
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if(ghostItemStack == null){
					if(espacioVacioP < 0) {
						espacioVacioP = i;
					}
					espacioVacioU = i;
				} else {
					ghostItem = ghostItemStack.func_77973_b();
					// Each slot goes into the list of the admitted item it matches, by position: 0
					// goes to T1, 1 to T2, 2 to T3. Null entries in the admitted array are
					// skipped.
					for( int pc=0; pc < municionesAdmitidas.length; pc++ ) {
						Item mpc = municionesAdmitidas[pc];
						if(mpc != null){
							if ( ghostItem == mpc) {
								switch(pc) {
									case 0:
										municionListaT1.add(Integer.valueOf(i));
										break;
									case 1:
										municionListaT2.add(Integer.valueOf(i));
										break;
									case 2:
										municionListaT3.add(Integer.valueOf(i));
										break;
									default:
										break;
								}
								if(municionLista < 0) {
									municionLista = i;
								}
							}
						}
					}
				}
				if(breakTheLoop){
					i = ghostInventorySize;
				}
			}
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			
			// Totals per shell type, summed over the slots collected above.
			for( int m = 0; m < municionListaT1.size(); m++ ) {
				stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m).intValue()].field_77994_a;
			}
			for( int m = 0; m < municionListaT2.size(); m++ ) {
				stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m).intValue()].field_77994_a;
			}
			for( int m = 0; m < municionListaT3.size(); m++ ) {
				stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m).intValue()].field_77994_a;
			}
			
			int municion = util.getInttag(pistola00, "municion");
			// The ceiling is one above the stored maximum. A gun with "municionmaxima" 6 loads up
			// to 7 shells here.
			int municionmaxima = 1 + util.getInttag(pistola00, "municionmaxima");
			int tipomunicion = util.getInttag(pistola00, "tipomunicion");

			int stackSizeX = 0;
			int municionX = municion;
			ItemStack municionStackX = null;
			boolean hayUnCambio = false;
			
			// devuelvo los cartuchos del arma al inventario
			if(accion == 2 & municion > 0) {
				switch(tipomunicion) {
					case 1: 
						if(stackSize1 > 0) {
							for( int m = 0; m < municionListaT1.size(); m++ ) {
								municionStackX = ghostInventory[municionListaT1.get(m).intValue()];
								if(municionStackX != null) {
									stackSizeX = municionStackX.field_77994_a;
									if(municionX > 0 & stackSizeX < 64) {
										stackSizeX = stackSizeX + municionX;
										if(stackSizeX > 64) {
											municionX = stackSizeX - 64;
											municionStackX.field_77994_a = 64;
											ghostInventory[municionListaT1.get(m).intValue()] = municionStackX;
											hayUnCambio = true;
										} else {
											municionX = 0;
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT1.get(m).intValue()] = municionStackX;
											hayUnCambio = true;
										}
									}
								}
							}
						}
						// The upper bound keeps a new stack at 64 or fewer.
						if(municionX > 0 & municionX < 65 & espacioVacioU > -1) {
							ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
							municionX = 0;
							hayUnCambio = true;
						}
						if(municionX > 0) {
							hayUnCambio = false;
						}
						break;
					case 2:
						if(stackSize2 > 0) {
							for( int m = 0; m < municionListaT2.size(); m++ ) {
								municionStackX = ghostInventory[municionListaT2.get(m).intValue()];
								if(municionStackX != null) {
									stackSizeX = municionStackX.field_77994_a;
									if(municionX > 0 & stackSizeX < 64) {
										stackSizeX = stackSizeX + municionX;
										if(stackSizeX > 64) {
											municionX = stackSizeX - 64;
											municionStackX.field_77994_a = 64;
											ghostInventory[municionListaT2.get(m).intValue()] = municionStackX;
											hayUnCambio = true;
										} else {
											municionX = 0;
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT2.get(m).intValue()] = municionStackX;
											hayUnCambio = true;
										}
									}
								}
							}
						}
						if(municionX > 0 & municionX < 65 & espacioVacioU > -1) {
							ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
							municionX = 0;
							hayUnCambio = true;
						}
						if(municionX > 0) {
							hayUnCambio = false;
						}
						break;
					case 3:
						if(stackSize3 > 0) {
							for( int m = 0; m < municionListaT3.size(); m++ ) {
								municionStackX = ghostInventory[municionListaT3.get(m).intValue()];
								if(municionStackX != null) {
									stackSizeX = municionStackX.field_77994_a;
									if(municionX > 0 & stackSizeX < 64) {
										stackSizeX = stackSizeX + municionX;
										if(stackSizeX > 64) {
											municionX = stackSizeX - 64;
											municionStackX.field_77994_a = 64;
											ghostInventory[municionListaT3.get(m).intValue()] = municionStackX;
											hayUnCambio = true;
										} else {
											municionX = 0;
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT3.get(m).intValue()] = municionStackX;
											hayUnCambio = true;
										}
									}
								}
							}
						}
						if(municionX > 0 & municionX < 65 & espacioVacioU > -1) {
							ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
							municionX = 0;
							hayUnCambio = true;
						}
						if(municionX > 0) {
							hayUnCambio = false;
						}
						break;
				}
				// On success the gun is emptied and action 2 runs for 8 ticks per returned shell
				// plus 1; 6 shells give limite 49.
				if(hayUnCambio) {
					util.setInttag(pistola00, "tipocargador", 0);
					util.setInttag(pistola00, "municion", 0);
					util.setInttag(pistola00, "accion", 2);
					util.setInttag(pistola00, "ciclos", 8);
					util.setInttag(pistola00, "limite", (8 * municion)+1);
					funciono = true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}
			}
			
			// cargo cartuchos desde el inventario
			if(accion == 3 & municion < 1) {
				int municionDisponible = 0;
				switch(tipomunicion) {
					case 1: 
						municionDisponible = stackSize1;
						break;
					case 2:
						municionDisponible = stackSize2;
						break;
					case 3:
						municionDisponible = stackSize3;
						break;
					default:
						break;
				}
				if(municionDisponible < 1){
					if(stackSize1 > 0) {
						municionDisponible = stackSize1;
						tipomunicion = 1;
					} else if(stackSize2 > 0) {
						municionDisponible = stackSize2;
						tipomunicion = 2;
					} else if(stackSize3 > 0) {
						municionDisponible = stackSize3;
						tipomunicion = 3;
					}
					util.setInttag(pistola00, "tipomunicion", tipomunicion);
				}
				// Stacks are drained in slot order until the ceiling is reached, and slots left at
				// 0 become null. With a ceiling of 7 and stacks of 4 and 10: the first is emptied
				// (4 loaded), then 4 + 10 = 14 exceeds 7, so 7 stay in the second slot and 7 are
				// loaded.
				if(municionDisponible > 0){
					switch(tipomunicion) {
						case 1:
							for( int m = 0; m < municionListaT1.size(); m++ ) {	
								municionStackX = ghostInventory[municionListaT1.get(m).intValue()];
								if(municionStackX != null) {
									stackSizeX = municionStackX.field_77994_a;
									if( municion < municionmaxima ) {
										municion = municion + stackSizeX;
										if( municion > municionmaxima ) {
											stackSizeX = municion - municionmaxima;
											municion = municionmaxima;
										} else {
											stackSizeX = 0;
										}
										if(stackSizeX < 1) {
											ghostInventory[municionListaT1.get(m).intValue()] = null;
										} else {
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT1.get(m).intValue()] = municionStackX;
										}
										hayUnCambio = true;
									}
								}
							}
							break;
						case 2:
							for( int m = 0; m < municionListaT2.size(); m++ ) {	
								municionStackX = ghostInventory[municionListaT2.get(m).intValue()];
								if(municionStackX != null) {
									stackSizeX = municionStackX.field_77994_a;
									if( municion < municionmaxima ) {
										municion = municion + stackSizeX;
										if( municion > municionmaxima ) {
											stackSizeX = municion - municionmaxima;
											municion = municionmaxima;
										} else {
											stackSizeX = 0;
										}
										if(stackSizeX < 1) {
											ghostInventory[municionListaT2.get(m).intValue()] = null;
										} else {
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT2.get(m).intValue()] = municionStackX;
										}
										hayUnCambio = true;
									}
								}
							}
							break;
						case 3:
							for( int m = 0; m < municionListaT3.size(); m++ ) {	
								municionStackX = ghostInventory[municionListaT3.get(m).intValue()];
								if(municionStackX != null) {
									stackSizeX = municionStackX.field_77994_a;
									if( municion < municionmaxima ) {
										municion = municion + stackSizeX;
										if( municion > municionmaxima ) {
											stackSizeX = municion - municionmaxima;
											municion = municionmaxima;
										} else {
											stackSizeX = 0;
										}
										if(stackSizeX < 1) {
											ghostInventory[municionListaT3.get(m).intValue()] = null;
										} else {
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT3.get(m).intValue()] = municionStackX;
										}
										hayUnCambio = true;
									}
								}
							}
							break;
						default:
							break;
					}
				}
				// The load action gets one cycle per loaded shell plus one more and 1 tick; 7
				// shells give limite 8 * 8 + 1 = 65 with 8-tick cycles.
				if(hayUnCambio) {
					util.setInttag(pistola00, "tipocargador", 0);
					util.setInttag(pistola00, "municion", municion);
					util.setInttag(pistola00, "accion", 3);
					util.setInttag(pistola00, "limite", (8 * (municion + 1))+1);
					util.setInttag(pistola00, "ciclos", 8);
					
					funciono = true;
					
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}
			}
			
		}
		return funciono;
	}

	/**
	 * Searches the same slot range as sacarMunicion for
	 * TaldaTroItems.suspensionderedstoneActivada. On a match it puts a single
	 * Items.field_151069_bo stack in that slot, sets "lmunicion" to 5000 and starts the 20-tick
	 * redstone action 7, then writes the array back. Returns whether a match was found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
		boolean funciono = false;
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if(playerIn instanceof EntityPlayer) {
				ghostInventorySize = ghostInventorySize - 4;
			}
			int startFrom = 0;
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize > 0){
					startFrom = 6;
				}
			}
			
			int suspencioRedS = -1;
			boolean breakTheLoop = false;

			for(int i = startFrom; i < ghostInventorySize; i++){
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if(ghostItemStack != null){
					ghostItem = ghostItemStack.func_77973_b();
					if ( ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
							suspencioRedS = i;
							breakTheLoop = true;
					}
				}
				// Pushing i to the end stops the loop, so only the first match is used.
				if(breakTheLoop){
					i = ghostInventorySize;
				}
			}
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);

			ItemStack cargadorenelArma = null;
			if(suspencioRedS > -1) {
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
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation(
			"modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		
		int tick = 1000 - useRemaining;
		if (tick > 999) {
			tick = 0;
		}
		int texturajson = 0;
		boolean enable = true;
	    int tipocargador  = util.getInttag(pistola, "tipocargador");
	    int tipodisparo  = util.getInttag(pistola, "tipodisparo");
	    int municion  = util.getInttag(pistola, "municion");
	    util.getInttag(pistola, "tipocargadorcambio");
	    int accion = util.getInttag(pistola, "accion");
	    
	    

		texturajson = tipocargador*20;
		
	    // While idle and loaded, index 1 ("_SC_disparo") flashes on the ticks where onUsingTick
	    // fires. Mode 0 flashes on ticks 4 to 7, mode 1 on odd ticks 1, 3 and 5 below municion *
	    // 2, and mode 2 on even ticks up to municion * 2.
	    if((accion < 1) & (municion > 0)) {
		    switch (tipodisparo) {
		    	case 0:
				    switch (tick) {
						case 1:
							texturajson = 0;
							break;
						case 2:
							texturajson = 0;
							break;
						case 3:
							texturajson = 0;
							break;
						case 4:
							texturajson = 1;
							break;
						case 5:
							texturajson = 1;
							break;
						case 6:
							texturajson = 1;
							break;
						case 7:
							texturajson = 1;
							break;
						default:
							texturajson = 0;
					}
					break;
		    	case 1:
			    	if(tick < (municion * 2)){
			    		switch (tick) {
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
			    	} else {
			    		texturajson = 0;
			    	}
					break;
					case 2:
			    	if(tick < (municion * 2 + 1)){
			    		if(tick != 0 & tick%2==0){
				    		texturajson = 1;
				    	} else {
				    		texturajson = 0;
				    	}
			    	} else {
			    		texturajson = 0;
			    	}
					break;
				default:
			}
	    }
	    
	    
	    // During an action the shared counter is clamped to 0 when it is negative or past limite +
	    // 1. The in-cycle tick is the remainder, except that the count equal to ciclos maps to
	    // ciclos instead of 0. With ciclos 8, counts 0 to 7 give 0 to 7, 8 gives 8, 9 gives 1 and
	    // 16 gives 0.
	    if(accion > 0) { 
	    	
	    	int limite  = util.getInttag(pistola, "limite");
	    	int ciclos  = util.getInttag(pistola, "ciclos");
	    	
			int conteo100 = NotificationMercenaria.getconteo100();
			if( conteo100 < 0 ){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			if( conteo100 > (limite+1) ){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}

			int conteo101 = conteo100 % ciclos;
			if(conteo100 == ciclos) {
				conteo101 = ciclos;
			}
			
			texturajson = 0;
			texturajson = getTextura(accion, conteo101, conteo100, pistola, (playerIn));
			// Reaching limite ends the action: "stapp" is sent to the server, and func_77663_a
			// resets "accion" once the "stapp" tag is set.
			if(conteo100 == limite){
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}
		}
		// Indices come in blocks of 20, one block per magazine set: 0 to 19 "_SC", 20 to 39 "_CC",
		// 40 to 59 "_CL", 60 to 79 "_CG". Within a block, 0 is idle, 1 and 2 firing, 3 to 7 load
		// frames A00 to A04 (the "_SC" block uses A00 throughout), 11 and 12 redstone firing, and
		// 13 to 17 redstone frames LA00 to LA04. Indices with no case keep the model built at the
		// start.
		switch (texturajson) {
			case 0:	{
				modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");} break;
			case 1:	{
				modelresourcelocation = new ModelResourceLocation(base + "_SC_disparo", "inventory");} break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");	break;
			case 8:
			case 9:
			case 10:	{
				modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");} break;

			case 11:	{
				modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory");} break;
			case 12:	{
				modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01", "inventory");} break;
			case 13:	{
				modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00", "inventory");} break;
			case 14:	{
				modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01", "inventory");} break;
			case 15:	{
				modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02", "inventory");} break;
			case 16:	{
				modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03", "inventory");} break;
			case 17:	{
				modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04", "inventory");  
				break;}
			case 18:
			case 19:	{
				modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");} break;

			case 20:
				modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory");	break;
			case 21:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory");} break;
			case 22:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01", "inventory");} break;
			case 23:{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_A00", "inventory");} break;
			case 24:{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_A01", "inventory");} break;
			case 25:{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_A02", "inventory");} break;
			case 26:{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_A03", "inventory");} break;
			case 27:{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_A04", "inventory");  
				break;}

			case 31:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo", "inventory");} break;
			case 32:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01", "inventory");} break;
			case 33:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00", "inventory");} break;
			case 34:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01", "inventory");} break;
			case 35:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02", "inventory");} break;
			case 36:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03", "inventory");} break;
			case 37:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04", "inventory");
				} break;

			case 40:{
				modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory");} break;
			case 41:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory");} break;
			case 42:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01", "inventory");} break;
			case 43:{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_A00", "inventory");} break;
			case 44:{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_A01", "inventory");} break;
			case 45:{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_A02", "inventory");} break;
			case 46:{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_A03", "inventory");} break;
			case 47:{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_A04", "inventory");
				} break;

			case 51:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo", "inventory");} break;
			case 52:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01", "inventory");} break;
			case 53:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00", "inventory");} break;
			case 54:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01", "inventory");} break;
			case 55:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02", "inventory");} break;
			case 56:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03", "inventory");} break;
			case 57:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04", "inventory");
				} break;

			case 60:
				modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory");	break;
			case 61:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory");} break;
			case 62:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01", "inventory");} break;
			case 63:{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_A00", "inventory");} break;
			case 64:{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_A01", "inventory");} break;
			case 65:{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_A02", "inventory");} break;
			case 66:{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_A03", "inventory");} break;
			case 67:{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_A04", "inventory");
				} break;

			case 71:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo", "inventory");} break;
			case 72:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01", "inventory");} break;
			case 73:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00", "inventory");} break;
			case 74:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01", "inventory");} break;
			case 75:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02", "inventory");} break;
			case 76:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03", "inventory");} break;
			case 77:	{
				modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04", "inventory");
				} break;
				
			
		}
		return modelresourcelocation;
	}
	
	/**
	 * Initializes the tags if needed, sets "extraer" when shootingEntity.func_70093_af() is true,
	 * and hands the swing to util.fantasmaLeftClick. The unload or load itself happens on a later
	 * tick in func_77663_a.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity,  ItemStack pistola) {
		shootingEntity.func_130014_f_();

		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) intialize(pistola);

		if (shootingEntity.func_70093_af()) {
			util.setBooleantag(pistola, "extraer", true);
		}

		util.fantasmaLeftClick(shootingEntity, pistola);

		return false;
	}

	/**
	 * Fires one volley on the server. The shell type sets base values: types 1 to 3 deal 1 and hit
	 * up to 3 entities, type 2 adds poison and type 3 adds 15 to damageE. Any other type leaves
	 * damage and entity count at 0.
	 */
	public static void disparo(ItemStack escopeta, EntityLivingBase shooter, World worldIn){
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
			float f = 0.0F;
			boolean modo = false;
			boolean flame = false;
			boolean poison = false;
			boolean headShoot = false;
			int cantDeEntidadesAfectadas = 1;
			
			float damageM = 0f;
			float damageI = 0f;
			float damageE = 0f;

			float precision = 8;
			switch (tipomunicion) {
				case 1:
					damageM = 1f;
					damageI = 0f;
					damageE = 0f;
					cantDeEntidadesAfectadas = 3;
					break;
				case 2:
					damageM = 1f;
					damageI = 0f;
					damageE = 0f;
					cantDeEntidadesAfectadas = 3;
					poison = true;
					break;
				case 3:
					damageM = 1f;
					damageI = 0f;
					damageE = 15f;
					cantDeEntidadesAfectadas = 3;
					break;
				default:
					damageM = 0f;
					damageI = 0f;
					damageE = 0f;
					cantDeEntidadesAfectadas = 0;
					break;
			}
			if (!worldIn.field_72995_K) {
				// Enchantment levels: spell0 adds 0.5 * level + 0.5 to damageM, spell1 plus spell4
				// become knockback, and spell2 or spell5 set fire.
				spell0 = EnchantmentHelper.func_77506_a((Enchantment.field_77345_t).field_77352_x, escopeta);
				spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);
				spell2 = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta);
				spell3 = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta);
				spell4 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta);
				spell5 = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta);

				// R is a random 0 to 19 plus spell3, so the doubling below needs spell3 of at
				// least 2. For example spell0 level 3 gives 1 + 2 = 3; with spell3 at 2 and a roll
				// of 19, R is 21 and damageM becomes 6.
				R = (int) (Math.random() * 20.0) + spell3;
				if(spell0 > 0) {
					damageM = damageM + (float) (spell0 * 0.5F + 0.5F);
				}
				if(spell1 > 0 | spell4 > 0) {
					knockback = spell1 + spell4;
				}
				if(spell2 > 0 | spell5 > 0) {
					flame = true;
				}
			}
			if (R > 20) {
				damageM = damageM * 2;
			}
			// Damage is capped at 26.1 after any doubling.
			if (damageM > 26.1f) {
				damageM = 26.1f;
			}
			
			
			float angulo = 6;
			float yaw0 = shooter.field_70177_z;
			float pitch0 = shooter.field_70125_A;
			float yaw = 0;
			float pitch = 0;
			// Spawns 25 pellets on a 5x5 grid, 6 degrees apart in pitch and yaw around the
			// shooter's aim. Cells with |p| equal to |y| are pulled in to 0.8 of their offset, so
			// a corner sits 9.6 degrees off each axis instead of 12.
			for(int p = -2; p <= 2; p++){
				for(int y = -2; y <= 2; y++){
					// The yaw step widens by 1 + |pitch / 45|, using pitch as left by the previous
					// pellet (0 for the first). A pitch of 45 gives a factor of 2, so 12 degrees
					// per yaw step. Past 2.8 the factor is multiplied by 5.
					float compensacion = (pitch / 45);
					if(compensacion < 0) {
						compensacion = -compensacion;
					}
					compensacion = 1 + compensacion;
					if(compensacion > 2.8) {
						compensacion = compensacion * 5;
					}
					if(p == y | p == -y){
						yaw = yaw0 + (angulo * compensacion* (y*0.8f));
						pitch = pitch0 + ( angulo * (p*0.8f) );
					} else {
						yaw = yaw0 + (angulo * compensacion* y );
						pitch = pitch0 + angulo * p;
					}
					perdigon_entity perdigon = new perdigon_entity(worldIn, shooter, pitch, yaw, 10, 1.0f);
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
			// One sound per volley, not one per pellet.
			worldIn.func_72956_a(shooter, getSoundDisparo00(), 0.4f, 0.4f);
		}
	}

	/**
	 * Deals damage to the first entity returned by util.getAquienLeEstoyApuntando with arguments 2
	 * and 3, and only when both it and the shooter are EntityLivingBase. Returns true when such a
	 * target was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola){
		boolean cortando = false;
		boolean scortando = util.getBooleantag(pistola, "cortando");
		
		
		float targethealt = 0f;
		float targetMaxhealt = 0f;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, (int)2, (int)3);
		EntityLivingBase target = null;
		if(entidades.size() > 0) {
			if(entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
				cortando = true;
				
				target = (EntityLivingBase) entidades.get(0);
				targethealt = target.func_110143_aJ();
				targetMaxhealt = target.func_110138_aP();
	            			             
				DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
				
				float damageM = 0.25f;
				float damageI = 0.25f;
				// The hit has two parts: 0.25 through func_70097_a with a damage source from the
				// shooter, then another 0.25 taken straight from health via func_70606_j.
				// Afterwards field_70172_ad is set to 0.
				target.func_70097_a(damagesourceX, damageM);
				target.func_70606_j(target.func_110143_aJ() - damageI);
				target.field_70172_ad = 0;
	            
	            // The 20.1 threshold is checked against health read before this hit; below it the
	            // target gets func_70110_aj and its three field_70159_w, field_70181_x and
	            // field_70179_y values set to 0.
	            if (targethealt < 20.1) {
		            ((EntityLivingBase)target).func_70110_aj();
		            ((EntityLivingBase)target).field_70159_w = 0.0;
		            ((EntityLivingBase)target).field_70181_x = 0.0;
		            ((EntityLivingBase)target).field_70179_y = 0.0;
	            }
			}
		}
		
		// Sound and state change only on every fifth render tick. The sound is louder (0.8) on a
		// hit than on a miss (0.4). "cortando" and "resourcesArray" are rewritten only when the
		// hit state differs from the stored one, with the same 12 or 11 plus 20 per magazine type
		// that getTextura uses for action 5.
		if(tickHandlerArmas.getRenderTick() % 5 == 0) {
			if(cortando){
				worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8f, 0.8f);
				if(!scortando){
					int tipocargador = util.getInttag(pistola, "tipocargador");
					int[] array = { 12+ tipocargador*20 };	
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola, "cortando", true);
				}
			} else {
				worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4f, 0.4f);
				if(scortando){
					int tipocargador = util.getInttag(pistola, "tipocargador");
					int[] array = { 11+ tipocargador*20 };	
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola, "cortando", false);
				}
			}
		}
		return cortando;
	}


	/**
	 * Fires volleys during a use, and does not change the shell count; func_77615_a charges the
	 * spent shells when the use ends. tick counts up from 0 because the use lasts 1000 ticks.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000 - count;
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
		
		// Actions 3 and above (loading, redstone, waiting) block firing, while unload actions 1
		// and 2 still allow it here.
		if(accion > 2) {
			enable = false;
		}
		
		if(municion > 0 & enable){
			// Mode 0 fires once at tick 4. Mode 1 fires on ticks 1, 3 and 5, kept below municion *
			// 2, so 2 shells fire only at 1 and 3. Mode 2 fires on each even tick up to municion *
			// 2, so n shells give n volleys at 2, 4 ... 2n.
			switch (tipodisparo) {
		    	case 0:
				    if(tick == 4) {
						disparo(pistola, playerIn, worldIn);
				    }	
					break;
		    	case 1:
			    	if(tick < (municion * 2 ) ){
			    		switch (tick) {
							case 1:
								disparo(pistola, playerIn, worldIn);
								break;
							case 3:
								disparo(pistola, playerIn, worldIn);
								break;
							case 5:
								disparo(pistola, playerIn, worldIn);
								break;
							default:
					    		
						}
			    	}
					break;
		    	case 2:
			    	if( (tick != 0) & (tick%2==0) &  (tick < ((municion * 2) + 1) ) ){
			    		if(tick%2==0){
			    			disparo(pistola, playerIn, worldIn);
			    		}
			    	}
					break;
				default:
		    		
			}
		} else {
			// With no shells, or firing blocked, playerIn.func_71034_by() is called.
			playerIn.func_71034_by();
		}
	}

	/**
	 * Server only. Charges the shells fired during the use, based on how long it lasted. Mode 0
	 * takes 1 once tick has passed 4. Mode 1 takes tick/2, up to 3. Mode 2 takes tick/2; for
	 * example, releasing at tick 7 takes 3, matching the shots at 2, 4 and 6. The count is floored
	 * at 0.
	 */
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		int tick = 1000 - timeLeft;
		int ciclo = 8;
		
		if (!worldIn.field_72995_K) {
	    	int municion  = util.getInttag(pistola, "municion");
	    	util.getInttag(pistola, "tipocargador");
	    	int tipodisparo  = util.getInttag(pistola, "tipodisparo");
	    	
			// util.fantasmaRigthClick runs before the "enable" check, so it runs on every release.
			util.fantasmaRigthClick(playerIn, pistola);

            boolean enable = util.getBooleantag(pistola, "enable");
            // When "enable" is false the method returns here, which also skips the refill and
            // "reemplazar" steps below.
            if(!enable)return;
			
			boolean dummy = false;
			if(dummy && playerIn instanceof EntityPlayer){
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);

				pistola01.func_77982_d(p00Compound);
				int slot = ((EntityPlayer)playerIn).field_71071_by.field_70461_c;
				((EntityPlayer)playerIn).field_71071_by.func_70299_a(slot, pistola01);
				return;
			}
            
			int accion = util.getInttag(pistola, "accion");
			// Charging is skipped during actions above 1, matching onUsingTick, which does not
			// fire during actions 3 and above.
			if(accion > 1) {
				enable = false;
			}
            
            if(enable){
            	boolean fap = false;
				// dispara
				if(municion > 0){
					switch (tipodisparo) {
			        	case 0:
						    if( tick > 4 ) {
					    		municion = municion - 1;
								fap = false;
						    }	
							break;
			        	case 1:
					    	if(tick < 6 ){
					    		municion = municion - (tick/2);
					    	} else {
					    		municion = municion - 3;
					    	}
							break;
			        	case 2:
					    	municion = municion - (tick/2);
							break;
						default:
					}
					
					if(municion < 0) {
						municion = 0;
					}
					util.setInttag(pistola, "municion", municion);
					// "enable" is held false while the count is written and set back to true at
					// the end of this method.
					util.setBooleantag(pistola, "enable", false);
					// activo periodo
					if(fap) {
						util.setInttag(pistola, "accion", 1);
						util.setInttag(pistola, "ciclos", 8);
						util.setInttag(pistola, "limite", 8);
					}
				}
			}
			// When 1 shell or none is left and the stack has a field_77342_w enchantment level
			// above 0, the gun refills to "municionmaxima" without any inventory use; this ceiling
			// has no +1, unlike sacarMunicion.
			if( municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0 ){
				int municionmaxima  = util.getInttag(pistola, "municionmaxima");
					municion = municionmaxima;
					util.setInttag(pistola, "municion", municionmaxima);
			}
			// An empty gun sets "reemplazar", which func_77663_a turns into a load from the
			// inventory on a later tick.
			if(municion < 1){
				util.setBooleantag(pistola, "reemplazar", true);
			}			
			util.setBooleantag(pistola, "enable", true);
		}
	}

	/**
	 * Uses the real player inventory: when func_146028_b reports the suspension item,
	 * func_146026_a is called for it, one Items.field_151069_bo stack is added and "lmunicion"
	 * becomes 256. cargarSuspencionDeRedstone instead works on the util inventory array and sets
	 * 5000.
	 */
	public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola) {
		Item suspension = TaldaTroItems.suspensionderedstoneActivada;
		if (playerIn.field_71071_by.func_146028_b(suspension)) {
			playerIn.field_71071_by.func_146026_a(suspension);
			// devuelvo botella
			playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
			
			util.setInttag(pistola, "lmunicion", 256);
			
			return true;
		}
		return false;
	}

	/**
	 * Server side: runs func_77615_a with timeLeft 0, so its tick is 1000; in mode 2 that charges
	 * 500 shells, floored to 0. "enable" is set true again afterwards.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	/**
	 * Use length in ticks. onUsingTick, func_77615_a and getModel each compute their tick as 1000
	 * minus the remaining count, so those constants must change together with this one.
	 */
	public int func_77626_a(ItemStack pistola) {
		return 1000;
	}

	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

	/**
	 * Calls intialize, which rewrites every tag, including a new serial number and the preloaded
	 * shells for this metadata.
	 */
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		intialize(pistola);
	}

	/**
	 * Seeds all tags from the metadata. Values 1 to 15 form three tiers of five: capacity 6, 12 or
	 * 18 with magazine type 1, 2 or 3. Within a tier, position 1 is empty with type 1, position 2
	 * full with type 1, position 3 full with type 2, position 4 full with type 3, position 5 a
	 * random count from 0 to capacity - 1 with type 1 or 2. Metadata 8 gives 12 of 12 shells of
	 * type 2 and magazine type 2; metadata 0 or above 15 gives all zeros.
	 */
	public static void intialize(ItemStack pistola){
		int mm = 0;
		
		
		int tc = 0;

		switch (pistola.func_77960_j()) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				mm = 6;
				tc = 1;
				break;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				mm = 12;
				tc = 2;
				break;
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				mm = 18;
				tc = 3;
				break;
			default:
				mm = 0;
				tc = 0;
		}

		int m = 0;
		int tm = 0;
		switch (pistola.func_77960_j()) {
			case 1:
			case 6:
			case 11:
				m = 0;
				tm = 1;
				break;
			case 2:
			case 7:
			case 12:
				m = mm;
				tm = 1;
				break;
			case 3:
			case 8:
			case 13:
				m = mm;
				tm = 2;
				break;
			case 4:
			case 9:
			case 14:
				m = mm;
				tm = 3;
				break;
			case 5:
			case 10:
			case 15:
				m = (int) (Math.random() * mm);
				tm = (int) (Math.random() * 2.0) + 1;
				break;
			default:
				m = 0;
		}

		// General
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

		// Lancer
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		util.setInttag(pistola, "lmunicionmaxima", mm);
		util.setInttag(pistola, "ltipomunicion", tm);
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3 );
		util.setInttag(pistola, "ltipocargador", tc);
		util.setInttag(pistola, "ltipocargadormin", 0);
		util.setInttag(pistola, "ltipocargadormax", 3);
		util.setInttag(pistola, "ltipocargadorcambio", 0);
		util.setInttag(pistola, "ltipodisparo", 2);
		util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax", 2);
		
		
		// shouldCauseReequipAnimation compares this serial number.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola, "metadata", pistola.func_77960_j());

		// The gun starts with no action and a 20-tick default timing.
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
		int[] array = { 0 };	
		util.setIntArraytag(pistola, "resourcesArray", array);
		// Passed through disparo to each pellet's setIgnorar.
		int[] i = { -2 };
		util.setIntArraytag(pistola, "ignorar", i);
		util.setInttag(pistola, "tipoDePistola", 4);
	}

	public int func_77619_b() {
		return 1;
	}

	/**
	 * Only the serial numbers are compared, so tag changes on the same gun never count as a new
	 * item; a different gun in the slot, with a different serial, does.
	 */
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
		if(oldStackSN == newStackSN) {
			return false;
		} else {
			return true;
		}
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {
		int municion  = util.getInttag(pistola, "municion");
		if(!util.getBooleantag(pistola, "inicializado")) {
			intialize(pistola);
		}
		String lore = "municion = " + municion;
		String lore1 = "press asterix (*) to take out Bucks";
		String lore2 = "";
		String lore3 = "Compatible Only whith 12G Shotgun Shells";
		
		int tipomunicion = util.getInttag(pistola, "tipomunicion");

		switch(tipomunicion) {
			case 1: 
				lore += " x Standar redstone Nucleous Shells  ";
				break;
			case 2:
				lore += " x Venomous Shells ";
				break;
			case 3:
				lore += " x AntiEnder Shells  ";
				break;
			default:
				break;
		}
		
		list.add(lore);
		list.add(lore1);
		list.add(lore2);
		list.add(lore3);
	}
}
