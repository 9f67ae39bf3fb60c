/*
 * Implements a held submachine gun whose magazine, ammo and action state live in the stack's NBT
 * tags, read and written through util getters and setters. Right-click initializes the tags on
 * first use and starts a 1000-tick use. onUsingTick fires bullets on tick patterns chosen by
 * tipodisparo, and releasing the use charges the rounds spent and flags an empty gun for
 * replacement. On each server tick while the gun is selected, func_77663_a turns the extraer and
 * reemplazar flags into magazine swaps against an NBT-stored inventory; these set accion plus
 * limite and ciclos. The client's getModel animates that accion from a shared counter and sends
 * "stapp", and the stapp flag returns accion to 0.
 */
package taldatro.items.armasdefuego.subfusil75ar;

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
 * Extends ItemBow for its use-duration callbacks, which onUsingTick, func_77615_a and func_77654_b
 * override to time firing over a fixed 1000-tick use.
 */
public class subfusil57ar_Dummy extends ItemBow {

	public subfusil57ar_Dummy()
	{
		String name = "subfusil57ar_Dummy";
		
		func_77655_b("modmercenario_"+name); 
		// Registration runs in the constructor, so building the instance is what registers it with
		// GameRegistry under "subfusil57ar_Dummy".
		GameRegistry.registerItem(this, name);
		func_77637_a(Mercenary.herramientas);
		func_77627_a(true);
		field_77777_bU = 1;
		func_77656_e(0);
	}
	
/**
 * Prefix of every model path getModel builds; suffixes such as _CC_A02 select the variant for a
 * magazine band and frame.
 */
static public String base ="modmercenario:subfusil75ar/subfusil75ar";
static public String getBaseName() {
	return base; 
}

static String soundUnload = "modmercenario:pistola75NF_unload";
static public String getSoundUnload() {
return soundUnload; 
}

static String soundReload = "modmercenario:pistola75NF_reload";
static public String getSoundReload() {
return soundReload; 
}

static String soundLReload  = "modmercenario:suspencionderedstoneActivada";
static public String getSoundLReload() {
return soundLReload; 
}

/**
 * Holds the same string as soundLReload, so getSoundLUnload and getSoundLReload return the same
 * sound.
 */
static String soundLUnload = soundLReload;
static public String getSoundLUnload() {
	return soundLUnload; 
}

static String soundDisparo00 = "modmercenario:pistola75NF_disparo";
static public String getSoundDisparo00() {
	return soundDisparo00; 
}

static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
static public String getSoundDisparo01() {
	return soundDisparo01; 
}

static String soundLDisparo00 = "modmercenario:sierra_encendida";
static public String getSoundLDisparo00() {
	return soundLDisparo00; 
}

static String soundLDisparo01 = "modmercenario:sierra_cortando";
static public String getSoundLDisparo01() {
	return soundLDisparo01; 
}
/**
 * The order defines ammo types, because ponerUnCargador maps index pc to tipomunicion pc+1:
 * standar is 1, redstone 2, obsidiana 3, which also matches the tooltip; reordering changes which
 * stacks refill which type.
 */
static public Item[] getMunicionesAdmitidas()
{
	 final Item[] municionesAdmitidas ={TaldaTroItems.bala5728mm_standar, TaldaTroItems.bala5728mm_redstone, TaldaTroItems.bala5728mm_obsidiana};
	return municionesAdmitidas;
}

/**
 * ponerUnCargador takes an inventory magazine only if its tipocargador tag is in this list, so
 * only type 3 magazines are picked up, although intialize can give the gun types 1 and 2.
 */
static public int[] getTiposDeCargadorAdmitidos()
{
	final int[] tiposDeCargadorAdmitidos ={3};
	return tiposDeCargadorAdmitidos;
}

/**
 * tc is ignored; every type maps to the cargador5728 item, which the inventory scan compares by
 * identity.
 */
static public Item getCargadorAdmitido(int tc){
	final Item cargadores = TaldaTroItems.cargador5728;
	return cargadores;

}

/**
 * Turns the three values the gun keeps in its tags back into a magazine item, so the loaded
 * magazine can be placed in the inventory when it is swapped or taken out.
 */
static public ItemStack crearCargador(int tipocargador, int tipomunicion, int municion)
{
	return cargador5728.crearCargador(tipocargador, tipomunicion, municion);
}

/**
 * Returns one name for every stack regardless of metadata, so all variants share a single
 * unlocalized name.
 */
public String func_77667_c(ItemStack stack)
{
	String name = "subfusil57ar";
	
return name;

}

/**
 * func_77615_a tests this before it replaces the held stack.
 */
boolean esUnDummy()
{
	
	return true;
}

@SideOnly(Side.CLIENT)
/**
 * No agrega subitems a la pestaña creativa.
 */
public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
{			
	
	
}

/**
 * Initializes the tags lazily when inicializado is missing, hands the click to
 * util.fantasmaRigthClick, then starts using the item for func_77626_a's 1000 ticks. That use is
 * what makes onUsingTick, func_77615_a and func_77654_b run.
 */
public ItemStack func_77659_a(ItemStack pistola00, World worldIn, EntityPlayer playerIn){
	//------inicializa el arma si aun no lo esta-------------------
	boolean inicializado = util.getBooleantag(pistola00, "inicializado");
	if(!inicializado)
	{
		intialize(pistola00);
	}
	//------------------------------------------

util.fantasmaRigthClick(playerIn, pistola00);
	playerIn.func_71008_a(pistola00, func_77626_a(pistola00));
return pistola00;
}

/**
 * Called when the client starts a swing.
 */
public boolean onEntitySwing(EntityLivingBase shootingEntity,ItemStack pistola00) {
			shootingEntity.func_130014_f_();

	//------inicializa el arma si aun no lo esta-------------------
	boolean inicializado = util.getBooleantag(pistola00, "inicializado");
	// Same lazy initialization as right-click, since a swing can be the first interaction with a
	// fresh stack.
	if(!inicializado)
	{
		intialize(pistola00);
	}
	//-------------------------------------------
	
	if(shootingEntity.func_70093_af()){
		
		// Sneaking while swinging only raises extraer. The swap itself happens on a later server
		// tick in func_77663_a, and the flag stays set until the stapp block clears it.
		util.setBooleantag(pistola00, "extraer", true);
		
	}
	util.fantasmaLeftClick(shootingEntity, pistola00);

	// Returning false lets the normal swing go ahead instead of cancelling it.
	return false;
}
/**
 * Frame codes for pulling a magazine out: offsets 3 to 7 inside the band tipo*20, holding on 7 at
 * the end. getModel maps them to that band's _A00.._A04 models; for example, tipo 2 gives 43..47,
 * which are _CL_A00 to _CL_A04. Type 0 or any value outside 1..3 gets the base array 3..7, which
 * falls in the _SC band.
 */
static int[] getResourcesArraySacar(int tipo)
{
	int[] array={3,3,3,4,5,5,6,7,7,7,7,7};
	
	switch(tipo){
			case 1:
			{
				int[] array1={23,23,23,24,25,25,26,27,27,27,27,27};
				array = array1;
				break;
			}
			case 2:
			{
				int[] array2={43,43,43,44,45,45,46,47,47,47,47,47};
				array = array2;
				break;
			}
			case 3:
			{
				int[] array3={63,63,63,64,65,65,66,67,67,67,67,67};
				array = array3;
				break;
			}
	}

return array;
}

/**
 * Frame codes for inserting a magazine: for types 1..3 the ramp runs 7 down to 3 in band tipo*20,
 * so the pull-out frames play backwards. The default array has 10 entries rather than 12, and
 * getTextura clamps its index to the last entry.
 */
static int[] getResourcesArrayMeter(int tipo)
{
	int[] array={3,3,3,4,5,5,6,7,7,7};
	
	switch(tipo){
		case 1:
		{
			int[] array4={27,27,27,26,25,25,24,23,23,23,23,23};
			array = array4;
			break;
		}
		case 2:
		{
			int[] array5={47,47,47,46,45,45,44,43,43,43,43,43};
			array = array5;
			break;
		}
		case 3:
		{
			int[] array6={67,67,67,66,65,65,64,63,63,63,63,63};
			array = array6;
			break;
		}
	
	}
    
	return array;
}

/**
 * Twenty frame codes at offsets 13..17 of band tipo*20, each held for four entries, which getModel
 * maps to the _LA00.._LA04 models; for example, tipo 3 entry 9 is 75, model _CG_LA02.
 */
static int[] getRedstoneArray(int tipo)
{
	int[] array={13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
	
	switch(tipo){
		case 1:
		{
			int[] array1={33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
			array = array1;
			break;
		}
		case 2:
		{
			int[] array2={53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
			array = array2;
			break;
		}
		case 3:
		{
			int[] array3={73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
			array = array3;
			break;
		}
	}
	return array;
}
/**
 * Picks the model code for one animation frame. For accion 2, 3 and 4, ticks 0..9 show the old
 * magazine (tipocargadorAntes) coming out and ticks from 10 on show the new one (tipocargador)
 * going in. accion 5 and 10 show the plain model of the current magazine, and any other accion
 * returns 0.
 */
static int getTextura(int accion, int tick, ItemStack pistola00 )
{
	
	int textura=0;
	int tipocargador = util.getInttag(pistola00, "tipocargador");
	int tipocargadorAntes   = util.getInttag(pistola00, "tipocargadorAntes");
	
	boolean normal00 = accion == 2;
	boolean normal01 = accion == 3;
	boolean normal02 = accion == 4;
	//-----------------------------
	if(normal00 | normal01 |normal02)
	{
		
		// Example: tipocargadorAntes 1 at tick 4 gives array1[4] = 25 (_CC_A02); tipocargador 3 at
		// tick 12 gives array6[2] = 67 (_CG_A04).
		if(tick < 10)
		{
			int resources[] = getResourcesArraySacar(tipocargadorAntes);
			int resourcesSize = resources.length;
			
			if(tick < resourcesSize )
			{
				textura = resources[tick];
				
			}else{
				textura = resources[resourcesSize-1];
			}
	
		}else if(tick > 9){
			int resources[] = getResourcesArrayMeter(tipocargador);
			int resourcesSize = resources.length;
			int resourcesTick = tick - 10;
			// An index past the end holds the last frame. getModel can pass up to ciclos (20),
			// which is index 10, and the 10-entry default array has no index 10.
			if(resourcesTick < resourcesSize)
			{
				textura = resources[tick - 10];
			}else{
				textura = resources[resourcesSize-1];
				
			}
		}

		
	}
	//-----------------------------
	
	if(accion == 5)
	{
		// Multiples of 20 are the plain model of each magazine band: 0 _SC, 20 _CC, 40 _CL, 60
		// _CG.
		textura = tipocargador*20;
	}

	
	if(accion == 10)
	{
		textura = tipocargador*20;
	}
	
return textura;
}


/**
 * Runs the magazine state machine on the server for the selected gun. While accion is 0 it turns
 * extraer or reemplazar into a swap that leaves accion at 2, 3 or 4, or at 10 when nothing could
 * be done. Once stapp is set, it plays the reload sound for 3 and 4 and returns the gun to idle.
 */
public void func_77663_a(ItemStack pistola00, World worldIn,Entity playerIn, int itemSlot, boolean isSelected) {
		
	if(isSelected & ! worldIn.field_72995_K){
	util.getBooleantag(pistola00, "enable");
	int accion       = util.getInttag(pistola00, "accion");
	int tipocargador = 0;
	 int tipodisparo  = 0; 
	 int municion   = 0;
	boolean stapp   = util.getBooleantag(pistola00, "stapp");
	 
	// Flags are acted on only while idle, so a new swap cannot start while a previous action's
	// accion is still pending.
	if(accion == 0)
	{  
		 tipocargador = util.getInttag(   pistola00, "tipocargador");
		 tipodisparo  = util.getInttag(   pistola00, "tipodisparo");
		 municion = util.getInttag(   pistola00, "municion");
		 util.getInttag(   pistola00, "tipocargadorcambio");
		 boolean extraer  = util.getBooleantag(pistola00, "extraer");
		 boolean reemplazar  = util.getBooleantag(pistola00, "reemplazar");
		
		 boolean perderTiempo = false;
		//----------------- autorecarga ---- quitar y extraer cargadores -------------------------

	if(accion==0 & extraer){
		// Exactly one of the two blocks below runs, because both test the local tipocargador read
		// before either swap. An empty gun gets a magazine put in (intercambiar true, accion 3); a
		// loaded gun has its magazine taken out (accion 2).
		if(tipocargador ==0)
		{
			 boolean autoRefill = util.getBooleantag(pistola00, "autoRefill");
			 util.getInttag(   pistola00, "tipocargador");
			if(this.ponerUnCargador(playerIn, pistola00, autoRefill,true,3)){
				accion = 3;
			}else{
				perderTiempo=true;
			}
			}
		
		if(tipocargador != 0){
			int tca = util.getInttag(   pistola00, "tipocargador");
			// On success sacarElCargador has already written accion 2, limite, ciclos and the
			// inventory; the unload sound plays only if the gun held a magazine type above 0.
			if(this.sacarElCargador(playerIn, pistola00,2))
			{
								if(tca>0)
								{
									worldIn.func_72956_a(playerIn, this.soundUnload, 0.8f, 0.8f);//sonido al sacar el cargador
								}
								accion = 2;
		    }else{
		    	perderTiempo=true;
		    }
		}
		}
	
	// Runs only if the extraer path left accion at 0, meaning it was not requested or it failed.
	// With intercambiar false and a magazine in the gun, an empty inventory magazine is not taken
	// unless autoRefill can fill it first.
	if(accion==0 & reemplazar){
		
		int tca = util.getInttag(   pistola00, "tipocargador");
		boolean autoRefill = util.getBooleantag(pistola00, "autoRefill");
			 
		if(ponerUnCargador(playerIn, pistola00, autoRefill, false,4)){
		if(tca>0)
		{
			worldIn.func_72956_a(playerIn, this.soundUnload, 0.8f, 0.8f);//sonido al sacar el cargador
		}
		accion=4;
	}else{
		perderTiempo=true;
	}
	}
	
		 // A failed attempt becomes accion 10, which getTextura draws as the plain model. getModel
		 // still counts up to limite and sends "stapp", so the flags get cleared; at accion 0 the
		 // request would instead be retried every tick.
		 if(accion==0 & perderTiempo){
				accion=10;
			 
			 // The successful paths write accion, limite and ciclos inside ponerUnCargador and
			 // sacarElCargador; this path writes them here.
			 util.setInttag(pistola00, "accion", accion);
			 util.getInttag(   pistola00, "tipocargador");
			 util.setInttag(pistola00, "limite", 20);
			 util.setInttag(pistola00, "ciclos", 20);
		 }
		}
		//----------------------------------------------------------
					
		if(stapp)
		{
			// Reaching this point ends the current action. For accion 3 and 4 the reload sound
			// plays if a magazine is now loaded; then stapp, accion, extraer and reemplazar are
			// reset so the next flag can start a new swap.
			switch(accion){

			case 3:
			case 4:
			{
				 tipocargador = util.getInttag(   pistola00, "tipocargador");
				 if(tipocargador >0){
					worldIn.func_72956_a(playerIn, this.soundReload, 0.8f, 0.8f);//sonido al recargar
					}
			break;
			}}
			
			stapp=false;
			util.setBooleantag(pistola00, "stapp", stapp);
			accion =0;
			util.setInttag(pistola00, "accion", accion);
			util.setBooleantag(pistola00, "extraer", false);
			util.setBooleantag(pistola00, "reemplazar", false);
		}
	} 
}

/**
 * Swaps a magazine from the NBT-stored inventory into the gun, preferring a loaded magazine of an
 * accepted type over an empty one, which autoRefill first fills from loose ammo. On success it
 * copies the new magazine's values into the gun, sets accion and the timing tags, writes the
 * inventory back and returns true. On failure nothing is written.
 */
public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar,int accion){
	// autoRefill forces intercambiar, so the check before refilling keeps the empty magazine it
	// found.
	if(autoRefill){intercambiar = true;}
	boolean funciono=false;
	// tca, the type before the swap, is stored as tipocargadorAntes so getTextura can draw the old
	// magazine coming out.
	int tca = util.getInttag(pistola00, "tipocargador"); 	 
		// An entity that is not an EntityLivingBase gets false and no changes.
		if(playerIn	 instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			
			ItemStack[] ghostInventory       = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;
			
			Item     municionesAdmitidas[] = getMunicionesAdmitidas();

			int    tiposDeCargadorAdmitidos[] = getTiposDeCargadorAdmitidos();
			Item cargador                    = getCargadorAdmitido(0);
			
			ArrayList<Integer>municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer>municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer>municionListaT3 = new ArrayList<Integer>();
		
			ItemStack ghostItemStack;
			Item      ghostItem;
			
			boolean breakTheLoop=false;//corta el ciclo cuando ya hay un cargador listo, salvo que siga buscando municion
			
			//-------------------------------------------busco los cargadores
			for(int i=0;i<ghostInventorySize;i++)
			{
				 ghostItemStack = ghostInventory[i];
				 ghostItem=null;
				 
				if(ghostItemStack != null)//busco los cargadores
				{
					 ghostItem = ghostItemStack.func_77973_b();
					
					 // Magazines are recognized by item identity plus their tipocargador tag; only
					 // the first loaded and the first empty matching magazine are remembered.
					 if(ghostItem == cargador)
					{
						
						for(int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++)
						{
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");

							if(tipocargador ==tiposDeCargadorAdmitidos[pc])
							{
								int municion = util.getInttag(ghostItemStack, "municion");
								if(municion>0){
									if(cargadorListo<0){
										cargadorListo = i;
										breakTheLoop=true;
									}
	
								}else{
									if(cargadorVacio<0){
										//NO TIENE MUNICION  SE ALMACENA EN QUE POSICION ESTA
										
										cargadorVacio = i;
									}
								}
	
								
							}
						}
					}
				}
				//-------------------------------------------busco la municion
				
				if(autoRefill)
				{
					// Ammo slots are sorted into one index list per type by position pc, and
					// municionLista keeps the first ammo slot of any type as a fallback.
					for(int pc=0;pc<municionesAdmitidas.length;pc++)
					{
						Item mpc = municionesAdmitidas[pc];
						
						if(mpc != null ){
						if(ghostItem == mpc)
						{
							switch(pc){
							case 0: {municionListaT1.add(i);break;}
							case 1: {municionListaT2.add(i);break;}
							case 2: {municionListaT3.add(i);break;}
							}
							
							if( municionLista<0){
								municionLista=i;
							}
							
						}}
						
					}
				
				}
				//------------------------------------
				
			 if(breakTheLoop)
			 {
				 // Without autoRefill the scan stops after the first loaded magazine, so an empty
				 // one is found only if it sits earlier; with autoRefill the scan runs to the end
				 // to collect all ammo.
				 if(!autoRefill){
					 i=ghostInventorySize;
				 }
			 }
			}
			
			
			
			 // Totals per ammo type; for example, stacks of 30 and 64 standard bullets make
			 // stackSize1 94. They only decide whether the magazine's own type is available.
			 int stackSize1=0;
			 int stackSize2=0;
			 int stackSize3=0;
			
			 if(autoRefill)
			 {
				 for(int m=0;m<municionListaT1.size();m++)
				 {
					 stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;
				 }
				 for(int m=0;m<municionListaT2.size();m++)
				 {
					 stackSize2 = stackSize2 +ghostInventory[municionListaT2.get(m)].field_77994_a;
				 }
				 for(int m=0;m<municionListaT3.size();m++)
				 {
					 stackSize3 = stackSize3 +ghostInventory[municionListaT3.get(m)].field_77994_a;
				 }
			 
			 }
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			// The gun's current magazine is rebuilt as an item so it can take the slot the new
			// magazine leaves; with no magazine, that slot gets null.
			int tipocargador = util.getInttag(pistola00,"tipocargador");
			 if(tipocargador>0){
					 int tipomunicion    = util.getInttag(pistola00,"tipomunicion");
					 int municion        = util.getInttag(pistola00,"municion");
					 cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
					 
			 }else{
				 cargadorenelArma = null;
			 }
			
			
			{
				
				// With intercambiar false and the gun already loaded, an empty magazine is not an
				// acceptable replacement, so only a loaded one can be taken.
				if(!intercambiar & tipocargador >0)
				{
					cargadorVacio=-1;	//no tiene que conseguir un cargador vacio si lo que  quiero es sacar el cargador del arma
				}
				
				// Refilling happens only when no loaded magazine was found, so a loaded one always
				// wins over refilling.
				if(cargadorListo<0 & autoRefill & cargadorVacio >-1)//auto recarga
				{
					if(municionLista >-1)
					{
					
						cargadordeReemplazo = ghostInventory[cargadorVacio];
						int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
						int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
						int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
						// The room left in the magazine; for example, municionmaxima 50 and
						// municion 0 need 50.
						int municionNecesaria = cmunicionmaxima - cmunicion;
						int municionDisponible = 0;
						ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
						int tipomunicionAU=0;
						
						
						// Prefers the ammo type the magazine last held, if any of that type is in
						// the inventory.
						switch(  ctipomunicion){
						
							case 1:{
							
								if(stackSize1>0){
									tipomunicionAU=1;
								}
								
								break;
							}
							
							case 2:{
								if(stackSize2>0){
									tipomunicionAU=2;
								}
								break;
							}
							
							case 3:{
							 
								if(stackSize3>0){
									tipomunicionAU=3;
								}
								
								break;
							}
						}
						
						// Otherwise uses the type of the first ammo slot found, as pc+1 in
						// getMunicionesAdmitidas order.
						if(tipomunicionAU ==0)
						{
							ItemStack municionStack = ghostInventory[municionLista];
							if(municionStack !=null)
							{
								 Item municionItem = municionStack.func_77973_b();
									
									for(int pc=0;pc<municionesAdmitidas.length;pc++)
									{
										Item mpc = municionesAdmitidas[pc];
										
										if(mpc != null ){
										if(mpc == municionItem)
										{
							
											tipomunicionAU=pc +1;
											
										}}
										
									}
								
							}
						}
						
						
					switch(tipomunicionAU){
					
						case 1:{municionAUsar=municionListaT1;break;}
						case 2:{municionAUsar=municionListaT2;break;}
						case 3:{municionAUsar=municionListaT3;break;}
					}
						
					ItemStack stackT = null;
					int stackTSize=0;
					int municionAUsarSize = municionAUsar.size();
					
						// Drains that type's stacks in inventory order. For example, needing 50
						// from stacks of 30 and 64 takes all 30 (20 still needed), then 20 from
						// the second, and stops.
						for(int mu=0;mu<municionAUsarSize;mu++){
							
							stackT = ghostInventory[municionAUsar.get(mu)];
							stackTSize= stackT.field_77994_a;
								if(stackTSize >= municionNecesaria){
								
					
									ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
									municionDisponible=municionDisponible + municionNecesaria;
									municionNecesaria = 0;

								}else
								{
									ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);

									municionDisponible=municionDisponible + stackTSize;
									municionNecesaria = municionNecesaria - stackTSize;
									
								}
								
								
								if(municionNecesaria<1){mu=municionAUsarSize;}
								
						}
						
						util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
						
						// The new count is capped at municionmaxima.
						int municionAcargar = cmunicion + municionDisponible;
						if(municionAcargar > cmunicionmaxima){
							municionAcargar = cmunicionmaxima;
						}
						
						util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
						
						// The refilled magazine stays in its slot and becomes cargadorListo, so
						// the swap below takes it like any loaded magazine.
						ghostInventory[cargadorVacio] = cargadordeReemplazo;
						
						cargadorListo=cargadorVacio;
					}else{
						// With no ammo anywhere, a loaded gun keeps its magazine rather than
						// trading it for an empty one; an empty gun can still take the empty
						// magazine.
						if(tipocargador >0){
							cargadorVacio=-1;
						//no tiene que conseguir un cargador vacio si lo que  quiero es sacar el cargador del arma
						}
					}
					
					
				}
				
				// The chosen slot receives the gun's old magazine (or null), so the swap trades
				// places within one slot.
				if(cargadorListo>-1){
					//sustituye al cargador del arma
					cargadordeReemplazo = ghostInventory[cargadorListo];
					 ghostInventory[cargadorListo] = cargadorenelArma;
				}else if(cargadorVacio>-1)//guardo el cargador, en este caso hay un cargador vacio que puede guardar el cargador del arma
				{

				  cargadordeReemplazo = ghostInventory[cargadorVacio];
				  ghostInventory[cargadorVacio] = cargadorenelArma;
				
				}
				
			}
			//------------Leer datos del cargador----------------------------------------
			if(cargadordeReemplazo != null)
			{
			 // Only a non-null replacement commits: its tags overwrite the gun's, and only then is
			 // the edited inventory, including any ammo used by refilling, written back.
			 int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
			util.setInttag(pistola00, "tipocargador", rtipocargador);

			int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
			util.setInttag(pistola00, "tipomunicion", rtipomunicion);
			
			int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
			util.setInttag(pistola00, "municion", rmunicion);
			util.setInttag(pistola00, "accion", accion);
			util.setInttag(pistola00, "tipocargadorAntes", tca);
			int limite = 20;
			util.setInttag(pistola00, "limite", limite);
			int ciclos=20;
			util.setInttag(pistola00, "ciclos", ciclos);

			funciono = true;
			util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		
return funciono;	
}


/**
 * Takes the gun's magazine out into the last empty slot of the NBT-stored inventory. It zeroes the
 * gun's tipocargador and municion (tipomunicion stays) and sets accion, tipocargadorAntes, limite
 * and ciclos as ponerUnCargador does. It returns false with nothing changed when the entity is not
 * living or no empty slot is in range.
 */
private boolean sacarElCargador(Entity playerIn, ItemStack pistola00,int accion){
 boolean funciono=false;
 int tca = util.getInttag(pistola00, "tipocargador"); 	 
	if(playerIn	 instanceof EntityLivingBase)
	{
		EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
		// Equipment slot 3 is checked: an item there for which armasDisparables.tieneBolsillos
		// reports pockets moves the search start to slot 6.
		ItemStack chestItem = shootingEntity.func_71124_b(3);
		int inventarioSize=0;

	
		ItemStack[] ghostInventory       = util.leerInventarioFromNBT(shootingEntity);
		int ghostInventorySize = ghostInventory.length;
		
		// For players, the last four stored slots are left out of the search.
		if(playerIn	 instanceof EntityPlayer)
		{
		ghostInventorySize = ghostInventorySize-4;
		}

		
		
		int startFrom=0;
		if(chestItem != null)
		{
			inventarioSize = armasDisparables.tieneBolsillos(chestItem);
			if(inventarioSize>0)
			{
				startFrom = 6; 
			}
		}
		
		
	
		int espacioVacioU = -1;
		int espacioVacioP = -1;
		
		ItemStack ghostItemStack;
		Item      ghostItem;
		boolean breakTheLoop=false;

		//-------------------------------------------busco espacios vacios
		for(int i=startFrom;i<ghostInventorySize;i++)
		{
			 // Both the first and the last empty slot are tracked; only the last one,
			 // espacioVacioU, receives the magazine.
			 ghostItemStack = ghostInventory[i];
			 ghostItem=null;
			 
			 if(ghostItemStack == null)
			 {
				 if(espacioVacioP<0)
				 {
					espacioVacioP=i; 
				 }
				 espacioVacioU=i;
			 }
			 if(breakTheLoop)
			 {
				 i=ghostInventorySize;
			 }
		}
		
		 
		ItemStack cargadordeReemplazo = null;
		ItemStack cargadorenelArma    = null;
		
		{
			
			
			if(espacioVacioU>-1)
			{
			 int tipocargador = util.getInttag(pistola00,"tipocargador");
			 int tipomunicion = util.getInttag(pistola00,"tipomunicion");
			 int municion     = util.getInttag(pistola00,"municion");
			 cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion"    , 0);
				
				ghostInventory[espacioVacioU] =cargadorenelArma; 
			//-----------------------------------
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				int limite = 20;
				util.setInttag(pistola00, "limite", limite);
				int ciclos=20;
				util.setInttag(pistola00, "ciclos", ciclos);
			//-----------------------------------
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
			
		}
		//-------------------------------------------
		
	}

return funciono;	
}

/**
 * Consumes the first suspensionderedstoneActivada item in the same search range as sacarElCargador
 * and puts the botellaVacia stack in its slot. It then sets lmunicion to 5000 and accion to 7,
 * with limite and ciclos 20. It returns false with no changes when no such item is found.
 */
public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00)
{
	 boolean funciono=false;

		if(playerIn	 instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize=0;

		
			ItemStack[] ghostInventory       = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			
			if(playerIn	 instanceof EntityPlayer)
			{
			ghostInventorySize = ghostInventorySize-4;
			}

			
			
			int startFrom=0;
			if(chestItem != null)
			{
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0)
				{
					startFrom = 6; 
				}
			}
			
			
			int suspencioRedS = -1;

			ItemStack ghostItemStack;
			Item      ghostItem;
			boolean breakTheLoop=false;//corta el ciclo al encontrar la suspension

			//-------------------------------------------busco la suspension de redstone
			for(int i=startFrom;i<ghostInventorySize;i++)
			{
				 ghostItemStack = ghostInventory[i];
				 ghostItem=null;
				 
				if(ghostItemStack != null)
				{

					 ghostItem = ghostItemStack.func_77973_b();
					
					if(ghostItem == TaldaTroItems.suspensionderedstoneActivada)
					{
							// Stops at the first match by pushing i to the end of the range.
							suspencioRedS = i;
							breakTheLoop=true;
				}
				}if(breakTheLoop)
				 {
					 i=ghostInventorySize;
				 }
			}
			 
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
			ItemStack cargadorenelArma = null;
				{
				
				if(suspencioRedS>-1)
				{
				
					 util.setInttag(pistola00, "lmunicion", 5000);
					 util.setInttag(pistola00, "accion", 7);
					 int limite = 20;
						util.setInttag(pistola00, "limite", limite);
						int ciclos=20;
						util.setInttag(pistola00, "ciclos", ciclos);
					ghostInventory[suspencioRedS] = botellaVacia; 
					funciono = true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}
				
			}
			//-------------------------------------------
			
		}
return funciono;		
	
}





/**
 * Chooses the held model on the client: a firing flash while idle, or a getTextura frame while
 * accion is above 1, then maps the code to a model under base. Animation timing comes from
 * NotificationMercenaria's conteo100 counter rather than the use ticks, and this method sends the
 * "lmuni_" and "stapp" messages to the server.
 */
@SideOnly(Side.CLIENT)
public ModelResourceLocation getModel(ItemStack pistola00, EntityPlayer playerIn, int useRemaining) {

int texturajson;
// Codes without a case in the switch below keep this default location.
ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
// A useRemaining of 0 or less gives 1000 or more, which is folded to 0 so no flash tick matches.
int tick = 1000 - useRemaining;
if(tick > 999)
{
tick=0;
}

texturajson=0;
boolean enable = true;

int tipocargador = util.getInttag(pistola00, "tipocargador");
int  tipodisparo = util.getInttag(pistola00, "tipodisparo");
int municion   = util.getInttag(pistola00, "municion");
util.getInttag(pistola00, "tipocargadorcambio");
int accion = util.getInttag(pistola00, "accion");
// Default code: the plain model of the current magazine band.
texturajson = tipocargador*20;

// The flash adds code 1 to the band, and only while idle with ammo. For example, tipocargador 2,
// tipodisparo 2, municion 10 and tick 4 give 1 + 40 = 41, model _CL_disparo.
if(accion<1 & municion > 0)
{
	switch(tipodisparo)
	{
	case 0:
	{
		switch(tick)
		{
		case 1:
		{
			texturajson = 1;
			break;
		}
		case 2:
		{
			texturajson = 1;
			break;
		}
		default:
		{
			texturajson = 0;
			break;
		}
		}
		break;
	}	
	// Flashes on ticks 1, 3 and 5 under tick < municion*2, the same ticks on which onUsingTick
	// fires a burst.
	case 1:
	{
		if(tick < municion*2)
		{
			switch(tick)
			{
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
			{
				texturajson = 0;
				break;
			}
			}
			
		}else
		{
			
			texturajson = 0;
		
		}
		
		break;
	}	
	
	// Flashes on every even tick up to municion*2, the same ticks on which onUsingTick fires in
	// mode 2.
	case 2:
	{
		if(tick < municion*2+1)
		{
		if(tick != 0 & tick%2 ==0)
		{
			
			texturajson = 1;
		}else
		{
			texturajson = 0;
		}
		}else
		{
			texturajson = 0;
		}
		
		break;
	
	}

	}
	
texturajson = texturajson + tipocargador*20;

}

// accion 1 is neither idle nor animated, so it keeps the plain band model.
if(accion > 1)
{
	
	int limite = util.getInttag(pistola00, "limite");
	int ciclos = util.getInttag(pistola00, "ciclos");
	int conteo100 = NotificationMercenaria.getconteo100();
	
	// A negative counter is reset to 0 both here and in NotificationMercenaria.
	if(conteo100  < 0)
	{
		NotificationMercenaria.setconteo100Zero();
		conteo100 = 0;
	}
	
 // While accion is 5 and the left button is held, the frame is pinned at 0. Otherwise the count
 // from getlconteoAndSetToZero is sent once as "lmuni_<count>" when it is above 0.
 if(accion == 5){
	if(Mouse.isButtonDown(0))
	{
		conteo100 = 0;
	}else
	{
		int uso   = NotificationMercenaria.getlconteoAndSetToZero();
	
		
		if(uso>0)
		{
		Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));

		}
		
	}
 }
	
	// With limite and ciclos both 20, counter values 0..19 pass through, 20 gives conteo101 20 and
	// sends stapp, 21 gives 1, and 22 resets to 0.
	if(conteo100   > limite +1)
	{
		NotificationMercenaria.setconteo100Zero();
		conteo100=0;
	}
	int conteo101 = conteo100 % ciclos;
	if(conteo100==ciclos){conteo101 = ciclos;}

	
	texturajson = 0;
	
	
	texturajson = getTextura(accion,conteo101, pistola00 );

	// "stapp" is sent on every call made while conteo100 equals limite.
	if(conteo100==limite)
	{
		Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
	}

}

// Code layout per band of 20 (0 _SC, 20 _CC, 40 _CL, 60 _CG): +0 plain, +1 _disparo, +2
// _disparo01, +3..+7 _A00.._A04, +11/+12 _Ldisparo/_Ldisparo01, +13..+17 _LA00.._LA04. The _SC
// band draws its +1, +2 codes as _SC and +3..+7 as _SC_A00.
switch(texturajson){
case 0:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC", "inventory"); break; }
case 1:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC", "inventory"); break; }
case 2:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC", "inventory"); break; }
case 3:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC_A00", "inventory"); break; }
case 4:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC_A00", "inventory"); break; }
case 5:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC_A00", "inventory"); break; }
case 6:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC_A00", "inventory"); break; }
case 7:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC_A00", "inventory"); break; }
case 8:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC", "inventory"); break; }
case 9:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC", "inventory"); break; }
case 10:  { modelresourcelocation = new ModelResourceLocation(this.base+"_SC", "inventory"); break;}
case 11:  { modelresourcelocation = new ModelResourceLocation(this.base+"_SC_Ldisparo", "inventory"); break;}
case 12:  { modelresourcelocation = new ModelResourceLocation(this.base+"_SC_Ldisparo01", "inventory"); break;}
case 13:  { modelresourcelocation = new ModelResourceLocation(this.base+"_SC_LA00", "inventory"); break;}
case 14:  { modelresourcelocation = new ModelResourceLocation(this.base+"_SC_LA01", "inventory"); break;}
case 15:  { modelresourcelocation = new ModelResourceLocation(this.base+"_SC_LA02", "inventory"); break;}
case 16:  { modelresourcelocation = new ModelResourceLocation(this.base+"_SC_LA03", "inventory"); break;}
case 17:  { modelresourcelocation = new ModelResourceLocation(this.base+"_SC_LA04", "inventory"); break; }

case 18:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC", "inventory"); break; }
case 19:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_SC", "inventory"); break; }

case 20:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC", "inventory"); break;}
case 21:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC_disparo", "inventory"); break;}
case 22:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC_disparo01", "inventory"); break;}
case 23:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC_A00", "inventory"); break; }
case 24:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC_A01", "inventory"); break; }
case 25:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_CC_A02", "inventory"); break; }
case 26:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_CC_A03", "inventory"); break; }
case 27:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_CC_A04", "inventory"); break; }

case 31:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC_Ldisparo", "inventory"); break;}
case 32:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC_Ldisparo01", "inventory"); break;}
case 33:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC_LA00", "inventory"); break;}
case 34:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC_LA01", "inventory"); break;}
case 35:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC_LA02", "inventory"); break;}
case 36:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC_LA03", "inventory"); break;}
case 37:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CC_LA04", "inventory"); break; }
case 40:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL", "inventory"); break; }
case 41:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL_disparo", "inventory"); break;}
case 42:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL_disparo01", "inventory"); break;}
case 43:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL_A00", "inventory"); break; }
case 44:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL_A01", "inventory"); break; }
case 45:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_CL_A02", "inventory"); break; }
case 46:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_CL_A03", "inventory"); break; }
case 47:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_CL_A04", "inventory"); break; }

case 51:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL_Ldisparo", "inventory"); break;}
case 52:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL_Ldisparo01", "inventory"); break;}
case 53:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL_LA00", "inventory"); break;}
case 54:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL_LA01", "inventory"); break;}
case 55:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL_LA02", "inventory"); break;}
case 56:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL_LA03", "inventory"); break;}
case 57:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CL_LA04", "inventory"); break; }
case 60:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG", "inventory"); break; }
case 61:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG_disparo", "inventory");break;}
case 62:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG_disparo01", "inventory");break;}
case 63:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG_A00", "inventory"); break;}
case 64:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG_A01", "inventory");  break;}
case 65:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_CG_A02", "inventory"); break; }
case 66:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_CG_A03", "inventory"); break; }
case 67:  {	 modelresourcelocation = new ModelResourceLocation(this.base+"_CG_A04", "inventory");  break; }

case 71:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG_Ldisparo", "inventory"); break; }
case 72:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG_Ldisparo01", "inventory"); break;}
case 73:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG_LA00", "inventory"); break;}
case 74:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG_LA01", "inventory"); break;}
case 75:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG_LA02", "inventory"); break;}
case 76:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG_LA03", "inventory"); break;}
case 77:  { modelresourcelocation = new ModelResourceLocation(this.base+"_CG_LA04", "inventory"); break; }


 }
 
return modelresourcelocation;

}

/**
 * Spawns one bullet on the server. Precision comes from tipodisparo; damage, pierce count and fire
 * come from tipomunicion and the gun's enchantments. tipomunicion 0 only plays the empty-click
 * sound. The ammo count is untouched here; func_77615_a charges it on release.
 */
public static void disparo(ItemStack pistola00, EntityLivingBase playerIn, World worldIn)
{
	
	if(! worldIn.field_72995_K){
		EnchantmentHelper.func_77509_b(playerIn);
		int  spell = EnchantmentHelper.func_77517_e(playerIn);
		// R is 0..19 plus the level from func_77517_e, so a critical (R > 19) cannot happen at
		// level 0, and level n up to 20 gives an n in 20 chance; for example, level 3 crits on
		// rolls 17, 18 and 19.
		int R = (int)(Math.random()*20);
		R=R+spell;
		
		int cantDeEntidadesAfectadas = 1;
		float damageM    = 0.0f;
		float damageI    = 0.0f;
		//-----------
		float precision       =10.0f;
		int tipomunicion = util.getInttag(pistola00, "tipomunicion");
		int   tipodisparo = util.getInttag(pistola00, "tipodisparo");
		int[] ignorar = util.getIntArraytag(pistola00, "ignorar");
		switch(tipodisparo)
		{
			
		case 0:{ precision=0.2f; break;}//disparo individual //mientras menos es mas precision
			
		case 1:{ precision=1.0f; break;}//rafaga
			
		case 2:{ precision=1.5f; break;}
			
		}

		bala5728mm_entity bala5728 = new bala5728mm_entity(worldIn,   playerIn,10.0f, precision);

switch(tipomunicion){
		
		// Damage and entity count grow with ammo type: standard hits 1 entity, redstone 2,
		// obsidian 3. Any other type gives 0 damage and 0 entities.
		case 1:{ damageM = 1.5f; damageI  = 2.0f; cantDeEntidadesAfectadas = 1;  break;}
		case 2:{ damageM = 2.0f; damageI  = 2.0f; cantDeEntidadesAfectadas = 2;  break;}
		case 3:{ damageM = 2.5f; damageI  = 2.0f; cantDeEntidadesAfectadas = 3;  break;}
		default:{ damageM = 0.0f; damageI  = 0.0f; cantDeEntidadesAfectadas = 0;  break;}
}

bala5728.setPrecision(precision);
bala5728.setDamage(damageM);
bala5728.setDamageI(damageI);
bala5728.setCantDamage(cantDeEntidadesAfectadas);
bala5728.setIgnorar(ignorar);
if (  R > 19){
	bala5728.setIsCritical(true);
	bala5728.setDamage(bala5728.getDamage() * 2.0f);
}

//Definir el daño---------------------------------
spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola00);
if(spell>0){
	bala5728.setDamage(bala5728.getDamage() + ((float)spell * 0.5f) + 0.5f);
}
//--------------------------------------

//Definir el retroceso--------------
spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola00);
if(spell > 0){
	bala5728.setKnockbackStrength(spell);
}

//--------------------------------------

spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola00);
// This enchantment also sets knockback, and when its level is above 0 it replaces the level set
// just above.
if(spell > 0){
	bala5728.setKnockbackStrength(spell);
}

//--------------------------------------
if(tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola00) > 0){//bala en llamas
	// Fire applies only to redstone ammo (tipomunicion 2), from either of two enchantments.
	bala5728.setIsOnFire(true);
}
if(tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola00) > 0){
	bala5728.setIsOnFire(true);
}

