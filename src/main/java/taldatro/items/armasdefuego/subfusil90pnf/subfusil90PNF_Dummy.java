/*
 * Runs a bow-based weapon item whose state lives in its stack's integer and boolean tags:
 * ammunition, magazine type, fire mode, and an "accion" code that drives a magazine-swap state
 * machine. Using the item starts a 1000-tick use. onUsingTick fires bullets through disparo on
 * ticks set by the fire mode, and func_77615_a then deducts the matching rounds, swaps the dummy
 * for the weapon named by tipoDePistola, and flags a replacement when the weapon is empty. On each
 * selected server tick, func_77663_a turns the extraer and reemplazar flags into ponerUnCargador
 * or sacarElCargador calls. Those calls edit the inventory array read through
 * util.leerInventarioFromNBT and set accion plus limite and ciclos. On the client, getModel
 * animates that accion through getTextura and a shared counter, then sends "stapp", and a set
 * stapp tag later returns accion to 0.
 */
package taldatro.items.armasdefuego.subfusil90pnf;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala5728mm_entity;
import taldatro.items.armasdefuego.cargador5728.cargador5728;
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
 * Extends ItemBow so the use-duration hooks (onUsingTick, func_77615_a, func_77654_b) drive
 * firing. Per-weapon state is kept in stack tags through the util helpers, while the static fields
 * hold only resource names.
 */
public class subfusil90PNF_Dummy extends ItemBow{
public subfusil90PNF_Dummy() {
        
		String name="subfusil90PNF_Dummy";
        // Construction also registers the item with GameRegistry under the name above.
        this.func_77655_b("modmercenario_"+name);
        GameRegistry.registerItem(this, name);
		
		this.func_77637_a(Mercenary.herramientas);
		
		// Stack metadata matters: intialize reads it to choose the magazine type and load, and
		// stores it for func_77615_a's replacement stack.
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
    }

/**
 * Prefix for every model location getModel builds. The suffixes _SC, _CC, _CL and _CG follow the
 * range of the texture code.
 */
public static String base="modmercenario:subfusil90pnf/subfusil90PNF";
static String soundUnload="modmercenario:pistola75NF_unload";
static String soundReload="modmercenario:pistola75NF_reload";
static String soundLReload="modmercenario:suspencionderedstoneActivada";
/**
 * soundLUnload names the same resource as soundLReload.
 */
static String soundLUnload=soundLReload;
static String soundDisparo00="modmercenario:pistola75NF_disparo";
static String soundDisparo01="modmercenario:fusilM4A1_vacia";

static String soundLDisparo00="modmercenario:sierra_encendida";
static String soundLDisparo01="modmercenario:sierra_cortando";
    
static public String getBaseName(){
	return base;
}
	
static public String getSoundUnload(){
	return soundUnload;
}

static public String getSoundReload(){
	return soundReload;
}

static public String getSoundLReload(){
	return soundLReload;
}

static public String getSoundLUnload(){
	return soundLUnload;
}

static public String getSoundDisparo00(){
	return soundDisparo00;
}

static public String getSoundDisparo01(){
	return soundDisparo01;
}

static public String getSoundLDisparo00(){
	return soundLDisparo00;
}

static public String getSoundLDisparo01(){
	return soundLDisparo01;
}

/**
 * Array order defines the ammunition types: indexes 0, 1 and 2 become tipomunicion 1, 2 and 3 in
 * ponerUnCargador's per-type lists and refill choice. A new array is built on each call.
 */
static public Item[] getMunicionesAdmitidas(){
	Item[] municionesAdmitidas={TaldaTroItems.bala5728mm_standar,TaldaTroItems.bala5728mm_redstone,TaldaTroItems.bala5728mm_obsidiana};
	return municionesAdmitidas;
}

/**
 * ponerUnCargador only takes magazines from the inventory whose tipocargador tag equals an entry
 * here, so with {3} only type 3 magazines are loaded that way.
 */
static public int[] getTiposDeCargadorAdmitidos(){
	int[] tiposDeCargadorAdmitidos={3};
	return tiposDeCargadorAdmitidos;
}

/**
 * Ignores tc and returns the same magazine item for every type.
 */
static public Item getCargadorAdmitido(int tc){
	return (TaldaTroItems.cargador5728);
}

/**
 * Turns the weapon's magazine tags back into an inventory item when ponerUnCargador or
 * sacarElCargador take a magazine out of the weapon.
 */
static public ItemStack crearCargador(int tipocargador,int tipomunicion,int municion){
	return cargador5728.crearCargador(tipocargador, tipomunicion, municion);
}
	
/**
 * Returns the same name for every stack, whatever its metadata or tags.
 */
public String func_77667_c(ItemStack stack) {
	return "subfusil90PNF";
}
	
/**
 * Returning true makes func_77615_a replace this stack in the held slot with the weapon item
 * chosen by the tipoDePistola tag.
 */
boolean esUnDummy(){
	return true;
}

/**
 * returns a list of items with the same ID, but different meta (eg: dye returns 16 items)
 */
@SideOnly(Side.CLIENT)
public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
{
}

/**
 * Setup runs lazily here and in onEntitySwing, so a stack whose inicializado tag is false gets its
 * default tags before anything else reads them. The stack and the 1000 from func_77626_a then go
 * to func_71008_a, and onUsingTick and func_77615_a measure elapsed ticks against that 1000.
 */
public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn){
	boolean inicializado=util.getBooleantag(pistola, "inicializado");
	if(inicializado==false){
		intialize(pistola);
	}
	util.fantasmaRigthClick(playerIn, pistola);
	playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
	return  pistola;
}

/**
 * Initializes the stack if needed. When func_70093_af is true on the swinging entity, it sets
 * extraer, which the next selected server tick in func_77663_a turns into a magazine removal or
 * insertion. Returns false in every case.
 */
public boolean onEntitySwing(EntityLivingBase shootingEntity,ItemStack pistola){
	shootingEntity.func_130014_f_();
	boolean inicializado=util.getBooleantag(pistola, "inicializado");
	if(inicializado==false){
		intialize(pistola);
	}
	
	if(shootingEntity.func_70093_af())util.setBooleantag(pistola, "extraer",true);
	
	util.fantasmaLeftClick(shootingEntity, pistola);
	
	return false;
}

/**
 * Frame codes for pulling out the previous magazine, indexed by ticks 0–9 in getTextura, with a
 * being tipocargadorAntes. Each table is 20*a plus 3..7: type 2 gives 43,43,43,44…, which getModel
 * draws as _CL_A00 three times and then _CL_A01. Any a other than 1–3 gets the 3..7 table, all
 * drawn as _SC_A00.
 */
