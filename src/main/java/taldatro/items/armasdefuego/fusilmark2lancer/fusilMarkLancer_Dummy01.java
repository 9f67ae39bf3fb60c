/*
 * Implements a rifle item whose state lives entirely in integer and boolean tags on its ItemStack,
 * read and written through util: magazine type, ammo counts, firing mode, and an 'accion' state
 * with a 'limite'/'ciclos' tick window. On the server, func_77663_a runs the state machine on each
 * tick the stack is selected. It swaps magazines in an inventory array that util loads and saves,
 * and it starts left-hand cutting or redstone reloads. On the client, getModel turns that state
 * and a shared counter in NotificationMercenaria into a model index, and sends the 'accion=9',
 * 'lmuni_' and 'stapp' messages to the server. Holding right click fires bullets from onUsingTick,
 * and releasing replaces the stack with the gun from armasDisparables.demeLaPistola and charges
 * the spent ammo.
 */
package taldatro.items.armasdefuego.fusilmark2lancer;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.items.armasdefuego.cargador55645.cargador55645;
import taldatro.items.armasdefuego.tickHandlerArmas;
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
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * Extends ItemBow so that the use-duration, using-tick and release hooks give a hold-to-fire
 * cycle; all per-gun data sits on the stack, and the class keeps only static sound and model
 * strings.
 */
public class fusilMarkLancer_Dummy01 extends ItemBow {

	/**
	 * Registration with GameRegistry happens inside the constructor, so creating an instance is
	 * also what registers the item under this name; the prefixed string goes to func_77655_b and
	 * the creative tab is Mercenary.herramientas.
	 */
	public fusilMarkLancer_Dummy01() {
		String name="fusilMarkLancer_Dummy01";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
		}
	
