package taldatro.items.armasdefuego.lanzagranadas79m;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.granadas.granadaMercenariaExplosiva_entity;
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
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Extends ItemBow so the game's use cycle drives the shot: start use, per-tick using, release and
 * use finished.
 */
public class lanzagranadas79M_Dummy  extends ItemBow {

	/**
	 * Registers itself with GameRegistry as it is built. Setting hasSubtypes lets metadata pick
	 * the variant in intialize, and stack size 1 with max damage 0 keeps one undamageable launcher
	 * per slot.
	 */
	public lanzagranadas79M_Dummy() 
	{	String name="lanzagranadas79M_Dummy";
	this.func_77655_b("modmercenario_"+name);
	GameRegistry.registerItem(this, name);
	this.func_77637_a(Mercenary.herramientas);
	this.func_77627_a(true);

	this.field_77777_bU=1;
	this.func_77656_e(0);
	}
	
	/**
	 * Returns the same unlocalized name for every stack, so the dummy is named like the launcher
	 * and not by its registry name.
	 */
	public String func_77667_c(ItemStack stack)
	{
		return "lanzagranadas79M";
	}
	
/**
 * Returns true here; func_77615_a checks it to decide whether to swap this stack for the weapon
 * item.
 */
boolean esUnDummy() {return true;}
    
	/**
	 * Left empty so that no variant of this item is listed in the creative tab.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn,CreativeTabs tab, List subItems) {	
	}

	/**
	 * Initialises the tags on first use, then starts a use lasting func_77626_a's 1000 ticks. The
	 * using-tick and release handlers count elapsed ticks from that value, and the same stack
	 * object is returned.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn){
		
		boolean inicializado = util.getBooleantag(pistola,"inicializado");
		if(!inicializado){
			intialize(pistola);
			}

		
		util.fantasmaRigthClick(playerIn,pistola);
		int tipomunicion = util.getInttag(pistola,"tipomunicion");

				playerIn.func_71008_a(pistola, this.func_77626_a(pistola));//Inicia el disparo
	return pistola;
	
	}
	   /**
	    * On a left swing, sneaking raises the extraer flag, which the next selected server tick in
	    * func_77663_a turns into an unload. Returning false leaves the normal swing handling
	    * running.
	    */
	   public boolean onEntitySwing(EntityLivingBase shootingEntity,ItemStack pistola) {
		   shootingEntity.func_130014_f_();
   		boolean inicializado = util.getBooleantag(pistola,"inicializado");
		if(!inicializado){
			intialize(pistola);
			}
	   		
	   if(shootingEntity.func_70093_af()){ util.setBooleantag(pistola,"extraer",true);}
	   util.fantasmaLeftClick(shootingEntity,pistola);

		return false;
	   }
    
	/**
	 * Prefix of every model location getModel builds; suffixes such as _N00, _disparo and _A01
	 * select the frame.
	 */
	static String base="modmercenario:lanzagrandas79m/lanzagranadas79M";
	/**
	 * Sound names passed to the entity or world play-sound calls; reload and unload share the same
	 * click sound.
	 */
	static String soundUnload="modmercenario:click";
	static String soundReload="modmercenario:click";
	static String soundLReload="modmercenario:suspencionderedstoneActivada";
	static String soundLUnload=soundLReload;
	static String soundDisparo00="modmercenario:lanzagranadas79M_disparo";
	static String soundDisparo01="modmercenario:fusilM4A1_vacia";
	
	static String soundLDisparo00="modmercenario:sierra_encendida";
	static String soundLDisparo01="modmercenario:sierra_cortando";

	
	/**
	 * Action length in ticks. sacarMunicion, hayMunicion and release store it as both limite and
	 * ciclos, and the wait action stores twice its value, 40.
	 */
	static int limite=20;
	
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
	 * The index is tipomunicion minus one, so ammo types 1, 2 and 3 are the standard, redstone and
	 * obsidian grenades; every caller indexes this array with tipomunicion-1.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas={
				TaldaTroItems.granadaMercenaria_Standar
				,TaldaTroItems.granadaMercenaria_Redstone
				,TaldaTroItems.granadaMercenaria_Obsidiana	
				};
		return municionesAdmitidas;
	}
	/**
	 * Only loader type 0 is listed, and getCargadorAdmitido returns no loader item for any type.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos={
				0
		};
		return tiposDeCargadorAdmitidos;
	}
	public static Item getCargadorAdmitido(int tc){
		return null;
	}
	/**
	 * Per-tick frame table for unloading: the index is the tick and the value is a texturajson
	 * code that getModel maps to a model. Types 1 to 3 give 21 entries that run x3, x2, x1, then
	 * 3, then 0; any other argument gives the 20-entry default of ten 1s followed by ten 0s.
	 */
	static int[] getResourcesArraySacar(int a) {
		int[] array={1,1,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,0,0};
		switch(a){
			case 1: {int[] arraya={0,0,0,0,13,13,13,13,12,12,12,12,11,11,11,11,3,3,0,0,0};
			return arraya;
			}
				
			case 2: {int[] arraya={0,0,0,0,23,23,23,23,22,22,22,22,21,21,21,21,3,3,0,0,0};
			return arraya;
			}
				
			case 3: {int[] arraya={0,0,0,0,33,33,33,33,32,32,32,32,31,31,31,31,3,3,0,0,0};
			return arraya;
			}
				

		}
		return array;
		
	}
/**
 * Reload counterpart of getResourcesArraySacar, with the ammo frames in rising order (x1, x2, x3
 * for type x), so a reload plays the unload sequence backwards; getTextura indexes it with
 * tipomunicion.
 */
