/*
 * Implements a held firearm item whose state lives entirely in NBT tags on its stack: magazine
 * type and rounds, ammo type, fire mode, an action code ("accion") and animation counters.
 * Right-click starts a 1000-tick use, during which onUsingTick spawns bullets on ticks chosen by
 * the fire mode. On release with "enable" set, the server puts a stack built from the stored
 * "tipoDePistola" and "metadata" into the held slot, charges rounds for the ticks held, and sets
 * "reemplazar" when the gun is empty. The server update tick turns the "extraer" and "reemplazar"
 * flags into magazine removals or swaps against the entity's NBT-backed inventory, writing an
 * action code that getModel animates on the client from a NotificationMercenaria counter, sending
 * "stapp" to the server once the count reaches "limite". When the "stapp" tag is set, the update
 * tick plays the reload sound and returns the action to 0; the tags themselves come from
 * intialize, which both click handlers call when "inicializado" is unset.
 */
package taldatro.items.armasdefuego.subfusilaresfmg;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala9mm_entity;
import taldatro.items.armasdefuego.cargadormf9x.cargadorFM9X;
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
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * Subclasses ItemBow to get the hold-and-release use hooks; per-stack data is read and written
 * only through util's tag helpers, and the static fields hold resource names shared by every
 * stack.
 */
public class subfusilAresFMG_Dummy extends ItemBow {

    /**
     * Registers this instance with GameRegistry under a fixed name and sets the creative tab to
     * Mercenary.herramientas, so a second instance would try to register the same name again.
     */
    public subfusilAresFMG_Dummy() {
        String name = "subfusilAresFMG_Dummy";
        this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1; // maximum stack size
        this.func_77656_e(0);
    }

    /* datos principales */
    static public String base = "modmercenario:subfusilmp5t5/subfusilMP5T5";
    /**
     * Sound names passed to World.func_72956_a: unload plays when a magazine leaves the gun in the
     * update tick, reload when a load or swap finishes, disparo00 on a live shot and disparo01
     * when the ammo type is 0.
     */
    static String soundUnload = "modmercenario:pistola75NF_unload";
    static String soundReload = "modmercenario:pistola75NF_reload";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    /**
     * Holds the same string as soundLReload, so both getters return one value.
     */
    static String soundLUnload = soundLReload;
    static String soundDisparo00 = "modmercenario:subfusilMP5T5_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";

