/*
 * Runs a rifle item with an under-barrel grenade launcher whose whole state lives in the stack's
 * NBT tags, read and written through util helpers. A sneak-swing raises the extraer flag, an empty
 * magazine on release raises reemplazar, and getModel asks for a grenade shot with an "accion=9"
 * message. The server-side per-tick update turns these requests into magazine swaps, launcher
 * loads and grenade shots by editing a copy of the holder's inventory and writing it back. Each
 * accepted action stores a nonzero accion plus limite and ciclos; getModel then plays the matching
 * frames from a client counter and sends "stapp", and a set stapp tag makes the next update return
 * accion to 0 and clear the flags. Bullets are spawned tick by tick during item use, and rounds
 * are charged when use ends.
 */
package taldatro.items.armasdefuego.fusil200akg;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.items.armasdefuego.cargador55645.cargador55645;
import taldatro.items.armasdefuego.granadas.granadaMercenariaExplosiva_entity;
import taldatro.utilidades.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * Once a server-side release finds enable set, esUnDummy returning true makes that release put a
 * new stack into the held slot. The new stack is the item armasDisparables.demeLaPistola returns
 * for the tipoDePistola tag (33 after intialize), with the same tag compound. All per-stack state
 * is in NBT, so the static helpers here work on whatever stack is passed to them.
 */
public class fusil200AKG_Dummy extends ItemBow {
    public fusil200AKG_Dummy() {
    	String name = "fusil200AKG_Dummy";
    	this.func_77655_b("modmercenario_"+name);
        GameRegistry.registerItem(this, name);
        
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        // One item per stack, subtypes on and no durability, so the metadata value is free to
        // choose the starting magazine in intialize.
        this.field_77777_bU = 1;
		this.func_77656_e(0);
    }  
    
    /**
     * Prefix for every model path built in getModel; the suffixes _SC, _CC, _CL and _CG select the
     * variant for magazine types 0, 1, 2 and 3.
     */
    public static String base = "modmercenario:fusil200akg/fusil200AKG";
    static String soundUnload = "modmercenario:fusilM4A1_unload";
    static String soundReload = "modmercenario:fusilM4A1_reload";
    static String soundLReload = "modmercenario:click";         
    static String soundLUnload = soundLReload;          
    static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";            
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";            
    static String soundLDisparo00 = "modmercenario:lanzagranadas79M_disparo";            
    static String soundLDisparo01 = "modmercenario:click";            
    /**
     * Length in ticks of a magazine change or a wait. It is copied into the limite and ciclos tags
     * whenever such an action starts, and grenade shots and failed grenade loads use half of it
     * (10).
     */
    static int limite = 20;
    
    public static String getBaseName(){
    	return base;
    }
    
    public static String getSoundUnload(){
    	return soundUnload;
    }
    
    public static String getSoundReload(){
    	return soundReload;
    }
    
    public static String getSoundLReload(){
    	return soundLReload;
    }
    
    public static String getSoundLUnload(){
    	return soundLUnload;
    }
    
    public static String getSoundDisparo00(){
    	return soundDisparo00;
    }

    public static String getSoundDisparo01(){
    	return soundDisparo01;
    }
    
    public static String getSoundLDisparo00(){
    	return soundLDisparo00;
    }

    public static String getSoundLDisparo01(){
    	return soundLDisparo01;
    }
    
    /**
     * Order matters: index 0, 1 and 2 stand for ammo type tags 1, 2 and 3. ponerUnCargador uses
     * this order to sort bullet stacks into its three lists and to derive a type as index plus
     * one.
     */
    public static Item[] getMunicionesAdmitidas(){
    	Item[] municionesAdmitidas = {
    			TaldaTroItems.bala55645mm_Standar,
    			TaldaTroItems.bala55645mm_Redstone,
    			TaldaTroItems.bala55645mm_Obsidiana
    			};
    	
    	return municionesAdmitidas;
    }
    
    /**
     * Grenade items in type order. sacarMunicion maps index pc to type pc+1 and builds returned
     * grenades from element tipomunicion-1, so the position in this array is the ltipomunicion
     * value minus one.
     */
    public static Item[] getGranadasAdmitidas(){
    	Item[] municionesAdmitidas = {
    			TaldaTroItems.granadaMercenaria_Standar,
    			TaldaTroItems.granadaMercenaria_Redstone,
    			TaldaTroItems.granadaMercenaria_Obsidiana
    			};
    	
    	return municionesAdmitidas;
    }
    
    /**
     * Magazine type tags that ponerUnCargador accepts from the inventory. A magazine whose
     * tipocargador is 3, or any value other than 1 or 2, is never picked there as either ready or
     * empty.
     */
    public static int[] getTiposDeCargadorAdmitidos(){
    	int[] municionesAdmitidas = {
    			1,2
    			};
    	
    	return municionesAdmitidas;
    }
    
    /**
     * The tc argument is not consulted. Every magazine type uses the same item, so types are told
     * apart only by the tipocargador tag on the stack.
     */
    public static Item getCargadorAdmitido(int tc){
    	Item municionesAdmitidas = TaldaTroItems.cargador55645;
    	return municionesAdmitidas;
    }

