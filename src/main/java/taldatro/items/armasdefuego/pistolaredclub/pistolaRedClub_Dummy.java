/*
 * Implements a hand-held pistol item whose whole state (loaded magazine, ammo counts, firing mode,
 * current action and animation limits) lives in NBT tags on the ItemStack, read and written
 * through util. Right-click initializes the tags if needed and starts a 1000-tick use. While the
 * item is in use, onUsingTick fires bullets through disparo according to tipodisparo. Release
 * deducts the ammo spent, puts the pistol chosen by tipoDePistola back into the held slot and sets
 * reemplazar once the magazine is empty; a sneaking swing sets extraer instead. On the server, the
 * held-item update turns extraer and reemplazar into magazine exchanges with an inventory array
 * that util reads and writes back, and records an accion code with its limite and ciclos. The
 * client's getModel plays that action's animation from a shared counter and sends "stapp" when the
 * counter reaches limite; when the update loop sees the stapp tag it returns accion to 0.
 */
package taldatro.items.armasdefuego.pistolaredclub;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala45acp_entity;
import taldatro.items.armasdefuego.cargadorredclub.cargadorRedClub;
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
 * Extends ItemBow so the engine's hold-to-use cycle (start, per-tick, release, finish) drives
 * firing, but every bow-specific value used here is overridden below.
 */
public class pistolaRedClub_Dummy extends ItemBow {

    /**
     * Sets up and registers the item at construction: the registry name is the bare class-like
     * name, while the unlocalized name gets the "modmercenario_" prefix. Subtypes are enabled
     * because the metadata value decides which magazine and ammo intialize loads.
     */
    public pistolaRedClub_Dummy() {
        String name = "pistolaRedClub_Dummy";
        this.func_77655_b("modmercenario" + "_" + name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1;// setMaxStackSize(1);
        this.func_77656_e(0);
    }

    /**
     * Prefix of every model location returned by getModel; each animation frame appends a suffix
     * such as "_SC" or "_CC_A02" to it.
     */
    public static String base = "modmercenario:pistolaredclub/pistolaRedClub";
    /**
     * Sound ids for magazine handling and shots. In this file only soundUnload (magazine leaving),
     * soundReload (magazine seated) and soundDisparo00 (each bullet) are played; the rest are
     * exposed through the static getters.
     */
    static String soundUnload = "modmercenario:pistola1911colt_unload";
    static String soundReload = "modmercenario:pistola1911colt_reload";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    /**
     * Shares its sound id with soundLReload, so both the L reload and the L unload getters give
     * the same sound.
     */
    static String soundLUnload = soundLReload;
    static String soundDisparo00 = "modmercenario:redClub_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";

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
     * Each index is an ammo type minus one: ponerUnCargador files a matching stack under list T1,
     * T2 or T3 by position, and its fallback turns a match at index m into ammo type m + 1.
     * Because all three entries are the same item, one stack of it matches every index. A new
     * array is built on each call.
     */
    public static Item[] getMunicionesAdmitidas() {
        Item[] municionesAdmitidas = {
            TaldaTroItems.balaRedClub,
            TaldaTroItems.balaRedClub,
            TaldaTroItems.balaRedClub
        };
        return municionesAdmitidas;
    }

    /**
     * Magazine types that ponerUnCargador accepts from the inventory; only type 1 is listed, so
     * magazines of types 2 and 3 in the inventory are passed over.
     */
    public static int[] getTiposDeCargadorAdmitidos() {
        int[] tiposDeCargadorAdmitidos = {1};
        return tiposDeCargadorAdmitidos;
    }

    /**
     * The argument is ignored; every caller gets the same magazine item.
     */
    public static Item getCargadorAdmitido(int tc) {
        return TaldaTroItems.cargadorRedClub;
    }

    /**
     * Delegates to the magazine class so a magazine leaving the gun is rebuilt as a stack carrying
     * the gun's type, ammo type and round count.
     */
    public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
        return cargadorRedClub.crearCargador(tipocargador, tipomunicion, municion);
    }

    /**
     * Returns the same translation key for every stack, whatever its metadata, so this item is
     * shown under the same name as the pistol.
     */
    public String func_77667_c(ItemStack stack) {
        return "pistolaRedClub";
    }

    /**
     * Checked on release: a true result makes the release handler replace the held stack with the
     * real pistol.
     */
    boolean esUnDummy() {
        return true;
    }