static int[] getResourcesArraySacar(int a){
	int[] array={3 , 3 , 3 , 4 , 5 , 5 , 6 , 7 ,7 , 7 , 7 , 7};
	switch(a){
		case 1:
			int[] array1={23 , 23 , 23 , 24 , 25 , 25 , 26 , 27 ,27 , 27 , 27 , 27};
			array=array1;
		break;
		case 2:
			int[] array2={43 , 43 , 43 , 44 , 45 , 45 , 46 , 47 ,47 , 47 , 47 , 47};
			array=array2;
		break;
		case 3:
			int[] array3={63 , 63 , 63 , 64 , 65 , 65 , 66 , 67 ,67 , 67 , 67 , 67};
			array=array3;
		break;
	}
	return array;
}

/**
 * Frame codes for seating the new magazine, indexed by tick-10 in getTextura. For types 1–3 the
 * sequence runs backward, so type 3 starts at 67 (_CG_A04) and settles on 63 (_CG_A00). Any other
 * a returns a ten-entry ascending 3..7 table.
 */
static int[] getResourcesArrayMeter(int a){
	int[] array={3 , 3 , 3 , 4 , 5 , 5 , 6 , 7 ,7 , 7};
	switch(a){
		case 1:
			int[] array4={27 , 27,  27,  26 , 25,  25,  24,  23,23,  23,  23,  23 };
			array=array4;
		break;
		case 2:
			int[] array5={47 , 47,  47,  46 , 45,  45,  44,  43,43,  43,  43,  43 };
			array=array5;
		break;
		case 3:
			int[] array6={67 , 67,  67,  66 , 65,  65,  64,  63,63,  63,  63,  63 };
			array=array6;
		break;
	}
	return array;
}

/**
 * Twenty frame codes at 20*r plus 13..17, each repeated four times. In getModel these codes pick
 * the _LA00 to _LA04 models of the matching magazine prefix.
 */
static int[] getRedstoneArray(int r){
	int[] array={13 , 13 , 13 , 13 , 14 , 14 , 14 , 14 , 15 , 15 , 15 , 15 , 16 , 16 , 16 , 16 , 17 , 17 , 17 , 17 };
	switch(r){
		case 1:
			int[] array1={33 , 33 , 33 , 33 , 34 , 34 , 34 , 34 , 35 , 35 , 35 , 35 , 36 , 36 , 36 , 36 , 37 , 37 , 37 , 37 };
			array=array1;
		break;
		case 2:
			int[] array2={53 , 53 , 53 , 53 , 54 , 54 , 54 , 54 , 55 , 55 , 55 , 55 , 56 , 56 , 56 , 56 , 57 , 57 , 57 , 57 };
			array=array2;
		break;
		case 3:
			int[] array3={73 , 73 , 73 , 73 , 74 , 74 , 74 , 74 , 75 , 75 , 75 , 75 , 76 , 76 , 76 , 76 , 77 , 77 , 77 , 77 };
			array=array3;
		break;
	}
	return array;
}

/**
 * Maps an action and an animation count to a texture code for getModel. Actions 2, 3 and 4 (eject,
 * insert and replace, as set by sacarElCargador and ponerUnCargador) share two phases: counts 0–9
 * read the old magazine's removal table, and later counts read the current magazine's insertion
 * table. Actions 5 and 10 hold the plain model 20*tipocargador, and any other action yields 0.
 */
static int getTextura(int accion,int tick,ItemStack pistola){
	int tipocargador=util.getInttag(pistola, "tipocargador");
	int tipocargadorAntes=util.getInttag(pistola, "tipocargadorAntes");
	if(accion==2|accion==3|accion==4){
		// primeros 10 ticks: sacar el cargador anterior; despues: meter el nuevo
		if(tick<10){
			int[] resources=getResourcesArraySacar(tipocargadorAntes);
			int resourcesSize=resources.length;	
			if(tick<resourcesSize){
				return resources[tick];
			}else {
				return resources[resourcesSize-1];
			}
		}
		// Together with the tick<10 branch this covers every non-negative count.
		if(tick>9){
			int[] resources=getResourcesArrayMeter(tipocargador);
			int resourcesSize=resources.length;		
			// Counts past the end of the table hold the last frame. With ciclos 20 the largest
			// count is 20, which is index 10: it exists in the twelve-entry tables, but the
			// ten-entry default table clamps it to index 9, giving 7.
			if(tick-10<resourcesSize){
				return resources[tick-10];
			}else {
				return resources[resourcesSize-1];
			}
		}
	}
	if(accion==5){
		return 20*(tipocargador);
	}
	if(accion==10){
		return 20*(tipocargador);
	}
	return 0;
}

/**
 * Server-side tick for the selected stack that runs the magazine state machine. While accion is 0
 * it consumes the extraer and reemplazar requests, and a success sets accion to 2, 3 or 4 with
 * limite and ciclos of 20. If no request succeeds, accion becomes 10 so the client still plays a
 * 20-count wait. Once the stapp tag is set, it plays the reload sound for actions 3 and 4 and
 * clears accion, stapp, extraer and reemplazar together.
 */
