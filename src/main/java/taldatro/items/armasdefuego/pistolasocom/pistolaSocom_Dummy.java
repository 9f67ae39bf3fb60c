/*
 * Implements a pistol item whose whole state lives in NBT tags on its ItemStack, read and written
 * through util, so every method and static helper works on whatever stack it is given. Right-click
 * starts a 1000-tick use: onUsingTick fires bullets through disparo by tipodisparo, and on release
 * func_77615_a subtracts the rounds spent, swaps in the stack from armasDisparables.demeLaPistola
 * and flags "reemplazar" once the magazine is empty. A sneaking swing instead flags "extraer".
 * While the item is selected, func_77663_a turns either flag into a magazine swap with
 * ponerUnCargador or sacarElCargador, which set "accion" and the 20-tick animation tags. getModel
 * then steps the model through that animation on the client and sends "stapp" to the server when
 * the counter reaches "limite". Once the stack's "stapp" tag is true, the next func_77663_a call
 * plays the reload sound and returns "accion" to 0, which ends the cycle.
 */
package taldatro.items.armasdefuego.pistolasocom;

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
 * Extends ItemBow so the hold-to-use callbacks (onUsingTick, release, getModel with useRemaining)
 * drive firing and animation; instances keep no per-gun fields.
 */
public class pistolaSocom_Dummy extends ItemBow {
	/**
	 * Registration happens inside the constructor, so building the item is what adds it to
	 * GameRegistry under "pistolaSocom_Dummy".
	 */
	public pistolaSocom_Dummy() {
		String name = "pistolaSocom_Dummy";
		// For this item the string passed is "modmercenario_pistolaSocom_Dummy".
		this.func_77655_b("modmercenario" + "_" + name);
		GameRegistry.registerItem(this, name);

		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}

	/**
	 * Prefix to which getModel appends suffixes such as "_SC", "_CC_A00" or "_CG_LA04"; because it
	 * is public and static, changing it changes every model location this class picks.
	 */
	public static String base = "modmercenario:pistoladeserteagle/pistolaDesertEagle";

	static String soundUnload = "modmercenario:pistola1911colt_unload";
	static String soundReload = "modmercenario:pistola1911colt_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * Aliases the same string, so getSoundLUnload and getSoundLReload return identical values.
	 */
	static String soundLUnload = soundLReload;

	/**
	 * Played by disparo once for every bullet spawned.
	 */
	static String soundDisparo00 = "modmercenario:pistola1911colt_disparo";

	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";

	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";

	/**
	 * The getters expose the sound and model names to callers as methods; within this class
	 * func_77663_a and disparo read the unload, reload and shot sounds through them.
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

	// =============================================================
	public static Item[] getMunicionesAdmitidas() {
		// Order matters: ponerUnCargador stores index+1 as the magazine's "tipomunicion" and sorts
		// ammo slots into list T1, T2 or T3 by index, so standard is 1, redstone 2 and obsidian 3,
		// matching the damage switch in disparo and the tooltip text.
		Item[] municionesAdmitidas = { TaldaTroItems.bala45acp_standar, TaldaTroItems.bala45acp_redstone,
				TaldaTroItems.bala45acp_obsidiana };
		return municionesAdmitidas;
	}

	/**
	 * ponerUnCargador only accepts magazines whose "tipocargador" tag equals one of these; type 0
	 * on the pistol means no magazine is fitted.
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = { 1, 2, 3 };
		return tiposDeCargadorAdmitidos;
	}

	/**
	 * The tc argument is ignored, so every type maps to the same magazine item.
	 */
	public static Item getCargadorAdmitido(int tc) {
		return TaldaTroItems.cargador45acp;
	}

	/**
	 * Turns the pistol's current magazine tags back into an inventory stack before that magazine
	 * is swapped out.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
		return cargador45acp.crearCargador(tipocargador, tipomunicion, municion);
	}

	// =====================================================
	@Override
	public String func_77667_c(ItemStack stack) {
		String name = "pistolaSocom";
		return name;
	}

	/**
	 * Checked by func_77615_a to decide whether the held stack is replaced by the item from
	 * demeLaPistola on release.
	 */
	boolean esUnDummy() {
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
	}

	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// A stack without "inicializado" (for example a freshly made one) gets its full tag set
		// from intialize before anything reads it.
		boolean inicializado = util.getBooleantag(pistola, "inicializado");