    /**
     * base is the path prefix of every model getModel builds; a family suffix such as "_SC",
     * "_CC", "_CL" or "_CG" and a pose tag are appended to it. The getters below return the static
     * strings unchanged.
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

    /* get ArrayResources (texturas para renderizar la textura del modelo */
    static int[] getResourcesArraySacar(int tipo) {
        // Frames for the first half of a reload, the old magazine coming out, indexed by animation
        // tick and keyed by the previous magazine type. Type 0 or any value outside 1-3 uses
        // frames 3-7, and each type adds 20, which in getModel selects the _SC, _CC, _CL or _CG
        // model family; type 2, for example, starts at 43, "_CL_A00".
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
            default:
                break;
        }
        return array;
    }

    /**
     * Frames for the second half, the new magazine going in, keyed by the current magazine type.
     * Types 1-3 run the poses backwards, 27 down to 23 for type 1, while the default runs 3 up to
     * 7 and has 10 entries instead of 12; getTextura holds the last entry once the tick passes the
     * end.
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
            default:
                break;
        }
        return array;
    }

    /**
     * Twenty frames, each pose held for four ticks, covering poses 13-17 that getModel maps to the
     * "LA00"-"LA04" models, shifted by 20 per magazine type as in the reload arrays.
     */
    static int[] getRedstoneArray(int tipo) {
        int[] array = {13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17};
        switch (tipo) {
            case 1:
                int[] array4 = {33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37};
                array = array4;
                break;
            case 2:
                int[] array5 = {53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57};
                array = array5;
                break;
            case 3:
                int[] array6 = {73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77};
                array = array6;
                break;
            default:
                break;
        }
        return array;
    }

    /**
     * ponerUnCargador accepts a magazine only when its "tipocargador" tag equals one of these
     * values, so a magazine tagged 0 is never picked up.
     */
    static public int[] getTiposDeCargadorAdmitidos() {
        int[] tiposDeCargadorAdmitidos = {1, 2, 3};
        return tiposDeCargadorAdmitidos;
    }

    /**
     * The tc argument is not read: each call builds a type-1 magazine stack through crearCargador
     * only to take its Item, so ponerUnCargador compares inventory items against whatever item
     * cargadorFM9X.crearCargador produces.
     */
    static public Item getCargadorAdmitido(int tc) {
        Item cargadorAdmitido = crearCargador(1, 1, 0).func_77973_b();
        return cargadorAdmitido;
    }

    /**
     * Order matters: ponerUnCargador maps index 0, 1 and 2 to ammo types 1, 2 and 3 (index + 1)
     * and to the lists municionListaT1-T3, and disparo's damage switch uses the same type numbers.
     */
    static public Item[] getMunicionesAdmitidas() {
        Item[] municionesAdmitidas = {TaldaTroItems.bala9mm_standar, TaldaTroItems.bala9mm_redstone, TaldaTroItems.bala9mm_obsidiana};
        return municionesAdmitidas;
    }

    /**
     * Turns an action code and an animation tick into the frame number getModel resolves. Actions
     * 2, 3 and 4 play removal frames of tipocargadorAntes for ticks 0-9 and insertion frames of
     * tipocargador from tick 10, offset by 10: tipocargadorAntes 1 at tick 3 gives 24,
     * tipocargador 2 at tick 12 gives index 2, which is 47. Actions 5 and 10 show the resting
     * frame tipocargador * 20, and any other action yields 0, the bare "_SC" model.
     */
    static int getTextura(int accion, int tick, ItemStack pistola) {
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
        if (accion == 2 | accion == 3 | accion == 4) {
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
                if (tick - 10 < resourcesSize) {
                    return resources[tick - 10];
                } else {
                    return resources[resourcesSize - 1];
                }
            }
        } else if (accion == 5) {
            return tipocargador * 20;
        } else if (accion == 10) {
            return tipocargador * 20;
        }
        return 0;
    }

    /* datos de la clase */
    public String func_77667_c(ItemStack stack) {
        // The returned string does not depend on the stack, so every damage value and tag state
        // shares it.
        return "subfusilAresFMG";
    }

    /**
     * Read by the release handler, where true makes it replace the held stack before charging
     * rounds.
     */
    boolean esUnDummy() {
        return true;
    }

    /**
     * The body adds nothing to subItems, so this method lists no variants of the item.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
    }

 /*--------------------------------- on right click --------------------------------------------------------*/
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        // Stacks that never passed through func_77622_d get their tags written here on the first
        // right-click.
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }
        util.fantasmaRigthClick(playerIn, pistola);
        // Passes func_77626_a's 1000 as the use length; onUsingTick and the release handler both
        // count ticks as 1000 minus the remaining count.
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

/* ---------------------------------- on left click --------------------------------------------------------*/
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
        shootingEntity.func_130014_f_();
        // Same lazy initialisation as the right-click path, since a swing can come before any
        // right-click.
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }
        // When func_70093_af is true for the swinging entity, extraer is set; the server update
        // tick later turns it into a magazine removal or, when the gun is empty, a load.
        if (shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
        }
        util.fantasmaLeftClick(shootingEntity, pistola);
        return false;
    }

