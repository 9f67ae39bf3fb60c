/*
 * Implements a bow-based pistol item that keeps all of its state (ammo, magazine type, fire mode,
 * current action and animation limits) in NBT tags on the ItemStack, read and written through
 * util. Clicks set up the tags on first use. The server-side update in func_77663_a turns the
 * "extraer" and "reemplazar" flags into magazine swaps through ponerUnCargador or sacarElCargador,
 * which rewrite the entity's inventory array and set "accion", "limite" and "ciclos". On the
 * client, getModel picks a model variant from the magazine type and an animation frame from
 * getTextura, and sends "stapp" to the server when the shared NotificationMercenaria counter
 * reaches "limite"; the next server update then resets the action. Firing runs through
 * onUsingTick, which calls disparo on ticks chosen by the fire mode, and func_77615_a, which
 * deducts the spent ammo and puts a stack of the pistol from armasDisparables back into the
 * selected slot.
 */
package taldatro.items.armasdefuego.pistoladeserteagle;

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
 * Per-gun state is kept in NBT tags on each ItemStack, never in instance fields. Every method
 * therefore reads its inputs back from the stack through util.
 */
public class pistolaDesertEagle_Dummy extends ItemBow{
	/**
	 * Registration with GameRegistry happens inside the constructor, so constructing the item also
	 * registers it under "pistolaDesertEagle_Dummy". Its unlocalized name gets the
	 * "modmercenario_" prefix.
	 */
	public pistolaDesertEagle_Dummy(){
		String name ="pistolaDesertEagle_Dummy";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU  = 1;
		this.func_77656_e(0);
	}



 /**
  * Prefix for every model variant built in getModel. A suffix such as "_CC_A01" is appended to it.
  * If no suffix matches, getModel falls back to a different fixed model.
  */
 public static String base ="modmercenario:pistoladeserteagle/pistolaDesertEagle";
 /**
  * Of these sound names, this class plays only soundUnload, soundReload and soundDisparo00 itself.
  * The rest are reachable only through the static getters below.
  */
 static String soundUnload="modmercenario:pistola1911colt_unload";
 static String soundReload="modmercenario:pistola1911colt_reload";
 static String soundLReload="modmercenario:suspencionderedstoneActivada";
 /**
  * Refers to the same string as soundLReload, so both getters return the same sound.
  */
 static String soundLUnload=soundLReload;
 static String soundDisparo00="modmercenario:pistola1911colt_disparo";
 static String soundDisparo01="modmercenario:fusilM4A1_vacia";
 static String soundLDisparo00="modmercenario:sierra_encendida";
 static String soundLDisparo01="modmercenario:sierra_cortando";

 
 /**
  * Static accessors let other classes read the sound and model names without an item instance.
  */
 public static String getBaseName() {return base;}
 
 public static String getSoundUnload() {return soundUnload;}

 public static String getSoundReload() {return soundReload;}

 public static String getSoundLReload() {return soundLReload;}

 public static String getSoundLUnload() {return soundLUnload;}

 public static String getSoundDisparo00() {return soundDisparo00;}

 public static String getSoundDisparo01() {return soundDisparo01;}

 public static String getSoundLDisparo00() {return soundLDisparo00;}

 public static String getSoundLDisparo01() {return soundLDisparo01;}

 /**
  * Builds a new array on every call. The index order matters: ponerUnCargador maps index 0, 1 and
  * 2 to ammo type 1, 2 and 3, and falls back to "index + 1" to pick a type.
  */
 public static Item[] getMunicionesAdmitidas() {
	  Item[] municionesAdmitidas={
	  TaldaTroItems.bala45acp_standar,
	  TaldaTroItems.bala45acp_redstone,
	  TaldaTroItems.bala45acp_obsidiana};
	  return municionesAdmitidas;}
 /**
  * ponerUnCargador accepts an inventory magazine only if its "tipocargador" tag equals one of
  * these values. Here that is only type 1.
  */
 public static int[] getTiposDeCargadorAdmitidos() {
	  int[] tiposDeCargadorAdmitidos={1};
	  return tiposDeCargadorAdmitidos;}
 /**
  * The tc argument is ignored; the same magazine item is returned for every type.
  */
 public static Item getCargadorAdmitido(int tc) {
	  return TaldaTroItems.cargador45acp;}
 
 /**
  * Turns the gun's magazine tags back into a magazine ItemStack. This is used when the magazine in
  * the gun is put back into the inventory.
  */
 public static ItemStack crearCargador(int tipocargador,int tipomunicion,int municion) {return cargador45acp.crearCargador(tipocargador,tipomunicion,municion);}




	/**
	 * Returns a fixed name whatever the stack holds, instead of the registered "modmercenario_"
	 * name.
	 */
	public String func_77667_c(ItemStack pistola) 
	{
		return "pistolaDesertEagle";
	}
	
	/**
	 * Gates the slot replacement in func_77615_a, which swaps this item for the pistol chosen by
	 * the "tipoDePistola" tag.
	 */
	boolean esUnDummy() {return true;}

    /**
     * Leaves subItems untouched, so this item lists no variants in any creative tab.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems){}

    
    /**
     * Sets up the tags on first use. When func_70093_af is true for the swinging entity, it queues
     * "extraer", which the next func_77663_a pass on the server turns into an eject or an insert.
     * It returns false, so the swing itself is not cancelled.
     */
    public boolean onEntitySwing(EntityLivingBase shootingEntity,ItemStack pistola) {
    	World worldIn = shootingEntity.func_130014_f_();
    	boolean inicializado =util.getBooleantag(pistola, "inicializado"); 
    if (!inicializado) {intialize(pistola);}
	if (shootingEntity.func_70093_af()){util.setBooleantag(pistola, "extraer",true);}
    util.fantasmaLeftClick(shootingEntity, pistola);
	return false;}

    
    /**
     * After the tags are set up, it starts using the item with the 1000 count from func_77626_a.
     * onUsingTick, getModel and func_77615_a all derive their tick as 1000 minus the remaining
     * count.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
	boolean inicializado =util.getBooleantag(pistola, "inicializado"); 
	if (!inicializado) {intialize(pistola);}
    util.fantasmaRigthClick(playerIn, pistola);
	playerIn.func_71008_a(pistola,this.func_77626_a(pistola));
    return pistola;}
    
    /**
     * Gives the frames for taking out the old magazine, one per tick, as nivel*20 plus a frame
     * digit of 3 to 7. Levels 1 to 3 select an offset block; any other level, including 0, keeps
     * the base array. Example: nivel 2 at tick 4 gives 45, which getModel maps to "_CL_A02".
     */
    static int[] getResourcesArraySacar(int nivel) {
    	int[] array={3,3,3,4,5,5,6,7,7,7,7,7};
    	switch (nivel){
    		case 1:
    		{int[] array1={23,23,23,24,25,25,26,27,27,27,27,27};
    		array=array1;break;}
    		case 2:
    		{int x[]={43,43,43,44,45,45,46,47,47,47,47,47};
    		array=x;break;}
    		case 3:
    		{int x[]={63,63,63,64,65,65,66,67,67,67,67,67};
    		array=x;break;}

    		}
    	return array;}
    
