/*
 * Models a held pistol item whose whole state lives in integer and boolean tags on its own stack:
 * the loaded magazine type, ammo kind and count, fire mode, the current action, and animation
 * timers. A right click starts a 1000-tick use, and onUsingTick fires bullets through disparo on
 * fixed ticks of that use. Releasing (func_77615_a) takes the spent rounds from the tag and puts
 * the item from demeLaPistola in the held slot. A sneaking left swing sets an extraction flag, and
 * running dry sets a replace flag; each server inventory tick (func_77663_a) turns these into an
 * action by calling sacarElCargador or ponerUnCargador. Those methods edit an inventory array read
 * from NBT and write it back. On the client, getModel turns the action and a shared counter into a
 * model, and sends "stapp" to the server once the counter reaches limite; the inventory tick
 * resets the action when the stack's stapp flag is true.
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

/**
 * Extends ItemBow so the item gets the bow's use-duration callbacks; the use, release and finish
 * callbacks are overridden below.
 */
public class pistolaFM93R_Dummy extends ItemBow{
	
	/**
	 * Registers itself at construction, so each instance becomes a registry entry under this name.
	 * Subtypes are enabled because metadata picks the magazine and ammo in intialize, and the
	 * stack limit of 1 gives each pistol its own tag compound.
	 */
	public pistolaFM93R_Dummy(){
		String name = "pistolaFM93R_Dummy";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		super.func_77637_a(Mercenary.herramientas);
		super.func_77627_a(true);
		super.field_77777_bU=1;
		
		// Max damage 0: the item never wears out.
		this.func_77656_e(0);
	}
	
