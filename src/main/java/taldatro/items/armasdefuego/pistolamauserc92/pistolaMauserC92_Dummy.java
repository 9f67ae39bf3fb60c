/*
 * Implements a 9mm pistol item that keeps all its state in the stack's NBT tags (magazine type,
 * rounds, fire mode, current action and animation counters) and fires through a 1000-tick item-use
 * cycle. Right-click starts the use, onUsingTick spawns bullets on ticks that depend on the fire
 * mode, and release charges the rounds fired, swaps in the pistol stack returned by
 * armasDisparables and flags an empty gun for a magazine swap. The server-side update reads the
 * extraer and reemplazar flags and moves magazines between the gun and the inventory array that
 * util reads and writes back, setting an action code and a 20-step counter. On the client,
 * getModel turns action, fire mode and magazine type into a model index whose tens digit picks the
 * magazine family. It sends the stapp message when the counter reaches its limit, and the server
 * update resets the action once the stapp tag is true.
 */
package taldatro.items.armasdefuego.pistolamauserc92;

import java.util.ArrayList;
import java.util.List;

import taldatro.entidades.armasDisparables;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala9mm_entity;
import taldatro.items.armasdefuego.cargadormf9x.cargadorFM9X;
import taldatro.utilidades.util;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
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

/**
 * Extends the vanilla bow to get the use-duration and release callbacks; the bow's right-click,
 * release, finish, use-duration, use-action, enchantability and model hooks are all overridden
 * below, so none of its arrow logic runs.
 */
public class pistolaMauserC92_Dummy extends ItemBow {

    /**
     * Registers the item under the bare name but gives it the "modmercenario_" prefixed
     * unlocalized name; the per-stack unlocalized name override further down returns a different
     * fixed string.
     */
    public pistolaMauserC92_Dummy() {
        String name="pistolaMauserC92_Dummy";

        this.func_77655_b("modmercenario_"+name);
        GameRegistry.registerItem(this, name);

        this.func_77637_a(taldatro.Mercenary.herramientas);
        // Subtypes are on because intialize reads the metadata to choose a magazine and ammo
        // preset, so stacks with different metadata must stay distinct.
        this.func_77627_a(true);
        // A stack size of 1 keeps each pistol's NBT state (rounds, action, counters) tied to
        // exactly one item.
        this.field_77777_bU=1;
        this.func_77656_e(0);

    }

    /**
     * Prefix for every model location built in getModel, which appends suffixes such as "_CC_A02"
     * according to the computed model index.
     */
    public static String base = "modmercenario:pistolamf92/pistolaFM92";
    static String soundUnload = "modmercenario:pistola75NF_unload";
    static String soundReload = "modmercenario:pistola75NF_reload";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    /**
     * The left-hand unload sound reuses the same resource as the left-hand reload sound.
     */
    static String soundLUnload = soundLReload;
    static String soundDisparo00 = "modmercenario:pistolaFM92_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";

    /**
     * Public accessors return the static resource strings above unchanged.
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
     * The array position defines the ammo type number used elsewhere: position 0 is type 1, 1 is
     * type 2, 2 is type 3. ponerUnCargador depends on this when it sorts inventory stacks into
     * three lists and when it sets a refilled magazine's tipomunicion to pc + 1. A new array is
     * built on each call.
     */
    public static Item[] getMunicionesAdmitidas() {
        Item[] municionesAdmitidas = {
            TaldaTroItems.bala9mm_standar, //"0"
            TaldaTroItems.bala9mm_redstone, //"1"
            TaldaTroItems.bala9mm_obsidiana, //"2"
        };
        return municionesAdmitidas;
    }

    /**
     * Magazine types 1 to 3 are accepted; a magazine whose tipocargador tag is 0 or anything else
     * is ignored by ponerUnCargador's scan.
     */
    public static int[] getTiposDeCargadorAdmitidos() {
        int[] tiposDeCargadorAdmitidos = {1, 2, 3};
        return tiposDeCargadorAdmitidos;
    }

    /**
     * The argument is ignored; every magazine type maps to the same magazine item, and only its
     * tipocargador tag tells the types apart.
     */
    public static Item getCargadorAdmitido(int tc) {
        return TaldaTroItems.cargadorFM9X;
    }

