/*
 * Implements a held pistol item whose state lives entirely in the stack's tags, read and written
 * through util: loaded magazine type, round count, fire mode and an 'accion' action code. Holding
 * use drives firing: onUsingTick spawns bullet entities on fixed ticks, and func_77615_a deducts
 * the rounds when use ends, setting 'reemplazar' once the gun is empty. A sneaking swing sets
 * 'extraer'. On the server, func_77663_a turns 'extraer' and 'reemplazar' into magazine removal or
 * swapping through sacarElCargador and ponerUnCargador, which edit a copy of the holder's
 * inventory and write it back. While accion is above 1, the client-side getModel steps animation
 * frames and sends "stapp" when its count reaches 'limite'; func_77663_a then resets accion to 0
 * once the 'stapp' tag is true. intialize seeds the tags from the metadata, and the entry points
 * run it when 'inicializado' is false.
 */
package taldatro.items.armasdefuego.pistolasocom;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala45acp_entity;
import taldatro.items.armasdefuego.cargador45acp.cargador45acp;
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
 * Built on ItemBow so the held-use cycle (start, per-tick callback, release and finish) can drive
 * firing. func_77626_a returns 1000, and every tick number in this class is derived as 1000 minus
 * the remaining use count.
 */
public class pistolaSocom extends ItemBow {
	/**
	 * Each construction registers this instance with GameRegistry under the fixed name
	 * "pistolaSocom", so construction has a side effect beyond building the object.
	 */
	public pistolaSocom() {
		String name = "pistolaSocom";
		// The string passed here carries a "modmercenario_" prefix, unlike the plain name given to
		// GameRegistry on the next line.
		func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		func_77637_a(Mercenary.herramientas);
		func_77627_a(true);
		field_77777_bU = 1;
		func_77656_e(0);
	}
	/**
	 * Prefix of every model path built in getModel, which appends suffixes such as "_SC", "_CC",
	 * "_CL" or "_CG" according to the frame number.
	 */
	public static String base = "modmercenario:pistolasocom/pistolaSocom";

	public static String getBaseName() {
		return base;
	}

	/**
	 * soundUnload plays when a magazine leaves the gun in func_77663_a; soundReload plays there
	 * when an insertion action (accion 3 or 4) finishes.
	 */
	static String soundUnload = "modmercenario:pistola1911colt_unload";
	static String soundReload = "modmercenario:pistola1911colt_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * Takes the value soundLReload holds at class initialisation, because that field is declared
	 * just above.
	 */
	static String soundLUnload = pistolaSocom.soundLReload;

	/**
	 * soundDisparo00 plays on every shot spawned by disparo.
	 */
	static String soundDisparo00 = "modmercenario:socom_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";

	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";

