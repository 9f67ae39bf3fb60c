/*
 * Implements a rifle item whose whole state lives in tags on its ItemStack: magazine type, rounds,
 * ammo type, fire mode and an action code, accion, that drives the reload animations. Holding use
 * fires bullets from onUsingTick at tick offsets set by tipodisparo, and the release handler
 * func_77615_a deducts the rounds those ticks fired. Sneaking swings and emptied magazines set the
 * extraer or reemplazar flags. The server-side tick handler func_77663_a turns those flags into
 * magazine swaps through sacarElCargador and ponerUnCargador, which edit an inventory copy read
 * and written through util. On the client, getModel maps accion, tick and magazine type to a frame
 * number and then to a model variant, and messages the server when an animation count reaches
 * limite.
 */
package taldatro.items.armasdefuego.fusilscarhb;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;
import taldatro.items.armasdefuego.cargador76239.cargador76239;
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
 * Every stack starts without tags; func_77659_a, onEntitySwing and func_77622_d call intialize,
 * which writes the full default tag set keyed to the stack's metadata.
 */
public class fusilSCARHB_Dummy extends ItemBow{
	
	/**
	 * Registers the item with GameRegistry under "fusilSCARHB_Dummy" during construction, so
	 * building a second instance would register the same name again; func_77655_b receives the
	 * name with the "modmercenario_" prefix.
	 */
	public fusilSCARHB_Dummy() {
		String name = "fusilSCARHB_Dummy";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		func_77627_a(true);
		field_77777_bU = 1;
		func_77656_e(0);
	}

	/**
	 * Prefix of every model path in getModel; suffixes _SC, _CC, _CL and _CG select the family for
	 * magazine types 0 to 3, whose frame numbers start at 0, 20, 40 and 60.
	 */
	public static String base = "modmercenario:fusilscarb/fusilSCARHB";
	
	public static String getBaseName() {
		return base;
	}

	/**
	 * Sound names played through func_72956_a: soundUnload when a magazine leaves the gun,
	 * soundReload when an insert finishes, soundDisparo00 on each shot; the rest are reachable
	 * through the getters below.
	 */
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = soundLReload;	
	static String soundDisparo00 = "modmercenario:fusilSCAR-H_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";
	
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
	 * Order matters: positions 0, 1 and 2 become ammo types 1, 2 and 3 in ponerUnCargador, which
	 * groups stacks into municionListaT1..T3 by position and maps a fallback stack to type pc+1. A
	 * new array is built on each call.
	 */
	public static Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = {
				TaldaTroItems.bala76239mm_Standar,
				TaldaTroItems.bala76239mm_Redstone,
				TaldaTroItems.bala76239mm_Obsidiana
		};
		return municionesAdmitidas;
	}
	/**
	 * Magazine tipocargador values that ponerUnCargador accepts from the inventory; magazine items
	 * tagged with any other type are passed over.
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = new int[] {1,2}; 
		return tiposDeCargadorAdmitidos;
	}
	/**
	 * tc is ignored: every magazine type is the same item, so ponerUnCargador tells types apart
	 * only by the magazine's tipocargador tag.
	 */
	public static Item getCargadorAdmitido(int tc) {
		return TaldaTroItems.cargador76239;
	}	
	/**
	 * Turns the gun's three magazine tags into a magazine stack, so sacarElCargador and
	 * ponerUnCargador can put the loaded magazine back into the inventory.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		return cargador76239.crearCargador(tipocargador, tipomunicion, municion);
	}	
	
	
	/**
	 * Returns the same name for every stack, so all metadata variants share it.
	 */
	public String func_77667_c(ItemStack stack) {
		return "fusilSCARHB";
	}
	

	/**
	 * Always true here; func_77615_a uses it to decide whether to replace the held stack with the
	 * item found by tipoDePistola.
	 */
	boolean esUnDummy() {
		return true;
	}
	
	
    /**
     * Empty body: nothing is added to subItems.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
    }
	
	
	/**
	 * Initialises the tags on first use, calls util.fantasmaRigthClick, then passes the 1000-tick
	 * length from func_77626_a to func_71008_a. onUsingTick and the release handler take tick as
	 * 1000 minus the remaining count, so tick 0 is the first tick of use.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){
			intialize(pistola);				
		}
		util.fantasmaRigthClick(playerIn,pistola);
		int delay = func_77626_a(pistola);
		playerIn.func_71008_a(pistola, delay);
		return pistola;
	}
	

	
    /**
     * Runs on each swing and initialises if needed. When func_70093_af() is true it sets extraer,
     * which func_77663_a handles on its next idle server tick: it ejects the magazine, or loads
     * one if the gun is empty. Always returns false.
     */
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola){
    	shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){
			intialize(pistola);				
		}
		if(shootingEntity.func_70093_af()){
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity,pistola);
		return false;
    }
    
    
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {

    	// R is 0..19, so the extra 5-point hit below lands only when R is 19, a 1-in-20 chance.
    	int R = (int) (Math.random()*20);
        DamageSource damagesourceX = DamageSource.func_76358_a(attacker);
        target.func_70097_a(damagesourceX, 5f);
        
    	if(R > 18){
            target.func_70097_a(damagesourceX, 5f);
    	}

        // When the stack has a nonzero level of Enchantment.field_77334_n, func_70015_d(4) is
        // called on the target.
        if (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, stack) > 0){
			target.func_70015_d(4);
        }
        return true;
        
    }    
    
	
	/**
	 * Extraction frames, indexed by tick. Each array has twelve entries: with x = 20 *
	 * tipoCargador the run is x+3 three times, x+4 once, x+5 twice, x+6 once, then x+7, so each
	 * frame holds for that many ticks. Types outside 1..3 fall back to the type-0 array.
	 */
	static int[] getResourcesArraySacar(int tipoCargador){
		int[] array = {	3,3,3,	4,5,5,	6,7,7,7,7,7			};
		
		switch(tipoCargador){
		case 0:			
			break;
		case 1:		// normal
			int[] arrayTipo1 = { 	23,23,23,	24,25,25,	26,27,27,27,27,27	};
			array = arrayTipo1;
			break;
		case 2:		// largo
			int[] arrayTipo2 = { 	43,43,43,	44,45,45,	46,47,47,47,47,47	};
			array = arrayTipo2;
			break;
		case 3:		// grande
			int[] arrayTipo3 = { 	63,63,63,	64,65,65,	66,67,67,67,67,67	};
			array = arrayTipo3;
			break;
		}
		return array;
	}


	/**
	 * Insertion frames: the extraction frames in reverse order, x+7 down to x+3 for x = 20 *
	 * tipoCargador. getTextura indexes them at tick-10 once tick reaches 10.
	 */
	static int[] getResourcesArrayMeter(int tipoCargador){
	int[] array = { 		3,3,3,	4,5,5,	6,7,7,7			};
	
	switch(tipoCargador){
	case 0:			
		break;
	case 1:		// normal
		int[] arrayTipo1 = { 	27,27,27,	26,25,25,	24,23,23,23,23,23	};
		array = arrayTipo1;
		break;
	case 2:		// largo
		int[] arrayTipo2 = { 	47,47,47,	46,45,45,	44,43,43,43,43,43	};
		array = arrayTipo2;
		break;
	case 3:		// grande
		int[] arrayTipo3 = { 	67,67,67,	66,65,65,	64,63,63,63,63,63	};
		array = arrayTipo3;
		break;
	}
	return array;
}	
	
	
	
	/**
	 * Twenty frames at four ticks each, from x+13 up to x+17 for x = 20 * tipo; getModel maps
	 * those values to the _LA00.._LA04 models of each magazine family.
	 */
	static int[]getRedstoneArray(int tipo){
		int[] array ={ 	13,13,13,13,	14,14,14,14,	15,15,15,15,	16,16,16,16,	17,17,17,17	};		
		switch(tipo){
		case 0:			
			break;
		case 1:		// normal
			int[] arrayTipo1 = { 	33,33,33,33,	34,34,34,34,	35,35,35,35,	36,36,36,36,	37,37,37,37		};
			array = arrayTipo1;
			break;
		case 2:		// largo
			int[] arrayTipo2 = { 	53,53,53,53,	54,54,54,54,	55,55,55,55,	56,56,56,56,	57,57,57,57		};
			array = arrayTipo2;
			break;
		case 3:		// grande
			int[] arrayTipo3 = { 	73,73,73,73,	74,74,74,74,	75,75,75,75,	76,76,76,76,	77,77,77,77		};
			array = arrayTipo3;
			break;
		}
		return array;
	}
	
	
	