//--------------------------------------

if(tipomunicion == 0){worldIn.func_72956_a(playerIn, soundDisparo01, 0.3f, 0.3f);}else{
worldIn.func_72956_a(playerIn, soundDisparo00, 0.3f, 0.3f);//sonido de tiro

// The bullet entity is spawned only when tipomunicion is not 0.
worldIn.func_72838_d(bala5728);}
}

}

/**
 * Cuts the first entity returned by util.getAquienLeEstoyApuntando (arguments 3 and 3), provided
 * both that entity and the shooter are living; returns whether something was hit.
 */
public static boolean disparoIzq(World worldIn,Entity shootingEntity,ItemStack pistola00) {
boolean cortando = false;
ArrayList<Entity> entidades =util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
EntityLivingBase target = null;

if(entidades.size()>0 && (entidades.get(0) instanceof EntityLivingBase) & (shootingEntity instanceof EntityLivingBase))
{
	cortando = true;
	target = (EntityLivingBase) entidades.get(0);
	target.field_70172_ad = 0;
	target.field_70159_w = 0.0D;
	target.field_70179_y = 0.0D;
	 DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
	 float damageM = 0.25f;
	 float damageI  = 0.25f;
	 target.func_70097_a(damagesourceX, (float)(damageM));
	 // Besides the damageM dealt through the damage source, health is set directly to damageI
	 // lower, whatever the damage-source call did.
	 target.func_70606_j(target.func_110143_aJ() - damageI);
}

return cortando;	

}