public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected){
	if(isSelected&!worldIn.field_72995_K){
		boolean enable=util.getBooleantag(pistola, "enable");
		int municion=0;
		int accion=util.getInttag(pistola, "accion");
		int tipocargador=0;
		int tipodisparo=0;
		int tc=0;
		boolean stapp=util.getBooleantag(pistola, "stapp");
		
		boolean autoRefill=false;
		//-------------------------------------------
		if(accion==0){
			tipocargador=util.getInttag(pistola, "tipocargador");
			tipodisparo=util.getInttag(pistola, "tipodisparo");
			municion=util.getInttag(pistola, "municion");
			int tipocargadorcambio=util.getInttag(pistola, "tipocargadorcambio");
			boolean extraer=util.getBooleantag(pistola, "extraer");
			boolean reemplazar=util.getBooleantag(pistola, "reemplazar");
			boolean perderTiempo=false;
			// With no magazine loaded, extraer means insert one. ponerUnCargador gets intercambiar
			// true, so an empty magazine may also be taken, and accion 3 marks the action.
			if(accion==0&extraer){
				if(tipocargador==0){
					autoRefill=util.getBooleantag(pistola, "autoRefill");
					tc=util.getInttag(pistola, "tipocargador");
					if(ponerUnCargador(playerIn, pistola,autoRefill,true,3)){
							accion=3;
					}else{
						perderTiempo=true;
					}
				}
				//-------------------------------------------
				if(tipocargador!=0){
					// With a magazine loaded, extraer means eject it into a free slot (accion 2).
					// The check reads the local tipocargador captured before the insertion above,
					// so a magazine inserted in this same tick is not ejected at once.
					int tca=util.getInttag(pistola, "tipocargador");
					
						if(sacarElCargador(playerIn, pistola,2)){
							accion=2;
							if(tca>0){
								worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8F, 0.8F);
							}
						}else{
							perderTiempo=true;
						}
				}
			}			
			//-------------------------------------------
			if(accion==0&reemplazar){
				// reemplazar, set by func_77615_a when the rounds run out, only acts if extraer
				// started nothing this tick. intercambiar false keeps ponerUnCargador from trading
				// the current magazine for an empty one.
				int tca=util.getInttag(pistola, "tipocargador");
				autoRefill=util.getBooleantag(pistola, "autoRefill");
				if(ponerUnCargador(playerIn, pistola,autoRefill,false,4)){
					if(tca>0){
						worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8F, 0.8F);
					}
					accion=4;
				}else{
					perderTiempo=true;
				}
			}
			// Reached only when every attempted request failed. For example, extraer with no free
			// slot makes sacarElCargador return false, and getTextura then draws accion 10 as the
			// static model.
			if(accion==0&perderTiempo){
				accion=10;
				util.setInttag(pistola, "accion", accion);
				tipocargador=util.getInttag(pistola, "tipocargador");
				util.setInttag(pistola, "limite", 20);
				util.setInttag(pistola, "ciclos", 20);
			}
		}
		//-------------------------------------------
		 if(stapp){
			    
                // accion here is the tag value read at the start of the tick, or the value set
                // above, so an action started on an earlier tick reaches this switch once stapp is
                // set.
                switch (accion)
                {
                case 3:
                
                    tipocargador=util.getInttag(pistola, "tipocargador");
                	// The reload sound plays only if a magazine is present after the action.
                	if(tipocargador>0)worldIn.func_72956_a(playerIn, getSoundReload(), 0.8F, 0.8F);
                
                    
                break;
                case 4:
                	
            		tipocargador=util.getInttag(pistola, "tipocargador");
                	if(tipocargador>0)worldIn.func_72956_a(playerIn, getSoundReload(), 0.8F, 0.8F);
                
                  
                
                break;
                }
            
			
			// Clearing these four tags together returns the stack to idle, so the next extraer or
			// reemplazar can start a new action.
			util.setBooleantag(pistola, "stapp",false);
			util.setInttag(pistola, "accion", 0);
			util.setBooleantag(pistola, "extraer", false);
			util.setBooleantag(pistola, "reemplazar", false);
		}
		
	}
}

/**
 * Loads a magazine from the stored inventory into the weapon and returns true when a swap
 * happened. One scan finds the first loaded magazine of an admitted type, the first empty one and,
 * with autoRefill, every ammunition slot by type. A loaded magazine is preferred, and with
 * autoRefill an empty one is refilled first. The chosen slot receives the weapon's previous
 * magazine, or null if it had none. The weapon's tags take the new magazine's values, and accion,
 * tipocargadorAntes, limite and ciclos are set for the animation.
 */
