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
 * Extends ItemBow so that the game's hold-to-use cycle supplies the tick count, 1000 minus the
 * remaining use time, that drives firing, round charging and the client animation. No per-weapon
 * state is kept in instance fields: everything lives in the stack's tags, which is why most
 * helpers are static and take the stack as a parameter.
 */
public class fusilM4A1G_Dummy extends ItemBow {
    /**
     * Registers the item with GameRegistry under the name fusilM4A1G_Dummy with the modmercenario_
     * prefix on its name key and places it in the Mercenary.herramientas creative tab, so
     * construction must happen while item registration is still open.
     */
    public fusilM4A1G_Dummy() {
        String name = "fusilM4A1G_Dummy";
        this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem((Item) this, name);
        this.func_77637_a(Mercenary.herramientas);
        // Subtypes are needed because intialize reads the metadata to choose magazine type,
        // capacity and starting load; metadata 1-15 each give a different combination.
        this.func_77627_a(true);
        // One weapon per stack, since each stack carries its own tag set and two weapons merged
        // into one stack would share a single magazine and action state.
        this.field_77777_bU = 1;
        this.func_77656_e(0);
    }

    /**
     * Prefix for every model location that getModel builds; suffixes such as _SC, _CC, _CL and _CG
     * select the magazine block and the rest of the suffix selects the frame.
     */
    static public String base = "modmercenario:fusilm4a1g/fusilM4A1g";


    /**
     * Static accessors expose the model prefix and the sound names so that other classes can use
     * the same resources as this weapon without a reference to an instance.
     */
    public static String getBaseName() {
        return fusilM4A1G_Dummy.base;
    }

    public static String getSoundUnload() {

        return fusilM4A1G_Dummy.soundUnload;
    }

    public static String getSoundReload() {
        return fusilM4A1G_Dummy.soundReload;
    }

    public static String getSoundLReload() {
        return fusilM4A1G_Dummy.soundLReload;
    }

    public static String getSoundLUnload() {
        return fusilM4A1G_Dummy.soundLUnload;
    }

    public static String getSoundDisparo00() {
        return fusilM4A1G_Dummy.soundDisparo00;
    }

    public static String getSoundDisparo01() {
        return fusilM4A1G_Dummy.soundDisparo01;
    }

    public static String getSoundLDisparo00() {
        return fusilM4A1G_Dummy.soundLDisparo00;
    }

    public static String getSoundLDisparo01() {
        return fusilM4A1G_Dummy.soundLDisparo01;
    }


    /**
     * Sound event names in the modmercenario domain, passed to worldIn.func_72956_a at the
     * entity's position; the update loop uses unload, reload and the click sound, disparo uses the
     * two shot sounds and ldisparo the launcher sound.
     */
    static String soundUnload = "modmercenario:" + "fusilM4A1_unload";
    static String soundReload = "modmercenario:" + "fusilM4A1_reload";
    static String soundLReload = "modmercenario:" + "click";
    /**
     * Aliases the click sound; it is initialized from soundLReload, which works only because
     * static initializers run in declaration order and soundLReload is declared on the line above.
     */
    static String soundLUnload = fusilM4A1G_Dummy.soundLReload;

    /**
     * soundDisparo00 plays when a bullet entity is spawned; soundDisparo01 plays instead when
     * tipomunicion is 0 and no entity is spawned.
     */
    static String soundDisparo00 = "modmercenario:" + "fusilM4A1_disparo";
    static String soundDisparo01 = "modmercenario:" + "fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:" + "lanzagranadas79M_disparo";
    static String soundLDisparo01 = "modmercenario:" + "click";


    /**
     * Frame count for grenade loading and unloading; sacarMunicion writes this same value into
     * both the ciclos and the limite tags when an action 6 or 7 starts.
     */
    static int limite = 20;

    /**
     * Order matters: index 0, 1 and 2 become ammo types 1, 2 and 3, both for the per-type lists in
     * ponerUnCargador and for the pc + 1 fallback that picks a refill type. A new array is built
     * on every call.
     */
    public static Item[] getMunicionesAdmitidas() {
        Item[] municionesAdmitidas = {TaldaTroItems.bala55645mm_Standar, TaldaTroItems.bala55645mm_Redstone, TaldaTroItems.bala55645mm_Obsidiana};
        return municionesAdmitidas;
    }

    /**
     * Three grenade kinds whose index plus one is the ltipomunicion value; sacarMunicion has
     * per-type lists for six indexes, but with three entries here only its first three lists can
     * receive slots.
     */
    public static Item[] getGranadasAdmitidas() {
        Item[] municionesAdmitidas = {TaldaTroItems.granadaMercenaria_Standar, TaldaTroItems.granadaMercenaria_Redstone, TaldaTroItems.granadaMercenaria_Obsidiana};
        return municionesAdmitidas;
    }

    /**
     * Only magazines whose tipocargador tag is 1 or 2 are taken by ponerUnCargador; a magazine
     * stack with any other type is passed over during its scan.
     */
    public static int[] getTiposDeCargadorAdmitidos() {
        int[] tiposDeCargadorAdmitidos = {1, 2};
        return tiposDeCargadorAdmitidos;
    }

    /**
     * The parameter is not consulted; every magazine type shares the same magazine item, so the
     * scan compares items by identity against this one.
     */
    public static Item getCargadorAdmitido(int tc) {
        return (Item) TaldaTroItems.cargador55645;
    }

