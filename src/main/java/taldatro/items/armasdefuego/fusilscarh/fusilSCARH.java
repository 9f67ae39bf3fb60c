/*
 * Implements a rifle item whose whole state (magazine, ammo, fire mode, current action and
 * animation timing) lives in integer and boolean NBT tags on the stack, read and written through
 * the util helpers. Right-clicking starts a 1000-tick use. While it runs, onUsingTick spawns
 * bullet entities on a schedule set by the fire mode, and releasing the use deducts the rounds
 * fired. A sneaking swing sets "extraer", and an emptied magazine sets "reemplazar"; on the next
 * server update onUpdate swaps magazines with the inventory, stores an "accion" code and sets
 * "limite" and "ciclos". On the client, getModel drives a frame counter, picks the model for that
 * frame and sends "stapp" to the server once the counter reaches "limite"; onUpdate clears the
 * action when the stapp tag is true.
 */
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
 * Extends the vanilla bow so the item gets timed-use callbacks, but every bow method that matters
 * here is overridden to work from the stack's tags instead.
 */
public class fusilSCARH extends ItemBow {
	/**
	 * Each construction registers the item with GameRegistry, so the constructor is meant to run
	 * once during item setup.
	 */
	public fusilSCARH(){
		String name = "fusilSCARH";
		this.func_77655_b("modmercenario_"+name);//	func_77655_b	Sets the item's unlocalized name:  modmercenario_*name*
		GameRegistry.registerItem(this, name);        
        this.func_77637_a(Mercenary.herramientas);//	func_77637_a	Sets the CreativeTab  the item will be shown in, in List subItems.
        this.func_77627_a(true);//	func_77627_a	Marks the item as having subtypes.
        // Stack size 1 is required because every gun carries its own tags (serial number, ammo
        // count, action state).
        this.field_77777_bU = 1;//	field_77777_bU	The max size of a stack of this item. Normally 64, for items that don't stack this is set to 1.
        // A max durability of 0 together with subtypes lets the metadata choose the starting
        // loadout in intialize instead of tracking wear.
        this.func_77656_e(0);//	func_77656_e	Sets the max durability of the item.
	}
	/**
	 * Model path prefix. getModel appends a magazine code (_SC, _CC, _CL, _CG) plus a frame suffix
	 * to it.
	 */
	public static String base = "modmercenario:fusilscar/fusilSCARH";
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * The "L" unload sound is the same string as the "L" reload sound.
	 */
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:fusilSCAR-H_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";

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
	public static String getSoundDisparo00() {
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
	 * The array order matters: ponerUnCargador treats index pc as ammo type pc+1, so standard is
	 * 1, redstone is 2 and obsidian is 3, matching the "tipomunicion" values used by disparo and
	 * the tooltip.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas = {	TaldaTroItems.bala76239mm_Standar,	TaldaTroItems.bala76239mm_Redstone,	TaldaTroItems.bala76239mm_Obsidiana		};
		return municionesAdmitidas;
	}
	/**
	 * Magazine type 0 means no magazine in the gun, so only 1 to 3 count as usable magazines.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos = {	1, 2, 3		};
		return tiposDeCargadorAdmitidos;
	}
	/**
	 * The argument is ignored, and every magazine type maps to the same magazine item; the type is
	 * told apart only by the magazine stack's "tipocargador" tag.
	 */
	public static Item getCargadorAdmitido(int tc){
		Item cargadorAdmitido = TaldaTroItems.cargador76239;
		return cargadorAdmitido;
	}
	/**
	 * Builds a standalone magazine stack from the gun's three tag values. Both magazine swaps use
	 * it to hand the gun's current magazine back to the inventory.
	 */
	public static ItemStack crearCargador(int tipocargador,int tipomunicion,int municion){
		return cargador76239.crearCargador(tipocargador,tipomunicion,municion);
	}