public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar,int accion){
	// autoRefill forces intercambiar, because refilling works on an empty magazine and needs
	// cargadorVacio to be kept.
	if(autoRefill)intercambiar=true;
	boolean funciono=false;
	int tca=util.getInttag(pistola00, "tipocargador");
	if(playerIn instanceof EntityLivingBase){
		EntityLivingBase shootingEntity=(EntityLivingBase)playerIn;		
		// Unlike sacarElCargador, this scan covers the whole array with no skipped slots.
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
		
		for(int i=0;i<ghostInventorySize;i++){
			ItemStack ghostItemStack=ghostInventory[i];
			Item ghostItem=null;
			if(ghostItemStack!=null){
				ghostItem=ghostItemStack.func_77973_b();
				if(ghostItem==cargador){
					for(int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++){
						int tipocargador=util.getInttag(ghostItemStack, "tipocargador");
						if(tipocargador==tiposDeCargadorAdmitidos[pc]){
							int municion=util.getInttag(ghostItemStack, "municion");
							if(municion>0){
								// Only the first loaded and the first empty magazine are recorded.
								if(cargadorListo<0){
									cargadorListo=i;
									breakTheLoop=true;
								}
							}else {
								if(cargadorVacio<0)cargadorVacio=i;
							}
						}
					}
				}
				if(autoRefill){
				for(int pc=0;pc<municionesAdmitidas.length;pc++){
					Item mpc=municionesAdmitidas[pc];
					if(mpc!=null){
						if(ghostItem==mpc){
							// pc selects the list: T1 holds slots of the first admitted ammunition
							// item, T2 the second and T3 the third. municionLista keeps the first
							// ammunition slot of any type.
							switch(pc){
							case 0: municionListaT1.add(i);break;
							case 1: municionListaT2.add(i);break;
							case 2: municionListaT3.add(i);break;
						}
							if(municionLista<0)municionLista=i;
						}	
					}
				}
				}
			}
			// Scanning stops after the first loaded magazine only without autoRefill, because a
			// refill needs the complete ammunition lists and totals.
			if(breakTheLoop&!autoRefill)i=ghostInventorySize;
		}
		// Totals per ammunition type, used only to test whether the empty magazine's own type is
		// still in stock.
		int stackSize1=0,stackSize2=0,stackSize3=0;
		if(autoRefill){
			for(int m=0;m<municionListaT1.size();m++){
				stackSize1+=ghostInventory[municionListaT1.get(m)].field_77994_a;
			}
			for(int m=0;m<municionListaT2.size();m++){
				stackSize2+=ghostInventory[municionListaT2.get(m)].field_77994_a;
			}
			for(int m=0;m<municionListaT3.size();m++){
				stackSize3+=ghostInventory[municionListaT3.get(m)].field_77994_a;
			}
		}
		
		
		 // The weapon's current magazine is rebuilt as an item so it can go into the slot being
		 // emptied. It stays null when tipocargador is 0.
		 ItemStack cargadorenelArma=null;
		 int tipocargador=util.getInttag(pistola00, "tipocargador");
		if(tipocargador>0){
		 int tipomunicion=util.getInttag(pistola00, "tipomunicion");
		 int municion=util.getInttag(pistola00, "municion");
		 cargadorenelArma=crearCargador(tipocargador, tipomunicion, municion);
		}
		 ItemStack cargadordeReemplazo=null;
		
		// Without intercambiar, a loaded weapon is never traded for an empty magazine, but an
		// unloaded weapon may still take one.
		if(intercambiar==false&tipocargador>0)cargadorVacio=-1;
			
		if((cargadorListo<0)&(autoRefill)&(cargadorVacio>-1)){
			if(municionLista>-1){
				// rellena el cargador vacio con la municion del inventario
				cargadordeReemplazo=ghostInventory[cargadorVacio];

				// The refill edits the empty magazine's own stack, starting from its type, count
				// and capacity tags.
				int ctipomunicion=util.getInttag(cargadordeReemplazo, "tipomunicion");
				int cmunicion=util.getInttag(cargadordeReemplazo, "municion");
				int cmunicionmaxima=util.getInttag(cargadordeReemplazo, "municionmaxima");
				// Example: capacity 50 holding 0 rounds gives municionNecesaria 50.
				int municionNecesaria=cmunicionmaxima-cmunicion;
				int municionDisponible=0;
				
				ArrayList<Integer> municionAUsar=new ArrayList<Integer>();
				int tipomunicionAU=0;
				// Keeps the magazine's current ammunition type while any of it remains. Otherwise
				// the type of the first ammunition slot found is used.
				switch(ctipomunicion){
				case 1: if(stackSize1>0)tipomunicionAU=1;break;
				case 2: if(stackSize2>0)tipomunicionAU=2;break;
				case 3: if(stackSize3>0)tipomunicionAU=3;break;
				}
				
				// municionLista is non-negative here, so this lookup gives a type 1–3 whenever
				// that slot holds an admitted item.
				if(tipomunicionAU==0){
					ItemStack municionStack=ghostInventory[municionLista];
					if(municionStack!=null){
						Item municionItem=municionStack.func_77973_b();
						for(int pc=0;pc<municionesAdmitidas.length;pc++){
							Item mpc=municionesAdmitidas[pc];
							if(mpc!=null){
								if(mpc==municionItem){
									tipomunicionAU=pc+1;
								}
							}
						}
					}
				}
				
				switch(tipomunicionAU){
				case 1:municionAUsar=municionListaT1;break;
				case 2:municionAUsar=municionListaT2;break;
				case 3:municionAUsar=municionListaT3;break;
				}
				
				ItemStack stackT=null;
				int stackTSize=0;
				int municionAUsarSize=municionAUsar.size();
				// Takes rounds from each listed stack in inventory order until the need reaches 0.
				// Example: a need of 50 with stacks of 32 and 64 takes all 32, then 18 from the
				// second stack, and stops.
				for(int mu=0;mu<municionAUsarSize;mu++){
					stackT=ghostInventory[municionAUsar.get(mu)];
					stackTSize=stackT.field_77994_a;
					if(stackTSize>=municionNecesaria){
						ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT, municionNecesaria);
						municionDisponible+=municionNecesaria;
						municionNecesaria=0;
					}else{
						ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT, stackTSize);
						municionDisponible+=stackTSize;
						municionNecesaria-=stackTSize;
					}
					if(municionNecesaria<1)mu=municionAUsarSize;
				}
				// The magazine is relabelled with the chosen type, since it held no rounds.
				util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
				
				// The total is clamped to capacity. With too little ammunition the magazine is
				// partly filled: 0 rounds plus 20 available gives 20 of 50.
				int municionAcargar=cmunicion+municionDisponible;
				if(municionAcargar>cmunicionmaxima)municionAcargar=cmunicionmaxima;
				util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
				
				ghostInventory[cargadorVacio]=cargadordeReemplazo;
				
				// The refilled magazine is then swapped in exactly like a loaded one.
				cargadorListo=cargadorVacio;
			}else {
				// With no ammunition found, a loaded weapon is not traded for the empty magazine.
				if(tipocargador>0)cargadorVacio=-1;
			}
		}
		// A loaded magazine wins over an empty one.
		if(cargadorListo>-1){
			cargadordeReemplazo=ghostInventory[cargadorListo];
			ghostInventory[cargadorListo]=cargadorenelArma;
		}else if(cargadorVacio>-1){
			cargadordeReemplazo=ghostInventory[cargadorVacio];
			ghostInventory[cargadorVacio]=cargadorenelArma;
		}
		
		// When no candidate remains, nothing is written and false is returned, which func_77663_a
		// turns into the accion 10 wait.
		if(cargadordeReemplazo!=null){
		 int rtipocargador=util.getInttag(cargadordeReemplazo, "tipocargador");
		 util.setInttag(pistola00, "tipocargador", rtipocargador);
		 int rtipomunicion=util.getInttag(cargadordeReemplazo, "tipomunicion");
		 util.setInttag(pistola00, "tipomunicion", rtipomunicion);
		 int rmunicion=util.getInttag(cargadordeReemplazo, "municion");
		 util.setInttag(pistola00, "municion", rmunicion);
		 int rmunicionmaxima=util.getInttag(cargadordeReemplazo, "municionmaxima");
		 util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
		 
		 util.setInttag(pistola00, "accion", accion);
		 // tipocargadorAntes keeps the type present before the swap, so getTextura can animate its
		 // removal.
		 util.setInttag(pistola00, "tipocargadorAntes", tca);
		 
		util.setInttag(pistola00, "limite", 20);
		util.setInttag(pistola00, "ciclos", 20);
		
		funciono=true;
		// The inventory is written back only on success, so a failed attempt leaves it unchanged.
		util.escribirInventarioToNBT(shootingEntity,ghostInventory);
		}
	}
	return funciono;
}

/**
 * Ejects the weapon's magazine into the last empty slot of the stored inventory and zeroes the
 * weapon's magazine, round and capacity tags, leaving tipomunicion as it was. Returns false, with
 * nothing written, when no slot is free.
 */
private boolean sacarElCargador(Entity playerIn, ItemStack pistola00,int accion){
	boolean funciono=false;
	int tca=util.getInttag(pistola00, "tipocargador");
	if(playerIn instanceof EntityLivingBase){
		EntityLivingBase shootingEntity=(EntityLivingBase)playerIn;
		ItemStack chestItem=shootingEntity.func_71124_b(3);
		int inventarioSize=0;
		ItemStack[] ghostInventory=util.leerInventarioFromNBT(shootingEntity);
		int ghostInventorySize=ghostInventory.length;
		// For an EntityPlayer the last four array entries are not searched.
		if(playerIn instanceof EntityPlayer)ghostInventorySize-=4;
		int startFrom=0;
		// If armasDisparables.tieneBolsillos is positive for the stack in chestItem, the first six
		// slots are skipped as well.
		if(chestItem!=null){
			inventarioSize=armasDisparables.tieneBolsillos(chestItem);
			if(inventarioSize>0)startFrom=6;
		}
		int espacioVacioU=-1;
		int espacioVacioP=-1;
		
		boolean breakTheLoop=false;
		
		// breakTheLoop is never set here, so every slot is visited and espacioVacioU ends as the
		// highest empty index.
		for(int i=startFrom;i<ghostInventorySize;i++){
			ItemStack ghostItemStack=ghostInventory[i];
			Item ghostItem=null;
			if(ghostItemStack==null){
				if(espacioVacioP<0)espacioVacioP=i;
				espacioVacioU=i;
			}
			if(breakTheLoop)i=ghostInventorySize;
		}
		
		 ItemStack cargadorenelArma=null;
		 ItemStack cargadordeReemplazo=null;
		 
		
		// Example: a player array of 40 with pockets searches slots 6 to 35, and if slots 10 and
		// 30 are empty the magazine goes to 30.
		if(espacioVacioU>-1){
			int tipocargador=util.getInttag(pistola00, "tipocargador");
		 	int tipomunicion=util.getInttag(pistola00, "tipomunicion");
		 	int municion=util.getInttag(pistola00, "municion");
		 	cargadorenelArma=crearCargador(tipocargador, tipomunicion, municion);
		 	
		 	// A tipocargador of 0 marks the weapon as unloaded for func_77663_a, getTextura and
		 	// getModel.
		 	util.setInttag(pistola00, "tipocargador", 0);
		 	util.setInttag(pistola00, "municion", 0);
		 	util.setInttag(pistola00, "municionmaxima", 0);
		 	ghostInventory[espacioVacioU]=cargadorenelArma;
		 	
		 	 
		 	util.setInttag(pistola00, "accion", accion);
		 	 util.setInttag(pistola00, "tipocargadorAntes", tca);
			 
			util.setInttag(pistola00, "limite", 20);
			util.setInttag(pistola00, "ciclos", 20);
			
		 	funciono=true;
		 	
		 	util.escribirInventarioToNBT(shootingEntity,ghostInventory);
		}
		}
	
	return funciono;
}

