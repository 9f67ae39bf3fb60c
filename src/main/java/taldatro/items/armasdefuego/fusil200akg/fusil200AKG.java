/*
 * Implements a rifle with an underbarrel grenade launcher whose whole state lives in integer and
 * boolean tags on the ItemStack, read and written through util. intialize seeds every tag from the
 * metadata and must run before anything else; right click and swing run it lazily when the
 * "inicializado" tag is missing. Holding use fires rifle rounds through disparo on chosen use
 * ticks, and releasing subtracts the rounds spent and may raise the "reemplazar" request. The
 * server-side update method turns request flags into an "accion" code (2 or 3 or 4 magazine swap,
 * 5 grenade shot, 6 grenade unload, 7 grenade load, 10 wait) by calling ponerUnCargador,
 * sacarElCargador, sacarMunicion and ldisparo. The client-side getModel picks a model frame from
 * those tags and a shared counter, and sends "accion=9" on a left click and "stapp" when an
 * animation ends. The server then resets "accion" to 0 and clears the flags.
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
 * Extends ItemBow so the bow-style use cycle (start using, per-tick callback, release,
 * full-duration finish) drives firing; every piece of per-weapon state is kept on the stack, not
 * in fields.
 */
public class fusil200AKG extends ItemBow {

	/**
	 * Registers the item under "fusil200AKG" in the game registry, with the "modmercenario_"
	 * prefix on its unlocalized name and the Mercenary.herramientas tab. It flags subtypes, limits
	 * the stack to one item and sets max damage to zero, so metadata is free to act as the loadout
	 * preset that intialize reads.
	 */
	public fusil200AKG() {

		String name = "fusil200AKG";
		func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
		func_77637_a(Mercenary.herramientas);
		func_77627_a(true);
		field_77777_bU = 1;
		func_77656_e(0);
	}
	
	//resources details
	
	public static String base ="modmercenario:fusil200akg/fusil200AKG";
	
	/**
	 * The sound ids below are played with worldIn.func_72956_a at the shooting entity. The swap
	 * and load sounds use volume and pitch 0.8, the rifle shots 0.3 and the grenade shot 1.4.
	 */
	static String soundUnload ="modmercenario:fusilM4A1_unload";
	static String soundReload ="modmercenario:fusilM4A1_reload";
	static String soundLReload ="modmercenario:click";
	static String soundLUnload =soundLReload; 
	
	static String soundDisparo00 ="modmercenario:fusilM4A1_disparo";
	static String soundDisparo01 ="modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 ="modmercenario:lanzagranadas79M_disparo";
	static String soundLDisparo01 ="modmercenario:click";
	
	//firearm details
	
	static int limite =20;
	
