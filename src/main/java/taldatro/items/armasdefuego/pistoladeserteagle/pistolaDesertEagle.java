/*
 * Implements a pistol item, built on the bow item, whose magazine, rounds, ammunition type, fire
 * mode and reload state all live as tags on its ItemStack. Holding right-click runs a 1000-tick
 * use: onUsingTick fires bullets on ticks chosen by the fire mode, and release subtracts the
 * rounds spent and may request a reload. Magazine changes are requested through the "extraer" and
 * "reemplazar" tags and carried out by onUpdate on the server through ponerUnCargador and
 * sacarElCargador, which swap magazine stacks in an inventory array read from and written back
 * through util. Those calls set "accion", "limite" and "ciclos", which getModel reads on the
 * client to step through animation models; on the last frame it sends a "stapp" message, and
 * onUpdate returns the gun to idle once the stack's "stapp" tag is true. The tag layout comes from
 * intialize, which the click and swing hooks run when "inicializado" is unset.
 */
package taldatro.items.armasdefuego.pistoladeserteagle;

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

public class pistolaDesertEagle  extends ItemBow
{
	public pistolaDesertEagle() 
	{
		String name = "pistolaDesertEagle_45acp";
		this.func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
		
	}
	
	/**
	 * Prefix for every model location built in getModel; the suffixes (_SC, _CC, _CL, _CG and the
	 * frame names) pick the variant.
	 */
	public static String base = "modmercenario:pistoladeserteagle/pistolaDesertEagle";
	/**
	 * Within this class only soundUnload, soundReload and soundDisparo00 are played; the others
	 * are only reachable through the getters below.
	 */
	static String soundUnload = "modmercenario:pistola1911colt_unload";
	static String soundReload = "modmercenario:pistola1911colt_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:pistola1911colt_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";
	
	public static String getBaseName(){ return base;}
	public static String getSoundUnload(){ return soundUnload;}
	public static String getSoundReload(){ return soundReload;}
	public static String getSoundLReload(){ return soundLReload;}
	public static String getSoundLUnload(){ return soundLUnload;}
	public static String getSoundDisparo00(){ return soundDisparo00;}
	public static String getSoundDisparo01(){ return soundDisparo01;}
	public static String getSoundLDisparo00(){ return soundLDisparo00;}
	public static String getSoundLDisparo01(){ return soundLDisparo01;}
	
	/**
	 * Array position matters: ponerUnCargador maps index pc to ammunition type pc+1, so standard
	 * is 1, redstone 2 and obsidian 3. A new array is built on each call.
	 */
	public static Item[] getMunicionesAdmitidas()
	{
		Item[] municionesAdmitidas = 
			{
				TaldaTroItems.bala45acp_standar,
				TaldaTroItems.bala45acp_redstone,
				TaldaTroItems.bala45acp_obsidiana
			};
		return municionesAdmitidas;
	}
	