/**
 * Looks for the first suspensionderedstoneActivada stack in the same slot range as
 * sacarElCargador. If found, that whole slot is replaced with one unit of Items.field_151069_bo,
 * lmunicion becomes 5000, accion becomes 7, and the 20-count limits are set. Returns false, with
 * no changes, when none is found.
 */
public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
	boolean funciono=false;
	
	if(playerIn instanceof EntityLivingBase){
		EntityLivingBase shootingEntity=(EntityLivingBase)playerIn;
		ItemStack chestItem=shootingEntity.func_71124_b(3);
		int inventarioSize=0;
		ItemStack[] ghostInventory=util.leerInventarioFromNBT(shootingEntity);
		int ghostInventorySize=ghostInventory.length;
		if(playerIn instanceof EntityPlayer){
			ghostInventorySize-=4;
		}
		int startFrom=0;
		if(chestItem!=null){
			inventarioSize=armasDisparables.tieneBolsillos(chestItem);
			if(inventarioSize>0){
				startFrom=6;
			}
		}
		
		
		int suspencioRedS=-1;
		
		boolean breakTheLoop=false;
		
		for(int i=startFrom;i<ghostInventorySize;i++){
			ItemStack ghostItemStack=ghostInventory[i];
			Item ghostItem=null;
			if(ghostItemStack!=null){
				ghostItem=ghostItemStack.func_77973_b();
				if(ghostItem==TaldaTroItems.suspensionderedstoneActivada){
					suspencioRedS=i;
					breakTheLoop=true;
				}
			}
			// Only the first match is used.
			if(breakTheLoop)i=ghostInventorySize;
		}
		
		 ItemStack botellaVacia=new ItemStack(Items.field_151069_bo, 1, 0);
		 
		 ItemStack cargadorenelArma=null;
		 
		if(suspencioRedS>-1){
				
			int accion=7;
			util.setInttag(pistola00, "lmunicion", 5000);
			util.setInttag(pistola00, "accion", accion);
			util.setInttag(pistola00, "limite", 20);
			util.setInttag(pistola00, "ciclos", 20);
			
	 	ghostInventory[suspencioRedS]=botellaVacia;
	 	
	 	funciono=true;
	 	
	 	util.escribirInventarioToNBT(shootingEntity,ghostInventory);
	}
	}

return funciono;
}

/**
 * Client-side model choice from the remaining use time. The texture code is 20*tipocargador for
 * the magazine variant, plus a firing frame while idle or a getTextura frame while an action runs.
 * The switch below maps the code to a name under base, and codes with no case, such as 28–30 or
 * 68–70, keep the fusilMark2Lancer default.
 */
