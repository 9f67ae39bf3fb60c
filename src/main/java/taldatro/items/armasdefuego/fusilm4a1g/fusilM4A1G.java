/*
 * Defines a rifle item with an attached grenade launcher, and keeps all of the weapon's state in
 * NBT tags on its ItemStack, read and written through util. Holding use fires rounds from
 * onUsingTick, and releasing deducts the spent rounds and may flag a magazine replacement. While
 * the item is selected, the server-side per-tick method runs a state machine keyed on the "accion"
 * tag. That machine swaps, removes or refills magazines and loads, unloads or fires grenades by
 * editing a copy of the holder's inventory read from NBT and written back. On the client, getModel
 * picks a model from the same tags plus a frame counter and sends "accion=9" and "stapp" messages
 * to the server; a true "stapp" tag makes the tick method reset accion to 0.
 */
package taldatro.items.armasdefuego.fusilm4a1g;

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
 * Extends ItemBow so that the hold-and-release use cycle drives firing, with a use duration of
 * 1000 ticks that the tick arithmetic in onUsingTick, func_77615_a and getModel all subtract from.
 */
public class fusilM4A1G extends ItemBow {

	/**
	 * Registers the item with the game registry under the name fusilM4A1G, puts it in the
	 * Mercenary.herramientas tab and sets its item flags; the registry call runs once per
	 * construction, so this class should be instantiated only once.
	 */
	public fusilM4A1G() {

	String name="fusilM4A1G";
	this.func_77655_b("modmercenario_" +name);
	GameRegistry.registerItem(this,name);
	this.func_77637_a(Mercenary.herramientas);
	this.func_77627_a(true);
	this.field_77777_bU=1;
	this.func_77656_e(0);
}

	/**
	 * Prefix of every model name getModel builds, for example base+"_CC_A00"; the frame suffixes
	 * are chosen by the texturajson number.
	 */
	public static String base="modmercenario:fusilm4a1g/fusilM4A1g";
	static String soundUnload="modmercenario:fusilM4A1_unload";
	static String soundReload="modmercenario:fusilM4A1_reload";
	static String soundLReload="modmercenario:click";
	/**
	 * Magazine-unload click, magazine-reload click and the empty grenade trigger all share one
	 * sound string, so changing soundLReload changes only the reload; the other two were assigned
	 * from a literal or a copy at class load.
	 */
	static String soundLUnload=soundLReload;
	static String soundDisparo00="modmercenario:fusilM4A1_disparo";
	static String soundDisparo01="modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00="modmercenario:lanzagranadas79M_disparo";
	static String soundLDisparo01="modmercenario:click";
	/**
	 * Frame count written to "ciclos" and "limite" by sacarMunicion when a grenade load or unload
	 * starts; getModel reads those tags back to time the generic animation branch.
	 */
	static int limite=20;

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
	 * Array order defines the ammunition type number used in tags: index 0 is tipomunicion 1,
	 * index 1 is 2, index 2 is 3, as ponerUnCargador recomputes with pc + 1 and disparo switches
	 * on the same numbers.
	 */
	public static Item[] getMunicionesAdmitidas(){
		Item[] municionesAdmitidas= {
				TaldaTroItems.bala55645mm_Standar,
				TaldaTroItems.bala55645mm_Redstone,
				TaldaTroItems.bala55645mm_Obsidiana
		};
		return municionesAdmitidas;
	}
	/**
	 * Same index-to-type rule for grenades: sacarMunicion files grenade slots by array index and
	 * builds returned grenades with municionesAdmitidas[tipomunicion-1], so a grenade of
	 * ltipomunicion 2 becomes the item at index 1.
	 */
	public static Item[] getGranadasAdmitidas(){
		Item[] municionesAdmitidas= {
				TaldaTroItems.granadaMercenaria_Standar,
				TaldaTroItems.granadaMercenaria_Redstone,
				TaldaTroItems.granadaMercenaria_Obsidiana
		};
		return municionesAdmitidas;
	}
	/**
	 * Only these magazine types are taken from the inventory.
	 */
	public static int[] getTiposDeCargadorAdmitidos(){
		int[] tiposDeCargadorAdmitidos={1,2,3};
		return tiposDeCargadorAdmitidos;
	}
	/**
	 * The argument is ignored; every magazine type maps to the single cargador55645 item, and the
	 * type is told apart only by the "tipocargador" tag on the stack.
	 */
	public static Item getCargadorAdmitido(int tc) {
		return TaldaTroItems.cargador55645;
	}
	/**
	 * Builds a magazine ItemStack from the three numbers that describe a magazine in the gun's
	 * tags; used to turn the loaded magazine back into an inventory item during swaps and unloads.
	 */
	public static ItemStack crearCargador(int tipocargador,int tipomunicion, int municion){
		return cargador55645.crearCargador(tipocargador,tipomunicion,municion);
	}

