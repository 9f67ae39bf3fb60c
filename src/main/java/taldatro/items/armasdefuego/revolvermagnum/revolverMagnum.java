/*
 * Implements a revolver item whose whole state lives in integer and boolean tags on the ItemStack,
 * read and written through util, with intialize seeding every tag from the metadata tier.
 * Right-click starts a 1000-tick use; onUsingTick fires bullets through disparo on ticks chosen by
 * tipodisparo, and the release handler deducts the spent rounds and sets reemplazar once the gun
 * is empty. On the server the held-item tick turns the extraer and reemplazar flags into an accion
 * (2 unload, 3 reload, 10 wait) by calling sacarMunicion, which moves rounds between the gun and
 * an inventory stored in NBT. On the client getModel replays the accion as an animation through
 * getTextura and sends "stapp" to the server when the counter reaches limite; once the stapp tag
 * is true, the held-item tick resets accion to 0.
 */
package taldatro.items.armasdefuego.revolvermagnum;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala45acp_entity;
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
 * Extends ItemBow so the revolver goes through the bow's use cycle: right-click to start, per-tick
 * use callbacks, then release or finish.
 */
public class revolverMagnum extends ItemBow {

	/**
	 * Registers the item under the unprefixed name, while the string passed to func_77655_b
	 * carries the "modmercenario_" prefix.
	 */
	public revolverMagnum() {
		super();

		String name = "revolverMagnum_45acp";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	/**
	 * Builds the display name from the metadata tier, using the same bands as intialize: 0-5
	 * plain, 6-10 gets " +", 11 and above gets " ++". For example, meta 7 gives "revolverMagnum +"
	 * and meta 12 gives "revolverMagnum ++".
	 */
	public String func_77667_c(ItemStack stack) {

		// REVOLVERMAGNUM
		// REVOLVERMAGNUM+
		// REVOLVERMAGNUM++

		int meta = stack.func_77960_j();
		String out = "revolverMagnum";

		if (meta > 10) {
			out = out + " ++";
		} else if (meta > 5) {
			// intermedio
			out = out + " +";
		}

		return out;

	}

	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
		// Lists only metadata 1 in the creative tab; intialize makes that a 6-round revolver that
		// starts empty and takes standard ammunition.
		subItems.add(new ItemStack(itemIn, 1, 1));

	}

	/**
	 * Right-click entry point: sets up the tags on first use, runs the util right-click hook on
	 * the server only, and starts using the item on both sides.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!(inicializado)) {
			intialize(pistola);
		}

		if (!worldIn.field_72995_K) {

			util.fantasmaRigthClick(playerIn, pistola);
		}

		// The use length comes from func_77626_a, which is 1000; onUsingTick, the release handler
		// and getModel all compute the elapsed tick as 1000 minus the remaining count.
		playerIn.func_71008_a(pistola, func_77626_a(pistola));
		return pistola;

	};

	// ######################################
	// ===============CONSTANTES===========

	static String base = "modmercenario:revolvermagnum/revolverMagnum";
	/**
	 * Sound names for the unload, reload and firing animations. The L-prefixed ones belong to the
	 * left-click cutting path, and soundLUnload reuses the same sound as soundLReload.
	 */
	static String soundUnload = "modmercenario:magnum_unload"; // BAJAR EL CANON
	static String soundReload = "modmercenario:magnum_loadBullet";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = soundLReload;

	static String soundDisparo00 = "modmercenario:pistola1911colt_disparo";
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
	 * Returns a new array on each call. The order matters: in sacarMunicion, index 0, 1 and 2
	 * stand for tipomunicion 1, 2 and 3, and tipomunicion - 1 picks the item used when rounds are
	 * returned to an empty slot.
	 */
	public static Item[] getMunicionesAdmitidas() {

		// (45acp) Revolver Magnum: standar, redstone, obsidiana
		Item[] municionesAdmitidas = { TaldaTroItems.bala45acp_standar, TaldaTroItems.bala45acp_redstone, TaldaTroItems.bala45acp_obsidiana };
		return municionesAdmitidas;
	}

	public static int[] getTiposDeCargadorAdmitidos() {
		// Only magazine type 0 is listed as accepted.
		int[] tiposDeCargadorAdmitidos = { 0 };
		return tiposDeCargadorAdmitidos;
	}

	/**
	 * The tc argument is ignored; every magazine type maps to the same item.
	 */
	public static Item getCargadorAdmitido(int tc) {
		return TaldaTroItems.cargador45acp;
	}

	// ######################################
	// ===============TEXTURA===========

