/*
 * Implements a .45 pistol item that keeps all of its state in NBT tags on its own stack: round
 * count, magazine type, ammo type, fire mode, current action and several request flags.
 * Right-click starts a 1000-tick use. During the use, onUsingTick spawns bullets through disparo
 * at ticks that depend on the fire mode, and the release handler func_77615_a later deducts the
 * rounds that were fired. Swinging while func_70093_af holds sets "extraer", and running empty
 * sets "reemplazar". func_77663_a runs each tick while the pistol is selected and turns those
 * flags into a magazine swap through sacarElCargador or ponerUnCargador, which edit a copy of the
 * inventory and write it back. The client-only getModel picks a model from magazine type times 20
 * plus a frame offset, and sends "stapp" when its counter reaches "limite"; func_77663_a ends the
 * action when the "stapp" tag is true.
 */
package taldatro.items.armasdefuego.pistola1911colt;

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

public class pistola1911colt extends ItemBow {

	/**
	 * The metadata, not the damage value, selects the variant: intialize maps it to magazine type,
	 * capacity and starting ammo.
	 */
	public pistola1911colt() {
		String name = "pistola1911colt_45acp";
		this.func_77655_b("modmercenario_" +name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}
	/**
	 * Every model path chosen in getModel is this prefix plus a suffix, such as base+"_CC_A02".
	 */
	public static String base = "modmercenario:pistola1911colt/pistola1911colt";
	static String soundUnload = "modmercenario:pistola1911colt_unload";
	static String soundReload = "modmercenario:pistola1911colt_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * Aliases the reload sound, so getSoundLUnload and getSoundLReload return the same string.
	 */
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:pistola1911colt_disparo";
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
	 * A new array is built on every call, and its order matters: ponerUnCargador maps positions 0,
	 * 1 and 2 to ammo types 1, 2 and 3.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas = {TaldaTroItems.bala45acp_standar,
				TaldaTroItems.bala45acp_redstone,TaldaTroItems.bala45acp_obsidiana};
		return municionesAdmitidas;
		}
	/**
	 * These match the "tipocargador" values that intialize writes; 0 on the pistol means no
	 * magazine is fitted.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){int[] tiposDeCargadorAdmitidos = {1,2,3};return tiposDeCargadorAdmitidos;}
	/**
	 * The argument is ignored: every magazine type is the same cargador45acp item, told apart only
	 * by its "tipocargador" tag.
	 */
	public static Item getCargadorAdmitido(int tipocargador){return TaldaTroItems.cargador45acp;}
	public static ItemStack crearCargador(int tipocargador,int tipomunicion,int municion){
		return cargador45acp.crearCargador(tipocargador,tipomunicion,municion);
	}
	@Override//esta es el nombre genericoi o la base del item. las variaciones se haran en el getModel();
    public String func_77667_c(ItemStack stack)
    {
        return "pistola1911colt";
    }
	/**
	 * Returns false here, so func_77615_a never takes its branch that replaces the held stack.
	 */
	boolean esUnDummy(){
		return false;
	}
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
        // Only metadata 1 is listed, which intialize turns into a type 1 magazine holding 0 rounds
        // of ammo type 1.
        subItems.add(new ItemStack(itemIn, 1, 1));
    }
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		// Stacks whose "inicializado" tag is not yet true get all their tags filled before any
		// use.
		if(!inicializado){this.intialize(pistola);}
		util.fantasmaRigthClick(playerIn, pistola);
        // Uses func_77626_a's 1000 as the use length; onUsingTick, getModel and func_77615_a all
        // compute the tick as 1000 minus the remaining count.
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }
	
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola){
		shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){this.intialize(pistola);}
		// The swing only raises the "extraer" request; the ejection itself happens later in
		// func_77663_a.
		if(shootingEntity.func_70093_af()){
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);
		return false;
		}
	/**
	 * Frames for taking a magazine out, indexed by tick 0 to 11, for the previous magazine type t:
	 * each value is 20*t plus 3 to 7. For example, type 2 at tick 4 gives 45, which getModel maps
	 * to "_CL_A02". Type 0 and unknown types fall back to plain 3 to 7, all of which show
	 * "_SC_A00".
	 */
	static int[] getResourcesArraySacar(int tipo){
		int[] array = {3,3,3,4,5,5,6,7,7,7,7,7};
		switch(tipo){
		case 0:
			break;
		case 1:
			int[] array1 = {23,23,23,24,25,25,26,27,27,27,27,27};
			array = array1;
			break;
		case 2:
			int[] array2 = {43,43,43,44,45,45,46,47,47,47,47,47};
			array = array2;
			break;
		case 3:
			int[] array3 = {63,63,63,64,65,65,66,67,67,67,67,67};
			array = array3;
			break;
		default:
			break;
		}
		return array;
	}
	/**
	 * Frames for inserting, running the same offsets in reverse, 7 down to 3, plus 20*t for the
	 * new magazine type. The fallback for type 0 has ten entries; getTextura clamps any tick past
	 * the end to the last entry.
	 */
	static int[] getResourcesArrayMeter(int tipo){
		int[] array = {3,3,3,4,5,5,6,7,7,7};
		switch(tipo){
		case 0:
			break;
		case 1:
			int[] array4 = {27,27,27,26,25,25,24,23,23,23,23,23};
			array = array4;
			break;
		case 2:
			int[] array5 = {47,47,47,46,45,45,44,43,43,43,43,43};
			array = array5;
			break;
		case 3:
			int[] array6 = {67,67,67,66,65,65,64,63,63,63,63,63};
			array = array6;
			break;
		default:
			break;
		}
		return array;
	}
	/**
	 * Twenty frames for magazine type t: four ticks each on 13, 14, 15, 16 and 17, all plus 20*t.
	 * For example, type 1 gives 33 to 37, which getModel maps to "_CC_LA00" to "_CC_LA04".
	 */
	static int[] getRedstoneArray(int tipo){
		int[] array = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
		switch(tipo){
		case 0:
			break;
		case 1:
			int[] array1 = {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
			array = array1;
			break;
		case 2:
			int[] array2 = {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
			array = array2;
			break;
		case 3:
			int[] array3 = {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
			array = array3;
			break;
		default:
			break;
		}
		return array;
	}
	/**
	 * Resolves an action frame number from the counter tick that getModel passes in.
	 */
	static int getTextura(int accion,int tick,ItemStack pistola){
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		
		// For swap actions 2 to 4, ticks 0 to 9 play the removal frames of the old magazine
		// ("tipocargadorAntes"), and ticks from 10 on play the insertion frames of the new one at
		// index tick-10. For example, a swap from type 1 to type 3 at tick 12 gives meter(3)[2] =
		// 67, which is "_CG_A04".
		if((accion==2) | (accion==3) | (accion==4)){
			if(tick<10){
				int resources[] = pistola1911colt.getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				if(tick<resourcesSize){return resources[tick];}
				return resources[resourcesSize-1];
			}
			else if(tick>9){
				int resources[] = pistola1911colt.getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if((tick-10)<resourcesSize){return resources[tick-10];}
				return resources[resourcesSize-1];
			}
		}
		else if(accion==5){return tipocargador*20;}
		else if(accion==10){return tipocargador*20;}
		return 0;
	}
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot,boolean isSelected) {
		// Returns unless the pistol is in the selected slot and field_72995_K is false; the single
		// | evaluates both operands.
		if(!isSelected | worldIn.field_72995_K){return;}
		
		boolean enable = util.getBooleantag(pistola, "enable");
		
				int accion = util.getInttag(pistola, "accion");
				
				int tipocargador=0;
				int tipodisparo=0;
				int municion=0;
				
				boolean stapp = util.getBooleantag(pistola, "stapp");
				// Only an idle pistol (accion 0) starts a swap; while any action is running, new
				// requests wait until "stapp" resets it.
				if(accion==0){
					tipocargador = util.getInttag(pistola, "tipocargador");
					tipodisparo = util.getInttag(pistola, "tipodisparo");
					municion = util.getInttag(pistola, "municion");
					int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
					boolean extraer = util.getBooleantag(pistola, "extraer");
					boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
					boolean perderTiempo = false;
					//sacarElCargador
					if((accion==0) & (extraer)){
						// With no magazine fitted, "extraer" tries to insert one, with exchange
						// allowed, as action 3.
						if(tipocargador==0){
							boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
							int tca = util.getInttag(pistola, "tipocargador");
							if(pistola1911colt.ponerUnCargador(playerIn, pistola, autoRefill, true, 3)){accion=3;}
							else{perderTiempo=true;}
						}
						// Tests the local value read before the insert attempt, so at most one of
						// these two branches runs on the same tick.
						if(tipocargador!=0){
							int tca = util.getInttag(pistola, "tipocargador");
							// Ejects the fitted magazine into an empty slot as action 2; the
							// unload sound plays only when a magazine was actually fitted.
							if(this.sacarElCargador(playerIn, pistola, 2)){
								accion=2;
								if(tca>0){
									worldIn.func_72956_a(playerIn, pistola1911colt.getSoundUnload(),0.8F,0.8F);
								}
							}
							else{perderTiempo=true;}
						}
					}
					//ponerElCargador
					if((accion==0) & (reemplazar)){
						int tca = util.getInttag(pistola, "tipocargador");
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						if(pistola1911colt.ponerUnCargador(playerIn, pistola, autoRefill, false, 4)){
							if(tca>0){
								worldIn.func_72956_a(playerIn, pistola1911colt.getSoundUnload(),0.8F,0.8F);
							}
							accion=4;}
						else{perderTiempo=true;}
					}
					// When every attempt failed, action 10 runs for a 20-count window. getModel
					// shows the static model meanwhile and then sends "stapp". The request flags
					// stay set until that reset.
					if((accion==0) & (perderTiempo)){
						accion=10;
						util.setInttag(pistola, "accion", accion);
						tipocargador = util.getInttag(pistola, "tipocargador");
						util.setInttag(pistola, "limite", 20);
						util.setInttag(pistola, "ciclos", 20);
					}
				}
				// The "stapp" tag ends whatever action is running. Insert actions 3 and 4 play the
				// reload sound if a magazine is now fitted; then "accion" returns to 0 and every
				// request flag is cleared.
				if(stapp){
					switch(accion){
					case 3:
						tipocargador = util.getInttag(pistola, "tipocargador");
						if(tipocargador>0){
						worldIn.func_72956_a(playerIn, pistola1911colt.getSoundReload(),0.8F,0.8F);}
						break;
					case 4:
						tipocargador = util.getInttag(pistola, "tipocargador");
						if(tipocargador>0){
						worldIn.func_72956_a(playerIn, pistola1911colt.getSoundReload(),0.8F,0.8F);}
						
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
	/**
	 * Scans a copy of the inventory for cargador45acp stacks of an accepted type. The first one
	 * with rounds becomes cargadorListo, and the first empty one becomes cargadorVacio. With
	 * autoRefill, it also collects the slots of each accepted bullet item. The chosen magazine is
	 * exchanged with the one in the pistol, and true is returned only when a swap was written
	 * back.
	 */
	public static boolean ponerUnCargador(Entity playerIn,ItemStack pistola00,boolean autoRefill,boolean intercambiar,int accion){
		// autoRefill forces exchange on, so that an empty magazine stays a candidate to be filled
		// from loose ammo.
		if(autoRefill){intercambiar=true;}
		
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		// Entities that are not EntityLivingBase get false, and nothing changes.
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			int cargadorVacio=-1;
			int cargadorListo=-1;
			int municionLista=-1;
			
			Item[] municionesAdmitidas = pistola1911colt.getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = pistola1911colt.getTiposDeCargadorAdmitidos();
			Item cargador = pistola1911colt.getCargadorAdmitido(0);
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();

			ItemStack ghostItemStack = null;
			Item ghostItem = null;
			boolean breakTheLoop=false;
			for(int i=0;i<ghostInventorySize;i= i+1){
				ghostItemStack = ghostInventory[i];
				ghostItem=null;
				if(ghostItemStack!=null){
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem==cargador){
						for(int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++){
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if(tipocargador==tiposDeCargadorAdmitidos[pc]){
								int municion = util.getInttag(ghostItemStack, "municion");
								if(municion>0){
									// When autoRefill is off, the first loaded magazine ends the
									// scan through the check below; with autoRefill on, every ammo
									// stack still has to be indexed.
									if(cargadorListo<0){cargadorListo=i;breakTheLoop=true;}
								}
								else{if(cargadorVacio<0){cargadorVacio=i;}}
							}
						}
					}
					if(autoRefill){
						for(int pc=0;pc<municionesAdmitidas.length;pc++){
							Item mpc = municionesAdmitidas[pc];
							if(mpc != null && ghostItem==mpc ){
								switch(pc){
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
								if(municionLista<0){municionLista=i;}
							}
								
							}
						}
					}
				// Setting i to the size makes this the last iteration.
				if(breakTheLoop & !autoRefill){i=ghostInventorySize;}
				}
			int stackSize1=0;
			int stackSize2=0;
			int stackSize3=0;
			// Totals the bullets per ammo type; for example, standard stacks of 30 and 12 give
			// stackSize1 = 42.
			if(autoRefill){
				for(int m=0;m<municionListaT1.size();m++){stackSize1=stackSize1+ghostInventory[municionListaT1.get(m)].field_77994_a;}
				for(int m=0;m<municionListaT2.size();m++){stackSize2=stackSize2+ghostInventory[municionListaT2.get(m)].field_77994_a;}
				for(int m=0;m<municionListaT3.size();m++){stackSize3=stackSize3+ghostInventory[municionListaT3.get(m)].field_77994_a;}
			}	
			
					// The fitted magazine is rebuilt as an item from the pistol's tags, so it can
					// take the slot that the new magazine leaves; it stays null when nothing is
					// fitted.
					ItemStack cargadorenelArma = null;
					int tipocargador = util.getInttag(pistola00, "tipocargador");
					if(tipocargador>0){
					int tipomunicion = util.getInttag(pistola00, "tipomunicion");
					int municion = util.getInttag(pistola00, "municion");
					cargadorenelArma = pistola1911colt.crearCargador(tipocargador, tipomunicion, municion);}
					
					ItemStack cargadordeReemplazo = null;
					
					
					// Without exchange, a pistol that already holds a magazine will not take an
					// empty one.
					if(!intercambiar && tipocargador>0){cargadorVacio=-1;}
					// Refill runs only when no loaded magazine exists, an empty one does, and some
					// ammo was found. It prefers the magazine's previous "tipomunicion" if that
					// type is in stock. Otherwise it uses the item in the first ammo slot found,
					// mapped from its array index to index+1.
					if(cargadorListo<0 & autoRefill & cargadorVacio>-1){
						if(municionLista>-1){
							cargadordeReemplazo = ghostInventory[cargadorVacio];
							int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
							int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
							int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
							// For example, capacity 14 with 0 left needs 14.
							int municionNecesaria = cmunicionmaxima-cmunicion;
							int municionDisponible = 0;
							ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
							int tipomunicionAU = 0;
							switch (ctipomunicion){
								case 1:
									if(stackSize1>0){tipomunicionAU=1;}
									break;
								case 2:
									if(stackSize2>0){tipomunicionAU=2;}
									break;
								case 3:
									if(stackSize3>0){tipomunicionAU=3;}
									break;
								default:
									break;
							}
							if(tipomunicionAU == 0){
								ItemStack municionStack = ghostInventory[municionLista];
								if(municionStack!=null){
									Item municionItem = municionStack.func_77973_b();
									for(int pc=0;pc<municionesAdmitidas.length;pc++){
										Item mpc = municionesAdmitidas[pc];
										if(mpc != null && mpc == municionItem){tipomunicionAU = pc+1;}
										}
								}
							}
							
							switch (tipomunicionAU){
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
							int stackTSize=0;
							int municionAUsarSize = municionAUsar.size();
							// Drains stacks of the chosen type in scan order. For example, needing
							// 14 with stacks of 10 and 30 takes all 10, then 4 from the second,
							// and stops with municionDisponible at 14.
							for(int mu=0;mu<municionAUsarSize;mu++){
								stackT = ghostInventory[municionAUsar.get(mu)];
								stackTSize=stackT.field_77994_a;
								if(stackTSize>=municionNecesaria){
									ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
									municionDisponible = municionDisponible + municionNecesaria;
									municionNecesaria=0;
								}
								else{
									ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
									municionDisponible = municionDisponible + stackTSize;
									municionNecesaria=municionNecesaria-stackTSize;
								}
								if(municionNecesaria<1){mu=municionAUsarSize;}
							}
							

							util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
							int municionAcargar = cmunicion + municionDisponible;
							// Keeps the loaded count at capacity at most.
							if(municionAcargar > cmunicionmaxima){municionAcargar=cmunicionmaxima;}
							util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
							ghostInventory[cargadorVacio] = cargadordeReemplazo;
							// The refilled magazine now counts as ready, so the exchange below
							// picks it.
							cargadorListo=cargadorVacio;
						}
						else{
							// With no ammo to refill from and a magazine already fitted, the empty
							// candidate is dropped, so the call returns false with nothing
							// changed.
							if(tipocargador>0){
								cargadorVacio=-1;
							}
						}
					}
					
					// The chosen slot receives the pistol's old magazine, or null when none was
					// fitted, so the exchange happens within a single slot.
					if(cargadorListo>-1){
						cargadordeReemplazo = ghostInventory[cargadorListo];
						ghostInventory[cargadorListo]=cargadorenelArma;
					}
					else if(cargadorVacio>-1){
						cargadordeReemplazo = ghostInventory[cargadorVacio];
						ghostInventory[cargadorVacio]=cargadorenelArma;
					}
					// Copies the new magazine's tags onto the pistol and records the old type in
					// "tipocargadorAntes" for getTextura. It then arms a 20-count animation and
					// writes the edited inventory back to the entity.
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
						funciono=true;
						util.escribirInventarioToNBT(shootingEntity, ghostInventory);
					}
				}
			
		return funciono;
	}
	/**
	 * Moves the fitted magazine out of the pistol into an empty inventory slot. The magazine is
	 * rebuilt from the pistol's tags, then the pistol's type, count and capacity are set to 0;
	 * "tipomunicion" is left as it was.
	 */
	private boolean sacarElCargador(Entity playerIn,ItemStack pistola00,int accion){
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize=0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			// For EntityPlayer, the last four entries of the array are excluded from the search.
			if(playerIn instanceof EntityPlayer){ghostInventorySize = ghostInventorySize - 4;}
			int startFrom = 0;
			if(chestItem!=null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				
				if(inventarioSize>0){
					// When the chest item reports pockets through tieneBolsillos, the first six
					// entries are skipped.
					startFrom = 6;
					}
			}
			int espacioVacioU = -1;
			int espacioVacioP = -1;
			ItemStack ghostItemStack = null;
			Item ghostItem = null;
			boolean breakTheLoop=false;
			for(int i=startFrom;i<ghostInventorySize;i= i+1){
				ghostItemStack = ghostInventory[i];
				ghostItem=null;
				if(ghostItemStack==null){
					if(espacioVacioP<0){
						espacioVacioP=i;
					}
					// After the loop this holds the highest empty index, which is where the
					// magazine goes.
					espacioVacioU=i;
				}
				if(breakTheLoop){i=ghostInventorySize;}
				}
					ItemStack cargadordeReemplazo = null;
					ItemStack cargadorenelArma = null;
					
					// With no empty slot the pistol is unchanged and false is returned, which
					// func_77663_a turns into action 10.
					if(espacioVacioU>-1){
						int tipocargador = util.getInttag(pistola00, "tipocargador");
						int tipomunicion = util.getInttag(pistola00, "tipomunicion");
						int municion = util.getInttag(pistola00, "municion");
						cargadorenelArma = pistola1911colt.crearCargador(tipocargador, tipomunicion, municion);
						util.setInttag(pistola00, "tipocargador", 0);
						util.setInttag(pistola00, "municion", 0);
						util.setInttag(pistola00, "municionmaxima", 0);
						ghostInventory[espacioVacioU]=cargadorenelArma;
						util.setInttag(pistola00, "accion", accion);
						util.setInttag(pistola00, "tipocargadorAntes", tca);
						util.setInttag(pistola00, "limite", 20);
						util.setInttag(pistola00, "ciclos", 20);
						funciono=true;
						util.escribirInventarioToNBT(shootingEntity, ghostInventory);
					}
				
			}
		return funciono;
	}
	/**
	 * Uses the same slot range as sacarElCargador and finds the first suspensionderedstoneActivada
	 * stack. That stack is replaced with a new stack of Items.field_151069_bo, "lmunicion" is set
	 * to 5000, and action 7 starts with a 20-count window.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn,ItemStack pistola00){
					
		boolean funciono = false;
			if(playerIn instanceof EntityLivingBase){
				EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
				ItemStack chestItem = shootingEntity.func_71124_b(3);
				int inventarioSize=0;
				ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
				int ghostInventorySize = ghostInventory.length;
				if(playerIn instanceof EntityPlayer){ghostInventorySize = ghostInventorySize - 4;}
				int startFrom = 0;
				if(chestItem!=null){
					inventarioSize = armasDisparables.tieneBolsillos(chestItem);
					
					if(inventarioSize>0){
						startFrom = 6;
						}
				}
				int suspencioRedS = -1;
				ItemStack ghostItemStack = null;
				Item ghostItem = null;
				boolean breakTheLoop=false;
				for(int i=startFrom;i<ghostInventorySize;i= i+1){
					ghostItemStack = ghostInventory[i];
					ghostItem=null;
					if(ghostItemStack!=null){
						ghostItem = ghostItemStack.func_77973_b();
						if(ghostItem == TaldaTroItems.suspensionderedstoneActivada){suspencioRedS = i;breakTheLoop=true;}
					}
					if(breakTheLoop){i=ghostInventorySize;}
					}
				
						ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
						ItemStack cargadorenelArma = null;
						
						if(suspencioRedS>-1){
							int rmunicionmaxima = 5000;
							util.setInttag(pistola00, "lmunicion", rmunicionmaxima);
							util.setInttag(pistola00, "accion", 7);
							util.setInttag(pistola00, "limite", 20);
							util.setInttag(pistola00, "ciclos", 20);
							ghostInventory[suspencioRedS] = botellaVacia;
							funciono=true;
							util.escribirInventarioToNBT(shootingEntity, ghostInventory);
						}
					
				}
			return funciono;
	}
	@SideOnly(Side.CLIENT)
	@Override
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
    {
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		
		// When nothing is in use, useRemaining is 0, which gives 1000; that is clamped to tick 0.
		int tick = 1000-useRemaining;
		if(tick>999){tick=0;}
		int texturajson=0;
		boolean enable = (boolean) true;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		
		// Default idle frame: for example, magazine type 2 gives 40, which is "_CL".
		texturajson = tipocargador*20;
		
		//Disparar
		if((accion<1)&(municion>0)){
		switch(tipodisparo){
		case 0:
			switch(tick){	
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
			if(tick<(municion*2)){
				switch(tick){	
				case 1:
				case 3:
				case 5:
				texturajson = 1;
				break;
				default:
				texturajson = 0;
				break;
				}
		
			}else{
			texturajson = 0;
		}
		break;
	case 2:
			if(tick<(municion*2)+1){
					if((tick!=0)&(tick%2==0)){
						texturajson = 1;
					}else{
						texturajson = 0;
					}
		
			}else{
			texturajson = 0;
				}
			break;								
							}
		
		texturajson = texturajson + tipocargador*20;
		}
		// Actions are animated by the shared NotificationMercenaria counter, not by the use tick;
		// a negative counter is reset to 0.
		if(accion>1){
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();
			if(conteo100<0){NotificationMercenaria.setconteo100Zero();conteo100=0;}
			
			// For action 5, the counter is held at 0 while mouse button 0 is down. After release,
			// any accumulated count is sent to the server as "lmuni_" plus the count.
			if(accion==5){
				if(Mouse.isButtonDown(0)){
					conteo100=0;
				}else{
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if((uso)>0){Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));}
				}
			}
			// A counter past limite+1 wraps back to 0.
			if(conteo100>(limite+1)){NotificationMercenaria.setconteo100Zero();conteo100=0;}
				// With ciclos 20, counts 19, 20 and 21 give frames 19, 20 and 1, because exactly
				// ciclos is kept instead of becoming 0.
				int conteo101 = conteo100%ciclos;
				if(conteo100==ciclos){conteo101=ciclos;}
				texturajson = 0;
				texturajson = pistola1911colt.getTextura(accion, conteo101, pistola);
				
				
				// The "stapp" message goes out when the count equals "limite"; the item's "stapp"
				// tag is what func_77663_a reads to finish the action.
				if(conteo100==limite){
					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
				}
				
		}
		// The tens group selects the magazine type: 0–19 is "_SC", 20s "_CC", 40s "_CL" and 60s
		// "_CG". Within a group, +0 is idle, +1 and +2 are shot frames, +3 to +7 are magazine
		// frames, and +11 to +17 are the "L" frames. Values with no case, such as 28 to 30, keep
		// the fallback model created first.
		switch(texturajson){
		case 0:case 1:case 2:modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;			
		case 3:case 4:case 5:case 6:case 7:modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;			
		case 8:case 9:case 10:modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;			
		case 11:modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo", "inventory");break; //LD	
		case 12:modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01", "inventory");break; //LD
		case 13:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00", "inventory");break; //LA		
		case 14:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01", "inventory");break; //LA		
		case 15:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02", "inventory");break; //LA		
		case 16:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03", "inventory");break; //LA		
		case 17:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04", "inventory");break; //LA	
		case 18:case 19:modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
		
		case 20:modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");break;			
		case 21:modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo", "inventory");break;		
		case 22:modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01", "inventory");break;		
		case 23:modelresourcelocation = new ModelResourceLocation(base+"_CC_A00", "inventory");break;
		case 24:modelresourcelocation = new ModelResourceLocation(base+"_CC_A01", "inventory");break;
		case 25:modelresourcelocation = new ModelResourceLocation(base+"_CC_A02", "inventory");break;
		case 26:modelresourcelocation = new ModelResourceLocation(base+"_CC_A03", "inventory");break;
		case 27:modelresourcelocation = new ModelResourceLocation(base+"_CC_A04", "inventory");break;
		case 31:modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo", "inventory");break; //LD	
		case 32:modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01", "inventory");break; //LD
		case 33:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00", "inventory");break; //LA		
		case 34:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01", "inventory");break; //LA		
		case 35:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02", "inventory");break; //LA		
		case 36:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03", "inventory");break; //LA		
		case 37:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04", "inventory");break; //LA	
			
		case 40:modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");break;		
		case 41:modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo", "inventory");break;		
		case 42:modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01", "inventory");break;		
		case 43:modelresourcelocation = new ModelResourceLocation(base+"_CL_A00", "inventory");break;
		case 44:modelresourcelocation = new ModelResourceLocation(base+"_CL_A01", "inventory");break;
		case 45:modelresourcelocation = new ModelResourceLocation(base+"_CL_A02", "inventory");break;
		case 46:modelresourcelocation = new ModelResourceLocation(base+"_CL_A03", "inventory");break;
		case 47:modelresourcelocation = new ModelResourceLocation(base+"_CL_A04", "inventory");break;
		case 51:modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo", "inventory");break; //LD	
		case 52:modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01", "inventory");break; //LD
		case 53:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00", "inventory");break; //LA		
		case 54:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01", "inventory");break; //LA		
		case 55:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02", "inventory");break; //LA		
		case 56:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03", "inventory");break; //LA		
		case 57:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04", "inventory");break; //LA	
		
		case 60:modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");break;		
		case 61:modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo", "inventory");break;		
		case 62:modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01", "inventory");break;		
		case 63:modelresourcelocation = new ModelResourceLocation(base+"_CG_A00", "inventory");break;
		case 64:modelresourcelocation = new ModelResourceLocation(base+"_CG_A01", "inventory");break;
		case 65:modelresourcelocation = new ModelResourceLocation(base+"_CG_A02", "inventory");break;
		case 66:modelresourcelocation = new ModelResourceLocation(base+"_CG_A03", "inventory");break;
		case 67:modelresourcelocation = new ModelResourceLocation(base+"_CG_A04", "inventory");break;
		case 71:modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo", "inventory");break; //LD	
		case 72:modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01", "inventory");break; //LD
		case 73:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00", "inventory");break; //LA		
		case 74:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01", "inventory");break; //LA		
		case 75:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02", "inventory");break; //LA		
		case 76:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03", "inventory");break; //LA		
		case 77:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04", "inventory");break; //LA
         }
        return modelresourcelocation;
    }
	public static void disparo(ItemStack pistola,EntityLivingBase playerIn,World worldIn)
	{
		if (!worldIn.field_72995_K)
		{
			int spell;
			EnchantmentHelper.func_77509_b( playerIn);
			int encantamiento = EnchantmentHelper.func_77517_e( playerIn);
			// The roll is 0 to 19 plus the func_77517_e level; a result above 14 is critical. For
			// example, 12 plus 3 gives 15.
			int tirada = (int) ((Math.random()*20)+encantamiento);
			
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;
			float precision = 10;
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int ignorar[] = util.getIntArraytag(pistola, "ignorar");
			// Fire mode sets the spread value that is passed both to the constructor and to
			// setPrecision.
			switch(tipodisparo){
			case 0:
				precision = 1f;
				break;
			case 1:
				precision = 2f;
				break;
			case 2:
				precision = 3f;
				break;
			}
			bala45acp_entity bala45cal = new bala45acp_entity(worldIn, playerIn, 10f, precision);
			// Damage by ammo type: 4.5, 7 or 6, each with 2.5 for setDamageI; any other type gives
			// zero damage and zero targets.
			switch(tipomunicion){
				case 1:
					damageM = 4.5f;
					damageI = 2.5f;
					cantDeEntidadesAfectadas = 1;
					break;
				case 2:
					damageM = 7f;
					damageI = 2.5f;
					cantDeEntidadesAfectadas = 1;
					break;
				case 3:
					damageM = 6f;
					damageI = 2.5f;
					cantDeEntidadesAfectadas = 1;
					break;
				default:
					damageM = 0f;
					damageI = 0f;
					cantDeEntidadesAfectadas = 0;
					break;
			}
			bala45cal.setPrecision(precision);
			bala45cal.setDamage(damageM);
			bala45cal.setDamageI(damageI);
			bala45cal.setCantDamage(cantDeEntidadesAfectadas);
			bala45cal.setIgnorar(ignorar);
			// A critical doubles damage and lets the bullet affect 3 entities.
			if(tirada>14){
				bala45cal.setIsCritical(true);
				bala45cal.setDamage((float) (bala45cal.getDamage()*2));
				bala45cal.setCantDamage(3);}
			// Applied after the critical doubling: for example, 4.5 doubled is 9, and level 2 adds
			// 2*0.5 + 0.5 for a total of 10.5.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if (spell > 0){
				
				bala45cal.setDamage((float) (bala45cal.getDamage()+(spell*0.5f)+0.5f));
				
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
					if (spell > 0){
						bala45cal.setKnockbackStrength(spell);
					}
			// If both knockback enchantments are present, this later one's level wins.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
					if (spell > 0){
						bala45cal.setKnockbackStrength(spell);
					}
					
			// Only type 2 ammo can set the bullet on fire, and it needs one of these two
			// enchantments.
			if((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)){
						bala45cal.setIsOnFire(true);
					}
			if((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)){
						bala45cal.setIsOnFire(true);
					}
			worldIn.func_72956_a(playerIn, pistola1911colt.getSoundDisparo00(),1.6F,1.6F);
					worldIn.func_72838_d(bala45cal);
					
		}
	}
	/**
	 * Hits the first entity returned by util.getAquienLeEstoyApuntando with arguments 3 and 3, but
	 * only when both it and the shooter are EntityLivingBase. It zeroes field_70172_ad,
	 * field_70159_w and field_70179_y on the target. It then applies 0.25 through func_70097_a and
	 * sets func_70606_j to func_110143_aJ minus a further 0.25. Returns true only on such a hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity,
			ItemStack pistola) {
		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity,3,3);
		
		EntityLivingBase target = null;
		if(entidades.size()>0){
		if((entidades.get(0) instanceof EntityLivingBase)&(shootingEntity instanceof EntityLivingBase)){
		    cortando=true;
		    target = (EntityLivingBase) entidades.get(0);
		    target.field_70172_ad=0;
		    target.field_70159_w=0;
		    target.field_70179_y=0;
            DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
            float damageM = 0.25F;
			float damageI = 0.25F;
			target.func_70097_a(damagesourceX, damageM);
        target.func_70606_j(target.func_110143_aJ() - damageI);
			
		}}
		return cortando;
	}
	@Override
	public void onUsingTick(ItemStack pistola,EntityPlayer playerIn, int count)
    {
		World worldIn = playerIn.func_130014_f_();
		// Counts up from 0 as the use continues.
		int tick = 1000-count;
		
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
		// Any action above 2 blocks firing, and so does a missing round or a false "enable"; the
		// use is then stopped with func_71034_by.
		if(accion>2){enable=false;}
		if(!((municion>0)&enable)){playerIn.func_71034_by();}
else{
		// Shot ticks by mode. Mode 0 fires once at tick 0. Mode 1 fires at ticks 1, 3 and 5 while
		// tick < municion*2, so 2 rounds allow only ticks 1 and 3. Mode 2 fires every even tick
		// from 2 while tick ≤ municion*2, so 3 rounds give ticks 2, 4 and 6. Rounds are deducted
		// later, in func_77615_a.
		switch(tipodisparo){
		case 0:
			if(tick==0){this.disparo(pistola,playerIn,worldIn);}
			break;
		case 1:
			if(tick<(municion*2)){
				switch(tick){				
				case 1:
				case 3:
				case 5:
					this.disparo(pistola,playerIn,worldIn);
					break;
				default:
				}
			}
			break;
		case 2:
			if((tick!=0)&(tick%2==0)&(tick<(municion*2)+1)){
				if(tick%2==0){
				this.disparo(pistola,playerIn,worldIn);}
			}
			break;								
		}
		
      
        
        }
        
        
    }
    
    /**
     * Runs after the use ends, and deducts rounds to match the shots onUsingTick fired for the
     * tick reached.
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
    	int tick = 1000-timeLeft;
    	int ciclo = 8;
    	if (!worldIn.field_72995_K){
    		
    		int municion = util.getInttag(pistola, "municion");
    		int equipado = util.getInttag(pistola, "tipocargador");
    		int tipodisparo = util.getInttag(pistola, "tipodisparo");
    		boolean enable = util.getBooleantag(pistola, "enable");
    		// A pistol with "enable" false returns without any deduction or refill handling.
    		if(!enable){return;}
    		// Rebuilds the weapon named by "tipoDePistola" with its stored metadata and the same
    		// tag compound. The result is put in slot field_70461_c of field_71071_by.
    		if(esUnDummy()){
    			if(playerIn instanceof EntityPlayer){
    			NBTTagCompound p00Compound = pistola.func_77978_p();
    			int tipoDePistola = util.getInttag(pistola, "tipoDePistola" ); 
    			int metadata = util.getInttag(pistola, "metadata" ); 
          		ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);
				int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
				((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
				return;
    			}}
    			int accion = util.getInttag(pistola, "accion");
    			if(accion>1){enable=false;}
    		if(enable&(municion>0)){
    			// Mode 1 released at tick 4 deducts 2, for shots at 1 and 3, and from tick 6 on it
    			// deducts 3. Mode 2 released at tick 7 deducts 3, for shots at 2, 4 and 6. The
    			// result is floored at 0.
    			switch(tipodisparo){
    			case 0:
    				municion = municion - 1;
    				break;
    			case 1:
    				if(tick<6){
        				municion = municion - (tick/2); 
        			}
        			else {municion = municion - 3;}
    				break;
    			case 2:
    				municion = municion - (tick/2); 
    				break;
    			}
    			if(municion<0){
    				municion=0;
    			}
				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);
        	}
        	// With enchantment field_77342_w, a count of 1 or less is reset to full capacity.
        	if((municion<=1)&(EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)){
        		int municionmaxima = util.getInttag(pistola, "municionmaxima");
        		municion = municionmaxima;
    			util.setInttag(pistola, "municion", municionmaxima);
        	}
        	// At 1 round or fewer, autoRefill is turned on by enchantment field_77349_p or by
        	// Mercenary.getAutoreload(). It is turned off when neither holds, but the check uses
        	// the value read first, so a flag set in this call is not cleared in the same call.
        	if(municion<=1){
        		boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
        		if(!(autoRefill)){
	        		if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0){
	        			util.setBooleantag(pistola, "autoRefill", true);
	        		}
	        		if(Mercenary.getAutoreload()){util.setBooleantag(pistola, "autoRefill", true);}
        		}
        		if((autoRefill) & (!Mercenary.getAutoreload()) & (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0)){
	        			util.setBooleantag(pistola, "autoRefill", false);
	        		}
    		}
    		// An empty pistol requests a magazine replacement, which func_77663_a handles on a
    		// later tick.
    		if(municion<1){util.setBooleantag(pistola, "reemplazar", true);}
    		util.setBooleantag(pistola, "enable", true);
    	}
    }
	
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
    	// Passes timeLeft 0, meaning tick 1000: mode 1 then deducts 3 rounds and mode 2 deducts
    	// everything.
    	if (!worldIn.field_72995_K){this.func_77615_a(pistola, worldIn, playerIn, 0);util.setBooleantag(pistola, "enable", true);}
        return pistola;
    }

	public int func_77626_a( ItemStack stack)
    {
        // Must stay at 1000, since every tick calculation subtracts from this value.
        return 1000;
    }

    
    public EnumAction func_77661_b( ItemStack stack)
    {
        return EnumAction.NONE;
    }
    
    
	@Override
	public void func_77622_d(ItemStack pistola, World worldIn,
			EntityPlayer playerIn) {
		// Re-initializes unconditionally, so every tag is reset and a new serial is drawn.
		this.intialize(pistola);
		
	}
	/**
	 * Metadata 1–5 gives capacity 7 with magazine 1, 6–10 gives 14 with magazine 2, and 11–15
	 * gives 24 with magazine 3. Within each group of five: empty, full standard, full type 2, full
	 * type 3, and random. For example, metadata 9 gives 14 rounds of type 3. Any other metadata
	 * means no magazine and 0 rounds.
	 */
	public static void intialize(ItemStack pistola){
		int mm = 0;
        int tc = 0;
		switch(pistola.func_77960_j()){
		case 1: case 2: case 3: case 4: case 5: mm = 7; tc = 1; break;
		case 6: case 7: case 8: case 9: case 10: mm = 14; tc = 2; break;
		case 11: case 12: case 13: case 14: case 15: mm = 24; tc = 3; break;
		default: mm=0; tc=0; break;
		}
		int m  = 0;
		int tm = 0;
		switch(pistola.func_77960_j()){
		case 1: case 6: case 11: m = 0; tm = 1; break;
		case 2: case 7: case 12: m = mm;tm = 1; break;
		case 3: case 8: case 13: m = mm;tm = 2; break;
		case 4: case 9: case 14: m = mm;tm = 3; break;
		// The count is truncated, so it ranges from 0 to mm-1 and is never full; the ammo type is
		// 1 or 2.
		case 5: case 10: case 15: m = (int) (Math.random()*mm); tm = ((int) (Math.random()*2)+1); break;
		default: m = 0; break;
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
        
        // A second, "l"-prefixed set of tags; in this class only cargarSuspencionDeRedstone gives
        // "lmunicion" a nonzero value.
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
        
        // shouldCauseReequipAnimation compares this serial, so tag changes on the same stack do
        // not replay the equip animation.
        util.setInttag(pistola, "numerodeserie",util.getSerialAlHazar());
        int metadata = pistola.func_77960_j();
        util.setInttag(pistola, "metadata",metadata);
        
        util.setInttag(pistola, "accion",0);			
        util.setInttag(pistola, "limite",20);
      	util.setInttag(pistola, "ciclos",20);
      	util.setBooleantag(pistola, "enable", true);
      	util.setBooleantag(pistola, "stapp", false);	
        util.setBooleantag(pistola, "extraer", false);	
        util.setBooleantag(pistola, "reemplazar", false);
    	// Makes func_77659_a and onEntitySwing skip initialization from now on.
    	util.setBooleantag(pistola, "inicializado", true);
        util.setBooleantag(pistola, "autoRefill", false);
        
        
        util.setBooleantag(pistola, "cortando", false);
        int array[] = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);
        // disparo passes this array to every bullet through setIgnorar.
        int ignorar[] = {-2};
        util.setIntArraytag(pistola, "ignorar", ignorar);
        // This is the value that func_77615_a's replace branch gives to
        // armasDisparables.demeLaPistola.
        util.setInttag(pistola, "tipoDePistola",13);
        
        
	}
	@Override
	public int func_77619_b()
    {
        return 1;
    }
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
   {
        int oldStackSN=util.getInttag(oldStack, "numerodeserie");
        int newStackSN=util.getInttag(newStack, "numerodeserie");
        // Ammo, action and flag updates keep the serial unchanged, so they do not restart the
        // equip animation; only a different serial does.
        if(oldStackSN==newStackSN){
       	 return false;
        }
        else{
       	 return true;
        }
   }
	@Override
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)
    {
		// Adds four lines in this order: count, magazine description, fixed hint and ammo
		// description. A type with no case leaves its line empty.
		int municion = util.getInttag(pistola, "municion");
		String lore = "municion="+municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines 5728 whith 5.7x28mm Munition";
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		switch (tipomunicion){
		case 1:
			lore2 = " Standar 5.7x28mm munition";
			break;
		case 2:
			lore2 = "RedStone 5.7x28mm munition";
			break;
		case 3:
			lore2 = "Obsidian 5.7x28mm munition";
			break;
			default:
				break;
		}
		int equipado = util.getInttag(pistola, "tipocargador");
		switch(equipado){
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
			lore0 = "Long P90 Magazine";
			break;
		}
		
        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
    }

}