	/**
	 * Returns one fixed display string for every stack, whatever its metadata or tags.
	 */
	@Override
	public String func_77667_c(ItemStack stack) {
		String lore="fusilM4A1G + M203 Grenade Launcher";
		return lore;
	}
	/**
	 * Returns false as written here, so the stack-replacement branch in func_77615_a is skipped
	 * for this class.
	 */
	boolean esUnDummy(){
		return false;
	}
	/**
	 * Only metadata 1 is offered, which intialize maps to a standard magazine (tc 1, mm 30)
	 * holding no rounds (m 0) and type 1 ammunition.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {

		subItems.add(new ItemStack(itemIn,1,1));

	}
	/**
	 * Right-click entry: initializes tags on first use, then starts using the item so that
	 * onUsingTick runs each tick and func_77615_a runs on release.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

		boolean inicializado=util.getBooleantag(pistola,"inicializado");
		if(inicializado==false){
			intialize(pistola);
		}

		
		util.fantasmaRigthClick(playerIn, pistola);
		
		// Passes the 1000 from func_77626_a, so count in onUsingTick starts at 1000 and tick =
		// 1000 - count starts at 0.
		playerIn.func_71008_a(pistola, func_77626_a(pistola));
		return pistola;
	}

	/**
	 * Left-click entry: initializes tags if needed and, while the entity is sneaking, raises the
	 * "extraer" flag that the server tick later turns into a magazine swap or removal; returning
	 * true is passed back to the caller of onEntitySwing.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		shootingEntity.func_130014_f_();
		boolean inicializado=util.getBooleantag(pistola,"inicializado");
		if(inicializado==false){
			intialize(pistola);
		}
		
		// Only a request flag is set here; the inventory work happens later in func_77663_a, which
		// clears the flag again when "stapp" completes the animation.
		if(shootingEntity.func_70093_af()){
			util.setBooleantag(pistola,"extraer",true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);
		
		return true;
	}

	/**
	 * Frame numbers for taking a magazine out, indexed by tick 0 to 9 in getTextura; each magazine
	 * type adds 20, matching the groups of the model switch in getModel. Example: type 1 at tick 3
	 * gives 24, which maps to base+"_CC_A01".
	 */
	static int[]  getResourcesArraySacar(int tipo){
		int[] array={3,3,3,4,5,5,6,7,7,7,7,7};
		switch(tipo){
			case 1:
				int array1[]={23,23,23,24,25,25,26,27,27,27,27,27};
				array=array1;
				break;
			case 2:
				int array2[]={43,43,43,44,45,45,46,47,47,47,47,47};
				array=array2;
				break;
			case 3:
				int array3[]={63,63,63,64,65,65,66,67,67,67,67,67};
				array=array3;
				break;
		}
		return array;
	}
	/**
	 * Frame numbers for putting a magazine in, read by getTextura at index tick - 10, running from
	 * 7 back to 3 (plus 20 per type). Example: type 2 at tick 12 reads index 2, giving 47 and
	 * base+"_CL_A04".
	 */
	static int[] getResourcesArrayMeter(int tipo){
		int[] array={3,3,3,4,5,5,6,7,7,7};
		switch(tipo){
			case 1:
				int array4[]={27,27,27,26,25,25,24,23,23,23,23,23};
				array=array4;
				break;
			case 2:
				int array5[]={47,47,47,46,45,45,44,43,43,43,43,43};
				array=array5;
				break;
			case 3:
				int array6[]={67,67,67,66,65,65,64,63,63,63,63,63};
				array=array6;
				break;
		}
		return array;
	}
	static int[] getRedstoneArray(int tipo){
		int[] array={13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
		switch(tipo){
			case 1:
				int array1[]={33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
				array=array1;
				break;
			case 2:
				int array2[]={53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
				array=array2;
				break;
			case 3:
				int array3[]={73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
				array=array3;
				break;
		}
		return array;
	}


	/**
	 * Generic-animation frame picker for getModel. For accion 2, 3 and 4, ticks 0 to 9 use the
	 * removal frames of the previous magazine ("tipocargadorAntes") and ticks from 10 on use the
	 * insertion frames of the current one; past the array end the last entry is reused. Accion 5
	 * and 10 show the still frame of the current magazine.
	 */
	static int getTextura(int accion,int tick,ItemStack pistola){
		int textura=0;
		int tipocargador=util.getInttag(pistola,"tipocargador");
		int tipocargadorAntes=util.getInttag(pistola,"tipocargadorAntes");
		// Uses non-short-circuit | on booleans, which gives the same result here because each
		// comparison has no side effect.
		if(accion==2|accion==3|accion==4){
			if(tick<10){
				int resources[]=getResourcesArraySacar(tipocargadorAntes);
				int size=resources.length;
				if(tick<size){
					textura=resources[tick];
				}else{
					textura=resources[size-1];
				}
			}
			// The two tick ranges do not overlap, so each call reads exactly one table. Example:
			// tick 9 with tipocargadorAntes 3 reads getResourcesArraySacar(3)[9], which is 67.
			if(tick>9){
				int resources[]=getResourcesArrayMeter(tipocargador);
				int size=resources.length;
				if(tick-10<size){
					textura=resources[tick-10];
				}else{
					textura=resources[size-1];
				}
			}
		}
		// Example: tipocargador 2 gives 40, which getModel maps to base+"_CL", the idle frame of
		// that magazine group.
		if(accion==5){
			textura=tipocargador*20;
		}
		if(accion==10){
			textura=tipocargador*20;
		}
	return textura;
	}

	/**
	 * Called each tick as long the item is on a player inventory. Uses by
	 * maps to check if is on a player hand and update it's contents.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		// Runs only on the server and only for the selected slot. With accion 0 it acts on at most
		// one pending request per tick, in priority order extraer, then lextraer, then reemplazar;
		// every later block checks accion==0 again. The helper methods write the "accion" tag
		// themselves when they succeed, so the local accion only mirrors what they stored.
		if(isSelected&(!worldIn.field_72995_K)){
			boolean enable=util.getBooleantag(pistola, "enable");
			int accion=util.getInttag(pistola,"accion");
			int tipocargador=0;
			int tipodisparo=0;
			int municion=0;
			int lmunicion=0;
			boolean stapp=util.getBooleantag(pistola, "stapp");
			// Requests are taken only while idle, so a sneak-swing or trigger release during an
			// animation leaves its flag set until the "stapp" reset clears it.
			if(accion==0){
				tipocargador=util.getInttag(pistola,"tipocargador");
				tipodisparo=util.getInttag(pistola,"tipodisparo");
				municion=util.getInttag(pistola,"municion");
				int tipocargadorcambio=util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer=util.getBooleantag(pistola, "extraer");
				boolean lextraer=util.getBooleantag(pistola, "lextraer");
				boolean reemplazar=util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo=false;
				// Sneak-swing with no magazine inserts one with exchange allowed (accion 3); with
				// a magazine present it removes it into a free slot (accion 2).
				if((accion==0)&extraer){
					if(tipocargador==0){
						boolean autoRefill=util.getBooleantag(pistola, "autoRefill");
						// This re-read happens before ponerUnCargador runs, so the local stays 0
						// even after a successful insertion and the removal branch below is
						// skipped on the same tick.
						tipocargador=util.getInttag(pistola,"tipocargador");
						if(ponerUnCargador(playerIn, pistola,autoRefill,true,3)){
							accion=3;
						}else{
							perderTiempo=true;
						}
					}
					// The unload sound plays only when tca was positive, but this branch is
					// entered only with a non-zero tipocargador, so the condition rules out
					// negative tag values.
					if(tipocargador!=0){
						int tca=util.getInttag(pistola,"tipocargador");
						if(sacarElCargador(playerIn, pistola,2)){
							accion=2;
							if(tca>0){
								worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
							}
						}else{
							perderTiempo=true;
						}
					}
				}
				// Toggles the grenade: an empty launcher (lmunicion below 1) tries to load (accion
				// 7) and a loaded one tries to unload (accion 6). Both tests use the same local
				// value, so at most one of them runs.
				if((accion==0)&lextraer){

					lmunicion=util.getInttag(pistola,"lmunicion");
					if(lmunicion<1){
						if(sacarMunicion(playerIn, pistola,7)){
							accion=7;
							worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);
						}
					}
					if(lmunicion>0){
						if(sacarMunicion(playerIn, pistola,6)){
							accion=6;
							worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);
						}
					}

				}
				// Set by func_77615_a when the magazine runs dry; it inserts a magazine without
				// exchanging empties (intercambiar false), unless autoRefill forces an exchange
				// inside ponerUnCargador.
				if((accion==0)&reemplazar){
					int tca=util.getInttag(pistola,"tipocargador");
					boolean autoRefill=util.getBooleantag(pistola, "autoRefill");
					if(ponerUnCargador(playerIn, pistola,autoRefill,false,4)){
						if(tca>0){
							worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
						}
						accion=4;
					}else{
						perderTiempo=true;
					}
				}
				// A request that found nothing to do still enters accion 10 for 20 frames, so the
				// client plays the still frame and then sends "stapp", which clears the request
				// flags; without this the flag would stay set and be retried every tick.
				if((accion==0)&perderTiempo){
					accion=10;
					util.setInttag(pistola, "accion", accion);
					tipocargador=util.getInttag(pistola,"tipocargador");
					util.setInttag(pistola, "limite",20);//limite
					util.setInttag(pistola, "ciclos",20);//ciclos
				}

			}

			// Accion 9 is read from the tag; getModel sends "accion=9" when the mouse button 0 is
			// pressed while idle.
			if(accion==9){
				lmunicion=util.getInttag(pistola,"lmunicion");
				// Fires and starts a 10-frame accion 5 recoil animation, then stores lmunicion -
				// 1; with lmunicionmaxima 1 a shot leaves the launcher at 0.
				if(lmunicion>0){
					ldisparo(pistola,playerIn,worldIn);
					accion=5;
					util.setInttag(pistola, "accion", accion);
					util.setInttag(pistola, "limite",10);//limite
					util.setInttag(pistola, "ciclos",10);//ciclos
					util.setInttag(pistola, "lmunicion", lmunicion-1);

				}else{
					// An empty launcher tries to load a grenade instead of firing; if none is
					// found it waits out a 10-frame accion 10 so the request is still closed by
					// "stapp".
					if(sacarMunicion(playerIn, pistola,7)){
						accion=7;
						worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);
					}else{
						accion=10;
						util.setInttag(pistola, "accion", accion);
						util.setInttag(pistola, "limite",10);//limite
						util.setInttag(pistola, "ciclos",10);//ciclos
					}
				}
			}
			// End-of-animation reset: plays the reload sound after a magazine insertion (accion 3
			// or 4) that left a magazine in the gun, then returns to idle and clears all three
			// request flags at once.
			if(stapp){
				switch(accion){
					case 3:
					case 4:
						tipocargador=util.getInttag(pistola,"tipocargador");
						if(tipocargador>0){
							worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
						}
						break;
					default:
						break;
				}
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion",0);
				util.setBooleantag(pistola, "extraer",false);
				util.setBooleantag(pistola, "lextraer",false);
				util.setBooleantag(pistola, "reemplazar",false);
			}

		}

	}
	/**
	 * Puts a magazine from the holder's inventory into the gun. It prefers the first accepted
	 * magazine with rounds; failing that, it uses the first empty one, which with autoRefill is
	 * first filled from loose rounds. The gun's current magazine goes into the vacated slot, the
	 * chosen magazine's tags are copied onto the gun, and the inventory is written back only on
	 * success. Returns whether a swap happened.
	 */
	public static boolean ponerUnCargador(Entity playerIn,ItemStack pistola00,boolean autoRefill,boolean intercambiar,int accion) {
		if(autoRefill){
			intercambiar=true;
		}
		boolean funciono=false;
		int municion;
		int tca=util.getInttag(pistola00,"tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			// Works on an array returned by util.leerInventarioFromNBT; changes reach the holder
			// only through the util.escribirInventarioToNBT call at the end.
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);

			int ghostInventorySize = ghostInventory.length;

			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;
			Item[] municionesAdmitidas = getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			Item cargador = getCargadorAdmitido(0);
			ArrayList<Integer> municionListaT1 = new ArrayList<>();
			ArrayList<Integer> municionListaT2 = new ArrayList<>();
			ArrayList<Integer> municionListaT3 = new ArrayList<>();

			boolean breakTheLoop = false;
			// Unlike the two other inventory helpers, this scan covers every slot from 0 and does
			// not leave out any slots for players.
			for (int i = 0; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b();

					// The inner loop checks the magazine's type against each accepted type; only
					// the first filled match and the first empty match are recorded, so later
					// magazines are never chosen.
					if (ghostItem == cargador) {

						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
								municion = util.getInttag(ghostItemStack, "municion");
								if (municion > 0) {
									if (cargadorListo < 0) {
										cargadorListo = i;
										breakTheLoop = true;
									}
								} else {
									if (cargadorVacio < 0) {
										cargadorVacio = i;
									}
								}
							}

						}

					}
					// Loose rounds are grouped by type through the admitted-ammo array index, and
					// municionLista records the first slot holding any accepted round.
					if (autoRefill) {
						for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
							Item mpc = municionesAdmitidas[pc];
							if (mpc != null) {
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
										default:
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
				// Without autoRefill the scan stops just after the first filled magazine; with
				// autoRefill it continues, because every ammo slot has to be counted.
				if (breakTheLoop & (!autoRefill)) {
					i = ghostInventorySize;
				}
			}
			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;
			// Totals of loose rounds per type, used to decide whether the empty magazine's own
			// ammo type can be refilled. Example: stacks of 16 and 64 standard rounds give
			// stackSize1 = 80.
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
			// Rebuilds the gun's current magazine as an item; when the gun has none it stays null,
			// so the swap below empties the chosen slot, which moves the magazine out of the
			// inventory and into the gun.
			ItemStack cargadorenelArma = null;
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if (tipocargador > 0) {
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}

			ItemStack cargadordeReemplazo = null;

			// Without an exchange, a gun that already holds a magazine never trades it for an
			// empty one; autoRefill forced intercambiar to true, so this clearing does not happen
			// on refill runs.
			if ((!intercambiar) && (tipocargador > 0)) {
				cargadorVacio = -1;
			}
			// The refill path runs only when no filled magazine exists, refill is on, and an empty
			// magazine was found.
			if (((cargadorListo < 0) & autoRefill) & cargadorVacio > -1) {
				if (municionLista > -1) {
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					// Refills up to the magazine's own maximum. Example: 10 of 30 rounds needs 20;
					// a 16-round stack is used up (16 supplied, 4 still needed), then 4 are taken
					// from a 64-round stack, and the loop stops with the magazine at 30.
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<>();
					int tipomunicionAU = 0;
					// Keeps the magazine's previous ammo type when rounds of that type exist;
					// otherwise the type of the first ammo stack found wins, which the loop below
					// computes as array index + 1.
					switch (ctipomunicion) {
						case 1:
							if (stackSize1 > 0) {
								tipomunicionAU = 1;
							}
							break;
						case 2:
							if (stackSize2 > 0) {
								tipomunicionAU = 2;
							}
							break;
						case 3:
							if (stackSize3 > 0) {
								tipomunicionAU = 3;
							}
							break;
						default:
							break;
					}
					if (tipomunicionAU == 0) {
						ItemStack municionStack = ghostInventory[municionLista];
						if (municionStack != null) {
							Item municionItem = municionStack.func_77973_b();
							for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
								Item mpc = municionesAdmitidas[pc];
								if (mpc != null) {
									if (mpc == municionItem) {
										tipomunicionAU = (pc + 1);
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
						default:
							break;
					}
					ItemStack stackT = null;
					int stackTSize = 0;
					int municionAUsarSize = municionAUsar.size();
					// Stacks are taken in inventory order, each reduced through
					// util.decrementarStackSize, and the loop ends as soon as the needed count
					// reaches 0.
					for (int mu = 0; mu < municionAUsarSize; mu++) {
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						if (stackTSize >= municionNecesaria) {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible = municionDisponible + municionNecesaria;
							municionNecesaria = 0;
						} else {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible = municionDisponible + stackTSize;
							municionNecesaria = municionNecesaria - stackTSize;
						}
						if (municionNecesaria < 1) {
							mu = municionAUsarSize;
						}
					}
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					// The clamp keeps the loaded count at or below municionmaxima even if the sums
					// overshoot.
					int municionAcargar = cmunicion + municionDisponible;
					if (municionAcargar > cmunicionmaxima) {
						municionAcargar = cmunicionmaxima;
					}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					cargadorListo = cargadorVacio;
				} else if (tipocargador > 0) {
					// With no loose rounds at all, a gun that already holds a magazine does not
					// swap it for an empty one, and the call reports failure.
					cargadorVacio = -1;
				}
			}

			// A filled magazine takes priority over the empty (possibly just refilled) one; either
			// way the gun's old magazine, or null, takes its place in that slot.
			if (cargadorListo > -1) {
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			} else {
				if (cargadorVacio > -1) {
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					ghostInventory[cargadorVacio] = cargadorenelArma;
				}
			}
			// Copies the four magazine tags onto the gun, stores the requested accion, and saves
			// the old type in "tipocargadorAntes" so getTextura can draw the removal frames of the
			// magazine that left. "limite" and "ciclos" are set to 20, the length of the generic
			// animation.
			if (cargadordeReemplazo != null) {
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
				util.setInttag(pistola00, "limite",20);//limite
				util.setInttag(pistola00, "ciclos",20);//ciclos
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}
	/**
	 * Moves the gun's magazine into a free inventory slot and zeroes the gun's magazine tags;
	 * "tipomunicion" is left as it was. Returns false and changes nothing when there is no free
	 * slot.
	 */
	private boolean sacarElCargador(Entity playerIn,ItemStack pistola00,int accion) {
		boolean funciono=false;


		int tca=util.getInttag(pistola00,"tipocargador");

		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);

			int inventarioSize=0;
			// The scan range depends on the holder. For an EntityPlayer the last 4 entries of the
			// array are left out, and when the stack from func_71124_b(3) reports pockets through
			// armasDisparables.tieneBolsillos the scan starts at index 6.
			ItemStack[] ghostInventory=util.leerInventarioFromNBT(shootingEntity);

			int ghostInventorySize=ghostInventory.length;
			if(playerIn instanceof EntityPlayer){
				ghostInventorySize=ghostInventorySize-4;
			}
			int startFrom=0;
			if(chestItem!=null){
				inventarioSize=armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){
					startFrom=6;
				}
			}



			int espacioVacioU=-1;
			int espacioVacioP=-1;
			boolean breakTheLoop=false;
			// espacioVacioU ends as the last empty slot in range, and that is the slot the
			// magazine goes into.
			for(int i=startFrom;i<ghostInventorySize;i++){
				ItemStack ghostItemStack=ghostInventory[i];
				Item ghostItem=null;
				if(ghostItemStack==null){
					if(espacioVacioP<0){
						espacioVacioP=i;
					}
					espacioVacioU=i;
				}
				if(breakTheLoop){
					i=ghostInventorySize;
				}
			}

			ItemStack cargadordeReemplazo=null;
			ItemStack cargadorenelArma=null;
			if(espacioVacioU>-1){
				int tipocargador=util.getInttag(pistola00,"tipocargador");
				int tipomunicion=util.getInttag(pistola00,"tipomunicion");
				int municion=util.getInttag(pistola00,"municion");
				cargadorenelArma=crearCargador(tipocargador,tipomunicion,municion);
				// Zeroing tipocargador is what lets the next sneak-swing take the insertion branch
				// of func_77663_a instead of removing again.
				util.setInttag(pistola00,"tipocargador",0);
				util.setInttag(pistola00,"municion",0);
				util.setInttag(pistola00,"municionmaxima",0);
				ghostInventory[espacioVacioU]=cargadorenelArma;
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				util.setInttag(pistola00, "limite",20);//limite
				util.setInttag(pistola00, "ciclos",20);//ciclos
				funciono=true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}


		}

		return funciono;
	}
	/**
	 * Loads (accion 7) or unloads (accion 6) the launcher's grenade using the holder's inventory,
	 * with the same scan range rules as sacarElCargador. Slots are grouped by grenade type through
	 * the getGranadasAdmitidas index, per-type totals are summed, and on success the tags are
	 * updated and the inventory written back. Returns whether anything changed.
	 */
	public static boolean sacarMunicion(Entity playerIn,ItemStack pistola00,int accion) {
		boolean funciono=false;

		int ltipocargador=util.getInttag(pistola00,"ltipocargador");

		if(playerIn instanceof EntityLivingBase){
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3);

			int inventarioSize=0;
			ItemStack[] ghostInventory=util.leerInventarioFromNBT(shootingEntity);

			int ghostInventorySize=ghostInventory.length;
			if(playerIn instanceof EntityPlayer){
				ghostInventorySize=ghostInventorySize-4;
			}
			int startFrom=0;
			if(chestItem!=null){
				inventarioSize=armasDisparables.tieneBolsillos(chestItem);
				if(inventarioSize>0){
					startFrom=6;
				}
			}


			int espacioVacioU=-1;
			int espacioVacioP=-1;
			int municionLista=-1;
			// Six per-type lists exist, but the admitted array has three entries, so pc reaches
			// only 0 to 2 and only the first three lists and totals can become non-empty.
			Item[] municionesAdmitidas=getGranadasAdmitidas();
			ArrayList<Integer> municionListaT1=new ArrayList<>();
			ArrayList<Integer> municionListaT2=new ArrayList<>();
			ArrayList<Integer> municionListaT3=new ArrayList<>();
			ArrayList<Integer> municionListaT4=new ArrayList<>();
			ArrayList<Integer> municionListaT5=new ArrayList<>();
			ArrayList<Integer> municionListaT6=new ArrayList<>();
			boolean breakTheLoop=false;
			for(int i=startFrom;i<ghostInventorySize;i++){
				ItemStack ghostItemStack=ghostInventory[i];
				Item ghostItem=null;
				if(ghostItemStack==null){
					if(espacioVacioP<0) {
						espacioVacioP = i;
					}
					espacioVacioU=i;
				}else{
					ghostItem=ghostItemStack.func_77973_b();
					for(int pc=0;pc<municionesAdmitidas.length;pc++){
						Item mpc=municionesAdmitidas[pc];
						if(mpc!=null){
							if(ghostItem==mpc){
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
								if(municionLista<0){
									municionLista=i;
								}
							}
						}
					}
				}
				if(breakTheLoop){
					i=ghostInventorySize;
				}
			}
			int municion;
			int stackSize1=0;
			int stackSize2=0;
			int stackSize3=0;
			int stackSize4=0;
			int stackSize5=0;
			int stackSize6=0;
			for(int m=0;m<municionListaT1.size();m++){
				stackSize1=stackSize1+ghostInventory[municionListaT1.get(m)].field_77994_a;
			}
			for(int m=0;m<municionListaT2.size();m++){
				stackSize2=stackSize2+ghostInventory[municionListaT2.get(m)].field_77994_a;
			}
			for(int m=0;m<municionListaT3.size();m++){
				stackSize3=stackSize3+ghostInventory[municionListaT3.get(m)].field_77994_a;
			}
			for(int m=0;m<municionListaT4.size();m++){
				stackSize4=stackSize4+ghostInventory[municionListaT4.get(m)].field_77994_a;
			}
			for(int m=0;m<municionListaT5.size();m++){
				stackSize5=stackSize5+ghostInventory[municionListaT5.get(m)].field_77994_a;
			}
			for(int m=0;m<municionListaT6.size();m++){
				stackSize6=stackSize6+ghostInventory[municionListaT6.get(m)].field_77994_a;
			}
			// The launcher's load, its capacity ("lmunicionmaxima", 1 after intialize) and its
			// current grenade type; tipomunicion may be replaced during a load.
			municion=util.getInttag(pistola00,"lmunicion");
			int municionmaxima=util.getInttag(pistola00,"lmunicionmaxima");

			int tipomunicion=util.getInttag(pistola00,"ltipomunicion");
			int stackSizeT=0;
			int municionT=municion;
			ItemStack municionStackT=null;
			boolean hayUnCambio=false;
			// Unloading returns the grenade to the inventory: first by topping up existing stacks
			// of the same type below 64, then by creating a new stack in the last empty slot. If
			// grenades are still left over, hayUnCambio is reset and nothing is committed.
			if((accion==6)&(municion>0)){

				switch(tipomunicion){
					case 1:
						if(stackSize1>0) {
							for (int m = 0; m < municionListaT1.size(); m++) {
								municionStackT=ghostInventory[municionListaT1.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									// Example: one grenade and a stack of 63 makes 64 with nothing
									// left over; a stack of 64 fails the size test and is skipped,
									// and the next stack or the empty slot is tried.
									if((municionT>0)&(stackSizeT<64)){
										stackSizeT=stackSizeT+municionT;
										if(stackSizeT>64){
											municionT=stackSizeT-64;
											municionStackT.field_77994_a=64;

											ghostInventory[municionListaT1.get(m)]=municionStackT;
											hayUnCambio=true;
										}else{
											municionT=0;
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT1.get(m)]=municionStackT;
											hayUnCambio=true;
										}
									}
								}
							}
						}
						// The new stack uses the launcher's ltipomunicion to pick the item, so a
						// type 3 grenade comes back as the third admitted item.
						if((municionT>0)&(municionT<65)&(espacioVacioU>-1)){
							ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1],municionT,0);
							municionT=0;
							hayUnCambio=true;
						}
						if(municionT>0){
							hayUnCambio=false;
						}
						break;
					case 2:
						if(stackSize2>0) {
							for (int m = 0; m < municionListaT2.size(); m++) {
								municionStackT=ghostInventory[municionListaT2.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									if((municionT>0)&(stackSizeT<64)){
										stackSizeT=stackSizeT+municionT;
										if(stackSizeT>64){
											municionT=stackSizeT-64;
											municionStackT.field_77994_a=64;
											ghostInventory[municionListaT2.get(m)]=municionStackT;
											hayUnCambio=true;
										}else{
											municionT=0;
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT2.get(m)]=municionStackT;
											hayUnCambio=true;
										}
									}
								}
							}

						}
						if((municionT>0)&(municionT<65)&(espacioVacioU>-1)){

							ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1],municionT,0);
							municionT=0;
							hayUnCambio=true;
						}
						if(municionT>0){
							hayUnCambio=false;
						}
						break;
					case 3:
						if(stackSize3>0) {
							for (int m = 0; m < municionListaT3.size(); m++) {
								municionStackT=ghostInventory[municionListaT3.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									if((municionT>0)&(stackSizeT<64)){
										stackSizeT=stackSizeT+municionT;
										if(stackSizeT>64){
											municionT=stackSizeT-64;
											municionStackT.field_77994_a=64;
											ghostInventory[municionListaT3.get(m)]=municionStackT;
											hayUnCambio=true;
										}else{
											municionT=0;
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT3.get(m)]=municionStackT;
											hayUnCambio=true;
										}
									}
								}
							}
						}

						if((municionT>0)&(municionT<65)&(espacioVacioU>-1)){

							ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1],municionT,0);
							municionT=0;
							hayUnCambio=true;
						}
						if(municionT>0){
							hayUnCambio=false;
						}
						break;
					case 4:
						if(stackSize4>0) {
							for (int m = 0; m < municionListaT4.size(); m++) {
								municionStackT=ghostInventory[municionListaT4.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									if((municionT>0)&(stackSizeT<64)){
										stackSizeT=stackSizeT+municionT;
										if(stackSizeT>64){
											municionT=stackSizeT-64;
											municionStackT.field_77994_a=64;
											ghostInventory[municionListaT4.get(m)]=municionStackT;
											hayUnCambio=true;
										}else{
											municionT=0;
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT4.get(m)]=municionStackT;
											hayUnCambio=true;
										}
									}
								}
							}
						}

						if((municionT>0)&(municionT<65)&(espacioVacioU>-1)){

							ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1],municionT,0);
							municionT=0;
							hayUnCambio=true;
						}
						if(municionT>0){
							hayUnCambio=false;
						}
						break;
					case 5:
						if(stackSize5>0) {
							for (int m = 0; m < municionListaT5.size(); m++) {
								municionStackT=ghostInventory[municionListaT5.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									if((municionT>0)&(stackSizeT<64)){
										stackSizeT=stackSizeT+municionT;
										if(stackSizeT>64){
											municionT=stackSizeT-64;
											municionStackT.field_77994_a=64;
											ghostInventory[municionListaT5.get(m)]=municionStackT;
											hayUnCambio=true;
										}else{
											municionT=0;
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT5.get(m)]=municionStackT;
											hayUnCambio=true;
										}
									}
								}
							}
						}

						if((municionT>0)&(municionT<65)&(espacioVacioU>-1)){

							ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1],municionT,0);
							municionT=0;
							hayUnCambio=true;
						}
						if(municionT>0){
							hayUnCambio=false;
						}
						break;
					case 6:
						if(stackSize6>0) {
							for (int m = 0; m < municionListaT6.size(); m++) {
								municionStackT=ghostInventory[municionListaT6.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									if((municionT>0)&(stackSizeT<64)){
										stackSizeT=stackSizeT+municionT;
										if(stackSizeT>64){
											municionT=stackSizeT-64;
											municionStackT.field_77994_a=64;
											ghostInventory[municionListaT6.get(m)]=municionStackT;
											hayUnCambio=true;
										}else{
											municionT=0;
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT6.get(m)]=municionStackT;
											hayUnCambio=true;
										}
									}
								}
							}
						}

						if((municionT>0)&(municionT<65)&(espacioVacioU>-1)){

							ghostInventory[espacioVacioU]=new ItemStack(municionesAdmitidas[tipomunicion-1],municionT,0);
							municionT=0;
							hayUnCambio=true;
						}
						if(municionT>0){
							hayUnCambio=false;
						}
						break;
					default:
						break;
				}
				// lmuniciondisponible records the type's total counted before the unload, and
				// lmunicion drops to 0. The stored "accion" and the frame tags are written here,
				// not by the caller.
				if(hayUnCambio){
					int m=0;
					switch(tipomunicion){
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
						default:
							break;
					}
					util.setInttag(pistola00,"lmuniciondisponible",m);
					util.setInttag(pistola00,"ltipocargador",0);
					util.setInttag(pistola00,"lmunicion",0);
					util.setInttag(pistola00,"accion",6);
					util.setInttag(pistola00,"ciclos",limite);//ciclos
					util.setInttag(pistola00,"limite",limite);//limite
					funciono=true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);

				}
			}
			// Loading takes the launcher's current type if any of it is present; otherwise it
			// falls back to the first type with grenades, in type order, and saves that choice in
			// "ltipomunicion" even if no type is found.
			if((accion==7)&(municion<1)){
				int municionDisponible =0;
				switch(tipomunicion){
					case 1:
						municionDisponible =stackSize1;
						break;
					case 2:
						municionDisponible =stackSize2;
						break;
					case 3:
						municionDisponible =stackSize3;
						break;
					case 4:
						municionDisponible =stackSize4;
						break;
					case 5:
						municionDisponible =stackSize5;
						break;
					case 6:
						municionDisponible =stackSize6;
						break;
					default:
						break;
				}
				if(municionDisponible <1){
					if(stackSize1>0){
						municionDisponible =stackSize1;
						tipomunicion=1;
					}
					else if(stackSize2>0){
						municionDisponible =stackSize2;
						tipomunicion=2;
					}
					else if(stackSize3>0){
						municionDisponible =stackSize3;
						tipomunicion=3;
					}
					else if(stackSize4>0){
						municionDisponible =stackSize4;
						tipomunicion=4;
					}
					else if(stackSize5>0){
						municionDisponible =stackSize5;
						tipomunicion=5;
					}
					else if(stackSize6>0){
						municionDisponible =stackSize6;
						tipomunicion=6;
					}
					util.setInttag(pistola00,"ltipomunicion",tipomunicion);
				}
				// Grenades are pulled from the chosen type's stacks in inventory order until
				// lmunicion reaches lmunicionmaxima.
				if(municionDisponible >0){
					switch(tipomunicion){
						case 1:
							for(int m=0;m<municionListaT1.size();m++){
								municionStackT=ghostInventory[municionListaT1.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									// Example with lmunicionmaxima 1: a stack of 5 sets municion
									// to 6, which is clamped to 1, and the stack becomes 5 - 1 =
									// 4. A stack of 1 gives municion 1 and is removed from its
									// slot (set to null).
									if(municion<municionmaxima){
										municion=municion+stackSizeT;
										if(municion>municionmaxima){
											municion=municionmaxima;
											stackSizeT=stackSizeT-municionmaxima;
										}else{
											stackSizeT=0;
										}
										if(stackSizeT<1){
											ghostInventory[municionListaT1.get(m)]=null;
										}else{
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT1.get(m)]=municionStackT;
										}
										hayUnCambio=true;
									}
								}
							}

							break;
						case 2:
							for(int m=0;m<municionListaT2.size();m++){
								municionStackT=ghostInventory[municionListaT2.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									if(municion<municionmaxima){
										municion=municion+stackSizeT;
										if(municion>municionmaxima){
											municion=municionmaxima;
											stackSizeT=stackSizeT-municionmaxima;
										}else{
											stackSizeT=0;
										}
										if(stackSizeT<1){
											ghostInventory[municionListaT2.get(m)]=null;
										}else{
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT2.get(m)]=municionStackT;
										}
										hayUnCambio=true;
									}
								}
							}

							break;
						case 3:
							for(int m=0;m<municionListaT3.size();m++){
								municionStackT=ghostInventory[municionListaT3.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									if(municion<municionmaxima){
										municion=municion+stackSizeT;
										if(municion>municionmaxima){
											municion=municionmaxima;
											stackSizeT=stackSizeT-municionmaxima;
										}else{
											stackSizeT=0;
										}
										if(stackSizeT<1){
											ghostInventory[municionListaT3.get(m)]=null;
										}else{
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT3.get(m)]=municionStackT;
										}
										hayUnCambio=true;
									}
								}
							}

							break;
						case 4:
							for(int m=0;m<municionListaT4.size();m++){
								municionStackT=ghostInventory[municionListaT4.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									if(municion<municionmaxima){
										municion=municion+stackSizeT;
										if(municion>municionmaxima){
											municion=municionmaxima;
											stackSizeT=stackSizeT-municionmaxima;
										}else{
											stackSizeT=0;
										}
										if(stackSizeT<1){
											ghostInventory[municionListaT4.get(m)]=null;
										}else{
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT4.get(m)]=municionStackT;
										}
										hayUnCambio=true;
									}
								}
							}

							break;
						case 5:
							for(int m=0;m<municionListaT5.size();m++){
								municionStackT=ghostInventory[municionListaT5.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									if(municion<municionmaxima){
										municion=municion+stackSizeT;
										if(municion>municionmaxima){
											municion=municionmaxima;
											stackSizeT=stackSizeT-municionmaxima;
										}else{
											stackSizeT=0;
										}
										if(stackSizeT<1){
											ghostInventory[municionListaT5.get(m)]=null;
										}else{
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT5.get(m)]=municionStackT;
										}
										hayUnCambio=true;
									}
								}
							}

							break;
						case 6:
							for(int m=0;m<municionListaT6.size();m++){
								municionStackT=ghostInventory[municionListaT6.get(m)];
								if(municionStackT!=null){
									stackSizeT=municionStackT.field_77994_a;
									if(municion<municionmaxima){
										municion=municion+stackSizeT;
										if(municion>municionmaxima){
											municion=municionmaxima;
											stackSizeT=stackSizeT-municionmaxima;
										}else{
											stackSizeT=0;
										}
										if(stackSizeT<1){
											ghostInventory[municionListaT6.get(m)]=null;
										}else{
											municionStackT.field_77994_a=stackSizeT;
											ghostInventory[municionListaT6.get(m)]=municionStackT;
										}
										hayUnCambio=true;
									}
								}
							}
							break;
						default:
							break;

					}
				}
				// On success the loaded count is stored in "lmunicion" and accion 7 with the
				// limite-frame timing; when nothing was found only lmuniciondisponible is reset,
				// and the false return sends func_77663_a to its fallback.
				if(hayUnCambio){
					int m=0;
					switch(tipomunicion){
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
						default:
							break;
					}
					util.setInttag(pistola00,"lmuniciondisponible",m);
					util.setInttag(pistola00,"ltipocargador",0);
					util.setInttag(pistola00,"lmunicion",municion);
					util.setInttag(pistola00,"accion",7);
					util.setInttag(pistola00,"ciclos",limite);//ciclos
					util.setInttag(pistola00,"limite",limite);//limite
					funciono=true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
				}else{
					util.setInttag(pistola00,"lmuniciondisponible",0);
				}

			}
		}

		return funciono;
	}

	/**
	 * Client-side model chooser. It computes a number, texturajson, from the tags and a frame
	 * counter, and maps it to a model name under base; 20 per magazine type selects the group. It
	 * also sends server messages: "accion=9" on a grenade trigger and "stapp" when an animation
	 * reaches its last frame. Numbers with no case in the final switch keep the initial model.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {

		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		// While the item is in use, tick counts up from 0 as in onUsingTick; a result above 999
		// (useRemaining below 1) is treated as 0.
		int tick=1000-useRemaining;
		if(tick>999)tick=0;
		// texturajson: tipocargador*20 plus the frame offset inside that magazine group
		int texturajson=0;
		boolean enable=true;
		int tipocargador=util.getInttag(pistola,"tipocargador");
		int tipodisparo=util.getInttag(pistola,"tipodisparo");
		int municion=util.getInttag(pistola,"municion");
		int ltipomunicion=util.getInttag(pistola,"ltipomunicion");
		int tipocargadorcambio=util.getInttag(pistola, "tipocargadorcambio");
		int accion=util.getInttag(pistola,"accion");
		texturajson=tipocargador*20;
		// Mirrors the firing schedule of onUsingTick so that the muzzle frame (offset 1) shows on
		// the ticks a round is fired. Example: burst mode, municion 5, tick 3 gives 3 < 10 and
		// offset 1, and with tipocargador 1 that is 21, base+"_CC_disparo".
		if(accion<1&municion>0) {
			switch (tipodisparo) {
				case 0:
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
					if (tick < municion * 2) {
						switch (tick) {
							case 1:
							case 3:
							case 5:
								texturajson = 1;
								break;
							default:
								texturajson = 0;
								break;
						}
					} else {
						texturajson = 0;
					}
					break;
				case 2:
					// Auto mode flashes on every even tick from 2 up to municion*2, the same ticks
					// at which onUsingTick fires.
					if (tick < ((municion * 2) + 1)) {
						if ((tick != 0) & (tick % 2 == 0)) {
							texturajson = 1;
						} else {
							texturajson = 0;
						}
					} else {
						texturajson = 0;
					}
					break;
			}
			texturajson=texturajson+(tipocargador*20);
		}

		// Checked after the firing block, so the trigger frame is still shown; the local accion
		// becomes 9 so that none of the animation branches below run on this call.
		if(accion<1){
			if (Mouse.isButtonDown(0)){
				if(Minecraft.func_71410_x().field_71462_r==null){
					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
					accion=9;
				}

			}
		}


		// Grenade-load animation timed by NotificationMercenaria's shared counter, which is reset
		// to 0 once it passes 21. Frames 9 to 15 add ltipomunicion to show the grenade type.
		// Example: tipocargador 1, ltipomunicion 2, tick 10 gives 35, base+"_CC_LA02".
		if(accion==7) {
			tick=NotificationMercenaria.getconteo100();

			if(tick>21){NotificationMercenaria.setconteo100Zero();tick=0;}

			switch (tick) {

				case 0:
					texturajson = 13+(tipocargador*20);
					break;
				case 1:
					texturajson = 13+(tipocargador*20);
					break;
				case 2:
					texturajson = 13+(tipocargador*20);
					break;
				case 3:
					texturajson = 13+(tipocargador*20);
					break;
				case 4:
					texturajson = 13+(tipocargador*20);
					break;
				case 5:
					texturajson = 13+(tipocargador*20);
					break;
				case 6:
					texturajson = 17+(tipocargador*20);
					break;
				case 7:
					texturajson = 17+(tipocargador*20);
					break;
				case 8:
					texturajson = 17+(tipocargador*20);
					break;
				case 9:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 10:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 11:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 12:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 13:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 14:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 15:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 16:
					texturajson = 13+(tipocargador*20);
					break;
				case 17:
					texturajson = 13+(tipocargador*20);
					break;
				case 18:
					texturajson = 13+(tipocargador*20);
					break;
				case 19:
					texturajson = 13+(tipocargador*20);
					break;
				case 20:
					texturajson = 13+(tipocargador*20);
					break;
				case 21:
					// At tick 21 texturajson keeps the tipocargador*20 idle frame set earlier, and
					// "stapp" is sent for the server to return to idle.
					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
					break;
				default:
					texturajson = tipocargador*20;
					break;


			}
		}


		// Grenade-unload animation: the typed grenade frames come first (ticks 4 to 12), then
		// offset 17, and "stapp" is sent at tick 20 instead of 21.
		if(accion==6) {
			tick=NotificationMercenaria.getconteo100();

			if(tick>21){NotificationMercenaria.setconteo100Zero();tick=0;}

			switch (tick) {

				case 0:
					texturajson = 13+(tipocargador*20);
					break;
				case 1:
					texturajson = 13+(tipocargador*20);
					break;
				case 2:
					texturajson = 13+(tipocargador*20);
					break;
				case 3:
					texturajson = 13+(tipocargador*20);
					break;
				case 4:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 5:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 6:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 7:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 8:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 9:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 10:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 11:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 12:
					texturajson = 13+(tipocargador*20)+ltipomunicion;
					break;
				case 13:
					texturajson = 17+(tipocargador*20);
					break;
				case 14:
					texturajson = 17+(tipocargador*20);
					break;
				case 15:
					texturajson = 17+(tipocargador*20);
					break;
				case 16:
					texturajson = 17+(tipocargador*20);
					break;
				case 17:
					texturajson = 13+(tipocargador*20);
					break;
				case 18:
					texturajson = 13+(tipocargador*20);
					break;
				case 19:
					texturajson = 13+(tipocargador*20);
					break;
				case 20:
					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
					break;
				default:
					texturajson = tipocargador*20;
					break;

			}
		}

		// Grenade-shot recoil: ticks 0 to 4 and 11 show offset 2, ticks 5 to 9 the idle frame, and
		// "stapp" goes out at tick 10; the counter resets once it passes 11, matching the 10
		// frames func_77663_a stores for accion 5.
		if(accion==5) {
			tick=NotificationMercenaria.getconteo100();

			if(tick>11){NotificationMercenaria.setconteo100Zero();tick=0;}

			switch (tick) {

				case 5:
					texturajson = tipocargador*20;
					break;
				case 6:
					texturajson = tipocargador*20;
					break;
				case 7:
					texturajson = tipocargador*20;
					break;
				case 8:
					texturajson = tipocargador*20;
					break;
				case 9:
					texturajson = tipocargador*20;
					break;
				case 10:
					Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
					break;
				default:
					texturajson = 2+(tipocargador*20);
					break;

			}
		}


		// Generic timed branch for the magazine actions 2, 3 and 4, the wait state 10 and any
		// other accion above 1 that is not 5, 6, 7 or 9, driven by the "limite" and "ciclos" tags
		// set when the action started.
		if(accion>1&(accion!=5&(accion!=6)&(accion!=7)&(accion!=9))) {
			int limite=util.getInttag(pistola, "limite");
			int ciclos=util.getInttag(pistola, "ciclos");
			int conteo100=NotificationMercenaria.getconteo100();

			// Resets the shared counter when it is negative or has run past limite+1, so a new
			// animation starts from frame 0.
			if(conteo100<0){NotificationMercenaria.setconteo100Zero();conteo100=0;}
			if(conteo100>(limite+1)){NotificationMercenaria.setconteo100Zero();conteo100=0;}
			// Example with limite 20 and ciclos 20: counters 0 to 19 map to themselves and 20 maps
			// to 20 instead of 0, so getTextura's insertion table can reach its index 10 on the
			// final frame.
			int conteo101=conteo100%ciclos;
			if(conteo100==ciclos){
				conteo101=ciclos;
			}
			texturajson=0;
			texturajson=getTextura(accion, conteo101,pistola);
			// "stapp" is sent on every call made while the counter equals limite.
			if(conteo100==limite){
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}
		}
		// Gaps in the numbering (28 to 30, 38, 39, 48 to 50 and so on) have no case, so those
		// numbers fall to default and return the base+"_SC" model set at the start.
		switch (texturajson) {

			case 0:
				modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
				break;
			case 1:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_disparo", "inventory");
				break;
			case 2:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_disparo01", "inventory");
				break;
			case 3:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
				break;
			case 4:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
				break;
			case 5:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
				break;
			case 6:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
				break;
			case 7:
				modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
				break;
			case 8:
				modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
				break;
			case 9:
				modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
				break;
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
				modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
				break;
			case 19:
				modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
				break;
			case 20:
				modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");
				break;
			case 21:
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
			case 40:
				modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");
				break;
			case 41:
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
			case 60:
				modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");
				break;
			case 61:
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
	 * Spawns one rifle round on the server. Spread comes from the fire mode, damage and pierce
	 * count from the magazine's ammo type, and enchantments on the holder and on the gun adjust
	 * critical chance, damage, knockback and fire. A magazine whose tipomunicion is 0 only plays
	 * the empty sound.
	 */
	public static void disparo(ItemStack pistola,EntityLivingBase playerIn,World worldIn){
		if(!worldIn.field_72995_K){
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1=EnchantmentHelper.func_77517_e(playerIn);
			// R is a random 0 to 19 plus the level from func_77517_e, so the critical test R > 19
			// fails when that level is 0; at level 1 only a roll of 19 passes, a 1 in 20 chance.
			int R=(int)(Math.random()*20)+spell1;
			int cantDeEntidadesAfectadas=1;
			float damageM=0;
			float damageI=0;
			float precision=10;
			int tipomunicion=util.getInttag(pistola,"tipomunicion");
			int tipodisparo=util.getInttag(pistola,"tipodisparo");
			int[] ignorar=util.getIntArraytag(pistola,"ignorar");
			// Single, burst and auto use precision 1, 3 and 6; any other mode keeps 10.
			switch(tipodisparo) {
				case 0:
					precision=1;
					break;
				case 1:
					precision=3;
					break;
				case 2:
					precision=6;
					break;
			}

			bala55645mm_entity bala55645=new bala55645mm_entity(worldIn, playerIn,10f,precision);

			switch(tipomunicion){
				case 1:
					damageM=4.5f;
					damageI=.5f;
					cantDeEntidadesAfectadas=2;
					break;
				case 2:
					damageM=5f;
					damageI=.5f;
					cantDeEntidadesAfectadas=2;
					break;
				case 3:
					damageM=6f;
					damageI=.5f;
					cantDeEntidadesAfectadas=2;
					break;
				default:
					damageM=0f;
					damageI=0f;
					cantDeEntidadesAfectadas=0;
					break;
			}
			bala55645.setPrecision(precision);
			bala55645.setDamage(damageM);
			bala55645.setDamageI(damageI);
			bala55645.setCantDamage(cantDeEntidadesAfectadas);
			bala55645.setIgnorar(ignorar);
			if(R>19){
				bala55645.setIsCritical(true);
				bala55645.setDamage(bala55645.getDamage()*2);
			}
			int spell= EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x,pistola);
			// Adds level*0.5 + 0.5 after the critical doubling. Example: level 2 on a critical
			// type 1 round gives 4.5*2 + 1.5 = 10.5.
			if(spell>0){bala55645.setDamage(bala55645.getDamage()+(spell*.5f+.5f));}
			spell=EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x,pistola);
			if(spell>0){bala55645.setKnockbackStrength(spell);}
			// A second knockback enchantment overwrites the first one's value when present, so the
			// later check wins.
			spell=EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x,pistola);
			if(spell>0){bala55645.setKnockbackStrength(spell);}
			spell=EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x,pistola);
			// Either fire enchantment sets the round on fire only for ammo type 2.
			if(tipomunicion==2&spell>0){
				bala55645.setIsOnFire(true);

			}
			spell=EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x,pistola);
			if(tipomunicion==2&spell>0){bala55645.setIsOnFire(true);}

			// With no ammo type set, no entity is added to the world; the call still costs nothing
			// in tags, because rounds are deducted only in func_77615_a.
			if (tipomunicion==0) {
				worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);
			} else {
				worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);
				worldIn.func_72838_d(bala55645);
			}

		}
	}
	/**
	 * Spawns one grenade on the server for a living entity. Damage and damageE come from
	 * "ltipomunicion", with type 2 set on fire and types other than 1 to 3 keeping the base damage
	 * but a zero pierce count. The gun stack is passed to the grenade through setArma.
	 */
	public static void ldisparo(ItemStack lanzagranadas,Entity entidad,World worldIn){
		if(!worldIn.field_72995_K&entidad instanceof EntityLivingBase) {
			EntityLivingBase playerIn=(EntityLivingBase)entidad;
			granadaMercenariaExplosiva_entity granada40mm = new granadaMercenariaExplosiva_entity(worldIn, playerIn, 2.0F);

			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			int R = (int) (Math.random() * 20) + spell1;

			int tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");
			Item bala = TaldaTroItems.granadaMercenaria_Standar;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;
			float damageE = 0;
			float precision = 0;
			boolean onFire = false;
			tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");

			switch (tipomunicion) {
				case 1:
					damageM = 14;
					damageE = 0;
					cantDeEntidadesAfectadas = 3;

					break;
				case 2:
					damageM = 14;
					damageE = 0;
					cantDeEntidadesAfectadas = 3;
					onFire = true;
					break;
				case 3:
					damageM = 20;
					damageE = 20;
					cantDeEntidadesAfectadas = 3;
					break;
				default:
					damageM = 14;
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
			// Uses the same R roll as disparo, but a critical multiplies damage by 1.5; example:
			// type 3 at 20 becomes 30.
			if (R > 19) {
				granada40mm.setIsCritical(true);
				granada40mm.setDamage(granada40mm.getDamage() * 1.5f);
			}
			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, lanzagranadas);
			if (spell > 0) {
				// Adds 2 per enchantment level after the critical step; knockback below is the
				// level plus 1.
				granada40mm.setDamage(granada40mm.getDamage() + (spell * 2f));
			}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, lanzagranadas);
			if (spell > 0) {
				granada40mm.setKnockbackStrength(spell + 1);
			}
			// This fire enchantment sets any grenade type on fire, not only type 2.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, lanzagranadas);
			if (spell > 0) {
				granada40mm.setIsOnFire(true);
			}

			worldIn.func_72956_a(playerIn, getSoundLDisparo00(), 1.4F, 1.4F);

			worldIn.func_72838_d(granada40mm);
		}
	}

	/**
	 * Called each tick while using an item.
	 *
	 * @param pistola The Item being used
	 * @param playerIn The Player using the item
	 * @param count The remaining use time in ticks
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn,int count) {
		// Fires rounds while the use is held; it never changes the tags, and the matching rounds
		// are deducted on release. Firing is off when "enable" is false or accion is above 2, and
		// in that case, or with no rounds, the player's use is stopped through func_71034_by.
		World worldIn = playerIn.func_130014_f_();
		int tick=1000-count;
		int ciclo = 8;
		int municion=util.getInttag(pistola,"municion");
		int tipodisparo=util.getInttag(pistola,"tipodisparo");
		boolean enable=util.getBooleantag(pistola, "enable");
		int accion=util.getInttag(pistola,"accion");
		// Stops firing during grenade and timed magazine animations, while the removal state 2
		// still allows it.
		if(accion>2){
			enable=false;
		}
		if((municion>0)&enable) {
			switch (tipodisparo) {
				case 0:
					// Single mode fires only on the first tick, so holding longer fires no more
					// rounds.
					if (tick == 0) {
						disparo(pistola, playerIn, worldIn);
					}
					break;
				case 1:
					// Burst fires on ticks 1, 3 and 5, limited by the rounds present. Example:
					// municion 2 allows ticks below 4, so only ticks 1 and 3 fire.
					if (tick < (municion * 2)) {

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
							case 7:

								break;
							case 9:

								break;
							case 11:

								break;
						}
					}
					break;
				case 2:
					// Auto fires on every even tick from 2 up to municion*2. Example: 3 rounds
					// fire on ticks 2, 4 and 6, and tick 8 fails 8 < 7.
					if ((tick != 0) & (tick % 2 == 0) & (tick < (municion * 2) + 1)) {
						if (tick % 2 == 0) {
							disparo(pistola, playerIn, worldIn);
						}
					}
					break;
			}
		}else{
			playerIn.func_71034_by();
		}
	}


	/**
	 * Release handler on the server: deducts the rounds fired, refills from the infinity
	 * enchantment, updates the autoRefill flag, and requests a magazine replacement when the gun
	 * is empty. It returns early when "enable" is false, and sets "enable" back to true at the
	 * end.
	 */
	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		int tick=1000-timeLeft;
		int ciclo = 8;
		if(!worldIn.field_72995_K){
			int municion=util.getInttag(pistola,"municion");
			int tipocargador=util.getInttag(pistola,"tipocargador");
			int tipodisparo=util.getInttag(pistola,"tipodisparo");
			boolean enable=util.getBooleantag(pistola, "enable");
			// "enable" is cleared after a deduction and set again at the end of the same call, so
			// this return applies only when another path left it false.
			if(enable==false){
				return;
			}
			// Rebuilds the stack as the item chosen by armasDisparables.demeLaPistola for
			// "tipoDePistola", with the same metadata and NBT, and puts it into the player's
			// selected slot instead of deducting rounds.
			if(esUnDummy()&playerIn instanceof EntityPlayer){
				NBTTagCompound p00Compound=pistola.func_77978_p();
				int tipoDePistola=util.getInttag(pistola, "tipoDePistola");
				int metadata=util.getInttag(pistola, "metadata");
				ItemStack pistola01=new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
				pistola01.func_77982_d(p00Compound);
				int slot=((EntityPlayer) playerIn).field_71071_by.field_70461_c;
				((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot,pistola01);
				return;

			}
			int accion=util.getInttag(pistola, "accion");
			// With accion above 1 no rounds are deducted, matching onUsingTick, which fires
			// nothing above 2; with accion 2 rounds can be fired but are not deducted.
			if(accion>1){
				enable=false;
			}
			// Rounds deducted on release must match the shots onUsingTick fired. Burst released at
			// tick 4 fired at ticks 1 and 3, so 4/2 = 2. Auto released at tick 7 fired at 2, 4 and
			// 6, so (7-1)/2 = 3. Burst is capped at 3 from tick 6 on.
			if(enable&((municion)>0)) {
				switch (tipodisparo) {
					case 0:
						municion--;
						break;
					case 1:
						if (tick < 6) {
							municion = municion - (tick / 2);
						} else {
							municion = (municion - 3);
						}
						break;
					case 2:
						municion = (municion - ((tick - 1) / 2));
						break;
				}
				if(municion<0)municion=0;
				util.setInttag(pistola,"municion",municion);
				util.setBooleantag(pistola, "enable", false);
			}
			if((municion<=1)&&(EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x,pistola)>0)){ //infinity
				int municionmaxima=util.getInttag(pistola,"municionmaxima");
				municion=municionmaxima;
				util.setInttag(pistola,"municion",municionmaxima);
			}
			// autoRefill is read once before it is changed, so a flag turned on here is not turned
			// off again in the same call. It stays on only while Mercenary.getAutoreload() is true
			// or the gun has the enchantment tested here.
			if(municion<=1){

				boolean autoRefill=util.getBooleantag(pistola, "autoRefill");
				if(autoRefill==false){
					if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x,pistola)>0){
						util.setBooleantag(pistola, "autoRefill",true);
					}
					if(Mercenary.getAutoreload()){
						util.setBooleantag(pistola, "autoRefill",true);
					}
				}
				if(autoRefill){
					if((!Mercenary.getAutoreload())&&EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x,pistola)<=0){
						util.setBooleantag(pistola, "autoRefill",false);
					}
				}

			}
			// An empty gun sets "reemplazar", which the next idle server tick turns into a
			// ponerUnCargador call with accion 4.
			if(municion<1){
				util.setBooleantag(pistola, "reemplazar",true);
			}
			util.setBooleantag(pistola, "enable", true);
		}
	}

	/**
	 * Called when the full use time runs out; passing timeLeft 0 gives tick 1000, so burst deducts
	 * 3 and auto deducts 499, which the clamp in func_77615_a holds at 0.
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
	 * The 1000 here is the base of every tick = 1000 - remaining calculation in this class.
	 */
	@Override
	public int func_77626_a(ItemStack pistola) {
		return 1000;
	}

	/**
	 * Returns EnumAction.NONE for every stack.
	 */
	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

	/**
	 * Resets every tag through intialize, including a new serial number, regardless of the
	 * "inicializado" flag.
	 */
	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		intialize(pistola);
	}

	/**
	 * Writes the full default tag set, choosing magazine and ammunition from the metadata. Groups
	 * 1-5, 6-10 and 11-15 get magazine types 1, 2 and 3 with 30, 60 and 99 rounds. Within each
	 * group the first value is empty, the next three are full with ammo types 1, 2 and 3, and the
	 * last is random. Example: metadata 8 gives tipocargador 2, 60 of 60 rounds, ammo type 2.
	 */
	public static void intialize(ItemStack pistola) {

				int mm = 0;
				int tc = 0;
				switch (pistola.func_77960_j()) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
						mm = 30;
						tc = 1;
						break;
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
						mm = 60;
						tc = 2;
						break;
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
						mm = 99;
						tc = 3;
						break;
					default:
						mm = 0;
						tc = 0;
						break;
				}


				int m = 0;
				int tm = 0;
				// Metadata outside 1 to 15 ends with no magazine, no rounds and tipomunicion 0, so
				// disparo plays only the empty sound.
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
						// Random rounds run from 0 to mm-1, so a random magazine is never full;
						// the ammo type is 1 or 2, never 3.
						m = (int) (Math.random() * mm);
						tm = ((int) (Math.random() * 2) + 1);
						break;
					default:
						m = 0;
						break;
				}

				util.setInttag(pistola,"municiondisponible",0);
				util.setInttag(pistola,"municion",m);
				util.setInttag(pistola,"municionmaxima",mm);
				util.setInttag(pistola,"tipomunicion",tm);
				util.setInttag(pistola,"tipomunicionmin",1);
				util.setInttag(pistola,"tipomunicionmax",3);
				util.setInttag(pistola,"tipocargador",tc);
				util.setInttag(pistola,"tipocargadormin",0);
				util.setInttag(pistola,"tipocargadormax",3);
				util.setInttag(pistola,"tipocargadorAntes",0);
				util.setInttag(pistola,"tipodisparo",1);
				util.setInttag(pistola,"tipodisparomin",0);
				util.setInttag(pistola,"tipodisparomax",2);
				util.setInttag(pistola,"lmuniciondisponible",0);
				util.setInttag(pistola,"lmunicion",0);
				util.setInttag(pistola,"lmunicionmaxima",1);
				util.setInttag(pistola,"ltipomunicion",1);
				util.setInttag(pistola,"ltipomunicionmin",1);
				util.setInttag(pistola,"ltipomunicionmax",3);
				util.setInttag(pistola,"ltipocargador",tc);
				util.setInttag(pistola,"ltipocargadormin",0);
				util.setInttag(pistola,"ltipocargadormax",3);
				util.setInttag(pistola,"ltipocargadorcambio",0);
				util.setInttag(pistola,"ltipodisparo",0);
				util.setInttag(pistola,"ltipodisparomin",0);
				util.setInttag(pistola,"ltipodisparomax",0);
				// The serial number is what shouldCauseReequipAnimation compares, so re-running
				// intialize changes the stack's identity for that check.
				util.setInttag(pistola,"numerodeserie",util.getSerialAlHazar());
				util.setInttag(pistola,"metadata",pistola.func_77960_j());
				util.setInttag(pistola,"accion",0);
				util.setInttag(pistola,"limite",20);//limite
				util.setInttag(pistola,"ciclos",20);//ciclos
				util.setBooleantag(pistola,"enable",true);
				util.setBooleantag(pistola,"stapp",false);
				util.setBooleantag(pistola,"extraer",false);// para que no repita aplicar acción de extraer cargador
				util.setBooleantag(pistola,"lextraer",false);// para que no repita aplicar acción de extraer municion granada
				util.setBooleantag(pistola,"reemplazar",false);
				util.setBooleantag(pistola,"inicializado",true);// par que no repita el constructor
				util.setBooleantag(pistola,"autoRefill",false);
				util.setBooleantag(pistola,"cortando",false);


				int array[]={0};
				util.setIntArraytag(pistola,"resourcesArray",array);
				// disparo passes this array to every round through setIgnorar.
				int i[]={-2};
				util.setIntArraytag(pistola,"ignorar",i);
				// Read by func_77615_a and passed to armasDisparables.demeLaPistola when a stack
				// is rebuilt.
				util.setInttag(pistola,"tipoDePistola",32);
	}

	/**
	 * Returns 1 for every stack.
	 */
	public int func_77619_b() {
		return 1;
	}

	/**
	 * Plays the re-equip animation only when the serial numbers differ, so tag changes that happen
	 * on every tick do not restart it while the same gun is held.
	 */
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		int oldStackSN=util.getInttag(oldStack,"numerodeserie");
		int newStackSN=util.getInttag(newStack,"numerodeserie");
		if(oldStackSN!=newStackSN)return true;  // Return true to play re-equip / wield animation
		return false;
	}


	/**
	 * Builds the tooltip from the tags: round count, magazine type, the magazine hint, ammo type,
	 * a spacer, then the grenade state with its key hint. Types outside the switches leave an
	 * empty line.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {


		int municion=util.getInttag(pistola,"municion");
		String lore="municion="+municion;
		String lore0="";
		String lore1="press asterix (*) to take out the clip";
		String lore2="";
		String lore3="Only for Magazines 55645 whith 5.56x45mm Munition";
		String lore4="";
		String lore5="";
		int tipomunicion=util.getInttag(pistola,"tipomunicion");
		switch(tipomunicion){
			case 1:
				lore2=" Standar 5.56x45mm munition";
				break;
			case 2:
				lore2="RedStone 5.56x45mm munition";
				break;
			case 3:
				lore2="Obsidian 5.56x45mm munition";
				break;
		}
		switch(util.getInttag(pistola,"tipocargador")){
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
				lore0="Long Magazine";
				break;
		}
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
		int lmunicion=util.getInttag(pistola,"lmunicion");
		// An empty launcher shows the type-change hint, and a loaded one names its grenade type
		// and the unload key.
		if(lmunicion<1){
			lore4="No Grenade load";
			lore5="press Slash[/] or Minus[-] while Sneaking to change Grenade Type";
		}else{
			int ltipomunicion=util.getInttag(pistola,"ltipomunicion");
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
