/*
 * Implements a hold-to-fire rifle item whose whole state lives in the stack's NBT tags: magazine
 * type and rounds, a left-hand redstone charge, and an accion code with limite and ciclos
 * animation lengths. On the client, getModel turns accion plus a shared counter into a frame
 * number through getTextura, maps it to a model, and sends accion=9, lmuni_ and stapp messages to
 * the server. On the server, func_77663_a advances accion: 0 takes out or swaps magazines, 9
 * starts the cutting attack or loads redstone, 5 repeats it, and a true stapp tag returns to 0.
 * onUsingTick fires bullets through disparo, and release subtracts the rounds spent.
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
 * Builds on ItemBow for hold-to-use: func_77659_a starts a 1000-tick use, onUsingTick counts ticks
 * from its start, and func_77615_a and func_77654_b handle its end.
 */
public class fusilMark2Lancercopia extends ItemBow {

    public fusilMark2Lancercopia() {
        String nombre = "fusilMark2Lancer";
        this.func_77655_b("modmercenario_" + nombre);
        GameRegistry.registerItem(this, nombre);
        this.func_77637_a(Mercenary.herramientas);
        // Subtypes are on because metadata 1 to 15 picks magazine size and starting ammo in
        // intialize; stacks hold one item and have max damage 0.
        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);

    }

    /**
     * Prefix of every model name getModel builds; suffixes such as _SC, _CC_A02 or _CG_LA04 select
     * the pose.
     */
    public static String base = "modmercenario:fusilmark2lancer/fusilMarkLancer2";
    /**
     * soundUnload and soundReload hold the same sound name; func_77663_a plays the first when a
     * magazine comes out and the second when an insert or replace animation ends.
     */
    public static String soundUnload = "modmercenario:fusilM4A1_unload";
    public static String soundReload = "modmercenario:fusilM4A1_unload";

    /**
     * Played by func_77663_a after cargarSuspencionDeRedstone succeeds; soundLUnload reuses the
     * same name.
     */
    public static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    public static String soundLUnload = fusilMark2Lancercopia.soundLReload;

    /**
     * disparo plays soundDisparo00 with a real shot and soundDisparo01 when tipomunicion is 0, in
     * which case no bullet spawns.
     */
    public static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";
    public static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";

    /**
     * disparoIzq plays this every fifth render tick, at volume and pitch 0.8 while it hits a
     * living target and 0.4 otherwise.
     */
    public static String soundLDisparo00 = "modmercenario:sierra_encendida";

    public static String soundLDisparo01 = "modmercenario:sierra_cortando";

    /**
     * Array order fixes the ammo type numbers: index 0, 1, 2 are tipomunicion 1, 2, 3, as
     * ponerUnCargador derives with pc + 1 when it chooses rounds for an empty magazine.
     */
    public static Item[] getMunicionesAdmitidas() {
        Item[] municionesAdmitidas = {
            TaldaTroItems.bala55645mm_Standar,
            TaldaTroItems.bala55645mm_Redstone,
            TaldaTroItems.bala55645mm_Obsidiana
        };
        return municionesAdmitidas;
    }

    /**
     * Only magazines whose tipocargador tag is 3 are picked up by ponerUnCargador; a magazine of
     * type 1 or 2 in the inventory is passed over.
     */
    public static int[] getTiposDeCargadorAdmitidos() {
        int[] tiposDeCargadorAdmitidos = {3};
        return tiposDeCargadorAdmitidos;
    }

    /**
     * The tc argument is ignored; every magazine type maps to the same item, cargador55645.
     */
    public static Item getCargadorAdmitido(int tc) {
        return TaldaTroItems.cargador55645;
    }

    /**
     * Frames for taking a magazine out, indexed by tick 0 to 11; each entry is 20 * tipoCargador
     * plus a value from 3 to 7, the _A00 to _A04 poses of that block. Unknown types keep the first
     * array, whose values 3 to 7 all map to _SC_A00 in getModel.
     */
    static int[] getResourcesArraySacar(int tipoCargador) {
        int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7};

        switch (tipoCargador) {
            case 1:
                array = new int[]{23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27};
                break;
            case 2:
                array = new int[]{43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47};
                break;
            case 3:
                array = new int[]{63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67};
                break;
        }

        return array;
    }

    /**
     * Insertion runs the same poses backwards, block value 7 down to 3. The fallback array has ten
     * entries; getTextura clamps any tick past the end to the last element.
     */
    static int[] getResourcesArrayMeter(int tipoCargador) {
        int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7};

        switch (tipoCargador) {
            case 1:
                array = new int[]{27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23};
                break;
            case 2:
                array = new int[]{47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43};
                break;
            case 3:
                array = new int[]{67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63};
                break;
        }
        return array;
    }

    /**
     * Redstone loading frames: 20 ticks, four per pose, stepping block values 13 to 17 (_LA00 to
     * _LA04). Example: tipoCargador 2, tick 9 gives 55, which getModel maps to _CL_LA02.
     */
    static int[] getRedstoneArray(int tipoCargador) {
        int[] array = {13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17};

        switch (tipoCargador) {
            case 1:
                array = new int[]{33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37};
                break;
            case 2:
                array = new int[]{53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57};
                break;
            case 3:
                array = new int[]{73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77};
                break;
        }

        return array;
    }

    /**
     * Returns a frame number for getModel: most branches add 20 * magazine type to a value inside
     * one 20-wide block, and anything unhandled gives 0.
     */
    static int getTextura(int accion, int tick, ItemStack pistola) {
        // tipocargadorAntes is the magazine the gun held before the swap; the first ten ticks
        // animate it coming out and the rest animate the current one going in.
        int tipocargador = getInttag(pistola, "tipocargador");
        int tipocargadorAntes = getInttag(pistola, "tipocargadorAntes");
        // Actions 2, 3 and 4 (take out, insert, replace) share one two-part animation. Example:
        // tipocargadorAntes 3, tipocargador 1, tick 4 gives 65 (_CG_A02); tick 12 gives
        // getResourcesArrayMeter(1)[2] = 27 (_CC_A04).
        if (accion == 2 | accion == 3 | accion == 4) {
            if (tick < 10) {
                int[] resources = getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = resources.length;
                if (tick < resourcesSize) {
                    return resources[tick];
                } else {
                    return resources[resourcesSize - 1];
                }
            }
            if (tick > 9) {
                int[] resources = getResourcesArrayMeter(tipocargador);
                int resourcesSize = resources.length;
                // Clamp: a tick past the array keeps the last pose; tick 20 (reached when
                // conteo100 equals ciclos) with the ten-entry fallback reads index 9.
                if (tick - 10 < resourcesSize) {
                    return resources[tick - 10];
                } else {
                    return resources[resourcesSize - 1];
                }
            }
        }

        // During the cutting attack, 12 + 20 * type (Ldisparo01) when disparoIzq has set cortando,
        // else 11 + 20 * type (Ldisparo).
        if (accion == 5) {
            boolean cortando = getBooleantag(pistola, "cortando");
            if (cortando == true) {
                return 12 + (tipocargador * 20);
            } else {
                return 11 + (tipocargador * 20);
            }
        }

        // Redstone loading covers ticks 0 to 19; tick 20 falls through to the final return 0.
        if (accion == 7 && tick < 20) {
            int[] resources = getRedstoneArray(tipocargador);
            int resourcesSize = resources.length;
            if (tick < resourcesSize) {
                return resources[tick];
            } else {
                return resources[resourcesSize - 1];
            }
        }

        // Action 10, the wait after a failed magazine move, shows the plain pose of the current
        // magazine block.
        if (accion == 10) {
            return 0 + (tipocargador * 20);
        }

        // Any other action, including 9, maps to frame 0 (_SC).
        return 0;
    }

    /**
     * Per-slot update that does its work only for the selected stack in a non-remote world. It
     * reads accion and reacts to requests set elsewhere: the extraer and reemplazar flags, accion
     * 9 sent by the client, and the stapp tag that ends an animation.
     */
    @Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
        // Non-short-circuit & evaluates both sides, which is harmless here since both are plain
        // reads.
        if (isSelected & !worldIn.field_72995_K) {
            boolean enable = getBooleantag(pistola, "enable");
            int accion = getInttag(pistola, "accion");
            int tipocargador = 0;
            int tipodisparo = 0;
            int municion = 0;
            int lmunicion = 0;
            boolean stapp = getBooleantag(pistola, "stapp");

            // Idle state: magazine requests are acted on only here, so a request made
            // mid-animation waits until accion is back at 0.
            if (accion == 0) {
                tipocargador = getInttag(pistola, "tipocargador");
                tipodisparo = getInttag(pistola, "tipodisparo");
                municion = getInttag(pistola, "municion");
                int ltipocargadorcambio = getInttag(pistola, "tipocargadorcambio");
                boolean extraer = getBooleantag(pistola, "extraer");
                boolean reemplazar = getBooleantag(pistola, "reemplazar");
                boolean perderTiempo = false;

                // Sneak-swing request. With no magazine in the gun, one is inserted as accion 3;
                // tipocargador still holds the value read before the call, so the removal branch
                // below is skipped on that call.
                if (((accion == 0) & extraer)) {
                    if (tipocargador == 0) {
                        boolean autoRefill = getBooleantag(pistola, "autoRefill");
                        tipocargador = getInttag(pistola, "tipocargador");
                        if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
                            accion = 3;
                        } else {
                            perderTiempo = true;

                        }
                    }
                    // With a magazine in, it is taken out into the last empty inventory slot as
                    // accion 2.
                    if (tipocargador != 0) {
                        int tca = getInttag(pistola, "tipocargador");

                        if (sacarElCargador(playerIn, pistola, 2)) {
                            accion = 2;
                            if (tca > 0) {
                                worldIn.func_72956_a(playerIn, this.soundUnload, 0.80F, 0.80F);
                            }
                        } else {
                            perderTiempo = true;
                        }
                    }
                }

                // Replace request, raised when a release leaves the gun empty; skipped if the
                // extraer branch already changed accion. intercambiar is false, so unless
                // autoRefill is on a gun holding a magazine is only swapped for one that still has
                // rounds.
                if (((accion == 0) & reemplazar)) {
                    int tca = getInttag(pistola, "tipocargador");
                    boolean autoRefill = getBooleantag(pistola, "autoRefill");
                    if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
                        if (tca > 0) {
                            worldIn.func_72956_a(playerIn, this.soundUnload, 0.80F, 0.80F);
                        }
                        accion = 4;
                    } else {
                        perderTiempo = true;
                    }
                }

                // Nothing could be moved: accion 10 plays a 20-tick hold, so the still-set request
                // flags are not retried on every call and are cleared by the stapp reset.
                if (accion == 0 & perderTiempo) {
                    accion = 10;
                    setInttag(pistola, "accion", accion);
                    tipocargador = getInttag(pistola, "tipocargador");
                    setInttag(pistola, "limite", 20);
                    setInttag(pistola, "ciclos", 20);
                }

            }

            // accion 9 arrives from the client on a left click. With redstone charge left, the
            // cutting attack starts as accion 5 with a 10-tick cycle; without it, a redstone
            // suspension is loaded and cargarSuspencionDeRedstone itself stores accion 7.
            if (accion == 9) {
                int ltipocargador = getInttag(pistola, "ltipocargador");
                int ltipodisparo = getInttag(pistola, "ltipodisparo");
                lmunicion = getInttag(pistola, "lmunicion");
                if (lmunicion > 0) {
                    disparoIzq(worldIn, playerIn, pistola);
                    accion = 5;
                    setInttag(pistola, "accion", accion);
                    setInttag(pistola, "limite", 10);
                    setInttag(pistola, "ciclos", 10);
                } else {
                    if (cargarSuspencionDeRedstone(playerIn, pistola)) {
                        accion = 7;
                        worldIn.func_72956_a(playerIn, this.soundLReload, 0.80F, 0.80F);
                    }
                }
            }
            // Runs on every call while accion is 5, including the call that just switched from 9,
            // so the first call of an attack runs disparoIzq twice. The attack ends only when the
            // stapp reset sets accion to 0.
            if (accion == 5) {

                boolean cortando = getBooleantag(pistola, "cortando");
                boolean resultado = disparoIzq(worldIn, playerIn, pistola);
            }

            // End of an animation: for insert (3) and replace (4) the reload sound plays if a
            // magazine is now in, then accion and both magazine requests are cleared.
            if (stapp == true) {
                switch (accion) {
                    case 3:
                    case 4:
                        tipocargador = getInttag(pistola, "tipocargador");
                        if (tipocargador > 0) {
                            worldIn.func_72956_a(playerIn, this.soundReload, 0.80F, 0.80F);
                        }
                        break;
                }
                setBooleantag(pistola, "stapp", false);
                setInttag(pistola, "accion", 0);
                setBooleantag(pistola, "extraer", false);
                setBooleantag(pistola, "reemplazar", false);
            }

        }
    }

    /**
     * Swaps the gun's magazine with one from the inventory and returns whether a swap happened.
     * The inventory is read as an array through util, edited in place and written back only on
     * success. The gun's current magazine, rebuilt as an item, goes into the slot the new one came
     * from; with an empty gun that slot becomes null.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {

        // autoRefill forces intercambiar, so a refilled magazine can always replace the one in the
        // gun.
        if (autoRefill) {
            intercambiar = true;
        }

        boolean funciono = false;
        // Previous magazine type, stored as tipocargadorAntes so getTextura can animate it coming
        // out.
        int tca = getInttag(pistola00, "tipocargador");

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
            ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
            boolean breakTheLoop = false;

            // One pass finds the first loaded and first empty accepted magazine and, with
            // autoRefill, indexes every slot holding accepted rounds by ammo type.
            for (int i = 0; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;

                if (ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();

                    if (ghostItem == cargador) {
                        // Only magazines whose tipocargador tag matches an entry of
                        // getTiposDeCargadorAdmitidos count; a loaded one later takes priority
                        // over an empty one.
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

                    // Lists T1, T2, T3 get the slot indices of ammo types 1, 2, 3, and
                    // municionLista keeps the first ammo slot of any type.
                    if (autoRefill) {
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

                                    if (municionLista < 0) {
                                        municionLista = i;
                                    }
                                }
                            }
                        }
                    }

                }

                // Without autoRefill the scan stops at the first loaded magazine by pushing i to
                // the end; with it the scan continues to collect every ammo slot.
                if (breakTheLoop & !autoRefill) {
                    i = ghostInventorySize;
                }
            }

            // Total rounds per type; the refill only checks whether each total is above zero.
            int stackSize1 = 0, stackSize2 = 0, stackSize3 = 0;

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

            ItemStack cargadordeReemplazo;
            ItemStack cargadorenelArma = null;
            // The gun's current magazine is rebuilt as a stack so it can fill the inventory slot
            // the swap frees.
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            if (tipocargador > 0) {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = cargador55645.crearCargador(tipocargador, tipomunicion, municion);
            }

            cargadordeReemplazo = null;
            // Without intercambiar a gun that already holds a magazine ignores empty ones, so it
            // is never exchanged for an empty magazine here.
            if (!intercambiar && tipocargador > 0) {
                cargadorVacio = -1;
            }

            // Refill path: no loaded magazine, autoRefill on and an empty magazine found. Rounds
            // are moved from ammo stacks into that magazine, which then counts as the loaded one.
            if ((cargadorListo < 0) & (autoRefill) & (cargadorVacio > -1)) {
                if (municionLista > -1) {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");

                    // Example: municionmaxima 99 and municion 0 need 99; ammo stacks of 64 and 64
                    // give all 64 of the first and 35 of the second.
                    int municionNecesaria = cmunicionmaxima - cmunicion;
                    int municionDisponible = 0;

                    ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
                    int tipomunicionAU = 0;

                    // The magazine's own ammo type is preferred when any of it is present;
                    // otherwise the type of the first ammo slot found is used.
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

                    if (tipomunicionAU == 0) {
                        ItemStack municionStack = ghostInventory[municionLista];
                        if (municionStack != null) {
                            Item municionItem = municionStack.func_77973_b();

                            // pc + 1 turns the array index into the tipomunicion number.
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
                    }

                    ItemStack stackT = null;
                    int stackTSize = 0;
                    int municionAUsarSize = municionAUsar.size();
                    // Stacks are drawn in slot order; decrementarStackSize's result replaces each
                    // slot, and the loop ends once nothing more is needed.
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

                    // Clamped so the magazine never holds more than municionmaxima.
                    int municionAcargar = cmunicion + municionDisponible;

                    if (municionAcargar > cmunicionmaxima) {
                        municionAcargar = cmunicionmaxima;
                    }

                    util.setInttag(cargadordeReemplazo, "municion", municionAcargar);

                    ghostInventory[cargadorVacio] = cargadordeReemplazo;

                    cargadorListo = cargadorVacio;

                } else {
                    // No rounds to refill with: a gun holding a magazine also drops the empty one
                    // here, so only an empty gun takes an empty magazine.
                    if (tipocargador > 0) {
                        cargadorVacio = -1;
                    }
                }
            }

            // A loaded or just refilled magazine wins; an empty one is used only when
            // cargadorVacio survived the checks above.
            if (cargadorListo > -1) {
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            } else if (cargadorVacio > -1) {
                cargadordeReemplazo = ghostInventory[cargadorVacio];
                ghostInventory[cargadorVacio] = cargadorenelArma;
            }

            // The new magazine's type, ammo type and count are copied into the gun, the 20-tick
            // animation starts with the caller's accion, and the edited inventory is written back.
            if (cargadordeReemplazo != null) {
                int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
                util.setInttag(pistola00, "tipocargador", rtipocargador);
                int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                util.setInttag(pistola00, "tipomunicion", rtipomunicion);
                int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
                util.setInttag(pistola00, "municion", rmunicion);

                setInttag(pistola00, "accion", accion);
                setInttag(pistola00, "tipocargadorAntes", tca);
                setInttag(pistola00, "limite", 20);
                setInttag(pistola00, "ciclos", 20);

                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }
        }
        return funciono;
    }

    /**
     * Moves the gun's magazine into an empty inventory slot and returns whether it did; the last
     * empty slot of the searched range is used, so the magazine lands toward the end of the
     * inventory.
     */
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;
        int tca = getInttag(pistola00, "tipocargador");

        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            // For an EntityPlayer the last four entries of the array are left out of the search.
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize -= 4;
            }
            int startFrom = 0;

            // When the item in equipment slot 3 reports pockets through tieneBolsillos, the first
            // six entries are skipped too.
            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0) {
                    startFrom = 6;
                }
            }

            int espacioVacioU = -1;
            int espacioVacioP = -1;
            boolean breakTheLoop = false;

            // breakTheLoop is never set here, so the whole range is scanned; espacioVacioU ends as
            // the last empty slot and espacioVacioP as the first.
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
            // The magazine is rebuilt from the gun's tags and the gun's tipocargador and municion
            // are zeroed, while tipomunicion stays. With no empty slot nothing changes and false
            // is returned, which func_77663_a turns into the accion 10 wait.
            if (espacioVacioU > -1) {
                int tipocargador = util.getInttag(pistola00, "tipocargador");
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = cargador55645.crearCargador(tipocargador, tipomunicion, municion);
                util.setInttag(pistola00, "tipocargador", 0);
                util.setInttag(pistola00, "municion", 0);

                ghostInventory[espacioVacioU] = cargadorenelArma;

                setInttag(pistola00, "accion", accion);
                setInttag(pistola00, "tipocargadorAntes", tca);
                setInttag(pistola00, "limite", 20);
                setInttag(pistola00, "ciclos", 20);

                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }
        }
        return funciono;
    }

    /**
     * Loads the left-hand redstone charge from the first suspensionderedstoneActivada found, using
     * the same search range rules as sacarElCargador. That slot is replaced by a one-item
     * Items.field_151069_bo stack, lmunicion becomes 5000 and the 20-tick accion 7 animation
     * starts; without a match nothing changes and false is returned.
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
                ghostInventorySize -= 4;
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

                // Stops at the first match by pushing i past the end.
                if (breakTheLoop) {
                    i = ghostInventorySize;
                }
            }

            ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
            ItemStack cargadorenelArma = null;
            if (suspencioRedS > -1) {
                util.setInttag(pistola00, "lmunicion", 5000);

                setInttag(pistola00, "accion", 7);
                setInttag(pistola00, "limite", 20);
                setInttag(pistola00, "ciclos", 20);

                ghostInventory[suspencioRedS] = botellaVacia;
                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }
        }

        return funciono;
    }

    /**
     * Client-side choice of the held model on each call. Besides computing the frame, it drives
     * the shared counter in NotificationMercenaria and sends the messages that move the action
     * cycle on the server, so it is also the client half of that cycle.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

        // tick counts from the start of use (func_77626_a is 1000); a useRemaining of 0 gives
        // 1000, which is treated as tick 0.
        int tick = 1000 - useRemaining;
        if (tick > 999) {
            tick = 0;
        }

        int texturajson = 0;

        boolean enable = true;
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        int municion = util.getInttag(pistola, "municion");
        int ltipocargadorcambioAire = util.getInttag(pistola, "tipocargadorcambio");
        int accion = util.getInttag(pistola, "accion");

        // Default frame: the plain pose of the current magazine block, 0, 20, 40 or 60.
        texturajson = (tipocargador * 20);

        // Idle muzzle flash following onUsingTick's shot timing: mode 0 flashes at ticks 1 and 2,
        // mode 1 at 1, 3, 5 while tick < municion * 2, mode 2 on even ticks up to municion * 2.
        // Example: mode 2, municion 3, tipocargador 3 gives 61 at ticks 2, 4, 6 and 60 otherwise.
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
                    if (tick < (municion * 2)) {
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
            }
            texturajson = texturajson + (tipocargador * 20);
        }

        // A left click with no screen open asks the server to start the cutting attack; accion is
        // set to 9 locally so this call already enters the animation branch.
        if (accion < 1 && Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71462_r == null) {
            Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
            accion = 9;
        }

        // Animation branch for accion 2 and above; conteo100 is the counter held by
        // NotificationMercenaria, reset here when negative or past limite + 1.
        if (accion > 1) {
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            int conteo100 = NotificationMercenaria.getconteo100();
            if (conteo100 < 0) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }

            // While cutting, holding the button pins the counter at 0 so the 10-tick cycle never
            // reaches limite; after release, the count from getlconteoAndSetToZero is sent as
            // lmuni_ followed by the number.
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

            if (conteo100 > limite + 1) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }

            // Position within the cycle; reaching ciclos exactly keeps ciclos instead of wrapping
            // to 0. Example: ciclos 20, conteo100 20 gives 20, conteo100 21 gives 1.
            int conteo101 = (conteo100 % ciclos);
            if (conteo100 == ciclos) {
                conteo101 = ciclos;
            }

            texturajson = 0;

            texturajson = getTextura(accion, conteo101, pistola);

            // At limite the stapp message is sent; func_77663_a ends an animation when the stapp
            // tag is true.
            if (conteo100 == limite) {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }
        }

        // Frame number to model: value / 20 picks the block (_SC, _CC, _CL, _CG) and value % 20
        // the pose: 0 plain, 1 to 2 firing, 3 to 7 magazine, 11 to 12 cutting, 13 to 17 redstone
        // loading. Numbers without a case keep the model set at the top of the method.
        switch (texturajson) {
            case 0://armastaSacadaSinNada
            case 1:
            case 2:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
                break;
            case 3://armasTaSacadas0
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
            case 11: //usoIzqqierdo
                modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory");
                break;
            case 12: //usoIzqqierdo 01
                modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01", "inventory");
                break;
            case 13: //labrirSuspencionDeRedstone
                modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00", "inventory");
                break;
            case 14: //labrirSuspencionDeRedstone
                modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01", "inventory");
                break;
            case 15: //labrirSuspencionDeRedstone
                modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02", "inventory");
                break;
            case 16:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03", "inventory");
                break;
            case 17:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04", "inventory");
                break;
            case 18://standar
            case 19:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
                break;
            case 20://calibre
                modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory");
                break;
            case 21://calibreDisparando00
                modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory");
                break;
            case 22://calibreDisparando01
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
            case 31: //usoIzqqierdo
                modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo", "inventory");
                break;
            case 32: //usoIzqqierdo 01
                modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01", "inventory");
                break;
            case 33: //labrirSuspencionDeRedstone
                modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00", "inventory");
                break;
            case 34: //labrirSuspencionDeRedstone
                modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01", "inventory");
                break;
            case 35: //labrirSuspencionDeRedstone
                modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02", "inventory");
                break;
            case 36:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03", "inventory");
                break;
            case 37:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04", "inventory");
                break;
            case 40: //metal
                modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory");
                break;
            case 41: //metalDisparando00
                modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory");
                break;
            case 42: //metalDisparando01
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
            case 51: //usoIzqqierdo
                modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo", "inventory");
                break;
            case 52: //usoIzqqierdo 01
                modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01", "inventory");
                break;
            case 53: //labrirSuspencionDeRedstone
                modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00", "inventory");
                break;
            case 54: //labrirSuspencionDeRedstone
                modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01", "inventory");
                break;
            case 55: //labrirSuspencionDeRedstone
                modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02", "inventory");
                break;
            case 56:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03", "inventory");
                break;
            case 57:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04", "inventory");
                break;
            case 60: //gold
                modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory");
                break;
            case 61: //goldDisparando00
                modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory");
                break;
            case 62: //goldDisparando01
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
            case 71: //usoIzqqierdo
                modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo", "inventory");
                break;
            case 72: //usoIzqqierdo 01
                modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01", "inventory");
                break;
            case 73: //labrirSuspencionDeRedstone
                modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00", "inventory");
                break;
            case 74: //labrirSuspencionDeRedstone
                modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01", "inventory");
                break;
            case 75: //labrirSuspencionDeRedstone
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

    /**
     * Same name for every stack, whatever its metadata.
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        return "fusilMark2Lancer";
    }

    /**
     * The creative menu lists only metadata 11, which intialize turns into a 99-round type 3
     * magazine holding no rounds.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
        subItems.add(new ItemStack(itemIn, 1, 11));
    }

    /**
     * Right click initializes the stack on first use, then starts a 1000-tick use during which
     * onUsingTick schedules shots.
     */
    @Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }

        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * Left swing: sneaking raises the extraer request that func_77663_a handles when idle.
     * Returning false leaves the normal swing handling in place.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
        World worldIn = shootingEntity.func_130014_f_();
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }

        if (shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
        }

        util.fantasmaLeftClick(shootingEntity, pistola);

        return false;
    }

    /**
     * Spawns one bullet entity on the server with stats from the stack's tags and enchantments.
     * onUsingTick calls it once per scheduled shot; rounds are subtracted on release, not here.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
        if (!worldIn.field_72995_K) {
            int R = 0;
            int cantDeEntidadesAfectadas = 1;
            float damageM = 0, damageI = 0, precision = 10f;

            EnchantmentHelper.func_77509_b(playerIn);
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            // Critical roll: 0 to 19 plus the level from func_77517_e, and above 19 doubles
            // damage. Level 0 never crits, level 1 crits on a roll of 19 (1 in 20), level 2 on 18
            // or 19.
            R = (int) (Math.random() * 20) + spell1;

            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");

            int ignorar[] = util.getIntArraytag(pistola, "ignorar");

            // Firing mode picks the spread value given to the bullet: 1 for mode 0, 3 for mode 1,
            // 6 for mode 2; any other mode keeps 10.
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

            bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, (EntityLivingBase) playerIn, 10F, precision);

            // Ammo type sets direct and extra damage and how many entities a bullet may hit; type
            // 0 or an unknown type gives all zeros.
            switch (tipomunicion) {
                case 1:
                    damageM = 4.5F;
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas = 2;
                    break;
                case 2:
                    damageM = 5F;
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas = 2;
                    break;
                case 3:
                    damageM = 6F;
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas = 2;
                    break;
                default:
                    damageM = 0;
                    damageI = 0;
                    cantDeEntidadesAfectadas = 0;
                    break;
            }

            bala55645.setPrecision(precision);
            bala55645.setDamage(damageM);
            bala55645.setDamageI(damageI);
            bala55645.setCantDamage(cantDeEntidadesAfectadas);
            bala55645.setIgnorar(ignorar);

            if (R > 19) {
                bala55645.setIsCritical(true);
                bala55645.setDamage(bala55645.getDamage() * 2);
            }

            // The first enchantment adds 0.5 * level + 0.5 damage (level 2 adds 1.5) after any
            // crit doubling; both knockback checks call the same setter, so the later one wins
            // when both are present.
            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
            if (spell > 0) {
                bala55645.setDamage(bala55645.getDamage() + ((float) spell * 0.5F) + 0.5F);
            }
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
            if (spell > 0) {
                bala55645.setKnockbackStrength(spell);
            }
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
            if (spell > 0) {
                bala55645.setKnockbackStrength(spell);
            }

            // Fire is applied only to ammo type 2, when either of the two enchantments is present.
            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
                bala55645.setIsOnFire(true);
            }

            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
                bala55645.setIsOnFire(true);
            }

            // An empty ammo type only plays the empty sound; the configured bullet is not spawned.
            if (tipomunicion == 0) {
                worldIn.func_72956_a(playerIn, soundDisparo01, 0.30F, 0.30F);
            } else {
                worldIn.func_72956_a(playerIn, soundDisparo00, 0.30F, 0.30F);
                worldIn.func_72838_d(bala55645);
            }

        }
    }

    /**
     * Short-range left-hand attack that damages the first entity found and, every fifth render
     * tick, plays the saw sound and updates the cortando tag that getTextura reads. Returns
     * whether a living target was hit.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
        boolean cortando = false;
        boolean scortando = util.getBooleantag(pistola, "cortando");
        float targethealt = 0;
        float targetMaxhealt = 0;

        // Only the first entity of the returned list is considered, and only when both it and the
        // shooter are living.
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
                // Two hits per call: 0.25 through a damage source credited to the shooter, then
                // 0.25 taken straight off health; field_70172_ad is then zeroed so the next call
                // can hit again.
                target.func_70097_a(damagesourceX, damageM);
                target.func_70606_j(target.func_110143_aJ() - damageI);
                target.field_70172_ad = 0;

                // A target whose health before the hit was at most about 20 is held: func_70110_aj
                // is called and all three motion components are zeroed.
                if (targethealt < 20.1) {
                    target.func_70110_aj();
                    target.field_70159_w = 0;
                    target.field_70181_x = 0;
                    target.field_70179_y = 0;
                }
            }
        }

        // Sound and tag writes happen only on render ticks divisible by 5, and tags are written
        // only when the state flips, so getTextura shows Ldisparo01 while hitting and Ldisparo
        // otherwise.
        if (tickHandlerArmas.getRenderTick() % 5 == 0) {
            if (cortando) {
                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);

                if (scortando == false) {
                    int tipocargador = util.getInttag(pistola, "tipocargador");
                    int[] array = {12 + (tipocargador * 20)};
                    util.setIntArraytag(pistola, "resourcesArray", array);
                    util.setBooleantag(pistola, "cortando", true);
                }
            } else {
                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);

                if (scortando == true) {
                    int tipocargador = util.getInttag(pistola, "tipocargador");
                    int[] array = {11 + (tipocargador * 20)};
                    util.setIntArraytag(pistola, "resourcesArray", array);
                    util.setBooleantag(pistola, "cortando", false);

                }
            }

        }

        return cortando;
    }

    /**
     * Schedules shots while use is held; tick counts up from 0 and the starting municion bounds
     * the shots, since rounds are only subtracted on release.
     */
    @Override
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
        World worldIn = playerIn.func_130014_f_();

        int tick = 1000 - count;
        int ciclo = 8;
        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola, "accion");

        // Magazine and redstone animations (accion above 2) block firing; without rounds or with
        // enable false, use is stopped at once.
        if (accion > 2) {
            enable = false;
        }

        if (municion > 0 & enable) {
            // Mode 0: one shot at tick 0. Mode 1: a burst at ticks 1, 3, 5, cut short by ammo
            // (municion 2 fires at 1 and 3). Mode 2: a shot every even tick while tick <= municion
            // * 2, so municion 3 fires at 2, 4, 6.
            switch (tipodisparo) {
                case 0:
                    if (tick == 0) {
                        disparo(pistola, (EntityLivingBase) playerIn, worldIn);
                    }
                    break;
                case 1:
                    if (tick < municion * 2) {
                        switch (tick) {
                            case 1:
                            case 3:
                            case 5: {
                                disparo(pistola, (EntityLivingBase) playerIn, worldIn);
                            }
                            break;
                        }
                    }
                    break;
                case 2:
                    if ((tick != 0) & (tick % 2 == 0) & (tick < municion * 2 + 1)) {
                        if (tick % 2 == 0) {
                            disparo(pistola, (EntityLivingBase) playerIn, worldIn);
                        }
                    }
                    break;
            }
        } else {
            playerIn.func_71034_by();
        }
    }

    /**
     * On release (server only) subtracts the rounds the elapsed ticks imply, matching
     * onUsingTick's schedule, then refills for one enchantment or requests a magazine replacement
     * when empty.
     */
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

            // With enable false the bell plays and nothing else happens.
            if (enable == false) {
                worldIn.func_72956_a(playerIn, "modmercenario:bell", 0.5F, 0.5F);
                return;
            }

            boolean dummy = false;

            if (dummy) {
                if (playerIn instanceof EntityPlayer) {
                    NBTTagCompound p00Compound = pistola.func_77978_p();
                    int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                    int metadata = util.getInttag(pistola, "metadata");
                    ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
                    pistola01.func_77982_d(p00Compound);

                    int slot = playerIn.field_71071_by.field_70461_c;
                    playerIn.field_71071_by.func_70299_a(slot, pistola01);
                    return;
                }
            }

            int accion = util.getInttag(pistola, "accion");
            // During animations (accion above 1) no rounds are subtracted.
            if (accion > 1) {
                enable = false;
            }

            if (enable & municion > 0) {

                // Example: mode 2 released at tick 7 after shots at 2, 4, 6 subtracts 7 / 2 = 3;
                // mode 1 caps at 3, the burst size.
                switch (tipodisparo) {
                    case 0:
                        municion--;
                        break;
                    case 1:
                        if (tick < 6) {
                            municion = municion - (tick / 2);
                        } else {
                            municion = municion - 3;
                        }
                        break;
                    case 2:
                        municion = municion - (tick / 2);
                        break;
                }

                if (municion < 0) {
                    municion = 0;
                }
                util.setInttag(pistola, "municion", municion);

                util.setBooleantag(pistola, "enable", false);
            }

            // With the enchantment checked here, one round or fewer resets municion to
            // municionmaxima.
            if ((municion <= 1) & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)) {
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);
            }

            // An empty gun raises reemplazar, which func_77663_a acts on at its next idle call.
            if (municion < 1) {
                util.setBooleantag(pistola, "reemplazar", true);
            }

            // enable always ends true, so the next release is processed.
            util.setBooleantag(pistola, "enable", true);

        }
    }

    /**
     * Redstone reload straight on the player inventory: takes one activated suspension, adds a
     * one-item Items.field_151069_bo stack and sets lmunicion to 256; returns false and changes
     * nothing without a suspension.
     */
    public boolean lrecargar(EntityPlayer player, ItemStack pistola) {

        Item suspension = TaldaTroItems.suspensionderedstoneActivada;
        if (player.field_71071_by.func_146028_b(suspension)) {
            player.field_71071_by.func_146026_a(suspension);
            player.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
            util.setInttag(pistola, "lmunicion", 256);
            return true;
        }
        return false;
    }

    /**
     * End of a full-length use, handled as a release with timeLeft 0, so tick is 1000 and mode 2
     * subtracts 500, clamped to 0.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        if (!worldIn.field_72995_K) {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable", true);
        }
        return pistola;
    }

    /**
     * onUsingTick, func_77615_a and getModel all compute tick as 1000 minus the remaining count,
     * so changing this value shifts every schedule.
     */
    @Override
    public int func_77626_a(ItemStack p_77626_1_) {
        return 1000;
    }

    /**
     * No use animation for the holder.
     */
    @Override
    public EnumAction func_77661_b(ItemStack p_77661_1_) {
        return EnumAction.NONE;
    }

    /**
     * Newly created stacks get fresh tags, replacing any present.
     */
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        intialize(pistola);
    }

    /**
     * Writes the full default tag set from metadata. Groups of five select the magazine: 1 to 5
     * give 30 rounds type 1, 6 to 10 give 60 rounds type 2, 11 to 15 give 99 rounds type 3; within
     * a group the offsets give empty, full standard, full redstone, full obsidian and random.
     * Other metadata leaves every count and type at 0.
     */
    public static void intialize(ItemStack pistola) {
        int mm = 0;
        int tc = 0;
        switch (pistola.func_77960_j()) {
            case 1: //vacia
            case 2: //standar
            case 3: //redstone
            case 4: //obsidiana
            case 5: //aleatoria
                mm = 30;
                tc = 1;
                break;
            case 6: //vacia
            case 7: //standar
            case 8: //redstone
            case 9: //obsidiana
            case 10: //aleatoria
                mm = 60;
                tc = 2;
                break;
            case 11: //vacia
            case 12: //standar
            case 13: //redstone
            case 14: //obsidiana
            case 15: //aleatoria
                mm = 100 - 1;
                tc = 3;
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
                // Random variant: 0 to mm - 1 rounds of ammo type 1 or 2. Example: metadata 10 has
                // mm 60, so 0 to 59 rounds.
                m = (int) (Math.random() * mm);
                tm = (int) (Math.random() * 2) + 1;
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
        // Firing mode is fixed at 2, with min and max both 2.
        util.setInttag(pistola, "tipodisparo", 2);
        util.setInttag(pistola, "tipodisparomin", 2);
        util.setInttag(pistola, "tipodisparomax", 2);
        util.setInttag(pistola, "lmuniciondisponible", 0);
        // Redstone charge starts at 0, so the first left click loads a suspension before any
        // cutting.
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
        // Each call writes a new serial from util.getSerialAlHazar, so re-running intialize
        // replaces it.
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        util.setInttag(pistola, "metadata", pistola.func_77960_j());

        util.setInttag(pistola, "accion", 0);
        util.setInttag(pistola, "limite", 20);
        util.setInttag(pistola, "ciclos", 20);

        util.setBooleantag(pistola,
                "enable", true);
        util.setBooleantag(pistola, "stapp", false);
        util.setBooleantag(pistola, "extraer", false);
        util.setBooleantag(pistola, "reemplazar", false);

        util.setBooleantag(pistola, "inicializado", true);
        // autoRefill starts false, which limits ponerUnCargador to swapping whole magazines.
        util.setBooleantag(pistola, "autoRefill", false);
        util.setBooleantag(pistola, "cortando", false);

        int[] array = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);

        // disparo hands ignorar to each bullet through setIgnorar.
        int[] ignorar = {-2};
        util.setIntArraytag(pistola, "ignorar", ignorar);

        util.setInttag(pistola, "tipoDePistola", armasDisparables.tipodePistola(pistola));
    }

    /**
     * Enchantability 1.
     */
    @Override
    public int func_77619_b() {
        return 1;
    }

    /**
     * Five tooltip lines: rounds with ammo name, redstone charge, a fixed hint, magazine name and
     * a compatibility note. municion and lmunicion are read before the initialization check, while
     * the later reads see its tags.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean) {
        int municion = util.getInttag(pistola, "municion");
        int lmunicion = util.getInttag(pistola, "lmunicion");

        boolean inicializado = util.getBooleantag(pistola, "inicializado");

        if (inicializado == false) {
            intialize(pistola);
        }

        String lore = "municion = " + municion;
        String lore0 = "RedStone = " + lmunicion;
        String lore1 = "press asterix (*) to take out the magazine";
        String lore2 = "";
        String lore3 = "Compatible Only whith Magazines whith 5.56x45mm NATO munition";

        int tipomunicion = util.getInttag(pistola, "tipomunicion");
        switch (tipomunicion) {
            case 0:
                break;
            case 1:
                lore = lore + " x  Standar 5.56x45mm ";
                break;
            case 2:
                lore = lore + " x RedStone 5.56x45mm ";
                break;
            case 3:
                lore = lore + " x Obsidian 5.56x45mm ";
                break;
        }

        int tipocargador = util.getInttag(pistola, "tipocargador");
        switch (tipocargador) {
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

        }

        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
        list.add(lore3);
    }

    /**
     * Tag helpers share one pattern: a getter on a stack without a compound attaches an empty one
     * and returns its default, and a setter creates the compound if needed and sets it back on the
     * stack.
     */
    static String getStringtag(ItemStack item, String tag) {
        String ex = "";
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return ex;
        }

        ex = etiquetas.func_74779_i(tag);
        return ex;
    }

    static void setStringtag(ItemStack item, String tag, String value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74778_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    static float getFloattag(ItemStack item, String tag) {
        // 999.9 is returned only when the stack had no compound; a key missing from an existing
        // compound gives whatever NBTTagCompound returns for it.
        float ex = 999.9f;
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return ex;
        }

        ex = etiquetas.func_74760_g(tag);
        return ex;
    }

    static void setFloattag(ItemStack item, String tag, float value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74776_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    /**
     * Default 0 for a stack without a compound; func_77663_a, getTextura and the magazine methods
     * read accion, limite and ciclos through it.
     */
    static int getInttag(ItemStack item, String tag) {
        int ex = 0;
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return ex;
        }

        ex = etiquetas.func_74762_e(tag);
        return ex;
    }

    /**
     * Always sets the compound back on the stack, so a stack without tags gets one on its first
     * write.
     */
    static void setInttag(ItemStack item, String tag, int value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74768_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    static long getLongtag(ItemStack item, String tag) {
        long ex = 0;
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return ex;
        }

        ex = etiquetas.func_74763_f(tag);
        return ex;
    }

    static void setLongtag(ItemStack item, String tag, long value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74772_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    static int[] getIntArraytag(ItemStack item, String tag) {
        int[] ex = {};
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return ex;
        }

        ex = etiquetas.func_74759_k(tag);
        return ex;
    }

    static void setIntArraytag(ItemStack item, String tag, int[] value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74783_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    static Boolean getBooleantag(ItemStack item, String tag) {
        boolean ex = false;
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return ex;
        }

        ex = etiquetas.func_74767_n(tag);
        return ex;
    }

    static void setBooleantag(ItemStack item, String tag, boolean value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74757_a(tag, value);
        item.func_77982_d(etiquetas);
    }
}
