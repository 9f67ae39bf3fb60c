/*
 * Implements a firearm as an ItemBow whose whole state lives in the stack's NBT tags: magazine
 * type, round count, ammo type, firing mode, and an 'accion' code that drives the reload
 * animations. Right-click starts a 1000-tick use. onUsingTick fires bullets through disparo on
 * fixed ticks for each firing mode, and the release handler then deducts those shots from
 * 'municion' and may set 'reemplazar'. On the server, the held-item update turns the 'extraer' and
 * 'reemplazar' flags into magazine swaps with the entity's stored inventory through
 * ponerUnCargador or sacarElCargador, and sets 'accion', 'limite' and 'ciclos'. The client-side
 * getModel then plays that action frame by frame through getTextura and, on its last frame, sends
 * 'stapp' to the server, whose next update clears the action and both flags.
 */
package taldatro.items.armasdefuego.fusilm4a1;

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

public class fusilM4A1 extends ItemBow {
	/**
	 * Registers the item with GameRegistry under 'fusilM4A1', with the translation key prefixed by
	 * 'modmercenario_', places it in Mercenary.herramientas, and marks it as having subtypes,
	 * since the metadata later decides magazine and ammo in intialize.
	 */
	public fusilM4A1() {

		String name = "fusilM4A1";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	/**
	 * Model path prefix; getModel appends suffixes such as '_CC_A02' to it to pick the model for
	 * each animation frame.
	 */
	static public String base = "modmercenario:fusilm4a1/fusilM4A1";
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * Unloading the redstone suspension reuses the reload sound id, so getSoundLReload and
	 * getSoundLUnload return the same string.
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
	 * Order matters: ponerUnCargador turns an index in this array into an ammo type as index + 1,
	 * so standard is 1, redstone 2 and obsidian 3, matching the tooltip and the damage table in
	 * disparo. A new array is built on each call.
	 */
	public static Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = { TaldaTroItems.bala55645mm_Standar, TaldaTroItems.bala55645mm_Redstone,
				TaldaTroItems.bala55645mm_Obsidiana };
		return municionesAdmitidas;
	}

	/**
	 * Magazine types that ponerUnCargador accepts from the inventory; a magazine whose
	 * 'tipocargador' is 0 or above 3 is ignored there.
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = { 1, 2, 3 };
		return tiposDeCargadorAdmitidos;
	}

	/**
	 * The argument is ignored; every magazine type uses the same item, which ponerUnCargador
	 * compares by identity against each inventory stack.
	 */
	public static Item getCargadorAdmitido(int tc) {
		return TaldaTroItems.cargador55645;
	}

	/**
	 * Turns the three values the gun stores into an inventory magazine stack, so a magazine
	 * leaving the gun keeps its type, ammo type and round count.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
	}

	/**
	 * Returns the same key for every metadata, so all variants share one display name.
	 */
	@Override
	public String func_77667_c(ItemStack pistola) {
		return "fusilM4A1";
	}

	/**
	 * Always false in this class, so the stack-replacement branch at the start of func_77615_a
	 * never runs here.
	 */
	boolean esUnDummy() {
		return false;
	}

