/*
 * Implements a bow-based rifle item whose per-gun state lives in NBT tags on its ItemStack, read
 * and written through util: magazine type, rounds, ammo type, fire mode, current action and
 * animation counters. Right-clicking starts a 1000-tick use, during which onUsingTick fires
 * bullets on set ticks for each fire mode; on release, func_77615_a charges the spent rounds and
 * can flag a magazine replacement. While the gun is selected, func_77663_a runs each server tick
 * and turns the "extraer" and "reemplazar" flags into an action by swapping magazines with the
 * entity's NBT-stored inventory. getModel then animates that action from a shared counter and
 * sends "stapp" to the server when the counter reaches "limite", and the next update resets the
 * action to 0.
 */
package taldatro.items.armasdefuego.fusil200akb;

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
 * Extends ItemBow so that the game's item-use cycle (start, per-tick, stop, finish) drives the
 * firing logic. Every gun's variable data is kept in its stack's tags, so a single item instance
 * serves all guns; the static fields hold only shared resource names.
 */
public class fusil200AKB extends ItemBow {

	/**
	 * Registers the item with GameRegistry under "fusil200AKB" and places it in the
	 * Mercenary.herramientas tab. Stack size is limited to one so that each gun stack carries its
	 * own set of tags.
	 */
	public fusil200AKB() {
		String name = "fusil200AKB";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	/**
	 * Prefix of every model path that getModel builds by appending suffixes such as "_SC" or
	 * "_CG_A04", so model files must exist under those combined names.
	 */
	public static String base = "modmercenario:fusil200akb/fusil200akb";
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * Reuses the same sound string as soundLReload.
	 */
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";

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
	 * Builds a new array on each call. The index order matters: ponerUnCargador maps index 0, 1
	 * and 2 to ammo types 1, 2 and 3 (tipomunicion = index + 1) and to its three per-type bullet
	 * lists.
	 */
	public static Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = { TaldaTroItems.bala55645mm_Standar, TaldaTroItems.bala55645mm_Redstone,
				TaldaTroItems.bala55645mm_Obsidiana };
		return municionesAdmitidas;
	}

	/**
	 * Magazine types 1 to 3 are accepted; type 0 in the gun's tags means no magazine is fitted.
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = { 1, 2, 3 };
		return tiposDeCargadorAdmitidos;
	}

	/**
	 * The parameter is ignored, so the same magazine item is returned for every magazine type.
	 */
	public static Item getCargadorAdmitido(int tc) {
		return TaldaTroItems.cargador55645;
	}

	/**
	 * Delegates to cargador55645. This is how the gun's current magazine tags are turned back into
	 * an inventory item whenever a magazine is removed or swapped.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
	}

	/**
	 * Returns a fixed name whatever the stack's metadata is, so all variants share one display
	 * key.
	 */
	public String func_77667_c(ItemStack stack) {
		return "fusil200AKB";
	}