@SideOnly(Side.CLIENT)
public ModelResourceLocation getModel(ItemStack pistola,EntityPlayer playerIn,int useRemaining){
	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
	// Uses the same 1000-tick base as onUsingTick. A useRemaining of 0 or below gives a tick over
	// 999, which is treated as 0.
	int tick=1000-useRemaining;
	if(tick>999)tick=0;

	int texturajson=0;
	boolean enable=true;
	int tipocargador=util.getInttag(pistola, "tipocargador");
	int tipodisparo=util.getInttag(pistola, "tipodisparo");
	int municion=util.getInttag(pistola, "municion");
	int tipocargadorcambio=util.getInttag(pistola, "tipocargadorcambio");
	int accion=util.getInttag(pistola, "accion");
	texturajson=20*(tipocargador);
	// Firing frames show only while idle with rounds left.
	if((accion<1)&(municion>0)){
	switch(tipodisparo){
	// Single shot: frame 1 on ticks 1 and 2, right after the shot onUsingTick fires at tick 0.
	case 0:switch(tick){case 1:texturajson=1;break;
	case 2:texturajson=1;break;
	default:texturajson=0;
	}break;
	// Burst: frame 1 on ticks 1, 3 and 5, the same ticks onUsingTick fires, and only while tick is
	// below municion*2.
	case 1:if(tick<municion*2){ switch(tick){case 1:case 3:case 5:texturajson=1;break; default:texturajson=0;break;}}else texturajson=0;break;
	// Full auto: frame 1 on every even tick above 0 up to municion*2, matching the shots, so 3
	// rounds flash at ticks 2, 4 and 6.
	case 2:if(tick<(municion*2+1)){ if(tick!=0&tick%2==0){texturajson=1;}else texturajson=0;}else texturajson=0;break;
	}
	// Example: tipocargador 3 with frame 1 gives 61, drawn as _CG_disparo.
	texturajson+=20*(tipocargador);
	
	}

	// Action animations start at accion 2.
	if(accion>1){
		
		int limite=util.getInttag(pistola, "limite");
		int ciclos=util.getInttag(pistola, "ciclos");
			
		// Action progress comes from NotificationMercenaria's shared conteo100 counter rather than
		// the use tick. A negative counter is reset to 0.
		int conteo100=NotificationMercenaria.getconteo100();
		if(conteo100<0){
			NotificationMercenaria.setconteo100Zero();
			conteo100=0;
		}
		if(accion==5){
			// For accion 5, holding mouse button 0 keeps the frame at count 0. On release, any
			// count returned by getlconteoAndSetToZero is sent to the server as "lmuni_" followed
			// by that number.
			if(Mouse.isButtonDown(0)){
				conteo100=0;
			}else{
				int uso=NotificationMercenaria.getlconteoAndSetToZero();
				if(uso>0)Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
			}
		}
		
		// Counts past limite+1 restart the counter.
		if(conteo100>limite+1){
			NotificationMercenaria.setconteo100Zero();
			conteo100=0;
		}
		
		// Folds the count into one cycle, except that exactly ciclos stays ciclos instead of 0.
		// With ciclos 20: 19 gives 19, 20 gives 20 and 21 gives 1.
		int conteo101=conteo100%ciclos;
		if(conteo100==ciclos)conteo101=ciclos;
		
		
		texturajson=0;
		// This replaces any firing frame chosen above.
		texturajson=getTextura(accion,conteo101,pistola);
		
		// al final de la animacion se avisa al servidor
		if(conteo100==limite)Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
	}
	
	// Codes group by twenties: 0–19 draw _SC, 20s _CC, 40s _CL and 60s _CG, matching
	// 20*tipocargador for types 0–3. Within a group, +0 is the plain model, +1 and +2 are the
	// firing frames, +3 to +7 are the A00–A04 swap frames, and +11 to +17 are the L frames.
	switch(texturajson){
	// In the type 0 group, codes 1 and 2 draw the plain _SC model and codes 3–7 all draw _SC_A00.
	case 0:modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
	case 1:modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
	case 2:modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
	case 3:modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;
	case 4:modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;
	case 5:modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;
	case 6:modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;
	case 7:modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;
	case 8:modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
	case 9:modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
	case 10:modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
	case 11:modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo", "inventory");break;
	case 12:modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01", "inventory");break;
	case 13:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00", "inventory");break;
	case 14:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01", "inventory");break;
	case 15:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02", "inventory");break;
	case 16:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03", "inventory");break;
	case 17:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04", "inventory");break;
// Codes 18 and 19 fall back to the plain _SC model.
case 18:modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
case 19:modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
case 20:modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");break;
case 21:modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo", "inventory");break;
case 22:modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01", "inventory");break;
case 23:modelresourcelocation = new ModelResourceLocation(base+"_CC_A00", "inventory");break;
case 24:modelresourcelocation = new ModelResourceLocation(base+"_CC_A01", "inventory");break;
case 25:modelresourcelocation = new ModelResourceLocation(base+"_CC_A02", "inventory");break;
case 26:modelresourcelocation = new ModelResourceLocation(base+"_CC_A03", "inventory");break;
case 27:modelresourcelocation = new ModelResourceLocation(base+"_CC_A04", "inventory");break;
case 31:modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo", "inventory");break;
case 32:modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01", "inventory");break;
case 33:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00", "inventory");break;
case 34:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01", "inventory");break;
case 35:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02", "inventory");break;
case 36:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03", "inventory");break;
case 37:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04", "inventory");break;
case 40:modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");break;
case 41:modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo", "inventory");break;
case 42:modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01", "inventory");break;
case 43:modelresourcelocation = new ModelResourceLocation(base+"_CL_A00", "inventory");break;
case 44:modelresourcelocation = new ModelResourceLocation(base+"_CL_A01", "inventory");break;
case 45:modelresourcelocation = new ModelResourceLocation(base+"_CL_A02", "inventory");break;
case 46:modelresourcelocation = new ModelResourceLocation(base+"_CL_A03", "inventory");break;
case 47:modelresourcelocation = new ModelResourceLocation(base+"_CL_A04", "inventory");break;
case 51:modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo", "inventory");break;
case 52:modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01", "inventory");break;
case 53:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00", "inventory");break;
case 54:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01", "inventory");break;
case 55:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02", "inventory");break;
case 56:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03", "inventory");break;
case 57:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04", "inventory");break;

case 60:modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");break;
case 61:modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo", "inventory");break;
case 62:modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01", "inventory");break;
case 63:modelresourcelocation = new ModelResourceLocation(base+"_CG_A00", "inventory");break;
case 64:modelresourcelocation = new ModelResourceLocation(base+"_CG_A01", "inventory");break;
case 65:modelresourcelocation = new ModelResourceLocation(base+"_CG_A02", "inventory");break;
case 66:modelresourcelocation = new ModelResourceLocation(base+"_CG_A03", "inventory");break;
case 67:modelresourcelocation = new ModelResourceLocation(base+"_CG_A04", "inventory");break;

case 71:modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo", "inventory");break;
case 72:modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01", "inventory");break;
case 73:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00", "inventory");break;
case 74:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01", "inventory");break;
case 75:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02", "inventory");break;
case 76:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03", "inventory");break;
case 77:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04", "inventory");break;

}
		
return modelresourcelocation;
}

/**
 * Fires one bullet entity, only when field_72995_K is false. The fire mode sets the spread and the
 * ammunition type sets the damage and the number of entities affected. Enchantments on the weapon
 * then adjust damage, knockback and fire. Ammunition type 0 plays the empty sound and spawns
 * nothing.
 */
public static void disparo(ItemStack pistola,EntityLivingBase playerIn,World worldIn){
if(worldIn.field_72995_K==false){
	
	EnchantmentHelper.func_77509_b(playerIn);
	int spell1 = EnchantmentHelper.func_77517_e(playerIn);
	int R=20;
	// The random part is 0–19 plus spell1, overwriting the 20 above, and only R above 19 is
	// critical. With spell1 0 no shot is critical; with spell1 3, rolls 17–19 are critical, 3 in
	// 20.
	R =(int) (Math.random() * 20) + spell1;
	//*****
	int cantDeEntidadesAfectadas=1;
	float damageM=0f;
	float damageI=0f;
	float precision=10;
	int tipomunicion= util.getInttag(pistola, "tipomunicion");
	int tipodisparo= util.getInttag(pistola, "tipodisparo");
	int[] ignorar= util.getIntArraytag(pistola, "ignorar");
	
	// Any other fire mode keeps the precision of 10.
	switch(tipodisparo){
	case 0:
		precision=0.2f;break;
	case 1:
		precision=1f;break;
	case 2:
		precision=1.5f;break;
	}

	bala5728mm_entity bala5728 = new bala5728mm_entity(worldIn, playerIn, 10, precision);
	
	// Type 1 gives 1.5 damage on one entity, type 2 gives 2.0 on two, and type 3 gives 2.5 on
	// three. damageI is 2 for all three, and any other type zeroes everything.
	switch(tipomunicion){
	case 1:
		damageM=1.5f;
		damageI=2f;
		cantDeEntidadesAfectadas=1;
		break;	
	case 2: 
		damageM=2f;
		damageI=2f;
		cantDeEntidadesAfectadas=2;break;			
	case 3: 
		damageM=2.5f;
		damageI=2f;
		cantDeEntidadesAfectadas=3;break;
	default:
		damageM=0f;
		damageI=0f;
		cantDeEntidadesAfectadas=0;break;
	}
	bala5728.setPrecision(precision);
	bala5728.setDamage(damageM);
	bala5728.setDamageI(damageI);
	bala5728.setCantDamage(cantDeEntidadesAfectadas);
	//*1******
	bala5728.setIgnorar(ignorar);
	
	//*2******
	if (R > 19)
	{
		// A critical doubles only damageM, and the doubling happens before the enchantment bonus
		// below.
		bala5728.setIsCritical(true);
		bala5728.setDamage(bala5728.getDamage()* 2f);
	}
	//*3******
	int spell=0;
	//--------------------------power
	spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
	if (spell > 0)
	{
		// Example: a type 3 critical with level 2 gives 2.5*2 = 5, then +2*0.5+0.5, for 6.5.
		bala5728.setDamage(bala5728.getDamage() + (float)spell * 0.5F + 0.5F);
	}
	//--------------------------knockback
	spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
	if (spell > 0)
	{
		bala5728.setKnockbackStrength(spell);
	}
	spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
	if (spell > 0)
	{
		// A positive level of this second enchantment overrides the knockback set just above.
		bala5728.setKnockbackStrength(spell);
	}
	//--------------------------fire aspect
	if((tipomunicion==2)&(EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)){
		// Burning needs both ammunition type 2 and one of these two enchantments.
		bala5728.setIsOnFire(true);
	}
	//--------------------------flame
	if((tipomunicion==2)&(EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)){
		bala5728.setIsOnFire(true);
	}
	
	//*4******
	if(tipomunicion==0){
		// Type 0 arrives here with zero damage values, so only the sound plays and no entity joins
		// the world.
		worldIn.func_72956_a(playerIn, getSoundDisparo01(), 0.3f, 0.3f);

	}else{
		worldIn.func_72956_a(playerIn, getSoundDisparo00(), 0.3f, 0.3f);
		worldIn.func_72838_d(bala5728);
	}
	}

	
}

