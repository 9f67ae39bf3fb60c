/*
 * Implements a held rifle item, built on the bow class, whose whole state lives in the stack's NBT
 * tags: magazine type, rounds, ammunition type, fire mode, and a current action code with its
 * timing. A right click sets up the tags if needed and starts a 1000-tick use. onUsingTick fires
 * bullets through disparo on a per-mode tick schedule. Releasing (func_77615_a) spends the rounds,
 * swaps this dummy for the weapon chosen by tipoDePistola, and flags an empty magazine for
 * replacement. A sneaking swing flags extraer; on the server, func_77663_a turns extraer or
 * reemplazar into a magazine swap through ponerUnCargador or sacarElCargador, which edit the
 * inventory copy from util.leerInventarioFromNBT and set accion. The client's getModel maps
 * accion, a shared counter and the magazine type to a model frame and sends a stapp message at the
 * counter's limit; func_77663_a ends the action once the stack's stapp tag is true.
 */
package taldatro.items.armasdefuego.fusilm4a1b;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.items.armasdefuego.cargador55645.cargador55645;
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

public class fusilM4A1B_Dummy extends ItemBow 
{
	/**
	 * Registration happens in the constructor, so creating the instance is enough to add it to the
	 * game registry under fusilM4A1B_Dummy, with the modmercenario_ prefix on the unlocalized
	 * name.
	 */
	public fusilM4A1B_Dummy() {
		String name = "fusilM4A1B_Dummy";
		this.func_77655_b("modmercenario_" + name);  					// .setUnlocalizedName
		GameRegistry.registerItem(this, name);
		this.func_77637_a(taldatro.Mercenary.herramientas);
		// With subtypes on and no durability, metadata works as a preset selector, which intialize
		// reads to pick the starting magazine and ammunition.
		this.func_77627_a(true);										// .setHasSubtypes
		this.field_77777_bU = 1;										// .maxStackSize =
		this.func_77656_e(0);    										// .setMaxDamage
		}

	/**
	 * Prefix of every model location getModel builds; the suffixes _SC, _CC, _CL and _CG follow
	 * the magazine type offset of 0, 20, 40 or 60.
	 */
	public static String base = "modmercenario:fusilm4a1b/fusilM4A1b";
	static String soundUnload = "modmercenario:fusilM4A1_unload";
	static String soundReload = "modmercenario:fusilM4A1_reload";
	static String soundLReload = "modmercenario:suspencionderedstoneActivada";
	/**
	 * The L unload sound takes the L reload sound's value once, when the class is initialized.
	 */
	static String soundLUnload = fusilM4A1B_Dummy.soundLReload;
	static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";
	static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
	static String soundLDisparo00 = "modmercenario:sierra_encendida";
	static String soundLDisparo01 = "modmercenario:sierra_cortando";
	/**
	 * These static accessors return the current field values; the fields are package-visible and
	 * not final, so a reassignment changes what the getters return.
	 */
	public static String getBaseName()
	{
		return base;
	}
	public static String getSoundUnload()
	{
		return soundUnload;
	}
	public static String getSoundReload()
	{
		return soundReload;
	}
	public static String getSoundLReload()
	{
		return soundLReload;
	}
	public static String getSoundLUnload()
	{
		return soundLUnload;
	}
	public static String getSoundDisparo00()
	{
		return soundDisparo00;
	}
	public static String getSoundDisparo01()
	{
		return soundDisparo01;
	}
	public static String getSoundLDisparo00()
	{
		return soundLDisparo00;
	}
	public static String getSoundLDisparo01()
	{
		return soundLDisparo01;
	}

