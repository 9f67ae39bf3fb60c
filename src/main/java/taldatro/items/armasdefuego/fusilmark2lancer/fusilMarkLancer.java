/*
 * Implements a rifle item, built on ItemBow, that keeps all of its state in the stack's NBT tags
 * through the util getters and setters: rounds, magazine type, firing mode, the animation state
 * "accion" and a second left-click charge in the "l" tags. Right click starts a 1000-tick use;
 * onUsingTick spawns bullets on a schedule chosen by tipodisparo, and func_77615_a subtracts the
 * rounds fired on release and flags an empty gun for a new magazine. func_77663_a runs on the
 * server while the item is selected and works as a state machine on "accion": it swaps magazines
 * through ponerUnCargador and sacarElCargador, runs the melee hit disparoIzq, and returns to 0
 * once the "stapp" tag is set. On the client, getModel turns accion and an animation counter into
 * a model name through getTextura, and sends "accion=9", "lmuni_" and "stapp" messages to the
 * server. Tags are filled by intialize, which several entry points call when "inicializado" is
 * false.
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

import net.minecraft.block.Block;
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
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * Extending ItemBow supplies the hold-to-use cycle: func_77659_a starts it, onUsingTick runs on
 * every tick of it, and func_77615_a or func_77654_b ends it.
 */
public class fusilMarkLancer extends ItemBow 
{

