/*
 * Implements a hand-held gun item whose whole per-gun state (loaded magazine type, round count,
 * ammo type, fire mode, animation step and request flags) lives in NBT tags on the stack, read and
 * written through util helpers. Holding use runs a 1000-tick use: onUsingTick spawns bullets on a
 * schedule set by tipodisparo, and func_77615_a deducts the rounds afterwards and raises the
 * "reemplazar" flag once the gun is empty. On each selected tick while field_72995_K is false,
 * func_77663_a turns the "extraer" and "reemplazar" flags into a magazine swap with the inventory
 * array from util.leerInventarioFromNBT, and stores an accion code plus limite/ciclos for the
 * animation. The client-only getModel turns accion and a shared counter in NotificationMercenaria
 * into a numeric frame and a model, and sends "stapp" to the server when the count reaches limite.
 * The update step then resets accion to 0 and clears both flags once the stack's stapp tag is
 * true.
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
 * Extending ItemBow gives the hold-to-use flow that drives firing. The class declares no instance
 * fields, so every gun stack carries its own state in tags, and the static strings are shared by
 * all guns.
 */
public class pistolaSocomS extends ItemBow {

	/**
	 * Registration runs inside the constructor, so creating the item registers it with
	 * GameRegistry under "pistolaSocomS" and passes the same name with the modmercenario_ prefix
	 * to func_77655_b.
	 */
	public pistolaSocomS() {
		String name = "pistolaSocomS";
		this.func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	  }
	 
	/**
	 * Prefix for every model that getModel can pick; the suffix (_SC, _CC, _CL, _CG plus frame
	 * parts) is appended to it.
	 */
	public static String base = "modmercenario:pistolasocoms/pistolaSocomS";

	static String soundUnload = "modmercenario:pistola1911colt_unload";
	static String soundReload = "modmercenario:pistola1911colt_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * The unload sound for the L variant is the same string as its reload sound.
	 */
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:socomS_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";
	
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
	 * The order of this array matters: ponerUnCargador turns the index of a matching item into
	 * ammo type index+1, so standar is type 1, redstone 2 and obsidiana 3, the same codes disparo
	 * uses for damage.
	 */
	public static Item[] getMunicionesAdmitidas(){ return new Item[]{TaldaTroItems.bala45acp_standar,
			TaldaTroItems.bala45acp_redstone, TaldaTroItems.bala45acp_obsidiana};}
	
	/**
	 * Magazine stacks whose "tipocargador" tag is not 1, 2 or 3 are ignored by the inventory scan
	 * in ponerUnCargador.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){return new int[]{1,2,3};}
	
	/**
	 * The argument is ignored; every magazine type maps to the same cargador45acp item.
	 */
	public static Item getCargadorAdmitido(int tc){return TaldaTroItems.cargador45acp;}
	
	/**
	 * Used to turn the gun's loaded-magazine tags back into a magazine item whenever one leaves
	 * the gun.
	 */
	public static ItemStack crearCargador(int tipocargador,int tipomunicion, int municion){
		return cargador45acp.crearCargador(tipocargador, tipomunicion, municion);
	}

    /**
     * Every stack, whatever its metadata, gets the same name key.
     */
    public String func_77667_c(ItemStack stack)
    {
        return "pistolaSocom";
    }
    
    /**
     * Returns false, so the branch in func_77615_a that rebuilds the stack through
     * armasDisparables.demeLaPistola is skipped for this item.
     */
    boolean esUnDummy(){
    	return false;
    }
    
	/**
	 * Only metadata 6 is listed; intialize maps it to magazine type 2 with capacity 14, holding 0
	 * rounds of ammo type 1.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
		subItems.add(new ItemStack(itemIn, 1, 6));
    }
	
	/**
	 * Makes sure the stack has its tags, lets util.fantasmaRigthClick act on it, then starts the
	 * use with the 1000 from func_77626_a, which the tick arithmetic in onUsingTick, getModel and
	 * func_77615_a counts down from.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{
		// Stacks that never went through func_77622_d carry no tags, so the "inicializado" flag
		// triggers setup on first use instead of acting on missing values.
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){ 
			intialize(pistola);
		}
		util.fantasmaRigthClick(playerIn, pistola);
		
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
	} 
	
	/**
	 * A swing only queues work: when func_70093_af is true it sets "extraer", which the next
	 * selected update tick turns into a removal or an insertion. It returns false after passing
	 * the swing to util.fantasmaLeftClick.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
    {
		shootingEntity.func_130014_f_();
		
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){ 
			intialize(pistola);
		}
		
		if(shootingEntity.func_70093_af()){
			util.setBooleantag(pistola, "extraer", true);
		}
		
		util.fantasmaLeftClick(shootingEntity, pistola);
		
        return false;
    }
	
	/**
	 * Frame sequence for taking a magazine out, chosen by the magazine that was in the gun. Values
	 * n*20+3 to n*20+7 map to the _A00 to _A04 models of band n, so type 2 at tick 3 gives 44,
	 * shown as _CL_A01. Any other type, such as 0, falls back to values 3 to 7, which all show
	 * _SC_A00.
	 */
	static int[] getResourcesArraySacar(int tipo){
		int[] resources = new int[]{ 3, 3, 3, 4, 5, 5,6,7,7,7,7,7};
		switch(tipo){
		case 1:
			resources = new int[]{ 23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27 };
			break;
		case 2:
			resources = new int[]{ 43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47 };
			break;
		case 3:
			resources = new int[]{ 63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67 };
			break;
		default:
			break;
		}
		return resources;
	}
    
