/*
 * Runs a held rifle item built on ItemBow that keeps all of its state as tags on its ItemStack and
 * has a second, close-range mode that uses a redstone charge ('lmunicion'). On the server, the
 * per-tick update method reads the 'accion' code and the request flags 'extraer', 'reemplazar' and
 * 'stapp', and turns them into magazine swaps and redstone reloads; these edit the holder's
 * inventory through util.leerInventarioFromNBT and util.escribirInventarioToNBT. The use-tick and
 * release methods fire bullets and charge ammo. On the client, getModel turns 'accion', a frame
 * counter and the magazine type into a texture index and a model, and sends messages that start
 * the close-range mode or ask to end an animation. An action started by ponerUnCargador,
 * sacarElCargador or cargarSuspencionDeRedstone sets 'limite' and 'ciclos' to size its animation,
 * and the update method sets 'accion' back to 0 once the 'stapp' tag is set.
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
 * Item class for the rifle; every per-gun value lives in the stack's tags, so a single registered
 * instance serves all copies of the gun.
 */
public class fusilMark2Lancer_Dummy extends ItemBow
{

	public fusilMark2Lancer_Dummy()
	{
		// The same string is used for both the item name (with the modmercenario_ prefix) and the
		// GameRegistry registration, so changing it changes both identifiers.
		String name = "fusilMark2Lancer_Dummy" ;
		this.func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);

	}
	
	/**
	 * Model path prefix; getModel appends a suffix such as _SC, _CC, _CL or _CG plus a frame tag
	 * to build each model location.
	 */
	static String base = "modmercenario:fusilmark2lancer/fusilMarkLancer2";

	/**
	 * Sound ids played with worldIn.func_72956_a: soundUnload when a magazine comes out in the
	 * update method, soundReload when the 'stapp' tag is handled after actions 3 and 4.
	 */
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_unload";
	/**
	 * soundLReload is played when a redstone suspension is loaded, and soundLUnload holds the same
	 * string.
	 */
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = fusilMark2Lancer_Dummy.soundLReload;
	
	static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	
	/**
	 * soundLDisparo00 is played by disparoIzq every fifth render tick, louder while something is
	 * being cut.
	 */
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
	 * The index order is significant: ponerUnCargador treats index pc as ammo type pc+1, so the
	 * first entry is type 1, the second type 2 and the third type 3.
	 */
	public static Item[] getMunicionesAdmitidas()
	{
		Item municionesAdmitidas[] = new Item[3];
		municionesAdmitidas[0] = TaldaTroItems.bala55645mm_Standar;
		municionesAdmitidas[1] = TaldaTroItems.bala55645mm_Redstone;
		municionesAdmitidas[2] = TaldaTroItems.bala55645mm_Obsidiana;
		return municionesAdmitidas;   
	}
	
	/**
	 * ponerUnCargador only accepts inventory magazines whose 'tipocargador' tag equals one of
	 * these values, so with this single entry only type-3 magazines can be loaded.
	 */
	public static int[] getTiposDeCargadorAdmitidos()
	{
		int tiposDeCargadorAdmitidos[] = new int[1];
		tiposDeCargadorAdmitidos[0] = 3;
		return tiposDeCargadorAdmitidos;   
	}

	/**
	 * The argument is ignored; the same magazine item is returned for every type.
	 */
	public static Item getCargadorAdmitido(int tc)
	{
		Item cargador = TaldaTroItems.cargador55645;
		return cargador; 
	}
	
	/**
	 * Texture indices shown frame by frame while a magazine of type a comes out. Each type owns a
	 * band of 20 indices (type a starts at 20*a), and offsets 3 to 7 map to the A00 to A04 models
	 * in getModel. Any a other than 1 to 3 gets the first array.
	 */
	static int[] getResourcesArraySacar(int a)
	{
		int[] array = {3,3,3,4,5,5,6,7,7,7,7,7};
		switch(a)
		{
			default:{break;}
			case 1:{int[] array1 = {23,23,23,24,25,25,26,27,27,27,27,27}; array = array1;break;}
			case 2:{int[] array2 = {43,43,43,44,45,45,46,47,47,47,47,47}; array = array2;break;}
			case 3:{int[] array3 = {63,63,63,64,65,65,66,67,67,67,67,67}; array = array3;break;}
		}
		return array;
	}

	/**
	 * Frames for putting a magazine of type a in, running the unloading offsets backwards (7 down
	 * to 3). getTextura clamps the frame to the last entry, so the shorter default array simply
	 * holds its last frame longer.
	 */
	static int[] getResourcesArrayMeter(int a)
	{
		int[] array = {3,3,3,4,5,5,6,7,7,7};
		switch(a)
		{
			default:{break;}
			case 1:{int[] array4 = {27,27,27,26,25,25,24,23,23,23,23,23}; array = array4;break;}
			case 2:{int[] array5 = {47,47,47,46,45,45,44,43,43,43,43,43}; array = array5;break;}
			case 3:{int[] array6 = {67,67,67,66,65,65,64,63,63,63,63,63}; array = array6;break;}
		}
		return array;
	}

	/**
	 * Frames for the redstone reload animation: offsets 13 to 17 in the band of magazine type r,
	 * four frames each, for 20 frames in total, matching the LA00 to LA04 models in getModel.
	 */
	static int[] getRedstoneArray(int r)
	{
		int[] array = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
		switch(r)
		{
			default:{break;}
			case 1:{int[] array1 = {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37}; array = array1;break;}
			case 2:{int[] array2 = {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57}; array = array2;break;}
			case 3:{int[] array3 = {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77}; array = array3;break;}
		}
		return array;
	}

	
	/**
	 * Picks the texture index for animated actions from the frame number tick. For actions 2, 3
	 * and 4, frames 0 to 9 show the old magazine (type 'tipocargadorAntes') coming out and frames
	 * from 10 on show the new one going in. Example: 'tipocargadorAntes' 1 at tick 4 gives 25;
	 * 'tipocargador' 3 at tick 12 reads the meter array at index 2, giving 67. An action with no
	 * match here, or action 7 at tick 20 or more, returns 0.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola)
	{
		int tipocargador = util.getInttag(pistola,"tipocargador");
		int tipocargadorAntes = util.getInttag(pistola,"tipocargadorAntes");
		if(accion == 2 | accion == 3 | accion == 4)
		{
			if(tick<10)
			{
				int resources[] = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				// Frames past the end of the array repeat the last entry rather than going out of
				// bounds.
				if(tick<resourcesSize){return resources[tick];}else{return resources[resourcesSize-1];}
			}
			else if(tick>9)
			{
				int resources[] = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if((tick-10)<resourcesSize){return resources[tick-10];}else{return resources[resourcesSize-1];}
			}
		}
		if(accion == 5)
		{
			boolean cortando = util.getBooleantag(pistola,"cortando");
			// Close-range mode shows offset 12 while the 'cortando' tag is true and 11 otherwise,
			// inside the current magazine's band; for example type 2 cutting gives 52.
			if(cortando){return 12 + (tipocargador*20);}else{return 11 + (tipocargador*20);}
		}
		if(accion == 7)
		{
			if(tick<20)
			{
				int resources[] = getRedstoneArray(tipocargador);
				int resourcesSize = resources.length;
				if(tick<resourcesSize){return resources[tick];}else{return resources[resourcesSize-1];}
			}
		}
		if(accion == 10)
		{
			// Action 10, set when a requested swap found nothing to use, just shows the idle frame
			// of the current magazine for its 20-tick wait.
			return (tipocargador*20);
		}
		return 0;
	}
	
	/**
	 * Server-side per-tick handler that only works while the gun is the selected item. It runs at
	 * most one magazine request per tick while 'accion' is 0, handles the close-range states 9 and
	 * 5, and ends an animation once the 'stapp' tag is set. The local accion changes as each step
	 * succeeds, so each later block only runs if the earlier ones left it at the matching value.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected)
	{
		if(isSelected & !worldIn.field_72995_K)
		{
			util.getBooleantag(pistola,"enable");
			int accion = util.getInttag(pistola,"accion");

			// These are read from the tags only when accion is 0; in the other states they stay 0
			// until the stapp block reads the magazine type again.
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			
			boolean stapp = util.getBooleantag(pistola,"stapp");
			
			if (accion == 0)
			{
				tipocargador = util.getInttag(pistola,"tipocargador");
				tipodisparo = util.getInttag(pistola,"tipodisparo");
				municion = util.getInttag(pistola,"municion");
				util.getInttag(pistola,"tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola,"extraer");
				boolean reemplazar = util.getBooleantag(pistola,"reemplazar");
				boolean perderTiempo = false;

				if(accion == 0 & extraer)
				{
					// The magazine type was read once before either call, so when ponerUnCargador
					// fills an empty gun the next check still sees 0 and the magazine is not taken
					// straight back out.
					if(tipocargador==0)
					{
						boolean autoRefill = util.getBooleantag(pistola,"autoRefill");
						util.getInttag(pistola,"tipocargador");
						// With intercambiar true an empty magazine from the inventory may also be
						// loaded; on success the tags get accion 3 and a 20-tick animation.
						if(ponerUnCargador(playerIn, pistola, autoRefill, true,3)){accion = 3;}
						else{perderTiempo = true;}
					}
					if(tipocargador!=0)
					{
						// Read before sacarElCargador runs, because that call sets the gun's
						// magazine type to 0; the unload sound then depends on the old type.
						int tca2 = util.getInttag(pistola,"tipocargador");
						if(sacarElCargador(playerIn, pistola, 2)){accion = 2;if(tca2 > 0){worldIn.func_72956_a(playerIn,soundUnload, 0.8F, 0.8F);}}
						else{perderTiempo = true;}
					}
				}
				// Skipped if an extraer request already started an action this tick, since accion
				// is no longer 0.
				if(accion == 0 & reemplazar)
				{
					int tca2 = util.getInttag(pistola,"tipocargador");
					boolean autoRefill = util.getBooleantag(pistola,"autoRefill");
					// intercambiar false means the gun's own magazine is only replaced by a loaded
					// one; an empty one in the inventory is ignored while the gun still holds a
					// magazine.
					if(ponerUnCargador(playerIn, pistola, autoRefill, false,4))
					{
						if(tca2 > 0){worldIn.func_72956_a(playerIn,soundUnload, 0.8F, 0.8F);}
						accion = 4;
					}
					else{perderTiempo = true;}
				}
				// When a request found nothing to swap, action 10 is stored with a 20-tick limit,
				// so the request is cleared through the stapp path rather than retried every tick.
				if(accion == 0 & perderTiempo)
				{
					accion = 10;
					util.setInttag(pistola,"accion", accion);
					util.getInttag(pistola,"tipocargador");
					util.setInttag(pistola,"limite", 20);
					util.setInttag(pistola,"ciclos", 20);
				}
			}
			// State 9 comes from the client's accion=9 message when the left mouse button is
			// pressed. With redstone charge left, it cuts once and moves to state 5 with a 10-tick
			// cycle; with none left, it tries to load a redstone suspension instead, which moves
			// to state 7.
			if(accion == 9)
			{
				util.getInttag(pistola,"ltipocargador");
				util.getInttag(pistola,"ltipodisparo");
				int lmunicion = util.getInttag(pistola,"lmunicion");
				
				// The local accion becomes 5 here, so the block below also runs on this same tick.
				if(lmunicion > 0){disparoIzq(worldIn, playerIn, pistola);accion = 5;util.setInttag(pistola,"accion", accion);util.setInttag(pistola,"limite", 10);util.setInttag(pistola,"ciclos", 10);}
				else{
					if(cargarSuspencionDeRedstone(playerIn, pistola)){accion = 7;worldIn.func_72956_a(playerIn,soundLReload, 0.8F, 0.8F);}
				}
			}
			// While in state 5, a cut is attempted on every server tick the gun stays selected.
			if(accion == 5)
			{
				util.getBooleantag(pistola,"cortando");
				disparoIzq(worldIn, playerIn, pistola);
			}
			// 'stapp' marks the end of an animation. It resets the action and both request flags
			// so the next tick can accept new requests.
			if(stapp)
			{
				switch(accion)
				{
					// Case 3 has no break and falls through to case 4, so both loading actions
					// play the reload sound when a magazine ended up in the gun.
					case 3:{//cargador en el arma se saca el de la caja y se intercambia con el del arma
					}
					case 4:{//pones un cargador nuevo, el anterior se vota
						tipocargador = util.getInttag(pistola,"tipocargador");
						if(tipocargador > 0){worldIn.func_72956_a(playerIn,soundReload, 0.8F, 0.8F);}
						break;
					}
				}
				util.setBooleantag(pistola,"stapp", false);
				util.setInttag(pistola,"accion", 0);
				util.setBooleantag(pistola,"extraer",false);
				util.setBooleantag(pistola,"reemplazar",false);
			}
		}
	}
	
	/**
	 * Loads a magazine from the holder's inventory into the gun and puts the gun's current
	 * magazine (if any) in the freed slot. The scan prefers a loaded magazine and keeps the first
	 * empty one as a fallback; with autoRefill, an empty magazine is first filled from ammo stacks
	 * in the inventory. It returns true and writes both the gun tags and the inventory only when a
	 * magazine was actually taken.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion)
	{
		// Refilling needs the empty magazine to be usable, so autoRefill always allows taking
		// empty ones.
		if(autoRefill){intercambiar = true;}
		boolean funciono = false;
		// The type before the swap is kept so it can be stored as 'tipocargadorAntes', which
		// getTextura uses for the unloading frames.
		int tca = util.getInttag(pistola00,"tipocargador");
		if(playerIn instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			
			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;
			Item ghostItem;
			ItemStack ghostItemStack;
			int municion;
			int tipocargador;
			
			Item municionesAdmitidas[] = getMunicionesAdmitidas();
			int tiposDeCargadorAdmitidos[] = getTiposDeCargadorAdmitidos();
			Item mpc = null;
			Item cargador = getCargadorAdmitido(0);
			// Slot indices of ammo stacks, grouped by ammo type 1, 2 and 3 in the order of
			// getMunicionesAdmitidas.
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			
			boolean breakTheLoop = false;
			for (int i = 0; i < ghostInventorySize; i++) 
			{
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				if(ghostItemStack != null)
				{
					ghostItem = ghostItemStack.func_77973_b();
					
					if(ghostItem == cargador)
					{
						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) 
						{
							tipocargador = util.getInttag(ghostItemStack,"tipocargador");
							if(tipocargador==tiposDeCargadorAdmitidos[pc])
							{
								municion = util.getInttag(ghostItemStack,"municion");
								// Only the first loaded and the first empty matching magazine are
								// remembered; later ones are skipped.
								if(municion>0){if(cargadorListo<0){cargadorListo = i;breakTheLoop = true;}}
								else{if(cargadorVacio<0){cargadorVacio = i;}}
							}
						}
					}
					// Ammo is collected only when refilling, and for every slot, which is why the
					// early exit below does not apply with autoRefill.
					if(autoRefill)
					{
						for (int pc = 0; pc < municionesAdmitidas.length; pc++) 
						{
							mpc = municionesAdmitidas[pc];
							if(mpc!=null)
							{
								if(ghostItem==mpc)
								{
									switch(pc)
									{
										case 0:{municionListaT1.add(i);break;}
										case 1:{municionListaT2.add(i);break;}
										case 2:{municionListaT3.add(i);break;}
									}
									if(municionLista<0)
									{
										municionLista = i;
									}
								}
							}
						}
					}
				}
				// Without autoRefill the scan ends at the first loaded magazine, because nothing
				// else is needed.
				if(breakTheLoop&!autoRefill){i = ghostInventorySize;}
			}

			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			if(autoRefill)
			{
				// Total rounds on hand per ammo type. Example: two type-1 stacks of 20 and 64 give
				// stackSize1 = 84.
				for (int m = 0; m < municionListaT1.size(); m++) {stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;}
				for (int m = 0; m < municionListaT2.size(); m++) {stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;}
				for (int m = 0; m < municionListaT3.size(); m++) {stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;}
			}
			
			
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			tipocargador = util.getInttag(pistola00,"tipocargador");
			// The gun's magazine is rebuilt as an item stack from its type, ammo type and count;
			// with no magazine in the gun it stays null, and the chosen slot is then emptied by
			// the swap.
			if(tipocargador>0)
			{
				int tipomunicion = util.getInttag(pistola00,"tipomunicion");
				int municion_arma = util.getInttag(pistola00,"municion");

				cargadorenelArma = cargador55645.crearCargador(tipocargador, tipomunicion, municion_arma);
			}

			// When only replacing and the gun already holds a magazine, swapping it for an empty
			// one is pointless, so empty candidates are dropped.
			if(!intercambiar){if(tipocargador>0){cargadorVacio = -1;}}
			
			// Refill path: no loaded magazine found, refilling allowed and an empty magazine
			// available.
			if(cargadorListo<0&autoRefill&cargadorVacio>-1)
			{
				if(municionLista>-1)
				{
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo,"tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo,"municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo,"municionmaxima");
					// Rounds needed to fill the magazine; for example a maximum of 30 with 4 left
					// needs 26.
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0;
					
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					int tipomunicionAU = 0;

					// The magazine keeps its previous ammo type if rounds of that type are on
					// hand.
					switch(ctipomunicion)
					{
						case 1:{if(stackSize1>0){tipomunicionAU = 1;}break;}
						case 2:{if(stackSize2>0){tipomunicionAU = 2;}break;}
						case 3:{if(stackSize3>0){tipomunicionAU = 3;}break;}
					}
					// Otherwise the type of the first ammo stack found in the scan is used, as its
					// index in the admitted list plus one.
					if(tipomunicionAU==0)
					{
						ItemStack municionStack = ghostInventory[municionLista];
						Item municionItem;
						if(municionStack!=null)
						{
							municionItem = municionStack.func_77973_b();
							for (int pc = 0; pc < municionesAdmitidas.length; pc++) 
							{
								mpc = municionesAdmitidas[pc];
								if(mpc!=null)
								{
									if(mpc==municionItem)
									{
										tipomunicionAU = pc+1;
									}
								}
							}
						}
					}
					switch(tipomunicionAU)
					{
						case 1:{municionAUsar = municionListaT1;break;}
						case 2:{municionAUsar = municionListaT2;break;}
						case 3:{municionAUsar = municionListaT3;break;}
					}
					int mu = 0;
					ItemStack stackT = null;
					int stackTSize = 0;
					int municionAUsarSize = municionAUsar.size();
					// Takes rounds stack by stack until the need is met. Example: need 26 with
					// stacks of 20 and 64 takes all 20 from the first (need 6), then 6 from the
					// second, and stops.
					for(mu=0; mu<municionAUsarSize; mu++)
					{
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						if(stackTSize>=municionNecesaria)
						{
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,municionNecesaria);
							municionDisponible = municionDisponible + municionNecesaria;
							municionNecesaria = 0;
						}
						else
						{
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,stackTSize);
							municionDisponible = municionDisponible + stackTSize;
							municionNecesaria = municionNecesaria - stackTSize;
						}
						if(municionNecesaria<1){mu = municionAUsarSize;}
					}
					util.setInttag(cargadordeReemplazo,"tipomunicion", tipomunicionAU);
					int municionAcargar = cmunicion + municionDisponible;
					// The new count never exceeds the magazine's maximum.
					if(municionAcargar>cmunicionmaxima){municionAcargar = cmunicionmaxima;}
					util.setInttag(cargadordeReemplazo,"municion", municionAcargar);
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					// The refilled magazine is now treated as the loaded one for the swap below.
					cargadorListo = cargadorVacio;
				}
				else
				{
					// No ammo on hand: if the gun already has a magazine, the empty one is not
					// worth swapping in.
					if(tipocargador>0){cargadorVacio = -1;}
				}
			}
			
			// A loaded magazine wins over an empty one; the chosen slot receives the gun's old
			// magazine.
			if(cargadorListo>-1){cargadordeReemplazo = ghostInventory[cargadorListo];ghostInventory[cargadorListo]= cargadorenelArma;}
			else if(cargadorVacio>-1){cargadordeReemplazo = ghostInventory[cargadorVacio];ghostInventory[cargadorVacio]= cargadorenelArma;}
			
			// The gun takes over the chosen magazine's type, ammo type and count, and starts the
			// given action with a 20-tick animation.
			if(cargadordeReemplazo != null)
			{
				int rtipocargador = util.getInttag(cargadordeReemplazo,"tipocargador");
				util.setInttag(pistola00,"tipocargador", rtipocargador);
				int rtipomunicion = util.getInttag(cargadordeReemplazo,"tipomunicion");
				util.setInttag(pistola00,"tipomunicion", rtipomunicion);
				int rmunicion = util.getInttag(cargadordeReemplazo,"municion");
				util.setInttag(pistola00,"municion", rmunicion);
				
				util.setInttag(pistola00,"accion", accion);
				util.setInttag(pistola00,"tipocargadorAntes", tca);
				util.setInttag(pistola00,"limite", 20);
				util.setInttag(pistola00,"ciclos", 20);
				
				funciono = true;
				// The inventory is written back only on success, together with the gun's new tags.
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}

	/**
	 * Takes the magazine out of the gun into the last empty inventory slot. The scan skips the
	 * last four entries for players and starts at 6 when the item in equipment slot 3 reports
	 * pockets through armasDisparables.tieneBolsillos. If no slot is free, nothing changes and it
	 * returns false.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion)
	{
		boolean funciono = false;
		int tca = util.getInttag(pistola00,"tipocargador");
		if(playerIn instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			
			ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if(playerIn instanceof EntityPlayer){ghostInventorySize = ghostInventorySize - 4;}
			int startFrom = 0;
			if(chestItem != null)
			{
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){startFrom = 6;}
			}
			int espacioVacioU = -1;
			int espacioVacioP = -1;
			
			Item ghostItem;
			ItemStack ghostItemStack;

			boolean breakTheLoop = false;
			for (int i = startFrom; i < ghostInventorySize; i++) 
			{
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				// espacioVacioU ends up as the last empty slot in the scanned range, since it is
				// overwritten on every empty slot.
				if(ghostItemStack == null){if(espacioVacioP<0){espacioVacioP = i;}espacioVacioU = i;}

				if(breakTheLoop){i = ghostInventorySize;}
			}
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			if(espacioVacioU>-1)
			{
				int tipocargador = util.getInttag(pistola00,"tipocargador");
				int tipomunicion = util.getInttag(pistola00,"tipomunicion");
				int municion_arma = util.getInttag(pistola00,"municion");

				// The magazine keeps the gun's ammo type and count; the gun is left with type 0
				// and 0 rounds, while its 'tipomunicion' tag is left as it was.
				cargadorenelArma = cargador55645.crearCargador(tipocargador, tipomunicion, municion_arma);
				util.setInttag(pistola00,"tipocargador", 0);
				util.setInttag(pistola00,"municion", 0);
				ghostInventory[espacioVacioU]= cargadorenelArma;
				util.setInttag(pistola00,"accion", accion);
				util.setInttag(pistola00,"tipocargadorAntes", tca);
				util.setInttag(pistola00,"limite", 20);
				util.setInttag(pistola00,"ciclos", 20);
				
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}

	/**
	 * Trades an activated redstone suspension from the inventory for a full redstone charge. The
	 * scan uses the same range as sacarElCargador and stops at the first match. On success it sets
	 * 'lmunicion' to 5000, starts action 7 with a 20-tick animation and writes the inventory back.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00)
	{
		boolean funciono = false;
		if(playerIn instanceof EntityLivingBase)
		{
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if(playerIn instanceof EntityPlayer){ghostInventorySize = ghostInventorySize - 4;}
			int startFrom = 0;
			if(chestItem != null)
			{
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){startFrom = 6;}
			}
			int suspencioRedS = -1;
			
			Item ghostItem;
			ItemStack ghostItemStack;

			boolean breakTheLoop = false;
			for (int i = startFrom; i < ghostInventorySize; i++) 
			{
				ghostItemStack = ghostInventory[i];
				ghostItem = null;
				if(ghostItemStack!=null)
				{
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem ==  TaldaTroItems.suspensionderedstoneActivada)
					{
						suspencioRedS = i;
						breakTheLoop = true;
					}
				}
				if(breakTheLoop){i = ghostInventorySize;}
			}

			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
			
			ItemStack cargadorenelArma = null;
			if(suspencioRedS>-1)
			{
				util.setInttag(pistola00,"lmunicion", 5000);
				util.setInttag(pistola00,"accion", 7);
				util.setInttag(pistola00,"limite", 20);
				util.setInttag(pistola00,"ciclos", 20);
				// The whole stack in that slot is replaced by the one-item stack botellaVacia,
				// whatever its size.
				ghostInventory[suspencioRedS] = botellaVacia;

				
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}

	/**
	 * Client-side choice of the model drawn for the gun each frame. A texture index is built as an
	 * offset plus 20 times the magazine type, and the final switch maps it to a model suffix.
	 * Offsets 0 to 2 are the idle and firing frames, 3 to 7 the magazine frames, 11 and 12 the
	 * close-range frames and 13 to 17 the redstone reload frames; any index not listed keeps the
	 * default model set on the next line. The method also sends the client's requests to the
	 * server.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
	{
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		// Use lasts 1000 ticks, so tick counts up from 0 as useRemaining falls; a value of 1000 or
		// more (for example useRemaining 0) is treated as tick 0.
		int tick = 1000-useRemaining;
		if(tick>999){tick = 0;}
		int texturajson = 0;
		boolean enable = true;
		
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		texturajson = 0 + (20*tipocargador);
		
		// Firing flashes follow the same tick pattern onUsingTick uses to shoot. Example:
		// tipodisparo 2, 10 rounds, tick 4 gives offset 1; with magazine type 2 that is 41, the
		// _CL_disparo model.
		if(accion<1&municion>0)
		{
			switch(tipodisparo)
			{
				case 0:
				{
					switch (tick)
					{
					default:{texturajson = 0;break;}
					case 1: {texturajson = 1;break;}
					case 2: {texturajson = 1;break;}
					}
					break;
				}
				case 1:
				{
					if(tick<(municion*2))
					{
						switch (tick)
						{
						default:{texturajson = 0;break;}
						case 1: {texturajson = 1;break;}
						case 3: {texturajson = 1;break;}
						case 5: {texturajson = 1;break;}
						}
					}
					else
					{
						texturajson = 0;
					}
					break;
				}
				case 2:
				{
					if(tick<((municion*2)+1))
					{
						if(tick != 0 & (tick % 2)==0)
						{
							texturajson = 1;
						}
						else
						{
							texturajson = 0;
						}
					}
					else
					{
						texturajson = 0;
					}
					break;
				}
			}
			texturajson = texturajson + (20*tipocargador);
		}
		if(accion<1)
		{
			// A left click with no screen open (Minecraft.func_71410_x().field_71462_r is null)
			// asks the server to enter state 9; the local accion is updated so this frame also
			// treats it as an action.
			if(Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71462_r == null)
			{
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
				accion = 9;
			}
		}
		// During an action, the frame number comes from the counter kept by NotificationMercenaria
		// and is wrapped by 'limite' and 'ciclos' from the tags.
		if(accion>1)
		{
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();
			if(conteo100<0){NotificationMercenaria.setconteo100Zero();conteo100 = 0;}
			if(accion == 5)
			{
				// Holding the button keeps the counter at 0 so the cycle never reaches its limit;
				// on release, the use count gathered by NotificationMercenaria is sent as an
				// lmuni_ message and its counter is reset.
				if(Mouse.isButtonDown(0)){conteo100 = 0;}
				else
				{
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if(uso>0){Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));}
				}
			}
	
			if(conteo100>limite+1){NotificationMercenaria.setconteo100Zero();conteo100 = 0;}
			// A counter equal to ciclos keeps the value ciclos instead of wrapping to 0. With
			// limite and ciclos 20: count 15 gives frame 15 and count 20 gives frame 20, the last
			// loading frame, on the same frame the stapp request is sent.
			int conteo101 = (conteo100 % ciclos);
			if(conteo100 == ciclos){conteo101 = ciclos;}
			texturajson = 0;
			texturajson = getTextura(accion, conteo101, pistola);

			// Reaching the limit asks the server to end the action through the 'stapp' tag.
			if(conteo100 == limite){Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));}
		}
		switch (texturajson)
		{
			default:
			{
				break;
			}
			case 0:
			{
				modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
				break;
			}
			case 1: {modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;}
			case 2: {modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;}
			case 3: {modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;}
			case 4: {modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;}
			case 5: {modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;}
			case 6: {modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;}
			case 7: {modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;}
			case 8: {modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;}
			case 9: {modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;}
			case 10:{modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;}
			case 11:{modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo", "inventory");break;}
			case 12:{modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01", "inventory");break;}
			case 13:{modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00", "inventory");break;}
			case 14:{modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01", "inventory");break;}
			case 15:{modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02", "inventory");break;}
			case 16:{modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03", "inventory");break;}
			case 17:{modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04", "inventory");break;}
			case 18:{modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;}
			case 19:{modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;}
			//**************um******************************************
			case 20:{modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");break;}
			case 21:{modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo", "inventory");break;}
			case 22:{modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01", "inventory");break;}
			case 23:{modelresourcelocation = new ModelResourceLocation(base+"_CC_A00", "inventory");break;}
			case 24:{modelresourcelocation = new ModelResourceLocation(base+"_CC_A01", "inventory");break;}
			case 25:{modelresourcelocation = new ModelResourceLocation(base+"_CC_A02", "inventory");break;}
			case 26:{modelresourcelocation = new ModelResourceLocation(base+"_CC_A03", "inventory");break;}
			case 27:{modelresourcelocation = new ModelResourceLocation(base+"_CC_A04", "inventory");break;}
			case 31:{modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo", "inventory");break;}
			case 32:{modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01", "inventory");break;}
			case 33:{modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00", "inventory");break;}
			case 34:{modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01", "inventory");break;}
			case 35:{modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02", "inventory");break;}
			case 36:{modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03", "inventory");break;}
			case 37:{modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04", "inventory");break;}
			//**************dos******************************************
			case 40:{modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");break;}
			case 41:{modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo", "inventory");break;}
			case 42:{modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01", "inventory");break;}
			case 43:{modelresourcelocation = new ModelResourceLocation(base+"_CL_A00", "inventory");break;}
			case 44:{modelresourcelocation = new ModelResourceLocation(base+"_CL_A01", "inventory");break;}
			case 45:{modelresourcelocation = new ModelResourceLocation(base+"_CL_A02", "inventory");break;}
			case 46:{modelresourcelocation = new ModelResourceLocation(base+"_CL_A03", "inventory");break;}
			case 47:{modelresourcelocation = new ModelResourceLocation(base+"_CL_A04", "inventory");break;}
			case 51:{modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo", "inventory");break;}
			case 52:{modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01", "inventory");break;}
			case 53:{modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00", "inventory");break;}
			case 54:{modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01", "inventory");break;}
			case 55:{modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02", "inventory");break;}
			case 56:{modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03", "inventory");break;}
			case 57:{modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04", "inventory");break;}
			//**************tres******************************************
			case 60:{modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");break;}
			case 61:{modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo", "inventory");break;}
			case 62:{modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01", "inventory");break;}
			case 63:{modelresourcelocation = new ModelResourceLocation(base+"_CG_A00", "inventory");break;}
			case 64:{modelresourcelocation = new ModelResourceLocation(base+"_CG_A01", "inventory");break;}
			case 65:{modelresourcelocation = new ModelResourceLocation(base+"_CG_A02", "inventory");break;}
			case 66:{modelresourcelocation = new ModelResourceLocation(base+"_CG_A03", "inventory");break;}
			case 67:{modelresourcelocation = new ModelResourceLocation(base+"_CG_A04", "inventory");break;}
			case 71:{modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo", "inventory");break;}
			case 72:{modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01", "inventory");break;}
			case 73:{modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00", "inventory");break;}
			case 74:{modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01", "inventory");break;}
			case 75:{modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02", "inventory");break;}
			case 76:{modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03", "inventory");break;}
			case 77:{modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04", "inventory");break;}
			}
		return modelresourcelocation;
	}
	
	/**
	 * Every stack reports the same fixed name, whatever its tags or metadata.
	 */
	public String func_77667_c(ItemStack stack)
	{
		return "fusilMark2Lancer";
	}

	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	{
	}
	
	/**
	 * Initializes tags on first use, then starts a use lasting func_77626_a, which is 1000 ticks
	 * here.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{
		boolean inicializado = util.getBooleantag(pistola,"inicializado");
		if(!inicializado){intialize(pistola);}
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
    }
	
	/**
	 * A swing with the gun initializes it if needed. When shootingEntity.func_70093_af() is true
	 * it sets the 'extraer' request that the update method turns into a magazine swap, then passes
	 * on to util.fantasmaLeftClick. Returning false does not block the swing.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
	{
		shootingEntity.func_130014_f_();

		boolean inicializado = util.getBooleantag(pistola,"inicializado");
		if(!inicializado){intialize(pistola);}

		if (shootingEntity.func_70093_af())
		{
			util.setBooleantag(pistola, "extraer",true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);
		return false;
    }
    
	/**
	 * Fires one bullet on the server. Spread comes from the fire mode, and damage and the number
	 * of entities hit come from the ammo type. A critical hit doubles the base damage before the
	 * bonus from Enchantment.field_77345_t is added. Example: ammo type 3 (6) with a critical
	 * gives 12, and level 2 adds 2*0.5+0.5, for 13.5.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn)
	{
		if(!worldIn.field_72995_K)
		{
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			// Random 0 to 19 plus the enchantment level from the call above. Any value of 20 or
			// more is a critical that doubles damage, so level 0 never gives one.
			int R = (int)(Math.random() * 20) +	spell1;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;
			float precision = 10F;
			int spell = 0;
			int tipomunicion = util.getInttag(pistola,"tipomunicion");
			int tipodisparo = util.getInttag(pistola,"tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola,"ignorar");
			switch(tipodisparo)
			{
				case 0:{precision = 1F;break;}
				case 1:{precision = 3F;break;}
				case 2:{precision = 6F;break;}
			}
			
			bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, playerIn, 10F, precision);
			switch(tipomunicion)
			{
				// Unknown ammo types, including 0, give zero damage and zero entities; the type-0
				// case also spawns no bullet below.
				default:{damageM = 0F;  damageI = 0F; cantDeEntidadesAfectadas = 0;break;}
				case 1:{damageM = 4.5F;damageI = 0.5F; cantDeEntidadesAfectadas = 2;break;}
				case 2:{damageM = 5F;  damageI = 0.5F; cantDeEntidadesAfectadas = 2;break;}
				case 3:{damageM = 6F;  damageI = 0.5F; cantDeEntidadesAfectadas = 2;break;}
			}
			bala55645.setPrecision(precision);
			bala55645.setDamage(damageM);
			bala55645.setDamageI(damageI);
			bala55645.setCantDamage(cantDeEntidadesAfectadas);
			bala55645.setIgnorar(ignorar);


			
			if(R>19){bala55645.setIsCritical(true);bala55645.setDamage((float) (bala55645.getDamage() * 2F));}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if(spell > 0){bala55645.setDamage((float) (bala55645.getDamage() + (spell*0.5F) + 0.5F));}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if(spell > 0){bala55645.setKnockbackStrength(spell);}
			// The second knockback enchantment overrides the first when both are present.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if(spell > 0){bala55645.setKnockbackStrength(spell);}
			// Fire is only set for ammo type 2 and only when one of the two enchantments checked
			// is present.
			if(tipomunicion == 2 & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0))
			{
				bala55645.setIsOnFire(true);
			}
			if(tipomunicion == 2 & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0))
			{
				bala55645.setIsOnFire(true);
			}	
			// With ammo type 0 only the empty-gun sound plays.
			if(tipomunicion == 0)
			{
				worldIn.func_72956_a(playerIn,soundDisparo01, 0.3F, 0.3F);
			}
			else
			{
				worldIn.func_72956_a(playerIn,soundDisparo00, 0.3F, 0.3F);
				worldIn.func_72838_d(bala55645);
			}
		}
	}

	/**
	 * Close-range attack on the first entity found by util.getAquienLeEstoyApuntando. Each hit
	 * deals 0.25 through func_70097_a with a damage source from the shooter, then takes another
	 * 0.25 straight off health, and resets target.field_70172_ad to 0 so the next call can hit
	 * again. Targets that had under 20.1 health at the start get func_70110_aj called and their
	 * field_70159_w, field_70181_x and field_70179_y zeroed. It returns whether anything was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola)
	{
		boolean cortando = false;
		boolean scortando = util.getBooleantag(pistola,"cortando");
		float targethealt = 0;
		float targetMaxhealt = 0;

		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2, 3);
		EntityLivingBase target = null;
		if(entidades.size()>0)
		{
			if((entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase))
			{
				cortando = true;
				
				target = (EntityLivingBase)entidades.get(0);
				targethealt = target.func_110143_aJ();
				targetMaxhealt = target.func_110138_aP();
				DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
				float damageM = 0.25F;
				float damageI = 0.25F;
				target.func_70097_a(damagesourceX, damageM);
				target.func_70606_j(target.func_110143_aJ()-damageI);
				target.field_70172_ad = 0;
				if(targethealt<20.1)
				{
					target.func_70110_aj();
					target.field_70159_w = 0;
					target.field_70181_x = 0;
					target.field_70179_y = 0;
				}
			}
		}
		// Sound and texture state change only on every fifth render tick. The 'cortando' tag is
		// written only when the state flips, and getTextura reads it to pick offset 12 or 11.
		if(tickHandlerArmas.getRenderTick() % 5 == 0)
		{
			if(cortando)
			{
				worldIn.func_72956_a(shootingEntity,soundLDisparo00, 0.8F, 0.8F);
				if(!scortando)
				{
					int tipocargador = util.getInttag(pistola,"tipocargador");
					int[] array = {12 + (tipocargador *20)};
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola,"cortando", true);
				}
			}
			else
			{
				worldIn.func_72956_a(shootingEntity,soundLDisparo00, 0.4F, 0.4F);
				if(scortando)
				{
					int tipocargador = util.getInttag(pistola,"tipocargador");
					int[] array = {11 + (tipocargador *20)};
					util.setIntArraytag(pistola, "resourcesArray", array);
					util.setBooleantag(pistola,"cortando", false);
				}
			}
		}
		return cortando;
	}
	
	/**
	 * Fires during use according to the fire mode, with tick counting up from 0. Mode 0 shoots
	 * once at tick 0. Mode 1 shoots at ticks 1, 3 and 5, but only below twice the rounds, so 2
	 * rounds allow ticks 1 and 3. Mode 2 shoots on every even tick from 2 up to twice the rounds,
	 * which is one shot per round. With no rounds, or a disabled gun, use stops.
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
		// Any action above 2 (a magazine load, a cut, a reload or the wait state) blocks firing.
		if(accion > 2){enable = false;}
		if(municion>0 & enable)
		{
			switch(tipodisparo)
			{
				case 0:
				{
					if(tick == 0)
					{
						disparo(pistola, playerIn, worldIn);
					}
					break;
				}
				case 1:
				{
					if(tick<(municion*2))
					{
						switch (tick)
						{
						case 1: {disparo(pistola, playerIn, worldIn);break;}
						case 3: {disparo(pistola, playerIn, worldIn);break;}
						case 5: {disparo(pistola, playerIn, worldIn);break;}
						}
					}
					break;
				}
				case 2:
				{
					if(tick != 0 & (tick % 2)==0 & tick<((municion*2)+1))
					{
						if((tick % 2)==0)
						{
							disparo(pistola, playerIn, worldIn);
						}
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
	 * On release (server only), the ammo fired during the use is charged from the tick count. If
	 * 'enable' is false it only rings a bell and returns before anything is charged. It then sets
	 * the 'reemplazar' request when the gun is empty, so the update method loads a new magazine.
	 */
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
	{
		int tick = 1000-timeLeft;
		int ciclo = 8;
		if(!worldIn.field_72995_K)
		{
			// The count is read before util.fantasmaRigthClick runs, and that earlier value is the
			// one charged below.
			int municion = util.getInttag(pistola,"municion");
			util.getInttag(pistola,"tipocargador");
			int tipodisparo = util.getInttag(pistola,"tipodisparo");
			boolean enable;
			util.fantasmaRigthClick(playerIn, pistola);
			
			enable = util.getBooleantag(pistola, "enable");
			if(!enable){worldIn.func_72956_a(playerIn,"modmercenario:bell", 0.5F, 0.5F);return;}
			// dummy is always true here, so for a player this method always swaps in the real gun
			// before the ammo accounting below, which charges the NBT they share.
			boolean dummy = true;

			// the dummy item is swapped back for the real gun, keeping its NBT
			if(dummy&&playerIn instanceof EntityPlayer)
			{
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola,"tipoDePistola");
				int metadata = util.getInttag(pistola,"metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);
				int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
				((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
			}
			int accion = util.getInttag(pistola,"accion");
			if(accion > 1){enable = false;}
			if(enable & municion > 0)
			{
				switch(tipodisparo)
				{
					case 0:{municion--;break;} 
					// Mode 1 charges half the held ticks up to the full burst of 3. Example:
					// release at tick 4 costs 2 rounds, and at tick 9 costs 3.
					case 1:
					{
						if(tick<6)
						{
							municion = municion - (tick/2);
						}
						else
						{
							municion = municion - 3;
						}
						break;
					}
					// Mode 2 charges (tick-1)/2 rounds; release at tick 7 costs 3. The result is
					// clamped to 0 on the next line.
					case 2:{municion = municion - ((tick - 1)/2);break;}
				}
				if(municion < 0){municion = 0;}
				util.setInttag(pistola,"municion",municion);
				util.setBooleantag(pistola, "enable",false);
			}
			// With Enchantment.field_77342_w present, a count of 0 or 1 is set back to
			// 'municionmaxima', so the reemplazar request below is not raised.
			if(municion <= 1 & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0))
			{
				int municionmaxima = util.getInttag(pistola,"municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola,"municion",municionmaxima);
			}
			if(municion < 1)
			{
				util.setBooleantag(pistola,"reemplazar",true);
			}
			util.setBooleantag(pistola, "enable",true);
		}
	}
	
	/**
	 * Trades one activated redstone suspension for a one-item stack and sets 'lmunicion' to 256.
	 * This is a smaller charge than the 5000 that cargarSuspencionDeRedstone gives, and it works
	 * through the player's inventory object (func_146028_b, func_146026_a, func_70441_a) instead
	 * of the util inventory copy.
	 */
	public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola)
	{
		Item suspension = TaldaTroItems.suspensionderedstoneActivada;
		if(playerIn.field_71071_by.func_146028_b(suspension))
		{
			playerIn.field_71071_by.func_146026_a(suspension);
			playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
			util.setInttag(pistola,"lmunicion", 256);
			return true;
		}
		return false;
	}
	
	/**
	 * Runs the release logic with timeLeft 0, so tick is 1000; in mode 2 that charges 499 rounds,
	 * which empties any magazine after clamping.
	 */
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn)
	{
		if(!worldIn.field_72995_K)
		{
			this.func_77615_a(stack, worldIn, playerIn, 0);
			util.setBooleantag(stack,"enable", true);
		}
		return stack;
    }

	/**
	 * The 1000-tick use length is the base every tick = 1000 - remaining calculation in this class
	 * relies on.
	 */
	public int func_77626_a(ItemStack stack)
	{
		return 1000;
	}
	
	public EnumAction func_77661_b(ItemStack pistola)
	{
		return EnumAction.NONE;
	}

	/**
	 * Unlike the use, swing and tooltip paths, which check 'inicializado' first, this one resets
	 * every tag unconditionally.
	 */
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{
		intialize(pistola);
	}
	
	/**
	 * Writes every tag the class reads, based on the stack's metadata. Metadata 1 to 5 get a
	 * 30-round type-1 magazine, 6 to 10 a 60-round type-2 one, and 11 to 15 a 99-round type-3 one;
	 * anything else gets no magazine. Within each group of five, the entries are empty with type-1
	 * ammo, full with types 1, 2 and 3, and a random count with ammo type 1 or 2. Example:
	 * metadata 13 gives 99 rounds of type 2 in a type-3 magazine.
	 */
	public static void intialize(ItemStack pistola)
	{
		int mm = 0;
		int tm = 0;
		int m = 0;
		int tc = 0;
		
		switch(pistola.func_77960_j())
		{
			default:{mm=0;tc = 0; break;}
			case 1: {mm=30;tc = 1; break;}
			case 2: {mm=30;tc = 1; break;}
			case 3:	{mm=30;tc = 1; break;}
			case 4:	{mm=30;tc = 1; break;}
			case 5:	{mm=30;tc = 1; break;}
			case 6: {mm=60;tc = 2; break;}
			case 7: {mm=60;tc = 2; break;}
			case 8:	{mm=60;tc = 2; break;}
			case 9:	{mm=60;tc = 2; break;}
			case 10:{mm=60;tc = 2; break;}
			case 11:{mm=99;tc = 3; break;}
			case 12:{mm=99;tc = 3; break;}
			case 13:{mm=99;tc = 3; break;}
			case 14:{mm=99;tc = 3; break;}
			case 15:{mm=99;tc = 3; break;}
		}
		switch(pistola.func_77960_j())
		{
			default:{m=0;tm = 0; break;}
			case 1: {m=0; tm = 1; break;}
			case 2: {m=mm; tm = 1; break;}
			case 3:	{m=mm; tm = 2; break;}
			case 4:	{m=mm; tm = 3; break;}
			// The random count lies from 0 to mm-1 and the type is 1 or 2, never 3.
			case 5:	{m = (int) (Math.random() * mm); tm = (int) (Math.random() * 2) + 1;  break;}
			case 6: {m = 0; tm = 1; break;}
			case 7: { m=mm; tm = 1;break;}
			case 8:	{m=mm; tm = 2; break;}
			case 9:	{m=mm; tm = 3; break;}
			case 10:{m = (int) (Math.random() * mm); tm = (int) (Math.random() * 2) + 1;  break;}
			case 11: {m=0; tm = 1; break;}
			case 12: { m=mm; tm = 1; break;}
			case 13:	{m=mm; tm = 2; break;}
			case 14:	{m=mm; tm = 3; break;}
			case 15:{m = (int) (Math.random() * mm); tm = (int) (Math.random() * 2) + 1;  break;}
		}
		util.setInttag(pistola,"municiondisponible",0);
		util.setInttag(pistola,"municion",m);
		util.setInttag(pistola,"municionmaxima",mm);
		util.setInttag(pistola,"tipomunicion",tm);
		util.setInttag(pistola,"tipomunicionmin",1);
		util.setInttag(pistola,"tipomunicionmax",3);
		util.setInttag(pistola,"tipocargador",tc);
		util.setInttag(pistola,"tipocargadormin",0);
		util.setInttag(pistola,"tipocargadormax",3);
		util.setInttag(pistola,"tipocargadorAntes",0);
		// Fire mode is fixed at 2, with both its bounds also set to 2.
		util.setInttag(pistola,"tipodisparo", 2);
		util.setInttag(pistola,"tipodisparomin", 2);
		util.setInttag(pistola,"tipodisparomax", 2);
		util.setInttag(pistola,"lmuniciondisponible",0);
		util.setInttag(pistola,"lmunicion",0);
		util.setInttag(pistola,"lmunicionmaxima",mm);
		util.setInttag(pistola,"ltipomunicion",tm);
		util.setInttag(pistola,"ltipomunicionmin",1);
		util.setInttag(pistola,"ltipomunicionmax",3);
		util.setInttag(pistola,"ltipocargador",tc);
		util.setInttag(pistola,"ltipocargadormin",0);
		util.setInttag(pistola,"ltipocargadormax",3);
		util.setInttag(pistola,"ltipocargadorcambio",0);
		util.setInttag(pistola,"ltipodisparo", 2);
		util.setInttag(pistola,"ltipodisparomin", 0);
		util.setInttag(pistola,"ltipodisparomax", 2);
		util.setInttag(pistola,"numerodeserie", util.getSerialAlHazar());
		// 'metadata' and 'tipoDePistola' are what the release method uses to rebuild the real gun
		// through armasDisparables.demeLaPistola.
		util.setInttag(pistola,"metadata",pistola.func_77960_j());
		util.setInttag(pistola,"accion", 0);
		util.setInttag(pistola,"limite", 20);//limite de tiempo en interaccion con Pistola
		util.setInttag(pistola,"ciclos", 20);//ciclos de textura
		util.setBooleantag(pistola,"enable", true);
		util.setBooleantag(pistola,"stapp", false);
		util.setBooleantag(pistola,"extraer", false);
		util.setBooleantag(pistola,"reemplazar", false);
		util.setBooleantag(pistola,"inicializado", true);
		util.setBooleantag(pistola,"autoRefill", false);
		util.setBooleantag(pistola,"cortando", false);

		int[] array = {0};
		util.setIntArraytag(pistola,"resourcesArray",array);

		int[] i = {-2};
		// This array is passed to each bullet through setIgnorar in disparo.
		util.setIntArraytag(pistola,"ignorar",i);
		util.setInttag(pistola,"tipoDePistola", 2);
	}
	public int func_77619_b()
    {
		return 1;
    }
	
	
	
	/**
	 * Tooltip with five lines in a fixed order: rounds and ammo type, redstone charge, a hint, the
	 * magazine description and compatibility. The rounds and charge are read before the stack is
	 * initialized on the next line.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean)
	{
		int municion = util.getInttag(pistola,"municion");
		int lmunicion = util.getInttag(pistola,"lmunicion");
		boolean inicializado = util.getBooleantag(pistola,"inicializado");
		if(!inicializado){intialize(pistola);}
		String lore= "municion = "+municion;
		String lore0= "RedStone = "+lmunicion;
		String lore1 = "press asterix (*) to take out the magazine";
		String lore2 = "";
		String lore3 = "Compatible Only whith Magazines whith 5.56x45mm NATO munition";
		
		int tipomunicion = util.getInttag(pistola,"tipomunicion");
		switch(tipomunicion)
		{
			default:{break;}
			case 1: {lore = lore+" x  Standar 5.56x45mm ";  break;}
			case 2: {lore = lore+" x RedStone 5.56x45mm ";  break;}
			case 3: {lore = lore+" x Obsidian 5.56x45mm ";  break;}
		}
		// A magazine type outside 0 to 3 leaves the description line empty; that line is still
		// added.
		switch(util.getInttag(pistola,"tipocargador"))
		{
			default:{break;}
			case 0: {lore2 = "there is no bullet Magazine in this gun"; break;}
			case 1: {lore2 = "Standar Magazine";  break;}
			case 2: {lore2 = "large Magazine";  break;}
			case 3: {lore2 = "Magazine Box for Mark2Lancer";  break;}
		}
		
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
		list.add(lore3);
	}
}