	/**
	 * The item registers itself with GameRegistry under "fusilMarkLancer" inside the constructor,
	 * so building an instance is what registers it; the name passed to func_77655_b carries the
	 * "modmercenario_" prefix.
	 */
	public fusilMarkLancer() 
	{
		String sInGameName = "fusilMarkLancer";//nombre de la pistola cuando sale en el "minecraft"
		this.func_77655_b("modmercenario_" + sInGameName);
        GameRegistry.registerItem(this, sInGameName);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);//super.setMaxDamage
	}

	
	/**
	 * Prefix of every model location getModel builds; the suffixes appended there (_SC, _CC, _CL,
	 * _CG plus a frame name) select the magazine look and the animation frame.
	 */
	public static String base = "modmercenario:fusilmarklancer/fusilMarkLancer";
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_unload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = soundLReload;
	/**
	 * soundDisparo00 plays when disparo spawns a bullet; soundDisparo01 plays instead when
	 * tipomunicion is 0 and nothing is spawned.
	 */
	static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";
	
	/**
	 * Static accessors so other classes can read this weapon's model prefix and sound names
	 * without an instance.
	 */
	public static String getBaseName (){return base;}
	public static String getSoundUnload (){return soundUnload;}
	public static String getSoundReload (){return soundReload;}
	public static String getSoundLReload (){return soundLReload;}
	public static String getSoundLUnload (){return soundLUnload;}
	public static String getSoundDisparo00 (){return soundDisparo00;}
	public static String getSoundDisparo01 (){return soundDisparo01;}
	public static String getSoundLDisparo00 (){return soundLDisparo00;}
	public static String getSoundLDisparo01 (){return soundLDisparo01;}
	
	/**
	 * The position in this array plus one is the tipomunicion code: index 0 is type 1, index 1
	 * type 2, index 2 type 3. ponerUnCargador relies on this order to sort loose rounds into its
	 * three lists and to compute tipomunicionAU as pc+1. A new array is built on every call.
	 */
	public static Item [] getMunicionesAdmitidas(){Item[] municionesAdmitidas = new Item[]{TaldaTroItems.bala55645mm_Standar,TaldaTroItems.bala55645mm_Redstone,TaldaTroItems.bala55645mm_Obsidiana};return municionesAdmitidas;}
	
	/**
	 * Only magazines whose "tipocargador" tag is 3 count as accepted; ponerUnCargador compares
	 * each magazine in the inventory against this list.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){int[] tiposDeCargadorAdmitidos = new int[]{3};return tiposDeCargadorAdmitidos;}
	/**
	 * The argument is ignored; one magazine item is returned whatever type is asked for.
	 */
	public static Item getCargadorAdmitido (int tc){return TaldaTroItems.cargador55645;}
	/**
	 * Used to turn the gun's current tipocargador, tipomunicion and municion back into a magazine
	 * stack when that magazine goes into the inventory.
	 */
	public static ItemStack crearCargador (int tipocargador,int tipomunicion,int municion){return cargador55645.crearCargador(tipocargador, tipomunicion, municion);}
	
	/**
	 * Frames for taking a magazine out, indexed by animation tick, for the magazine type the gun
	 * held before (tipocargadorAntes). Each type's values sit at an offset of type*20, so type 1
	 * gives 23..27, which getModel maps to _CC_A00 through _CC_A04. Type 0 or any unknown type
	 * keeps the default 3..7, all of which getModel maps to _SC_A00.
	 */
	static int[] getResourcesArraySacar (int tipo)
	{
		int [] array = {3,3,3,4,5,5,6,7,7,7,7,7};
		
		switch (tipo)
		{
			case 1:
			{
				int [] arrayTipo1 = {23,23,23,24,25,25,26,27,27,27,27,27};array=arrayTipo1;
				break;
			}
			case 2:
			{
				int [] arrayTipo2 = {43,43,43,44,45,45,46,47,47,47,47,47};array=arrayTipo2;
				break;
			}
			case 3:
			{
				int [] arrayTipo3 = {63,63,63,64,65,65,66,67,67,67,67,67};array=arrayTipo3;
				break;
			}
		}
		
		return array;
	}

	/**
	 * Frames for putting a magazine in; the same values as getResourcesArraySacar in reverse
	 * order, so the removal animation plays backwards (type 3: 67 down to 63). The default array
	 * has ten entries and the typed ones twelve; getTextura repeats the last entry for any index
	 * past the end.
	 */
	static int[] getResourcesArrayMeter (int tipo)
	{
		int [] array = {3,3,3,4,5,5,6,7,7,7};

		switch (tipo)
		{
			case 1:
			{
				int [] arrayTipo1 = {27,27,27,26,25,25,24,23,23,23,23,23};array=arrayTipo1;
				break;
			}
			case 2:
			{
				int [] arrayTipo2 = {47,47,47,46,45,45,44,43,43,43,43,43};array=arrayTipo2;
				break;
			}
			case 3:
			{
				int [] arrayTipo3 = {67,67,67,66,65,65,64,63,63,63,63,63};array=arrayTipo3;
				break;
			}
		}

		return array;
	}

	/**
	 * Frames for loading the left-click charge: each value is held for four ticks across 20 ticks.
	 * With type 2, ticks 0-3 give 53 (_CL_LA00) and ticks 16-19 give 57 (_CL_LA04).
	 */
	static int[] getRedstoneArray (int r)
	{
		int [] array = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};

		switch (r)
		{
			case 1:
			{
				int [] arrayTipo1 = {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};array=arrayTipo1;
				break;
			}
			case 2:
			{
				int [] arrayTipo2 = {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};array=arrayTipo2;
				break;
			}
			case 3:
			{
				int [] arrayTipo3 = {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};array=arrayTipo3;
				break;
			}
		}

		return array;
	}
	
	/**
	 * Turns the action and the animation tick into the texture number that getModel switches on.
	 * For magazine actions 2, 3 and 4, ticks 0-9 play removal frames for the previous magazine
	 * type and ticks 10 and up play insertion frames for the current type at index tick-10.
	 * Example: accion 3, tick 12, tipocargador 3 gives getResourcesArrayMeter(3)[2] = 67, which
	 * getModel maps to _CG_A04. Only the first ten entries of a removal array can be reached.
	 */
	static int getTextura(int accion,int tick,ItemStack pistola)
	{
	    int tipocargador             = util.getInttag(pistola,  "tipocargador");
		int tipocargadorAntes        = util.getInttag(pistola,  "tipocargadorAntes");

        if (accion==2|accion==3|accion==4)
        {
			if (tick<10)
			{
				int [] resources = getResourcesArraySacar (tipocargadorAntes);
				int resourcesSize = resources.length;
				if (tick < resourcesSize){return resources [tick];}
				else {return resources[resourcesSize-1];}
			}
			if (tick > 9)
			{
				int [] resources = getResourcesArrayMeter (tipocargador);
				int resourcesSize = resources.length;
				if (tick-10 < resourcesSize){return resources [tick - 10];}
				else {return resources[resourcesSize-1];}
			}
        }
		// Melee state: 11 + type*20, or 12 + type*20 when the "cortando" tag is true. With
		// magazine type 1 that is 31 (_CC_Ldisparo) or 32 (_CC_Ldisparo01).
		if (accion==5)
		{
			boolean cortando = util.getBooleantag(pistola, "cortando");
			if (cortando)
			{return 12+(tipocargador*20);}
			return 11+(tipocargador*20);
		}
		// Charge-loading state; from tick 20 onward this branch returns nothing, and control falls
		// through to the final return of 0.
		if (accion ==7)
		{
			if (tick < 20)
			{
				int [] resources = getRedstoneArray (tipocargador);
				int resourcesSize = resources.length;
				if (tick < resourcesSize){return resources [tick];}
				else {return resources[resourcesSize-1];}
			}
		}
		// Wait state after a failed magazine request: the plain model for the current magazine,
		// e.g. 60 for type 3, which is _CG.
		if (accion==10) {return tipocargador*20;}
        return 0;
	}
	
	/**
	 * Runs each tick for the item in an inventory, but acts only while the item is selected and
	 * worldIn.field_72995_K is false. A new magazine operation can start only from accion 0, so a
	 * running animation blocks new requests until "stapp" resets accion.
	 */
	@Override
	public void func_77663_a(ItemStack pistola,World worldIn,Entity playerIn,int itemSlot, boolean isSelected)
    {
		if (isSelected&!worldIn.field_72995_K)
		{
	        Boolean enable = util.getBooleantag       (pistola,  "enable");
	        int     accion = util.getInttag           (pistola,  "accion");
	        int tipocargador = 0;
	        int tipodisparo = 0;
	        int municion = 0;
	        boolean stapp = util.getBooleantag    (pistola,"stapp");
	        // The extraer and reemplazar request flags are handled only here; onEntitySwing sets
	        // extraer and func_77615_a sets reemplazar.
	        if (accion==0)
	        {
	        	tipocargador = util.getInttag (pistola,"tipocargador");
                tipodisparo = util.getInttag (pistola,"tipodisparo");
                municion = util.getInttag    (pistola,  "municion");
                int tipocargadorcambio = util.getInttag(pistola,  "tipocargadorcambio");
                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
	        	boolean perderTiempo = false;
	        	// With no magazine, an extract request tries to insert one (intercambiar true,
	        	// action 3); with a magazine, it ejects it into the inventory (action 2).
	        	if (accion==0&extraer)
		        {
		        	if (tipocargador==0)
		        	{
		        		boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
		        		// The tag is read before ponerUnCargador runs, so after a successful
		        		// insert the local tipocargador stays 0 and the eject branch below is
		        		// skipped in the same tick.
		        		tipocargador =  util.getInttag(pistola,  "tipocargador");
		        		if (ponerUnCargador (playerIn,pistola, autoRefill ,true,3))
	        			{accion = 3;}
		        		else
		        		{perderTiempo = true;}
		        	}
					if (tipocargador!=0)
		        	{
						// Read before sacarElCargador clears the tag, so the unload sound reflects
						// the magazine that was in the gun.
						int tca = util.getInttag(pistola, "tipocargador");
		        		if (sacarElCargador (playerIn, pistola,2))
		        		{
		        			accion = 2;
		        			if (tca > 0)
		    				{worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);}
		        		}
		        		else
		        		{perderTiempo = true;}
		        	}
		        }
	        	// Runs only if the extract step left accion at 0, so an extract and a replace
	        	// can't both start in one tick. Without autoRefill, intercambiar is false, and a
	        	// gun that still holds a magazine then accepts only a loaded one.
	        	if (accion==0&reemplazar)
	        	{
	        		int tca = util.getInttag(pistola, "tipocargador");
	        		boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if (ponerUnCargador (playerIn,pistola,autoRefill ,false,4))
	    			{
						// The unload sound plays only if a magazine was in the gun before the
						// swap.
						if (tca>0)
	    				{worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);}
	    				accion = 4;
	    			}
	    			else
	    			{perderTiempo = true;}
	        	}
	        	// Any failed request moves to accion 10 for a 20-tick wait. The request flags stay
	        	// set but aren't retried, because accion is no longer 0, until the "stapp" step
	        	// clears them.
	        	if (accion==0&perderTiempo)
	        	{
	        		accion = 10;
	        		util.setInttag (pistola,"accion",accion);
	        		tipocargador = util.getInttag (pistola,"tipocargador");
	        		util.setInttag (pistola,"limite",20);
					util.setInttag (pistola,"ciclos",20);
	        	}
	        }
	        // accion 9 is the value the client sends as "accion=9" when the left button is held in
	        // getModel. With charge left, one melee hit runs and the state becomes 5 with 10-tick
	        // cycles; with none, a charge item is looked for and action 7 starts.
	        if (accion==9)
	        {
	        	int ltipocargador = util.getInttag    (pistola,"ltipocargador");
	        	int ltipodisparo =  util.getInttag    (pistola,"ltipodisparo");
	        	int lmunicion =     util.getInttag    (pistola,  "lmunicion");

	        	if (lmunicion>0)
	        	{
	        		boolean cortando = disparoIzq (worldIn,playerIn,pistola);
	        		accion = 5;
	        		util.setInttag (pistola,"accion",accion);
	        		util.setInttag (pistola,"limite",10);
	        		util.setInttag (pistola,"ciclos",10);
	        	}
	        	else
	        	{
					// cargarSuspencionDeRedstone writes accion 7 into the tag itself; the local
					// value only steers the sound and the blocks below.
					if (cargarSuspencionDeRedstone (playerIn, pistola))
					{
						accion = 7;
						worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);//sound
					}
	        	}
	        }
	        // In state 5 a melee hit is applied on every server tick. In the tick where state 9
	        // turns into 5 this block runs too, so that tick calls disparoIzq twice.
	        if (accion == 5)
	        {
	        	boolean cortando = util.getBooleantag    (pistola,  "cortando");
	        	cortando = disparoIzq (worldIn,playerIn,pistola);
	        }
	        // The "stapp" tag ends the current action. getModel sends the "stapp" message when its
	        // counter reaches limite. Insert and replace actions get the reload sound if a
	        // magazine is now in the gun, then the state goes back to 0 and both request flags are
	        // cleared.
	        if (stapp)
	        {
	        	switch (accion)
		        {
		        	case 4:case 3:
		        	{
		        		tipocargador = util.getInttag (pistola,"tipocargador");
		        		if (tipocargador > 0){worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);}

		        		break;
		        	}
		        }
	        	util.setBooleantag (pistola,"stapp", false);
	        	util.setInttag (pistola,"accion",0);
				util.setBooleantag (pistola,"extraer", false);
				util.setBooleantag (pistola,"reemplazar", false);
	        }
		}
    }

	/**
	 * Puts a magazine from the inventory into the gun. It works on an array copy of the entity's
	 * inventory from util.leerInventarioFromNBT and writes it back only when a swap happens. The
	 * first loaded accepted magazine is preferred. Failing that, with autoRefill, the first empty
	 * magazine is filled from loose rounds; otherwise the first empty magazine is used, but only
	 * if intercambiar is set or the gun has no magazine. The gun's own magazine, or null, takes
	 * the freed slot. Returns true only when the gun's tags were replaced.
	 */
	public static boolean ponerUnCargador (Entity playerIn,ItemStack pistola00,boolean autoRefill,boolean intercambiar,int accion)
	{
		// autoRefill forces intercambiar, so empty magazines remain candidates for refilling even
		// when the gun already holds one.
		if (autoRefill){intercambiar = true;}
		boolean funciono = false;
		// The type before the swap becomes tipocargadorAntes, which getTextura uses for the
		// removal half of the animation.
		int tca = util.getInttag (pistola00,"tipocargador");
		if (playerIn instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;

	        ItemStack[] ghostInventory =  util.leerInventarioFromNBT(shootingEntity);
	        int ghostInventorySize = ghostInventory.length;	

			int cargadorVacio = -1;
        	int cargadorListo = -1;
        	int municionLista =-1;
        	Item [] municionesAdmitidas = getMunicionesAdmitidas();
        	int [] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
        	Item    cargador =        getCargadorAdmitido  (0);
        	ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
        	ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
        	ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
        	boolean breakTheLoop = false;
        	// The scan ends early (i set to the array length) only when a loaded magazine is found
        	// and autoRefill is off; with autoRefill every slot must be visited so all loose
        	// rounds are counted.
        	for(int i=0; i<ghostInventorySize; i++)
			{	
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack!=null)
				{
					ghostItem = ghostItemStack.func_77973_b();

					if (ghostItem==cargador)///se meterá un cargador en la pistola?
					{
						for (int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++)
		        		{
							int tipocargador = util.getInttag       (ghostItemStack,"tipocargador");
							if (tipocargador==tiposDeCargadorAdmitidos[pc])
							{
								int municion =  util.getInttag       (ghostItemStack,  "municion");
		        				if (municion>0)
			        			{
				        			// Only the first loaded magazine is kept; later ones are
				        			// ignored. A magazine with 0 or fewer rounds becomes the empty
				        			// candidate instead.
				        			if (cargadorListo<0){cargadorListo = i;breakTheLoop = true;}
				        		}
				        		else
				        		{
				        			if (cargadorVacio<0){cargadorVacio = i;}
				        		}
							}
		        		}
					}
					if (autoRefill)///se busca también munición suelta para recargar
					{
						for (int pc=0;pc<municionesAdmitidas.length;pc++)
		        		{
							Item mpc = municionesAdmitidas[pc];
		        			// Each slot holding accepted rounds goes into the list for its type,
		        			// and municionLista keeps the first such slot of any type as a
		        			// fallback.
		        			if (mpc!=null){if(ghostItem==mpc){switch(pc){case 0:{municionListaT1.add(i);break;}case 1:{municionListaT2.add(i);break;}case 2:{municionListaT3.add(i);break;}}if(municionLista<0)municionLista=i;}}
		        		}
					}
				}
				if (breakTheLoop&!autoRefill){i=ghostInventorySize;}
			}
        	int stackSize1 = 0;int stackSize2 = 0;int stackSize3 = 0;
        	// Totals per type across all stacks, e.g. standard-round stacks of 64 and 10 give
        	// stackSize1 = 74.
        	if (autoRefill)
			{
				for (int m=0;m<municionListaT1.size();m++)
	        	{stackSize1+=ghostInventory[municionListaT1.get(m)].field_77994_a;}
	        	for (int m=0;m<municionListaT2.size();m++)
	        	{stackSize2+=ghostInventory[municionListaT2.get(m)].field_77994_a;}
	        	for (int m=0;m<municionListaT3.size();m++)
	        	{stackSize3+=ghostInventory[municionListaT3.get(m)].field_77994_a;}
			}
        	ItemStack cargadordeReemplazo = null;
        	ItemStack cargadorenelArma = null;
        	int tipocargador = util.getInttag(pistola00,"tipocargador");
        	// The gun's current magazine is rebuilt as a stack so it can be placed in the slot the
        	// new magazine leaves; with tipocargador 0 it stays null and that slot ends up empty.
        	if (tipocargador>0)
        	{
    			int  tipomunicion = util.getInttag (pistola00,"tipomunicion");
    			int  municion =     util.getInttag (pistola00,  "municion");
    			cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
        	}
        	
        	// Without intercambiar, a gun that already holds a magazine never takes an empty one.
        	if (!(intercambiar)&tipocargador>0){cargadorVacio = -1;}
        	// The refill path runs only when no loaded magazine was found, autoRefill is on and an
        	// empty magazine exists.
        	if (cargadorListo<0&autoRefill&cargadorVacio>-1)
        	{
        		if (municionLista>-1)
        		{
        			cargadordeReemplazo = ghostInventory[cargadorVacio];
            		int     ctipomunicion  =  util.getInttag (cargadordeReemplazo,"tipomunicion");
                	int     cmunicion      =  util.getInttag (cargadordeReemplazo,  "municion");
                	int     cmunicionmaxima = util.getInttag (cargadordeReemplazo,  "municionmaxima");
                	// The room to fill, e.g. capacity 99 with 0 rounds needs 99.
                	int municionNecesaria = (cmunicionmaxima-cmunicion);
                	int municionDisponible=0;
                	ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
                	int tipomunicionAU = 0;
                	// Rounds of the type the magazine already records are preferred when any of
                	// them are present. Otherwise the block below takes the type of the first
                	// round stack found. Example: magazine type 2, no type-2 rounds, first round
                	// slot holds the item at index 2 of getMunicionesAdmitidas, so tipomunicionAU
                	// becomes 3.
                	switch (ctipomunicion)
                	{
                		case 1:{if(stackSize1>0){tipomunicionAU=1;}break;}
                		case 2:{if(stackSize2>0){tipomunicionAU=2;}break;}
                		case 3:{if(stackSize3>0){tipomunicionAU=3;}break;}
                	}
                	if (tipomunicionAU==0)
                	{
            			ItemStack municionStack = ghostInventory[municionLista];
            			
            			if (municionStack!=null)
        				{
        					Item municionItem = municionStack.func_77973_b();
        					for (int pc=0;pc<municionesAdmitidas.length;pc++)
        		        		{
        							Item mpc = municionesAdmitidas[pc];
        		        			if (mpc!=null&mpc==municionItem){tipomunicionAU=pc+1;}
        		        		}
        				}
                	}

            		switch (tipomunicionAU)
                	{
                		case 1:{municionAUsar = municionListaT1;break;}
                		case 2:{municionAUsar = municionListaT2;break;}
                		case 3:{municionAUsar = municionListaT3;break;}
                	}
                	ItemStack stackT = null;                	
                	int stackTSize = 0;
                	int municionAUsarSize = municionAUsar.size();
                	// Takes from stacks in scan order until the need is met. Example: need 99 from
                	// stacks of 64 and 40; the first is reduced by 64 (need 35), the second by 35,
                	// and the loop ends by setting mu to the list size.
                	for (int mu=0;mu<municionAUsarSize;mu++)
                	{
                		stackT = ghostInventory[municionAUsar.get(mu)];
                		stackTSize = stackT.field_77994_a;
                		if (stackTSize>=municionNecesaria)
                		{
                			ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize (stackT, municionNecesaria);
                			municionDisponible += municionNecesaria;
                			municionNecesaria = 0;
                		}
                		else
                		{
                			ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize (stackT, stackTSize);
                			municionDisponible +=  stackTSize;
                			municionNecesaria  -=  stackTSize;
                		}
                		if (municionNecesaria<1){mu=municionAUsarSize;}
                	}
                	
                	// The chosen magazine came from the empty candidate, so its own rounds are at
                	// most 0 and changing its type loses none; the total is capped at the
                	// magazine's maximum.
                	util.setInttag      (cargadordeReemplazo,"tipomunicion",  tipomunicionAU);
                	int municionAcargar = cmunicion+municionDisponible;
                	if (municionAcargar>cmunicionmaxima){municionAcargar=cmunicionmaxima;}
                	util.setInttag      (cargadordeReemplazo,  "municion", municionAcargar);
                	ghostInventory[cargadorVacio] = cargadordeReemplazo;
                	// From here on the refilled magazine is handled exactly like a loaded one that
                	// was found in the inventory.
                	cargadorListo = cargadorVacio;
        		}
        		else
        		{if (tipocargador>0){cargadorVacio = -1;}}
        	}
        	// Swap: the chosen magazine leaves its slot and the gun's previous magazine, or null,
        	// takes its place.
        	if (cargadorListo>-1)
			{
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			}
        	else
        	{
        		if (cargadorVacio>-1)
        		{
    				cargadordeReemplazo = ghostInventory[cargadorVacio];
    				ghostInventory[cargadorVacio] = cargadorenelArma;
        		}
        	}
        	// The gun copies type, round type, rounds and maximum from the new magazine, then
        	// starts the animation passed in as accion with a 20-tick limite and ciclos.
        	if (cargadordeReemplazo!=null)
        	{
    			int rtipocargador = util.getInttag(cargadordeReemplazo,"tipocargador");
    			util.setInttag(pistola00,"tipocargador",rtipocargador);
    			int rtipomunicion = util.getInttag(cargadordeReemplazo,"tipomunicion");
    			util.setInttag(pistola00,"tipomunicion",rtipomunicion);
    			int rmunicion = util.getInttag(cargadordeReemplazo,"municion");
    			util.setInttag(pistola00,"municion",rmunicion);
    			int rmunicionmaxima = util.getInttag(cargadordeReemplazo,"municionmaxima");
    			util.setInttag(pistola00,"municionmaxima",rmunicionmaxima);

    			util.setInttag(pistola00,"accion",accion);
    			util.setInttag(pistola00,"tipocargadorAntes",tca);
    			util.setInttag (pistola00,"limite",20);
				util.setInttag (pistola00,"ciclos",20);
    			funciono = true;

        		util.escribirInventarioToNBT(shootingEntity,ghostInventory);		
        	}
		}
		return funciono;
	}
	

	
	/**
	 * Ejects the gun's magazine into an empty inventory slot. It uses the same NBT inventory copy
	 * as ponerUnCargador and writes it back only on success. Returns false when no empty slot
	 * exists in the searched range, and the caller then enters the wait state.
	 */
	private boolean sacarElCargador (Entity playerIn,ItemStack pistola00,int accion)
	{
		boolean funciono = false;
		int tca = util.getInttag (pistola00,"tipocargador");
		if (playerIn instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
	        int inventarioSize = 0;
	        ItemStack[] ghostInventory =  util.leerInventarioFromNBT(shootingEntity);
	        int ghostInventorySize = ghostInventory.length;	
	        // For an EntityPlayer the last four entries of the array are left out of the search.
	        if (playerIn instanceof EntityPlayer){ghostInventorySize-=4;}
	        int startFrom = 0;
	        
	        if (chestItem!=null)///se reserva el espacio para colocar el cargador en la mochila
	        {
	        	inventarioSize = armasDisparables.tieneBolsillos(chestItem);	
	        	if (inventarioSize>0){startFrom=6;}
	        }

			int espacioVacioU = -1;
        	int espacioVacioP = -1;
        	
        	boolean breakTheLoop = false;
        	for(int i=startFrom; i<ghostInventorySize; i++)
			{	
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack==null)
					{
					if (espacioVacioP<0){espacioVacioP = i;}
					// Every empty slot overwrites espacioVacioU, so the last empty slot in range
					// is the one used; e.g. empty slots 7 and 20 give 20.
					espacioVacioU = i;
				}
				if (breakTheLoop){i=ghostInventorySize;}
			}
        	ItemStack cargadordeReemplazo = null;
        	ItemStack cargadorenelArma = null;
        	// tipocargador, municion and municionmaxima are zeroed but tipomunicion is kept.
        	// tipocargadorAntes records the old type, so getTextura plays that type's removal
        	// frames and then the default insertion frames for type 0.
        	if (espacioVacioU>-1)
			{
				int tipocargador = util.getInttag (pistola00,"tipocargador");
    			int tipomunicion = util.getInttag (pistola00,"tipomunicion");
    			int municion     = util.getInttag (pistola00,  "municion");
    			    			
    			cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
        		util.setInttag(pistola00,"tipocargador", 0);
	    		util.setInttag(pistola00,"municion",     0);
				util.setInttag(pistola00,"municionmaxima",0);

				ghostInventory[espacioVacioU] = cargadorenelArma;
				util.setInttag(pistola00,"accion",accion);
    			util.setInttag(pistola00,"tipocargadorAntes",tca);
				util.setInttag (pistola00,"limite",20);
				util.setInttag (pistola00,"ciclos",20);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);		
        	}
		}
		return funciono;
	}
	/**
	 * Loads the left-click charge: the first slot holding
	 * TaldaTroItems.suspensionderedstoneActivada, in the same slot range sacarElCargador uses, is
	 * overwritten with a new one-item stack of Items.field_151069_bo. lmunicion becomes 5000 and
	 * action 7 starts with 20-tick counters. Returns false, with nothing changed, when no such
	 * item is found.
	 */
	public static boolean cargarSuspencionDeRedstone (Entity playerIn,ItemStack pistola00)
	{
		boolean funciono = false;
		if (playerIn instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
	        int inventarioSize = 0;
	        ItemStack[] ghostInventory =  util.leerInventarioFromNBT(shootingEntity);
	        int ghostInventorySize = ghostInventory.length;	
	        if (playerIn instanceof EntityPlayer){ghostInventorySize-=4;}
	        int startFrom = 0;
	        
	        if (chestItem!=null)///se reserva el espacio para colocar el cargador en la mochila
	        {
	        	inventarioSize = armasDisparables.tieneBolsillos(chestItem);	
	        	if (inventarioSize>0){startFrom=6;}
	        }

			int suspencioRedS = -1;
        	boolean breakTheLoop = false;
        	for(int i=startFrom; i<ghostInventorySize; i++)
			{	
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack!=null)
					{
					ghostItem = ghostItemStack.func_77973_b();
					if (ghostItem==TaldaTroItems.suspensionderedstoneActivada)
					{suspencioRedS = i;breakTheLoop = true;}
				}
				// breakTheLoop is set on the first match, so the first suitable slot is the one
				// consumed.
				if (breakTheLoop){i=ghostInventorySize;}
			}
        	ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
        	ItemStack cargadorenelArma = null;
        	if (suspencioRedS>-1)
			{
				util.setInttag(pistola00, "lmunicion",5000);
				util.setInttag(pistola00, "accion",7);
				util.setInttag(pistola00,"limite",20);
				util.setInttag(pistola00,"ciclos",20);
				ghostInventory[suspencioRedS] = botellaVacia;
        	    funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
        	}
		}
		return funciono;
	}
	