	/**
	 * Frame sequence for putting a magazine in, the removal frames in reverse (27 down to 23 for
	 * type 1). The fallback array has 10 entries instead of 12, which getTextura covers by
	 * clamping to the last entry.
	 */
	static int[] getResourcesArrayMeter(int tipo){
		int[] resources = new int[]{ 3, 3, 3, 4, 5, 5,6,7,7,7};
		switch(tipo){
		case 1:
			resources = new int[]{ 27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23};
			break;
		case 2:
			resources = new int[]{ 47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43};
			break;
		case 3:
			resources = new int[]{ 67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63};
			break;
		default:
			break;
		}
		return resources;
	}
	
	/**
	 * Frame values n*20+13 to n*20+17 select the _LA00 to _LA04 models of band n, each value held
	 * for four consecutive entries.
	 */
	static int[] getRedstoneArray(int tipo){
		int[] resources = new int[]{ 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17};
		switch(tipo){
		case 1:
			resources = new int[]{ 33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37};
			break;
		case 2:
			resources = new int[]{ 53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57};
			break;
		case 3:
			resources = new int[]{ 73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77};
			break;
		default:
			break;
		}
		return resources;
	}
	
	/**
	 * Maps an action code and an animation tick to a frame value for getModel's model switch. For
	 * actions 2, 3 and 4, ticks 0-9 read the removal sequence of tipocargadorAntes and ticks 10
	 * and up read the insertion sequence of the current tipocargador at tick-10. Example: accion
	 * 4, tick 12, tipocargador 1 gives getResourcesArrayMeter(1)[2] = 27, shown as _CC_A04.
	 * Actions 5 and 10 show the still model of the loaded magazine; any other action returns 0,
	 * the _SC model.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola00){
		int tipocargador = util.getInttag(pistola00, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola00, "tipocargadorAntes");
		
		if(accion==2|accion==3|accion==4){
			if(tick < 10){
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				// An index past the end of the sequence repeats its last frame, so a longer
				// animation count holds the final pose.
				if(tick < resourcesSize){
					return resources[tick];
				}
				else{
					return resources[resourcesSize-1];
				}
				
			}
			else if(tick > 9){
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if(tick-10 < resourcesSize){
					return resources[tick-10];
				}
				else{
					return resources[resourcesSize-1];
				}
			}
		}
		if(accion==5){
			return tipocargador*20;
		}
		if(accion==10){
			return tipocargador*20;
		}
		return 0;
	}
	
	/**
	 * Runs only for the selected slot and only while field_72995_K is false, turning queued flags
	 * into magazine swaps and closing finished animations.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected){

		if(isSelected&!worldIn.field_72995_K){
			util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			
			boolean stapp = util.getBooleantag(pistola, "stapp");
			
			// New requests are accepted only while no animation is running (accion 0), so a swap
			// can't start in the middle of another.
			if(accion==0){
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				
				boolean perderTiempo = false;
				if(accion==0&extraer){
					// With no magazine in the gun, "extraer" means inserting one; intercambiar
					// true allows an empty magazine to be taken as well, and accion 3 plays
					// insertion only.
					if((tipocargador==0)){//cuando ya esta vacia ni tiene tiempo de poner un cargador
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						int tca = util.getInttag(pistola, "tipocargador");//la animacion necesita ser el vacio
						if(ponerUnCargador(playerIn, pistola, autoRefill, true, 3)){
							accion = 3;
						}
						else{
							perderTiempo = true;
						}
					}
					// The local tipocargador was read before the insertion above and is not
					// refreshed, so a successful insertion is not followed by an immediate removal
					// in the same tick.
					if(tipocargador!=0){
						int tca = util.getInttag(pistola, "tipocargador");
						// Removal needs a free inventory slot; accion 2 plays the removal frames,
						// and the unload sound plays only when a magazine was actually present.
						if(sacarElCargador(playerIn, pistola, 2)){
							accion = 2;
							if(tca>0) worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8F, 0.8F);
						}
						else{
							perderTiempo = true;
						}
					}

				}

				// "reemplazar" is raised by func_77615_a when the gun runs dry. intercambiar false
				// means that, without autoRefill, only a magazine holding rounds can replace the
				// loaded one, and accion 4 plays removal followed by insertion.
				if(accion==0&reemplazar){
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if(ponerUnCargador(playerIn, pistola, autoRefill, false, 4)){	
						if(tca>0) worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8F, 0.8F);
						accion = 4;
					}
					else{
						perderTiempo = true;
					}
				}
				// A request that found nothing still gets a 20-tick idle animation (accion 10),
				// which puts getModel into its timed branch; the flags stay set until the stapp
				// tag is handled below, so the request is not retried every tick.
				if(accion==0&perderTiempo){
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}
			// When stapp is set, the animation is done: insertions (3 and 4) play the reload sound
			// if a magazine ended up in the gun, then accion and both request flags are reset so
			// new requests can run.
			if(stapp){
				switch(accion){
					case 3:
					case 4:
						tipocargador = util.getInttag(pistola, "tipocargador");
						if(tipocargador>0)worldIn.func_72956_a(playerIn, getSoundReload(), 0.8F, 0.8F);
						break;
					default:break;
				}
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "reemplazar", false);
			}
		}
	}
	
	/**
	 * Finds a magazine in the inventory array from util.leerInventarioFromNBT, optionally refills
	 * an empty one from loose ammo, swaps it with the gun's current magazine, and copies its tags
	 * into the gun. Returns true only when a magazine was taken; on failure neither the gun nor
	 * the inventory is written.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion){
		// Auto-refill implies swapping, because the magazine it refills is one that is still
		// empty.
		if(autoRefill){
			intercambiar = true;
		}
		
		boolean funciono = false;
		// The magazine type before the swap is kept so that the removal half of the animation
		// shows the magazine that left the gun.
		int tca = util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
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
			
			// Records the first magazine with rounds (cargadorListo) and the first empty one
			// (cargadorVacio) among accepted types. With autoRefill it also groups ammo slots by
			// type.
			for(int i=0;i<ghostInventorySize;i++){// busco cargadores y municion en el inventario.
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if(ghostItemStack!=null){
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem==cargador){
						for(int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++){
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if(tipocargador==tiposDeCargadorAdmitidos[pc]){
								int municion = util.getInttag(ghostItemStack, "municion");
								if(municion > 0){
									if(cargadorListo<0){
										cargadorListo = i;
										breakTheLoop = true;
									}
								}
								else if(cargadorVacio<0){
									cargadorVacio = i;
								}
							}
						}
					}
					// Ammo stacks are sorted into the T1/T2/T3 lists by their index in
					// getMunicionesAdmitidas, and municionLista keeps the first ammo slot of any
					// type as a fallback.
					if(autoRefill){
						for(int pc=0;pc<municionesAdmitidas.length;pc++){
							Item mpc = municionesAdmitidas[pc];
							if(mpc!=null){
								if(ghostItem==mpc){
									switch(pc){
									case 0: municionListaT1.add(i); break;
									case 1: municionListaT2.add(i); break;
									case 2: municionListaT3.add(i); break;
									default: break;
									}
									if(municionLista<0){					
										municionLista = i;
									}
								}
							}
						}
					}
				}
				// Without autoRefill, the scan stops at the first loaded magazine; with it, the
				// whole array is scanned so every ammo stack is counted. Setting i to the size
				// ends the loop after its increment.
				if(breakTheLoop&!autoRefill){//cuando encuentre el primero, para de buscar un cargador.
					i = ghostInventorySize;
		    	}
			}
			// Per-type totals are only used to test whether any ammo of the empty magazine's
			// current type is present.
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			if(autoRefill){
				for(int m=0;m<municionListaT1.size();m++){
					stackSize1 = stackSize1 +  ghostInventory[municionListaT1.get(m)].field_77994_a;
				}
				for(int m=0;m<municionListaT2.size();m++){
					stackSize2 = stackSize2 +  ghostInventory[municionListaT2.get(m)].field_77994_a;
				}
				for(int m=0;m<municionListaT3.size();m++){
					stackSize3 = stackSize3 +  ghostInventory[municionListaT3.get(m)].field_77994_a;
				}
			}

			// Stays null when the gun is empty, so the slot the new magazine came from is left
			// empty after the swap.
			ItemStack cargadorenelArma = null;
			ItemStack cargadordeReemplazo = null;
			
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if(tipocargador>0){
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}

			// Without intercambiar, and with a magazine in the gun, empty magazines are not
			// candidates, so the gun is never swapped to an empty one; an empty gun can still take
			// one.
			if(!intercambiar&tipocargador>0){
				cargadorVacio = -1;
			}
			
			// Refilling happens only when no loaded magazine exists, autoRefill is on and an empty
			// magazine was found.
			if((cargadorListo<0)&autoRefill&cargadorVacio>-1){
				if(municionLista>-1){// rellena el cargador vacio con la municion del inventario.
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					// Rounds still missing from the magazine, e.g. capacity 14 holding 3 needs 11.
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					int tipomunicionAU = 0;
					// The magazine keeps its own ammo type if that type is in the inventory;
					// otherwise the type of the first ammo slot found (through the loop below, as
					// index+1) is used.
					switch(ctipomunicion){
						case 1:
							if(stackSize1>0) tipomunicionAU = 1;
						break;
						case 2:
							if(stackSize2>0) tipomunicionAU = 2;
							break;
						case 3:
							if(stackSize3>0) tipomunicionAU = 3;
							break;
						default: break;
					}
					if(tipomunicionAU==0){
						ItemStack municionStack = ghostInventory[municionLista];
						if(municionStack!=null){
							Item municionItem = municionStack.func_77973_b();
							for(int pc=0;pc<municionesAdmitidas.length;pc++){
								Item mpc = municionesAdmitidas[pc];
								if(mpc!=null){
									if(mpc==municionItem){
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
						default: break;
					}
		            ItemStack stackT = null;
		            int stackTSize = 0;
		            int municionAUsarSize = municionAUsar.size();
					// Ammo stacks are drained in slot order until the need is met. Example: need
					// 11 with stacks of 5 and 20; the first is emptied (need 6), the second drops
					// by 6 to 14, and the loop stops with 11 rounds taken.
					for(int mu=0;mu<municionAUsarSize;mu++){
						stackT = ghostInventory[municionAUsar.get(mu)];
							stackTSize = stackT.field_77994_a;
							if(stackTSize>=municionNecesaria){
								ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
								municionDisponible = municionDisponible + municionNecesaria;
								municionNecesaria = 0;
							}
							else{
								ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
								municionDisponible = municionDisponible + stackTSize;
								municionNecesaria = municionNecesaria - stackTSize;
							}
							
				        if(municionNecesaria<1){
				        	mu = municionAUsarSize;
				        }
					}
					// The magazine takes the ammo type used for refilling, even if that differs
					// from the type it held before.
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					int municionAcargar = cmunicion + municionDisponible;
					// Rounds are capped at the magazine's capacity.
					if(municionAcargar>cmunicionmaxima){
						municionAcargar =cmunicionmaxima; 
					}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					
					// The refilled magazine replaces its old stack in the array and becomes the
					// loaded candidate for the swap below.
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					cargadorListo = cargadorVacio;
				}
				else if(tipocargador>0){
					cargadorVacio = -1;
				}
			}
			// A loaded magazine wins over an empty one; in either case the gun's old magazine
			// item, or null, goes into the freed slot.
			if(cargadorListo>-1){
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;//meter el cargador del arma.
			}
			else if(cargadorVacio>-1){
				cargadordeReemplazo = ghostInventory[cargadorVacio];
				ghostInventory[cargadorVacio] = cargadorenelArma;//meter un cargador.
			}
			// The gun takes over the new magazine's type, ammo type, round count and capacity, and
			// starts a 20-tick animation with the requested action code.
			if(cargadordeReemplazo!=null){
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
				
				// The changed array is written back with util.escribirInventarioToNBT, and the
				// updated gun stack is handed to func_70062_b with index 0.
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);	
				shootingEntity.func_70062_b(0, pistola00);
			}
		}

		return funciono;
	}
	/**
	 * Moves the gun's magazine, rebuilt as an item by crearCargador, into the last empty slot of
	 * the inventory array and marks the gun as having no magazine. It fails, changing nothing,
	 * when no slot is empty.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion){
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			// When the stack from func_71124_b(3) gets a positive value from
			// armasDisparables.tieneBolsillos, the search starts at index 6 instead of 0.
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			// For players, the last four entries of the array are excluded from the search.
			if(playerIn instanceof EntityPlayer){
				ghostInventorySize = ghostInventorySize - 4;
			}
			int startFrom = 0;
			if(chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){
					startFrom = 6;
				}
			}
			int espacioVacioU = -1;
			int espacioVacioP = -1;
			boolean breakTheLoop = false;
			// espacioVacioU ends as the highest empty index in the searched range, and that is the
			// slot used.
			for(int i=startFrom;i<ghostInventorySize;i++){// busco espacios vacios en el inventario.
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if(ghostItemStack==null){
					if(espacioVacioP<0){
						espacioVacioP = i;
					}
					espacioVacioU = i;
				}
				if(breakTheLoop){
					i = ghostInventorySize;
		    	}
			}
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			if(espacioVacioU>-1){
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
				
				// Magazine type, rounds and capacity are zeroed; tipomunicion is left as it was.
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);
				ghostInventory[espacioVacioU] = cargadorenelArma;//meter un cargador.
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
	 * Uses up the first suspensionderedstoneActivada in the same inventory range as
	 * sacarElCargador: the gun's "lmunicion" is set to 5000, a 20-tick accion 7 starts, and the
	 * item is replaced by a single stack of Items.field_151069_bo. Returns false, changing
	 * nothing, if none is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
		boolean funciono = false;
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if(playerIn instanceof EntityPlayer){
				ghostInventorySize = ghostInventorySize - 4;
			}
			int startFrom = 0;
			if(chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){
					startFrom = 6;
				}
			}
			int suspencioRedS = -1;
			boolean breakTheLoop = false;
			for(int i=startFrom;i<ghostInventorySize;i++){// busco la suspension de redstone activada.
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if(ghostItemStack!=null){
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem==TaldaTroItems.suspensionderedstoneActivada){
						suspencioRedS = i;
						breakTheLoop = true;
					}
				}
				if(breakTheLoop){//cuando encuentre la primera, para de buscar.
					i = ghostInventorySize;
		    	}
			}
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
			ItemStack cargadorenelArma = null;
			if(suspencioRedS>-1){
				util.setInttag(pistola00, "lmunicion", 5000);
				// getTextura has no case for 7, so this animation shows the plain _SC model
				// throughout.
				util.setInttag(pistola00, "accion", 7);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
				
				ghostInventory[suspencioRedS] = botellaVacia;//dejar la botella vacia.

				funciono = true;
				
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);	
				shootingEntity.func_70062_b(0, pistola00);
			}
		}

		return funciono;
	}
	
	/**
	 * Picks the model for the current frame: a firing flash while idle, or a timed swap animation
	 * while accion is above 1. The frame number's tens select the magazine band and its remainder
	 * the pose.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
        
        // Use ticks count up from 0; a remaining time of 0 would give 1000, which is folded back
        // to 0.
        int tick = 1000-useRemaining;

        if(tick >999){tick = 0;}
        
        int texturajson = 0;
    	boolean enable = true;
		int tipocargador = util.getInttag(pistola, "tipocargador");
    	int tipodisparo = util.getInttag(pistola, "tipodisparo");
    	int municion = util.getInttag(pistola, "municion");
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
    	int accion = util.getInttag(pistola, "accion");
    	
    	// Still frame of the loaded magazine: 0, 20, 40 or 60 for types 0 to 3.
    	texturajson = tipocargador*20;
    	
    	// Flash frames only while idle with rounds, and they follow onUsingTick's firing schedule.
    	// Mode 0 flashes at ticks 1-2, mode 1 at ticks 1, 3 and 5 while tick < municion*2, and
    	// mode 2 on even ticks up to municion*2. Example: type 2, mode 0, tick 1 gives 41, shown
    	// as _CL_disparo.
    	if(accion<1&municion>0){
	    	switch(tipodisparo){
	    	case 0:
	    		switch(tick){
	    		case 1:
	    			texturajson = 1; break;
	    		case 2:
	    			texturajson = 1; break;
				default:
					texturajson = 0; break;
	    		}
	    		break;
	    	case 1:
	    		if(tick < municion*2){
			    	switch(tick){
			    		case 1: case 3: case 5:
			    			texturajson = 1; break;
			    		default:
			    			texturajson = 0; break;
			    	}
	    		}else texturajson = 0;
				break;
			case 2:
	    		if(tick < municion*2+1){
	    			if((tick!=0)&(tick%2 == 0)){
	    				texturajson = 1;
	    			}else texturajson = 0; 
	    		}else texturajson = 0; 
				break;
			default: break;
	    	}
	    	texturajson = texturajson + tipocargador*20;
    	}
    	
    	// Timed animations are driven by the shared conteo100 counter from NotificationMercenaria
    	// rather than the use tick, measured against the stack's limite and ciclos.
    	if(accion>1){
    		//***************  control de la velocidad ***********************************
				int limite = util.getInttag(pistola, "limite");//limite, el tiempo que durara la animacion
				int ciclos = util.getInttag(pistola, "ciclos");
				int conteo100 = NotificationMercenaria.getconteo100();
				
				if(conteo100<0){NotificationMercenaria.setconteo100Zero();conteo100 = 0;}//////////////////// parche ya que conteo100 a veces se vuelve negativo!
		    	
				// During action 5, holding mouse button 0 pins the counter at 0; otherwise any
				// value collected by getlconteoAndSetToZero is sent to the server as "lmuni_" plus
				// that number.
				if(accion==5){
					if(Mouse.isButtonDown(0)){
			    		conteo100 = 0;
			    	}else {
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
				    	if(uso > 0){//uso
				    		Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
				    	}
			    	}
				}
				// A counter past limite+1 restarts the animation from 0.
				if(conteo100 > limite+1){
					NotificationMercenaria.setconteo100Zero();conteo100 = 0;
				}
			
		        int conteo101 = conteo100 % ciclos;
		        // Without this, the count equal to ciclos would wrap to frame 0. Example: ciclos
		        // 20, count 20, accion 3 and magazine type 1 reaches getTextura as tick 20, giving
		        // getResourcesArrayMeter(1)[10] = 23, shown as _CC_A00.
		        if(conteo100==ciclos)conteo101 = ciclos;

		        texturajson = 0;
				texturajson = getTextura(accion, conteo101, pistola);
				// Reaching limite exactly sends "stapp", which is what lets func_77663_a close the
				// animation through the stack's stapp tag.
				if(conteo100==limite){
					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
				}
    		}
		// Bands of 20 map to _SC (0-19), _CC (20-39), _CL (40-59) and _CG (60-79). Within a band,
		// offset 1 is the flash, 2 is disparo01, 3-7 are _A00 to _A04, 11-12 are the L flashes and
		// 13-17 are _LA00 to _LA04. Values with no case, such as 28, keep the fusilMark2Lancer
		// location set at the top.
		switch(texturajson){
		case 0: case 1: case 2:
			modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
			break;
		case 3: case 4: case 5: case 6: case 7:
			modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
			break;
		case 8: case 9: case 10:
			modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
			break;
		case 11:
			modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo", "inventory");
			break;
		case 12:
			modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01", "inventory");
			break;
		case 13:
			modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00", "inventory");
			break;
		case 14:
			modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01", "inventory");
			break;
		case 15:
			modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02", "inventory");
			break;
		case 16:
			modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03", "inventory");
			break;
		case 17:
			modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04", "inventory");
			break;
			
		case 18: case 19:
			modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
			break;
		case 20:
			modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");
			break;
		case 21:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo", "inventory");
			break;
		case 22:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01", "inventory");
			break;
		case 23:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_A00", "inventory");
			break;
		case 24:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_A01", "inventory");
			break;
		case 25:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_A02", "inventory");
			break;
		case 26:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_A03", "inventory");
			break;
		case 27:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_A04", "inventory");
			break;
		case 31:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo", "inventory");
			break;
		case 32:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01", "inventory");
			break;
		case 33:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00", "inventory");
			break;
		case 34:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01", "inventory");
			break;
		case 35:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02", "inventory");
			break;
		case 36:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03", "inventory");
			break;
		case 37:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04", "inventory");
			break;

		case 40:
			modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");
			break;
		case 41:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo", "inventory");
			break;
		case 42:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01", "inventory");
			break;
		case 43:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_A00", "inventory");
			break;
		case 44:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_A01", "inventory");
			break;
		case 45:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_A02", "inventory");
			break;
		case 46:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_A03", "inventory");
			break;
		case 47:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_A04", "inventory");
			break;
		case 51:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo", "inventory");
			break;
		case 52:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01", "inventory");
			break;
		case 53:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00", "inventory");
			break;
		case 54:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01", "inventory");
			break;
		case 55:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02", "inventory");
			break;
		case 56:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03", "inventory");
			break;
		case 57:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04", "inventory");
			break;

		case 60:
			modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");
			break;
		case 61:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo", "inventory");
			break;
		case 62:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01", "inventory");
			break;
		case 63:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_A00", "inventory");
			break;
		case 64:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_A01", "inventory");
			break;
		case 65:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_A02", "inventory");
			break;
		case 66:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_A03", "inventory");
			break;
		case 67:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_A04", "inventory");
			break;
		case 71:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo", "inventory");
			break;
		case 72:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01", "inventory");
			break;
		case 73:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00", "inventory");
			break;
		case 74:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01", "inventory");
			break;
		case 75:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02", "inventory");
			break;
		case 76:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03", "inventory");
			break;
		case 77:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04", "inventory");
			break;
		default:
			break;
		}
        return modelresourcelocation;
    }

	/**
	 * Spawns one bala45acp_entity when field_72995_K is false, with damage from the magazine's
	 * ammo type, spread from the fire mode and bonuses from the gun's enchantments, and plays the
	 * shot sound.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){
		if(!worldIn.field_72995_K){
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			// Random 0-19 plus the level from EnchantmentHelper.func_77517_e; with level 0, a
			// critical hit (R above 14) happens on 5 of 20 outcomes.
			int R = (int)(Math.random()*20D)+spell1;

			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;
			float precision = 10;
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			
			// Modes 0 and 1 use precision 1, mode 2 uses 2, and any other mode keeps 10.
			switch(tipodisparo){
			case 0:
				precision = 1;
				break;
			case 1:
				precision = 1;
				break;
			case 2:
				precision = 2;
				break;
			default: break;
			}
	    			
			bala45acp_entity bala45cal = new bala45acp_entity(worldIn, playerIn, 10f, precision);
			// Ammo types 1, 2 and 3 deal 4.5, 7 and 6 main damage plus 2.5 of the second kind,
			// hitting one entity; any other type deals nothing and hits none.
			switch(tipomunicion){
			case 1:
				damageM = 4.5f;
				damageI = 2.5f;
				cantDeEntidadesAfectadas = 1;
				break;
			case 2:
				damageM = 7;
				damageI = 2.5f;
				cantDeEntidadesAfectadas = 1;
				break;
			case 3:
				damageM = 6;
				damageI = 2.5f;
				cantDeEntidadesAfectadas = 1;
				break;
			default: 
				damageM = 0;
				damageI = 0;
				cantDeEntidadesAfectadas = 0;			
			}

	    	bala45cal.setPrecision(precision);
	    	bala45cal.setDamage(damageM);
	    	bala45cal.setDamageI(damageI);
	    	bala45cal.setCantDamage(cantDeEntidadesAfectadas);
	    	bala45cal.setIgnorar(ignorar);
			// A critical doubles main damage and lets the bullet hit 3 entities.
			if(R>14){
				bala45cal.setIsCritical(true);
				bala45cal.setDamage(bala45cal.getDamage()*2);
				bala45cal.setCantDamage(3);
			}

			// This flat bonus comes after the doubling, so it is not doubled. Example: critical
			// standar round with level 2 is 4.5*2 + 2*0.5 + 0.5 = 10.5.
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if(spell>0){
				bala45cal.setDamage(bala45cal.getDamage()+(spell*0.5f)+0.5f);
			}
	
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if(spell>0){
				bala45cal.setKnockbackStrength(spell);
			}
			// When both knockback sources have a level, this second one overrides the first.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if(spell>0){
				bala45cal.setKnockbackStrength(spell);
			}
			// Fire is set only for ammo type 2, whichever of the two enchantments is present.
			if(tipomunicion==2&EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola)>0){
				bala45cal.setIsOnFire(true);
			}
			if(tipomunicion==2&EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)>0){
				bala45cal.setIsOnFire(true);
			}
			worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.6f, 1.6f);
			worldIn.func_72838_d(bala45cal);
		}
	}

	/**
	 * Hits only the first entity from util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3,
	 * 3). When both it and the shooter are living entities, it zeroes the target's field_70172_ad
	 * and two motion fields and applies 0.25 damage through func_70097_a. It then passes the
	 * target's func_110143_aJ() minus 0.25 to func_70606_j, and returns whether a target was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola){
		boolean cortando = false;
        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
        
        EntityLivingBase target = null;
			if(entidades.size()>0){

				    DamageSource damagesourceX = null; 
					if(entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
						cortando = true;
						target = (EntityLivingBase)entidades.get(0);
						target.field_70172_ad = 0;
						target.field_70159_w = 0.0D;
						target.field_70179_y = 0.0D;
					    damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
					    
						float damageM = 0.25f;
						float damageI = 0.25f;
						target.func_70097_a(damagesourceX, damageM);
						target.func_70606_j(target.func_110143_aJ()-damageI);   
					}			
			}
        
		return cortando;
	}

	/**
	 * Fires during the use but never subtracts rounds; the count is only read to limit how many
	 * shots the schedule allows, and func_77615_a deducts rounds when the use ends.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count)
    {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000-count;
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");

    	boolean enable = util.getBooleantag(pistola, "enable");
    	int accion = util.getInttag(pistola, "accion");
    	// Only action codes above 2 block firing here, so removal (accion 2) does not stop it in
    	// this method.
    	if(accion>2){
    		enable = false;
    	}

		if(municion > 0&enable){
			switch(tipodisparo){
			case 0:
				// Mode 0 fires once, on the first use tick.
				if(tick == 0)disparo(pistola, playerIn, worldIn);
				break;
			case 1:
				// Mode 1 is a burst at ticks 1, 3 and 5, cut short by the round count: with 2
				// rounds only ticks 1 and 3 pass tick < 4.
				if(tick < municion*2){
			    	switch(tick){
			    		case 1: case 3: case 5:
			    			disparo(pistola, playerIn, worldIn); break;
			    		default: break;
			    	}
				}
				break;
			case 2:
				// Mode 2 fires on every even tick from 2 while tick <= municion*2, e.g. 3 rounds
				// fire at ticks 2, 4 and 6.
				if((tick!=0)&(tick%2 == 0)&(tick < municion*2+1)){
					if(tick%2 == 0){
						disparo(pistola, playerIn, worldIn);
		    		}
				}
				break;
			default: break;
			}
		}
		else playerIn.func_71034_by();
    }
	
    /**
     * Ends a use while field_72995_K is false: deducts rounds according to how long the use
     * lasted, handles the refill and auto-reload enchantments, and asks for a magazine change when
     * the gun is empty.
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
    	int tick = 1000-timeLeft;
		int ciclo = 8;
        if (!worldIn.field_72995_K)
        {
	        	int municion = util.getInttag(pistola, "municion");
				int tipocargador = util.getInttag(pistola, "tipocargador");
				int tipodisparo = util.getInttag(pistola, "tipodisparo");
				
		    	boolean enable = util.getBooleantag(pistola, "enable");
				// A false "enable" makes the whole method a no-op; it is cleared while rounds are
				// deducted and set back to true at the end.
				if(!enable)return;
				
				if(esUnDummy()&playerIn instanceof EntityPlayer){
					NBTTagCompound p00Compound = pistola.func_77978_p();
					int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
					int metadata = util.getInttag(pistola, "metadata");
					ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
					pistola01.func_77982_d(p00Compound);
					int slot = playerIn.field_71071_by.field_70461_c;
					playerIn.field_71071_by.func_70299_a(slot, pistola01);
					return;
				}

	    		int accion = util.getInttag(pistola, "accion");
			    	if(accion>1){
			    		enable = false;
			    	}
				    	
		        if(enable&municion>0){
					switch(tipodisparo){
					case 0:
						// The deductions match onUsingTick's schedule: mode 0 uses one round, mode
						// 1 uses tick/2 capped at 3, and mode 2 uses tick/2. Example: mode 2 held
						// 6 ticks fired at 2, 4 and 6 and deducts 3.
						municion = municion-1;
						break;
					case 1:
						if(tick < ciclo*0.75f)//6
					    	municion = municion-(tick/2);//tick es el tiempo que estuvo accionado
						else municion = municion-3;
						break;
					case 2:
				    	municion = municion-(tick/2);//tick es el tiempo que estuvo accionado
						break;
					default: break;
					}
					// Longer uses than the round count would go negative, so the count is floored
					// at 0.
					if(municion<0)municion = 0;
					util.setInttag(pistola, "municion", municion);
					util.setBooleantag(pistola, "enable", false);
		        }
				
				// With the enchantment at field_77342_w and 1 or 0 rounds left, the gun refills to
				// municionmaxima without any inventory change.
				if(((municion<=1)&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0)){
					int municionmaxima =  util.getInttag(pistola, "municionmaxima");
					municion = municionmaxima;
					util.setInttag(pistola, "municion", municionmaxima);
				}
				
				// autoRefill is switched on if the field_77349_p enchantment or
				// Mercenary.getAutoreload() allows it, and off when neither does; the local copy
				// keeps the value read before these writes.
				if(municion<=1){
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if(!autoRefill){
							if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)>0){
								util.setBooleantag(pistola, "autoRefill", true);
							}
							if(Mercenary.getAutoreload()){
								util.setBooleantag(pistola, "autoRefill", true);
							}
					}
					if(autoRefill){
						if(!Mercenary.getAutoreload()){
							if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)<=0){
								util.setBooleantag(pistola, "autoRefill", false);
							}
						}
					}
				}
				
				// An empty gun queues a replacement, which func_77663_a carries out on a later
				// tick through ponerUnCargador.
				if((municion<1)){
					util.setBooleantag(pistola, "reemplazar", true);
				}
				util.setBooleantag(pistola, "enable", true);
            }
    }
	
	/**
	 * Treated as a release with timeLeft 0, so tick is 1000: mode 1 deducts 3 and mode 2 would
	 * deduct 500, floored to 0.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
		if(!worldIn.field_72995_K){
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}
	 
    /**
     * 1000 is the starting value that every tick calculation here subtracts from.
     */
    public int func_77626_a(ItemStack pistola){return 1000;}