    /**
     * Builds a magazine stack carrying the weapon's type, ammo type and round count through
     * cargador55645; both magazine helpers use it to hand the weapon's current magazine back to
     * the inventory.
     */
    public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
        return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
    }

    /**
     * Returns the same name key for every stack, so all metadata variants share one display name
     * regardless of magazine or load.
     */
    public String func_77667_c(ItemStack stack) {
        return "fusilM4A1G";
    }


    /**
     * Always true for this class; the release handler checks it before putting the item from
     * armasDisparables.demeLaPistola into the player's selected slot.
     */
    boolean esUnDummy() {
        return true;
    }

    /**
     * Empty body, so nothing is added to the list passed in and no metadata variant of this item
     * is offered in the creative tab listing.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
    }

    /**
     * Right-click: lazily initializes the tags, lets util.fantasmaRigthClick act on the player and
     * stack, then starts using the item for func_77626_a's 1000 ticks, which is what makes
     * onUsingTick, the release handler and the tick count in getModel run.
     */
    @Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

        // intialize overwrites every tag, including rounds and grenade load, so it must only run
        // while inicializado is false; calling it unconditionally would reset the weapon on each
        // click.
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }

        util.fantasmaRigthClick(playerIn, pistola);

        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;

    }


    /**
     * Left swing: initializes the tags if needed, raises the extraer request when the entity is
     * sneaking, and passes the swing to util.fantasmaLeftClick; the request is handled later by
     * the server update, not here.
     */
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
        shootingEntity.func_130014_f_();

        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }

        // The extraer flag stays set until the update loop clears it after the resulting action's
        // stapp, so one sneak-swing yields a single eject or insert.
        if (shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
        }
        util.fantasmaLeftClick(shootingEntity, pistola);
        return true;
    }

    /**
     * Frames for removing the old magazine, read by getTextura at ticks 0-9 with the previous
     * magazine type; tipo 1 gives 23..27, which getModel maps to _CC_A00 through _CC_A04, and any
     * tipo other than 1-3 keeps the default array whose 3..7 all map to _SC_A00.
     */
    static int[] getResourcesArraySacar(int tipo) {
        int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7};
        switch (tipo) {
            case 1:
                int[] array1 = {23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27};
                array = array1;
                break;
            case 2:
                int[] array2 = {43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47};
                array = array2;
                break;
            case 3:
                int[] array3 = {63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67};
                array = array3;
                break;
        }//switch

        return array;
    }

    /**
     * Frames for inserting the new magazine, the removal sequence reversed and read at tick minus
     * 10 with the new magazine type; for example tipo 2 at tick 13 gives array5[3] = 46, the
     * _CL_A03 model. The default array holds ten entries rather than twelve.
     */
    static int[] getResourcesArrayMeter(int tipo) {
        int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7};
        switch (tipo) {
            case 1:
                int[] array4 = {27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23};
                array = array4;
                break;
            case 2:
                int[] array5 = {47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43};
                array = array5;
                break;
            case 3:
                int[] array6 = {67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63};
                array = array6;
                break;
        }//switch

        return array;
    }

    /**
     * Twenty launcher frames in steps of four ticks from offset 13 to 17 within the chosen
     * magazine block; r 1 gives 33 for indexes 0-3 and 37 for 16-19, which getModel maps to
     * _CC_LA00 and _CC_LA04.
     */
    static int[] getRedstoneArray(int r) {
        int[] array = {13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17,};

        switch (r) {
            case 1:
                int[] array1 = {33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37,};
                array = array1;
                break;
            case 2:
                int[] array2 = {53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57,};
                array = array2;
                break;
            case 3:
                int[] array3 = {73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77,};
                array = array3;
                break;
        }//switch


        return array;
    }

    /**
     * Turns an action and a frame count into a model number: actions 2, 3 and 4 play the old
     * magazine's removal frames for ticks below 10 and the new magazine's insertion frames from
     * tick 10, actions 5 and 10 show the plain model of the current magazine, and any other action
     * yields 0.
     */
    static int getTextura(int accion, int tick, ItemStack pistola) {
        // tipocargadorAntes is written by ponerUnCargador and sacarElCargador before they change
        // tipocargador, so the removal frames show the magazine that was in the weapon when the
        // action began.
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
        boolean pro = ((accion == 2) | (accion == 3) | (accion == 4));
        if (pro) {
            if (tick < 10) {
                int[] resources = getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = resources.length;
                // The removal arrays hold twelve entries and this branch only sees ticks below 10,
                // so the index is always in range here; the clamp keeps the last frame for any
                // shorter array.
                if (tick < resourcesSize) {
                    return resources[tick];
                } else {
                    return resources[resourcesSize - 1];
                }
            } else if (tick > 9) {
                int[] resources = getResourcesArrayMeter(tipocargador);
                int resourcesSize = resources.length;
                // When conteo101 equals ciclos 20 the index reaches 10; the twelve-entry arrays
                // still give a frame, while the ten-entry default array clamps to its last value,
                // 7.
                if (tick - 10 < resourcesSize) {
                    return resources[tick - 10];
                } else {
                    return resources[resourcesSize - 1];
                }
            }

        }//fill, sacar, colocar

        // Both map to the plain model of the current magazine, for example tipocargador 2 gives
        // 40, the _CL model, so shot correction and the empty-click animation show no magazine
        // frames.
        if (accion == 5)
            return tipocargador * 20; //disparo y rectificar disparo
        else if (accion == 10)
            return tipocargador * 20; //sin balas disparo y rectificar


        return 0;
    }

    /**
     * Server-side update for the selected stack, run in three phases in order: when idle (accion
     * 0) turn the requests extraer, lextraer and reemplazar into an action; when accion is 9 fire
     * or load a grenade; and when stapp is true end the current action and clear all requests.
     */
    @Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
        // field_72995_K is the client flag, so all inventory and tag changes of the state machine
        // happen on the server and only for the stack in the selected slot.
        if (isSelected & !worldIn.field_72995_K) {
            boolean enable = util.getBooleantag(pistola, "enable");
            int accion = util.getInttag(pistola, "accion");
            int tipocargador = 0;
            int tipodisparo = 0;
            int municion = 0;
            int lmunicion = 0;
            // stapp is read once before the phases run; the end-of-action block at the bottom acts
            // on this value, not on anything set later in the same call.
            boolean stapp = util.getBooleantag(pistola, "stapp");
            if (accion == 0) {

                tipocargador = util.getInttag(pistola, "tipocargador");
                tipodisparo = util.getInttag(pistola, "tipodisparo");
                municion = util.getInttag(pistola, "municion");

                int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean lextraer = util.getBooleantag(pistola, "lextraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");

                boolean perderTiempo = false;
                // Sneak-swing request: with no magazine try to insert one as action 3, allowing an
                // empty magazine (intercambiar true); with one, eject it as action 2.
                if ((accion == 0) & extraer) {

                    if (tipocargador == 0) {
                        boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                        int tca = util.getInttag(pistola, "tipocargador");
                        if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
                            accion = 3;

                        } else {
                            // A failed attempt is not dropped: perderTiempo later turns it into
                            // action 10, which runs a 20-frame animation before stapp clears the
                            // request flags.
                            perderTiempo = true;
                        }

                    }
                    // tipocargador is the value read before the insert branch, so a single call
                    // never inserts a magazine and then ejects it again in the same tick.
                    if (tipocargador != 0) {
                        int tca = util.getInttag(pistola, "tipocargador");
                        if (sacarElCargador(playerIn, pistola, 2)) {
                            accion = 2;
                            // The unload sound plays only if the weapon held a magazine; tca is
                            // read before sacarElCargador sets tipocargador to 0.
                            if (tca > 0) {
                                worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
                            }
                        } else {
                            perderTiempo = true;
                        }
                    }
                }

                // Grenade request: with nothing loaded take a grenade from the inventory as action
                // 7, otherwise return the loaded grenades as action 6; the click sound plays only
                // when the move succeeded.
                if ((accion == 0) & lextraer) {
                    lmunicion = util.getInttag(pistola, "lmunicion");
                    if ((lmunicion < 1)) {
                        if (sacarMunicion(playerIn, pistola, 7)) {
                            accion = 7;
                            worldIn.func_72956_a(playerIn, soundLReload, 0.8f, 0.8f);
                        }
                    }
                    // lmunicion is the value read before the load attempt, so a grenade loaded by
                    // the branch above is not returned again in the same call.
                    if ((lmunicion > 0)) {
                        if (sacarMunicion(playerIn, pistola, 6)) {
                            accion = 6;
                            worldIn.func_72956_a(playerIn, soundLReload, 0.8f, 0.8f);
                        }
                    }

                }

                // Swap request, raised by the release handler when the magazine is empty. Passing
                // intercambiar false means a weapon that holds a magazine only takes a loaded one,
                // unless autoRefill is on, which lets an empty magazine be refilled from loose
                // rounds.
                if ((accion == 0) & reemplazar) {
                    int tca = util.getInttag(pistola, "tipocargador");
                    boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                    if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
                        // The unload sound marks the old magazine leaving; the reload sound for
                        // the new one plays later, when stapp ends action 4.
                        if (tca > 0) {
                            worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
                        }
                        accion = 4;
                    } else {
                        perderTiempo = true;
                    }
                }

                // Any failed request becomes action 10 with limite and ciclos 20; while accion is
                // not 0 the requests are not retried, and the client sends stapp after 20 frames,
                // which clears them.
                if (((accion == 0)) & perderTiempo) {
                    accion = 10;
                    util.setInttag(pistola, "accion", accion);
                    tipocargador = util.getInttag(pistola, "tipocargador");

                    util.setInttag(pistola, "limite", 20);
                    util.setInttag(pistola, "ciclos", 20);
                }

            }// case 0: accion cambios

            // accion 9 is the value getModel asks the server for with the accion=9 message. With a
            // grenade loaded fire it and run the 10-frame action 5; with none try to load one as
            // action 7; failing that, run action 10 for 10 frames.
            if (accion == 9) {
                lmunicion = util.getInttag(pistola, "lmunicion");

                if (lmunicion > 0) {
                    ldisparo(pistola, playerIn, worldIn);
                    accion = 5;
                    util.setInttag(pistola, "accion", accion);
                    util.setInttag(pistola, "limite", 10);
                    util.setInttag(pistola, "ciclos", 10);

                    // One grenade is used per shot; lmunicionmaxima is 1 after intialize, so a
                    // shot empties the launcher and the next request loads again.
                    lmunicion = lmunicion - 1;
                    util.setInttag(pistola, "lmunicion", lmunicion);
                } else if (sacarMunicion(playerIn, pistola, 7)) {
                    accion = 7;
                    worldIn.func_72956_a(playerIn, soundLReload, 0.8f, 0.8f);
                } else {
                    accion = 10;
                    util.setInttag(pistola, "accion", accion);
                    util.setInttag(pistola, "limite", 10);
                    util.setInttag(pistola, "ciclos", 10);
                }

            }//9 disparo xd

            // End of an action: after an insert or swap (3 or 4) the reload sound plays only if a
            // magazine actually ended up in the weapon, then the weapon returns to idle and every
            // request flag is cleared.
            if (stapp) { //o sea, ya termino la accion que este haciendo
                switch (accion) {
                    case 3:
                    case 4:
                        tipocargador = util.getInttag(pistola, "tipocargador");
                        if (tipocargador > 0) {
                            worldIn.func_72956_a(playerIn, soundReload, 0.8f, 0.8f);
                        }
                        break;

                }

                // stapp is cleared first so the end of the action is handled once; the request
                // flags are cleared so the next idle tick does not restart the action just
                // finished.
                util.setBooleantag(pistola, "stapp", false);
                util.setInttag(pistola, "accion", 0);
                util.setBooleantag(pistola, "extraer", false);
                util.setBooleantag(pistola, "lextraer", false);
                util.setBooleantag(pistola, "reemplazar", false);

            }
        }
    }


    /**
     * Puts a magazine from the entity's ghost inventory into the weapon and leaves the weapon's
     * old magazine, if any, in the slot it came from. The scan keeps the first loaded and first
     * empty magazine of an admitted type and, with autoRefill, indexes loose rounds by type;
     * without a loaded magazine, an empty one may be filled first. Returns true and writes the
     * inventory back only when a magazine was moved.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {
        // Refilling works on an empty magazine, so autoRefill always allows one to be chosen even
        // when the caller passed intercambiar false.
        if (autoRefill) {
            intercambiar = true;
        }
        boolean funciono = false;
        // Magazine type before the swap, saved as tipocargadorAntes so getTextura can show the
        // removal frames of the magazine being taken out.
        int tca = util.getInttag(pistola00, "tipocargador");
        // Non-living entities have no ghost inventory to read, so they fall through and the method
        // returns false with no change.
        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

            // All slot edits go into this array and are handed back with
            // util.escribirInventarioToNBT only after a magazine has been moved; on failure
            // nothing is written.
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;

            int cargadorVacio = -1;
            int cargadorListo = -1;
            int municionLista = -1;
            Item[] municionesAdmitidas = getMunicionesAdmitidas();
            int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
            Item cargador = getCargadorAdmitido(0);//siempre el mismo cargador
            ArrayList <Integer>  municionListaT1 = new ArrayList <Integer>();
            ArrayList <Integer>  municionListaT2 = new ArrayList <Integer>();
            ArrayList <Integer>  municionListaT3 = new ArrayList <Integer>();
            boolean breakTheLoop = false;
            for (int i = 0; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();
                    if (ghostItem == cargador) {
                        // A magazine counts only if its tipocargador is one of the admitted types;
                        // one holding rounds becomes the ready candidate and one at 0 the empty
                        // candidate, and only the first of each is kept.
                        for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
                            int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
                            if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
                                int municion = util.getInttag(ghostItemStack, "municion");
                                if (municion > 0) {
                                    if (cargadorListo < 0) {
                                        cargadorListo = i;
                                        // A loaded magazine ends the need to look further, but the
                                        // loop stops only without autoRefill, because refilling
                                        // needs every round stack counted.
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
                    // Rounds are bucketed by their index in getMunicionesAdmitidas (0 into T1, 1
                    // into T2, 2 into T3), and municionLista remembers the first slot holding any
                    // admitted round.
                    if (autoRefill) {//municion
                        for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                            Item mpc = municionesAdmitidas[pc];
                            if (mpc != null) {
                                if (ghostItem == mpc) {
                                    switch (pc) {
                                        case 0:
                                            municionListaT1.add(Integer.valueOf(i));
                                            break;
                                        case 1:
                                            municionListaT2.add(Integer.valueOf(i));
                                            break;
                                        case 2:
                                            municionListaT3.add(Integer.valueOf(i));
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
                }//ghostItemStack !=null
                if (breakTheLoop & !autoRefill) {
                    i = ghostInventorySize;
                }
            }//for


            // Total rounds per type across all stacks, e.g. stacks of 40 and 30 standard rounds
            // give stackSize1 70; a total above 0 lets the empty magazine keep its own ammo type.
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;
            if (autoRefill) {
                for (int m = 0; m < municionListaT1.size(); m++) {
                    stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m).intValue()].field_77994_a;
                }
                for (int m = 0; m < municionListaT2.size(); m++) {
                    stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m).intValue()].field_77994_a;
                }

                for (int m = 0; m < municionListaT3.size(); m++) {
                    stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m).intValue()].field_77994_a;
                }
            }


            // The weapon's current magazine rebuilt as a stack, or null when tipocargador is 0; it
            // is placed in the slot the new magazine leaves, so no magazine is lost or duplicated.
            ItemStack cargadorenelArma = null;
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            if (tipocargador > 0) {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);


            }
            ItemStack cargadordeReemplazo = null;

            // Without intercambiar a weapon that already holds a magazine never trades it for an
            // empty one.
            if (!intercambiar) {
                if (tipocargador > 0) {
                    cargadorVacio = -1;//si no hemos pedido reemplazar un cargador lleno por uno vacio
                }
            }

            // Refill only when no loaded magazine exists, autoRefill is on and an empty magazine
            // was found; a loaded magazine is always used as it is.
            if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {//primero al cargador disponible


                if (municionLista > -1) {//llenar un cargador con municion
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    // Rounds needed are capacity minus current count, e.g. municionmaxima 30 with
                    // municion 0 needs 30.
                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");//en el cargador
                    int municionNecesaria = cmunicionmaxima - cmunicion;
                    int municionDisponible = 0;

                    ArrayList<Integer>  municionAUsar=new ArrayList<Integer>();
                    int tipomunicionAU=0;
                    // Prefer the ammo type the magazine last held, provided at least one round of
                    // that type is in the inventory.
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

                    }//selecionamos que tipo de municion ponemos

                    // Otherwise use the type of the first round stack found in the scan, its index
                    // in getMunicionesAdmitidas plus one.
                    if (tipomunicionAU == 0) {//defecto de fabrica
                        ItemStack municionStack = ghostInventory[municionLista];
                        if (municionStack != null) {
                            Item municionItem = municionStack.func_77973_b();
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
                    // Take rounds stack by stack in inventory order until the need is met; with
                    // need 30 and stacks of 20 and 64, the first is used up (need 10) and the
                    // second drops to 54.
                    for (int mu = 0; mu < municionAUsarSize; mu++) {

                        stackT = ghostInventory[municionAUsar.get(mu)];
                        stackTSize = stackT.field_77994_a;
                        if (stackTSize >= municionNecesaria) {

                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria); //quitamos las balas que usamos
                            municionDisponible += municionNecesaria; //ponemos las balas en el arma
                            municionNecesaria = 0;
                        } else {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize); //quitamos las balas que usamos
                            municionDisponible += stackTSize; //ponemos las balas en el arma
                            municionNecesaria -= stackTSize; //la municion necesaria disminuye a las balas utilizadas.

                        }

                        if (municionNecesaria < 1) {
                            mu = municionAUsarSize;
                        }

                    }//municionListaSize


                    // The magazine takes the chosen ammo type, so mixing types is avoided: all
                    // rounds moved here came from the one per-type list selected above.
                    util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);// el tipo de municion que utilizaremos
                    // The new count is the old count plus the rounds moved, capped at the
                    // magazine's municionmaxima.
                    int municionAcargar = cmunicion + municionDisponible;
                    if (municionAcargar > cmunicionmaxima) {
                        municionAcargar = cmunicionmaxima;
                    }
                    util.setInttag(cargadordeReemplazo, "municion", municionAcargar);// la municion cargada
                    ghostInventory[cargadorVacio] = cargadordeReemplazo;
                    // The refilled magazine now goes through the same path as a loaded magazine
                    // found in the scan.
                    cargadorListo = cargadorVacio;//pongo el cargador listo en el arma

                } else {//no hay balas xD
                    // Without rounds, an empty magazine is not swapped in while the weapon already
                    // holds one, so the weapon keeps its current magazine.
                    if (tipocargador > 0) {
                        cargadorVacio = -1;//si tenemos uno en el arma no metemos otro vacio
                    }
                }


            }

            // A loaded magazine takes precedence over an empty one; the chosen slot receives the
            // weapon's old magazine, or null when the weapon had none.
            if (cargadorListo > -1) {
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            } else if (cargadorVacio > -1) {
                cargadordeReemplazo = ghostInventory[cargadorVacio];
                ghostInventory[cargadorVacio] = cargadorenelArma;
            }

            // The weapon copies the new magazine's type, ammo type, rounds and capacity, records
            // the action and the old type, and gets a 20-frame animation before the inventory is
            // written back.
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

                util.setInttag(pistola00, "limite", 20);
                util.setInttag(pistola00, "ciclos", 20);
                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);

            }


        }
        return funciono;
    }

    /**
     * Ejects the weapon's magazine into an empty ghost-inventory slot and zeroes the weapon's
     * magazine type, rounds and capacity; with no free slot it returns false and nothing changes.
     */
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;
        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

            // When armasDisparables.tieneBolsillos reports pockets on the chest item, the search
            // starts at slot 6, so slots 0 to 5 are never filled by an ejected magazine.
            ItemStack chestItem = shootingEntity.func_71124_b(3);//pechera en la seccion 3

            int inventarioSize = 0;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            // For a 40-entry array this limits the search to indexes startFrom through 35.
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize = ghostInventorySize - 4;//armor xD ni se toma encuenta
            }
            int startFrom = 0;

            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);

                if (inventarioSize > 0) {
                    startFrom = 6;
                }
            }

            // espacioVacioU ends as the last empty slot in the range and is the one used;
            // espacioVacioP holds the first.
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
                    espacioVacioU = i;

                }
                if (breakTheLoop) {
                    i = ghostInventorySize;
                }
            }


            ItemStack cargadordeReemplazo = null;
            ItemStack cargadorenelArma = null;
            // Everything below depends on a free slot: without one the weapon keeps its magazine
            // and the caller turns the failure into action 10.
            if (espacioVacioU > -1) {

                int tipocargador = util.getInttag(pistola00, "tipocargador");
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                // The magazine keeps the weapon's round count and ammo type; tipomunicion on the
                // weapon is left unchanged, so it still records the last ammo type.
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
                util.setInttag(pistola00, "tipocargador", 0);
                util.setInttag(pistola00, "municion", 0);
                util.setInttag(pistola00, "municionmaxima", 0);
                ghostInventory[espacioVacioU] = cargadorenelArma;

                util.setInttag(pistola00, "accion", accion);
                util.setInttag(pistola00, "tipocargadorAntes", tca);
                util.setInttag(pistola00, "limite", 20);
                util.setInttag(pistola00, "ciclos", 20);
                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);

            }


        }
        return funciono;
    }


    /**
     * Moves grenades between the ghost inventory and the launcher tags. Action 6 with grenades
     * loaded returns them to matching stacks, topping each up to 64, and puts any leftover in the
     * last empty slot; action 7 with none loaded takes grenades of the current ltipomunicion, or
     * of the first kind in stock, up to lmunicionmaxima. On success it stores the action and
     * limite frames, writes the inventory back and returns true.
     */
    public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;
        int tca = util.getInttag(pistola00, "ltipocargador");

        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

            ItemStack chestItem = shootingEntity.func_71124_b(3);//pechera en la seccion 3

            int inventarioSize = 0;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);

            int ghostInventorySize = ghostInventory.length;
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize = ghostInventorySize - 4;//armor xD ni se toma encuenta
            }

            int startFrom = 0;

            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);

                if (inventarioSize > 0) {
                    startFrom = 6;
                }
            }


            //BUSCAMOS ypara meter y sacar las balas de allí

            int espacioVacioU = -1;
            int espacioVacioP = -1;
            int municionLista = -1;
            // Grenade items, not bullets; each list T1-T6 collects the slots holding the kind at
            // index 0-5 of this array.
            Item[] municionesAdmitidas = getGranadasAdmitidas();


            ArrayList <Integer>  municionListaT1 = new ArrayList <Integer>();
            ArrayList <Integer>  municionListaT2 = new ArrayList <Integer>();
            ArrayList <Integer>  municionListaT3 = new ArrayList <Integer>();
            ArrayList <Integer>  municionListaT4 = new ArrayList <Integer>();
            ArrayList <Integer>  municionListaT5 = new ArrayList <Integer>();
            ArrayList <Integer>  municionListaT6 = new ArrayList <Integer>();





            boolean breakTheLoop = false;
            // One pass records the first and last empty slots and sorts every grenade stack into
            // its kind's list; the same starting slot rule as in sacarElCargador applies.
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
                        if (mpc != null) {

                            if (ghostItem == mpc) {

                                switch (pc) {
                                    case 0:
                                        municionListaT1.add(Integer.valueOf(i));
                                        break;
                                    case 1:
                                        municionListaT2.add(Integer.valueOf(i));
                                        break;
                                    case 2:
                                        municionListaT3.add(Integer.valueOf(i));
                                        break;
                                    case 3:
                                        municionListaT4.add(Integer.valueOf(i));
                                        break;
                                    case 4:
                                        municionListaT5.add(Integer.valueOf(i));
                                        break;
                                    case 5:
                                        municionListaT6.add(Integer.valueOf(i));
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



            // Per-kind totals taken before any change; they decide the fallback kind for loading
            // and are stored as lmuniciondisponible.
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
                stackSize4= stackSize4 + ghostInventory[municionListaT4.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT5.size(); m++) {
                stackSize5= stackSize5 + ghostInventory[municionListaT5.get(m)].field_77994_a;
            }
            for (int m = 0; m < municionListaT6.size(); m++) {
                stackSize6= stackSize6 + ghostInventory[municionListaT6.get(m)].field_77994_a;
            }


            // lmunicion is the loaded count, lmunicionmaxima its cap (1 after intialize) and
            // ltipomunicion the kind, which selects both the list used and the item for a new
            // stack.
            int municion = util.getInttag(pistola00, "lmunicion");
            int municionmaxima = util.getInttag(pistola00, "lmunicionmaxima");
            int tipomunicion = util.getInttag(pistola00, "ltipomunicion");








            int stackSizeX = 0;
            int municionX = municion;
            ItemStack municionStackX = null;
            boolean hayUnCambio = false;
            // Return path: with 3 loaded grenades and stacks of 62 and 10, the first stack is
            // raised to 64 leaving 1, and the second becomes 11 leaving 0.
            if ((accion == 6) & (municion > 0)) { //fill
                switch (tipomunicion) {
                    case 1:
                        if (stackSize1 > 0) {
                            for (int m = 0; m < municionListaT1.size(); m++) {
                                municionStackX = ghostInventory[municionListaT1.get(m)];
                                if (municionStackX != null) {
                                    stackSizeX = municionStackX.field_77994_a;
                                    if (municionX > 0 & stackSizeX < 64) {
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

                        // Leftovers of 1 to 64 go into the last empty slot as a new stack of the
                        // loaded kind. If any remain after that, hayUnCambio is set false, so the
                        // inventory is not written back and the launcher tags stay as they were.
                        if (municionX > 0 & municionX < 65) {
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
                                    if (municionX > 0 & stackSizeX < 64) {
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

                        if (municionX > 0 & municionX < 65) {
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
                                    if (municionX > 0 & stackSizeX < 64) {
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

                        if (municionX > 0 & municionX < 65) {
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
                                    if (municionX > 0 & stackSizeX < 64) {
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

                        if (municionX > 0 & municionX < 65) {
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
                                    if (municionX > 0 & stackSizeX < 64) {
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

                        if (municionX > 0 & municionX < 65) {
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
                                    if (municionX > 0 & stackSizeX < 64) {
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

                        if (municionX > 0 & municionX < 65) {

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

                // On success the total counted before the return is stored as lmuniciondisponible,
                // the launcher is set empty and action 6 runs for limite frames.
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

                        default:break;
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


            // Load path: runs only when the launcher is empty, so a partly loaded launcher is
            // never topped up.
            if ((accion == 7) & (municion < 1)) {//sacar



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
                    default:break;
                }
                // If no grenade of the current kind is in stock, the first kind with stock in
                // order 1 to 6 becomes ltipomunicion, and the tag is written even when none is
                // found.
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
                            // Grenades are taken stack by stack until lmunicionmaxima is reached;
                            // with a cap of 1 and a stack of 5, municion becomes 1 and the stack 5
                            // - 1 = 4, while a stack brought to 0 is replaced by null.
                            for (int m = 0; m < municionListaT1.size(); m++) {
                                municionStackX = ghostInventory[municionListaT1.get(m)];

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

                }//hayCasquillos


                // On success the loaded count and action 7 are stored with limite frames and the
                // inventory is written back; otherwise only lmuniciondisponible is set to 0 and
                // false is returned.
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
                        default:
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
                    util.setInttag(pistola00, "lmuniciondisponible", 0);
                }
            }


        }
        return funciono;

    }

    /**
     * Client-side model choice, given the remaining use time. It computes a frame number
     * texturajson, starting from the plain model of the current magazine block, overrides it per
     * action, and maps it to a location under base. It also sends accion=9 when the left button is
     * pressed while idle, and stapp when an action's animation reaches its end.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        // Returned unchanged only when texturajson matches no case in the final switch, such as 28
        // to 30.
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

        // Same tick count as onUsingTick; values above 999, that is a remaining time of 0 or less,
        // are treated as tick 0.
        int tick = 1000 - useRemaining;//tick
        if (tick > 999) {
            tick = 0;
        }
        int texturajson = 0;
        boolean enable = true;
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        int municion = util.getInttag(pistola, "municion");
        int ltipomunicion = util.getInttag(pistola, "ltipomunicion");
        int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");


        int accion = util.getInttag(pistola, "accion");
        // Base frame: the plain model of the current magazine block, e.g. 20 (_CC) for type 1 and
        // 0 (_SC) with no magazine.
        texturajson = tipocargador * 20;
        // Muzzle-flash frames while idle with rounds: mode 0 flashes on ticks 1 and 2, mode 1 on
        // ticks 1, 3 and 5 below twice the round count, mode 2 on every even tick up to twice the
        // round count; e.g. mode 1, type 1, tick 3 gives 1 + 20 = 21, the _CC_disparo model.
        if (((accion < 1) & (municion > 0))) {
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
                    if (tick < (municion * 2) + 1) {
                        if (tick != 0 & (tick % 2 == 0)) {
                            texturajson = 1;
                        } else {

                            texturajson = 0;
                        }
                    } else {
                        texturajson = 0;
                    }
                    break; // solo de dos en dos
                default:
                    break;
            }
            texturajson += tipocargador * 20;
        }
        // Reads the left button only when idle and no screen is open; setting the local accion to
        // 9 keeps the generic animation block below from running in this frame.
        if (accion < 1 && Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71462_r == null) {//disparo
            Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
            accion = 9;
        }


        // Grenade loading: frames come from NotificationMercenaria.getconteo100, reset to 0 past
        // 21. Frames 0-5 and 16-20 show LA00, 6-8 LA04, and 9-15 LA00 shifted by ltipomunicion
        // (kind 2 gives offset 15, LA02); frame 21 sends stapp to end the action.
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
                    texturajson = 13 + tipocargador * 20;
                    break;
                case 6:
                case 7:
                case 8:
                    texturajson = 17 + tipocargador * 20;
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    texturajson = 13 + tipocargador * 20 + ltipomunicion;
                    break;
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    texturajson = 13 + tipocargador * 20;
                    break;
                case 21:
                    Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));

                    break;

                default:
                    texturajson = tipocargador * 20;
                    break;

            }

        }


        // Grenade return, the loading frames in reverse order: 0-3 LA00, 4-12 the kind's frame,
        // 13-16 LA04, 17-19 LA00 again, and frame 20 sends stapp.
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

                    texturajson = 13 + tipocargador * 20;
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
                    texturajson = 13 + tipocargador * 20 + ltipomunicion;
                    break;
                case 13:
                case 14:
                case 15:
                case 16:
                    texturajson = 17 + tipocargador * 20;
                    break;


                case 17:
                case 18:
                case 19:

                    texturajson = 13 + tipocargador * 20;
                    break;
                case 20:
                    Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));

                    break;

                default:
                    texturajson = tipocargador * 20;
                    break;

            }

        }


        // Grenade shot: every frame up to 11 shows offset 2, the _disparo01 model of the magazine
        // block, except frame 10, which sends stapp and keeps the earlier texturajson.
        if (accion == 5) {
            tick = NotificationMercenaria.getconteo100();
            if (tick > 11) {
                NotificationMercenaria.setconteo100Zero();
                tick = 0;
            }

            switch (tick) {
                case 10:
                    Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));

                    break;

                default:
                    texturajson = 2 + tipocargador * 20;
                    break;

            }

        }//tick de disparo



        // Remaining actions above 1, such as 2, 3, 4 and 10, take their length from the limite and
        // ciclos tags set by the server and map frames through getTextura.
        if (((accion > 1) & (accion != 5) & (accion != 6) & (accion != 7) & (accion != 9))) {


            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");


            // The shared counter is reset when negative or past limite + 1; with limite 20 a count
            // of 22 restarts at 0.
            int conteo100 = NotificationMercenaria.getconteo100();
            if (conteo100 < 0) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            if (conteo100 > (limite + 1)) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }

            // The count is folded into 0..ciclos with ciclos itself kept, e.g. ciclos 20: 20 stays
            // 20 while 21 gives 1, so the last insertion frame is reached before restarting.
            int conteo101 = conteo100 % ciclos;
            if (conteo100 == ciclos) {
                conteo101 = ciclos;
            }

            texturajson = 0;
            texturajson = getTextura(accion, conteo101, pistola);
            // stapp is sent when the count equals limite, so for the 20-frame magazine actions the
            // request goes out once per animation.
            if (conteo100 == limite) {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }

        }

        // Maps the frame number to a model. In each block of 20 (0 no magazine _SC, 20 type 1 _CC,
        // 40 type 2 _CL, 60 type 3 _CG), 0 is plain, 1 and 2 are shot frames, 3-7 magazine frames
        // A00-A04, 11-12 launcher shot frames and 13-17 launcher frames LA00-LA04; block 0 uses
        // A00 for all of 3-7.
        switch (texturajson) {

            case 0:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC", "inventory");
                break;

            case 1:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC_disparo", "inventory");
                break;
            case 2:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC_disparo01", "inventory");
                break;

            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC_A00", "inventory");
                break;
            case 8:
            case 9:
            case 10:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC", "inventory");
                break;
            case 11:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC_Ldisparo", "inventory");
                break;

            case 12:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC_Ldisparo01", "inventory");
                break;

            case 13:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC_LA00", "inventory");
                break;
            case 14:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC_LA01", "inventory");
                break;
            case 15:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC_LA02", "inventory");
                break;
            case 16:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC_LA03", "inventory");
                break;
            case 17:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC_LA04", "inventory");
                break;

            case 18:
            case 19:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_SC", "inventory");
                break;


            case 20:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC", "inventory");
                break;

            case 21:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_disparo", "inventory");
                break;
            case 22:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_disparo01", "inventory");
                break;

            case 23:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_A00", "inventory");
                break;
            case 24:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_A01", "inventory");
                break;
            case 25:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_A02", "inventory");
                break;
            case 26:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_A03", "inventory");
                break;
            case 27:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_A04", "inventory");
                break;

            case 31:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_Ldisparo", "inventory");
                break;

            case 32:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_Ldisparo01", "inventory");
                break;

            case 33:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_LA00", "inventory");
                break;
            case 34:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_LA01", "inventory");
                break;
            case 35:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_LA02", "inventory");
                break;
            case 36:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_LA03", "inventory");
                break;
            case 37:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CC_LA04", "inventory");
                break;

            case 40:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL", "inventory");
                break;

            case 41:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_disparo", "inventory");
                break;
            case 42:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_disparo01", "inventory");
                break;

            case 43:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_A00", "inventory");
                break;
            case 44:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_A01", "inventory");
                break;
            case 45:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_A02", "inventory");
                break;
            case 46:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_A03", "inventory");
                break;
            case 47:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_A04", "inventory");
                break;

            case 51:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_Ldisparo", "inventory");
                break;

            case 52:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_Ldisparo01", "inventory");
                break;

            case 53:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_LA00", "inventory");
                break;
            case 54:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_LA01", "inventory");
                break;
            case 55:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_LA02", "inventory");
                break;
            case 56:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_LA03", "inventory");
                break;
            case 57:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CL_LA04", "inventory");
                break;


            case 60:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG", "inventory");
                break;

            case 61:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_disparo", "inventory");
                break;
            case 62:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_disparo01", "inventory");
                break;

            case 63:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_A00", "inventory");
                break;
            case 64:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_A01", "inventory");
                break;
            case 65:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_A02", "inventory");
                break;
            case 66:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_A03", "inventory");
                break;
            case 67:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_A04", "inventory");
                break;

            case 71:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_Ldisparo", "inventory");
                break;

            case 72:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_Ldisparo01", "inventory");
                break;

            case 73:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_LA00", "inventory");
                break;
            case 74:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_LA01", "inventory");
                break;
            case 75:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_LA02", "inventory");
                break;
            case 76:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_LA03", "inventory");
                break;
            case 77:
                modelresourcelocation = new ModelResourceLocation(fusilM4A1G_Dummy.base + "_CG_LA04", "inventory");
                break;

            default:
                break;
        }//fin del switch


        return modelresourcelocation;

    }

    /**
     * Server only: builds one bullet entity from playerIn with spread set by the fire mode, sets
     * damage and hit count by ammo type, applies a random critical and the weapon's enchantments,
     * then plays a sound and spawns the bullet unless tipomunicion is 0.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {

        if (!worldIn.field_72995_K) {
            EnchantmentHelper.func_77509_b(playerIn);
            // spell1 is added to a random roll of 0 to 19, and a total above 19 makes the shot
            // critical: with spell1 0 no shot is critical, with 1 one in 20, and with k, k in 20.
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            int R = (int) (Math.random() * 20) + spell1;

            int cantDeEntidadesAfectadas = 1;


            float damageM = 0;
            float damageI = 0;
            float precision = 10;


            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");

            // The ignore list from the tags, {-2} after intialize, is handed to the bullet through
            // setIgnorar.
            int[] ignorar = util.getIntArraytag(pistola, "ignorar");

            // Fire modes 0, 1 and 2 use precision 1, 3 and 6; any other mode keeps 10. The value
            // goes both into the constructor and into setPrecision.
            switch (tipodisparo) {
                case 0:
                    precision = 1;
                    break;
                case 1:
                    precision = 3;
                    break;
                case 2:
                    precision = 6;
                    break;
            }


            bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, playerIn, 10f, precision);

            // Damage table: types 1, 2 and 3 give 4.5, 5.0 and 6.0 with damageI 0.5 and up to 2
            // entities; any other type gives zero damage and 0 entities.
            switch (tipomunicion) {

                case 1://Standar
                    damageM = 4.5f;
                    damageI = 0.5f;
                    cantDeEntidadesAfectadas = 2;
                    break;

                case 2://RedStone
                    damageM = 5.0f;
                    damageI = 0.5f;
                    cantDeEntidadesAfectadas = 2;
                    break;
                case 3://Obsidiana
                    damageM = 6.0f;
                    damageI = 0.5f;
                    cantDeEntidadesAfectadas = 2;
                    break;
                default:
                    damageM = 0f;
                    damageI = 0f;
                    cantDeEntidadesAfectadas = 0;
                    break;
            }

            bala55645.setPrecision(precision);
            bala55645.setDamage(damageM);
            bala55645.setDamageI(damageI);
            bala55645.setCantDamage(cantDeEntidadesAfectadas);
            bala55645.setIgnorar(ignorar);

            // A critical doubles damage, e.g. 6.0 becomes 12.0; it is applied before the power
            // bonus, so that bonus is not doubled.
            if (R > 19) {
                bala55645.setIsCritical(true);
                bala55645.setDamage(bala55645.getDamage() * 2.0f);
            }


            // Power adds 0.5 per level plus 0.5: level 3 on a 4.5 round gives 4.5 + 1.5 + 0.5 =
            // 6.5.
            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola); //power
            if (spell > 0) {
                bala55645.setDamage(bala55645.getDamage() + (spell * (0.5f)) + 0.5f);
            }


            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola); //knockback
            if (spell > 0) {
                bala55645.setKnockbackStrength(spell);
            }


            // A second enchantment also sets knockback strength; when both are present its level
            // replaces the one set above.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola); //knockback
            if (spell > 0) {
                bala55645.setKnockbackStrength(spell);
            }

            // Fire on the bullet needs ammo type 2 together with either of two enchantments on the
            // weapon; other ammo types never burn.
            if ((tipomunicion == 2) & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
                bala55645.setIsOnFire(true);
            }

            if ((tipomunicion == 2) & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
                bala55645.setIsOnFire(true);
            }


            // With tipomunicion 0 the bullet is built but never spawned; only the dry sound plays.
            if (tipomunicion == 0) {
                worldIn.func_72956_a(playerIn, soundDisparo01, 0.3f, 0.3f);
            } else {
                worldIn.func_72956_a(playerIn, soundDisparo00, 0.3f, 0.3f);
                worldIn.func_72838_d(bala55645);
            }


        }
    }

    /**
     * Server only and for living entities only: builds a grenade entity, sets kind, damage, hit
     * count, fire and the launching weapon from ltipomunicion, applies a random critical and
     * enchantments, then plays the launcher sound and spawns the grenade.
     */
    public static void ldisparo(ItemStack lanzagranadas, Entity entidad, World worldIn) {


        if (!worldIn.field_72995_K & entidad instanceof EntityLivingBase) {
            EntityLivingBase playerIn = (EntityLivingBase) entidad;
            granadaMercenariaExplosiva_entity granada40mm = new granadaMercenariaExplosiva_entity(worldIn, playerIn, 2.0f);


            EnchantmentHelper.func_77509_b(playerIn);
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            int R = (int) (Math.random() * 20) + spell1;

            int tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");
            Item bala = TaldaTroItems.granadaMercenaria_Standar;
            int cantDeEntidadesAfectadas = 1;

            float damageM = 0f;
            float damageI = 0f;
            float damageE = 0f;
            float precision = 0f;
            boolean onFire = false;


            tipomunicion = util.getInttag(lanzagranadas, "ltipomunicion");
            // Kinds 1 and 2 deal 14 with up to 3 entities and kind 2 sets fire; kind 3 deals 20
            // plus damageE 20; any other kind keeps 14 but affects 0 entities.
            switch (tipomunicion) {

                case 1: //Standar
                    damageM = 14f;
                    damageE = 0f;
                    cantDeEntidadesAfectadas = 3;

                    break;

                case 2://RedStone
                    damageM = 14f;
                    damageE = 0f;
                    cantDeEntidadesAfectadas = 3;
                    onFire = true;
                    break;

                case 3://Obsidiana
                    damageM = 20f;
                    damageE = 20f;
                    cantDeEntidadesAfectadas = 3;
                    break;
                default:
                    damageM = 14f;
                    damageE = 0f;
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


            // Same critical rule as disparo, but the multiplier is 1.5: 14 becomes 21.
            if (R > 19) {
                granada40mm.setIsCritical(true);
                granada40mm.setDamage(granada40mm.getDamage() * 1.5f);
            }


            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, lanzagranadas); //power
            if (spell > 0) {
                // Power adds 2 per level after the critical, so a critical kind-1 grenade with
                // level 2 deals 21 + 4 = 25.
                granada40mm.setDamage(granada40mm.getDamage() + (spell * (2.0f)));
            }


            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, lanzagranadas); //knockback
            if (spell > 0) {
                // Knockback strength is the enchantment level plus 1, one more than disparo gives
                // a bullet.
                granada40mm.setKnockbackStrength(spell + 1);
            }


            // This enchantment sets fire for every grenade kind, unlike disparo, which limits fire
            // to ammo type 2.
            if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, lanzagranadas) > 0) {
                granada40mm.setIsOnFire(true);
            }


            worldIn.func_72956_a(playerIn, getSoundLDisparo00(), 1.4f, 1.4f);
            worldIn.func_72838_d(granada40mm);

        }
    }


    /**
     * Called during use with the remaining count; fires on a tick schedule by mode: mode 0 once at
     * tick 0, mode 1 at ticks 1, 3 and 5 while the tick is below twice the rounds, mode 2 at every
     * even tick from 2 up to twice the rounds. With no rounds or enable false, the use is stopped
     * with func_71034_by.
     */
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
        World worldIn = playerIn.func_130014_f_();
        int tick = 1000 - count;
        int ciclo = 8;

        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola, "accion");
        // accion above 2 means a magazine or grenade action is running; firing is blocked and the
        // use stops until stapp returns the weapon to idle.
        if (accion > 2) {
            enable = false;
        }


        // Rounds are only charged on release, so the tick limits cap the shots: mode 1 with 2
        // rounds fires at ticks 1 and 3, and mode 2 with 3 rounds at ticks 2, 4 and 6.
        if ((municion > 0) & enable) {


            switch (tipodisparo) {
                case 0:
                    if (tick == 0) {
                        disparo(pistola, playerIn, worldIn);

                    }
                    break; // un disparo
                case 1:// hasta 3 disparos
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
                        }
                    }
                    break;

                case 2:// tantos disparos como municion
                    if ((tick != 0) & (tick % 2 == 0) & (tick < ((municion * 2) + 1))) {
                        if ((tick % 2 == 0)) {
                            disparo(pistola, playerIn, worldIn);
                        }
                    }
                    break;
                default:
                    break;
            }


        } else {
            playerIn.func_71034_by();
        }

    }

    /**
     * Release handler, server only: charges the rounds fired during the use from the tick count,
     * applies an enchantment refill, updates autoRefill, raises reemplazar when the magazine is
     * empty and sets enable true again.
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {

        int tick = 1000 - timeLeft;

        int ciclo = 8;

        if (!worldIn.field_72995_K) {


            int municion = util.getInttag(pistola, "municion");

            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");

            boolean enable = util.getBooleantag(pistola, "enable");
            // While the enable tag is false the release is ignored and no rounds are charged.
            if (!enable) {
                return;
            }

            // For a player, the dummy is replaced in the current hotbar slot by the item from
            // armasDisparables.demeLaPistola(tipoDePistola), with the saved metadata and this
            // stack's tag compound, which the ammo bookkeeping below then charges.
            if (esUnDummy()) {

                if (playerIn instanceof EntityPlayer) {
                    // devolvemos el arma real en lugar del dummy
                    NBTTagCompound p00Compound = pistola.func_77978_p();

                    int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                    int metadata = util.getInttag(pistola, "metadata");

                    ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
                    pistola01.func_77982_d(p00Compound);

                    int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;

                    ((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
                }
            }


            int accion = util.getInttag(pistola, "accion");
            // accion above 1 means another action is running, and no rounds are charged for this
            // release.
            if (accion > 1) {
                enable = false;
            }
            if (enable) {

                if (municion > 0) {
                    // Charge per mode: mode 0 one round; mode 1 half the tick below 6, else 3, so
                    // a release at tick 4 charges 2; mode 2 (tick - 1) / 2, so tick 7 charges 3,
                    // matching shots at 2, 4 and 6. The result is clamped at 0.
                    switch (tipodisparo) {
                        case 0:
                            municion = municion - 1;
                            break;
                        case 1:// hasta 3 disparos
                            if (tick < 6) {
                                municion = municion - ((int) (tick / 2));
                            } else {
                                municion = municion - 3;
                            }
                            break;

                        case 2:// tantos disparos como municion
                            municion = municion - (int) ((tick - 1) / 2);
                            break;
                        default:
                            break;
                    }

                    if (municion < 0) {
                        municion = 0;
                    }
                    util.setInttag(pistola, "municion", municion);
                    util.setBooleantag(pistola, "enable", false);
                }

            }


            // An enchantment on the weapon refills the magazine to municionmaxima once one round
            // or fewer remains.
            if ((municion <= 1) & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)) {
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);
            }

            // autoRefill is switched on when the weapon has a certain enchantment or
            // Mercenary.getAutoreload() is true, and off only when neither holds; the local copy
            // keeps the value read before the first update.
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
                if (autoRefill) {
                    if (!Mercenary.getAutoreload()) {
                        if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0) {
                            util.setBooleantag(pistola, "autoRefill", false);
                        }
                    }
                }
            }


            // An empty magazine raises reemplazar, which the next idle server update turns into
            // ponerUnCargador as action 4.
            if (municion < 1) {
                util.setBooleantag(pistola, "reemplazar", true);
            }
            util.setBooleantag(pistola, "enable", true);

        }
    }


    /**
     * When the full 1000-tick use ends, the stack is settled as a release with timeLeft 0, i.e.
     * tick 1000, and firing is enabled again.
     */
    @Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        if (!worldIn.field_72995_K) {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable", true);
        }
        return pistola;
    }

    @Override
    public int func_77626_a(ItemStack pistola) {
        // duracion de uso en ticks; el tick actual se calcula como 1000 - restante
        return 1000;
    }

    /**
     * NONE means no use animation plays, so holding the button does not show the bow-drawing pose.
     */
    @Override
    public EnumAction func_77661_b(ItemStack pistola) {
        return EnumAction.NONE;
    }

    /**
     * Creating the stack writes the full tag set, so the stack has its magazine and load before
     * its first use.
     */
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        intialize(pistola);
    }


    /**
     * Writes the complete default tag set. Metadata 1-5, 6-10 and 11-15 select magazine type 1, 2
     * or 3 with capacity 30, 60 or 99; the position in each group selects the load: empty with
     * ammo type 1, full with type 1, 2 or 3, or a random count below capacity with type 1 or 2.
     * Metadata 8 gives a type 2 magazine with 60 rounds of type 2; metadata 0 or above 15 gives no
     * magazine and ammo type 0.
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
                // Math.random() * mm truncates to 0..mm-1, so a random load is never full;
                // Math.random() * 2 + 1 gives 1 or 2, never type 3.
                m = ((int) (Math.random() * mm));
                tm = ((int) (Math.random() * 2)) + 1;
                break;
            default:
                m = 0;
                break;
        }



        util.setInttag(pistola, "municiondisponible", 0);

        util.setInttag(pistola, "municion", m);
        util.setInttag(pistola, "municionmaxima", mm);
        util.setInttag(pistola, "tipomunicion", tm);
        util.setInttag(pistola, "tipomunicionmin", 1);
        util.setInttag(pistola, "tipomunicionmax", 3); //no hay otro tipo de bala, modo crafteo


        util.setInttag(pistola, "tipocargador", tc);
        util.setInttag(pistola, "tipocargadormin", 0);
        util.setInttag(pistola, "tipocargadormax", 3);
        util.setInttag(pistola, "tipocargadorAntes", 0);

        util.setInttag(pistola, "tipodisparo", 1);
        util.setInttag(pistola, "tipodisparomin", 0);
        util.setInttag(pistola, "tipodisparomax", 2);

        // Launcher tags start empty with room for one grenade of kind 1; ltipocargador repeats the
        // magazine type.
        util.setInttag(pistola, "lmuniciondisponible", 0);
        util.setInttag(pistola, "lmunicion", 0);
        util.setInttag(pistola, "lmunicionmaxima", 1);
        util.setInttag(pistola, "ltipomunicion", 1);
        util.setInttag(pistola, "ltipomunicionmin", 1);
        util.setInttag(pistola, "ltipomunicionmax", 3); //no hay otro tipo de bala, modo crafteo

        util.setInttag(pistola, "ltipocargador", tc);
        util.setInttag(pistola, "ltipocargadormin", 0);
        util.setInttag(pistola, "ltipocargadormax", 3);
        util.setInttag(pistola, "ltipocargadorcambio", 0);

        util.setInttag(pistola, "ltipodisparo", 0);
        util.setInttag(pistola, "ltipodisparomin", 0);
        util.setInttag(pistola, "ltipodisparomax", 0);

        // Each stack gets its own serial from util.getSerialAlHazar, and the metadata is kept so
        // the release handler can rebuild the weapon item with the same variant.
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        util.setInttag(pistola, "metadata", pistola.func_77960_j());

        util.setInttag(pistola, "accion", 0);
        //0 : sin accion
        //1 : disparo
        //2 : quitar el cargador
        //3 : poner un cargador cuando no hay ninguno
        //4 : poner un cargador nuevo
        //5 : rectificar visual disparo
        //6 : saka munic del cargador
        //7 : poner munic en el cargador
        //9 : disparo de granada
        //10 : rectificar visual sin bala
        util.setInttag(pistola, "limite", 20);
        util.setInttag(pistola, "ciclos", 20);

        // enable true permits the first shot; every request flag starts false and inicializado
        // true stops the click handlers from running this again.
        util.setBooleantag(pistola, "enable", true);
        util.setBooleantag(pistola, "stapp", false);
        util.setBooleantag(pistola, "extraer", false);
        util.setBooleantag(pistola, "lextraer", false);
        util.setBooleantag(pistola, "reemplazar", false);
        util.setBooleantag(pistola, "inicializado", true);
        util.setBooleantag(pistola, "autoRefill", false);
        util.setBooleantag(pistola, "cortando", false);


        int[] array = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);
        // disparo reads this list and hands it to each bullet through setIgnorar.
        int[] i = {-2}; //no ignora nada
        util.setIntArraytag(pistola, "ignorar", i);
        // Weapon type passed to armasDisparables.demeLaPistola when the release handler replaces
        // this stack.
        util.setInttag(pistola, "tipoDePistola", 32);
    }

    /**
     * Enchantability 1, which the enchanting table uses to weigh the enchantments it offers.
     */
    @Override
    public int func_77619_b() {
        return 1;
    }


    /**
     * Builds the tooltip: rounds, magazine type, a key hint and the ammo type, then a spacer, the
     * grenade state and a hint that depends on whether a grenade is loaded.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean avanzado) {


        int municion = util.getInttag(pistola, "municion");

        String lore = "municion=" + municion;
        String lore0 = "";
        String lore1 = "press asterix (*) to take out the clip";
        String lore2 = "";
        String lore3 = "Only for Magazines 55645 whith 5.56x45mm Munition";
        String lore4 = "";
        String lore5 = "";


        int tipomunicion = util.getInttag(pistola, "tipomunicion");

        // An ammo or magazine type outside the listed cases leaves its line empty, and the empty
        // string is still added.
        switch (tipomunicion) {
            case 1:
                lore2 = " Standar 5.56x45mm munition";
                break;
            case 2:
                lore2 = "RedStone 5.56x45mm munition";
                break;
            case 3:
                lore2 = "Obsidian 5.56x45mm munition";
                break;
            default:
                break;
        }


        int tipocargador = util.getInttag(pistola, "tipocargador");
        switch (tipocargador) {
            case 0: //Nada
                lore0 = "there is no bullet Magazine in this gun";
                break;
            case 1: //normal
                lore0 = "Standar Magazine";
                break;
            case 2: //super
                lore0 = "large Magazine";
                break;
            case 3: //elite
                lore0 = "Long Magazine";
                break;
            default:
                break;
        }


        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);


        int lmunicion = util.getInttag(pistola, "lmunicion");

        // With no grenade loaded the tooltip shows the kind-change hint; otherwise it names the
        // loaded kind and the unload key.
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
                default:
                    break;
            }
            lore5 = "press Asteris[*] while Sneaking to unLoad Grenade";
        }

        list.add(" ");
        list.add(lore4);
        list.add(lore5);


    }


}