	/**
	 * Every stack gets the same unlocalized name whatever its metadata.
	 */
	public String func_77667_c(ItemStack stack) {return "fusilSCARH";}
	/**
	 * Always false for this class, so the slot-replacement branch in the release handler is never
	 * taken for this item.
	 */
	boolean esUnDummy(){
		return false;
	}
	/**
	 * The creative tab lists only metadata 1, which intialize turns into a standard magazine
	 * holding 0 rounds of standard ammo.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)	{
		subItems.add(new ItemStack(itemIn, 1 ,1));
	}
	/**
	 * Initializes tags lazily on first use, since stacks made outside crafting may never have gone
	 * through the crafted-item hook. It then starts a 1000-tick use, which is what makes
	 * onUsingTick and the release handler fire.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn,	EntityPlayer playerIn) {
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){
			intialize(pistola);
		}
		// The held stack is passed to a util hook before the use begins.
		util.fantasmaRigthClick(playerIn, pistola);
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}
	/**
	 * A swing, which is a left click, doubles as the magazine key. Sneaking while swinging
	 * requests a take-out or insert that onUpdate carries out on the server.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity,	ItemStack pistola) {
		shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if(!inicializado){
			intialize(pistola);
		}
		// Only a sneaking swing sets "extraer"; a plain swing only reaches the util left-click
		// hook below.
		if(shootingEntity.func_70093_af()){//esta agachado
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);
		// Under Forge, returning false lets the normal swing processing continue.
		return false;
	}
	
	/**
	 * Frame numbers for the magazine-removal animation, indexed by tick 0 to 11. Each magazine
	 * type owns a block of 20 model indices (type × 20), and offsets 3 to 7 in that block are the
	 * _A00 to _A04 frames. For example, type 2 at tick 4 gives 45, which is _CL_A02.
	 */
	static int[] getResourcesArraySacar(int tipo){
		int[] array = {3,  3,  3,  4,  5,  5,  6,  7,  7,  7,  7,  7}; 
		switch(tipo){
			case 1: int[] array1 = {23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27}; array = array1;break;
			case 2: int[] array2 = {43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47}; array = array2;break;
			case 3: int[] array3 = {63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67}; array = array3;break;
		}
		return array;
	}
	/**
	 * Insertion frames run the same offsets in reverse (7 down to 3), so the new magazine appears
	 * to slide in. For example, type 1 at tick 3 gives 26.
	 */
	static int[] getResourcesArrayMeter(int tipo){
		int[] array = {3,  3,  3,  4,  5,  5,  6,  7,  7,  7}; 
		switch(tipo){
			case 1: int[] array4 = {27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23}; array = array4;break;
			case 2: int[] array5 = {47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43}; array = array5;break;
			case 3: int[] array6 = {67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63}; array = array6;break;
		}
		return array;
	}
	/**
	 * Maps a type r to twenty frame numbers at offsets 13 to 17 of block r×20, four ticks per
	 * frame. Type 1 therefore yields 33 to 37, the _CC_LA00 to _CC_LA04 models.
	 */
	static int[] getRedstoneArray(int r){
		int[] array  = {
				13, 13, 13, 13, 14,	14,	14,	14,	15,	15,	15,	15,	16,	16,	16,	16,	17,	17,	17,	17};
			switch(r){
				case 1: int[] array1 = {
						33, 33, 33, 33, 34,	34,	34,	34,	35,	35,	35,	35,	36,	36,	36,	36,	37,	37,	37,	37}; array = array1;break;
				case 2: int[] array2 = {
						53, 53, 53, 53, 54,	54,	54,	54,	55,	55,	55,	55,	56,	56,	56,	56,	57,	57,	57,	57}; array = array2;break;
				case 3: int[] array3 = {
						73, 73, 73, 73, 74,	74,	74,	74,	75,	75,	75,	75,	76,	76,	76,	76,	77,	77,	77,	77}; array = array3;break;
			}
		return array;
	}
	/**
	 * Turns an action code and an animation tick into a model index for getModel. The first ten
	 * ticks of a swap show the old magazine coming out (using "tipocargadorAntes"), and later
	 * ticks show the new one going in (using "tipocargador").
	 */
	static int getTextura(int accion,int tick,ItemStack pistola){
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		// Actions 2 (take out), 3 (insert into an empty gun) and 4 (replace) share the out-then-in
		// animation.
		if(	                                                                          (accion==2)|         (accion==3)|	    (accion==4)){
			// For example, with an old type of 1 and tick 4, the result is 25. With a new type of
			// 2 and tick 13, the index is 13-10=3, and the result is 46.
			if(tick < 10){
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				if(tick < resourcesSize){
					return resources[tick];
				}else{
					return resources[resourcesSize-1];
				}
			}else if(tick > 9){
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if((tick - 10) < resourcesSize){
					return resources[tick-10];
				}else{
					return resources[resourcesSize-1];
				}
			}
		}else if(	                                                                 (accion==5)   ){
			return 0 + tipocargador*20;
		}else if(	                                                                 (accion==10)  ){
			return 0 + tipocargador*20;
		}
		return 0;
	}
	/**
	 * Server-side per-tick update for the stack. Magazine work runs only while the gun is the
	 * selected item and the world's remote flag is false, so the inventory edits happen once, on
	 * the server.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot,boolean isSelected) {
		// Uses the non-short-circuit &, so both operands are always evaluated.
		if(isSelected&!worldIn.field_72995_K){
			util.getBooleantag(pistola, "enable");
			int tastapp = 20;
			int animationStepsCount = 20;
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			
			boolean stapp = util.getBooleantag(pistola, "stapp");
			// A new request is handled only when no action is in progress (accion 0), so a swap
			// cannot start over a running animation.
			if(accion==0){
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				
					// Take-out request. With no magazine in the gun it instead tries to insert one
					// with intercambiar true (action 3). The local tipocargador stays 0 in that
					// case, so the take-out block below does not also run.
					if(accion==0&extraer){
					// A failed insert or removal sets perderTiempo, which plays action 10 so the
					// request still costs the animation time.
					if(tipocargador==0){
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						util.getInttag(pistola, "tipocargador");
						if(ponerUnCargador(playerIn, pistola,autoRefill,true,3)){
							accion = 3;
						}else{
							perderTiempo = true;
						}
					}
					// The unload sound plays only when the gun had a magazine before removal (tca
					// above 0).
					if(tipocargador!=0){
						int tca = util.getInttag(pistola, "tipocargador");
						if(sacarElCargador(playerIn, pistola,2)){
							accion = 2;
							if(tca > 0){
								worldIn.func_72956_a(playerIn,getSoundUnload(),0.8f,0.8f);
							}
						}else{
							perderTiempo = true;
						}
					}
				}
				// Replace request, set by the release handler when ammo hits 0. It passes
				// intercambiar false, so an empty inventory magazine is not swapped for a magazine
				// in the gun unless autoRefill forces swapping.
				if(accion==0&reemplazar){
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					// The tags for action 4, including limite and ciclos, are written inside
					// ponerUnCargador. Only the local accion is set here.
					if(ponerUnCargador(playerIn, pistola,autoRefill,false,4)){
						if(tca > 0){
							worldIn.func_72956_a(playerIn,getSoundUnload(),0.8f,0.8f);
						}
						accion = 4;
					}else{
						perderTiempo = true;
					}
				}
				// A failed request puts the gun into action 10 for 20 ticks, so getModel still
				// counts up to limite and triggers "stapp", which then clears the request flags.
				if(accion==0&perderTiempo){
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite", tastapp);
					util.setInttag(pistola, "ciclos", animationStepsCount);
				}
			}
			// "stapp" ends the current action. Actions 3 and 4 play the reload sound if a magazine
			// ended up in the gun, then every action and request flag is reset so the next request
			// can start.
			if(stapp){
				switch(accion){
					case 3: tipocargador = util.getInttag(pistola, "tipocargador");if(tipocargador>0){worldIn.func_72956_a(playerIn,getSoundReload(),0.8f,0.8f);}break;//myMeter
					case 4: tipocargador = util.getInttag(pistola, "tipocargador");if(tipocargador>0){worldIn.func_72956_a(playerIn,getSoundReload(),0.8f,0.8f);}break;//myReplace
				}
				// Clearing "extraer" and "reemplazar" here matters: otherwise the same request
				// would start again on the next tick.
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "reemplazar", false);
			}
		}
	}
	/**
	 * Pone en el arma un cargador con municion del inventario (o uno vacio recargado con municion si autoRefill),
	 * dejando en su lugar el cargador que tenia el arma.
	 * @return true si se cambio el cargador
	 */
	public static boolean ponerUnCargador(Entity playerIn,ItemStack pistola00,boolean autoRefill,boolean intercambiar,int accion){
		// Moves a loaded magazine from the inventory into the gun and puts the gun's current
		// magazine, or nothing, back in that slot. With autoRefill it can first fill an empty
		// magazine from loose ammo stacks. When autoRefill is on, swapping is forced on so an
		// empty magazine can be chosen even when the gun already holds one.
		if(autoRefill){
			intercambiar = true;
		}
		boolean funciono = false;
		// The gun's magazine type before the swap, kept as "tipocargadorAntes" so getTextura can
		// animate the old magazine coming out.
		int tca = util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack inventario[] = util.leerInventarioFromNBT(shootingEntity);
			int inventarioSize = inventario.length;
			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;
			Item[] municionesAdmitidas = fusilSCARH.getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = fusilSCARH.getTiposDeCargadorAdmitidos();
			Item cargador = fusilSCARH.getCargadorAdmitido(0);
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
			boolean breakTheLoop = false;
			// A single pass notes the first loaded and the first empty supported magazine. With
			// autoRefill it also records every ammo slot by kind, plus the first ammo slot of any
			// kind.
			for(int i=0;i<inventarioSize;i++){
				ItemStack ghostItemStack = inventario[i];
				Item ghostItem = null;
				if(ghostItemStack!=null){
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem==cargador){
						for(int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++){
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							// Only types listed in getTiposDeCargadorAdmitidos count. A magazine
							// stack tagged 0 or an unknown type is neither loaded nor empty.
							if(tipocargador==tiposDeCargadorAdmitidos[pc]){
								int municion = util.getInttag(ghostItemStack, "municion");
								if(municion>0){
									if(cargadorListo<0){
										cargadorListo = i;
										breakTheLoop = true;
									}
								}else{
									if(cargadorVacio<0){
										cargadorVacio = i;
									}
								}
							}
						}
					}
					if(autoRefill){ 
						for(int pc=0;pc<municionesAdmitidas.length;pc++){
							Item mpc = municionesAdmitidas[pc];
							if(mpc!=null){
								if(ghostItem==mpc){
									switch(pc){
										case 0: Integer i0 = Integer.valueOf(i);municionListaT1.add(i0);break;
										case 1: Integer i1 = Integer.valueOf(i);municionListaT2.add(i1);break;
										case 2: Integer i2 = Integer.valueOf(i);municionListaT3.add(i2);break;
									}
									if(municionLista<0){
										municionLista = i;
									}
								}
							}
						}
					}
				}
				// Without autoRefill the scan stops at the first loaded magazine, because loose
				// ammo is not needed. Setting i to inventarioSize ends the loop after this slot.
				if(breakTheLoop&!autoRefill){
					i = inventarioSize;
				}
			}
			int stackSize1 = 0 ;
			int stackSize2 = 0 ;
			int stackSize3 = 0 ;
			// Totals each ammo kind across all its stacks, so the refill below can tell whether
			// the magazine's own ammo kind is available.
			if(autoRefill){
				int m=0;
				for(m=0;m<municionListaT1.size();m++){
					stackSize1 = stackSize1 + inventario[municionListaT1.get(m)].field_77994_a;
				}
				for(m=0;m<municionListaT2.size();m++){
					stackSize2 = stackSize2 + inventario[municionListaT2.get(m)].field_77994_a;
				}
				for(m=0;m<municionListaT3.size();m++){
					stackSize3 = stackSize3 + inventario[municionListaT3.get(m)].field_77994_a;
				}
			}
			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			// A gun with no magazine leaves cargadorenelArma null. The chosen inventory slot is
			// then cleared rather than refilled.
			if(tipocargador > 0){
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
			}
			ItemStack cargadordeReemplazo = null;
			// When only replacing, an empty spare is not worth taking while the gun already has a
			// magazine, so the empty candidate is dropped.
			if(!intercambiar){
				if(tipocargador > 0){
					cargadorVacio = -1;
				}
			}
			// The refill runs only when no loaded magazine was found, autoRefill is on and there
			// is an empty magazine.
			if(cargadorListo<0&autoRefill&cargadorVacio>-1){
				if(municionLista>-1){
					cargadordeReemplazo = inventario[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					int municionNecesaria = cmunicionmaxima-cmunicion;
					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
					int tipomunicionAU = 0;
					switch(ctipomunicion){
						case 1: if(stackSize1 > 0){tipomunicionAU = 1;}break;
						case 2: if(stackSize2 > 0){tipomunicionAU = 2;}break;
						case 3: if(stackSize3 > 0){tipomunicionAU = 3;}break;
					}
					if(tipomunicionAU==0){
						ItemStack municionStack = inventario[municionLista];
						if(municionStack!=null){
							Item municionItem = municionStack.func_77973_b();
							for(int pc=0;pc<municionesAdmitidas.length;pc++){
								Item mpc = municionesAdmitidas[pc];
								if(mpc!=null){
									if(mpc==municionItem){
										tipomunicionAU = pc+1;
									}
								}
							}
						}
					}
					switch(tipomunicionAU){//con tipomunicionAU = 0 no se usa municion
						case 1: municionAUsar = municionListaT1;break;
						case 2: municionAUsar = municionListaT2;break;
						case 3: municionAUsar = municionListaT3;break;
					}
					ItemStack stackT = null;
					int stackTSize = 0;
					int municionAUsarSize = municionAUsar.size();
					// Consumes stacks in inventory order until the shortfall is covered. For
					// example, with a maximum of 25, 0 loaded and stacks of 10 and 64, the first
					// stack gives all 10 (need 15) and the second gives 15 (need 0), so the loop
					// stops.
					for(int mu=0;mu<municionAUsarSize;mu++){
						stackT = inventario[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						if(stackTSize >= municionNecesaria){
							inventario[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible += municionNecesaria;
							municionNecesaria = 0;
						}else{
							inventario[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible += stackTSize;
							municionNecesaria -= stackTSize;
						}
						if(municionNecesaria<1){
							mu = municionAUsarSize;
						}
					}
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					int municionAcargar = cmunicion + municionDisponible;
					// Clamps to the magazine's maximum, so the result never exceeds
					// municionmaxima.
					if(municionAcargar > cmunicionmaxima){
						municionAcargar = cmunicionmaxima;
					}
					util.setInttag(cargadordeReemplazo, "municion",municionAcargar);
					// The refilled magazine now counts as the loaded choice, so the swap below
					// takes it.
					inventario[cargadorVacio] = cargadordeReemplazo;//reemplazo el cargador vacio por el cargado
					cargadorListo = cargadorVacio;
					
				}else if(tipocargador > 0){
					cargadorVacio = -1;
				}
			}
			// A loaded magazine is preferred over an empty one. Either way, the chosen slot
			// receives the gun's old magazine.
			if(cargadorListo>-1){
				cargadordeReemplazo = inventario[cargadorListo];
				inventario[cargadorListo] = cargadorenelArma;
			}else if(cargadorVacio>-1){
				cargadordeReemplazo = inventario[cargadorVacio];
				inventario[cargadorVacio] = cargadorenelArma;
			}
			// The gun takes over all four magazine values from the replacement, and the 20-tick
			// action starts. The inventory is written back only on success, so a failed attempt
			// leaves it untouched.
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
				int tastapp = 20;
				int animationStepsCount = 20;
				util.setInttag(pistola00, "limite", tastapp);									
				util.setInttag(pistola00, "ciclos", animationStepsCount);									
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity,inventario);
			}
		}
		return funciono;
	}
	/**
	 * Takes the magazine out of the gun into a free inventory slot and starts action 2. It fails,
	 * leaving the gun unchanged, when no free slot is found.
	 */
	private boolean sacarElCargador(Entity playerIn,ItemStack pistola00,int accion){
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);//(0=MANO 1=PIES 2=PIERNAS 3=TORSO 4=CABEZA)
			int inventarioSize = 0;
			ItemStack inventario[] = util.leerInventarioFromNBT(shootingEntity);
			int inventarioDimension = inventario.length;		
			// For players, the last four entries of the array read from NBT are left out of the
			// search.
			if(playerIn instanceof EntityPlayer){
				inventarioDimension = inventarioDimension - 4;
			}
			int startFrom = 0;
			// When tieneBolsillos reports a positive value for the item in equipment slot 3, the
			// search starts at slot 6.
			if(chestItem!=null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize > 0){
					startFrom = 6;
				}
			}
			int espacioVacioU = -1;
			int espacioVacioP = -1;
			boolean breakTheLoop = false;
			// The loop never sets breakTheLoop, so it visits every slot, and espacioVacioU ends as
			// the last free slot. That slot is the one filled.
			for(int i=startFrom;i<inventarioDimension;i++){
				ItemStack ghostItemStack = inventario[i];
				Item ghostItem = null;
				if(ghostItemStack==null){
					if(espacioVacioP<0){
						espacioVacioP=i;		
					}
					espacioVacioU = i;		
				}
				if(breakTheLoop){
					i=inventarioDimension;
				}
			}
			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;
			if(espacioVacioU>-1){
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				// The magazine stack is built before the gun's tags are zeroed, so it keeps the
				// current type and round count. "tipomunicion" stays on the gun.
				cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);				
				util.setInttag(pistola00, "tipocargador",0);								
				util.setInttag(pistola00, "municion",0);								
				util.setInttag(pistola00, "municionmaxima",0);								
				inventario[espacioVacioU] = cargadorenelArma;
				util.setInttag(pistola00, "accion", accion);									
				util.setInttag(pistola00, "tipocargadorAntes", tca);	
				int tastapp = 20;
				int animationStepsCount = 20;
				util.setInttag(pistola00, "limite", tastapp);									
				util.setInttag(pistola00, "ciclos", animationStepsCount);									
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity,inventario);
			}
		}
		return funciono;
	}
	public static boolean cargarSuspencionDeRedstone(Entity playerIn,ItemStack pistola00){
		boolean funciono = false;
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);//(0=MANO 1=PIES 2=PIERNAS 3=TORSO 4=CABEZA)
			int inventarioSize = 0;
			ItemStack inventario[] = util.leerInventarioFromNBT(shootingEntity);
			int inventarioDimension = inventario.length;		
			if(playerIn instanceof EntityPlayer){
				inventarioDimension = inventarioDimension - 4;
			}
			int startFrom = 0;
			if(chestItem!=null){
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize > 0){
					startFrom = 6;
				}
			}
			int suspencioRedS = -1;
			boolean breakTheLoop = false;
			for(int i=startFrom;i<inventarioDimension;i++){
				ItemStack ghostItemStack = inventario[i];
				Item ghostItem = null;
				if(ghostItemStack!=null){
					ghostItem = ghostItemStack.func_77973_b();
					if(ghostItem==TaldaTroItems.suspensionderedstoneActivada){
						suspencioRedS = i;
						breakTheLoop = true;
					}
				}
				// Stops after the first match, so only one item is used per call.
				if(breakTheLoop){
					i=inventarioDimension;
				}
			}
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);				
			ItemStack cargadorenelArma = null;
			if(suspencioRedS>-1){
				util.setInttag(pistola00, "lmunicion",5000);
				util.setInttag(pistola00, "accion", 7);									
				util.setInttag(pistola00, "limite", 20);									
				util.setInttag(pistola00, "ciclos", 20);									
				inventario[suspencioRedS] = botellaVacia;
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity,inventario);
			}
		}
		return funciono;
	}
	
	/**
	 * Client-side model choice for the held gun, called with the remaining use ticks. It also
	 * advances the action timer shared through NotificationMercenaria and reports events to the
	 * server.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(	ItemStack pistola,EntityPlayer playerIn,	int useRemaining) {
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC","inventory");			
		// A use runs for 1000 ticks, so tick counts up from the start of the use. A remaining
		// count of 0 or less gives 1000 or more, which is clamped to 0.
		int tick = 1000-useRemaining;
		if(tick>999){
			tick = 0;
		}
		int texturajson = 0;
		boolean enable = true;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		// At rest, the model is the still frame of the current magazine block (type × 20).
		texturajson = 0 + tipocargador*20;
		// The firing flash frame (offset 1) appears only while idle with ammo, on the same ticks
		// at which onUsingTick fires. For example, full auto with 10 rounds at tick 4 gives 1.
		// With magazine type 2 that becomes 41, which is _CL_disparo.
		if((accion<1)&(municion>0)){
			switch(tipodisparo){
				case 0: switch(tick){case 1: texturajson = 1; break;case 2: texturajson = 1; break; default: texturajson = 0; break;}break;
				case 1: if(tick<municion*2){switch(tick){case 1: case 3: case 5: texturajson = 1; break;default: texturajson = 0; break;}}else{texturajson = 0;}break;
				case 2: if(tick<(municion*2)+1){if((tick!=0)&(tick%2==0)){texturajson = 1;}else{texturajson = 0;}}else{texturajson = 0;}break;
			}
			texturajson = texturajson + tipocargador*20;
		}
		// Any action above 1 uses the shared counter instead of the use tick. A negative counter
		// is reset to 0.
		if(accion>1){
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			int conteo100 = NotificationMercenaria.getconteo100();
			if(conteo100<0){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// During action 5, holding mouse button 0 keeps the counter at 0. Releasing it sends
			// "lmuni_" plus the count taken from getlconteoAndSetToZero, and only when that count
			// is positive.
			if(accion==5){
				if(Mouse.isButtonDown(0)){
					conteo100 = 0;
				}else{
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if(uso>0){
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni"+"_"+uso));
					}
				}
			}
			// Restarts the counter once it passes limite+1, so a stale value from an earlier
			// action cannot skip the end event.
			if(conteo100 > limite + 1){
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// The frame index wraps at ciclos, except that exactly ciclos maps to ciclos. This
			// keeps the final tick on the insert animation's index 10 rather than wrapping back to
			// 0.
			int conteo101 = conteo100%ciclos;
			if(conteo100==ciclos){
				conteo101 = ciclos;
			}
			texturajson = 0;
			texturajson = getTextura(accion,conteo101,pistola);
			// The server is told the action is over, and onUpdate clears it when the stapp tag is
			// true.
			if(conteo100==limite){
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}
		}
		//cada bloque de 20 valores corresponde a un tipo de cargador: SC, CC, CL, CG
		switch(texturajson){
			case 0: case 1:		case 2:		modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
			case 3: case 4:		case 5:  	case 6: case 7:		modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");break;
			case 8: case 9:		case 10:	modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
			case 11:		modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo","inventory");break;
			case 12:		modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01","inventory");break;
			case 13:		modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00","inventory");break;
			case 14:		modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01","inventory");break;
			case 15:		modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02","inventory");break;
			case 16:		modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03","inventory");break;
			case 17:		modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04","inventory");break;
			case 18: case 19:	modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");break;
			case 20:		modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");break;
			case 21:		modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo","inventory");break;
			case 22:		modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01","inventory");break;
			case 23:		modelresourcelocation = new ModelResourceLocation(base+"_CC_A00", "inventory");break;
			case 24:		modelresourcelocation = new ModelResourceLocation(base+"_CC_A01", "inventory");break;
			case 25:		modelresourcelocation = new ModelResourceLocation(base+"_CC_A02", "inventory");break;
			case 26:		modelresourcelocation = new ModelResourceLocation(base+"_CC_A03", "inventory");break;
			case 27:		modelresourcelocation = new ModelResourceLocation(base+"_CC_A04", "inventory");break;
			case 31:		modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo","inventory");break;
			case 32:		modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01","inventory");break;
			case 33:		modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00","inventory");break;
			case 34:		modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01","inventory");break;
			case 35:		modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02","inventory");break;
			case 36:		modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03","inventory");break;
			case 37:		modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04","inventory");break;
			case 40:		modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");break;
			case 41:		modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo","inventory");break;
			case 42:		modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01","inventory");break;
			case 43:		modelresourcelocation = new ModelResourceLocation(base+"_CL_A00", "inventory");break;
			case 44:		modelresourcelocation = new ModelResourceLocation(base+"_CL_A01", "inventory");break;
			case 45:		modelresourcelocation = new ModelResourceLocation(base+"_CL_A02", "inventory");break;
			case 46:		modelresourcelocation = new ModelResourceLocation(base+"_CL_A03", "inventory");break;
			case 47:		modelresourcelocation = new ModelResourceLocation(base+"_CL_A04", "inventory");break;
			case 51:		modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo","inventory");break;
			case 52:		modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01","inventory");break;
			case 53:		modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00","inventory");break;
			case 54:		modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01","inventory");break;
			case 55:		modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02","inventory");break;
			case 56:		modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03","inventory");break;
			case 57:		modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04","inventory");break;
			case 60:		modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");break;
			case 61:		modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo","inventory");break;
			case 62:		modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01","inventory");break;
			case 63:		modelresourcelocation = new ModelResourceLocation(base+"_CG_A00", "inventory");break;
			case 64:		modelresourcelocation = new ModelResourceLocation(base+"_CG_A01", "inventory");break;
			case 65:		modelresourcelocation = new ModelResourceLocation(base+"_CG_A02", "inventory");break;
			case 66:		modelresourcelocation = new ModelResourceLocation(base+"_CG_A03", "inventory");break;
			case 67:		modelresourcelocation = new ModelResourceLocation(base+"_CG_A04", "inventory");break;
			case 71:		modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo","inventory");break;
			case 72:		modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01","inventory");break;
			case 73:		modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00","inventory");break;
			case 74:		modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01","inventory");break;
			case 75:		modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02","inventory");break;
			case 76:		modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03","inventory");break;
			case 77:		modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04","inventory");break;
		}
		return modelresourcelocation;
	}
	
	/**
	 * Spawns one bullet on the server. The fire mode sets its precision value, and the ammo type
	 * sets damage and how many entities it can affect. An ammo type outside 1 to 3 falls through
	 * default into case 0, giving zero damage and zero targets.
	 */
	public static void disparo(ItemStack pistola,EntityLivingBase playerIn,World worldIn){
		if(!worldIn.field_72995_K){
			EnchantmentHelper.func_77509_b(playerIn);
			int spell = 0;
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);			
			int R = (int)(Math.random() * 20.0D) + spell1;//critico si pasa de 19
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0.0f;
			float damageI = 0.0f;
			float precision = 10;

			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			int[] ignorar =  util.getIntArraytag(pistola, "ignorar");
			
			switch(tipodisparo){
				case 0: precision = 1.0f;break;
				case 1: precision = 3.0f;break;
				case 2: precision = 6.0f;break;
			}
			bala76239mm_entity bala76239 = new bala76239mm_entity(worldIn,playerIn,10,precision);			
			switch(tipomunicion){
				default://no hay municion
				case 0: damageM = 0.0f;damageI = 0.0f;cantDeEntidadesAfectadas = 0;break;
				case 1: damageM = 6.5f;damageI = 0.5f;cantDeEntidadesAfectadas = 2;break;
				case 2: damageM = 7.0f;damageI = 0.5f;cantDeEntidadesAfectadas = 2;break;
				case 3: damageM = 8.0f;damageI = 0.5f;cantDeEntidadesAfectadas = 2;break;
			}
			bala76239.setPrecision(precision);
			bala76239.setDamage(damageM);
			bala76239.setDamageI(damageI);
			bala76239.setCantDamage(cantDeEntidadesAfectadas);
			bala76239.setIgnorar(ignorar);
			// The crit doubles damage before the enchantment bonus is added. For example, ammo 3
			// with a crit gives 16, and a level-2 bonus then gives 16+1+0.5=17.5.
			if(R > 19){
				bala76239.setIsCritical(true);
				bala76239.setDamage(bala76239.getDamage()*2);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if(spell > 0){
				bala76239.setDamage(bala76239.getDamage()+(spell * 0.5F) + 0.5F);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if(spell > 0){
				bala76239.setKnockbackStrength(spell);
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if(spell > 0){
				bala76239.setKnockbackStrength(spell);
			}
			// Setting the bullet on fire requires ammo type 2 together with either of the two
			// checked enchantments.
			if((tipomunicion==2)& (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0))
				bala76239.setIsOnFire(true);
			if((tipomunicion==2)&(EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0))
				bala76239.setIsOnFire(true);
			worldIn.func_72956_a(playerIn,getSoundDisparo00(),1.5f,1.5f);
			worldIn.func_72838_d(bala76239);
		}
	}
	
	/**
	 * A melee hit on the first entity returned by getAquienLeEstoyApuntando with arguments 3 and
	 * 3. It returns whether a living target was hit.
	 */
	public static boolean disparoIzq(World worldIn,Entity shootingEntity,ItemStack pistola){
		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity,3, 3);
		EntityLivingBase target = null;
		if( (entidades.size()>0) && (entidades.get(0) instanceof EntityLivingBase) &(shootingEntity instanceof EntityLivingBase)){
			cortando = true;
			target = (EntityLivingBase) entidades.get(0);
			// Zeroing the target's hurt-resistance timer and horizontal motion lets calls on
			// consecutive ticks each land damage without knocking the target away.
			target.field_70172_ad = 0;
			target.field_70159_w = 0.0D;
			target.field_70179_y = 0.0D;
			DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
			float damageM = 0.25f;
			float damageI = 0.25f;
			target.func_70097_a(damagesourceX, damageM);
			// Besides the 0.25 damage through attackEntityFrom, 0.25 health is taken directly by
			// setting health, outside the damage-source path.
			target.func_70606_j(target.func_110143_aJ()-damageI);
		}
		return cortando;
	}
	
	/**
	 * Called each tick of the use, and it decides when disparo fires. Rounds are not deducted
	 * here; the release handler computes the count from the tick at which the use ended.
	 */
	public void onUsingTick(ItemStack pistola,EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000-count;
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");			
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");
		// Actions 3 and above block firing; action 2 does not.
		if(accion>2){
			enable = false;
		}
		// With no ammo or firing disabled, the use is stopped at once, so holding right-click does
		// not keep the gun in use.
		if((municion > 0)&enable){
			switch(tipodisparo){
				case 0: if(tick==0){disparo(pistola,playerIn,worldIn);} break;
				// Burst fires at ticks 1, 3 and 5, but only while tick < municion×2. With 1 round
				// left, only tick 1 fires.
				case 1: if(tick < municion*2){switch(tick){case 1: case 3: case 5: disparo(pistola,playerIn,worldIn); break;default: break;}} break;
				// Full auto fires on every even tick from 2 while tick ≤ municion×2. For example,
				// 3 rounds fire at ticks 2, 4 and 6.
				case 2: if((tick!=0)&(tick%2==0)&(tick < ((municion*2) +1))){if(tick%2==0){disparo(pistola,playerIn,worldIn);}} break;
			}
		}else{
			playerIn.func_71034_by();
		}
	}

	
	/**
	 * Runs when the use ends and deducts the rounds fired from the tick reached. It handles
	 * infinite refill and the autoRefill flag, and it requests a magazine replace once the gun is
	 * empty.
	 */
	public void func_77615_a(ItemStack pistola, World worldIn,	EntityPlayer playerIn, int timeLeft) {
		int tick = 1000-timeLeft;
		int ciclo = 8;
		if(!worldIn.field_72995_K){
			boolean enable;
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");			
			enable = util.getBooleantag(pistola, "enable");
			// "enable" is cleared while the deduction is written and restored at the end of the
			// handler. A stack left false skips the whole handler.
			if(!enable){
				return;
			}
			if(esUnDummy()&(playerIn instanceof EntityPlayer)){
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1,metadata);
				pistola01.func_77982_d(p00Compound);
				int slot = ((EntityPlayer)playerIn).field_71071_by.field_70461_c;
				((EntityPlayer)playerIn).field_71071_by.func_70299_a(slot, pistola01);
				return;
			}
			int accion = util.getInttag(pistola, "accion");
			// No rounds are deducted while a magazine action (above 1) is running, matching
			// onUsingTick, which stops firing for actions above 2.
			if(accion>1){
				enable = false;
			}
			if((municion > 0)&enable){
				switch(tipodisparo){
					case 0: municion--;break;
					// Burst counts one round per two ticks, up to 3. For example, release at tick
					// 4 takes 2 rounds. Auto takes (tick-1)/2.
					case 1: if(tick < 6){municion = municion - (tick/2);}else{municion = municion - 3;}break;
					// Auto fired at ticks 2, 4 and so on. For example, releasing at tick 5 takes
					// (5-1)/2=2 rounds, for the shots at ticks 2 and 4.
					case 2: municion = municion - ((tick - 1)/2);break;
				}
				// The deduction can exceed the rounds left, such as a burst of 3 with 2 rounds, so
				// the count is clamped to 0.
				if(municion < 0){
					municion = 0;
				}
				util.setInttag(pistola, "municion",municion);
				util.setBooleantag(pistola, "enable",false);
			}
			
			// With this enchantment, a gun at 1 round or fewer is topped back up to its magazine
			// maximum instead of needing a reload.
			if((municion <= 1)&(EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)){	
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion",municion);
			}
			if(municion <= 1){
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				if(!autoRefill){
					if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0){	
						util.setBooleantag(pistola, "autoRefill", true);
					}
					if(Mercenary.getAutoreload()){
						util.setBooleantag(pistola, "autoRefill", true);
					}
				}
				if(autoRefill &(!Mercenary.getAutoreload()) & (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0)){
					util.setBooleantag(pistola, "autoRefill", false);
				}
			}
			// An empty gun flags "reemplazar", so the next server update tries to swap in a
			// magazine through ponerUnCargador with action 4.
			if(municion < 1){
				util.setBooleantag(pistola, "reemplazar", true);
			}
			util.setBooleantag(pistola, "enable",true);
		}
	}
	
	/**
	 * Called if the full 1000-tick use runs out. Passing timeLeft 0 makes tick 1000, so the
	 * release handler deducts as if fire were held the whole time, with the clamp at 0 stopping
	 * the count at zero.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if(!worldIn.field_72995_K){
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable",true);
		}
		return pistola;
	}
	/**
	 * The long use duration is what lets onUsingTick run a tick-based firing schedule while the
	 * button is held.
	 */
	public int func_77626_a(ItemStack pistola) {
		return 1000;
	}
	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

    /**
     * Crafting resets the stack with intialize, replacing any tags it carried.
     */
    public void func_77622_d(ItemStack pistola, World worldIn,	EntityPlayer playerIn) {
		intialize(pistola);
	}
	
	/**
	 * Writes every tag the other methods read, from the metadata. 0 (and anything above 15) means
	 * no magazine. 1 to 5, 6 to 10 and 11 to 15 give magazine types 1, 2 and 3 with maximums of
	 * 25, 50 and 99.
	 */
	public static void intialize(ItemStack pistola) {
		int mm = 0;
		int tc = 0;
		switch(pistola.func_77960_j()){//mm  =municionmaxima ///tc=tipodecargador 
			default:
			case 0: 												mm = 0;tc=0;break;
			case 1: case 2: case 3: case 4: case 5			: 		mm=25;tc=1;break;
			case 6: case 7: case 8: case 9: case 10: 				mm=50;tc=2;break;
			case 11: case 12: case 13: case 14: case 15: 			mm=99;tc=3;break;
		}
		int m = 0;
		int tm = 0;
		// Within each group of five: the first is empty standard, the next three are full of ammo
		// types 1, 2 and 3, and the last has a random count below the maximum with ammo type 1 or
		// 2. For example, metadata 8 gives type 2 holding 50 rounds of type 2.
		switch(pistola.func_77960_j()){//m  =municion ///tm=tipodemunicion
			default:
			case 0: m = 0;																			break;
			case 1: case 6: 		case 11: 						m = 0									;tm = 1;break;
			case 2: case 7: 		case 12: 						m = mm									;tm = 1;break;
			case 3: case 8: 		case 13: 						m = mm									;tm = 2;break;
			case 4: case 9: 		case 14: 						m = mm									;tm = 3;break;
			case 5: case 10: 		case 15: 						m = (int)(Math.random()*mm)				;tm = (int)(Math.random()*2.0)+1;break;
		}
		
		util.setInttag(pistola, "municiondisponible",0);
		util.setInttag(pistola, "municion",m);
		util.setInttag(pistola, "municionmaxima",mm);
		util.setInttag(pistola, "tipomunicion",tm);
		util.setInttag(pistola, "tipomunicionmin",1);
		util.setInttag(pistola, "tipomunicionmax",3);
		util.setInttag(pistola, "tipocargador",tc);
		util.setInttag(pistola, "tipocargadormin",0);
		util.setInttag(pistola, "tipocargadormax",3);
		util.setInttag(pistola, "tipocargadorAntes",0);
		// New guns start in burst mode (1). Valid fire modes are 0 (single), 1 (burst) and 2
		// (auto).
		util.setInttag(pistola, "tipodisparo",1);				
		util.setInttag(pistola, "tipodisparomin",0);
		util.setInttag(pistola, "tipodisparomax",2);
		util.setInttag(pistola, "lmuniciondisponible",0);
		util.setInttag(pistola, "lmunicion",0);
		util.setInttag(pistola, "lmunicionmaxima",mm);
		util.setInttag(pistola, "ltipomunicion",tm);
		util.setInttag(pistola, "ltipomunicionmin",1);
		util.setInttag(pistola, "ltipomunicionmax",3);
		util.setInttag(pistola, "ltipocargador",tc);
		util.setInttag(pistola, "ltipocargadormin",0);
		util.setInttag(pistola, "ltipocargadormax",3);
		util.setInttag(pistola, "ltipocargadorcambio",0);
		util.setInttag(pistola, "ltipodisparo",0);
		util.setInttag(pistola, "ltipodisparomin",0);
		util.setInttag(pistola, "ltipodisparomax",0);
		// A random serial number is what shouldCauseReequipAnimation compares to tell two guns
		// apart.
		util.setInttag(pistola, "numerodeserie",util.getSerialAlHazar());
		util.setInttag(pistola, "metadata",pistola.func_77960_j());
		util.setInttag(pistola, "accion",0);
		int tastapp = 20;
		int animationStepsCount = 20;
		util.setInttag(pistola, "limite",tastapp);
		util.setInttag(pistola, "ciclos",animationStepsCount);
		util.setBooleantag(pistola, "enable",true);
		util.setBooleantag(pistola, "stapp",false);
		util.setBooleantag(pistola, "extraer",false);
		util.setBooleantag(pistola, "reemplazar",false);		
		// Marks the stack so right-click and swing do not run intialize again.
		util.setBooleantag(pistola, "inicializado",true);
		util.setBooleantag(pistola, "autoRefill",false);		
		util.setBooleantag(pistola, "cortando",false);		
		int[] array = {0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		int[] i = {-2};
		util.setIntArraytag(pistola, "ignorar", i);
		util.setInttag(pistola, "tipoDePistola",23);
	}
	public int func_77619_b() {
		return 1;
	}
	/**
	 * Tag changes such as the ammo count replace the stack each tick. Comparing serial numbers
	 * keeps the re-equip animation from replaying unless a different gun is selected.
	 */
	public boolean shouldCauseReequipAnimation(ItemStack oldStack,ItemStack newStack, boolean slotChanged)	{
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
        if (oldStackSN == newStackSN) {return false;}
        return true;
    }
	
	/**
	 * Tooltip lines: the round count, the magazine kind, the take-out hint and the ammo kind. An
	 * unknown magazine or ammo value leaves its line as an empty string.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn,	List list, boolean aBoolean) {
		int municion = util.getInttag(pistola, "municion");
		String lore = ""+"municion="+municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines 76239 whith 7.62x39mm Munition";
		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		switch(tipomunicion){
			case 1: lore2 = " Standar 7.62x39mm munition";break;
			case 2: lore2 = "RedStone 7.62x39mm munition";break;
			case 3: lore2 = "Obsidian 7.62x39mm munition";break;
		}
		switch(util.getInttag(pistola, "tipocargador")){
			case 0: lore0 = "there is no bullet Magazine in this gun";break;
			case 1: lore0 = "Standar Magazine";break;
			case 2: lore0 = "large Magazine";break;
			case 3: lore0 = "Long Magazine";break;
		}                                                                                                    
		
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}
}
