package taldatro.items.armasdefuego.pistolamf92;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala9mm_entity;
import taldatro.items.armasdefuego.cargadormf9x.cargadorFM9X;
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
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * Extends ItemBow to reuse its hold-and-release use cycle, overriding each stage with NBT-driven
 * behaviour; the static helpers (ponerUnCargador, cargarSuspencionDeRedstone, disparo, intialize
 * and the tables) work on any stack without an instance.
 */
public class pistolaFM92_Dummy extends ItemBow
{

	/**
	 * Registers under the bare name while the unlocalized name carries the "modmercenario_"
	 * prefix; the stack size is 1 and subtypes are enabled because intialize derives clip and load
	 * from the metadata.
	 */
	public pistolaFM92_Dummy() {
		String name = "pistolaFM92_Dummy";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
        this.func_77656_e(0);
	}

    //basename
    public static String base = "modmercenario:pistolamf92/pistolaFM92";
    
    public static String getBaseName() {
		return pistolaFM92_Dummy.base;
    }
    
    //sounds
    static String soundUnload				 = "modmercenario:pistola75NF_unload";
    static String soundReload				 = "modmercenario:pistola75NF_reload";
    static String soundLReload			 	 = "modmercenario:suspencionderedstoneActivada";
    static String soundLUnload				 = pistolaFM92_Dummy.soundLReload;
    static String soundDisparo00    		 = "modmercenario:pistolaFM92_disparo";
    static String soundDisparo01    		 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00			 = "modmercenario:sierra_encendida";
    static String soundLDisparo01			 = "modmercenario:sierra_cortando";

    //getters sounds
    public static String getSoundUnload() {
		return pistolaFM92_Dummy.soundUnload;
	}
	public static String getSoundReload() {
		return pistolaFM92_Dummy.soundReload;
	}
	public static String getSoundLReload() {
		return pistolaFM92_Dummy.soundLReload;
	}
	public static String getSoundLUnload() {
		return pistolaFM92_Dummy.soundLUnload;
	}
	public static String getSoundDisparo00() {
		return pistolaFM92_Dummy.soundDisparo00;
	}
	public static String getSoundDisparo01() {
		return pistolaFM92_Dummy.soundDisparo01;
	}
	public static String getSoundLDisparo00() {
		return pistolaFM92_Dummy.soundLDisparo00;
	}
	public static String getSoundLDisparo01() {
		return pistolaFM92_Dummy.soundLDisparo01;
	}

