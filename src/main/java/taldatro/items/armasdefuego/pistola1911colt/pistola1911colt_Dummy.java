/*
 * Magazine-fed pistol item whose whole state lives in NBT tags on its stack. Those tags are ammo
 * count and type, magazine type, fire mode, an action code 'accion' with its counters 'limite' and
 * 'ciclos', and the request flags 'extraer' and 'reemplazar'; intialize writes them and every
 * other method reads them. Holding right click starts a 1000-tick use: onUsingTick fires bullets
 * through disparo on chosen ticks, and the release handler charges the spent rounds and, on the
 * server, puts the gun from armasDisparables.demeLaPistola in the held slot with the same tag. A
 * sneak-swing or an empty release raises a request, which the server-side onUpdate turns into a
 * magazine move through the holder's NBT ghost inventory plus an action code. The client-side
 * getModel then animates that action from a shared counter and sends 'stapp', and onUpdate clears
 * the action once the 'stapp' tag is set.
 */
package taldatro.items.armasdefuego.pistola1911colt;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala45acp_entity;
import taldatro.items.armasdefuego.cargador45acp.cargador45acp;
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
 * Extends ItemBow so the game drives the hold-to-use cycle of right click, per-tick use, release
 * and use finished; every step of that cycle is overridden below.
 */