/* ---------------------------------- on update ----------------------------------------------------------*/
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
        // Runs only when field_72995_K is false and this stack is the selected one; getModel reads
        // the same tags on the client side.
        if (isSelected & !worldIn.field_72995_K) {
            boolean enable = util.getBooleantag(pistola, "enable");
            int accion = util.getInttag(pistola, "accion");
            int tipocargador = 0;
            int tipodisparo = 0;
            int municion = 0;
            boolean stapp = util.getBooleantag(pistola, "stapp");
            // A new request is acted on only while idle; once an action is set, only the stapp
            // block below brings it back to 0.
            if (accion == 0) {
                tipocargador = util.getInttag(pistola, "tipocargador");
                tipodisparo = util.getInttag(pistola, "tipodisparo");
                municion = util.getInttag(pistola, "municion");
                int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
                boolean perderTiempo = false;
                // With extraer set, an empty gun tries to load a magazine (action 3, intercambiar
                // true) and a gun holding one ejects it (action 2); a failure in either leaves
                // accion at 0 and marks perderTiempo.
                if (accion == 0 & extraer) {
                    if (tipocargador == 0) {
                        boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                        // tipocargador is read before the load attempt, so when ponerUnCargador
                        // succeeds the ejection check below still sees 0 and does not undo the
                        // load in the same tick.
                        tipocargador = util.getInttag(pistola, "tipocargador");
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
                                worldIn.func_72956_a(playerIn, soundUnload, (float) 0.8, (float) 0.8);
                            }
                        } else {
                            perderTiempo = true;
                        }
                    }
                }
                // With reemplazar set by the release handler and nothing started above, a loaded
                // magazine is swapped in as action 4; intercambiar is false here, so an empty
                // magazine is only taken when autoRefill is on or the gun holds none.
                if (accion == 0 & reemplazar) {
                    int tca = util.getInttag(pistola, "tipocargador");
                    boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                    if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
                        if (tca > 0) {
                            worldIn.func_72956_a(playerIn, soundUnload, (float) 0.8, (float) 0.8);
                        }
                        accion = 4;
                    } else {
                        perderTiempo = true;
                    }
                }
                // A failed request becomes action 10, a 20-count pause showing frame tipocargador
                // * 20. Because accion is no longer 0 the request is not retried on each tick, and
                // the flags stay set until stapp clears them.
                if (accion == 0 & perderTiempo) {
                    accion = 10;
                    util.setInttag(pistola, "accion", accion);
                    tipocargador = util.getInttag(pistola, "tipocargador");
                    util.setInttag(pistola, "limite", 20);
                    util.setInttag(pistola, "ciclos", 20);
                }
            }
            // stapp ends the running action: for loads (3 and 4) the reload sound plays if a
            // magazine is now in the gun, then accion returns to 0 and both request flags are
            // cleared, so a request made during an animation is dropped.
            if (stapp) {
                switch (accion) {
                    case 3:
                    case 4:
                        tipocargador = util.getInttag(pistola, "tipocargador");
                        if (tipocargador > 0) {
                            worldIn.func_72956_a(playerIn, soundReload, (float) 0.8, (float) 0.8);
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

    /*--------------------------------- on use tick --------------------------------------------------------*/
    @Override
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
        World worldIn = playerIn.func_130014_f_();
        // tick counts up as count falls from 1000: count 997 gives tick 3.
        int tick = 1000 - count;
        int ciclo = 8;
        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola, "accion");
        // Any action above 2 stops fire, so the gun cannot shoot during a load, a swap or the idle
        // pause; actions 1 and 2 do not stop it.
        if (accion > 2) {
            enable = false;
        }
        if (municion > 0 & enable) {
            switch (tipodisparo) {
                case 0: // unico
                    // Single fire spawns one bullet per press, on tick 0.
                    if (tick == 0) {
                        disparo(pistola, playerIn, worldIn);
                    }
                    break;
                case 1: //ráfaga de 4 tiros
                    // Burst fire shoots on ticks 1, 3, 5 and 7 while tick < municion * 2, so the
                    // rounds left cap the burst: with municion 2 only ticks 1 and 3 fire.
                    if (tick < municion * 2) {
                        switch (tick) {
                            case 1:
                            case 3:
                            case 5:
                            case 7:
                                disparo(pistola, playerIn, worldIn);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 2: ///rafaga completa
                    // Full auto fires on every even tick from 2 while tick < municion * 2 + 1. With
                    // municion 5, ticks 2, 4, 6, 8 and 10 fire.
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
            // With no rounds or fire stopped, func_71034_by is called on the player on each use
            // tick.
            playerIn.func_71034_by();
        }
    }

    /*--------------------------------- on PlayerStoppedUsing tick --------------------------------------------------------*/
    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
        // func_77654_b passes timeLeft 0, which gives tick 1000 and the largest charge for the
        // automatic modes.
        int tick = 1000 - timeLeft;
        int ciclo = 8;
        if (!worldIn.field_72995_K) {
            int municion = util.getInttag(pistola, "municion");
            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            boolean enable = util.getBooleantag(pistola, "enable");
            // With enable false the method returns before both the stack replacement and the round
            // accounting.
            if (!enable) {
                return;
            }
            // esUnDummy() returns true here and playerIn is typed EntityPlayer, so every
            // server-side release with enable set swaps the held stack before the ammo accounting,
            // which charges the shared tags. The replacement item comes from
            // demeLaPistola(tipoDePistola) with the stored "metadata", both written by intialize.
            if (esUnDummy() & playerIn instanceof EntityPlayer) {
                NBTTagCompound p00Compound = pistola.func_77978_p();
                int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                int metadata = util.getInttag(pistola, "metadata");
                ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
                pistola01.func_77982_d(p00Compound);
                // The replacement stack is written into the inventory slot whose index
                // field_70461_c holds.
                int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
                ((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
            }
            int accion = util.getInttag(pistola, "accion");
            // An action above 1 skips the deduction below but still lets the enchantment refill
            // and the reemplazar flag run.
            if (accion > 1) {
                enable = false;
            }
            if (enable & municion > 0) {
                switch (tipodisparo) {
                    case 0: //unico tiro
                        // Single fire charges one round per release, matching the one bullet
                        // spawned on tick 0.
                        municion--;
                        break;
                    case 1: //rafaga de 4 tiros
                        // Burst charges tick / 2 rounds up to ciclo / 2 = 4: released at tick 5
                        // after shots on ticks 1 and 3 it costs 2, at tick 20 it costs 4.
                        if (tick < ciclo) {
                            municion -= (int) (tick / 2);
                        } else {
                            municion -= (int) (ciclo / 2);
                        }
                        break;
                    case 2: //rafaga completa
                        // Full auto deducts (tick - 1) / 2 with no cap. Released at tick 9 it costs 4.
                        // Line 417 keeps the result from going below 0.
                        municion -= (int) ((tick - 1) / 2);
                        break;
                    default:
                        break;
                }
                if (municion < 0) {
                    municion = 0;
                }
                // The new count is stored and enable dropped; enable is set back to true at the
                // end of this call.
                util.setInttag(pistola, "municion", municion);
                util.setBooleantag(pistola, "enable", false);
            }
            // When the stack carries the enchantment held by Enchantment.field_77342_w and one
            // round or fewer is left, municion is reset to municionmaxima with no magazine or ammo
            // used; a gun with municionmaxima 0 stays at 0 and is flagged below.
            if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);
            }
            // An empty gun sets reemplazar; the next idle update tick tries to swap a loaded
            // magazine in as action 4.
            if (municion < 1) {
                util.setBooleantag(pistola, "reemplazar", true);
            }
            // Set back to true whatever happened above, so the next press can fire and be charged
            // again.
            util.setBooleantag(pistola, "enable", true);
        }
    }

    public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola) {
        // If func_146028_b finds the suspension item, func_146026_a is called with it, an
        // Items.field_151069_bo stack is passed to func_70441_a and lmunicion becomes 256;
        // otherwise it returns false with no tag written. It works on field_71071_by directly,
        // while the static helpers go through util.leerInventarioFromNBT.
        Item suspension = TaldaTroItems.suspensionderedstoneActivada;
        if (playerIn.field_71071_by.func_146028_b(suspension)) {
            playerIn.field_71071_by.func_146026_a(suspension);
            playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
            util.setInttag(pistola, "lmunicion", 256);
            return true;
        }
        return false;
    }

    /*--------------------------------- recargar--------------------------------------------------------*/
    static public boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {
        // Loads a magazine from the inventory that util.leerInventarioFromNBT returns and writes
        // it back with escribirInventarioToNBT only on success. A loaded accepted magazine wins;
        // failing that, with autoRefill, the first empty one is refilled from ammo stacks;
        // otherwise an empty one is taken only if intercambiar is true or the gun holds none. The
        // gun's magazine, rebuilt from its tags, goes into the chosen slot. autoRefill forces
        // intercambiar so a refilled magazine can replace one already in the gun.
        if (autoRefill) {
            intercambiar = true;
        }
        boolean funciono = false;
        // tca, the type before the swap, becomes tipocargadorAntes so getTextura can show the old
        // magazine coming out.
        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            // Slot indices, -1 meaning none found: first empty accepted magazine, first loaded
            // one, and first ammo stack of any accepted type.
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
            // This scan covers every slot, including the first six and, for players, the last four
            // that the other two helpers leave out.
            for (int i = 0; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();

                    // qué posicion de la lista tiene un cargador lleno, si no hay ninguno esta <1
                    if (ghostItem == cargador) {
                        for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
                            int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
                            if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
                                int municion = util.getInttag(ghostItemStack, "municion");
                                if (municion > 0) {
                                    // Only the first loaded magazine counts; breakTheLoop ends the
                                    // scan after it unless autoRefill still needs every ammo slot.
                                    if (cargadorListo < 0) {
                                        cargadorListo = i;
                                        breakTheLoop = true;
                                    }
                                } else {
                                    // A magazine with 0 or fewer rounds is a refill or swap
                                    // candidate; only the first one is kept.
                                    if (cargadorVacio < 0) {
                                        cargadorVacio = i;
                                    }
                                }
                            }
                        }
                    }

                    // Each matching ammo slot is listed under its type, and municionLista keeps
                    // the first slot of any type as the fallback when the magazine's own type is
                    // absent.
                    if (autoRefill) {
                        for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                            Item mpc = municionesAdmitidas[pc];
                            if (mpc != null && ghostItem == mpc) {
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
                                // posicion del array de la primera ranura disponible
                                if (municionLista < 0) {
                                    municionLista = i;
                                }
                            }
                        }
                    }
                }
                // Setting i to the size ends the loop once the current slot is done.
                if (breakTheLoop & !autoRefill) {
                    i = ghostInventorySize;
                }
            }

            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;

            // Totals per ammo type only decide whether any of that type is carried; stacks of 20
            // and 12 standard rounds, for example, give stackSize1 32.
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

            ItemStack cargadorenelArma = null;
            // A magazine in the gun is rebuilt from the gun's tags so the swap can put it back
            // into the inventory; with none, cargadorenelArma stays null and the chosen slot is
            // emptied by the swap.
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            if (tipocargador > 0) //hay un cargador en la pistola
            {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
            }

            ItemStack cargadordeReemplazo = null;
            if (!intercambiar & tipocargador > 0) //si el cargador vacio es porque la pistola esta llena
            {
                cargadorVacio = -1;
            }

            if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) // si no hay un cargador lleno y podemos llenar el que tenemos 
            {
                if (municionLista > -1) /// y existe municion
                {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];

                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");

                    // municionNecesaria is the free space: a magazine with municionmaxima 32 and
                    // municion 0 needs 32.
                    int municionNecesaria = cmunicionmaxima - cmunicion;
                    int municionDisponible = 0;
                    ArrayList<Integer> municionAUsar = new ArrayList<>();

                    int tipomunicionAU = 0;
                    // The magazine's own ammo type is preferred when any rounds of it are carried;
                    // otherwise tipomunicionAU stays 0 and the type of the first ammo slot found
                    // is used, as index + 1.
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
                                if (mpc != null && mpc == municionItem) {
                                    tipomunicionAU = pc + 1;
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
                    // Stacks are drained in slot order until the need is met: needing 27 from
                    // stacks of 20 and 10 takes all 20, then 7, leaving 3. The slot receives
                    // whatever util.decrementarStackSize returns.
                    for (int mu = 0; mu < municionAUsarSize; mu++) {
                        stackT = ghostInventory[municionAUsar.get(mu)];
                        stackTSize = stackT.field_77994_a;

                        if (stackTSize >= municionNecesaria) {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
                            municionDisponible += municionNecesaria;
                            municionNecesaria = 0;
                        } else {
                            //use the municionDisponible
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
                            municionDisponible += stackTSize;
                            municionNecesaria -= stackTSize;
                        }
                        if (municionNecesaria < 1) {
                            mu = municionAUsarSize;
                        }
                    }

                    // The magazine is tagged with the type actually loaded, and the new count is
                    // clamped to its capacity.
                    util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
                    int municionAcargar = cmunicion + municionDisponible;
                    if (municionAcargar > cmunicionmaxima) {
                        municionAcargar = cmunicionmaxima;
                    }
                    util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
                    ghostInventory[cargadorVacio] = cargadordeReemplazo;

                    // From here the refilled magazine is handled like a loaded one, so the swap
                    // below takes it.
                    cargadorListo = cargadorVacio;
                } else if (tipocargador > 0) { // no existe municion
                    cargadorVacio = -1;
                }
            }

            // The chosen slot receives the gun's old magazine, or null when the gun had none, and
            // its former stack becomes the replacement.
            if (cargadorListo > -1) {
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            } else if (cargadorVacio > -1) {
                cargadordeReemplazo = ghostInventory[cargadorVacio];
                ghostInventory[cargadorVacio] = cargadorenelArma;
            }
            // The gun takes on the replacement's type, ammo type, rounds and capacity, records the
            // action and the previous type, and resets limite and ciclos to 20 so getModel plays a
            // 20-count animation before sending stapp.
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
     * Every magazine stack this class builds comes from cargadorFM9X.crearCargador with the type,
     * ammo type and round count.
     */
    static public ItemStack crearCargador(int tipo, int tipomunicion, int municion) {
        return cargadorFM9X.crearCargador(tipo, tipomunicion, municion);
    }

    /**
     * Finds the first suspensionderedstoneActivada in the NBT-backed inventory, puts the
     * botellaVacia stack in its slot, and starts action 7 with lmunicion 5000 and a 20-count
     * animation; nothing is written when none is found.
     */
    static public boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
        boolean funciono = false;
        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;

            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            // For players the last four slots are left out of the scan.
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize -= 4;
            }
            int startFrom = 0;
            // When armasDisparables.tieneBolsillos reports pockets on the item from
            // func_71124_b(3), the scan starts at slot 6 instead of 0.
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