	/**
	 * Only metadata 1 is listed; intialize turns that stack into an empty gun holding a standard
	 * magazine set for ammo type 1.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
		ItemStack pistola00 = new ItemStack(itemIn, 1, 1);
		subItems.add(pistola00);
	}

	/**
	 * Stacks that never went through crafting get their tags on the first right-click. The use
	 * then starts with the 1000-tick duration from func_77626_a, which onUsingTick, getModel and
	 * the release handler all count down from.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// Se inicializan las pistolas que no se puedan inicializar desde crafteo
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado)
			intialize(pistola);

		util.fantasmaRigthClick(playerIn, pistola);
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}

	/**
	 * Sneaking during a swing only raises the 'extraer' flag; the magazine change itself happens
	 * later in func_77663_a, which reads the flag and clears it at the end of the animation.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		World worldIn = shootingEntity.func_130014_f_();
		// Se inicializan las pistolas que no se puedan inicializar desde crafteo
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado)
			intialize(pistola);

		if (shootingEntity.func_70093_af()) {
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);
		return false;
	}

	/**
	 * Frames for pulling a magazine out. Each tipo adds 20, so the values index the 20-wide model
	 * blocks in getModel: for tipo 1 the list 23, 23, 23, 24, 25, 25, 26, 27... steps from _CC_A00
	 * to _CC_A04 and then holds the last pose. Any other tipo, 0 included, keeps the base list,
	 * whose values 3 to 7 all map to _SC_A00.
	 */
	static int[] getResourcesArraySacar(int tipo) {
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7 };
		switch (tipo) {
		case 1: {
			int[] array1 = { 3 + 20, 3 + 20, 3 + 20, 4 + 20, 5 + 20, 5 + 20, 6 + 20, 7 + 20, 7 + 20, 7 + 20, 7 + 20,
					7 + 20 };
			array = array1;
			break;
		}
		case 2: {
			int[] array2 = { 3 + 40, 3 + 40, 3 + 40, 4 + 40, 5 + 40, 5 + 40, 6 + 40, 7 + 40, 7 + 40, 7 + 40, 7 + 40,
					7 + 40 };
			array = array2;
			break;
		}
		case 3: {
			int[] array3 = { 3 + 60, 3 + 60, 3 + 60, 4 + 60, 5 + 60, 5 + 60, 6 + 60, 7 + 60, 7 + 60, 7 + 60, 7 + 60,
					7 + 60 };
			array = array3;
			break;
		}
		default:
			break;
		}
		return array;
	}

	/**
	 * Frames for inserting a magazine, the same poses in reverse: for tipo 1 the list starts at 27
	 * (_CC_A04) and ends at 23 (_CC_A00). The default list used for tipo 0 has ten entries;
	 * getTextura holds the last entry once the index runs past the end.
	 */
	static int[] getResourcesArrayMeter(int tipo) {
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7 };
		switch (tipo) {
		case 1: {
			int[] array4 = { 3 + 24, 3 + 24, 3 + 24, 4 + 22, 5 + 20, 5 + 20, 6 + 18, 7 + 16, 7 + 16, 7 + 16, 7 + 16,
					7 + 16 };
			array = array4;
			break;
		}
		case 2: {
			int[] array5 = { 3 + 44, 3 + 44, 3 + 44, 4 + 42, 5 + 40, 5 + 40, 6 + 38, 7 + 36, 7 + 36, 7 + 36, 7 + 36,
					7 + 36 };
			array = array5;
			break;
		}
		case 3: {
			int[] array6 = { 3 + 64, 3 + 64, 3 + 64, 4 + 62, 5 + 60, 5 + 60, 6 + 58, 7 + 56, 7 + 56, 7 + 56, 7 + 56,
					7 + 56 };
			array = array6;
			break;
		}
		default:
			break;
		}
		return array;
	}

	/**
	 * Twenty frames, four per pose, over the _LA00 to _LA04 models of the block for magazine type
	 * r; for r = 2, index 9 gives 15 + 40 = 55, the _CL_LA02 model.
	 */
	static int[] getRedstoneArray(int r) {
		int[] array = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17 };
		switch (r) {
		case 1: {
			int[] array1 = { 13 + 20, 13 + 20, 13 + 20, 13 + 20, 14 + 20, 14 + 20, 14 + 20, 14 + 20, 15 + 20,
					15 + 20, 15 + 20, 15 + 20, 16 + 20, 16 + 20, 16 + 20, 16 + 20, 17 + 20, 17 + 20, 17 + 20, 17 + 20 };
			array = array1;
			break;
		}
		case 2: {
			int[] array2 = { 13 + 40, 13 + 40, 13 + 40, 13 + 40, 14 + 40, 14 + 40, 14 + 40, 14 + 40, 15 + 40,
					15 + 40, 15 + 40, 15 + 40, 16 + 40, 16 + 40, 16 + 40, 16 + 40, 17 + 40, 17 + 40, 17 + 40, 17 + 40 };
			array = array2;
			break;
		}
		case 3: {
			int[] array3 = { 13 + 60, 13 + 60, 13 + 60, 13 + 60, 14 + 60, 14 + 60, 14 + 60, 14 + 60, 15 + 60,
					15 + 60, 15 + 60, 15 + 60, 16 + 60, 16 + 60, 16 + 60, 16 + 60, 17 + 60, 17 + 60, 17 + 60, 17 + 60 };
			array = array3;
			break;
		}
		default:
			break;
		}
		return array;
	}

	/**
	 * Picks the frame for a long action. For actions 2, 3 and 4, ticks 0 to 9 play the removal of
	 * the previous magazine from 'tipocargadorAntes', and ticks 10 and up play the insertion of
	 * the current one at index tick - 10, clamped to the last entry. Example: previous type 1 at
	 * tick 4 gives 25 (_CC_A02); current type 2 at tick 13 gives index 3, so 4 + 42 = 46
	 * (_CL_A03).
	 */
	static int getTextura(int accion, int tick, ItemStack pistola) {
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		if (accion == 2 | accion == 3 | accion == 4) { // ciclo completo sacar el cargador
			if (tick < 10) { // Periodo de sacar el cargador
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				if (tick < resourcesSize) {
					return resources[tick];
				} else {
					return resources[resourcesSize - 1];
				}
			} else if (tick > 9) {// periodo para meter el cargador
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if (tick - 10 < resourcesSize) {
					return resources[tick - 10];
				} else {
					return resources[resourcesSize - 1];
				}
			}
		} else if (accion == 5) { // anadir Suspencion de Redstone
			// Actions 5 and 10 show the still model of the current magazine's block; any other
			// action returns 0, the model without a magazine.
			return tipocargador * 20;
		} else if (accion == 10) { // No tiene muniones
			return tipocargador * 20;
		}
		return 0;
	}

	/**
	 * Runs each tick while the gun is held, on the server side only, as the state machine for
	 * magazine changes. With no action running, it turns 'extraer' or 'reemplazar' into action 2,
	 * 3, 4 or 10. Once 'stapp' is set, it plays the closing sound and returns to action 0.
	 */
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		if (isSelected & !worldIn.field_72995_K) {
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			boolean stapp = util.getBooleantag(pistola, "stapp");
			if (accion == 0) {
				int ccambio = 0;
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				ccambio = util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				if (accion == 0 & extraer) {
					if (tipocargador == 0) { // si no tiene cargador se busca en el inventario y se pone si lo hay
						// En esta arma probablemente este condicional no deberia de ir
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						int metaX = util.getInttag(pistola, "tipocargador");
						// Passes intercambiar true, so an empty gun may take even an empty
						// magazine from the inventory; on success the tags already hold action 3
						// and the animation timers.
						if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
							// ponerUnCargador se ocupo de configurar el arma y los attirbutos pertinentes
							accion = 3;
						} else {
							perderTiempo = true;
						}
					}
					// Uses the value read before the insertion attempt above, so a magazine just
					// put into an empty gun is not pulled straight back out in the same tick.
					if (tipocargador != 0) {// se saca el cargador y se guarda en el inventario
						int tca = util.getInttag(pistola, "tipocargador");
						// sacarElCargador returns false when there is no free slot, which sends
						// the gun to the waiting action 10 below.
						if (sacarElCargador(playerIn, pistola, 2)) {
							accion = 2;
							if (tca > 0) {
								worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
							}
						} else {
							perderTiempo = true;
						}
					}
				}
				// Set by func_77615_a when the magazine runs dry. It is skipped in a tick where
				// 'extraer' already started an action, and both flags are cleared together at the
				// 'stapp' reset, so a pending request is dropped if 'extraer' ran first.
				if (accion == 0 & reemplazar) { // metodo usado para recargar el arma, de ser posible, y automaticamente
												// se busca en el inventario
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					// Passes intercambiar false: unless autoRefill is on, a gun that still holds a
					// magazine only takes a loaded one.
					if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
						// ponerUnCargador se ocupo de configurar el arma y los attirbutos pertinentes
						if (tca > 0) {// el arma tenia un cargador
							worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
						}
						accion = 4;
					} else {
						perderTiempo = true;
					}
				}
				// A failed change still runs a 20-step action 10, so the client plays it and sends
				// 'stapp', which clears the request flags; without this the same request would be
				// retried every tick.
				if (accion == 0 & perderTiempo) { // no se pudo cambiar el cargador, solo se espera
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					int limite = 20;
					util.setInttag(pistola, "limite", limite);
					util.setInttag(pistola, "ciclos", limite);
				}
			}
			// Closes an action once the 'stapp' tag is true, whatever the action is; getModel
			// sends a 'stapp' message to the server when its animation count reaches 'limite'.
			if (stapp) {
				switch (accion) {
				case 6:
				case 7:
				case 8:
					break;
				// After an insertion (actions 3 and 4), the reload sound plays only if a magazine
				// actually ended up in the gun.
				case 3:
				case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0) {// el arma ya tiene un cargador puesto
						worldIn.func_72956_a(playerIn, soundReload, 0.8f, 0.8f);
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
	 * Fits a magazine from the entity's stored inventory into the gun and puts the gun's current
	 * magazine, or null when it had none, into the freed slot. The order of preference is the
	 * first magazine with rounds, then an empty one refilled from loose ammo when autoRefill is
	 * on, then a plain empty one. On success it copies the new magazine's tags into the gun,
	 * stores accion and 20-step timers, writes the inventory back and returns true; non-living
	 * entities and failed searches change nothing.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill,
			boolean intercambiar, int accion) {
		// Without this, a gun that still holds a magazine would clear cargadorVacio below, and the
		// refill path, which needs an empty magazine, could never run.
		if (autoRefill) { // con autoRefill siempre se intercambia el cargador
			intercambiar = true;
		}
		boolean funciono = false;
		int tipocargador = 0;
		int tipomunicion = 0;
		int municion = 0;
		int municionmaxima = 0;
		// se crea esta variable para saber cual era el Cargador anterior, esto permite
		// usar el movimiento inverso al usado para sacar el cargador
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			// Works on an array read from the entity's NBT; nothing takes effect until
			// escribirInventarioToNBT writes it back at the end.
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;
			//Getting the right ammo, magazines and the munitions lists
			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			Item cargador = getCargadorAdmitido(0);
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			// se buscan cargadores y municiones
			boolean breakTheLoop = false;
			// Records the first loaded and the first empty accepted magazine. Without autoRefill
			// the scan stops at the first loaded one, so an empty magazine is only seen in earlier
			// slots; with autoRefill it runs to the end to list every ammo stack by type.
			for (int i = 0; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();
					if (ghostItem == cargador) {
						// Compares the magazine's 'tipocargador' with each accepted type; a match
						// fills at most one of the two indexes, since each keeps its first value.
						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
							tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
								municion = util.getInttag(ghostItemStack, "municion");
								if (municion > 0) {
									if (cargadorListo < 0) {// encontre un cargador con menor id que tiene munciones
										cargadorListo = i;
										breakTheLoop = true;
									}
								} else {
									if (cargadorVacio < 0) {// encontre un cargador vacio
										cargadorVacio = i;
									}
								}
							}
						}
					}
					if (autoRefill) {
						for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
							Item mpc = municionesAdmitidas[pc];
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
								default:
									break;
								}
								if (municionLista < 0) {// dando el tipo con menor id
									municionLista = i;
								}
							}
						}
					}
				}
				// Setting i to the size ends the loop after this pass.
				if (breakTheLoop & !autoRefill) {
					i = ghostInventorySize;
				}
			}
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			// Totals per ammo type, used only to decide whether the empty magazine's own ammo type
			// is on hand.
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
			// Rebuilds the gun's current magazine as a stack so it can take the place of the one
			// coming in; it stays null for an empty gun, which leaves that inventory slot empty.
			ItemStack cargadorenelArma = null;
			tipocargador = util.getInttag(pistola00, "tipocargador");
			if (tipocargador > 0) {
				tipomunicion = util.getInttag(pistola00, "tipomunicion");
				municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}
			ItemStack cargadordeReemplazo = null;
			// Without a swap, a gun that holds a magazine may not take an empty one, only a loaded
			// one found in the scan.
			if (!intercambiar) { // no se puede poner un cargador sin antes sacar el que ya se tiene
				if (tipocargador > 0)
					cargadorVacio = -1;
			}
			// Refill example: an empty 30-round magazine of ammo type 1 and type 1 stacks of 20
			// and 16, in that order. The first stack is used up, leaving 10 needed, the second
			// loses 10, and the magazine gets 30 rounds and becomes cargadorListo.
			if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {// si encontre un cargador vacio y autoRefill
				if (municionLista > -1) {// y encontre munciones
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					int tipomunicionAU = 0;
					switch (ctipomunicion) {
					case 1:
						if (stackSize1 > 0) {
							tipomunicionAU = 1;
						}
						break;
					case 2:
						if (stackSize2 > 0) {
							tipomunicionAU = 2;
						}
						break;
					case 3:
						if (stackSize3 > 0) {
							tipomunicionAU = 3;
						}
						break;
					default:
						break;
					}
					if (tipomunicionAU == 0) {// si el tipo de municion del cargardor vacio no se encontro se usara
												// el tipo de municion de la primera entrada del inventario
						ItemStack municionStack = ghostInventory[municionLista];
						if (municionStack != null) {
							Item municionItem = municionStack.func_77973_b();
							// municionLista only ever points at a listed ammo item, so this
							// fallback always yields a type from 1 to 3.
							for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
								Item mpc = municionesAdmitidas[pc];
								if (mpc != null && mpc == municionItem) {
									tipomunicionAU = pc + 1;
								}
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
					default:
						break;
					}
					// esta parte deberia de ser una funcion por separado
					ItemStack stackT = null;
					int stackTSize = 0;
					int municionAUsarSize = municionAUsar.size();
					for (int mu = 0; mu < municionAUsarSize; mu++) {
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						// Takes what is still needed from each stack in inventory order, storing
						// decrementarStackSize's result back in the slot.
						if (stackTSize >= municionNecesaria) {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible += municionNecesaria;
							municionNecesaria = 0;
						} else {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible += stackTSize;
							municionNecesaria -= stackTSize;
						}
						if (municionNecesaria < 1) {
							mu = municionAUsarSize;
						} // optimizando un poco el bucle
					}
					// se coloca el tipo de municion que se usara al cargador vacio
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					int municionAcargar = cmunicion + municionDisponible;
					if (municionAcargar > cmunicionmaxima) {
						municionAcargar = cmunicionmaxima;
					}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					// Marking the refilled magazine as cargadorListo makes the swap below treat it
					// like a magazine that was found loaded.
					cargadorListo = cargadorVacio;
				} else {// sin municiones no se cambia por un cargador vacio si el arma ya tiene cargador
					if (tipocargador > 0)
						cargadorVacio = -1;
				}
			}
			if (cargadorListo > -1) {// en caso de haber podido, de recargar el arma la entrada del cargador sera el
										// cargador con balas
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma; // se coloca el cargador que se coloco en el arma
			} else if (cargadorVacio > -1) { // en caso de haber podido al menos colocar el cargador vacio la entrada
												// del cargador sera el vacio
				cargadordeReemplazo = ghostInventory[cargadorVacio];
				ghostInventory[cargadorVacio] = cargadorenelArma;// se coloca el cargador que se coloco en el arma
			} // en caso de no haberse podido en cambiar el cargador el proceso no podra
				// continuar
			if (cargadordeReemplazo != null) {
				tipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador", tipocargador);
				tipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion", tipomunicion);
				municion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", municion);
				municionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
				util.setInttag(pistola00, "municionmaxima", municionmaxima);
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);// se necesita para calcular la animacion
				int limite = 20;
				util.setInttag(pistola00, "limite", limite);
				util.setInttag(pistola00, "ciclos", limite);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}

	/**
	 * Moves the gun's magazine into the last empty slot found, then zeroes the gun's magazine
	 * type, round count and maximum while leaving 'tipomunicion' as it was. For players the scan
	 * ignores the last four entries of the array, and it starts at index 6 when
	 * armasDisparables.tieneBolsillos reports pockets on the entity's func_71124_b(3) stack. With
	 * no empty slot it returns false and changes nothing.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false;
		int tipocargador = 0;
		int tipomunicion = 0;
		int municion = 0;
		// se crea esta variable para saber cual era el Cargador anterior, esto permite
		// usar el movimiento inverso al usado para sacar el cargador
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer) {
				ghostInventorySize -= 4;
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
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack == null) {
					if (espacioVacioP < 0) {
						espacioVacioP = i; // espacioVacioP contendra el valor minimo de los espacios vacios del
											// inventario
					}
					espacioVacioU = i; // esparioVacioU contendra el ultimo espacio vacio
				}
				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			if (espacioVacioU > -1) { // en caso de haber un espacio vacio
				tipocargador = util.getInttag(pistola00, "tipocargador");
				tipomunicion = util.getInttag(pistola00, "tipomunicion");
				municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);
				ghostInventory[espacioVacioU] = cargadorenelArma;
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);// se necesita para calcular la animacion
				int limite = 20;
				util.setInttag(pistola00, "limite", limite);
				util.setInttag(pistola00, "ciclos", limite);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}

	/**
	 * Finds the first suspensionderedstoneActivada stack in the same slot range as
	 * sacarElCargador, replaces the whole stack with one item of Items.field_151069_bo, and sets
	 * 'lmunicion' to 5000 with action 7 and 20-step timers. Action 7 ends in func_77663_a without
	 * a sound. It returns false and changes nothing when no such stack exists or the entity is not
	 * living.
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
				ghostInventorySize -= 4;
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
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
			ItemStack cargadorenelArma = null;
			if (suspencioRedS > -1) {
				int lmunicion = 5000;
				util.setInttag(pistola00, "lmunicion", lmunicion);
				util.setInttag(pistola00, "accion", 7);
				int limite = 20;
				util.setInttag(pistola00, "limite", limite);
				util.setInttag(pistola00, "ciclos", limite);
				ghostInventory[suspencioRedS] = botellaVacia;
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}

	/**
	 * Chooses the client-side model for the held gun from the remaining use count. At action 0
	 * with rounds loaded, it shows firing frames on the same ticks on which onUsingTick fires,
	 * offset by 20 per magazine type. During a long action, it steps the shared counter from
	 * NotificationMercenaria through getTextura and tells the server when the animation ends.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		// modelo default
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation(
				"modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		// A remaining count of 0 or less gives tick 1000 or more, which is folded to 0.
		int tick = 1000 - useRemaining;
		if (tick > 999)
			tick = 0;
		// Valores default
		int texturajson = 0; // permite determinar que textura mostrar
		boolean enable = true;
		/*
		 * determinar la textura a usar segun el estado de la pistola: Texturajson de
		 * 0-19 para el modelo SC, de 20-39 para el modelo CC, de 40-59 para el modelo
		 * CL y de 60-79 para el modelo CG
		 */
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int tcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		// Still model for the current magazine: 0, 20, 40 or 60 for types 0 to 3; the firing
		// branch below replaces this value and adds the offset again.
		texturajson = tipocargador * 20;
		if (accion < 1 & municion > 0) {
			switch (tipodisparo) {
			case 0: // normal
				switch (tick) {
				case 1:
					// articulaciones
					texturajson = 1;
					break;
				case 2:
					// abierto
					texturajson = 1;
					break;
				default:
					texturajson = 0;
					break;
				}
				break;
			case 1: // rafaga de 3 disparos
				// Matches the burst in onUsingTick: frames on ticks 1, 3 and 5 while tick is below
				// twice the rounds, so with 2 rounds only ticks 1 and 3 flash.
				if (tick < municion * 2) {
					switch (tick) {
					case 1:
						// Articulaciones
						texturajson = 1;
						break;
					case 3:
						// Disparo
						texturajson = 1;
						break;
					case 5:
						// Disparo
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
			case 2: // disparo continuo
				// Even ticks from 2 up to twice the rounds flash; with 3 rounds that is ticks 2, 4
				// and 6.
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
			default:
				break;
			}
			// Example: magazine type 2 at tick 1 in normal mode gives 1 + 40 = 41, the _CL_disparo
			// model.
			texturajson += tipocargador * 20;
		}
		// Actions above 1 ignore the use tick and follow conteo100 from NotificationMercenaria,
		// with a negative value reset to 0.
		if (accion > 1) { // ciclo largo autocompletado
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();
			if (conteo100 < 0) {
				// por alguna razon el valor del conteo se pierde en el cliente
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// solo la accion 5 Añadir suspencion de redstone
			if (accion == 5) {
				// For action 5, holding mouse button 0 keeps restarting the count; otherwise the
				// amount from getlconteoAndSetToZero, if positive, goes to the server in an
				// 'lmuni_' message.
				if (Mouse.isButtonDown(0)) {
					conteo100 = 0; // reinicio disparado al oprimir el boton izquierdo del mouse
				} else {
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso > 0) {
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
					}
				}
			}
			// pattern for reinitializing tick counter
			if (conteo100 > limite + 1) {// Valor limite de la animacion
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// With ciclos 20, count 20 stays 20 instead of wrapping to 0, so the final insertion
			// frame (index 10 of getResourcesArrayMeter) is shown; count 21 wraps to 1.
			int conteo101 = conteo100 % ciclos;
			if (conteo100 == ciclos) {
				conteo101 = ciclos;
			}
			texturajson = 0;
			texturajson = getTextura(accion, conteo101, pistola);
			// With limite 20, the message goes out on the same count that shows the final
			// insertion frame.
			if (conteo100 == limite) {
				// se avisa al servidor que termino la animacion
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}
		}
		// Each block of 20 follows one layout: +0 still, +1 and +2 firing, +3 to +7 magazine poses
		// A00 to A04, +11 and +12 Ldisparo, and +13 to +17 LA00 to LA04. The block without a
		// magazine (0 to 19) differs: 1, 2, 8 to 10, 18 and 19 use _SC, and 3 to 7 share _SC_A00.
		// Values with no case keep the location built at the top.
		switch (texturajson) {
		// Modelo sin cargador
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
			// Animacion Cargar Suspencion de redstone
			modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory");
			break;
		case 12:
			// Animacion Cargar Suspencion de redstone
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
		// Modelo con cargador corto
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
		// Animacion Cargar Suspencion de redstone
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
		// Modelo con cargador largo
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
		// Animacion Cargar Suspencion de redstone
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
		// Modelo con cargador grande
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
		// Animacion Cargar Suspencion de redstone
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

	/**
	 * Spawns one bullet on the server, or only plays the empty sound when 'tipomunicion' is 0.
	 * Spread comes from the firing mode (1 normal, 3 burst, 6 continuous, 10 for any other value)
	 * and damage from the ammo type; setPrecision sets the same spread the entity was built with.
	 * 'municion' is not touched here, because func_77615_a deducts the shots when the use ends.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if (!worldIn.field_72995_K) {
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			// Critical roll: (int)(Math.random() * 20) is 0 to 19, so R passes 19 only when
			// func_77517_e adds at least 1; at level 1, a roll of 19 gives 20 and doubles the
			// damage.
			int R = (int) (Math.random() * 20) + spell1;
			// Valores default
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0.0f;
			float damageI = 0.0f;
			float precision = 10f;
			// leyendo tipos de municion
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			switch (tipodisparo) {
			case 0:
				precision = 1f;
				break;
			case 1:
				precision = 3f;
				break;
			case 2:
				precision = 6f;
				break;
			default:
				break;
			}
			// generando la entidad
			bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, playerIn, 10.0f, precision);
			// aplicando los atributos segun el tipo de municion
			switch (tipomunicion) {
			case 1:
				damageM = 4.5f;
				damageI = 0.5f;
				cantDeEntidadesAfectadas = 2;
				break;
			case 2:
				damageM = 5.0f;
				damageI = 0.5f;
				cantDeEntidadesAfectadas = 2;
				break;
			case 3:
				damageM = 6.0f;
				damageI = 0.5f;
				cantDeEntidadesAfectadas = 2;
				break;
			default:
				damageM = 0.0f;
				damageI = 0.0f;
				cantDeEntidadesAfectadas = 0;
				break;
			}
			bala55645.setPrecision(precision);
			bala55645.setDamage(damageM);
			bala55645.setDamageI(damageI);
			bala55645.setCantDamage(cantDeEntidadesAfectadas);
			bala55645.setIgnorar(ignorar);
			// se aplican encantamientos
			// golpe critico al azar
			if (R > 19) {
				bala55645.setIsCritical(true);
				bala55645.setDamage(bala55645.getDamage() * 2);
			}
			// contador por indice de impactos poder
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if (spell > 0) {
				bala55645.setDamage(bala55645.getDamage() + (0.5f * spell) + 0.5f);
			}
			// contador por indice de impactos golpe
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0) {
				bala55645.setKnockbackStrength(spell);
			}
			// contador por indice de impactos empuje
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if (spell > 0) {
				bala55645.setKnockbackStrength(spell);
			}
			// aspecto de fuego con municion de redstone
			if ((tipomunicion == 2) & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
				bala55645.setIsOnFire(true);
			}
			// llama con municion de redstone
			if ((tipomunicion == 2) & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
				bala55645.setIsOnFire(true);
			}
			// sin municion solo suena el arma vacia
			if (tipomunicion == 0) {
				worldIn.func_72956_a(playerIn, soundDisparo01, 0.3f, 0.3f);
			} else {
				worldIn.func_72956_a(playerIn, soundDisparo00, 0.3f, 0.3f);
				worldIn.func_72838_d(bala55645); // Generando la entidad bala55645
			}
		}
	}

	/**
	 * Deals close-range damage to the first entity that util.getAquienLeEstoyApuntando returns for
	 * arguments 3 and 3, and returns whether anything was hit. Because & binds tighter than &&,
	 * entidades.get(0) is only read when the list is non-empty. The target's field_70172_ad,
	 * field_70159_w and field_70179_y are zeroed first; then func_70097_a applies damageM with a
	 * source built from the shooter, and the health from func_110143_aJ, less damageI, is written
	 * straight back through func_70606_j.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		if (entidades.size() > 0 && entidades.get(0) instanceof EntityLivingBase
				& shootingEntity instanceof EntityLivingBase) {
			cortando = true;
			target = (EntityLivingBase) entidades.get(0);
			target.field_70172_ad = 0;
			target.field_70159_w = 0;
			target.field_70179_y = 0;
			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
			float damageM = 0.25f;
			float damageI = 0.25f;
			target.func_70097_a(damagesourceX, damageM);
			target.func_70606_j(target.func_110143_aJ() - damageI);
		}
		return cortando;
	}

	/**
	 * Fires on fixed ticks of the use, with tick counting up as the remaining count falls from
	 * 1000: normal mode fires once at tick 0, burst on ticks 1, 3 and 5, and continuous on every
	 * even tick from 2, each capped by 'municion'. 'municion' is only lowered when the use ends,
	 * so the caps count against the rounds loaded; continuous fire with 3 rounds fires at ticks 2,
	 * 4 and 6.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000 - count;
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
		// During actions 3 and up, as with no rounds or with 'enable' false, the else branch calls
		// func_71034_by on the player instead of firing.
		if (accion > 2) {
			enable = false;
		}
		if (municion > 0 & enable) {
			switch (tipodisparo) {
			case 0: // normal
				if (tick == 0) {
					disparo(pistola, playerIn, worldIn);
				}
				break;
			case 1: // rafaga de 3 disparos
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
					default:
						break;
					}
				}
				break;
			case 2: // disparo continuo
				if (tick != 0 & tick % 2 == 0 & tick < municion * 2 + 1) {
					if ((tick) % 2 == 0) {
						disparo(pistola, playerIn, worldIn);
					}
				}
				break;
			default:
				break;
			}
		} else {
			playerIn.func_71034_by();
		}
	}

	/**
	 * Runs on the server when the use ends: it settles the shots that onUsingTick fired, then
	 * prepares refills. Shots are counted from tick: 1 in normal mode, tick / 2 for a burst below
	 * tick 6 and 3 after, and (tick - 1) / 2 for continuous fire. Example: continuous fire
	 * released at tick 7 charges 3 rounds, for the shots at 2, 4 and 6; a burst released at tick 4
	 * charges 2, for the shots at 1 and 3.
	 */
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		int tick = 1000 - timeLeft;
		int ciclo = 8;
		if (!worldIn.field_72995_K) {
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			// With 'enable' false the whole release is skipped, including the refill checks below.
			if (!enable)
				return;
			// Replaces the held slot with a new stack of the item that
			// armasDisparables.demeLaPistola returns for 'tipoDePistola', using the 'metadata' tag
			// as damage value and carrying the same tag compound.
			if (esUnDummy() & playerIn instanceof EntityPlayer) {
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);
				int slot = playerIn.field_71071_by.field_70461_c;
				playerIn.field_71071_by.func_70299_a(slot, pistola01);
				return;
			}
			// si no fue activado entonces esta en autocompletado
			int accion = util.getInttag(pistola, "accion");
			// During a long action (above 1) no shots are charged, though the refill checks below
			// still run.
			if (accion > 1) {
				enable = false;
			}
			if (enable & municion > 0) {
				switch (tipodisparo) {
				case 0: // normal
					municion--;
					break;
				case 1: // rafaga de 3 disparos
					if (tick < 6) {// como empieza en el tick 0 se disparo al 5 tick periodo 6
						municion -= tick / 2;
					} else {
						municion -= 3;
					}
					break;
				case 2: // disparo continuo
					municion -= (tick - 1) / 2;
					break;
				default:
					break;
				}
				if (municion < 0)
					municion = 0;
				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);
			}
			// con infinidad se rellena el cargador cuando se queda sin municion
			if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}
			// 'autoRefill' is turned on by the Enchantment.field_77349_p enchantment or by
			// Mercenary.getAutoreload(), and off once neither holds; both checks use the value
			// read at the start of this block, so a flag just turned on is not turned off in the
			// same call.
			if (municion <= 1) {
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				if (!autoRefill) {// se habilita por encantamiento de eficiencia o por configuracion
					if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0) {
						util.setBooleantag(pistola, "autoRefill", true);
					}
					if (Mercenary.getAutoreload()) {
						util.setBooleantag(pistola, "autoRefill", true);
					}
				}
				// se deshabilita si ya no hay encantamiento ni configuracion
				if (autoRefill & !Mercenary.getAutoreload()
						& EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0) {
					util.setBooleantag(pistola, "autoRefill", false);
				}
			}
			// Requests a swap, which func_77663_a picks up on its next tick with no action
			// running.
			if (municion < 1) {// reemplazo solo si no tiene municion
				util.setBooleantag(pistola, "reemplazar", true);
			}
			util.setBooleantag(pistola, "enable", true);// se vuelve disparar
		}
	}

	/**
	 * When the full use runs out, the release handler runs with timeLeft 0, so tick is 1000 and
	 * burst or continuous fire is settled as if released at that tick.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	/**
	 * Every 1000 - count tick calculation in this class assumes this duration.
	 */
	@Override
	public int func_77626_a(ItemStack pistola) {
		return 1000;
	}

	/**
	 * NONE gives the player no use pose while firing.
	 */
	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

	/**
	 * Crafted guns get their tags here; other stacks get them on their first right-click or swing
	 * through the 'inicializado' check.
	 */
	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		intialize(pistola);
	}

	/**
	 * Writes every tag the gun uses, chosen from its metadata. Metadata 1-5, 6-10 and 11-15 pick
	 * magazine type 1, 2 or 3 with a maximum of 30, 60 or 99 rounds. Within each group, the first
	 * value is empty with ammo type 1, the next three are full with ammo type 1, 2 or 3, and the
	 * last gets a random count from 0 to maximum - 1 with ammo type 1 or 2. Example: metadata 9
	 * gives type 2, 60 of 60 rounds, ammo type 3; any other metadata leaves magazine type, rounds
	 * and ammo type at 0.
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
			mm = 30; // municion maxima
			tc = 1; // cargador Normal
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
			break;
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
			tm = (int) (Math.random() * 2) + 1;
			break;
		default:
			m = 0;
			break;
		}
		// se guardan los valores iniciales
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
		// Random serial from util.getSerialAlHazar; shouldCauseReequipAnimation compares it
		// between stacks.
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
		util.setBooleantag(pistola, "autoRefill", false); // llenar el arma en base al contenido del inventario
		util.setBooleantag(pistola, "cortando", false); // saber si se esta cortando o no.
		int[] array = { 0 };
		util.setIntArraytag(pistola, "resourcesArray", array);
		int[] i = { -2 };
		util.setIntArraytag(pistola, "ignorar", i);
		// Read back by the esUnDummy branch of func_77615_a to rebuild the stack through
		// armasDisparables.demeLaPistola.
		util.setInttag(pistola, "tipoDePistola", 21);
	}

	public int func_77619_b() {
		return 1;
	}

	/**
	 * Solo se muestra la animacion de cambio cuando el numero de serie de las dos
	 * armas es distinto
	 */
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// Tag changes from firing and reloading keep the serial, so they never replay the
		// animation; slotChanged is not consulted.
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
		if (oldStackSN == newStackSN) {
			return false;
		}
		return true;
	}

	// parte visual muniones del arma en el inventario
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced) {

		// Adds four lines: the round count, the magazine type, the take-out hint and the ammo
		// type; an unknown magazine or ammo type leaves its line empty.
		int municion = util.getInttag(pistola, "municion");
		String inicio = "municion=";
		String lore = inicio + municion;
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
		default:
			break;
		}
		int tipocargador = util.getInttag(pistola, "tipocargador");
		switch (tipocargador) {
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
		default:
			break;
		}
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}
}
