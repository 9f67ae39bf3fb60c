/*
 * Implements a held rifle item with two modes of use: holding right-click fires 5.56x45mm bullets
 * from a magazine, and left-click runs a melee cutting mode that damages whatever entity is in
 * front of the holder. All of the gun's state lives in integer and boolean tags on its ItemStack.
 * The tag "accion" acts as a small state machine (0 idle, 2/3/4 magazine changes, 5 cutting, 7
 * redstone loading, 9 left-click request, 10 failed-change pause), and "limite"/"ciclos" set how
 * long each state's animation runs. The client-side getModel reads these tags, steps a shared
 * counter from NotificationMercenaria to choose a model per frame, and sends "accion=9", "stapp"
 * and "lmuni_" messages to the server. The server-side update method acts on "accion", finishes a
 * state when the "stapp" tag is set and resets it to 0. Magazines are swapped by editing an
 * ItemStack array read from the holder through util.leerInventarioFromNBT and written back with
 * util.escribirInventarioToNBT.
 */
package taldatro.items.armasdefuego.fusilmark2lancer;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.items.armasdefuego.cargador55645.cargador55645;
import taldatro.items.armasdefuego.tickHandlerArmas;
import taldatro.utilidades.util;

import net.minecraft.client.Minecraft;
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
 * Extends ItemBow so that holding right-click drives the per-tick use callback and the release
 * callback that the firing code is built on. The use duration is fixed at 1000, and every "tick"
 * below is computed as 1000 minus the remaining count, so tick 0 is the first tick of use.
 */
public class fusilMark2Lancer extends ItemBow {