	//resources extra details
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
	 * Builds a new array on each call. The index order defines the ammo type code, so index 0 is
	 * tipomunicion 1, index 1 is type 2 and index 2 is type 3; ponerUnCargador converts a match at
	 * index pc into type pc + 1.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas={
				TaldaTroItems.bala55645mm_Standar,
				TaldaTroItems.bala55645mm_Redstone,
				TaldaTroItems.bala55645mm_Obsidiana,
		};
		return municionesAdmitidas;
	}
	/**
	 * Grenade items in the same index order: index n maps to ltipomunicion n + 1, and
	 * sacarMunicion rebuilds an unloaded grenade with municionesAdmitidas[tipomunicion-1].
	 */
	public static Item[] getGranadasAdmitidas(){
		Item[] municionesAdmitidas={
				TaldaTroItems.granadaMercenaria_Standar,
				TaldaTroItems.granadaMercenaria_Redstone,
				TaldaTroItems.granadaMercenaria_Obsidiana,
		};
		return municionesAdmitidas;
	}
	/**
	 * Magazine type codes this rifle accepts. ponerUnCargador compares them with the
	 * "tipocargador" tag on magazine stacks, and getModel multiplies the same code by 20 to choose
	 * a model family.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos= {1,2,3};
		return tiposDeCargadorAdmitidos;
	}
	/**
	 * The argument is ignored; every magazine type shares the same item, and the type lives only
	 * in the magazine's "tipocargador" tag.
	 */
	public static Item getCargadorAdmitido(int tc){
		return TaldaTroItems.cargador55645;
	}
	/**
	 * Builds a magazine stack carrying the given type, ammo type and round count. ponerUnCargador
	 * and sacarElCargador use it to turn the gun's own tags back into an inventory item.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion){
		return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
	}
	
	//taldatro details
	
	public String func_77667_c(ItemStack stack) {
		// The same name key is returned for every stack and every metadata value.
		return "fusil200AKG"+ " + GP25 Grenade Launcher";
	}
	
	/**
	 * Always false here, so the branch in func_77615_a that replaces the held stack with another
	 * weapon never runs for this class.
	 */
	boolean esUnDummy(){
		return false;
	}
	
	/**
	 * Lists a single creative entry, metadata 1. Traced through intialize, that is a standard
	 * magazine (tc 1, maximum 30) holding 0 rounds with ammo type 1.
	 */
	@SideOnly(Side.CLIENT)

    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
            subItems.add(new ItemStack(itemIn, 1, 1));
    }	
	/**
	 * Right click initializes the stack if needed, hands the stack to util.fantasmaRigthClick,
	 * then starts using the item for the full func_77626_a duration of 1000 ticks. That use is
	 * what later drives onUsingTick, func_77615_a and func_77654_b.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
			if (!inicializado){
				intialize(pistola);
			}
	
		util.fantasmaRigthClick(playerIn,pistola);
		
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		
		return pistola;
	}

	/**
	 * A swing initializes the stack if needed and passes it to util.fantasmaLeftClick. While
	 * sneaking it also sets "extraer", which the server update method turns into a magazine
	 * removal or insertion the next time it runs with the item selected.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
	{
		shootingEntity.func_130014_f_();
		
				boolean inicializado = util.getBooleantag(pistola, "inicializado");
				
				if (!inicializado){
					intialize(pistola);
				}
				
				
				
				if(shootingEntity.func_70093_af()){
					util.setBooleantag(pistola, "extraer", true);
				}
				
				util.fantasmaLeftClick(shootingEntity,pistola);
				
		return true;
	}
	
	/**
	 * Frames for pulling out a magazine of type a. Each value is 20*a plus 3..7, so type 1 gives
	 * 23..27, which getModel maps to "_CC_A00".."_CC_A04". The default row 3..7 only reaches the
	 * "_SC_A00" model, since cases 3 to 7 all use it. getTextura reads only indices 0 to 9 of this
	 * array.
	 */
	static int[] getResourcesArraySacar(int a){
		int[] array={};
		switch (a){
		case 1:
			int[] array1={23,23,23,24,25,25,26,27,27,27,27,27};
			array=array1; 
			break;
		case 2:
			int[] array2={43,43,43,44,45,45,46,47,47,47,47,47};
			array=array2; 
			break;
		case 3:
			int[] array3={63,63,63,64,65,65,66,67,67,67,67,67};
			array=array3; 
		break;
		default:
			int[] array0={3,3,3,4,5,5,6, 7,7,7,7,7};
			array=array0;
		break;
		}
		return array;
	}
	/**
	 * The same frames in reverse, for seating the new magazine. getTextura indexes it with tick -
	 * 10 and clamps to the last entry; the default row has 10 entries instead of 12.
	 */
	static int[] getResourcesArrayMeter(int a){
		int[] array={};
		switch (a){
			case 1:
				int[] array4={27,27,27,26,25,25,24,23,23,23,23,23};
				array=array4; 
			break;
			case 2:
				int[] array5={47,47,47,46,45,45,44,43,43,43,43,43};
				array=array5; 
			break;
			case 3:
				int[] array6={67,67,67,66,65,65,64,63,63,63,63,63};
				array=array6; 
			break;
			default:
				int[] array0={3,3,3,4,5,5,6, 7,7,7};
				array=array0;
			break;
		}
		return array;
	}
	/**
	 * Rows of four repeated frames per value, 13..17 offset by 20*r. In getModel's table those are
	 * the "_LA00".."_LA04" models of the magazine family r.
	 */
	static int[] getRedstoneArray(int r){
		int[] arrayArray={};
		switch (r){
		case 1:
			int[] array1={33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37,};
			arrayArray=array1;
		break;
		case 2:
			int[] array2={53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57,};
			arrayArray=array2;
		break;
		case 3:
			int[] array3={73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77,};
			arrayArray=array3;
		break;
		default:
			int[] array0={13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17,};
			arrayArray=array0;
		break;
		}
		
		return arrayArray;
	}
	
	// frame of the magazine swap animation: ticks 0-9 take the old magazine out, from 10 on the new one goes in
	static int getTextura(int accion, int tick, ItemStack pistola){
		int textura=0;
		// tipocargador is the magazine now in the gun and tipocargadorAntes the one before the
		// swap; both are stored by ponerUnCargador or sacarElCargador. That lets the out frames
		// show the old magazine and the in frames the new one.
		int tipocargador= util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes= util.getInttag(pistola, "tipocargadorAntes");
		
		textura=0;
		
		// Example: a swap from type 1 to type 2. At tick 4 the frame is
		// getResourcesArraySacar(1)[4] = 25, "_CC_A02". At tick 12 it is
		// getResourcesArrayMeter(2)[2] = 47, "_CL_A04". Ticks past an array's end repeat its last
		// entry.
		if (accion==2 | accion==3 | accion==4 ){
			if (tick < 10) {
				int[] resources = getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				if (tick < resourcesSize) {
					textura = resources[tick];
				} else {
					textura = resources[resourcesSize - 1];
				}
			}
			
			if (tick > 9) {
				int[] resources = getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if (tick - 10 < resourcesSize) {
					textura = resources[tick - 10];
				} else {
					textura = resources[resourcesSize - 1];
				}
			}
		}
		
		// A grenade shot (5) and a failed request (10) show the plain model of the current
		// magazine, for example 20*2 = 40, "_CL".
		if (accion==5){
			textura=20*tipocargador;
		}
		if (accion==10){
			textura=20*tipocargador;
		}
		return textura;
	}
	
	/**
	 * Runs only for the selected item on the server side (field_72995_K false). It starts at most
	 * one action per call from the request flags, handles the launcher fire request (accion 9),
	 * and on the "stapp" tag finishes the animation by resetting the state.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected ){
		if (isSelected&!worldIn.field_72995_K){
			util.getBooleantag(pistola, "enable");
			int accion =util.getInttag(pistola, "accion");
			int tipocargador=0;
			int tipodisparo=0;
			int municion=0;
			int lmunicion=0;
			boolean stapp = util.getBooleantag(pistola, "stapp");
			
			// New requests are served only while idle. The flags are tried in the order extraer,
			// lextraer, reemplazar, and every later block re-checks accion == 0, so once one
			// action starts the others wait.
			if(accion==0){
			tipocargador= util.getInttag(pistola, "tipocargador");
			tipodisparo= util.getInttag(pistola, "tipodisparo");
			municion= util.getInttag(pistola, "municion");
			util.getInttag(pistola, "tipocargadorcambio");
				
					boolean extraer = util.getBooleantag(pistola, "extraer");
					boolean lextraer = util.getBooleantag(pistola, "lextraer");
					boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
					boolean perderTiempo=false;
					
					// With no magazine in the gun, the sneak request inserts one (accion 3), with
					// swapping allowed. Otherwise it removes the current magazine into a free slot
					// (accion 2). The local tipocargador is not refreshed after a successful
					// insertion, so the removal branch cannot also run in the same call.
					if (accion==0&extraer){
						if(tipocargador==0){
							boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
							tipocargador= util.getInttag(pistola, "tipocargador");
							if (ponerUnCargador(playerIn, pistola, autoRefill, true,3)) {
								accion=3;
							}else{
								perderTiempo=true;
							}
						}if(tipocargador!=0){
							int tca= util.getInttag(pistola, "tipocargador");
							if(sacarElCargador(playerIn, pistola,2)){
								accion=2;
								// tca is read before the removal clears the gun's tags, so the
								// unload sound plays only when a magazine was actually in the gun.
								if (tca>0){
									worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
								}
							}else{
								perderTiempo=true;
							}
							
						}
					}
					
					// An empty launcher is loaded (accion 7) and a loaded one is unloaded (accion
					// 6). Both tests use the same lmunicion read, so at most one of them runs.
					if (accion==0 & lextraer){
						lmunicion = util.getInttag(pistola, "lmunicion");
						
						if (lmunicion<1){
							if(sacarMunicion(playerIn, pistola, 7)){
								accion=7;
								worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);
							}
						}
						if (lmunicion>0){
							if(sacarMunicion(playerIn, pistola, 6)){
								accion=6;
								worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);
							}
						}
					}
					// "reemplazar" is set by func_77615_a when the rifle runs dry. intercambiar is
					// false, so while the gun still holds a magazine only a loaded magazine can
					// replace it, unless autoRefill is on.
					if (accion==0 & reemplazar){
						int tca= util.getInttag(pistola, "tipocargador");
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						if(ponerUnCargador(playerIn, pistola,autoRefill,false,4)){
							if (tca>0){
								worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
							}
							accion=4;
						}else{
							perderTiempo=true;
						}
					}
					// A requested swap that found nothing still gets a 20-tick accion 10. getModel
					// shows the plain frame until its counter reaches limite and sends "stapp",
					// which clears the flag so the request is not retried on every tick. All three
					// switch cases write the same values.
					if (accion==0 & perderTiempo){
						accion=10;
						util.setInttag(pistola, "accion", accion);
						tipocargador= util.getInttag(pistola, "tipocargador");
						switch (tipocargador){
							case 1:
								util.setInttag(pistola, "limite", 20);
								util.setInttag(pistola, "ciclos", 20);
							break;
							case 2:
								util.setInttag(pistola, "limite", 20);
								util.setInttag(pistola, "ciclos", 20);
							break;
							default:
								util.setInttag(pistola, "limite", 20);
								util.setInttag(pistola, "ciclos", 20);
							break;
						}

					}
			}
			
			// accion 9 is the launcher fire request that getModel sends as "accion=9" on a left
			// click. A loaded launcher fires, loses one grenade and plays the 10-tick shot
			// animation (accion 5). An empty one tries to load instead, and if nothing can be
			// loaded it waits 10 ticks with accion 10.
			if (accion==9){///disparar el GP-25
				lmunicion = util.getInttag(pistola, "lmunicion");
				if (lmunicion>0){
						ldisparo(pistola, playerIn, worldIn);
						accion=5;
						util.setInttag(pistola, "accion", accion);
						util.setInttag(pistola, "limite", 10);
						util.setInttag(pistola, "ciclos", 10);
						util.setInttag(pistola, "lmunicion", lmunicion-1);
				}else{
					if(sacarMunicion(playerIn, pistola, 7)){
						accion=7;
						worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);
					}else{
						accion=10;
						util.setInttag(pistola, "accion", accion);
						util.setInttag(pistola, "limite", 10);
						util.setInttag(pistola, "ciclos", 10);
					}
				}
			}
			
			// "stapp" marks the end of a client animation. After an insertion (3 or 4) the reload
			// sound plays only if a magazine is now in the gun. Then the action and all three
			// request flags go back to their idle values, so the next request can start.
			if (stapp){
				
				switch (accion){
				case 4:
				case 3:
					tipocargador= util.getInttag(pistola, "tipocargador");
					
					if (tipocargador>0){
						worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
					}
				break;
				}
				
				
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "lextraer", false);
				util.setBooleantag(pistola, "reemplazar", false);
			}
		}
		return;
	}
	
	
	/**
	 * Swaps a magazine from the inventory copy given by util.leerInventarioFromNBT into the gun.
	 * It prefers the first loaded magazine of an accepted type; otherwise it takes the first empty
	 * one, refilled from loose rounds when autoRefill is on. The chosen slot receives a magazine
	 * rebuilt from the gun's tags, or null if the gun had none. The gun tags, action and animation
	 * length are updated and the inventory is written back. Returns true only when such a swap
	 * happened.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion){
		if (autoRefill){
			// Auto refill always allows taking an empty magazine, because it will be filled before
			// it goes into the gun.
			intercambiar=true;
		}
		boolean funciono=false;
		// The pre-swap type, stored as "tipocargadorAntes" so getTextura can draw the old magazine
		// coming out.
		int tca = util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			
			int cargadorVacio=-1;
			int cargadorListo=-1;
			int municionLista=-1;
			Item[] municionesAdmitidas=getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			Item cargador = getCargadorAdmitido(0);
			
				ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
				ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
				ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
				boolean breakTheLoop=false;
				for (int i = 0; i < ghostInventorySize; i++) {
					ItemStack ghostItemStack = ghostInventory[i];
					Item ghostItem = null;
					if(ghostItemStack!=null){
						ghostItem=ghostItemStack.func_77973_b();
						
						if (ghostItem == cargador){
							// The stack's "tipocargador" tag is compared against each accepted
							// type code. The codes are distinct, so a stack matches at most once.
							// Only the first loaded and the first empty matching magazine are
							// remembered.
							for (int pc =0;pc<tiposDeCargadorAdmitidos.length;pc++){
								int tipocargador = util.getInttag(ghostItemStack , "tipocargador");
								if (tipocargador == tiposDeCargadorAdmitidos[pc]){
									int municion = util.getInttag(ghostItemStack , "municion");
									if(municion>0){
										if (cargadorListo<0){
											cargadorListo=i;
											breakTheLoop =true;
										}
									}else{
										if (cargadorVacio<0){
											cargadorVacio=i;
										}
									}
								}
							}
						}
						// With auto refill, every slot holding accepted rounds is listed by ammo
						// type, and municionLista remembers the first such slot of any type as a
						// fallback.
						if (autoRefill){
							for (int pc =0;pc<municionesAdmitidas.length;pc++){
								Item mpc = municionesAdmitidas[pc];
								if (mpc!=null && ghostItem == mpc) {
									switch(pc){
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
					// Without auto refill the scan ends at the first loaded magazine by pushing i
					// past the end. With auto refill it continues so every round in the inventory
					// is counted.
					if (breakTheLoop &!autoRefill){
						i=ghostInventorySize;
					}
				}
				// Total rounds of each ammo type across the listed slots; they are only summed
				// when auto refill is on.
				int stackSize1=0;
				int stackSize2=0;
				int stackSize3=0;
				
				if (autoRefill){
					for (int m = 0; m<municionListaT1.size();m++){
						stackSize1=stackSize1+ghostInventory[municionListaT1.get(m)].field_77994_a;
					}
					for (int m = 0; m<municionListaT2.size();m++){
						stackSize2=stackSize2+ghostInventory[municionListaT2.get(m)].field_77994_a;
					}
					for (int m = 0; m<municionListaT3.size();m++){
						stackSize3=stackSize3+ghostInventory[municionListaT3.get(m)].field_77994_a;
					}
				}
					
				ItemStack cargadordeReemplazo=null;
				ItemStack cargadorenelArma=null;
				// The gun's current magazine as a stack. It stays null when the gun is empty, so
				// the inventory slot it trades with becomes empty after the swap.
				int tipocargador = util.getInttag(pistola00, "tipocargador");
				if (tipocargador>0){
					int tipomunicion = util.getInttag(pistola00, "tipomunicion");
					int municion = util.getInttag(pistola00, "municion");					
					cargadorenelArma= crearCargador(tipocargador,tipomunicion,municion);
				}
				
				
				
				
				
					cargadordeReemplazo=null;
					// Example: a reemplazar request with a type 1 magazine in the gun, no loaded
					// spare and auto refill off. cargadorVacio is dropped here, nothing is
					// swapped, false is returned and the caller falls back to accion 10.
					if (!intercambiar &tipocargador>0){
						cargadorVacio=-1;
					}
					// no loaded magazine: refill an empty one from the loose ammo
					if (cargadorListo<0 & autoRefill & cargadorVacio>-1){
						if (municionLista >-1){
							cargadordeReemplazo = ghostInventory[cargadorVacio];
							int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
							int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
							int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
							// Rounds needed to top up the magazine. A 30-round magazine holding 5
							// needs 25.
							int celctipodemunicion = cmunicionmaxima-cmunicion;
							int municionNecesaria=celctipodemunicion;
							int municionDisponible =0;
							ArrayList<Integer> municionAUsar= new ArrayList<Integer>();
							int tipomunicionAU=0;
							// The magazine keeps its previous ammo type if any rounds of that type
							// are in the inventory. Otherwise the type of the first ammo slot
							// found is used.
							switch(ctipomunicion){
							case 1:
								if (stackSize1>0){
									tipomunicionAU=1;
								}
							break;
							case 2:
								if (stackSize2>0){
									tipomunicionAU=2;
								}
							break;
							case 3:
								if (stackSize3>0){
									tipomunicionAU=3;
								}
							break;
							}
							
							if (tipomunicionAU==0){
								ItemStack municionStack = ghostInventory[municionLista];
								if(municionStack!=null){
									Item municionItem = municionStack.func_77973_b();
									for (int pc =0;pc<municionesAdmitidas.length;pc++){
										Item mpc = municionesAdmitidas[pc];
										if (mpc!=null && mpc==municionItem){
											tipomunicionAU=pc + 1;
										}
									}
								}
							}
							
							switch(tipomunicionAU){
							case 1:
								municionAUsar=municionListaT1;
							break;
							case 2:
								municionAUsar=municionListaT2;
							break;
							case 3:
								municionAUsar=municionListaT3;
							break;
							}
							ItemStack stackT=null;
							int stackTSize=0;
							int municionAUsarSize= municionAUsar.size();
							// Rounds are drawn from the slots in inventory order until enough are
							// taken. Example: needing 25 with slots of 10 and 64 empties the first
							// (10) and takes 15 from the second, so municionDisponible is 25. Each
							// reduced stack returned by util.decrementarStackSize is stored back
							// in the copy.
							for (int mu = 0; mu<municionAUsarSize;mu++){
								stackT= ghostInventory[municionAUsar.get(mu)];
								stackTSize= stackT.field_77994_a;
								if (stackTSize>=municionNecesaria){
									ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT , municionNecesaria);
									municionDisponible=municionDisponible+municionNecesaria;
									municionNecesaria=0;
								}else{
									ghostInventory[municionAUsar.get(mu)]= util.decrementarStackSize(stackT , stackTSize);
									municionDisponible=municionDisponible+stackTSize;
									municionNecesaria=municionNecesaria-stackTSize;
								}
								if(municionNecesaria<1){
									mu=municionAUsarSize;
								}
								
							}
							// The refill overwrites the magazine's ammo type with the type
							// actually loaded, and clamps the count at the magazine's maximum.
							util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
							int municionAcargar = cmunicion+municionDisponible; 
							if (municionAcargar>cmunicionmaxima){
								municionAcargar=cmunicionmaxima;
							}
							util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
							// The refilled magazine takes its old slot and is treated as the
							// loaded magazine for the swap below.
							ghostInventory[cargadorVacio]=cargadordeReemplazo;
							cargadorListo=cargadorVacio;
						}else{
							// no ammo to refill it: keep the magazine already in the gun
							if (tipocargador>0){
								cargadorVacio=-1;
							}
						} 
					}
					// A loaded magazine wins over an empty one. Either way, the magazine coming
					// out of the gun takes the slot of the one going in.
					if (cargadorListo > -1){
						cargadordeReemplazo = ghostInventory[cargadorListo];
						ghostInventory[cargadorListo]=cargadorenelArma;
					}else if (cargadorVacio >-1){
						cargadordeReemplazo = ghostInventory[cargadorVacio];
						ghostInventory[cargadorVacio]=cargadorenelArma;
					}
					
					// The gun takes over the new magazine's type, ammo type, count and maximum. It
					// records the action and the previous type and sets a 20-tick animation. The
					// inventory is written back only on this path.
					if (cargadordeReemplazo != null) {
						int  rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
						util.setInttag(pistola00, "tipocargador", rtipocargador);
						int  rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
						util.setInttag(pistola00, "tipomunicion", rtipomunicion);
						int  rmunicion = util.getInttag(cargadordeReemplazo, "municion");
						util.setInttag(pistola00, "municion", rmunicion);
						int  rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
						util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
						
						util.setInttag(pistola00, "accion", accion);
						util.setInttag(pistola00, "tipocargadorAntes", tca);
							util.setInttag(pistola00, "limite", 20);
							util.setInttag(pistola00, "ciclos", 20);
						
						funciono=true;
						util.escribirInventarioToNBT(shootingEntity, ghostInventory);
					}
				
		}
	return funciono;
	}
	
	
	
	/**
	 * Moves the gun's magazine into the last empty slot found in the inventory copy and clears the
	 * gun's magazine tags. For a player the last four entries are not searched, and when the chest
	 * item reports pockets through armasDisparables.tieneBolsillos the first six are skipped too.
	 * Returns false, changing nothing, when no slot is free.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion){
		boolean funciono=false;
		int tca = util.getInttag(pistola00, "tipocargador");
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);///chestplate
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			
			if (playerIn instanceof EntityPlayer){
				ghostInventorySize=ghostInventorySize-4;
			}
			
			int startFrom=0;
			
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0) {
					startFrom = 6;
				}
			}
			
			int espacioVacioU=-1;
			int espacioVacioP=-1;
			
				boolean breakTheLoop=false;
				for (int i = startFrom; i < ghostInventorySize; i++) {
					ItemStack ghostItemStack = ghostInventory[i];
					Item ghostItem = null;
					if(ghostItemStack==null){
						if (espacioVacioP<0){
							espacioVacioP=i;
						}
						espacioVacioU = i;
					}
						if (breakTheLoop){
							i=ghostInventorySize;
						}
					}
				ItemStack cargadordeReemplazo=null;
				ItemStack cargadorenelArma=null;
				// "tipomunicion" is left on the gun; only the type, count and maximum are zeroed.
				// The removed magazine carries the ammo type with it through crearCargador.
				if (espacioVacioU>-1){
					int tipocargador= util.getInttag(pistola00, "tipocargador");
					int tipomunicion= util.getInttag(pistola00, "tipomunicion");
					int municion= util.getInttag(pistola00, "municion");
					
					
					cargadorenelArma= crearCargador(tipocargador,tipomunicion,municion);
					
					util.setInttag(pistola00, "tipocargador", 0);
					util.setInttag(pistola00, "municion", 0);
					util.setInttag(pistola00, "municionmaxima", 0);
					
					ghostInventory[espacioVacioU]=cargadorenelArma;
					util.setInttag(pistola00, "accion", accion);
					util.setInttag(pistola00, "tipocargadorAntes", tca);
					util.setInttag(pistola00, "limite", 20);
					util.setInttag(pistola00, "ciclos", 20);
					
					funciono=true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}
			
		}
	return funciono;
	}
	
	/**
	 * Unloads (accion 6) or loads (accion 7) the grenade launcher against the inventory copy. The
	 * slot range follows the same player and pocket rules as sacarElCargador. Grenade slots are
	 * indexed by type and totalled, then the requested branch moves grenades between the launcher
	 * tags and the inventory. The launcher tags, a 20-tick animation and the inventory are written
	 * only when something moved. Returns true in that case.
	 */
	public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion){
		boolean funciono=false;
		util.getInttag(pistola00, "ltipocargador");
		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);///chestplate
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			
			if (playerIn instanceof EntityPlayer){
				ghostInventorySize=ghostInventorySize-4;
			}
			
			int startFrom=0;
			
			if (chestItem != null) {
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0) {
					startFrom = 6;
				}
			}
			
			int espacioVacioU=-1;
			int espacioVacioP=-1;
			int municionLista=-1;
			// Only three grenade items are accepted, so the lists and totals for types 4 to 6 stay
			// empty.
			Item[] municionesAdmitidas=getGranadasAdmitidas();
			
				ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
				ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
				ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
				ArrayList<Integer> municionListaT4 = new ArrayList<Integer>();
				ArrayList<Integer> municionListaT5 = new ArrayList<Integer>();
				ArrayList<Integer> municionListaT6 = new ArrayList<Integer>();
				boolean breakTheLoop=false;
			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack == null) {
					if (espacioVacioP < 0) {
						espacioVacioP = i;
					}
					espacioVacioU = i;
				} else {
					ghostItem = ghostItemStack.func_77973_b();
					for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
						Item mpc = municionesAdmitidas[pc];
							if (mpc !=null && ghostItem == mpc) {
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
								}
								if (municionLista < 0) {
									municionLista = i;
								}
							}
					}
				}
				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}
			int stackSize1=0;
			int stackSize2=0;
			int stackSize3=0;
			int stackSize4=0;
			int stackSize5=0;
			int stackSize6=0;
			for (int m = 0; m<municionListaT1.size();m++){
				stackSize1=stackSize1+ghostInventory[municionListaT1.get(m)].field_77994_a;
			}
			for (int m = 0; m<municionListaT2.size();m++){
				stackSize2=stackSize2+ghostInventory[municionListaT2.get(m)].field_77994_a;
			}
			for (int m = 0; m<municionListaT3.size();m++){
				stackSize3=stackSize3+ghostInventory[municionListaT3.get(m)].field_77994_a;
			}
			for (int m = 0; m<municionListaT4.size();m++){
				stackSize4=stackSize4+ghostInventory[municionListaT4.get(m)].field_77994_a;
			}
			for (int m = 0; m<municionListaT5.size();m++){
				stackSize5=stackSize5+ghostInventory[municionListaT5.get(m)].field_77994_a;
			}
			for (int m = 0; m<municionListaT6.size();m++){
				stackSize6=stackSize6+ghostInventory[municionListaT6.get(m)].field_77994_a;
			}
			// Launcher state: grenades loaded (limited to 1 by intialize through lmunicionmaxima)
			// and the grenade type code.
			int municion= util.getInttag(pistola00, "lmunicion");
			int municionmaxima = util.getInttag(pistola00, "lmunicionmaxima");
			int tipomunicion= util.getInttag(pistola00, "ltipomunicion");
			int stackSizeX=0;
			int municionX=municion;
			ItemStack municionStackX= null;
			boolean  hayUnCambio=false;
			// Unloading merges the loaded grenades into stacks of the same type that hold fewer
			// than 64. Example: 1 grenade and a stack of 63 gives a stack of 64 with nothing left
			// over. A remainder goes to the last empty slot as a new stack.
			if (accion==6 &municion>0){
			switch (tipomunicion){
			case 1:
				if (stackSize1>0){
					for (int m = 0; m<municionListaT1.size();m++){
						municionStackX=ghostInventory[municionListaT1.get(m)];
						if (municionStackX!=null){
							stackSizeX= municionStackX.field_77994_a;
							if (municionX>0 &stackSizeX<64){
								
								stackSizeX=stackSizeX+municionX;
								if (stackSizeX>64){
									
									municionX=stackSizeX-64;
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT1.get(m)] = municionStackX;
									hayUnCambio=true;
								}else{
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT1.get(m)] = municionStackX;
									hayUnCambio=true;
								}
							}
						}
					}
				}
				if (municionX>0 & municionX<65 & espacioVacioU>-1){
					ghostInventory[espacioVacioU] =new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
					municionX=0;
					hayUnCambio=true;
				}
				// If grenades are still left over, hayUnCambio is cleared, so neither the launcher
				// tags nor the inventory are written for this unload.
				if (municionX>0){
					hayUnCambio=false;
				}
			break;
			case 2:
				if (stackSize2>0){
					for (int m = 0; m<municionListaT2.size();m++){
						municionStackX=ghostInventory[municionListaT2.get(m)];
						if (municionStackX!=null){
							stackSizeX= municionStackX.field_77994_a;
							if (municionX>0 &stackSizeX<64){
								
								stackSizeX=stackSizeX+municionX;
								if (stackSizeX>64){
									
									municionX=stackSizeX-64;
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT2.get(m)] = municionStackX;
									hayUnCambio=true;
								}else{
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT2.get(m)] = municionStackX;
									hayUnCambio=true;
								}
							}
						}
					}
				}
				
				if (municionX>0 & municionX<65 & espacioVacioU>-1){
					ghostInventory[espacioVacioU] =new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
					municionX=0;
					hayUnCambio=true;
				}
				if (municionX>0){
					hayUnCambio=false;
				}
				
			break;
			case 3:
				if (stackSize3>0){
					for (int m = 0; m<municionListaT3.size();m++){
						municionStackX=ghostInventory[municionListaT3.get(m)];
						if (municionStackX!=null){
							stackSizeX= municionStackX.field_77994_a;
							if (municionX>0 &stackSizeX<64){
								
								stackSizeX=stackSizeX+municionX;
								if (stackSizeX>64){
									
									municionX=stackSizeX-64;
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT3.get(m)] = municionStackX;
									hayUnCambio=true;
								}else{
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT3.get(m)] = municionStackX;
									hayUnCambio=true;
								}
							}
						}
					}
				}
				
				if (municionX>0 & municionX<65 & espacioVacioU>-1){
					ghostInventory[espacioVacioU] =new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
					municionX=0;
					hayUnCambio=true;
				}
				if (municionX>0){
					hayUnCambio=false;
				}
				
			break;
			case 4:
				if (stackSize4>0){
					for (int m = 0; m<municionListaT4.size();m++){
						municionStackX=ghostInventory[municionListaT4.get(m)];
						if (municionStackX!=null){
							stackSizeX= municionStackX.field_77994_a;
							if (municionX>0 &stackSizeX<64){
								
								stackSizeX=stackSizeX+municionX;
								if (stackSizeX>64){
									
									municionX=stackSizeX-64;
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT4.get(m)] = municionStackX;
									hayUnCambio=true;
								}else{
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT4.get(m)] = municionStackX;
									hayUnCambio=true;
								}
							}
						}
					}
				}
				
				if (municionX>0 & municionX<65 & espacioVacioU>-1){
					ghostInventory[espacioVacioU] =new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
					municionX=0;
					hayUnCambio=true;
				}
				if (municionX>0){
					hayUnCambio=false;
				}
				
			break;
			case 5:
				if (stackSize5>0){
					for (int m = 0; m<municionListaT5.size();m++){
						municionStackX=ghostInventory[municionListaT5.get(m)];
						if (municionStackX!=null){
							stackSizeX= municionStackX.field_77994_a;
							if (municionX>0 &stackSizeX<64){
								
								stackSizeX=stackSizeX+municionX;
								if (stackSizeX>64){
									
									municionX=stackSizeX-64;
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT5.get(m)] = municionStackX;
									hayUnCambio=true;
								}else{
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT5.get(m)] = municionStackX;
									hayUnCambio=true;
								}
							}
						}
					}
				}
				
				if (municionX>0 & municionX<65 & espacioVacioU>-1){
					ghostInventory[espacioVacioU] =new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
					municionX=0;
					hayUnCambio=true;
				}
				if (municionX>0){
					hayUnCambio=false;
				}
				
			break;
			case 6:
				if (stackSize6>0){
					for (int m = 0; m<municionListaT6.size();m++){
						municionStackX=ghostInventory[municionListaT6.get(m)];
						if (municionStackX!=null){
							stackSizeX= municionStackX.field_77994_a;
							if (municionX>0 &stackSizeX<64){
								
								stackSizeX=stackSizeX+municionX;
								if (stackSizeX>64){
									
									municionX=stackSizeX-64;
									municionStackX.field_77994_a=64;
									ghostInventory[municionListaT6.get(m)] = municionStackX;
									hayUnCambio=true;
								}else{
									municionX=0;
									municionStackX.field_77994_a=stackSizeX;
									ghostInventory[municionListaT6.get(m)] = municionStackX;
									hayUnCambio=true;
								}
							}
						}
					}
				}
				
				if (municionX>0 & municionX<65 & espacioVacioU>-1){
					ghostInventory[espacioVacioU] =new ItemStack(municionesAdmitidas[tipomunicion-1],municionX,0);
					municionX=0;
					hayUnCambio=true;
				}
				if (municionX>0){
					hayUnCambio=false;
				}
				
			break;
			}
			
			// The recorded "lmuniciondisponible" is the type's total from before the merge. On
			// success the launcher is emptied and accion 6 runs for limite ticks.
			if (hayUnCambio){
				int m=0;
				switch (tipomunicion){
				case 1:
					m=stackSize1;
				break;
				case 2:
					m=stackSize2;
				break;
				case 3:
					m=stackSize3;
				break;
				case 4:
					m=stackSize4;
				break;
				case 5:
					m=stackSize5;
				break;
				case 6:
					m=stackSize6;
				break;
				}
				
				util.setInttag(pistola00, "lmuniciondisponible", m);
				util.setInttag(pistola00, "ltipocargador", 0);
				util.setInttag(pistola00, "lmunicion", 0);
				
				util.setInttag(pistola00, "accion", 6);
				util.setInttag(pistola00, "ciclos", limite);
				util.setInttag(pistola00, "limite", limite);
				
				funciono=true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
			
			
			}
			
				
			
			// Loading needs an empty launcher. It takes grenades of the current type if any exist,
			// else the first type with stock in order 1 to 6, and that type is saved as
			// "ltipomunicion".
			if (accion==7 & municion <1){
				int municionDisponible =0;
				switch (tipomunicion){
				case 1:
					municionDisponible=stackSize1;
				break;
				case 2:
					municionDisponible=stackSize2;
				break;
				case 3:
					municionDisponible=stackSize3;
				break;
				case 4:
					municionDisponible=stackSize4;
				break;
				case 5:
					municionDisponible=stackSize5;
				break;
				case 6:
					municionDisponible=stackSize6;
				break;
				}
				if (municionDisponible<1){
					if (stackSize1>0){
						municionDisponible=stackSize1;
						tipomunicion=1;
					}else if (stackSize2>0){
						municionDisponible=stackSize2;
						tipomunicion=2;
					}else if (stackSize3>0){
						municionDisponible=stackSize3;
						tipomunicion=3;
					}else if (stackSize4>0){
						municionDisponible=stackSize4;
						tipomunicion=4;
					}else if (stackSize5>0){
						municionDisponible=stackSize5;
						tipomunicion=5;
					}else if (stackSize6>0){
						municionDisponible=stackSize6;
						tipomunicion=6;
					}
					util.setInttag(pistola00, "ltipomunicion", tipomunicion);
				}
				if (municionDisponible>0){
					// Example with lmunicionmaxima 1 and a stack of 5: municion becomes 5 and is
					// clamped to 1, and the stack keeps 5 - 1 = 4. A stack of exactly 1 is used up
					// and its slot set to null. Later stacks are skipped once the launcher is
					// full.
					switch (tipomunicion){
					case 1:
						for (int m = 0; m<municionListaT1.size();m++){
							municionStackX=ghostInventory[municionListaT1.get(m)];
							if (municionStackX!=null){
								stackSizeX= municionStackX.field_77994_a;
								if (municion<municionmaxima){
									
									municion=municion+stackSizeX;
									if (municion>municionmaxima){
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}else{
										stackSizeX=0;
									}
									if (stackSizeX<1){
										ghostInventory[municionListaT1.get(m)]=null;
									}else{
										municionStackX.field_77994_a=stackSizeX;
										ghostInventory[municionListaT1.get(m)] = municionStackX;
									}
									hayUnCambio=true;
								}
							}
						}
					break;
					case 2:
						for (int m = 0; m<municionListaT2.size();m++){
							municionStackX=ghostInventory[municionListaT2.get(m)];
							if (municionStackX!=null){
								stackSizeX= municionStackX.field_77994_a;
								if (municion<municionmaxima ){
									
									
									municion=municion+stackSizeX;
									if (municion>municionmaxima){
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}else{
										stackSizeX=0;
									}
									if (stackSizeX<1){
										ghostInventory[municionListaT2.get(m)]=null;
									}else{
										municionStackX.field_77994_a=stackSizeX;
										ghostInventory[municionListaT2.get(m)] = municionStackX;
									}
									hayUnCambio=true;
								}
							}
						}
					break;
					case 3:
						for (int m = 0; m<municionListaT3.size();m++){
							municionStackX=ghostInventory[municionListaT3.get(m)];
							if (municionStackX!=null){
								stackSizeX= municionStackX.field_77994_a;
								if (municion<municionmaxima){
									
									municion=municion+stackSizeX;
									if (municion>municionmaxima){
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}else{
										stackSizeX=0;
									}
									if (stackSizeX<1){
										ghostInventory[municionListaT3.get(m)]=null;
									}else{
										municionStackX.field_77994_a=stackSizeX;
										ghostInventory[municionListaT3.get(m)] = municionStackX;
									}
									hayUnCambio=true;
								}
							}
						}
					break;
					case 4:
						for (int m = 0; m<municionListaT4.size();m++){
							municionStackX=ghostInventory[municionListaT4.get(m)];
							if (municionStackX!=null){
								stackSizeX= municionStackX.field_77994_a;
								if (municion<municionmaxima){
									
									municion=municion+stackSizeX;
									if (municion>municionmaxima){
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}else{
										stackSizeX=0;
									}
									if (stackSizeX<1){
										ghostInventory[municionListaT4.get(m)]=null;
									}else{
										municionStackX.field_77994_a=stackSizeX;
										ghostInventory[municionListaT4.get(m)] = municionStackX;
									}
									hayUnCambio=true;
								}
							}
						}
					break;
					case 5:
						for (int m = 0; m<municionListaT5.size();m++){
							municionStackX=ghostInventory[municionListaT5.get(m)];
							if (municionStackX!=null){
								stackSizeX= municionStackX.field_77994_a;
								if (municion<municionmaxima){
									
									municion=municion+stackSizeX;
									if (municion>municionmaxima){
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}else{
										stackSizeX=0;
									}
									if (stackSizeX<1){
										ghostInventory[municionListaT5.get(m)]=null;
									}else{
										municionStackX.field_77994_a=stackSizeX;
										ghostInventory[municionListaT5.get(m)] = municionStackX;
									}
									hayUnCambio=true;
								}
							}
						}
					break;
					case 6:
						for (int m = 0; m<municionListaT6.size();m++){
							municionStackX=ghostInventory[municionListaT6.get(m)];
							if (municionStackX!=null){
								stackSizeX= municionStackX.field_77994_a;
								if (municion<municionmaxima){
									
									municion=municion+stackSizeX;
									if (municion>municionmaxima){
										municion=municionmaxima;
										stackSizeX=stackSizeX-municionmaxima;
									}else{
										stackSizeX=0;
									}
									if (stackSizeX<1){
										ghostInventory[municionListaT6.get(m)]=null;
									}else{
										municionStackX.field_77994_a=stackSizeX;
										ghostInventory[municionListaT6.get(m)] = municionStackX;
									}
									hayUnCambio=true;
								}
							}
						}
					break;
					}
					
				}
				// On success the loaded count and accion 7 are stored and the inventory is
				// written. Otherwise only the available count is reset to 0.
				if (hayUnCambio){
					int m=0;
					switch (tipomunicion){
					case 1:
						m=stackSize1;
					break;
					case 2:
						m=stackSize2;
					break;
					case 3:
						m=stackSize3;
					break;
					case 4:
						m=stackSize4;
					break;
					case 5:
						m=stackSize5;
					break;
					case 6:
						m=stackSize6;
					break;
					}
					
					util.setInttag(pistola00, "lmuniciondisponible", m);
					util.setInttag(pistola00, "ltipocargador", 0);
					util.setInttag(pistola00, "lmunicion", municion);
					
					util.setInttag(pistola00, "accion", 7);
					util.setInttag(pistola00, "ciclos", limite);
					util.setInttag(pistola00, "limite", limite);
					
					funciono=true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}else{
					util.setInttag(pistola00, "lmuniciondisponible", 0);
				}
			}
			
		}
	return funciono;
	}

	
	/**
	 * Client-side model choice for the held rifle, given the remaining use ticks. It builds a
	 * frame number texturajson, 20*magazine type plus a frame offset, from the tags and either use
	 * ticks or NotificationMercenaria's shared counter, then maps it to a model path. Along the
	 * way it sends "accion=9" on a left click and "stapp" at the end of an animation.
	 */
	@SideOnly(Side.CLIENT)

	public ModelResourceLocation getModel(ItemStack pistola , EntityPlayer playerIn,int useRemaining)

	{



		ModelResourceLocation modelresourcelocation =new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC","inventory");//fallback when no frame matches

		// Use ticks counted upward from 0. A useRemaining of 0 or less gives 1000 or more and is
		// treated as 0.
		int tick = 1000 - useRemaining;

		if (tick>999){tick=0;}

		int texturajson=0;



		boolean enable = true;

		int tipocargador= util.getInttag(pistola, "tipocargador");

		int tipodisparo= util.getInttag(pistola, "tipodisparo");

		int municion= util.getInttag(pistola, "municion");
		int ltipomunicion = util.getInttag(pistola, "ltipomunicion");
		util.getInttag(pistola, "tipocargadorcambio");
		int accion =util.getInttag(pistola, "accion");


		// Default frame: the plain model of the current magazine family. 0 is "_SC", 20 "_CC", 40
		// "_CL" and 60 "_CG".
		texturajson=tipocargador*20;

		
		// rifle firing frames
			if (accion<1 &municion>0){
				// The flash frames mirror onUsingTick's firing ticks. Mode 0 flashes on ticks 1
				// and 2, mode 1 on ticks 1, 3 and 5 while tick < 2*municion, and mode 2 on every
				// even tick up to 2*municion. Example: magazine type 2, mode 1, tick 3 gives 1 +
				// 40 = 41, "_CL_disparo".
				switch(tipodisparo){
				case 0:
					switch (tick){
					case 1:
					texturajson=1;
					break;
					case 2:
					texturajson=1;

					break;
					default:
					texturajson=0;

					break;	
					}
				break;
				case 1:
					if(tick<(municion*2)){
					switch (tick){
					case 1:
					case 3:
					case 5:
						texturajson=1;

					break;
					default:
					texturajson=0;

					break;	
					}
					}else{
					texturajson=0;
					}
				break;
				case 2:
					if(tick<(municion*2)+1){
						if (tick !=0 & tick%2==0){
						texturajson=1;

						}else{
						texturajson=0;
						}
					}else{
					texturajson=0;

					}
				break;
				}

				texturajson=texturajson+(tipocargador*20);
			}
		
		// left click fires the grenade launcher
		
		if(accion<1 && Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71462_r == null){
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
			accion=9;
		}
		
		// grenade reload animation
		if(accion==7){
			// The launcher animations run on NotificationMercenaria's shared counter, not use
			// ticks, and restart it once it passes the end. Example: magazine type 1 and grenade
			// type 2 at counter 10 give 13 + 20 + 2 = 35, "_CC_LA02". At 21 the frame is left as
			// set above and "stapp" is sent.
			tick=NotificationMercenaria.getconteo100();
			if(tick>21){
				NotificationMercenaria.setconteo100Zero();
				tick=0;
			}
					
					switch (tick){
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
						texturajson=13+(tipocargador*20);
					break;
					case 6:
					case 7:
					case 8:
						texturajson=17+(tipocargador*20);
					break;
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
						texturajson=13+(tipocargador*20)+ltipomunicion;
					break;
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					texturajson=13+(tipocargador*20);
					
					break;
					case 21:
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
					break;
					default:
					texturajson=tipocargador*20;
					break;	
					}
		}
		// grenade unload animation
		if(accion==6){
			// The same frames in reverse order for taking the grenade out. Here "stapp" is sent at
			// counter 20.
			tick=NotificationMercenaria.getconteo100();
			if(tick>21){
				NotificationMercenaria.setconteo100Zero();
				tick=0;
			}
					switch (tick){
					case 0:
					case 1:
					case 2:
					case 3:
						texturajson=13+(tipocargador*20);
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
						texturajson=13+(tipocargador*20)+ltipomunicion;
					break;
					case 13:
					case 14:
					case 15:
					case 16:
						texturajson=17+(tipocargador*20);
					break;
					case 17:
					case 18:
					case 19:
						texturajson=13+(tipocargador*20);
					break;
					case 20:
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
					break;
					default:
					texturajson=tipocargador*20;
					break;	
					}
		}
			
		

		// grenade shot animation
			if(accion==5){
				// Frame 2 + 20*tipocargador, the "_disparo01" model of the magazine family, is
				// shown on counters 0 to 4 and 11. Counters 5 to 9 show the plain model, and 10
				// sends "stapp".
				tick=NotificationMercenaria.getconteo100();
				if(tick>11){
					NotificationMercenaria.setconteo100Zero();
					tick=0;
				}
						
						switch (tick){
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
						break;	
						}
			}
			
			
			
		// magazine out/in animation
		
		if (accion>1 & accion!=5 &accion!=6 &accion!=7 &accion!=9){
				
					// The limite and ciclos tags were set by whichever method started the action,
					// 20 for swaps and 10 or 20 for accion 10.
					int limite= util.getInttag(pistola , "limite");
					int ciclos= util.getInttag(pistola , "ciclos");
					int conteo100 = NotificationMercenaria.getconteo100();
					// The shared counter is restarted when it is negative or past limite + 1, so a
					// stale value from an earlier animation cannot skip frames.
					if(conteo100<0){
						NotificationMercenaria.setconteo100Zero();
						conteo100=0;
					}
					if(conteo100>limite+1){
						NotificationMercenaria.setconteo100Zero();
						conteo100=0;
					}
					
					// With ciclos 20, counter 19 gives 19 and counter 21 gives 1. Counter 20 is
					// kept as 20 rather than 0, so the final frame is getResourcesArrayMeter's
					// index 10.
					int conteo101 = conteo100%ciclos;
					
					if (conteo100==ciclos){
						conteo101=ciclos;
					}
					
					texturajson=0;
					
					texturajson=getTextura(accion,conteo101,pistola);

					// Reaching limite sends "stapp", and the server ends the action on its next
					// update.
					if(conteo100==limite){
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
					}
			}
		
		

		

		// The tens block chooses the magazine family (0 "_SC", 20 "_CC", 40 "_CL", 60 "_CG"). The
		// units give 0 plain, 1 and 2 the flashes, 3 to 7 the "_A" frames, and 11 to 17 the
		// launcher frames. Numbers without a case, such as 28 to 30, keep the fallback model set
		// at the start.
		switch(texturajson){

		case 0:

		modelresourcelocation =new ModelResourceLocation(base+"_SC","inventory");

		break;

		case 1:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_disparo","inventory");

		break;

		case 2:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_disparo01","inventory");

		break;

		case 3:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_A00","inventory");

		break;

		case 4:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_A00","inventory");

		break;

		case 5:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_A00","inventory");

		break;

		case 6:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_A00","inventory");

		break;

		case 7:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_A00","inventory");

		break;

		case 8:

		modelresourcelocation =new ModelResourceLocation(base+"_SC","inventory");

		break;

		case 9:

		modelresourcelocation =new ModelResourceLocation(base+"_SC","inventory");

		break;
		case 10:

		modelresourcelocation =new ModelResourceLocation(base+"_SC","inventory");

		break;
		case 11:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_Ldisparo","inventory");

		break;
		case 12:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_Ldisparo01","inventory");

		break;
		case 13:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_LA00","inventory");

		break;
		case 14:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_LA01","inventory");

		break;
		case 15:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_LA02","inventory");

		break;
		case 16:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_LA03","inventory");

		break;
		case 17:

		modelresourcelocation =new ModelResourceLocation(base+"_SC_LA04","inventory");

		break;
		case 18:

		modelresourcelocation =new ModelResourceLocation(base+"_SC","inventory");

		break;
		case 19:

		modelresourcelocation =new ModelResourceLocation(base+"_SC","inventory");

		break;
		case 20:

		modelresourcelocation =new ModelResourceLocation(base+"_CC","inventory");

		break;
		case 21:

		modelresourcelocation =new ModelResourceLocation(base+"_CC_disparo","inventory");

		break;

		case 22:

		modelresourcelocation =new ModelResourceLocation(base+"_CC_disparo01","inventory");

		break;

		case 23:

		modelresourcelocation =new ModelResourceLocation(base+"_CC_A00","inventory");

		break;

		case 24:

		modelresourcelocation =new ModelResourceLocation(base+"_CC_A01","inventory");

		break;

		case 25:

		modelresourcelocation =new ModelResourceLocation(base+"_CC_A02","inventory");

		break;

		case 26:

		modelresourcelocation =new ModelResourceLocation(base+"_CC_A03","inventory");

		break;

		case 27:

		modelresourcelocation =new ModelResourceLocation(base+"_CC_A04","inventory");

		break;
		case 31:

			modelresourcelocation =new ModelResourceLocation(base+"_CC_Ldisparo","inventory");

			break;
		case 32:

			modelresourcelocation =new ModelResourceLocation(base+"_CC_Ldisparo01","inventory");

			break;
		case 33:

			modelresourcelocation =new ModelResourceLocation(base+"_CC_LA00","inventory");

			break;
		case 34:

			modelresourcelocation =new ModelResourceLocation(base+"_CC_LA01","inventory");

			break;
		case 35:

			modelresourcelocation =new ModelResourceLocation(base+"_CC_LA02","inventory");

			break;
		case 36:

			modelresourcelocation =new ModelResourceLocation(base+"_CC_LA03","inventory");

			break;
		case 37:

			modelresourcelocation =new ModelResourceLocation(base+"_CC_LA04","inventory");

			break;
		case 40:

		modelresourcelocation =new ModelResourceLocation(base+"_CL","inventory");

		break;

		case 41:

		modelresourcelocation =new ModelResourceLocation(base+"_CL_disparo","inventory");

		break;

		case 42:

		modelresourcelocation =new ModelResourceLocation(base+"_CL_disparo01","inventory");

		break;

		case 43:

		modelresourcelocation =new ModelResourceLocation(base+"_CL_A00","inventory");

		break;

		case 44:

		modelresourcelocation =new ModelResourceLocation(base+"_CL_A01","inventory");

		break;

		case 45:

		modelresourcelocation =new ModelResourceLocation(base+"_CL_A02","inventory");

		break;

		case 46:

		modelresourcelocation =new ModelResourceLocation(base+"_CL_A03","inventory");

		break;

		case 47:

		modelresourcelocation =new ModelResourceLocation(base+"_CL_A04","inventory");

		break;
		case 51:

			modelresourcelocation =new ModelResourceLocation(base+"_CL_Ldisparo","inventory");

			break;
		case 52:

			modelresourcelocation =new ModelResourceLocation(base+"_CL_Ldisparo01","inventory");

			break;
		case 53:

			modelresourcelocation =new ModelResourceLocation(base+"_CL_LA00","inventory");

			break;
		case 54:

			modelresourcelocation =new ModelResourceLocation(base+"_CL_LA01","inventory");

			break;
		case 55:

			modelresourcelocation =new ModelResourceLocation(base+"_CL_LA02","inventory");

			break;
		case 56:

			modelresourcelocation =new ModelResourceLocation(base+"_CL_LA03","inventory");

			break;
		case 57:

			modelresourcelocation =new ModelResourceLocation(base+"_CL_LA04","inventory");

			break;
		case 60:

		modelresourcelocation =new ModelResourceLocation(base+"_CG","inventory");

		break;

		case 61:

		modelresourcelocation =new ModelResourceLocation(base+"_CG_disparo","inventory");

		break;

		case 62:

		modelresourcelocation =new ModelResourceLocation(base+"_CG_disparo01","inventory");

		break;

		case 63:

		modelresourcelocation =new ModelResourceLocation(base+"_CG_A00","inventory");

		break;

		case 64:

		modelresourcelocation =new ModelResourceLocation(base+"_CG_A01","inventory");

		break;

		case 65:

		modelresourcelocation =new ModelResourceLocation(base+"_CG_A02","inventory");

		break;

		case 66:

		modelresourcelocation =new ModelResourceLocation(base+"_CG_A03","inventory");

		break;

		case 67:

		modelresourcelocation =new ModelResourceLocation(base+"_CG_A04","inventory");

		break;
		case 71:

			modelresourcelocation =new ModelResourceLocation(base+"_CG_Ldisparo","inventory");

			break;
		case 72:

			modelresourcelocation =new ModelResourceLocation(base+"_CG_Ldisparo01","inventory");

			break;
		case 73:

			modelresourcelocation =new ModelResourceLocation(base+"_CG_LA00","inventory");

			break;
		case 74:

			modelresourcelocation =new ModelResourceLocation(base+"_CG_LA01","inventory");

			break;
		case 75:

			modelresourcelocation =new ModelResourceLocation(base+"_CG_LA02","inventory");

			break;
		case 76:

			modelresourcelocation =new ModelResourceLocation(base+"_CG_LA03","inventory");

			break;
		case 77:

			modelresourcelocation =new ModelResourceLocation(base+"_CG_LA04","inventory");

			break;

		}

		return modelresourcelocation;

	}
	

