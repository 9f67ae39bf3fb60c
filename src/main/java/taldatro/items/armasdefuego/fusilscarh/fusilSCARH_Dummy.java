package taldatro.items.armasdefuego.fusilscarh;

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
 * Held gun item that drives the magazine and ammo state machine through NBT tags on the stack. Its
 * per-tick logic, model selection and shot handling all read and write those same tags.
 */
public class fusilSCARH_Dummy extends ItemBow {

	public fusilSCARH_Dummy() {
		String name = "fusilSCARH_Dummy";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);
	}
	
	static public String base = "modmercenario:fusilscar/fusilSCARH";
    static String soundUnload = "modmercenario:fusilM4A1_unload";
    static String soundReload = "modmercenario:fusilM4A1_reload";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    static String soundLUnload = soundLReload;
    static String soundDisparo00 = "modmercenario:fusilSCAR-H_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";
    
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
	 * The position in this array defines the ammo type code stored in "tipomunicion". Index 0 is
	 * type 1, index 1 is type 2 and index 2 is type 3. Reordering it changes how magazines are
	 * refilled and how autoRefill buckets the rounds.
	 */
	public static Item[] getMunicionesAdmitidas() {
 		Item[] municionesAdmitidas = {TaldaTroItems.bala76239mm_Standar,
 									  TaldaTroItems.bala76239mm_Redstone,
 									  TaldaTroItems.bala76239mm_Obsidiana};//identificados 0,1,2
 		return municionesAdmitidas;
 	}
 	
 	/**
 	 * Only magazines whose "tipocargador" tag equals one of these values are picked up from the
 	 * inventory. A stack with type 3 is never selected here, even though intialize can create guns
 	 * that use type 3.
 	 */
 	public static int[] getTiposDeCargadorAdmitidos() {
 		int[] tiposDeCargadorAdmitidos = {1,2};//identificados 1,2
 		return tiposDeCargadorAdmitidos;
 	}

 	/**
 	 * The parameter is ignored. Every magazine type resolves to the same item.
 	 */
 	public static Item getCargadorAdmitido(int tc) {
 	        //simplificado a un solo tipo de cargador;
 			return TaldaTroItems.cargador76239;
 	}
 	
 	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
 		return cargador76239.crearCargador(tipocargador, tipomunicion, municion);
 	}
	
    /**
     * @see Item#getUnlocalizedName(ItemStack)
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        return "fusilSCARH";
    }
    
    boolean esUnDummy() {
    	return true;
    }
    
    /**
     * A List of all Items in your creative tab.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
    	//no se meten metadatas aqui para ser creadas en el server
    }
    
    
    /**
     * Initializes the stack on first use if needed, then starts a 1000-tick use so onUsingTick can
     * drive the firing.
     */
    @Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (inicializado != true) intialize(pistola);
	    	    
	    util.fantasmaRigthClick(playerIn,pistola);
	    
	    playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
	    return pistola;
    }
    
	/**
	 * Sneaking while swinging requests magazine removal, which the server update carries out.
	 * Returning false leaves the normal swing handling in place.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (inicializado != true) intialize(pistola);
		if (shootingEntity.func_70093_af() == true) {
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity,pistola);
		return false;
	}
    
    
    static int[] getResourcesArraySacar(int a){
    	
    	// Every table is offset by 20 per magazine type, the same base getModel adds with
    	// tipocargador*20. Frames for type N therefore fall in N*20+3 to N*20+7. An index outside
    	// 0-3 falls back to array00.
    	int[] array00 = {3,3,3,4,5,5,6,7,7,7,7,7};
    	//saca un cargador [ciclos=12]
    	int[] array01 = {23,23,23,24,25,25,26,27,27,27,27,27};
    	//saca un cargador [ciclos=12]
    	int[] array02 = {43,43,43,44,45,45,46,47,47,47,47,47};
    	//saca un cargador [ciclos=12]
    	int[] array03 = {63,63,63,64,65,65,66,67,67,67,67,67};
    	//saca un cargador [ciclos=12]
    	int[] array = array00;
    	switch (a) {
        	case 0:
        		array = array00;
        		break;
        	case 1:
        		array = array01;
        		break;
        	case 2:
        		array = array02;
        		break;
        	case 3:
        		array = array03;
        		break;
    	}
    	return array;
    }
    
    static int[] getResourcesArrayMeter(int a){
    	
    	// Insertion plays the removal frames in reverse. array00 is 10 entries long and the others
    	// are 12, so getTextura clamps type 0 at its last frame two ticks earlier.
    	int[] array00 = {3,3,3,4,5,5,6,7,7,7};
    	//mete un cargador [ciclos=10]
    	int[] array01 = {27,27,27,26,25,25,24,23,23,23,23,23};
    	//mete un cargador [ciclos=12]
    	int[] array02 = {47,47,47,46,45,45,44,43,43,43,43,43};
    	//mete un cargador [ciclos=12]
    	int[] array03 = {67,67,67,66,65,65,64,63,63,63,63,63};
    	//mete un cargador [ciclos=12]
    	int[] array = array00;
    	switch (a) {
        	case 0:
        		array = array00;
        		break;
        	case 1:
        		array = array01;
        		break;
        	case 2:
        		array = array02;
        		break;
        	case 3:
        		array = array03;
        		break;
    	}
    	return array;
    }
    
    static int[] getRedstoneArray(int r) {
    	
    	// Every frame is held for 4 ticks, so 20 entries cover the 20-cycle action window. The
    	// 20-per-type offset matches the other frame tables.
    	int[] array00 = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
    	int[] array01 = {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
    	int[] array02 = {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
    	int[] array03 = {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
    	int[] array = array00;
    	switch (r) {
        	case 0:
        		array = array00;
        		break;
        	case 1:
        		array = array01;
        		break;
        	case 2:
        		array = array02;
        		break;
        	case 3:
        		array = array03;
        		break;
    	}
    	return array;
    }
    
    static int getTextura(int accion, int tick, ItemStack pistola) {
    	int tipocargador = util.getInttag(pistola,"tipocargador");
    	int tipocargadorAntes = util.getInttag(pistola,"tipocargadorAntes");
    	boolean isAccion5 = accion == 2;//sacar
    	isAccion5 |= accion == 3;//poner
    	isAccion5 |= accion == 4;//cambiar
    	if (isAccion5) { 
    		if (tick < 10) {
    			// The first 10 ticks of a magazine action play the removal frames for the magazine
    			// that was in the gun before ("tipocargadorAntes"). Each frame index is clamped to
    			// the last entry of its array. For example, tipocargadorAntes=1 at tick 4 gives
    			// array01[4]=25, and tick 11 gives the last entry, 27.
    			int[] resources = getResourcesArraySacar(tipocargadorAntes);
    			int resourcesSize = resources.length;
    			if (tick < resourcesSize)
    				return resources[tick];
    			else
    				return resources[resourcesSize-1];
    		}else if (tick >= 10) {
    			// From tick 10 on, the insertion frames for the magazine now in the gun are shown,
    			// indexed from tick-10. For example, tipocargador=2 at tick 15 uses array02[5]=45.
    			// The 10-entry array00 reaches its last frame sooner than the 12-entry arrays.
    			int[] resources = getResourcesArrayMeter(tipocargador);
    			int resourcesSize = resources.length;   			
    			if (tick-10 < resourcesSize)
    				return resources[tick-10];
    			else
    				return resources[resourcesSize-1];
    		}
       	}
    	// Action 5 and action 10 return the resting frame of the current magazine, which is
    	// tipocargador*20. For example, magazine 2 gives 40, which getModel maps to the "_CL"
    	// model.
    	if (accion == 5) {
    		//para restablecer la textura si se termina la animacion
    		return tipocargador*20;
    	}
    	if (accion == 10) {
    		//para restablecer la textura si se termina la animacion
    		return tipocargador*20;
    	}
    	return 0;
    }
    
    @Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		
		// Runs only on the server and only while this stack is the selected slot. The single &
		// evaluates both sides, which has no side effect here. Magazine actions start only when no
		// action is running (accion 0), so a second request can't interrupt an animation.
		if (isSelected & worldIn.field_72995_K == false) {
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			boolean stapp = util.getBooleantag(pistola, "stapp");
			if (accion == 0) {
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola,"tipodisparo");
				municion = util.getInttag(pistola,"municion");
				int tca = util.getInttag(pistola,"tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				// The local tipocargador keeps the value read before insertion. If the gun had no
				// magazine and ponerUnCargador succeeds, the removal branch below is skipped in
				// the same tick. That happens because this local is still zero, even though the
				// tag now holds the new magazine.
				if (accion == 0 & extraer) {
					if (tipocargador == 0) {
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						tca = util.getInttag(pistola,"tipocargador");
						// Passing true for intercambiar with an empty gun lets an empty magazine
						// from the inventory be inserted as well.
						if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
							accion = 3;
						}else {
							perderTiempo = true;
						}
					}
					if (tipocargador != 0) {
						//se saca el cargador
						int tipocargadorAntes = util.getInttag(pistola,"tipocargador");
						// The unload sound plays only if a magazine was really there. A type-0 gun
						// never reaches this branch.
						if (sacarElCargador(playerIn, pistola, 2)) {
							accion = 2;
							if (tipocargadorAntes > 0) {
								worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8f, 0.8f);
							}
						}else {
							perderTiempo = true;
						}
					}
				}
				// This branch is reached only if extraer did not already start an action this
				// tick, because accion must still be 0.
				if (accion == 0 & reemplazar) {
					int tipocargadorAntes = util.getInttag(pistola,"tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
						if (tipocargadorAntes > 0) {
							worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8f, 0.8f);
						}
						accion = 4;
					}else {
						perderTiempo = true;
					}
				}
				// When no magazine move was possible, action 10 holds the gun busy for 20 cycles.
				// This keeps the player from spamming the request every tick, and the client shows
				// the idle frames meanwhile.
				if (accion == 0 & perderTiempo) {
					//no paso ninguna accion
					accion = 10;//solo para perder tiempo
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");//debe ser cero
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				
				}
			}
	    	
			// "stapp" is set when the client reports that the animation reached "limite". The
			// reload sound plays at the end of an insert or a swap, and all request flags are
			// cleared so the next press starts fresh.
			if (stapp) {
				if (accion == 3 | accion == 4) {
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0) {
						worldIn.func_72956_a(playerIn, getSoundReload(), 0.8f, 0.8f);
					}
				}
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "reemplazar", false);	
			}
  		
		}
	}
	
	/**
	 * Fills the gun from the inventory stored in the entity's NBT. Returns true only when a
	 * magazine was put in the gun and the inventory was written back. It does nothing for entities
	 * that are not EntityLivingBase.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {
		// autoRefill always allows swapping, so a loaded gun can still trade its magazine for one
		// refilled from loose rounds.
		if (autoRefill) intercambiar = true;
    	boolean funciono = false;
    	int tca = util.getInttag(pistola00, "tipocargador");
    	if (playerIn instanceof EntityLivingBase) {
    		EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
    		ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
    		int ghostInventorySize = ghostInventory.length;
    		int cargadorVacio = -1;
    		int cargadorListo = -1;
    		int municionLista = -1;
    		Item[] municionesAdmitidas = getMunicionesAdmitidas();
    		int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
    			Item cargador = getCargadorAdmitido(0);
    			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
    			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
    			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
    			boolean breakTheLoop = false;
    		// Records the first loaded magazine and the first empty magazine of an accepted type.
    		// Without autoRefill, the scan stops at the first loaded one. With autoRefill, it
    		// keeps going to gather every ammo stack of each type.
    		for (int i = 0; i < ghostInventorySize; i++) {
    			ItemStack ghostItemStack = ghostInventory[i];
    			Item ghostItem = null;
    			if (ghostItemStack != null) {
    				ghostItem = ghostItemStack.func_77973_b();
    				if (ghostItem == cargador){
    					for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
        						int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
        						if (tipocargador == tiposDeCargadorAdmitidos[pc]){
        							int municion = util.getInttag(ghostItemStack, "municion");
        							if (municion > 0){
        	    						//hay municion en este cargador 
        	    						if (cargadorListo < 0) {
        	    							//se le pide valores igual mayores a "cero" para que los acepte 
        	    							cargadorListo = i;
        	    							breakTheLoop = true;
        	    						}
        	    					}else {
        	    						if (cargadorVacio < 0) {
        	    							cargadorVacio = i;
        	    						}
        	    					}
        						}
    					}
    				}
    				if (autoRefill) {
    					for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
    						Item mpc = municionesAdmitidas[pc];
							if ( (mpc != null) ) {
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
			                    }//switch (pc)
									if (municionLista < 0) {
		    							//se le pide valores igual mayores a "cero" para que los acepte 
										municionLista = i;
									}
								}//if (ghostItem == mpc)
							}//if (mpc != null)
					}//for municionesAdmitidas
    				}//(if autoRefill)
    			}//if item is not null
    			// Setting i to the array length ends the loop after this pass, in the same way as
    			// a break.
    			if (breakTheLoop & !autoRefill) i = ghostInventorySize;
    		}//for item on the inventory
    		int stackSize1 = 0;
    		int stackSize2 = 0;
    		int stackSize3 = 0;

    		// Total rounds available per ammo type. Only ammo slots found in the scan are summed,
    		// so these stay 0 when autoRefill is off.
    		if (autoRefill) {
    			for (int m = 0; m < municionListaT1.size(); m++) {
    				stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
    			}
    			for (int m = 0; m < municionListaT2.size(); m++) {
    				stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
    			}
    			for (int m = 0; m < municionListaT3.size(); m++) {
    				stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
    			}
    		}
    		ItemStack cargadordeReemplazo;
    		ItemStack cargadorenelArma = null;
    			//se crea un itemstack con el cargador vacio
    			//se rellena el itemstack con las propiedades del cargador que se tiene en el arma
    			int tipocargador = util.getInttag(pistola00, "tipocargador");
				// A gun with no magazine (type 0) leaves cargadorenelArma null, and the slot that
				// gives up its magazine ends up empty.
				if (tipocargador > 0) {
					int tipomunicion = util.getInttag(pistola00, "tipomunicion");
					int municion = util.getInttag(pistola00, "municion");
					cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
				}
			//colocar el cargador del inventario por el cargador del arma de fuego	
			//intercambiar == true | tipocargador == 0
			//el nuevo cargador y el cargador viejo tienen que ser guardados para meter el viejo al inventario 
			cargadordeReemplazo = null;
			//el caso cuando se usa un cargador vacio de redstone o obsidiana o el okis es ponerlo en la pistola
			//y se mantiene el cargador vacio en el arma si es que lo tenia
			//sino me queda un cargador vacio en el inventario.
			if ( !(intercambiar == false & tipocargador > 0)) {
				//si intercabiar =false & siempre y cuando haya algo en el arma.
				//arriba se pistolea ese condicion esta permitido
				//NOT(FALSE & VERDADERO)==TRUE
				//se permite intercambiar un cargador por otro (con o sin municion)
			} else {
				// Without swapping, a gun that already holds a magazine must not trade it for an
				// empty one, so the empty candidate is discarded.
				cargadorVacio = -1;
				//no hay espacio para el cargador vacio NO intercabar un arma cargada por un vacio
				//si no hay municion disponible no se cambia un cargador por otro vacio
				//NO se usaran cargadores VACIOS CON municion en el inventario	
			}
			// Refilling an empty magazine from loose rounds happens only when autoRefill is on and
			// no loaded magazine was found.
			if (cargadorListo < 0 & autoRefill ) {
				//si no hay munixion se considera un autoRefill & sino hay cargadorListo ponemos el cargadorVacio
				if (cargadorVacio > -1) {
					//se carga con municion el cargador vacio cargadorVacio
				if (municionLista > -1) {
					//if (itemstack de municion mayor que lo que le hace falta al cargador
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
    				int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
    				int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
    				// Rounds still missing in the empty magazine. For example, municionmaxima 25
    				// with municion 5 needs 20.
    				int municionNecesaria = cmunicionmaxima - cmunicion;
    				int municionDisponible = 0;
    				ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
    				int tipomunicionAU = 0;
    				// The magazine's own ammo type is preferred when rounds of that type exist.
    				// Otherwise the type of the first ammo stack found is used.
    				switch (ctipomunicion) {
                    case 1:
                    	if (stackSize1 > 0) {tipomunicionAU = 1;}
                        break;
                    case 2:
                    	if (stackSize2 > 0) {tipomunicionAU = 2;}
                        break;
                    case 3:
                    	if (stackSize3 > 0) {tipomunicionAU = 3;}
                        break;
        			}
    				if (tipomunicionAU == 0) {
    					ItemStack municionStack = ghostInventory[municionLista];
		    			if (municionStack != null) {
	    					Item municionItem = municionStack.func_77973_b();
	    					for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
	    						Item mpc = municionesAdmitidas[pc];
									if ( (mpc != null) ) {
										if (mpc == municionItem) {
											//el indice pc + 1 corresponde al tipomunicion
											tipomunicionAU = pc+1;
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
				ItemStack stackT = null;
				int stackTSize = 0;
				int municionAUsarSize = municionAUsar.size();
    			// Takes rounds from the chosen stacks in scan order until the need is met. For
    			// example, a need of 20 with stacks of 12 and 30 takes all 12 from the first stack
    			// and 8 from the second, leaving 22.
    			for (int mu = 0; mu < municionAUsarSize; mu++) {
    				stackT = ghostInventory[municionAUsar.get(mu)];
    				stackTSize = stackT.field_77994_a;
    				if (stackTSize >= municionNecesaria) {
    					ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
    					municionDisponible += municionNecesaria;
    					municionNecesaria = 0;
    				}else {
    					ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
    					municionDisponible += stackTSize;
    					municionNecesaria -= stackTSize;
    				}
    				// Once the need reaches zero, the loop ends without touching the remaining
    				// stacks.
    				if (municionNecesaria < 1) {
    					//de un solo tiro sacamos los items necesarios al ghostInventory 
    					//si hay municion que el cargador necesita
    					//para luego colocar el cargador con municion en el arma
    					//ghostInventory[cargadorVacio] no se remplaza hasta que
    					//se usa este cargador para reemplazarlo por otro.
    					mu = municionAUsarSize;
    				}
    			}
    			//se establece el modelo del cargador
    			util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
    			// The magazine is capped at its maximum. If fewer rounds were found, it is only
    			// partly filled.
    			int municionAcargar = cmunicion + municionDisponible;
    			if (municionAcargar > cmunicionmaxima) {
    				municionAcargar = cmunicionmaxima;
    			}
    			util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
    			ghostInventory[cargadorVacio] = cargadordeReemplazo;
				//se usara el cargadorVacio ya con municion para reemplazar el cargador en el arma
				//se vaciara el cargador del arma y se ubicara en el espacio cargadorVacio 
				cargadorListo = cargadorVacio;
			}else {
				//sin municion se vuelve a dejar las cosas en su condicion original
    			if (tipocargador > 0) {
    				//gracias a esta condicion si hay un cargador lleno en el arme
    				//se prioriza vaciarlo al casillero en ves de cargarlo con municion
    				cargadorVacio = -1;
    			}else {
    				//si no hay municion y es un autorefill se pone por orden una 
    				//en el cargadorVacio.
    			}
			}//if municionLista > -1
		}else {
			//sin cargdor vacio la idea de cargar el cargador vacio se cancela
			//tenemos un inventario sin espacio
			//se prioriza extraer el cargador cargado desde el arma
			
		}//if carcardorVacio
	}//if not cargadorListo
    	
    	//if encontró cargadorListo >= 0 cambianos el cargador con el recipiente nuevo
		if (cargadorListo > -1) {
			// The chosen slot receives the magazine taken from the gun, or null if the gun had
			// none. Magazines are exchanged in place, so no extra free slot is needed.
			cargadordeReemplazo = ghostInventory[cargadorListo];
			//casillero cargadorListo recibe el cargador de arma de fuego(sea vacio o con munición) 
			ghostInventory[cargadorListo] = cargadorenelArma;
		}else if (cargadorVacio > -1) {
			//sin cargadorListo y con cargadorVacio se pone el cargador vacio del inventario en el arma
			cargadordeReemplazo = ghostInventory[cargadorVacio];
			//casillero cargadorVacio recibe el cargador de arma de fuego  
			ghostInventory[cargadorVacio] = cargadorenelArma;	
		}
		// All four magazine tags are copied into the gun. The action window is reset to 20 cycles
		// so the client animation and the "stapp" reply line up.
		if ( cargadordeReemplazo != null) {
			//poner el cargadorListo en el arma
			//no pueden haber cargadores de arma vacios en los espacios marcados para cargador como listo(cargado de municion) o vacio(en bolsillos)
    		int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
			util.setInttag(pistola00, "tipocargador", rtipocargador);
			int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
			util.setInttag(pistola00, "tipomunicion", rtipomunicion);
			int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
			util.setInttag(pistola00, "municion", rmunicion);
			int rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
			util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
			
			util.setInttag(pistola00, "accion", accion);
			// The type that was in the gun before is stored so getTextura can play its removal
			// frames first.
			util.setInttag(pistola00, "tipocargadorAntes", tca);
			util.setInttag(pistola00, "limite", 20);
			util.setInttag(pistola00, "ciclos", 20);
			funciono = true;
    		// The inventory is written back only on success. On every failure path the entity's
    		// stored inventory stays untouched.
    		util.escribirInventarioToNBT(shootingEntity, ghostInventory);
		}//se puedo cambiar el cargador
		}//type of shootingEntity instanceof entitylivingbase
    	return funciono;
    }
	
	/**
	 * Moves the gun's magazine into a free inventory slot. Returns false and leaves the gun
	 * unchanged when no free slot exists.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
    	boolean funciono = false;
    	int tca = util.getInttag(pistola00, "tipocargador");
    	if (playerIn instanceof EntityLivingBase) {
    		EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
    		ItemStack chestItem = shootingEntity.func_71124_b(3);
    		int inventarioSize = 0;
    		frechesterinventary: {
        		ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
        		int ghostInventorySize = ghostInventory.length;
        		// For players, the last 4 entries of the stored inventory are never used as a
        		// destination.
        		if (playerIn instanceof EntityPlayer) { 
        			ghostInventorySize = ghostInventorySize - 4;
        		}
        		int startFrom = 0;
    		if (chestItem != null) {
    			inventarioSize = armasDisparables.tieneBolsillos(chestItem);
    			// When the chest item has pockets, the first 6 slots are skipped.
    			if (inventarioSize > 0) startFrom = 6;
    		}//if checking the inventory at all
        	int espacioVacioU = -1;
        	int espacioVacioP = -1;
        	boolean breakTheLoop = false;
    		// espacioVacioU ends as the last free slot, and that is where the magazine goes.
    		// espacioVacioP, the first free slot, is recorded but not used for placement.
    		for (int i = startFrom; i < ghostInventorySize; i++) {
    			ItemStack ghostItemStack = ghostInventory[i];
    			Item ghostItem = null;
    			if (ghostItemStack == null) {
    					if (espacioVacioP < 0) espacioVacioP = i;
    					espacioVacioU = i;	
    			}
    			if (breakTheLoop) i = ghostInventorySize;
    		}
    		ItemStack cargadordeReemplazo = null;
    		ItemStack cargadorenelArma = null;
    		if (espacioVacioU > -1 ) {
    			//se crea un itemstack con el cargador vacio
    			//se rellena el itemstack con las propiedades del cargador que se tiene en el arma
    			int tipocargador = util.getInttag(pistola00, "tipocargador");
    			int tipomunicion = util.getInttag(pistola00, "tipomunicion");
    			int municion = util.getInttag(pistola00, "municion");
    			cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
    			//llenamos de ceros la pistola si se encuentra un espacio libre
    			util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);
    			//colocar el cargador en el espacioVacio
    			ghostInventory[espacioVacioU] = cargadorenelArma;
    			util.setInttag(pistola00, "accion", accion);
    			util.setInttag(pistola00, "tipocargadorAntes", tca);
    			util.setInttag(pistola00, "limite", 20);
    			util.setInttag(pistola00, "ciclos", 20);
    			funciono = true;
        		util.escribirInventarioToNBT(shootingEntity, ghostInventory);
    		}
    		//con espacio libre en el inventario se proceso lo necesario para sacar el cargador
    		//si no se hacian cambios el arma quedaba intacta
    	}
    	}//type of shootingEntity instanceof entitylivingbase
    	return funciono;
    }//sacarElCargador

	/**
	 * Uses the first activated redstone suspension found in the same slot range as
	 * sacarElCargador. It fills "lmunicion" to 5000 and starts action 7 for 20 cycles. The
	 * consumed slot becomes an empty bottle.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
        //cargamos la suspension de redstone activada desde el inventario
    	boolean funciono = false;
    	if (playerIn instanceof EntityLivingBase) {
    		EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
    		ItemStack chestItem = shootingEntity.func_71124_b(3);
    		int inventarioSize = 0;
    		frechesterinventary: {
        		ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
        		int ghostInventorySize = ghostInventory.length;
        		if (playerIn instanceof EntityPlayer) { 
        			ghostInventorySize = ghostInventorySize - 4;
        		}
        		int startFrom = 0;
    		if (chestItem != null) {
    			inventarioSize = armasDisparables.tieneBolsillos(chestItem);
    			if (inventarioSize > 0) startFrom = 6;
    		}//if checking the inventory at all
        	int suspencioRedS = -1;
        	boolean breakTheLoop = false;
    		for (int i = startFrom; i < ghostInventorySize; i++) {
    			ItemStack ghostItemStack = ghostInventory[i];
    			Item ghostItem = null;
    			if (ghostItemStack != null) {
    				ghostItem = ghostItemStack.func_77973_b();
    				if (ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
    						suspencioRedS = i;
    						breakTheLoop = true;
    				}
    			}
    			if (breakTheLoop) i = ghostInventorySize;
    		}
    		// A new stack is built on each call, so the replacement never shares an instance with
    		// another slot.
    		ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
    		ItemStack cargadorenelArma = null;
    		if (suspencioRedS > -1 ) {
    			util.setInttag(pistola00, "lmunicion", 5000);
    			util.setInttag(pistola00, "accion", 7);
    			util.setInttag(pistola00, "limite", 20);
    			util.setInttag(pistola00, "ciclos", 20);
    			//colocar botellas vacias en donde estaban las suspenciones de redstone
        		ghostInventory[suspencioRedS] = botellaVacia;
    			funciono = true;
        		util.escribirInventarioToNBT(shootingEntity, ghostInventory);
    		}
    	}
    }//type of shootingEntity instanceof entitylivingbase
    	return funciono;
}//cargarSuspencionDeRedstone

	
	@SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		// This is the fallback model for any texturajson value that has no case below or whose
		// case is empty.
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

		// The use duration is 1000, so tick counts up from 0 as useRemaining counts down. A value
		// of 0 or below (tick over 999) is treated as tick 0.
		int tick=1000-useRemaining;
		
		if (tick > 999) tick = 0;
		
		int texturajson = 0;

		boolean enable = true;
		
		int tipocargador = util.getInttag(pistola, "tipocargador");
		
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		
		int municion = util.getInttag(pistola, "municion");
		
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		
		int accion = util.getInttag(pistola, "accion");
	
		// Resting frame for the current magazine. For example, tipocargador 3 gives 60, the "_CG"
		// model.
		texturajson=tipocargador*20;
		boolean condicion00 = accion < 1;
		// The muzzle-flash frame (1) lines up with the ticks on which onUsingTick fires in each
		// mode. It is then shifted by 20 per magazine type, so magazine 1 firing shows 21.
		if ( condicion00 & municion > 0) {
			switch (tipodisparo) {
            case 0:
                switch (tick){
                    case 1:
                        texturajson = 1;//index 1, metadata 1
                        break;
                    case 2:
                        texturajson = 1;//index 1, metadata 1
                        break;
                    default:
                        texturajson = 0;//index 0, metadata 0
                        break;
                }
                break;
            case 1:
                // Burst mode flashes on ticks 1, 3 and 5, limited by the rounds left. For example,
                // municion 2 gives tick < 4, so only ticks 1 and 3 flash.
                if (tick < municion * 2) {
                    switch (tick) {
                        case 1:
                            texturajson = 1;//index 1, metadata 1
                            break;
                        case 3:
                            texturajson = 1;//index 1, metadata 1
                            break;
                        case 5:
                            texturajson = 1;//index 1, metadata 1
                            break;
                        default:
                            texturajson = 0;//index 0, metadata 0
                            break;
                    }
                } else texturajson = 0;
                break;
            case 2:
                if (tick < municion * 2 + 1) {
                    if (tick != 0 & tick % 2 == 0) {
                        texturajson = 1;//index 1, metadata 1
                    } else texturajson = 0;
                } else texturajson = 0;
                break;
        	}
			texturajson += tipocargador*20;
        }
	    // Any action above 1 replaces the firing frame with the animation frame, driven by the
	    // client counter conteo100 rather than the use tick.
	    if (accion > 1 ) {
	    	int limite = util.getInttag(pistola, "limite");
	    	int ciclos = util.getInttag(pistola, "ciclos");
	    	int conteo100 = NotificationMercenaria.getconteo100();
	    		if (conteo100 < 0) {
	    			NotificationMercenaria.setconteo100Zero();
	    			conteo100 = 0;
	    		}
	    		// During action 5, holding the left button keeps the counter at 0. When the button
	    		// is released, the accumulated count is sent once to the server as "lmuni_<n>",
	    		// and the counter is then cleared.
	    		if (accion==5) {
	    			//accion 5 cargar el tanque
	    			if (Mouse.isButtonDown(0) == true) {
	    			    //boton izquierdo del mouse del jugador;
	        			conteo100 = 0;
	        		}else {
	        			int uso = NotificationMercenaria.getlconteoAndSetToZero();
	        			if (uso>0) {
	        				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
	        			}
	        			//mandarle la municion
	        		}
	    		}
	    		// This guard keeps a stale counter from leaving the animation running past its
	    		// window.
	    		if (conteo100 > limite + 1) {
	    			NotificationMercenaria.setconteo100Zero();
	    			conteo100 = 0;
	    		}
	    		// The modulo wraps the counter, but a count equal to ciclos is kept as ciclos
	    		// instead of 0. With ciclos 20, count 20 shows the frame for tick 20 rather than
	    		// jumping back to frame 0.
	    		int conteo101 = conteo100 % ciclos;
	        	if (conteo100 == ciclos) conteo101 = ciclos;
	        	texturajson = 0;
	        	texturajson = getTextura(accion,conteo101,pistola);

        		// Reaching "limite" tells the server to end the action. The server handles "stapp"
        		// in the per-tick update and resets accion to 0.
        		if (conteo100 == limite) {
            		//se cancela la acción antes de que se acumule los tiempos
        			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
	        	}
	    }
	    switch (texturajson) {
        case 0:
        	//estilo M4A1 con municion
        	modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory");
            break;
        case 1:
        	//disparando
        	modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory");
            break;
        case 2:
        	//vacia
        	modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory");
            break;
        case 3:
        	//vacia con paso 00 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_A00","inventory");
            break;
        case 4:
        	//vacia con paso 01 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_A00","inventory");
            break;
        case 5:
        	//vacia con paso 02 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_A00","inventory");
            break;
        case 6:
        	//vacia con paso 03 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_A00","inventory");
            break;
        case 7:
        	//vacia con paso 04 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_A00","inventory");
            break;
        case 8:
        	//pierde el tiempo vacia
        	modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory");
            break;
        case 9:
        	//pierde el tiempo vacia
        	modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory");
            break;
        case 10:
        	//pierde el tiempo vacia
        	modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory");
            break;
        case 11:
        	//estilo M4A1 Laser disparando solo esta opción esta animado el modelo entero
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo","inventory");
            break;
        case 12:
        	//estilo M4A1 Laser disparando01
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01","inventory");
            break;
        case 13:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00","inventory");
            break;
        case 14:
        	//estilo M4A1 Laser con municion
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01","inventory");
            break;
        case 15:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02","inventory");
            break;
        case 16:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03","inventory");
            break;
        case 17:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04","inventory");
            break;
        case 18:
        	//estilo M4A1 Laser sin municion cargar el tanke
        	modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory");
            break;
        case 19:
        	//estilo M4A1 Laser sin municion cargar el tanke
        	modelresourcelocation = new ModelResourceLocation(base + "_SC","inventory");
            break;
        case 20:
        	//sub modelo estilo c/ cargador con municion
        	modelresourcelocation = new ModelResourceLocation(base + "_CC","inventory");
            break;
        case 21:
        	//estilo M4A1 disparando cuando es sub modelo
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo","inventory");
            break;
        case 22:
        	//estilo M4A1 disparando01 cuando es sub modelo
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01","inventory");
            break;
        case 23:
        	//vacia con paso 00 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_A00","inventory");
            break;
        case 24:
        	//vacia con paso 01 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_A01","inventory");
            break;
        case 25:
        	//vacia con paso 02 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_A02","inventory");
            break;
        case 26:
        	//vacia con paso 03 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_A03","inventory");
            break;
        case 27:
        	//vacia con paso 04 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_A04","inventory");
            break;
        case 28:
        	//cual sigue en [sacar el cargador] 28 - 32
            break;
        case 29:
        	//debe mantenerse el fantasma se supone que es el cargador vacio supuestamente
            break;
        case 30:
        	//cual sigue en una opcion diferentes a las demas
            break;
        case 31:
        	//estilo M4A1 Laser disparando solo esta opción esta animado el modelo entero
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo","inventory");
            break;
        case 32:
        	//estilo M4A1 Laser disparando01
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01","inventory");
            break;
        case 33:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00","inventory");
            break;
        case 34:
        	//estilo M4A1 Laser con municion
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01","inventory");
            break;
        case 35:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02","inventory");
            break;
        case 36:
        	//estilo M4A1 Laser con municion transparcentarse
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03","inventory");
            break;
        case 37:
        	//estilo M4A1 Laser con municion desaparecerse
        	modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04","inventory");
            break;
        case 38:
        	//estilo M4A1 Laser desaparecido
            break;
        case 39:
        	//estilo M4A1 Laser desaparecido
            break;
        case 40:
        	//esta en [cambiar el cargador] 40 - 44
        	modelresourcelocation = new ModelResourceLocation(base + "_CL","inventory");
        	break;
        case 41:
        	//estilo M4A1 disparando cuando es sub modelo
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo","inventory");
            break;
        case 42:
        	//estilo M4A1 disparando01 cuando es sub modelo
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01","inventory");
            break;
        case 43:
        	//vacia con paso 00 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_A00","inventory");
            break;
        case 44:
        	//vacia con paso 01 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_A01","inventory");
            break;
        case 45:
        	//vacia con paso 02 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_A02","inventory");
            break;
        case 46:
        	//vacia con paso 03 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_A03","inventory");
            break;
        case 47:
        	//vacia con paso 04 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_A04","inventory");
            break;
        case 48:
        	//cual sigue en reemplazar
            break;
        case 49:
        	//cual sigue en [cambiar el cargador] 40 - 44
            break;
        case 50:
        	//cual sigue en [cambiar el cargador] 40 - 44
            break;
        case 51:
        	//estilo M4A1 Laser disparando solo esta opción esta animado el modelo entero
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo","inventory");
            break;
        case 52:
        	//estilo M4A1 Laser disparando01
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01","inventory");
            break;
        case 53:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00","inventory");
            break;
        case 54:
        	//estilo M4A1 Laser con municion
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01","inventory");
            break;
        case 55:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02","inventory");
            break;
        case 56:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03","inventory");
            break;
        case 57:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04","inventory");
            break;
        case 58:
        	//cambiar el cargador
            break;
        case 59:
        	//cambiar el cargador
            break;
        case 60:
        	//sub modelo estilo c/ cargador con municion
        	modelresourcelocation = new ModelResourceLocation(base + "_CG","inventory");
            break;
        case 61:
        	//estilo M4A1 disparando cuando es sub modelo
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo","inventory");
            break;
        case 62:
        	//estilo M4A1 disparando01 cuando es sub modelo
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01","inventory");
            break;
        case 63:
        	//vacia con paso 00 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_A00","inventory");
            break;
        case 64:
        	//vacia con paso 01 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_A01","inventory");
            break;
        case 65:
        	//vacia con paso 02 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_A02","inventory");
            break;
        case 66:
        	//vacia con paso 03 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_A03","inventory");
            break;
        case 67:
        	//vacia con paso 04 de la animacion
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_A04","inventory");
            break;
        case 68:
        	//cuando se desbanca el cargador en el modelo, y se soulicia meter otro
            break;
        case 69:
        	//cuando se esta insertando el cargador
            break;
        case 70:
        	//cuando se apreta dos o mas veces
            break;
        case 71:
        	//estilo M4A1 Laser disparando solo esta opción esta animado el modelo entero
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo","inventory");
            break;
        case 72:
        	//estilo M4A1 Laser disparando01
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01","inventory");
            break;
        case 73:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00","inventory");
            break;
        case 74:
        	//estilo M4A1 Laser con municion
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01","inventory");
            break;
        case 75:
        	//estilo M4A1 Laser con municion desenchufar cargador
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02","inventory");
            break;
        case 76:
        	//estilo M4A1 Laser con municion transparcentarse
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03","inventory");
            break;
        case 77:
        	//estilo M4A1 Laser con municion desaparecerse
        	modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04","inventory");
            break;
        case 78:
        	//cargar el tanke
            break;
        case 79:
        	//cargar el tanke
            break;
    }//switch texturajson
	    return modelresourcelocation;
	}//getModel
	
	
	/**
	 * Spawns one 7.62x39 round. It runs only on the server. The ammo type sets the damage and how
	 * many entities the round can affect.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if (worldIn.field_72995_K == false){
		
		 EnchantmentHelper.func_77509_b(playerIn);
		 int spell1 = EnchantmentHelper.func_77517_e(playerIn);
		
		 // R ranges from spell1 to spell1+19. A critical needs R of at least 20, so it depends on
		 // the bonus from func_77517_e being at least 1.
		 int R=(int)(Math.random() * 20) + spell1;
		 
		 int cantDeEntidadesAfectadas = 1;
		 float damageM = 0f;//dañoMaximo
		 float damageI = 0f;//dañoIncremental
		 float precision = 10f;//precision e4n grados
		
		 int tipomunicion = util.getInttag(pistola, "tipomunicion");
		 int tipodisparo = util.getInttag(pistola, "tipodisparo");
		 int[] ignorar = util.getIntArraytag(pistola, "ignorar");
		 
		 
		 // A lower value means a tighter spread. Single shot is 1, burst is 3 and automatic is 6.
		 switch (tipodisparo) {
            case 0:
                precision = 1f;                  
                break;
            case 1:
                precision = 3f;                  
                break;
            case 2:
                precision = 6f;                  
                break;
        }   
		 
		 bala76239mm_entity bala76239 = new bala76239mm_entity(worldIn, playerIn, 10f, precision);
		
		 
		 
		 switch (tipomunicion) {
         case 1:
        	 damageM = 6.5f;
        	 damageI = .5f;
        	 cantDeEntidadesAfectadas = 2;
             break;
         case 2:
        	 damageM = 7f;
        	 damageI = .5f;
        	 cantDeEntidadesAfectadas = 2;
             break;
         case 3:
        	 damageM = 8f;
        	 damageI = .5f;
        	 cantDeEntidadesAfectadas = 2;
             break;
         // An unknown or zero ammo type spawns a round with no damage that affects no entities.
         default:
        	 damageM = 0f;
        	 damageI = 0f;
        	 cantDeEntidadesAfectadas = 0;
             break;
		 }
		 
		 bala76239.setPrecision(precision);
		 
		 bala76239.setDamage(damageM);//set up vanila damage
		 bala76239.setDamageI(damageI);//set up vanila damage increment
		 bala76239.setCantDamage(cantDeEntidadesAfectadas);//se le da propiedades especiales de acuerdo a la municion de su creador
		 //de momento puede hacer que el daño se haga a mas de una entidad
		 bala76239.setIgnorar(ignorar);
		 
		 if (R > 19) {
			 bala76239.setIsCritical(true);
			 //el critico duplica el daño
			 bala76239.setDamage(bala76239.getDamage() * 2f);
		 }
		 
		 //Enchantments Efects that really works with this gun
		 int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
		 // Enchantment bonus of level*0.5+0.5. For example, level 2 adds 1.5, and the critical
		 // doubling above applies before it.
		 if (spell > 0) bala76239.setDamage(bala76239.getDamage() + (float)spell * .5F + 0.5F);
		 spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0) bala76239.setKnockbackStrength(spell);
			// This second knockback source overwrites the first one instead of adding to it.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if (spell > 0) bala76239.setKnockbackStrength(spell);
		 
			// Only type-2 (Redstone) rounds can be set on fire by these enchantments.
			if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) bala76239.setIsOnFire(true);
			if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) bala76239.setIsOnFire(true);
				//en el entity, setFire
			
			worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.5f, 1.5f);
			worldIn.func_72838_d(bala76239);
	
		 
		 
		}//FinDeIsLocal
	}//finDisparo
	
	/**
	 * Short-range hit on the first entity within 3 blocks that is being aimed at. It returns true
	 * only when both the shooter and the target are living entities.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		if (entidades.size() > 0) {//si no encuentra nada..
			//si encuentra un elemento...
			if (entidades.get(0) instanceof EntityLivingBase) {//si es una entidad viviente
		    	  if (shootingEntity instanceof EntityLivingBase) {
		    		    cortando = true;
		    			target = (EntityLivingBase) entidades.get(0);
		    		 	// Clearing the hurt timer lets this hit land on every call instead of
		    		 	// being absorbed by invulnerability frames. Zeroing the horizontal motion
		    		 	// pins the target.
		    		 	target.field_70172_ad = 0;
		    		    target.field_70159_w = 0D;
	    				target.field_70179_y = 0D;
	    				DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
	    				float damageM = 0.25f;//dañoMaximo
	   					float damageI = 0.25f;//dañoIncremental  
	   					target.func_70097_a(damagesourceX, damageM);
	                    // This second reduction sets health directly, so it bypasses armor and the
	                    // damage event. Each hit therefore removes at least 0.25 beyond the damage
	                    // dealt above.
	                    target.func_70606_j(target.func_110143_aJ()-damageI);
		    	  }
			}
		 }
		return cortando;
	}//fin disparoIzquierdo
	
	
	@Override
	 public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		   //Called each tick as long the item is on a player inventory and used by a player still.
		
		    World worldIn = playerIn.func_130014_f_();

	    	// Same tick base as getModel, so shots and muzzle-flash frames happen on the same
	    	// ticks.
	    	int tick=1000-count;
	    	
	    	
	    	int municion = util.getInttag(pistola, "municion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			// Shots are blocked during a magazine or tank action (accion above 2). Running out of
			// ammo or being disabled stops the use at once.
			if (accion > 2) enable = false;
			if (municion > 0 & enable) {
				switch (tipodisparo) {
	            case 0:
	                switch (tick){
	                    // Single-shot mode fires only on the first tick of a use. Case 0 falls
	                    // into the default break with no further effect.
	                    case 0:
	                        disparo(pistola, playerIn, worldIn);
	                    default:
	                        break;
	                }
	                break;
	            case 1:
	                if (tick < municion * 2) {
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
	                        default:
	                            break;
	                    }
	                }
	                break;
	            case 2:
	                // Automatic mode fires on every even tick after 0, up to twice the rounds
	                // left. For example, 3 rounds fire on ticks 2, 4 and 6.
	                if (tick < municion * 2 + 1) {
	                    if (tick != 0 & tick % 2 == 0) {
	                    	disparo(pistola, playerIn, worldIn);
	                    }
	                }
	                break;
		        }//switch tpdisp
			}else {
				//se acabo la municion
				playerIn.func_71034_by();//deja de usar el objeto para dejar de disparar
			}       
	    }//finOnusingTick
    
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		
    	//Called when the player stops using an Item (stops holding the right mouse button).
    	
        int tick=1000-timeLeft;

        
        int ciclo = 8;
        
        
		if (worldIn.field_72995_K == false) {
			
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			if (enable != true) return;//si el arma esta bloqueada para el dummy que no haga nada
			
			// The stack in the held slot is replaced by the real gun built from "tipoDePistola"
			// and "metadata", carrying the same NBT compound, so the ammo deduction below
			// reaches the real gun.
			if (esUnDummy() & playerIn instanceof EntityPlayer) {
				//getNBTTagCompound
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				//colocamos la pistola
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola) , 1, metadata); 
				pistola01.func_77982_d(p00Compound);
				int slot = ((EntityPlayer)playerIn).field_71071_by.field_70461_c;
				((EntityPlayer)playerIn).field_71071_by.func_70299_a(slot, pistola01);
				//la ultima parte asegura la persistencia de cambiar de arma mientras se usa
			}
			
			int accion = util.getInttag(pistola, "accion");
			
			if (accion > 1) enable = false;
			
			// Rounds spent are worked out from how long the button was held, matching the firing
			// ticks. Burst mode with tick 4 spends 2 rounds and caps at 3. Automatic mode with
			// tick 9 spends 4. The count never drops below 0.
			if (enable == true & municion > 0) {
				switch (tipodisparo) {
                case 0:
                	municion -= 1;
                	break;
                case 1:
                	if (tick < 6) {
                		municion -= tick / 2;
                	} else {
                		municion  -= 3;
                	}
                	break;
                case 2:
                	municion  -= ((tick - 1) / 2);
                	break;
				}//fin switch tipodisparo
				if (municion < 0) municion = 0;
				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);
			}//fin if municion
			// With this enchantment, a gun at 1 round or less is refilled straight to its magazine
			// maximum.
			if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}
			// An empty gun queues a magazine swap that the next server update carries out.
			if (municion < 1) util.setBooleantag(pistola, "reemplazar", true);
			util.setBooleantag(pistola, "enable", true);
		}//if (!isRemote)
	}//finOnusingTickPoppedOut
    
	/**
     * Called when the item finishes being used.
     */ 
	@Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// Re-enables firing once the full 1000-tick use runs out. This is the same reset the
		// release handler does.
		if (worldIn.field_72995_K == false) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
    	return pistola;
    }
    

 	/**
 	 * All tick arithmetic uses 1000 minus the remaining use time, so changing this value shifts
 	 * every firing and frame tick.
 	 */
 	@Override
    public int func_77626_a(ItemStack pistola) {
			//duracion maxima de uso del arma
        	//podria generar lag si las acciones fueran muy rapidas por ser tantas ocasiones las que el update(tick) se llama
        	return 1000;
   }

    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    @Override
	public EnumAction func_77661_b(ItemStack pistola) {
    		//es un modo instantaneo aqui no hubo necesidad de animar el objeto desde un modelo desde aqui
        	return EnumAction.NONE;
    }
    
    /**
     * Initializing on creation means a newly made gun has its tags before its first right click.
     */
    @Override
	 public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
    	 //inicializamos la pistola al ser creada. 
		 intialize(pistola);//este metodo permite que no se requiera un clic derecho para inicializar una pistola. 
	 }

    /**
     * Writes every tag the gun logic reads. Metadata 1-5, 6-10 and 11-15 give magazine types 1, 2
     * and 3 with maximums of 25, 50 and 99. Any other metadata leaves the gun with no magazine.
     */
    public static void intialize(ItemStack pistola) {
		 
		int mm=0;//municionmaxima
		int tc=0;//tipocargador
		
		switch(pistola.func_77960_j()) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
        	mm=25;//munición maxima
        	tc=1;//tipocargador
		break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
        	mm=50;//munición maxima
        	tc=2;//tipocargador
        break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
        	mm=99;//municionmaxima
        	tc=3;//tipocargador
        break;
		default:
			mm=0;//municionmaxima
        	tc=0;//tipocargador
	}
		
	int m = 0;//municion
	int tm = 0;//tipoDemunicion
	// Within each group of 5, the offset chooses the load. The first value is empty with standard
	// type, the next three are full with types 1, 2 and 3, and the fifth is random. For example,
	// metadata 8 gives 50 Redstone rounds in magazine type 2.
	switch(pistola.func_77960_j()) {
	case 1:
	case 6:
	case 11:
        	m=0;//munición
        	tm=1;//tipoDemunicion
	break;
	case 2:
	case 7:
	case 12:
        	m=mm;//munición
        	tm=1;//Standar bullets
	break;
	case 3:
	case 8:
	case 13:
        	m=mm;//munición
        	tm=2;//Redstone bullets
		break;
	case 4:
	case 9:
	case 14:
        	m=mm;//munición
        	tm=3;//Obsidian bullets
		break;
	case 5:
	case 10:
	case 15:
        	// The random fill gives 0 to mm-1 rounds and a type of 1 or 2. Type 3 never comes from
        	// this path.
        	m=(int)(Math.random() * mm);//munición
        	tm=(int)(1 + (Math.random() * 2));//tipoDemuniciónALAzar
		break;
	default: m=0;//municion
	}
     
	util.setInttag(pistola,"municiondisponible", 0);//municiondisponible
    util.setInttag(pistola,"municion", m);//municion
    util.setInttag(pistola,"municionmaxima", mm);//municionmaxima
    util.setInttag(pistola,"tipomunicion", tm);//tipomunicion
    util.setInttag(pistola,"tipomunicionmin", 1);//tipomunicionmin
    util.setInttag(pistola,"tipomunicionmax", 3);//tipomunicionmax
    util.setInttag(pistola,"tipocargador", tc);//tipocargador
    util.setInttag(pistola,"tipocargadormin", 0);//tipocargadormin
    util.setInttag(pistola,"tipocargadormax", 3);//tipocargadormax
    util.setInttag(pistola,"tipocargadorAntes", 0);//tipocargador
    util.setInttag(pistola,"tipodisparo",1);//tipodisparo
    util.setInttag(pistola,"tipodisparomin",0);//tipodisparo
    util.setInttag(pistola,"tipodisparomax",2);//tipodisparo
	 util.setInttag(pistola,"lmuniciondisponible", 0);//lmuniciondisponible
	    util.setInttag(pistola,"lmunicion", 0);//lmunicion
	    util.setInttag(pistola,"lmunicionmaxima", mm);//lmunicionmaxima
	    util.setInttag(pistola,"ltipomunicion", tm);//ltipomunicion
	    util.setInttag(pistola,"ltipomunicionmin", 1);//ltipomunicionmin
	    util.setInttag(pistola,"ltipomunicionmax", 3);//ltipomunicionmax
	    util.setInttag(pistola,"ltipocargador", tc);//ltipocargador
	    util.setInttag(pistola,"ltipocargadormin", 0);//ltipocargadormin
	    util.setInttag(pistola,"ltipocargadormax", 3);//ltipocargadormax
	    util.setInttag(pistola,"ltipocargadorcambio", 0);//ltipocargadorcambio
	    util.setInttag(pistola,"ltipodisparo",0);//ltipodisparo
	    util.setInttag(pistola,"ltipodisparomin",0);//ltipodisparomin
	    util.setInttag(pistola,"ltipodisparomax",0);//ltipodisparomax
	    
    
	// A new serial is drawn on every call, so re-initializing a stack changes its serial number.
	util.setInttag(pistola,"numerodeserie", util.getSerialAlHazar());
	util.setInttag(pistola,"metadata", pistola.func_77960_j());
	//tipo de accion
	    util.setInttag(pistola,"accion",0);
	    /*
		    0 nada
			1 disparar
			2 sacar cargador
			3 colocar cargador
			4 cambiar cargador
			5 cargar el tanke
			7 cargar la suspension de redstone
			10 perder tiempo
	    */
	    util.setInttag(pistola,"limite",20);
	    util.setInttag(pistola,"ciclos",20);
	    util.setBooleantag(pistola,"enable",true);
	    util.setBooleantag(pistola,"stapp",false);
	    util.setBooleantag(pistola,"extraer",false);
	    util.setBooleantag(pistola,"reemplazar",false);
	    // This flag stops the use and swing handlers from re-running initialization.
	    util.setBooleantag(pistola,"inicializado", true);
	    util.setBooleantag(pistola,"autoRefill", false);
	    util.setBooleantag(pistola,"cortando", false);
	    int[] array = {0};
	    util.setIntArraytag(pistola,"resourcesArray", array);
	    // -2 is the "ignorar" value passed to each round by disparo.
	    int[] i = {-2};
	    util.setIntArraytag(pistola,"ignorar", i);//se carga el compound ignorar con el valor -2
	    util.setInttag(pistola,"tipoDePistola", 23);
	   
	}
	
		@Override
		public int func_77619_b() {
			//encantabilidad del objeto
	    return 1;
		}
		
	/**
	 * allows items to add custom lines of information to the mouseover description
	 */
	  @SideOnly(Side.CLIENT)
	  public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {

		  int municion = util.getInttag(pistola,"municion");
		  String lore = "municion="+municion;
		  String lore0 = "";
		  String lore1 = "press asterix (*) to take out the clip";
		  String lore2 = "";
		  String lore3 = "Only for Magazines 76239 whith 7.62x39mm Munition";
		  
		  int tipomunicion =  util.getInttag(pistola,"tipomunicion");
		  switch (tipomunicion) {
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
		  switch (util.getInttag(pistola,"tipocargador")) {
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
				lore0 = "Long Magazine";
			break;
		}
		  list.add(lore);
		  list.add(lore0);
		  list.add(lore1);
		  list.add(lore2);
	  }//finAddInformation
		
}//fin class
