/*
 * Implements a dummy variant of a rifle whose state (magazine type, rounds, ammo type, fire mode,
 * running action and animation limits) is kept in the stack's NBT through the util tag helpers,
 * not in fields. Holding use fires shots from onUsingTick on a per-mode tick schedule, and
 * releasing deducts the rounds and swaps this dummy for the weapon chosen by the tipoDePistola
 * tag. Magazine changes start as flags (extraer on a sneaking swing, reemplazar when the gun runs
 * dry). The server-side update tick turns these flags into an accion code by moving magazine
 * stacks through an inventory array that util reads from and writes to entity NBT. On the client,
 * getModel plays that action's frames from a shared counter and sends a stapp message at the
 * limit, and once the stapp tag is set the update tick returns accion to 0.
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
 * Extends ItemBow so the item is held and used over a run of use ticks. The firing, release and
 * model hooks are overridden below, and each per-gun value goes through the stack's NBT.
 */
public class fusil200AK_Dummy extends ItemBow {
	/**
	 * Registers the item with GameRegistry and sets its translation key and creative tab. It also
	 * enables subtypes, limits stacks to one and sets max damage 0, so the stack's damage value
	 * acts only as the variant metadata that intialize reads.
	 */
	public fusil200AK_Dummy() {
		String name = "fusil200AK_Dummy";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);

