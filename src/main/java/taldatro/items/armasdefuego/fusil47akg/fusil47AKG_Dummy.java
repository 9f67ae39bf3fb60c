/*
 * Implements a rifle item with an under-barrel grenade launcher, built on ItemBow, whose whole
 * state lives in the stack's NBT through the util tag helpers. That state covers magazine type,
 * rounds, grenade load, the current action code and the animation counters "limite" and "ciclos".
 * Swings, releases and client messages set flags such as extraer, lextraer, reemplazar, stapp and
 * accion. The per-tick func_77663_a reads those flags and calls ponerUnCargador, sacarElCargador
 * or sacarMunicion, which rearrange an inventory array from util.leerInventarioFromNBT and write
 * it back on success. The client-side getModel picks a model for each frame and sends "stapp" when
 * an animation ends, or "accion=9" to fire a grenade. intialize must fill the tags before anything
 * reads them, so right-click and swing call it when "inicializado" is false.
 */
package taldatro.items.armasdefuego.fusil47akg;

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
 * Every use counter in this class is measured against the 1000 returned by func_77626_a:
 * onUsingTick, func_77615_a and getModel all compute tick as 1000 minus the remaining count.
 */
public class fusil47AKG_Dummy extends ItemBow {

    /**
     * Constructing the item also registers it with GameRegistry under the class's simple name, and
     * the unlocalized name gets the "modmercenario_" prefix, so each construction has registration
     * side effects.
     */
    public fusil47AKG_Dummy() {

        String name = fusil47AKG_Dummy.class.getSimpleName();

        this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        field_77777_bU = 1;
        func_77656_e(0);

    }

    /**
     * Prefix for every model location chosen in getModel's final switch, where suffixes such as
     * "_SC", "_CC_A02" or "_CG_LA04" are appended; it is public and not final, so reassigning it
     * changes every model the item resolves.
     */
    public static String base = "modmercenario:fusil47akg/fusil47AKG";
    /**
     * Sound names are passed straight to the world's sound call in func_77663_a, disparo and
     * ldisparo; the getters below only return these fields.
     */
    static String soundUnload = "modmercenario:fusilM4A1_unload";
    static String soundReload = "modmercenario:fusilM4A1_reload";
    static String soundLReload = "modmercenario:click";
    /**
     * Takes the value soundLReload holds when the class initializes; assigning a new string to
     * soundLReload later does not change this field.
     */
    static String soundLUnload = soundLReload;
    static String soundDisparo00 = "modmercenario:fusilSCAR-H_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:lanzagranadas79M_disparo";
    static String soundLDisparo01 = "modmercenario:click";
    /**
     * Length in frames of reload, swap and wait animations; ponerUnCargador, sacarElCargador,
     * sacarMunicion and the accion 10 wait copy it into the "limite" and "ciclos" tags, and
     * getModel sends "stapp" when its counter reaches "limite".
     */
    static int limite = 20;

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
     * Builds a new array on each call; the index order matters, because ponerUnCargador files
     * bullet slots by index into three lists and turns an index pc into tipomunicion pc + 1, so
     * index 0 is type 1.
     */
    public static Item[] getMunicionesAdmitidas() {
        Item[] municionesAdmitidas = {TaldaTroItems.bala76239mm_Standar, TaldaTroItems.bala76239mm_Redstone, TaldaTroItems.bala76239mm_Obsidiana};
        return municionesAdmitidas;
    }

    /**
     * Three grenade items; sacarMunicion sorts inventory slots by their index here and builds new
     * grenade stacks with municionesAdmitidas[tipomunicion - 1], so the order fixes what
     * ltipomunicion 1 to 3 means.
     */
    public static Item[] getGranadasAdmitidas() {
        Item[] municionesAdmitidas = {TaldaTroItems.granadaMercenaria_Standar, TaldaTroItems.granadaMercenaria_Redstone, TaldaTroItems.granadaMercenaria_Obsidiana};
        return municionesAdmitidas;
    }

    /**
     * ponerUnCargador only picks up a magazine whose "tipocargador" tag equals one of these
     * values, so a magazine tagged 0 or 3 in the inventory is passed over by its search.
     */
    public static int[] getTiposDeCargadorAdmitidos() {
        int[] tiposDeCargadorAdmitidos = {1, 2};
        return tiposDeCargadorAdmitidos;
    }

    /**
     * The argument is ignored; every caller gets the same magazine item.
     */
    public static Item getCargadorAdmitido(int tc) {
        return TaldaTroItems.cargador76239;
    }