	/**
	 * Position in this array defines the ammunition type code: index 0 is tipomunicion 1, index 1
	 * is 2 and index 2 is 3. ponerUnCargador's sorting and fallback rely on that order. A new
	 * array is built on each call.
	 */
	public static Item[] getMunicionesAdmitidas()
	{
		Item[] municionesAdmitidas = {TaldaTroItems.bala55645mm_Standar,TaldaTroItems.bala55645mm_Redstone,TaldaTroItems.bala55645mm_Obsidiana};
		return municionesAdmitidas;
	}
	/**
	 * ponerUnCargador picks up only magazines whose tipocargador tag equals one of these values.
	 */
	public static int[] getTiposDeCargadorAdmitidos()
	{
		int[] tiposDeCargadorAdmitidos = {1,2};
		return tiposDeCargadorAdmitidos;
	}
	/**
	 * The tc argument is ignored; every magazine type uses the same item.
	 */
	public static Item getCargadorAdmitido(int tc)
	{
		return TaldaTroItems.cargador55645;
	}
	/**
	 * Builds a magazine stack from the three values; the swaps use it to turn the weapon's loaded
	 * magazine back into an inventory item.
	 */
	public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion)
	{
		return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
	}


	/**
	 * Returns the same unlocalized name for every stack, regardless of metadata or of the name set
	 * in the constructor.
	 */
	public String func_77667_c(ItemStack stack)
	{
		return "fusil200AKB";
	}

	/**
	 * Always true here; func_77615_a checks it to decide whether releasing the use swaps the held
	 * stack for the real weapon.
	 */
	boolean esUnDummy()
	{
		return true;
	}


	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
		// the dummy has no creative sub-items
	}

	/**
	 * Sets up the tags on first use, then starts using the item for func_77626_a's 1000 ticks;
	 * onUsingTick and the release handlers derive their tick as 1000 minus the remaining count.
	 * The same stack is returned, so the held item is not replaced here.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack pistola,
			World worldIn,
			EntityPlayer playerIn)
	{

		{
			// A stack without the inicializado flag, such as one that never passed through
			// func_77622_d, gets its full tag set before anything reads it.
			boolean inicializado = util.getBooleantag(pistola, "inicializado");
			if(inicializado==false)
				intialize(pistola);
		}

		util.fantasmaRigthClick(playerIn, pistola);

		playerIn.func_71008_a(pistola,this.func_77626_a(pistola));

		return pistola;
	}


	/**
	 * Called by Forge on a swing. A sneaking swing requests a magazine change by setting extraer,
	 * which the server's func_77663_a handles on a later tick while accion is 0. Returning false
	 * lets the swing proceed as usual.
	 */
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
	{
		shootingEntity.func_130014_f_();
		boolean inicializado = util.getBooleantag(pistola, "inicializado");
		if (inicializado == false) {
			this.intialize(pistola);
		}
		if (shootingEntity.func_70093_af()) {//si esta sneaking
				util.setBooleantag(pistola, "extraer", true);
		}
		util.fantasmaLeftClick(shootingEntity, pistola);
		return false;
	}

	/**
	 * Melee hit: always 3 damage, then, with R in 0..19, only R equal to 19 (1 chance in 20) adds
	 * a second hit of 5. Any level of the enchantment with id field_77334_n sets the target
	 * burning for 4 seconds. Always returns true.
	 */
	@Override
	public boolean func_77644_a(ItemStack pistola, EntityLivingBase target, EntityLivingBase shootingEntity)
	{
		{

			int R = (int)(Math.random()*20);

			DamageSource damagesourceX = DamageSource.func_76358_a(shootingEntity);
			float damage= 3;
			target.func_70097_a(damagesourceX, damage);
			
			if(R>18)
			{
				damage= 5;
				target.func_70097_a(damagesourceX, damage);
			}
			if (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) 
			{
				target.func_70015_d(4);
			}

		}
		return true;
	}


	/**
	 * Frame codes for the removal half of a reload, indexed by tick 0..11. Each value is 20 times
	 * the magazine type plus 3..7, which are the A00..A04 frames in getModel's switch. Type 1
	 * gives 23..27, the _CC_A00.._CC_A04 models; 0 or any unlisted type falls back to 3..7, which
	 * all map to _SC_A00.
	 */
	static int[] getResourcesArraySacar(int tipocargador)
	{
		int[] resourcesArraySacar = {3,3,3,4,5,5,6,7,7,7,7,7};
		switch (tipocargador) {

			case 1: {
				int[] resourcesLargo = {23,23,23,24,25,25,26,27,27,27,27,27};
				resourcesArraySacar = resourcesLargo;
				break;
			}
			case 2: {
				int[] resourcesG = {43,43,43,44,45,45,46,47,47,47,47,47};
				resourcesArraySacar = resourcesG;
				break;
			}			
			case 3: {
				int[] resourcessuperG = {63,63,63,64,65,65,66,67,67,67,67,67};
				resourcesArraySacar = resourcessuperG;
				break;
			}
		}

		return resourcesArraySacar;
	}

	/**
	 * Insertion frames run the same codes backwards, 27 down to 23 for type 1, so the frames play
	 * in reverse. The fallback array for type 0 or unlisted types has 10 entries and the others
	 * 12; getTextura clamps to the last entry either way.
	 */
	static int[] getResourcesArrayMeter(int tipocargador)
	{
		int[] resourcesArrayMeter = {3,3,3,4,5,5,6,7,7,7};
		switch (tipocargador) {
			case 1: {
				int[] resourcesLargo = {27,27,27,26,25,25,24,23,23,23,23,23};
				resourcesArrayMeter = resourcesLargo;
				break;
			}
			case 2: {
				int[] resourcesG = {47,47,47,46,45,45,44,43,43,43,43,43};
				resourcesArrayMeter = resourcesG;
				break;
			}			
			case 3: {
				int[] resourcessuperG = {67,67,67,66,65,65,64,63,63,63,63,63};
				resourcesArrayMeter = resourcessuperG;
				break;
			}
		}
		return resourcesArrayMeter;
	}

	/**
	 * Twenty frame codes, four per value, stepping through 13..17 plus 20 per type, which getModel
	 * maps to the _LA00.._LA04 models; for example r=2 gives 53..57, the _CL_LA frames.
	 */
	static int[] getRedstoneArray(int r)
	{
		int[] resourcesSutend = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
		switch (r) {
			case 1: {
				int[] resourcesLargo = {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
				resourcesSutend = resourcesLargo;
				break;
			}
			case 2: {
				int[] resourcesG = {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
				resourcesSutend = resourcesG;
				break;
			}			
			case 3: {
				int[] resourcessuperG = {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
				resourcesSutend = resourcessuperG;
				break;
			}
		}
		return resourcesSutend;
	}

	/**
	 * Maps an action code and a tick within its cycle to a frame code. For actions 2, 3 and 4, set
	 * by sacarElCargador and ponerUnCargador, ticks 0..9 show the old magazine's removal frames
	 * (chosen by tipocargadorAntes) and ticks 10 and up show the new magazine's insertion frames
	 * (chosen by tipocargador). Actions 5 and 10 show the loaded magazine's idle code, and any
	 * other action gives 0.
	 */
	static int getTextura(int accion, int tick, ItemStack pistola)
	{
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
		if(accion==2|accion==3|accion==4) 
		{	
			// Example: tipocargadorAntes 1 at tick 4 returns resources[4] = 25, the _CC_A02 frame.
			if (tick < 10)
			//cogiendo el cargador
			{
				int[] resources = fusilM4A1B_Dummy.getResourcesArraySacar(tipocargadorAntes);
				int resourcesSize = resources.length;
				if(tick < resourcesSize)
				{
					return resources[tick];
				}
				else
					return resources[resourcesSize-1];
			}
			// Example: tipocargador 2 at tick 13 uses index 3 of the type 2 insertion array, which
			// is 46; a tick of 22 would reach index 12 and is clamped to the last entry, 43.
			if (tick > 9)
			//poniendo el cargador
			{
				int[] resources = fusilM4A1B_Dummy.getResourcesArrayMeter(tipocargador);
				int resourcesSize = resources.length;
				if(tick-10 < resourcesSize)
				{
					return resources[tick-10];
				}
				else
					return resources[resourcesSize-1];
			}
		}
		// With tipocargador 1 this returns 20, the _CC model; with no magazine it returns 0, the
		// plain _SC model.
		if(accion==5) 
		{
			return tipocargador*20;
		}
		if(accion==10) 
		{
			return tipocargador*20;
		}

		return 0;
	}

	/**
	 * Runs each tick for the stack, but does work only on the server and only while the item is
	 * selected. While accion is 0 it turns the extraer and reemplazar flags into a magazine
	 * action. When the stapp tag is set it ends the current action. The flags are cleared only at
	 * that point, and they cannot retrigger meanwhile because their block needs accion 0.
	 */
	public void func_77663_a(ItemStack pistola,	World worldIn,	Entity playerIn, int itemSlot, boolean isSelected)
	{
		if(isSelected & !worldIn.field_72995_K )
		{
			util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador = 0;
			int tipodisparo = 0;
			int municion = 0;
			boolean stapp = util.getBooleantag(pistola, "stapp");

			if(accion == 0)
			{
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo = util.getInttag(pistola, "tipodisparo");
				municion = util.getInttag(pistola, "municion");
				util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer = util.getBooleantag(pistola, "extraer");
				boolean reemplazar = util.getBooleantag(pistola, "reemplazar");	

				boolean perderTiempo = false;

				// tipocargador was read once above, before any swap, so the two branches below
				// exclude each other: an empty weapon tries to load a magazine (accion 3) and a
				// loaded one tries to drop its magazine (accion 2).
				if(accion == 0 & extraer) 
				{
					if(tipocargador==0) {
						boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
						util.getInttag(pistola, "tipocargador");
						// On success ponerUnCargador has already written the accion tag; updating
						// the local copy makes the reemplazar and perderTiempo steps below skip
						// this tick.
						if(fusilM4A1B_Dummy.ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
							accion=3;
						}
						else {
							perderTiempo=true;
						}
					}

					if(tipocargador!=0) 
					{
						int tca = util.getInttag(pistola, "tipocargador");
						// sacarElCargador returns false when the entity is not living or no free
						// inventory slot is found, and then the magazine stays in the weapon.
						if(sacarElCargador(playerIn, pistola,2)) {
							accion=2;
							if(tca>0)
								worldIn.func_72956_a(playerIn, soundUnload , 0.8F, 0.8F);
						}
						else
							perderTiempo=true;
					}
				}

				// func_77615_a sets reemplazar when the magazine runs out. Replacement passes
				// intercambiar false, so unless autoRefill is on, an empty inventory magazine is
				// not swapped in while the weapon still holds one. This step also runs after a
				// failed extraer, since accion is still 0 then.
				if(accion == 0 & reemplazar) 
				{
					int tca = util.getInttag(pistola, "tipocargador");
					boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
					if(fusilM4A1B_Dummy.ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
						if (tca > 0) 
							worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
						accion=4;
					}
					else {
						perderTiempo=true;
					}
				}
				// A failed request still takes up the action slot: accion 10, with limite 20,
				// keeps further requests out until stapp resets it, and getTextura shows the
				// loaded magazine's idle model meanwhile.
				if(accion == 0 & perderTiempo)
				{
					accion=10;
					util.setInttag(pistola, "accion", accion);
					util.getInttag(pistola, "tipocargador");
					util.setInttag(pistola, "limite",20);
					util.setInttag(pistola, "ciclos",20);
				}
			}

			// accion here is the tag value read at the top of this tick, or the action just
			// started above. The reload sound plays only after a put or replace action that left a
			// magazine in the weapon.
			if(stapp) {
				switch(accion)
				{
					case 3:
					case 4:
					{
						tipocargador = util.getInttag(pistola, "tipocargador");
						if(tipocargador>0)
						{
							worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
						}
						break;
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
	 * Finds a magazine for the weapon in the inventory copy and swaps it with the weapon's current
	 * magazine, which returns to the freed slot as a crearCargador stack, or as nothing when the
	 * weapon is empty. A loaded magazine of an accepted type is preferred. With autoRefill an
	 * empty one is first refilled from loose rounds, and an empty one is taken as it is when
	 * intercambiar is set or the weapon holds none. Returns true on success; otherwise nothing is
	 * written.
	 */
	public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) 
	{
		// autoRefill forces intercambiar, so an empty magazine can be taken for refilling while
		// the weapon still holds one.
		if(autoRefill)
			intercambiar=true;
		boolean funciono = false;
		int tca =util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase ) {
			EntityLivingBase shootingEntity= ((EntityLivingBase)playerIn);

			// All edits go to this array and reach the entity only through escribirInventarioToNBT
			// on success, so a failed attempt leaves the inventory unchanged.
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;

			// -1 means not found for each of the three slot indices.
			int cargadorVacio =-1;
			int cargadorListo =-1;
			int municionLista =-1;

			Item[] municionesAdmitidas = fusilM4A1B_Dummy.getMunicionesAdmitidas();
			int[] tiposDeCargadorAdmitidos = fusilM4A1B_Dummy.getTiposDeCargadorAdmitidos();
			Item cargador = fusilM4A1B_Dummy.getCargadorAdmitido(0);

			// Slot indices of loose rounds for each ammunition type, in inventory order; they are
			// filled only with autoRefill.
			ArrayList <Integer>municionListaT1 = new ArrayList();
			ArrayList <Integer>municionListaT2 = new ArrayList();
			ArrayList <Integer>municionListaT3 = new ArrayList();
			boolean breakTheLoop =false;

			int ghostInventorySizeSix = ghostInventorySize;

			// look for a loaded or empty magazine and, with autoRefill, for loose ammunition
			for (int i=0;i<ghostInventorySizeSix;i++) {
				ItemStack ghostItemStack= 	ghostInventory[i];
				Item ghostItem =null;
				if(ghostItemStack!=null) {
					ghostItem=ghostItemStack.func_77973_b();

					// The inner loop reads the magazine's type tag on each pass and compares it
					// with each accepted type; only the first loaded match and the first empty
					// match are kept.
					if(ghostItem == cargador ) {
						for (int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++) {
							int tipocargador = util.getInttag(ghostItemStack, "tipocargador");

							if(tipocargador==tiposDeCargadorAdmitidos[pc]) {
								int municion = util.getInttag(ghostItemStack, "municion");
								if(municion>0) {
									if(cargadorListo<0) {cargadorListo=i;}
									breakTheLoop=true;
								}
								else {
									if(cargadorVacio<0) {cargadorVacio=i;}										
								}
							}
						}
					}

					if(autoRefill) {	
						for (int pc=0;pc<municionesAdmitidas.length;pc++) {
							Item mpc = municionesAdmitidas[pc];
							if (mpc!=null&& ghostItem ==mpc) {
								switch(pc) {
									case 0:{
										municionListaT1.add(i);
										break;
									}
									case 1:{
										municionListaT2.add(i);
										break;
									}
									case 2:{
										municionListaT3.add(i);
										break;
									}
								}
								if(municionLista<0) {
									municionLista=i;
								}
							}	
						}
					}
				}
				// Once a loaded magazine is found the scan stops, but only without autoRefill,
				// which still needs every ammunition slot; setting i to the size ends the loop
				// after this pass.
				if(breakTheLoop==true&!autoRefill)
					i=ghostInventorySizeSix;

			}

			// Total rounds per type; for example, two type 2 stacks of 16 and 20 give stackSize2 =
			// 36.
			int stackSize1 =0;
			int stackSize2 =0;
			int stackSize3 =0;
			if(autoRefill)
			{
				for (int m=0;m<municionListaT1.size();m++) {
					ItemStack ghostItemStack= 	ghostInventory[municionListaT1.get(m)];
					stackSize1+=ghostItemStack.field_77994_a;
				}
				for (int m=0;m<municionListaT2.size();m++) {
					ItemStack ghostItemStack= 	ghostInventory[municionListaT2.get(m)];
					stackSize2+=ghostItemStack.field_77994_a;
				}
				for (int m=0;m<municionListaT3.size();m++) {
					ItemStack ghostItemStack= 	ghostInventory[municionListaT3.get(m)];
					stackSize3+=ghostItemStack.field_77994_a;
				}
			}

			ItemStack cargadorenelArma = null;
			int tipocargador =util.getInttag(pistola00, "tipocargador");
			if(tipocargador>0) {
				int tipomunicion =util.getInttag(pistola00, "tipomunicion");
				int municion =util.getInttag(pistola00, "municion");
				cargadorenelArma = fusilM4A1B_Dummy.crearCargador(tipocargador, tipomunicion, municion);
			}
			ItemStack 
			cargadordeReemplazo = null;
			// Without intercambiar a loaded weapon never trades for an empty magazine.
			if((!intercambiar) && tipocargador > 0) 
			{
				cargadorVacio=-1;
			}
			// refill an empty magazine from the loose ammunition
			if (cargadorListo<0&autoRefill&cargadorVacio>-1) {
				// municionLista is the first ammunition slot of any type. Without one, a loaded
				// weapon keeps its magazine because cargadorVacio is cleared, while an empty
				// weapon still takes the empty magazine.
				if(municionLista>-1) {
					cargadordeReemplazo = ghostInventory[cargadorVacio];
					int ctipomunicion= util.getInttag(cargadordeReemplazo, "tipomunicion");
					int cmunicion= util.getInttag(cargadordeReemplazo, "municion");
					int cmunicionmaxima= util.getInttag(cargadordeReemplazo, "municionmaxima");
					int municionNecesaria = cmunicionmaxima - cmunicion;
					int municionDisponible = 0;
					ArrayList <Integer> municionAUsar=new ArrayList();
					int tipomunicionAU=0;
					// The magazine keeps its previous ammunition type if rounds of that type
					// exist. Otherwise it takes the type of the first ammunition slot found, using
					// the index-plus-one rule of getMunicionesAdmitidas.
					switch(ctipomunicion) {
						case 1:{
							if (stackSize1>0)
								tipomunicionAU = 1;
							break;
						}						
						case 2:{
							if (stackSize2>0)
								tipomunicionAU = 2;
							break;
						}
						case 3:{
							if (stackSize3>0)
								tipomunicionAU = 3;
							break;
						}
					}
					if(tipomunicionAU==0) {
						ItemStack municionStack =  ghostInventory[municionLista];
						if(municionStack!=null) {
							Item mm = municionStack.func_77973_b();
							for (int pc=0;pc<municionesAdmitidas.length;pc++) {
								Item mpc = municionesAdmitidas[pc];
								if (mpc!=null&& mm==mpc) {
									tipomunicionAU = pc+1;
								}
							}
						}
					}
					switch(tipomunicionAU) {
						case 1:{
							municionAUsar=municionListaT1;
							break;
						}						
						case 2:{
							municionAUsar=municionListaT2;
							break;
						}
						case 3:{
							municionAUsar=municionListaT3;
							break;
						}
					}
					ItemStack 
					stackT = null;
					int stackTSize = 0;
					int municionAUsarSize = municionAUsar.size();
					// Rounds are drawn from that type's stacks in inventory order until the
					// shortfall is covered, and whatever util.decrementarStackSize returns
					// replaces the slot. Example: a magazine with maximum 30 holding 0, and stacks
					// of 16 and 20. The first stack gives all 16, leaving 14 needed; the second
					// gives 14 and keeps 6, and the loop stops with 30 loaded.
					for (int mu=0;mu<municionAUsarSize;mu++) {
						stackT = ghostInventory[municionAUsar.get(mu)];
						stackTSize = stackT.field_77994_a;
						if (stackTSize >= municionNecesaria) {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
							municionDisponible+= municionNecesaria;
							municionNecesaria = 0;
						}
						else {
							ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
							municionDisponible += stackTSize;
							municionNecesaria -=stackTSize;
						}
						if(municionNecesaria<1) {mu=municionAUsarSize;}
					}
					util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
					int municionAcargar = cmunicion + municionDisponible;
					if (municionAcargar > cmunicionmaxima) {municionAcargar=cmunicionmaxima;}
					util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
					// The refilled magazine goes back into its own slot and then counts as the
					// loaded one, so the swap below takes it.
					ghostInventory[cargadorVacio] = cargadordeReemplazo;
					cargadorListo = cargadorVacio;
				}
				else {
					if(tipocargador>0) {cargadorVacio=-1;}						
				}
			}
			// A loaded magazine wins over an empty one; either way the weapon's old magazine, or
			// null for an empty weapon, takes its slot.
			if (cargadorListo>-1) {
				cargadordeReemplazo = ghostInventory[cargadorListo];
				ghostInventory[cargadorListo] = cargadorenelArma;
			}
			else if(cargadorVacio>-1) {
				cargadordeReemplazo = ghostInventory[cargadorVacio];
				ghostInventory[cargadorVacio] = cargadorenelArma;
			}
			// The weapon takes over the new magazine's four tags; tipocargadorAntes keeps the type
			// read on entry (tca) so getTextura can animate the old magazine coming out.
			if (cargadordeReemplazo!=null) 
			{
				int rtipocargador=util.getInttag(cargadordeReemplazo, "tipocargador");
				util.setInttag(pistola00, "tipocargador",rtipocargador);
				int rtipomunicion= util.getInttag(cargadordeReemplazo, "tipomunicion");
				util.setInttag(pistola00, "tipomunicion",rtipomunicion);
				int rmunicion=util.getInttag(cargadordeReemplazo, "municion");
				util.setInttag(pistola00, "municion",rmunicion);
				int rmunicionmaxima= util.getInttag(cargadordeReemplazo, "municionmaxima");
				util.setInttag(pistola00, "municionmaxima",rmunicionmaxima);
				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				util.setInttag(pistola00, "limite",20);
				util.setInttag(pistola00, "ciclos",20);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}

		}
		return funciono;
	}

	/**
	 * Moves the weapon's magazine into the inventory by placing a magazine rebuilt by
	 * crearCargador into the last free (null) entry of the inventory copy. tipocargador, municion
	 * and municionmaxima are zeroed, while tipomunicion stays. Without a free slot nothing changes
	 * and it returns false.
	 */
	private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) 
	{
		boolean funciono = false;
		int tca =util.getInttag(pistola00, "tipocargador");
		if (playerIn instanceof EntityLivingBase ) {
			EntityLivingBase shootingEntity= ((EntityLivingBase)playerIn);

			// The item in equipment slot 3 is checked with armasDisparables.tieneBolsillos; any
			// positive result makes the search skip the first six entries.
			ItemStack chestItem = shootingEntity.func_71124_b(3);

			int inventarioSize= 0; 
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			// For a player the last four entries of the copy are left out of the search.
			if (playerIn instanceof EntityPlayer ) {ghostInventorySize -=4;}

			int startFrom=0;
			if (chestItem!=null) 
			{
				inventarioSize= armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize>0) {startFrom=6;}
			}

			int espacioVacioU =-1;
			int espacioVacioP =-1;

			boolean breakTheLoop =false;

			// espacioVacioU ends on the last free slot
			for (int i=startFrom;i<ghostInventorySize;i++) {
				// Example: with startFrom 6 and free entries at 8 and 20, the magazine goes to
				// entry 20.
				ItemStack ghostItemStack= 	ghostInventory[i];
				Item ghostItem =null;
				if(ghostItemStack==null) {
					if(espacioVacioP<0) {espacioVacioP=i;}		
					espacioVacioU=i;
				}
				if(breakTheLoop==true)
					i=ghostInventorySize;
			}

			ItemStack 
			cargadordeReemplazo = null;
			ItemStack cargadorenelArma = null;

			if(espacioVacioU>-1) {
				int tipocargador =util.getInttag(pistola00, "tipocargador");
				{
					int tipomunicion =util.getInttag(pistola00, "tipomunicion");
					int municion =util.getInttag(pistola00, "municion");
					cargadorenelArma = fusilM4A1B_Dummy.crearCargador(tipocargador, tipomunicion, municion);

					util.setInttag(pistola00, "tipocargador", 0);
					util.setInttag(pistola00, "municion", 0);
					util.setInttag(pistola00, "municionmaxima", 0);
				}

				ghostInventory[espacioVacioU] =cargadorenelArma;

				util.setInttag(pistola00, "accion", accion);
				util.setInttag(pistola00, "tipocargadorAntes", tca);
				util.setInttag(pistola00, "limite",20);
				util.setInttag(pistola00, "ciclos",20);
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}

		}
		return funciono;
	}

	/**
	 * Uses up the first suspensionderedstoneActivada found in the same search range as
	 * sacarElCargador and charges the weapon: lmunicion is set to 5000 (not added to) and accion 7
	 * starts a 20-step action. Returns false and changes nothing when the entity is not living or
	 * no such item is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
		boolean funciono = false;
		if (playerIn instanceof EntityLivingBase ) {
			EntityLivingBase shootingEntity= ((EntityLivingBase)playerIn);

			ItemStack chestItem = shootingEntity.func_71124_b(3);

			int inventarioSize= 0; 
			ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
			int ghostInventorySize = ghostInventory.length;
			if (playerIn instanceof EntityPlayer ) {ghostInventorySize -=4;}

			int startFrom=0;
			if (chestItem!=null) 
			{
				inventarioSize= armasDisparables.tieneBolsillos(chestItem);
				if (inventarioSize>0) {startFrom=6;}
			}

			int suspencioRedS =-1;

			boolean breakTheLoop =false;

			for (int i=startFrom;i<ghostInventorySize;i++) {
				ItemStack ghostItemStack= 	ghostInventory[i];
				Item ghostItem =null;
				if(ghostItemStack!=null) {
					ghostItem=ghostItemStack.func_77973_b();

					if(ghostItem == TaldaTroItems.suspensionderedstoneActivada )
					{
						suspencioRedS=i;
						breakTheLoop =true;
					}
				}
				if(breakTheLoop==true)
					i=ghostInventorySize;
			}

			ItemStack botellaVacia = new ItemStack(  Items.field_151069_bo, 1 ,0);
			ItemStack cargadorenelArma = null;

			// the activated suspension is swapped for an empty bottle
			if(suspencioRedS>-1) {
				util.setInttag(pistola00, "lmunicion", 5000);
				util.setInttag(pistola00, "accion", 7);
				util.setInttag(pistola00, "limite",20);
				util.setInttag(pistola00, "ciclos",20);
				ghostInventory[suspencioRedS] = botellaVacia;
				funciono = true;
				util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			}
		}

		return funciono;
	}

	/**
	 * Picks the model for the stack on the client. It starts from the loaded magazine's idle code,
	 * tipocargador times 20. It replaces that with a muzzle-flash code during firing, or with an
	 * animation code from getTextura while an action runs. The code is then mapped through the
	 * switch to a model under base.
	 */
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
	{
		// This location, outside base, is kept for any code the switch has no case for, such as 28
		// to 30.
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
		// tick counts up from 0 as the 1000-tick use runs down; a useRemaining of 0 or less gives
		// 1000 or more and is reset to 0.
		int tick = 1000-useRemaining;
		if(tick>999)
			tick=0;
		int texturajson = 0;
		int tipocargador = util.getInttag(pistola, "tipocargador");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		int municion = util.getInttag(pistola, "municion");
		util.getInttag(pistola, "tipocargadorcambio");
		int accion = util.getInttag(pistola, "accion");
		texturajson = tipocargador*20;
		// muzzle flash frames while firing
		if(accion<1 & municion>0)
		{
			// Burst and automatic flashes use the same tick tests as onUsingTick's shots; single
			// shots fire at tick 0 and flash on ticks 1 and 2. Example: tipocargador 1, burst
			// mode, 2 rounds: ticks 1 and 3 give 1, then 21 (_CC_disparo), while tick 5 fails
			// tick<4 and gives 20.
			switch(tipodisparo){
				case 0:
					if(tick==1 | tick==2)
						texturajson=1;
					else
						texturajson=0;
					break;
				case 1:
					if(tick<municion*2 & (tick==1 | tick==3 | tick==5))
						texturajson=1;
					else
						texturajson=0;
					break;
				case 2:
					if(tick<municion*2+1 & tick!=0 & tick%2==0)
						texturajson=1;
					else
						texturajson=0;
					break;
			}
			texturajson += tipocargador*20;
		}
		// animation frames of the current action
		if(accion>1)
		{
			// limite is the counter value that ends the action and ciclos is the length of one
			// animation cycle; every place in the shown code sets both to 20.
			int limite = util.getInttag(pistola, "limite");
			int ciclos = util.getInttag(pistola, "ciclos");
			// conteo100 comes from NotificationMercenaria, client state shared outside the stack's
			// tags; a negative value is reset to 0 there as well.
			int conteo100 = NotificationMercenaria.getconteo100();
			if(conteo100<0)
			{
				NotificationMercenaria.setconteo100Zero();
				conteo100=0;
			}
			// In action 5, holding the left mouse button keeps the local counter at 0 for this
			// frame. On release, any count from getlconteoAndSetToZero is sent to the server as an
			// lmuni_ message, for example lmuni_12.
			if(accion==5)
			{
				if(Mouse.isButtonDown(0))
				{
					conteo100=0;
				}
				else
				{
					int uso = NotificationMercenaria.getlconteoAndSetToZero();
					if(uso>0)
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
				}
			}
			// Past limite+1 the counter is reset, which restarts the animation if stapp has not
			// yet ended the action.
			if(conteo100>limite+1)
			{
				NotificationMercenaria.setconteo100Zero();
				conteo100=0;
			}
			// The tick within the cycle, except that a counter equal to ciclos stays ciclos
			// instead of wrapping to 0. With ciclos 20, counter 20 gives tick 20, insertion index
			// 10, instead of tick 0, the first removal frame.
			int conteo101 = conteo100 % ciclos;
			if(conteo100==ciclos)
				conteo101=ciclos;
			texturajson = getTextura(accion, conteo101, pistola);
			// Reaching limite sends stapp; func_77663_a ends the action when it sees the stack's
			// stapp tag.
			if(conteo100==limite)
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
		}
		// Codes are 20 per magazine type (0 none, 20 _CC, 40 _CL, 60 _CG) plus an offset: 0 idle,
		// 1–2 firing, 3–7 A00–A04, 11–12 the Ldisparo frames and 13–17 LA00–LA04. With no
		// magazine, offsets 1 and 2 fall back to _SC, and 3 to 7 all use _SC_A00.
		switch(texturajson)
		{
			case 0:
			case 1:
			case 2: modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory"); break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7: modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory"); break;
			case 8:
			case 9:
			case 10: modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory"); break;
			case 11: modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory"); break;
			case 12: modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01", "inventory"); break;
			case 13: modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00", "inventory"); break;
			case 14: modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01", "inventory"); break;
			case 15: modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02", "inventory"); break;
			case 16: modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03", "inventory"); break;
			case 17: modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04", "inventory"); break;
			case 18:
			case 19: modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory"); break;
			case 20: modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory"); break;
			case 21: modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory"); break;
			case 22: modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01", "inventory"); break;
			case 23: modelresourcelocation = new ModelResourceLocation(base + "_CC_A00", "inventory"); break;
			case 24: modelresourcelocation = new ModelResourceLocation(base + "_CC_A01", "inventory"); break;
			case 25: modelresourcelocation = new ModelResourceLocation(base + "_CC_A02", "inventory"); break;
			case 26: modelresourcelocation = new ModelResourceLocation(base + "_CC_A03", "inventory"); break;
			case 27: modelresourcelocation = new ModelResourceLocation(base + "_CC_A04", "inventory"); break;
			case 31: modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo", "inventory"); break;
			case 32: modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01", "inventory"); break;
			case 33: modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00", "inventory"); break;
			case 34: modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01", "inventory"); break;
			case 35: modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02", "inventory"); break;
			case 36: modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03", "inventory"); break;
			case 37: modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04", "inventory"); break;
			case 40: modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory"); break;
			case 41: modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory"); break;
			case 42: modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01", "inventory"); break;
			case 43: modelresourcelocation = new ModelResourceLocation(base + "_CL_A00", "inventory"); break;
			case 44: modelresourcelocation = new ModelResourceLocation(base + "_CL_A01", "inventory"); break;
			case 45: modelresourcelocation = new ModelResourceLocation(base + "_CL_A02", "inventory"); break;
			case 46: modelresourcelocation = new ModelResourceLocation(base + "_CL_A03", "inventory"); break;
			case 47: modelresourcelocation = new ModelResourceLocation(base + "_CL_A04", "inventory"); break;
			case 51: modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo", "inventory"); break;
			case 52: modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01", "inventory"); break;
			case 53: modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00", "inventory"); break;
			case 54: modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01", "inventory"); break;
			case 55: modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02", "inventory"); break;
			case 56: modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03", "inventory"); break;
			case 57: modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04", "inventory"); break;
			case 60: modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory"); break;
			case 61: modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory"); break;
			case 62: modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01", "inventory"); break;
			case 63: modelresourcelocation = new ModelResourceLocation(base + "_CG_A00", "inventory"); break;
			case 64: modelresourcelocation = new ModelResourceLocation(base + "_CG_A01", "inventory"); break;
			case 65: modelresourcelocation = new ModelResourceLocation(base + "_CG_A02", "inventory"); break;
			case 66: modelresourcelocation = new ModelResourceLocation(base + "_CG_A03", "inventory"); break;
			case 67: modelresourcelocation = new ModelResourceLocation(base + "_CG_A04", "inventory"); break;
			case 71: modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo", "inventory"); break;
			case 72: modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01", "inventory"); break;
			case 73: modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00", "inventory"); break;
			case 74: modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01", "inventory"); break;
			case 75: modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02", "inventory"); break;
			case 76: modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03", "inventory"); break;
			case 77: modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04", "inventory"); break;
		}
		return modelresourcelocation;
	}

	/**
	 * Adds four lines: the round count, the magazine type, the help text and the ammunition type;
	 * an unlisted tipomunicion or tipocargador leaves its line empty.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)
	{
		int municion=util.getInttag(pistola, "municion");
		String lore = "municion=" + municion;
		String lore0 = "";
		String lore1 = "press asterix (*) to take out the clip";
		String lore2 = "";
		String lore3 = "Only for Magazines 55645 whith 5.56x45mm Munition";
		int tipomunicion=util.getInttag(pistola, "tipomunicion");
		switch(tipomunicion)
		{
			case 1: lore2 = " Standar 5.56x45mm munition"; break;
			case 2: lore2 = "RedStone 5.56x45mm munition"; break;
			case 3: lore2 = "Obsidian 5.56x45mm munition"; break;
		}
		switch(util.getInttag(pistola, "tipocargador"))
		{
			case 0: lore0 = "there is no bullet Magazine in this gun"; break;
			case 1: lore0 = "Standar Magazine"; break;
			case 2: lore0 = "large Magazine"; break;
			case 3: lore0 = "Long Magazine"; break;
		}
		
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}

	/**
	 * A positive enchantability keeps the item enchantable; the enchantment levels read in
	 * func_77644_a, disparo and func_77615_a change its behavior.
	 */
	@Override
	public int func_77619_b()
	{
		return 1;
	}

	/**
	 * Fires one bullet on the server. It builds a bala55645mm_entity, sets its precision from the
	 * fire mode and its damage from the ammunition type, applies critical and enchantment bonuses,
	 * and spawns it. The round count is not changed here; func_77615_a subtracts rounds on
	 * release.
	 */
	public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
		if (!worldIn.field_72995_K)
		{
			EnchantmentHelper.func_77509_b(playerIn);
			// Critical chance: Math.random()*20 truncates to 0..19, so with a bonus of 0, R never
			// exceeds 19. Each point from func_77517_e adds one chance in 20; a bonus of 2, for
			// example, is critical for random values 18 and 19.
			int R = (int)(Math.random()*20) +  EnchantmentHelper.func_77517_e(playerIn);

			int cantDeEntidadesAfectadas = 1;
			float damageM = 0F;
			float damageI = 0F;
			float precision = 10f;

			int tipomunicion=util.getInttag(pistola, "tipomunicion");

			int tipodisparo=util.getInttag(pistola, "tipodisparo");

			int ignorar[]  = util.getIntArraytag(pistola, "ignorar");
			// Precision per mode: single 1, burst 3, automatic 6. Any other mode keeps 10, which
			// is also the value passed to the bullet's constructor.
			switch(tipodisparo){
				case 0:precision = 1;break;
				case 1:precision = 3;break;
				case 2:precision = 6;break;
			}
			bala55645mm_entity	bala55645 = new bala55645mm_entity(worldIn,playerIn,10,precision);

			// Ammunition types 1, 2 and 3 set main damage 4.5, 5 and 6, secondary damage 0.5 and
			// two affected entities; any other value zeroes all three.
			switch (tipomunicion) {
				case 1: {
					damageM = 4.5F;
					damageI = 0.5F;
					cantDeEntidadesAfectadas = 2;
					break;}
				case 2: {
					damageM = 5.0F;
					damageI = 0.5F;
					cantDeEntidadesAfectadas = 2;
					break;}
				case 3: {
					damageM = 6.0F;
					damageI = 0.5F;
					cantDeEntidadesAfectadas = 2;
					break;}
				default: {
					damageM = 0.0F;
					damageI = 0.0F;
					cantDeEntidadesAfectadas = 0;
					break;}
			}		

			bala55645.setPrecision(precision);
			bala55645.setDamage(damageM);
			bala55645.setDamageI(damageI);
			bala55645.setCantDamage(cantDeEntidadesAfectadas);
			bala55645.setIgnorar(ignorar);

			// A critical shot doubles the main damage before the enchantment bonus is added.
			// Example: type 3, critical, with a level 3 bonus enchantment: 6*2 = 12, plus 3/2 +
			// 0.5 = 2, gives 14.
			if (R>19) {bala55645.setIsCritical(true);bala55645.setDamage(bala55645.getDamage()*2.0f);}

			int spell =0;
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
			if (spell > 0) {bala55645.setDamage(bala55645.getDamage() + 1f *((float)spell/2f)+ 0.5f);}
			// Both knockback enchantments use the same setter, so when both are present the later
			// one's level wins.
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
			if (spell > 0) {bala55645.setKnockbackStrength(spell);}
			spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
			if (spell > 0) {bala55645.setKnockbackStrength(spell);}
			// Burning bullets need ammunition type 2 together with either of two enchantments.
			if ( (tipomunicion == 2) & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) 
				{bala55645.setIsOnFire(true);}
			if ( (tipomunicion == 2) & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) 
				{bala55645.setIsOnFire(true);}
			// Ammunition type 0 only plays the empty sound and spawns nothing; every other value
			// spawns the bullet, including unlisted ones with zero damage.
			if (tipomunicion==0) { 
					worldIn.func_72956_a(playerIn, soundDisparo01 , 0.3F, 0.3F);}
				else
				{
					worldIn.func_72956_a(playerIn, soundDisparo00 , 0.3F, 0.3F);	
					worldIn.func_72838_d (bala55645);
				}
		}
	}

	/**
	 * Damages the first entity util.getAquienLeEstoyApuntando returns for arguments 3 and 3. Each
	 * call clears the target's hurt-resistance timer so repeated calls all land, stops its
	 * horizontal motion, and deals 0.25 through a mob damage source. It then lowers health by
	 * another 0.25 directly, 0.5 per call in all. Returns true only when a living shooter hits a
	 * living target.
	 */
	public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
		boolean cortando = false;
		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
		EntityLivingBase target = null;
		if(entidades.size()>0) {
			if((entidades.get(0) instanceof EntityLivingBase)  &  (shootingEntity instanceof EntityLivingBase)) {
				cortando = true;
				target = (EntityLivingBase)entidades.get(0);
				target.field_70172_ad=0;
				target.field_70159_w =0d;
				target.field_70179_y =0d;

				DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
				float damageM = 3F/12f;
				float damageI = 3F/12f; 
				target.func_70097_a(damagesourceX, damageM);
				(target).	  func_70606_j((target).func_110143_aJ()-damageI);
			}
		}
		return cortando;
	}

	/**
	 * Called each tick of the use with the remaining count, so tick runs 0, 1, 2 and on from the
	 * 1000 set in func_77659_a. While rounds remain, enable is set and accion is 2 or less, it
	 * fires through disparo on the mode's schedule; otherwise it stops the use at once.
	 */
	public void onUsingTick(ItemStack pistola,	EntityPlayer playerIn, int count) 
	{
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000-count;

		int municion = util.getInttag(pistola, "municion");
		int tipodisparo = util.getInttag(pistola, "tipodisparo");
		boolean enable = util.getBooleantag(pistola, "enable");
		int accion = util.getInttag(pistola, "accion");

		if(accion>2)
		{
			enable = false;
		}

		// municion is the count at the start of the hold, since rounds are subtracted only on
		// release. Automatic example: 3 rounds fire at ticks 2, 4 and 6, because 6 < 7 while 8 is
		// not.
		if(municion>0&enable)
		{
			switch(tipodisparo){
				case 0:
					if (tick==0 )
						disparo(pistola,(EntityPlayer)playerIn,worldIn);
					break;
				case 1:
					// three-round burst
					if (tick <2*municion )
					{
						// With fewer than 3 rounds, the tick < 2*municion test cuts the burst
						// short: 2 rounds fire at ticks 1 and 3 only.
						if (tick==1 |tick==3 |tick==5 )
							disparo(pistola,(EntityPlayer)playerIn,worldIn);
					}
					break;
				case 2:
					if (tick <2 * municion+1 )
						if (tick!=0 )
						{
							if (tick % 2 == 0 )
								disparo(pistola,(EntityPlayer)playerIn,worldIn);
						}
					break;
			}
		}
		else
		{
			((net.minecraft.entity.player.EntityPlayer)playerIn).func_71034_by();
		}
	}

	/**
	 * Release handler, on the server only. It swaps the dummy for the real weapon and subtracts
	 * the rounds the hold used, by fire mode and the tick reached. It refills the magazine for the
	 * enchantment with id field_77342_w, and sets reemplazar when the magazine ends up empty so
	 * func_77663_a starts a replacement. A call that finds enable false returns early.
	 */
	@Override
	public void func_77615_a(
			ItemStack pistola,
			World worldIn,
			EntityPlayer playerIn, 
			int timeLeft)
	{
		int tick = 1000-timeLeft;

		if(!worldIn.field_72995_K )
		{
			int municion = util.getInttag(pistola, "municion");
			util.getInttag(pistola, "tipocargador");
			int tipodisparo = util.getInttag(pistola, "tipodisparo");
			boolean enable = util.getBooleantag(pistola, "enable");
			
			if(enable==false)
				return;

			// Releasing the dummy replaces the held stack with the weapon returned by
			// armasDisparables.demeLaPistola for the stored tipoDePistola and metadata, carrying
			// over the same NBT compound, so every tag set here, and the ammunition spent below,
			// survives the swap.
			if (esUnDummy() && playerIn instanceof EntityPlayer)
			{
				// the dummy is swapped in the hand for the real weapon, keeping its NBT
				NBTTagCompound p00Compound= pistola.func_77978_p();
				int tipoDePistola= util.getInttag(pistola, "tipoDePistola");
				int metadata = util.getInttag(pistola, "metadata");

				ItemStack burp = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
				burp.func_77982_d(p00Compound);

				int slot = playerIn.field_71071_by.field_70461_c;
				playerIn.field_71071_by.func_70299_a(slot, burp);
			}

			int accion = util.getInttag(pistola, "accion");
			// While a magazine action runs (accion 2 or higher), no rounds are subtracted.
			if(accion>1)
				enable = false;

			if(enable && municion>0)
			{
				switch(tipodisparo)
				{
					case 0:
						municion--;
						break;
					case 1:
						// Burst example: released at tick 4, 4/2 = 2 rounds are spent; at tick 6
						// or later the full 3 are spent.
						if(tick<6)
							municion -= tick/2;
						else
							municion -= 3;
						break;
					// Automatic mode spends (tick-1)/2 rounds with no cap. Holding for 21 ticks spends
					// 10 rounds, and the count is floored at 0 below.
					case 2:
						municion -= (tick - 1)/2;
						break;
				}
				if(municion<0)
					municion=0;
				util.setInttag(pistola, "municion", municion);
				util.setBooleantag(pistola, "enable", false);
			}
			
			// With municion at 1 or 0 and any level of that enchantment, the count goes back to
			// municionmaxima, so reemplazar below is set only if that maximum is less than 1.
			if((municion <= 1)&EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)
			{
				int mm = util.getInttag(pistola, "municionmaxima");
				municion=mm;
				util.setInttag(pistola, "municion", municion);
			}
			if(municion<1)
			{
				util.setBooleantag(pistola, "reemplazar", true);
			}
			util.setBooleantag(pistola, "enable", true);
		}

	}
	/**
	 * Reached when the 1000-tick use runs out; it passes a timeLeft of 0, so tick is 1000, which
	 * in automatic mode subtracts 499 rounds before the floor at 0.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{
		if(!worldIn.field_72995_K )
		{
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			util.setBooleantag(pistola, "enable", true);
		}
		
		return pistola;
	}
	

	/**
	 * The use length that every tick computation here counts against, as tick = 1000 - remaining.
	 */
	@Override
	public int func_77626_a(ItemStack pistola)
	{
			return 1000;
	}

	/**
	 * No use pose, so holding right click shows no bow-drawing animation.
	 */
	@Override
	public EnumAction func_77661_b(ItemStack pistola)
	{
		return EnumAction.NONE;
	}

	/**
	 * Gives newly created stacks their full tag set straight away.
	 */
	public void func_77622_d(ItemStack pistola, World worldIn,   EntityPlayer playerIn) 
	{
		intialize(pistola);
	}

	/**
	 * Writes the full tag set for a stack from its metadata. Metadata 1–5, 6–10 and 11–15 choose
	 * magazine type 1, 2 or 3, with maximum 30, 60 or 99. The position within each group sets the
	 * load: first empty with type 1, then full with type 1, 2 or 3, and fifth a random count below
	 * the maximum with type 1 or 2. Other metadata gives no magazine, type 0. Example: metadata 8
	 * gives a type 2 magazine holding 60 type 2 rounds.
	 */
	public static void intialize(ItemStack pistola) 
	{
		int mm=0;
		int tc=0;
		switch (pistola.func_77960_j()) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			{
				mm = 30;
				tc =1;
				break;
			}
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			{
				mm = 60;
				tc =2;
				break;
			}
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			{
				mm = 99;
				tc =3;
				break;
			}
			default: {
				mm = 0;
				tc = 0;
				break;
			}
		}
		int m=0;
		int tm=0;
		switch (pistola.func_77960_j()) {
			case 1:
			case 6:
			case 11:
			{
				m = 0;
				tm = 1;
				break;
			}
			case 2:
			case 7:
			case 12:{
				m = mm;
				tm = 1;
				break;
			}
			case 3:
			case 8:
			case 13: {
				m = mm;
				tm = 2;
				break;
			}
			case 4:
			case 9:
			case 14: {
				m = mm;
				tm = 3;
				break;
			}
			case 5:
			case 10:
			case 15: {
				// Math.random() stays below 1, which keeps m in 0..mm-1 and tm at 1 or 2.
				m = (int) (Math.random() * mm);
				tm = (int) (Math.random() * 2) + 1;
				break;
			}
			default: {
				m = 0;
				break;
			}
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
			util.setInttag(pistola, "tipodisparo",1); //0 only click-a, 1 ráfaga, 2 automatic
			util.setInttag(pistola, "tipodisparomin",0);
			util.setInttag(pistola, "tipodisparomax",2);

			// The l-prefixed tags form a second, parallel set; lmunicion starts at 0, and
			// cargarSuspencionDeRedstone sets it to 5000.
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

			// A serial number from util.getSerialAlHazar is drawn on every call, so setting up a
			// stack again changes it.
			util.setInttag(pistola, "numerodeserie",util.getSerialAlHazar());

			// metadata and tipoDePistola are what func_77615_a uses to build the real weapon when
			// it swaps out the dummy.
			util.setInttag(pistola, "metadata",pistola.func_77960_j());

			// accion 0 with enable true is the idle state, in which firing and magazine requests
			// are allowed.
			util.setInttag(pistola, "accion",0);
			util.setInttag(pistola, "limite",20);
			util.setInttag(pistola, "ciclos",20);
			util.setBooleantag(pistola, "enable",true);
			util.setBooleantag(pistola, "stapp",false);
			util.setBooleantag(pistola, "extraer",false);
			util.setBooleantag(pistola, "reemplazar",false);
			// inicializado stops func_77659_a and onEntitySwing from calling this again.
			util.setBooleantag(pistola, "inicializado",true);
			util.setBooleantag(pistola, "autoRefill",false);
			util.setBooleantag(pistola, "cortando",false);
				
			int[] array = {0};

			util.setIntArraytag(pistola, "resourcesArray",array);
			
			int i[] = {-2};
			// ignorar is handed to every bullet disparo fires.
			util.setIntArraytag(pistola, "ignorar",i);
			
			util.setInttag(pistola, "tipoDePistola", 25);
	}
}
