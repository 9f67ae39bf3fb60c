/*
 * A rifle item built on ItemBow that keeps all per-gun state in the stack's NBT tags, which
 * intialize seeds from the metadata. Holding use runs a 1000-tick countdown: onUsingTick calls
 * disparo on ticks chosen by tipodisparo, and func_77615_a deducts rounds afterwards. Magazine
 * work is a server-side state machine on the "accion" tag. onEntitySwing and func_77615_a raise
 * the "extraer" and "reemplazar" flags, and func_77663_a turns them into sacarElCargador or
 * ponerUnCargador calls, which move magazines between the gun's tags and the NBT-backed ghost
 * inventory. The client's getModel animates the step and sends "stapp" when it ends, after which
 * func_77663_a resets accion to 0.
 */
package taldatro.items.armasdefuego.fusil47akb;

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
 * The statics of this class hold only resource names, so every value that varies per gun is read
 * from and written to the stack's tags through util; two stacks of this item never share ammo or
 * magazine state.
 */
public class fusil47AKB_Dummy extends ItemBow {

	/**
	 * Constructing the item also registers it with GameRegistry under "fusil47AKB_Dummy", sets the
	 * unlocalized name "modmercenario_fusil47AKB_Dummy" and places it in the
	 * Mercenary.herramientas tab.
	 */
	public fusil47AKB_Dummy() {
	 String name = "fusil47AKB_Dummy";
	 func_77655_b("modmercenario_" + name);
	 GameRegistry.registerItem(this, name);
	 func_77637_a(Mercenary.herramientas); 
	 func_77627_a(true);
	 field_77777_bU = 1; 
	 func_77656_e(0);
		
	}
	

	/**
	 * Prefix for every model path chosen in getModel, where suffixes such as "_SC", "_CC_A00" or
	 * "_CG_LA04" are appended to it.
	 */
	public static String base = "modmercenario:fusil47akb/fusil47akb";
	
	/**
	 * Played by func_77663_a when a magazine is taken out, or when one is swapped while the gun
	 * already held one.
	 */
	static String soundUnload = "modmercenario:fusilM4A1_unload";

	/**
	 * Played when the "stapp" step finishes an accion 3 or 4 and the gun now holds a magazine.
	 */
	static String soundReload = "modmercenario:fusilM4A1_reload";
    
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";

	/**
	 * The value of soundLReload is copied when the class is initialised, so assigning soundLReload
	 * later does not change this field.
	 */
	static String soundLUnload = soundLReload;

	/**
	 * disparo plays this when the loaded ammo type is non-zero, in the same branch that spawns the
	 * bullet entity.
	 */
	static String soundDisparo00 = "modmercenario:fusilSCAR-H_disparo";

	/**
	 * disparo plays this instead when tipomunicion is 0, and in that case no bullet is spawned.
	 */
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";

	static String soundLDisparo00 = "modmercenario:sierra_encendida";
    
	static String soundLDisparo01 = "modmercenario:sierra_cortando";




	/**
	 * These static getters let other code read this weapon's resource names without an instance or
	 * a stack.
	 */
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
	 * The array order is significant: ponerUnCargador treats index 0, 1 and 2 as ammo types 1, 2
	 * and 3, both when it sorts ammo stacks into its three lists and when it derives a type as
	 * index + 1. A new array is built on every call.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas = {TaldaTroItems.bala76239mm_Standar, TaldaTroItems.bala76239mm_Redstone, TaldaTroItems.bala76239mm_Obsidiana};