/*************************************************************/
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn){

	// Server-side only: spawns one 5.56x45mm bullet entity whose precision, damage, hit count and
	// ignore list come from the stack's tags, plus a critical roll and enchantment bonuses. It is
	// called once per shot by onUsingTick.
	if(!worldIn.field_72995_K){

	EnchantmentHelper.func_77509_b(playerIn);

	int spell1 = EnchantmentHelper.func_77517_e(playerIn);

	// R is a random 0..19 plus a modifier that EnchantmentHelper reads from the shooter. With a
	// modifier of 0, R is at most 19 and no shot is critical.
	int R = (int) (Math.random()*20) + spell1;

	int cantDeEntidadesAfectadas=1;

	float damageM =0;
	float damageI =0;
	float precision = 10f;
	
	int tipomunicion= util.getInttag(pistola, "tipomunicion");
	int tipodisparo= util.getInttag(pistola, "tipodisparo");
	
	int[] ignorar =util.getIntArraytag( pistola, "ignorar");

	// Mode 0 gets precision 1, mode 1 gets 3 and mode 2 gets 6. The value goes to the constructor
	// and again to setPrecision.
	switch(tipodisparo){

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

	bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, playerIn, 10f , precision);
	
	// Ammo types 1, 2 and 3 deal 4.5, 5 and 6 with 0.5 for setDamageI and 2 affected entities.
	// Type 0, an empty magazine, gets zeros, and further down the entity is not spawned for it.
	switch (tipomunicion){
		case 1:

		damageM = 4.5f;
		damageI = 0.5f;
		cantDeEntidadesAfectadas=2;

		

		break;

		case 2:

		damageM = 5f;
		damageI = 0.5f;
		cantDeEntidadesAfectadas=2;

		break;

		case 3:

		damageM = 6f;
		damageI = 0.5f;
		cantDeEntidadesAfectadas=2;

		break;

		default:

		damageM = 0f;
		damageI = 0f;
		cantDeEntidadesAfectadas=0;

	}

	

		bala55645.setPrecision(precision);
		bala55645.setDamage(damageM);
		bala55645.setDamageI(damageI);
		bala55645.setCantDamage(cantDeEntidadesAfectadas);
		bala55645.setIgnorar(ignorar);

		// A critical doubles the base damage, so a type 3 round goes from 6 to 12 before the
		// enchantment bonus.
		if(R>19){

		bala55645.setIsCritical(true);

		bala55645.setDamage(bala55645.getDamage()*2);


		}

		// An enchantment of level n adds 0.5n + 0.5 after the critical, so level 2 adds 1.5. Two
		// other enchantments both set the knockback strength, and the later check wins when both
		// are present. The fire flag is only set for ammo type 2.
		int spell = EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77345_t.field_77352_x, pistola);
		if (spell>0){
			bala55645.setDamage(bala55645.getDamage()+((float)spell*0.5f+(float)0.5));
		}
		spell = EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77344_u.field_77352_x, pistola);
		if (spell>0){
			bala55645.setKnockbackStrength(spell);
		}
		spell = EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_180313_o.field_77352_x, pistola);
		if (spell>0){
			bala55645.setKnockbackStrength(spell);
		}
		if (tipomunicion==2 & EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77334_n.field_77352_x, pistola)>0){
			bala55645.setIsOnFire(true);
		}
		if (tipomunicion==2 & EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77343_v.field_77352_x, pistola)>0){
			bala55645.setIsOnFire(true);
		}
	

		if(tipomunicion==0){
			worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);
		}else{
			worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);
			worldIn.func_72838_d(bala55645);
		}

	}
	return;

	}
	