/**
 * Hits the first entity that util.getAquienLeEstoyApuntando returns for the arguments 3 and 3,
 * acting only when both that entity and the shooter are EntityLivingBase. Returns true when a hit
 * happened.
 */
public static boolean disparoIzq(World worldIn,Entity shootingEntity,ItemStack pistola){
	boolean cortando=false;
		ArrayList<Entity> entidades=util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target=null;
		if((entidades.size()>0)&&((entidades.get(0) instanceof EntityLivingBase)&(shootingEntity instanceof EntityLivingBase))){
			cortando=true;
			target=(EntityLivingBase)entidades.get(0);
			// The target's field_70172_ad, field_70159_w and field_70179_y are zeroed before
			// damage is applied.
			target.field_70172_ad=0;
			target.field_70159_w=0;
			target.field_70179_y=0;
			DamageSource damagesourceX  = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
			float damageM=0.25f;
			float damageI=damageM;
			// The 0.25 is applied twice: once through func_70097_a with the shooter's damage
			// source, then again by passing func_110143_aJ minus damageI to func_70606_j.
			target.func_70097_a(damagesourceX , damageM);
			target.func_70606_j(target.func_110143_aJ()-damageI);
		}

				
	
	return cortando;
}

/**
 * Runs on every tick of use, with tick counting up from 0 because count starts at 1000. Shots go
 * through disparo, whose side check keeps bullet spawning off the client. When there are no rounds
 * or the stack is disabled, including any accion above 2, func_71034_by is called on the player
 * instead.
 */