		return municionesAdmitidas;
	}

	/**
	 * ponerUnCargador only considers a magazine whose "tipocargador" tag equals one of these
	 * values, so magazines of type 3 are never picked up by that method.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos = {1, 2};

		return tiposDeCargadorAdmitidos;
	}
	
	/**
	 * The tc argument is ignored, and the same magazine item is returned for every type.
	 */
	public static Item getCargadorAdmitido(int tc){
		
		return TaldaTroItems.cargador76239;
	}

	
	

	
	/**
	 * Rebuilds a magazine stack from the gun's current tags, so that unloading or swapping can put
	 * the gun's magazine back into the inventory.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
		

		return cargador76239.crearCargador(tipocargador, tipomunicion, municion);
	}

    /**
     * Returns the same name for every stack, whatever its metadata or tags.
     */
    public String func_77667_c(ItemStack stack)
    {
        return "fusil47AKB";
    }

	/**
	 * func_77615_a checks this before replacing the held stack with the weapon returned by
	 * armasDisparables.demeLaPistola.
	 */
	boolean esUnDummy(){
		
		return true;
	}
    


	/**
	 * Left empty, so this item adds no entries to subItems.
	 */
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {

    }


    /**
     * Initialises the tags on first use, then starts a use whose length comes from func_77626_a
     * (1000). onUsingTick, func_77615_a and getModel all compute their tick as 1000 minus the
     * remaining count.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn){

    	boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){
			intialize(pistola);		
		}
		
    	util.fantasmaRigthClick(playerIn, pistola);
    
	    playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * Initialises the tags if needed. When shootingEntity.func_70093_af() is true it raises
     * "extraer", which func_77663_a acts on during a later server tick, but only while accion is
     * 0. It always returns false.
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
		
		util.fantasmaLeftClick(shootingEntity, pistola);
		
		return false;
    }

	/**
	 * Deals a base 5 damage, then a second 5 when R equals 19. R is (int)(Math.random() * 20), so
	 * it ranges from 0 to 19 and the extra hit has a 1 in 20 chance. It also calls
	 * target.func_70015_d(4) when the stack has any level of Enchantment.field_77334_n.
	 */
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
		
		
		int R = (int) (Math.random() * 20);

		DamageSource damagesourceX = DamageSource.func_76358_a(attacker);


		target.func_70097_a(damagesourceX, 5);
    
	    if (R > 18) {
	    
	         target.func_70097_a(damagesourceX, 5);		    
	    	}

		if(EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, stack) > 0)
			target.func_70015_d(4);
		
		return true;
    }
    
    
    
    /**
     * Frame indices for the magazine-out half of an animation, keyed by the magazine type that was
     * in the gun before the swap. For type 1 the values 23 to 27 select "_CC_A00" to "_CC_A04" in
     * getModel, for type 2 the values 43 to 47 select the "_CL" models and for type 3 the values
     * 63 to 67 select the "_CG" models. The default row of 3 to 7 selects "_SC_A00".
     */
    static int[] getResourcesArraySacar(int tipo){
    	
		int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7};
		
		switch (tipo){
		
		case 1:
			int[] array1 = {23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27};
			array = array1;
			break;
		case 2:
			int[] array2 = {43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47};
			array = array2;
			break;
		case 3:
			int[] array3 = {63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67};
			array = array3;
			break;
		    default:
		    	
		    	break;
		
		}
		return array;
    	
    }
    
    
    /**
     * Frame indices for the magazine-in half, keyed by the new magazine type and running from A04
     * back to A00. getTextura clamps any tick past the end of a row to its last entry, so a row's
     * length only changes how long its final frame is shown.
     */
    static int[] getResourcesArrayMeter(int tipo){
    	
		int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7};
		
		switch (tipo){
		case 1:
			int[] array4 = {27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23};
			array = array4;
				
			break;
		case 2:
			int[] array5 = {47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43};
			array = array5;
			break;
		case 3:
			int[] array6 = {67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63};
			array = array6;
			break;
		    default:
		    	
		    	break;
		
		}
		return array;
    	
    }

    /**
     * Twenty entries, holding each of five values four times and offset by 20 per r. In getModel,
     * values 13 to 17 map to "_SC_LA00" through "_SC_LA04", and the rows for r 1 to 3 map to the
     * matching "_CC", "_CL" and "_CG" "LA" models.
     */
    static int[] getRedstoneArray(int r){
    	
		int[] array = {13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17};
		
		switch (r){
		
		case 1:
			int[] array1 = {33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37};
			array = array1;
			break;
		case 2:
			int[] array2 = {53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57};
			array = array2;
			break;
		case 3:
			int[] array3 = {73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77};
			array = array3;
			break;
		    default:
		    	
		    	break;
		
		}
		return array;
    	
    }
    
    

   /**
    * Chooses a frame for actions that run the step counter. For accion 2, 3 or 4, ticks 0 to 9
    * read the removal row for tipocargadorAntes and later ticks read the insertion row for
    * tipocargador at tick - 10. For example, with accion 4, previous type 1 and new type 2, tick 3
    * gives 24 ("_CC_A01") and tick 12 gives 47 ("_CL_A04").
    */
   static int getTextura(int accion, int tick, ItemStack pistola){
		
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");

		if(accion == 2 | accion == 3 | accion == 4){
			
			if(tick < 10){
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;

				if(tick < resourcesSize){
				
					return resources[tick];
				}
				else{
					return resources[resourcesSize - 1];		
				}
			}
			else if(tick > 9){
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;

				if(tick - 10 < resourcesSize){
				
					return resources[tick - 10];
				}
				else{
					return resources[resourcesSize - 1];		
				}
			}
		}
		
		// Accion 5 and accion 10 hold the plain loaded model for the current magazine: 20 for type
		// 1 ("_CC"), 40 for type 2 and 60 for type 3.
		if(accion == 5){
			return 20*tipocargador;
		}
		
		if(accion == 10){
			return 20*tipocargador;
		}

		return 0;

	}

    /**
     * Runs on the server only while the stack is selected. A new magazine action starts only when
     * accion is 0, with "extraer" checked before "reemplazar". Separately, a pending "stapp" ends
     * the current action and returns the gun to idle.
     */
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected){
    	
    	if(isSelected & !worldIn.field_72995_K){	
    		boolean enable = util.getBooleantag(pistola, "enable");
    		int accion = util.getInttag(pistola, "accion");
    		int tipocargador = 0;
    		int tipodisparo = 0;
    		int municion = 0;

    		// This flag is cleared below. The client's getModel sends the "stapp" message once its
    		// step counter reaches limite.
    		boolean stapp = util.getBooleantag(pistola, "stapp");
    		
    		if(accion == 0){
    			tipocargador = util.getInttag(pistola, "tipocargador");
    			tipodisparo = util.getInttag(pistola, "tipodisparo");
    			municion = util.getInttag(pistola, "municion");

    			int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");

    			boolean extraer = util.getBooleantag(pistola, "extraer");
    			boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
    			
    			
    			
    			boolean perderTiempo = false;
    			
    			if(accion == 0 & extraer){
    				

        			// With no magazine in the gun, "extraer" tries to insert one, passing
        			// intercambiar as true and accion 3.
        			if(tipocargador == 0){
        			
        				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
        				int tcta = util.getInttag(pistola, "tipocargador");

        				if(ponerUnCargador(playerIn, pistola, autoRefill, true, 3)){
        					accion = 3;
        				}
        				else{
        					perderTiempo = true;

        				}
        				
        				
        				
        			}
    				
        			// tipocargador still holds the value read before ponerUnCargador ran, so a
        			// magazine inserted in the branch above is not removed again in the same tick.
        			if(!(tipocargador == 0)){
        				int tca = util.getInttag(pistola, "tipocargador");
        				if(sacarElCargador(playerIn, pistola, 2)){
        					accion = 2;
        					if(tca > 0){
        						worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
        						}


        					} else {
        					perderTiempo = true;    					

        				}
    				
        			}
    			

    			}
    			
    			

        		// The accion == 0 test means a replacement is skipped whenever the "extraer"
        		// branch already started an action this tick. The swap is called with intercambiar
        		// false, so ponerUnCargador will not trade a loaded gun for an empty magazine.
        		if(accion == 0 & reemplazar){

    				int tca = util.getInttag(pistola, "tipocargador");
    				
    				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");

    				if(ponerUnCargador(playerIn, pistola, autoRefill, false, 4)){
	    					if(tca > 0){worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);}
	    					accion = 4;
	    					
	    				}
    				else{
    					perderTiempo = true;
    					}		
    				
        		}


    			// A failed request still plays a 20-step "busy" action (accion 10), which shows
    			// the plain loaded model. This path stores accion itself because, on success,
    			// ponerUnCargador and sacarElCargador write accion, limite and ciclos into the
    			// tags on their own.
    			if(accion == 0 & perderTiempo){
    					accion = 10;
    		    		util.setInttag(pistola, "accion", accion);
    		    		int tca = util.getInttag(pistola, "tipocargador");
    		    		
    		    		util.setInttag(pistola, "limite", 20);
    		            util.setInttag(pistola, "ciclos", 20);  
    					
    				}    			
    			
			

    		}
    		
    		if(stapp){
    			switch(accion){

    			// tca is read after the action has finished, so the reload sound plays only when
    			// the gun now holds a magazine. It does not play after a plain removal, which is
    			// accion 2.
    			case 3: case 4:
    				int tca = util.getInttag(pistola, "tipocargador");
    				if(tca > 0){worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);}

    				break;

    			
    			default:
    				break;
    			
    			
    			}
    		
    		
    		// reinicia el estado de la accion terminada
    		
    		util.setBooleantag(pistola, "stapp", false);
    		// Setting accion back to 0 and clearing both request flags is what lets the next
    		// request start on a later tick.
    		util.setInttag(pistola, "accion", 0);
    		util.setBooleantag(pistola, "extraer", false);
    		util.setBooleantag(pistola, "reemplazar", false);
    		
    		}
    		
    	}

    }

    
    
    
    
    
    
    /**
     * Scans the ghost inventory for an accepted magazine, keeping the first loaded one
     * (cargadorListo) and the first empty one (cargadorVacio). With autoRefill it also groups ammo
     * stacks by type and can fill the empty magazine from them. The chosen magazine's tags are
     * copied into the gun, and the gun's old magazine, rebuilt by crearCargador or null when there
     * was none, takes its slot. Returns true, and writes the inventory back, only when a magazine
     * was chosen.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion){
    	

    	
    	
    	// Refilling always implies an exchange, so autoRefill forces intercambiar to true.
    	if(autoRefill){intercambiar = true;}
    	
    	boolean funciono = false;
    	int tca = util.getInttag(pistola00, "tipocargador");
    	
		if(playerIn instanceof EntityLivingBase)
			{
						
				EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
				ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);

				int ghostInventorySize = ghostInventory.length;
				int cargadorVacio = -1;
				int cargadorListo = -1;
				int municionLista = -1;
				Item[] municionesAdmitidas = getMunicionesAdmitidas();
				
				int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();

				Item cargador = getCargadorAdmitido(0);
				
				
				
				
				

				ArrayList<Integer> municionListaT1 = new ArrayList();
				ArrayList<Integer> municionListaT2 = new ArrayList();
				ArrayList<Integer> municionListaT3 = new ArrayList();
				
				
				
				
				
				boolean breakTheLoop = false;
				
				for(int i = 0; i < ghostInventorySize; i++){
					
					ItemStack ghostItemStack = ghostInventory[i];
					
					

					
					Item ghostItem = null;
					
					

					if(ghostItemStack != null){
						
						ghostItem = ghostItemStack.func_77973_b();
					
						if(ghostItem == cargador){
							
							int tctam = tiposDeCargadorAdmitidos.length;
							
									// A magazine counts only when its "tipocargador" matches an
									// accepted type. A loaded one claims cargadorListo only if
									// that is still unset, so the first loaded magazine in slot
									// order wins.
									for(int pc = 0; pc < tctam; pc++){
										
										int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
										if(tipocargador == tiposDeCargadorAdmitidos[pc]){
									
											int municion = util.getInttag(ghostItemStack, "municion");
											if (municion > 0){
															if(cargadorListo < 0){
																cargadorListo = i;
																breakTheLoop = true;
															}
															}
											else{
												if(cargadorVacio < 0){
													
													cargadorVacio = i;
												}

											}
										}
									
									}

						}
						
						
						
						
						// Ammo stacks are sorted by their index in municionesAdmitidas into the
						// T1, T2 and T3 lists. municionLista remembers the first accepted ammo
						// stack of any type.
						if(autoRefill){
							int mamtam00 = municionesAdmitidas.length;
							
							for(int pc = 0; pc < mamtam00; pc++){
								
								Item mpc = municionesAdmitidas[pc];
								
								if(mpc != null){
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
										
											default: break;
										
										}
										if(municionLista < 0){
											municionLista = i;
										}

										

										}									
								}
								
								

							}
							
						}
						
						
						
						
					}
					
					
	    			
					// The scan stops early once a loaded magazine is found, but only without
					// autoRefill, because refilling needs every ammo stack counted.
					if(breakTheLoop & !autoRefill){
						i = ghostInventorySize;
						
					}

					
					

				
				}


				// These totals are the summed field_77994_a of the listed stacks for each ammo
				// type, and they are only filled in when autoRefill is set.
				int stackSize1 = 0;
				int stackSize2 = 0;
				int stackSize3 = 0;
				
				
				
				if(autoRefill){									

														
					int mu = municionListaT1.size();
										
					for(int m = 0; m < mu; m++){
						stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
					}
					
					mu = municionListaT2.size();
					
					for(int m = 0; m < mu; m++){
						stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
					}

					mu = municionListaT3.size();

					for(int m = 0; m < mu; m++){
						stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
					}
				
				}
				
				
				
				
									
				// When the gun is empty, cargadorenelArma stays null, so the slot the new magazine
				// came from is cleared rather than given a rebuilt magazine.
				ItemStack cargadordeReemplazo = null;
				ItemStack cargadorenelArma = null;
				

					int tipocargador = util.getInttag(pistola00, "tipocargador");
					
					if(tipocargador > 0){

					
					int tipomunicion = util.getInttag(pistola00, "tipomunicion");
					int municion = util.getInttag(pistola00, "municion");
							    				
					cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
					
					}


				
				
			    				
					// Without intercambiar, a loaded gun ignores empty magazines. If a replacement
					// finds only empty magazines, both indices stay at -1 and nothing is changed.
					if(!intercambiar && tipocargador > 0){cargadorVacio = -1;}
	
	
	
				
					// The refill path runs only when no loaded magazine exists, autoRefill is on,
					// an empty accepted magazine was found and at least one ammo stack is present.
					if(cargadorListo < 0 & autoRefill & cargadorVacio > -1)
						{
						if(municionLista > -1)
						{
						cargadordeReemplazo = ghostInventory[cargadorVacio];
							
												
								int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
								
								int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
								int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
								// This is the space left in the magazine. For example,
								// municionmaxima 30 with 4 rounds inside needs 26.
								int municionNecesaria = cmunicionmaxima - cmunicion;
								int municionDisponible = 0;
								ArrayList<Integer> municionAUsar = new ArrayList();
								int tipomunicionAU = 0;
								
								// The magazine keeps its current ammo type if any stock of that
								// type exists. Otherwise the code below takes the type of the
								// first ammo stack found, as its index in municionesAdmitidas plus
								// 1.
								switch (ctipomunicion){
								
								case 1:
									if(stackSize1 > 0){tipomunicionAU = 1;}
									break;
								case 2:
									if(stackSize2 > 0){tipomunicionAU = 2;}
									break;
								case 3:
									if(stackSize3 > 0){tipomunicionAU = 3;}
									break;
								default: break;
								
								}
								
								
								if(tipomunicionAU == 0){
									ItemStack municionStack = ghostInventory[municionLista];							 									
									if(municionStack != null){
										Item municionItem = municionStack.func_77973_b();
										int mamtam00 = municionesAdmitidas.length;
										
										for(int pc = 0; pc < mamtam00; pc++){
											
											Item mpc = municionesAdmitidas[pc];
											
											if(mpc != null){
												if(mpc == municionItem){

													tipomunicionAU = pc + 1;
													}									
											}
																						
										}


									}
									
									
									
								}
								
																
								
								switch (tipomunicionAU){
								
								case 1:
									municionAUsar = municionListaT1;
									break;
								case 2:
									municionAUsar = municionListaT2;
									break;
								case 3:
									municionAUsar = municionListaT3;
									break;
									
									default: break;
									
								}
								
								
								
								
								ItemStack stackT = null;
								int stackTSize = 0;
								
								int municionAUsarSize = municionAUsar.size();
								
								
								// Ammo stacks are drained in list order until the need is met. For
								// example, a need of 30 with stacks of 20 and 16 empties the first
								// stack (need drops to 10), then takes 10 from the second, for 30
								// loaded. Setting mu to the list size ends the loop early.
								for(int mu = 0; mu < municionAUsarSize; mu++){
									
									stackT = ghostInventory[municionAUsar.get(mu)];
									stackTSize = stackT.field_77994_a;

									if(stackTSize >= municionNecesaria){

										ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
																				
										municionDisponible += municionNecesaria;
										
										municionNecesaria = 0;

									}
									else{
										
										ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);

										municionDisponible += stackTSize;
										municionNecesaria -= stackTSize;

									}

									if(municionNecesaria < 1){
										mu = municionAUsarSize;
									}								
								}
								
								
								
								// The magazine takes the chosen ammo type, and its new count (old
								// rounds plus taken rounds) is capped at municionmaxima.
								util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
								int municionAcargar = cmunicion + municionDisponible;
								if(municionAcargar > cmunicionmaxima){
									municionAcargar = cmunicionmaxima;
								}

								util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
								
								ghostInventory[cargadorVacio] = cargadordeReemplazo;
								
								// The refilled magazine now counts as the loaded one, so the swap
								// below treats it the same way as one found already full.
								cargadorListo = cargadorVacio;
								
						}
						else{

							// With no ammo to refill from, a loaded gun drops the empty-magazine
							// candidate so it is not traded for an empty one. An empty gun can
							// still take the empty magazine.
							if(tipocargador > 0){cargadorVacio = -1;}
							
						}				
					
				}
				
				

								

				// A loaded magazine is preferred, and an empty one is used only as a fallback. In
				// both cases the gun's old magazine, or null, goes into that slot.
				if(cargadorListo > -1)
						{
						cargadordeReemplazo = ghostInventory[cargadorListo];
						ghostInventory[cargadorListo] = cargadorenelArma;
						
						}
				
				else if(cargadorVacio > -1)
						{
						
						cargadordeReemplazo = ghostInventory[cargadorVacio];
						ghostInventory[cargadorVacio] = cargadorenelArma;
						

						}
				

				// All four magazine tags move onto the gun. "tipocargadorAntes" keeps the type
				// from before the swap so that getTextura can show the old magazine leaving.
				// limite and ciclos of 20 give getModel a 20-step animation: ticks 0 to 9 show
				// removal and later ticks show insertion.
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
				
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);  

				
				
				
				funciono = true;
				
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				
				
				}

				
				
		
			}		


		return funciono;
    	
    	
    }
    
    
   
    
    
    
    
    
    
    
    
    

    
    

    /**
     * Moves the gun's magazine into a free ghost-inventory slot and sets the gun's tipocargador,
     * municion and municionmaxima to 0, leaving "tipomunicion" unchanged. It starts an action with
     * the given accion and 20 steps, and returns false without changing anything when no free slot
     * exists in the searched range.
     */
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion){
    	
    	boolean funciono = false;
    	int tca = util.getInttag(pistola00, "tipocargador");
   	        
		if(playerIn instanceof EntityLivingBase)
			{
				
				EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
	        	
		    	ItemStack chestItem = shootingEntity.func_71124_b(3);
				int inventarioSize = 0;

				ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);

				
				int ghostInventorySize = ghostInventory.length;
				
				// For an EntityPlayer the last four entries of the ghost inventory are left out of
				// the search.
				if(playerIn instanceof EntityPlayer){ghostInventorySize -= 4;}


				
				int startFrom = 0;
				
				
				
				// When armasDisparables.tieneBolsillos reports a positive count for chestItem, the
				// search starts at index 6 instead of 0.
				if(chestItem != null){
					inventarioSize = armasDisparables.tieneBolsillos(chestItem);
					if(inventarioSize > 0){
						startFrom = 6;
					}
								

				}
				
				
				int espacioVacioU = -1;
				int espacioVacioP = -1;
				
				boolean breakTheLoop = false;
				
				for(int i = startFrom; i < ghostInventorySize; i++){
					
					ItemStack ghostItemStack = ghostInventory[i];
					
					Item ghostItem = null;

					if(ghostItemStack == null){
						if(espacioVacioP < 0){
							espacioVacioP = i;
						}						
						// espacioVacioU is overwritten on every empty slot, so it ends as the
						// highest-index free slot in range, and that slot receives the magazine.
						espacioVacioU = i;
					}

					if(breakTheLoop){
						i = ghostInventorySize;
					}
				
				}

				ItemStack cargadordeReemplazo = null;
				ItemStack cargadorenelArma = null;
				
				

				
				if(espacioVacioU > -1){


				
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
     * Searches the same range as sacarElCargador for the first
     * TaldaTroItems.suspensionderedstoneActivada. It sets "lmunicion" to 5000 and starts a 20-step
     * accion 7, for which getTextura returns 0, so the "_SC" model is shown. The found slot is
     * replaced by the stack in botellaVacia, and the method returns whether a match was found.
     */
    public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
    	
    	boolean funciono = false;
    	
		if(playerIn instanceof EntityLivingBase)
			{			
				EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
	        	
		    	ItemStack chestItem = shootingEntity.func_71124_b(3);
				int inventarioSize = 0;

				ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
				
				int ghostInventorySize = ghostInventory.length;
				
				if(playerIn instanceof EntityPlayer){ghostInventorySize -= 4;}


				
				int startFrom = 0;
								
				if(chestItem != null){
					inventarioSize = armasDisparables.tieneBolsillos(chestItem);
					if(inventarioSize > 0){
						startFrom = 6;
					}
								

				}
				
				
				int suspencioRedS = -1;
				
				boolean breakTheLoop = false;
				
				for(int i = startFrom; i < ghostInventorySize; i++){
					
					ItemStack ghostItemStack = ghostInventory[i];
					
					Item ghostItem = null;

					if(ghostItemStack != null){
						
						ghostItem = ghostItemStack.func_77973_b();
						
						if(ghostItem == TaldaTroItems.suspensionderedstoneActivada){
							suspencioRedS = i;
							breakTheLoop = true;
						}
					}

					if(breakTheLoop){
						i = ghostInventorySize;
					}
				
				}

									
				ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);

				ItemStack cargadorenelArma = null;
				
				if(suspencioRedS > -1){
					
					util.setInttag(pistola00, "lmunicion", 5000);
					
					util.setInttag(pistola00, "accion", 7);
					util.setInttag(pistola00, "limite", 20);
					util.setInttag(pistola00, "ciclos", 20);
					
					ghostInventory[suspencioRedS] = botellaVacia;
					funciono = true;
					
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
					
					
					
				}

    		   	
		}
		return funciono;	
   	
    }
    
        
    
    /**
     * Chooses the held model for each frame. When idle with rounds, it shows shot frames on the
     * same ticks that onUsingTick fires on, offset by 20 per magazine type. When accion is above
     * 1, it advances through getTextura's frames using the shared counter from
     * NotificationMercenaria. The default model is kept for any value the final switch does not
     * cover.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining){
    	
    	
    	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
    	int tick = 1000 - useRemaining;
    	
    	// tick exceeds 999 only when useRemaining is 0 or less, and in that case the value is
    	// treated as tick 0.
    	if(tick > 999){
    		tick = 0;

    	}
    	
    	
    	int texturajson = 0;
    	boolean enable = true;
    	
	    
	    
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
    	int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");



		texturajson = tipocargador * 20;
		
		// Example: magazine type 1 in burst mode (tipodisparo 1) at tick 3 with 5 rounds. The
		// switch sets 1, then 20 is added, giving 21, which selects "_CC_disparo".
		if(accion < 1 & municion > 0){
	    	switch(tipodisparo){
	    	
	    	
	    	case 0:
	    		switch(tick){
	    		case 1: texturajson = 1; break;
	    		case 2: texturajson = 1; break;
	    		default: texturajson = 0; break;
	    		}
	    		break;
	    	case 1:
	    		if(tick < municion * 2){
		    		switch(tick){
		    		case 1: case 3: case 5: texturajson = 1; break;
		    		default: texturajson = 0; break;
		    		}
		    		
		    	
	    		} else{texturajson = 0;}


	    		break;
	    		
	    	case 2:
	    		// In automatic mode every even tick after 0, up to twice the round count, shows a
	    		// flash. With 3 rounds that is ticks 2, 4 and 6.
	    		if(tick < (municion*2) + 1){

		    		if(tick != 0 & tick % 2 == 0){
		    			texturajson = 1;
		    		} else {texturajson = 0;}
		    	}
		    	else{texturajson = 0;}
		    	break;
	    	default: break;
	    		
	    	}
	    	
			texturajson += tipocargador * 20;
		}
		

        if(accion > 1){
		
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			
		int conteo100 = NotificationMercenaria.getconteo100();
	
		
		// A negative shared counter is reset to 0 both in NotificationMercenaria and locally.
		if(conteo100  < 0){
			
			NotificationMercenaria.setconteo100Zero();
			conteo100 = 0;
			
		}
		
		
		// During accion 5, holding mouse button 0 keeps the counter at 0. Otherwise any count
		// returned by getlconteoAndSetToZero is sent to the server as "lmuni_" followed by that
		// count.
		if(accion == 5){
		
			if(( Mouse.isButtonDown(0))){		
		
				conteo100 = 0;		
	
			}
			else{

				int uso = NotificationMercenaria.getlconteoAndSetToZero();
				
				if(uso > 0){
					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
					
				}

			}
		}
		
		
		
		
		
		// The counter restarts after passing limite + 1. With limite 20, a count of 22 goes back
		// to 0.
		if(conteo100 > limite +1){
			NotificationMercenaria.setconteo100Zero();
			conteo100 = 0;

		}
		
		
		
		// A plain modulo would turn the last step into 0. Keeping conteo100 == ciclos as ciclos
		// means a count of 20 reaches getTextura as tick 20, which is insertion frame 10, not
		// removal frame 0.
		int conteo101 = conteo100 % ciclos;
		
		if(conteo100 == ciclos){
			conteo101 = ciclos;
		};
            
		texturajson = 0;
		
		texturajson = getTextura(accion, conteo101, pistola);

		
		// Reaching limite tells the server to finish the action. func_77663_a then clears "stapp",
		// resets accion to 0 and may play the reload sound.
		if(conteo100 == limite){
    		
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
		
		}
        	
        }
	   

	    

	    
			// Frame numbers are grouped in bands of 20: from 0 "_SC", from 20 "_CC", from 40
			// "_CL", from 60 "_CG". Within the three loaded bands, units 1 and 2 are shot frames,
			// 3 to 7 are "A00" to "A04", and 11 to 17 are the "L" variants. Values with no case,
			// such as 28 or 38, keep the default model.
			switch (texturajson){		    	
		    	
		    	case 0: case 1: case 2: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_SC", "inventory"); 
		    		break;
		    	case 3: case 4: case 5: case 6: case 7: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_SC_A00", "inventory"); 
		    		break;
		    	case 8: case 9: case 10: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_SC", "inventory"); 
		    		break;
		    		
		    	case 11: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_SC_Ldisparo", "inventory"); 
		    		break;
		    	case 12: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_SC_Ldisparo01", "inventory"); 
		    		break;
		    	case 13: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_SC_LA00", "inventory"); 
		    		break;
		
		    	case 14: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_SC_LA01", "inventory"); 
		    		break;
		    	case 15: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_SC_LA02", "inventory"); 
		    		break;
		    	case 16: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_SC_LA03", "inventory"); 
		    		break;
		    	case 17: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_SC_LA04", "inventory"); 
		    		break;
		    	
		    	
		    	case 18: case 19:
		    		modelresourcelocation = new ModelResourceLocation(base +"_SC", "inventory"); 
		    		break;
		    		
		    	case 20: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC", "inventory"); 
		    		break;
	
		    		
		    	case 21: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_disparo", "inventory"); 
		    		break;
		    	case 22: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_disparo01", "inventory"); 
		    		break;
		    	case 23: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_A00", "inventory"); 
		    		break;
		    	case 24: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_A01", "inventory"); 
		    		break;
		    	case 25: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_A02", "inventory"); 
		    		break;
		    	case 26: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_A03", "inventory"); 
		    		break;
		    	case 27: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_A04", "inventory"); 
		    		break;
		    		
	
		    	case 31: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_Ldisparo", "inventory"); 
		    		break;
		    	case 32: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_Ldisparo01", "inventory"); 
		    		break;
		    	case 33: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_LA00", "inventory"); 
		    		break;
	
		    	case 34: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_LA01", "inventory"); 
		    		break;
		    	case 35: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_LA02", "inventory"); 
		    		break;
		    	case 36: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_LA03", "inventory"); 
		    		break;
		    	case 37: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CC_LA04", "inventory"); 
		    		break;		    		
	
		    	case 40: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL", "inventory"); 
		    		break;
	
		    		
		    	case 41: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_disparo", "inventory"); 
		    		break;
		    	case 42: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_disparo01", "inventory"); 
		    		break;
		    	case 43: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_A00", "inventory"); 
		    		break;
		    	case 44: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_A01", "inventory"); 
		    		break;
		    	case 45: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_A02", "inventory"); 
		    		break;
		    	case 46: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_A03", "inventory"); 
		    		break;
		    	case 47: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_A04", "inventory"); 
		    		break;
		    		
	
		    	case 51: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_Ldisparo", "inventory"); 
		    		break;
		    	case 52: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_Ldisparo01", "inventory"); 
		    		break;
		    	case 53: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_LA00", "inventory"); 
		    		break;
	
		    	case 54: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_LA01", "inventory"); 
		    		break;
		    	case 55: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_LA02", "inventory"); 
		    		break;
		    	case 56: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_LA03", "inventory"); 
		    		break;
		    	case 57: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CL_LA04", "inventory"); 
		    		break;
		    		
	
		    	case 60: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG", "inventory"); 
		    		break;
	
		    		
		    	case 61: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_disparo", "inventory"); 
		    		break;
		    	case 62: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_disparo01", "inventory"); 
		    		break;
		    	case 63: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_A00", "inventory"); 
		    		break;
		    	case 64: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_A01", "inventory"); 
		    		break;
		    	case 65: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_A02", "inventory"); 
		    		break;
		    	case 66: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_A03", "inventory"); 
		    		break;
		    	case 67: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_A04", "inventory"); 
		    		break;
		    		
	
		    	case 71: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_Ldisparo", "inventory"); 
		    		break;
		    	case 72: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_Ldisparo01", "inventory"); 
		    		break;
		    	case 73: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_LA00", "inventory"); 
		    		break;
	
		    	case 74: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_LA01", "inventory"); 
		    		break;
		    	case 75: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_LA02", "inventory"); 
		    		break;
		    	case 76: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_LA03", "inventory"); 
		    		break;
		    	case 77: 
		    		modelresourcelocation = new ModelResourceLocation(base +"_CG_LA04", "inventory"); 
		    		break;
		    		
			}
			
			
    	
		    	
    	
		    	
			return modelresourcelocation; 
		    	


    }


	
	
	/**
	 * Server only. R is a random 0 to 19 plus the level from EnchantmentHelper.func_77517_e, and R
	 * above 19 doubles the damage as a critical. Accuracy follows tipodisparo (1, 3, 6, default
	 * 10) and damage follows the ammo type. The enchantment bonus is added after the doubling:
	 * ammo type 3 as a critical at level 2 gives 6 × 2 + 2 × 0.5 + 0.5 = 13.5.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){
		


        if(!worldIn.field_72995_K){			
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			int R = (int) (Math.random() * 20) + spell1;
			int cantDeEntidadesAfectadas = 1;
	
			float damageM = 0;
			float damageI = 0;
			float precision = 10F;
	    	int tipomunicion = util.getInttag(pistola, "tipomunicion");
	    	int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			
		    switch(tipodisparo){
		    
		    	case 0: precision = 1F; break;
		    	case 1: precision = 3F; break;
		    	case 2: precision = 6F; break;
		    default: break;
		    
		    }
			
			
			
	    	bala76239mm_entity bala76239 = new bala76239mm_entity(worldIn, playerIn, 10F, precision);
	    	
			// Each of ammo types 1 to 3 affects up to 2 entities with 0.5 extra damage. Any other
			// type leaves all three values at 0, and for type 0 no bullet is spawned below.
			switch(tipomunicion){
			
				case 1: 
					damageM = 4.5F; 
					damageI = .5F; 
					cantDeEntidadesAfectadas = 2; 
					break;
				case 2: 
					damageM = 5F; 
					damageI = .5F; 
					cantDeEntidadesAfectadas = 2;  
					break;
				case 3: 
					damageM = 6F; 
					damageI = .5F; 
					cantDeEntidadesAfectadas = 2;  
					
					break;

				default: 
					damageM = 0;
					damageI = 0;
					cantDeEntidadesAfectadas = 0;

					break;
			
			}
			
			bala76239.setPrecision(precision);
		    bala76239.setDamage(damageM);
		    bala76239.setDamageI(damageI);
	        bala76239.setCantDamage(cantDeEntidadesAfectadas);
	        bala76239.setIgnorar(ignorar);

		   	if (R > 19)
		    {
		    	bala76239.setIsCritical(true);
		    	bala76239.setDamage(bala76239.getDamage() * 2);

		    }

		    int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
	

		    if (spell > 0)
		    {
		      
		    	bala76239.setDamage(bala76239.getDamage() + spell * 0.5F + 0.5F);
		    }

		    spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);

		    if (spell > 0)
		    {
		    	bala76239.setKnockbackStrength(spell);
		    }
			
			// This check runs after the previous one, so when both enchantments are present the
			// level of Enchantment.field_180313_o sets the knockback.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);

		    if (spell > 0)
		    {
		    	bala76239.setKnockbackStrength(spell);
		    }
	
		    // Either of the two enchantments sets fire, but only for ammo type 2.
		    if ((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)){
		    	bala76239.setIsOnFire(true);}
			
		    if ((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)){
		    	bala76239.setIsOnFire(true);}


			if(tipomunicion == 0){worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);}
			else{worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);
			worldIn.func_72838_d(bala76239);}
       
        }
		
		
	}
	
	/**
	 * Affects only the first entity returned by util.getAquienLeEstoyApuntando(worldIn,
	 * shootingEntity, 3, 3), and only when both it and the shooter are EntityLivingBase. It clears
	 * target.field_70172_ad, field_70159_w and field_70179_y, deals 0.25 through func_70097_a,
	 * then lowers func_110143_aJ() by another 0.25 through func_70606_j. Returns true only when
	 * such a target was found.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
		


		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;

		if(entidades.size() > 0){
			if(entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase){
				cortando = true;

				target = (EntityLivingBase) entidades.get(0);
				target.field_70172_ad = 0;
				target.field_70159_w = 0.0D;
				target.field_70179_y = 0.0D;
				DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
				float damageM = 0.25F;
				float damageI = .25F; 
				target.func_70097_a(damagesourceX, damageM);
				target.func_70606_j(target.func_110143_aJ() - damageI);
		
				
			
			}
		}



		
		
		return cortando;
		
		
	}

	
	/**
	 * Rounds are not deducted while the use continues; func_77615_a does that on release, so every
	 * check here compares against the count from the start of the hold. Calls on the client do
	 * nothing in disparo, because it tests worldIn.field_72995_K itself.
	 */
	@Override
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
    	
    	World worldIn = playerIn.func_130014_f_();
    	
    	
    	

    	
    	
    	int tick = 1000 - count;
    	int ciclo = 8;

    		
			int municion = util.getInttag(pistola, "municion");
	    	int tipodisparo = util.getInttag(pistola, "tipodisparo");
	    	
	    	boolean enable = util.getBooleantag(pistola, "enable");
	    	
			int accion = util.getInttag(pistola, "accion");
			// An accion above 2 means a magazine or other action is under way, so firing is
			// blocked. Any blocked or empty state makes playerIn.func_71034_by() run on this tick.
			if(accion > 2){enable = false;}

			

			
			if(municion > 0 & enable){

		    	switch(tipodisparo){
		    	
		    	case 0:
		    		
		    		if(tick == 0){
			    			
			    				disparo(pistola, playerIn, worldIn);
			    		
		    		}
		    		break;
	    		
		    	case 1:
		    		
		    		// Burst mode fires on ticks 1, 3 and 5 while tick is below twice the round
		    		// count. With 2 rounds, ticks 1 and 3 fire and tick 5 does not, because 5 is
		    		// not below 4.
		    		if(tick < municion * 2){
			    		switch(tick){
			    		case 1: case 3: case 5:
    						disparo(pistola, playerIn, worldIn);
			    			break;
			    			default:break;
		    		
			    		}
			    	}
		    		break;
		    	case 2:
		    		// Automatic mode fires on every even tick after 0, up to twice the round count
		    		// plus one. With 3 rounds it fires on ticks 2, 4 and 6.
		    		if ((tick != 0) & ((tick % 2) == 0) & (tick < municion * 2 + 1)){
		    			
		    			if(tick % 2 == 0){

		    				disparo(pistola, playerIn, worldIn);
		    			}
		    		
		    		}
		    		break;
		    	default: break;
		    	
		    	
		    	} 
	    	} else
	    	{
	    		playerIn.func_71034_by();
	    		
	    	}
    		
    	}
    
    /**
     * On release (server side) rounds are charged for the shots fired: 1 for single, tick/2 capped
     * at 3 for burst, (tick-1)/2 for automatic, never going below 0. Because this class is a dummy, a
     * player's stack is first replaced by the real weapon carrying the same NBT, which is then
     * charged.
     */
    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft){
    	
    	int tick = 1000 - timeLeft;
    	int ciclo = 8;
    	
    	
    	
    	
    	if(!worldIn.field_72995_K){
    		


    		
			int municion = util.getInttag(pistola, "municion");
	    	
	    	int tipocargador = util.getInttag(pistola, "tipocargador");
	    	int tipodisparo = util.getInttag(pistola, "tipodisparo");
	    	
	    	boolean enable = util.getBooleantag(pistola, "enable");

	    	// A disabled gun skips the whole release, including the refill and the empty check
	    	// further down.
	    	if(enable == false){return;}

	    	

	    	if(esUnDummy() && playerIn instanceof EntityPlayer){
		        	NBTTagCompound p00Compound = pistola.func_77978_p();
		        	int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
		        	int metadata = util.getInttag(pistola, "metadata");
	        		ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);

		        	pistola01.func_77982_d(p00Compound);

		        	int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
		        	
	        		((EntityPlayer)playerIn).field_71071_by.func_70299_a(slot, pistola01);

		        }
	    	{
	    	
				int accion = util.getInttag(pistola, "accion");
				// During a magazine action (accion above 1) no rounds are deducted, but the
				// enchantment refill and the empty check still run.
				if(accion > 1){enable = false;}
				

            if(enable && municion > 0){
    	
    	        	switch(tipodisparo){
    	    		case 0: municion -=1; break;
    	    		case 1: 
    	    			
    	    			// Burst mode takes half the elapsed ticks, rounded down, before tick 6 and
    	    			// 3 after it. Tick 4 costs 2 rounds and tick 9 costs 3.
    	    			if(tick < 6) municion -= tick/2;	    			
    	    			else municion -= 3;
    	    			
    	    			break;
    	    		// Automatic mode takes (tick - 1) / 2 rounds. Releasing at tick 7 costs 3.
    	    		case 2: municion -= (tick - 1) / 2; break;
    	    		default: break;
    	    		}
        	
    	
	    	
    	    	if(municion < 0){municion = 0;}
    	    	util.setInttag(pistola, "municion", municion);
    	    	
    	    	util.setBooleantag(pistola, "enable", false);
            

    	    
            }
	    	
	    	
	    	
	        // With at most 1 round left and any level of Enchantment.field_77342_w, the magazine
	        // is topped back up to municionmaxima.
	        if(municion <= 1 & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0))
	        {
	        	int municionmaxima = util.getInttag(pistola, "municionmaxima");
	        	municion = municionmaxima;
		    	util.setInttag(pistola, "municion", municionmaxima);
	        }

			
	    	// An empty gun raises "reemplazar". func_77663_a acts on it when accion is 0, calling
	    	// ponerUnCargador to look for a loaded magazine.
	    	if(municion < 1){
	    		
	    		util.setBooleantag(pistola, "reemplazar", true);
	    			
	    	}

	    	
        	
   
			util.setBooleantag(pistola, "enable", true);
			}
        
		}
    	

        
    	
    }
    
    /**
     * Ends the use as a release with timeLeft 0 (tick 1000), then sets "enable" back to true.
     */
    @Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn){
    	
		if(!worldIn.field_72995_K){			
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
  

        return pistola;
    }
    
    
    
    /**
     * Every tick calculation in this class is 1000 minus the remaining use count, so changing this
     * value shifts the firing schedule.
     */
    public int func_77626_a(ItemStack pistola){
        return 1000;
    }	
	
    public EnumAction func_77661_b(ItemStack pistola)
    {
        return EnumAction.NONE;
    }
	
	
	
	
    /**
     * Calls intialize, which overwrites every tag, including rounds and magazine.
     */
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn){
    	
    	intialize(pistola);
    }
    


	/**
	 * Metadata 1–5, 6–10 and 11–15 give magazine type 1, 2 or 3 with a capacity of 30, 60 or 99.
	 * Within each group, positions one to five give an empty magazine of type 1, a full one of
	 * type 1, 2 or 3, or a random fill. Metadata 8, for example, gives 60 of 60 rounds of type 2.
	 * Any other metadata gives a capacity and rounds of 0 and ammo type 0.
	 */
	public static void intialize(ItemStack pistola)
	{
	   int mm = 0;
	   int tc = 0;
			

		switch (pistola.func_77960_j())
	    {
	      case 1: case 2: case 3: case 4: case 5: mm = 30; tc = 1; break;
	      case 6: case 7: case 8: case 9: case 10: mm = 60; tc = 2; break;
	      case 11: case 12: case 13: case 14: case 15: mm = 99; tc = 3; break;
		
	    default: mm = 0; tc = 0; break;
	    }
	    
	   int m = 0;
	   int tm = 0;
	   
	   switch (pistola.func_77960_j())
	    {
	    case 1: case 6: case 11: m = 0; tm = 1; break;
	    case 2: case 7: case 12: m = mm; tm = 1; break;
	    case 3: case 8: case 13: m = mm; tm = 2; break;
	    case 4: case 9: case 14: m = mm; tm = 3; break;

	    // The random fill is 0 to mm - 1, so it is never full, and the ammo type is 1 or 2, never
	    // 3.
	    case 5: case 10: case 15: m = (int)(Math.random()*mm); tm = (int)(Math.random()*2)+1; break;

	    default: m = 0; break;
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
	    
	    util.setInttag(pistola, "tipodisparo", 1);
	    util.setInttag(pistola, "tipodisparomin", 0);
	    util.setInttag(pistola, "tipodisparomax", 2);
	    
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
	    
	    util.setInttag(pistola, "ltipodisparo", 0);
	    util.setInttag(pistola, "ltipodisparomin", 0);
	    util.setInttag(pistola, "ltipodisparomax", 0);
	    
	    

	    // The serial number comes from util.getSerialAlHazar, and the metadata is also copied into
	    // a tag.
	    util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
	    util.setInttag(pistola, "metadata", pistola.func_77960_j());

	    util.setInttag(pistola, "accion", 0);
	    util.setInttag(pistola, "limite", 20);
        util.setInttag(pistola, "ciclos", 20);  
	    
	    
	    util.setBooleantag(pistola, "enable", true);
	    util.setBooleantag(pistola, "stapp", false);
	    util.setBooleantag(pistola, "extraer", false);
	    util.setBooleantag(pistola, "reemplazar", false);

	    // Marks the stack so func_77659_a and onEntitySwing do not run this method again.
	    util.setBooleantag(pistola, "inicializado", true);
	    util.setBooleantag(pistola, "autoRefill", false);
	    
	    util.setBooleantag(pistola, "cortando", false);
		
		int[] array = {0};
	    util.setIntArraytag(pistola, "resourcesArray", array);
		
		// disparo passes this array to every bullet through setIgnorar.
		int[] i = {-2};

	    util.setIntArraytag(pistola, "ignorar", i);
	    
		
	    // func_77615_a passes this value to armasDisparables.demeLaPistola to build the
	    // replacement stack.
	    util.setInttag(pistola, "tipoDePistola", 26);
		

	}
	
	
    public int func_77619_b(){
        return 1;
    }
    
    
    
    
 

	
    /**
     * Adds four lines to the tooltip: the round count, the magazine description, the key hint and
     * the ammo description. An unknown magazine or ammo type adds an empty line in its place.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean){
    	
    
		int municion = util.getInttag(pistola, "municion");
	    String lore = "municion=" + municion; 
	    String lore0 = "";
	    String lore1 = "press asterix (*) to take out the clip";
	    String lore2 = "";
	    String lore3 = "Only for Magazines 76239 whith 7.62x39mm Munition";

    	
    	
    	
    	
	    int tipomunicion = util.getInttag(pistola, "tipomunicion");
	    
	    switch (tipomunicion){
	    
	    case 1: lore2 = " Standar 7.62x39mm munition"; break;
	    case 2: lore2 = "RedStone 7.62x39mm munition"; break;
	    case 3: lore2 = "Obsidian 7.62x39mm munition"; break;
	    default: break;

    	}
	    
    	int tipocargador = util.getInttag(pistola, "tipocargador");

	    switch (tipocargador)
	    {
	    	case 0: lore0 = "there is no bullet Magazine in this gun"; break;
	    	case 1: lore0 = "Standar Magazine"; break;
	    	case 2: lore0 = "large Magazine"; break;
	    	case 3: lore0 = "Long Magazine"; break;

	    	
	    	default: break;

	    }

	    
	    list.add(lore);
	    list.add(lore0);
	    list.add(lore1);
	    list.add(lore2);
	
	}    
    
    

    

}