		if (inicializado == false) {
			this.intialize(pistola);
		}
		util.fantasmaRigthClick(playerIn, pistola);
		// Passes the stack and the 1000 from func_77626_a; onUsingTick and getModel later derive
		// elapsed ticks as 1000 minus the remaining count.
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		return pistola;
	}

	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
		@SuppressWarnings("unused")
		World worldIn = shootingEntity.func_130014_f_();

		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (inicializado == false) {
			this.intialize(pistola);
		}

		// Only while func_70093_af is true does the swing set "extraer"; the swap itself waits for
		// the next func_77663_a call in which the item is selected.
		if (shootingEntity.func_70093_af()) {
			util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);
		return false;
	}

	// ================================================================

	static int[] getResourcesArraySacar(int tipocargador) {
		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7 };

		switch (tipocargador) {
		case 0:
			break;
		case 1:
			int[] array1 = { 23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27 };
			array = array1;
			break;
		case 2:
			int[] array2 = { 43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47 };
			array = array2;

			break;
		case 3:
			int[] array3 = { 63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67 };
			array = array3;
			break;
		}
		return array;
	}

	/**
	 * The same frames in reverse order (27 down to 23 for type 1), so inserting plays the removal
	 * animation backwards; type 0 and unknown types get a 10-entry array instead of 12.
	 */
	static int[] getResourcesArrayMeter(int tipocargador) {

		int[] array = { 3, 3, 3, 4, 5, 5, 6, 7, 7, 7 };
		switch (tipocargador) {
		case 0:
			break;
		case 1:
			int[] array4 = { 27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23 };
			array = array4;
			break;
		case 2:
			int[] array5 = { 47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43 };
			array = array5;
			break;
		case 3:
			int[] array6 = { 67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63 };
			array = array6;
			break;
		}
		return array;
	}

	/**
	 * Frames for the redstone animation: 20 entries, each value held for 4 ticks, running 20*t+13
	 * to 20*t+17, which getModel maps to "_LA00" through "_LA04".
	 */
	static int[] getRedstoneArray(int tipoRedstone) {
		int[] array = { 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17 };
		switch (tipoRedstone) {
		case 0:
			break;
		case 1:
			int[] array1 = { 33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37 };
			array = array1;
			break;
		case 2:
			int[] array2 = { 53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57 };
			array = array2;
			break;
		case 3:
			int[] array3 = { 73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77 };
			array = array3;
			break;
		}
		return array;

	}

	/**
	 * Maps an action and an animation tick to a texture id for getModel. Actions 2, 3 and 4 share
	 * one timeline: ticks 0-9 show the old magazine coming out and ticks 10 onward show the
	 * current one going in. Example: swapping a type 2 magazine for a type 1 gives tick 4 →
	 * Sacar(2)[4] = 45 ("_CL_A02") and tick 13 → Meter(1)[3] = 26 ("_CC_A03"). Actions 5 and 10
	 * give the idle id, and any other action gives 0.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola) {
		int textura = 0;

		boolean enable00 = false;
		boolean enable02 = false;
		boolean enable03 = false;

		switch (accion) {
		case 2: // sacar cargador
			enable00 = true;
			break;
		case 3: // meter munciones
			enable00 = true;
			break;
		case 4: // meter nuevo cargador
			enable00 = true;
			break;
		case 5: // suspencion de redstone
			enable02 = true;
			break;
		case 10: // reposo
			enable03 = true;
			break;
		}

		int tipocargador = util.getInttag(pistola, "tipocargador");
		// Written by ponerUnCargador and sacarElCargador as the type held before the swap, so the
		// removal half shows the old magazine even though "tipocargador" already holds the new
		// one.
		int tipocargadorantes = util.getInttag(pistola, "tipocargadorAntes");

		if (enable00) {
			// sacar cargador, meter municiones, meter nuevo cargador
			if (tick < 10) {
				// Only the first 10 of the 12 removal frames can be reached, because ticks of 10
				// or more go to the insertion branch.
				int[] resourcesArray = pistolaSocom_Dummy.getResourcesArraySacar(tipocargadorantes);

				int resourcesSize = resourcesArray.length;
				// Indexes past the end repeat the last frame rather than overrunning the array.
				if (tick < resourcesSize)
					textura = resourcesArray[tick];
				else
					textura = resourcesArray[resourcesSize - 1];

			} else if (tick > 9) {
				int[] resourcesArray = pistolaSocom_Dummy.getResourcesArrayMeter(tipocargador);

				int resourcesSize = resourcesArray.length;
				// The insertion array is indexed from tick 10, so tick 10 shows its first frame.
				if (tick - 10 < resourcesSize)
					textura = resourcesArray[tick - 10];
				else
					textura = resourcesArray[resourcesSize - 1];
			}
		}
		else if (enable02)
		{ // suspencion de redstone
			// Redstone suspension holds the idle model of the fitted magazine, e.g. type 3 → 60 →
			// "_CG".
			textura = tipocargador * 20;
		}
		else if (enable03)
		{ // reposo
			textura = tipocargador * 20;
		}
		return textura;

	}

	@Override
	public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		// Acts only while the pistol is the selected item and field_72995_K is false. The first
		// phase turns flags into actions only when "accion" is 0, and the second finishes an
		// action once "stapp" is set.
		if (isSelected & !worldIn.field_72995_K) {
			util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			@SuppressWarnings("unused")
			int tipocargador = 0;
			@SuppressWarnings("unused")
			int tipodisparo = 0;
			@SuppressWarnings("unused")
			int municion = 0;
			@SuppressWarnings("unused")
			int limite = 0;
			@SuppressWarnings("unused")
			int ciclos = 0;

			// Read before the first phase runs, so a swap started in this same call can be
			// finished here if "stapp" was already true.
			boolean stapp = util.getBooleantag(pistola, "stapp");

			if (accion == 0) {
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				@SuppressWarnings("unused")
				int ltipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;

				// Extract request: with no magazine fitted it tries to load one as action 3, and
				// with one fitted it tries to move it to the inventory as action 2.
				if ((accion == 0) & extraer) { // Extract the magazine

					if (tipocargador == 0) { // there is no magazine

						// When "autoRefill" is true, ponerUnCargador may also refill an empty
						// magazine from loose rounds before fitting it.
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						// Re-read before ponerUnCargador rewrites the tag, so a magazine loaded
						// just above is not pulled out again by the next block in the same call.
						tipocargador = util.getInttag(pistola, "tipocargador");
						boolean meterenelarma = true;

						// Passing true for intercambiar lets an empty magazine be fitted when no
						// loaded one exists.
						if (pistolaSocom_Dummy.ponerUnCargador(playerIn, pistola, autoRefill, meterenelarma, 3)) {
							accion = 3; // meter munciones
						} else {
							perderTiempo = true;
						}
					}
					if (tipocargador != 0) { // there is a magazine in the Gun

						int ltipocargadorA = util.getInttag(pistola, "tipocargador");
						// Fails and leaves the pistol untouched when no empty inventory slot
						// exists, which sets perderTiempo.
						if (this.sacarElCargador(playerIn, pistola, 2)) // put the magazine in the bag
						{
							accion = 2; // sacar cargador
							if (ltipocargadorA > 0)
								worldIn.func_72956_a(playerIn, pistolaSocom_Dummy.getSoundUnload(), 0.8F, 0.8F);
						} else {
							perderTiempo = true;
						}

					}
				}

				// Set by func_77615_a once every round is spent: it swaps in a ready magazine as
				// action 4 without intercambiar (unless autoRefill is on), so an empty magazine is
				// not chosen over the one already fitted.
				if ((accion == 0) & reemplazar) { // reemplazar
					int ltipocargadorA = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					boolean meterenelarma = false;

					if (pistolaSocom_Dummy.ponerUnCargador(playerIn, pistola, autoRefill, meterenelarma, 4)) {
						if (ltipocargadorA > 0)
							worldIn.func_72956_a(playerIn, pistolaSocom_Dummy.getSoundUnload(), 0.8F, 0.8F);
						accion = 4; // meter nuevo cargador
					} else {
						perderTiempo = true;
					}
				}
				// A failed request still runs a 20-tick idle animation as action 10, so getModel
				// reaches "limite" and sends "stapp", which clears "extraer" and "reemplazar";
				// while "accion" stayed 0 the same request would be retried on every call.
				if (((accion == 0) & perderTiempo)) { // lanzar animacion desde la accion 0
					accion = 10; // utilizar la accion 10= reposo
					util.setInttag(pistola, "accion", accion);
					tipocargador = util.getInttag(pistola, "tipocargador");
					limite = 20;
					util.setInttag(pistola, "limite", limite);
					ciclos = 20;
					util.setInttag(pistola, "ciclos", ciclos);
				}
			}

			// End of an animation: actions 3 and 4 play the reload sound if a magazine is now
			// fitted, then every flag and "accion" go back to their idle values, ready for the
			// next request.
			if (stapp) {
				switch (accion) {
				case 0:
					break;
				case 3: // meter munciones
				case 4: // meter nuevo cargador
					tipocargador = util.getInttag(pistola, "tipocargador");

					/* Sonido de recarga */
					if (tipocargador > 0) {
						worldIn.func_72956_a(playerIn, pistolaSocom_Dummy.getSoundReload(), 0.8F, 0.8F);
					}
					break;
				}
				util.setBooleantag(pistola, "stapp", false);
				util.setInttag(pistola, "accion", 0); // listo
				util.setBooleantag(pistola, "extraer", false);
				util.setBooleantag(pistola, "reemplazar", false);

			}
		}

	}

	/**
	 * Fits a magazine from the inventory copy read by util.leerInventarioFromNBT. It scans for the
	 * first loaded accepted magazine and the first empty one, and with autoRefill it also collects
	 * ammo slots by type. If nothing loaded is found, it may refill the empty one from ammo. It
	 * then swaps the chosen magazine with the fitted one (or null), copies its tags onto the
	 * pistol, starts the animation and writes the inventory back. Returns true only when a
	 * magazine was fitted.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar,
			int accion) {
		// autoRefill forces intercambiar on, so a refilled magazine can always be swapped in.
		if (autoRefill)
			intercambiar = true;
		boolean funciono = false;

		// Captured before any tag changes and stored later as "tipocargadorAntes" for the removal
		// half of the animation.
		int tca = util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

			// leer inventario-------------------------
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			// Here the whole array is scanned, unlike sacarElCargador and
			// cargarSuspencionDeRedstone, which drop the last 4 entries for players.
			int ghostInventorySize = (int) ghostInventory.length; // port jugador ya tiene su inventario interno

			int cargadorVacio = -1;
			int cargadorListo = -1;
			int municionLista = -1;

			Item[] municionesAdmitidas = pistolaSocom_Dummy.getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = pistolaSocom_Dummy.getTiposDeCargadorAdmitidos();
			Item cargador = pistolaSocom_Dummy.getCargadorAdmitido(0);

			/* Entrando al for: */
			ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();// 45 acp standar
			ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();// 45 acp redstone
			ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();// 45 acp obsidian
			boolean breakTheLoop = false;

			for (int i = 0; i < ghostInventorySize; i++) {

				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b(); // obtengo el item

					if (ghostItem == cargador) // si el item es un cargador de pistola
					{
						// The accepted types are distinct, so each magazine matches at most one of
						// them.
						for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {

							// recorro todos los tipos de cargador asta ver si coinciden
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador"); // obtengo la
							// informacion
							// del cargador

							if (tipocargador == tiposDeCargadorAdmitidos[pc]) // si el cargador es de un tipo admitido
							{
								int municion = util.getInttag(ghostItemStack, "municion"); // obtengo la informacion
																														// del cargador
								if (municion > 0)
								// si el cargador no esta vacio
								{
									// The first loaded magazine wins. breakTheLoop ends the scan
									// after that slot only when autoRefill is off, because
									// refilling needs every ammo slot counted.
									if (cargadorListo < 0) // obtengo el primer cargador listo del inventario
									{
										cargadorListo = i;
										breakTheLoop = true;
									}
								} else {
									// A magazine whose "municion" is 0 or less counts as empty;
									// only the first such slot is kept.
									if (cargadorVacio < 0) // obtengo el primer cargador vacio del inventario
										cargadorVacio = i;
								}

							}
						}
					}

					// ==================================================================
					// si debo conseguir municiones para el cargador:
					// ==================================================================

					if (autoRefill) {
						// Each ammo stack is filed under its type's list, and municionLista keeps
						// the first ammo slot of any type as a fallback.
						for (int pc = 0; pc < municionesAdmitidas.length; pc++) // obtengo todas las clases de
																				// municiones disponibles
						{

							Item mpc = municionesAdmitidas[pc];
							if (mpc != null) {
								if (ghostItem == mpc) // si obtengo una municion en el inventario
								{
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
				// Setting i to the size ends the for loop after this slot.
				if (breakTheLoop & !autoRefill)
					i = ghostInventorySize;

			} // end - for:

			int stackSize1 = 0;
			int stackSize2 = 0;
			int stackSize3 = 0;

			// Totals per type, summed from field_77994_a of each listed stack; e.g. two standard
			// stacks holding 30 and 12 give stackSize1 = 42.
			if (autoRefill) {
				// cantidad total de cada tipo de municion disponible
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
			ItemStack cargadorenelArma = null;

			// sacar el cargador del arma:========================================================================
			// si el arma no tiene cargador, su valor en nbt es 0
			int tipocargador = util.getInttag(pistola00, "tipocargador");
			// With a magazine fitted it becomes a stack that goes into the vacated slot; with
			// none, cargadorenelArma stays null and that slot ends up empty.
			if (tipocargador > 0) {
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				cargadorenelArma = pistolaSocom_Dummy.crearCargador(tipocargador, tipomunicion, municion);
			}

			// Without intercambiar, an empty magazine in the inventory is never chosen while the
			// pistol already holds one, so only a loaded magazine can replace it.
			if (!intercambiar)
			// si no debemos cambiar el cargador
			{
				if (tipocargador > 0) {
					cargadorVacio = (int) -1; // desactivo porque el recambio elevara el tca a 0
				}
			}

			// reemplazar:==========================================================================================
			if ((cargadorListo < 0) & autoRefill)
			// si el autorefil:
			{
				if (cargadorVacio > -1)
				// si puedo reemplazar un cargador vacio o el que se escupio:
				{
					if (municionLista > -1) {

						cargadordeReemplazo = ghostInventory[cargadorVacio];
						int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
						int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
						int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");

						// recargo las municiones necesarias para la carga en cuestion:
						int municionNecesaria = cmunicionmaxima - cmunicion;
						int municionDisponible = 0;
						ArrayList<Integer> municionAUsar = new ArrayList<Integer>();

						// buscar la proxima municion disponible
						int tipomunicionAU = 0;
						// Prefers ammo of the type the magazine last held, if any of it is in the
						// inventory; otherwise the type of the first ammo slot found is used
						// (index+1).
						switch (ctipomunicion) {
						case 1:
							if (stackSize1 > 0)
								// si tengo municiones tipo 1
								tipomunicionAU = 1;
							break;
						case 2:
							if (stackSize2 > 0)
								// si tengo municiones tipo 2
								tipomunicionAU = 2;
							break;
						case 3:
							if (stackSize3 > 0)
								// si tengo municiones tipo 3
								tipomunicionAU = 3;
							break;
						}
						if (tipomunicionAU == 0) {

							ItemStack municionStack = ghostInventory[municionLista];
							if (municionStack != null) {
								Item municionItem = municionStack.func_77973_b(); // obtengo la forma del item
								for (int pc = 0; pc < municionesAdmitidas.length; pc++) // obtengo todas las clases
																													// de municiones
																													// disponibles
								{
									Item mpc = municionesAdmitidas[pc];
									if (mpc != null)
										if (mpc == municionItem)
											tipomunicionAU = pc + 1;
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

						// Takes rounds in inventory order. A stack holding enough gives exactly
						// the number needed, and a smaller one is used up and the remainder
						// carried on. Example: needing 11 with stacks of 5 and 20 takes all 5,
						// then 6 of the 20, leaving 14 there. The loop stops as soon as nothing
						// more is needed.
						for (int mu = 0; mu < municionAUsarSize; mu++) {
							stackT = ghostInventory[municionAUsar.get(mu)];
							stackTSize = stackT.field_77994_a;
							if (stackTSize >= municionNecesaria) // pos encontre la bala:
							{
								ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,
										municionNecesaria); // resto la cantidad necesaria
								municionDisponible = municionDisponible
										+ municionNecesaria; /* cantida disponible=municionNecesaria */
								municionNecesaria = (int) 0;
							} else // el stack no alcanza, lo uso entero:
							{
								ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
								municionDisponible = municionDisponible + stackTSize;
								municionNecesaria = municionNecesaria - stackTSize;
							}
							if (municionNecesaria < 1)
								mu = municionAUsarSize;
						}

						// valores del nuevo cargador preparado

						util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);

						// recargo las municiones:=====================================
						int municionAcargar = cmunicion + municionDisponible;
						if (municionAcargar > cmunicionmaxima) {
							municionAcargar = cmunicionmaxima;
						}
						util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
						// The refilled magazine stays in its own slot and is marked ready, so the
						// swap below takes it.
						ghostInventory[cargadorVacio] = cargadordeReemplazo;
						cargadorListo = cargadorVacio;
					} else // aunque encuentre un cargador vacio tambien necesitaremos municiones para
									// cargarlo:
					{
						// Without any ammo the empty magazine cannot be used, so with a magazine
						// already fitted it is dropped from the choice, as in the non-intercambiar
						// case.
						if (tipocargador > 0) {
							cargadorVacio = (int) -1; // desactivo porque el recambio elevara el tca a 0
						}
					}
				}
			}
			// si puede cambiar:============================================================
			if (cargadorListo > -1) {
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;

			} else if (cargadorVacio > -1) {

				cargadordeReemplazo = ghostInventory[cargadorVacio];
				ghostInventory[cargadorVacio] = cargadorenelArma;
			}
			// The inventory is written back only in this branch, together with the four magazine
			// tags, the action and the animation counters.
			if (cargadordeReemplazo != null) {

				// obtener info del cargador:
				int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador", rtipocargador);

				int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion", rtipomunicion);

				int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion", rmunicion);

				int rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
				util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);

				// activar animacion
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);

				// getModel sends "stapp" when its counter equals limite, and ciclos is the modulus
				// it uses to pick animation frames.
				int limite = 20; // 20 ticks = 1 segundo de animacion
				util.setInttag(pistola00, "limite", limite);
				int ciclos = 20;
				util.setInttag(pistola00, "ciclos", ciclos);

				funciono = true;

				// actualizar el inventario:
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}

	// ==========================================Sacar el cargador del
	// arma=====================================================
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
		boolean funciono = false;

		int tca = util.getInttag(pistola00, "tipocargador");

		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3); // 1 pies 2piernas 3 pecho 4 cabeza

			int inventarioSize = 0;

			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = (int) ghostInventory.length; // port jugador ya tiene su inventario interno
			if (playerIn instanceof EntityPlayer)
				ghostInventorySize = ghostInventorySize - 4;

			int startFrom = 0;

			if (chestItem != null) // si el jugador tiene un chestItem
			{
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0)
					startFrom = 6; // comenzara a buscar por los bolsillos del armor
			}

			// Ends as the highest-index empty slot found, which is where the magazine goes.
			int espacioVacioU = -1; // se buscara el espacio vacio que este por mas abajo para concervar las municiones
															// completas arriba
			int espacioVacioP = -1; // se buscara el espacio vacio que este por mas arriba
			boolean breakTheLoop = false;

			for (int i = startFrom; i < ghostInventorySize; i++) {
				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack == null) {
					if (espacioVacioP < 0)
						espacioVacioP = i;
					espacioVacioU = i;
				}
				if (breakTheLoop)
					i = ghostInventorySize;

			} // end - for

			ItemStack cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;

			if (espacioVacioU > -1)// si hay un espacio libre en el inventario, saco el cargador del arma
			{
				// sacar el cargador del arma:========================================================================

				int tipocargador = util.getInttag(pistola00, "tipocargador");
				int tipomunicion = util.getInttag(pistola00, "tipomunicion");
				int municion = util.getInttag(pistola00, "municion");
				// Built from the current tags before they are zeroed below, so the stack keeps the
				// magazine's type and rounds.
				cargadorenelArma = pistolaSocom_Dummy.crearCargador(tipocargador, tipomunicion, municion);

				// arma vacia
				util.setInttag(pistola00, "tipocargador", 0);
				util.setInttag(pistola00, "municion", 0);
				util.setInttag(pistola00, "municionmaxima", 0);

				// The tags above are cleared before this write, and both happen only when a free
				// slot exists.
				ghostInventory[espacioVacioU] = cargadorenelArma;

				// activar animacion
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);

				int limite = 20; // 20 ticks = 1 segundo de animacion
				util.setInttag(pistola00, "limite", limite);
				int ciclos = 20;
				util.setInttag(pistola00, "ciclos", ciclos);
				funciono = true;

				// actualizar el inventario:
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}

		return funciono;
	}

	/**
	 * Finds the first suspensionderedstoneActivada in the same search range as sacarElCargador
	 * (index 6 onward with pockets, last 4 entries dropped for players). It replaces that stack
	 * with botellaVacia, sets "lmunicion" to 5000 and starts action 7 with 20-tick counters.
	 * Returns false and writes nothing when none is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
		boolean funciono = false;

		if (playerIn instanceof EntityLivingBase) {
			EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
			ItemStack chestItem = shootingEntity.func_71124_b(3); // 1 pies 2piernas 3 pecho 4 cabeza

			int inventarioSize = 0;

			// leer inventario-------------------------
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = (int) ghostInventory.length; // port jugador ya tiene su inventario interno
			if (playerIn instanceof EntityPlayer) {
				ghostInventorySize = ghostInventorySize - 4;
			}

			int startFrom = 0;

			if (chestItem != null) // si el jugador tiene un chestItem
			{
				inventarioSize = armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize > 0)
					startFrom = 6; // comenzara a buscar por los bolsillos del armor
			}

			int suspencioRedS = -1; // posicion de la primera suspencion de redstone activada
			boolean breakTheLoop = false;

			for (int i = startFrom; i < ghostInventorySize; i++) {

				ItemStack ghostItemStack = ghostInventory[i];
				Item ghostItem = null;
				if (ghostItemStack != null) {
					ghostItem = ghostItemStack.func_77973_b(); // obtengo el item

					if (ghostItem == TaldaTroItems.suspensionderedstoneActivada)// si el item es la suspencion de
																																					// redstone activada
					{

						suspencioRedS = i;
						breakTheLoop = true;
					}
				}
				if (breakTheLoop)
					i = ghostInventorySize;

			} // end - for

			// Created up front but placed into the inventory only when a suspension was found.
			ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
			ItemStack cargadorenelArma = null;

			if (suspencioRedS > -1)// si encontre la suspencion, la cambio por una botella vacia
			{

				util.setInttag(pistola00, "lmunicion", 5000);
				util.setInttag(pistola00, "accion", 7);

				int limite = 20; // 20 ticks = 1 segundo de animacion
				util.setInttag(pistola00, "limite", limite);
				int ciclos = 20;
				util.setInttag(pistola00, "ciclos", ciclos);

				ghostInventory[suspencioRedS] = botellaVacia;

				funciono = true;

				// actualizar el inventario:
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}
		return funciono;
	}

	// =========================================================
	// ESTO ES PARA LA TEXTURA MUY IMPORTANTE ===============
	// =========================================================
	@Override
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {

		// Returned as is for any texture id with no case below, such as 30 or 70.
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation(
				"modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

		int tick = 1000 - useRemaining;
		if (tick > 999) {
			tick = 0;
		}

		@SuppressWarnings("unused")
		int tipocargadorcambio = 0;
		@SuppressWarnings("unused")
		int limite = 0;

		int texturajson = 0;
		boolean enable = true;

		@SuppressWarnings("unused")
		int ciclos = 0;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");

		// Idle id: 0, 20, 40 or 60 for magazine types 0 to 3, mapped to "_SC", "_CC", "_CL" and
		// "_CG".
		texturajson = tipocargador * 20;

		// Shot frames need "accion" 0 and rounds left. For tipodisparo 0, ticks 1 and 2 give 1, so
		// type 1 at tick 1 gives 21 ("_CC_disparo"); with no magazine, id 1 shows "_SC", the same
		// as idle.
		if (accion < 1 & municion > 0)
		// disparando y con municion en el cargador
		{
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
			// Flash on ticks 1, 3 and 5 while tick is below 2*municion, the same ticks at which
			// onUsingTick fires a burst.
			case 1:
				if (tick < municion * 2) {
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

			// Flash on every even tick from 2 up to 2*municion; e.g. with 3 rounds, ticks 2, 4 and
			// 6 show it.
			case 2:
				if (tick < municion * 2 + 1) {
					if (tick != 0 & tick % 2 == 0)
						texturajson = 1;
					else
						texturajson = 0;

				} else {
					texturajson = 0;
				}
				break;
			default:
				break;
			}
			texturajson = texturajson + tipocargador * 20;
		}

		if (accion > 1) {

			limite = util.getInttag(pistola, "limite");
			ciclos = util.getInttag(pistola, "ciclos");
			// The frame counter comes from NotificationMercenaria, not from useRemaining; a
			// negative value is reset to 0 before use.
			int conteo100 = NotificationMercenaria.getconteo100();

			if (conteo100 < 0) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}
			// During action 5 the counter is held at 0 while mouse button 0 is down. Once it is
			// up, any usage gathered by NotificationMercenaria is sent as "lmuni_"+uso (e.g.
			// "lmuni_12") and the count is zeroed.
			if (accion == 5)// suspencion de redstone
			{
				if (Mouse.isButtonDown(0)) // left click
					conteo100 = 0;
				else
				{
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if (uso > 0)
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
				}

			}

			// Restarts the counter once it passes limite+1, so an animation replays if "stapp" has
			// not yet ended the action.
			if (conteo100 > limite + 1) {
				NotificationMercenaria.setconteo100Zero();
				conteo100 = 0;
			}

			// Keeps ciclos itself rather than 0 when the counter equals ciclos, so the last frame
			// is shown; with ciclos 20, counts 19, 20 and 21 give frames 19, 20 and 1. ciclos must
			// be nonzero here; every setter in this class writes 20.
			int conteo101 = conteo100 % ciclos;
			if (conteo100 == ciclos)
				conteo101 = ciclos;

			texturajson = 0;
			texturajson = getTextura(accion, conteo101, pistola);

			// Sent on each call in which the counter equals limite; the resulting "stapp" tag lets
			// func_77663_a finish the action.
			if (conteo100 == limite) {
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
			}

		}

		// Each block of 20 ids belongs to one magazine type: +0 idle, +1 and +2 shot, +3 to +7
		// "_A00" to "_A04", +11 and +12 "Ldisparo", +13 to +17 "_LA00" to "_LA04"; most type-0 ids
		// reuse "_SC".
		switch (texturajson) {
		case 0:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		case 1:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		case 2:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		case 3:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
			break;
		case 4:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
			break;
		case 5:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
			break;
		case 6:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
			break;
		case 7:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
			break;
		case 8:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		case 9:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		case 10:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		case 11:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory");
			break;
		case 12:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01", "inventory");
			break;

		case 13:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00", "inventory");
			break;
		case 14:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01", "inventory");
			break;
		case 15:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02", "inventory");
			break;
		case 16:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03", "inventory");
			break;
		case 17:
			modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04", "inventory");
			break;
		case 18:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		case 19:
			modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
			break;
		// cargador Standar
		case 20:
			modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory");
			break;
		case 21:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory");
			break;
		case 22:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01", "inventory");
			break;
		case 23:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A00", "inventory");
			break;
		case 24:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A01", "inventory");
			break;
		case 25:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A02", "inventory");
			break;
		case 26:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A03", "inventory");
			break;
		case 27:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_A04", "inventory");
			break;
		case 31:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo", "inventory");
			break;
		case 32:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01", "inventory");
			break;
		case 33:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00", "inventory");
			break;
		case 34:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01", "inventory");
			break;
		case 35:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02", "inventory");
			break;
		case 36:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03", "inventory");
			break;
		case 37:
			modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04", "inventory");
			break;
		// cargador Largo
		case 40:
			modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory");
			break;
		case 41:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory");
			break;
		case 42:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01", "inventory");
			break;
		case 43:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A00", "inventory");
			break;
		case 44:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A01", "inventory");
			break;
		case 45:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A02", "inventory");
			break;
		case 46:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A03", "inventory");
			break;
		case 47:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_A04", "inventory");
			break;
		case 51:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo", "inventory");
			break;
		case 52:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01", "inventory");
			break;
		case 53:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00", "inventory");
			break;
		case 54:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01", "inventory");
			break;
		case 55:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02", "inventory");
			break;
		case 56:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03", "inventory");
			break;
		case 57:
			modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04", "inventory");
			break;
		// cargador Gigante
		case 60:
			modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory");
			break;
		case 61:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory");
			break;
		case 62:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01", "inventory");
			break;
		case 63:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A00", "inventory");
			break;
		case 64:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A01", "inventory");
			break;
		case 65:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A02", "inventory");
			break;
		case 66:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A03", "inventory");
			break;
		case 67:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_A04", "inventory");
			break;

		case 71:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo", "inventory");
			break;
		case 72:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01", "inventory");
			break;

		case 73:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00", "inventory");
			break;

		case 74:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01", "inventory");
			break;

		case 75:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02", "inventory");
			break;

		case 76:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03", "inventory");
			break;

		case 77:
			modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04", "inventory");
			break;
		}

		return modelresourcelocation;
	}

	// ====================================================
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if (!worldIn.field_72995_K) {
			EnchantmentHelper.func_77509_b(playerIn);
			int spell1 = EnchantmentHelper.func_77517_e(playerIn);
			// The random part is 0 to 19, so with spell1 at 0 a hit is critical for 5 of the 20
			// values (15 to 19); each point of spell1 widens that.
			int R = (int) (Math.random() * 20) + spell1;// el disparo es critico si es mayor a 14

			float damageM = (float) 0.0f; // damage medio
			float damageI = (float) 0.0f;
			int cantDeEntidadesAfectadas = 1;

			int tipomunicion = util.getInttag(pistola, "tipomunicion");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			// Written as {-2} by intialize and handed to the bullet unchanged.
			int[] ignorar = util.getIntArraytag(pistola, "ignorar");

			float precision = (float) 10.0F;
			switch (tipodisparo) {
			case 0:
				precision = (float) 0.0F;
				break;
			case 1:
				precision = (float) 1.0F;
				break;
			case 2:
				precision = (float) 2.0F;
				break;
			}
			bala45acp_entity bala45cal = new bala45acp_entity(worldIn, playerIn, (float) 10F, precision);
			

			switch (tipomunicion) {
			case 1:
				damageM = (float) 4.5F;
				damageI = (float) 2.5F;
				cantDeEntidadesAfectadas = 1;
				break;
			case 2:
				damageM = (float) 7.0F;
				damageI = (float) 2.5F;
				cantDeEntidadesAfectadas = 1;
				break;
			case 3:
				damageM = (float) 6.0F;
				damageI = (float) 2.5F;
				cantDeEntidadesAfectadas = 1;
				break;
			default:
				damageM = (float) 0.0F;
				damageI = (float) 0.0F;
				cantDeEntidadesAfectadas = 0;
				break;
			}
			
			bala45cal.setPrecision(precision);
			bala45cal.setDamage(damageM);
			bala45cal.setDamageI(damageI);
			bala45cal.setCantDamage(cantDeEntidadesAfectadas);
			
			bala45cal.setIgnorar(ignorar);

			// Doubling happens before the enchantment bonus is added, e.g. standard 4.5 becomes
			// 9.0, and a level-2 enchantment then adds 0.5*2+0.5 to reach 10.5; cantDamage rises
			// to 3.
			if (R > 14) {
				bala45cal.setIsCritical(true); // disparo critico
				bala45cal.setDamage(bala45cal.getDamage() * 2); // doble daño
				bala45cal.setCantDamage(3);
			}

			int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);// damageM
			if (spell > 0)
				bala45cal.setDamage(bala45cal.getDamage() + 0.5F * spell + 0.5F);

			// Both of these enchantments set knockback directly, so when both are present the
			// level of the second one is what stays.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0)
				bala45cal.setKnockbackStrength(spell);

			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if (spell > 0)
				bala45cal.setKnockbackStrength(spell);

			// balas de redstone con encantamiento de fuego

			if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)
				bala45cal.setIsOnFire(true);

			if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)
				bala45cal.setIsOnFire(true);

			/* Sonido de disparo */
			worldIn.func_72956_a(playerIn, pistolaSocom_Dummy.getSoundDisparo00(), 1.6F, 1.6F);
			worldIn.func_72838_d(bala45cal);
		}
	}

	/**
	 * Short-range hit on the first entity returned by util.getAquienLeEstoyApuntando with
	 * arguments 3 and 3. It applies only when both that entity and the shooter are
	 * EntityLivingBase, and returns true only in that case.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {

		boolean cortando = false;

		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		if (entidades.size() > 0) {
			// si me estoy apuntando a algo
			if (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
				cortando = true;
				target = (EntityLivingBase) entidades.get(0);
				// These three target fields are zeroed before the damage is applied.
				target.field_70172_ad = 0;
				target.field_70159_w = 0;
				target.field_70179_y = 0;

				DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
				float damageM = (float) 0.25F; // damage medio
				float damageI = (float) 0.25F; // se resta directamente de la vida

				// Two steps: damageM goes through func_70097_a with a source built from the
				// shooter, then func_70606_j receives func_110143_aJ() minus damageI.
				target.func_70097_a(damagesourceX, damageM);
				target.func_70606_j(target.func_110143_aJ() - damageI);
			}
		}
		return cortando;
	}

	/**
	 * Fires during the hold, with tick = 1000 - count counted from the 1000-tick use. It shoots
	 * only with rounds left, "enable" true and "accion" at most 2; otherwise it calls
	 * playerIn.func_71034_by. No rounds are subtracted here; func_77615_a does that on release,
	 * and disparo itself does nothing when field_72995_K is true.
	 */
	@Override
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000 - count; // ticks desde el click derecho
		int ciclo = 8;
		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");

		boolean enable = util.getBooleantag(pistola, "enable");

		int accion = util.getInttag(pistola, "accion");
		if (accion > 2)
			enable = false;

		if (municion > 0 & enable) {
			switch (tipodisparo) {
			case 0:

				// Single shot: exactly one bullet, at tick 0.
				if (tick == 0) {
					disparo(pistola, playerIn, worldIn);
				}
				break;
			case 1:
				// Burst: shots at ticks 1, 3 and 5, limited by tick < 2*municion, so with 2 rounds
				// only ticks 1 and 3 fire.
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
					}
				}
				break;

			case 2:
				// Automatic: every even tick from 2 while tick ≤ 2*municion, so 4 rounds fire at
				// ticks 2, 4, 6 and 8.
				if (tick != 0 & tick % 2 == 0 & tick < municion * 2 + 1) {
					if (tick % 2 == 0)
						disparo(pistola, playerIn, worldIn);

				}
				break;
			}
		} else {
			playerIn.func_71034_by();

		}
	}// end

	@Override
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		// Elapsed ticks since use began; func_77654_b passes timeLeft 0, giving tick 1000.
		int tick = 1000 - timeLeft;
		int ciclo = 8;

		if (!worldIn.field_72995_K) {
			int municion = util.getInttag(pistola, "municion");
			@SuppressWarnings("unused")
			int tipocargador = util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");

			boolean enable = util.getBooleantag(pistola, "enable");

			// Returns before touching anything when "enable" is false.
			if (!enable)
				return;
			// el dummy se reemplaza por la pistola real con los mismos datos
			if (this.esUnDummy() && playerIn instanceof EntityPlayer) {
				NBTTagCompound p00Compound = pistola.func_77978_p();
				int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");
				ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
				pistola01.func_77982_d(p00Compound);
				int slot = playerIn.field_71071_by.field_70461_c;
				playerIn.field_71071_by.func_70299_a(slot, pistola01);
			}
			// ===========================================
			int accion = util.getInttag(pistola, "accion");
			if (accion > 1)
				enable = false;
			if (enable & municion > 0) {
				switch (tipodisparo) {
				// Rounds spent mirror onUsingTick: single fire uses 1; burst uses tick/2 below
				// tick 8 and 3 after that; automatic uses tick/2, e.g. release at tick 9 spends 4,
				// matching shots at ticks 2, 4, 6 and 8.
				case 0:
					municion--;
					break;
				case 1:
					if (tick < ciclo) {
						municion = municion - (int) (tick / 2);
					} else
						municion = municion - 3;
					break;
				case 2:
					municion = municion - (int) (tick / 2);
					break;
				}
				// Never stored as negative; a hold longer than the magazine simply empties it.
				if (municion < 0)
					municion = 0;

				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);
			}

			// With one round or fewer left and that pistol enchantment present, the magazine is
			// topped back up to "municionmaxima" and no swap is flagged.
			if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
				int municionmaxima = util.getInttag(pistola, "municionmaxima");
				municion = municionmaxima;
				util.setInttag(pistola, "municion", municionmaxima);
			}

			// ========= Reemplazar cargador===============
			if (municion < 1)
				// se disparo todo el cargador:
				util.setBooleantag(pistola, "reemplazar", true);
			// ========= end Reemplazar cargador===============
			util.setBooleantag(pistola, "enable", true);
		}

	}

	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			// Reuses the release logic with timeLeft 0, i.e. tick 1000: single fire spends 1,
			// burst 3, and automatic 500, which is clamped to 0.
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		return pistola;
	}

	@Override
	public int func_77626_a(ItemStack pistola) {
		// The 1000 here must match the 1000 that onUsingTick, func_77615_a and getModel subtract
		// from.
		return 1000;
	}

	@Override
	public EnumAction func_77661_b(ItemStack pistola) {
		return EnumAction.NONE;
	}

	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		// Calls intialize unconditionally, so every tag is rewritten to its starting value each
		// time this runs.
		this.intialize(pistola);
	}

	/**
	 * Writes every tag the other methods read. Damage values 1-5 give type 1 magazines (7 rounds),
	 * 6-10 type 2 (14), 11-15 type 3 (24), and anything else no magazine. Within each group the
	 * position picks the load: first empty with type 1, second full standard, third full redstone,
	 * fourth full obsidian, fifth random. Example: damage 8 gives type 2 holding 14 redstone
	 * rounds.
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
			mm = 7;
			tc = 1;
			break;

		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			mm = 14;
			tc = 2;
			break;

		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			mm = 24;
			tc = 3;
			break;
		default:
			mm = 0;
			tc = 0;
			break;
		}

		// tipo 0 = no hay cargador; tipo 1 = 7 municiones; tipo 2 = 14 municiones;
		// tipo 3 = 24 municiones;

		int m = 0;
		int tm = 0;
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
			// Truncation gives 0 to mm-1 rounds, never a full magazine, and the ammo type can only
			// be 1 or 2.
			m = (int) (Math.random() * mm);
			tm = (int) (Math.random() * 2) + 1;
			break;
		default:
			m = 0;
			// For values outside 1..15, tm stays 0, so disparo gives such a pistol zero damage.
			break;
		}

		util.setInttag(pistola, "municiondisponible", 0);

		// ======================== municiones en el cargador
		util.setInttag(pistola, "municion", m);
		util.setInttag(pistola, "municionmaxima", mm);

		// ======================= tipo de municion
		util.setInttag(pistola, "tipomunicion", tm);
		util.setInttag(pistola, "tipomunicionmin", 1);
		util.setInttag(pistola, "tipomunicionmax", 3);

		// ======================= tipo de cargador
		util.setInttag(pistola, "tipocargador", tc);
		util.setInttag(pistola, "tipocargadormin", 0);
		util.setInttag(pistola, "tipocargadormax", 3);
		// ======================= cargador que existio anteriormente en el arma:
		util.setInttag(pistola, "tipocargadorAntes", 0);

		// ================================
		util.setInttag(pistola, "tipodisparo", 0);
		util.setInttag(pistola, "tipodisparomin", 0);
		util.setInttag(pistola, "tipodisparomax", 0);
		// ================================
		util.setInttag(pistola, "lmuniciondisponible", 0);
		util.setInttag(pistola, "lmunicion", 0);
		util.setInttag(pistola, "lmunicionmaxima", mm);// =============================
		util.setInttag(pistola, "ltipomunicion", tm);
		util.setInttag(pistola, "ltipomunicionmin", 1);
		util.setInttag(pistola, "ltipomunicionmax", 3);
		// ======================= tipo de cargador
		util.setInttag(pistola, "ltipocargador", tc);
		util.setInttag(pistola, "ltipocargadormin", 0);
		util.setInttag(pistola, "ltipocargadormax", 3);

		util.setInttag(pistola, "ltipocargadorcambio", 0);
		util.setInttag(pistola, "ltipodisparo", 0);
		util.setInttag(pistola, "ltipodisparomin", 0);
		util.setInttag(pistola, "ltipodisparomax", 0);
		// =================================
		util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
		// Stored so func_77615_a can rebuild the replacement stack with the same damage value.
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		// =================================

		util.setInttag(pistola, "accion", 0);
		int limite = 20;
		util.setInttag(pistola, "limite", limite);
		int ciclos = 20;
		util.setInttag(pistola, "ciclos", ciclos);

		util.setBooleantag(pistola, "enable", true);
		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);

		// Stops func_77659_a and onEntitySwing from initializing the stack again.
		util.setBooleantag(pistola, "inicializado", true);
		util.setBooleantag(pistola, "autoRefill", false);
		util.setBooleantag(pistola, "cortando", false);

		int[] array = { 0 };
		util.setIntArraytag(pistola, "resourcesArray", array);
		int[] i = { -2 };

		util.setIntArraytag(pistola, "ignorar", i);
		// Passed to armasDisparables.demeLaPistola when the stack is replaced on release.
		util.setInttag(pistola, "tipoDePistola", 29);
	}

	@Override
	public int func_77619_b() {
		return 1;
	}

	/**
	 * Adds four tooltip lines: the round count, the magazine description, the hint and the ammo
	 * description; an unknown type leaves its line empty.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)

	{
		int municion = util.getInttag(pistola, "municion");

		String lore = "municion=" + municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines 5728 whith 5.7x28mm Munition";

		int tipomunicion = util.getInttag(pistola, "tipomunicion");
		switch (tipomunicion) {
		case 1:
			lore2 = " Standar 5.7x28mm munition";
			break;
		case 2:
			lore2 = "RedStone 5.7x28mm munition";
			break;
		case 3:
			lore2 = "Obsidian 5.7x28mm munition";
			break;
		}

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
			lore0 = "Long P90 Magazine";
			break;
		}

		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);

	}
}