/**
 * Fires while the item is in use; tick is the number of ticks since the use began (1000 minus
 * count). No shot happens when accion is above 2 or the gun has no ammo, and in that case
 * func_71034_by is called on the player.
 */
public void onUsingTick(ItemStack pistola00, EntityPlayer playerIn, int count)
{
	World worldIn = playerIn.func_130014_f_();
	
	int tick = 1000 - count;
	int ciclo = 8;
	int municion = util.getInttag(pistola00, "municion");
	
	int tipodisparo = util.getInttag(pistola00, "tipodisparo");
	boolean enable = util.getBooleantag(pistola00, "enable");
	int accion = util.getInttag(pistola00, "accion");
	if(accion>2){
		enable=false;
	}
	
	if(municion>0 & enable  )
	{
	
	switch(tipodisparo)
	{
	
	case 0:
	{
			//Disparo individual----------------------------------------
			
		if( tick == 0)
		{
			disparo(pistola00, playerIn, worldIn);
			
			}
			//------------------------------------------
		
		break;
	}	
	case 1:
	{
		// Burst: up to three shots at ticks 1, 3 and 5, cut short by tick < municion*2; for
		// example, municion 2 allows only ticks 1 and 3.
		if(tick < municion*2)
		{
			
			switch(tick)
			{
			case 1:
			disparo(pistola00, playerIn, worldIn);
			break;
			case 3:
			disparo(pistola00, playerIn, worldIn);
			break;
			case 5:
			disparo(pistola00, playerIn, worldIn);
			break;
			}
			
			}
		break;
	}	
	
	case 2:
	{
		// Automatic: one shot every even tick from 2 up to municion*2, so a long hold fires at
		// most municion shots.
		if((tick != 0 ) & (tick % 2 ==0) & (tick < (municion*2)+1))
		{
			if(tick % 2 ==0)
			{
			
				disparo(pistola00, playerIn, worldIn);
				
			}
		}
		
		break;
	}
	
	}
	
	//-------------------------------------------------------------------------------------------
	}else{
		playerIn.func_71034_by();
	}

}