	/**
	 * Model path prefix; getModel appends suffixes such as _SC, _CC, _CL and _CG to it.
	 */
	public static String base = "modmercenario:pistolamf93r/pistolaFM93R";
	static String soundUnload = "modmercenario:pistola75NF_unload";
	static String soundReload = "modmercenario:pistola75NF_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * Shares the same sound name as the L reload.
	 */
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:pistolaFM92_disparo";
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
	 * Index order matters: ponerUnCargador buckets ammo by index and maps index pc to ammo type
	 * pc+1, so standard is 1, redstone 2 and obsidian 3. A fresh array is built on each call.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item municionesAdmitidas[] = {TaldaTroItems.bala9mm_standar,TaldaTroItems.bala9mm_redstone,TaldaTroItems.bala9mm_obsidiana};
		return municionesAdmitidas;
	}
	
	/**
	 * The magazine tipocargador values that ponerUnCargador accepts; they match the 1..3 that
	 * intialize writes.
	 */
	static public int[] getTiposDeCargadorAdmitidos(){
		int tiposDeCargadorAdmitidos[]={1,2,3};
		return tiposDeCargadorAdmitidos;
	}
	
	/**
	 * Ignores its argument and returns the one magazine item for every type.
	 */
	static public Item getCargadorAdmitido(int tipoCargador){
		 return TaldaTroItems.cargadorFM9X;
	}

	/**
	 * Used to turn the magazine currently held in the gun's tags back into an inventory stack when
	 * it is swapped or taken out.
	 */
	static public ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
		return cargadorFM9X.crearCargador(tipocargador,tipomunicion,municion);
	}
	
	/**
	 * Every metadata variant reports the same unlocalized name.
	 */
	public String func_77667_c(ItemStack stack)
    {
		return "pistolaFM93R";
    }
	
	/**
	 * Constant true; func_77615_a branches on it when the use is released.
	 */
	boolean esUnDummy(){ return true;}
	
	/**
	 * The creative tab lists only metadata 1, which intialize turns into an empty standard
	 * magazine with standard ammo type.
	 */
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
        subItems.add(new ItemStack(itemIn, 1, 1));
    }
	
	/**
	 * Right click makes sure the tags exist, then starts the use with the 1000 returned by
	 * func_77626_a. onUsingTick and getModel count ticks as 1000 minus the remaining use.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn){
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){this.intialize(pistola);}
		
		util.fantasmaRigthClick(playerIn,pistola);
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}
	
	/**
	 * A left swing while sneaking only sets extraer. The real work happens on the next held server
	 * tick in func_77663_a, and only while no other action is running.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola){
		
		World worldIn = shootingEntity.func_130014_f_();
		
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){this.intialize(pistola);}
		
		if(shootingEntity.func_70093_af()){
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity,pistola);
		return false;
	}
	
	//-----------------------------------------------------------------------
	// arrays para el renderizado en la GUI
	static int[] getResourcesArraySacar(int tipocargador){
		// Default for type 0 and for any type outside 1..3. Each case builds a fresh copy and adds
		// 20 per magazine type. For example, type 2 gives 43,43,43,44,45,45,46,47,47,..., which
		// getModel maps to _CL_A00 through _CL_A04, so a removal plays frames A00 to A04 of that
		// magazine's block.
		int[] resourcesArray = {3,3,3,4,5,5,6,7,7,7,7,7};//char standar
		switch (tipocargador) {
		case 0:
			break;
		case 1://char standar
			{
				int[] rarray = {3,3,3,4,5,5,6,7,7,7,7,7};
				for(int r=0;r<rarray.length;r++){rarray[r]=rarray[r]+20;}
				resourcesArray = rarray;
			}
		break;
		case 2://char large
		{
			int[] rarray = {3,3,3,4,5,5,6,7,7,7,7,7};
			for(int r=0;r<rarray.length;r++){rarray[r]=rarray[r]+40;}
			resourcesArray = rarray;
		}
		break;
		case 3://char rotario
			{
				int[] rarray= {3,3,3,4,5,5,6,7,7,7,7,7};
				for(int r=0;r<rarray.length;r++){rarray[r]=rarray[r]+60;}
				resourcesArray = rarray;
			}
			break;
		}
		
		return resourcesArray;
	}
	
	static int[] getResourcesArrayMeter(int tipocargador){
		// The type 0 default has 10 plain entries; the cases have 12 entries that are subtracted
		// from 30, 50 or 70. Type 1 gives 27,27,27,26,25,25,24,23,..., so inserting plays the A04
		// to A00 frames backwards.
		int[] resourcesArray = {3,3,3,4,5,5,6,7,7,7};//char standar
		switch (tipocargador) {
		case 0:
			break;
		case 1://char standar
			{
				int[] rarray = {3,3,3,4,5,5,6,7,7,7,7,7};
				for(int r=0;r<rarray.length;r++){rarray[r]=30-rarray[r];}
				resourcesArray = rarray;
			}
		break;
		case 2://char large
		{
			int[] rarray = {3,3,3,4,5,5,6,7,7,7,7,7};
			for(int r=0;r<rarray.length;r++){rarray[r]=50-rarray[r];}
			resourcesArray = rarray;
		}
		break;
		case 3://char rotario
			{
				int[] rarray = {3,3,3,4,5,5,6,7,7,7,7,7};
				for(int r=0;r<rarray.length;r++){rarray[r]=70-rarray[r];}
				resourcesArray = rarray;
			}
			break;
		}
		
		return resourcesArray;
	}
	
	static int[] getRedstoneArray(int tipo){
		// Five frames 13..17, each repeated four times, shifted by 20 per magazine type. Type 1
		// gives 33..37, which getModel maps to _CC_LA00 through _CC_LA04.
		int[] array = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};//char standar
		switch (tipo) {
		case 0:
			break;
		case 1://char standar
			{
				int[] rarray = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
				for(int r=0;r<rarray.length;r++){rarray[r]=rarray[r]+20;}
				array = rarray;
			}
		break;
		case 2://char large
		{
			int[] rarray = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
			for(int r=0;r<rarray.length;r++){rarray[r]=rarray[r]+40;}
			array = rarray;
		}
		break;
		case 3://char rotario
			{
				int[] rarray = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
				for(int r=0;r<rarray.length;r++){rarray[r]=rarray[r]+60;}
				array = rarray;
			}
			break;
		}
		
		return array;
	}
	
	//-------------------------------------------------------------------------
	static int getTextura(int accion, int tick, ItemStack pistola){
		// Action 5, action 10 and any action other than 2-4 give a frame that does not depend on
		// the tick.
		int texturajson = 0;
		
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		
		// For the magazine actions, ticks 0-9 play the removal frames of the previous magazine
		// type (tipocargadorAntes), and tick 10 on plays the insertion frames of the current type
		// at index tick-10. An index past the end reuses the last entry. For example, swapping
		// standard (1) for large (2): tick 4 gives 25 (_CC_A02) and tick 12 gives 50-3=47
		// (_CL_A04).
		if( (accion==2)|(accion==3)|(accion==4) ){
			if(tick<10){
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				if(tick<resourcesSize){texturajson = resources[tick];}
				else{texturajson = resources[resourcesSize-1];}
			}else if(tick>9){
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if((tick-10)<resourcesSize){texturajson = resources[tick-10];}
				else{texturajson = resources[resourcesSize-1];}
			}
		}
		
		// Action 5 and the idle action 10 both show the plain frame of the loaded magazine's
		// block, e.g. type 3 gives 60 (_CG).
		if(accion == 5) {texturajson = tipocargador*20;
		}
		if(accion == 10) {texturajson = tipocargador*20+0;
		}
		
		return texturajson;
	}
	
	
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected){
        // Works only for the selected stack and only on the server, so the inventory edits and
        // sounds happen once.
        if(isSelected & !worldIn.field_72995_K){
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			
			// Left at 0 unless no action is running; the flags are processed only when accion is
			// 0, so a running action is never interrupted.
			int tipocargador = 0;int tipodisparo=0;int municion=0;
			if(accion==0){
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				int tipocargadorC = util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				
					boolean perderTiempo = false;
					// If the gun has no magazine, extraction turns into a load (intercambiar true,
					// action 3). tipocargador is read before that load and is not refreshed, so a
					// successful load skips the extraction block below in the same tick. A gun
					// that already has a magazine goes to sacarElCargador with action 2.
					if(accion==0 & extraer){
						if(tipocargador==0){
							boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
							tipocargador = util.getInttag(pistola, "tipocargador");
							if(ponerUnCargador(playerIn,pistola,autoRefill,true, 3)){accion=3;
							}else{perderTiempo = true;}
						}
						if(tipocargador!=0){
							int tca = util.getInttag(pistola, "tipocargador");//antes (para calcular la textura)
							if(sacarElCargador(playerIn,pistola, 2)){
								accion=2;
								if(tca>0) worldIn.func_72956_a(playerIn, this.getSoundUnload(), 0.8F, 0.8F);
							}else{perderTiempo = true;}
						}
					}
					// Set by func_77615_a when the ammo runs out. The load runs with intercambiar
					// false, so only a loaded spare is taken unless autoRefill is on. It is
					// skipped in a tick where extraction already started, and the stapp reset
					// later clears the flag.
					if(accion==0 & reemplazar){
						int tca = util.getInttag(pistola, "tipocargador");//antes (para calcular la textura)
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						if(ponerUnCargador(playerIn,pistola,autoRefill,false, 4)){
							if(tca>0) worldIn.func_72956_a(playerIn, this.getSoundUnload(), 0.8F, 0.8F);
							accion=4;
						}else{perderTiempo = true;}
					}
					// When no step succeeded, action 10 runs for 20 counts. getTextura shows the
					// plain frame meanwhile, and further attempts wait until the stapp reset.
					if(accion==0 & perderTiempo){
						accion=10;
						util.setInttag(pistola, "accion", accion);
						tipocargador = util.getInttag(pistola, "tipocargador");//antes (para calcular la textura)
						util.setInttag(pistola, "limite", 20);//limite es el tiempo que la pistola esta en esa tarea
						util.setInttag(pistola, "ciclos", 20);
					}
			}
			
			boolean stapp = util.getBooleantag(pistola, "stapp");
			// The stapp flag ends whatever action is running. For loads (3 and 4) a reload sound
			// plays if the gun now holds a magazine. The action then goes back to 0 and both
			// request flags are cleared, so a pending request does not repeat.
			if(stapp){
				switch(accion){//se intercambio el cargador solo en estas tareas.
				case 3:
				case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if(tipocargador>0)worldIn.func_72956_a(playerIn, this.getSoundReload(), 0.8F, 0.8F);
					break;
				}
				stapp=false;util.setBooleantag(pistola, "stapp", stapp);
				accion=0;util.setInttag(pistola, "accion", accion);
				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "reemplazar", false);
			}
        }
	}
	
		
	//--------------------------------------------------------------------------
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill,boolean intercambiar,int accion){
		//necesita un especialista en inventarios, revisar esto despues;
		if(autoRefill){intercambiar=true;}
		boolean funciono = false;
		// The magazine type before the swap, stored as tipocargadorAntes so getTextura can play
		// the removal frames of the old magazine.
		int tca = util.getInttag(pistola00, "tipocargador");
		
	    // Entities that are not living return false with nothing changed.
	    if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			
			// All edits go to this array copy; it is written back through escribirInventarioToNBT
			// only when a magazine was found.
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			
			// Slot indices, -1 meaning none: the first loaded spare, the first empty spare, and
			// the first slot of loose accepted ammo.
			int cargadorVacio = -1;int cargadorListo = -1;int municionLista = -1;
			
			Item municionesAdmitidas[] = getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			Item cargador = getCargadorAdmitido(0);
				
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			
			ItemStack ghostItemStack;
			Item ghostItem;
			boolean breakTheLoop = false;
			
			for(int i=0; i<ghostInventorySize ; i++){
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				if( ghostItemStack != null){
					ghostItem = ghostItemStack.func_77973_b();
					
					if( ghostItem == cargador){
						//municion 1/2/3
						for(int pc=0; pc<(tiposDeCargadorAdmitidos.length) ; pc++){
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if(tipocargador==tiposDeCargadorAdmitidos[pc]){
								
								int municion = util.getInttag(ghostItemStack, "municion");//revisar esto para autofill
								if(municion>0){
									// Only the first loaded spare is kept, and only the first
									// empty one.
									if(cargadorListo<0){
										cargadorListo = i;
										breakTheLoop=true;
									}
								}else {
									if(cargadorVacio<0){
										cargadorVacio = i;
									}
								}
							}
						}
					}
					// With autoRefill, slots holding accepted ammo are grouped by ammo index, so
					// the loop below can add up the rounds available of each kind.
					if(autoRefill){
						for(int pc=0;pc<municionesAdmitidas.length;pc++){
							Item mpc = municionesAdmitidas[pc];
							if(mpc != null){if(ghostItem == mpc){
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
								}
								if(municionLista<0){
									municionLista = i;
								}
							}
							}
						}
					}
				}
				// Without autoRefill the scan stops at the first loaded spare. With it, the scan
				// goes on to the end to collect every ammo slot.
				if(breakTheLoop&!autoRefill){i=ghostInventorySize;}//dejar el for loop
			}
			
			// Total loose rounds per ammo type, the sum of the stack sizes of each bucket.
			int stackSize1=0;int stackSize2=0;int stackSize3=0;
			if(autoRefill){
				for(int m = 0; m<municionListaT1.size() ; m++){
					stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;
				}
				for(int m = 0; m<municionListaT2.size() ; m++){
					stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;
				}
				for(int m = 0; m<municionListaT3.size() ; m++){
					stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;
				}
			}
			
			// The gun's current magazine rebuilt as a stack; it takes the slot the replacement
			// comes from, or null when the gun had none.
			ItemStack cargadorenelArma=null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if(tipocargador>0){
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				
				cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
			}
			
			ItemStack cargadordeReemplazo = null;
			
			// When not exchanging and the gun already has a magazine, empty spares are dropped
			// from the candidates, so only a loaded one can replace it.
			if(!intercambiar){if(tipocargador>0){cargadorVacio=-1;}}
			
			// autoRefill with no loaded spare but an empty one: the empty spare is filled from
			// loose ammo before the swap.
			if(cargadorListo<0&autoRefill&cargadorVacio>-1){//menos cargador listo hay uno vacio, se saca la munición al cargador vacio 
				
				if(municionLista>-1){
					
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					
					// Rounds still needed, e.g. a maximum of 16 with 0 inside needs 16.
					int municionNecesaria = cmunicionmaxima-cmunicion;
					int municionDisponible = 0;
					
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					
					int tipomunicionAU=0;
					// Ammo of the magazine's own kind is preferred when any is present; otherwise
					// the kind of the first ammo slot found is used.
					switch(ctipomunicion){
					case 1: if(stackSize1>0){tipomunicionAU=1;} break;
					case 2: if(stackSize2>0){tipomunicionAU=2;} break;
					case 3: if(stackSize3>0){tipomunicionAU=3;} break;
					}
					
					if(tipomunicionAU==0){//se cambio el tipo de municion durante un proceso
						ItemStack ms = ghostInventory[municionLista];
						if(ms!=null){
							Item mi = ms.func_77973_b();
							for(int pc=0;pc<municionesAdmitidas.length;pc++){
								Item mpc = municionesAdmitidas[pc];
								if(mpc != null){if(mpc == mi){
									tipomunicionAU=pc+1;
								}
								}
							}
						}
					}
					
					
					switch(tipomunicionAU){
					case 1: municionAUsar = municionListaT1; break;
					case 2: municionAUsar = municionListaT2; break;
					case 3: municionAUsar = municionListaT3; break;
					}
					
					
					ItemStack stackT = null;int stackTSize=0;
					int municionAUsarSize = municionAUsar.size();
					// Takes from the ammo stacks in slot order until the need reaches 0. For
					// example, stacks of 10 and 20 with 16 needed: the first gives all 10, the
					// second gives 6, and the loop ends.
					for(int mu=0;mu<municionAUsarSize;mu++){
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						
						if(stackTSize>=municionNecesaria){
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,municionNecesaria);
							municionDisponible = municionDisponible+municionNecesaria;municionNecesaria = 0;
							
							
						}else{
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,stackTSize);
							municionDisponible = municionDisponible+stackTSize;municionNecesaria = municionNecesaria-stackTSize;
						}
						if(municionNecesaria<1){mu=municionAUsarSize;}
					}
					// The magazine takes the kind of ammo actually used.
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					int municionAcargar = cmunicion + municionDisponible;
					// Clamped to the magazine maximum.
					if(municionAcargar>cmunicionmaxima){municionAcargar=cmunicionmaxima;}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					// The refilled magazine now counts as the loaded spare for the swap below.
					cargadorListo=cargadorVacio;
				}else{if(tipocargador>0){cargadorVacio=-1;}}//si no hallo municion para cargar entonces restablece el vacio
			}
			// A loaded spare is preferred over an empty one. The gun's old magazine, or null, goes
			// into the slot it leaves.
			if(cargadorListo>-1){
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			}else{
				if(cargadorVacio>-1){
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					ghostInventory[cargadorVacio] = cargadorenelArma;
				}
			}
			
			// Copies the replacement magazine's tags into the gun, starts the requested action (3
			// or 4 from the callers) with a 20-count animation, and only then writes the inventory
			// back.
			if(cargadordeReemplazo != null){
				int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador",rtipocargador);
				
				int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion",rtipomunicion);
				
				int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion",rmunicion);
				
				util.setInttag(pistola00, "accion",accion);
				util.setInttag(pistola00, "tipocargadorAntes",tca);
				
				util.setInttag(pistola00, "limite",20);
				util.setInttag(pistola00, "ciclos",20);
				
				funciono = true;
				
				util.escribirInventarioToNBT(shootingEntity,ghostInventory);
			}
		}
		return funciono;
	}
	
	/**
	 * Takes the loaded magazine out of the gun into an empty inventory slot. It fails, changing
	 * nothing, when no empty slot is found.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion){
		boolean funciono = false;
		
		int tca = util.getInttag(pistola00, "tipocargador");// tipo de cargador antes (para calcular la textura)
		
	    if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			
			ItemStack chestItem = shootingEntity.func_71124_b(3);int inventarioSize = 0;// el tamaño del inventario a leer
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			// For players the last four entries of the array are excluded from the search.
			if(playerIn instanceof EntityPlayer){ghostInventorySize=ghostInventorySize-4;}
			int startFrom=0;
			if(chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				// With a chest item that has pockets, the first six entries are skipped as well.
				if(inventarioSize>0){startFrom=6;}//con bolsillos se empieza desde el espacio 6
			}
			
			int espacioVacioU = -1;//siempre delvuelve el ultimo espacio vacio
			int espacioVacioP = -1;//devuelve el primer espacio vacio
			ItemStack ghostItemStack;
			Item ghostItem;
			boolean breakTheLoop = false;
			
			// Both the first and last empty slots are tracked; the magazine goes into the last
			// one.
			for(int i=startFrom; i<ghostInventorySize ; i++){
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				if( ghostItemStack == null){
					if(espacioVacioP<0){
						espacioVacioP = i;
					}
					espacioVacioU=i;
				}
				if(breakTheLoop){i=ghostInventorySize;}
			}
			
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma=null;
			
			if(espacioVacioU>-1){
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				
				// The gun's magazine tags become a stack. Only tipocargador and municion are
				// zeroed afterwards, so tipomunicion still names the old ammo kind.
				cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
				util.setInttag(pistola00, "tipocargador",0);
				util.setInttag(pistola00, "municion",0);
				
				ghostInventory[espacioVacioU] = cargadorenelArma;
				
				// Starts the removal action with a 20-count animation; the stapp reset in
				// func_77663_a ends it.
				util.setInttag(pistola00, "accion",accion);
				util.setInttag(pistola00, "tipocargadorAntes",tca);
				util.setInttag(pistola00, "limite",20);
				util.setInttag(pistola00, "ciclos",20);
				funciono = true;
				
				util.escribirInventarioToNBT(shootingEntity,ghostInventory);
			}
		}
		return funciono;
	}
	
	/**
	 * Uses up the first suspensionderedstoneActivada found in the searched slots, replacing it
	 * with a one-item stack of Items.field_151069_bo. It sets lmunicion to 5000 and starts action
	 * 7 for 20 counts. Slot limits are the same as in sacarElCargador, and it returns false when
	 * none is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
		boolean funciono = false;
		
	    if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			
			ItemStack chestItem = shootingEntity.func_71124_b(3);int inventarioSize = 0;// el tamaño del inventario a leer
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if(playerIn instanceof EntityPlayer){ghostInventorySize=ghostInventorySize-4;}
			
			int startFrom=0;
			if(chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){startFrom=6;}//con bolsillos se empieza desde el espacio 6
			}
			int suspencioRedS = -1;
			
			ItemStack ghostItemStack;
			Item ghostItem;
			boolean breakTheLoop = false;
			
			for(int i=startFrom; i<ghostInventorySize ; i++){
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				if( ghostItemStack != null){
					ghostItem = ghostItemStack.func_77973_b();
					if( ghostItem == TaldaTroItems.suspensionderedstoneActivada){
						suspencioRedS = i;
						breakTheLoop=true;
					}
				
				}
				// The search stops at the first match.
				if(breakTheLoop){i=ghostInventorySize;}
			}
			
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
			ItemStack cargadorenelArma=null;
			if(suspencioRedS>-1){
				util.setInttag(pistola00, "lmunicion", 5000);
				
				util.setInttag(pistola00, "accion",7);
				util.setInttag(pistola00, "limite",20);
				util.setInttag(pistola00, "ciclos",20);
				
				ghostInventory[suspencioRedS] = botellaVacia;
				funciono = true;
				
				util.escribirInventarioToNBT(shootingEntity,ghostInventory);
			}
		}
		return funciono;
	}
	//-------------------------------------------------------------------
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining){
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC","inventory");
		
		// While not in use the remaining time can be 0, which would give tick 1000; it is folded
		// to 0.
		int tick = 1000-useRemaining;if(tick>999){tick=0;}int texturajson = 0;
		boolean enable = true;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int tipocargadorC = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");// 0=nada, 1=disparar, 2=sacar cargador, 3=intercambiar cargador,
		
		// By default the frame is the plain frame of the magazine's block of 20.
		texturajson=tipocargador*20;
		
		// With no action running and ammo loaded, the flash frame follows the same ticks as
		// onUsingTick for each mode, plus the magazine offset. For example, burst mode with 3
		// rounds in a standard magazine gives frame 21 (_CC_disparo) on ticks 2, 4 and 6.
		if( (accion<1)&(municion>0)){
			// disparar
			switch(tipodisparo){
			case 0://precision alta
				switch (tick){
					case 1: texturajson=1; break;
					case 2: texturajson=1; break;
						default: texturajson=0; break;
				}
				break;
			case 1://precision regular
				if(tick<(municion*2)){
					switch (tick){
						case 1: texturajson=1; break;
						case 3: texturajson=1; break;
						case 5: texturajson=1; break;
						default: texturajson=0; break;
					}
				}else{
					texturajson=0;
				}break;
				
			case 2://rafaga
				if(tick<(municion*2+1)){
					if( (tick!=0) & (tick%2==0) ){
							texturajson=1;
					}else{
						texturajson=0;
					}
					
				}else{
					texturajson=0;
				}
				break;
			}
			texturajson=texturajson+tipocargador*20;//cambiar esto para tantas texturas tenga esta arma.
			
			
		}
		
		// For the magazine and other actions the frame comes from the counter, not the use tick. A
		// negative counter is reset to 0.
		if(accion>1){
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			
			int conteo100 = NotificationMercenaria.getconteo100();
			if(conteo100<0){NotificationMercenaria.setconteo100Zero();conteo100=0;}
			// In action 5, holding mouse button 0 keeps the counter at 0. When the button is up,
			// any usage counted in NotificationMercenaria is read, zeroed and sent to the server
			// as "lmuni_" plus the count.
			if(accion==5){
				if(Mouse.isButtonDown(0)==true){
					conteo100=0;
				}else{
					int uso=NotificationMercenaria.getlconteoAndSetToZero();
					if(uso>0){
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
					}
				}
			}
			if(conteo100>(limite+1)){NotificationMercenaria.setconteo100Zero();conteo100=0;}
			// Folds the counter into one cycle but keeps the last count: with ciclos 20, counter
			// 20 gives 20 and counter 21 gives 1. A counter past limite+1 restarts at 0.
			int conteo101 = conteo100%ciclos;if(conteo100==ciclos){conteo101=ciclos;}
			
			texturajson=0;texturajson=this.getTextura(accion, conteo101, pistola);
			// Reaching limite is the only point where the client asks the server to end the
			// action.
			if(conteo100==limite){Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));}
		}

		// Frames are grouped in blocks of 20 per magazine: 0-19 no magazine (_SC), 20-39 _CC,
		// 40-59 _CL and 60-79 _CG. Within a block, 0 is idle, 1 and 2 are flashes, 3-7 are the
		// A00-A04 action frames and 11-17 the L frames. Values with no case, such as 28-30, keep
		// the location set at the top.
		switch(texturajson){
		case 0:case 1:case 2:
			modelresourcelocation = new ModelResourceLocation(base+"_SC","inventory");
			break;
		case 3:case 4:case 5:case 6:case 7://reservado para acciones del arma
			modelresourcelocation = new ModelResourceLocation(base+"_SC_A00","inventory");
			break;
			
		case 8: case 9: case 10:
			modelresourcelocation = new ModelResourceLocation(base+"_SC","inventory");
			break;
		case 11:modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo","inventory");break;
		case 12:modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01","inventory");break;
		case 13:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00","inventory");break;
		case 14:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01","inventory");break;
		case 15:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02","inventory");break;
		case 16:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03","inventory");break;
		case 17:modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04","inventory");break;
		//----------------------------------------------------------------------------------------------------
		case 18: case 19:

			modelresourcelocation = new ModelResourceLocation(base+"_SC","inventory");

			break;
			
		case 20:modelresourcelocation = new ModelResourceLocation(base+"_CC","inventory");break;
		case 21:modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo","inventory");break;
		case 22:modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01","inventory");break;
		case 23:modelresourcelocation = new ModelResourceLocation(base+"_CC_A00","inventory");break;
		case 24:modelresourcelocation = new ModelResourceLocation(base+"_CC_A01","inventory");break;
		case 25:modelresourcelocation = new ModelResourceLocation(base+"_CC_A02","inventory");break;
		case 26:modelresourcelocation = new ModelResourceLocation(base+"_CC_A03","inventory");break;
		case 27:modelresourcelocation = new ModelResourceLocation(base+"_CC_A04","inventory");break;
		case 31:modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo","inventory");break;
		case 32:modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01","inventory");break;
		case 33:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00","inventory");break;
		case 34:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01","inventory");break;
		case 35:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02","inventory");break;
		case 36:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03","inventory");break;
		case 37:modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04","inventory");break;
		//----------------------------------------------------------------------------------------------------
		case 40:modelresourcelocation = new ModelResourceLocation(base+"_CL","inventory");break;
		case 41:modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo","inventory");break;
		case 42:modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01","inventory");break;
		case 43:modelresourcelocation = new ModelResourceLocation(base+"_CL_A00","inventory");break;
		case 44:modelresourcelocation = new ModelResourceLocation(base+"_CL_A01","inventory");break;
		case 45:modelresourcelocation = new ModelResourceLocation(base+"_CL_A02","inventory");break;
		case 46:modelresourcelocation = new ModelResourceLocation(base+"_CL_A03","inventory");break;
		case 47:modelresourcelocation = new ModelResourceLocation(base+"_CL_A04","inventory");break;
		case 51:modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo","inventory");break;
		case 52:modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01","inventory");break;
		case 53:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00","inventory");break;
		case 54:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01","inventory");break;
		case 55:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02","inventory");break;
		case 56:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03","inventory");break;
		case 57:modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04","inventory");break;
		//----------------------------------------------------------------------------------------------------
		case 60:modelresourcelocation = new ModelResourceLocation(base+"_CG","inventory");break;
		case 61:modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo","inventory");break;
		case 62:modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01","inventory");break;
		case 63:modelresourcelocation = new ModelResourceLocation(base+"_CG_A00","inventory");break;
		case 64:modelresourcelocation = new ModelResourceLocation(base+"_CG_A01","inventory");break;
		case 65:modelresourcelocation = new ModelResourceLocation(base+"_CG_A02","inventory");break;
		case 66:modelresourcelocation = new ModelResourceLocation(base+"_CG_A03","inventory");break;
		case 67:modelresourcelocation = new ModelResourceLocation(base+"_CG_A04","inventory");break;
		case 71:modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo","inventory");break;
		case 72:modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01","inventory");break;
		case 73:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00","inventory");break;
		case 74:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01","inventory");break;
		case 75:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02","inventory");break;
		case 76:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03","inventory");break;
		case 77:modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04","inventory");break;
		}
		
		return modelresourcelocation;
	}
	
	/**
	 * Server side: spawns one 9mm bullet whose spread, damage and effects come from the pistol's
	 * tags and enchantments. Empty ammo only plays a click.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){
		if(!worldIn.field_72995_K){
			EnchantmentHelper.func_77509_b(playerIn);
			// R is a random 0-19 plus the level from func_77517_e. With that level at 0, R never
			// exceeds 19, so only a positive level can make the shot critical.
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);int R=(int) (Math.random()*20); R = R+spell1;
			
			int cantDeEntidadesAfectadas=1;
			float damageM=0;float damageI=0;float precision=10;
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			
			
			// Spread by fire mode: 1 for mode 0, 2 for mode 1, 3 for burst.
			switch(tipodisparo){
			case 0: precision=1; break;
			case 1: precision=2; break;
			case 2: precision=3; break;
			}
			
			bala9mm_entity bala9 = new bala9mm_entity(worldIn, playerIn, 10F, precision);
			// Damage by ammo type. An unknown type, including 0, gives zero damage and zero
			// affected entities.
			switch(tipomunicion){
			case 1: damageM=2.55F;damageI=0.0F;cantDeEntidadesAfectadas=1;break;
			case 2: damageM=3F;damageI=0.0F;cantDeEntidadesAfectadas=1;break;
			case 3: damageM=3.5F;damageI=0.0F;cantDeEntidadesAfectadas=1;break;
			
			default: damageM=0;damageI=0;cantDeEntidadesAfectadas=0;break;
			}
			
			bala9.setPrecision(precision);
			bala9.setDamage(damageM);
			bala9.setDamageI(damageI);
			bala9.setCantDamage(cantDeEntidadesAfectadas);
			bala9.setIgnorar(ignorar);
			
			
			//suerte 
			if(R>19){
				bala9.setIsCritical(true);
				// Doubling happens before the Power bonus. For example, standard ammo, a critical
				// hit and level 2 give 2.55*2 = 5.1, plus 2*0.5+0.5 = 6.6.
				bala9.setDamage(bala9.getDamage()*2);
			}
			//Power
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if(spell>0){
				bala9.setDamage(bala9.getDamage()+spell*0.5F+0.5F);
			}
			//Punch
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if(spell>0){
					bala9.setKnockbackStrength(spell);
			}
			//Knockback
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if(spell>0){
					bala9.setKnockbackStrength(spell);
			}
			//Flame
			if( (tipomunicion==2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola)>0) ) {
				bala9.setIsOnFire(true);
			}
			//Fire Aspect
			if( (tipomunicion==2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)>0) ) {
				bala9.setIsOnFire(true);
			}
			
			// Type 0 plays the empty sound and spawns nothing; any other type plays the shot sound
			// and spawns the bullet.
			if(tipomunicion==0){
				worldIn.func_72956_a(playerIn, getSoundDisparo01(), 0.3F, 0.3F);// sin municion: solo el sonido
			}else {
				worldIn.func_72956_a(playerIn, getSoundDisparo00(), 0.3F, 0.3F);
				worldIn.func_72838_d(bala9);
			}
		}
	}
	
	/**
	 * Hits the first entity returned by util.getAquienLeEstoyApuntando for 3,3, only when both it
	 * and the shooter are living. It returns whether a hit happened.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola){
		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3,3);
		EntityLivingBase target = null;
		
		if(entidades.size()>0){
			if( (entidades.get(0) instanceof EntityLivingBase) & (shootingEntity instanceof EntityLivingBase) ){
				cortando=true;
				target = (EntityLivingBase)entidades.get(0);
    	   
				// Zeroes the target's hurt-resistance timer so each call can damage it again, and
				// stops its horizontal motion.
				target.field_70172_ad=0;
				target.field_70159_w = 0;
				target.field_70179_y = 0;
     	   
				DamageSource damagesourceX;
				damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
				float damageM=0.25F;
				float damageI=0.25F;
    	   
				// Deals 0.25 through a damage source credited to the shooter, then takes another
				// 0.25 straight off the health.
				target.func_70097_a(damagesourceX, damageM);
				target.func_70606_j(target.func_110143_aJ()-damageI);
			}
		}
		
		return cortando;
	}
	
	@Override
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count){
		//Calcular el tick para el uso correcto: Tiempo Maximo De uso - Uso Restante
		World worldIn = playerIn.func_130014_f_(); int tick = 1000-count;int ciclo=8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
		
		// Actions above 2 block firing, and so does an empty gun; either case ends the use at once
		// through func_71034_by.
		if(accion>2){enable=false;}
		if((municion>0)&enable){
				
			//disparo si lo hay, de acuerdo al tipo de disparo
			switch(tipodisparo){
			case 0://precision alta
				// Mode 0 fires once, at tick 0.
				if(tick==0){
					this.disparo(pistola, playerIn, worldIn);
				}
				break;
				
			case 1://precision regular
				// Mode 1 fires on ticks 1, 3 and 5 while tick is below twice the ammo. For
				// example, 2 rounds give shots on ticks 1 and 3 only.
				if(tick<(municion*2)){
					switch (tick){
						case 1: this.disparo(pistola, playerIn, worldIn); break;
						case 3: this.disparo(pistola, playerIn, worldIn); break;
						case 5: this.disparo(pistola, playerIn, worldIn); break;
					}
				}break;
				
			case 2://rafaga
				// Burst fires on every even tick from 2 up to twice the ammo. For example, 3
				// rounds give ticks 2, 4 and 6, which is 3 shots.
				if( (tick!=0) & (tick%2==0) & (tick<(municion*2+1)) ){
					if(tick%2==0){
						this.disparo(pistola, playerIn, worldIn);
					}
				}
				break;
			}
		}else{	
		 	playerIn.func_71034_by();
		}
	}
	
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft){
		// tick is how long the use lasted, which sets how many rounds are charged.
		int tick = 1000-timeLeft;int ciclo=8;
		if (!worldIn.field_72995_K){
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			// A disabled pistol returns without charging rounds or touching any flag.
			if(!enable){return;}
			// esUnDummy is always true here, so for a player this branch always swaps the held
			// stack for the item returned by demeLaPistola, reusing the same tag compound and the
			// stored metadata, before the ammo spent is taken from that compound.
			if(esUnDummy() && playerIn instanceof EntityPlayer){
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);pistola01.func_77982_d(p00Compound);
			
				int slot = playerIn.field_71071_by.field_70461_c;playerIn.field_71071_by.func_70299_a(slot, pistola01);
			}
			int accion = util.getInttag(pistola, "accion");
			if(accion>1){enable=false;}
			// Charges rounds by fire mode: mode 0 takes 1. Mode 1 takes tick/2 before tick 6 (e.g.
			// a release at tick 4 takes 2) and 3 afterwards. Burst takes tick/2, e.g. 3 for a
			// 7-tick hold. The count never drops below 0.
			if(enable && municion>0){
					
					switch(tipodisparo){
					case 0://precision alta
						municion--;
						break;
					case 1://precision regular
						if(tick<6){municion=municion-tick/2;
						}else{municion=municion-3;}
						break;
					case 2://rafaga
						municion=municion-tick/2;
						break;
					}if(municion<0){municion=0;}
					util.setInttag(pistola, "municion",municion);enable=false;util.setBooleantag(pistola, "enable",enable);
			}
				
				
			// With the field_77342_w enchantment and at most one round left, the magazine is
			// topped back up to municionmaxima.
			if((municion<=1)&(EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0)){
				
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;util.setInttag(pistola, "municion",municion);
			}
			
			// An empty magazine sets reemplazar, which func_77663_a turns into an automatic reload
			// on a later held tick.
			if(municion<1){//marca el cargador para reemplazarlo
				util.setBooleantag(pistola, "reemplazar", true);
			}
			// Re-enabled at the end, so the disable above only holds during this call.
			enable=true;util.setBooleantag(pistola, "enable",enable);
		}
	}
	
	/**
	 * Called when the full 1000-tick use runs out. It releases with timeLeft 0, so tick is 1000:
	 * mode 1 charges 3 and burst charges 500, which the clamp brings down to 0.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn){
		
		if (!worldIn.field_72995_K){
			boolean enable = true;
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", enable);
		}
		
		return pistola;
	}

	@Override
	public int func_77626_a(ItemStack pistola) {
		// Use length in ticks; onUsingTick, getModel and func_77615_a all take their tick as 1000
		// minus the remaining time.
		return 1000;
	}
	@Override
	public EnumAction func_77661_b(ItemStack pistola) {
		// No hold animation is played during the use.
		return EnumAction.NONE;
	}
    
	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// This callback re-runs intialize, overwriting every tag it sets, including the serial
		// number.
		this.intialize(pistola);      
	}
		
	/**
	 * Writes the full tag set from metadata. Groups 1-5, 6-10 and 11-15 give a standard (16),
	 * large (32) or rotary (64) magazine. Position 1 in a group is empty with standard ammo type,
	 * 2-4 are full with standard, redstone or obsidian ammo, and 5 is random. Example: metadata 8
	 * gives maximum 32, magazine 2, 32 rounds of type 2. Any other metadata gives no magazine, 0
	 * rounds and ammo type 0.
	 */
	public static void intialize(ItemStack pistola){
		int metadata = pistola.func_77960_j();int mm=0;int tc=0;
		
    	switch(metadata){
    	case 1: case 2: case 3: case 4: case 5:
    		mm=16;tc=1;
    		break;
    	case 6: case 7: case 8: case 9: case 10:
    		mm=32;tc=2;
    		break;
    	case 11: case 12: case 13: case 14: case 15:
    		mm=64;tc=3;
    		break;
    	default:
    		mm=0;tc=0;
    		break;
    	}
    	
    	int m=0; int tm=0;
    	
		switch(metadata){
    	case 1: case 6: case 11://vacia
    		m=0;tm=1;
    		break;
    	case 2: case 7: case 12://llena, municion standar
    		m=mm;tm=1;
    		break;
    	case 3: case 8: case 13://llena, redstone
    		m=mm;tm=2;
    		break;
    	case 4: case 9: case 14://llena, obsidiana
    		m=mm;tm=3;
    		break;
    	case 5: case 10: case 15:
    		// Random fill from 0 to mm-1 rounds, and ammo type 1 or 2 only.
    		m=(int)(Math.random()*mm);
    		tm=(int)(Math.random()*2)+1;
    		break;
    	default:
    		m=0;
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
		
		// Fire mode min and max are both 0, which pins the fire mode to 0.
		util.setInttag(pistola, "tipodisparo", 0);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 0);
		
		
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
		
		
		// Each initialisation draws a new serial from util.getSerialAlHazar.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		util.setInttag(pistola, "accion", 0);//0=nada, 1=disparar, 2=sacar cargador, 3=intercambiar cargador
		util.setInttag(pistola, "limite", 20);//limite de conteo para reiniciar las tareas
		util.setInttag(pistola, "ciclos", 20);//ciclo de conteo
		
		// enable must start true, or func_77615_a returns early and never charges rounds.
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		// Marks the stack so the click handlers stop calling intialize.
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		
		util.setBooleantag(pistola, "cortando", false);

		int[] array = {0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		
		int[] ignorar = {-2};
		util.setIntArraytag(pistola, "ignorar", ignorar);
		// Read back in func_77615_a to choose the item passed to demeLaPistola.
		util.setInttag(pistola, "tipoDePistola",8);
	}
	
	@Override
	public int func_77619_b(){
        // Enchantability of 1, so enchanting tables give only low offers.
        return 1;
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced){
		
		// The tooltip shows the round count, magazine kind, an extraction hint, the ammo kind and
		// the size of the stack's Inventory list.
		int municion = util.getInttag(pistola, "municion");
		String lore = "municion="+municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines FM9X whith 9mm parabellum munition";
		String lore4 = "0";
		
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		
		switch(tipomunicion){
		case 1:
			lore2=" Standar 9mm parabellum munition";
			break;
		case 2:
			lore2="RedStone 9mm parabellum munition";
			break;
		case 3:
			lore2="Obsidian 9mm parabellum munition";
			break;
		}
		
		
		switch(util.getInttag(pistola, "tipocargador")){
		case 0: lore0="there is no bullet Clip in this gun";break;
		case 1: lore0="Standar Clip";break;
		case 2: lore0="large Clip";break;
		case 3: lore0="rotatory Clip";break;
		}
		
		NBTTagCompound tagCompund =pistola.func_77978_p();
		// A stack with no tag keeps the "0" line; a tag without an Inventory list of compounds
		// reads as an empty list.
		if(tagCompund!=null){
			 NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);
			 lore4="subItems="+nbttaglist.func_74745_c();
		}
		
		list.add(lore);list.add(lore0);list.add(lore1);list.add(lore2);list.add(lore4);
		
	}
}
