/*
 * Implements a pistol item that keeps each stack's state in NBT tags, read and written through
 * util: magazine type, rounds, ammo type, fire mode, and an action code "accion" with its timing
 * tags "limite" and "ciclos". Clicks only initialise, set flags or fire: onEntitySwing raises
 * "extraer", onUsingTick spawns bullets through disparo on set ticks, and func_77615_a charges
 * spent rounds and raises "reemplazar" once the gun is empty. The per-tick func_77663_a turns
 * those flags into magazine moves through ponerUnCargador and sacarElCargador, which rewrite the
 * NBT-backed inventory and set accion 2, 3 or 4. On the client, getModel maps the fire tick, or a
 * counter kept by NotificationMercenaria, to a model code through getTextura, and sends a "stapp"
 * message when the counter reaches "limite". func_77663_a returns accion to 0 once the "stapp" tag
 * is true.
 */
package taldatro.items.armasdefuego.pistolasocomS;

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
 * Holds no per-stack fields, so one instance serves every stack; most helpers are static and take
 * the stack as a parameter.
 */
public class pistolaSocomS_Dummy extends ItemBow {

	public pistolaSocomS_Dummy() {
		String name = "pistolaSocomS_Dummy"; 
		// The name passed here gets the "modmercenario_" prefix, while the GameRegistry call on
		// the next line uses the bare name, so constructing the item also registers it.
		this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);

		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	/**
	 * Prefix of every model path built in getModel; suffixes such as "_SC" or "_CC_A00" are
	 * appended to it.
	 */
	public static String base = "modmercenario:pistolasocoms/pistolaSocomS";
	/**
	 * Sound names passed to worldIn.func_72956_a; soundLUnload is assigned the same string as
	 * soundLReload. Of these, this class plays soundUnload, soundReload and, through
	 * getSoundDisparo00, soundDisparo00.
	 */
	static String soundUnload = "modmercenario:pistola1911colt_unload", soundReload = "modmercenario:pistola1911colt_reload",
			soundLReload = "modmercenario:suspencionderedstoneActivada", soundLUnload = soundLReload,
			soundDisparo00 = "modmercenario:pistola1911colt_disparo", soundDisparo01 = "modmercenario:fusilM4A1_vacia",
			soundLDisparo00 = "modmercenario:sierra_encendida", soundLDisparo01 = "modmercenario:sierra_cortando";
	
	public static String getBaseName(){return base;}
	
	public static String getSoundUnload(){return soundUnload;}

	public static String getSoundReload(){return soundReload;}
	
	public static String getSoundLReload(){return soundLReload;}

	public static String getSoundLUnload(){return soundLUnload;}

	public static String getSoundDisparo00(){return soundDisparo00;}

	public static String getSoundDisparo01(){return soundDisparo01;}

	public static String getSoundLDisparo00(){return soundLDisparo00;}
	
	public static String getSoundLDisparo01(){return soundLDisparo01;}