/*************************************************************/
	public static void ldisparo(ItemStack lanzagranadas, Entity entidad, World worldIn){

		// Server-side only and only for a living shooter: fires one grenade entity configured from
		// "ltipomunicion", with its own critical roll and enchantment bonuses. It is called from
		// the update method on the accion 9 request.
		if(!worldIn.field_72995_K & entidad instanceof EntityLivingBase){

			EntityLivingBase playerIn = (EntityLivingBase)entidad;
	
			granadaMercenariaExplosiva_entity granada40mm = new granadaMercenariaExplosiva_entity(worldIn, playerIn, 2f);
			
			EnchantmentHelper.func_77509_b(playerIn);

			int spell1 = EnchantmentHelper.func_77517_e(playerIn);

			int R = (int) (Math.random()*20) + spell1;

			int tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");

			Item bala =TaldaTroItems.granadaMercenaria_Standar;
			
			int cantDeEntidadesAfectadas=1;

			float damageM =0;
			float damageE =0;

			float damageI =0;
			
			float precision = 0f;
			
			boolean onFire=false;
			
			tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");
			
			// Types 1 and 2 deal 14 to up to 3 entities, and type 2 is also set on fire. Type 3
			// deals 20 and passes 20 to setDamageE. Any other code keeps 14 but affects no entity.
			switch (tipomunicion){
			
				case 1:

				
				damageM = 14f;
				damageE = 0f;
				cantDeEntidadesAfectadas = 3;
				
				break;

				case 2:

				
				damageM = 14f;
				damageE = 0f;
				cantDeEntidadesAfectadas = 3;
				onFire=true;
				
				
				
				break;

				case 3:

				
				damageM = 20f;
				damageE = 20f;
				cantDeEntidadesAfectadas = 3;
				
				break;

				default:

				damageM = 14f;
				damageE = 0f;
				cantDeEntidadesAfectadas=0;

			}
			
			
			granada40mm.setTipo(tipomunicion);
			
			granada40mm.setPrecision(precision);
		
				granada40mm.setDamage(damageM);
				granada40mm.setDamageE(damageE);
		
				granada40mm.setDamageI(damageI);
				granada40mm.setCantDamage(cantDeEntidadesAfectadas);
				granada40mm.setArma(lanzagranadas);
				granada40mm.setIsOnFire(onFire);
		
				// The critical roll works as in disparo, but the grenade multiplies by 1.5, so 14
				// becomes 21.
				if(R>19){
		
				granada40mm.setIsCritical(true);
		
				granada40mm.setDamage(granada40mm.getDamage()*1.5f);
				}
			
			

		// Each level of this enchantment adds 2, so level 3 adds 6. Knockback is the other
		// enchantment's level plus 1. A third enchantment sets the grenade on fire for any type.
		int spell = EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77345_t.field_77352_x, lanzagranadas);
		if (spell>0){
			granada40mm.setDamage(granada40mm.getDamage()+((float)spell*2f));
		}
		spell = EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77344_u.field_77352_x, lanzagranadas);
		if (spell>0){
			granada40mm.setKnockbackStrength(spell+1);
		}
		if (EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77343_v.field_77352_x, lanzagranadas)>0){
			granada40mm.setIsOnFire(true);
		}
			
		worldIn.func_72956_a(playerIn, getSoundLDisparo00(), 1.4F, 1.4F);
		worldIn.func_72838_d(granada40mm);
			
		
		}
		return;
	}
	
