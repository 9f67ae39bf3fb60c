/*
 * Implements a revolver item whose whole state (rounds loaded, ammo type, magazine type, fire mode
 * and current action) lives in the stack's NBT through the util tag helpers. Holding use fires
 * bala45acp_entity shots from onUsingTick on a tick schedule, and func_77615_a later deducts the
 * rounds spent and puts the stack built by armasDisparables.demeLaPistola into the held slot. The
 * extraer and reemplazar request flags are turned by func_77663_a into calls to sacarMunicion,
 * which moves rounds between the gun and the inventory from util.leerInventarioFromNBT and writes
 * the accion, limite and ciclos tags. On the client, getModel plays the matching animation from a
 * NotificationMercenaria counter through getTextura and sends "stapp" to the server when the
 * counter reaches limite; func_77663_a clears the action once the stack's stapp tag is true.
 * intialize seeds all tags, and the click and swing handlers run it whenever inicializado is
 * false.
 */
package taldatro.items.armasdefuego.revolvermagnum;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala45acp_entity;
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
 * Extends ItemBow but keeps no per-stack fields: every instance method reads and writes tags on
 * the ItemStack it is given, and the static members (sounds, ammo lists, frame tables,
 * sacarMunicion, disparo) can be called without an instance.
 */
public class revolverMagnum_Dummy extends ItemBow
{
	/**
	 * Construction registers the item through GameRegistry.registerItem under
	 * "revolverMagnum_Dummy" and puts it in the Mercenary.herramientas tab, so building the object
	 * has that side effect.
	 */
	public revolverMagnum_Dummy() 
	{
		String name = "revolverMagnum_Dummy";

		this.func_77655_b("modmercenario" + "_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}
	/**
	 * Returns the same string for every stack, whatever its damage value or tags.
	 */
	public String func_77667_c(ItemStack stack)
    {
        return "revolverMagnum";
    }

	/**
	 * The body is empty, so nothing is added to subItems for this item.
	 */
	@SuppressWarnings("rawtypes")
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab,List subItems) 
	{
	}

	/**
	 * Runs intialize first if the inicializado tag is false, forwards the click to
	 * util.fantasmaRigthClick only where worldIn.field_72995_K is false, then hands the stack and
	 * the 1000 from func_77626_a to the player. onUsingTick and func_77615_a measure elapsed ticks
	 * as 1000 minus the count they receive, matching that 1000.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado)
		{
			intialize(pistola);
		}

		if(!worldIn.field_72995_K)
		{
			util.fantasmaRigthClick(playerIn, pistola);
		}

		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

	/**
	 * Resource keys behind the getters below; soundLUnload is the same string as soundLReload, and
	 * getModel appends suffixes such as "_SC" or "_CC_A00" to base to build model paths.
	 */
	static String base = "modmercenario:revolvermagnum/revolverMagnum";
	static String soundUnload = "modmercenario:magnum_unload";
	static String soundReload = "modmercenario:magnum_loadBullet";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:pistola1911colt_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";

	public static String getBaseName()
	{
		return base;
	}

	public static String getSoundUnload()
	{
		return soundUnload;
	}
	public static String getSoundReload()
	{
		return soundReload;
	}
	public static String getSoundLReload()
	{
		return soundLReload;
	}
	public static String getSoundLUnload()
	{
		return soundLUnload;
	}
	public static String getSoundDisparo00()
	{
		return soundDisparo00;
	}
	public static String getSoundDisparo01()
	{
		return soundDisparo01;
	}
	public static String getSoundLDisparo00()
	{
		return soundLDisparo00;
	}
	public static String getSoundLDisparo01()
	{
		return soundLDisparo01;
	}

	/**
	 * Order matters: index pc here is ammo type pc+1 in sacarMunicion (0 is type 1, 1 is type 2, 2
	 * is type 3), and new stacks are created from municionesAdmitidas[tipomunicion-1]. A new array
	 * is built on each call.
	 */
	public static Item[] getMunicionesAdmitidas()
	{
		Item[]municionesAdmitidas = {TaldaTroItems.bala45acp_standar,TaldaTroItems.bala45acp_redstone,TaldaTroItems.bala45acp_obsidiana};
		return municionesAdmitidas;
	}

	/**
	 * Lists a single magazine type, 0.
	 */
	public static int[] getTiposDeCargadorAdmitidos()
	{
		int[]tiposDeCargadorAdmitidos = {0};
		return tiposDeCargadorAdmitidos;
	}

	/**
	 * Returns cargador45acp whatever tc is.
	 */
	public static Item getCargadorAdmitido(int tc)
	{
		return TaldaTroItems.cargador45acp;
	}

	/**
	 * Unload animation frames: every entry is 60, so for ticks 0 to 9 getTextura returns 60, which
	 * getModel turns into base+"_CG".
	 */
	static int[] getResourcesArraySacar(int a)
	{
		int[] array =  
			{60,60,60,60,60,60,60,60,60,60};
		return array;
	}

	/**
	 * Reload animation frames chosen by tipomunicion. Types 1, 2 and 3 give nine-entry tables
	 * offset by 20 per type, and any other value keeps the ten-entry default. Example for type 2:
	 * tick 0 gives 47 ("_CL_A04" in getModel) and tick 4 gives 43 ("_CL_A00"). With the default
	 * table every value from 3 to 7 lands on the single "_SC_A00" model.
	 */
	static int[] getResourcesArrayMeter(int a)
	{
		int[] array =  
			{7,7,7,6,5,5,4,3,3,3};
		switch(a)
		{
			case 1:
				int[] array4 =  
					{27,26,25,24,23,23,23,23,23};
				array = array4;
			break;
			case 2:
				int[] array5 =  
					{47,46,45,44,43,43,43,43,43};
				array = array5;
			break;
			case 3:
				int[] array6 =  
					{67,66,65,64,63,63,63,63,63};
				array = array6;
			break;
		}
		return array;
	}

	/**
	 * Redstone-loading frames chosen by tipocargador: twenty entries each holding a value for four
	 * ticks, 13 to 17 plus 20*r. Example r=1, tick 9: 35, which getModel maps to "_CC_LA02"; any r
	 * outside 1 to 3 keeps the 13..17 table.
	 */
	static int[] getRedstoneArray(int r)
	{
		int[] array =  
			{13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
		switch(r)
		{
			case 1:
				int[] array1 =  
					{33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
					array = array1;
			break;
			case 2:
				int[] array2 =	
					{53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
					array = array2;
			break;
			case 3:
				int[] array3 =
					{73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
				array = array3;
			break;
		}
		return array;
	}

	/**
	 * Turns an action code and an animation tick into the frame number getModel switches on;
	 * frames come in blocks of 20 per tipocargador (0 _SC, 20 _CC, 40 _CL, 60 _CG). tick is the
	 * step inside the current cycle and accionTick the running counter, both supplied by getModel.
	 * It also plays sounds on shootingEntity at fixed ticks when
	 * NotificationMercenaria.permitirSonido() allows. Returns 0 when no branch matches, for
	 * example accion 4, or accion 7 at tick 20 or later.
	 */
	static int getTextura(int accion,int tick,int accionTick,ItemStack pistola,Entity shootingEntity)
	{
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		int municionmaxima = util.getInttag(pistola, "municionmaxima");
		int tipomunicion = util.getInttag(pistola, "tipomunicion");

		if(accion==3)
		{
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int ciclosMax = limite/ciclos;
			int ciclosAtc = accionTick/ciclos;

			// With the ciclos of 8 that sacarMunicion writes, tick runs 0 to 8 and stays below 10,
			// so this branch covers the whole reload. The sound at tick 5 plays once per cycle,
			// which is once per round: loading 6 rounds gives limite 47 and sounds at counter 5,
			// 13, 21, 29, 37 and 45.
			if(tick<10)
			{
				int[] resources = getResourcesArrayMeter(tipomunicion);
				if(tick==5 && NotificationMercenaria.permitirSonido())
				{
					shootingEntity.func_85030_a(getSoundReload(),0.6F, 0.6F);		
				}
				// Ticks past the end of the table reuse its last entry, e.g. a nine-entry table at
				// tick 9 returns entry 8.
				int resourcesSize = resources.length;
				if(tick<resourcesSize)
				{
					return resources[tick];
				}
				else
				{
					return resources[resourcesSize-1];
				}
			}

		}

		// The | on two booleans evaluates both sides but gives the same result as ||.
		if(accion==2|accion==1)
		{
			// Keyed to the running counter rather than the cyclic tick, so the unload sound plays
			// once per animation, at counter 4.
			if(accionTick==4 && NotificationMercenaria.permitirSonido())
			{
				shootingEntity.func_85030_a(getSoundUnload(),1F, 1F);		
			}

			if(tick<10)
			{
				int[] resources = getResourcesArraySacar(0);
				int resourcesSize = resources.length;

				if(tick<resourcesSize)
				{
					return resources[tick];
				}
				else
				{
					return resources[resourcesSize-1];
				}
			}
		}

		// Cutting frames: 11 plus 20*tipocargador when idle and 12 plus that when the cortando tag
		// (written by disparoIzq) is true; e.g. tipocargador 2 while cutting gives 52,
		// "_CL_Ldisparo01".
		if(accion==5)
		{
			boolean cortando = util.getBooleantag(pistola, "cortando");

			if(cortando)
			{
				return 12+tipocargador*20;
			}
			else
			{
				return 11+tipocargador*20;
			}
		}

		// Set up by cargarSuspencionDeRedstone with limite and ciclos 20. When the counter equals
		// 20, getModel passes tick 20, this test fails and the method falls through to return 0.
		if(accion==7)
		{
			if(tick<20)
			{
				int[] resources = getRedstoneArray(tipocargador);
				int resourcesSize = resources.length;

				if(tick<resourcesSize)
				{
					return resources[tick];
				}
				else
				{
					return resources[resourcesSize-1];
				}
			}
		}
		// The waiting action written by func_77663_a when no transfer happened; it shows the plain
		// model of the current magazine block, e.g. tipocargador 3 gives 60, "_CG".
		if(accion==10)
		{
			return tipocargador*20;	
		}

		return 0;
				
	}

	/**
	 * Per-tick handler that acts only for the selected stack where worldIn.field_72995_K is false.
	 * While accion is 0 it turns the extraer and reemplazar request flags into a sacarMunicion
	 * call; on success sacarMunicion writes accion, limite and ciclos itself, so the local accion
	 * changes only steer the checks that follow. If no call succeeded, action 10 with a 20-step
	 * window is written instead. When the stapp tag is true it plays the reload sound for actions
	 * 3 and 4 with a magazine type above 0, then resets accion and both request flags.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected)
    {
		if(isSelected&!worldIn.field_72995_K)
		{
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");

			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			int municionmaxima = 0;
			int ltipocargadorantes;

			boolean stapp = util.getBooleantag(pistola, "stapp");

			if(accion==0)
			{
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");

				municion = util.getInttag(pistola, "municion");
				municionmaxima = util.getInttag(pistola, "municionmaxima");

				ltipocargadorantes  = util.getInttag(pistola, "tipocargadorcambio");

				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				// extraer is raised by onEntitySwing. With rounds loaded this unloads (mode 2);
				// with an empty cylinder it loads instead (mode 3).
				if(accion==0&extraer)
				{
					if(municion>0)
					{
						if(sacarMunicion(playerIn,pistola,2))
						{
							accion=2;
						}
						else
						{
							perderTiempo = true;
						}
					}
					else
					{
						if(sacarMunicion(playerIn,pistola,3))
						{
							accion=3;
						}
						else
						{
							perderTiempo = true;
						}
					}
				}

				// reemplazar is raised by func_77615_a when the rounds drop below 1. This check is
				// skipped when the extraer request already succeeded, because accion is then no
				// longer 0.
				if(accion==0&reemplazar)
				{
					if(sacarMunicion(playerIn,pistola,3))
					{
						accion=3;
					}
					else
					{
						perderTiempo = true;
					}
				}

				// Reached only when every request made in this pass failed; a later success in the
				// same pass would have moved accion away from 0.
				if(accion==0&perderTiempo)
				{
					accion = 10;//perderTiempo
					util.setInttag(pistola, "accion",accion);
					int tipocargador1rt = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite",20);
					util.setInttag(pistola, "ciclos",20);						
				}
			}

			// stapp marks the end of an animation. Clearing extraer and reemplazar together with
			// accion means a failed request is not retried until one of them is set again.
			if(stapp)
			{
				switch(accion)
				{				
					default:
					break;
					case 4:
					case 3:
					{
						tipocargador = util.getInttag(pistola, "tipocargador");
						if(tipocargador>0)
						{
							worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
						}
					}
					break;
				}

				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "reemplazar", false);
			}
		}
	}

	/**
	 * Moves .45 rounds between the gun's tags and the entity's stored inventory, and returns
	 * whether anything moved. Mode 2 (only with municion above 0) pours the loaded rounds back
	 * into existing stacks of the loaded type, each filled up to 64, then into the last empty slot
	 * found. Mode 3 (only with municion below 1) pulls rounds of the current type, or of the first
	 * type that has stock, until municionmaxima. The inventory and animation tags are written only
	 * when hayUnCambio ends true. Non-living entities get false at once.
	 */
	public static boolean sacarMunicion(Entity playerIn,ItemStack pistola00,int accion)
	{
		boolean funciono = false;
		@SuppressWarnings("unused") 
		int tipocargador01 = util.getInttag(pistola00, "tipocargador");

		EntityLivingBase shootingEntity;
		if(playerIn instanceof EntityLivingBase)
		{
			shootingEntity = (EntityLivingBase) playerIn;
		}
		else
		{
			return false;
		}

		ItemStack chestItem = shootingEntity.func_71124_b(3);//GET EQUIPAMENTO ALMACENADO, PECHERA
		int inventarioSize = 0;

		// Worked range: with a 40-entry array, a player whose chest item has pockets is scanned
		// over indexes 6 to 35, and a non-player without one over 0 to 39.
		ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
		int ghostInventorySize = ghostInventory.length;//GET TAMA—O DE LA MOCHILA//
		if(playerIn instanceof EntityPlayer)  //SI ES PLAYER QUITARLE LOS ESPACIOS
		{
			ghostInventorySize = ghostInventorySize - 4;
		}

		//Bolsillos para que no se meta munici—n ahi
		int startFrom = 0;
		// A positive count from armasDisparables.tieneBolsillos moves the scan start to 6, so
		// entries 0 to 5 are never read or filled here.
		if(chestItem!=null){
		inventarioSize = armasDisparables.tieneBolsillos(chestItem);

			if(inventarioSize>0)//UBICAR LOS BOLSILLOS EN LAARMADURA
			{
				startFrom = 6;
			}
		}

		// After the scan P holds the first empty index and U the last; the unload branches put
		// leftover rounds into U.
		int espacioVacioU = -1;//U
		int espacioVacioP = -1;//P
		int municionLista = -1;//PRIMERA MUNICION ENCONTRADA

		Item[] municionesAdmitidas = getMunicionesAdmitidas();


		// Indexes of matching stacks for types 1, 2 and 3, in the order of getMunicionesAdmitidas.
		ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();//LISTA DE MUNICION//
		ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();//LISTA DE MUNICION//
		ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();//LISTA DE MUNICION//

		boolean breakTheLoop = false;//BUCLE//

			for(int i = startFrom; i<ghostInventorySize; i++)
			{
				ItemStack ghostItemStack = ghostInventory[i];//ITEMSTACK//
				Item ghostItem = null;

				if(ghostItemStack==null)//SI ES NULL//
				{
					if(espacioVacioP<0)
					{
						espacioVacioP=i;
					}
					
					espacioVacioU=i;
				}
				else
				{
					ghostItem = ghostItemStack.func_77973_b();

					for(int pc = 0; pc<municionesAdmitidas.length;pc++)
					{
						Item mpc = municionesAdmitidas[pc];
						
						// The null test keeps an empty entry of the ammo list from matching an
						// empty slot's item.
						if(mpc!=null&&ghostItem==mpc)//SI SON IGUALES//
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
							}
							if(municionLista<0)//SI NO EXISTE MUNICION ANTES
							{
								municionLista = i;
							}
						}
					}
				}
				
				if(breakTheLoop)
				{
					i = ghostInventorySize;
				}
			}
		// Totals per ammo type, used to decide whether a type has stock. Every listed index came
		// from a non-null stack, so these sums read no null entry.
		int stackSize1=0;
			for(int m = 0; m<municionListaT1.size();m++)
			{
				stackSize1=stackSize1+ghostInventory[municionListaT1.get(m)].field_77994_a;
			}
		int stackSize2=0;
			for(int m = 0; m<municionListaT2.size();m++)
			{
				stackSize2=stackSize2+ghostInventory[municionListaT2.get(m)].field_77994_a;
			}
		int stackSize3=0;
			for(int m = 0; m<municionListaT3.size();m++)
			{
				stackSize3=stackSize3+ghostInventory[municionListaT3.get(m)].field_77994_a;
			}

		int municion = util.getInttag(pistola00, "municion");
		int municionmaxima = util.getInttag(pistola00, "municionmaxima");
		int tipomunicion = util.getInttag(pistola00, "tipomunicion");

		int stackSizeX = 0;
		// municionX is the count still to be placed back into the inventory.
		int municionX = municion;

		ItemStack municionStackX = null;
		boolean hayUnCambio = false;
		// Worked unload: municion 6 with type 1 stacks of 60 and 10. The first stack goes to 66,
		// is capped at 64 and leaves 2; the second goes from 10 to 12 and leaves 0. Stacks already
		// at 64 are skipped by the stackSizeX<64 test.
		if(accion==2&municion>0)
		{
			switch(tipomunicion)
			{
				case 1:
					if(stackSize1>0)
					{
						for(int m = 0; m<municionListaT1.size();m++)
						{
							municionStackX = ghostInventory[municionListaT1.get(m)];
							if(municionStackX!=null)
							{
								stackSizeX = municionStackX.field_77994_a;
								if(municionX>0&stackSizeX<64)
								{
									stackSizeX = stackSizeX+municionX;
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
					// Leftover rounds become one new stack of municionesAdmitidas[tipomunicion-1]
					// with damage 0 in the last empty slot; the municionX<65 bound keeps that
					// stack at 64 or fewer.
					if(municionX>0&municionX<65&espacioVacioU>-1)
					{
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX = 0;
						hayUnCambio = true;
					}
					// Rounds still left mean they had nowhere to go, so hayUnCambio is cleared and
					// neither the inventory nor the gun's tags are written.
					if(municionX>0)
					{
						hayUnCambio = false;
					}
				break;
				
				// Same procedure as type 1, over the type 2 index list.
				case 2:
					if(stackSize2>0)
					{
						for(int m = 0; m<municionListaT2.size();m++)
						{
							municionStackX = ghostInventory[municionListaT2.get(m)];
							if(municionStackX!=null)
							{
								stackSizeX = municionStackX.field_77994_a;
								if(municionX>0&stackSizeX<64)
								{
									stackSizeX = stackSizeX+municionX;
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
					if(municionX>0&municionX<65&espacioVacioU>-1)
					{
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX>0)
					{
						hayUnCambio = false;
					}
				break;
				
				// Same procedure as type 1, over the type 3 index list.
				case 3:
					if(stackSize3>0)
					{
						for(int m = 0; m<municionListaT3.size();m++)
						{
							municionStackX = ghostInventory[municionListaT3.get(m)];
							if(municionStackX!=null)
							{
								stackSizeX = municionStackX.field_77994_a;
								if(municionX>0&stackSizeX<64)
								{
									stackSizeX = stackSizeX+municionX;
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
					if(municionX>0&municionX<65&espacioVacioU>-1)
					{
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX>0)
					{
						hayUnCambio = false;
					}
				break;
			}
			
			// A completed unload empties the gun and starts action 2 with ciclos 8 and limite 17.
			// With ciclos 8 the tick that getModel passes stays below 10, so every frame of this
			// animation comes from getResourcesArraySacar.
			if(hayUnCambio)
			{
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion",0);
				util.setInttag(pistola00, "accion", 2);
				util.setInttag(pistola00, "ciclos",8);
				util.setInttag(pistola00, "limite",17);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity,ghostInventory);
			}
		}
		// municion<1 means a partly loaded cylinder is never topped up here; it must be emptied
		// first.
		if(accion==3&municion<1)
		{
			//meter balas al arma
			int municionDisponible = 0;

			switch(tipomunicion)
			{
				case 1:
					municionDisponible = stackSize1;
				break;		
				case 2:
					municionDisponible = stackSize2;
				break;			
				case 3:
					municionDisponible = stackSize3;
				break;
			}

			// No stock of the loaded type: falls back to the first of types 1, 2, 3 that has any.
			// If none has stock, tipomunicion is written back unchanged and municionDisponible
			// stays 0, so nothing moves.
			if(municionDisponible<1)//NO HAY DE LOS DE ANTES
			{
				if(stackSize1>0)
				{
					municionDisponible = stackSize1;
					tipomunicion = 1;
				}
				else if(stackSize2>0)
				{
					municionDisponible = stackSize2;
					tipomunicion = 2;
				}
				else if(stackSize3>0)
				{
					municionDisponible = stackSize3;
					tipomunicion = 3;
				}
				util.setInttag(pistola00, "tipomunicion", tipomunicion);
			}

			// Worked load: municionmaxima 6 with type 1 stacks of 4 and 10. The first stack is
			// used up (municion 4, slot set to null); the second pushes municion to 14, so it
			// keeps 8 and municion is capped at 6. Later stacks fail the municion<municionmaxima
			// test.
			if(municionDisponible>0)
			{
				switch(tipomunicion)
				{
					case 1:
					for(int m = 0; m<municionListaT1.size();m++)
					{
						municionStackX = ghostInventory[municionListaT1.get(m)];
						if(municionStackX!=null)
						{
							stackSizeX = municionStackX.field_77994_a;
							if(municion<municionmaxima)
							{
								municion = municion+stackSizeX;
								if(municion>municionmaxima)
								{
									stackSizeX = municion-municionmaxima;
									municion = municionmaxima;
								}
								else
								{
									stackSizeX=0;
								}

								if(stackSizeX<1)
								{
									ghostInventory[municionListaT1.get(m)] = null;
								}
								else
								{
									municionStackX.field_77994_a = stackSizeX;
									ghostInventory[municionListaT1.get(m)] = municionStackX;
								}

								hayUnCambio = true;
							}
						}
					}
				break;		
					
				case 2:
					for(int m = 0; m<municionListaT2.size();m++)
					{
						municionStackX = ghostInventory[municionListaT2.get(m)];
						if(municionStackX!=null)
						{
							stackSizeX = municionStackX.field_77994_a;
							if(municion<municionmaxima)
							{
								municion = municion+stackSizeX;
								if(municion>municionmaxima)
								{
									stackSizeX = municion-municionmaxima;
									municion = municionmaxima;
								}
								else
								{
									stackSizeX=0;
								}

								if(stackSizeX<1)
								{
									ghostInventory[municionListaT2.get(m)] = null;
								}
								else
								{
									municionStackX.field_77994_a = stackSizeX;
									ghostInventory[municionListaT2.get(m)] = municionStackX;
								}

								hayUnCambio = true;									
							}
						}
					}
				break;			
					
				case 3:
					for(int m = 0; m<municionListaT3.size();m++)
					{
						municionStackX = ghostInventory[municionListaT3.get(m)];
						if(municionStackX!=null)
						{
							stackSizeX = municionStackX.field_77994_a;
							if(municion<municionmaxima)
							{
								municion = municion+stackSizeX;
								if(municion>municionmaxima)
								{
									stackSizeX = municion-municionmaxima;
									municion = municionmaxima;
								}
								else
								{
									stackSizeX=0;
								}

								if(stackSizeX<1)
								{
									ghostInventory[municionListaT3.get(m)] = null;
								}
								else
								{
									municionStackX.field_77994_a = stackSizeX;
									ghostInventory[municionListaT3.get(m)] = municionStackX;
								}

								hayUnCambio = true;									
							}
						}
					}
				break;
				}
			}

		// limite 8*municion-1 gives one 8-tick reload cycle per round: 6 rounds give limite 47,
		// and getModel sends "stapp" when the counter reaches 47.
		if(hayUnCambio)
		{
			util.setInttag(pistola00, "tipocargador", 0);
			util.setInttag(pistola00, "municion", municion);
			util.setInttag(pistola00, "accion",3);
			util.setInttag(pistola00, "limite",(8*(municion))-1);
			util.setInttag(pistola00, "ciclos",8);
			funciono = true;
			util.escribirInventarioToNBT(shootingEntity,ghostInventory);
		}
		}
		return funciono;
	}

	/**
	 * Scans the same range as sacarMunicion for a suspensionderedstoneActivada. On a match it puts
	 * a new single stack of Items.field_151069_bo in that slot, sets lmunicion to 5000, starts
	 * action 7 with limite and ciclos 20, and writes the inventory back. Returns false when there
	 * is no match or the entity is not living.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn,ItemStack pistola00)
	{
		boolean funciono = false;

		EntityLivingBase shootingEntity;
		if(playerIn instanceof EntityLivingBase)
		{
			shootingEntity = (EntityLivingBase) playerIn;
		}
		else
		{
			return false;
		}

		ItemStack chestItem = shootingEntity.func_71124_b(3);//GET EQUIPAMENTO ALMACENADO, PECHERA
		int inventarioSize = 0;

		ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
		int ghostInventorySize = ghostInventory.length;//GET TAMA—O DE LA MOCHILA//
		if(playerIn instanceof EntityPlayer)  //SI ES PLAYER QUITARLE LOS ESPACIOS
		{
			ghostInventorySize = ghostInventorySize - 4;
		}

		//Bolsillos para que no se meta munici—n ahi
		int startFrom = 0;
		if(chestItem!=null){
		inventarioSize = armasDisparables.tieneBolsillos(chestItem);

			if(inventarioSize>0)//UBICAR LOS BOLSILLOS EN LAARMADURA
			{
				startFrom = 6;
			}
		}

		int suspencioRedS = -1;
		boolean breakTheLoop = false;//BUCLE//

			for(int i = startFrom; i<ghostInventorySize; i++)
			{
				ItemStack ghostItemStack = ghostInventory[i];//ITEMSTACK//
				Item ghostItem = null;

				if(ghostItemStack!=null)//SI NO ES NULL//
				{
					ghostItem = ghostItemStack.func_77973_b();

					if(ghostItem==TaldaTroItems.suspensionderedstoneActivada)
					{
						suspencioRedS = i;
						breakTheLoop = true;
					}
				}
				
				if(breakTheLoop)
				{
					// Pushing i to the bound ends the loop after the first match, so the earliest
					// slot is the one used.
					i = ghostInventorySize;
				}
			}

		ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);

		ItemStack cargadorenelArma = null;

		if(suspencioRedS>-1)
		{
			util.setInttag(pistola00, "lmunicion",5000);
			util.setInttag(pistola00, "accion",7);//cargar redstone
			util.setInttag(pistola00, "limite",20);
			util.setInttag(pistola00, "ciclos",20);
				
			
			ghostInventory[suspencioRedS] = botellaVacia;
			funciono = true;
			util.escribirInventarioToNBT(shootingEntity,ghostInventory);
		}

		return funciono;
	}

	/**
	 * Client-only choice of the model to draw. While idle with rounds loaded, the fire mode and
	 * the use tick pick muzzle-flash frames; during an action the NotificationMercenaria counter
	 * drives getTextura instead. The frame number then picks a path under base, and a number with
	 * no case keeps the fusilMark2Lancer location created first.
	 */
	@SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
    {
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC","inventory");
        
        final int seemore=1000;
        int tick = seemore-useRemaining;
        // tick is 1000 minus useRemaining; a value above 999 (useRemaining 0 gives 1000) is folded
        // back to 0.
        if(tick>999)
        {
        	tick=0;
        }

        int texturajson=0;

        boolean enable = true;
        int tipocargador =util.getInttag(pistola,"tipocargador");
        int tipodisparo = util.getInttag(pistola,"tipodisparo");
        int municion = util.getInttag(pistola,"municion");
        int tipocargadorcambio = util.getInttag(pistola,"tipocargadorcambio");
        int accion = util.getInttag(pistola,"accion");

        texturajson=0;
        // Idle frames by fire mode. Mode 0: frame 1 ("_SC_disparo") on ticks 1 to 3 and 21
        // ("_CC_disparo") on ticks 4 to 6. Mode 1: frame 1 on ticks 1, 3 and 5 while tick <
        // municion*2, e.g. 2 rounds flash on ticks 1 and 3. Mode 2: frame 1 on even ticks up to
        // municion*2, e.g. 3 rounds flash on ticks 2, 4 and 6.
        if(accion<1&municion>0)
        {
            switch(tipodisparo)
            {
                case 0://Disparo Normal
                {
                    switch(tick)
                    {
                        case 1:
                        	texturajson=1;
                        break;
                        case 2:
                        	texturajson=1;
                        break;
                        case 3:
                        	texturajson=1;
                        break;
                        case 4:
                        	texturajson=21;
                        break;
                        case 5:
                        	texturajson=21;
                        break;
                        case 6:
                        	texturajson=21;
                        break;
                        case 7:
                        	texturajson=0;
                        break;
                        default:
                        	texturajson=0;
                        break;
                    }
                }
                break;
                case 1://Disparo Triple
                	if(tick<municion*2)
                	{
                		switch(tick)
                		{
	                		default:
	                			texturajson=0;
	                		break;
	                		case 1:
	                		case 3:
	                		case 5:
	                			texturajson=1;
	                		break;
                		}
                	}
                	else
                	{
                		texturajson=0;
                	}
                break;
                case 2://Disparo Jaja
                	if(tick<(municion*2)+1)
                	{
                		if(tick!=0&tick%2==0)
                		{
                			texturajson=1;
                		}
                		else
                		{
                			texturajson=0;
                		}
                	}
                	else
                	{
                		texturajson=0;
                	}
                break;
            }
        }

        if(accion>0)
        {
        	int limite = util.getInttag(pistola, "limite");
        	int ciclos = util.getInttag(pistola, "ciclos");

        	// This method only reads and resets the counter; a negative value or one past limite+1
        	// starts the animation again from 0.
        	int conteo100 = NotificationMercenaria.getconteo100();

        	if(conteo100<0)
        	{
        		NotificationMercenaria.setconteo100Zero();
        		conteo100 = 0;
        	}

        	if(conteo100>(limite+1))
        	{
        		NotificationMercenaria.setconteo100Zero();
        		conteo100 = 0;
        	}

        	// conteo101 is the step inside the current cycle, except that a counter equal to
        	// ciclos keeps ciclos instead of 0. With ciclos 8: 7 gives 7, 8 gives 8, 9 gives 1 and
        	// 16 gives 0.
        	int conteo101 = conteo100%ciclos;
        	if(conteo100==ciclos)
        	{
        		conteo101 = ciclos;
        	}

        	texturajson=0;
         	texturajson=getTextura(accion, conteo101,conteo100,pistola,playerIn);

         	// al terminar la animacion se avisa al servidor
         	if(conteo100==limite)
         	{
         		// func_77663_a resets the action only when the stapp tag is true, and this send
         		// when the counter equals limite is the one place in the class that signals the
         		// end of an animation.
         		Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
         	}
        }

        // Frames use blocks of 20 per magazine type: +0 plain, +1 and +2 shot, +3 to +7 action
        // steps, +11 and +12 cutting, +13 to +17 redstone loading. Block 0 maps every value from 2
        // to 7 onto the single "_SC_A00" model, and 8, 9, 10, 18 and 19 onto "_SC".
        switch(texturajson)
        {
			case 0:
				//Standar
				modelresourcelocation = new ModelResourceLocation(base+"_SC","inventory");
			break;
			case 1:
				//Disparo
				modelresourcelocation = new ModelResourceLocation(base+"_SC_disparo","inventory");
			break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				//Quitar Cargar
			modelresourcelocation = new ModelResourceLocation(base+"_SC_A00","inventory");
			break;
			case 8:
			case 9:
			case 10:
				modelresourcelocation = new ModelResourceLocation(base+"_SC","inventory");
			break;
			case 11:
				//stackSizeDown
				modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo","inventory");

			break;
			case 12:
				//stackSizeUp
				modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01","inventory");
			break;
			case 13:
				//Quitar Cargador Laser
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00","inventory");
			break;
			case 14:
				//cuado pone el cargador
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01","inventory");
			break;
			case 15:
				//Descargar
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02","inventory");
			break;
			case 16:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03","inventory");
			break;
			case 17:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04","inventory");
			break;
			case 18:
			case 19:
				modelresourcelocation = new ModelResourceLocation(base+"_SC","inventory");
			break;
			
			case 20:
				//Cargador Negro
				modelresourcelocation = new ModelResourceLocation(base+"_CC","inventory");
			break;
			case 21:
				//Cargador Negro Disparo
				modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo","inventory");
			break;
			case 22:
				modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01","inventory");
			break;
			case 23:
				//Quitar Cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CC_A00","inventory");				
			break;
			case 24:
				//cuando REStACA EL CARGADOR
				modelresourcelocation = new ModelResourceLocation(base+"_CC_A01","inventory");
			break;
			case 25:
				//Descarga
				modelresourcelocation = new ModelResourceLocation(base+"_CC_A02","inventory");				
			break;
			case 26:
				modelresourcelocation = new ModelResourceLocation(base+"_CC_A03","inventory");
			break;
			case 27:
				//cuado pone el cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CC_A04","inventory");
			break;

			case 31:
				modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo","inventory");
			break;
			case 32:
				modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01","inventory");
			break;
			case 33:
				//Quitar Cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00","inventory");
			break;
			case 34:
				//cuado pone el cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01","inventory");
			break;
			case 35:
				//Descargar
				modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02","inventory");
			break;
			case 36:
				modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03","inventory");
			break;
			case 37:
				modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04","inventory");
			break;
			
			
			case 40:
				//Cargador Rojo
				modelresourcelocation = new ModelResourceLocation(base+"_CL","inventory");
			break;
			case 41:
				//Cargador Rojo Disparo
				modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo","inventory");
			break;
			case 42:
				modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01","inventory");
			break;
			case 43:
				//Quitar Cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CL_A00","inventory");				
			break;
			case 44:
				//cuando REStACA EL CARGADOR
				modelresourcelocation = new ModelResourceLocation(base+"_CL_A01","inventory");
			break;
			case 45:
				modelresourcelocation = new ModelResourceLocation(base+"_CL_A02","inventory");				
			break;
			case 46:
				//Descarga
				modelresourcelocation = new ModelResourceLocation(base+"_CL_A03","inventory");
			break;
			case 47:
				//cuado pone el cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CL_A04","inventory");
			break;

			case 51:
				modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo","inventory");
			break;
			case 52:
				modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01","inventory");
			break;
			case 53:
				//Quitar Cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00","inventory");
			break;
			case 54:
				//cuado pone el cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01","inventory");
			break;
			case 55:
				modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02","inventory");
			break;
			case 56:
				//Descargar
				modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03","inventory");
			break;
			case 57:
				modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04","inventory");
			break;
			
			
			
			case 60:
				//Cargador Dorado
				modelresourcelocation = new ModelResourceLocation(base+"_CG","inventory");
			break;
			case 61:
				//Cargador Dorado Disparo
				modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo","inventory");
			break;
			case 62:
				modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01","inventory");
			break;
			case 63:
				//Quitar Cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CG_A00","inventory");				
			break;
			case 64:
				//cuando REStACA EL CARGADOR
				modelresourcelocation = new ModelResourceLocation(base+"_CG_A01","inventory");
			break;
			case 65:
								modelresourcelocation = new ModelResourceLocation(base+"_CG_A02","inventory");				
			break;
			case 66:
				//Descarga
				modelresourcelocation = new ModelResourceLocation(base+"_CG_A03","inventory");
			break;
			case 67:
				//cuado pone el cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CG_A04","inventory");
			break;

			case 71:
				modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo","inventory");
			break;
			case 72:
				modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01","inventory");
			break;
			case 73:
				//Quitar Cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00","inventory");
			break;
			case 74:
				//cuado pone el cargador
				modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01","inventory");
			break;
			case 75:
				//Descargar
				modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02","inventory");
			break;
			case 76:
				modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03","inventory");
			break;
			case 77:
				modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04","inventory");
			break;

		
        }
        
        return modelresourcelocation;
       
    }
	
	/**
	 * Runs intialize if needed, sets extraer when shootingEntity.func_70093_af() is true, and
	 * always passes the swing to util.fantasmaLeftClick. func_77663_a turns extraer into an unload
	 * or load on its next pass. Returns false on every call.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
	{
		World worldIn = shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado)
		{
			intialize(pistola);
		}

		if(shootingEntity.func_70093_af())
		{
			util.setBooleantag(pistola, "extraer", true);
		}

		util.fantasmaLeftClick(shootingEntity, pistola);
		return false;
	}

	/**
	 * Spawns one bala45acp_entity, only where worldIn.field_72995_K is false. Spread comes from
	 * tipodisparo (0 gives 1, 1 gives 3, 2 gives 8, any other value 10); base damage and increment
	 * come from tipomunicion, and any type outside 1 to 3 gives zero damage and zero affected
	 * entities. R is a random 0 to 19 plus EnchantmentHelper.func_77517_e; above 14 the shot is
	 * critical, with doubled base damage and 3 affected entities.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn)
	{
		if(!worldIn.field_72995_K)
		{
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			int R = (int)(Math.random() * 20) + spell1;

			int cantDeEntidadesAfectadas = 1;

			float damageM=0;// MinValue
			float damageI=0;// IncValue

			float precision = 10.0F;
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[]ignorar = util.getIntArraytag(pistola, "ignorar");

			switch(tipodisparo)
			{
				case 0:
					precision = 1F;
				break;
				case 1:
					precision = 3F;
				break;
				case 2:
					precision = 8F;
				break;
			}


			bala45acp_entity bala45cal = new bala45acp_entity(worldIn, playerIn, 10.0F, precision);

			switch(tipomunicion)
			{
				default:
					damageM=0;// MinValue
					damageI=0;// IncValue
					cantDeEntidadesAfectadas = 0;
				break;
				case 1:
					damageM=4.5F;// MinValue
					damageI=2.5F;// IncValue
					cantDeEntidadesAfectadas = 1;
				break;
				case 2:
					damageM=7F;// MinValue
					damageI=2.5F;// IncValue
					cantDeEntidadesAfectadas = 1;
				break;
				case 3:
					damageM=6F;// MinValue
					damageI=2.5F;// IncValue
					cantDeEntidadesAfectadas = 1;
				break;	
			}

			bala45cal.setPrecision(precision);

			bala45cal.setDamage(damageM);
			bala45cal.setDamageI(damageI);
			bala45cal.setCantDamage(cantDeEntidadesAfectadas);

			bala45cal.setIgnorar(ignorar);

			if(R>14)//Critico
			{
				bala45cal.setIsCritical(true);
				bala45cal.setDamage(bala45cal.getDamage()*2);
				bala45cal.setCantDamage(3);
			}

			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola); //Power
			if(spell>0)
			{
				// Example: type 2 ammo, a critical roll and level 2 here: 7 doubled to 14, then 14
				// + 2*0.5 + 0.5 = 15.5.
				bala45cal.setDamage(bala45cal.getDamage()+(spell*0.5F)+0.5F);
			}

			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);//Punch
			if(spell>0)
			{
				bala45cal.setKnockbackStrength(spell); 
			}

			// Both knockback checks call setKnockbackStrength, so a nonzero level here replaces
			// the one set just above.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);//Knockback
			if(spell>0)
			{
				bala45cal.setKnockbackStrength(spell); 
			}

			// Fire is set only for tipomunicion 2; the two checks set the same flag, so a level on
			// either one is enough.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola);//FireAspect
			if(tipomunicion==2&spell>0)
			{
				bala45cal.setIsOnFire(true);
			}

			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola);//Flame
			if(tipomunicion==2&spell>0)
			{
				bala45cal.setIsOnFire(true);
			}

			worldIn.func_72956_a(playerIn, soundDisparo00, 1.6F, 1.6F);
			worldIn.func_72838_d(bala45cal);
		}
	}

	/**
	 * Hits the first entity returned by util.getAquienLeEstoyApuntando when both it and the
	 * shooter are living. It deals 0.25 through DamageSource.func_76358_a, lowers health by a
	 * further 0.25 directly and sets target.field_70172_ad to 0. Every fifth render tick it plays
	 * the cutting sound, louder on a hit, and rewrites the cortando tag and resourcesArray only
	 * when the hit state differs from the stored one. Returns whether a target was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola)
	{
		boolean cortando = false;
		boolean scortando = util.getBooleantag(pistola, "cortando");

		float targethealt = 0;
		float targetMaxhealt = 0;

		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity,2,3);
		EntityLivingBase target = null;
		// & binds tighter than &&, so both instanceof tests run only after size()>0 passes.
		if(entidades.size()>0&&entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase)
		{
			cortando = true;

			target = (EntityLivingBase) entidades.get(0);
			targethealt = target.func_110143_aJ();
			targetMaxhealt = target.func_110138_aP();

			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);

			float damageM=0.25F;// MinValue
			float damageI=0.25F;// IncValue

			target.func_70097_a(damagesourceX, damageM);
			target.func_70606_j(target.func_110143_aJ() - damageI);
			target.field_70172_ad = 0;

			// Uses the health read before this hit; a target at 20 still passes, and then
			// func_70110_aj is called and its three motion fields are set to 0.
			if(targethealt<20.1)
			{
				target.func_70110_aj();
				target.field_70159_w = 0D;
				target.field_70181_x = 0D;
				target.field_70179_y = 0D;
			}
		}

		if(tickHandlerArmas.getRenderTick()%5==0)
		{
			if(cortando)
			{
				worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);
				// scortando is the stored state from before this call. Example: tipocargador 1
				// starting to cut stores [32] and sets cortando.
				if(!scortando)
				{
					int tipocargador = util.getInttag(pistola, "tipocargador");
					int[] array =  
						{12+(tipocargador*20)};
					//setear array
					util.setIntArraytag(pistola, "resourcesArray", array);

					util.setBooleantag(pistola, "cortando", true);
				}
			}
			else
			{
				worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);

				if(scortando)
				{
					int tipocargador = util.getInttag(pistola, "tipocargador");
					int[] array =  
						{11+(tipocargador*20)};
					//setear array
					util.setIntArraytag(pistola, "resourcesArray", array);

					util.setBooleantag(pistola, "cortando", false);
				}
			}
		}
		return cortando;
	}

	/**
	 * tick is 1000 minus count, so count 996 is tick 4. Shots need rounds, enable true and accion
	 * at most 2; otherwise the player's func_71034_by is called. Mode 0 fires on tick 4; mode 1 on
	 * ticks 1, 3 and 5 while tick < municion*2; mode 2 on each even tick from 2 up to municion*2.
	 * No rounds are removed here: func_77615_a subtracts them on release from the tick reached.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count)
	{
		World worldIn = playerIn.func_130014_f_();

		final int seemore=1000;
        int tick = seemore-count;
        final int ciclo = 8;

        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");

        boolean enable = util.getBooleantag(pistola, "enable");

        int accion = util.getInttag(pistola, "accion");
        if(accion>2)
        {
        	enable = false;
        }

        if(municion>0&enable)
        {
	        switch(tipodisparo)
	        {
		        case 0x0://disparo normal
		        	if(tick==4)
		        	{
		        		disparo(pistola, playerIn, worldIn);
		        	}
		        break;
		        case 0x1://disparo triple
		        	if(tick<municion*2)
		        	{
		        		switch(tick)
				        {
					        default:
					        	
					        break;
					        case 1:
					        case 3:
					        case 5:
					        	disparo(pistola, playerIn, worldIn);
					        break;
				        }
		        	}
		        break;
		        case 0x2://disparo continuo
		        	{
			        	if(tick!=0&tick%2==0&(tick<municion*2+1))
			        	{
			        		if(tick%2==0)
			        		{
			        			disparo(pistola, playerIn, worldIn);
			        		}
			        	}
		        	}
		        break;
	        }
        }
        else
        {
        	playerIn.func_71034_by();
        }
		
	}


    /**
     * Called when the player stops using an Item (stops holding the right mouse button).
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
        final int seemore=1000;
        int tick = seemore-timeLeft;
        final int ciclo = 8;
        
        // All accounting runs only where worldIn.field_72995_K is false.
        if (!worldIn.field_72995_K)
        {
        	int municion = util.getInttag(pistola, "municion");
        	int tipocargador = util.getInttag(pistola, "tipocargador");
    		int tipodisparo = util.getInttag(pistola, "tipodisparo");

    		util.fantasmaRigthClick(playerIn, pistola);
    		
    		boolean enable = util.getBooleantag(pistola, "enable");
    		
    		// The early return also skips the final reset, so enable stays false.
    		if(!enable)
    		{
    			return;
    		}

    		// el dummy se reemplaza por la pistola real con los mismos datos
    		boolean dummy = true;
    		// The held slot (inventory field_70461_c) receives a new single stack of
    		// armasDisparables.demeLaPistola(tipoDePistola) at the stored metadata, carrying this
    		// stack's tag compound. intialize stores tipoDePistola 5 and the stack's damage value
    		// in metadata.
    		if(dummy&&playerIn instanceof EntityPlayer)
    		{	
        		NBTTagCompound p00Compound = pistola.func_77978_p();
        		int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
        		int metadata = util.getInttag(pistola, "metadata");
        		ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1,metadata);
        		pistola01.func_77982_d(p00Compound);
        		int slot = ((EntityPlayer)playerIn).field_71071_by.field_70461_c;
        		((EntityPlayer)playerIn).field_71071_by.func_70299_a(slot, pistola01);
        	}

    		// Any accion above 1 (unload, load, redstone or wait) skips ammo accounting for this
    		// release.
    		int accion = util.getInttag(pistola, "accion");
            if(accion>1)
            {
            	enable = false;
            }

            if(enable)
            {
	    		boolean fap = false;
	    		if(municion>0)
	    		{
	    			// Rounds spent by tick reached. Mode 0: one when tick is above 4. Mode 1:
	    			// tick/2 below tick 6 (tick 4 gives 2), otherwise 3. Mode 2: tick/2 (tick 7
	    			// gives 3). The result is clamped at 0.
	    			switch(tipodisparo)
	    			{
	    				case 0: //Disparo Normal
	    					if(tick>4)
	    					{
	    						municion--;
	    					}
	    					else
	    					{
	    						fap = false;
	    					}
	    				break;
	    				case 1://Disparo triple
	    					if(tick<6)
	    					{
	    						municion = municion-(tick/2);
	    					}
	    					else
	    					{
	    						municion = municion - 3;	
	    					}
	    				break;
	    				case 2://Disparo Jaja
	    					municion = municion-(tick/2);
	    				break;
	    			}
	    			
	    			if(municion<0)
	    			{
	    				municion = 0;
	    			}
	    			util.setInttag(pistola, "municion", municion);
		    		util.setBooleantag(pistola, "enable", false);
		    		
	    			if(fap)
	    			{
	    				//hora de sacar un arma vacia
	    				util.setInttag(pistola, "accion", 1);
	    				util.setInttag(pistola, "ciclos", 8);
	    				util.setInttag(pistola, "limite", 8);
	    				}
	    		}
            }
    		//Infinity
    		if(municion<=1&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)
    		{
    			// With that enchantment above level 0 and at most 1 round left, the cylinder is
    			// refilled to municionmaxima. municion here is the value after deduction, or the
    			// unchanged tag value when accounting was skipped.
    			municion = util.getInttag(pistola, "municionmaxima");
    			util.setInttag(pistola, "municion", municion);
    		}
    		//recargar
    		if(municion<1)
    		{
    			// func_77663_a picks this flag up and calls sacarMunicion in load mode.
    			util.setBooleantag(pistola, "reemplazar", true);
    			
    		}
    		// enable is left true after each release that was not stopped by the early return.
    		util.setBooleantag(pistola, "enable", true);
        }
    }

    /**
     * When the player's inventory holds a suspensionderedstoneActivada, func_146026_a is called
     * for it, func_70441_a receives a single Items.field_151069_bo stack, lmunicion is set to 256
     * and true is returned. Otherwise nothing changes and false is returned.
     */
    public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola)
	{
    	Item suspension = TaldaTroItems.suspensionderedstoneActivada;
    	if(playerIn.field_71071_by.func_146028_b(suspension))
    	{
    		playerIn.field_71071_by.func_146026_a(suspension);
    		playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo,1,0));
    		util.setInttag(pistola, "lmunicion", 256);
    		return true;
    	}
    	else
    	{
    		return false;
    	}
	}

	/**
	 * Calls the release handler with timeLeft 0, so tick there is 1000: mode 0 takes one round,
	 * mode 1 takes three, and mode 2 takes 500, which is clamped to 0. enable is then set true.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
		if(!worldIn.field_72995_K)
		{
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
        return pistola;
    }

	/**
	 * The 1000 matches the seemore constant that onUsingTick, func_77615_a and getModel subtract
	 * from.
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
     * Unlike the click and swing paths, this runs intialize without checking inicializado, so
     * every tag is reseeded, including a new serial number.
     */
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
    	intialize(pistola);
    }
	
	
	/**
	 * Derives capacity and magazine type from the damage value in blocks of five: 1 to 5 give 6
	 * rounds and type 1, 6 to 10 give 12 and 2, 11 to 15 give 18 and 3, any other value 0 and 0.
	 * The position in the block sets the load: first empty with type 1, second full with type 1,
	 * third full with type 2, fourth full with type 3, fifth random 0 to mm-1 rounds with type 1
	 * or 2. Example: damage 9 gives 12 rounds, magazine 2, full with type 3.
	 */
	public static void intialize(ItemStack pistola)
	{
		int 
		mm=0,//municionmaxima;
		tc=0;//tipocargador

		switch(pistola.func_77960_j())
		{
			default:
				mm = 0;
				tc = 0;
			break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				mm = 6;
				tc = 1;
			break;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				mm = 12;
				tc = 2;
			break;
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				mm = 18;
				tc = 3;
			break;
		}

		int 
		m=0,//municion
		tm=0;//tipomunicion

		switch(pistola.func_77960_j())
		{
			// tm keeps its initial 0 here, a type for which disparo sets zero damage.
			default:
				m=0;
			break;
			case 1:
			case 6:
			case 11:
				m = 0;
				tm = 1;
			break;
			case 2:
			case 7:
			case 12:
				m = mm;
				tm = 1;
			break;
			case 3:
			case 8:
			case 13:
				m = mm;
				tm = 2;
			break;
			case 4:
			case 9:
			case 14:
				m = mm;
				tm = 3;
			break;
			case 5:
			case 10:
			case 15:
				// The int cast truncates, so mm 6 gives 0 to 5 rounds, and the type is 1 or 2,
				// never 3.
				m = (int) (Math.random()*mm);
				tm = (int) (Math.random()*2)+1;
			break;
		}

		util.setInttag(pistola, "municiondisponible", 0);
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

		// Parallel tags with an l prefix; in this class only lmunicion is written again later, by
		// the two redstone loaders.
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion",0);
		util.setInttag(pistola, "lmunicionmaxima",mm);
		util.setInttag(pistola, "ltipomunicion",tm);
		util.setInttag(pistola, "ltipomunicionmin",1);
		util.setInttag(pistola, "ltipomunicionmax",3);
		util.setInttag(pistola, "ltipocargador",tc);
		util.setInttag(pistola, "ltipocargadormin",0);
		util.setInttag(pistola, "ltipocargadormax",3);
		util.setInttag(pistola, "ltipocargadorcambio",0);
		util.setInttag(pistola, "ltipodisparo",2);
		util.setInttag(pistola, "ltipodisparomin",0);
		util.setInttag(pistola, "ltipodisparomax",2);

		//OTROS
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		// Resets the action state that getModel and func_77663_a read: idle action with a 20-step
		// window, enabled, no pending requests.
		util.setInttag(pistola, "accion", 0);
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar",false);
		util.setBooleantag(pistola, "inicializado",true);
		util.setBooleantag(pistola, "autoRefill", false);

		util.setBooleantag(pistola, "cortando",false);
		int[] array =  
			{0};
		//setear array
		util.setIntArraytag(pistola, "resourcesArray", array);
	
		int[] i = {-2};
		util.setIntArraytag(pistola, "ignorar", i);

		util.setInttag(pistola, "tipoDePistola",5);
	}

	public int func_77619_b()
    {
        return 1;
    }

	/**
	 * Adds four lines: the round count, the ammo name for tipomunicion 1 to 3 (an empty line for
	 * any other value), and two fixed usage texts.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack revolver, EntityPlayer playerIn, List list, boolean advanced)
	{
		int municion = util.getInttag(revolver, "municion");
		String lore = "municion"+"="+municion;
		String lore0 = "";
		String lore1 = "Shoots 45acp amunition";
		String lore2 = "Press LeftShift + LeftClick, release then Hold RigthClick to unload Munition";

		int tipomunicion = util.getInttag(revolver, "tipomunicion");
		
		switch(tipomunicion)
		{
			case 1:
				lore0 = "Standar "+" 45acp";
			break;
			case 2:
				lore0 = "RedStone"+" 45acp";
			break;
			case 3:
				lore0 = "Obsidian"+" 45acp";
			break;
		}

		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}

}