public class pistola1911colt_Dummy extends ItemBow {
	/**
	 * Registers the item and puts it in the Mercenary.herramientas tab; subtypes are on because
	 * metadata 1 to 15 selects the variant read by intialize, the stack limit is 1 and max damage
	 * is 0.
	 */
	public pistola1911colt_Dummy () {
		String name="pistola1911colt_Dummy";
		func_77655_b("modmercenario_" +name);
		GameRegistry.registerItem(this,name);
		func_77637_a(Mercenary.herramientas);
		func_77627_a(true);

	    this.field_77777_bU = 1;
	    func_77656_e(0); 
	}
	/**
	 * Prefix for every model path in getModel; the suffix picks the magazine block (_SC, _CC, _CL,
	 * _CG) and the frame.
	 */
	public static String base = "modmercenario:pistola1911colt/pistola1911colt";
	static String soundUnload = "modmercenario:pistola1911colt_unload";
	static String soundReload = "modmercenario:pistola1911colt_reload";
	/**
	 * The 'L' sounds belong to the redstone-suspension mode; its unload sound is the same name as
	 * its reload sound.
	 */
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:pistola1911colt_disparo";
	static String soundDisparo01 ="modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 ="modmercenario:sierra_encendida";
	static String soundLDisparo01 ="modmercenario:sierra_cortando";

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
	 * Position in this array plus one is the ammo type number kept in 'tipomunicion' (1 standard,
	 * 2 redstone, 3 obsidian); ponerUnCargador sorts ammo stacks into its three lists by this
	 * order.
	 */
	public static Item[] getMunicionesAdmitidas(){
		// (TIPOMUNICIONMINIMO=1) (TIPOMUNICIONMAXIMO=3)
		Item[] municionesAdmitidas = new Item[]{
				TaldaTroItems.bala45acp_standar
				,TaldaTroItems.bala45acp_redstone
				,TaldaTroItems.bala45acp_obsidiana
			};
		// A new array is built on each call, so a caller that changes it affects nothing else.
		return municionesAdmitidas;
	}
	/**
	 * ponerUnCargador takes a magazine only if its 'tipocargador' tag is listed here, so only type
	 * 1 magazines are swapped in, though intialize can give the gun types 2 and 3.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		// (TIPOCARGADORMINIMO=0) (TIPOCARGADORMAXIMO=3)
		int[] tiposDeCargadorAdmitidos = new int[]{
				1,//Cargador nivel 1
			};
		return tiposDeCargadorAdmitidos;
	}
	/**
	 * The argument is ignored; every magazine type uses the same item.
	 */
	public static Item getCargadorAdmitido(int tc){
		return TaldaTroItems.cargador45acp;
	}
	/**
	 * Builds a magazine item from tag values; used when a magazine leaves the gun.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
		return cargador45acp.crearCargador(tipocargador, tipomunicion, municion);
	}
	/**
	 * Every metadata variant shares one unlocalized name.
	 */
	public String func_77667_c(ItemStack stack){
		return "pistola1911colt";
	}
	/**
	 * Checked on release to decide whether to replace this stack with the gun from demeLaPistola.
	 */
	boolean esUnDummy(){
		return true;
	}
	/**
	 * Left empty so no variants of this item are listed in creative tabs.
	 */
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems){
    	
    }
	/**
	 * Runs the first-use setup if the tags are missing, hands the click to
	 * util.fantasmaRigthClick, then starts using the item for the 1000 ticks of func_77626_a;
	 * onUsingTick and the release handler count their ticks back from that number.
	 */
	@Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn){
		boolean inicializado=util.getBooleantag(pistola, "inicializado");
		if(!inicializado)intialize(pistola);
		util.fantasmaRigthClick(playerIn, pistola);
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}
    /**
     * Sneaking while swinging sets 'extraer', which the next server onUpdate turns into a magazine
     * removal or insertion. Returning false lets the normal swing go on.
     */
    public boolean onEntitySwing(EntityLivingBase shootingEntity,ItemStack pistola){
    	World worldIn = shootingEntity.func_130014_f_();
    	boolean inicializado=util.getBooleantag(pistola, "inicializado");
		if(!inicializado)intialize(pistola);
    	if(shootingEntity.func_70093_af())
    		util.setBooleantag(pistola, "extraer", true);
    	util.fantasmaLeftClick(shootingEntity, pistola);
    	return false;
	}
     /**
      * Frame indexes for the first ten ticks of a magazine change, keyed by the magazine type that
      * was in the gun before ('tipocargadorAntes'). Each type adds 20, matching the 20-wide model
      * blocks in getModel: type 1 gives 23..27, the _CC_A00.._CC_A04 frames, while any other
      * value, 0 included, gives 3..7, which all map to _SC_A00.
      */
     static int[] getResourcesArraySacar(int a){
    	int[] array = new int[]{3,3,3,
    			4,5,5,
    			6,7,7,
    			7,7,7};
    	switch (a) {
		case 1:
	    	array = new int[]{23,23,23,
	    			24,25,25,
	    			26,27,27,
	    			27,27,27};
			break;
		case 2:
	    	array = new int[]{43,43,43,
	    			44,45,45,
	    			46,47,47,
	    			47,47,47};
			break;
		case 3:
	    	array = new int[]{63,63,63,
	    			64,65,65,
	    			66,67,67,
	    			67,67,67};
			break;
		default:
			break;
		}
    	return array;
    }
    /**
     * Same frames in reverse order for ticks 10 and up, keyed by the magazine now in the gun. The
     * default row has 10 entries and the others 12; getTextura clamps to the last entry, so past
     * the end the last frame is held.
     */
    static int[] getResourcesArrayMeter(int a){
    	int[] array = new int[]{3,3,3,
    			4,5,5,
    			6,7,7,
    			7};
    	switch (a) {
		case 1:
	    	array = new int[]{27,27,27,
	    			26,25,25,
	    			24,23,23,
	    			23,23,23};
			break;
		case 2:
	    	array = new int[]{47,47,47,
	    			46,45,45,
	    			44,43,43,
	    			43,43,43};
			break;
		case 3:
	    	array = new int[]{67,67,67,
	    			66,65,65,
	    			64,63,63,
	    			63,63,63};
			break;
		default:
			break;
		}
    	return array;
    }
 
    /**
     * Frame indexes 13..17 plus 20 per magazine type, each held four entries, matching the
     * _LA00.._LA04 models; a type other than 1 to 3 falls back to the row for 0.
     */
    static int[] getRedstoneArray(int r){
    	int[] array = new int[]{13,13,13,13,	14,14,14,14,	15,15,15,15,	16,16,16,16,	17,17,17,17};
    	switch (r) {
		case 1:
	    	array = new int[]{33,33,33,33,	34,34,34,34,	35,35,35,35,	36,36,36,36,	37,37,37,37};
			break;
		case 2:
	    	array = new int[]{53,53,53,53,	54,54,54,54,	55,55,55,55,	56,56,56,56,	57,57,57,57};
			break;
		case 3:
	    	array = new int[]{73,73,73,73,	74,74,74,74,	75,75,75,75,	76,76,76,76,	77,77,77,77};
			break;
		default:
			break;
		}
    	return array;
    }
    /**
     * Maps an action and tick to a frame index for getModel. For actions 2, 3 and 4, ticks 0 to 9
     * play the removal row of the old magazine and ticks 10 and up play the insertion row of the
     * new one. Example: accion 3, old type 0, new type 1: tick 3 gives 4 (_SC_A00), and tick 12
     * gives Meter(1)[2] = 27 (_CC_A04).
     */
    static int getTextura(int accion, int tick,ItemStack pistola){
    	int tipocargador=util.getInttag(pistola, "tipocargador");
    	int tipocargadorAntes=util.getInttag(pistola, "tipocargadorAntes");
		if(accion==2 | accion==3 | accion==4){//proceso de meter y sacar el cargador
			if(tick<10){
	    		int resources[]=getResourcesArraySacar(tipocargadorAntes);
	    		int resourcesSize=resources.length;
	    		// Index past the row end is clamped to its last entry.
	    		if(tick<resourcesSize)
	    			return resources[tick];
	    		else
	    			return resources[resourcesSize-1];
    		}else if(tick>9){
	    		int resources[]=getResourcesArrayMeter(tipocargador);
	    		int resourcesSize=resources.length;
	    		if(tick-10<resourcesSize)
	    			return resources[tick-10];
	    		else
	    			return resources[resourcesSize-1];
	    	}
		}
		// Actions 5 and 10 show the idle model of the current magazine, e.g. type 2 gives 40, the
		// _CL model; every other action gives 0.
		if(accion==5)return tipocargador*20;
		if(accion==10)return tipocargador*20;//cuando no se encontro cargador
		
    	return 0;
    }
	/**
	 * Acts only while the gun is the selected item. With no action running it turns the 'extraer'
	 * and 'reemplazar' requests into a magazine move; it also ends a running action once 'stapp'
	 * is set.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		// field_72995_K is true on the client, so all of this runs on the server only.
		if(isSelected & !worldIn.field_72995_K){
			boolean enable=util.getBooleantag(pistola, "enable");
			int accion=util.getInttag(pistola, "accion");//0=nada, 1=disparando , 2=sacar el cargador, 3=meter el cargador, 4=reemplazar el cargador, 5=s.rodstone, 6=L.disparando, 7=L.Reemplazando,10=sinMariposite
			int tipocargador=0;
			int tipodisparo=0;
			int municion=0;
			boolean stapp=util.getBooleantag(pistola, "stapp");
			
	    	// Requests are only acted on at rest; while an action runs they stay set but wait
	    	// until the stapp reset clears them.
	    	if(accion==0){//nada
				tipocargador=util.getInttag(pistola, "tipocargador");
				tipodisparo=util.getInttag(pistola, "tipodisparo");
				municion=util.getInttag(pistola, "municion");
				int tcc=util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer=util.getBooleantag(pistola, "extraer");
				boolean reemplazar=util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo=false;
				if(accion==0 & extraer){//nada y se pidio extraer el cargador
					// With no magazine in the gun, 'extraer' inserts one instead, with
					// intercambiar true so an empty magazine may be used.
					if(tipocargador==0){
						boolean autoRefill=util.getBooleantag(pistola, "autoRefill");
						int tca=util.getInttag(pistola, "tipocargador");
						if(ponerUnCargador(playerIn,pistola,autoRefill,true,3)){//ponemos un cargador
							accion=3;
						}else{
							perderTiempo=true;
						}
					}
					// tipocargador still holds the value read before the insert above, so when a
					// magazine was just put in this block is skipped and it isn't pulled straight
					// out again in the same tick.
					if(tipocargador!=0){//si tenemos un cargador en el rifle podemos sacarlo por los 10 tiks.
						int tca=util.getInttag(pistola, "tipocargador");
						if(sacarElCargador(playerIn, pistola,2)){
							accion=2;
							if(tca>0)worldIn.func_72956_a(playerIn,soundUnload, 0.8f, 0.8f);
						}else{
							perderTiempo=true;
						}
					}
				}
				// Skipped when 'extraer' already started an action this tick. intercambiar is
				// false, so a loaded gun is not swapped for an empty magazine unless autoRefill
				// turns it on.
				if(accion==0 & reemplazar){//remplasando un cargador
					int tca=util.getInttag(pistola, "tipocargador");
					boolean autoRefill=util.getBooleantag(pistola, "autoRefill");
					if(ponerUnCargador(playerIn,pistola,autoRefill,false,4)){
						if(tca>0)worldIn.func_72956_a(playerIn,soundUnload, 0.8f, 0.8f);
						accion=4;
					}else{
						perderTiempo=true;
					}
					
				}
				// A request that could do nothing still starts action 10 with a count of 20.
				// getModel then counts to 'limite' and sends 'stapp', after which the block below
				// clears the request; without this step the same request would be retried every
				// tick.
				if(accion==0&perderTiempo){
					accion=10;
					util.setInttag(pistola, "accion", accion);
					tipocargador=util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
	    	}
			// The 'stapp' tag marks the end of an action. Ending an insert (3) or a replace (4)
			// plays the reload sound if a magazine is now in the gun; then the action goes back to
			// 0 and both requests are cleared.
			if(stapp){
				switch (accion) {
				case 3://meter
				case 4://reemplazar
								
					tipocargador=util.getInttag(pistola, "tipocargador");
					if(tipocargador>0)worldIn.func_72956_a(playerIn,soundReload,0.8f,0.8f);
					break;
				default:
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
	 * Moves a magazine from the holder's NBT ghost inventory into the gun and puts the gun's own
	 * magazine, or nothing, in the slot it came from. Returns true only when a magazine went in;
	 * the gun then gets the magazine's tags, the given action code, the old type in
	 * 'tipocargadorAntes', and 'limite' and 'ciclos' of 20. A holder that isn't a living entity
	 * gets false and nothing changes.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill,boolean intercambiar,int accion){
		// autoRefill needs an empty magazine it may take and refill, so it forces intercambiar on.
		if(autoRefill)intercambiar=true;
		boolean funciono = false;
		int tca=util.getInttag(pistola00, "tipocargador");
        if(playerIn instanceof EntityLivingBase ){
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
        	ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);

            int ghostInventorySize = ghostInventory.length;
            int cargadorVacio=-1,cargadorListo=-1,municionLista=-1;
            Item[] municionesAdmitidas = getMunicionesAdmitidas();
            int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
            Item cargador=getCargadorAdmitido(0);
            ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
            boolean breakTheLoop=false;
            // Finds the first loaded accepted magazine and the first empty one. With autoRefill it
            // also sorts every slot of each accepted ammo item into a list per type and records
            // the lowest ammo slot.
            for(int i=0;i<ghostInventorySize;i++){
        		ItemStack ghostItemStack = ghostInventory[i];
        		Item ghostItem=null;
        		if(ghostItemStack!=null){
        			ghostItem = ghostItemStack.func_77973_b();
            		if(ghostItem==cargador){
            			for(int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++){
            				int tipocargador=util.getInttag(ghostItemStack, "tipocargador");
            				if(tipocargador==tiposDeCargadorAdmitidos[pc]){
	            				int municion=util.getInttag(ghostItemStack, "municion");
	            				if(municion>0){
	            					// Only the first loaded magazine is kept; a municion of 0 or
	            					// below counts as empty.
	            					if(cargadorListo<0){
	            						cargadorListo=i;
	                					breakTheLoop=true;
	            					}
	            						
	            				}else{
	            					if(cargadorVacio<0)
	            						cargadorVacio=i;//cargador que no tiene municion
	            				}
            				}
                		}
            		}
            		if(autoRefill){
            			for(int pc=0;pc<municionesAdmitidas.length;pc++){
                			Item mpc = municionesAdmitidas[pc];
                			if(mpc!=null && ghostItem==mpc){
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
								default:
									break;
								}
                				if(municionLista<0)
                					municionLista=i;//Guardamos la de menor indice
                			}
                		}
            		}            		
        		}
        		// Ends the scan at the first loaded magazine, but with autoRefill the scan goes on
        		// so that every ammo slot is collected.
        		if(breakTheLoop & !autoRefill)i=ghostInventorySize;//si encontramos un cargador listo para usar y no es autoRefill nos retiramos pues son la prioridad.
            }
            // Total rounds of each ammo type across its stacks; a type with 0 can't be used to
            // refill.
            int stackSize1=0,stackSize2=0,stackSize3=0;
            if(autoRefill){
            	for(int m=0;m<municionListaT1.size();m++)
            		stackSize1+=ghostInventory[municionListaT1.get(m)].field_77994_a;
                for(int m=0;m<municionListaT2.size();m++)
                	stackSize2+=ghostInventory[municionListaT2.get(m)].field_77994_a;
                for(int m=0;m<municionListaT3.size();m++)
                	stackSize3+=ghostInventory[municionListaT3.get(m)].field_77994_a;
            }
			ItemStack cargadordeReemplazo=null,cargadorenelArma=null;
			int tipocargador=util.getInttag(pistola00, "tipocargador");
			if(tipocargador>0){
				int tipomunicion=util.getInttag(pistola00, "tipomunicion");
				int municion=util.getInttag(pistola00, "municion");
				// The gun's current magazine is rebuilt as an item so it can take the slot the new
				// one leaves; with no magazine it stays null and that slot is emptied.
				cargadorenelArma=crearCargador(tipocargador,tipomunicion,municion);
			}
			
			// Without swapping, a loaded gun never takes an empty magazine; an empty gun still
			// may.
			if(!intercambiar && tipocargador>0){//nos aseguramos de que no usara los cargadores vacios.
				cargadorVacio=-1;
			}
			// With autoRefill and no loaded magazine, the first empty one is filled from the ammo
			// stacks and then used as if it had been found loaded.
			if(cargadorListo<0 & autoRefill & cargadorVacio>-1){//No hay cargadores listos y hay uno vacío listo para usar en autoRefill
				if(municionLista>-1){//verificamos si hay munición
					cargadordeReemplazo = ghostInventory[cargadorVacio];//cargador especial con o sin munición
			    	int ctipomunicion=util.getInttag(cargadordeReemplazo, "tipomunicion");
		        	int cmunicion=util.getInttag(cargadordeReemplazo, "municion");
		        	int cmunicionmaxima=util.getInttag(cargadordeReemplazo, "municionmaxima");
		        	int municionNecesaria=cmunicionmaxima-cmunicion;
		        	int municionDisponible=0;
		        	ArrayList<Integer> municionAUsar = new ArrayList<Integer>();//lista de pilas de municion recargable
		        	int tipomunicionAU=0;
		        	// Keeps the magazine's last ammo type if rounds of it remain; otherwise the
		        	// type of the lowest ammo slot is found below.
		        	switch (ctipomunicion) {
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
					default:
						break;
					}
		        	if(tipomunicionAU==0){
		        		ItemStack municionStack=ghostInventory[municionLista];
		        		if(municionStack!=null){
			    			Item municionItem=municionStack.func_77973_b();
		                	for(int pc=0;pc<municionesAdmitidas.length;pc++){
		            			Item mpc = municionesAdmitidas[pc];
		                		if(mpc!=null && mpc==municionItem)
		                			tipomunicionAU=pc+1;
		                	}
		        		}
		        	}
		        	switch (tipomunicionAU) {//Se verifica el tipo de munición a usar y la lista de stacks respectiva
					case 1:
						municionAUsar=municionListaT1;
						break;
					case 2:
						municionAUsar=municionListaT2;
						break;
					case 3:
						municionAUsar=municionListaT3;
						break;
					default:
						break;
					}

					ItemStack stackT=null;
					int stackTSize=0;
					int municionAUsarSize=municionAUsar.size();
		        	// Takes rounds stack by stack in slot order until the shortfall is met.
		        	// Example: maximum 7, magazine at 0, stacks of 4 and 5: the first gives all 4
		        	// (need 3), the second gives 3 and keeps 2, so the magazine ends with 7.
		        	for(int mu=0;mu<municionAUsarSize;mu++){
		        		stackT=ghostInventory[municionAUsar.get(mu)];
		        		stackTSize=stackT.field_77994_a;
		        		if(stackTSize>=municionNecesaria){//el stack actual tiene más munición de la necesaria
		        			ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,municionNecesaria);
		        			municionDisponible+=municionNecesaria;
		        			municionNecesaria=0;
		        		}else{//el stack actual no tiene suficiente munición tomaremos toda la del stack y buscaremos más en otros stacks
		        			ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,stackTSize);
		        			municionDisponible+=stackTSize;
		        			municionNecesaria-=stackTSize;
		        		}
		        		if(municionNecesaria<1)mu=municionAUsarSize;//Si ya tenemos suficiente retiramos del ciclo de busqueda de stacks
		        	}
		        	util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
		        	// Capped at the magazine's maximum, though the loop takes no more than the
		        	// shortfall.
		        	int municionAcargar=cmunicion+municionDisponible;
		        	if(municionAcargar>cmunicionmaxima)municionAcargar=cmunicionmaxima;
		        	util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
		        	// The refilled magazine goes back in its slot and counts as the loaded one, so
		        	// the swap below moves it into the gun.
		        	ghostInventory[cargadorVacio] = cargadordeReemplazo;
		        	cargadorListo=cargadorVacio;
				}else if(tipocargador>0){//no hay munición para recargar
					cargadorVacio=-1;
				}
			}
			// A loaded magazine wins over an empty one; the chosen slot gets the gun's old
			// magazine, or null.
			if(cargadorListo>-1){//hay munición y el objeto listo para slot.
				cargadordeReemplazo = ghostInventory[cargadorListo];//cargador con munición
				ghostInventory[cargadorListo] =cargadorenelArma;
			}else if(cargadorVacio > -1){
				cargadordeReemplazo = ghostInventory[cargadorVacio];//cargador especial con o sin munición
				ghostInventory[cargadorVacio] =cargadorenelArma;
	        	
			}
			if(cargadordeReemplazo!=null){
				int rtipocargador=util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);	
				int rtipomunicion=util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);
				int rmunicion=util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", rmunicion);
				int rmunicionmaxima=util.getInttag(cargadordeReemplazo, "municionmaxima");
				util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
				util.setInttag(pistola00, "accion", accion);//meter o reemplazar el cargador (3 y 4)
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
				funciono = true;
				
				// The ghost inventory is written back only when a magazine moved.
				util.escribirInventarioToNBT(shootingEntity, ghostInventory );
			}
        }
		return funciono;
	}
	/**
	 * Takes the magazine out of the gun into the last empty slot of the ghost inventory and
	 * returns true; with no empty slot nothing changes and it returns false. The gun's type, count
	 * and maximum go to 0, but 'tipomunicion' is kept.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00,int accion) {
		boolean funciono = false;
		int tca=util.getInttag(pistola00, "tipocargador");
        if(playerIn instanceof EntityLivingBase ){
           EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
           ItemStack chestItem=shootingEntity.func_71124_b(3);
            int inventarioSize=0;
            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);

            int ghostInventorySize = ghostInventory.length;
            // For a player the last four ghost inventory entries are left out of the search.
            if(playerIn instanceof EntityPlayer ){//el jugador tenemos información
            	ghostInventorySize-=4;
            }
            int startFrom=0;
            // When the equipment in slot 3 has pockets (tieneBolsillos above 0), the search starts
            // at index 6, so the first six entries are never used.
            if(chestItem!=null){
            	inventarioSize=armasDisparables.tieneBolsillos(chestItem);
            	if(inventarioSize>0){//tiene bolsillos
            		startFrom=6;//solo buscara en los bolsillos internos
            	}
            }
            int espacioVacioU=-1,espacioVacioP=-1;//hay espacio vacio o no en el inventario?
            boolean breakTheLoop=false;
            // Records the first and last null entries; the last one receives the magazine.
            for(int i=startFrom;i<ghostInventorySize;i++){
        		ItemStack ghostItemStack = ghostInventory[i];
        		
        		Item ghostItem=null;
        		if(ghostItemStack==null){
        			if(espacioVacioP<0)
        				espacioVacioP=i;//el primer espacio libre en los bolsillos
        			espacioVacioU=i;//el ultimo espacio libre
        		}
        		if(breakTheLoop)i=ghostInventorySize;
            }

			ItemStack cargadordeReemplazo=null,cargadorenelArma=null;

			if(espacioVacioU>-1){//hay un espacio libre, se usa el ultimo libre.
				int tipocargador=util.getInttag(pistola00, "tipocargador");
				int tipomunicion=util.getInttag(pistola00, "tipomunicion");
				int municion=util.getInttag(pistola00, "municion");
				// Built before the tags are cleared, since the magazine needs the gun's current
				// type and count.
				cargadorenelArma=crearCargador(tipocargador,tipomunicion,municion);
				//aqui sacamos el cargador del arma.
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);
				ghostInventory[espacioVacioU] =cargadorenelArma;
				util.setInttag(pistola00, "accion", accion);//sacar el cargador (2)
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory );
			}
        }
		return funciono;
	}
	/**
	 * Uses the first activated redstone suspension in the ghost inventory, over the same slot
	 * range as sacarElCargador. That slot gets the botellaVacia stack, and the gun gets
	 * 'lmunicion' 5000 and starts action 7 with a count of 20. Returns false, changing nothing,
	 * when none is found or the holder isn't living.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00){
		boolean funciono = false;
        if(playerIn instanceof EntityLivingBase ){
           EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
           ItemStack chestItem=shootingEntity.func_71124_b(3);
            int inventarioSize=0;
            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);

            int ghostInventorySize = ghostInventory.length;
            if(playerIn instanceof EntityPlayer ){//el jugador tenemos información
            	ghostInventorySize-=4;
            }
            int startFrom=0;
            if(chestItem!=null){
            	inventarioSize=armasDisparables.tieneBolsillos(chestItem);
            	if(inventarioSize>0){//tiene bolsillos
            		startFrom=6;//solo buscara en los bolsillos internos
            	}
            }
            int suspencioRedS=-1;
            boolean breakTheLoop=false;
            for(int i=startFrom;i<ghostInventorySize;i++){
        		ItemStack ghostItemStack = ghostInventory[i];
        		Item ghostItem=null;
        		if(ghostItemStack!=null){
        			ghostItem=ghostItemStack.func_77973_b();
        			if(ghostItem==TaldaTroItems.suspensionderedstoneActivada){
        				suspencioRedS=i;
        				breakTheLoop=true;
        			}
        		}
        		if(breakTheLoop)i=ghostInventorySize;//si encontramos una suspension de redstone nos retiramos.
            }
			ItemStack botellaVacia=new ItemStack(Items.field_151069_bo,1,0);
			ItemStack cargadorenelArma=null;
			if(suspencioRedS>-1){//hay una SuspencionDeRedstone, se cambia por una botella vacia.
				util.setInttag(pistola00,"lmunicion",5000);//5000 de carga para la Suspensión de redstone.
				util.setInttag(pistola00, "accion", 7);
				util.setInttag(pistola00, "limite", 20);
				util.setInttag(pistola00, "ciclos", 20);
				ghostInventory[suspencioRedS] =botellaVacia;
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory );
			}
        }
		return funciono;
		
	}
	/**
	 * Picks the model on each render from the stack's tags and the use tick, which is 1000 minus
	 * the remaining use ticks, or 0 when that remainder is 0 or less. At rest it flashes a shot
	 * frame on firing ticks. For actions above 1 it drives a shared counter in
	 * NotificationMercenaria, plays the action's frames through getTextura and tells the server
	 * when the count ends.
	 */
	@SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		// Fallback for any frame index the switch below doesn't list, such as 28 to 30 or above
		// 77.
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		int tick=1000-useRemaining;
		if(tick>999)tick=0;
		int texturajson=0;
		boolean enable=true;
		int tipocargador=util.getInttag(pistola, "tipocargador");
		int tipodisparo=util.getInttag(pistola, "tipodisparo");
		int municion=util.getInttag(pistola, "municion");
		int tcc=util.getInttag(pistola, "tipocargadorcambio");
		int accion=util.getInttag(pistola, "accion");

		// Starting frame: the idle model of the current magazine; action 1 keeps it.
		texturajson=tipocargador*20;
		
		// Shot frames while no action runs and rounds remain: semi-auto at ticks 1 and 2, burst at
		// ticks 1, 3 and 5 below 2×municion, automatic at each even tick up to 2×municion.
		// Example: magazine type 1, semi-auto, tick 1 gives 1 + 20 = 21, the _CC_disparo model.
		if((accion<1) & (municion>0)){
			switch (tipodisparo) {
			case 0://0=semiautomatico, 1=rafaga y 2=automatico.
				switch (tick) {
				case 1:
					texturajson=1;//Disparo 00.
					break;
				case 2:
					texturajson=1;//Disparo 00.
					break;
				default:
					texturajson=0;
					break;
				}
				break;
			case 1:
				if(tick<municion*2)
				switch (tick) {
				case 1:
				case 3:
				case 5:
					texturajson=1;//Disparo 00.
					break;
				default:
					texturajson=0;
					break;
				}
				else
					texturajson=0;
				break;
			case 2:
				if(tick<municion*2+1)
				if(tick!=0 & tick%2==0)
					texturajson=1;//Disparo 00.
				else
					texturajson=0;
				else
					texturajson=0;
				break;
			default:
				break;
			}
			
			texturajson+=tipocargador*20;
			
		}
		// For actions 2 and up the frame comes from the shared counter instead of the use tick.
		if(accion>1){//si acccion es 2 o superior sacar o meter el cargador
			int limite=util.getInttag(pistola, "limite");
			int ciclos=util.getInttag(pistola, "ciclos");
			
			int conteo100=NotificationMercenaria.getconteo100();
			if (conteo100<0){
				NotificationMercenaria.setconteo100Zero();
				conteo100=0;
			}
			// In action 5, holding the left mouse button keeps the counter at 0; after release,
			// any count returned by getlconteoAndSetToZero is sent to the server as 'lmuni_'
			// followed by that count.
			if(accion==5){
				if(Mouse.isButtonDown(0))
					conteo100=0;
				else{
					int uso=NotificationMercenaria.getlconteoAndSetToZero();
					if(uso>0)
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
				}
			}
			// The counter wraps after passing limite+1, so with limite 20 it runs 0 to 21.
			if (conteo100>limite+1){
				NotificationMercenaria.setconteo100Zero();
				conteo100=0;
			}
			// Maps the counter into one cycle but keeps exactly ciclos instead of 0, so the last
			// insertion frame shows; with ciclos 20, 20 stays 20 and 21 becomes 1.
			int conteo101=conteo100%ciclos;
			if(conteo100==ciclos)conteo101=ciclos;
				
			texturajson=0;
			texturajson=getTextura(accion,conteo101,pistola);
			// The 'stapp' message goes out when the count reaches limite; onUpdate ends the action
			// once the 'stapp' tag is set.
			if(conteo100==limite)
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
		}
		// Frame index to model: the tens block is the magazine (tipocargador×20: 0 _SC, 20 _CC, 40
		// _CL, 60 _CG). The units pick idle (0), shot frames (1 and 2), insertion frames A00..A04
		// (3..7), L shot frames (11 and 12) and LA00..LA04 (13..17); in the 0 block, 1 and 2 stay
		// _SC and 3..7 all show _SC_A00.
		switch(texturajson){
		case 0:
		case 1:
		case 2:
	        modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
	        modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
			break;
		case 8:
		case 9:
		case 10:
	        modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
			break;
		case 11:
	        modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo", "inventory");
			break;
		case 12:
	        modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01", "inventory");
			break;
		case 13:
	        modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00", "inventory");
			break;
		case 14:
	        modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01", "inventory");
			break;
		case 15:
	        modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02", "inventory");
			break;
		case 16:
	        modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03", "inventory");
			break;
		case 17:
	        modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04", "inventory");
			break;
		case 18:
		case 19:
			modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
			break;
		case 20://CC
			modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");
			break;
		case 21://CC+DisparoCC
			modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo", "inventory");
			break;
		case 22:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01", "inventory");
			break;
		case 23:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_A00", "inventory");
			break;
		case 24:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_A01", "inventory");
			break;
		case 25:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_A02", "inventory");
			break;
		case 26:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_A03", "inventory");
			break;
		case 27:
			modelresourcelocation = new ModelResourceLocation(base+"_CC_A04", "inventory");
			break;
		case 31:
	        modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo", "inventory");
			break;
		case 32:
	        modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01", "inventory");
			break;
		case 33:
	        modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00", "inventory");
			break;
		case 34:
	        modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01", "inventory");
			break;
		case 35:
	        modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02", "inventory");
			break;
		case 36:
	        modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03", "inventory");
			break;
		case 37:
	        modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04", "inventory");
			break;
		case 40://CL
			modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");
			break;
		case 41://CL+DisparoCL
			modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo", "inventory");
			break;
		case 42:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01", "inventory");
			break;
		case 43:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_A00", "inventory");
			break;
		case 44:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_A01", "inventory");
			break;
		case 45:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_A02", "inventory");
			break;
		case 46:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_A03", "inventory");
			break;
		case 47:
			modelresourcelocation = new ModelResourceLocation(base+"_CL_A04", "inventory");
			break;
		case 51:
	        modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo", "inventory");
			break;
		case 52:
	        modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01", "inventory");
			break;
		case 53:
	        modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00", "inventory");
			break;
		case 54:
	        modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01", "inventory");
			break;
		case 55:
	        modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02", "inventory");
			break;
		case 56:
	        modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03", "inventory");
			break;
		case 57:
	        modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04", "inventory");
			break;
		case 60://CG
			modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");
			break;
		case 61://CG+DisparoCG
			modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo", "inventory");
			break;
		case 62:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01", "inventory");
			break;
		case 63:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_A00", "inventory");
			break;
		case 64:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_A01", "inventory");
			break;
		case 65:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_A02", "inventory");
			break;
		case 66:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_A03", "inventory");
			break;
		case 67:
			modelresourcelocation = new ModelResourceLocation(base+"_CG_A04", "inventory");
			break;
		case 71:
	        modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo", "inventory");
			break;
		case 72:
	        modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01", "inventory");
			break;
		case 73:
	        modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00", "inventory");
			break;
		case 74:
	        modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01", "inventory");
			break;
		case 75:
	        modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02", "inventory");
			break;
		case 76:
	        modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03", "inventory");
			break;
		case 77:
	        modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04", "inventory");
			break;
		default:
			break;
		}
        return modelresourcelocation;
    }
