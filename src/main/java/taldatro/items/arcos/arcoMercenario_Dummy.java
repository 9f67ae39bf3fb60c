package taldatro.items.arcos;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.tickHandlerArmas;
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

/**
 * Behaviour is keyed on NBT tags of each ItemStack rather than on fields of this instance, so the
 * static fields below are constants shared by every stack of this item.
 */
public class arcoMercenario_Dummy extends ItemBow
{
	/**
	 * Construction registers the item as a side effect; the same name string feeds both
	 * func_77655_b, with the "modmercenario_" prefix, and GameRegistry.registerItem, so a rename
	 * must change both uses together.
	 */
	public arcoMercenario_Dummy() 
	{
		String name = "arcoMercenario_Dummy";
		func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
		func_77637_a(Mercenary.herramientas);
		func_77627_a(true);
		field_77777_bU =1;
		func_77656_e(0);
	}

	/**
	 * Returns the same fixed string for every stack, ignoring the metadata and tags that intialize
	 * uses to set stacks up differently.
	 */
	@Override
    public String func_77667_c(ItemStack stack)
    {
        return "arcoMercenario_Dummy" ;
    }
	
	/**
	 * Always true here; func_77615_a branches on it to hand the stack over to the item returned by
	 * armasDisparables.demeLaPistola.
	 */
	boolean esUnDummy(){	return true;	}
	
