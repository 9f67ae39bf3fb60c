/*
 * Implements a placeholder gun item whose whole state lives in NBT tags on its stack: magazine
 * type, rounds, ammo type, fire mode, and an "accion" code that drives a reload animation. While
 * the item is held in use, onUsingTick spawns bullets through disparo at set ticks. On release,
 * func_77615_a puts the real gun named by "tipoDePistola" into the selected slot and deducts the
 * rounds fired. On the server, func_77663_a turns the "extraer" and "reemplazar" flags into
 * sacarElCargador or ponerUnCargador, which rewrite the inventory and start an action that lasts
 * limite ticks. On the client, getModel animates that action through getTextura and sends "stapp"
 * when its counter reaches limite; once the tick method sees stapp, it plays the reload sound and
 * resets accion to 0.
 */
package taldatro.items.armasdefuego.pistola75nf;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala5728mm_entity;
import taldatro.items.armasdefuego.cargador5728.cargador5728;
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
 * Extends ItemBow to get the hold-and-release use cycle. The class declares only static strings,
 * so every per-gun value is read from and written to the ItemStack's tags through util.
 */
public class pistola57NF_Dummy extends ItemBow {

    /**
     * Registers the item as "pistola57NF_Dummy", gives it the prefixed name
     * "modmercenario_pistola57NF_Dummy" and places it in the Mercenary.herramientas tab.
     */
    public pistola57NF_Dummy() {
        String name = "pistola57NF_Dummy";
        this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);
    }


    /**
     * Prefix of almost every model path built in getModel; a suffix such as "_SC" or "_CC_A00" is
     * appended to it. The field is public and non-final, so reassigning it changes every later
     * model lookup.
     */
    public static String base = "modmercenario:pistola75nf/pistola75NF";
    static String soundUnload = "modmercenario:pistola75NF_unload";
    static String soundReload = "modmercenario:pistola75NF_reload";
    /**
     * soundLUnload below copies this value when the class is initialised. Reassigning soundLReload
     * afterwards does not change soundLUnload.
     */
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    static String soundLUnload = soundLReload;

    /**
     * disparo plays soundDisparo00 when a bullet is actually spawned. It plays soundDisparo01
     * instead when tipomunicion is 0 and no bullet is created.
     */
    static String soundDisparo00 = "modmercenario:pistola75NF_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";

    /**
     * Reachable only through getSoundLDisparo00 and getSoundLDisparo01.
     */
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";

    /**
     * The static getters give other classes the same paths and sounds. func_77663_a and disparo
     * also go through them rather than reading the fields.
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
     * Array position sets the ammo type number: position 0 is type 1 (standar), 1 is type 2
     * (redstone), 2 is type 3 (obsidiana). ponerUnCargador relies on this when it sorts bullet
     * stacks and assigns tipomunicion = position + 1, so reordering the array renumbers ammo
     * types. Each call builds a new array.
     */
    public static Item[] getMunicionesAdmitidas() {
        Item[] municionesAdmitidas = {
                TaldaTroItems.bala5728mm_standar, TaldaTroItems.bala5728mm_redstone, TaldaTroItems.bala5728mm_obsidiana};
        return municionesAdmitidas;
    }

    /**
     * Only magazines whose "tipocargador" tag is 1 or 2 are matched by the inventory search in
     * ponerUnCargador. A type-3 magazine, which intialize creates for metadata 11 to 15, is never
     * picked up as a replacement.
     */
    public static int[] getTiposDeCargadorAdmitidos() {
        int[] tiposDeCargadorAdmitidos = {1, 2};
        return tiposDeCargadorAdmitidos;
    }

    /**
     * The argument is ignored; every magazine type maps to the same cargador5728 item.
     */
    public static Item getCargadorAdmitido(int tc) {
        return TaldaTroItems.cargador5728;
    }

    /**
     * Turns the gun's magazine tags into a magazine stack, which is what ponerUnCargador and
     * sacarElCargador put back into the inventory.
     */
    public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
        return cargador5728.crearCargador(tipocargador, tipomunicion, municion);
    }

    /**
     * Returns the same fixed string for every stack; the stack is not read.
     */
    public String func_77667_c(ItemStack stack) {
        return "subfusil57ar";
    }

    /**
     * func_77615_a checks this flag and, when it is true, replaces the held stack with the real
     * gun on release.
     */
    boolean esUnDummy() {
        return true;
    }

    /**
     * Adds nothing to subItems, so no stacks of this item are offered for the given tab.
     */
    @SideOnly(Side.CLIENT)

    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {

    }

    /**
     * Initialises the tags on first use, passes the click to util.fantasmaRigthClick, then hands
     * the stack and the 1000 from func_77626_a to playerIn.func_71008_a. onUsingTick, getModel and
     * func_77615_a all compute their tick as 1000 minus the count they receive.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        // A stack created without going through func_77622_d has no tags yet. The first click
        // writes the defaults for its metadata before anything reads them.
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) intialize(pistola);

        util.fantasmaRigthClick(playerIn, pistola);

        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * Runs the same lazy initialisation as the click handler, then passes the swing to
     * util.fantasmaLeftClick. It always returns false.
     */
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
        shootingEntity.func_130014_f_();

        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) intialize(pistola);

        // Only raises the "extraer" flag. The magazine is actually moved later, server side, in
        // func_77663_a, and only while accion is 0.
        if (shootingEntity.func_70093_af()) {

            util.setBooleantag(pistola, "extraer", true);
        }

        util.fantasmaLeftClick(shootingEntity, pistola);

        return false;
    }

    /**
     * Gives the animation frames for taking out the old magazine, one entry per tick from 0 to 11,
     * chosen by magazine type. The values are codes that getModel maps to models: type 1 gives
     * 23-27 (_CC_A00 to _CC_A04), type 2 gives 43-47 (_CL_A..), type 3 gives 63-67 (_CG_A..), and
     * any other type gives 3-7, all of which show _SC_A00. For example, tipo 1 at tick 4 gives 25,
     * which is _CC_A02.
     */
    static int[] getResourcesArraySacar(int tipo) {
        int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7};//0-11
        switch (tipo) {

            case 1:
                int[] array1 = {23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27};//0-11
                array = array1;
                break;
            case 2:

                int[] array2 = {43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47};//0-11
                array = array2;
                break;
            case 3:
                int[] array3 = {63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67};//0-11
                array = array3;
                break;

        }
        return array;
    }

    /**
     * Gives the frames for inserting the new magazine: the same codes as getResourcesArraySacar in
     * reverse, so the insertion plays the removal backwards. For example, tipo 2 runs from 47
     * (_CL_A04) at tick 0 down to 43 (_CL_A00) from tick 7 on.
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
        }
        return array;
    }

    /**
     * Gives twenty frames per magazine type, each code held for four entries and stepping up by
     * one, for example 33 to 37 for r = 1. getModel maps these codes to the _LA00 to _LA04 models.
     * Index 9 with r = 1 gives 35, which is _CC_LA02.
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

        }
        return array;
    }

    /**
     * Maps an action and the animation tick to a model code. For actions 2, 3 and 4, ticks 0 to 9
     * play the removal of the magazine recorded in "tipocargadorAntes", and ticks from 10 on play
     * the insertion of the current "tipocargador", shifted back by 10. Actions 5 and 10 hold the
     * plain model of the current magazine. Any other action returns 0.
     */
    static int getTextura(int accion, int tick, ItemStack pistola) {
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
        int array[] = null;
        // Actions 2, 3 and 4 are set by sacarElCargador (2) and by ponerUnCargador (3 or 4). The
        // non-short-circuit | gives the same result here because the operands have no side
        // effects.
        if (accion == 2 | accion == 3 | accion == 4) {
            if (tick < 10) {
                //sacando el cargador antiguo
                array = getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = array.length;
                // Past the end of the array, the last frame is held. For example, tick 11 with
                // removal type 1 returns array[11] = 27, and a larger index would also return 27.
                if (tick < resourcesSize) return array[tick];
                else return array[resourcesSize - 1];

            } else if (tick > 9) {
                //metiendo el cargador nuevo
                array = getResourcesArrayMeter(tipocargador);
                int resourcesSize = array.length;
                // The tick is shifted by 10 for insertion. For example, accion 3 at tick 12 with
                // tipocargador 0 reads index 2 of the default meter array, which is 3 (_SC_A00).
                if (tick - 10 < resourcesSize) return array[tick - 10];
                else return array[resourcesSize - 1];
            }
        } else if (accion == 5) {
            //recargando
            return tipocargador * 20;
        } else if (accion == 10) {
            // Action 10 is the wait that func_77663_a starts when a requested swap found nothing.
            // It shows the current magazine's plain model, for example 20 (_CC) for type 1.
            return tipocargador * 20;
        }

        return 0;

    }
    //el metodo llama al proceso para meter o sacar el cargador

    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
        {

            // Runs only for the selected stack and only on the server side of the world flag. All
            // inventory changes happen here, not on the client.
            if (isSelected & !worldIn.field_72995_K) {

                util.getBooleantag(pistola, "enable");

                //datos de la pistola
                int accion = util.getInttag(pistola, "accion");

                int tipocargador = 0;
                int tipodisparo = 0;
                int municion = 0;
                // stapp marks the end of the current action. When it is true, the block at the
                // bottom plays the reload sound for actions 3 and 4 and clears accion, extraer and
                // reemplazar.
                boolean stapp = util.getBooleantag(pistola, "stapp");

                // New requests are accepted only while idle (accion 0), so a running animation
                // cannot be restarted or interrupted by another request.
                if (accion == 0) {
                    tipocargador = util.getInttag(pistola, "tipocargador");
                    tipodisparo = util.getInttag(pistola, "tipodisparo");
                    municion = util.getInttag(pistola, "municion");

                    util.getInttag(pistola, "tipocargadorcambio");

                    boolean extraer = util.getBooleantag(pistola, "extraer");
                    boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
                    boolean perderTiempo = false;

                    if ((accion == 0) & (extraer)) {
                        // Asking to eject with no magazine in the gun inserts one instead:
                        // ponerUnCargador is called with intercambiar true and action 3. The local
                        // tipocargador stays 0 after a success, so the eject branch below is not
                        // entered on the same tick.
                        if (tipocargador == 0) {
                            boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                            util.getInttag(pistola, "tipocargador");
                            if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
                                accion = 3;

                            } else perderTiempo = true;
                        }
                        // Ejects the current magazine into an empty slot through sacarElCargador.
                        // The unload sound plays only when a magazine type above 0 was in the gun.
                        if (tipocargador != 0) {
                            int tca = util.getInttag(pistola, "tipocargador");
                            if (sacarElCargador(playerIn, pistola, 2)) {
                                accion = 2;
                                if (tca > 0) worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8f, 0.8f);
                            } else perderTiempo = true;
                        }
                    }

                    // reemplazar is raised by func_77615_a when the gun is emptied. It swaps with
                    // intercambiar false and action 4, and runs only if the extraer branch did not
                    // already start an action this tick.
                    if ((accion == 0) & (reemplazar)) {
                        int tca = util.getInttag(pistola, "tipocargador");
                        boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                        if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
                            if (tca > 0) worldIn.func_72956_a(playerIn, getSoundUnload(), 0.8f, 0.8f);

                            accion = 4;
                        } else perderTiempo = true;

                    }
                    // Any failed attempt turns into action 10 for 20 ticks, so the client shows a
                    // wait. extraer and reemplazar stay raised until stapp clears them, and
                    // because accion is no longer 0 they are not retried meanwhile.
                    if ((accion == 0) & (perderTiempo)) {
                        accion = 10;
                        util.setInttag(pistola, "accion", accion);
                        tipocargador = util.getInttag(pistola, "tipocargador");
                        util.setInttag(pistola, "limite", 20);
                        util.setInttag(pistola, "ciclos", 20);
                    }


                }

                // The order matters: the sound is chosen from the magazine now in the gun, and
                // then accion goes back to 0 together with both request flags so that a new
                // request can be accepted on a later tick.
                if (stapp) {
                    switch (accion) {
                        case 3://ponerUnCargador
                        case 4://ponerUnCargador
                            tipocargador = util.getInttag(pistola, "tipocargador");
                            // The reload sound is skipped when the swap left the gun without a
                            // magazine.
                            if (tipocargador > 0)
                                worldIn.func_72956_a(playerIn, getSoundReload(), 0.8f, 0.8f);
                            break;

                        default:
                            break;
                    }
                    //datos de la pistola
                    util.setBooleantag(pistola, "stapp", false);

                    util.setInttag(pistola, "accion", 0);
                    util.setBooleantag(pistola, "extraer", false);
                    util.setBooleantag(pistola, "reemplazar", false);

                }
            }
        }
    }



    //revisar el inventario y sacar el cargador usado e intercambiarlo por otro lleno
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {

        //si al final se pone algun valor a TRUE se prosigue el resto del codigo
        if (autoRefill) intercambiar = true;
        // Searches the entity's inventory from util.leerInventarioFromNBT for the first magazine
        // of an accepted type that still has rounds, otherwise the first empty one. With
        // autoRefill, an empty magazine is first filled from loose bullet stacks. The gun's
        // current magazine, rebuilt with crearCargador, takes that slot, and the chosen magazine's
        // tags are copied into the gun. Returns true only when a replacement was found; only then
        // is the inventory written back. autoRefill forces intercambiar to true.
        boolean funciono = false;
        // Magazine type before the swap. It is stored as "tipocargadorAntes" so that getTextura
        // can animate the old magazine coming out.
        int tca = util.getInttag(pistola00, "tipocargador");
        // Any entity that is not an EntityLivingBase gets false with no change to the gun or the
        // inventory.
        if (playerIn instanceof EntityLivingBase) {
            //comprueba que lo que hace el click derecho es una entidadviva

            //declaraciones
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            // Slot indices, where -1 means none found. cargadorVacio is the first accepted
            // magazine with 0 rounds, cargadorListo the first with rounds, and municionLista the
            // first slot holding any accepted bullet item.
            int cargadorVacio = -1;
            int cargadorListo = -1;
            int municionLista = -1;
            Item[] municionesAdmitidas = getMunicionesAdmitidas();
            int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
            // The argument has no effect; the magazine item is always TaldaTroItems.cargador5728.
            Item cargador = getCargadorAdmitido(0);
            // en este caso no me importa el item sino el NBT de cada uno
            ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
            // Together with municionListaT1, these lists hold slot indices of bullet stacks for
            // ammo types 1, 2 and 3 (positions 0 to 2 of getMunicionesAdmitidas).
            ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
            boolean breakTheLoop = false;
            // Without autoRefill, the loop ends right after the slot where the first loaded
            // magazine was found. With autoRefill, it scans every slot so that all bullet stacks
            // are listed.
            for (int i = 0; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();
                    // Items are compared by identity; what tells magazines apart is their
                    // "tipocargador" and "municion" tags, not the item.
                    if (ghostItem == cargador) {
                        //mira el tipo de cargador
                        for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) {
                            int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
                            if (tipocargador == tiposDeCargadorAdmitidos[pc]) {
                                //mira la municion que tiene
                                int municion = util.getInttag(ghostItemStack, "municion");
                                // The first loaded magazine wins and later ones are ignored. A
                                // magazine with 0 or fewer rounds is recorded only if no empty one
                                // was seen yet.
                                if (municion > 0) {
                                    //mientras no haya encontrado uno lleno
                                    if (cargadorListo < 0) {
                                        cargadorListo = i;
                                        breakTheLoop = true;
                                    }
                                    //si el cargador no tiene municion ni designado esta vacio
                                } else if (cargadorVacio < 0) cargadorVacio = i;
                            }
                        }
                    }

                    //buscar y enlistar las balas
                    if (autoRefill) {
                        // Sorts each bullet stack into the list for its type. A slot matches at
                        // most one entry because the three items differ.
                        for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                            Item mpc = municionesAdmitidas[pc];
                            //mira el tipo de municion
                            if (mpc != null)
                                if (ghostItem == mpc) {
                                    switch (pc) {
                                        case 0://tipo1
                                            municionListaT1.add(i);
                                            break;
                                        case 1://tipo2
                                            municionListaT2.add(i);
                                            break;
                                        case 2://tipo3
                                            municionListaT3.add(i);
                                            break;
                                    }
                                    //consignar un item que tiene balas pero no un cargador lleno
                                    if (municionLista < 0) municionLista = i;
                                }
                        }
                    }
                }

                //salir del ciclo si cargadorListo es mayor a -1
                if ((breakTheLoop) & (!autoRefill)) i = ghostInventorySize;
            }
            //conteo de balas
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;
            //contar las balas disponibles
            if (autoRefill) {
                // Totals the bullets of each type. The totals only decide below whether the
                // refilled magazine can keep its own ammo type.
                for (int m = 0; m < municionListaT1.size(); m++)
                    stackSize1 = stackSize1 + ghostInventory[municionListaT1.get(m)].field_77994_a;

                for (int m = 0; m < municionListaT2.size(); m++)
                    stackSize2 = stackSize2 + ghostInventory[municionListaT2.get(m)].field_77994_a;
                for (int m = 0; m < municionListaT3.size(); m++)
                    stackSize3 = stackSize3 + ghostInventory[municionListaT3.get(m)].field_77994_a;
            }

            //el cargador que se va a salir del arma
            ItemStack cargadorenelArma = null;
            // With no magazine in the gun, cargadorenelArma stays null, so the slot taken from is
            // left empty after the swap.
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            if (tipocargador > 0) {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
            }

            //lo que se saco del slot (de fuera del arma), lo que se reemplaza
            ItemStack cargadordeReemplazo = null;

            // For a plain swap (intercambiar false) while the gun holds a magazine, an empty
            // magazine is not an acceptable replacement. Because autoRefill forces intercambiar
            // true, this also means the refill branch below needs autoRefill.
            if ((!intercambiar) & (tipocargador > 0)) cargadorVacio = -1;

            //  si no se a hayado un slot que tenga un cargador aceptable
            if ((!(cargadorListo > -1)) & (autoRefill) & (cargadorVacio > -1)) {
                if (municionLista > -1) {
                    //intenta identificar la municion correcta
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion = util.getInttag(cargadordeReemplazo, "municion");

                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
                    // Rounds still missing. For example, a magazine with municionmaxima 20 and 0
                    // rounds needs 20.
                    int municionNecesaria = cmunicionmaxima - cmunicion;
                    int municionDisponible = 0;
                    ArrayList<Integer> municionAUsar = new ArrayList<Integer>();

                    int tipomunicionAU = 0;

                    ///código para identificar la municion y asignarla
                    switch (ctipomunicion) {
                        case 1:
                            if (stackSize1 > 0) tipomunicionAU = 1;
                            break;
                        case 2:
                            if (stackSize2 > 0) tipomunicionAU = 2;
                            break;
                        case 3:
                            if (stackSize3 > 0) tipomunicionAU = 3;
                            break;
                    }


                    //si no tiene identidad de munción, le damos al cargador vacío la identidad del primer item recolectado como municion
                    if (tipomunicionAU == 0) {

                        ItemStack municionStack = (ItemStack) ghostInventory[municionLista];
                        Item municionItem = null;
                        if (municionStack != null) {
                            municionItem = municionStack.func_77973_b();
                            for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                                Item mpc = municionesAdmitidas[pc];
                                if (mpc != null)
                                    if (mpc == municionItem) {
                                        tipomunicionAU = pc + 1;
                                    }
                            }
                        }

                    }
                    // If tipomunicionAU is still 0, municionAUsar stays the empty list created
                    // above, and nothing is consumed.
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
                    // Takes bullets stack by stack until the need is met. For example, needing 20
                    // with stacks of 12 and 15, the first stack is emptied (8 still needed), the
                    // second drops to 7, and municionDisponible ends at 20.
                    for (int mu = 0; mu < municionAUsarSize; mu++) {
                        stackT = ghostInventory[municionAUsar.get(mu)];
                        stackTSize = stackT.field_77994_a;
                        if (stackTSize >= municionNecesaria) {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
                            municionDisponible = municionDisponible + municionNecesaria;
                            municionNecesaria = 0;
                        } else {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
                            municionDisponible = municionDisponible + stackTSize;
                            municionNecesaria = municionNecesaria - stackTSize;
                        }

                        // Setting mu past the end stops the loop once no more rounds are needed,
                        // so later stacks are left untouched.
                        if (municionNecesaria < 1) mu = municionAUsarSize;
                    }

                    util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);

                    // Caps the load at municionmaxima. For example, 5 rounds already in a 20-round
                    // magazine plus 15 taken gives exactly 20.
                    int municionAcargar = (cmunicion + municionDisponible);
                    if (municionAcargar > cmunicionmaxima) municionAcargar = cmunicionmaxima;
                    util.setInttag(cargadordeReemplazo, "municion", municionAcargar);

                    // The refilled magazine goes back into its slot and is treated as the ready
                    // one, so the swap below loads it into the gun.
                    ghostInventory[cargadorVacio] = cargadordeReemplazo;
                    cargadorListo = cargadorVacio;

                } else if (tipocargador > 0) {
                    // No bullets are available and the gun already holds a magazine, so no swap
                    // happens. With no magazine in the gun, the empty one is still inserted.
                    cargadorVacio = -1;

                }
            } //   si no se a hayado un slot que tenga un cargador aceptable

            // A ready magazine is preferred over an empty one. The gun's old magazine, or null
            // when it had none, takes the freed slot.
            if (cargadorListo > -1) {
                cargadordeReemplazo = (ItemStack) ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            } else if (cargadorVacio > -1) {
                cargadordeReemplazo = (ItemStack) ghostInventory[cargadorVacio];
                ghostInventory[cargadorVacio] = cargadorenelArma;
            }

            //chequea la pistola
            if (!(cargadordeReemplazo == null)) {
                //cambiar el tipo de cargador
                int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
                // Copies type, ammo type and count from the chosen magazine into the gun. Any
                // other tags on that magazine are not carried over.
                util.setInttag(pistola00, "tipocargador", rtipocargador);
                //cambiar el tipo de municion del cargador
                int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                util.setInttag(pistola00, "tipomunicion", rtipomunicion);
                //cambiar el cantidad de municion en el cargador del arma
                int rmunicion = util.getInttag(cargadordeReemplazo, "municion");
                util.setInttag(pistola00, "municion", rmunicion);
                //reproducir el acontecimiento en el "arma"
                util.setInttag(pistola00, "accion", accion);
                util.setInttag(pistola00, "tipocargadorAntes", tca);
                util.setInttag(pistola00, "limite", 20);
                util.setInttag(pistola00, "ciclos", 20);
                funciono = true;
                // The inventory is written back only in this success branch, so a failed search
                // leaves the entity's inventory tags unchanged.
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }
        }
        return funciono;
    }


    /**
     * Ejects the gun's magazine into the last empty slot of the inventory read through util. For
     * players, the last four entries are not searched. When the chest item has pockets
     * (tieneBolsillos above 0), the first 6 slots are skipped. On success the gun's tipocargador
     * and municion become 0, tipomunicion is kept, and action 2 starts. With no empty slot it
     * returns false and changes nothing.
     */
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {

        //si al final se pone algun valor a TRUE se prosigue el resto del codigo
        boolean funciono = false;
        int tca = util.getInttag(pistola00, "tipocargador");

        if (playerIn instanceof EntityLivingBase) {
            //comprueba que lo que hace el click derecho es una entidadviva
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;
            //declaraciones
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            // Only players lose the last four entries from the search; other living entities are
            // searched to the end of the array.
            if (playerIn instanceof EntityPlayer) ghostInventorySize = ghostInventorySize - 4;
            int startFrom = 0;

            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0) {
                    startFrom = 6;
                }
            }
            int espacioVacioU = -1;
            int espacioVacioP = -1;

            //en busca del primer y del ultimo espacio vacio
            boolean breakTheLoop = false;
            // Records the first (espacioVacioP) and last (espacioVacioU) empty slots; only the
            // last one is used below.
            for (int i = startFrom; i < ghostInventorySize; i++) {

                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;

                //chequea si hay un item en ese slot
                if (ghostItemStack == null) {
                    //identifica un slot vacío
                    if (espacioVacioP < 0) espacioVacioP = i;
                    espacioVacioU = i;
                }
                if (breakTheLoop) {
                    i = ghostInventorySize;
                }
            }


            //el cargador que se va a salir del arma
            ItemStack cargadordeReemplazo = null;
            ItemStack cargadorenelArma = null;
            if (espacioVacioU > -1) {
                int tipocargador = util.getInttag(pistola00, "tipocargador");
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                // The ejected magazine is rebuilt from the gun's current tags, so it keeps its
                // rounds and ammo type.
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);

                util.setInttag(pistola00, "tipocargador", 0);
                util.setInttag(pistola00, "municion", 0);
                ghostInventory[espacioVacioU] = cargadorenelArma;
                // The action number comes from the caller, which is 2 from func_77663_a;
                // getTextura animates 2 like an insertion.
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

    //busca una suspension de redstone activada en el inventario y la cambia por una botella vacia
    public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {

        //si al final se pone algun valor a TRUE se prosigue el resto del codigo
        boolean funciono = false;
        // Applies the same slot-range rules as sacarElCargador. It replaces the first
        // TaldaTroItems.suspensionderedstoneActivada found with a single Items.field_151069_bo
        // stack, sets "lmunicion" to 5000 and starts action 7 for 20 ticks. It returns false with
        // no change when none is found or the entity is not living.
        if (playerIn instanceof EntityLivingBase) {
            //comprueba que lo que hace el click derecho es una entidadviva
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;
            //declaraciones
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            if (playerIn instanceof EntityPlayer) ghostInventorySize = ghostInventorySize - 4;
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

                //chequea si hay un item en ese slot
                if (ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();
                    if (ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
                        //identifica una suspension de redstone activada
                        suspencioRedS = i;
                        // The first match ends the search, so later suspensions in the inventory
                        // are left alone.
                        breakTheLoop = true;
                    }
                }

                //salir del ciclo si ya se encontro
                if (breakTheLoop) {
                    i = ghostInventorySize;
                }
            }
            //crear una botella vacía
            ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);

            ItemStack cargadordeReemplazo = null;
            ItemStack cargadorenelArma = null;
            if (suspencioRedS > -1) {

                // lmunicion is set to 5000, not increased by it, so any remaining count is
                // overwritten.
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

    /**
     * Picks the model for the stack. In the idle path the code is tipocargador*20 plus a firing
     * flash offset; during an action it comes from getTextura and the shared counter in
     * NotificationMercenaria. tick is 1000 minus the remaining use count, so useRemaining 997
     * gives tick 3.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        {

            // Fallback model, kept when the computed code matches no case in the final switch, for
            // example 28 to 30.
            ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");


            int tick = 1000 - useRemaining;

            // Any tick above 999, which is the case whenever useRemaining is 0 or below, is
            // treated as tick 0.
            if (tick > 999) {
                tick = 0;
            }

            int texturajson = 0;
            int ciclos = 8;
            boolean enable = true;


            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int municion = util.getInttag(pistola, "municion");
            util.getInttag(pistola, "tipocargadorcambio");
            int accion = util.getInttag(pistola, "accion");

            // Works out the flash offset for the fire mode: mode 0 shows frame 1 on ticks 1 and 2;
            // mode 1 on ticks 1, 3 and 5 while tick < municion*2; mode 2 on every even tick from 2
            // while tick < municion*2 + 1.
            switch (tipodisparo) {
                //textura de las mirillas
                case 0: //rafaga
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

                case 1: //fuego ciclico

                    // For example, with municion 2 the limit is 4, so only ticks 1 and 3 flash,
                    // matching the two shots fired in onUsingTick.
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
                    } else texturajson = 0;

                    break;
                case 2: //semiautomatica
                    // For example, with municion 3, dif is 7, so ticks 2, 4 and 6 flash, which is
                    // one per round.
                    int dif = municion * 2 + 1;
                    if (tick < dif) {
                        boolean tick00 = tick != 0;
                        boolean tick01 = (tick % 2) == 0;
                        if (tick00 & tick01) {
                            texturajson = 1;
                        } else {
                            texturajson = 0;
                        }
                    } else texturajson = 0;
                    break;
                default:
                    texturajson = tipocargador * 20;
                    break;
            }

            //textura del cargador
            if (accion < 1 & municion > 0) texturajson = (tipocargador * 20) + texturajson;
            else texturajson = tipocargador * 20;
            // At this point texturajson is tipocargador*20, plus the flash offset only when idle
            // with rounds left. For example, type 2 with flash 1 gives 41 (_CL_disparo). For
            // accion above 1 the code is recomputed from the animation counter instead.
            if (accion > 1) {

                int limite = 20;
                int conteo100 = 0;
                int conteo101 = 0;
                // limite and ciclos come from the tags that ponerUnCargador, sacarElCargador,
                // cargarSuspencionDeRedstone and func_77663_a set, usually 20.
                limite = util.getInttag(pistola, "limite");
                ciclos = util.getInttag(pistola, "ciclos");

                // A negative counter is reset to zero in NotificationMercenaria as well, so the
                // next frame does not see it again.
                conteo100 = NotificationMercenaria.getconteo100();
                if (conteo100 < 0) {
                    NotificationMercenaria.setconteo100Zero();
                    conteo100 = 0;
                }

                // In action 5 the counter is held at 0 while mouse button 0 is down. Once it is
                // released, any nonzero pending count is read, reset and sent to the server as
                // "lmuni_" followed by the count.
                if (accion == 5) {
                    //CALCULANDO LA CARGA DE LA RECARGA DE UNA SUSPENCION DE REDSTONE.
                    if (Mouse.isButtonDown(0)) {
                        conteo100 = 0;
                    } else {
                        int uso = NotificationMercenaria.getlconteoAndSetToZero();
                        if (uso > 0)
                            Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
                    }

                }

                // The counter wraps once it passes limite + 1. With limite 20, a counter of 22
                // goes back to 0.
                if (conteo100 > limite + 1) {
                    NotificationMercenaria.setconteo100Zero();
                    conteo100 = 0;
                }

                // Frame index within the cycle. The value exactly equal to ciclos stays at ciclos
                // rather than becoming 0, so with ciclos 20, 19 gives 19, 20 gives 20 and 21 gives
                // 1.
                conteo101 = conteo100 % ciclos;
                if (conteo100 == ciclos) conteo101 = ciclos;


                texturajson = 0;

                texturajson = getTextura(accion, conteo101, pistola);

                // Reaching limite ends the action: the server receives "stapp" and func_77663_a
                // then resets accion.
                if (conteo100 == limite) Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }
            //renderizar el modelo
            switch (texturajson) {

                // Codes come in blocks of 20 by magazine type: 0-19 no magazine (_SC), 20-39 _CC,
                // 40-59 _CL, 60-79 _CG. Within a block, offset 0 is idle, 1-2 firing, 3-7 magazine
                // frames A00-A04 (every value shows _SC_A00 when there is no magazine), 11-12 the
                // L firing models and 13-17 LA00-LA04.
                case 0:
                case 1:
                case 2:
                    modelresourcelocation = new ModelResourceLocation(base + "_SC", "inventory");
                    break;

                //sacar o meter el cargador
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
            }
            return modelresourcelocation;
        }
    }

    /**
     * Fires one bullet on the server. Accuracy comes from the fire mode and damage from the ammo
     * type, with a random critical and bonuses from the stack's enchantments. No rounds are
     * removed here; func_77615_a deducts them when use ends.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {

        if (!worldIn.field_72995_K) {

            EnchantmentHelper.func_77509_b((EntityLivingBase) playerIn);
            int spell1 = EnchantmentHelper.func_77517_e((EntityLivingBase) playerIn);
            // R is 0-19 plus spell1, so with no bonus there is no critical; each level adds
            // a 5% chance.
            int R = (int) (Math.random() * 20) + spell1;
            int cantDeEntidadesAfectadas = 1;

            float damageM = 0f;
            float damageI = 0f;
            // Any fire mode other than 0, 1 or 2 keeps this precision of 10.
            float precision = 10f;

            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int[] ignorar = util.getIntArraytag(pistola, "ignorar");
            switch (tipodisparo) {
                case 0: //rafaga
                    precision = 0.2f;
                    break;

                case 1: //fuego ciclico
                    precision = 1f;
                    break;

                case 2: //semiautomatica
                    precision = 1.5f;
                    break;
            }

            // The entity is created before the damage values are known; the setters below
            // overwrite precision, damage and the entity count.
            bala5728mm_entity bala5728 = new bala5728mm_entity(worldIn, playerIn, 10.0F, precision);
            // The third value caps how many entities one bullet affects: type 1 gives 1.5 damage
            // and 1 entity, type 2 gives 2 and 2, type 3 gives 2.5 and 3. Any other type gives
            // zero damage and zero entities.
            switch (tipomunicion) {
                case 1:
                    damageM = 1.5f;
                    damageI = 2f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 2:
                    damageM = 2f;
                    damageI = 2f;
                    cantDeEntidadesAfectadas = 2;
                    break;
                case 3:
                    damageM = 2.5f;
                    damageI = 2f;
                    cantDeEntidadesAfectadas = 3;
                    break;
                default:
                    damageM = 0f;
                    damageI = 0f;
                    cantDeEntidadesAfectadas = 0;
                    break;
            }
            bala5728.setPrecision(precision);
            bala5728.setDamage(damageM);
            bala5728.setDamageI(damageI);
            bala5728.setCantDamage(cantDeEntidadesAfectadas);
            bala5728.setIgnorar(ignorar);


            // The critical doubles the base damage before the enchantment bonus is added. For
            // example, type 3 with a critical gives 5.0, and a level-2 bonus then adds 1.5 for
            // 6.5.
            if (R > 19)
            {
                bala5728.setIsCritical(true); // critico
                bala5728.setDamage(bala5728.getDamage() * 2F);
            }


            // The bonus is level × 0.5 + 0.5; level 1 adds 1.0.
            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
            if (spell > 0) {
                bala5728.setDamage(bala5728.getDamage() + ((float) spell * 0.5F) + 0.5F);
            }

            // If both this enchantment and the next one are present, the later
            // setKnockbackStrength call wins with its own level.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
            if (spell > 0) {
                bala5728.setKnockbackStrength(spell);
            }

            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
            if (spell > 0) {
                bala5728.setKnockbackStrength(spell);
            }

            // Only ammo type 2 can be set on fire, by either of the two enchantment checks.
            if ((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0))
                bala5728.setIsOnFire(true);

            if ((tipomunicion == 2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0))
                bala5728.setIsOnFire(true);

            // With no ammo type, only the empty-gun sound plays and no bullet entity is spawned.
            if (tipomunicion == 0) {
                worldIn.func_72956_a(playerIn, getSoundDisparo01(), 0.3f, 0.3f);

            } else {
                worldIn.func_72956_a(playerIn, getSoundDisparo00(), 0.3f, 0.3f);
                worldIn.func_72838_d(bala5728);
            }
        }
    }

    /**
     * Hits the first entity returned by util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3,
     * 3) if it is living. It applies 0.25 damage through a damage source built from the shooter,
     * then sets health to func_110143_aJ() minus another 0.25. Returns true only when a target was
     * hit.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {

        boolean cortando = false;
        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
        EntityLivingBase target = null;

        // & binds tighter than &&, so this reads size > 0 && (target living & shooter living). The
        // && stops get(0) from being called on an empty list.
        if ((entidades.size() > 0) && (entidades.get(0) instanceof EntityLivingBase) & (shootingEntity instanceof EntityLivingBase)) {
            cortando = true;
            target = (EntityLivingBase) entidades.get(0);

            // Resets field_70172_ad and zeroes two of the target's fields before the damage is
            // applied.
            target.field_70172_ad = 0;
            target.field_70159_w = 0.0D;
            target.field_70179_y = 0.0D;
            DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);

            float damageM = 0.25f;
            float damageI = 0.25f;
            target.func_70097_a(damagesourceX, damageM);
            target.func_70606_j(target.func_110143_aJ() - damageI);


        }
        return cortando;
    }

    /**
     * Called on each tick of use with the remaining count; tick is 1000 minus that count. Shots
     * happen only with rounds left and enable set, and never while accion is above 2. Otherwise
     * playerIn.func_71034_by() is called. The municion tag does not change during use, so the caps
     * below bound the total shots of one use.
     */
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
        World worldIn = playerIn.func_130014_f_();

        int tick = 1000 - count;
        int ciclos = 8;
        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola, "accion");
        if (accion > 2) enable = false;
        if ((municion > 0) & (enable)) {

            switch (tipodisparo) {
                case 0: //rafaga
                    // Mode 0 fires exactly once, on the first tick.
                    if (tick == 0) {
                        disparo(pistola, playerIn, worldIn);
                    }
                    break;

                case 1: //fuego ciclico

                    // Mode 1 fires at most three shots, at ticks 1, 3 and 5, cut short by the
                    // rounds left. For example, municion 2 limits it to ticks below 4, so shots
                    // come at 1 and 3.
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
                        }
                    }

                    break;
                case 2: //semiautomatica
                    // Mode 2 fires on every even tick while tick < municion*2 + 1, which is one
                    // shot per round. For example, municion 3 fires at ticks 2, 4 and 6.
                    if (((tick != 0) & (tick % 2 == 0)) & tick < municion * 2 + 1)
                        if (tick % 2 == 0)
                            disparo(pistola, playerIn, worldIn);
                    break;
            }

        } else playerIn.func_71034_by();

    }

    /**
     * On release the server removes the rounds fired. This item first replaces itself in the
     * selected slot with the real gun, carrying over the same NBT, so the rounds counted here are
     * taken from the real gun.
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
        // Rounds fired are worked out from the same tick that onUsingTick used, 1000 minus
        // timeLeft.
        int tick = 1000 - timeLeft;
        int ciclos = 8;
        if (!worldIn.field_72995_K) {

            int municion = util.getInttag(pistola, "municion");
            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            boolean enable = util.getBooleantag(pistola, "enable");
            // With enable false, nothing happens: no swap, no deduction and no reload request.
            if (!enable) return;

            if (esUnDummy() & (playerIn instanceof EntityPlayer)) {
                NBTTagCompound p00Compound = pistola.func_77978_p();
                int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                int metadata = util.getInttag(pistola, "metadata");
                // The real gun is rebuilt from the "tipoDePistola" and "metadata" tags written by
                // intialize, then placed into the player's current slot.
                ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
                pistola01.func_77982_d(p00Compound);

                int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
                ((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
            }

            int accion = util.getInttag(pistola, "accion");
            // Rounds are not deducted while accion is above 1.
            if (accion > 1) enable = false;
            if ((enable) & (municion > 0)) {
                switch (tipodisparo) {
                    case 0: //rafaga
                        // Mode 0 fired once, so one round is removed.
                        municion--;
                        break;

                    case 1: //fuego ciclico

                        // Mode 1 shots happen on odd ticks, so tick/2 counts them up to three. For
                        // example, release at tick 4 removes 2 rounds, and any tick of 6 or more
                        // removes 3.
                        if (tick < 6) {
                            municion = municion - (tick / 2);
                        } else {
                            municion = municion - 3;
                        }

                        break;
                    case 2: //semiautomatica
                        // Mode 2 fires on even ticks, so tick/2 counts the shots. For example,
                        // release at tick 7 removes 3.
                        municion = municion - (tick / 2);
                        break;
                }//cerrar switch
                // Rounds never go below 0, even when tick/2 exceeds what was loaded.
                if (municion < 0) municion = 0;
                util.setInttag(pistola, "municion", municion);
                util.setBooleantag(pistola, "enable", false);


            }// cerrar cargador mayor o menor 0

            // With enchantment field_77342_w on the stack and at most one round left, the magazine
            // is refilled to municionmaxima. This check runs even when no deduction was made.
            if ((municion <= 1) & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);
            }

            // An empty gun requests an automatic swap; func_77663_a handles it on a later server
            // tick while accion is 0.
            if (municion < 1) util.setBooleantag(pistola, "reemplazar", true);
            util.setBooleantag(pistola, "enable", true);

        }//cerrar !world.isRemote

    }

    /**
     * Runs the release logic with timeLeft 0, which is tick 1000. Mode 1 then removes 3 rounds and
     * mode 2 removes 500, floored at 0, before enable is set back to true.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        if (!worldIn.field_72995_K) {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable", true);

        }
        return pistola;
    }

    /**
     * 1000 is the use length that onUsingTick, getModel and func_77615_a subtract from. Changing
     * it here alone would shift every tick computed there.
     */
    public int func_77626_a(ItemStack pistola) {
        return 1000;
    }

    public EnumAction func_77661_b(ItemStack pistola) {
        return EnumAction.NONE;
    }

    /**
     * Unlike the lazy checks in the click and swing handlers, this call resets every tag,
     * including rounds, action state and the serial number.
     */
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        intialize(pistola);

    }

    //el metadato define la municion maxima{20-30-60}, el tipocargador{1-2-3} y la municion inicial
    public static void intialize(ItemStack pistola) {
        // The metadata picks both magazine and load. Groups 1-5, 6-10 and 11-15 give 20 rounds
        // with type 1, 30 with type 2 and 60 with type 3. Within a group the position gives empty
        // type 1, full standard, full redstone, full obsidian, or random. For example, metadata 8
        // gives a full 30-round type-2 magazine of redstone ammo. Any other metadata gives no
        // magazine, no rounds and ammo type 0.
        int mm = 0;
        int tc = 0;

        switch (pistola.func_77960_j()) {

            case 1://cargador ligero
            case 2:
            case 3:
            case 4:
            case 5:
                mm = 20;
                tc = 1;//cargador ligero
                break;

            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                mm = 30;
                tc = 2;//cargador mediano
                break;

            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                mm = 60;
                tc = 3;//cargador grande
                break;

            default:
                mm = 0;
                tc = 0;//sin cargador
                break;

        }

        int m = 0;
        int tm = 0;

        switch (pistola.func_77960_j()) {

            case 1://sin municion
            case 6:
            case 11:
                m = 0;
                tm = 1;
                break;

            case 2://municion standar
            case 7:
            case 12:
                m = mm;
                tm = 1;
                break;

            case 3://municion penetrante RedStone
            case 8:
            case 13:
                m = mm;
                tm = 2;
                break;

            case 4://municion especial Obsidian
            case 9:
            case 14:
                m = mm;
                tm = 3;
                break;

            case 5://recursos al azar
            case 10:
            case 15:

                // The random load is between 0 and mm - 1 rounds, and the ammo type is only ever 1
                // or 2.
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

        util.setInttag(pistola, "tipodisparo", 0);
        util.setInttag(pistola, "tipodisparomin", 0);
        util.setInttag(pistola, "tipodisparomax", 0);

        // A second set of "l"-prefixed tags starts from the same magazine values.
        // cargarSuspencionDeRedstone later sets lmunicion to 5000.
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
        // The serial comes from util.getSerialAlHazar.
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        // Stores the metadata so that func_77615_a can rebuild the real gun with the same
        // metadata.
        util.setInttag(pistola, "metadata", pistola.func_77960_j());
        //accion{0-rafaga,1-recargando, 2-sacando el cargador, 3-metiendo el cargador, 4-metiendo el cargador ahutomatico, 5-recargando suspensiones}
        util.setInttag(pistola, "accion", 0);
        //limite pone un limite para cuando ocurre el stapp, ciclos para cuando se repite la animacion
        util.setInttag(pistola, "limite", 20);
        // These values match the 20-tick cycle that getTextura expects for magazine animations.
        util.setInttag(pistola, "ciclos", 20);
        util.setBooleantag(pistola, "enable", true); //esto define si se activa la accion
        util.setBooleantag(pistola, "stapp", false); //esto define si se active el final de la accion
        util.setBooleantag(pistola, "extraer", false); //extrar el cargador de la pistola
        util.setBooleantag(pistola, "reemplazar", false);
        // Once this flag is set, the lazy checks in the click and swing handlers no longer
        // overwrite the tags.
        util.setBooleantag(pistola, "inicializado", true);
        util.setBooleantag(pistola, "autoRefill", false); //busca munición en el inventario
        util.setBooleantag(pistola, "cortando", false); //para las sierras

        //array de índice de texturas
        int array[] = {0};
        // A one-element frame array stored under "resourcesArray".
        util.setIntArraytag(pistola, "resourcesArray", array);
        //ignorar{-4-tú,-3-jugador,-2-tuscompañeros, -1-nadie, 0-jugador y tuscompañeros }
        int i[] = {-2};
        // disparo copies this array onto every bullet through setIgnorar.
        util.setIntArraytag(pistola, "ignorar", i);
        // func_77615_a passes 10 to armasDisparables.demeLaPistola to decide which real gun
        // replaces this placeholder on release.
        util.setInttag(pistola, "tipoDePistola", 10);
    }

    public int func_77619_b() {
        return 1;
    }

    /**
     * Adds four tooltip lines in order: the round count, the magazine description, the eject hint
     * and the ammo description. Unknown magazine or ammo types leave their line as an empty
     * string.
     */
    @SideOnly(Side.CLIENT)
    //tooltip
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced) {
        int municion = util.getInttag(pistola, "municion");
        int tipomunicion = 0;

        String lore = "municion=" + municion;
        String lore0 = "";
        String lore1 = "press asterix (*) to take out the clip";
        String lore2 = "";
        String lore3 = "Only for Magazines 5728 whith 5.7x28mm Munition";

        tipomunicion = util.getInttag(pistola, "tipomunicion");
        switch (tipomunicion) {
            case 1:
                lore2 = " Standar 5.7x28mm munition";
                break;
            case 2:
                lore2 = "RedStone 5.7x28mm munition";
                break;
            case 3:
                lore2 = "Obsidian 5.7x28mm munition";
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
                lore0 = "Long P90 Magazine";
                break;
        }

        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);

    }
}
