/*
 * Implements a submachine-gun item on top of ItemBow whose per-gun state lives entirely in NBT
 * tags on the stack: loaded magazine type, ammo count and maximum, fire mode, action phase, timers
 * and flags, all read and written through util. Holding use starts a 1000-tick use: onUsingTick
 * fires bullets through disparo on ticks chosen by "tipodisparo", and func_77615_a charges the
 * spent rounds on release and may raise "reemplazar". On the server, func_77663_a turns the
 * "extraer" and "reemplazar" flags into a magazine change through ponerUnCargador or
 * sacarElCargador, which set "accion", "limite" and "ciclos". On the client, getModel animates
 * that action from a shared counter and sends "stapp" to the server when the count reaches
 * "limite"; func_77663_a clears the action once the "stapp" tag is true. Each entry point runs
 * intialize first if the "inicializado" tag is false.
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
 * Holds no per-gun fields, only static names, so every stack of this item keeps its own
 * independent state in its NBT tags.
 */
public class subfusil90PNF extends ItemBow {

	/**
	 * Registers this single instance with GameRegistry and configures it; a stack's behaviour
	 * depends on its metadata, which intialize maps to magazine size and starting ammo.
	 */
	public subfusil90PNF() {
		String name = "subfusil90PNF_5728";
		// The same name string is used both in this prefixed call and as the GameRegistry key
		// below, so renaming it changes both.
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this,name);
	
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1; // can't stack objects
		this.func_77656_e(0);
	}

	/**
	 * Model path prefix; getModel appends suffixes such as "_SC", "_CG_A00" or "_CL_disparo" to it
	 * to pick the frame to draw.
	 */
	static public String base = "modmercenario:subfusil90pnf/subfusil90PNF" ;
	
	/**
	 * Sound names passed to worldIn.func_72956_a: unload is played when a loaded magazine leaves
	 * the gun, reload when a reload action finishes with a magazine inside.
	 */
	static String soundUnload = "modmercenario:pistola75NF_unload" ;
	static String soundReload = "modmercenario:pistola75NF_reload" ;
	static String soundLReload = "modmercenario:suspencionderedstoneActivada" ;
	/**
	 * Shares soundLReload's string, so both getters return the same sound.
	 */
	static String soundLUnload = soundLReload ;
	/**
	 * soundDisparo00 is played when a round is actually spawned, soundDisparo01 when the loaded
	 * ammo type is 0 and no bullet is created.
	 */
	static String soundDisparo00 = "modmercenario:pistola75NF_disparo" ;
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia" ;
	static String soundLDisparo00 = "modmercenario:sierra_encendida" ;
	static String soundLDisparo01 = "modmercenario:sierra_cortando" ;
	
	public static String getBaseName() {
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
	 * Builds a new array on each call. The index order matters: ponerUnCargador maps index 0, 1
	 * and 2 to ammo types 1, 2 and 3, so reordering these entries changes which item refills which
	 * type.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas = {
				(Item) TaldaTroItems.bala5728mm_standar	,
				(Item) TaldaTroItems.bala5728mm_redstone,
				(Item) TaldaTroItems.bala5728mm_obsidiana
			};
		return municionesAdmitidas;
	}
	

	/**
	 * Only magazines whose "tipocargador" tag equals an entry here are taken from the inventory by
	 * ponerUnCargador; with {3} that means type-3 magazines only.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos = {3};
		return tiposDeCargadorAdmitidos;
	}
	
	/**
	 * The argument is ignored; the accepted magazine item is the same for every type.
	 */
	public static Item getCargadorAdmitido(int tipocargador){
		return (Item) TaldaTroItems.cargador5728;
	}
	
	/**
	 * Turns the gun's loaded-magazine tags back into a magazine stack so it can be placed in an
	 * inventory slot during a swap or removal.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
		return cargador5728.crearCargador(tipocargador, tipomunicion, municion);
	}
	
	/**
	 * Returns a constant, so every metadata variant reports the same unlocalised name.
	 */
	@Override
	public String func_77667_c(ItemStack stack)//gets unlocalised name
	{
		return "subfusil90PNF";
	}

	/**
	 * Checked in func_77615_a; returning true there would replace the held stack with a new one
	 * rebuilt from the "tipoDePistola" and "metadata" tags.
	 */
	boolean esUnDummy() {
		return false;
	}
	
	/**
	 * Lists one stack with metadata 11; intialize turns that into a 60-round type-3 magazine
	 * holding 0 rounds with ammo type 1.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	{
		
			subItems.add(new ItemStack(itemIn, 1, 11));

	}
	
	/**
	 * Initialises the tags if needed, calls util.fantasmaRigthClick, then starts using the stack
	 * for func_77626_a's 1000 ticks; onUsingTick and func_77615_a derive their tick as 1000 minus
	 * the remaining count of that use.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		// Must run before anything reads tags, otherwise an unused stack would be treated as empty
		// with action 0 and no magazine.
		if(! inicializado)intialize(pistola);
		util.fantasmaRigthClick(playerIn, pistola);
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}

	/**
	 * Only sets flags: while shootingEntity.func_70093_af() is true it raises "extraer", which
	 * func_77663_a later turns into a magazine insert or removal. Returning false leaves the swing
	 * itself unchanged.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		World worldIn = shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(! inicializado)intialize(pistola);

		if(shootingEntity.func_70093_af())util.setBooleantag(pistola, "extraer", true);
		
		util.fantasmaLeftClick(shootingEntity, pistola);
		
		return false;
	}

	
	/**
	 * Per-tick frame codes for pulling a magazine out, one row per magazine type. Each row is the
	 * type's base code (0, 20, 40, 60) plus 3..7, e.g. type 3 gives 63..67, which getModel maps to
	 * "_CG_A00".."_CG_A04". Types other than 1..3 get the first row.
	 */
	static int[] getResourcesArraySacar(int tipo){
		int[] array = {3 ,3,3, 4,5,5,6,7,7,7,7,7} ; //En la posicion 0 se pone la primera fase, en la posicion 1 la 2da fase, etc
		switch (tipo){
		case 1:
			int[] array1 = {23,23,23 , 24,25,25,26,27,27,27,27,27} ;
			array = array1;
			break;
		case 2:
			int[] array2 = {43,43,43,  44,45,45,46,47,47,47,47,47} ;
			array = array2;
			break;
		case 3:
			int[] array3 = {63,63,63 , 64,65,65,66,67,67,67,67,67} ;
			array = array3;
			break;
		}
		return array;
	}
	
	/**
	 * The insertion rows list the same frames in reverse, e.g. type 1 runs 27 down to 23, so a
	 * magazine going in plays the removal frames backwards. getTextura clamps any index past the
	 * end to the last entry, so rows may differ in length.
	 */
	static int[] getResourcesArrayMeter(int tipo){
		int[] array = {3 ,3,3, 4,5,5,6,7,7,7} ; //En la posicion 0 se pone la primera fase, en la posicion 1 la 2da fase, etc
		switch (tipo){
		case 1:
			int[] array4 = {27,27,27 , 26,25,25,24,23,23,23,23,23} ;
			array = array4;
			break;
		case 2:
			int[] array5 = {47,47,47,  46,45,45,44,43,43,43,43,43} ;
			array = array5;
			break;
		case 3:
			int[] array6 = {67,67,67 , 66,65,65,64,63,63,63,63,63} ;
			array = array6;
			break;
		}
		return array;
	}

	
	/**
	 * Four ticks per frame: codes 13..17 plus 20 times the type, e.g. type 2 yields 53 for ticks
	 * 0..3 and 57 for ticks 16..19, which getModel maps to "_CL_LA00".."_CL_LA04".
	 */
	static int[] getRedstoneArray(int tipo){
		int[] array = {13,13,13,13 , 14,14,14,14, 15,15,15,15, 16,16,16,16, 17,17,17,17} ; //En la posicion 0 se pone la primera fase, en la posicion 1 la 2da fase, etc
		switch (tipo){
		case 1:
			int[] array1 = {33,33,33,33 , 34,34,34,34, 35,35,35,35, 36,36,36,36, 37,37,37,37} ;
			array = array1;
			break;
		case 2:
			int[] array2 = {53,53,53,53 , 54,54,54,54, 55,55,55,55, 56,56,56,56, 57,57,57,57} ;
			array = array2;
			break;
		case 3:
			int[] array3 = {73,73,73,73 , 74,74,74,74, 75,75,75,75, 76,76,76,76, 77,77,77,77} ;
			array = array3;
			break;
		}
		return array;
	}
	
	/**
	 * Chooses the animation frame code for a running action. For actions 2, 3 and 4, ticks 0..9
	 * show the removal row of the previous magazine ("tipocargadorAntes") and ticks 10 and up show
	 * the insertion row of the current one, indexed from tick - 10. Example: accion 4, old and new
	 * type 3, tick 5 gives Sacar(3)[5] = 65; tick 12 gives Meter(3)[2] = 67. Actions 5 and 10 show
	 * the idle code of the current magazine; any other action returns 0.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola){
		int textura = 0 ;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		if((((accion == 2)|(accion == 3))|(accion == 4))){
			if (tick < 10){
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				// Indexes past the row's end reuse its last frame, so a row shorter than the
				// 10-tick window still ends on its final pose.
				if(tick < resourcesSize) return resources[tick] ;
				else return resources[resourcesSize - 1] ;
			}
			else if(tick > 9){
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if(tick - 10 < resourcesSize) return resources[tick - 10] ;
				else return resources[resourcesSize - 1] ;
			}
		}
		if (accion == 5) return tipocargador * 20;
		if (accion == 10) return tipocargador * 20;

		return textura;

	}
	
	/**
	 * Server-side tick of the selected stack, run only when isSelected is true and
	 * worldIn.field_72995_K is false. When idle (accion 0) it starts a magazine action from the
	 * flags; when the "stapp" tag is true it ends the current action.
	 */
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected){
		if(isSelected & ! worldIn.field_72995_K){
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			
			
			
			boolean stapp = util.getBooleantag(pistola, "stapp");
			// New actions start only from idle; while one runs, "extraer" and "reemplazar" stay
			// set until the stapp block clears them.
			if (accion == 0){
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				
				boolean perderTiempo = false;
				//Poner un cargador si el arma no tiene, o sacar el que tiene.
				if((accion == 0) & extraer){					
					// With no magazine, "extraer" inserts one (intercambiar true, action 3). Both
					// branches test the tipocargador read above, before any change, so a
					// successful insert here does not also trigger the removal branch below.
					if(tipocargador == 0){
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						int tipocargadoraIntertar = util.getInttag(pistola, "tipocargador");
						boolean funciona = ponerUnCargador(playerIn, pistola, autoRefill, true, 3);
						if(funciona) accion = 3;
						else perderTiempo = true;
					}
					if(tipocargador != 0){
						// tca is read before sacarElCargador zeroes the gun's magazine tag, so the
						// unload sound depends on what was loaded.
						int tca = util.getInttag(pistola, "tipocargador");
						boolean funciona = sacarElCargador(playerIn, pistola, 2);
						if(funciona){
							accion = 2;
							if(tca > 0) worldIn.func_72956_a(playerIn, soundUnload, 0.8F , 0.8F );
						}
						else perderTiempo = true;
					}
					
				}
				//Reemplazar el cargador en el arma
				if((accion == 0) & reemplazar){	
					// Runs only if the extraer branch left accion at 0. intercambiar is false, so
					// a loaded gun is swapped only for a loaded magazine unless autoRefill forces
					// intercambiar on.
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						boolean funciona = ponerUnCargador(playerIn, pistola, autoRefill, false, 4);
						if(funciona){
							if(tca > 0)worldIn.func_72956_a(playerIn, soundUnload, 0.8F , 0.8F );
							accion = 4;
						}
						else perderTiempo = true;
					
					
				}
				// Any failed attempt becomes action 10, a 20-tick wait; getModel shows the idle
				// frame during it and still sends "stapp" at the end, so failures finish through
				// the same reset as real reloads.
				if((accion == 0) & perderTiempo) {
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					int tca = util.getInttag(pistola, "tipocargador");
					int timsleep = 20 ;
					util.setInttag(pistola, "limite", timsleep);
					util.setInttag(pistola, "ciclos", timsleep);
				}
			}
			
			// accion here is the local value: the stored tag, or the action started above in this
			// same call. The reload sound plays only for actions 3 and 4 with a magazine loaded;
			// the action and both request flags are then cleared, making the gun idle again.
			if(stapp){
				switch (accion){
				
					case 3:
					case 4:
						tipocargador = util.getInttag(pistola, "tipocargador");
						if(tipocargador > 0)worldIn.func_72956_a(playerIn, soundReload, 0.8F , 0.8F );
						break ;
				}
				util.setBooleantag(pistola, "stapp" , false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer" , false);
				util.setBooleantag(pistola, "reemplazar" , false);
			}
		}
		
		return ;
	}	


	/**
	 * Loads a magazine from the entity's inventory snapshot (util.leerInventarioFromNBT) into the
	 * gun's tags and puts the gun's current magazine, or null if there is none, into the freed
	 * slot. Preference order: first loaded accepted magazine, then with autoRefill the first empty
	 * accepted magazine refilled from ammo stacks, then an empty one if intercambiar allows.
	 * Returns true only if a magazine was taken, in which case it sets the action,
	 * "tipocargadorAntes" and 20-tick timers and writes the snapshot back. A non-living entity
	 * gets false and no change.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion){
		// autoRefill forces intercambiar on, so empty magazines stay candidates for refilling even
		// when the gun is already loaded.
		if(autoRefill)intercambiar = true;
		boolean funciono = false ;
		// Captured before the swap and stored as "tipocargadorAntes", so getTextura's removal
		// frames show the magazine that left.
		int tca = util.getInttag(pistola00, "tipocargador");
		
		
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;

			//El inventario entero. Inclusive las armaduras.
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;
			

			ItemStack ghostItemStack;
			Item ghostItem0 ;

			Item municionesAdmitidas[];
			int[] tiposDeCargadorAdmitidos;
			ItemStack cargadorenelArma  ;
			ItemStack cargadordeReemplazo;
			Item cargador;

			municionesAdmitidas = getMunicionesAdmitidas();
			tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			
			cargador = getCargadorAdmitido(0);
			
			ArrayList<Integer> municionListaT1 = new ArrayList();
			ArrayList<Integer> municionListaT2 = new ArrayList();
			ArrayList<Integer> municionListaT3 = new ArrayList();

			int tipomunicionAU = 0;
			int municionAcargar = 0;
			
			boolean breakTheLoop = false ;
			// Records the first loaded accepted magazine (cargadorListo), the first empty one
			// (cargadorVacio) and, with autoRefill, the slots holding each accepted ammo item. The
			// scan stops early after a loaded magazine only without autoRefill, because refilling
			// needs the complete ammo lists.
			for(int i = 0; i < ghostInventorySize;i++){

				ghostItemStack = ghostInventory[i];
				ghostItem0 = null ;
				if(ghostItemStack != null){
					ghostItem0 = ghostItemStack.func_77973_b();


					if(ghostItem0 == cargador){
						for(int pc = 0; pc < tiposDeCargadorAdmitidos.length ; pc++){
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if(tipocargador == tiposDeCargadorAdmitidos[pc]){
								int municion = util.getInttag(ghostItemStack, "municion");
								// A magazine counts as loaded only with municion above 0; zero or
								// a negative count makes it an empty candidate.
								if(municion > 0 ){
									//hay cargadores listos
									if(cargadorListo < 0){
										cargadorListo = i;
										breakTheLoop = true;
									}
								}
								else{
									if(cargadorVacio < 0)cargadorVacio = i;
								}
							}
						}
					}

					if(autoRefill){
						for(int pc = 0; pc < municionesAdmitidas.length ; pc++){
							Item mpc = municionesAdmitidas[pc];

							if((mpc != null)&&(ghostItem0 == mpc)){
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
								// municionLista keeps the first slot with any accepted ammo; it is
								// the fallback when the magazine's own ammo type is missing.
								if(municionLista < 0)municionLista = i;
							}
						}
					}
				}

				if(breakTheLoop & ! autoRefill){
					// Setting i to the size ends the loop after this pass.
					i = ghostInventorySize;
				}
			}
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;

			// Totals the stack counts per ammo type, e.g. standard stacks of 64 and 10 give
			// stackSize1 = 74; a total above 0 means that type is usable.
			if(autoRefill){
				for (int m = 0; m < municionListaT1.size();m++){
					stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
				}
				for (int m = 0; m < municionListaT2.size();m++){
					stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
				}
				for (int m = 0; m < municionListaT3.size();m++){
					stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
				}
			}
			

			 
			cargadorenelArma  = null ;
			 
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			
			
			// A loaded gun's magazine is rebuilt as a stack here so it can take the slot of the
			// magazine coming in.
			if (tipocargador > 0){
				int tipomunicion = util.getInttag(pistola00, "tipomunicion"); 
				int municion = util.getInttag(pistola00, "municion"); 
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}
			
			cargadordeReemplazo = null ;
			
			// With intercambiar off and a magazine in the gun, empty magazines are dropped as
			// candidates, so only a loaded magazine can replace it.
			if(!intercambiar){
				if(tipocargador > 0)cargadorVacio = -1;
			}

			//Si autorefill=true, entonces reutilizar caragores vacios
			if((cargadorListo < 0) & autoRefill & cargadorVacio > -1){
				if(municionLista > -1){
					cargadordeReemplazo  = ghostInventory[cargadorVacio]; ; 
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					// Rounds to add, e.g. maximum 50 and 12 inside gives 38.
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0 ;
					ArrayList<Integer> municionAUsar = new ArrayList();
					
					tipomunicionAU = 0;
					
					// SEGÚN LO QUE NECESITE EL CARGADOR SELECCIONO LA MUNICION
					switch(ctipomunicion){
					case 1:
						if(stackSize1 > 0)tipomunicionAU = 1;
						break;
					case 2:
						if(stackSize2 > 0)tipomunicionAU = 2;
						break;
					case 3:
						if(stackSize3 > 0)tipomunicionAU = 3;
						break;
					}
					

					// Si la anterior selección no arrojo resultados, entonces usamos lo primero que se encuentre en el inventario
					if(tipomunicionAU == 0){
						ItemStack municionStack = ghostInventory[municionLista];
						if(municionStack != null){
							Item municionItem = municionStack.func_77973_b();
							for(int pc = 0; pc < municionesAdmitidas.length ; pc++){
								Item mpc = municionesAdmitidas[pc];
								if((mpc != null)&&(mpc == municionItem)){
									tipomunicionAU = pc + 1;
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
					
					//Inicializando variables que voy a usar en el ciclo dentro de las municiones
					ItemStack stackT = null;
					int stackTSize = 0; ;
				
					int municionAUsarSize = municionAUsar.size();
					//Cargando (recargando) el cargador
					for(int mu = 0; mu < municionAUsarSize ; mu++){
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						//Si hay mas municion en la pila que necesito arroja la necesaria.
						if(stackTSize >= municionNecesaria){
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible += municionNecesaria ;
							municionNecesaria = 0 ;

						}
						//si no hay suficiente municion en la pila, agoto la pila y continuo agotando la otra pila
						else{
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible += stackTSize ;
							municionNecesaria -= stackTSize ;
						}
						if(municionNecesaria < 1)mu = municionAUsarSize;
					}

					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					municionAcargar = cmunicion + municionDisponible;
					// Caps the new count at the magazine maximum.
					if(municionAcargar > cmunicionmaxima)municionAcargar = cmunicionmaxima;
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					// The refilled magazine is stored back in its slot and then treated as the
					// loaded candidate by the swap below.
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					cargadorListo = cargadorVacio;
					
				}
				else{
					// With no ammo available, a loaded gun drops the empty candidate so it is not
					// exchanged for an empty magazine.
					if(tipocargador > 0)cargadorVacio = -1;					
				}
			}
			
			// Swap: the chosen magazine leaves its slot and the gun's old magazine (or null) takes
			// its place.
			if(cargadorListo > -1){
				cargadordeReemplazo  = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma ; 
			}
			else if(cargadorVacio > -1){
				cargadordeReemplazo  = ghostInventory[cargadorVacio];
				ghostInventory[cargadorVacio] = cargadorenelArma ; 
			}
			// Copies the incoming magazine's type, ammo type, count and maximum into the gun and
			// starts a 20-tick action. The snapshot is written back only here, so a failed attempt
			// leaves the inventory untouched.
			if(cargadordeReemplazo != null){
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
				int timsleep = 20 ;
				util.setInttag(pistola00, "limite", timsleep);
				util.setInttag(pistola00, "ciclos", timsleep);

				funciono = true;
				util.escribirInventarioToNBT(shootingEntity , ghostInventory);
			}
		}
		return funciono;
	}
	
	/**
	 * Moves the gun's magazine into an empty inventory slot and clears the gun's magazine tags. It
	 * searches from index 0, or from 6 when the chest item reports pockets
	 * (armasDisparables.tieneBolsillos above 0). Returns false with no change when no slot is
	 * free.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false ;
		int tca = util.getInttag(pistola00, "tipocargador");
		
		
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			
			ItemStack ghostItemStack;
			Item ghostItem0 ;
			
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;

			
			//El inventario entero. Inclusive las armaduras.
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			
			/*El inventario donde solo se puede sacar cosas si no hay una armadura con bolsillos, incluye los items que estan
			 * donde el donde el player lleva los items, tambien presenta solamente una fila en la parte del "coso" donde llevas las teas*/
			int ghostInventorySize = ghostInventory.length;
			// For players, the last four snapshot entries are left out of the search.
			if(playerIn instanceof EntityPlayer)ghostInventorySize -= 4;
			
			int startFrom = 0;
			if(chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize > 0)startFrom = 6;
			}
			
			int espacioVacioU = -1;
			int espacioVacioP = -1;
			

			
			boolean breakTheLoop = false ;
			// espacioVacioU ends as the last empty slot in range; that slot receives the magazine.
			for(int i = startFrom; i < ghostInventorySize;i++){

				ghostItemStack = ghostInventory[i];
				ghostItem0 = null ;
				if(ghostItemStack == null){
					if(espacioVacioP < 0)espacioVacioP = i;
					espacioVacioU = i ;
				}
				if(breakTheLoop){
					i = ghostInventorySize;
				}
			}
			ItemStack cargadordeReemplazo  = null ; 
			ItemStack cargadorenelArma  = null ;
			// Zeroes "tipocargador", "municion" and "municionmaxima" but leaves "tipomunicion";
			// "tipocargadorAntes" keeps the old type for the removal animation.
			if(espacioVacioU > -1){
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion"); 
				int municion = util.getInttag(pistola00, "municion"); 
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);
				ghostInventory[espacioVacioU] = cargadorenelArma ; 
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				int timsleep = 20 ;
				util.setInttag(pistola00, "limite", timsleep);
				util.setInttag(pistola00, "ciclos", timsleep);
				

				funciono = true;
				util.escribirInventarioToNBT(shootingEntity , ghostInventory);
			}
		}
		return funciono;
	}



	/**
	 * Searches the same slot range as sacarElCargador for the first
	 * TaldaTroItems.suspensionderedstoneActivada. If found, it sets "lmunicion" to 5000, starts
	 * action 7 with 20-tick timers and replaces that stack with one Items.field_151069_bo, then
	 * writes the snapshot back. Returns true only in that case.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
		boolean funciono = false ;
		
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			
			ItemStack ghostItemStack;
			Item ghostItem0 ;
			
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;

			
			//El inventario entero. Inclusive las armaduras.
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			
			/*El inventario donde solo se puede sacar cosas si no hay una armadura con bolsillos, incluye los items que estan
			 * donde el donde el player lleva los items, tambien presenta solamente una fila en la parte del "coso" donde llevas las teas*/
			int ghostInventorySize = ghostInventory.length;
			if(playerIn instanceof EntityPlayer)ghostInventorySize -= 4;
			
			int startFrom = 0;
			if(chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize > 0)startFrom = 6;
			}
			
			int suspencioRedS = -1;
			

			
			boolean breakTheLoop = false ;
			for(int i = startFrom; i < ghostInventorySize;i++){

				ghostItemStack = ghostInventory[i];
				ghostItem0 = null ;
				if(ghostItemStack != null){
					ghostItem0 = ghostItemStack.func_77973_b();
					if(ghostItem0 == TaldaTroItems.suspensionderedstoneActivada){
						suspencioRedS = i ;
						breakTheLoop = true;
					}
						
				}
				// Stops at the first match, so only one item is consumed per call.
				if(breakTheLoop){
					i = ghostInventorySize;
				}
			}
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo , 1, 0);
			ItemStack cargadorenelArma  = null ;
			if(suspencioRedS > -1){
				
				util.setInttag(pistola00, "lmunicion", 5000);
				util.setInttag(pistola00, "accion", 7);
				int timsleep = 20;
				util.setInttag(pistola00, "limite", timsleep);
				util.setInttag(pistola00, "ciclos", timsleep);
				ghostInventory[suspencioRedS] = botellaVacia ; 
				

				funciono = true;
				util.escribirInventarioToNBT(shootingEntity , ghostInventory);
			}
		}
		return funciono;
	}

	/**
	 * Client-side frame choice. The idle or firing frame comes from the use tick; during an action
	 * (accion above 1) it comes from the shared NotificationMercenaria counter. The resulting code
	 * is mapped to a model suffix.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		
		// useRemaining 0 gives 1000, which the next line maps to 0, so a stack not being used is
		// treated as tick 0.
		int tick = 1000 - useRemaining;
	
		if(tick > 999 )tick = 0 ;
		int texturajson = 0 ;
		boolean enable = true;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		
		
		// Idle code for the loaded magazine: 0, 20, 40 or 60, e.g. type 3 gives 60, which maps to
		// "_CG".
		texturajson = tipocargador * 20 ;
		
		// Adds a muzzle frame on the same ticks onUsingTick fires: mode 0 on ticks 1 and 2, mode 1
		// on ticks 1, 3 and 5 while tick < municion*2, mode 2 on even ticks from 2 up to
		// municion*2. Example: type 3, mode 2, 3 rounds, tick 4 gives 61, "_CG_disparo".
		if((accion < 1) & (municion > 0)){
			switch (tipodisparo){
			case 0 :
				switch(tick){
				case 1:
					texturajson = 1 ;
					break;
				case 2:
					texturajson = 1 ;
					break;
				default:
					texturajson = 0 ;
					break;
				}
				break;
			case 1:
				if (tick < municion * 2){
					switch(tick){
					case 1:
					case 3:
					case 5:
						texturajson = 1 ;;
						break;
					default:
						texturajson = 0 ;
						break;
					}
				}
				else{
					texturajson = 0 ;
				}
				break;
			case 2:
				if (tick < municion * 2 + 1){
					if(((tick != 0)&(tick % 2 == 0))){
						texturajson = 1 ;
					}else{
						texturajson = 0 ;
					}
				}
				else{
					texturajson = 0 ;
				}
				break;
				
			}
			texturajson += tipocargador * 20;
		}
		// Action frames follow conteo100, not the use tick; a negative counter is reset to 0
		// first.
		if(accion > 1)
		{
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
	
			int conteo100 = NotificationMercenaria.getconteo100();
			if(conteo100 < 0)
			{ 
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// In action 5, holding mouse button 0 pins the counter at 0; otherwise any pending
			// count from getlconteoAndSetToZero is sent to the server as "lmuni_" plus that count.
			if(accion == 5)
			{
				if(Mouse.isButtonDown(0))
				{ 
					conteo100 = 0;
				}
				else
				{ 
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if(uso > 0)Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
				}
			}
			// Wraps the counter once it passes limite + 1, so the action animation loops until the
			// server resets it.
			if(conteo100 > limite + 1)
			{ 
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// ciclos must be non-zero for this modulo; every writer shown sets it to 20. A count
			// equal to ciclos keeps the value ciclos instead of 0, e.g. 20 stays 20, so getTextura
			// shows the final insertion frame rather than restarting.
			int conteo101 = conteo100 % ciclos;
			if(conteo100 == ciclos)conteo101 = ciclos;
			
			texturajson = 0;
			texturajson = getTextura(accion,conteo101, pistola);
			// At the end of the action the server is asked to finish it; func_77663_a then resets
			// "accion" once the "stapp" tag is true.
			if(conteo100 == limite)
			{
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
				
			}

		}
		
		// Codes group by magazine: 0–19 "_SC", 20s "_CC", 40s "_CL", 60s "_CG". Within each group,
		// units 0 is idle, 1–2 firing, 3–7 magazine frames "A00".."A04" and 11–17 the "L" frames.
		// Any code without a case keeps the default location set at the top.
		switch (texturajson){
		case 0 :
		case 1 :
		case 2 :
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		//Ciclo de cambio de cargador normal
		case 3 :
		case 4 :
		case 5 :
		case 6 :
		case 7 :
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
			break;
		case 8 :
		case 9 :
		case 10 :
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		case 11 :
			modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory");
			break;
		case 12 :
			modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01", "inventory");
			break;
		case 13 :
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00", "inventory");
			break;
		case 14 :
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01", "inventory");
			break;
		case 15 :
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02", "inventory");
			break;
		case 16 :
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03", "inventory");
			break;
		case 17 :
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04", "inventory");
			break;
		case 18 :
		case 19 :
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		case 20 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory");
			break;
		case 21 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory");
			break;
		case 22 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01", "inventory");
			break;
		case 23 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A00", "inventory");
			break;
		case 24 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A01", "inventory");
			break;
		case 25 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A02", "inventory");
			break;
		case 26 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A03", "inventory");
			break;
		case 27 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A04", "inventory");
			break;
		case 31 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo", "inventory");
			break;
		case 32 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01", "inventory");
			break;
		case 33 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00", "inventory");
			break;
		case 34 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01", "inventory");
			break;
		case 35 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02", "inventory");
			break;
		case 36 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03", "inventory");
			break;
		case 37 :
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04", "inventory");
			break;
		case 40 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory");
			break;
		case 41 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory");
			break;
		case 42 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01", "inventory");
			break;
		case 43 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A00", "inventory");
			break;
		case 44 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A01", "inventory");
			break;
		case 45 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A02", "inventory");
			break;
		case 46 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A03", "inventory");
			break;
		case 47 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A04", "inventory");
			break;
		case 51 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo", "inventory");
			break;
		case 52 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01", "inventory");
			break;
		case 53 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00", "inventory");
			break;
		case 54 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01", "inventory");
			break;
		case 55 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02", "inventory");
			break;
		case 56 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03", "inventory");
			break;
		case 57 :
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04", "inventory");
			break;
		case 60 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory");
			break;
		case 61 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory");
			break;
		case 62 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01", "inventory");
			break;
		case 63 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A00", "inventory");
			break;
		case 64 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A01", "inventory");
			break;
		case 65 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A02", "inventory");
			break;
		case 66 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A03", "inventory");
			break;
		case 67 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A04", "inventory");
			break;
		case 71 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo", "inventory");
			break;
		case 72 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01", "inventory");
			break;
		case 73 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00", "inventory");
			break;
		case 74 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01", "inventory");
			break;
		case 75 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02", "inventory");
			break;
		case 76 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03", "inventory");
			break;
		case 77 :
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04", "inventory");
			break;
		
		
		}

		return modelresourcelocation;
	}


	
	/**
	 * Server-only single shot. Builds a bala5728mm_entity whose spread depends on the fire mode,
	 * sets damage and pierce count from the ammo type, applies a random critical and the gun's
	 * enchantment levels, then spawns it. Ammo type 0 plays the empty sound and spawns nothing.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){
		if(!worldIn.field_72995_K){
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn) ;
			// A roll of 0..19 plus the func_77517_e level; a critical needs a total above 19, so
			// with level 0 it never happens and with level 1 it happens only on a roll of 19.
			int R = (int) (Math.random() * 20) + spell1;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0 ;
			float precision = 10 ;
			
			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");

			// Mode 0 gets 0.2, mode 1 gets 1, mode 2 gets 1.5; any other mode keeps the default
			// 10.
			switch(tipodisparo)
			{
				case 0:
					precision = 0.2F;
					;
					break;
				case 1:
					precision = 1;
					;
					break;
				case 2:
					precision = 1.5F;
					;
					break;
			}
			
			bala5728mm_entity bala5728 = new bala5728mm_entity(worldIn, playerIn, 10.0F, precision) ;
			// The third setting is the number of entities a bullet can hit: 1, 2 or 3 by ammo
			// type, and 0 with 0 damage for unknown types.
			switch(tipomunicion)
			{
				case 1:		//Standar
					damageM = 1.5F; 
					damageI = 2;
					cantDeEntidadesAfectadas = 1;
					break ;
				case 2:		//Redstone
					damageM = 2F; 
					damageI = 2;
					cantDeEntidadesAfectadas = 2;
					break ;
				case 3:		//Obsidiana
					damageM = 2.5F; 
					damageI = 2;
					cantDeEntidadesAfectadas = 3;
					break ;
				default :					
					damageM = 0; 
					damageI = 0;
					cantDeEntidadesAfectadas = 0;
			}
			
			bala5728.setPrecision(precision);
			
			bala5728.setDamage(damageM);
			bala5728.setDamageI(damageI);
			bala5728.setCantDamage(cantDeEntidadesAfectadas);
			bala5728.setIgnorar(ignorar);

			// The critical doubles damage before the enchantment bonus is added, e.g. obsidian 2.5
			// becomes 5.0, plus 2.0 at level 3 gives 7.0.
			if(R > 19 ) {
				bala5728.setIsCritical(true);
				bala5728.setDamage(bala5728.getDamage() * 2);
			}
			
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
		    if (spell > 0){
		    	// Bonus is 0.5 per level plus 0.5, e.g. level 3 adds 2.0.
		    	bala5728.setDamage( bala5728.getDamage() + (float) spell * 0.5F + 0.5F);
		    }
			
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
		    if (spell > 0){
		    	bala5728.setKnockbackStrength(spell);
		    }
	
			// Checked after the previous enchantment, so when both are present this level replaces
			// the knockback set just above.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
		    if (spell > 0){
		    	bala5728.setKnockbackStrength(spell);
		    }
			
			// Fire is applied only with ammo type 2, when either of the two enchantments below is
			// present.
			if((tipomunicion == 2 )&(EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)){
				bala5728.setIsOnFire(true);
			}

			if((tipomunicion == 2 ) &(EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)){
				bala5728.setIsOnFire(true);
			}
			
			if(tipomunicion == 0){
				worldIn.func_72956_a(playerIn, soundDisparo01 , 0.3F , 0.3F );
			}
			else{
				worldIn.func_72956_a(playerIn, soundDisparo00 , 0.3F , 0.3F );
				worldIn.func_72838_d(bala5728);
			}
		}
	}	

	/*Disparo Izq.: daña a la entidad apuntada y devuelve si se esta cortando.*/
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola){
		// Hits only the first entity returned by util.getAquienLeEstoyApuntando(worldIn,
		// shootingEntity, 3, 3), and only when it and the shooter are both EntityLivingBase. It
		// zeroes target.field_70172_ad, field_70159_w and field_70179_y, applies damageM through
		// func_70097_a with a source from DamageSource.func_76358_a, then passes func_110143_aJ()
		// minus damageI to func_70606_j.
		boolean cortando = false; 
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		if(entidades.size() > 0  && (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase)){
			cortando = true;
			target = (EntityLivingBase)entidades.get(0);
			target.field_70172_ad = 0;
			target.field_70159_w = 0.0D;
			target.field_70179_y = 0.0D;
			DamageSource damagesourceX = DamageSource.func_76358_a( (EntityLivingBase) shootingEntity);
			float damageM = 0.25f; 
			float damageI = 0.25f;
			target.func_70097_a(damagesourceX, damageM);
			target.func_70606_j(target.func_110143_aJ() - damageI);
		}
		return cortando;
	}
	
	/**
	 * Fires through disparo on fixed ticks of the use (tick = 1000 - count) and never changes the
	 * ammo tag; func_77615_a charges the spent rounds on release. Mode 1 fires on ticks 1, 3 and 5
	 * while tick < municion*2, e.g. 2 rounds give shots on ticks 1 and 3. Mode 2 fires on every
	 * even tick from 2 while tick <= municion*2, e.g. 3 rounds give ticks 2, 4 and 6. With no
	 * ammo, "enable" false or an action above 2 it calls playerIn.func_71034_by() instead.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count){
		World worldIn = playerIn.func_130014_f_();
		
		int tick = 1000 - count;
		int ciclo = 8; 

		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");

		// Actions above 2 (magazine changes and waits) block firing even while use continues.
		if (accion > 2) enable = false ;



		if(( municion > 0 ) & enable){
			switch (tipodisparo){
			case 0 :
				if(tick == 0){
					disparo(pistola, playerIn, worldIn);
				}
				break;
			case 1:
				if (tick < municion * 2){
					switch(tick){
					case 1:
					case 3:
					case 5:
						disparo(pistola, playerIn, worldIn);
						break;
					default:
						break;
					}
				}
				break;
			case 2:
				if(((tick != 0)&(tick % 2 == 0)&(tick < municion * 2 + 1))){
					if(tick % 2 == 0){
						disparo(pistola, playerIn, worldIn);
					}
				}
				break;
				
			}
		}
		else{
			playerIn.func_71034_by();
		}
	}


	
	
    //Definiendo el disparo como uno normal	
	@Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft){
		// Server-side release: returns at once while "enable" is false, charges the spent rounds,
		// may refill or toggle "autoRefill" when 1 or fewer rounds remain, flags "reemplazar" when
		// empty, then re-enables the gun.
		int tick = 1000 - timeLeft;
		int ciclo = 8;
		
		if(! worldIn.field_72995_K){
	
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			
			if(! enable) return;
			
			// Replaces the held stack with one from armasDisparables.demeLaPistola, carrying the
			// same tag compound, in the player's current hotbar slot, and skips all ammo handling.
			if(((esUnDummy()) && playerIn instanceof EntityPlayer)){
				NBTTagCompound p00Compound = pistola.func_77978_p(); 		
		       	int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata  = util.getInttag(pistola, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata );
				pistola01.func_77982_d(p00Compound) ;
		       	int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
		       	((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
				return;
			}
			
			//xxxxxxxxxxxxxx  ASIGNANDO LA ACCION xxxxxxxxxx
			//*************************************************************************
			int accion = util.getInttag(pistola, "accion");
			// Any running action (accion above 1) skips the ammo charge, since onUsingTick does
			// not fire during actions above 2.
			if (accion > 1) enable = false ;
			//-----------------------------------
			
			//******************* SISTEMA DE RESCARGA AUTOMATICA Y PISTOLA---------------------------------------------------
			if( (enable) & (municion > 0)){
				// Charges the ammo that onUsingTick fired, based on how long the button was held.
				// For mode 1, tick/2 is taken until tick 6 and 3 after, e.g. released at tick 4
				// means 2 rounds. For mode 2, (tick-1)/2 is taken, e.g. 9 ticks means 4 rounds. The
				// result is clamped at 0.
				switch (tipodisparo){
				case 0:
					municion -= 1;
					break;
				case 1:
					if (tick < 6){
						municion -= (int) (tick / 2 );
					}
					else {
						municion -= 3 ;
					}
					break;
				case 2:
					municion -= (int) ((tick - 1) / 2 );
					break;
					
				}
				// Clamped because long holds compute more rounds than are loaded, e.g. mode 2 with
				// 3 rounds held to tick 20 computes 9.
				if (municion < 0) municion = 0;
				util.setInttag(pistola, "municion", municion );
				util.setBooleantag(pistola, "enable", false );
			}
			// With this enchantment present, 1 or 0 rounds left restores "municionmaxima" at once,
			// so the reload branches below see a full count.
			if((municion <= 1)&(EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0))
			{
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima );
			}
			// Turned on by the enchantment or the global Mercenary.getAutoreload() setting, and
			// turned off only when neither applies; the check runs only when the gun is nearly
			// empty.
			if(municion <= 1){ 
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				if(!autoRefill)
				{
					if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0)
					{
						util.setBooleantag(pistola, "autoRefill", true);
					}
					if(Mercenary.getAutoreload()){
						util.setBooleantag(pistola, "autoRefill", true);
					}
				}	
				else if(autoRefill){
					if(!Mercenary.getAutoreload() & EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0){
						util.setBooleantag(pistola, "autoRefill", false);
					}
				}
			}
			// An empty gun requests a swap; on a later server tick func_77663_a runs
			// ponerUnCargador with action 4.
			if (municion < 1)util.setBooleantag(pistola,"reemplazar" , true );
			
			util.setBooleantag(pistola, "enable", true );
		}
		
    }	

	
	/**
	 * Runs the release logic as if timeLeft were 0 (tick 1000): mode 1 charges 3 rounds, and mode
	 * 2 computes 499, which the clamp reduces to the rounds left.
	 */
	@Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
	   
		if(! worldIn.field_72995_K){
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true );
	}
     
        return pistola;
    }

	//the number of ticks to hold right-click before using.
	@Override
	public int func_77626_a(ItemStack pistola)
	{
		// This 1000 must match the 1000 that onUsingTick, func_77615_a and getModel subtract from;
		// otherwise their tick counts shift.
		return 1000;
	}

	//you can specify a "use" animation.
	@Override
	public EnumAction func_77661_b(ItemStack pistola)
	{
		return EnumAction.NONE;
	}
	
	

	/**
	 * Calls intialize unconditionally, resetting every tag including ammo and serial number.
	 */
	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn){
		intialize(pistola);
	}
	
	
	/**
	 * Writes the full default tag set. Metadata 1–5 give a 20-round type-1 magazine, 6–10 a
	 * 30-round type-2, 11–15 a 60-round type-3, and anything else no magazine. The position within
	 * each group of five sets the starting load: empty, full standard, full type 2, full type 3,
	 * or random. Example: metadata 13 gives maximum 60, magazine type 3, 60 rounds of ammo type 2.
	 */
	public static void intialize(ItemStack pistola){
		
		int mm = 0;
		int tc = 0;

		switch( pistola.func_77960_j()){
		case 1: //Bronce
		case 2: //Fierro
		case 3: //oro
		case 4: //Diamante
		case 5: //Estelar
			mm = 20 ;
			tc = 1 ;
			break;
		case 6: //Bronce
		case 7: //Fierro
		case 8: //oro
		case 9: //Diamante
		case 10: //Estelar
			mm = 30 ;
			tc = 2 ;
			break;
		case 11: //Bronce
		case 12: //Fierro
		case 13: //oro
		case 14: //Diamante
		case 15: //Estelar
			mm = 60 ;
			tc = 3 ;
			break;
		default : 
			mm = 0 ;
			tc = 0 ;
			break;
			
		}

		int m = 0;			//Campo municion
		int tm = 0;			//Campo tipo de municion
		switch(pistola.func_77960_j()){ 
		case 1: //Bronce
		case 6: //Bronce
		case 11: //Bronce
			m = 0;
			tm = 1;
			break ;
		case 2: //Fierro
		case 7: //Fierro
		case 12: //Fierro
			m = mm ;
			tm = 1 ;
			break ;
		case 3: //Oro
		case 8: //Oro
		case 13: //Oro
			m = mm ;
			tm = 2 ;
			break ;
		case 4: //Diamante
		case 9: //Diamante
		case 14: //Diamante
			m = mm ;
			tm = 3;
			break ;
		case 5: //Estelar
		case 10: //Estelar
		case 15: //Estelar
			// Truncation yields 0..mm-1 rounds, and ammo type 1 or 2, never 3.
			m = (int) (Math.random() * mm);
			tm = (int) (Math.random() * 2) + 1 ;
			break ;
		default:
			m = 0 ;
			break ;					
			
		}
		
		

		util.setInttag(pistola, "municiondisponible", 0);
		util.setInttag(pistola, "municion", m);
		util.setInttag(pistola, "municionmaxima", mm);
		util.setInttag(pistola, "tipomunicion", tm);
		util.setInttag(pistola, "tipomunicionmin", 1);
		util.setInttag(pistola, "tipomunicionmax", 3);
		
		util.setInttag(pistola, "tipocargador" , tc);
		util.setInttag(pistola, "tipocargadormin", 0);
		util.setInttag(pistola, "tipocargadormax", 3);
		util.setInttag(pistola, "tipocargadorAntes", 0);
		

		// Starts in fire mode 1; "tipodisparomin" and "tipodisparomax" bound the mode at 0..2.
		util.setInttag(pistola, "tipodisparo" , 1);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 2);
		
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		util.setInttag(pistola, "lmunicionmaxima", mm);
		util.setInttag(pistola, "ltipomunicion", tm);
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3);
		
		util.setInttag(pistola, "ltipocargador" , tc);
		util.setInttag(pistola, "ltipocargadormin", 0);
		util.setInttag(pistola, "ltipocargadormax", 3);
		util.setInttag(pistola, "ltipocargadorcambio", 0);
		
		util.setInttag(pistola, "ltipodisparo", 0);
		util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax", 0);
		
		// The serial number lets shouldCauseReequipAnimation tell two copies of this gun apart.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());

		// "metadata" and "tipoDePistola" are the values the dummy branch of func_77615_a uses to
		// rebuild the stack.
		util.setInttag(pistola, "metadata"	, pistola.func_77960_j());
		
		util.setInttag(pistola, "accion" , 0 );

		// Both must stay non-zero: getModel takes the counter modulo "ciclos".
		util.setInttag(pistola, "limite" , 20 );	//tiempo que va a durar una accion
		util.setInttag(pistola, "ciclos" , 20 );	//tiempo que va a durar un ciclo de una accion

		util.setBooleantag(pistola, "enable" , true );
		util.setBooleantag(pistola, "stapp" , false );
		util.setBooleantag(pistola, "extraer" , false );
		util.setBooleantag(pistola, "reemplazar" , false );
		util.setBooleantag(pistola, "inicializado" , true);
		util.setBooleantag(pistola, "autoRefill" , false);
		util.setBooleantag(pistola, "cortando" , false);

		int[] array = {0};
		util.setIntArraytag(pistola, "resourcesArray", array);

		// Passed unchanged to each bullet's setIgnorar by disparo.
		int[] i = {-2};
		util.setIntArraytag(pistola, "ignorar", i);
		
		util.setInttag(pistola, "tipoDePistola", 12);
		
	}
	
	@Override
	public int func_77619_b() {
		return 1;
	}


	/**
	 * Returns false when both stacks carry the same "numerodeserie", so changes to the same gun's
	 * tags while it is in use do not cause a re-equip animation.
	 */
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
		if(oldStackSN == newStackSN) return false;
		return true;
	}
	
	
	/**
	 * Adds four tooltip lines: round count, magazine description, a fixed hint, and the ammo type
	 * name. Unknown magazine or ammo types leave an empty string that is still added.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {
		
		int municion = util.getInttag(pistola, "municion");
		
		String lore = "municion=" + municion;
		
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for P90 Magazines whith 5.7x28mm Munition";
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		switch (tipomunicion){
		case 1:
			lore2 = " Standar 5.7x28mm munition";
			break;
		case 2:
			lore2 = "RedStone 5.7x28mm munition";
			break;
		case 3:
			lore2 = "Obsidian 5.7x28mm munition";
			break;
	}
		
		switch (util.getInttag(pistola, "tipocargador"))
		{
		case 0:
			lore0 = "there is no bullet Magazine in this gun";
			break;
		case 1:
			lore0 = "Standar Magazine";
			break;
		case 2:
			lore0 = "large Magazine";
			break;
		case 3:
			lore0 = "Long P90 Magazine";
			break;
		}
	
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}
}
