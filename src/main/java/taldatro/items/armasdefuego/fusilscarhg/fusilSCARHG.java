/*
 * Implements a rifle item with an underslung grenade launcher, built on ItemBow, whose whole state
 * lives in integer and boolean tags on the ItemStack, read and written through util. When the
 * stack is selected and field_72995_K is false, func_77663_a turns the flags extraer, lextraer and
 * reemplazar, and the action code 9, into a magazine or grenade action. ponerUnCargador,
 * sacarElCargador and sacarMunicion do the inventory work on an array from
 * util.leerInventarioFromNBT, store the action in the accion tag with its limite and ciclos
 * lengths, and write the array back only when they succeed. getModel picks a model from accion and
 * a tick count, and sends "stapp" to the server when an animation ends; once the stapp tag is
 * true, func_77663_a resets accion to 0. Shots fire in onUsingTick at fixed ticks of a 1000-tick
 * use, and func_77615_a deducts the fired rounds when the trigger is released.
 */
package taldatro.items.armasdefuego.fusilscarhg;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;
import taldatro.items.armasdefuego.cargador76239.cargador76239;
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
 * The item keeps no per-gun state in Java fields: the static fields are shared by every stack, and
 * each gun's ammo, magazine, action and flags sit in the stack's tags.
 */
public class fusilSCARHG extends ItemBow
{

	/**
	 * Passes the prefixed name "modmercenario_fusilSCARHG" to func_77655_b, registers the item
	 * with GameRegistry under the bare name, and passes Mercenary.herramientas to func_77637_a.
	 */
	public fusilSCARHG()
	{
		String name = "fusilSCARHG";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);

	}

	// Datos especificos y unicos para cada tipo de arma.

	// arma del tipo Arma De Fuego
	public static String base = "modmercenario:fusilscarg/fusilSCARHG";

	// sonidos del arma
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	/**
	 * The reload and unload sounds are also played from func_77663_a when a magazine action starts
	 * or ends.
	 */
	static String soundReload = "modmercenario:fusilM4A1_reload";
	static String soundLReload =  "modmercenario:click";
	/**
	 * The launcher reuses the click sound for unloading, so both launcher getters return the same
	 * string.
	 */
	static String soundLUnload = soundLReload;
	static String soundDisparo00 = "modmercenario:fusilSCAR-H_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:lanzagranadas79M_disparo";
	static String soundLDisparo01 = "modmercenario:click";
	