/*************************************************************/
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count){

		// Called on each tick of the item use. tick = 1000 - count counts up from 0 because the
		// use starts at func_77626_a's 1000. Shots are only spawned here; the rounds are
		// subtracted later in func_77615_a.
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000-count;
		
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo= util.getInttag(pistola, "tipodisparo");
		
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion =util.getInttag(pistola, "accion");
		// During a launcher or magazine animation (accion above 2) the rifle cannot fire, and the
		// use is stopped right away.
		if(accion>2){
			enable=false;
		}
		
		if (municion>0 & enable){
					
				// Example for mode 1 with 2 rounds: only ticks 1 and 3 are below 2*2, so two shots
				// fire, not three. Mode 2 with 3 rounds fires on ticks 2, 4 and 6, since tick must
				// not exceed 2*3.
				switch(tipodisparo){
		
					case 0:
		
						if (tick == 0){
							disparo(pistola, playerIn, worldIn);
						}
					break;
					case 1:
						if(tick<(municion*2)){
							switch (tick){
								case 1:
								case 3:
								case 5:
								disparo(pistola, playerIn, worldIn);
								break;
								default:
								break;
							}
						}
					break;
					case 2:
						
							if (tick !=0 & tick%2==0 & tick <(municion*2)+1){
								if (tick%2==0){
									disparo(pistola, playerIn, worldIn);
								}
							}
					break;
				}
		}else{
			// No rounds, or firing disabled: the player stops using the item, which ends the use
			// cycle early.
			playerIn.func_71034_by();
		}
	
		
		
	return ;
	}
	
	
	/**
	 * Release handling on the server. It subtracts the rounds fired during the use, applies the
	 * refill enchantment, updates the auto-refill setting and asks for a magazine swap when the
	 * gun is empty.
	 */
	@Override
