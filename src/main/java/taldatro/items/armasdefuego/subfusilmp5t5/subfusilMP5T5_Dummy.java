package taldatro.items.armasdefuego.subfusilmp5t5;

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

import net.minecraft.client.Minecraft;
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

/**
 * ItemBow is the base, so the held gun follows the bow use cycle set up by func_77659_a and ended
 * in func_77615_a; esUnDummy returns true here, so every release in func_77615_a replaces the
 * stack held in the current slot.
 */
public class subfusilMP5T5_Dummy extends ItemBow {

	public subfusilMP5T5_Dummy() {
		String name = "subfusilMP5T5_Dummy";

		// The registry name and the "modmercenario_"-prefixed name are both built from the same
		// string, and registration happens inside the constructor itself, so each new instance
		// registers itself again.
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);

		this.func_77637_a(Mercenary.herramientas);

		this.func_77627_a(true);

		this.field_77777_bU = 1;

		this.func_77656_e(0);

	}

	/**
	 * Prefix for every model location that getModel builds; suffixes such as "_SC", "_CC_A00" or
	 * "_CG_LA04" are appended to it.
	 */
	public static String base = "modmercenario:subfusilmp5t5/subfusilMP5T5";

	static String soundUnload = "modmercenario:pistola75NF_unload";
	static String soundReload = "modmercenario:pistola75NF_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * The unload sound for the L actions reuses the same sound id as the L reload.
	 */
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:subfusilMP5T5_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";

	public static String getBaseName(){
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
	 * Array order matters: in ponerUnCargador, index pc stands for ammo type pc + 1, so standard
	 * is type 1, redstone type 2 and obsidian type 3. A new array is built on each call.
	 */
	public static Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = {TaldaTroItems.bala9mm_standar, TaldaTroItems.bala9mm_redstone, TaldaTroItems.bala9mm_obsidiana};
		return municionesAdmitidas;
	}

	/**
	 * ponerUnCargador accepts only magazines whose "tipocargador" tag equals one of these values,
	 * so a magazine tagged 1 is never picked from the inventory.
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = {2, 3};
		return tiposDeCargadorAdmitidos;
	}



	/**
	 * tc is ignored; every magazine type maps to the same cargadorFM9X item.
	 */
	public static Item getCargadorAdmitido(int tc) {

		return TaldaTroItems.cargadorFM9X;
	}



	/**
	 * Used to turn the gun's current magazine tags back into a stack before that stack goes into
	 * the inventory.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		return cargadorFM9X.crearCargador(tipocargador, tipomunicion, municion);
	}

	/**
	 * Returns one fixed name whatever the stack or its metadata, so every variant shares it.
	 */
	@Override
	public String func_77667_c(ItemStack stack) {
		return "subfusilMP5T5";
	}

	boolean esUnDummy(){
		return true;
	}

	/**
	 * The body is empty, so nothing is added to subItems for the creative tab.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
	}

	/**
	 * func_77626_a returns 1000 here, and onUsingTick and func_77615_a both compute elapsed ticks
	 * as 1000 minus the remaining count, so this value and that arithmetic must change together.
	 */
	@Override
	public net.minecraft.item.ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}

		util.fantasmaRigthClick(playerIn, pistola);

		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));

		return pistola;
	}

	/**
	 * A sneaking swing only raises "extraer"; the magazine itself moves later, in func_77663_a.
	 * The method returns false whether or not the flag was set.
	 */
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

	/**
	 * Texture codes for the magazine-removal frames, chosen by the previous magazine type (nivel).
	 * Each level adds 20 to match the bands in getModel's final switch. For example, level 2 at
	 * tick 4 gives 45, which maps to "_CL_A02". Any nivel other than 1 to 3 falls back to the
	 * level-0 table.
	 */
	static int[] getResourcesArraySacar(int nivel){
		int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7};
		switch (nivel){
			case 1: int[] array01 = {23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27}; array = array01; break;
			case 2: int[] array02 = {43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47}; array = array02; break;
			case 3: int[] array03 = {63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67}; array = array03; break;
		}
		return array;
	}

	/**
	 * Insertion frames run the same codes in reverse, from A04 down to A00. The level-0 table
	 * holds only 10 entries, so getTextura clamps any index past 9 to its last value, 7.
	 */
	static int[] getResourcesArrayMeter(int nivel){
		int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7};
		switch (nivel){
			case 1: int[] array04 = {27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23}; array = array04; break;
			case 2: int[] array05 = {47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43}; array = array05; break;
			case 3: int[] array06 = {67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63}; array = array06; break;
		}
		return array;
	}
	/**
	 * Twenty entries, each code repeated four times. They cover the "_LA00" to "_LA04" codes of
	 * each magazine band in getModel.
	 */
	static int[] getRedstoneArray(int nivel){
		int[] array = {13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17};
		switch (nivel){
			case 1: int[] array07 = {33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37}; array = array07; break;
			case 2: int[] array08 = {53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57}; array = array08; break;
			case 3: int[] array09 = {73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77}; array = array09; break;
		}
		return array;
	}



	/**
	 * For accion 2, 3 or 4, ticks 0 to 9 index the removal table of "tipocargadorAntes" and ticks
	 * from 10 up index the insertion table of the current "tipocargador" at tick - 10; past the
	 * end of a table the last entry is repeated. For example, accion 4, tick 12 and type 3 give
	 * getResourcesArrayMeter(3)[2] = 67, which is "_CG_A04". Accion 5 and 10 return the plain base
	 * model for the loaded magazine type, and every other accion returns 0.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola){
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");

		int resourcesSize = 0;
		int[] resources;

		if (accion==2|accion==3|accion==4){
			// getModel passes conteo101, which is never negative there, so this branch never
			// indexes below 0.
			if (tick<10){
				resources = getResourcesArraySacar(tipocargadorAntes);
				resourcesSize = resources.length;
				if (tick<resourcesSize){
					return resources[tick];
				}else{
					return resources[resourcesSize-1];
				}
			}else if (tick>9){
				resources = getResourcesArrayMeter(tipocargador);
				resourcesSize = resources.length;
				if ((tick-10)<resourcesSize){
					return resources[tick-10];
				}else{
					return resources[resourcesSize-1];
				}
			}
		}

		if (accion==5){
			return 20*tipocargador;
		}

		if (accion==10){
			return 20*tipocargador;
		}

		return 0;
	}


	/**
	 * Runs only when the item is selected and worldIn.field_72995_K is false. New magazine work
	 * starts only while "accion" is 0, and "extraer" is checked before "reemplazar". A failed
	 * attempt turns into accion 10, a timed pause, and the "stapp" tag later returns everything to
	 * 0.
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

				// With no magazine loaded, a swing inserts one (accion 3) instead of removing one.
				// tipocargador is re-read before ponerUnCargador changes the tag, so it stays 0
				// and the removal branch below is skipped in the same call after an insertion.
				if (accion == 0 & extraer) {

					if (tipocargador == 0) {
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						tipocargador = util.getInttag(pistola, "tipocargador");
						if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
							accion = 3;
						} else {
							perderTiempo = true;
						}
					}

					if (tipocargador != 0) {
						// tca holds the type before sacarElCargador sets the tag to 0, so the
						// unload sound depends on what was loaded.
						int tca = util.getInttag(pistola, "tipocargador");
						if (sacarElCargador(playerIn, pistola, 2)) {
							accion = 2;
							if (tca>0){
								worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
							}
						} else {
							perderTiempo = true;
						}
					}
				}

				// "reemplazar" is raised by func_77615_a when the ammo runs out. intercambiar is
				// false here, so, unless autoRefill is on, a loaded gun is never swapped onto an
				// empty magazine.
				if (accion == 0 & reemplazar) {
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
						if (tca>0){
							worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
						}
						accion = 4;
					} else {
						perderTiempo = true;
					}
				}

				// Reached only when both the flag and the attempt failed. Accion 10 makes
				// getTextura show the static base model for 20 counts, and getModel sends "stapp"
				// when its counter reaches "limite".
				if (accion == 0 & perderTiempo) {
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}


			}


			// The switch reads the local accion, which still holds the tag value whenever the
			// block above did not run. The reload sound plays only for the insert actions 3 and 4,
			// and only if a magazine actually ended up loaded.
			if (stapp) {
				switch (accion) {
					case 3:
					case 4:
						tipocargador = util.getInttag(pistola, "tipocargador");
						if (tipocargador>0){
							worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
						}
						break;
					default:
				}
				// Clearing both flags and "stapp" together keeps the same request from being
				// handled twice.
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "reemplazar", false);
			}

		}
	}


	/**
	 * Scans the NBT-stored inventory for an accepted cargadorFM9X magazine, keeping the first one
	 * with ammo (cargadorListo) and the first empty one (cargadorVacio). With autoRefill it also
	 * gathers slots of loose ammo by type and fills the empty magazine before using it. The chosen
	 * magazine's tags move into the gun, and the gun's previous magazine (or null if none) takes
	 * its slot. The inventory is written back and true is returned only when a magazine was
	 * chosen.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {
		if (autoRefill) {
			// autoRefill makes intercambiar true, so empty magazines stay eligible for refilling.
			intercambiar = true;
		}

		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");

		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			Item ghostItem = null;
			ItemStack ghostItemStack = null;

			int cargadorVacio = -1;
			int cargadorListo = -1;

			int municionLista = -1;

			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			int tiposDeCargador[] = getTiposDeCargadorAdmitidos();

			Item cargador = getCargadorAdmitido(0);

			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();

			boolean breakTheLoop = false;
			for (int i = 0; i < ghostInventorySize; i++) {
				ghostItemStack = ghostInventory[i];
				ghostItem = null;

				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();
					if (ghostItem == cargador) {
						// Each pass reads the same "tipocargador" tag; because the accepted types
						// differ, at most one pass matches.
						for (int pc = 0; pc < tiposDeCargador.length; pc++) {
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if (tipocargador == tiposDeCargador[pc]) {
								int municion = util.getInttag(ghostItemStack, "municion");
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

				// Without autoRefill, the scan stops after the first ready magazine by moving i
				// past the end. With autoRefill it keeps going so that every ammo stack is
				// collected.
				if (breakTheLoop & autoRefill == false) {
					i = ghostInventorySize;
				}

			}

			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			// These per-type totals are used only to check whether the empty magazine's own ammo
			// type is still in stock.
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

			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;

			int tipocargador = util.getInttag(pistola00, "tipocargador");

			if (tipocargador > 0) {
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}

			// For example, if the gun holds a type-2 magazine and intercambiar is false, an empty
			// magazine found in the inventory is ignored, so a loaded magazine is never traded for
			// an empty one.
			if (!intercambiar & tipocargador > 0) {
				cargadorVacio = -1;
			}


			if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {
				// municionLista is the first slot holding any accepted ammo; when it is -1 there
				// is nothing to refill with.
				if (municionLista > -1) {

					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					// For example, "municionmaxima" 32 and "municion" 0 give a need of 32 rounds.
					int municionNecesaria = cmunicionmaxima - cmunicion;

					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();

					int tipomunicionAU = 0;
					// Ammo matching the magazine's last ammo type is preferred. If none is in
					// stock, the code below takes the type of the first ammo stack found, as index
					// pc + 1.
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
					}

					if (tipomunicionAU == 0) {

						ghostItemStack = ghostInventory[municionLista];

						if (ghostItemStack != null) {
							ghostItem = ghostItemStack.func_77973_b();
							for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
								Item mpc = municionesAdmitidas[pc];
								if (mpc != null) {
									if (mpc == ghostItem) {
										tipomunicionAU = pc + 1;
									}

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
					}

					ItemStack stackT = null;
					int stackTSize = 0;

					int municionAUsarSize = municionAUsar.size();

					// Draws from stacks in slot order until the need is met. For example, a need
					// of 32 with stacks of 20 and 64 takes all 20, then 12, and stops with
					// municionDisponible at 32.
					for (int mu = 0; mu < municionAUsarSize; mu++) {

						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;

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
						}
					}


					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					// The total is clamped, so the magazine never holds more than
					// "municionmaxima".
					int municionAcargar = cmunicion + municionDisponible;
					if (municionAcargar > cmunicionmaxima) {
						municionAcargar = cmunicionmaxima;
					}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					cargadorListo = cargadorVacio;

				} else if (tipocargador > 0) {
					cargadorVacio = -1;
				}


			}



			// A ready magazine beats an empty one, and the gun's old magazine takes the freed
			// slot; that slot is emptied when the gun had none.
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
				int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);
				int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);
				int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", rmunicion);

				// "tipocargadorAntes" holds the type read before the swap, so getTextura plays the
				// removal frames of the magazine that came out.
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
	 * Moves the loaded magazine, rebuilt by crearCargador, into the last empty inventory slot in
	 * range, then sets the gun's "tipocargador" and "municion" to 0 while leaving "tipomunicion"
	 * as it was. Returns false and changes nothing when no empty slot exists.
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

			ItemStack ghostItemStack = null;

			// For an EntityPlayer the last four inventory entries are never searched.
			if (playerIn instanceof EntityPlayer) {
				ghostInventorySize -= 4;
			}

			int startFrom = 0;
			// When armasDisparables.tieneBolsillos reports a positive size for the stack from
			// func_71124_b(3), the first six slots are skipped.
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0) {
					startFrom = 6;
				}
			}

			int espacioVacioU = -1;
			int espacioVacioP = -1;
			boolean breakTheLoop = false;

			// espacioVacioU keeps being overwritten, so it ends on the last empty slot in range.
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ghostItemStack = ghostInventory[i];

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

				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");

				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);

				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);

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
	 * Uses the same slot range as sacarElCargador. The first suspensionderedstoneActivada found is
	 * replaced by the botellaVacia stack, and "lmunicion" is set to 5000 with accion 7 and
	 * 20-count timing; nothing changes and false is returned when none is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
		boolean funciono = false;
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;


			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;

			Item ghostItem = null;
			ItemStack ghostItemStack = null;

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
				ghostItemStack = ghostInventory[i];
				ghostItem = null;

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
	 * Runs only on the client. It starts from a code of 20 * tipocargador, adds a firing frame
	 * when idle, and while accion is above 1 lets getTextura pick the frame instead. The final
	 * switch maps the code to a model.
	 */
	@SideOnly(Side.CLIENT)
	public net.minecraft.client.resources.model.ModelResourceLocation getModel(ItemStack pistola, net.minecraft.entity.player.EntityPlayer playerIn, int useRemaining) {
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

		// tick counts up as useRemaining falls from 1000; a result above 999, which needs
		// useRemaining of 0 or less, is treated as 0.
		int tick = 1000 - useRemaining;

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

		texturajson = 20 * tipocargador;

		// Firing frames follow the shot schedule in onUsingTick. For example, tipocargador 2, mode
		// 2, tick 4 and municion 10 give 1 + 40 = 41, which is "_CL_disparo".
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
							break;
					}
					break;
				case 1:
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
							case 7:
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
				case 2:
					if (tick < (municion * 2)) {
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

			texturajson += tipocargador * 20;
		}

		if (Mouse.isButtonDown(0)) {
			// Sends the request only while idle and while Minecraft.func_71410_x().field_71462_r
			// is null; the local accion is set to 9 at once, so this frame already takes the
			// branch below.
			if (accion < 1 && Minecraft.func_71410_x().field_71462_r == null) {
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
				accion = 9;
			}
		}

		if (accion > 1) {

			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");

			// The counter is shared through NotificationMercenaria rather than stored on the
			// stack, so every item drawn with an animation uses the same count.
			int conteo100 = NotificationMercenaria.getconteo100();

			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}

			// In accion 5, holding the left button keeps the counter at 0. Once the button is
			// released, the count collected since the last read is sent as "lmuni_" plus that
			// count, and the stored count is reset.
			if (accion == 5) {
				if (Mouse.isButtonDown(0)) {
					conteo100 = 0;
				} else {
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso > 0) {
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
					}
				}

			}

			if (conteo100 > limite + 1) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}

			// With limite and ciclos both 20, counts 0 to 19 map to themselves, 20 stays 20
			// instead of wrapping to 0, and 22 exceeds limite + 1, so the counter resets to 0.
			int conteo101 = conteo100 % ciclos;

			if (conteo100 == ciclos) {
				conteo101 = ciclos;
			}

			texturajson = 0;

			// Accion 9 or 7 gets 0 from getTextura, so those actions show the "_SC" model whatever
			// magazine is loaded.
			texturajson = getTextura(accion, conteo101, pistola);


			// "stapp" is sent only on the exact count equal to limite.
			if (conteo100 == limite) {
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}
		}

		// Codes fall into bands of 20 per magazine type: 0 to 19 is SC, 20 to 39 CC, 40 to 59 CL
		// and 60 to 79 CG. Within a band, +0 is the base model, +1 and +2 are firing frames, +3 to
		// +7 are A00 to A04, and +11 to +17 are the L frames. A code with no case keeps the
		// location assigned at the top.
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
	 * Does nothing when worldIn.field_72995_K is true. R is a random 0 to 19 plus the value from
	 * func_77517_e, so a critical hit needs a bonus of at least 1; a bonus of 1 makes it 1 in 20.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if (!worldIn.field_72995_K) {
			EnchantmentHelper.func_77509_b(playerIn);
			int spell = 0;
			spell = EnchantmentHelper.func_77517_e(playerIn);
			int R = (int) (Math.random() * 20) + spell;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;
			float precision = 10;
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			// Fire mode 0 gives precision 1, mode 1 gives 2 and mode 2 gives 3; any other mode
			// keeps 10.
			switch (tipodisparo) {
				case 0:
					precision = 1;
					break;
				case 1:
					precision = 2;
					break;
				case 2:
					precision = 3;
					break;
			}

			bala9mm_entity bala9 = new bala9mm_entity(worldIn, playerIn, 10f, precision);
			// Ammo types 1 to 3 set damage 2.55, 3 and 3.5. Any other type gives 0 damage and 0
			// affected entities, yet a bullet is still spawned below unless the type is 0.
			switch (tipomunicion) {
				case 1:
					damageM = (float) 2.55;
					damageI = 0f;
					cantDeEntidadesAfectadas = 1;
					break;
				case 2:
					damageM = 3f;
					damageI = 0f;
					cantDeEntidadesAfectadas = 1;
					break;
				case 3:
					damageM = 3.5f;
					damageI = 0f;
					cantDeEntidadesAfectadas = 1;
					break;
				default:
					damageM = 0f;
					damageI = 0f;
					cantDeEntidadesAfectadas = 0;
					break;
			}

			bala9.setPrecision(precision);
			bala9.setDamage(damageM);
			bala9.setDamageI(damageI);
			bala9.setCantDamage(cantDeEntidadesAfectadas);
			bala9.setIgnorar(ignorar);


			if (R > 19) {
				bala9.setIsCritical(true);
				// The critical doubling comes before the enchantment bonus below. For example,
				// type 2 ammo, a critical and level 2 give 3 * 2 + 2 * 0.5 + 0.5 = 7.5.
				bala9.setDamage(bala9.getDamage() * 2F);
			}

			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if (spell > 0) {
				bala9.setDamage(bala9.getDamage() + (spell * 0.5F) + 0.5F);
			}

			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0) {
				bala9.setKnockbackStrength(spell);
			}

			// When both knockback checks find a level, this second one overwrites the first.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if (spell > 0) {
				bala9.setKnockbackStrength(spell);
			}

			// Fire is applied only with ammo type 2.
			if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
				bala9.setIsOnFire(true);
			}

			if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
				bala9.setIsOnFire(true);
			}


			// Type 0 means no round: only the empty-gun sound plays, and no bullet is spawned.
			if (tipomunicion == 0) {
				worldIn.func_72956_a(playerIn, soundDisparo01, 0.3f, 0.3f);
			} else {
				worldIn.func_72956_a((Entity) playerIn, soundDisparo00, 0.3f, 0.3f);

				worldIn.func_72838_d(bala9);
			}

		}
	}

	/**
	 * Hits the first entity returned by util.getAquienLeEstoyApuntando only when both it and the
	 * shooter are EntityLivingBase. It zeroes three of the target's fields, deals 0.25 through
	 * func_70097_a, then passes func_110143_aJ() minus another 0.25 to func_70606_j. Returns
	 * whether a hit happened.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {

		boolean cortando = false;

		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);

		EntityLivingBase target = null;

		// Because & binds tighter than &&, both instanceof checks run only after the size check
		// has passed, so get(0) is never called on an empty list.
		if (entidades.size() > 0 && entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
			cortando = true;
			target = (EntityLivingBase) entidades.get(0);
			target.field_70172_ad = 0;
			target.field_70159_w = 0;
			target.field_70179_y = 0;

			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);

			float damageM = (float) 0.25;
			float damageI = (float) 0.25;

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

		// During magazine actions above 2, the shot schedule is suspended.
		if (accion > 2) {
			enable = false;
		}

		// No ammo is subtracted here; func_77615_a deducts it afterwards from the elapsed tick.
		// With no ammo, or with firing disabled, playerIn.func_71034_by() is called instead.
		if (municion > 0 & enable) {
			switch (tipodisparo) {
				case 0:
					if (tick == 0) {
						disparo(pistola, playerIn, worldIn);
					}
					break;
				case 1:
					// burst of up to four shots on odd ticks
					if (tick < (municion * 2)) {
						switch (tick) {
							case 1:
							case 3:
							case 5:
							case 7:
								disparo(pistola, playerIn, worldIn);
								break;
						}
					}
					break;
				case 2:
					// Shoots on even ticks from 2 up to 2 * municion. For example, municion 3
					// fires on ticks 2, 4 and 6.
					if ((tick != 0 & tick % 2 == 0 & tick < (municion * 2) + 1) && tick % 2 == 0) {
						disparo(pistola, playerIn, worldIn);
					}
					break;
			}
		} else {
			playerIn.func_71034_by();
		}
	}

	/**
	 * On release, a player holding this item has it replaced in the current hotbar slot. The
	 * replacement item comes from "tipoDePistola" and "metadata" and receives the same NBT
	 * compound, from which the ammo is then deducted.
	 */
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		// Elapsed ticks are counted the same way as in onUsingTick, so the deductions below match
		// the shots already fired.
		int tick = 1000 - timeLeft;
		int ciclo = 8;

		if (!worldIn.field_72995_K) {

			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");

			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = 0;

			// "enable" is false only between the deduction below and the reset at the end, or when
			// set elsewhere; in that case nothing is done.
			if (!enable) {
				return;
			}

			if (this.esUnDummy() & playerIn instanceof EntityPlayer) {

				NBTTagCompound p00Compound = pistola.func_77978_p();

				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");

				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);

				int slot = playerIn.field_71071_by.field_70461_c;

				playerIn.field_71071_by.func_70299_a(slot, pistola01);


			}






			accion = util.getInttag(pistola, "accion");

			if (accion > 1) {
				enable = false;
			}

			if (enable) {
				if (municion > 0) {

					switch (tipodisparo) {
						case 0:
							// Mode 0 fired once, at tick 0.
							municion--;
							break;
						case 1:
							// For example, tick 6 follows shots on ticks 1, 3 and 5 and deducts 3;
							// from tick 8 on, the full burst of 4 has been fired.
							if (tick < ciclo) {
								municion -= (int) (tick / 2);
							} else {
								municion -= 4;
							}
							break;
						case 2:
							// For example, tick 7 follows shots on ticks 2, 4 and 6, and (7 - 1) /
							// 2 = 3.
							municion -= (int) ((tick - 1) / 2);
							break;
					}

					if (municion < 0) {
						municion = 0;
					}

					util.setInttag(pistola, "municion", municion);
					util.setBooleantag(pistola, "enable", false);


				}
			}

			// When the pistola has a level of the enchantment checked here and at most 1 round is
			// left, the magazine is refilled to "municionmaxima".
			if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}


			// An empty gun raises "reemplazar", so the next func_77663_a call tries a reload.
			if (municion < 1) {
				util.setBooleantag(pistola, "reemplazar", true);
			}


			util.setBooleantag(pistola, "enable", true);


		}

	}



	/**
	 * Works on playerIn.field_71071_by directly instead of the NBT-stored inventory, and sets
	 * "lmunicion" to 256 rather than the 5000 used by cargarSuspencionDeRedstone.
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


	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			// A timeLeft of 0 means tick 1000: mode 1 deducts 4, and mode 2 deducts 499, which the
			// clamp brings down to 0.
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}



		return pistola;
	}

	@Override
	public int func_77626_a(ItemStack pistola) {
		// All tick arithmetic in this class assumes this 1000-tick use length.
		return 1000;
	}

	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}


	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		intialize(pistola);
	}


	/**
	 * Metadata 1 to 15 forms three groups of five. 1 to 5 give a capacity of 16 with magazine type
	 * 1, 6 to 10 give 32 with type 2, and 11 to 15 give 64 with type 3. The position in the group
	 * picks the load: empty type 1, full type 1, full type 2, full type 3, or random. For example,
	 * metadata 8 gives 32 rounds of type 2 in a type-2 magazine. Any other metadata leaves
	 * everything at 0.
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
				// The random load is 0 to mm - 1, so it is never full, and the random ammo type is
				// 1 or 2, never 3.
				m = (int) (Math.random() * mm);
				tm = (int) (Math.random() * 2) + 1;
				break;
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

		util.setInttag(pistola, "tipodisparo", 2);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 2);

		// Sets a parallel set of "l"-prefixed counters; "lmunicion" starts at 0 and is raised by
		// cargarSuspencionDeRedstone or lrecargar.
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
		// The metadata is stored so func_77615_a can rebuild the item with the same variant.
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


		int[] resourcesArray = {0};
		util.setIntArraytag(pistola, "resourcesArray", resourcesArray);
		// disparo passes this array to the bullet's setIgnorar.
		int[] i = {-2};
		util.setIntArraytag(pistola, "ignorar", i);

		// func_77615_a passes this value to armasDisparables.demeLaPistola to choose the
		// replacement item.
		util.setInttag(pistola, "tipoDePistola", 9);

	}

	@Override
	public int func_77619_b() {
		return 1;
	}


	/**
	 * Lists the ammo count, the magazine description, a usage hint, the ammo description and the
	 * "Inventory" entry count, in that order. The ammo line stays empty for types outside 1 to 3,
	 * and the count line stays "0" when the stack has no tag compound.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced) {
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
		}

		int tipocargador = util.getInttag(pistola, "tipocargador");
		switch (tipocargador) {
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
		if (tagCompund != null) {
			// Type 10 asks for a list of compound tags, following the NBT type ids.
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