/**
 * Spawns one bullet whose spread, damage and target count come from the fire mode, the ammo type,
 * a critical roll and the gun's enchantments, and plays the shot sound; nothing happens on the
 * client. Ammo is not charged here; the release handler does that.
 */
public static void disparo(ItemStack pistola,EntityLivingBase playerIn,World worldIn){
	if(!worldIn.field_72995_K){
		EnchantmentHelper.func_77509_b(playerIn);
		int spell1=EnchantmentHelper.func_77517_e(playerIn);
		// Critical roll: 0..19 plus spell1, critical above 14. Example: with spell1 0, rolls 15 to
		// 19 hit, 5 in 20; with spell1 3 the range is 3..22 and 8 in 20 hit.
		int R=(int) (Math.random()*20)+spell1;
		int cantDeEntidadesAfectadas=1;
		float damageM=0;
		float damageI=0;
		float precision=10;
		int tipomunicion=util.getInttag(pistola, "tipomunicion");
		int tipodisparo=util.getInttag(pistola, "tipodisparo");
		int[] ignorar=util.getIntArraytag(pistola,"ignorar");
		// Spread grows with fire mode: 1 semi, 2 burst, 3 automatic; any other mode keeps 10.
		switch (tipodisparo) {
		case 0:
			precision=1f;
			break;
		case 1:
			precision=2f;
			break;
		case 2:
			precision=3f;
			break;
		default:
			break;
		}
		bala45acp_entity bala45cal=new bala45acp_entity(worldIn,playerIn,10,precision);
		
		// Unknown ammo types give a bullet with 0 damage and 0 targets.
		switch (tipomunicion) {
		case 1://Standar
			damageM=4.5F;
			damageI=2.5F;
			cantDeEntidadesAfectadas=1;
			break;
		case 2://RedStone
			damageM=7;
			damageI=2.5F;
			cantDeEntidadesAfectadas=1;
			break;
		case 3://Obsidiana
			damageM=6;
			damageI=2.5F;
			cantDeEntidadesAfectadas=1;
			break;
		default:
			damageM=0;
			damageI=0;
			cantDeEntidadesAfectadas=0;
			break;
		}
		
		bala45cal.setPrecision(precision);
		bala45cal.setDamage(damageM);
		bala45cal.setDamageI(damageI);
		bala45cal.setCantDamage(cantDeEntidadesAfectadas);
		bala45cal.setIgnorar(ignorar);
		
		//si el jugador tiene suerte for ejemplo con el sistema indeterminista crear disparos criticos.
		if(R>14){
			bala45cal.setIsCritical(true);
			bala45cal.setDamage(bala45cal.getDamage()*2);
			bala45cal.setCantDamage(3);//aumentamos el número de objetivos afectados.
		}
			//Encantamientos por Nivel
    		int spell=EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
    		// Each level adds 0.5 plus a flat 0.5, so level 1 gives +1.
    		if(spell>0){
    			//medio punto de daño adicional por Nivel.
    			bala45cal.setDamage(bala45cal.getDamage()+spell*0.5F+0.5F);
    		}
    		// Two enchantments both set knockback strength; when both are on the gun, the later
    		// one's level wins.
    		spell=EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
    		if(spell>0){
    			bala45cal.setKnockbackStrength(spell);
    		}
    		spell=EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
    		if(spell>0){
    			bala45cal.setKnockbackStrength(spell);
    		}   		
    		//la municion de redstone sale en llamas con estos encantamientos
    		if(tipomunicion==2 &(EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola)>0))
    			bala45cal.setIsOnFire(true);
    		if(tipomunicion==2 &(EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)>0))
    			bala45cal.setIsOnFire(true);
		worldIn.func_72956_a(playerIn, soundDisparo00, 1.6F, 1.6F);
		worldIn.func_72838_d(bala45cal);
	}
}
/**
 * Short-range hit on the first entity found by util.getAquienLeEstoyApuntando with ranges 3 and 3.
 * When both it and the shooter are living, it clears the target's hurt-resistance timer so each
 * call's hit isn't blocked by the last one, zeroes its horizontal motion, deals 0.25 through a mob
 * damage source and then removes another 0.25 health directly. Returns whether a target was hit.
 */
