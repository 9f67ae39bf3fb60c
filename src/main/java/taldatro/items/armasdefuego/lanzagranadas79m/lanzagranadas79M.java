/*
 * Implements a bow-based grenade launcher item whose state lives entirely in NBT tags on its
 * stack, read and written through util. Holding use counts elapsed ticks against a 1000-tick
 * duration. onUsingTick fires a grenade entity through disparo at tick 5, and the release handler
 * spends the grenade and posts a reload request. onUpdate turns the extraer and reemplazar
 * requests into sacarMunicion calls, which move grenades between the weapon and the entity's NBT
 * inventory and set accion to 2 (unload), 3 (load), or 10 when a move fails. On the client,
 * getModel steps animation frames for the current accion from shared counters and sends a "stapp"
 * message when a sequence ends; onUpdate clears accion and the request flags once the stapp tag is
 * set.
 */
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

public class lanzagranadas79M extends ItemBow {
	/**
	 * Registers the item with GameRegistry under "lanzagranadas79M", gives it the "modmercenario_"
	 * prefixed name and places it in the Mercenary.herramientas tab; the metadata matters because
	 * intialize reads it to choose the starting tags.
	 */
	public lanzagranadas79M() {
		 String name="lanzagranadas79M";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		// With field_77777_bU set to 1, each launcher sits alone in its slot, so the NBT state the
		// other methods read and write belongs to a single weapon.
		this.field_77777_bU=1;
		this.func_77656_e(0);
	}
	/**
	 * Metadata 1 to 15, which intialize tells apart, all share this one fixed name.
	 */
	@Override
	     public String func_77667_c(ItemStack stack)
	    {
	        return  "lanzagranadas79M" ;
	    }
	boolean esUnDummy(){
		
		return false;	
		}
	 /**
	  * Only the metadata 1 stack is offered in the list. By intialize's tables that gives
	  * lmunicionmaxima 4, tipocargador 1 and tipomunicion 1.
	  */
	 @SideOnly(Side.CLIENT)
	    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
	        subItems.add(new ItemStack(itemIn, 1, 1));
	    }

	    /**
	     * Right-click initializes the tags on first use and calls util.fantasmaRigthClick, then
	     * starts the use countdown. No shot happens here; it comes from onUsingTick as the
	     * countdown runs.
	     */
	    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
	    	 boolean inicializado = util.getBooleantag(pistola, "inicializado");
	    	 if (!inicializado){intialize(pistola);}
	    	 util.fantasmaRigthClick(playerIn, pistola);
	    	 int mtipomunicion = util.getInttag(pistola, "tipomunicion");
	        
            // The duration passed is the 1000 from func_77626_a. onUsingTick, getModel and the
            // release handler all turn the remaining count into elapsed ticks with 1000 minus
            // count, so they depend on this value.
            playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
	        
	        return pistola;
	       
	    }
		/**
		 * Swinging initializes the tags if needed. When the func_70093_af check on the swinger is
		 * true, it sets extraer, which onUpdate later turns into an unload through sacarMunicion
		 * with accion 2.
		 */
		@Override
		public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
			World worldIn = shootingEntity.func_130014_f_();
			boolean inicializado = util.getBooleantag(pistola, "inicializado");
			if (!inicializado){intialize(pistola);}
			
			if (shootingEntity.func_70093_af()){util.setBooleantag(pistola, "extraer", true);}
			util.fantasmaLeftClick(shootingEntity, pistola);
			
	        return false;
		}
	
			/**
			 * Prefix of the model locations that getModel builds; a frame suffix such as "_N00",
			 * "_A01" or "_R03" is appended to it.
			 */
			static String base   = "modmercenario:lanzagrandas79m/lanzagranadas79M";
			static String soundUnload   = "modmercenario:click";
			static String soundReload   = "modmercenario:click";
			static String soundLReload   = "modmercenario:suspencionderedstoneActivada";
			static String soundLUnload   = soundLReload;
			static String soundDisparo00   = "modmercenario:lanzagranadas79M_disparo";
			static String soundDisparo01   = "modmercenario:fusilM4A1_vacia";
			static String soundLDisparo00   = "modmercenario:sierra_encendida";
			static String soundLDisparo01   = "modmercenario:sierra_cortando";
			/**
			 * Base timing for the ciclos and limite tags. Loads, unloads and post-shot reload
			 * requests use 20, while the failed-request delay in onUpdate uses twice this value,
			 * 40.
			 */
			static int limite   = 20;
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
			 * The array order defines tipomunicion as index plus one: 1 standard, 2 redstone, 3
			 * obsidian. This matches the tooltip text and the A, R and O model suffixes. Code that
			 * indexes this array with tipomunicion minus one needs a value from 1 to 3.
			 */
			public static Item[] getMunicionesAdmitidas(){Item[] municionesAdmitidas = {TaldaTroItems.granadaMercenaria_Standar, TaldaTroItems.granadaMercenaria_Redstone, TaldaTroItems.granadaMercenaria_Obsidiana};return municionesAdmitidas;}
			/**
			 * Only tipocargador 0 is accepted, and getCargadorAdmitido returns null for it and for
			 * any other value.
			 */
			public static int[] getTiposDeCargadorAdmitidos(){int[] tiposDeCargadorAdmitidos = {0};return tiposDeCargadorAdmitidos;}
			public static Item getCargadorAdmitido(int tc){
				Item municionesAdmitidas = null;
				switch (tc) {
				case 0:
					municionesAdmitidas = null;
					break;
				default:
					break;
				}
				return municionesAdmitidas;
				}
			
			/**
			 * Returns per-tick frame codes for the unload animation, indexed by tick and read by
			 * getTextura. Levels 1 to 3 give the frames of that grenade type. Any other level
			 * keeps the 20-entry default: ten 1 codes followed by ten 0 codes.
			 */
			static int[] getResourcesArraySacar(int nivel) {
	    		int[] array = {1, 1, 1, 1,1, 1, 1, 1,1, 1, 0, 0,0, 0, 0, 0, 0, 0, 0, 0};
				switch (nivel) {
				case 1:
					// For level 1, the codes from index 4 run 13, 12, 11, then 3, the reverse of
					// the loading order in getResourcesArrayMeter. getModel maps 13 to "_A03", 11
					// to "_A01" and 3 to "_N03".
					int[] arrayNivel1 = {0, 0, 0,0,   13, 13, 13, 13, 12, 12, 12, 12, 11, 11, 11, 11, 3, 3, 0, 0, 0};
					array = arrayNivel1;
					break;
				case 2:
					int[] arrayNivel2 = {0, 0, 0,0,   23, 23, 23, 23, 22, 22, 22, 22, 21, 21, 21, 21, 3, 3, 0, 0, 0};
					array = arrayNivel2;
					break;
				case 3:
					int[] arrayNivel3 = {0, 0, 0,0,   33, 33, 33, 33, 32, 32, 32, 32, 31, 31, 31, 31, 3, 3, 0, 0, 0};
					array = arrayNivel3;
					break;	
				default:
					break;
				}
				return array;
		        }
				
				/**
				 * Per-tick frame codes for the loading animation, read by getTextura for accion 3
				 * with the level equal to tipomunicion. Any other level uses the default of ten 0
				 * codes followed by ten 1 codes.
				 */
				static int[] getResourcesArrayMeter(int nivel) {
					int[] array = {0, 0, 0, 0, 0,0,  0, 0, 0, 0,    1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
					switch (nivel) {
					case 1:
						// Example for level 1: indexes 4 and 5 give 3, 6 to 9 give 11, 10 to 13
						// give 12, 14 to 17 give 13, and 18 to 20 return to 0.
						int[] arrayNivel1 = {0, 0, 0,0,   3, 3,  11, 11, 11, 11, 12, 12, 12, 12, 13, 13, 13, 13, 0, 0, 0};
						array = arrayNivel1;
						break;
					case 2:
						int[] arrayNivel2 = {0, 0, 0,0,   3, 3,  21, 21, 21, 21, 22, 22, 22, 22, 23, 23, 23, 23, 0, 0, 0};
						array = arrayNivel2;
						break;
					case 3:
						int[] arrayNivel3 = {0, 0, 0,0,   3, 3,  31, 31, 31, 31, 32, 32, 32, 32, 33, 33, 33, 33, 0, 0, 0};
						array = arrayNivel3;
						break;	
					default:
						break;
					}
					
					return array;
			        }	
			
			/**
			 * Picks a frame code for the current accion and tick, and plays the sound tied to that
			 * moment. getModel calls it for accion values other than 2 and 3, passing the tick
			 * within the cycle and the total count as accionTick. An accion with no branch yields
			 * 0, the neutral "_N00" frame.
			 */
			static int getTextura(int accion,    int tick, int accionTick, ItemStack pistola, Entity shootingEntity) {
	    		int texturajson = 0;
	    		int tipocargador = util.getInttag(pistola, "tipocargador");
	    		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
	    		int municionmaxima = util.getInttag(pistola, "municionmaxima");
	    		int tipomunicion = util.getInttag(pistola, "tipomunicion");
	    		int municion = util.getInttag(pistola, "municion");
	    		// Loading takes its frame from the meter table of the current grenade type and
	    		// plays the reload sound when tick equals the limite tag. Example with
	    		// tipomunicion 2 and tick 6: the entry is 21, the "_R01" frame.
	    		if (accion == 3){
	    			int limite = util.getInttag(pistola, "limite");
	    			int ciclos = util.getInttag(pistola, "ciclos");
	    			int ciclosMax = limite / ciclos;
	    			int ciclosAtc = accionTick / ciclos;
	    			int[] resources = getResourcesArrayMeter(tipomunicion);
	       		 	if(tick == limite && NotificationMercenaria.permitirSonido()){shootingEntity.func_85030_a(getSoundReload(), 1.0F, 1.0F);}
		    		int resourcesSize = resources.length;
		    		// Ticks past the end of the table keep returning the last entry. On a 21-entry
		    		// table, tick 25 gives entry 20, which is 0.
		    		if (tick < resourcesSize){
		    			return resources[tick];}
	    			else{return resources[resourcesSize -1];}} 
	    		// Unloading plays the click at tick 1 and reads the default unload table (level
	    		// 0). Tick 3 gives 1, the "_disparo" frame, and tick 12 gives 0.
	    		if (accion == 2){
	    			
	    			if(tick == 1 && NotificationMercenaria.permitirSonido()){shootingEntity.func_85030_a(getSoundUnload(), 1.0F, 1.0F);}
	    			int[] resources = getResourcesArraySacar(0);
	    			int resourcesSize = resources.length;
	        		 if (tick < resourcesSize){
	    				return resources[tick];}
		    		else{return resources[resourcesSize -1];}}
	    		
	    		// accion 10 is the delay that onUpdate sets when sacarMunicion fails. A loaded
	    		// weapon shows the full frame of its type, for example 33 ("_O03") for
	    		// tipomunicion 3; an empty one shows 0.
	    		if (accion == 10){
	    			if(municion > 0){texturajson = 3+(10*tipomunicion) ;}
	    		
	    		return texturajson;}
	    		
	    		return 0;
	    		}
	    
		/**
		 * Runs while the stack is selected and the world's field_72995_K flag is false, and acts
		 * only when accion is 0 or the stapp tag is set. Here the extraer and reemplazar requests
		 * become sacarMunicion calls, which write the new accion and timing tags themselves.
		 */
		@Override
		public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
			if(isSelected & !worldIn.field_72995_K){
				boolean enable = util.getBooleantag(pistola, "enable");
				int accion = util.getInttag(pistola, "accion");
				int tipocargador = 0;
				int tipodisparo = 0;
	    		int municion = 0;
	    		int municionmaxima = 0;
	    		
				// stapp is read before the requests are handled. An unload request on an empty
				// weapon sets this local copy, so that request is cleared in the same tick.
				boolean stapp = util.getBooleantag(pistola, "stapp");
				if (accion == 0){
		    		tipocargador = util.getInttag(pistola, "tipocargador");
		    		tipodisparo = util.getInttag(pistola, "tipodisparo");
		    		municion = util.getInttag(pistola, "municion");
		    		municionmaxima = util.getInttag(pistola, "municionmaxima");
		    		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		    		boolean extraer = util.getBooleantag(pistola, "extraer");
		    		boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
		    		boolean perderTiempo = false;
		    		// An unload needs grenades in the weapon; with none, it ends at once through
		    		// stapp. If sacarMunicion cannot return them, for lack of room for the
		    		// remainder, the delay path is taken.
		    		if (accion == 0 & (extraer)){
		    			if(municion > 0){
			    			if(sacarMunicion((Entity) playerIn, pistola, 2)){accion = 2;}
			    		else {perderTiempo = true;}}
		    			else {stapp = true;}
		    			}
		    		// This check runs after extraer and only while accion is still 0, so a
		    		// successful unload in the same tick takes precedence over a pending reload
		    		// request.
		    		if (accion == 0 & (reemplazar)){
		    			if(sacarMunicion((Entity) playerIn, pistola, 3)){accion = 3;}
			    		else {perderTiempo = true;}
		    			}
		    		// A failed request sets accion 10 with limite and ciclos of 40. getModel then
		    		// runs a 40-tick delay and sends "stapp" when its counter reaches 40.
		    		if (accion == 0 & (perderTiempo)){
		    			accion = 10;
		    			util.setInttag(pistola, "accion", accion);
	    				util.setInttag(pistola, "limite", limite * 2);
		    	    	util.setInttag(pistola, "ciclos", limite * 2);}
				}
			// The stapp tag ends whatever action is running. A finished load plays the reload
			// sound, then accion returns to 0 and both request flags are cleared so they do not
			// fire again on the next tick.
			if (stapp){
				switch (accion) {
				case 3:
					if(NotificationMercenaria.permitirSonido()){worldIn.func_72956_a(playerIn, getSoundReload(), 1.0F, 1.0F);}
					break;
				default:
					break;
				}
				
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "stapp", false);
				util.setBooleantag(pistola, "extraer", false);
    			util.setBooleantag(pistola, "reemplazar", false);
				}}}

			/**
			 * Looks for grenades of the current type in the entity's NBT inventory snapshot and
			 * returns true when it finds them. If only another accepted type is present, the type
			 * of the first such slot becomes tipomunicion, accion is set to the given value with
			 * 20-tick timing, and true is returned. With none found, municiondisponible is set to
			 * 0. Entities that are not EntityLivingBase get false.
			 */
			public static boolean hayMunicion(Entity playerIn, ItemStack pistola00, int accion) {
			    boolean funciono = false;
			    
			    int tipomunicion = util.getInttag(pistola00, "tipomunicion");
			    int espacioVacioU = -1;
			    int espacioVacioP = -1;
			    int municionLista =  -1;
			    int tipomunicionLista = -1;
			    Item[] municionesAdmitidas = getMunicionesAdmitidas();
			    if (playerIn instanceof EntityLivingBase){
			        EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			        // The item returned by func_71124_b(3) decides where the scan starts. When
			        // armasDisparables.tieneBolsillos reports more than zero for it, the first six
			        // snapshot entries are skipped.
			        ItemStack chestItem = shootingEntity.func_71124_b(3);
			        int inventarioSize = 0;
			        
			        ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			        
			        int ghostInventorySize = ghostInventory.length;
			        
			        // For players, the last four snapshot entries are left out of the scan.
			        if (playerIn instanceof EntityPlayer){ghostInventorySize = ghostInventorySize - 4;}
			        int startFrom = 0;
			        if (!(chestItem == null)){inventarioSize = armasDisparables.tieneBolsillos(chestItem);
			        if (inventarioSize > 0){ startFrom = 6;
			        
			        }}
			        boolean breakTheLoop = false;
			        for(int i = startFrom; i < ghostInventorySize; i++){
						 ItemStack ghostItemStack = ghostInventory[i];
						 Item ghostItem = null;
						if (ghostItemStack == null){
							if (espacioVacioP < 0){espacioVacioP = i;}
							espacioVacioU = i;
						}
						else {
							ghostItem = ghostItemStack.func_77973_b();
							// tipomunicion must be 1 to 3 here, because it indexes the three-entry
							// accepted array after subtracting one. A match on the current type
							// ends the scan.
							Item mpc = municionesAdmitidas[tipomunicion -1];
							if (mpc == null ? false : ghostItem == mpc){funciono = true; breakTheLoop = true; if (municionLista < 0){municionLista = i; tipomunicionLista = tipomunicion;}}
							if ( !funciono){
								
								// Until a current-type match appears, each stack is also tested
								// against all accepted types. Only the first slot holding any of
								// them is remembered, with its type as index plus one.
								for(int pc = 0; pc < municionesAdmitidas.length; pc++){
									 mpc = municionesAdmitidas[pc];
									if (mpc == null ? false : ghostItem == mpc){if (municionLista < 0){municionLista = i; tipomunicionLista = pc + 1;}}
									
								}
							}
						}
					
						// Setting i to the size ends the for loop after this pass, as a break
						// would.
						if (breakTheLoop){i = ghostInventorySize;}
			        	}
			    // Example: tipomunicion is 1, but the first grenade found is obsidian.
			    // tipomunicionLista is then 3, so the weapon switches to type 3 and reports
			    // success.
			    if( (  !funciono)  &  (municionLista > -1)){
			    	util.setInttag(pistola00, "tipomunicion", tipomunicionLista);
					util.setInttag(pistola00, "accion", accion );
					util.setInttag(pistola00, "ciclos", limite);
		    		util.setInttag(pistola00, "limite", limite);  
		    		funciono = true;}
			    
			    if ( !funciono){util.setInttag(pistola00, "municiondisponible", 0);}
			        
			    }
			    return funciono;
			}
			
			// accion 2 returns the loaded grenades to the inventory, accion 3 loads grenades from it
			public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {
			    // Both directions edit the array returned by util.leerInventarioFromNBT and pass
			    // it to util.escribirInventarioToNBT only after a successful move. A failed unload
			    // therefore writes nothing, and a failed load writes only municiondisponible 0.
			    // Non-living entities get false.
			    boolean funciono = false;
			    
			    int tipocargador = util.getInttag(pistola00, "tipocargador");
			    if (playerIn instanceof EntityLivingBase){
			        EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
			        ItemStack chestItem = shootingEntity.func_71124_b(3);
			        int inventarioSize = 0;
			        
			        ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			        
			        int ghostInventorySize = ghostInventory.length;
			        
			        if (playerIn instanceof EntityPlayer){ghostInventorySize = ghostInventorySize - 4;}
			        int startFrom = 0;
			        if (!(chestItem == null)){inventarioSize = armasDisparables.tieneBolsillos(chestItem);
			        if (inventarioSize > 0){ startFrom = 6;
			        
			        }}
			        
			        int espacioVacioU = -1;
				    int espacioVacioP = -1;
			        int municionLista =  -1;
			        
			        Item[] municionesAdmitidas = getMunicionesAdmitidas();
			        // One slot list exists for each of six possible types. getMunicionesAdmitidas
			        // has three entries, so only the first three lists are filled, and the fourth
			        // to sixth totals stay 0.
			        ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			        ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			        ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			        ArrayList<Integer> municionListaT4 = new ArrayList<Integer>();
			        ArrayList<Integer> municionListaT5 = new ArrayList<Integer>();
			        ArrayList<Integer> municionListaT6 = new ArrayList<Integer>();
			        
			        boolean breakTheLoop = false;
			        for(int i = startFrom; i < ghostInventorySize; i++){
						 ItemStack ghostItemStack = ghostInventory[i];
						 Item ghostItem = null;
						 int pc;
						if (ghostItemStack== null){
							if (espacioVacioP < 0){espacioVacioP = i;}
							espacioVacioU = i;
						}
						else {
							
							ghostItem = ghostItemStack.func_77973_b();
							// Each non-empty slot is matched against every accepted grenade, and
							// its index is added to that type's list. The scan uses the same start
							// offset and player size cut as hayMunicion.
							for(pc=0; pc<municionesAdmitidas.length; pc++){
								Item mpc = municionesAdmitidas[pc];
								if (!(mpc == null) & (ghostItem == mpc)){
									switch (pc) {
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
								
			        				if (municionLista < 0){municionLista = i;}
								}
							}
							
						}
					
						if (breakTheLoop){i = ghostInventorySize;}
			        	}
			        
			        // The weapon's tags are read after the scan. stackSize1 to stackSize6 then
			        // hold the total count of each type across its listed slots.
			        int municion = util.getInttag(pistola00, "municion");
					int municionmaxima = util.getInttag(pistola00, "municionmaxima");
					int tipomunicion = util.getInttag(pistola00, "tipomunicion");
					int stackSizeX = 0;
					int stackSize1 = 0;
					int stackSize2 = 0;
					int stackSize3 = 0;
					int stackSize4 = 0;
					int stackSize5 = 0;
					int stackSize6 = 0;
					int municionX = municion;
					ItemStack municionStackX = null;
					boolean hayUnCambio = false;
					int m;
					for(m=0; m<municionListaT1.size(); m++){
						stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;
	        }
					for(m=0; m<municionListaT2.size(); m++){
						stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;
	        }
					for(m=0; m<municionListaT3.size(); m++){
						stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;
	        }
					for(m=0; m<municionListaT4.size(); m++){
						stackSize4 = stackSize4 + ghostInventory[municionListaT4.get(m)].field_77994_a;
	        }
					for(m=0; m<municionListaT5.size(); m++){
						stackSize5 = stackSize5 + ghostInventory[municionListaT5.get(m)].field_77994_a;
	        }
					for(m=0; m<municionListaT6.size(); m++){
						stackSize6 = stackSize6 + ghostInventory[municionListaT6.get(m)].field_77994_a;
	        }
					
					switch (accion) {
	        		case 2:
				    	// Only a loaded weapon unloads, and its grenades go back as the current
				    	// tipomunicion.
				    	if (municion > 0){
				    		switch (tipomunicion) {
							case 1:
								if(stackSize1 > 0){
									for(m=0; m<municionListaT1.size(); m++){
										
										municionStackX = ghostInventory[municionListaT1.get(m)];    
							
							if (municionStackX == null){}
							else {
										stackSizeX = municionStackX.field_77994_a;
										if (municionX > 0){
											// Grenades are poured into same-type stacks holding
											// fewer than 64. Each stack is topped up to 64 at
											// most, and the rest carries on to the next stack.
											if (stackSizeX < 64){
												stackSizeX =  stackSizeX + municionX;
												// Example: 4 grenades and a stack of 62 make 66, so
												// the stack becomes 64 and 2 carry on. With a stack
												// of 10, it becomes 14 and nothing carries.
												if ( stackSizeX > 64){municionX = stackSizeX - 64; municionStackX.field_77994_a = 64;  ghostInventory[municionListaT1.get(m)] = municionStackX; hayUnCambio = true;}
												else{municionX = 0; municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT1.get(m)] = municionStackX; hayUnCambio = true;}
											}
										}
								}
							}}
								
								// Whatever is left, 1 to 64 grenades, goes as a new stack into the
								// last empty slot the scan found.
								if (municionX > 0  & municionX <65  & espacioVacioU > -1){ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0 ); municionX = 0; hayUnCambio = true;}
								
								// If grenades still remain, the unload counts as failed and the
								// array is not passed back to the entity, even though some stacks
								// in it were topped up.
								if (municionX > 0){hayUnCambio = false;}
								break;
								
							case 2:
								if(stackSize2 > 0){
									for(m=0; m<municionListaT2.size(); m++){
										
										municionStackX = ghostInventory[municionListaT2.get(m)];    
							
							if (municionStackX == null){}
							else {
										stackSizeX = municionStackX.field_77994_a;
										if (municionX > 0){
											if (stackSizeX < 64){
												stackSizeX =  stackSizeX + municionX;
												if ( stackSizeX > 64){municionX = stackSizeX - 64; municionStackX.field_77994_a = 64;  ghostInventory[municionListaT2.get(m)] = municionStackX; hayUnCambio = true;}
												else{municionX = 0; municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT2.get(m)] = municionStackX; hayUnCambio = true;}
											}
										}
								}
							}}
							
							if (municionX > 0  & municionX < 65  & espacioVacioU > -1 ){ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0 ); municionX = 0; hayUnCambio = true;}
						
							if (municionX > 0){hayUnCambio = false;}
								break;
							case 3:
								if(stackSize3 > 0){
									for(m=0; m<municionListaT3.size(); m++){
										
										municionStackX = ghostInventory[municionListaT3.get(m)];    
							
							if (municionStackX == null){}
							else {
										stackSizeX = municionStackX.field_77994_a;
										if (municionX > 0){
											if (stackSizeX < 64){
												stackSizeX =  stackSizeX + municionX;
												if ( stackSizeX > 64){municionX = stackSizeX - 64; municionStackX.field_77994_a = 64;  ghostInventory[municionListaT3.get(m)] = municionStackX; hayUnCambio = true;}
												else{municionX = 0; municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT3.get(m)] = municionStackX; hayUnCambio = true;}
											}
										}
								}
							}}
							
							if (municionX > 0  & municionX < 65  & espacioVacioU > -1){ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0 );  municionX = 0; hayUnCambio = true;}
							
							if (municionX > 0){hayUnCambio = false;}
								
								break;	
							case 4:
								if(stackSize4 > 0){
									for(m=0; m<municionListaT4.size(); m++){
										
										municionStackX = ghostInventory[municionListaT4.get(m)];    
							
							if (municionStackX == null){}
							else {
										stackSizeX = municionStackX.field_77994_a;
										if (municionX > 0){
											if (stackSizeX < 64){
												stackSizeX =  stackSizeX + municionX;
												if ( stackSizeX > 64){municionX = stackSizeX - 64; municionStackX.field_77994_a = 64;  ghostInventory[municionListaT4.get(m)] = municionStackX; hayUnCambio = true;}
												else{municionX = 0; municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT4.get(m)] = municionStackX; hayUnCambio = true;}
											}
										}
								}
							}}
							
							if (municionX > 0  & municionX < 65 &  espacioVacioU > -1){ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0 );  municionX = 0; hayUnCambio = true;}
							
							if (municionX > 0){hayUnCambio = false;}
								
								break;
							case 5:
								if(stackSize5 > 0){
									for(m=0; m<municionListaT5.size(); m++){
										
										municionStackX = ghostInventory[municionListaT5.get(m)];    
							
							if (municionStackX == null){}
							else {
										stackSizeX = municionStackX.field_77994_a;
										if (municionX > 0){
											if (stackSizeX < 64){
												stackSizeX =  stackSizeX + municionX;
												if ( stackSizeX > 64){municionX = stackSizeX - 64; municionStackX.field_77994_a = 64;  ghostInventory[municionListaT5.get(m)] = municionStackX; hayUnCambio = true;}
												else{municionX = 0; municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT5.get(m)] = municionStackX; hayUnCambio = true;}
											}
										}
								}
							}}
							
							if (municionX > 0  & municionX < 65  & espacioVacioU > -1){ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0 );  municionX = 0; hayUnCambio = true;}
							
							if (municionX > 0){hayUnCambio = false;}
								
								break;	
							
							case 6:
								if(stackSize6 > 0){
									for(m=0; m<municionListaT6.size(); m++){
										
										municionStackX = ghostInventory[municionListaT6.get(m)];    
							
							if (municionStackX == null){}
							else {
										stackSizeX = municionStackX.field_77994_a;
										if (municionX > 0){
											if (stackSizeX < 64){
												stackSizeX =  stackSizeX + municionX;
												if ( stackSizeX > 64){municionX = stackSizeX - 64; municionStackX.field_77994_a = 64;  ghostInventory[municionListaT6.get(m)] = municionStackX; hayUnCambio = true;}
												else{municionX = 0; municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT6.get(m)] = municionStackX; hayUnCambio = true;}
											}
										}
								}
							}}
							
							if (municionX > 0  & municionX < 65  & espacioVacioU > -1){ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0 );  municionX = 0; hayUnCambio = true;}
							
							if (municionX > 0){hayUnCambio = false;}
								
								break;							
							
							default:
								break;
							}
				    		
				    		// On success, the weapon's tipocargador and municion are set to 0, and
				    		// accion 2 with 20-tick timing starts the unload frames in getModel.
				    		if (hayUnCambio){
				   
				    		// municiondisponible receives the inventory total counted before the
				    		// grenades were returned. Example: 30 in the inventory and 4 unloaded
				    		// gives 30, not 34.
				    		m = 0;
				    		switch (tipomunicion) {
							case 1:
								m = stackSize1;
								break;
							case 2:
								m = stackSize2;
								break;
							case 3:
								m = stackSize3;
								break;
							case 4:
								m = stackSize4;
								break;
							case 5:
								m = stackSize5;
								break;
							case 6:
								m = stackSize6;
								break;
							default:
								break;
							}
				    		
				    		util.setInttag(pistola00, "municiondisponible", m);
				    		util.setInttag(pistola00, "tipocargador", 0);
				    		util.setInttag(pistola00, "municion", 0);
							util.setInttag(pistola00, "accion", 2);
							util.setInttag(pistola00, "ciclos", limite);
				    		util.setInttag(pistola00, "limite", limite);  
				    		funciono = true; 
				    		// Only now is the edited array written back to the entity.
				    		util.escribirInventarioToNBT(shootingEntity, ghostInventory);}}
				    	
				    	break;

					case 3:
						// Loading runs only on an empty weapon; a weapon still holding grenades
						// returns false with no tags changed.
						if(municion < 1){
							
							int municionDisponible = 0;
							
							m = 0;
				    		switch (tipomunicion) {
							case 1:
								m = stackSize1;
								break;
							case 2:
								m = stackSize2;
								break;
							case 3:
								m = stackSize3;
								break;
							case 4:
								m = stackSize4;
								break;
							case 5:
								m = stackSize5;
								break;
							case 6:
								m = stackSize6;
								break;
							default:
								break;
							}
			    		municionDisponible = m; 
				    		
				    		// fall back to the first grenade type found in the inventory
				    		if (municionDisponible < 1){
								if(stackSize1 > 0){municionDisponible = stackSize1; tipomunicion = 1;}
								else if(stackSize2 > 0){municionDisponible = stackSize2; tipomunicion = 2;}
								else if(stackSize3 > 0){municionDisponible = stackSize3; tipomunicion = 3;}
								else if(stackSize4 > 0){municionDisponible = stackSize4; tipomunicion = 4;}
								else if(stackSize5 > 0){municionDisponible = stackSize5; tipomunicion = 5;}
								else if(stackSize6 > 0){municionDisponible = stackSize6; tipomunicion = 6;}
				    		// The type tag is rewritten even when no accepted grenade exists, in
				    		// which case it keeps its old value.
				    		util.setInttag(pistola00, "tipomunicion", tipomunicion);
							}
				    		// Stacks of the chosen type are drained in slot order until municion
				    		// reaches municionmaxima.
				    		if (municionDisponible > 0){
				    		switch (tipomunicion) {
							case 1:
								for(m=0; m<municionListaT1.size(); m++){
									
									municionStackX = ghostInventory[municionListaT1.get(m)];    
						
						if (municionStackX == null){}
						else {
									stackSizeX = municionStackX.field_77994_a;
									// Example with municionmaxima 1, the value intialize sets, and
									// a stack of 5: municion becomes 5, is capped to 1, and the
									// stack drops to 4. A stack of exactly 1 gives municion 1 and
									// leaves the stack at 0.
									if (municion < municionmaxima){
										municion =  municion + stackSizeX;
										if ( municion > municionmaxima){municion = municionmaxima; stackSizeX =  stackSizeX - municionmaxima;}
										else{stackSizeX =  0;}
										
										// A drained stack is removed by nulling its slot, so no
										// zero-size stack is written back.
										if(stackSizeX < 1){ghostInventory[municionListaT1.get(m)] = null;}
										else{municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT1.get(m)] = municionStackX;}
										hayUnCambio = true;
										
									}
									
								}
							}
								break;
								
							case 2:
								for(m=0; m<municionListaT2.size(); m++){
									
									municionStackX = ghostInventory[municionListaT2.get(m)];    
						
						if (municionStackX == null){}
						else {
									stackSizeX = municionStackX.field_77994_a;
									if (municion < municionmaxima){
										municion =  municion + stackSizeX;
										if ( municion > municionmaxima){municion = municionmaxima; stackSizeX =  stackSizeX - municionmaxima;}
										else{stackSizeX =  0;}
										
										if(stackSizeX < 1){ghostInventory[municionListaT2.get(m)] = null;}
										else{municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT2.get(m)] = municionStackX;}
										hayUnCambio = true;
										
									}
									
								}
							}
								break;
								
							case 3:
								for(m=0; m<municionListaT3.size(); m++){
									
									municionStackX = ghostInventory[municionListaT3.get(m)];    
						
						if (municionStackX == null){}
						else {
									stackSizeX = municionStackX.field_77994_a;
									if (municion < municionmaxima){
										municion =  municion + stackSizeX;
										if ( municion > municionmaxima){municion = municionmaxima; stackSizeX =  stackSizeX - municionmaxima;}
										else{stackSizeX =  0;}
										
										if(stackSizeX < 1){ghostInventory[municionListaT3.get(m)] = null;}
										else{municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT3.get(m)] = municionStackX;}
										hayUnCambio = true;
										
									}
									
								}
							}
								break;

							case 4:
								for(m=0; m<municionListaT4.size(); m++){
									
									municionStackX = ghostInventory[municionListaT4.get(m)];    
						
						if (municionStackX == null){}
						else {
									stackSizeX = municionStackX.field_77994_a;
									if (municion < municionmaxima){
										municion =  municion + stackSizeX;
										if ( municion > municionmaxima){municion = municionmaxima; stackSizeX =  stackSizeX - municionmaxima;}
										else{stackSizeX =  0;}
										
										if(stackSizeX < 1){ghostInventory[municionListaT4.get(m)] = null;}
										else{municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT4.get(m)] = municionStackX;}
										hayUnCambio = true;
										
									}
									
								}
							}
								break;
							
							case 5:
								for(m=0; m<municionListaT5.size(); m++){
									
									municionStackX = ghostInventory[municionListaT5.get(m)];    
						
						if (municionStackX == null){}
						else {
									stackSizeX = municionStackX.field_77994_a;
									if (municion < municionmaxima){
										municion =  municion + stackSizeX;
										if ( municion > municionmaxima){municion = municionmaxima; stackSizeX =  stackSizeX - municionmaxima;}
										else{stackSizeX =  0;}
										
										if(stackSizeX < 1){ghostInventory[municionListaT5.get(m)] = null;}
										else{municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT5.get(m)] = municionStackX;}
										hayUnCambio = true;
										
									}
									
								}
							}
									break;		
							
							case 6:
								for(m=0; m<municionListaT6.size(); m++){
									
									municionStackX = ghostInventory[municionListaT6.get(m)];    
						
						if (municionStackX == null){}
						else {
									stackSizeX = municionStackX.field_77994_a;
									if (municion < municionmaxima){
										municion =  municion + stackSizeX;
										if ( municion > municionmaxima){municion = municionmaxima; stackSizeX =  stackSizeX - municionmaxima;}
										else{stackSizeX =  0;}
										
										if(stackSizeX < 1){ghostInventory[municionListaT6.get(m)] = null;}
										else{municionStackX.field_77994_a = stackSizeX;  ghostInventory[municionListaT6.get(m)] = municionStackX;}
										hayUnCambio = true;
										
									}
									
								}
							}
									break;					
							
							default:
								break;}}
							
							// As with unloading, municiondisponible gets the type's pre-load
							// total, accion 3 with 20-tick timing starts the load frames, and the
							// inventory is saved. If no stack moved, only municiondisponible is
							// set to 0.
							if (hayUnCambio){
							
				    		m = 0;
				    		switch (tipomunicion) {
							case 1:
								m = stackSize1;
								break;
							case 2:
								m = stackSize2;
								break;
							case 3:
								m = stackSize3;
								break;
							case 4:
								m = stackSize4;
								break;
							case 5:
								m = stackSize5;
								break;
							case 6:
								m = stackSize6;
								break;
							default:
								break;
							}
				    		
				    		util.setInttag(pistola00, "municiondisponible", m);
				    		
				    		util.setInttag(pistola00, "tipocargador", 0);
				    		util.setInttag(pistola00, "municion", municion);
							util.setInttag(pistola00, "accion", 3);
							util.setInttag(pistola00, "ciclos", limite);
							util.setInttag(pistola00, "limite", limite);
				    		funciono = true;  
				    		util.escribirInventarioToNBT(shootingEntity, ghostInventory);
							
							}else{util.setInttag(pistola00, "municiondisponible", 0);}
							
						}
						break;
					default:
						break;
						}
			    }
			    return funciono;
	}
	
	/**
	 * Chooses the model for the held stack from its NBT tags and an elapsed tick. It first
	 * computes a frame code (texturajson) for firing, loading, unloading or another timed accion,
	 * then maps that code to a path under base. The animation counters come from
	 * NotificationMercenaria, and the end of each load, unload or delay is signalled with a
	 * "stapp" message.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
    	        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N00", "inventory");
	   		// The remaining count is turned into elapsed ticks against the 1000-tick duration; a
	   		// count of 0 gives 1000, which is reset to 0. Example: 994 remaining means tick 6.
	   		int tick = 1000 - useRemaining;
    		if (tick > 999){tick = 0;}
    		int texturajson = 0;
	   		boolean enable = true;
    		int tipocargador = util.getInttag(pistola, "tipocargador");
    		int tipodisparo = util.getInttag(pistola, "tipodisparo");
    		int municion = util.getInttag(pistola, "municion");
    		int tipomunicion = util.getInttag(pistola, "tipomunicion");
    		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
    		int accion = util.getInttag(pistola, "accion");
    		
    		 texturajson = 0;
    		 // While the weapon is loaded, idle and in firing mode 0, ticks 5 to 7 show frame 1,
    		 // "_disparo", around the shot that onUsingTick fires at tick 5.
    		 if ((municion > 0 ) & accion < 1){
    		 switch (tipodisparo) {
				case 0:
					switch (tick) {
					case 5:
					case 6:
					case 7:
						texturajson = 1;
						break; 
					default:
						texturajson = 0;
						break;
						}
					
					break;
				default:
					break;
    		 	}}
    		 // Loading is timed by the conteo100 counter rather than the use tick, and the counter
    		 // is wrapped to 0 once it passes 31.
    		 if (accion == 3){
				tick = NotificationMercenaria.getconteo100();
				if (tick > 31){NotificationMercenaria.setconteo100Zero();

				tick = 0;
				}
				
				switch (tick) {

				case 0:
				case 1:
				case 2:
					texturajson = 0;
					break;
				case 3:
				case 4:
				case 5:
					texturajson = 3;
					break;
				case 6:
				case 7:
				case 8:
					// Grenade frames are offset by ten per type. For tipomunicion 2, ticks 6 to 8
					// give 21 ("_R01"), 9 to 11 give 22, and 12 to 20 give 23; ticks 21 to 29 and
					// 31 fall back to 0.
					texturajson = 1+(10*tipomunicion);
					break;
				case 9:
				case 10:
				case 11:
					texturajson = 2+(10*tipomunicion);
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
					texturajson = 3+(10*tipomunicion);
					break;
				// The frame code keeps its earlier value at this count, which is 0, because the
				// firing branch needs accion below 1.
				case 30:
					// tells the server the reload animation has finished
					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
					break;
				default:
					texturajson = 0;
					break;
				}
				}
    	      
	        // Unloading runs the load frames in reverse over counts 0 to 21. The full type frame
	        // shows at 4 to 6, then the 2 and 1 offsets, then code 3 at 16 to 19, and "stapp" is
	        // sent at 20.
	        if (accion == 2){
	        	tick = NotificationMercenaria.getconteo100();
	        	if (tick > 21){NotificationMercenaria.setconteo100Zero();

				tick = 0;
				}
				
				switch (tick) {

				case 0:
				case 1:
				case 2:
				case 3:
					texturajson = 0;
					break;
				case 4:
				case 5:
				case 6:
					texturajson = 3+(10*tipomunicion);
					break;
				case 7:
				case 8:
				case 9:
				case 10:
					texturajson = 2+(10*tipomunicion);
					break;
				
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
					texturajson = 1+(10*tipomunicion);
					break;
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
				texturajson = 0;
					break;
				}
	        	
	        }
	        
	        boolean activo = true;
	        // Any other non-zero accion, such as the accion 10 delay, is timed by conteo200
	        // against the ciclos and limite tags. The counter is reset when it is negative or past
	        // limite plus 10.
	        if (activo & accion > 0 & accion != 3 & accion != 2){
	        	int limite = util.getInttag(pistola, "limite");
	    		int ciclos = util.getInttag(pistola, "ciclos");
	        	int conteo200 = NotificationMercenaria.getconteo200();
	        	if(conteo200 < 0){NotificationMercenaria.setconteo200Zero();
	        	conteo200 = 0;
	        	}
	        	if (conteo200 > (limite + 10)){NotificationMercenaria.setconteo200Zero();
	        	conteo200 = 0;
	        	}
	        	// The tick within a cycle is conteo200 modulo ciclos, except that a count equal to
	        	// ciclos is kept whole. With ciclos 40, count 15 gives 15 and count 40 gives 40
	        	// rather than 0.
	        	int conteo101 = conteo200 % ciclos;
	        	if (conteo200 == ciclos){
	        		conteo101 = conteo200;
	        	}
	        	texturajson = getTextura(accion, conteo101, conteo200, pistola,  playerIn);
	        	
	        	// For the delay with limite 40, the "stapp" message is sent when conteo200 reaches
	        	// 40.
	        	if (conteo200 == limite){
	        	Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));}
	        	
			}
	         
		// Codes 0 and 10 to 60 in steps of ten share the neutral model, 1 is the firing model, and
		// 2 and 3 share "_N03". Tens digit 1, 2 or 3 with unit 1 to 3 picks the A, R or O frame of
		// that grenade type.
		switch (texturajson) {
		case 0:
		case 10:
		case 20:
		case 30:
		case 40:
		case 50:
		case 60:
			modelresourcelocation = new ModelResourceLocation(base+"_N00", "inventory");
			break;
		case 1:
			modelresourcelocation = new ModelResourceLocation(base+"_disparo", "inventory");
			break;
			
		case 2:case 3:			
			modelresourcelocation = new ModelResourceLocation(base+"_N03", "inventory");
			break;
		case 11:
			modelresourcelocation = new ModelResourceLocation(base+"_A01", "inventory");
			break;
		case 12:
			modelresourcelocation = new ModelResourceLocation(base+"_A02", "inventory");
			break;
		case 13:
			modelresourcelocation = new ModelResourceLocation(base+"_A03", "inventory");
			break;
			
		case 21:
			modelresourcelocation = new ModelResourceLocation(base+"_R01", "inventory");
			break;
		case 22:
			modelresourcelocation = new ModelResourceLocation(base+"_R02", "inventory");
			break;
		case 23:
			modelresourcelocation = new ModelResourceLocation(base+"_R03", "inventory");
			break;
			
		case 31:
			modelresourcelocation = new ModelResourceLocation(base+"_O01", "inventory");
			break;
		case 32:
			modelresourcelocation = new ModelResourceLocation(base+"_O02", "inventory");
			break;
		case 33:
			modelresourcelocation = new ModelResourceLocation(base+"_O03", "inventory");
			break;
		// Any other code keeps the vallestaMercenaria location set at the start.
		default:

		break;}
		
	        return modelresourcelocation;
	    }
		/**
		 * Spawns one grenade entity, only when field_72995_K is false, configured from the stack's
		 * tipomunicion, a critical roll and the stack's enchantments. onUsingTick calls it at tick
		 * 5 of a use; the grenade count itself is reduced by the release handler.
		 */
		public static void disparo(ItemStack lanzagranadas, EntityLivingBase playerIn, World worldIn) {
			if(!worldIn.field_72995_K){
			
			granadaMercenariaExplosiva_entity granada40mm =  new  granadaMercenariaExplosiva_entity(worldIn, (EntityLivingBase) playerIn, 2.0F);
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			
			// The roll is 0 to 19 plus the level returned by EnchantmentHelper.func_77517_e for
			// the shooter, and a total above 19 is critical. With no bonus, no shot is critical; a
			// bonus of 2 makes rolls 18 and 19 critical.
			int tirada = (int) (Math.random() * 20);
			tirada = tirada + spell1;

		    int tipomunicion = util.getInttag(lanzagranadas, "tipomunicion"); 
			Item bala = TaldaTroItems.granadaMercenaria_Standar;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;
			float damageE = 0;
			float precision = 0;
			boolean onFire = false;
			
			tipomunicion = util.getInttag(lanzagranadas, "tipomunicion");
			// Types 1 and 2 both use damage 14 and cantDeEntidadesAfectadas 3, and type 2 also
			// sets onFire. Type 3 uses 20 for both damage values. Any other value keeps 14 with
			// cantDeEntidadesAfectadas 0.
			switch (tipomunicion) {
			case 1:
				damageM =  14;
				damageE = 0;
				cantDeEntidadesAfectadas = 3;  
				
				break;
			case 2:
				damageM =  14;
				damageE = 0;
				cantDeEntidadesAfectadas = 3;
				onFire = true;
				
				break;
			case 3:
				damageM =  20;
				damageE = 20;
				cantDeEntidadesAfectadas = 3;   
				
				break;
			default:
				damageM =  14;
				damageE = 0;
				cantDeEntidadesAfectadas = 0;  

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
			
			// The critical multiplier applies before the enchantment bonus below. Example: a type
			// 1 critical gives 14 × 1.5 = 21, then level 2 of Enchantment.field_77345_t adds 4,
			// for 25.
			if (tirada > 19){granada40mm.setIsCritical(true); granada40mm.setDamage(granada40mm.getDamage() * 1.5F);}
			
			    // The field_77345_t level adds twice its value to damage, the field_77344_u level
			    // sets knockback to that level plus one, and any field_77343_v level sets the
			    // grenade on fire.
			    int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, lanzagranadas);
				if (spell > 0 ){
					granada40mm.setDamage(granada40mm.getDamage() + (spell * 2.0F));
				}
				
				 spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, lanzagranadas);
				if (spell > 0 ){
					granada40mm.setKnockbackStrength(spell + 1);
				}
				 spell = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, lanzagranadas);
				if (spell > 0 ){
					granada40mm.setIsOnFire(true);
				}
				
				// The firing sound plays before the grenade is added to the world through
				// func_72838_d.
				worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.4F, 1.4F);
				worldIn.func_72838_d(granada40mm);
			}
		
		}
    /**
     * Called on each tick of a held use; tick counts up from 0 as count falls from 1000. A loaded
     * launcher with accion 0 in firing mode 0 fires once at tick 5. In any other state, the else
     * branch calls func_71034_by on the player instead. disparo returns early where field_72995_K
     * is true, so only one grenade spawns.
     */
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count){
        World worldIn = playerIn.func_130014_f_();
       int tick = 1000 - count;
       int ciclo = 8;
       int municion = util.getInttag(pistola, "municion");
       int tipodisparo = util.getInttag(pistola, "tipodisparo");
       boolean enable = util.getBooleantag(pistola, "enable");
       
       int accion = util.getInttag(pistola, "accion");
       
       if (accion > 2){enable = false;}
       if ((municion > 0 ) & accion < 1){     
     	 switch (tipodisparo) {
			case 0:
				if (tick == 5){
					disparo(pistola, playerIn, worldIn);
				}
				break;
			default:
				break;
     	 		}	
    	 		
    	 		}else {playerIn.func_71034_by();}
			 }
    
	/**
	 * On release, the server spends one grenade if the button was held past tick 5, once the shot
	 * at tick 5 has come. An empty or just-fired weapon then requests a reload through
	 * "reemplazar".
	 */
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {

    	// The elapsed tick is computed as in onUsingTick. func_77654_b passes 0 remaining, which
    	// gives 1000.
    	int tick = 1000 - timeLeft;
        int ciclo = 8;

         if (!worldIn.field_72995_K){

        	 int municion = util.getInttag(pistola, "municion");
        	 int tipocargador = util.getInttag(pistola, "tipocargador");
        	 int tipodisparo = util.getInttag(pistola, "tipodisparo");
        	 util.fantasmaRigthClick(playerIn, pistola);
        	 boolean enable = util.getBooleantag(pistola, "enable");
        	 // A stack with enable cleared is left untouched by the release.
        	 if(!enable){
        		 return;
        	 }
        	 
       	if (esUnDummy() & playerIn instanceof EntityPlayer){ 
        		NBTTagCompound p00Compound = pistola.func_77978_p();
        	
        		 int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
        		 int metadata = util.getInttag(pistola, "metadata");
        		 ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
        		 pistola01.func_77982_d(p00Compound);
        	        	 int slot = ( (EntityPlayer) playerIn).field_71071_by.field_70461_c;
        	        	 ((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
        	  return;
        		          }
         int accion = util.getInttag(pistola, "accion");
         // With accion above 1 (unload, load or delay), the release leaves the ammunition count as
         // it is, and enable is set back to true at the end.
         if (accion > 1) {
     		 enable = false;}
        	    	 int municionmaxima = 0;
        	    	 if(enable){
        	    		 boolean fap = false;
        	    		 if (municion > 0){
        	    			 switch (tipodisparo) {
        	    			 case 0:
        	    				
        	    				 // A grenade is spent only when the release comes after tick 5,
        	    				 // the tick at which onUsingTick fires. Example: a release at 990
        	    				 // remaining (tick 10) spends one; a release at tick 3 spends
        	    				 // none.
        	    				 if (tick > 5){
        	    					 municion --;
            	    				 fap = true;
            	    			 }
        	    				 break;
        	    			 
        	    			 default:
        	    				 break;
        	    				 }
        	    		
        	    		// The count never goes below 0, and on a loaded, enabled weapon accion is
        	    		// reset to 0 after the release.
        	    		if (municion < 0){municion = 0;}
        	    		 util.setInttag(pistola, "municion", municion);
        	    		 util.setInttag(pistola, "accion", 0 );
        	    		 
        	    		 }else {fap = true;}
        	    		 
        	    		 // After a spent grenade, or on an empty weapon, reemplazar asks onUpdate
        	    		 // for a reload, with 20-tick timing.
        	    		 if (fap){
        	    			 util.setBooleantag(pistola, "reemplazar", true);
        	    			 util.setInttag(pistola, "ciclos", limite);
        	    			 util.setInttag(pistola, "limite", limite);
        	    		 }
        	    		
        	    	 }
        	    	     // With Enchantment.field_77342_w on the stack, a count of 0 or 1 after
        	    	     // the release is refilled to municionmaxima, which keeps a one-grenade
        	    	     // launcher loaded. This refill also runs while accion is above 1.
        	    	     if ((municion <= 1) & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)){
        	    		 municionmaxima = util.getInttag(pistola, "municionmaxima");
        	    		
        	    		 municion = municionmaxima;
        	    		 util.setInttag(pistola, "municion", municionmaxima);
        	    		
        	    	 }
        	    	if (!enable){util.setBooleantag(pistola, "enable", true);}
         }
    	     }
    
    /**
     * Takes one suspensionderedstoneActivada from the player's inventory, gives one
     * Items.field_151069_bo item and sets lmunicion to 256. It returns false and changes nothing
     * when the player has none.
     */
    public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola){
    	Item suspension = TaldaTroItems.suspensionderedstoneActivada;
	    if (playerIn.field_71071_by.func_146028_b(suspension)){
	    	playerIn.field_71071_by.func_146026_a(suspension);
			playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
			util.setInttag(pistola, "lmunicion", 256);
			
			return true;	
	    }
	    return false;
	}
    
	/**
	 * Reaching the full 1000-tick duration is handled as a release with 0 remaining (tick 1000),
	 * after which enable is set again.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if(!worldIn.field_72995_K){
		 this.func_77615_a(pistola, worldIn, playerIn, 0);
		 util.setBooleantag(pistola, "enable", true);
		 }
		return pistola;
	}
    /**
     * Every "1000 minus count" tick calculation in this class is based on this 1000-tick duration.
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
     * Creation always resets every tag through intialize, unlike the right-click and swing paths,
     * which first check inicializado.
     */
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
    	intialize(pistola);
    	}
    /**
     * Writes the full tag set that the other methods read, with values taken from the metadata.
     * Example: metadata 9 gives lmunicionmaxima 8, tipocargador 2 and tipomunicion 3. municion
     * always starts at 0 and municionmaxima at 1.
     */
    static public void intialize(ItemStack pistola) {

    	int mm = 0;
        int tc = 0;
        // Metadata 1 to 5, 6 to 10 and 11 to 15 select 4, 8 or 12 for lmunicionmaxima, and 1, 2 or
        // 3 for tipocargador and ltipocargador. Any other value gives 0 for both.
        switch (pistola.func_77960_j()) {
    	
    	case 1:
    		case 2:
    		case 3:
    		case 4:
    		case 5:
    			mm = 4;
    	    	tc = 1;
    	    	break;
    	    	case 6:
    	    		case 7:
    	    		case 8:
    	    		case 9:
    	    		case 10:
    	    			mm = 8;
    	    	    	tc = 2;
    	    	    	break;
    	    	    	case 11:
    	    	    		case 12:
    	    	    		case 13:
    	    	    		case 14:
    	    	    		case 15:
    	    	    			mm = 12;
    	    	    	    	tc = 3;
    	    	    	    	break;
    	default:
    		mm = 0;
        	tc = 0;
        	break;

    	}
    	
    	int m = 0;
    	int tm = 0;
    	// Within each group of five, the position picks the grenade type: the first and second
    	// give 1, the third 2, the fourth 3, and the fifth a random type. Any other metadata
    	// leaves tipomunicion at 0.
    	switch (pistola.func_77960_j()) {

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
    	    	    	    	 				// Math.random stays below 1, so the type is 1 or 2
    	    	    	    	 				// and never 3. Example: 0.7 × 2 truncates to 1,
    	    	    	    	 				// giving type 2.
    	    	    	    	 				m = (int) (Math.random() * mm);
    	    	    	    	    	 	tm = (int) (Math.random() * 2) +1;
    	    	    	    	    	 	break;
    	default:
        	m = 0;
        	break;

    	}
    	 util.setInttag(pistola, "municiondisponible", 0);
		 util.setInttag(pistola, "municion", 0);
		 // The launcher holds one grenade, so each load takes a single grenade and each spent shot
		 // empties it.
		 util.setInttag(pistola, "municionmaxima", 1);
		 util.setInttag(pistola, "tipomunicion", tm);
		 util.setInttag(pistola, "tipomunicionmin", 1);
		 util.setInttag(pistola, "tipomunicionmax", 3);
		 
		 util.setInttag(pistola, "tipocargador", tc);
		 util.setInttag(pistola, "tipocargadormin", 0);
		 util.setInttag(pistola, "tipocargadormax", 3);
		 util.setInttag(pistola, "tipocargadorAntes", 0);
		 
		 util.setInttag(pistola, "tipodisparo", 0);
		 util.setInttag(pistola, "tipodisparomin", 0);
		 util.setInttag(pistola, "tipodisparomax", 0);
		 
		 util.setInttag(pistola, "lmuniciondisponible", 0);
		 util.setInttag(pistola, "lmunicion", 0);
		 util.setInttag(pistola, "lmunicionmaxima", mm);
		  
		 util.setInttag(pistola, "ltipomunicion", tm);
		 util.setInttag(pistola, "ltipomunicionmin", 1);
		 util.setInttag(pistola, "ltipomunicionmax", 3);
		 
		 util.setInttag(pistola, "ltipocargador", tc);
		 util.setInttag(pistola, "ltipocargadormin", 0);
		 util.setInttag(pistola, "ltipocargadormax", 3);
		 util.setInttag(pistola, "ltipocargadorcambio", 0);
		 
		 util.setInttag(pistola, "ltipodisparo", 2);
		 util.setInttag(pistola, "ltipodisparomin", 0);
		 util.setInttag(pistola, "ltipodisparomax", 2);
		 
		 // A random serial from util.getSerialAlHazar identifies this launcher for
		 // shouldCauseReequipAnimation.
		 util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		 util.setInttag(pistola, "metadata", pistola.func_77960_j());
		 util.setInttag(pistola, "accion", 0);
		 // This is the same 20 as the static limite used by hayMunicion and sacarMunicion.
		 util.setInttag(pistola, "limite", 20);
		 util.setInttag(pistola, "ciclos", 20);
		 util.setBooleantag(pistola, "enable", true);
		 util.setBooleantag(pistola, "stapp", false);
		 util.setBooleantag(pistola, "extraer", false);
		 util.setBooleantag(pistola, "reemplazar", false);
		 util.setBooleantag(pistola, "inicializado", true);
		 util.setBooleantag(pistola, "autoRefill", false);
		 util.setBooleantag(pistola, "cortando", false);
		 int[] array = {0};
		 util.setIntArraytag(pistola, "resourcesArray", array);
		 int[] ignorar = {-2};
		 util.setIntArraytag(pistola, "ignorar", ignorar);
		 util.setInttag(pistola, "tipoDePistola", 6);
		}
    @Override
    public int func_77619_b()
    {
        return 1;
    }
    
    /**
     * The tags change often during shots and reloads, so the re-equip animation depends on the
     * serial alone. The same serial means the same weapon and no animation; a different serial
     * plays it.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
    	int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
		if (oldStackSN == newStackSN) {return false;        }
		return true;
    }
   
    /**
     * The tooltip shows the loaded count and the unload key hint, followed either by a no-grenade
     * line with the type-change hint or by the name of the loaded type.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced){
    	
    	int municion = util.getInttag(pistola, "municion");
    	
    	String lore = "municion="+municion;
    	String lore0 = "";
    	String lore1 = "Press Asterix[*]key to unload";
    	String lore2 = "";
    	String lore3 = "";
    	String lore4 = "";
    	String lore5 = "";
	    
	    list.add(lore);
	    list.add(lore0);
	    list.add(lore1);
	    // A loaded launcher names its type for tipomunicion 1 to 3; any other value leaves that
	    // line empty.
	    if (municion < 1){
	    lore4 = "No Grenade load";
	    lore5 = "press Slash[/] or Minus[-] while Sneaking to change Grenade Type";
	    }
	    else
	    {
	    	int tipomunicion = util.getInttag(pistola, "tipomunicion");
			switch (tipomunicion) {
			case 1:
		    	lore4 = "Standar 40mm Grenade Load";
				break;
			
			case 2:
		    	lore4 = "RedStone Incendiary 40mm Grenade Load";
				break;
			case 3:
		    	lore4 = "Obsidian AntiEnder 40mm Grenade Load";
				break;
				
				default:
			break;
			}
		    lore5 = "press Asteris[*] while Sneaking to unLoad Grenade";
	    }
	    list.add(" ");
	    list.add(lore4);
	    list.add(lore5);
    }
    
}