	/**
	 * The empty body adds nothing to subItems for the tab passed in.
	 */
	@Override
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) 
	{
    }
    
    
    /**
     * Sets up the tags on first use, lets util.fantasmaRigthClick act on the player and stack,
     * then starts use with the 1000 returned by func_77626_a; onUsingTick and getModel derive
     * their tick as 1000 minus the remaining count, which is why tick 3 is the firing moment.
     */
    @Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
		// Only intialize sets inicializado to true, so a stack that has not been through it is set
		// up here before any other tag is read.
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado) {intialize(pistola);}
		util.fantasmaRigthClick(playerIn, pistola);
		playerIn.func_71008_a(pistola, func_77626_a(pistola));
        return pistola;
    }

    /**
     * Makes sure the tags exist, marks the stack for extraction when the func_70093_af check on
     * the entity holds, and passes the swing to util.fantasmaLeftClick. Extraction itself is
     * deferred to func_77663_a, which reads the extraer flag on a later update. Returns false in
     * every case.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
    {
		shootingEntity.func_130014_f_();

		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado) {intialize(pistola);}
		// Only sets the flag; nothing is moved here, and within this file only the stapp reset in
		// func_77663_a or a fresh intialize clears it.
		if(shootingEntity.func_70093_af()){	util.setBooleantag(pistola, "extraer",true);	}
		util.fantasmaLeftClick(shootingEntity, pistola);

		return false;
    }

	/**
	 * Prefix for every model location chosen in getModel; frame suffixes such as _N01 or _V03 are
	 * appended to it.
	 */
	static String base = "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono";
	static String soundUnload= "modmercenario:click";
	static String soundReload = "modmercenario:click";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * Points at the reload sound path instead of holding its own, so both getters return the same
	 * sound.
	 */
	static String soundLUnload = arcoMercenario_Dummy.soundLReload;
	static String soundDisparo00 = "random.bow";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";
	/**
	 * Default animation length, written as both limite and ciclos for the unload and load states
	 * and doubled to 40 for accion 10 in func_77663_a. intialize writes the literal 20 instead of
	 * reading this field, so the two must be changed together.
	 */
	static int limite = 20;
	
	public static String getBaseName()
	{
		return base;
	}

	public static String getSoundUnload(){return soundUnload;}
	public static String getSoundReload(){return soundReload;}
	public static String getSoundLReload(){return soundLReload;}
	public static String getSoundLUnload(){return soundLUnload;}
	public static String getSoundDisparo00(){return soundDisparo00;}
	public static String getSoundDisparo01(){return soundDisparo01;}
	public static String getSoundLDisparo00() {	return soundLDisparo00;}
	public static String getSoundLDisparo01() {	return soundLDisparo01;}
	
	/**
	 * Position in this array is tipomunicion minus 1, which hayMunicion and sacarMunicion rely on
	 * when matching stacks and building new ones. The same vanilla item sits at index 0 and index
	 * 5, so a stack of it matches types 1 and 6 alike; in sacarMunicion its slot lands in both the
	 * type 1 and type 6 lists and its count is added to both totals. A new array is built on each
	 * call.
	 */
	public static Item[] getMunicionesAdmitidas()
	{
		
		Item[] municionesAdmitidas =
		{
				Items.field_151032_g,
				TaldaTroItems.flechaMercenariaAcero,
				TaldaTroItems.flechaMercenariaRedstone,
				TaldaTroItems.flechaMercenariaObsidiana,
				TaldaTroItems.flechaMercenariaExplosiva,
				Items.field_151032_g
		};
		return municionesAdmitidas;
	}

	/**
	 * Reports a single accepted magazine type, 0, the same tipocargador value sacarMunicion writes
	 * on success.
	 */
	public static int[] getTiposDeCargadorAdmitidos()
	{
		int[] tiposDeCargadorAdmitidos =
		{
			0
		};
		return tiposDeCargadorAdmitidos;
	}
	
	/**
	 * Returns null for every tc.
	 */
	public static Item getCargadorAdmitido(int tc)
	{
		return null;
	}
	
	/**
	 * Frame sequence for the unload animation, indexed by animation tick; tipo is ignored. Frames
	 * run from 3 down to 0 over 22 entries, six ticks each for 3, 2 and 1 and four for 0;
	 * getTextura holds the last entry for ticks at or past the end.
	 */
	static int[] getResourcesArraySacar(int tipo)
	{
		int[] array =
			{
				3,3,3,3,3,3,
				2,2,2,2,2,2,
				1,1,1,1,1,1,
				0,0,0,0
			};
		return array;
	}
	
	
	/**
	tipo 1  flecha con punta de madera
	tipo 2  flecha con punte de acero
	tipo 3  flecha con punte de Redstone
	tipo 4  flecha con punte de Obsidiana
	tipo 5  flecha con punte explosivo
	tipo 6  flecha estandar / vanilla
	**/
	static int[] getResourcesArrayMeter(int tipo)
	{
		// Frame sequence for loading, offset by ten per arrow type so the tens digit names the
		// type and the units digit the frame, matching the cases in getModel. For tipo 2, x is 20
		// and the 23 entries read 0,0, then 21 six times, 22 nine times and 23 six times; tick 30
		// is past the end, so getTextura returns the last value, 23, which getModel maps to base
		// plus _A03.
		int x = tipo*10; 
		int[] array =
			{
				0,0,
				1+x,1+x,1+x,1+x,1+x,1+x,
				2+x,2+x,2+x,2+x,2+x,2+x,2+x,2+x,2+x,
				3+x,3+x,3+x,3+x,3+x,3+x
			};
		return array;
	}
	
	/**
	 * Maps an animation state and tick to a frame code for getModel and plays the step sound on
	 * set ticks. Only accion 2, 3 and 10 produce frames; any other accion yields 0.
	 */
	static int getTextura(int accion, int tick, int accionTick, ItemStack pistola, Entity shootingEntity)
	{
		util.getInttag(pistola,"tipocargador");
		util.getInttag(pistola,"tipocargadorAntes");
		util.getInttag(pistola,"municionmaxima");
		int tipomunicion = util.getInttag(pistola,"tipomunicion");
		int municion = util.getInttag(pistola, "municion");

		switch (accion)
		{
		//recargar / Reload
		case 3: 
			// ciclos divides limite and accionTick below, so it must be non-zero; every write of
			// ciclos in this file stores 20 or 40.
			int limite = util.getInttag(pistola,"limite");
			int ciclos = util.getInttag(pistola,"ciclos");
			int ciclosMax = limite/ciclos;
			int ciclosAtc = accionTick/ciclos;
			int[] resources =getResourcesArrayMeter(tipomunicion);
			// The reload click plays only on the tick equal to limite, and only when
			// NotificationMercenaria.permitirSonido allows it.
			if (tick == limite && NotificationMercenaria.permitirSonido()){shootingEntity.func_85030_a( getSoundReload(), 0.6F, 0.6F);}
			
			int resourcesSize = resources.length;
			// Ticks past the end of the table hold its last frame instead of indexing out of
			// range.
			if(tick<resourcesSize){ return resources[tick]; }
			else{ return resources[resourcesSize-1]; }
		//sacar / Unload
		case 2:
			// The unload click plays once, on tick 1.
			if (tick == 1 && NotificationMercenaria.permitirSonido()){shootingEntity.func_85030_a( getSoundUnload(), 1F, 1F);}

			resources =getResourcesArraySacar(0);
			resourcesSize = resources.length;
			if(tick<resourcesSize){ return resources[tick]; }
			else{ return resources[resourcesSize-1]; }
		// accion 10 shows the loaded-frame code 3 + tipomunicion*10 while arrows remain, for
		// example 43 for type 4, and the plain frame 0 once empty.
		case 10:
			if(municion>0){	return 03+(tipomunicion*10);	}
			else{	return 0;	}
		default: return 0;
		}

		
		
	}
	
	/**
	 * Drives the accion state machine while isSelected is true. From idle it turns the extraer and
	 * reemplazar flags into a call to sacarMunicion, which itself stores the new accion, limite
	 * and ciclos on success. When stapp is true it returns to idle and clears all three flags
	 * whatever the current accion.
	 */
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected)
    {
		// Work happens only when isSelected is true and worldIn.field_72995_K is false, the same
		// field disparo and func_77615_a test before changing tags; the non-short-circuit &
		// evaluates both sides.
		if (isSelected & ! worldIn.field_72995_K ) 
		{			
			util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola,"accion");

			int tipocargador;
			int tipodisparo;
			int municion;
			int municionmaxima;

			boolean stapp = 	util.getBooleantag(pistola, "stapp");
			
			if (accion==0)
			{
				tipocargador = 	util.getInttag(pistola, "tipocargador");
				tipodisparo = 	util.getInttag(pistola, "tipodisparo");
				municion = 		util.getInttag(pistola, "municion");
				municionmaxima = util.getInttag(pistola, "municionmaxima");

				int tipocargadorAntes = util.getInttag(pistola,"tipocargadorcambio");
				
				boolean extraer = util.getBooleantag(pistola,"extraer");
				boolean reemplazar = util.getBooleantag(pistola,"reemplazar");
				boolean perderTiempo = false;
				
				//Extraer
				if(accion == 0 & extraer == true)
				{
					if (municion>0)
					{
						// On success sacarMunicion has already stored accion 2 with its timing;
						// the local copy only keeps the reemplazar branch from also running in
						// this call.
						if(sacarMunicion( playerIn,pistola,2))
						{accion = 2;}
						else
						{perderTiempo = true;}						
					}
					else
					{
						stapp= true;
					}

				}
				
				//Reemplazar
				if(accion == 0 & reemplazar)
				{
					if(sacarMunicion( playerIn,pistola,3))
					{accion = 3;}
					else
					{perderTiempo = true;}
				}

				// When a requested move found nothing to do, the bow is put in accion 10 with
				// limite and ciclos of 40, twice the default, and the flags stay set until the
				// stapp reset.
				if(accion == 0 & perderTiempo)
				{
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					util.setInttag(pistola,"limite", limite*2);
					util.setInttag(pistola,"ciclos", limite*2 );
				}
			}
			
                        

			// The switch has only a default branch, so every accion value is reset alike; clearing
			// extraer and reemplazar keeps them from restarting a move on the next update.
			if (stapp == true)
			{
				switch(accion)
				{
				default:
					util.setInttag(pistola, "accion", 0);
					util.setBooleantag(pistola,"stapp", false);
					util.setBooleantag(pistola,"extraer", false);
					util.setBooleantag(pistola,"reemplazar", false);
				}
			}
        }
    }
	
	/**
	 * Looks in the inventory array for arrows of the current tipomunicion and, failing that,
	 * switches the stack to the first accepted type found. Returns true if the current type is
	 * present, with no tags changed, or if it switched, in which case it also writes the given
	 * accion and the default limite and ciclos. Returns false with municiondisponible set to 0
	 * when nothing accepted is found, and false with no tag changes when playerIn is not an
	 * EntityLivingBase. tipomunicion must be 1 to 6, since it indexes the array at tipomunicion-1.
	 */
	public static boolean hayMunicion( Entity playerIn,ItemStack pistola00,int accion)
	{
		boolean funciono = false;
		int tipomunicion = util.getInttag(pistola00,"tipomunicion");
		
		int espacioVacioU = -1;
		int espacioVacioP = -1;
		int municionLista = -1;
		int tipomunicionLista = -1;
		
		Item[] municionesAdmitidas = getMunicionesAdmitidas();
		if (playerIn instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			// For an EntityPlayer the last four array entries are left out of the scan.
			if (playerIn instanceof EntityPlayer) {ghostInventorySize-=4;}
			int startFrom = 0;
			
			// When the item at func_71124_b(3) reports pockets through
			// armasDisparables.tieneBolsillos, the first six array entries are skipped.
			if (chestItem != null)
			{
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){ startFrom = 6; }
			}
	
			boolean breakTheLoop = false;
			// Setting i to the size below ends the loop right after the first slot holding the
			// current type.
			for (int i = startFrom; i < ghostInventorySize; i++)
			{
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack==null)
				{
					if(espacioVacioP<0){espacioVacioP = i;}
					espacioVacioU = i;
				}
				else
				{
					ghostItem = ghostItemStack.func_77973_b();
					
					// Each stack is compared against the current type first; a hit makes funciono
					// true, which also stops the fallback below from recording other types.
					Item mpc = municionesAdmitidas[tipomunicion-1];
					if(mpc != null && ghostItem == mpc )
					{
						funciono = true;
						breakTheLoop = true;
						
						if(municionLista<0)
						{
							municionLista = i;
							tipomunicionLista = tipomunicion;
						}
					}

					
					if(!funciono)
					{
						// Fallback keeps only the first slot of any accepted type and its type
						// number pc+1; since the vanilla item is met at index 0 first, a stack of
						// it records type 1, not 6.
						for(int pc = 0; pc < municionesAdmitidas.length; pc++)
						{
							 mpc = municionesAdmitidas[pc];
							if(mpc != null && ghostItem == mpc )
							{
								
								if(municionLista<0)
								{
									municionLista = i;
									tipomunicionLista = pc+1;
								}
							}
						}
					}
					
					
				}

				
				if(breakTheLoop)
				{i = ghostInventorySize;}
			}
			
			// Switches type only when the current type was absent; with tipomunicion 2 and the
			// first accepted stack matching index 3, tipomunicion becomes 4.
			if(	(!funciono )	&	(municionLista>-1)	)
			{
				util.setInttag(pistola00,"tipomunicion", tipomunicionLista);
				util.setInttag(pistola00,"accion", accion);
				util.setInttag(pistola00,"ciclos",limite);
				util.setInttag(pistola00,"limite",limite);
				funciono = true;	
			}

			if(!funciono)
			{
				util.setInttag(pistola00,"municiondisponible", 0);	
			}
		}

		return funciono;
	}

	/**
	 * Performs the two arrow moves on the inventory array from util.leerInventarioFromNBT: accion
	 * 2 returns every loaded arrow to the inventory, and accion 3 fills the loaded count from
	 * inventory stacks up to municionmaxima. It groups matching slots into one list per type,
	 * totals their counts, edits the array and, only when a change succeeded, writes it back with
	 * util.escribirInventarioToNBT and stores the new municion, accion, limite and ciclos. Returns
	 * true only then; accion 2 with nothing loaded, accion 3 with arrows still loaded, or any
	 * other accion return false with no inventory write.
	 */
	public static boolean sacarMunicion( Entity playerIn,ItemStack pistola00,int accion)
	{
		boolean funciono = false;
		int tipocargador = util.getInttag(pistola00,"tipocargador");
		
		if (playerIn instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;

			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			
			// Same scan bounds as hayMunicion: six entries skipped when the chest item has
			// pockets, and four dropped from the end for a player.
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer) {ghostInventorySize-=4;}
			int startFrom = 0;
			
			if (chestItem != null)
			{
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){ startFrom = 6; }
			}

			int espacioVacioU = -1;
			int espacioVacioP = -1;
			int municionLista = -1;
			
			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT4 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT5 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT6 = new ArrayList<Integer>();
			
			
			boolean breakTheLoop = false;
			for (int i = startFrom; i < ghostInventorySize; i++)
			{
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack==null)
				{
					if(espacioVacioP<0){espacioVacioP = i;}
					// espacioVacioU ends as the last empty slot in range; unloading puts leftover
					// arrows there as a new stack.
					espacioVacioU = i;
				}
				else
				{
					ghostItem = ghostItemStack.func_77973_b();
					
					Item mpc;
					// Every accepted index is checked rather than stopping at the first match, so
					// a slot of the vanilla item is added to both the type 1 and the type 6 list.
					for(int pc = 0; pc < municionesAdmitidas.length; pc++)
					{
						 mpc = municionesAdmitidas[pc];
						if(mpc != null && ghostItem == mpc )
						{
							switch(pc)
							{
							case 0:
								municionListaT1.add(i);
								break;
							case 1:
								municionListaT2.add(i);
								break;
							case 2:
								municionListaT3.add(i);
								break;
							case 3:
								municionListaT4.add(i);
								break;
							case 4:
								municionListaT5.add(i);
								break;
							case 5:
								municionListaT6.add(i);
								break;
							default:
								break;
							}
							
							if(municionLista<0)
							{
								municionLista = i;
							}
						}
					}
				}
				
				if(breakTheLoop)
				{i = ghostInventorySize;}
			}

			//Cantidad disponible
			int stackSize1 = 0;int stackSize2 = 0;int stackSize3 = 0;
			// Per-type totals are summed before any stack is edited, so the municiondisponible
			// stored later reflects counts from before this call.
			int stackSize4 = 0;int stackSize5 = 0;int stackSize6 = 0;


			//flecha con punta de madera
			for(int m=0;m<municionListaT1.size();m++)
			{
				stackSize1 +=  ghostInventory[municionListaT1.get(m)].field_77994_a;
			}

			//flecha con punte de acero
			for(int m=0;m<municionListaT2.size();m++)
			{
				stackSize2 +=  ghostInventory[municionListaT2.get(m)].field_77994_a;
			}

			//flecha con punte de Redstone
			for(int m=0;m<municionListaT3.size();m++)
			{
				stackSize3 +=  ghostInventory[municionListaT3.get(m)].field_77994_a;
			}
			
			//flecha con punte de Obsidiana
			for(int m=0;m<municionListaT4.size();m++)
			{
				stackSize4 +=  ghostInventory[municionListaT4.get(m)].field_77994_a;
			}
			
			//flecha con punte Explosiva
			for(int m=0;m<municionListaT5.size();m++)
			{
				stackSize5 +=  ghostInventory[municionListaT5.get(m)].field_77994_a;
			}
			
			//arcos estandar  / flechas
			for(int m=0;m<municionListaT6.size();m++)
			{
				stackSize6 +=  ghostInventory[municionListaT6.get(m)].field_77994_a;
			}
			
			int municion = util.getInttag(pistola00,"municion");
			int municionmaxima = util.getInttag(pistola00,"municionmaxima");
			int tipomunicion = util.getInttag(pistola00,"tipomunicion");
			
			int stackSizeX=0;
			// municionX is the number of arrows still to be returned to the inventory while
			// unloading.
			int municionX = municion;
			ItemStack municionStackX=null;
			boolean hayUnCambio =false;
			
			//sacar municion
			if(		(accion == 2 )	&	(municion>0)	)
			{
				// Each case repeats the same steps on its own list: top up stacks of that type to
				// 64, then place any rest in the last empty slot. With 1 loaded arrow and stacks
				// of 64 and 63, the 63 becomes 64; with only a full 64 stack, the first test fails
				// and a new stack of 1 goes to espacioVacioU. If arrows remain after both steps,
				// hayUnCambio is forced false and nothing is written.
				switch(tipomunicion)
				{
				case 1:
					if(stackSize1>0)
					{
						for(int m=0;m<municionListaT1.size();m++)
						{
							
							municionStackX = ghostInventory[municionListaT1.get(m)];
							if(municionStackX != null)
							{
								stackSizeX = municionStackX.field_77994_a;
								// Full stacks are skipped; a stack that would pass 64 is capped
								// and the excess carried on to the next one.
								if(      (municionX>0)	&	(stackSizeX<64)	)
								{
									stackSizeX += municionX;
									if(stackSizeX>64)
									{
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT1.get(m)] = municionStackX;
										hayUnCambio = true;
									}
									else
									{
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT1.get(m)] = municionStackX;
										hayUnCambio = true;
									}

								}
							}
						}
					}
					// The rest must fit in one stack, 1 to 64, and an empty slot must exist;
					// otherwise the move is abandoned below.
					if(			(municionX>0)	&	(municionX<65)	&	(espacioVacioU>-1)			)
					{
						// The new stack is built from the item at tipomunicion-1 with damage value
						// 0.
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX = 0;
						hayUnCambio = true;
					}
					// Leftover arrows cancel the whole unload: with hayUnCambio false the array is
					// never written back and no tags change.
					if(municionX>0)
					{
						hayUnCambio = false;
					}
					break;
					
					
				case 2:
					if(stackSize2>0)
					{
						for(int m=0;m<municionListaT2.size();m++)
						{
							municionStackX = ghostInventory[municionListaT2.get(m)];
							if(municionStackX != null)
							{
								stackSizeX = municionStackX.field_77994_a;
								if(municionX>0	&	stackSizeX<64){
									stackSizeX += municionX;
									if(stackSizeX>64)
									{
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT2.get(m)] = municionStackX;
										hayUnCambio = true;
									}
									else
									{
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT2.get(m)] = municionStackX;
										hayUnCambio = true;
									}

								}
							}
						}
					}
					if(municionX>0	&	municionX<65	&	espacioVacioU>-1){
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX>0)
					{
						hayUnCambio = false;
					}
					break;
					
					
				case 3:
					if(stackSize3>0)
					{
						for(int m=0;m<municionListaT3.size();m++)
						{
							municionStackX = ghostInventory[municionListaT3.get(m)];
							if(municionStackX != null)
							{
								stackSizeX = municionStackX.field_77994_a;
								if(municionX>0	&	stackSizeX<64)
								{
									stackSizeX += municionX;
									if(stackSizeX>64)
									{
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT3.get(m)] = municionStackX;
										hayUnCambio = true;
									}
									else
									{
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT3.get(m)] = municionStackX;
										hayUnCambio = true;
									}

								}
							}
						}
					}
					if(municionX>0	&	municionX<65	&	espacioVacioU>-1)
					{
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX>0)
					{
						hayUnCambio = false;
					}
					break;
					
					
				case 4:
					if(stackSize4>0)
					{
						for(int m=0;m<municionListaT4.size();m++)
						{
							municionStackX = ghostInventory[municionListaT4.get(m)];
							if(municionStackX != null)
							{
								stackSizeX = municionStackX.field_77994_a;
								if(municionX>0	&	stackSizeX<64){
									stackSizeX += municionX;
									if(stackSizeX>64){
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT4.get(m)] = municionStackX;
										hayUnCambio = true;
									}else{
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT4.get(m)] = municionStackX;
										hayUnCambio = true;
									}

								}
							}
						}
					}
					if(municionX>0	&	municionX<65	&	espacioVacioU>-1){
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX>0)
					{
						hayUnCambio = false;
					}
					break;
					
					
				case 5:
					if(stackSize5>0)
					{
						for(int m=0;m<municionListaT5.size();m++)
						{
							municionStackX = ghostInventory[municionListaT5.get(m)];
							if(municionStackX != null)
							{
								stackSizeX = municionStackX.field_77994_a;
								if(municionX>0	&	stackSizeX<64)
								{
									stackSizeX += municionX;
									if(stackSizeX>64)
									{
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT5.get(m)] = municionStackX;
										hayUnCambio = true;
									}
									else
									{
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT5.get(m)] = municionStackX;
										hayUnCambio = true;
									}

								}
							}
						}
					}
					if( (municionX>0)	&	(municionX<65)	&	(espacioVacioU>-1)	)
					{
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX>0)
					{
						hayUnCambio = false;
					}
					break;
					
				case 6:
					if(stackSize6>0)
					{
						for(int m=0;m<municionListaT6.size();m++)
						{
							municionStackX = ghostInventory[municionListaT6.get(m)];
							if(municionStackX != null)
							{
								stackSizeX = municionStackX.field_77994_a;
								if(municionX>0	&	stackSizeX<64)
								{
									stackSizeX += municionX;
									if(stackSizeX>64)
									{
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT6.get(m)] = municionStackX;
										hayUnCambio = true;
									}
									else
									{
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT6.get(m)] = municionStackX;
										hayUnCambio = true;
									}

								}
							}
						}
					}
					if(municionX>0	&	municionX<65	&	espacioVacioU>-1)
					{
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX>0)
					{
						hayUnCambio = false;
					}
					break;
				}

				// On success the loaded count becomes 0 and accion 2 starts the unload animation
				// with the default limite and ciclos.
				if(hayUnCambio)
				{
					int m= 0;
					switch(tipomunicion)
					{
					case 1: m= stackSize1; break;
					case 2: m= stackSize2; break;
					case 3: m= stackSize3; break;
					case 4: m= stackSize4; break;
					case 5: m= stackSize5; break;
					case 6: m= stackSize6; break;
					}
					util.setInttag(pistola00,"municiondisponible", m);
					util.setInttag(pistola00,"tipocargador", 0);
					util.setInttag(pistola00,"municion", 0);
					util.setInttag(pistola00,"accion", 2);
					util.setInttag(pistola00,"ciclos",limite);
					util.setInttag(pistola00,"limite",limite);
					funciono = true;	
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}
			}

			
			//Reemplazar 
			if(		(accion == 3 )	&	(municion<1)	)
			{
				// Loading runs only on an empty bow.
				int municionDisponible = 0;
				switch(tipomunicion)
				{
				case 1: municionDisponible = stackSize1;	break;
				case 2: municionDisponible = stackSize2;	break;
				case 3: municionDisponible = stackSize3;	break;
				case 4: municionDisponible = stackSize4;	break;
				case 5: municionDisponible = stackSize5;	break;
				case 6: municionDisponible = stackSize6;	break;
				}
				
				// If the current type has nothing in range, the first type with stock, in order 1
				// to 6, is taken and stored; with no stock at all the unchanged type is written
				// back and loading is skipped.
				if(municionDisponible<1)
				{
					if(stackSize1>0)
					{municionDisponible = stackSize1;				tipomunicion = 1;}
					else if(stackSize2>0)
					{municionDisponible = stackSize2;				tipomunicion = 2;}
					else if(stackSize3>0)
					{municionDisponible = stackSize3;				tipomunicion = 3;}
					else if(stackSize4>0)
					{municionDisponible = stackSize4;				tipomunicion = 4;}
					else if(stackSize5>0)
					{municionDisponible = stackSize5;				tipomunicion = 5;}
					else if(stackSize6>0)
					{municionDisponible = stackSize6;				tipomunicion = 6;}
					util.setInttag(pistola00,"tipomunicion", tipomunicion);
				}
				
				if(municionDisponible>0)
				{
									
					// Each case adds whole stacks of its type until municion reaches
					// municionmaxima, nulling used-up slots and leaving the remainder in the last
					// one touched. With municion 0, municionmaxima 1 as intialize writes it, and a
					// first stack of 5: municion becomes 5, is clamped to 1, and the stack keeps 5
					// - 1 = 4.
					switch(tipomunicion)
					{
					case 1:
					for(int m=0;m<municionListaT1.size();m++)
					{
						municionStackX = ghostInventory[municionListaT1.get(m)];
						if(municionStackX != null)
						{
							stackSizeX = municionStackX.field_77994_a;
							// Once municion reaches municionmaxima, later slots of the list are
							// left untouched.
							if(municion<municionmaxima)
							{
								municion += stackSizeX;
								if(municion>municionmaxima)
								{municion = municionmaxima;	stackSizeX -= municionmaxima;}
								else
								{stackSizeX = 0;}
								
								if(stackSizeX<1) {	ghostInventory[municionListaT1.get(m)] = null;					}
								else{	municionStackX.field_77994_a = stackSizeX;	ghostInventory[municionListaT1.get(m)] = municionStackX;	}
								hayUnCambio = true;
							}
						}
					}
					break;
					
					case 2:
					for(int m=0;m<municionListaT2.size();m++)
					{
						municionStackX = ghostInventory[municionListaT2.get(m)];
						if(municionStackX != null)
						{
							stackSizeX = municionStackX.field_77994_a;
							if(municion<municionmaxima)
							{
								municion += stackSizeX;
								if(municion>municionmaxima)
								{municion = municionmaxima;	stackSizeX -= municionmaxima;}
								else
								{stackSizeX = 0;}
								
								if(stackSizeX<1) {	ghostInventory[municionListaT2.get(m)] = null;					}
								else{	municionStackX.field_77994_a = stackSizeX;	ghostInventory[municionListaT2.get(m)] = municionStackX;	}
								hayUnCambio = true;
							}
						}
					}
					break;
					
					case 3:
					for(int m=0;m<municionListaT3.size();m++)
					{
						municionStackX = ghostInventory[municionListaT3.get(m)];
						if(municionStackX != null)
						{
							stackSizeX = municionStackX.field_77994_a;
							if(municion<municionmaxima)
							{
								municion += stackSizeX;
								if(municion>municionmaxima)
								{municion = municionmaxima;	stackSizeX -= municionmaxima;}
								else
								{stackSizeX = 0;}
								
								if(stackSizeX<1) {	ghostInventory[municionListaT3.get(m)] = null;					}
								else{	municionStackX.field_77994_a = stackSizeX;	ghostInventory[municionListaT3.get(m)] = municionStackX;	}
								hayUnCambio = true;
							}
						}
					}
					break;
					
					case 4:
					for(int m=0;m<municionListaT4.size();m++)
					{
						municionStackX = ghostInventory[municionListaT4.get(m)];
						if(municionStackX != null)
						{
							stackSizeX = municionStackX.field_77994_a;
							if(municion<municionmaxima)
							{
								municion += stackSizeX;
								if(municion>municionmaxima)
								{municion = municionmaxima;	stackSizeX -= municionmaxima;}
								else
								{stackSizeX = 0;}
								
								if(stackSizeX<1) {	ghostInventory[municionListaT4.get(m)] = null;					}
								else{	municionStackX.field_77994_a = stackSizeX;	ghostInventory[municionListaT4.get(m)] = municionStackX;	}
								hayUnCambio = true;
							}
						}
					}
					break;
					
					case 5:
					for(int m=0;m<municionListaT5.size();m++)
					{
						municionStackX = ghostInventory[municionListaT5.get(m)];
						if(municionStackX != null)
						{
							stackSizeX = municionStackX.field_77994_a;
							if(municion<municionmaxima)
							{
								municion += stackSizeX;
								if(municion>municionmaxima)
								{municion = municionmaxima;	stackSizeX -= municionmaxima;}
								else
								{stackSizeX = 0;}
								
								if(stackSizeX<1) {	ghostInventory[municionListaT5.get(m)] = null;					}
								else{	municionStackX.field_77994_a = stackSizeX;	ghostInventory[municionListaT5.get(m)] = municionStackX;	}
								hayUnCambio = true;
							}
						}
					}
					break;
					
					case 6:
					for(int m=0;m<municionListaT6.size();m++)
					{
						municionStackX = ghostInventory[municionListaT6.get(m)];
						if(municionStackX != null)
						{
							stackSizeX = municionStackX.field_77994_a;
							if(municion<municionmaxima)
							{
								municion += stackSizeX;
								if(municion>municionmaxima)
								{municion = municionmaxima;	stackSizeX -= municionmaxima;}
								else
								{stackSizeX = 0;}
								
								if(stackSizeX<1) {	ghostInventory[municionListaT6.get(m)] = null;					}
								else{	municionStackX.field_77994_a = stackSizeX;	ghostInventory[municionListaT6.get(m)] = municionStackX;	}
								hayUnCambio = true;
							}
						}
					}
					break;
					}
				}

				

				// The stored municiondisponible is the type's total from before loading; accion 3
				// starts the load animation with the default timing, and a failed load stores 0
				// instead.
				if(hayUnCambio)
				{
					int m= 0;
					switch(tipomunicion)
					{
					case 1: m= stackSize1; break;
					case 2: m= stackSize2; break;
					case 3: m= stackSize3; break;
					case 4: m= stackSize4; break;
					case 5: m= stackSize5; break;
					case 6: m= stackSize6; break;
					}
					util.setInttag(pistola00,"municiondisponible", m);
					util.setInttag(pistola00,"tipocargador", 0);
					util.setInttag(pistola00,"municion", municion);
					util.setInttag(pistola00,"accion", 3);
					util.setInttag(pistola00,"ciclos",limite);
					util.setInttag(pistola00,"limite",limite);
					funciono = true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}
				else
				{
					util.setInttag(pistola00,"municiondisponible", 0);
				}
			}
			
			
		}

		return funciono;
	}
	
	/**
	 * Client-only choice of model driven by a two-digit frame code, tens digit the arrow type from
	 * tipomunicion and units digit the frame from 1 to 3. Idle-with-ammo, accion 3 and every other
	 * active accion each compute the code their own way, and the final switch turns it into base
	 * plus a suffix. It also sends the "stapp" message to the server when an animation reaches its
	 * end tick, which is why it reads and resets NotificationMercenaria counters.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
	{
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N00", "inventory");
		// func_77626_a gives a use length of 1000, so tick counts up from 0 as useRemaining falls;
		// a useRemaining of 0 gives 1000, which is folded to 0.
		int tick = 1000-useRemaining;
		
		if  (tick>999){tick =0;}
		int texturajson = 0;
		boolean enable = true;
		
		util.getInttag(pistola,"tipocargador");
		int tipodisparo = util.getInttag(pistola,"tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int tipomunicion = util.getInttag(pistola,"tipomunicion");

		int tipocargadorAntes = util.getInttag(pistola,"tipocargadorcambio");
		
		int accion = util.getInttag(pistola,"accion");
        texturajson = 0;
		// While loaded and idle, the first three ticks of a use show the loaded frame; for
		// tipomunicion 3 that is 33, mapped to base plus _R03. Afterwards, and whenever no arrow
		// is loaded, the code stays 0.
		if (municion>0	&	accion<1)
		{
			switch(tipodisparo)
			{
			case 0:
				if(tick<4)
				{
					texturajson = 03+(tipomunicion*10);
				}else{
					texturajson = 0;
				}
				break;
			}
		}

		// Loading reads NotificationMercenaria.getconteo100 instead of the use tick and resets it
		// once past 30. Counts 1-6, 7-12 and 13-19 give frames 1, 2 and 3 with no type offset, so
		// _N01 to _N03; count 20 sends "stapp" and leaves the code at 0; counts 21 to 30 hold
		// frame 3.
		if (accion== 3)
		{
			tick = NotificationMercenaria.getconteo100();
			if(tick>30) {tick=0; NotificationMercenaria.setconteo100Zero();}
			switch (tick)
			{
			case 00:
				texturajson =0;
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				texturajson = 1;
				break;
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				texturajson = 2;
				break;
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
				texturajson = 3;
				break;
			case 20:
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
				break;
			default:
				texturajson = 3;
				break;
			}
		}

		// Every other active state reads getconteo200, reset to 0 when negative or past limite +
		// 10. The frame tick is that count modulo ciclos, except that a count equal to ciclos is
		// kept whole so the end tick is seen. With limite and ciclos of 20: count 20 gives tick 20
		// and sends "stapp", count 25 gives tick 5, count 31 resets to 0.
		if (accion>0	&	accion!=3)
		{
			int limite = util.getInttag(pistola,"limite");
			int ciclos = util.getInttag(pistola,"ciclos");


			
			int conteo200 = NotificationMercenaria.getconteo200();
			if(conteo200<0) {conteo200 =0; NotificationMercenaria.setconteo200Zero();}
			if(conteo200>limite+10) {conteo200 =0; NotificationMercenaria.setconteo200Zero();}
			int conteo101 = (conteo200%ciclos);
			if(conteo200 == ciclos){conteo101 = conteo200;}
			
			texturajson = 	getTextura(accion,conteo101,conteo200, pistola, playerIn);
			
			if(conteo200 == limite ) {Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));}
		}
		
		// Codes 0, 10, 20 up to 60 all show the base _N00 frame; any code not listed keeps the
		// location created at the top of the method.
		switch(texturajson)
		{
		case 00:
		case 10:
		case 20:
		case 30:
		case 40:
		case 50:
		case 60:
			modelresourcelocation =
			new ModelResourceLocation(base+"_N00", "inventory");
			break;
			
		case 01:
			modelresourcelocation =
			new ModelResourceLocation(base+"_N01", "inventory");
			break;
		case 02:
			modelresourcelocation =
			new ModelResourceLocation(base+"_N02", "inventory");
			break;
		case 03:
			modelresourcelocation =
			new ModelResourceLocation(base+"_N03", "inventory");
			break;
			
		case 11:
			modelresourcelocation =
			new ModelResourceLocation(base+"_V01", "inventory");
			break;
		case 12:
			modelresourcelocation =
			new ModelResourceLocation(base+"_V02", "inventory");
			break;
		case 13:
			modelresourcelocation =
			new ModelResourceLocation(base+"_V03", "inventory");
			break;
			
		case 21:
			modelresourcelocation =
			new ModelResourceLocation(base+"_A01", "inventory");
			break;
		case 22:
			modelresourcelocation =
			new ModelResourceLocation(base+"_A02", "inventory");
			break;
		case 23:
			modelresourcelocation =
			new ModelResourceLocation(base+"_A03", "inventory");
			break;
			
		case 31:
			modelresourcelocation =
			new ModelResourceLocation(base+"_R01", "inventory");
			break;
		case 32:
			modelresourcelocation =
			new ModelResourceLocation(base+"_R02", "inventory");
			break;
		case 33:
			modelresourcelocation =
			new ModelResourceLocation(base+"_R03", "inventory");
			break;
			
		case 41:
			modelresourcelocation =
			new ModelResourceLocation(base+"_O01", "inventory");
			break;
		case 42:
			modelresourcelocation =
			new ModelResourceLocation(base+"_O02", "inventory");
			break;
		case 43:
			modelresourcelocation =
			new ModelResourceLocation(base+"_O03", "inventory");
			break;
			
		case 51:
			modelresourcelocation =
			new ModelResourceLocation(base+"_E01", "inventory");
			break;
		case 52:
			modelresourcelocation =
			new ModelResourceLocation(base+"_E02", "inventory");
			break;
		case 53:
			modelresourcelocation =
			new ModelResourceLocation(base+"_E03", "inventory");
			break;
			
		case 61:
			modelresourcelocation =
			new ModelResourceLocation(base+"_C01", "inventory");
			break;
		case 62:
			modelresourcelocation =
			new ModelResourceLocation(base+"_C02", "inventory");
			break;
		case 63:
			modelresourcelocation =
			new ModelResourceLocation(base+"_C03", "inventory");
			break;

			
		}
		
		return modelresourcelocation;
	}
    
	/* tipomunicion 1 = vainilla; 2 = acero; 3 = redstone;
    4 = obsidiana; 5 = explosiva; 6 = vainilla */
    public static void disparo(ItemStack escopeta, EntityLivingBase shooter, World worldIn)
    {
    	// Spawns one arrow entity of the class matching tipomunicion. Damage starts from a
    	// per-type table, gains the spell0 bonus and a flat 2, doubles when R exceeds 19, and is
    	// capped at 26.1. Type 4 with no enchantments is 10.5 + 2 = 12.5, or 25 if doubled; type 5
    	// is 22.5, and doubled would be 45, so it is capped to 26.1.
    	if (!worldIn.field_72995_K)
    	{	
    		int tipomunicion = util.getInttag(escopeta,"tipomunicion");
    		int[] ignorar = util.getIntArraytag(escopeta, "ignorar");
    		int spell0=0,spell1=0,spell2=0,spell3=0,spell4=0,spell5=0,R=0,knockback=0;
    		float fuerza = 0.0f;
    		boolean modo=false,flame=false,poison=false,headShoot=false;
    		// cantDeEntidadesAfectadas is passed to each arrow with setCantDamage: 3 for type 5, 1
    		// for the other known types.
    		int cantDeEntidadesAfectadas = 1;
    		float damageM = 0.0f, damageI = 0.0f, damageE = 0.0f;
    		float precision = 8.0f;
    		
    		
    		switch(tipomunicion)
    		{
    		case 1:
    			damageM = 7.0f;   damageI = 0.0f; cantDeEntidadesAfectadas = 1;
    			break;
    			
    		case 2:
    			damageM = 8.0f;   damageI = 0.0f; cantDeEntidadesAfectadas = 1;
    			break;
    			
    		case 3:
    			damageM = 9.0f;      damageI = 0.0f; cantDeEntidadesAfectadas = 1;
    			break;
    			
    		case 4:
    			damageM = 10.5f;  damageI = 0.0f;  cantDeEntidadesAfectadas = 1;
    			break;
    		case 5:
    			damageM = 20.5f;    damageI = 0.0f; cantDeEntidadesAfectadas = 3;
    			break;
    			
    		case 6:
    			damageM = 7.0f;    damageI = 0.0f; cantDeEntidadesAfectadas = 1;
    			break;
    			
    		// An unknown tipomunicion, including 0, leaves damage and the count at 0, and the
    		// spawn switch below creates no arrow.
    		default:
    			damageM = 0.0f;    damageI = 0.0f; cantDeEntidadesAfectadas = 0;
    			break;
    		}
    		
    		
    		fuerza = 4.0f;
    		
    		if(!worldIn.field_72995_K)
    		{
    			// Enchantment levels are read from the stack; spell0 adds 0.5 per level plus 0.5
    			// to damageM, so level 2 adds 1.5.
    			spell0 = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, escopeta);
    			spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);
    			spell2 = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta);
    			spell3 = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta);
    			spell4 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta);
    			spell5 = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta);
    			R = (int)(Math.random()*20)+spell3;
    			if (spell0 > 0) {	damageM += spell0 * 0.5F + 0.5F;	    }
    			if (spell1 > 0 | spell4 > 0) {	knockback = spell1+spell4;	    }
    			if (spell2 > 0 | spell5 > 0) {	flame = true;	    }
    		}
    		// This assignment replaces the R from the block above, so R is a random 0 to 19 plus
    		// spell4; without a spell4 level R never exceeds 19 and damage is never doubled.
    		R = (int)(Math.random()*20)+spell4;
    		
    		damageM +=2.0F;

    		if(R>19)
    		{
    			damageM *=2.0F;
    		}

    		if (damageM >26.1f ) {damageM = 26.1f;}
    		
    		// Each case builds the arrow, applies spell1 and spell2 to it, then sets its damage to
    		// damageM, which already holds the spell0 bonus, along with damageI, the entity count
    		// and the ignorar array read from the stack.
    		switch(tipomunicion)
    		{
    		case 1:
        		flechaMercenariaVainilla_entity entityarrow = new flechaMercenariaVainilla_entity(worldIn, shooter, fuerza, true);
    			if (spell0 > 0) 	{ entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5F + 0.5F);           }
    			if (spell1 > 0) 	{ entityarrow.setKnockbackStrength(spell1);          }
    			if (spell2 > 0) 	{ entityarrow.setIsOnFire(true);                      }
    			entityarrow.setDamage(damageM);
    			entityarrow.setDamageI(damageI);
    			entityarrow.setCantDamage(cantDeEntidadesAfectadas);
    			entityarrow.setIgnorar(ignorar);
    			worldIn.func_72838_d(entityarrow);
    			break;

    		case 2:
        		flechaMercenariaAcero_entity entityarrow1 = new flechaMercenariaAcero_entity(worldIn, shooter, fuerza, true);
    			if (spell0 > 0) 	{ entityarrow1.setDamage(entityarrow1.getDamage() + spell0 * 0.5F + 0.5F);           }
    			if (spell1 > 0) 	{ entityarrow1.setKnockbackStrength(spell1);          }
    			if (spell2 > 0) 	{ entityarrow1.setIsOnFire(true);                      }
    			entityarrow1.setDamage(damageM);
    			entityarrow1.setDamageI(damageI);
    			entityarrow1.setCantDamage(cantDeEntidadesAfectadas);
    			entityarrow1.setIgnorar(ignorar);
    			worldIn.func_72838_d(entityarrow1);
                break;

    		case 3:
        		flechaMercenariaRedstone_entity entityarrow2 = new flechaMercenariaRedstone_entity(worldIn, shooter, fuerza, true);
    			if (spell0 > 0) 	{ entityarrow2.setDamage(entityarrow2.getDamage() + spell0 * 0.5F + 0.5F);           }
    			if (spell1 > 0) 	{ entityarrow2.setKnockbackStrength(spell1);          }
    			if (spell2 > 0) 	{ entityarrow2.setIsOnFire(true);                      }
    			entityarrow2.setDamage(damageM);
    			entityarrow2.setDamageI(damageI);
    			entityarrow2.setCantDamage(cantDeEntidadesAfectadas);
    			entityarrow2.setIgnorar(ignorar);
    			worldIn.func_72838_d(entityarrow2);
                break;
                
    		case 4:
        		flechaMercenariaObsidiana_entity entityarrow3 = new flechaMercenariaObsidiana_entity(worldIn, shooter, fuerza, true);
    			if (spell0 > 0) 	{ entityarrow3.setDamage(entityarrow3.getDamage() + spell0 * 0.5F + 0.5F);           }
    			if (spell1 > 0) 	{ entityarrow3.setKnockbackStrength(spell1);          }
    			if (spell2 > 0) 	{ entityarrow3.setIsOnFire(true);                      }
    			entityarrow3.setDamage(damageM);
    			entityarrow3.setDamageI(damageI);
    			entityarrow3.setCantDamage(cantDeEntidadesAfectadas);
    			entityarrow3.setIgnorar(ignorar);
    			worldIn.func_72838_d(entityarrow3);
                break;
                
    		case 5:
        		flechaMercenariaExplosiva_entity entityarrow4 = new flechaMercenariaExplosiva_entity(worldIn, shooter, fuerza, true);
    			if (spell0 > 0) 	{ entityarrow4.setDamage(entityarrow4.getDamage() + spell0 * 0.5F + 0.5F);           }
    			if (spell1 > 0) 	{ entityarrow4.setKnockbackStrength(spell1);          }
    			if (spell2 > 0) 	{ entityarrow4.setIsOnFire(true);                      }
    			entityarrow4.setDamage(damageM);
    			entityarrow4.setDamageI(damageI);
    			entityarrow4.setCantDamage(cantDeEntidadesAfectadas);
    			entityarrow4.setIgnorar(ignorar);
    			worldIn.func_72838_d(entityarrow4);
                break;

    		case 6:
        		flechaMercenariaVainilla_entity entityarrow5 = new flechaMercenariaVainilla_entity(worldIn, shooter, fuerza, true);
    			if (spell0 > 0) 	{ entityarrow5.setDamage(entityarrow5.getDamage() + spell0 * 0.5F + 0.5F);           }
    			if (spell1 > 0) 	{ entityarrow5.setKnockbackStrength(spell1);          }
    			if (spell2 > 0) 	{ entityarrow5.setIsOnFire(true);                      }
    			entityarrow5.setDamage(damageM);
    			entityarrow5.setDamageI(damageI);
    			entityarrow5.setCantDamage(cantDeEntidadesAfectadas);
    			entityarrow5.setIgnorar(ignorar);
    			worldIn.func_72838_d(entityarrow5);
                break;
    		
			default:
				break;
    		}

    	}

		// Outside the field_72995_K block, so the sound call runs in either case; the pitch is
		// 1/(r*0.4+1.2)+0.5 for r from field_77697_d.nextFloat(), between about 1.13 and 1.33.
		worldIn.func_72956_a(shooter, getSoundDisparo00(), 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);

    }
    
    /**
     * Takes the first entity from util.getAquienLeEstoyApuntando with arguments 2 and 3 and, when
     * both it and shootingEntity are living, deals 0.25 through func_70097_a with a damage source
     * built from the shooter and lowers health by another 0.25 directly. Every fifth render tick
     * it plays the sound, louder while hitting, and when the hitting state changes it updates the
     * cortando tag and stores a one-frame resourcesArray. Returns whether something was hit in
     * this call.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola)
    {
		boolean cortando = false;
		boolean scortando = util.getBooleantag(pistola, "cortando");
		float targethealt = 0;
		float targetMaxhealt = 0;

		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity,2,3);
		EntityLivingBase target = null;
		// & binds tighter than &&, so both instanceof tests run only after the size check passes,
		// and an empty list is never indexed.
		if ( entidades.size()>0 && (entidades.get(0) instanceof EntityLivingBase)  & (shootingEntity instanceof EntityLivingBase) )
		{
			cortando = true;
			target = (EntityLivingBase)entidades.get(0);
			targethealt = target.func_110143_aJ();
			targetMaxhealt = target.func_110138_aP();
			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
			float damageM = 0.25f;
			float damageI = 0.25f;
			target.func_70097_a(damagesourceX, damageM);
	        target.func_70606_j(target.func_110143_aJ() - damageI);
	        target.field_70172_ad = 0;
	        // Uses the health read before this call's damage; below 20.1 the target also gets
	        // func_70110_aj and has field_70159_w, field_70181_x and field_70179_y set to 0.
	        if( targethealt<20.1 ){
	        	target.func_70110_aj();
				target.field_70159_w = 0;
				target.field_70181_x = 0;
				target.field_70179_y = 0;
	        }
		}
		
		int tick = tickHandlerArmas.getRenderTick();
		// Sound and tag updates happen only on ticks divisible by 5, so the cortando tag can trail
		// the actual hit state by up to four ticks.
		if(tick%5==0)
		{
			if(cortando)
			{
				worldIn.func_72956_a(shootingEntity, getSoundLDisparo00(), 0.8F, 0.8F);
				if(!scortando)
				{
					int tipocargador = util.getInttag(pistola, "tipocargador");
					// With tipocargador 1 the hitting frame is 12 + 20 = 32, and the frame stored
					// below when hitting stops is 11 + 20 = 31.
					int[] array ={12+(tipocargador*20)};
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola, "cortando",true);
				}
			}
			else
			{
				worldIn.func_72956_a(shootingEntity, getSoundLDisparo00(), 0.4F, 0.4F);
				if(scortando)
				{
					int tipocargador = util.getInttag(pistola, "tipocargador");
					int[] array ={11+(tipocargador*20)};
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola, "cortando",false);
				}
			}
				
		}


    	return cortando;
    }
    
	/**
	 * Fires once per use, on tick 3, when arrows are loaded, accion is 0 and tipodisparo is 0;
	 * disparo itself checks field_72995_K before spawning. In any other state, such as an empty
	 * bow or a running animation, it calls func_71034_by on the player.
	 */
	@Override
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count)
    {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000-count;
		int ciclo = 8;
		
		int municion = util.getInttag(pistola,"municion");
		int tipodisparo = util.getInttag(pistola,"tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola,"accion");
		if (accion>2){enable= false;}
		
		if (municion>0	&	accion<1)
		{
			switch(tipodisparo)
			{
			case 0:
				if (tick==3){ disparo(pistola,playerIn,worldIn);			}
				
				break;
			}
		}
		else
		{playerIn.func_71034_by();}

    }
	
	/**
	 * tick uses the same 1000-minus-remaining measure as onUsingTick. Work happens only when
	 * worldIn.field_72995_K is false and the enable tag is true; since esUnDummy returns true, a
	 * player's stack has the fired round deducted and is replaced in the inventory, and the method
	 * returns.
	 */
	@Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
		int tick = 1000-timeLeft;
		int ciclo = 8;
    	if (!worldIn.field_72995_K)
    	{	
    		int municion = util.getInttag(pistola,"municion");
    		int tipocargador = util.getInttag(pistola,"tipocargador");
    		int tipodisparo = util.getInttag(pistola,"tipodisparo");
    		
    		util.fantasmaRigthClick(playerIn, pistola);
    		
            boolean enable = util.getBooleantag(pistola, "enable");
            if (!enable)
            {
            	return;
            }
            
            if (esUnDummy())//el arma dummy se reemplaza por la pistola real
             	{
        		if (playerIn instanceof EntityPlayer)
        		{
        			// The round is deducted only if the use lasted past tick 3, when onUsingTick
        			// fired, and accion is below 2; timeLeft 990 gives tick 10 and removes one
        			// arrow, while timeLeft 998 gives tick 2 and removes none.
        			if ((municion>0) & (tipodisparo==0) & (tick>3) & (util.getInttag(pistola,"accion")<2)) util.setInttag(pistola, "municion", municion-1);
        			// The replacement takes this stack's tag compound, read after municion was
        			// updated, so the tags carry over; its item comes from
        			// armasDisparables.demeLaPistola with the tipoDePistola tag, 18 after
        			// intialize, its metadata from the metadata tag, and it goes into the slot
        			// indexed by field_70461_c.
        			NBTTagCompound p00Compound =pistola.func_77978_p();
        			int tipoDePistola = util.getInttag(pistola,"tipoDePistola");
        			int metadata =util.getInttag(pistola,"metadata"); 
        			ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
        			pistola01.func_77982_d(p00Compound);
            		int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
            		((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
            		return;
        		}
            	}
            
            int accion = util.getInttag(pistola,"accion");
            if (accion>1){enable= false;}

    		boolean fap = false;
            if (enable)
    		{
        		if (municion>0 )
        		{

        			switch(tipodisparo)
                    {
                    case 0: 
                    	if (tick>3){	municion--;	fap = true;	}
                    	break;
                    
                    default: 
                    }

        			if (municion<0){municion = 0;}
        			util.setInttag(pistola , "municion", municion);
        			util.setInttag(pistola,"accion",0);
        		}
        		else
        		{
        			fap = true;
        		}

    			// After a counted shot, or when the bow was already empty, reemplazar is raised
    			// with the default timing so func_70663_a tries to load arrows on a later update.
    			if(fap==true)
    			{
					util.setBooleantag(pistola, "reemplazar",true);
    				util.setInttag(pistola,"ciclos",limite);
    				util.setInttag(pistola,"limite",limite);
    			}
    		
    		}

    		// With municion at 1 or less and a level of the enchantment field_77342_w on the
    		// stack, the count is refilled to the municionmaxima tag.
    		if(municion<=1 &	EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0)
    		{
    			int municionmaxima = util.getInttag(pistola,"municionmaxima");
    			municion = municionmaxima;
    			util.setInttag(pistola , "municion", municionmaxima);
    		}
    		
    		if (!enable){util.setBooleantag(pistola, "enable", true);}
    		
    	}
        
    }
    
    /**
     * Trades one suspensionderedstoneActivada from the player's inventory for a new stack of one
     * Items.field_151069_bo and sets lmunicion to 256; returns false and changes nothing when the
     * player has none.
     */
    public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola)
    {
    	Item suspension = TaldaTroItems.suspensionderedstoneActivada;
    	if(playerIn.field_71071_by.func_146028_b(suspension))
    	{
    		playerIn.field_71071_by.func_146026_a(suspension);
    		playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
    		util.setInttag(pistola, "lmunicion", 256);
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * Called when the player finishes using the Item.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
    	// func_77615_a reads enable before doing anything, so it is set back to true here when
    	// field_72995_K is false.
    	if (!worldIn.field_72995_K)
    	{	
    		util.setBooleantag(pistola, "enable", true);
    	}

		return pistola;
    }

    /**
     * How long it takes to use the item
     */
    public int func_77626_a(ItemStack pistola)
    {
        // onUsingTick, getModel and func_77615_a each use their own literal 1000 rather than
        // calling this, so a change here must be matched there or the firing tick and frame timing
        // shift.
        return 1000;
    }

    /**
     * Returns the EnumAction used when right clicking the item.
     */
    public EnumAction func_77661_b(ItemStack pistola)
    {
        return EnumAction.NONE;
    }
    
    /**
     * Calls intialize, which overwrites every tag it sets, including municion, and draws a fresh
     * numerodeserie from util.getSerialAlHazar.
     */
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
		intialize(pistola);
    	
    }
    
    /**
     * Writes the full starting tag set, with values chosen by the stack's metadata. Metadata 1-5,
     * 6-10 and 11-15 give lmunicionmaxima 4, 8 or 12 and tipocargador and ltipocargador 1, 2 or 3;
     * any other metadata gives 0 for both. Metadata 8, for example, gives mm 8, tc 2 and
     * tipomunicion 2.
     */
    public static void intialize(ItemStack pistola)
    {
    	int mm = 0;
    	int tc = 0;
    	switch(pistola.func_77960_j())
    	{
    	case 01:
    	case 02:
    	case 03:
    	case 04:
    	case 05: mm = 04; tc = 1; break;
    	
    	case 06:
    	case 07:
    	case 8:
    	case 9:
    	case 10:mm = 8;tc = 2;break;
    	
    	case 11:
    	case 12:
    	case 13:
    	case 14:
    	case 15:mm = 12;tc = 3; break;

    	default: mm = 0; tc = 0; break;
    	}
    	
    	int m = 0;
    	int tm = 0;
    	// Position within each group of five picks the arrow type: first and second give type 1,
    	// third type 2, fourth type 3, fifth a random 1 or 2; metadata outside 1-15 leaves
    	// tipomunicion at 0.
    	switch(pistola.func_77960_j())
    	{
    	case 01:
    	case 06:
    	case 11: m = 0;	 	tm = 01;break;
    	
    	case 02:
    	case 07:
    	case 12: m = mm; 	tm = 01;break;
    	
    	case 03:
    	case 8:
    	case 13: m = mm; 	tm = 02;break;
    	
    	case 04:
    	case 9:
    	case 14: m = mm; 	tm = 03;break;
    	
    	case 05:
    	case 10:
    	case 15: m = (int)(Math.random()*mm); tm = (int)(Math.random()*2)+1;break;
    	
    	default: m = 0;
    	break;
    	}
    	
    	// The bow always starts unloaded with municionmaxima 1 whatever the metadata; metadata
    	// only shapes the type, tipocargador and the l-prefixed tags.
    	util.setInttag(pistola, "municiondisponible", 0);
		util.setInttag(pistola, "municion",				0);
		util.setInttag(pistola, "municionmaxima",		1);
		util.setInttag(pistola, "tipomunicion",			tm);
		util.setInttag(pistola, "tipomunicionmin",		01);
		util.setInttag(pistola, "tipomunicionmax",		6);
		util.setInttag(pistola, "tipocargador", 		tc);
		util.setInttag(pistola, "tipocargadormin",		0);
		util.setInttag(pistola, "tipocargadormax",		3);
		util.setInttag(pistola, "tipocargadorAntes", 	0);
		util.setInttag(pistola, "tipodisparo",			0);
		util.setInttag(pistola, "tipodisparomin",		0);
		util.setInttag(pistola, "tipodisparomax",		0);
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion",			0);
		util.setInttag(pistola, "lmunicionmaxima",		mm);
		util.setInttag(pistola, "ltipomunicion",		tm);
		util.setInttag(pistola, "ltipomunicionmin",		01);
		util.setInttag(pistola, "ltipomunicionmax",		03);
		util.setInttag(pistola, "ltipocargador",		tc);
		util.setInttag(pistola, "ltipocargadormin",		0);
		util.setInttag(pistola, "ltipocargadormax",		03);
		util.setInttag(pistola, "ltipocargadorcambio",	0);
		util.setInttag(pistola, "ltipodisparo",			2);
		util.setInttag(pistola, "ltipodisparomin",		0);
		util.setInttag(pistola, "ltipodisparomax",		02);
		util.setInttag(pistola, "numerodeserie", 		util.getSerialAlHazar());
		util.setInttag(pistola, "metadata",				pistola.func_77960_j());
		util.setInttag(pistola, "accion",				0);
		// The literal 20 for limite and ciclos matches the static limite field.
		util.setInttag(pistola, "limite",				20);
		util.setInttag(pistola, "ciclos",				20);
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		// The click and swing handlers test inicializado before calling this method again.
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);
		
		int[] array ={0};//Resources		
		util.setIntArraytag(pistola, "resourcesArray", array);
		// disparo passes ignorar to every arrow it spawns through setIgnorar.
		int[] i = {-2};
		util.setIntArraytag(pistola, "ignorar", i);
		// func_77615_a passes this value to armasDisparables.demeLaPistola to choose the
		// replacement item.
		util.setInttag(pistola, "tipoDePistola", 18);

    }
    
    /**
     * Return the enchantability factor of the item, most of the time is based on material.
     */
    public int func_77619_b()
    {
        return 1;
    }


    //AddInformation
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack arco, EntityPlayer playerIn, List list, boolean advanced)
    {
		// Builds four information lines: the loaded count, a label for tipomunicion with any value
		// outside 1-6 giving the no-arrows text, a fixed unload hint, and the current accion.
		int municion = util.getInttag(arco,"municion");
			String lore = "municion="+municion;
			String lore0 = "";
			String lore1 = "Press Asterix[*]key to unload";
		switch(util.getInttag(arco,"tipomunicion"))
		{
		case 1: lore0	="flechas=punta de madera";
			break;
		case 2: lore0	="flechas=punta de Acero";
			break;
		case 3: lore0	="flechas=punta de Redstone";
			break;
		case 4: lore0	="flechas=punta de Obsidiana";
			break;
		case 5: lore0	="flechas=punta Explosiva";
			break;
		case 6: lore0	="flechas=flechas con Cuerda";
			break;
		default: lore0="flechas=No hay flechas";
			break;
        }
		
		// lore always begins with "municion=", so this block runs every time.
		if(lore != ""){
			list.add(lore);
			list.add(lore0);
			list.add(lore1);
			
			lore = "accion="+util.getInttag(arco, "accion");
			list.add(lore);
		}
    }

}
