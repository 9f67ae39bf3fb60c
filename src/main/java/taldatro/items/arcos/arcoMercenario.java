/*
 * Implements a bow whose loading and firing state lives in integer and boolean tags on the
 * ItemStack, which util reads and writes by name. A stack is filled with its starting tags by
 * intialize, either on creation or lazily on the first click or swing, and its metadata picks the
 * starting ammo type. When use stops, hayMunicion and sacarMunicion look through an inventory
 * array that util.leerInventarioFromNBT builds for the holder, and write it back with
 * util.escribirInventarioToNBT only when something changed. The static disparo then spawns the
 * arrow entity that matches "tipomunicion", which is a 1-based index into getMunicionesAdmitidas
 * shared by every method here. getModel and the tooltip only read these tags.
 */
package taldatro.items.arcos;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.items.TaldaTroItems;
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
 * The class keeps no per-instance state of its own. Every loaded count, ammo type and action flag
 * is stored on the ItemStack, so one item instance serves every stack, and a stack keeps its state
 * when it is moved or saved.
 */
public class arcoMercenario extends ItemBow {
	
    /**
     * Sets a "modmercenario_"-prefixed unlocalized name, registers the instance with GameRegistry
     * under "arcoMercenario", places it in the Mercenary.herramientas tab and sets the subtype
     * flag, field_77777_bU to 1 and func_77656_e to 700. Registration happens in the constructor,
     * so each new instance registers itself.
     */
    public arcoMercenario() {
    	
		super();
        String name = "arcoMercenario";
		this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(700);
    }
    /**
     * Returns the same name for every metadata value, so all sub-variants share one translation
     * key.
     */
    public String func_77667_c(ItemStack stack) {
        return "arcoMercenario";
    }

	/**
	 * Returns false, so the swap branch in func_77615_a does not run for this class itself. A
	 * subclass in the same package can override it to take that branch.
	 */
	boolean esUnDummy(){return false;}
	
