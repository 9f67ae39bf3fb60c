/*
 * Implements a bow-based rifle item whose whole state lives in the stack's NBT tags, read and
 * written through util: magazine type, rounds, fire mode, current action and animation counters.
 * Right-click starts a 1000-tick use, during which onUsingTick fires bullets on the server by fire
 * mode. Release or completion charges the rounds spent and puts the weapon from
 * armasDisparables.demeLaPistola, carrying the same tag compound, back in the selected slot.
 * Magazine changes are requested by flags (extraer from a sneaking swing, reemplazar when empty)
 * and carried out in the selected-item update, which swaps magazines with the ghost inventory and
 * sets accion. On the client getModel turns accion and the NotificationMercenaria counter into a
 * frame number and a model, and sends "stapp" when the counter reaches limite; the update then
 * returns accion to 0.
 */
package taldatro.items.armasdefuego.fusilm4a1;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.items.armasdefuego.cargador55645.cargador55645;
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
 * Extends ItemBow for its held-use cycle. The class keeps no per-stack fields, only static sound
 * and model names, so two rifles never share state except through their tags.
 */
public class fusilM4A1_Dummy extends ItemBow 
{

	/**
	 * Sets the unlocalized name, registers the item under the same name, and sets its creative
	 * tab, subtypes, stack size and durability.
	 */
	public fusilM4A1_Dummy() {
		String name="fusilM4A1_Dummy";
		
		
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		// Subtypes are on because the metadata picks the variant that intialize loads: magazine
		// size, magazine type and starting ammo.
		this.func_77627_a(true);
		// A stack size of one gives each rifle its own tag compound, which the magazine and firing
		// code depend on.
		this.field_77777_bU = 1;
		
		this.func_77656_e(0);
	}
	
	/**
	 * Model path prefix; getModel appends a suffix such as _SC or _CC_A02 to it for every frame.
	 */
	public static String base="modmercenario:fusilm4a1/fusilM4A1";
	static String soundUnload="modmercenario:fusilM4A1_unload";
	static String soundReload="modmercenario:fusilM4A1_reload";
	static String soundLReload="modmercenario:suspencionderedstoneActivada";
	/**
	 * The L-unload sound is the same string as the L-reload sound.
	 */
	static String soundLUnload=soundLReload;
	
	static String soundDisparo00="modmercenario:fusilM4A1_disparo";
	static String soundDisparo01="modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00="modmercenario:sierra_encendida";
	static String soundLDisparo01="modmercenario:sierra_cortando";
	
	public static String getBaseName(){
		return base;
	}
	public static String getSoundUnload(){
		return soundUnload;
	}
	public static String getSoundReload(){
		return soundReload;
	}
	public static String getSoundLReload(){
		return soundLReload;
	}
	public static String getSoundLUnload(){
		return soundLUnload;
	}
	public static String getSoundDisparo00(){
		return soundDisparo00;
	}
	public static String getSoundDisparo01(){
		return soundDisparo01;
	}
	public static String getSoundLDisparo00(){
		return soundLDisparo00;
	}
	public static String getSoundLDisparo01(){
		return soundLDisparo01;
	}
	
	/**
	 * The array order is meaningful: the ammo item at index pc corresponds to tipomunicion pc+1,
	 * both when ponerUnCargador sorts ammo slots into its three lists and when it derives a type
	 * from the first ammo stack found.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas={
		TaldaTroItems.bala55645mm_Standar,
		TaldaTroItems.bala55645mm_Redstone,
		TaldaTroItems.bala55645mm_Obsidiana};
		return municionesAdmitidas;
	}
	
	/**
	 * Magazine tag values that ponerUnCargador accepts; a magazine with tipocargador 0 or any
	 * other value is skipped during the inventory scan.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos={1,2,3};
		return tiposDeCargadorAdmitidos;
	}
	/**
	 * Always returns the same magazine item, whatever tc is.
	 */
	public static Item getCargadorAdmitido(int tc)
	{
		return TaldaTroItems.cargador55645;
	}
	/**
	 * Delegates to cargador55645, which builds a magazine stack from the three values; both
	 * magazine-swap methods use it to turn the weapon's tags back into an inventory item.
	 */
	public static ItemStack crearCargador(int tipocargador,int tipomunicion,int municion){
		return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
	}
	
	/**
	 * Returns a fixed key for every stack, so every metadata variant shows the same name.
	 */
	@Override
	public String func_77667_c(ItemStack stack)
	{
		return "fusilM4A1";
	}
	
	/**
	 * Always true for this class; the release handler checks it before swapping the stack in the
	 * selected slot for the weapon named by tipoDePistola.
	 */
	boolean esUnDummy(){
		return true;
	}
	