    /**
     * Leaves the list empty, so no variant of this item is offered in the creative tab.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
    }

    /**
     * Right-click handler. Tags are created lazily on the first use of a stack that has none, then
     * use starts with the 1000-tick duration from func_77626_a. Every tick count in this class is
     * derived as 1000 minus the remaining use time.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            this.intialize(pistola);
        }
        util.fantasmaRigthClick(playerIn, pistola);
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * Swing handler, run for every left swing. Returning false leaves the engine's normal swing
     * handling in place.
     */
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
        shootingEntity.func_130014_f_();
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            this.intialize(pistola);
        }
        // A sneaking swing asks for a magazine exchange; only the server-side update in
        // func_77663_a acts on the extraer flag, and only while accion is 0.
        if (shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
        }
        util.fantasmaLeftClick(shootingEntity, pistola);
        return false;
    }

    /**
     * Animation frames for a magazine coming out, indexed by tick 0 to 9 and chosen by the type of
     * the magazine that was in the gun. Type n gives codes 20n + 3 to 20n + 7, which getModel maps
     * to that magazine's A00 to A04 models. Example: type 1 at tick 3 gives 24, shown as
     * "_CC_A01". An unknown type falls back to the type 0 array.
     */
    static int[] getResourcesArraySacar(int tipo) {
        int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7};
        switch (tipo) {
            case 0:
                break;
            case 1:
                int[] arrayTipo1 = {23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27};
                array = arrayTipo1;
                break;
            case 2:
                int[] arrayTipo2 = {43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47};
                array = arrayTipo2;
                break;
            case 3:
                int[] arrayTipo3 = {63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67};
                array = arrayTipo3;
                break;
        }
        return array;
    }

    /**
     * Frames for a magazine going in, read for ticks 10 and up with 10 subtracted, chosen by the
     * new magazine type. The sequence runs from A04 down to A00, the reverse of
     * getResourcesArraySacar. getTextura clamps any index past the end to the last entry, so
     * arrays of different lengths are all safe to read.
     */
    static int[] getResourcesArrayMeter(int tipo) {
        int[] array = {3, 3, 3, 4, 5, 5, 6, 7,7,7};
        switch (tipo) {
            case 0:
                break;
            case 1:
                int[] arrayTipo4 = {27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23};
                array = arrayTipo4;
                break;
            case 2:
                int[] arrayTipo5 = {47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43};
                array = arrayTipo5;
                break;
            case 3:
                int[] arrayTipo6 = {67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63};
                array = arrayTipo6;
                break;
        }
        return array;
    }

    /**
     * Five frame codes, each held for four ticks: 20n + 13 to 20n + 17, which getModel maps to the
     * "_LA00" to "_LA04" models of magazine type n.
     */
    static int[] getRedstoneArray(int tipo) {
        int[] array = {13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17};
        switch (tipo) {
            case 0:
                break;
            case 1:
                int[] arrayTipo1 = {33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37};
                array = arrayTipo1;
                break;
            case 2:
                int[] arrayTipo2 = {53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57};
                array = arrayTipo2;
                break;
            case 3:
                int[] arrayTipo3 = {73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77};
                array = arrayTipo3;
                break;
        }
        return array;
    }

    /**
     * Turns an action code and an animation tick into a getModel frame code. Actions 2, 3 and 4
     * (eject, insert, replace) play the old magazine's removal frames for ticks 0 to 9, then the
     * new magazine's insertion frames. Example: tipocargadorAntes 1, tipocargador 2, tick 12 gives
     * getResourcesArrayMeter(2)[2] = 47, which is "_CL_A04". Actions 5 and 10 hold the plain frame
     * of the current magazine. Every other action gives 0.
     */
    static int getTextura(int accion, int tick, ItemStack pistola) {
        // tipocargadorAntes is written by ponerUnCargador and sacarElCargador before they change
        // the magazine, so the removal half of the animation still shows the magazine that left.
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
        if (((accion == 2) | (accion == 3) | (accion == 4))) {
            if (tick < 10) {
                int[] resources = getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = resources.length;
                if (tick < resourcesSize) {
                    return resources[tick];
                } else {
                    return resources[resourcesSize - 1];
                }
            } else if (tick > 9) {
                int[] resources = getResourcesArrayMeter(tipocargador);
                int resourcesSize = resources.length;
                if ((tick - 10) < resourcesSize) {
                    return resources[(tick - 10)];
                } else {
                    return resources[resourcesSize - 1];
                }
            }
        }

        // Actions 5 and 10 have no motion and show the static model of the current magazine (0,
        // 20, 40 or 60).
        if (accion == 5) {
            return (tipocargador * 20);
        }
        if (accion == 10) {
            return (tipocargador * 20);
        }
        return 0;
    }

    /**
     * Per-tick update that drives magazine actions. It acts only on the server and only while this
     * stack is the selected item. With accion 0 it turns pending extraer or reemplazar flags into
     * an exchange. When the stapp tag is set it ends the current action. The flags stay set during
     * an animation without firing again, because the accion == 0 block is skipped until stapp
     * clears them here.
     */
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
        if (isSelected & !worldIn.field_72995_K) {
            boolean enable = util.getBooleantag(pistola, "enable");
            int accion = util.getInttag(pistola, "accion");
            int tipocargador = 0;
            int tipodisparo = 0;
            int municion = 0;
            boolean stapp = util.getBooleantag(pistola, "stapp");

            // New magazine actions start only from the idle state; any other accion value leaves
            // the flags waiting.
            if (accion == 0) {
                tipocargador = util.getInttag(pistola, "tipocargador");
                tipodisparo = util.getInttag(pistola, "tipodisparo");
                municion = util.getInttag(pistola, "municion");
                int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
                boolean perderTiempo = false;

                // An extraer request is an insert when the gun is empty (action 3) and an eject
                // when it holds a magazine (action 2). The local tipocargador is read before
                // ponerUnCargador runs, so after a successful insert the eject branch below is
                // skipped in the same tick.
                if ((accion == 0) & extraer) {
                    if (tipocargador == 0) {
                        boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                        tipocargador = util.getInttag(pistola, "tipocargador");
                        // Passing intercambiar as true lets an empty inventory magazine be
                        // inserted into an empty gun when no loaded one exists.
                        if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
                            accion = 3;
                        } else {
                            perderTiempo = true;
                        }
                    }
                    if (tipocargador != 0) {
                        // tca holds the type before ejection, so the unload sound plays only when
                        // a positive magazine type actually left.
                        int tca = util.getInttag(pistola, "tipocargador");
                        if (sacarElCargador(playerIn, pistola, 2)) {
                            accion = 2;
                            if (tca > 0) {
                                worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
                            }
                        } else {
                            perderTiempo = true;
                        }
                    }
                }

                // A reemplazar request runs only if no extraer action started in this tick. With
                // intercambiar false, a gun that holds a magazine is offered only a loaded one,
                // unless autoRefill forces intercambiar on.
                if ((accion == 0) & reemplazar) {
                    int tca = util.getInttag(pistola, "tipocargador");
                    boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                    // The sound is keyed on tca, the type read before the swap, so the unload
                    // sound plays only when a magazine was taken out.
                    if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
                        if (tca > 0) {
                            worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
                        }
                        accion=4;
                    } else {
                        perderTiempo = true;
                    }
                }

                // A failed request still becomes an action: accion 10 holds the static frame for a
                // 20-tick counter, so the request is dropped when stapp ends it, not retried on
                // every tick.
                if ((accion == 0) & perderTiempo) {
                    accion = 10;
                    util.setInttag(pistola, "accion", 10);
                    tipocargador = util.getInttag(pistola, "tipocargador");
                    int limite = 20;
                    util.setInttag(pistola, "limite", limite);
                    int ciclos = 20;
                    util.setInttag(pistola, "ciclos", ciclos);
                }
            }

            // stapp ends whatever action is running. For inserts and replacements the reload sound
            // plays only if the gun now holds a magazine. Resetting accion to 0 and clearing both
            // flags is what lets a new request start.
            if (stapp) {
                switch (accion) {
                    case 3:
                    case 4:
                        tipocargador = util.getInttag(pistola, "tipocargador");
                        if (tipocargador > 0) {
                            worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
                        }
                        break;
                    case 6:
                    case 0:
                    default:
                }
                util.setBooleantag(pistola, "stapp", false);
                accion = 0;
                util.setInttag(pistola, "accion", accion);
                util.setBooleantag(pistola, "extraer", false);
                util.setBooleantag(pistola, "reemplazar", false);
            }
        }
    }

    //METODIKOS
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {
        // autoRefill implies swapping, so with refill on, an empty magazine is never excluded by
        // the check further down.
        if (autoRefill) {
            intercambiar = true;
        }
        boolean funciono = false;
        // Type before the swap, stored as tipocargadorAntes so getTextura can animate the removal
        // of the outgoing magazine.
        int tca = util.getInttag(pistola00, "tipocargador");

        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            int cargadorVacio = -1;
            int cargadorListo = -1;
            int municionLista = -1;
            Item[] municionesAdmitidas = getMunicionesAdmitidas();
            int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
            Item cargador = getCargadorAdmitido(0);
            ArrayList<Integer> municionListaT1 = new ArrayList();
            ArrayList<Integer> municionListaT2 = new ArrayList();
            ArrayList<Integer> municionListaT3 = new ArrayList();
            boolean breakTheLoop = false;

            // One pass over the array finds the first loaded magazine (cargadorListo), the first
            // empty one (cargadorVacio) and, with autoRefill, every ammo slot.
            for (int i = 0; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                int pc;
                if (ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();
                    int tipocargador;
                    if (ghostItem == cargador) {
                        for (pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
                            tipocargador = util.getInttag(ghostItemStack, "tipocargador");

                            if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
                                int municion = util.getInttag(ghostItemStack, "municion");
                                if (municion > 0) {
                                    // Only the first match of each kind is kept; later magazines
                                    // are ignored.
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
                    // Ammo slots are filed by their index in getMunicionesAdmitidas. With the
                    // current table one stack lands in all three lists, so T1, T2 and T3 hold the
                    // same slots and the three totals below are equal. Example: stacks of 10 and 5
                    // give 15 for each.
                    if (autoRefill) {
                        Item mpc;
                        for (pc = 0; pc < municionesAdmitidas.length; pc++) {
                            mpc = municionesAdmitidas[pc];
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
                                        case 3:
                                        case 4:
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
                // Without autoRefill the scan stops at the first loaded magazine, since no ammo
                // needs collecting; setting i to the size ends the for loop.
                if (breakTheLoop & !autoRefill) {
                    i = ghostInventorySize;
                }
            }
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;

            if (autoRefill) {

                int m;
                for (m = 0; m < municionListaT1.size(); m++) {
                    stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
                }
                for (m = 0; m < municionListaT2.size(); m++) {
                    stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
                }
                for (m = 0; m < municionListaT3.size(); m++) {
                    stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
                }
            }

            // The gun's current magazine is rebuilt from its tags. When the gun is empty this
            // stays null, and the swap below writes null into the slot it takes from, leaving that
            // slot empty.
            ItemStack cargadorenelArma = null;
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            if (tipocargador > 0) {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
            }
            ItemStack cargadordeReemplazo = null;
            // Without swapping, a gun that already holds a magazine must not trade it for an empty
            // one, so the empty candidate is dropped.
            if (!intercambiar && (tipocargador > 0)) {
                cargadorVacio = -1;
            }
            // The refill runs only when no loaded magazine was found and there is an empty one to
            // fill.
            if ((cargadorListo < 0) & autoRefill & (cargadorVacio > -1)) {
                if (municionLista > -1) {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
                    // Rounds needed to fill the empty magazine. Example: municionmaxima 24 and
                    // municion 0 need 24.
                    int municionNecesaria = cmunicionmaxima - cmunicion;

                    int municionDisponible = 0;
                    int m;
                    ArrayList<Integer> municionAUsar = new ArrayList();
                    int tipomunicionAU = 0;
                    // Ammo of the magazine's own ammo type is preferred when any stack of that
                    // type was counted.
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
                    }

                    // Otherwise the ammo type comes from the first ammo slot found. The loop keeps
                    // the last index that matches, so with the current table the result is 3.
                    if (tipomunicionAU == 0) {
                        ItemStack municionStack = ghostInventory[municionLista];
                        if (municionStack != null) {
                            Item municionItem = municionStack.func_77973_b();
                            for (m = 0; m < municionesAdmitidas.length; m++) {
                                Item mpc = municionesAdmitidas[m];
                                if (mpc != null) {
                                    if (mpc == municionItem) {
                                        tipomunicionAU = m + 1;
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
                    }
                    ItemStack stackT = null;
                    int stackTSize = 0;
                    int municionAUsarSize = municionAUsar.size();
                    // Rounds are taken stack by stack in inventory order until the need is met.
                    // Example: need 24, stacks of 10 and 20: the first gives 10 (14 still needed),
                    // the second gives 14 and keeps 6, and the loop stops.
                    for (m = 0; m < municionAUsarSize; m++) {
                        stackT = ghostInventory[municionAUsar.get(m)];
                        stackTSize = stackT.field_77994_a;
                        if (stackTSize >= municionNecesaria) {
                            // decrementarStackSize's result is written back into the slot, so the
                            // array reflects what was taken.
                            ghostInventory[municionAUsar.get(m)] = util.decrementarStackSize(stackT, municionNecesaria);
                            municionDisponible = municionDisponible + municionNecesaria;
                            municionNecesaria = 0;
                        } else {
                            ghostInventory[municionAUsar.get(m)] = util.decrementarStackSize(stackT, stackTSize);
                            municionDisponible = municionDisponible + stackTSize;
                            municionNecesaria = municionNecesaria - stackTSize;
                        }
                        if (municionNecesaria < 1) {
                            m = municionAUsarSize;
                        }
                    }
                    // The refilled magazine takes the ammo type that was used, replacing its
                    // previous one.
                    util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
                    int municionAcargar = cmunicion + municionDisponible;
                    // The total is capped at the magazine's capacity.
                    if (municionAcargar > cmunicionmaxima) {
                        municionAcargar = cmunicionmaxima;
                    }
                    util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
                    ghostInventory[cargadorVacio] = cargadordeReemplazo;
                    // The refilled magazine takes the loaded-magazine role, so the swap below puts
                    // it into the gun.
                    cargadorListo = cargadorVacio;
                } else {
                    // No ammo to refill with: a gun that already holds a magazine keeps it rather
                    // than taking an empty one. An empty gun still gets the empty magazine.
                    if (tipocargador > 0) {
                        cargadorVacio = -1;
                    }
                }
            }
            // The chosen slot and the gun trade contents: the slot receives the gun's old magazine
            // (or null) and the gun receives the slot's magazine.
            if (cargadorListo > -1) {
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            } else {
                if (cargadorVacio > -1) {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    ghostInventory[cargadorVacio] = cargadorenelArma;
                }
            }

            // The gun's magazine tags, including capacity, now describe the new magazine. The
            // accion, limite and ciclos values start the 20-tick animation that getModel plays.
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

                int limite = 20;
                util.setInttag(pistola00, "limite", limite);
                int ciclos = 20;
                util.setInttag(pistola00, "ciclos", ciclos);
                funciono = true;
                // Changes to the inventory array take effect only through this write, which
                // happens on success.
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);

            }
        }
        return funciono;
    }

    /**
     * Ejects the gun's magazine into the last empty inventory slot. The scan starts at 6 when the
     * item in equipment slot 3 reports pockets, and for players it leaves out the last four
     * entries. The gun's type, ammo and capacity tags become 0, while tipomunicion keeps its
     * value. It returns false, changing nothing, when no empty slot exists in that range.
     */
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;
        int tca = util.getInttag(pistola00, "tipocargador");

        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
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
            int espacioVacioU = -1; //uiltimo 
            int espacioVacioP = -1; //primero
            boolean breakTheLoop = false;
            // espacioVacioP is recorded but the magazine is placed in espacioVacioU.
            for (int i = startFrom; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack == null) {
                    if (espacioVacioP < 0) {
                        espacioVacioP = i;
                    }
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
                // The magazine is rebuilt from the gun's tags before they are zeroed; doing it in
                // the other order would eject an empty type-0 magazine.
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
                util.setInttag(pistola00, "tipocargador", 0);
                util.setInttag(pistola00, "municion", 0);
                util.setInttag(pistola00, "municionmaxima", 0);
                ghostInventory[espacioVacioU] = cargadorenelArma;

                // accion is the caller's code (2 for eject), which selects the
                // removal-then-insertion frames in getTextura; with tipocargador now 0 the
                // insertion half shows the no-magazine frames.
                util.setInttag(pistola00, "accion", accion);
                util.setInttag(pistola00, "tipocargadorAntes", tca);

                int limite = 20;
                util.setInttag(pistola00, "limite", limite);
                int ciclos = 20;
                util.setInttag(pistola00, "ciclos", ciclos);

                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);

            }
        }

        return funciono;
    }

    /**
     * Uses the first activated redstone suspension item in the same slot range that
     * sacarElCargador scans. It turns that slot into a single empty-bottle stack, sets lmunicion
     * to 5000 and starts action 7 with the usual 20-tick limits. Action 7 has no case in
     * getTextura, so getModel shows frame 0, the "_SC" model, for its duration. Returns false when
     * no such item is found.
     */
    public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
        boolean funciono = false;

        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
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

            int suspencioRedS = -1;
            boolean breakTheLoop = false;
            for (int i = startFrom; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();
                    if (ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
                        suspencioRedS = i;
                        breakTheLoop = true;
                    }
                }

                if (breakTheLoop) {
                    i = ghostInventorySize;
                }
            }

            ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);

            ItemStack cargadorenelArma = null;
            if (suspencioRedS > -1) {
                // lmunicion is set outright to 5000, not added to, so any remaining charge is
                // replaced.
                util.setInttag(pistola00, "lmunicion", 5000);
                util.setInttag(pistola00, "accion", 7);
                int limite = 20;
                util.setInttag(pistola00, "limite", limite);
                int ciclos = 20;
                util.setInttag(pistola00, "ciclos", ciclos);
                ghostInventory[suspencioRedS] = botellaVacia;

                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);

            }
        }

        return funciono;
    }

    // PINTURA
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        // Client-side model choice for the held stack. It computes a frame code from the tags and
        // the use tick, then maps the code to a model under base. Any code without a case (for
        // example 28 to 30 or 48 to 50) falls to default and keeps this initial location.
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

        // Counts ticks since use began. When not in use the remaining time is 0, giving 1000,
        // which the next check folds to 0.
        int tick = 1000 - useRemaining;

        if (tick > 999) {
            tick = 0;
        }

        int texturajson = 0;

        boolean enable = true;
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        int municion = util.getInttag(pistola, "municion");
        int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
        int accion = util.getInttag(pistola, "accion");

        // Base frame of the loaded magazine: 0 for none, then 20, 40 or 60. accion 1 matches
        // neither branch below and keeps this value.
        texturajson = tipocargador * 20;

        // An idle gun with ammo flashes frame 1 on the ticks where onUsingTick fires: ticks 1 and
        // 2 in mode 0, ticks 1, 3 and 5 in mode 1, even ticks in mode 2, each limited by the
        // rounds left. Example: tipocargador 2, mode 1, municion 10, tick 3 gives 1 + 40 = 41,
        // which is "_CL_disparo".
        if ((accion < 1) & (municion > 0)) {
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
                    if (tick < (municion * 2) + 1) {
                        if ((tick != 0) & (tick % 2 == 0)) {
                            texturajson = 1;
                        } else {
                            texturajson = 0;
                        }
                    } else {
                        texturajson = 0;
                    }
                    break;
                default:
                    break;
            }
            texturajson = texturajson + (tipocargador * 20);
        }

        // Every action above 1 is animated from the NotificationMercenaria counter, not from the
        // use tick.
        if (accion > 1) {
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            int conteo100 = NotificationMercenaria.getconteo100();
            // A negative counter is reset to 0 so the modulo below never sees a negative value.
            if (conteo100 < 0) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            // During action 5 the counter is held at 0 while the left mouse button is down. After
            // release, the count gathered by NotificationMercenaria is sent to the server as
            // "lmuni_" plus the count, and only when it is positive.
            if (accion == 5) {
                if (Mouse.isButtonDown(0)) {
                    conteo100 = 0;
                } else {
                    int uso = NotificationMercenaria.getlconteoAndSetToZero();
                    if (uso > 0) {
                        Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
                    }
                }

            }

            // The counter wraps once it passes limite + 1. Example: with limite 20, a count of 22
            // restarts at 0.
            if (conteo100 > (limite + 1)) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            // Animation tick within a cycle. The exact value ciclos is kept instead of wrapping to
            // 0. Example with ciclos 20: 20 gives 20 and 21 gives 1.
            int conteo101 = conteo100 % ciclos;
            if (conteo100 == ciclos) {
                conteo101 = ciclos;
            }
            texturajson = 0;
            texturajson = getTextura(accion, conteo101, pistola);

            // Reaching limite tells the server the animation is over; the update loop then ends
            // the action through the stapp tag.
            if (conteo100 == limite) {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }
        }

        // Each block of 20 codes belongs to one magazine type (SC none, CC 1, CL 2, CG 3). Within
        // a block, 0 is the plain model, 1 and 2 are shot flashes, 3 to 7 are magazine frames and
        // 11 to 17 are the L frames. The no-magazine block shows the plain "_SC" model for codes 0
        // to 2 and a single "_SC_A00" model for codes 3 to 7.
        switch (texturajson) {
            case 0:
            case 1:
            case 2:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");
                break;
            case 8:
            case 9:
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
            case 19:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
                break;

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
            default:
                break;
        }

        return modelresourcelocation;
    }

    /**
     * Spawns one bullet entity on the server. Spread comes from tipodisparo, damage from
     * tipomunicion, then a random critical roll and enchantment bonuses are applied. Ammo type 0
     * or an unknown type gives a bullet with 0 damage and 0 affected entities.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
        if (!worldIn.field_72995_K) {
            EnchantmentHelper.func_77509_b(playerIn);
            int spell01 = EnchantmentHelper.func_77517_e(playerIn);
            int spell1 = spell01;
            int R = 0;
            // A roll from 0 to 19 plus an enchantment bonus. With a bonus of 0, critical hits (R >
            // 14) happen on 15 to 19, which is 5 chances in 20.
            R = (int) (Math.random() * 20) + spell1;
            int cantDeEntidadesAfectadas = 1;
            float damageM = 0;
            float damageI = 0;
            float precision = 10;

            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int[] ignorar = util.getIntArraytag(pistola, "ignorar");

            // Shooting modes get spread 1, 2 or 3; any other mode keeps the default of 10.
            switch (tipodisparo) {
                case 0:
                    precision = 1f;
                    break;
                case 1:
                    precision = 2f;
                    break;
                case 2:
                    precision = 3f;
                    break;
                default:
                    break;
            }

            // The bullet is built with the same precision that setPrecision passes again below.
            bala45acp_entity bala45cal = new bala45acp_entity(worldIn, playerIn, 10, precision);

            switch (tipomunicion) {
                case 1:
                    damageM = 4.5F;
                    damageI = 2.5f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 2:
                    damageM = 7F;
                    damageI = 2.5f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 3:
                    damageM = 6F;
                    damageI = 2.5f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                default:
                    damageM = 0;
                    damageI = 0;
                    cantDeEntidadesAfectadas = 0;
                    break;
            }

            bala45cal.setPrecision(precision);
            bala45cal.setDamage(damageM);
            bala45cal.setDamageI(damageI);
            bala45cal.setCantDamage(cantDeEntidadesAfectadas);
            bala45cal.setIgnorar(ignorar);

            // A critical doubles the current damage and raises the affected-entity count to 3.
            // Example: ammo type 1 goes from 4.5 to 9.
            if (R > 14) {
                bala45cal.setIsCritical(true);
                bala45cal.setDamage(bala45cal.getDamage() * 2);
                bala45cal.setCantDamage(3);
            }

            // One enchantment level L adds 0.5L + 0.5 after the critical doubling. Example: a
            // critical type 1 shot with L = 2 does 9 + 1.5 = 10.5.
            spell01 = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
            if (spell01 > 0) {
                bala45cal.setDamage(bala45cal.getDamage() + spell01 * 0.5f + 0.5f);
            }

            spell01 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
            if (spell01 > 0) {
                bala45cal.setKnockbackStrength(spell01);
            }

            // Both of these enchantment checks set knockback; when both are present this later one
            // replaces the first.
            spell01 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
            if (spell01 > 0) {
                bala45cal.setKnockbackStrength(spell01);
            }

            // Only ammo type 2 can be set on fire, and either of the two enchantments checked here
            // is enough.
            if ((tipomunicion == 2)
                    & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)) {
                bala45cal.setIsOnFire(true);
            }

            if ((tipomunicion == 2)
                    & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)) {
                bala45cal.setIsOnFire(true);
            }
            worldIn.func_72956_a(playerIn, soundDisparo00, 1.6f, 1.6f);
            worldIn.func_72838_d(bala45cal);
        }
    }

    /**
     * Close-range hit on the first entity util reports as aimed at, with both numeric limits set
     * to 3. A hit needs both the shooter and the target to be living entities. It clears the
     * fields named in the note below and deals 0.25 through a damage source tied to the shooter.
     * It then lowers health directly by another 0.25, so that part skips the damage-source path.
     * Returns true when a target was hit.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
        boolean cortando = false;

        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
        EntityLivingBase target = null;
        if (entidades.size() > 0) {
            if ((entidades.get(0) instanceof EntityLivingBase) & (shootingEntity instanceof EntityLivingBase)) {
                cortando = true;
                target = (EntityLivingBase) entidades.get(0);

                //OJO COOLDOWN DE DAÑO
                ((EntityLivingBase) target).field_70172_ad = 0;
                ((EntityLivingBase) target).field_70159_w = 0;
                ((EntityLivingBase) target).field_70179_y = 0;

                DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
                float damageM = 0.25f;
                float damageI = 0.25f;
                ((EntityLivingBase) target).func_70097_a(damagesourceX, (float) damageM);
                target.func_70606_j(target.func_110143_aJ() - (float) damageI);

            }
        }
        return cortando;
    }

    /**
     * Fires bullets on the use ticks that match the shooting mode. disparo itself returns on the
     * client, so this can run on both sides. Mode 1 fires on ticks 1, 3 and 5 while the tick is
     * below twice the rounds: with 2 rounds only ticks 1 and 3 fire. Mode 2 fires on every even
     * tick up to twice the rounds: 3 rounds fire on ticks 2, 4 and 6. Ammo is deducted later, in
     * the release handler.
     */
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
        World worldIn = playerIn.func_130014_f_();
        int tick = 1000 - count;
        int ciclo = 8;
        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola, "accion");

        // Actions above 2 block firing, so no shots come out during an insert, a replacement or
        // the other longer actions.
        if (accion > 2) {
            enable = false;
        }

        if (municion > 0 & enable) {
            switch (tipodisparo) {
                case 0:
                    if (tick == 0) {
                        disparo(pistola, playerIn, worldIn);
                    }
                    break;
                case 1:
                    if (tick < municion * 2) {
                        switch (tick) {
                            case 1:
                            case 3:
                            case 5:
                                disparo(pistola, playerIn, worldIn);
                                break;
                        }
                    }
                    break;
                case 2:
                    if (((tick != 0) & (tick % 2 == 0) & (tick < (municion * 2) + 1)) && (tick % 2 == 0)) {
                        disparo(pistola, playerIn, worldIn);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // With no ammo, or firing disabled, the use is stopped at once, which takes the
            // release path.
            playerIn.func_71034_by();
        }

    }

    /**
     * On release (server only) the dummy first swaps itself back for the real pistol, which shares
     * its tags. Then ammo is deducted from the elapsed tick:
     * mode 0 uses 1, mode 1 uses tick/2 up to 3, and mode 2 uses (tick-1)/2 (tick 7 uses 3). The count
     * is clamped at 0.
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
        int tick = 1000 - timeLeft;
        int ciclo = 8;
        int municion = 0;
        int tipocargador = 0;

        // The dummy-to-pistol swap, the ammo deduction and the reemplazar flag all happen on the
        // server only.
        if (!worldIn.field_72995_K) {

            municion = util.getInttag(pistola, "municion");
            tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            boolean enable = util.getBooleantag(pistola, "enable");

            if (!enable) {
                return;
            }

            // The dummy swaps itself back for the real pistol in the held slot
            if (this.esUnDummy() && playerIn instanceof EntityPlayer) {
                NBTTagCompound p00Compound = pistola.func_77978_p();
                int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                int metadata = util.getInttag(pistola, "metadata");
                ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
                pistola01.func_77982_d(p00Compound);
                int slot = playerIn.field_71071_by.field_70461_c;
                playerIn.field_71071_by.func_70299_a(slot, pistola01);
            }
            int accion = util.getInttag(pistola, "accion");
            // While a magazine action is running (accion above 1), release deducts nothing.
            if (accion > 1) {
                enable = false;
            }
            if (enable && municion > 0) {
                switch (tipodisparo) {
                    case 0:
                        municion = municion - 1;
                        break;
                    case 1:
                        if (tick < 6) {
                            municion = municion - (tick / 2);
                        } else {
                            municion = municion - 3;
                        }
                        break;
                    case 2:
                        municion = municion - ((tick - 1) / 2);
                        break;
                    default:
                        break;
                }
                if (municion < 0) {
                    municion = 0;
                }
                util.setInttag(pistola, "municion", municion);
                // enable is cleared here and set again at the end of this block, so by the time
                // the method returns the stack is always enabled again.
                util.setBooleantag(pistola, "enable", false);
            }
            // When one round or none is left and the enchantment checked here is present, the
            // magazine is refilled to municionmaxima. The check runs even when no ammo was
            // deducted this time.
            if ((municion <= 1)
                    & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)) {
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);
            }
            // An empty magazine queues an automatic replacement, which the server update runs on a
            // later tick while accion is 0.
            if (municion < 1) {
                util.setBooleantag(pistola, "reemplazar", true);
            }
            util.setBooleantag(pistola, "enable", true);
        }
    }

    /**
     * Finishing the full use runs the release logic with timeLeft 0, which is tick 1000. In mode 2
     * with 24 rounds that deducts 499, clamped to 0, so the magazine is emptied and a replacement
     * is queued.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        if (!worldIn.field_72995_K) {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable", true);
        }
        return pistola;
    }

    /**
     * Use length in ticks; every tick value here is 1000 minus the remaining use time.
     */
    public int func_77626_a(ItemStack pistola) {
        return 1000;
    }

    /**
     * No use animation is played while the item is held in use.
     */
    public EnumAction func_77661_b(ItemStack pistola) {
        return EnumAction.NONE;
    }

    /**
     * Resets all tags whenever this hook runs, overwriting any previous magazine and ammo state.
     */
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        this.intialize(pistola);
    }

    /**
     * Writes the full default tag set, deriving the magazine from the metadata. Metadata 1 to 5
     * give magazine type 1, 6 to 10 type 2 and 11 to 15 type 3, all with capacity 24. Within each
     * group of five the offset chooses the load: empty type-1, full type-1, full type-2, full
     * type-3, or random. Example: metadata 9 is type 2, 24 rounds, ammo type 3. Metadata 0 or
     * above 15 gives no magazine, no rounds and ammo type 0.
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
                mm = 24;
                tc = 1;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                mm = 24;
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
                // Random load: Math.random() * 24 truncates to a value from 0 to 23, so this case
                // is never full, and ammo type is 1 or 2, never 3.
                m = (int) (Math.random() * mm);
                tm = (int) (Math.random() * 2) + 1;
                break;
            default:
                m = 0;
        }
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

        // A parallel set of tags with the "l" prefix starts without charge;
        // cargarSuspencionDeRedstone later sets lmunicion.
        util.setInttag(pistola, "lmuniciondisponible", 0);
        util.setInttag(pistola, "lmunicion", 0);
        util.setInttag(pistola, "lmunicionmaxima", mm);
        util.setInttag(pistola, "ltipomunicion", tm);
        util.setInttag(pistola, "ltipomunicionmin", 1);
        util.setInttag(pistola, "ltipomunicionmax", 3);
        util.setInttag(pistola, "ltipocargador", tc);
        util.setInttag(pistola, "ltipocargadormin", 0);
        util.setInttag(pistola, "ltipocargadormax", 3);
        util.setInttag(pistola, "ltipocargadorcambio", 0);
        util.setInttag(pistola, "ltipodisparo", 0);
        util.setInttag(pistola, "ltipodisparomin", 0);
        util.setInttag(pistola, "ltipodisparomax", 0);

        // Each initialized stack gets a serial number from util, and the metadata is copied into a
        // tag so release can rebuild the pistol with the same metadata.
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        util.setInttag(pistola, "metadata", pistola.func_77960_j());

        util.setInttag(pistola, "accion", 0);
        int limite = 20;
        util.setInttag(pistola, "limite", limite);
        int ciclos = 20;
        util.setInttag(pistola, "ciclos", ciclos);
        util.setBooleantag(pistola, "enable", true);
        util.setBooleantag(pistola, "stapp", false);
        util.setBooleantag(pistola, "extraer", false);
        util.setBooleantag(pistola, "reemplazar", false);
        util.setBooleantag(pistola, "inicializado", true);
        util.setBooleantag(pistola, "autoRefill", false);
        util.setBooleantag(pistola, "cortando", false);
        int[] array = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);
        // The ignorar array is read in disparo and handed to every bullet.
        int[] i = {-2};
        util.setIntArraytag(pistola, "ignorar", i);

        // Release uses this value to pick, through armasDisparables, the pistol that replaces this
        // stack.
        util.setInttag(pistola, "tipoDePistola", 15);

    }

    /**
     * Fixed enchantability value of 1 for this item.
     */
    public int func_77619_b() {
        return 1;
    }

    /**
     * Tooltip lines, in order: round count, magazine description, the clip-removal hint and the
     * ammo description. An unknown magazine or ammo type leaves its line as an empty string
     * instead of dropping it.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {
        int municion = util.getInttag(pistola, "municion");
        String lore = "municion=" + municion;
        String lore0 = "";
        String lore1 = "press asterix (*) to take out the clip";
        String lore2 = "";
        String lore3 = "Only for Magazines whith Special Explosive munition";
        int tipomunicion = util.getInttag(pistola, "tipomunicion");
        switch (tipomunicion) {
            case 1:
                lore2 = "Standar RedClub Explosive munition";
                break;
            case 2:
                lore2 = "RedStone 5.7x28mm munition";
                break;
            case 3:
                lore2 = "Obsidian 5.7x28mm munition";
                break;
        }
        int tipocargador = util.getInttag(pistola, "tipocargador");
        switch (tipocargador) {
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
    }
}