    /**
     * Rebuilds an item stack from the gun's magazine fields; ponerUnCargador and sacarElCargador
     * use it to turn the magazine held in the gun's tags back into an inventory item before
     * swapping.
     */
    public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
        return cargador76239.crearCargador(tipocargador, tipomunicion, municion);
    }

    /**
     * Returns the unlocalized name of this item. This version accepts an
     * ItemStack so different stacks can have different names based on their
     * damage or NBT.
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        // The same string is returned for every stack, whatever its metadata or NBT, so all
        // variants share one unlocalized name.
        return "fusil47AKG + GP25 Grenade Launcher";
    }

    /**
     * Always true, so func_77615_a always swaps the dummy for the real gun on release.
     */
    boolean esUnDummy() {
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
        // Left empty, so the dummy never appears in creative tabs.
    }

    /**
     * Right-click lazily fills the tags, passes the click to util.fantasmaRigthClick, then starts
     * using the item for func_77626_a's 1000 ticks; that use is what makes onUsingTick fire and
     * func_77615_a run on release.
     */
    @Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

        // A stack that never went through func_77622_d, such as one given by command, has no
        // "inicializado" tag, and every later read depends on the defaults intialize writes.
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }

        util.fantasmaRigthClick(playerIn, pistola);

        // The use count starts at 1000, so tick = 1000 - count in onUsingTick begins at 0 on the
        // first using tick.
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));

        return pistola;
    }

    /**
     * Returning true tells Forge to cancel further swing processing, so a left click with this
     * item never reaches the normal attack path.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {

        shootingEntity.func_130014_f_();

        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }

        // Only a swing while shootingEntity.func_70093_af() is true raises extraer; func_77663_a
        // consumes it on the next selected tick while accion is 0, either mounting a magazine into
        // an empty gun or taking the current one out.
        if (shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
        }

        util.fantasmaLeftClick(shootingEntity, pistola);

        return true;

    }

    /**
     * Frame codes for the removal half of a magazine swap, read by getTextura for ticks 0 to 9;
     * each magazine type adds 20, so type 1 yields 23 to 27, which getModel maps to "_CC_A00"
     * through "_CC_A04", and the default row 3 to 7 all map to "_SC_A00".
     */
    static int[] getResourcesArraySacar(int tipo) {
        int array[] = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7};
        switch (tipo) {
            case 1:
                int valores1[] = {23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27};
                array = valores1;
                break;
            case 2:
                int valores2[] = {43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47};
                array = valores2;
                break;
            case 3:
                int valores3[] = {63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67};
                array = valores3;
                break;
            default:
                break;
        }
        // Any tipo other than 1, 2 or 3, including 0 for no magazine, keeps the default row.
        return array;
    }

    /**
     * Frame codes for the insertion half of a swap, the removal row in reverse; getTextura indexes
     * it with tick - 10, so tick 13 with type 2 reads index 3, which is 46, and getModel maps that
     * to "_CL_A03".
     */
    static int[] getResourcesArrayMeter(int tipo) {
        // The default row has ten entries while the typed rows have twelve; getTextura clamps any
        // index past the end to the last entry, so both lengths are safe.
        int array[] = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7};
        switch (tipo) {
            case 1:
                int valores1[] = {27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23};
                array = valores1;
                break;
            case 2:
                int valores2[] = {47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43};
                array = valores2;
                break;
            case 3:
                int valores3[] = {67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63};
                array = valores3;
                break;
            default:
                break;
        }

        return array;
    }

    /**
     * Twenty frame codes, four frames each for 13 to 17 plus 20 per magazine type; those codes are
     * the "_LA00" to "_LA04" launcher frames in getModel's final switch, for example type 2 gives
     * 53 to 57 for "_CL_LA00" to "_CL_LA04".
     */
    static int[] getRedstoneArray(int tipo) {
        int array[] = {13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17};
        switch (tipo) {
            case 1:
                int valores1[] = {33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37};
                array = valores1;
                break;
            case 2:
                int valores2[] = {53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57};
                array = valores2;
                break;
            case 3:
                int valores3[] = {73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77};
                array = valores3;
                break;
            default:
                break;
        }

        return array;
    }

    /**
     * Turns an action code and a frame counter into a texturajson code for getModel; for actions
     * 2, 3 and 4, ticks below 10 play the removal row for the previous magazine type and ticks
     * from 10 play the insertion row for the current one. Example: accion 4, tipocargadorAntes 1,
     * tipocargador 2, tick 12 reads getResourcesArrayMeter(2)[2] = 47.
     */
    static int getTextura(int accion, int tick, ItemStack pistola) {

        int tipocargador = util.getInttag(pistola, "tipocargador");
        // The previous type is needed because ponerUnCargador and sacarElCargador write the new
        // "tipocargador" before the animation starts; they save the old value under
        // "tipocargadorAntes" for this first half.
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");

        boolean valor0 = false;
        // Actions 2, 3 and 4 are remove, mount and replace per the codes listed in intialize; all
        // three share the same two-half animation.
        valor0 = (accion == 2 | accion == 3 | accion == 4);
        if (valor0) {
            if (tick < 10) {
                int resources[] = getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = resources.length;
                if (tick < resourcesSize) {
                    return resources[tick];
                } else {
                    // Ticks past the table hold the last frame instead of reading out of range.
                    return resources[resourcesSize - 1];
                }
            } else if (tick > 9) {

                int resources[] = getResourcesArrayMeter(tipocargador);
                int resourcesSize = resources.length;

                if ((tick - 10) < resourcesSize) {
                    return resources[(tick - 10)];
                } else {
                    return resources[resourcesSize - 1];
                }

            }
        }

        // The launcher fire and wait actions show the still frame of the current magazine: 0, 20,
        // 40 or 60 for types 0 to 3.
        if (accion == 5) {
            return tipocargador * 20;
        }

        if (accion == 10) {
            return tipocargador * 20;
        }

        // Any other action, including 0, yields code 0, the "_SC" model.
        return 0;
    }

    /**
     * Runs the reload state machine once per tick, only while the item is selected and
     * worldIn.field_72995_K is false. From the idle action 0 it serves, in order, extraer,
     * lextraer, reemplazar and then the wait fallback; each later block checks accion == 0 so one
     * tick starts at most one action, and accion 9 and stapp are handled after that.
     */
    @Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {

        if (isSelected & !worldIn.field_72995_K) {

            util.getBooleantag(pistola, "enable");

            int accion = util.getInttag(pistola, "accion");

            int tipocargador = 0;
            int tipodisparo = 0;
            int municion = 0;
            int lmunicion = 0;
            // stapp is read before the branches run, so when it is already true the reset at the
            // end sets "accion" back to 0 and clears all request flags, even if a branch started a
            // new action on this tick.
            boolean stapp = util.getBooleantag(pistola, "stapp");

            if (accion == 0) {
                tipocargador = util.getInttag(pistola, "tipocargador");
                tipodisparo = util.getInttag(pistola, "tipodisparo");
                municion = util.getInttag(pistola, "municion");

                util.getInttag(pistola, "tipocargadorcambio");

                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean lextraer = util.getBooleantag(pistola, "lextraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
                boolean perderTiempo = false;

                // With no magazine in the gun, extraer means mount one: ponerUnCargador is called
                // with intercambiar true so empty magazines also qualify; with no usable magazine
                // the tick falls through to the wait animation.
                if (accion == 0 & extraer) {

                    if (tipocargador == 0) {
                        boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                        util.getInttag(pistola, "tipocargador");
                        if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
                            accion = 3;
                        } else {
                            perderTiempo = true;
                        }
                    }

                    //<editor-fold defaultstate="collapsed" desc="extraer">
                    if (tipocargador != 0) {
                        // Only runs when the type read at the top of the tick was nonzero, and a
                        // mount above does not change that local, so a single tick never both
                        // mounts and removes.
                        int tca = util.getInttag(pistola, "tipocargador");
                        // sacarElCargador moves the magazine into the last free inventory slot;
                        // the unload sound plays only when the gun really held a magazine, and
                        // with no free slot the result is the wait animation.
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
                //</editor-fold>

                if (accion == 0 & lextraer) {                                       //lextraer
                    // The two checks below cannot both run, because lmunicion is not re-read
                    // between them: an empty launcher tries to load (accion 7) and a loaded one
                    // tries to unload (accion 6).
                    lmunicion = util.getInttag(pistola, "lmunicion");
                    if (lmunicion < 1) {
                        if (sacarMunicion(playerIn, pistola, 7)) {
                            accion = 7;
                            worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);
                        }
                    }
                    if (lmunicion > 0) {
                        if (sacarMunicion(playerIn, pistola, 6)) {
                            accion = 6;
                            worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);
                        }
                    }
                }

                // reemplazar is raised by func_77615_a when the gun runs dry; it is called with
                // intercambiar false, so unless autoRefill is on only a loaded magazine from the
                // inventory can take the place of one already in the gun.
                if (accion == 0 & reemplazar) {                       //reemplazar
                    int tca = util.getInttag(pistola, "tipocargador");
                    boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                    if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
                        if (tca > 0) {
                            worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
                        }
                        accion = 4;
                    } else {
                        perderTiempo = true;
                    }
                }

                // A request that found nothing to do still plays a "limite"-frame wait (accion
                // 10), so the client animation runs and ends with a "stapp" that clears the
                // request flags.
                if (accion == 0 & perderTiempo) {
                    accion = 10;
                    util.setInttag(pistola, "accion", accion);
                    util.getInttag(pistola, "tipocargador");
                    util.setInttag(pistola, "limite", limite);
                    util.setInttag(pistola, "ciclos", limite);

                }
            }

            // Accion 9 is requested by the client's "accion=9" message from getModel. A loaded
            // launcher fires, then runs the 10-tick accion 5 animation. An empty one tries to
            // load.
            if (accion == 9) {//<editor-fold defaultstate="collapsed" desc="ldisparo">
                lmunicion = util.getInttag(pistola, "lmunicion");
                if (lmunicion > 0) {
                    ldisparo(pistola, playerIn, worldIn);
                    // The 10-frame accion 5 animation in getModel sends "stapp" at frame 10, which
                    // returns the gun to idle.
                    accion = 5;
                    util.setInttag(pistola, "accion", accion);
                    util.setInttag(pistola, "limite", 10);
                    util.setInttag(pistola, "ciclos", 10);

                    // Decremented after the grenade entity is spawned; since intialize sets
                    // "lmunicionmaxima" to 1, one shot empties the launcher.
                    util.setInttag(pistola, "lmunicion", lmunicion - 1);
                } else {
                    // An empty launcher tries to load instead of firing; sacarMunicion sets its
                    // own accion 7 and counters when it succeeds.
                    if (sacarMunicion(playerIn, pistola, 7)) {
                        accion = 7;
                        worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);
                    } else {
                        // Nothing to load: wait 10 frames so the client still gets its closing
                        // "stapp".
                        accion = 10;
                        util.setInttag(pistola, "accion", accion);
                        util.setInttag(pistola, "limite", 10);
                        util.setInttag(pistola, "ciclos", 10);
                    }
                }
            }
            //</editor-fold>

            if (stapp) {
                // The reload sound plays when a mount or replace ends, and only if a magazine is
                // now in the gun.
                switch (accion) {
                    case 3:
                    case 4:
                        tipocargador = util.getInttag(pistola, "tipocargador");
                        if (tipocargador > 0) {
                            worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
                        }
                        break;
                    default:
                        break;
                }
                // Clearing every request flag together with "accion" makes the next tick start
                // idle, so a request that was not served is dropped rather than retried.
                util.setBooleantag(pistola, "stapp", false);
                util.setInttag(pistola, "accion", 0);
                util.setBooleantag(pistola, "extraer", false);
                util.setBooleantag(pistola, "lextraer", false);
                util.setBooleantag(pistola, "reemplazar", false);

            }

        }
    }

    /**
     * Puts a magazine from the shooter's inventory into the gun and returns true when one was
     * placed. It scans for the first loaded accepted magazine, the first empty one and, with
     * autoRefill, every bullet stack by type. The gun's current magazine, rebuilt as a stack, goes
     * into the slot the chosen magazine came from. accion is the code written to "accion" on
     * success: 3 for mount, 4 for replace.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {
        //<editor-fold defaultstate="collapsed" desc="ponerCargador">
        if (autoRefill) {
            // autoRefill forces intercambiar, because refilling works on an empty magazine and
            // empties are otherwise ruled out when the gun already holds one.
            intercambiar = true;
        }
        boolean funciono = false;
        // Captured before any change and stored as "tipocargadorAntes", so getTextura can play the
        // removal half with the magazine that was in the gun.
        int tca = util.getInttag(pistola00, "tipocargador");

        // Any entity that is not an EntityLivingBase gets false with no tag or inventory change.
        if (playerIn instanceof EntityLivingBase) {

            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

            // All edits below go into this array, and it reaches the entity only through
            // util.escribirInventarioToNBT at the end, which runs only when a magazine was chosen.
            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            int cargadorVacio = -1;//lleva la posicion del cargador vacio dentro del inventario.
            int cargadorListo = -1;//lleva la posicion del cargador cargado dentro del inventario.
            int municionLista = -1;//lleva la posicion de un Stack de municion dentro del inventario.
            Item municionesAdmitidas[] = getMunicionesAdmitidas();
            int tiposDeCargadorAdmitidos[] = getTiposDeCargadorAdmitidos();
            Item cargador = getCargadorAdmitido(0);
            //crear array de municionListaT3 para registrar las posiciones de las municiones si se habilita el autorefill
            ArrayList<Integer> municionListaT1 = new ArrayList<>();
            ArrayList<Integer> municionListaT2 = new ArrayList<>();
            ArrayList<Integer> municionListaT3 = new ArrayList<>();

            ItemStack ghostItemStack;
            Item ghostItem;
            boolean breakTheLoop = false;
            // Unlike sacarElCargador and sacarMunicion, this scan starts at index 0 and covers the
            // whole array.
            for (int i = 0; i < ghostInventorySize; i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;
                if (ghostItemStack == null) {
                    //espacio vacio en el inventario
                } else {                                                        //dentro de ghostItem se guarda lo que hay en cada posicion del inventario.

                    ghostItem = ghostItemStack.func_77973_b();                  //Estoy usando un bool para que una vez que se llene el cargador vacio no siga 
                    if (ghostItem == cargador) {                                //procesando el resto de los items del inventario.
                        for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
                            // Only stacks of the accepted magazine item are checked; the first
                            // loaded one wins and sets breakTheLoop, while the first empty one is
                            // kept as a fallback.
                            int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
                            if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
                                int municion = util.getInttag(ghostItemStack, "municion");
                                if (municion > 0) {
                                    if (cargadorListo < 0) {
                                        cargadorListo = i;
                                        breakTheLoop = true;
                                    }
                                } else {                                        //hay un cargador vacio:
                                    if (cargadorVacio < 0) {
                                        cargadorVacio = i;
                                    }
                                }
                            }
                        }
                    }
                    // With autoRefill the scan must go on past a loaded magazine, because bullet
                    // stacks anywhere in the inventory are needed for the refill totals.
                    if (autoRefill) {//primero recorer toda la lista y guardar en el array las posiciones de las balas.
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
                                    }
                                    // municionLista keeps the first bullet slot of any type, used
                                    // later when no bullets match the empty magazine's type.
                                    if (municionLista < 0) {
                                        municionLista = i;//si habia municion pongo la posicion de la primera.
                                    }
                                }
                            }
                        }
                    }
                }
                // Ending the loop early is allowed only without autoRefill, since then no bullet
                // positions are needed.
                if (breakTheLoop & !autoRefill) {
                    i = ghostInventorySize;//para no seguir procesando.
                }
            }//Fin del primer for.

            //<editor-fold defaultstate="collapsed" desc="autoRefill">
            int stackSize1 = 0;//municion Standar
            int stackSize2 = 0;//municion Redstone
            int stackSize3 = 0;//municion Obsidiana
            // Totals per bullet type, for example two stacks of the first type holding 30 and 10
            // give stackSize1 = 40; they only decide whether a type is present.
            if (autoRefill) {
                for (int m = 0; m < municionListaT1.size(); m++) {
                    stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;

                }
                for (int m = 0; m < municionListaT2.size(); m++) {
                    stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;

                }
                for (int m = 0; m < municionListaT3.size(); m++) {
                    stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;

                }
            }
            //</editor-fold>

            ItemStack cargadorenelArma = null;                                  //Una vez finalizado el recorrido del ghostInventory tengo que...

            // With no magazine in the gun, cargadorenelArma stays null, so the slot the chosen
            // magazine leaves becomes empty after the swap.
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            if (tipocargador > 0) {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
            }
            ItemStack cargadordeReemplazo = null;
            // When a magazine is already in the gun and intercambiar is false, empty magazines are
            // dropped from the choice, so only a loaded one can replace it; an empty gun may still
            // take an empty magazine.
            if (intercambiar || tipocargador < 1) {
                //hacer nada.
            } else {
                cargadorVacio = -1;
            }

            //<editor-fold defaultstate="collapsed" desc="autorrellenado">
            if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {//si autoRefill esta habilitado, puedo usar un cargador vacio.
                if (municionLista > -1) {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
                    int municionNecesaria = (cmunicionmaxima - cmunicion);//municion necesaria para llenar el cargador.
                    int municionDisponible = 0;//municion almacenada en el inventario.
                    ArrayList<Integer> municionAUsar = new ArrayList<>();//arrays Integer que contiene las posiciones de la municion a usar.
                    int tipomunicionAU = 0;//municion a usar en el autoRefill del cargador.
                    // Bullets of the type the empty magazine last held are preferred when any
                    // exist.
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
                    // Otherwise the type of the first bullet stack found is used, turning its
                    // index in getMunicionesAdmitidas into type pc + 1.
                    if (tipomunicionAU == 0) {//<editor-fold defaultstate="collapsed" desc="autoRefill complemento">
                        ItemStack municionStack = ghostInventory[municionLista];
                        if (municionStack != null) {
                            Item municionItem = municionStack.func_77973_b();
                            //<editor-fold defaultstate="collapsed" desc="Verificar item">    
                            for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                                Item mpc = municionesAdmitidas[pc];
                                if (mpc != null) {
                                    if (mpc == municionItem) {
                                        tipomunicionAU = pc + 1;
                                    }
                                }
                            }
                        }
                    }
                    //</editor-fold> 
                    //</editor-fold>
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

                    //</editor-fold>
                    //<editor-fold defaultstate="collapsed" desc="procesamiento">
                    ItemStack stackT = null;
                    int stackTSize = 0;
                    int municionAUsarSize = municionAUsar.size();
                    // Takes bullets stack by stack in scan order until municionNecesaria reaches
                    // 0, storing whatever util.decrementarStackSize returns back in each slot.
                    for (int mu = 0; mu < municionAUsarSize; mu++) {
                        stackT = ghostInventory[municionAUsar.get(mu)];
                        stackTSize = stackT.field_77994_a;
                        if (stackTSize >= municionNecesaria) {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
                            municionDisponible += municionNecesaria;
                            municionNecesaria = 0;
                            //terminar.
                        } else {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
                            municionDisponible += stackTSize;
                            municionNecesaria -= stackTSize;
                        }
                        if (municionNecesaria < 1) {
                            // Setting mu to the list size ends the loop once the magazine is full.
                            mu = municionAUsarSize;//fin del proceso.
                        }
                    }

                    // The magazine's ammo type is rewritten to the type actually used, so a
                    // refilled magazine can change type.
                    util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
                    int municionAcargar = cmunicion + municionDisponible;
                    // Clamps so the magazine never holds more than its "municionmaxima".
                    if (municionAcargar > cmunicionmaxima) {
                        municionAcargar = cmunicionmaxima;
                    }
                    util.setInttag(cargadordeReemplazo, "municion", municionAcargar);//listo, se supone que estamos a punto de leer el cargadordeReemplazo.     
                    ghostInventory[cargadorVacio] = cargadordeReemplazo;
                    // The refilled magazine is treated as the loaded one, so the swap below takes
                    // it.
                    cargadorListo = cargadorVacio;

                } else {
                    // No bullets at all: a gun that already has a magazine does not swap it for an
                    // empty one.
                    if (tipocargador > 0) {//si tengo un cargador vacio desayudo.
                        cargadorVacio = -1;
                    }
                }
            }
            //</editor-fold>

            if (cargadorListo > -1) {
                // The swap: the chosen slot gets the gun's old magazine stack, or null if the gun
                // had none.
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            } else if (cargadorVacio > -1) {
                cargadordeReemplazo = ghostInventory[cargadorVacio];
                ghostInventory[cargadorVacio] = cargadorenelArma;
            }

            //<editor-fold defaultstate="collapsed" desc="escribir cargador">
            if (cargadordeReemplazo != null) {
                // Copies the chosen magazine's four tags into the gun and arms the "limite"-frame
                // animation for the action code the caller passed.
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
                util.setInttag(pistola00, "limite", limite);
                util.setInttag(pistola00, "ciclos", limite);
                funciono = true;
                // The only point where the changed inventory is written back to the entity.
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }

            //</editor-fold>
        }
        return funciono;

        //</editor-fold>
    }

    /**
     * Takes the gun's magazine out into the last empty inventory slot and returns true, or returns
     * false and leaves everything as it was when no slot is free. It clears "tipocargador",
     * "municion" and "municionmaxima" but leaves "tipomunicion" in place. Its only caller in this
     * class, func_77663_a, calls it only when "tipocargador" is nonzero.
     */
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;

        int tca = util.getInttag(pistola00, "tipocargador");

        if (playerIn instanceof EntityLivingBase) {

            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            // The stack returned by func_71124_b(3) decides below whether the first six inventory
            // indices are skipped.
            ItemStack chestItem = shootingEntity.func_71124_b(3);

            //<editor-fold defaultstate="collapsed" desc="inventario">
            int inventarioSize = 0;
            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            // For an EntityPlayer the last four entries of the array are left out of the search
            // for free slots.
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize -= 4;
            }
            int startFrom = 0;

            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                // When armasDisparables.tieneBolsillos reports a positive size for that stack, the
                // search starts at index 6 instead of 0.
                if (inventarioSize > 0) {
                    startFrom = 6;
                }
            }
            int espacioVacioU = -1;
            int espacioVacioP = -1;

            ItemStack ghostItemStack;
            Item ghostItem;
            boolean breakTheLoop = false;
            for (int i = startFrom; i < ghostInventorySize; i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;
                if (ghostItemStack == null) {           //espacio vacio en el inventario
                    if (espacioVacioP < 0) {
                        espacioVacioP = i;
                    }
                    // espacioVacioU ends up as the last free slot in range, which is the one used;
                    // espacioVacioP keeps the first.
                    espacioVacioU = i;
                }

                if (breakTheLoop) {
                    i = ghostInventorySize;
                }
            } //Fin del bloque 

            //</editor-fold>
            ItemStack cargadordeReemplazo = null;
            ItemStack cargadorenelArma = null;                                  //Una vez finalizado el recorrido del ghostInventory tengo que...
            if (espacioVacioU > -1) {
                int tipocargador = util.getInttag(pistola00, "tipocargador");
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                // The gun's current fields become an inventory item before the gun's tags are
                // zeroed, so no rounds are lost.
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);//guardar el cargador con los datos actuales.

                util.setInttag(pistola00, "tipocargador", 0);//<editor-fold defaultstate="collapsed" desc="llevar cargador al arma">                                                //y llevar el cargador al espacio vacio del inventario.
                util.setInttag(pistola00, "municion", 0);
                util.setInttag(pistola00, "municionmaxima", 0);//</editor-fold>
                ghostInventory[espacioVacioU] = cargadorenelArma;//</editor-fold>

                // "tipocargadorAntes" keeps the removed type so the removal half of the accion 2
                // animation shows the right magazine.
                util.setInttag(pistola00, "accion", accion);
                util.setInttag(pistola00, "tipocargadorAntes", tca);
                util.setInttag(pistola00, "limite", limite);
                util.setInttag(pistola00, "ciclos", limite);

                funciono = true;

                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }

        } //</editor-fold> 

        return funciono;
    }

    /**
     * Loads or unloads the grenade launcher using the shooter's inventory; accion 6 unloads and
     * accion 7 loads, and it returns true only when that action went through. On success it writes
     * "lmunicion", "accion", the animation counters and the inventory; the slot search follows the
     * same range rules as sacarElCargador.
     */
    public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {

        boolean funciono = false;

        util.getInttag(pistola00, "ltipocargador");

        if (playerIn instanceof EntityLivingBase) {

            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);

            //<editor-fold defaultstate="collapsed" desc="inventario">
            int inventarioSize = 0;
            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize -= 4;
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
            // The list holds three grenade items, so only the first three position lists and
            // totals ever fill; the lists and totals for types 4 to 6 stay empty and zero.
            Item municionesAdmitidas[] = getGranadasAdmitidas();
            //crear array de municionListaT3 para registrar las posiciones de las municiones
            ArrayList<Integer> municionListaT1 = new ArrayList<>();
            ArrayList<Integer> municionListaT2 = new ArrayList<>();
            ArrayList<Integer> municionListaT3 = new ArrayList<>();
            ArrayList<Integer> municionListaT4 = new ArrayList<>();
            ArrayList<Integer> municionListaT5 = new ArrayList<>();
            ArrayList<Integer> municionListaT6 = new ArrayList<>();

            ItemStack ghostItemStack;
            Item ghostItem;
            boolean breakTheLoop = false;
            for (int i = startFrom; i < ghostInventorySize; i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;
                if (ghostItemStack == null) {
                    //espacio vacio en el inventario
                    if (espacioVacioP < 0) {
                        espacioVacioP = i;
                    }
                    espacioVacioU = i;
                } else {                                                        //dentro de ghostItem se guarda lo que hay en cada posicion del inventario.

                    ghostItem = ghostItemStack.func_77973_b();
                    for (int pc = 0; pc < municionesAdmitidas.length; pc++) {   //<editor-fold defaultstate="collapsed" desc="lista de municion">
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
                                // First grenade slot found, of any type.
                                if (municionLista < 0) {
                                    municionLista = i;//si habia municion pongo la posicion de la primera municion encontrada.
                                }
                            }
                        }
                    }
                }
                if (breakTheLoop) {
                    i = ghostInventorySize;
                }
            }//Fin del primer for.