	/**
	 * The static accessors return whatever the fields hold at call time.
	 */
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
	 * The position in this array, plus one, is the 'tipomunicion' code: index 0 gives 1, index 1
	 * gives 2 and index 2 gives 3, as the switch on pc and the tipomunicionAU = pc + 1 step in
	 * ponerUnCargador show. A new array is built on each call.
	 */
	public static Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = { TaldaTroItems.bala45acp_standar, TaldaTroItems.bala45acp_redstone,
				TaldaTroItems.bala45acp_obsidiana };
		return municionesAdmitidas;
	}

	/**
	 * A magazine stack must carry one of these values in its 'tipocargador' tag to be accepted.
	 * The gun itself uses 0 for no magazine: sacarElCargador writes 0, and getModel's tipocargador
	 * * 20 offset then lands in the "_SC" model range.
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = { 1, 2, 3 };
		return tiposDeCargadorAdmitidos;
	}

	/**
	 * The argument is ignored. Every accepted type is the same cargador45acp item, so magazine
	 * types are told apart only by their tags.
	 */
	public static Item getCargadorAdmitido(int tc) {
		return TaldaTroItems.cargador45acp;
	}

	/**
	 * Rebuilds a magazine stack from the gun's own tag values when a magazine leaves the gun.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		final ItemStack p45cargador = cargador45acp.crearCargador(tipocargador, tipomunicion, municion);
		return p45cargador;
	}

	/**
	 * Returns the same string for every stack, whatever its metadata or tags.
	 */
	@Override
	public String func_77667_c(ItemStack stack) {
		return "pistolaSocom";
	}

	/**
	 * Returns false here, so the stack-replacing branch in func_77615_a only runs in a subclass
	 * that overrides this.
	 */
	boolean esUnDummy() {
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
		// Lists a single stack with metadata 6. Traced through intialize, that is magazine type 2
		// with a maximum of 14 rounds, holding 0 rounds of ammunition type 1.
		subItems.add(new ItemStack(itemIn, 1, 6));
	}

	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// Initialises lazily so that a stack without tags gets its full tag set before anything
		// reads them.
		final boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!(inicializado)) {
			intialize(pistola);
		}
		util.fantasmaRigthClick(playerIn, pistola);
		// Passes the 1000-tick duration from func_77626_a. onUsingTick and func_77615_a count
		// ticks as 1000 minus the remaining amount, so the first tick is 0.
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}

	/**
	 * Returns false after recording the request. When shootingEntity.func_70093_af() is true it
	 * sets 'extraer', and func_77663_a turns that flag into a removal or insertion on the next
	 * selected server tick.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		shootingEntity.func_130014_f_();
		final boolean inicializado = util.getBooleantag(pistola, "inicializado");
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
	 * Removal frames, chosen by the magazine type that was in the gun ('tipocargadorAntes'). Each
	 * type's twelve frames are the base sequence plus 20 * a. For example, type 2 starts at 43,
	 * which getModel maps to base + "_CL_A00". An a outside 1 to 3 keeps the base sequence 3 to 7,
	 * all of which map to "_SC_A00".
	 */
	static int[] getResourcesArraySacar(int a) {
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7 };
		switch (a) {
		case 1: {
			int[] array1 = { 23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27 };
			array = array1;
			break;
		}
		case 2: {
			int[] array2 = { 43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47 };
			array = array2;
			break;
		}
		case 3: {
			int[] array3 = { 63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67 };
			array = array3;
			break;
		}
		}
		return array;
	}

	/**
	 * Insertion frames for the new magazine type run in descending order. For example, type 1 goes
	 * from 27 down to 23, so getModel shows "_CC_A04" back through "_CC_A00".
	 */
	static int[] getResourcesArrayMeter(int a) {
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7 };// x10
		switch (a) {
		case 1: {
			int[] array4 = { 27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23 };
			array = array4;
			break;
		}
		case 2: {
			int[] array5 = { 47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43 };
			array = array5;
			break;
		}
		case 3: {
			int[] array6 = { 67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63 };
			array = array6;
			break;
		}
		}
		return array;
	}

	/**
	 * Steps through four frames each of 13 to 17, plus 20 * r. With r = 1 that is 33 to 37, which
	 * getModel maps to "_CC_LA00" through "_CC_LA04".
	 */
	static int[] getRedstoneArray(int r) {
		int[] array = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17 };
		switch (r) {
		case 1: {
			final int[] array1 = { 33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37 };
			array = array1;
			break;
		}
		case 2: {
			final int[] array2 = { 53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57 };
			array = array2;
			break;
		}
		case 3: {
			final int[] array3 = { 73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77 };
			array = array3;
			break;
		}
		}
		return array;
	}

	/**
	 * Converts an action code and an animation tick into a frame number for getModel. For accion
	 * 2, 3 or 4, ticks 0 to 9 index the removal frames of the previous type, and ticks from 10
	 * index the insertion frames of the current type at tick - 10. A tick past the end of a
	 * sequence gets its last frame. Example: accion 3, tipocargador 1, tick 12 gives
	 * getResourcesArrayMeter(1)[2] = 27, shown as "_CC_A04". Accion 5 and 10 return the idle frame
	 * tipocargador * 20; any other action returns 0.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola) {
		final int tipocargador = util.getInttag(pistola, "tipocargador");
		final int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		if (accion == 2 | accion == 3 | accion == 4) {
			if (tick < 10) {
				final int[] resources = getResourcesArraySacar(tipocargadorAntes);
				final int resourcesSize = resources.length;
				// Removal sequences have twelve entries, but this branch only sees ticks 0 to 9,
				// so only the first ten are reached.
				if (tick < resourcesSize) {
					return resources[tick];
				} else {
					return resources[resourcesSize - 1];
				}
			} else if (tick > 9) {
				// Insertion frames use the type now in the gun, which ponerUnCargador has already
				// written, while removal frames above use the type saved before the change.
				final int[] resources = getResourcesArrayMeter(tipocargador);
				final int resourcesSize = resources.length;
				if (tick - 10 < resourcesSize) {
					return resources[tick - 10];
				} else {
					return resources[resourcesSize - 1];
				}
			}
		}
		if (accion == 5) {
			return tipocargador * 20;
		}
		if (accion == 10) {
			return tipocargador * 20;
		}
		return 0;
	}

	/**
	 * Runs only for the selected stack, and only when worldIn.field_72995_K is false. In the idle
	 * state (accion 0) it turns the 'extraer' and 'reemplazar' flags into magazine operations.
	 * Whenever the 'stapp' tag is true, it ends the current action and clears the flags.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		if (isSelected & !(worldIn.field_72995_K)) {
			util.getBooleantag(pistola, "enable").booleanValue();
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipocargadorcambio;
			int tipodisparo = 0;
			int municion = 0;
			final boolean stapp = util.getBooleantag(pistola, "stapp");

			// The local accion becomes 2, 3, 4 or 10 once a step runs. That makes the later
			// "accion == 0" guards skip any second operation in the same tick. The helpers have
			// already stored the new code in the tag.
			if (accion == 0) {
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");

				final boolean extraer = util.getBooleantag(pistola, "extraer");
				final boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				// With no magazine in the gun it tries an insertion: intercambiar is true, so an
				// empty spare is also acceptable, and accion becomes 3. With a magazine it moves
				// that magazine to a free slot with accion 2.
				if (accion == 0 & extraer) {
					if (tipocargador == 0) {
						final boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						tipocargador = util.getInttag(pistola, "tipocargador");
						if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
							accion = 3;
						} else {
							perderTiempo = true;
						}

					}
					// The local tipocargador was read before the insertion and stays 0 afterwards,
					// so a successful insertion never also runs the removal below.
					if (tipocargador != 0) {
						final int tca = util.getInttag(pistola, "tipocargador");
						if (sacarElCargador(playerIn, pistola, 2)) {
							accion = 2;
							if (tca > 0) {
								worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
							}
						} else {
							perderTiempo = true;
						}

					}
				}
				// 'reemplazar' is set by func_77615_a when the rounds drop below 1. Because
				// intercambiar is false here, a gun that still holds a magazine only swaps it for
				// a loaded one, unless autoRefill forces intercambiar back to true.
				if (accion == 0 & reemplazar) {
					final int tca = util.getInttag(pistola, "tipocargador");
					final boolean autoRefill = util.getBooleantag(pistola, "autoRefill");

					if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
						if (tca > 0) {
							worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
						}
						accion = 4;
					} else {
						perderTiempo = true;
					}
				}
				// When a requested step found nothing to do, accion becomes 10 with limite and
				// ciclos 20. getModel then shows the idle frame until its count reaches 20 and it
				// sends "stapp". Meanwhile accion stays non-zero, so the flags are not retried
				// every tick.
				if (accion == 0 & perderTiempo) {
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}

			// Ends any action, whatever its code. Only insertions (3 and 4) play the reload sound,
			// and only if a magazine type is now set.
			if (stapp) {
				switch (accion) {
				case 3:
				case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0) {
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
	 * Loads a magazine from a copy of the holder's inventory into the gun. It returns true only
	 * when a replacement stack was taken. The scan records the first accepted magazine with rounds
	 * (cargadorListo) and the first empty one (cargadorVacio); with autoRefill it also groups
	 * ammunition slots by type. The chosen magazine's tags move onto the gun, and the gun's
	 * previous magazine, rebuilt by crearCargador or null, takes its slot, so magazines are
	 * exchanged rather than created or destroyed.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill,
			boolean intercambiar, int accion) {
		// autoRefill forces intercambiar, so an empty magazine may be taken and refilled even when
		// the gun already holds one.
		if (autoRefill) {
			intercambiar = true;
		}
		boolean funciono = false;
		final int tca = util.getInttag(pistola00, "tipocargador");

		if (playerIn instanceof EntityLivingBase) {
			final EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			final ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			final int ghostInventorySize = ghostInventory.length;

			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;

			final Item[] municionesAdmitidas = getMunicionesAdmitidas();
			final int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			final Item cargador = getCargadorAdmitido(0);

			final ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			final ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			final ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();

			boolean breakTheLoop = false;

			// Without autoRefill the scan stops at the first loaded magazine by pushing i to the
			// size. With autoRefill it always runs to the end so that every ammunition stack gets
			// listed.
			for (int i = 0; i < ghostInventorySize; i++) {
				final ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;

				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();

					if (ghostItem == cargador) {
						// The stack's type is compared with each accepted type. The accepted types
						// are distinct, so at most one matches, and only the first loaded and
						// first empty magazines are kept.
						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
							final int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
								final int municion = util.getInttag(ghostItemStack, "municion");
								if (municion > 0) {
									if (cargadorListo < 0) {
										cargadorListo = i;
										breakTheLoop = true;
									}
								} else {
									if (cargadorVacio < 0) {
										cargadorVacio = i;
									}
								}
							}
						}
					}

					// Slots are grouped by ammunition type into the three lists. municionLista
					// keeps the first ammunition slot of any type, as a fallback when the empty
					// magazine's own type has none.
					if (autoRefill) {
						for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
							final Item mpc = municionesAdmitidas[pc];
							if (mpc != null && ghostItem == mpc) {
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
				if (breakTheLoop & !autoRefill) {
					i = ghostInventorySize;
				}
			}
			// Per-type totals: for example, standard stacks of 10 and 5 give stackSize1 = 15. The
			// totals only decide whether a type has any ammunition at all.
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			if (autoRefill) {
				for (int m = 0; m < municionListaT1.size(); m++) {
					stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;
				}

				for (int m = 0; m < municionListaT2.size(); m++) {
					stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;
				}

				for (int m = 0; m < municionListaT3.size(); m++) {
					stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;
				}
			}
			// The gun's current magazine is rebuilt as a stack so it can go into the slot the new
			// one leaves. With tipocargador 0 it stays null, and that slot ends up empty.
			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if (tipocargador > 0) {
				final int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				final int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}

			ItemStack cargadordeReemplazo = null;

			// Without intercambiar, a gun that already holds a magazine must not trade it for an
			// empty one.
			if (!intercambiar && tipocargador > 0) {
				cargadorVacio = -1;
			}

			// Fills the first empty magazine when no loaded one exists and some ammunition was
			// found. It prefers the type stored in the magazine's 'tipomunicion', falling back to
			// the type of the first ammunition slot. Example: maximum 7 with 0 rounds, and type-1
			// stacks of 5 and 4. The first stack gives all 5, leaving 2 needed; the second gives 2
			// and keeps 2; the magazine ends at 7.
			if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {
				if (municionLista > -1) {// si no hay municion no vale la pena
					// intercambiar.
					cargadordeReemplazo = ghostInventory[cargadorVacio];

					final int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					final int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					final int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0;

					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();

					int tipomunicionAU = 0;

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
					// Maps the fallback slot's item back to a type code through the same
					// index-plus-one rule as getMunicionesAdmitidas.
					if (tipomunicionAU == 0) {
						final ItemStack municionStack = ghostInventory[municionLista];
						if (municionStack != null) {
							final Item municionItem = municionStack.func_77973_b();
							for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
								final Item mpc = municionesAdmitidas[pc];
								if (mpc != null && mpc == municionItem) {
									tipomunicionAU = pc + 1;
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
					final int municionAUsarSize = municionAUsar.size();
					for (int mu = 0; mu < municionAUsarSize; mu++) {
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						// Each stack gives either what is still needed or everything it has, and
						// the slot is replaced with the stack returned by
						// util.decrementarStackSize.
						if (stackTSize >= municionNecesaria) {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,
									municionNecesaria);
							municionDisponible = municionDisponible + municionNecesaria;
							municionNecesaria = 0;
						} else {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible = municionDisponible + stackTSize;
							municionNecesaria = municionNecesaria - stackTSize;
						}
						// Stops taking from further stacks once the magazine is full.
						if (municionNecesaria < 1) {
							mu = municionAUsarSize;
						}
					}
					// The magazine takes the chosen ammunition type, even if it previously held
					// another type.
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					// The total is capped at the magazine maximum. The refilled magazine then
					// counts as the loaded one, so the exchange below takes it.
					int municionAcargar = cmunicion + municionDisponible;
					if (municionAcargar > cmunicionmaxima) {
						municionAcargar = cmunicionmaxima;
					}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					cargadorListo = cargadorVacio;

				} else {
					// With no ammunition, nothing is refilled, and a gun that already has a
					// magazine keeps it. A gun with no magazine may still take the empty one.
					if (tipocargador > 0) {// no es el caso pero.... viendo que no
											// hay municion
						// para recargar, no vale la pena intercambiar porque
						// ya se
						// tiene uno.
						cargadorVacio = -1;
					}
				}
			}

			// A loaded magazine wins over an empty one. Either way, the gun's old magazine, or
			// null, is written into the vacated slot.
			if (cargadorListo > -1) {
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			} else {
				if (cargadorVacio > -1) {
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					ghostInventory[cargadorVacio] = cargadorenelArma;
				}
			}

			// Copies type, ammunition type, count and maximum onto the gun, and stores the old
			// type in 'tipocargadorAntes' for getTextura's removal frames. It starts the animation
			// with limite and ciclos 20, then writes the inventory copy back before passing the
			// gun to shootingEntity.func_70062_b with slot 0.
			if (cargadordeReemplazo != null) {
				final int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);
				final int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);
				final int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", rmunicion);
				final int rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
				util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);

				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				shootingEntity.func_70062_b(0, pistola00);
			}
		}
		return funciono;
	}

	/**
	 * Moves the gun's magazine into the last empty slot of the inventory copy and zeroes the gun's
	 * type, count and maximum. It returns false and changes nothing when no slot is free. For an
	 * EntityPlayer the final four entries are not searched, and when the chest item has pockets
	 * according to armasDisparables.tieneBolsillos, the first six are skipped.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false;

		final int tca = util.getInttag(pistola00, "tipocargador");

		if (playerIn instanceof EntityLivingBase) {
			final EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

			final ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			final ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer) {
				ghostInventorySize = ghostInventorySize - 4;
			}
			int startFrom = 0;

			// 'Inventario del propio chaleco de los mercenarios'
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0) {
					startFrom = 6;
				}
			}
			// Buscamos un espacio vacio donde guardar el cargador

			int espacioVacioU = -1;
			int espacioVacioP = -1;
			boolean breakTheLoop = false;
			// Both the first and last empty slots are recorded, but only the last (espacioVacioU)
			// receives the magazine.
			for (int i = startFrom; i < ghostInventorySize; i++) {
				final ItemStack ghostItemStack = ghostInventory[i];
				@SuppressWarnings("unused")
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

			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			if (espacioVacioU > -1) {

				final int tipocargador = util.getInttag(pistola00, "tipocargador");
				final int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				final int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);

				// 'tipomunicion' keeps its value; only type, count and maximum are zeroed on the
				// gun.
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);

				ghostInventory[espacioVacioU] = cargadorenelArma;

				// Same bookkeeping as in ponerUnCargador: the action code, the previous type for
				// removal frames, and a 20-step animation.
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				shootingEntity.func_70062_b(0, pistola00);

			}
			// 'End of if (espacioVacioU > -1) {
		}
		// 'End of if(playerIn instanceof EntityLivingBase)
		return funciono;

	}

	/**
	 * Searches, within the same slot limits as sacarElCargador, for the first
	 * suspensionderedstoneActivada stack and replaces it with an Items.field_151069_bo stack. It
	 * then sets 'lmunicion' to 5000 and starts accion 7 with limite and ciclos 20. Returns false
	 * with nothing changed when none is found. getTextura has no case for 7, so getModel shows
	 * frame 0 ("_SC") for that action.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
		boolean funciono = false;

		if (playerIn instanceof EntityLivingBase) {
			final EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

			final ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			final ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer) {
				ghostInventorySize = ghostInventorySize - 4;
			}
			int startFrom = 0;

			// Inventario del propio chaleco de los mercenarios
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0) {
					startFrom = 6;
				}
			}
			// Vemos si tiene una suspención de redstone guardada en el
			// inventario

			int suspencioRedS = -1;
			boolean breakTheLoop = false;
			// Stops at the first match, so only one stack is consumed per call.
			for (int i = startFrom; i < ghostInventorySize; i++) {
				final ItemStack ghostItemStack = ghostInventory[i];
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

			final ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
			ItemStack cargadorenelArma = null;
			if (suspencioRedS > -1) {

				util.setInttag(pistola00, "lmunicion", 5000);
				util.setInttag(pistola00, "accion", 7);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);

				ghostInventory[suspencioRedS] = botellaVacia;
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				shootingEntity.func_70062_b(0, pistola00);

			}
		}
		return funciono;

	}

	/**
	 * Client-only. It picks the model for the current frame. Idle with rounds loaded, the fire
	 * mode and use tick choose a shot frame, and tipocargador * 20 is added. During an action
	 * (accion above 1), a shared counter from NotificationMercenaria drives getTextura. Frame
	 * numbers without a case below, such as 30, keep the location built first.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation(
				"modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		// Maps the remaining use count to a tick: 997 gives 3. When the count is 0 the result
		// would be 1000, and it is reset to 0.
		int tick = (1000 - useRemaining);
		if (tick > 999) {
			tick = 0;
		}

		int texturajson = 0;
		final boolean enable = true;
		final int tipocargador = util.getInttag(pistola, "tipocargador");
		final int tipodisparo = util.getInttag(pistola, "tipodisparo");
		final int municion = util.getInttag(pistola, "municion");
		@SuppressWarnings("unused")
		final int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		final int accion = util.getInttag(pistola, "accion");
		// Default frame is the idle frame of the loaded type: type 2 gives 40, shown as "_CL". It
		// stays so when there are no rounds.
		texturajson = tipocargador * 20;

		// The shot frames follow onUsingTick's firing ticks. Mode 1 alternates on ticks 1 to 6
		// while tick < municion * 2, so 2 rounds show shots at ticks 1 and 3. Mode 2 shows even
		// ticks up to municion * 2, so 3 rounds give ticks 2, 4 and 6. Mode 0 shows ticks 1 and 2
		// after its single shot at tick 0.
		if (accion < 1 & municion > 0) {
			switch (tipodisparo) {
			case 0: {
				switch (tick) {
				case 1: {
					texturajson = 1;
					break;
				}
				case 2: {
					texturajson = 1;
					break;
				}
				case 5: {
					texturajson = 0;
					break;
				}
				default:
					texturajson = 0;
					break;
				}
				break;
			}
			case 1: {
			if (tick < municion * 2) {
					switch (tick) {
					case 1: {
						texturajson = 1;
						break;
					}
					case 2: {
						texturajson = 0;
						break;
					}
					case 3: {
						texturajson = 1;
						break;
					}
					case 4: {
						texturajson = 0;
						break;
					}
					case 5: {
						texturajson = 1;
						break;
					}
					case 6: {
						texturajson = 0;
						break;
					}
					default:
						texturajson = 0;
						break;

					}
				} else {
					texturajson = 0;
				}
				break;
			}
			case 2: {
				if (tick < municion * 2 + 1) {
					if (tick != 0 & tick % 2 == 0) {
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
			// cada tipo de cargador desplaza la textura en 20
			texturajson = texturajson + (tipocargador * 20);

		}

		// The counter is shared through NotificationMercenaria and restarts from 0 if negative. In
		// accion 5, holding mouse button 0 pins it at 0. Releasing the button sends the
		// accumulated use as "lmuni_" + uso, and only when that value is above 0.
		if (accion > 1) {
			final int limite = util.getInttag(pistola, "limite");
			final int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();
			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			if (accion == 5) {
				if (Mouse.isButtonDown(0)) {
					conteo100 = 0;
				} else {
					final int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso > 0) {
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
					}
				}
			}

			// Past limite + 1 the counter restarts, which lets an action's animation repeat until
			// the server clears accion.
			if (conteo100 > limite + 1) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// Reduces the count modulo ciclos, except that exactly ciclos is kept. With ciclos 20:
			// 19 gives 19, 20 gives 20, 21 gives 1. Example frame: accion 2, previous type 1,
			// count 5 gives getResourcesArraySacar(1)[5] = 25, shown as "_CC_A02".
			int conteo101 = conteo100 % ciclos;
			if (conteo100 == ciclos) {
				conteo101 = ciclos;
			}
			texturajson = 0;
			texturajson = getTextura(accion, conteo101, pistola);
			// Sends "stapp" when the count equals limite (20 by default); func_77663_a ends the
			// action once the 'stapp' tag is true.
			if (conteo100 == limite) {
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}
		}

		// Frames fall into bands of 20 per magazine type: 0 to 19 use "_SC", 20 to 39 "_CC", 40 to
		// 59 "_CL" and 60 to 79 "_CG". Within the loaded bands, +0 is idle, +1 and +2 are shot
		// models, +3 to +7 are "A00" to "A04", +11 and +12 are "Ldisparo" models and +13 to +17
		// are "LA00" to "LA04". The "_SC" band differs: 1 and 2 stay "_SC" and 3 to 7 all use
		// "_SC_A00".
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

		case 20: {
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
	 * Spawns one bullet when worldIn.field_72995_K is false. Precision comes from the fire mode: 1
	 * for modes 0 and 1, 2 for mode 2, and 10 otherwise. Damage comes from the ammunition type,
	 * 4.5, 7 or 6 with 2.5 for the second value. Any other type sets both to 0 and the
	 * affected-entity count to 0. Enchantment levels read from the gun then adjust damage,
	 * knockback and fire.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if (!(worldIn.field_72995_K)) {
			EnchantmentHelper.func_77509_b(playerIn);
			final int spell1 = EnchantmentHelper.func_77517_e(playerIn);

			// A roll of 0 to 19 plus the level from EnchantmentHelper.func_77517_e. Above 14 the
			// shot is critical: with no bonus that is rolls 15 to 19, 5 in 20, and the damage
			// doubles while the count becomes 3.
			final int R = (int) (Math.random() * 20) + spell1;

			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;
			float precision = 10;

			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			final int tipodisparo = util.getInttag(pistola, "tipodisparo");
			final int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			switch (tipodisparo) {
			case 0: {
				precision = 1;
				break;
			}
			case 1: {
				precision = 1;
				break;
			}
			case 2: {
				precision = 2;
				break;
			}
			}

			final bala45acp_entity bala45cal = new bala45acp_entity(worldIn, playerIn, 10.0F, precision);
			switch (tipomunicion) {
			case 1: {
				damageM = 4.5F;
				damageI = 2.5F;
				cantDeEntidadesAfectadas = 1;
				break;
			}
			case 2: {
				damageM = 7;
				damageI = 2.5F;
				cantDeEntidadesAfectadas = 1;
				break;
			}
			case 3: {
				damageM = 6;
				damageI = 2.5F;
				cantDeEntidadesAfectadas = 1;
				break;
			}
			default: {
				damageM = 0;
				damageI = 0;
				cantDeEntidadesAfectadas = 0;
				break;
			}
			}
			bala45cal.setPrecision(precision);
			bala45cal.setDamage(damageM);
			bala45cal.setDamageI(damageI);
			bala45cal.setCantDamage(cantDeEntidadesAfectadas);
			bala45cal.setIgnorar(ignorar);
			if (R > 14) {
				bala45cal.setIsCritical(true);
				bala45cal.setDamage(bala45cal.getDamage() * 2);
				bala45cal.setCantDamage(3);
			}

			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if (spell > 0) {
				// Added after any critical doubling, as level * 0.5 + 0.5. Example: critical
				// type-1 round at level 2 is 4.5 * 2 + 1.5 = 10.5.
				bala45cal.setDamage(bala45cal.getDamage() + (float) spell * (float) 0.5 + (float) 0.5);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0) {
				bala45cal.setKnockbackStrength(spell);
			}
			// When both knockback enchantments are present, this later one overwrites the strength
			// set just above.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if (spell > 0) {
				bala45cal.setKnockbackStrength(spell);
			}
			// Fire applies only with ammunition type 2, whichever of the two enchantments is
			// present.
			if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
				bala45cal.setIsOnFire(true);
			}
			if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
				bala45cal.setIsOnFire(true);
			}

			worldIn.func_72956_a(playerIn, soundDisparo00, 1.6F, 1.6F);
			worldIn.func_72838_d(bala45cal);

		}
	}

	/**
	 * Hits the first entity returned by util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3,
	 * 3), and returns true only when both it and the shooter are EntityLivingBase. The target's
	 * field_70172_ad, field_70159_w and field_70179_y are zeroed before the hit. It deals 0.25
	 * through a DamageSource from the shooter, then calls func_70606_j with func_110143_aJ() minus
	 * a further 0.25.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
		boolean cortando = false;
		final ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;

		// & binds tighter than &&, so entidades.get(0) is only evaluated after the size check
		// passes.
		if (entidades.size() > 0
				&& entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
			cortando = true;
			target = (EntityLivingBase) entidades.get(0);

			target.field_70172_ad = 0;
			target.field_70159_w = 0.0;
			target.field_70179_y = 0.0;

			final DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
			final float damageM = 0.25F;
			final float damageI = 0.25F;
			target.func_70097_a(damagesourceX, damageM);
			target.func_70606_j(target.func_110143_aJ() - damageI);

		}
		return cortando;
	}

	/**
	 * Called on each tick of use, where tick 0 is the first. Shots fire here, but the round count
	 * is only settled on release in func_77615_a. Firing is blocked when there are no rounds,
	 * 'enable' is false or accion is above 2; in those cases playerIn.func_71034_by() is called
	 * instead.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		final World worldIn = playerIn.func_130014_f_();
		final int tick = (1000 - count);
		final int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		final int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		final int accion = util.getInttag(pistola, "accion");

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
			// Burst fires at ticks 1, 3 and 5 while tick < municion * 2. With 2 rounds the tick-5
			// shot is skipped (5 < 4 fails), so 2 shots fire.
			if (tick < municion * 2) {
					switch (tick) {
					case 1: {
						disparo(pistola, playerIn, worldIn);
						break;
					}
					case 3: {
						disparo(pistola, playerIn, worldIn);
						break;
					}
					case 5: {
						disparo(pistola, playerIn, worldIn);
						break;
					}
					default:
						break;
					}
				}
				break;
			}
			case 2: {
				// Automatic fires every even tick from 2 up to municion * 2. With 3 rounds: ticks
				// 2, 4 and 6, 3 shots.
				if (tick != 0 & tick % 2 == 0 & tick < municion * 2 + 1) {
					if (tick % 2 == 0) {
						disparo(pistola, playerIn, worldIn);
					}

				}

				break;
			}
			}

		} else {
			playerIn.func_71034_by();
		}
	}

	/**
	 * Settles ammunition when use ends, only when worldIn.field_72995_K is false and 'enable' is
	 * true. The deduction follows the release tick: mode 0 takes 1, mode 1 takes tick / 2 below
	 * tick 6 and 3 from then on, and mode 2 takes tick / 2. Example: mode 2 released at tick 7 had
	 * shots at 2, 4 and 6, and 7 / 2 = 3. The count never goes below 0.
	 */
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		final int tick = (1000 - timeLeft);

		final int ciclo = 8;
		if (!(worldIn.field_72995_K)) {
			int municion = util.getInttag(pistola, "municion");
			util.getInttag(pistola, "tipocargador");
			final int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			if (!(enable)) {
				return;
			}
			// Only for a subclass whose esUnDummy is true: builds a stack from the 'tipoDePistola'
			// and 'metadata' tags and gives it this stack's tag compound. It then places it at the
			// slot index read from playerIn.field_71071_by.field_70461_c.
			if (this.esUnDummy() && playerIn instanceof EntityPlayer) {
				final NBTTagCompound p00Compound = pistola.func_77978_p();
				final int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				final int metadata = util.getInttag(pistola, "metadata");
				final ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);
				final int slot = playerIn.field_71071_by.field_70461_c;
				playerIn.field_71071_by.func_70299_a(slot, pistola01);
				return;
			}
			final int accion = util.getInttag(pistola, "accion");
			if (accion > 1) {
				enable = false;
			}
			if (enable && municion > 0) {
				switch (tipodisparo) {
				case 0: {
					municion--;
					break;
				}
				case 1: {
					if (tick < 6) {
						municion = municion - tick / 2;
					} else {
						municion = municion - 3;
					}
					break;
				}
				case 2: {
					municion = municion - tick / 2;
					break;
				}
				}

				if (municion < 0) {
					municion = 0;
				}
				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);

			}
			// With that enchantment, one round or fewer restores the count to 'municionmaxima'
			// without taking ammunition from the inventory.
			if (municion <= 1
					& EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
				final int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}
			// At one round or fewer, 'autoRefill' turns on if the gun has that enchantment or
			// Mercenary.getAutoreload() is true, and turns off when neither holds.
			if (municion <= 1) {
				final boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				if (!(autoRefill)) {
					if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0) {
						util.setBooleantag(pistola, "autoRefill", true);
					}
					if (Mercenary.getAutoreload()) {
						util.setBooleantag(pistola, "autoRefill", true);
					}
				}
				if (autoRefill && !Mercenary.getAutoreload()
						&& EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0) {
					util.setBooleantag(pistola, "autoRefill", false);
				}
			}
			// An empty gun requests a swap, which func_77663_a performs on its next selected tick.
			if (municion < 1) {
				util.setBooleantag(pistola, "reemplazar", true);
			}
			util.setBooleantag(pistola, "enable", true);
		}
	}

	/**
	 * Settles ammunition as a release with timeLeft 0, that is tick 1000. In mode 2 that deducts
	 * 500, so for example 14 rounds go to 0.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!(worldIn.field_72995_K)) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	@Override
	public int func_77626_a(ItemStack pistola) {
		// All tick arithmetic in this class assumes this 1000, so changing it shifts every firing
		// and frame tick.
		return 1000;
	}

	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// Runs intialize unconditionally, replacing any tags already on the stack, including a new
		// 'numerodeserie'.
		intialize(pistola);// INICIALIZAR
	}

	/**
	 * Seeds every tag the class reads, from the metadata. Metadata 1 to 5 gives type 1 with
	 * maximum 7, 6 to 10 type 2 with 14, 11 to 15 type 3 with 24, and anything else 0 for both.
	 * Within each group of five the position sets the load: first empty with ammunition type 1,
	 * second full type 1, third full type 2, fourth full type 3, fifth random. Example: metadata
	 * 13 gives tc 3, mm 24, 24 rounds, ammunition type 2.
	 */
	public static void intialize(ItemStack pistola) {
		int mm = 0;
		int tc = 0;
		switch (pistola.func_77960_j()) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5: {
			mm = (3 + 4);
			tc = 1;
			break;
		}
		case 6:
		case 7:
		case 8:
		case 9:
		case 10: {
			mm = (10 + 4);
			tc = 2;
			break;
		}
		case 11:
		case 12:
		case 13:
		case 14:
		case 15: {
			mm = (20 + 4);
			tc = 3;
			break;
		}
		default:
			mm = 0;
			tc = 0;
			break;
		}
		int m = 0;
		int tm = 0;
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
			// (int)(Math.random() * mm) yields 0 to mm - 1, so a random load is never full; the
			// ammunition type is 1 or 2.
			m = (int) (Math.random() * mm);
			tm = (int) (Math.random() * 2) + 1;
			break;
		}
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

		// shouldCauseReequipAnimation compares this value between the old and new stack.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		util.setInttag(pistola, "accion", 0);
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);

		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		// Once set, func_77659_a and onEntitySwing no longer rerun this method.
		util.setBooleantag(pistola, "inicializado", true);

		util.setBooleantag(pistola, "autoRefill", false);

		util.setBooleantag(pistola, "cortando", false);
		final int[] array = { 0 };
		util.setIntArraytag(pistola, "resourcesArray", array);
		// Stores the single value -2, which disparo passes to each bullet through setIgnorar.
		final int[] i = { 1 - 3 };
		util.setIntArraytag(pistola, "ignorar", i);
		// The esUnDummy branch in func_77615_a reads this back and passes it to
		// armasDisparables.demeLaPistola.
		util.setInttag(pistola, "tipoDePistola", 29);// necesario para guardar la
												// arma,
		// referencia de que la crea.
	}

	@Override
	public int func_77619_b() {
		return 1;
	}

	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		final int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		final int newStackSN = util.getInttag(newStack, "numerodeserie");
		if (oldStackSN == newStackSN) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Adds four lines: the round count, a magazine description by 'tipocargador', a fixed
	 * instruction, and an ammunition description by 'tipomunicion'. Codes outside the listed cases
	 * add an empty line.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {
		final int municion = util.getInttag(pistola, "municion");
		final String lore = "municion=" + municion;
		String lore0 = "";

		final String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		final String lore3 = "Only for Magazines 5728 whith 5.7x28mm Munition";

		final int tipomunicion = util.getInttag(pistola, "tipomunicion");
		switch (tipomunicion) {
		case 1: {
			lore2 = " Standar 5.7x28mm munition";
			break;
		}
		case 2: {
			lore2 = "RedStone 5.7x28mm munition";
			break;

		}
		case 3: {
			lore2 = "Obsidian 5.7x28mm munition";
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
			lore0 = "Long P90 Magazine";
			break;
		}
		}
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}
}