/**
 * On release, on the server, charges the rounds spent during the use using the same tick
 * arithmetic onUsingTick fires on. It then applies the enchantment refill and flags an empty gun
 * for replacement.
 */
public void func_77615_a(ItemStack pistola00, World worldIn, EntityPlayer playerIn, int timeLeft) {

	int tick = 1000 - timeLeft;
	int ciclo = 8;

	 if (!worldIn.field_72995_K) {

	 int municion = util.getInttag(pistola00, "municion");
	 util.getInttag(pistola00,"tipocargador");
	 int tipodisparo = util.getInttag(pistola00, "tipodisparo");
	 boolean enable = util.getBooleantag(pistola00, "enable");
	 
	
	 // A false enable tag skips the whole release, including the dummy swap.
	 if(!enable )
	 {  
		 return;
	 }
	 
	 
	 
	 // Because esUnDummy always returns true, this replaces the held stack with the real gun named
	 // by tipoDePistola, carrying the same NBT, before the ammo is charged to it.
	 if(this.esUnDummy() && playerIn  instanceof EntityPlayer)
	 {
		 //para que reciba el mismo nbt
		 NBTTagCompound p00Compound = pistola00.func_77978_p();
		 int tipoDePistola = util.getInttag(pistola00, "tipoDePistola");
		 int metadata      = util.getInttag(pistola00, "metadata");
		 
		 ItemStack pistola01 =  new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
		 pistola01.func_77982_d(p00Compound);
		 	int slot =  playerIn.field_71071_by.field_70461_c;
		 playerIn.field_71071_by.func_70299_a(slot, pistola01);
	 }
 
	int accion = util.getInttag(pistola00, "accion");
	// A release during a swap animation (accion above 1) charges nothing.
	if(accion>1){
		enable=false;
	}
	 
	 //----------------------------------------------------------------------
	 if(enable & municion > 0)
	 {  
		
		// Charges match the shots. Single fire costs 1. Burst costs tick/2, capped at 3; release
		// at tick 4, after shots at 1 and 3, costs 2. Automatic costs tick/2; tick 9, after shots
		// at 2, 4, 6 and 8, costs 4.
		switch(  tipodisparo  )
		 {
		case 0:
		{ municion--;  break;}

		case 1:
		{if(tick < 6)
		{municion = municion - (tick /2);}else
		{municion = municion -3;}
		break;}
		
		case 2:
		{municion = municion - (tick /2);
				break;}
		
		}//switch

				// Clamped at 0, since holding until func_77654_b gives tick 1000 and an automatic
				// charge of 500.
				if(municion<0){municion=0;}
		
		 util.setInttag(pistola00, "municion", municion);
		util.setBooleantag(pistola00, "enable", false);
		
	 }//if enable
	 
		// With the func_77342_w enchantment, a gun left with 1 or 0 rounds is refilled to
		// municionmaxima, so it does not reach the reemplazar step below.
		if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola00) > 0){
			int municionmaxima = util.getInttag(pistola00, "municionmaxima");
			municion = municionmaxima;
			util.setInttag(pistola00, "municion", municionmaxima);
		}
		
		// An empty gun sets reemplazar, which func_77663_a turns into a magazine replacement
		// (accion 4) on a later selected server tick.
		if(municion <1)
		{
			util.setBooleantag(pistola00, "reemplazar", true);
		}
		
		
	 // On the server, enable is always true when this method returns normally, ready for the next
	 // use.
	 util.setBooleantag(pistola00, "enable", true);
	 }

}