	/**
	 * Returns false, so the branch in func_77615_a that replaces a dummy stack with the real gun
	 * is skipped for this item.
	 */
	boolean esUnDummy() {
		return false;
	}

	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
		// Only metadata 1 is offered. According to intialize, this gives a type-1 magazine with 30
		// capacity, 0 rounds and standard ammo.
		subItems.add(new ItemStack(itemIn, 1, 1));
	}

	/**
	 * Initializes the tags lazily when "inicializado" is unset, then starts a use lasting
	 * func_77626_a (1000 ticks). onUsingTick therefore receives counts from 1000 downward, and its
	 * tick (1000 - count) starts at 0.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}
		util.fantasmaRigthClick(playerIn, pistola);
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}

	/**
	 * Swinging while sneaking sets "extraer", which the next selected server update turns into
	 * removing the magazine (or inserting one if the gun is empty). Returning false lets the swing
	 * continue as usual.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		// shootingEntity puede ser un jugador u otra entidad
		shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}
		if (shootingEntity.func_70093_af()) {
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);
		return false;
	}

	/**
	 * Hace que el arco funcione como daga cuando se usa en combo mele
	 */
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		// R lies between 0 and 19, so only R = 19 passes the check below. The target always takes
		// 3 damage, and one time in twenty it is attacked a second time for 5.
		int R = (int) (Math.random() * 20);
		DamageSource damagesourceX = DamageSource.func_76358_a(attacker);
		target.func_70097_a(damagesourceX, 3.0F);
		if (R > 18) {
			target.func_70097_a(damagesourceX, 5.0F);
		}
		// If the stack holds this enchantment at any level, the target is also set burning for 4.
		if (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, stack) > 0) {
			target.func_70015_d(4);
		}
		return true;
	}

	/**
	 * devuelve un array que contiene los valores de la textura para cada tick repetir mas el ultimo 1) sacar el cargador vacio
	 * 
	 * @param tipocargador
	 * @return
	 */
	static int[] getResourcesArraySacar(int tipocargador) {
		// Each entry is the frame number for one animation tick of removing a magazine; the frame
		// rises from A00 to A04. The magazine type adds 20, matching texturajson = tipocargador *
		// 20 in getModel. For example, type 2 starts at 43, which getModel maps to "_CL_A00".
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7 };// tipocargador= 0 (o otro no usado por ahora)
		switch (tipocargador) {
		case 1: {
			int[] array1 = { 23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27 };// tipocargador = 1
			array = array1;
			break;
		}
		case 2: {
			int[] array2 = { 43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47 };// tipocargador = 2
			array = array2;
			break;
		}
		case 3: {
			int[] array3 = { 63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67 };// tipocargador = 3
			array = array3;
			break;
		}
		}
		return array;
	}

	/**
	 * devuelve un array que contiene los valores de la textura para cada tick repetir mas el ultimo 2)meter un cargador lleno
	 * 
	 * @param tipocargador
	 * @return
	 */
	static int[] getResourcesArrayMeter(int tipocargador) {
		// Runs the removal frames in reverse (A04 back to A00) for inserting a magazine.
		// getTextura indexes this array with tick - 10, because ticks 0 to 9 belong to the removal
		// half.
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7 };// tipocargador= 0 (o otro no usado por ahora)
		switch (tipocargador) {
		case 1: {
			int[] array4 = { 27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23 };// tipocargador = 1
			array = array4;
			break;
		}
		case 2: {
			int[] array5 = { 47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43 };// tipocargador = 2
			array = array5;
			break;
		}
		case 3: {
			int[] array6 = { 67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63 };// tipocargador = 3
			array = array6;
			break;
		}
		}
		return array;
	}

	/**
	 * devuelve un array que contiene los valores de la textura para cada tick f) cargar
	 * 
	 * @param r tipo de cargador
	 * @return
	 */
	static int[] getRedstoneArray(int r) {
		// Holds each of five frames for four ticks across 20 entries. The frames sit 10 above the
		// magazine's base number; for example, type 1 gives 33 to 37, which getModel maps to
		// "_CC_LA00" through "_CC_LA04".
		int[] array = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17 };// tipocargador= 0 (o
																											// otro no usado por
																											// ahora)
		switch (r) {
		case 1: {
			int[] array1 = { 33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37 };// tipocargador =
																												// 1
			array = array1;
			break;
		}
		case 2: {
			int[] array2 = { 53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57 };// tipocargador =
																												// 2
			array = array2;
			break;
		}
		case 3: {
			int[] array3 = { 73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77 };// tipocargador =
																												// 3
			array = array3;
			break;
		}
		}
		return array;
	}

	/**
	 * devuelve el numero de textura a usar segun la accion y el tick
	 * 
	 * @param accion
	 * @param tick
	 * @param pistola
	 * @return
	 */
	static int getTextura(int accion, int tick, ItemStack pistola) {
		// The magazine that was in the gun before the swap (tipocargadorAntes) drives the removal
		// half, and the current one drives the insertion half. Switching from type 1 to type 3
		// gives frame 25 ("_CC_A02") at tick 4 and frame 67 ("_CG_A04") at tick 12.
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");

		if ((accion == 2) | (accion == 3) | (accion == 4)) {
			if (tick < 10) {
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				if (tick < resourcesSize) {
					return resources[tick];
				} else {
					// Past the end of the array the last frame is held, so any tick value maps to
					// a valid frame.
					return resources[resourcesSize - 1];
				}
			} else if (tick > 9) {
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if (tick - 10 < resourcesSize) {
					return resources[tick - 10];
				} else {
					return resources[resourcesSize - 1];
				}
			}
		} else if (accion == 5) {
			// Action 5 shows the still frame of the fitted magazine; for example, type 2 gives 40
			// ("_CL"), and no magazine gives 0 ("_SC").
			return tipocargador * 20;
		}
		if (accion == 10) {
			// Action 10 is the "waste time" state set after a failed reload; it shows the same
			// still frame, so nothing visibly moves while the 20-step count runs out.
			return tipocargador * 20;
		}
		// Actions 1 and 7, and any other code not handled above, fall back to frame 0.
		return 0; // ningun valor valido
	}

	/**
	 * Runs only on the server and only for the selected gun. When idle, it turns requests into an
	 * action; once "stapp" is set, it finishes the current action and clears all requests.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		if ((isSelected) & (!worldIn.field_72995_K)) {
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			// 0=nada,1=disparo,2=sacar, 3)poner, 10)poner sin explusar, 5=cargando con suspender redstone 6 fue costumiz , 7)
			// suspender redstone en uso, 4)cambiar
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			boolean stapp = util.getBooleantag(pistola, "stapp");
			// New requests are taken only while the action is 0, so a running reload animation is
			// never restarted by another request.
			if (accion == 0) {
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				// An empty gun first tries to insert a magazine, with intercambiar true so that
				// empty ones also qualify. tipocargador is re-read before that attempt, so after a
				// successful insert the local value stays 0 and the removal block below is skipped
				// in the same tick.
				if ((accion == 0) & extraer) {
					if (tipocargador == 0) {
						// pruebo a poner un cargador antes de sacar
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						tipocargador = util.getInttag(pistola, "tipocargador");
						if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
							accion = 3;
						} else {
							perderTiempo = true;
						}
					}
					// A fitted magazine is moved into a free inventory slot as action 2. If no
					// slot is free, the attempt becomes the action-10 wait.
					if (tipocargador != 0) {
						// extraigo el cargador
						int tca = util.getInttag(pistola, "tipocargador");
						if (sacarElCargador(playerIn, pistola, 2)) {
							accion = 2;
							if (tca > 0) {
								worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8F, 0.8F);
							}
						} else {
							perderTiempo = true;
						}
					}
				}
				// "reemplazar" is set by func_77615_a when the rounds reach 0. It is acted on only
				// if no extraer action was started in this tick, and it uses intercambiar false so
				// that an empty magazine is not taken while one is fitted.
				if ((accion == 0) & reemplazar) {
					// extraigo viejo cargador y pongo repuesto
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
						if (tca > 0) {
							worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8F, 0.8F);
						}
						accion = 4;
					} else {
						perderTiempo = true;
					}
				}
				// A failed request still occupies a 20-step cycle as action 10. The client
				// therefore sends "stapp", which clears the flags, instead of the request being
				// retried on every tick.
				if ((accion == 0) & perderTiempo) {
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}
			if (stapp) {
				switch (accion) {
				case 3:
				case 4:
					// The reload sound plays at the end of an insert or replace only if a magazine
					// is now actually fitted.
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0) {
						worldIn.func_72956_a(playerIn, getSoundReload(), 0.8F, 0.8F);
					}
					break;
				default:
					break;
				}
				// Resetting "accion" to 0 and both request flags returns the gun to idle. A
				// request that failed must be raised again by a new swing or an empty shot.
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "reemplazar", false);
			}
		}
	}

	/**
	 * Finds the first accepted magazine with rounds in the NBT-stored inventory, or failing that
	 * the first empty one. With autoRefill, it also collects bullet stacks and may refill that
	 * empty magazine. The chosen magazine is swapped with the gun's current one, or with nothing,
	 * and its tags are copied into the gun. Returns true only when a magazine was placed.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar,
			int accion) {
		// busca un cargador valido en el inventario del personaje y cuando lo encuentra lo roba para colocarlo en la gun
		if (autoRefill) {
			// autoRefill forces intercambiar on, so that empty magazines stay candidates for being
			// refilled from loose bullets.
			intercambiar = true;
		}
		boolean funciono = false;
		// Saved as "tipocargadorAntes" so that getTextura can animate removing the old magazine.
		int tca = util.getInttag(pistola00, "tipocargador");// 0 hasta 3;
		if ((playerIn instanceof EntityLivingBase)) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			// Every swap and refill below is made in this array and written back through
			// escribirInventarioToNBT only when a replacement was found.
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;

			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;

			// municionesAdmitidas
			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			// tipos de cargador admitidos
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			// cargador
			Item cargador = getCargadorAdmitido(0);
			// municion
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			boolean breakTheLoop = false;
			for (int i = 0; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();
					if (ghostItem == cargador) {
						// The magazine's type tag is the same on every pass, so a stack matches at
						// most one accepted type and is recorded once.
						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
								int municion = util.getInttag(ghostItemStack, "municion");
								if (municion > 0) {
									if (cargadorListo < 0) {
										// The first loaded magazine wins. Without autoRefill,
										// breakTheLoop ends the scan at this slot; with
										// autoRefill, the scan goes on so that every bullet stack
										// is collected.
										cargadorListo = i;// me quedo la primero que encuentre
										breakTheLoop = true;// salio de buscar otro
									}
								} else {
									if (cargadorVacio < 0) {
										cargadorVacio = i;// me quedo el primero que encuentre
									}
								}
							}
						}
					}
					if (autoRefill) {
						for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
							Item mpc = municionesAdmitidas[pc];
							if (mpc != null) {
								if (ghostItem == mpc) {
									// Sorts bullet slots by ammo index into the lists for types 1
									// to 3, while municionLista keeps the first bullet slot of any
									// type as a fallback.
									switch (pc) {
									case 0: {
										municionListaT1.add(i);
										break;
									}
									case 1: {
										municionListaT2.add(i);
										break;
									}
									case 2: {
										municionListaT3.add(i);
										break;
									}
									}
									if (municionLista < 0) {
										municionLista = i;
									}
								}
							}
						}
					}

				}
				if ((breakTheLoop) & (!autoRefill)) {
					// Setting i to the size makes this the last pass of the loop.
					i = ghostInventorySize;
				}
			}
			// sumar las balas de cada categoria
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			if (autoRefill) {
				for (int m = 0; m < municionListaT1.size(); m++) {
					stackSize1 = stackSize1 + (ghostInventory[municionListaT1.get(m)]).field_77994_a;
				}
				for (int m = 0; m < municionListaT2.size(); m++) {
					stackSize2 = stackSize2 + (ghostInventory[municionListaT2.get(m)]).field_77994_a;
				}
				for (int m = 0; m < municionListaT3.size(); m++) {
					stackSize3 = stackSize3 + (ghostInventory[municionListaT3.get(m)]).field_77994_a;
				}
			}

			// ##############
			ItemStack cargadordeReemplazo = null;
			// ###gun
			ItemStack cargadorenelArma = null;
			// The gun's current magazine is rebuilt as an item so that it can go into the slot
			// being emptied. It stays null when the gun has no magazine, which leaves that slot
			// empty.
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if (tipocargador > 0) {// 0 cuando no tiene cargador 1 al tres cuando tiene
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}
			// ###reemplazo
			if (!intercambiar) {
				// When a magazine is fitted and swapping is off, empty magazines are dropped from
				// consideration, so only a loaded magazine can replace the fitted one.
				if (tipocargador > 0) {// 0 cuando no tiene cargador 1 al tres cuando tiene
					cargadorVacio = -1; // evita robarse un cargador que no sean intercambiar
				}
			}
			// The refill path runs only when no loaded magazine was found, autoRefill is on and an
			// empty magazine exists; the comparison binds before the non-short-circuit &.
			if ((cargadorListo < 0) & autoRefill & cargadorVacio > -1) {// si no encontro un cargador con balas
				if (municionLista > -1) {// y solo si encontro municion
					// saca la municion del inventario hasta llenarlo
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					// Rounds needed to fill the magazine; for example, a maximum of 30 with 0
					// inside needs 30.
					int municionNecesaria = (cmunicionmaxima - cmunicion);
					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					int tipomunicionAU = 0;// 0=nada, 1= StandarBullet, 2=RedStoneBullet, 3=ObsidianBullet
					// The magazine's previous ammo type is preferred if bullets of that type
					// exist. Otherwise the type of the first bullet slot found is used.
					switch (ctipomunicion) {
					case 1: {
						if (stackSize1 > 0) {
							tipomunicionAU = 1;
						}
						break;
					}
					case 2: {
						if (stackSize2 > 0) {
							tipomunicionAU = 2;
						}
						break;
					}
					case 3: {
						if (stackSize3 > 0) {
							tipomunicionAU = 3;
						}
						break;
					}
					}
					if (tipomunicionAU == 0) {
						ItemStack municionStack = ghostInventory[municionLista];
						if (municionStack != null) {
							Item municionItem = municionStack.func_77973_b();
							for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
								Item mpc = municionesAdmitidas[pc];
								if (mpc != null) {
									if (mpc == municionItem) {
										tipomunicionAU = pc + 1;
									}
								}
							}
						}
					}
					switch (tipomunicionAU) {
					case 1: {
						municionAUsar = municionListaT1;
						break;
					}
					case 2: {
						municionAUsar = municionListaT2;
						break;
					}
					case 3: {
						municionAUsar = municionListaT3;
						break;
					}
					}
					ItemStack stackT = null;
					int stackTSize = 0;
					int municionAUsarSize = municionAUsar.size();
					// Bullet stacks are drained in inventory order. For example, needing 30 with
					// stacks of 16 and 64 takes all 16 (14 still needed), then 14 from the second
					// stack, and stops.
					for (int mu = 0; mu < municionAUsarSize; mu++) {
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						if (stackTSize >= municionNecesaria) {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible = municionDisponible + municionNecesaria;
							municionNecesaria = 0;
						} else {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible = municionDisponible + stackTSize;
							municionNecesaria = municionNecesaria - stackTSize;
						}
						if (municionNecesaria < 1) {
							mu = municionAUsarSize;
						}
					}
					// The magazine takes the chosen ammo type, and its count is clamped below so
					// that it never exceeds "municionmaxima".
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					int municionAcargar = cmunicion + municionDisponible;
					if (municionAcargar > cmunicionmaxima) {
						municionAcargar = cmunicionmaxima;
					}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					// The refilled magazine becomes the loaded candidate and is swapped in just
					// below.
					cargadorListo = cargadorVacio;
				} else {
					// no habia ninguna bala rellenable en el inventario
					if (tipocargador > 0) {// permite intercambiar un cargador que si tiene ammo por uno que no lo tiene
						// With no bullets available and a magazine already fitted, the empty
						// candidate is discarded, so the gun does not swap its magazine for an
						// empty one. A gun without a magazine still receives the empty one.
						cargadorVacio = -1;
					}
				}
			}
			if (cargadorListo > -1) {
				cargadordeReemplazo = ghostInventory[cargadorListo];
				// The chosen slot receives the gun's old magazine, or null, so no magazine is
				// duplicated or lost.
				ghostInventory[cargadorListo] = cargadorenelArma;
			} else {
				if (cargadorVacio > -1) {
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					ghostInventory[cargadorVacio] = cargadorenelArma;
				}
			}
			// ###ponerElRemplazo
			if (cargadordeReemplazo != null) {
				int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
				// Copies the replacement's type, ammo type, rounds and maximum into the gun, then
				// starts the requested action with a 20-step limit and cycle, which getModel plays
				// back.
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
	 * Puts the fitted magazine into a free inventory slot and clears the gun's magazine type,
	 * rounds and maximum. Returns false when no slot is free, which leads func_77663_a to the
	 * action-10 wait.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");// 0 hasta 3;
		if ((playerIn instanceof EntityLivingBase)) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			// Equipment slot 3 is read. If that item reports pockets through
			// armasDisparables.tieneBolsillos, the search for a free slot starts at index 6.
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer) {
				// For players, the last four entries are left out of the search, as the inline
				// comment says.
				ghostInventorySize = ghostInventorySize - 4;// no quiero que me robe la chaqueta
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
			// Records the first and the last empty slot. The magazine goes into the last one
			// (espacioVacioU).
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack == null) {
					if (espacioVacioP < 0) {
						espacioVacioP = i;
					}
					espacioVacioU = i;
				}
				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}
			// ##############
			ItemStack cargadordeReemplazo = null;
			// ###gun
			ItemStack cargadorenelArma = null;
			if (espacioVacioU > -1) {// si hay espacio en el inventario
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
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
	 * Finds the first activated redstone suspension from startFrom onward and replaces it with a
	 * glass bottle. It then sets "lmunicion" to 5000, starts action 7 with a 20-step cycle and
	 * writes the inventory back. Returns false, changing nothing, when none is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
		// la suspension de redstone se convierte luego en botella vacia
		boolean funciono = false;
		if ((playerIn instanceof EntityLivingBase)) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer) {
				ghostInventorySize = ghostInventorySize - 4;// no quiero que me robe la chaqueta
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
				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}
			// ##############
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);// bottle
			// ###gun
			ItemStack cargadorenelArma = null;
			if (suspencioRedS > -1) {// si hay suspencionderedstoneActivada en inventario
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

	/**
	 * gets a ModelResourceLocation for the given stack, used by ItemModelMesher.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		// This default model is kept whenever texturajson matches none of the cases below.
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation(
				"modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

		// useRemaining 1-1000
		int tick = 1000 - useRemaining;
		if (tick > 999) {
			tick = 0;
		}
		int texturajson = 0;// 0 al 77
		boolean enable = true;

		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		// The still frame of the fitted magazine: 0 for none ("_SC"), 20 ("_CC"), 40 ("_CL") or 60
		// ("_CG").
		texturajson = 1 * tipocargador * 20;
		// While idle with rounds, the flash frames follow onUsingTick's firing ticks: 1 to 2 in
		// single mode, 1, 3 and 5 in burst mode, and even ticks in rapid mode. For example, type 2
		// in burst mode at tick 3 gives 41 ("_CL_disparo").
		if (((accion < 1) & (municion > 0))) {// disparar
			switch (tipodisparo) {
			case 0: {
				switch (tick) {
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
			}
			case 1: {
				if (tick < (municion * 2)) {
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
			}
			case 2: {
				if (tick < ((municion * 2) + 1)) {
					if ((tick != 0) & (tick % 2 == 0)) {
						texturajson = 1;
					} else {
						texturajson = 0;
					}
				} else {
					texturajson = 0;
				}
				break;
			}
			}
			texturajson = texturajson + (tipocargador * 20);
		}
		// During any action above 1, the frame comes from the shared counter in
		// NotificationMercenaria instead of the use tick. A negative counter is reset to 0.
		if (accion > 1) {
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");

			int conteo100 = NotificationMercenaria.getconteo100();
			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			if (accion == 5) {
				// mientras se presiona el boton izquierdo del mouse no se informa el uso
				if (Mouse.isButtonDown(0)) {
					conteo100 = 0;
				} else {
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso > 0) {
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
					}
				}
			}
			// A count beyond limite + 1 means the end of the action was missed, so the counter is
			// reset and the animation starts over.
			if (conteo100 > (limite + 1)) {
				// si no se publico el fin de la accion (seguridad)... desarmar
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			int conteo101 = (conteo100 % ciclos);
			// An exact count of ciclos is kept instead of wrapping to 0. With ciclos 20, count 20
			// gives tick 20, which is insertion index 10 (the fitted magazine), rather than tick
			// 0, which would show the removal start.
			if (conteo100 == ciclos) {
				conteo101 = ciclos;
			}
			texturajson = 0;
			texturajson = getTextura(accion, conteo101, pistola);
			if (conteo100 == limite) {
				// Reaching "limite" asks the server to end the action. func_77663_a then resets
				// "accion" to 0 once "stapp" is set.
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}
		}
		// texturas de 0 al 77
		switch (texturajson) {
		case 0:
		case 1:
		case 2: {
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		}
		case 3:
		case 4:
		case 5:
		case 6:
		case 7: {
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
			break;
		}
		case 8:
		case 9:
		case 10: {
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		}
		case 11: {
			modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory");
			break;
		}
		case 12: {
			modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01", "inventory");
			break;
		}
		case 13: {
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00", "inventory");
			break;
		}
		case 14: {
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01", "inventory");
			break;
		}
		case 15: {
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02", "inventory");
			break;
		}
		case 16: {
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03", "inventory");
			break;
		}
		case 17: {
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04", "inventory");
			break;
		}
		case 18:
		case 19: {
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		}
		case 20: {// normal
			modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory");
			break;
		}
		case 21: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory");
			break;
		}
		case 22: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01", "inventory");
			break;
		}
		case 23: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A00", "inventory");
			break;
		}
		case 24: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A01", "inventory");
			break;
		}
		case 25: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A02", "inventory");
			break;
		}
		case 26: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A03", "inventory");
			break;
		}
		case 27: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A04", "inventory");
			break;
		}
		case 31: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo", "inventory");
			break;
		}
		case 32: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01", "inventory");
			break;
		}
		case 33: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00", "inventory");
			break;
		}
		case 34: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01", "inventory");
			break;
		}
		case 35: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02", "inventory");
			break;
		}
		case 36: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03", "inventory");
			break;
		}
		case 37: {
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04", "inventory");
			break;
		}
		case 40: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory");
			break;
		}
		case 41: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory");
			break;
		}
		case 42: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01", "inventory");
			break;
		}
		case 43: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A00", "inventory");
			break;
		}
		case 44: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A01", "inventory");
			break;
		}
		case 45: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A02", "inventory");
			break;
		}
		case 46: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A03", "inventory");
			break;
		}
		case 47: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A04", "inventory");
			break;
		}
		case 51: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo", "inventory");
			break;
		}
		case 52: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01", "inventory");
			break;
		}
		case 53: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00", "inventory");
			break;
		}
		case 54: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01", "inventory");
			break;
		}
		case 55: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02", "inventory");
			break;
		}
		case 56: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03", "inventory");
			break;
		}
		case 57: {
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04", "inventory");
			break;
		}
		case 60: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory");
			break;
		}
		case 61: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory");
			break;
		}
		case 62: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01", "inventory");
			break;
		}
		case 63: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A00", "inventory");
			break;
		}
		case 64: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A01", "inventory");
			break;
		}
		case 65: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A02", "inventory");
			break;
		}
		case 66: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A03", "inventory");
			break;
		}
		case 67: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A04", "inventory");
			break;
		}
		case 71: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo", "inventory");
			break;
		}
		case 72: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01", "inventory");
			break;
		}
		case 73: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00", "inventory");
			break;
		}
		case 74: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01", "inventory");
			break;
		}
		case 75: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02", "inventory");
			break;
		}
		case 76: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03", "inventory");
			break;
		}
		case 77: {
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04", "inventory");
			break;
		}
		}

		return modelresourcelocation;
	}

	/**
	 * Runs only on the server. It builds one bullet entity from the fire mode (precision) and ammo
	 * type (damage), applies a critical roll and the stack's enchantments, then spawns it. Ammo
	 * type 0 only plays the empty sound.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if (!worldIn.field_72995_K) {
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			// Critical hits happen when a roll of 0 to 19 plus the enchantment bonus exceeds 19.
			// Without the bonus there is none.
			int R = (int) (Math.random() * 20) + spell1;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0F;
			float damageI = 0F;
			// Precision is 1, 3 or 6 for fire modes 0 to 2. Any other mode keeps 10.
			float precision = 10F;
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			switch (tipodisparo) {
			case 0: {
				precision = 1F;
				break;
			}
			case 1: {
				precision = 3F;
				break;
			}
			case 2: {
				precision = 6F;
				break;
			}
			}
			bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, playerIn, 10F, precision);
			// Each real ammo type can affect 2 entities with 0.5 extra damage. Standard deals 4.5,
			// redstone 5 and obsidian 6; an unknown type deals nothing.
			switch (tipomunicion) {// 0:"Ninguna",1:"Standar",2:"RedStone",3:"Obsidian"
			case 1: {
				damageM = 4.5F;
				damageI = 0.5F;
				cantDeEntidadesAfectadas = 2;
				break;
			}
			case 2: {
				damageM = 5F;
				damageI = 0.5F;
				cantDeEntidadesAfectadas = 2;
				break;
			}
			case 3: {
				damageM = 6F;
				damageI = 0.5F;
				cantDeEntidadesAfectadas = 2;
				break;
			}
			default: {
				damageM = 0F;
				damageI = 0F;
				cantDeEntidadesAfectadas = 0;
				break;
			}
			}
			bala55645.setPrecision(precision);
			bala55645.setDamage(damageM);
			bala55645.setDamageI(damageI);
			bala55645.setCantDamage(cantDeEntidadesAfectadas);
			bala55645.setIgnorar(ignorar);
			if (R > 19) {// critico
				bala55645.setIsCritical(true);
				// The critical doubling applies before the enchantment bonus. For example,
				// obsidian gives 6, doubled to 12, and an enchantment level of 2 then adds 1.5 for
				// 13.5.
				bala55645.setDamage(bala55645.getDamage() * 2);
			}
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if (spell > 0) {// power
				// The bonus is level * 0.5 + 0.5, so level 1 adds 1 and level 3 adds 2.
				bala55645.setDamage(bala55645.getDamage() + spell * 0.5F + 0.5F);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0) {// golpes
				bala55645.setKnockbackStrength(spell);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			// If both knockback enchantments are present, the second setting replaces the first.
			if (spell > 0) {// golpesCreativo
				bala55645.setKnockbackStrength(spell);
			}
			// Only redstone ammo (type 2) can set the bullet burning, and only with either of the
			// two enchantments.
			if ((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)) {
				bala55645.setIsOnFire(true);
			}
			if ((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)) {
				bala55645.setIsOnFire(true);
			}
			if (tipomunicion == 0) {
				worldIn.func_72956_a(playerIn, getSoundDisparo01(), 0.3F, 0.3F);
			} else {
				worldIn.func_72956_a(playerIn, getSoundDisparo00(), 0.3F, 0.3F);
				worldIn.func_72838_d(bala55645);
			}
		}

	}

	/**
	 * Hits the first entity that util.getAquienLeEstoyApuntando returns, called with 3, 3. When
	 * both the target and the shooter are living entities, hurt resistance is reset so that each
	 * call lands, horizontal motion is stopped, 0.25 damage is dealt and another 0.25 is taken
	 * straight from health. Returns whether a hit occurred.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		if (entidades.size() > 0) {
			if (((entidades.get(0) instanceof EntityLivingBase) & (shootingEntity instanceof EntityLivingBase))) {
				cortando = true;
				target = (EntityLivingBase) entidades.get(0);// siempre el primero
				target.field_70172_ad = 0;
				target.field_70159_w = 0.0D;
				target.field_70179_y = 0.0D;
				DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
				float damageM = 0.25F;
				float damageI = 0.25F;
				target.func_70097_a(damagesourceX, damageM);
				target.func_70606_j(target.func_110143_aJ() - damageI);
			}
		}
		return cortando;
	}

	/**
	 * Called on every use tick. tick is 0 on the first call, because the use starts at 1000.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000 - count;

		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
		// During a reload (action above 2) the gun cannot fire, and the else branch ends the use.
		if (accion > 2) {
			enable = false;
		}
		if (municion > 0 & enable) {
			switch (tipodisparo) {
			case 0: {
				if (tick == 0) {
					disparo(pistola, playerIn, worldIn);
				}

				break;
			}
			case 1: {
				// Burst mode fires on ticks 1, 3 and 5, but only while tick < municion * 2, so 2
				// rounds allow shots only at ticks 1 and 3.
				if (tick < (municion * 2)) {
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
					}
				}
				break;
			}
			case 2: {
				// Rapid mode fires on every even tick up to municion * 2. With 30 rounds it fires
				// on ticks 2 through 60, which is 30 shots.
				if ((tick != 0) & (tick % 2 == 0) & (tick < ((municion * 2) + 1))) {
					if (tick % 2 == 0) {
						disparo(pistola, playerIn, worldIn);
					}
				}
				break;
			}
			}
		} else {
			// no hay balas paras y ya
			playerIn.func_71034_by();

		}

	}

	/**
	 * Runs on release on the server and charges the rounds that onUsingTick fired, based on how
	 * long the use lasted. It then updates autoRefill and, when the gun is empty, sets
	 * "reemplazar" for func_77663_a.
	 */
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		int tick = 1000 - timeLeft;

		int ciclo = 8;
		if (!worldIn.field_72995_K) {
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			// If "enable" is already false, the release is ignored.
			if (!enable) {
				return;
			}
			if ((esUnDummy()) && ((playerIn instanceof EntityPlayer))) {
				// cambiar la itemstack del inventario por esta otra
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
			// Releasing during a reload (action above 1) charges no rounds.
			if (accion > 1) {
				enable = false;
			}
			if (enable & municion > 0) {// disparado
				switch (tipodisparo) {
				case 0: {
					municion = municion - 1;
					break;
				}
				case 1: {
					if (tick < 6) {
						// Burst charges tick / 2 rounds. For example, releasing at tick 4 charges
						// 2, matching the shots at ticks 1 and 3, and from tick 6 onward all 3
						// shots are charged.
						municion = municion - (tick / 2);
					} else {
						municion = municion - 3;
					}
					break;
				}
				case 2: {

					// Rapid-fire mode charges (tick-1)/2 rounds, the same count as the even ticks that
					// fired. Any excess is clamped to 0 below.
					municion = municion - ((tick - 1) / 2);
					break;
				}
				}
				if (municion < 0) {
					municion = 0;
				}

				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);
			}
			// With this enchantment, a gun down to 0 or 1 rounds is refilled straight to
			// "municionmaxima".
			if ((municion <= 1) & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x,
					pistola) > 0)) {
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}
			// autoRefill is turned on when the stack has this enchantment or
			// Mercenary.getAutoreload() is true. It is turned back off only when the setting is
			// false and the enchantment is absent.
			if (municion <= 1) {// si hay solo una bala dentro o ninguna habilitar recarga
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				if (autoRefill) {
					// ya tenia autoRefill
				} else {
					int spell1 = 0;
					spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola);
					if (spell1 > 0) {
						util.setBooleantag(pistola, "autoRefill", true);
					}
					if (Mercenary.getAutoreload()) {
						util.setBooleantag(pistola, "autoRefill", true);
					}
				}
				if (autoRefill) {
					// si el jugador se ha quitado el autoRefill ... aplicarlo
					if (!Mercenary.getAutoreload()) {
						if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0) {
							// ya tenia el encantamiento
						} else {
							util.setBooleantag(pistola, "autoRefill", false);
						}
					}
				}
			}
			// si es el ultimo tiro valido
			if (municion < 1) {
				// An empty gun requests a replacement, which the next selected server update
				// performs as action 4.
				util.setBooleantag(pistola, "reemplazar", true);
			}
			// "enable" always ends true, so the next use can fire again.
			util.setBooleantag(pistola, "enable", true);
		}
	}

	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			// Completing the full 1000-tick use is handled as a release with timeLeft 0, that is,
			// tick 1000.
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	/**
	 * How long it takes to use or consume an item
	 */
	public int func_77626_a(ItemStack pistola) {
		// Every tick calculation in this class relies on this value through 1000 - count.
		return 1000;
	}

	/**
	 * returns the action that specifies what animation to play when the items is being used
	 */
	public EnumAction func_77661_b(ItemStack pistola) {
		// No built-in use pose is played, so all of the visuals come from getModel.
		return EnumAction.NONE;
	}

	/**
	 * inicializa la pistola cuando se crea
	 */
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// Crafted guns are initialized at once. Other entry points initialize lazily through the
		// "inicializado" check.
		intialize(pistola);
	}

	/**
	 * intializa la pistola la primera ves k se crea
	 * 
	 * @param pistola
	 */
	static public void intialize(ItemStack pistola) {
		int mm = 0;
		int tc = 0;
		// Metadata 1 to 5, 6 to 10 and 11 to 15 select magazine type 1, 2 or 3, with 30, 60 or 99
		// capacity. Any other metadata means no magazine.
		switch (pistola.func_77960_j()) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5: {
			mm = 30;// municionmaxima
			tc = 1;// tipocargador
			break;
		}
		case 6:
		case 7:
		case 8:
		case 9:
		case 10: {
			mm = 60;// municionmaxima
			tc = 2;// tipocargador
			break;
		}
		case 11:
		case 12:
		case 13:
		case 14:
		case 15: {
			mm = 99;// municionmaxima
			tc = 3;// tipocargador
			break;
		}
		default: {
			mm = 0;// municionmaxima
			tc = 0;// tipocargador
			break;
		}
		}
		int m = 0;// municion
		int tm = 0;// tipo de municion standar fusil 5.56×45 mm 0:"Ninguna",1:"Standar",2:"RedStone",3:"Obsidian"
		// The position within each group of five picks the load: empty standard, full standard,
		// full redstone, full obsidian, or random. For example, metadata 8 gives a type-2 magazine
		// with 60 redstone rounds.
		switch (pistola.func_77960_j()) {
		case 1:
		case 6:
		case 11: {
			m = 0;
			tm = 1;
			break;
		}
		case 2:
		case 7:
		case 12: {
			m = mm;
			tm = 1;
			break;
		}
		case 3:
		case 8:
		case 13: {
			m = mm;
			tm = 2;
			break;
		}
		case 4:
		case 9:
		case 14: {
			m = mm;
			tm = 3;
			break;
		}
		case 5:
		case 10:
		case 15: {
			// The random variant gets 0 to mm - 1 rounds and ammo type 1 or 2, because random * 2
			// truncates to 0 or 1.
			m = (int) (Math.random() * mm);
			tm = (int) (Math.random() * 2) + 1;
			break;
		}
		default: {
			m = 0;
			break;
		}
		}

		util.setInttag(pistola, "municiondisponible", 0);
		util.setInttag(pistola, "municion", m);
		util.setInttag(pistola, "municionmaxima", mm);
		util.setInttag(pistola, "tipomunicion", tm);// 0:"va vacia",1:"Fusil Standar",2:"Fusil RedStone",3:"Fusil Obsidian"
		util.setInttag(pistola, "tipomunicionmin", 1);
		util.setInttag(pistola, "tipomunicionmax", 3);
		util.setInttag(pistola, "tipocargador", tc);// 0 sin cargador, 1 al 3 tipo de cargador
		util.setInttag(pistola, "tipocargadormin", 0);
		util.setInttag(pistola, "tipocargadormax", 3);
		util.setInttag(pistola, "tipocargadorAntes", 0);// anterior
		// 0:"simple",1:"Doble",2:"Rattafire"
		util.setInttag(pistola, "tipodisparo", 1);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 2);

		util.setInttag(pistola, "lmuniciondisponible", 0);
		// The l-prefixed mirror set. "lmunicion" starts at 0 and is set to 5000 by
		// cargarSuspencionDeRedstone.
		util.setInttag(pistola, "lmunicion", 0);
		util.setInttag(pistola, "lmunicionmaxima", mm);
		util.setInttag(pistola, "ltipomunicion", tm);
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3);
		//
		util.setInttag(pistola, "ltipocargador", tc);
		util.setInttag(pistola, "ltipocargadormin", 0);
		util.setInttag(pistola, "ltipocargadormax", 3);
		util.setInttag(pistola, "ltipocargadorcambio", 0);
		// 0:"simple",1:"Doble",2:"Rattafire"
		util.setInttag(pistola, "ltipodisparo", 0);
		util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax", 0);

		// A random serial that shouldCauseReequipAnimation compares to tell different guns apart.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola, "metadata", pistola.func_77960_j());

		util.setInttag(pistola, "accion", 0);
		// 0:"nada",1:"disparo dummy",2:"extraer cargador viejo",3:"poner cargador nuevo", 4)cambiar
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);

		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);

		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		// Once this is set, later clicks skip intialize, which would otherwise reset the rounds
		// and magazine.
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);

		int[] array = { 0 };
		util.setIntArraytag(pistola, "resourcesArray", array);

		int[] i = { -2 };
		// Passed to each bullet through setIgnorar in disparo.
		util.setIntArraytag(pistola, "ignorar", i);
		// Read by the dummy branch of func_77615_a, which uses armasDisparables.demeLaPistola to
		// choose the item for the replacement stack.
		util.setInttag(pistola, "tipoDePistola", 24);
	}

	/**
	 * Return the enchantability factor of the item.
	 */
	public int func_77619_b() {
		// Gives the item an enchantability of 1.
		return 1;
	}

	/**
	 * Decide si se repite la animacion de equipar al cambiar el stack
	 * 
	 * @param oldStack
	 * @param newStack
	 * @param slotChanged
	 * @return
	 */
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// si retorna true se desequipa y se equipa
		// cuando cambian el numero de serie
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		// The tags change during firing and reloading, so comparing whole stacks would replay the
		// equip animation constantly. Comparing only the serial limits this to switching between
		// different guns.
		int newStackSN = util.getInttag(newStack, "numerodeserie");
		if (oldStackSN == newStackSN) {
			return false;
		} else {
			return true;
		}
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {
		// The tooltip lists the rounds, the magazine type, the extraction hint and the ammo type,
		// in that order. For ammo type 0 the ammo line is left empty.
		int municion = util.getInttag(pistola, "municion");
		String lore = "municion=" + municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines 55645 whith 5.56x45mm Munition";
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		switch (tipomunicion) {// 0:"Ninguna",1:"Standar",2:"RedStone",3:"Obsidian"
		case 0: {
			break;
		}
		case 1: {
			lore2 = " Standar 5.56x45mm munition";
			break;
		}
		case 2: {
			lore2 = "RedStone 5.56x45mm munition";
			break;
		}
		case 3: {
			lore2 = "Obsidian 5.56x45mm munition";
			break;
		}
		}
		switch (util.getInttag(pistola, "tipocargador")) {
		case 0: {
			lore0 = "there is no bullet Magazine in this gun";
			break;
		}
		case 1: {
			lore0 = "Standar Magazine";
			break;
		}
		case 2: {
			lore0 = "large Magazine";
			break;
		}
		case 3: {
			lore0 = "Long Magazine";
			break;
		}
		}
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);// munition
	}

}
