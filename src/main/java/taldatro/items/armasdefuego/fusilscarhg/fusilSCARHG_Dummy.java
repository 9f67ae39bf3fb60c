/*
 * Implements a bow-based rifle with an under-barrel grenade launcher; all of its state lives in
 * the stack's tag compound and is read and written through util. Input handlers only set request
 * flags or an action code. The server-side selected-item tick turns those into magazine or grenade
 * transfers against an inventory array that is read from and written back to the holder's NBT. The
 * client-side getModel plays each action as a run of model frames, offset by 20 per magazine type,
 * and sends the server a stapp message when the run ends; the tick resets the action and flags
 * once the stapp tag is set. Shots are fired in onUsingTick, and rounds are charged on release.
 */
package taldatro.items.armasdefuego.fusilscarhg;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;
import taldatro.items.armasdefuego.cargador76239.cargador76239;
import taldatro.items.armasdefuego.granadas.granadaMercenariaExplosiva_entity;
import taldatro.utilidades.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * Extends ItemBow so the item can be held in use with right click; right click, release, use
 * duration and use action are all overridden below.
 */
public class fusilSCARHG_Dummy extends ItemBow {

	/**
	 * Registers the item under its own name as it is built, puts it in the Mercenary.herramientas
	 * tab, and declares subtypes because metadata chooses the starting magazine and ammo in
	 * intialize. It also holds one item per stack and has no durability.
	 */
	public fusilSCARHG_Dummy() {
		String name = "fusilSCARHG_Dummy";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	/**
	 * Prefix for every model path chosen in getModel. The suffix names the magazine variant (_SC,
	 * _CC, _CL, _CG) and then the frame.
	 */
	public static String base = "modmercenario:fusilscarg/fusilSCARHG";
	/**
	 * Sound ids played by the tick and the fire methods. The L variants belong to the grenade
	 * launcher, and soundLUnload reuses the click set for soundLReload.
	 */
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_reload";
	static String soundLReload = "modmercenario:click";
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:fusilSCAR-H_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:lanzagranadas79M_disparo";
	static String soundLDisparo01 = "modmercenario:click";

	/**
	 * Frame count written to both limite and ciclos when a grenade load or unload starts. getModel
	 * ends those two runs at its own fixed tick numbers, not at this value.
	 */
	static int limite = 20;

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
	 * Bullet items that ponerUnCargador accepts. The array position plus one is the tipomunicion
	 * number, so index 0 is type 1, and disparo's damage table uses the same numbering.
	 */
	public static Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = { 
				TaldaTroItems.bala76239mm_Standar, 
				TaldaTroItems.bala76239mm_Redstone, 
				TaldaTroItems.bala76239mm_Obsidiana 
		};
		return municionesAdmitidas;
	}

	/**
	 * Grenade items used by sacarMunicion, numbered the same way as ltipomunicion: position plus
	 * one. A new array is built on each call.
	 */
	public static Item[] getGranadasAdmitidas() {
		Item[] municionesAdmitidas = { 
				TaldaTroItems.granadaMercenaria_Standar, 
				TaldaTroItems.granadaMercenaria_Redstone, 
				TaldaTroItems.granadaMercenaria_Obsidiana 
		};
		return municionesAdmitidas;
	}

	/**
	 * Magazine types this weapon will take from the inventory. ponerUnCargador skips a magazine
	 * whose tipocargador tag holds any other value, such as 3.
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = { 
				1,2
		};
		return tiposDeCargadorAdmitidos;
	}

	/**
	 * The argument is ignored. Every magazine type uses the same item, and the type lives in the
	 * stack's tipocargador tag.
	 */
	public static Item getCargadorAdmitido(int tc) {
		return TaldaTroItems.cargador76239;
	}

	/**
	 * Builds a magazine item from a type, an ammo type and a round count. ponerUnCargador and
	 * sacarElCargador use it to turn the weapon's loaded magazine back into an inventory stack.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		return cargador76239.crearCargador(tipocargador, tipomunicion, municion);
		
	}

	
	/**
	 * Returns one fixed name for every stack, whatever its metadata.
	 */
	public String func_77667_c(ItemStack stack) {

		return "fusilSCARHG + FN40GL Grenade Launcher";
	}

	/**
	 * Returns true for this class, which makes func_77615_a replace the held stack with the weapon
	 * named by the tipoDePistola tag.
	 */
	boolean esUnDummy() {
		return true;
	}

	/**
	 * Adds nothing, so no variant of this item is listed in the creative tab.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
	}

	/**
	 * Right click sets up the tags on first use, passes the click to util.fantasmaRigthClick, then
	 * starts using the item for the full 1000-tick duration. onUsingTick takes its tick as 1000
	 * minus the remaining count, so shot timing starts from 0 at this call.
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
	 * Left click. Sneaking requests a magazine change by setting extraer, which the next server
	 * tick for the selected stack acts on; the click is also passed to util.fantasmaLeftClick.
	 * Returning true stops Forge's further swing handling.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {

		World worldIn = shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");

		// Setting up here as well covers a stack that is swung before it was ever right-clicked or
		// crafted.
		if (!inicializado) {
			intialize(pistola);
		}

		if (shootingEntity.func_70093_af()) {
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);

		return true;
	}

	/**
	 * Frame codes for pulling a magazine out, indexed by animation tick: the base values 3 to 7,
	 * plus 20 per magazine type, so each type lands on its own block of model cases in getModel.
	 * Example: type 2 at tick 4 gives 45, which is _CL_A02. A type outside 1 to 3 falls back to
	 * the base row, and frames 3 to 7 all map to _SC_A00.
	 */
	static int[] getResourcesArraySacar(int tipo) {
		int[] array = { 
				3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7
		};
		switch (tipo) {
		case 0:

			break;
		case 1:
			int[] array1 = { 
					23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27
			};
			array = array1;
			break;
		case 2:
			int[] array2 = { 
					43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47
			};
			array = array2;
			break;
		case 3:
			int[] array3 = { 
					63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67
			};
			array = array3;
			break;

		default:
			break;
		}
		return array;
	}

	/**
	 * Frame codes for seating a magazine: the removal run played backwards, 27 down to 23 for type
	 * 1. The base row has 10 entries and the others 12; getTextura clamps the index to the last
	 * entry, so the shorter row just holds its final frame longer.
	 */
	static int[] getResourcesArrayMeter(int tipo) {
		int[] array = { 
				3, 3, 3, 4, 5, 5, 6, 7, 7, 7
		};
		switch (tipo) {
		case 0:

			break;
		case 1:
			int[] array4 = { 
					27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23
			};
			array = array4;
			break;
		case 2:
			int[] array5 = { 
					47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43
			};
			array = array5;
			break;
		case 3:
			int[] array6 = { 
					67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63
			};
			array = array6;
			break;

		default:
			break;
		}
		return array;
	}

	/**
	 * Grenade-launcher frame codes 13 to 17, plus 20 per magazine type, each held for four ticks
	 * over 20 ticks. Example: type 1 at tick 9 gives 35, which getModel maps to _CC_LA02.
	 */
	static int[] getRedstoneArray(int tipo) {
		int[] array = { 
				13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17
		};
		switch (tipo) {
		case 0:

			break;
		case 1:
			int[] array1 = { 
					33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37
			};
			array = array1;
			break;
		case 2:
			int[] array2 = { 
					53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57
			};
			array = array2;
			break;
		case 3:
			int[] array3 = { 
					73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77
			};
			array = array3;
			break;

		default:
			break;
		}
		return array;
	}

