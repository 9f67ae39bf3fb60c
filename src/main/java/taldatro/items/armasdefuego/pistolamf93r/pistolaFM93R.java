/*
 * Implements a 9mm pistol item that keeps all of its state in integer and boolean tags on its own
 * ItemStack, read and written through util. Holding use counts down from 1000: onUsingTick turns
 * that count into a tick and fires bullets by fire mode, and the release handler then takes the
 * spent rounds off the municion tag. Swinging or emptying the gun raises the extraer or reemplazar
 * flags, which the server-side held-item tick consumes. It swaps magazines with a slot array that
 * util reads from the entity's NBT and writes back. While the accion tag is above 1, getModel
 * plays a magazine animation from a client counter and sends a "stapp" message when the counter
 * reaches limite; the held tick clears accion when it sees the stapp tag.
 */
package taldatro.items.armasdefuego.pistolamf93r;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala9mm_entity;
import taldatro.items.armasdefuego.cargadormf9x.cargadorFM9X;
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
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

public class pistolaFM93R extends ItemBow {

	/**
	 * Registers the item with GameRegistry as "pistolaFM93R_9mm", sets the
	 * "modmercenario_"-prefixed name and the Mercenary.herramientas tab, and sets the remaining
	 * item properties through the inherited calls below.
	 */
	public pistolaFM93R() {
		String name = "pistolaFM93R_9mm";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	/**
	 * Prefix for every model location built in getModel, which appends suffixes such as "_SC",
	 * "_CC_A02" or "_CG_LA04".
	 */
	public static String base = "modmercenario:pistolamf93r/pistolaFM93R";
	/**
	 * Played in func_77663_a when an eject or swap starts and the gun held a magazine.
	 */
	static String soundUnload = "modmercenario:pistola75NF_unload";
	/**
	 * Played when the stapp tag ends an insert action (accion 3 or 4) and a magazine is now
	 * loaded.
	 */
	static String soundReload = "modmercenario:pistola75NF_reload";
	/**
	 * Within this class the L sounds are read only through their getters; soundLUnload holds the
	 * same string as soundLReload.
	 */
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = soundLReload;
	/**
	 * disparo plays this when a real round is fired; soundDisparo01 is played instead when
	 * tipomunicion is 0 and no projectile spawns.
	 */
	static String soundDisparo00 = "modmercenario:pistolaFM92_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";

	static public String getBaseName() {
		return base;
	}

	static public String getSoundUnload() {
		return soundUnload;
	}

	static public String getSoundReload() {
		return soundReload;
	}

	static public String getSoundLReload() {
		return soundLReload;
	}

	static public String getSoundLUnload() {
		return soundLUnload;
	}

	static public String getSoundDisparo00() {
		return soundDisparo00;
	}

	static public String getSoundDisparo01() {
		return soundDisparo01;
	}

	static public String getSoundLDisparo00() {
		return soundLDisparo00;
	}

	static public String getSoundLDisparo01() {
		return soundLDisparo01;
	}

	/**
	 * The position in this array is the ammo type minus one: ponerUnCargador files stacks at index
	 * 0, 1 and 2 into its T1, T2 and T3 lists and sets tipomunicionAU to pc+1. A new array is
	 * built on each call.
	 */
	static public Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = { TaldaTroItems.bala9mm_standar,
				TaldaTroItems.bala9mm_redstone,
				TaldaTroItems.bala9mm_obsidiana };
		return municionesAdmitidas;
	}

	/**
	 * Magazine types 1 to 3 are accepted; ponerUnCargador only counts a cargadorFM9X stack whose
	 * tipocargador tag equals one of these values.
	 */
	static public int[] getTiposDeCargadorAdmitidos() {
		int[] municionesAdmitidas = { 1, 2, 3 };
		return municionesAdmitidas;
	}

	/**
	 * The argument is ignored, so every magazine type maps to the same cargadorFM9X item.
	 */
	static public Item getCargadorAdmitido(int tc) {
		return TaldaTroItems.cargadorFM9X;
	}
	
