/*
 * Implements a ranged item whose state lives in integer, boolean and int-array tags on its
 * ItemStack, read and written through util. func_77659_a initialises those tags on first use and
 * keeps the item in use; onUsingTick spawns one arrow through disparo at use tick 3 when loaded,
 * and func_77615_a lowers municion for that shot and puts the stack from
 * armasDisparables.demeLaPistola, carrying the same tag compound, into the player's inventory.
 * func_77663_a runs a server-side state machine on accion that calls sacarMunicion to unload or
 * reload against the NBT inventory, while getModel animates from the same tags and sends stapp to
 * end each action.
 */
package taldatro.items.arcos;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.tickHandlerArmas;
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

public class vallestaMercenariaDeMadera_Dummy extends ItemBow {

	/**
	 * Registers this instance with GameRegistry under the plain name and hands the
	 * modmercenario_-prefixed name, the Mercenary.herramientas tab, true and a value of 0 to the
	 * inherited setters. Because registration sits in the constructor, building a second instance
	 * would register the same name again.
	 */
	public vallestaMercenariaDeMadera_Dummy() {
		String name = "vallestaMercenariaDeMadera_Dummy";
		func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		func_77637_a(Mercenary.herramientas);
		func_77627_a(true);
		this.field_77777_bU = 1;
		func_77656_e(0);
	}
    
    @Override
    public String func_77667_c(ItemStack itemstack) { 
        return "vallestaMercenariaDeMadera"; 
    }
    
    /**
     * Always true in this class; func_77615_a checks it to decide whether releasing the item
     * replaces the stack with the one from armasDisparables.demeLaPistola.
     */
    boolean esUnDummy(){
        return true;
    }
    
    /**
     * Leaves the supplied list untouched, so no stacks of this item are added for the given tab.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item p_150895_1_, CreativeTabs p_150895_2_, List p_150895_3_)
    {
       
    }
    
    @Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (inicializado == false) {
            intialize(pistola);
        }
        util.fantasmaRigthClick(playerIn, pistola);
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }
    @Override
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)  {
        World worldIn = shootingEntity.func_130014_f_();
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (inicializado == false) {
            intialize(pistola);
        }
        if (shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
        }
        util.fantasmaLeftClick(shootingEntity, pistola);
        return false;
    }
    /**
     * Model path prefix; getModel appends suffixes such as _N00 or _A02 to it. The default model
     * built at the start of getModel uses a different path, and that default is what shows for any
     * texturajson value the final switch does not list.
     */
    static String base = "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera";
    static String soundUnload = "modmercenario:click";
    static String soundReload = "modmercenario:click";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    /**
     * Shares the value of soundLReload.
     */
    static String soundLUnload = soundLReload;
    static String soundDisparo00 = "random.bow";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";
    /**
     * Base animation length written into the limite and ciclos tags; getModel ends an unload when
     * its counter reaches this value, and func_77663_a doubles it to 40 for the accion 10 pause.
     */
    static int limite = 20;

    /**
     * Static getters for the asset strings; getTextura plays getSoundReload and getSoundUnload,
     * and disparo plays getSoundDisparo00 for every shot.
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
     * Builds a fresh array on each call; a tipomunicion code n maps to element n minus 1, so codes
     * run from 1 to 6. Elements 0 and 5 hold the same item, Items.field_151032_g, so sacarMunicion
     * files such a slot under both code 1 and code 6, and hayMunicion's fallback scan picks code 1
     * for it because it meets element 0 first.
     */
    public static Item[] getMunicionesAdmitidas() {
        Item municionesAdmitidas[] = {
        Items.field_151032_g,
        TaldaTroItems.flechaMercenariaAcero,
        TaldaTroItems.flechaMercenariaRedstone,
        TaldaTroItems.flechaMercenariaObsidiana,
        TaldaTroItems.flechaMercenariaExplosiva,
        Items.field_151032_g
    };
        return municionesAdmitidas;
    }

    /**
     * Only loader type 0 is listed, and getCargadorAdmitido below returns null for every tc.
     */
    public static int[] getTiposDeCargadorAdmitidos() {
        int tiposDeCargadorAdmitidos[] = {0};
        return tiposDeCargadorAdmitidos;
    }

    public static Item getCargadorAdmitido(int tc) {
        return null;
    }

    /**
     * Unload frames indexed by tick: six frames each of 3, 2 and 1, then four of 0, so tick 7
     * gives 2 and tick 20 gives 0. The same 22 entries come back for every tipo, and getTextura
     * clamps ticks past the end to the final 0.
     */
    static int[] getResourcesArraySacar(int tipo) {
        int array[] = {3, 3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0};
        return array;
    }
    
    /**
     * Reload frames offset by tipo times 10 so the tens digit carries the arrow type into
     * getModel's final switch. Indices 0 and 1 hold 0, 2 to 7 hold 1+x, 8 to 16 hold 2+x, and 17
     * to 22 hold 3+x; for tipo 2, tick 10 yields 22, which getModel turns into the _A02 model.
     */
    static int[] getResourcesArrayMeter(int tipo) {
        int x = tipo * 10;
        int array[] = {0, 0, 1 + x, 1 + x, 1 + x, 1 + x, 1 + x, 1 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 3 + x, 3 + x, 3 + x, 3 + x, 3 + x, 3 + x};
        return array;
    }
    
    /**
     * Turns an action and a tick into a texturajson code for getModel. accion 3 steps through the
     * reload frames for the stored tipomunicion, accion 2 through the unload frames, and accion 10
     * holds one still frame; any other action gives 0. When accion is 3 the limite tag is divided
     * by the ciclos tag, so ciclos must not be 0 there or the division throws.
     */
    static int getTextura(int accion, int tick, int accionTick, ItemStack pistola, Entity shootingEntity) {
            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
            int municionmaxima = util.getInttag(pistola, "municionmaxima");
            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int municion = util.getInttag(pistola, "municion");
        if (accion == 3) {
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            int ciclosMax = limite / ciclos;
            int ciclosAtc = accionTick / ciclos;
            int resources[] = getResourcesArrayMeter(tipomunicion);
            // The reload sound plays once, on the tick equal to limite, and only when
            // NotificationMercenaria.permitirSonido allows it.
            if (tick == limite) {
                if (NotificationMercenaria.permitirSonido()) {
                    shootingEntity.func_85030_a(getSoundReload(), 0.6F, 0.6F);
                }
            }
            int resourcesSize = resources.length;
            // Ticks beyond the array repeat its last frame, so a counter that runs past 22 keeps
            // showing the 3+x frame instead of indexing out of range.
            if (tick < resourcesSize) {
                return resources[tick];
            }
            return resources[resourcesSize - 1];
        }
        if (accion == 2) {
            // The unload sound is tied to tick 1 so it plays at the start of the animation and not
            // on every frame.
            if (tick == 1) {
                if (NotificationMercenaria.permitirSonido()) {
                    shootingEntity.func_85030_a(getSoundUnload(), 1.0F, 1.0F);
                }
            }
            int resources[] = getResourcesArraySacar(0);
            int resourcesSize = resources.length;
            if (tick < resourcesSize) {
                return resources[tick];
            }
            return resources[resourcesSize - 1];
        }
        // accion 10 is the pause set when a reload or unload request could not be carried out; it
        // shows the loaded frame when municion is positive, for example 43 with tipomunicion 4,
        // and otherwise the empty frame 0.
        if (accion == 10) {
            if (municion > 0){
                return 3 + (tipomunicion * 10);
            }
            return 0;
        }
        return 0;
    }
    