	/**
	 * Magazine types a gun accepts; type 0 is used elsewhere to mean the gun holds no magazine.
	 */
	public static int[] getTiposDeCargadorAdmitidos()
	{
		int[] tiposDeCargadorAdmitidos = {1,2,3};
		return tiposDeCargadorAdmitidos;
	}
	/**
	 * The argument is ignored: every magazine type is the same item, told apart only by its
	 * "tipocargador" tag.
	 */
	public static Item getCargadorAdmitido(int tc)
	{
		return TaldaTroItems.cargador45acp;
	}
	
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion)
	{
		return cargador45acp.crearCargador(tipocargador, tipomunicion, municion);
	}
	
	/**
	 * Every metadata shares one unlocalized name, so all presets get the same display-name key.
	 */
	public String func_77667_c(ItemStack stack)
	{
		return "pistolaDesertEagle";
	}
	
	/**
	 * Always false here, so the dummy-conversion branch in func_77615_a never runs for this class.
	 */
	boolean esUnDummy(){ return false;}
	
	/**
	 * Only metadata 1 is listed in the creative tab, which intialize turns into a standard
	 * magazine holding zero rounds of type 1.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	{
		subItems.add(new ItemStack(itemIn,1,1));
	}
	
	/**
	 * Right-click lazily initializes the tags, runs util's right-click hook, then starts a
	 * 1000-tick use; the remaining count drives onUsingTick, and releasing or running out ends in
	 * func_77615_a.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{
		
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado)
		{
			intialize(pistola);
		}
		util.fantasmaRigthClick(playerIn,pistola);		
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;	
	}
	
	/**
	 * Left swing initializes if needed; while sneaking it sets "extraer", which onUpdate consumes
	 * on the next selected server tick to remove or insert a magazine. Returning false lets the
	 * normal swing go ahead.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
    {
		shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado)
		{
			intialize(pistola);
		}
		if(shootingEntity.func_70093_af())
		{
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity,pistola);
        return false;
    }
	
	
	/**
	 * Removal frames for the old magazine: tipo*20 plus 3..7, so they land on the _A00.._A04
	 * models of that magazine. getTextura only indexes this for ticks 0..9; e.g. tipo 2 at tick 4
	 * gives 45, the _CL_A02 model.
	 */
	static int[] getResourcesArraySacar(int tipo)
	{
		int[] array = {3,3,3,4,5,5,6,7,7,7,7,7};		
		switch (tipo) 
		{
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
	 * Insertion frames for the new magazine, the removal frames run in reverse. The default for
	 * tipo 0 has 10 entries while the others have 12; getTextura clamps the index to the last
	 * entry, e.g. tipo 1 at tick 13 reads index 3, giving 26, the _CC_A03 model.
	 */
	static int[] getResourcesArrayMeter(int tipo)
	{
		int[] array = {3,3,3,4,5,5,6,7,7,7};		
		switch (tipo) 
		{
		case 1:
			int[] array4= {27,27,27,26,25,25,24,23,23,23,23,23};
			array = array4;
			break;
		case 2:
			int[] array5= {47,47,47,46,45,45,44,43,43,43,43,43};
			array = array5;
			break;
		case 3:
			int[] array6= {67,67,67,66,65,65,64,63,63,63,63,63};
			array = array6;
			break;
		default:
			break;
		}		
		return array;
	}
	
	/**
	 * Frames r*20 plus 13..17, each held for four ticks across 20 entries, matching the "LA"
	 * models in getModel.
	 */
	static int[] getRedstoneArray(int r)
	{
		int[] array = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};		
		switch (r) 
		{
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
	 * Turns an action code and an animation tick into the texture number that getModel maps to a
	 * model; "tipocargadorAntes" is the magazine type before the last swap.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola)
    {
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int[] resources;
		int resourcesSize;
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		// Actions 2, 3 and 4 (remove, insert into an empty gun, replace) share one animation:
		// ticks below 10 show the old magazine coming out, later ticks show the current one going
		// in.
		boolean b0 = accion == 2;
		boolean b1 = accion == 3;
		boolean b2 = accion == 4;
		boolean b = b0 | b1 | b2;
		if(b)
		{
			if(tick< 10)
			{
				resources = getResourcesArraySacar(tipocargadorAntes);
				resourcesSize = resources.length;
				// Past the end of the array the last frame is held instead of reading out of
				// bounds.
				if(tick < resourcesSize)return resources[tick];
				else return resources[resourcesSize-1];
			}
			if(tick > 9)
			{
				resources = getResourcesArrayMeter(tipocargador);
				resourcesSize = resources.length;
				if((tick-10) < resourcesSize)return resources[tick-10];
				else return resources[resourcesSize-1];
			}
				
		}
		// Actions 5 and 10 show the still model of the current magazine; any other action gives 0,
		// the plain _SC model.
		if(accion == 5)//uso de la suspencion
		{
			return (tipocargador)*20;			
		}
		if(accion == 10)//detente porque la munición se acabó
		{
			return (tipocargador)*20;			
		}
		return 0;
		
    }
	
	/**
	 * Runs only on the server and only while the gun is the selected item, so magazine changes
	 * happen for the held gun.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected)
	{
		if(isSelected & !worldIn.field_72995_K)
		{
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tca = 0;
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			
			boolean stapp = util.getBooleantag(pistola, "stapp");
			
			// New magazine work only starts when idle (accion 0), so a running animation is never
			// interrupted by another request.
			if(accion == 0)
			{
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				util.getInttag(pistola, "tipocargadorcambio");
				
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				// With no magazine in the gun, "extraer" tries to insert one with swapping
				// allowed, as action 3.
				if(accion==0 & extraer)
				{
					if(tipocargador==0)
					{
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						tca = util.getInttag(pistola, "tipocargador");
						if(ponerUnCargador(playerIn, pistola, autoRefill, true, 3))
						{
							accion = 3;
						}
						else
						{
							perderTiempo = true;
						}
					}
					// Uses the magazine type read before the insert attempt, so a magazine that
					// was just inserted is not removed again in the same tick.
					if(tipocargador!=0)
					{						
						tca = util.getInttag(pistola, "tipocargador");
						if(sacarElCargador(playerIn,pistola, 2))
						{
							accion = 2;
							// The unload sound only plays if there was a magazine to take out.
							if(tca > 0)worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
						}	
						else
						{
							perderTiempo = true;
						}
					}
				}
								
				// "reemplazar" is set by func_77615_a when rounds reach zero; the accion==0 guard
				// skips it when "extraer" already started an action this tick.
				if(accion==0 & reemplazar)
				{					
					tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if(ponerUnCargador(playerIn, pistola, autoRefill, false, 4))
					{
						if(tca > 0)worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
						accion = 4;
					}	
					else
					{
						perderTiempo = true;
					}
				}
				// Every attempt failed: action 10 with a 20-frame limit keeps getModel on the
				// still model until "stapp" returns the gun to idle.
				if(accion==0 & perderTiempo)//no se encontro ningun cargador a cambiar, mejor no usar recursos.
				{
					accion=10;
					util.setInttag(pistola, "accion", accion);
					tca = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}
			// Finishing an action plays the reload sound for actions 3 and 4 if the gun now holds
			// a magazine, then returns to idle and clears both request flags, so a failed request
			// has to be raised again.
			if(stapp)
			{
				switch (accion) {
				case 3:
				case 4:tipocargador = util.getInttag(pistola, "tipocargador");
						if(tipocargador>0)worldIn.func_72956_a(playerIn, soundReload, 0.8f, 0.8f);
					break;

				default:
					break;
				}
				
				util.setBooleantag(pistola, "stapp",false);
				util.setInttag(pistola, "accion",0);
				util.setBooleantag(pistola, "extraer",false);
				util.setBooleantag(pistola, "reemplazar",false);
			}		
		}
	}
	
	
	/**
	 * Puts a magazine from the inventory into the gun and hands the gun's old magazine back into
	 * the freed slot. intercambiar lets an empty magazine be used; accion is the action code
	 * stored on success.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion)
    {
		// Auto-refill always allows swapping, because refilling works on an empty magazine.
		if(autoRefill) intercambiar = true;//forzado sin poder evitarlo
    	boolean funciono = false;
    	int tca = util.getInttag(pistola00, "tipocargador");
    	if(playerIn instanceof EntityLivingBase)    			
    	{
    		EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
    		 	
    		/*Inventario*/
        	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);    		
        	// The inventory is handled as an array from util; changes only take effect when it is
        	// written back with escribirInventarioToNBT.
        	int ghostInventorySize = ghostInventory.length;	
        	ItemStack ghostItemStack;
        	Item ghostItem;
    		int cargadorVacio = -1;
    		int cargadorListo = -1;
    		int municionLista = -1;
    		Item[] municionesAdmitidas = getMunicionesAdmitidas();
    		int tiposDeCargadorAdmitidos[] = getTiposDeCargadorAdmitidos();
    		
    		Item cargador = getCargadorAdmitido(0);
    		
    		ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
    		ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
    		ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
    		
    		boolean breakTheLoop = false;
    		// Single pass: the first admitted magazine with rounds becomes cargadorListo, the
    		// first empty one cargadorVacio, and with auto-refill every ammunition stack is sorted
    		// into a list by type.
    		for(int i = 0; i < ghostInventorySize ;i++)
			{	    					
	    		ghostItemStack = ghostInventory[i];						
				ghostItem = null;
				
	    		if(ghostItemStack!=null)
				{
	    			ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem==cargador)
					{
						for(int pc = 0;pc<tiposDeCargadorAdmitidos.length;pc++)
						{
							int tipocargador = util.getInttag(ghostItemStack,"tipocargador");
							if(tipocargador ==tiposDeCargadorAdmitidos[pc])
							{
								int municion = util.getInttag(ghostItemStack,"municion");
								if(municion > 0)
								{
									if(cargadorListo<0)
									{
										cargadorListo = i;
										breakTheLoop = true;
									}
								}
								else
								{
									if(cargadorVacio<0)cargadorVacio = i;
								}							
							}	
						}
					}
					if(autoRefill)
					{
						// The list is chosen by position in getMunicionesAdmitidas, and
						// municionLista keeps the first ammunition slot of any type.
						for(int pc = 0;pc<municionesAdmitidas.length;pc++)
						{
							Item mpc = municionesAdmitidas[pc];							
							if(mpc!=null && ghostItem == mpc)
							{
								switch (pc) {
								case 0:municionListaT1.add(i);			
									break;
								case 1:municionListaT2.add(i);
									break;
								case 2:municionListaT3.add(i);					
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
				}
	    		// Without auto-refill the scan stops at the first loaded magazine; with it the
	    		// whole inventory is scanned so the ammunition totals are complete.
	    		if(breakTheLoop & !autoRefill)i=ghostInventorySize;
			}
    		int stackSize1=0;
    		int stackSize2=0;
    		int stackSize3=0;
    		// Total rounds of each type on hand; they decide below whether the magazine's previous
    		// ammunition type is still available.
    		if(autoRefill)
    		{
    			for(int m = 0; m <municionListaT1.size();m++)
				{				
    				stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
				}	
    			for(int m = 0; m <municionListaT2.size();m++)
				{				
    				stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
				}    			
    			for(int m = 0; m <municionListaT3.size();m++)
				{				
    				stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
				}
    		}
    		
			
			// The gun's current magazine is rebuilt as a stack. With no magazine this stays null,
			// so the swap below empties the slot it takes from.
			ItemStack cargadorenelArma = null;		
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if(tipocargador>0)
			{
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}
			
    		ItemStack cargadordeReemplazo = null;
    		// Without swapping, a gun that already holds a magazine may only take a loaded one,
    		// never an empty one.
    		if(!intercambiar && tipocargador>0)cargadorVacio = -1;    		    		
    		// Refill happens only with auto-refill, when no loaded magazine exists but an empty
    		// one does.
    		if(cargadorListo < 0 & (autoRefill) & cargadorVacio > -1)//cargar cargador con municion disponible
    		{ //no hay cargador listo. Hay un arma vacia, y se detecto munición. Se procede a llenar un cargador.
    				    			
    			if(municionLista > -1)//se va a usar la munición
    			{    				
    				cargadordeReemplazo = ghostInventory[cargadorVacio];
    				int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
    				int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
    				int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
    				int municionNecesaria = cmunicionmaxima-cmunicion;
    				int municionDisponible = 0;
    				ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
    				int tipomunicionAU = 0;
    				// Keeps the magazine's previous ammunition type if rounds of it are on hand;
    				// otherwise the type of the first ammunition stack found is used.
    				switch (ctipomunicion) {
    				case 1:if(stackSize1 > 0)tipomunicionAU = 1;
    					break;
    				case 2:if(stackSize2 > 0)tipomunicionAU = 2;
					break;
    				case 3:if(stackSize3 > 0)tipomunicionAU = 3;
					break;
					default:
						break;
					}
    				
        			if(tipomunicionAU == 0)
        			{
        				ItemStack municionStack = ghostInventory[municionLista];
        				if (municionStack != null)
        			    {
        					Item municionItem = municionStack.func_77973_b();
        			    	for(int pc = 0;pc<municionesAdmitidas.length;pc++)
        			    	{
        			    		Item mpc = municionesAdmitidas[pc];
        			    		if(mpc!=null && mpc == municionItem)
        			    		{
        			    			tipomunicionAU = pc+1;    			    			
        			    		}
        			    	}
        			    }
        			}
    				switch (tipomunicionAU) {
    				case 1:municionAUsar = municionListaT1;
    					break;
    				case 2:municionAUsar = municionListaT2;
					break;
    				case 3:municionAUsar = municionListaT3;	
					break;
    				default:break;
    				}
    				ItemStack stackT = null;
    				int stackTSize = 0;
    				int municionAUsarSize = municionAUsar.size();
    				// Takes rounds stack by stack until the need is met. Example: capacity 7, 0
    				// loaded, stacks of 4 and 10: the first gives 4 (need 3), the second gives 3,
    				// and the loop ends.
    				for(int mu = 0;mu < municionAUsarSize;mu++)
    				{
    					stackT = ghostInventory[municionAUsar.get(mu)];
    					stackTSize = stackT.field_77994_a;
    					if(stackTSize >= municionNecesaria)
    					{
    						ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,municionNecesaria);
    						municionDisponible += municionNecesaria;
    						municionNecesaria = 0;
    					}	
    					else
    					{
    						ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,stackTSize);
    						municionDisponible += stackTSize;
    						municionNecesaria -= stackTSize;
    					}
    					if(municionNecesaria < 1)mu = municionAUsarSize;
    				}
    				
    				util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
    				
    				
    				// Capped at capacity in case the loaded rounds plus those taken exceed it.
    				int municionAcargar = cmunicion+municionDisponible;
    				if(municionAcargar>cmunicionmaxima)municionAcargar = cmunicionmaxima;
    				util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
    				ghostInventory[cargadorVacio] = cargadordeReemplazo;
    				// The refilled magazine now counts as the ready one, so the swap below uses
    				// it.
    				cargadorListo = cargadorVacio;
    			}    			
    			else if(tipocargador>0)//se puede usar este tipo de arma, pero no hay munción
    			{
    				// With a magazine in the gun and no ammunition, the empty candidate is dropped
    				// so the gun keeps its own magazine; a gun with no magazine can still take an
    				// empty one.
    				cargadorVacio = -1;//se va a poner su carcasa vacia en el inventario
    			}
    					
    		}
    		
    		
    		// A loaded magazine wins over an empty one; the slot it came from receives the gun's
    		// old magazine, or null.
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
    		
    		/*poner cargador*/
    		
    		if(cargadordeReemplazo!=null)
    		{    			
    			// Copies the magazine's type, ammunition type, rounds and capacity onto the gun
    			// and starts a 20-frame animation. "tipocargadorAntes" keeps the old type for the
    			// removal frames, and the inventory is written back only on success.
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
		// True only when a magazine went into the gun; onUpdate turns false into the action 10
		// wait.
		return funciono;	
    }
	
	/**
	 * Takes the gun's magazine out into the last empty inventory slot, clears the gun's magazine
	 * tags and starts the given action; false when no slot is free or the entity is not living.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion)
    {
    	boolean funciono = false;
    	int tca = util.getInttag(pistola00, "tipocargador");
    	if(playerIn instanceof EntityLivingBase)    			
    	{
    		EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
    		ItemStack chestItem = shootingEntity.func_71124_b(3); //Pechera	
    		int inventarioSize = 0;
    		/*Inventario*/
        	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);    		
        	int ghostInventorySize = ghostInventory.length;		
        	// For players the last four entries of the array are left out of the search.
        	if(playerIn instanceof EntityPlayer) ghostInventorySize -= 4;
        	int startFrom = 0;
        	
        	// When the chest item has pockets, the search starts at index 6.
        	if(chestItem!=null)
        	{
        		inventarioSize = armasDisparables.tieneBolsillos(chestItem);
        		if(inventarioSize>0)
        		{
        			startFrom = 6;//la previa hotbar mas la primera fila de bolsillos. se reciben 6 filas de items.
        		}
        	}     
    		int espacioVacioU = -1; //último encontrado
    		int espacioVacioP = -1;//primero encontrado
    		
    		
    		boolean breakTheLoop = false;
    		// The loop runs the whole range, so espacioVacioU ends as the last empty slot, and
    		// that is the one used.
    		for(int i = startFrom; i < ghostInventorySize ;i++)
			{	    					
	    		ItemStack ghostItemStack = ghostInventory[i];						
				Item ghostItem = null;
				
	    		if(ghostItemStack==null)
				{	    			
					if(espacioVacioP<0) espacioVacioP = i;
					espacioVacioU = i;
				}
	    		if(breakTheLoop) i=ghostInventorySize;
			}    		

			ItemStack cargadordeReemplazo = null;//en este caso la carcaza del cargador anterior
			ItemStack cargadorenelArma = null;//entregar el cargador
    		if(espacioVacioU>-1)
    		{
    			// "tipomunicion" is copied into the magazine but left on the gun; only type,
    			// rounds and capacity are zeroed.
    			int tipocargador = util.getInttag(pistola00, "tipocargador");
    			int tipomunicion = util.getInttag(pistola00, "tipomunicion");
    			int municion = util.getInttag(pistola00, "municion");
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
	 * Swaps the first activated redstone suspension found for the botellaVacia stack and charges
	 * the gun's secondary "lmunicion" counter to 5000 with action 7.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00)
    {
    	boolean funciono = false;
    	if(playerIn instanceof EntityLivingBase)    			
    	{
    		EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
    		ItemStack chestItem = shootingEntity.func_71124_b(3); //Pechera	
    		int inventarioSize = 0;
    		/*Inventario*/
        	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);    		
        	int ghostInventorySize = ghostInventory.length;		
        	if(playerIn instanceof EntityPlayer) ghostInventorySize -= 4;
        	int startFrom = 0;
        	
        	if(chestItem!=null)
        	{
        		inventarioSize = armasDisparables.tieneBolsillos(chestItem);
        		if(inventarioSize>0)
        		{
        			startFrom = 6;//la previa hotbar mas la primera fila de bolsillos. se reciben 6 filas de items.
        		}
        	}     
    		int SuspencioRedS = -1;    		
    		boolean breakTheLoop = false;
    		// The scan stops at the first match, so only one suspension is used per call.
    		for(int i = startFrom; i < ghostInventorySize ;i++)
			{	    					
	    		ItemStack ghostItemStack = ghostInventory[i];						
				Item ghostItem = null;
				
	    		if(ghostItemStack!=null)
				{	    			
					ghostItem =ghostItemStack.func_77973_b();
					if(ghostItem==TaldaTroItems.suspensionderedstoneActivada)
					{
						SuspencioRedS = i;
						breakTheLoop = true;
					}					
				}
	    		if(breakTheLoop) i=ghostInventorySize;
			}
    		ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);			
			ItemStack cargadorenelArma = null;//entregar la botella vacia
    		if(SuspencioRedS>-1)
    		{
    			// getTextura has no branch for action 7, so while it runs getModel shows texture
    			// 0, the plain _SC model.
    			util.setInttag(pistola00, "lmunicion", 5000);    			
    			util.setInttag(pistola00, "accion",7);
    			util.setInttag(pistola00, "limite", 20);
    			util.setInttag(pistola00, "ciclos", 20);
    			ghostInventory[SuspencioRedS] = botellaVacia;
    			funciono = true;
    			util.escribirInventarioToNBT(shootingEntity, ghostInventory); 
    		}	
      	}		
		return funciono;
    }
	
	/**
	 * Picks the model for the held gun each frame: firing frames while idle, or the action
	 * animation while an action code above 1 is stored.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
	{
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		// Use ticks counted up from 0 for a 1000-tick use; a count above 999 is treated as 0.
		int tick = 1000-useRemaining;
		if(tick>999)tick = 0;
		int texturajson = 0;
		int tipodisparo;
		boolean enable;
		
		int tipocargador = util.getInttag(pistola, "tipocargador");
		tipodisparo = util.getInttag(pistola, "tipodisparo");
		
		enable = true;
		int municion = util.getInttag(pistola, "municion");
		util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		// Still model of the current magazine: magazine type times 20, e.g. 40 for type 2.
		texturajson = 0+(tipocargador)*20;
		
		// When idle with rounds, the muzzle frames fall on the same ticks onUsingTick fires on.
		if(!(accion>0) & (municion>0) & enable)
		{
			switch (tipodisparo) 
			{
			case 0:
				switch (tick) 
				{
					case 1:texturajson = 1;
						break;
					case 2:texturajson = 1;
						break;
					default:texturajson = 0;
						break;	
				}
				break;
			case 1:
				// Burst mode: frames 1, 3, 5 while tick < rounds*2; with 2 rounds only ticks 1 and
				// 3 show the shot.
				if(tick<(municion*2))//2 por ciclo
				{
					switch (tick) 
					{
						case 1:
						case 3:
						case 5:
							texturajson = 1;
							break;
						default:texturajson = 0;
							break;
					}
				}
				else
				{
					texturajson = 0;
				}
				break;
			case 2:
				if(tick<(municion*2)+1)
				{
					if((tick!=0)&(tick%2==0))texturajson = 1;
						else texturajson = 0;
				}
				else
				{
					texturajson = 0;
				}
				break;
		
			default:
				break;
			}
			// Adds the magazine offset; e.g. type 2, single shot, tick 1 gives 41, the _CL_disparo
			// model.
			texturajson += (tipocargador)*20;
		}
		
		
		// Action animations follow a shared counter from NotificationMercenaria, not use ticks, so
		// they also play when the gun is not being used.
		if(accion>1)
		{
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			
			int conteo100 = NotificationMercenaria.getconteo100();
			if(conteo100 < 0)
				{//alguien necesita reiniciar el conteo
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;}
			if(accion==5)///suspension de redestone
			{
				if(Mouse.isButtonDown(0)) 
				{
					// Holding the left button keeps this frame's counter at 0, freezing the
					// animation.
					conteo100 = 0;//lock
				}
				else 
				{
					// On release, the secondary use gathered on the client is sent to the server
					// as "lmuni_" plus the amount, and the counter is reset.
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if(uso>0)
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));					
				}
			}
			// A counter past limite+1 is restarted so a stale count cannot leave the animation
			// stuck.
			if(conteo100>limite+1)
			{//alguien necesita reiniciar el conteo
			NotificationMercenaria.setconteo100Zero();
			conteo100 = 0;}
			// With ciclos 20, count 13 gives frame 13 and count 20 gives 20 rather than 0, so the
			// last frame is not lost to the modulo.
			int conteo101 = conteo100%ciclos;
			if(conteo100==ciclos)conteo101 = ciclos;///ajuste
			texturajson = 0;
			texturajson = getTextura(accion, conteo101, pistola);
			// On the final frame the client sends "stapp", the same name as the tag onUpdate
			// checks to return to idle.
			if(conteo100==limite)	//ultimo frame
			{Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));}
			
		}
			
		// Texture number = magazine type*20 + frame: 0-19 _SC, 20s _CC, 40s _CL, 60s _CG; frame 0
		// still, 1-2 shot, 3-7 magazine frames, 11-17 suspension frames. Numbers with no case keep
		// the model set at the top.
		switch(texturajson)
		{
			case 0:case 1:case 2://normal
				modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
				break;
			case 3:case 4:case 5:case 6:case 7://sacando
				modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
				break;
			case 8:case 9:case 10://normal
				modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
				break;
			case 11://suspencion disparo 
				modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo", "inventory");
				break;
			case 12://sierra
				modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01", "inventory");
				break;
			case 13://metiendo suspension
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00", "inventory");
				break;
			case 14://metiendo suspension
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01", "inventory");
				break;
			case 15://sacando botella vacia
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02", "inventory");
				break;
			case 16://sacando botella vacia
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03", "inventory");
				break;
			case 17://sacando botella vacia
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04", "inventory");
				break;
			case 18:case 19://normal
				modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
				break;
			case 40://normal
				modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");
				break;
			case 41://normal
				modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo", "inventory");
				break;
			case 42://vacia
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
				
			case 51://suspencion disparo 
				modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo", "inventory");
				break;
			case 52://sierra
				modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01", "inventory");
				break;
			case 53://metiendo suspension
				modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00", "inventory");
				break;
			case 54://metiendo suspension
				modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01", "inventory");
				break;
			case 55:
				modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02", "inventory");
				break;
			case 56://sacando botella vacia
				modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03", "inventory");
				break;
			case 57://sacando botella vacia
				modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04", "inventory");
				break;
				
			case 31://suspencion disparo 
				modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo", "inventory");
				break;
			case 32://sierra
				modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01", "inventory");
				break;
			case 33://metiendo suspension
				modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00", "inventory");
				break;
			case 34://metiendo suspension
				modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01", "inventory");
				break;
			case 35://metiendo suspension
				modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02", "inventory");
				break;
			case 36://sacando botella vacia
				modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03", "inventory");
				break;
			case 37://sacando botella vacia
				modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04", "inventory");
				break;
				
			case 60://normal
				modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");
				break;
			case 61://normal
				modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo", "inventory");
				break;
			case 62://vacia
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
				
			case 71://suspencion disparo 
				modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo", "inventory");
				break;
			case 72://sierra
				modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01", "inventory");
				break;
			case 73://metiendo suspension
				modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00", "inventory");
				break;
			case 74://metiendo suspension
				modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01", "inventory");
				break;
			case 75://metiendo suspension
				modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02", "inventory");
				break;
			case 76://sacando botella vacia
				modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03", "inventory");
				break;
			case 77://sacando botella vacia
				modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04", "inventory");
				break;
				
				
			case 20://normal
				modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");
				break;
			case 21://normal
				modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo", "inventory");
				break;
			case 22://vacia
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
				
		
			default:break;
		}
		return modelresourcelocation;		
	}
	
	//metodos para el disparo	
	public static void  disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn)
	{
		// Builds and spawns a bullet only on the server; the client just animates.
		if(!worldIn.field_72995_K)
		{
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);			
			// Random 0..19 plus the level from an EnchantmentHelper lookup on the shooter; above
			// 14 the shot is critical, 5 chances in 20 when that level is 0.
			int R = (int)(Math.random()*20)+spell1;
			
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0f;
			float damageI = 0f;
			float precision = 10f;			
			int tipomunicion = util.getInttag(pistola, "tipomunicion");			
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			// Lower is tighter: 1 single shot, 2 burst, 3 for mode 2; any other mode keeps 10.
			switch (tipodisparo) 
			{
			case 0:
				precision = 1f;//maximo acierto
				break;
			case 1:
				precision = 2f;			
				break;
			case 2:
				precision = 3f;//minimo acierto
				break;
			default:
				break;
			}

			bala45acp_entity bala45cal = new bala45acp_entity(worldIn, (EntityLivingBase)playerIn,10.0f, precision);
			
			// Ammo type sets damage and targets hit; type 0 or unknown gives a bullet with no
			// damage and no targets.
			switch (tipomunicion) 
			{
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
				damageM = 6.0f;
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
			// Critical doubles the base damage and lets the bullet hit three entities.
			if(R>14)
			{
				bala45cal.setIsCritical(true);
				bala45cal.setDamage(bala45cal.getDamage()*2f);
				bala45cal.setCantDamage(3);
			}
			
			// Applied after the critical doubling, so it is not doubled: a type 2 critical with
			// power 1 gives 7*2 + 1 = 15.
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);//power
			if(spell>0) {bala45cal.setDamage(bala45cal.getDamage()+spell*0.5f+0.5f);}
			
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);//Punch
			if(spell>0) {bala45cal.setKnockbackStrength(spell);}
			
			// Checked after punch, so if both are present the knockback level wins.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);//Knockback
			if(spell>0) {bala45cal.setKnockbackStrength(spell);}
			
			// These two enchantments only ignite redstone ammunition (type 2).
			if((tipomunicion==2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola)>0)) {bala45cal.setIsOnFire(true);}
			
			if((tipomunicion==2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)>0)) {bala45cal.setIsOnFire(true);}
			
			
			
			worldIn.func_72956_a(playerIn, soundDisparo00, 1.6F, 1.6F);
			worldIn.func_72838_d(bala45cal);		
		}		
	}
	
	
	/**
	 * Short-range secondary attack on the first living entity returned by util's aim lookup;
	 * returns whether something was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola)
	{
		boolean cortando = false;
		ArrayList<Entity> entidades = new ArrayList<Entity>();
		entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		if(entidades.size()>0)
		{
			if(entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase)
			{
				cortando = true;
				target = (EntityLivingBase)entidades.get(0);
				// Resetting the hurt timer lets a hit land on every call, and zeroing horizontal
				// motion holds the target in place.
				target.field_70172_ad = 0;
				target.field_70159_w = 0d;
				target.field_70179_y = 0d;
				
				
				DamageSource damagesourceX;
				damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
				float damageM = 0.25f;
				float damageI = 0.25f;
				target.func_70097_a(damagesourceX,damageM);
				// On top of the 0.25 damage from the source, health is cut by another 0.25
				// directly.
				target.func_70606_j(target.func_110143_aJ()-damageI);
			}
		}
		
		return cortando;
	}
	
	
	
	

	
	
	/**
	 * Fires during the hold. Rounds are only subtracted on release, so within one hold the round
	 * count is fixed and the tick bounds cap the number of shots.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count)
	{
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000 -count;
		int ciclo = 8;
		int municion = util.getInttag(pistola,"municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
		// Actions 3 and up block firing and end the use in the else branch.
		if(accion>2)enable=false;
		if((municion>0) & enable)
		{
			switch (tipodisparo) 
			{
			case 0:if(tick==0)
				{
					disparo(pistola, playerIn, worldIn);
				}
				break;
			// Burst: shots on ticks 1, 3, 5 while tick < rounds*2; with 2 rounds only ticks 1 and
			// 3 fire.
			case 1:if(tick<(municion*2)){
				switch (tick) {
					case 1:
					case 3:
					case 5:
					disparo(pistola, playerIn, worldIn);
					break;
				default:break;
					}
				}
				break;
			// Mode 2 fires every even tick up to rounds*2: with 3 rounds, ticks 2, 4, 6.
			case 2:if((tick!=0)&(tick%2==0)&(tick<(municion*2)+1))
				{					
					if(tick%2==0) disparo(pistola, playerIn, worldIn);									
				}
				break;
			
			default:
				break;
			}
		}
		else
		{
			// No rounds, disabled or busy: stops the item use at once.
			playerIn.func_71034_by();
		}
	}
	
	/**
	 * On release the server subtracts the rounds fired this hold and decides whether a reload is
	 * needed.
	 */
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
	{
		int tick = 1000 -timeLeft;
		int ciclo = 8;
		if(!worldIn.field_72995_K)
		{
			
			int municion = util.getInttag(pistola,"municion");
			int tipocargador = util.getInttag(pistola,"tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");		
			boolean enable = util.getBooleantag(pistola, "enable");
			
			// "enable" is false only briefly during this call, so a nested call returns here.
			if(!enable) return;
			
			// A dummy replaces itself in the selected hotbar slot with the gun type stored in
			// "tipoDePistola", carrying over the same tags.
			if(esUnDummy() && playerIn instanceof EntityPlayer)//convierte el dummy en la pistola real
			{
				NBTTagCompound p00Compound = pistola.func_77978_p();
				
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");				
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
				
				pistola01.func_77982_d(p00Compound);
				
				int slot = ((EntityPlayer)playerIn).field_71071_by.field_70461_c;					
				((EntityPlayer)playerIn).field_71071_by.func_70299_a(slot, pistola01);//cambia el objeto por la pistola
				return;
			}
			int accion = util.getInttag(pistola, "accion");
			// During a magazine action no rounds are charged.
			if(accion>1)enable=false;
			if(enable & (municion>0))
			{
				
				// Rounds fired follow onUsingTick: single costs 1; burst costs tick/2 before tick
				// 6 (release at tick 4 costs 2, for shots 1 and 3), otherwise 3; mode 2 costs
				// tick/2 (tick 6 costs 3).
				switch (tipodisparo) 
				{
				case 0:municion-=1;
					break;
				case 1:if( tick < (ciclo-1)-1)
					{
						municion-=tick/2;
					}
					else
					{
						municion-=3;
					}
				
					break;
				case 2:municion-=tick/2;
					break;
				default:break;
				}
				if(municion<0)municion=0;
				util.setInttag(pistola, "municion",municion);	
				util.setBooleantag(pistola, "enable",false);
			}	

			// With the infinity enchantment, one round or fewer refills to capacity, so the reload
			// below is not requested.
			if(
					(municion<=1)	
				&
					(EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0) //Infinite
				)
			{
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion",municion);
			}
			// Auto-refill is turned on by the gun's enchantment or the global Mercenary setting,
			// and off when neither applies; it is only updated when nearly empty.
			if(municion<=1)
			{
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				if(!autoRefill)
				{							
					if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)>0)
					{
						util.setBooleantag(pistola, "autoRefill",true);	
					}
					if(Mercenary.getAutoreload())
					{
						util.setBooleantag(pistola, "autoRefill",true);	
					}
				}
				if(autoRefill && !Mercenary.getAutoreload() && EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)<=0)
				{
					util.setBooleantag(pistola, "autoRefill",false);
				}
			}
			// An empty gun asks onUpdate to replace its magazine on the next selected tick.
			if(municion<1)util.setBooleantag(pistola, "reemplazar",true);
			
			util.setBooleantag(pistola, "enable",true);
		}
	}
	
	/**
	 * When the 1000-tick use runs out, it is treated as a release at tick 1000 on the server.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn,
			EntityPlayer playerIn) 
	{
		if(!worldIn.field_72995_K)
		{			
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable",true);
		}
		
		return pistola;
	}
	
	
	/**
	 * How long it takes to use or consume an item
	 */
	public int func_77626_a(ItemStack pistola)
	{
		// 1000 ticks, so every tick count here is 1000 minus the remaining use.
		return 1000;
	}

	/**
	 * returns the action that specifies what animation to play when the items is being used
	 */
	public EnumAction func_77661_b(ItemStack pistola)
	{
		return  EnumAction.NONE;
		
	}
	
	/**
	 * Creating the item always resets its tags, giving a crafted gun a fresh serial number.
	 */
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn){intialize(pistola);}
	
	/**
	 * Metadata picks a preset. 1-5 take a 7-round type 1 magazine, 6-10 a 14-round type 2, 11-15 a
	 * 24-round type 3; other values leave no magazine.
	 */
	public static void intialize(ItemStack pistola) 
	{
		int mm = 0;
		int tc = 0;
		switch (pistola.func_77960_j()) {
		case 1:case 2:case 3:case 4:case 5:
			mm = 7;
			tc = 1;
			break;
		case 6:case 7:case 8:case 9:case 10:
			mm = 14;
			tc = 2;
			break;
		case 11:case 12:case 13:case 14:case 15:
			mm = 24;
			tc = 3;
			break;
		default:
			mm =0;
			tc = 0;
			break;
		}
		int m = 0;
		int tm = 0;
		// Position within each group of five: empty with type 1, then full with type 1, 2 or 3,
		// then random. E.g. metadata 8 gives 14 rounds of type 2.
		switch (pistola.func_77960_j()) {
		case 1:case 6:case 11:
			m = 0;
			tm = 1;
			break;
		case 2:case 7:case 12:
			m = mm;
			tm = 1;
			break;
		case 3:case 8:case 13:
			m = mm;
			tm = 2;
			break;
		case 4:case 9:case 14:
			m = mm;
			tm = 3;
			break;
		case 5:case 10:case 15:
			// Random rounds from 0 to capacity-1 and type 1 or 2, never 3.
			m = (int)(Math.random()*mm);
			tm = ((int)(Math.random()*2))+1;
			break;
		default:
			m = 0;
			break;
		}
		
		// Main ammunition state used by firing and magazine swaps, plus bounds tags for each
		// setting.
		util.setInttag(pistola, "municiondisponible",0);
		util.setInttag(pistola, "municion",m);		
		util.setInttag(pistola, "municionmaxima",mm);
		util.setInttag(pistola, "tipomunicion",tm);
		util.setInttag(pistola, "tipomunicionmin",1);
		util.setInttag(pistola, "tipomunicionmax",3);
		util.setInttag(pistola, "tipocargador",tc);
		util.setInttag(pistola, "tipocargadormin",0);
		util.setInttag(pistola, "tipocargadormax",3);
		util.setInttag(pistola, "tipocargadorAntes",0);		
		util.setInttag(pistola, "tipodisparo",0);
		util.setInttag(pistola, "tipodisparomin",0);
		util.setInttag(pistola, "tipodisparomax",0);
		
		// Parallel "l" tags for the secondary counter; "lmunicion" starts at 0 and is charged by
		// cargarSuspencionDeRedstone.
		util.setInttag(pistola, "lmuniciondisponible",0);
		util.setInttag(pistola, "lmunicion",0);	
		util.setInttag(pistola, "lmunicionmaxima",mm);
		util.setInttag(pistola, "ltipomunicion",tm);
		util.setInttag(pistola, "ltipomunicionmin",1);
		util.setInttag(pistola, "ltipomunicionmax",3);
		util.setInttag(pistola, "ltipocargador",tc);
		util.setInttag(pistola, "ltipocargadormin",0);
		util.setInttag(pistola, "ltipocargadormax",3);
		util.setInttag(pistola, "ltipocargadorcambio",0);	
		util.setInttag(pistola, "ltipodisparo",0);
		util.setInttag(pistola, "ltipodisparomin",0);
		util.setInttag(pistola, "ltipodisparomax",0);
		// Random serial number that shouldCauseReequipAnimation compares to tell guns apart.
		util.setInttag(pistola, "numerodeserie",util.getSerialAlHazar());
		util.setInttag(pistola, "metadata",pistola.func_77960_j());		
		util.setInttag(pistola, "accion",0);
		util.setInttag(pistola, "limite",20);
		util.setInttag(pistola, "ciclos",20);
		
		
		util.setBooleantag(pistola, "enable",true);
		util.setBooleantag(pistola, "stapp",false);
		util.setBooleantag(pistola, "extraer",false);	
		util.setBooleantag(pistola, "reemplazar",false);
		util.setBooleantag(pistola, "inicializado",true);
		util.setBooleantag(pistola, "autoRefill",false);
		util.setBooleantag(pistola, "cortando",false);
		
		int[] array = {0};
		util.setIntArraytag(pistola, "resourcesArray",array);
		int[] i = {-2};
		util.setIntArraytag(pistola, "ignorar", i);
		// Gun type the dummy branch in func_77615_a passes to armasDisparables.demeLaPistola.
		util.setInttag(pistola, "tipoDePistola",14);//recibe el id de su "par dummy"
	}
	
	/**
	 * Enchantability 1, the lowest positive value.
	 */
	public int func_77619_b()
	{
		return 1;
	}
	
	/**
	 * Tag changes during firing and reloading produce a new stack; comparing serials instead of
	 * the whole stack keeps the same gun from replaying the equip animation.
	 */
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
		int oldStackSN = util.getInttag(oldStack,"numerodeserie");		
		int newStackSN = util.getInttag(newStack,"numerodeserie");
		if(oldStackSN==newStackSN) return false;
		else return true;        
    }
	
	/**
	 * Tooltip with the round count, a magazine description, a fixed hint and the ammunition type
	 * line; unknown types leave their line empty.
	 */
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)
    {
		int municion = util.getInttag(pistola, "municion");	
        String lore = "municion="+municion;
        String lore0 = "";
        String lore1 = "press asterix (*) to take out the clip";
        String lore2 = "";
        String lore3= "Only for Magazines 5728 whith 5.7x28mm Munition";
        int tipomunicion = util.getInttag(pistola, "tipomunicion");
        switch (tipomunicion) {
		case 1:lore2 = " Standar 5.7x28mm munition";
			break;
		case 2:lore2 = "RedStone 5.7x28mm munition";
			break;
		case 3:lore2 = "Obsidian 5.7x28mm munition";
			break;
		default:
			break;
		}        
        switch (util.getInttag(pistola, "tipocargador")) 
        {
		case 0:lore0 = "there is no bullet Magazine in this gun";
			break;
		case 1:lore0 = "Standar Magazine";
			break;
		case 2:lore0 = "large Magazine";
			break;
		case 3:lore0 = "Long P90 Magazine";
			break;
		
		default:
			break;
		}        
    	
    	
        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
    }
	
}