    public EnumAction func_77661_b(ItemStack pistola){	return EnumAction.NONE; }
	
    /**
     * Unlike the lazy checks, this always re-initializes, replacing every tag including the serial
     * number and any random fill.
     */
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn){
		intialize(pistola);
	}
	
	/**
	 * Sets every tag from the metadata. Values 1-5, 6-10 and 11-15 choose magazine type 1, 2 or 3
	 * with capacity 7, 14 or 24. The position within each group of five picks the fill: empty with
	 * ammo type 1, full type 1, full type 2, full type 3, or random. Any other metadata, such as
	 * 0, gives no magazine, capacity 0 and ammo type 0.
	 */
	public static void intialize(ItemStack pistola){
		int mm = 0;
		int tc = 0;
		switch(pistola.func_77960_j()){
		case 1: case 2: case 3: case 4: case 5:
			mm = 7;
			tc = 1;
			break;
		case 6: case 7: case 8: case 9: case 10:
			mm = 14;
			tc = 2;
			break;
		case 11: case 12: case 13: case 14: case 15:
			mm = 24;
			tc = 3;
			break;
	    default: 
	    	mm = 0;
	    	tc = 0;
			break;
		}
		int m = 0;
		int tm = 0;
		switch(pistola.func_77960_j()){
		case 1: case 6: case 11:
			m = 0;
			tm = 1;
			break;
		case 2:case 7:case 12: 
			m = mm;
			tm = 1;
			break;
		case 3: case 8: case 13:
			m = mm;
			tm = 2;
			break;
		case 4: case 9: case 14:
			m = mm;
			tm = 3;
			break;
		case 5: case 10: case 15:
			// Random fill gives 0 to mm-1 rounds and ammo type 1 or 2, e.g. 0-13 rounds for
			// metadata 10.
			m = (int)(Math.random()*mm);
			tm = (int)(Math.random()*2D)+1;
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
		util.setInttag(pistola, "tipodisparo", 0);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 1);
		
		// The l-prefixed tags mirror the main set with 0 rounds; "lmunicion" is the value
		// cargarSuspencionDeRedstone raises to 5000.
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
		
		// The random serial number identifies this gun for shouldCauseReequipAnimation;
		// re-initializing assigns a new one.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		// "metadata" and "tipoDePistola" are what the stack-rebuilding branch of func_77615_a
		// reads to recreate the gun.
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		util.setInttag(pistola, "accion", 0);
		util.setInttag(pistola, "limite", 20);//limite, el tiempo que durara la animacion
		util.setInttag(pistola, "ciclos", 20);
		
		util.setBooleantag(pistola, "enable", true);//si puede disparar
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);

		int[] resourcesArray = new int[]{0};
		util.setIntArraytag(pistola, "resourcesArray", resourcesArray);
		
		// Passed to every bullet by disparo through setIgnorar.
		int[] ignorar = new int[]{-2};
		util.setIntArraytag(pistola, "ignorar", ignorar);
		
		util.setInttag(pistola, "tipoDePistola", 31);//el tipo de pistola
	}
	
    public int func_77619_b()
    {
        return 1;
    }

	/**
	 * Compares serial numbers only, so tag changes such as firing or swapping magazines don't
	 * replay the equip animation, while switching to a different gun does.
	 */
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged){
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
		if(oldStackSN==newStackSN)return false; else return true;
    }
	
	/**
	 * Adds four tooltip lines: round count, magazine description from tipocargador, the hint, and
	 * ammo description from tipomunicion. Codes with no case leave their line empty.
	 */
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean avanzado)
    {
		int municion = util.getInttag(pistola, "municion");
		String lore = "municion="+municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines 5728 whith 5.7x28mm Munition";
		
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		switch(tipomunicion){
			case 1: lore2 = " Standar 5.7x28mm munition"; break;
			case 2: lore2 = "RedStone 5.7x28mm munition"; break;
			case 3: lore2 = "Obsidian 5.7x28mm munition"; break;
			default: break;
		}
		
		switch(util.getInttag(pistola, "tipocargador")){
			case 0: lore0 = "there is no bullet Magazine in this gun"; break;
			case 1: lore0 = "Standar Magazine"; break;
			case 2: lore0 = "large Magazine"; break;
			case 3: lore0 = "Long P90 Magazine"; break;
			default: break;
		}
		
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
    }
}