	/**
	 * An entry's position is its ammo type code minus one: ponerUnCargador files slot indexes
	 * found at positions 0, 1 and 2 into its type-1, type-2 and type-3 lists and derives the type
	 * as pc+1, so reordering the array changes which rounds a magazine is refilled with.
	 */
	public static Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = { TaldaTroItems.bala45acp_standar, TaldaTroItems.bala45acp_redstone, TaldaTroItems.bala45acp_obsidiana };
		return municionesAdmitidas;
	}

	/**
	 * Magazine type codes that ponerUnCargador accepts from the inventory; a magazine whose
	 * "tipocargador" tag holds any other value, 0 and 3 included, is passed over by its scan.
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = { 1, 2 };
		return tiposDeCargadorAdmitidos;
	}

	/**
	 * The tc argument is not consulted and every type maps to the same item, so ponerUnCargador
	 * matches magazines first by item and then by their "tipocargador" tag.
	 */
	public static Item getCargadorAdmitido(int tc) {
		return TaldaTroItems.cargador45acp;
	}
	
	/**
	 * Turns the gun's magazine tags back into an inventory stack; ponerUnCargador and
	 * sacarElCargador call it when a magazine leaves the gun.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		return cargador45acp.crearCargador(tipocargador, tipomunicion, municion);
	}
	
	

	/**
	 * Returns the same string for every stack, whatever its metadata or tags.
	 */
	public String func_77667_c(ItemStack stack) {return "pistolaSocom";}

	/**
	 * Always true here, so func_77615_a replaces the held stack with the item chosen by
	 * "tipoDePistola" whenever the player is non-null.
	 */
	boolean esUnDummy(){return true;}

	/**
	 * The body is empty, so subItems receives no entries from this item.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
	}

	/**
	 * Initialises the stack on first use, hands the click to util.fantasmaRigthClick, then calls
	 * func_71008_a with the 1000 returned by func_77626_a; onUsingTick and getModel measure their
	 * tick as 1000 minus the remaining count.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// Only intialize writes "inicializado", so a stack without the tag reads false and
		// receives every default tag before anything else reads them.
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}
		util.fantasmaRigthClick(playerIn, pistola);
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}

	/**
	 * Also initialises on first use, raises "extraer" when shootingEntity.func_70093_af() is true,
	 * then passes the swing to util.fantasmaLeftClick. Returns false in every case.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		shootingEntity.func_130014_f_();

		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			intialize(pistola);
		}

		if (shootingEntity.func_70093_af()) {
			// Only a flag is set here; the magazine move itself happens on a later server-side
			// call of func_77663_a while accion is 0.
			util.setBooleantag(pistola, "extraer", true);
		}

		util.fantasmaLeftClick(shootingEntity, pistola);

		return false;
	}


	/**
	 * Frame table for the extraction half of a reload, read by getTextura for ticks 0 to 9. Level
	 * 0, and any level outside 1 to 3, gives codes 3 to 7, which getModel maps to "_SC_A00"; each
	 * level adds 20 and so selects the _CC, _CL or _CG family. Example: level 2 at tick 4 gives
	 * 45, model "_CL_A02".
	 */
	static int[] getResourcesArraySacar(int nivel){
		int resources[] = {3, 3, 3, 4,  5, 5,  6 , (7), 7, 7, 7,  7};
		switch(nivel){
		case 1: int resources0[] = {23, 23, 23, 24, 25, 25, 26, (27), 27,27, 27 ,  27};
		resources = resources0;
		break;
		case 2: int resources1[] = {43, 43, 43, 44, 45, 45, 46, (47), 47,47, 47 ,  47};
		resources = resources1;
		break;
		case 3: int resources2[] = {63, 63, 63, 64, 65, 65, 66, (67), 67,67, 67 ,  67};
		resources = resources2;
		break;
		}

		return resources;
	}

	/**
	 * Frame table for the insertion half, read by getTextura at tick minus 10. For levels 1 to 3
	 * the values run downward, 27 to 23 for level 1, mirroring getResourcesArraySacar. The default
	 * array has ten entries; getTextura returns the last entry for any index past the end.
	 */
	static int[] getResourcesArrayMeter(int nivel){
		int resources[] = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7};
		switch(nivel){
		case 1: int resources0[] = {27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23 ,  23};
		resources = resources0;
		break;
		case 2: int resources1[] = {47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43 ,  43};
		resources = resources1;
		break;
		case 3: int resources2[] = {67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63 ,  63};
		resources = resources2;
		break;
		}

		return resources;
	}

	/**
	 * Twenty codes in which each group of four entries shares one value, 13 to 17 plus 20 per
	 * level r. In getModel, 13 to 17 select "_SC_LA00" to "_SC_LA04", 33 to 37 the "_CC_LA"
	 * models, and so on. Example: r 3 at index 9 gives 75, which is "_CG_LA02".
	 */
	static int[] getRedstoneArray(int r){
		int resources[] = {13, 13, 13, 13, (14), 14, 14, 14, (15), 15, 15, 15, (16), 16, 16, 16, (17), 17, 17, 17};
		switch(r){
		case 1:
			int resources0[] = {33, 33, 33, 33,(34),34, 34, 34, (35),35, 35, 35, (36),36, 36, 36, (37),37, 37, 37};
			resources = resources0;
			break;
		case 2:
			int resources1[] = {53, 53, 53, 53,(54),54, 54, 54, (55),55, 55, 55, (56),56, 56, 56, (57),57, 57, 57};
			resources = resources1;
			break;
		case 3:
			int resources2[] = {73, 73, 73, 73,(74),74, 74, 74, (75),75, 75, 75, (76),76, 76, 76, (77),77, 77, 77};
			resources = resources2;
			break;

		}

		return resources;
	}


	/**
	 * Chooses the model code for a running action from the counter tick, 0 to 20 while limite and
	 * ciclos are 20. Actions 2, 3 and 4 share a two-part animation: ticks 0 to 9 show the old
	 * magazine, "tipocargadorAntes", leaving, and later ticks show the current "tipocargador"
	 * going in. Actions 5 and 10 return 20 times the magazine type, the plain model of that
	 * family; any other action returns 0.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola){
		int textura = 0, resourcesSize = 0, resources[] = {};
		int tipocargador = util.getInttag(pistola, "tipocargador"),
				tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");	
		if(accion == 2 | accion == 3 | accion == 4){
			if(tick < 10){
				// Example: accion 2, tick 3, tipocargadorAntes 1 reads
				// getResourcesArraySacar(1)[3] = 24, which getModel maps to "_CC_A01".
				resources = getResourcesArraySacar(tipocargadorAntes);
				resourcesSize = resources.length;
				if(tick < resourcesSize){
					return resources[tick];
				}else{
					return resources[resourcesSize-1];
				}
			}else if(tick > 9){
				// Example: tick 12 with tipocargador 2 reads index 2 of getResourcesArrayMeter(2),
				// which is 47, model "_CL_A04".
				resources = getResourcesArrayMeter(tipocargador);
				resourcesSize = resources.length;
				if((tick-10) < resourcesSize){
					return resources[tick-10];
				}else{
					return resources[resourcesSize-1];
				}
			}
		}else if(accion == 5){
			return 20*tipocargador;
		}else if(accion == 10){
			return 20*tipocargador;
		}else{
			return 0;
		}
		return textura;
	}

	/**
	 * Acts only when isSelected is true and worldIn.field_72995_K is false. While accion is 0 it
	 * consumes the "extraer" and "reemplazar" flags and starts at most one magazine action. Once
	 * "stapp" is true it plays the reload sound after loads and swaps, then returns the gun to
	 * idle.
	 */
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		if(isSelected & !worldIn.field_72995_K){//si esta en la mano
			boolean enable =  util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion"),
					tipocargador = 0,
					tipodisparo = 0,
					municion = 0;
			boolean stapp = util.getBooleantag(pistola, "stapp");
			// Flags are consumed only while idle, so a flag raised during an animation waits until
			// accion is back to 0.
			if(accion == 0){
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				int tipocambiodecargador = util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer"),
						reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				// With no magazine it tries to load one (accion 3); with a magazine it ejects it
				// into a free slot (accion 2). The local tipocargador is not read again after a
				// successful load, so the ejection branch cannot also run on the same tick.
				if(accion == 0 & extraer){
					if(tipocargador == 0){
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						int tipodecargadorDeseado = util.getInttag(pistola, "tipocargador");
						//pones algo por si hay algo
						if(ponerUnCargador(playerIn, pistola, autoRefill, true, 3)){//si pudiste poner algo 
							accion = 3;
						}else{
							perderTiempo = true;
						}
					}
					if(tipocargador != 0){
						//si sacas algo y pudiste sacar
						int tca = util.getInttag(pistola, "tipocargador");
						if(sacarElCargador(playerIn, pistola, 2)){
							accion = 2;
							if(tca > 0){//si tenias algo, el sonido produce sentido
								worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
							}
						}else{
							perderTiempo = true;
						}
					}

				}
				// Runs only if no extraction started on this tick. With intercambiar false, an
				// empty magazine is not taken while the gun still holds one, so only a loaded
				// magazine, or one refilled through autoRefill, is swapped in.
				if(accion == 0 & reemplazar){
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if(ponerUnCargador(playerIn, pistola, autoRefill, false, 4)){//pones un cargador solo si puedes
						if(tca > 0){//si tenias algo, el sonido produce sentido
							worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
						}
						accion = 4;
					}else{//no pudo poner uno
						perderTiempo = true;
					}
				}

				// When a requested move found nothing to move, accion 10 still runs the 20-tick
				// counter, during which getTextura shows the plain model for the current magazine.
				// "extraer" and "reemplazar" stay set until the stapp reset below clears them.
				if(accion == 0 & perderTiempo){
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}

			}



			// stapp ends whatever action is running. The reload sound plays only for actions 3 and
			// 4 that left a magazine in the gun; then accion returns to 0 and the three flags
			// clear, which lets the accion-0 block above run on later ticks.
			if(stapp){
				switch(accion){
				case 3://poner un cargador cargado
				case 4://cambio de cargador vacio
					tipocargador = util.getInttag(pistola, "tipocargador");
					if(tipocargador > 0){
						worldIn.func_72956_a(playerIn, soundReload, 0.8f, 0.8f);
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
	 * Loads a magazine from the NBT-backed inventory into the gun and puts the gun's own magazine,
	 * or null if it had none, into the slot that magazine came from. A loaded magazine is
	 * preferred. An empty one is used only when intercambiar is true or the gun is empty, and with
	 * autoRefill it is first topped up from loose rounds. On success it copies the magazine's tags
	 * into the gun, stores accion and the previous type, restarts the counter and writes the
	 * inventory back; otherwise it writes nothing and returns false.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion){
		// autoRefill implies intercambiar, so a refilled magazine can replace one already in the
		// gun.
		if(autoRefill){
			intercambiar = true;
		}
		boolean funciono = false;
		// Type before the swap, saved later as "tipocargadorAntes" so that getTextura animates the
		// old magazine leaving.
		int tca = util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;

			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			int cargadorVacio = -1,
					cargadorListo = -1,
					municionLista = -1;
			Item municionesAdmitidas[] = getMunicionesAdmitidas(),
					ghostItem, cargador;

			int tiposDeCargadorAdmitidos[] =  getTiposDeCargadorAdmitidos();
			cargador = getCargadorAdmitido(0);
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>(),
					municionListaT2 = new ArrayList<Integer>(),
					municionListaT3 = new ArrayList<Integer>();

			ItemStack ghostItemStack;
			boolean breakTheLoop = false;
			// Records the first loaded and the first empty accepted magazine. Without autoRefill
			// the scan stops right after a loaded one is found. With autoRefill it goes on to
			// collect every slot of each accepted ammo item and the first ammo slot of any type.
			for(int i = 0; i < ghostInventorySize; i++){
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				if( ghostItemStack != null){
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem == cargador){
						// A candidate must be the item from getCargadorAdmitido and carry a
						// "tipocargador" of 1 or 2.
						for(int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++){
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if(tipocargador == tiposDeCargadorAdmitidos[pc]){
								int municion = util.getInttag(ghostItemStack, "municion");
								if(municion > 0){
									if(cargadorListo<0){
										cargadorListo =  i;
										breakTheLoop = true;
									}
								}else{
									if(cargadorVacio<0){
										cargadorVacio = i;
									}
								}
							}
						}
					}
					if(autoRefill){
						for(int pc = 0; pc < municionesAdmitidas.length; pc++){
							Item mpc = municionesAdmitidas[pc];
							if(mpc != null && ghostItem == mpc){
								switch(pc){
								case 0:municionListaT1.add(i);break;
								case 1:municionListaT2.add(i);break;
								case 2:municionListaT3.add(i);break;
								}
								if(municionLista<0){
									municionLista = i;
								}
							}
						}
					}
				}

				// Setting i to the size ends the loop after this pass.
				if(breakTheLoop & !autoRefill){
					i = ghostInventorySize;
				}
			}
			int stackSize1 = 0,
					stackSize2 = 0,
					stackSize3 = 0;
			// Rounds per ammo type; they decide only whether rounds of the magazine's previous
			// type remain.
			if(autoRefill){
				for(int m = 0; m < municionListaT1.size(); m++){
					stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
				}
				for(int m = 0; m < municionListaT2.size(); m++){
					stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
				}
				for(int m = 0; m < municionListaT3.size(); m++){
					stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
				}
			}
			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			// A gun with "tipocargador" 0 has no magazine, so cargadorenelArma stays null and the
			// swap leaves the chosen slot empty.
			if(tipocargador > 0){
				int tipomunicion = util.getInttag(pistola00, "tipomunicion"),
						municion =  util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}

			ItemStack cargadordeReemplazo = null;
			if(!intercambiar && tipocargador > 0){//si no es posible intecambiuar y ya hay algo en el arma, asegurate de que no se meta la municion
				cargadorVacio =  -1;
			}
			// Refills only when no loaded magazine exists. The magazine keeps its old ammo type if
			// any rounds of that type remain; otherwise it takes the type of the first ammo slot
			// found.
			if(cargadorListo <0 &  autoRefill & cargadorVacio > -1){//si hay un cargador vacio pero no hay uno lleno y ademas puede hacer un autoreload
				if(municionLista > -1){//si hay una bala
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion"),
							cmunicion = util.getInttag(cargadordeReemplazo, "municion"),
							cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima"),
							municionNecesaria = cmunicionmaxima-cmunicion,
							municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					int  tipomunicionAU = 0;
					switch(ctipomunicion){//selecioan la previamente elegida o la que esta primero disponible
					case 1:if(stackSize1 > 0){tipomunicionAU = 1;}break;
					case 2:if(stackSize2 > 0){tipomunicionAU = 2;}break;
					case 3:if(stackSize3 > 0){tipomunicionAU = 3;}break;
					}
					if(tipomunicionAU == 0){
						ItemStack municionStack = ghostInventory[municionLista];
						if( municionStack != null){
							Item municionItem = municionStack.func_77973_b();
							for(int pc = 0; pc < municionesAdmitidas.length; pc++){
								Item mpc = municionesAdmitidas[pc];
								if(mpc != null && mpc == municionItem){
									tipomunicionAU = pc+1;
								}
							}
						}
					}

					switch(tipomunicionAU){
					case 1:municionAUsar = municionListaT1;break;
					case 2:municionAUsar = municionListaT2;break;
					case 3:municionAUsar = municionListaT3;break;
					}
					ItemStack stackT;
					int  stackTSize = 0, municionAUsarSize = municionAUsar.size();
					// Rounds are drawn slot by slot until the need is met. Example: capacity 7
					// with 0 loaded and two slots of 3 and 10 rounds: the first slot is emptied
					// (need 4, available 3), the second gives 4 (need 0), and the loop ends with 7
					// available.
					for(int mu = 0; mu < municionAUsarSize; mu ++){
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						if(stackTSize >= municionNecesaria){	
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible += municionNecesaria;
							municionNecesaria = 0;
						}else{
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible += stackTSize;
							municionNecesaria -= stackTSize;
						}
						if(municionNecesaria < 1){
							mu = municionAUsarSize;
						}
					}
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					// The total is capped at "municionmaxima" before it is stored on the magazine.
					int municionAcargar = cmunicion + municionDisponible;
					if(municionAcargar > cmunicionmaxima){
						municionAcargar = cmunicionmaxima;
					}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					// The refilled magazine goes back into its slot and becomes the loaded
					// candidate, so the swap below handles it like any loaded magazine.
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					cargadorListo = cargadorVacio;
				}else if(tipocargador > 0){
					cargadorVacio =  -1;
				}
			}

			// The chosen slot receives the gun's magazine, so the swap creates and destroys no
			// magazine.
			if( cargadorListo > -1 ){
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			}else if(cargadorVacio > -1 ){
				cargadordeReemplazo = ghostInventory[cargadorVacio];
				ghostInventory[cargadorVacio] = cargadorenelArma;
			}
			// "municionmaxima" is copied as well, so the refill in func_77615_a and later swaps
			// use the new magazine's capacity.
			if( cargadordeReemplazo != null){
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
	 * Ejects the gun's magazine into the last empty inventory entry found. The scan starts at
	 * entry 6 when the item from func_71124_b(3) gives a positive armasDisparables.tieneBolsillos,
	 * and for an EntityPlayer it skips the final four entries. On success "tipocargador",
	 * "municion" and "municionmaxima" become 0 while "tipomunicion" is kept; accion,
	 * "tipocargadorAntes" and the counter are set as in ponerUnCargador. With no empty entry it
	 * returns false and writes nothing.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;

			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if(shootingEntity instanceof EntityPlayer){
				ghostInventorySize = ghostInventorySize - 4;
			}
			int startFrom = 0, espacioVacioU = -1,
					espacioVacioP = -1;
			Item ghostItem;
			if(chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos( chestItem);
				if(inventarioSize > 0){
					startFrom = 6;
				}
			}

			ItemStack ghostItemStack;
			boolean breakTheLoop = false;
			// espacioVacioU ends as the last empty entry in range and is the one used;
			// espacioVacioP holds the first.
			for(int i = startFrom; i < ghostInventorySize; i++){
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				if( ghostItemStack == null){
					if(espacioVacioP < 0){
						espacioVacioP = i;
					}
					espacioVacioU = i;
				}

				if(breakTheLoop){
					i = ghostInventorySize;
				}
			}
			ItemStack cargadordeReemplazo = null, cargadorenelArma = null;
			if(espacioVacioU > -1){
				int tipocargador = util.getInttag(pistola00, "tipocargador"),
						tipomunicion = util.getInttag(pistola00, "tipomunicion"),
						municion =  util.getInttag(pistola00, "municion");
				// The stack is built from the tags before they are zeroed, so the ejected magazine
				// keeps the gun's rounds.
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
	 * Scans the same range as sacarElCargador for the first
	 * TaldaTroItems.suspensionderedstoneActivada stack and replaces it with the single-item stack
	 * held in botellaVacia. It then sets "lmunicion" to 5000 and starts action 7 with the 20-tick
	 * counter. If no such stack is found it returns false and writes nothing.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
		boolean funciono = false;
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;

			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if(shootingEntity instanceof EntityPlayer){
				ghostInventorySize = ghostInventorySize - 4;
			}
			int startFrom = 0, suspencioRedS = -1;
			Item ghostItem;
			if(chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos( chestItem);
				if(inventarioSize > 0){
					startFrom = 6;
				}
			}

			ItemStack ghostItemStack;
			boolean breakTheLoop = false;
			for(int i = startFrom; i < ghostInventorySize; i++){
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				if( ghostItemStack != null){
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem == TaldaTroItems.suspensionderedstoneActivada){
						suspencioRedS = i;
						breakTheLoop = true;
					}
				}

				if(breakTheLoop){
					i = ghostInventorySize;
				}
			}
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0), cargadorenelArma= null;
			if(suspencioRedS > -1){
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
	 * Picks the held model on the client. tick is 1000 minus useRemaining, so it counts up from 0
	 * while the item is in use, and any value above 999 becomes 0. The code starts at 20 times the
	 * magazine type, which selects the "_SC", "_CC", "_CL" or "_CG" family for types 0 to 3. Idle
	 * firing adds a flash frame, and a running action replaces the code with the frame from
	 * getTextura; codes with no case, such as 28 to 30, keep the fallback location built first.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		int tick = 1000-useRemaining;
		if(tick > 999){
			tick = 0;
		}
		int texturajson = 0;

		boolean enable = true;
		int tipocargador = util.getInttag(pistola, "tipocargador"),
				tipodisparo = util.getInttag(pistola, "tipodisparo"),
				municion = util.getInttag(pistola, "municion"),
				tipocambiodecargador = util.getInttag(pistola, "tipocargadorcambio"),
				accion = util.getInttag(pistola, "accion");
		texturajson = 0 + (20*tipocargador);
		// While idle with rounds loaded, flashes follow onUsingTick's firing pattern: ticks 1 and
		// 2 in mode 0, ticks 1, 3 and 5 in mode 1, every even tick in mode 2, each limited by the
		// rounds loaded. Example: tipocargador 1, tipodisparo 0, tick 1 gives 21, "_CC_disparo".
		if(accion < 1 & municion > 0){
			switch(tipodisparo){
			case 0://
				switch(tick){
				case 1:texturajson = 1;break;
				case 2:texturajson = 1;break;
				default: texturajson = 0;break;
				}
				break;
			case 1://
				if(tick < municion*2){
					switch(tick){
					case 1:texturajson = 1;break;
					case 3:texturajson = 1;break;
					case 5:texturajson = 1;break;
					default: texturajson = 0;break;
					}
				}else{
					texturajson = 0;
				}
				break;
			case 2://
				if(tick < municion*(2)+1){
					if( tick != 0  & (tick%2 == 0)){
						texturajson = 1;
					}else{
						texturajson = 0;
					}
				}else{
					texturajson = 0;
				}
				break;
			}
			// The switch above overwrote the base code, so the family offset is added back here.
			texturajson += (20*tipocargador);
		}
		// Running actions are animated from the client counter in NotificationMercenaria, not from
		// tick; a negative counter is reset to 0 first.
		if(accion > 1){
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();
			if(conteo100 < 0){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// For action 5 the counter is held at 0 while mouse button 0 is down. After release,
			// the count from getlconteoAndSetToZero is sent to the server as "lmuni_" followed by
			// that number when it is above 0.
			if(accion == 5){
				if(Mouse.isButtonDown(0)){
					conteo100 = 0;
				}else{
					int uso = NotificationMercenaria.getlconteoAndSetToZero();//uso son las municiones usadas, solo cuando se deja de apretar el click
					if(uso > 0){
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
					}
				}
			}
			// The counter starts over once it passes limite+1.
			if(conteo100 > limite+1){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// The modulo maps the counter into one cycle, but exactly ciclos is kept instead of
			// wrapping to 0, so the last insertion frame shows. Example: with limite and ciclos at
			// 20, counter 20 passes tick 20 to getTextura, index 10 of the insertion table, 23
			// ("_CC_A00") for magazine type 1.
			int conteo101 = conteo100%ciclos;
			if(conteo100 == ciclos){
				conteo101 = ciclos;
			}

			texturajson = 0;
			texturajson = getTextura(accion, conteo101, pistola);
			// The message is sent only on the frame where the counter equals limite.
			if(conteo100 == limite){
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}

		}
		// Within each family of twenty codes, offsets 0 to 2, 8 to 10 and 18 to 19 show the
		// family's plain model (except that "_CC", "_CL" and "_CG" use 1 and 2 for fire frames).
		// Offsets 3 to 7 are reload frames A00 to A04, with "_SC" using A00 for all five, and 11
		// to 17 are the L frames.
		switch(texturajson){
		case 0:
		case 1:
		case 2:	
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_SC",	"inventory");
			break;
		case 3://a00
		case 4:
		case 5:
		case 6:
		case 7:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_SC_A00",	"inventory");
			break;
		case 8:
		case 9:
		case 10:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_SC",	"inventory");
			break;

		case 11://Ldisparo
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_SC_Ldisparo",	"inventory");
			break;
		case 12://ldisparo01
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_SC_Ldisparo01",	"inventory");
			break;
		case 13://a00
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_SC_LA00",	"inventory");
			break;
		case 14://a01
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_SC_LA01",	"inventory");
			break;
		case 15:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_SC_LA02",	"inventory");
			break;
		case 16:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_SC_LA03",	"inventory");
			break;
		case 17://a04
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_SC_LA04",	"inventory");
			break;

		case 18:
		case 19:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_SC",	"inventory");
			break;

		case 20://Standar
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC",	"inventory");
			break;
		case 21://disparo
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_disparo",	"inventory");
			break;
		case 22://disparo01
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_disparo01",	"inventory");
			break;
		case 23://a00
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_A00",	"inventory");
			break;
		case 24://a01
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_A01",	"inventory");
			break;
		case 25:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_A02",	"inventory");
			break;
		case 26:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_A03",	"inventory");
			break;
		case 27://a04
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_A04",	"inventory");
			break;

		case 31:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_Ldisparo",	"inventory");
			break;
		case 32:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_Ldisparo01",	"inventory");
			break;
		case 33:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_LA00",	"inventory");
			break;
		case 34:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_LA01",	"inventory");
			break;
		case 35:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_LA02",	"inventory");
			break;
		case 36:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_LA03",	"inventory");
			break;
		case 37:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CC_LA04",	"inventory");
			break;

		case 40:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL",	"inventory");
			break;
		case 41://disparo
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_disparo",	"inventory");
			break;
		case 42://disparo01
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_disparo01",	"inventory");
			break;
		case 43://a00
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_A00",	"inventory");
			break;
		case 44://a01
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_A01",	"inventory");
			break;
		case 45://a02
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_A02",	"inventory");
			break;
		case 46:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_A03",	"inventory");
			break;
		case 47://a04
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_A04",	"inventory");
			break;

		case 51:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_Ldisparo",	"inventory");
			break;
		case 52:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_Ldisparo01",	"inventory");
			break;
		case 53:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_LA00",	"inventory");
			break;
		case 54:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_LA01",	"inventory");
			break;
		case 55:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_LA02",	"inventory");
			break;
		case 56:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_LA03",	"inventory");
			break;
		case 57:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CL_LA04",	"inventory");
			break;


		case 60:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG",	"inventory");
			break;
		case 61://disparo
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_disparo",	"inventory");
			break;
		case 62://disparo01
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_disparo01",	"inventory");
			break;
		case 63:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_A00",	"inventory");
			break;
		case 64://a01
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_A01",	"inventory");
			break;
		case 65:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_A02",	"inventory");
			break;
		case 66:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_A03",	"inventory");
			break;
		case 67://a04
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_A04",	"inventory");
			break;

		case 71:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_Ldisparo",	"inventory");
			break;
		case 72:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_Ldisparo01",	"inventory");
			break;
		case 73:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_LA00",	"inventory");
			break;
		case 74:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_LA01",	"inventory");
			break;
		case 75:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_LA02",	"inventory");
			break;
		case 76:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_LA03",	"inventory");
			break;
		case 77:
			modelresourcelocation = new ModelResourceLocation(getBaseName()+"_CG_LA04",	"inventory");
			break;
		}

		return modelresourcelocation;
	}



	/**
	 * Spawns one bullet entity on the server with stats from the stack's tags. Precision comes
	 * from tipodisparo (0, 1 or 2), and base damage from tipomunicion: 4.5 standard, 7 redstone, 6
	 * obsidian. Any other ammo type gives 0 damage and 0 affected entities.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if(!worldIn.field_72995_K){
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			// R is a random whole number from 0 to 19 plus the value from
			// EnchantmentHelper.func_77517_e, so with a bonus of 0 a critical (R above 14) comes
			// from 5 of the 20 values, a quarter of shots.
			int R = (int) ( 0 + (Math.random() * (20))) + spell1;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0f,
			damageI = 0f,
			precision = 10f;
			int tipomunicion = util.getInttag(pistola, "tipomunicion"),
					tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			switch(tipodisparo){
			case 0:precision = 0f;break;
			case 1:precision = 1f;break;
			case 2:precision = 2f;break;
			}
			bala45acp_entity bala45cal = new bala45acp_entity(worldIn, playerIn, 10, precision);
			switch(tipomunicion){
			case 1://Standar 
				damageM = 4.5f; 
				damageI = 2.5f; 
				cantDeEntidadesAfectadas = 1;
				break;
			case 2://RedStone 
				damageM = 7f; 
				damageI = 2.5f; 
				cantDeEntidadesAfectadas = 1;

				break;
			case 3://Obsidian
				damageM = 6f; 
				damageI = 2.5f; 
				cantDeEntidadesAfectadas = 1;
				break;
			default:   
				damageM = 0f; 
				damageI = 0f; 
				cantDeEntidadesAfectadas = 0;break;
			}
			bala45cal.setPrecision(precision);
			bala45cal.setDamage(damageM);
			bala45cal.setDamageI(damageI);
			bala45cal.setCantDamage(cantDeEntidadesAfectadas);
			bala45cal.setIgnorar(ignorar);

			// The critical doubling runs before the enchantment bonus below, so that bonus is not
			// doubled. Example: a redstone critical turns 7 into 14, and an enchantment level of 1
			// at the next check adds 0.5 + 0.5 for 15.
			if(R > 14){
				bala45cal.setIsCritical(true);
				bala45cal.setDamage(bala45cal.getDamage()*2);//'los critical siempre generan el doble o mas que el dano
				bala45cal.setCantDamage(3);
			}
			int spell =  EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if(spell > 0){		
				bala45cal.setDamage((float) (bala45cal.getDamage() + (0.5f * spell) + (0.50f)));
			}
			// Both of these checks set knockback; when both levels are above 0, the second one is
			// kept.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if(spell > 0){		
				bala45cal.setKnockbackStrength(spell);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if(spell > 0){		
				bala45cal.setKnockbackStrength(spell);
			}
			// Fire is set only for ammo type 2, and only when either of two enchantment levels is
			// above 0.
			spell =  EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola);
			if((tipomunicion == 2) & (spell > 0)){		
				bala45cal.setIsOnFire(true);
			}
			spell =  EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola);
			if((tipomunicion == 2) & (spell > 0)){		
				bala45cal.setIsOnFire(true);
			}

			worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.6f, 1.6f);
			worldIn.func_72838_d(bala45cal);//lanzado(spawn) la bala
		}
	}

	/**
	 * Close hit on the first entity returned by util.getAquienLeEstoyApuntando with both extra
	 * arguments 3; it needs that entity and the shooter to be EntityLivingBase. It zeroes three
	 * fields of the target, applies 0.25 through func_70097_a with a source from
	 * DamageSource.func_76358_a, then calls func_70606_j with func_110143_aJ() minus another 0.25.
	 * Returns true only when a target was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack item) {
		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		if(entidades.size() > 0){
			if(entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
				cortando = true;
				target = (EntityLivingBase)entidades.get(0);
				target.field_70172_ad = 0;
				target.field_70159_w = 0;
				target.field_70179_y = 0;
				DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
				float damageM = 0.25f;
				float damageI = 0.25f;
				target.func_70097_a(damagesourceX, damageM);
				target.func_70606_j(target.func_110143_aJ() - damageI);
			}
		}
		return cortando;
	}

	/**
	 * Fires while the item is in use, with tick equal to 1000 minus count. With no rounds,
	 * "enable" false or accion above 2, nothing fires and the player's func_71034_by is called
	 * instead. Rounds are not taken here; func_77615_a charges them from the elapsed tick.
	 */
	@Override
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000-count,
				ciclo = 8;
		int municion = util.getInttag(pistola, "municion"),
				tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable =   util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
		if(accion > 2){
			enable = false;
		}
		if(municion > 0 &  enable){
			switch(tipodisparo){
			case 0:
				if(tick == 0){
					disparo(pistola, playerIn, worldIn);
				}
				break;
			case 1:
				// Example: 2 rounds in mode 1 set the bound to 4, so only ticks 1 and 3 fire.
				if(tick < municion*2){
					switch(tick){
					case 1:disparo(pistola, playerIn, worldIn);break;
					case 3:disparo(pistola, playerIn, worldIn);break;
					case 5:disparo(pistola, playerIn, worldIn);break;
					}
				}
				break;
			case 2:
				// Example: 3 rounds in mode 2 fire at ticks 2, 4 and 6; tick 8 fails tick < 7.
				if( tick != 0  & (tick%2 == 0) & tick < municion*(2)+1){
					if(tick%2 == 0){
						disparo(pistola, playerIn, worldIn);
					}
				}
				break;
			}
		}else{
			playerIn.func_71034_by();
		}
	}

	/**
	 * Charges rounds when use stops, on the server only and only while "enable" is true. It first
	 * builds a stack of the item from armasDisparables.demeLaPistola for the stored
	 * "tipoDePistola" and "metadata", gives it this stack's tag compound and places it in the
	 * player's slot numbered field_70461_c. The block after that, which has no condition, then
	 * charges rounds on pistola.
	 */
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		int tick = 1000-timeLeft,
				ciclo = 8;
		if(!worldIn.field_72995_K){
			int municion = util.getInttag(pistola, "municion"),
					tipocargador = util.getInttag(pistola, "tipocargador"),
					tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable =   util.getBooleantag(pistola, "enable");
			if(!enable){
				return;
			}

			if(esUnDummy() && playerIn instanceof EntityPlayer ){
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);
				int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
				playerIn.field_71071_by.func_70299_a(slot, pistola01 );
			}{
				//reduce usos
				int accion = util.getInttag(pistola, "accion");
				// accion above 1 stops the charge, so releasing during a reload or other action
				// costs no rounds.
				if(accion > 1){
					enable = false;
				}
				// Cost follows the shots onUsingTick fired: mode 0 costs 1; mode 1 costs tick/2
				// below tick 6 and 3 after that; mode 2 costs tick/2. Example: mode 2 released at
				// tick 7 costs 3, the shots at 2, 4 and 6; mode 1 released at tick 5 costs 2.
				if(enable & municion > 0){
					switch(tipodisparo){
					case 0:municion = municion -1;break;
					case 1:
						if(tick < 6){
							municion = municion - (int) (tick/2);
						}else{
							municion = municion -3;
						}
						break;
					case 2:municion = municion - (int) (tick/2);
					break;
					default: break;
					}
					// Clamping keeps the count non-negative when tick/2 exceeds the rounds, as
					// with func_77654_b, whose timeLeft of 0 gives tick 1000.
					if(municion < 0){
						municion = 0;
					}
					util.setInttag(pistola, "municion", municion);
					util.setBooleantag(pistola, "enable", false);
				}
				
				// With at most one round left and a level above 0 from func_77506_a for
				// Enchantment.field_77342_w, the magazine is refilled to "municionmaxima".
				if(municion <= 1 &
						EnchantmentHelper.func_77506_a(Enchantment. field_77342_w.field_77352_x, pistola) > 0 ){
					int municionmaxima = util.getInttag(pistola, "municionmaxima");
					municion = municionmaxima;
					util.setInttag(pistola, "municion", municionmaxima);
				}
				// An empty gun raises "reemplazar", which func_77663_a handles on a later tick
				// while idle.
				if(municion < 1){
					util.setBooleantag(pistola, "reemplazar", true);
				}

				util.setBooleantag(pistola, "enable", true);
			}
		}
	}

	/**
	 * On the server, runs func_77615_a with timeLeft 0, which gives tick 1000 and therefore the
	 * largest cost for modes 1 and 2 within the clamp, then sets "enable" back to true.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{

		if(!worldIn.field_72995_K){
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	/**
	 * This 1000 is the base of every tick = 1000 minus remaining in getModel, onUsingTick and
	 * func_77615_a.
	 */
	@Override
	public int func_77626_a(ItemStack pistola) {
		return 1000;
	}

	@Override
	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

	/**
	 * Resets the stack to its metadata defaults through intialize, overwriting any tags already
	 * present.
	 */
	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{
		intialize(pistola);
	}

	/**
	 * Writes every tag that the other methods read, based on the stack's metadata. Metadata 1 to
	 * 5, 6 to 10 and 11 to 15 select magazine types 1, 2 and 3 with capacities 7, 14 and 24; any
	 * other value gives no magazine and capacity 0.
	 */
	public static void intialize(ItemStack pistola){
		int mm = 0, m = 0, tm = 0, tmmin = 1, tmmax = 3,
				tc = 0, tcmin = 0, tcmax = 3, tcAntes = 0,
				td = 0, tdmin = 0, tdmax = 0,
				lm = 0, tcambioDeCargador = 0;
		//------metadatos------

		switch(pistola.func_77960_j()){
		case 1:
		case 2:
		case 3:
		case 4:	
		case 5:
			mm = 7;
			tc = 1;
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			mm = 14;
			tc = 2;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			mm = 24;
			tc = 3;
			break;
		default: mm = 0;tc = 0;break;
		}

		// In each group of five, the first is empty with ammo type 1, the next three are full with
		// ammo types 1, 2 and 3, and the fifth is random. Example: metadata 8 gives 14 rounds of
		// type 2 in a type-2 magazine.
		switch(pistola.func_77960_j()){
		case 1: m = 0;  tm = 1; break;
		case 6: m = 0;  tm = 1; break;
		case 11:m = 0;  tm = 1; break;

		case 2: m = mm; tm = 1; break;
		case 7: m = mm; tm = 1; break;
		case 12:m = mm; tm = 1; break;

		case 3: m = mm; tm = 2; break;
		case 8: m = mm; tm = 2; break;
		case 13:m = mm; tm = 2; break;

		case 4: m = mm; tm = 3; break;
		case 9: m = mm; tm = 3; break;
		case 14:m = mm; tm = 3; break;

		// Rounds are 0 to mm-1, and the ammo type is 1 or 2 because the int cast of 1 + random*2
		// never reaches 3. Example: metadata 10 gives capacity 14 with 0 to 13 rounds.
		case 5: m = (int) (0 + (Math.random() * (mm)));  tm = (int) (1 + (Math.random() * (2))); break;
		case 10: m = (int) (0 + (Math.random() * (mm)));  tm = (int) (1 + (Math.random() * (2))); break;
		case 15:m = (int) (0 + (Math.random() * (mm)));  tm = (int) (1 + (Math.random() * (2))); break;
		default: m = 0; break;

		}

		util.setInttag(pistola, "municiondisponible", 0);
		util.setInttag(pistola, "municion", m);
		util.setInttag(pistola, "municionmaxima", mm);
		util.setInttag(pistola, "tipomunicion", tm);
		util.setInttag(pistola, "tipomunicionmin", tmmin);
		util.setInttag(pistola, "tipomunicionmax", tmmax);
		util.setInttag(pistola, "tipocargador", tc);
		util.setInttag(pistola, "tipocargadormin", tcmin);
		util.setInttag(pistola, "tipocargadormax", tcmax);
		util.setInttag(pistola, "tipocargadorAntes", tcAntes);
		util.setInttag(pistola, "tipodisparo", td);
		util.setInttag(pistola, "tipodisparomin", tdmin);
		util.setInttag(pistola, "tipodisparomax", tdmax);

		// The "l"-prefixed tags mirror the main ones, but "lmunicion" starts at 0;
		// cargarSuspencionDeRedstone later sets it to 5000.
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", lm);
		util.setInttag(pistola, "lmunicionmaxima", mm);
		util.setInttag(pistola, "ltipomunicion", tm);
		util.setInttag(pistola, "ltipomunicionmin", tmmin);
		util.setInttag(pistola, "ltipomunicionmax", tmmax);
		util.setInttag(pistola, "ltipocargador", tc);
		util.setInttag(pistola, "ltipocargadormin", tcmin);
		util.setInttag(pistola, "ltipocargadormax", tcmax);
		util.setInttag(pistola, "ltipocargadorcambio", tcambioDeCargador);
		util.setInttag(pistola, "ltipodisparo", td);
		util.setInttag(pistola, "ltipodisparomin", tdmin);
		util.setInttag(pistola, "ltipodisparomax", tdmax);

		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		// "metadata" is stored so that func_77615_a can rebuild the held stack with the same
		// value.
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		// An idle action and a 20-tick counter are the starting values for the action handling in
		// func_77663_a and getModel.
		util.setInttag(pistola, "accion", 0);
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		// Once "inicializado" is set, func_77659_a and onEntitySwing stop calling this method.
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);
		
		int [] array = {0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		
		// disparo reads "ignorar" and passes it to each bullet through setIgnorar.
		int [] ignorar = {-2};
		util.setIntArraytag(pistola, "ignorar", ignorar);
		
		// func_77615_a passes this value to armasDisparables.demeLaPistola to choose the
		// replacement item.
		util.setInttag(pistola, "tipoDePistola", 31);
	}

	@Override
	public int func_77619_b()
	{
		return 1;
	}

	/**
	 * Adds four lines: the round count, a magazine description from "tipocargador", an instruction
	 * line, and an ammo description from "tipomunicion". lore0 and lore2 stay empty for codes
	 * outside their cases.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)
	{
		int municion =  util.getInttag(pistola, "municion");
		String lore = "municion="+municion,
				lore0 = "",
				lore1 = "press asterix (*) to take out the clip",
				lore2 = "",
				lore3 = "Only for Magazines 5728 whith 5.7x28mm Munition";
		switch( util.getInttag(pistola, "tipomunicion")){
		case 1: lore2 = " Standar 5.7x28mm munition"; break;
		case 2: lore2 = "RedStone 5.7x28mm munition"; break;
		case 3: lore2 = "Obsidian 5.7x28mm munition"; break;
		}
		switch( util.getInttag(pistola, "tipocargador")){
		case 0: lore0 = "there is no bullet Magazine in this gun"; break;
		case 1: lore0 = "Standar Magazine"; break;
		case 2: lore0 = "large Magazine"; break;
		case 3: lore0 = "Long P90 Magazine"; break;
		}

		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}

}
