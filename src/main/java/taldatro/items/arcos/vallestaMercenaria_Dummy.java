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

/**
 * Extends ItemBow, but firing, loading and unloading are done here rather than by the parent's bow
 * logic. Every method keeps its state in stack tags, so two stacks of this item never share
 * progress. The only class-level state is the static sound strings and limite.
 */
@SuppressWarnings("unchecked")
public class vallestaMercenaria_Dummy extends ItemBow {

    /**
     * Registers the item with GameRegistry under "vallestaMercenaria_Dummy" and passes the
     * "modmercenario_"-prefixed name to func_77655_b. field_77777_bU is set to 1 and func_77656_e
     * receives 0, both applying to every stack of this item.
     */
    public vallestaMercenaria_Dummy() {
        String name = "vallestaMercenaria_Dummy";
        this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem(this, name);

        this.func_77637_a(Mercenary.herramientas);

        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);
    }

    /**
     * Returns the same key for every stack whatever its metadata or tags, and it differs from the
     * prefixed name given in the constructor.
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        return "vallestaMercenaria";
    }

    /**
     * Always true in this class. func_77615_a tests it to decide whether the stack is swapped back
     * for the weapon.
     */
    boolean esUnDummy() {
        return true;
    }

    /**
     * Adds nothing to subItems, so this item lists no entries through this method.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
    }

    /**
     * Right-click entry point, which returns the stack it was given.
     */
    @Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

        // A stack that has never been set up gets its full tag set from intialize before anything
        // reads accion or municion, so later reads never see missing tags.
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) intialize(pistola);

        util.fantasmaRigthClick(playerIn, pistola);

        // Starts use with the duration from func_77626_a, 1000. onUsingTick, getModel and
        // func_77615_a all count elapsed ticks as 1000 minus the remaining count, so this value
        // and those subtractions must change together.
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * Left-swing hook. It returns false in every case and does its work through tags.
     */
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {

        shootingEntity.func_130014_f_();

        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) intialize(pistola);

        // Sets the flag only while func_70093_af is true. func_77663_a reads extraer on a later
        // update and, with arrows loaded, starts the unload action.
        if (shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
        }

        util.fantasmaLeftClick(shootingEntity, pistola);

        return false;
    }

    /**
     * Model prefix: getModel appends a suffix such as "_N00" or "_A02" to it to pick the frame.
     */
    static String base = "modmercenario:arcos/vallestamercenaria/vallestaMercenaria";
    static String soundUnload = "modmercenario:click";
    static String soundReload = "modmercenario:click";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    /**
     * Takes the value of soundLReload when the class loads, so both fields hold the same string.
     */
    static String soundLUnload = soundLReload;
    static String soundDisparo00 = "random.bow";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";
    /**
     * Frame count given to every action through the limite and ciclos tags. The wait action
     * (accion 10) gets twice this, 40.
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
     * Builds a new array on each call. Entry i is ammunition type i + 1, which the tipomunicion
     * tag holds, so type 1 is index 0 and type 6 is index 5.
     */
    public static Item[] getMunicionesAdmitidas() {

        // The first and last entries hold the same item. In the scans below a stack of it
        // therefore matches type 1 and type 6 alike, and where only the first match counts it is
        // taken as type 1.
        Item[] municionesAdmitidas = {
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
     * Only magazine type 0 is listed.
     */
    public static int[] getTiposDeCargadorAdmitidos() {

        int[] tiposDeCargadorAdmitidos = {0};

        return tiposDeCargadorAdmitidos;
    }

    /**
     * Returns null for every tc.
     */
    public static Item getCargadorAdmitido(int tc) {

        return null;
    }

    /**
     * Frame sequence for the unload action, 22 entries from 3 down to 0 (six 3s, six 2s, six 1s,
     * four 0s). tipo is not read, so every ammunition type gets the same bare frames.
     */
    static int[] getResourcesArraySacar(int tipo) {
        int[] array = {
                3, 3, 3, 3, 3, 3,
                2, 2, 2, 2, 2, 2,
                1, 1, 1, 1, 1, 1,
                0, 0, 0, 0
        };
        return array;
    }

    /**
     * Frame sequence for the load action, 23 entries: two 0s, six of 1 + x, nine of 2 + x and six
     * of 3 + x, with x = tipo * 10. For tipo 2, x is 20, so tick 10 falls in the third group and
     * gives 22, which getModel maps to "_A02".
     */
    static int[] getResourcesArrayMeter(int tipo) {
        int x = tipo * 10;
        int[] array = {0, 0, 1 + x, 1 + x, 1 + x, 1 + x, 1 + x, 1 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 3 + x, 3 + x, 3 + x, 3 + x, 3 + x, 3 + x};
        return array;
    }

    /**
     * Turns an action and its frame index into a model code for getModel. The tens digit is the
     * ammunition type and the units digit is the frame. Any accion other than 2, 3 or 10 gives 0.
     */
    static int getTextura(int accion, int tick, int accionTick, ItemStack pistola, Entity shootingEntity) {

        util.getInttag(pistola, "tipocargador");
        util.getInttag(pistola, "tipocargadorAntes");
        util.getInttag(pistola, "municionmaxima");
        int tipomunicion = util.getInttag(pistola, "tipomunicion");
        int municion = util.getInttag(pistola, "municion");

        // With accion 3, ciclos is used as a divisor, so it must be non-zero. intialize and every
        // action start write a non-zero value.
        if (accion == 3) {
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            int ciclosMax = limite / ciclos;
            int ciclosAtc = accionTick / ciclos;
            int[] resources = getResourcesArrayMeter(tipomunicion);

            // The reload sound plays once, on the frame equal to the stored limite, and only when
            // NotificationMercenaria.permitirSonido allows it.
            if (tick == limite) {

                if (NotificationMercenaria.permitirSonido())
                    shootingEntity.func_85030_a(getSoundReload(), 0.6F, 0.6F);
            }


            // Indices past the end keep returning the last frame. With limite 20 the 23-entry
            // sequence is never exhausted, but a longer limite would stay on 3 + x.
            int resourcesSize = resources.length;
            if (tick < resourcesSize) return resources[tick];

            return resources[resourcesSize - 1];
        }
        // Unload: the click plays on frame 1. The frame comes from the fixed sequence, clamped at
        // its final 0 after tick 21.
        if (accion == 2) {

            if (tick == 1) {

                if (NotificationMercenaria.permitirSonido())
                    shootingEntity.func_85030_a(getSoundUnload(), 1.0F, 1.0F);
            }

            int[] resources = getResourcesArraySacar(0);
            int resourcesSize = resources.length;

            if (tick < resourcesSize) return resources[tick];

            return resources[resourcesSize - 1];
        }

        // Wait action: with arrows loaded, shows the third frame of the loaded type, for example
        // 33 for type 3. With none loaded it shows the bare model.
        if (accion == 10) {
            if (municion > 0) return 3 + tipomunicion * 10;
            else return 0;
        }

        return 0;
    }

    /**
     * Per-tick update that runs the action state machine. New actions start only from accion 0,
     * and the stapp path returns everything to 0.
     */
    @Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {

        // Uses non-short-circuit &. It proceeds only for the selected stack and only when
        // field_72995_K is false.
        if (!(isSelected & !worldIn.field_72995_K)) return;

        util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola, "accion");

        int tipocargador = 0;
        int tipodisparo = 0;

        int municion = 0;
        int municionmaxima = 0;
        boolean stapp = util.getBooleantag(pistola, "stapp");

        // Flags are acted on only while idle. While an action runs they stay set until the stapp
        // reset clears them.
        if (accion == 0) {

            tipocargador = util.getInttag(pistola, "tipocargador");
            tipodisparo = util.getInttag(pistola, "tipodisparo");
            municion = util.getInttag(pistola, "municion");
            municionmaxima = util.getInttag(pistola, "municionmaxima");
            util.getInttag(pistola, "tipocargadorcambio");
            boolean extraer = util.getBooleantag(pistola, "extraer");
            boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
            boolean perderTiempo = false;

            // Unload request. A successful sacarMunicion(…, 2) has already written accion 2 and
            // the timing tags. A failure, such as no free slot for the returned arrows, falls
            // through to the wait action.
            if ((accion == 0) & extraer) {
                // With nothing loaded there is nothing to unload, so the local stapp is set and
                // the reset below clears the request on this same tick.
                if (municion > 0) {
                    if (sacarMunicion(playerIn, pistola, 2)) accion = 2;
                    else perderTiempo = true;
                } else stapp = true;
            }

            // Reload request, tried only if the unload branch did not start an action. A success
            // has written accion 3. Finding no arrows leads to the wait action.
            if ((accion == 0) & reemplazar) {
                if (sacarMunicion(playerIn, pistola, 3)) accion = 3;
                else perderTiempo = true;
            }

            // Failed requests put the bow in accion 10 for 40 frames (limite * 2), so getModel
            // shows the wait frames and sends "stapp" at frame 40.
            if ((accion == 0) & perderTiempo) {
                accion = 10;
                util.setInttag(pistola, "accion", accion);
                util.setInttag(pistola, "limite", limite * 2);
                util.setInttag(pistola, "ciclos", limite * 2);
            }
        }

        // Fires when the stapp tag is set, or when the local flag was set above. The switch has
        // only a default case, so any accion is reset to 0 and all three request flags are
        // cleared.
        if (stapp) switch (accion) {
            default: {
                util.setInttag(pistola, "accion", 0);
                util.setBooleantag(pistola, "stapp", false);
                util.setBooleantag(pistola, "extraer", false);
                util.setBooleantag(pistola, "reemplazar", false);
                break;
            }
        }
    }

    /**
     * Checks the entity's stored inventory for arrows. It returns true when the current type is
     * present. Otherwise it switches tipomunicion to the first slot holding any accepted arrow and
     * writes accion and the timing tags. For a non-living entity it returns false and writes
     * nothing.
     */
    public static boolean hayMunicion(Entity playerIn, ItemStack pistola00, int accion) {

        boolean funciono = false;
        int tipomunicion = util.getInttag(pistola00, "tipomunicion");
        int espacioVacioU = -1;
        int espacioVacioP = -1;
        int municionLista = -1;
        int tipomunicionLista = -1;
        Item ghostItem;
        ItemStack ghostItemStack;
        Item mpc;
        EntityLivingBase shootingEntity;
        ItemStack chestItem;
        ItemStack[] ghostInventory;
        int ghostInventorySize;
        Item[] municionesAdmitidas = getMunicionesAdmitidas();

        // Only an EntityLivingBase is read. util.leerInventarioFromNBT supplies the slots scanned
        // below.
        if (playerIn instanceof EntityLivingBase) {
            shootingEntity = (EntityLivingBase) playerIn;
            chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;

            ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            ghostInventorySize = ghostInventory.length;
            // For an EntityPlayer the last four entries are left out of the scan.
            if (playerIn instanceof EntityPlayer) ghostInventorySize -= 4;
            int startFrom = 0;

            // with pockets on the chest piece, the first six slots are skipped
            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0) startFrom = 6;
            }

            boolean breakTheLoop = false;
            // Scans upward from startFrom. espacioVacioP and espacioVacioU end as the first and
            // last empty slots seen, but this method does not read them afterwards.
            for (int i = startFrom; (i < ghostInventorySize); i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;

                if (ghostItemStack == null) {
                    if (espacioVacioP < 0) espacioVacioP = i;
                    espacioVacioU = i;
                } else {
                    ghostItem = ghostItemStack.func_77973_b();
                    // tipomunicion must be from 1 to 6 here, or the index falls outside the
                    // six-entry array.
                    mpc = municionesAdmitidas[tipomunicion - 1];
                    if (mpc != null && ghostItem == mpc) {
                        funciono = true;
                        breakTheLoop = true;
                        if (municionLista < 0) {
                            municionLista = i;
                            tipomunicionLista = tipomunicion;
                        }
                    }

                    // Until the current type is found, any accepted item is a candidate. Only the
                    // first such slot is kept, and it takes its type from the lowest matching
                    // index plus one.
                    if ((!funciono)) {
                        for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                            mpc = municionesAdmitidas[pc];
                            if (mpc != null && ghostItem == mpc) if (municionLista < 0) {
                                municionLista = i;
                                tipomunicionLista = pc + 1;
                            }
                        }
                    }
                }
                // Setting i to the size ends the loop once the current type is found, so the
                // fallback slot is no longer searched.
                if (breakTheLoop) i = ghostInventorySize;
            }

            // Reduces to "current type not found and a fallback slot exists". Example:
            // tipomunicion 2 with only a type-3 stack in slot 9 writes tipomunicion 3, the given
            // accion, and ciclos and limite 20.
            if ((((!funciono) ? 1 : 0) & ((municionLista > -1) ? 1 : 0)) != (false ? 1 : 0)) {
                util.setInttag(pistola00, "tipomunicion", tipomunicionLista);
                util.setInttag(pistola00, "accion", accion);
                util.setInttag(pistola00, "ciclos", limite);
                util.setInttag(pistola00, "limite", limite);
                funciono = true;
            }

            // Reached only when neither search found anything, so the tags record that no arrows
            // are available.
            if (!funciono) util.setInttag(pistola00, "municiondisponible", 0);
        }

        return funciono;
    }

    /**
     * Moves arrows between the stored inventory and the municion tag. accion 2 unloads everything
     * loaded and accion 3 loads into an empty bow. The updated inventory is written back only when
     * a move took place. The return value says whether it did, and in that case the action tags
     * are set too.
     */
    public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;
        util.getInttag(pistola00, "tipocargador");
        int municionX;
        ArrayList<Integer> municionListaT1;
        ArrayList<Integer> municionListaT2;
        ArrayList<Integer> municionListaT3;
        ArrayList<Integer> municionListaT4;
        ArrayList<Integer> municionListaT5;
        ArrayList<Integer> municionListaT6;
        int espacioVacioU;
        int espacioVacioP;
        int municionLista;
        ItemStack municionStack;
        Item ghostItem;
        ItemStack ghostItemStack;
        Item mpc;
        EntityLivingBase shootingEntity;
        ItemStack chestItem;
        ItemStack[] ghostInventory;
        int ghostInventorySize;
        Item[] municionesAdmitidas;
        int stackSize1;
        int stackSize2;
        int stackSize3;
        int stackSize4;
        int stackSize5;
        int stackSize6;
        int municion;
        int municionmaxima;
        int tipomunicion;

        if (playerIn instanceof EntityLivingBase) {
            shootingEntity = (EntityLivingBase) playerIn;
            chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;

            // Works on the array from util.leerInventarioFromNBT. Stack sizes are changed in this
            // array and saved with util.escribirInventarioToNBT.
            ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            ghostInventorySize = ghostInventory.length;
            if (playerIn instanceof EntityPlayer) ghostInventorySize -= 4;
            int startFrom = 0;
            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0) startFrom = 6;
            }

            espacioVacioU = -1;
            espacioVacioP = -1;
            municionLista = -1;
            municionesAdmitidas = getMunicionesAdmitidas();

            // One list of slot indices per ammunition type, T1 to T6 matching tipomunicion 1 to 6.
            municionListaT1 = new ArrayList<Integer>();
            municionListaT2 = new ArrayList<Integer>();
            municionListaT3 = new ArrayList<Integer>();
            municionListaT4 = new ArrayList<Integer>();
            municionListaT5 = new ArrayList<Integer>();
            municionListaT6 = new ArrayList<Integer>();

            boolean breakTheLoop = false;
            for (int i = startFrom; (i < ghostInventorySize); i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;
                if (ghostItemStack == null) {
                    if (espacioVacioP < 0) espacioVacioP = i;
                    espacioVacioU = i;
                } else {
                    ghostItem = ghostItemStack.func_77973_b();
                    // The inner loop does not stop at the first match, so a slot whose item
                    // appears twice in the accepted list is recorded in both lists.
                    for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                        mpc = municionesAdmitidas[pc];
                        if (mpc != null && ghostItem == mpc) {
                            switch (pc) {
                                case 0: {
                                    municionListaT1.add(i);
                                    break;
                                }
                                case 1: {
                                    municionListaT2.add(i);
                                    break;
                                }
                                case 2: {
                                    municionListaT3.add(i);
                                    break;
                                }
                                case 3: {
                                    municionListaT4.add(i);
                                    break;
                                }
                                case 4: {
                                    municionListaT5.add(i);
                                    break;
                                }
                                case 5: {
                                    municionListaT6.add(i);
                                    break;
                                }
                            }
                            // Records the first slot holding any accepted arrow, but this method
                            // does not read it later.
                            if (municionLista < 0) municionLista = i;
                        }
                    }
                }
                if (breakTheLoop) i = ghostInventorySize;
            }
            stackSize1 = 0;
            stackSize2 = 0;
            stackSize3 = 0;
            stackSize4 = 0;
            stackSize5 = 0;
            stackSize6 = 0;
            // Per-type totals from the scan, taken before any transfer. Later steps use them as
            // the available count and to choose a fallback type.
            for (int m = 0; (m < municionListaT1.size()); m++) {
                stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
            }
            for (int m = 0; (m < municionListaT2.size()); m++) {
                stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
            }
            for (int m = 0; (m < municionListaT3.size()); m++) {
                stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
            }
            for (int m = 0; (m < municionListaT4.size()); m++) {
                stackSize4 += ghostInventory[municionListaT4.get(m)].field_77994_a;
            }
            for (int m = 0; (m < municionListaT5.size()); m++) {
                stackSize5 += ghostInventory[municionListaT5.get(m)].field_77994_a;
            }
            for (int m = 0; (m < municionListaT6.size()); m++) {
                stackSize6 += ghostInventory[municionListaT6.get(m)].field_77994_a;
            }

            // Current load from the stack's tags. municionX is the count still to be placed while
            // unloading.
            municion = util.getInttag(pistola00, "municion");
            municionmaxima = util.getInttag(pistola00, "municionmaxima");
            tipomunicion = util.getInttag(pistola00, "tipomunicion");
            int stackSizeX = 0;
            municionX = municion;
            municionStack = null;
            boolean hayUnCambio = false;

            // unloading: return the loaded arrows to the inventory
            if ((accion == 2) & (municion > 0)) {
                // Each case repeats the same steps for its own list. Arrows go first into existing
                // stacks of the loaded type, then into the last empty slot.
                switch (tipomunicion) {
                    case 1: {
                        if (stackSize1 > 0) {
                            for (int m = 0; (m < municionListaT1.size()); m++) {
                                municionStack = ghostInventory[municionListaT1.get(m)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    // Only stacks below 64 are topped up. Example: 5 arrows loaded
                                    // and a stack of 62 gives 67, so the stack becomes 64 and
                                    // municionX is 3, which goes to the next stack or to a free
                                    // slot.
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStack.field_77994_a = 64;
                                            ghostInventory[municionListaT1.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        } else {
                                            municionX = 0;
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT1.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        }
                                    }
                                }
                            }
                        }
                        // The remainder goes into the last empty slot seen in the scan, as a new
                        // stack of the accepted item for this type.
                        if (((municionX > 0) & (municionX < 65)) && espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        // If some arrows remain, the whole unload counts as not done: the
                        // inventory is not written and municion keeps its value.
                        if (municionX > 0) hayUnCambio = false;
                        break;
                    }

                    case 2: {
                        if (stackSize2 > 0) {
                            for (int m = 0; (m < municionListaT2.size()); m++) {
                                municionStack = ghostInventory[municionListaT2.get(m)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStack.field_77994_a = 64;
                                            ghostInventory[municionListaT2.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        } else {
                                            municionX = 0;
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT2.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (((municionX > 0) & (municionX < 65)) && espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) hayUnCambio = false;
                        break;
                    }

                    case 3: {
                        if (stackSize3 > 0) {
                            for (int m = 0; (m < municionListaT3.size()); m++) {
                                municionStack = ghostInventory[municionListaT3.get(m)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStack.field_77994_a = 64;
                                            ghostInventory[municionListaT3.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        } else {
                                            municionX = 0;
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT3.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (((municionX > 0) & (municionX < 65)) && espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) hayUnCambio = false;
                        break;
                    }
                    case 4: {
                        if (stackSize4 > 0) {
                            for (int m = 0; (m < municionListaT4.size()); m++) {
                                municionStack = ghostInventory[municionListaT4.get(m)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStack.field_77994_a = 64;
                                            ghostInventory[municionListaT4.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        } else {
                                            municionX = 0;
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT4.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (((municionX > 0) & (municionX < 65)) && espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) hayUnCambio = false;
                        break;
                    }

                    case 5: {
                        if (stackSize5 > 0) {
                            for (int m = 0; (m < municionListaT5.size()); m++) {
                                municionStack = ghostInventory[municionListaT5.get(m)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStack.field_77994_a = 64;
                                            ghostInventory[municionListaT5.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        } else {
                                            municionX = 0;
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT5.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        }
                                    }
                                }
                            }
                        }

                        if (((municionX > 0) & (municionX < 65)) && espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) hayUnCambio = false;
                        break;
                    }

                    case 6: {
                        if (stackSize6 > 0) {
                            for (int m = 0; (m < municionListaT6.size()); m++) {
                                municionStack = ghostInventory[municionListaT6.get(m)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX = stackSizeX + municionX;
                                        if (stackSizeX > 64) {
                                            municionX = stackSizeX - 64;
                                            municionStack.field_77994_a = 64;
                                            ghostInventory[municionListaT6.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        } else {
                                            municionX = 0;
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT6.get(m)] = municionStack;
                                            hayUnCambio = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (((municionX > 0) & (municionX < 65)) && espacioVacioU > -1) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0);
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) hayUnCambio = false;
                        break;
                    }
                }
                // Commits the unload: it empties the bow and starts accion 2 with 20 frames, so
                // getModel begins the unload frames.
                if (hayUnCambio) {
                    int m = 0;
                    switch (tipomunicion) {
                        case 1: {
                            m = stackSize1;
                            break;
                        }
                        case 2: {
                            m = stackSize2;
                            break;
                        }
                        case 3: {
                            m = stackSize3;
                            break;
                        }
                        case 4: {
                            m = stackSize4;
                            break;
                        }
                        case 5: {
                            m = stackSize5;
                            break;
                        }
                        case 6: {
                            m = stackSize6;
                            break;
                        }
                    }
                    // Stores the pre-transfer total of the loaded type, so it does not include the
                    // arrows just returned.
                    util.setInttag(pistola00, "municiondisponible", m);
                    util.setInttag(pistola00, "tipocargador", 0);
                    util.setInttag(pistola00, "municion", 0);
                    util.setInttag(pistola00, "accion", 2);
                    util.setInttag(pistola00, "ciclos", limite);
                    util.setInttag(pistola00, "limite", limite);
                    funciono = true;
                    // Saving happens only here and in the reload commit, so a failed transfer
                    // leaves the stored inventory unchanged.
                    util.escribirInventarioToNBT(shootingEntity, ghostInventory);
                }
            }

            // reloading: take arrows from the inventory, falling back to any available type
            if ((accion == 3) & (municion < 1)) {
                int m = 0;

                int municionDisponible = 0;

                // Picks the available count of the current type from the scan totals.
                switch (tipomunicion) {
                    case 1: {
                        municionDisponible = stackSize1;
                        break;
                    }
                    case 2: {
                        municionDisponible = stackSize2;
                        break;
                    }
                    case 3: {
                        municionDisponible = stackSize3;
                        break;
                    }
                    case 4: {
                        municionDisponible = stackSize4;
                        break;
                    }
                    case 5: {
                        municionDisponible = stackSize5;
                        break;
                    }
                    case 6: {
                        municionDisponible = stackSize6;
                        break;
                    }
                }

                // When the current type has no arrows, the first type in order 1 to 6 with any
                // stock is used instead, and tipomunicion is saved even if none is found.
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
                    // When every total is 0, tipomunicion is written back unchanged and no
                    // transfer follows.
                    util.setInttag(pistola00, "tipomunicion", tipomunicion);
                }
                // Each case takes arrows from the type's slots in scan order until municion
                // reaches municionmaxima.
                if (municionDisponible > 0) {
                    switch (tipomunicion) {
                        case 1: {
                            for (int m01 = 0; (m01 < municionListaT1.size()); m01++) {
                                municionStack = ghostInventory[municionListaT1.get(m01)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    // Trace with municionmaxima 1 (set by intialize): municion 0
                                    // and a stack of 10 gives 10, which is clamped to 1.
                                    // stackSizeX becomes 10 - 1 = 9, so the slot keeps 9, and
                                    // later slots are skipped because municion is no longer below
                                    // the maximum.
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else stackSizeX = 0;
                                        // A slot brought to zero is cleared to null, not kept as
                                        // an empty stack.
                                        if (stackSizeX < 1) ghostInventory[municionListaT1.get(m01)] = null;
                                        else {
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT1.get(m01)] = municionStack;
                                        }
                                        hayUnCambio = true;
                                    }
                                }
                            }
                            break;
                        }

                        case 2: {
                            for (int m01 = 0; (m01 < municionListaT2.size()); m01++) {
                                municionStack = ghostInventory[municionListaT2.get(m01)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else stackSizeX = 0;
                                        if (stackSizeX < 1) ghostInventory[municionListaT2.get(m01)] = null;
                                        else {
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT2.get(m01)] = municionStack;
                                        }
                                        hayUnCambio = true;
                                    }
                                }
                            }
                            break;
                        }

                        case 3: {
                            for (int m01 = 0; (m01 < municionListaT3.size()); m01++) {
                                municionStack = ghostInventory[municionListaT3.get(m01)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else stackSizeX = 0;
                                        if (stackSizeX < 1) ghostInventory[municionListaT3.get(m01)] = null;
                                        else {
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT3.get(m01)] = municionStack;
                                        }
                                        hayUnCambio = true;
                                    }
                                }
                            }
                            break;
                        }
                        case 4: {
                            for (int m01 = 0; (m01 < municionListaT4.size()); m01++) {
                                municionStack = ghostInventory[municionListaT4.get(m01)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else stackSizeX = 0;
                                        if (stackSizeX < 1) ghostInventory[municionListaT4.get(m01)] = null;
                                        else {
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT4.get(m01)] = municionStack;
                                        }
                                        hayUnCambio = true;
                                    }
                                }
                            }
                            break;
                        }

                        case 5: {
                            for (int m01 = 0; (m01 < municionListaT5.size()); m01++) {
                                municionStack = ghostInventory[municionListaT5.get(m01)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else stackSizeX = 0;
                                        if (stackSizeX < 1) ghostInventory[municionListaT5.get(m01)] = null;
                                        else {
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT5.get(m01)] = municionStack;
                                        }
                                        hayUnCambio = true;
                                    }
                                }
                            }
                            break;
                        }
                        case 6: {
                            for (int m01 = 0; (m01 < municionListaT6.size()); m01++) {
                                municionStack = ghostInventory[municionListaT6.get(m01)];
                                if (municionStack != null) {
                                    stackSizeX = municionStack.field_77994_a;
                                    if (municion < municionmaxima) {
                                        municion = municion + stackSizeX;
                                        if (municion > municionmaxima) {
                                            municion = municionmaxima;
                                            stackSizeX = stackSizeX - municionmaxima;
                                        } else stackSizeX = 0;
                                        if (stackSizeX < 1) ghostInventory[municionListaT6.get(m01)] = null;
                                        else {
                                            municionStack.field_77994_a = stackSizeX;
                                            ghostInventory[municionListaT6.get(m01)] = municionStack;
                                        }
                                        hayUnCambio = true;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }

                // Any change commits accion 3 with 20 frames, saves the new load and writes the
                // inventory back.
                if (hayUnCambio) {
                    m = 0;
                    switch (tipomunicion) {
                        case 1: {
                            m = stackSize1;
                            break;
                        }
                        case 2: {
                            m = stackSize2;
                            break;
                        }
                        case 3: {
                            m = stackSize3;
                            break;
                        }
                        case 4: {
                            m = stackSize4;
                            break;
                        }
                        case 5: {
                            m = stackSize5;
                            break;
                        }
                        case 6: {
                            m = stackSize6;
                            break;
                        }
                    }
                    // As with unload, this is the type total from before the arrows were taken.
                    util.setInttag(pistola00, "municiondisponible", m);
                    util.setInttag(pistola00, "tipocargador", 0);
                    util.setInttag(pistola00, "municion", municion);
                    util.setInttag(pistola00, "accion", 3);
                    util.setInttag(pistola00, "ciclos", limite);
                    util.setInttag(pistola00, "limite", limite);
                    funciono = true;
                    util.escribirInventarioToNBT(shootingEntity, ghostInventory);
                } else util.setInttag(pistola00, "municiondisponible", 0);
            }
        }

        return funciono;
    }

    /**
     * Chooses the held model each time it is asked, from the tags and two client counters. It
     * works through a code in texturajson, where tens are the ammunition type and units the frame,
     * and it also sends "stapp" to the server when an action's frames run out.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {

        ModelResourceLocation modelresourcelocation = new ModelResourceLocation(base + "_N00", "inventory");
        // Elapsed use ticks against the 1000-tick duration. A remaining count of 0 or less gives a
        // value of at least 1000, which is treated as 0.
        int tick = 1000 - useRemaining;
        if (tick > 999) tick = 0;
        int texturajson = 0;
        boolean enable = true;

        util.getInttag(pistola, "tipocargador");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        int municion = util.getInttag(pistola, "municion");
        int tipomunicion = util.getInttag(pistola, "tipomunicion");

        util.getInttag(pistola, "tipocargadorcambio");
        int accion = util.getInttag(pistola, "accion");

        texturajson = 0;

        // Loaded and idle: ticks 0 to 3 show the third frame of the loaded type, for example 13
        // ("_V03") for type 1, and later ticks show the bare model.
        if ((municion > 0) & (accion < 1)) {
            switch (tipodisparo) {
                case 0: {
                    if (tick < 4) texturajson = 3 + tipomunicion * 10;
                    else texturajson = 0;
                    break;
                }
            }
        }

        // reload animation driven by the client counter; at tick 20 the server is told to finish
        if (accion == 3) {

            // Load frames follow NotificationMercenaria's conteo100 rather than the use tick. The
            // counter is set back to zero once it passes 30.
            tick = NotificationMercenaria.getconteo100();
            if (tick > 30) {
                NotificationMercenaria.setconteo100Zero();
                tick = 0;
            }
            // conteo100 1 to 6 gives frame 1, 7 to 12 frame 2, and 13 to 19 and 21 to 30 frame 3.
            // These codes carry no type digit, so they select the "_N" models.
            switch (tick) {
                case 0: {
                    texturajson = 0;
                    break;
                }

                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6: {
                    texturajson = 1;
                    break;
                }
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12: {
                    texturajson = 2;
                    break;
                }

                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19: {
                    texturajson = 3;
                    break;
                }

                // At count 20 "stapp" goes to the server and texturajson stays 0, the bare model.
                case 20: {
                    Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
                    break;
                }
                default: {
                    texturajson = 3;
                    break;
                }
            }
        }

        // Every other action, such as 2 (unload) and 10 (wait), takes its frame from getTextura,
        // timed by conteo200.
        if ((accion > 0) & (accion != 3)) {

            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");

            int conteo200 = NotificationMercenaria.getconteo200();
            // The counter is kept between 0 and limite + 10. Example: with limite 20, a count of
            // 31 drops back to 0.
            if (conteo200 < 0) {
                NotificationMercenaria.setconteo200Zero();
                conteo200 = 0;
            }
            if (conteo200 > limite + 10) {
                NotificationMercenaria.setconteo200Zero();
                conteo200 = 0;
            }
            // Frame index within the current cycle. With limite and ciclos 20, a count of 5 gives
            // 5, and a count of 20 stays 20 rather than wrapping to 0. The modulo requires ciclos
            // to be non-zero.
            int conteo101 = conteo200 % ciclos;
            if (conteo200 == ciclos) {
                conteo101 = conteo200;
            }
            texturajson = getTextura(accion, conteo101, conteo200, pistola, playerIn);
            // The end of the action is signalled once the counter reaches the stored limite, for
            // example 40 for the wait action.
            if (conteo200 == limite) Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
        }

        // Maps the code to a model suffix. Codes 0 and 10 to 60 give "_N00", 1 to 3 give "_N01" to
        // "_N03", and each type's 1 to 3 get their own lettered set. Any other code keeps the
        // "_N00" default.
        switch (texturajson) {
            case 0: {
                modelresourcelocation = new ModelResourceLocation(base + "_N00", "inventory");
                break;
            }
            case 10: {
                modelresourcelocation = new ModelResourceLocation(base + "_N00", "inventory");
                break;
            }
            case 20: {
                modelresourcelocation = new ModelResourceLocation(base + "_N00", "inventory");
                break;
            }
            case 30: {
                modelresourcelocation = new ModelResourceLocation(base + "_N00", "inventory");
                break;
            }
            case 40: {
                modelresourcelocation = new ModelResourceLocation(base + "_N00", "inventory");
                break;
            }
            case 50: {
                modelresourcelocation = new ModelResourceLocation(base + "_N00", "inventory");
                break;
            }
            case 60: {
                modelresourcelocation = new ModelResourceLocation(base + "_N00", "inventory");
                break;
            }
            case 1: {
                modelresourcelocation = new ModelResourceLocation(base + "_N01", "inventory");
                break;
            }
            case 2: {
                modelresourcelocation = new ModelResourceLocation(base + "_N02", "inventory");
                break;
            }
            case 3: {
                modelresourcelocation = new ModelResourceLocation(base + "_N03", "inventory");
                break;
            }

            case 11: {
                modelresourcelocation = new ModelResourceLocation(base + "_V01", "inventory");
                break;
            }
            case 12: {
                modelresourcelocation = new ModelResourceLocation(base + "_V02", "inventory");
                break;
            }
            case 13: {
                modelresourcelocation = new ModelResourceLocation(base + "_V03", "inventory");
                break;
            }

            case 21: {
                modelresourcelocation = new ModelResourceLocation(base + "_A01", "inventory");
                break;
            }
            case 22: {
                modelresourcelocation = new ModelResourceLocation(base + "_A02", "inventory");
                break;
            }
            case 23: {
                modelresourcelocation = new ModelResourceLocation(base + "_A03", "inventory");
                break;
            }

            case 31: {
                modelresourcelocation = new ModelResourceLocation(base + "_R01", "inventory");
                break;
            }
            case 32: {
                modelresourcelocation = new ModelResourceLocation(base + "_R02", "inventory");
                break;
            }
            case 33: {
                modelresourcelocation = new ModelResourceLocation(base + "_R03", "inventory");
                break;
            }

            case 41: {
                modelresourcelocation = new ModelResourceLocation(base + "_O01", "inventory");
                break;
            }
            case 42: {
                modelresourcelocation = new ModelResourceLocation(base + "_O02", "inventory");
                break;
            }
            case 43: {
                modelresourcelocation = new ModelResourceLocation(base + "_O03", "inventory");
                break;
            }

            case 51: {
                modelresourcelocation = new ModelResourceLocation(base + "_E01", "inventory");
                break;
            }
            case 52: {
                modelresourcelocation = new ModelResourceLocation(base + "_E02", "inventory");
                break;
            }
            case 53: {
                modelresourcelocation = new ModelResourceLocation(base + "_E03", "inventory");
                break;
            }

            case 61: {
                modelresourcelocation = new ModelResourceLocation(base + "_C01", "inventory");
                break;
            }
            case 62: {
                modelresourcelocation = new ModelResourceLocation(base + "_C02", "inventory");
                break;
            }
            case 63: {
                modelresourcelocation = new ModelResourceLocation(base + "_C03", "inventory");
                break;
            }
        }
        return modelresourcelocation;
    }

    /**
     * Fires one arrow of the loaded type. The entity is built and spawned only when field_72995_K
     * is false, while the closing sound plays in every case. The municion tag is not changed here.
     * func_77615_a lowers it.
     */
    public static void disparo(ItemStack escopeta, EntityLivingBase shooter, World worldIn) {

        if (!worldIn.field_72995_K) {
            int tipomunicion = util.getInttag(escopeta, "tipomunicion");

            int[] ignorar = util.getIntArraytag(escopeta, "ignorar");

            int spell0 = 0;
            int spell1 = 0;
            int spell2 = 0;
            int spell3 = 0;

            int spell4 = 0;
            int spell5 = 0;

            int R = 0;
            int knockback = 0;

            float f = 0;
            boolean modo = false;

            boolean flame = false;
            boolean poison = false;
            boolean headShoot = false;

            int cantDeEntidadesAfectadas = 1;
            float damageM = 0;
            float damageI = 0;
            float damageE = 0;
            float precision = 8;

            // Base damage and the number of entities each type can affect. Type 5 hits up to 3,
            // and unknown types get 0 damage and spawn no arrow.
            switch (tipomunicion) {
                case 1: {
                    damageM = 7.0f;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                }

                case 2: {
                    damageM = 8.0f;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                }
                case 3: {
                    damageM = 9.0f;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                }
                case 4: {
                    damageM = 10.5f;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                }
                case 5: {
                    damageM = 20.5f;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 3;
                    break;
                }
                case 6: {
                    damageM = 7.0f;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                }

                default: {
                    damageM = 0;
                    damageI = 0;
                    cantDeEntidadesAfectadas = 0;
                    break;
                }
            }
            f = 4.0f;
            if (!worldIn.field_72995_K) {
                // Reads six enchantment levels from the stack through
                // EnchantmentHelper.func_77506_a. Only spell0, spell1, spell2 and spell4 affect
                // the arrow below.
                spell0 = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, escopeta);
                spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);
                spell2 = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta);
                spell3 = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta);
                spell4 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta);
                spell5 = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta);

                R = ((int) (Math.random() * 20)) + spell3;
                if (spell0 > 0) damageM = damageM + spell0 * 0.5f + 0.5f;
                if ((spell1 > 0) | (spell4 > 0)) knockback = spell1 + spell4;
                if ((spell2 > 0) | (spell5 > 0)) flame = true;
            }

            // The roll is a random integer from 0 to 19 plus spell4. A double-damage roll above 19
            // therefore needs spell4 of at least 1.
            R = ((int) (Math.random() * 20)) + spell4;

            // critical hit doubles the damage, capped
            damageM = damageM + 2;
            // Worked case: type 4 is 10.5, spell0 1 adds 1.0 for 11.5, and the +2 gives 13.5. A
            // doubling gives 27, which the cap lowers to 26.1.
            if (R > 19) damageM = damageM * 2;
            if (damageM > 26.1f) damageM = 26.1f;


            // Each type spawns its own arrow entity at speed f = 4.0, and types 1 and 6 use the
            // same entity class.
            switch (tipomunicion) {
                case 1: {
                    flechaMercenariaVainilla_entity entityarrow = new flechaMercenariaVainilla_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5f + 0.5f);
                    if (spell1 > 0) entityarrow.setKnockbackStrength(spell1);
                    if (spell2 > 0) entityarrow.setIsOnFire(true);
                    // Runs after the spell0 adjustment, so the arrow's damage ends as damageM,
                    // which already includes the spell0 bonus.
                    entityarrow.setDamage(damageM);
                    entityarrow.setDamageI(damageI);
                    entityarrow.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrow.setIgnorar(ignorar);


                    worldIn.func_72838_d(entityarrow);
                    break;
                }

                case 2: {
                    flechaMercenariaAcero_entity entityarrow = new flechaMercenariaAcero_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5f + 0.5f);
                    if (spell1 > 0) entityarrow.setKnockbackStrength(spell1);
                    if (spell2 > 0) entityarrow.setIsOnFire(true);
                    entityarrow.setDamage(damageM);
                    entityarrow.setDamageI(damageI);
                    entityarrow.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrow.setIgnorar(ignorar);


                    worldIn.func_72838_d(entityarrow);
                    break;
                }
                case 3: {
                    flechaMercenariaRedstone_entity entityarrow = new flechaMercenariaRedstone_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5f + 0.5f);
                    if (spell1 > 0) entityarrow.setKnockbackStrength(spell1);
                    if (spell2 > 0) entityarrow.setIsOnFire(true);
                    entityarrow.setDamage(damageM);
                    entityarrow.setDamageI(damageI);
                    entityarrow.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrow.setIgnorar(ignorar);


                    worldIn.func_72838_d(entityarrow);
                    break;
                }
                case 4: {
                    flechaMercenariaObsidiana_entity entityarrow = new flechaMercenariaObsidiana_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5f + 0.5f);
                    if (spell1 > 0) entityarrow.setKnockbackStrength(spell1);
                    if (spell2 > 0) entityarrow.setIsOnFire(true);
                    entityarrow.setDamage(damageM);
                    entityarrow.setDamageI(damageI);
                    entityarrow.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrow.setIgnorar(ignorar);


                    worldIn.func_72838_d(entityarrow);
                    break;
                }
                case 5: {
                    flechaMercenariaExplosiva_entity entityarrow = new flechaMercenariaExplosiva_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5f + 0.5f);
                    if (spell1 > 0) entityarrow.setKnockbackStrength(spell1);
                    if (spell2 > 0) entityarrow.setIsOnFire(true);
                    entityarrow.setDamage(damageM);
                    entityarrow.setDamageI(damageI);
                    entityarrow.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrow.setIgnorar(ignorar);


                    worldIn.func_72838_d(entityarrow);
                    break;
                }
                case 6: {
                    flechaMercenariaVainilla_entity entityarrow = new flechaMercenariaVainilla_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5f + 0.5f);
                    if (spell1 > 0) entityarrow.setKnockbackStrength(spell1);
                    if (spell2 > 0) entityarrow.setIsOnFire(true);
                    entityarrow.setDamage(damageM);
                    entityarrow.setDamageI(damageI);
                    entityarrow.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrow.setIgnorar(ignorar);


                    worldIn.func_72838_d(entityarrow);
                    break;
                }
            }
        }
        // Pitch is 1 / (r * 0.4 + 1.2) + 0.5 for r in [0, 1), which is between 1.125 and about
        // 1.333.
        worldIn.func_72956_a(shooter, getSoundDisparo00(), 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);
    }

    /**
     * Close-range attack on the first entity returned by util.getAquienLeEstoyApuntando(worldIn,
     * shootingEntity, 2, 3). It hits only when both that entity and the shooter are
     * EntityLivingBase. The return value tells whether a hit was made on this call, and the
     * cortando tag keeps the previous result so the frame tag changes only when that result
     * changes.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {

        boolean cortando = false;
        boolean scortando = util.getBooleantag(pistola, "cortando");
        float targethealt = 0;
        float targetMaxhealt = 0;

        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2, 3);
        EntityLivingBase target = null;
        if ((entidades.size() > 0) && (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase)) {
            cortando = true;
            target = (EntityLivingBase) entidades.get(0);
            targethealt = target.func_110143_aJ();
            targetMaxhealt = target.func_110138_aP();
            // The hit uses a damage source built from the shooter with func_76358_a and 0.25
            // through func_70097_a. A further 0.25 is taken off the func_110143_aJ value through
            // func_70606_j, and field_70172_ad is set to 0.
            DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
            float damageM = 0.25f;
            float damageI = 0.25f;

            target.func_70097_a(damagesourceX, damageM);
            target.func_70606_j(target.func_110143_aJ() - damageI);
            target.field_70172_ad = 0;

            // The comparison uses the value read before the hit. At 20.1 or below, func_70110_aj
            // is called and the three motion fields are zeroed.
            if (targethealt < 20.1) {
                target.func_70110_aj();
                target.field_70159_w = 0;
                target.field_70181_x = 0;
                target.field_70179_y = 0;
            }
        }

        // Sound and tag updates run only on every fifth tick from tickHandlerArmas.getRenderTick.
        // The hit itself happens on every call.
        if (tickHandlerArmas.getRenderTick() % 5 == 0) {

            if (cortando) {

                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);

                // Switching to a hit writes frame code 12 + tipocargador * 20, for example 52 for
                // tipocargador 2, and sets the cortando tag.
                if (!scortando) {
                    int tipocargador = util.getInttag(pistola, "tipocargador");

                    int[] array = {12 + tipocargador * 20};
                    util.setIntArraytag(pistola, "resourcesArray", array);
                    util.setBooleantag(pistola, "cortando", true);
                }
            } else {
                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);

                // Switching back writes 11 + tipocargador * 20, for example 51, and clears the
                // cortando tag.
                if (scortando) {
                    int tipocargador = util.getInttag(pistola, "tipocargador");

                    int[] array = {11 + tipocargador * 20};
                    util.setIntArraytag(pistola, "resourcesArray", array);
                    util.setBooleantag(pistola, "cortando", false);
                }
            }
        }

        return cortando;
    }

    /**
     * Called each tick while the item is in use. With arrows loaded, accion 0 and tipodisparo 0,
     * it fires exactly once, at tick 3 (count 997). In every other case it calls func_71034_by,
     * which makes the player stop using the item.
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
        if (accion > 2) enable = false;

        if ((municion > 0) & (accion < 1)) {
            switch (tipodisparo) {

                case 0: {
                    if (tick == 3) disparo(pistola, playerIn, worldIn);
                    break;
                }

            }
        } else playerIn.func_71034_by();
    }

    /**
     * Release handler, acting only when field_72995_K is false. Because esUnDummy returns true
     * here, any non-null player leaves through the swap branch, and the steps from accion onward
     * run only when esUnDummy yields false.
     */
    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {

        int tick = 1000 - timeLeft;
        int ciclo = 8;

        if (!worldIn.field_72995_K) {

            int municion = util.getInttag(pistola, "municion");
            util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            // Calls util.fantasmaRigthClick before the enable check, so it runs even when the
            // method then returns early.
            util.fantasmaRigthClick(playerIn, pistola);
            boolean enable = util.getBooleantag(pistola, "enable");
            if (!enable) return;

            // the dummy is swapped back for the real weapon, keeping its NBT
            if (esUnDummy() & playerIn instanceof EntityPlayer) {
                // An arrow is taken only if the release came after tick 3, which is the tick
                // disparo fired on, with tipodisparo 0 and accion below 2. An earlier release
                // leaves municion unchanged.
                if ((municion > 0) & (tipodisparo == 0) & (tick > 3) & (util.getInttag(pistola, "accion") < 2)) util.setInttag(pistola, "municion", municion - 1);
                // The weapon stack is rebuilt from the tipoDePistola and metadata tags (intialize
                // writes 16 for tipoDePistola) and is given this stack's tag compound, so the
                // ammunition count and action state go with it.
                NBTTagCompound p00Compound = pistola.func_77978_p();
                int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                int metadata = util.getInttag(pistola, "metadata");
                ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
                pistola01.func_77982_d(p00Compound);

                // The rebuilt stack replaces the one in the player's current hotbar index,
                // field_70461_c.
                int slot = playerIn.field_71071_by.field_70461_c;
                playerIn.field_71071_by.func_70299_a(slot, pistola01);
                return;
            }



            // An action at 2 or above blocks shot handling, and enable is set back to true at the
            // end.
            int accion = util.getInttag(pistola, "accion");
            if (accion > 1) enable = false;

            boolean fap = false;
            // A shot after tick 3 uses one arrow and resets accion to 0. An empty bow skips
            // straight to requesting a reload.
            if (enable == true) {
                if (municion > 0) {
                    switch (tipodisparo) {
                        case 0: {
                            if (tick > 3) {
                                municion = municion - 1;
                                fap = true;
                            }
                            break;
                        }
                    }

                    if (municion < 0) municion = 0;
                    util.setInttag(pistola, "municion", municion);
                    util.setInttag(pistola, "accion", 0);
                } else fap = true;
                // Sets reemplazar with 20-frame timing, so the next update with accion 0 calls
                // sacarMunicion(…, 3) to reload.
                if (fap) {
                    util.setBooleantag(pistola, "reemplazar", true);
                    util.setInttag(pistola, "ciclos", limite);
                    util.setInttag(pistola, "limite", limite);
                }
            }

            // Reduces to "municion at most 1 and the func_77506_a level above 0". In that case the
            // bow is refilled to municionmaxima without taking any arrows.
            if ((((municion <= 1) ? 1 : 0) & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0 ? 1 : 0)) != (false ? 1 : 0)) {
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);

            }
            // Restores enable only after handling is done, so enable is true again once a release
            // that found it false completes.
            if (!enable) util.setBooleantag(pistola, "enable", true);
        }
    }

    /**
     * Needs the suspensionderedstoneActivada item in the player's inventory, found with
     * func_146028_b. func_146026_a is called with it, one Items.field_151069_bo goes to
     * func_70441_a, and lmunicion is set to 256. Without the item it returns false and changes
     * nothing.
     */
    public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola) {
        Item suspension = TaldaTroItems.suspensionderedstoneActivada;
        if (playerIn.field_71071_by.func_146028_b(suspension)) {

            playerIn.field_71071_by.func_146026_a(suspension);
            playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
            util.setInttag(pistola, "lmunicion", 256);
            return true;
        } else return false;
    }

    /**
     * Sets enable to true when field_72995_K is false and returns the stack unchanged in both
     * cases.
     */
    @Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

        if (worldIn.field_72995_K) return pistola;
        util.setBooleantag(pistola, "enable", true);
        return pistola;
    }

    /**
     * Use duration. All tick counts in this class are measured as 1000 minus the remaining count.
     */
    @Override
    public int func_77626_a(ItemStack pistola) {
        return 1000;
    }

    /**
     * The use action is EnumAction.NONE, so holding use does not start the parent's bow pose.
     */
    @Override
    public EnumAction func_77661_b(ItemStack pistola) {
        return EnumAction.NONE;
    }

    /**
     * Gives a newly created stack its full tag set.
     */
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        intialize(pistola);
    }

    /**
     * Writes every tag the other methods read, and resets the load to zero whatever the stack held
     * before. The metadata from func_77960_j sets the magazine size and type and the starting
     * ammunition type.
     */
    public static void intialize(ItemStack pistola) {

        int mm = 0;
        int m = 0;
        int tm = 0;
        int tc = 0;

        // Metadata 1 to 5 gives magazine size 4 and type 1, 6 to 10 gives 8 and 2, and 11 to 15
        // gives 12 and 3. Any other value gives 0 and 0.
        switch (pistola.func_77960_j()) {

            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                mm = 4;
                tc = 1;
                break;
            }

            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                mm = 8;
                tc = 2;
                break;
            }
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                mm = 12;
                tc = 3;
                break;
            }

            default: {
                mm = 0;
                tc = 0;
                break;
            }
        }

        // Metadata position within each group of five sets the ammunition type: first and second
        // give type 1, third type 2, fourth type 3, and fifth a random type 1 or 2. Metadata
        // outside 1 to 15 leaves tm at 0, which the tooltip shows as no arrows.
        switch (pistola.func_77960_j()) {

            case 1:
            case 6:
            case 11: {
                m = 0;
                tm = 1;
                break;
            }
            case 2:
            case 7:
            case 12: {
                m = mm;
                tm = 1;
                break;
            }
            case 3:
            case 8:
            case 13: {
                m = mm;
                tm = 2;
                break;
            }
            case 4:
            case 9:
            case 14: {
                m = mm;
                tm = 3;
                break;
            }

            case 5:
            case 10:
            case 15: {
                m = (int) (Math.random() * mm);
                tm = (int) (Math.random() * 2) + 1;
                break;
            }
            default: {
                m = 0;
                break;
            }
        }

        util.setInttag(pistola, "municiondisponible", 0);
        util.setInttag(pistola, "municion", 0);
        // A full load is one arrow, which is why sacarMunicion's reload stops after a single
        // arrow. mm goes only to lmunicionmaxima.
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
        // Example: metadata 8 gives lmunicionmaxima 8, ltipocargador 2 and ltipomunicion 2, and
        // tipomunicion is also 2.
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


        // Each call draws a new serial from util.getSerialAlHazar, and metadata keeps the stack's
        // own value for rebuilding the weapon on release.
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        util.setInttag(pistola, "metadata", pistola.func_77960_j());

        // Starts idle with 20-frame timing, matching limite.
        util.setInttag(pistola, "accion", 0);
        util.setInttag(pistola, "limite", 20);
        util.setInttag(pistola, "ciclos", 20);

        util.setBooleantag(pistola, "enable", true);
        util.setBooleantag(pistola, "stapp", false);
        util.setBooleantag(pistola, "extraer", false);
        util.setBooleantag(pistola, "reemplazar", false);
        // Marks the stack as set up, so the checks in func_77659_a and onEntitySwing skip a second
        // call.
        util.setBooleantag(pistola, "inicializado", true);
        util.setBooleantag(pistola, "autoRefill", false);
        util.setBooleantag(pistola, "cortando", false);

        int[] array = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);

        // The ignorar tag starts as {-2} and is passed unchanged to each arrow fired in disparo.
        int[] i = {-2};
        util.setIntArraytag(pistola, "ignorar", i);

        // Tells func_77615_a which weapon to rebuild through armasDisparables.demeLaPistola.
        util.setInttag(pistola, "tipoDePistola", 16);
    }

    /**
     * Returns 1 for every stack.
     */
    @Override
    public int func_77619_b() {
        return 1;
    }

    /**
     * Tooltip lines: the load, the arrow type name and the current accion.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack arco, EntityPlayer playerIn, List list, boolean advanced) {
        int municion = util.getInttag(arco, "municion");
        String lore = "municion=" + municion;
        String lore0 = "";
        String lore1 = "Press Asterix[*]key to unload";

        // Types 1 to 6 each get their own label, and any other value, including the 0 intialize
        // writes for unlisted metadata, shows that there are no arrows.
        switch (util.getInttag(arco, "tipomunicion")) {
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
            default:
                lore0 = "flechas=No hay flechas";
                break;
        }

        // lore always starts with "municion=", so all four lines are added on every call.
        if (lore != "") {
            list.add(lore);
            list.add(lore0);
            list.add(lore1);
            list.add("accion="+util.getInttag(arco, "accion"));
        }
    }
}