static int[] getResourcesArrayMeter(int a) {
		int[] array={0,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,1,1};
		switch(a){
			case 1: {int[] arraya={0,0,0,0,3,3,11,11,11,11,12,12,12,12,13,13,13,13,0,0,0};
			return arraya;
			}
				
			case 2: {int[] arraya={0,0,0,0,3,3,21,21,21,21,22,22,22,22,23,23,23,23,0,0,0};
			return arraya;
			}
				
			case 3: {int[] arraya={0,0,0,0,3,3,31,31,31,31,32,32,32,32,33,33,33,33,0,0,0};
			return arraya;
			}
				

		}
		return array;
		
	}
	
	/**
	 * Returns the frame code for an action at a tick and plays the action's sound at one tick.
	 * Reload (3) uses the Meter table and sounds at tick==limite, unload (2) uses the default
	 * Sacar table and sounds at tick 1. The wait action (10) shows the loaded frame while a round
	 * is chambered and 0 otherwise, and any other action gives 0. getModel calls it only for
	 * accion above 0 other than 2 and 3.
	 */
	static int getTextura(int accion, int tick,int accionTick, ItemStack pistola, Entity shootingEntity){
		int tipocargador=util.getInttag(pistola,"tipocargador");
		int tipocargadorAntes=util.getInttag(pistola,"tipocargadorAntes");
		int municionmaxima=util.getInttag(pistola,"municionmaxima");
		int tipomunicion=util.getInttag(pistola,"tipomunicion");
		int municion=util.getInttag(pistola,"municion");
				
		
		
		if(accion==3){
			//Reload
			
			int limite=util.getInttag(pistola,"limite");
			int ciclos=util.getInttag(pistola,"ciclos");
			int ciclosMax=limite/ciclos;
			int ciclosAtc=accionTick/ciclos;
			
			// Reload frames depend on the current ammo type; for example, type 3 walks through 31,
			// 32 and 33.
			int[] resources = getResourcesArrayMeter(tipomunicion);
			if(tick==limite&&NotificationMercenaria.permitirSonido())shootingEntity.func_85030_a(getSoundReload(), 1, 1F);
			

			int resourcesSize=resources.length;
			// Ticks past the end of the table hold the last entry; for example, tick 25 on the
			// 21-entry reload table returns entry 20, which is 0.
			if((tick)<resourcesSize){
				return resources[tick];
			}
				
			return resources[resourcesSize-1];
		}
		if(accion==2){
			//Unload
			if(tick==1)if(NotificationMercenaria.permitirSonido())shootingEntity.func_85030_a(getSoundUnload(), 1, 1F);
			

			// Unload uses the default 20-entry table for every ammo type, because 0 matches none
			// of the typed cases.
			int[] resources = getResourcesArraySacar(0);

			int resourcesSize=resources.length;
			if((tick)<resourcesSize){
				return resources[tick];
			}
				
			return resources[resourcesSize-1];
		}
		
			
		if(accion==10){
			if(municion>0){
				// For example, tipomunicion 2 gives 23, which getModel maps to the _R03 model.
				return 3+(tipomunicion*10);
			}
				
			
			return 0;
		}
		
		
		return 0;
		
	}
	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected){//Se llama en cada tick; solo actua con el arma seleccionada en el servidor
		if(isSelected&!worldIn.field_72995_K){
			boolean enable=util.getBooleantag(pistola,"enable");
			// Requests are read only while accion is 0, so a running action is never replaced.
			// extraer is handled before reemplazar, and the first one that starts an action wins.
			int accion=util.getInttag(pistola,"accion");
			int tipocargador=0;
			int tipodisparo=0;
			int municion=0;
			int municionmaxima=0;

			boolean stapp=util.getBooleantag(pistola,"stapp");
			if(accion==0){
				tipocargador=util.getInttag(pistola,"tipocargador");
				tipodisparo=util.getInttag(pistola,"tipodisparo");
				municion=util.getInttag(pistola,"municion");
				municionmaxima=util.getInttag(pistola,"municionmaxima");
				int tipocargadorcambio=util.getInttag(pistola,"tipocargadorcambio");
					boolean extraer=util.getBooleantag(pistola,"extraer");
					boolean reemplazar=util.getBooleantag(pistola,"reemplazar");
				boolean perderTiempo=false;
				// Unloading an empty magazine has nothing to move, so it ends at once through the
				// stapp branch below; a failed unload of a loaded magazine falls back to the wait
				// action.
				if(accion==0&extraer){
					if(municion>0){
						if(sacarMunicion(playerIn, pistola,2))accion=2;
						else perderTiempo=true;
					}
						
					else stapp=true;
				}
				// Reached with accion still 0 only if no unload started. A reload whose
				// sacarMunicion call fails, for instance because the magazine still holds a round,
				// also becomes the wait action.
				if(accion==0&reemplazar){
					if(sacarMunicion(playerIn, pistola,3))accion=3;
					else perderTiempo=true;
				}
				// In the wait action limite and ciclos are both 40, so getModel counts conteo200
				// up to 40 before it sends stapp.
				if(accion==0&perderTiempo){
					
					//Perder tiempo
					
					accion=10;

					util.setInttag(pistola, "accion", accion);
					util.setInttag(pistola, "limite", limite*2);
					util.setInttag(pistola, "ciclos", limite*2);
				}
			}
			// stapp ends whatever action is running. The reload sound plays for a reload, then
			// accion returns to 0 and both requests are cleared so they are not retried on the
			// next tick.
			if(stapp){

				switch(accion){

				case 3:if(NotificationMercenaria.permitirSonido())worldIn.func_72956_a(playerIn, getSoundReload(), 1,1);
					break;
					default:
						break;


				}
				
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola,"stapp",false);
				util.setBooleantag(pistola,"extraer",false);
				util.setBooleantag(pistola,"reemplazar",false);

			}

		}
		
	}
	/**
	 * Looks for usable grenades in the entity's NBT inventory without moving any. It returns true
	 * at the first stack of the current tipomunicion. Otherwise it switches tipomunicion to the
	 * type of the first other accepted stack, stores the given accion with 20-tick limite and
	 * ciclos, and returns true. With nothing usable it zeroes municiondisponible and returns
	 * false; a non-living entity returns false and no tags change.
	 */
	public static boolean hayMunicion(Entity playerIn,ItemStack pistola00,int accion){
		boolean funciono=false;
int tipomunicion=util.getInttag(pistola00,"tipomunicion");
		
		int espacioVacioU=-1;
		int espacioVacioP=-1;
int municionLista=-1;
int tipomunicionLista=-1;

Item[] municionesAdmitidas=getMunicionesAdmitidas();


//Revisar la pistola y su inventario

	if (playerIn instanceof EntityLivingBase) {
		EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
		ItemStack chestItem=shootingEntity.func_71124_b(3);
		int inventarioSize=0;
		ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);

		int ghostInventorySize=ghostInventory.length;
		// For a player, the last four entries of the array are not scanned.
		if(playerIn instanceof EntityPlayer){ghostInventorySize=ghostInventorySize-4;}
		int startFrom=0;

		// A chest item with pockets moves the scan start to index 6, so the first six entries are
		// skipped in that case.
		if(chestItem!=null){

			inventarioSize=armasDisparables.tieneBolsillos(chestItem);
			if(inventarioSize>0){
				//Pone el start from en el valor correcto
				startFrom=6;
			}

			
		}
	boolean breakTheLoop=false;
		for(int i=startFrom;i<ghostInventorySize;i++){
			
			ItemStack ghostItemStack=ghostInventory[i];
			Item ghostItem=null;

			if(ghostItemStack==null){
				if(espacioVacioP<0){
					espacioVacioP=i;
				}
				espacioVacioU=i;

			}else{
				ghostItem=ghostItemStack.func_77973_b();
				// Runs once and only compares the stack against the current type's item.
				for(int iL=0;iL<1;iL++){
					Item mpc=municionesAdmitidas[tipomunicion-1];
					if(mpc!=null&&ghostItem==mpc){
						//Ya tenemos municion 
						funciono=true;
						breakTheLoop=true;
						if(municionLista<0){
							municionLista=i;
							tipomunicionLista=tipomunicion;
						}
						
					}
					
				}

				// Only while the current type has not been found, records the first slot holding
				// any accepted type together with that type (array index plus one).
				if(!funciono)	for(int pc=0;pc<municionesAdmitidas.length;pc++){
					Item mpc=municionesAdmitidas[pc];
					if(mpc!=null&&ghostItem==mpc){
						if(municionLista<0){
							municionLista=i;
							tipomunicionLista=pc+1;
						}
						
					}
			
				}
			
			}
			// Setting i to the size ends the scan after the first match of the current type.
			if(breakTheLoop){
				i=ghostInventorySize;
			}

		}
//Hay municion de otro tipo para alimentar la Pistola?
if(!funciono&municionLista>-1){
				util.setInttag(pistola00,"tipomunicion",tipomunicionLista);
				util.setInttag(pistola00,"accion",accion);
				util.setInttag(pistola00,"ciclos",limite);
				util.setInttag(pistola00,"limite",limite);
				funciono=true;
		}
		if(!funciono)	util.setInttag(pistola00,"municiondisponible",0);
		
	}
		
		return funciono;
	}
	/**
	 * Moves grenades between the magazine count and the entity's NBT inventory array. accion 2
	 * empties a loaded magazine into the inventory, and accion 3 fills an empty magazine from it.
	 * On success it writes the array back, stores municion, municiondisponible, accion and 20-tick
	 * limite/ciclos, and returns true. Any other case returns false, with at most tipomunicion and
	 * municiondisponible changed by the reload path.
	 */
	public static boolean sacarMunicion(Entity playerIn,ItemStack pistola00,int accion){
		
		
		boolean funciono=false;
		int tipocargador=util.getInttag(pistola00,"tipocargador");

		//Revisar la pistola y su inventario
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem=shootingEntity.func_71124_b(3);
			int inventarioSize=0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);

			int ghostInventorySize=ghostInventory.length;
			if(playerIn instanceof EntityPlayer){ghostInventorySize=ghostInventorySize-4;}
			int startFrom=0;

			if(chestItem!=null){

				inventarioSize=armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){
					//Pone el start from en el valor correcto
					startFrom=6;
					
				}
		
				
			}
			int espacioVacioU=-1;
			int espacioVacioP=-1;
	int municionLista=-1;


	Item[] municionesAdmitidas=getMunicionesAdmitidas();
	


	// One list of slot indexes per ammo type, in the order of getMunicionesAdmitidas; that array
	// has three items, so lists 4 to 6 stay empty.
	ArrayList<Integer> municionListaT1=new ArrayList<Integer>();
	ArrayList<Integer> municionListaT2=new ArrayList<Integer>();
	ArrayList<Integer> municionListaT3=new ArrayList<Integer>();
	ArrayList<Integer> municionListaT4=new ArrayList<Integer>();
	ArrayList<Integer> municionListaT5=new ArrayList<Integer>();
	ArrayList<Integer> municionListaT6=new ArrayList<Integer>();
	
	boolean breakTheLoop=false;
			for(int i=startFrom;i<ghostInventorySize;i++){
				ItemStack ghostItemStack=ghostInventory[i];
				Item ghostItem=null;

				if(ghostItemStack==null){
					if(espacioVacioP<0){
						espacioVacioP=i;
					}
					// The last empty slot seen; the unload path puts leftover grenades there.
					espacioVacioU=i;

				}else{
					ghostItem=ghostItemStack.func_77973_b();
				
					for(int pc=0;pc<municionesAdmitidas.length;pc++){
							Item mpc=municionesAdmitidas[pc];
							if(mpc!=null&&ghostItem==mpc){
								switch(pc){
								case 0: municionListaT1.add(i);
								
										break;
								case 1: municionListaT2.add(i);
								
										break;
								case 2: municionListaT3.add(i);
								
										break;
								case 3: municionListaT4.add(i);
								
										break;
								case 4: municionListaT5.add(i);
								
										break;
								case 5: municionListaT6.add(i);
								
										break;									
										
								}
								if(municionLista<0){
									municionLista=i;
									}
								
							}
							
						
					
					}
				
				}
				if(breakTheLoop){
					i=ghostInventorySize;
				}

			}
		int stackSize1=0;
		int stackSize2=0;
		int stackSize3=0;
		int stackSize4=0;
		int stackSize5=0;
		int stackSize6=0;
		int m=0;
		// Totals per type, taken before anything moves; the success paths store them as
		// municiondisponible.
		for(m=0;m<municionListaT1.size();m++){
			stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
		}
		for(m=0;m<municionListaT2.size();m++){
			stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
		}
		for(m=0;m<municionListaT3.size();m++){
			stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
		}
		for(m=0;m<municionListaT4.size();m++){
			stackSize4 += ghostInventory[municionListaT4.get(m)].field_77994_a;
		}
		for(m=0;m<municionListaT5.size();m++){
			stackSize5 += ghostInventory[municionListaT5.get(m)].field_77994_a;
		}
		for(m=0;m<municionListaT6.size();m++){
			stackSize6 += ghostInventory[municionListaT6.get(m)].field_77994_a;
		}
		// The magazine tags are read after the scan. Unload needs municion above 0 and reload
		// needs municion below 1, so at most one branch below runs.
		int municion=util.getInttag(pistola00,"municion");
		int municionmaxima=util.getInttag(pistola00,"municionmaxima");
		int tipomunicion=util.getInttag(pistola00,"tipomunicion");
		
		
		
		
			int stackSizeX=0;
			int municionX=municion;
			ItemStack municionStackX = null;
			boolean hayUnCambio=false;
		// Unload first tops up the current type's stacks to 64 each and carries the excess on. For
		// example, 5 grenades into a stack of 62 make it 64 with 3 left, which go to the next
		// stack of that type.
		if(accion==2&municion>0){
			
			
			switch(tipomunicion){
			case 1: if(stackSize1>0){
				for(m=0;m<municionListaT1.size();m++){
				 municionStackX=ghostInventory[municionListaT1.get(m)];
					if(municionStackX!=null){

						stackSizeX=municionStackX.field_77994_a;
						if(municionX>0&stackSizeX<64){
							
							stackSizeX+=municionX;

							if(stackSizeX>64){
								municionX=stackSizeX-64;
								municionStackX.field_77994_a=64;
								ghostInventory[municionListaT1.get(m)]=municionStackX;
								hayUnCambio=true;

							}else{
								municionX=0;
								municionStackX.field_77994_a=stackSizeX;
								ghostInventory[municionListaT1.get(m)]=municionStackX;
								hayUnCambio=true;
							}

							
						}
					}
			 }

			}
			
			// A remainder of up to one full stack of 64 becomes a new stack in the last empty
			// slot. If grenades still remain, hayUnCambio turns false and the array is not written
			// back.
			if(municionX>0&municionX<65&espacioVacioU>-1){
			ghostInventory[espacioVacioU]= new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
			municionX=0;
			hayUnCambio=true;
			}
			if(municionX>0){hayUnCambio=false;}
				break;
			case 2: if(stackSize2>0){
				for(m=0;m<municionListaT2.size();m++){
				 municionStackX=ghostInventory[municionListaT2.get(m)];
					if(municionStackX!=null){

						stackSizeX=municionStackX.field_77994_a;
						if(municionX>0&stackSizeX<64){
							
							stackSizeX+=municionX;

							if(stackSizeX>64){
								municionX=stackSizeX-64;
								municionStackX.field_77994_a=64;
								ghostInventory[municionListaT2.get(m)]=municionStackX;
								hayUnCambio=true;

							}else{
								municionX=0;
								municionStackX.field_77994_a=stackSizeX;
								ghostInventory[municionListaT2.get(m)]=municionStackX;
								hayUnCambio=true;
							}

							
						}
					}
			 }

			}
			
			if(municionX>0&municionX<65&espacioVacioU>-1){
			ghostInventory[espacioVacioU]= new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
			municionX=0;
			hayUnCambio=true;
			}
			if(municionX>0){hayUnCambio=false;}
				break;
			case 3: if(stackSize3>0){
				for(m=0;m<municionListaT3.size();m++){
				 municionStackX=ghostInventory[municionListaT3.get(m)];
					if(municionStackX!=null){

						stackSizeX=municionStackX.field_77994_a;
						if(municionX>0&stackSizeX<64){
							
							stackSizeX+=municionX;

							if(stackSizeX>64){
								municionX=stackSizeX-64;
								municionStackX.field_77994_a=64;
								ghostInventory[municionListaT3.get(m)]=municionStackX;
								hayUnCambio=true;

							}else{
								municionX=0;
								municionStackX.field_77994_a=stackSizeX;
								ghostInventory[municionListaT3.get(m)]=municionStackX;
								hayUnCambio=true;
							}

							
						}
					}
			 }

			}
			
			if(municionX>0&municionX<65&espacioVacioU>-1){
			ghostInventory[espacioVacioU]= new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
			municionX=0;
			hayUnCambio=true;
			}
			if(municionX>0){hayUnCambio=false;}
				break;
			case 4: if(stackSize4>0){
				for(m=0;m<municionListaT4.size();m++){
				 municionStackX=ghostInventory[municionListaT4.get(m)];
					if(municionStackX!=null){

						stackSizeX=municionStackX.field_77994_a;
						if(municionX>0&stackSizeX<64){
							
							stackSizeX+=municionX;

							if(stackSizeX>64){
								municionX=stackSizeX-64;
								municionStackX.field_77994_a=64;
								ghostInventory[municionListaT4.get(m)]=municionStackX;
								hayUnCambio=true;

							}else{
								municionX=0;
								municionStackX.field_77994_a=stackSizeX;
								ghostInventory[municionListaT4.get(m)]=municionStackX;
								hayUnCambio=true;
							}

							
						}
					}
			 }

			}
			
			if(municionX>0&municionX<65&espacioVacioU>-1){
			ghostInventory[espacioVacioU]= new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
			municionX=0;
			hayUnCambio=true;
			}
			if(municionX>0){hayUnCambio=false;}
				break;
			case 5: if(stackSize5>0){
				for(m=0;m<municionListaT5.size();m++){
				 municionStackX=ghostInventory[municionListaT5.get(m)];
					if(municionStackX!=null){

						stackSizeX=municionStackX.field_77994_a;
						if(municionX>0&stackSizeX<64){
							
							stackSizeX+=municionX;

							if(stackSizeX>64){
								municionX=stackSizeX-64;
								municionStackX.field_77994_a=64;
								ghostInventory[municionListaT5.get(m)]=municionStackX;
								hayUnCambio=true;

							}else{
								municionX=0;
								municionStackX.field_77994_a=stackSizeX;
								ghostInventory[municionListaT5.get(m)]=municionStackX;
								hayUnCambio=true;
							}

							
						}
					}
			 }

			}
			
			if(municionX>0&municionX<65&espacioVacioU>-1){
			ghostInventory[espacioVacioU]= new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
			municionX=0;
			hayUnCambio=true;
			}
			if(municionX>0){hayUnCambio=false;}
				break;
			case 6: if(stackSize6>0){
				for(m=0;m<municionListaT6.size();m++){
				 municionStackX=ghostInventory[municionListaT6.get(m)];
					if(municionStackX!=null){

						stackSizeX=municionStackX.field_77994_a;
						if(municionX>0&stackSizeX<64){
							
							stackSizeX+=municionX;

							if(stackSizeX>64){
								municionX=stackSizeX-64;
								municionStackX.field_77994_a=64;
								ghostInventory[municionListaT6.get(m)]=municionStackX;
								hayUnCambio=true;

							}else{
								municionX=0;
								municionStackX.field_77994_a=stackSizeX;
								ghostInventory[municionListaT6.get(m)]=municionStackX;
								hayUnCambio=true;
							}

							
						}
					}
			 }

			}
			
			if(municionX>0&municionX<65&espacioVacioU>-1){
			ghostInventory[espacioVacioU]= new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
			municionX=0;
			hayUnCambio=true;
			}
			if(municionX>0){hayUnCambio=false;}
				break;
				default: break;
			}
			// m is the type's total counted before the unload, so it excludes the grenades just
			// returned.
			if(hayUnCambio){
				 m=0;
				switch(tipomunicion){
				case 1: m=stackSize1;
						break;
				case 2: m=stackSize2;
						break;
				case 3: m=stackSize3;
						break;
				case 4: m=stackSize4;
						break;
				case 5: m=stackSize5;
						break;
				case 6: m=stackSize6;
						break;
				default: break;
				
				
				}
			util.setInttag(pistola00,"municiondisponible",m);
			util.setInttag(pistola00,"tipocargador",0);
			util.setInttag(pistola00,"municion",0);
			util.setInttag(pistola00,"accion",2);
			util.setInttag(pistola00,"ciclos",limite);
			util.setInttag(pistola00,"limite",limite);
			funciono=true;
			util.escribirInventarioToNBT(shootingEntity, ghostInventory);

				
			}
	
		}
		
	// Reload works only from an empty magazine. If the current type has no stock, the
	// lowest-numbered type that has some is chosen.
	if(accion==3&municion<1){

		int municionDisponible=0;
			switch(tipomunicion){
			case 1: municionDisponible=stackSize1;
					break;
			case 2: municionDisponible=stackSize2;
					break;
			case 3: municionDisponible=stackSize3;
					break;
			case 4: municionDisponible=stackSize4;
					break;								
			case 5: municionDisponible=stackSize5;
					break;	
			case 6: municionDisponible=stackSize6;
					break;
					default: break;
			
			}
			if(municionDisponible<1){
				//Tomar el menor orden
				
				if(stackSize1>0){
					municionDisponible=stackSize1;
					tipomunicion=1;
				}else 
				if(stackSize2>0){
					municionDisponible=stackSize2;
					tipomunicion=2;
				}else 
				if(stackSize3>0){
					municionDisponible=stackSize3;
					tipomunicion=3;
				}else 
				if(stackSize4>0){
					municionDisponible=stackSize4;
					tipomunicion=4;
				}else 
				if(stackSize5>0){
					municionDisponible=stackSize5;
					tipomunicion=5;
				}else 
				if(stackSize6>0){
					municionDisponible=stackSize6;
					tipomunicion=6;
				}
				// Written even when no type has stock; in that case the value is unchanged.
				util.setInttag(pistola00,"tipomunicion",tipomunicion);
			}
	// Whole stacks are added until the magazine reaches municionmaxima; the excess stays in the
	// slot, and a slot that empties becomes null. Example: with municionmaxima 1, as intialize
	// sets it, a stack of 5 leaves municion 1 and the stack at 4, while a stack of 1 leaves
	// municion 1 and clears the slot.
	if(municionDisponible>0){
			switch(tipomunicion){
			case 1:for(m=0;m<municionListaT1.size();m++){
				 municionStackX=ghostInventory[municionListaT1.get(m)];
					if(municionStackX!=null){

						stackSizeX=municionStackX.field_77994_a;
						if(municion<municionmaxima){

							municion+=stackSizeX;
							if(municion>municionmaxima){
								municion=municionmaxima;
								//se lleno el cargador

								stackSizeX=stackSizeX-municionmaxima;
							}else stackSizeX=0;
							
							if(stackSizeX<1){
								ghostInventory[municionListaT1.get(m)]=null;
						
							}else{
								municionStackX.field_77994_a=stackSizeX;
								ghostInventory[municionListaT1.get(m)]=municionStackX;
							}
							
							hayUnCambio=true;
						}
					}
			 }

			
			break;
				case 2:for(m=0;m<municionListaT2.size();m++){
		 municionStackX=ghostInventory[municionListaT2.get(m)];
			if(municionStackX!=null){

				stackSizeX=municionStackX.field_77994_a;
				if(municion<municionmaxima){

					municion+=stackSizeX;
					if(municion>municionmaxima){
						municion=municionmaxima;
						//se lleno el cargador

						stackSizeX=stackSizeX-municionmaxima;
					}else stackSizeX=0;
					if(stackSizeX<1){
						ghostInventory[municionListaT2.get(m)]=null;
	
					}else{
						municionStackX.field_77994_a=stackSizeX;
						ghostInventory[municionListaT2.get(m)]=municionStackX;

					}
					hayUnCambio=true;
				}
			}
	 }

	break;
	case 3:for(m=0;m<municionListaT3.size();m++){
		 municionStackX=ghostInventory[municionListaT3.get(m)];
			if(municionStackX!=null){

				stackSizeX=municionStackX.field_77994_a;
				if(municion<municionmaxima){

					municion+=stackSizeX;
					if(municion>municionmaxima){
						municion=municionmaxima;
						//se lleno el cargador

						stackSizeX=stackSizeX-municionmaxima;
					}else stackSizeX=0;
					if(stackSizeX<1){
						ghostInventory[municionListaT3.get(m)]=null;
	
					}else{
						municionStackX.field_77994_a=stackSizeX;
						ghostInventory[municionListaT3.get(m)]=municionStackX;
						
					}
					hayUnCambio=true;
				}
			}
	 }

	break;
	case 4:for(m=0;m<municionListaT4.size();m++){
		 municionStackX=ghostInventory[municionListaT4.get(m)];
			if(municionStackX!=null){

				stackSizeX=municionStackX.field_77994_a;
				if(municion<municionmaxima){

					municion+=stackSizeX;
					if(municion>municionmaxima){
						municion=municionmaxima;
						//se lleno el cargador

						stackSizeX=stackSizeX-municionmaxima;
					}else stackSizeX=0;
					if(stackSizeX<1){
						ghostInventory[municionListaT4.get(m)]=null;
	
					}else{
						municionStackX.field_77994_a=stackSizeX;
						ghostInventory[municionListaT4.get(m)]=municionStackX;
						
					}
					hayUnCambio=true;
				}
			}
	 }

	break;
	case 5:for(m=0;m<municionListaT5.size();m++){
		 municionStackX=ghostInventory[municionListaT5.get(m)];
			if(municionStackX!=null){

				stackSizeX=municionStackX.field_77994_a;
				if(municion<municionmaxima){

					municion+=stackSizeX;
					if(municion>municionmaxima){
						municion=municionmaxima;
						//se lleno el cargador

						stackSizeX=stackSizeX-municionmaxima;
					}else stackSizeX=0;
					if(stackSizeX<1){
						ghostInventory[municionListaT5.get(m)]=null;
	
					}else{
						municionStackX.field_77994_a=stackSizeX;
						ghostInventory[municionListaT5.get(m)]=municionStackX;
						
					}
					hayUnCambio=true;
				}
			}
	 }

	break;
	case 6:for(m=0;m<municionListaT6.size();m++){
		 municionStackX=ghostInventory[municionListaT6.get(m)];
			if(municionStackX!=null){

				stackSizeX=municionStackX.field_77994_a;
				if(municion<municionmaxima){

					municion+=stackSizeX;
					if(municion>municionmaxima){
						municion=municionmaxima;
						//se lleno el cargador

						stackSizeX=stackSizeX-municionmaxima;
					}else stackSizeX=0;
					if(stackSizeX<1){
						ghostInventory[municionListaT6.get(m)]=null;
	
					}else{
						municionStackX.field_77994_a=stackSizeX;
						ghostInventory[municionListaT6.get(m)]=municionStackX;
						
					}
					hayUnCambio=true;
				}
			}
	 }

	break;
	default:
	break;
			}
	}
	// municiondisponible receives the type's total from before the reload, so it still counts the
	// grenades just loaded.
	if(hayUnCambio){
		 m=0;
		switch(tipomunicion){
		case 1: m=stackSize1;
				break;
		case 2: m=stackSize2;
				break;
		case 3: m=stackSize3;
				break;
		case 4: m=stackSize4;
				break;
		case 5: m=stackSize5;
				break;
		case 6: m=stackSize6;
				break;
		default: break;
		
		
		}
	util.setInttag(pistola00,"municiondisponible",m);
	util.setInttag(pistola00,"tipocargador",0);
	util.setInttag(pistola00,"municion",municion);
	util.setInttag(pistola00,"accion",3);
	util.setInttag(pistola00,"ciclos",limite);
	util.setInttag(pistola00,"limite",limite);
	funciono=true;
	util.escribirInventarioToNBT(shootingEntity, ghostInventory);
		
	}else{
		// No stack moved, so the launcher records no available grenades.
		util.setInttag(pistola00,"municiondisponible",0);
	}
}
			
		}
		return funciono;
		
		
		}
	/**
	 * Chooses the model for the held stack from its tags: the firing frame while loaded and idle,
	 * unload and reload frames driven by the shared counters in NotificationMercenaria, and
	 * getTextura for other actions. The resulting texturajson code is then mapped to a suffix on
	 * base, and codes with no case keep the location created first.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola,EntityPlayer playerIn,int useRemaining){

			ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N00", "inventory");
			// tick is the number of ticks since use began; useRemaining 0 gives 1000, which folds
			// back to 0.
			int tick=1000-useRemaining;
			if(tick>999)tick=0;
			int texturajson=0;
			boolean enable=true;
			int tipocargador=util.getInttag(pistola,"tipocargador");
			int tipodisparo=util.getInttag(pistola,"tipodisparo");
			int municion=util.getInttag(pistola,"municion");
			int tipomunicion=util.getInttag(pistola,"tipomunicion");
			int tipocargadorcambio=util.getInttag(pistola,"tipocargadorcambio");

			int accion=util.getInttag(pistola,"accion");
			texturajson=0;
			if(municion>0&accion<1){
				switch(tipodisparo){
				case 0://el disparo se muestra en los ticks 05,06,07
				
					switch(tick){
					
					// 05 to 07 are octal literals equal to 5 to 7, matching the tick at which
					// onUsingTick spawns the grenade.
					case 05:
					case 06:
					case 07:texturajson=1;
					break;
					
					default:texturajson=0;
					break;
						
					}
					break;
				}

							
				
			}
			// Reload frames run on conteo100, which resets past 31: the empty model, then _N03,
			// then the type's 1, 2 and 3 frames. For example, tipomunicion 2 at tick 10 gives 22,
			// the _R02 model. At tick 30 the client sends the stapp message to the server.
			if(accion==3){
					tick=NotificationMercenaria.getconteo100();
					if(tick>31){NotificationMercenaria.setconteo100Zero();tick=0;}
					switch(tick){
					
					case 0:
					case 1:
					case 2:
								texturajson=0;
								break;
					case 3:
								
					case 4:	
					case 5:
								texturajson=3;
								break;
					case 6:	
					case 7:
					case 8:
								texturajson=1+(tipomunicion*10);
						break;
					case 9:	
					case 10:
					case 11:
								texturajson=2+(tipomunicion*10);
						break;							
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:		
					case 19:
					case 20:
						texturajson=3+(tipomunicion*10);
						break;
					case 30:Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));//control final de recarga
						break;
					default:
						texturajson=0;
						break;
					
					}
				}
			// Unload frames play the reload sequence in reverse on conteo100, which resets past
			// 21, and send stapp at tick 20; tick 20 and any tick without a case leave the
			// empty-model code.
			if(accion==2){

				tick=NotificationMercenaria.getconteo100();
				if(tick>21){NotificationMercenaria.setconteo100Zero();tick=0;}
				switch(tick){
				
				case 0:
				case 1:	
				case 2:
				case 3:	texturajson=0;
				break;
				case 4:
				case 5:	
				case 6:	texturajson=3+(tipomunicion*10);
				break;
				case 7:
				case 8:	
				case 9:	
				case 10:texturajson=2+(tipomunicion*10);
				break;
				case 11:
				case 12:	
				case 13:
				case 14:	
				case 15:texturajson=1+(tipomunicion*10);
				break;
				case 16:
				case 17:
				case 18:	
				case 19: texturajson=3;
				break;
				case 20:Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));//control Final de sacar municion
				break;
				default:
					texturajson=0;
					break;
				
				
				
				}
			}
			
			// Other actions, such as the 40-tick wait, use conteo200, which resets when negative
			// or past limite+10, and send stapp when it equals limite.
			boolean b=true;
			if(b&accion>0&accion!=3&accion!=2){
				int limite=util.getInttag(pistola, "limite");
				int ciclos=util.getInttag(pistola, "ciclos");
				int conteo200=NotificationMercenaria.getconteo200();
				if(conteo200<0){NotificationMercenaria.setconteo200Zero();conteo200=0;}
				if(conteo200>(limite+10)){NotificationMercenaria.setconteo200Zero();conteo200=0;}
				
				// conteo101 is the tick within one cycle, except at exactly one cycle, where it
				// stays equal to ciclos. This lets getTextura's tick==limite check match when
				// limite equals ciclos; with both at 40, conteo200 of 40 gives 40 rather than 0.
				int conteo101=conteo200%ciclos;
				if(conteo200==ciclos)conteo101=conteo200;
				
				texturajson=getTextura( accion,  conteo101,conteo200, pistola,playerIn);
				if(conteo200==limite){
					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));//control final generico
					
				}
			}
			// 0 and multiples of 10 up to 60 give _N00, 1 gives the firing model, 2 and 3 give
			// _N03, and x1 to x3 for types 1, 2 and 3 give the A, R and O frames.
			switch(texturajson){
			case 0:
			case 10:
			case 20:
			case 30:
			case 40:
			case 50:
			case 60:modelresourcelocation = new ModelResourceLocation(this.base+"_N00", "inventory");;
			break;
			case 1:modelresourcelocation = new ModelResourceLocation(this.base+"_disparo", "inventory");;

			break;
			case 2:	
			case 3: modelresourcelocation = new ModelResourceLocation(this.base+"_N03", "inventory");
			break;
			case 11:modelresourcelocation = new ModelResourceLocation(this.base+"_A01", "inventory");
			break;
			case 12:modelresourcelocation = new ModelResourceLocation(this.base+"_A02", "inventory");
			break;
			case 13:modelresourcelocation = new ModelResourceLocation(this.base+"_A03", "inventory");
			break;
			case 21:modelresourcelocation = new ModelResourceLocation(this.base+"_R01", "inventory");
			break;
			case 22:modelresourcelocation = new ModelResourceLocation(this.base+"_R02", "inventory");
			break;
			case 23:modelresourcelocation = new ModelResourceLocation(this.base+"_R03", "inventory");
			break;
			case 31:modelresourcelocation = new ModelResourceLocation(this.base+"_O01", "inventory");
			break;
			case 32:modelresourcelocation = new ModelResourceLocation(this.base+"_O02", "inventory");
			break;
			case 33:modelresourcelocation = new ModelResourceLocation(this.base+"_O03", "inventory");
			break;
			
			
				}
			return modelresourcelocation;
		}

	
/**
 * Spawns one grenade entity on the server with damage set by tipomunicion. Types 1 and 2 get
 * damage 14 with cantDeEntidadesAfectadas 3, and type 2 also sets fire. Type 3 gets 20 with
 * damageE 20, and any other type gets 14 with a count of 0. It does not change municion;
 * func_77615_a charges the round.
 */