//</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="autoRefill">
            int stackSize1 = 0;//municion Standar
            int stackSize2 = 0;//municion Redstone
            int stackSize3 = 0;//municion Obsidiana
            int stackSize4 = 0;
            int stackSize5 = 0;
            int stackSize6 = 0;

            // Totals per grenade type, counted before any transfer; they are what
            // "lmuniciondisponible" later reports.
            for (int m = 0; m < municionListaT1.size(); m++) {
                stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT2.size(); m++) {
                stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT3.size(); m++) {
                stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT4.size(); m++) {
                stackSize4 += ghostInventory[municionListaT4.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT5.size(); m++) {
                stackSize5 += ghostInventory[municionListaT5.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT6.size(); m++) {
                stackSize6 += ghostInventory[municionListaT6.get(m)].field_77994_a;
            }
//</editor-fold>

            int municion = util.getInttag(pistola00, "lmunicion");
            // intialize sets this to 1, so one grenade fills the launcher.
            int municionmaxima = util.getInttag(pistola00, "lmunicionmaxima");
            int tipomunicion = util.getInttag(pistola00, "ltipomunicion");

            //<editor-fold defaultstate="collapsed" desc="guardar en el inventario">
            int stackSizeX = 0;
            int municionX = municion;
            ItemStack municionStackX = null;
            boolean hayUnCambio = false;

            // Unloading puts the launcher's grenades on top of existing stacks of the same type up
            // to 64 each, then in the last free slot. Example: lmunicion 1 and a stack of 63 gives
            // 64 and nothing is left; a stack already at 64 is skipped and a new stack of 1 goes
            // into the free slot.
            if (accion == 6 & municion > 0) {
                switch (tipomunicion) {
                    case 1:
                        municionX = municion;
                        if (stackSize1 > 0) {
                            for (int m = 0; m < municionListaT1.size(); m++) {
                                municionStackX = ghostInventory[municionListaT1.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municionX > 0 & stackSizeX < 64) {
                                        //transferir...
                                        stackSizeX += municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStackX.field_77994_a = 64;
                                            ghostInventory[municionListaT1.get(m)] = municionStackX;
                                            //escribir el municionStackX.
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
                        // The new stack gets metadata 0 and is made only when 1 to 64 grenades are
                        // left and a free slot exists.
                        if (municionX > 0 & municionX < 65 & espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        // Any grenade that found no room cancels the whole unload: the array is
                        // not written back, so partial top-ups are dropped too.
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    case 2:
                        municionX = municion;
                        if (stackSize2 > 0) {
                            for (int m = 0; m < municionListaT2.size(); m++) {
                                municionStackX = ghostInventory[municionListaT2.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municionX > 0 & stackSizeX < 64) {
                                        //transferir...
                                        stackSizeX += municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStackX.field_77994_a = 64;
                                            ghostInventory[municionListaT2.get(m)] = municionStackX;
                                            //escribir el municionStackX.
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
                        if (municionX > 0 & municionX < 65 & espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    case 3:
                        municionX = municion;
                        if (stackSize3 > 0) {
                            for (int m = 0; m < municionListaT3.size(); m++) {
                                municionStackX = ghostInventory[municionListaT3.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municionX > 0 & stackSizeX < 64) {
                                        //transferir...
                                        stackSizeX += municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStackX.field_77994_a = 64;
                                            ghostInventory[municionListaT3.get(m)] = municionStackX;
                                            //escribir el municionStackX.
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
                        if (municionX > 0 & municionX < 65 & espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    case 4:
                        municionX = municion;
                        if (stackSize4 > 0) {
                            for (int m = 0; m < municionListaT4.size(); m++) {
                                municionStackX = ghostInventory[municionListaT4.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municionX > 0 & stackSizeX < 64) {
                                        //transferir...
                                        stackSizeX += municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStackX.field_77994_a = 64;
                                            ghostInventory[municionListaT4.get(m)] = municionStackX;
                                            //escribir el municionStackX.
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
                        if (municionX > 0 & municionX < 65 & espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    case 5:
                        municionX = municion;
                        if (stackSize5 > 0) {
                            for (int m = 0; m < municionListaT5.size(); m++) {
                                municionStackX = ghostInventory[municionListaT5.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municionX > 0 & stackSizeX < 64) {
                                        //transferir...
                                        stackSizeX += municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStackX.field_77994_a = 64;
                                            ghostInventory[municionListaT5.get(m)] = municionStackX;
                                            //escribir el municionStackX.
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
                        if (municionX > 0 & municionX < 65 & espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    case 6:
                        municionX = municion;
                        if (stackSize6 > 0) {
                            for (int m = 0; m < municionListaT6.size(); m++) {
                                municionStackX = ghostInventory[municionListaT6.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municionX > 0 & stackSizeX < 64) {
                                        //transferir...
                                        stackSizeX += municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStackX.field_77994_a = 64;
                                            ghostInventory[municionListaT6.get(m)] = municionStackX;
                                            //escribir el municionStackX.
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
                        if (municionX > 0 & municionX < 65 & espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                }
                // "lmuniciondisponible" receives the pre-transfer total of that type, not the
                // total after the grenades were added.
                if (hayUnCambio) {
                    int m = 0;
                    switch (tipomunicion) {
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
                    // Writing accion 6 and the counters starts the unload animation that getModel
                    // plays from its counter.
                    util.setInttag(pistola00, "accion", 6);
                    util.setInttag(pistola00, "ciclos", limite);
                    util.setInttag(pistola00, "limite", limite);
                    funciono = true;
                    util.escribirInventarioToNBT(shootingEntity, ghostInventory);
                }

                //</editor-fold>
            }

            //<editor-fold defaultstate="collapsed" desc="buscar municion:funciona">

            if (accion == 7 & municion < 1) {

                // Loading first looks at grenades of the type last loaded.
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
                }
                // Without those, it takes the first type present in the order 1 to 6 and stores it
                // in "ltipomunicion", which ldisparo and getModel read; with no grenades at all,
                // the stored type does not change.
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
                    util.setInttag(pistola00, "ltipomunicion", tipomunicion);
                }
                if (municionDisponible > 0) {
                    switch (tipomunicion) {
                        case 1:
                            // Because this branch only runs when municion started below 1, with
                            // municion 0, a maximum of 1 and a stack of 5 it loads 1 and leaves 4
                            // in the slot; an emptied slot becomes null. Once the launcher is
                            // full, later stacks are left alone.
                            for (int m = 0; m < municionListaT1.size(); m++) {
                                municionStackX = ghostInventory[municionListaT1.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municion < municionmaxima) {
                                        municion += stackSizeX;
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
                                        municion += stackSizeX;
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
                                        municion += stackSizeX;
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
                                        municion += stackSizeX;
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
                                        municion += stackSizeX;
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
                                        municion += stackSizeX;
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
                    }
                }
                if (hayUnCambio) {
                    int m = 0;
                    switch (tipomunicion) {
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
                    // On success the loaded count, action 7 and "limite"-frame counters are
                    // written, then the inventory.
                    util.setInttag(pistola00, "lmuniciondisponible", m);
                    util.setInttag(pistola00, "ltipocargador", 0);
                    util.setInttag(pistola00, "lmunicion", municion);
                    util.setInttag(pistola00, "accion", 7);

                    util.setInttag(pistola00, "ciclos", limite);
                    util.setInttag(pistola00, "limite", limite);
                    funciono = true;
                    util.escribirInventarioToNBT(shootingEntity, ghostInventory);
                } else {
                    // On failure only the available count is zeroed; "accion" is left for
                    // func_77663_a to turn into a wait.
                    util.setInttag(pistola00, "lmuniciondisponible", 0);
                }
            }
//</editor-fold>
        }
        return funciono;
    }

    /**
     * Runs on the client each time the held item is drawn, maps the stack's state to a texturajson
     * code and then to a model location. Shooting frames come from the use tick, while action
     * animations run off NotificationMercenaria's conteo100 counter. As side effects it sends
     * "accion=9" while idle and the left button is held, and sends "stapp" when an action
     * animation reaches its last frame.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {

        // Used when texturajson matches no case in the final switch; unlike every case there, this
        // path is not built from base.
        ModelResourceLocation modelresourcelocation
                = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

        // Outside of use useRemaining can be 0, which would give tick 1000; anything above 999 is
        // treated as tick 0.
        int tick = 1000 - useRemaining;
        if (tick > 999) {
            tick = 0;
        }

        int texturajson = 0;
        boolean enable = true;
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        int municion = util.getInttag(pistola, "municion");
        int ltipomunicion = util.getInttag(pistola, "ltipomunicion");

        //&&&&&&&&&& usando accion para switchear el modelo &&&&&&&&&&// 
        util.getInttag(pistola, "tipocargadorcambio");
        int accion = util.getInttag(pistola, "accion");

        // Still frame for the magazine type: 0 ("_SC"), 20 ("_CC"), 40 ("_CL") or 60 ("_CG").
        texturajson = tipocargador * 20;
        // Flash frames follow the fire pattern of onUsingTick: single shot shows frame 1 on ticks
        // 1 and 2, burst on ticks 1, 3 and 5 while tick < municion * 2, automatic on every even
        // tick up to municion * 2.
        if (accion < 1 & municion > 0) {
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
                        if (tick != 0 & tick % 2 == 0) {
                            texturajson = 1;
                        } else {
                            texturajson = 0;
                        }
                    } else {
                        texturajson = 0;
                    }
                    break;
            }
            // Adds the magazine offset, for example a type 2 magazine with a flash gives 1 + 40 =
            // 41, "_CL_disparo".
            texturajson = texturajson + (tipocargador * 20);
        }

        // Only while idle, with the left button down and Minecraft.func_71410_x().field_71462_r
        // null; the message is sent on every such frame. The local accion 9 makes the branches
        // below, all of which exclude 9, leave the chosen frame alone.
        if (accion < 1 && Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71462_r == null) {
            Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
            accion = 9;
        }

        // Grenade loading lasts 22 counter steps: frames 13 then 17, then 13 plus ltipomunicion,
        // then 13 again, each offset by 20 per magazine type. Example: magazine type 1,
        // ltipomunicion 2, tick 10 gives 35, "_CC_LA02". Step 21 sends "stapp" and keeps the frame
        // chosen above.
        if (accion == 7) {
            tick = NotificationMercenaria.getconteo100();
            if (tick > 21) {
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
                    texturajson = 13 + (tipocargador * 20) + ltipomunicion;
                    break;
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    texturajson = 13 + (tipocargador * 20);
                    break;
                case 21:
                    Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
                    break;
                default:
                    texturajson = tipocargador * 20;
                    break;
            }

        }

        // Unloading plays a similar sequence in a different order, and sends "stapp" at step 20.
        if (accion == 6) {
            tick = NotificationMercenaria.getconteo100();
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
                    texturajson = 13 + (tipocargador * 20) + ltipomunicion;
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
                case 20:
                    Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
                    break;
                default:
                    texturajson = tipocargador * 20;
                    break;
            }

        }

        // Grenade fire shows code 2 plus the offset ("_disparo01") on steps 0 to 4, the still
        // frame on steps 5 to 9, and sends "stapp" at step 10.
        if (accion == 5) {
            tick = NotificationMercenaria.getconteo100();
            if (tick > 11) {
                NotificationMercenaria.setconteo100Zero();
                tick = 0;
            }

            switch (tick) {
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    texturajson = tipocargador * 20;

                    break;
                case 10:
                    Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
                    break;
                default:
                    texturajson = 2 + (tipocargador * 20);
                    break;
            }

        }

        // Remaining actions above 1, the magazine swaps 2 to 4 and the wait 10, are timed by the
        // "limite" and "ciclos" tags that the server wrote.
        if (accion > 1 & accion != 5 & accion != 6 & accion != 7 & accion != 9) {

            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            int conteo100 = NotificationMercenaria.getconteo100();
            // A negative counter is treated as a fresh start.
            if (conteo100 < 0) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }

            // Past limite + 1 the counter restarts, so a stale count from an earlier animation
            // does not run beyond the end.
            if (conteo100 > limite + 1) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }

            // With limite = ciclos = 20, counts 0 to 19 pass through, 20 stays 20 instead of
            // wrapping to 0, and 21 wraps to 1; getTextura then maps 20 to the insertion row's
            // index 10.
            int conteo101 = conteo100 % ciclos;
            if (conteo100 == ciclos) {
                conteo101 = ciclos;
            }

            texturajson = 0;
            texturajson = getTextura(accion, conteo101, pistola);

            // At the final frame the client asks the server to finish the action; func_77663_a
            // clears it when stapp is seen.
            if (conteo100 == limite) {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }
        }
        // Codes run in blocks of 20 per magazine type: 0 still, 1 and 2 flash, 3 to 7 the swap
        // frames A00 to A04, 11 and 12 launcher flash, 13 to 17 launcher frames LA00 to LA04. In
        // the "_SC" block 3 to 7 all use "_SC_A00", and 8 to 10 and 18 to 19 use "_SC"; codes with
        // no case, such as 28 or 50, keep the default location.
        switch (texturajson) {
            case 0:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
                break;
            case 1:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_disparo", "inventory");
                break;
            case 2:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_disparo01", "inventory");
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
     * Spawns one bullet entity, and only when worldIn.field_72995_K is false. Spread comes from
     * "tipodisparo", damage from "tipomunicion", then a critical roll and enchantment bonuses are
     * applied before the sound and spawn.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {

        if (!worldIn.field_72995_K) {
            //spell.
            EnchantmentHelper.func_77509_b(playerIn);
            // R is a random 0 to 19 plus this bonus, and a critical needs R > 19, so with a bonus
            // of 0 no shot is critical and with a bonus of 1 one roll in 20 is.
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            int R = ((int) (Math.random() * 20)) + spell1;
            int cantDeEntidadesAfectadas = 1;
            float damageM = 0F;
            float damageI = 0F;
            float precision = 10F;

            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            // The entity gets the "ignorar" array as stored; intialize writes {-2}.
            int ignorar[] = util.getIntArraytag(pistola, "ignorar");

            // Single shot 1, burst 3, automatic 6; any other value keeps the 10 that was set
            // above.
            switch (tipodisparo) {
                case 0:
                    precision = 1F;
                    break;
                case 1:
                    precision = 3F;
                    break;
                case 2:
                    precision = 6F;
                    break;
            }

            bala76239mm_entity bala76239
                    = new bala76239mm_entity(worldIn, playerIn, 10F, precision);

            switch (tipomunicion) {
                case 1:
                    damageM = 6.5F;//standar.
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas = 2;
                    break;
                case 2:
                    damageM = 7F;//redstone.
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas = 2;
                    break;
                case 3:
                    damageM = 8F;//obsidiana.
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas = 2;
                    break;
                // An unknown ammo type gives a bullet with zero damage that affects zero entities.
                default:
                    damageM = 0F;
                    damageI = 0F;
                    cantDeEntidadesAfectadas = 0;
                    break;
            }

            bala76239.setPrecision(precision);
            bala76239.setDamage(damageM);
            bala76239.setDamageI(damageI);
            bala76239.setCantDamage(cantDeEntidadesAfectadas);
            bala76239.setIgnorar(ignorar);

            // The critical doubling comes before the enchantment bonus: damage 7 becomes 14, then
            // a level 2 enchantment adds 2 * 0.5 + 0.5 for 15.5.
            if (R > 19) {
                bala76239.setIsCritical(true);
                bala76239.setDamage(bala76239.getDamage() * 2F);
            }

            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);//damage
            if (spell > 0) {
                bala76239.setDamage(bala76239.getDamage() + (spell * 0.5F) + 0.5F);
            }

            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);//knockback
            if (spell > 0) {
                bala76239.setKnockbackStrength(spell);
            }

            // Both knockback reads use the same setter, so when this one is positive it replaces
            // the value from the line above.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);//knockback
            if (spell > 0) {
                bala76239.setKnockbackStrength(spell);
            }

            // Either enchantment sets the bullet on fire, but only for ammo type 2.
            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
                bala76239.setIsOnFire(true);
            }

            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
                bala76239.setIsOnFire(true);
            }

            worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.5F, 1.5F);
            worldIn.func_72838_d(bala76239);

        }

    }

    /**
     * Spawns one grenade entity for a living entity, and only when worldIn.field_72995_K is false.
     * Its type comes from "ltipomunicion", and the critical roll and enchantment levels adjust it.
     * func_77663_a calls it for accion 9 and then takes one from "lmunicion" itself.
     */
    public static void ldisparo(ItemStack lanzagranadas, Entity entidad, World worldIn) {
        if (!worldIn.field_72995_K & entidad instanceof EntityLivingBase) {

            EntityLivingBase playerIn = (EntityLivingBase) entidad;
            granadaMercenariaExplosiva_entity granada40mm
                    = new granadaMercenariaExplosiva_entity(worldIn, playerIn, 2F);

            //spell.
            EnchantmentHelper.func_77509_b(playerIn);
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            int R = ((int) (Math.random() * 20)) + spell1;
            int tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");
            Item bala = TaldaTroItems.granadaMercenaria_Standar;
            int cantDeEntidadesAfectadas = 1;
            float damageM = 0F;
            float damageI = 0F;
            float damageE = 0F;
            float precision = 0F;
            boolean onFire = false;
            tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");
            util.getIntArraytag(lanzagranadas, "ignorar");
            // Types 1 and 2 hit for 14 and type 3 for 20 with a further 20 in damageE; type 2 also
            // starts burning. Any other type keeps 14 damage but affects zero entities.
            switch (tipomunicion) {
                case 1:
                    damageM = 14F;//standar.
                    damageE = 0F;
                    cantDeEntidadesAfectadas = 3;
                    break;
                case 2:
                    damageM = 14F;//redstone.
                    damageE = 0F;
                    cantDeEntidadesAfectadas = 3;
                    onFire = true;
                    break;
                case 3:
                    damageM = 20F;//obsidiana.
                    damageE = 20F;
                    cantDeEntidadesAfectadas = 3;
                    break;
                default:
                    damageM = 14F;
                    damageE = 0F;
                    cantDeEntidadesAfectadas = 0;
                    break;
            }

            granada40mm.setTipo(tipomunicion);
            granada40mm.setPrecision(precision);
            granada40mm.setDamage(damageM);
            granada40mm.setDamageE(damageE);
            granada40mm.setDamageI(damageI);
            granada40mm.setCantDamage(cantDeEntidadesAfectadas);
            // The launcher stack itself is handed to the grenade entity.
            granada40mm.setArma(lanzagranadas);
            granada40mm.setIsOnFire(onFire);
            // A critical multiplies by 1.5 before the enchantment adds 2 per level: 20 becomes 30,
            // and level 1 adds 2 for 32.
            if (R > 19) {
                granada40mm.setIsCritical(true);
                granada40mm.setDamage(granada40mm.getDamage() * 1.5F);
            }

            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, lanzagranadas);//damage
            if (spell > 0) {
                granada40mm.setDamage(granada40mm.getDamage() + (spell * 2.0F));
            }

            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, lanzagranadas);//knockback
            if (spell > 0) {
                // Knockback is the enchantment level plus one, so level 1 gives 2.
                granada40mm.setKnockbackStrength(spell + 1);
            }

            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, lanzagranadas);//fuego
            if (spell > 0) {
                granada40mm.setIsOnFire(true);
            }
            worldIn.func_72956_a(playerIn, getSoundLDisparo00(), 1.4F, 1.4F);
            worldIn.func_72838_d(granada40mm);
        }

    }

    /**
     * Inherited from Item class
     */
    @Override
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {

        // Fires on the using ticks without spending rounds; func_77615_a takes the count off on
        // release.
        World worldIn = playerIn.func_130014_f_();
        int tick = 1000 - count;

        int ciclo = 8;
        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola, "accion");
        // Any action above 2 in progress blocks firing; use then ends through the else branch at
        // the bottom.
        if (accion > 2) {
            enable = false;
        }
        // Shots per mode: single fires at tick 0; burst fires at ticks 1, 3 and 5 while tick <
        // municion * 2, so 2 rounds fire at 1 and 3 only; automatic fires on every even tick from
        // 2 while tick <= municion * 2, so 3 rounds fire at 2, 4 and 6.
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
                            default:
                                break;
                        }
                    }
                    break;
                case 2:
                    if (tick != 0 & tick % 2 == 0 & tick < (municion * 2) + 1) {
                        if (tick % 2 == 0) {
                            disparo(pistola, playerIn, worldIn);
                        }
                    }
                    break;
            }
        } else {
            // With no rounds, or firing blocked, use ends right away by calling
            // playerIn.func_71034_by().
            playerIn.func_71034_by();
        }

    }

    /**
     * On release, and only when worldIn.field_72995_K is false, it replaces the held stack, takes
     * the fired rounds off, and updates the refill and autoRefill flags. func_77654_b also calls
     * it with timeLeft 0.
     */
    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {

        // func_77654_b passes timeLeft 0, so tick is 1000 on that path.
        int tick = 1000 - timeLeft;

        int ciclo = 8;
        if (!worldIn.field_72995_K) {

            int municion = util.getInttag(pistola, "municion");
            util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            boolean enable = util.getBooleantag(pistola, "enable");
            // While "enable" is false nothing happens, not even the stack swap; the flag is set
            // true again at the end of this method and in func_77654_b.
            if (!enable) {
                return;
            }
            // The selected hotbar slot gets a new stack of the item armasDisparables.demeLaPistola
            // returns for "tipoDePistola" (34 from intialize), with the stored "metadata" and this
            // stack's compound. The tag writes later in this method still go to pistola.
            if (esUnDummy()) {
                if (playerIn instanceof EntityPlayer) {
                    NBTTagCompound p00Compound = pistola.func_77978_p();
                    int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                    int metadata = util.getInttag(pistola, "metadata");
                    ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
                    pistola01.func_77982_d(p00Compound);
                    int slot = playerIn.field_71071_by.field_70461_c;
                    playerIn.field_71071_by.func_70299_a(slot, pistola01);
                }
            }

            int accion = util.getInttag(pistola, "accion");
            // During actions 2 and above no rounds are taken, since onUsingTick did not fire.
            if (accion > 1) {
                enable = false;
            }
            // Rounds taken: single shot 1; burst tick / 2 below tick 6, else 3, so tick 4 costs 2;
            // automatic (tick - 1) / 2, so tick 7 costs 3 (shots at 2, 4, 6). A tick of 1000 costs
            // 499 and the result is clamped at 0.
            if (enable & municion > 0) {
                switch (tipodisparo) {
                    case 0:
                        municion--;
                        break;
                    case 1:
                        if (tick < 6) {
                            municion -= (tick / 2);
                        } else {
                            municion -= 3;
                        }
                        break;
                    case 2:
                        municion -= ((tick - 1) / 2);
                        break;
                }
                if (municion < 0) {
                    municion = 0;
                }
                util.setInttag(pistola, "municion", municion);
                util.setBooleantag(pistola, "enable", false);
            }

            // With this enchantment, a magazine down to 1 round or none is refilled to
            // "municionmaxima" for free, which also keeps the reemplazar request below from
            // firing.
            if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);
            }

            // autoRefill is switched on by the field_77349_p enchantment or
            // Mercenary.getAutoreload(), and off when neither holds. The local value is read
            // before these writes, so a flag switched on here is not switched off in the same
            // call.
            if (municion <= 1) {
                boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                if (!autoRefill) {
                    if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0) {
                        util.setBooleantag(pistola, "autoRefill", true);
                    }
                    if (Mercenary.getAutoreload()) {
                        util.setBooleantag(pistola, "autoRefill", true);
                    }
                }

                if (autoRefill & !Mercenary.getAutoreload()
                        & EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) < 1) {
                    util.setBooleantag(pistola, "autoRefill", false);
                }
            }

            // An empty gun asks func_77663_a to swap in another magazine on its next selected
            // tick.
            if (municion < 1) {
                util.setBooleantag(pistola, "reemplazar", true);
            }

            util.setBooleantag(pistola, "enable", true);
        }
    }

    /**
     * Inherited from Item class *
     */
    @Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

        // Reached when the use count runs out; it runs the release logic with timeLeft 0, then
        // makes sure "enable" is true.
        if (!worldIn.field_72995_K) {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable", true);
        }
        return pistola;
    }

    @Override
    public int func_77626_a(ItemStack pistola) {
        // Use length in ticks; every tick value in this class is 1000 minus the remaining count.
        return 1000;
    }

    @Override
    public EnumAction func_77661_b(ItemStack pistola) {
        // No use animation is played, since the model comes from getModel.
        return EnumAction.NONE;
    }

    /**
     * Inherited from Item class *
     */
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

        // Every newly made stack is filled in here; since intialize overwrites every tag, calling
        // it on a stack in use would reset its ammo and actions.
        intialize(pistola);
    }

    /**
     * Writes every tag the other methods read, choosing the magazine from metadata. Values 1 to 5
     * mean type 1 with 25 rounds, 6 to 10 type 2 with 50, and 11 to 15 type 3 with 99. Within each
     * group of five: empty, full of ammo type 1, 2 or 3, then random; so metadata 8 gives type 2
     * with 50 rounds of type 2. Any other metadata means no magazine and no rounds.
     */
    public static void intialize(ItemStack pistola) {

        int mm = 0;//municionmaxima
        int tc = 0;//tipocargador
        switch (pistola.func_77960_j()) {
            //standar
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                mm = 25;
                tc = 1;
                break;
            //large            
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                mm = 50;
                tc = 2;
                break;            //stick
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

        int m = 0;//municion
        int tm = 0;//tipomunicion
        switch (pistola.func_77960_j()) {
            //vacia            
            case 1:
            case 6:
            case 11:
                m = 0;
                tm = 1;
                break;
            //full standar
            case 2:
            case 7:
            case 12:
                m = mm;
                tm = 1;
                break;
            //full redstone
            case 3:
            case 8:
            case 13:
                m = mm;
                tm = 2;
                break;
            //full obsidiana
            case 4:
            case 9:
            case 14:
                m = mm;
                tm = 3;
                break;
            //random
            case 5:
            case 10:
            case 15:
                // The random case loads 0 to mm - 1 rounds, never a full magazine, and picks ammo
                // type 1 or 2, never 3.
                m = (int) (Math.random() * mm);
                tm = (int) (Math.random() * 2) + 1;
                break;
            default:
                m = 0;
                break;
        }

        // The launcher starts empty and takes a single grenade of type 1 to 3; the magazine may be
        // any of types 0 to 3.
        util.setInttag(pistola, "municiondisponible", 0);//municion disponible en este caso desactivado. se deja el 0
        util.setInttag(pistola, "municion", m);
        util.setInttag(pistola, "municionmaxima", mm);
        util.setInttag(pistola, "tipomunicion", tm);
        util.setInttag(pistola, "tipomunicionmin", 1);
        util.setInttag(pistola, "tipomunicionmax", 3);//hay 3 tipos de munciones.

        util.setInttag(pistola, "tipocargador", tc);
        util.setInttag(pistola, "tipocargadormin", 0);
        util.setInttag(pistola, "tipocargadormax", 3);

        util.setInttag(pistola, "tipocargadorAntes", 0);//para las animaciones quedo al pendiente.

        // New guns start in burst mode; the mode range is 0 to 2.
        util.setInttag(pistola, "tipodisparo", 1);
        util.setInttag(pistola, "tipodisparomin", 0);//efecto cursor            
        util.setInttag(pistola, "tipodisparomax", 2);//efecto shootgun 

        util.setInttag(pistola, "lmuniciondisponible", 0);//para evitar errores paso 0 que vaya a saber si funca.     
        util.setInttag(pistola, "lmunicion", 0);
        util.setInttag(pistola, "lmunicionmaxima", 1);
        util.setInttag(pistola, "ltipomunicion", 1);
        util.setInttag(pistola, "ltipomunicionmin", 1);
        util.setInttag(pistola, "ltipomunicionmax", 3);

        // The launcher's magazine fields mirror the gun's magazine type at creation; sacarMunicion
        // sets "ltipocargador" to 0 whenever it succeeds.
        util.setInttag(pistola, "ltipocargador", tc);
        util.setInttag(pistola, "ltipocargadormin", 0);
        util.setInttag(pistola, "ltipocargadormax", 3);

        util.setInttag(pistola, "ltipocargadorcambio", 0);

        util.setInttag(pistola, "ltipodisparo", 0);
        util.setInttag(pistola, "ltipodisparomin", 0);//efecto cursor            
        util.setInttag(pistola, "ltipodisparomax", 0);//efecto shootgun 

        // Each stack gets a serial from util.getSerialAlHazar; the raw metadata is kept so
        // func_77615_a can rebuild the stack with it.
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());

        util.setInttag(pistola, "metadata", pistola.func_77960_j());

        util.setInttag(pistola, "accion", 0);//<editor-fold defaultstate="collapsed" desc="accion">
        //accion 0=default, 2=sacar, 3=montar, 4=reemplazar.
        //accion 5=disparo del lanzagranadas, 6=descargar granada, 7=cargar granada.
        //accion 9=disparar granada, 10=esperar.//</editor-fold>
        util.setInttag(pistola, "limite", limite);
        util.setInttag(pistola, "ciclos", limite);

        util.setBooleantag(pistola, "enable", true);
        util.setBooleantag(pistola, "stapp", false);

        util.setBooleantag(pistola, "extraer", false);

        util.setBooleantag(pistola, "lextraer", false);
        util.setBooleantag(pistola, "reemplazar", false);

        // Marks the stack so func_77659_a and onEntitySwing do not call intialize again.
        util.setBooleantag(pistola, "inicializado", true);

        util.setBooleantag(pistola, "autoRefill", false);

        util.setBooleantag(pistola, "cortando", false);
        int array[] = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);
        int ignorar[] = {-2};
        // Read by disparo and handed to each bullet entity.
        util.setIntArraytag(pistola, "ignorar", ignorar);

        // Consumed by func_77615_a, which passes it to armasDisparables.demeLaPistola to pick the
        // item the released stack becomes.
        util.setInttag(pistola, "tipoDePistola", 34);

    }

    /**
     * Enchantability of the item. Inherited from Item class
     */
    @Override
    public int func_77619_b() {
        return 1; // <-----IMPORTANT: This needs to be 1 or higher to work.
    }

    /**
     * Adds eight tooltip lines in a fixed order: rounds, magazine, hint, ammo type, a blank
     * spacer, then two grenade lines. An ammo or magazine type outside the listed cases adds an
     * empty line rather than leaving it out.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {

        String lore = "";
        int municion = util.getInttag(pistola, "municion");
        lore = "municion=" + municion;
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
        // The grenade lines depend only on "lmunicion": an empty launcher shows the load hint, a
        // loaded one names its grenade type and shows the unload hint.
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