/**
 * Picks the frame for a reload action. For accion 2, 3 or 4, ticks 0-9 index the extraction frames
 * of the previous type (tipocargadorAntes) and later ticks index the insertion frames of the
 * current type at tick-10, clamping to the last entry. Example: tipocargadorAntes 1 at tick 3
 * gives 24 (_CC_A01); tipocargador 2 at tick 12 gives entry 2, 47 (_CL_A04). Actions 5 and 10 show
 * the idle frame tipocargador*20; other actions return 0.
 */
static int getTextura(int accion, int tick,ItemStack pistola) {
		
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		
		if(	accion == 2 |
			accion == 3 |
			accion == 4			){
			if(tick<10){
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize= resources.length;
				if(tick<resourcesSize){
					return resources[tick];
				}else{
					return resources[resourcesSize-1];
				}
			}
			if(tick>9){
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize= resources.length;
				if((tick-10)<resourcesSize){
					return resources[tick-10];
				}else{
					return resources[resourcesSize-1];
				}
			}
		} 
		if(accion ==5){return tipocargador * 20;} // lancesuspencion					
		if(accion ==10){return tipocargador * 20;} // ciclo Paciencia
		return 0 ;
	}
	
	
	

	
	/**
	 * Server-side tick handler that runs only while this stack is the selected one. While accion
	 * is 0 it turns the extraer and reemplazar flags into a magazine action. When stapp is set it
	 * ends the current action and clears accion and both flags, so the next request can start.
	 */
	@Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected)
    {
		if (isSelected & !worldIn.field_72995_K) {
			boolean enable = util.getBooleantag(pistola,"enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador=0;
			int tipodisparo=0;
			int municion=0;
			
			boolean stapp = util.getBooleantag(pistola,"stapp");
			
			// Requests start only while idle. A flag set during an animation is wiped when the
			// stapp branch below ends that animation.
			if (accion ==0){
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				int ltipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
				
				boolean extraer = util.getBooleantag(pistola,"extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo=false;
				
			////////	SACAR	//////
				
				if (accion ==0 & extraer){
					
					
					// The gun has no magazine, so extraer acts as a load request. intercambiar
					// true lets ponerUnCargador insert an empty magazine when no loaded one
					// exists.
					if(tipocargador==0){
						// aquí buscar un cargador	
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						int ltipocargador = util.getInttag(pistola, "tipocargador");
						boolean intercambiar=true;
						if(ponerUnCargador(playerIn, pistola,autoRefill,intercambiar,3)){
							accion = 3;
						}else{
							perderTiempo=true;
						}
					}

					// tipocargador still holds the value read before the call above, so a
					// successful load in this tick does not fall through into an ejection.
					if (tipocargador != 0){
						// aquí sacar el cargador
						int tca = util.getInttag(pistola, "tipocargador");
						// On success sacarElCargador has already stored accion 2 in the tags. The
						// local copy is updated too, so the reemplazar branch and the perderTiempo
						// check below are skipped.
						if(sacarElCargador(playerIn, pistola,2)){
							accion = 2;
							if (tca > 0){
								worldIn.func_72956_a(playerIn, soundUnload, 0.8F, (0.8F) );
							}
						}else{
							perderTiempo=true;
						}
					}
					
				}					
				

				
			/////// REEMPLAZAR //////
				if(accion == 0 & reemplazar){
					// Replace request, set by the release handler when the rounds run out. With
					// intercambiar false, and unless autoRefill is set, a gun that still holds a
					// magazine only takes a loaded one.
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					boolean intercambiar=false;
					if(ponerUnCargador(playerIn, pistola,autoRefill,intercambiar,4)){
						if (tca > 0){
							worldIn.func_72956_a(playerIn, soundUnload, 0.8F, (0.8F) );
						}
						accion = 4;
					}else{
						perderTiempo=true;		
					}
					
				}

				// A failed request becomes accion 10 with limite and ciclos of 20, so the client
				// plays a waiting cycle before another request is accepted.
				if(	accion == 0 &
					perderTiempo			){
						accion = 10;		//	Paciencia
						util.setInttag(pistola, "accion", accion);		
						tipocargador = util.getInttag(pistola, "tipocargador");
						int contador=20;
						{
							util.setInttag(pistola, "limite", contador);
							util.setInttag(pistola, "ciclos", contador);
						}
						
				}				
				
				
			}
			
	
	//	STAPP
	
			if (stapp){
				
				// Only the insert actions 3 and 4 play soundReload on completion, and only when a
				// magazine ended up in the gun; ejection and the wait finish silently.
				switch(accion){
				case 3:
				case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if(tipocargador>0){
						worldIn.func_72956_a(playerIn, soundReload, 0.8F, (0.8F) );
					}
					break;
				}
				
				
				// Resetting accion to 0 and clearing both flags re-arms the idle branch above for
				// the next request.
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "reemplazar", false);
			}	
		}
	}
	
	
	
	/**
	 * Swaps the gun's magazine with one from the inventory copy. The scan records the first loaded
	 * (cargadorListo) and first empty (cargadorVacio) magazine among accepted types and, with
	 * autoRefill, indexes ammo stacks by type. On success it copies the replacement's four tags
	 * into the gun, stores accion, the old type in tipocargadorAntes and 20 in limite and ciclos,
	 * then writes the inventory back. On failure nothing is written and the result is false.
	 */
	public static boolean ponerUnCargador(Entity playerIn,ItemStack pistola00,boolean autoRefill, boolean intercambiar, int accion) {
		// autoRefill implies swapping, so an empty magazine can be refilled and then inserted.
		if(autoRefill){
			intercambiar = true;
		}
		
		boolean funciono=false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;		
			ItemStack ghostItemStack;
			Item ghostItem;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize=ghostInventory.length;
			
			
			int cargadorVacio=-1;
			int cargadorListo=-1;
			int municionLista=-1;
			
			
			Item[] municionesAdmitidas=getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos(); 
			Item cargador=getCargadorAdmitido(0);
			
			
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			Item mpc;
			boolean breakTheLoop=false;
			
			
			
			// The scan covers every entry that util.leerInventarioFromNBT returns; unlike
			// sacarElCargador, no slots are excluded.
			for(int i=0;i<ghostInventorySize;i++){	

				ghostItemStack = ghostInventory[i];
				ghostItem=null;
				if(ghostItemStack!=null){
					ghostItem = ghostItemStack.func_77973_b();
					
					if(ghostItem == cargador){
						// tipocargador is read again for each accepted type; the accepted types
						// are distinct, so a magazine matches at most once.
						for(int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++){
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if(tipocargador == tiposDeCargadorAdmitidos[pc]){
								int municion = util.getInttag(ghostItemStack, "municion");
								if(municion>0){
									if(cargadorListo<0){
										cargadorListo=i;
										breakTheLoop=true;	
									}
								}else {
									if(cargadorVacio<0){
										cargadorVacio=i;
									}									
							    }								
					    	}
						}
					}
					if(autoRefill){
						for(int pc=0;pc<municionesAdmitidas.length;pc++){
							mpc = municionesAdmitidas[pc];
							if(mpc!=null){
								if(ghostItem == mpc){
									switch (pc){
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
			
			
				// Without autoRefill the scan stops at the first loaded magazine. With autoRefill
				// it reads the whole inventory so every ammo stack is counted.
				if(breakTheLoop & !autoRefill){i=ghostInventorySize;}
			}// aquí		terminó de leer el inventario
			
			int stackSize1=0;
			int stackSize2=0;
			int stackSize3=0;
			// Total rounds in stock per ammo type, summing field_77994_a over each list of stacks.
			if(autoRefill){
				
				for(int m=0;m<municionListaT1.size();m++ ){
					int mi = municionListaT1.get(m);
					stackSize1+=ghostInventory[mi].field_77994_a;
				}
				
				for(int m=0;m<municionListaT2.size();m++ ){
					int mi = municionListaT2.get(m);
					stackSize2+=ghostInventory[mi].field_77994_a;
				}
				
				for(int m=0;m<municionListaT3.size();m++ ){
					int mi = municionListaT3.get(m);
					stackSize3+=ghostInventory[mi].field_77994_a;
				}
			}
			
			///////////////////INTERCAMBIAR, ordeñar y reparar////////////
			ItemStack cargadordeReemplazo=null;
			ItemStack cargadorenelArma=null;
			// cargadorenelArma stays null when the gun is empty, so the chosen slot is then
			// cleared instead of receiving a magazine.
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if(tipocargador>0){
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
			}
			
			int rtipocargador;
			int rtipomunicion;
			int rmunicion;
			int rmunicionmaxima;
			
			
			
			// Without intercambiar, a gun that holds a magazine cannot trade it for an empty one.
			if(!intercambiar){
				if(tipocargador>0){
					cargadorVacio=-1;
				}
			}

			
			
		//	ordeñar aquí
			
			if(cargadorListo<0 & autoRefill){
				// Refill path: with no loaded magazine, an empty one and at least one ammo stack,
				// rounds are pulled from the inventory copy into the empty magazine before it is
				// swapped in.
				if(cargadorVacio>-1){
					if(municionLista>-1){
						cargadordeReemplazo = ghostInventory[cargadorVacio];
						
					//	aquí realmente ordeñar

						int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
						int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
						int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
												
						// Example: municionmaxima 30 and municion 0 need 30. Stacks of 20 and 16
						// of the chosen type give all 20 from the first stack, leaving 10 needed,
						// then 10 from the second.
						int municionNecesaria = cmunicionmaxima-cmunicion;
						int municionDisponible=0;
						ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
						
						int tipomunicionAU=0;
						// Prefers the ammo type the magazine already had, if any is in stock.
						// Otherwise it uses the type of the first ammo stack found, taken from
						// that stack's position in getMunicionesAdmitidas.
						switch(ctipomunicion){
						case 1:
							if(stackSize1>0){
								tipomunicionAU=1;	
							}
							break;
						case 2:
							if(stackSize2>0){
								tipomunicionAU=2;	
							}
							break;
						case 3:
							if(stackSize3>0){
								tipomunicionAU=3;
							}
							break;							
						}
						if(tipomunicionAU == 0){
							ItemStack municionStack = ghostInventory[municionLista];
							if(municionStack!=null){
								Item municionItem = municionStack.func_77973_b();
								for(int pc=0;pc<municionesAdmitidas.length;pc++){
									mpc = municionesAdmitidas[pc];
									if(mpc!=null){
										if(mpc == municionItem){
											tipomunicionAU=pc+1;
										}
									}
								}		
							}
						}
														
						switch(tipomunicionAU){
						case 1:
							municionAUsar = municionListaT1;
							break;
						case 2:
							municionAUsar = municionListaT2;
							break;
						case 3:
							municionAUsar = municionListaT3;
							break;											
						}
											
						ItemStack stackT=null;
						int stackTSize=0;
						
						int municionAUsarSize=municionAUsar.size();
						for(int mu=0;mu<municionAUsarSize;mu++){
							
							stackT = ghostInventory[municionAUsar.get(mu)];
							stackTSize = stackT.field_77994_a;
							
							// Each stack gives either everything it holds or exactly what is still
							// needed; the loop stops once nothing more is needed.
							if(stackTSize>=municionNecesaria){
								ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,municionNecesaria);
								municionDisponible+=municionNecesaria;
								municionNecesaria=0;
							}else{
								ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,stackTSize);
								municionDisponible+=stackTSize;
								municionNecesaria-=stackTSize;						
							}
							if(municionNecesaria<1){
								mu = municionAUsarSize;
							}
						}
											
						
						
						util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
						int municionAcargar =(cmunicion+municionDisponible);
						if(municionAcargar>cmunicionmaxima){
							municionAcargar=cmunicionmaxima;
						}
						util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
						ghostInventory[cargadorVacio] = cargadordeReemplazo;
						// The refilled magazine now counts as loaded, so the swap below takes it
						// through the cargadorListo branch.
						cargadorListo = cargadorVacio;
						
					//	hasta aquí reparar el cargador
					}else{
						// No ammo to refill with: while the gun holds a magazine, the empty
						// candidate is dropped, so no swap happens.
						if(tipocargador>0){
							cargadorVacio=-1;
						}
					}
				}	
			}
			
			
			// A loaded magazine wins over an empty one. The chosen slot receives the gun's
			// previous magazine, or null if the gun had none.
			if(cargadorListo>-1){
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			}else{
				if(cargadorVacio>-1){
				cargadordeReemplazo = ghostInventory[cargadorVacio];
				ghostInventory[cargadorVacio] = cargadorenelArma;
				}
			}
			if(cargadordeReemplazo!=null){
				rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);
				
				rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);
				
				rmunicion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", rmunicion);
				
				rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
				util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
				util.setInttag(pistola00, "accion", accion);
								
				
				// tca, the type before the swap, lets getTextura play the old magazine's
				// extraction frames before the new one's insertion frames.
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				int contador=0;
				contador=20;
				{
					util.setInttag(pistola00, "limite", contador);
					util.setInttag(pistola00, "ciclos", contador);
				}
				
				funciono=true;
				
				// The edited copy is written back only on this success path.
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);		
				// fin de si se encontro cargadordereemplazo
			}
		}
		return funciono;
	}

	
	/**
	 * Ejects the gun's magazine into the last empty slot of the inventory copy and zeroes
	 * tipocargador, municion and municionmaxima on the gun, leaving tipomunicion as it was. It
	 * then sets accion, tipocargadorAntes and the 20-count animation, as ponerUnCargador does. For
	 * an EntityPlayer the last four entries are left out of the search; when
	 * armasDisparables.tieneBolsillos reports pockets on the stack from func_71124_b(3), the first
	 * six are skipped too. With no empty slot it returns false and changes nothing.
	 */
	private boolean sacarElCargador(Entity playerIn,ItemStack pistola00,int accion) {
		boolean funciono=false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack ghostItemStack;
			Item ghostItem;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize=ghostInventory.length;
			if(playerIn instanceof EntityPlayer){
				ghostInventorySize -= 4;
			}
			int startFrom = 0;
			if (chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize > 0){
					startFrom = 6;
				}
			}
			
			int espacioVacioU=-1;// último 
			int espacioVacioP=-1;// primero
			boolean breakTheLoop=false;
			// Records both the first and the last empty slot; the placement uses espacioVacioU,
			// the last one.
			for(int i=startFrom;i<ghostInventorySize;i++){
				ghostItemStack = ghostInventory[i];
				ghostItem=null;
				if(ghostItemStack==null){
					if(espacioVacioP<0){	
						espacioVacioP=i;
					}
					espacioVacioU=i;
				}
				if(breakTheLoop){i=ghostInventorySize;}
			}	// aquí		terminó de leer el inventario
			
			
			ItemStack cargadordeReemplazo=null;
			ItemStack cargadorenelArma=null;
			if(espacioVacioU>-1){
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
				
				
				
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);
				ghostInventory[espacioVacioU] = cargadorenelArma;
				util.setInttag(pistola00, "accion", accion);
				
				
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				
				int contador=0;
				contador=20;
				{
					util.setInttag(pistola00, "limite", contador);
					util.setInttag(pistola00, "ciclos", contador);
				}
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				
			}
			
		}	
		return funciono;
	}
		

	
	
	/**
	 * Finds the first TaldaTroItems.suspensionderedstoneActivada in the same slot range as
	 * sacarElCargador and replaces it with a one-item stack of Items.field_151069_bo. It sets
	 * lmunicion to 5000, accion to 7 and limite and ciclos to 20, then writes the inventory back.
	 * Returns false with no change when none is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
		boolean funciono=false;
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack ghostItemStack;
			Item ghostItem;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize=ghostInventory.length;
			if(playerIn instanceof EntityPlayer){
				ghostInventorySize -= 4;
			}
			int startFrom = 0;
			if (chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize > 0){
					startFrom = 6;
				}
			}
			
			int suspencioRedS=-1;
			boolean breakTheLoop=false;
			for(int i=startFrom;i<ghostInventorySize;i++){
				ghostItemStack = ghostInventory[i];
				ghostItem=null;
				if(ghostItemStack!=null){
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem == TaldaTroItems.suspensionderedstoneActivada){
						suspencioRedS=i;
						breakTheLoop=true;	
					}
				}
				// The loop ends at the first match, so one item is used per call.
				if(breakTheLoop){i=ghostInventorySize;}
			}	// aquí		terminó de leer el inventario
			
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
			ItemStack cargadorenelArma=null;

			if(suspencioRedS>-1){

				util.setInttag(pistola00, "lmunicion", 5000);
				util.setInttag(pistola00, "accion", 7);
				
				int contador=0;
				contador=20;
				{
					util.setInttag(pistola00, "limite", contador);
					util.setInttag(pistola00, "ciclos", contador);
				}
				
				ghostInventory[suspencioRedS] = botellaVacia;
				
				funciono = true;

				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				
			}
			
		}	
		return funciono;
	}	
	
	
	/**
	 * Client-side model choice. tick is 1000 minus useRemaining, and values above 999 reset to 0.
	 * The idle frame is tipocargador*20. While idle with rounds loaded, the firing ticks used in
	 * onUsingTick add 1 to show a firing frame. During actions above 1 the frame comes from
	 * getTextura, driven by a counter kept in NotificationMercenaria instead of the use tick.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		// Kept when texturajson has no case below, for values such as 28 to 30.
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC","inventory");
				
		int tick = 1000 - useRemaining;
		if(tick>999){
			tick=0;
		}
		int texturajson=0;
		
	////////////////////////////////////////////////	

		boolean enable = true;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");

		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		

		// Idle frame for the magazine family: 0, 20, 40 or 60 for types 0 to 3.
		texturajson=tipocargador*20;

		
		
		// Example: tipodisparo 1, municion 10 and tick 3 (below 20) hit case 3, so texturajson is
		// 1 + 20 = 21 with a type-1 magazine, the _CC_disparo model.
		if(	accion <1 &
			municion > 0				){
		switch(tipodisparo){	
		case 0:
			switch(tick){
			case 1:
				texturajson=1;
				break;
			case 2:
				texturajson=1;
				break;
			default:
				texturajson=0;
				break;						
			}
			break;
		case 1:
			if(tick<municion*2){
				switch(tick){					
				case 1:
					texturajson=1;
					break;
				case 3:
					texturajson=1;
					break;
				case 5:
					texturajson=1;
					break;
				default:
					texturajson=0;
					break;						
				}					
			}else{
				texturajson=0;
			}				
			break;
		case 2:
			if(tick<municion*2+1){					
				if(tick != 0 & tick % 2 == 0 ){
					texturajson=1;
				}else{
					texturajson=0;					
				}					
			}else{
				texturajson=0;
			}				
			break;
		}
		texturajson += tipocargador * 20  ;
		}
		
		
		// accion 1 matches neither branch and keeps the idle frame.
		if(accion >1){
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			
			// conteo100 is the shared animation counter; a negative value is reset to 0.
			int conteo100 = NotificationMercenaria.getconteo100();
			
			if(conteo100<0){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// During accion 5, holding mouse button 0 keeps the counter at 0. Otherwise the amount
			// from getlconteoAndSetToZero, if positive, is sent to the server as "lmuni_" plus
			// that number.
			if(accion==5){
				if(Mouse.isButtonDown(0)){
					conteo100=0;
				}
				else{
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if(uso>0){
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
					}
				}				
			}
			// A counter past limite+1 starts again at 0.
			if(conteo100 > limite+1){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// conteo101 is the position within one cycle, except that exactly ciclos stays ciclos
			// instead of 0. Example: ciclos 20 and conteo100 20 give 20, so getTextura shows
			// insertion entry 10.
			int conteo101 = conteo100%ciclos;
			if(conteo100==ciclos){
				conteo101 = ciclos;
			}

			texturajson = 0;
			texturajson = getTextura(accion,conteo101,pistola);
			// When the counter equals limite, a "stapp" message goes to the server; func_77663_a
			// ends the action when the stapp tag is set.
			if(conteo100 == limite){
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}
		}
		
		
		// For families 20, 40 and 60: x is idle, x+1 and x+2 firing, x+3 to x+7 the _A00.._A04
		// reload models, x+11 and x+12 the Ldisparo models, and x+13 to x+17 the _LA models.
		// Family 0 shows _SC for 0 to 2 and a single _SC_A00 for 3 to 7.
		switch(texturajson){
			
			case 0:
			case 1:
			case 2:
				modelresourcelocation = (new ModelResourceLocation((base+"_SC"),"inventory"));
				break;
			
			//	ANIMACIÓN de ABRIR EL CARGADOR
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				modelresourcelocation = (new ModelResourceLocation(base+"_SC_A00","inventory"));
				break;
			
			case 8:
			case 9:
			case 10:
				modelresourcelocation = (new ModelResourceLocation(base+"_SC","inventory"));
				break;				

			/////// LANCE //////
			case 11:
				modelresourcelocation = (new ModelResourceLocation(base+"_SC_Ldisparo","inventory"));
				break;
			case 12:
				modelresourcelocation = (new ModelResourceLocation(base+"_SC_Ldisparo01","inventory"));
				break;

				
			case 13:
				modelresourcelocation = (new ModelResourceLocation(base+"_SC_LA00","inventory"));
				break;
			case 14:
				modelresourcelocation = (new ModelResourceLocation(base+"_SC_LA01","inventory"));				
				break;

			case 15:
				modelresourcelocation = (new ModelResourceLocation(base+"_SC_LA02","inventory"));
				break;

			case 16:
				modelresourcelocation = (new ModelResourceLocation(base+"_SC_LA03","inventory"));
				break;

			case 17:
				modelresourcelocation = (new ModelResourceLocation(base+"_SC_LA04","inventory"));
				break;
				
			case 18:
			case 19:
				modelresourcelocation = (new ModelResourceLocation(base+"_SC","inventory"));
				break;				

			///////////////////////////////////
			
			case 20:	//	lleno

				modelresourcelocation = (new ModelResourceLocation(base+"_CC","inventory"));
				break;

				///// DISPARO
			case 21:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_disparo","inventory"));
				break;
			case 22:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_disparo01","inventory"));
				break;
			
			case 23:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_A00","inventory"));
				break;

			case 24:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_A01","inventory"));
				break;
			case 25:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_A02","inventory"));
				break;
			case 26:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_A03","inventory"));
				break;
			case 27:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_A04","inventory"));
				break;
				
			case 31:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_Ldisparo","inventory"));
				break;
			case 32:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_Ldisparo01","inventory"));
				break;

				
			case 33:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_LA00","inventory"));
				break;
			case 34:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_LA01","inventory"));				
				break;

			case 35:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_LA02","inventory"));
				break;

			case 36:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_LA03","inventory"));
				break;

			case 37:
				modelresourcelocation = (new ModelResourceLocation(base+"_CC_LA04","inventory"));
				break;				
				
				
			case 40:	//	lleno

				modelresourcelocation = (new ModelResourceLocation(base+"_CL","inventory"));
				break;
				///// DISPARO
			case 41:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_disparo","inventory"));
				break;
			case 42:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_disparo01","inventory"));
				break;
				
			/////// RECARGA //////	
			case 43:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_A00","inventory"));
				break;
			case 44:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_A01","inventory"));
				break;
			case 45:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_A02","inventory"));
				break;
			case 46:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_A03","inventory"));
				break;
			case 47:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_A04","inventory"));
				break;

			case 51:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_Ldisparo","inventory"));
				break;
			case 52:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_Ldisparo01","inventory"));
				break;

				
			case 53:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_LA00","inventory"));
				break;
			case 54:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_LA01","inventory"));				
				break;

			case 55:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_LA02","inventory"));
				break;

			case 56:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_LA03","inventory"));
				break;

			case 57:
				modelresourcelocation = (new ModelResourceLocation(base+"_CL_LA04","inventory"));
				break;				
			
				
			case 60:	//	lleno

				modelresourcelocation = (new ModelResourceLocation(base+"_CG","inventory"));
				break;
			case 61:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_disparo","inventory"));
				break;
			case 62:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_disparo01","inventory"));
				break;
			
				/////// RECARGA //////	
			case 63:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_A00","inventory"));
				break;
			case 64:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_A01","inventory"));
				break;
			case 65:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_A02","inventory"));
				break;
			case 66:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_A03","inventory"));
				break;
			case 67:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_A04","inventory"));
				break;

			case 71:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_Ldisparo","inventory"));
				break;
			case 72:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_Ldisparo01","inventory"));
				break;

				
			case 73:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_LA00","inventory"));
				break;
			case 74:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_LA01","inventory"));				
				break;

			case 75:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_LA02","inventory"));
				break;

			case 76:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_LA03","inventory"));
				break;

			case 77:
				modelresourcelocation = (new ModelResourceLocation(base+"_CG_LA04","inventory"));
				break;		
		}	
		
		return modelresourcelocation;		
	}		


	

	/**
	 * Server-side only: builds one bala76239mm_entity from the gun's tags, applies enchantment
	 * modifiers, plays the shot sound and spawns the bullet. Spread comes from tipodisparo: 1, 3
	 * or 6, and 10 for other values. Damage comes from tipomunicion: 6.5, 7 or 8, each with
	 * damageI 0.5 and two affected entities; any other value gives zero damage and zero entities.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if (!worldIn.field_72995_K)
		{
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			// R is 0..19 plus the level from func_77517_e, so the R > 19 critical needs a level of
			// at least 1. At level 2 it triggers when the random part is 18 or 19, 2 in 20.
			int R = (int) (Math.random()*20) + spell1;

			int cantDeEntidadesAfectadas=1;
			float damageM = 0;
			float damageI = 0;
			float precision = 10;
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			// ignorar is the array intialize stores, {-2} by default, and is handed to the bullet
			// through setIgnorar.
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			switch(tipodisparo){
			case 0:
				precision = 1;
				break;
			case 1:
				precision = 3;				
				break;
			case 2:
				precision = 6;
				break;													
			}
			
			bala76239mm_entity bala76239 = new bala76239mm_entity(worldIn, playerIn, 10.0F, precision);

			
			
			switch(tipomunicion){
			case 1:
				damageM = 6.5f;
				damageI = 0.5f;
				cantDeEntidadesAfectadas=2;
				break;
			case 2:
				damageM = 7f;
				damageI = 0.5f;
				cantDeEntidadesAfectadas=2;
				break;
			case 3:
				damageM = 8f;
				damageI = 0.5f;
				cantDeEntidadesAfectadas=2;
				break;													
			default:
				damageM = 0;
				damageI = 0;
				cantDeEntidadesAfectadas=0;
				break;
			}
			bala76239.setPrecision(precision);
			bala76239.setDamage(damageM);
			bala76239.setDamageI(damageI);
			bala76239.setCantDamage(cantDeEntidadesAfectadas);
			bala76239.setIgnorar(ignorar);
			
			// A critical doubles the base damage before the enchantment bonus is added. Example:
			// tipomunicion 3 gives 8, a critical makes 16, and a level-2 Enchantment.field_77345_t
			// adds 2*0.5+0.5 for 17.5.
			if(R > 19){
				bala76239.setIsCritical(true);				
				bala76239.setDamage((float) (bala76239.getDamage() * 2));
			}
			// Enchantment levels below are read from the gun stack, while the critical bonus above
			// comes from the shooter.
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if (spell > 0)
			{
				bala76239.setDamage(bala76239.getDamage() + (float)spell * 0.5F + 0.5F);
			}

			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);

			if (spell > 0)
			{
				bala76239.setKnockbackStrength(spell);
			}

			// If both this and the previous enchantment are present, this level overwrites the
			// knockback set above.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);

			if (spell > 0)
			{
				bala76239.setKnockbackStrength(spell);
			}

			// Either enchantment sets the bullet on fire, but only with tipomunicion 2.
			if (tipomunicion ==2 &
					EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)
			{
				bala76239.setIsOnFire(true);
			}

			if (tipomunicion ==2 &
					EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)
			{
				bala76239.setIsOnFire(true);
			}

		
			
			// The shot sound plays for each spawned bullet, so a burst plays it up to three times.
			worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.5F, (1.5F) );
			worldIn.func_72838_d(bala76239);
			
		}	
		
	}		
	
	/**
	 * Hits the first entity from util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3)
	 * when both it and the shooter are EntityLivingBase. It zeroes target.field_70172_ad,
	 * field_70159_w and field_70179_y, deals 0.25 through a DamageSource built from the shooter,
	 * then applies another 0.25 by writing func_110143_aJ() minus damageI through func_70606_j.
	 * Returns whether a target was hit.
	 */
	public static boolean disparoIzq(World worldIn,Entity shootingEntity,ItemStack pistola){
		boolean cortando=false;
        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn,shootingEntity, 3, 3);
        EntityLivingBase target=null;
        
		if(entidades.size()>0){
			if( entidades.get(0) instanceof EntityLivingBase & 
				shootingEntity instanceof EntityLivingBase	){				
				cortando = true;
				target = (EntityLivingBase)entidades.get(0);				
				target.field_70172_ad=0;
				
				target.field_70159_w = 0.0D;
				target.field_70179_y = 0.0D;
                DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);

				float damageM = 0.25f;
				float damageI = 0.25f;
				
				target.func_70097_a(damagesourceX, damageM);
				
				target.func_70606_j(target.func_110143_aJ() - damageI);				
			}
		}		
		return cortando;        
	}
	
	
	
	
    /**
     * Fires while use is held, with tick counting up from 0. tipodisparo 0 fires once, at tick 0.
     * Mode 1 fires at ticks 1, 3 and 5 while tick < municion*2, so 2 rounds allow only ticks 1 and
     * 3. Mode 2 fires on each even tick from 2 while tick <= municion*2, so 3 rounds fire at 2, 4
     * and 6. No rounds are deducted here; the release handler deducts them.
     */
    @Override