public static void disparo(ItemStack lanzagranadas,EntityPlayer playerIn,World worldIn){
		
if(!worldIn.field_72995_K){
			granadaMercenariaExplosiva_entity granada40mm=new granadaMercenariaExplosiva_entity(worldIn, playerIn, 2.0F);
			//PISTOLA DISPARO INICIO		
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1=EnchantmentHelper.func_77517_e(playerIn);//Suerte!
			// R is 0 to 19 plus the enchantment level read above, and a shot is critical only when
			// R exceeds 19: never at level 0, one roll in 20 at level 1, three in 20 at level 3.
			int R=(int)(Math.random()*20) + spell1;

			int tipomunicion=util.getInttag(lanzagranadas,"tipomunicion");
			Item bala=TaldaTroItems.granadaMercenaria_Standar;
			int cantDeEntidadesAfectadas =(int) 1;
			float damageM=0;
			float damageI=0;
			float damageE=0;
			float precision = 0;
			boolean onFire = false;

			tipomunicion = util.getInttag(lanzagranadas,"tipomunicion");	
			switch(tipomunicion){

			case 1: damageM=2*7;
			damageE=0;
			cantDeEntidadesAfectadas =3;
			break;
			case 2: damageM=2*7;
			damageE=0;
			cantDeEntidadesAfectadas =3;
			onFire=true;
			break;
			case 3: damageM=2*10;
			damageE=2*10;
			cantDeEntidadesAfectadas =3;
			break;				
				
		

			default:damageM=2*7;
			damageE=0;
			cantDeEntidadesAfectadas =0;
			break;

			}
			granada40mm.setTipo(tipomunicion);
			granada40mm.setPrecision(precision);
			granada40mm.setDamage(damageM);
			granada40mm.setDamageE(damageE);
			granada40mm.setDamageI(damageI);
			granada40mm.setCantDamage(cantDeEntidadesAfectadas);
			granada40mm.setArma(lanzagranadas);
			granada40mm.setIsOnFire(onFire);
			// The critical multiplier is applied before the enchantment bonus below; for example,
			// a type 1 critical with Poder level 2 gives 14×1.5 = 21, then +4 = 25.
			if(R>19){
				//Golpe critico
				granada40mm.setIsCritical(true);
				granada40mm.setDamage(granada40mm.getDamage()*1.5F);
			}

			int spell=EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x,lanzagranadas);//Poder
			if(spell>0)granada40mm.setDamage(granada40mm.getDamage()+(2*spell));
			spell=EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x,lanzagranadas);//KNOC BACK
			// Knockback strength is the enchantment level plus one.
			if(spell>0)granada40mm.setKnockbackStrength(spell+1);
			if(EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x,lanzagranadas)>0)granada40mm.setIsOnFire(true);//flame burn

			

				worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.4F,1.4F);
			

			

			worldIn.func_72838_d(granada40mm);
			}

}
	/**
	 * Called every tick while the player is using the item, with the remaining number of ticks as the count.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		
		// count becomes ticks since use began. The grenade spawns once, at tick 5, only when the
		// launcher is loaded, idle (accion 0) and in fire mode 0. If the magazine is empty or an
		// action is running, the use is stopped at once.
		count = 1000 - count;
		int ciclo=8;
		int municion=util.getInttag(pistola,"municion");
		int tipodisparo=util.getInttag(pistola,"tipodisparo");
		boolean enable=util.getBooleantag(pistola,"enable");
		int accion=util.getInttag(pistola,"accion");

		if(accion>2)enable=false;
				
		if(municion>0&accion<1){

			switch(tipodisparo){

			case 0:	if(count==5){
				disparo(pistola,playerIn,worldIn);
			}
			break;
	
						default:
							break;
			}		

		}else{playerIn.func_71034_by();

		}
	
		
	}

	/**
	 * Release handler. The dummy path runs before any firing logic: it copies the whole tag
	 * compound onto a new stack of the real item, keeping the stored metadata, and puts it in the
	 * currently selected hotbar slot; the logic below then charges that shared compound.
	 */
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {

		
		
		// timeLeft becomes ticks held; the call from func_77654_b passes 0, which counts as 1000.
		timeLeft = 1000 - timeLeft;
		
		int ciclo=8;
		if(!worldIn.field_72995_K){			
			int municion=util.getInttag(pistola,"municion");
		    int tipocargador=util.getInttag(pistola,"tipocargador");
		    int tipodisparo=util.getInttag(pistola,"tipodisparo");
		
		    util.fantasmaRigthClick(playerIn,pistola);


			  boolean enable=util.getBooleantag(pistola,"enable");
			  // A disabled stack returns before the swap and before any charging.
			  if(!enable)return;

			// tipoDePistola and metadata come from intialize, which stores 6 and the stack's
			// damage value.
			if(esUnDummy() && playerIn instanceof EntityPlayer){
			// Reemplaza el dummy por la pistola real conservando sus tags
			NBTTagCompound p00Compound =pistola.func_77978_p();
			int tipoDePistola=util.getInttag(pistola, "tipoDePistola");
			int metadata=util.getInttag(pistola, "metadata");
			
			ItemStack pistola01=new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
			pistola01.func_77982_d(p00Compound);
			int slot=playerIn.field_71071_by.field_70461_c;
			 playerIn.field_71071_by.func_70299_a(slot, pistola01);	
			 
			 
			}
			
			int accion=util.getInttag(pistola,"accion");

			// Any running unload, reload or wait action disables charging for this release.
			if(accion>1)enable=false;

			boolean fap=false;//Fuego Automatico Permitido

		    if(enable){			 
				if(municion>0){


					//Gastar municion		 
					switch(tipodisparo){
					// A shot is only charged when the item was held more than 5 ticks, once the shot
					// at tick 5 has come, so a quick tap spends nothing.
					case 0:	if(timeLeft>5){
						municion--;
						fap=true;
					}
					break;
							
		
							default:
								break;
					}
					// Clamped so that a negative count is never stored.
					if(municion<0)municion=0;
					util.setInttag(pistola,"municion",municion);
					
					util.setInttag(pistola,"accion",0);
				}else {
					//Recarga Automatica
					fap=true;


				}
				
				// Every charged shot or empty release requests a reload. With municionmaxima 1 the
				// magazine is empty after one shot, so the next selected tick runs sacarMunicion
				// with accion 3. If a round remains, that reload fails and func_77663_a starts the
				// wait action instead.
				if(fap){//recarga automatica
					util.setBooleantag(pistola,"reemplazar",true);
					util.setInttag(pistola,"ciclos",limite);
					util.setInttag(pistola,"limite",limite);
				}


				
		    }

			// With municion at 1 or less and the bow infinity enchantment on the stack, the
			// magazine is refilled to municionmaxima after the shot has been charged.
			if(municion<=1&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x,pistola)>0){

				municion=util.getInttag(pistola,"municionmaxima");
				util.setInttag(pistola,"municion",municion);
			
			}
			 if(!enable)util.setBooleantag(pistola,"enable",true);
		}	   

	}
	
	//En el metodo lrecargar() se recarga lmunicion consumiendo una Suspencion de redstone activada.
	public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola) {
		

		//Crafteo Interno
		Item suspension=TaldaTroItems.suspensionderedstoneActivada;
		  // Acts only when at least one is in the inventory: it removes one, adds the item named
		  // by Items.field_151069_bo and sets lmunicion to 256 whatever lmunicionmaxima holds.
		  // With none present it changes nothing and returns false.
		  if (playerIn.field_71071_by.func_146028_b(suspension)) {
			  //Le quitamos una
			  playerIn.field_71071_by.func_146026_a(suspension);
			  
			//Le devolvemos el recipiente vacio
			  playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo,1, 0));
				

			//lmunicion queda llena
			  util.setInttag(pistola,"lmunicion",256);
			  return true;
		  }
		  return false;
	
	}

  /**
   * Reaching the end of the 1000-tick use counts as a release with timeLeft 0 (1000 ticks held),
   * after which enable is forced true; this runs only on the server.
   */
  @Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn){
if(!worldIn.field_72995_K){
		this.func_77615_a(pistola, worldIn, playerIn, 0);
		util.setBooleantag(pistola,"enable", true);}
		return pistola;

	}

	/**
	 * onUsingTick, release and getModel all subtract the remaining ticks from this value to get
	 * elapsed ticks.
	 */
	@Override
	public int func_77626_a(ItemStack stack) {
		return 1000;
	}

	/**
	 * NONE, so using the item shows no drawing pose.
	 */
	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return  EnumAction.NONE;
	}
	/**
	 * Crafting also runs intialize, so crafted stacks start with every tag set.
	 */
	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
	  intialize(pistola);
	}
	/**
	 * Writes every tag from the stack's metadata. Values 1-5, 6-10 and 11-15 give lmunicionmaxima
	 * 4, 8 and 12 and tipocargador 1, 2 and 3. Within each group the position picks tipomunicion
	 * 1, 1, 2, 3 or a random 1 or 2, and metadata outside 1 to 15 leaves both at 0. municion
	 * starts at 0 and municionmaxima at 1 for every variant; for example, metadata 8 gives
	 * lmunicionmaxima 8, tipocargador 2 and tipomunicion 2.
	 */
	static public void intialize(ItemStack pistola){
	
	int mm=0;
	int tc=0;
	int tm=0;
	int m=0;

	switch(pistola.func_77960_j()){

	case 1:case 2:case 3:case 4:case 5: mm=4;tc=1;break;
	case 6:case 7:case 8:case 9:case 10: mm=8;tc=2;break;
	case 11:case 12:case 13:case 14:case 15: mm=12;tc=3;break;

	default:mm=0;tc=0;break;


	}
	
	
				switch(pistola.func_77960_j()){

				case 1:	case 6:case 11:m=0;tm=1;
					break;
				case 2:	case 7:	case 12:m=mm;tm=1;
					break;
				case 3:	case 8:	case 13:m=mm;tm=2;
					break;
				case 4:	case 9:	case 14:m=mm;tm=3;
					break;
				case 5:	case 10: case 15:m=(int)(Math.random()*mm);
					tm=(int)(Math.random()*2)+1;
					break;
				default:m=0;
					break;
				}

				
				

				util.setInttag(pistola,"municiondisponible",0);
				util.setInttag(pistola,"municion",0);
				
				util.setInttag(pistola,"municionmaxima",1);
				
				util.setInttag(pistola,"tipomunicion",tm);
				util.setInttag(pistola,"tipomunicionmin",1);
				util.setInttag(pistola,"tipomunicionmax",3);
				
				util.setInttag(pistola,"tipocargador",tc);
				util.setInttag(pistola,"tipocargadormin",0);
				util.setInttag(pistola,"tipocargadormax",3);
				util.setInttag(pistola,"tipocargadorAntes",0);
				
				util.setInttag(pistola,"tipodisparo",0);
				util.setInttag(pistola,"tipodisparomin",0);
				util.setInttag(pistola,"tipodisparomax",0);
				
				//BLOQUE UTILIZADO PARA RECARGAR LA MUNICION UTILIZANDO UN BLOQUE DE REDSTONE devemos decidir sobre que municion lo aplicaremos despues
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
				
				util.setInttag(pistola,"ltipodisparo",2);
				util.setInttag(pistola,"ltipodisparomin",0);
				util.setInttag(pistola,"ltipodisparomax",2);
				
				
				
				
				// A fresh serial from util.getSerialAlHazar on each call, so running intialize
				// again changes it.
				util.setInttag(pistola,"numerodeserie",util.getSerialAlHazar());
				util.setInttag(pistola,"metadata",pistola.func_77960_j());
				
				//accion en curso: 0 ninguna, 2 sacar municion, 3 recargar, 10 perder tiempo
				util.setInttag(pistola,"accion",0);
				util.setInttag(pistola,"limite",20);//Limite es el tiempo max en el que termina la accion  
				util.setInttag(pistola,"ciclos",20);//ciclos es el numero de "click" durante la misma				
				util.setBooleantag(pistola,"enable",true);
				util.setBooleantag(pistola,"stapp",false);
				
				util.setBooleantag(pistola,"extraer",false);
				util.setBooleantag(pistola,"reemplazar",false);
				
				// Once this is set, right-click and swing no longer call intialize.
				util.setBooleantag(pistola,"inicializado",true);
				
				
				boolean autoRefill=false;
		       util.setBooleantag(pistola, "autoRefill", autoRefill);
				boolean b=false;
				util.setBooleantag(pistola,"cortando",b);
				int[] array={0};
				util.setIntArraytag(pistola, "resourcesArray", array);
                int i[]={-2};
				util.setIntArraytag(pistola, "ignorar", i);
				// Read by func_77615_a to choose, through armasDisparables.demeLaPistola, the item
				// that replaces this dummy.
				util.setInttag(pistola,"tipoDePistola",6);
				
	}
	@Override
	public int func_77619_b()
	{
		return 1;
	}
	/**
	 * Adds three tooltip lines: the stored municion, a label chosen by tipomunicion (1 to 6, or a
	 * none label for anything else) and the unload key hint.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack arco , EntityPlayer playerIn, List list, boolean aBoolean)
	{
		int municion=util.getInttag(arco,"municion");
        String lore = "municion="+municion;
        String lore0="";


        String lore1="Press Asterix[*]key to unload";

		switch (util.getInttag(arco, "tipomunicion")){
		case 1:lore0="flechas=punta de madera"; break;
		case 2:lore0="flechas=punta de Acero"; break;
		case 3:lore0="flechas=punta de Redstone"; break;
		case 4:lore0="flechas=punta de Obsidiana"; break;			
		case 5:lore0="flechas=punta Explosiva"; break;			
		case 6:lore0="flechas=flecha con Cuerda"; break;
		default: lore0="flechas=No hay flechas"; break;
		
		}


        if (lore != "")
        {
            list.add(lore);
            list.add(lore0);
            list.add(lore1);

        }
	}


	
}