	static int[] getResourcesArraySacar(int a) {

		// Model indices for the unload animation, one per tick. Every entry is 60, which the
		// switch in getModel turns into the "_CG" model. The argument is not used.
		int array[] = { 60, 60, 60, 60, 60, 60, 60, 60, 60, 60 };

		return array;

	}

	static int[] getResourcesArrayMeter(int a) {

		// Model indices for the reload animation, chosen by tipomunicion. Types 1, 2 and 3 step
		// down through 27..23, 47..43 and 67..63, which getModel maps to the _CC_A, _CL_A and
		// _CG_A models. Any other value keeps the 10-entry default, whose values all land on
		// "_SC_A00".
		int array[] = { 7, 7, 7, 6, 5, 5, 4, 3, 3, 3 };

		switch (a) {
		case 1:
		int[] meter1 = {27, 26, 25, 24, 23, 23, 23, 23, 23};
			array = meter1;
			break;
		case 2:
		int[] meter2 = {47, 46, 45, 44, 43, 43, 43, 43, 43};
			array = meter2;
			break;
		case 3:
		int[] meter3 = {67, 66, 65, 64, 63, 63, 63, 63, 63};
			array = meter3;
			break;

		}

		return array;

	}

	static int[] getRedstoneArray(int r) {
		// Model indices for the redstone-suspension load (accion 7), chosen by tipocargador. Each
		// array holds every frame for four ticks, so 20 ticks walk through five LA models. For
		// example, tipocargador 2 goes 53,53,53,53,54... which maps to _CL_LA00 through _CL_LA04.
		int array[] = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17 };

		switch (r) {
		case 1:
		int[] redstone1 = {33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37};
			array = redstone1;
			break;
		case 2:
		int[] redstone2 = {53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57};
			array = redstone2;
			break;
		case 3:
		int[] redstone3 = {73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77};
			array = redstone3;
			break;
		}