		// Subtypes let metadata 1–15 be separate variants. intialize maps each one to a magazine
		// size and a starting load.
		this.func_77627_a(true);
		// A stack holds one gun, so each gun's NBT state stays on its own stack.
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	/**
	 * Prefix for each model location built in getModel. Suffixes such as _SC, _CC_A00 or _CL_LA03
	 * pick the magazine type and the animation frame.
	 */
	public static String base = "modmercenario:fusil200ak/fusil200ak";
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * The unload alias points to the same sound string as soundLReload.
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
	 * Index order matters. Entries 0, 1 and 2 are ammo types 1, 2 and 3, both in ponerUnCargador's
	 * per-type slot lists and in its pc + 1 fallback. A new array is built on each call.
	 */
	public static Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = { TaldaTroItems.bala55645mm_Standar, TaldaTroItems.bala55645mm_Redstone,
				TaldaTroItems.bala55645mm_Obsidiana };
		return municionesAdmitidas;
	}

	/**
	 * ponerUnCargador only matches inventory magazines whose tipocargador tag is 1 or 2. A
	 * magazine tagged 0 or 3 is skipped by its scan.
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = { 1, 2 };
		return tiposDeCargadorAdmitidos;
	}

	/**
	 * The argument is ignored, so every magazine type uses the same item.
	 */
	public static Item getCargadorAdmitido(int tc) {
		return TaldaTroItems.cargador55645;
	}

	/**
	 * Builds a magazine stack from the gun's type, ammo type and round count. ponerUnCargador and
	 * sacarElCargador call it to put the gun's current magazine back into the inventory.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
	}

	/**
	 * Every metadata variant shares this one translation key.
	 */
	public String func_77667_c(ItemStack stack) {
		return "fusil200AK"; 
	}

	/**
	 * Returns true for this class. func_77615_a checks it to replace the held stack with the real
	 * weapon on release.
	 */
	boolean esUnDummy() {
		return true;
	}

	/**
	 * The body is empty, so no variants are listed for the creative tab.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
	}

	/**
	 * Fills the NBT on first use if the inicializado tag is unset. It then starts using the item
	 * for func_77626_a's 1000 ticks, which is the base that onUsingTick, getModel and func_77615_a
	 * subtract from to get the tick.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado)
			intialize(pistola);
		util.fantasmaRigthClick(playerIn, pistola);
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}

	/**
	 * Left-click hook. Returning false lets the normal swing go on.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado)
			intialize(pistola);
		// A sneaking swing only sets the extraer flag. The server-side func_77663_a acts on it
		// later, removing the magazine or inserting one if the gun is empty.
		if (shootingEntity.func_70093_af()) {
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);
		return false;
	}

	/**
	 * Frame codes for pulling a magazine out, one per animation tick across 12 entries. Each value
	 * is tipo * 20 plus an offset of 3–7 that holds on the last frame. Example: tipo 2 gives 43
	 * for ticks 0–2 (_CL_A00) and 46 at tick 6 (_CL_A03). Tipo 0 or any unknown value falls back
	 * to offsets 3–7, and getModel draws all of those as the single _SC_A00 model.
	 */
	static int[] getResourcesArraySacar(int tipo) {
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7 };
		switch (tipo) {
		case 1:
			array = new int[] { 23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27 };
			break;
		case 2:
			array = new int[] { 43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47 };
			break;
		case 3:
			array = new int[] { 63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67 };
			break;
		}
		return array;
	}

	/**
	 * The typed arrays run the frames backward, A04 to A00, for pushing a magazine in. The
	 * fallback is only 10 entries of offsets 3–7, and getTextura clamps any tick past the end to
	 * the last entry.
	 */
	static int[] getResourcesArrayMeter(int tipo) {
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7 };
		switch (tipo) {
		case 1:
			array = new int[] { 27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23 };
			break;
		case 2:
			array = new int[] { 47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43 };
			break;
		case 3:
			array = new int[] { 67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63 };
			break;
		}
		return array;
	}

	/**
	 * Twenty entries that hold each of offsets 13–17 for four ticks. getModel maps these to that
	 * magazine type's _LA00 to _LA04 models. Example: tipo 1 yields 33 (_CC_LA00) for ticks 0–3
	 * and 37 (_CC_LA04) for ticks 16–19.
	 */
	static int[] getRedstoneArray(int tipo) {
		int[] array = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17 };
		switch (tipo) {
		case 1:
			array = new int[] { 33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37 };
			break;
		case 2:
			array = new int[] { 53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57 };
			break;
		case 3:
			array = new int[] { 73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77 };
			break;
		}
		return array;
	}

	/**
	 * Gives the frame code for a running action. For the magazine actions 2, 3 and 4, ticks 0–9
	 * play the removal frames of the magazine that was in the gun (tipocargadorAntes), and ticks
	 * 10 and up play the insertion frames of the current one. Actions 5 and 10 show the current
	 * magazine's idle model. Any other action returns 0, the magazine-less _SC model.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola) {
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		if (accion == 2 | accion == 3 | accion == 4) {
			if (tick < 10) {
				int[] resources = getResourcesArraySacar(tipocargadorAntes);// tipo de cargador Antes
				int resourcesSize = resources.length;
				// tick is below 10 here and the removal arrays hold 12 entries, so a non-negative
				// tick stays in range.
				if (tick < resourcesSize)
					return resources[tick];
				else
					return resources[resourcesSize - 1];
			} else if (tick > 9) {
				// Trace with tipocargadorAntes 1 and tipocargador 2: tick 3 gives 24 (_CC_A01).
				// Tick 13 reads index 3 of the insertion array, 46 (_CL_A03). Tick 20, which
				// getModel passes when its counter equals ciclos, reads index 10, 43 (_CL_A00).
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				// Ticks past the array's end hold its last frame.
				if (tick - 10 < resourcesSize)
					return resources[tick - 10];
				else
					return resources[resourcesSize - 1];
			}
		}
		if (accion == 5)
			return tipocargador * 20;
		if (accion == 10)
			return tipocargador * 20;
		return 0;
	}

	/**
	 * Server-side state machine that runs only for the selected stack. While no action runs
	 * (accion 0), it turns the extraer and reemplazar flags into a magazine move and an accion
	 * code. Once stapp has been set, it ends whatever action is running and clears the flags.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {

		if (isSelected & !worldIn.field_72995_K) {
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			boolean stapp = util.getBooleantag(pistola, "stapp");

			if (accion == 0) {
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				if (accion == 0 & extraer) {
					// With no magazine in the gun, a sneaking swing loads one instead.
					// ponerUnCargador gets intercambiar true, so an empty magazine may be taken
					// when no loaded one exists. tipocargador is read before the call, so after a
					// successful load it stays 0 and the unload branch below is skipped for this
					// tick.
					if (tipocargador == 0) {
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						tipocargador = util.getInttag(pistola, "tipocargador");
						if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
							accion = 3;
						} else {
							perderTiempo = true;
						}
					}
					// With a magazine in place, it is moved into the inventory as action 2. The
					// unload sound plays only when the move succeeded.
					if (tipocargador != 0) {
						int tca = util.getInttag(pistola, "tipocargador");
						if (sacarElCargador(playerIn, pistola, 2)) {
							accion = 2;
							if (tca > 0)
								worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
						} else {
							perderTiempo = true;
						}
					}
				}
				// This branch is skipped when the extraer branch already started an action this
				// tick, because the local accion is no longer 0. It passes intercambiar false, so
				// with a magazine already in the gun only a loaded magazine, or one filled by
				// autoRefill, is taken. Success starts action 4.
				if (accion == 0 & reemplazar) {
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
						if (tca > 0)
							worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
						accion = 4;
					} else {
						perderTiempo = true;
					}
				}

				// When every attempted move failed, action 10 still starts with a 20-tick limit.
				// getModel shows the current magazine's idle model for it, and the non-zero accion
				// stops the flags from being retried on each tick until the stapp tag ends the
				// action.
				if (accion == 0 & perderTiempo) {
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}

			// stapp marks the end of an action. After a load (3) or a replacement (4), the reload
			// sound plays only if a magazine ended up in the gun. Clearing accion and both request
			// flags lets the next tick at accion 0 take new requests.
			if (stapp) {
				switch (accion) {
				case 3:
				case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0)
						worldIn.func_72956_a(playerIn, soundReload, 0.8f, 0.8f);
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
	 * Moves a magazine from the NBT-stored inventory into the gun and returns whether it did. It
	 * prefers the first accepted magazine that has rounds, and otherwise the first empty one,
	 * which autoRefill fills from ammo stacks first. The slot it came from receives a magazine
	 * rebuilt from the gun's tags, or null if the gun had none. The gun then copies the new
	 * magazine's tags, records its old type in tipocargadorAntes and starts the given accion with
	 * a 20-tick limit.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar,
			int accion) {
		// Refilling only ever targets an empty magazine. That slot would be discarded below if
		// swapping were off while the gun holds a magazine, so autoRefill always turns swapping
		// on.
		if (autoRefill)
			intercambiar = true;
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;
			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			Item cargador = getCargadorAdmitido(0);
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			boolean breakTheLoop = false;
			// One pass records the first loaded and the first empty accepted magazine. With
			// autoRefill, it also records every slot holding each accepted ammo item in that
			// type's list and keeps the first ammo slot seen.
			for (int i = 0; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();
					if (ghostItem == cargador) {
						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
								int municion = util.getInttag(ghostItemStack, "municion");
								if (municion > 0) {
									if (cargadorListo < 0) {
										cargadorListo = i;
										breakTheLoop = true;
									}
								} else {
									if (cargadorVacio < 0)
										cargadorVacio = i;
								}
							}
						}
					}
					if (autoRefill) {
						for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
							Item mpc = municionesAdmitidas[pc];
							if (mpc != null)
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
									if (municionLista < 0)
										municionLista = i;
								}
						}
					}
				}
				// Without autoRefill, the scan stops after the slot where the first loaded
				// magazine was found, by pushing i past the end. With autoRefill it continues so
				// that every ammo slot is collected.
				if (breakTheLoop & !autoRefill)
					i = ghostInventorySize;
			}
			// Per-type round totals. They are used only to check whether the empty magazine's own
			// ammo type has any stock.
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			if (autoRefill) {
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
			// The gun's current magazine is rebuilt as a stack so it can take the slot the new
			// magazine comes from.
			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if (tipocargador > 0) {
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}
			ItemStack cargadordeReemplazo = null;
			// Without swapping, an empty magazine is not taken in exchange for one already in the
			// gun. If the gun has no magazine, an empty one can still be inserted.
			if (!intercambiar && tipocargador > 0)
				cargadorVacio = -1;
			// Auto refill runs only when no loaded magazine was found and an empty accepted
			// magazine exists.
			if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {
				if (municionLista > -1) {
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					// The top-up need is the capacity minus the current rounds, for example 30 - 0
					// = 30.
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					int tipomunicionAU = 0;
					// Prefers the ammo type the magazine last held. If that type has no stock, or
					// the tag holds no valid type, it falls back to the type of the first ammo
					// stack the scan met.
					switch (ctipomunicion) {
					case 1:
						if (stackSize1 > 0)
							tipomunicionAU = 1;
						break;
					case 2:
						if (stackSize2 > 0)
							tipomunicionAU = 2;
						break;
					case 3:
						if (stackSize3 > 0)
							tipomunicionAU = 3;
						break;
					}
					if (tipomunicionAU == 0) {
						ItemStack municionStack = ghostInventory[municionLista];
						if (municionStack != null) {
							Item municionItem = municionStack.func_77973_b();
							for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
								Item mpc = municionesAdmitidas[pc];
								if (mpc != null)
									if (mpc == municionItem)
										tipomunicionAU = pc + 1;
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
					// Takes rounds from each stack in slot order until the need is met. Trace: a
					// need of 30 with stacks of 20 and 16 empties the first stack (got 20, need
					// 10), takes 10 from the second (got 30, need 0) and stops.
					for (int mu = 0; mu < municionAUsarSize; mu++) {
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						if (stackTSize >= municionNecesaria) {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,
									municionNecesaria);
							municionDisponible += municionNecesaria;
							municionNecesaria = 0;
						} else {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible += stackTSize;
							municionNecesaria -= stackTSize;
						}
						if (municionNecesaria < 1)
							mu = municionAUsarSize;
					}
					// The magazine takes the chosen ammo type, and the cap keeps its round count
					// at or below municionmaxima.
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					int municionAcargar = cmunicion + municionDisponible;
					if (municionAcargar > cmunicionmaxima)
						municionAcargar = cmunicionmaxima;
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					// The refilled magazine is now handled as the loaded one below.
					cargadorListo = cargadorVacio;
				} else {
					// No ammo at all: with a magazine already in the gun, the empty magazine is
					// not swapped in.
					if (tipocargador > 0)
						cargadorVacio = -1;
				}
			}
			// The chosen slot receives the gun's old magazine (or null), which completes the swap
			// inside the array.
			if (cargadorListo > -1) {
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			} else {
				if (cargadorVacio > -1) {
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					ghostInventory[cargadorVacio] = cargadorenelArma;
				}
			}
			// The gun takes over the new magazine's values. tipocargadorAntes keeps the type held
			// before the swap, so getTextura plays the old magazine's removal frames first. The
			// inventory is written back only on this success path, which includes any ammo taken
			// by auto refill.
			if (cargadordeReemplazo != null) {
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

	/**
	 * Moves the gun's magazine into the inventory. For a player, the last four entries of the
	 * inventory array are excluded. When the chest item reports pockets through tieneBolsillos,
	 * the first six entries are skipped too. With no empty slot in that range nothing changes and
	 * false is returned.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer)
				ghostInventorySize = ghostInventorySize - 4;
			int startFrom = 0;
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0)
					startFrom = 6;
			}
			int espacioVacioU = -1;
			int espacioVacioP = -1;
			boolean breakTheLoop = false;
			// The loop runs over the whole range, so espacioVacioU ends as the last empty slot,
			// and that is where the magazine goes.
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack == null) {
					if (espacioVacioP < 0)
						espacioVacioP = i;
					espacioVacioU = i;
				}
				if (breakTheLoop)
					i = ghostInventorySize;
			}
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			if (espacioVacioU > -1) {
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
				// Only the type, rounds and capacity are cleared. tipomunicion keeps its value,
				// and a type of 0 makes getModel use the _SC models.
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);
				ghostInventory[espacioVacioU] = cargadorenelArma;
				// Action 2 with tipocargadorAntes set to the removed type plays that magazine's
				// removal frames. From tick 10 it plays the tipo-0 insertion frames, drawn as
				// _SC_A00.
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
	 * Searches the same slot range as sacarElCargador for the first
	 * TaldaTroItems.suspensionderedstoneActivada. It replaces that item with a new one-item stack
	 * of Items.field_151069_bo, sets lmunicion to 5000 and starts action 7 with a 20-tick limit.
	 * getTextura returns 0 for action 7, so the _SC model shows while it runs.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
		boolean funciono = false;
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer)
				ghostInventorySize = ghostInventorySize - 4;
			int startFrom = 0;
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0)
					startFrom = 6;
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
				if (breakTheLoop)
					i = ghostInventorySize;
			}
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
			ItemStack cargadorenelArma = null;
			if (suspencioRedS > -1) {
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
	 * Picks the held model from a code of tipocargador * 20 plus a frame offset. Without rounds,
	 * or during action 1, the idle model of the magazine shows. While firing, offset 1 appears on
	 * the ticks of the flash schedule. During actions above 1, the frame comes from getTextura,
	 * driven by the client counter in NotificationMercenaria and not by use ticks.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation(
				"modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		// A useRemaining of 0 gives tick 1000, which is treated as tick 0.
		int tick = 1000 - useRemaining;
		if (tick > 999)
			tick = 0;
		int texturajson = 0;
		boolean enable = true;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");

		texturajson = tipocargador * 20;

		// Flash schedule. Single fire flashes on ticks 1 and 2, though its shot fires at tick 0.
		// Burst flashes on ticks 1, 3 and 5 while tick is below municion * 2, and auto flashes on
		// each even tick up to municion * 2. Example: magazine type 1, burst, 10 rounds, tick 3
		// gives 1 + 20 = 21, _CC_disparo.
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
				}
				break;
			case 1:
				if (tick < municion * 2) {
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
				if (tick < municion * 2 + 1) {
					if (tick != 0 & tick % 2 == 0)
						texturajson = 1;
					else
						texturajson = 0;
				} else {
					texturajson = 0;
				}
				break;
			}
			texturajson = texturajson + tipocargador * 20;
		}

		// Actions above 1 are timed by the shared client counter, not by use ticks.
		if (accion > 1) {
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();

			// A negative counter is reset to 0, both stored and local.
			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// During action 5, holding the left mouse button zeroes only the local count, so the
			// first frame holds and no stapp is sent. On release, the accumulated lconteo is sent
			// as "lmuni_" plus the number and then cleared.
			if (accion == 5) {
				if (Mouse.isButtonDown(0)) {
					conteo100 = 0;
				} else {
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso > 0)
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
				}
			}

			// Passing limite + 1 resets the counter, so the sequence can start over.
			if (conteo100 > limite + 1) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// The modulo maps the count onto an animation tick, but a count equal to ciclos keeps
			// ciclos instead of 0 so the final frame is reached. With limite and ciclos at 20,
			// counts 0–19 stay as they are, 20 stays 20, 21 becomes 1 and 22 is reset to 0.
			int conteo101 = conteo100 % ciclos;
			if (conteo100 == ciclos) {
				conteo101 = ciclos;
			}
			texturajson = 0;
			texturajson = getTextura(accion, conteo101, pistola);
			// At the limit the client sends stapp to the server. func_77663_a ends the action once
			// the stapp tag is set.
			if (conteo100 == limite) {
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}
		}

		// Codes 0, 20, 40 and 60 select the _SC, _CC, _CL and _CG families. Offsets 1–2 are the
		// firing frames, 3–7 A00–A04, 11–12 Ldisparo and 13–17 LA00–LA04. Type 0 has no separate
		// firing or A01–A04 models. Codes not listed, such as 28–30 or anything above 77, keep the
		// default fusilMark2Lancer_SC location.
		switch (texturajson) {
		case 0:
		case 1:
		case 2:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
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
		}
		return modelresourcelocation;
	}

	/**
	 * Fires one round, server side only. It builds a bullet entity, sets its spread from the fire
	 * mode and its damage from the ammo type, then applies a critical roll and the gun's
	 * enchantments. The bullet is spawned only when the ammo type is not 0; with type 0 only the
	 * dry-fire sound plays.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if (!worldIn.field_72995_K) {
			EnchantmentHelper.func_77509_b((EntityLivingBase) playerIn);
			int spell1 = EnchantmentHelper.func_77517_e((EntityLivingBase) playerIn);
			// This is a critical hit when R > 19. Without the enchant bonus that never happens,
			// and each level of it adds one chance in 20.
			int R = (int) (Math.random() * 20) + spell1;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;
			float precision = 10;
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			// Spread per fire mode is 1 for single, 3 for burst and 6 for auto. Any other mode
			// keeps 10.
			switch (tipodisparo) {
			case 0:
				precision = 1;
				break;
			case 1:
				precision = 3;
				break;
			case 2:
				precision = 6;
				break;
			}
			bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, playerIn, 10, precision);
			// Ammo types 1–3 set the base damage and a hit count of 2. Any other type leaves zero
			// damage and zero hits.
			switch (tipomunicion) {
			case 1:
				damageM = 4.5f;
				damageI = 0.5f;
				cantDeEntidadesAfectadas = 2;
				break;
			case 2:
				damageM = 5f;
				damageI = 0.5f;
				cantDeEntidadesAfectadas = 2;
				break;
			case 3:
				damageM = 6f;
				damageI = 0.5f;
				cantDeEntidadesAfectadas = 2;
				break;
			default:
				damageM = 0;
				damageI = 0;
				cantDeEntidadesAfectadas = 0;
			}
			bala55645.setPrecision(precision);
			bala55645.setDamage(damageM);
			bala55645.setDamageI(damageI);
			bala55645.setCantDamage(cantDeEntidadesAfectadas);
			bala55645.setIgnorar(ignorar);
			// The critical hit doubles only the base damage, because the enchantment bonus is
			// added afterward. Trace: type 3 with a critical and enchant level 2 gives 6 * 2 = 12,
			// then 12 + 1 + 0.5 = 13.5.
			if (R > 19) {
				bala55645.setIsCritical(true);
				bala55645.setDamage(bala55645.getDamage() * 2.0f);
			}
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if (spell > 0) {
				bala55645.setDamage(bala55645.getDamage() + (spell * 0.5f) + 0.5f);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0) {
				bala55645.setKnockbackStrength(spell);
			}
			// If both enchantments are present, this one's level overwrites the knockback set just
			// above.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if (spell > 0) {
				bala55645.setKnockbackStrength(spell);
			}
			// The bullet is set on fire only for ammo type 2 with either of the two enchantments.
			if (tipomunicion == 2 & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)) {
				bala55645.setIsOnFire(true);
			}
			if (tipomunicion == 2 & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)) {
				bala55645.setIsOnFire(true);
			}

			if (tipomunicion == 0) {
				worldIn.func_72956_a(playerIn, soundDisparo01, 0.3f, 0.3f);
			} else {
				worldIn.func_72956_a(playerIn, soundDisparo00, 0.3f, 0.3f);
				worldIn.func_72838_d(bala55645);
			}
		}
	}

	/**
	 * Short-range cut on the first entity that util.getAquienLeEstoyApuntando returns for ranges 3
	 * and 3. It zeroes the target's hurt-resistance time so that hits on consecutive calls land,
	 * and stops its X and Z motion. It deals 0.25 through attackEntityFrom with a mob damage
	 * source, then lowers health by a further 0.25 directly. Returns whether a target was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		// && binds looser than &, so the size check runs before get(0) and both instanceof tests
		// are ANDed after it.
		if (entidades.size() > 0 && entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
			cortando = true;
			target = (EntityLivingBase) entidades.get(0);
			target.field_70172_ad = 0;
			target.field_70159_w = 0.0D;
			target.field_70179_y = 0.0D;
			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
			float damageM = 0.25f;
			float damageI = 0.25f;
			target.func_70097_a(damagesourceX, damageM);
			target.func_70606_j(target.func_110143_aJ() - damageI);
		}
		return cortando;
	}

	/**
	 * Runs on each use tick on both sides, but disparo acts only on the server. Rounds are not
	 * deducted here; func_77615_a deducts them on release. With no rounds, enable false, or an
	 * action above 2 running, item use stops at once.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000 - count;
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");

		if (accion > 2)
			enable = false;
		if (municion > 0 & enable) {
			switch (tipodisparo) {
			case 0:
				// Single fire shoots once, on the first use tick.
				if (tick == 0) {
					disparo(pistola, playerIn, worldIn);
				}
				break;
			// Burst fires at ticks 1, 3 and 5, cut short by the tick < municion * 2 bound. With 2
			// rounds, only ticks 1 and 3 fire.
			case 1:
				if (tick < municion * 2) {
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
			// Auto fires on each even tick from 2 up to municion * 2, so 3 rounds fire at ticks 2,
			// 4 and 6.
			case 2:
				if (tick != 0 & tick % 2 == 0 & tick < municion * 2 + 1) {
					if (tick % 2 == 0) {
						disparo(pistola, playerIn, worldIn);
					}
				}
				break;
			}
		} else {
			playerIn.func_71034_by();
		}
	}

	/**
	 * Ammo is deducted on release, using the same schedule as onUsingTick. Burst deducts tick/2,
	 * at most 3. Auto deducts (tick-1)/2, so release at tick 7 counts the shots at 2, 4 and 6. The
	 * count floors at 0.
	 */
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		// A timeLeft of 0 from func_77654_b gives tick 1000. There burst deducts 3 and auto
		// deducts 499, which then floors at 0.
		int tick = 1000 - timeLeft;
		int ciclo = 8;
		if (!worldIn.field_72995_K) {
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			// Returning here skips both the deduction and the final reset of enable.
			if (!enable)
				return;
			// the dummy swaps itself back for the real weapon, keeping its NBT
			if (esUnDummy() && playerIn instanceof EntityPlayer) {
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				// tipoDePistola (20 from intialize) chooses the replacement item through
				// armasDisparables.demeLaPistola. The metadata tag holds the damage value recorded
				// at initialisation, and the new stack gets this stack's tag compound.
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);
				int slot = playerIn.field_71071_by.field_70461_c;
				playerIn.field_71071_by.func_70299_a(slot, pistola01);
			}
			int accion = util.getInttag(pistola, "accion");
			// While an action above 1 runs, no rounds are deducted.
			if (accion > 1)
				enable = false;
			if (enable & municion > 0) {
				switch (tipodisparo) {
				case 0:
					municion--;
					break;
				case 1:
					if (tick < 6)
						municion -= tick / 2;
					else
						municion -= 3;
					break;
				case 2:
					municion -= (tick - 1) / 2;
					break;
				}
				if (municion < 0)
					municion = 0;
				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);
			}

			// With enchantment field_77342_w, one round or fewer refills the gun to
			// municionmaxima, so the reemplazar request below is raised only when municionmaxima
			// itself is below 1.
			if (municion <= 1 & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)) {
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}

			// An empty gun requests a replacement, and func_77663_a then starts action 4 on a
			// later tick.
			if (municion < 1) {
				util.setBooleantag(pistola, "reemplazar", true);
			}
			util.setBooleantag(pistola, "enable", true);
		}
	}

	/**
	 * Reached when the 1000-tick use runs out. It handles the release with timeLeft 0.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	/**
	 * 1000 is the base from which tick = 1000 - remaining is computed in onUsingTick, getModel and
	 * func_77615_a.
	 */
	public int func_77626_a(ItemStack pistola) {
		return 1000;
	}

	/**
	 * No use animation is applied while the item is in use.
	 */
	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

	/**
	 * A newly crafted stack is initialised from its metadata right away.
	 */
	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		intialize(pistola);
	}

	/**
	 * Resets the gun's NBT from its metadata. Groups of five (1–5, 6–10, 11–15) pick magazine type
	 * 1, 2 or 3 with capacity 30, 60 or 99. Metadata 0 or above 15 gets no magazine, 0 rounds and
	 * ammo type 0. Setting inicializado stops the right-click and swing hooks from running this
	 * again.
	 */
	public static void intialize(ItemStack pistola) {
		int mm = 0;
		int tc = 0;
		switch (pistola.func_77960_j()) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			mm = 30;
			tc = 1;
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			mm = 60;
			tc = 2;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			mm = 99;
			tc = 3;
			break;
		default:
			mm = 0;
			tc = 0;
		}
		int m = 0;
		int tm = 0;
		// Position within a group: the first is empty with ammo type 1, the second full of type 1,
		// the third full of type 2 and the fourth full of type 3. The fifth gets a random 0 to mm
		// - 1 rounds of type 1 or 2. Example: metadata 8 gives capacity 60, magazine type 2 and 60
		// rounds of type 2.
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
			// (int)(Math.random() * 2) is 0 or 1, so the random ammo type is 1 or 2, never 3.
			tm = (int) (Math.random() * 2) + 1;
			break;
		default:
			m = 0;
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
		// The gun starts in burst mode (1), and fire modes range from 0 to 2.
		util.setInttag(pistola, "tipodisparo", 1);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 2);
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
		int[] array = { 0 };
		util.setIntArraytag(pistola, "resourcesArray", array);
		// disparo passes ignorar to every bullet through setIgnorar.
		int[] i = new int[] { -2 };
		util.setIntArraytag(pistola, "ignorar", i);
		// func_77615_a reads this value to pick the weapon that replaces the dummy on release.
		util.setInttag(pistola, "tipoDePistola", 20);
	}

	/**
	 * Enchantability of 1.
	 */
	public int func_77619_b() {
		return 1;
	}

	/**
	 * Adds four tooltip lines: the round count, the magazine description, the take-out hint and
	 * the ammo name. An ammo type outside 1–3, or a magazine type outside 0–3, leaves its line as
	 * an empty string, and that line is still added.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced) {
		int municion = util.getInttag(pistola, "municion");
		String lore = "municion=" + municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines 55645 whith 5.56x45mm Munition";
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		switch (tipomunicion) {
		case 1:
			lore2 = " Standar 5.56x45mm munition";
			break;
		case 2:
			lore2 = "RedStone 5.56x45mm munition";
			break;
		case 3:
			lore2 = "Obsidian 5.56x45mm munition";
			break;
		}
		switch (util.getInttag(pistola, "tipocargador")) {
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
			lore0 = "Long Magazine";
			break;
		}
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}
}