    /**
     * Runs only for the selected slot and only when worldIn.field_72995_K is false. While accion
     * is 0 it turns the extraer and reemplazar flags into an unload (accion 2), a reload (accion
     * 3) or a pause of length 40 (accion 10); any nonzero accion skips all of this until the stapp
     * reset brings it back to 0.
     */
    @Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {

        if (isSelected & worldIn.field_72995_K == false) {

            boolean enable = util.getBooleantag(pistola, "enable");
            int accion = util.getInttag(pistola, "accion");
            int tipocargador = 0;
            int tipodisparo = 0;
            int municion = 0;
            int municionmaxima = 0;
            boolean stapp = util.getBooleantag(pistola, "stapp");
            if (accion == 0) {
                tipocargador = util.getInttag(pistola, "tipocargador");
                tipodisparo = util.getInttag(pistola, "tipodisparo");
                municion = util.getInttag(pistola, "municion");
                municionmaxima = util.getInttag(pistola, "municionmaxima");
                int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
                boolean perderTiempo = false;
                // Unloading needs arrows in the weapon; with municion 0 nothing is taken and stapp
                // is forced true locally, so the flags are cleared further down in this same call.
                // sacarMunicion writes accion 2 to the tag itself on success; the local assignment
                // only keeps the reemplazar check from running in the same pass, so extraer wins
                // when both flags are set.
                if (accion == 0 & extraer) {
                    if (municion > 0) {
                        if (sacarMunicion(playerIn, pistola, 2) == true) {
                            accion = 2;
                        } else {
                            perderTiempo = true;
                        }
                    } else {
                        stapp = true;
                    }
                }
                // A reload request goes through sacarMunicion with action 3, which only does work
                // when the weapon is empty; with a loaded weapon it returns false and the request
                // ends as a pause.
                if (accion == 0 & reemplazar) {
                    if (sacarMunicion(playerIn, pistola, 3) == true) {
                        accion = 3;
                    } else {
                        perderTiempo = true;
                    }
                }
                // A failed request is not retried at once: accion 10 with limite and ciclos both
                // 40 blocks this branch until the stapp tag resets it, and getModel sends the
                // stapp message when its counter reaches that limite of 40. The flags stay set
                // meanwhile and are cleared by the same reset.
                if (accion == 0 & perderTiempo) {
                    accion = 10;
                    util.setInttag(pistola, "accion", accion);
                    util.setInttag(pistola, "limite", limite * 2);
                    util.setInttag(pistola, "ciclos", limite * 2);
                }
            }
            // Every accion value, including 2, 3 and 10, falls to the same reset: accion back to 0
            // and stapp, extraer and reemplazar cleared, so a finished animation of any kind
            // returns the weapon to idle.
            if (stapp) {
                switch (accion) {
                    case 1:
                    case 0:
                    default:
                        util.setInttag(pistola, "accion", 0);
                        util.setBooleantag(pistola, "stapp", false);
                        util.setBooleantag(pistola, "extraer", false);
                        util.setBooleantag(pistola, "reemplazar", false);
                        break;
                }

            }

        }

    }