public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft){

	// Same tick scale as onUsingTick, so the count here matches the shots that were spawned there.
	int tick = 1000-timeLeft;
	int ciclo = 8;
	if(!worldIn.field_72995_K)
	{
	
		int municion = util.getInttag(pistola, "municion");
		util.getInttag(pistola , "tipocargador");
		int tipodisparo= util.getInttag(pistola, "tipodisparo");
		
		boolean enable = util.getBooleantag(pistola, "enable");
		if(!enable){
			return;
		}
		
		if (esUnDummy()&playerIn instanceof EntityPlayer){
			
			NBTTagCompound p00Compound= pistola.func_77978_p();
			
			int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
			int metadata = util.getInttag(pistola, "metadata");
			ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
			
			pistola01.func_77982_d(p00Compound);
			
			int slot = ((EntityPlayer)playerIn).field_71071_by.field_70461_c;
			
			playerIn.field_71071_by.func_70299_a(slot, pistola01);
			
			return;
		}
		
		int accion =util.getInttag(pistola, "accion");
		if(accion>1){
			enable=false;
		}
	// Rounds spent: mode 0 takes 1 and mode 1 takes tick/2, at most 3. Mode 2 takes (tick - 1)/2,
	// so a release at tick 7 takes 3, matching the shots at 2, 4 and 6. The result is clamped at
	// 0.
	if (enable&municion>0){
		switch(tipodisparo){
		case 0:
	
		municion=municion-1;
	
		break;
	
		case 1:
	
		if (tick<6){
	
		municion=(municion)-(tick/2);
	
		}else {
	
		municion=(municion)-3;
	
		}
	
		break;
	
		case 2:
	
		municion=(municion)-((tick - 1)/2);
	
		break;
	
		}
	
		if (municion<0){
	
		municion=0;
	
		}
	
		util.setInttag(pistola, "municion", municion);
	
		util.setBooleantag(pistola, "enable", false);
	
		}
	
	
	
		// With this enchantment, a gun down to 1 round or fewer is refilled to its magazine
		// maximum without any inventory change.
		if(municion<=1&EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77342_w.field_77352_x, pistola)>0){
	
		int municionmaxima = util.getInttag(pistola, "municionmaxima");
	
		municion=municionmaxima;
	
		util.setInttag(pistola, "municion", municionmaxima);
	
		}
	
	
	
		// Auto refill turns on when an enchantment is present or Mercenary.getAutoreload() is
		// true, and turns off when neither holds. The stored flag is what ponerUnCargador later
		// reads.
		if(municion <=1){
	
		boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
	
		if (!autoRefill){
	
		if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola)>0){
	
		autoRefill=true;
	
		util.setBooleantag(pistola, "autoRefill", autoRefill);
	
		}
	
		if(Mercenary.getAutoreload()){
	
		autoRefill=true;
	
		util.setBooleantag(pistola, "autoRefill", autoRefill);
	
		}
	
		}
	
		if (autoRefill & !Mercenary.getAutoreload()
	
		& (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x,pistola)<1)
	
		) {
	
		autoRefill=false;
	
		util.setBooleantag(pistola, "autoRefill", autoRefill);
	
		}
	
		}
	
		// An empty gun raises "reemplazar", which the update method serves as a magazine
		// replacement (accion 4).
		if (municion<1){
	
		util.setBooleantag(pistola, "reemplazar", true);
	
		}
	
		util.setBooleantag(pistola, "enable", true);
	}
	
	return;

	}
	
	/**
	 * Reached when the full use duration runs out. The release logic runs with timeLeft 0, so tick
	 * is 1000. Mode 1 then takes 3 rounds and mode 2 takes 499, clamped to 0.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{
		if(!worldIn.field_72995_K)
		{
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}
	
	/**
	 * 1000 ticks gives room for every burst schedule in onUsingTick. It is also the base that the
	 * tick calculations subtract from.
	 */
	@Override
	public int func_77626_a(ItemStack item)
	{
		return 1000;
	}
	
	/**
	 * No use animation, so holding the item does not pose the player as for a bow.
	 */
	@Override
	public EnumAction func_77661_b(ItemStack item)
	{
		return EnumAction.NONE;
	}
	/**
	 * Stacks produced by crafting or smelting get their tags at once, instead of waiting for a
	 * first click.
	 */
	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn){

	intialize(pistola);

	}
	

	
	/**
	 * Seeds every tag from the metadata. 0 means no magazine, 1 to 5 a type 1 magazine with
	 * maximum 30, 6 to 10 type 2 with 60, and 11 to 15 type 3 with 99. Within each group of five,
	 * the positions give an empty magazine, then full with ammo types 1, 2 and 3, then a random
	 * fill. Example: metadata 8 gives tc 2, a count of 60 and ammo type 2.
	 */
	public static void intialize(ItemStack pistola){
		int mm=0;
		int tc=0;
		switch(pistola.func_77960_j()){
			case 0:
		
			mm=0;
			tc=0;
			
		break;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			mm=30;
			tc=1;
		break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			mm=60;
			tc=2;
		break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			mm=99;
			tc=3;
		break;
		default:
			mm=0;
			tc=0;
		break;
		}
		
		
		int m=0;
		int tm=0;
		
		
		switch(pistola.func_77960_j()){
		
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
		
			// The random preset gives 0..mm-1 rounds and ammo type 1 or 2, because Math.random()*2
			// truncates to 0 or 1.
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
		
		util.setInttag(pistola , "tipocargadormin", 0);
		
		util.setInttag(pistola , "tipocargadormax", 3);
		
		util.setInttag(pistola , "tipocargadorAntes", 0);
		
		
		
		// Fire modes run 0 to 2 and start at 1, the three-shot mode in onUsingTick.
		util.setInttag(pistola, "tipodisparo", 1);
		
		util.setInttag(pistola, "tipodisparomin", 0);
		
		util.setInttag(pistola, "tipodisparomax", 2);
		
		// grenade launcher
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		// The launcher holds one grenade, loaded as type 1 until sacarMunicion finds another type.
		util.setInttag(pistola, "lmunicionmaxima", 1);
		util.setInttag(pistola, "ltipomunicion", 1);
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3);
		
		
		
		util.setInttag(pistola, "ltipocargador", tc);
		
		util.setInttag(pistola , "ltipocargadormin", 0);
		
		util.setInttag(pistola , "ltipocargadormax", 3);
		
		util.setInttag(pistola , "ltipocargadorcambio", 0);
		
		
		
		util.setInttag(pistola, "ltipodisparo", 0);
		
		util.setInttag(pistola, "ltipodisparomin", 0);
		
		util.setInttag(pistola, "ltipodisparomax", 0);
		
		
		
		// A random serial; shouldCauseReequipAnimation compares it so the constant tag rewrites do
		// not replay the equip animation.
		util.setInttag(pistola , "numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola , "metadata", pistola.func_77960_j());
		util.setInttag(pistola, "accion", 0);
		util.setInttag(pistola, "limite", 20);
		util.setInttag(pistola, "ciclos", 20);
		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "lextraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		util.setBooleantag(pistola, "inicializado", true);
		
		util.setBooleantag(pistola, "autoRefill", false);
		
		util.setBooleantag(pistola , "cortando", false);
		
		int[] array={0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		int[] i={-2};
		// Passed unchanged to each bullet through setIgnorar in disparo.
		util.setIntArraytag(pistola, "ignorar", i);
		
		
		// Read back in func_77615_a's stack-replacement branch, which hands it to
		// armasDisparables.demeLaPistola.
		util.setInttag(pistola, "tipoDePistola", 33);
		
	}
	
	
	@Override
	public int func_77619_b()
	{
		// Returns 1 as the enchantability value.
		return 1;
	}
	
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	{
		// Stacks with the same serial count as the same gun, so changing its tags does not restart
		// the equip animation; a different serial does.
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
	
		if(oldStackSN == newStackSN){
			return false;
		}else{
			return true;
		}
	}

	
	@SideOnly(Side.CLIENT)

	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean)

	{

		// The tooltip shows the round count, the magazine, the unload hint and the ammo type, then
		// a blank line and the grenade state with its key hint. An unknown ammo type leaves an
		// empty line.
		int municion = util.getInttag(pistola, "municion");

		String lore = "municion=" + municion;

		String lore0 = "";

		String lore1 = "press asterix (*) to take out the clip";

		String lore2 = "";

		String lore3 = "Only for Magazines " + 55645 + " whith " + "5.56x45mm" + " Munition";

		String lore4 ="";
		String lore5 ="";

		int tipomunicion = util.getInttag(pistola, "tipomunicion");

		switch(tipomunicion){

			case 1:

			lore2=" Standar " +"5.56x45mm" +" munition";

			break;

			case 2:

			lore2="RedStone " + "5.56x45mm" + " munition";

			break;

			case 3:

			lore2="Obsidian " + "5.56x45mm" + " munition";

			break;

		}

		switch(util.getInttag(pistola, "tipocargador")){

			case 0:

			lore0= "there is no bullet Magazine in this gun";

			break;

			case 1:

			lore0= "Standar Magazine";

			break;

			case 2:

			lore0= "large Magazine";

			break;

			case 3:

			lore0= "Long Magazine";

			break;

		}

		list.add(lore);

		list.add(lore0);

		list.add(lore1);

		list.add(lore2);
		
		int lmunicion = util.getInttag(pistola, "lmunicion");
		
		// An empty launcher shows the hint for changing grenade type; a loaded one names the
		// grenade type and the sneak key to unload it.
		if (lmunicion<1){
			lore4="No Grenade load";
			lore5="press Slash[/] or Minus[-] while Sneaking to change Grenade Type";
		}else{
			int ltipomunicion = util.getInttag(pistola, "ltipomunicion");
			switch(ltipomunicion){

			case 1:

				lore4="Standar 40mm Grenade Load";
			
			break;
	
			case 2:
	
				lore4="RedStone Incendiary 40mm Grenade Load";
	
			break;
	
			case 3:
	
				lore4="Obsidian AntiEnder 40mm Grenade Load";
	
			break;
	
			}
			lore5="press Asteris[*] while Sneaking to unLoad Grenade";
		}
		
		list.add(" ");
		list.add(lore4);
		list.add(lore5);

	}
	
	
	
}