	/**
	 * Picks the frame for magazine actions 2, 3 and 4 by splitting the tick at 10. Ticks 0 to 9
	 * show the previous magazine (tipocargadorAntes) coming out; from tick 10 the current one goes
	 * in at index tick minus 10, and any index past the end repeats the last frame. Example:
	 * accion 4 swapping type 1 for type 2 gives 24 at tick 3 and 47 at tick 12. Actions 5 and 10
	 * show the current magazine's idle frame, and any other action returns 0, the bare _SC model.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola) {
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		int activar = 10;

		// On booleans the non-short-circuit | gives the same result as ||; all three comparisons
		// are simply evaluated.
		if (accion == 2 | accion == 3 | accion == 4) {
			if (tick < activar) {
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				if (tick < resourcesSize) {
					return resources[tick];
				} else {
					return resources[resourcesSize - 1];
				}
			} else {
				if (tick > (activar - 1)) {
					int[] resources = getResourcesArrayMeter(tipocargador);
					int resourcesSize = resources.length;
					if (tick - activar < resourcesSize) {
						return resources[tick - activar];
					} else {
						return resources[resourcesSize - 1];
					}
				}
			}
		}

		// disparar
		if (accion == 5) {
			return tipocargador * 20;
		}
		// nada
		if (accion == 10) {
			return tipocargador * 20;
		}

		return 0;
	}

	/**
	 * Runs only on the server and only for the selected stack. When no action is running it tries
	 * extraer, then lextraer, then reemplazar, in that order, each only while accion is still 0; a
	 * failed magazine request starts the idle action 10 instead. It then serves a grenade shot
	 * (accion 9), and finally, when stapp is set, ends the current action and clears every request
	 * flag.
	 */
	public void func_77663_a(ItemStack p00, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {

		if (isSelected & !worldIn.field_72995_K) {

			// exclusividad de uso o accion
			boolean enable = util.getBooleantag(p00, "enable").booleanValue();
			// Action codes as the methods here use them: 0 none, 2 magazine out, 3 magazine in, 4
			// magazine swap, 5 grenade shot shown, 6 grenade unload, 7 grenade load, 9 grenade
			// shot requested, 10 idle wait.
			int accion = util.getInttag(p00, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			int lmunicion = 0;
			boolean stapp = util.getBooleantag(p00, "stapp");
			if (accion == 0) {

				tipocargador = util.getInttag(p00, "tipocargador");
				tipodisparo = util.getInttag(p00, "tipodisparo");
				municion = util.getInttag(p00, "municion");

				int tipocargadorcambio = util.getInttag(p00, "tipocargadorcambio");

				boolean extraer = util.getBooleantag(p00, "extraer");
				boolean lextraer = util.getBooleantag(p00, "lextraer");
				boolean reemplazar = util.getBooleantag(p00, "reemplazar");
				boolean perderTiempo = false;

				if (accion == 0 & extraer) {
					// tipocargador holds the value read before the helper call, so a magazine
					// inserted just now does not also enter the removal branch below in the same
					// tick.
					if (tipocargador == 0) {

						boolean autoRefill = util.getBooleantag(p00, "autoRefill");

						int tca = util.getInttag(p00, "tipocargador");

						// With no magazine in the weapon, a sneaking click inserts one.
						// intercambiar is true here, so an empty magazine may also be taken, and
						// on success the helper writes accion 3 and the cycle tags itself.
						if (ponerUnCargador(playerIn, p00, autoRefill, true, 3)) {
							accion = 3;

						} else {
							perderTiempo = true;
						}

					}
					if (tipocargador != 0) {

						int tca = util.getInttag(p00, "tipocargador");

						// Removing needs a free inventory slot; without one the request only turns
						// into the idle action 10.
						if (sacarElCargador(playerIn, p00, 2)) {
							accion = 2;
							if (tca > 0)
								worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
						} else {
							perderTiempo = true;
						}

					}
				}
				// A grenade request loads when the launcher is empty (action 7) and unloads when
				// it holds a grenade (action 6). lmunicion is not read again, so only one of the
				// two runs, and a failed attempt is dropped without starting the idle action.
				if (accion == 0 & lextraer) {
					lmunicion = util.getInttag(p00, "lmunicion");
					if (lmunicion < 1) {
						if (sacarMunicion(playerIn, p00, 7)) {
							accion = 7;
							worldIn.func_72956_a(playerIn, soundLReload, 0.8f, 0.8f);
						}
					}
					if (lmunicion > 0) {
						if (sacarMunicion(playerIn, p00, 6)) {
							accion = 6;
							worldIn.func_72956_a(playerIn, soundLReload, 0.8f, 0.8f);
						}

					}

				}

				// Set by func_77615_a when the magazine runs dry. It swaps in a loaded magazine
				// with intercambiar false, so an empty magazine is taken only when the weapon has
				// none, or when autoRefill is on, which ponerUnCargador turns into intercambiar.
				if (accion == 0 & reemplazar) {
					int tca = util.getInttag(p00, "tipocargador");

					boolean autoRefill = util.getBooleantag(p00, "autoRefill");

					if (ponerUnCargador(playerIn, p00, autoRefill, false, 4)) {
						// The unload sound plays only when a magazine was in the weapon before the
						// swap; tca was read before ponerUnCargador replaced the tags.
						if (tca > 0)
							worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
						accion = 4;
					} else {
						perderTiempo = true;
					}
				}
				// Any failed magazine request becomes action 10 over 20 cycles. getModel shows it
				// with the current magazine's idle frame and sends stapp when its counter reaches
				// limite, and the stapp branch below then resets it.
				if (accion == 0 & perderTiempo) {
					accion = 10;
					util.setInttag(p00, "accion", accion);

					tipocargador = util.getInttag(p00, "tipocargador");
					int ciclos = 20;
					util.setInttag(p00, "limite", ciclos);
					util.setInttag(p00, "ciclos", ciclos);
				}
			}

			
			// Grenade fire request. A loaded launcher fires, shows action 5 for 10 cycles and
			// loses one grenade. An empty one tries to load instead, and if there is nothing to
			// load the idle action 10 runs for 10 cycles.
			if (accion == 9) {
				
				lmunicion = util.getInttag(p00, "lmunicion");                         
				if (lmunicion>0)
				{
					ldisparo(p00, playerIn, worldIn);
					
					accion = 5;  
					util.setInttag(p00, "accion", accion);
					int ciclos = 10;
					util.setInttag(p00, "limite", ciclos);
					util.setInttag(p00, "ciclos", ciclos);
					util.setInttag(p00, "lmunicion", lmunicion-1);
					
				}
				else 
				if (sacarMunicion(playerIn, p00, 7)) {
					accion = 7;
					worldIn.func_72956_a(playerIn, soundLReload, 0.8f, 0.8f);
				} else {
					accion = 10;
					util.setInttag(p00, "accion", accion);
					int ciclos = 10;
					util.setInttag(p00, "limite", ciclos);
					util.setInttag(p00, "ciclos", ciclos);
				}
			}

			// detener la animacion y resetear las variables
			if (stapp) {
				switch (accion) {
				default:
					break;
				case 3:

				// Case 3 falls through to share this sound with case 4.
				case 4:
					tipocargador = util.getInttag(p00, "tipocargador");
					// no es un cartucho y se tiene uno en el Arma
					if (tipocargador > 0)
						worldIn.func_72956_a(playerIn, soundReload, 0.8f, 0.8f);
					break;
				}

				// reset
				util.setBooleantag(p00, "stapp", false);
				util.setInttag(p00, "accion", 0);
				util.setBooleantag(p00, "extraer", false);
				util.setBooleantag(p00, "lextraer", false);
				util.setBooleantag(p00, "reemplazar", false);
			}

		}
	}


	/**
	 * Puts a loaded magazine from the holder's stored inventory into the weapon and gives that
	 * slot the weapon's current magazine, or null if there was none. With autoRefill, an empty
	 * magazine is first filled from loose bullets. On success it copies the new magazine's tags to
	 * the weapon, starts the given action for 20 cycles with tipocargadorAntes set to the old
	 * type, writes the inventory back and returns true. Otherwise it writes nothing and returns
	 * false.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar,int accion) {

		if (autoRefill) {
			// autoRefill implies intercambiar, so a freshly refilled empty magazine may replace
			// one that is still in the weapon.
			intercambiar = true;
		}
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity =  (EntityLivingBase) playerIn;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			
			int ghostInventorySize = ghostInventory.length;
			
			// Slot indices, with -1 meaning not found; only the first match of each kind is kept.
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
			
			// Unlike the other two helpers, this scan covers every slot: it has no pocket offset
			// and keeps the last four slots for players.
			for (int i = 0; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();
				} else {
					continue;

				}

				if (ghostItem == cargador) {
					// The magazine's type is checked against each accepted type. A magazine of
					// type 1 or 2 counts as ready if it holds any rounds, and as empty otherwise.
					for(int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++)
					{
						int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
						if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
							
							// si el cargador es del mismo tipo al arma, verificar que se encuentre cargado.
							int municion = util.getInttag(ghostItemStack, "municion");
							if (municion > 0) {
								// aqui encontro un cargador del mismo tipo y esta cargado de municion
								
								if(cargadorListo<0)
								{
									cargadorListo = i;
									breakTheLoop = true;
								}
									
							} else {
								//no estaba cargado

								if(cargadorVacio<0)
									cargadorVacio = i;
							}
						}
						
					}
					
				}
				

				// Bullet slots are grouped by type (array position) only when a refill may happen.
				// municionLista keeps the first bullet slot of any type as a fallback.
				if(autoRefill) {
					for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
						Item mpc = municionesAdmitidas[pc];
						if ( mpc!= null && ghostItem == mpc) {
	
							switch (pc) {
							default:
								break;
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

				//si solo se desea el cargador, no buscar mas
				if(breakTheLoop&!autoRefill)
				{
					// Setting i to the size ends the scan at the first loaded magazine when no
					// bullets need collecting.
					i=ghostInventorySize;
				}

			}
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;

			// Total rounds per bullet type across all of its stacks. The refill step uses these
			// totals to decide whether the magazine's own ammo type is in stock.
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

			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");

			// The weapon's current magazine is rebuilt as an item from its tags. It stays null
			// when the weapon has none, so the slot it would go to ends up empty.
			if (tipocargador > 0) {
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);

			}

			ItemStack cargadordeReemplazo = null;
			
			// Without intercambiar, a weapon that already has a magazine will only take a loaded
			// one.
			if (!intercambiar) {
				if (tipocargador > 0) {
					cargadorVacio = -1;
				}
			}

				// The refill runs only when no loaded magazine was found, autoRefill is on and an
				// empty magazine exists.
				if (cargadorListo < 0 & autoRefill& cargadorVacio>-1)
				{

					if(municionLista>-1)
					{
						
						// recargar el cargador vacio con la municion del inventario
	
						cargadordeReemplazo = ghostInventory[cargadorVacio];
						// The empty magazine is refilled in place. Its capacity comes from its own
						// municionmaxima tag, so the rounds needed are that capacity minus what it
						// already holds.
						int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
						int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
						int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
						// La cantidad de Munición necesaria de ingresar al cartucho
						int municionNecesaria = cmunicionmaxima - cmunicion;
						// La Municion que se ha obtenido
						int municionDisponible = 0;
						// El Inventario de Munición elegido
						ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
						// El tipo  de Munición que se usará
						int tipomunicionAU = 0;
						// Elegir el inventario necesario
						switch (ctipomunicion) {
						default:
							break;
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
						// The magazine keeps its earlier ammo type when bullets of that type are
						// in stock; otherwise it takes the type of the first bullet slot found.
						// Example: a magazine last filled with type 2, with only type 3 bullets in
						// the inventory, becomes type 3.
						if (tipomunicionAU == 0) {
							ItemStack municionStack = ghostInventory[municionLista];
							if (municionStack != null) {
								Item municionItem = municionStack.func_77973_b();
								for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
									Item mpc = municionesAdmitidas[pc];
									if (mpc!= null &mpc == municionItem) {
										tipomunicionAU = pc + 1;
										 
									}
								}
							}

						}
						switch (tipomunicionAU) {
						default:
							break;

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
						// ya se sabe el inventario

						int municionAUsarSize = municionAUsar.size();
						// Bullets are taken from the chosen type's stacks in slot order until the
						// need is met. Example: capacity 25, 0 held, and stacks of 10 and 64 give
						// 10 from the first (15 still needed) and 15 from the second, 25 in all.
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
							// Setting mu to the size stops the loop once nothing more is needed.
							if (municionNecesaria < 1)
								mu = municionAUsarSize;
						}

						// arreglar nbt del cargador
						util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
						// The new round count is capped at the magazine's capacity.
						int municionAcargar = cmunicion + municionDisponible;
						if (municionAcargar > cmunicionmaxima)
							municionAcargar = cmunicionmaxima;
						util.setInttag(cargadordeReemplazo, "municion", municionAcargar);

						// cargador recargado
						ghostInventory[cargadorVacio] = cargadordeReemplazo;
						// The refilled magazine now counts as the ready one, so the swap below
						// uses it.
						cargadorListo = cargadorVacio;

					}
					else // no hay municion para cargar
					{
						// With no bullets and a magazine already in the weapon, the empty
						// candidate is dropped so the weapon's magazine is not traded for an empty
						// one. With no magazine in the weapon, the empty one is still inserted.
						if (tipocargador > 0) {
							//Y si no se pudo cargar, ya no se desea intercambiar
							cargadorVacio = -1;
						}
					}
				}

			// hay cargador listo

			// sustituir cargador en el Arma, y enviar cargador actual al huesped
			if (cargadorListo > -1) {

				// The chosen slot receives the weapon's old magazine, or null, so a swap from an
				// empty weapon frees that slot.
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			}
			else
			{	//sin un cargador listo, se puede intercambiar? o solo se desea insertar
				// Reached only when no loaded magazine exists. The empty candidate survives only
				// if intercambiar allowed it or the weapon had no magazine.
				if (cargadorVacio > -1) {

					cargadordeReemplazo = ghostInventory[cargadorVacio];
					ghostInventory[cargadorVacio] = cargadorenelArma;
				}	
			}

			if (cargadordeReemplazo != null) {

				// All four tags are copied from the new magazine, so the weapon's round count,
				// ammo type and capacity follow the magazine.
				int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);
				
				int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);

				int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", rmunicion);

				int rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
				util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);

				// iniciar la animacion de recarga
				util.setInttag(pistola00, "accion", accion);
				// tipocargadorAntes keeps the type from before the swap, so getTextura can show
				// the old magazine leaving during the first ten ticks.
				util.setInttag(pistola00, "tipocargadorAntes", tca);

				int ciclos = 20;
				util.setInttag(pistola00, "limite", ciclos);
				util.setInttag(pistola00, "ciclos", ciclos);
				funciono = true;

				// The changed array is written back only here, after the weapon's tags are set.
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}

		return funciono;
	}

	/**
	 * Moves the weapon's magazine into the last empty slot of the stored inventory. It clears the
	 * weapon's magazine type, rounds and capacity, keeps its ammo type tag, and starts the given
	 * action for 20 cycles. It returns false and changes nothing when no empty slot is found; the
	 * caller checks that a magazine is present.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
		
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity =  (EntityLivingBase) playerIn;
			// Equipment slot 3 is read so that, when tieneBolsillos reports pockets on it, the
			// search starts at slot 6 instead of 0.
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize=0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);	
			int ghostInventorySize = ghostInventory.length;
			// For players, the last four entries of the array are left out of the search.
			if(playerIn instanceof EntityPlayer)
				ghostInventorySize =ghostInventorySize-4;
			
			int startFrom = 0;
			

			// con bolsillos en el pecho, empezar a buscar desde el slot 6
			if (chestItem != null) {

				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0) {
					startFrom = 6;

				}
			}

			int espacioVacioU = -1;
			int espacioVacioP = -1;
			
			boolean breakTheLoop = false;
			// espacioVacioP ends as the first free slot and espacioVacioU as the last; only the
			// last one is used below.
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				
				Item ghostItem = null;
				if (ghostItemStack == null)
				{
					
					if(espacioVacioP<0)
					{
						espacioVacioP= i;
					}
					espacioVacioU = i;
				}

				if(breakTheLoop)
				{
					i=ghostInventorySize;
				}

			}
			
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			
			//hay algun espacio en el inventario?
			if(espacioVacioU>-1)
			{
				// Example: a type 2 magazine with 17 rounds becomes the item built by
				// crearCargador(2, tipomunicion, 17), and the weapon is left with tipocargador,
				// municion and municionmaxima at 0.
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
				//sustituir el cargador
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);

				//desea guardarse el cargador
				ghostInventory[espacioVacioU] = cargadorenelArma;
				//iniciar la animacion de sacar cargador
				util.setInttag(pistola00, "accion", accion);

				// As in ponerUnCargador, the old type is kept so the removal frames match the
				// magazine that left.
				util.setInttag(pistola00, "tipocargadorAntes", tca);

				int ciclos = 20;
				util.setInttag(pistola00, "limite", ciclos);
				util.setInttag(pistola00, "ciclos", ciclos);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);				
			}
			
		}
		
		return funciono;
	}

	/**
	 * Loads (accion 7) or unloads (accion 6) the launcher, whose capacity is lmunicionmaxima (1
	 * from intialize), against grenade stacks in the stored inventory. Unloading returns the
	 * loaded grenades to stacks of the same type, then to the last empty slot. Loading takes
	 * grenades of the launcher's current type, or, if none are left, of the first type in stock.
	 * On success it updates the launcher tags and the action with limite cycles, writes the
	 * inventory and returns true.
	 */
	public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "ltipocargador");
		
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity =  (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize=0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);	
			int ghostInventorySize = ghostInventory.length;
			// As in sacarElCargador, players' last four entries are left out, and pockets on the
			// chest slot move the start to slot 6.
			if(playerIn instanceof EntityPlayer)
				ghostInventorySize =ghostInventorySize-4;
			
			int startFrom = 0;
			

			// con bolsillos en el pecho, empezar a buscar desde el slot 6
			if (chestItem != null) {

				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0) {
					startFrom = 6;

				}
			}
			int espacioVacioU=-1;
			int espacioVacioP=-1;
			boolean breakTheLoop = false;            
			
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT4 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT5 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT6 = new ArrayList<Integer>();
			