public static boolean disparoIzq(World worldIn,Entity shootingEntity,ItemStack pistola){
	boolean cortando=false;
	ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn,shootingEntity,3, 3);
	EntityLivingBase target=null;
	if(entidades.size()>0 && entidades.get(0) instanceof EntityLivingBase &shootingEntity instanceof EntityLivingBase){
		cortando=true;
 		target=(EntityLivingBase)entidades.get(0);
 		target.field_70172_ad = 0;
 		target.field_70159_w = 0;
 		target.field_70179_y = 0;
 		DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
 		float damageM=0.25F;
 		float damageI=0.25F;
 		target.func_70097_a(damagesourceX, damageM);
 		target.func_70606_j(target.func_110143_aJ() - damageI);
	}
	return cortando;
}

	/**
	 * Called each tick while use is held; tick counts up from 0 as count falls from 1000. Fires
	 * through disparo by fire mode, and ends the use when the gun has no rounds, is disabled or is
	 * running an action above 2.
	 */
	@Override
	public void onUsingTick(ItemStack pistola,EntityPlayer playerIn, int count){
		World worldIn = playerIn.func_130014_f_();

		int tick=1000-count;
		int ciclo=8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable=util.getBooleantag(pistola, "enable");
		int accion=util.getInttag(pistola, "accion");//0=nada, 1=disparando , 2=sacar el cargador, 3=meter el cargador, 4=reemplazar el cargador, 5=s.rodstone, 6=L.disparando, 7=L.Reemplazando,10=sinMariposite
		if(accion>2)enable=false;
		if(municion>0 & enable){
			switch (tipodisparo) {
			case 0://0=semiautomatico, 1=rafaga y 2=automatico.
				// Semi-auto: one shot on tick 0.
				if(tick==0)
					disparo(pistola,playerIn,worldIn);
				break;
			case 1:
				// Burst: shots on ticks 1, 3 and 5, but only those below 2×municion, so with 2
				// rounds only ticks 1 and 3 fire.
				if(tick<municion*2)
					switch (tick) {
					case 1:
					case 3:
					case 5:
						disparo(pistola,playerIn,worldIn);
						break;
					default:
						break;
					}
				break;
			case 2:
				// Automatic: one shot each even tick from 2 up to 2×municion, one per round; with
				// 3 rounds, ticks 2, 4 and 6.
				if((tick!=0 & tick%2==0 & tick<municion*2+1))
					if(tick%2==0){
					disparo(pistola,playerIn,worldIn);
					}
				
				break;
			default:
				break;
			}
			
			


		}else{
			// No rounds, disabled or busy: the use ends at once.
			playerIn.func_71034_by();

		}
		
	}
	/**
	 * Server only, and skipped while 'enable' is false. Charges the rounds fired during this use,
	 * applies the refill enchantment and raises 'reemplazar' when the gun is empty, so the next
	 * onUpdate swaps in a new magazine.
	 */
	@Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
		int tick=1000-timeLeft;
		int ciclo=8;
		if(!worldIn.field_72995_K){
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable=util.getBooleantag(pistola, "enable");
			if(!enable)return;
			// esUnDummy always returns true for this class, so on the server a player's release
			// always replaces this stack with the real gun, keeping its NBT, before any ammo is
			// charged to that NBT.
			if( esUnDummy() && playerIn instanceof EntityPlayer){
				
				// The new stack is given this same compound object, so the tag writes below also
				// reach it.
				NBTTagCompound p00Compound = pistola.func_77978_p();//guardo el tag
				
    			int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int	metadata = util.getInttag(pistola, "metadata");
    			ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
    			pistola01.func_77982_d(p00Compound);
				// The new stack replaces whatever sits in the player's selected hotbar slot.
				int slot=playerIn.field_71071_by.field_70461_c;
				playerIn.field_71071_by.func_70299_a(slot, pistola01);
			}
			int accion=util.getInttag(pistola, "accion");//0=nada, 1=disparando , 2=sacar el cargador, 3=meter el cargador, 4=reemplazar el cargador, 5=s.rodstone, 6=L.disparando, 7=L.Reemplazando,10=sinMariposite
			// Magazine actions (2 and up) skip the ammo charge.
			if(accion>1)enable=false;
			if(enable & municion>0){
				switch (tipodisparo) {
				// Deduction by tick: semi 1; burst tick/2 up to tick 5, then 3; automatic tick/2.
				// Example: automatic released at tick 7 charges 3, for the shots at ticks 2, 4 and
				// 6.
				case 0://0=semiautomatico, 1=rafaga y 2=automatico.
					municion-=1;
					break;
				case 1:
					if(tick<6)
						municion-=tick/2;
					else
						municion-=3;
					break;
				case 2:
					municion-=tick/2;
					break;
				default:
					break;
				}
				// Never below 0; 'enable' is false while the count is written and back to true at
				// the end.
				if(municion<0)municion=0;
				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);
				

			}
				
			if((municion<=1)&((EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0))){
				//Cuando se tiene una munición de 1 o menos y el arma tiene el encantamiento se ejecuta la recarga.
				int municionmaxima=util.getInttag(pistola, "municionmaxima");
				// municion is updated too, so when 'municionmaxima' is above 0 the empty check
				// below doesn't raise 'reemplazar'.
				municion=municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}
			
			// An empty gun requests a replacement, handled by onUpdate on its next tick.
			if(municion<1)util.setBooleantag(pistola, "reemplazar", true);
			util.setBooleantag(pistola, "enable", true);

		}
    }
	/**
	 * When the full 1000-tick use runs out, it is handled as a release with 0 ticks left, i.e.
	 * tick 1000.
	 */
	@Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
		if(!worldIn.field_72995_K){
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
			
		}
        return pistola;
    }

    
    /**
     * 1000 ticks; every tick count in this class is 1000 minus the remaining use time.
     */
    @Override
    public int func_77626_a(ItemStack pistola)
    {
    	int maximo=1000;

        return maximo;
    }
    /**
     * No use pose is shown while the item is held in use.
     */
    @Override
    public EnumAction func_77661_b(ItemStack pistola)
    {
        return EnumAction.NONE;
    }
    /**
     * Newly made stacks get their tags at once; right click and swing call intialize only when
     * 'inicializado' is false.
     */
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
    	intialize(pistola);
    }
	/**
	 * Writes every tag the other methods read, from the stack's metadata. Metadata 1-5, 6-10 and
	 * 11-15 give magazine types 1, 2 and 3 with maxima 7, 14 and 24. Within each group the
	 * position picks the load: first empty with type 1, second full standard, third full redstone,
	 * fourth full obsidian, fifth random. Any other metadata gives no magazine, 0 rounds and ammo
	 * type 0.
	 */
	public static void intialize(ItemStack pistola) {
		int mm=0;//municion máxima
		int tc=0;//tipo de cargador;
		
		switch (pistola.func_77960_j()) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			mm=7;
			tc=1;
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			mm=14;
			tc=2;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			mm=24;
			tc=3;
			break;
		default:
			mm=0;
			tc=0;
			break;
		}
		int m=0;//municion	
		int tm=0;//tipo de munición;
		
		switch (pistola.func_77960_j()) {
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
			// Random load: 0 to mm-1 rounds, never full (mm 7 gives 0..6), and ammo type 1 or 2.
			m=(int) (Math.random()*mm);
			tm=(int) (Math.random()*2)+1;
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
		util.setInttag(pistola, "tipomunicionmax", 3);
		util.setInttag(pistola, "tipocargador", tc);
		util.setInttag(pistola, "tipocargadormin", 0);//cargador minimo.
		util.setInttag(pistola, "tipocargadormax", 3);//debe ser igual que el arreglo de cargadores disponibles.
		util.setInttag(pistola, "tipocargadorAntes", 0);//Cargador antes del cambio nos ayuda al saber las texturas a usar sin saber el cargador precio se pone en 0.
		// Minimum and maximum fire mode are both 0, so only semi-auto is set.
		util.setInttag(pistola, "tipodisparo", 0);
		util.setInttag(pistola, "tipodisparomin", 0);//0=semiautomatico, 1=rafaga y 2=automatico.
		util.setInttag(pistola, "tipodisparomax", 0);//no todas las pistolas pueden ser semiautomaticas, de rafagas o automaticas.
		//Redstone
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		// The redstone-mode tags copy the magazine maximum and ammo type but start with 0 charge;
		// cargarSuspencionDeRedstone later sets 'lmunicion' to 5000.
		util.setInttag(pistola, "lmunicionmaxima", mm);
		util.setInttag(pistola, "ltipomunicion", tm);
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3);
		util.setInttag(pistola, "ltipocargador", tc);
		util.setInttag(pistola, "ltipocargadormin", 0);//cargador minimo.
		util.setInttag(pistola, "ltipocargadormax", 3);//debe ser igual que el arreglo de cargadores disponibles.
		util.setInttag(pistola, "ltipocargadorcambio", 0);//Cargador antes del cambio.
		util.setInttag(pistola, "ltipodisparo", 0);
		util.setInttag(pistola, "ltipodisparomin", 0);//0=semiautomatico, 1=rafaga y 2=automatico.
		util.setInttag(pistola, "ltipodisparomax", 0);//no todas las pistolas pueden ser semiautomaticas, de rafagas o automaticas.
		//Fin Redstone
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());//Aseguramos que todas las herramientas tengan un n.serie unico
		// Kept so the release handler can rebuild the gun with the same metadata.
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		util.setInttag(pistola, "accion", 0);//0=nada, 1=disparando , 2=sacar el cargador, 3=meter el cargador, 4=reemplazar el cargador, 5=s.rodstone, 6=L.disparando, 7=L.Reemplazando,10=sinMariposite
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);//cortando
		int[] array = {0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		int[] i = {-2};
		// disparo hands this array to every bullet.
		util.setIntArraytag(pistola, "ignorar", i);
		// Chooses which gun armasDisparables.demeLaPistola returns when this stack is released.
		util.setInttag(pistola, "tipoDePistola",13);

	}
    
    /**
     * Returns an enchantability of 1, the smallest value above 0.
     */
    public int func_77619_b()
    {
        return 1;
    }
	/**
	 * Adds four tooltip lines in this order: the round count, the magazine text from
	 * 'tipocargador', the hint line and the ammo text from 'tipomunicion'. An unknown type leaves
	 * its line empty.
	 */
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean){
    	int municion=util.getInttag(pistola, "municion");
    	String lore="municion="+municion;
    	String lore0="";
    	String lore1="press asterix (*) to take out the clip";
    	String lore2="";
    	String lore3="Only for Magazines 5728 whith 5.7x28mm Munition";
    	int tipomunicion=util.getInttag(pistola, "tipomunicion");
    	switch (tipomunicion) {
		case 1:
			lore2=" Standar 5.7x28mm munition";
			break;
		case 2:
			lore2="RedStone 5.7x28mm munition";
			break;
		case 3:
			lore2="Obsidian 5.7x28mm munition";
			break;
		default:
			break;
		}
		
    	switch(util.getInttag(pistola, "tipocargador")){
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
				lore0="Long P90 Magazine";
				break;
			default:
				break;
		}
    	list.add(lore);
    	list.add(lore0);
    	list.add(lore1);
    	list.add(lore2);
    }

}