    /**
     * Builds a magazine stack from the gun's tags so the magazine being removed can be placed back
     * into the inventory array.
     */
    public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
        return cargadorFM9X.crearCargador(tipocargador, tipomunicion, municion);
    }

    /**
     * Every stack reports the same fixed unlocalized name whatever its metadata, and without the
     * prefix set in the constructor.
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        return "pistolaMauserC92";
    }

    /**
     * Always true, which makes the release handler replace this stack with the pistol from
     * armasDisparables each time a player releases on the server.
     */
    boolean esUnDummy() {
        return true;
    }

    /**
     * Left empty, so no metadata variant of this item is listed in a creative tab.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
    }

    /**
     * Initializes the tags on first use, since a stack may reach a player without being crafted,
     * then starts the 1000-tick use cycle during which onUsingTick fires bullets.
     */
    @Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (inicializado == false) {
            intialize(pistola);
        }
        util.fantasmaRigthClick(playerIn, pistola);

        // The duration passed is always 1000, and onUsingTick and getModel recover the elapsed
        // tick as 1000 minus the remaining count.
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * Handles a left swing: lazily initializes the tags, and when the entity is sneaking it sets
     * the extraer request that the next server update consumes to load or unload a magazine.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
        World worldIn = shootingEntity.func_130014_f_();
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (inicializado == false) {
            intialize(pistola);
        }
        if (shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
        }
        util.fantasmaLeftClick(shootingEntity, pistola);

        // Returning false leaves the swing itself uncancelled.
        return false;
    }

    /**
     * Returns the twelve model indices for the unload animation of the magazine being removed,
     * indexed by animation tick. The tens digit selects the magazine family: type 1 gives 23 to
     * 27, which getModel maps to the "_CC_A00" to "_CC_A04" frames. For example, type 1 at tick 4
     * gives 25, which is "_CC_A02". Any other type, including 0, falls back to the 3 to 7 range.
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
     * The reload animation plays the same frames in reverse, from A04 back to A00. The
     * type-specific arrays have twelve entries but the default one has ten, so getTextura clamps
     * the index to the last entry. For example, type 3 at reload step 3 gives 66, which is
     * "_CG_A03".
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
     * Returns twenty model indices holding each of five frames for four steps, offset by 20 for
     * each magazine type. For example, r = 2 at index 9 gives 55, which getModel maps to
     * "_CL_LA02".
     */
    static int[] getRedstoneArray(int r) {
        int[] array = {13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17};
        switch (r) {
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
     * Picks the animation model index for an action at counter step tick. Actions 2, 3 and 4 play
     * the unload frames of the previous magazine type during steps 0 to 9 and the reload frames of
     * the current type from step 10. Actions 5 and 10 show the static model for the current
     * magazine, and any other action gives 0, the no-magazine model.
     */
    static int getTextura(int accion, int tick, ItemStack pistola) {
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
        if ((accion == 2) | (accion == 3) | (accion == 4)) {
            // The unload half uses tipocargadorAntes, which the load and unload methods save
            // before they overwrite tipocargador. This way the magazine leaving the gun is drawn,
            // even when the gun is then empty.
            if (tick < 10) {//unload
                int[] resources = getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = resources.length;
                // The type arrays have twelve entries and tick is below 10 here, so the clamp to
                // the last entry only guards against a shorter array.
                if (tick < resourcesSize) {
                    return resources[tick];
                }
                return resources[resourcesSize - 1];
            }
            // Step 10 maps to index 0. With the 20-step counter, steps 10 to 20 use indices 0 to
            // 10, and steps past the array length repeat the final frame.
            if (tick > 9) {//reload
                int[] resources = getResourcesArrayMeter(tipocargador);
                int resourcesSize = resources.length;
                if ((tick - 10) < resourcesSize) {
                    return resources[tick - 10];
                }
                return resources[resourcesSize - 1];
            }
        }
        // Action 5 shows the base model of the current magazine family, for example 40 for
        // magazine type 2.
        if (accion == 5) {
            return tipocargador * 20;//redstone suspencion
        }
        if (accion == 10) {//empty weapon
            return (tipocargador * 20);
        }
        return 0;
    }

    /**
     * Per-tick handler that only does work on the server while this item is selected. When the gun
     * is idle (action 0), it starts the actions requested by flags set elsewhere. Whenever the
     * stapp tag is set, it plays the reload sound where due and returns everything to idle.
     */
    @Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
        if (isSelected & !worldIn.field_72995_K) {
            boolean enable = util.getBooleantag(pistola, "enable");
            int accion = util.getInttag(pistola, "accion");
            int tipocargador = 0;
            int tipodisparo = 0;
            int municion = 0;
            boolean stapp = util.getBooleantag(pistola, "stapp");
            // Requests are only acted on while idle. A running action or empty-gun animation
            // ignores extraer and reemplazar, which stay set until the stapp reset clears them, so
            // a failed request is not retried every tick.
            if (accion == 0) {//default
                tipocargador = util.getInttag(pistola, "tipocargador");
                tipodisparo = util.getInttag(pistola, "tipodisparo");
                municion = util.getInttag(pistola, "municion");
                int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
                boolean perderTiempo = false;
                // The local accion is updated after each success, so once the extraer branch has
                // started an action, the reemplazar and perderTiempo branches below are skipped in
                // the same tick.
                if ((accion == 0) & extraer) {
                    // With no magazine in the gun, the sneaking swing loads one instead of
                    // unloading. intercambiar is true, so an empty magazine may also be taken when
                    // no loaded one exists.
                    if ((tipocargador == 0)) {
                        //no hay ninguno cargado
                        boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                        int tca = util.getInttag(pistola, "tipocargador");
                        if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
                            accion = 3;//reload
                        } else {
                            perderTiempo = true;
                        }
                    }
                    // This tests the local tipocargador read at the top, which a successful load
                    // above does not change, so a load and an unload never both run in one tick.
                    if (tipocargador != 0) {
                        //intenta sacarlo
                        int tca = util.getInttag(pistola, "tipocargador");
                        // On success sacarElCargador has already written action 2 and the counter
                        // tags; the local copy only mirrors that for the checks below.
                        if (sacarElCargador(playerIn, pistola, 2)) {
                            accion = 2;//unload
                            if (tca > 0) {
                                worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
                            }
                        } else {
                            perderTiempo = true;
                        }
                    }
                }
                if ((accion == 0) & reemplazar) {
                    int tca = util.getInttag(pistola, "tipocargador");
                    boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                    // intercambiar is false here, so a gun still holding a magazine is only
                    // swapped for a loaded one unless autoRefill is on. The unload sound plays
                    // when an old magazine comes out.
                    if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {//reload
                        if (tca > 0) {
                            worldIn.func_72956_a(playerIn, soundUnload, 0.8f, 0.8f);
                        }
                        accion = 4;
                    } else {
                        perderTiempo = true;
                    }
                }
                // When a request found nothing to use, action 10 runs a 20-step counter with the
                // static model from getTextura, and its stapp reset clears the failed request
                // flags.
                if ((accion == 0) & perderTiempo) {
                    accion = 10;
                    util.setInttag(pistola, "accion", accion);//empty weapon
                    tipocargador = util.getInttag(pistola, "tipocargador");
                    util.setInttag(pistola, "limite", 20);
                    util.setInttag(pistola, "ciclos", 20);
                }
            }
            // The stapp tag marks the end of an animation. For a load (3) or replace (4) that left
            // a magazine in the gun, the reload sound plays, then the action and all request flags
            // return to idle.
            if (stapp) {
                switch (accion) {
                    case 3:
                    case 4:
                        tipocargador = util.getInttag(pistola, "tipocargador");
                        if (tipocargador > 0) {
                            worldIn.func_72956_a(playerIn, soundReload, 0.8f, 0.8f);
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
     * Moves a magazine from the inventory array into the gun and puts the gun's current magazine,
     * or null, into the freed slot. A loaded magazine (municion > 0) is preferred over an empty
     * one. With autoRefill, an empty magazine can first be filled from loose ammo stacks in the
     * inventory. On success it copies the new magazine's tags into the gun, starts action accion
     * with a 20-step counter, writes the array back and returns true; it returns false if nothing
     * suitable was found or the entity is not living.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {
        // Auto refill implies swapping: the magazine found will be refilled if needed and
        // exchanged even if the gun still holds one.
        if (autoRefill) {
            intercambiar = true;
        }
        boolean funciono = false;
        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
            //cargador vacio o cargado
            int ghostInventorySize = ghostInventory.length;
            int cargadorVacio = -1;
            int cargadorListo = -1;
            int municionLista = -1;
            Item municionesAdmitidas[] = getMunicionesAdmitidas();
            int tiposDeCargadorAdmitidos[] = getTiposDeCargadorAdmitidos();
            Item cargador = getCargadorAdmitido(0);
            ArrayList<Integer> municionListaT1 = new ArrayList();
            ArrayList<Integer> municionListaT2 = new ArrayList();
            ArrayList<Integer> municionListaT3 = new ArrayList();
            boolean breakTheLoop = false;
            //se estan buscando varios tipos de cargadores o ninguno
            for (int i = 0; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();
                    if (ghostItem == cargador) {
                        // The inner loop reads the same tag on each pass, but the accepted types
                        // are distinct, so one magazine matches at most once.
                        for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
                            int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
                            if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
                                int municion = util.getInttag(ghostItemStack, "municion");
                                if (municion > 0) {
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
                    // Ammo is only collected for autoRefill, and only then does the scan need the
                    // whole array, which is why the early stop below applies only without it.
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
                                if (municionLista < 0) {
                                    municionLista = i;
                                }
                            }
                        }
                    }
                }
                // Setting i to the size ends the loop after the current slot once a loaded
                // magazine is known, unless ammo still has to be collected.
                if (breakTheLoop & !autoRefill) {
                    i = ghostInventorySize;
                }
            }
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;
            // Totals per ammo type let the refill prefer the magazine's own ammo type only when at
            // least one round of it is present.
            if (autoRefill) {//calcula un pobre inventario de municion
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
            ItemStack cargadordeReemplazo = null;
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            ItemStack cargadorenelArma = null;
            // Rebuilt from the gun's tags so the outgoing magazine keeps its type, ammo type and
            // round count when it goes back into the inventory.
            if (tipocargador > 0) {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
            }
            // Without swapping, a gun that still has a magazine must not trade it for an empty
            // one, so the empty candidate is dropped.
            if (!intercambiar && tipocargador > 0) {
                cargadorVacio = -1;
            }
            // The refill path runs only when no loaded magazine exists, autoRefill is on and an
            // empty magazine was found.
            if (cargadorListo < 0 & autoRefill & cargadorVacio > -1) {
                if (municionLista > -1) {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
                    // The refill tops the magazine up to its municionmaxima tag, so a partly
                    // filled one only takes the difference.
                    int municionNecesaria = cmunicionmaxima - cmunicion;
                    int municionDisponible = 0;
                    ArrayList<Integer> municionAUsar = new ArrayList();
                    int tipomunicionAU = 0;
                    // The magazine keeps its previous ammo type if any rounds of that type are
                    // present. tipomunicionAU stays 0 otherwise.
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
                    // Falls back to the type of the first ammo stack found, as array position plus
                    // one. For example, if the first ammo slot holds the redstone bullet (position
                    // 1), the magazine switches to type 2.
                    if (tipomunicionAU == 0) {//encontro el el inventario primer stack de municion dispónible
                        ItemStack municionStack = ghostInventory[municionLista];
                        if (municionStack != null) {
                            Item municionItem = municionStack.func_77973_b();
                            for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                                Item mpc = municionesAdmitidas[pc];
                                if (mpc != null && mpc == municionItem) {
                                    tipomunicionAU = (pc + 1);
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
                    // Takes rounds from the chosen stacks in inventory order until the need is
                    // met. For example, a type-1 magazine with max 16 and 0 rounds, against stacks
                    // of 10 and 12: the first gives all 10 (need 6), the second gives 6 and the
                    // loop stops with 16 available.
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
                            municionNecesaria -= stackTSize;
                        }
                        // Setting mu to the size ends the loop once nothing more is needed, so
                        // later stacks of the same type are untouched.
                        if (municionNecesaria < 1) {
                            mu = municionAUsarSize;
                        }
                    }

                    util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
                    // The total is capped at the magazine maximum, for example 5 + 16 = 21 becomes
                    // 16 on a 16-round magazine.
                    int municionAcargar = cmunicion + municionDisponible;
                    if (municionAcargar > cmunicionmaxima) {
                        municionAcargar = cmunicionmaxima;
                    }
                    util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
                    // The refilled magazine goes back into its slot and now counts as the loaded
                    // magazine, so the swap below takes it.
                    ghostInventory[cargadorVacio] = cargadordeReemplazo;
                    cargadorListo = cargadorVacio;
                } else {
                    // No ammo to refill with: a gun that still holds a magazine keeps it rather
                    // than swapping in an empty one, while an empty gun may still take the empty
                    // magazine.
                    if (tipocargador > 0) {
                        cargadorVacio = -1;
                    }
                }
            }
            // The loaded magazine wins over the empty one; in both cases the gun's old magazine,
            // or null for an empty gun, takes the freed slot.
            if (cargadorListo > -1) {
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            } else {
                if (cargadorVacio > -1) {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    ghostInventory[cargadorVacio] = cargadorenelArma;
                }
            }
            // A non-null replacement means a swap happened; the gun now mirrors the new magazine's
            // four tags.
            if (cargadordeReemplazo != null) {
                int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
                util.setInttag(pistola00, "tipocargador", rtipocargador);//nuevo cargador en el fusil
                int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                util.setInttag(pistola00, "tipomunicion", rtipomunicion);//nuevo cargador en el fusil
                int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
                util.setInttag(pistola00, "municion", rmunicion);//nuevo cargador en el fusil
                int rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
                util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);//nuevo cargador en el fusil
                util.setInttag(pistola00, "accion", accion);
                // Saving the old type lets getTextura draw the outgoing magazine during the first
                // half of the animation.
                util.setInttag(pistola00, "tipocargadorAntes", tca);//tipo de cargador para texturas
                util.setInttag(pistola00, "limite", 20);
                util.setInttag(pistola00, "ciclos", 20);//una ruedita con 20 paletas
                funciono = true;
                // Changes to the array only take effect once written back here, and only on
                // success.
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }
        }
        return funciono;
    }

    /**
     * Removes the gun's magazine into an empty inventory slot and starts the unload action.
     * Returns false, leaving the gun unchanged, when no empty slot is in range or the entity is
     * not living.
     */
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;
        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            //la funcion no está pensada para ver el index 0, ya que es la mano sostenida
            int inventarioSize = 0;
            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            // For players the last four entries of the array are left out of the search.
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize -= 4;
            }
            // When the item in equipment slot 3 reports pockets through armasDisparables, the
            // first six entries are skipped as destinations.
            int startFrom = 0;//aqui debe empezar en 6 si tiene bolsillos
            //revisa el inventario
            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0) {
                    startFrom = 6;
                }
            }
            int espacioVacioU = -1;
            int espacioVacioP = -1;
            boolean breakTheLoop = false;
            // espacioVacioU ends up as the last empty slot in range, and that is where the
            // magazine goes. breakTheLoop is never set here, so every slot in range is checked.
            for (int i = startFrom; i < ghostInventorySize; i++) {//revisa inventario destino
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
            // The magazine is built from the gun's tags before they are cleared. The tipomunicion
            // tag is left on the gun.
            if (espacioVacioU > -1) {
                int tipocargador = util.getInttag(pistola00, "tipocargador");
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
                //sacar cargador actual y guardarlo
                util.setInttag(pistola00, "tipocargador", 0);
                util.setInttag(pistola00, "municion", 0);
                util.setInttag(pistola00, "municionmaxima", 0);
                ghostInventory[espacioVacioU] = cargadorenelArma;
                util.setInttag(pistola00, "accion", accion);//quitar cargador
                util.setInttag(pistola00, "tipocargadorAntes", tca);//tipo de cargador para texturas
                util.setInttag(pistola00, "limite", 20);
                util.setInttag(pistola00, "ciclos", 20);//una ruedita con 20 paletas
                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }
        }
        return funciono;
    }

    /**
     * Looks for the first activated redstone suspension item in the same slot range
     * sacarElCargador searches. If found, it replaces that item with one empty glass bottle, sets
     * lmunicion to 5000, starts action 7 with a 20-step counter and writes the array back. Returns
     * whether an item was found.
     */
    public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
        boolean funciono = false;
        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            //la funcion no está pensada para ver el index 0, ya que es la mano sostenida
            int inventarioSize = 0;
            ItemStack ghostInventory[] = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize -= 4;
            }
            int startFrom = 0;//aqui debe empezar en 6 si tiene bolsillos
            //revisa el inventario
            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0) {
                    startFrom = 6;
                }
            }
            int suspencioRedS = -1;
            boolean breakTheLoop = false;
            // Unlike the magazine scan, this one stops at the first match because breakTheLoop is
            // set as soon as the item is found.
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
                util.setInttag(pistola00, "lmunicion", 5000);//redstone
                util.setInttag(pistola00, "accion", 7);//load liquid suspencion de redstone
                util.setInttag(pistola00, "limite", 20);
                util.setInttag(pistola00, "ciclos", 20);//una ruedita con 20 paletas
                ghostInventory[suspencioRedS] = botellaVacia;
                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }
        }
        return funciono;
    }

    /**
     * Client-side choice of the model for the held pistol each frame. It first builds an index:
     * the magazine type times 20, plus 1 on the ticks where a shot was fired. While an action
     * runs, it instead steps through the animation frames using a counter kept by
     * NotificationMercenaria. The final switch maps the index to a model suffix under base.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        // This location is only returned when the index matches none of the cases below, for
        // example 28 to 30.
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
        // When the item is not being used, useRemaining of 0 gives tick 1000, which is folded to
        // 0.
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
        // Without firing the model is the magazine family base: 0 for no magazine, 20, 40 or 60.
        texturajson = tipocargador * 20;
        // Shot frames only appear while idle with rounds left. Each mode reproduces the ticks on
        // which onUsingTick fires and shows frame 1 right after those ticks; in mode 0 that is
        // ticks 1 and 2, after the shot at tick 0.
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
                    // Mode 1 stops flashing after municion * 2 ticks. With 2 rounds, only ticks 1
                    // and 3 flash.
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
                    // Mode 2 flashes on every even tick after 0 while rounds remain. With 3
                    // rounds, ticks 2, 4 and 6 flash.
                    if (tick < (municion * 2 + 1)) {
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
            // Adds the family offset back; for example mode 1 at tick 3 with magazine type 2 gives
            // 1 + 40 = 41, "_CL_disparo".
            texturajson += tipocargador * 20;
        }

        // Animation branch for actions above 1, which replaces the index computed above.
        if (accion > 1) {
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            // A negative counter is reset to zero before use.
            int conteo100 = taldatro.gui.NotificationMercenaria.getconteo100();
            if (conteo100 < 0) {
                taldatro.gui.NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            // During action 5, holding the left mouse button keeps the animation at its first
            // step. On release, the count accumulated in NotificationMercenaria is read and
            // zeroed, and if positive it is sent to the server prefixed with "lmuni_".
            if (accion == 5) {//cargado de suspencion de redstone
                if (org.lwjgl.input.Mouse.isButtonDown(0)) {
                    conteo100 = 0;
                } else {
                    int uso = taldatro.gui.NotificationMercenaria.getlconteoAndSetToZero();
                    if (uso > 0) {
                        taldatro.Mercenary.network.sendToServer(new taldatro.eventos.mensajeMercenarioalServidor("lmuni_" + uso));
                    }
                }
            }
            // A counter past limite + 1 wraps back to 0, so a stale counter restarts the animation
            // instead of overrunning it.
            if (conteo100 > limite + 1) {
                taldatro.gui.NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            // Step is the counter modulo ciclos, except that reaching ciclos exactly stays at
            // ciclos. With 20 and 20, counter 20 gives step 20 (the last reload frame) rather than
            // 0.
            int conteo101 = (conteo100 % ciclos);
            if (conteo100 == ciclos) {
                conteo101 = ciclos;
            }
            texturajson = 0;
            texturajson = getTextura(accion, conteo101, pistola);
            // Reaching the limit tells the server the action is over; the server update resets the
            // action once the stapp tag is true.
            if (conteo100 == limite) {//final de la accion
                taldatro.Mercenary.network.sendToServer(new taldatro.eventos.mensajeMercenarioalServidor("stapp"));
            }
        }

        // Indices 0 to 19 are the no-magazine models, and 20 to 39, 40 to 59 and 60 to 79 are
        // magazine types 1 to 3. Within each block, +0 is the static model, +1 and +2 shot frames,
        // +3 to +7 magazine animation, +11 to +17 the L-prefixed frames.
        switch (texturajson) {
            case 0:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");//0 bala
                break;
            case 1:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");//0 bala
                break;
            case 2:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");//0 bala
                break;
            case 3:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");//"0" descargando                
                break;
            case 4:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");//"0" descargando                
                break;
            case 5:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");//"0" descargando                
                break;
            case 6:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");//"0" descargando                
                break;
            case 7:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_A00", "inventory");//"0" descargando                
                break;
            case 8:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");//0 bala
                break;
            case 9:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");//0 bala
                break;
            case 10:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");//0 bala
                break;
            case 11:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo", "inventory");//"00" disparando  
                break;
            case 12:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_Ldisparo01", "inventory");//"01" disparando 
                break;
            case 13:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_LA00", "inventory");//"10" casquillo 0
                break;
            case 14:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_LA01", "inventory");//"11" casquillo 1
                break;
            case 15:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_LA02", "inventory");//"12" casquillo 2
                break;
            case 16:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_LA03", "inventory");//"13" casquillo 3
                break;
            case 17:
                modelresourcelocation = new ModelResourceLocation(base + "_SC_LA04", "inventory");//"14" casquillo 4
                break;
            case 18:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");//0 bala
                break;
            case 19:
                modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");//0 bala
                break;
            case 20:
                modelresourcelocation = new ModelResourceLocation(base + "_CC", "inventory");//"0" cargador
                break;
            case 21:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo", "inventory");//"00" disparando 
                break;
            case 22:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_disparo01", "inventory");//"01" disparando 
                break;
            case 23:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_A00", "inventory");//"0" descargando 
                break;
            case 24:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_A01", "inventory");//"0" descargando 
                break;
            case 25:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_A02", "inventory");//"0" descargando 
                break;
            case 26:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_A03", "inventory");//"0" descargando 
                break;
            case 27:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_A04", "inventory");//"0" descargando 
                break;
            case 31:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo", "inventory");//"00" disparando  
                break;
            case 32:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_Ldisparo01", "inventory");//"01" disparando 
                break;
            case 33:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_LA00", "inventory");//"10" casquillo 0
                break;
            case 34:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_LA01", "inventory");//"11" casquillo 1
                break;
            case 35:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_LA02", "inventory");//"12" casquillo 2
                break;
            case 36:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_LA03", "inventory");//"13" casquillo 3
                break;
            case 37:
                modelresourcelocation = new ModelResourceLocation(base + "_CC_LA04", "inventory");//"14" casquillo 4
                break;
            case 40:
                modelresourcelocation = new ModelResourceLocation(base + "_CL", "inventory");//"0" cargador
                break;
            case 41:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo", "inventory");//"00" disparando 
                break;
            case 42:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_disparo01", "inventory");//"01" disparando 
                break;
            case 43:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_A00", "inventory");//"0" descargando 
                break;
            case 44:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_A01", "inventory");//"0" descargando 
                break;
            case 45:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_A02", "inventory");//"0" descargando 
                break;
            case 46:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_A03", "inventory");//"0" descargando 
                break;
            case 47:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_A04", "inventory");//"0" descargando 
                break;
            case 51:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo", "inventory");//"00" disparando  
                break;
            case 52:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_Ldisparo01", "inventory");//"01" disparando  
                break;
            case 53:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_LA00", "inventory");//"10" casquillo 0
                break;
            case 54:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_LA01", "inventory");//"11" casquillo 1
                break;
            case 55:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_LA02", "inventory");//"12" casquillo 2
                break;
            case 56:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_LA03", "inventory");//"13" casquillo 3
                break;
            case 57:
                modelresourcelocation = new ModelResourceLocation(base + "_CL_LA04", "inventory");//"14" casquillo 4
                break;
            case 60:
                modelresourcelocation = new ModelResourceLocation(base + "_CG", "inventory");//"0" cargador
                break;
            case 61:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo", "inventory");//"00" disparando 
                break;
            case 62:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_disparo01", "inventory");//"01" disparando 
                break;
            case 63:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_A00", "inventory");//"0" descargando 
                break;
            case 64:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_A01", "inventory");//"0" descargando 
                break;
            case 65:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_A02", "inventory");//"0" descargando 
                break;
            case 66:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_A03", "inventory");//"0" descargando 
                break;
            case 67:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_A04", "inventory");//"0" descargando 
                break;
            case 71:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo", "inventory");//"00" disparando  
                break;
            case 72:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_Ldisparo01", "inventory");//"01" disparando 
                break;
            case 73:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_LA00", "inventory");//"10" casquillo 0
                break;
            case 74:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_LA01", "inventory");//"11" casquillo 1
                break;
            case 75:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_LA02", "inventory");//"12" casquillo 2
                break;
            case 76:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_LA03", "inventory");//"13" casquillo 3
                break;
            case 77:
                modelresourcelocation = new ModelResourceLocation(base + "_CG_LA04", "inventory");//"14" casquillo 4
                break;
            default:
                break;
        }

        return modelresourcelocation;
    }

    /**
     * Spawns one bullet on the server with damage from the ammo type, spread from the fire mode, a
     * random critical chance and bonuses from the gun's enchantments. It does not change the round
     * count, which the release handler charges afterwards.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
        if (!worldIn.field_72995_K) {
            EnchantmentHelper.func_77509_b(playerIn);
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            // Random 0 to 19 plus an enchantment level of the shooter. With level 0, values 16 to
            // 19 are critical, 4 in 20.
            int R = (int) (Math.random() * 20) + spell1;
            float damageM = 0;
            float damageI = 0;
            float precision = 10f;
            int cantDeEntidadesAfectadas = 1;
            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int ignorar[] = util.getIntArraytag(pistola, "ignorar");
            // Spread grows with the fire mode: 1 for mode 0, 1.5 for mode 1, 2 for mode 2. An
            // unknown mode keeps 10.
            switch (tipodisparo) {
                case 0:
                    precision = 1f;
                    break;
                case 1:
                    precision = 1.5F;
                    break;
                case 2:
                    precision = 2F;
                    break;
                default:
                    break;
            }
            bala9mm_entity bala9 = new bala9mm_entity(worldIn, playerIn, 10f, precision);
            // Ammo types 1 to 3 hit one entity for 2.55, 3 or 3.5. An unknown type, including 0,
            // gives a bullet with no damage and no affected entities.
            switch (tipomunicion) {
                case 1:
                    damageM = 2.55f;
                    damageI = 0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 2:
                    damageM = 3f;
                    damageI = 0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 3:
                    damageM = 3.5f;
                    damageI = 0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                default:
                    damageM = 0F;
                    damageI = 0F;
                    cantDeEntidadesAfectadas = 0;
                    break;
            }
            bala9.setPrecision(precision);
            bala9.setDamage(damageM);
            bala9.setDamageI(damageI);
            bala9.setCantDamage(cantDeEntidadesAfectadas);
            bala9.setIgnorar(ignorar);
            // A critical hit doubles the base damage before the power bonus is added.
            if (R > 15) {//++CriticalChance
                bala9.setIsCritical(true);
                bala9.setDamage(bala9.getDamage() * 2);
            }
            // The power bonus is level * 0.5 + 0.5 added after any critical doubling. For example,
            // ammo type 2, critical, level 2: 3 * 2 + 1.5 = 7.5.
            int spell = EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77345_t.field_77352_x, pistola);//++damage
            if (spell > 0) {
                bala9.setDamage(bala9.getDamage() + spell * 0.5F + 0.5F);//++damage
            }
            spell = EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77344_u.field_77352_x, pistola);//++knockback
            if (spell > 0) {
                bala9.setKnockbackStrength(spell);
            }
            // If both knockback enchantments are present, this second level overwrites the first.
            spell = EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_180313_o.field_77352_x, pistola);//++knockback
            if (spell > 0) {
                bala9.setKnockbackStrength(spell);
            }
            // Both fire enchantments only ignite bullets of ammo type 2.
            if (((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77334_n.field_77352_x, pistola) > 0))) {//fire aspect
                bala9.setIsOnFire(true);
            }
            if (((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77343_v.field_77352_x, pistola) > 0))) {//flame
                bala9.setIsOnFire(true);
            }
            // The sound plays at the shooter before the bullet is added to the world.
            worldIn.func_72956_a(playerIn, soundDisparo00, 0.3f, 0.3f);//sonido del disparo
            worldIn.func_72838_d(bala9);

        }
    }

    /**
     * Short-range hit on the first entity returned by util for the shooter, with both arguments 3.
     * It hits only when that entity and the shooter are living. Returns true when a hit was made.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
        boolean cortando = false;
        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
        EntityLivingBase target = null;
        if ((entidades.size() > 0) && ((entidades.get(0) instanceof EntityLivingBase) & (shootingEntity instanceof EntityLivingBase))) {
            cortando = true;
            target = (EntityLivingBase) entidades.get(0);
            // Clearing the hurt cooldown lets repeated calls land every time, and zeroing
            // horizontal motion holds the target in place.
            target.field_70172_ad = 0;//hurTimer es un int
            target.field_70159_w = 0D; // X
            target.field_70179_y = 0D; // Z
            DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
            float damageM = 0.25F;
            float damageI = 0.25F;
            // Half the damage goes through a mob damage source so the usual damage reductions
            // apply; the other 0.25 is taken from health directly.
            target.func_70097_a(damagesourceX, damageM);//dé forma que pueda Resistir un poco
            target.func_70606_j(target.func_110143_aJ() - damageI);//doy cierto daño
        }
        return cortando;
    }

    /**
     * Called each tick of the use cycle; it fires bullets on the ticks of the current fire mode.
     * It ends the use immediately when the gun has no rounds or cannot fire.
     */
    @Override
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
        World worldIn = playerIn.func_130014_f_();
        // tick counts up from 0 as the remaining count falls from 1000.
        int tick = 1000 - count;
        int ciclo = 8;
        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola, "accion");
        // Actions above 2 (load, replace, other animations) block firing; action 2 does not, but
        // the unload has already set the rounds to 0.
        if (accion > 2) {
            enable = false;
        }
        if ((municion > 0) & enable) {
            switch (tipodisparo) {
                // Semi-automatic: exactly one shot, on tick 0.
                case 0://semiautomatico
                    if (tick == 0) {
                        disparo(pistola, playerIn, worldIn);
                    }
                    break;
                case 1://rapido semiautomatico
                    // Burst of up to three shots on ticks 1, 3 and 5, limited by the rounds left.
                    // With 2 rounds, tick 5 is not below 4, so only two shots fire.
                    if (tick < (municion * 2)) {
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
                    // Continuous fire on every even tick from 2 while tick is at most municion *
                    // 2; with 3 rounds that is ticks 2, 4 and 6.
                    if ((tick != 0) & (tick % 2 == 0) & (tick < (municion * 2 + 1))) {
                        if (tick % 2 == 0) {
                            disparo(pistola, playerIn, worldIn);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Ending the use makes the release handler run, so an empty gun is flagged for a
            // magazine swap.
            playerIn.func_71034_by();
        }
    }

    /**
     * Release handler on the server. It swaps in the pistol from armasDisparables for players,
     * charges the rounds fired during the use from the elapsed tick, applies the infinity refill,
     * and sets reemplazar when the gun is empty so the next update swaps magazines.
     */
    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
        int tick = 1000 - timeLeft;
        int ciclo = 8;
        if (!worldIn.field_72995_K) {
            int municion = util.getInttag(pistola, "municion");
            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            boolean enable = util.getBooleantag(pistola, "enable");
            // A false enable tag makes this a no-op.
            if (enable == false) {
                return;
            }
            // esUnDummy() is always true here, so for a player every release on the server swaps
            // in the real pistol, and the ammo code below charges the tags they share.
            if (esUnDummy() && playerIn instanceof EntityPlayer) {
                NBTTagCompound p00Compound = pistola.func_77978_p();
                int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                int metadata = util.getInttag(pistola, "metadata");
                // The new stack uses the tipoDePistola and metadata tags written by intialize and
                // goes into the player's selected hotbar slot.
                ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
                pistola01.func_77982_d(p00Compound);
                int slot = playerIn.field_71071_by.field_70461_c;
                playerIn.field_71071_by.func_70299_a(slot, pistola01);
            }
            // During actions above 1 no rounds are charged.
            int accion = util.getInttag(pistola, "accion");
            if (accion > 1) {
                enable = false;
            }
            if (enable & (municion > 0)) {
                switch (tipodisparo) {
                    case 0:
                        municion--;
                        break;
                    case 1:
                        // Charges the rounds the burst fired, up to three. For example, release at
                        // tick 4 charges 4 / 2 = 2, and any tick of 6 or more charges 3.
                        if (tick < 6) {
                            municion -= (tick / 2);
                        } else {
                            municion -= 3;
                        }
                        break;
                    case 2:
                        // Mode 2 charges one round per two ticks held, so tick 7 charges 3. The
                        // clamp below stops the count going negative.
                        municion -= (tick / 2);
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
            // With the infinity enchantment, one round or fewer refills the gun to its magazine
            // maximum, so it never reaches the empty-gun path.
            if ((municion <= 1) & (EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77342_w.field_77352_x, pistola) > 0)) {//infinite
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);
            }
            // reemplazar is read by the server update only while the gun is idle.
            if (municion < 1) {
                util.setBooleantag(pistola, "reemplazar", true);
            }

            // The handler always leaves enable true for the next use.
            util.setBooleantag(pistola, "enable", true);
        }
    }

    /**
     * Runs when the full 1000 ticks elapse. It calls the release handler with 0 time left, so tick
     * is 1000 and modes 1 and 2 charge their maximum.
     */
    @Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        if (!worldIn.field_72995_K) {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable", true);
        }
        return pistola;
    }

    /**
     * Fixed use duration from which every tick calculation in this class starts.
     */
    @Override
    public int func_77626_a(ItemStack pistola) {
        return 1000;
    }

    /**
     * No use animation is shown while the gun is held in use.
     */
    @Override
    public EnumAction func_77661_b(ItemStack pistola) {
        return EnumAction.NONE;
    }

    /**
     * Crafted stacks get their tags at once; other stacks get them lazily on their first
     * right-click or swing.
     */
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        /* 'pistola' has been crafted. Do some special initialization here */
        intialize(pistola);
    }

    /**
     * Writes the full tag set a new pistol needs, with the preset chosen by metadata. Metadata 1
     * to 5, 6 to 10 and 11 to 15 give magazine types 1, 2 and 3 with 16, 32 and 64 rounds maximum.
     * Any other metadata gives no magazine and no ammo.
     */
    public static void intialize(ItemStack pistola) {
        int mm = 0; //0 -64
        int tc = 0;//0 - 3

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
            default:
                mm = 0;
                tc = 0;
                break;
        }

        int m = 0;
        int tm = 0;//tipo de municion
        // The position within each band of five selects the load: 1st empty with type 1 ammo, 2nd
        // to 4th full with ammo types 1 to 3, 5th random. For example, metadata 9 is band 2 (max
        // 32), position 4, so 32 rounds of type 3.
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
                // Random fill of 0 to mm - 1 rounds and ammo type 1 or 2; type 3 is never chosen
                // here.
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
        // Starts in burst mode 1; the min and max tags bound the mode to 0 and 1.
        util.setInttag(pistola, "tipodisparo", 1);
        util.setInttag(pistola, "tipodisparomin", 0);
        util.setInttag(pistola, "tipodisparomax", 1);
        // The l-prefixed set mirrors the magazine tags for a separate liquid ammo;
        // cargarSuspencionDeRedstone later sets lmunicion.
        util.setInttag(pistola, "lmuniciondisponible", 0);
        util.setInttag(pistola, "lmunicion", 0);//liquidos minunicion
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
        // metadata is copied into a tag because the release handler rebuilds the real pistol from
        // it.
        util.setInttag(pistola, "metadata", pistola.func_77960_j());
        util.setInttag(pistola, "accion", 0);//0 por defecto
        util.setInttag(pistola, "limite", 20);
        util.setInttag(pistola, "ciclos", 20);//una ruedita con 20 paletas
        util.setBooleantag(pistola, "enable", true);//imdica si puede disparar o nó
        util.setBooleantag(pistola, "stapp", false);//start and stop the app
        util.setBooleantag(pistola, "extraer", false);//quitar cargador
        util.setBooleantag(pistola, "reemplazar", false);
        // Marks the stack so the lazy checks in the click and swing handlers do not reset it
        // again.
        util.setBooleantag(pistola, "inicializado", true);
        util.setBooleantag(pistola, "autoRefill", false);
        util.setBooleantag(pistola, "cortando", false);
        // ignorar is handed to every bullet fired by disparo.
        int array[] = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);
        int i[] = {-2};
        util.setIntArraytag(pistola, "ignorar", i);
        // The release handler passes this value to armasDisparables to choose which pistol item
        // replaces this stack.
        util.setInttag(pistola, "tipoDePistola", 28);
    }

    /**
     * Low enchantability, so enchanting tables offer only weak enchantments.
     */
    @Override
    public int func_77619_b() {
        //Returns the value of this pistola enchantability, this is taken into account when pistola enchanting takes place in the enchantment table.
        return 1;
    }

    /**
     * Adds five tooltip lines: the round count, the magazine type, the unload hint, the ammo type,
     * and the number of entries in the stack's "Inventory" list, or 0 when the stack has no tags.
     * Unknown ammo or magazine types leave their line empty.
     */
    @Override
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
            // Type 10 asks for a list of compound tags; a missing list counts as zero entries.
            NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);
            lore4 = "subItems=" + nbttaglist.func_74745_c();
        }
        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
        list.add(lore4);
    }

}