    /**
     * Registers the item under the name "fusilMark2Lancer" and places it on the
     * Mercenary.herramientas creative tab. The same name with the "modmercenario_" prefix is
     * passed to func_77655_b.
     */
    public fusilMark2Lancer() {
        String nombre = "fusilMark2Lancer";
        this.func_77655_b("modmercenario_" + nombre);
        GameRegistry.registerItem(this, nombre);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);
    }

    /**
     * Prefix for every model location chosen in getModel, which appends suffixes such as "_SC",
     * "_CC_A00" or "_CG_LA04" to it.
     */
    static String base = "modmercenario:fusilmark2lancer/fusilMarkLancer2";

    /**
     * Sound keys played by the update method when a magazine leaves the gun (soundUnload) or once
     * a magazine insertion animation finishes (soundReload).
     */
    static String soundUnload = "modmercenario:fusilM4A1_unload";
    static String soundReload = "modmercenario:fusilM4A1_unload";
    /**
     * Played when a redstone charge is loaded for the left-click mode. soundLUnload holds the same
     * key.
     */
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    static String soundLUnload = soundLReload;

    /**
     * disparo plays soundDisparo00 when it spawns a bullet, and soundDisparo01 instead when the
     * gun's munition type is 0, in which case no bullet is spawned.
     */
    static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";

    /**
     * disparoIzq plays soundLDisparo00 every fifth render tick: at 0.8 volume when it hits a
     * target and 0.4 when it misses. soundLDisparo01 is reachable only through its getter.
     */
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";

    /**
     * Public static getters let other classes read the model base and sound keys without access to
     * the package-private fields.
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
     * Builds a new array on each call. The index order defines the munition type numbers used in
     * the tags: index pc matches tipomunicion pc + 1, so Standar is 1, Redstone 2 and Obsidiana 3.
     * ponerUnCargador relies on this order when it sorts loose ammunition into its three per-type
     * lists.
     */
    public static Item[] getMunicionesAdmitidas() {

        Item[] municionesAdmitidas = {TaldaTroItems.bala55645mm_Standar, TaldaTroItems.bala55645mm_Redstone, TaldaTroItems.bala55645mm_Obsidiana};
        return municionesAdmitidas;
    }

    /**
     * Only magazines whose "tipocargador" tag is 3 count as candidates in ponerUnCargador.
     * Magazine stacks carrying any other type are skipped during the inventory scan.
     */
    public static int[] getTiposDeCargadorAdmitidos() {
        int[] tiposDeCargadorAdmitidos = {3};
        return tiposDeCargadorAdmitidos;
    }

    /**
     * The argument is not consulted; every call returns TaldaTroItems.cargador55645.
     */
    public static Item getCargadorAdmitido(int tc) {
        return TaldaTroItems.cargador55645;
    }

    /**
     * Delegates to cargador55645.crearCargador. It is used to turn the gun's current magazine tags
     * back into an inventory stack when that magazine is swapped out or removed.
     */
    public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {

        return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
    }

    /**
     * Frame codes for the magazine-removal half of a change. Each code is tipocargador * 20 plus
     * an offset from 3 to 7, and getModel maps offsets 3 to 7 to the "_A00" to "_A04" models of
     * that magazine's group. For example, type 2 at index 3 gives 44, which is "_CL_A01". Unknown
     * types fall back to the type-0 codes, which getModel shows as "_SC_A00".
     */
    static int[] getResourcesArraySacar(int tipocargador) {

        int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7};
        switch (tipocargador) {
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
            default:
                break;
        }

        return array;
    }

    /**
     * Frame codes for the insertion half of a change, which is the removal sequence in reverse, so
     * the model steps from "_A04" back to "_A00". For example, type 1 at index 0 gives 27
     * ("_CC_A04"), and index 7 or later gives 23 ("_CC_A00").
     */
    static int[] getResourcesArrayMeter(int tipocargador) {

        int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7};
        switch (tipocargador) {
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
            default:
                break;
        }
        return array;
    }

    /**
     * Twenty frame codes for loading a redstone charge. Offsets 13 to 17 each repeat for four
     * ticks and map to the "_LA00" to "_LA04" models. For example, type 3 at tick 9 gives 75,
     * which is "_CG_LA02".
     */
    static int[] getRedstoneArray(int tipocargador) {

        int[] array = {13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17};
        switch (tipocargador) {
            case 1:
                int[] array1 = {33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37};
                array = array1;
                break;
            case 2:
                int[] array2 = {53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57};
                array = array2;
                break;
            case 3:
                int[] array3 = {73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77};
                array = array3;
                break;
            default:
                break;
        }
        return array;
    }

    /**
     * Turns an animation state and a tick within that state into a frame code for getModel's
     * switch. The code is the magazine type times 20 plus a per-frame offset. Any state or tick
     * that is not handled returns 0, which is the plain empty-gun "_SC" model.
     */
    static int getTextura(int accion, int tick, ItemStack pistola) {
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");

        if (accion == 2 | accion == 3 | accion == 4) {
            // Magazine changes (accion 2, 3 and 4) take 20 ticks. Ticks 0 to 9 animate removal of
            // the previous magazine, so they use tipocargadorAntes, the type saved before the
            // swap. Indexes past the end of an array clamp to its last entry. For example, with
            // tipocargadorAntes 1 at tick 4 the removal array gives 25 ("_CC_A02").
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
                    return resources[tick - 10];
                } else {
                    return resources[resourcesSize - 1];
                }
            }
        }
        // The cutting state shows offset 12 while disparoIzq has marked the stack as "cortando"
        // (hitting) and 11 otherwise. For example, magazine type 1 while hitting gives 32, which
        // is "_CC_Ldisparo01".
        if (accion == 5) {
            boolean cortando = util.getBooleantag(pistola, "cortando");
            if (cortando) {
                return 12 + tipocargador * 20;
            } else {
                return 11 + tipocargador * 20;
            }
        }

        // The redstone-load animation only covers ticks 0 to 19. At tick 20 or later this falls
        // through to the final return 0.
        if (accion == 7 & tick < 20) {
            int[] resources = getRedstoneArray(tipocargador);
            int resourcesSize = resources.length;
            if (tick < resourcesSize) {
                return resources[tick];
            } else {
                return resources[resourcesSize - 1];
            }
        }
        // The failed-change pause shows the gun's plain model for its current magazine type: 20,
        // 40 or 60 ("_CC", "_CL", "_CG"), or 0 ("_SC") when the gun has no magazine.
        if (accion == 10) {
            return tipocargador * 20;
        }
        return 0;
    }

    @Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
        if (isSelected & !worldIn.field_72995_K) {
            boolean enable = util.getBooleantag(pistola, "enable");
            int accion = util.getInttag(pistola, "accion");
            int tipocargador = 0;
            int tipodisparo = 0;
            int municion = 0;

            boolean stapp = util.getBooleantag(pistola, "stapp");
            // Magazine requests are only honoured while idle. "extraer" is set by onEntitySwing
            // and "reemplazar" by the release handler once the gun is out of munition, so a
            // request made during another animation waits until accion returns to 0.
            if (accion == 0) {
                tipocargador = util.getInttag(pistola, "tipocargador");
                tipodisparo = util.getInttag(pistola, "tipodisparo");
                municion = util.getInttag(pistola, "municion");
                util.getInttag(pistola, "tipocargadorcambio");

                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
                boolean perderTiempo = false;

                // With no magazine in the gun, extraer tries to insert one with intercambiar true,
                // so an empty magazine may also be taken. With a magazine in the gun, extraer
                // moves it to an empty inventory slot. The local tipocargador still holds the
                // value read before the insertion, so a magazine inserted by the first branch is
                // not pulled straight back out by the second in the same tick.
                if (accion == 0 & extraer) {
                    if (tipocargador == 0) {
                        boolean autoRefill = util.getBooleantag(pistola, "autoRefill");

                        util.getInttag(pistola, "tipocargador");
                        // On success ponerUnCargador has already written accion 3 to the stack.
                        // The local copy is updated so the later steps in this tick see the new
                        // state.
                        if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
                            accion = 3;
                        } else {
                            perderTiempo = true;
                        }
                    }
                    if (tipocargador != 0) {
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

                // Swaps the loaded magazine for one from the inventory without accepting empty
                // ones, unless autoRefill is on. This is skipped in any tick where extraer already
                // changed accion, because accion is then no longer 0.
                if (accion == 0 & reemplazar) {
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

                // Any failed request puts the gun in accion 10 for 20 ticks, so getModel plays a
                // pause, and its ending "stapp" clears both request flags. Without this the failed
                // flag would stay set and be retried on every tick.
                if (accion == 0 & perderTiempo) {
                    accion = 10;
                    util.setInttag(pistola, "accion", accion);
                    tipocargador = util.getInttag(pistola, "tipocargador");
                    util.setInttag(pistola, "limite", 20);
                    util.setInttag(pistola, "ciclos", 20);
                }

            }

            //attackLeftEntity
            if (accion == 9) {
                // accion 9 is the left-click request state. With redstone charge left, one cut is
                // made and the gun enters the cutting state for a 10-tick cycle. With no charge,
                // it tries to load a suspension. If that also fails, accion stays 9 and the same
                // attempt is made on the next tick.
                int ltipocargador = util.getInttag(pistola, "ltipocargador");
                int ltipodisparo = util.getInttag(pistola, "ltipodisparo");
                int lmunicion = util.getInttag(pistola, "lmunicion");

                if (lmunicion > 0) {
                    disparoIzq(worldIn, playerIn, pistola);
                    accion = 5;
                    util.setInttag(pistola, "accion", accion);
                    util.setInttag(pistola, "limite", 10);
                    util.setInttag(pistola, "ciclos", 10);
                } else {
                    // cargarSuspencionDeRedstone writes accion 7 and the 20-tick limits itself.
                    // Only the local copy and the sound are handled here.
                    if (cargarSuspencionDeRedstone(playerIn, pistola)) {
                        accion = 7;
                        worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);

                    }
                }

            }
            // While cutting, a cut is attempted on every server tick, including the tick when
            // accion 9 was converted, which therefore calls disparoIzq twice. The charge is not
            // reduced here. The client reports usage through its "lmuni_" message when the mouse
            // button is released.
            if (accion == 5) {
                boolean cortando = util.getBooleantag(pistola, "cortando");

                disparoIzq(worldIn, playerIn, pistola);

            }

            // "stapp" marks the end of the current animation. After an insertion (3 or 4) the
            // reload sound plays only if a magazine ended up in the gun. The state is then reset
            // to idle, and any extraer or reemplazar request raised during the animation is
            // dropped.
            if (stapp) {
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

                util.setBooleantag(pistola, "stapp", false);
                util.setInttag(pistola, "accion", 0);

                util.setBooleantag(pistola, "extraer", false);
                util.setBooleantag(pistola, "reemplazar", false);
            }
        }
    }

    /**
     * Loads a magazine from the holder's inventory. It scans an array read with
     * util.leerInventarioFromNBT for an accepted magazine, preferring the first loaded one and
     * otherwise, when intercambiar allows, the first empty one. With autoRefill it also fills an
     * empty magazine from loose bullets before loading it. The gun's current magazine, rebuilt
     * from its tags, takes the chosen magazine's slot, or that slot is set to null when the gun
     * had none. It returns true after copying the new magazine's tags into the gun, setting
     * accion, limite and ciclos, and writing the array back; it returns false and writes nothing
     * if the holder is not an EntityLivingBase or no usable magazine was found.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {

        // autoRefill implies intercambiar, because the refill path only ever works on an empty
        // magazine.
        if (autoRefill) {
            intercambiar = true;
        }

        boolean funciono = false;
        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) {

            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            int cargadorVacio = -1;
            int cargadorListo = -1;
            int municionLista = -1;
            Item municionItem;

            Item[] municionesAdmitidas = getMunicionesAdmitidas();
            int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
            Item cargador = getCargadorAdmitido(0);

            // Slot indexes of loose ammunition, one list per munition type in the order of
            // getMunicionesAdmitidas. They are filled only when autoRefill is on.
            ArrayList<Integer> municionListaT1 = new ArrayList();
            ArrayList<Integer> municionListaT2 = new ArrayList();
            ArrayList<Integer> municionListaT3 = new ArrayList();
            ItemStack ghostItemStack;
            Item ghostItem;
            boolean breakTheLoop = false;

            for (int i = 0; i < ghostInventorySize; i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;
                if (ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();
                    if (ghostItem == cargador) {
                        // A magazine stack is only a candidate if its "tipocargador" tag appears
                        // in getTiposDeCargadorAdmitidos. The first loaded candidate and the first
                        // empty candidate are each recorded once.
                        for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
                            int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
                            if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
                                int municion = util.getInttag(ghostItemStack, "municion");
                                if (municion > 0) {
                                    if (cargadorListo < 0) {
                                        cargadorListo = i;
                                        breakTheLoop = true;
                                    }
                                } else if (cargadorVacio < 0) {
                                    cargadorVacio = i;
                                }
                            }
                        }
                    }

                    // Collects every slot holding one of the accepted bullet items. municionLista
                    // keeps the first such slot of any type, which is the fallback choice of ammo
                    // when the magazine's own type is absent.
                    if (autoRefill) {
                        for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                            municionItem = municionesAdmitidas[pc];
                            if (municionItem != null) {
                                if (ghostItem == municionItem) {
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

                // Setting i to the size ends the scan once a loaded magazine is found, but only
                // without autoRefill. With autoRefill the whole inventory is scanned so that every
                // ammo slot is collected.
                if (breakTheLoop & !autoRefill) {
                    i = ghostInventorySize;
                }

            }

            int m = 0;
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;
            // Sums the stack sizes for each ammo type. For example, two Standar stacks of 40 and
            // 24 give stackSize1 = 64.
            if (autoRefill) {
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

            ItemStack cargadorenelArma = null;

            // The gun's current magazine is rebuilt as an item so it can go into the chosen slot.
            // With no magazine it stays null, and the chosen slot becomes empty.
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            if (tipocargador > 0) {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
            }

            ItemStack cargadordeReemplazo = null;

            // Without intercambiar, a gun that already holds a magazine is only swapped for a
            // loaded one, never an empty one. A gun with no magazine can still take an empty one.
            if (!intercambiar) {
                if (tipocargador > 0) {
                    cargadorVacio = -1;
                }
            }

            // The refill path is used only when no loaded magazine exists, autoRefill is on, and
            // an empty magazine was found.
            if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {

                if (municionLista > -1) {

                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
                    // For example, an empty 99-round magazine needs 99 rounds, and one holding 10
                    // of 30 needs 20.
                    int municionNecesaria = cmunicionmaxima - cmunicion;
                    int municionDisponible = 0;

                    ArrayList<Integer> municionAUsar = new ArrayList();
                    int tipomunicionAU = 0;
                    // Refill with the magazine's previous munition type if any of that type is
                    // present. For example, a magazine tagged Redstone (2) with Redstone bullets
                    // in the inventory stays Redstone.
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
                    // If the previous type is absent, use the type of the first ammo slot found.
                    // For example, a magazine tagged 2 with only Obsidiana bullets gets
                    // tipomunicionAU 3. A magazine with an unknown type also lands here.
                    if (tipomunicionAU == 0) {
                        ItemStack municionStack = ghostInventory[municionLista];
                        Item municionItem00;
                        if (municionStack != null) {
                            municionItem00 = municionStack.func_77973_b();
                            for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                                municionItem = municionesAdmitidas[pc];
                                if (municionItem != null) {
                                    if (municionItem == municionItem00) {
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
                    // Drains the chosen type's stacks in inventory order until the need is met.
                    // For example, a need of 99 with stacks of 64 and 40 empties the first stack
                    // (need becomes 35), reduces the second by 35 to 5, and ends the loop.
                    for (int mu = 0; mu < municionAUsarSize; mu++) {

                        stackT = ghostInventory[municionAUsar.get(mu)];
                        stackTSize = stackT.field_77994_a;

                        if (stackTSize >= municionNecesaria) {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
                            municionDisponible += municionNecesaria;
                            municionNecesaria = 0;
                        } else {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
                            municionDisponible += stackTSize;
                            municionNecesaria = municionNecesaria - stackTSize;
                        }
                        if (municionNecesaria < 1) {
                            mu = municionAUsarSize;
                        }
                    }

                    util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
                    // The total is capped at the magazine's maximum, so it never goes above
                    // municionmaxima even if the tags were inconsistent.
                    int municionAcargar = cmunicion + municionDisponible;
                    if (municionAcargar > cmunicionmaxima) {
                        municionAcargar = cmunicionmaxima;
                    }
                    util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
                    ghostInventory[cargadorVacio] = cargadordeReemplazo;
                    // The refilled magazine is stored back in its slot and then treated as the
                    // loaded candidate, so the swap below picks it up.
                    cargadorListo = cargadorVacio;
                } else {
                    // With no loose ammo to refill from, a gun that is already loaded does not
                    // trade its magazine for the empty one. An empty gun still takes the empty
                    // magazine.
                    if (tipocargador > 0) {
                        cargadorVacio = -1;
                    }
                }
            }

            // The swap: the chosen magazine leaves its slot and the gun's previous magazine (or
            // null) takes its place.
            if (cargadorListo > -1) {
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            } else {
                if (cargadorVacio > -1) {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    ghostInventory[cargadorVacio] = cargadorenelArma;
                }
            }

            // The gun takes over the new magazine's four tags. tipocargadorAntes keeps the old
            // type so that getTextura animates removal of the old magazine before insertion of the
            // new one.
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
                // The edited array is written back only when a magazine was actually loaded.
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);

            }

        }
        return funciono;
    }

    /**
     * Removes the gun's magazine into an empty inventory slot. It rebuilds the magazine from the
     * gun's tags, zeroes the gun's tipocargador, municion and municionmaxima, and starts the
     * 20-tick animation under the given accion. It returns false without changes when the holder
     * is not an EntityLivingBase or no empty slot exists in the scanned range.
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
            // For an EntityPlayer the last four entries of the array are left out of the search.
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize = ghostInventorySize - 4;
            }

            int startFrom = 0;
            // If the stack at equipment index 3 reports pockets through
            // armasDisparables.tieneBolsillos, the first six slots are skipped and are never
            // chosen.
            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0) {
                    startFrom = 6;
                }
            }

            int espacioVacioU = -1;
            int espacioVacioP = -1;
            ItemStack ghostItemStack;
            Item ghostItem;
            boolean breakTheLoop = false;

            // Records the first and the last empty slot in range. espacioVacioU, the highest empty
            // index, is the slot that receives the magazine.
            for (int i = startFrom; i < ghostInventorySize; i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;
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
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);

                // tipomunicion is left unchanged, so the type of the removed rounds stays on the
                // gun until the next magazine overwrites it.
                util.setInttag(pistola00, "tipocargador", 0);
                util.setInttag(pistola00, "municion", 0);
                util.setInttag(pistola00, "municionmaxima", 0);

                ghostInventory[espacioVacioU] = cargadorenelArma;
                util.setInttag(pistola00, "accion", accion);
                // tipocargadorAntes keeps the removed type so that getTextura can animate it
                // coming out. The insertion half then uses type 0 frames.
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
     * Loads the left-click charge by consuming the first activated redstone suspension found in
     * the same slot range that sacarElCargador uses. That slot is replaced with the stack built as
     * botellaVacia, lmunicion is set to 5000, and the gun enters the 20-tick redstone animation
     * (accion 7). It returns false without changes when no suspension is found or the holder is
     * not an EntityLivingBase.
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
            ItemStack ghostItemStack;
            Item ghostItem;
            boolean breakTheLoop = false;

            for (int i = startFrom; i < ghostInventorySize; i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;
                if (ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();
                    if (ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
                        suspencioRedS = i;
                        breakTheLoop = true;
                    }
                }

                // The scan stops at the first matching slot, so only one suspension is used per
                // load.
                if (breakTheLoop) {
                    i = ghostInventorySize;
                }
            }

            ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
            ItemStack cargadorenelArma = null;

            if (suspencioRedS > -1) {
                util.setInttag(pistola00, "lmunicion", 5000);
                util.setInttag(pistola00, "accion", 7);
                util.setInttag(pistola00, "limite", 20);
                util.setInttag(pistola00, "ciclos", 20);
                ghostInventory[suspencioRedS] = botellaVacia;
                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);

            }

        }
        return funciono;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
        // When the stack is not being used, useRemaining is 0 and tick comes out as 1000, so it is
        // reset to 0. During use, useRemaining 994 gives tick 6.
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

        texturajson = 0 + tipocargador * 20;
        // At idle with rounds loaded, the muzzle frames follow the same tick pattern onUsingTick
        // uses for firing. For example, in automatic mode (2) with municion 3, ticks 2, 4 and 6
        // show the flash frame and tick 8 does not. With the type-3 magazine the flash code is 1 +
        // 60 = 61, which is "_CG_disparo".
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
                    if (tick < municion * 2 + 1) {
                        if (tick != 0 & tick % 2 == 0) {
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

            texturajson += tipocargador * 20;
        }

        // While idle with the left mouse button down and field_71462_r null, a left-click request
        // is sent on every frame. Setting the local accion to 9 lets the animation block below run
        // in this same frame.
        if (accion < 1) {
            if (Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71462_r == null) {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=" + 9));
                accion = 9;
            }

        }

        // Runs the animation for any non-idle state. conteo100 is a counter kept by
        // NotificationMercenaria and read from every frame, and limite and ciclos come from the
        // stack tags set when the state began.
        if (accion > 1) {

            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");

            int conteo100 = NotificationMercenaria.getconteo100();
            if (conteo100 < 0) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            // While cutting with the button held, the counter is pinned to 0, so the cutting state
            // never reaches its limit. Once the button is released, the redstone usage collected
            // by NotificationMercenaria is sent once as "lmuni_" + uso, and the counter resumes.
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

            // A counter that has run more than one step past the limit, for example from an
            // earlier state, starts over at 0.
            if (conteo100 > limite + 1) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }

            // The frame index wraps every ciclos steps, except that exactly ciclos is kept. With
            // ciclos 20, a count of 20 gives 20 rather than 0, so a magazine change's final frame
            // reads the end of the insertion array instead of jumping back to the first removal
            // frame.
            int conteo101 = conteo100 % ciclos;
            if (conteo100 == ciclos) {
                conteo101 = ciclos;
            }

            texturajson = 0;
            texturajson = getTextura(accion, conteo101, pistola);

            // Reaching the limit tells the server that the animation is done. In the update
            // method, "stapp" returns accion to 0.
            if (conteo100 == limite) {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }
        }

        // Frame codes come in groups of twenty per magazine type: 0-19 no magazine ("_SC"), 20-39
        // "_CC", 40-59 "_CL", 60-79 "_CG". Within a group, offset 0 is the plain model, 1-2 the
        // muzzle frames, 3-7 "_A00"-"_A04", 11-12 the cutting frames and 13-17 "_LA00"-"_LA04".
        // The no-magazine group has no muzzle or "_A" series, so 3-7 all show "_SC_A00". Codes
        // with no case keep the location set at the top of the method.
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

    @Override
    public String func_77667_c(ItemStack stack) {

        return "fusilMark2Lancer";
    }

    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {

        subItems.add(new ItemStack(itemIn, 1, 11));
    }

    /**
     * On right-click, an uninitialised stack first receives its full tag set. The stack is then
     * put into use for 1000 ticks, which drives onUsingTick and the release handler.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }

        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * Left swing: initialises the stack if needed. When func_70093_af holds for the swinging
     * entity, the "extraer" flag is raised, and the next server update removes or inserts a
     * magazine. util.fantasmaLeftClick is then called with the entity and the stack.
     */
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
        shootingEntity.func_130014_f_();

        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }
        if (shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
        }

        util.fantasmaLeftClick(shootingEntity, pistola);
        return true;
    }

    /**
     * Fires one bullet, on the server only. Precision comes from the fire mode, damage and hit
     * count come from the munition type, then crit and enchantment adjustments are applied. For
     * munition type 0 it plays only the empty sound and spawns nothing. Ammunition is not deducted
     * here; the release handler deducts it from the elapsed ticks.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
        if (!worldIn.field_72995_K) {

            EnchantmentHelper.func_77509_b(playerIn);
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            // Critical if R > 19. With no enchantment bonus this never happens (R == 19 fails); every
            // level added raises the chance.
            int R = (int) (Math.random() * 20) + spell1;

            int cantDeEntidadesAfectadas = 1;
            float damageM = 0.0F;
            float damageI = 0F;

            float precision = 10.0F;

            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int[] ignorar = util.getIntArraytag(pistola, "ignorar");

            // The value passed to the bullet as precision is smallest for single shot (1), then
            // burst (3), then automatic (6). A mode outside 0-2 keeps 10.
            switch (tipodisparo) {
                case 0:
                    precision = 1.0F;
                    break;
                case 1:
                    precision = 3.0F;
                    break;
                case 2:
                    precision = 6.0F;
                    break;
                default:
                    break;
            }

            bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, playerIn, 10.0F, precision);

            // Each loaded type deals 0.5 through setDamageI and can affect up to two entities
            // through setCantDamage. An unknown type gives all zeros.
            switch (tipomunicion) {
                case 1:
                    damageM = 4.5F;
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas = 2;
                    break;
                case 2:
                    damageM = 5.0F;
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas = 2;

                    break;
                case 3:
                    damageM = 6.0F;
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas = 2;
                    break;
                default:
                    damageM = 0.0F;
                    damageI = 0F;
                    cantDeEntidadesAfectadas = 0;
                    break;
            }

            bala55645.setPrecision(precision);
            bala55645.setDamage(damageM);
            bala55645.setDamageI(damageI);
            bala55645.setCantDamage(cantDeEntidadesAfectadas);
            bala55645.setIgnorar(ignorar);

            // Crit doubling runs before the flat enchantment bonus below, so that bonus is never
            // doubled. For example, Obsidiana (6.0) on a crit with a level-2 enchantment gives 6.0
            // * 2 + 2 * 0.5 + 0.5 = 13.5.
            if (R > 19) {
                bala55645.setIsCritical(true);
                bala55645.setDamage(bala55645.getDamage()* 2.0F);
            }

            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
            if (spell > 0) {
                bala55645.setDamage(bala55645.getDamage() + (float) spell * 0.5F + 0.5F);
            }

            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
            if (spell > 0) {
                bala55645.setKnockbackStrength(spell);
            }

            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
            if (spell > 0) {
                bala55645.setKnockbackStrength(spell);
            }

            // Only Redstone rounds (type 2) are set on fire, and only if the gun carries either of
            // the two enchantments checked here.
            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
                bala55645.setIsOnFire(true);
            }

            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
                bala55645.setIsOnFire(true);
            }

            if (tipomunicion == 0) {
                worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);
            } else {
                worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);
                worldIn.func_72838_d(bala55645);
            }
        }
    }

    /**
     * One tick of the cutting mode. The first entity returned by util.getAquienLeEstoyApuntando
     * (called with 2 and 3) is hit if both it and the shooter are EntityLivingBase. The method
     * returns whether a hit was made. Every fifth render tick it also plays the saw sound and
     * switches the stack's "cortando" flag when the hit state changes.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
        boolean cortando = false;

        boolean scortando = util.getBooleantag(pistola, "cortando");

        float targethealt = 0;
        float targetMaxhealt = 0;
        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2, 3);
        EntityLivingBase target = null;

        if (entidades.size() > 0) {
            if (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
                cortando = true;
                target = (EntityLivingBase) entidades.get(0);
                targethealt = target.func_110143_aJ();
                targetMaxhealt = target.func_110138_aP();

                DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);

                float damageM = 0.25F;
                float damageI = 0.25F;

                // Each hit applies 0.25 through a damage source from the shooter and then removes
                // another 0.25 straight from health. field_70172_ad is zeroed after each hit.
                // Targets whose health was below 20.1 before the hit also get the extra call and
                // the three zeroed fields below; healthier targets only take the damage.
                target.func_70097_a(damagesourceX, damageM);
                target.func_70606_j(target.func_110143_aJ() - damageI);
                target.field_70172_ad = 0;
                if (targethealt < 20.1) {
                    target.func_70110_aj();
                    target.field_70159_w = 0D;
                    target.field_70181_x = 0D;
                    target.field_70179_y = 0D;
                }

            }

        }

        // The flag and resourcesArray are rewritten only when the hit state changes, and only on
        // ticks where tickHandlerArmas.getRenderTick() is a multiple of 5. The codes written, 12
        // or 11 plus the magazine type times 20, are the same ones getTextura returns for accion
        // 5. For example, type 2 while hitting gives 52 ("_CL_Ldisparo01").
        if (tickHandlerArmas.getRenderTick() % 5 == 0) {
            if (cortando) {
                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);
                if (!scortando) {
                    int tipocargador = util.getInttag(pistola, "tipocargador");
                    int array[] = {12 + tipocargador * 20};
                    util.setIntArraytag(pistola, "resourcesArray", array);
                    util.setBooleantag(pistola, "cortando", true);
                }
            } else {
                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);
                if (scortando) {
                    int tipocargador = util.getInttag(pistola, "tipocargador");
                    int array[] = {11 + tipocargador * 20};
                    util.setIntArraytag(pistola, "resourcesArray", array);
                    util.setBooleantag(pistola, "cortando", false);
                }
            }
        }

        return cortando;
    }

    @Override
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
        if (municion > 0 & enable) {

            switch (tipodisparo) {
                case 0:
                    // Single shot fires exactly once, on the first tick.
                    if (tick == 0) {
                        disparo(pistola, playerIn, worldIn);
                    }
                    break;
                case 1:
                    // Burst fires on ticks 1, 3 and 5, but only on ticks below municion * 2. For
                    // example, with 2 rounds only ticks 1 and 3 fire.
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
                            default:
                                break;
                        }
                    }
                    break;
                case 2:
                    // Automatic fires on every even tick from 2 while tick is at most municion *
                    // 2. For example, with 3 rounds it fires on ticks 2, 4 and 6 and then stops,
                    // even while the button is still held.
                    if (tick != 0 & tick % 2 == 0 & tick < municion * 2 + 1) {
                        if (tick % 2 == 0) {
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

    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
        int tick = 1000 - timeLeft;
        int ciclo = 8;
        if (!worldIn.field_72995_K) {

            int municion = util.getInttag(pistola, "municion");
            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            util.fantasmaRigthClick(playerIn, pistola);

            boolean enable = util.getBooleantag(pistola, "enable");
            if (!enable) {
                worldIn.func_72956_a(playerIn, "modmercenario:bell", 0.5F, 0.5F);
                return;
            }

            boolean dummy = false;
            if (dummy & playerIn instanceof EntityPlayer) {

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
            // During any animation beyond state 1, nothing is deducted.
            if (accion > 1) {
                enable = false;
            }
            if (enable & municion > 0) {

                switch (tipodisparo) {

                    case 0:

                        municion--;

                        break;
                    case 1:
                        // Burst deducts one round per odd tick passed. For example, release at
                        // tick 4 deducts 2 (the shots at ticks 1 and 3), and any release from tick
                        // 6 onward deducts 3.
                        if (tick < 6) {
                            municion = municion - tick / 2;
                        } else {
                            municion = municion - 3;
                        }
                        break;
                    case 2:
                        // Automatic deduction: tick 10 deducts 4, matching shots at 2, 4, 6, 8.
                        // The clamp below keeps it from going negative.
                        municion = municion - (tick - 1) / 2;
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

            // With at most one round left, the enchantment tested here refills the gun to
            // municionmaxima without consuming anything from the inventory.
            if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);
            }

            // With at most one round left, autoRefill is switched on if the gun has the
            // enchantment tested here or Mercenary.getAutoreload() is true. If autoRefill was
            // already on, it is switched off only when neither holds. The local autoRefill was
            // read before the set, so the second block never sees a value changed by the first in
            // the same call.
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
                        if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0) {

                        } else {
                            util.setBooleantag(pistola, "autoRefill", false);
                        }
                    }
                }
            }

            // An empty gun asks for a magazine swap. The update method picks up "reemplazar" the
            // next time accion is 0.
            if (municion < 1) {
                util.setBooleantag(pistola, "reemplazar", true);
            }

            util.setBooleantag(pistola, "enable", true);
        }
    }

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
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

        if (!worldIn.field_72995_K) {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable", true);
        }

        return pistola;
    }

    @Override
    public int func_77626_a(ItemStack pistola) {

        return 1000;
    }

    @Override
    public EnumAction func_77661_b(ItemStack pistola) {

        return EnumAction.NONE;

    }

    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

        intialize(pistola);

    }

    /**
     * Writes the complete tag set from the stack's metadata. Metadata 1-15 forms three bands of
     * five: 1-5 give magazine type 1 with 30 rounds, 6-10 type 2 with 60, and 11-15 type 3 with
     * 99. Position in the band sets the contents: first empty with type 1, second full Standar,
     * third full Redstone, fourth full Obsidiana, fifth a random count. For example, metadata 13
     * gives a type-3 magazine with 99 Redstone rounds. Any other metadata gives no magazine and 0
     * rounds.
     */
    public static void intialize(ItemStack pistola) {
        int mm;
        int tc;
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
        int m;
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
                // The random load is 0 to mm - 1 rounds, of type 1 or 2 only.
                m = (int) (Math.random() * (double) mm);
                tm = (int) (Math.random() * 2D) + 1;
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
        util.setInttag(pistola, "tipomunicionmax", 3);

        util.setInttag(pistola, "tipocargador", tc);
        util.setInttag(pistola, "tipocargadormin", 0);
        util.setInttag(pistola, "tipocargadormax", 3);
        util.setInttag(pistola, "tipocargadorAntes", 0);

        // Fire mode is fixed at automatic, with min and max also 2.
        util.setInttag(pistola, "tipodisparo", 2);
        util.setInttag(pistola, "tipodisparomin", 2);
        util.setInttag(pistola, "tipodisparomax", 2);

        // The left-mode tags follow the main ones, but lmunicion starts at 0, so the first
        // left-click must first load a redstone suspension through the accion 9 path.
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

        util.setInttag(pistola, "ltipodisparo", 2);
        util.setInttag(pistola, "ltipodisparomin", 0);
        util.setInttag(pistola, "ltipodisparomax", 2);

        // Random serial used by shouldCauseReequipAnimation to tell one stack from another.
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());

        util.setInttag(pistola, "metadata", pistola.func_77960_j());
        util.setInttag(pistola, "accion", 0);
        util.setInttag(pistola, "limite", 20);
        util.setInttag(pistola, "ciclos", 20);

        util.setBooleantag(pistola, "enable", true);
        util.setBooleantag(pistola, "stapp", false);

        util.setBooleantag(pistola, "extraer", false);
        util.setBooleantag(pistola, "reemplazar", false);

        util.setBooleantag(pistola, "inicializado", true);
        util.setBooleantag(pistola, "autoRefill", false);

        util.setBooleantag(pistola, "cortando", false);

        // resourcesArray starts as {0}, the plain model code. ignorar {-2} is passed unchanged to
        // every bullet by disparo through setIgnorar.
        int array[] = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);
        int ignorar[] = {-2};
        util.setIntArraytag(pistola, "ignorar", ignorar);
        util.setInttag(pistola, "tipoDePistola", 2);

    }

    @Override
    public int func_77619_b() {
        return 1;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {

        int oldStackSN = util.getInttag(oldStack, "numerodeserie");
        int newStackSN = util.getInttag(newStack, "numerodeserie");

        if (oldStackSN == newStackSN) {
            return false;
        }
        return true;
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {
        int municion = util.getInttag(pistola, "municion");
        int lmunicion = util.getInttag(pistola, "lmunicion");

        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }
        String lore = "municion = " + municion;
        String lore0 = "RedStone = " + lmunicion;
        String lore1 = "press asterix (*) to take out the magazine";
        String lore2 = "";
        String lore3 = "Compatible Only whith Magazines whith 5.56x45mm NATO munition";
        int tipomunicion = util.getInttag(pistola, "tipomunicion");
        switch (tipomunicion) {
            case 1:
                lore += " x  Standar 5.56x45mm ";
                break;
            case 2:
                lore += " x RedStone 5.56x45mm ";
                break;
            case 3:
                lore += " x Obsidian 5.56x45mm ";
                break;
            default:
                break;
        }

        switch (util.getInttag(pistola, "tipocargador")) {
            case 0:
                lore2 = "there is no bullet Magazine in this gun";
                break;
            case 1:
                lore2 = "Standar Magazine";
                break;
            case 2:
                lore2 = "large Magazine";
                break;
            case 3:
                lore2 = "Magazine Box for Mark2Lancer";
                break;
            default:
                break;
        }

        list.add(lore);
        list.add(lore0);

        list.add(lore1);
        list.add(lore2);
        list.add(lore3);
    }
}