		return array;

	}

	/**
	 * Turns the current accion and animation counters into a model index for getModel, and plays
	 * reload or unload sounds as a side effect. tick is the position inside the current cycle (the
	 * counter modulo ciclos), and accionTick is the overall counter. Any accion without a branch,
	 * and any tick past a branch's window, returns 0, which is the plain "_SC" model.
	 */
	static int getTextura(int accion, int tick, int accionTick, ItemStack pistola, Entity shootingEntity) {
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		int municionmaxima = util.getInttag(pistola, "municionmaxima");
		int tipomunicion = util.getInttag(pistola, "tipomunicion");

		// METER MUNICION, recargar
		if (accion == 3) {
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int ciclosMax = limite / ciclos;
			int ciclosAtc = accionTick / ciclos;

			// Only the first ten ticks of a cycle are mapped. Reloads use ciclos 8, so every tick
			// of a reload cycle falls inside this window.
			if (tick < 10) {
				int[] resources = getResourcesArrayMeter(tipomunicion);
				// Plays the reload sound at tick 5 of every cycle, which gives one click per
				// loaded round. For example, 6 rounds give limite 47, and tick 5 comes up at
				// counts 5, 13, 21, 29, 37 and 45.
				if (tick == 5) {
					if (NotificationMercenaria.permitirSonido()) {
						shootingEntity.func_85030_a(getSoundReload(), (float) 0.6, (float) 0.6);
					}
				}
				int resourcesSize = resources.length;
				// Repeats the last frame when a tick goes past the end of a shorter array.
				if (tick < resourcesSize) {
					return resources[tick];
				} else {
					return resources[resourcesSize - 1];
				}
			}
		}
		// Unload and firing actions share the unload frames. The unload sound plays once, when the
		// overall counter reaches 4.
		if ((accion == 2) | (accion == 1)) {
			if (accionTick == 4) {
				if (NotificationMercenaria.permitirSonido()) {
					shootingEntity.func_85030_a(getSoundUnload(), (float) 1.00, (float) 1.00);
				}
			}
			if (tick < 10) {
				int[] resources = getResourcesArraySacar(0);
				int resourcesSize = resources.length;
				if (tick < resourcesSize) {
					return resources[tick];
				} else {
					return resources[resourcesSize - 1];
				}
			}
		}

		// For accion 5, returns the cutting-pose model, 11 or 12 plus 20 per magazine tier, chosen
		// by the "cortando" tag. For example, tipocargador 2 while cutting gives 52, which is
		// "_CL_Ldisparo01".
		if (accion == 5) {
			boolean cortando = util.getBooleantag(pistola, "cortando");
			if (cortando) {
				return (12 + (tipocargador * 20));
			} else {
				return (11 + (tipocargador * 20));
			}
		}
		// With limite and ciclos both 20, ticks 0..19 index the redstone array. At count 20 the
		// tick equals ciclos, so this branch is skipped and the method returns 0.
		if (accion == 7) {
			if (tick < 20) {
				int[] resources = getRedstoneArray(tipocargador);
				int resourcesSize = resources.length;
				if (tick < resourcesSize) {
					return resources[tick];
				} else {
					return resources[resourcesSize - 1];
				}
			}
		}

		if (accion == 10) {
			// Waiting action: shows the idle model of the current magazine tier, so tier 1 gives
			// 20, which is "_CC".
			return tipocargador * 20;
		}

		return 0;
	}

	/**
	 * Runs every tick while the item is in the inventory, but acts only when it is the selected
	 * item and the world's field_72995_K is false. Because `&` is used, both operands are always
	 * evaluated.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {

		if (isSelected & (!worldIn.field_72995_K)) {
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			int municionmaxima = 0;
			boolean stapp = util.getBooleantag(pistola, "stapp");

			// Only an idle gun (accion 0) starts a new action, so a pending extraer or reemplazar
			// waits until the current action has been cleared through stapp.
			if ((accion == 0)) {
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				municionmaxima = util.getInttag(pistola, "municionmaxima");
				int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");

				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				// Sneak-left-click sets extraer. A loaded gun tries to unload (2) and an empty gun
				// tries to reload (3). If sacarMunicion finds nothing to move, the tick is marked
				// as lost time instead.
				if (accion == 0 & extraer) {
					// sacarCargador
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

				// Checked after extraer and only while accion is still 0, so when both flags are
				// set, extraer wins on this tick.
				if (accion == 0 & reemplazar) {
					if (sacarMunicion(playerIn, pistola, 3)) {
						accion = 3;
					} else {
						perderTiempo = true;
					}
				}

				// When nothing could be moved, the gun enters accion 10 for one 20-count cycle so
				// the client plays an idle animation and then reports stapp.
				if (accion == 0 & perderTiempo) {
					// le doy tiempo para pensarlo
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}

			// stapp ends whatever action was running: reload-type actions (3, 4) play a click if
			// tipocargador is above 0, and then accion and both request flags are cleared together
			// so the next request starts from idle.
			if (stapp) {
				switch (accion) {
				case 3:
				case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0) {
						worldIn.func_72956_a(playerIn, getSoundReload(), (float) 0.80, (float) 0.80);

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
	 * Moves rounds between the gun and an inventory array read from NBT. Action 2 returns the
	 * loaded rounds to the inventory and action 3 fills an empty gun from it. The array is written
	 * back and the gun's tags are set only when something changed, and the return value tells the
	 * caller whether a new action started. Non-living entities always get false.
	 */
	public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false;
		int tipocargador = util.getInttag(pistola00, "tipocargador");

		if (playerIn instanceof EntityLivingBase) {

			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

			// The stack at equipment index 3 decides where the scan begins: if
			// armasDisparables.tieneBolsillos reports pockets, slots 0-5 are skipped.
			ItemStack chestItem = shootingEntity.func_71124_b(3);

			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);

			int ghostInventorySize = ghostInventory.length;

			if (playerIn instanceof EntityPlayer) {

				// For players, the last four entries of the array are left out of the scan.
				ghostInventorySize = ghostInventorySize - 4;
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
			int municionLista = -1;

			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();

			Item ghostItem;
			ItemStack ghostItemStack;
			boolean breakTheLoop = false;
			// One pass records, for each accepted ammo type, the slots that hold it, and also the
			// first and last empty slot. Only the last empty slot, espacioVacioU, is used
			// afterwards.
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ghostItemStack = ghostInventory[i];
				ghostItem = null;

				if (ghostItemStack == null) {
					if (espacioVacioP < 0) {
						espacioVacioP = i;
					}
					espacioVacioU = i;
				} else {
					ghostItem = ghostItemStack.func_77973_b();
					// Ammo is matched by item identity against the accepted list. The index of the
					// match picks which of the three slot lists gets the slot.
					for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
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

				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}

			// total de balas de cada tipo en el inventario
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			for (int m = 0; m < municionListaT1.size(); m++) {
				stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT2.size(); m++) {
				stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT3.size(); m++) {
				stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;
			}
			////////////////////////////////////// --------------------------- quitar la municion

			int municion = util.getInttag(pistola00, "municion");
			int municionmaxima = util.getInttag(pistola00, "municionmaxima");
			int tipomunicion = util.getInttag(pistola00, "tipomunicion");
			int stackSizeX = 0;
			int municionX = municion;
			ItemStack municionStackX = null;
			boolean hayUnCambio = false;
			// Unloading happens only when the gun holds rounds. The rounds first top up existing
			// stacks of the loaded type to 64, then the rest goes into the last empty slot.
			if ((accion == 2) & (municion > 0)) {
				switch (tipomunicion) {
				case 1:
					if (stackSize1 > 0) {
						for (int m = 0; ((m < municionListaT1.size()) & (municionListaT1 != null)); m++) {
							municionStackX = ghostInventory[municionListaT1.get(m)];
							if (municionStackX != null) {
								stackSizeX = municionStackX.field_77994_a;
								// Worked example: 6 rounds and stacks of 62 and 10. The first
								// stack reaches 64 with 4 left over, then the second becomes 14
								// and municionX drops to 0.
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
					// Any remainder of 1 to 64 rounds becomes a new stack in the last empty slot,
					// using the accepted item at index tipomunicion - 1.
					if ((municionX > 0) & (municionX < 65)) {
						if (espacioVacioU > -1) {
							ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
							municionX = 0;
							hayUnCambio = true;
						}
					}
					// If rounds are still left over, hayUnCambio is reset to false, so the gun
					// keeps its tags and the array is not written back.
					if (municionX > 0) {
						hayUnCambio = false;

					}
					break;
				case 2:
					if (stackSize2 > 0) {
						for (int m = 0; ((m < municionListaT2.size()) & (municionListaT2 != null)); m++) {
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
					if ((municionX > 0) & (municionX < 65)) {
						if (espacioVacioU > -1) {
							ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
							municionX = 0;
							hayUnCambio = true;
						}
					}
					if (municionX > 0) {
						hayUnCambio = false;

					}
					break;
				case 3:
					if (stackSize3 > 0) {
						for (int m = 0; ((m < municionListaT3.size()) & (municionListaT3 != null)); m++) {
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
					if ((municionX > 0) & (municionX < 65)) {
						if (espacioVacioU > -1) {
							ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
							municionX = 0;
							hayUnCambio = true;
						}
					}
					if (municionX > 0) {
						hayUnCambio = false;

					}
					break;

				}
				// A successful unload empties the gun, resets tipocargador to 0 and starts accion
				// 2 with 8-count cycles up to a limit of 17.
				if (hayUnCambio) {
					util.setInttag(pistola00, "tipocargador", 0);
					util.setInttag(pistola00, "municion", 0);
					util.setInttag(pistola00, "accion", 2);
					util.setInttag(pistola00, "ciclos", 8);
					util.setInttag(pistola00, "limite", (17));
					funciono = true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}
			}

			// Reloading happens only when the gun is empty.
			if ((accion == 3) & (municion < 1)) {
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
				// If the current type has no stock, the first type with any stock is chosen, in
				// the order standard, redstone, obsidian, and stored as tipomunicion. If all three
				// totals are 0, tipomunicion is written back unchanged and nothing loads.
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
						;
					}
					;

					util.setInttag(pistola00, "tipomunicion", tipomunicion);
				}

				if (municionDisponible > 0) {

					switch (tipomunicion) {
					case 1:
						for (int m = 0; ((m < municionListaT1.size()) & (municionListaT1 != null)); m++) {
							municionStackX = ghostInventory[municionListaT1.get(m)];
							if (municionStackX != null) {
								stackSizeX = municionStackX.field_77994_a;
								// Draws stacks in slot order until municionmaxima is reached.
								// Example with a maximum of 6 and stacks of 4 and 10: the first
								// stack is used up and its slot cleared, then 4+10=14 goes over
								// the limit, so the second stack keeps 8 and municion becomes 6.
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
						break;
					case 2:
						for (int m = 0; ((m < municionListaT2.size()) & (municionListaT2 != null)); m++) {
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
						break;
					case 3:
						for (int m = 0; ((m < municionListaT3.size()) & (municionListaT3 != null)); m++) {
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
						break;

					}
				}
				if (hayUnCambio) {
					util.setInttag(pistola00, "tipocargador", 0);
					util.setInttag(pistola00, "municion", municion);
					util.setInttag(pistola00, "accion", 3);
					// The reload animation runs one 8-count cycle per loaded round, so 6 rounds
					// give limite 47, and getTextura plays one click per cycle.
					util.setInttag(pistola00, "limite", (8 * municion) - 1);
					util.setInttag(pistola00, "ciclos", 8);
					funciono = true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}
			}
		}
		return funciono;

	}

	/**
	 * Finds the first inventory slot holding an activated redstone suspension, using the same scan
	 * window as sacarMunicion. It swaps that stack for a single Items.field_151069_bo, sets
	 * lmunicion to 5000 and starts accion 7 with one 20-count cycle. Returns false if none is
	 * found or the entity is not living.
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

			Item ghostItem;
			ItemStack ghostItemStack;
			boolean breakTheLoop = false;
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ghostItemStack = ghostInventory[i];
				ghostItem = null;

				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();

					if (ghostItem == (TaldaTroItems.suspensionderedstoneActivada)) {

						suspencioRedS = i;
						breakTheLoop = true;

					}

				}

				// Sets the index to the loop limit so the scan stops at the first match.
				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}

			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
			ItemStack cargadorenelArma = null;
			if ((suspencioRedS > -1)) {
				util.setInttag(pistola00, "lmunicion", 5000);
				util.setInttag(pistola00, "accion", 7); // cargando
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

		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		// With no use in progress, the remaining count gives tick 1000, which is folded back to 0
		// so the idle model shows.
		int tick = 1000 - useRemaining;
		if (tick > 999) {
			tick = 0;
		}
		;
		int texturajson = 0;

		boolean enable = true;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");

		texturajson = 0;
		// Firing frames show only while idle and loaded. In automatic mode, ticks 1-3 show index 1
		// ("_SC_disparo") and ticks 4-6 show 21 ("_CC_disparo"). Burst mode flashes on ticks 1, 3
		// and 5, and semi-automatic mode on every even tick, both limited to twice the loaded
		// rounds.
		if (((accion < 1) & (municion > 0))) {
			switch (tipodisparo) {
			case 0:// automatico
				switch (tick) {
				case 1:
					texturajson = 1;
					break;
				case 2:
					texturajson = 1;
					break;
				case 3:
					texturajson = 1;
					break;
				case 4:
					texturajson = (20 + 1);
					break;
				case 5:
					texturajson = (20 + 1);
					break;
				case 6:
					texturajson = (20 + 1);
					break;
				case 7:
					texturajson = 0;
					break;
				default:
					texturajson = 0;
					break;

				}
				break;
			case 1:// rafaga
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
						break;
					}
				} else {
					texturajson = 0;
				}
				break;
			case 2:// semiautomatico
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

		int conteo100;
		// Action playback uses a shared counter that is reset to 0 when it is negative or has
		// passed limite + 1. The in-cycle tick is the counter modulo ciclos, except when the
		// counter equals ciclos exactly. For example, with ciclos 8, counts 0..7 give 0..7, count
		// 8 gives 8 and count 9 gives 1.
		if (accion > 0) {
			// viendo la accion
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");

			conteo100 = NotificationMercenaria.getconteo100();
			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			if (conteo100 > limite + 1) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			; // por si las dudas
			int conteo101 = conteo100 % ciclos;
			if (conteo100 == ciclos) {
				conteo101 = ciclos;
			}
			;
			texturajson = 0;

			texturajson = getTextura(accion, conteo101, conteo100, pistola, playerIn);
			// When the counter hits limite, the client sends "stapp" so the server-side held-item
			// tick can clear the action.
			if (conteo100 == limite) {
				// al terminar la animacion se avisa al servidor (stapp)
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}

		}

		// Maps the index to a model: groups of 20 select the magazine prefix (_SC, _CC, _CL, _CG),
		// and the offset inside a group selects the pose. An index with no case keeps the
		// fusilMark2Lancer location set at the top of this method.
		switch (texturajson) {
		case 0:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		case 1:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_disparo", "inventory");
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:// sacar municion standar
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

		case 13:// LA00
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00", "inventory");
			break;
		case 14:// LA01
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01", "inventory");
			break;
		case 15:// LA02
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02", "inventory");
			break;
		case 16:// LA03
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03", "inventory");
			break;
		case 17:// LA04
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04", "inventory");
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

		case 33: // LA00
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00", "inventory");
			break;
		case 34: // LA01
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01", "inventory");
			break;
		case 35: // LA02
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02", "inventory");
			break;
		case 36: // LA03
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03", "inventory");
			break;
		case 37: // LA04
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04", "inventory");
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

		case 53: // LA00
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00", "inventory");
			break;
		case 54: // LA01
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01", "inventory");
			break;
		case 55: // LA02
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02", "inventory");
			break;
		case 56: // LA03
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03", "inventory");
			break;
		case 57: // LA04
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04", "inventory");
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

		case 73: // LA00
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00", "inventory");
			break;
		case 74: // LA01
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01", "inventory");
			break;
		case 75: // LA02
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02", "inventory");
			break;
		case 76: // LA03
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03", "inventory");
			break;
		case 77: // LA04
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04", "inventory");
			break;
		}

		return modelresourcelocation;

	}

	// ======== ON CLICK ================
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {

		shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!(inicializado)) {
			intialize(pistola);
		}

		if (shootingEntity.func_70093_af()) {
			util.setBooleantag(pistola, "extraer", true);
		}

		util.fantasmaLeftClick(shootingEntity, pistola);

		return false;

	}

	/**
	 * Spawns one bullet on the server. Spread is set by tipodisparo and damage by tipomunicion,
	 * and a random roll can make the shot critical. Enchantment levels on the gun then add damage,
	 * knockback or fire. Any tipomunicion other than 1-3 gives 0 damage and 0 affected entities.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if (!worldIn.field_72995_K) {

			int spell0 = EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			// The roll is 0-19 plus the level from EnchantmentHelper.func_77517_e. At level 0 the
			// shot is critical when the roll is 15-19, which is 5 chances in 20.
			int R = ((int) (Math.random() * 20)) + spell1;

			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;

			// 10 stays as the spread only when tipodisparo is not 0, 1 or 2.
			float precision = 10;
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");

			switch (tipodisparo) {
			case 0:
				precision = (float) 0.5;
				break; // AUTOMATICO
			case 1:
				precision = 2;
				break; // RAFAGA
			case 2:
				precision = 3;
				break; // SEMI
			}

			bala45acp_entity bala45cal = new bala45acp_entity(worldIn, playerIn, 10.0F, precision);

			switch (tipomunicion) {
			case 1:
				damageM = (float) 4.5;
				damageI = (float) 2.5;
				cantDeEntidadesAfectadas = 1;
				break;
			case 2:
				damageM = (float) 7.0;
				damageI = (float) 2.5;
				cantDeEntidadesAfectadas = 1;
				break;
			case 3:
				damageM = (float) 6.0;
				damageI = (float) 2.5;
				cantDeEntidadesAfectadas = 1;
				break;

			default:
				damageM = 0.0F;
				damageI = (float) 0.0F;
				cantDeEntidadesAfectadas = 0;

				break;
			}
			bala45cal.setPrecision(precision);
			bala45cal.setDamage(damageM);
			bala45cal.setDamageI(damageI);
			bala45cal.setCantDamage(cantDeEntidadesAfectadas);
			bala45cal.setIgnorar(ignorar);

			// A critical shot doubles the base damage and lets the bullet pass through 3 entities.
			// This happens before the enchantment bonus, so redstone at 7.0 becomes 14.0, then
			// level 2 adds 1.5 for 15.5.
			if (R > 14) {
				// +++++++CRITICAL MERCENARY+++++++++++
				bala45cal.setIsCritical(true);
				bala45cal.setDamage((float) (bala45cal.getDamage() * 2));
				bala45cal.setCantDamage(3); // atraviesa 3
			}

			// =====================
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if (spell > 0) {
				bala45cal.setDamage(bala45cal.getDamage() + (spell * 0.5F) + 0.5F);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0) {
				bala45cal.setKnockbackStrength(spell);
			}
			// Both knockback checks write the same setter, so when both levels are above 0 the
			// second one decides.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if (spell > 0) {
				bala45cal.setKnockbackStrength(spell);
			}
			// =====================

			if ((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)) {
				bala45cal.setIsOnFire(true);
			}
			if ((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)) {
				bala45cal.setIsOnFire(true);
			}

			worldIn.func_72956_a(playerIn, soundDisparo00, (float) 1.6, (float) 1.6);
			worldIn.func_72838_d(bala45cal); // DISPARO!!!-----------
		}
	}

	/**
	 * Close-range cutting attack. The first entity that util.getAquienLeEstoyApuntando returns
	 * takes 0.25 damage through a damage source plus a direct 0.25 health reduction. Every fifth
	 * render tick a sound plays and the cutting pose is updated. Returns whether a living target
	 * was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
		boolean cortando = false;
		boolean scortando = util.getBooleantag(pistola, "cortando");
		float targethealt = 0;
		float targetMaxhealt = 0;

		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2, 3);
		EntityLivingBase target = null;
		// `&&` short-circuits before the `&` pair, so entidades.get(0) is only evaluated when the
		// list is not empty.
		if ((entidades.size() > 0) && ((entidades.get(0) instanceof EntityLivingBase)) & (shootingEntity instanceof EntityLivingBase)) {

			cortando = true;

			target = (EntityLivingBase) entidades.get(0);
			targethealt = target.func_110143_aJ();
			targetMaxhealt = target.func_110138_aP();
			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
			float damageM = (float) 0.25;
			float damageI = (float) 0.25;

			target.func_70097_a(damagesourceX, damageM);
			target.func_70606_j(target.func_110143_aJ() - damageI);
			target.field_70172_ad = 0;

			// Targets that had at most 20.1 health before the hit also have all three motion
			// fields set to 0.
			if ((targethealt < 20.1)) {

				target.func_70110_aj();
				target.field_70159_w = 0.0D;
				target.field_70181_x = 0.0D;
				target.field_70179_y = 0.0D;

			}
		}

		// Sound and pose change at most once every 5 render ticks. The resourcesArray and cortando
		// tags are rewritten only when the cutting state flips, so a steady state makes no tag
		// writes.
		if (tickHandlerArmas.getRenderTick() % 5 == 0) {
			if (cortando) {
				worldIn.func_72956_a(shootingEntity, soundLDisparo00, (float) 0.8, (float) 0.8);
				if (!(scortando)) {
					int tipocargador = util.getInttag(pistola, "tipocargador");
					int[] array = { (12 + (tipocargador * 20)) };
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola, "cortando", true);
				}
			} else {
				worldIn.func_72956_a(shootingEntity, soundLDisparo00, (float) 0.4, (float) 0.4);
				if (scortando) {
					int tipocargador = util.getInttag(pistola, "tipocargador");
					int[] array = { (11 + (tipocargador * 20)) };
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola, "cortando", false);
				}
			}
		}
		return cortando;
	}

	// ======== ON USE ================
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000 - count;
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
		if (accion > 2) {
			enable = false;
		}

		if (municion > 0 & enable) {
			switch (tipodisparo) {
			case 0:// automatico
				if (tick == 4) {
					disparo(pistola, playerIn, worldIn);
				}
				break;
			case 1:// rafaga
				// Burst mode fires on ticks 1, 3 and 5, limited to twice the loaded rounds. With 2
				// rounds the limit is 4, so only ticks 1 and 3 fire.
				if (tick < (municion * 2)) {
					switch (tick) {
					case 1:
					case 3:
					case 5:
						disparo(pistola, playerIn, worldIn);
						break;
					}
				}
				break;
			case 2:// semiautomatico
				// Semi-automatic mode fires on every even tick below 2*municion+1. With 3 rounds,
				// shots fire at ticks 2, 4 and 6.
				if (((tick != 0) & (tick % 2 == 0) & (tick < ((municion * 2) + 1))) && (tick % 2 == 0)) {
					disparo(pistola, playerIn, worldIn);
				}
				break;
			}
		} else {
			playerIn.func_71034_by();
		}
	}

	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		int tick = 1000 - timeLeft;
		int ciclo = 8;
		if (!worldIn.field_72995_K) {

			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");

			util.fantasmaRigthClick(playerIn, pistola);

			boolean enable = util.getBooleantag(pistola, "enable");
			if (!enable) {
				return;
			}
			boolean dummy = false;

			if (dummy) {

				if (playerIn instanceof EntityPlayer) {
					NBTTagCompound p00Compound = pistola.func_77978_p();
					int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
					int metadata = util.getInttag(pistola, "metadata");
					ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
					pistola01.func_77982_d(p00Compound);
					int slot = playerIn.field_71071_by.field_70461_c;
					playerIn.field_71071_by.func_70299_a(slot, pistola01);
					return;
				}
			}

			int accion = util.getInttag(pistola, "accion");
			// During unload or any later action no rounds are deducted, because accion above 1
			// disables the block below.
			if (accion > 1) {
				enable = false;
			}

			;

			if (enable) {
				boolean fap = false;
				if (municion > 0) {

					switch (tipodisparo) {

					case 0:// automatico
						// Automatic mode fires once at tick 4, so one round is charged only when
						// the trigger was held past that tick.
						if (tick > 4) {
							municion = municion-1;
							fap = false;
						}

						break;
					case 1:// rafaga
						// Burst: releasing at tick 4 charges 4/2 = 2 rounds (the shots at 1 and
						// 3). From tick 6 on, the full 3-round burst is charged.
						if (tick < 6) {
							municion = municion - (tick / 2);
						} else {
							municion = municion - 3;
						}
						;
						break;
					case 2:// semiautomatico
						// Semi: one round per two ticks held, so a release at tick 7 charges 3,
						// matching the shots at 2, 4 and 6.
						municion = municion - (tick / 2);
						break;

						
					}

					if (municion < 0) {
						municion = 0;
					};

					util.setInttag(pistola, "municion", municion);
					util.setBooleantag(pistola, "enable", false);

					if (fap) {
						util.setInttag(pistola, "accion", 1);
						util.setInttag(pistola, "ciclos", (8));
						util.setInttag(pistola, "limite", (8));

					}

				}
			}
			;
			// With the enchantment present, a count of 1 or less refills to municionmaxima. That
			// happens before the empty check, so reemplazar is not set.
			if ( ((municion <= 1))&  (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)) {

				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}

			if (municion < 1) {

				// The next selected held-item tick sees reemplazar while idle and tries a reload
				// through sacarMunicion.
				util.setBooleantag(pistola, "reemplazar", true);

			}

			util.setBooleantag(pistola, "enable", true);
		}
	}

	/**
	 * Swaps one activated redstone suspension from the player's inventory for one
	 * Items.field_151069_bo and sets lmunicion to 256. Returns false and changes nothing if the
	 * player has none.
	 */
	public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola) {

		Item suspension = TaldaTroItems.suspensionderedstoneActivada;
		if (playerIn.field_71071_by.func_146028_b(suspension)) {

			playerIn.field_71071_by.func_146026_a(suspension);

			playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
			util.setInttag(pistola, "lmunicion", 256);
			return true;

		}
		return false;

	}

	/**
	 * When the full use time runs out, the server calls the release handler with timeLeft 0, so
	 * tick is 1000 and a whole use is charged; for example, automatic mode deducts one round.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);

			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	@Override
	public int func_77626_a(ItemStack pistola) {
		// Constant use length; all tick arithmetic in this class assumes 1000.
		return 1000;
	} // duracion maxima del uso, base del contador de ticks

	@Override
	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		intialize(pistola);
	}

	// +++++++++++++++++++++
	public static void intialize(ItemStack pistola) {
		int mm = 0;// municion maxima
		int tc = 0;// tipo de cargador

		switch (pistola.func_77960_j()) {
		case 0:
			mm = 0;
			tc = 0;
			break;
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
		}

		int m = 0;// municion
		int tm = 0;// tipo de municion
		// Offset 1 starts empty with standard rounds, 2-4 start full with standard, redstone or
		// obsidian, and 5 gets a random count from 0 to mm-1 and type 1 or 2. For example, meta 8
		// gives 12 redstone rounds. Metadata outside these cases leaves tipomunicion 0.
		switch (pistola.func_77960_j()) {
		case 1:
		case 6:
		case 11:
			m = 0;
			tm = 1;
			break;// standar
		case 2:
		case 7:
		case 12:
			m = mm;
			tm = 1;
			break;// standar
		case 3:
		case 8:
		case 13:
			m = mm;
			tm = 2;
			break;// redstone
		case 4:
		case 9:
		case 14:
			m = mm;
			tm = 3;
			break;// obsidiana
		case 5:
		case 10:
		case 15:
			m = ((int) (Math.random() * mm));
			// Math.random()*2 truncates to 0 or 1, so the random mix picks standard or redstone
			// only.
			tm = ((int) (Math.random() * 2)) + 1;
			break;// mix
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
		util.setInttag(pistola, "tipodisparo", 0);// AUTOMATICO
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 0);
		// ----LEFTESOTERIC------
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
		// ++++++++

		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola, "metadata", pistola.func_77960_j());

		// Starts idle with a 20-count cycle, firing enabled and all request flags cleared, so the
		// held-item tick does nothing until a click sets a flag.
		util.setInttag(pistola, "accion", 0);// sin accion en curso
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);
		util.setBooleantag(pistola, "enable", true);// activada
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);

		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);
		// PARA ESTA PISTOLA
		int[] array = { 0 };
		util.setIntArraytag(pistola, "resourcesArray", array);

		int[] ignorar = { -2 };
		util.setIntArraytag(pistola, "ignorar", ignorar);

		// Stores the weapon kind 5 next to the metadata.
		util.setInttag(pistola, "tipoDePistola", 5);

	}

	public int func_77619_b() {
		return 1;
	}

	/**
	 * Suppresses the reequip animation whenever both stacks carry the same serial number, so
	 * rewriting other tags every tick does not restart it. Any other pair of serials triggers it.
	 */
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {

		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
		if (oldStackSN == newStackSN) {
			return false;
		} else {
			return true;
		}
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack revolver, EntityPlayer playerIn, List list, boolean aBoolean) {
		int municion = util.getInttag(revolver, "municion");
		String lore = "municion=" + municion;
		String lore0 = "";
		String lore1 = "Shoots 45acp amunition";
		String lore2 = "Press LeftShift + LeftClick, release then Hold RigthClick to unload Munition";

		int tipomunicion = util.getInttag(revolver, "tipomunicion");

		switch (tipomunicion) {
		case 1:
			lore0 = "Standar  45acp";
			break;
		case 2:
			lore0 = "RedStone 45acp";
			break;
		case 3:
			lore0 = "Obsidian 45acp";
			break;

		}
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}

}