			int municionLista =-1;
			  Item[] municionesAdmitidas = getGranadasAdmitidas();

			// Each slot is either free, tracked as the first and last free index, or checked
			// against the grenade items and added to the list for its type.
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				
				Item ghostItem = null;
				if (ghostItemStack == null) //espacio libre
				{
					
					if(espacioVacioP<0)
					{
						espacioVacioP= i;
					}
					espacioVacioU = i;
				}
				else //un objeto, verificar si es una granada
				{
					ghostItem = ghostItemStack.func_77973_b();
					for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
						Item mpc = municionesAdmitidas[pc];
						if ( mpc!= null && ghostItem == mpc) {
	
							switch (pc) {
							default:
								break;
							case 0:
								municionListaT1.add(i);
								break;
							case 1:
								municionListaT2.add(i);
								break;
							case 2:
								municionListaT3.add(i);
								break;
							case 3:
								municionListaT4.add(i);
								break;
							case 4:
								municionListaT5.add(i);
								break;
							case 5:
								municionListaT6.add(i);
								break;

							}
	
							if (municionLista < 0)
								municionLista = i;
	
						}
	
					}
					
				}

				if(breakTheLoop)
				{
					i=ghostInventorySize;
				}

			}
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			int stackSize4 = 0;
			int stackSize5 = 0;
			int stackSize6 = 0;
			
			// Stock per grenade type, summed before anything changes; lmuniciondisponible later
			// reports one of these totals.
			for (int m = 0; m < municionListaT1.size(); m++) {
				stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT2.size(); m++) {
				stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT3.size(); m++) {
				stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT4.size(); m++) {
				stackSize4 = stackSize4 + ghostInventory[municionListaT4.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT5.size(); m++) {
				stackSize5 = stackSize5 + ghostInventory[municionListaT5.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT6.size(); m++) {
				stackSize6 = stackSize6 + ghostInventory[municionListaT6.get(m)].field_77994_a;
			}
			
			int municion = util.getInttag(pistola00, "lmunicion");
			int municionmaxima = util.getInttag(pistola00, "lmunicionmaxima");
			int tipomunicion = util.getInttag(pistola00, "ltipomunicion");
			

			//variables para controlar el nuevo Stack y la cantidad de municion sobrante.
			//se manipulará esta y no las reales.
			int stackSizeX=0;
			// municionX holds the grenades still to be placed while stacks are filled; the tag
			// values stay as read until the end.
			int municionX = municion;
			ItemStack municionStackX = null;
			
			
			boolean hayUnCambio= false;

			// descargar la granada del lanzagranadas y devolverla al inventario
			if (accion==6&municion>0) {//tiene una granada cargada
				
					
					// recorrer toda la lista de stack de municion de este tipo
					switch (tipomunicion) {
					default:
						break;
					case 1:

						// Unloading tops up each stack of the launcher's grenade type to 64.
						// Example: one grenade and a stack of 63 make that stack 64 with nothing
						// left over. If every stack is full, the grenade goes into the last empty
						// slot as a new stack.
						if (stackSize1 > 0) {
							for (int m = 0; m < municionListaT1.size(); m++) {
								municionStackX = ghostInventory[municionListaT1.get(m)];
								if ( municionStackX != null ) {
									stackSizeX = municionStackX.field_77994_a;
									if (municionX > 0&stackSizeX < 64)// si no: el Stack es completo
									{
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
						
						// Leftover grenades go to the last empty slot as one new stack of the same
						// type. If some still cannot be placed, hayUnCambio is cleared and nothing
						// is written, so the unload is refused.
						if (municionX > 0 &municionX<65) { // la munición no acepta más y sigue cargando
							if(espacioVacioU>-1){
								
								//existe un espacio en el inventario
								
								ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1 ] , municionX, 0);
							
								// meter el stack con la munición que sigue y pasar a municionX = 0
								municionX = 0;
								

								
								hayUnCambio = true;
							}
						}
						if(municionX>0)
							//no se ha podido transferir todo
							hayUnCambio=false;
						
						break;

					// Cases 2 to 6 repeat case 1 for their own type's list.
					case 2:
						if (stackSize2 > 0) {
							for (int m = 0; m < municionListaT2.size(); m++) {
								municionStackX = ghostInventory[municionListaT2.get(m)];
								if ( municionStackX != null ) {
									stackSizeX = municionStackX.field_77994_a;
									if (municionX > 0&stackSizeX < 64)// si no: el Stack es completo
									{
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
						
						if (municionX > 0 &municionX<65) { // la munición no acepta más y sigue cargando
							if(espacioVacioU>-1){
								
								//existe un espacio en el inventario
								
								ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1 ] , municionX, 0);
							
								// meter el stack con la munición que sigue y pasar a municionX = 0
								municionX = 0;
								
								hayUnCambio = true;

							}
						}
						if(municionX>0)
							//no se ha podido transferir todo
							hayUnCambio=false;

						break;
					case 3:

						if (stackSize3 > 0) {
							for (int m = 0; m < municionListaT3.size(); m++) {
								municionStackX = ghostInventory[municionListaT3.get(m)];
								if ( municionStackX != null ) {
									stackSizeX = municionStackX.field_77994_a;
									if (municionX > 0&stackSizeX < 64)// si no: el Stack es completo
									{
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
						
						if (municionX > 0 &municionX<65) { // la munición no acepta más y sigue cargando
							if(espacioVacioU>-1){
								
								//existe un espacio en el inventario
								
								ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1 ] , municionX, 0);
														
								// meter el stack con la munición que sigue y pasar a municionX = 0
								municionX = 0;
								

								
								hayUnCambio = true;
							}
						}
						if(municionX>0)
							//no se ha podido transferir todo
							hayUnCambio=false;						
						break;
					case 4:

						if (stackSize4 > 0) {
							for (int m = 0; m < municionListaT4.size(); m++) {
								municionStackX = ghostInventory[municionListaT4.get(m)];
								if ( municionStackX != null ) {
									stackSizeX = municionStackX.field_77994_a;
									if (municionX > 0&stackSizeX < 64)// si no: el Stack es completo
									{
										stackSizeX = stackSizeX + municionX;
										
										if (stackSizeX > 64) {
											municionX = stackSizeX - 64;
											municionStackX.field_77994_a = 64;
											ghostInventory[municionListaT4.get(m)] = municionStackX;
										
											hayUnCambio = true;
										} else {
											municionX = 0;
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT4.get(m)] = municionStackX;
											
											hayUnCambio = true;
										}
									}
								}

							}
						}
						
						if (municionX > 0 &municionX<65) { // la munición no acepta más y sigue cargando
							if(espacioVacioU>-1){
								
								//existe un espacio en el inventario
								
								ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1 ] , municionX, 0);
														
								// meter el stack con la munición que sigue y pasar a municionX = 0
								municionX = 0;
								

								
								hayUnCambio = true;

							}
						}
						if(municionX>0)
							//no se ha podido transferir todo
							hayUnCambio=false;
						
						break;
					case 5:

						if (stackSize5 > 0) {
							for (int m = 0; m < municionListaT5.size(); m++) {
								municionStackX = ghostInventory[municionListaT5.get(m)];
								if ( municionStackX != null ) {
									stackSizeX = municionStackX.field_77994_a;
									if (municionX > 0&stackSizeX < 64)// si no: el Stack es completo
									{
										stackSizeX = stackSizeX + municionX;
										
										if (stackSizeX > 64) {
											municionX = stackSizeX - 64;
											municionStackX.field_77994_a = 64;
											ghostInventory[municionListaT5.get(m)] = municionStackX;
										
											hayUnCambio = true;
										} else {
											municionX = 0;
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT5.get(m)] = municionStackX;
											
											hayUnCambio = true;

										}
									}
								}

							}
						}
						
						if (municionX > 0 &municionX<65) { // la munición no acepta más y sigue cargando
							if(espacioVacioU>-1){
								
								//existe un espacio en el inventario
								
								ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1 ] , municionX, 0);
														
								// meter el stack con la munición que sigue y pasar a municionX = 0
								municionX = 0;
								

								
								hayUnCambio = true;
							}
						}
						if(municionX>0)
							//no se ha podido transferir todo
							hayUnCambio=false;
						
						break;
					case 6:

						if (stackSize6 > 0) {
							for (int m = 0; m < municionListaT6.size(); m++) {
								municionStackX = ghostInventory[municionListaT6.get(m)];
								if ( municionStackX != null ) {
									stackSizeX = municionStackX.field_77994_a;
									if (municionX > 0&stackSizeX < 64)// si no: el Stack es completo
									{
										stackSizeX = stackSizeX + municionX;
										
										if (stackSizeX > 64) {
											municionX = stackSizeX - 64;
											municionStackX.field_77994_a = 64;
											ghostInventory[municionListaT6.get(m)] = municionStackX;
					
											hayUnCambio = true;
										} else {
											municionX = 0;
											municionStackX.field_77994_a = stackSizeX;
											ghostInventory[municionListaT6.get(m)] = municionStackX;
											
											hayUnCambio = true;

										}
									}
								}

							}
						}
						
						if (municionX > 0 &municionX<65) { // la munición no acepta más y sigue cargando
							if(espacioVacioU>-1){
								
								//existe un espacio en el inventario
								
								ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1 ] , municionX, 0);
														
								// meter el stack con la munición que sigue y pasar a municionX = 0
								municionX = 0;
								

							
								hayUnCambio = true;
							}
						}
						if(municionX>0)
							//no se ha podido transferir todo
							hayUnCambio=false;
						
						break;
					}
					
				// On a successful unload, lmuniciondisponible is set to the stock counted before
				// the grenade went back, and the launcher is emptied.
				if (hayUnCambio) {
					int m=0;
					switch(tipomunicion) {
					default:
						break;
					case 1:
						m=stackSize1;
						break;
					case 2:
						m=stackSize2;
						break;
					case 3:
						m=stackSize3;
						break;
					case 4:
						m=stackSize4;
						break;
					case 5:
						m=stackSize5;
						break;
					case 6:
						m=stackSize6;
						break;
					}
					util.setInttag(pistola00, "lmuniciondisponible", m);
					//se ha utilizado el cargador si/no
					util.setInttag(pistola00, "ltipocargador", 0);
					util.setInttag(pistola00, "lmunicion", 0);
					
					// iniciar la animacion de recarga
					util.setInttag(pistola00, "accion", 6);
					
					
					// Here limite is the static 20, not a value read from the stack.
					util.setInttag(pistola00, "ciclos", limite);
					util.setInttag(pistola00, "limite", limite);
					funciono = true;

					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				} //existe cargador y munición
				
			} //el Arma tiene munición cargada
			
			// Loading only runs on an empty launcher. It prefers the current ltipomunicion and
			// otherwise falls back through types 1 to 6 in order, storing the type it found, or
			// the old one when none is found.
			if (accion==7&municion<1) // El arma se ha descargado
			{

					
					//cargar el primer tipo de municion que se encuentre en orden de prioridad
		
					int municionDisponible = 0;
					switch (tipomunicion) {
					default:
						break;
					case 1:
						municionDisponible = stackSize1;
						break;
					case 2:
						municionDisponible = stackSize2;
						break;
					case 3:
						municionDisponible = stackSize3;
						break;
					case 4:
						municionDisponible = stackSize4;
						break;
					case 5:
						municionDisponible = stackSize5;
						break;
					case 6:
						municionDisponible = stackSize6;
						break;
					}
		
					// Si no hay munición elegir otro tipo en orden de Prioridad
					if (municionDisponible < 1) 
					{
		
						if (stackSize1 > 0) {
							municionDisponible = stackSize1;
							tipomunicion = 1;
						} else if (stackSize2 > 0) {
							municionDisponible = stackSize2;
							tipomunicion = 2;
						} else if (stackSize3 > 0) {
							municionDisponible = stackSize3;
							tipomunicion = 3;
						} else if (stackSize4 > 0) {
							municionDisponible = stackSize4;
							tipomunicion = 4;
						} else if (stackSize5 > 0) {
							municionDisponible = stackSize5;
							tipomunicion = 5;
						} else if (stackSize6 > 0) {
							municionDisponible = stackSize6;
							tipomunicion = 6;
						}
		
					util.setInttag(pistola00, "ltipomunicion", tipomunicion);
					}
					
					if (municionDisponible > 0) {
						
						
						// Each stack is poured in while the launcher is below capacity; any excess
						// is clamped off, and the stack loses municionmaxima. Example: capacity 1,
						// a launcher at 0 and a stack of 5 give a loaded launcher and a stack of
						// 4, while a stack of exactly 1 is emptied and its slot set to null.
						switch (tipomunicion) {
						default:
							break;
						case 1:
		
								// recorrer toda la lista de stack de municion de este tipo
								
								for (int m = 0; m < municionListaT1.size(); m++) {
									municionStackX = ghostInventory[municionListaT1.get(m)];
									if ( municionStackX != null ) {
										stackSizeX = municionStackX.field_77994_a;
										if (municion < municionmaxima)
										{
		
											municion = municion + stackSizeX;
		
											if (municion > municionmaxima) {
												municion = municionmaxima;
												stackSizeX = stackSizeX - municionmaxima;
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
		
							// Cases 2 to 6 repeat case 1 for their own type's list.
							case 2:
		
								// recorrer toda la lista de stack de municion de este tipo
								
								for (int m = 0; m < municionListaT2.size(); m++) {
									municionStackX = ghostInventory[municionListaT2.get(m)];
									if ( municionStackX != null ) {
										stackSizeX = municionStackX.field_77994_a;
										if (municion < municionmaxima)
										{
		
											municion = municion + stackSizeX;
		
											if (municion > municionmaxima) {
												municion = municionmaxima;
												stackSizeX = stackSizeX - municionmaxima;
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
		
								// recorrer toda la lista de stack de municion de este tipo
								
								for (int m = 0; m < municionListaT3.size(); m++) {
									municionStackX = ghostInventory[municionListaT3.get(m)];
									if ( municionStackX != null ) {
										stackSizeX = municionStackX.field_77994_a;
										if (municion < municionmaxima)
										{
		
											municion = municion + stackSizeX;
		
											if (municion > municionmaxima) {
												municion = municionmaxima;
												stackSizeX = stackSizeX - municionmaxima;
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
								
							case 4:
		
								// recorrer toda la lista de stack de municion de este tipo
								
								for (int m = 0; m < municionListaT4.size(); m++) {
									municionStackX = ghostInventory[municionListaT4.get(m)];
									if ( municionStackX != null ) {
										stackSizeX = municionStackX.field_77994_a;
										if (municion < municionmaxima)
										{
		
											municion = municion + stackSizeX;
		
											if (municion > municionmaxima) {
												municion = municionmaxima;
												stackSizeX = stackSizeX - municionmaxima;
											} else {
												stackSizeX = 0;
											}
											
											if (stackSizeX < 1) {
												ghostInventory[municionListaT4.get(m)] = null;
											} else {
												municionStackX.field_77994_a = stackSizeX;
												ghostInventory[municionListaT4.get(m)] = municionStackX;
											}
											hayUnCambio = true;
										}
									}
		
								}
		
								break;
							case 5:
		
								// recorrer toda la lista de stack de municion de este tipo
								
								for (int m = 0; m < municionListaT5.size(); m++) {
									municionStackX = ghostInventory[municionListaT5.get(m)];
									if ( municionStackX != null ) {
										stackSizeX = municionStackX.field_77994_a;
										if (municion < municionmaxima)
										{
		
											municion = municion + stackSizeX;
		
											if (municion > municionmaxima) {
												municion = municionmaxima;
												stackSizeX = stackSizeX - municionmaxima;
											} else {
												stackSizeX = 0;
											}
											
											if (stackSizeX < 1) {
												ghostInventory[municionListaT5.get(m)] = null;
											} else {
												municionStackX.field_77994_a = stackSizeX;
												ghostInventory[municionListaT5.get(m)] = municionStackX;
											}
											hayUnCambio = true;
										}
									}
		
								}
		
								break;
								
							case 6:
		
								// recorrer toda la lista de stack de municion de este tipo
								
								for (int m = 0; m < municionListaT6.size(); m++) {
									municionStackX = ghostInventory[municionListaT6.get(m)];
									if ( municionStackX != null ) {
										stackSizeX = municionStackX.field_77994_a;
										if (municion < municionmaxima)
										{
		
											municion = municion + stackSizeX;
		
											if (municion > municionmaxima) {
												municion = municionmaxima;
												stackSizeX = stackSizeX - municionmaxima;
											} else {
												stackSizeX = 0;
											}
											
											if (stackSizeX < 1) {
												ghostInventory[municionListaT6.get(m)] = null;
											} else {
												municionStackX.field_77994_a = stackSizeX;
												ghostInventory[municionListaT6.get(m)] = municionStackX;
											}
											hayUnCambio = true;
										}
									}
		
								}
		
								break;
		
							}
							
					}
					// On success, lmunicion takes the loaded count, lmuniciondisponible the stock
					// counted before loading, and the action and cycles start the load animation.
					// With nothing loaded, only lmuniciondisponible is cleared and false is
					// returned.
					if (hayUnCambio) {
						int m=0;
						switch(tipomunicion) {
						default:
							break;
						case 1:
							m=stackSize1;
							break;
						case 2:
							m=stackSize2;
							break;
						case 3:
							m=stackSize3;
							break;
						case 4:
							m=stackSize4;
							break;

						case 5:
							m=stackSize5;
							break;

						case 6:
							m=stackSize6;
							break;

						}
						util.setInttag(pistola00, "lmuniciondisponible", m);
						
						//se ha utilizado el cargador si/no
						util.setInttag(pistola00, "ltipocargador", 0);
						util.setInttag(pistola00, "lmunicion", municion);
						
						// iniciar la animacion de recarga
						util.setInttag(pistola00, "accion", 7);
						
						
						
						util.setInttag(pistola00, "ciclos", limite);
						util.setInttag(pistola00, "limite", limite);
						funciono = true;
						

						util.escribirInventarioToNBT(shootingEntity, ghostInventory);
					}
					else //sin munición
					{
						util.setInttag(pistola00, "lmuniciondisponible", 0);
						
					}

			}//el Arma está descargada
			
		}

		return funciono;
	}

	/**
	 * Chooses the model for the held stack on the client. It starts from the current magazine's
	 * idle frame (20 times tipocargador) and adds a muzzle-flash frame on the ticks where
	 * onUsingTick fires. A running action replaces that with a frame taken from
	 * NotificationMercenaria's shared counter, and when an action reaches its last frame, stapp is
	 * sent to the server. The final frame number selects a model under base.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		// This path is returned only when the frame number ends on a value with no case in the
		// final switch.
		ModelResourceLocation modelresourcelocation =  new ModelResourceLocation(
					"modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

		// useRemaining counts down from the 1000-tick use duration, so tick counts up from 0. When
		// the item is not in use the result, 1000, is mapped to 0.
		int tick = 1000 - useRemaining;
		if (tick > 999)
			tick = 0;
		int texturajson = 0;

		boolean enable = true;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int ltipomunicion = util.getInttag(pistola, "ltipomunicion");

		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");

		texturajson = tipocargador * 20;
		// tiene municion y no esta ejecutando ninguna accion
		if (accion < 1 & municion > 0) {
			// Flash frames follow the shot ticks in onUsingTick. Single fire flashes on ticks 1
			// and 2; burst on ticks 1, 3 and 5 while tick is below twice the rounds; automatic on
			// every even tick up to twice the rounds. Example: a type 2 magazine in burst at tick
			// 3 gives 1 + 40 = 41, the _CL_disparo model.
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
				if (tick < municion * 2)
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
				else
					texturajson = 0;
				break;
			case 2:
				if (tick < municion * 2 + 1)
					if (tick != 0 & tick % 2 == 0)
						texturajson = 1;
					else
						texturajson = 0;
				else
					texturajson = 0;
				break;

			}
			texturajson = texturajson + tipocargador*20;
		} // no esta ejecutando ninguna accion
		
		// Holding the left mouse button with no screen open, while no action runs, asks the server
		// for a grenade shot. This runs on every model lookup, so the message repeats until the
		// accion tag read here is no longer below 1. The local accion 9 keeps the branches below
		// from treating this frame as a magazine action.
		if (accion < 1 & Mouse.isButtonDown(0)) { // click izquierdo
			
			if(Minecraft.func_71410_x().field_71462_r == null ) {
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
				
				accion = 9;
			}
		}
		
		
		// Grenade load frames from the shared counter, which wraps past 21. Ticks 0 to 5 show
		// frame 13, 6 to 8 frame 17, and 9 to 15 frame 13 plus the grenade type (type 2 gives 15,
		// _LA02 in the current magazine's block). Ticks 16 to 20 return to 13, and tick 21 sends
		// stapp while keeping the frame already chosen.
		if (accion == 7) {
			tick = NotificationMercenaria.getconteo100();
			if(tick>21){
				NotificationMercenaria.setconteo100Zero();
				tick = 0;
			}
			switch (tick) {

			case 0:

			case 1:

			case 2:

			case 3:

			case 4:

			case 5:
				texturajson = 13 + tipocargador*20;

				break;
			case 6:

			case 7:

			case 8:
				texturajson = 17 + tipocargador*20;

				break;
			case 9:
			case 10:
			case 11:

			case 12:

			case 13:

			case 14:

			case 15:
				
				texturajson = 13 + tipocargador*20 + ltipomunicion;

				break;
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
				texturajson = 13 + tipocargador*20;

				break;

			case 21:

				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
				break;

			default:
				texturajson = tipocargador*20;
				break;
			}

		}
		
		// Grenade unload runs the same way in another order: 13, then 13 plus the type, then 17,
		// then 13 again. stapp is sent at tick 20, though the counter still wraps only past 21.
		if (accion == 6) {
			tick = NotificationMercenaria.getconteo100();
			if(tick>21){
				NotificationMercenaria.setconteo100Zero();
				tick = 0;
			}
			switch (tick) {
			case 0:
			case 1:
			case 2:
			case 3:
				texturajson = 13 + tipocargador*20;
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				texturajson = 13 + tipocargador*20 + ltipomunicion;

				break;
			case 13:
			case 14:
			case 15:
			case 16:
				texturajson = 17 + tipocargador*20;

				break;

			case 17:

			case 18:

			case 19:
				texturajson = 13 + tipocargador*20;

				break;


			case 20:
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
				break;

			default:
				texturajson = tipocargador*20;
				break;
			}

		}
		
		
		// After a grenade shot, ticks 0 to 4 and tick 11 show the second flash frame (2), ticks 5
		// to 9 the idle frame, and tick 10 sends stapp.
		if (accion == 5) {
			// modelo en disparo
			tick = NotificationMercenaria.getconteo100();

			if(tick>11){
			
			NotificationMercenaria.setconteo100Zero();
			tick = 0;
			}
		
			switch (tick) {
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:

				texturajson = tipocargador*20;

				break;

			case 10:
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
				break;

			default:
				texturajson = 2  + tipocargador*20;
				break;
			}
		}
		
		// acciones de cargador: 2, 3, 4 y 10
		if(accion>1&accion!=5&accion!=6&accion!=7&&accion!=9)
		{
			//Desea el cargador o: La munición o reemplazar
		

			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
							
			// Magazine actions (any accion above 1 except 5, 6, 7 and 9) take their length from
			// the stack's limite and ciclos tags. The counter is reset to 0 when it is negative or
			// past limite plus 1, and stapp is sent when it equals limite.
			int conteo100=NotificationMercenaria.getconteo100();
			
			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			
			if(conteo100>limite+1)
			{
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			
			
			// The modulo keeps the tick within one cycle, except that a value equal to ciclos is
			// kept instead of wrapping to 0. Example: with ciclos 20, a counter of 20 gives tick
			// 20, so getTextura shows insert frame 10 rather than starting the removal again.
			int conteo101 = conteo100%ciclos;
			if(conteo100==ciclos)
				conteo101=ciclos;
			texturajson=0;
			texturajson = getTextura(accion, conteo101, pistola);
				if (conteo100 == limite) {

					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));

				}
		}//fin solo cuando es una acción (movimiento)
		
		// Frame numbers map to models in blocks of 20 per magazine type: 0 none (_SC), 20 (_CC),
		// 40 (_CL) and 60 (_CG). Within a block, 0 is idle, 1 and 2 are rifle flash frames, 3 to 7
		// magazine frames, 11 and 12 launcher flash frames, and 13 to 17 launcher frames. Example:
		// 46 gives _CL_A03.
		switch (texturajson) {
		case 0:
			modelresourcelocation = new ModelResourceLocation(
					base+"_SC", "inventory");
			break;
		case 1:
			// modelo en disparo
			modelresourcelocation = new ModelResourceLocation(
					base+"_SC_disparo", "inventory");
			break;
		case 2:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_disparo01",
					"inventory");
			break;

		// In the first block, frames 3 to 7 all use _SC_A00, so with no magazine the whole removal
		// and insert run shows one model.
		case 3:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00",
					"inventory");
			break;

		case 4:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00",
					"inventory");
			break;

		case 5:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00",
					"inventory");
			break;

		case 6:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00",
					"inventory");
			break;

		case 7:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00",
					"inventory");
			break;

		case 8:

		case 9:

		case 10:
			modelresourcelocation = new ModelResourceLocation(
					base+"_SC", "inventory");
			break;

		case 11:
			// modelo en disparo
			modelresourcelocation = new ModelResourceLocation(
					base+"_SC_Ldisparo", "inventory");
			break;
		case 12:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01",
					"inventory");
			break;

		case 13:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00",
					"inventory");

			break;
			
			
		case 14:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01",
					"inventory");

			break;
		
		case 15:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02",
					"inventory");

			break;
			

		case 16:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03",
					"inventory");

			break;
		
		case 17:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04",
					"inventory");

			break;

		case 18:

		case 19:
			modelresourcelocation = new ModelResourceLocation(
					base+"_SC", "inventory");
			break;

		case 20:
			modelresourcelocation = new ModelResourceLocation(
					base +"_CC", "inventory");
			break;
		case 21:
			modelresourcelocation = new ModelResourceLocation(
					base+"_CC_disparo", "inventory");
			break;
		case 22:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CC_disparo01", "inventory");

			break;

		case 23:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A00",
					"inventory");
			break;

			
		case 24:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A01",
					"inventory");
			break;
		case 25:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A02",
					"inventory");
			break;
		case 26:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A03",
					"inventory");
			break;
		case 27:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A04",
					"inventory");
			break;
			
		case 31:
			// modelo en disparo
			modelresourcelocation = new ModelResourceLocation(
					base+"_CC_Ldisparo", "inventory");
			break;
		case 32:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01",
					"inventory");
			break;

		case 33:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00",
					"inventory");

			break;
			
			
		case 34:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01",
					"inventory");

			break;
		
		case 35:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02",
					"inventory");

			break;
			

		case 36:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03",
					"inventory");

			break;
		
		case 37:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04",
					"inventory");

			break;

		case 40:
			modelresourcelocation = new ModelResourceLocation(
					base+"_CL", "inventory");
			break;
		case 41:
			modelresourcelocation = new ModelResourceLocation(
					base+"_CL_disparo", "inventory");
			break;
		case 42:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CL_disparo01", "inventory");

			break;

		case 43:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A00",
					"inventory");
			break;
		case 44:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A01",
					"inventory");
			break;

		case 45:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A02",
					"inventory");
			break;
		
		case 46:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A03",
					"inventory");
			break;
		case 47:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A04",
					"inventory");
			break;

		case 51:
			// modelo en disparo
			modelresourcelocation = new ModelResourceLocation(
					base+"_CL_Ldisparo", "inventory");
			break;
		case 52:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01",
					"inventory");
			break;

		case 53:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00",
					"inventory");

			break;
			
			
		case 54:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01",
					"inventory");

			break;
		
		case 55:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02",
					"inventory");

			break;
			

		case 56:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03",
					"inventory");

			break;
		
		case 57:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04",
					"inventory");

			break;

		case 60:
			modelresourcelocation = new ModelResourceLocation(
					base+"_CG", "inventory");
			break;
		case 61:
			modelresourcelocation = new ModelResourceLocation(
					base+"_CG_disparo", "inventory");
			break;
		case 62:
			modelresourcelocation = new ModelResourceLocation(base
					+ "_CG_disparo01", "inventory");

			break;

		case 63:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A00",
					"inventory");
			break;
			
		case 64:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A01",
					"inventory");
			break;
		case 65:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A02",
					"inventory");
			break;
		
		case 66:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A03",
					"inventory");
			break;
		case 67:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A04",
					"inventory");
			break;
		case 71:
			// modelo en disparo
			modelresourcelocation = new ModelResourceLocation(
					base+"_CG_Ldisparo", "inventory");
			break;
		case 72:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01",
					"inventory");
			break;

		case 73:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00",
					"inventory");

			break;
			
			
		case 74:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01",
					"inventory");

			break;
		
		case 75:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02",
					"inventory");

			break;
			

		case 76:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03",
					"inventory");

			break;
		
		case 77:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04",
					"inventory");

			break;

		default:
			break;
		}

		return modelresourcelocation;
	}

	/**
	 * Server only. Spawns one bullet entity whose spread comes from the weapon's fire mode and
	 * whose damage comes from its ammo type, applies critical and enchantment bonuses, and plays
	 * the shot sound. No rounds are taken here; func_77615_a deducts them on release.
	 */
	public static void disparo(ItemStack pistola,  EntityLivingBase playerIn, World worldIn)
	{
		
		 if (!worldIn.field_72995_K)
		 {
				EnchantmentHelper.func_77509_b(playerIn);
				int spell1 = EnchantmentHelper.func_77517_e(playerIn);

				// The roll is 0 to 19 plus an enchantment level of the shooter, and a critical
				// needs more than 19. With that level at 0 there is never a critical; at level 1
				// the chance is 1 in 20, and a critical doubles the damage.
				int R = (int) (Math.random() *20)+spell1;
				
				int cantDeEntidadesAfectadas = 1;
				float damageM=0;
				float damageI=0;
				float precision = 10;
				int tipomunicion = util.getInttag(pistola, "tipomunicion");
				int tipodisparo  = util.getInttag(pistola, "tipodisparo");
				int[] ignorar =  util.getIntArraytag(pistola, "ignorar");

				// Precision per fire mode is 1 for mode 0, 3 for mode 1 and 6 for mode 2; any
				// other mode keeps 10. The value is passed to the constructor and set again below.
				switch (tipodisparo) {
				default:
					break;
				case 0:
					precision = 1f;
					break;
				case 1:
					precision = 3f;
					break;
				case 2:
					precision = 6;
					break;
				}
				 
				bala76239mm_entity bala76239 = new bala76239mm_entity(worldIn, playerIn, 10, precision);

				// daños segun el tipo de municion
				switch (tipomunicion) {


				// An ammo type outside 1 to 3, such as the 0 that intialize gives a stack without
				// a magazine, makes a bullet with no damage that affects no entities.
				default:
					damageM = 0;
					damageI = 0;
					cantDeEntidadesAfectadas = 0;
					break;
				case 1:
					damageM = 6.5f;
					damageI = 0.5f;
					cantDeEntidadesAfectadas = 2;
					break;
				case 2:
					damageM = 7f;
					damageI = 0.5f;
					cantDeEntidadesAfectadas = 2;
					break;
				case 3:
					damageM = 8;
					damageI = 0.5f;
					cantDeEntidadesAfectadas = 2;
					break;

				}

				bala76239.setPrecision(precision);
				bala76239.setDamage(damageM);
				bala76239.setDamageI(damageI);
				bala76239.setCantDamage(cantDeEntidadesAfectadas);
				bala76239.setIgnorar(ignorar);
				if(R>19)
				{		bala76239.setIsCritical(true);
						bala76239.setDamage(bala76239.getDamage()*2);
				}
					

				int spell;
				// Each level of this enchantment on the weapon adds half a point, plus 0.5, after
				// any critical doubling. Level 2 adds 1.5.
				spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
				if (spell > 0)
					
			
					bala76239.setDamage(bala76239.getDamage() +(spell * 0.5f + 0.5f));

				// Two enchantments both set knockback; when both are present, the second level
				// replaces the first.
				spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
				if (spell > 0)
					bala76239.setKnockbackStrength(spell);

				
				spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
				if (spell > 0)
					bala76239.setKnockbackStrength(spell);

				// Fire is set only for ammo type 2, and either of two enchantments is enough.
				if (tipomunicion ==2&EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)
					bala76239.setIsOnFire(true);

				
				if (tipomunicion ==2&EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)
					bala76239.setIsOnFire(true);


				worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.5f, 1.5f);

				worldIn.func_72838_d(bala76239);

		 }
		 
	}

	/**
	 * Server only, and only for a living entity. Spawns one grenade whose type, damage and number
	 * of affected entities come from ltipomunicion, hands it the launcher stack, then adds
	 * critical and enchantment bonuses and plays the launcher sound. The tick that calls this
	 * decrements lmunicion.
	 */
	public static void ldisparo(ItemStack lanzagranadas, Entity entidad, World worldIn) {

		if (!worldIn.field_72995_K & entidad instanceof EntityLivingBase) {
			EntityLivingBase playerIn = (EntityLivingBase) entidad;
			granadaMercenariaExplosiva_entity granada40mm = new granadaMercenariaExplosiva_entity( worldIn, playerIn, (float) 2);

			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);

			// Same roll as in disparo, but a critical multiplies damage by 1.5, and with the
			// shooter's enchantment level at 0 no critical happens.
			int R = (int) (Math.random() * 20) + spell1;

			
			int tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");
			Item bala = TaldaTroItems.granadaMercenaria_Standar;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;
			float damageE = 0;
			float precision = 0;
			boolean onFire = false;

			tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");

			int[] ignorar = util.getIntArraytag(lanzagranadas, "ignorar");

			// Every type does 14 base damage except type 3, which does 20 plus 20 in damageE. Type
			// 2 also sets fire, and a type outside 1 to 3 hits no entities.
			switch (tipomunicion) {
			default:
				damageM = 14;
				damageE = 0;
				cantDeEntidadesAfectadas = 0;
				break;

			case 1:
				damageM = 14;
				damageE = 0;
				cantDeEntidadesAfectadas = 3;
				break;

			case 2:
				damageM = 14;
				damageE = 0;
				cantDeEntidadesAfectadas = 3;
				onFire = true;
				break;
			case 3:
				damageM = 20;
				damageE = 20;
				cantDeEntidadesAfectadas = 3;
				break;
			}
				

			granada40mm.setTipo(tipomunicion);
			granada40mm.setPrecision(precision);
			granada40mm.setDamage(damageM);
			granada40mm.setDamageE(damageE);
			granada40mm.setDamageI(damageI);
			granada40mm.setCantDamage(cantDeEntidadesAfectadas);
			granada40mm.setArma(lanzagranadas);
			granada40mm.setIsOnFire(onFire);
			if(R>19)
			{	granada40mm.setIsCritical(true);
				granada40mm.setDamage(granada40mm.getDamage()*1.5f);
			}
				

			int spell;
			// Each level adds 2 damage, after the critical multiplier.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, lanzagranadas);
			if (spell > 0)
				
				granada40mm.setDamage(granada40mm.getDamage() +(spell * 2f));

			// Knockback is one more than the enchantment level.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, lanzagranadas);
			if (spell > 0)
				granada40mm.setKnockbackStrength(spell+1);

	

			// This enchantment sets fire for any grenade type, while disparo limits fire to ammo
			// type 2.
			if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, lanzagranadas) > 0)
				granada40mm.setIsOnFire(true);


			worldIn.func_72956_a(playerIn, getSoundLDisparo00(), 1.4f, 1.4f);

			worldIn.func_72838_d(granada40mm);

		}

	}

	/**
	 * Fires while the item is held. tick counts up from 0 as the use duration runs down. Shots
	 * only happen while the weapon is enabled, has rounds and no action above 2 is running;
	 * otherwise the use is stopped. Rounds are not deducted per shot: func_77615_a charges them
	 * from the tick at release.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000 - count;
		int ciclo = 8;

		// tipodisparo [0] (solounbotón), 1 (3rafaga), 2 (automático).
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");

		boolean enable = util.getBooleantag(pistola, "enable");

		int accion = util.getInttag(pistola, "accion");
		if (accion > 2)
			enable = false;
		if (municion > 0 & enable)

		{

			switch (tipodisparo) {
			default:
				break;

			case 0:
				if (tick == 0)
					disparo(pistola,playerIn,worldIn);

				break;
			// Burst fires on ticks 1, 3 and 5, but only while tick is below twice the rounds left.
			// Example: 2 rounds allow ticks 1 and 3, so two shots.
			case 1:
				if (tick < municion * 2)
					switch (tick) {
					default:
						break;

					case 1:
					case 3:
					case 5:
						disparo(pistola,playerIn,worldIn);

						break;

					}

				break;
			// Automatic fires on every even tick from 2 while tick is at most twice the rounds.
			// Example: 5 rounds give shots at ticks 2, 4, 6, 8 and 10.
			case 2:
				if (tick != 0 & tick % 2 == 0 & tick < municion * 2 + 1)
					if (tick % 2 == 0)

					{

						disparo(pistola,playerIn,worldIn);

					}

				break;

			}
		} else {
			playerIn.func_71034_by();

		}// activa la impidión de una coninua presión debido a la rafaga

	}

	/**
	 * Acts only on the server and only while "enable" is set. For this item the stack is swapped
	 * for the weapon given by "tipoDePistola" (35, set in intialize), with the same metadata and
	 * tag compound. The new stack goes into the slot index read from field_70461_c, and the ammo
	 * accounting then charges the compound it shares.
	 */
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {

		int tick = 1000 - timeLeft;
		int ciclo = 8;

		if (!worldIn.field_72995_K) {
			// tipodisparo [0] (solounbotón), 1 (3rafaga), 2 (automático).

			int municion = util.getInttag(pistola, "municion");

			int cargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");

			boolean enable = util.getBooleantag(pistola, "enable");
			// A disabled weapon returns here, before the swap, the ammo charge and the refill
			// checks.
			if (!enable)
				return;
			
			if (esUnDummy()&playerIn instanceof EntityPlayer) {
				NBTTagCompound p00Compound = pistola.func_77978_p();

				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);

				pistola01.func_77982_d(p00Compound);

				int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;

				((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);

			}// este arma es un sustituto para mantener el cargador y municion de las demas

			// Rounds are charged only when no action above 1 is running.
			int accion = util.getInttag(pistola, "accion");
			if (accion > 1)
				enable = false;

			if (enable) {
				if (municion > 0) {

					// The charge is worked out from the release tick to match the shots
					// onUsingTick fired. Single fire costs one round. Burst costs tick divided by
					// 2 below tick 6, and 3 from then on; releasing at tick 4 charges 2, for the
					// shots at 1 and 3. Automatic costs (tick - 1) / 2; releasing at tick 9
					// charges 4, for the shots at 2, 4, 6 and 8. The result is clamped at 0.
					switch (tipodisparo) {
					default:
						break;

					case 0:

						municion--;
						break;

					case 1:

						if (tick < 6)
							municion = municion - tick / 2;
						else
							municion = municion - 3;

						break;

					case 2:

						municion = municion - (tick - 1) / 2;
						break;

					}

					if (municion < 0)
						municion = 0;

					util.setInttag(pistola, "municion", municion);

					util.setBooleantag(pistola, "enable", false);
				}

			}

			// si tengo Infinity la municion debo mantenerla en maximo siempre
			if ((municion <= 1) & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)) {
				// With this enchantment present, a weapon down to one round or fewer is refilled
				// to the capacity stored in municionmaxima.
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municion);
			}

			// autoRefill is turned on when the weapon is low and either the enchantment or
			// Mercenary.getAutoreload allows it. It is turned off when it was on but neither
			// allows it. ponerUnCargador then decides from it whether to refill an empty magazine.
			if (municion <= 1) {
				// autoRefillReload
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				if (!autoRefill) {

					if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0) {
						util.setBooleantag(pistola, "autoRefill", true);
					}

					if (Mercenary.getAutoreload()) {
						util.setBooleantag(pistola, "autoRefill", true);

					}
				}
				if (autoRefill & !Mercenary.getAutoreload()
						& !(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0))
					util.setBooleantag(pistola, "autoRefill", false);
			}

			// An empty weapon requests a magazine swap, which the next tick for the selected stack
			// carries out.
			if (municion < 1)
				util.setBooleantag(pistola, "reemplazar", true);

			util.setBooleantag(pistola, "enable", true);

		}
	}

	/**
	 * Runs when the full 1000-tick use runs out. It releases with timeLeft 0, so func_77615_a
	 * charges as if released at tick 1000; for automatic that is (1000 - 1) / 2 = 499 rounds
	 * before the clamp to 0.
	 */
	public ItemStack func_77654_b(ItemStack p00, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) { // server only

			this.func_77615_a(p00, worldIn, playerIn, 0);
			util.setBooleantag(p00, "enable", true);
		}
		return p00;
	}

	/**
	 * This is the 1000 that onUsingTick, getModel and func_77615_a subtract from.
	 */
	public int func_77626_a(ItemStack pistola) {
		return 1000;
	}

	/**
	 * No use animation is shown while the item is held in use.
	 */
	public EnumAction func_77661_b(ItemStack oustack) {
		return EnumAction.NONE;
	}

	/**
	 * Crafted stacks are set up at once, so their tags follow the metadata before first use.
	 */
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		intialize(pistola);

	}

	/**
	 * Sets every tag the item relies on, based on metadata. Metadata 1 to 5, 6 to 10 and 11 to 15
	 * give magazine types 1, 2 and 3 with capacities 25, 50 and 99; any other value gives no
	 * magazine, capacity 0 and ammo type 0. It also resets the launcher, the action state and all
	 * request flags.
	 */
	public static void intialize(ItemStack pistola) {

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

			mm = 25;
			tc = 1;
			break;

		case 6:

		case 7:

		case 8:

		case 9:

		case 10:
			mm = 50;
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

		}

		int m = 0;
		int tm = 0;

		// The position within each group of five picks the load: first, empty with type 1; second,
		// full type 1; third, full type 2; fourth, full type 3; fifth, a random count below
		// capacity of type 1 or 2. Example: metadata 8 gives a type 2 magazine with 50 type 2
		// rounds.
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
			// (int)(Math.random() * mm) ranges from 0 to mm - 1, so this case never starts at full
			// capacity, and the ammo type is 1 or 2, never 3.
			m = (int) (Math.random() * mm);
			tm = (int) (Math.random() * 2) + 1;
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

		util.setInttag(pistola, "tipodisparo", 1);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 2);
		
		
		//LANZAGRANADAS
		util.setInttag(pistola, "lmuniciondisponible", 0);
		// The launcher starts empty, with room for one grenade of type 1 to 3; its ltipocargador
		// copies the magazine type.
		util.setInttag(pistola, "lmunicion", 0);
		util.setInttag(pistola, "lmunicionmaxima", 1);
		util.setInttag(pistola, "ltipomunicion", 1);
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3);
		util.setInttag(pistola, "ltipocargador", tc);
		util.setInttag(pistola, "ltipocargadormin", 0);
		util.setInttag(pistola, "ltipocargadormax", 3);
		util.setInttag(pistola, "ltipocargadorcambio", 0);
		util.setInttag(pistola, "ltipodisparo", 0);
		util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax",0);



		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());

		// The stored metadata lets func_77615_a build the stack for the weapon it swaps in.
		util.setInttag(pistola, "metadata", pistola.func_77960_j());

		util.setInttag(pistola, "accion", 0);

		int ciclos = 20;
		util.setInttag(pistola, "limite", ciclos);
		util.setInttag(pistola, "ciclos", ciclos);
		util.setBooleantag(pistola, "enable", true);

		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "lextraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);

		int[] array = { 0 };

		util.setIntArraytag(pistola, "resourcesArray", array);
		int[] ignorar = { -2 };
		// ignorar is passed to each bullet by disparo.
		util.setIntArraytag(pistola, "ignorar", ignorar);
		
		// tipoDePistola names the weapon that func_77615_a swaps this item for, looked up through
		// armasDisparables.demeLaPistola.
		util.setInttag(pistola, "tipoDePistola", 35);
	}

	/**
	 * The item's enchantability is 1.
	 */
	public int func_77619_b() {
		return 1;

	}

	/**
	 * Builds the tooltip from the tags: rounds, magazine kind, a key hint and the bullet type,
	 * then a blank line, the grenade state and the matching key hint. An ammo type outside 1 to 3
	 * leaves its line empty.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {

		int municion = util.getInttag(pistola, "municion");

		String lore = "municion=" + municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines 76239 whith 7.62x39mm Munition";
		String lore4 = "";
		String lore5 = "";
		int tipomunicion = util.getInttag(pistola, "tipomunicion");

		switch (tipomunicion) {
		case 1:
			lore2 = " Standar 7.62x39mm munition";
			break;
		case 2:
			lore2 = "RedStone 7.62x39mm munition";
			break;
		case 3:
			lore2 = "Obsidian 7.62x39mm munition";
			break;
		}
		int cargador = util.getInttag(pistola, "tipocargador");
		switch (cargador) {
		default:
			break;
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
		

		
		int lmunicion = util.getInttag(pistola, "lmunicion");
		if(lmunicion<1){
			lore4 = "No Grenade load";
			lore5 = "press Slash[/] or Minus[-] while Sneaking to change Grenade Type";
		}
		else
		{
			int ltipomunicion = util.getInttag(pistola, "ltipomunicion");
	
			switch (ltipomunicion) {
			default:
				break;
			case 1:
				lore4 = "Standar 40mm Grenade Load";
				break;
			case 2:
				lore4 = "RedStone Incendiary 40mm Grenade Load";
				break;
			case 3:
				lore4 = "Obsidian AntiEnder 40mm Grenade Load";
				break;
			}
			lore5 = "press Asteris[*] while Sneaking to unLoad Grenade";
		}
		
		list.add(" ");
		list.add(lore4);
		list.add(lore5);

	}

}