	/**
	 * Builds the stack that stands for a magazine with the given type, ammo type and round count;
	 * ponerUnCargador and sacarElCargador use it to turn the gun's current magazine tags back into
	 * an inventory item.
	 */
	static public ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
		return cargadorFM9X.crearCargador(tipocargador, tipomunicion, municion);
	}

	/**
	 * Returns the same string for every stack, whatever its damage value or tags.
	 */
	public String func_77667_c(ItemStack stack) {
		return "pistolaFM93R";
	}

	/**
	 * Guard for the stack-replacement branch in func_77615_a; returning false means that branch
	 * never runs for this class.
	 */
	boolean esUnDummy() {
		return false;
	}

	/**
	 * Lists one stack with damage value 1, which intialize turns into an empty type-1 magazine (16
	 * capacity, ammo type 1, 0 rounds).
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
		subItems.add(new ItemStack(itemIn, 1, 1));
	}

	public ItemStack func_77659_a(ItemStack pistola, World worldIn,
			EntityPlayer playerIn) {
		// Stacks that were never initialised get their tags here, so the code below can rely on
		// accion, municion and the other tags being present.
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}

		util.fantasmaRigthClick(playerIn, pistola);

		// Starts use with the 1000 count from func_77626_a; onUsingTick, getModel and the release
		// handler all work from tick = 1000 minus the remaining count.
		playerIn.func_71008_a(pistola, func_77626_a(pistola));

		return pistola;
	}

	/**
	 * Marks an eject request when swinging with the func_70093_af check true, then forwards to
	 * util.fantasmaLeftClick; the actual eject happens on the next held tick in func_77663_a.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {

		World worldIn = shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}

		if (shootingEntity.func_70093_af()) {
			// Only sets the flag; sacarElCargador or ponerUnCargador run later, once accion is 0
			// again.
			util.setBooleantag(pistola, "extraer", true);
		}

		util.fantasmaLeftClick(shootingEntity, pistola);

		return false;
	}

	// model frames for taking the magazine out, by magazine type
	static int[] getResourcesArraySacar(int tipo) {
		// Each entry is a texturajson code for one animation tick, equal to tipo*20 plus 3..7, the
		// A00..A04 frames in getModel; getTextura reads indices 0 to 9 for the removal half.
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7 };
		switch (tipo) {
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
		default:
			break;
		}
		return array;
	}

	// model frames for putting the magazine in, by magazine type
	static int[] getResourcesArrayMeter(int tipo) {
		// Codes run from tipo*20+7 down to +3, so insertion shows the removal frames in reverse;
		// getTextura indexes with tick-10 and clamps to the last entry when tick runs past the
		// array.
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7 };
		switch (tipo) {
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
		default:
			break;
		}
		return array;
	}

	// model frames for the redstone load, by magazine type
	static int[] getRedstoneArray(int tipo) {
		// Codes are tipo*20 plus 13..17, the LA00..LA04 models, each held for four ticks across 20
		// entries.
		int[] array = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17 };
		switch (tipo) {
		case 1: {
			int[] array1 = { 33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37 };
			array = array1;
			break;
		}
		case 2: {
			int[] array2 = { 53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57 };
			array = array2;
			break;
		}
		case 3: {
			int[] array3 = { 73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77 };
			array = array3;
			break;
		}
		default:
			break;
		}
		return array;
	}

	/**
	 * Maps an action and an animation tick to a texturajson code. For accion 2, 3 or 4, ticks 0 to
	 * 9 show the old magazine (tipocargadorAntes) coming out and ticks 10 and up show the new one
	 * (tipocargador) going in. Example: swapping a type-1 magazine for a type-2 one at tick 12
	 * gives getResourcesArrayMeter(2)[2] = 47, the "_CL_A04" model.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola) {
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");

		if (accion == 2 | accion == 3 | accion == 4) {
			if (tick < 10) {
				int[] resources = getResourcesArraySacar(tipocargadorAntes);

				int resourcesSize = resources.length;
				if (tick < resourcesSize) {
					return resources[tick];
				} else {
					return resources[resourcesSize - 1];
				}
			}
			if (tick > 9) {
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if (tick-10 < resourcesSize) {
					return resources[tick-10];
				} else {
					return resources[resourcesSize - 1];
				}
			}
		}
		// Actions 5 and 10 show the plain model for the loaded magazine type, for example 40 for
		// type 2; any other action returns 0.
		if (accion == 5) {
			return tipocargador * 20;
		}
		if (accion == 10) {
			return tipocargador * 20;
		}
		return 0;
	}

	/**
	 * Runs on the server while the gun is the selected item. New extraer and reemplazar requests
	 * are handled only when accion is 0, so no animation is running. The helpers write the accion
	 * tag themselves; the local accion only keeps the later branches from starting a second action
	 * in the same tick.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn,
			int itemSlot, boolean isSelected) {
		if (isSelected & !worldIn.field_72995_K) {

			Boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			boolean stapp = util.getBooleantag(pistola, "stapp");

			if (accion == 0) {
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				int tipocargadorcambio = util.getInttag(pistola,
						"tipocargadorcambio");

				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;

				// With no magazine, an eject request inserts one instead (accion 3, swap allowed);
				// the local tipocargador stays 0 on that path, so the eject branch below is
				// skipped in the same tick.
				if (accion == 0 & (extraer)) {
					if (tipocargador== 0) {
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						tipocargador = util.getInttag(pistola,"tipocargador");
						if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
							accion = 3;
						} else {
							perderTiempo = true;
						}
					}
					
					if (tipocargador != 0) {
						int tca = util.getInttag(pistola, "tipocargador");
						// Moves the loaded magazine into an empty inventory slot; if no slot is
						// free the request falls through to the idle action below.
						if (sacarElCargador(playerIn, pistola, 2)) {
							accion = 2;
							if (tca > 0) {
								worldIn.func_72956_a(playerIn,
										soundUnload, 0.8F, 0.8F);
							}
						} else {
							perderTiempo = true;
						}
					}
				}

				// Raised by the release handler when municion drops below 1; the swap is allowed
				// only when autoRefill is on, since intercambiar is passed as false.
				if (accion == 0 & reemplazar) {

					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
						if (tca > 0) {
							worldIn.func_72956_a(playerIn,
									soundUnload, 0.8F, 0.8F);
						}
						accion = 4;
					} else {
						perderTiempo = true;
					}
				}
				// A request that could not be served still starts a 20-count action 10, so
				// getModel counts up to limite and sends stapp, and the stapp branch then clears
				// extraer and reemplazar; without this the flags would stay set and the request
				// would be retried on every tick.
				if (accion == 0 & perderTiempo) {
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}

			// The stapp tag is consumed here whatever the accion: it ends the running action,
			// plays the reload sound for inserts (3 or 4) when a magazine is loaded, resets accion
			// to 0 and drops both request flags.
			if (stapp) {
				switch (accion) {
				case 3:
				case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0) {
						worldIn.func_72956_a(playerIn,
								soundReload, 0.8F, 0.8F);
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
	 * Replaces the gun's magazine with one from the entity's slot array and reports success. A
	 * loaded accepted magazine is preferred; an empty one is used only if swapping is allowed or
	 * the gun holds none. With autoRefill, an empty magazine is first filled from ammo stacks. On
	 * success the gun's magazine tags are copied from the new magazine, the old one goes into the
	 * freed slot, accion and tipocargadorAntes are set for the animation, and the array is written
	 * back; on failure nothing is written.
	 */
	public static boolean ponerUnCargador(Entity playerIn,
			ItemStack pistola00, boolean autoRefill, boolean intercambiar,
			int accion) {

		// Auto-refill always implies swapping, so a refilled empty magazine can replace the
		// current one.
		if(autoRefill){
			intercambiar = true;
		}
		
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

			// Unlike sacarElCargador, this scan covers every slot, with no pocket offset and no
			// trimming of the last four.
			ItemStack[] ghostInventory = util
					.leerInventarioFromNBT(shootingEntity);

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
			for (int i = 0; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();
					if (ghostItem == cargador) {
						// The accepted types are distinct, so a stack matches at most once; only
						// the first loaded and the first empty magazine in slot order are kept.
						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
							int tipocargador = util.getInttag(ghostItemStack,
									"tipocargador");
							if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
								int municion = util.getInttag(ghostItemStack,
										"municion");
								if (municion>0) {
									if(cargadorListo < 0){
										cargadorListo = i;
										breakTheLoop = true;
									}
								} else {
									if(cargadorVacio < 0){
										cargadorVacio = i;
									}
								}
							}
						}
					}

					// Ammo stacks are collected only when refilling, grouped by type in slot
					// order, and municionLista keeps the first ammo slot of any type as the
					// fallback.
					if (autoRefill) {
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
				}
				// The scan stops early at the first loaded magazine only without autoRefill, since
				// a refill needs every ammo slot counted.
				if (breakTheLoop & !autoRefill) {
					i = ghostInventorySize;
				}
			}

			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			// The per-type totals only decide below whether the refill may keep the magazine's
			// previous ammo type.
			if (autoRefill) {

				for (int m = 0; m < municionListaT1.size(); m++) {
					stackSize1 += ghostInventory[(int) (municionListaT1.get(m))].field_77994_a;
				}

				for (int m = 0; m < municionListaT2.size(); m++) {
					stackSize2 += ghostInventory[(int) (municionListaT2.get(m))].field_77994_a;
				}

				for (int m = 0; m < municionListaT3.size(); m++) {
					stackSize3 += ghostInventory[(int) (municionListaT3.get(m))].field_77994_a;
				}

			}

			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if (tipocargador > 0) {
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				// The gun's current magazine becomes a stack so it can take the slot of the
				// incoming one; with no magazine it stays null and that slot is emptied.
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}

			ItemStack cargadordeReemplazo = null;

			// Without swapping, a gun that already holds a magazine only accepts a loaded one; an
			// empty magazine can still go into an empty gun.
			if (!intercambiar && tipocargador > 0) {
				cargadorVacio = -1;
			}
			
			
			// Fills the empty magazine in place when no loaded one was found and ammo exists.
			if(cargadorListo < 0 & autoRefill & cargadorVacio>-1){
				if (municionLista > -1) {
					
					// se le carga la munición
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					
					int ctipomunicion = util.getInttag(cargadordeReemplazo,"tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo,"municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo,"municionmaxima");
					
					// Example: an empty 16-round magazine needs 16; with 10 rounds in the first
					// stack and 20 in the next, the first stack is used up, 6 remain needed, the
					// second is cut by 6, and 16 are loaded.
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0;
					
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					int tipomunicionAU = 0;
					
					// The magazine keeps its previous ammo type while any of that type is present;
					// otherwise the type of the first ammo slot found is used.
					switch(ctipomunicion){
					case 1:
						if(stackSize1>0){
							tipomunicionAU = 1;
						}
						break;
					case 2:
						if(stackSize2>0){
							tipomunicionAU = 2;
						}
						break;
					case 3:
						if(stackSize3>0){
							tipomunicionAU = 3;
						}
						break;						
					}
					
					if(tipomunicionAU == 0){
						ItemStack municionStack = ghostInventory[municionLista];
						if (municionStack != null) {
							Item municionItem = municionStack.func_77973_b();
							for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
								Item mpc = municionesAdmitidas[pc];
								if (mpc != null) {
									if (mpc == municionItem) {
										tipomunicionAU = pc+1;
									}
								}
							}
						}
					}
					
					
					switch(tipomunicionAU){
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

					// Stacks are drawn in slot order until the need is met;
					// util.decrementarStackSize decides what each slot holds afterwards.
					for (int mu = 0; mu < municionAUsarSize; mu++) {
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						if(stackTSize>= municionNecesaria){
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible += municionNecesaria;
							municionNecesaria = 0;
						} else {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible += stackTSize;
							municionNecesaria -= stackTSize;							
						}
						if(municionNecesaria < 1){
							mu = municionAUsarSize;
						}
					}

					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					int municionAcargar = cmunicion + municionDisponible;
					// The sum is capped at the magazine's municionmaxima.
					if(municionAcargar > cmunicionmaxima){
						municionAcargar = cmunicionmaxima;
					}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					// Marks the refilled magazine as the ready one, so the swap below takes it.
					cargadorListo = cargadorVacio;
					

				} else {
					// With no ammo to refill, an empty magazine must not replace the one already
					// in the gun.
					if(tipocargador>0){
						cargadorVacio = -1;
					}
				}
			}

			
			// The chosen slot gets the gun's old magazine, or null when the gun had none.
			if (cargadorListo > -1) {
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			} else {
				if (cargadorVacio > -1) {
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					ghostInventory[cargadorVacio] = cargadorenelArma;
				}
			}

			if (cargadordeReemplazo != null) {
				int rtipocargador = util.getInttag(cargadordeReemplazo,
						"tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);

				int rtipomunicion = util.getInttag(cargadordeReemplazo,
						"tipomunicion");
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);

				int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", rmunicion);

				int rmunicionmaxima = util.getInttag(cargadordeReemplazo,
						"municionmaxima");
				util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);

				util.setInttag(pistola00, "accion", accion);

				// The old type drives the removal frames in getTextura while tipocargador drives
				// the insertion frames.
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
	 * Ejects the gun's magazine into the last empty slot in the searched range. For an
	 * EntityPlayer the last four slots are excluded, and when the item from func_71124_b(3) has
	 * pockets (tieneBolsillos above 0) the first six are skipped. Zeroes the gun's tipocargador,
	 * municion and municionmaxima but keeps tipomunicion. Returns false, with no change, when no
	 * slot is free.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00,
			int accion) {
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;

			ItemStack[] ghostInventory = util
					.leerInventarioFromNBT(shootingEntity);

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
						espacioVacioP = i;
					}
					// espacioVacioU ends on the highest empty index, which is the slot used;
					// espacioVacioP keeps the lowest.
					espacioVacioU = i;
				}

				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}

			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;

			if (espacioVacioU > -1) {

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
	 * Replaces the first suspensionderedstoneActivada stack in the same range as sacarElCargador
	 * with one Items.field_151069_bo item, then sets lmunicion to 5000 and starts the 20-count
	 * action 7; returns false, with nothing written, when none is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn,
			ItemStack pistola00) {
		boolean funciono = false;
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;

			ItemStack[] ghostInventory = util
					.leerInventarioFromNBT(shootingEntity);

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

				// se le carga la munición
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
	 * Chooses the model for the held gun on the client. The code is tipocargador*20 plus a frame:
	 * 0 idle, 1 or 2 during shots, or a getTextura frame while accion is above 1. The switch turns
	 * each code into a base suffix; codes with no case return the fallback location built first.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola,
			EntityPlayer playerIn, int useRemaining) {

		ModelResourceLocation modelresourcelocation = new ModelResourceLocation(
				"modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC",
				"inventory");

		// The use count starts at 1000, so tick counts up from 0; a count of 0 or less is treated
		// as tick 0.
		int tick = 1000 - useRemaining;
		if (tick > 999) {

			tick = 0;

		}

		int texturajson = 0;
		Boolean enable = true;

		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");

		int accion = util.getInttag(pistola, "accion");

		texturajson = tipocargador * 20;

		// The flash follows the same tick rules that onUsingTick uses to fire. Example: type-2
		// magazine, fire mode 1, tick 3 gives 1 + 40 = 41, the "_CL_disparo" model.
		if ((accion < 1) & (municion > 0)) {
			switch (tipodisparo) {
			case 0:
				switch (tick) {
				case (1):
					texturajson = 1;
					break;
				case (2):
					texturajson = 1;
					break;
				default:
					texturajson = 0;
				}
				break;
			case 1:
				if (tick < (municion * 2)) {
					switch (tick) {
					case (1):
					case (3):
					case (5):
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
				if (tick < (municion * 2 + 1)) {
					if ((tick != 0) & (((tick % 2) == 0))) {
						texturajson = 1;
					} else {
						texturajson = 0;
					}
				} else {
					texturajson = 0;
				}
				break;
			}

			texturajson += tipocargador * 20;

		}

		// Animated actions read a shared client counter rather than the use tick, so the animation
		// keeps going after use ends.
		if (accion > 1) {
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();

			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}

			// During action 5 the counter is held at 0 while mouse button 0 is down; on release
			// the accumulated use is taken, reset, and sent as an "lmuni_" message if above 0.
			if (accion == 5) {
				if (Mouse.isButtonDown(0)) {
					conteo100 = 0;
				} else {
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso > 0) {
						Mercenary.network
								.sendToServer(new mensajeMercenarioalServidor(
										"lmuni_" + uso));
					}
				}
			}

			if (conteo100 > limite + 1) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}

			// With limite and ciclos at 20, counts 0 to 19 map to themselves, 20 stays 20 instead
			// of wrapping to 0, 21 gives 1, and 22 resets the counter above.
			int conteo101 = conteo100 % ciclos;
			if (conteo100 == ciclos) {

				conteo101 = ciclos;
			}
			texturajson = 0;
			texturajson = getTextura(accion, conteo101, pistola);

			// Reaching limite sends the message that leads to the stapp reset in func_77663_a.
			if (conteo100 == limite) {
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor(
						"stapp"));
			}
		}

		// Each block of 20 is one magazine state (_SC none, _CC, _CL, _CG); within a block +1 and
		// +2 are shot flashes, +3 to +7 the A00 to A04 frames, +11 and +12 the L shots, and +13 to
		// +17 the LA frames.
		switch (texturajson) {
		case 0:
		case 1:
		case 2:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_SC", "inventory");
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_SC_A00", "inventory");
			break;
		case 8:
		case 9:
		case 10:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_SC", "inventory");
			break;
		case 11:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_SC_Ldisparo", "inventory");
			break;
		case 12:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_SC_Ldisparo01", "inventory");
			break;
		case 13:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_SC_LA00", "inventory");
			break;
		case 14:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_SC_LA01", "inventory");
			break;
		case 15:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_SC_LA02", "inventory");
			break;
		case 16:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_SC_LA03", "inventory");
			break;
		case 17:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_SC_LA04", "inventory");
			break;
		case 18:
		case 19:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_SC", "inventory");
			break;
		case 20:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC", "inventory");
			break;
		case 21:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_disparo", "inventory");
			break;
		case 22:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_disparo01", "inventory");
			break;
		case 23:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_A00", "inventory");
			break;
		case 24:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_A01", "inventory");
			break;
		case 25:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_A02", "inventory");
			break;
		case 26:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_A03", "inventory");
			break;
		case 27:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_A04", "inventory");
			break;
		case 31:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_Ldisparo", "inventory");
			break;
		case 32:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_Ldisparo01", "inventory");
			break;
		case 33:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_LA00", "inventory");
			break;
		case 34:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_LA01", "inventory");
			break;
		case 35:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_LA02", "inventory");
			break;
		case 36:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_LA03", "inventory");
			break;
		case 37:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_LA04", "inventory");
			break;
		case 40:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL", "inventory");
			break;
		case 41:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_disparo", "inventory");
			break;
		case 42:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_disparo01", "inventory");
			break;
		case 43:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_A00", "inventory");
			break;
		case 44:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_A01", "inventory");
			break;
		case 45:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_A02", "inventory");
			break;
		case 46:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_A03", "inventory");
			break;
		case 47:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_A04", "inventory");
			break;
		case 51:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_Ldisparo", "inventory");
			break;
		case 52:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_Ldisparo01", "inventory");
			break;
		case 53:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_LA00", "inventory");
			break;
		case 54:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_LA01", "inventory");
			break;
		case 55:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_LA02", "inventory");
			break;
		case 56:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_LA03", "inventory");
			break;
		case 57:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_LA04", "inventory");
			break;
		case 60:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG", "inventory");
			break;
		case 61:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_disparo", "inventory");
			break;
		case 62:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_disparo01", "inventory");
			break;
		case 63:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_A00", "inventory");
			break;
		case 64:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_A01", "inventory");
			break;
		case 65:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_A02", "inventory");
			break;
		case 66:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_A03", "inventory");
			break;
		case 67:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_A04", "inventory");
			break;
		case 71:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_Ldisparo", "inventory");
			break;
		case 72:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_Ldisparo01", "inventory");
			break;
		case 73:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_LA00", "inventory");
			break;
		case 74:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_LA01", "inventory");
			break;
		case 75:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_LA02", "inventory");
			break;
		case 76:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_LA03", "inventory");
			break;
		case 77:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_LA04", "inventory");
			break;
		default:
			break;
		}

		return modelresourcelocation;
	}

	/**
	 * Fires one bullet on the server; it does not touch municion, which the release handler
	 * deducts.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn,
			World worldIn) {

		if (!worldIn.field_72995_K) {

			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e((EntityLivingBase) playerIn);
			// Math.random()*20 truncates to 0..19, so a critical (R above 19) needs spell1 of at
			// least 1; for example spell1 = 2 gives a critical on random values 18 and 19, 2 in
			// 20.
			int R = (int) (Math.random() * 20) + spell1;

			int cantDeEntidadesAfectadas = 1;
			float damageM = 0F;
			float damageI = 0F;
			float precision = 10F;
			

			
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");

			// Fire modes 0, 1 and 2 give precision 1, 2 and 3; any other value keeps 10.
			switch (tipodisparo) {
			case 0:
				precision = 1F;
				break;
			case 1:
				precision = 2F;
				break;
			case 2:
				precision = 3F;
				break;
			default:
				break;
			}
			bala9mm_entity bala9 = new bala9mm_entity(worldIn,
					playerIn, 10.0F, precision);

			// default falls into case 0: an unknown or zero ammo type deals no damage and affects
			// no entities.
			switch (tipomunicion) {
			default:
			case 0:
				damageM = 0F;
				damageI = 0F;
				cantDeEntidadesAfectadas = 0;
				break;
			case 1:
				damageM = 2.55F;
				damageI = 0F;
				cantDeEntidadesAfectadas = 1;
				break;
			case 2:
				damageM = 3F;
				damageI = 0F;
				cantDeEntidadesAfectadas = 1;
				break;
			case 3:
				damageM = 3.5F;
				damageI = 0F;
				cantDeEntidadesAfectadas = 1;
				break;
			}

			bala9.setPrecision(precision);
			bala9.setDamage(damageM);
			bala9.setDamageI(damageI);
			bala9.setCantDamage(cantDeEntidadesAfectadas);
			bala9.setIgnorar(ignorar);

			if (R > 19) {
				bala9.setIsCritical(true);
				bala9.setDamage(bala9.getDamage() * 2F);
			}

			// Added after the critical doubling: ammo type 2 (3.0), critical to 6.0, level 3 adds
			// 2.0, giving 8.0.
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x,pistola);
			if (spell > 0) {
				bala9.setDamage(bala9.getDamage() + (((float) spell * 0.5F)+0.5F));
			}

			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x,pistola);
			if (spell > 0) {
				bala9.setKnockbackStrength(spell);
			}

			// A positive level here overwrites the knockback set by the previous enchantment.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x,pistola);
			if (spell > 0) {
				bala9.setKnockbackStrength(spell);
			}

			if ((tipomunicion == 2)
					& (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)) {
				bala9.setIsOnFire(true);
			}

			if ((tipomunicion == 2)
					& (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)) {
				bala9.setIsOnFire(true);
			}
			
			// With ammo type 0 only the empty sound plays and the projectile is never spawned.
			if (tipomunicion == 0) {
				worldIn.func_72956_a(playerIn, soundDisparo01, .3F, .3F);
			} else {
				worldIn.func_72956_a(playerIn, soundDisparo00, .3F, .3F);
				worldIn.func_72838_d(bala9);
			}
		}
	}

	/**
	 * Hits the first entity util.getAquienLeEstoyApuntando returns for range arguments 3 and 3, if
	 * it and the shooter are living. The target takes 0.25 through func_70097_a, then func_70606_j
	 * is called with its func_110143_aJ value minus another 0.25, so it loses two separate
	 * amounts. Returns whether a target was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity,
			ItemStack pistola) {
		boolean cortando = false;

		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn,
				shootingEntity, 3, 3);
		EntityLivingBase target = null;

		// & binds tighter than &&, so both instanceof checks are evaluated only after the size
		// check passes, and get(0) never runs on an empty list.
		if ((entidades.size() > 0)
				&& entidades.get(0) instanceof EntityLivingBase
				& shootingEntity instanceof EntityLivingBase) {
			cortando = true;
			target = ((EntityLivingBase) entidades.get(0));
			target.field_70172_ad = 0;
			target.field_70159_w = 0F;
			target.field_70179_y = 0F;

			DamageSource damagesourceX = DamageSource
					.func_76358_a((EntityLivingBase) shootingEntity);
			float damageM = 0.25F;
			float damageI = 0.25F;

			target.func_70097_a(damagesourceX, damageM);
			target.func_70606_j(target.func_110143_aJ() - damageI);

		}
		return cortando;
	}

	/**
	 * Fires during use according to the fire mode. Mode 0 fires once at tick 0. Mode 1 fires at
	 * ticks 1, 3 and 5 while tick is below municion*2, so 2 rounds give shots at 1 and 3 only.
	 * Mode 2 fires on every even tick from 2 up to municion*2, one shot per round. Without rounds,
	 * or while disabled, it calls playerIn.func_71034_by.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();

		int tick = 1000 - count;
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");

		// Actions above 2 block firing; 0, 1 and 2 do not.
		if (accion > 2) {
			enable = false;
		}

		if ((municion > 0) & enable) {
			switch (tipodisparo) {
			case 0:
				if (tick == 0) {
					disparo(pistola, playerIn, worldIn);
				}
				break;
			case 1:
				if (tick < (municion * 2)) {
					switch (tick) {
					case (1):
					case (3):
					case (5):
						disparo(pistola, playerIn, worldIn);
						break;
					}
				}
				break;
			case 2:
				if ((tick != 0) & (((tick % 2) == 0)) & (tick < (municion * 2 + 1))) {
					if ((tick % 2) == 0) {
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
	 * On the server, charges the rounds fired in this use, then updates autoRefill and may set
	 * reemplazar so the next held tick reloads. The deduction mirrors onUsingTick: mode 0 takes 1;
	 * mode 1 takes tick/2 below tick 6 and 3 after; mode 2 takes tick/2. Example: mode 2 released
	 * at tick 5 fired at 2 and 4, and 5/2 = 2.
	 */
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn,
			int timeLeft) {
		int tick = 1000 - timeLeft;
		int ciclo = 8;

		if (!worldIn.field_72995_K) {
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");

			if (!enable) {
				return;
			}

			// Replaces the held slot with a stack of the pistol picked by the tipoDePistola tag,
			// carrying this stack's metadata tag and tag compound.
			if (esUnDummy() && (playerIn instanceof EntityPlayer)) {

				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				ItemStack pistola01 = new ItemStack(
						armasDisparables.demeLaPistola(tipoDePistola), 1,
						metadata);
				pistola01.func_77982_d(p00Compound);
				int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
				((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
				return;
			}

			int accion = util.getInttag(pistola, "accion");
			if (accion > 1) {
				enable = false;
			}

			if (enable && (municion > 0)) {
				switch (tipodisparo) {
				case 0:
					municion = municion - 1;
					break;
				case 1:
					if (tick < 6) {
						municion = municion - (tick / 2);
					} else {
						municion = municion - 3;
					}
					break;
				case 2:
					municion = municion - (tick / 2);
					break;
				}
				// Clamped at 0, since the tick-based count can exceed the rounds left.
				if (municion < 0) {
					municion = 0;
				}
				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);
			}

			// With that enchantment present, a magazine at 1 or fewer rounds is refilled to
			// municionmaxima without using ammo, so the reload checks below see the new count.
			if ((municion <= 1) & 
					(EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x,
							pistola) > 0)) {
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}

			// autoRefill follows the enchantment and Mercenary.getAutoreload(): it is set when
			// either applies and cleared when neither does; both checks use the value read before
			// any change.
			if (municion <= 1) {
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				if (!autoRefill) {
					if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x,
							pistola) > 0) {
						util.setBooleantag(pistola, "autoRefill", true);
					}

					if (Mercenary.getAutoreload()) {
						util.setBooleantag(pistola, "autoRefill", true);
					}
				}
				if (autoRefill && !Mercenary.getAutoreload()
						&& (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x,
								pistola) <= 0)) {
					util.setBooleantag(pistola, "autoRefill", false);
				}
			}

			// An empty gun asks the next held tick to insert a magazine.
			if (municion < 1) {
				util.setBooleantag(pistola, "reemplazar", true);
			}

			util.setBooleantag(pistola, "enable", true);
		}
	}

	/**
	 * Runs the release handler with timeLeft 0, so tick is 1000: mode 0 takes 1, mode 1 takes 3,
	 * and mode 2 takes 500, clamped to 0.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn,
			EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	/**
	 * The starting use count that every tick calculation counts down from.
	 */
	public int func_77626_a(ItemStack pistola) {
		return 1000;
	}

	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

	/**
	 * Calls intialize unconditionally, so every tag, including the serial number, is reset.
	 */
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		intialize(pistola);
	}

	/**
	 * Writes every tag the gun uses, based on its damage value. Values 1-5, 6-10 and 11-15 give
	 * magazine types 1, 2 and 3 with capacities 16, 32 and 64. Within each group, the 1st is empty
	 * with ammo type 1, the 2nd to 4th are full with ammo types 1 to 3, and the 5th is random. Any
	 * other value gives no magazine and ammo type 0. Example: damage 8 gives type 2, 32 of 32
	 * rounds, ammo type 2.
	 */
	static public void intialize(ItemStack pistola) {
		int mm = 0;
		int tc = 0;
		switch (pistola.func_77960_j()) {
		default:
			mm = 0;
			tc = 0;
			break;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			mm = 16;
			tc = 1;
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			mm = 32;
			tc = 2;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			mm = 64;
			tc = 3;
			break;
		}

		int m = 0;
		int tm = 0;
		switch (pistola.func_77960_j()) {
		default:
			m = 0;
			break;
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
			// Random rounds from 0 to mm-1 and ammo type 1 or 2; type 3 is never chosen here.
			m = (int) (Math.random() * mm);
			tm = ((int) (Math.random() * 2)) + 1;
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

		// New guns start in fire mode 1, the three-round burst.
		util.setInttag(pistola, "tipodisparo", 1);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 1);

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

		// The random serial lets shouldCauseReequipAnimation tell this gun apart from another
		// stack.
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

		int[] i = { -2 };
		util.setIntArraytag(pistola, "ignorar", i);

		// Read by the dummy branch in func_77615_a to choose which pistol stack replaces the held
		// one.
		util.setInttag(pistola, "tipoDePistola", 8);
	}

	public int func_77619_b() {
		return 1;
	}

	/**
	 * Equal serial numbers suppress the re-equip animation, so tag changes from firing and
	 * reloading do not make the held gun bob; stacks with different serials still animate.
	 */
	public boolean shouldCauseReequipAnimation(ItemStack oldStack,
			ItemStack newStack, boolean slotChanged) {
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
		if (oldStackSN == newStackSN) {
			return false;
		}
		return true;
	}

	/**
	 * Adds tooltip lines for round count, magazine type, the eject hint, ammo type and the number
	 * of compound entries in the "Inventory" list; an unknown type leaves its line empty.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list,
			boolean aBoolean) {

		int municion = util.getInttag(pistola, "municion");

		String lore = "municion=" + municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines FM9X whith 9mm parabellum munition";
		String lore4 = "0";

		int tipomunicion = util.getInttag(pistola, "tipomunicion");

		switch (tipomunicion) {
		case 1:
			lore2 = " Standar 9mm parabellum munition";
			break;
		case 2:
			lore2 = "RedStone 9mm parabellum munition";
			break;
		case 3:
			lore2 = "Obsidian 9mm parabellum munition";
			break;
		default:

		}

		switch (util.getInttag(pistola, "tipocargador")) {
		default:
			break;
		case 0:
			lore0 = "there is no bullet Clip in this gun";
			break;
		case 1:
			lore0 = "Standar Clip";
			break;
		case 2:
			lore0 = "large Clip";
			break;
		case 3:
			lore0 = "rotatory Clip";
			break;
		}


		NBTTagCompound tagCompund = pistola.func_77978_p();

		// Without a tag compound the last line keeps its "0" default.
		if (tagCompund != null) {

			NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);
			lore4 = "subItems=" + nbttaglist.func_74745_c();
		}

		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
		list.add(lore4);
	}
}