/**
 * Chooses the model to draw on the client, and also sends the left-click and end-of-animation
 * messages to the server. tick counts use ticks from the 1000 of func_77626_a; remaining values
 * below 1 give a tick of 1000, which is reset to 0. The texture number starts at tipocargador*20,
 * becomes a shot frame while idle, or comes from getTextura while an action runs.
 */
@SideOnly(Side.CLIENT)
	 public ModelResourceLocation getModel(ItemStack pistola,EntityPlayer playerIn,int useRemaining)
	 {
	        // This location is returned only when the texture number matches no case in the switch
	        // below, for example 28, 38 or 50.
	        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
	        int tick = 1000 - useRemaining;
	        if (tick>999){tick=0;}
	        int texturajson    = 0;
	        Boolean enable = true;
	        int     tipocargador =     util.getInttag          (pistola,  "tipocargador");
	        int     tipodisparo =      util.getInttag          (pistola,  "tipodisparo");
	        int     municion =         util.getInttag          (pistola,"municion");
	        int     tipocargadorcambio=util.getInttag          (pistola,"tipocargadorcambio");
	        int     accion =           util.getInttag          (pistola,"accion");
	            texturajson = tipocargador*20;
		        // Shot frames are shown only while idle (accion below 1) and with rounds left;
		        // they follow the same tick schedule that onUsingTick fires on.
		        if (accion<1 &municion>0 )
		        {
					switch (tipodisparo)
			        {
			        	case 0:
			        	{
			        		switch (tick)
		        			{
		        				case 1:{texturajson=1;break;}
			        			case 2:{texturajson=1;break;}
		        				default:{texturajson=0;break;}
	        				}
			        		break;
			        	}
			        	case 1:
			        	{
		        			// Burst mode shows the shot frame on ticks 1, 3 and 5, but only while
		        			// tick is below municion*2; e.g. with 2 rounds, only ticks 1 and 3.
		        			if (tick < municion*2)
				        	{
				        		switch (tick)
			        			{
				        			case 1:
				        			case 3:	
			        				case 5:
			        					{texturajson=1;break;
				        			}
				        			default:{texturajson=0;break;}
		        				}
				        		break;
		        			}
		        			texturajson=0;
			        		break;
			        	}
			        	case 2:
			        	{	
				        	// Sustained mode shows the shot frame on each even tick from 2 while
				        	// tick is at most municion*2; e.g. with 3 rounds, ticks 2, 4 and 6.
				        	if (tick < municion*2+1)
				        	{
				        		if (tick!=0&tick%2==0){texturajson=1;}
				        		else{texturajson=0;}
				        		break;
						    }
				        	texturajson=0;
				        	break;
			        	}
	        		}	
		        	// The 0/1 shot frame is moved into the current magazine's block of 20, e.g.
		        	// frame 1 with magazine type 3 gives 61, which is _CG_disparo.
		        	texturajson += tipocargador*20;
		        }
	        // While idle, a held left button with Minecraft.func_71410_x().field_71462_r null
	        // sends "accion=9". The local value then drives the animation block below in this same
	        // call.
	        if (accion<1&Mouse.isButtonDown(0)){if(Minecraft.func_71410_x().field_71462_r==null)//----------------------------------------------------------------------------disparo izquierdo
	        {
	            Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));//-----------------------------------------------------------------------------disparo izquierdo
	            accion = 9;
	        }}
	        	// For actions above 1, the frame comes from NotificationMercenaria's conteo100
	        	// counter. A negative counter is reset to 0, and a counter above limite+1 restarts
	        	// at 0.
	        	if (accion>1)
	        	{
	        		int limite = util.getInttag (pistola,"limite");
					int ciclos = util.getInttag (pistola,"ciclos");

		            int conteo100 = NotificationMercenaria.getconteo100();
		            if (conteo100<0){NotificationMercenaria.setconteo100Zero();conteo100=0;}
		            if (accion==5)
		            {
		            	// In melee state, holding the button keeps the counter at 0. After
		            	// release, the amount collected in the lconteo counter is sent once as
		            	// "lmuni_<amount>" and that counter is zeroed.
		            	if (Mouse.isButtonDown(0)){conteo100=0;}
		            	else
		            	{
		            		int uso = NotificationMercenaria.getlconteoAndSetToZero();
		            		if (uso>0)
		    	            {
		            			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
		    	            }
		            	}
		            }
		            if (conteo100 > limite+1){NotificationMercenaria.setconteo100Zero();conteo100=0;}
		            // The frame index is conteo100 % ciclos, except that reaching ciclos exactly
		            // keeps ciclos: with ciclos 20, a counter of 20 gives frame 20 rather than 0,
		            // which getTextura reads as insertion index 10.
		            int conteo101 = conteo100%ciclos;
		            if (conteo100==ciclos){conteo101 = ciclos;}
		            texturajson = 0;
		            texturajson = getTextura(accion,conteo101,pistola);
					// A counter equal to limite sends "stapp" so the server ends the action; with
					// limite 20 this is frame 20.
					if (conteo100 == limite){Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));}
	        	}
	        	// Each magazine type owns a block of 20 numbers: 0-19 no magazine (_SC), 20-39
	        	// _CC, 40-59 _CL, 60-79 _CG. Within a block: +0 plain, +1 and +2 shot frames, +3
	        	// to +7 the A00-A04 magazine frames, +11 and +12 the left-shot frames, +13 to +17
	        	// the LA00-LA04 charge frames. The no-magazine block collapses several of these
	        	// onto _SC and _SC_A00.
	        	switch (texturajson)
		        {
		        case 0:case 1:case 2: {modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;}//_SC SinCargador
		        case 3:case 4:case 5: case 6:case 7: {modelresourcelocation = new ModelResourceLocation(base+"_SC_A00","inventory");break;}//_SC SinCargador
		        case 8:case 9:{modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;}
		        case 10:      {modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;}//fin sin cargador
		        case 11:{modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo","inventory");break;}
		        case 12:{modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01","inventory");break;}
		        case 13:{modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00","inventory");break;}
		        case 14:{modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01","inventory");break;}
		        case 15:{modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02","inventory");break;}
		        case 16:{modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03","inventory");break;}
		        case 17:{modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04","inventory");break;}
		        case 18: {modelresourcelocation = new ModelResourceLocation(base+"_SC","inventory");break;}
			    case 19: {modelresourcelocation = new ModelResourceLocation(base+"_SC","inventory");break;}
				case 20:{modelresourcelocation  = new ModelResourceLocation(base+"_CC",   "inventory");break;}//con cargador
				case 21:{modelresourcelocation  = new ModelResourceLocation(base+"_CC_disparo",   "inventory");break;}
				case 22:{modelresourcelocation  = new ModelResourceLocation(base+"_CC_disparo01",   "inventory");break;}
				case 23: {modelresourcelocation = new ModelResourceLocation(base+"_CC_A00","inventory");break;}
				case 24: {modelresourcelocation = new ModelResourceLocation(base+"_CC_A01","inventory");break;}
				case 25: {modelresourcelocation = new ModelResourceLocation(base+"_CC_A02","inventory");break;}
				case 26: {modelresourcelocation = new ModelResourceLocation(base+"_CC_A03","inventory");break;}
				case 27: {modelresourcelocation = new ModelResourceLocation(base+"_CC_A04","inventory");break;}
				case 31:{modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo","inventory");break;}
				case 32:{modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01","inventory");break;}
				case 33:{modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00","inventory");break;}
				case 34:{modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01","inventory");break;}
				case 35:{modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02","inventory");break;}
				case 36:{modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03","inventory");break;}
				case 37:{modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04","inventory");break;}//fin con cargador
				case 40: {modelresourcelocation = new ModelResourceLocation(base+"_CL",   "inventory");break;}//cargador largo
				case 41: {modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo",   "inventory");break;}
				case 42:{modelresourcelocation  = new ModelResourceLocation(base+"_CL_disparo01",   "inventory");break;}
				case 43: {modelresourcelocation = new ModelResourceLocation(base+"_CL_A00","inventory");break;}
				case 44: {modelresourcelocation = new ModelResourceLocation(base+"_CL_A01","inventory");break;}
				case 45: {modelresourcelocation = new ModelResourceLocation(base+"_CL_A02","inventory");break;}
				case 46: {modelresourcelocation = new ModelResourceLocation(base+"_CL_A03","inventory");break;}
				case 47: {modelresourcelocation = new ModelResourceLocation(base+"_CL_A04","inventory");break;}//fin cargador largo
				case 51:{modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo","inventory");break;}
				case 52:{modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01","inventory");break;}
				case 53:{modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00","inventory");break;}
				case 54:{modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01","inventory");break;}
				case 55:{modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02","inventory");break;}
				case 56:{modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03","inventory");break;}
				case 57:{modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04","inventory");break;}//fin cargador largo
				case 60: {modelresourcelocation = new ModelResourceLocation(base+"_CG",   "inventory");break;}
				case 61: {modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo",   "inventory");break;}
				case 62:{modelresourcelocation  = new ModelResourceLocation(base+"_CG_disparo01",   "inventory");break;}
				case 63: {modelresourcelocation = new ModelResourceLocation(base+"_CG_A00","inventory");break;}
				case 64: {modelresourcelocation = new ModelResourceLocation(base+"_CG_A01","inventory");break;}
				case 65: {modelresourcelocation = new ModelResourceLocation(base+"_CG_A02","inventory");break;}
				case 66: {modelresourcelocation = new ModelResourceLocation(base+"_CG_A03","inventory");break;}
				case 67: {modelresourcelocation = new ModelResourceLocation(base+"_CG_A04","inventory");break;}
				case 71:{modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo","inventory");break;}
				case 72:{modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01","inventory");break;}
				case 73:{modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00","inventory");break;}
				case 74:{modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01","inventory");break;}
				case 75:{modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02","inventory");break;}
				case 76:{modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03","inventory");break;}
				case 77:{modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04","inventory");break;}
	        }
	        return modelresourcelocation;
	 }
	 
	 /**
	  * The same name is returned for every stack, whatever its metadata or tags.
	  */
	 @Override
	 public String func_77667_c(ItemStack stack)
	 {
		 return "fusilMark2Lancer";
	 }
	 
	 /**
	  * Only one stack, metadata 11, is listed; intialize gives it magazine type 3, capacity 99, 0
	  * rounds and round type 1.
	  */
	 @SideOnly(Side.CLIENT)
	 public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	 {
		 subItems.add(new ItemStack(itemIn,1,11));//base
	 }
	 
	 /**
	  * Tags are filled on first use; the use then runs for func_77626_a's 1000 ticks, during which
	  * onUsingTick fires.
	  */
	 @Override
	 public ItemStack func_77659_a(ItemStack pistola,World worldIn,EntityPlayer playerIn)
    {
		 
		 boolean inicializado = util.getBooleantag(pistola,"inicializado");
			if (!(inicializado)){intialize(pistola);}
			playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		 return pistola;
    }
	 /**
	  * When shootingEntity.func_70093_af() is true during a swing, the extraer flag is set;
	  * func_77663_a handles it on a later server tick, once accion is 0.
	  */
	 @Override
	 public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
	 {
        shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola,"inicializado");
		if (!inicializado){intialize(pistola);}
        if (shootingEntity.func_70093_af()){util.setBooleantag (pistola, "extraer",true);}
        util.fantasmaLeftClick(shootingEntity, pistola);
	    return true;
	 }
	 
	 /**
	  * Spawns one bullet, and does so only when worldIn.field_72995_K is false. Spread comes from
	  * the firing mode (0 gives 1, 1 gives 3, 2 gives 8), and damage and hit count come from the
	  * round type. R is a random 0-19 plus spell1 from EnchantmentHelper.func_77517_e, and a
	  * critical needs R above 19: never at level 0, a 1-in-20 chance at level 1, certain at level
	  * 20 or more.
	  */
	 public static void disparo (ItemStack pistola,EntityLivingBase playerIn, World worldIn)
	 {
		 if (!(worldIn.field_72995_K))
	        {EnchantmentHelper.func_77509_b(playerIn);
	        	int spell1    = EnchantmentHelper.func_77517_e(playerIn);
	        	int R = (int)(Math.random()*20D) + spell1;
				int cantDeEntidadesAfectadas = 1;
	        	float damageM = 0;float damageI = 0;float precision = 10;
	        	int tipomunicion  = util.getInttag (pistola,"tipomunicion");
	        	int tipodisparo  = util.getInttag (pistola,"tipodisparo");
	        	int[] ignorar = util.getIntArraytag (pistola, "ignorar");
	        	switch (tipodisparo)
	        	{
		        	case 0:{precision = 1;break;}
	        		case 1:{precision = 3;break;}
	        		case 2:{precision = 8;break;}
	        	}
	        	bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn,playerIn,10,precision);
	        	switch (tipomunicion)
	            {
	                // Round types 1, 2 and 3 give 4.5, 5 and 6 base damage with 0.5 extra and a
	                // hit count of 2. Any other type gives zeros; type 0 also spawns no bullet
	                // below.
	                case 1:{damageM =  4.5F;damageI = 0.5F;cantDeEntidadesAfectadas=2;break;}
	                case 2:{damageM =  5F;damageI = 0.5F;cantDeEntidadesAfectadas    =2;break;}
	                case 3:{damageM =  6F;damageI = 0.5F;cantDeEntidadesAfectadas   =2;break;}
	                default  :{damageM =  0F;damageI = 0F;cantDeEntidadesAfectadas=0;break;}
	            }
				bala55645.setPrecision(precision);
	            bala55645.setDamage   (damageM);
	            bala55645.setDamageI  (damageI);
	            bala55645.setCantDamage(cantDeEntidadesAfectadas);
	            bala55645.setIgnorar(ignorar);
	            if (R>19)
	            {
	            	// The critical doubles damage before the enchantment bonus is added. Example:
	            	// type 3 gives 6, doubled to 12, and an enchantment of level 2 adds 2*0.5+0.5
	            	// = 1.5, for 13.5.
	            	bala55645.setIsCritical(true);float damage = bala55645.getDamage();bala55645.setDamage(damage*2);
	            }
                int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
	            if (spell > 0){bala55645.setDamage  (bala55645.getDamage()   +((float)spell*0.5F) + 0.5F);}spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
	            // When both enchantments checked here are present, the second setKnockbackStrength
	            // call replaces the first.
	            if (spell > 0){bala55645.setKnockbackStrength(spell);}
	            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
	            if (spell > 0){bala55645.setKnockbackStrength(spell);}
	            // Either enchantment sets the bullet on fire, but only for round type 2.
	            if (tipomunicion==2&EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola)>0){bala55645.setIsOnFire(true);}
	            if (tipomunicion==2&EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)>0){bala55645.setIsOnFire(true);}
	            // Round type 0 plays soundDisparo01 and spawns nothing; every other type plays
	            // soundDisparo00 and spawns the bullet.
	            if (tipomunicion==0)
	            {
	            	worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);
	            }
	            else
	            {    
	            	worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);
		            worldIn.func_72838_d(bala55645);
	            }
	        }
	 }
	 
	  /**
	   * Melee hit for the left-click state. Only the first entity from
	   * util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3) is considered, and both it
	   * and the attacker must be living. The target takes 0.25 through func_70097_a and then loses
	   * 0.25 more set straight onto its health. Returns whether something was hit.
	   */
	  public static boolean disparoIzq (World worldIn,Entity shootingEntity,ItemStack pistola)
		{
			boolean cortando = false;
			ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3,3);
			EntityLivingBase target = null;
			// && keeps get(0) from running on an empty list; the single & after it is evaluated
			// either way.
			if (entidades.size()>0&&entidades.get(0) instanceof EntityLivingBase&shootingEntity instanceof EntityLivingBase)
        	{
				cortando = true;
				target = (EntityLivingBase)entidades.get(0);
				target.field_70172_ad=0;
				target.field_70159_w=0;
				target.field_70179_y=0;				
				DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
				float damageM =0.25F;
				float damageI =0.25F;
	        	target.func_70097_a(damagesourceX,damageM);
	            target.func_70606_j(target.func_110143_aJ() - damageI);
        	}
			// The sound plays only on every fifth render tick from tickHandlerArmas, at volume 0.8
			// on a hit and 0.4 on a miss.
			if (tickHandlerArmas.getRenderTick() % 5 ==0)
            {
				if (cortando)
	        	{worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);}
	        	else
	        	{worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);}
            }
			return cortando;
		}
	 /**
	  * Fires during use but never changes the rounds tag; func_77615_a subtracts the shots on
	  * release using the same tick formulas. tick is the elapsed use ticks, 1000 minus count. When
	  * there are no rounds or firing is disabled, the use is stopped through func_71034_by.
	  */
	 @Override
	 public void onUsingTick(ItemStack pistola,EntityPlayer playerIn,int count)
	 {
		 World worldIn = playerIn.func_130014_f_();
	        int tick = 1000 - count;
	        int ciclo = 8;
	        int municion =     util.getInttag          (pistola,"municion");
	        int tipodisparo =  util.getInttag (pistola,"tipodisparo");
	        boolean enable = util.getBooleantag(pistola, "enable");
	        int accion =           util.getInttag          (pistola,"accion");
	        // Action states above 2, such as magazine swaps, melee, charge loading and waiting,
	        // block firing.
	        if (accion>2){enable=false;}
			if (municion>0&enable)
	        {
				switch (tipodisparo)
	        	{
		        	case 0:
		        		{
		        			// Single shot: one bullet on the first use tick only.
		        			if (tick==0){disparo(pistola,playerIn,worldIn);}
		        			break;
		        		}
		        	case 1:
		        		{
		        			// Burst: bullets on ticks 1, 3 and 5, capped by the tick < municion*2
		        			// check, so 2 rounds allow ticks 1 and 3 only.
		        			if (tick < municion*2)
				        	{
				        		switch(tick)
				        		{
				            		case 1:
				            		case 3:
				            		case 5:
				                    {
				                    	disparo(pistola,playerIn,worldIn);
				                    	break;
				                    }
				        		}
				        	}
		        			break;
		        		}
		        	case 2:
		        		{	
				        	// Sustained: a bullet on every even tick from 2 while tick is at most
				        	// municion*2; with 3 rounds, ticks 2, 4 and 6, and tick 8 stops.
				        	if (tick != 0&tick%2==0&tick<municion*2+1)
				        	{
				        		if (tick%2==0){disparo(pistola,playerIn,worldIn);}
				        	}
				        	break;
		        		}
	        	}
		    }
	        else
	        {
	        	playerIn.func_71034_by();
	        }
	 }
	 
/**
 * On release, takes away the rounds that onUsingTick fired, using the same tick formulas. Example:
 * sustained released at tick 9 removes (9-1)/2 = 4 rounds. It then handles infinite refill, the
 * auto-refill setting, and marks an empty gun for replacement.
 */
@Override
public void func_77615_a(ItemStack pistola,World worldIn,EntityPlayer playerIn,int timeLeft)
{
    // Elapsed use ticks; func_77654_b calls this method with timeLeft 0, which gives 1000.
    int tick = 1000 - timeLeft;
    int ciclo = 8;
	if (!(worldIn.field_72995_K))
        {
    		int municion =     util.getInttag          (pistola,"municion");
    		int tipocargador = util.getInttag (pistola,"tipocargador");
    		int tipodisparo =  util.getInttag (pistola,"tipodisparo");
            util.fantasmaRigthClick(playerIn, pistola);
    		boolean enable = util.getBooleantag(pistola, "enable");
    		// A disabled gun rings the bell and returns, leaving rounds and flags as they were.
    		if (!(enable)){worldIn.func_72956_a(playerIn, "modmercenario:bell", 0.5F, 0.5F);return;}//sound
    		boolean dummy = false;
			if (dummy)
	    	{
	            if (playerIn instanceof EntityPlayer)
	            {
	    	        NBTTagCompound p00Compound = pistola.func_77978_p();
	    	        int tipoDePistola = util.getInttag (pistola,"tipoDePistola");
	    	        int metadata = util.getInttag (pistola,"metadata");
	    	        ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
	    	        pistola01.func_77982_d(p00Compound);
	    	        int slot = playerIn.field_71071_by.field_70461_c;
	    	        playerIn.field_71071_by.func_70299_a(slot, pistola01);
	            }
	    		return;
	    	}
    		
    		int accion =           util.getInttag          (pistola,"accion");
            // Rounds are deducted only in states 0 and 1; during magazine actions nothing is
            // subtracted.
            if (accion>1){enable=false;}
            if (enable&&municion>0)
	        {
            	
	        	switch (tipodisparo)
	        	{
	        		case 0://recalme
	        		{
	        			municion--;
	        			break;
	        		}
	        		case 1://disparo Rafaga
	        		{
	        			// Burst deducts tick/2 for releases before tick 6, else 3: release at tick
	        			// 4 removes 2, matching the shots at ticks 1 and 3.
	        			if (tick<6){municion-=(tick/2);}
	        			else{municion-=3;}
	        			break;
	        		}
	        		case 2://disparo recalcitrante
	        		{
	        			municion-=((tick - 1)/2);
	        			break;
	        		}
	        	}
	        	// Large deductions are clamped, e.g. 3 rounds in sustained mode held for 1000
	        	// ticks gives 3 - 499, stored as 0.
	        	if (municion<0){municion=0;}
	        	util.setInttag      (pistola,  "municion", municion);
	        	util.setBooleantag  (pistola,   "enable", false);
	        }
            // With this enchantment, 1 or fewer rounds refill to municionmaxima, so the gun
            // reaches the replace request below only when its maximum is also 0 or 1.
            if (municion<=1&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0)
            {
            	int municionmaxima = util.getInttag (pistola,"municionmaxima");
            	municion = municionmaxima;
            	util.setInttag      (pistola,  "municion",municionmaxima);
            }
            // Turns autoRefill on when the enchantment checked here is present or
            // Mercenary.getAutoreload() is true. It turns it off when it was on and neither holds.
            // Both checks use the value read before this block.
            if (municion<=1)
            {
            	boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
            	if (!(autoRefill))
            	{if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)>0){util.setBooleantag(pistola, "autoRefill",true);}
            	 if (Mercenary.getAutoreload()){util.setBooleantag(pistola, "autoRefill",true);}}
            	if (autoRefill&&!(Mercenary.getAutoreload())&&EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)<=0){util.setBooleantag(pistola, "autoRefill",false);}
            }
            // An empty gun asks for a new magazine; func_77663_a picks this up through
            // ponerUnCargador with action 4.
            if (municion <1){util.setBooleantag (pistola,"reemplazar", true);}
            // enable is set back to true at the end of every server release that gets this far, so
            // the next use can fire.
            util.setBooleantag(pistola,"enable",true);
        }                       
}
/**
 * Another way to load the charge: it uses the player's inventory methods directly instead of the
 * NBT copy, removing one suspensionderedstoneActivada, adding an Items.field_151069_bo stack and
 * setting lmunicion to 256.
 */
public boolean lrecargar (EntityPlayer playerIn,ItemStack pistola)
{
    Item suspension = TaldaTroItems.suspensionderedstoneActivada;
	if (playerIn.field_71071_by.func_146028_b(suspension))
    {
    	playerIn.field_71071_by.func_146026_a(suspension);
    	playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo,1,0));
    	util.setInttag(pistola,  "lmunicion",256);
    	return true;
    }
	return false;
}

     /**
      * Runs the release logic with tick 1000 when worldIn.field_72995_K is false, then sets enable
      * to true again.
      */
     public ItemStack func_77654_b(ItemStack pistola,World worldIn,EntityPlayer playerIn)
	{
    	 if (!(worldIn.field_72995_K)){this.func_77615_a(pistola, worldIn, playerIn, 0);util.setBooleantag(pistola, "enable",true);}
		 return pistola;
	}
	/**
	 * This use length is the base of every tick count in the class: onUsingTick, func_77615_a and
	 * getModel all compute 1000 minus the remaining ticks.
	 */
	public int func_77626_a(ItemStack pistola)
	{
	        return 1000;
	}
	public EnumAction func_77661_b(ItemStack pistola)
	{
		return EnumAction.NONE;
	}
	/**
	 * All tags are rewritten, so any state already on the stack is replaced.
	 */
	public void func_77622_d(ItemStack pistola,World worldIn,EntityPlayer playerIn)//onCreated
    {
		
		intialize(pistola);
    }
	
	/**
	 * Sets up every tag from the metadata. Values 1-15 form three groups of five: 1-5 give
	 * magazine type 1 with 30 rounds, 6-10 type 2 with 60, 11-15 type 3 with 99; others have no
	 * magazine. Position within a group: first empty, second full type 1, third full type 2,
	 * fourth full type 3, fifth random. Example: metadata 13 gives a type 3 magazine with 99 type
	 * 2 rounds.
	 */
	public static void intialize(ItemStack pistola)
	{
		int mm = 0;//municion maxima
		int tc=0;//tipo de cargador
        switch (pistola.func_77960_j())
        {
            case 1:case 2:case 3:case 4:case 5: {mm = 30;tc=1;break;}
            case 6:case 7:case 8:case 9:case 10: {mm = 60;tc=2;break;}
            case 11:case 12:case 13:case 14:case 15: {mm = 99;tc=3;break;}
            default: 							{mm = 0;tc=0;break;}
        }
        int m = 0;//municion
        int tm=0;//tipo de municion
        switch (pistola.func_77960_j())
        {
            case 1:case 6:case 11:  {m = 0;tm=1;break;}
            case 2:case 7:case 12: {m = mm;tm=1;break;}
            case 3:case 8:case 13: {m = mm;tm=2;break;}
            case 4:case 9:case 14: {m = mm;tm=3;break;}
            // Random rounds fall in 0..mm-1 and the random round type is 1 or 2, never 3.
            case 5:case 10:case 15: {m = (int)(Math.random()*mm);tm=(int)(Math.random()*2D)+1;break;}
            default: {m = 0;break;}
        }
		
		util.setInttag      (pistola,"municiondisponible",0);
		util.setInttag      (pistola,"municion",m);
		util.setInttag      (pistola,"municionmaxima",mm);
	    util.setInttag      (pistola,"tipomunicion",tm);
	    util.setInttag      (pistola,"tipomunicionmin",1);
	    util.setInttag      (pistola,"tipomunicionmax",3); 
	    util.setInttag      (pistola,"tipocargador",tc); 
	    util.setInttag      (pistola,"tipocargadormin",0); 
	    util.setInttag      (pistola,"tipocargadormax",3); 
	    util.setInttag      (pistola,"tipocargadorAntes",0); 
	    // Firing mode is fixed at 2 (sustained), with its min and max also 2; the charge maximum
	    // copies the magazine capacity.
	    util.setInttag      (pistola,"tipodisparo",2); 
	    util.setInttag      (pistola,"tipodisparomin",2); 
	    util.setInttag      (pistola,"tipodisparomax",2); 
	    util.setInttag      (pistola,"lmuniciondisponible",0);
		util.setInttag      (pistola,"lmunicion",0);
		util.setInttag      (pistola,"lmunicionmaxima",mm);
	    util.setInttag      (pistola,"ltipomunicion",tm);
	    util.setInttag      (pistola,"ltipomunicionmin",1);
	    util.setInttag      (pistola,"ltipomunicionmax",3);  
	    util.setInttag      (pistola,"ltipocargador",tc); 
	    util.setInttag      (pistola,"ltipocargadormin",0); 
	    util.setInttag      (pistola,"ltipocargadormax",3); 
	    util.setInttag      (pistola,"ltipocargadorcambio",0);
	    util.setInttag      (pistola,"ltipodisparo",2); 
	    util.setInttag      (pistola,"ltipodisparomin",0); 
	    util.setInttag      (pistola,"ltipodisparomax",2); 
  	    // The random serial lets shouldCauseReequipAnimation tell stacks apart even while their
  	    // other tags change.
  	    util.setInttag      (pistola,"numerodeserie",util.getSerialAlHazar());
	    util.setInttag      (pistola,"metadata",pistola.func_77960_j());
	    // The gun starts idle, with 20-tick default counters and both request flags cleared.
	    util.setInttag      (pistola,"accion",0);
	    util.setInttag      (pistola,"limite",20);
		util.setInttag      (pistola,"ciclos",20);
	    util.setBooleantag  (pistola,"enable",true);
	    util.setBooleantag  (pistola,"stapp",false);
		util.setBooleantag  (pistola,"extraer",false);
		util.setBooleantag  (pistola,"reemplazar",false);
	    util.setBooleantag  (pistola,"inicializado",true);
	    util.setBooleantag  (pistola,"autoRefill",false);
	    util.setBooleantag  (pistola,"cortando",false);
	    int [] array = {0};//0=>0 no se usa, 1=>textura 2=>retraer
	    util.setIntArraytag (pistola,"resourcesArray",array);
	    // Passed on to each bullet through setIgnorar in disparo.
	    int [] ignorar= {-2};
	    util.setIntArraytag (pistola,"ignorar",ignorar);
	    util.setInttag      (pistola,"tipoDePistola",1);
	}

    public int func_77619_b()
    {
        return 1;
    }
    /**
     * Only the serial numbers are compared, so tag changes to the same gun, such as rounds or
     * accion, don't replay the equip animation; different serials do.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
    	int oldStackSN = util.getInttag      (oldStack,   "numerodeserie");
    	int newStackSN = util.getInttag      (newStack,   "numerodeserie");
		if (oldStackSN == newStackSN){return false;}
    	return true;
    }
    @Override
    public boolean func_150897_b(Block blockIn)
    {
    	return false;
    }
   
    /**
     * Returning true for every position stops the held gun from breaking blocks through Forge's
     * harvest path.
     */
    @Override
    public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, EntityPlayer player)
    {return true;}

/**
 * The tooltip fills the tags first if the stack isn't initialized, so showing it can change the
 * stack. All five lines are always added; an unknown magazine type leaves the fourth line empty,
 * and round types outside 1-3 get no suffix.
 */
@SideOnly(Side.CLIENT)
public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)
    {
        String lore = "municion = " + util.getInttag      (pistola,  "municion");
        String lore0 = "RedStone = " + util.getInttag      (pistola,  "lmunicion");
        String lore1 = "press asterix (*) to take out the magazine";
        String lore2 = "";
        String lore3 = "Compatible Only whith Magazines whith 5.56x45mm NATO munition";
        if (!(util.getBooleantag(pistola,"inicializado"))){intialize(pistola);}
       
        int tipomunicion = util.getInttag       (pistola,  "tipomunicion");
	        switch (tipomunicion)
	        {
	        case 1:{lore = lore+" x  Standar 5.56x45mm ";break;}
	        case 2:{lore = lore+" x RedStone 5.56x45mm ";break;}
	        case 3:{lore = lore+" x Obsidian 5.56x45mm ";break;}
	        }
	        switch (util.getInttag       (pistola,  "tipocargador"))
	        {
	        case 0:{lore2 = "there is no bullet Magazine in this gun";break;}
	        case 1:{lore2 = "Standar Magazine";break;}
	        case 2:{lore2 = "large Magazine";break;}
	        case 3:{lore2 = "Magazine Box for Mark2Lancer";break;}
	        }
        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
        list.add(lore3);
    }
}