    /**
     * Turns the gun's current magazine back into an inventory item, built from its type, ammo type
     * and round count. Used when the magazine leaves the gun in ponerUnCargador and
     * sacarElCargador.
     */
    public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
    	return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
    }

    /**
     * Returns one fixed string for every stack, so neither metadata nor magazine state changes the
     * name.
     */
    public String func_77667_c(ItemStack stack) {
        return "fusil200AKG + GP25 Grenade Launcher";
    }

    /**
     * Checked by the release handler; true there swaps this stack for the gun chosen by the
     * tipoDePistola tag.
     */
    boolean esUnDummy() {
        return true;
    }

    /**
     * The body is empty, so none of the metadata variants is added to the creative tab.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
    }


    /**
     * Runs intialize the first time the stack is used, so a stack that never went through the
     * crafting hook still gets its tags. It then starts item use for the 1000-tick duration, which
     * onUsingTick, getModel and the release handler turn into tick = 1000 - remaining.
     */
    @Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
    	boolean inicializado = util.getBooleantag(pistola,"inicializado");
		if (inicializado == false){
			intialize(pistola);
		}
    	
    	util.fantasmaRigthClick(playerIn, pistola);

    	playerIn.func_71008_a (pistola, this.func_77626_a(pistola));
        return pistola;
    }
    
    /**
     * Left swing. Sneaking sets the extraer request, which the next server update turns into
     * putting in or taking out a magazine. The flag stays set until a stapp reset clears it.
     */
    @Override
    public boolean onEntitySwing (EntityLivingBase shootingEntity, ItemStack pistola)
    {
    	shootingEntity.func_130014_f_();
    	// Initialization is checked here too, because a swing can reach the stack before any right
    	// click has.
    	boolean inicializado = util.getBooleantag(pistola,"inicializado");
		if (inicializado == false){
			intialize(pistola);
		}
		
		if (shootingEntity.func_70093_af()){			
			util.setBooleantag(pistola, "extraer", true);
		}
        
		util.fantasmaLeftClick(shootingEntity, pistola);        
        return true; 
    }
    
	/**
	 * Frame numbers for pulling a magazine out, read by getTextura at ticks 0 to 9. Each magazine
	 * type adds 20, matching the model switch in getModel, so type 1 walks 23 to 27 (_CC_A00 to
	 * _CC_A04). An unknown type falls back to the type 0 table.
	 */
	static int[] getResourcesArraySacar(int tipo){
		int[] array = {3,3,3,4,5,5,6,7,7,7,7,7};
    	switch(tipo){
    	case 1:{
    		int[] array00 = {23,23,23,24,25,25,26,27,27,27,27,27};
    		array = array00;    			
    	    break;
    	}
    	case 2:{
    		int[] array00 = {43,43,43,44,45,45,46,47,47,47,47,47};
    		array = array00;    			
    	    break;
    	}
    	case 3:{
    		int[] array00 = {63,63,63,64,65,65,66,67,67,67,67,67};
    		array = array00;    			
    	    break;
    	}
    	}
    	
    	return array;
	}
	
	/**
	 * Insert frames run in reverse, from 7 down to 3, plus 20 per type. getTextura reads them at
	 * index tick-10.
	 */
	static int[] getResourcesArrayMeter(int tipo){
		// The type 0 fallback has 10 entries, while the typed tables have 12. getTextura clamps
		// the index to the last entry, so ticks past the end of a table repeat its final frame.
		int[] array = {3,3,3,4,5,5,6,7,7,7};
    	switch(tipo){
    	case 1:{
    		int[] array00 = {27,27,27,26,25,25,24,23,23,23,23,23};
    		array = array00;    			
    	    break;
    	}
    	case 2:{
    		int[] array00 = {47,47,47,46,45,45,44,43,43,43,43,43};
    		array = array00;    			
    	    break;
    	}
    	case 3:{
    		int[] array00 = {67,67,67,66,65,65,64,63,63,63,63,63};
    		array = array00;    			
    	    break;
    	}
    	}
    	
    	return array;
	}
	
	/**
	 * Twenty frames, four per step, starting at 13 plus 20 per magazine type. The values fall in
	 * the launcher bands 13 to 17 of getModel's switch.
	 */
	static int[] getRedstoneArray(int tipo){
		//skin sin cargador es tipo cero
		int[] array = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
    	switch(tipo){
    	case 1:{
    		int[] array00 = {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
    		array = array00;    			
    	    break;
    	}
    	case 2:{
    		int[] array00 = {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
    		array = array00;    			
    	    break;
    	}
    	case 3:{
    		int[] array00 = {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
    		array = array00;    			
    	    break;
    	}
    	}
    	
    	return array;
	}
	
    /**
     * Picks the frame for the timed actions in getModel. For accion 2, 3 and 4, the old magazine
     * (tipocargadorAntes) leaves during ticks 0 to 9 and the new one (tipocargador) enters from
     * tick 10. For accion 5 and 10 it holds the resting frame of the current magazine; for
     * anything else it returns 0.
     */
    static int getTextura(int accion, int tick, ItemStack pistola){
    	int count = 0;
    	int tipocargador = 0;
    	int tipocargadorAntes = 0;

    	tipocargador = util.getInttag(pistola, "tipocargador");
		tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");

		// Example: accion 3 after ponerUnCargador went from no magazine (tipocargadorAntes 0) to
		// type 2. Tick 4 reads the type 0 out table at index 4, giving frame 5. Tick 12 reads the
		// type 2 in table at index 2, giving frame 47 (_CL_A04).
		if(accion == 2 | accion == 3 | accion == 4){
			if(tick<10){
				//sacar carcador
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				// Ticks beyond the table repeat its last frame instead of reading past the array.
				if(tick<resourcesSize){
					return resources[tick];
				}
				return resources[resourcesSize-1];
			}
			if(tick>9){
				//meter carcador
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				// The same clamp keeps late ticks valid. The type 0 in table has 10 entries, so
				// tick 20 gives index 10 and falls back to its last frame, 7.
				if(tick-10<resourcesSize){
					return resources[tick-10];
				}
				return resources[resourcesSize-1];
			}
		}
		
		// A grenade shot and the accion 10 wait both show the plain resting model of the loaded
		// magazine type; for example, type 3 gives 60 (_CG).
		if(accion == 5){
			return tipocargador*20;
		}
		if(accion == 10){
			return tipocargador*20;
		}

		
    	return count;
    }
    
    /**
     * Per-tick update that acts only on the server and only while this stack is selected. It
     * serves at most one pending request while accion is 0, handles accion 9 by firing or loading
     * the launcher, and, when stapp is set, ends the current action and returns the stack to idle.
     */
    @Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected){
    	if (isSelected & !worldIn.field_72995_K){
    		boolean enable = util.getBooleantag(pistola,"enable");
    		
    		int accion = util.getInttag(pistola,"accion");
    		int tipocargador = 0;
    		int tipodisparo = 0;
    		int municion = 0;
    		int lmunicion = 0;
    		
    		// stapp is read once at the start and handled last, after any action started in this
    		// same tick.
    		boolean stapp = util.getBooleantag(pistola,"stapp");
    		
    		// Requests are served only while idle. Each block below also re-checks the local
    		// accion, so once one request succeeds the others must wait. The stapp reset that ends
    		// that action clears all three flags, so a request that lost out is dropped.
    		if(accion == 0){
    			tipocargador = util.getInttag(pistola,"tipocargador");
    			
    			tipodisparo = util.getInttag(pistola,"tipodisparo");
    			municion = util.getInttag(pistola,"municion");
    			
            	int tipocargadorcambio = util.getInttag(pistola,"tipocargadorcambio");
    			
    			boolean extraer = util.getBooleantag(pistola,"extraer");
    			boolean lextraer = util.getBooleantag(pistola,"lextraer");
    			boolean reemplazar = util.getBooleantag(pistola,"reemplazar");
    			boolean perderTiempo = false;
    			
    			if(accion == 0 & extraer){
        			
        			// With no magazine in the gun, the request tries to insert one with
        			// intercambiar true and accion 3. A failure marks perderTiempo so that the
        			// wait runs instead.
        			if(tipocargador==0){
            			boolean autoRefill = util.getBooleantag(pistola,"autoRefill");
            			int tcAntes = util.getInttag(pistola,"tipocargador");
            			if(ponerUnCargador(playerIn, pistola, autoRefill, true, 3)){
            				// si se puso un cargador
    	            		accion = 3;
            			}else{
            				perderTiempo = true;
            			}
                	}
        			
        			// tipocargador still holds the value read before the insert attempt, so a
        			// magazine inserted just above is not taken out again in the same tick.
        			if(tipocargador!=0){
        				//si el arma tiene un cargador
        				int tca = util.getInttag(pistola,"tipocargador");
        				if(sacarElCargador(playerIn, pistola, 2)){
        					// si se saco el cargador
    	            		accion = 2;
    	            		if(tca>0){ // si tenia un cargador...
    	            		String soundUnload = getSoundUnload();
    	            		worldIn.func_72956_a (playerIn, soundUnload, 0.8f, 0.8f);
    	            		} // si tenia un cargador...
        				}else{
            				perderTiempo = true;
            			}
    				}
    			}
    			
    			// Launcher request: an empty launcher is loaded through sacarMunicion with accion
    			// 7, and a loaded one is unloaded back into the inventory with accion 6. lmunicion
    			// is not re-read in between, so only one of the two runs. A failure here sets no
    			// perderTiempo.
    			if(accion == 0 & lextraer){
    				lmunicion = util.getInttag(pistola,"lmunicion");
    				if(lmunicion<1){
    					if(sacarMunicion(playerIn, pistola, 7)){
    						// si se saco Municion
    						accion = 7;
            				String soundLReload = getSoundLReload();
    	            		worldIn.func_72956_a (playerIn, soundLReload, 0.8f, 0.8f);
        				}
    				}
        			
    				if(lmunicion>0){
        				if(sacarMunicion(playerIn, pistola, 6)){
        					// si se saco Municion
    						accion = 6;
            				String soundLReload = getSoundLReload();
    	            		worldIn.func_72956_a (playerIn, soundLReload, 0.8f, 0.8f);
        				}
    				}
    			}
    			
    			// Replace request, raised by the release handler when the magazine is empty.
    			// intercambiar false means a gun that still holds a magazine does not take an
    			// empty spare, unless autoRefill first fills it. The unload sound plays only if a
    			// magazine was in the gun before.
    			if(accion == 0 & reemplazar){
    				int tca = util.getInttag(pistola,"tipocargador");
            		boolean autoRefill = util.getBooleantag(pistola,"autoRefill");
    				if(ponerUnCargador(playerIn, pistola, autoRefill, false, 4)){
    					//si se cambio el cargador
    					if(tca>0){ // si tenia un cargador...
    						String soundUnload = getSoundUnload();
    	            		worldIn.func_72956_a (playerIn, soundUnload, 0.8f, 0.8f);
    	            		} // si tenia un cargador...
    					accion = 4;
    				}else{
        				perderTiempo = true;
        			}
    			}
    			
    			// A failed magazine request starts accion 10, a 20-tick wait showing the resting
    			// model. Swings therefore cannot retry every tick, and the stapp at its end clears
    			// the flags.
    			if((accion == 0) & perderTiempo) {
        			accion = 10;
        			util.setInttag(pistola, "accion", accion);
        			tipocargador = util.getInttag(pistola,"tipocargador");
        			util.setInttag(pistola, "limite", limite);
	    			util.setInttag(pistola, "ciclos", limite);
        		}
    		}
    		
			// accion 9 is what getModel requests with its "accion=9" message. A loaded launcher
			// fires one grenade. An empty one tries to load instead, and if that also fails, a
			// 10-tick accion 10 wait follows.
			if(accion == 9){
				//disparo lanzagranadas
				lmunicion = util.getInttag(pistola,"lmunicion");
				if(lmunicion>0){
					ldisparo(pistola, playerIn, worldIn);
					accion = 5;
	    			util.setInttag(pistola, "accion", accion);
	    			// Grenade shots use half the animation length, and getModel's accion 5
	    			// sequence sends stapp at counter 10.
	    			util.setInttag(pistola, "limite", limite/2);
	    			util.setInttag(pistola, "ciclos", limite/2);
	    			util.setInttag(pistola, "lmunicion", lmunicion-1);
				}else{
					if(sacarMunicion(playerIn, pistola, 7)){
						// si se saco Municion
						accion = 7;
        				String soundLReload = getSoundLReload();
	            		worldIn.func_72956_a (playerIn, soundLReload, 0.8f, 0.8f);
    				}else{
    					accion = 10;
    					util.setInttag(pistola, "accion", accion);
    					util.setInttag(pistola, "limite", limite/2);
    					util.setInttag(pistola, "ciclos", limite/2);
    				}
				}
			}
    		
    		// Ends an action. After an insert (3) or replace (4), the reload sound plays if a
    		// magazine is now in the gun. Then accion and all request flags go back to idle, so
    		// the next tick can accept new requests.
    		if(stapp){
    			switch(accion){
    			// The empty statement does not stop case 3 from falling through into case 4.
    			case 3:;
    			case 4:{
    				tipocargador = util.getInttag(pistola,"tipocargador");
    				if(tipocargador>0){ // si existe el cargador
	    				String soundReload = getSoundReload();
	    				worldIn.func_72956_a (playerIn, soundReload, 0.8f, 0.8f);
    				}
    				break;
    				}
    			}
    			util.setBooleantag(pistola, "stapp", false);
    			util.setInttag(pistola, "accion", 0);
    			util.setBooleantag(pistola, "extraer", false);
    			util.setBooleantag(pistola, "lextraer", false);
    			util.setBooleantag(pistola, "reemplazar", false);
    		}
    		

    	}
    }
    
    /**
     * Loads a magazine from the holder's inventory into the gun and puts the gun's current
     * magazine into the slot it came from. A ready magazine (type 1 or 2, ammo above 0) is
     * preferred; otherwise an empty one is used, which autoRefill first fills from inventory
     * bullets. On success it writes the gun's four magazine tags, accion, tipocargadorAntes and
     * the 20-tick limits, and saves the edited inventory. On failure it writes nothing and returns
     * false.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion){
    	//autoRefill fuerza un intercambio (si intercambiar es false)
    	if (autoRefill){intercambiar = true;}
    	
    	boolean funciono = false;
    	// The type before the swap, saved as tipocargadorAntes so getTextura can animate the
    	// outgoing magazine.
    	int tca = util.getInttag(pistola00,"tipocargador");

    	
    	if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
            
            //leo el inventario
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            // The whole array is scanned, including the last four slots that sacarElCargador and
            // sacarMunicion leave out for players.
            int ghostInventorySize = ghostInventory.length;

            // Slot indexes, where -1 means not found. Only the first matching slot of each kind is
            // kept.
            int cargadorVacio = -1;
            int cargadorListo = -1;
            int municionLista = -1;
            
            Item[] municionesAdmitidas = getMunicionesAdmitidas();
            int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
            Item cargador = getCargadorAdmitido(0);

            ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
           
            // Set once a ready magazine is found. Without autoRefill the scan stops there; with
            // autoRefill it goes on so that every bullet stack is counted.
            boolean breakTheLoop = false;
            		
            for (int i =0; i < ghostInventorySize; i++){
            	
            	ItemStack ghostItemStack = ghostInventory[i];
            	Item ghostItem = null;
            	if (ghostItemStack != null) {
            		ghostItem = ghostItemStack.func_77973_b();
            		//cargadores
            		if (ghostItem == cargador ) {
            			int tipocargador = 0;

                		// Compares the stack's tipocargador with each accepted type. A stack holds
                		// one type, so at most one pass matches and a slot is recorded once.
                		for ( int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++ ) {
                			tipocargador = util.getInttag(ghostItemStack,"tipocargador");
                			if(tipocargador == tiposDeCargadorAdmitidos[pc]){
                				int municion = util.getInttag(ghostItemStack,"municion");
                				// A magazine with ammo becomes cargadorListo only if none was
                				// found earlier, so the lowest such slot wins. An empty one fills
                				// cargadorVacio the same way.
                				if(municion>0){
                					if(cargadorListo<0){cargadorListo=i;breakTheLoop = true;}
                				}else{
                					if(cargadorVacio<0){cargadorVacio=i;}
                				}
                			}

                		}
                		
            		}

            		
            		
            		// Bullets are gathered only for autoRefill. Each slot goes into the list for
            		// its type (index 0 to 2 for types 1 to 3), and the first bullet slot of any
            		// type is kept in municionLista as a fallback.
            		if(autoRefill){ //buscaremos municiones
                		for( int pc = 0; pc < municionesAdmitidas.length; pc++ ){
                			Item mpc = municionesAdmitidas[pc];
                			if( mpc != null && ghostItem == mpc ) {
                				switch(pc){
                				case 0 : {municionListaT1.add(i); break;}
                				case 1 : {municionListaT2.add(i); break;}
                				case 2 : {municionListaT3.add(i); break;}
                				}
                				if(municionLista<0){municionLista=i;}
                			}
                		}
            		}
            	}
            	
            	
            	// Setting i to the size ends the loop after this pass. With autoRefill the loop
            	// always runs to the end.
            	if(breakTheLoop & autoRefill==false){
            		i = ghostInventorySize;
            	}
            }
           
            
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;

            // Totals per bullet type, taken before any bullets are removed. They decide whether
            // the empty magazine's own ammo type can be used.
            if(autoRefill){ //si habia municion se encontro el arreglo, ahora se calcula cuanto hay disponible
            	
            	for ( int m = 0; m < municionListaT1.size(); m ++){
            		stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
            	}

            	for ( int m = 0; m < municionListaT2.size(); m ++){
            		stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
            	}

            	for ( int m = 0; m < municionListaT3.size(); m ++){
            		stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
            	}
            }

			
        	// null when the gun is empty, so the slot of the chosen magazine ends up empty instead
        	// of receiving a magazine item.
        	ItemStack cargadorenelArma = null;
        	
        	int tipocargador = util.getInttag(pistola00,"tipocargador");
        	if(tipocargador>0){
        		int tipomunicion = util.getInttag(pistola00,"tipomunicion");
        		int municion = util.getInttag(pistola00,"municion");
        		cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
        	}
        	
        	ItemStack cargadordeReemplazo = null;

        	//no se necesita el cargador no queremos cambiarlo
        	if(intercambiar==false & tipocargador>0){
        		// With swapping not allowed, a gun that already holds a magazine never trades it
        		// for an empty one.
        		cargadorVacio=-1;
        	}
        	
            // Auto-refill applies only when no ready magazine exists but an empty one does. The
            // empty magazine is filled in place and then treated as the ready one.
            if(cargadorListo<0 & autoRefill & cargadorVacio>-1){ //no habia un cargador listo
            	//si hay espacio para un cargador autoRefill entrara aqui
            	if(municionLista>-1){//Si vamos a crear un cargador de municion
                	// Works on the stack held in the inventory array, so the tag changes below
                	// belong to the slot that is written back.
                	cargadordeReemplazo = ghostInventory[cargadorVacio];
                	int ctipomunicion = util.getInttag(cargadordeReemplazo,"tipomunicion");
        			int cmunicion = util.getInttag(cargadordeReemplazo,"municion");
        			int cmunicionmaxima = util.getInttag(cargadordeReemplazo,"municionmaxima");
        			// Bullets still needed to fill the magazine. The number shrinks as stacks are
        			// drained.
        			int municionNecesaria = cmunicionmaxima - cmunicion;
        			int municionDisponible = 0;
        			
        			ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
        			int tipomunicionAU = 0;
        			
        			// The magazine keeps its own ammo type when the inventory holds bullets of
        			// that type. Otherwise tipomunicionAU stays 0 and the type of the first bullet
        			// stack found is used.
        			switch(ctipomunicion){
        			case 1:{
        				// se usarn nuemros enteros para todo el codigo que de aqui para adelante
        				// estos son: municionAUsar  --- municionListaTx (nunca cambia) 
        				// los stackSize sern stackSizex (siendo x el numero segun el tipo de municion). ademas de la variable original
        				// el tipomunicionAU tomar el "numero" (1,2 o3) de la municion
        				// tambin tengo disponibee cmunicionmaxima, municionNecesaria, municionDisponible 
        				// municionNecesaria cambiara a medida que se saque municion y se acumulara en municionDisponible
        				
        				//tipo 1
        				
                		if(stackSize1>0){
                			tipomunicionAU = 1;
                		}
        				break;
        				}
        			case 2:{
        				if(stackSize2>0){
                			tipomunicionAU = 2;
                		}
        				break;
        				}
        			case 3:{
        				if(stackSize3>0){
                			tipomunicionAU = 3;
                		}
        				break;
        				}
        			}
        			
        			// Fallback: the type comes from the item in slot municionLista, as its index
        			// in the accepted list plus one.
        			if(tipomunicionAU==0){
        				ItemStack municionStack = ghostInventory[municionLista];
        				if(municionStack!=null){
        					Item municionItem = municionStack.func_77973_b();
        					for( int pc = 0; pc < municionesAdmitidas.length; pc++ ){							
                    			Item mpc = municionesAdmitidas[pc];
                    			if( mpc != null ) {
                    				if( mpc == municionItem) {
                                    	tipomunicionAU = pc+1;
                    				}
                    			}
                    		}
        				}
            		}
        			
        			switch(tipomunicionAU){
        			case 1:{municionAUsar = municionListaT1;break;}
        			case 2:{municionAUsar = municionListaT2;break;}
        			case 3:{municionAUsar = municionListaT3;break;}
        			}
        			
        			ItemStack stackT = null;
        			int stackTSize = 0;
        			int municionAUsarSize = municionAUsar.size();
        			// Drains stacks in scan order, each giving either what is still needed or all
        			// it has. Example: capacity 30, 0 loaded, type 1 stacks of 20 and 15. The
        			// first gives 20 (10 still needed); the second gives 10 and keeps 5, and the
        			// magazine is full.
        			for(int mu = 0; mu<municionAUsarSize; mu ++ ){
        				stackT = ghostInventory[municionAUsar.get(mu)];
        				stackTSize = stackT.field_77994_a;
        				if(stackTSize>=municionNecesaria){
        					ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
            				municionDisponible += municionNecesaria;
            				municionNecesaria = 0;
        				}else{     					
        					ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
        					municionDisponible += stackTSize;
        					municionNecesaria -= stackTSize;
        				}
        				// Setting mu to the size ends the loop as soon as nothing more is needed.
        				if(municionNecesaria<1){mu=municionAUsarSize;}
        			}
                	
        			//ya se creo un cargador autorefilable.
            		util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
            		// The type tag is overwritten with the bullets actually used, which can differ
            		// from the magazine's earlier type. The count is clamped to municionmaxima.
            		int municionAcargar = cmunicion + municionDisponible;
            		if (municionAcargar > cmunicionmaxima){municionAcargar=cmunicionmaxima;}
                	util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
                	ghostInventory[cargadorVacio] = cargadordeReemplazo;
                	cargadorListo=cargadorVacio;
            	}else{ //Si NO hay municion para un cargador autoRefill
            		// No bullets for the empty magazine. If the gun holds a magazine, the empty
            		// one is dropped from consideration; an empty gun may still take it.
            		if(tipocargador>0){
                    	//no se necesita el cargador no queremos cambiarlo (pero queremos descagarlo)
                    	cargadorVacio=-1;
                    }
            	}
            }
            
            // The chosen magazine leaves its slot, and the gun's current magazine, or null, takes
            // its place. A ready magazine wins over an empty one.
            if(cargadorListo>-1){	//hay cargador lleno	
            	cargadordeReemplazo = ghostInventory[cargadorListo];
            	ghostInventory[cargadorListo] = cargadorenelArma; //el cargador del arma va a la ranura del cargador listo
            }else{					
            	if(cargadorVacio>-1){ //tengo un cargador ranura vacio
            		cargadordeReemplazo = ghostInventory[cargadorVacio];
               		ghostInventory[cargadorVacio] = cargadorenelArma;

            	}
            }
			
            // Copies the incoming magazine's tags into the gun. Any magazine found here has type 1
            // or 2, because the scan matched only those.
            if(cargadordeReemplazo!=null){
				//se encontro un cargado
				
				//dar nuevo cargador
				int rtipocargador = util.getInttag(cargadordeReemplazo,"tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);

				int rtipomunicion = util.getInttag(cargadordeReemplazo,"tipomunicion");		
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);
				
				int rmunicion = util.getInttag(cargadordeReemplazo,"municion");
				util.setInttag(pistola00, "municion", rmunicion);							
				
				int rmunicionmaxima = util.getInttag(cargadordeReemplazo,"municionmaxima");
				util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
    			
    			util.setInttag(pistola00, "accion", accion);
    			// getTextura reads this old type for the removal half of the animation.
    			util.setInttag(pistola00, "tipocargadorAntes", tca);
    			util.setInttag(pistola00, "limite", limite);
    			util.setInttag(pistola00, "ciclos", limite);
                funciono = true;
                // The inventory copy is written back only on success.
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
        }
            
            
        return funciono;
    }
    
    /**
     * Takes the magazine out of the gun into a free inventory slot without putting another one in.
     * It needs a free slot. With a pocketed chest item the search starts at slot 6, and for
     * players the last four array entries are skipped.
     */
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion){
    	boolean funciono = false;
    	int tca = util.getInttag(pistola00,"tipocargador");
    	
    	if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
            // get Equipped Chest Item
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;
            //leo el inventario
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            // For players, the last four array entries are left out, so the magazine never lands
            // in those slots.
            if( playerIn instanceof EntityPlayer) {
            	ghostInventorySize -= 4; //los ultimos cuatro Slots son de la ropa del Jugador
            }
            int startFrom = 0;
            //El inventario valla del 0 al 36, 0-8 es el Hotbar
            
    		//si tiene bolsillos en el pecho --- empezamos a buscar solo en las bolsillos de la camiseta
            if (chestItem != null){
        		// A positive result from tieneBolsillos for the chest item moves the start to slot
        		// 6, leaving slots 0 to 5 out of the search.
        		inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if ( inventarioSize >0 ){
                	startFrom = 6; //si tiene bolsillos empezamos en el Slot 6
                }
            }
            //si no tiene bolsillos empezamos en el 0
    		
            int espacioVacioU = -1; //UltimoEspacioVacio
            // Both the first and the last free slot are tracked, but only espacioVacioU is used
            // below, so the magazine goes into the highest free slot.
            int espacioVacioP = -1; //PrimerEspacioVacio
    		   		
            //buscamos los espacios vacios
            boolean breakTheLoop = false;
            // breakTheLoop is never set to true here, so every slot from startFrom onward is
            // checked.
            for (int i =startFrom; i < ghostInventorySize; i++){
            	//registrar el espacio vacio
            	ItemStack ghostItemStack = ghostInventory[i];
            	Item ghostItem = null;
            	    		
        		if(ghostItemStack==null){
        			//ranura vacia
					if(espacioVacioP<0){
						espacioVacioP=i;
					}
					//y seguimos buscando el ultimo espacio vacio
					espacioVacioU=i;
				}
            	
            	
            	if(breakTheLoop){
            		i = ghostInventorySize;
            	}
            }
           
            
        	ItemStack cargadordeReemplazo = null;
        	ItemStack cargadorenelArma = null;
        	
        	if(espacioVacioU>-1){ //hay un espacio vacio para el cargador del arma
        		
            	int tipocargador = util.getInttag(pistola00,"tipocargador");
            	int tipomunicion = util.getInttag(pistola00,"tipomunicion");
            	int municion = util.getInttag(pistola00,"municion");
            	// The magazine item keeps the ammo type and round count. In the gun, type, count
            	// and capacity become 0, while the tipomunicion tag is left as it was.
            	cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
            	util.setInttag(pistola00, "tipocargador", 0);
            	util.setInttag(pistola00, "municion", 0);
            	util.setInttag(pistola00, "municionmaxima", 0);
            	
            	ghostInventory[espacioVacioU] = cargadorenelArma;

            	// Stores the caller's accion (2), the old type for the removal frames, and the
            	// 20-tick limits that getModel counts toward stapp.
            	util.setInttag(pistola00, "accion", accion);
    			util.setInttag(pistola00, "tipocargadorAntes", tca);
    			util.setInttag(pistola00, "limite", limite);
    			util.setInttag(pistola00, "ciclos", limite);
            	funciono = true;
            	util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
    	}
        
        return funciono;
    }
    
    /**
     * @param playerIn > el jugador que detona el evento
     */
    public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion){
    	// Loads (accion 7) or unloads (accion 6) the grenade launcher from the holder's inventory.
    	// Both paths scan from startFrom, sort grenade stacks by type and total them, then move
    	// grenades between the launcher tags and the inventory copy. The copy is saved, and accion
    	// with the 20-tick limits stored, only when the whole move succeeds. char0 is the metadata
    	// of a grenade stack created on unload.
    	int char0 = 0;
    	boolean funciono = false;
    	int tca = util.getInttag(pistola00,"ltipocargador");
    	
    	if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
            // get Equipped Chest Item
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;
            //leo el inventario
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            if( playerIn instanceof EntityPlayer) {
            	ghostInventorySize -= 4; //los ultimos cuatro Slots son de la ropa del Jugador
            }
            int startFrom = 0;
            //El inventario valla del 0 al 36, 0-8 es el Hotbar
            
    		//si tiene bolsillos en el pecho --- empezamos a buscar solo en las bolsillos de la camiseta
            if (chestItem != null){
        		inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if ( inventarioSize >0 ){
                	startFrom = 6; //si tiene bolsillos empezamos en el Slot 6
                }
            }
            //si no tiene bolsillos empezamos en el 0
    		
            int espacioVacioU = -1; //UltimoEspacioVacio
            int espacioVacioP = -1; //PrimerEspacioVacio
    		   		
            int municionLista = -1;
            
            // Only three grenade items come back, so pc runs from 0 to 2, and the lists and totals
            // for types 4 to 6 always stay empty and zero.
            Item[] municionesAdmitidas = getGranadasAdmitidas();
            ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT4 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT5 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT6 = new ArrayList<Integer>();
            
            //buscamos los espacios vacios y municion en el Inventario
            boolean breakTheLoop = false;
            // Unlike ponerUnCargador, this scan also records free slots, because an unload may
            // need a fresh slot for the returned grenades.
            for (int i =startFrom; i < ghostInventorySize; i++){
            	//registrar el espacio vacio
            	ItemStack ghostItemStack = ghostInventory[i];
            	Item ghostItem = null;
            	    		
        		if(ghostItemStack==null){
        			//ranura vacia
					if(espacioVacioP<0){
						espacioVacioP=i;
					}
					//y seguimos buscando el ultimo espacio vacio
					espacioVacioU=i;
				}else{
					ghostItem = ghostItemStack.func_77973_b();
					for( int pc = 0; pc < municionesAdmitidas.length; pc++ ) {							
            			Item mpc = municionesAdmitidas[pc];
            			if( mpc != null ) {
            				if( ghostItem == mpc) {
                				switch(pc){
                				case 0 : {municionListaT1.add(i); break;}
                				case 1 : {municionListaT2.add(i); break;}
                				case 2 : {municionListaT3.add(i); break;}
                				case 3 : {municionListaT4.add(i); break;}
                				case 4 : {municionListaT5.add(i); break;}
                				case 5 : {municionListaT6.add(i); break;}
                				}
                				if(municionLista<0){municionLista=i;}
            				}
            			}
            		}
				}
        		
            	if(breakTheLoop){
            		i = ghostInventorySize;
            	}
            }
            
            // Totals per type, taken before any grenade moves. They are what lmuniciondisponible
            // reports afterwards.
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;
            int stackSize4 = 0;
            int stackSize5 = 0;
            int stackSize6 = 0;
           
        	for ( int m = 0; m < municionListaT1.size(); m ++){
        		stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
        	}
    		for ( int m = 0; m < municionListaT2.size(); m ++){
    			stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
        	}
    		for ( int m = 0; m < municionListaT3.size(); m ++){
    			stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
        	}
    		for ( int m = 0; m < municionListaT4.size(); m ++){
    			stackSize4 += ghostInventory[municionListaT4.get(m)].field_77994_a;
        	}
    		for ( int m = 0; m < municionListaT5.size(); m ++){
    			stackSize5 += ghostInventory[municionListaT5.get(m)].field_77994_a;
        	}
    		for ( int m = 0; m < municionListaT6.size(); m ++){
    			stackSize6 += ghostInventory[municionListaT6.get(m)].field_77994_a;
        	}
        	// Launcher tags: lmunicion is the loaded count, lmunicionmaxima the capacity (1 after
        	// intialize), and ltipomunicion the loaded or selected grenade type.
        	int municion = util.getInttag(pistola00,"lmunicion");
        	int municionmaxima = util.getInttag(pistola00,"lmunicionmaxima");
            int tipomunicion = util.getInttag(pistola00,"ltipomunicion");

        	int stackSizeX = 0;
        	// Grenades still to be put back into the inventory during an unload.
        	int municionX = municion;
        	ItemStack municionStackX = null;
        	
        	// Set when the inventory copy was changed. An unload clears it again if grenades are
        	// left over, and nothing is saved unless it is true.
        	boolean hayUnCambio = false;
        	
			// An unload runs only when something is loaded. The case matching ltipomunicion pours
			// grenades into that type's stacks; a value that matches no case changes nothing.
			if (accion ==6 & municion>0){
				//descargar el lanzagranadas:
				//Verificar si hay cartuchos del mismo tipo de municion usada para rellenarlos
				//si hay
					//ir lleando el cartucho si la situacion lo amerita.
				//NO
					//crear un cartucho creado desdezero
				switch(tipomunicion){
				case 1:
                	if(stackSize1>0){
                		for ( int m = 0; m < municionListaT1.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT1.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                        		// Only stacks below 64 take grenades. A stack that would pass 64
                        		// is capped, and the excess carries on to the next stack. Example:
                        		// returning 1 grenade with stacks of 64 and 10 skips the full
                        		// stack and raises the second to 11.
                        		if(municionX>0 & stackSizeX<64){
                        			stackSizeX += municionX;
                        			if(stackSizeX>64){
                        				municionX = stackSizeX-64;
                        				municionStackX.field_77994_a = 64;
                        				ghostInventory[municionListaT1.get(m)] = municionStackX;
                        				hayUnCambio = true;
                        			}else{
                        				municionX = 0;
                        				municionStackX.field_77994_a = stackSizeX;
                        				ghostInventory[municionListaT1.get(m)] = municionStackX;
                        				hayUnCambio = true;
                        			}
                        		}
                        	}
                    	}
                	}
                	// A remainder of 1 to 64 goes into the last free slot as a new stack of this
                	// type's item, with metadata char0.
                	if(municionX>0 & municionX<65 & espacioVacioU>-1){
                		
                    	//crear un cartucho en el espacio vacio
                    	ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,char0);
                    	municionX = 0;
                    	hayUnCambio = true;
                	}
                	// If grenades are still left over, the change flag is cleared, so neither the
                	// launcher tags nor the saved inventory are updated.
                	if(municionX>0){
                		//Si no se termino de verter toda la municion en containers entonces no lo actualiza.
                		hayUnCambio=false;
                	}
                	
					break;
				// Cases 2 to 6 repeat case 1 with their own list and total.
				case 2:
					if(stackSize2>0){
                		for ( int m = 0; m < municionListaT2.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT2.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                        		if(municionX>0 & stackSizeX<64){
                        			stackSizeX += municionX;
                        			if(stackSizeX>64){
                        				municionX = stackSizeX-64;
                        				municionStackX.field_77994_a = 64;
                        				ghostInventory[municionListaT2.get(m)] = municionStackX;
                        				hayUnCambio = true;
                        			}else{
                        				municionX = 0;
                        				municionStackX.field_77994_a = stackSizeX;
                        				ghostInventory[municionListaT2.get(m)] = municionStackX;
                        				hayUnCambio = true;
                        			}
                        		}
                        	}
                    	}
                	}
                	
                	if(municionX>0 & municionX<65 & espacioVacioU>-1){
                		
                    	//crear un cartucho en el espacio vacio
                    	ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,char0);
                    	municionX = 0;
                    	hayUnCambio = true;
                	}
                	if(municionX>0){
                		//Si no se termino de verter toda la municion en containers entonces no lo actualiza.
                		hayUnCambio=false;
                	}
                	
					break;
				case 3:

					if(stackSize3>0){
                		for ( int m = 0; m < municionListaT3.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT3.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                        		if(municionX>0 & stackSizeX<64){
                        			stackSizeX += municionX;
                        			if(stackSizeX>64){
                        				municionX = stackSizeX-64;
                        				municionStackX.field_77994_a = 64;
                        				ghostInventory[municionListaT3.get(m)] = municionStackX;
                        				hayUnCambio = true;
                        			}else{
                        				municionX = 0;
                        				municionStackX.field_77994_a = stackSizeX;
                        				ghostInventory[municionListaT3.get(m)] = municionStackX;
                        				hayUnCambio = true;
                        			}
                        		}
                        	}
                    	}
                	}
                	
                	if(municionX>0 & municionX<65 & espacioVacioU>-1){
                		
                    	//crear un cartucho en el espacio vacio
                    	ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,char0);
                    	municionX = 0;
                    	hayUnCambio = true;
                	}
                	if(municionX>0){
                		//Si no se termino de verter toda la municion en containers entonces no lo actualiza.
                		hayUnCambio=false;
                	}
                	
					break;
					
					
				case 4:

					if(stackSize4>0){
                		for ( int m = 0; m < municionListaT4.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT4.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                        		if(municionX>0 & stackSizeX<64){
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
                	
                	if(municionX>0 & municionX<65 & espacioVacioU>-1){
                		
                    	//crear un cartucho en el espacio vacio
                    	ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,char0);
                    	municionX = 0;
                    	hayUnCambio = true;
                	}
                	if(municionX>0){
                		//Si no se termino de verter toda la municion en containers entonces no lo actualiza.
                		hayUnCambio=false;
                	}
                	
					break;
					
				case 5:

					if(stackSize5>0){
                		for ( int m = 0; m < municionListaT5.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT5.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                        		if(municionX>0 & stackSizeX<64){
                        			stackSizeX += municionX;
                        			if(stackSizeX>64){
                        				municionX = stackSizeX-64;
                        				municionStackX.field_77994_a = 64;
                        				ghostInventory[municionListaT5.get(m)] = municionStackX;
                        				hayUnCambio = true;
                        			}else{
                        				municionX = 0;
                        				municionStackX.field_77994_a = stackSizeX;
                        				ghostInventory[municionListaT5.get(m)] = municionStackX;
                        				hayUnCambio = true;
                        			}
                        		}
                        	}
                    	}
                	}
                	
                	if(municionX>0 & municionX<65 & espacioVacioU>-1){
                		
                    	//crear un cartucho en el espacio vacio
                    	ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,char0);
                    	municionX = 0;
                    	hayUnCambio = true;
                	}
                	if(municionX>0){
                		//Si no se termino de verter toda la municion en containers entonces no lo actualiza.
                		hayUnCambio=false;
                	}
                	
					break;
					
				case 6:

					if(stackSize6>0){
                		for ( int m = 0; m < municionListaT6.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT6.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                        		if(municionX>0 & stackSizeX<64){
                        			stackSizeX += municionX;
                        			if(stackSizeX>64){
                        				municionX = stackSizeX-64;
                        				municionStackX.field_77994_a = 64;
                        				ghostInventory[municionListaT6.get(m)] = municionStackX;
                        				hayUnCambio = true;
                        			}else{
                        				municionX = 0;
                        				municionStackX.field_77994_a = stackSizeX;
                        				ghostInventory[municionListaT6.get(m)] = municionStackX;
                        				hayUnCambio = true;
                        			}
                        		}
                        	}
                    	}
                	}
                	
                	if(municionX>0 & municionX<65 & espacioVacioU>-1){
                		
                    	//crear un cartucho en el espacio vacio
                    	ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,char0);
                    	municionX = 0;
                    	hayUnCambio = true;
                	}
                	if(municionX>0){
                		//Si no se termino de verter toda la municion en containers entonces no lo actualiza.
                		hayUnCambio=false;
                	}
                	
					break;
				}
				
				
            	// After a full pour the launcher is emptied: lmunicion and ltipocargador become 0,
            	// accion 6 starts with 20-tick limits, and the inventory copy is written back.
            	if(hayUnCambio){
            		int m = 0;
            		
            		switch(tipomunicion){
            		case 1:
            			m = stackSize1;break;
					case 2:
						m = stackSize2;break;
					case 3:
						m = stackSize3;break;
					case 4:
						m = stackSize4;break;
					case 5:
						m = stackSize5;break;
					case 6:
						m = stackSize6;break;
					}
            		
            		// m is the total counted before the pour, so it does not include the grenades
            		// just returned.
            		util.setInttag(pistola00, "lmuniciondisponible", m);

            		util.setInttag(pistola00, "ltipocargador", 0);
            		util.setInttag(pistola00, "lmunicion", 0);

	    			util.setInttag(pistola00, "accion", 6);
	    			util.setInttag(pistola00, "ciclos", limite);
	    			util.setInttag(pistola00, "limite", limite);
	    			funciono = true;
	    			util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            	}
			}
			
			
			// A load runs only when the launcher is empty. It uses the selected type if that type
			// has stock, otherwise the first type from 1 upward that has stock.
			if( accion ==7 & municion<1 ){
				//verificar el inventario, si tiene municion del mismo tipo (premiso para mismatch)
					//llenar el cargador
				//NO
					//buscar municion de cualquier tipo
						//llena el cargador
				//NO
					//no se puede
				int municionDisponible = 0;
				
				
	    		switch(tipomunicion){
				case 1:municionDisponible = stackSize1;break;
				case 2:municionDisponible = stackSize2;break;
				case 3:municionDisponible = stackSize3;break;
				case 4:municionDisponible = stackSize4;break;
				case 5:municionDisponible = stackSize5;break;
				case 6:municionDisponible = stackSize6;break;
				}
	    		// If no type has stock, tipomunicion keeps its old value and municionDisponible
	    		// stays 0, so no grenades move.
	    		if( municionDisponible < 1){
	    			//la municion seleccionada esta agotada
	    			//cambiar de tipo de municion
	    			if(stackSize1>0){
	    				municionDisponible = stackSize1;
	    				tipomunicion = 1;
	    			}else{
	    				if(stackSize2>0){
		    				municionDisponible = stackSize2;
		    				tipomunicion = 2;
		    			}else{
		    				if(stackSize3>0){
			    				municionDisponible = stackSize3;
			    				tipomunicion = 3;
			    			}else{
			    				if(stackSize4>0){
				    				municionDisponible = stackSize4;
				    				tipomunicion = 4;
				    			}else{
				    				if(stackSize5>0){
					    				municionDisponible = stackSize5;
					    				tipomunicion = 5;
					    			}else{
					    				if(stackSize6>0){
						    				municionDisponible = stackSize6;
						    				tipomunicion = 6;
						    			}
					    			}
				    			}
			    			}
		    			}
	    			}
	    			// The chosen type is saved at once, before any grenade moves.
	    			util.setInttag(pistola00, "ltipomunicion", tipomunicion);
	    		}
	    		
	    		/// municionDisponible y tipomunicion estan actualizadas, ya la queremos pasar al arma
	    		
				if(municionDisponible>0){
					
					// Only the stacks of the chosen type are drained, in scan order, until the
					// launcher is full.
					switch(tipomunicion){
					case 1:
						for ( int m = 0; m < municionListaT1.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT1.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                            	
                            	// Example with capacity 1 and an empty launcher: a stack of 5
                            	// raises municion to 5, which is clamped to 1, and the stack keeps
                            	// 5 - 1 = 4. A stack of 1 is used up and its slot becomes null.
                            	// Subtracting municionmaxima equals the grenades taken because
                            	// loading starts from 0. Once the launcher is full, later stacks
                            	// fail this test and stay untouched.
                            	if(municion<municionmaxima){
                            		municion+=stackSizeX;
                            		
                            		if(municion>municionmaxima){
                            			municion=municionmaxima;
                            			stackSizeX-=municionmaxima;
                            		}else{
                            			stackSizeX=0;
                            		}
                            		
                            		if(stackSizeX<1){
                                		//se removio este Item
    									//asi que hay que descartarlo y dajarlo null
                            			ghostInventory[municionListaT1.get(m)] = null;
                                	}else{
                                		//solo actualizar el Item del Inventario
            							municionStackX.field_77994_a = stackSizeX;
                    					ghostInventory[municionListaT1.get(m)] = municionStackX;
                                	}
                            		hayUnCambio=true;
                            	}
                    		}
						}break;
					// Cases 2 to 6 repeat case 1 with their own type's list.
					case 2:
						for ( int m = 0; m < municionListaT2.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT2.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                            	
                            	if(municion<municionmaxima){
                            		municion+=stackSizeX;
                            		
                            		if(municion>municionmaxima){
                            			municion=municionmaxima;
                            			stackSizeX-=municionmaxima;
                            		}else{
                            			stackSizeX=0;
                            		}
                            		
                            		if(stackSizeX<1){
                                		//se removio este Item
    									//asi que hay que descartarlo y dajarlo null
                            			ghostInventory[municionListaT2.get(m)] = null;
                                	}else{
                                		//solo actualizar el Item del Inventario
            							municionStackX.field_77994_a = stackSizeX;
                    					ghostInventory[municionListaT2.get(m)] = municionStackX;
                                	}
                            		hayUnCambio=true;
                            	}
                    		}
						}break;
					case 3:
						for ( int m = 0; m < municionListaT3.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT3.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                            	
                            	if(municion<municionmaxima){
                            		municion+=stackSizeX;
                            		
                            		if(municion>municionmaxima){
                            			municion=municionmaxima;
                            			stackSizeX-=municionmaxima;
                            		}else{
                            			stackSizeX=0;
                            		}
                            		
                            		if(stackSizeX<1){
                                		//se removio este Item
    									//asi que hay que descartarlo y dajarlo null
                            			ghostInventory[municionListaT3.get(m)] = null;
                                	}else{
                                		//solo actualizar el Item del Inventario
            							municionStackX.field_77994_a = stackSizeX;
                    					ghostInventory[municionListaT3.get(m)] = municionStackX;
                                	}
                            		hayUnCambio=true;
                            	}
                    		}
						}break;
					case 4:
						for ( int m = 0; m < municionListaT4.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT4.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                            	
                            	if(municion<municionmaxima){
                            		municion+=stackSizeX;
                            		
                            		if(municion>municionmaxima){
                            			municion=municionmaxima;
                            			stackSizeX-=municionmaxima;
                            		}else{
                            			stackSizeX=0;
                            		}
                            		
                            		if(stackSizeX<1){
                                		//se removio este Item
    									//asi que hay que descartarlo y dajarlo null
                            			ghostInventory[municionListaT4.get(m)] = null;
                                	}else{
                                		//solo actualizar el Item del Inventario
            							municionStackX.field_77994_a = stackSizeX;
                    					ghostInventory[municionListaT4.get(m)] = municionStackX;
                                	}
                            		hayUnCambio=true;
                            	}
                    		}
						}break;
					case 5:
						for ( int m = 0; m < municionListaT5.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT5.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                            	
                            	if(municion<municionmaxima){
                            		municion+=stackSizeX;
                            		
                            		if(municion>municionmaxima){
                            			municion=municionmaxima;
                            			stackSizeX-=municionmaxima;
                            		}else{
                            			stackSizeX=0;
                            		}
                            		
                            		if(stackSizeX<1){
                                		//se removio este Item
    									//asi que hay que descartarlo y dajarlo null
                            			ghostInventory[municionListaT5.get(m)] = null;
                                	}else{
                                		//solo actualizar el Item del Inventario
            							municionStackX.field_77994_a = stackSizeX;
                    					ghostInventory[municionListaT5.get(m)] = municionStackX;
                                	}
                            		hayUnCambio=true;
                            	}
                    		}
						}break;
					case 6:
						for ( int m = 0; m < municionListaT6.size(); m ++){
                    		municionStackX = ghostInventory[municionListaT6.get(m)];
                    		if(municionStackX!=null){
                        		stackSizeX = municionStackX.field_77994_a;
                            	
                            	if(municion<municionmaxima){
                            		municion+=stackSizeX;
                            		
                            		if(municion>municionmaxima){
                            			municion=municionmaxima;
                            			stackSizeX-=municionmaxima;
                            		}else{
                            			stackSizeX=0;
                            		}
                            		
                            		if(stackSizeX<1){
                                		//se removio este Item
    									//asi que hay que descartarlo y dajarlo null
                            			ghostInventory[municionListaT6.get(m)] = null;
                                	}else{
                                		//solo actualizar el Item del Inventario
            							municionStackX.field_77994_a = stackSizeX;
                    					ghostInventory[municionListaT6.get(m)] = municionStackX;
                                	}
                            		hayUnCambio=true;
                            	}
                    		}
						}break;
					}
				}

				// After a load, lmuniciondisponible gets the type's total from before the load,
				// lmunicion the new count, and accion 7 with 20-tick limits starts the loading
				// frames in getModel.
				if(hayUnCambio){
            		int m = 0;
            		switch(tipomunicion){
            		case 1:
            			m = stackSize1;break;
					case 2:
						m = stackSize2;break;
					case 3:
						m = stackSize3;break;
					case 4:
						m = stackSize4;break;
					case 5:
						m = stackSize5;break;
					case 6:
						m = stackSize6;break;
					}
            		util.setInttag(pistola00, "lmuniciondisponible", m);

            		//intercambiar de cargador
            		util.setInttag(pistola00, "ltipocargador", 0);
            		util.setInttag(pistola00, "lmunicion", municion);

	    			util.setInttag(pistola00, "accion", 7);
	    			util.setInttag(pistola00, "ciclos", limite);
	    			util.setInttag(pistola00, "limite", limite);
	    			funciono = true;
	    			util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            	}else{
            		// Nothing was loaded, so the available count is reported as 0; apart from the
            		// type saved above, no other tag changes.
            		util.setInttag(pistola00, "lmuniciondisponible", 0);
            	}
				
			}
				
    	}
        return funciono;
    }
    
    /**
     * Client side: picks the model for the current frame. It builds a frame number,
     * tipocargador*20 plus an offset, from the firing tick or, for timed actions, from the shared
     * counter in NotificationMercenaria. It sends "accion=9" or "stapp" to the server at the right
     * moments and maps the number to a model under base.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining){
		// Returned unchanged when the frame number has no case below, for example 28 to 30 or 38
		// and 39.
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC","inventory");
		// useRemaining counts down from 1000, so tick counts up from 0. A stack not in use
		// (remaining 0) gives 1000, which is folded to 0.
		int tick = 1000-useRemaining;
    	if(tick>999){tick=0;}
    	int texturajson = 0;
    	boolean enable = true;
    	int tipocargador = util.getInttag(pistola,"tipocargador");
    	int tipodisparo = util.getInttag(pistola,"tipodisparo");
    	int municion = util.getInttag(pistola,"municion");
    	int ltipomunicion = util.getInttag(pistola,"ltipomunicion");
    	int tipocargadorcambio = util.getInttag(pistola,"tipocargadorcambio");
    	int accion = util.getInttag(pistola,"accion");
    	// Resting frame of the loaded magazine type: 0, 20, 40 or 60.
    	texturajson = tipocargador*20;
    	
    	
    	// Firing frames while idle with ammo. Offset 1 is the muzzle-flash model and 0 the plain
    	// one; the magazine offset is added afterwards.
    	if(accion < 1 & municion>0){
    		//disparar
    		switch(tipodisparo){
        	// Single shot: flash on ticks 1 and 2.
        	case 0:{
        		switch(tick){
        		case 1:{texturajson = 1;break;}
        		case 2:{texturajson = 1;break;}
    			default: texturajson = 0;break;
        		}
        		break;
        	}
        	
        	// Burst: flash on ticks 1, 3 and 5 while tick < municion*2, matching the shots in
        	// onUsingTick. With 2 rounds, only ticks 1 and 3 qualify.
        	case 1:{
    			if(tick<municion*2){
    				if(tick==1 | tick==3 | tick==5){
                		texturajson = 1;
            		}else{
            			texturajson = 0;
            		}
    			}else{
    				texturajson = 0;
    			}
        	break;
        	}
        	
        	// Automatic: flash on every even tick from 2 up to municion*2, for example ticks 2, 4
        	// and 6 with 3 rounds.
        	case 2:{
        	if(tick<municion*2+1){
            	if(tick!=0 & tick%2==0){
            		texturajson = 1;
        		}else{
        			texturajson = 0;
        		}
        	}else{
        		texturajson = 0;
        	}
        	
        	break;
        	}
    		}
        	// Example: magazine type 2, burst, tick 3 gives 1 + 40 = 41, the _CL_disparo model.
        	texturajson+=tipocargador*20;
    	}
    	
    	
    	// While idle and with no screen open, holding the left button sends a grenade shot
    	// request. The local accion becomes 9, so this call skips the generic timed block below.
    	if(accion < 1){
    		if(Mouse.isButtonDown(0)){
    			if (Minecraft.func_71410_x().field_71462_r == null){
    				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
    				accion = 9;
    			}
			}
    	}
    	
    	// Loading the launcher follows the shared counter, which restarts once it passes 21. The
    	// frames run open (13), hold (17), insert (14 to 16, chosen by grenade type), then close
    	// (13). At 21 it sends "stapp" and keeps the frame computed above.
    	if(accion==7){
    		//cambiar cargador lanzagranada
    		tick = NotificationMercenaria.getconteo100();
    		if(tick>21){
    			tick=0;
    			NotificationMercenaria.setconteo100Zero();
    		}
    		
    		switch(tick){
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				//sacar cargador del arma
				texturajson = 13+tipocargador*20;
	    		break;
           	case 6:
           	case 7:
			case 8:
				texturajson = 17+tipocargador*20;
	    		break;
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				//meter cargador largader
				texturajson = 13+tipocargador*20+ltipomunicion;
	    		break;
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
				texturajson = 13+tipocargador*20;
	    		break;
			case 21:
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
	       		break;
			default:
				texturajson = tipocargador*20;
    		}
    	}

    	
    	// Unloading uses the same frames in a different order and sends stapp at 20. Counter 21
    	// falls to the default resting frame before the restart at 22.
    	if(accion==6){
    		//Render Lanzagranadas Vacio
    		tick = NotificationMercenaria.getconteo100();
    		if(tick>21){
    			tick=0;
    			NotificationMercenaria.setconteo100Zero();
    		}
    		
    		switch(tick){
			case 0:
			case 1:
			case 2:
			case 3:
				//sacar cargador lm
				texturajson = 13+tipocargador*20;
	    		break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				//meter cargador largader
				texturajson = 13+tipocargador*20+ltipomunicion;
	    		break;
			case 13:
			case 14:
			case 15:
			case 16:
				texturajson = 17+tipocargador*20;
	    		break;
			case 17:
			case 18:
			case 19:
				texturajson = 13+tipocargador*20;
	    		break;
			case 20:
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
	       		break;
			default:
				texturajson = tipocargador*20;
    		}
    	}
    	
    	// Grenade shot: the counter restarts after 11. Ticks 0 to 4 and 11 show frame 2 plus the
    	// magazine offset (a _disparo01 model), ticks 5 to 9 show the resting model, and tick 10
    	// sends stapp, ending the 10-tick action the server started.
    	if(accion==5){
    		//disparar granada
    		tick = NotificationMercenaria.getconteo100();
    		if(tick>11){
    			tick=0;
    			NotificationMercenaria.setconteo100Zero();
    		}
    		
    		switch(tick){
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				texturajson = tipocargador*20;
	    		break;
			case 10:
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
	    		break;
			default:
				texturajson = 2+tipocargador*20;
    		}
    	}

    	// Any other accion above 1 follows the limite and ciclos tags written by the server.
    	if((accion>1) & (accion!=5) & (accion!=6) & (accion!=7) & (accion!=9)){
    		//sacar cargador
    		//meter cargador
    		int limite = util.getInttag(pistola,"limite");
    		int ciclos = util.getInttag(pistola,"ciclos");
    		int conteo100 = NotificationMercenaria.getconteo100();
    		// The shared counter is clamped: a negative value, or one past limite+1, restarts it
    		// at 0.
    		if( conteo100 < 0){
    			conteo100 = 0;
    			NotificationMercenaria.setconteo100Zero();
    		}
    		if( conteo100 > limite+1){
    			conteo100 = 0;
    			NotificationMercenaria.setconteo100Zero();
    		}
    		// conteo101 runs from 0 to ciclos; the modulo would turn ciclos itself into 0, so that
    		// one value is kept. With limite and ciclos both 20, counter 15 gives tick 15 and
    		// counter 20 gives 20.
    		int conteo101 = conteo100%ciclos;
    		if(conteo100==ciclos){conteo101=ciclos;}
    		texturajson = 0;
    		texturajson = getTextura(accion,conteo101,pistola);
    		// At exactly limite, the client asks the server to finish the action.
    		if( conteo100 == limite){
    			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
    		}
		}
		
		// Frame numbers map to models in bands of 20 per magazine type: 0 _SC (no magazine), 20
		// _CC, 40 _CL, 60 _CG. Within a band, offsets 1 and 2 are firing flashes, 3 to 10 magazine
		// change frames, 11 and 12 launcher shots, and 13 to 17 launcher loading steps.
		switch(texturajson){
		case 0:{//disparar litle00 View
		modelresourcelocation = new ModelResourceLocation(base+"_SC","inventory");
		break;
		}
		case 1:{//disparar open1open View
		modelresourcelocation = new ModelResourceLocation(base+"_SC_disparo","inventory");
		break;
		}
		case 2:{//disparar open2open View
		modelresourcelocation = new ModelResourceLocation(base+"_SC_disparo01","inventory");
		break;
		}
		
		case 3:	//sacar mini cargador 0
		case 4:{
		modelresourcelocation = new ModelResourceLocation(base+"_SC_A00","inventory");
		break;
		}
		case 5:	//sacar mini cargador 1
		case 6:	//sacar mini cargador 2
		case 7:	{
		modelresourcelocation = new ModelResourceLocation(base+"_SC_A00","inventory");
		break;
		}		
		case 8:	//meter mini cargador 2
		case 9:	//meter mini cargador 1
		case 10:{
		modelresourcelocation = new ModelResourceLocation(base+"_SC","inventory");;
		break;
		}
		case 11:	{//disparar Lanzagranadas
		modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo","inventory");;
		break;
		}
		case 12:{//disparar Lanzagranadas
		modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01","inventory");;
		break;
		}
		case 13:{//sacar Lanzagranadas 0
		modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00","inventory");
		break;
		}
		case 14:{//sacar Lanzagranadas 1
		modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01","inventory");
		break;
		}
		case 15:{//sacar Lanzagranadas 2
		modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02","inventory");
		break;
		}
		case 16:{//meter Lanzagranadas 2
		modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03","inventory");
		break;
		}
		case 17:{//meter Lanzagranadas 1
		modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04","inventory");
		break;
		}
		case 18://meter Lanzagranadas 0 +municion
		case 19:{
		modelresourcelocation = new ModelResourceLocation(base+"_SC","inventory");;
		break;
		}
		case 20:{//Cargador grande listo
		modelresourcelocation = new ModelResourceLocation(base+"_CC","inventory");
		break;
		}
		
		case 21:{//disparar Medio00open View&+model
		modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo","inventory");
		break;
		}
		case 22:{//disparar Medio01open View&+model
		modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01","inventory");
		break;
		}
		
		case 23:	//sacar mini cargador 0
		modelresourcelocation = new ModelResourceLocation(base+"_CC_A00","inventory");
		break;
		case 24:	//sacar mini cargador 1
		modelresourcelocation = new ModelResourceLocation(base+"_CC_A01","inventory");
		break;
		case 25:	//sacar mini cargador 2
		modelresourcelocation = new ModelResourceLocation(base+"_CC_A02","inventory");
		break;
		
		case 26:	//meter mini cargador 2
		modelresourcelocation = new ModelResourceLocation(base+"_CC_A03","inventory");
		break;
		case 27:	//meter mini cargador 1
		modelresourcelocation = new ModelResourceLocation(base+"_CC_A04","inventory");
		break;
		
		
		case 31:{//disparar Lanzagranadas
		modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo","inventory");;
		break;
		}
		case 32:{//disparar Lanzagranadas
		modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01","inventory");;
		break;
		}
		case 33:{//sacar Lanzagranadas 0
		modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00","inventory");
		break;
		}
		case 34:{//sacar Lanzagranadas 1
		modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01","inventory");
		break;
		}
		case 35:{//sacar Lanzagranadas 2
		modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02","inventory");
		break;
		}
		case 36:{//meter Lanzagranadas 2
		modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03","inventory");
		break;
		}
		case 37:{//meter Lanzagranadas 1
		modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04","inventory");
		break;
		}
		
		
		case 40:{//Cargador Grande mal ajustado (nutral)
		modelresourcelocation = new ModelResourceLocation(base+"_CL","inventory");
		break;
		}
		case 41:{//disparar Grande00open View&+model
		modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo","inventory");
		break;
		}
		case 42:{//disparar Grande01open View&+model
		modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01","inventory");
		break;
		}
		
		
		case 43:	//sacar mini cargador 0
		modelresourcelocation = new ModelResourceLocation(base+"_CL_A00","inventory");
		break;
		case 44:	//sacar mini cargador 1
		modelresourcelocation = new ModelResourceLocation(base+"_CL_A01","inventory");
		break;
		case 45:	//sacar mini cargador 2
		modelresourcelocation = new ModelResourceLocation(base+"_CL_A02","inventory");
		break;
		
		case 46:	//meter mini cargador 2
		modelresourcelocation = new ModelResourceLocation(base+"_CL_A03","inventory");
		break;
		case 47:	//meter mini cargador 1
		modelresourcelocation = new ModelResourceLocation(base+"_CL_A04","inventory");
		break;
		
		
		
		case 51:{//disparar Lanzagranadas
		modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo","inventory");;
		break;
		}
		case 52:{//disparar Lanzagranadas
		modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01","inventory");;
		break;
		}
		case 53:{//sacar Lanzagranadas 0
		modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00","inventory");
		break;
		}
		case 54:{//sacar Lanzagranadas 1
		modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01","inventory");
		break;
		}
		case 55:{//sacar Lanzagranadas 2
		modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02","inventory");
		break;
		}
		case 56:{//meter Lanzagranadas 2
		modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03","inventory");
		break;
		}
		case 57:{//meter Lanzagranadas 1
		modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04","inventory");
		break;
		}

		
	case 60:{//Cargador Grande mal ajustado (bueno)
	modelresourcelocation = new ModelResourceLocation(base+"_CG","inventory");
	break;
	}
	case 61:{//disparar Grande00open View&+model
	modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo","inventory");
	break;
	}
	case 62:{//disparar Grande01open View&+model
	modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01","inventory");
	break;
	}
	
	
	case 63:	//sacar mini cargador 0
	modelresourcelocation = new ModelResourceLocation(base+"_CG_A00","inventory");
	break;
	case 64:	//sacar mini cargador 1
	modelresourcelocation = new ModelResourceLocation(base+"_CG_A01","inventory");
	break;
	case 65:	//sacar mini cargador 2
	modelresourcelocation = new ModelResourceLocation(base+"_CG_A02","inventory");
	break;
	
	case 66:	//meter mini cargador 2
	modelresourcelocation = new ModelResourceLocation(base+"_CG_A03","inventory");
	break;
	case 67:	//meter mini cargador 1
	modelresourcelocation = new ModelResourceLocation(base+"_CG_A04","inventory");
	break;
	
	
	
	case 71:{//disparar Lanzagranadas
	modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo","inventory");;
	break;
	}
	case 72:{//disparar Lanzagranadas
	modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01","inventory");;
	break;
	}
	case 73:{//sacar Lanzagranadas 0
	modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00","inventory");
	break;
	}
	case 74:{//sacar Lanzagranadas 1
	modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01","inventory");
	break;
	}
	case 75:{//sacar Lanzagranadas 2
	modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02","inventory");
	break;
	}
	case 76:{//meter Lanzagranadas 2
	modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03","inventory");
	break;
	}
	case 77:{//meter Lanzagranadas 1
	modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04","inventory");
	break;
	}

	
	}
	return modelresourcelocation;
	}
   
    /**
     * Spawns one rifle bullet on the server. The fire mode sets the spread, the loaded ammo type
     * sets the damage, and enchantments on the gun add damage, knockback and fire. Ammo type 0
     * only plays the empty sound.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){
		if (!worldIn.field_72995_K){
			EnchantmentHelper.func_77509_b(playerIn);
    		int spell1 = EnchantmentHelper.func_77517_e(playerIn);
	           // R is a random 0 to 19 plus an enchantment level read from the shooter, so the
	           // critical test R > 19 can pass only when that level is at least 1. At level 1, a
	           // random value of 19 or more out of 20 passes, a 5% chance.
	           int R =  (int)((Math.random() * (20))+spell1) ;//numero aleatorio mas la suerte
    		int cantDeEntidadesAfectadas = 1;
    		float damageM = 0;
    		float damageI = 0;
    		float precision = 10f;
    		
    		int tipomunicion = util.getInttag(pistola, "tipomunicion");
    		int tipodisparo = util.getInttag(pistola, "tipodisparo");
    		int[] ignorar = util.getIntArraytag(pistola, "ignorar");
    		
    		
    		// Spread widens with faster modes: single 1, burst 3, automatic 6. Any other mode
    		// keeps 10.
    		switch(tipodisparo){
    		case 0:{precision = 1f;break;}
    		case 1:{precision = 3f;break;}
    		case 2:{precision = 6f;break;}
    		}
    		
    		bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, playerIn,10f, precision);
    				
    		// Ammo types 1 to 3 deal 4.5, 5 or 6, each with damageI 0.5 and two affected entities.
    		// An unknown type gives zero damage and zero targets, yet a bullet still spawns for
    		// any type other than 0.
    		switch(tipomunicion){
    		case 1:{//Estandar
    			damageM = 4.5f;
    			damageI = .5f;
    			cantDeEntidadesAfectadas = 2;
        		break;
    			}
    		case 2:{//RedStone
    			damageM = 5f;
    			damageI = .5f;
    			cantDeEntidadesAfectadas = 2;
        		break;
    			}
    		case 3:{//Obsdian
    			damageM = 6f;
    			damageI = .5f;
    			cantDeEntidadesAfectadas = 2;
        		break;
    			}
    		default:{
    			//tipo desconocido
    			damageM = 0;
    			damageI = 0;
    			cantDeEntidadesAfectadas = 0;
    			}
    		}
    		//precision
			bala55645.setPrecision(precision);
    		
    		//municion
			bala55645.setDamage(damageM);
			bala55645.setDamageI(damageI);
			bala55645.setCantDamage(cantDeEntidadesAfectadas);
			bala55645.setIgnorar(ignorar);
    		
			// A critical hit doubles the base damage before the enchantment bonus is added.
			if(R>19){
				bala55645.setIsCritical(true);
				bala55645.setDamage(bala55645.getDamage()*2f);
	    	}
    		
    		// The enchantment bonus is 0.5 per level plus 0.5, so level 3 adds 2.
    		int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
    		if (spell > 0) {
    			bala55645.setDamage(bala55645.getDamage() + spell*0.5f + 0.5F);
    		}
    		
    		spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
    		if (spell > 0) {
    			bala55645.setKnockbackStrength(spell);
    		}
    		
    		// Both enchantments set knockback; when both are present, this second level is the one
    		// that stays.
    		spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
    		if (spell > 0) {
    			bala55645.setKnockbackStrength(spell);
    		}
    		
    		// Only ammo type 2 can set the bullet on fire, and only with either of these two
    		// enchantments on the gun.
    		if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
    			bala55645.setIsOnFire(true);
    		}
    		
    		if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
    			bala55645.setIsOnFire(true);
    		}
   		
    		

    		
    		// Type 0 means no ammo type recorded, so the empty-chamber sound plays and no entity
    		// spawns.
    		if(tipomunicion==0){
    			String soundDisparo01 = getSoundDisparo01();
				worldIn.func_72956_a (playerIn, soundDisparo01, 0.3f, 0.3f);
			}else{
				String soundDisparo00 = getSoundDisparo00();
				worldIn.func_72956_a (playerIn, soundDisparo00, 0.3f, 0.3f);
				worldIn.func_72838_d(bala55645);
			}

    		
		}
    }
    
    /**
     * Spawns one grenade on the server from a living entity, using the launcher's ltipomunicion.
     * The caller lowers lmunicion.
     */
    public static void ldisparo(ItemStack lanzagranadas, Entity entidad, World worldIn){
		if (!worldIn.field_72995_K & entidad instanceof EntityLivingBase){
			EntityLivingBase playerIn = (EntityLivingBase)entidad;
			granadaMercenariaExplosiva_entity granada40mm = new granadaMercenariaExplosiva_entity(worldIn, playerIn, 2f);
			
			EnchantmentHelper.func_77509_b(playerIn);
    		int spell1 = EnchantmentHelper.func_77517_e(playerIn);
	           // Same critical roll as in disparo; a critical grenade gets 1.5 times its base
	           // damage.
	           int R =  (int)((Math.random() * (20))+spell1) ;//numero aleatorio mas la suerte
    		
    		int tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");
    		
    		Item bala = TaldaTroItems.granadaMercenaria_Standar;
    		int cantDeEntidadesAfectadas = 1;
    		float damageM = 0;
    		float damageI = 0;
    		float damageE = 0;
    		float precision = 0;
    		boolean onFire = false;
    		tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");
    		
    		// Types 1 and 2 deal 14 to three targets, and type 2 also burns. Type 3 deals 20 plus
    		// damageE 20. An unknown type keeps 14 damage but has zero targets.
    		switch(tipomunicion){
    		case 1:{//Estandar
    			damageM = 14f;
    			damageE = 0f;
    			cantDeEntidadesAfectadas = 3;
        		break;
    			}
    		case 2:{//RedStone
    			damageM = 14f;
    			damageE = 0f;
    			cantDeEntidadesAfectadas = 3;
    			onFire = true;
        		break;
    			}
    		case 3:{//Obsidian
    			damageM = 20f;
    			damageE = 20f;
    			cantDeEntidadesAfectadas = 3;
        		break;
    			}
    		default:{
    			//tipo desconocido
    			damageM = 14f;
    			damageE = 0f;
    			cantDeEntidadesAfectadas = 0;
    			}
    		}

			granada40mm.setTipo(tipomunicion);
    		
    		//municion
			granada40mm.setPrecision(precision);
			granada40mm.setDamage(damageM);
			granada40mm.setDamageE(damageE);
			granada40mm.setDamageI(damageI);
			granada40mm.setCantDamage(cantDeEntidadesAfectadas);
			granada40mm.setArma(lanzagranadas);

    		granada40mm.setIsOnFire(onFire);
			
			if(R>19){
				granada40mm.setIsCritical(true);
				granada40mm.setDamage(granada40mm.getDamage()*1.5f);
	    	}
    		
    		// Two per level, added after the critical multiplier. A level 2 critical grenade of
    		// type 1 gets 14 * 1.5 + 4 = 25.
    		int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, lanzagranadas);
    		if (spell > 0) {
    			granada40mm.setDamage(granada40mm.getDamage() + spell*2f);
    		}
    		
    		// Knockback is the level plus one.
    		spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, lanzagranadas);
    		if (spell > 0) {
    			granada40mm.setKnockbackStrength(spell+1);
    		}
    		
    		// Unlike bullets, grenades of any type catch fire with this enchantment.
    		if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, lanzagranadas) > 0) {
    			granada40mm.setIsOnFire(true);
    		}
			
			String soundLDisparo00 = getSoundLDisparo00();
			worldIn.func_72956_a (playerIn, soundLDisparo00, 1.4f, 1.4f);
			worldIn.func_72838_d(granada40mm);
		}
    }
    
    /**
     * Runs every tick while the item is in use and spawns the shots. Rounds are not deducted here
     * but on release. Shooting needs ammo, the enable tag and an accion of at most 2.
     */
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
    	World worldIn = playerIn.func_130014_f_();
		// tick counts up from 0 as the 1000-tick use count runs down.
		int tick = 1000-count;
    	int ciclo = 8;
    	int municion = util.getInttag(pistola,"municion");
    	int tipodisparo = util.getInttag(pistola,"tipodisparo");
    	boolean enable = util.getBooleantag(pistola,"enable");
    	int accion = util.getInttag(pistola,"accion");
    	
    	// An accion above 2 disables firing, so no shot starts during a magazine insert, a
    	// launcher action or a wait.
    	if(accion>2){enable = false;}
       	
		if(municion>0 & enable){
        	switch(tipodisparo){
        	// Single shot: fires only at tick 0.
        	case 0:{
        		if (tick == 0){
        			disparo(pistola, playerIn, worldIn);
        		}
    			
    			break;
    			}
        	// Burst: shots on ticks 1, 3 and 5, each only while tick < municion*2, so at most
        	// three and never more than the rounds loaded.
        	case 1:{
        		if(tick<municion*2){
        		
	    			switch(tick){
	    			case 1:;
	    			case 3:;
	    			case 5:{
	    				disparo(pistola, playerIn, worldIn);
	    			break;
	    			}
	    			}
        		}
	    				
    			break;
    			}
        	// Automatic: one shot on every even tick from 2 to municion*2, so holding long enough
        	// fires exactly the rounds loaded.
        	case 2:{
    			if(tick!=0 & tick%2==0 & tick<municion*2+1){
        			if (tick%2==0){
    	    			disparo(pistola, playerIn, worldIn);
    	    		}
    			}
    			
    			break;
    			}
    		}
		}else{
			// With no ammo, enable off, or the gun busy, use stops, so holding the button does not
			// keep ticking.
			playerIn.func_71034_by();
		}
    	
    }
    
    /**
     * Runs when use ends, on the server only. It swaps this item for the real gun, charges the
     * rounds fired, handles the refill enchantment and the autoRefill setting, and raises the
     * replace request when the magazine is empty.
     */
    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft){
    	// Number of use ticks elapsed, matching onUsingTick.
    	int tick = 1000-timeLeft;
    	int ciclo = 8;
		if (!worldIn.field_72995_K){
			int municion = util.getInttag(pistola,"municion");
			int tipocargador = util.getInttag(pistola,"tipocargador");
			int tipodisparo = util.getInttag(pistola,"tipodisparo");
			boolean enable = util.getBooleantag(pistola,"enable");
			// Without enable, nothing happens, not even the swap below.
			if(enable==false){return;}
			
			if(esUnDummy() && (playerIn instanceof EntityPlayer)){
				NBTTagCompound p00Compound = pistola.func_77978_p();
				
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				// The new stack takes its metadata from the metadata tag, gets this stack's tag
				// compound and goes into the selected hotbar slot. The rest of this method still
				// writes to the old stack.
				ItemStack pistola01= new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
				pistola01.func_77982_d(p00Compound);
				int slot = playerIn.field_71071_by.field_70461_c;
				playerIn.field_71071_by.func_70299_a(slot, pistola01);
			}
			
			int accion = util.getInttag(pistola,"accion");
	    	// A busy gun (accion above 1) is charged no rounds.
	    	if(accion>1){enable = false;}
			
			if(enable & municion>0){
	        	switch(tipodisparo){
	        	// Single shot spends one round per release.
	        	case 0:{
	    			municion-=1;
	    			break;
	    			}
	        	// Burst spends tick/2 rounds, with at most 3. For example, release on tick 4
	        	// spends 2. Automatic spends (tick-1)/2 with no cap, floored at 0.
	        	case 1:{
	    			if(tick<6){
	    				municion -= tick/2;
	    			}else{
	    				municion -= 3;
	    			}
	    			break;
	    			}
	        	case 2:{
	    			municion -= (tick - 1)/2;
	    			break;
	    			}
	    		}
	    		// Never below zero. An automatic release at tick 1000 from func_77654_b computes
	    		// 499 and is clamped here.
	    		if(municion<0){municion=0;}
	    		util.setInttag(pistola, "municion", municion);
	    		util.setBooleantag(pistola,"enable",false);
			}
			
			// At one round or fewer, an enchantment refills the gun to municionmaxima; with no
			// magazine, that maximum is 0.
			if( municion<=1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0){
				//si tenemos infinity...
				int municionmaxima = util.getInttag(pistola,"municionmaxima");
	            municion = municionmaxima;
	            util.setInttag(pistola, "municion", municionmaxima);
			}
			
			// autoRefill follows an enchantment on the gun or the global Mercenary.getAutoreload
			// setting. It is switched on when either applies and off only when neither does. The
			// local value read first decides the branch, so only one direction can change per
			// release.
			if( municion<=1){
			//cuando se acabe la municion se entra aqui
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				if(autoRefill==false){
					if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)>0){
						//agrego el autoRefill si el arma tiene el encantamiento
						util.setBooleantag(pistola, "autoRefill", true);
					}
					if(Mercenary.getAutoreload()){
						util.setBooleantag(pistola, "autoRefill", true);
					}
				}
				if(autoRefill==true & !Mercenary.getAutoreload()){
					if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)<=0){
					//desactivo el autoRefill si el arma ya no tiene el encantamiento
					util.setBooleantag(pistola, "autoRefill", false);
					}
				}
			}
			
			// An empty magazine raises reemplazar, which the next server update handles through
			// ponerUnCargador with accion 4.
			if( municion<1){
				util.setBooleantag(pistola, "reemplazar", true);
			}
			
			// Set last, so the release leaves the gun ready for the next use; the earlier false
			// only matters within this call.
			util.setBooleantag(pistola,"enable",true);
			
		}
    }
    
    /**
     * Called when use runs the full 1000 ticks. It releases with zero time left, which is tick
     * 1000.
     */
    @Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn){
		if (!worldIn.field_72995_K){
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola,"enable",true);
		}
		
      return pistola;
    }
    
    /**
     * The 1000-tick use window; every tick formula in this class is 1000 minus the remaining
     * count.
     */
    @Override
    public int func_77626_a(ItemStack pistola){
    	
      return 1000;
    }
    
    /**
     * No use pose is shown on the player.
     */
    @Override
    public EnumAction func_77661_b(ItemStack pistola){
    	return EnumAction.NONE;
    }
    
    /**
     * Crafting a stack writes its tags at once.
     */
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
      intialize(pistola);
    }
    
    /**
     * Writes every NBT tag the other methods read and resets the stack to idle. Metadata 1 to 5, 6
     * to 10 and 11 to 15 choose magazine type 1, 2 or 3 with a capacity of 30, 60 or 99.
     */
    public static void intialize(ItemStack pistola) {
    	int mm = 0;
    	int tc = 0;
    	switch(pistola.func_77960_j()){
    	case 1:;case 2:;case 3:;case 4:;case 5:{mm = 30;tc = 1;break;}
    	case 6:;case 7:;case 8:;case 9:;case 10:{mm = 60;tc = 2;break;}
    	case 11:;case 12:;case 13:;case 14:;case 15:{mm = 99;tc = 3;break;}
    	default:{mm = 0;tc = 0;break;}
    	}
    	int m = 0;
    	int tm = 0;
    	// Within a group, the first entry is an empty magazine of ammo type 1, the next three are
    	// full with type 1, 2 or 3, and the last holds a random 0 to capacity-1 rounds of type 1
    	// or 2. Example: metadata 8 gives magazine type 2 with 60 of 60 rounds of ammo type 2.
    	// Metadata 0 or above 15 gives no magazine.
    	switch(pistola.func_77960_j()){
    	case 1:;case 6:;case 11:{m = 0;tm = 1;break;}
    	case 2:;case 7:;case 12:{m = mm;tm = 1;break;}
    	case 3:;case 8:;case 13:{m = mm;tm = 2;break;}
    	case 4:;case 9:;case 14:{m = mm;tm = 3;break;}
    	case 5:;case 10:;case 15:{m = (int)(Math.random()*mm);tm = (int)(Math.random()*2)+1;break;}
    	default:{m = 0;break;}
    	}
	            
    	util.setInttag(pistola, "municiondisponible", 0);
    	util.setInttag(pistola, "municion", m);
		util.setInttag(pistola, "municionmaxima", mm);
		util.setInttag(pistola, "tipomunicion", tm);
		util.setInttag(pistola, "tipomunicionmin", 1);
		util.setInttag(pistola, "tipomunicionmax", 3);
		util.setInttag(pistola, "tipocargador", tc);
		util.setInttag(pistola, "tipocargadormin", 0);
		util.setInttag(pistola, "tipocargadormax", 3);
		util.setInttag(pistola, "tipocargadorAntes", 0);
		// The fire mode starts at burst (1); modes 0 to 2 are single, burst and automatic.
		util.setInttag(pistola, "tipodisparo", 1);
    	util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 2);		
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		// The launcher holds one grenade and starts empty, with grenade type 1 selected.
		util.setInttag(pistola, "lmunicionmaxima", 1);
		util.setInttag(pistola, "ltipomunicion", 1);
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3);
		util.setInttag(pistola, "ltipocargador", tc);
		util.setInttag(pistola, "ltipocargadormin", 0);
		util.setInttag(pistola, "ltipocargadormax", 3);
		util.setInttag(pistola, "ltipocargadorcambio", 0);
		util.setInttag(pistola, "ltipodisparo", 0);
    	util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax", 0);
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        util.setInttag(pistola, "metadata", pistola.func_77960_j());
    	//acciones
    	util.setInttag(pistola, "accion", 0);
    	// Idle state: accion 0, enable true and every request flag false, so the first update
    	// accepts new requests.
    	util.setInttag(pistola, "limite", limite);
    	util.setInttag(pistola, "ciclos", limite);
        util.setBooleantag(pistola,"enable",true);
    	util.setBooleantag(pistola,"stapp",false);
    	util.setBooleantag(pistola,"extraer",false);
    	util.setBooleantag(pistola,"lextraer",false);
    	util.setBooleantag(pistola,"reemplazar",false);
    	// Marks the stack so the right-click and swing handlers do not run this again.
    	util.setBooleantag(pistola,"inicializado",true);
    	util.setBooleantag(pistola,"autoRefill",false);
    	util.setBooleantag(pistola,"cortando",false);
    	int[] array = {0,};
    	util.setIntArraytag(pistola,"resourcesArray", array);
    	// disparo hands this array to every bullet it spawns.
    	int[] i = {-2};
    	util.setIntArraytag(pistola, "ignorar", i);
    	// The release handler passes this value to armasDisparables.demeLaPistola when it swaps
    	// this item out.
    	util.setInttag(pistola,"tipoDePistola", 33);
	}
    
	@Override
	public int func_77619_b(){
        return 1;
    }
	
	/**
	 * Tooltip: rounds, magazine type, a hint and the ammo type, then a blank line and the launcher
	 * state. An ammo type outside 1 to 3 leaves an empty line.
	 */
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean){
        
		int municion00 = util.getInttag(pistola, "municion");
    	String municion = "municion"+"="+municion00;
    	String tipocargador = "";
    	String mostrar = "press asterix (*) to take out the clip";
    	String tipomunicion = "";
    	String nota = "Only for Magazines 55645 whith 5.56x45mm Munition";
    	String lmunicion = "";
        String lmostrar = "";

		int tipomunicion00 = util.getInttag(pistola, "tipomunicion");
        switch(tipomunicion00){
    	case 1:{tipomunicion = " Standar 5.56x45mm munition";break;}
    	case 2:{tipomunicion = "RedStone 5.56x45mm munition";break;}
    	case 3:{tipomunicion = "Obsidian 5.56x45mm munition";break;}
    	}
    	
		int tipocargador00 = util.getInttag(pistola, "tipocargador");
    	switch(tipocargador00){
    	case 0:{tipocargador = "there is no bullet Magazine in this gun";break;}
    	case 1:{tipocargador = "Standar Magazine";break;}
    	case 2:{tipocargador = "large Magazine";break;}
    	case 3:{tipocargador = "Long Magazine";break;}
    	}
    	
		list.add(municion);
		list.add(tipocargador);
		list.add(mostrar);
		list.add(tipomunicion);
	
		//lanzagranadas
		int lmunicion00 = util.getInttag(pistola, "lmunicion");
		// An empty launcher shows the hint for choosing a grenade type. A loaded one shows the
		// grenade type and the unload hint; a type outside 1 to 3 leaves that line empty.
		if(lmunicion00<1){

			lmunicion = "No Grenade load";
			lmostrar = "press Slash[/] or Minus[-] while Sneaking to change Grenade Type";
		}else{
			int ltipomunicion = util.getInttag(pistola, "ltipomunicion");
			switch(ltipomunicion){
			case 1:{lmunicion = "Standar 40mm Grenade Load";break;}
			case 2:{lmunicion = "RedStone Incendiary 40mm Grenade Load";break;}
			case 3:{lmunicion = "Obsidian AntiEnder 40mm Grenade Load";break;}
			}
			
			lmostrar = "press Asteris[*] while Sneaking to unLoad Grenade";
		}
		
		list.add(" ");
		list.add(lmunicion);
		list.add(lmostrar);
    }

}
