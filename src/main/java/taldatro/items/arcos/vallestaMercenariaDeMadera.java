/*
 * Implements a single-arrow bow whose whole state lives as NBT tags on its ItemStack, read and
 * written through util: loaded arrows, arrow type, an "accion" state number and the
 * "limite"/"ciclos" timing values. Right-click starts a 1000-tick use, onUsingTick fires disparo
 * at tick 3 when loaded and idle, and release decrements the arrow count and raises "reemplazar"
 * once empty. On the server, the held-item update turns the "extraer" and "reemplazar" requests
 * into sacarMunicion calls, which move arrows between the bow and the wearer's NBT-stored ghost
 * inventory and set accion to 2 (unloading) or 3 (loading). On the client, getModel animates those
 * states from NotificationMercenaria counters and sends "stapp" to the server when an animation
 * ends; the update then returns accion to 0 and clears the request flags. The tags must exist
 * before any of this runs, so right-click and swing call intialize whenever "inicializado" is
 * false.
 */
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
 * Extends ItemBow but overrides the pull-and-release behaviour: use duration, use action, per-tick
 * use and release are all replaced below, and arrows are counted on the stack instead of drawn
 * from the inventory at release.
 */
public class vallestaMercenariaDeMadera extends ItemBow
{
  /**
   * Builds and registers the item in one step; the unlocalized name carries the modmercenario_
   * prefix, while the name given to GameRegistry does not.
   */
  public vallestaMercenariaDeMadera()
  {
	 String name="vallestaMercenariaDeMadera";
    func_77655_b("modmercenario_" + name);
    GameRegistry.registerItem(this, name);
    func_77637_a(Mercenary.herramientas);
    // Metadata matters for this item: intialize picks capacity band and arrow type from the
    // stack's metadata (func_77960_j), so the flag set here goes with that per-metadata behaviour.
    func_77627_a(true);
    // Stack size is held to 1, so each bow's NBT state (arrow count, accion, flags) belongs to one
    // bow only.
    field_77777_bU = 1;
    // A maximum damage of 0 leaves the metadata value free to serve as the variant number that
    // intialize switches on.
    func_77656_e(0);
  }
  
  


  
  /**
   * Returns one fixed name for every stack whatever its metadata, and without the modmercenario_
   * prefix the constructor uses.
   */
  public String func_77667_c(ItemStack stack)
  {
    return "vallestaMercenariaDeMadera";
  }
  
  /**
   * Returns false here, so the stack-swapping branch in func_77615_a is skipped for this item
   * unless a subclass overrides this package-private method.
   */
  boolean esUnDummy(){
		return false;
	}
  
  

  /**
   * Lists a single variant in the creative tab, metadata 1; in intialize that metadata gives
   * tipocargador 1, tipomunicion 1 and lmunicionmaxima 4.
   */
  @SideOnly(Side.CLIENT)
  public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
  {
    subItems.add(new ItemStack(itemIn, 1, 1));
  }
  
  
  /**
   * Right-click handler: it makes sure the tags exist, hands the click to util.fantasmaRigthClick,
   * then starts using the item for the duration from func_77626_a (1000). That 1000 is the base
   * from which onUsingTick, func_77615_a and getModel derive their tick as 1000 minus the
   * remaining count.
   */
  public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
  {
	
	  
	  // Lazy initialisation covers stacks that never went through crafting, such as the
	  // creative-tab copy, so every later getInttag/getBooleantag read finds tags written by
	  // intialize.
	  boolean inicializado=util.getBooleantag(pistola, "inicializado");
	  if (!inicializado) intialize(pistola);
	  util.fantasmaRigthClick(playerIn, pistola);
    
    playerIn.func_71008_a(pistola, func_77626_a(pistola));
    
    return pistola;
  }
  
  
  
  
  
  /**
   * Swing handler: only a sneaking swing sets "extraer", a request that the server-side update
   * consumes on its next tick while accion is 0. Returning false leaves the swing to continue
   * normally.
   */
  public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
  {
    shootingEntity.func_130014_f_();
    boolean inicializado=util.getBooleantag(pistola, "inicializado");
	  if (!inicializado) intialize(pistola);
    if (shootingEntity.func_70093_af()) util.setBooleantag(pistola, "extraer", true);
    util.fantasmaLeftClick(shootingEntity, pistola);
    return false;
  }
  
  
  
  
  
  
  /**
   * Model path prefix; getModel appends suffixes such as _N00 or _V03 to it to choose the rendered
   * frame.
   */
  static String base = "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera";


  /**
   * Unload click, played by getTextura at the first tick of the accion 2 animation.
   */
  static String soundUnload = "modmercenario:click";
  
  /**
   * Played by getTextura when the accion 3 frame index reaches limite, and by the update when a
   * finished accion 3 is reset through stapp.
   */
  static String soundReload = "modmercenario:click";
  
  /**
   * soundLUnload below shares this same value.
   */
  static String soundLReload = "modmercenario:suspencionderedstoneActivada";
  static String soundLUnload = soundLReload;
  /**
   * Played by disparo after each shot, with a randomised pitch.
   */
  static String soundDisparo00="random.bow";
  static String soundDisparo01="modmercenario:fusilM4A1_vacia";
  /**
   * Used by disparoIzq every fifth render tick, louder when a target is being hit.
   */
  static String soundLDisparo00="modmercenario:sierra_encendida";
  static String soundLDisparo01="modmercenario:sierra_cortando";
  