	/**
	 * Left empty, so no variant of this item is listed in the creative tab.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item p_150895_1_, CreativeTabs p_150895_2_, List p_150895_3_)
    {
    	
    }
	
	/**
	 * Right-click handler. It runs intialize first if the stack has never been set up, then hands
	 * the click to util and starts using the item.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
		boolean inicializado=util.getBooleantag(pistola,"inicializado");
		if(!inicializado){intialize(pistola);}

		util.fantasmaRigthClick(playerIn, pistola);
		// Starts item use with the full 1000-tick duration; onUsingTick, getModel and the release
		// handler all derive their tick as 1000 minus the remaining count.
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));

		
        return pistola;
    }
	
	/**
	 * Swing handler. It also initializes a fresh stack, because a swing can come before any
	 * right-click.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity,ItemStack pistola) 
	{
		World worldIn = shootingEntity.func_130014_f_();
		
		boolean inicializado=util.getBooleantag(pistola,"inicializado");
		if(!inicializado){intialize(pistola);}

		// A sneaking swing only raises the extraer flag; func_77663_a performs the magazine
		// removal or insertion on a later server tick while accion is 0.
		if(shootingEntity.func_70093_af()) {util.setBooleantag(pistola,"extraer",true);}
		
		

		util.fantasmaLeftClick(shootingEntity, pistola);
		
		// Returning false lets the normal swing processing continue after the left-click has been
		// passed to util.
		return false;
    }

	// animation frames for taking out a magazine of the given type
	static int[] getResourcesArraySacar(int tipo)
	{
		// The default covers tipocargadorAntes 0. Its frames 3 to 7 all map to the _SC_A00 model
		// in getModel. Type 1 steps through 23 to 27 (_CC_A00 to _CC_A04) and holds the last
		// frame.
		int array[]={3,3,3,4,5,5,6,7,7,7,7,7};
		switch(tipo){
		case 1:
			int array1[]={23,23,23,24,25,25,26,27,27,27,27,27};
			array=array1;
			break;
		case 2:
			int array2[]={43,43,43,44,45,45,46,47,47,47,47,47};
			array=array2;
			break;
		case 3:
			int array3[]={63,63,63,64,65,65,66,67,67,67,67,67};
			array=array3;
			break;
		}
		
		return array;
	}
	
	// animation frames for putting in a magazine of the given type
	static int[] getResourcesArrayMeter(int tipo)
	{
		// The default for type 0 has ten entries rather than twelve; getTextura reuses the last
		// entry once the tick passes the end of whichever array it gets.
		int array[]={3,3,3,4,5,5,6,7,7,7};
		switch(tipo){
		case 1:
			// These are the removal frames in reverse, so inserting runs A04 back to A00 for the
			// new magazine's model family.
			int array4[]={27,27,27,26,25,25,24,23,23,23,23,23};
			array=array4;
			break;
		case 2:
			int array5[]={47,47,47,46,45,45,44,43,43,43,43,43};
			array=array5;
			break;
		case 3:
			int array6[]={67,67,67,66,65,65,64,63,63,63,63,63};
			array=array6;
			break;
		}
		
		return array;
	}
	
	/**
	 * Maps r to twenty frames in the block r*20: frames 13 to 17 plus that offset, each held for
	 * four entries. An r outside 1 to 3 falls back to block 0.
	 */
	static int[] getRedstoneArray(int r)
	{
		int array[]={13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17}; 
		switch(r){
		case 1:
			int array1[]={33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37}; 
			array=array1;
			break;
		case 2:
			int array2[]={53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57}; 
			array=array2;
			break;
		case 3:
			int array3[]={73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77}; 
			array=array3;
			break;
		}
		
		return array;
	}
	
	/**
	 * Turns an action and a tick in the range 0 to ciclos into a frame number. The ranges 0 to 19,
	 * 20 to 39, 40 to 59 and 60 to 79 belong to magazine types 0 to 3, and getModel maps each
	 * number to a model.
	 */
	static int getTextura(int accion,int tick,ItemStack pistola)
	{
		int resourceIndex=0;
		
		
		int tipocargador=util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes=util.getInttag(pistola,"tipocargadorAntes");
		
		// Actions 2, 3 and 4 (remove, insert, replace) share one animation: ticks 0 to 9 show the
		// old magazine coming out and ticks 10 and up show the new one going in.
		boolean b=accion==2|accion==3|accion==4;
		if(b)
		{
			// Removal uses tipocargadorAntes, the type stored before the swap, because
			// tipocargador already holds the new value. For example, tipocargadorAntes 1 at tick 3
			// gives resources[3] = 24, the _CC_A01 model.
			if(tick<10){int[]resources=getResourcesArraySacar(tipocargadorAntes);
			final int resourcesSize=resources.length;
			if(tick<resourcesSize){resourceIndex=resources[tick];}
			else if(tick>resourcesSize-1){resourceIndex=resources[resourcesSize-1];}}
			else if(tick>9){int[]resources=getResourcesArrayMeter(tipocargador);
			final int resourcesSize=resources.length;
			if(tick-10<resourcesSize){resourceIndex=resources[tick-10];}
			else if(tick-10>resourcesSize-1){resourceIndex=resources[resourcesSize-1];}}
			
			
		}
		
		// Actions 5 and 10 show the resting frame of the current magazine, for example 40 for type
		// 2. Any action not handled here gives 0.
		if(accion==5){int r=tipocargador*20;resourceIndex=r;}
		if(accion==10){resourceIndex=tipocargador*20;}
		
		return resourceIndex;
	}
	
	/**
	 * Per-tick update. It acts only on the server and only for the selected stack, so magazine
	 * work happens just for the rifle in hand.
	 */
	@Override
	public void func_77663_a(ItemStack pistola00, World worldIn, Entity entity, int itemSlot, boolean isSelected) 
	{
		if(isSelected&!worldIn.field_72995_K){
			boolean enable=util.getBooleantag(pistola00, "enable");
		
		int accion=util.getInttag(pistola00, "accion");
		int tipocargador=0;
		int tipodisparo=0;
		int municion=0;
		boolean stapp=util.getBooleantag(pistola00, "stapp");
		
		// New magazine work starts only when no action is in progress; while accion is non-zero
		// only the stapp check below runs.
		if(accion==0){
		 tipocargador=util.getInttag(pistola00, "tipocargador");
		 tipodisparo=util.getInttag(pistola00, "tipodisparo");
		 municion=util.getInttag(pistola00, "municion");
		 int tipocargadorcambio=util.getInttag(pistola00, "tipocargadorcambio");
		 boolean extraer=util.getBooleantag(pistola00, "extraer");
		 boolean reemplazar=util.getBooleantag(pistola00, "reemplazar");
		boolean perderTiempo=false;
		
			
		if(accion==0&extraer)//sacar cargador
		{
				// With no magazine in the gun, a removal request tries instead to insert one, with
				// intercambiar true so even an empty magazine may go in. The helper stores accion
				// 3 itself on success.
				if(tipocargador==0){
					boolean autoRefill=util.getBooleantag(pistola00, "autoRefill");
					int tca=util.getInttag(pistola00, "tipocargador");
					boolean b=ponerUnCargador(entity,pistola00,autoRefill,true,3);
					if(b){accion=3;}else{perderTiempo=true;};
				}
				// The local tipocargador is read only once, so at most one of these two branches
				// runs in a single tick.
				if(tipocargador!=0){
					int tca=util.getInttag(pistola00, "tipocargador");
					boolean b=sacarElCargador(entity,pistola00,2);
					if(b){accion=2;if(tca>0){worldIn.func_72956_a(entity, soundUnload,0.8F,0.8F);;}}else{perderTiempo=true;}
				}
		}
		
		// The local accion has already been set by a successful removal or insertion, which blocks
		// this branch; a replace request made in the same tick waits for a later one.
		if(accion==0&reemplazar)//cambiar de cargador
		{
				int tca=util.getInttag(pistola00, "tipocargador");
				boolean autoRefill=util.getBooleantag(pistola00, "autoRefill");	
				// Replacing passes intercambiar false, so unless autoRefill is on, a gun that
				// already holds a magazine only swaps it for a loaded one.
				boolean b=ponerUnCargador(entity,pistola00,autoRefill,false,4);
				if(b){if(tca>0){worldIn.func_72956_a(entity, soundUnload,0.8F,0.8F);}accion=4;}else{perderTiempo=true;}
				;
		}
		
		
		
		// When no swap was possible, accion 10 runs a 20-tick idle animation, so the request is
		// still answered and stapp later clears the flags.
		if(accion==0&perderTiempo){accion=10;  util.setInttag(pistola00, "accion", accion);
			int tca=util.getInttag(pistola00, "tipocargador");
			util.setInttag(pistola00, "limite",20); util.setInttag(pistola00, "ciclos",20);}		
		
		}
		
		// stapp marks the end of an animation. Insert and replace play the reload sound only if a
		// magazine ended up in the gun, and every flag is cleared so the next request starts from
		// accion 0.
		if(stapp)
		{	
				switch(accion)
				{
				
				case 3:
				case 4:
				tipocargador=util.getInttag(pistola00, "tipocargador");
				if(tipocargador>0){worldIn.func_72956_a(entity, soundReload,0.8F,0.8F);}
				
				break;
				}
			util.setBooleantag(pistola00, "stapp", false);
			util.setInttag(pistola00, "accion",0);
			util.setBooleantag(pistola00, "extraer",false);
			util.setBooleantag(pistola00, "reemplazar",false);
			}
		
		
		
	
		}
	}
	