    /**
     * Checks the ghost inventory read by util.leerInventarioFromNBT for arrows. If the stored
     * tipomunicion is present it returns true and writes nothing; otherwise the first slot holding
     * any admitted item switches tipomunicion to that code and writes accion, ciclos and limite;
     * with nothing found it sets municiondisponible to 0 and returns false. An entity that is not
     * an EntityLivingBase is never scanned and gets false, and tipomunicion must lie between 1 and
     * 6 once a non-empty slot is reached, since it indexes the admitted array minus 1.
     */
    public static boolean hayMunicion(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;
        int tipomunicion = util.getInttag(pistola00, "tipomunicion");
        int espacioVacioU = -1;
        int espacioVacioP = -1;
        int municionLista = -1;
        int tipomunicionLista = -1;
        Item municionesAdmitidas[] = getMunicionesAdmitidas();
        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;
            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            if (playerIn instanceof EntityPlayer) {
                // For players the last four entries of the read array are left out of the scan.
                ghostInventorySize = ghostInventorySize - 4;
            }
            int startFrom = 0;
            // When the item returned by func_71124_b(3) has a positive
            // armasDisparables.tieneBolsillos count, the scan starts at index 6, so the first six
            // entries are skipped.
            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0) {
                    startFrom = 6;
                }
            }
            // FIND LA MUNICION ADMITIDA
            ItemStack ghostItemStack;
            Item ghostItem = null;
            boolean breakTheLoop = false;
            for (int i = startFrom; i < ghostInventorySize; i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;
                if (ghostItemStack == null) {
                    if (espacioVacioP < 0) {
                        espacioVacioP = i;
                    }
                    espacioVacioU = i;
                } else {
                    ghostItem = ghostItemStack.func_77973_b();
                    Item mpc = municionesAdmitidas[tipomunicion - 1];
                    if (mpc != null) {
                        // A match on the stored type settles the result: funciono is set and the
                        // loop ends, and since the fallback below needs funciono false, any
                        // fallback slot already recorded is ignored.
                        if (ghostItem == (mpc)) {
                            funciono = true;
                            breakTheLoop = true;
                            if (municionLista < 0) {
                                municionLista = i;
                                tipomunicionLista = tipomunicion;
                            }
                        }
                    }
                    // Until the stored type is seen, the first slot holding any admitted item is
                    // remembered with its code pc plus 1; later matches do not replace it because
                    // municionLista is only set while it is still negative.
                    if (funciono == false) {
                        for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                            mpc = municionesAdmitidas[pc];
                            if (mpc != null) {
                                if (ghostItem == (mpc)) {
                                    if (municionLista < 0) {
                                        municionLista = i;
                                        tipomunicionLista = pc + 1;
                                    }
                                }
                            }
                        }
                    }
                }
                // Setting i to the size ends the for loop after this pass, acting as a break.
                if (breakTheLoop) {
                    i = ghostInventorySize;
                }
            }
            // Example: tipomunicion 2 with only Items.field_151032_g at index 8 gives
            // municionLista 8 and tipomunicionLista 1, so the tag switches to 1, accion takes the
            // caller's value, and ciclos and limite become 20.
            if ((funciono == false) & (municionLista > -1)) {
                util.setInttag(pistola00, "tipomunicion", tipomunicionLista);
                util.setInttag(pistola00, "accion", accion);
                util.setInttag(pistola00, "ciclos", limite);
                util.setInttag(pistola00, "limite", limite);
                funciono = true;
            }
            if (funciono == false) {
                util.setInttag(pistola00, "municiondisponible", 0);
            }

        }
        return funciono;
    }

    /**
     * Moves arrows between the weapon's municion tag and the ghost inventory. For accion 2 with
     * municion above 0 it returns the loaded arrows to matching stacks or an empty slot; for
     * accion 3 with municion below 1 it fills the weapon from stacks of the stored type or of the
     * first type that has any. On success it writes the tags, including accion, ciclos and limite,
     * saves the inventory with util.escribirInventarioToNBT and returns true; any other accion, or
     * no change, returns false.
     */
    public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;
        int tipocargador = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) {

            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;
            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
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
            ItemStack ghostItemStack;
            Item ghostItem;
            int espacioVacioU = -1;
            int espacioVacioP = -1;
            int municionLista = -1;
            Item municionesAdmitidas[] = getMunicionesAdmitidas();

            // One list of slot indices per element of the admitted array, so list Tn holds slots
            // of code n. Each slot is compared against all six elements, so an
            // Items.field_151032_g stack goes into both T1 and T6 and its count enters both
            // stackSize1 and stackSize6.
            ArrayList<Integer> municionListaT1 = new ArrayList<>();
            ArrayList<Integer> municionListaT2 = new ArrayList<>();
            ArrayList<Integer> municionListaT3 = new ArrayList<>();
            ArrayList<Integer> municionListaT4 = new ArrayList<>();
            ArrayList<Integer> municionListaT5 = new ArrayList<>();
            ArrayList<Integer> municionListaT6 = new ArrayList<>();

            Item mpc;
            // FIND LA MUNICION ADMITIDA
            boolean breakTheLoop = false;
            for (int i = startFrom; i < ghostInventorySize; i++) {

                ghostItemStack = ghostInventory[i];
                ghostItem = null;
                if (ghostItemStack == null) {
                    if (espacioVacioP < 0) {
                        espacioVacioP = i;
                    }
                    // espacioVacioU ends as the last empty index in the scanned range; the unload
                    // steps put leftover arrows there.
                    espacioVacioU = i;
                } else {
                    ghostItem = ghostItemStack.func_77973_b();
                    for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                        mpc = municionesAdmitidas[pc];
                        if (mpc != null) {
                            if (ghostItem == (mpc)) {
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
                if (breakTheLoop) {
                    i = ghostInventorySize;
                }
            }

            // Totals per code, taken before any stack is changed; these pre-change totals are the
            // municiondisponible values written on success.
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;
            int stackSize4 = 0;
            int stackSize5 = 0;
            int stackSize6 = 0;
            for (int m = 0; m < municionListaT1.size(); m++) {
                stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT2.size(); m++) {
                stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT3.size(); m++) {
                stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT4.size(); m++) {
                stackSize4 = stackSize4 + ghostInventory[municionListaT4.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT5.size(); m++) {
                stackSize5 = stackSize5 + ghostInventory[municionListaT5.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT6.size(); m++) {
                stackSize6 = stackSize6 + ghostInventory[municionListaT6.get(m)].field_77994_a;
            }
            // These tags are read after the scan; the unload and reload branches that follow are
            // mutually exclusive because each tests a different accion value.
            int municion = util.getInttag(pistola00, "municion");
            int municionmaxima = util.getInttag(pistola00, "municionmaxima");
            int tipomunicion = util.getInttag(pistola00, "tipomunicion");
            //AL DESCARGAR, LA MUNICION DEL ARMA VUELVE AL INVENTARIO

            int stackSizeX = 0;
            int municionX = municion;
            ItemStack municionStackX = null;
            boolean hayUnCambio = false;
            // Unload: for the stored tipomunicion, arrows are added to existing stacks of that
            // code up to 64 each, in slot order, and whatever is left goes into espacioVacioU as
            // one new stack. Example: municion 3, type 2, one stack of 62: the stack becomes 64, 1
            // arrow remains and becomes a new stack of 1 in the last empty slot. With no empty
            // slot that 1 remains, hayUnCambio is reset to false, and no tag or inventory write
            // follows.
            if ((accion == 2) & (municion > 0)) {
                switch (tipomunicion) {
                    case 1:
                        if (stackSize1 > 0) {
                            for (int m = 0; m < municionListaT1.size(); m++) {
                                municionStackX = ghostInventory[municionListaT1.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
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
                        // Leftovers of 1 to 64 fit one new stack; a count of 65 or more is not
                        // placed, which keeps municionX positive and cancels the unload.
                        if ((municionX > 0) & (municionX < 65)) {
                            if (espacioVacioU > -1) {
                                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                                municionX = 0;
                                hayUnCambio = true;
                            }
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    case 2:
                        if (stackSize2 > 0) {
                            for (int m = 0; m < municionListaT2.size(); m++) {
                                municionStackX = ghostInventory[municionListaT2.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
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
                                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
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
                            for (int m = 0; m < municionListaT3.size(); m++) {
                                municionStackX = ghostInventory[municionListaT3.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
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
                                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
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
                            for (int m = 0; m < municionListaT4.size(); m++) {
                                municionStackX = ghostInventory[municionListaT4.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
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
                                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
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
                            for (int m = 0; m < municionListaT5.size(); m++) {
                                municionStackX = ghostInventory[municionListaT5.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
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
                                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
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
                            for (int m = 0; m < municionListaT6.size(); m++) {
                                municionStackX = ghostInventory[municionListaT6.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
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
                                ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                                municionX = 0;
                                hayUnCambio = true;
                            }
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    default:
                        break;
                }
                // Success records the pre-merge total of that code as municiondisponible, so in
                // the example above it is 62, then empties the weapon and starts accion 2 with
                // ciclos and limite of 20 for getModel's unload animation.
                if (hayUnCambio) {
                    int m=0;
                    switch (tipomunicion) {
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
                    util.setInttag(pistola00, "municiondisponible", m);
                    util.setInttag(pistola00, "tipocargador", 0);
                    util.setInttag(pistola00, "municion", 0);
                    util.setInttag(pistola00, "accion", 2);
                    util.setInttag(pistola00, "ciclos", limite);
                    util.setInttag(pistola00, "limite", limite);
                    funciono = true;
                    util.escribirInventarioToNBT(shootingEntity, ghostInventory);
                }
            }
            // Reload only when the weapon is empty. The stored type is preferred; if it has no
            // arrows, the first code from 1 to 6 with a positive total is chosen and written to
            // tipomunicion, and when every total is 0 the stored value is written back unchanged.
            if ((accion == 3) & (municion < 1)) {
                int municionDisponible = 0;
                switch (tipomunicion) {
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
                    default:
                        break;
                }
                if (municionDisponible < 1) {
                    if (stackSize1 > 0) {
                        municionDisponible = stackSize1;
                        tipomunicion = 1;
                    } else if (stackSize2 > 0) {
                        municionDisponible = stackSize2;
                        tipomunicion = 2;
                    } else if (stackSize3 > 0) {
                        municionDisponible = stackSize3;
                        tipomunicion = 3;
                    } else if (stackSize4 > 0) {
                        municionDisponible = stackSize4;
                        tipomunicion = 4;
                    } else if (stackSize5 > 0) {
                        municionDisponible = stackSize5;
                        tipomunicion = 5;
                    } else if (stackSize6 > 0) {
                        municionDisponible = stackSize6;
                        tipomunicion = 6;
                    }
                    util.setInttag(pistola00, "tipomunicion", tipomunicion);
                }
                if (municionDisponible > 0) {
                    switch (tipomunicion) {
                        case 1:
                            for (int m = 0; m < municionListaT1.size(); m++) {
                                municionStackX = ghostInventory[municionListaT1.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    // Each stack of the chosen code adds its whole count until
                                    // municion reaches municionmaxima; the surplus stays in the
                                    // slot and an emptied slot becomes null. With municionmaxima 1
                                    // from intialize and a first stack of 10, municion becomes 1
                                    // and the stack keeps 9, and later stacks are skipped because
                                    // municion is no longer below the maximum. A stack of exactly
                                    // 1 is taken whole and its slot is set to null.
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else {
                                            stackSizeX = 0;
                                        }
                                        if (stackSizeX < 1) {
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
                            for (int m = 0; m < municionListaT2.size(); m++) {
                                municionStackX = ghostInventory[municionListaT2.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else {
                                            stackSizeX = 0;
                                        }
                                        if (stackSizeX < 1) {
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
                            for (int m = 0; m < municionListaT3.size(); m++) {
                                municionStackX = ghostInventory[municionListaT3.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else {
                                            stackSizeX = 0;
                                        }
                                        if (stackSizeX < 1) {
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
                            for (int m = 0; m < municionListaT4.size(); m++) {
                                municionStackX = ghostInventory[municionListaT4.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else {
                                            stackSizeX = 0;
                                        }
                                        if (stackSizeX < 1) {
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
                            for (int m = 0; m < municionListaT5.size(); m++) {
                                municionStackX = ghostInventory[municionListaT5.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else {
                                            stackSizeX = 0;
                                        }
                                        if (stackSizeX < 1) {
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
                            for (int m = 0; m < municionListaT6.size(); m++) {
                                municionStackX = ghostInventory[municionListaT6.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else {
                                            stackSizeX = 0;
                                        }
                                        if (stackSizeX < 1) {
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
                        default:
                            break;
                    }
                }
                // Success stores the new municion, the pre-take total as municiondisponible, and
                // accion 3, after which getModel plays the reload frames driven by
                // NotificationMercenaria.getconteo100. When no stack was touched,
                // municiondisponible drops to 0 and false is returned.
                if (hayUnCambio) {
                    int m=0;
                    switch (tipomunicion) {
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
                    util.setInttag(pistola00, "municiondisponible", m);
                    util.setInttag(pistola00, "tipocargador", 0);
                    util.setInttag(pistola00, "municion", municion);
                    util.setInttag(pistola00, "accion", 3);
                    util.setInttag(pistola00, "ciclos", limite);
                    util.setInttag(pistola00, "limite", limite);
                    funciono = true;
                    util.escribirInventarioToNBT(shootingEntity, ghostInventory);
                } else {
                    util.setInttag(pistola00, "municiondisponible", 0);
                }
            }
        }
        return funciono;
    }

    /**
     * Chooses the model for the held stack from its tags. texturajson is a two-digit code whose
     * tens digit follows tipomunicion and whose units digit is the frame; the idle, reload and
     * other-action branches each set it, and the final switch maps it to a path under base. The
     * idle branch uses the use tick, while the reload and other animations read
     * NotificationMercenaria's counters.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
       	ModelResourceLocation modelresourcelocation = new  ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N00", "inventory");
    
        // tick is the elapsed use time against the 1000 from func_77626_a; a remaining count of 0
        // or less gives 1000 or more and is folded back to 0.
        int tick = 1000 - useRemaining;
        if (tick > 999) {
            tick = 0;
        }
        
        int texturajson = 0;
        boolean enable = true;
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        int municion = util.getInttag(pistola, "municion");
        int tipomunicion = util.getInttag(pistola, "tipomunicion");
        int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
        int accion = util.getInttag(pistola, "accion");
        texturajson = 0;
        // An idle loaded weapon shows its loaded frame only for use ticks 0 to 3; from tick 4,
        // after onUsingTick has fired at tick 3, it shows the empty frame 0. Only tipodisparo 0
        // has a case, so other values keep 0.
        if ((municion > 0) & (accion < 1)) {

            switch (tipodisparo) {
                case 0:
                    if (tick < 4) {
                        texturajson = 3 + (tipomunicion * 10);
                    } else {
                        texturajson = 0;
                    }
                    break;
            }
        }
        // Reload frames ignore the item's own tick and read getconteo100, which is reset to 0 once
        // it passes 30. Counts 1 to 6, 7 to 12 and 13 to 19 map to frames 1, 2 and 3, which land
        // on the _N01 to _N03 models whatever the arrow type, and counts from 21 to 30 stay on
        // frame 3.
        if (accion == 3) {
            
            tick = NotificationMercenaria.getconteo100();
            if (tick > 30) {        
                NotificationMercenaria.setconteo100Zero();
                tick = 0;
            }
            switch (tick) {
                case 0:
                    texturajson = 0;
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    texturajson = 1;
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    texturajson = 2;
                    break;
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    texturajson = 3;
                    break;
                // At count 20 the stapp message goes to the server so the accion 3 state can be
                // reset; texturajson stays at the 0 set earlier, so this count shows _N00.
                case 20:
                    Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
                    break;
                default:
                    texturajson = 3;
                    break;
            }

        }

        // Actions 2 and 10, and any other nonzero value except 3, take their frame from getTextura
        // using getconteo200, which is reset to 0 when negative or above limite plus 10. With
        // limite and ciclos 20, count 20 gives tick 20, unload frame 0, and the stapp message.
        if ((accion > 0) & (accion != 3)) {

            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            int conteo200 = NotificationMercenaria.getconteo200();
            if (conteo200 < 0) {
                NotificationMercenaria.setconteo200Zero();
                conteo200 = 0;
            }
            if (conteo200 > (limite + 10)) {
                NotificationMercenaria.setconteo200Zero();
                conteo200 = 0;
            }
            // conteo101 is the count modulo ciclos except at exactly ciclos, where the full value
            // is kept so the last frame index is reached instead of wrapping to 0. ciclos must be
            // nonzero for the modulo; the values written in this class are 20 and 40.
            int conteo101 = conteo200 % ciclos;
            if (conteo200 == ciclos) {
                conteo101 = conteo200;
            }
            texturajson = getTextura(accion, conteo101, conteo200, pistola, playerIn);
            if (conteo200 == limite) {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }
        }
        
        // Tens digits 0 to 6 with units 1 to 3 each have a model, and every multiple of ten up to
        // 60 is the empty _N00 model. A code without a case, such as 4 or 71, keeps the default
        // path set at the top of the method. Example: code 13 from tipomunicion 1 picks _V03.
        switch (texturajson){
            case 0:
            case 10:
            case 20:
            case 30:
            case 40:
            case 50:
            case 60:
                modelresourcelocation = new  ModelResourceLocation(base+"_N00", "inventory");
                break;
            case 1:
                modelresourcelocation = new  ModelResourceLocation(base+"_N01", "inventory");
                break;
            case 2:
                modelresourcelocation = new  ModelResourceLocation(base+"_N02", "inventory");
                break;
            case 3:
                modelresourcelocation = new  ModelResourceLocation(base+"_N03", "inventory");
                break;

            case 11:
                modelresourcelocation = new  ModelResourceLocation(base+"_V01", "inventory");
                break;
            case 12:
                modelresourcelocation = new  ModelResourceLocation(base+"_V02", "inventory");
                break;
            case 13:
                modelresourcelocation = new  ModelResourceLocation(base+"_V03", "inventory");
                break;

            case 21:
                modelresourcelocation = new  ModelResourceLocation(base+"_A01", "inventory");
                break;
            case 22:
                modelresourcelocation = new  ModelResourceLocation(base+"_A02", "inventory");
                break;
            case 23:
                modelresourcelocation = new  ModelResourceLocation(base+"_A03", "inventory");
                break;

            case 31:
                modelresourcelocation = new  ModelResourceLocation(base+"_R01", "inventory");
                break;
            case 32:
                modelresourcelocation = new  ModelResourceLocation(base+"_R02", "inventory");
                break;
            case 33:
                modelresourcelocation = new  ModelResourceLocation(base+"_R03", "inventory");
                break;

            case 41:
                modelresourcelocation = new  ModelResourceLocation(base+"_O01", "inventory");
                break;
            case 42:
                modelresourcelocation = new  ModelResourceLocation(base+"_O02", "inventory");
                break;
            case 43:
                modelresourcelocation = new  ModelResourceLocation(base+"_O03", "inventory");
                break;

            case 51:
                modelresourcelocation = new  ModelResourceLocation(base+"_E01", "inventory");
                break;
            case 52:
                modelresourcelocation = new  ModelResourceLocation(base+"_E02", "inventory");
                break;
            case 53:
                modelresourcelocation = new  ModelResourceLocation(base+"_E03", "inventory");
                break;

            case 61:
                modelresourcelocation = new  ModelResourceLocation(base+"_C01", "inventory");
                break;
            case 62:
                modelresourcelocation = new  ModelResourceLocation(base+"_C02", "inventory");
                break;
            case 63:
                modelresourcelocation = new  ModelResourceLocation(base+"_C03", "inventory");
                break;
        
        }
        
        return modelresourcelocation;
    }


    /**
     * Spawns one arrow entity for the stored tipomunicion, only when worldIn.field_72995_K is
     * false, and plays the shot sound in every case. Damage starts from a per-type base, gains the
     * spell0 bonus and a flat 2, is doubled on a roll above 19, and is capped at 26.1. Any
     * tipomunicion outside 1 to 6 spawns nothing.
     */
    public static void disparo(ItemStack escopeta, EntityLivingBase shooter, World worldIn) {
        if (worldIn.field_72995_K == false) {
            int tipomunicion = util.getInttag(escopeta, "tipomunicion");
            // ignorar is read as an int array from the weapon and passed to whichever arrow is
            // built.
            int ignorar[] = util.getIntArraytag(escopeta, "ignorar");
            int spell0 = 0;
            int spell1 = 0;
            int spell2 = 0;
            int spell3 = 0;
            int spell4 = 0;
            int spell5 = 0;
            int tirada = 0;
            int knockback = 0;
            float velocidad = 0;
            boolean modo = false;
            boolean flame = false;
            boolean poison = false;
            boolean headShoot = false;
            int cantDeEntidadesAfectadas = 1;
            float damageM = 0;
            float damageI = 0;
            float damageE = 0;
            float precision = 8;

            // Base damage per code is 7, 8, 9, 10.5, 20.5 and 7 for codes 1 to 6; code 3 passes 2
            // to setCantDamage, the other codes 1.
            switch (tipomunicion) {
                case 1:
                    damageM = 7;
                    damageI = 0;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 2:
                    damageM = 8;
                    damageI = 0;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 3:
                    damageM = 9;
                    damageI = 0;
                    cantDeEntidadesAfectadas = 2;
                    break;
                case 4:
                    damageM = 10.5F;
                    damageI = 0;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 5:
                    damageM = 20.5F;
                    damageI = 0;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 6:
                    damageM = 7;
                    damageI = 0;
                    cantDeEntidadesAfectadas = 1;
                    break;
                default:
                    damageM = 0;
                    damageI = 0;
                    cantDeEntidadesAfectadas = 0;
                    break;
            }

            // Launch speed of 2.5 handed to every arrow constructor.
            velocidad = (0.25F * 10);
            
            if (!worldIn.field_72995_K) {
                // Enchantment levels read from the weapon stack; spell0 adds 0.5 per level plus
                // 0.5 to damage, knockback on the arrow uses spell1 only, and spell2 sets the
                // arrow on fire.
                spell0 = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, escopeta);
                spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);
                spell2 = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta);
                spell3 = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta);
                spell4 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta);
                spell5 = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta);
                tirada = (int) (Math.random() * 20) + spell3;
                if (spell0 > 0) {
                    damageM = damageM + ((float) spell0 * 0.5F + 0.5F);
                }
                if ((spell1 > 0) | (spell4 > 0)) {
                    knockback = spell1 + spell4;
                }
                if ((spell2 > 0) | (spell5 > 0)) {
                    flame = true;

                }
            }

            // The roll that decides doubling is this one: a random integer from 0 to 19 plus the
            // spell4 level, so with spell4 at 0 damage is never doubled and with level 1 it
            // doubles on one roll in twenty.
            tirada = (int) (Math.random() * 20) + spell4;

            // Example: code 2 with spell0 level 2 gives 8 + 1.5 + 2 = 11.5, or 23 when doubled;
            // code 5 gives 22.5, which doubled to 45 is cut to 26.1.
            damageM = damageM + 2;
            if (tirada > 19) {
                damageM = damageM * 2;
            }
            if (damageM > 26.1F) {
                damageM = 26.1F;
            }

            // Each case builds the arrow class for its code; codes 1 and 6 both build
            // flechaMercenariaVainilla_entity. setDamage(damageM) is applied after the spell0
            // adjustment, so each arrow ends with damageM, which already holds that bonus.
            switch (tipomunicion) {
                case 1:
                    flechaMercenariaVainilla_entity entityarrow = new flechaMercenariaVainilla_entity(worldIn, shooter, velocidad, true);
                    if (spell0 > 0) {
                        entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5F + 0.5F);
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
                    break;
                case 2:
                    flechaMercenariaAcero_entity entityarrowAcero = new flechaMercenariaAcero_entity(worldIn, shooter, velocidad, true);
                    if (spell0 > 0) {
                        entityarrowAcero.setDamage(entityarrowAcero.getDamage() + spell0 * 0.5F + 0.5F);
                    }

                    if (spell1 > 0) {
                        entityarrowAcero.setKnockbackStrength(spell1);
                    }

                    if (spell2 > 0) {
                        entityarrowAcero.setIsOnFire(true);
                    }
                    entityarrowAcero.setDamage(damageM);
                    entityarrowAcero.setDamageI(damageI);
                    entityarrowAcero.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrowAcero.setIgnorar(ignorar);
                    
                    worldIn.func_72838_d(entityarrowAcero);
                    break;
                case 3:
                    flechaMercenariaRedstone_entity entityarrowRedstone = new flechaMercenariaRedstone_entity(worldIn, shooter, velocidad, true);
                    if (spell0 > 0) {
                        entityarrowRedstone.setDamage(entityarrowRedstone.getDamage() + spell0 * 0.5F + 0.5F);
                    }

                    if (spell1 > 0) {
                        entityarrowRedstone.setKnockbackStrength(spell1);
                    }

                    if (spell2 > 0) {
                        entityarrowRedstone.setIsOnFire(true);
                    }
                    entityarrowRedstone.setDamage(damageM);
                    entityarrowRedstone.setDamageI(damageI);
                    entityarrowRedstone.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrowRedstone.setIgnorar(ignorar);
                    
                    worldIn.func_72838_d(entityarrowRedstone);
                    break;
                case 4:
                    flechaMercenariaObsidiana_entity entityarrowObsidiana = new flechaMercenariaObsidiana_entity(worldIn, shooter, velocidad, true);
                    if (spell0 > 0) {
                        entityarrowObsidiana.setDamage(entityarrowObsidiana.getDamage() + spell0 * 0.5F + 0.5F);
                    }

                    if (spell1 > 0) {
                        entityarrowObsidiana.setKnockbackStrength(spell1);
                    }

                    if (spell2 > 0) {
                        entityarrowObsidiana.setIsOnFire(true);
                    }
                    entityarrowObsidiana.setDamage(damageM);
                    entityarrowObsidiana.setDamageI(damageI);
                    entityarrowObsidiana.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrowObsidiana.setIgnorar(ignorar);
                    
                    worldIn.func_72838_d(entityarrowObsidiana);
                    break;
                case 5:
                    flechaMercenariaExplosiva_entity entityarrowExplosiva = new flechaMercenariaExplosiva_entity(worldIn, shooter, velocidad, true);
                    if (spell0 > 0) {
                        entityarrowExplosiva.setDamage(entityarrowExplosiva.getDamage() + spell0 * 0.5F + 0.5F);
                    }

                    if (spell1 > 0) {
                        entityarrowExplosiva.setKnockbackStrength(spell1);
                    }

                    if (spell2 > 0) {
                        entityarrowExplosiva.setIsOnFire(true);
                    }
                    entityarrowExplosiva.setDamage(damageM);
                    entityarrowExplosiva.setDamageI(damageI);
                    entityarrowExplosiva.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrowExplosiva.setIgnorar(ignorar);
                    
                    worldIn.func_72838_d(entityarrowExplosiva);
                    break;
                case 6:
                    flechaMercenariaVainilla_entity entityarrowCuerda = new flechaMercenariaVainilla_entity(worldIn, shooter, velocidad, true);
                    if (spell0 > 0) {
                        entityarrowCuerda.setDamage(entityarrowCuerda.getDamage() + spell0 * 0.5F + 0.5F);
                    }

                    if (spell1 > 0) {
                        entityarrowCuerda.setKnockbackStrength(spell1);
                    }

                    if (spell2 > 0) {
                        entityarrowCuerda.setIsOnFire(true);
                    }
                    entityarrowCuerda.setDamage(damageM);
                    entityarrowCuerda.setDamageI(damageI);
                    entityarrowCuerda.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrowCuerda.setIgnorar(ignorar);
                    
                    worldIn.func_72838_d(entityarrowCuerda);
                    
                    break;
                default:
                    break;
            }
        }
        // Plays even when no arrow was spawned, including where field_72995_K is true. Pitch is 1
        // divided by a value in [1.2, 1.6) plus 0.5, so it ranges from just above 1.125 to about
        // 1.333.
        worldIn.func_72956_a(shooter, getSoundDisparo00(), 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);
    }

    /**
     * Damages the first entity util.getAquienLeEstoyApuntando returns for the arguments 2 and 3
     * and returns whether one was hit. It also plays soundLDisparo00 on some render ticks and,
     * when the hit state flips, rewrites resourcesArray and the cortando tag.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
        boolean cortando = false;
        boolean scortando = util.getBooleantag(pistola, "cortando");
        float targethealt = 0;
        float targetMaxhealt = 0;
        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2, 3);
        EntityLivingBase target = null;
        // & binds tighter than &&, so both instanceof tests form one operand and the size check
        // runs first, keeping get(0) off an empty list.
        if ((entidades.size() > 0) && entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
            cortando = true;
            target = (EntityLivingBase) entidades.get(0);
            targethealt = target.func_110143_aJ();
            targetMaxhealt = target.func_110138_aP();
            DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
            float damageM = 0.25F;
            float damageI = 0.25F;
            // Each hit applies 0.25 through the damage source, then removes another 0.25 directly
            // from the current health and zeroes field_70172_ad.
            target.func_70097_a(damagesourceX, damageM);
            target.func_70606_j(target.func_110143_aJ() - damageI);
            target.field_70172_ad = 0;
            // Targets whose health before the hit was below 20.1 also get func_70110_aj called and
            // field_70159_w, field_70181_x and field_70179_y set to 0.
            if (targethealt < 20.1) {
                target.func_70110_aj();
                target.field_70159_w = 0D;
                target.field_70181_x = 0D;
                target.field_70179_y = 0D;
            }

        }
        // Sound and tag updates run only on render ticks divisible by 5, while the damage is
        // applied on every call.
        if ((tickHandlerArmas.getRenderTick() % 5) == 0) {
            if (cortando) {
                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);
                if (scortando == false) {
                    int tipocargador = util.getInttag(pistola, "tipocargador");
                    // The array value encodes tipocargador in steps of 20: 12 plus 20 times
                    // tipocargador while hitting, 11 plus that when hitting stops, so tipocargador
                    // 2 writes 52 then 51. The cortando tag makes each write happen only on a
                    // change of state.
                    int array[] = {12 + (tipocargador * 20)};
                    util.setIntArraytag(pistola, "resourcesArray", array);
                    util.setBooleantag(pistola, "cortando", true);
                }
            } else {
                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);
                if (scortando == true) {
                    int tipocargador = util.getInttag(pistola, "tipocargador");
                    
                    int array[] = {11 + (tipocargador * 20)};
                    util.setIntArraytag(pistola, "resourcesArray", array);
                    util.setBooleantag(pistola, "cortando", false);
                }
            }
        }
        return cortando;
    }

    /**
     * Runs each use tick; tick is 1000 minus count, so the only shot comes when 3 ticks have
     * elapsed, with ammo, accion below 1 and tipodisparo 0. municion is not lowered here;
     * func_77615_a does that on release. While the weapon is empty or busy, func_71034_by is
     * called on the player every tick.
     */
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
        World worldIn = playerIn.func_130014_f_();
        int tick = 1000 - count;
        int ciclo = 8;
        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola, "accion");
        if (accion > 2) {
            enable = false;
        }
        if ((municion > 0) & (accion < 1)) {

            switch (tipodisparo) {
                case 0:
                    if (tick == 3) {
                        disparo(pistola, playerIn, worldIn);
                    }
                    break;
            }
        } else {
            playerIn.func_71034_by();
        }

    }

    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {

        int tick = 1000 - timeLeft;
        int fap = 0;
        int ciclo = 8;
        
        if (!worldIn.field_72995_K) {
                int municion = util.getInttag(pistola, "municion");
                int tipocargador = util.getInttag(pistola, "tipocargador");
                int tipodisparo = util.getInttag(pistola, "tipodisparo");
                util.fantasmaRigthClick(playerIn, pistola);
                boolean enable = util.getBooleantag(pistola, "enable");
                if (!enable) {
                    return;
                }

                // el dummy se reemplaza por el arma real en el slot seleccionado
                if (esUnDummy() && playerIn instanceof EntityPlayer) {
                    // An arrow fired by onUsingTick on tick 3 is spent before the swap.
                    if ((municion > 0) & (util.getInttag(pistola, "accion") < 1) & (tipodisparo == 0) & (tick > 3)) {
                        // Example: released with timeLeft 990 gives tick 10, so a shot happened
                        // and municion 1 becomes 0; released at timeLeft 998, tick 2, nothing was
                        // fired and municion is kept.
                        util.setInttag(pistola, "municion", municion - 1);
                    }
                    // The new stack is built from the tipoDePistola and metadata tags that
                    // intialize wrote, 17 and the original metadata, receives the compound object
                    // read from the dummy, and is written with func_70299_a at the inventory index
                    // held in field_70461_c.
                    NBTTagCompound p00Compound = pistola.func_77978_p();
                    int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                    int metadata = util.getInttag(pistola, "metadata");

                    ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
                    pistola01.func_77982_d(p00Compound);

                    int slot = playerIn.field_71071_by.field_70461_c;
                    playerIn.field_71071_by.func_70299_a(slot, pistola01);
                    return;
                }
                
                int accion = util.getInttag(pistola, "accion");
                if (accion > 1) {
                    enable = false;
                }
                fap = 0;
                if (enable) {

                    if (municion > 0) {

                        switch (tipodisparo) {
                            case 0:
                                if (tick > 3) {
                                    municion = municion - 1;
                                    fap = 1;
                                }

                                break;
                        }
                        if (municion < 0) {
                            municion = 0;
                        }
                        util.setInttag(pistola, "municion", municion);
                        util.setInttag(pistola, "accion", 0);

                    } else {

                        fap = 1;
                    }
                    if (fap < 1) {
                    } else {
                        util.setBooleantag(pistola, "reemplazar", true);
                        util.setInttag(pistola, "ciclos", limite);
                        util.setInttag(pistola, "limite", limite);
                    }

                }

                if (((municion <= 1) & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0))) {
                    int municionmaxima = util.getInttag(pistola, "municionmaxima");
                    municion = municionmaxima;
                    util.setInttag(pistola, "municion", municionmaxima);
                }
                if (enable == false) {
                    util.setBooleantag(pistola, "enable", true);
                }
            
        }
    }

    /**
     * When func_146028_b finds TaldaTroItems.suspensionderedstoneActivada, calls func_146026_a
     * with it, gives one Items.field_151069_bo stack through func_70441_a and sets lmunicion to
     * 256 before returning true; otherwise nothing changes and false is returned.
     */
    public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola) {
           Item suspension = TaldaTroItems.suspensionderedstoneActivada;
        if (playerIn.field_71071_by.func_146028_b(suspension)) {
            playerIn.field_71071_by.func_146026_a(suspension);
            playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
            util.setInttag(pistola, "lmunicion", 256);
            return true;
        }
        return false;
    }

    @Override
    public ItemStack func_77654_b(ItemStack pistola, World world, EntityPlayer entityPlayer) {
        // Where field_72995_K is false this only sets enable back to true; the same stack is
        // returned either way.
        if (world.field_72995_K == false) {
            util.setBooleantag(pistola, "enable", true);
        }
        return pistola;

    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // This 1000 is the base that every tick calculation in the class subtracts the remaining
        // count from.
        return 1000;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        // EnumAction.NONE for every stack.
        return EnumAction.NONE;
    }

    @Override
    public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        // Writes the default tag set through intialize; func_77659_a and onEntitySwing do the same
        // for stacks that lack the inicializado tag.
        intialize(stack);

    }

    /**
     * Resets every tag the rest of the class reads, deriving loader type and arrow type from
     * metadata. Metadata 1 to 5, 6 to 10 and 11 to 15 give mm of 4, 8 and 12 with tipocargador 1,
     * 2 and 3; anything else gives 0 and 0. Within each group the position picks tipomunicion:
     * first and second 1, third 2, fourth 3, fifth a random 1 or 2, and outside those groups 0.
     * Example: metadata 8 gives mm 8, tipocargador 2, tipomunicion 2.
     */
    public static void intialize(ItemStack pistola) {
        int mm = 0;
        int tc = 0;
        switch (pistola.func_77960_j()) {
            default:
                mm = 0;
                tc = 0;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                mm = 4;
                tc = 1;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                mm = 8;
                tc = 2;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                mm = 12;
                tc = 3;
                break;
        }
        int m = 0;
        int tm = 0;
        switch (pistola.func_77960_j()) {
            default:
                m = 0;
                break;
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
                m = (int) (Math.random() * mm);
                tm = 1 + (int) (Math.random() * 2);
                break;
        }

        util.setInttag(pistola, "municiondisponible", 0);
        // The weapon starts empty with municionmaxima 1, so each reload through sacarMunicion
        // loads a single arrow.
        util.setInttag(pistola, "municion", 0);
        util.setInttag(pistola, "municionmaxima", 1);
        util.setInttag(pistola, "tipomunicion", tm);
        util.setInttag(pistola, "tipomunicionmin", 1);
        util.setInttag(pistola, "tipomunicionmax", 6);
        util.setInttag(pistola, "tipocargador", tc);
        util.setInttag(pistola, "tipocargadormin", 0);
        util.setInttag(pistola, "tipocargadormax", 3);
        util.setInttag(pistola, "tipocargadorAntes", 0);
        util.setInttag(pistola, "tipodisparo", 0);
        util.setInttag(pistola, "tipodisparomin", 0);
        util.setInttag(pistola, "tipodisparomax", 0);
        util.setInttag(pistola, "lmuniciondisponible", 0);
        util.setInttag(pistola, "lmunicion", 0);
        // The l-prefixed tags mirror the plain ones with their own limits, taking mm as
        // lmunicionmaxima and tm and tc as their types.
        util.setInttag(pistola, "lmunicionmaxima", mm);
        util.setInttag(pistola, "ltipomunicion", tm);
        util.setInttag(pistola, "ltipomunicionmin", 1);
        util.setInttag(pistola, "ltipomunicionmax", 3);
        util.setInttag(pistola, "ltipocargador", tc);
        util.setInttag(pistola, "ltipocargadormin", 0);
        util.setInttag(pistola, "ltipocargadormax", 3);
        util.setInttag(pistola, "ltipocargadorcambio", 0);
        util.setInttag(pistola, "ltipodisparo", 2);
        util.setInttag(pistola, "ltipodisparomin", 0);
        util.setInttag(pistola, "ltipodisparomax", 2);
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        // metadata and tipoDePistola 17 are what func_77615_a reads to build the replacement
        // stack.
        util.setInttag(pistola, "metadata", pistola.func_77960_j());
        util.setInttag(pistola, "accion", 0);
        // limite and ciclos start at 20, matching the static limite, so getModel's modulo has a
        // nonzero divisor from the start.
        util.setInttag(pistola, "limite", 20);
        util.setInttag(pistola, "ciclos", 20);
        util.setBooleantag(pistola, "enable", true);
        util.setBooleantag(pistola, "stapp", false);
        util.setBooleantag(pistola, "extraer", false);
        util.setBooleantag(pistola, "reemplazar", false);
        // inicializado true keeps func_77659_a and onEntitySwing from calling this again, which
        // would redraw the serial and reset municion to 0.
        util.setBooleantag(pistola, "inicializado", true);
        util.setBooleantag(pistola, "autoRefill", false);
        util.setBooleantag(pistola, "cortando", false);
        int array[] = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);
        // ignorar is passed to every arrow built by disparo through setIgnorar.
        int ignorar[]={-2};
        util.setIntArraytag(pistola, "ignorar", ignorar);
        util.setInttag(pistola, "tipoDePistola", 17);
        
    }

    @Override
    public int func_77619_b() {
        return 1;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack arco, EntityPlayer playerIn, List list, boolean avanzado) {
        int municion = util.getInttag(arco, "municion");
        String lore = "municion=" + municion;
        String lore0 = "";
        String lore1 = "Press Asterix[*]key to unload";
        switch (util.getInttag(arco, "tipomunicion")) {
            default:
                lore0 = "flechas=No hay flechas";
                break;
            case 1:
                lore0 = "flechas=punta de madera";
                break;
            case 2:
                lore0 = "flechas=punta de Acero";
                break;
            case 3:
                lore0 = "flechas=punta de Redstone";
                break;
            case 4:
                lore0 = "flechas=punta de Obsidiana";
                break;
            case 5:
                lore0 = "flechas=punta Explosiva";
                break;
            case 6:
                lore0 = "flechas=flechas con Cuerda";
                break;
        }
        if (lore != "") {
            list.add(lore);
            list.add(lore0);
            list.add(lore1);
            list.add("accion=" + util.getInttag(arco, "accion"));
        }
    }
}