/**
 * Runs when the full 1000-tick use runs out and is treated as a release with timeLeft 0, i.e. tick
 * 1000. A burst then costs 3, and automatic costs 500 clamped to the rounds left.
 */
public ItemStack func_77654_b(ItemStack pistola00, World worldIn, EntityPlayer playerIn) {
	
	if (!worldIn.field_72995_K) {
	this.func_77615_a(pistola00, worldIn, playerIn, 0);
	util.setBooleantag(pistola00, "enable", true);

	}

	return pistola00;
}

/**
 * Every tick calculation here subtracts count or timeLeft from 1000, so changing this value alone
 * shifts all firing and flash timings.
 */
public int func_77626_a(ItemStack pistola00)
{
	
	
return 1000;
}

/**
 * NONE gives no use animation during the long use.
 */
public EnumAction func_77661_b(ItemStack pistola00)
{

	return EnumAction.NONE;

}

/** Inicializa el arma cuando se crea el item.
*/

public void func_77622_d(ItemStack pistola00, World worldIn, EntityPlayer playerIn)
{
intialize(pistola00);

}

/**
 * Writes the full tag set from the metadata. Groups 1..5, 6..10 and 11..15 pick magazine type 1, 2
 * or 3 with capacity 20, 30 or 60, and the position inside the group picks the starting load.
 * Every tag is overwritten, so calling this on a used gun resets its magazine and ammo.
 */