public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count)
{

	World worldIn = playerIn.func_130014_f_();
	int tick = 1000 - count;
	int ciclo = 8;
	
	
	
	int municion = util.getInttag(pistola, "municion");
	int tipodisparo = util.getInttag(pistola, "tipodisparo");
	boolean enable = util.getBooleantag(pistola, "enable");
	int accion = util.getInttag(pistola, "accion");
	// accion above 2 blocks firing; with no rounds or with firing blocked, func_71034_by is called
	// on the player instead.
	if(accion>2){enable = false;}
	
	if(	municion > 0 & 
		enable		){
	switch(tipodisparo){//click derecho
	case 0:
		if(tick==0){
			disparo(pistola,playerIn,worldIn);
		}
		break;
	case 1:
		if(tick<municion*2){
			switch(tick){
			case 1:
				disparo(pistola,playerIn,worldIn);
				break;
			case 3:
				disparo(pistola,playerIn,worldIn);
				break;
			case 5:
				disparo(pistola,playerIn,worldIn);
				break;
			default:
				break;						
			}					
		}
		break;
	case 2:
		if(tick != 0 & tick % 2 == 0 & tick<municion*2+1 ){
			if( tick % 2 == 0 ){
				disparo(pistola,playerIn,worldIn);
			}
		}
		break;
	}	
	}else{	//si no hay balas en el cargador o está deshabilitada:
		playerIn.func_71034_by();			
	}
}


    
    /**
     * Server-side release handler. It runs only while enable is set: it puts the stack built from
     * armasDisparables.demeLaPistola(tipoDePistola), the stored metadata and this stack's tag
     * compound into the slot given by field_70461_c, deducts the rounds fired during the hold,
     * then sets enable again.
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
	int tick = 1000 - timeLeft;
	int ciclo = 8;          
        
        if (!worldIn.field_72995_K)
        {
        	
        	int municion = util.getInttag(pistola, "municion");
            int tipocargador = util.getInttag(pistola, "tipocargador");
        	int tipodisparo = util.getInttag(pistola, "tipodisparo");
        	boolean enable = util.getBooleantag(pistola, "enable");

    		if(!enable){return;}
    		
    		if(esUnDummy() & playerIn instanceof EntityPlayer){
    			//si es un dummy (la versión cargada,recargando, sin municiones, etc)
    			//y en la mano tiene el ítem que le corresponde pero está ausente
    			//lo reemplazo por el que sí corresponde.
    			NBTTagCompound p00Compound = pistola.func_77978_p();
    			int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
    			int metadata = util.getInttag(pistola, "metadata");
    			
        		ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
    			pistola01.func_77982_d(p00Compound);
    			int slot = playerIn.field_71071_by.field_70461_c;
    			playerIn.field_71071_by.func_70299_a(slot, pistola01);
    		}    		
    		
    		
    		int accion = util.getInttag(pistola, "accion");
    		// accion above 1 skips the deduction below.
    		if(accion>1){enable = false;}
    		
        	
    		
    		if(	enable &
    			municion > 0) {
    		
        	
        		// Deduction follows onUsingTick's firing ticks. In burst mode a release at tick 4
        		// deducts 4/2 = 2 (shots at 1 and 3), and tick 6 or later deducts 3. In full-auto
        		// a release at tick 7 deducts (7-1)/2 = 3 (shots at 2, 4 and 6). The result is
        		// clamped at 0.
        		switch(tipodisparo){//click derecho y soltar
	            	case 0:
	            		municion--;
	            		break;
	            	case 1:
	            		if(tick<6){
	            			municion -= tick / 2;
	            		}else{
	            			municion -=3;
	            		}
	            		break;
        		case 2:
        				municion -= (tick - 1) / 2;
        				break;
        		}	
        		
        		if (municion < 0){
        			municion = 0;
        		}            		
        		util.setInttag(pistola, "municion", municion);
        		util.setBooleantag(pistola, "enable", false);
    		}
    		
    		// With Enchantment.field_77342_w on the gun, dropping to 1 or fewer rounds restores
    		// municionmaxima, so reemplazar is not set below.
    		if( municion <= 1  
    			& EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0	){
	            int municionmaxima = util.getInttag(pistola, "municionmaxima");
	            municion = municionmaxima;
        		util.setInttag(pistola, "municion", municionmaxima);
    		}
    		
    		// An empty gun asks for a magazine swap, which func_77663_a performs on its next idle
    		// server tick.
    		if(municion<1){
    			util.setBooleantag(pistola, "reemplazar", true);
    		}    		
    		
    		util.setBooleantag(pistola, "enable", true);
    		
        }
    }

    
    
    /**
     * Runs the release handler with timeLeft 0, so it sees tick 1000. A burst deducts 3; full-auto
     * computes 499, which the clamp at zero limits to the rounds left.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
    	if (!worldIn.field_72995_K){
    		this.func_77615_a(pistola, worldIn, playerIn, 0);
    		util.setBooleantag(pistola, "enable", true);
    	}	
		return pistola;
    }
    

    /**
     * Use length; every tick calculation here assumes 1000, as tick = 1000 - remaining.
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
	 * Calls intialize unconditionally, resetting every tag, including municion and numerodeserie.
	 */
	public void func_77622_d(ItemStack pistola,World worldIn,EntityPlayer playerIn)
    {
		intialize(pistola);
    }
	
	/**
	 * Writes the default tags from the metadata. Values 1-5, 6-10 and 11-15 give magazine type 1,
	 * 2 or 3 with 30, 60 or 99 maximum rounds; other values give no magazine, 0 rounds and ammo
	 * type 0. Within each group, position 1 is empty with type 1, 2 full type 1, 3 full type 2, 4
	 * full type 3, and 5 a random count from 0 to max-1 with type 1 or 2. Example: metadata 8
	 * gives tipocargador 2 with 60 of 60 rounds and tipomunicion 2.
	 */
	public static void intialize(ItemStack pistola){
		int mm=0;
		int tc=0;

		switch (pistola.func_77960_j()){ // metadata 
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
			default:
				mm=0;
				tc=0;				
				break;
		}
		
		int m=0;
		int tm=0;
		
		
		switch (pistola.func_77960_j()){ // metadata 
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
	    		m= (int)(Math.random() * (mm));
	    		tm=(int) ((Math.random() * (2))+1);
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
		util.setInttag(pistola, "tipomunicionmax", 3);//Maxima
		
		util.setInttag(pistola, "tipocargador", tc);
		util.setInttag(pistola, "tipocargadormin", 0);
		util.setInttag(pistola, "tipocargadormax", 3);//Maxima
		
		util.setInttag(pistola, "tipocargadorAntes", 0);
		
		// Fire mode starts at 1, the mode that fires at ticks 1, 3 and 5 in onUsingTick; the min
		// and max tags record 0 and 2.
		util.setInttag(pistola, "tipodisparo", 1);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 2);//Maxima
		

		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		util.setInttag(pistola, "lmunicionmaxima", mm);
		util.setInttag(pistola, "ltipomunicion", tm);
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3);//Maxima
		
		util.setInttag(pistola, "ltipocargador", tc);
		util.setInttag(pistola, "ltipocargadormin", 0);
		util.setInttag(pistola, "ltipocargadormax", 3);//Maxima
		
		util.setInttag(pistola, "ltipocargadorcambio", 0);
		
		util.setInttag(pistola, "ltipodisparo", 0);
		util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax", 0);//Maxima
		
		
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
	
		// metadata and tipoDePistola (27) are what the release handler uses to rebuild the held
		// stack.
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		util.setInttag(pistola, "accion", 0);
		
		// limite and ciclos of 20 match the counts the magazine actions store.
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);
		
		util.setBooleantag(pistola, "enable",true);
		util.setBooleantag(pistola, "stapp",false);
			
		util.setBooleantag(pistola, "extraer",false);
		util.setBooleantag(pistola, "reemplazar",false);
		
		util.setBooleantag(pistola, "inicializado",true);
		
		util.setBooleantag(pistola, "autoRefill",false);
		util.setBooleantag(pistola, "cortando",false);
		
		int[] array={0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		// disparo reads this array and passes it to each bullet through setIgnorar.
		int[] ignorar = 	{-2};
		util.setIntArraytag(pistola, "ignorar", ignorar);
		util.setInttag(pistola, "tipoDePistola", 27);
	}
	 
	
    public int func_77619_b()
    {
        return 1;
    }
	
	
    /**
     * Adds four lines: the round count, a magazine description for tipocargador 0-3, the eject
     * hint, and an ammo description for tipomunicion 1-3. Values outside those ranges leave the
     * line empty.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean)
    {
		int municion = util.getInttag(pistola, "municion");
		String lore=("municion="+municion);
		String lore0="";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2="";
		String lore3 = "Only for Magazines 76239 whith 7.62x39mm Munition";
        int tipomunicion = util.getInttag(pistola, "tipomunicion");
        switch(tipomunicion){
        case 1:
        	lore2 = " Standar 7.62x39mm munition";
    		break;
        case 2:
        	lore2 = "RedStone 7.62x39mm munition";				
    		break;
        case 3:
        	lore2 = "Obsidian 7.62x39mm munition";
    		break;
		}     

        int tipocargador = util.getInttag(pistola, "tipocargador");
        switch(tipocargador){
        case 0:
        	lore0="there is no bullet Magazine in this gun";
    		break;
        case 1:
        	lore0="Standar Magazine";
    		break;
        case 2:
        	lore0="large Magazine";				
    		break;
        case 3:
        	lore0="Long Magazine";
    		break;
		}        
       	list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
    }	
	
	
}