  /**
   * Base length in ticks for the unload and load animations; it is written into the "limite" and
   * "ciclos" tags, and the wait state (accion 10) uses twice this value, 40.
   */
  static int limite = 20;
  
  
  
  
  
  
  /**
   * Static accessors let other classes read the model prefix and sound names without an instance.
   */
  public static String getBaseName(){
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
   * Arrow table indexed by tipomunicion minus 1, so types 1 to 6 map to the six entries. The
   * vanilla arrow item sits at both index 0 and index 5, so a vanilla arrow stack matches type 1
   * and type 6; sacarMunicion puts such a slot in both the T1 and T6 lists.
   */
  public static Item[] getMunicionesAdmitidas(){
	   Item municionesAdmitidas[]={
			   Items.field_151032_g,
			   TaldaTroItems.flechaMercenariaAcero,
			   TaldaTroItems.flechaMercenariaRedstone,
			   TaldaTroItems.flechaMercenariaObsidiana,
			   TaldaTroItems.flechaMercenariaExplosiva,
			   Items.field_151032_g // falta con cuerda
	   };
	return municionesAdmitidas;
  }
  
  
  /**
   * The only accepted loader type is 0, the value sacarMunicion writes to "tipocargador" after
   * each transfer.
   */
  public static  int [] getTiposDeCargadorAdmitidos(){
		int  tiposDeCargadorAdmitidos[]={0};
		return tiposDeCargadorAdmitidos;
	}
  
  /**
   * This bow has no magazine item, so callers receive null for every tc.
   */
  public static Item getCargadorAdmitido(int tc){
		
		return null;
	}


  
  /**
   * Unload animation frames indexed by tick: ticks 0 to 5 give 3, 6 to 11 give 2, 12 to 17 give 1
   * and 18 to 21 give 0; getTextura holds the last entry for any later tick.
   */
  static int[] getResourcesArraySacar(int accion){
		int sacar[]={3,3,3,3,3,3,
				2,2,2,2,2,2,
				1,1,1,1,1,1,
				0,0,0,0};
		 return sacar;
	}
  
  /**
   * Load animation frames, offset by tipomunicion*10 so each arrow type lands in its own model
   * band. For tipomunicion 1 the 23 entries are 0,0, then 11 six times, 12 nine times and 13 six
   * times; index 2 gives 11, which getModel maps to _V01.
   */
  static int[] getResourcesArrayMeter(int tipomunicion){
		int x=tipomunicion*10;
		int meter[]={0,0,1+x,1+x,1+x,1+x,1+x,1+x,2+x,2+x,2+x,2+x,2+x,2+x,2+x,2+x,2+x,3+x,3+x,3+x,3+x,3+x,3+x};
		return meter;
	}
  
  
  /**
   * Maps an accion and an animation tick to a texture code that getModel's final switch turns into
   * a model. Besides choosing frames it plays sounds on the shooting entity at set ticks, so a
   * call has side effects each time the model is queried.
   */
  static int getTextura(int accion, int tick,int accionTick,ItemStack pistola,Entity shootingEntity){

		
		
		int tipocargador=util.getInttag(pistola,"tipocargador");
		int tipocargadorAntes=util.getInttag(pistola,"tipocargadorAntes");
		
		int municionmaxima=util.getInttag(pistola,"municionmaxima");
		int tipomunicion=util.getInttag(pistola,"tipomunicion");
		
		int municion=util.getInttag(pistola,"municion");
	

		
	

		
		
		// Load animation: the frame comes from the meter table for the current arrow type, indexed
		// by tick.
		if (accion==3) {
			
			//si voy a agragar cargador...
			//accionTick=temporizador del cargador (para agregar)
			// tick= numero de la textura
			
			
			int limite=util.getInttag(pistola, "limite");
			int ciclos=util.getInttag(pistola, "ciclos");
			
			
			
			int ciclosMax=limite/ciclos;
			int ciclosAtc=accionTick/ciclos;
			
		
			
			int resources[]=getResourcesArrayMeter(tipomunicion);
			
			
			// The reload sound plays once, on the frame where tick equals the stored limite, and
			// only when NotificationMercenaria.permitirSonido allows it.
			if (tick==limite && NotificationMercenaria.permitirSonido()) shootingEntity.func_85030_a(getSoundReload(), 1f, 1f);
			int resourcesSize=resources.length;
			// Ticks past the end of the table hold the last frame instead of going out of bounds;
			// with 23 entries, tick 30 returns resources[22].
			if (tick<resourcesSize) return resources[tick];
			else return resources[resourcesSize-1];
			
		}
		
		
		
		
		
		
                     
    	// Unload animation: click on tick 1, then frames from the sacar table. For example tick 7
    	// gives 2 and tick 30 is clamped to the last entry, 0.
    	if (accion==2) {
    		if (tick==1&& NotificationMercenaria.permitirSonido()) shootingEntity.func_85030_a(getSoundUnload(), 1f, 1f);
			int resources[]=getResourcesArraySacar(0);
			int resourcesSize=resources.length;
			if (tick<resourcesSize) return resources[tick];
			else return resources[resourcesSize-1];
 
    		
    	}
    	
		
		
		// Wait state: a static frame, the loaded picture 3+tipomunicion*10 when an arrow is
		// present, otherwise 0. With tipomunicion 4 and municion 1 the result is 43, which
		// getModel maps to _O03.
		if (accion==10){
			if (municion>0) return 3+tipomunicion*10;
			else return 0;
		}
    	
		
		
		return 0;//textura0
		
	}
  
  
  /**
   * Per-tick update for the stack in an inventory slot. It does work only while the bow is the
   * selected item and only on the server (field_72995_K false), where it advances the accion state
   * machine from the request flags.
   */
  public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected){
	 
	  
	  
	  // With a non-short-circuit &, both operands are evaluated, which costs nothing here.
	  if (isSelected & !worldIn.field_72995_K) {
		  
		  boolean enable=util.getBooleantag(pistola, "enable");
		  int accion=util.getInttag(pistola, "accion");
		  int tipocargador=0;
		  int tipodisparo=0; 
		  int municion=0;
		  int municionmaxima=0; 
		  boolean stapp=util.getBooleantag(pistola, "stapp");
		  
		  
		   // Requests are taken up only from the idle state, so an unload, load or wait already
		   // under way is never replaced partway through.
		   if (accion==0) {
			   
			   
			   
			   tipocargador=util.getInttag(pistola,"tipocargador");
			   tipodisparo=util.getInttag(pistola,"tipodisparo");
			   municion=util.getInttag(pistola,"municion");
			   municionmaxima=util.getInttag(pistola,"municionmaxima");
			   int tipocargadorcambio=util.getInttag(pistola,"tipocargadorcambio");
			  
			   
			   boolean extraer=util.getBooleantag(pistola,"extraer");
			   boolean reemplazar=util.getBooleantag(pistola,"reemplazar");
			   boolean perderTiempo=false;
			   
			   
			 
			   
			   

				   
				
				
				
				   // Unloading with an arrow in the bow: when sacarMunicion(…,2) stores it (that
				   // call also writes accion 2 and the timing tags), the local accion becomes 2.
				   // When it cannot store it, perderTiempo is set. With nothing loaded, stapp
				   // resets the flags this same tick.
				   if (accion==0&extraer) {
					   if (municion>0) {
						   if (sacarMunicion(playerIn, pistola,2)) accion=2;
						   else perderTiempo=true;
					   }
					   else stapp=true;
				  }
				  
				  
				  
				  
				  
				
				  // Checked after the unload branch: if the unload succeeded, accion is already 2
				  // and no load is tried this tick. If the unload failed, accion is still 0 and a
				  // load is attempted.
				  if (accion==0&reemplazar) {
					  if (sacarMunicion(playerIn, pistola,3)) accion=3;
					  else perderTiempo=true;
				  }
				  
				
				  // When neither transfer could run, the bow enters the wait state 10 with limite
				  // and ciclos both 40. getModel then sends stapp when its counter reaches 40, and
				  // the still-set request flags are cleared at that point.
				  if (accion==0&perderTiempo) {
					  accion=10;
					  util.setInttag(pistola, "accion", accion);
					  util.setInttag(pistola, "limite", limite*2);
					  util.setInttag(pistola, "ciclos", limite*2);
					
				  }
				  
				 
				  
				  
				   
				   
				   
			   
			   
			  }
		  
		  
		  
		  // stapp comes either from the server message that getModel sends at the end of an
		  // animation or from an unload with nothing loaded. It returns accion to 0 and clears
		  // every request flag; only a finishing load (accion 3) plays a sound here.
		  if (stapp) {
			  switch (accion) {
			
			  case 3:if (NotificationMercenaria.permitirSonido()) worldIn.func_72956_a(playerIn, getSoundReload(), 1f, 1f);
			  break;
				  
			  
			  
			  
			  }
		  accion=0;
		 //Estados de la máquina
		  util.setInttag(pistola, "accion", accion);
		  util.setBooleantag(pistola, "stapp", false);
		  //activa el cambio de estado() 
		  util.setBooleantag(pistola, "extraer", false);
		  //si presiona las teclas para sacar o meter cargador- o swinhand, lo dejo aqui true para hacer esta accion
		  util.setBooleantag(pistola, "reemplazar", false);
		 //meter o sacar cargador
		  
		  }
		  
		  
	  }
	  
  }
  
  
  
  
  
  
  //search for specific munnition stuff
  
  public static boolean hayMunicion(Entity playerIn,ItemStack pistola00,int accion) {
		
		
		
		
			// Scans the entity's ghost inventory for arrows. A slot holding the current
			// tipomunicion ends the scan and returns true without touching tags. Otherwise the
			// first slot holding any accepted arrow sets tipomunicion to that type and writes
			// accion and the timing tags. With no usable arrows, municiondisponible is set to 0
			// and false is returned. A non-living entity returns false with no change.
			boolean funciono=false;
			
			
			int tipomunicion=util.getInttag(pistola00,"tipomunicion");
				
			
			int espacioVacioU=-1;
			int espacioVacioP=-1;
			int municionLista=-1;
			int tipomunicionLista=-1;
			Item municionesAdmitidas[]=getMunicionesAdmitidas();
			
			if (playerIn instanceof EntityLivingBase) {
				
				EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
				ItemStack chestItem=shootingEntity.func_71124_b(3);//get chest
				int inventarioSize=0;
				ItemStack ghostInventory[]=util.leerInventarioFromNBT(shootingEntity);
				int ghostInventorySize=ghostInventory.length;
				if (playerIn instanceof EntityPlayer) ghostInventorySize=ghostInventorySize-4;//no buscare en el hotbar
				int startFrom=0;
				// A chest item that reports pockets (tieneBolsillos above 0) moves the scan start
				// to slot 6, so slots 0 to 5 are never searched in that case.
				if (chestItem!=null) {inventarioSize=armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize>0) startFrom=6;
				}
				
				
				boolean breakTheLoop=false;
				for (int i = startFrom; i < ghostInventorySize; i++) {
					
					ItemStack ghostItemStack=ghostInventory[i];
					Item ghostItem=null;
					if (ghostItemStack==null) {
						if (espacioVacioP<0) espacioVacioP=i;
						espacioVacioU=i;
					}
					else{
					 //obtenerLosItems por Slot
					ghostItem=ghostItemStack.func_77973_b();
					
					
					
					
					
					 //busco si hay algun related Items en el player
					Item mpc=municionesAdmitidas[tipomunicion-1];
					// A match of the current type sets breakTheLoop; the line after the branch
					// pushes i to the bound, so the loop ends after this slot.
					if (mpc!=null) if (ghostItem==mpc) {
						breakTheLoop=true;
						funciono=true;
						if (municionLista<0){
							 municionLista=i;
							 tipomunicionLista=tipomunicion;
							
						}
						
					}
					//de lo contrario obtengo el item valido del player
					if (!funciono) for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
						 mpc=municionesAdmitidas[pc];
						if (mpc!=null) if (ghostItem==mpc&municionLista<0) {
							 municionLista=i;
							 tipomunicionLista=pc+1;
						}
								
					 }	
					
					}
				 
				 // Setting i to the bound ends the for loop once the increment runs.
				 if (breakTheLoop) i=ghostInventorySize;
				 }//for inventario
				
				
				