public static void intialize(ItemStack pistola00)
{

	int mm = 0;
	int tc = 0;
	
	switch(pistola00.func_77960_j(  ))
	{
	
	case 1:
	case 2:
	case 3:
	case 4:
	case 5: { mm = 20;tc=1; break;}
	case 6:
	case 7:
	case 8:
	case 9:
	case 10:{ mm = 30;tc=2; break;}
	case 11:
	case 12:
	case 13:
	case 14:
	case 15:{ mm = 60; tc=3; break;}
			default:{ mm = 0;tc=0; break;}
	}
	
	
	int m = 0;
	int tm = 0;
	
	// By position in the group: first is empty with type 1 ammo, second full of type 1, third full
	// of type 2, fourth full of type 3, fifth a random 0..mm-1 rounds of type 1 or 2. For example,
	// metadata 13 gives 60 rounds of type 2 in a type 3 magazine.
	switch(pistola00.func_77960_j(  ))
	{
	case 1: 
	case 6: 
	case 11:  {m=0; tm = 1;      break;}
	case 2: 
	case 7: 
	case 12: {m = mm;tm = 1;      break;}
	case 3: 
	case 8: 
	case 13: {m = mm;tm = 2;      break;}
	case 4: 
	case 9:  
	case 14: {m = mm;tm = 3;      break;}
	case 5: 
	case 10: 
	case 15:{m = (int)(Math.random() *  mm);
			tm = (int)(Math.random() *  2)+1; break;}
			// Metadata 0 or above 15 gives no magazine, no ammo and tipomunicion 0, which disparo
			// treats as an empty click.
			default:{ m = 0 ; break;}
		
	}
	util.setInttag(pistola00, "municiondisponible", 0);
	util.setInttag(pistola00, "municion", m);
	util.setInttag(pistola00, "municionmaxima", mm);
	util.setInttag(pistola00, "tipomunicion", tm);
	util.setInttag(pistola00, "tipomunicionmin", 1);
	util.setInttag(pistola00, "tipomunicionmax", 3);

	util.setInttag(pistola00, "tipocargador", tc);
	util.setInttag(pistola00, "tipocargadormin", 0);
	util.setInttag(pistola00, "tipocargadormax", 3);
	util.setInttag(pistola00, "tipocargadorAntes", 0);
	// Firing starts in mode 1 (burst), and the stored range tipodisparomin..tipodisparomax is
	// 0..1.
	util.setInttag(pistola00, "tipodisparo", 1);
	util.setInttag(pistola00, "tipodisparomin", 0);
	util.setInttag(pistola00, "tipodisparomax", 1);
	
	
	//-----------------------------------------recarga		
	
	util.setInttag(pistola00, "lmuniciondisponible", 0);
	// The l-prefixed tags form a second set; lmunicion starts at 0, and cargarSuspencionDeRedstone
	// sets it to 5000.
	util.setInttag(pistola00, "lmunicion", 0);
	util.setInttag(pistola00, "lmunicionmaxima", mm);
	util.setInttag(pistola00, "ltipomunicion", tm);
	util.setInttag(pistola00, "ltipomunicionmin", 1);
	util.setInttag(pistola00, "ltipomunicionmax", 3);

	util.setInttag(pistola00, "ltipocargador", tc);
	util.setInttag(pistola00, "ltipocargadormin", 0);
	util.setInttag(pistola00, "ltipocargadormax", 3);
	
	util.setInttag(pistola00, "ltipocargadorcambio",0);
	
	util.setInttag(pistola00, "ltipodisparo", 0);
	util.setInttag(pistola00, "ltipodisparomin", 0);
	util.setInttag(pistola00, "ltipodisparomax", 0);
	//----------------------------------------------------------
	
	int NRO = util.getSerialAlHazar();
	util.setInttag(pistola00, "numerodeserie", NRO);
	int metadatdo = pistola00.func_77960_j(  );
	// metadata, together with tipoDePistola (set to 11 at the end), is what func_77615_a uses to
	// rebuild the real gun stack.
	util.setInttag(pistola00, "metadata", metadatdo);
	//-------------------------------------
	int accion =0;
	util.setInttag(pistola00, "accion", accion);
	
	int limite = 20;
	util.setInttag(pistola00, "limite", limite);
	int ciclos=20;
	util.setInttag(pistola00, "ciclos", ciclos);
	
	util.setBooleantag(pistola00, "enable", true);
	util.setBooleantag(pistola00, "stapp", false);
	util.setBooleantag(pistola00, "extraer", false);
	util.setBooleantag(pistola00, "reemplazar", false);
	
	// inicializado keeps the lazy initialization in right-click and swing from running again.
	util.setBooleantag(pistola00, "inicializado", true);
	
	util.setBooleantag(pistola00, "autoRefill", false);
	util.setBooleantag(pistola00, "cortando", false);
	int[]  array = {0};
	util.setIntArraytag(pistola00, "resourcesArray", array);
	
	int[]  i = {-2};
	// ignorar is passed to every bullet by disparo through setIgnorar.
	util.setIntArraytag(pistola00, "ignorar", i);
	
	util.setInttag(pistola00, "tipoDePistola", 11);

}

