package taldatro.items.armasdefuego.pistolamauserc92;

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

public class pistolaMauserC92 extends ItemBow {

	public pistolaMauserC92() {

		String nombremodelo = "pistolaMauserC92"; 
		
		this.func_77655_b("modmercenario_" + nombremodelo);
		GameRegistry.registerItem(this, nombremodelo);

		this.func_77637_a(Mercenary.herramientas);

		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	static public String base = "modmercenario:pistolamauserc92/pistolaMauserC92";
	
	static String soundUnload = "modmercenario:pistola75NF_unload";
	static String soundReload = "modmercenario:pistola75NF_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = soundLReload;

	static String soundDisparo00 = "modmercenario:pistolaFM92_disparo";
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
	 * Position fixes the ammo type number: index 0 is type 1. The refill and fire code rely on
	 * this order.
	 */
	public static Item[] getMunicionesAdmitidas() {
		// Municiones admitidas por la pistola Mauser C92
		// (la que por posición se corresponda a tipomunicion -1)
		// Tipomunicion 1 = municionesAdmitidas[0] etc.
		Item[] municionesAdmitidas = { 
				TaldaTroItems.bala9mm_standar, 
				TaldaTroItems.bala9mm_redstone,
				TaldaTroItems.bala9mm_obsidiana,
				};
		return municionesAdmitidas;
	}

	public static int[] getTiposDeCargadorAdmitidos() {
		// La pistola admite los tipos de cargadores que equivalen a cada casillero aqui:
		int[] tiposDeCargadorAdmitidos = { 1,2,3 };
		return tiposDeCargadorAdmitidos;
	}
	
	public static Item getCargadorAdmitido(int tc) {
		// cargador admitido
		return TaldaTroItems.cargadorFM9X;
	}

	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		// retorna un cargador de
		//  tipocargador	1,2, o 3
		//  tipomunicion	0,1,2 o 3 etc
		//  municion disponible 0-? etc
		return cargadorFM9X.crearCargador(tipocargador,tipomunicion,municion);
	}
	
	public String func_77667_c(ItemStack stack) {
		return "pistolaMauserC92";
	}

	boolean esUnDummy() {
		return false;
	}


	/**
	 * Only metadata 1 (empty type 1 magazine) is shown in the creative tab.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	{
		// Estado INICIAL SIN MUNICION : COMPORTAMIENTO CUSTOM
		subItems.add(new ItemStack(itemIn, 1, 1));	
	}

	/**
	 * Sets up the NBT on first use, then begins the 1000-tick use that fires in onUsingTick.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn,
			EntityPlayer playerIn) {
		
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}
		
		util.fantasmaRigthClick(playerIn, pistola);

		playerIn.func_71008_a(pistola, this.func_77626_a(pistola)); 
		return pistola;
	}
	
	/**
	 * A crouching swing flags a magazine unload or load for the server tick. Returns false so the
	 * swing still goes ahead.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity,
			ItemStack pistola) {
		shootingEntity.func_130014_f_();

		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}

		// al golpear agachado se marca el arma para sacar el cargador
		if (shootingEntity.func_70093_af()) {
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);
		
		return false;
	}

	/**
	 * Frames for pulling out a magazine: the table for magazine type 1, 2 or 3, which start at 23,
	 * 43 and 63. Any other type gets the table starting at 3.
	 */
	static int[] getResourcesArraySacar(int tipo) {
		int[] array =  { 3,3,3,4,5,5,6,7,7,7,7,7 };
		switch (tipo) {
		case 1:
		{
			int[] array1 =  { 23,23,23,24,25,25,26,27,27,27,27,27 };
			array = array1;
		}
		break;
		case 2:
		{
			int[] array2 =  { 43,43,43,44,45,45,46,47,47,47,47,47 }; 
			array = array2;
		}
		break;
		case 3:
		{
			int[] array3 =  { 63,63,63,64,65,65,66,67,67,67,67,67 }; 
			array = array3;
		}
		break;
		default:
			break;
		}
		return array;
	}

	/**
	 * Frames for inserting: the reverse of the pull-out frames. The default table here has 10
	 * entries, against 12 for each magazine type.
	 */
	static int[] getResourcesArrayMeter(int tipo) {
		int[] array =  { 3,3,3,4,5,5,6,7,7,7 };
		switch (tipo) {
		case 1:
		{
			int[] array4 =  { 27,27,27,26,25,25,24,23,23,23,23,23 };
			array = array4;
		}
		break;
		case 2:
		{
			int[] array5 =  { 47,47,47,46,45,45,44,43,43,43,43,43 };
			array = array5;
		}
		break;
		case 3:
		{
			int[] array6 =  { 67,67,67,66,65,65,64,63,63,63,63,63 };
			array = array6;
		}
		break;
		default:
			break;
		}
		return array;
	}

