/*
 * Implements a magazine-fed rifle item whose whole state lives in integer and boolean tags on its
 * ItemStack: magazine type, rounds, ammo type, fire mode and an action code named accion. Right
 * click starts a 1000-tick use. onUsingTick fires bullets on ticks chosen by the fire mode, and
 * func_77615_a on release charges the spent rounds and puts the weapon from armasDisparables in
 * the held slot. A sneaking swing or an empty magazine raises the extraer or reemplazar flag.
 * func_77663_a, while the item is held, turns those flags into magazine swaps through
 * ponerUnCargador or sacarElCargador, which edit the inventory array read by
 * util.leerInventarioFromNBT and set accion, limite and ciclos. On the client, getModel animates
 * the action from NotificationMercenaria's counter and sends "stapp" at the limit; func_77663_a
 * then resets accion and the flags once the stack's stapp tag is true.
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
 * Extends ItemBow so that the held-use cycle drives firing: start of use, per-tick callbacks, then
 * release or finish.
 */
public class fusil200AKB_Dummy extends ItemBow {

	/**
	 * Registers the item under the name "fusil200AKB_Dummy", with an unlocalized name prefixed by
	 * "modmercenario_", and places it in the Mercenary.herramientas tab; intialize later reads the
	 * stack metadata (1 to 15) to choose the variant.
	 */
	public fusil200AKB_Dummy() {
		String name = "fusil200AKB_Dummy";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	/**
	 * Prefix of every model path that getModel builds by appending suffixes such as "_SC",
	 * "_CC_A00" or "_CG_LA04".
	 */
	public static String base = "modmercenario:fusil200akb/fusil200akb";
	/**
	 * Sound event names passed to worldIn.func_72956_a; the static getters below give other code
	 * access to them without an instance.
	 */
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";
	
	public static  String getBaseName(){return base;}
	public static  String getSoundUnload(){return soundUnload;}
	public static  String getSoundReload(){return soundReload;}
	public static  String getSoundLReload(){return soundLReload;}
	public static  String getSoundLUnload(){return soundLUnload;}
	public static  String getSoundDisparo00(){return soundDisparo00;}
	public static  String getSoundDisparo01(){return soundDisparo01;}
	public static  String getSoundLDisparo00(){return soundLDisparo00;}
	public static  String getSoundLDisparo01(){return soundLDisparo01;}
	/**
	 * Builds a new array on each call. Index order matters: ponerUnCargador files index 0, 1 and 2
	 * under ammo types 1, 2 and 3 (tipomunicion = index + 1), and disparo gives those types damage
	 * 4.5, 5 and 6.
	 */
	public static   Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas = { 
				TaldaTroItems.bala55645mm_Standar,
				TaldaTroItems.bala55645mm_Redstone,
				TaldaTroItems.bala55645mm_Obsidiana};
		return municionesAdmitidas;
	}
	/**
	 * ponerUnCargador only picks magazines whose tipocargador tag is 1 or 2, so a type-3 magazine
	 * in the inventory is never chosen, even though intialize can give the weapon type 3.
	 */
	public static  int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos={1,2};
		return tiposDeCargadorAdmitidos;
	}
	/**
	 * The tc argument is ignored; every magazine type maps to the same cargador55645 item, and
	 * only its tipocargador tag tells them apart.
	 */
	public static  Item getCargadorAdmitido(int tc){return TaldaTroItems.cargador55645;}
	/**
	 * Delegates to cargador55645.crearCargador, which turns the weapon's three magazine tags back
	 * into a magazine stack that can be put in an inventory slot.
	 */
	public static  ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
		return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
	}
	@Override
	public String func_77667_c(ItemStack stack) {
		return "fusil200AKB";
	}

	/**
	 * Read by func_77615_a, which then puts the weapon built from the stored tipoDePistola and
	 * metadata into the held slot.
	 */
	boolean esUnDummy(){return true;}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {

	}

	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// Lazy initialization: a stack that lacks the "inicializado" tag gets its full tag set
		// first, so every later tag read finds a defined value.
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}
		util.fantasmaRigthClick(playerIn, pistola);
		// Starts the use with func_77626_a's duration of 1000 ticks. onUsingTick and getModel both
		// measure elapsed time as 1000 minus the remaining count.
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}

	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		World worldIn = shootingEntity.func_130014_f_();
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

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		int R = (int) (Math.random() * 20);
		DamageSource damagesourceX = DamageSource.func_76358_a(attacker);
		target.func_70097_a(damagesourceX, 3);
		if (R > 18) {
			target.func_70097_a(damagesourceX, 5);
		}
		if (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, stack) > 0) {
			target.func_70015_d(4);
		}
		return true;
	}


	/**
	 * Frames for taking the old magazine out, looked up by getTextura with ticks 0 to 9. Each
	 * magazine type adds 20 to the base values 3 to 7. For example, type 1 at tick 3 gives 24,
	 * which getModel maps to "_CC_A01"; an unknown type 0 falls back to the default row.
	 */
	static int[] getResourcesArraySacar(int tipocargador) {
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7 };
		switch (tipocargador) {
		case 1: {
			final int[] array1 = { 23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27 };
			array = array1;
			break;
		}
		case 2: {
			final int[] array2 = { 43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47 };
			array = array2;
			break;
		}
		case 3: {
			final int[] array3 = { 63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67 };
			array = array3;
			break;
		}
		default:
			break;
		}
		return array;
	}
	/**
	 * Frames for putting the new magazine in, in reverse order from 20*type+7 down to +3;
	 * getTextura indexes them with tick - 10. The default row has only 10 entries, so index 10 for
	 * type 0 is clamped to the last element by the caller. For example, type 2 at tick 13 gives
	 * index 3, then 46, which is "_CL_A03".
	 */
	static int[] getResourcesArrayMeter(int tipocargador) {
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7 };

		switch (tipocargador) {
		case 1: {
			final int[] array4 = { 27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23 };
			array = array4;
			break;
		}
		case 2: {
			final int[] array5 = { 47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43 };
			array = array5;
			break;
		}
		case 3: {
			final int[] array6 = { 67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63 };
			array = array6;
			break;
		}
		default:
			break;
		}
		return array;
	}
	
	/**
	 * Twenty frames, four for each value, stepping from 20*tipo+13 to +17. For example, tipo 1
	 * yields 33 to 37, which getModel maps to "_CC_LA00" through "_CC_LA04".
	 */
	static int[] getRedstoneArray(int tipo) {
		int[] array = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16,16, 16, 16, 17, 17, 17, 17 };
		switch (tipo) {
		case 1: {
			final int[] array1 = { 33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36,36, 36, 36, 37, 37, 37, 37};
			array = array1;
			break;
		}case 2: {
			final int[] array2 = {  53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56,56, 56, 56, 57, 57, 57, 57};
			array = array2;
			break;
		}case 3: {
			final int[] array3 = { 73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76,76, 76, 76, 77, 77, 77, 77};
			array = array3;
			break;
		}default:
			break;
		}
		return array;
	}
	/**
	 * Turns an action and a tick into the texture number that getModel's switch resolves. Actions
	 * 2, 3 and 4 show the previous magazine (tipocargadorAntes) leaving during ticks 0 to 9, then
	 * the current one (tipocargador) going in from tick 10. Actions 5 and 10 hold the plain frame
	 * of the current magazine, and any other action, such as 7, returns 0, which is "_SC".
	 */
	static int getTextura(int accion, int tick, ItemStack pistola) {
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		if (accion == 2 | accion == 3 | accion == 4) {
			if (tick < 10) {
				final int[] resources = getResourcesArraySacar(tipocargadorAntes);
				final int resourcesSize = resources.length;
				// Ticks beyond the array length stick on the last frame rather than indexing out
				// of range.
				if (tick < resourcesSize) {
					return resources[tick];
				}
				return resources[resourcesSize - 1];
			}
			if (tick > 9) {
				final int[] resources = getResourcesArrayMeter(tipocargador);
				final int resourcesSize = resources.length;
				if (tick - 10 < resourcesSize) {
					return resources[tick - 10];
				}
				return resources[resourcesSize - 1];
			}
		}
		if (accion == 5) {// agregando municion redstone
			return tipocargador * 20;
		}
		// Action 10 is the wait state that func_77663_a sets when no swap could be made; it shows
		// the current magazine with no movement.
		if (accion == 10) {
				return tipocargador * 20;
		}
		return 0;
	}
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		if (isSelected & !worldIn.field_72995_K) {

			Boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			boolean stapp = util.getBooleantag(pistola, "stapp");

			// New actions start only from idle (accion 0), so a running swap animation is never
			// replaced halfway through.
			if (accion == 0) {
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				int tipocambio = util.getInttag(pistola, "tipocargadorcambio");
				Boolean extraer = util.getBooleantag(pistola, "extraer");
				Boolean reemplazar = util.getBooleantag(pistola, "reemplazar");

				// activa descargar o recargar
				boolean perderTiempo = false;

				// Sneak-swing handling. With no magazine, it tries to insert one as action 3 with
				// intercambiar true; otherwise it removes the current one as action 2. The local
				// tipocargador keeps the value read before the swap, so at most one of the two
				// branches runs.
				if (accion == 0 & extraer) {
					if (tipocargador == 0) {
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						int tcPlayer = util.getInttag(pistola, "tipocargador");
						if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
							accion = 3;
						} else {
							perderTiempo = true;
						}
					}
					if (tipocargador != 0) {
						int tca = util.getInttag(pistola, "tipocargador");
						if (sacarElCargador(playerIn, pistola, 2)) {
							accion = 2;
							if (tca > 0)
								worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8f, 0.8f);
						} else {
							perderTiempo = true;
						}

					}
				}
				// reemplazar is raised by func_77615_a when the rounds reach 0. It swaps with
				// intercambiar false, so an empty magazine in the inventory is not taken while the
				// weapon still holds one. The accion == 0 test skips this when the extraer branch
				// already started an action.
				if (accion == 0 & reemplazar) {
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
						if (tca > 0)
							worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8f, 0.8f);
						accion = 4;
					} else {
						perderTiempo = true;
					}
				}
				// When no swap was possible, accion 10 with limite and ciclos of 20 runs a short
				// idle animation. Meanwhile accion stays non-zero, so the flags are not retried on
				// every tick until the stapp reset clears them.
				if (accion == 0 & perderTiempo) {
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					int tipcoCa = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}

			// Completion step: once the stapp tag is set, it plays the reload sound for insert
			// actions 3 and 4 if a magazine is now loaded, then returns accion to 0 and clears
			// stapp, extraer and reemplazar so the next action can start.
			if (stapp) {
				switch (accion) {
				case 3:
				case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0)
						worldIn.func_72956_a(playerIn, getSoundReload(), 0.8f, 0.8f);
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
	 * Finds a magazine in the inventory array and exchanges it with the one in the weapon. It
	 * returns true only if the weapon tags and the inventory were both updated. autoRefill forces
	 * intercambiar and allows an empty magazine to be filled from loose ammo stacks first.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar,
			int accion) {
		if (autoRefill)
			intercambiar = true;
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			final int ghostInventorySize = ghostInventory.length;
			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;
			final Item[] municionesAdmitidas = getMunicionesAdmitidas();
			final int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			Item cargador = getCargadorAdmitido(0);
			final ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			final ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			final ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			boolean breakTheLoop = false;
			// The first accepted magazine with rounds becomes cargadorListo and the first empty
			// one becomes cargadorVacio. Once a loaded one is found, the scan stops early unless
			// autoRefill still needs to count every ammo stack.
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
								if (municionLista < 0)
									municionLista = i;
							}
						}
					}
				}
				if (breakTheLoop & !autoRefill)
					i = ghostInventorySize;
			}
			// Totals the ammo of each type across all matching stacks; these totals only decide
			// whether the empty magazine's own ammo type is available.
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			if (autoRefill)
				for (int m = 0; m < municionListaT1.size(); m++) {
					stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;
				}
			if (autoRefill)
				for (int m = 0; m < municionListaT2.size(); m++) {
					stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;
				}
			if (autoRefill)
				for (int m = 0; m < municionListaT3.size(); m++) {
					stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;
				}
			// Rebuilds the weapon's current magazine as a stack so it can go into the inventory
			// slot that the new magazine leaves; it stays null when the weapon is empty.
			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if (tipocargador > 0) {
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}

			ItemStack cargadordeReemplazo = null;
			// Without exchange, empty magazines are ignored whenever the weapon already holds one,
			// so a plain replace never swaps a magazine for an empty one.
			if (!intercambiar)
				if (tipocargador > 0)
					cargadorVacio = -1;// no hay espacion vacios

			// Refill path: no loaded magazine exists, but an empty one and autoRefill do. The
			// empty magazine is filled before it is inserted.
			if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {// no hay unol lleno y se necesita reemplazo y hay espacion vacios

				if (municionLista > -1) {
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int Ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int Cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int Cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					// Rounds needed to fill the magazine; for example, a maximum of 30 with 4 left
					// needs 26.
					int municionNecesaria = Cmunicionmaxima - Cmunicion;
					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					int tipomunicionAU = 0;
					// Prefers the ammo type the empty magazine last held, if any of that type is
					// present. Otherwise it falls back to the type of the first ammo stack found
					// in the scan.
					switch (Ctipomunicion) {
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
					default:
						break;
					}
					if (tipomunicionAU == 0) {
						ItemStack municionStack = ghostInventory[municionLista];
						if (municionStack != null) {
							Item municionItem = municionStack.func_77973_b();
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
					ItemStack stackT = null;
					int stackTSize = 0;

					final int municionAUsarSize = municionAUsar.size();
					// Takes rounds from the chosen stacks in inventory order until the need is
					// met. For example, needing 26 with stacks of 20 and 64 drains the first (need
					// becomes 6), takes 6 from the second, then stops.
					for (int mu = 0; mu < municionAUsarSize; mu++) {
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						if (stackTSize >= municionNecesaria) {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible += municionNecesaria;
							municionNecesaria = 0;
						} else {// hay menos municion y se agota el stack
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,
									stackTSize);
							municionDisponible += stackTSize;
							municionNecesaria = municionNecesaria - stackTSize;
						}
						if (municionNecesaria < 1)
							mu = municionAUsarSize;
					}
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					// Clamps to the maximum so the loaded count never exceeds municionmaxima.
					int municionAcargar = Cmunicion + municionDisponible;
					if (municionAcargar > Cmunicionmaxima)
						municionAcargar = Cmunicionmaxima;
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					// The refilled magazine goes back into its slot and is then treated as the
					// ready magazine for the swap below.
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					cargadorListo = cargadorVacio;
				} else {
					if (tipocargador > 0)
						cargadorVacio = -1;// no hay municion
				}
			}
			// A loaded magazine is preferred over an empty one. The chosen slot receives the
			// weapon's old magazine, or null if there was none, which makes the move a true
			// exchange.
			if (cargadorListo > -1) {
				cargadordeReemplazo = ghostInventory[cargadorListo];
				//colocar el cargador
				ghostInventory[cargadorListo] = cargadorenelArma;
			} else if (cargadorVacio > -1) {
				cargadordeReemplazo = ghostInventory[cargadorVacio];
				//colocar el cargador
				ghostInventory[cargadorVacio] = cargadorenelArma;
			}

			// Copies the new magazine's tags onto the weapon and records the old type in
			// tipocargadorAntes for getTextura's removal frames. It starts a 20-count animation
			// under the given action and writes the inventory back only on this success path.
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
	 * Moves the weapon's magazine into an empty inventory slot and zeroes the weapon's magazine
	 * type, rounds and maximum while leaving tipomunicion as it was. It returns false if no empty
	 * slot exists, which func_77663_a turns into the action-10 wait.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false;
		int tipocargador;
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			// The item in equipment slot 3 decides, through armasDisparables.tieneBolsillos,
			// whether the search starts at index 6. For players the last four array entries are
			// left out of the search.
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
					startFrom = 6;// salta el inventario
				}
			}

			int espacioVacioU = -1;
			int espacioVacioP = -1;
			boolean breakTheLoop = false;
			// The scan covers the whole range, so espacioVacioU ends at the last empty slot, and
			// that is where the magazine is placed.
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
				tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);
				//colocar el cargador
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
	 * Uses the first suspensionderedstoneActivada item found in the same search range as
	 * sacarElCargador. It sets lmunicion to 5000, starts action 7 with a 20-count animation and
	 * leaves one Items.field_151069_bo stack in that slot. If none is found, nothing changes and
	 * it returns false.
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
					startFrom = 6;// salta el inventario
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
				//colocar el bote vacio
				ghostInventory[suspencioRedS] = botellaVacia;
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}

		}
		return funciono;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		ModelResourceLocation modelresourcelocation = null;
		modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC",
				"inventory");
		// When useRemaining is 0, tick would be 1000; the check below folds any value over 999 to
		// 0, so an item not in use is drawn as not firing.
		int tick = 1000 - useRemaining;

		if (tick > 999)
			tick = 0;
		int texturajson = 0;
		boolean enable = true;
		String imagenbase0 = getBaseName();
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int tipocambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		// The base frame is 20 per magazine type: 0 selects "_SC", 20 "_CC", 40 "_CL" and 60
		// "_CG".
		texturajson = tipocargador * 20;

		// Idle with rounds loaded: shows muzzle frames on the same ticks that onUsingTick fires.
		// Mode 1 with 2 rounds flashes only at ticks 1 and 3 because tick must stay below 4.
		// Adding type*20 then turns frame 1 into, for example, 21, which is "_CC_disparo".
		if ((accion < 1) & (municion > 0)) {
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
					break;
				}
				break;
			case 1:
				if (tick < municion * 2) {
					switch (tick) {
					case 1:
					case 3:
					case 5:
						texturajson = 1;
						break;
					default:
						texturajson = 0;
					}
				} else texturajson = 0;
				break;
			case 2:
				if (tick < municion * 2 + 1) {
					if (tick != 0 & tick % 2 == 0) texturajson = 1; else texturajson = 0;
				} else texturajson = 0;
				break;
			default:
				break;
			}
			texturajson = texturajson + (tipocargador * 20);
		}
		// Actions above 1 animate from NotificationMercenaria's counter rather than from use
		// ticks, so they continue when the use ends.
		if (accion > 1) {// los demas procesos
			final int limite = util.getInttag(pistola, "limite");
			final int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();

			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// During action 5, holding mouse button 0 pins the counter at 0 so the animation
			// waits. On release, the accumulated count is taken and reset, then sent as
			// "lmuni_<n>" when it is positive.
			if (accion == 5) {
				if (Mouse.isButtonDown(0)) {
					conteo100 = 0;
				} else {
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso > 0) {
						Mercenary.network
								.sendToServer(new mensajeMercenarioalServidor("lmuni_" + Integer.toString(uso)));
					}
				}
			}
			// Restarts the counter once it passes limite + 1, so a stalled animation loops instead
			// of growing without bound.
			if (conteo100 > limite + 1) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}

			// The frame tick is the counter modulo ciclos, except that exactly ciclos stays
			// ciclos. With 20, a count of 20 gives tick 20, which is the last insert frame, not 0;
			// a count of 13 gives 13.
			int conteo101 = conteo100 % ciclos;
			if (conteo100 == ciclos) {
				conteo101 = ciclos;
			}
			texturajson = 0;
			texturajson = getTextura(accion, conteo101, pistola);

			// Reaching limite sends "stapp"; func_77663_a finishes the action once the stack's
			// stapp tag is true.
			if (conteo100 == limite) {
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));

			}
		}
		// The tens part of the number picks the magazine family (none, CC, CL, CG) and the units
		// pick the frame. Numbers without a case, such as 28 to 30, keep the model created at the
		// start of the method.
		switch (texturajson) {
		case 0:
		case 1:
		case 2:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_SC", "inventory");
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_SC_A00", "inventory");
			break;
		case 8:
		case 9:
		case 10:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_SC", "inventory");
			break;
		case 11:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_SC_Ldisparo", "inventory");
			break;
		case 12:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_SC_Ldisparo01", "inventory");
			break;
		case 13:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_SC_LA00", "inventory");
			break;
		case 14:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_SC_LA01", "inventory");
			break;
		case 15:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_SC_LA02", "inventory");
			break;
		case 16:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_SC_LA03", "inventory");
			break;
		case 17:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_SC_LA04", "inventory");
			break;
		case 18:
		case 19:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_SC", "inventory");
			break;
		case 20:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC", "inventory");
			break;
		case 21:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_disparo", "inventory");
			break;
		case 22:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_disparo01", "inventory");
			break;
		case 23:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_A00", "inventory");
			break;
		case 24:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_A01", "inventory");
			break;
		case 25:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_A02", "inventory");
			break;
		case 26:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_A03", "inventory");
			break;
		case 27:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_A04", "inventory");
			break;

		// Numbers 31 to 37 and their 51 to 57 and 71 to 77 counterparts are the "_L" frames of
		// each family, which getRedstoneArray's values 33 to 37, 53 to 57 and 73 to 77 fall
		// within.
		case 31:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_Ldisparo", "inventory");
			break;
		case 32:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_Ldisparo01", "inventory");
			break;
		case 33:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_LA00", "inventory");
			break;
		case 34:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_LA01", "inventory");
			break;
		case 35:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_LA02", "inventory");
			break;
		case 36:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_LA03", "inventory");
			break;
		case 37:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CC_LA04", "inventory");
			break;

		case 40:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL", "inventory");
			break;
		case 41:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_disparo", "inventory");
			break;
		case 42:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_disparo01", "inventory");
			break;
		case 43:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_A00", "inventory");
			break;
		case 44:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_A01", "inventory");
			break;
		case 45:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_A02", "inventory");
			break;
		case 46:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_A03", "inventory");
			break;
		case 47:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_A04", "inventory");
			break;

		case 51:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_Ldisparo", "inventory");
			break;
		case 52:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_Ldisparo01", "inventory");
			break;
		case 53:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_LA00", "inventory");
			break;
		case 54:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_LA01", "inventory");
			break;
		case 55:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_LA02", "inventory");
			break;
		case 56:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_LA03", "inventory");
			break;
		case 57:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CL_LA04", "inventory");
			break;

		case 60:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG", "inventory");
			break;
		case 61:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_disparo", "inventory");
			break;
		case 62:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_disparo01", "inventory");
			break;
		case 63:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_A00", "inventory");
			break;
		case 64:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_A01", "inventory");
			break;
		case 65:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_A02", "inventory");
			break;
		case 66:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_A03", "inventory");
			break;
		case 67:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_A04", "inventory");
			break;

		case 71:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_Ldisparo", "inventory");
			break;
		case 72:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_Ldisparo01", "inventory");
			break;
		case 73:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_LA00", "inventory");
			break;
		case 74:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_LA01", "inventory");
			break;
		case 75:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_LA02", "inventory");
			break;
		case 76:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_LA03", "inventory");
			break;
		case 77:
			modelresourcelocation = new ModelResourceLocation(imagenbase0 + "_CG_LA04", "inventory");
			break;
		}

		return modelresourcelocation;
	}

	/**
	 * Spawns one bullet, acting only when field_72995_K is false. R is 0 to 19 plus the
	 * func_77517_e level and must exceed 19, so a critical shot is only possible with that level
	 * at 1 or more.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if (!worldIn.field_72995_K) {
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			int R = (int) (Math.random() * 20) + spell1;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0.0f;
			float damageI = 0.0f;
			float precision = 10.0f;
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			// Mode 0 uses 1.0, mode 1 uses 3.0 and mode 2 uses 6.0; any other mode keeps 10.0.
			switch (tipodisparo) {
			case 0:
				precision = 1.0f;
				break;
			case 1:
				precision = 3.0f;
				break;
			case 2:
				precision = 6.0f;
				break;
			default:
				break;
			}
			final bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, (EntityLivingBase) playerIn, 10.0f,
					precision);
			// Ammo types 1, 2 and 3 set damage 4.5, 5 or 6, damage 0.5 and 2 affected entities. An
			// unknown type, including 0, gives zero damage and zero entities.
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
			// The critical doubling comes before the enchantment bonus. For example, type 3 gives
			// 6*2 = 12, and a field_77345_t level of 2 then adds 2*0.5 + 0.5 for 13.5.
			if (R > 19) {
				bala55645.setIsCritical(true);
				bala55645.setDamage(bala55645.getDamage() * 2.0f);
			}
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if (spell > 0) {
				bala55645.setDamage(bala55645.getDamage() + spell * 0.5f + 0.5f);
			}
			// Both of these enchantments set the knockback strength, so when both are present the
			// later one's level is the one that stays.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0) {
				bala55645.setKnockbackStrength(spell);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if (spell > 0) {
				bala55645.setKnockbackStrength(spell);
			}
			// Ammo type 2 sets the bullet on fire if either of these two enchantments is present;
			// other ammo types never do.
			if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
				bala55645.setIsOnFire(true);
			}
			if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
				bala55645.setIsOnFire(true);
			}
			
			
			// With no ammo type only the empty-click sound plays and no bullet entity is spawned.
			if (tipomunicion == 0) {
				worldIn.func_72956_a(playerIn, soundDisparo01, 0.3f, 0.3f);
			} else {
				worldIn.func_72956_a(playerIn, soundDisparo00, 0.3f, 0.3f);
				worldIn.func_72838_d((Entity) bala55645);
			}
		}
	}

	/**
	 * Hits only the first entity returned by util.getAquienLeEstoyApuntando, and only if both it
	 * and the shooter are living entities. It returns whether something was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
		boolean cortando = false;
		final ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		if (entidades.size() > 0 && (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase)) {
			cortando = true;
			target = (EntityLivingBase) entidades.get(0);
			// Zeroes field_70172_ad, field_70159_w and field_70179_y before each hit. It then
			// applies 0.25 through the damage source and takes a further 0.25 directly off the
			// health via func_70606_j.
			target.field_70172_ad = 0;
			target.field_70159_w = 0.0;
			target.field_70179_y = 0.0;
			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
			final float damageM = 0.25f;
			final float damageI = 0.25f;
			target.func_70097_a(damagesourceX, damageM);
			target.func_70606_j(target.func_110143_aJ() - damageI);
		}
		return cortando;
	}

	@Override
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
		// Schedules shots per mode. Mode 0 fires once at tick 0; mode 1 fires at ticks 1, 3 and 5
		// while tick < municion*2; mode 2 fires on every even tick after 0 while tick <=
		// municion*2. For example, automatic fire with 3 rounds shoots at ticks 2, 4 and 6.
		if ((municion > 0) & enable) {
			switch (tipodisparo) {
			case 0:
				if (tick == 0) {
					disparo(pistola, (EntityLivingBase) playerIn, worldIn);
				}
				break;
			case 1:
				if (tick < municion * 2)
					switch (tick) {
					case 1:
					case 3:
					case 5:
						disparo(pistola, (EntityLivingBase) playerIn, worldIn);
						break;
					default:
						break;
					}
				break;
			case 2:
				if ((tick != 0) & (tick % 2 == 0) & (tick < municion * 2 + 1))
					if (tick % 2 == 0) {disparo(pistola, (EntityLivingBase) playerIn, worldIn);}
				break;
			default:
				break;
			}
		} else playerIn.func_71034_by();
	}

	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		int tick = 1000 - timeLeft;
		int ciclo = 8;
		if (!worldIn.field_72995_K) {
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			if(!enable)return;
			// This dummy item is replaced in the held slot by the real weapon built from the
			// stored type and metadata, carrying over all tags, which are then charged below.
			if (esUnDummy() && playerIn instanceof EntityPlayer) {
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);
				int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
				((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
			}

			// Nothing is charged while a swap animation (accion above 1) is running.
			int accion = util.getInttag(pistola, "accion");
			if (accion>1)	
			enable = false;
			if (enable & (municion > 0)) {
				switch (tipodisparo) {
				case 0:
					--municion;
					break;
				case 1:
					// Burst mode charges tick / 2 for short holds; releasing at tick 4 costs 2
					// rounds, matching the shots at ticks 1 and 3. Any hold from tick 6 on costs
					// the full 3.
					if (tick < 6) {
						municion = municion - (tick / 2);
					} else {
						municion = municion - 3;
					}
					break;
				case 2:
					// Automatic spends (tick - 1) / 2 rounds, e.g. holding for 11 ticks costs 5; the
					// count is clamped at 0 below.
					municion = municion - ((tick - 1) / 2);
					break;
				default:
					break;
				}
				if (municion < 0)
					municion = 0;
				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);
			}
			// With enchantment field_77342_w, one round or fewer refills the weapon to
			// municionmaxima, so the empty state is never reached.
			if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}
			// An empty weapon raises reemplazar, so func_77663_a tries to insert a new magazine on
			// its next pass.
			if (municion < 1) {
				util.setBooleantag(pistola, "reemplazar", true);
			}
			util.setBooleantag(pistola, "enable", true);
		}
	}

	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	@Override
	public int func_77626_a(ItemStack pistola) {
		return 1000;
	}

	@Override
	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		intialize(pistola);
	}

	/**
	 * Metadata picks the magazine: 1 to 5 give type 1 with a maximum of 30, 6 to 10 give type 2
	 * with 60, 11 to 15 give type 3 with 99, and anything else gives no magazine. The position
	 * within each group of five picks the load: empty type 1, full type 1, full type 2, full type
	 * 3, or a random count below the maximum with type 1 or 2. For example, metadata 8 gives type
	 * 2, 60 of 60 rounds and ammo type 2.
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
			mm = 30;
			tc = 1;
			break;
		}
		case 6:
		case 7:
		case 8:
		case 9:
		case 10: {
			mm = 60;
			tc = 2;
			break;
		}
		case 11:
		case 12:
		case 13:
		case 14:
		case 15: {
			mm = 99;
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
			m = (int) (Math.random() * mm);
			tm = (int) (Math.random() * 2.0) + 1;
			break;
		}
		default:
			m = 0;
			break;
		}

		// Writes every tag the other methods read, so later reads never depend on defaults. The
		// l-prefixed set mirrors the main set; lmunicion stays 0 until cargarSuspencionDeRedstone
		// sets it.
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
		// The fire mode starts at 1, so a new weapon fires the three-shot burst.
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
		// Each initialization draws a new serial from util.getSerialAlHazar, and the current
		// metadata is copied into a tag for func_77615_a.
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
		int[] i = {-2};
		// "ignorar" is passed unchanged to every bullet through setIgnorar in disparo.
		util.setIntArraytag(pistola, "ignorar", i);
		// tipoDePistola 24 is the value func_77615_a passes to armasDisparables.demeLaPistola.
		util.setInttag(pistola, "tipoDePistola", 24);
	}

	public int func_77619_b() {
		return 1;
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list,	boolean advanced) {
		
		int municion = util.getInttag(pistola, "municion");
		String lore = "municion="+municion;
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