public int func_77619_b()
{
	return 1;
}

/**
 * Adds four tooltip lines: the round count, the magazine description from tipocargador, a hint,
 * and the ammo type. A type without a case adds an empty line.
 */
@SideOnly(Side.CLIENT)
public void func_77624_a(ItemStack pistola00, EntityPlayer playerIn, List list, boolean aBoolean)
{
	
	int municion  = util.getInttag(pistola00, "municion");
	String lore      = "municion="+municion;
	
	String lore0 = "";
	String lore1 = "press asterix (*) to take out the clip";
	String lore2 = "";
	String lore3 = "Only for P90 Magazines whith 5.7x28mm Munition";
	
	
	int tipomunicion = util.getInttag(pistola00, "tipomunicion");
	
	switch(tipomunicion)
	{
		
		case 1: {lore2 = " Standar 5.7x28mm munition";break;}
		case 2: {lore2 = "RedStone 5.7x28mm munition"; break;}
		case 3: {lore2 = "Obsidian 5.7x28mm munition"; break;}
	}
	
	switch(util.getInttag(pistola00, "tipocargador"))
	{
		
		case 0: {lore0 = "there is no bullet Magazine in this gun";break;}
		case 1: {lore0 = "Standar Magazine"; break;}
		case 2: {lore0 = "large Magazine"; break;}
		case 3: {lore0 = "Long P90 Magazine"; break;}
	}
	
	
	list.add(lore);
	list.add(lore0);
	list.add(lore1);

	list.add(lore2);

}

}