    /**
     * Gives the frames for putting in the new magazine: the same digits as getResourcesArraySacar
     * in reverse order. getTextura reads it with tick-10, so nivel 1 at tick 12 gives index 2,
     * which is 27 ("_CC_A04").
     */
    static int[] getResourcesArrayMeter(int nivel) {
    	int[] array={3,3,3,4,5,5,6,7,7,7};
    	switch (nivel){
    		case 1:
    		{int[] array1={27,27,27,26,25,25,24,23,23,23,23,23};
    		array=array1;break;}
    		case 2:
    		{int x[]={47,47,47,46,45,45,44,43,43,43,43,43};
    		array=x;break;}
    		case 3:
    		{int x[]={67,67,67,66,65,65,64,63,63,63,63,63};
    		array=x;break;}
    		}
    	return array;}
    
    /**
     * Holds each frame 13 to 17 (plus nivel*20) for four consecutive entries. Those values map to
     * the "_LA00" to "_LA04" model variants in getModel.
     */
    static int[] getRedstoneArray(int nivel) {
    	int[] array={13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
    	switch (nivel){
    		case 1:
    		{int[] array1={33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
    		array=array1;break;}
    		case 2:
    		{int x[]={53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
    		array=x;break;}
    		case 3:
    		{int x[]={73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
    		array=x;break;}
    		}
    	return array;}

	 /**
	  * Translates an action and an animation tick into the texture index that getModel maps to a
	  * model. Actions 2, 3 and 4 animate the magazine swap. Actions 5 and 10 show the static frame
	  * for the current magazine. Any other action yields 0. Example: accion 3, with
	  * "tipocargadorAntes" 0 and "tipocargador" 1, at tick 11 gives getResourcesArrayMeter(1)[1] =
	  * 27.
	  */
	 static int getTextura(int accion,int tick,ItemStack pistola) {
	 	int tipocargador = util.getInttag(pistola, "tipocargador");
	 	int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
	 	
	 		int texturajson=0;
			 // magazine change: first 10 ticks take out the old one, then put in the new one
			 if(accion == 2 | accion == 3 | accion == 4)
			 {
				if (tick <10 ) {
					// The removal half uses "tipocargadorAntes", which the swap methods set to the
					// magazine type before the swap, so the old magazine is drawn leaving.
					int[] resources00 = getResourcesArraySacar(tipocargadorAntes);
					int resources00Size = resources00.length;
					// Ticks past the end of the array hold the last frame instead of indexing out
					// of bounds.
					if (tick <resources00Size) {
						texturajson = resources00[tick];
					}else {
						texturajson = resources00[resources00Size-1];
					}
				}else if (tick>9) {
					// The insertion half uses the new "tipocargador", so the incoming magazine is
					// drawn.
					int[] resources01 = getResourcesArrayMeter(tipocargador);
					int resources01Size = resources01.length;
					if (tick-9 <resources01Size) {
						texturajson = resources01[tick-10];
					}else {
						texturajson = resources01[resources01Size-1];
					}
				}	
			 } 
			 if(accion == 5)
			 {	
				// Shows the bare frame for the current magazine type, e.g. type 2 gives 40
				// ("_CL").
				texturajson =tipocargador*20;
			 }
			 if(accion == 10)
			 {	
				texturajson =tipocargador*20+ 0;
			 }
		     		
		return texturajson;		
	 	
	 }

    /**
     * Runs only for the selected stack and only when the world's field_72995_K flag is false. It
     * turns queued flags into magazine actions and, once "stapp" is set, ends the running action.
     */
    public void func_77663_a(ItemStack pistola, World worldIn,Entity playerIn, int itemSlot, boolean isSelected) {
		if(isSelected & !worldIn.field_72995_K)
		{
			boolean enable = util.getBooleantag(pistola, "enable");
			int accion = util.getInttag(pistola, "accion");
			int tipocargador=0;
			int tipodisparo=0;
			int municion=0;
			boolean stapp = util.getBooleantag(pistola, "stapp");

			// New actions start only while no action is running ("accion" 0). A flag raised during
			// an animation therefore waits until that animation ends.
			if (accion==0) {
				tipocargador = util.getInttag(pistola, "tipocargador");
				tipodisparo=util.getInttag(pistola, "tipodisparo");
				municion=util.getInttag(pistola, "municion");
				util.getInttag(pistola, "tipocargadorcambio");
				boolean extraer=util.getBooleantag(pistola, "extraer");
				boolean reemplazar=util.getBooleantag(pistola, "reemplazar");
				boolean perderTiempo = false;
				
				if (accion==0 && extraer)
				{
					// With no magazine in the gun, it tries an insert in swap mode as action 3. A
					// failed attempt marks perderTiempo.
					if (tipocargador==0)
					{boolean autoRefill=util.getBooleantag(pistola, "autoRefill");tipocargador = util.getInttag(pistola, "tipocargador");
						if(ponerUnCargador( playerIn, pistola, autoRefill,true,3))
						{accion=3;} else {perderTiempo = true;}}
					// This test uses the type read before the insert above, so a gun loaded in
					// this same pass is not ejected again right away.
					if (tipocargador != 0)
					{int tca = util.getInttag(pistola, "tipocargador"); if(sacarElCargador( playerIn, pistola,2))
						{accion=2; if (tca>0) worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);} else {perderTiempo = true;}}
					}
				// "reemplazar" is set by func_77615_a when the ammo runs out. It swaps in a loaded
				// magazine as action 4, without allowing an empty one unless autoRefill is on.
				if (accion==0 && reemplazar)
				{int tca = util.getInttag(pistola, "tipocargador");
				boolean autoRefill=util.getBooleantag(pistola, "autoRefill");
				if(ponerUnCargador( playerIn, pistola, autoRefill,false,4))
					{if (tca>0) worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
					accion=4;} else {perderTiempo = true;}
				}
				// When nothing could be done, a 20-tick action 10 still runs. The client then
				// plays a cycle and sends "stapp", which clears "extraer" and "reemplazar".
				// Without this, the flags would stay set and the swap would be retried on every
				// update.
				if (accion==0 && perderTiempo) {accion = 10;util.setInttag(pistola, "accion", accion);tipocargador = util.getInttag(pistola, "tipocargador");util.setInttag(pistola, "limite", 20);util.setInttag(pistola, "ciclos", 20);	}
			}
			// "stapp" ends the current action. It plays the reload sound for inserts (3 or 4) when
			// a magazine is now in the gun, then clears the action and both request flags.
			if (stapp)
				{
				switch (accion)
	    				{
		    				case 3:case 4:tipocargador = util.getInttag(pistola, "tipocargador");if(tipocargador>0)worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);break;
		    				default:break;
		    			}
				util.setBooleantag(pistola, "stapp",false);
				util.setInttag(pistola, "accion", 0);
				util.setBooleantag(pistola, "extraer",false);
				util.setBooleantag(pistola, "reemplazar",false);
	    		}
		}
    }
   
      
    /**
     * Finds a magazine in the entity's inventory array (from util.leerInventarioFromNBT) and swaps
     * it with the gun's magazine. The gun takes the found magazine's tags, and its old magazine,
     * or null if it had none, goes into the freed slot. With autoRefill it can first fill an empty
     * magazine from loose ammo. It returns true only when a swap happened; only then is the
     * inventory written back and the action tags set.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00,boolean autoRefill,boolean intercambiar,int accion)
    {
    	// autoRefill always allows empty magazines to be chosen, because it may fill them first.
    	if (autoRefill) intercambiar=true;
    	boolean funciono=false;
    	
    	
    	
    	// Keeps the magazine type from before the swap. It becomes "tipocargadorAntes", so
    	// getTextura animates the old magazine leaving.
    	int tca = util.getInttag(pistola00, "tipocargador");
    	
    	if (playerIn instanceof EntityLivingBase)
    	{EntityLivingBase shootingEntity=(EntityLivingBase)playerIn;
    	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
    	int ghostInventorySize = ghostInventory.length;
    	int cargadorVacio = -1;int cargadorListo = -1;
    	int municionLista = -1;
    	Item[] municionesAdmitidas = getMunicionesAdmitidas();
        int tiposDeCargadorAdmitidos[] = getTiposDeCargadorAdmitidos();
        Item cargador = getCargadorAdmitido(0);
            	
        ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
        ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
        ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();

    	boolean breakTheLoop=false;
    	for (int i = 0;
				i < ghostInventorySize; i++) {
	    	ItemStack ghostItemStack = ghostInventory[i];
	    	Item ghostItem = null;
	    	if (ghostItemStack != null) {
	    		ghostItem = ghostItemStack.func_77973_b();
	    		// A magazine counts only if it is the accepted item and its "tipocargador" tag is
	    		// among the accepted types. Only the first loaded slot and the first empty slot
	    		// are recorded.
	    		if(ghostItem==cargador) {
		    		for (int pc=0;pc<tiposDeCargadorAdmitidos.length;pc++) {
		    			int tipocargador=util.getInttag(ghostItemStack, "tipocargador");
		    			if(tipocargador==tiposDeCargadorAdmitidos[pc]) {
		    				int municion=util.getInttag(ghostItemStack, "municion");
		    				if(municion>0) {if(cargadorListo<0) {cargadorListo = i;breakTheLoop=true;}}
		    				else
		    				{if(cargadorVacio<0) {cargadorVacio = i;}}
		    			}
		    		}
	    		}
	    		// Sorts matching ammo slots into one list per ammo type. municionLista keeps the
	    		// first ammo slot of any type, which serves as the fallback when choosing a type.
	    		if(autoRefill)for (int pc=0;pc<municionesAdmitidas.length;pc++) {
	    			Item mpc = municionesAdmitidas[pc];
	    			if((mpc!=null)&&(ghostItem==mpc)) {switch (pc) {
	    			case 0:municionListaT1.add(i);break;
	    			case 1:municionListaT2.add(i);break;
	    			case 2:municionListaT3.add(i);break;
	    			}
	    				if(municionLista<0) {municionLista = i;}
	    			}
	    		}
	    	}
    	// without auto refill the first loaded magazine is enough, so the loop ends here
    	if (breakTheLoop & !autoRefill) i=ghostInventorySize;}
    	// Totals each ammo type's field_77994_a counts. This only tells whether a type is present
    	// when an empty magazine's previous ammo type is checked.
    	int stackSize1=0,stackSize2=0,stackSize3=0;
    	if (autoRefill) {
    		for (int m = 0;m<municionListaT1.size() ;m++) {stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;}
    		for (int m = 0;m<municionListaT2.size() ;m++) {stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;}
    		for (int m = 0;m<municionListaT3.size() ;m++) {stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;}
    	}

    	// Stays null when the gun has no magazine, so the slot the new magazine leaves ends up
    	// empty.
    	ItemStack cargadorenelArma=null;
    	int tipocargador = util.getInttag(pistola00, "tipocargador");
    	if (tipocargador>0) {
    	int tipomunicion = util.getInttag(pistola00, "tipomunicion");
    	int municion = util.getInttag(pistola00, "municion");
    	cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
    	}
    	ItemStack cargadordeReemplazo=null;
    	// Without swap mode, a gun that already holds a magazine never takes an empty one; only a
    	// loaded magazine qualifies.
    	if(!intercambiar && tipocargador>0) {cargadorVacio=-1;}
    	// Refill happens only when no loaded magazine was found, autoRefill is on, and an empty
    	// magazine exists.
    	if (cargadorListo < 0 & autoRefill & cargadorVacio>-1)
    	{if (municionLista>-1) 
    		{cargadordeReemplazo = ghostInventory[cargadorVacio];
    			int ctipomunicion=util.getInttag(cargadordeReemplazo, "tipomunicion");
    			int cmunicion=util.getInttag(cargadordeReemplazo, "municion");
    			int cmunicionmaxima=util.getInttag(cargadordeReemplazo, "municionmaxima");
    			int municionNecesaria=cmunicionmaxima-cmunicion;
    			int municionDisponible=0;
    			ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
    			int tipomunicionAU = 0;
    			// Prefers the ammo type last held by the empty magazine, if any of it is in the
    			// inventory. Otherwise it takes the type of the first ammo slot found. Example:
    			// the magazine last held type 2, no type 2 ammo is present, and the first ammo
    			// slot holds type 3, so tipomunicionAU becomes 3.
    			switch (ctipomunicion) {
	    			case 1:if (stackSize1>0) tipomunicionAU=1;break;
	    			case 2:if (stackSize2>0) tipomunicionAU=2;break;
	    			case 3:if (stackSize3>0) tipomunicionAU=3;break;
    			}
    			if (tipomunicionAU == 0) {
    				ItemStack municionStack = ghostInventory[municionLista];
    				if (municionStack!=null) {Item municionItem = municionStack.func_77973_b();
					for (int pc=0;pc<municionesAdmitidas.length;pc++) {
		    			Item mpc = municionesAdmitidas[pc];
		    			if((mpc!=null)&&(mpc==municionItem)) {tipomunicionAU=pc+1;}
    				}
    			}
    			}
    			switch(tipomunicionAU) {
	    			case 1:municionAUsar=municionListaT1;break;
	    			case 2:municionAUsar=municionListaT2;break;
	    			case 3:municionAUsar=municionListaT3;break;
    			}
    			ItemStack stackT=null;
    			int stackTSize=0;
    			int municionAUsarSize=municionAUsar.size();
    			// Takes ammo from the chosen slots in order until the magazine is full. Example:
    			// it needs 7 and the stacks hold 4 and 10. The first stack is used up, 3 come from
    			// the second, and municionDisponible ends at 7.
    			for (int mu=0;mu<municionAUsarSize;mu++)
    			{
    				stackT = ghostInventory[municionAUsar.get(mu)];
    				stackTSize = stackT.field_77994_a;
    				if (stackTSize >= municionNecesaria)
    				{
    					ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT,municionNecesaria);
    					municionDisponible+=municionNecesaria;municionNecesaria=0;}
    				else
    				{
    					ghostInventory[municionAUsar.get(mu)]=util.decrementarStackSize(stackT,stackTSize);
    					municionDisponible+=stackTSize;municionNecesaria-=stackTSize;}
    				if(municionNecesaria<1) mu=municionAUsarSize;
    				
    			}
    			util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
    			// Caps the load at the magazine's "municionmaxima".
    			int municionAcargar=cmunicion+municionDisponible;
    			if (municionAcargar > cmunicionmaxima) {municionAcargar = cmunicionmaxima;}
    			util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
    			// The refilled magazine is treated as the loaded one, so the swap below picks it.
    			ghostInventory[cargadorVacio] = cargadordeReemplazo;cargadorListo = cargadorVacio;
    		}
    		else if (tipocargador>0) {cargadorVacio=-1;}
    	}
    	// A loaded magazine wins over an empty one. Either way, the chosen slot receives the gun's
    	// former magazine.
    	if (cargadorListo>-1) 
    	{cargadordeReemplazo = ghostInventory[cargadorListo];
    	ghostInventory[cargadorListo]=cargadorenelArma;}
    	else if (cargadorVacio>-1)
    	{cargadordeReemplazo = ghostInventory[cargadorVacio];
    	ghostInventory[cargadorVacio]=cargadorenelArma;}
    	// Copies the incoming magazine's type, ammo type, count and capacity onto the gun.
    	if (cargadordeReemplazo!=null)
    	    {
    		int rtipocargador=util.getInttag(cargadordeReemplazo, "tipocargador");
        	util.setInttag(pistola00, "tipocargador", rtipocargador);
        	int rtipomunicion=util.getInttag(cargadordeReemplazo, "tipomunicion");
        	util.setInttag(pistola00, "tipomunicion", rtipomunicion);
        	int rmunicion=util.getInttag(cargadordeReemplazo, "municion");
        	util.setInttag(pistola00, "municion", rmunicion);
        	int rmunicionmaxima=util.getInttag(cargadordeReemplazo, "municionmaxima");
        	util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
				{util.setInttag(pistola00, "accion", accion);util.setInttag(pistola00, "tipocargadorAntes", tca);
	util.setInttag(pistola00, "limite", 20);util.setInttag(pistola00, "ciclos", 20);}
        	funciono=true;
        	util.escribirInventarioToNBT(shootingEntity, ghostInventory);}}
    	return funciono;}
    
    
     /**
      * Moves the gun's magazine into an empty inventory slot, ejecting it. For players it leaves
      * out the last four array entries. When the chest item (func_71124_b(3)) has pockets
      * according to armasDisparables.tieneBolsillos, it skips the first six. The last empty slot
      * in that range receives the magazine. The gun's type, count and capacity tags are zeroed,
      * while "tipomunicion" is kept. It returns false, and changes nothing, if no slot is free.
      */
     private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion)
    {
    	boolean funciono=false;
    	int tca = util.getInttag(pistola00, "tipocargador");
    	if (playerIn instanceof EntityLivingBase)
    	{EntityLivingBase shootingEntity=(EntityLivingBase)playerIn;
    	ItemStack chestItem = shootingEntity.func_71124_b(3);
    	int inventarioSize=0;
    	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
    	int ghostInventorySize = ghostInventory.length;
    	if (playerIn instanceof EntityPlayer) {ghostInventorySize=ghostInventorySize-4;}
    	int startFrom = 0;
    	if (chestItem!=null) {
    	inventarioSize = armasDisparables.tieneBolsillos(chestItem);
    	if (inventarioSize>0) {startFrom=6;}
    	}
    	int espacioVacioU = -1;
    	int espacioVacioP = -1;
    	boolean breakTheLoop=false;
    	for (int i = startFrom;
				i < ghostInventorySize; i++) {
	    	ItemStack ghostItemStack = ghostInventory[i];
	    	Item ghostItem = null;
	    	if (ghostItemStack == null) 
	    		{if (espacioVacioP<0){espacioVacioP = i;} espacioVacioU = i;}
	    	if (breakTheLoop) i=ghostInventorySize;}

    	ItemStack cargadordeReemplazo=null;
    	ItemStack cargadorenelArma=null;
    	if (espacioVacioU>-1) {
    	int tipocargador = util.getInttag(pistola00, "tipocargador");
    	int tipomunicion = util.getInttag(pistola00, "tipomunicion");
    	int municion = util.getInttag(pistola00, "municion");
    	cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
    	util.setInttag(pistola00, "tipocargador", 0);
    	util.setInttag(pistola00, "municion", 0);
    	util.setInttag(pistola00, "municionmaxima", 0);
    	ghostInventory[espacioVacioU] = cargadorenelArma;
    	util.setInttag(pistola00, "accion", accion);util.setInttag(pistola00, "tipocargadorAntes", tca);
    	util.setInttag(pistola00, "limite", 20);util.setInttag(pistola00, "ciclos", 20);
    	funciono=true;
    	util.escribirInventarioToNBT(shootingEntity, ghostInventory);
	}
    	}
    	return funciono;}

     /**
      * Searches the same slot range as sacarElCargador for the first suspensionderedstoneActivada.
      * It replaces that item with a new Items.field_151069_bo stack and sets "lmunicion" to 5000.
      * It then starts action 7. getTextura has no case for 7, so getModel shows the "_SC" variant
      * during it.
      */
     public static boolean cargarSuspencionDeRedstone(Entity usuario, ItemStack pistola00) {
    	 boolean funciono = false;
    	if (usuario instanceof EntityLivingBase) {
    		EntityLivingBase shootingEntity=(EntityLivingBase)usuario;
    		ItemStack chestItem = shootingEntity.func_71124_b(3);
        	int inventarioSize=0;
        	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
        	int ghostInventorySize = ghostInventory.length;
        	if (usuario instanceof EntityPlayer) {ghostInventorySize=ghostInventorySize-4;}
        	int startFrom = 0;
        	if (chestItem!=null) {
        	inventarioSize = armasDisparables.tieneBolsillos(chestItem);
        	if (inventarioSize>0) {startFrom=6;}
        	}
        	int suspencioRedS = -1;
        	boolean breakTheLoop=false;
        	for (int i = startFrom;
    				i < ghostInventorySize; i++) {
    	    	ItemStack ghostItemStack = ghostInventory[i];
    	    	Item ghostItem = null;
    	    	if (ghostItemStack != null) {
    	    		ghostItem = ghostItemStack.func_77973_b();
    	    		if(ghostItem==TaldaTroItems.suspensionderedstoneActivada)
	    	    		{suspencioRedS = i;
	    	    		breakTheLoop=true;}
    	    	}
    			if (breakTheLoop) i=ghostInventorySize;}
        	ItemStack suspencioRedSDesactivada=new ItemStack(Items.field_151069_bo,1,0);
        	ItemStack cargadorenelArma=null;
        	if (suspencioRedS>-1) {
        	util.setInttag(pistola00, "lmunicion", 5000);
        	util.setInttag(pistola00, "accion", 7);
        	util.setInttag(pistola00, "limite", 20);
        	util.setInttag(pistola00, "ciclos", 20);
        	ghostInventory[suspencioRedS] = suspencioRedSDesactivada;
        	funciono = true;
        	util.escribirInventarioToNBT(shootingEntity, ghostInventory);
    	}}
        	return funciono;}
    
    
    
    
    
    
    /**
     * Computes the model from the magazine type (tipocargador*20) plus a frame. Firing frames are
     * used while idle with ammo; animation frames come from getTextura while "accion" is above 1.
     * It also reports left-button usage for action 5 and sends "stapp" when an animation reaches
     * "limite".
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn,int useRemaining) {
    	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
    	
    	
    	// A remaining count of 0 gives 1000, which is clamped to 0 so the idle frame is shown.
    	int tick=1000-useRemaining;
    	if (tick>999) {tick=0;}
    	int texturajson = 0;
     			
     	boolean enable = true;
     	int tipocargador = util.getInttag(pistola, "tipocargador");
     	int tipodisparo = util.getInttag(pistola, "tipodisparo");
     	int municion = util.getInttag(pistola, "municion");
     	util.getInttag(pistola, "tipocargadorcambio");
     	int accion = util.getInttag(pistola, "accion");
     	texturajson = ( (tipocargador*20) + 0);
     	
     	if (enable & municion>0 & accion < 1 )
     	{
     		
     		// Mirrors the shot ticks in onUsingTick. In mode 0, ticks 1 and 2 show frame 1; with
     		// magazine type 1 that is 21, "_CC_disparo".
     		switch (tipodisparo) 
     		{
     		case 0:
     			switch (tick)
         		{
         		case 1: texturajson =  1;			break;
         		case 2: texturajson =  1;			break;
         		default:texturajson =  0;			break;
         		}
     			break;
     		// Mode 1 flashes on ticks 1, 3 and 5, only while tick < municion*2. Example: with 2
     		// rounds, only ticks 1 and 3 flash.
     		case 1:
     			if (tick < municion*2 )
     			{
     				switch (tick)
     				{
     				case 1: texturajson =  1;			break;
     				case 3: texturajson =  1;			break;
     				case 5: texturajson =  1;			break;
     				default: texturajson =  0;			break;
     				}
     			}
     			else
     			{texturajson =  0;	}
     			break;
     		// Mode 2 flashes on every even nonzero tick up to municion*2, matching one shot per
     		// two ticks.
     		case 2:
     			if (tick < municion*2 + 1 )
     				{if ((tick != 0) & (tick % 2 == 0)){texturajson =  1;}else{texturajson =  0;}	}
     			else
     			{texturajson =  0;	}
     			break;
     		}
     		texturajson = texturajson + ( (tipocargador*20));
     	}
     	
     	if(accion > 1) {
     		int limite = util.getInttag(pistola, "limite");
     		int ciclos = util.getInttag(pistola, "ciclos");
     		// The counter comes from static client state in NotificationMercenaria, shared by
     		// every stack rendered. A negative value is reset to zero there as well.
     		int conteo100 = NotificationMercenaria.getconteo100();
         	if (conteo100 < 0) {
         	conteo100 = 0;NotificationMercenaria.setconteo100Zero();}
         	
         	// During action 5, holding the left mouse button keeps the counter at 0. After
         	// release, the accumulated usage is sent once, e.g. 12 as "lmuni_12".
         	if(accion==5) {
         		boolean mouseLeft = Mouse.isButtonDown(0);
             	if(mouseLeft){conteo100 = 0;}
         		else{
         		int uso = NotificationMercenaria.getlconteoAndSetToZero(); 
         		if (uso >0) { 
        			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));}
  			}
         	}
         	// Wraps the counter once it passes limite+1, restarting the animation.
         	if (conteo100 > limite+1) {conteo100 = 0;NotificationMercenaria.setconteo100Zero();}
         	// Folds the counter into one cycle but keeps exactly ciclos as ciclos instead of 0.
         	// With both at 20, a count of 20 stays 20 (the last insertion frame) and 21 becomes 1.
         	int conteo101 = conteo100%ciclos;
         	if (conteo100 == ciclos) {conteo101 = ciclos;}

         	texturajson = 0;
     		texturajson = getTextura(accion, conteo101, pistola);
         	
         	
    		
         	
	         // animation finished: tell the server to end the action
	         if (conteo100 == limite) {
	  			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
	  			}
     	}
     	// texture index: tens give the magazine type (tipocargador*20), units the animation frame
     	String s = null;
     	// Values with no case, such as 28 to 30 or 38 and 39, leave s null, so the fallback
     	// location from the start of the method is returned.
     	switch (texturajson){
         	case 0: 	s ="_SC";		break;
         	case 1:		s ="_SC";		break;
         	case 2: 	s ="_SC";		break;
         	case 3: 	s ="_SC_A00";	break;
         	case 4: 	s ="_SC_A00";	break;
         	case 5: 	s ="_SC_A00";	break;
         	case 6: 	s ="_SC_A00";	break;
         	case 7: 	s ="_SC_A00";	break;
         	case 8:		s ="_SC";		break;
         	case 9:		s ="_SC";		break;
         	case 10:	s ="_SC";	break;
         	case 11:	s ="_SC_Ldisparo";	break;
         	case 12:	s ="_SC_Ldisparo01";	break;
         	
         	case 13:	s ="_SC_LA00";	break;
         	case 14:	s ="_SC_LA01";	break;
         	case 15:	s ="_SC_LA02";	break;
         	case 16:	s ="_SC_LA03";	break;
         	case 17:	s ="_SC_LA04";	break;
         	
         	case 18:	s ="_SC";	break;
         	case 19:	s ="_SC";	break;
         	
         	case 20:	s ="_CC";	break;
         	case 21:	s ="_CC_disparo";	break;
         	case 22:	s ="_CC_disparo01";	break;
         	case 23: 	s ="_CC_A00";	break;
         	case 24: 	s ="_CC_A01";	break;
         	case 25: 	s ="_CC_A02";	break;
         	case 26: 	s ="_CC_A03";	break;
         	case 27: 	s ="_CC_A04";	break;
         	case 31:	s ="_CC_Ldisparo";	break;
         	case 32:	s ="_CC_Ldisparo01";	break;
         	
         	case 33:	s ="_CC_LA00";	break;
         	case 34:	s ="_CC_LA01";	break;
         	case 35:	s ="_CC_LA02";	break;
         	case 36:	s ="_CC_LA03";	break;
         	case 37:	s ="_CC_LA04";	break;
         	
         	case 40:	s ="_CL";	break;
         	case 41:	s ="_CL_disparo";	break;
         	case 42:	s ="_CL_disparo01";	break;
         	case 43: 	s ="_CL_A00";	break;
         	case 44: 	s ="_CL_A01";	break;
         	case 45: 	s ="_CL_A02";	break;
         	case 46: 	s ="_CL_A03";	break;
         	case 47: 	s ="_CL_A04";	break;
         	case 51:	s ="_CL_Ldisparo";	break;
         	case 52:	s ="_CL_Ldisparo01";	break;
         	
         	case 53:	s ="_CL_LA00";	break;
         	case 54:	s ="_CL_LA01";	break;
         	case 55:	s ="_CL_LA02";	break;
         	case 56:	s ="_CL_LA03";	break;
         	case 57:	s ="_CL_LA04";	break;
         	
         	case 60:	s ="_CG";	break;
         	case 61:	s ="_CG_disparo";	break;
         	case 62:	s ="_CG_disparo01";	break;
         	case 63: 	s ="_CG_A00";	break;
         	case 64: 	s ="_CG_A01";	break;
         	case 65: 	s ="_CG_A02";	break;
         	case 66: 	s ="_CG_A03";	break;
         	case 67: 	s ="_CG_A04";	break;
         	
         	case 71:	s ="_CG_Ldisparo";	break;
         	case 72:	s ="_CG_Ldisparo01";	break;
         	
         	case 73:	s ="_CG_LA00";	break;
         	case 74:	s ="_CG_LA01";	break;
         	case 75:	s ="_CG_LA02";	break;
         	case 76:	s ="_CG_LA03";	break;
         	case 77:	s ="_CG_LA04";	break;
         	}
         	if (s != null) {
         	modelresourcelocation = new ModelResourceLocation(
         	base+s, "inventory");
         	}
	 		return modelresourcelocation;
     }
    
    /**
     * Spawns one bullet on the server. Precision comes from the fire mode, and damage and the
     * number of entities affected come from the ammo type; ammo types other than 1 to 3 give zero
     * damage. R is a random 0 to 19 plus the func_77517_e level. Above 14 the shot is critical:
     * damage doubles and cantDamage becomes 3. Example: ammo type 2, critical, plus level 2 of the
     * first enchantment checked gives 7*2 + 1.5 = 15.5.
     */
    public static void disparo(ItemStack pistola,EntityLivingBase playerIn,World worldIn) {
    	if (!worldIn.field_72995_K)
    	{EnchantmentHelper.func_77509_b(playerIn);
    	int spell1 = EnchantmentHelper.func_77517_e(playerIn);
    	int R = 0+(int)(Math.random()*20)+spell1;
    	int cantDeEntidadesAfectadas=1;
    	float damageM=0;
    	float damageI=0;
    	float precision=10;
    	int tipomunicion=util.getInttag(pistola, "tipomunicion");
    	int tipodisparo=util.getInttag(pistola, "tipodisparo");
    	

    	
    	int[] ignorar=util.getIntArraytag(pistola, "ignorar");
    	
		switch (tipodisparo)
    		{
    		case 0:	precision=1;	break;
    		case 1:	precision=2;	break;
    		case 2:	precision=3;	break;
    		}
	    bala45acp_entity bala45cal = new bala45acp_entity(worldIn, playerIn,10,precision);
	    	switch (tipomunicion)
	    		{
	    		default:	damageM=0;	damageI=0;	cantDeEntidadesAfectadas=0;	break;
	    		case 1:	damageM=4.5f;	damageI=2.5f;	cantDeEntidadesAfectadas=1;	break;
	    		case 2:	damageM=7;	damageI=2.5f;	cantDeEntidadesAfectadas=1;	break;
	    		case 3:	damageM=6;	damageI=2.5f;	cantDeEntidadesAfectadas=1;	break;
	    		}
	    	bala45cal.setPrecision(precision);
	    	bala45cal.setDamage(damageM);
        	bala45cal.setDamageI(damageI);
        	bala45cal.setCantDamage(cantDeEntidadesAfectadas);
        	bala45cal.setIgnorar(ignorar);
    		
    	
    		if (R>14) {
    			bala45cal.setIsCritical(true);
    			bala45cal.setDamage(bala45cal.getDamage()*2);
    			bala45cal.setCantDamage(3);
        	}

    	
    	int spell=EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
    	// Adds level*0.5+0.5 damage after any critical doubling, e.g. +1.5 at level 2.
    	if (spell >0) {bala45cal.setDamage(bala45cal.getDamage()+spell*0.5f+0.5f);}
    	
    	spell=EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
    	if (spell >0) {bala45cal.setKnockbackStrength(spell);}
    	
    	// Both knockback enchantments write the same setter, so this later one overrides the first
    	// when both are present.
    	spell=EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
    	if (spell >0) {bala45cal.setKnockbackStrength(spell);}
    	
    	spell=EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola);
    	// Either of these two enchantments sets the bullet on fire, but only with ammo type 2.
    	if (spell >0 && tipomunicion==2) {bala45cal.setIsOnFire(true);}
    	
    	spell=EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola);
    	if (spell >0 && tipomunicion==2) {bala45cal.setIsOnFire(true);}
    	
    	worldIn.func_72956_a(playerIn,soundDisparo00,1.6f,1.6f);
    	worldIn.func_72838_d(bala45cal);}}
    
   /**
    * Hits the first entity returned by util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3,
    * 3) when it and the shooter are both EntityLivingBase. The method returns true only when a hit
    * happens.
    */
   public static boolean disparoIzq(World worldIn,Entity shootingEntity,ItemStack pistola) {
	   boolean cortando=false;

		ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3,3);
		
		EntityLivingBase target = null;
		// & binds tighter than &&, so get(0) is reached only when the list is non-empty.
		if(entidades.size()>0 && entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
			cortando=true;
			target  = (EntityLivingBase) entidades.get(0);
			// Zeroes these three fields on the target before the damage is applied.
			target.field_70172_ad  = 0;
			target.field_70159_w  = 0;
			target.field_70179_y  = 0;
			
			
    	DamageSource damagesourceX=DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
    	float damageM=0.25f;
    	float damageI=0.25f;

		// Deals 0.25 through func_70097_a, then sets func_70606_j to func_110143_aJ minus another
		// 0.25.
		target.func_70097_a(damagesourceX, damageM);
		target.func_70606_j(target.func_110143_aJ()-damageI);
	
		}
	return cortando;}
    
    /**
     * Called on each tick of use, with tick = 1000 - count. It fires on the ticks that match the
     * fire mode, and getModel flashes on the same ticks. Once "accion" is above 2, "enable" is
     * false, or the gun is out of ammo, it calls func_71034_by on the player instead.
     */
    public void onUsingTick(ItemStack pistola,EntityPlayer playerIn,int count) {
    	World worldIn=playerIn.func_130014_f_();
    	int tick=1000-count;
     	int ciclo = 8;
    	int municion = util.getInttag(pistola, "municion");
    	int tipodisparo = util.getInttag(pistola, "tipodisparo");
    	boolean enable = util.getBooleantag(pistola, "enable");
    	int accion = util.getInttag(pistola, "accion");
    	if(accion > 2) {
    		enable=false;
    	}
    
    	if (municion>0 & enable) 
    	{
    		switch (tipodisparo) 
    		{
    		// Mode 0 fires once, on the first tick of use.
    		case 0:if (tick == 0) {disparo(pistola,playerIn,worldIn);}
    			break;
    		case 1:
    			// Mode 1 fires at ticks 1, 3 and 5, capped by ammo: 2 rounds give shots at ticks 1
    			// and 3 only.
    			if (tick < municion*2 )
	    		{
    				switch (tick)
    				{
    				case 1: disparo(pistola,playerIn,worldIn);			break;
    				case 3: disparo(pistola,playerIn,worldIn);			break;
    				case 5: disparo(pistola,playerIn,worldIn);			break;
    				}
    			}
			break;
    		// Mode 2 fires on every even tick up to municion*2; 3 rounds give shots at ticks 2, 4
    		// and 6.
    		case 2:if ((tick !=0) & (tick % 2 == 0) & (tick < municion*2 + 1 ))
    			{
    			if (tick % 2 == 0) disparo(pistola,playerIn,worldIn);}
    		break;
    		}
    	}
    	else{playerIn.func_71034_by();}
    }
    
    
    
    /**
     * Handles the end of use on the server. It may swap the dummy back to the real pistol,
     * subtracts the shots fired (derived from the tick count), refills through one enchantment,
     * queues a magazine swap when the gun is empty, and re-enables the gun. If "enable" is already
     * false, it does nothing.
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) 
    {
    	int tick=1000-timeLeft;
     	int ciclo = 8;
    	if (!worldIn.field_72995_K)
    	{
    		int municion = util.getInttag(pistola, "municion");
    		int tipocargador = util.getInttag(pistola, "tipocargador");
    		int tipodisparo = util.getInttag(pistola, "tipodisparo");
    		boolean enable= util.getBooleantag(pistola, "enable");
    		if (!enable) {return;}
    		// the dummy puts the real gun back in the selected slot, keeping its NBT
    		if (esUnDummy() && playerIn instanceof EntityPlayer) {
        		// The new stack's item comes from armasDisparables.demeLaPistola("tipoDePistola"),
        		// and its damage value is the stored "metadata". It takes this stack's NBT
        		// compound and goes into the current hotbar slot (field_70461_c).
        		NBTTagCompound p00Compound = pistola.func_77978_p();
    			int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
    			int metadata = util.getInttag(pistola,"metadata");
    			ItemStack pistola01 = new ItemStack(
    					armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);  
    		pistola01.func_77982_d(p00Compound);
    		int slot = playerIn.field_71071_by.field_70461_c;
    		playerIn.field_71071_by.func_70299_a(slot,pistola01);
        	}
    		int accion = util.getInttag(pistola, "accion");
    		// Once an action beyond 1 is running, no ammo is deducted.
    		if(accion > 1) {
        		enable=false;
        	}
    		
    		if (enable && municion>0) 
    		{
    			switch (tipodisparo) 
        		{
        		// The deduction matches the shots onUsingTick made. In mode 1, a release at tick 4
        		// took shots at ticks 1 and 3, so 4/2 = 2 rounds; from tick 6 on, the burst is
        		// capped at 3. In mode 2, a release at tick 7 deducts 7/2 = 3.
        		case 0:municion=municion-1;break;
        		case 1:
        			if (tick < 6 )
    	    		{municion=municion-(tick / 2);}
        			else{municion=municion-3;}
        			break;
        		case 2:
        			municion=municion-(tick / 2);
        		break;
        		}
    		// The count is clamped at zero, because the tick-based estimate can exceed the
    		// remaining rounds.
    		if (municion<0) {municion=0;}
    		util.setInttag(pistola, "municion", municion);
    		util.setBooleantag(pistola, "enable", false);
    		}
	    		// With the field_77342_w enchantment, a gun at 1 round or fewer is refilled to
	    		// "municionmaxima" here.
	    		if ((municion <= 1) & ((EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)) >0))
	    			{int municionmaxima = util.getInttag(pistola, "municionmaxima");
	    			municion=municionmaxima;
	    			util.setInttag(pistola, "municion", municionmaxima);}
    		// An empty gun queues a swap, which func_77663_a carries out as action 4.
    		if (municion < 1) util.setBooleantag(pistola, "reemplazar", true);
    	util.setBooleantag(pistola, "enable", true);
    	}
    }
    
    

    /**
     * Finishing the full use duration counts as a release with 0 time left, i.e. tick 1000. Mode 1
     * then deducts 3 and mode 2 deducts 500, which is clamped to 0.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {if (!worldIn.field_72995_K){
    this.func_77615_a(pistola, worldIn, playerIn, 0);
    util.setBooleantag(pistola, "enable", true);}
    return pistola;
    }
    
    /**
     * This 1000 is the basis of every "1000 - remaining" tick computation in this class.
     */
    public int func_77626_a(ItemStack pistola)
    {
        return 1000;
    }

    public EnumAction func_77661_b(ItemStack pistola)
    {
        return EnumAction.NONE;
    }
    
  
  
  /**
   * Resets every tag, including a new serial number, through intialize.
   */
  public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
  {
	  intialize(pistola);
  }
  
  /**
   * Derives the starting state from the damage value. Values 1 to 5, 6 to 10 and 11 to 15 give
   * magazine types 1, 2 and 3 with capacities 7, 14 and 24. The position within each group picks
   * the load: empty with type 1; full with type 1, 2 or 3; or a random 0 to mm-1 rounds of type 1
   * or 2. Example: damage value 8 gives capacity 14, type 2 magazine, 14 rounds of ammo type 2.
   * Any other value gives no magazine, no ammo and ammo type 0.
   */
  public static void intialize(ItemStack pistola) {
		int mm=0;
		int tc=0;
		switch(pistola.func_77960_j()) {
		case 1: case 2 :case 3:case 4:case 5:mm=7; tc=1;     break;
		case 6: case 7 :case 8:case 9:case 10:mm=14; tc=2;     break;
		case 11: case 12 :case 13:case 14:case 15:mm=24; tc=3;     break;

		default: mm=0; tc=0;     break;
		}
		int m=0;
		int tm=0;
		switch(pistola.func_77960_j()) {
		case 1: case 6:case 11:        m=0;tm=1;     break;
		case 2: case 7: case 12:       m=mm;tm=1;     break;
		case 3: case 8: case 13:        m=mm;tm=2;     break;
		case 4: case 9: case 14:        m=mm;tm=3;     break;
		// (int)(1+Math.random()*2) is 1 or 2, never 3.
		case 5: case 10:case 15:        m=(int)(Math.random()*(mm));tm=(int)(1+Math.random()*2);     break;
		
		default: m=0;     break;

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
		util.setInttag(pistola, "tipodisparo",0);
		util.setInttag(pistola, "tipodisparomin",0);
		util.setInttag(pistola, "tipodisparomax",0);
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
		util.setInttag(pistola, "numerodeserie",util.getSerialAlHazar());
		// Stored so that func_77615_a can rebuild the real pistol with the same damage value.
		util.setInttag(pistola, "metadata", pistola.func_77960_j());
		util.setInttag(pistola, "accion",0);
		util.setInttag(pistola, "limite",20);
		util.setInttag(pistola, "ciclos",20);
		util.setBooleantag(pistola, "enable",true);
		util.setBooleantag(pistola, "stapp",false);
		util.setBooleantag(pistola, "extraer",false);
		util.setBooleantag(pistola, "reemplazar",false);
		util.setBooleantag(pistola, "inicializado",true);
		util.setBooleantag(pistola, "autoRefill",false);
		util.setBooleantag(pistola, "cortando",false);
		int array[]={0};
		util.setIntArraytag(pistola, "resourcesArray", array);
		int i[]={-2};
		// disparo passes this array to every bullet through setIgnorar.
		util.setIntArraytag(pistola, "ignorar", i);
		// Selects which pistol item armasDisparables.demeLaPistola returns when func_77615_a swaps
		// this dummy out.
		util.setInttag(pistola, "tipoDePistola",14);
	}
	
    
	public int func_77619_b() {
		return 1;
	}
	
  /**
   * Adds four tooltip lines: the ammo count, the magazine description, a fixed hint, and the ammo
   * type. A "tipocargador" or "tipomunicion" value with no case adds an empty line.
   */
  @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced) {

   int municion = util.getInttag(pistola, "municion");
   String lore = "municion="+municion;
   String lore0 = "";
   String lore1 = "press asterix (*) to take out the clip";
   String lore2 = "";
   String lore3 = "Only for Magazines 5728 whith 5.7x28mm Munition";
   int tipomunicion = util.getInttag(pistola, "tipomunicion");
   switch (tipomunicion) 
   {
   case 1:lore2 =" Standar 5.7x28mm munition";	break;
   case 2:lore2 ="RedStone 5.7x28mm munition";	break;
   case 3:lore2 ="Obsidian 5.7x28mm munition";	break;
   }

   switch (util.getInttag(pistola, "tipocargador"))
   {
   case 0:lore0 =("there is no bullet Magazine in this gun");	break;
   case 1:lore0 =("Standar Magazine");							break;
   case 2:lore0 =("large Magazine");							break;
   case 3:lore0 =("Long P90 Magazine");							break;
   }
           list.add(lore);
           list.add(lore0);
           list.add(lore1);
           list.add(lore2);
   
	  }

}