public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count){
	
	World worldIn=playerIn.func_130014_f_();
	int tick=1000-count;
	int ciclo=8;
	int municion=util.getInttag(pistola, "municion");
	int tipodisparo= util.getInttag(pistola, "tipodisparo");
	boolean enable= util.getBooleantag(pistola, "enable");
	int accion= util.getInttag(pistola, "accion");
	if(accion>2){
		enable=false;
	}
	
	if(municion>0&enable){
	
	switch(tipodisparo){
	case 0:
		// Single shot: one call, at tick 0.
		if(tick==0)disparo(pistola, playerIn, worldIn);
		break;
	case 1:
		// Burst: up to three shots at ticks 1, 3 and 5, limited by tick < municion*2, so 2 rounds
		// fire only at ticks 1 and 3.
		if(tick<(municion*2)){
		switch(tick){
		case 1:
			disparo(pistola, playerIn, worldIn);
			break;
		case 3:
			disparo(pistola, playerIn, worldIn);
			break;
		case 5:
			disparo(pistola, playerIn, worldIn);
			break;
		}}
		break;
	case 2:
		// Full auto: one shot per even tick from 2 while tick is at most municion*2, so 3 rounds
		// fire at ticks 2, 4 and 6.
		if((tick!=0&(tick%2==0))&(tick<(municion*2+1))){
			if(tick%2==0)
			{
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
 * Server-side end of use. Once past the enable check, it swaps the dummy for the real weapon,
 * deducts the rounds onUsingTick fired, applies the field_77342_w refill and flags reemplazar when
 * empty. It ends with enable set to true. tick comes from the same 1000 base.
 */
public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
{
	int tick=1000-timeLeft;
	int ciclo=8;
	if(!worldIn.field_72995_K){

		int municion=util.getInttag(pistola, "municion");
		int tipocargador= util.getInttag(pistola, "tipocargador");
		int tipodisparo= util.getInttag(pistola, "tipodisparo");
		boolean enable= util.getBooleantag(pistola, "enable");
		
		if(enable==false){
			return;
			}
		// el dummy se cambia por la pistola real guardada en sus tags
		if(this.esUnDummy()&playerIn instanceof EntityPlayer){
			// The replacement gets the dummy's own tag compound, the item
			// armasDisparables.demeLaPistola returns for tipoDePistola, and the metadata tag saved
			// by intialize. It goes into the slot at the player's field_70461_c index, and the
			// steps below still act on the dummy stack variable.
			NBTTagCompound p00Compound=pistola.func_77978_p();
			int tipoDePistola= util.getInttag(pistola, "tipoDePistola");
			int metadata= util.getInttag(pistola, "metadata");
			ItemStack pistola01=new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1,metadata);
			pistola01.func_77982_d(p00Compound);
			int slot=((EntityPlayer) playerIn).field_71071_by.field_70461_c;
			((EntityPlayer)playerIn).field_71071_by.func_70299_a(slot, pistola01);
			}
		
		// Actions above 1 skip the round deduction.
		int accion= util.getInttag(pistola, "accion");
		if(accion>1){
			enable=false;
		}
		
		if(enable&municion>0)
		{
			switch(tipodisparo){
				// A single shot costs exactly one round.
				case 0: municion=municion-1;break;
				// Ammo used matches the shots in onUsingTick: a burst costs tick/2 until tick 6,
				// then 3; full auto costs (tick-1)/2, e.g. release at tick 9 means 4 rounds. The
				// result is clamped at 0.
				case 1: if(tick<6){municion=municion-(tick/2);}else{municion=municion-3;}break;
				case 2: municion=municion-((tick - 1)/2);break;
			}
			
			// A deduction can exceed the rounds left: full auto ended through func_77654_b has
			// tick 1000 and subtracts 499. The result is therefore floored at 0.
			if(municion<0){
				municion=0;
			}
			util.setInttag(pistola, "municion", municion);
			util.setBooleantag(pistola, "enable", false);
		}
		
		// Uses the deducted count if the block above ran, otherwise the count read at the start.
		// At 1 round or fewer with this enchantment, the weapon is refilled to its capacity.
		if((municion<=1)&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0){
			//infinito
			int municionmaxima=util.getInttag(pistola, "municionmaxima");
			municion=municionmaxima;
			
			util.setInttag(pistola, "municion", municionmaxima);
		}
		
		// An empty weapon requests a new magazine, which func_77663_a handles on the next selected
		// tick.
		if(municion<1){
			//--------------------------------------------------------
			util.setBooleantag(pistola, "reemplazar",true);
		}

		util.setBooleantag(pistola, "enable", true);
	}
}

public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn){
	// Runs the release logic with timeLeft 0, so tick is 1000, and then sets enable to true.
	if(!worldIn.field_72995_K){this.func_77615_a(pistola, worldIn, playerIn, 0);util.setBooleantag(pistola, "enable", true);}
	return pistola;
}

/**
 * How long it takes to use or consume an item
 */
public int func_77626_a(ItemStack pistola)
{
    // Every use lasts 1000 ticks. onUsingTick, func_77615_a and getModel all compute elapsed ticks
    // as 1000 minus the remaining count.
    return 1000;
}

/**
 * returns the action that specifies what animation to play when the items is being used
 */
public EnumAction func_77661_b(ItemStack pistola)
{
    return  EnumAction.NONE;
}

public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn){
	// Resets every tag and draws a new serial number.
	intialize(pistola);
}

/**
 * Writes the full default tag set, deriving the magazine and load from metadata in groups of five.
 * Metadata 1–5 gives a type 1 magazine holding 20, 6–10 a type 2 holding 30, and 11–15 a type 3
 * holding 60. Any other metadata gives no magazine, capacity 0 and ammunition type 0.
 */
public static void intialize(ItemStack pistola){
	int mm=0;
	int tc=0;
	switch(pistola.func_77960_j()){
	case 1: case 2: case 3: case 4: case 5:mm=20;tc=1;break;
	case 6: case 7: case 8: case 9: case 10:mm=30;tc=2;break;
	case 11: case 12: case 13: case 14: case 15:mm=60;tc=3;break;
		default:mm=0;tc=0;break;
	}
	int m=0,tm=0;
	// The position within the group picks the load: first is empty with ammunition type 1, second
	// is full of type 1, third full of type 2, fourth full of type 3. Example: metadata 9 gives
	// capacity 30, a type 2 magazine and 30 type 3 rounds.
	switch(pistola.func_77960_j()){
	case 1: case 6: case 11: m=0;tm=1;break;
	case 2: case 7: case 12: m=mm;tm=1;break;
	case 3: case 8: case 13: m=mm;tm=2;break;
	case 4: case 9: case 14: m=mm;tm=3;break;
	// Fifth position: Math.random()*mm truncates to 0 through mm-1 rounds, and (int)(random*2)+1
	// gives type 1 or 2.
	case 5: case 10: case 15: m=(int) (Math.random() * (mm));tm=(int)(Math.random()*2)+1;break;
		default:m=0;break;
	}
	util.setInttag(pistola, "municiondisponible", 0);
	util.setInttag(pistola, "municion", m);
	util.setInttag(pistola, "municionmaxima", mm);
	
	util.setInttag(pistola, "tipomunicion", tm);
	util.setInttag(pistola, "tipomunicionmin", 1);
	util.setInttag(pistola, "tipomunicionmax", 3);
	//0 sin cargador
	//1 cargador estandar
	//2 cargador grande
	//3 cargador largo P90
	util.setInttag(pistola, "tipocargador", tc);
	util.setInttag(pistola, "tipocargadormin", 0);
	util.setInttag(pistola, "tipocargadormax", 3);
	util.setInttag(pistola, "tipocargadorAntes",0);
	//0 tiro simple
	//1 triple tiro
	//2 tiro seguido
	util.setInttag(pistola, "tipodisparo", 1);
	util.setInttag(pistola, "tipodisparomin", 0);
	util.setInttag(pistola, "tipodisparomax", 2);
	
	// The l-prefixed tags mirror the main ones with their own counts. lmunicion starts at 0 here
	// and is set by cargarSuspencionDeRedstone.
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
	//-------------------------------------
	util.setInttag(pistola, "ltipodisparo", 0);
	util.setInttag(pistola, "ltipodisparomin", 0);
	util.setInttag(pistola, "ltipodisparomax", 0);

	util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
	// Saved so func_77615_a can rebuild the real weapon stack with the same metadata.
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
	int[] array={0};
	util.setIntArraytag(pistola, "resourcesArray", array);
	int[] i={-2};
	// disparo passes this array to every bullet through setIgnorar.
	util.setIntArraytag(pistola, "ignorar", i);
	// func_77615_a passes this value to armasDisparables.demeLaPistola to pick the replacement
	// item.
	util.setInttag(pistola, "tipoDePistola", 12);
}

public int func_77619_b()
{
    return 1;
}

/**
 * Adds four tooltip lines in order: the round count, the magazine description, the instruction
 * line and the ammunition description. A type value without a case adds an empty line.
 */
@SideOnly(Side.CLIENT)
public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean)
{

	
	int municion=util.getInttag(pistola, "municion");
	String lore="municion="+municion;
	String lore0="";
	String lore1="press asterix (*) to take out the clip";
	String lore2="";
	String lore3="Only for P90 Magazines whith 5.7x28mm Munition";
	
	int tipomunicion=(util.getInttag(pistola, "tipomunicion"));
	switch(tipomunicion){
	case 1:lore2=" Standar 5.7x28mm munition";break;
	case 2:lore2="RedStone 5.7x28mm munition";break;
	case 3:lore2="Obsidian 5.7x28mm munition";break;
	}
	int tipocargador=(util.getInttag(pistola, "tipocargador"));
	switch(tipocargador){
	case 0:lore0="there is no bullet Magazine in this gun";break;
	case 1:lore0="Standar Magazine";break;
	case 2:lore0="large Magazine";break;
	case 3:lore0="Long P90 Magazine";break;
	}
	list.add(lore);
	list.add(lore0);
	list.add(lore1);
	list.add(lore2);
}

}