				// No arrow of the current type was found, but another accepted type is present, so
				// the bow switches to that type and reports success.
				if(!funciono&municionLista>-1){
					//si no esta la munnicion reuqerida, pero puedo usar la que lleva el player
					
					
					 util.setInttag(pistola00, "tipomunicion",tipomunicionLista);
				   
					 
					 util.setInttag(pistola00, "accion", accion);
					 util.setInttag(pistola00, "ciclos", limite);
					  util.setInttag(pistola00, "limite", limite);
					  
					  funciono=true;
					  
				}
			
			
				if(!funciono){
					util.setInttag(pistola00, "municiondisponible",0);
				}
		
	}
			
			
			
			
			
		return funciono;
	}
  
  
  
  
  
  /**
   * Moves arrows between bow and ghost inventory. With accion 2 and arrows loaded, it stores them
   * back into the inventory. With accion 3 and the bow empty, it pulls arrows in up to
   * municionmaxima. It returns true, and writes both the bow tags and the inventory back to the
   * entity, only when a transfer happened; func_77663_a relies on that result to choose between
   * the transfer state and the wait state.
   */
  public static boolean sacarMunicion(Entity playerIn,ItemStack pistola00,int accion) {
		boolean funciono=false;
		
		
		
		
		int tipocargador=util.getInttag(pistola00,"tipocargador");
		
			
		
			if (playerIn instanceof EntityLivingBase) {
				
				EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
				ItemStack chestItem=shootingEntity.func_71124_b(3);//get chest
				int inventarioSize=0;
				ItemStack ghostInventory[]=util.leerInventarioFromNBT(shootingEntity);
				int ghostInventorySize=ghostInventory.length;
				if (playerIn instanceof EntityPlayer) ghostInventorySize=ghostInventorySize-4;//no buscare en el hotbar
				int startFrom=0;
				if (chestItem!=null) {inventarioSize=armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize>0) startFrom=6;
				}
				// busco si hay algun related item en el player
				
				
		   	 
				
				
				
				int espacioVacioU=-1;
				int espacioVacioP=-1;
				int municionLista=-1;
				Item municionesAdmitidas[]=getMunicionesAdmitidas();
				// One list of slot indices per arrow type, filled in table order, so list T(n)
				// serves tipomunicion n.
				ArrayList<Integer> municionListaT1 =new ArrayList<Integer>();
				ArrayList<Integer> municionListaT2 =new ArrayList<Integer>();
				ArrayList<Integer> municionListaT3 =new ArrayList<Integer>();
				ArrayList<Integer> municionListaT4 =new ArrayList<Integer>();
				ArrayList<Integer> municionListaT5 =new ArrayList<Integer>();
				ArrayList<Integer> municionListaT6 =new ArrayList<Integer>();
				
				
				boolean breakTheLoop=false;
				for (int i = startFrom; i < ghostInventorySize; i++) {
					
					ItemStack ghostItemStack=ghostInventory[i];
					Item ghostItem=null;
					if (ghostItemStack==null) {
						if (espacioVacioP<0) espacioVacioP=i;
						espacioVacioU=i;
					}
					else{
					 //obtenerLosItems por Slot
					ghostItem=ghostItemStack.func_77973_b();
					
					
					
					
					
					for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
						// busco si hay algun related Items en el player
						Item mpc=municionesAdmitidas[pc];
						if (mpc!=null) if (ghostItem==mpc) {								
								// A slot is added to every list whose table entry matches its
								// item, so a vanilla arrow slot goes into both T1 and T6.
								switch (pc) {
						case 0:municionListaT1.add(i);;break;
						case 1:municionListaT2.add(i);break;
						case 2:municionListaT3.add(i);break;
						case 3:municionListaT4.add(i);break;
						case 4:municionListaT5.add(i);break;
						case 5:municionListaT6.add(i);break;
						}
								if (municionLista<0) municionLista=i;
						}
					 }
					 
					 }
				 
				 if (breakTheLoop) i=ghostInventorySize;//break the anew order of the loop
				 }
				
				
				
				
				int stackSize1=0,stackSize2=0,stackSize3=0,stackSize4=0,stackSize5=0,stackSize6=0; ;
				
				
				
				// Totals per type, summed before any transfer. Two steel-arrow slots of 20 and 64
				// give stackSize2 = 84, and that pre-transfer figure is what municiondisponible
				// later receives.
				for (int m = 0; m < municionListaT1.size(); m++) stackSize1+=ghostInventory[municionListaT1.get(m)].field_77994_a;
				for (int m = 0; m < municionListaT2.size(); m++) stackSize2+=ghostInventory[municionListaT2.get(m)].field_77994_a;
				for (int m = 0; m < municionListaT3.size(); m++) stackSize3+=ghostInventory[municionListaT3.get(m)].field_77994_a;
				for (int m = 0; m < municionListaT4.size(); m++) stackSize4+=ghostInventory[municionListaT4.get(m)].field_77994_a;
				for (int m = 0; m < municionListaT5.size(); m++) stackSize5+=ghostInventory[municionListaT5.get(m)].field_77994_a;
				for (int m = 0; m < municionListaT6.size(); m++) stackSize6+=ghostInventory[municionListaT6.get(m)].field_77994_a;
				
				
				
				int municion=util.getInttag(pistola00,"municion");
				int municionmaxima=util.getInttag(pistola00,"municionmaxima");
				int tipomunicion=util.getInttag(pistola00,"tipomunicion");
				int stackSizeX=0;
				// municionX counts the arrows still to be placed during an unload.
				int municionX=municion;
				ItemStack municionStackX=null;
				boolean hayUnCambio=false;
				// Unloading runs only when something is loaded, so an empty bow never writes an
				// empty stack into the inventory.
				if((accion==2&municion>0)) {
					
					switch (tipomunicion) {
					case 1:	if (stackSize1>0) for (int m = 0; m < municionListaT1.size(); m++){
						municionStackX=ghostInventory[municionListaT1.get(m)];
						if (municionStackX!=null){
							stackSizeX=municionStackX.field_77994_a;
							// Only stacks below 64 take arrows. A stack of 63 plus one arrow
							// becomes 64 and clears municionX; a stack already at 64 is skipped.
							if (municionX>0&stackSizeX<64) {
								stackSizeX+=municionX;
								//debo guardalo en su Stack 64 , y cuando exedi lo pongo en el espacio vacio
								if (stackSizeX>64){
									// le resto los 64
									municionX=stackSizeX-64;
									// Overflow case: a stack of 60 plus 8 arrows gives 68, so the
									// stack is set to 64 and 4 arrows move on to the next slot in
									// the list.
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT1.get(m)]=municionStackX;
									hayUnCambio=true;
								}
								else {
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT1.get(m)]=municionStackX;
									hayUnCambio=true;
								}
							}
						}
						
					};//get stackSize

					// Whatever remains, from 1 to 64, becomes a new stack of the current type in
					// the last empty slot found by the scan. That slot lies within the scanned
					// range, so it is never in a player's excluded last four entries.
					if (municionX>0& municionX<65 &espacioVacioU>-1){
						
						ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX=0;
						hayUnCambio=true;
					}
					
					// Arrows left over mean they could not all be stored, so hayUnCambio is forced
					// false. The method then sets no tags, does not write the inventory back, and
					// returns false.
					if (municionX>0) hayUnCambio=false;
					break;
					// Cases 2 to 6 repeat case 1 step for step, each using its own slot list and
					// stack total.
					case 2:if (stackSize2>0) for (int m = 0; m < municionListaT2.size(); m++){
						municionStackX=ghostInventory[municionListaT2.get(m)];
						if (municionStackX!=null){
							stackSizeX=municionStackX.field_77994_a;
							if (municionX>0&stackSizeX<64) {
								stackSizeX+=municionX;
								//debo guardalo en su Stack 64 , y cuando exedi lo pongo en el espacio vacio
								if (stackSizeX>64){
									// le resto los 64
									municionX=stackSizeX-64;
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT2.get(m)]=municionStackX;
									hayUnCambio=true;
								}
								else {
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT2.get(m)]=municionStackX;
									hayUnCambio=true;
								}
							}
						}
						
					};//get stackSize

					if (municionX>0& municionX<65 &espacioVacioU>-1){
						
						ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX=0;
						hayUnCambio=true;
					}
					if (municionX>0) hayUnCambio=false;
					break;
					case 3:if (stackSize3>0) for (int m = 0; m < municionListaT3.size(); m++){
						municionStackX=ghostInventory[municionListaT3.get(m)];
						if (municionStackX!=null){
							stackSizeX=municionStackX.field_77994_a;
							if (municionX>0&stackSizeX<64) {
								stackSizeX+=municionX;
								//debo guardalo en su Stack 64 , y cuando exedi lo pongo en el espacio vacio
								if (stackSizeX>64){
									// le resto los 64
									municionX=stackSizeX-64;
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT3.get(m)]=municionStackX;
									hayUnCambio=true;
								}
								else {
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT3.get(m)]=municionStackX;
									hayUnCambio=true;
								}
							}
						}
						
					};//get stackSize

					if (municionX>0& municionX<65 &espacioVacioU>-1){
						
						ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX=0;
						hayUnCambio=true;
					}
					
					if (municionX>0) hayUnCambio=false;
					break;
					case 4:if (stackSize4>0) for (int m = 0; m < municionListaT4.size(); m++){
						municionStackX=ghostInventory[municionListaT4.get(m)];
						if (municionStackX!=null){
							stackSizeX=municionStackX.field_77994_a;
							if (municionX>0&stackSizeX<64) {
								stackSizeX+=municionX;
								//debo guardalo en su Stack 64 , y cuando exedi lo pongo en el espacio vacio
								if (stackSizeX>64){
									// le resto los 64
									municionX=stackSizeX-64;
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT4.get(m)]=municionStackX;
									hayUnCambio=true;
								}
								else {
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT4.get(m)]=municionStackX;
									hayUnCambio=true;
								}
							}
						}
						
					};//get stackSize

					if (municionX>0& municionX<65 &espacioVacioU>-1){
						
						ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX=0;
						hayUnCambio=true;
					}
					
					if (municionX>0) hayUnCambio=false;
					break;
					case 5:if (stackSize5>0) for (int m = 0; m < municionListaT5.size(); m++){
						municionStackX=ghostInventory[municionListaT5.get(m)];
						if (municionStackX!=null){
							stackSizeX=municionStackX.field_77994_a;
							if (municionX>0&stackSizeX<64) {
								stackSizeX+=municionX;
								//debo guardalo en su Stack 64 , y cuando exedi lo pongo en el espacio vacio
								if (stackSizeX>64){
									// le resto los 64
									municionX=stackSizeX-64;
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT5.get(m)]=municionStackX;
									hayUnCambio=true;
								}
								else {
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT5.get(m)]=municionStackX;
									hayUnCambio=true;
								}
							}
						}
						
					};//get stackSize

					if (municionX>0& municionX<65 &espacioVacioU>-1){
						
						ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX=0;
						hayUnCambio=true;
					}
					
					if (municionX>0) hayUnCambio=false;
					break;
					case 6:if (stackSize6>0) for (int m = 0; m < municionListaT6.size(); m++){
						municionStackX=ghostInventory[municionListaT6.get(m)];
						if (municionStackX!=null){
							stackSizeX=municionStackX.field_77994_a;
							if (municionX>0&stackSizeX<64) {
								stackSizeX+=municionX;
								//debo guardalo en su Stack 64 , y cuando exedi lo pongo en el espacio vacio
								if (stackSizeX>64){
									// le resto los 64
									municionX=stackSizeX-64;
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT6.get(m)]=municionStackX;
									hayUnCambio=true;
								}
								else {
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT6.get(m)]=municionStackX;
									hayUnCambio=true;
								}
							}
						}
						
					};//get stackSize

					if (municionX>0& municionX<65 &espacioVacioU>-1){
						
						ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
						municionX=0;
						hayUnCambio=true;
					}
					
					if (municionX>0) hayUnCambio=false;
					break;
					}
				
				
					if(hayUnCambio){
						 int m=0;
						switch (tipomunicion) {
						case 1:	m=stackSize1;break;
						case 2:	m=stackSize2;break;
						case 3:	m=stackSize3;break;
						case 4:	m=stackSize4;break;
						case 5:	m=stackSize5;break;
						case 6:	m=stackSize6;break;
						}
						
						
						 // m is the pre-transfer total for the current type, taken from the sums
						 // above.
						 util.setInttag(pistola00, "municiondisponible", m);
						 // A successful unload empties the bow and sets accion 2 with limite and
						 // ciclos 20; getModel plays the unload animation from these tags.
						 util.setInttag(pistola00, "tipocargador",0);
						   util.setInttag(pistola00, "municion",0);
						 
						 util.setInttag(pistola00, "accion", 2);
						 util.setInttag(pistola00, "ciclos", limite);
						  util.setInttag(pistola00, "limite", limite);
						
						
						
						  
						  funciono=true;
						
						
						
						   // The changed ghost inventory is persisted to the entity only on
						   // success.
						   util.escribirInventarioToNBT(shootingEntity, ghostInventory);
						   
						}
					}
				
				
				
				
				// Loading runs only when the bow is empty (municion below 1).
				if((accion==3&municion<1)) {
					int municionDisponible=0;
					switch (tipomunicion) {
					case 1:	municionDisponible=stackSize1;break;
					case 2:	municionDisponible=stackSize2;break;
					case 3:	municionDisponible=stackSize3;break;
					case 4:	municionDisponible=stackSize4;break;
					case 5:	municionDisponible=stackSize5;break;
					case 6:	municionDisponible=stackSize6;break;
					}
					
					
					// When the current type has no stock, the first type with stock in order 1 to
					// 6 is adopted. If no type has any, tipomunicion keeps its value and
					// municionDisponible stays 0, so nothing is loaded.
					if(municionDisponible<1){
						if (stackSize1>0) {
							municionDisponible=stackSize1;
							tipomunicion=1;
						}
						else if (stackSize2>0){
							municionDisponible=stackSize2;
							tipomunicion=2;
						}
						else if (stackSize3>0){
							municionDisponible=stackSize3;
							tipomunicion=3;
						}
						else if (stackSize4>0){
							municionDisponible=stackSize4;
							tipomunicion=4;
						}
						else if (stackSize5>0){
							municionDisponible=stackSize5;
							tipomunicion=5;
						}
						else if (stackSize6>0){
							municionDisponible=stackSize6;
							tipomunicion=6;
						}
						
						
						
						util.setInttag(pistola00, "tipomunicion", tipomunicion);
					}
					
					
					
					
					
					
					if (municionDisponible>0) {
		                
						switch (tipomunicion) {
						// Each slot of the chosen type adds its stack until municionmaxima is
						// reached. With municionmaxima 1 and a stack of 10, municion becomes 1 and
						// the slot keeps 9. With a stack of exactly 1, municion becomes 1,
						// stackSizeX becomes 0 and the slot is set to null.
						case 1:	for (int m = 0; m < municionListaT1.size(); m++){
							municionStackX=ghostInventory[municionListaT1.get(m)];
							if (municionStackX!=null){
								stackSizeX=municionStackX.field_77994_a;
								if (municion<municionmaxima) {
									municion+=stackSizeX;
									if (municion>municionmaxima) {
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}
									else  stackSizeX=0;
									if(stackSizeX<1)ghostInventory[municionListaT1.get(m)]=null;
									else {
										  municionStackX.field_77994_a=stackSizeX;
										  ghostInventory[municionListaT1.get(m)]=municionStackX;
										}
									
									
									hayUnCambio=true;
								}
								
							}
							
						};break;//get stackSize
						case 2:	for (int m = 0; m < municionListaT2.size(); m++){
							municionStackX=ghostInventory[municionListaT2.get(m)];
							if (municionStackX!=null){
								stackSizeX=municionStackX.field_77994_a;
								if (municion<municionmaxima) {
									municion+=stackSizeX;
									if (municion>municionmaxima) {
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}
									else  stackSizeX=0;
									if(stackSizeX<1)ghostInventory[municionListaT2.get(m)]=null;
									else{//si no se hizo null
										   municionStackX.field_77994_a=stackSizeX;
										   ghostInventory[municionListaT2.get(m)]=municionStackX;
										}
									
									
									hayUnCambio=true;
								}
								
							}
							
						};break;//get stackSize
						case 3:	for (int m = 0; m < municionListaT3.size(); m++){
							municionStackX=ghostInventory[municionListaT3.get(m)];
							if (municionStackX!=null){
								stackSizeX=municionStackX.field_77994_a;
								if (municion<municionmaxima) {
									municion+=stackSizeX;
									if (municion>municionmaxima) {
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}
									else  stackSizeX=0;
									if(stackSizeX<1)ghostInventory[municionListaT3.get(m)]=null;
									else {
										   municionStackX.field_77994_a=stackSizeX;
										   ghostInventory[municionListaT3.get(m)]=municionStackX;
									}
									
									
									hayUnCambio=true;
								}
								
							}
							
						};break;//get stackSize
						case 4:	for (int m = 0; m < municionListaT4.size(); m++){
							municionStackX=ghostInventory[municionListaT4.get(m)];
							if (municionStackX!=null){
								stackSizeX=municionStackX.field_77994_a;
								if (municion<municionmaxima) {
									municion+=stackSizeX;
									if (municion>municionmaxima) {
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}
									else  stackSizeX=0;
									if(stackSizeX<1)ghostInventory[municionListaT4.get(m)]=null;
									else {
										  municionStackX.field_77994_a=stackSizeX;
										  ghostInventory[municionListaT4.get(m)]=municionStackX;
									     }
									
									
									hayUnCambio=true;
								}
								
							}
							
						};break;//get stackSize
						case 5:	for (int m = 0; m < municionListaT5.size(); m++){
							municionStackX=ghostInventory[municionListaT5.get(m)];
							if (municionStackX!=null){
								stackSizeX=municionStackX.field_77994_a;
								if (municion<municionmaxima) {
									municion+=stackSizeX;
									if (municion>municionmaxima) {
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}
									else  stackSizeX=0;
									if(stackSizeX<1)ghostInventory[municionListaT5.get(m)]=null;
									else {
										municionStackX.field_77994_a=stackSizeX;
										ghostInventory[municionListaT5.get(m)]=municionStackX;
									}
									
									
									hayUnCambio=true;
								}
								
							}
							
						};break;//get stackSize
						case 6:	for (int m = 0; m < municionListaT6.size(); m++){
							municionStackX=ghostInventory[municionListaT6.get(m)];
							if (municionStackX!=null){
								stackSizeX=municionStackX.field_77994_a;
								if (municion<municionmaxima) {
									municion+=stackSizeX;
									if (municion>municionmaxima) {
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}
									else  stackSizeX=0;
									if(stackSizeX<1)ghostInventory[municionListaT6.get(m)]=null;
									else {
										   municionStackX.field_77994_a=stackSizeX;
										   ghostInventory[municionListaT6.get(m)]=municionStackX;
									}
									
									
									hayUnCambio=true;
								}
								
							}
							
						};break;//get stackSize
						
						}
			
		  			
					}
					
					// A successful load stores the new arrow count, sets accion 3 and the timing
					// tags, and writes the inventory back; getModel then plays the load animation.
					if(hayUnCambio){
						int m=0;
						switch (tipomunicion) {
						case 1:	m=stackSize1;break;
						case 2:	m=stackSize2;break;
						case 3:	m=stackSize3;break;
						case 4:	m=stackSize4;break;
						case 5:	m=stackSize5;break;
						case 6:	m=stackSize6;break;
						}
						
						
						 util.setInttag(pistola00, "municiondisponible", m);
						 util.setInttag(pistola00, "tipocargador",0);
						   util.setInttag(pistola00, "municion",municion);
						 
						 util.setInttag(pistola00, "accion", 3);
						 util.setInttag(pistola00, "ciclos", limite);
						  util.setInttag(pistola00, "limite", limite);
						
						
						
						
						funciono=true;
						
						
						
						   util.escribirInventarioToNBT(shootingEntity, ghostInventory);
						   
						}
					else {
						util.setInttag(pistola00, "municiondisponible",0);
					}
				
				}
				

		
	}
			
			
			
			
			
			
			
			return funciono;
	
		}
  
  
  /**
   * Client-side model choice. tick is 1000 minus the remaining use count, and a remaining count of
   * 0 would give 1000, which the clamp turns into 0. The model is chosen in order: the idle loaded
   * frame, then the load animation from conteo100, then other states through getTextura. The
   * resulting code then picks a model suffix.
   */
  @SideOnly(Side.CLIENT)
  public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
  {
    // The default model is kept only when texturajson matches none of the cases in the final
    // switch.
    ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N00", "inventory");
    
    int tick=1000-useRemaining;
    
    if (tick>999) tick=0;
    
    
    
    int texturajson=0;
    
    
    boolean enable=true;
		
	
		
		int tipocargador=util.getInttag(pistola,"tipocargador");
		int tipodisparo=util.getInttag(pistola,"tipodisparo");
		int municion=util.getInttag(pistola,"municion");
		int tipomunicion=util.getInttag(pistola,"tipomunicion");
		int tipocargadorcambio=util.getInttag(pistola,"tipocargadorcambio");
		
		
		int accion=util.getInttag(pistola,"accion");
		
				//manejar el render
		             
		
		 texturajson=0;
		
		 // Idle and loaded: the loaded frame shows only during the first 4 ticks of a use. With
		 // tipomunicion 1 and tick 2 the code is 13, which maps to _V03; from tick 4 on it drops
		 // back to 0.
		 if ((municion>0)&accion<1){
		 switch (tipodisparo) {
		 case 0:if (tick<4)texturajson=3+tipomunicion*10;else texturajson=0;; break;//disparo normal
		 
		 }
		 }
		
		  
		 
		 
		// The load animation is timed by NotificationMercenaria's shared conteo100 counter, not by
		// the use tick. Values 1 to 10 give code 1, 11 to 20 give 2, and 21 to 29 fall to 3. A
		// value above 30 resets the counter to 0, and at exactly 30 stapp is sent to the server to
		// end the state.
		if (accion==3){
			
			
			tick=NotificationMercenaria.getconteo100();
			
			if (tick>30) {
				 NotificationMercenaria.setconteo100Zero();tick=0;
			}
			switch (tick) {
		     case 0:texturajson=0  ;break;//normal
			case 1:	case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:texturajson=1;break;//AGREGAR BALA 1
			case 11:case 12:case 13:case 14:case 15:case 16:case 17:case 18:case 19:case 20:texturajson=2;break;//AGREGAR BALA 2
			
			
			case 30:Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));break;	
			
			default:texturajson=3;
		    }
			
		}
		
		
		
		  
		
		
		
		
		// Every other non-zero state, such as 2 and 10, is timed by conteo200 against the stored
		// limite and ciclos. A negative counter, or one past limite+10, is reset to 0 so the
		// animation loops.
		if((accion>0)&accion!=3) {
			
			
			 int limite=util.getInttag(pistola, "limite");
		   	 int ciclos=util.getInttag(pistola, "ciclos");
		   	 
		   	 
		   	 int conteo200=NotificationMercenaria.getconteo200();
			
			
		   	 if (conteo200<0) {
		   		NotificationMercenaria.setconteo200Zero();
		   		conteo200=0;
		   	 }
		   	 
		   	 
		   	 if (conteo200>limite+10) {
		   		
		   	NotificationMercenaria.setconteo200Zero();
		   	conteo200=0;
		   	}
		   	 
		   	  // The frame index wraps every ciclos ticks, except that a count equal to ciclos
		   	  // keeps its value instead of becoming 0. With limite and ciclos both 20, a count of
		   	  // 20 stays 20, and getTextura for accion 2 returns the clamped last entry 0; a count
		   	  // of 7 gives 2.
		   	  int conteo101=conteo200%ciclos;
	           if (conteo200==ciclos) conteo101=conteo200;
		   	 
	            texturajson=getTextura(accion,conteo101,conteo200,pistola,playerIn);
			
			
			// Reaching limite tells the server to finish the state through the stapp flag.
			if (conteo200==limite){
				
	    		 Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
	    		 
	    	 }
			
			
			
		  
		 }
		
		 
		
	
		
		
		
		 
		 
		 
		/*
		* 0.quieto
		* 1.Agregando UNA BALA normal
		* 2.Agregando DOS BALA normal
		* 3.municion normal
		*/
		
		
		
		
		
		

    
    switch (texturajson) {//J00
    
    // The tens digit of the code selects a model band and the units digit a frame; every multiple
    // of 10 shows _N00. The leading zeros make 00 to 03 octal literals with the values 0 to 3, so
    // adding 08 or 09 would not compile.
    case 00:case 10:case 20:  case 30:case 40:case 50: case 60:  modelresourcelocation = new ModelResourceLocation(base+"_N00", "inventory"); break;
    //NORMAL
    case 01:  modelresourcelocation = new ModelResourceLocation(base+"_N01", "inventory"); break;
    case 02:  modelresourcelocation = new ModelResourceLocation(base+"_N02", "inventory"); break;
    case 03:  modelresourcelocation = new ModelResourceLocation(base+"_N03", "inventory"); break;
    //AGREGANDO
    case 11:  modelresourcelocation = new ModelResourceLocation(base+"_V01", "inventory"); break;
    case 12:  modelresourcelocation = new ModelResourceLocation(base+"_V02", "inventory"); break;
    case 13:  modelresourcelocation = new ModelResourceLocation(base+"_V03", "inventory"); break;
    //QUITANDO
    case 21:  modelresourcelocation = new ModelResourceLocation(base+"_A01", "inventory"); break;
    case 22:  modelresourcelocation = new ModelResourceLocation(base+"_A02", "inventory"); break;
    case 23:  modelresourcelocation = new ModelResourceLocation(base+"_A03", "inventory"); break;

    //RECARGANDO
    case 31:  modelresourcelocation = new ModelResourceLocation(base+"_R01", "inventory"); break;
    case 32:  modelresourcelocation = new ModelResourceLocation(base+"_R02", "inventory"); break;
    case 33:  modelresourcelocation = new ModelResourceLocation(base+"_R03", "inventory"); break;
    //INCENDIARIO
    case 41:  modelresourcelocation = new ModelResourceLocation(base+"_O01", "inventory"); break;
    case 42:  modelresourcelocation = new ModelResourceLocation(base+"_O02", "inventory"); break;
    case 43:  modelresourcelocation = new ModelResourceLocation(base+"_O03", "inventory"); break;
    //EXPLOSIVO
    case 51:  modelresourcelocation = new ModelResourceLocation(base+"_E01", "inventory"); break;
    case 52:  modelresourcelocation = new ModelResourceLocation(base+"_E02", "inventory"); break;
    case 53:  modelresourcelocation = new ModelResourceLocation(base+"_E03", "inventory"); break;
    //CASCAS VAINILLA
    case 61:  modelresourcelocation = new ModelResourceLocation(base+"_C01", "inventory"); break;
    case 62:  modelresourcelocation = new ModelResourceLocation(base+"_C02", "inventory"); break;
    case 63:  modelresourcelocation = new ModelResourceLocation(base+"_C03", "inventory"); break;
    }
    
    
   
    
    
    return modelresourcelocation;
  }
  

  
  
  
  
  /**
   * Spawns one arrow entity for the current tipomunicion. Base damage comes from the type, then
   * the bow's enchantment levels adjust it, a flat 2 is added, a crit roll may double it, and the
   * result is capped. The entity spawns only on the server. The sound call sits after the
   * server-only block, so it runs on whichever side calls disparo.
   */
  public static void disparo(ItemStack escopeta, EntityLivingBase shooter, World worldIn)
  {
    
	  if (!worldIn.field_72995_K){

	  int tipomunicion=util.getInttag(escopeta, "tipomunicion");
	  // The "ignorar" array (intialize stores {-2}) is handed unchanged to each arrow entity
	  // through setIgnorar.
	  int[] ignorar=util.getIntArraytag(escopeta, "ignorar");

      
      int spell0=0;//daño
      int spell1=0;//empujon
      int spell2=0;//fuego
      int spell3=0;
      int spell4=0;
      int spell5=0;//flame
      
      int R=0;
      
     

      int knockback=0;

      float velocidad=0;
      boolean modo=false;
      boolean flame=false;
      boolean poison=false;
      boolean headShoot=false;
      
      int cantDeEntidadesAfectadas = 1;
      float damageM=0;
      float damageI=0;
      float damageE=0;
      
      float precision=8;
    	  
      // Base damage and the number of entities an arrow may affect, per type: type 3 has 9 damage
      // and 2 entities. Any other type gets 0 damage and spawns nothing, because the spawning
      // switch below has no default.
      switch (tipomunicion) {
      case 1: damageM=7; damageI=0; cantDeEntidadesAfectadas = 1; break;
      case 2: damageM=8; damageI=0; cantDeEntidadesAfectadas = 1; break;
      case 3: damageM=9; damageI=0; cantDeEntidadesAfectadas = 2; break;
      case 4: damageM=10.5f; damageI=0; cantDeEntidadesAfectadas = 1; break;
      case 5: damageM=20.5f; damageI=0; cantDeEntidadesAfectadas = 1; break;
      case 6: damageM=7; damageI=0; cantDeEntidadesAfectadas = 1; break;
      default: damageM=0; damageI=0; cantDeEntidadesAfectadas = 0; break;
      }
     
      velocidad=2.5f;
     

     

      
      if (!worldIn.field_72995_K){

    spell0 = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, escopeta);//daño
	spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);//contusion
	spell2 = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta);//flama
	spell3 = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta);
	spell4 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta);
	spell5 = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta);//flama
	
	
	R=(int)(Math.random()*20) + spell3;
		    								
	
	
	
    
    /* spell0 daño*/
    if(spell0>0) damageM=damageM+spell0*0.5f+0.5f;
    
    /*spell1 contusion*/
    if((spell1>0)|(spell4>0)) knockback=spell1+spell4;
              
    /*spell2 flama*/
    if((spell2>0)|(spell5>0)) flame=true;
    
	}
	
    // golpe critico: dobla el daño
    R=(int)(Math.random()*20) + spell4;
    
    damageM=damageM+2.0f;
    // The roll (int)(Math.random()*20) runs from 0 to 19, so R above 19 needs spell4 at least 1.
    // At level 1 only a roll of 19 doubles the damage, a chance of 1 in 20.
    if (R>19)  damageM=damageM*(float)2;
                   
    // Cap on final damage: an explosive arrow (type 5) gives 20.5+2 = 22.5, and a crit doubles
    // that to 45, which is cut to 26.1. A plain type 1 shot without enchantments deals 7+2 = 9.
    if (damageM>26.1f) damageM=26.1f;
    
	switch (tipomunicion) {
	case 1: 
    	
    	// setDamage(damageM) further down runs after the spell0 adjustment on this line, so the
    	// arrow ends with damageM, which already includes the spell0 bonus from above.
    	flechaMercenariaVainilla_entity entityarrow = new flechaMercenariaVainilla_entity(worldIn, shooter, velocidad, true);
        
        
    	if (spell0>0)entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5f + 0.5f);
        if (spell1>0)entityarrow.setKnockbackStrength(spell1);
        if (spell2>0)entityarrow.setIsOnFire(true);

        entityarrow.setDamage(damageM);
        entityarrow.setDamageI(damageI);
        entityarrow.setCantDamage(cantDeEntidadesAfectadas);
        entityarrow.setIgnorar(ignorar);
    	if (!worldIn.field_72995_K)worldIn.func_72838_d(entityarrow);
    	break;
    // Cases 2 to 5 mirror case 1, each with its own arrow entity class.
    case 2: 
    	
    	flechaMercenariaAcero_entity entityarrow2 = new flechaMercenariaAcero_entity(worldIn, shooter, velocidad, true);
        
        
    	if (spell0>0)entityarrow2.setDamage(entityarrow2.getDamage() + spell0 * 0.5f + 0.5f);
        if (spell1>0)entityarrow2.setKnockbackStrength(spell1);
        if (spell2>0)entityarrow2.setIsOnFire(true);

        entityarrow2.setDamage(damageM);
        entityarrow2.setDamageI(damageI);
        entityarrow2.setCantDamage(cantDeEntidadesAfectadas);
        entityarrow2.setIgnorar(ignorar);
    	if (!worldIn.field_72995_K)worldIn.func_72838_d(entityarrow2);
    	break;
    case 3: 
    	
    	flechaMercenariaRedstone_entity entityarrow3 = new flechaMercenariaRedstone_entity(worldIn, shooter, velocidad, true);
        
        
    	if (spell0>0)entityarrow3.setDamage(entityarrow3.getDamage() + spell0 * 0.5f + 0.5f);
        if (spell1>0)entityarrow3.setKnockbackStrength(spell1);
        if (spell2>0)entityarrow3.setIsOnFire(true);

        entityarrow3.setDamage(damageM);
        entityarrow3.setDamageI(damageI);
        entityarrow3.setCantDamage(cantDeEntidadesAfectadas);
        entityarrow3.setIgnorar(ignorar);
    	if (!worldIn.field_72995_K)worldIn.func_72838_d(entityarrow3);
    	break;
    case 4: 
    	
    	flechaMercenariaObsidiana_entity entityarrow4 = new flechaMercenariaObsidiana_entity(worldIn, shooter, velocidad, true);
        
        
    	if (spell0>0)entityarrow4.setDamage(entityarrow4.getDamage() + spell0 * 0.5f + 0.5f);
        if (spell1>0)entityarrow4.setKnockbackStrength(spell1);
        if (spell2>0)entityarrow4.setIsOnFire(true);

        entityarrow4.setDamage(damageM);
        entityarrow4.setDamageI(damageI);
        entityarrow4.setCantDamage(cantDeEntidadesAfectadas);
        entityarrow4.setIgnorar(ignorar);
    	if (!worldIn.field_72995_K)worldIn.func_72838_d(entityarrow4);
    	break;
    case 5: 
    	
    	flechaMercenariaExplosiva_entity entityarrow5 = new flechaMercenariaExplosiva_entity(worldIn, shooter, velocidad, true);
        
        
    	if (spell0>0)entityarrow5.setDamage(entityarrow5.getDamage() + spell0 * 0.5f + 0.5f);
        if (spell1>0)entityarrow5.setKnockbackStrength(spell1);
        if (spell2>0)entityarrow5.setIsOnFire(true);

        entityarrow5.setDamage(damageM);
        entityarrow5.setDamageI(damageI);
        entityarrow5.setCantDamage(cantDeEntidadesAfectadas);
        entityarrow5.setIgnorar(ignorar);
    	if (!worldIn.field_72995_K)worldIn.func_72838_d(entityarrow5);
    
    	break;
    // Type 6 spawns the same vanilla arrow entity as type 1, in line with the duplicated vanilla
    // entry in the arrow table.
    case 6: 
    	
    	flechaMercenariaVainilla_entity entityarrow6 = new flechaMercenariaVainilla_entity(worldIn, shooter, velocidad, true);
        
        
    	if (spell0>0)entityarrow6.setDamage(entityarrow6.getDamage() + spell0 * 0.5f + 0.5f);
        if (spell1>0)entityarrow6.setKnockbackStrength(spell1);
        if (spell2>0)entityarrow6.setIsOnFire(true);

        entityarrow6.setDamage(damageM);
        entityarrow6.setDamageI(damageI);
        entityarrow6.setCantDamage(cantDeEntidadesAfectadas);
        entityarrow6.setIgnorar(ignorar);
    	if (!worldIn.field_72995_K)worldIn.func_72838_d(entityarrow6);
    	break;
    
	}
	
}  
        worldIn.func_72956_a(shooter, getSoundDisparo00(), 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);
    }
  
  
  
  
  /**
   * Close-range cutting attack on the first entity that util.getAquienLeEstoyApuntando returns.
   * Each call deals 0.25 through a mob damage source and then removes another 0.25 health
   * directly. It also clears the target's hurt-resistance timer, so calls on successive ticks keep
   * landing. It returns whether a living target was hit.
   */
  public static boolean disparoIzq(World worldIn, Entity shootingEntity,ItemStack pistola) {
		
		
		
		boolean cortando=false;
		boolean scortando=util.getBooleantag(pistola, "cortando");
		
		float targethealt=0;
		
		float targetMaxhealt=0;
	
		
      		
		ArrayList<Entity> entidades=util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2, 3);
	
		//si apunto a una entidad
		EntityLivingBase target=null;
		if (entidades.size()>0) {
			// The attack needs both the target and the user to be living entities; otherwise
			// nothing is hit and cortando stays false.
			if (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
				cortando=true;
				target=(EntityLivingBase) entidades.get(0);
				targethealt=((EntityLivingBase) target).func_110143_aJ();
		          targetMaxhealt=((EntityLivingBase) target).func_110138_aP();
				 
		           DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
		          float damageM=0.25f;
                 float damageI=0.25f;
                
		          target.func_70097_a(damagesourceX, damageM);
		         
                  // This second reduction sets health directly, so it applies even when the damage
                  // call above was absorbed; a call removes 0.5 health in total.
                  target.func_70606_j(target.func_110143_aJ()-damageI);
     
                  // Clearing the hurt-resistance ticks lets the next call's damage apply at once
                  // instead of being ignored.
                  target.field_70172_ad=0;
			       // Targets below 20.1 health (read before this hit) have their motion fields set
			       // to 0, which holds them in place while they are cut.
			       if (targethealt<20.1) {
			            target.func_70110_aj();	
			            
			            target.field_70159_w=0;
			            target.field_70181_x=0;
			            target.field_70179_y=0;
			            
			            
			            

			            
			            
			        }
		          
                  
			}	
		}
		
		
	
		
		
		
		// Sound and state run only every fifth render tick. "resourcesArray" and "cortando" are
		// rewritten only when the hit state changes: with tipocargador 1, starting a cut stores
		// {32} and stopping stores {31}.
		if (tickHandlerArmas.getRenderTick()%5==0){
		if (cortando) {
			worldIn.func_72956_a(shootingEntity, getSoundLDisparo00(), 0.8F, 0.8F);
			
			if (!scortando){
				int tipocargador=util.getInttag(pistola, "tipocargador");
				int[] array={12+tipocargador*20};
				util.setIntArraytag(pistola, "resourcesArray", array);
				util.setBooleantag(pistola, "cortando", true);
			}
			
		}
		else{ 
			worldIn.func_72956_a(shootingEntity, getSoundLDisparo00(), 0.4F, 0.4F);
			if (scortando){
				int tipocargador=util.getInttag(pistola, "tipocargador");
				int[] array={11+tipocargador*20};
				util.setIntArraytag(pistola, "resourcesArray", array);
				util.setBooleantag(pistola, "cortando", false);
			}
			
		}
		}
		
		
		
		
		return cortando;
		
	}

	
	
	
  
  
  /**
   * Runs each tick while the item is in use. The shot fires on the single tick where 1000-count
   * equals 3 (count 997), and only when an arrow is loaded and accion is 0. In any other state use
   * stops at once, so a right-click on an empty or busy bow ends straight away.
   */
  public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count)
  {
	 
	  World worldIn=playerIn.func_130014_f_();
      
      
      int tick = 1000 - count;
	  
      int ciclo=8;
	  
      
  	int municion=util.getInttag(pistola,"municion");
		int tipodisparo=util.getInttag(pistola,"tipodisparo");
	 
  	    boolean enable=util.getBooleantag(pistola, "enable");
  	    
  	  int accion=util.getInttag(pistola, "accion");
  	    
  	    if (accion>2) enable=false;  
	    
  	  // Only tipodisparo 0 fires; the arrow count is not reduced here but on release in
  	  // func_77615_a.
  	  if ((municion>0)&accion<1){
	  switch (tipodisparo) {
       case 0: if(tick==3) disparo(pistola, playerIn, worldIn); break;
	  }
  	}
  	  else playerIn.func_71034_by();
    
  }

  
  /**
   * Release handler, server only. It hands the release to util.fantasmaRigthClick, returns early
   * when "enable" is false, and otherwise decrements the arrow count for a shot or raises a reload
   * request when the bow is empty.
   */
  public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
  { 
	  
   
	   int tick = 1000 - timeLeft;
    
    int ciclo=8;
    
    if (!worldIn.field_72995_K) {
    	 
    	 int municion=util.getInttag(pistola,"municion");
    
    	 
    	 
    	 int tipocargador=util.getInttag(pistola,"tipocargador");
    	 int tipodisparo=util.getInttag(pistola,"tipodisparo"); 
    	
    	
    	    util.fantasmaRigthClick(playerIn, pistola);
    	    
    	    boolean enable=util.getBooleantag(pistola, "enable");
    	    
    	    // A stored "enable" of false stops the release here, before any arrow count or state
    	    // change.
    	    if (!enable) return;
    	    
    	   
    	   
    	    // Replaces the held slot with a fresh stack of the item that
    	    // armasDisparables.demeLaPistola returns for the stored "tipoDePistola" and
    	    // "metadata", carrying the same NBT compound across.
    	    if (esUnDummy()&playerIn instanceof EntityPlayer){
    	   	 NBTTagCompound p00Compound=pistola.func_77978_p();
    	   	 
    	   	 
    	   	 int tipoDePistola=util.getInttag(pistola, "tipoDePistola");
    	  	 int metadata=util.getInttag(pistola, "metadata");
    	  	 ItemStack pistola01= new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
    		 pistola01.func_77982_d(p00Compound);
    		 int slot=playerIn.field_71071_by.field_70461_c;
    		 playerIn.field_71071_by.func_70299_a(slot, pistola01);
    		 return;
    	 }
    	    
  	    int accion=util.getInttag(pistola, "accion");
	    
  	    
  	  // Releases during an unload, load or wait state (accion above 1) change neither the arrow
  	  // count nor accion.
  	  if (accion>1) enable=false;
  	    
  	    
  	    boolean fap=false;
  	    
	        if (enable) {
	        if (municion>0) {
	        	switch (tipodisparo) {
	        // Only a release after tick 3, the tick onUsingTick fires on, costs an arrow. Released
	        // at timeLeft 990 the tick is 10, so municion goes from 1 to 0 and a reload is
	        // requested.
	        case 0:	if (tick>3) {
	        	municion--;
	        	
	        	fap=true;
	        	
	        	
		        }
	        	
	        	   break;
	        }
	        	if (municion<0) municion=0;
	        	 // The clamped count is stored and accion is forced to 0 on every enabled release
	        	 // with arrows loaded, even when no arrow was spent.
	        	 util.setInttag(pistola, "municion", municion);
				 util.setInttag(pistola, "accion", 0);
	        }
	        else fap=true;
	        
	        
		 // Setting "reemplazar" makes the next server update call sacarMunicion with accion 3,
		 // which pulls arrows from the ghost inventory.
		 if (fap){
			 util.setBooleantag(pistola,"reemplazar",true);	 
			  util.setInttag(pistola, "ciclos", limite);
			  util.setInttag(pistola, "limite", limite);
		 }
	        }
  	    
  	  
  	    
  	    
  	    //con Infinity se rellena la municion
  	  
  	  
  	 if(municion<=1&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0){
	    	
  		 // With municionmaxima 1, the enchantment check above refills the bow to 1 after each
  		 // release that leaves at most one arrow.
  		 int municionmaxima=util.getInttag(pistola,"municionmaxima");
	    	 municion=municionmaxima;
  		 util.setInttag(pistola, "municion", municionmaxima);
	    }
			
		
		
	    	 
  	 
	        	 
		
    	if (!enable) util.setBooleantag(pistola, "enable", true);
    	
	    }
    
  }
  
  // Sustituir el item
  public boolean lrecargar(EntityPlayer playerIn,ItemStack pistola){
    // Takes one suspensionderedstoneActivada from the player's inventory, adds one
    // Items.field_151069_bo, and sets "lmunicion" to 256. When the player holds none, it returns
    // false and changes nothing.
    Item suspension=TaldaTroItems.suspensionderedstoneActivada;
   if(playerIn.field_71071_by.func_146028_b(suspension)){
	   	    
	 playerIn.field_71071_by.func_146026_a(suspension);
	 playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
	 
	  util.setInttag(pistola, "lmunicion",256);
 return true;
  }
  
return false;
  
  }
  
  /**
   * Only sets the "enable" tag to true on the server and returns the same stack, so this path
   * never consumes or replaces the bow.
   */
  public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
  {
	//cuando suelto el comando o un item  
	 if (!worldIn.field_72995_K) {
      
	
		 util.setBooleantag(pistola, "enable", true);
    }

    
    return pistola;
  }
  
  /**
   * The 1000-tick use duration is the base for the tick arithmetic in onUsingTick, func_77615_a
   * and getModel. Changing it here means changing their 1000 constants too.
   */
  public int func_77626_a(ItemStack pistola)
  {
    return 1000;
  }
  
  /**
   * No use action is shown; visual feedback comes only from the model switching in getModel.
   */
  public EnumAction func_77661_b(ItemStack pistola)
  {
    return EnumAction.NONE;
  }
  
  /**
   * Called when item is crafted/smelted.
   */
  public void func_77622_d(ItemStack pistola,  World worldIn,  EntityPlayer playerIn)
  {
	  // Runs intialize unconditionally, so every tag, including any stored arrow count, is reset
	  // to its starting value.
	  intialize(pistola);
  }
  
  /**
   * Writes every tag the bow reads, deriving a few from metadata. Values 1-5, 6-10 and 11-15 give
   * mm 4, 8, 12 and tc 1, 2, 3, and the position within the band picks the arrow type: metadata 8
   * gives mm 8, tc 2, tm 2. mm ends up in "lmunicionmaxima", while "municionmaxima" is always 1.
   */
  public static void intialize(ItemStack pistola){
	  int mm=0;
	  int tc=0;
	  
	  switch (pistola.func_77960_j()) {
	 
	  
	  case 1:case 2: case 3: case 4: case 5:  mm=4; tc=1;break;
	  case 6:case 7: case 8: case 9: case 10:  mm=8; tc=2;break;
	  case 11:case 12: case 13: case 14: case 15:  mm=12;tc=3;  break;
	   
	  
	  
	  default: mm=0; tc=0;  break;
	  }
	  
	  int m=0;
	  int tm=0;
	  
	  
	  switch (pistola.func_77960_j()) {
	  
	  
	  case 1:case 6:case 11: m=0; tm=1;break;
	  case 2: case 7: case 12: m=mm;tm=1; break;
	  case 3:   case 8: case 13: m=mm;tm=2;break;
	  case 4:   case 9: case 14: m=mm;tm=3;break;
	  // The last variant of each band picks its type at random: tm is 1 or 2, and m runs from 0 to
	  // mm-1.
	  case 5:   case 10: case 15:  m=(int)(Math.random()*mm);tm=(int)(Math.random()*2)+1;break;
	  
	  
	  
	  
	  // Metadata 0 or above 15 leaves tm at 0, so "tipomunicion" is stored as 0 and the tooltip
	  // shows its default text.
	  default: m=0; break;
	  }
	  
	  
	 
	  
	  
	  
	 
	  //cantidad municion
	  util.setInttag(pistola, "municiondisponible",  0);
	  util.setInttag(pistola, "municion", 0);
	  // The bow holds one arrow; sacarMunicion caps each load at this value.
	  util.setInttag(pistola, "municionmaxima", 1);
	  //tipo municion
	  util.setInttag(pistola, "tipomunicion", tm);
	  util.setInttag(pistola, "tipomunicionmin", 1);
	  util.setInttag(pistola, "tipomunicionmax", 6);//
	  
	  //tipo Cargador
	  util.setInttag(pistola, "tipocargador", tc);
	  util.setInttag(pistola, "tipocargadormin", 0);
	  util.setInttag(pistola, "tipocargadormax", 3);
	  util.setInttag(pistola, "tipocargadorAntes", 0);
	  
	  
	  
		util.setInttag(pistola, "tipodisparo", 0);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 0);
		
		util.setInttag(pistola, "lmuniciondisponible",  0);
		util.setInttag(pistola, "lmunicion",  0);
		util.setInttag(pistola, "lmunicionmaxima", mm);
		//tipo municion
		util.setInttag(pistola, "ltipomunicion",  tm);
		util.setInttag(pistola, "ltipomunicionmin",  1);
		util.setInttag(pistola, "ltipomunicionmax",  3);
		//tipo Cargador
		util.setInttag(pistola, "ltipocargador",  tc);
		util.setInttag(pistola, "ltipocargadormin",  0);
		util.setInttag(pistola, "ltipocargadormax",  3);
		util.setInttag(pistola, "ltipocargadorcambio",  0);
		
		
		util.setInttag(pistola, "ltipodisparo",  2);
		util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax",  2);
		
		// Each initialised stack receives a serial number from util.getSerialAlHazar.
		util.setInttag(pistola, "numerodeserie",util.getSerialAlHazar());
		// The metadata is copied into a tag, which the stack-swapping branch of func_77615_a reads
		// back.
		util.setInttag(pistola, "metadata",pistola.func_77960_j());
		
		util.setInttag(pistola, "accion", 0);//indicara que accion, solo una accion tiene prioridad a la vez
		
		// 20 matches the static limite, so the first animation runs at the same length as later
		// ones.
		util.setInttag(pistola, "limite", 20);//para los ciclos, de recarga por ejemplo
		util.setInttag(pistola, "ciclos", 20);
		
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		// Marks the stack as set up, so right-click and swing do not run intialize again.
		util.setBooleantag(pistola, "inicializado",true);
		
		util.setBooleantag(pistola, "autoRefill",false);
		
		
		 util.setBooleantag(pistola, "cortando",false);
		 int[] array={0};
		  util.setIntArraytag(pistola, "resourcesArray", array);
			  // {-2} is passed unchanged by disparo to every arrow it spawns.
			  int[] ignorar={-2};
			  util.setIntArraytag(pistola, "ignorar", ignorar);
			  
			  // Type number read by the stack-swapping branch, which passes it to
			  // armasDisparables.demeLaPistola.
			  util.setInttag(pistola, "tipoDePistola",17);
			  
  }
  
  
  
  
  /**
   * Overrides the enchantability value with a fixed 1.
   */
  public int func_77619_b()
  {
    return 1;
  }
  
  
  
  
  /**
   * allows items to add custom lines of information to the mouseover description
   * */
  @SideOnly(Side.CLIENT)
  public void func_77624_a(ItemStack arco, EntityPlayer playerIn, List list, boolean avanzado)
  {
	  
	  // The tooltip shows three lines: the loaded arrow count, the arrow type chosen by
	  // "tipomunicion", and a fixed hint about the unload key.
	  int municion=util.getInttag(arco, "municion");
	   String lore="municion="+municion;
	   String lore0="";
	   
	   String lore1="Press Asterix[*]key to unload";
	  
		   switch ( util.getInttag(arco, "tipomunicion")) {
		      case 1: lore0="flechas=punta de madera"; break;//vainilla
		      case 2: lore0="flechas=punta de Acero"; break;//acero
		      case 3: lore0="flechas=punta de Redstone"; break;//redstone
		      case 4: lore0="flechas=punta de Obsidiana"; break;//obsidiana
		      case 5: lore0="flechas=punta Explosiva"; break;//explosivas
		      case 6: lore0="flechas=flecha con Cuerda"; break;//cuerda
			  default: lore0="flechas=No hay flechas"; break;
		   }
	  
		 
		 
	   // lore always starts with "municion=", so this condition holds and all three lines are
	   // added every time.
	   if (lore!=""){
		   list.add(lore);
		   list.add(lore0);
		   list.add(lore1);
	   }
  }
  
  
  
}
