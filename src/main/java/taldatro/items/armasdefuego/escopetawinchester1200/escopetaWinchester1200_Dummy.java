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
 * Extends ItemBow for its use handling; every stack variant is told apart only by metadata, which
 * intialize turns into capacity, magazine group and starting shells.
 */
public class escopetaWinchester1200_Dummy extends ItemBow {

	/**
	 * Registers the item with GameRegistry under escopetaWinchester1200_Dummy, passes the same
	 * name with a modmercenario_ prefix to func_77655_b, places it in Mercenary.herramientas and
	 * fixes field_77777_bU at 1 and func_77656_e at 0.
	 */
	public escopetaWinchester1200_Dummy() {

		String name = "escopetaWinchester1200_Dummy";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	/**
	 * Returns the same key for every stack, whatever its metadata, so all variants share one name.
	 */
	public String func_77667_c(ItemStack stack) {
		return "escopetaWinchester1200";
	}

	/**
	 * The empty body adds nothing to subItems, so no variant of this item is offered for the tab.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
	}

	// method called when the player right clicks with the item
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

		// A stack created without tags gets its full tag set here before the use starts.
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}

		// Starts the use with the 1000-tick length from func_77626_a; onUsingTick, func_77615_a
		// and getModel all recover the elapsed tick as 1000 minus the remaining count.
		playerIn.func_71008_a(pistola, func_77626_a(pistola));

		return pistola;
	}

	// ///////////////////////////////////////////////////////
	// valores unicos del arma //
	// ///////////////////////////////////////////////////////
	static String base = "modmercenario:escopetawinchester1200/escopetaWinchester1200";
	/**
	 * The unload key plays on the pump frames in getTextura, the reload key on insert frames and
	 * in func_77663_a, soundDisparo00 once per disparo call and soundLDisparo00 in disparoIzq;
	 * soundLUnload is the same key as soundLReload, and neither they nor the two 01 keys are read
	 * elsewhere in this class.
	 */
	static String soundUnload = "modmercenario:winchester1200_pump";
	static String soundReload = "modmercenario:winchester1200_loadBullet";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:winchester1200_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";

	/**
	 * base is the prefix getModel appends variant suffixes to, such as _SC or _CC_A00.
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
	 * Order matters: sacarMunicion files slots holding index 0, 1 and 2 under shell types 1, 2 and
	 * 3, and builds returned stacks from municionesAdmitidas[tipomunicion - 1]. A new array in
	 * this fixed order is built on each call.
	 */
	public static Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = { TaldaTroItems.cartucho12G_standar, TaldaTroItems.cartucho12G_venomous, TaldaTroItems.cartucho12G_antiEnder, };
		return municionesAdmitidas;
	}

	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = { 0, };
		return tiposDeCargadorAdmitidos;
	}

	// arrays usados para la animacion en getModel
	// **************************************************************************

	public static Item getCargadorAdmitido(int tc) {
		// tc is ignored; the same cargador55645 item comes back for every value.
		return TaldaTroItems.cargador55645;
	}

	/**
	 * indice is ignored and the same 12 frame ids come back each time. Ids 20, 40 and 60 are the
	 * bare model of the CC, CL and CG groups in getModel; getTextura only indexes this array for
	 * ticks below 10, so its last two entries are not reached there.
	 */
	static int[] getResourcesArraySacar(int indice) {

		// extraccion del cargador
		int[] array = { 20, 20, 40, 40, 60, 60, 40, 40, 20, 20, 20, 20 };

		return array;
	}

	// meter cargador
	static int[] getResourcesArrayMeter(int a) {

		// With a = 1, 2 or 3 the insert frames fall in the 23 to 27, 43 to 47 and 63 to 67 bands,
		// the A00 to A04 models of the CC, CL and CG groups; any other value gets the 3 to 7 band,
		// which getModel shows as _SC_A00. The 9-entry arrays are one shorter than the default,
		// and getTextura holds the last entry once tick passes the end.
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7 };
		switch (a) {
		case 1: {
			array = new int[] { 27, 26, 25, 24, 23, 23, 23, 23, 23 };
		}
		break;
		case 2: {
			array = new int[] { 47, 46, 45, 44, 43, 43, 43, 43, 43 };
		}
		break;
		case 3: {
			array = new int[] { 67, 66, 65, 64, 63, 63, 63, 63, 63 };
		}
		break;
		default: {
			array = new int[] { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7 };
		}
		break;
		}

		return array;
	}

	static int[] getRedstoneArray(int r) {

		// AutoRefill
		int[] array = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17 };
		// Each frame id repeats for four ticks across the 20 ticks of action 7, stepping through
		// LA00 to LA04 of the group chosen by r; r = 2 gives 53 for ticks 0 to 3 and 57 for ticks
		// 16 to 19. Values of r outside 1 to 3 use the SC group.
		switch (r) {
		case 1: {
			array = new int[] { 33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37 };
		}
		break;
		case 2: {
			array = new int[] { 53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57 };
		}
		break;
		case 3: {
			array = new int[] { 73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77 };
		}
		break;
		default: {
			array = new int[] { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17 };
		}
		break;
		}

		return array;
	}

	// **************************************************************************

	// texturas dependiendo de la accion en curso y del tick de la animacion
	static int getTextura(int accion, int tick, int accionTick, ItemStack pistola, Entity shootingEntity) {

		// Maps the running action and its tick to a frame id for getModel and plays sounds on
		// chosen ticks; tick is the position inside the current cycle and accionTick the count
		// since the action began.
		int tipocargador = util.getInttag(pistola, "tipocargador");
		util.getInttag(pistola, "tipocargadorAntes");
		util.getInttag(pistola, "municionmaxima");
		int tipomunicion = util.getInttag(pistola, "tipomunicion");

		// reemplazar el cargador
		if (accion == 3) {

			// ciclosMax counts whole cycles in the action and ciclosAtc is the current one. With
			// ciclos 8 and limite 41, as sacarMunicion sets after loading 4 shells, ciclosMax is
			// 5, so accionTick 24 to 31 is cycle 3 = ciclosMax - 2: that cycle shows the pump
			// frames with the unload sound on tick 1, every other cycle shows insert frames, and
			// the reload sound plays on tick 5 of every cycle.
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int ciclosMax = limite / ciclos;
			int ciclosAtc = accionTick / ciclos;

			// With ciclos at 8 the tick stays within 0 to 8, so this guard holds; a tick of 10 or
			// more falls through to the final return of frame 0.
			if (tick < 10) {
				int[] resources = getResourcesArrayMeter(tipomunicion);

				if (ciclosAtc == ciclosMax - 2) {
					if (tick == 1 && NotificationMercenaria.permitirSonido()) {
						shootingEntity.func_85030_a(getSoundUnload(), 1F, 1F);
					}

					resources = getResourcesArraySacar(0);
				}
				if (tick == 5 && NotificationMercenaria.permitirSonido()) {
					shootingEntity.func_85030_a(getSoundReload(), 0.6F, 0.6F);
				}

				int resourcesSize = resources.length;

				// Past the end of the array the last frame is held, so arrays of different lengths
				// can share the same tick range.
				if (tick < resourcesSize) {

					return resources[tick];
				}
				return resources[resourcesSize - 1];
			}
		}

		// sacar el cargador
		if (accion == 2 | accion == 1) {

			// Action 1, set by func_77615_a after a single shot, and action 2, set by
			// sacarMunicion when unloading, share the pump frames with the unload sound on tick 4.
			if (tick == 4 && NotificationMercenaria.permitirSonido()) {
				shootingEntity.func_85030_a(getSoundUnload(), 1F, 1F);
			}

			if (tick < 10) {

				int[] resources = getResourcesArraySacar(0);
				int resourcesSize = resources.length;

				if (tick < resourcesSize) {

					return resources[tick];
				}
				return resources[resourcesSize - 1];
			}
		}

		// Action 5 holds one frame: 12 of the magazine group while the cortando tag kept by
		// disparoIzq is true, 11 otherwise, so tipocargador 1 gives 32 or 31.
		if (accion == 5) {

			boolean cortando = util.getBooleantag(pistola, "cortando");
			if (cortando) {
				return 12 + (tipocargador * 20);
			} else {
				return 11 + (tipocargador * 20);
			}
		}

		// Action 7, started by cargarSuspencionDeRedstone with limite and ciclos 20, walks the
		// redstone frames of the current magazine group for 20 ticks.
		if (accion == 7 && tick < 20) {

			int[] resources = getRedstoneArray(tipocargador);
			int resourcesSize = resources.length;

			if (tick < resourcesSize) {

				return resources[tick];
			}
			return resources[resourcesSize - 1];
		}

		// Action 10 is the wait func_77663_a starts when a load or unload attempt fails; it shows
		// the bare model of the magazine group for its 20 ticks.
		if (accion == 10) {

			return tipocargador * 20;
		}

		// Any other action, such as 4, and ticks outside the guarded ranges show frame 0, the _SC
		// model.
		return 0;
	}

	/**
	 * Runs only for the selected stack and only where field_72995_K is false, the check disparo
	 * marks as server side. It turns the extraer and reemplazar requests into sacarMunicion calls
	 * while idle and ends the running action once the stapp tag is true.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {

		if (isSelected & !worldIn.field_72995_K) {

			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");

			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			int municionmaxima = 0;

			boolean stapp = util.getBooleantag(pistola, "stapp");

			// Requests are acted on only while accion is 0; extraer or reemplazar raised during an
			// animation are cleared with the other flags by the stapp reset below.
			if (accion == 0) {

				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				municionmaxima = util.getInttag(pistola, "municionmaxima");

				int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");

				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");

				boolean perderTiempo = false;

				// extraer unloads when the magazine holds shells (action 2) and loads when it is
				// empty (action 3); sacarMunicion writes the accion tag itself on success, and the
				// local accion mirrors it so the later branches see the change.
				if ((accion == 0) & extraer) {

					if (municion > 0) {

						if (sacarMunicion(playerIn, pistola, 2)) {
							accion = 2;
						} else {

							perderTiempo = true;
						}
					} else {

						if (sacarMunicion(playerIn, pistola, 3)) {
							accion = 3;
						} else {

							perderTiempo = true;
						}
					}
				}

				// reemplazar, which func_77615_a sets when the magazine runs dry, only tries
				// loading; it is skipped when extraer already started an action in this call, but
				// still runs after a failed extraer attempt.
				if ((accion == 0) & reemplazar) {

					if (sacarMunicion(playerIn, pistola, 3)) {
						accion = 3;
					} else {

						perderTiempo = true;
					}
				}

				// Reached only when an attempt failed and nothing started: action 10 plays a
				// 20-tick wait, and since the flags stay set until the stapp reset clears them,
				// the failed request is not retried in the meantime.
				if (((accion == 0) & perderTiempo) == true) {

					accion = 10;
					util.setInttag(pistola, "accion", accion);

					tipocargador = util.getInttag(pistola, "tipocargador");

					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}

			// stapp ends whatever action runs: a reload sound for actions 3 or 4 when tipocargador
			// is above 0, then accion back to 0 and both request flags cleared. If stapp is
			// already true in the call that just started an action above, that action's accion tag
			// is reset here as well.
			if (stapp) {

				switch (accion) {

				case 3:
				case 4: {

					tipocargador = util.getInttag(pistola, "tipocargador");

					if (tipocargador > 0) {

						worldIn.func_72956_a(playerIn, getSoundReload(), 0.8F, 0.8F);
					}
				}
					break;
				default: {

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

	// mecanica de descarga y carga a un mismo tiempo
	private boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {

		// Moves shells between the weapon and the entity's inventory as read by
		// util.leerInventarioFromNBT, working on that array and writing it back with
		// escribirInventarioToNBT only when the whole transfer succeeds. accion 2 unloads a
		// non-empty magazine and accion 3 loads an empty one; any other combination, or a
		// non-living entity, returns false and changes nothing.
		boolean funciono = false;
		int tipocargador = util.getInttag(pistola00, "tipocargador");

		if (playerIn instanceof EntityLivingBase) {

			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;

			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;

			if (playerIn instanceof EntityPlayer) { // let's not analize the armorInventory
				ghostInventorySize = ghostInventorySize - 4;
			}

			int startFrom = 0;

			// A chest item that tieneBolsillos reports above 0 moves the scan start to slot 6, so
			// the first six slots are left out of the search.
			if (chestItem != null) {

				inventarioSize = armasDisparables.tieneBolsillos(chestItem);

				if (inventarioSize > 0) {
					startFrom = 6;
				}

			}

			// espacioVacioP records the first empty slot and espacioVacioU the last; only
			// espacioVacioU receives unloaded shells.
			int espacioVacioU = -1;
			int espacioVacioP = -1;

			int municionLista = -1;

			Item[] municionesAdmitidas = getMunicionesAdmitidas();

			// Slot indices holding shell types 1, 2 and 3 in inventory order, which is also the
			// order stacks are topped up or drained below.
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();

			boolean breakTheLoop = false;

			for (int i = startFrom; i < ghostInventorySize; i++) {

				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;

				if (ghostItemStack == null) {

					if (espacioVacioP < 0) {
						espacioVacioP = i; // espacio prioritario en el inventario
					}
					espacioVacioU = i; // espacio cualquiera en el inventario
				} else {
					ghostItem = ghostItemStack.func_77973_b();

					// Each non-empty slot is compared by identity against all three admitted
					// items; the matching position pc decides which list gets the slot.
					for (int pc = 0; pc < municionesAdmitidas.length; pc++) {

						Item mpc = municionesAdmitidas[pc];
						if (mpc != null) {
							if (ghostItem == mpc) {
								switch (pc) {
								case 0: {
									municionListaT1.add(i);
								}
								break;
								case 1: {
									municionListaT2.add(i);
								}
								break;
								case 2: {
									municionListaT3.add(i);
								}
								break;
								}
								if (municionLista < 0) {
									municionLista = i;
								}
							}
						}
					}
				}

				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}

			// The totals per type decide whether a type can be loaded at all; for unloading they
			// only gate the top-up loop.
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;

			for (int m = 0; m < municionListaT1.size(); m++) {
				stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
			}

			for (int m = 0; m < municionListaT2.size(); m++) {
				stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
			}

			for (int m = 0; m < municionListaT3.size(); m++) {
				stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
			}

			int municion = util.getInttag(pistola00, "municion");
			// The load ceiling is one above the stored tag: a municionmaxima of 4 lets the
			// magazine take 5 shells here, while intialize and the refill in func_77615_a use the
			// tag itself.
			int municionmaxima = util.getInttag(pistola00, "municionmaxima") + 1;
			int tipomunicion = util.getInttag(pistola00, "tipomunicion");

			int stackSizeX = 0;
			int municionX = municion;
			ItemStack municionStackX = null;
			boolean hayUnCambio = false;

			// Unload: shells of the current tipomunicion first top up existing stacks of that type
			// to 64 in slot order, then a remainder of 1 to 64 becomes a new stack in the last
			// empty slot. Example: 4 shells with stacks of 62 and 10 leave them at 64 and 12. If
			// shells still remain, hayUnCambio is forced false and the inventory is not written
			// back; a tipomunicion outside 1 to 3 matches no case and also returns false.
			if (((accion == 2) & (municion > 0)) == true) {

				switch (tipomunicion) {

				case 1: {

					if (stackSize1 > 0) {

						for (int m = 0; m < municionListaT1.size(); m++) {

							municionStackX = ghostInventory[municionListaT1.get(m)];
							if (municionStackX != null) {

								stackSizeX = municionStackX.field_77994_a;

								if ((municionX > 0) & (stackSizeX < 64)) {

									stackSizeX = stackSizeX + municionX;
									if (stackSizeX > 64) {
										municionX = stackSizeX - 64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT1.get(m)] = municionStackX;
										hayUnCambio = true;
									} else {
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT1.get(m)] = municionStackX;
										hayUnCambio = true;
									}
								}
							}
						}
					}

					if ((municionX > 0) & (municionX < 65) & (espacioVacioU > -1)) {

						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
						municionX = 0;
						hayUnCambio = true;
					}

					if (municionX > 0) {
						hayUnCambio = false;
					}

				}
					break;
				// Same transfer as case 1, for the slots holding type 2.
				case 2: {

					if (stackSize2 > 0) {

						for (int m = 0; m < municionListaT2.size(); m++) {

							municionStackX = ghostInventory[municionListaT2.get(m)];
							if (municionStackX != null) {

								stackSizeX = municionStackX.field_77994_a;

								if ((municionX > 0) & (stackSizeX < 64)) {

									stackSizeX = stackSizeX + municionX;
									if (stackSizeX > 64) {
										municionX = stackSizeX - 64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT2.get(m)] = municionStackX;
										hayUnCambio = true;
									} else {
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT2.get(m)] = municionStackX;
										hayUnCambio = true;
									}
								}
							}
						}
					}

					if ((municionX > 0) & (municionX < 65) & (espacioVacioU > -1)) {

						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
						municionX = 0;
						hayUnCambio = true;
					}

					if (municionX > 0) {
						hayUnCambio = false;
					}

				}
					break;
				// Same transfer as case 1, for the slots holding type 3.
				case 3: {

					if (stackSize3 > 0) {

						for (int m = 0; m < municionListaT3.size(); m++) {

							municionStackX = ghostInventory[municionListaT3.get(m)];
							if (municionStackX != null) {

								stackSizeX = municionStackX.field_77994_a;

								if ((municionX > 0) & (stackSizeX < 64)) {

									stackSizeX = stackSizeX + municionX;
									if (stackSizeX > 64) {
										municionX = stackSizeX - 64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT3.get(m)] = municionStackX;
										hayUnCambio = true;
									} else {
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT3.get(m)] = municionStackX;
										hayUnCambio = true;
									}
								}
							}
						}
					}

					if ((municionX > 0) & (municionX < 65) & (espacioVacioU > -1)) {

						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
						municionX = 0;
						hayUnCambio = true;
					}

					if (municionX > 0) {
						hayUnCambio = false;
					}

				}
					break;

				}

				// On success the magazine is emptied, tipocargador drops to 0 and the pump
				// animation is set up with 8 ticks per cycle and limite 8 × municion + 1, so
				// unloading 4 shells runs 33 ticks.
				if (hayUnCambio) {
					util.setInttag(pistola00, "tipocargador", 0);
					util.setInttag(pistola00, "municion", 0);
					util.setInttag(pistola00, "accion", accion);
					util.setInttag(pistola00, "ciclos", 8);
					util.setInttag(pistola00, "limite", (8 * municion) + 1);
					funciono = true;

					// escribir el inventario de vuelta al jugador
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}

			} // fin segmento sacar el cargador

			// Load only into an empty magazine. The current type is kept when any is carried;
			// otherwise the first type with shells, in order 1, 2, 3, is chosen and written to
			// tipomunicion.
			if (((accion == 3) & (municion < 1)) == true) {

				int municionDisponible = 0;

				switch (tipomunicion) {

				case 1:
					municionDisponible = stackSize1;
					break;
				case 2:
					municionDisponible = stackSize2;
					break;
				case 3:
					municionDisponible = stackSize3;
					break;

				}

				// When no type has shells, tipomunicion is rewritten unchanged and
				// municionDisponible stays 0, so no transfer runs and false is returned.
				if (municionDisponible < 1) {

					if (stackSize1 > 0) {
						municionDisponible = stackSize1;
						tipomunicion = 1;
					} else {
						if (stackSize2 > 0) {
							municionDisponible = stackSize2;
							tipomunicion = 2;
						} else {
							if (stackSize3 > 0) {
								municionDisponible = stackSize3;
								tipomunicion = 3;
							}
						}
					}

					util.setInttag(pistola00, "tipomunicion", tipomunicion);
				}

				// Stacks are drained in slot order until municion reaches the ceiling, and an
				// emptied slot becomes null. Example with ceiling 5 and stacks of 3 and 10: the
				// first is emptied, the second drops to 8 and municion ends at 5; later stacks are
				// skipped.
				if (municionDisponible > 0) {

					switch (tipomunicion) {

					case 1: {

						for (int m = 0; m < municionListaT1.size(); m++) {

							municionStackX = ghostInventory[municionListaT1.get(m)];
							if (municionStackX != null) {

								stackSizeX = municionStackX.field_77994_a;

								if (municion < municionmaxima) {

									municion = municion + stackSizeX;

									if (municion > municionmaxima) {
										stackSizeX = municion - municionmaxima;
										municion = municionmaxima;
									} else {
										stackSizeX = 0;
									}

									if (stackSizeX < 1) {
										ghostInventory[municionListaT1.get(m)] = null;
									} else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT1.get(m)] = municionStackX;
									}

									hayUnCambio = true;
								}
							}
						}
					}
						break;
					case 2: {

						for (int m = 0; m < municionListaT2.size(); m++) {

							municionStackX = ghostInventory[municionListaT2.get(m)];
							if (municionStackX != null) {

								stackSizeX = municionStackX.field_77994_a;

								if (municion < municionmaxima) {

									municion = municion + stackSizeX;

									if (municion > municionmaxima) {
										stackSizeX = municion - municionmaxima;
										municion = municionmaxima;
									} else {
										stackSizeX = 0;
									}

									if (stackSizeX < 1) {
										ghostInventory[municionListaT2.get(m)] = null;
									} else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT2.get(m)] = municionStackX;
									}

									hayUnCambio = true;
								}
							}
						}
					}
						break;
					case 3: {

						for (int m = 0; m < municionListaT3.size(); m++) {

							municionStackX = ghostInventory[municionListaT3.get(m)];
							if (municionStackX != null) {

								stackSizeX = municionStackX.field_77994_a;

								if (municion < municionmaxima) {

									municion = municion + stackSizeX;

									if (municion > municionmaxima) {
										stackSizeX = municion - municionmaxima;
										municion = municionmaxima;
									} else {
										stackSizeX = 0;
									}

									if (stackSizeX < 1) {
										ghostInventory[municionListaT3.get(m)] = null;
									} else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT3.get(m)] = municionStackX;
									}

									hayUnCambio = true;
								}
							}
						}
					}
						break;
					}
				}

				// limite is 8 × (municion + 1) + 1, one cycle longer than unloading the same
				// count: 5 shells give 49 ticks, so ciclosMax in getTextura is 6 and the pump
				// frames fall in cycle 4.
				if (hayUnCambio) {
					util.setInttag(pistola00, "tipocargador", 0);
					util.setInttag(pistola00, "municion", municion);
					util.setInttag(pistola00, "accion", accion);
					util.setInttag(pistola00, "limite", (8 * (municion + 1)) + 1);
					util.setInttag(pistola00, "ciclos", 8);

					funciono = true;

					// escribir el inventario de vuelta al jugador
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}

			} // fin segmento meter el cargador

		}
		return funciono;
	}

	/**
	 * Finds the first suspensionderedstoneActivada from the same start slot sacarMunicion uses;
	 * when found it sets lmunicion to 5000, starts action 7 with limite and ciclos 20 and writes
	 * the inventory back. Without one it returns false and changes nothing.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
		boolean funciono = false;

		if (playerIn instanceof EntityLivingBase) {

			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;

			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;

			if (playerIn instanceof EntityPlayer) { // let's not analize the armorInventory
				ghostInventorySize = ghostInventorySize - 4;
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

				// Setting i to the size ends the loop at the first match.
				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}

			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
			ItemStack cargadorenelArma = null;


			// The whole slot becomes one botellaVacia stack, whatever the size of the stack found
			// there.
			if (suspencioRedS > -1) {

				util.setInttag(pistola00, "lmunicion", 5000);
				util.setInttag(pistola00, "accion", 7);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);

				ghostInventory[suspencioRedS] = botellaVacia;


				funciono = true;

				// escribir el inventario de vuelta al jugador
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}

		}
		return funciono;
	}

	/**
	 * Chooses the model for the held stack from its tags and the remaining use count: while idle
	 * and loaded it shows firing flashes timed like the shots in onUsingTick, and during an action
	 * it asks getTextura for the frame at the shared counter kept by NotificationMercenaria.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {

		// Fallback kept when the final frame id matches no case below, for example 28 to 30.
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

		// A useRemaining of 0 or less gives a tick of 1000 or more, which is treated as 0.
		int tick = 1000 - useRemaining; // tiempo para disparar

		if (tick > 999) {
			tick = 0;
		}

		int texturajson = 0;

		boolean enable = true;

		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");

		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");

		// The default frame is the bare model of the magazine group: tipocargador 0, 1, 2 and 3
		// give 0, 20, 40 and 60.
		texturajson = (tipocargador * 20);

		// Idle and loaded: flash frame 1 follows the shot ticks of onUsingTick, ticks 4 to 7 after
		// the single shot of mode 0, ticks 1, 3 and 5 for mode 1 while tick < municion × 2, and
		// even ticks for mode 2 up to municion × 2. These branches write 0 or 1, the _SC models,
		// in place of the group offset set above.
		if (((accion < 1) & (municion > 0)) == true) {
			switch (tipodisparo) {
			case 0: {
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
					break;
				}
			}
				break;
			case 1: {
				if (tick < (municion * 2)) {
					switch (tick) {
					case 1:
					case 3:
					case 5:
						texturajson = 1;
						break;
					default:
						texturajson = 0;
						break;
					}
				} else {
					texturajson = 0;
				}
			}
				break;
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
			}
				break;
			}
		}

		if (accion > 0) {

			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();

			// Out-of-range counts are reset both here and in NotificationMercenaria, keeping
			// conteo100 within 0 to limite + 1.
			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}

			if (conteo100 > (limite + 1)) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}

			// conteo101 is the tick within the cycle, except that a count equal to ciclos gives
			// ciclos instead of 0; with ciclos 8 the counts 7, 8, 9 and 16 give 7, 8, 1 and 0.
			int conteo101 = (conteo100 % ciclos);

			if (conteo100 == ciclos) {
				conteo101 = ciclos;
			}

			texturajson = 0;

			texturajson = getTextura(accion, conteo101, conteo100, pistola, playerIn);

			// parar la animacion

			if (conteo100 == limite) {
				// Reaching limite sends stapp to the server; func_77663_a ends an action once the
				// stapp tag is true.
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}

		}

		// Frame ids come in groups of 20 per magazine variant, _SC, _CC, _CL and _CG; inside a
		// group 0 is the bare model, 1 and 2 firing, 3 to 7 the A00 to A04 action models, 11 and
		// 12 the Ldisparo models and 13 to 17 LA00 to LA04. In the _SC group 2 to 7 all use
		// _SC_A00, while 8 to 10, 18 and 19 use _SC.
		switch (texturajson) {

		case 0: // apuntando con miras
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		case 1: // apuntando con miras y disparo
			modelresourcelocation = new ModelResourceLocation(base + "_SC_disparo", "inventory");
			break;

		case 2: // accion reemplazar el cargador
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
			break;

		case 8:
		case 9:
		case 10:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;

		case 11:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory");
			break;
		case 12:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01", "inventory");
			break;
		case 13:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00", "inventory");
			break;
		case 14:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01", "inventory");
			break;
		case 15:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02", "inventory");
			break;
		case 16:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03", "inventory");
			break;
		case 17:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04", "inventory");
			break;

		case 18:
		case 19:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;

		case 20: // arma CC
			modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory");
			break;
		case 21: // arma CC disparo
			modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory");
			break;
		case 22: // arma CC disparo
			modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01", "inventory");
			break;

		case 23: // arma CC accion
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A00", "inventory");
			break;
		case 24:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A01", "inventory");
			break;
		case 25:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A02", "inventory");
			break;
		case 26:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A03", "inventory");
			break;
		case 27:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A04", "inventory");
			break;

		case 31:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo", "inventory");
			break;
		case 32:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01", "inventory");
			break;
		case 33:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00", "inventory");
			break;
		case 34:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01", "inventory");
			break;
		case 35:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02", "inventory");
			break;
		case 36:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03", "inventory");
			break;
		case 37:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04", "inventory");
			break;

		case 40: // arma CL
			modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory");
			break;
		case 41: // arma CL disparo
			modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory");
			break;
		case 42: // arma CL disparo
			modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01", "inventory");
			break;

		case 43: // arma CL accion
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A00", "inventory");
			break;
		case 44:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A01", "inventory");
			break;
		case 45:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A02", "inventory");
			break;
		case 46:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A03", "inventory");
			break;
		case 47:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A04", "inventory");
			break;

		case 51:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo", "inventory");
			break;
		case 52:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01", "inventory");
			break;
		case 53:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00", "inventory");
			break;
		case 54:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01", "inventory");
			break;
		case 55:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02", "inventory");
			break;
		case 56:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03", "inventory");
			break;
		case 57:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04", "inventory");
			break;

		case 60: // arma CG
			modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory");
			break;
		case 61: // arma CG disparo
			modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory");
			break;
		case 62: // arma CG disparo
			modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01", "inventory");
			break;

		case 63: // arma CG accion
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A00", "inventory");
			break;
		case 64:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A01", "inventory");
			break;
		case 65:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A02", "inventory");
			break;
		case 66:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A03", "inventory");
			break;
		case 67:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A04", "inventory");
			break;

		case 71:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo", "inventory");
			break;
		case 72:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01", "inventory");
			break;
		case 73:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00", "inventory");
			break;
		case 74:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01", "inventory");
			break;
		case 75:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02", "inventory");
			break;
		case 76:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03", "inventory");
			break;
		case 77:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04", "inventory");
			break;

		default:
			break;
		}

		return modelresourcelocation;
	}

	// ataque con la mano derecha
	// damage entity. if false, the default action will play
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {

		// The world is fetched but the swing itself only sets tags and delegates.
		World worldIn = shootingEntity.func_130014_f_();

		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}

		// When func_70093_af() is true the swing requests an unload or load through extraer, which
		// func_77663_a carries out on its next selected update; util.fantasmaLeftClick runs on
		// every swing either way.
		if (shootingEntity.func_70093_af()) {

			util.setBooleantag(pistola, "extraer", true);
		}

		util.fantasmaLeftClick(shootingEntity, pistola);

		return false;
	}

	/**
	 * Fires one shot where field_72995_K is false: damage comes from the loaded tipomunicion,
	 * enchantment levels on the stack adjust damage, knockback and fire, and 25 perdigon_entity
	 * pellets are spawned in a 5 by 5 fan around the shooter's yaw and pitch.
	 */
	public static void disparo(ItemStack escopeta, EntityLivingBase shooter, World worldIn) {
		if (!worldIn.field_72995_K) {

			int tipomunicion = util.getInttag(escopeta, "tipomunicion");
			// ignorar is handed unchanged to every pellet; intialize stores {-2}.
			int[] ignorar = util.getIntArraytag(escopeta, "ignorar");

			// **********************************
			// server side
			// modificar los datos dentro del item
			// **********************************

			int spell0 = 0;
			int spell1 = 0;
			int spell2 = 0;
			int spell3 = 0;
			int spell4 = 0;
			int spell5 = 0;
			int R = 0;
			int knockback = 0;
			float f = 0;

			boolean modo = false;
			boolean flame = false;
			boolean poison = false;
			boolean headShoot = false;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;
			float damageE = 0;
			float precision = 8;

			// Each of the three shell types deals 1 base damage to up to 3 entities; type 2 adds
			// poison and type 3 adds 15 to damageE. Type 0 or any unknown type leaves all damage
			// and the affected count at 0.
			switch (tipomunicion) {

			case 1: {
				damageM = 1;
				damageI = 0;
				damageE = 0;
				cantDeEntidadesAfectadas = 3;
			}
				break;
			case 2: {
				damageM = 1;
				damageI = 0;
				damageE = 0;
				cantDeEntidadesAfectadas = 3;
				poison = true;
			}
				break;
			case 3: {
				damageM = 1;
				damageI = 0;
				damageE = 15;
				cantDeEntidadesAfectadas = 3;
			}
				break;
			default: {
				damageM = 0;
				damageI = 0;
				damageE = 0;
				cantDeEntidadesAfectadas = 0;
			}
				break;
			}

			if (!worldIn.field_72995_K) {

				// Levels of six enchantments on the stack: spell0 adds damage, spell1 and spell4
				// add knockback, spell2 and spell5 set fire, and spell3 shifts the doubling roll
				// R.
				spell0 = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, escopeta);
				spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);
				spell2 = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta);
				spell3 = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta);
				spell4 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta);
				spell5 = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta);

				// R is 0 to 19 plus spell3, and doubling needs R above 20, so it can happen only
				// with spell3 at 2 or more; at level 2 only a roll of 19 doubles.
				R = (int) (Math.random() * 20) + spell3;

				if (spell0 > 0) {
					// Each level adds 0.5 plus a base 0.5: spell0 at level 2 adds 1.5, making 2.5
					// before any doubling.
					damageM = damageM + ((spell0 * 0.5F) + 0.5F);
				}

				if ((spell1 > 0) | (spell4 > 0)) {
					knockback = spell1 + spell4;
				}

				if ((spell2 > 0) | (spell5 > 0)) {
					flame = true;
				}
			}

			if (R > 20) {
				damageM = damageM * 2;
			}
			// The cap applies after doubling, so a doubled value never exceeds 26.1.
			if (damageM > 26.1F) {
				damageM = 26.1F;
			}

			// Pellets sit 4 degrees apart on each axis, p for pitch and y for yaw, reaching ±8;
			// those on the two diagonals (p = y or p = -y) use 0.8 of the step, so the corners
			// land at 6.4 degrees instead of 8.
			float angulo = 4;

			float yaw0 = (shooter.field_70177_z);
			float pitch0 = shooter.field_70125_A;

			float yaw = 0;
			float pitch = 0;

			// abanico de 5x5 perdigones
			for (int p = -2; p <= 2; p++) {
				for (int y = -2; y <= 2; y++) {

					// compensacion reads pitch as left by the previous pellet, 0 for the first, so
					// it follows the aim height: the yaw spread is widened by 1 + |pitch| / 45,
					// and a value above 2.8 is multiplied by 5. Aiming at 80, a previous pellet at
					// 88 gives about 2.96 and then about 14.8.
					float compensacion = (pitch / 45);

					if (compensacion < 0) {
						compensacion *= -1;
					}

					compensacion += 1;

					if (compensacion > 2.8F) {
						compensacion *= 5;
					}



					if ((p == y) | (p == (y * -1))) {


						yaw = yaw0 + (angulo * compensacion) * (y * 0.8F);
						pitch = pitch0 + (angulo * (p * 0.8F));
					} else {


						yaw = yaw0 + (angulo * compensacion) * y;
						pitch = pitch0 + (angulo * p);
					}

					// Every pellet gets the same damage, knockback, fire, poison, precision 8 and
					// ignore list; only its direction differs.
					perdigon_entity perdigon = new perdigon_entity(worldIn, shooter, pitch, yaw, 10F, 1);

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

			// One report sound per shot, played after all 25 pellets are spawned.
			worldIn.func_72956_a(shooter, getSoundDisparo00(), 0.4F, 0.4F);

		} // end of serverSide Code
	}

	/**
	 * Hits the first entity util.getAquienLeEstoyApuntando returns when both it and shootingEntity
	 * are EntityLivingBase, and returns whether it did; the cortando tag that getTextura reads for
	 * action 5 is only brought in line every fifth render tick.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {

		boolean cortando = false;

		boolean scortando = util.getBooleantag(pistola, "cortando");

		float targethealt = 0;
		float targetMaxhealt = 0;

		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2, 3);

		EntityLivingBase target = null;

		if (entidades.size() > 0) {

			if (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {

				cortando = true;

				target = (EntityLivingBase) entidades.get(0);
				targethealt = target.func_110143_aJ();
				targetMaxhealt = target.func_110138_aP();

				// Each call deals 0.25 through func_70097_a with a damage source from the shooter,
				// then subtracts a further 0.25 from the health value read after that hit and
				// writes it back with func_70606_j.
				DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);

				float damageM = 0.25F;
				float damageI = 0.25F;

				target.func_70097_a(damagesourceX, damageM);
				target.func_70606_j(target.func_110143_aJ() - damageI);

				target.field_70172_ad = 0;

				// Targets whose health, read before this call, was under 20.1 also get
				// func_70110_aj and have field_70159_w, field_70181_x and field_70179_y set to 0.
				if (targethealt < 20.1) {

					target.func_70110_aj();

					target.field_70159_w = 0;
					target.field_70181_x = 0;
					target.field_70179_y = 0;
				}
			}
		}

		// Sound and tag updates run only when getRenderTick() is a multiple of 5, so a change
		// between hitting and missing reaches the cortando tag and resourcesArray up to 4 ticks
		// later; a hit plays soundLDisparo00 at 0.8, a miss at 0.4.
		if (tickHandlerArmas.getRenderTick() % 5 == 0) {

			if (cortando) {

				worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);

				if (!scortando) {

					int tipocargador = util.getInttag(pistola, "tipocargador");
					// 12 of the magazine group is the hit frame and 11 the idle one, matching
					// action 5 in getTextura; tipocargador 2 gives 52 or 51.
					int[] array = { 12 + (tipocargador * 20) };
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola, "cortando", true);
				}
			} else {
				worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);

				if (scortando) {

					int tipocargador = util.getInttag(pistola, "tipocargador");
					int[] array = { 11 + (tipocargador * 20) };
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola, "cortando", false);
				}
			}
		}

		return cortando;
	}

	/**
	 * Runs for each tick the button is held, with tick counting up from 0 as count falls from
	 * 1000. Shots fire on fixed ticks per tipodisparo; shells are not deducted here but in
	 * func_77615_a, from the tick of release.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {

		World worldIn = playerIn.func_130014_f_();

		int tick = 1000 - count;
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");

		int accion = util.getInttag(pistola, "accion");

		// Actions above 2, such as the load, redstone and wait animations, block firing.
		if (accion > 2) {
			enable = false;
		}

		// Mode 0 fires once at tick 4; mode 1 fires at ticks 1, 3 and 5 while tick < municion × 2,
		// so 2 shells allow only ticks 1 and 3; mode 2 fires on every even tick up to municion ×
		// 2, so 3 shells give ticks 2, 4 and 6.
		if ((municion > 0) & enable) {

			switch (tipodisparo) {

			case 0: {
				if (tick == 4) {
					disparo(pistola, playerIn, worldIn);
				}
			}
				break;
			case 1: {
				if (tick < (municion * 2)) {
					switch (tick) {
					case 1:
					case 3:
					case 5: {
						disparo(pistola, playerIn, worldIn);
					}
						break;
					default:
						break;
					}
				}
			}
				break;
			case 2: {
				if ((tick != 0) & (tick % 2 == 0) & (tick < ((municion * 2) + 1))) {
					if (tick % 2 == 0) {
						disparo(pistola, playerIn, worldIn);
					}
				}
			}

				break;
			}
		} else {
			// With no shells, enable false or a blocking action, func_71034_by is called on the
			// player on every such tick.
			playerIn.func_71034_by();
		}
	}

	// se llama cuando se deja de usar el arma, en este caso dejar de hacer click
	// derecho
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {

		// tick is how long the button was held; func_77654_b passes 0 as timeLeft, which makes
		// tick 1000.
		int tick = 1000 - timeLeft;
		int ciclo = 8;

		if (!worldIn.field_72995_K) {

			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");

			// Runs before the enable check, so every release where field_72995_K is false reaches
			// it.
			util.fantasmaRigthClick(playerIn, pistola);

			boolean enable = util.getBooleantag(pistola, "enable");

			if (!enable) {
				return;
			}

			// dummy is always true here, so for a player the held stack is always swapped for the
			// real weapon carrying the same NBT; the shell count code below then charges that
			// shared NBT.
			boolean dummy = true;

			// reemplazar el dummy por la pistola real con los mismos datos
			if (dummy & (playerIn instanceof EntityPlayer)) {
				// The new stack is built from the item demeLaPistola returns for tipoDePistola, 3
				// as intialize sets it, with the stored metadata tag, and goes into the slot index
				// field_70461_c.
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");

				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);

				int slot = playerIn.field_71071_by.field_70461_c;

				playerIn.field_71071_by.func_70299_a(slot, pistola01);

			}

			int accion = util.getInttag(pistola, "accion");

			// Actions above 1, such as unloading or loading, mean no shell is charged for this
			// release.
			if (accion > 1) {
				enable = false;
			}

			if (enable) {

				boolean fap = false;

				// Charging mirrors the shot ticks of onUsingTick: mode 0 charges one only when
				// released after tick 4 and then starts action 1, an 8-tick pump animation; mode 1
				// charges tick / 2 up to 3, so a release at tick 4 pays for the shots of ticks 1
				// and 3; mode 2 charges tick / 2, so a release at tick 7 pays for ticks 2, 4 and
				// 6.
				if (municion > 0) {

					switch (tipodisparo) {

					case 0: {
						if (tick > 4) {
							municion--;
							fap = true;
						}
					}
						break;
					case 1: {
						if (tick < 6) {
							municion = municion - (tick / 2);
						} else {
							municion = municion - 3;
						}
					}
						break;
					case 2: {
						municion = municion - (tick / 2);
					}
						break;
					}

					// The clamp matters for the tick of 1000 from func_77654_b, which would charge
					// 500 in mode 2.
					if (municion < 0) {
						municion = 0;
					}

					util.setInttag(pistola, "municion", municion);
					util.setBooleantag(pistola, "enable", false);

					if (fap) {

						util.setInttag(pistola, "accion", 1);
						util.setInttag(pistola, "ciclos", 8);
						util.setInttag(pistola, "limite", 8);


					}
				}
			}

			// With the field_77342_w enchantment on the stack, a count of 1 or 0 is refilled to
			// the municionmaxima tag, without the extra shell the load in sacarMunicion allows.
			if (((municion <= 1) & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)) == true) {

				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}

			// An empty magazine raises reemplazar, which func_77663_a turns into a load attempt on
			// its next selected update.
			if (municion < 1) {
				util.setBooleantag(pistola, "reemplazar", true);
			}

			util.setBooleantag(pistola, "enable", true);
		}
	}

	/**
	 * Takes one suspensionderedstoneActivada straight from the player inventory, adds an item
	 * stack back through func_70441_a and sets lmunicion to 256. Unlike cargarSuspencionDeRedstone
	 * it bypasses the NBT inventory copy, starts no animation and gives 256 instead of 5000;
	 * without the item it returns false and changes nothing.
	 */
	public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola) {

		Item suspension = TaldaTroItems.suspensionderedstoneActivada;

		if (playerIn.field_71071_by.func_146028_b(suspension)) {

			// consumir la suspension
			// ------------------
			playerIn.field_71071_by.func_146026_a(suspension);

			// devolver la botella vacia
			playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));

			// recargar la municion L
			util.setInttag(pistola, "lmunicion", 256);

			return true;
		}

		return false;
	}

	/**
	 * Runs the release handler where field_72995_K is false with timeLeft 0, a tick of 1000: mode
	 * 0 charges one shell, mode 1 charges 3 and mode 2 empties the magazine, after which enable is
	 * set true.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

		if (!worldIn.field_72995_K) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	// ///////////////////////////////////////////////////////
	// valores comunes del arma //
	// ///////////////////////////////////////////////////////

	public int func_77626_a(ItemStack pistola) {
		// Every tick computation in this class subtracts the remaining count from this 1000.
		return 1000;
	}

	public EnumAction func_77661_b(ItemStack stack) {

		return EnumAction.NONE;
	}

	/**
	 * Goes through intialize, so any count, type or action already on the stack is overwritten.
	 */
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		intialize(pistola);
	}

	/**
	 * Writes every tag the other methods read, derived from metadata: 1 to 5, 6 to 10 and 11 to 15
	 * give capacities 4, 8 and 12 with magazine groups 1, 2 and 3, and any other value gives 0 and
	 * 0.
	 */
	public static void intialize(ItemStack pistola) {

		int mm = 0; // municionmaxima
		int tc = 0; // tipo cargador

		switch (pistola.func_77960_j()) {

		case 1:
		case 2:
		case 3:
		case 4:
		case 5: {
			mm = 4;
			tc = 1;
		}
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10: {
			mm = 8;
			tc = 2;
		}
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15: {
			mm = 12;
			tc = 3;
		}
			break;
		default: {
			mm = 0;
			tc = 0;
		}
			break;
		}

		int m = 0;
		int tm = 0; // tipo de municion

		// Within each group of five the position picks the start: first empty with type 1, second
		// full of type 1, third full of type 2, fourth full of type 3, fifth a random count from 0
		// to capacity - 1 of type 1 or 2. Metadata 8 gives 8 shells of type 2; metadata outside 1
		// to 15 leaves tm at 0, for which disparo deals no damage.
		switch (pistola.func_77960_j()) {

		case 1:
		case 6:
		case 11: {
			m = 0;
			tm = 1;
		}
			break;
		case 2:
		case 7:
		case 12: {
			m = mm;
			tm = 1;
		}
			break;
		case 3:
		case 8:
		case 13: {
			m = mm;
			tm = 2;
		}
			break;

		case 4:
		case 9:
		case 14: {
			m = mm;
			tm = 3;
		}
			break;

		case 5:
		case 10:
		case 15: {
			m = (int) (Math.random() * mm);
			tm = (int) (Math.random() * 2) + 1;
		}
			break;
		default: {
			m = 0;
		}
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

		// The l-prefixed tags mirror the main ones for the second mode; lmunicion starts at 0 and
		// only cargarSuspencionDeRedstone or lrecargar raise it here.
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

		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		util.setInttag(pistola, "accion", 0);
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);

		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		// Setting inicializado makes the lazy checks in func_77659_a, onEntitySwing and the
		// tooltip skip this method on later calls.
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);

		// resourcesArray holds the single frame disparoIzq last chose.
		int[] array = { 0 };
		util.setIntArraytag(pistola, "resourcesArray", array);

		int[] ignorar = { -2 };
		util.setIntArraytag(pistola, "ignorar", ignorar);

		util.setInttag(pistola, "tipoDePistola", 3);// tipo de pistola == tipo id de item en la clase
													// armasDisparables.demeLaPistola

	}

	public int func_77619_b() {
		return 1;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced) {

		// municion is read before the lazy initialization, so for a new stack the count line shows
		// the value read beforehand, while the type name comes from the tags just written.
		int municion = util.getInttag(pistola, "municion");
		boolean inicializado = util.getBooleantag(pistola, "inicializado");

		if (!inicializado) {
			intialize(pistola);
		}

		String lore = "municion = " + municion;
		String lore1 = "press asterix (*) to take out Bucks";

		String lore2 = "";
		String lore3 = "Compatible Only whith 12G Shotgun Shells";

		int tipomunicion = util.getInttag(pistola, "tipomunicion");

		// A type outside 1 to 3 adds no name to the count line.
		switch (tipomunicion) {
		case 1:
			lore += " x Standar redstone Nucleous Shells  ";
			break;
		case 2:
			lore += " x Venomous Shells ";
			break;
		case 3:
			lore += " x AntiEnder Shells  ";
			break;
		}

		list.add(lore);
		list.add(lore1);
		list.add(lore2);
		list.add(lore3);
	}

}