    /**
     * Order matters: index pc is read as ammunition type pc + 1 (standard, redstone, obsidian per
     * intialize's tag comments), both when bullet stacks are sorted into lists and when a
     * magazine's ammo type is inferred in ponerUnCargador.
     */
    public static Item[] getMunicionesAdmitidas() {
        Item[] municionesAdmitidas = {
        	TaldaTroItems.bala9mm_standar,
        	TaldaTroItems.bala9mm_redstone,
        	TaldaTroItems.bala9mm_obsidiana,
        };
		return municionesAdmitidas;
	}
    /**
     * Values a magazine's "tipocargador" tag must hold for ponerUnCargador to consider it; 0,
     * meaning no clip, is left out.
     */
    public static int[] getTiposDeCargadorAdmitidos() {
    	int[] tiposDeCargadorAdmitidos = {
			1, 2, 3,	//cargadores FM9X
		};
		return tiposDeCargadorAdmitidos;
	}
    /**
     * The argument is ignored, so every clip type maps to the single FM9X magazine item.
     */
    public static Item getCargadorAdmitido(int tipocargador) {
    	return TaldaTroItems.cargadorFM9X;
	}
    /**
     * Builds a magazine stack from the three values the gun stores, so a clip leaving the gun
     * keeps its type, ammo type and round count.
     */
    public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		return cargadorFM9X.crearCargador(tipocargador, tipomunicion, municion);
	}

    /**
     * One fixed unlocalized name for every metadata value, so all subtypes share it.
     */
    public String func_77667_c(ItemStack stack) {    	
        return "pistolaFM92";
    }
    
    /**
     * Checked by the release handler to decide whether the held slot is swapped for the real gun.
     */
    boolean esUnDummy() {
        return true;
    }

    /**
     * Adds nothing, so no variant of the dummy shows up in a creative tab.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems){
    }

    /**
     * Initializes stacks that never went through crafting, passes the click to
     * util.fantasmaRigthClick, then starts a use lasting func_77626_a's 1000 ticks; that use is
     * what drives onUsingTick, the release handler and getModel's tick.
     */
    @Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn){

        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado)pistolaFM92_Dummy.intialize(pistola);

        util.fantasmaRigthClick(playerIn, pistola);

		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * Left swing: initializes if needed and hands the stack to util.fantasmaLeftClick; the swing
     * only requests clip changes, the server update tick performs them.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
        shootingEntity.func_130014_f_();
    	
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado)pistolaFM92_Dummy.intialize(pistola);

		// Sneaking marks "extraer", so the next server update on the selected slot takes the clip
		// out, or puts one in when the gun has none.
		if(shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
		}

    	util.fantasmaLeftClick(shootingEntity, pistola);
        return false;

    }

    /**
     * Twelve removal frame codes: the clip type's block start (20 × tipo) plus 3 to 7, so getModel
     * steps A00 toward A04; types other than 1–3 fall back to block 0. Example: tipo 2 gives 43,
     * 43, 43, 44, 45, 45, 46, 47 and then 47 to the end.
     */
    static int[] getResourcesArraySacar (int tipo){
        int[] array = {3,3,3,4,5,5,6,7,7,7,7, 7};
        if (tipo ==1){int[] array1 = {23,23,23,24,25,25,26,27,27,27,27, 27};array = array1;}
        if (tipo ==2){int[] array2 = {43,43,43,44,45,45,46,47,47,47,47, 47};array = array2;}
        if (tipo ==3){int[] array3 = {63,63,63,64,65,65,66,67,67,67,67, 67};array = array3;}
        return array;
    	}
    
    /**
     * Insertion frames, the removal ones in reverse (27 down to 23 for type 1). The fallback for
     * tipo 0 or unknown types has only 10 entries running forward, so getTextura's clamping
     * matters for it.
     */
    static int[] getResourcesArrayMeter (int tipo){
        int[] array = {3,3,3,4,5,5,6,7,7,7};
        if (tipo ==1){int[] array4 = {27,27,27,26,25,25,24,23,23,23,23, 23};array = array4;}
        if (tipo ==2){int[] array5 = {47,47,47,46,45,45,44,43,43,43,43, 43};array = array5;}
        if (tipo ==3){int[] array6 = {67,67,67,66,65,65,64,63,63,63,63, 63};array = array6;}
        return array;
    	}
    
    /**
     * Twenty codes, four per step from 13 to 17 plus 20 × tipo, matching the LA00 to LA04 models
     * of that clip block in getModel.
     */
    static int[] getRedstoneArray (int tipo){
        int[] array = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
        
        if (tipo ==1){int[] array1 = {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};array = array1;}
        if (tipo ==2){int[] array2 = {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};array = array2;}
        if (tipo ==3){int[] array3 = {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};array = array3;}
        return array;
    	}
    
    /**
     * Maps an action and animation step to a model code. For accion 2, 3 and 4, steps 0–9 use the
     * removal frames of the previous clip type ("tipocargadorAntes") and steps 10 and up use the
     * insertion frames of the current type. Example: accion 3, old type 1, new type 2: step 4
     * gives Sacar(1)[4] = 25 and step 13 gives Meter(2)[3] = 46. accion 5 and 10 hold the idle
     * frame 20 × tipocargador; any other action returns 0.
     */
    static int getTextura (int accion, int tick, ItemStack pistola) {
    	int texturajson = 0;
    	int tipocargador = util.getInttag(pistola, "tipocargador");
    	int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
    	
        if ((accion == 2 | accion == 3| accion == 4)) {
            if (tick < 10) {
                int[] resources = getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = resources.length;
                if (tick < resourcesSize){
                	texturajson = resources[tick];
                }else {
                	texturajson = resources[resourcesSize-1];
                }
                return texturajson;
                
            }
            if (tick > 9){
                int[] resources = getResourcesArrayMeter(tipocargador);
                int resourcesSize = resources.length;
                // With ciclos 20 the step reaches 20, i.e. index 10; after a removal leaves
                // tipocargador 0, the 10-entry fallback clamps that to its last entry 7, the
                // "_SC_A00" model.
                if (tick-10 < resourcesSize){
                	texturajson = resources[tick-10];
                }else {
                	texturajson = resources[resourcesSize-1];
                }
                return texturajson;
            }
        }
        
        if (accion == 5) {
        	texturajson = 20*tipocargador;
        } 
        
        if (accion == 10) {
        	texturajson = 20*tipocargador;
        }
        
        return texturajson;
    	}
    
    /**
     * Server-side state machine for the gun. While accion is 0 it turns the "extraer" and
     * "reemplazar" flags into a magazine operation and an accion code (2 take out, 3 put in, 4
     * replace, 10 wait after a failure). Once "stapp" is true it finishes that action and clears
     * everything back to 0.
     */
    @Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
    	
        // Only the server runs it, and only for the selected slot, so requests made on an
        // unselected gun wait until it is held again.
        if (isSelected & !worldIn.field_72995_K) {
        	
        	boolean enable = util.getBooleantag(pistola, "enable");
            
        	int accion = util.getInttag(pistola, "accion");

        	int tipocargador = 0;    	
        	int tipodisparo = 0;
        	int municion = 0;
        	
            boolean stapp = util.getBooleantag(pistola, "stapp");
        	
            if (accion == 0) {
            	
            	tipocargador = util.getInttag(pistola, "tipocargador");
            	tipodisparo = util.getInttag(pistola, "tipodisparo");
            	municion = util.getInttag(pistola, "municion");    	
            	int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");

        		
            	boolean extraer = util.getBooleantag(pistola, "extraer");
            	
            	boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
            	
            	boolean perderTiempo = false;

            	// With no clip the request inserts one, and intercambiar is true so an empty
            	// magazine may also be taken; the local tipocargador stays 0 afterwards, so the
            	// removal branch below cannot also run in the same tick.
            	if (accion == 0 & extraer) {
            		if (tipocargador == 0) {
            			boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
         			int tca = util.getInttag(pistola, "tipocargador");         			
            			if (ponerUnCargador(playerIn, pistola, autoRefill, true,3)) {
            				accion = 3;
		                } else {
		                	perderTiempo = true;
		                }
            		}
            		
	            	// With a clip present it goes to the last free inventory slot; the unload
	            	// sound plays only when that move succeeded.
	            	if (tipocargador != 0) {
             			int tca = util.getInttag(pistola, "tipocargador"); 
	                	if (sacarElCargador(playerIn,pistola,2)) {
	                		accion = 2;
	                		if (tca > 0)worldIn.func_72956_a(playerIn, soundUnload, (float)0.8, (float)0.8);
	                	}else {
		                	perderTiempo = true;
		                }
	            	}
            	}

            	// Skipped when the extraer branch already set accion 2 or 3. With intercambiar
            	// false, a clip already in the gun is only swapped for a loaded magazine, unless
            	// autoRefill forces swapping.
            	if (accion == 0 & reemplazar) {
         			int tca = util.getInttag(pistola, "tipocargador"); 
         			boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
        			if (ponerUnCargador(playerIn, pistola, autoRefill, false,4)) {
        				if (tca > 0)worldIn.func_72956_a(playerIn, soundUnload, (float)0.8, (float)0.8);
        				accion = 4;
        			}else {
	                	perderTiempo = true;
	                }
            	}
            	
            	// A failed request must still run out: accion 10 with limite and ciclos 20 lets
            	// getModel count to limite and send "stapp", which clears the flags; otherwise
            	// accion would stay 0 with the flags set and the same request would be retried
            	// every tick.
            	if (accion == 0 & perderTiempo) {
            		accion = 10;
            		util.setInttag(pistola, "accion", accion);
            		tipocargador = util.getInttag(pistola, "tipocargador"); 
                    util.setInttag(pistola, "limite", 20);
                    util.setInttag(pistola, "ciclos", 20);
            	}
            }

            
            // Case 3 falls through into 4, so both insertion kinds play the reload sound when a
            // clip is now loaded; case 2 plays nothing because the unload sound already played
            // when the removal started.
            if(stapp) {
            	switch (accion) {
                case 2://sacar el cargador
                	break;
                case 3://cambio
                case 4://meter el cargador
                	tipocargador = util.getInttag(pistola, "tipocargador");
                	if (tipocargador > 0)worldIn.func_72956_a(playerIn, soundReload, (float)0.8, (float)0.8);   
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
     * Puts a magazine from the entity's inventory into the gun, working on the array from
     * util.leerInventarioFromNBT and writing it back only on success. A loaded FM9X magazine wins.
     * Failing that, with autoRefill, the first empty magazine is filled from bullet stacks. An
     * empty magazine goes in unfilled only if the gun has no clip, or if intercambiar is set with
     * autoRefill off. The gun's old clip, or null, takes the chosen slot; returns true only when a
     * magazine went in.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar,int accion) {
    	// With autoRefill on, the later !intercambiar check never clears cargadorVacio, so an
    	// empty magazine can be refilled and swapped in even while the gun holds a clip.
    	if (autoRefill) intercambiar=true;
    	
    	boolean funciono = false;
    	
        // Clip type in the gun before the swap, saved as "tipocargadorAntes" so getTextura plays
        // that type's removal frames.
        int tca = util.getInttag(pistola00, "tipocargador"); 
        if ((playerIn instanceof EntityLivingBase)) {
        	
            EntityLivingBase shootingEntity = ((EntityLivingBase) playerIn);
        	
        	//la idea
        	//crear un equivalente del iventario del jugador
        	//luego manipularlo y despues reemplazarlo con el lectivo del jugador
        	//este solo sera usado en el proceso, luego se reemplaza sobre el inventario real del jugador
        	
        	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
        	int ghostInventorySize = ghostInventory.length;
        	
        	//varibles para apuntar
        	
        	int cargadorVacio = -1;
        	// Slot indexes into the copy, -1 meaning none found: first empty magazine, first
        	// loaded magazine and first bullet stack of any accepted type.
        	int cargadorListo = -1;
        	int municionLista = -1;
        	
        	Item[] municionesAdmitidas = getMunicionesAdmitidas();
        	
        	int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			int tiposDeCargadorAdmitidosSize = tiposDeCargadorAdmitidos.length; //al ser esta una pistola solo necesitamos el cargador FM9X

        	Item cargador = getCargadorAdmitido(0);
        	        	
    		//listas para armar el stack de municion
        	ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
        	// Slot indexes of bullet stacks for ammunition types 1, 2 and 3, filled only when
        	// autoRefill is on.
        	ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
        	ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();

        	boolean breakTheLoop = false;
        	for (int i=0; i < ghostInventorySize; i++) {        
	            ItemStack ghostItemStack = ghostInventory[i];
	            Item ghostItem = null;
	            if ((ghostItemStack != null)) {
	                ghostItem = ghostItemStack.func_77973_b();
	            }
	
	            //cosas para apuntar
	            if ((ghostItem != null)){

	            	//detectar el cargador
	            	if (ghostItem == cargador) {
                        // Only magazines whose "tipocargador" is 1, 2 or 3 count; one holding
                        // rounds becomes the loaded candidate and ends the search, while the first
                        // one at 0 rounds is kept as the empty candidate.
                        for (int pc = 0; pc < tiposDeCargadorAdmitidosSize; pc++) {
                    		int tipocargador = util.getInttag(ghostItemStack, "tipocargador"); 
                            if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
                            	int municion = util.getInttag(ghostItemStack, "municion"); 
                                if (municion >0) { //agregar aqui el filtro de municion
                                	if (cargadorListo < 0) {
                                		cargadorListo = i;
                                		breakTheLoop = true;
	                                }
                                }else {
                                	//nos quedamos con el primer cargador vacio
                                	if (cargadorVacio < 0) {
                                		cargadorVacio = i;
                                	}                                   	
                                }	                                    	
                            }
                        }
	            	}
	            	
	            	
		            // Bullet slots are sorted by their index in getMunicionesAdmitidas, which
		            // fixes their ammunition type.
		            if (autoRefill) {
	            		// en el caso de que vayamos usar municion para rellenar
	            		
		            	// detectar municion
		            	for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
		            		Item mpc = municionesAdmitidas[pc];
		            		if (mpc != null ) {
		            			if (ghostItem == mpc) {
		            				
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
			            			}
			                        if (municionLista < 0) {
			                        	municionLista = i;
			                        }
			                    }  
		            		}
		            	}
		            }
	            }

	            // Setting i to the last index ends the loop after this slot once a loaded magazine
	            // is found; with autoRefill the scan goes on so every bullet stack is counted.
	            if (breakTheLoop & !autoRefill) i = ghostInventorySize-1;
	                
            }
                    	
        	// armar listas de municion              
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;
            
            // Total rounds per ammunition type over all listed stacks; stacks of 10 and 20
            // standard bullets give stackSize1 = 30.
            if (autoRefill) {
                for (int m = 0; m < municionListaT1.size(); m++) {
                	stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;
                }
                for (int m = 0; m < municionListaT2.size(); m++) {
                	stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;
                }
                for (int m = 0; m < municionListaT3.size(); m++) {
                	stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;
                }
            }

        	
        	ItemStack cargadordeReemplazo = null;

			// The gun's clip is rebuilt as a magazine stack to take the slot the new magazine
			// leaves; with no clip it stays null and that slot ends up empty.
			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if (tipocargador>0) {
				int tipomunicion = util.getInttag(pistola00, "tipomunicion"); 
				int municion = util.getInttag(pistola00, "municion"); 
				cargadorenelArma = crearCargador(tipocargador, tipomunicion,municion);
			}
			
			// Without swapping, an empty magazine never replaces a clip the gun already holds.
			if (!intercambiar & tipocargador > 0) {
				cargadorVacio = -1;
			}
			
			
    		//rellenar cargador vacio
    		if (cargadorListo < 0  &  autoRefill & cargadorVacio > -1) {
    			// Refilling needs at least one bullet stack; the empty magazine is then filled in
    			// place in the copy.
    			if (municionLista> -1) {
        			cargadordeReemplazo =	ghostInventory[cargadorVacio];
    	            //como el cargador necesita munición
        	        int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
        	        int cmunicion = util.getInttag(cargadordeReemplazo, "municion"); 
        	        int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima"); 
        	        // Rounds the magazine lacks: municionmaxima 16 with municion 0 gives 16.
        	        int municionNecesaria = cmunicionmaxima-cmunicion;
        	        
    	            int municionDisponible = 0;
    	            ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
    	            int tipomunicionAU = 0;

    	            // The magazine keeps its previous ammunition type when rounds of that type
    	            // exist, so loads of different types are not mixed.
    	            switch (ctipomunicion) {
        			case 1:
        				//la idea detectar si hay municion del mismo tipo
        				if (stackSize1 >0) {
        					tipomunicionAU=1;
        				}
        				break;
        			case 2:
        				//la idea detectar si hay municion del mismo tipo
        				if (stackSize2 >0) {
        					tipomunicionAU=2;
        				}
        				break;
        			case 3:
        				//la idea detectar si hay municion del mismo tipo
        				if (stackSize3 >0) {
        					tipomunicionAU=3;
        				}
        				break;
        			}

    	            // si no encontramos municion del mismo tipo usamos otra
    	            if (tipomunicionAU == 0) {
                        //detectar tipo de municion
            			ItemStack municionStack = ghostInventory[municionLista];
            			// Otherwise the type comes from the first bullet stack seen in the scan,
            			// as its index in getMunicionesAdmitidas plus 1.
            			if (municionStack != null) {
            				Item municionItem = municionStack.func_77973_b();
	            			for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
	                    		Item mpc = municionesAdmitidas[pc];
	                    		if (mpc != null ) {
	                    			if (mpc == municionItem) {
	                    				tipomunicionAU = pc + 1;
	                    			}
	                    		}
	                    	}
            			}
    	            }
            			
        			switch (tipomunicionAU) {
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
        			
        			//tomamos la municion de los stacks hasta llenar el cargador
        			
            	    ItemStack stackT = null;
        	        int stackTSize = 0;
        	        
        	        
                    int municionAUsarSize = municionAUsar.size();
                    
                    // Draws from stacks in slot order: with 16 needed and stacks of 10 and 20, the
                    // first gives all 10 (6 still needed) and the second gives 6; setting mu to
                    // the size ends the loop once nothing more is needed.
                    for (int mu = 0; mu < municionAUsarSize; mu++) {
    	        		stackT = ghostInventory[municionAUsar.get(mu)];
        	        	
    	        		stackTSize = stackT.field_77994_a;//esta es la cantidad que podemos usar
    	        		
        	        	if (stackTSize >= municionNecesaria) {
        	        		ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
        		            municionDisponible = municionDisponible + municionNecesaria;
        		            municionNecesaria = 0;
        	        	}else {
        	        		ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
        		            municionDisponible = municionDisponible + stackTSize;
        		            municionNecesaria = municionNecesaria - stackTSize;
        	        	}
        	        	
        	        	if (municionNecesaria < 1)mu = municionAUsarSize;
        	        }
                    
            		util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
    	            
            		// The sum is capped at municionmaxima; the refilled magazine then becomes the
            		// loaded candidate.
            		int municionAcargar = cmunicion + municionDisponible;
        			if ( municionAcargar > cmunicionmaxima) municionAcargar = cmunicionmaxima;
        			util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
            		
            		//lo metemos y lo ponemos
            		ghostInventory[cargadorVacio] = cargadordeReemplazo;
        			cargadorListo = cargadorVacio;
        			
	            } else {
	            	// With no bullets at all, an empty magazine is not swapped for a clip the gun
	            	// already holds.
	            	if (tipocargador > 0) {
	            		cargadorVacio = -1;
	            	}
	            }
    		}
        	
    		//proceso de reemplazo de cargador
    		if (cargadorListo > -1) {
    			
                // A loaded or refilled magazine wins over an empty one; its slot receives the
                // gun's old clip.
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;

	            
    		}else{
    			//cargador vacio
    			if (cargadorVacio > -1) {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    ghostInventory[cargadorVacio] = cargadorenelArma;
            		
    			}
    		}
    		
			// Copies the new magazine's type, ammo type and count into the gun, then sets the
			// animation state: accion as passed in, the old type in "tipocargadorAntes", and
			// limite and ciclos 20 for getModel's counter. Nothing is written back when no
			// magazine was chosen.
			if (cargadordeReemplazo != null) {			
		        int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador"); 
		        util.setInttag(pistola00, "tipocargador", rtipocargador); 
		        
		        int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion"); 
		        util.setInttag(pistola00, "tipomunicion", rtipomunicion); 

		        int rmunicion = util.getInttag(cargadordeReemplazo, "municion"); 
		        util.setInttag(pistola00, "municion", rmunicion); 

                util.setInttag(pistola00, "accion", accion);   
                util.setInttag(pistola00, "tipocargadorAntes", tca);

                int limite = 20;
            
                util.setInttag(pistola00, "limite", limite);
                util.setInttag(pistola00, "ciclos", limite);
                
                funciono = true;	        	

                util.escribirInventarioToNBT(shootingEntity, ghostInventory);;
			}
			
        }     	

    	return funciono;
    	}
    
    /**
     * Moves the gun's clip into the last empty slot of the inventory copy and marks the gun
     * clipless (tipocargador and municion 0, tipomunicion kept), then writes the copy back.
     * Returns false and changes nothing when the entity is not living or no slot in range is
     * empty.
     */
    private boolean sacarElCargador(Entity playerIn,ItemStack pistola00, int accion) {
    	boolean funciono = false;
    	
        int tca = util.getInttag(pistola00, "tipocargador"); 
        
        if ((playerIn instanceof EntityLivingBase)) {
        	
            EntityLivingBase shootingEntity = ((EntityLivingBase) playerIn);
        	ItemStack chestItem = shootingEntity.func_71124_b(3);//pecho
            int inventarioSize = 0;
                	
        	//la idea
        	//creamos un equivalente del iventario del jugador
        	
        	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
        	
        	int ghostInventorySize = ghostInventory.length;
            //si es un jugador quitamos los slot de armadura de la cuenta
            if (playerIn instanceof EntityPlayer) {
            	ghostInventorySize = ghostInventorySize - 4;
            }
            
        	// For an EntityPlayer the last four entries are left out, and when the chest item
        	// reports pockets through armasDisparables.tieneBolsillos the first six are skipped
        	// too; with a 40-entry copy that player searches slots 6 to 35.
        	int startFrom = 0;

            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
            	
                if (inventarioSize > 0) {
                	startFrom = 6;
                }   
            }

        	 
        	ItemStack cargadorenelArma = null;
        	ItemStack cargadordeReemplazo = null;
        	
        	int espacioVacioU = -1;
        	int espacioVacioP = -1;
        	
        	boolean breakTheLoop = false;
        	
        	// Records the first and the last empty slot; only the last one, espacioVacioU,
        	// receives the clip.
        	for (int i=startFrom; i < ghostInventorySize; i++) {	            
	            
	            ItemStack ghostItemStack = ghostInventory[i];
	            Item ghostItem = null;
	            if ((ghostItemStack == null)) {
		            if (espacioVacioP < 0) {//la primara vez lo hacemos
		            	espacioVacioP = i;
                    }
		    		espacioVacioU = i;
	            }
	            
	            if (breakTheLoop)i = ghostInventorySize-1;
	                
            }

        	//tratamos de meter el cargador en un espacio libre
        	if (espacioVacioU > -1) {
    			//sacar cargador en el arma
            	int tipocargador = util.getInttag(pistola00, "tipocargador");
    			int tipomunicion = util.getInttag(pistola00, "tipomunicion"); 
    			int municion = util.getInttag(pistola00, "municion"); 
    			cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
    			
        		//seter tipo cargador null y municion 0 = no hay cargador
    			util.setInttag(pistola00, "tipocargador", 0);
    			util.setInttag(pistola00, "municion", 0);
    			
                ghostInventory[espacioVacioU] = cargadorenelArma;
    			
                util.setInttag(pistola00, "accion", accion);   
                util.setInttag(pistola00, "tipocargadorAntes", tca);

                int limite = 20;
            
                util.setInttag(pistola00, "limite", limite);
                util.setInttag(pistola00, "ciclos", limite);

                funciono = true;

                util.escribirInventarioToNBT(shootingEntity, ghostInventory);;

        	}
			
        }
    	
    	return funciono;
    	}

    /**
     * Consumes the first TaldaTroItems.suspensionderedstoneActivada stack in the same range
     * sacarElCargador uses, replacing it with a one-item stack of Items.field_151069_bo, metadata
     * 0. The gun gets 5000 "lmunicion", accion 7 and a 20-step count. Returns false when none is
     * found.
     */
    public static boolean cargarSuspencionDeRedstone(Entity playerIn,ItemStack pistola00) {
    	boolean funciono = false;
    	
    	int accion = 7;
    	
        if ((playerIn instanceof EntityLivingBase)) {
        	
            EntityLivingBase shootingEntity = ((EntityLivingBase) playerIn);
        	ItemStack chestItem = shootingEntity.func_71124_b(3);//pecho
            int inventarioSize = 0;
                	
        	//la idea
        	//creamos un equivalente del iventario del jugador
            
        	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
        	
        	int ghostInventorySize = ghostInventory.length;
            //si es un jugador quitamos los slot de armadura de la cuenta
            if (playerIn instanceof EntityPlayer) {
            	ghostInventorySize = ghostInventorySize - 4;
            }
            
        	int startFrom = 0;

            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
            	
                if (inventarioSize > 0) {
                	startFrom = 6;
                }   
            }
            
        	int suspencioRedS = -1;
        	
        	boolean breakTheLoop = false;
        	
        	for (int i=startFrom; i < ghostInventorySize; i++) {	            
	            
	            ItemStack ghostItemStack = ghostInventory[i];
	            Item ghostItem = null;
	            if ((ghostItemStack != null)) {
	            	//si lo encontramos agregamos su index
	                ghostItem = ghostItemStack.func_77973_b();
	                if ((ghostItem == TaldaTroItems.suspensionderedstoneActivada)) {
	            		suspencioRedS = i;
	            		breakTheLoop = true;
	            	}
	            }

	            // Ends the scan at the first match.
	            if (breakTheLoop)i = ghostInventorySize-1;
                
            }
        	
    		ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
        	ItemStack cargadorenelArma = null;
			
			if (suspencioRedS > -1) {
					util.setInttag(pistola00, "lmunicion", 5000);
                 
                 util.setInttag(pistola00, "accion", accion);  
                 
                 int limite = 20;
                 
                 
                 util.setInttag(pistola00, "limite", limite);
                 util.setInttag(pistola00, "ciclos", limite);
                 
                 //la suspension se reemplaza por una botella vacia
                 ghostInventory[suspencioRedS] = botellaVacia;

                 funciono = true;
                 util.escribirInventarioToNBT(shootingEntity, ghostInventory);;
			}
        }
    	
    	return funciono;
    	}
    

    
    
    /**
     * Client-side model choice, computed from NBT and the use tick; a useRemaining below 1 gives a
     * tick of 1000 or more, which is reset to 0. Codes come in blocks of 20 per clip type (0 none,
     * 1–3 FM9X types): offset 0 idle, 1–2 firing, 3–7 frames A00 to A04, 11–12 and 13–17 the L
     * variants. A code with no case keeps the initial location.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

    	int texturajson = 0;

    	
    	//param de disparo
		boolean enable = true;
		
        int tipocargador = util.getInttag(pistola, "tipocargador"); //0=sin cargador, 1=cargador estandar, 2=cargador largo, 3=cargador rotatorio
        int tipodisparo = util.getInttag(pistola, "tipodisparo"); //0=disparo simple, 1=disparo de tres rafagas, 2=disparo completo (auto, semiauto);
        int municion = util.getInttag(pistola, "municion"); //cantidad de municion actual
        int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
        int tick = 1000-useRemaining;
        if (tick >999) tick = 0;
        int accion = util.getInttag(pistola, "accion"); 
    	
		//cada tipo de cargador tiene un bloque de 20 texturas
		texturajson = (tipocargador)*20;

		// esto es para disparar
		
		if ((accion < 1 & municion > 0)) {//evitar disparo mientras recargo
            // Firing frames show only with accion 0 and rounds left: mode 0 on ticks 1 and 2, mode
            // 1 on ticks 1, 3 and 5 while tick < municion × 2, mode 2 on every even nonzero tick
            // up to municion × 2. Example: clip type 2, mode 0, tick 1 gives 1 + 40 = 41,
            // "_CL_disparo".
            switch (tipodisparo) {
            case 0:
            	//disparo simple
            	switch (tick) {
				case 1:
					texturajson = 1;
            	break;
				case 2:
					texturajson = 1;
            	break;
				default:
					texturajson = 0;
	            	break;
	        	}
            	break;
            case 1:
            	if (tick < municion*2) {
	            	//bursthfire
				switch (tick) {
				case 1:
					texturajson = 1;
            	break;
				case 3:
					texturajson = 1;
            	break;
				case 5:
					texturajson = 1;
            	break;	
				default:
					texturajson = 0;
	            	break;
            	}
            	}else {
            		texturajson = 0;
            	}
            	break;
            case 2:
            	
            	if (tick <municion*2+1) {
        			if ((tick % 2 == 0) & tick != 0) {
            			texturajson = 1;

            		}else {
        				texturajson = 0;
            		}
            	}else {
            		texturajson = 0;
            	}
            	break;
            }
            
            //se le suma el bloque del tipo de cargador a las animaciones de disparo				
            texturajson = texturajson + (tipocargador)*20;

		}
		
		// For actions above 1 the frame comes from a client counter in NotificationMercenaria
		// instead of the use tick; a negative counter is reset to 0.
		if (accion>1) {
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
        	int conteo100 = NotificationMercenaria.getconteo100();
        	if (conteo100 < 0) {
            	NotificationMercenaria.setconteo100Zero();
        		conteo100 = 0;
        	}
            // For accion 5, holding the left mouse button keeps the step at 0; once it is up, the
            // accumulated count is fetched and zeroed, and when positive it is sent to the server
            // as "lmuni_" followed by that count.
            if (accion==5) {
                if (Mouse.isButtonDown(0)) {
                	conteo100 = 0;
                }else {
                	int uso = NotificationMercenaria.getlconteoAndSetToZero();
                	if (uso>0)Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
                }
            }
        	
            // Past limite + 1 the counter restarts from 0, so the animation repeats for as long as
            // the action lasts.
            if (conteo100 > limite+1) {
            	NotificationMercenaria.setconteo100Zero();
        		conteo100 = 0;
            }
           	
            // The step wraps into 0 to ciclos − 1, except that exactly ciclos stays ciclos so the
            // last step shows the final frame instead of frame 0; with ciclos 20, counter 20 gives
            // step 20 and counter 7 gives 7.
            int conteo101 = 0;
            conteo101 = (conteo100) % ciclos;
            
            if (conteo100 == ciclos) conteo101 = ciclos; 

        	//textura para colocar
        	texturajson = 0;
        	texturajson = getTextura(accion,conteo101,pistola);
        	// Reaching limite sends "stapp"; onUpdate ends the action when the stack's "stapp"
        	// flag is true.
        	if (conteo100 == limite) Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
        	
        }
        
        
		// Block 0 (no clip) differs from the others: 0–2, 8–10 and 18–19 all use "_SC", and 3–7
		// all use "_SC_A00".
		switch (texturajson) {
		case 0:
		case 1:
		case 2:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_SC", "inventory");
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_SC_A00", "inventory");
			break;
		case 8:
		case 9:
		case 10:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_SC", "inventory");
			break;
		case 11:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_SC_Ldisparo", "inventory");
			break;
		case 12:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_SC_Ldisparo01", "inventory");
			break;
		case 13:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_SC_LA00", "inventory");
			break;
		case 14:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_SC_LA01", "inventory");
			break;
		case 15:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_SC_LA02", "inventory");
			break;
		case 16:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_SC_LA03", "inventory");
			break;
		case 17:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_SC_LA04", "inventory");
			break;
		case 18:
		case 19:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_SC", "inventory");
			break;
		case 20:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC", "inventory");
			break;
		case 21:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_disparo", "inventory");
			break;
		case 22:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_disparo01", "inventory");
			break;
		case 23:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_A00", "inventory");
			break;
		case 24:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_A01", "inventory");
			break;
		case 25:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_A02", "inventory");
			break;
		case 26:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_A03", "inventory");
			break;
		case 27:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_A04", "inventory");
			break;

		case 31:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_Ldisparo", "inventory");
			break;
		case 32:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_Ldisparo01", "inventory");
			break;
		case 33:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_LA00", "inventory");
			break;
		case 34:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_LA01", "inventory");
			break;
		case 35:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_LA02", "inventory");
			break;
		case 36:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_LA03", "inventory");
			break;
		case 37:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CC_LA04", "inventory");
			break;
			
		case 40:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL", "inventory");
			break;
		case 41:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_disparo", "inventory");
			break;
		case 42:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_disparo01", "inventory");
			break;
		case 43:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_A00", "inventory");
			break;
		case 44:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_A01", "inventory");
			break;
		case 45:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_A02", "inventory");
			break;
		case 46:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_A03", "inventory");
			break;
		case 47:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_A04", "inventory");
			break;

		case 51:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_Ldisparo", "inventory");
			break;
		case 52:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_Ldisparo01", "inventory");
			break;
		case 53:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_LA00", "inventory");
			break;
		case 54:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_LA01", "inventory");
			break;
		case 55:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_LA02", "inventory");
			break;
		case 56:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_LA03", "inventory");
			break;
		case 57:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CL_LA04", "inventory");
			break;

		case 60:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG", "inventory");
			break;
		case 61:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_disparo", "inventory");
			break;
		case 62:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_disparo01", "inventory");
			break;
		case 63:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_A00", "inventory");
			break;
		case 64:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_A01", "inventory");
			break;
		case 65:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_A02", "inventory");
			break;
		case 66:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_A03", "inventory");
			break;
		case 67:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_A04", "inventory");
			break;
		case 71:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_Ldisparo", "inventory");
			break;
		case 72:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_Ldisparo01", "inventory");
			break;
		case 73:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_LA00", "inventory");
			break;
		case 74:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_LA01", "inventory");
			break;
		case 75:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_LA02", "inventory");
			break;
		case 76:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_LA03", "inventory");
			break;
		case 77:
			modelresourcelocation = new ModelResourceLocation(getBaseName() + "_CG_LA04", "inventory");
			break;
		}
		return modelresourcelocation;
    }

    
    /**
     * Server-only: builds one bala9mm_entity from the stack's ammo type, firing mode, "ignorar"
     * array and enchantments. Damage is 0.0025 per point: type 1 gives 2.55, type 2 gives 3.0 and
     * type 3 gives 3.5. Type 0 plays soundDisparo01 and spawns nothing; any other unlisted type
     * spawns a bullet with 0 damage and 0 affected entities.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {

        
    	if (!worldIn.field_72995_K) {

			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
	        // The random part is 0 to 19, so a critical (R > 19) needs func_77517_e to return at
	        // least 1; at 2 it happens on rolls 18 and 19, 2 in 20.
	        int R = ((int)(Math.random()*20)) + spell1;

	        int cantDeEntidadesAfectadas = 1;
	        float damageM = 0.0F;
	        float damageI = 0.0F;
    		
    		
    		float precision = 10F;
    		
    		int tipomunicion = util.getInttag(pistola, "tipomunicion"); 
    		int tipodisparo = util.getInttag(pistola, "tipodisparo");
    		
    		int[] ignorar=util.getIntArraytag(pistola, "ignorar");    		
    		
			// Spread passed to the bullet: 1, 2 or 3 for modes 0, 1 and 2, and the initial 10 for
			// any other mode.
			switch (tipodisparo) {
			case 0:
				precision = 1F;
				break;
			case 1:
				precision = 2F;
				break;
			case 2:
				precision = 3F;
				break;
			default:
				break;
			}   		

	        bala9mm_entity bala9 = new bala9mm_entity(worldIn, playerIn, 10F, precision);

	        switch (tipomunicion) {
	        case 1:
	            damageM = 1020 * 0.0025F;
	            damageI = 0 * 0.0025F;           
	            cantDeEntidadesAfectadas = 1;
	        	break;
	        case 2:
	            damageM = 1200 * 0.0025F;
	            damageI = 0 * 0.0025F;           
	            cantDeEntidadesAfectadas = 1;
	        	break;
	        case 3:
	            damageM = 1400 * 0.0025F;
	            damageI = 0 * 0.0025F;           
	            cantDeEntidadesAfectadas = 1;
	        	break;
	        default:
	            damageM = 0 * 0.005F;
	            damageI = 0 * 0.0025F;           
	            cantDeEntidadesAfectadas = 0;
	        	break;
	        }

	        bala9.setPrecision(precision);
	        bala9.setDamage(damageM);
	        bala9.setDamageI(damageI);
	        bala9.setCantDamage(cantDeEntidadesAfectadas);
			bala9.setIgnorar(ignorar);
	        
	        
	        // Doubling comes before the enchantment bonus: a type 2 critical with level 2 of the
	        // field_77345_t enchantment gives 3.0 × 2 + 2 × 0.5 + 0.5 = 7.5.
	        if(R > 19){
	        	bala9.setIsCritical(true);
	        	bala9.setDamage(bala9.getDamage()*2.0F);
	        }
	
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if(spell > 0)
			{
				bala9.setDamage(bala9.getDamage() + spell * 0.5F + 0.5F);
			}
			 
			// Both knockback lookups use the same setter, so a positive level from field_180313_o
			// overrides the one from field_77344_u.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if(spell > 0)
			{
				bala9.setKnockbackStrength(spell);
			}
			
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
	        if (spell > 0)
	        {
	            bala9.setKnockbackStrength(spell);
	        }
	
	
	        // Either enchantment sets the bullet on fire, but only for ammo type 2.
	        if ((tipomunicion == 2) & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)
	        {
	            bala9.setIsOnFire(true);
	        }
	
	        if ((tipomunicion == 2) & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)
	        {
	            bala9.setIsOnFire(true);
	        }

			if (tipomunicion == 0) {
	        	worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);
			} else {
	        	worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);

		        worldIn.func_72838_d(bala9);
			}
            			        
    	}
    }

    
	/**
	 * Melee hit on the first entity from util.getAquienLeEstoyApuntando, when both it and the
	 * shooter are living. It zeroes the target's field_70172_ad and its X and Z motion, attacks it
	 * with a mob damage source for 0.25, then sets its health a further 0.25 lower directly.
	 * Returns whether a target was hit.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
        boolean cortando = false;

        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3); //(worldIn, shootingEntity, creativa, num);
        
		EntityLivingBase target = null;
    	// la idea es que me devuelva un array con las posibles entidadesa las que estoy apuntando.
        // solo se usa la primera
        if(entidades.size() > 0 && entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase)
        {
        	cortando = true;
            target = (EntityLivingBase)entidades.get(0);	 
            
            target.field_70172_ad = 0;
	        target.field_70159_w = 0.0D;
	        target.field_70179_y = 0.0D;
            DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
            //agregamos un dañi std al arma
            float damageM = 0.25F;
            float damageI = 0.25F;

            target.func_70097_a(damagesourceX, damageM);
            target.func_70606_j(((target.func_110143_aJ()) - (damageI)));

        }

        return cortando;
    	}

    /**
     * Fires while the button is held, with tick counting up from the start of the use (1000 −
     * count); accion above 2 blocks firing. Mode 1 with 2 rounds fires only on ticks 1 and 3,
     * since tick must stay below 4; mode 2 with 3 rounds fires on ticks 2, 4 and 6. Without rounds
     * or with firing disabled, func_71034_by is called on the player. Rounds are deducted only by
     * the release handler.
     */
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {

        World worldIn = playerIn.func_130014_f_();

    	int tick = 1000-count;
    	
		int ciclo = 8;
		
        int municion = util.getInttag(pistola, "municion"); //cantidad de municion actual    	
        int tipodisparo = util.getInttag(pistola, "tipodisparo"); //0=disparo simple, 1=tres rafagas, 2=disparo completo    	
        boolean enable = util.getBooleantag(pistola, "enable"); //puede disparar          	
        int accion = util.getInttag(pistola, "accion");
        if (accion > 2) enable = false;
        
        if (municion > 0 & enable) {
            switch (tipodisparo) {
            case 0:
            	//disparo simple
            	switch (tick) {
				case 0:
                	disparo(pistola, playerIn, worldIn);//disparar 1 vez
            	break;
        	}
            	break;
            case 1:
            	if (tick < municion*2) {
            	//bursthfire
				switch (tick) {
				case 1:
                	disparo(pistola, playerIn, worldIn);
            	break;
				case 3:
                	disparo(pistola, playerIn, worldIn);
            	break;
				case 5:
                	disparo(pistola, playerIn, worldIn);
            	break;
	        	}
            	}
            	break;
            case 2:
            	if ((tick % 2 == 0) & tick != 0 & tick < municion*2+1) {
            	if (tick % 2 == 0) disparo(pistola, playerIn, worldIn);//disparar toda las veces que pueda
            }
            	break;
            }
		}else {
			//no hay municion
			playerIn.func_71034_by();
		}
		
    }

    /**
     * called when the player releases the use item button. Args: itemstack, world, entityplayer, itemInUseCount
     */
    
    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
    	// Settles ammunition on the server when the button is released, using tick = ticks held;
    	// returns at once when "enable" is false. An empty gun sets "reemplazar", which onUpdate
    	// turns into a clip swap on the selected slot.
    	int tick = 1000-timeLeft;
		int ciclo = 8;

    	if (!worldIn.field_72995_K) {
        	int municion = util.getInttag(pistola, "municion"); //cantidad de municion actual    	
        	int tipocargador = util.getInttag(pistola, "tipocargador");    	
            int tipodisparo = util.getInttag(pistola, "tipodisparo");    	
            boolean enable = util.getBooleantag(pistola, "enable"); //puede disparar              
            if (!enable) return;
            
            // The dummy never fires from here. On release, a player's held slot is given the gun
            // from armasDisparables.demeLaPistola for "tipoDePistola", with the same "metadata"
            // and NBT, before the rounds are deducted from that NBT.
            if(esUnDummy() & playerIn instanceof EntityPlayer) {
                //se reemplaza el dummy por la pistola real con el mismo nbt
                NBTTagCompound p00Compound =  pistola.func_77978_p();
                
                int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                int metadata = util.getInttag(pistola, "metadata");
                
        		ItemStack pistola01 = new ItemStack (armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
            	pistola01.func_77982_d(p00Compound);
                
				int slot = playerIn.field_71071_by.field_70461_c;
                
            	playerIn.field_71071_by.func_70299_a(slot, pistola01);
            } 
            
            
        	int accion = util.getInttag(pistola, "accion");
            // A release during any action above 1 deducts nothing.
            if (accion > 1) enable = false;
            
            // Mode 0 uses one round. Mode 1 uses tick / 2 below tick 6 and 3 from then on (held 3
            // ticks gives 1, held 5 gives 2). Mode 2 uses tick / 2 (held 9 gives 4). The result is
            // floored at 0.
            if (enable & municion > 0) {//puede disparar y hay municion            	
	            switch (tipodisparo) {
	            case 0:
	            	municion--;
	            	break;
	            case 1:
	            	if (tick < 6) {
	                	municion =  municion - (tick / 2);
	            	} else {
	            		municion =  municion - 3;
	            	}
	            	break;
	            case 2:
	                municion =  municion - (tick / 2);
	            	break;
	            }
	            
	            if (municion < 0) municion = 0;
	            util.setInttag(pistola, "municion", municion);
	            util.setBooleantag(pistola, "enable", false); //puede disparar
    		}

        	// With the field_77342_w enchantment, a count of 0 or 1 refills the stored rounds to
        	// "municionmaxima", which also keeps the empty-clip request from being raised.
        	if (municion <=1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)
            {
            	int municionmaxima = util.getInttag(pistola, "municionmaxima");
            	municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);
            }
            
            //sin municion se pide el cambio de cargador
            if (municion <1) util.setBooleantag(pistola, "reemplazar", true);
            
        	// Firing is re-enabled after every release that got this far, including one that
        	// swapped in the real gun.
        	util.setBooleantag(pistola, "enable", true); //puede disparar
    	}
    }
    

    /**
     * Called when the use runs its full length: delegates to the release handler with timeLeft 0,
     * so tick is 1000 and mode 2 deducts up to 500 rounds (floored at 0), then re-enables firing.
     */
    @Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        if (!worldIn.field_72995_K) {
        	this.func_77615_a(pistola, worldIn, playerIn, 0);
        	util.setBooleantag(pistola, "enable", true); //puede disparar
        }
    	return pistola;
    }

    /**
     * How long it takes to use or consume an item
     */
    
    @Override
    public int func_77626_a(ItemStack stack)
    {
        // Every tick calculation in this class is 1000 minus the remaining count, so changing this
        // length shifts them all.
        return 1000;
    }    

    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    
    @Override
    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.NONE;
    }
    
    /**
     * Called when the item is crafted.
     */
    
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        // Crafting initializes the stack; stacks obtained any other way are initialized on first
        // right-click or swing through the "inicializado" flag.
        pistolaFM92_Dummy.intialize(pistola);
    }
    
    /**
     * Writes the full default tag set from metadata. Metadata 1–5, 6–10 and 11–15 pick clip type
     * 1, 2 or 3, with capacity 16, 32 or 64. Within each group of five, the positions give an
     * empty type-1 load, then full type 1, full type 2, full type 3, and finally a random load.
     * Example: metadata 8 gives capacity 32, clip type 2 and 32 rounds of type 2. Other metadata
     * gives no clip, capacity 0 and ammo type 0.
     */
    public static void intialize(ItemStack pistola)   {
        int mm = 0;
        int tc = 0; //0=sin cargador, 1=cargador estandar, 2=cargador largo, 3=cargador rotatorio
        switch (pistola.func_77960_j()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                mm = 16;//maximo de municion con la referencia
                tc = 1;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
               mm = 32;
               tc = 2;
               break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                mm = 64;
                tc = 3;
                break;
            default:
                mm = 0;
                tc = 0;
                break;
        }


        int m = 0;   //municion actual
        int tm = 0; //standar, redstone, obsidian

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
                tm =1;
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
                m = mm;
                tm = 3;
                 break;
            case 5:
            case 10:
            case 15:
                // Random load: 0 to mm − 1 rounds, and ammo type 1 or 2, since Math.random() × 2 +
                // 1 truncates to one of those.
                m = (int)(Math.random() * mm);
                tm = (int)(Math.random() * 2 +1);
                break;
            default:
                m = 0;
                break;
        }

        util.setInttag(pistola,"municiondisponible", 0);
        util.setInttag(pistola, "municion", m);
        util.setInttag(pistola,"municionmaxima", mm);
        
        util.setInttag(pistola,"tipomunicion", tm); //standar, redstone, obsidian
        util.setInttag(pistola,"tipomunicionmin", 1);
        util.setInttag(pistola,"tipomunicionmax", 3);
        
        util.setInttag(pistola,"tipocargador", tc);// el tipo de cargador por defecto
        util.setInttag(pistola,"tipocargadormin", 0);
        util.setInttag(pistola,"tipocargadormax", 3);
        util.setInttag(pistola,"tipocargadorAntes", 0);
        
        util.setInttag(pistola,"tipodisparo",  0);// el tipo de disparo por defecto
        //0 = una rafaga por pulsación | simple
        //1 = tres rafagas
        //2 = disparo completo

        util.setInttag(pistola,"tipodisparomin",  0);
        util.setInttag(pistola,"tipodisparomax",  0);

        util.setInttag(pistola,"lmuniciondisponible", 0);
        util.setInttag(pistola, "lmunicion", 0);
        util.setInttag(pistola,"lmunicionmaxima", mm);
        
        util.setInttag(pistola,"ltipomunicion", tm); //standar, redstone, obsidian 
        util.setInttag(pistola,"ltipomunicionmin", 1);
        util.setInttag(pistola,"ltipomunicionmax", 3);
        
        util.setInttag(pistola,"ltipocargador", tc);// el tipo de cargador por defecto
        util.setInttag(pistola,"ltipocargadormin", 0);
        util.setInttag(pistola,"ltipocargadormax", 3);
        util.setInttag(pistola,"ltipocargadorcambio", 0);
        
        // The "l" tags mirror the main ones with their own values: capacity mm, ammo type tm, mode
        // 2 with range 0 to 2; cargarSuspencionDeRedstone later sets "lmunicion" to 5000.
        util.setInttag(pistola,"ltipodisparo",  2);// el tipo de disparo por defecto
        //0 = una rafaga por pulsación | simple
        //1 = tres rafagas
        //2 = disparo completo

        util.setInttag(pistola,"ltipodisparomin",  0);
        util.setInttag(pistola,"ltipodisparomax",  2);

        util.setInttag(pistola,"numerodeserie", util.getSerialAlHazar());

        // Kept so the release handler can build the real gun with the same metadata.
        util.setInttag(pistola,"metadata", pistola.func_77960_j());

        util.setInttag(pistola,"accion", 0);
        
        // limite is the counter value at which getModel sends "stapp"; ciclos is the modulus for
        // the animation step.
        int limite = 20;//limite es donde se detiene el ciclo
        util.setInttag(pistola, "limite", limite);
        util.setInttag(pistola, "ciclos", limite);

        util.setBooleantag(pistola, "enable", true); //puede disparar
        util.setBooleantag(pistola, "stapp", false); //detiene la accion

        util.setBooleantag(pistola, "extraer", false);//saca el cargador actual
        util.setBooleantag(pistola, "reemplazar", false);//reemplaza o intercambia por usa nuevo cargador usando el existente

        // Right-click and swing check this flag so they do not re-run intialize, which would
        // overwrite the rounds, clip and serial number.
        util.setBooleantag(pistola, "inicializado", true);//saber si esta inicializado

        util.setBooleantag(pistola, "autoRefill", false);//rellenar cargadores vacios con la municion del inventario

        //false por defecto
        util.setBooleantag(pistola, "cortando", false);
        int[] array = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);

        //ignorar
        int[] i = {-2};
        // Read by disparo and passed to each bullet through setIgnorar.
        util.setIntArraytag(pistola, "ignorar", i);

        // Chooses which gun armasDisparables.demeLaPistola returns when the dummy is swapped on
        // release.
        util.setInttag(pistola, "tipoDePistola", 7);
    }

   	@Override
	public int func_77619_b() {
		return 1;
	}

    /**
     * Tooltip lines in order: round count, clip type, the take-out hint, ammo type, and the size
     * of the NBT "Inventory" list of compound entries (type 10). Without NBT the last line is just
     * "0", and unknown clip or ammo types leave their line empty.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced) {
    	
    	//municion 
    	int municion = util.getInttag(pistola, "municion");
    	String lore = ("municion=" + municion); //cantidad de municion actual
    	String lore0 = ""; //tipo de cargador
    	String lore1 = ("press asterix (*) to take out the clip");
    	String lore2 = ""; //tipo de municion
    	String lore3 = "Only for Magazines FM9X whith 9mm parabellum munition";
    	String lore4 = "0"; //subitems
    	
    	
    	int tipomunicion = util.getInttag(pistola, "tipomunicion");
    	
    	switch (tipomunicion) {
        case 1:
        	lore2 = " Standar 9mm parabellum munition";
        	break;
        case 2:
        	lore2 = "RedStone 9mm parabellum munition";
        	break;
        case 3:
        	lore2 = "Obsidian 9mm parabellum munition";
        	break;
    	}
    	
    	switch (util.getInttag(pistola, "tipocargador")) {//0=no hay cargador por lo que no dispara
			case 0:
	    		lore0 = ("there is no bullet Clip in this gun");
	    		break;
			case 1:
	    		lore0 = ("Standar Clip");
	    		break;
			case 2:
	    		lore0 = ("large Clip");
	    		break;
			case 3:
	    		lore0 = ("rotatory Clip");
	    		break;
    	}
       	
        NBTTagCompound tagCompund = pistola.func_77978_p();
        if (tagCompund != null)
        {
            NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);
            lore4 = ("subItems=" + nbttaglist.func_74745_c());
        }

    	list.add(lore);
    	list.add(lore0);
    	list.add(lore1);
    	list.add(lore2);
    	list.add(lore4);
    }
}