	@SideOnly(Side.CLIENT)
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
   		// Only the metadata 1 variant is offered. For metadata 1, intialize picks tipomunicion 1
   		// and tipocargador 1.
   		subItems.add(new ItemStack(itemIn, 1, 1));
    }

	/**
	 * Initializes the stack lazily if it is not marked "inicializado", notifies
	 * util.fantasmaRigthClick, and then starts the use with the 1000-tick duration from
	 * func_77626_a. onUsingTick, getModel and func_77615_a all subtract their counts from that
	 * same 1000.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){intialize(pistola);}
		
		util.fantasmaRigthClick(playerIn,pistola);		
			
		playerIn.func_71008_a(pistola, func_77626_a(pistola));//le dice al juego que mientras esta corriendo la funcion timeleft, el item se esta usando.
		return pistola;
	}
	
	/**
	 * Runs the same lazy initialization as a right click before passing the swing to
	 * util.fantasmaLeftClick. The stack therefore already holds its tags whichever input reaches
	 * it first.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		
        shootingEntity.func_130014_f_();

        boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){intialize(pistola);}
		
        util.fantasmaLeftClick(shootingEntity,pistola);
		return false;
	}
	/**
	 * Root model path; getModel appends suffixes such as "_N00" or "_A02" to it to pick a texture
	 * variant.
	 */
	static String base			 	 = "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono"; 
	static String soundUnload 		 = "modmercenario:click";
	static String soundReload 		 = "modmercenario:click";
    static String soundLReload		 = "modmercenario:suspencionderedstoneActivada"; 
    /**
     * This copies the reference that soundLReload holds when the class is initialized. Assigning
     * soundLReload later does not change soundLUnload.
     */
    static String soundLUnload 		 = soundLReload; 
    /**
     * This is the only sound played in this file; disparo plays it for every shot through
     * getSoundDisparo00.
     */
    static String soundDisparo00	 = "random.bow"; 
    static String soundDisparo01	 = "modmercenario:fusilM4A1_vacia"; 
	static String soundLDisparo00 	 = "modmercenario:sierra_encendida"; 
	static String soundLDisparo01 	 = "modmercenario:sierra_cortando";
	
	/**
	 * Written to the "ciclos" and "limite" tags whenever hayMunicion or sacarMunicion records a
	 * change. intialize writes the literal 20 to the same tags, so the two have to be kept in step
	 * by hand.
	 */
	static int limite = 20;
	
    /**
     * Static getters that expose the model and sound paths to callers outside the class. Within
     * this file only getSoundDisparo00 is called.
     */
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
	 * Position plus one is the "tipomunicion" value, so the order here must match the cases in
	 * disparo, getModel, the tooltip and sacarMunicion. The vanilla arrow appears at index 0 and
	 * at index 5, so types 1 and 6 match the same item. A vanilla arrow found by a scan is
	 * therefore reported as type 1 first.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas = {Items.field_151032_g, TaldaTroItems.flechaMercenariaAcero, TaldaTroItems.flechaMercenariaRedstone, TaldaTroItems.flechaMercenariaObsidiana, TaldaTroItems.flechaMercenariaExplosiva, Items.field_151032_g};
		return municionesAdmitidas;
	}
	/**
	 * Only loader type 0 is listed, and getCargadorAdmitido below returns null for every tc.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos = {0};
		return tiposDeCargadorAdmitidos;
	}
	public static Item getCargadorAdmitido(int tc) {
		return null;
	}

    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected)
    {
    	if (isSelected & !worldIn.field_72995_K){
    	}
    }
	// cargando es poner la municion en la maquina.
	
	public static boolean hayMunicion(Entity playerIn, ItemStack pistola00, int accion) {
		
		// Checks whether the holder carries an accepted arrow, and returns true if so. If a slot
		// holds the current type, the scan stops and the method returns true without writing any
		// tag. If not, it switches "tipomunicion" to the type in the first slot holding any
		// accepted arrow, sets "accion" and the cycle tags, and returns true. If nothing is found,
		// "municiondisponible" becomes 0. An entity that is not living returns false and leaves
		// the tags alone.
		boolean funciono = false;
		
		int tipomunicion = util.getInttag(pistola00,"tipomunicion");
		
		int espacioVacioU = - 1;
		int espacioVacioP = - 1;
		int municionLista = - 1;
		int tipomunicionLista = - 1;
		
		Item[] municionesAdmitidas  = getMunicionesAdmitidas();
		
		if (playerIn instanceof EntityLivingBase) {
			
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			// Equipment slot 3 of the entity, kept as chestItem. Only whether it is non-null and
			// reports pockets is used below.
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			
			//tengo que controlar cuanto mide y si el tamaño de este arreglo a verificar es superior que el jugador me puede ofrecer mientras camina.
			//primero leo el tamaño del baul que tengo puesto, luego le sumo el inventario, por ultimo le resto el tamaño del inventario
			
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			
			// Sets the end of the scan.
			int ghostInventorySize = ghostInventory.length;
			// For players the last four entries of the array are left out. An array shorter than
			// four gives a negative bound, so the loop does not run.
			if(playerIn instanceof EntityPlayer){
				ghostInventorySize = ghostInventorySize-4;
			}
			
			int startFrom = 0;//(0) uncado yo empiezo leyendo desde cero, si el loco transforme al player en una piñata, pues por favor que mire a partir de donde empieza a leer el inventario
			
			// When the item in slot 3 reports pockets (tieneBolsillos > 0), the scan starts at
			// index 6, skipping the first six entries.
			if (chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0){ startFrom = 6;}
			}
			
			boolean breakTheLoop = false;
			
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				
				Item ghostItem = null;
				if (ghostItemStack == null){
					if (espacioVacioP < 0){espacioVacioP = i;}
					espacioVacioU = i;
				} 
				else {
					ghostItem = ghostItemStack.func_77973_b();
					
					// tipomunicion outside 1-6 has no direct match here and is left to the
					// fallback scan below.
					Item mpc = (tipomunicion > 0 && tipomunicion <= municionesAdmitidas.length) ? municionesAdmitidas[tipomunicion-1] : null;
					// A direct match on the current type takes priority. For example, with current
					// type 2, a vanilla arrow in slot 0 and steel arrows in slot 3, slot 0 records
					// type 1 as the fallback. Slot 3 then matches type 2 directly, so the method
					// returns true and the tag stays at 2.
					if (mpc != null){
						if (ghostItem == mpc){ 
							funciono = true;
							breakTheLoop = true;
							if (municionLista < 0){municionLista = i; tipomunicionLista = tipomunicion;}
						}
					}
					
					// The fallback runs for each occupied slot until a direct match is found, but
					// only the first slot holding any accepted item is kept, because of the
					// municionLista < 0 guard.
					if(!funciono){
						for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
							mpc = municionesAdmitidas[pc];
							if (mpc != null){
								if (ghostItem == mpc){
									if (municionLista < 0){municionLista = i; tipomunicionLista = pc+1;}
								}
							}
						}
					}
				}
				// Pushing i to the bound ends the loop after this iteration, just as a break
				// would.
				if (breakTheLoop){i = ghostInventorySize;}
			}
			
			// Applies the fallback only when no slot matched the current type directly, so the
			// current type is never replaced while it is still in the inventory.
			if (!funciono & municionLista > - 1){
				util.setInttag(pistola00, "tipomunicion", tipomunicionLista);
				util.setInttag(pistola00,"accion",accion);
				util.setInttag(pistola00,"ciclos",limite);
				util.setInttag(pistola00,"limite",limite);
				funciono = true;
			}
			
			// Reached with funciono false only when no accepted arrow exists in the scanned range.
			if(!funciono){
				util.setInttag(pistola00, "municiondisponible",0);
			}
		}
		return funciono;
	}
	
	/**
	 * Moves arrows between the stack's loaded count and the holder's inventory array, depending on
	 * accion. With accion 2 and a loaded count above 0, it puts the loaded arrows back into the
	 * inventory. With accion 3 and an empty bow, it takes arrows up to "municionmaxima". The
	 * inventory is written back, and true returned, only when the chosen branch recorded a change.
	 */
	public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false;
		
		util.getInttag(pistola00,"tipocargador");
		// A non-living entity makes the method return false without reading or writing anything.
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			
			//tengo que controlar cuanto mide y si el tamaño de este arreglo a verificar es superior que el jugador me puede ofrecer mientras camina.
			//primero leo el tamaño del baul que tengo puesto, luego le sumo el inventario, por ultimo le resto el tamaño del inventario
			
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			
			int ghostInventorySize = ghostInventory.length;
			if(playerIn instanceof EntityPlayer){
				ghostInventorySize = ghostInventorySize-4;
			}
			
			int startFrom = 0; //(0) uncado yo empiezo leyendo desde cero, si el loco transforme al player en una piñata, pues por favor que mire a partir de donde empieza a leer el inventario
			
			if (chestItem != null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0){ startFrom = 6;}
			}
			
			
			int espacioVacioU = - 1;
			int espacioVacioP = - 1;
			int municionLista = - 1;
			
			Item[] municionesAdmitidas  = getMunicionesAdmitidas();
			
			// One list of slot indices per accepted ammo index. Because of the duplicated vanilla
			// arrow, a vanilla arrow slot is added to both T1 and T6.
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT4 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT5 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT6 = new ArrayList<Integer>();
			
			boolean breakTheLoop = false;
			
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				
				Item ghostItem = null;
				if (ghostItemStack == null){
					if (espacioVacioP < 0){espacioVacioP = i;}
					espacioVacioU = i;
				} 
				else {
					ghostItem = ghostItemStack.func_77973_b();
					
					for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
						Item mpc = municionesAdmitidas[pc];
						if (mpc != null){
							if (ghostItem == mpc){
								switch(pc){
								case 0:	municionListaT1.add(i);	break;
								case 1:	municionListaT2.add(i);	break;
								case 2:	municionListaT3.add(i);	break;
								case 3:	municionListaT4.add(i);	break;
								case 4:	municionListaT5.add(i);	break;
								case 5:	municionListaT6.add(i);	break;
								}	

								if (municionLista < 0){ municionLista = i; }
							}
						}			
					}
				}
				if (breakTheLoop){i = ghostInventorySize;}//Equivale a un break;
			}
			

			// Total arrows per type. These totals are taken before any stack is changed, and the
			// tag writes below reuse them as they are.
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			int stackSize4 = 0;
			int stackSize5 = 0;
			int stackSize6 = 0;
			
			for (int m = 0; m < municionListaT1.size(); m++){
				stackSize1 = stackSize1+ghostInventory[municionListaT1.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT2.size(); m++){
				stackSize2 = stackSize2+ghostInventory[municionListaT2.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT3.size(); m++){
				stackSize3 = stackSize3+ghostInventory[municionListaT3.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT4.size(); m++){
				stackSize4 = stackSize4+ghostInventory[municionListaT4.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT5.size(); m++){
				stackSize5 = stackSize5+ghostInventory[municionListaT5.get(m)].field_77994_a;
			}
			for (int m = 0; m < municionListaT6.size(); m++){
				stackSize6 = stackSize6+ghostInventory[municionListaT6.get(m)].field_77994_a;
			}
			
			int municion = util.getInttag(pistola00,"municion");
			int municionmaxima = util.getInttag(pistola00,"municionmaxima");
			int tipomunicion = util.getInttag(pistola00,"tipomunicion");
			
			//ahora a buscar el modo de sacar la municion
			
			int stackSizeX = 0;
			
			// Arrows still to be placed during an unload, starting from the whole loaded count.
			int municionX = municion;
			ItemStack municionStackX = null;
			boolean hayUnCambio = false;
			
			// The unload branch. For each type it first tops up partial stacks of that type to 64,
			// then puts any remainder of 1 to 64 into the last empty slot found by the scan.
			// Example: with municion 5 and a stack of 62, the stack becomes 64, and a new stack of
			// 3 goes into espacioVacioU.
			if (accion == 2 & municion > 0){
				switch(tipomunicion){
				case 1:	
					
					//chequeo si tengo algo de munición junta
					if (stackSize1 > 0){
						
						//tengo que ver cuales son las distintas stacks que hay
						
						for (int m = 0; m < municionListaT1.size(); m++){
							municionStackX = ghostInventory[municionListaT1.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								// Full stacks are skipped. The limit of 64 is written into the
								// code and is not read from the item.
								if(municionX > 0 & stackSizeX < 64){
									stackSizeX = stackSizeX+municionX;
									if(stackSizeX > 64){
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT1.get(m)] = municionStackX;
										hayUnCambio = true;
									} else {
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT1.get(m)] = municionStackX;
										hayUnCambio = true;
									}
								}
							}
						}
					}
					// espacioVacioU is the last empty slot in the scanned range, so any leftover
					// lands there as a single new stack with damage value 0.
					if (municionX > 0 & municionX < 65 & espacioVacioU > -1){
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX = 0;
						hayUnCambio = true;
					}
					// If arrows are still left over, the change flag is cleared. Nothing is
					// written back, and the tags are not reset.
					if(municionX > 0){hayUnCambio = false;}
					
				break;
				// Same steps as case 1, applied to the steel list T2.
				case 2:	
					
					//chequeo si tengo algo de munición junta
					if (stackSize2 > 0){
						
						//tengo que ver cuales son las distintas stacks que hay
						
						for (int m = 0; m < municionListaT2.size(); m++){
							municionStackX = ghostInventory[municionListaT2.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								if(municionX > 0 & stackSizeX < 64){
									stackSizeX = stackSizeX+municionX;
									if(stackSizeX > 64){
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT2.get(m)] = municionStackX;
										hayUnCambio = true;
									} else {
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT2.get(m)] = municionStackX;
										hayUnCambio = true;
									}
								}
							}
						}
					}
					if (municionX > 0 & municionX < 65 & espacioVacioU > -1){
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX > 0){hayUnCambio = false;}
					
				break;
				// Same steps as case 1, applied to list T3.
				case 3:	
					
					//chequeo si tengo algo de munición junta
					if (stackSize3 > 0){
						
						//tengo que ver cuales son las distintas stacks que hay
						
						for (int m = 0; m < municionListaT3.size(); m++){
							municionStackX = ghostInventory[municionListaT3.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								if(municionX > 0 & stackSizeX < 64){
									stackSizeX = stackSizeX+municionX;
									if(stackSizeX > 64){
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT3.get(m)] = municionStackX;
										hayUnCambio = true;
									} else {
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT3.get(m)] = municionStackX;
										hayUnCambio = true;
									}
								}
							}
						}
					}
					if (municionX > 0 & municionX < 65 & espacioVacioU > -1){
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX > 0){hayUnCambio = false;}
					
				break;
				// Same steps as case 1, applied to list T4.
				case 4:	
					
					//chequeo si tengo algo de munición junta
					if (stackSize4 > 0){
						
						//tengo que ver cuales son las distintas stacks que hay
						
						for (int m = 0; m < municionListaT4.size(); m++){
							municionStackX = ghostInventory[municionListaT4.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								if(municionX > 0 & stackSizeX < 64){
									stackSizeX = stackSizeX+municionX;
									if(stackSizeX > 64){
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT4.get(m)] = municionStackX;
										hayUnCambio = true;
									} else {
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT4.get(m)] = municionStackX;
										hayUnCambio = true;
									}
								}
							}
						}
					}
					if (municionX > 0 & municionX < 65 & espacioVacioU > -1){
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX > 0){hayUnCambio = false;}
					
				break;
				// Same steps as case 1, applied to list T5.
				case 5:	
					
					//chequeo si tengo algo de munición junta
					if (stackSize5 > 0){
						
						//tengo que ver cuales son las distintas stacks que hay
						
						for (int m = 0; m < municionListaT5.size(); m++){
							municionStackX = ghostInventory[municionListaT5.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								if(municionX > 0 & stackSizeX < 64){
									stackSizeX = stackSizeX+municionX;
									if(stackSizeX > 64){
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT5.get(m)] = municionStackX;
										hayUnCambio = true;
									} else {
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT5.get(m)] = municionStackX;
										hayUnCambio = true;
									}
								}
							}
						}
					}
					if (municionX > 0 & municionX < 65 & espacioVacioU > -1){
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX > 0){hayUnCambio = false;}
					
				break;
				// Same steps as case 1, applied to list T6. T6 holds the same vanilla arrow slots
				// as T1.
				case 6:	
					
					//chequeo si tengo algo de munición junta
					if (stackSize6 > 0){
						
						//tengo que ver cuales son las distintas stacks que hay
						
						for (int m = 0; m < municionListaT6.size(); m++){
							municionStackX = ghostInventory[municionListaT6.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								if(municionX > 0 & stackSizeX < 64){
									stackSizeX = stackSizeX+municionX;
									if(stackSizeX > 64){
										municionX = stackSizeX-64;
										municionStackX.field_77994_a = 64;
										ghostInventory[municionListaT6.get(m)] = municionStackX;
										hayUnCambio = true;
									} else {
										municionX = 0;
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT6.get(m)] = municionStackX;
										hayUnCambio = true;
									}
								}
							}
						}
					}
					if (municionX > 0 & municionX < 65 & espacioVacioU > -1){
						ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
						municionX = 0;
						hayUnCambio = true;
					}
					if(municionX > 0){hayUnCambio = false;}
					
				break;
				}
				
				//leo cuanta hay disponible de la misma que habia antes:
				if(hayUnCambio){
					// After a successful unload, the loaded count is cleared, "accion" becomes 2
					// and the cycle counters restart at limite. Only then is the changed array
					// written back to the entity.
					int m = 0;
					switch(tipomunicion){
					case 1:	m = stackSize1;	break;
					case 2:	m = stackSize2;	break;
					case 3:	m = stackSize3;	break;
					case 4:	m = stackSize4;	break;
					case 5:	m = stackSize5;	break;
					case 6:	m = stackSize6;	break;
					}
					util.setInttag(pistola00, "municiondisponible",m);
					util.setInttag(pistola00, "tipocargador",0);
					util.setInttag(pistola00, "municion",0);
					util.setInttag(pistola00, "accion",2);
					util.setInttag(pistola00, "ciclos",limite);
					util.setInttag(pistola00, "limite",limite);
					funciono = true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}
			}
			// The load branch runs only when the bow is empty. A call that unloaded above still
			// has the old municion in its local variable, so one call never both unloads and
			// loads.
			if (accion == 3 & municion < 1){
				
				int municionDisponible = 0;
				switch(tipomunicion){
				case 1:	municionDisponible = stackSize1; break;
				case 2:	municionDisponible = stackSize2; break;
				case 3:	municionDisponible = stackSize3; break;
				case 4:	municionDisponible = stackSize4; break;
				case 5:	municionDisponible = stackSize5; break;
				case 6:	municionDisponible = stackSize6; break;
				}
				
				// If the current type has no arrows, the first type from 1 to 6 that has any is
				// taken. The tag is written even when none is found, and it keeps its old value in
				// that case.
				if(municionDisponible < 1){
					if(stackSize1 > 0){municionDisponible = stackSize1; tipomunicion = 1;}
					else if(stackSize2 > 0){municionDisponible = stackSize2; tipomunicion = 2;}
					else if(stackSize3 > 0){municionDisponible = stackSize3; tipomunicion = 3;}
					else if(stackSize4 > 0){municionDisponible = stackSize4; tipomunicion = 4;}
					else if(stackSize5 > 0){municionDisponible = stackSize5; tipomunicion = 5;}
					else if(stackSize6 > 0){municionDisponible = stackSize6; tipomunicion = 6;}
					util.setInttag(pistola00, "tipomunicion",tipomunicion);
				}
				
				if(municionDisponible > 0){
					switch(tipomunicion){
					case 1:
						for (int m = 0; m < municionListaT1.size(); m++){
							municionStackX = ghostInventory[municionListaT1.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								// Stacks are taken in scan order until the loaded count reaches
								// the maximum. Because loading starts from 0, subtracting
								// municionmaxima leaves exactly what was not taken. Example:
								// maximum 1 and a stack of 10 give municion 1 and a stack of 9. A
								// stack of 1 empties its slot.
								if(municion < municionmaxima){
									municion = municion+stackSizeX;
									if(municion > municionmaxima){
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									} else {stackSizeX = 0;}
									
									if(stackSizeX < 1){
										ghostInventory[municionListaT1.get(m)] = null;
									} else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT1.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
							}
						}
						
						break;
					case 2:
						for (int m = 0; m < municionListaT2.size(); m++){
							municionStackX = ghostInventory[municionListaT2.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								if(municion < municionmaxima){
									municion = municion+stackSizeX;
									if(municion > municionmaxima){
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									} else {stackSizeX = 0;}
									
									if(stackSizeX < 1){
										ghostInventory[municionListaT2.get(m)] = null;
									} else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT2.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
							}
						}
						
						break;
					case 3:
						for (int m = 0; m < municionListaT3.size(); m++){
							municionStackX = ghostInventory[municionListaT3.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								if(municion < municionmaxima){
									municion = municion+stackSizeX;
									if(municion > municionmaxima){
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									} else {stackSizeX = 0;}
									
									if(stackSizeX < 1){
										ghostInventory[municionListaT3.get(m)] = null;
									} else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT3.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
							}
						}
						
						break;
					case 4:
						for (int m = 0; m < municionListaT4.size(); m++){
							municionStackX = ghostInventory[municionListaT4.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								if(municion < municionmaxima){
									municion = municion+stackSizeX;
									if(municion > municionmaxima){
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									} else {stackSizeX = 0;}
									
									if(stackSizeX < 1){
										ghostInventory[municionListaT4.get(m)] = null;
									} else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT4.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
							}
						}
						
						break;
					case 5:
						for (int m = 0; m < municionListaT5.size(); m++){
							municionStackX = ghostInventory[municionListaT5.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								if(municion < municionmaxima){
									municion = municion+stackSizeX;
									if(municion > municionmaxima){
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									} else {stackSizeX = 0;}
									
									if(stackSizeX < 1){
										ghostInventory[municionListaT5.get(m)] = null;
									} else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT5.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
							}
						}
						
						break;
					case 6:
						for (int m = 0; m < municionListaT6.size(); m++){
							municionStackX = ghostInventory[municionListaT6.get(m)];
							
							if(municionStackX != null){
								stackSizeX = municionStackX.field_77994_a;
								if(municion < municionmaxima){
									municion = municion+stackSizeX;
									if(municion > municionmaxima){
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									} else {stackSizeX = 0;}
									if(stackSizeX < 1){
										ghostInventory[municionListaT6.get(m)] = null;
									} else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT6.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
							}
						}
						
						break;
					}
				}
				// When anything was taken, the new loaded count, "accion" 3 and the reset cycle
				// tags are written, together with the inventory. Otherwise only
				// "municiondisponible" is set to 0.
				if(hayUnCambio){
					int m = 0;
					switch(tipomunicion){
					case 1:	m = stackSize1;	break;
					case 2:	m = stackSize2;	break;
					case 3:	m = stackSize3;	break;
					case 4:	m = stackSize4;	break;
					case 5:	m = stackSize5;	break;
					case 6:	m = stackSize6;	break;
					}
					util.setInttag(pistola00, "municiondisponible",m);
					util.setInttag(pistola00, "tipocargador",0);
					util.setInttag(pistola00, "municion",municion);
					util.setInttag(pistola00, "accion",3);
					util.setInttag(pistola00, "ciclos",limite);
					util.setInttag(pistola00, "limite",limite);
					funciono = true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				} else {
					util.setInttag(pistola00, "municiondisponible",0);
				}
			}
		}
		return funciono;
	}

	public ModelResourceLocation getModel(ItemStack arco, EntityPlayer playerIn, int useRemaining) {

        // The base model is the result for any texturajson value that the switch below does not
        // match.
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation(base, "inventory");
        
        // Elapsed use ticks. A useRemaining of 0 or below gives more than 999, which is treated as
        // 0, the idle state.
        int tick = 1000-useRemaining;
        if(tick > 999){tick = 0;}

		int tipomunicion = util.getInttag(arco, "tipomunicion");
		
        int municion = util.getInttag(arco, "municion");
        int texturajson = 0;
        // Ticks 1 to 15 map to stage 1, 16 to 19 to stage 2, and 20 or more to stage 3. The ammo
        // type adds tens: for example type 2 at tick 17 gives 22, which is "_A02". With no arrow
        // loaded, or at tick 0, the value stays 0, which is "_N00".
        if(municion > 0){
        	if(tick > 0 & tick<16){
        		texturajson = 1+(tipomunicion*10);
        	}
	        if(tick > 15 & tick<20){
	        	texturajson = 2+(tipomunicion*10);
	        }
	        if(tick > 19){
	        	texturajson = 3+(tipomunicion*10);
	        }
        }

        switch (texturajson){
		//("N", 0); // cargador nuevo
		case 0: case 10: case 20: case 30: case 40: case 50: case 60:
	        modelresourcelocation = new ModelResourceLocation(base+"_N00", "inventory");
		break;

		case 01: modelresourcelocation = new ModelResourceLocation(base+"_N01", "inventory");	break; // empieza a abrir la palanca
		case 02: modelresourcelocation = new ModelResourceLocation(base+"_N02", "inventory");	break; // empieza a cerrar la palanca
		case 03: modelresourcelocation = new ModelResourceLocation(base+"_N03", "inventory");	break; // municion cargada

		//("V", 1); // cargador con madera
		case 11: modelresourcelocation = new ModelResourceLocation(base+"_V01", "inventory"); 	break; // empieza a abrir la palanca
		case 12: modelresourcelocation = new ModelResourceLocation(base+"_V02", "inventory"); 	break; // empieza a cerrar la palanca
		case 13: modelresourcelocation = new ModelResourceLocation(base+"_V03", "inventory"); 	break; // municion cargada

		//("A", 2); 
		case 21: modelresourcelocation = new ModelResourceLocation(base+"_A01", "inventory"); 	break; // empieza a abrir la palanca
		case 22: modelresourcelocation = new ModelResourceLocation(base+"_A02", "inventory"); 	break; // empieza a cerrar la palanca
		case 23: modelresourcelocation = new ModelResourceLocation(base+"_A03", "inventory"); 	break; // municion cargada
		
		//("R", 3); 
		case 31: modelresourcelocation = new ModelResourceLocation(base+"_R01", "inventory"); 	break;
		case 32: modelresourcelocation = new ModelResourceLocation(base+"_R02", "inventory"); 	break;
		case 33: modelresourcelocation = new ModelResourceLocation(base+"_R03", "inventory"); 	break;

		//("O", 4); 
		case 41: modelresourcelocation = new ModelResourceLocation(base+"_O01", "inventory"); 	break;
		case 42: modelresourcelocation = new ModelResourceLocation(base+"_O02", "inventory"); 	break;
		case 43: modelresourcelocation = new ModelResourceLocation(base+"_O03", "inventory"); 	break;

		//("E", 5); 
		case 51: modelresourcelocation = new ModelResourceLocation(base+"_E01", "inventory"); 	break;
		case 52: modelresourcelocation = new ModelResourceLocation(base+"_E02", "inventory"); 	break;
		case 53: modelresourcelocation = new ModelResourceLocation(base+"_E03", "inventory"); 	break;
		
		//("C", 6); //arroja la cuerda
		case 61: modelresourcelocation = new ModelResourceLocation(base+"_C01", "inventory"); 	break;
		case 62: modelresourcelocation = new ModelResourceLocation(base+"_C02", "inventory"); 	break;
		case 63: modelresourcelocation = new ModelResourceLocation(base+"_C03", "inventory"); 	break;
		}
		
		return modelresourcelocation;
	}
		
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) { 
    	
    	// Elapsed ticks of the current use, measured from the 1000-tick duration.
    	int tick = 1000-count;
    	
        int ciclo = 8;

		// The check runs once per use, on the first counted tick. It reads the tag, so a bow
		// marked loaded during an earlier release keeps drawing.
		if(tick == 1){
			//sin municion se deja de tensar el arco
			int municion = util.getInttag(pistola, "municion");
        	if(municion < 1){
            	playerIn.func_71034_by();
        	}
		}
    }

	/**
	 * Instance overload with the player first. The calls in func_77615_a pass the stack first, so
	 * they resolve to the static disparo below.
	 */
	public void disparo(EntityPlayer playerIn, World worldIn, ItemStack arco, float f) {
    }
	/**
	 * Handles the end of a use on the server side. A first release that finds arrows in the
	 * inventory only marks the bow as loaded; a later release fires and consumes arrows. The stack
	 * must be enabled, or the method returns early.
	 */
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		
		// Draw strength from elapsed ticks, capped at 20. For example timeLeft 990 gives tick 10
		// and f 1.5, and any timeLeft of 980 or less gives f 3.0.
		int tick; if(timeLeft > 980){tick = 20-(timeLeft-980);} else {tick = 20;}
        float f = (float)tick / 20.0F * 3.0F;
		
		if (!worldIn.field_72995_K) {

			int municion = util.getInttag(pistola, "municion");
			util.getInttag(pistola, "tipocargador");
			util.getInttag(pistola, "tipodisparo");

			util.fantasmaRigthClick(playerIn,pistola);

			boolean enable = (util.getBooleantag(pistola, "enable"));
			
			if ((!enable)) {
				return;
			}
			
			// Replaces the held stack with a new stack of the item from
			// armasDisparables.demeLaPistola, using the stored "tipoDePistola" and "metadata"
			// tags. The whole tag compound is carried over to it.
			if(esUnDummy()){
				if (playerIn instanceof EntityPlayer) {
					NBTTagCompound p00Compound = pistola.func_77978_p();

					int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
					int metadata = util.getInttag(pistola, "metadata");
					ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
					pistola01.func_77982_d(p00Compound);
					int slot = playerIn.field_71071_by.field_70461_c;
				    playerIn.field_71071_by.func_70299_a(slot, pistola01);
					return;
				}
			}
			
			
			int accion = util.getInttag(pistola, "accion");
			if(accion > 1){enable = false;}
			
			// The local municion is not updated here. A release that finds arrows only sets the
			// tag to 1, and the shot waits for a later release.
			if ((municion < 1)&&(hayMunicion(playerIn, pistola, 3))) { 
				util.setInttag(pistola, "municion",1);
			}

			if ((municion > 0)) { 
				// Clearing the tag first is what lets the load branch of sacarMunicion, which
				// needs municion < 1, pull arrows for this shot. The enchantment read from
				// field_77342_w skips that pull, so the shot fires without taking arrows.
				util.setInttag(pistola, "municion",0);
				if (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
					disparo(pistola, playerIn, worldIn, f);
				} else if (sacarMunicion(playerIn, pistola,3)) {
					disparo(pistola, playerIn, worldIn, f);
				}
				
				// The loaded count and action are reset after every firing attempt, so each shot
				// needs a fresh load.
				util.setInttag(pistola, "municion",0);
				util.setInttag(pistola, "accion", 0);
			}
	
			
			if (!enable) {
				util.setBooleantag(pistola, "enable",true);
	    	}
		}
	}
	
	/**
	 * Builds and spawns one arrow on the server side, and plays the bow sound on either side. Base
	 * damage and the number of affected entities come from the ammo type, and enchantment levels
	 * then add a power bonus and a critical chance. A tipomunicion outside 1 to 6 spawns nothing,
	 * but the sound still plays.
	 */
	public static void disparo(ItemStack escopeta, EntityLivingBase shooter, World worldIn, float f) {
		
		if (!worldIn.field_72995_K) {

			int tipomunicion = util.getInttag(escopeta, "tipomunicion");
			// intialize stores {-2} here, and the array is passed unchanged to each spawned arrow.
			int[] ignorar = util.getIntArraytag(escopeta, "ignorar");
			
			int spell0 = 0;			
			int spell1 = 0;			
			int spell2 = 0;			
			int spell3 = 0;			
			int spell4 = 0;			
			int spell5 = 0;			
			
			int R = 0;
			
			int knockback = 0;
			boolean modo = false;
			boolean flame = false;
			boolean poison = false;
			boolean headShoot = false;
			int cantDeEntidadesAfectadas = 1;
			
			float damageM = 0.0f;
			float damageI = 0.0f;
			float damageE = 0.0f;
			
			float precision = 8.0f;
			
			
	    	switch(tipomunicion){
	    	case 1: //madera
	    		damageM = 7;
	    		damageI = 0.0F;
	    		cantDeEntidadesAfectadas = 1;
			break;
			case 2: //acero
	    		damageM = 8;
	    		damageI = 0.0F;
	    		cantDeEntidadesAfectadas = 1;
			break;
			case 3: //con redstone
	    		damageM = 9;
	    		damageI = 0.0F;
	    		cantDeEntidadesAfectadas = 1;
			break;
			case 4: //obsidiana
	    		damageM = 10.5f;
	    		damageI = 0.0F;
	    		cantDeEntidadesAfectadas = 1;
			break;
			case 5: //explosiva
	    		damageM = 20.5f;
	    		damageI = 0.0F;
	    		// Explosive arrows are the only type that may affect three entities.
	    		cantDeEntidadesAfectadas = 3;
			break;
			case 6: //cuerda
	    		damageM = 7;
	    		damageI = 0.0F;
	    		cantDeEntidadesAfectadas = 1;
			break;
			// An unknown type gives zero damage and zero affected entities, and the spawning
			// switch below has no case for it.
			default: 
	    		damageM = 0;
	    		damageI = 0.0F;
	    		cantDeEntidadesAfectadas = 0;
			break;
	    	}
			
			if (!worldIn.field_72995_K){
				spell0 = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, escopeta);			
				spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);			
				spell2 = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta);			
				spell3 = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta);			
				spell4 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta);			
				spell5 = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta);			
				R = 0;
				R = (int)(Math.random()*20);
				R=R+spell3;
				
				if (spell0 > 0) {
					damageM = damageM+spell0*0.5f+0.5F;
				}
				if (spell1 > 0 | spell4 > 0) {
					knockback = spell1+spell4;
				}
				if (spell2 > 0 | spell5 > 0) {
					flame = true;
				}
			}
	    	
			// This overwrites the earlier roll, so only the level read from
			// Enchantment.field_180313_o shifts the final R. The base roll is 0 to 19, so with
			// level 0 no shot is critical. With level 2, R ranges from 2 to 21 and rolls of 18 or
			// 19 hit, a 10% chance.
			R = (int)(Math.random()*20);
			R=R+spell4;
			
			// A flat bonus of 2 added to every shot, before the critical doubling and the cap.
			damageM = damageM+2f;
			
			// golpe critico: dobla el danio
			if (R>19){
				damageM = damageM*2;
			}
			// Example: obsidian 10.5 with level 3 of the enchantment read from field_77345_t gives
			// 10.5 + 2.0 + 2 = 14.5. A critical hit doubles that to 29, which is capped at 26.1.
			if(damageM > 26.1f){damageM = 26.1f;}
	    	switch(tipomunicion){
	    	case 1: {
	    		flechaMercenariaVainilla_entity entityarrow = new flechaMercenariaVainilla_entity(worldIn,shooter, f, false);
	    		if (spell0 > 0) {
	    			// The setDamage that follows replaces this value with damageM, which already
	    			// carries the same level-based bonus.
	    			entityarrow.setDamage(entityarrow.getDamage()+spell0*0.5F+0.5F);
				}
	    		if (spell1 > 0) {
	    			entityarrow.setKnockbackStrength(spell1);
				}
	    		if (spell2 > 0) {
	    			entityarrow.setIsOnFire(true);
				}

				// These setters carry the type's damage, its number of affected entities and the
				// "ignorar" list onto the entity before it is added to the world.
				entityarrow.setDamage(damageM);
				entityarrow.setDamageI(damageI);
				entityarrow.setCantDamage(cantDeEntidadesAfectadas);
				entityarrow.setIgnorar(ignorar);
				
	    		worldIn.func_72838_d(entityarrow);
			}
			break;
			case 2: {
	    		flechaMercenariaAcero_entity entityarrow = new flechaMercenariaAcero_entity(worldIn,shooter, f, false);
	    		if (spell0 > 0) {
	    			entityarrow.setDamage(entityarrow.getDamage()+spell0*0.5F+0.5F);
				}
	    		if (spell1 > 0) {
	    			entityarrow.setKnockbackStrength(spell1);
				}
	    		if (spell2 > 0) {
	    			entityarrow.setIsOnFire(true);
				}

				entityarrow.setDamage(damageM);
				entityarrow.setDamageI(damageI);
				entityarrow.setCantDamage(cantDeEntidadesAfectadas);
				entityarrow.setIgnorar(ignorar);
				
	    		worldIn.func_72838_d(entityarrow);
			}
			break;
			case 3: {
	    		flechaMercenariaRedstone_entity entityarrow = new flechaMercenariaRedstone_entity(worldIn,shooter, f, false);
	    		if (spell0 > 0) {
	    			entityarrow.setDamage(entityarrow.getDamage()+spell0*0.5F+0.5F);
				}
	    		if (spell1 > 0) {
	    			entityarrow.setKnockbackStrength(spell1);
				}
	    		if (spell2 > 0) {
	    			entityarrow.setIsOnFire(true);
				}

				entityarrow.setDamage(damageM);
				entityarrow.setDamageI(damageI);
				entityarrow.setCantDamage(cantDeEntidadesAfectadas);
				entityarrow.setIgnorar(ignorar);
				
	    		worldIn.func_72838_d(entityarrow);
			}
	    	break;
			case 4: {
	    		flechaMercenariaObsidiana_entity entityarrow = new flechaMercenariaObsidiana_entity(worldIn,shooter, f, false);
	    		if (spell0 > 0) {
	    			entityarrow.setDamage(entityarrow.getDamage()+spell0*0.5F+0.5F);
				}
	    		if (spell1 > 0) {
	    			entityarrow.setKnockbackStrength(spell1);
				}
	    		if (spell2 > 0) {
	    			entityarrow.setIsOnFire(true);
				}

				entityarrow.setDamage(damageM);
				entityarrow.setDamageI(damageI);
				entityarrow.setCantDamage(cantDeEntidadesAfectadas);
				entityarrow.setIgnorar(ignorar);
				
	    		worldIn.func_72838_d(entityarrow);
			}
	    	break;
			case 5: {
	    		flechaMercenariaExplosiva_entity entityarrow = new flechaMercenariaExplosiva_entity(worldIn,shooter, f, false);
	    		if (spell0 > 0) {
	    			entityarrow.setDamage(entityarrow.getDamage()+spell0*0.5F+0.5F);
				}
	    		if (spell1 > 0) {
	    			entityarrow.setKnockbackStrength(spell1);
				}
	    		if (spell2 > 0) {
	    			entityarrow.setIsOnFire(true);
				}

				entityarrow.setDamage(damageM);
				entityarrow.setDamageI(damageI);
				entityarrow.setCantDamage(cantDeEntidadesAfectadas);
				entityarrow.setIgnorar(ignorar);
				
	    		worldIn.func_72838_d(entityarrow);
			}
	    	break;
			// Rope arrows use the same entity class as vanilla-tipped arrows. They differ only by
			// the tag value that the model and tooltip read.
			case 6: {
	    		flechaMercenariaVainilla_entity entityarrow = new flechaMercenariaVainilla_entity(worldIn,shooter, f, false);
	    		if (spell0 > 0) {
	    			entityarrow.setDamage(entityarrow.getDamage()+spell0*0.5F+0.5F);
				}
	    		if (spell1 > 0) {
	    			entityarrow.setKnockbackStrength(spell1);
				}
	    		if (spell2 > 0) {
	    			entityarrow.setIsOnFire(true);
				}

				entityarrow.setDamage(damageM);
				entityarrow.setDamageI(damageI);
				entityarrow.setCantDamage(cantDeEntidadesAfectadas);
				entityarrow.setIgnorar(ignorar);
				
	    		worldIn.func_72838_d(entityarrow);
			}
			break;
			}
		}
		
		// Pitch is 1/(r*0.4+1.2)+0.5 for r in [0,1), so it ranges from about 1.125 up to 1.333.
		// The random source is the static field_77697_d inherited from Item.
		worldIn.func_72956_a(shooter, getSoundDisparo00(), 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);
	}
	
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn)
    {
        // Returns the stack unchanged, so finishing a use never alters the stack here.
        return stack;
    }

    public int func_77626_a(ItemStack stack)
    {
        // Every elapsed-tick formula in this class subtracts from 1000, so changing this value
        // shifts all the draw stages and the model frames.
        return 1000;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        // Requests the bow-drawing animation while the item is in use.
        return EnumAction.BOW;
    }
	
	/**
	 * Returns a two-element list: the number of `cosa` items in the player's main inventory,
	 * excluding the last four slots, and how many more would fit. salida and vacio are working
	 * lists whose element 0 holds a total, and the rest hold slot indices.
	 */
	public static ArrayList<Integer> cuantosHayCuantosCaben(EntityPlayer playerIn, Item cosa){
		ArrayList<Integer> salida = new ArrayList<Integer>();
		ArrayList<Integer>vacio = new ArrayList<Integer>();
		ArrayList<Integer>conteos = new ArrayList<Integer>();
		conteos.clear();
		vacio.clear();
		vacio.add(0);
		salida.clear();
		salida.add(0);
		
		int cantidad = 0;
		int cantidadUbicable = 0;
		int invSize = playerIn.field_71071_by.func_70302_i_()-4;
		int invSlot = 0;
		ItemStack invStack = null;
		Item invItem = null;
		
		while(invSlot < invSize){
			invStack = playerIn.field_71071_by.func_70301_a(invSlot);
			if(invStack != null){
			
				invItem = invStack.func_77973_b();
				
				if(invItem.equals(cosa)){
					salida.add(invSlot);
					cantidad += invStack.field_77994_a;
				}
			} else {vacio.add(invSlot);}
			invSlot++;
		}
		salida.set(0, cantidad);
		vacio.set(0, vacio.size()-1);
		
		int maxStaacksize = cosa.func_77639_j();
		
		// Room is the free space in matching stacks plus one full stack per empty slot. Example:
		// with maximum 64, stacks of 30 and 64 and three empty slots, the count is 94 and the room
		// is 2*64 - 94 + 64*3 = 226.
		cantidadUbicable=(salida.size()-1)*maxStaacksize-cantidad + maxStaacksize*vacio.get(0);
		conteos.add(cantidad);
		conteos.add(cantidadUbicable);
		
		return conteos;
	}

	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
		// Runs unconditionally, so this call resets every tag even on a stack that is already
		// initialized.
		intialize(pistola);
    }

	/**
	 * Writes the full tag set the other methods read. Metadata 1 to 15 falls into groups of five
	 * that set the loader size mm (4, 8 or 12) and the loader type tc. Within each group, position
	 * picks the ammo type tm, so metadata 7 gives mm 8, tc 2 and tm 1. The last member of each
	 * group draws tm at random as 1 or 2.
	 */
	public static void intialize(ItemStack pistola) {
		int mm = 0;
		int tc = 0;
		
		switch (pistola.func_77960_j()) { 
		case 1: 	case 2: 	case 3: 	case 4: 	case 5: 	mm = 4; tc = 1; break;
		case 6: 	case 7: 	case 8: 	case 9: 	case 10: 	mm = 8; tc = 2; break;
		case 11: 	case 12: 	case 13: 	case 14: 	case 15: 	mm = 12; tc = 3; break;
		default: mm = 0; tc = 0; break;
		}
		
		int m = 0;
		int tm = 0;
		
		switch(pistola.func_77960_j()){
		case 1:	case 6: 	case 11:	m = 0; 		tm = 1; 			break;
		case 2:	case 7: 	case 12:	m = mm; 	tm = 1; 			break;
		case 3:	case 8: 	case 13:	m = mm; 	tm = 2; 			break;
		case 4:	case 9: 	case 14:	m = mm; 	tm = 3; 			break;
		case 5:	case 10: 	case 15: 
					m = (int) (Math.random()*mm); tm = (int)(Math.random()*2)+1; 	break;
		// With meta outside 1-15 tm stays 0, so tipomunicion starts at 0.
		default:	m = 0;		break;
		}
		
		// The loaded count always starts at 0, and its maximum is 1 whatever the metadata. Only
		// the "l"-prefixed set uses mm as its maximum.
		util.setInttag(pistola, "municiondisponible", 0);
		util.setInttag(pistola, "municion", 0);
		util.setInttag(pistola, "municionmaxima", 1);
		util.setInttag(pistola, "tipomunicion", tm);// empiesa con la primera
		util.setInttag(pistola, "tipomunicionmin", 1);// el tipo minimo de municion
		util.setInttag(pistola, "tipomunicionmax", 6);// si vale mas de una y menos de la minima, podran seleccionarse mientras que sea igual o mayor a la minima pero igual o menor a la maxima.
		util.setInttag(pistola, "tipocargador", tc);// de momento no uso esto para nada
		util.setInttag(pistola, "tipocargadormin", 0);// voy a diferenciar tambien por el tipo de contenedor de municion.
		util.setInttag(pistola, "tipocargadormax", 3);// esto junto con el tipo de municion me generan un ID segun abajo:
		util.setInttag(pistola, "tipocargadorAntes", 0);//el contenedor 2 y municion C ist casillero 12. 0 es el reemplazo.
		util.setInttag(pistola, "tipodisparo", 0);// 0 carga
		util.setInttag(pistola, "tipodisparomin", 0);// empieza a cargar, cada disparo lo voy a consumir, hasta ponerse en neutro y poder reemplazar el cartucho.
		util.setInttag(pistola, "tipodisparomax", 0);

		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		util.setInttag(pistola, "lmunicionmaxima", mm);
		util.setInttag(pistola, "ltipomunicion", tm);// empiesa con la primera
		util.setInttag(pistola, "ltipomunicionmin", 1);// el tipo minimo de municion
		util.setInttag(pistola, "ltipomunicionmax", 3);
		util.setInttag(pistola, "ltipocargador", tc);// de momento no uso esto para nada
		util.setInttag(pistola, "ltipocargadormin", 0);// voy a diferenciar tambien por el tipo de contenedor de municion.
		util.setInttag(pistola, "ltipocargadormax", 3);// esto junto con el tipo de municion me generan un ID segun abajo:
		util.setInttag(pistola, "ltipocargadorcambio", 0);//el contenedor 2 y municion C ist casillero 12. 0 es el reemplazo.
		util.setInttag(pistola, "ltipodisparo", 2);// 0 carga
		util.setInttag(pistola, "ltipodisparomin", 0);// empieza a cargar, cada disparo lo voy a consumir, hasta ponerse en neutro y poder reemplazar el cartucho.
		util.setInttag(pistola, "ltipodisparomax", 2);
		
		// A random serial number from util.getSerialAlHazar is stored on each initialization, so a
		// stack that is initialized again gets a new one.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		util.setInttag(pistola, "accion", 0);
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);
		
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		// This is the flag that func_77659_a and onEntitySwing check, so their lazy initialization
		// runs only once per stack.
		util.setBooleantag(pistola, "inicializado",true);
		
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);

		int[] array = {0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		int[] i = {-2};
		util.setIntArraytag(pistola, "ignorar", i);
		
		// Read back by the swap branch of func_77615_a and passed to
		// armasDisparables.demeLaPistola.
		util.setInttag(pistola, "tipoDePistola",18);
	}

    public int func_77619_b()
    {
        // Returns the fixed value 1 for every stack.
        return 1;
    }

    @SideOnly(Side.CLIENT)
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public void func_77624_a(ItemStack arco, EntityPlayer playerIn, List list, boolean aBoolean) {
    	 
    	 // Builds three tooltip lines: the loaded count, the arrow name for the current ammo type,
    	 // and an unload hint. A type outside 1 to 6 shows "No hay flechas".
    	 int municion = util.getInttag(arco, "municion");
    	 String lore = "municion="+municion;
    	 String lore0 = "";
    	 String lore1 = "Press "+ "Asterix[*]" +"key to unload";
    	 switch (util.getInttag(arco, "tipomunicion")){
    	 case 1: lore0 = "flechas="+"punta de madera"; 	break;
    	 case 2: lore0 = "flechas="+"punta de Acero"; 		break;
    	 case 3: lore0 = "flechas="+"punta de Redstone"; 	break;
    	 case 4: lore0 = "flechas="+"punta de Obsidiana"; 	break;
    	 case 5: lore0 = "flechas="+"punta Explosiva"; 		break;
    	 case 6: lore0 = "flechas="+"flecha con Cuerda"; 	break;
    	 default: lore0 = "flechas="+"No hay flechas"; 		break; 
    	 }
    	 
		 // lore always holds text beginning with "municion=", so all three lines are always added.
		 if (lore != "") {
		  	list.add(lore);
		  	list.add(lore0);
		  	list.add(lore1);
    	}
    }

}