// cantidad de tics de las acciones de sacar y meter cargador o granada
static int limite = 20;
	
	/**
	 * The base path is the prefix of every model location that getModel builds, such as base +
	 * "_CC_A02".
	 */
	public static String getBaseName() {

		return base;
	}

	//sonidos del arma
	public static String getSoundUnload() {

		return soundUnload;
	}

	public static String getSoundReload() {

		return soundReload;
	}

	
	public static String getSoundLReload() {

		return soundLReload;
	}

	/**
	 * Returns the same string as getSoundLReload, because soundLUnload is assigned from
	 * soundLReload.
	 */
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

	
	// municiones 7.62x39mm admitidas por este tipo de armas
	public static Item[] getMunicionesAdmitidas() {

		// The order matters: ponerUnCargador treats index pc of this array as ammo type pc+1, so
		// index 0 is type 1, index 1 is type 2 and index 2 is type 3.
		Item[] municionesAdmitidas = { TaldaTroItems.bala76239mm_Standar, TaldaTroItems.bala76239mm_Redstone, TaldaTroItems.bala76239mm_Obsidiana };
		return municionesAdmitidas;
	}

	// granadas admitidas por el lanzagranadas
	public static Item[] getGranadasAdmitidas() {

		// The order sets the grenade type numbers: sacarMunicion files index pc under
		// ltipomunicion pc+1 and builds returned grenades with
		// municionesAdmitidas[tipomunicion-1].
		Item[] municionesAdmitidas = { TaldaTroItems.granadaMercenaria_Standar, TaldaTroItems.granadaMercenaria_Redstone, TaldaTroItems.granadaMercenaria_Obsidiana };
		return municionesAdmitidas;
	}


	
	
    public static int[] getTiposDeCargadorAdmitidos()
    {

        // These three numbers are the only magazine types ponerUnCargador accepts from the
        // inventory; they match the tc values 1 to 3 that intialize derives from metadata.
        int[] tiposDeCargadorAdmitidos = {1, 2, 3};
        return tiposDeCargadorAdmitidos;
    }


	// cargador admitido por este tipo de armas
	public static Item getCargadorAdmitido(int tc) {

		// The argument is ignored, so every magazine type maps to the same cargador76239 item, and
		// its types are told apart by the magazine's tipocargador tag.
		Item cargador = TaldaTroItems.cargador76239;
		return cargador;
	}

	// crea el cargador a partir de sus datos
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {

		// Delegates to cargador76239, which turns the three numbers the gun stores in its tags
		// back into a magazine stack for the inventory.
		ItemStack stackT = cargador76239.crearCargador(tipocargador, tipomunicion, municion);
		return stackT;
	}

	
	// nombre del arma
	public String func_77667_c(ItemStack stack) {

		// The display name is fixed and ignores the stack, so every metadata variant shows the
		// same rifle and launcher label.
		return "fusilSCARHG" + " + " + "FN40GL Grenade Launcher";
	}

	// is an dummy if yes
	boolean esUnDummy() {
	
		// Returns false for this class; func_77615_a checks it before its normal ammo accounting.
		return false;
	}

	/**
	 * Only metadata 1 goes into the creative list, which intialize treats as a type 1 magazine
	 * with capacity 25 and no rounds.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {

		subItems.add(new ItemStack(itemIn, 1, 1));
	}

	// when rigth click has been made:
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

		// Stacks made without func_77622_d carry no "inicializado" tag yet, so the first right
		// click runs intialize before any tag is read.
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado) {
			this.intialize(pistola);
		}

		// The click goes to util.fantasmaRigthClick before use starts, so that helper runs even if
		// use is later stopped in onUsingTick.
		util.fantasmaRigthClick(playerIn, pistola);
		// activa el uso del arma durante 1000 tics
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		// The use length comes from func_77626_a, so tick = 1000 - count in onUsingTick and
		// getModel starts at 0 on the first use tick.
		return pistola;
	}

	// when left click on air has been made:
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
	{
		// A left click does not act on the inventory itself; it only sets tags that func_77663_a
		// acts on later.
		World worldIn = shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (!inicializado)
		{
			this.intialize(pistola);
		}

		// When func_70093_af() is true, the extraer flag is set, and on a later call func_77663_a
		// either takes the magazine out (accion 2) or puts one in (accion 3) if the gun is empty.
		if (shootingEntity.func_70093_af())
		{
			util.setBooleantag(pistola, "extraer", true);
		}

		// util.fantasmaLeftClick is called whether or not extraer was set.
		util.fantasmaLeftClick(shootingEntity, pistola);

		return true;
	}

	/**
	 * Gives twelve model numbers for taking out a magazine of type nivel; each is 20 * nivel plus
	 * a frame offset of 3 to 7, which maps to the A00 to A04 models of that band. For example,
	 * nivel 2 at tick 4 gives 45, "_CL_A02".
	 */
	static int[] getResourcesArraySacar(int nivel) {
		// texturas de cada tic al sacar el cargador
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7 };

		// Any nivel other than 1 to 3, including 0 for no magazine, keeps the first array, whose
		// values 3 to 7 all map to "_SC_A00" in getModel.
		switch (nivel) {

		case 1:
			array = new int[] { 23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27 };
			break;
		case 2:
			array = new int[] { 43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47 };
			break;
		case 3:
			array = new int[] { 63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67 };

			break;

		}
		return array;
	}

	/**
	 * Gives the insert sequence, which runs the same frames backwards, from A04 down to A00; the
	 * fallback for nivel 0 has ten entries instead of twelve, so getTextura's index clamp is what
	 * keeps later ticks in range.
	 */
	static int[] getResourcesArrayMeter(int nivel) {
		// texturas de cada tic al meter el cargador
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7 };

		switch (nivel) {

		case 1:
			array = new int[] { 27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23 };
			break;
		case 2:
			array = new int[] { 47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43 };
			break;
		case 3:
			array = new int[] { 67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63 };

			break;

		}
		return array;
	}

	/**
	 * Gives twenty model numbers, four per frame, in the launcher band 13 to 17 offset by 20 * r;
	 * for example r = 1 gives 33 four times, then 34, and so on up to 37.
	 */
	static int[] getRedstoneArray(int r) {

		int[] array = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17 };
		switch (r) {

		case 1:
			array = new int[] { 33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37 };

			break;
		case 2:
			array = new int[] { 53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57 };

			break;
		case 3:
			array = new int[] { 73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77 };

			break;

		}
		return array;
	}

	/**
	 * Turns an action and a tick from 0 to ciclos into a model number for getModel. Actions 2, 3
	 * and 4 use the removal frames of the previous magazine type for the first ten ticks and the
	 * insert frames of the current type after that. Actions 5 and 10 show the resting model of the
	 * current magazine. Any other action gives 0.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola) {

		// recibe el tipo de cargador que ira usando a medida que evolucione.
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");

		// posiciones en cada mapeo relativo a cada etapa
		int posicionDelArray = 0;
		int[] array = { 0 };
		int texturajson = 0;
		// caso sacar, poner o reemplazar el cargador
		if (accion == 2 | accion == 3 | accion ==4) {
			// The removal stage uses tipocargadorAntes, which ponerUnCargador and sacarElCargador
			// store before they overwrite tipocargador, so the old magazine is still drawn leaving
			// the gun.
			if (tick < 10) { // etapa de sacar el cargador.

				array = getResourcesArraySacar(tipocargadorAntes);
				posicionDelArray = (tick);
				// Ticks past the end of the array repeat the last frame instead of going out of
				// bounds.
				if (posicionDelArray < array.length) {
					texturajson = array[posicionDelArray];
				} else {
					posicionDelArray = array.length - 1;
					texturajson = array[posicionDelArray];
				}
			} else if (tick > 9) { // etapa de meter el cargador.

				// The insert stage starts its index at tick 10; for example, with tipocargador 1
				// and tick 12 the index is 2, giving 27 and the "_CC_A04" model.
				array = getResourcesArrayMeter(tipocargador);
				posicionDelArray = (tick - 10);
				if (posicionDelArray < array.length) {
					texturajson = array[posicionDelArray];
				} else {
					posicionDelArray = array.length - 1;
					texturajson = array[posicionDelArray];
				}
			}
		}
		// 20 * tipocargador is the resting model of the current magazine band: 0 is "_SC", 20
		// "_CC", 40 "_CL" and 60 "_CG".
		if (accion == 5) { // caso disparo lanzagranadas.
			texturajson = (tipocargador * 20);
		}

		if (accion == 10) { // caso sin reemplazo, solo se pierde tiempo.
			texturajson = (tipocargador * 20);
		}

		return texturajson;
	}

	/**
	 * Acts only when the stack is selected and the world's field_72995_K flag is false. Each call
	 * does three things in turn: it starts at most one magazine or grenade action from the flags
	 * while the gun is idle; it handles action 9, a launcher shot; and it ends the current action
	 * when the stapp tag is set.
	 */
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {

		if ((isSelected & !worldIn.field_72995_K)) {
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipocargadorcambio = 0;
			int tipodisparo = 0;
			int municion = 0;
			int lmunicion = 0;

			// stapp is read before the action code runs, so an action started during this call is
			// not ended by a stapp value set later in the same call.
			boolean stapp = util.getBooleantag(pistola, "stapp");

			// New actions start only from idle (accion 0); while an animation runs, the extraer,
			// lextraer and reemplazar flags stay set but wait.
			if (accion==0) {
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean lextraer = util.getBooleantag(pistola, "lextraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");

				boolean perderTiempo = false;

				// extraer********************************************************************************+
				if ((accion == 0) & (extraer)) {

					// With no magazine in the gun, the extraer request becomes an insert:
					// ponerUnCargador with intercambiar true may load even an empty magazine, and
					// a failure costs time as action 10.
					if (tipocargador == 0) {

						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");

						// This read comes before ponerUnCargador, so the local stays 0 even when a
						// magazine was just inserted, and the removal block below is skipped in
						// the same call.
						tipocargador = util.getInttag(pistola, "tipocargador");
						if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
							accion = 3;

						} else {
							perderTiempo = true;

						}
					}

					if (tipocargador != 0) {
						// The type is read again here because the local is not refreshed; the
						// unload sound plays only if the gun held a real magazine.
						int tca = util.getInttag(pistola, "tipocargador");// tipo de cargador antes del cambio
						if (sacarElCargador(playerIn, pistola, 2)) {
							accion = 2;
							if (tca > 0) {
								worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8f, 0.8f);
							}
						} else {
							perderTiempo = true;
						}
					}

				}
				// Every block tests accion == 0, so in one call extraer takes priority over
				// lextraer and lextraer over reemplazar; a later flag waits until the gun is idle
				// again.
				if ((accion == 0) & (lextraer)) {


					lmunicion = util.getInttag(pistola, "lmunicion");
					// An empty launcher is loaded (action 7). The second test below uses the same
					// local lmunicion, so a grenade just loaded is not unloaded again in the same
					// call.
					if (lmunicion < 1) {
						
						if(sacarMunicion(playerIn, pistola, 7)) {
							accion = 7;
							
							worldIn.func_72956_a(playerIn, getSoundLReload(), 0.8f, 0.8f);
						}
					}
					// A loaded launcher is unloaded (action 6), returning its grenade to the
					// inventory.
					if (lmunicion > 0) {
						if(sacarMunicion(playerIn, pistola, 6)) {
							accion = 6;
							
							worldIn.func_72956_a(playerIn, getSoundLReload(), 0.8f, 0.8f);
						}
					}

				}

				// reemplazar********************************************************************************+
				if ((accion == 0) & (reemplazar)) {

					// reemplazar is set by func_77615_a when the magazine runs dry; intercambiar
					// is false here, so an empty magazine is not taken in exchange for the one in
					// the gun unless autoRefill forces it.
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");

					// ponerUnCargador has already stored accion 4 and the 20-tick timing on
					// success, so only the local and the unload sound are handled here.
					if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {

						if (tca > 0) {
							worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8f, 0.8f);
						}
						accion = 4;
					} else {
						perderTiempo = true;
					}
				}

				// When no action could start, the gun still spends 20 ticks in action 10, so
				// getModel runs its counter and later sends stapp, which clears the flags that
				// asked for the failed action.
				if ((accion == 0) & (perderTiempo)) {

					// no hubo reemplazo: no hace nada, pero se pierde tiempo
					accion = 10;
					util.setInttag(pistola, "accion", accion);
					int tc = util.getInttag(pistola, "tipocargador");
					// These are written directly, because no helper ran successfully to store
					// them; 20 equals the value of the static limite.
					util.setInttag(pistola, "limite", 20);
					util.setInttag(pistola, "ciclos", 20);
				}
			}
			
			//me lleva a lanzar granada con el gatillo
			if (accion==9) {
				// Action 9 is checked apart from the idle block, so a trigger request is served
				// even though accion is not 0.
				lmunicion = util.getInttag(pistola, "lmunicion");
				//esta la municion
				if (lmunicion>0) {
					// The grenade fires before the tags change; the 10-tick length fits getModel's
					// action 5 sequence, which sends stapp at count 10.
					ldisparo(pistola,playerIn, worldIn);
					accion = 5;
					util.setInttag(pistola, "accion", accion);
					util.setInttag(pistola, "limite", 10);
					util.setInttag(pistola, "ciclos", 10);
					util.setInttag(pistola, "lmunicion", lmunicion-1);
				} else {//no la pudo encontrar
					// With no grenade loaded, pulling the launcher trigger loads one if the
					// inventory has any; otherwise a 10-tick action 10 is recorded.
					if(sacarMunicion(playerIn, pistola, 7)) {
						accion = 7;
						
						worldIn.func_72956_a(playerIn, getSoundLReload(), 0.8f, 0.8f);
						
					}else {//no hay nada
						accion = 10;
						util.setInttag(pistola, "accion", accion);
						util.setInttag(pistola, "limite", 10);
						util.setInttag(pistola, "ciclos", 10);
					}
				}
			}

			// fin de la accion en curso: se reinicia el arma
			if (stapp) {
				// Actions 3 and 4 end with the reload sound, but only if a magazine actually went
				// into the gun.
				switch (accion) {
				case 3:

					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0) {
						worldIn.func_72956_a(playerIn, getSoundReload(), 0.8f, 0.8f);
					}
					break;
				case 4:
					tipocargador = util.getInttag(pistola, "tipocargador");
					if (tipocargador > 0) {
						worldIn.func_72956_a(playerIn, getSoundReload(), 0.8f, 0.8f);
					}
					break;

				}

				// All three request flags are cleared with the action, so a request made while the
				// animation was running is dropped and not queued.
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0);

				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "lextraer", false);
				util.setBooleantag(pistola, "reemplazar", false);

			}

		}

	}

	// devuelve si funciono
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill,
			boolean intercambiar, int accion) {

		// si tiene activo el autoRefill, tambien el intercambiar
		if (autoRefill) {
			// autoRefill implies intercambiar, so refilling an empty inventory magazine is never
			// blocked by the empty-magazine filter further down.
			intercambiar = true;
		}

		// Finds a magazine in the inventory and swaps it with the gun's. It prefers the first
		// loaded magazine of an accepted type; failing that, with autoRefill it fills the first
		// empty one from loose rounds; failing that, it may take an empty one. Returns true only
		// when a swap happened. In that case the tags of the gun and the inventory change
		// together, and accion, tipocargadorAntes, limite and ciclos are recorded.
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");// tipo de cargador antes del cambio

		EntityLivingBase shootingEntity;
		if (playerIn instanceof EntityLivingBase) {
			shootingEntity = (EntityLivingBase) playerIn;

			// The inventory is handled as this array; changes reach the entity only through
			// escribirInventarioToNBT at the end, so any early failure leaves it untouched.
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;

			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;

			Item municionesAdmitidas[] = getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
			Item cargador = getCargadorAdmitido(0);
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();

			boolean breakTheLoop = false;
			// A single pass records the first loaded and the first empty accepted magazine and,
			// with autoRefill, groups the slots holding loose rounds by ammo type.
			for (int i = 0; i < ghostInventorySize; i++) {

				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;

				if (ghostItemStack != null) {

					ghostItem = ghostItemStack.func_77973_b();

					//busco el cargador listo
					if (ghostItem == cargador) {

						// The tipocargador read does not depend on pc, so it could be moved out of
						// this loop. Only types 1 to 3 are accepted here.
						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {

							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
							if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
								//el cargador, a mas de tratarse de un tipo admitido, tiene municion
								int municion = util.getInttag(ghostItemStack, "municion");
								if (municion > 0) {
									// Only the first loaded magazine counts, so the lowest slot
									// index wins among several.
									if (cargadorListo < 0) {
										cargadorListo = i;
										breakTheLoop = true;
									}
								} else {
									//el cargador encontrado esta vacio pero es acorde al arma
									if (cargadorVacio < 0) {
										// Only the first empty magazine is kept as the refill or
										// fallback candidate.
										cargadorVacio = i;
									}
								}

							}

						}

					}
					
					//si vino con el autoRefill, armo las subtablas de municiones:
					if (autoRefill) {
						// The slot goes in list T1, T2 or T3 by its position in
						// getMunicionesAdmitidas, and municionLista keeps the first ammo slot of
						// any type for the fallback choice below.
						for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
							Item Mr = municionesAdmitidas[pc];
							if ((Mr!=null) && (ghostItem == Mr)) {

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

								//primera municion encontrada
								if (municionLista < 0) {
									municionLista = i;
								}
							}
						}
					}
				}

				// Without autoRefill the rest of the inventory is not needed after a loaded
				// magazine is found, so the loop ends by jumping i to the end; with autoRefill it
				// keeps going to finish the ammo lists.
				if (breakTheLoop & !autoRefill) {
					i = ghostInventorySize;
				}
			}
			
			//si vino con el autoRefill, armo la contabilidad de las municiones:
			int stackSize1=0;
			int stackSize2=0;
			int stackSize3=0;
			
			// The totals per type only decide whether the empty magazine's own ammo type is in
			// stock before any rounds are taken.
			if (autoRefill) {
				for (int m = 0; m < (municionListaT1.size()); m++) {
					
					stackSize1 += (ghostInventory[municionListaT1.get(m)].field_77994_a);
				}
				
				for (int m = 0; m < (municionListaT2.size()); m++) {
					
					stackSize2 += (ghostInventory[municionListaT2.get(m)].field_77994_a);
				}
				
				for (int m = 0; m < (municionListaT3.size()); m++) {
					
					stackSize3 += (ghostInventory[municionListaT3.get(m)].field_77994_a);
				}
				
			}

			// el cargador que esta en el arma se guarda en el inventario
			ItemStack cargadorenelArma = null;
			// The gun's magazine is rebuilt as a stack from its tags so it can take the slot of
			// the magazine that goes into the gun; with no magazine in the gun it stays null and
			// the slot is cleared.
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			if (tipocargador > 0) {
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
			}
			ItemStack cargadordeReemplazo = null;

			// si no se intercambia, el cargador vacio se ignora
			if (!intercambiar) {
				// With intercambiar false and a magazine in the gun, trading it for an empty one
				// is pointless, so the empty candidate is dropped.
				if (tipocargador > 0) {
					cargadorVacio = -1;
				}
			}

			// Refill only happens when no loaded magazine exists, autoRefill is on and an empty
			// accepted magazine was found.
			if ((cargadorListo < 0) & (autoRefill) & (cargadorVacio > -1)) {
				// se rellena el cargador vacio con la municion del inventario
				if (municionLista > -1) {
					
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
					// For example, a magazine with municionmaxima 25 and 5 rounds needs 20.
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0;
					ArrayList<Integer> municionAUsar = new ArrayList<Integer>();

					int tipomunicionAU = 0;
					// Rounds of the magazine's own ammo type are used first, if any of that type
					// are in the inventory.
					switch(ctipomunicion) {
					case 1:
						if (stackSize1>0) {
							tipomunicionAU = 1;
						}
						break;
					case 2:
						if (stackSize2>0) {
							tipomunicionAU = 2;
						}
						break;	

					case 3:
						if (stackSize3>0) {
							tipomunicionAU = 3;
						}
						break;
					}
					// Otherwise the type of the first ammo stack found is used, so the magazine
					// may change ammo type during the refill.
					if (tipomunicionAU==0) {// si no encontre el mismo tipo de municion, uso la que tenga
						ItemStack municionStack = ghostInventory[municionLista];
						if (municionStack != null) {
							Item municionItem = municionStack.func_77973_b();
							for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
								Item Mr = municionesAdmitidas[pc];
								if ((Mr!=null) && (Mr == municionItem)) {

									tipomunicionAU = pc+1;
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
					}
					ItemStack stackT = null;
					int stackTSize = 0;
					// recorro las celdas de esa municion hasta llenar el cargador
					int municionAUsarSize = municionAUsar.size();
					// Stacks are used in slot order until the need is met; for example, with 20
					// needed and stacks of 12 and 30, the first is used up (8 still needed) and
					// the second drops to 22.
					for (int mu = 0; mu < municionAUsarSize; mu++) {
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						
						if (stackTSize >= municionNecesaria) {

							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,municionNecesaria);
							municionDisponible = municionDisponible + municionNecesaria;
							municionNecesaria = 0;
						} else {// tiene menos y tengo que gastarlo entero y seguir
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,stackTSize);

							municionDisponible = municionDisponible + stackTSize;
							municionNecesaria = municionNecesaria - stackTSize;
						}
						// Setting mu to the list size ends the loop as soon as the magazine is
						// full.
						if (municionNecesaria < 1) {
							mu = municionAUsarSize;
						}

					}
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					// The clamp keeps the loaded count within municionmaxima.
					int municionAcargar = (cmunicion+municionDisponible);
					if (municionAcargar > (cmunicionmaxima)) {
						municionAcargar = (cmunicionmaxima);
					}
					util.setInttag(cargadordeReemplazo,"municion", municionAcargar);
					
					//hora de guardarlo
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					// The refilled magazine is written back to its slot and then treated as the
					// ready magazine, so the common swap code below handles it.
					cargadorListo = cargadorVacio;// preparativos para el reemplazo
					
				
				} else {// no encontre municiones
					// With no loose rounds, an empty magazine is only accepted when the gun has
					// none.
					if (tipocargador > 0) {
						cargadorVacio = -1;
					}
				}
			}
			// The chosen slot gets the gun's old magazine, or null, in the same step as the new
			// magazine is taken out, so no magazine is lost or copied.
			if (cargadorListo > -1) {

				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;

			} else if (cargadorVacio > -1) {

				cargadordeReemplazo = ghostInventory[cargadorVacio];
				ghostInventory[cargadorVacio] = cargadorenelArma;

			}

			// Only the four magazine tags are copied to the gun; the launcher tags (l prefix) are
			// left alone.
			if (cargadordeReemplazo != null) {

				// traslado los datos del cargador de reemplazo al arma

				int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);

				int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);

				int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", rmunicion);

				int rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
				util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);

				util.setInttag(pistola00, "accion", accion);


				// The old type saved here is what getTextura uses for the removal half of the
				// animation.
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				util.setInttag(pistola00, "limite", limite);
				util.setInttag(pistola00, "ciclos", limite);
				funciono = true;
				// The inventory is written back only on this success path.
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}

		}

		return funciono;
	}

	// saca el cargador del arma a un espacio vacio del inventario; devuelve si funciono
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {

		// Moves the gun's magazine into the last empty slot found and leaves the gun with
		// tipocargador, municion and municionmaxima at 0. Returns false, changing nothing, when no
		// empty slot exists.
		boolean funciono = false;
		int tca = util.getInttag(pistola00, "tipocargador");// tipo de cargador antes del cambio

		EntityLivingBase shootingEntity;
		if (playerIn instanceof EntityLivingBase) {
			shootingEntity = (EntityLivingBase) playerIn;

			// The stack at index 3 is kept as chestItem; if armasDisparables.tieneBolsillos
			// reports a positive size for it, the first six slots are skipped.
			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			// For an EntityPlayer the last four entries of the array are left out of the search.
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
			int espacioVacioU = -1;
			int espacioVacioP = -1;

			boolean breakTheLoop = false;
			for (int i = startFrom; i < ghostInventorySize; i++) {

				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;

				if (ghostItemStack == null) {
					if (espacioVacioP < 0) {
						espacioVacioP = i;
					}
					// espacioVacioU ends as the highest empty index, and that slot receives the
					// magazine; espacioVacioP keeps the lowest.
					espacioVacioU = i;
				}

				if (breakTheLoop) {
					i = ghostInventorySize;
				}
			}

			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;

			if (espacioVacioU > -1) {

				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");

				cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);

				// el arma queda sin cargador
				util.setInttag(pistola00, "tipocargador", 0);
				// tipomunicion is not reset, so the gun keeps the ammo type of the magazine it
				// just gave away.
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);

				// The magazine rebuilt from the gun's tags fills the chosen empty slot.
				ghostInventory[espacioVacioU] = cargadorenelArma;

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

	// carga (accion 7) o descarga (accion 6) la granada del lanzagranadas; devuelve si funciono
	public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {

		// Handles the launcher's single grenade. Action 6 returns a loaded grenade to the
		// inventory, merging it into existing stacks of its type or using an empty slot. Action 7
		// loads a grenade, preferring the current ltipomunicion and otherwise the first type in
		// stock. Returns true and writes the inventory only when something moved.
		boolean funciono = false;
		int ltca = util.getInttag(pistola00, "ltipocargador");

		EntityLivingBase shootingEntity;
		if (playerIn instanceof EntityLivingBase) {
			shootingEntity = (EntityLivingBase) playerIn;

			ItemStack chestItem = shootingEntity.func_71124_b(3);
			int inventarioSize = 0;
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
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
			int espacioVacioU = -1;
			int espacioVacioP = -1;
			int municionLista = -1;

			// The code keeps six type lists, but getGranadasAdmitidas returns three items, so only
			// T1 to T3 can be filled.
			Item municionesAdmitidas[] = getGranadasAdmitidas();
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

				if (ghostItemStack == null) {// espacio Vacio
					if (espacioVacioP < 0) {
						espacioVacioP = i;
					}
					espacioVacioU = i;
				} else {
					ghostItem = ghostItemStack.func_77973_b();

					// Each grenade slot is filed by its index in the admitted list, so list Tn
					// holds slots of ltipomunicion n.
					for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
						Item Mr = municionesAdmitidas[pc];
						if ((Mr!=null) && (ghostItem == Mr)) {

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
							}

							//primera municion encontrada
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

			// armo el contador de cada subtabla de municiones:
			int stackSize1 = 0;
			// The totals are taken before anything moves, so the lmuniciondisponible stored later
			// is the inventory count of that type before this action.
			int stackSize2 = 0;
			int stackSize3 = 0;
			int stackSize4 = 0;
			int stackSize5 = 0;
			int stackSize6 = 0;
			for (int m = 0; m < (municionListaT1.size()); m++) {
				stackSize1 += (ghostInventory[municionListaT1.get(m)].field_77994_a);
			}
			for (int m = 0; m < (municionListaT2.size()); m++) {
				stackSize2 += (ghostInventory[municionListaT2.get(m)].field_77994_a);
			}
			for (int m = 0; m < (municionListaT3.size()); m++) {
				stackSize3 += (ghostInventory[municionListaT3.get(m)].field_77994_a);
			}
			for (int m = 0; m < (municionListaT4.size()); m++) {
				stackSize4 += (ghostInventory[municionListaT4.get(m)].field_77994_a);
			}
			for (int m = 0; m < (municionListaT5.size()); m++) {
				stackSize5 += (ghostInventory[municionListaT5.get(m)].field_77994_a);
			}
			for (int m = 0; m < (municionListaT6.size()); m++) {
				stackSize6 += (ghostInventory[municionListaT6.get(m)].field_77994_a);
			}

			// The launcher values come from the l-prefixed tags; the rifle's own municion tags are
			// not touched here.
			int municion = util.getInttag(pistola00, "lmunicion");
			int municionmaxima =  util.getInttag(pistola00, "lmunicionmaxima");
			int tipomunicion = util.getInttag(pistola00, "ltipomunicion");
			
			int municionX = municion;
			int stackSizeX = 0;
			ItemStack municionStackX = null;

			boolean hayUnCambio = false;
			
			// Unloading needs at least one grenade in the launcher; the same merge code is
			// repeated for each grenade type.
			if ((accion==6) & (municion>0)) {
				
				// devuelve la municion cargada al inventario, en porciones de hasta 64
					switch (tipomunicion) {
					case 1:
							if (stackSize1 > 0) {
								
								//aprovecha los stacks ya existentes
								for (int m = 0; m < (municionListaT1.size()); m++) {
	
									municionStackX = ghostInventory[municionListaT1.get(m)];
									if (municionStackX != null) {
										stackSizeX = municionStackX.field_77994_a;
	
										// Existing stacks are topped up to 64; for example, a
										// stack of 63 plus 1 grenade becomes 64 and nothing is
										// left over.
										if ((municionX > 0) & (stackSizeX < 64)) {
	
											stackSizeX += municionX;
	
											if (stackSizeX > 64) {
												municionX = stackSizeX - 64;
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
	
							// A leftover from 1 to 64 goes into the last empty slot as a new stack
							// of the grenade's item.
							if ((municionX > 0) & (municionX < 65)) {
	
								if (espacioVacioU > -1) {

									ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
									municionX = 0;
									hayUnCambio = true;
								}
							}
	
							// If grenades are still left over, hayUnCambio becomes false, so
							// nothing is written and the launcher keeps its grenade.
							if (municionX > 0) {
								hayUnCambio = false;
							}
	
						
						break;
						
					case 2:
							if (stackSize2 > 0) {
								
								//aprovecha los stacks ya existentes
								for (int m = 0; m < (municionListaT2.size()); m++) {
	
									municionStackX = ghostInventory[municionListaT2.get(m)];
									if (municionStackX != null) {
										stackSizeX = municionStackX.field_77994_a;
	
										if ((municionX > 0) & (stackSizeX < 64)) {
	
											stackSizeX += municionX;
	
											if (stackSizeX > 64) {
												municionX = stackSizeX - 64;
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
	
							if ((municionX > 0) & (municionX < 65)) {
	
								if (espacioVacioU > -1) {

									ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
									municionX = 0;
									hayUnCambio = true;
								}
							}
	
							if (municionX > 0) {
								hayUnCambio = false;
							}
	
						
						break;
						
						
					case 3:
							if (stackSize3 > 0) {
								
								//aprovecha los stacks ya existentes
								for (int m = 0; m < (municionListaT3.size()); m++) {
	
									municionStackX = ghostInventory[municionListaT3.get(m)];
									if (municionStackX != null) {
										stackSizeX = municionStackX.field_77994_a;
	
										if ((municionX > 0) & (stackSizeX < 64)) {
	
											stackSizeX += municionX;
	
											if (stackSizeX > 64) {
												municionX = stackSizeX - 64;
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
	
							if ((municionX > 0) & (municionX < 65)) {
	
								if (espacioVacioU > -1) {

									ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
									municionX = 0;
									hayUnCambio = true;
								}
							}
	
							if (municionX > 0) {
								hayUnCambio = false;
							}
	
						
						break;
										
					case 4:
							if (stackSize4 > 0) {
								
								//aprovecha los stacks ya existentes
								for (int m = 0; m < (municionListaT4.size()); m++) {
	
									municionStackX = ghostInventory[municionListaT4.get(m)];
									if (municionStackX != null) {
										stackSizeX = municionStackX.field_77994_a;
	
										if ((municionX > 0) & (stackSizeX < 64)) {
	
											stackSizeX += municionX;
	
											if (stackSizeX > 64) {
												municionX = stackSizeX - 64;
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
	
							if ((municionX > 0) & (municionX < 65)) {
	
								if (espacioVacioU > -1) {

									ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
									municionX = 0;
									hayUnCambio = true;
								}
							}
	
							if (municionX > 0) {
								hayUnCambio = false;
							}
	
						
						break;
											
					case 5:
							if (stackSize5 > 0) {
								
								//aprovecha los stacks ya existentes
								for (int m = 0; m < (municionListaT5.size()); m++) {
	
									municionStackX = ghostInventory[municionListaT5.get(m)];
									if (municionStackX != null) {
										stackSizeX = municionStackX.field_77994_a;
	
										if ((municionX > 0) & (stackSizeX < 64)) {
	
											stackSizeX += municionX;
	
											if (stackSizeX > 64) {
												municionX = stackSizeX - 64;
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
	
							if ((municionX > 0) & (municionX < 65)) {
	
								if (espacioVacioU > -1) {

									ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
									municionX = 0;
									hayUnCambio = true;
								}
							}
	
							if (municionX > 0) {
								hayUnCambio = false;
							}
	
						
						break;
	
					case 6:
							if (stackSize6 > 0) {
								
								//aprovecha los stacks ya existentes
								for (int m = 0; m < (municionListaT6.size()); m++) {
	
									municionStackX = ghostInventory[municionListaT6.get(m)];
									if (municionStackX != null) {
										stackSizeX = municionStackX.field_77994_a;
	
										if ((municionX > 0) & (stackSizeX < 64)) {
	
											stackSizeX += municionX;
	
											if (stackSizeX > 64) {
												municionX = stackSizeX - 64;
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
	
							if ((municionX > 0) & (municionX < 65)) {
	
								if (espacioVacioU > -1) {

									ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion-1], municionX, 0);
									municionX = 0;
									hayUnCambio = true;
								}
							}
	
							if (municionX > 0) {
								hayUnCambio = false;
							}
	
						
						break;
	
					}

				// On success the launcher is marked empty and accion 6 is stored with the 20-tick
				// timing that getModel's unload sequence uses.
				if (hayUnCambio) {
					
					int m=0;
					switch(tipomunicion) {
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
					}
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
			// Loading needs an empty launcher; a launcher that already holds a grenade is left
			// unchanged.
			if ((accion==7) & (municion<1)) {
				
				//municion disponible del tipo actual
				int municionDisponible = 0;
				switch(tipomunicion) {
				case 1:
					municionDisponible = stackSize1;
					break;
				case 2:
					municionDisponible = stackSize2;
					break;	
				case 3:
					municionDisponible = stackSize3;
					break;	
				case 4:
					municionDisponible = stackSize4;
					break;	
				case 5:
					municionDisponible = stackSize5;
					break;
				case 6:
					municionDisponible = stackSize6;
					break;
				}
				// The fallback tries types 1 to 6 in order and takes the first with stock; the
				// chosen type is stored even if it later fails to load.
				if (municionDisponible<1) {
					//no hay del tipo actual: se usa el primer tipo disponible
					if (stackSize1>0) {
						municionDisponible = stackSize1;
						tipomunicion = 1;
					}else if (stackSize2>0) {
						municionDisponible = stackSize2;
						tipomunicion = 2;
					}else if (stackSize3>0) {
						municionDisponible = stackSize3;
						tipomunicion = 3;
					}else if (stackSize4>0) {
						municionDisponible = stackSize4;
						tipomunicion = 4;
					}else if (stackSize5>0) {
						municionDisponible = stackSize5;
						tipomunicion = 5;
					}else if (stackSize6>0) {
						municionDisponible = stackSize6;
						tipomunicion = 6;
					}
					
					// If no type has stock, ltipomunicion is written back unchanged and
					// municionDisponible stays 0.
					util.setInttag(pistola00, "ltipomunicion", tipomunicion);
				}
				if (municionDisponible>0) {
					switch(tipomunicion) {
					case 1:
						for (int m = 0; m < (municionListaT1.size()); m++) {
	
							municionStackX = ghostInventory[municionListaT1.get(m)];
							if (municionStackX != null) {
								
								stackSizeX = municionStackX.field_77994_a;
								// Starting from 0 with lmunicionmaxima 1, a stack of 5 sets
								// municion to 1 and leaves 5 - 1 = 4 in the slot; a stack of 1 is
								// used up and its slot set to null.
								if(municion<municionmaxima) {
									municion = municion + stackSizeX;
									if(municion> municionmaxima) {
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									}else {
										stackSizeX=0;
									}
									if(stackSizeX<1) {
										ghostInventory[municionListaT1.get(m)] = null;
									}else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT1.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
	
							}

						}
						break;
					case 2:
						for (int m = 0; m < (municionListaT2.size()); m++) {
	
							municionStackX = ghostInventory[municionListaT2.get(m)];
							if (municionStackX != null) {
								
								stackSizeX = municionStackX.field_77994_a;
								if(municion<municionmaxima) {
									municion = municion + stackSizeX;
									if(municion> municionmaxima) {
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									}else {
										stackSizeX=0;
									}
									if(stackSizeX<1) {
										ghostInventory[municionListaT2.get(m)] = null;
									}else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT2.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
	
							}

						}
						break;	
					case 3:
						for (int m = 0; m < (municionListaT3.size()); m++) {
	
							municionStackX = ghostInventory[municionListaT3.get(m)];
							if (municionStackX != null) {
								
								stackSizeX = municionStackX.field_77994_a;
								if(municion<municionmaxima) {
									municion = municion + stackSizeX;
									if(municion> municionmaxima) {
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									}else {
										stackSizeX=0;
									}
									if(stackSizeX<1) {
										ghostInventory[municionListaT3.get(m)] = null;
									}else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT3.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
	
							}

						}
						break;
					case 4:
						for (int m = 0; m < (municionListaT4.size()); m++) {
	
							municionStackX = ghostInventory[municionListaT4.get(m)];
							if (municionStackX != null) {
								
								stackSizeX = municionStackX.field_77994_a;
								if(municion<municionmaxima) {
									municion = municion + stackSizeX;
									if(municion> municionmaxima) {
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									}else {
										stackSizeX=0;
									}
									if(stackSizeX<1) {
										ghostInventory[municionListaT4.get(m)] = null;
									}else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT4.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
	
							}

						}
						break;	
					case 5:
						for (int m = 0; m < (municionListaT5.size()); m++) {
	
							municionStackX = ghostInventory[municionListaT5.get(m)];
							if (municionStackX != null) {
								
								stackSizeX = municionStackX.field_77994_a;
								if(municion<municionmaxima) {
									municion = municion + stackSizeX;
									if(municion> municionmaxima) {
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									}else {
										stackSizeX=0;
									}
									if(stackSizeX<1) {
										ghostInventory[municionListaT5.get(m)] = null;
									}else {
										municionStackX.field_77994_a = stackSizeX;
										ghostInventory[municionListaT5.get(m)] = municionStackX;
									}
									hayUnCambio = true;
								}
	
							}

						}
						break;
					case 6:
						for (int m = 0; m < (municionListaT6.size()); m++) {
	
							municionStackX = ghostInventory[municionListaT6.get(m)];
							if (municionStackX != null) {
								
								stackSizeX = municionStackX.field_77994_a;
								if(municion<municionmaxima) {
									municion = municion + stackSizeX;
									if(municion> municionmaxima) {
										municion = municionmaxima;
										stackSizeX = stackSizeX-municionmaxima;
									}else {
										stackSizeX=0;
									}
									if(stackSizeX<1) {
										ghostInventory[municionListaT6.get(m)] = null;
									}else {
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
				// hayUnCambio can only be true here if a grenade was actually moved.
				if (hayUnCambio) {
					
					int m=0;
					switch(tipomunicion) {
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
					}
					util.setInttag(pistola00, "lmuniciondisponible", m);
					util.setInttag(pistola00, "ltipocargador", 0);
					util.setInttag(pistola00, "lmunicion", municion);
					util.setInttag(pistola00, "accion", 7);
					util.setInttag(pistola00, "ciclos", limite);
					util.setInttag(pistola00, "limite", limite);
					funciono = true;
					util.escribirInventarioToNBT(shootingEntity, ghostInventory);
					
				} else {
					// When nothing could be loaded, the available count is cleared and the tags
					// stay as they were, so the caller records action 10 or nothing.
					util.setInttag(pistola00, "lmuniciondisponible", 0);
				}
				
			}
		}

		return funciono;
	}

	/**
	 * Picks the model shown for the gun on the client. It first finds a model number for a shot or
	 * for the current action, then looks it up in a table of model names. As side effects it sends
	 * "accion=9" when the left button is pressed on an idle gun, and "stapp" when an action's
	 * animation reaches its last frame. Model numbers are 20 * tipocargador plus a frame offset.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(final ItemStack pistola, EntityPlayer playerIn, int useRemaining) {

		// This location is the fallback for any model number the table below does not list.
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

		// accion: 0 reposo / 2 sacar cargador / 3 poner cargador / 4 reemplazar cargador / 5 disparo lanzagranadas
		// / 6 descargar granada / 7 cargar granada / 9 gatillo lanzagranadas / 10 sin reemplazo
		int tick = 1000 - useRemaining;

		// With no use under way, useRemaining gives 1000 or more, which is folded to 0 so the idle
		// gun shows its resting frame.
		if (tick > 999) {
			tick = 0;
		}

		int texturajson = 0;
		boolean enable = true;
		int accion = 0;

		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		int ltipomunicion = util.getInttag(pistola, "ltipomunicion");
		int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		accion = util.getInttag(pistola, "accion");

		// CASO DISPARO
		texturajson = (tipocargador * 20);
		// The firing flash only shows while the gun is idle and loaded, and follows the same tick
		// pattern at which onUsingTick fires.
		if ((accion < 1) & (municion > 0)) {
			switch (tipodisparo) {
			// Single shot: ticks 1 and 2 show frame 1, one tick after onUsingTick fires at tick 0.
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

				// Burst: flashes at ticks 1, 3 and 5, cut short by the ammo; with 2 rounds the
				// limit is tick < 4, so only ticks 1 and 3 flash.
				if (tick < (municion * 2)) {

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
				} else {
					texturajson = 0;
				}
				break;
			case 2:

				// Automatic: every even tick from 2 up to municion * 2 flashes; with 3 rounds that
				// is ticks 2, 4 and 6.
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

			// The flash offset is shifted into the band of the current magazine type, such as 21
			// for "_CC_disparo".
			texturajson = texturajson + (tipocargador * 20);

		}

		// A left click with no screen open (field_71462_r is null) on an idle gun asks the server
		// for a launcher shot; setting the local to 9 keeps the action block below from also
		// running.
		if ((accion < 1) && (Mouse.isButtonDown(0)) && (Minecraft.func_71410_x().field_71462_r == null)) {
			// pide al servidor disparar el lanzagranadas
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
			accion = 9;
		}
		
		// CASO CARGAR GRANADA
		if (accion == 7) {

			// Launcher animations count with NotificationMercenaria's counter instead of the use
			// tick; the call takes no stack argument.
			tick = NotificationMercenaria.getconteo100();

			// se reinicia acabada la animacion.
			if (tick > 21) {
				// Past tick 21 the counter is reset so the sequence restarts if the tags have not
				// yet changed.
				NotificationMercenaria.setconteo100Zero();
				tick = 0;
			}

			switch (tick) {

			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:

				// Loading runs frame 13, then 17, then 13 plus the grenade type (14 to 16), then
				// 13 again; for example, a type 2 grenade with a type 1 magazine shows 13 + 20 + 2
				// = 35, "_CC_LA02".
				texturajson = 13 + (tipocargador * 20);
				break;
			
			case 6:
			case 7:
			case 8:

				texturajson = 17 + (tipocargador * 20);

				break;
			
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				texturajson = 13 + (tipocargador * 20)+ ltipomunicion;
				break;
				
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:

				texturajson = 13 + (tipocargador * 20);

				break;

			// Tick 21 sets no model number, so the value from above, the resting model, stays in
			// use while "stapp" is sent.
			case 21:
				// activa el reseteo del arma al final.
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
				break;

			default:
				texturajson = (tipocargador * 20);
				break;

			}

		
		}

		// CASO DESCARGAR GRANADA
		if (accion == 6) {

			// Unloading plays the loading frames in reverse: the grenade frame first, then 17,
			// then the bare 13 frame.
			tick = NotificationMercenaria.getconteo100();

			// se reinicia acabada la animacion.
			if (tick > 21) {
				NotificationMercenaria.setconteo100Zero();
				tick = 0;
			}

			switch (tick) {

			case 0:
			case 1:
			case 2:
			case 3:

				texturajson = 13 + (tipocargador * 20);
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
				texturajson = 13+(tipocargador * 20)+ltipomunicion;
				break;

			case 13:
			case 14:
			case 15:
			case 16:

				texturajson = 17 + (tipocargador * 20);

				break;

			case 17:
			case 18:
			case 19:

				texturajson = 13 + (tipocargador * 20);

				break;

			// The unload sequence ends one tick earlier than loading, at 20.
			case 20:
				// activa el reseteo del arma al final.
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
				break;

			default:
				texturajson = (tipocargador * 20);
				break;

			}

		
		}
		
		// CASO DISPARO LANZAGRANADAS
		if (accion == 5) {

			// The shot animation uses 10 + 1 ticks to match the limite of 10 that func_77663_a
			// stores for action 5.
			tick = NotificationMercenaria.getconteo100();

			// se reinicia acabada la animacion.
			if (tick > 11) {
				NotificationMercenaria.setconteo100Zero();
				tick = 0;
			}

			// Ticks 5 to 9 show the resting model; ticks 0 to 4 and 11 fall to the default frame 2
			// of the band.
			switch (tick) {

			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				texturajson = (tipocargador * 20);
				break;

			// On tick 10 the resting model from the firing section stays in use while "stapp" is
			// sent.
			case 10:
				// activa el reseteo del arma al final.
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
				break;
			default:
				texturajson = 2+(tipocargador * 20);
				break;

			}

		
		}
		
		// CASO ACCIONES
		if ((accion > 1) & (accion != 5) & (accion != 6) & (accion != 7) & (accion != 9)) {

			// Magazine actions and action 10 use the limite and ciclos tags stored by the server,
			// both 20 when written by this class.
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");

			int conteo100 = NotificationMercenaria.getconteo100();

			// A negative counter, or one past limite + 1, restarts the count at 0.
			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			if (conteo100 > (limite + 1)) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}

			int conteo101;

			// conteo101 runs from 0 to ciclos-1, except that exactly ciclos is kept as ciclos; for
			// example, with ciclos 20, counts 19 and 20 give 19 and 20, not 19 and 0.
			conteo101 = conteo100 % ciclos;
			if (conteo100 == ciclos) { // el final del ciclo no vuelve a 0
				conteo101 = ciclos;
			}

			texturajson = 0;

			texturajson = getTextura(accion, conteo101, pistola);

			// The end of the animation is signalled when the counter equals limite, and the server
			// then resets the gun to idle.
			if (conteo100 == limite) {
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}

		}

		// Each band of 20 numbers is one magazine state (_SC none, _CC, _CL, _CG) and the offset
		// within it is the frame; numbers with no case keep the fallback location.
		switch (texturajson) {// se encarga de renderizar la textura,
		case 0:
			modelresourcelocation = new ModelResourceLocation((base + "_SC"), "inventory");
			break;
		case 1:
			modelresourcelocation = new ModelResourceLocation((base + "_SC_disparo"), "inventory");
			break;
		case 2:
			modelresourcelocation = new ModelResourceLocation((base + "_SC_disparo01"), "inventory");
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			// In the no-magazine band, offsets 3 to 7 all share the "_SC_A00" model.
			modelresourcelocation = new ModelResourceLocation((base + "_SC_A00"), "inventory");
			break;
		case 8:
		case 9:
		case 10:
			modelresourcelocation = new ModelResourceLocation((base + "_SC"), "inventory");
			break;	
			
		// L
		case 11:
				modelresourcelocation = new ModelResourceLocation((base + "_SC_Ldisparo"), "inventory");
			break;
		case 12:
			modelresourcelocation = new ModelResourceLocation((base + "_SC_Ldisparo01"), "inventory");
		break;
		case 13:
			modelresourcelocation = new ModelResourceLocation((base + "_SC_LA00"), "inventory");
			break;
		case 14:
			modelresourcelocation = new ModelResourceLocation((base + "_SC_LA01"), "inventory");
			break;
		case 15:
			modelresourcelocation = new ModelResourceLocation((base + "_SC_LA02"), "inventory");
			break;
		case 16:
			modelresourcelocation = new ModelResourceLocation((base + "_SC_LA03"), "inventory");
			break;
		case 17:
			modelresourcelocation = new ModelResourceLocation((base + "_SC_LA04"), "inventory");
			break;
		case 18:
		case 19:
			modelresourcelocation = new ModelResourceLocation((base + "_SC"), "inventory");
			break;		
			
		// From here each band gives the magazine frames A00 to A04 their own models at offsets 3
		// to 7, and the launcher frames LA00 to LA04 at offsets 13 to 17.
		case 20:
			modelresourcelocation = new ModelResourceLocation((base + "_CC"), "inventory");
			break;
		case 21:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_disparo"), "inventory");
			break;
		case 22:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_disparo01"), "inventory");
			break;
		case 23:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_A00"), "inventory");
			break;
		case 24:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_A01"), "inventory");
			break;
		case 25:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_A02"), "inventory");
			break;
		case 26:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_A03"), "inventory");
			break;
		case 27:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_A04"), "inventory");
			break;
		case 31:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_Ldisparo"), "inventory");
			break;
		case 32:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_Ldisparo01"), "inventory");
			break;
		case 33:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_LA00"), "inventory");
			break;
		case 34:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_LA01"), "inventory");
			break;
		case 35:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_LA02"), "inventory");
			break;
		case 36:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_LA03"), "inventory");
			break;
		case 37:
			modelresourcelocation = new ModelResourceLocation((base + "_CC_LA04"), "inventory");
			break;		
		
		//CL
		
			case 40:
				modelresourcelocation = new ModelResourceLocation((base + "_CL"), "inventory");
				break;
			case 41:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_disparo"), "inventory");
				break;
			case 42:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_disparo01"), "inventory");
				break;
			case 43:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_A00"), "inventory");
				break;
			case 44:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_A01"), "inventory");
				break;
			case 45:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_A02"), "inventory");
				break;
			case 46:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_A03"), "inventory");
				break;
			case 47:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_A04"), "inventory");
				break;
			case 51:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_Ldisparo"), "inventory");
				break;
			case 52:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_Ldisparo01"), "inventory");
				break;
			case 53:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_LA00"), "inventory");
				break;
			case 54:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_LA01"), "inventory");
				break;
			case 55:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_LA02"), "inventory");
				break;
			case 56:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_LA03"), "inventory");
				break;
			case 57:
				modelresourcelocation = new ModelResourceLocation((base + "_CL_LA04"), "inventory");
				break;		
			
		//CG
		
			case 60:
				modelresourcelocation = new ModelResourceLocation((base + "_CG"), "inventory");
				break;
			case 61:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_disparo"), "inventory");
				break;
			case 62:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_disparo01"), "inventory");
				break;
			case 63:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_A00"), "inventory");
				break;
			case 64:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_A01"), "inventory");
				break;
			case 65:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_A02"), "inventory");
				break;
			case 66:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_A03"), "inventory");
				break;
			case 67:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_A04"), "inventory");
				break;
			case 71:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_Ldisparo"), "inventory");
				break;
			case 72:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_Ldisparo01"), "inventory");
				break;
			case 73:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_LA00"), "inventory");
				break;
			case 74:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_LA01"), "inventory");
				break;
			case 75:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_LA02"), "inventory");
				break;
			case 76:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_LA03"), "inventory");
				break;
			case 77:
				modelresourcelocation = new ModelResourceLocation((base + "_CG_LA04"), "inventory");
				break;																		
			
		}

		return modelresourcelocation;
	}

	/**
	 * Fires one rifle round on the server side, where field_72995_K is false. A new
	 * bala76239mm_entity gets its spread from tipodisparo and its damage and hit count from
	 * tipomunicion, then may become critical or gain bonuses from the gun's enchantments. It is
	 * spawned after the firing sound plays.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {

		if (!worldIn.field_72995_K) {
			int spell = 0;
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			// The random part is 0 to 19, so R > 19, a critical hit, needs spell1 of at least 1;
			// for example, spell1 = 1 makes it a 1 in 20 chance.
			int R = ((int) (Math.random() * 20)) + spell1;
			int tipomunicion = 0;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0;
			float damageI = 0;
			float precision = 10;

			bala76239mm_entity bala76239 = null;

			tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");

			int[] ignorar = util.getIntArraytag(pistola, "ignorar");
			
			
			// Wider modes get a larger precision value: 1 for single shot, 3 for burst, 6 for
			// automatic.
			switch (tipodisparo)
			{
				case 0:
				{
					precision = (float) 1.00;
					break;
				}
				case 1:
				{
					precision = (float) 3.0;

					break;
				}
				case 2:
				{
					precision = (float) 6.0;
					break;
				}
			}
			// The bullet is made with 10.0F and the precision before the ammo switch, and
			// setPrecision sets the same value again below.
			bala76239 = new bala76239mm_entity(worldIn, playerIn, 10.0F, precision);
			// An unknown or zero ammo type gives a bullet with no damage and a hit count of 0.
			switch (tipomunicion) {
			case 1:
				damageM = (float) 6.5;
				damageI = (float) 0.5;
				cantDeEntidadesAfectadas = 2;
				
				break;
			case 2:
				damageM = (float) 7.0;
				damageI = (float) 0.5;
				cantDeEntidadesAfectadas = 2;
				break;
				
			case 3:
				damageM = (float) 8.0;
				damageI = (float) 0.5;

				cantDeEntidadesAfectadas = 2;
				break;

			default:
				damageM = (float) 0.0;
				damageI = (float) 0.0;
				cantDeEntidadesAfectadas = 0;
				break;

		}
			
			bala76239.setPrecision(precision);
			bala76239.setDamage(damageM);
			bala76239.setDamageI(damageI);
			bala76239.setCantDamage(cantDeEntidadesAfectadas);
			bala76239.setIgnorar(ignorar);

			// The crit doubles damage before the power bonus, so the bonus is not doubled; 6.5
			// doubled is 13, and power 3 then adds 3 * 0.5 + 0.5 = 2 for 15.
			if (R > 19) {
				bala76239.setIsCritical(true);
				bala76239.setDamage((float) (bala76239.getDamage() * 2.0));
			}

			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);// power
			if (spell > 0) {
				bala76239.setDamage(bala76239.getDamage() + (spell * 0.5f) + 0.5f);
			}

			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);// punch
			if (spell > 0) {
				bala76239.setKnockbackStrength(spell);
			}
			// When both are present, knockback overrides punch, since both set the same strength.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);// knockback
			if (spell > 0) {
				bala76239.setKnockbackStrength(spell);
			}

			// Fire from the fire aspect or flame enchantment only applies with ammo type 2.
			if ((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)) {// fire aspect
				bala76239.setIsOnFire(true);
			}

			if ((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)) {// flame
				bala76239.setIsOnFire(true);
			}

			worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.5F, 1.5F);

			worldIn.func_72838_d(bala76239);// lanza la bala

		}
	}

	/**
	 * Fires one launcher grenade, on the server side and only for a living entity. Damage, extra
	 * damage and hit count come from ltipomunicion, and the grenade also gets the launcher stack
	 * through setArma. The caller in func_77663_a has already checked that a grenade is loaded and
	 * takes one away from lmunicion afterwards.
	 */
	public static void ldisparo(ItemStack lanzagranadas, Entity entidad , World worldIn) {

		// & evaluates both sides, but the cast below only happens when both are true.
		if (!worldIn.field_72995_K & entidad instanceof EntityLivingBase) {
			EntityLivingBase playerIn = (EntityLivingBase)entidad;
			granadaMercenariaExplosiva_entity granada40mm = new granadaMercenariaExplosiva_entity(worldIn,playerIn,2.0f);
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			int R = ((int) (Math.random() * 20)) + spell1;
			int tipomunicion = 0;
			Item bala = TaldaTroItems.granadaMercenaria_Standar;
			int cantDeEntidadesAfectadas = 1;
			float damageM = 0f;
			float damageI = 0f;
			float damageE = 0f;
			float precision = 0f;
			boolean onFire = false;

			int spell = 0;

			tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");
			int[] ignorar = util.getIntArraytag(lanzagranadas, "ignorar");

			// Types 1 and 2 deal 14 with no extra damage, and type 2 sets fire; type 3 deals 20
			// plus 20 extra damage; any other value keeps 14 but hits 0 entities.
			switch (tipomunicion) {
			case 1:
				damageM = (float) 14;
				damageE = (float) 0.00;
				cantDeEntidadesAfectadas = 3;
				break;

			case 2:
				damageM = (float) 14;
				damageE = (float) 0.00;
				cantDeEntidadesAfectadas = 3;
				onFire = true;
				break;
				
			case 3:
				damageM = (float) 20;
				damageE = (float) 20.00;
				cantDeEntidadesAfectadas = 3;
				
				break;
				
			default:
				damageM = (float) 14;
				damageE = (float) 0.00;
				cantDeEntidadesAfectadas = 0;
			}
			
			granada40mm.setTipo(tipomunicion);
			
			granada40mm.setPrecision(precision);
			granada40mm.setDamage(damageM);
			granada40mm.setDamageE(damageE);
			granada40mm.setDamageI(damageI);
			granada40mm.setCantDamage(cantDeEntidadesAfectadas);
			granada40mm.setArma(lanzagranadas);
			granada40mm.setIsOnFire(onFire);



			// A grenade crit multiplies damage by 1.5, not 2 as for bullets, and it comes before
			// the power bonus.
			if ((R > 19)) {

				granada40mm.setIsCritical(true);
				granada40mm.setDamage((float) (granada40mm.getDamage() * 1.5));

			}

			// Power adds 2 per level; for example, a type 1 crit at level 2 is 14 * 1.5 + 4 = 25.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, lanzagranadas);// power
			if (spell > 0) {
				granada40mm.setDamage((float) (granada40mm.getDamage() + (spell * 2.0f)));
			}

			// Punch gives level + 1, one more than the rifle bullet gets.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, lanzagranadas);// punch
			if (spell > 0) {
				granada40mm.setKnockbackStrength(spell + 1);
			}
					 			
			// Flame sets fire for any grenade type, unlike the rifle, where it depends on ammo
			// type 2.
			spell=EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x,
					 lanzagranadas);// flame
			if (spell > 0) {
				granada40mm.setIsOnFire(true);
			}
			

			worldIn.func_72956_a(playerIn, getSoundLDisparo00(), 1.4F, 1.4F);
			

			
			worldIn.func_72838_d(granada40mm);// lanza la granada
		}
	}

	// dispara segun el tick de uso (entre 0 y 1000)
	@Override
	public void onUsingTick(ItemStack pistola, final EntityPlayer playerIn, int count) {

		// Runs for each use tick and fires at fixed ticks after the trigger is pulled; tick is the
		// number of ticks since use started out of the 1000 from func_77626_a. The ammo tag is not
		// lowered here; func_77615_a does that on release.
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000 - count;// normal
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");

		// Any action above 2 blocks firing, so the gun cannot shoot during reloads or launcher
		// actions.
		if (accion > 2) {
			enable = false;
		}
		if (municion > 0 & enable) {
			// Single shot fires on tick 0; burst on ticks 1, 3 and 5 while tick < municion * 2;
			// automatic on every even tick up to municion * 2.
			switch (tipodisparo) {
			case 0:
				if (tick == 0) {
					disparo(pistola, playerIn, worldIn);
				}
				break;
			case 1:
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
					default:
						break;
					}

				}
				break;
			case 2:

				// With 3 rounds, automatic fires on ticks 2, 4 and 6, and tick 8 fails the tick <
				// 7 test.
				if ((tick != 0) & (tick % 2 == 0) & (tick < ((municion * 2) + 1))) {

					if (tick % 2 == 0) {

						disparo(pistola, playerIn, worldIn);
					}
				}
				break;
			}
		} else {
			// With no ammo or firing blocked, func_71034_by is called on the player.
			playerIn.func_71034_by();
		}

	}

	// al soltar el gatillo descuenta la municion disparada
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {

		// Measured like onUsingTick, so the release tick tells how many shots the mode fired.
		int tick = 1000 - timeLeft;// normal
		int ciclo = 8;

		if (!worldIn.field_72995_K) {
			
			
			int municion = util.getInttag(pistola, "municion");
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			
			// A disabled gun, such as one still being released by func_77654_b, skips the
			// accounting.
			if (!enable) {
				return;
			}
			if (esUnDummy() && playerIn instanceof EntityPlayer) {
				NBTTagCompound p00Compound = pistola.func_77978_p();

				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");

				ItemStack pistola01 = new ItemStack((armasDisparables.demeLaPistola(tipoDePistola)), 1, metadata);

				pistola01.func_77982_d(p00Compound);

				int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
				((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
				return;

			} else {
				
				// Here accion above 1 blocks the deduction, a stricter test than the one in
				// onUsingTick.
				int accion = util.getInttag(pistola, "accion");
				if (accion > 1) {
					enable = false;
				}
				
				if (enable&(municion>0)) {
					// Single shot takes away 1; burst takes away tick / 2 below tick 6 and 3 from
					// then on; automatic takes away (tick - 1) / 2.
					switch (tipodisparo) {
					case 0:
						municion--;
						break;
					case 1:
						// For example, a burst released at tick 4 fired at ticks 1 and 3, and 4 /
						// 2 = 2.
						if (tick < 6) {
							municion = municion - (tick / 2);
						} else {
							municion = municion - 3;
						}
						break;
					case 2:
						// For example, automatic released at tick 7 fired at ticks 2, 4 and 6, and
						// (7 - 1) / 2 = 3; the clamp below stops the count from going under 0.
						municion = municion - ((tick - 1) / 2);
						break;
					}
					if (municion<0) {
						municion = 0;
					}
					util.setInttag(pistola, "municion", municion);
					
					util.setBooleantag(pistola, "enable", false);
				}

			}
			// With the enchantment field_77342_w on the gun, a magazine at 1 or fewer rounds is
			// refilled to its maximum at no cost.
			if ((municion <= 1) & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)) {
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}

			// autoRefill, which lets ponerUnCargador refill empty magazines from loose rounds, is
			// switched on by looting or by Mercenary.getAutoreload().
			if ((municion <= 1)) {
				boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
				if (!autoRefill) {
					if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0) {// looting
						util.setBooleantag(pistola, "autoRefill", true);
					}

					if (Mercenary.getAutoreload()) {
						util.setBooleantag(pistola, "autoRefill", true);
					}

				}
				// se desactiva si ya no hay autoreload ni encantamiento
				if (autoRefill && !Mercenary.getAutoreload()
						&& EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0) {
					// This uses the autoRefill value read before the changes above, so a flag
					// switched on in this call is not switched off again in the same call.
					util.setBooleantag(pistola, "autoRefill", false);
				}

			}

			// An empty magazine asks func_77663_a for an automatic swap (accion 4) on its next
			// run.
			if (municion<1) {
			// si la municion es 0
				util.setBooleantag(pistola, "reemplazar", true);
			}
			
			// enable is set again at the end, so the next trigger pull can fire.
			util.setBooleantag(pistola, "enable", true);

		}

	}

	/**
	 * Calls the release logic with timeLeft 0, which makes tick 1000; for example, burst deducts 3
	 * and automatic (999) / 2 = 499, clamped to the rounds left.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	// duracion del uso.
	public int func_77626_a(ItemStack pistola) {
		// onUsingTick, func_77615_a and getModel all measure ticks as 1000 minus the remaining
		// count, so changing this value shifts every firing and animation tick.
		return 1000;
	}

	public EnumAction func_77661_b(ItemStack pistola) {

		// EnumAction.NONE is returned for the use action of every stack.
		return EnumAction.NONE;
	}

	// al crear el item:
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

		// Running intialize here means a newly created gun starts with full tags, including a new
		// serial number.
		this.intialize(pistola);
	}

	/**
	 * Writes every tag the other methods read, overwriting existing values; metadata picks the
	 * magazine and its load. Bands 1-5, 6-10 and 11-15 mean magazine types 1, 2 and 3 with
	 * capacities 25, 50 and 99; the position in the band (first to fifth) picks the load.
	 */
	public static void intialize(ItemStack pistola) {

		int mm = 0;// capacidad del cargador=municionmaxima
		int tc = 0;// tipo de cargador
		// Metadata outside 1 to 15 gives a gun with no magazine and capacity 0.
		switch (pistola.func_77960_j()) {

		case 1:// cc
		case 2:
		case 3:
		case 4:
		case 5:

			mm = 25;
			tc = 1;
			break;

		case 6:// cl
		case 7:
		case 8:
		case 9:
		case 10:
			mm = 50;
			tc = 2;
			break;
		case 11:// cg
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

		int m = 0;// municion
		int tm = 0;// tipo de municion

		// First of each band: empty, type 1 ammo; second to fourth: full with ammo type 1, 2 or 3;
		// fifth: a random count and type.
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
			// (int) (Math.random() * mm) gives 0 to mm - 1, so with capacity 25 the magazine holds
			// 0 to 24; the ammo type is 1 or 2.
			m = (int) (Math.random() * mm);
			tm = (int) (Math.random() * 2) + 1;
			break;

		default:

			m = 0;
			break;
		}

		// The rifle starts in burst mode (tipodisparo 1), with the min and max tags giving the
		// range 0 to 2.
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
		
		//L
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		// The launcher holds at most one grenade and starts empty with type 1 chosen;
		// ltipocargador starts equal to the magazine type tc.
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
		
		// The random serial is what shouldCauseReequipAnimation compares, so each initialization
		// counts as a new gun.
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		util.setInttag(pistola, "metadata", pistola.func_77960_j());

		util.setInttag(pistola, "accion", 0);
		util.setInttag(pistola, "limite", limite);
		util.setInttag(pistola, "ciclos", limite);
		// Initialization sets the gun idle with all request flags cleared and firing enabled, so
		// any action under way is dropped.
		util.setBooleantag(pistola, "enable", true);// gatillo
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "lextraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);
		
		int[] array = { 0 };// resource
		util.setIntArraytag(pistola, "resourcesArray", array);

		// The ignorar array written here is the one disparo and ldisparo pass to each projectile
		// with setIgnorar.
		int[] i = { (-2) };
		util.setIntArraytag(pistola, "ignorar", i);

		// The number 35 is what func_77615_a passes to armasDisparables.demeLaPistola when it
		// rebuilds the gun.
		util.setInttag(pistola, "tipoDePistola", 35);

	}

	public int func_77619_b() {
		// func_77619_b returns 1 for every stack.
		return 1;
	}

	// solo se reequipa si cambia el numero de serie
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {

		// Tag changes during firing and reloading keep the serial, so they do not re-equip; only
		// swapping to a gun with a different serial does.
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");

		if (oldStackSN == newStackSN)
			return false;
		return true;
	}

	// informacion del arma
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {

		// The tooltip lists the round count, magazine type, control hint and ammo type, then a
		// blank line and the launcher's state with its own hint.
		int municion = util.getInttag(pistola, "municion");
		String lore = "municion=" + municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines 76239 whith 7.62x39mm Munition";
		String lore4 = "";
		String lore5 = "";

		int tipomunicion = util.getInttag(pistola, "tipomunicion");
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

		// Magazine types outside 0 to 3 leave their line empty, and so do ammo types outside 1 to
		// 3.
		switch (util.getInttag(pistola, "tipocargador")) {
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

		int lmunicion = util.getInttag(pistola, "lmunicion");
		// The grenade lines depend on lmunicion: an empty launcher shows the change-type hint, a
		// loaded one its grenade type and the unload hint.
		if (lmunicion < 1) {
			lore4 = "No Grenade load";
			lore5 = "press Slash[/] or Minus[-] while Sneaking to change Grenade Type";
		} else {
			int ltipomunicion = util.getInttag(pistola, "ltipomunicion");
			switch (ltipomunicion) {
			case 1:
				lore4 = "Standar 40mm Grenade Load";
				break;
			case 2:
				lore4 = "RedStone Incendiary 40mm Grenade Load";
				break;
			case 3:
				lore4 = "Obsidian AntiEnder 40mm Grenade Load";
				break;
			}
			lore5 = "press Asteris[*] while Sneaking to unLoad Grenade";
		}

		list.add(" ");
		list.add(lore4);
		list.add(lore5);
	}

}