/*--------------------------------- sacar el cargador --------------------------------------------------------*/
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
        // Moves the gun's magazine, rebuilt from its tags, into an empty slot of the scanned
        // range, clears the gun's type, rounds and capacity, and starts the given action with a
        // 20-count animation; tipomunicion stays on the gun. With no empty slot it changes nothing
        // and returns false.
        boolean funciono = false;
        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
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
            // The scan runs to the end of the range, so the magazine lands in the last empty slot:
            // with slots 8 and 20 empty it goes to 20.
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
            if (espacioVacioU > -1) {
                int tipocargador = util.getInttag(pistola00, "tipocargador");
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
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

    /*--------------------------------- modelo --------------------------------------------------------*/
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        // Chooses the model to draw from the stack's tags and how far the current use has run,
        // falling back to this location for frame numbers without a case. It also sends "accion=9"
        // and "stapp" messages to the server.
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
        // A remaining count of 0 or less gives 1000 or more, which is clamped to 0.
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
        // Without a firing case the frame is the resting one for the magazine type, e.g. 40 (_CL)
        // for type 2.
        texturajson = tipocargador * 20;
        // Firing frames show only while idle with rounds: the switch picks 0 or 1 and the magazine
        // block is added after, so burst with tipocargador 1 at tick 3 gives 21, "_CC_disparo".
        if (accion < 1 & municion > 0) {
            switch (tipodisparo) {
                case 0: // unico
                    // Single fire shows the muzzle frame on ticks 1 and 2, right after onUsingTick
                    // fires on tick 0.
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
                case 1: //ráfaga de 4 tiros
                    if (tick < municion * 2) {
                        switch (tick) {
                            case 1:
                            case 3:
                            case 5:
                            case 7:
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
                case 2: ///rafaga completa
                    // Full auto shows frame 1 on even ticks below municion * 2, following the
                    // even-tick firing in onUsingTick.
                    if (tick < municion * 2) {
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
        // disparo izquierdo mientras no hay ninguna pantalla abierta
        if (accion < 1 && Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71462_r == null) {
            // The local action becomes 9 so the animation branch below runs this frame, before any
            // change from the server reaches the stack.
            Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
            accion = 9;
        }
        // conteo100 is a client-side counter read from NotificationMercenaria; a negative value is
        // reset to 0 there and here.
        if (accion > 1) {
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            int conteo100 = NotificationMercenaria.getconteo100();
            if (conteo100 < 0) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            // In action 5 a held left button keeps the count at 0; once released, a positive
            // amount from getlconteoAndSetToZero is sent as "lmuni_" plus the number, e.g.
            // "lmuni_12".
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
            // Counts past limite + 1 restart from 0.
            if (conteo100 > limite + 1) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            // The tick handed to getTextura is the count modulo ciclos, except a count equal to
            // ciclos stays ciclos: with ciclos 20, count 20 gives 20 and 21 gives 1.
            int conteo101 = conteo100 % ciclos;
            if (conteo100 == ciclos) {
                conteo101 = ciclos;
            }
            texturajson = getTextura(accion, conteo101, pistola);
            // The message goes out on any frame where the count equals limite, which is 20 after
            // ponerUnCargador, sacarElCargador, cargarSuspencionDeRedstone or the failure path.
            if (conteo100 == limite) {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }
        }
        // Frame numbers read as magazine block (value / 20: 0 _SC, 1 _CC, 2 _CL, 3 _CG) plus pose
        // (value % 20): 0 base, 1 and 2 firing, 3-7 the A00-A04 reload poses, 11 and 12 the
        // Ldisparo poses, 13-17 LA00-LA04. Block 0 shows its base model for poses 1, 2, 8-10 and
        // 18-19, and _SC_A00 for all of 3-7. Values without a case, such as 28-30 or 38-39, keep
        // the fallback model. Example: 45 gives "_CL_A02".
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

    public int func_77619_b() {
        return 1;
    }

    /**
     * Fills the tooltip with five lines: the round count, the magazine type, a fixed hint, the
     * ammo type and the number of compound entries (NBT type 10) in the "Inventory" list. A type
     * outside the known values leaves its line empty, and a stack with no tag compound shows "0"
     * as the last line.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced) {
        int municion = util.getInttag(pistola, "municion");
        String lore = "municion=" + municion;
        String lore0 = "";
        String lore1 = "press asterix (*) to take out the clip";
        String lore2 = "";
        String lore3 = "Only for Magazines FM9X whith 9mm parabellum munition";
        String lore4 = "0";

        int tipomunicion = util.getInttag(pistola, "tipomunicion");
        switch (tipomunicion) {
            case 1:
                lore2 = " Standar 9mm parabellum munition";
                break;
            case 2:
                lore2 = "RedStone 9mm parabellum munition";
                break;
            case 3:
                lore2 = "Obsidian 9mm parabellum munition";
                break;
            default:
                break;
        }

        switch (util.getInttag(pistola, "tipocargador")) {
            case 0:
                lore0 = "there is no bullet Clip in this gun";
                break;
            case 1:
                lore0 = "Standar Clip";
                break;
            case 2:
                lore0 = "large Clip";
                break;
            case 3:
                lore0 = "rotatory Clip";
                break;
            default:
                break;
        }

        NBTTagCompound tagCompund = pistola.func_77978_p();
        if (tagCompund != null) {
            NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);
            lore4 = "subItems=" + nbttaglist.func_74745_c();
        }
        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
        list.add(lore4);
    }

    @Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        // Server only: runs the release logic with timeLeft 0 (tick 1000), so burst is charged the
        // capped 4 and full auto (1000 - 1) / 2 = 499, clamped at 0 for the rounds left. enable is
        // set true afterwards whatever the release did.
        if (!worldIn.field_72995_K) {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable", true);
        }
        return pistola;
    }

    @Override
    public int func_77626_a(ItemStack pistola) {
        // 1000 is the base every tick calculation in this class subtracts the remaining count
        // from.
        return 1000;
    }

    @Override
    public EnumAction func_77661_b(ItemStack pistola) {
        return EnumAction.NONE;
    }

    //==========================NBT DATA===================================================================================
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        // Runs intialize from this hook, resetting every tag and drawing a new serial number.
        intialize(pistola);
    }

    /**
     * Writes every tag the class reads, deriving the magazine from the damage value: 1-5 give type
     * 1 holding up to 16, 6-10 type 2 up to 32, 11-15 type 3 up to 64. Within each group of five
     * the position picks empty with ammo type 1, full type 1, full type 2, full type 3, or a
     * random fill. Damage 0 or above 15 leaves type 0 with capacity 0. Damage 8, for example,
     * gives mm 32, tc 2 and 32 rounds of type 2.
     */
    static public void intialize(ItemStack pistola) {
        int mm = 0;
        int tc = 0;
        int m = 0;
        int tm = 0;
        switch (pistola.func_77960_j()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                mm = 16;
                tc = 1;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                mm = 32;
                tc = 2;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                mm = 64;
                tc = 3;
                break;
        }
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
                // Random fill gives 0 to mm - 1 rounds and ammo type 1 or 2, never 3.
                m = (int) (Math.random() * (mm));
                tm = (int) (Math.random() * 2) + 1;
                break;
        }
        // Every tag is overwritten, including accion and the request flags, so calling this on a
        // stack mid-action cancels the action.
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

        // The l-prefixed tags mirror the main set, with lmunicion at 0 and ltipodisparo 2;
        // lrecargar and cargarSuspencionDeRedstone later raise lmunicion.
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

        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        // metadata and tipoDePistola are what the release handler uses to build the replacement
        // stack.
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
        int array[] = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);
        // ignorar is handed to every bullet through setIgnorar in disparo.
        int i[] = {-2};
        util.setIntArraytag(pistola, "ignorar", i);
        util.setInttag(pistola, "tipoDePistola", 30);
    }

    /**
     * Spawns one bala9mm_entity on the server with spread set by the fire mode and damage by the
     * ammo type. It does not change municion; rounds are charged when the trigger is released.
     */
    static public void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
        if (!worldIn.field_72995_K) {

            EnchantmentHelper.func_77509_b(playerIn);
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            // With spell1 0, R tops out at 19, so no shot is critical; each level of spell1 widens
            // the critical range by one value in 20, so spell1 2 gives R 20 or 21 in 2 of 20
            // rolls.
            int R = (int) (Math.random() * 20) + spell1;

            int cantDeEntidadesAfectadas = 1;
            float damageM = 0f;
            float damageI = 0f;
            float precision = 10;         //muy alejado(diagonal) 4f, 2f 1f=vanila

            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int[] ignorar = util.getIntArraytag(pistola, "ignorar");
            // Spread grows with the fire mode: 1 single, 2 burst, 3 full auto; any other mode
            // keeps 10.
            switch (tipodisparo) {
                case 0:
                    precision = 1;
                    break; //individual
                case 1:
                    precision = 2;
                    break;
                case 2:
                    precision = 3;
                    break;
                default:
                    break;
            }
            // The constructor receives 10f and the spread; the setters below set precision again
            // plus damage, extra damage and affected-entity count.
            bala9mm_entity bala9 = new bala9mm_entity(worldIn, playerIn, 10f, precision);
            switch (tipomunicion) {
                case 1:
                    damageM = 2.55f;
                    damageI = 0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 2:
                    damageM = 3.0f;
                    damageI = 0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 3:
                    damageM = 3.5f;
                    damageI = 0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                default:
                    // Type 0 or any unknown type gives no damage and no affected entities; only
                    // type 0 also skips the spawn below.
                    damageM = 0f;
                    damageI = 0f;
                    cantDeEntidadesAfectadas = 0;
                    break;
            }
            bala9.setPrecision(precision);
            bala9.setDamage(damageM);
            bala9.setDamageI(damageI);
            bala9.setCantDamage(cantDeEntidadesAfectadas);
            bala9.setIgnorar(ignorar);
            if (R > 19) {
                bala9.setIsCritical(true);
                bala9.setDamage(bala9.getDamage() * 2);
            }
            // The level from Enchantment.field_77345_t adds 0.5 * level + 0.5 after any critical
            // doubling: a critical 2.55 shot at level 2 becomes 5.1 + 1.5 = 6.6.
            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
            if (spell > 0) {
                bala9.setDamage(bala9.getDamage() + (spell * 0.5f) + 0.5f);
            }
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
            if (spell > 0) {
                bala9.setKnockbackStrength(spell);
            }
            // A level here replaces the knockback set just above, so when both enchantments are
            // present the second one's level wins.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
            if (spell > 0) {
                bala9.setKnockbackStrength(spell);
            }
            // Fire is set only for ammo type 2 and only when either of these two enchantments is
            // on the stack.
            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
                bala9.setIsOnFire(true);
            }
            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
                bala9.setIsOnFire(true);
            }

            // Ammo type 0 plays soundDisparo01 and spawns nothing; every other type plays
            // soundDisparo00 and spawns the bullet.
            if (tipomunicion == 0) {
                worldIn.func_72956_a(playerIn, soundDisparo01, (float) 0.3, (float) 0.3);
            } else {
                worldIn.func_72956_a(playerIn, soundDisparo00, (float) 0.3, (float) 0.3);
                worldIn.func_72838_d(bala9);
            }
        }
    }

    /**
     * Hits the first entity util.getAquienLeEstoyApuntando returns for arguments 3 and 3, only
     * when it and the shooter are both EntityLivingBase, and returns whether it hit. Nothing here
     * charges lmunicion or any other tag.
     */
    static public boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
        boolean cortando = false;
        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
        EntityLivingBase target = null;
        // & binds tighter than &&, so the test reads size > 0 && (target living & shooter living);
        // both type checks still apply.
        if (entidades.size() > 0 && entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
            cortando = true;
            target = (EntityLivingBase) entidades.get(0);
            // sin tiempo de invulnerabilidad ni empuje horizontal
            target.field_70172_ad = 0;
            target.field_70159_w = 0.0;
            target.field_70179_y = 0.0;
            // The damage source is built from the shooter, and func_70097_a applies damageM with
            // it.
            DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
            float damageM = 0.25f;
            float damageI = 0.25f;
            target.func_70097_a(damagesourceX, damageM);
            // Health is set after the func_70097_a call, so the extra 0.25 comes off whatever
            // health remains: from 20, a full 0.25 hit leaves 19.75 and this leaves 19.5.
            target.func_70606_j(target.func_110143_aJ() - damageI);
        }
        return cortando;
    }
}