	/**
	 * Frames for the L (laser) animation, four steps per frame, for magazine type 1-3 (33-37,
	 * 53-57, 73-77) or the base 13-17.
	 */
	static int[] getRedstoneArray(int r) {
		int[] array =  
				{ 13,13,13,13,
				  14,14,14,14,
				  15,15,15,15,
				  16,16,16,16,
				  17,17,17,17};
		switch (r) {
		case 1:
		{
			int[] array1 =  
					{ 33,33,33,33,
					  34,34,34,34,
					  35,35,35,35,
					  36,36,36,36,
					  37,37,37,37};
			array = array1;
		}
		break;
		case 2:
		{
			int[] array2 =  
					{ 53,53,53,53,
					  54,54,54,54,
					  55,55,55,55,
					  56,56,56,56,
					  57,57,57,57};
			array = array2;
		}
		break;
		case 3:
		{
			int[] array3 =  
					{ 73,73,73,73,
					  74,74,74,74,
					  75,75,75,75,
					  76,76,76,76,
					  77,77,77,77};
			array = array3;
		}
		break;
		default:
			break;
		}
		return array;
	}

	/**
	 * Returns the texture index for the action's animation step. Actions 2-4 use steps 0-9 for the
	 * outgoing magazine (tipocargadorAntes) and steps 10 and up for the incoming one; past the end
	 * of a table the last entry is repeated.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola) {
		// retorna la textura segun la accion y el tick de la animacion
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
			} else if (tick > 9) {
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if ((tick - 10) < resourcesSize) {
					return resources[tick - 10];
				} else {
					return resources[resourcesSize - 1];
				}
			}
		} else if (accion == 5) {
			// textura base segun el cargador
			return tipocargador * 20;
		} else if (accion == 10) {
			// tiempo perdido: textura base segun el cargador
			return tipocargador * 20;
		}
		return 0;
	}

	/**
	 * Runs only on the server and only while the gun is selected. A pending unload (extraer) or
	 * replacement (reemplazar) starts an action only when no action is running; stapp ends the
	 * current action and clears the flags.
	 */
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn,
			int itemSlot, boolean isSelected) {

		if (isSelected & !worldIn.field_72995_K) {
			// actualizo el estado del arma segun la accion pendiente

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
					// With no magazine in the gun, the crouch swing tries to load one instead.
					if (tipocargador == 0) {
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						int tipocargadorACambiar = util.getInttag(pistola, "tipocargador");
						if (this.ponerUnCargador(playerIn, pistola, autoRefill, true,3)) {
							accion = 3; // ponés
						} else {
							// lo perdiste
							perderTiempo = true;
						}
					}
					// After a load above tipocargador holds the old 0, so this branch only runs
					// when the gun had a magazine at the start.
					if (tipocargador != 0) {
						//  tiene un cargador y hay que sacarlo
						int tca = util.getInttag(pistola, "tipocargador");
						if (this.sacarElCargador(playerIn, pistola,2)) {
							accion = 2; // sacás
							if (tca > 0) {
								// reproducí el sonido
								// (siempre y cuando habia un cargador que sacar)
								worldIn.func_72956_a(playerIn, soundUnload, 0.8F,
										0.8F);
							}
						} else {
							// lo perdiste
							perderTiempo = true;
						}
					}
				}

				if (accion == 0 & reemplazar) {
					
					// reemplazar un cargador disminuido por uno nuevo
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if (this.ponerUnCargador(playerIn, pistola, autoRefill, false,4)) {
						if (tca > 0) {
							worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
						}
						accion = 4; // reemplazás
					} else {
						// lo perdiste
						perderTiempo = true;
					}

				}
				
				// Neither loading nor unloading worked: action 10 plays a 20-step idle animation
				// so the attempt still shows.
				if (accion == 0 & perderTiempo) {
					
					accion = 10; // no se pudo poner ni sacar el cargador

					util.setInttag(pistola, "accion", accion);

					// animación de ningún disparo ni carga ni nada
					int tca = util.getInttag(pistola, "tipocargador");

					util.setInttag(pistola, "limite", 20);  // limite animación
					util.setInttag(pistola, "ciclos", 20); // ciclos de la animación
				
				}

			} // if (accion == 0) {
			
			// Set from outside once the client reports the end of the animation; insert actions
			// (3, 4) play the reload sound when a magazine ended up in the gun.
			if (stapp) {
				
				// terminó la acción
				
				switch (accion) {
				case 3:
					// cargar
				case 4:
					// reemplazar

					// Animacion del cargador metido
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0) {
						// reproducí el sonido
						// (siempre y cuando lo habia)
						worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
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
	 * Moves a magazine from the ghost inventory into the gun and puts the gun's current magazine,
	 * if any, in the freed slot. Prefers the first compatible magazine with rounds; otherwise it
	 * may take an empty one, refilling it from loose rounds when autoRefill is set. Returns true
	 * only when a magazine went in, and only then is the inventory written back to NBT.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00,
			boolean autoRefill,boolean intercambiar, int accion) {
		// poner un cargador en el arma desde el inventario fantasma
		// el cargador que tenía el arma pasa al lugar del nuevo
		// si autoRefill y solo hay un cargador vacio se le pone munición
		
		if (autoRefill) {
			// forzar sobreescribir el cargador
			intercambiar = true;
		}

		boolean funciono = false;

		// Saved before any change so the unload animation can use the outgoing magazine type as
		// tipocargadorAntes.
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
			Item cargador = getCargadorAdmitido(0); // pos 0

			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();

			boolean breakTheLoop = false;

			// Records the first loaded and first empty compatible magazine. Without autoRefill the
			// scan ends at the first loaded one; with autoRefill it runs to the end to gather
			// every stack of loose rounds.
			for (int i = 0; i < ghostInventorySize; i++) {

				ItemStack ghostItemStack = ghostInventory[i];

				Item ghostItem = null;

				if (ghostItemStack != null) {

					ghostItem = ghostItemStack.func_77973_b();

					if (ghostItem == cargador) {
						// A magazine's tipocargador is compared with each accepted type; since the
						// types 1,2,3 are distinct at most one matches.
						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if (tipocargador == tiposDeCargadorAdmitidos[pc ]) {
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
									// Loose rounds are grouped by position in
									// getMunicionesAdmitidas: index 0 is ammo type 1, index 1 type
									// 2, index 2 type 3.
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

									default:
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

				if (breakTheLoop & !autoRefill) {
					// Setting i to the size ends the loop after this pass, the same as a break.
					i = ghostInventorySize;
				}

			}

			// totales:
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
			
			// Existen todos los elementos para hacer el cargador del arma;
			ItemStack cargadorenelArma = null;
			
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			
			if (tipocargador > 0) {
				// el arma tiene un cargador que sacar:
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
			}
			
			ItemStack cargadordeReemplazo = null;
			
			// Without a swap, an empty magazine is ignored while the gun still has one, so a
			// loaded gun never trades its magazine for an empty.
			if (!intercambiar && tipocargador > 0) {
				// sin intercambio no se usa el cargador vacio
				cargadorVacio = -1;
			}
			
			// Refilling only happens when no loaded magazine was found; a loaded one always wins
			// over refilling an empty.
			if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {
				// Solo recargo el cargador Vacio
				if (municionLista > -1) {
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					
					// Rounds still needed to fill the magazine; for example max 16 holding 3 needs
					// 13.
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0;
					
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					
					int tipomunicionAU = 0;
					// elijo el tipo de munición por el cargador vacio 
					// la preferencia por defecto es lo que tenga
					switch (ctipomunicion) {
					case 1:
						// municionListaT1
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
					
					// Falls back to the type of the first loose round found in the inventory,
					// switching the magazine to that type.
					if (tipomunicionAU == 0) {
						
						// no hay munición del tipo del cargador:
						// tomo el tipo de la primera munición encontrada
						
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
					
					int municionAUsarSize = municionAUsar.size();
					// Takes rounds from the stacks in inventory order until the need is met. For
					// example needing 13 from stacks of 10 and 20: all 10 from the first, 3 from
					// the second.
					for (int mu = 0; mu < municionAUsarSize; mu++) {
						
						stackT = ghostInventory[municionAUsar.get(mu)];
						
						stackTSize = stackT.field_77994_a;
						
						if (stackTSize >= municionNecesaria) {
							// este stack alcanza: separo solo lo necesario
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							
							municionDisponible += municionNecesaria;
							
							municionNecesaria = 0;
						} else {
							// Existe Menos municion en este ghost item 
							// que la necesaria, la separo completa.
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible += stackTSize;
							
							municionNecesaria -= stackTSize;
						}
						
						if (municionNecesaria < 1) {
							// Setting mu to the size ends the loop once the magazine is full.
							mu = municionAUsarSize; // break the loop
						}
						
					}
					
					// En municionDisponible tengo la munición obtenida
					// ya fue restada al inventario
					util.setInttag(cargadordeReemplazo, "tipomunicion",tipomunicionAU);
					
					int municionAcargar = cmunicion + municionDisponible;
					
					// Caps the load at the magazine's maximum.
					if (municionAcargar > cmunicionmaxima) {
						municionAcargar = cmunicionmaxima;
					}
					
					util.setInttag(cargadordeReemplazo, "municion",municionAcargar);
					// el cargador recargado queda listo en su lugar
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					cargadorListo = cargadorVacio;
					
				} else if (tipocargador > 0) {
					// no hubo munición disponible
					cargadorVacio = -1;
					
				}
			}
			
			if (cargadorListo > -1) {
				cargadordeReemplazo = ghostInventory[cargadorListo];
				// The magazine leaving the gun takes the incoming one's slot; with an empty gun
				// this puts null there, freeing the slot.
				ghostInventory[cargadorListo] = cargadorenelArma;

			} else if (cargadorVacio > -1) {
				cargadordeReemplazo = ghostInventory[cargadorVacio];
				ghostInventory[cargadorVacio] = cargadorenelArma;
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
				
				// Records the action and resets the 20-step animation; the client plays it through
				// getModel and getTextura.
				util.setInttag(pistola00, "accion", accion);
				
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				
				util.setInttag(pistola00, "limite", 20);  // limite animación
				util.setInttag(pistola00, "ciclos", 20); // ciclos de la animación
				
				funciono = true;
				
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}

		}

		return funciono;

	}
	
	/**
	 * Takes the magazine out of the gun and puts it in the last free slot of the ghost inventory.
	 * Returns false and leaves the gun as is when there is no free slot.
	 */
	private boolean sacarElCargador(Entity playerIn,
			ItemStack pistola00, int accion) {
		// sacar el cargador del arma
		// Si hay espacio vacio en el inventario lo ponemos ahi

		boolean funciono = false;
		
		int tca = util.getInttag(pistola00, "tipocargador");

		if (playerIn instanceof EntityLivingBase) {

			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			
			ItemStack chestItem = shootingEntity.func_71124_b(3);
		
			int inventarioSize = 0;

			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);

			int ghostInventorySize = ghostInventory.length;

			if (playerIn instanceof EntityPlayer) {
				// For a player the last four ghost slots are left out of the search.
				ghostInventorySize -= 4;
			}

			int startFrom = 0;
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0) {
					// With a chest item that has pockets, the first six slots are skipped.
					startFrom = 6;
				}
			}

			int espacioVacioU = -1;
			int espacioVacioP = -1;
			boolean breakTheLoop = false;

			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;

				// espacioVacioP keeps the first free slot and espacioVacioU the last; only the
				// last is used.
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
			ItemStack cargadorenelArma = null; // el cargador que sale del arma

			if (espacioVacioU > -1) {

				// hay espacio en el inventario
				// se crea el cargador con lo que tenía el arma
				
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				
				cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
				
				// Clears the gun's magazine data; tipomunicion is kept, so the tooltip still shows
				// the last ammo type.
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);
				
				ghostInventory[espacioVacioU] = cargadorenelArma; // se pone en el inventario
				
				util.setInttag(pistola00, "accion", accion ); // sacar
				
				util.setInttag(pistola00, "tipocargadorAntes",tca);
				
				util.setInttag(pistola00, "limite", 20);  // limite animación
				util.setInttag(pistola00, "ciclos", 20); // ciclos de la animación
				
				funciono = true;
				
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}
	
	/**
	 * Swaps the first activated redstone suspension found in the ghost inventory for one empty
	 * glass bottle, sets lmunicion to 5000 and starts action 7. Returns false when none is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn,
			ItemStack pistola00) {

		// cargar redstone en el arma
		// busca la suspensión activada en el inventario
		// y la cambia por una botella vacia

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

			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
			ItemStack cargadorenelArma = null;

			if (suspencioRedS > -1) {

				// hay suspensión en el inventario
				// pasa al inventario la botella vacia
				
				util.setInttag(pistola00,"lmunicion", 5000);
				util.setInttag(pistola00,"accion", 7); // cargarSuspencionDeRedstone
				
				util.setInttag(pistola00, "limite", 20);  // limite animación
				util.setInttag(pistola00, "ciclos", 20); // ciclos de la animación
				
				ghostInventory[suspencioRedS ] = botellaVacia; // se pone en el inventario
				
				funciono = true;
				
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {

		// por defecto si no lleva nada
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation(
				"modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC",
				"inventory");

		// useRemaining counts down from 1000 (see func_77626_a), so tick is the number of ticks
		// since use began; when not in use the result is reset to 0.
		int tick = 1000 - useRemaining;
		if (tick > 999) {
			tick = 0;
		}

		int texturajson = 0;

		boolean enable = true;

		int tipocargador = util.getInttag(pistola, "tipocargador"); // 0- sin cargador
		int tipodisparo = util.getInttag(pistola, "tipodisparo"); // 0- disparar 1- rafaga 2- automatico
		int municion = util.getInttag(pistola, "municion"); // 0- sin municion disparo seco
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion"); // 0- no estoy realizando otras acciones
		

		// plan de texturas
		// sin cargador
		texturajson = tipocargador * 20;

		// Fire flash frames follow the same tick schedule as the shots in onUsingTick, so the
		// flash lines up with each bullet.
		if (accion < 1 & municion > 0) {

			switch (tipodisparo) {
			case 0:
				// estoy seleccionando el 0 disparos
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
				// estoy seleccionando 1 : 3 disparos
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
			case 2:
				// estoy seleccionando 2 : automatica
				if (tick < (municion * 2 + 1)) {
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

			// cargador colocado
			
			texturajson += (tipocargador * 20);
			
		}
		 
		// Action animations are driven by the shared counter in NotificationMercenaria, not by the
		// use tick.
		if (accion > 1) {

			// animación de la acción en curso, con su limite y ciclos
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();
			
			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			
			if (accion == 5) {
				// For action 5 the counter is held at 0 while the left mouse button is down. Once
				// it is released, any count collected is sent to the server as "lmuni_<count>".
				if (Mouse.isButtonDown(0)) {
					conteo100 = 0;
				} else {
					// reconoce el uso del lView.
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso > 0) {
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
					}
				}
			}
			
			// Seteo de emergencia por 2 unidades de tiempo
			if (conteo100 > (limite + 1)) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			
			// divido conteo entre ciclos y me quedo con el resto
			// si es igual a ciclos uso el ultimo cuadro

			int conteo101 = conteo100 % ciclos;

			// An exact multiple of ciclos would give 0; at exactly ciclos the last frame is shown
			// instead.
			if (conteo100 == ciclos) {
				conteo101 = ciclos;
			}
			texturajson = 0;
			
			// dependiendo la acción hacé esto..
			texturajson = this.getTextura(accion, conteo101, pistola);

			// When the counter reaches the limit the server is told with "stapp"; func_77663_a
			// then plays the reload sound and clears the action.
			if (conteo100 == limite) {
				// Notifica el fin de la acción realizada
				Mercenary.network
						.sendToServer(new mensajeMercenarioalServidor("stapp"));

			}

		}

		// Indexes with no case (28-30, 38, 39, 48-50, 58, 59, 68-70, above 77) keep the default
		// model set at the top.
		switch (texturajson) {
		case 0: // SC
		case 1: // SC
		case 2: // SC 
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC", 
					"inventory");
			break;
		case 3:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_A00", 
					"inventory");
			break;
		case 4:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_A00", 
					"inventory");
			break;
		case 5:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_A00", 
					"inventory");
			break;
		case 6:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_A00",
					"inventory");
		break;
		case 7:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_A00",
					"inventory");
			break;
		case 8:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC", 
					"inventory");
			break;

		case 9:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC", 
					"inventory");
			break;
			
		case 10:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC", 
					"inventory");
			break;
			
		case 11:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_Ldisparo", 
					"inventory");
			break;
			
		case 12:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_Ldisparo01", 
					"inventory");
			break;

		case 13:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_LA00", 
					"inventory");
			break;
		case 14:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_LA01", 
					"inventory");
			break;
		case 15:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_LA02", 
					"inventory");
			break;
		case 16:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_LA03",
					"inventory");
		break;
		case 17:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC_LA04",
					"inventory");
			break;

		case 18:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC", 
					"inventory");
			break;
			
		case 19:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_SC", 
					"inventory");
			break;
			
		case 20: // CC
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC", 
					"inventory");
			break;
		case 21:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_disparo", 
					"inventory");
			break;
		case 22:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_disparo01", 
					"inventory");
			break;

		case 23:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_A00", 
					"inventory");
			break;
		case 24:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_A01", 
					"inventory");
			break;
		case 25:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_A02", 
					"inventory");
			break;
		case 26:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_A03",
					"inventory");
		break;
		case 27:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_A04",
					"inventory");
			break;
			
		case 31:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_Ldisparo", 
					"inventory");
			break;
			
		case 32:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_Ldisparo01", 
					"inventory");
			break;

		case 33:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_LA00", 
					"inventory");
			break;
		case 34:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_LA01", 
					"inventory");
			break;
		case 35:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_LA02", 
					"inventory");
			break;
		case 36:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_LA03",
					"inventory");
		break;
		case 37:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CC_LA04",
					"inventory");
			break;
		
		case 40: // CL
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL", 
					"inventory");
			break;
		case 41:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_disparo", 
					"inventory");
			break;
		case 42:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_disparo01", 
					"inventory");
			break;

		case 43:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_A00", 
					"inventory");
			break;
		case 44:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_A01", 
					"inventory");
			break;
		case 45:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_A02", 
					"inventory");
			break;
		case 46:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_A03",
					"inventory");
		break;
		case 47:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_A04",
					"inventory");
			break;
			
		case 51:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_Ldisparo", 
					"inventory");
			break;
			
		case 52:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_Ldisparo01", 
					"inventory");
			break;

		case 53:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_LA00", 
					"inventory");
			break;
		case 54:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_LA01", 
					"inventory");
			break;
		case 55:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_LA02", 
					"inventory");
			break;
		case 56:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_LA03",
					"inventory");
		break;
		case 57:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CL_LA04",
					"inventory");
			break;
		
		case 60: // CG
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG", 
					"inventory");
			break;
		case 61:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_disparo", 
					"inventory");
			break;
		case 62:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_disparo01", 
					"inventory");
			break;

		case 63:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_A00", 
					"inventory");
			break;
		case 64:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_A01", 
					"inventory");
			break;
		case 65:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_A02", 
					"inventory");
			break;
		case 66:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_A03",
					"inventory");
		break;
		case 67:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_A04",
					"inventory");
			break;
			
		case 71:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_Ldisparo", 
					"inventory");
			break;
			
		case 72:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_Ldisparo01", 
					"inventory");
			break;

		case 73:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_LA00", 
					"inventory");
			break;
		case 74:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_LA01", 
					"inventory");
			break;
		case 75:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_LA02", 
					"inventory");
			break;
		case 76:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_LA03",
					"inventory");
		break;
		case 77:
			modelresourcelocation = new ModelResourceLocation(this.getBaseName()
					+ "_CG_LA04",
					"inventory");
			break;
		}

		return modelresourcelocation;
	}
	
	/**
	 * Server only. Fires one 9 mm bullet: spread depends on fire mode, damage on ammo type, and
	 * enchantments on the gun can add damage, knockback or fire.
	 */
	public static void disparo(ItemStack pistola,
			EntityLivingBase playerIn, World worldIn) {
		
		if (!worldIn.field_72995_K) {
			
			EnchantmentHelper.func_77509_b(playerIn);

			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			
			// Roll 0-19 plus the enchantment level; above 14 the shot is critical and does double
			// damage. With no enchantment that is 5 rolls in 20.
			int R = (int)(Math.random() * 20) + spell1;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0.0F;
			float damageI = 0.0F;
			float precision = 10.0F;
			
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			
			//ID de entidades a ignorar
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			
			switch (tipodisparo) {
			case 0:
				// disparar
				precision = 1.0F;

				break;
			case 1:
				// rafaga
				precision = 1.5F;

				break;
			case 2:
				// automatico
				precision = 2.0F;

				break;

			default:
				break;
			}
			

			bala9mm_entity bala9 = new bala9mm_entity(worldIn, playerIn, 10.0F,precision);

			switch (tipomunicion) {
			case 1:
				// Tipomunicion 1 = municionesAdmitidas[0] etc.
				// standar
				damageM = 2.0F;
				damageI = 1.0F;
				cantDeEntidadesAfectadas = 2;
				break;
			case 2:
				// redstone
				damageM = 2.5F;
				damageI = 1.0F;
				cantDeEntidadesAfectadas = 2;
				break;
			case 3:
				// obsidianas
				damageM = 3.0F;
				damageI = 1.0F;
				cantDeEntidadesAfectadas = 2;
				break;
			default:
				// Sin munición
				damageI = 0.0F;
				damageM = 0.0F;
				cantDeEntidadesAfectadas = 0;
				break;
			}

			//propiedades para el daño x disparo y 
			// numero de entidades a disparar
			
			bala9.setPrecision(precision);
			bala9.setDamage(damageM);
			bala9.setDamageI(damageI);
			bala9.setCantDamage(cantDeEntidadesAfectadas);
			bala9.setIgnorar(ignorar);
			
			if (R > 14) {
				bala9.setIsCritical(true);
				bala9.setDamage(bala9.getDamage() * 2.0F);
			}
			
			int spell;
			
			spell = EnchantmentHelper.func_77506_a(
					Enchantment.field_77345_t.field_77352_x, pistola); 
			if (spell > 0) {
				// For example level 2 adds 2 * 0.5 + 0.5 = 1.5 damage, applied after any crit
				// doubling.
				bala9.setDamage(bala9.getDamage() + 
						(spell * 0.5F) + 0.5F);
			}

			spell = EnchantmentHelper.func_77506_a(
					Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0) {
				bala9.setKnockbackStrength(spell);
			}

			spell = EnchantmentHelper.func_77506_a(
					Enchantment.field_180313_o.field_77352_x, pistola);
			// When both knockback enchantments are present, the second one read overrides the
			// first.
			if (spell > 0) {
				bala9.setKnockbackStrength(spell);
			}

			// Fire is only given to redstone ammo (type 2).
			if (tipomunicion == 2 & (
					EnchantmentHelper.func_77506_a(
							Enchantment.field_77334_n.field_77352_x,pistola)
					) > 0) {
				bala9.setIsOnFire(true);
			}
			
			if (tipomunicion == 2 & (
					EnchantmentHelper.func_77506_a(
							Enchantment.field_77343_v.field_77352_x,pistola)
					) > 0) {
				bala9.setIsOnFire(true);
			}

			worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);
			worldIn.func_72838_d(bala9);
		}
	}

	/**
	 * Deals a small hit to the first living entity in front within range 3, clearing its hurt
	 * cooldown and horizontal motion first so each call lands. Returns whether anything was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity,
			ItemStack pistola) {

		// Corta a la entidad a la que se apunta
		
		boolean cortando = false;
		
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		
		EntityLivingBase target = null;
		
		if (entidades.size() > 0 && ((entidades.get(0) instanceof EntityLivingBase) & (shootingEntity instanceof EntityLivingBase) )) {

			cortando = true;
			
			target = (EntityLivingBase) entidades.get(0);
			
			float damageM = 0.25F;
			float damageI = 0.25F;
			target.field_70172_ad = 0;
			target.field_70159_w = 0d;
			target.field_70179_y = 0d;
			DamageSource damagesourceX = DamageSource.func_76358_a(((EntityLivingBase) shootingEntity));

			target.func_70097_a(damagesourceX,damageM);
			// Also takes health straight off the target, on top of the normal damage.
			target.func_70606_j(target.func_110143_aJ() - damageI);

		}
		
		return cortando;

	}
	
	/**
	 * Shots are fired here per use tick, on the same schedule getModel uses for flashes. No ammo
	 * or a running action over 2 stops the use.
	 */
	@Override
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn,
			int count) {
		
		World worldIn = playerIn.func_130014_f_();

		// count es el useRemaining; tick cuenta desde el inicio del uso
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
			case 0:
				// estoy seleccionando el 0 disparos
				if (tick == 0) {
					disparo(pistola,playerIn, worldIn);
				}
				break;
			case 1:
				// estoy seleccionando 1 : 3 disparos
				if (tick < (municion * 2)) {
					switch (tick) {
					case 1:
						disparo(pistola,playerIn, worldIn);
						break;
					case 3:
						disparo(pistola,playerIn, worldIn);
						break;
					case 5:
						disparo(pistola,playerIn, worldIn);
						break;
					}
				}
				break;
			case 2:
				// estoy seleccionando 2 : automatica 
				if (tick != 0 & tick % 2 == 0 & tick < (municion * 2 + 1)) {
					if (tick % 2 == 0) {
						disparo(pistola,playerIn, worldIn);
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
	 * On release, takes off the rounds that were fired, using the same tick schedule as
	 * onUsingTick, then handles infinite ammo, autoRefill and the replace flag.
	 */
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn,
			EntityPlayer playerIn, int timeLeft) {

		// timeLeft es el useRemaining; tick cuenta desde el inicio del uso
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
			
			// A dummy is replaced in the held slot by the gun armasDisparables gives for
			// tipoDePistola, keeping all NBT. esUnDummy here always returns false.
			if (this.esUnDummy() && playerIn instanceof EntityPlayer) {
				// Reemplazar por la pistola manufacturada x el jugador
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				ItemStack pistola01 = new ItemStack(
						armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);
				int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
				playerIn.field_71071_by.func_70299_a(slot, pistola01);
				return;
			} 

			// disparo	
			int accion = util.getInttag(pistola, "accion");
			if (accion > 1) {
				enable = false;
			}
			
			if (enable & municion > 0) {

				switch (tipodisparo) {
				case 0:
					// estoy disparando 1 bala
					municion--;

					break;
				case 1:
					// estoy disparando 3 disparos
					if (tick < 6) {
						// Burst released early: a tick of 3 counts one shot (3 / 2 = 1), although
						// tick 3 fires a second bullet in onUsingTick.
						municion -= (tick / 2);
					} else {
						municion -= 3;
					}
					break;
				case 2:
					// estoy disparando de forma automatica hasta secarme :V
					municion -= (tick / 2);

					break;

				default:
					break;
				}

				if (municion < 0) {
					municion = 0;
				}
				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);
			}
			
			// En caso de tener un encantamiento de munición infinita 
			// se rellena el cargador.

			if (municion <= 1 & (EnchantmentHelper.func_77506_a(
					Enchantment.field_77342_w.field_77352_x,pistola)) > 0) {
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}
			
			if (municion <= 1) {
				// En caso de tener el encantamiento siempre cargar
				// Setear auto Refill al arma
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				
				if (!autoRefill) {
					if ((EnchantmentHelper.func_77506_a(
							Enchantment.field_77349_p.field_77352_x,pistola)) > 0) {
						util.setBooleantag(pistola, "autoRefill", true);
					}
					
					if (Mercenary.getAutoreload()) {
						util.setBooleantag(pistola, "autoRefill", true);
					}
				}
				
				// La config de autoRefill no coincide:
				// está apagada la recarga automatica
				// y no tiene el encantamiento,
				// desactivamos la recarga automatica
				if (autoRefill & !Mercenary.getAutoreload() & (
						EnchantmentHelper.func_77506_a(
						Enchantment.field_77349_p.field_77352_x,pistola) <= 0)) {
					util.setBooleantag(pistola, "autoRefill", false);
				}
			
			}
			
			// An empty magazine flags a replacement; func_77663_a carries it out on the next tick.
			if (municion < 1) {
				util.setBooleantag(pistola, "reemplazar", true);
			}
			util.setBooleantag(pistola, "enable", true);
		}

	}

	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn,
			EntityPlayer playerIn) {

		if (!worldIn.field_72995_K) {	
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable",true);
		}

		return pistola;
	}

	/**
	 * A use length of 1000 sets the base for every "1000 - remaining" tick count.
	 */
	@Override
	public int func_77626_a(ItemStack pistola) {
		return 1000;
	}


	@Override
	public EnumAction func_77661_b(ItemStack pistola)
	{
		return EnumAction.NONE;
	}

	public void func_77622_d(ItemStack pistola, World worldIn,
			EntityPlayer playerIn) {
		intialize(pistola);
	}



	/**
	 * Fills every NBT tag the gun's other methods read; the metadata picks the magazine and load:
	 * 1-5 give type 1 with 16 rounds max, 6-10 type 2 with 32, 11-15 type 3 with 64, anything else
	 * leaves the gun with no magazine (type 0, max 0).
	 */
	public static void intialize(ItemStack pistola) {

		// Valores de inicio cuando se crea el item stack
		
		int mm = 0; // municion maxima del cargador del arma
		int tc = 0; // tipo del cargador !
		
		// cargador inicial segun la metadata
		switch (pistola.func_77960_j()) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:{
			// cargador tipo 1
			mm = 16;
			tc = 1;
		}
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10: {
			// cargador tipo 2
			mm = 32;
			tc = 2;
		}
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15: {
			// cargador tipo 3
			mm = 64;
			tc = 3;
		}
		break;
		default:
			mm = 0;
			tc = 0;
			break;
		}

		int m = 0; // municion del arma
		int tm = 0; // tipo de municion asignado al arma
		
		// Within each block of five metadata values the position picks the load: first is empty
		// standard, second full standard, third full redstone, fourth full obsidian, fifth random.
		// For example metadata 8 gives a type 2 magazine holding 32 redstone rounds.
		switch (pistola.func_77960_j()) {
		case 1:
		case 6:
		case 11: {
			// cargador vacio, tipo de municion standar
			m = 0;
			tm = 1;
		}
			break;
		case 2:
		case 7:
		case 12: {
			// cargador lleno, municion standar
			m = mm;
			tm = 1;
		}
			break;
		case 3:
		case 8:
		case 13: {
			// cargador lleno, municion redstone
			m = mm;
			tm = 2;
		}
			break;
		case 4:
		case 9:
		case 14: {
			// cargador lleno, municion obsidian
			m = mm;
			tm = 3;
		}
			break;
		case 5:
		case 10:
		case 15:
		{
			// municion y tipo de municion al azar
			m = (int) (Math.random() * mm);
			// Only yields 1 or 2, so a random load is never obsidian (type 3).
			tm = (int) (Math.random() * 2) + 1;
		}
			break;
		// With no magazine the ammo type stays 0, which disparo treats as no ammunition (zero
		// damage, zero targets).
		default:
			m = 0;
			break;
		}
		
		// municion disponible mas alla de la que entra en el cargador del arma
		util.setInttag(pistola,"municiondisponible", 0);
		// Municion cargada en el arma
		util.setInttag(pistola,"municion", m);
		// Municion Maxima que puede cargar el cargador del arma
		util.setInttag(pistola,"municionmaxima", mm);
		// Tipo de municion del arma actual
		util.setInttag(pistola,"tipomunicion", tm);
		// Tipo de municion mínimo y máximo que puede soportar el arma
		util.setInttag(pistola,"tipomunicionmin", 1);
		util.setInttag(pistola,"tipomunicionmax", 3);
		// Tipo de cargador del arma
		util.setInttag(pistola,"tipocargador", tc);
		// Tipo de cargador mínimo y máximo que acepta el arma
		util.setInttag(pistola,"tipocargadormin", 0);
		util.setInttag(pistola,"tipocargadormax", 3);
		// Tipo de cargador antes de la ultima accion, para la animacion
		util.setInttag(pistola,"tipocargadorAntes",0);
		// Tipo de disparo actual del arma
		util.setInttag(pistola,"tipodisparo", 1);
		// Tipo de disparo mín y máx que acepta el arma
		util.setInttag(pistola,"tipodisparomin",0);
		util.setInttag(pistola,"tipodisparomax",1);
		// municion disponible mas alla de la que entra en el cargador laser del arma
		util.setInttag(pistola,"lmuniciondisponible", 0);
		// la misma cosa para el lview
		util.setInttag(pistola,"lmunicion", 0);
		// Municion Máxima que puede cargar el cargador laser del arma
		util.setInttag(pistola,"lmunicionmaxima", mm);
		// Municion que carga el cargador laser del arma
		util.setInttag(pistola,"ltipomunicion", tm);
		// Municion mínima y máxima que soporta
		util.setInttag(pistola,"ltipomunicionmin", 1);
		util.setInttag(pistola,"ltipomunicionmax", 3);
		// Cargador que acepta el lView
		util.setInttag(pistola,"ltipocargador", tc);
		// tipos de cargadores laser que acepta el arma
		util.setInttag(pistola,"ltipocargadormin", 0);
		util.setInttag(pistola,"ltipocargadormax", 3);
		util.setInttag(pistola,"ltipocargadorcambio",0);
		// Tipo de disparo del lView
		util.setInttag(pistola,"ltipodisparo", 2);
		// Tipos de disparo minimos y máximos del lView
		util.setInttag(pistola,"ltipodisparomin", 0);
		util.setInttag(pistola,"ltipodisparomax", 2);
		// Número de serie del arma, nos permite saber si es la misma
		// pistola que estamos manejando
		util.setInttag(pistola,"numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola,"metadata", pistola.func_77960_j());
		// Acción en curso, 0 = ninguna
		util.setInttag(pistola,"accion", 0);
		// Posición máxima usada por la animación de recarga
		util.setInttag(pistola,"limite", 20);
		// Ciclos de la animación de recarga
		util.setInttag(pistola,"ciclos", 20);
		// Si el arma está habilitada para disparar
		util.setBooleantag(pistola,"enable", true);
		// Aviso de que terminó la animación de la acción
		util.setBooleantag(pistola,"stapp", false);
		// Se va a sacar el cargador
		util.setBooleantag(pistola,"extraer", false);
		// Se va a cambiar el cargador
		util.setBooleantag(pistola,"reemplazar", false);
		// Inicializado, nos permite saber cuando el arma ya no es la de stock
		// Es decir ya tiene la munición y los datos de sus componentes nbt
		util.setBooleantag(pistola,"inicializado", true);
		// Recarga automaticamente cuando se descarga.
		util.setBooleantag(pistola,"autoRefill", false);
		util.setBooleantag(pistola,"cortando", false);
		
		int[] array = { 0 };
		
		util.setIntArraytag(pistola, "resourcesArray", array);
		// A single -2 entry is the starting ignore list handed to every bullet in disparo.
		int[] ignorar = { -2}; 
		util.setIntArraytag(pistola, "ignorar", ignorar);

		// getTipoDePistola
		util.setInttag(pistola,"tipoDePistola",28);
		
	}

	@Override
	public int func_77619_b()
	{
		return 1;
	}

	/**
	 * The equip animation only plays when the serial numbers differ; stacks without a serial both
	 * read as equal and so show none.
	 */
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack,
			ItemStack newStack, boolean slotChanged) {

		// solo hay animación de equipar cuando cambia el número de serie,
		// es decir cuando se equipa otra arma

		int oldStackSN = util.getInttag(oldStack,"numerodeserie");
		int newStackSN = util.getInttag(newStack,"numerodeserie");

		if (oldStackSN == newStackSN) {
			return false;

		}

		return true;
		
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)
	{
		int municion = util.getInttag(pistola, "municion");
	
		String lore = "municion=" + municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines FM9X whith 9mm parabellum munition";
		String lore4 = "0";

		// 0 is null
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
		default:
			break;
		}
		
		
		NBTTagCompound tagCompund = pistola.func_77978_p();

		if (tagCompund != null)
		{
			NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);
			lore4 = "subItems=" + nbttaglist.func_74745_c();
		}
		list.add(lore); // 0
		list.add(lore0); // 1
		list.add(lore1); // 2
		list.add(lore2); // 3
		list.add(lore4); // 4
	}

	

}