	/**
	 * Swaps the weapon's magazine with one from the entity's ghost inventory. It prefers a loaded
	 * magazine, and with autoRefill it first fills an empty one from ammo stacks. On success it
	 * copies the new magazine's tags into the weapon, stores the old magazine in its slot and
	 * returns true; with nothing to swap, or a non-living entity, it changes nothing and returns
	 * false.
	 */
	public static boolean ponerUnCargador(Entity playerIn,ItemStack pistola00,boolean autoRefill,boolean intercambiar,int accion)
	{
		
		// Auto-refill always allows an empty magazine to be used, because that magazine is filled
		// before the swap.
		if(autoRefill){intercambiar=true;}
		boolean funciono=false;
		int tca=util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase)
		{
		EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
		// Works on an array read from the entity's NBT; changes count only because
		// escribirInventarioToNBT writes the array back at the end.
		ItemStack[]ghostInventory=util.leerInventarioFromNBT(shootingEntity);
		int ghostInventorySize=ghostInventory.length;
		int cargadorVacio=-1;
		int cargadorListo=-1;
		int municionLista=-1;
		Item[]municionesAdmitidas=getMunicionesAdmitidas();
		int[]tiposDeCargadorAdmitidos=getTiposDeCargadorAdmitidos();
		Item cargador=getCargadorAdmitido(0);
		ArrayList<Integer>municionListaT1=new ArrayList<Integer>();
		ArrayList<Integer>municionListaT2=new ArrayList<Integer>();
		ArrayList<Integer>municionListaT3=new ArrayList<Integer>();
		ItemStack ghostItemStack;
		Item ghostItem;
		boolean breakTheLoop=false;
		// Scans every slot and records the first loaded and the first empty accepted magazine.
		// With autoRefill it also lists the slot of each ammo stack by type and records the first
		// ammo slot found.
		for(int i=0;i<ghostInventorySize;i++)
		{
			ghostItemStack = ghostInventory[i];
			ghostItem=null;
			if(ghostItemStack!=null){
				ghostItem=ghostItemStack.func_77973_b();
				if(ghostItem ==cargador){
				for(int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++)
				{
					int tipocargador =util.getInttag(ghostItemStack,"tipocargador");
					if(tipocargador==tiposDeCargadorAdmitidos[pc])
					{
						int municion =util.getInttag(ghostItemStack,"municion");
						if(municion>0)
						{
							// The first loaded magazine wins; later loaded ones are ignored, as is
							// any empty one found after it.
							if(cargadorListo<0){cargadorListo=i;breakTheLoop=true;}
						}
						else{if(cargadorVacio<0){cargadorVacio=i;}}
				
					}
				}
				}
				if(autoRefill){
				for(int pc=0;pc<municionesAdmitidas.length;pc++)
				{
					Item mpc=municionesAdmitidas[pc];
					if(mpc!=null)
					{
						if(ghostItem ==mpc){
						// The index into getMunicionesAdmitidas picks the list, so index 0
						// collects tipomunicion 1 slots, and so on.
						switch(pc)
						{
				        case 0: municionListaT1.add(i);break;
				        case 1: municionListaT2.add(i);break;
				        case 2: municionListaT3.add(i);break;
						}
				        if(municionLista<0){municionLista=i;}
					}
					}
				

				}
				}
			}
			// Without autoRefill the ammo lists are not needed, so the scan stops at the first
			// loaded magazine by pushing i to the end.
			if(breakTheLoop&!autoRefill){i=ghostInventorySize;}
		}
		int stackSize1=0;
		int stackSize2=0;
		int stackSize3=0;
		
		// Total rounds held for each ammo type, used only to test whether the empty magazine's
		// current type can be refilled.
		if(autoRefill){
		for(int m=0;m<municionListaT1.size();m++)
		{
			stackSize1=stackSize1+ghostInventory[municionListaT1.get(m)].field_77994_a;
		}
		for(int m=0;m<municionListaT2.size();m++)
		{
			stackSize2=stackSize2+ghostInventory[municionListaT2.get(m)].field_77994_a;
		}
		for(int m=0;m<municionListaT3.size();m++)
		{
			stackSize3=stackSize3+ghostInventory[municionListaT3.get(m)].field_77994_a;
		}
		}
		// The gun's current magazine is rebuilt as an item from its tags; it stays null when the
		// gun is empty, so the chosen slot is cleared by the swap.
		ItemStack cargadorenelArma = null;
		int tipocargador=util.getInttag(pistola00, "tipocargador");
		if(tipocargador>0){int tipomunicion=util.getInttag(pistola00, "tipomunicion");
		int municion=util.getInttag(pistola00, "municion");
		cargadorenelArma=crearCargador(tipocargador,tipomunicion,municion);	
		}
		
		
		ItemStack cargadordeReemplazo = null;
		
		// Without intercambiar, a gun that holds a magazine ignores empty magazines, leaving only
		// a loaded one as a candidate.
		if(!intercambiar){if(tipocargador>0){cargadorVacio=-1;}}
		// Refill runs only when no loaded magazine exists but an empty one does.
		if(cargadorListo<0&autoRefill&cargadorVacio>-1)
		{
			if(municionLista>-1){
			cargadordeReemplazo = ghostInventory[cargadorVacio];
			int ctipomunicion=util.getInttag(cargadordeReemplazo,"tipomunicion");
			int cmunicion=util.getInttag(cargadordeReemplazo,"municion");
			int cmunicionmaxima=util.getInttag(cargadordeReemplazo,"municionmaxima");
			int municionNecesaria=cmunicionmaxima-cmunicion;
			int municionDisponible=0;
			ArrayList<Integer>municionAUsar=new ArrayList<Integer>();
			int tipomunicionAU=0;
			
			// The magazine keeps its previous ammo type if rounds of that type are held; otherwise
			// the branch below takes the type of the first ammo stack scanned.
			switch(ctipomunicion)
			{
	        case 1: if(stackSize1>0){tipomunicionAU=1;};break;
	        case 2: if(stackSize2>0){tipomunicionAU=2;};break;
	        case 3: if(stackSize3>0){tipomunicionAU=3;};break;
			}
			
			// For example, an empty magazine tagged type 1 with no standard rounds held, while the
			// first ammo slot holds the item at index 2, gets tipomunicion 3.
			if(tipomunicionAU==0)
			{
				ItemStack municionStack = ghostInventory[municionLista];
				if(municionStack!=null){Item municionItem=municionStack.func_77973_b();
					for(int pc=0;pc<municionesAdmitidas.length;pc++)
					{
						Item mpc=municionesAdmitidas[pc];
						if(mpc!=null)
						{
							if(mpc ==municionItem){tipomunicionAU=pc+1;}
						}
					}
				}
			}
			
			switch(tipomunicionAU)
			{
			case 1:
				municionAUsar=municionListaT1;
				break;
			case 2:municionAUsar=municionListaT2;break;
			case 3:municionAUsar=municionListaT3;break;
			}
			
			ItemStack stackT = null;
			int stackTSize = 0;
			int municionAUsarSize=municionAUsar.size();
			// Takes rounds slot by slot until the need is met. For a 30-round magazine holding 0,
			// stacks of 20 and 16 give 20 from the first (need 10) and 10 from the second, then
			// the loop stops.
			for(int mu=0;mu<municionAUsarSize;mu++)
			{
				stackT=ghostInventory[municionAUsar.get(mu)];
				stackTSize=stackT.field_77994_a;
				if(stackTSize>= municionNecesaria)
				{
					ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT,municionNecesaria);
					municionDisponible=municionDisponible+municionNecesaria;
					municionNecesaria=0;
				}
				else
				{
					ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT,stackTSize);
					municionDisponible=municionDisponible+stackTSize;
					municionNecesaria=municionNecesaria-stackTSize;
				}
				// Setting mu past the list size stops the loop once nothing more is needed.
				if(municionNecesaria<1){mu=municionAUsarSize;}
			}
			
			util.setInttag(cargadordeReemplazo, "tipomunicion",tipomunicionAU);
			int municionAcargar=cmunicion+municionDisponible;
			// The loaded count never exceeds municionmaxima; with short stacks it is just
			// cmunicion plus whatever was found.
			if(municionAcargar>cmunicionmaxima){municionAcargar=cmunicionmaxima;}
			util.setInttag(cargadordeReemplazo,"municion",municionAcargar);
			ghostInventory[cargadorVacio] = cargadordeReemplazo;
			cargadorListo=cargadorVacio;
			}
			else if(tipocargador>0){cargadorVacio=-1;}
		}
		
		
			// The chosen slot receives the gun's old magazine, or null if there was none, and the
			// chosen magazine becomes cargadordeReemplazo.
			if(cargadorListo>-1)
			{
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			}
		else if(cargadorVacio>-1)
		{
			cargadordeReemplazo = ghostInventory[cargadorVacio];
			ghostInventory[cargadorVacio] = cargadorenelArma;
		}
		
		// All four magazine tags are copied into the weapon, followed by the action and a 20-tick
		// animation window that getModel plays through.
		if(cargadordeReemplazo!=null)
		{
			int rtipocargador=util.getInttag(cargadordeReemplazo, "tipocargador");
			util.setInttag(pistola00, "tipocargador", rtipocargador);
			int rtipomunicion=util.getInttag(cargadordeReemplazo, "tipomunicion");
			util.setInttag(pistola00, "tipomunicion", rtipomunicion);
			int rmunicion=util.getInttag(cargadordeReemplazo, "municion");
			util.setInttag(pistola00, "municion", rmunicion);
			int rmunicionmaxima=util.getInttag(cargadordeReemplazo, "municionmaxima");
			util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
			util.setInttag(pistola00, "accion", accion);
			// tca is the type read on entry, before the swap, so getTextura can show the old
			// magazine leaving while tipocargador already holds the new one.
			util.setInttag(pistola00, "tipocargadorAntes",tca);
			util.setInttag(pistola00, "limite",20); util.setInttag(pistola00, "ciclos",20);
			funciono=true;
			util.escribirInventarioToNBT(shootingEntity,ghostInventory);
			
		}
		
		
				
				
		}
		
		return funciono;
		}
	
	/**
	 * Moves the weapon's magazine into an empty ghost-inventory slot and clears the weapon's
	 * magazine tags. It returns false, changing nothing, when the entity is not living or no slot
	 * in range is free.
	 */
	private boolean sacarElCargador(Entity playerIn,ItemStack pistola00,int accion)
	{
		boolean funciono=false;
		int tca=util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize=0;
			ItemStack[]ghostInventory=util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize=ghostInventory.length;
			// For a player the last four slots of the ghost inventory are left out of the search.
			if(playerIn instanceof EntityPlayer){ghostInventorySize=ghostInventorySize-4;}
			int startFrom=0;
			if(chestItem!=null)
			{
				inventarioSize=armasDisparables.tieneBolsillos(chestItem);
				// When the chest equipment item (slot 3) has pockets, the search starts at slot 6.
				if(inventarioSize>0){startFrom=6;}
				
			}
			int espacioVacioU=-1;
			int espacioVacioP=-1;
			ItemStack ghostItemStack;
			Item ghostItem;
			boolean breakTheLoop=false;
			for(int i=startFrom;i<ghostInventorySize;i++)
			{
				ghostItemStack = ghostInventory[i];
				ghostItem=null;
				// espacioVacioU is updated on every empty slot, so the magazine goes into the last
				// free slot in range.
				if(ghostItemStack==null){if(espacioVacioP<0){espacioVacioP=i;}espacioVacioU=i;}
				
				
				
				if(breakTheLoop){i=ghostInventorySize;}
			}
			
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			if(espacioVacioU>-1)
			{
				int tipocargador=util.getInttag(pistola00, "tipocargador");
				int tipomunicion=util.getInttag(pistola00, "tipomunicion");
				int municion=util.getInttag(pistola00, "municion");
				cargadorenelArma=crearCargador(tipocargador,tipomunicion,municion);	
				
				// tipomunicion is not reset, so the weapon keeps its last ammo type while empty.
				util.setInttag(pistola00, "tipocargador",0);
				util.setInttag(pistola00, "municion",0);
				util.setInttag(pistola00, "municionmaxima",0);
				
				// The magazine is built from the tags before they are zeroed, so it carries the
				// rounds that were in the gun.
				ghostInventory[espacioVacioU] = cargadorenelArma;
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes",tca);
				util.setInttag(pistola00, "limite",20); util.setInttag(pistola00, "ciclos",20);
				funciono=true;
				util.escribirInventarioToNBT(shootingEntity,ghostInventory);
				
			}
			
		}
		return funciono;
	}
	
	/**
	 * Looks for the first suspensionderedstoneActivada item in the same slot range as
	 * sacarElCargador. It swaps that item for a bottle stack and sets lmunicion to 5000 with
	 * accion 7 and a 20-tick window.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn,ItemStack pistola00)
	{
		boolean funciono=false;

		if(playerIn instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize=0;
			ItemStack[]ghostInventory=util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize=ghostInventory.length;
			if(playerIn instanceof EntityPlayer){ghostInventorySize=ghostInventorySize-4;}
			int startFrom=0;
			if(chestItem!=null)
			{
				inventarioSize=armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){startFrom=6;}
				
			}
			
			int suspencioRedS=-1;
			ItemStack ghostItemStack;
			Item ghostItem;
			boolean breakTheLoop=false;
			for(int i=startFrom;i<ghostInventorySize;i++)
			{
				ghostItemStack = ghostInventory[i];
				ghostItem=null;
				if(ghostItemStack!=null){
					ghostItem=ghostItemStack.func_77973_b();
					// The first match ends the scan because breakTheLoop moves i to the end on the
					// same pass.
					if(ghostItem ==TaldaTroItems.suspensionderedstoneActivada){suspencioRedS=i;breakTheLoop=true;}
					}
				if(breakTheLoop){i=ghostInventorySize;}
			}
			
			// A new stack of one item with metadata 0, placed where the consumed item was.
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
			ItemStack cargadorenelArma = null;
			
			if(suspencioRedS>-1)
			{
				int lmunicion=5000;
				util.setInttag(pistola00, "lmunicion",lmunicion);
				util.setInttag(pistola00, "accion", 7);
				util.setInttag(pistola00, "limite",20); util.setInttag(pistola00, "ciclos",20);
				
				ghostInventory[suspencioRedS] = botellaVacia;
				funciono=true;
				util.escribirInventarioToNBT(shootingEntity,ghostInventory);
				
			}
			
		}
		return funciono;
	}
	
	/**
	 * Client-side model choice for the held rifle. A frame number is built from the fire pattern
	 * when idle, or from the animation counter during an action, and then mapped to a model path.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
    {
    	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		
    	// Ticks since use began. When nothing is being used the remaining count is 0, which gives
    	// 1000 and is folded to 0.
    	int tick =1000-useRemaining;
	
		if(tick>999){tick=0;}
		
		int texturajson=0;		
		
		boolean enable=true;
	
		int tipocargador=util.getInttag(pistola, "tipocargador");
		int tipodisparo=util.getInttag(pistola, "tipodisparo");
		int municion=util.getInttag(pistola, "municion");
		int tipocargadorcambio=util.getInttag(pistola, "tipocargadorcambio");
		
		int accion=util.getInttag(pistola, "accion");
		
		// The idle frame is the first frame of the magazine's block: 0, 20, 40 or 60.
		texturajson=tipocargador*20;
		
		// While idle with rounds loaded, the fire mode decides whether this tick shows a muzzle
		// frame (offset 1) over the magazine block, mirroring the ticks on which onUsingTick
		// fires.
		if(accion<1&municion>0)
		{
			switch(tipodisparo)
			{
			case 0:
				switch(tick){
				case 1:texturajson=1;break;
				case 2:texturajson=1;break;default:texturajson=0;break;}
				break;
			case 1:if(tick<municion*2)
				{switch(tick){
				case 1:texturajson=1;break;
				case 3:texturajson=1;break;
				case 5:texturajson=1;break;
				default:texturajson=0;break;}}else{texturajson=0;}
				break;
			// Auto mode flashes on each even, non-zero tick up to municion*2. With municion 3,
			// ticks 2, 4 and 6 get frame 1 and tick 8 does not.
			case 2:if((tick<municion*2+1)){if((tick!=0)&(tick%2==0)){texturajson=1;}else{texturajson=0;}}else{texturajson=0;};break;
			}
			
			// The magazine offset is added back, so type 1 on a firing tick gives 21, the
			// _CC_disparo model.
			texturajson=texturajson+tipocargador*20;
		}

		
		// During an action the frame comes from a counter held by NotificationMercenaria rather
		// than from the use tick; a negative counter is reset to 0 first.
		if(accion>1){
		int limite=util.getInttag(pistola, "limite");
		int ciclos=util.getInttag(pistola, "ciclos");
		int conteo100=NotificationMercenaria.getconteo100();
		if(conteo100<0){NotificationMercenaria.setconteo100Zero();conteo100=0;}
		
		
		// For action 5, holding the left mouse button keeps the counter at 0; otherwise any usage
		// collected since the last read is sent to the server as "lmuni_" plus the count.
		if(accion==5){
			if(Mouse.isButtonDown(0)){conteo100=0;}else{
			int uso=NotificationMercenaria.getlconteoAndSetToZero();
			
			if(uso>0)
			{
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
			}
			}
		}
		
		// A counter past limite+1 starts over from 0.
		if(conteo100>limite+1){NotificationMercenaria.setconteo100Zero();conteo100=0;}
		
		// Folds the counter into one cycle but keeps the end value: with ciclos 20, a counter of
		// 20 gives 20 instead of 0, so getTextura shows the last insertion frame.
		int conteo101=conteo100%ciclos;
		if(conteo100==ciclos){conteo101=ciclos;}
		texturajson=0;
		texturajson=getTextura(accion,conteo101,pistola);
		
		
		// Reaching limite sends "stapp"; func_77663_a ends the action once the stapp tag is set.
		if(conteo100==limite){
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));}
		
		
		}
		
		String base=getBaseName();
		
			// Every 20-value block matches one magazine type (_SC, _CC, _CL, _CG). Within a block,
			// offsets 1 and 2 are shots, 3 to 7 the magazine animation, 11 and 12 the L shots and
			// 13 to 17 the LA frames. A value with no case keeps the model set at the top.
			switch(texturajson){
			case 0:
			case 1:
			case 2:
				modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
				break;
			case 8:
			case 9:
			case 10:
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
			case 18:
			case 19:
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

		}
		return modelresourcelocation;
	}
	
	/**
	 * Spawns one bullet entity on the server. Precision comes from the fire mode, damage and the
	 * number of entities hit from the ammo type, and crits, bonus damage, knockback and fire from
	 * enchantments.
	 */
	public static void disparo(ItemStack pistola,EntityLivingBase playerIn,World worldIn)
	{
		if(!worldIn.field_72995_K)
		{
	        EnchantmentHelper.func_77509_b(playerIn);
	        int spell1 =EnchantmentHelper.func_77517_e(playerIn);
	        // The roll is 0 to 19 plus an enchantment bonus of the shooter, and over 19 means a
	        // critical. With bonus 0 a critical never happens; with bonus 1 only a roll of 19
	        // gives one.
	        int R=(int) (Math.random()*20);R=R+spell1;
	        int cantDeEntidadesAfectadas=1;
	        float damageM=0f;
	    	float damageI=0f;
	    	float precision=10f;
	    	
	    	int tipomunicion=util.getInttag(pistola, "tipomunicion");
	    	int tipodisparo=util.getInttag(pistola, "tipodisparo");
	    	int ignorar[]=util.getIntArraytag(pistola, "ignorar");
	    	
	    	// A lower value is given for single shot (1) than for burst (3) and auto (6); any
	    	// other mode keeps 10.
	    	switch(tipodisparo)
	    	{
	    	case 0:precision=1f;break;
	    	case 1:precision=3f;break;
	    	case 2:precision=6f;break;
	    	}
	    	
	        // The bullet is built with 10.0 and the chosen precision; setPrecision below sets the
	        // same precision again.
	        bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, (EntityLivingBase)playerIn,10.0f,precision);
	        
		    switch(tipomunicion){    
		    case 1://Municion Standar-5.56x45mm
				damageM=4.5f;
		    	damageI=0.5f;
		    	cantDeEntidadesAfectadas=2;
		        break;
		    case 2://Municion RedStone-5.56x45mm
				damageM=5f;
		    	damageI=0.5f;
		    	cantDeEntidadesAfectadas=2;
		    	break;
		    case 3://Municion Obsidiana-5.56x45mm
		    	damageM=6f;
			    damageI=0.5f;
			    cantDeEntidadesAfectadas=2;
		        break;
			// An unknown ammo type makes a bullet with zero damage and zero affected entities.
			// Type 0 spawns nothing at all, as handled below.
			default:damageM = 0; damageI = 0;cantDeEntidadesAfectadas=0;break;
		    }
		    
		    bala55645.setPrecision(precision);
		    bala55645.setDamage(damageM);
		    bala55645.setDamageI(damageI);
		    bala55645.setCantDamage(cantDeEntidadesAfectadas);
		    bala55645.setIgnorar(ignorar);
			// The critical doubles the base damage before the enchantment bonus is added.
			if(R>19){bala55645.setIsCritical(true);bala55645.setDamage(bala55645.getDamage()*2);}
			
			int spell=EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			// Bonus is 0.5 per level plus 0.5. A standard critical with level 2 gives 4.5*2 + 1.5
			// = 10.5.
			if(spell>0){bala55645.setDamage(bala55645.getDamage()+spell*0.5f+0.5f);}
			spell=EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			// Two different enchantments set knockback; when both are present, the second one's
			// level replaces the first.
			if(spell>0){bala55645.setKnockbackStrength(spell);}
			spell=EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if(spell>0){bala55645.setKnockbackStrength(spell);}

	
			// Fire is set only for ammo type 2 and only if either of the two enchantments is on
			// the weapon.
			boolean b=tipomunicion==2&EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola)>0;
			if(b){bala55645.setIsOnFire(true);}
			b=tipomunicion==2&EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)>0;
			if(b){bala55645.setIsOnFire(true);}
	        
	        
			// With no ammo type only the empty sound plays; otherwise the shot sound plays and the
			// bullet joins the world.
			if(tipomunicion==0){
				worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);
				}else{
				worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);
				worldIn.func_72838_d(bala55645);
				}
		}
	}
	
	/**
	 * Close-range hit on the first entity util reports as aimed at, with both arguments 3. It
	 * damages the target only when both it and the shooter are living and returns whether that
	 * happened.
	 */
	public static boolean disparoIzq(World worldIn,Entity shootingEntity, ItemStack pistola)
	{
		boolean cortando=false;
		ArrayList<Entity> entidades=util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		Entity entity;
		EntityLivingBase target=null;
		
		if(entidades.size()>0)
		{		
			boolean b=entidades.get(0) instanceof EntityLivingBase&shootingEntity instanceof EntityLivingBase;
			if(b)
			{
				cortando=true;
				target = (EntityLivingBase)entidades.get(0);
				// Clearing the hurt-resistance timer lets the damage land on every call, and
				// zeroing X and Z motion keeps the target from sliding away.
				target.field_70172_ad=0;
				target.field_70159_w=0;
				target.field_70179_y=0;
				
					entity= shootingEntity;
				
		    	DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)entity);
		    	float damageM=0.25f;
		    	float damageI=0.25f;
		    	
		    	// Applies 0.25 as mob damage from the shooter, then lowers health directly by
		    	// another 0.25, so armor only affects the first part.
		    	target.func_70097_a(damagesourceX, damageM); 
		    	target.func_70606_j(target.func_110143_aJ() - damageI);
			}
		}
		
		return cortando;
	}
	
	/**
	 * Held-use tick. While enabled, with rounds loaded and no action past 2, it fires on the ticks
	 * set by the fire mode; otherwise it ends the use.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count)
	    {
	    	World worldIn =playerIn. func_130014_f_();
	    	int tick =1000-count;
		
			int ciclo=8;
			
			int municion=util.getInttag(pistola, "municion");
	    	int tipodisparo=util.getInttag(pistola, "tipodisparo");
	    			
	    	boolean enable=util.getBooleantag(pistola, "enable");

			int accion=util.getInttag(pistola, "accion");
			// Actions 3 and up block firing; action 2, a magazine removal, does not.
			if(accion>2){enable=false;}
			
			if (municion>0&enable)
			{
				switch(tipodisparo)
				{
				// Single shot fires only when the tick is 0, so holding longer adds no shots.
				case 0:if(tick==0){disparo(pistola,playerIn,worldIn);}break;
				// Burst fires on ticks 1, 3 and 5 but only below municion*2. With municion 2 that
				// gives ticks 1 and 3, two shots.
				case 1:if(tick<municion*2)
				{
				
					switch(tick){
					case 1:disparo(pistola,playerIn,worldIn);break;
					case 3:disparo(pistola,playerIn,worldIn);break;
					case 5:disparo(pistola,playerIn,worldIn);break;
					default:break;}
				}
				break;
				// Auto fires on every even, non-zero tick up to municion*2, one shot per loaded
				// round.
				case 2:if((tick!=0)&(tick%2==0)&(tick<municion*2+1)){if(tick%2==0){disparo(pistola,playerIn,worldIn);}};break;
				
				
		}
			}
			else{
				// With no rounds, firing disabled or a blocking action, the use ends at once.
				playerIn.func_71034_by();}
			}

	/**
	 * On release, the server swaps this dummy for the real weapon before any ammo accounting.
	 * The real weapon carries the same NBT, so the ammo accounting after the swap charges it.
	 */
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) 
	{
		// timeLeft is the remaining use count, so tick is how long the button was held;
		// func_77654_b passes 0, which gives 1000.
		int tick =1000-timeLeft;
		
		int ciclo=8;
		if(!worldIn.field_72995_K)
			{
			int municion=util.getInttag(pistola, "municion");
			int tipocargador=util.getInttag(pistola, "tipocargador");
			int tipodisparo=util.getInttag(pistola, "tipodisparo");
			boolean enable=util.getBooleantag(pistola, "enable");
			// A stack whose enable tag is false is left alone, including the swap below.
			if(!enable){return;}
			// The new stack gets this stack's tag compound and the metadata stored by intialize,
			// and replaces the selected hotbar slot.
			if(esUnDummy()){if(playerIn instanceof EntityPlayer){
			// swap the dummy in the current slot back for the real weapon
			NBTTagCompound p00Compound=pistola.func_77978_p();
			int tipoDePistola=util.getInttag(pistola, "tipoDePistola");
			int metadata=util.getInttag(pistola, "metadata");
			ItemStack pistola01=new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
			pistola01.func_77982_d(p00Compound);
			
			int slot=playerIn.field_71071_by.field_70461_c;
			
			playerIn.field_71071_by.func_70299_a(slot, pistola01);
			
			}}
			int accion=util.getInttag(pistola, "accion");
			// From action 2 upward no rounds are charged.
			if(accion>1){enable=false;}
			if(enable&&municion>0){
			switch(tipodisparo)
			{
			case 0:
				municion=municion-1;
				break;
			case 1:
				// Burst charges tick/2 rounds below 6 ticks and 3 from then on; a 4-tick hold
				// costs 2.
				if(tick<6){municion=municion-tick/2;}else{municion=municion-3;}
				break;
			case 2:
				// Auto mode fires on every even tick, so (tick-1)/2 rounds are spent. Holding 20 ticks
				// spends 9, clamped at zero just below.
				municion=municion-(tick - 1)/2;
				break;
			}
			// Negative counts are clamped so a long hold empties the magazine and no further.
			if(municion<0){municion=0;}
			util.setInttag(pistola, "municion", municion);
	        util.setBooleantag(pistola, "enable", false);
			}
			// With at most one round left and the enchantment present, the magazine is refilled to
			// municionmaxima.
			boolean b=municion<=1&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0;
			if(b){
				int municionmaxima=util.getInttag(pistola, "municionmaxima");
				municion=municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
				
				}
			// An empty gun raises reemplazar so func_77663_a tries to swap in a magazine on a
			// later tick.
			if(municion<1){util.setBooleantag(pistola, "reemplazar",true);}
			util.setBooleantag(pistola, "enable", true);
			}
			
	}
	
	/**
	 * Called when the full 1000-tick use runs out. It applies the same release logic as if the
	 * button were let go at tick 1000, then re-enables the stack.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack p00, World worldIn, EntityPlayer playerIn)
    {
		if(!worldIn.field_72995_K){
        this.func_77615_a(p00, worldIn, playerIn, 0);
        util.setBooleantag(p00, "enable", true);
		}
        return p00;
    }
	
	/**
	 * This duration is the base of every tick calculation in this class; changing it shifts the
	 * firing, charging and animation timings.
	 */
	@Override
	public int func_77626_a(ItemStack pistola)
    {
        return 1000;
    }
	
	/**
	 * No use animation is played while the rifle is held in use.
	 */
	@Override
	public EnumAction func_77661_b(ItemStack pistola)
    {
        return EnumAction.NONE;
    }
	/**
	 * On creation the stack is initialized right away rather than waiting for the first click.
	 */
	@Override
	public void func_77622_d(ItemStack pistola,World worldIn,EntityPlayer playerIn)
	{
		intialize(pistola);
	}
	
	/**
	 * Writes every tag the rifle reads, from its metadata. It marks the stack inicializado so the
	 * click and swing handlers do not run it again.
	 */
	public static void intialize(ItemStack pistola)
	{
		int mm=0;
		int tc=0;
		
		// Metadata 1 to 5 gives 30 rounds and magazine type 1, 6 to 10 gives 60 and type 2, 11 to
		// 15 gives 99 and type 3; anything else leaves the gun without a magazine.
		switch(pistola.func_77960_j())
		{
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			mm=30;
			tc=1;
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			mm=60;
			tc=2;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			mm=99;
			tc=3;
			break;
		default:mm=0;tc=0;break;
		}
		
		int m=0;
		int tm=0;
		
		// The position within each group of five decides the fill: first empty with type 1, then
		// full with ammo type 1, 2 or 3, then random. Metadata 8 therefore gives a full 60-round
		// type-2 magazine with ammo type 2.
		switch(pistola.func_77960_j())
		{
		case 1:
		case 6:
		case 11:
			m=0;
			tm=1;
			break;
		case 2:
		case 7:
		case 12:
			m=mm;
			tm=1;
			break;
		case 3:
		case 8:
		case 13:
			m=mm;
			tm=2;
			break;
		case 4:
		case 9:
		case 14:
			m=mm;
			tm=3;
			break;
		case 5:
		case 10:
		case 15:
			// The random fill lies between 0 and mm-1, and the ammo type is 1 or 2, never 3.
			m=(int)(Math.random()*mm);
			tm=(int)(Math.random()*2+1);
			break;
		default:m=0;break;
		}
		
		
		util.setInttag(pistola, "municiondisponible", 0);
		util.setInttag(pistola, "municion", m);
		util.setInttag(pistola, "municionmaxima",mm);
		util.setInttag(pistola, "tipomunicion", tm);
		util.setInttag(pistola, "tipomunicionmin", 1);
		util.setInttag(pistola, "tipomunicionmax",3);
		util.setInttag(pistola, "tipocargador", tc);
		util.setInttag(pistola, "tipocargadormin", 0);
		util.setInttag(pistola, "tipocargadormax", 3);
		util.setInttag(pistola, "tipocargadorAntes", 0);
		util.setInttag(pistola, "tipodisparo", 1);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 2);
		
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		util.setInttag(pistola, "lmunicionmaxima", mm);
		util.setInttag(pistola, "ltipomunicion", tm);
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3);
		util.setInttag(pistola, "ltipocargador", tc);
		util.setInttag(pistola, "ltipocargadormin",0);
		util.setInttag(pistola, "ltipocargadormax",3);
		util.setInttag(pistola, "ltipocargadorcambio",0);
		util.setInttag(pistola, "ltipodisparo", 0);
		util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax", 0);		

		
		// Each initialized stack receives a serial number from util.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		// Kept in the tags because the release handler rebuilds the weapon stack from this value.
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		
		// Starts with no action and a 20-tick animation window, the same values the magazine
		// helpers set.
		util.setInttag(pistola, "accion",0);
		util.setInttag(pistola, "limite",20);
		util.setInttag(pistola, "ciclos",20);
		
		// enable lets firing and release work, and the other flags start false so no magazine
		// request is pending.
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);
		
		int[] array={0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		int i[]={-2};
		util.setIntArraytag(pistola, "ignorar", i);
		// The release handler passes this value to armasDisparables.demeLaPistola to choose the
		// item that replaces this stack.
		util.setInttag(pistola, "tipoDePistola", 21);
	}
	
	/**
	 * Enchantability of 1, the value the game uses for this item when enchanting.
	 */
	@Override
    public int func_77619_b()
    {
		return 1;
    }
	
	/**
	 * Tooltip lines are the round count, the magazine description, the usage hint and the ammo
	 * type, in that order.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced) 
	{
		int municion=util.getInttag(pistola, "municion");
		String lore = "municion=" + municion;
	

		String lore0="";
		String lore1="press asterix (*) to take out the clip";
		String lore2="";
		String lore3 ="Only for Magazines 55645 whith 5.56x45mm Munition";
		
	
		int tipomunicion=util.getInttag(pistola, "tipomunicion");
		
		// An ammo type outside 1 to 3 leaves that line empty, as an unknown magazine type does for
		// lore0.
		switch(tipomunicion)
		{
		case 1:lore2=" Standar 5.56x45mm munition";break;
		case 2:
			lore2="RedStone 5.56x45mm munition";
			break;
		case 3:
			lore2="Obsidian 5.56x45mm munition";
			break;
		}
			
		
		switch(util.getInttag(pistola, "tipocargador"))
		{
		case 0:lore0="there is no bullet Magazine in this gun";break;
		case 1:lore0="Standar Magazine";break;
		case 2:lore0="large Magazine";break;
		case 3:lore0="Long Magazine";break;
		}
		
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}
	
	
}