	/**
	 * Prefix for every model location chosen in getModel, which appends suffixes such as _SC,
	 * _CC_A02 or _CG_LA04.
	 */
	public static String base="modmercenario:fusilmarklancer/fusilMarkLancer";
	static String soundUnload="modmercenario:fusilM4A1_unload";
	static String soundReload="modmercenario:fusilM4A1_unload";
	static String soundLReload="modmercenario:suspencionderedstoneActivada";
	/**
	 * Static fields initialize in textual order, so this alias works only because soundLReload is
	 * declared above it; moving it below would leave this field null.
	 */
	static String soundLUnload=fusilMarkLancer_Dummy01.soundLReload;
	static String soundDisparo00="modmercenario:fusilM4A1_disparo";
	static String soundDisparo01="modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00="modmercenario:sierra_encendida";
	static String soundLDisparo01="modmercenario:sierra_cortando";
	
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
	 * A new array is built on each call, and its order matters: ponerUnCargador turns index pc
	 * into ammo type pc+1, so standard is 1, redstone 2 and obsidian 3, matching the tipomunicion
	 * cases in disparo and the tooltip.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas={
				TaldaTroItems.bala55645mm_Standar,
				TaldaTroItems.bala55645mm_Redstone,
				TaldaTroItems.bala55645mm_Obsidiana
		};
		return municionesAdmitidas;
		}
	
	/**
	 * Only magazines whose own tipocargador tag is 3 are accepted; ponerUnCargador compares each
	 * candidate magazine against every entry of this array.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos={3};
		return tiposDeCargadorAdmitidos;
	}
	
	/**
	 * The tc argument is ignored; every magazine type maps to the same cargador55645 item.
	 */
	public static Item getCargadorAdmitido(int tc){
		return TaldaTroItems.cargador55645;
		}
	
	/**sacar*/
	static int[] getResourcesArraySacar(int a){
		// Frame indices for pulling the old magazine out, indexed by animation tick; each magazine
		// type a adds 20, so a=2 walks 43 to 47, which getModel maps to _CL_A00 through _CL_A04.
		// Any a other than 1 to 3 keeps the base 3..7 sequence.
		int[] array={3,3,3,4,5,5,6,7,7,7,7,7};
		switch (a) {
		case 1:
			int[] array1={23,23,23,24,25,25,26,27,27,27,27,27};
			array=array1;
			break;
		case 2:
			int[] array2={43,43,43,44,45,45,46,47,47,47,47,47};
			array=array2;
			break;
		case 3:
			int[] array3={63,63,63,64,65,65,66,67,67,67,67,67};
			array=array3;
			break;

		default:
			break;
			
			}
		return array;
	
		
	}
	
	/**meter*/
	static int[] getResourcesArrayMeter(int a){
		// Same layout as the removal frames but played backwards, 7 down to 3 plus 20 per type,
		// for inserting the new magazine. The default array has 10 entries, so getTextura's clamp
		// returns its last value, 7, for offsets 10 and 11.
		int[] array={3,3,3,4,5,5,6,7,7,7};
		switch (a) {
		case 1:
			int[] array4={27,27,27,26,25,25,24,23,23,23,23,23};
			array=array4;
			break;
		case 2:
			int[] array5={47,47,47,46,45,45,44,43,43,43,43,43};
			array=array5;
			break;
		case 3:
			int[] array6={67,67,67,66,65,65,64,63,63,63,63,63};
			array=array6;
			break;

		default:
			break;
			
			}
		return array;
	
		
	}
	
	static int[] getRedstoneArray(int r){
		// Twenty frames, four ticks per step, going from 13 to 17 plus 20 per magazine type;
		// getModel maps these to the _LA00 to _LA04 models of the redstone reload.
		int[] array={13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
		
		switch (r) {
		case 1:
			int[] array1={33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
			array=array1;
			break;
		case 2:
			int[] array2={53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
			array=array2;
			break;
		case 3:
			int[] array3={73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
			array=array3;
			break;
	

		default:
			break;
			
			}
		return array;
	}
	/**
	 * 
	 * @param accion sacar=2, meter=3, reemplazo=4, 5=disparo
	 */
	static int getTextura(int accion,int tick,ItemStack pistola){
		// Chooses the model index for a timed action from the tick within its cycle. For actions
		// 2, 3 and 4, ticks 0-9 play the removal frames of the previous magazine
		// (tipocargadorAntes) and later ticks play the insertion frames of the current one at
		// tick-10; for example, tipocargadorAntes=3 and tipocargador=1 give 65 at tick 4 and 27 at
		// tick 12.
		int tipocargador=util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes=util.getInttag(pistola, "tipocargadorAntes");
		
		if(accion==2|accion==3|accion==4){
		if (tick<10){
			int[] resources=getResourcesArraySacar(tipocargadorAntes);
			int resourcesSize=resources.length;
			// Ticks past the end of the array clamp to the final frame instead of throwing.
			if (tick<resourcesSize)
		return resources[tick];
			else
		return resources[resourcesSize-1];
		}
		if(tick>9){
			int[] resources=getResourcesArrayMeter(tipocargador);
			int resourcesSize=resources.length;
			if (tick-10<resourcesSize)
				return resources[tick-10];
			else
		return resources[resourcesSize-1];
		}	}
		
		// Action 5 is left-hand cutting: 11 or 12 plus 20 per magazine type, depending on the
		// 'cortando' tag, so tipocargador=2 with cortando gives 52, the _CL_Ldisparo01 model.
		if(accion==5){
		boolean cortando=util.getBooleantag(pistola, "cortando");
		if (cortando)	
		return 12+(tipocargador*20);
		else
		return 11+(tipocargador*20);
		}
		// Action 7 plays the redstone reload only during the first 20 ticks; from tick 20 on it
		// falls through to the final return of 0.
		if(accion==7&tick<20){
			int[] resources=getRedstoneArray(tipocargador);
			int resourcesSize=resources.length;
			if (tick<resourcesSize)
				return resources[tick];
			else
		return resources[resourcesSize-1];
			
			}
		// Action 10, the wasted-time wait, shows the still model for the current magazine: 0, 20,
		// 40 or 60.
		if(accion==10){
		return tipocargador*20;}
	// Every other action, including 9, yields 0, the _SC model.
	return 0;
	}

	//descuenta tiempo
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot,boolean isSelected) {
		// Advances the action state only while the stack is the selected item and only on the
		// server side, the same world flag that func_77615_a labels as server. An idle stack
		// (accion 0) starts a removal, insertion or replacement; actions 9 and 5 drive the
		// left-hand tool; a true 'stapp' tag ends whatever action is running.
		if(isSelected&!worldIn.field_72995_K){
		boolean enable=util.getBooleantag(pistola, "enable");
		int accion=util.getInttag(pistola, "accion");
		int tipocargador=0;
		int tipocargadorcambio=0;
		int tipodisparo=0;
		int municion=0;
		boolean stapp=util.getBooleantag(pistola, "stapp");
		//inicia el ciclo de descuento de tiempo
		if (accion==0){
		// Magazine, mode and ammo are read only in the idle state; in every other state these
		// locals stay 0.
		tipocargador=util.getInttag(pistola, "tipocargador");
		tipodisparo=util.getInttag(pistola, "tipodisparo");
		municion=util.getInttag(pistola, "municion");
		tipocargadorcambio=util.getInttag(pistola, "tipocargadorcambio");
		
		boolean extraer=util.getBooleantag(pistola, "extraer");
		boolean reemplazar=util.getBooleantag(pistola, "reemplazar");
		boolean perderTiempo=false;
		// 'extraer' is set by onEntitySwing; with no magazine in the gun it inserts one, and with
		// a magazine it pulls that one out.
		if (accion==0&extraer){
				
			//un cargador
			if(tipocargador==0){	
				// Empty gun: ponerUnCargador is called with intercambiar true and action 3, so on
				// success it writes accion 3 and the new magazine data to the stack itself; the
				// local only steers the rest of this tick.
				boolean autoRefill=util.getBooleantag(pistola, "autoRefill");
				int tipocargadordeseado=util.getInttag(pistola, "tipocargador");
				if (  ponerUnCargador(playerIn,pistola,autoRefill,true,3) ){
					accion=3;
					}else{
					perderTiempo=true;
					}
			}
			//not elseif
			if (tipocargador!=0){
				int tca=util.getInttag(pistola, "tipocargador");
				// On success sacarElCargador writes accion 2, the old type and a 20-tick window;
				// without a free slot the tick is wasted instead.
				if (  sacarElCargador(playerIn,pistola,2)  ){
					accion=2;
					if(tca>0)
					worldIn.func_72956_a(playerIn, soundUnload, (float) 0.8, (float) 0.8);
					}else
					perderTiempo=true;
			}
		}
		// 'reemplazar' is set by func_77615_a when the ammo reaches 0. The accion==0 guard gives
		// precedence to a removal or insertion already started this tick.
		if (accion==0&reemplazar){
			int tca=util.getInttag(pistola, "tipocargador");
		boolean autoRefill=util.getBooleantag(pistola, "autoRefill");
			// Called with intercambiar false, so when the gun already holds a magazine only a
			// loaded one, or an empty one refilled by autoRefill, is swapped in.
			if (  ponerUnCargador(playerIn,pistola,autoRefill,false,4) ){
				if(tca>0)
				worldIn.func_72956_a(playerIn, soundUnload, (float) 0.8, (float) 0.8);
				accion=4;
			}else{
				//no hay un reemplazo disponible
				perderTiempo=true;
			}
		}
		
		//se desperdicia el tiempo
		if (accion==0&perderTiempo){
			accion=10;
			util.setInttag(pistola, "accion", accion);
			int tipocargadorAntes=util.getInttag(pistola, "tipocargador");
			util.setInttag(pistola, "limite", 20);
			util.setInttag(pistola, "ciclos", 20);
			}
	}
		// Action 9 is the value getModel sends as 'accion=9' when the left button is pressed while
		// idle. With left-side ammo, one cut is made and action 5 starts with a 10-tick window;
		// otherwise an activated redstone suspension is consumed to start action 7, and if none is
		// found no tag is changed here.
		if (accion==9){
		int ltipocargador=util.getInttag(pistola, "ltipocargador");
		int ltipodisparo=util.getInttag(pistola, "ltipodisparo");
		int lmunicion=util.getInttag(pistola, "lmunicion");
		
		if (lmunicion>0){
		disparoIzq(worldIn,playerIn,pistola);
		accion=5;
		util.setInttag(pistola, "accion", accion);
		util.setInttag(pistola, "limite", 10);
		util.setInttag(pistola, "ciclos", 10);
		}else{
			if(cargarSuspencionDeRedstone(playerIn,pistola)){
			accion=7;	
			worldIn.func_72956_a(playerIn, soundLReload, (float) 0.8, (float) 0.8);
			}
			
			
		}
		}
		// In action 5 a cut is made on every selected server tick; on the tick that moved from 9
		// to 5, this means disparoIzq runs twice.
		if(accion==5){
			boolean cortando=util.getBooleantag(pistola, "cortando");
			disparoIzq(worldIn,playerIn,pistola);
		}
			
	// 'stapp' ends the action: insertions and replacements (case 3 falls through to 4) play the
	// reload sound if a magazine is now in the gun, then every request flag is cleared and accion
	// returns to 0.
	if (stapp){
		switch (accion) {
		case 2:
			//sacando
			break;
		case 3:
			//se metio
		case 4:
			//reemplazo
				tipocargador=util.getInttag(pistola, "tipocargador");
				if (tipocargador>0)
				worldIn.func_72956_a(playerIn, soundReload, (float) 0.8, (float) 0.8);
			break;
		case 0:
			//listo para disparo
			break;
		default:
			break;
		}		
		// extraer and reemplazar are cleared together with accion, so the same request cannot
		// restart an action on the next tick.
		util.setBooleantag(pistola, "stapp", false);
		util.setInttag(pistola, "accion", 0);
		util.setBooleantag(pistola, "extraer",false);
		util.setBooleantag(pistola, "reemplazar", false);
		}
	}
	
	}
	
	/**intercambiar ignora tca y mete un cargador resetea a 20 ciclos
	 * */
	public static boolean ponerUnCargador(Entity playerIn,ItemStack pistola00,boolean autoRefill,boolean intercambiar,int accion){
		// Swaps a magazine from the holder's inventory into the gun. It scans an inventory array
		// loaded by util for the first loaded accepted magazine and the first empty one; with
		// autoRefill it also indexes ammo stacks by type, and an empty magazine can be refilled
		// from them first. On success, the gun's current magazine, if any, takes the freed slot,
		// the new magazine's data is copied into the gun's tags, and the array is written back.
		// autoRefill forces intercambiar to true.
		if(autoRefill) intercambiar=true;
		boolean funciono=false;
		int tca=util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
				EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
				// All changes go into this array, and escribirInventarioToNBT writes it back only
				// when a magazine was actually swapped; a failed attempt leaves the inventory as
				// it was read.
				ItemStack[] ghostInventory=util.leerInventarioFromNBT(shootingEntity);
				int ghostInventorySize=ghostInventory.length;
				int cargadorVacio=-1;
				int cargadorListo=-1;
				int municionLista=-1;
				Item[] municionesAdmitidas=getMunicionesAdmitidas();
				int[] tiposDeCargadorAdmitidos=getTiposDeCargadorAdmitidos();
				Item cargador=getCargadorAdmitido(0);
				ArrayList<Integer> municionListaT1=new ArrayList<Integer>();
				ArrayList<Integer> municionListaT2=new ArrayList<Integer>();
				ArrayList<Integer> municionListaT3=new ArrayList<Integer>();
				boolean breakTheLoop=false;
				for (int i=0;i<ghostInventorySize;i++){
					ItemStack ghostItemStack=ghostInventory[i];
					Item ghostItem=null;
					if (ghostItemStack!=null){
						ghostItem=ghostItemStack.func_77973_b();
						// A magazine counts only if its own tipocargador tag is accepted; the
						// first loaded one (municion>0) and the first empty one each keep their
						// slot index.
						if (ghostItem==cargador){
							for (int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++){
								int tipocargador=util.getInttag(ghostItemStack, "tipocargador");
								if (tipocargador==tiposDeCargadorAdmitidos[pc]){
								int municion=util.getInttag(ghostItemStack, "municion");
									if (municion>0){
										if (cargadorListo<0){
											cargadorListo=i;
											breakTheLoop=true;
										}
									}else{
										if (cargadorVacio<0){
											cargadorVacio=i;
										}
									}
								}
							}
						}
						// With autoRefill, every slot is checked against the accepted ammo items:
						// matching slots go into the list for type pc+1, and municionLista keeps
						// the first ammo slot of any type.
						if(autoRefill){
							for (int pc=0;pc<municionesAdmitidas.length;pc++){
								Item mpc=municionesAdmitidas[pc];
								if (mpc!=null)
									if (ghostItem==mpc){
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
										if (municionLista<0){municionLista=i;}
								}}
						}
					}
					// Without autoRefill, setting i to the size stops the scan right after the
					// first loaded magazine; with autoRefill the whole inventory is scanned for
					// ammo.
					if (breakTheLoop&(!autoRefill))i=ghostInventorySize;
				}
	
	int stackSize1=0;
	int stackSize2=0;
	int stackSize3=0;
	//muntiplicidad de Items
	if(autoRefill){
		for (int m=0;m<municionListaT1.size();m++){
			stackSize1+=(ghostInventory[municionListaT1.get(m)].field_77994_a);
		}
		for (int m=0;m<municionListaT2.size();m++){
			stackSize2+=(ghostInventory[municionListaT2.get(m)].field_77994_a);
		}
		for (int m=0;m<municionListaT3.size();m++){
			stackSize3+=(ghostInventory[municionListaT3.get(m)].field_77994_a);
		}
	}
	
	
	
	
	ItemStack cargadordeReemplazo=null;
	ItemStack cargadorenelArma=null;		
	// crearCargador rebuilds the magazine currently in the gun as an item from the gun's tags, so
	// it can go into the slot the new magazine leaves; with no magazine it stays null.
	int tipocargador=util.getInttag(pistola00, "tipocargador");
	if (tipocargador>0){
		int tipomunicion=util.getInttag(pistola00, "tipomunicion");
		int municion=util.getInttag(pistola00, "municion");
		cargadorenelArma=cargador55645.crearCargador(tipocargador,tipomunicion,municion);
	}
	//solo se usa para autorefill... el normal ya cumplio su funcion
	if (!intercambiar&tipocargador>0){cargadorVacio=-1;}
	
	
	// Refill path: no loaded magazine was found, autoRefill is on, and an empty accepted magazine
	// is available. At least one ammo stack (municionLista) is needed; otherwise nothing is
	// refilled.
	if(cargadorListo<0&autoRefill&cargadorVacio>-1){
		if (municionLista>-1){
			cargadordeReemplazo=ghostInventory[cargadorVacio];
			int ctipomunicion=util.getInttag(cargadordeReemplazo, "tipomunicion");
			int cmunicion=util.getInttag(cargadordeReemplazo, "municion");
			int cmunicionmaxima=util.getInttag(cargadordeReemplazo, "municionmaxima");
			// Rounds still missing from the magazine; for example, municionmaxima 99 and municion
			// 0 give 99.
			int municionNecesaria=cmunicionmaxima-cmunicion;
			int municionDisponible=0;
			ArrayList<Integer> municionAUsar=new ArrayList<Integer>();
			int tipomunicionAU=0;
			// The magazine keeps its current ammo type when that type is in stock; otherwise
			// tipomunicionAU stays 0 and the type of the first ammo slot found is used instead.
			switch (ctipomunicion) {
			case 1:
				if (stackSize1>0){tipomunicionAU=1;}
				break;
			case 2:
				if (stackSize2>0){tipomunicionAU=2;}
				break;
			case 3:
				if (stackSize3>0){tipomunicionAU=3;}
				break;

			default:
				break;
			}
			
			if (tipomunicionAU==0){
				ItemStack municionStack=ghostInventory[municionLista];
				if (municionStack!=null){
					Item municionItem=municionStack.func_77973_b();
				for (int pc=0;pc<municionesAdmitidas.length;pc++){
					Item mpc=municionesAdmitidas[pc];
					if (mpc!=null)
						if (mpc==municionItem){
							tipomunicionAU=pc+1;
					}}
				}
			}
			switch (tipomunicionAU) {
			case 1:
				municionAUsar=municionListaT1;
				break;
			case 2:
				municionAUsar=municionListaT2;
				break;
			case 3:
				municionAUsar=municionListaT3;
				break;

			default:
				break;
			}
			//recojo la municion				
			ItemStack stackT=null;
			int stackTSize=0;
			
			int municionAUsarSize=municionAUsar.size();
			// Ammo is taken from stacks in slot order until the need is met. Needing 99 with two
			// stacks of 64: the first loses all 64, leaving 35 needed; the second loses 35, and
			// the loop ends.
			for (int mu=0;mu<municionAUsarSize;mu++){
			stackT=ghostInventory[municionAUsar.get(mu)];
			stackTSize=stackT.field_77994_a;
			if (stackTSize>=municionNecesaria){
			ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT, municionNecesaria);	
			municionDisponible+=municionNecesaria;
			municionNecesaria=0;	
			}else{
			ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT, stackTSize);
			municionDisponible+=stackTSize;
			municionNecesaria-=stackTSize;}
			if (municionNecesaria<1)mu=municionAUsarSize;
			}
				//modifico la municion dentro del cargador de reemplazo
				util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
				// The magazine's ammo type is overwritten with the type drawn, and the new count
				// is capped at its municionmaxima.
				int municionAcargar=cmunicion+municionDisponible;
				if (municionAcargar>cmunicionmaxima){
					municionAcargar=cmunicionmaxima;
				}
				util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
				ghostInventory[cargadorVacio]=cargadordeReemplazo;	
			// The refilled magazine now counts as the loaded one, so the swap below picks it.
			cargadorListo=cargadorVacio;
			}else
			{
			// No ammo at all: if the gun already holds a magazine, the empty one is dropped from
			// consideration, so no swap happens.
			if (tipocargador>0){cargadorVacio=-1;}
				
			}
		}
		
	
				// A loaded magazine is preferred over an empty one; the gun's old magazine, or
				// null when it had none, goes into the same slot.
				if (cargadorListo>-1){
					cargadordeReemplazo=ghostInventory[cargadorListo];
					ghostInventory[cargadorListo]=cargadorenelArma;
				}else{
					if (cargadorVacio>-1){
						cargadordeReemplazo=ghostInventory[cargadorVacio];
						ghostInventory[cargadorVacio]=cargadorenelArma;			
					}					
				}
				
				
				// The gun takes over the incoming magazine's type, ammo type and count.
				// tipocargadorAntes keeps the old type so getTextura can animate removing it, and
				// limite and ciclos open a 20-tick window for the given action.
				if (cargadordeReemplazo!=null){	
					int rtipocargador=util.getInttag(cargadordeReemplazo, "tipocargador");
					util.setInttag(pistola00, "tipocargador",rtipocargador);
					int rtipomunicion=util.getInttag(cargadordeReemplazo, "tipomunicion");
					util.setInttag(pistola00, "tipomunicion", rtipomunicion);
					int rmunicion=util.getInttag(cargadordeReemplazo, "municion");
					util.setInttag(pistola00, "municion", rmunicion);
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
	
	
	
	/**saca el cargador del arma a un espacio vacio del inventario*/
	private boolean sacarElCargador(Entity playerIn,ItemStack pistola00,int accion){
	// Moves the gun's magazine into an empty inventory slot. For a player the slot range drops the
	// last four entries, and it starts at index 6 when armasDisparables.tieneBolsillos reports
	// pockets on the item from func_71124_b(3). On success the gun's tipocargador and municion
	// become 0, while tipomunicion is left as it was.
	boolean funciono=false;
	int tca=util.getInttag(pistola00, "tipocargador");
	if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem=shootingEntity.func_71124_b(3);
			int inventarioSize=0;
				ItemStack[] ghostInventory=util.leerInventarioFromNBT(shootingEntity);
				int ghostInventorySize=ghostInventory.length;
				if(playerIn instanceof EntityPlayer)ghostInventorySize-=4;
				int startFrom=0;
				if (chestItem!=null){
				inventarioSize=armasDisparables.tieneBolsillos(chestItem);
					if (inventarioSize>0){
						startFrom=6;}
				}
			
			int espacioVacioU=-1;
			int espacioVacioP=-1;
			//buscando donde meter el cargador
			boolean breakTheLoop=false;
			for (int i=startFrom;i<ghostInventorySize;i++){
				ItemStack ghostItemStack=ghostInventory[i];
				Item ghostItem=null;
				
					// The scan runs over the whole range, so espacioVacioU ends as the last empty
					// slot, which is the one used; espacioVacioP holds the first.
					if(ghostItemStack==null){
						if (espacioVacioP<0){
						espacioVacioP=i;
						}
							espacioVacioU=i;
						
					}
					if (breakTheLoop)i=ghostInventorySize;
				}
			ItemStack cargadordeReemplazo=null;
			ItemStack cargadorenelArma=null;
			
			
			// With no empty slot nothing changes and false is returned, which func_77663_a turns
			// into the wasted-time action.
			if(espacioVacioU>-1){
						int tipocargador=util.getInttag(pistola00, "tipocargador");
						int tipomunicion=util.getInttag(pistola00, "tipomunicion");
						int municion=util.getInttag(pistola00, "municion");
						cargadorenelArma=cargador55645.crearCargador(tipocargador,tipomunicion,municion);
						util.setInttag(pistola00, "tipocargador", 0);
						util.setInttag(pistola00, "municion", 0);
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

	
	
	public static boolean cargarSuspencionDeRedstone(Entity playerIn,ItemStack pistola00){
	// Consumes the first activated redstone suspension in the same slot range as sacarElCargador
	// and replaces it in place with the botellaVacia stack. It then loads 5000 left-side ammo and
	// sets action 7 with a 20-tick window. When no suspension is found, it returns false and
	// writes nothing.
	boolean funciono=false;

	if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem=shootingEntity.func_71124_b(3);
			int inventarioSize=0;
				ItemStack[] ghostInventory=util.leerInventarioFromNBT(shootingEntity);
				int ghostInventorySize=ghostInventory.length;
				if(playerIn instanceof EntityPlayer)ghostInventorySize-=4;
				int startFrom=0;
				if (chestItem!=null){
				inventarioSize=armasDisparables.tieneBolsillos(chestItem);
					if (inventarioSize>0){
						startFrom=6;}
				}
			
			int suspencioRedS=-1;
			boolean breakTheLoop=false;
			for (int i=startFrom;i<ghostInventorySize;i++){
				ItemStack ghostItemStack=ghostInventory[i];
				Item ghostItem=null;
					if(ghostItemStack!=null){
						ghostItem=ghostItemStack.func_77973_b();
						if(ghostItem==TaldaTroItems.suspensionderedstoneActivada){
							suspencioRedS=i;
							breakTheLoop=true;
						
						}
					}
					if (breakTheLoop)i=ghostInventorySize;
				}
		int n=1;
		ItemStack botellaVacia= new ItemStack(Items.field_151069_bo,n,0);
		ItemStack cargadorenelArma=null;
			
		
		if(suspencioRedS>-1){
			int accion=7;
						util.setInttag(pistola00, "lmunicion", 5000);
						util.setInttag(pistola00, "accion", accion);
						util.setInttag(pistola00, "limite", 20);
						util.setInttag(pistola00, "ciclos", 20);
						ghostInventory[suspencioRedS]=botellaVacia;
						funciono=true;
						util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}
	
	

	
	
	/**
	 * Client-side model choice for the held gun. It turns the tag state and the use tick into an
	 * index, 20 per magazine type plus a frame offset, and maps that index to a model name. It
	 * also sends network messages, so these side effects happen on each call.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining){
	
	// Fallback location, kept for any index that has no case in the switch below.
	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");				
	// useRemaining counts down from the 1000-tick use duration, so tick counts up from 0; a value
	// of 0 would give 1000, which is reset to 0.
	int tick=1000-useRemaining;
	if(tick>999)tick=0;
	int texturajson=0;
	
	boolean enable=true;
	int tipocargador=util.getInttag(pistola, "tipocargador");
	int tipodisparo=util.getInttag(pistola, "tipodisparo");
	int municion=util.getInttag(pistola, "municion");
	int tipocargadorcambio=util.getInttag(pistola, "tipocargadorcambio");
	int accion=util.getInttag(pistola, "accion");
	
	
	// The default index is the still model of the current magazine type.
	texturajson=tipocargador*20;
	
	
	// Idle with ammo: muzzle-flash frame 1 follows the same firing ticks as onUsingTick for each
	// mode; mode 2 with municion 10 shows it on ticks 2, 4, up to 20. The magazine offset is added
	// afterwards, so tipocargador 3 at tick 4 gives 61, _CG_disparo.
	if(accion<=0&municion>0){
	//antes del disparo
	switch (tipodisparo) {
	case 0:
		switch (tick) {
		case 1:	texturajson=1;	break;
		case 2:	texturajson=1;	break;
		default:	texturajson=0;	break;}
		
	break;
	case 1:
		if(tick<municion*2){
		switch (tick) {
		case 1:	
		case 3:
		case 5:	texturajson=1;	break;
		default:	texturajson=0;	break;}
		}else{texturajson=0;}	
	break;
	case 2:
		if(tick< (municion*2)+1      ){
			boolean aux1=(tick!=0);
			boolean aux2=(tick%2==0);
			if(aux1&aux2){texturajson=1;}else{texturajson=0;}
		}else{texturajson=0;}	
		
	break;
	default:	
		break;
	}
	texturajson+=tipocargador*20;
	}
	/**disparo izquierdo con el boton del mouse*/
	if(accion<1&&Mouse.isButtonDown(0)&&Minecraft.func_71410_x().field_71462_r==null){
		Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
		accion=9;
		}
		// Timed actions read the shared counter from NotificationMercenaria; a negative value is
		// reset to 0 first.
		if(accion>1){
			int limite=util.getInttag(pistola, "limite");
			int ciclos=util.getInttag(pistola, "ciclos");
				int conteo100=NotificationMercenaria.getconteo100();
					if(conteo100<0){ NotificationMercenaria.setconteo100Zero(); conteo100=0;}
					// During cutting, holding the button rewinds the counter so the action never
					// reaches limite. After release, the amount from getlconteoAndSetToZero is
					// sent once as 'lmuni_' plus the number, since reading it also zeroes it.
					if (accion==5){
						if(Mouse.isButtonDown(0)){
							conteo100=0;	//rebobinar
						}else{
							int uso=NotificationMercenaria.getlconteoAndSetToZero();
							if(uso>0){
							Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" +uso));
							}}}
					// Counts beyond limite+1 restart at 0, so a counter left over from another
					// action cannot run past the frames.
					if (conteo100>limite+1){NotificationMercenaria.setconteo100Zero();conteo100=0;}
					// Frame tick inside the cycle; a count equal to ciclos maps to ciclos rather
					// than 0, so the last frame holds. With ciclos 20, a count of 19 gives 19, 20
					// gives 20, and 21 gives 1.
					int conteo101=conteo100%ciclos;
					if(conteo100==ciclos){conteo101=ciclos;}
					texturajson=0;
					texturajson=getTextura(accion,conteo101,pistola);
				// When the counter equals limite, the client sends 'stapp'; func_77663_a ends an
				// action once the stack's stapp tag is true.
				if(conteo100==limite)
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
	}
	
	
	
		// Index to model: each block of 20 is one magazine type, _SC, _CC, _CL and _CG for types 0
		// to 3. Offsets are 0 still, 1-2 firing, 3-7 magazine frames A00-A04, 11-12 cutting, and
		// 13-17 redstone LA00-LA04; block 0 reuses _SC and _SC_A00 for several offsets, and
		// indices with no case keep the initial location.
		switch (texturajson) {
		case 0:							modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");	break;
		case 1:							modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");	break;
		case 2:							modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");	break;
		case 3:							modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");	break;
		case 4:							modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");	break;
		case 5:							modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");	break;
		case 6:							modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");	break;
		case 7:							modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");	break;
		
		case 8:							modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");	break;
		case 9:							modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");	break;
		case 10:							modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");	break;
		case 11:							modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory");	break;
		case 12:							modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01", "inventory");	break;
		case 13:							modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00", "inventory");	break;
		case 14:							modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01", "inventory");	break;
		case 15:							modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02", "inventory");	break;
		case 16:							modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03", "inventory");	break;
		case 17:							modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04", "inventory");	break;
		case 18:							modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");	break;
		case 19:							modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");	break;
		
		
		case 20:							modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory");	break;
		case 21:							modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory");	break;
		case 22:							modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01", "inventory");	break;
		case 23:							modelresourcelocation = new ModelResourceLocation(base + "_CC_A00", "inventory");	break;
		case 24:							modelresourcelocation = new ModelResourceLocation(base + "_CC_A01", "inventory");	break;
		case 25:							modelresourcelocation = new ModelResourceLocation(base + "_CC_A02", "inventory");	break;
		case 26:							modelresourcelocation = new ModelResourceLocation(base + "_CC_A03", "inventory");	break;
		case 27:							modelresourcelocation = new ModelResourceLocation(base + "_CC_A04", "inventory");	break;
		case 31:							modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo", "inventory");	break;
			case 32:							modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01", "inventory");	break;
			case 33:							modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00", "inventory");	break;
			case 34:							modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01", "inventory");	break;
			case 35:							modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02", "inventory");	break;
			case 36:							modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03", "inventory");	break;
			case 37:							modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04", "inventory");	break;
		case 40:							modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory");	break;
		case 41:							modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory");	break;
		case 42:							modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01", "inventory");	break;
		case 43:							modelresourcelocation = new ModelResourceLocation(base + "_CL_A00", "inventory");	break;
		case 44:							modelresourcelocation = new ModelResourceLocation(base + "_CL_A01", "inventory");	break;
		case 45:							modelresourcelocation = new ModelResourceLocation(base + "_CL_A02", "inventory");	break;
		case 46:							modelresourcelocation = new ModelResourceLocation(base + "_CL_A03", "inventory");	break;
		case 47:							modelresourcelocation = new ModelResourceLocation(base + "_CL_A04", "inventory");	break;
		case 51:							modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo", "inventory");	break;
			case 52:							modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01", "inventory");	break;
			case 53:							modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00", "inventory");	break;
			case 54:							modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01", "inventory");	break;
			case 55:							modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02", "inventory");	break;
			case 56:							modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03", "inventory");	break;
			case 57:							modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04", "inventory");	break;
		case 60:							modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory");	break;
		case 61:							modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory");	break;
		case 62:							modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01", "inventory");	break;
		case 63:							modelresourcelocation = new ModelResourceLocation(base + "_CG_A00", "inventory");	break;
		case 64:							modelresourcelocation = new ModelResourceLocation(base + "_CG_A01", "inventory");	break;
		case 65:							modelresourcelocation = new ModelResourceLocation(base + "_CG_A02", "inventory");	break;
		case 66:							modelresourcelocation = new ModelResourceLocation(base + "_CG_A03", "inventory");	break;
		case 67:							modelresourcelocation = new ModelResourceLocation(base + "_CG_A04", "inventory");	break;
		case 71:							modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo", "inventory");	break;
			case 72:							modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01", "inventory");	break;
			case 73:							modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00", "inventory");	break;
			case 74:							modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01", "inventory");	break;
			case 75:							modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02", "inventory");	break;
			case 76:							modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03", "inventory");	break;
			case 77:							modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04", "inventory");	break;
	
		default:	break;
		
		}
	
	return modelresourcelocation;
}
	
	/**
	 * Returns the same string for every stack, whatever its metadata or tags.
	 */
	@Override
	public String func_77667_c(ItemStack stack) {
		return "fusilMark2Lancer";
	}
	
	
	/**
	 * Adds nothing to subItems, so this item lists no variants for the creative tab.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	{

	}
	
	/**
	 * Right click initializes a fresh stack and starts using it for the 1000 ticks from
	 * func_77626_a, which drives onUsingTick and the release hooks.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		boolean inicializado=util.getBooleantag(pistola, "inicializado");
		if (!inicializado)intialize(pistola);
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}
	
	/**
	 * Left swing: initializes a fresh stack and, when func_70093_af() is true, sets 'extraer' so
	 * the next selected server tick removes or inserts a magazine; util.fantasmaLeftClick is
	 * called either way.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		shootingEntity.func_130014_f_();
		boolean inicializado=util.getBooleantag(pistola, "inicializado");
		if (!inicializado)intialize(pistola);
		if (shootingEntity.func_70093_af()){util.setBooleantag(pistola, "extraer", true);}
		util.fantasmaLeftClick(shootingEntity,pistola);
		return false;
		}
	
	
/**
 * Fires one bullet on the server. Precision comes from the firing mode (1, 3 or 8, otherwise 10),
 * damage and hit count come from the ammo type, and a critical hit doubles damage. Enchantment
 * levels on the gun then add damage and knockback, and for redstone ammo only, fire.
 */
public static void disparo(ItemStack pistola,EntityLivingBase playerIn,World worldIn){
	
		if (!(worldIn.field_72995_K))
			{    
				
				
				EnchantmentHelper.func_77509_b(playerIn);
	
				int spell1=EnchantmentHelper.func_77517_e(playerIn);
				// R is 0 to 19 plus the holder's level from EnchantmentHelper.func_77517_e, so a
				// critical hit (R>19) needs that level above 0; at level 1 the chance is 1 in 20.
				int R=(int) (Math.random()*20); R+=spell1;
				//determinar balas
				int cantDeEntidadesAfectadas=1;
				float damageM=0F;
				float damageI=0F;
				float precision=10F;
				int tipomunicion=util.getInttag(pistola, "tipomunicion");
				int tipodisparo=util.getInttag(pistola,"tipodisparo");
				int[] ignorar=util.getIntArraytag(pistola, "ignorar");
				
					switch (tipodisparo) {
					case 0:
						precision=1F;
						break;
					case 1:
						precision=3F;
						break;
					case 2:
						precision=8F;
						break;

					default:
						break;
					}
					
				bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, playerIn,10F,precision);
				
				// Types 1 to 3 hit up to 2 entities with 4.5, 5 or 6 damage plus 0.5 damageI; any
				// other value sets all three to 0.
				switch (tipomunicion) {
				case 1://standar
					damageM=4.5F;
					damageI=0.5F;
					cantDeEntidadesAfectadas=2;
					break;
				case 2://Redstone
					damageM=5F;
					damageI=0.5F;
					cantDeEntidadesAfectadas=2;
					break;
				case 3://Obsidian
					damageM=6F;
					damageI=0.5F;
					cantDeEntidadesAfectadas=2;
					break;
	
				default:
					damageM=0F;
					damageI=0F;
					cantDeEntidadesAfectadas=0;
					break;
				}
				
				bala55645.setPrecision(precision);
				bala55645.setDamage(damageM);
				bala55645.setDamageI(damageI);
				bala55645.setCantDamage(cantDeEntidadesAfectadas);
				bala55645.setIgnorar(ignorar);
				if (R>19){
					bala55645.setIsCritical(true);
					// The critical hit doubles damage before the enchantment bonus, so the bonus
					// is not doubled: obsidian's 6 becomes 12, and a level-2 bonus adds 1.5 for
					// 13.5.
					bala55645.setDamage(bala55645.getDamage()*2.0f);}
				int spell=0;
				
				
				
				spell=EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
				if(spell>0){bala55645.setDamage(bala55645.getDamage()+((float)spell*0.5f)+0.5f);
				}
				spell=EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
				if(spell>0){bala55645.setKnockbackStrength(spell);}
				spell=EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
				// When both knockback enchantments are present, the later one's level wins.
				if(spell>0){bala55645.setKnockbackStrength(spell);}
				//sino fuiste cargado con fuego no deberias arder
				if(tipomunicion==2&(EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola)>0)){bala55645.setIsOnFire(true);}
				if(tipomunicion==2&(EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)>0)){bala55645.setIsOnFire(true);}
				// Type 0 only plays the empty sound and spawns nothing; every other type plays the
				// shot sound and spawns the bullet.
				if(tipomunicion==0){
					worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);
				}
				else{worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F); worldIn.func_72838_d(bala55645);}	
		
	}}
	
	/**
	 * Left-hand strike on the first entity from util.getAquienLeEstoyApuntando(worldIn,
	 * shootingEntity, 3, 3). When both that entity and the user are living, it zeroes
	 * field_70172_ad, field_70159_w and field_70179_y on the target, deals 0.25 through
	 * DamageSource.func_76358_a, then removes another 0.25 directly with func_70606_j. The sound
	 * plays only on render ticks divisible by 5, at 0.8 when cutting and 0.4 otherwise, because
	 * the else belongs to the inner if.
	 */
	public static boolean disparoIzq(World worldIn,Entity shootingEntity,ItemStack pistola){
		
		boolean cortando=false;
	
	ArrayList<Entity> entidades=util.getAquienLeEstoyApuntando(worldIn,shootingEntity,3,3);
	EntityLivingBase target=null;
	if(entidades.size()>0){
		if(entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
			
			cortando=true;
			target=(EntityLivingBase) entidades.get(0);
			target.field_70172_ad=0;
			target.field_70159_w=0;
			target.field_70179_y=0;
			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
		    float damageM=0.25F;//cualquier cosa ofendible por espadaso
			float damageI=0.25F;	//aquello que contiene armadura
			target.func_70097_a(damagesourceX, damageM);//golpe de espada
		    target.func_70606_j(target.func_110143_aJ() - damageI);
		}
		
	}
	//sonido de sierra cada 5 ciclos de render
	if(tickHandlerArmas.getRenderTick()%5==0)
	if(cortando)
	worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F,0.8F);
	else
	worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F,0.4F);
	
	// True only when a living target was struck in this call.
	return cortando;
	
	}
	
	//Cada ciclo mientras se mantiene el disparo
	@Override
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn,int count) { 
		// Runs on each tick while the use is held; tick counts up from 0 as count falls from 1000,
		// and firing is blocked while accion>2. Mode 0 fires once at tick 0. Mode 1 fires at ticks
		// 1, 3 and 5 while tick<municion*2, so municion 2 allows only 1 and 3. Mode 2 fires on
		// each even tick from 2 while tick<=municion*2, so municion 3 fires at 2, 4 and 6. The
		// ammo tag is not changed here; func_77615_a charges it on release.
		World worldIn=playerIn.func_130014_f_();
		int tick=1000-count;
		int ciclo=8;
		int municion=util.getInttag(pistola, "municion");
		int tipodisparo=util.getInttag(pistola,"tipodisparo");
		boolean enable=util.getBooleantag(pistola, "enable");
		
		int accion=util.getInttag(pistola, "accion");
		if(accion>2){enable=false;}
		
		if(municion>0&enable){
		   switch (tipodisparo) {
		   case 0:	//unitaria
			   if(tick==0)	disparo(pistola,playerIn,worldIn);
			break;
		case 1:	//rafaga
			if(tick<municion*2){
			  switch (tick) {
			  case 1:
			  case 3:
			  case 5:
			  disparo(pistola,playerIn,worldIn);
				break;
			default:
				break;
			}
			  break;
			}
			break;
		case 2:	//completa
			boolean aux1=(tick!=0);
			boolean aux2=(tick%2==0);
			boolean aux3=(tick<municion*2+1);
			if(aux1&aux2&aux3){
			   if(tick%2==0) 	disparo(pistola,playerIn,worldIn);
			}		break;   
		default:
			break;
		   }
		    
		}else{
			// With no ammo or while an action runs, the player's func_71034_by() is called on
			// every using tick.
			playerIn.func_71034_by();
		}
		
	
		
		}

	//Ejecutado cuando se suelta el disparo
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		
	// Release handler on the server: a disabled stack only rings the bell sound. Otherwise the
	// held stack is replaced by the real gun, and ammo is charged from the release tick. Mode 0
	// uses 1; mode 1 uses tick/2 below tick 6 and 3 from then on; mode 2 uses (tick-1)/2, so tick
	// 7 charges 3 for the shots at 2, 4 and 6.
	int tick=1000-timeLeft;
	int ciclo=8;
		if(!worldIn.field_72995_K){//servidor
					
			int municion=util.getInttag(pistola, "municion");
			int tipocargador=util.getInttag(pistola, "tipocargador");
			int tipodisparo=util.getInttag(pistola,"tipodisparo");
			
			util.fantasmaRigthClick(playerIn,pistola);
			boolean enable=util.getBooleantag(pistola, "enable");
			if(!enable){
				worldIn.func_72956_a(playerIn,"modmercenario:bell", 0.5F, 0.5F);
				return;
				}
			
		//el dummy se reemplaza por la pistola real con los mismos datos
		boolean dummy=true;
		// The held stack is always swapped for the real gun before the ammo is charged. The new
		// stack is built from the stored tipoDePistola and metadata tags and gets this stack's
		// whole tag compound, so ammo and magazine state carry over.
		if(dummy)
		if(playerIn instanceof EntityPlayer){
			NBTTagCompound p00Compound =pistola.func_77978_p();
			int tipoDePistola=util.getInttag(pistola, "tipoDePistola");
			int metadata=util.getInttag(pistola, "metadata");
			ItemStack pistola01= new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
			pistola01.func_77982_d(p00Compound);
			int slot=playerIn.field_71071_by.field_70461_c;
			playerIn.field_71071_by.func_70299_a(slot, pistola01);
			
		}
		
	
			int accion=util.getInttag(pistola, "accion");
			// While an action above 1 is running, no ammo is charged.
			if(accion>1){enable=false;}
			if(enable&municion>0){//si tengo municion dispare
			switch (tipodisparo) {
			   case 0:	municion--;		//unitaria
				break;
			case 1:	//rafaga
				if(tick<6){
				  municion-=tick/2;
				  break;
				}else{municion-=3;}
				break;
			case 2:	//completa
				municion-=((tick - 1)/2);
				break;   
			default:
				break;
			   }

			 if(municion<0)municion=0;
			util.setInttag(pistola, "municion", municion);
			util.setBooleantag(pistola, "enable", false);
			}
			// With that enchantment on the gun at a level above 0, a count of 1 or less is
			// refilled to municionmaxima.
			if(municion<=1&(EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0)){
				int municionmaxima=util.getInttag(pistola, "municionmaxima");
				municion=municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}
			// An empty gun sets 'reemplazar', so the next selected server tick in func_77663_a
			// tries to swap in a loaded magazine.
			if(municion<1){
				util.setBooleantag(pistola, "reemplazar", true);
				}
			
			// Every return except the bell path leaves 'enable' true, overriding the false set
			// inside the charge block.
			util.setBooleantag(pistola, "enable", true);
			
			return;
		}
	
	}
	
	/**
	 * Reloads the left side straight from the player inventory: when func_146028_b finds the
	 * suspension item, one is removed, one stack of Items.field_151069_bo is added, and lmunicion
	 * is set to 256.
	 */
	public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola){
		boolean resp=false;
		Item suspension=TaldaTroItems.suspensionderedstoneActivada;
		
			//busco en el inventario
			if (playerIn.field_71071_by.func_146028_b(suspension)){
				playerIn.field_71071_by.func_146026_a(suspension);
				int n=1;
				playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo,n,0));
				util.setInttag(pistola, "lmunicion", 256);
			resp=true;
			}
		
		
		
		return resp;
	}
	
	

	/**
	 * Called after ItemInUse returns 0. Args: stack, world, entityPlayer
	 *si se libera
	 */
	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
	// On the server it reuses the release logic with timeLeft 0, so tick is 1000; in mode 2 that
	// charges (1000-1)/2 = 499, which the clamp turns into an empty gun for any count up to 99.
	if(!worldIn.field_72995_K){//if server
		this.func_77615_a(pistola, worldIn, playerIn, 0);
		util.setBooleantag(pistola, "enable", true);}
	return pistola;
	}
	
	@Override
    public int func_77626_a(ItemStack pistola) {
        // Use duration; every tick value in this class is computed as 1000 minus the remaining
        // count.
        return 1000;
    }

	@Override
	public EnumAction func_77661_b(ItemStack pistola) {
	return EnumAction.NONE;}
	
	 /**
	  * 
     * Called when item is crafted/smelted.
     *
     * @param playerIn The player that created this Item
     */
	
	 @Override
	  public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	    {
		 // Crafting always initializes, even a stack that was initialized before.
		 intialize(pistola);
	    }
	
	
	/**
	 * Writes every tag the gun uses, derived from metadata. Values 1-5, 6-10 and 11-15 give
	 * magazine type 1, 2 or 3 with capacity 30, 60 or 99. The position in the group picks the
	 * load: first empty with type 1, second to fourth full with ammo type 1, 2 or 3, fifth random.
	 * Metadata 13 gives mm 99, tc 3, m 99 and tm 2.
	 */
	public static void intialize(ItemStack pistola){
		int mm=0;
		int tc=0;
		switch (pistola.func_77960_j()) {
		case 1:	case 2:	case 3:	case 4:	case 5:	mm=30;tc=1;break;
		case 6:	case 7:	case 8:	case 9:	case 10:mm=60;tc=2;break;
		case 11:case 12:case 13:case 14:case 15:mm=99;tc=3;break;
		default:mm=0;tc=0;break;
		}
		int m=0;int tm=0;
		
		switch (pistola.func_77960_j()) {
			case 1:	case 6:case 11:m=0;tm=1;break;	
			case 2:	case 7:case 12:m=mm;tm=1;break;
			case 3:case 8:case 13:m=mm;tm=2;break;
			case 4:	case 9:case 14:m=mm;tm=3;break;
			// The random fill is 0 to mm-1 rounds, and the ammo type is 1 or 2.
			case 5:case 10:case 15:m=(int) (Math.random()*(double)mm);
					tm=(int) (Math.random()*2d)+1;break;
			// Other metadata leaves mm, tc, m and tm all 0: no magazine and no ammo.
			default:m=0;break;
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
		// Min and max are both 2, so the main firing mode is fixed at mode 2.
		util.setInttag(pistola, "tipodisparo", 2);
		util.setInttag(pistola, "tipodisparomin", 2);
		util.setInttag(pistola, "tipodisparomax", 2);
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		// Left-side tags copy the main capacity, ammo type and magazine type, while lmunicion
		// starts at 0.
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
		
		// util.getSerialAlHazar draws a new serial on every call, so re-initializing changes it.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		// func_77615_a uses metadata and tipoDePistola to build the real gun through
		// armasDisparables.demeLaPistola.
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		util.setInttag(pistola, "accion",0);
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		// func_77659_a, onEntitySwing and the tooltip check this flag before calling intialize, so
		// on those paths the tags are written once.
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);
		
		// resourcesArray is stored with a single 0; disparo reads 'ignorar' back and passes it to
		// the bullet's setIgnorar.
		int[] i={0};
		util.setIntArraytag(pistola, "resourcesArray", i);
		int[] ii={-2};
		util.setIntArraytag(pistola, "ignorar", ii);
		util.setInttag(pistola, "tipoDePistola", 1);	
	}
	
	
		@Override
		public int func_77619_b()
		{
		return 1;
		}
	 
		@Override
		@SideOnly(Side.CLIENT)
		public void func_77624_a(ItemStack pistola, 
					  EntityPlayer playerIn, List list, boolean aBoolean) 
		{
			// The tooltip always adds five lines in a fixed order: the ammo count with its type,
			// the left-side count, a fixed hint, the magazine text and a fixed note. An unknown
			// tipomunicion adds no suffix, and an unknown tipocargador leaves the magazine line
			// empty.
			int 
			municion=util.getInttag(pistola, "municion");
			int		lmunicion=util.getInttag(pistola, "lmunicion");
			boolean inicializado=util.getBooleantag(pistola, "inicializado");
			if(!inicializado){intialize(pistola);}
			String lore="municion = "+municion;
			String lore0="RedStone = "+ lmunicion;
			String lore1="press asterix (*) to take out the magazine";
			String lore2="";
			
			String lore3="Compatible Only whith Magazines whith 5.56x45mm NATO munition";
			switch (util.getInttag(pistola, "tipomunicion")) {
			case 1:	//standar
				lore=lore+" x  Standar 5.56x45mm ";
				break;
			case 2:	//redstone
				lore=lore+" x RedStone 5.56x45mm ";
				break;
			case 3:	//obsidiana
				lore=lore+" x Obsidian 5.56x45mm ";
				break;
	
			default:
				break;
			}
			
			switch (util.getInttag(pistola, "tipocargador")) {
			case 0:
				lore2="there is no bullet Magazine in this gun";
				break;
			case 1:
				lore2="Standar Magazine";
				break;
			case 2:
				lore2="large Magazine";
				break;
			case 3:
				lore2="Magazine Box for Mark2Lancer";
				break;
	
			default:
				break;
			}
			
			list.add(lore);
			list.add(lore0);
			list.add(lore1);
			list.add(lore2);
			list.add(lore3);
			
		}
	
	}
